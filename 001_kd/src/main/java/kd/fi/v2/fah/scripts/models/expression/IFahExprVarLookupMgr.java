package kd.fi.v2.fah.scripts.models.expression;

import kd.fi.v2.fah.meta.FieldPathInfo;

/**
 * 表达式变量查询接口
 *
 */
public interface IFahExprVarLookupMgr {

    /**
     * 获取变量值
     *
     * @param exprRegSeq
     * @param varName
     * @return
     */
    public Object lookup(int exprRegSeq, String varName);


    /**
     * 获取实体字段值
     *
     * @param exprRegSeq
     * @param fieldPath
     * @return
     */
    public Object getEntityFieldValue(int exprRegSeq, FieldPathInfo fieldPath);

}
