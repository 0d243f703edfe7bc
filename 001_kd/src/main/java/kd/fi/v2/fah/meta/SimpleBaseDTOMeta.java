/*
 * Builds and queries a flat table layout keyed by table number, where a column's index serves as
 * its read position, its write position and its sequence number. Columns are added one at a time
 * through addColumn, which always appends at size(). buildSimpleBaseDTOMeta adds them in bulk,
 * caching every field meta and flushing once. Lookups by name or index turn a missing field meta
 * into -1 or null.
 */
package kd.fi.v2.fah.meta;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableFieldMeta;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableMeta;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 简单基础表 table meta 封装
 * 采用 tableNum 作为 @SimpleBaseDTOMeta metaKey 唯一键
 *
 * @Classname SimpleBaseDTOMeta
 */
public class SimpleBaseDTOMeta extends SimpleTableMeta<String> {

    /**
     * Column indexes of the primary-key and sequence columns; -1 means none has been set.
     */
    protected int pkColumnIndex;
    protected int seqColumnIndex;

    public SimpleBaseDTOMeta() {
        this.pkColumnIndex = -1;
        this.seqColumnIndex = -1;
    }

    public SimpleBaseDTOMeta(String tableNum) {
        super(tableNum);
        // The table number also serves as the meta key.
        this.metaKey = tableNum;
        this.pkColumnIndex = -1;
        this.seqColumnIndex = -1;
    }

    // region canCopy
    public void copyFrom(@NotNull SimpleBaseDTOMeta srcDtoMeta) {
        // Copies the parent's state first, then the two column indexes.
        super.copyFrom(srcDtoMeta);
        this.pkColumnIndex = srcDtoMeta.pkColumnIndex;
        this.seqColumnIndex = srcDtoMeta.seqColumnIndex;
    }

    // endregion

    // region 表字段列增加
    public SimpleTableFieldMeta addColumn(String columnNum, DataValueTypeEnum dataValueType, String alias, Object defaultValue) {
        SimpleTableFieldMeta fieldMeta = new SimpleTableFieldMeta(columnNum, dataValueType);
        fieldMeta.setDbFieldNum(alias);
        // The default value is stored in its string form, and the alias becomes the database field
        // name.
        fieldMeta.setDefaultValueStr(StringUtils.getString(defaultValue));
        return addColumn(fieldMeta);
    }

    public SimpleTableFieldMeta addColumn(SimpleTableFieldMeta fieldMeta) {
        // The index is taken before add, so columns are numbered 0, 1, 2 in the order added; in a
        // table with two columns, the new column gets position {2, 2} and sequence 2.
        int idx = size();
        fieldMeta.setAccessPosIdx(new int[]{idx, idx});
        fieldMeta.setSeq(idx);
        add(fieldMeta);
        return fieldMeta;
    }

    public SimpleTableFieldMeta addColumn(String columnNum, DataValueTypeEnum dataValueType, String alias) {
        return addColumn(columnNum, dataValueType, alias, null);
    }

    public SimpleTableFieldMeta addColumn(String columnNum) {
        // Uses the column number as the alias and leaves the value type null.
        return addColumn(columnNum, null, columnNum);
    }

    public static SimpleBaseDTOMeta buildSimpleBaseDTOMeta(String tableName, String[] columns, DataValueTypeEnum[] columnDataTypes) {
        SimpleBaseDTOMeta dtoMeta = new SimpleBaseDTOMeta(tableName);
        // Types apply only when both arrays have the same length; three columns with two types
        // leave every type null.
        boolean addDataType = columnDataTypes != null && columnDataTypes.length == columns.length;
        int idx = 0;
        for(String col : columns) {
            SimpleTableFieldMeta fieldMeta = new SimpleTableFieldMeta(col, addDataType ? columnDataTypes[idx] : null);
            fieldMeta.setDbFieldNum(col);
            fieldMeta.setAccessPosIdx(new int[]{ idx, idx });
            fieldMeta.setSeq(idx);
            // Each field is only cached here, and the whole batch is flushed once after the loop.
            dtoMeta.cache(fieldMeta);
            idx++;
        }
        dtoMeta.flush();
        return dtoMeta;
    }

    public static SimpleBaseDTOMeta buildSimpleBaseDTOMeta(String tableName, String[] columns) {
        return buildSimpleBaseDTOMeta(tableName, columns, null);
    }

    public static SimpleBaseDTOMeta buildSimpleBaseDTOMeta(String tableName, Collection<String> columns) {
        return buildSimpleBaseDTOMeta(tableName, columns.toArray(new String[0]));
    }
    // endregion

    // region Getter/Setter
    public boolean validateColumnIndex(int columnIdx) {
        // The valid range is 0 to size() - 1.
        return columnIdx >= 0 && columnIdx < size();
    }

    /**
     * 获取需要查询的字段名称集合
     * 顺序需要一致
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public List<String> getSelectFields() {
        // Names follow the meta's iteration order, so the query's column order matches the column
        // positions.
        List<String> fieldNums = new ArrayList<>(collections.size());
        forEach(f -> fieldNums.add(f.getDbFieldNum()));
        return fieldNums;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getQuerySelectString() {
        return StringUtils.collectionToString(getSelectFields());
    }

    public int getColumnPos(String columnNum, boolean readPos) {
        SimpleTableFieldMeta fieldMeta = get(columnNum);
        // readPos picks the read position, otherwise the write position; an unknown name gives -1.
        return fieldMeta != null ? (readPos ? fieldMeta.getReadPos() : fieldMeta.getWritePos()) : -1;
    }

    public <T> T accessFiledMeta(int columnIdx, Function<SimpleTableFieldMeta, T> accessFunc) {
        SimpleTableFieldMeta fieldMeta = get(columnIdx);
        // Returns null without calling accessFunc when no field exists at that index.
        return fieldMeta != null ? accessFunc.apply(fieldMeta) : null;
    }

    public <T> T accessFiledMeta(String columnNum, Function<SimpleTableFieldMeta, T> accessFunc) {
        // Resolves the name to an index first, then defers to the index overload.
        return accessFiledMeta(getIndex(columnNum), accessFunc);
    }

    public int getPkColumnIndex() {
        return pkColumnIndex;
    }

    public void setPkColumnIndex(int pkColumnIndex) {
        this.pkColumnIndex = pkColumnIndex;
    }

    public int getSeqColumnIndex() {
        return seqColumnIndex;
    }

    public void setSeqColumnIndex(int seqColumnIndex) {
        this.seqColumnIndex = seqColumnIndex;
    }
    // endregion
}
