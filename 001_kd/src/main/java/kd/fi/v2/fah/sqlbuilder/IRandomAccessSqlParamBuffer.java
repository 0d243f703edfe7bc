/*
 * Adds jumping to a given row index to the parameter buffer contract.
 */
package kd.fi.v2.fah.sqlbuilder;

public interface IRandomAccessSqlParamBuffer extends ISqlParamBuffer {

    boolean setCurrentRow(final int rowIndex);

    @Override
    int moveToNextParamRow();
}
