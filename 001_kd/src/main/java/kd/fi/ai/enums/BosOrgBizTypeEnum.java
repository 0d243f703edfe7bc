/*
 * Pairs each org function with its id text and the flag property that marks it, read through two
 * getters.
 */
package kd.fi.ai.enums;

/**
 * 组织职能类型: the org function id (a number kept as text) and the bos_org flag property that marks it.
 */
public enum BosOrgBizTypeEnum {
    BOS_ORG("0", "enable"),
    ADMINISTRATIVE("1", "fisadministrative"),
    ACCOUNTING("10", "fisaccounting");

    private final String number;
    private final String propertyName;

    BosOrgBizTypeEnum(String number, String propertyName) {
        this.number = number;
        this.propertyName = propertyName;
    }

    /**
     * Returned as text, so compare it with equals, not ==.
     */
    public String getNumber() {
        return number;
    }

    public String getPropertyName() {
        return propertyName;
    }
}
