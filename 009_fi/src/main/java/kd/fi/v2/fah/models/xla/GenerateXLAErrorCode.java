/*
 * Lists the failures that can stop a subledger entry from being generated, each as a numeric code
 * plus a localizable message loaded through a MultiLangEnumBridge. Codes are grouped by range.
 * 1xxx covers header values such as accounting org, book, period, dates, voucher type and
 * attachment count, and 3xxx covers line values such as account, dimensions, description, unit,
 * cash flow items, currency, rate and amounts. 8001 is for merged voucher submission, and 99xx for
 * rule, event-line and general failures. Callers read the code through getIndex and the text
 * through getErrorMessage or the prefixed getErrorMessage_code.
 */
package kd.fi.v2.fah.models.xla;

import kd.fi.ai.enums.MultiLangEnumBridge;

public enum GenerateXLAErrorCode {
    XLA_ACCTPURP_ERROR_STATUS(1002, new MultiLangEnumBridge("已禁用的“核算目的”。","GenerateXLAErrorCode_0", "fi-ai-business")),

    XLA_CREATOR_ERROR_NULL(1100, new MultiLangEnumBridge("未获取到“制单人”。","GenerateXLAErrorCode_37","fi-ai-business")),

    XLA_ACCTORG_ERROR_RULE(1101, new MultiLangEnumBridge("根据规则未获取到“核算组织”。","GenerateXLAErrorCode_1", "fi-ai-business")),
    XLA_ACCTORG_ERROR_STATUS(1102, new MultiLangEnumBridge("根据规则获取到的“核算组织”已被封存。","GenerateXLAErrorCode_2", "fi-ai-business")),
    /**
     * Shares code 1102 with XLA_ACCTORG_ERROR_STATUS, so the number alone does not tell these two
     * apart; the same holds for 3701, 3702 and 3601 below.
     */
    XLA_ACCTORG_ERROR_NOTACCOUNTORG(1102, new MultiLangEnumBridge("根据规则获取的组织不属于核算组织（或已禁用）。","GenerateXLAErrorCode_15", "fi-ai-business")),

    XLA_ACCTBOOK_ERROR_RULE(1201, new MultiLangEnumBridge("根据规则未获取到会计账簿。","GenerateXLAErrorCode_3", "fi-ai-business")),
    XLA_ACCTBOOK_ERROR_STATUS(1202, new MultiLangEnumBridge("根据规则获取到的会计账簿已被禁用。","GenerateXLAErrorCode_4", "fi-ai-business")),
    XLA_ACCTBOOK_ERROR_BOOKTYPE(1203, new MultiLangEnumBridge("根据规则获取到的会计账簿的账簿类型为空。","GenerateXLAErrorCode_5", "fi-ai-business")),
    XLA_ACCTBOOK_ERROR_ACCCTTABLE(1204, new MultiLangEnumBridge("根据规则获取到会计账簿的科目表为空。","GenerateXLAErrorCode_6", "fi-ai-business")),
    XLA_ACCTBOOK_ERROR_CURRENCY(1205, new MultiLangEnumBridge("根据规则获取到会计账簿的“本位币种”为空（或被禁用）。","GenerateXLAErrorCode_7", "fi-ai-business")),
    XLA_ACCTBOOK_ERROR_RATETABLE(1206, new MultiLangEnumBridge("根据规则获取到的“会计账簿”的“汇率表”为空。","GenerateXLAErrorCode_8", "fi-ai-business")),

    XLA_PERIOD_ERROR_RULE(1301, new MultiLangEnumBridge("根据规则未获取到“会计期间”。","GenerateXLAErrorCode_9", "fi-ai-business")),

    XLA_ACCTDATE_ERROR_RULE(1401, new MultiLangEnumBridge("根据规则未获取到“记账日期”。","GenerateXLAErrorCode_10", "fi-ai-business")),
    XLA_ACCTDATE_ERROR_BIZ_DATE(1403, new MultiLangEnumBridge("根据规则未获取到业务日期。","GenerateXLAErrorCode_36", "fi-ai-business")),
    /**
     * values() and ordinal() follow declaration order, not code order; 1402 comes after 1403 here.
     */
    XLA_ACCTDATE_ERROR_TIME(1402, new MultiLangEnumBridge("“业务日期”应晚于或等于“记账日期”。","GenerateXLAErrorCode_26", "fi-ai-business")),

    XLA_VOUCHERTYPE_ERROR_RULE(1501, new MultiLangEnumBridge("根据规则未获取到“凭证类型”。","GenerateXLAErrorCode_11", "fi-ai-business")),
    XLA_VOUCHERTYPE_ERROR_STATUS(1502, new MultiLangEnumBridge("根据规则获取到的“凭证类型”在“当前组织”不可用。","GenerateXLAErrorCode_12", "fi-ai-business")),
    XLA_ATTACHMENT_ERROR_STATUS(1602, new MultiLangEnumBridge("根据规则获取到的附件数量为负数。","GenerateXLAErrorCode_27", "fi-ai-business")),

