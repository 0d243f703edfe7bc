package kd.fi.v2.fah.constant.page;

/**
 * @description: 业务链接集下的核算规则配置，业务关联条件
 */

public class FahConditionSettingConstant {

    /**
     * 是否核算规则线
     */
    public static final String PARAM_IS_ACCT_RULE = "isAcctRule";

    /**
     * 指定的目标字段
     */
    public static final String PARAM_TARGETFIELD = "targetfield";

    /**
     * 适用范围
     */
    public static final String PARAM_CONDITIONUSAGE = "conditionusage";

    /**
     * 适用实体
     */
    public static final String PARAM_TARGETENTITY = "targetentity";


}
