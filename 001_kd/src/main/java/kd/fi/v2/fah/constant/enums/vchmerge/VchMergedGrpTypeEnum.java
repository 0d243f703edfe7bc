/*
 * Distinguishes voucher header groups from line groups, each with an integer code and the
 * lowercase text used for extended field types.
 */
package kd.fi.v2.fah.constant.enums.vchmerge;

import java.util.Locale;

public enum VchMergedGrpTypeEnum {
    VCH_Header_Grp(0, "head"),
    VCH_Line_Grp(1, "line");

    final int code;
    final String extFieldTypeCode;

    VchMergedGrpTypeEnum(int code, String extFieldTypeCode) {
        this.code = code;
        this.extFieldTypeCode = extFieldTypeCode;
    }

    public int getCode() {
        return code;
    }

    public String getExtFieldTypeCode() {
        return this.extFieldTypeCode;
    }

    public String getCodeString() {
        return String.valueOf(this.code);
    }

    /**
     * Matching ignores case under Locale.ROOT, so "HEAD" maps to VCH_Header_Grp whatever the
     * default locale; null or unmatched text yields null.
     */
    public static VchMergedGrpTypeEnum parseExtendFieldTypeCode(String extFieldTypeCode) {
        if (extFieldTypeCode != null) {
            switch (extFieldTypeCode.toLowerCase(Locale.ROOT)) {
                case "head":
                    return VchMergedGrpTypeEnum.VCH_Header_Grp;
                case "line":
                    return VchMergedGrpTypeEnum.VCH_Line_Grp;
            }
        }
        return null;
    }
}
