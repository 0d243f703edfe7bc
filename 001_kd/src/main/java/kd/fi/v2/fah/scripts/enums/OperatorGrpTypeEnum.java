package kd.fi.v2.fah.scripts.enums;

/**
 * Each OperatorTypeEnum constant belongs to exactly one of these groups.
 */
public enum OperatorGrpTypeEnum {
    // 运算符分组类型
    Calc_Mul_Div, // 乘除
    Calc_Add_Minus, // 加减
    Compare, // 比较< <= > >= in = <>
    Join_Expression; // 连接表达式 and or关系
}
