/*
 * Holds the setup of one dynamically extracted field: the page and field its value is read from,
 * the type it yields, the base data number or assistant data type id it refers to, its input
 * parameters and the extract modes allowed for it. It is a plain Serializable bean with no logic
 * of its own. Every getter hands back the stored reference, so the two lists are the caller's own
 * objects, and changes made through them show in this object.
 */
package kd.fi.v2.fah.models.event.eventrule;

import java.io.Serializable;
import java.util.List;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.ExtractModeEnum;

/**
 * 动态取值字段配置：来源页面/字段、输出类型（含参照）、入参及可用的取值方式
 */
public class DynamicExtractFieldCfg implements Serializable {

    /**
     * Serialized instances carry this id, and Java deserialization rejects a stream whose id
     * differs, so change it only when the field layout changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String number;
    private String name;
    private String sourcePage;
    private String sourceField;
    /**
     * 输出数据类型
     */
    DataValueTypeEnum outputDataType;
    /**
     * 参照的基础资料编码
     */
    private String baseProp;
    /**
     * 参照的辅助资料类别id
     */
    private Long assistProp;
    /**
     * 入参配置
     */
    private List<DynamicExtractFieldParameter> inputParameters;
    /**
     * 可用的取值方式
     */
    private List<ExtractModeEnum> enableFunctions;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public String getSourceField() {
        return sourceField;
    }

    public void setSourceField(String sourceField) {
        this.sourceField = sourceField;
    }

    public DataValueTypeEnum getOutputDataType() {
        return outputDataType;
    }

    public void setOutputDataType(DataValueTypeEnum outputDataType) {
        this.outputDataType = outputDataType;
    }

    public String getBaseProp() {
        return baseProp;
    }

    public void setBaseProp(String baseProp) {
        this.baseProp = baseProp;
    }

    public Long getAssistProp() {
        return assistProp;
    }

    public void setAssistProp(Long assistProp) {
        this.assistProp = assistProp;
    }

    /**
     * Returns the list exactly as stored, which is null when it was never set; each element
     * describes one argument row, ordered by its seq.
     */
    public List<DynamicExtractFieldParameter> getInputParameters() {
        return inputParameters;
    }

    public void setInputParameters(List<DynamicExtractFieldParameter> inputParameters) {
        this.inputParameters = inputParameters;
    }

    public List<ExtractModeEnum> getEnableFunctions() {
        return enableFunctions;
    }

    public void setEnableFunctions(List<ExtractModeEnum> enableFunctions) {
        this.enableFunctions = enableFunctions;
    }
}
