/*
 * Lists the ways a merged voucher value is chosen: each constant pairs a merge mode with a code, a
 * value set type and a localized label. Value set type groups the constants: "1" holds the four
 * date choices, "2" the three totals, "3" first and last, and "4" the constant value.
 * getEnumByCode resolves a stored code regardless of case, and getEnumByType returns every
 * constant of one group.
 */
package kd.fi.v2.fah.constant.enums.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kd.fi.ai.enums.MultiLangEnumBridge;
import kd.fi.v2.fah.constant.enums.vchmerge.FahDataValueMergeModeEnum;

public enum VchValueSetSelectEnum {
    EARLIEST_DATE(FahDataValueMergeModeEnum.MIN,"earliestDate","1",new MultiLangEnumBridge("取最早日期","VchValueSetSelectEnum_0", "fi-ai-common")),
    LATEST_DATE(FahDataValueMergeModeEnum.MAX,"latestDate","1",new MultiLangEnumBridge("取最晚日期", "VchValueSetSelectEnum_1", "fi-ai-common")),
    FIRST_DAY_OF_MONTH(FahDataValueMergeModeEnum.FIRST_DAY_OF_PERIOD,"firstDayOfMonth","1",new MultiLangEnumBridge("当月第一天", "VchValueSetSelectEnum_2", "fi-ai-common")),
    LAST_DAY_OF_MONTH(FahDataValueMergeModeEnum.LAST_DAY_OF_PERIOD,"lastDayOfMonth","1",new MultiLangEnumBridge("当月最后一天", "VchValueSetSelectEnum_3", "fi-ai-common")),

    TOTAL_ATTACHMENTS(FahDataValueMergeModeEnum.ADD,"totalAttachments","2",new MultiLangEnumBridge("附件合计数", "VchValueSetSelectEnum_4", "fi-ai-common")),
    TOTAL_BILLS(FahDataValueMergeModeEnum.Distinct_ADD,"totalBills","2",new MultiLangEnumBridge("单据合计数", "VchValueSetSelectEnum_5", "fi-ai-common")),
    TOTAL_EVENTS(FahDataValueMergeModeEnum.Distinct_ADD,"totalEvents","2",new MultiLangEnumBridge("事件合计数", "VchValueSetSelectEnum_6", "fi-ai-common")),
    FIRST(FahDataValueMergeModeEnum.First_Set,"first","3",new MultiLangEnumBridge("取第一张", "VchValueSetSelectEnum_7", "fi-ai-common")),
    LAST(FahDataValueMergeModeEnum.OverWrite,"last","3",new MultiLangEnumBridge("取最后一张", "VchValueSetSelectEnum_8", "fi-ai-common")),
    CONSTANT(FahDataValueMergeModeEnum.MultiValue_Replacement,"constant","4",new MultiLangEnumBridge("使用固定常量值", "VchValueSetSelectEnum_9", "fi-ai-common"));


    String code;

    /**
     * One of "1" to "4"; getEnumByType filters on it by exact string match.
     */
    String valueSetType;
    /**
     * The merge mode tied to each choice: MIN for the earliest date, MAX for the latest, ADD for
     * the attachment total and Distinct_ADD for both bill and event totals.
     */
    FahDataValueMergeModeEnum mergeMode;
    MultiLangEnumBridge desc;

    /**
     * The merge mode comes first in the argument list, before code and value set type.
     */
    VchValueSetSelectEnum(FahDataValueMergeModeEnum mergeMode, String code,String valueSetType, MultiLangEnumBridge desc) {
        this.mergeMode = mergeMode;
        this.code = code;
        this.valueSetType = valueSetType;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getValueSetType() {
        return valueSetType;
    }

    public String getName() {
        return desc.loadKDString();
    }

    public static VchValueSetSelectEnum getEnumByCode(String code) {
        if(code!=null){
            // Lowercasing with Locale.ROOT makes the match ignore case the same way in every
            // default locale; for example "LastDayOfMonth" becomes "lastdayofmonth" and yields
            // LAST_DAY_OF_MONTH, while an unknown or null code yields null.
            switch (code.toLowerCase(Locale.ROOT)){
                case "earliestdate":
                    return EARLIEST_DATE;
                case "latestdate":
                    return LATEST_DATE;
                case "firstdayofmonth":
                    return FIRST_DAY_OF_MONTH;
                case "lastdayofmonth":
                    return LAST_DAY_OF_MONTH;
                case "totalattachments":
                    return TOTAL_ATTACHMENTS;
                case "totalbills":
                    return TOTAL_BILLS;
                case "totalevents":
                    return TOTAL_EVENTS;
                case "first":
                    return FIRST;
                case "last":
                    return LAST;
                case "constant":
                    return CONSTANT;
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Always returns a new list in declaration order; for type "3" it holds FIRST then LAST, and
     * for an unknown or null type it is empty.
     */
    public static List<VchValueSetSelectEnum> getEnumByType(String type){
        List<VchValueSetSelectEnum> enums=new ArrayList<>();
        for (VchValueSetSelectEnum fieldEnum:values()){
            if(fieldEnum.getValueSetType().equals(type)){
                enums.add(fieldEnum);
            }
        }
        return enums;
    }

    public FahDataValueMergeModeEnum getMergeMode() {
        return mergeMode;
    }

    public MultiLangEnumBridge getDesc() {
        return desc;
    }
}
