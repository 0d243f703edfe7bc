/*
 * Concrete column metadata that stores the DB field code, the column group and the
 * column-definition attributes. It keeps separate read and write positions instead of reusing the
 * sequence. The positions live in accessPosIdx, one slot per DataAccessIndexType, addressed by
 * each type's code; most constructors fill every slot with -1, so a position reads -1 until its
 * setter runs. getField turns the column into a kd.bos.algo Field for the query layer.
 */
package kd.fi.v2.fah.models.table.meta.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;

import kd.bos.algo.Field;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.modeling.base.BaseModelFieldCfg;
import kd.fi.v2.fah.models.table.meta.ISimpleTableColumnMeta;
import kd.fi.v2.fah.models.valueset.IBaseFieldMeta;
import kd.fi.v2.fah.sqlbuilder.IAddSqlColumn;

public class SimpleTableFieldMeta extends BaseModelFieldCfg implements ISimpleTableColumnMeta {

    /**
     * Null unless set; getColumnGrpType returns this field as is, so the interface default of
     * DataColumn does not apply here.
     */
    @JSONField(ordinal = 7)
    protected IAddSqlColumn.ColumnGrpType columnGrpType;
    /**
     * 关联的实际字段编码. 读取/写入DB时使用
     */
    @JSONField(ordinal = 8)
    protected String dbFieldNum;

    /**
     * 访问索引. 参考 {@link IBaseFieldMeta.DataAccessIndexType}
     */
    @JSONField(ordinal = 9)
    protected int[] accessPosIdx;

    /**
     * Column-definition attributes are kept as raw values, and fastjson writes them after the
     * other fields because of their ordinals 10 to 13.
     */
    @JSONField(ordinal = 10)
    protected String dataLengthStr;
    @JSONField(ordinal = 11)
    protected String defaultValueStr;
    @JSONField(ordinal = 12)
    protected Boolean isPkField;
    @JSONField(ordinal = 13)
    protected Boolean isNullable;

    public SimpleTableFieldMeta() {
        super();
        // One slot per DataAccessIndexType value; -1 marks a position not yet assigned.
        this.accessPosIdx = new int[IBaseFieldMeta.DataAccessIndexType.values().length];
        Arrays.fill(accessPosIdx, -1);
    }

    public SimpleTableFieldMeta(Long id, String number, String name) {
        super(id, number, name);
        this.accessPosIdx = new int[IBaseFieldMeta.DataAccessIndexType.values().length];
        Arrays.fill(accessPosIdx, -1);
    }

    public SimpleTableFieldMeta(Long id, String number, String name, DataValueTypeEnum dataType, int seq) {
        this(id, number, name);
        this.dataType = dataType;
        this.seq = seq;
    }

    /**
     * Keeps the given array itself rather than a copy, so setReadPos and setWritePos write into
     * the caller's array; it must have a slot at each index type's code.
     */
    public SimpleTableFieldMeta(Long id, String number, DataValueTypeEnum dataType, String dbFieldNum, int[] accessPosIdx) {
        super(id, number, dataType);
        this.dbFieldNum = dbFieldNum;
        this.accessPosIdx = accessPosIdx;
    }

    public SimpleTableFieldMeta(Long id, String number, DataValueTypeEnum dataType) {
        super(id, number, dataType);
        this.accessPosIdx = new int[IBaseFieldMeta.DataAccessIndexType.values().length];
        Arrays.fill(accessPosIdx, -1);
    }

    /**
     * Uses the number as the name as well and leaves the id null.
     */
    public SimpleTableFieldMeta(String number, DataValueTypeEnum dataType) {
        this(null, number, number);
        this.dataType = dataType;
    }

    @Override
    public String toString() {
        return "SimpleTableFieldMeta{" +
                "seq=" + seq +
                ", dataType=" + dataType +
                ", id=" + id +
                ", number='" + number + '\'' +
                ", refBaseProp='" + refBaseProp + '\'' +
                ", accessPosIdx=" + Arrays.toString(accessPosIdx) +
                ", refAssistProp=" + refAssistProp +
                ", dbFieldNum='" + dbFieldNum + '\'' +
                ", refBaseProp='" + refBaseProp + '\'' +
                ", controlFlags=" + controlFlags +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Field getField() {
        // Builds a new Field on each call from number, name and the algo type of dataType, so
        // dataType must be set; the column is nullable only when isNullable is Boolean.TRUE, and
        // null counts as not nullable.
        return new Field(this.number, this.name, this.dataType.getAlgoDataType(), Boolean.TRUE.equals(this.isNullable));
    }

    @Override
    public String getDbFieldNum() {
        return dbFieldNum;
    }

    @Override
    public void setDbFieldNum(String dbFieldNum) {
        this.dbFieldNum = dbFieldNum;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public int getReadPos() {
        // Returns the stored read position, not the sequence used by the interface default; for
        // example, a column with seq 3 still reads -1 here until setReadPos assigns it.
        return accessPosIdx[IBaseFieldMeta.DataAccessIndexType.Read_Index.getCode()];
    }

    /**
     * Returns the assigned position so a caller can set it and use it in one expression;
     * setWritePos works the same way on the write slot.
     */
    public int setReadPos(int pos) {
        this.accessPosIdx[IBaseFieldMeta.DataAccessIndexType.Read_Index.getCode()] = pos;
        return pos;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public int getWritePos() {
        return accessPosIdx[IBaseFieldMeta.DataAccessIndexType.Write_Index.getCode()];
    }

    public int setWritePos(int pos) {
        this.accessPosIdx[IBaseFieldMeta.DataAccessIndexType.Write_Index.getCode()] = pos;
        return pos;
    }

    public int[] getAccessPosIdx() {
        return accessPosIdx;
    }

    public void setAccessPosIdx(int[] accessPosIdx) {
        this.accessPosIdx = accessPosIdx;
    }

    @Override
    public IAddSqlColumn.ColumnGrpType getColumnGrpType() {
        return columnGrpType;
    }

    public void setColumnGrpType(IAddSqlColumn.ColumnGrpType columnGrpType) {
        this.columnGrpType = columnGrpType;
    }

    @Override
    public String getDataLengthStr() {
        return dataLengthStr;
    }

    public void setDataLengthStr(String dataLengthStr) {
        this.dataLengthStr = dataLengthStr;
    }

    @Override
    public String getDefaultValueStr() {
        return defaultValueStr;
    }

    public void setDefaultValueStr(String defaultValueStr) {
        this.defaultValueStr = defaultValueStr;
    }

    @Override
    public Boolean getPkField() {
        return isPkField;
    }

    public void setPkField(Boolean pkField) {
        this.isPkField = pkField;
    }

    @Override
    public Boolean getNullable() {
        return isNullable;
    }

    public void setNullable(Boolean nullable) {
        this.isNullable = nullable;
    }

}
