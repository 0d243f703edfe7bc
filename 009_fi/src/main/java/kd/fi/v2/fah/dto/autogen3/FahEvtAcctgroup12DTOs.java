/*
 * Provides typed getters and setters for four fah_evt_acctgroup columns: id, acctRuleId, seq and
 * acctPurposeId. All four values are stored in the parent's column buffer at the positions given
 * by the IDX constants. The shared static dtoMeta, handed over by getDtoMeta, records the table
 * name and each position's column name and value type, so these three sources must agree in count
 * and order.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctgroup12DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_acctgroup";
    public static final String DTO_EntityName = "fah_evt_acctgroup";

    public static final int IDX_Id = 0;
    public static final int IDX_AcctRuleId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_AcctPurposeId = 3;

    /**
     * The type array sets how each slot is treated. Indices 0, 1 and 3 are BaseProp and match the
     * Long accessors, while index 2 is Int and matches the Integer accessor for seq.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_acctgroup",
            new String[] { "id", "acctRuleId", "seq", "acctPurposeId" },
            new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp });

    public FahEvtAcctgroup12DTOs() {
        super();
    }

    /**
     * estimatedSize goes to the parent constructor as given, and no range check happens here.
     */
    public FahEvtAcctgroup12DTOs(int estimatedSize) {
        super(estimatedSize);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }


    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


    /**
     * Each getter carries both annotations, so none of the four columns appears as its own
     * property in fastjson or Jackson output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

}
