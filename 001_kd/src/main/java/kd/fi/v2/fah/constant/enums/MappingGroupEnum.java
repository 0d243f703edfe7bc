/*
 * Names the mapping groups, each with a fixed long id, a text number, the organisation business
 * type it uses, a flag for checking repeated organisations and a multi-language description;
 * lookups find a group by id or by number.
 */
package kd.fi.v2.fah.constant.enums;

import kd.fi.ai.enums.BosOrgBizTypeEnum;
import kd.fi.ai.enums.MultiLangEnumBridge;

public enum MappingGroupEnum {

    ACCOUNTING_PURPOSES(1757871734993993728L,"accounting_purposes", BosOrgBizTypeEnum.ACCOUNTING,true,new MultiLangEnumBridge("核算用途","MappingGroupEnum_0","fi-ai-common"))
    ,VCH_TEMPLATE(1757871734993993729L,"vch_template",BosOrgBizTypeEnum.ACCOUNTING,false,new MultiLangEnumBridge("凭证模板","MappingGroupEnum_1","fi-ai-common"))
    ,OTHER(1757871734993993730L,"other", BosOrgBizTypeEnum.BOS_ORG,true,new MultiLangEnumBridge("其他","MappingGroupEnum_2","fi-ai-common"))
    ;

    final long id;
    final String number;
    final BosOrgBizTypeEnum orgType;
    /**
     * Only VCH_TEMPLATE sets this flag to false.
     */
    final boolean checkOrgRepeat;
    final MultiLangEnumBridge desc;

    MappingGroupEnum(long id, final String number, final BosOrgBizTypeEnum orgType, boolean checkOrgRepeat, MultiLangEnumBridge desc) {
        this.id = id;
        this.number = number;
        this.orgType = orgType;
        this.checkOrgRepeat = checkOrgRepeat;
        this.desc = desc;
    }

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public BosOrgBizTypeEnum getOrgType() {
        return orgType;
    }

    public boolean isCheckOrgRepeat() {
        return checkOrgRepeat;
    }
    public MultiLangEnumBridge getDesc() {
        return desc;
    }

    /**
     * Linear scan over the constants; an id that matches none returns null.
     */
    public static MappingGroupEnum getEnumById(long id) {
        for (MappingGroupEnum value : MappingGroupEnum.values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }

    /**
     * Uses equals on each constant's number, so matching is case-sensitive and a null argument
     * returns null instead of throwing.
     */
    public static MappingGroupEnum getEnumByNumber(final String number) {
        for (MappingGroupEnum value : MappingGroupEnum.values()) {
            if (value.number.equals(number)) {
                return value;
            }
        }
        return null;
    }
}
