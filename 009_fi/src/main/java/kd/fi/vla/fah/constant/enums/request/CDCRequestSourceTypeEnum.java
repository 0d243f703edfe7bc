/*
 * Codes "0" to "2" tag a CDC request as coming from an accounting event, a manual trigger or an
 * external API.
 */
package kd.fi.vla.fah.constant.enums.request;

/**
 * CDC请求来源类型
 */
public enum CDCRequestSourceTypeEnum {
    From_Acct_Event("0"),
    Manual_Trigger("1"),
    From_External_API("2");
    final String code;

    CDCRequestSourceTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
