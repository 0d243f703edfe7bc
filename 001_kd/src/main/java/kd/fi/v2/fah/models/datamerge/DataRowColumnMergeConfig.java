/*
 * Describes how one output column is filled when rows are merged: its merge mode, its position in
 * the merged row, its output data type and a replacement value. writePos doubles as the item key,
 * and the merge mode decides which cache list of the owning row config holds the column. Equality
 * and hashing use the mode, position, output type and replacement value. canMerge and
 * valueSetSelectType are left out of both.
 */
package kd.fi.v2.fah.models.datamerge;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Objects;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.event.VchValueSetSelectEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.FahDataValueMergeModeEnum;
import kd.fi.v2.fah.serializer.SimpleObjectJsonDeserializer;
import kd.fi.v2.fah.storage.IDataItemKey;

/**
 * 指定 数据融合前的数据字段类型 以及映射值
 */
public class DataRowColumnMergeConfig implements IDataItemKey<Integer>, Serializable {

    // region db fields
    protected FahDataValueMergeModeEnum mergeType;

    /**
     * 在融合输出数据行时的写入位置
     */
    protected int writePos;

    /**
     * 输出字段的数据类型
     */
    protected DataValueTypeEnum outputDataType;


    /**
     * The field is declared as Object, so both JSON write and read go through
     * SimpleObjectJsonDeserializer.
     */
    @JSONField(
            serializeUsing = SimpleObjectJsonDeserializer.class,
            deserializeUsing = SimpleObjectJsonDeserializer.class
    )
    protected Object replacementValue;
    // endregion


    // region runtime fields
    @JSONField(serialize = false)
    @JsonIgnore
    protected transient boolean canMerge = true;

    /**
     * This field has no JSON exclusion, unlike canMerge, so it is serialized. It is not part of
     * equals or hashCode.
     */
    protected VchValueSetSelectEnum valueSetSelectType;
    // endregion


    public DataRowColumnMergeConfig() {
    }

    public DataRowColumnMergeConfig(FahDataValueMergeModeEnum mergeType, int writePos, DataValueTypeEnum outputDataType) {
        // Delegates with a null replacement value.
        this(mergeType, writePos, outputDataType, null);
    }

    public DataRowColumnMergeConfig(FahDataValueMergeModeEnum mergeType, int writePos, DataValueTypeEnum outputDataType, Object replacementValue) {
        // canMerge keeps its default of true, and valueSetSelectType stays null.
        this();
        this.mergeType = mergeType;
        this.writePos = writePos;
        this.replacementValue = replacementValue;
        this.outputDataType = outputDataType;
    }

    @Override
    public String toString() {
        return "DataRowColumnMergeConfig{" +
                "mergeType=" + mergeType +
                ", writePos=" + writePos +
                ", outputDataType=" + outputDataType +
                ", replacementValue=" + replacementValue +
                ", canMerge=" + canMerge +
                ", valueSetSelectType=" + valueSetSelectType +
                '}';
    }

    @Override
    public Integer getItemKey() {
        // The key is the write position, so two columns aimed at the same output slot share a key.
        return writePos;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance compare equal to a base instance that has the same
        // four fields.
        if (!(o instanceof DataRowColumnMergeConfig)) return false;
        DataRowColumnMergeConfig that = (DataRowColumnMergeConfig) o;
        return writePos == that.writePos && mergeType == that.mergeType && outputDataType == that.outputDataType && Objects.equals(replacementValue, that.replacementValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mergeType, writePos, outputDataType, replacementValue);
    }

    /**
     * 获取新的一行数据，针对目前字段，应该新增的distinct类型的值数量，默认为 1
     */
    public int getNewRowDistinctAddCnt(Object newRowKey) {
        // The base version ignores newRowKey and always counts 1. Subclasses can override it
        // because the method is not final.
        return 1;
    }

    public FahDataValueMergeModeEnum getMergeType() {
        return mergeType;
    }

    public void setMergeType(FahDataValueMergeModeEnum mergeType) {
        this.mergeType = mergeType;
    }

    public int getWritePos() {
        return writePos;
    }

    public void setWritePos(int writePos) {
        // This also changes the value returned by getItemKey.
        this.writePos = writePos;
    }

    public Object getReplacementValue() {
        return replacementValue;
    }

    public void setReplacementValue(Object replacementValue) {
        this.replacementValue = replacementValue;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isCanMerge() {
        return canMerge;
    }

    public void setCanMerge(boolean canMerge) {
        this.canMerge = canMerge;
    }

    public DataValueTypeEnum getOutputDataType() {
        return outputDataType;
    }

    public void setOutputDataType(DataValueTypeEnum outputDataType) {
        this.outputDataType = outputDataType;
    }

    public VchValueSetSelectEnum getValueSetSelectType() {
        return valueSetSelectType;
    }

    public void setValueSetSelectType(VchValueSetSelectEnum valueSetSelectType) {
        this.valueSetSelectType = valueSetSelectType;
    }
}
