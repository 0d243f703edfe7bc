/*
 * Describes one flex column: its metadata from SimpleTableFieldMeta, plus a reference type and
 * reference field, a usage type and a bill type for requerying. Setting the database column name
 * also derives a numeric column index from it, and every constructor that takes a column name goes
 * through that path. The owning group is held in a transient back-reference that the group fills
 * in. Two further transient values, a flag and a resolved base-data entity type, are skipped by
 * fastjson and Jackson alike and do not take part in equality.
 */
package kd.fi.v2.fah.models.flex;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Objects;

import kd.bos.entity.BasedataEntityType;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableFieldMeta;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.utils.StringUtils;

public class FlexFieldCfg extends SimpleTableFieldMeta implements IFlexFieldMeta{
    /**
     * Back-reference to the owning group. Being transient, it is lost on Java serialization and
     * must be set again by the group.
     */
    protected transient FlexFieldGrpCfg __parent;
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    protected Long refTypeId;
    protected String refFieldNum;
    /**
     * Derived by setDbFieldNum. It stays 0 until a column name is set and is -1 when the name is
     * null.
     */
    protected int dbFieldIndex;
    /**
     * Defaults to 0 when no usage type is passed in.
     */
    protected int fieldUsageType = 0;

    protected String requeryBillType;

    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    protected transient Boolean needTransMasterId;

    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    protected transient BasedataEntityType realBaseDataType;

    public FlexFieldCfg(){ super(); }
    public FlexFieldCfg(Long id, String number, String name){ super(id, number, name); }
    public FlexFieldCfg(Long id, String number, String name, int seq, String description, String fieldNum){
        super(id, number, name);
        this.seq = seq;
        this.description = description;
        // The super constructor used here takes no column name, so the column name and its derived
        // index come only from this call.
        this.setDbFieldNum(fieldNum);
    }
    public FlexFieldCfg(Long id, String number, DataValueTypeEnum dataType, String dbFieldNum, int[] accessPosIdx, Long refTypeId, String refFieldNum, int fieldUsageType){
        super(id, number, dataType, dbFieldNum, accessPosIdx);
        // The column name is set again here even though super also received it, so that
        // dbFieldIndex is derived from it.
        this.setDbFieldNum(dbFieldNum);
        this.refTypeId = refTypeId;
        this.refFieldNum = refFieldNum;
        this.fieldUsageType = fieldUsageType;
    }

    @Override
    public String toString() {
        return "FlexFieldCfg{" +
            "seq=" + seq +
            ", description='" + description + '\'' +
            ", dbFieldNum='" + dbFieldNum + '\'' +
            ", dbFieldIndex=" + dbFieldIndex +
            ", dataType=" + dataType +
            ", id=" + id +
            ", number='" + number + '\'' +
            ", name='" + name + '\'' +
            ", description='" + description + '\'' +
            '}';
    }

    /**
     * Two configs are equal only if the base metadata matches and the reference, usage and requery
     * fields also match. The parent and the transient values are not compared, and hashCode uses
     * the same set of fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FlexFieldCfg)) return false;
        if(!super.equals(o)) return false;
        FlexFieldCfg that = (FlexFieldCfg) o;
        return dbFieldIndex == that.dbFieldIndex && fieldUsageType == that.fieldUsageType &&
            Objects.equals(refTypeId, that.refTypeId) &&
            Objects.equals(refFieldNum, that.refFieldNum) &&
            Objects.equals(requeryBillType, that.requeryBillType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(),  refTypeId, refFieldNum, dbFieldIndex, fieldUsageType, requeryBillType);
    }

    public Long getRefTypeId() {
        return refTypeId;
    }
    public void setRefTypeId(Long refTypeId) {
        this.refTypeId = refTypeId;
    }

    /**
     * The base setter stores the name first, so the split reads the new this.dbFieldNum. For
     * example, a split that yields a text part and then the integer 5 sets the index to 5. If the
     * split yields no Integer, the previous index is kept.
     */
    public void setDbFieldNum(String dbFieldNum) {
        super.setDbFieldNum(dbFieldNum);
        if(dbFieldNum != null) {
            // the first numeric part of the column name is its index
            Object[] buf = StringUtils.splitTextAndNumber(this.dbFieldNum);
            for (Object o : buf) {
                if (o instanceof Integer) {
                    dbFieldIndex = (int) o;
                    break;
                }
            }
        }
        else{
            dbFieldIndex = -1;
        }
    }

    public int getDbFieldIndex() {
        return dbFieldIndex;
    }

    public String getRefFieldNum() {
        return refFieldNum;
    }
    public void setRefFieldNum(String fleild) {
        this.refFieldNum = fleild;
    }

    /**
     * Excluded from both JSON libraries, so writing a field out does not follow the link back into
     * its group.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public FlexFieldGrpCfg get__parent() {
        return __parent;
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public void set__parent(FlexFieldGrpCfg __parent) {
        this.__parent = __parent;
    }
    public int getFieldUsageType() {
        return fieldUsageType;
    }
    public void setFieldUsageType(int fieldUsageType) {
        this.fieldUsageType = fieldUsageType;
    }
    public String getRequeryBillType() {
        return requeryBillType;
    }
    public void setRequeryBillType(String requeryBillType) {
        this.requeryBillType = requeryBillType;
    }
    public Boolean getNeedTransMasterId() {
        return needTransMasterId;
    }

    public void setNeedTransMasterId(Boolean transMasterId) {
        this.needTransMasterId = transMasterId;
    }

    public BasedataEntityType getRealBaseDataType() {
        return realBaseDataType;
    }

    public void setRealBaseDataType(BasedataEntityType realBaseDataType) {
        this.realBaseDataType = realBaseDataType;
    }
}
