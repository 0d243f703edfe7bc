/*
 * Pairs each binding type code "1" to "4" with a display name held by a MultiLangEnumBridge.
 */
package kd.fi.ai.enums;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 绑定单据类型
 */
@SdkDeprecated
public enum BillTypeEnum {

    /**
     * bill:单据
     */
    BILL("1", new MultiLangEnumBridge("单据", "BillTypeEnum_1", "fi-ai-common")),

    /**
     * bill:会计事件
     */
    EVENT("2",new MultiLangEnumBridge("会计事件", "BillTypeEnum_2", "fi-ai-common")),

    /**
     * bill:单据列表
     */
    BILLLIST("3",new MultiLangEnumBridge("单据列表", "BillTypeEnum_3", "fi-ai-common")),

    /**
     * bill:事件模型
     */
    EVENTCLASS("4",new MultiLangEnumBridge("事件模型", "BillTypeEnum_4", "fi-ai-common"));

    private String value;

    private MultiLangEnumBridge bridge = null;

    BillTypeEnum(String value, MultiLangEnumBridge bridge) {
        this.value = value;
        this.bridge = bridge;
    }

    public String getValue() {
        return value;
    }

    /**
     * The name is not stored as a string; it is loaded through the bridge on every call.
     */
    public String getName() {
        return this.bridge.loadKDString();
    }
}
