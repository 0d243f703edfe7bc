/*
 * Two sync groups, each with a string code: universal journal pulls ("0") and dimension group
 * pulls ("1").
 */
package kd.fi.vla.fah.constant.enums.cdc;

/**
 *  CK中 CDCTask 的数据同步分类
 */
public enum CKCDCTaskGrpTypeEnum {

    UNIVERSAL_JOURNAL("0"),
    DimGrps("1")
    ;

    String code;

    CKCDCTaskGrpTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
