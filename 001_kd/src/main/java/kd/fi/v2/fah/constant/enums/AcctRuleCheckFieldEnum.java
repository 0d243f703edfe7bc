/*
 * Lists the fields that an accounting-rule check can name, pairing each constant's identifier
 * string with a localizable display label. getField returns the identifier exactly as written,
 * including the mixed casing of values such as "cashFlowsupItem" and "unitprice". getFieldName
 * resolves the label through the bridge on each call. EXTENDFIELD and LINEEXTENDFIELD share the
 * same default label text but differ in identifier and resource key, so the label alone cannot
 * tell them apart.
 */
package kd.fi.v2.fah.constant.enums;

import kd.fi.ai.enums.MultiLangEnumBridge;

/**
 * 应用核算规则校验字段
 *
 */
public enum AcctRuleCheckFieldEnum {

    /** 凭证类型 */
    VOUCHER_TYPE("voucherType", new MultiLangEnumBridge("凭证类型","AcctRuleCheckFieldEnum_0","fi-ai-common")),
    /** 制单人 */
    CREATOR("creator", new MultiLangEnumBridge("制单人","AcctRuleCheckFieldEnum_1","fi-ai-common")),
    /** 附件数 */
    ATTACHMENT("attachment", new MultiLangEnumBridge("附件数","AcctRuleCheckFieldEnum_2","fi-ai-common")),
    /** 参考信息 */
    REFERENCEINFORMATION("referenceInformation", new MultiLangEnumBridge("参考信息","AcctRuleCheckFieldEnum_3","fi-ai-common")),
    /** 扩展字段 */
    EXTENDFIELD("extendField", new MultiLangEnumBridge("扩展字段","AcctRuleCheckFieldEnum_4","fi-ai-common")),
    /** 分组汇总规则 */
    GROUPMERGERULE("groupMergeRule", new MultiLangEnumBridge("分组汇总规则","AcctRuleCheckFieldEnum_5","fi-ai-common")),
    /** 本位币金额 */
    AMOUNT("amount", new MultiLangEnumBridge("本位币金额","AcctRuleCheckFieldEnum_6","fi-ai-common")),
    /** 本位币汇率 */
    EXCHANGERATE("exchangeRate", new MultiLangEnumBridge("本位币汇率","AcctRuleCheckFieldEnum_7","fi-ai-common")),
    /** 科目 */
    ACCOUNT("account", new MultiLangEnumBridge("科目","AcctRuleCheckFieldEnum_8","fi-ai-common")),
    /** 核算维度 */
    ASSGRP("assGrp", new MultiLangEnumBridge("核算维度","AcctRuleCheckFieldEnum_9","fi-ai-common")),
    /** 摘要 */
    SUMMARY("summary", new MultiLangEnumBridge("摘要","AcctRuleCheckFieldEnum_10","fi-ai-common")),

    /** 现金流量主表项目 */
    CASHFLOWITEM("cashFlowItem", new MultiLangEnumBridge("现金流量主表项目","AcctRuleCheckFieldEnum_11","fi-ai-common")),
    /** 现金流量补充资料项目 */
    CASHFLOWSUPITEM("cashFlowsupItem", new MultiLangEnumBridge("现金流量补充资料项目","AcctRuleCheckFieldEnum_12","fi-ai-common")),
    /** 现金流量核算维度 */
    CASHFLOWITEMASSGRP("cashFlowItemAssgrp", new MultiLangEnumBridge("现金流量核算维度","AcctRuleCheckFieldEnum_13","fi-ai-common")),
    /** 数量 */
    QUANTITY("quantity", new MultiLangEnumBridge("数量","AcctRuleCheckFieldEnum_14","fi-ai-common")),
    /** 计量单位 */
    MEASUREMENT("measurement", new MultiLangEnumBridge("计量单位","AcctRuleCheckFieldEnum_15","fi-ai-common")),
    /** 单价 */
    UNITPRICE("unitprice", new MultiLangEnumBridge("单价","AcctRuleCheckFieldEnum_16","fi-ai-common")),
    /** 业务编号 */
    BIZNUMBER("biznumber", new MultiLangEnumBridge("业务编号","AcctRuleCheckFieldEnum_17","fi-ai-common")),
    /** 到期日 */
    EXPIREDATE("expiredate", new MultiLangEnumBridge("到期日","AcctRuleCheckFieldEnum_18","fi-ai-common")),
    /** 扩展字段 */
    LINEEXTENDFIELD("lineExtendField", new MultiLangEnumBridge("扩展字段","AcctRuleCheckFieldEnum_19","fi-ai-common")),
    /** 公共维度 */
    COMASSIST("comAssist", new MultiLangEnumBridge("公共维度","AcctRuleCheckFieldEnum_20","fi-ai-common"));


    /**
     * Identifier string handed out by getField; it is stored and returned unchanged.
     */
    final String field;
    /**
     * Holds the default label text with its resource key, and is not turned into a string until
     * getFieldName asks for it.
     */
    final MultiLangEnumBridge fieldName;

    AcctRuleCheckFieldEnum(String field, MultiLangEnumBridge fieldName) {
        this.field = field;
        this.fieldName = fieldName;
    }

    public String getField() {
        return field;
    }

    /**
     * The label is loaded on every call, so the text depends on the language in effect at call
     * time, not when the enum was initialised.
     */
    public String getFieldName() {
        return fieldName.loadKDString();
    }
}
