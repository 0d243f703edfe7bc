/*
 * Holds rows of the rule backup history table as eight-column records kept in the parent
 * collection's value buffer, one slot for each column. The static meta, built once at class load,
 * pairs the column names with their value types. Getters and setters reach their slots through the
 * IDX constants, and each getter casts the stored object back to the Long, String or Integer that
 * matches the declared type.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 数据库表t_fah_rule_backup_his的类型定义
 * 继承基类，不可修改
 */
 

public class FahRuleBackupHis11DTOs extends AbstractBaseDTOCollection {
    public final static String DTO_TableName="t_fah_rule_backup_his";
    public final static String DTO_EntityName="fah_rule_backup_his";

	// 数据缓冲区的索引定义
    public final static int IDX_id = 0;
    /**
     * Slots 0 to 7 run without gaps in the same order as the names in dtoMeta; changing either
     * list alone points the accessors at the wrong column.
     */
    public final static int IDX_ChangeHisRecId = 1;
    public final static int IDX_SrcRuleType = 2;
    public final static int IDX_SrcRuleId = 3;
    public final static int IDX_RuleBackupSeqNo = 4;
    public final static int IDX_ChangeInfo = 5;
    public final static int IDX_ChangeInfo_tag = 6;
    public final static int IDX_RuleBackup_tag = 7;
    

    /**
     * Both arrays have eight entries, and entry n of each describes the column at IDX slot n;
     * position 3, for example, is srcRuleId with type BaseProp, and getSrcRuleId reads it as Long.
     */
    public final static SimpleBaseDTOMeta dtoMeta= SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
          DTO_TableName,new String[]{"id","changeHisRecId","srcRuleType","srcRuleId","ruleBackupSeqNo","changeInfo","changeInfo_tag","ruleBackup_tag"},
        new DataValueTypeEnum[]{
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.String,
            DataValueTypeEnum.String,
            DataValueTypeEnum.String });
    
    public FahRuleBackupHis11DTOs() {
     	 
    }

    public FahRuleBackupHis11DTOs(int initialSize) {
        super(initialSize);
    }
    

    /**
     * Returns the one static meta, so all instances share the same layout and table name.
     */
    @Override()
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

    /**
     * The two annotations keep this getter out of fastjson and Jackson output, and every getter
     * below carries the same pair.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public  Long  getid(){
    	// The Long cast throws ClassCastException if slot 0 holds another type, and a stored null
    	// is returned as null.
    	return (Long)_getParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_id);
    }
    public  void setid(Long _v){
    	_setParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_id,_v);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public  Long  getChangeHisRecId(){
    	return (Long)_getParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_ChangeHisRecId);
    }
    public  void setChangeHisRecId(Long _v){
    	_setParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_ChangeHisRecId,_v);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public  String  getSrcRuleType(){
    	return (String)_getParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_SrcRuleType);
    }
    public  void setSrcRuleType(String _v){
    	_setParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_SrcRuleType,_v);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public  Long  getSrcRuleId(){
    	return (Long)_getParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_SrcRuleId);
    }
    public  void setSrcRuleId(Long _v){
    	_setParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_SrcRuleId,_v);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public  Integer  getRuleBackupSeqNo(){
    	// The cast to Integer matches the Int type at position 4 of dtoMeta, where the other
    	// numeric columns are read as Long.
    	return (Integer)_getParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_RuleBackupSeqNo);
    }
    public  void setRuleBackupSeqNo(Integer _v){
    	_setParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_RuleBackupSeqNo,_v);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public  String  getChangeInfo(){
    	return (String)_getParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_ChangeInfo);
    }
    public  void setChangeInfo(String _v){
    	_setParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_ChangeInfo,_v);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public  String  getChangeInfo_tag(){
    	// The tag columns are kept as String in slots 6 and 7, apart from changeInfo at slot 5.
    	return (String)_getParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_ChangeInfo_tag);
    }
    public  void setChangeInfo_tag(String _v){
    	_setParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_ChangeInfo_tag,_v);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public  String  getRuleBackup_tag(){
    	return (String)_getParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_RuleBackup_tag);
    }
    public  void setRuleBackup_tag(String _v){
    	_setParamBufferColumnValue(FahRuleBackupHis11DTOs.IDX_RuleBackup_tag,_v);
    }

    
}
