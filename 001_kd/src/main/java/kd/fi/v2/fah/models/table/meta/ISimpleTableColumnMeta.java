/*
 * Describes a table column on top of the base field metadata, adding the DB field code used when
 * reading and writing. Its defaults derive the alias and the read and write positions from that
 * code and the sequence, and leave the column-definition attributes unset. Two columns are
 * compared by their identifying values.
 */
package kd.fi.v2.fah.models.table.meta;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.models.valueset.IBaseFieldMeta;
import kd.fi.v2.fah.sqlbuilder.IAddSqlColumn;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;

public interface ISimpleTableColumnMeta extends IBaseFieldMeta {
    /**
     * Columns count as plain data columns unless an implementation returns another group.
     */
    default IAddSqlColumn.ColumnGrpType getColumnGrpType() {
        return IAddSqlColumn.ColumnGrpType.DataColumn;
    }


    /**
     * 关联的实际字段编码. 读取/写入DB时使用
     */
    String getDbFieldNum();

    void setDbFieldNum(String dbFieldNum);

    /**
     * Excluded from fastjson and Jackson output because the alias is derived from the DB field
     * code rather than stored.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    default String getAlias() {
        return getDbFieldNum();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    default int getReadPos() {
        return this.getSeq();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    default int getWritePos() {
        return this.getSeq();
    }

    default String getDataLengthStr() {
        return null;
    }

    default String getDefaultValueStr() {
        return null;
    }

    default Boolean getPkField() {
        return null;
    }

    default Boolean getNullable() {
        return null;
    }

    @Override
    default <T extends IBaseFieldMeta> boolean isSameMeta(T cmpTarget) {
        // Null, or any target that is not a table column meta, never counts as the same, even when
        // its base values match.
        if (cmpTarget == null) return false;
        if (cmpTarget instanceof ISimpleTableColumnMeta) {
            ISimpleTableColumnMeta target = (ISimpleTableColumnMeta) cmpTarget;
            return ICommonDataValueUtil.isEquals(this.getId(), target.getId())
                    && ICommonDataValueUtil.isEquals(this.getNumber(), target.getNumber())
                    && ICommonDataValueUtil.isEquals(this.getDbFieldNum(), target.getDbFieldNum())
                    && ICommonDataValueUtil.isEquals(this.getAlias(), target.getAlias())
                    && ICommonDataValueUtil.isEquals(this.getDataType(), target.getDataType())
                    && ICommonDataValueUtil.isEquals(this.getRefEntity(), target.getRefEntity());
        }
        return false;
    }

}
