/*
 * Runs validators in the order they were added and returns the first non-empty message, or null
 * when all pass.
 */
package kd.fi.v2.fah.validator;

import java.util.LinkedList;
import java.util.List;

import kd.fi.v2.fah.utils.StringUtils;

public class AbValidatorChain {
    private final List<AbValidator> validators = new LinkedList<>();

    /**
     * 添加校验器到链中
     */
    public void addValidator(AbValidator validator) {
        validators.add(validator);
    }

    /**
     * 校验值
     *
     * @param value 要校验的值
     * @return 如果校验通过，则返回null；如果校验不通过，则返回错误消息
     */
    public String validate(Object value) {
        // A null value passes without running any validator.
        if (null == value) {
            return null;
        }
        for (AbValidator validator : validators) {
            String msg = validator.doValidate(value);
            if (!StringUtils.isEmpty(msg)) {
                return msg;
            }
        }
        // 校验通过，则返回null
        return null;
    }
}
