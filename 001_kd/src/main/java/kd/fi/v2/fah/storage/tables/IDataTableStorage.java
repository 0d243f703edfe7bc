/*
 * Contract for a mutable in-memory table whose rows are Object[] arrays, addressed by row and
 * column index, with row lookup by primary-key column values, distinct-value queries and index
 * rebuilding. The table's own key doubles as its item key, so a table can sit in keyed collections
 * of items. Several defaults funnel into abstract methods: a single-row insert goes through the
 * batch insert, and addAll goes through batchAdd. Counts and the raw row list carry ignore
 * annotations for both fastjson and Jackson, so they are not written when a table is serialized.
 */
package kd.fi.v2.fah.storage.tables;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import kd.fi.v2.fah.models.valueset.IBaseValueRowCollection;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.storage.tables.enums.MemTableStorageTypeEnum;
import kd.fi.v2.fah.utils.ArrayUtils;

public interface IDataTableStorage extends IBaseValueRowCollection<Object[]>, IDataItemKey<String>,
        Iterable<Object[]>, Serializable {
    MemTableStorageTypeEnum getTableStorageType();

    String getTableKey();

    void setTableKey(String tableKey);

    /**
     * Only mirrors getTableKey, so it is hidden from both JSON serializers to keep the key from
     * being written twice.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    default String getItemKey() {
        return getTableKey();
    }

    int insertRowData(Collection<? extends Object[]> rowDataList, boolean addToCache);

    /**
     * Wraps the row in an immutable one-element set and passes it to the batch insert, so
     * implementations only have to handle the collection form.
     */
    default int insertRowData(Object[] newRowData, boolean addToCache) {
        return insertRowData(Collections.singleton(newRowData), addToCache);
    }

    void setColumn(int columnIndex, Object[] columnValues);

    boolean batchSetColumn(int columnIndex, Function<Integer, Object> valueFunction);

    boolean batchCopyColumn(int srcColumnIndex, int destColumnIndex);

    void setCellValue(int rowIndex, int columnIndex, Object value);

    int addColumn(Object columnData);

    int addColumns(int n, Object defaultValue);

    //清理后数据表将会清空，并重新调整为指定的行列数
    void clear(int newRowCnt, int newColumnCnt);

    void resetTable(int newRowCnt, int newColumnCnt, int[] keyColumnIndexes);

    @JSONField(serialize = false)
    @JsonIgnore
    int getColumnCnt();

    void setColumnCnt(int newCnt);

    @JSONField(serialize = false)
    @JsonIgnore
    int getRowCnt();

    Object[] getSelectColumnValues(int columnIndex, int[] rowIndexes);


    Iterator<Object[]> getSelectColumnValues(int[] columnIndexes, boolean autoFillNullValue);

    List<Object[]> subList(int fromRowIndex, int toRowIndex);

    /**
     * 仅供当前Package内的各种内部实现使用
     */
    @JSONField(serialize = false)
    @JsonIgnore
    List<Object[]> getAllDataRowList();

    Object[] remove(int rowIndex);

    List<Object[]> removeRowByIndexes(Integer[] rowIndexes);

    /**
     * On an empty table this returns the shared empty array instead of calling remove(-1);
     * otherwise it removes index size()-1, e.g. the row at index 4 of a 5-row table.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    default Object[] removeLastRow() {
        return isEmpty() ? ArrayUtils.Empty_Object_Array : remove((size() - 1));
    }

    Object[] removeColumn(int columnIndex);

    Object[][] removeColumns(final int index, final int numColumns);

    int migrateTableColumns(IDataTableStorage srcTable, Integer[][] columnMergeInfo);

    int getRowIndexBySinglePK(Object pkValue);

    /**
     * 基于给定主键列的值获取当前行上这些列所组成的主键所在数据行的行位置
     */
    int getRowIndexByPK(List<Object> keyColumnValues);

    int getRowIndexByPK(Object[] keyColumnValues);

    /**
     * 比较当前Table的当前行上，给定列上的值，与目标值做比较
     */
    boolean compareColumnValues(int rowIndex, int[] targetColumnIndexes, Object[] targetValues);

    //获取当前数据行中给定列（或列集合）所组成的所有去重列值
    Set<Object> getDistinctColumnValues(int columnIndex);

    Set<List<Object>> getDistinctColumnValues(int[] columnIndexes);


    Map<List<Object>, List<Integer>> rebuildUniqueIndex(int[] keyColumnIndexes, Map<List<Object>, Integer> indexBuffer);

    Map<List<Object>, List<Integer>> rebuildPKIndex();

    //基于批量插入数据的方式添加到当前表中
    default boolean addAll(Collection<? extends Object[]> srcCollection) {
        // Any non-negative count from batchAdd counts as success, so adding an empty batch still
        // returns true.
        return batchAdd(srcCollection) >= 0;
    }
}
