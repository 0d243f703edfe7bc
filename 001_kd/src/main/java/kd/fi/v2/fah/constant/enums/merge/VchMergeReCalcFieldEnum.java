/*
 * Lists the three recalculation switches for rate, price and debit-credit differences, with codes
 * 0 to 2.
 */
package kd.fi.v2.fah.constant.enums.merge;

public enum VchMergeReCalcFieldEnum {

    RECALC_DIFF_RATE(0),
    RECALC_DIFF_PRICE(1),
    RECALC_DIFF_DC(2);

    private final int code;

    VchMergeReCalcFieldEnum(int value) {
        code = value;
    }
    public int getCode() {
        return code;

    }

    /**
     * Null or any code other than 0, 1 or 2 returns null instead of throwing.
     */
    public static VchMergeReCalcFieldEnum getEnum(Integer code){
        if(null == code){
            return null;
        }
        switch (code){
            case 0:
                return RECALC_DIFF_RATE;
            case 1:
                return RECALC_DIFF_PRICE;
            case 2:
                return RECALC_DIFF_DC;
        }
        return null;
    }
}
