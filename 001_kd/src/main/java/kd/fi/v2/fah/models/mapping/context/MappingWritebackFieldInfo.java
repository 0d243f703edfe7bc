/*
 * Describes one field to copy: its output key, the column it is read from in the fetched query
 * values, the column it is written to in the target row, and its field metadata.
 * MappingWritebackDataRowCollection passes these entries to the per-row writeback infos, and the
 * output key also serves as the item key.
 */
package kd.fi.v2.fah.models.mapping.context;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Objects;

import kd.fi.v2.fah.models.flex.IFlexFieldMeta;
import kd.fi.v2.fah.storage.IDataItemKey;

import org.jetbrains.annotations.NotNull;

/**
 * 映射输出追溯字段信息
 */
public class MappingWritebackFieldInfo implements IDataItemKey<Serializable>, Serializable {
    /**
     * Serves as the item key and takes part in equality.
     */
    protected Serializable outputFieldKey;
    /**
     * Index into the fetched query values from which this field's value is read.
     */
    protected int fetchQueryRowPos;
    /**
     * Index in the target row where the value is written. It is the only field with a setter.
     */
    protected int writebackTargetRowPos;

    /**
     * Not part of equals or hashCode, so two entries that differ only in metadata are equal.
     */
    protected IFlexFieldMeta fieldMeta;


    public MappingWritebackFieldInfo(Serializable outputFieldKey, int fetchQueryRowPos, IFlexFieldMeta fieldMeta,
                                     int writebackTargetRowPos) {
        this.outputFieldKey = outputFieldKey;
        this.fetchQueryRowPos = fetchQueryRowPos;
        this.fieldMeta = fieldMeta;
        this.writebackTargetRowPos = writebackTargetRowPos;
    }

    @Override
    public String toString() {
        return "WritebackFieldInfo{" +
                "outputFieldKey=" + outputFieldKey +
                ", fetchQueryRowPos=" + fetchQueryRowPos +
                ", writebackTargetRowPos=" + writebackTargetRowPos +
                ", fieldMeta=" + fieldMeta +
                '}';
    }

    /**
     * 按“写回目标行位置”升序比较两个 MappingWritebackFieldInfo 对象。
     *
     * @param left  左侧的 MappingWritebackFieldInfo 对象，不能为 null
     * @param right 右侧的 MappingWritebackFieldInfo 对象，不能为 null
     * @return 如果 left 的写回目标行位置大于 right，返回 1；
     * 如果相等，返回 0；
     * 如果 left 的写回目标行位置小于 right，返回 -1
     */
    public static int compare_WritebackTargetRowPos(@NotNull MappingWritebackFieldInfo left, @NotNull MappingWritebackFieldInfo right) {
        // Follows the Comparator contract, so it can be passed as a method reference to sort
        // entries by target position.
        if (left.writebackTargetRowPos > right.writebackTargetRowPos) {
            return 1;
        } else if (left.writebackTargetRowPos == right.writebackTargetRowPos) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 判断两个 MappingWritebackFieldInfo 对象是否相等。
     *
     * <p>判断规则：
     * <ul>
     *   <li>如果是同一引用，返回 true</li>
     *   <li>如果比较对象不是 MappingWritebackFieldInfo 类型，返回 false</li>
     *   <li>以下字段均相等时，返回 true：
     *     <ul>
     *       <li>{@code outputFieldKey}</li>
     *       <li>{@code fetchQueryRowPos}</li>
     *       <li>{@code writebackTargetRowPos}</li>
     *     </ul>
     *   </li>
     * </ul>
     * </p>
     *
     * @param o 待比较的对象
     * @return 如果两个对象语义等价返回 true，否则返回 false
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MappingWritebackFieldInfo)) {
            return false;
        }
        MappingWritebackFieldInfo fieldInfo = (MappingWritebackFieldInfo) o;
        return fetchQueryRowPos == fieldInfo.fetchQueryRowPos && writebackTargetRowPos == fieldInfo.writebackTargetRowPos
                && Objects.equals(outputFieldKey, fieldInfo.outputFieldKey);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals and leaves out fieldMeta.
        return Objects.hash(outputFieldKey, fetchQueryRowPos, writebackTargetRowPos);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public Serializable getItemKey() {
        // getOutputFieldKey returns the same value and is not excluded, so the key is serialized
        // only once.
        return outputFieldKey;
    }

    public Serializable getOutputFieldKey() {
        return outputFieldKey;
    }

    public int getFetchQueryRowPos() {
        return fetchQueryRowPos;
    }

    public IFlexFieldMeta getFieldMeta() {
        return fieldMeta;
    }

    public int getWritebackTargetRowPos() {
        return writebackTargetRowPos;
    }

    public void setWritebackTargetRowPos(int writebackTargetRowPos) {
        // The target position is part of hashCode, so changing it while the object sits in a
        // hash-based set or map changes its hash and breaks later lookups of that entry.
        this.writebackTargetRowPos = writebackTargetRowPos;
    }
}
