/*
 * Names the three voucher-merge stages by codes 0 to 2, and parse turns a code string back into a
 * stage.
 */
package kd.fi.v2.fah.constant.enums.vchmerge;

import kd.fi.v2.fah.utils.StringUtils;

public enum FahVchMergeStageEnum {
    Direct_Convert(0),
    First_Merge(1),
    Final_Merge(2),;

    int code;

    FahVchMergeStageEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public String getCodeStr() {
        return String.valueOf(this.code);
    }

    /**
     * Input is trimmed first, so " 1 " yields First_Merge; null, blank or any other text yields
     * null.
     */
    public static FahVchMergeStageEnum parse(String code) {
        if (!StringUtils.isBlank(code)) {
            switch (code.trim()) {
                case "0":
                    return FahVchMergeStageEnum.Direct_Convert;
                case "1":
                    return FahVchMergeStageEnum.First_Merge;
                case "2":
                    return FahVchMergeStageEnum.Final_Merge;
            }
        }
        return null;
    }
}
