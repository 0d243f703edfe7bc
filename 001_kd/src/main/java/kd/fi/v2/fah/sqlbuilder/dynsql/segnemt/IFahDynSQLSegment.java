/*
 * Contract each dynamic SQL segment implements: produce final SQL, render at a nesting level, and
 * report its output alias and bracket need.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.segnemt;

import kd.fi.v2.fah.serializer.ICustomJsonSerializeOutputClassName;

public interface IFahDynSQLSegment extends ICustomJsonSerializeOutputClassName {

    /**
     * 每一条SQL段长度约束
     */
    int SQL_Default_Single_Line_Length = 160;


    String buildFinalSql();

    /**
     * 获取SQL段
     *
     * @param level 层级
     */
    String getSqlSegment(int level);


    String getOutputAlias();

    boolean isNeedWrapBlockBracket();
}
