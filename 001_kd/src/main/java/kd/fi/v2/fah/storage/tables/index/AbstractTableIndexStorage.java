/*
 * Base for an index over table rows, mapping keys built from the row values at indexColumnPos to
 * values of type INDEX_VAL held in indexDatas. addIndexRow is left to subclasses; the map is
 * supplied by subclass code or through setIndexDatas. This class answers lookup counts, exposes
 * the map's keys as its multi-value contents, and reports size and emptiness. Each reader here
 * treats a null map the same as an empty one. Reading by position is not supported: get(int)
 * throws, so contents must be read through getValues or toArrayEx.
 */
package kd.fi.v2.fah.storage.tables.index;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.Map;

import kd.fi.v2.fah.models.modeling.base.AbstractBasePropModelCfg;
import kd.fi.v2.fah.storage.tables.common.MultiDimValueKey;
import kd.fi.v2.fah.storage.tables.enums.TableIndexTypeEnum;

public abstract class AbstractTableIndexStorage<INDEX_VAL> extends AbstractBasePropModelCfg<Object,Object> implements ITableIndexStorage {
    protected TableIndexTypeEnum indexType;
    protected int[] indexColumnPos;//索引所属的列
    /**
     * May stay null; every method in this class checks for null before touching it, so an index
     * without data behaves as empty.
     */
    protected Map<Object, INDEX_VAL> indexDatas;

    protected AbstractTableIndexStorage() {}

    public AbstractTableIndexStorage(TableIndexTypeEnum indexType, int[] indexColumnPos) {
        this(null,indexType,indexColumnPos);
    }

    /**
     * indexKey is handed to the parent as its first argument, and the other two parent arguments
     * are null.
     */
    public AbstractTableIndexStorage(Object indexKey, TableIndexTypeEnum indexType, int[] indexColumnPos) {
        super(indexKey,null,null);
        this.indexType = indexType;
        this.indexColumnPos = indexColumnPos;
    }

    @Override
    public String toString() {
        return "AbstractTableIndexStorage{" +
                "indexType=" + indexType +
                ", indexColums=" + Arrays.toString(indexColumnPos) +
                ", indexDatas=" + indexDatas +
                ", id=" + id +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * 根据索引的Key,返回匹配Key的数据行数
     * @param indexKey 要匹配的索引Key
     * @return  匹配到的数据行数,数据行数只一般为0或者1
     */
    @Override
    public int getMatchDataRowCnt(Object indexKey) {
        // A null or empty map answers 0 without calling containsKey.
        if( indexDatas == null || indexDatas.isEmpty() ){
            return 0;
        }
        // A map key holds at most one entry, so the result is 0 or 1 even when several rows share
        // the same indexed values; how INDEX_VAL records those rows does not change the count.
        return indexDatas.containsKey(indexKey) ? 1 :0;
    }

    /**
     * 使用索引列的值，生成索引键,索引键的格式有针对不同类型的索引类型唯一，可能不同
     *
     * @param rowData
     * @return
     */
    @Override
    public Object buildIndexKey(Object[] rowData) {
        // The key combines the whole row with the column positions, and its equality comes from
        // MultiDimValueKey. getMatchDataRowCnt only finds it when indexDatas is keyed with keys
        // built the same way.
        return new MultiDimValueKey(rowData,indexColumnPos);
    }

    /**
     * 不支持按下标取值
     *
     * @param index
     * @return
     */
    @Override
    public Object get(int index) {
        throw new UnsupportedOperationException("Not Support this Method");
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public Object[] getValues() {
        if( indexDatas != null && !indexDatas.isEmpty() ) {
            // Returns the index keys, not the INDEX_VAL values, in the map's iteration order.
            return indexDatas.keySet().toArray(new Object[0]);
        }
        return new Object[0];
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public Object[] toArrayEx() {
        return getValues();
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public int size() {
        return indexDatas !=null ? indexDatas.size() : 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isEmpty() {
        return indexDatas == null || indexDatas.isEmpty();
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public Object getItemKey() {
        // The item key is the inherited id, not the map or the column positions.
        return id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        if (indexDatas != null) {
            indexDatas.clear();
        }
    }

    public TableIndexTypeEnum getIndexType() {
        return indexType;
    }

    public void setIndexType(TableIndexTypeEnum indexType) {
        this.indexType = indexType;
    }

    /**
     * 获取索引的列集合
     * @return
     */
    @Override
    public int[] getIndexColumnPos(){
        return indexColumnPos;
    }

    public void setIndexColumnPos(int[] indexColumnPos) {
        this.indexColumnPos = indexColumnPos;
    }

    public Map<Object, INDEX_VAL> getIndexDatas() {
        return indexDatas;
    }

    public void setIndexDatas(Map<Object, INDEX_VAL> indexDatas) {
        this.indexDatas = indexDatas;
    }


}
