/*
 * Exposes the eight columns of t_fah_rule_backup_his as typed properties over the buffer held by
 * AbstractBaseDTOCollection. The column names and value types live in one static
 * SimpleBaseDTOMeta, which getDtoMeta supplies to the base class. Getters and setters address
 * buffer slots through IDX_ constants, so those constants must keep the order of the meta arrays.
 * fastjson and Jackson skip the getters because of their annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahRuleBackupHis23DTOs
		extends AbstractBaseDTOCollection {

	public final static String DTO_TableName = "t_fah_rule_backup_his";
	public final static String DTO_EntityName = "fah_rule_backup_his";

	/**
	 * Slot numbers match positions in the dtoMeta name array; for example, "changeHisRecId" is the
	 * second name, so IDX_ChangeHisRecId is 1.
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
 * One instance serves the whole class. The type array lines up with the name array, so slot 2,
 * srcRuleType, is String and slot 4, ruleBackupSeqNo, is Int, which is the type its getter casts
 * to, Integer.
 */
public final static kd.fi.v2.fah.meta.SimpleBaseDTOMeta dtoMeta =
SimpleBaseDTOMeta.buildSimpleBaseDTOMeta
  (DTO_TableName, new String[] {"id","changeHisRecId","srcRuleType","srcRuleId","ruleBackupSeqNo","changeInfo","changeInfo_tag","ruleBackup_tag"},
   new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String});

	public FahRuleBackupHis23DTOs() {
		super();
	}

	public FahRuleBackupHis23DTOs(int size) {
		super(size);
	}


   protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
   }

 	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@Override
 	@JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getid(){
	    // Returns null when the slot is empty, since a null cast is allowed; a value of any other
	    // class throws ClassCastException.
	    return (Long) _getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long id){
        _setParamBufferColumnValue(IDX_id, id);
    }


	@JSONField(serialize=false)
	@JsonIgnore
	public Long getChangeHisRecId(){
	    return (Long) _getParamBufferColumnValue(IDX_ChangeHisRecId);
    }

    public void setChangeHisRecId(Long changeHisRecId){
        _setParamBufferColumnValue(IDX_ChangeHisRecId, changeHisRecId);
    }


	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrcRuleType(){
	    return (String) _getParamBufferColumnValue(IDX_SrcRuleType);
    }

    public void setSrcRuleType(String srcRuleType){
        _setParamBufferColumnValue(IDX_SrcRuleType, srcRuleType);
    }


	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrcRuleId(){
	    return (Long) _getParamBufferColumnValue(IDX_SrcRuleId);
    }

    public void setSrcRuleId(Long srcRuleId){
        _setParamBufferColumnValue(IDX_SrcRuleId, srcRuleId);
    }


	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getRuleBackupSeqNo(){
	    // Because null can come back, callers should test the result before unboxing it to int.
	    return (Integer) _getParamBufferColumnValue(IDX_RuleBackupSeqNo);
    }

    public void setRuleBackupSeqNo(Integer ruleBackupSeqNo){
        _setParamBufferColumnValue(IDX_RuleBackupSeqNo, ruleBackupSeqNo);
    }


	@JSONField(serialize=false)
	@JsonIgnore
	public String getChangeInfo(){
	    return (String) _getParamBufferColumnValue(IDX_ChangeInfo);
    }

    public void setChangeInfo(String changeInfo){
        _setParamBufferColumnValue(IDX_ChangeInfo, changeInfo);
    }


	@JSONField(serialize=false)
	@JsonIgnore
	public String getChangeInfo_tag(){
	    return (String) _getParamBufferColumnValue(IDX_ChangeInfo_tag);
    }

    public void setChangeInfo_tag(String changeInfo_tag){
        _setParamBufferColumnValue(IDX_ChangeInfo_tag, changeInfo_tag);
    }


	@JSONField(serialize=false)
	@JsonIgnore
	public String getRuleBackup_tag(){
	    return (String) _getParamBufferColumnValue(IDX_RuleBackup_tag);
    }

    public void setRuleBackup_tag(String ruleBackup_tag){
        // This is the final slot, 7; appending a column means extending both dtoMeta arrays and
        // adding IDX_ constant 8.
        _setParamBufferColumnValue(IDX_RuleBackup_tag, ruleBackup_tag);
    }

}
