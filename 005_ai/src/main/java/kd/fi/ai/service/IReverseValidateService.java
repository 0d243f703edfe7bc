/*
 * Filters given bill ids down to those meeting reversal conditions for a bill type.
 */
package kd.fi.ai.service;

import java.util.Collection;
import java.util.Set;

public interface IReverseValidateService {

    /**
     * 根据单据类型和单据内码集合，获取满足冲销的单据内码
     */
    public Set<Long> validateReverseCondition(String billNo,Collection<Long> billIdList);
}
