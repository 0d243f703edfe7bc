/*
 * Gives typed, index-based access to eight columns of t_fah_rule_backup_his on top of the
 * inherited parameter buffer. Each IDX_ constant is a column position, and the static dtoMeta
 * lists column names and value types in that same order. Every getter and setter reads or writes
 * the buffer slot for its constant, and each getter casts to the Java type that matches the
 * declared value type. All getters, including the entity and table name accessors, carry
 * annotations that keep them out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahRuleBackupHis8DTOs extends AbstractBaseDTOCollection {

    public FahRuleBackupHis8DTOs() {
    }

    /**
     * Passes initialSize unchanged to the base constructor.
     */
    public FahRuleBackupHis8DTOs(int initialSize) {
        super(initialSize);
    }

    public final static String DTO_TableName = "t_fah_rule_backup_his";
    public final static String DTO_EntityName = "fah_rule_backup_his";

    /**
     * Positions run 0 to 7 and must stay aligned with both arrays in dtoMeta; renumbering one
     * constant without reordering the arrays makes its getter and setter use another column.
     */
    public final static int IDX_id = 0;
    public final static int IDX_ChangeHisRecId = 1;
    public final static int IDX_SrcRuleType = 2;
    public final static int IDX_SrcRuleId = 3;
    public final static int IDX_RuleBackupSeqNo = 4;
    public final static int IDX_ChangeInfo = 5;
    public final static int IDX_ChangeInfo_tag = 6;
    public final static int IDX_RuleBackup_tag = 7;

    /**
     * Built once at class load and shared by every instance. Entry i of each array describes the
     * column at position i, so position 4 pairs "ruleBackupSeqNo" with Int, which is why
     * getRuleBackupSeqNo casts to Integer.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,
        new String[] {
            "id",
            "changeHisRecId",
            "srcRuleType",
            "srcRuleId",
            "ruleBackupSeqNo",
            "changeInfo",
            "changeInfo_tag",
            "ruleBackup_tag",
        },
        new DataValueTypeEnum[] {
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.String,
            DataValueTypeEnum.String,
            DataValueTypeEnum.String,
        }
    );

    /**
     * Returns the single static meta, so no instance builds its own.
     */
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

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {return (Long)_getParamBufferColumnValue(IDX_id);}

    public void setid(Long value) {_setParamBufferColumnValue(IDX_id, value);}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getChangeHisRecId() {return (Long)_getParamBufferColumnValue(IDX_ChangeHisRecId);}

    public void setChangeHisRecId(Long value) {_setParamBufferColumnValue(IDX_ChangeHisRecId, value);}

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcRuleType() {return (String)_getParamBufferColumnValue(IDX_SrcRuleType);}

    public void setSrcRuleType(String value) {_setParamBufferColumnValue(IDX_SrcRuleType, value);}

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcRuleId() {return (Long)_getParamBufferColumnValue(IDX_SrcRuleId);}

    public void setSrcRuleId(Long value) {_setParamBufferColumnValue(IDX_SrcRuleId, value);}

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleBackupSeqNo() {return (Integer)_getParamBufferColumnValue(IDX_RuleBackupSeqNo);}

    public void setRuleBackupSeqNo(Integer value) {_setParamBufferColumnValue(IDX_RuleBackupSeqNo, value);}

    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo() {return (String)_getParamBufferColumnValue(IDX_ChangeInfo);}

    public void setChangeInfo(String value) {_setParamBufferColumnValue(IDX_ChangeInfo, value);}

    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo_tag() {return (String)_getParamBufferColumnValue(IDX_ChangeInfo_tag);}

    public void setChangeInfo_tag(String value) {_setParamBufferColumnValue(IDX_ChangeInfo_tag, value);}

    @JSONField(serialize = false)
    @JsonIgnore
    public String getRuleBackup_tag() {return (String)_getParamBufferColumnValue(IDX_RuleBackup_tag);}

    public void setRuleBackup_tag(String value) {_setParamBufferColumnValue(IDX_RuleBackup_tag, value);}
}
