package kd.fi.v2.fah.scripts.models.expression;

/**
 * From function calls, values is empty, never null, when there are no arguments.
 */
public interface IFahExprResultMgr {

    /**
     * 执行函数调用
     *
     * @param functionName
     * @param values
     * @return
     */
    public Object execFunc(String functionName, Object[] values);
}