    /**
     * 9901 covers no enabled accounting rule found for the event rule, 9902 an event line whose
     * status is not success.
     */
    RULE_ERROR(9901, new MultiLangEnumBridge("根据事件规则无法查到启用的核算规则。","GenerateXLAErrorCode_13", "fi-ai-business")),
    EVENTID_ERROR(9902, new MultiLangEnumBridge("事件的事件行状态非“成功”，无法生成子分类账。","GenerateXLAErrorCode_14", "fi-ai-business")),


    /**
     * 1207 sits with the book codes by value though it is declared after the 99xx codes.
     */
    XLA_PERIODTYPE_ERROR_RULE(1207, new MultiLangEnumBridge("根据规则未获取到“会计期间类型”。","GenerateXLAErrorCode_16", "fi-ai-business")),


    XLA_LINE_ACCOUNT_RULE(3001, new MultiLangEnumBridge("根据规则获取的科目为空。","GenerateXLAErrorCode_17", "fi-ai-business")),
    XLA_LINE_ACCOUNT_STATUS(3002, new MultiLangEnumBridge("根据规则获取的科目已经被禁用。","GenerateXLAErrorCode_18", "fi-ai-business")),
    XLA_LINE_ACCOUNT_VERSION(3003, new MultiLangEnumBridge("根据规则未获取到“当前版本的科目”。","GenerateXLAErrorCode_19", "fi-ai-business")),
    XLA_LINE_ACCOUNT_NOTORG(3004, new MultiLangEnumBridge("根据规则获取的科目在当前组织不可用。","GenerateXLAErrorCode_20", "fi-ai-business")),
    XLA_LINE_ACCOUNT_NOTLEAF(3005, new MultiLangEnumBridge("根据规则获取的“科目”不是“明细科目”。","GenerateXLAErrorCode_21", "fi-ai-business")),

    XLA_LINE_ASSGRP_ISMUST(3101, new MultiLangEnumBridge("根据规则获取的科目缺少必要的核算维度信息。","GenerateXLAErrorCode_22", "fi-ai-business")),

    XLA_LINE_DESC_NULL(3301, new MultiLangEnumBridge("根据规则获取到的摘要信息为空。","GenerateXLAErrorCode_23", "fi-ai-business")),
    XLA_LINE_UNIT_NULL(3701, new MultiLangEnumBridge("根据规则获取到单价、数量，但是未获取到计量单位。","GenerateXLAErrorCode_30", "fi-ai-business")),

    XLA_LINE_CASHFLOW_STATUS(3701, new MultiLangEnumBridge("主表项目已被禁用。","GenerateXLAErrorCode_31", "fi-ai-business")),
    XLA_LINE_SUPITEM_STATUS(3702, new MultiLangEnumBridge("补充资料项目已被禁用。","GenerateXLAErrorCode_32", "fi-ai-business")),
    XLA_LINE_CASHFLOWASIST_STATUS(3702, new MultiLangEnumBridge("根据规则获取的主表项目，缺少必要的核算维度信息。","GenerateXLAErrorCode_33", "fi-ai-business")),


    XLA_LINE_LOCALCURRENCY_ERROR(3401, new MultiLangEnumBridge("配置的本位币币种与账簿本位币币种不一致，请检查核算规则配置。","GenerateXLAErrorCode_24", "fi-ai-business")),

    XLA_LINE_RATE_ERROR(3501, new MultiLangEnumBridge("根据规则获取的汇率为负数。","GenerateXLAErrorCode_28", "fi-ai-business")),

    XLA_LINE_AMONT_ERROR(3601, new MultiLangEnumBridge("根据规则获取的“原币金额”有值，“本位币金额”为0。","GenerateXLAErrorCode_29", "fi-ai-business")),
    XLA_HEAD_AMONTSUM_ERROR(3601, new MultiLangEnumBridge("本位币的借方金额与贷方金额不相等。","GenerateXLAErrorCode_34", "fi-ai-business")),

    XLA_COMMON_ASSIST_EMPTY(3801, new MultiLangEnumBridge("必录公共维度未填写。","GenerateXLAErrorCode_38", "fi-ai-business")),

    /**
     * 9999 is the catch-all; its message points the user to the event details.
     */
    COMMON_ERROR(9999, new MultiLangEnumBridge("创建子分类账失败，请查看“事件详情”。","GenerateXLAErrorCode_35", "fi-ai-business")),

    XLA_MERGE_GLVOUCHER_ERROR(8001, new MultiLangEnumBridge("当前批次存在跨单据凭证汇总，并且合并之后的凭证“提交失败”，导致当前批次任务凭证失败。","GenerateXLAErrorCode_25", "fi-ai-business"));

    /**
     * Package-private and non-final, so setIndex or same-package code changes the code of this
     * constant for every user in the JVM, since each enum constant is a single shared instance.
     */
    int index;
    private MultiLangEnumBridge bridge;

    GenerateXLAErrorCode(int index, MultiLangEnumBridge bridge) {
        this.index = index;
        this.bridge = bridge;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Resolves the text through the bridge anew on each call; nothing is cached here.
     */
    public String getErrorMessage(){
        return bridge.loadKDString();
    }
    /**
     * Example: XLA_CREATOR_ERROR_NULL yields ERROR_CODE--1100: followed by its loaded message,
     * with no space after the colon.
     */
    public String getErrorMessage_code(){
        return "ERROR_CODE--"+index +":"+ bridge.loadKDString();
    }
}
