/*
 * Declares a buffer of SQL parameter values that is addressed by column index and has a movable
 * current row. It offers direct value reads and writes, dirty-flag handling and write positions
 * for each column.
 */
package kd.fi.v2.fah.sqlbuilder;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.models.valueset.IBaseSimpleValueSet;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;

public interface ISqlParamBuffer extends IBaseSimpleValueSet {

    int getSqlParamRowCnt();

    void reInitialize(final ISqlParamBuffer initProto);

    void set(final int columnIndex, final Object value);

    Object directSetValue(final int columnIndex, final Object value);

    boolean directBatchSetValue(final Object[] values);

    void refreshRowDirtyFlag();

    Object directGetValue(final int columnIndex);

    void updateParamBuffer(final int columnIndex, final Object[] buffer);

    int moveToNextParamRow();

    int getCurrentRowIndex();

    boolean hasUnchangedCacheRow();

    void clear();

    void resetRowData();

    void fetchStorageDataRow(final Object[] storageRow, final Object[] dest, final int[] accessPosInfo);

    void clearDataChangeFlag();

    boolean isColumnBufferHashData(final int rowIndex);

    int getParamWritePos();

    /**
     * Metadata is not offered by this type: callers get a RuntimeException unless an
     * implementation overrides it.
     */
    default IValueSetMeta getMeta() {
        throw new RuntimeException("Not Support on ISqlParamBuffer!");
    }

    int getColumnWritePos(final int columnIndex);

    int getWriteableColumnCnt();

    default boolean hasWriteableColumn() {
        return getWriteableColumnCnt() > 0;
    }

    /**
     * The current row is the array from getValues, kept out of fastjson and Jackson serialization.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    default Object[] getCurrentRow() {
        return getValues();
    }
}
