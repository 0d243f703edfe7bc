/*
 * Typed access to one row-shaped set of four columns of t_fah_evt_acctgroup, stored in a parameter
 * buffer that the base collection owns. Each getter and setter passes a fixed column index from 0
 * to 3 to the inherited buffer methods. The static dtoMeta lists the same four columns in that
 * index order, with their value kinds, and is shared by every instance through getDtoMeta. Adding
 * or reordering a column means changing the IDX constant, both dtoMeta arrays and the accessor
 * cast together.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * FahEvtAcctgroup Base DTO Collections
 */
public class FahEvtAcctgroup49DTOs extends AbstractBaseDTOCollection {

    /**
     * Same text as the first argument to buildSimpleBaseDTOMeta below; change both together, or
     * getTableName and dtoMeta will name different tables.
     */
    public static final String DTO_TableName = "t_fah_evt_acctgroup";

    public static final String DTO_EntityName = "fah_evt_acctgroup";

    // params seq in PS_body field in dtometa, "FahEvtAcctgroup.id":
    public static final int IDX_Id = 0;

    // params seq in PS_body field in dtometa, "FahEvtAcctgroup.acctRule.id":
    public static final int IDX_AcctRuleId = 1;

    // params seq in PS_body field in dtometa, "FahEvtAcctgroup.seq":
    public static final int IDX_Seq = 2;

    // params seq in PS_body field in dtometa, "FahEvtAcctgroup.acctPurpose.id":
    public static final int IDX_AcctPurposeId = 3;


    public FahEvtAcctgroup49DTOs() {
        super();
    }

    /**
     * length goes unchanged to the base constructor; this class declares no instance fields of its
     * own.
     */
    public FahEvtAcctgroup49DTOs(int length) {
        super(length);
    }


    // dtoMeta buids as class init.
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            "t_fah_evt_acctgroup",
            new String[]{"id", "acctRuleId", "seq", "acctPurposeId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp}
    );

    /**
     * Returns the single static dtoMeta, so every instance sees the same column names and order.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }


    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }


    /**
     * Reads column 0; a null from the buffer comes back as null, while a stored value of another
     * boxed type throws ClassCastException at the cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRule_id) {
        this._setParamBufferColumnValue(IDX_AcctRuleId, acctRule_id);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Column 2 is declared Int in dtoMeta, hence an Integer cast here while the other three
        // columns use Long.
        return (Integer) this._getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        this._setParamBufferColumnValue(IDX_Seq, seq);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    /**
     * No serialization annotations here; the value, null included, is passed as given to column 3.
     */
    public void setAcctPurposeId(Long acctPurpose_id) {
        this._setParamBufferColumnValue(IDX_AcctPurposeId, acctPurpose_id);
    }


}
