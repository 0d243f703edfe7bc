/*
 * Lists the ways a value may be taken, each with an int code and a multi-language display name
 * built from a default text, a resource key and a resource project. getEnumByCode turns a stored
 * code into a constant, and ExtractTypeEnum.getEnumByExtractModeEnum translates these modes into
 * extract types.
 */
package kd.fi.v2.fah.constant.enums;

import kd.fi.ai.enums.MultiLangEnumBridge;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

//  取值方式
public enum ExtractModeEnum {
    /**
     * Codes run from 0 to 11 with no gaps, and a new constant also needs a case in getEnumByCode.
     */
    FILTER_CONDITION(0, new MultiLangEnumBridge("可使用适用条件(过滤条件)","ExtractModeEnum_0","fi-ai-common")),
    CONSTANT(1, new MultiLangEnumBridge("可输入固定值","ExtractModeEnum_1","fi-ai-common")),
    BILL_FIELD(2, new MultiLangEnumBridge("可选择单据字段","ExtractModeEnum_2","fi-ai-common")),
    PRECAL_FIELD(3, new MultiLangEnumBridge("可选择记录单据(不是源单)上的预计算字段：例如事件记录上的预计算字段","ExtractModeEnum_3","fi-ai-common")),
    EXPRESSION(4, new MultiLangEnumBridge("可使用表达式","ExtractModeEnum_4","fi-ai-common")),
    FUNCTION(5, new MultiLangEnumBridge("可使用函数","ExtractModeEnum_5","fi-ai-common")),
    MAPPING(6, new MultiLangEnumBridge("可使用数据映射转换","ExtractModeEnum_6","fi-ai-common")),
    CUST_RULE(7, new MultiLangEnumBridge("预设取值逻辑","ExtractModeEnum_7","fi-ai-common"))
    , RELATION(8, new MultiLangEnumBridge("关联关系携带","ExtractModeEnum_8","fi-ai-common"))
    ,REFERENCE_FIELD(9, new MultiLangEnumBridge("参考字段","ExtractModeEnum_9","fi-ai-common"))
    ,PRESET_SYS_FIELD(10, new MultiLangEnumBridge("取预设字段","ExtractModeEnum_10","fi-ai-common"))
    ,CONDITION_EXTRACT(11, new MultiLangEnumBridge("可使用按条件取值","ExtractModeEnum_11","fi-ai-common"))
    ;

    private final int code;
    private final MultiLangEnumBridge name;

    ExtractModeEnum(int code, MultiLangEnumBridge name) {
        this.code = code; this.name = name;
    }

    public int getCode() {
        return code;
    }
    public MultiLangEnumBridge getName() {
        return name;
    }

    /**
     * The argument goes through ObjectConverterFactory.getInteger first, so the code may arrive as
     * any object that factory can turn into an int; a code outside 0 to 11 returns null.
     */
    public static ExtractModeEnum getEnumByCode(Object codeobj){
        int code = ObjectConverterFactory.getInteger(codeobj);
        switch (code){
            case 0:return ExtractModeEnum.FILTER_CONDITION;
            case 1:return ExtractModeEnum.CONSTANT;
            case 2:return ExtractModeEnum.BILL_FIELD;
            case 3:return ExtractModeEnum.PRECAL_FIELD;
            case 4:return ExtractModeEnum.EXPRESSION;
            case 5:return ExtractModeEnum.FUNCTION;
            case 6:return ExtractModeEnum.MAPPING;
            case 7:return ExtractModeEnum.CUST_RULE;
            case 8:return ExtractModeEnum.RELATION;
            case 9:return ExtractModeEnum.REFERENCE_FIELD;
            case 10:return ExtractModeEnum.PRESET_SYS_FIELD;
            case 11:return ExtractModeEnum.CONDITION_EXTRACT;
        }
        return null;
    }

}
