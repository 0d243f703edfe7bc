/*
 * Gives each direction a string value, a matching int code and a description loaded through a
 * MultiLangEnumBridge. It can be parsed from either the string or the int form.
 */
package kd.fi.ai.enums;

/**
 * 借贷方向
 */
public enum DebitCreditEnum {
    /**
     * 借方
     */
    DEBIT("1",1, new MultiLangEnumBridge("借", "DebitCreditEnum_0", "fi-ai-common")),
    /**
     * 贷方
     */
    CREDIT("-1",-1, new MultiLangEnumBridge("贷", "DebitCreditEnum_1", "fi-ai-common")),
    /**
     * 自动计算
     */
    AUTOMATIC_CALCULATION("99",99,new MultiLangEnumBridge("自动计算","DebitCreditEnum_2","fi-ai-common"));

    private final int code;
    private final String value;
    private final MultiLangEnumBridge description;

    DebitCreditEnum(String value, int code ,MultiLangEnumBridge description) {
        this.value = value;
        this.code = code;
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return this.description.loadKDString();
    }

    public int getCode(){
        return code;
    }
    /**
     * The input is trimmed first, so " -1 " parses as CREDIT. Null or unknown text returns null.
     */
    public static DebitCreditEnum parseByValue(String _value) {
        if (_value == null) {
            return null;
        }
        String value = _value.trim();
        switch (value) {
            case "1":
                return DEBIT;
            case "-1":
                return CREDIT;
            case "99":
                return AUTOMATIC_CALCULATION;
        }
        return null;
    }
    /**
     * Only -1, 1 and 99 match; any other int, including 0, returns null.
     */
    public static DebitCreditEnum parseByCode(int val){
        switch (val){

            case -1:
                return CREDIT;
            case 1:
                return DEBIT;
            case 99:
                return AUTOMATIC_CALCULATION;
        }
        return  null;
    }


}
