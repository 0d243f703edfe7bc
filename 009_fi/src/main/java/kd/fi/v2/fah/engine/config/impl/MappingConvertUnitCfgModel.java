/*
 * Immutable pair of a mapping rule id and the input parameter positions; neither value is checked.
 */
package kd.fi.v2.fah.engine.config.impl;

/**
 * 映射转换单元配置: the value mapping (rule) to search, and where its input parameters stand in
 * the rows of the table being converted (one position per input parameter, in order).
 */
public class MappingConvertUnitCfgModel {

    private final Long mappingRuleId;
    private final int[] inputParamPos;

    public MappingConvertUnitCfgModel(Long mappingRuleId, int[] inputParamPos) {
        this.mappingRuleId = mappingRuleId;
        // The array is stored and returned without a copy, so a change made through
        // getInputParamPos reaches every holder of this model.
        this.inputParamPos = inputParamPos;
    }

    public Long getMappingRuleId() {
        return mappingRuleId;
    }

    public int[] getInputParamPos() {
        return inputParamPos;
    }
}
