/*
 * Keeps rows of t_fah_rule_backup_his in a collection whose column layout comes from one static
 * meta object with eight names and value types. Every accessor pair maps a typed property onto a
 * fixed column index and delegates to the inherited buffer get and set methods. The IDX constants
 * must follow the order of the colNames and colDataValueTypes arrays, since the same position
 * describes the same column in all three. Getters are hidden from fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahRuleBackupHis31DTOs extends AbstractBaseDTOCollection {
    public final static String DTO_TableName = "t_fah_rule_backup_his";
    public final static String DTO_EntityName = "fah_rule_backup_his";
    /**
     * Index values mirror positions in colNames; for example, IDX_SrcRuleId = 3 picks "srcRuleId",
     * the fourth entry, declared BaseProp and read back as Long.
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
     * Created once when the class loads; the table name passed here has to agree with
     * DTO_TableName and with getTableName.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
    		"t_fah_rule_backup_his",																		//tableName
    		new String[]{"id", "changeHisRecId", "srcRuleType", "srcRuleId", "ruleBackupSeqNo", "changeInfo", "changeInfo_tag", "ruleBackup_tag"},		//colNames
    		new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String}		//colDataValueTypes
    );

	public FahRuleBackupHis31DTOs() {
        super();
    }

    public FahRuleBackupHis31DTOs(int initCapacity) {
        super(initCapacity);
    }
    
	/**
	 * Always hands back the shared static meta, so every instance uses the same column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	@JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName () {
        return "fah_rule_backup_his";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName () {
        return "t_fah_rule_backup_his";
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        // The run-time cast throws ClassCastException if index 0 holds anything but a Long; a null
        // stored value comes back as null.
        return (Long)_getParamBufferColumnValue(IDX_id);
    }

    /**
     * Writes column index 0 directly, with no type check beyond the Long parameter.
     */
    public void setid(Long id) {
        _setParamBufferColumnValue(IDX_id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getChangeHisRecId() {
        return (Long)_getParamBufferColumnValue(IDX_ChangeHisRecId);
    }

    public void setChangeHisRecId(Long ChangeHisRecId) {
        _setParamBufferColumnValue(IDX_ChangeHisRecId, ChangeHisRecId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcRuleType() {
        return (String)_getParamBufferColumnValue(IDX_SrcRuleType);
    }

    public void setSrcRuleType(String SrcRuleType) {
        _setParamBufferColumnValue(IDX_SrcRuleType, SrcRuleType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_SrcRuleId);
    }

    public void setSrcRuleId(Long SrcRuleId) {
        _setParamBufferColumnValue(IDX_SrcRuleId, SrcRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleBackupSeqNo() {
        // Declared Int in dtoMeta, so the value is cast to Integer; a Long stored at index 4 would
        // fail this cast.
        return (Integer)_getParamBufferColumnValue(IDX_RuleBackupSeqNo);
    }

    public void setRuleBackupSeqNo(Integer RuleBackupSeqNo) {
        _setParamBufferColumnValue(IDX_RuleBackupSeqNo, RuleBackupSeqNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo() {
        return (String)_getParamBufferColumnValue(IDX_ChangeInfo);
    }

    public void setChangeInfo(String ChangeInfo) {
        _setParamBufferColumnValue(IDX_ChangeInfo, ChangeInfo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo_tag() {
        return (String)_getParamBufferColumnValue(IDX_ChangeInfo_tag);
    }

    public void setChangeInfo_tag(String ChangeInfo_tag) {
        _setParamBufferColumnValue(IDX_ChangeInfo_tag, ChangeInfo_tag);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getRuleBackup_tag() {
        // Index 7 is the final column; adding one means appending IDX value 8 and extending both
        // meta arrays in the same order.
        return (String)_getParamBufferColumnValue(IDX_RuleBackup_tag);
    }

    public void setRuleBackup_tag(String RuleBackup_tag) {
        _setParamBufferColumnValue(IDX_RuleBackup_tag, RuleBackup_tag);
    }

}
