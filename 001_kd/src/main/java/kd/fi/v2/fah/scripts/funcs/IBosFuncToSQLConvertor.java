/*
 * Turns a named function call and its arguments into SQL text.
 */
package kd.fi.v2.fah.scripts.funcs;

import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertor;

public interface IBosFuncToSQLConvertor {
    String convert(String functionName, IFilterSegmentConvertor convertor, Object[] varArr);
}
