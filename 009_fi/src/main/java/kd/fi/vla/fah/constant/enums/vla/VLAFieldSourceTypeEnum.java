/*
 * Source of a dimension field: preset, universal journal or custom, coded "0" to "2".
 */
package kd.fi.vla.fah.constant.enums.vla;

/**
 * 维度字段来源类型
 */
public enum VLAFieldSourceTypeEnum {
    System_Preset("0"), From_Universal_Journal("1"), Custom_Field("2");
    String code;

    VLAFieldSourceTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static VLAFieldSourceTypeEnum parse(String code) {
        if (code != null) {
            // An exact match is needed, and null, padded or unknown codes return null, which makes
            // VLACKQueryFieldGrpEnum.parse return null too.
            switch (code) {
                case "0":
                    return System_Preset;
                case "1":
                    return From_Universal_Journal;
                case "2":
                    return Custom_Field;
            }
        }
        return null;
    }
}
