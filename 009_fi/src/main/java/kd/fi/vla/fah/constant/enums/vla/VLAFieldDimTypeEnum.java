/*
 * Whether a report field is a dimension, coded "0", or a measure, coded "1".
 */
package kd.fi.vla.fah.constant.enums.vla;

/**
 * VLA计算报表页面定义维度类型枚举
 */
public enum VLAFieldDimTypeEnum {
    Dimension("0"), Measure("1");
    String code;

    VLAFieldDimTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static VLAFieldDimTypeEnum parse(String code) {
        if (code != null) {
            // Unlike VLADataRuleTypeEnum.parse, there is no trimming, so " 0" returns null.
            switch (code) {
                case "0":
                    return Dimension;
                case "1":
                    return Measure;
            }
        }
        return null;
    }
}
