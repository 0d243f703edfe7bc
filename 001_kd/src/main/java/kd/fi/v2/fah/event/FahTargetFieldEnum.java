/*
 * Lists the target fields a value can be fetched for, each with a numeric code, a lowercase number
 * and a multilingual name. fromPageAndField maps a source page and field path to a constant and
 * throws for an unknown pair. findByNumber and findByCode scan every constant in turn and return
 * null when nothing matches.
 */
package kd.fi.v2.fah.event;

import kd.bos.exception.KDBizException;
import kd.fi.ai.enums.MultiLangEnumBridge;

public enum FahTargetFieldEnum {
    ACCOUNT(1, "account", new MultiLangEnumBridge("科目", "FahTargetFieldEnum_1", "fi-ai-common")),
    ASSTACCTTYPE(2, "asstaccttype", new MultiLangEnumBridge("核算维度", "FahTargetFieldEnum_2", "fi-ai-common")),
    CASHITEM_MAIN(3, "cashitem_main", new MultiLangEnumBridge("现金流量主表项目", "FahTargetFieldEnum_3", "fi-ai-common")),
    CASHITEM_SUP(4, "cashitem_sup", new MultiLangEnumBridge("现金流量补充资料项目", "FahTargetFieldEnum_4", "fi-ai-common")),
    CASHITEM_ASSTACCTTYPE(5, "cashitem_asst", new MultiLangEnumBridge("现金流量核算维度", "FahTargetFieldEnum_5", "fi-ai-common"));

    int code;

    String number;

    MultiLangEnumBridge name;

    FahTargetFieldEnum(int code, String number, MultiLangEnumBridge name) {
        this.code = code;
        this.number = number;
        this.name = name;
    }

    /**
     * Page matching ignores case, and the field is lowercased before the switch, so a null
     * sourceField throws NullPointerException once a page matches. Example: ("FAH_ASSTACT_SET",
     * "EntryEntity.AssGrp", true) gives CASHITEM_ASSTACCTTYPE, while false or null for the flag
     * gives ASSTACCTTYPE.
     */
    public static FahTargetFieldEnum fromPageAndField(String sourcePage, String sourceField, Boolean isCashFlow) {
        if ("fah_acctrule".equalsIgnoreCase(sourcePage)) {
            switch (sourceField.toLowerCase()) {
                case "entryentity.account":
                    return ACCOUNT;
                case "entryentity.assgrp":
                    return ASSTACCTTYPE;
                default:
                    break;
            }
        } else if ("fah_asstact_set".equalsIgnoreCase(sourcePage)) {
            switch (sourceField.toLowerCase()) {
                case "entryentity.assgrp":
                    // A null flag counts as false.
                    if (isCashFlow != null && isCashFlow) {
                        return CASHITEM_ASSTACCTTYPE;
                    }
                    return ASSTACCTTYPE;
                default:
                    break;
            }
        } else if ("fah_cashflowitem_set".equalsIgnoreCase(sourcePage)) {
            switch (sourceField.toLowerCase()) {
                case "cashflowitem":
                    return CASHITEM_MAIN;
                case "cashflowsupitem":
                    return CASHITEM_SUP;
                case "cashflowitemassgrp":
                    return CASHITEM_ASSTACCTTYPE;
                default:
                    break;
            }
        }
        // Reached for an unknown page, or for a known page with a field that its switch has no
        // case for.
        throw new KDBizException(String.format("not support condition get value from: %1$s.%2$s",
                sourcePage, sourceField));
    }

    public int getCode() {
        return code;
    }

    /**
     * Enum constants are shared, so this changes the code for every caller, including later
     * findByCode lookups.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Changes the number on the shared constant, which later findByNumber lookups then match
     * against.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        // Resolves the localized text through loadKDString on each call.
        return name.loadKDString();
    }

    public void setName(MultiLangEnumBridge name) {
        this.name = name;
    }

    public static FahTargetFieldEnum findByNumber(String number) {
        for (FahTargetFieldEnum value : FahTargetFieldEnum.values()) {
            // equalsIgnoreCase returns false for null, so a null number finds nothing and the
            // method returns null.
            if (value.getNumber().equalsIgnoreCase(number)) {
                return value;
            }
        }
        return null;
    }

    public static FahTargetFieldEnum findByCode(int code) {
        for (FahTargetFieldEnum value : FahTargetFieldEnum.values()) {
            if (value.getCode() == code) {
                return value;
            }
        }
        return null;
    }
}
