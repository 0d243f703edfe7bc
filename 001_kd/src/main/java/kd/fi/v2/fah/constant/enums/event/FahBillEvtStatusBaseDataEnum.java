/*
 * Lists the fixed records of the bill event generation status base data. Each record has a numeric
 * id, a one-letter number and a multi-language name. byId resolves a stored id back to its
 * constant.
 */
package kd.fi.v2.fah.constant.enums.event;

import kd.fi.ai.enums.MultiLangEnumBridge;

/**
 * 单据事件生成状态基础资料枚举类
 */
public enum FahBillEvtStatusBaseDataEnum {

    NEW(1000L, "N", new MultiLangEnumBridge("未生成", "FahBillEvtStatusBaseDataEnum_0", "fi-ai-common")),
    PROCESS(1001L, "P", new MultiLangEnumBridge("处理中", "FahBillEvtStatusBaseDataEnum_1", "fi-ai-common")),
    FAIL(1002L, "F", new MultiLangEnumBridge("生成失败", "FahBillEvtStatusBaseDataEnum_2", "fi-ai-common")),
    VOUCHER(1003L, "V", new MultiLangEnumBridge("已传总账", "FahBillEvtStatusBaseDataEnum_3", "fi-ai-common")),
    TEMPORARY(1004L, "T", new MultiLangEnumBridge("暂存分录", "FahBillEvtStatusBaseDataEnum_4", "fi-ai-common")),
    CROSS(1005L, "X", new MultiLangEnumBridge("已冲销凭证", "FahBillEvtStatusBaseDataEnum_5", "fi-ai-common")),
    REVERSED(1006L, "R", new MultiLangEnumBridge("已冲销事件", "FahBillEvtStatusBaseDataEnum_6", "fi-ai-common")),
    EQUAL_CR_OR_DR(1007L, "E", new MultiLangEnumBridge("无需传总账", "FahBillEvtStatusBaseDataEnum_7", "fi-ai-common")),
    SHELF(1008L, "S", new MultiLangEnumBridge("无需生成", "FahBillEvtStatusBaseDataEnum_8", "fi-ai-common"));

    /**
     * Ids run from 1000 to 1008 in declaration order, and byId relies on these values.
     */
    private final long id;
    private final String number;
    private final MultiLangEnumBridge name;

    FahBillEvtStatusBaseDataEnum(long id, String number, MultiLangEnumBridge name) {
        this.id = id;
        this.number = number;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public MultiLangEnumBridge getName() {
        return name;
    }

    /**
     * Switches on the decimal text of the id. For example, 1005L becomes "1005" and returns CROSS.
     * A null id becomes the text "null", and it returns NEW, as any unlisted id does, instead of
     * throwing.
     */
    public static FahBillEvtStatusBaseDataEnum byId(Long id) {
        switch (String.valueOf(id)) {
            case "1001":
                return PROCESS;
            case "1002":
                return FAIL;
            case "1003":
                return VOUCHER;
            case "1004":
                return TEMPORARY;
            case "1005":
                return CROSS;
            case "1006":
                return REVERSED;
            case "1007":
                return EQUAL_CR_OR_DR;
            case "1008":
                return SHELF;
            case "1000":
            default:
                return NEW;
        }
    }

}
