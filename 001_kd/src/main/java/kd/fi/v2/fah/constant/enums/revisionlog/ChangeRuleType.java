/*
 * Maps each change-rule type to a fixed number string; getChangeTypeByNumber reverses that
 * mapping, returning null for unknown numbers and throwing NullPointerException for a null
 * argument.
 */
package kd.fi.v2.fah.constant.enums.revisionlog;

public enum ChangeRuleType {

    GROUP_MERGE("fah_groupmerge"),
    FAH_EVT_GEN_RULE("fah_evt_gen_rule");

    private final String number;

    ChangeRuleType(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public static ChangeRuleType getChangeTypeByNumber(String number){

        switch (number){
            case "fah_groupmerge":
                return GROUP_MERGE;
            case "fah_evt_gen_rule":
                return FAH_EVT_GEN_RULE;
        }

        return null;
    }
}
