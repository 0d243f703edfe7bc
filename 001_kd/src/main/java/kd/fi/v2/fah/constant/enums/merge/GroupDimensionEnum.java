/*
 * Lists the grouping dimensions, each with an int code equal to its declaration position, a field
 * number and a localized label.
 */
package kd.fi.v2.fah.constant.enums.merge;

import kd.fi.ai.enums.MultiLangEnumBridge;

/**
 * 分组维度
 *
 */
public enum GroupDimensionEnum {

    BOOKED_DATE(0, "bookeddate", new MultiLangEnumBridge("记账日期", "GroupDimensionEnum_0", "fi-ai-common")),
    BIZ_DATE(1, "bizdate", new MultiLangEnumBridge("业务日期", "GroupDimensionEnum_1", "fi-ai-common")),
    CREATOR(2, "creator", new MultiLangEnumBridge("制单人", "GroupDimensionEnum_2", "fi-ai-common")),
    BILLNO(3, "billno", new MultiLangEnumBridge("单据编号", "GroupDimensionEnum_3", "fi-ai-common")),
    EXCHANGE_RATE(4, "rate", new MultiLangEnumBridge("汇率", "GroupDimensionEnum_4", "fi-ai-common")),
    PRICE(5, "price", new MultiLangEnumBridge("单价", "GroupDimensionEnum_5", "fi-ai-common")),
    DC(6, "dc", new MultiLangEnumBridge("借贷方向", "GroupDimensionEnum_6", "fi-ai-common")),
    /**
     * The four custom and extension field dimensions carry an empty number, so they name no fixed
     * field the way the first seven do.
     */
    HEADER_CUSTOM_FIELD(7, "", new MultiLangEnumBridge("头自定义字段", "GroupDimensionEnum_7", "fi-ai-common")),
    HEADER_EXT_FIELD(8, "", new MultiLangEnumBridge("头扩展字段", "GroupDimensionEnum_8", "fi-ai-common")),
    LINE_CUSTOM_FIELD(9, "", new MultiLangEnumBridge("行自定义字段", "GroupDimensionEnum_9", "fi-ai-common")),
    LINE_EXT_FIELD(10, "", new MultiLangEnumBridge("行扩展字段", "GroupDimensionEnum_10", "fi-ai-common"))
    ;

    int code;
    String number;
    MultiLangEnumBridge desc;

    GroupDimensionEnum(int code, String number, MultiLangEnumBridge desc) {
        this.code = code;
        this.number = number;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return desc.loadKDString();
    }

    /**
     * Indexes values() with the code directly, which works only while each code equals its
     * constant's position; getEnum(6) returns DC, while 11 or more, or null, returns null.
     * Reordering or inserting a constant without renumbering would return the wrong dimension.
     */
    public static GroupDimensionEnum getEnum(Integer code) {
        if (null != code && code < GroupDimensionEnum.values().length) {
            return GroupDimensionEnum.values()[code];
        }
        return null;
    }
}
