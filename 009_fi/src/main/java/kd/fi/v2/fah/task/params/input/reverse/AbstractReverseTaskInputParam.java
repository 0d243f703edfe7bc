/*
 * Base class for the reverse-processing task parameters. It adds a collection of bill ids that
 * need no generated reversal bill. It also holds a map of reverse-period scheduling results, keyed
 * by ReverseParamGroupKey, that several tasks can share.
 */
package kd.fi.v2.fah.task.params.input.reverse;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kd.fi.v2.fah.dto.ReverseParamGroupKey;
import kd.fi.v2.fah.task.params.input.AbstractProcessBillDataTaskInputParam;

/**
 *  冲销数据处理任务入参抽象父类
 */
public abstract class AbstractReverseTaskInputParam extends AbstractProcessBillDataTaskInputParam {

    /**
     *  不需要生成冲销单据的单据id集合 全部冲销
     */
    private Collection<Long> noNeedGenBillIds;

    /**
     *  入参,多任务共享reversePeriodMap调度结果 冲销
     */
    private Map<ReverseParamGroupKey, Object[]> reversePeriodMap = new HashMap<>(8);

    public Collection<Long> getNoNeedGenBillIds() {
        return noNeedGenBillIds;
    }

    public void setNoNeedGenBillIds(Collection<Long> noNeedGenBillIds) {
        this.noNeedGenBillIds = noNeedGenBillIds;
    }

    /**
     * The map starts as an empty HashMap with capacity 8, so it is not null unless a caller sets
     * null. The setter replaces the reference, so tasks given the same map see each other's
     * entries.
     */
    public Map<ReverseParamGroupKey, Object[]> getReversePeriodMap() {
        return reversePeriodMap;
    }

    public void setReversePeriodMap(Map<ReverseParamGroupKey, Object[]> reversePeriodMap) {
        this.reversePeriodMap = reversePeriodMap;
    }

}
