package kd.fi.v2.fah.constant.enums.vchmerge;

import java.io.Serializable;

/**
 * Each mode has no explicit code, so adding or reordering constants changes their ordinal()
 * values.
 */
public enum FahDataValueMergeModeEnum implements Serializable {
    First_Set, // 首条赋值
    OverWrite, // 覆盖
    MAX, // 最大值
    MIN, // 最小值
    FIRST_DAY_OF_PERIOD, //期间首日
    LAST_DAY_OF_PERIOD, //期间期末
    ADD, // 累计
    Distinct_ADD, // 去重累计
    All_Null_Default_Value, // 全空默认值
    MultiValue_Replacement, // 多值代入
    CONSTANT // 常量
    ;
}
