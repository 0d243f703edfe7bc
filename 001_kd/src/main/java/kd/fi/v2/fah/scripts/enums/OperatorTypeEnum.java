/*
 * Maps the operator texts of the script language to constants. Each constant carries the filter
 * compare type it turns into, if any, and its group from OperatorGrpTypeEnum. getByCode goes from
 * parsed text back to a constant.
 */
package kd.fi.v2.fah.scripts.enums;

import kd.bos.entity.filter.CompareTypeEnum;

public enum OperatorTypeEnum {
    MUL("*",null, OperatorGrpTypeEnum.Calc_Mul_Div),
    DIV("/",null, OperatorGrpTypeEnum.Calc_Mul_Div),
    PLUS("+",null, OperatorGrpTypeEnum.Calc_Add_Minus),
    MINUS("-",null, OperatorGrpTypeEnum.Calc_Add_Minus),
    REMINDER("%",null, OperatorGrpTypeEnum.Calc_Add_Minus),
    LESS_THAN("<",CompareTypeEnum.LESS, OperatorGrpTypeEnum.Compare),
    LESS_EQUAL("<=",CompareTypeEnum.LESSOREQUAL, OperatorGrpTypeEnum.Compare),
    GREATER_THAN(">",CompareTypeEnum.GREATER, OperatorGrpTypeEnum.Compare),
    GREATER_EQUAL(">=",CompareTypeEnum.GREATEROREQUAL, OperatorGrpTypeEnum.Compare),
    EQUAL("=",CompareTypeEnum.EQUAL, OperatorGrpTypeEnum.Compare),
    IN("in",CompareTypeEnum.IN, OperatorGrpTypeEnum.Compare),
    NOT_EQUAL("<>",CompareTypeEnum.NOTEQUAL, OperatorGrpTypeEnum.Compare),
    AND("and",null, OperatorGrpTypeEnum.Join_Expression),
    OR("or",null, OperatorGrpTypeEnum.Join_Expression),
    /**
     * Has an empty code, so getByCode("") returns None rather than null.
     */
    None("",null, OperatorGrpTypeEnum.Join_Expression),
            ;
    private final String code;
    /**
     * Left null for arithmetic and and/or operators; only the seven comparison constants carry
     * one.
     */
    private CompareTypeEnum compareType;
    private OperatorGrpTypeEnum operatorGrp;
    OperatorTypeEnum(String code,CompareTypeEnum compareType, OperatorGrpTypeEnum operatorGrp) {
        this.code = code;
        this.operatorGrp = operatorGrp;
        this.compareType = compareType;
    }

    /**
     * Linear, case-sensitive scan in declaration order: "and" finds AND, but "AND" or a null code
     * finds nothing and returns null.
     */
    public static OperatorTypeEnum getByCode(String code){
        for(OperatorTypeEnum operatorTypeEnum : OperatorTypeEnum.values()){
            if(operatorTypeEnum.getCode().equals(code)){
                return operatorTypeEnum;
            }
        }
        return null;
    }


    public String getCode() {
        return code;
    }

    public OperatorGrpTypeEnum getOperatorGrp() {
        return operatorGrp;
    }

    public CompareTypeEnum getCompareType() {
        return compareType;
    }
}
