/*
 * Lists the value extraction types with int codes and multi-language descriptions; getEnumByCode
 * reads the code as text, and getEnumByExtractModeEnum maps a mode to its type. Codes 8 to 11
 * equal those of the same-named ExtractModeEnum constants, but lower codes differ, e.g. CONSTANT
 * is 1 as a mode while CONSTANT_VALUE is 0 here, so a code only has meaning within its own enum.
 */
package kd.fi.v2.fah.constant.enums;

import kd.fi.ai.enums.MultiLangEnumBridge;

//  取值类型
public enum ExtractTypeEnum {
    /**
     * Codes 6 and 7 have no constant.
     */
    CONSTANT_VALUE(0, new MultiLangEnumBridge("固定值","ExtractTypeEnum_0","fi-ai-common")),
    SOURCE_FIELD(1, new MultiLangEnumBridge("单据字段","ExtractTypeEnum_1","fi-ai-common")),
    EXPRESSION(2, new MultiLangEnumBridge("表达式","ExtractTypeEnum_2","fi-ai-common")),
    MAPPING(3, new MultiLangEnumBridge("映射关系","ExtractTypeEnum_3","fi-ai-common")),
    PRESET_FILED(4, new MultiLangEnumBridge("预计算字段","ExtractTypeEnum_4","fi-ai-common"))
    ,FUNCTION(5, new MultiLangEnumBridge("函数","ExtractTypeEnum_5","fi-ai-common"))
    ,RELATION(8, new MultiLangEnumBridge("关联关系携带","ExtractTypeEnum_8","fi-ai-common"))
    ,REFERENCE_FIELD(9, new MultiLangEnumBridge("参考字段","ExtractTypeEnum_9","fi-ai-common"))
    ,PRESET_SYS_FIELD(10, new MultiLangEnumBridge("取预设字段","ExtractTypeEnum_10","fi-ai-common"))
    ,CONDITION_EXTRACT(11, new MultiLangEnumBridge("按条件取值","ExtractTypeEnum_11","fi-ai-common"))
    ;

    final int code;
    final MultiLangEnumBridge desc;

    ExtractTypeEnum(int code, MultiLangEnumBridge desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public MultiLangEnumBridge getDesc() {
        return desc;
    }
    /**
     * Exact text match, so "08" or " 8" return null, as do null and "6" or "7".
     */
    public static ExtractTypeEnum getEnumByCode(String code) {
        if (null == code) return null;
        switch (code) {
            case "0": return CONSTANT_VALUE;
            case "1":return SOURCE_FIELD;
            case "2":return EXPRESSION;
            case "3":return MAPPING;
            case "4":return PRESET_FILED;
            case "5":return FUNCTION;
            case "8":return RELATION;
            case "9": return REFERENCE_FIELD;
            case "10": return PRESET_SYS_FIELD;
            case "11": return CONDITION_EXTRACT;
        }
        return null;
    }

    /**
     * Maps by meaning, not by code: BILL_FIELD (mode 2) becomes SOURCE_FIELD (type 1). Null and
     * any mode not listed return null.
     */
    public static ExtractTypeEnum getEnumByExtractModeEnum(ExtractModeEnum extractMode){
        if(null == extractMode) return null;
        switch (extractMode){
            case CONSTANT: return CONSTANT_VALUE;
            case BILL_FIELD: return SOURCE_FIELD;
            case PRECAL_FIELD: return PRESET_FILED;
            case EXPRESSION: return EXPRESSION;
            case MAPPING: return MAPPING;
            case RELATION: return RELATION;
            case REFERENCE_FIELD: return REFERENCE_FIELD;
            case PRESET_SYS_FIELD: return PRESET_SYS_FIELD;
            case CONDITION_EXTRACT: return CONDITION_EXTRACT;
        }
        return null;
    }
}
