/*
 * Maps the four debit and credit amount columns to their entity field names and database column
 * names, and builds SQL fragments over them. getSumSql wraps the column in a sum call through
 * AbstractDynSQLBlockSegment. getCaseSumSql subtracts the opposite side's sum from this side's sum
 * and keeps only a positive result.
 */
package kd.fi.vla.fah.constant.enums.report;

import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.sqlbuilder.dynsql.segnemt.AbstractDynSQLBlockSegment;

/**
 * @Description 汇总字段计算方式
 */
public enum FahUJSumFieldEnum {
    Ori_Debit("ori_debit"), Ori_Credit("ori_credit"),
    Local_Debit("local_debit"), Local_Credit("local_credit");

    String dbField, entityField;

    FahUJSumFieldEnum(String entityField) {
        this.entityField = entityField;
        // Char plus String concatenates, so "ori_debit" becomes the column "fori_debit".
        this.dbField = 'f' + entityField;
    }

    public String getDbField() {
        return dbField;
    }

    public String getEntityField() {
        return entityField;
    }

    /**
     * 构建汇总SUM字段的SQL语句
     *
     * @param querySegPrefix           查询字段段前缀
     * @param outputAlias 字段别名
     */
    public String getSumSql(String querySegPrefix, String outputAlias) {
        return AbstractDynSQLBlockSegment.buildFuncField("sum", querySegPrefix, dbField, outputAlias);
    }

    /*
      构建汇总SUM字段的正负差额SQL语句
     */
    public String getCaseSumSql(String querySegPrefix, String outputAliasPrefix) {
        // The inner sums get a null alias, and only the outer CASE expression is named.
        String leftAmt = getSumSql(querySegPrefix, null);
        String rightAmt;
        switch (this) {
            case Ori_Debit:
                rightAmt = Ori_Credit.getSumSql(querySegPrefix, null);
                break;
            case Ori_Credit:
                rightAmt = Ori_Debit.getSumSql(querySegPrefix, null);
                break;
            case Local_Debit:
                rightAmt = Local_Credit.getSumSql(querySegPrefix, null);
                break;
            case Local_Credit:
                rightAmt = Local_Debit.getSumSql(querySegPrefix, null);
                break;
            default:
                throw new FahNotSupportedException("Unknown Type=" + this);
        }
        // Example: for Local_Credit with a credit sum of 500 and a debit sum of 200 under prefix
        // "bal", the result is 300 named bal_local_credit, and if debit were higher, the default
        // "0" applies.
        String mainCase = leftAmt + " - " + rightAmt;
        return AbstractDynSQLBlockSegment.buildCaseWhen(
                /* default */"0",
                outputAliasPrefix + '_' + entityField,
                mainCase + " > 0", mainCase
        );
    }

}
