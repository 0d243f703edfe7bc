/*
 * Labels a merge group's source id as a subledger or first-merged voucher header or line id, coded
 * "0" to "3".
 */
package kd.fi.v2.fah.constant.enums.vchmerge;

import java.io.Serializable;

public enum MergeGrpSrcIdType implements Serializable {
    XLA_Header_ID("0"),
    First_Merged_Voucher_Header_ID("1"),
    XLA_LINE_ID("2"),
    First_Merged_Voucher_LINE_ID("3"),;

    String typeCode;

    MergeGrpSrcIdType(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
