/*
 * Maps rows of t_fah_task_batch_en to typed properties by reading and writing the base class's
 * buffer at the indices FahTaskBatchEnEnum assigns. It has an EntryId, an id, a SeqNo and a
 * SrcBillId. As in the other task collections, a static dtoMeta describes the table, and
 * createViewDTO wraps existing storage in a new instance.
 */
package kd.fi.v2.fah.autogen.dtos.task;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.task.FahTaskBatchEnEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahTaskBatchEnDTOs extends AbstractBaseDTOCollection 
{
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_task_batch_en", FahTaskBatchEnEnum.class);
    public FahTaskBatchEnDTOs() {
    }

    public FahTaskBatchEnDTOs(int initialSize) {
        super(initialSize);
    }

    private FahTaskBatchEnDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public FahTaskBatchEnDTOs createViewDTO() {
        return new FahTaskBatchEnDTOs(this.__getSqlParmaTableStorage());
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getEntityName() {
        return "fah_task_batch_en";
    }

    @Override
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getTableName() {
        return "t_fah_task_batch_en";
    }

    /**
     * The key is column index 0 in FahTaskBatchEnEnum's layout, and a new array is returned on
     * each call. The enum decides whether that is EntryId or id.
     */
    public int[] getPKColumn() {
        return new int[]{0};
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        return FahTaskBatchEnEnum.createNewRowWithDefaultValue();
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Long getEntryId() {
        // EntryId and id are distinct Long columns reached through their own enum constants. A
        // null passes through the cast unchanged.
        return (java.lang.Long)this._getParamBufferColumnValue(FahTaskBatchEnEnum.EntryId.getDBFieldIndex());
    }

    public void setEntryId(java.lang.Long _entryId) {
        this._setParamBufferColumnValue(FahTaskBatchEnEnum.EntryId.getDBFieldIndex(), _entryId);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Long getid() {
        return (java.lang.Long)this._getParamBufferColumnValue(FahTaskBatchEnEnum.id.getDBFieldIndex());
    }

    public void setid(java.lang.Long _id) {
        this._setParamBufferColumnValue(FahTaskBatchEnEnum.id.getDBFieldIndex(), _id);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Integer getSeqNo() {
        // SeqNo is a boxed Integer, so a stored null stays null instead of reading as 0.
        return (java.lang.Integer)this._getParamBufferColumnValue(FahTaskBatchEnEnum.SeqNo.getDBFieldIndex());
    }

    public void setSeqNo(java.lang.Integer _seqNo) {
        this._setParamBufferColumnValue(FahTaskBatchEnEnum.SeqNo.getDBFieldIndex(), _seqNo);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Long getSrcBillId() {
        return (java.lang.Long)this._getParamBufferColumnValue(FahTaskBatchEnEnum.SrcBillId.getDBFieldIndex());
    }

    /**
     * Stores the source bill id as given. The setter checks neither null nor range.
     */
    public void setSrcBillId(java.lang.Long _srcBillId) {
        this._setParamBufferColumnValue(FahTaskBatchEnEnum.SrcBillId.getDBFieldIndex(), _srcBillId);
    }
}
