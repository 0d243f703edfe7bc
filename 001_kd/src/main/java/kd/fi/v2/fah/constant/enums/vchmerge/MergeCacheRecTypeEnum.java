/*
 * Tags merge-cache records as merged group row data (0) or group source-record id references (1).
 */
package kd.fi.v2.fah.constant.enums.vchmerge;

public enum MergeCacheRecTypeEnum {
    Merged_Grp_RowData(0),
    Grp_Ref_SrcRec_Id(1),;

    int code;

    MergeCacheRecTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
