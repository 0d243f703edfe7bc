/*
 * Lists the voucher summary types by code "0" to "5", each with an action order index that is 1
 * for the two non-summarizing types and 0 for the four summary types.
 */
package kd.fi.v2.fah.constant.enums.event;

public enum VchSummaryTypeEnum {
    NULL_Merge_RULE("0",1),
    ONE_FOR_ONE("1",1),
    SINGLE_ALL_SUMMARY("2",0),
    SINGLE_MATCH_SUMMARY("3",0),
    MULTI_ALL_SUMMARY("4",0),
    MULTI_MATCH_SUMMARY("5",0);

    String code;

    int actionOrderIndex;

    VchSummaryTypeEnum(String code, int actionOrderIndex) {
        this.code = code;
        this.actionOrderIndex = actionOrderIndex;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null instead of throwing for a null or unknown code, so callers must check the
     * result.
     */
    public static VchSummaryTypeEnum getEnum(String code){
        if(code!=null){
            switch (code){
                case "0":
                    return NULL_Merge_RULE;
                case "1":
                    return ONE_FOR_ONE;
                case "2":
                    return SINGLE_ALL_SUMMARY;
                case "3":
                    return SINGLE_MATCH_SUMMARY;
                case "4":
                    return MULTI_ALL_SUMMARY;
                case "5":
                    return MULTI_MATCH_SUMMARY;
            }
        }
        return null;
    }

    public int getActionOrderIndex() {
        return actionOrderIndex;
    }

    /**
     * True only for NULL_Merge_RULE and ONE_FOR_ONE, the two constants with index 1.
     */
    public boolean skipMergeDataGrp(){
        return  this.actionOrderIndex == 1;
    }
}
