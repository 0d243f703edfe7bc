/*
 * Exposes the rows of table t_fah_rule_backup_his as typed properties over a column buffer held by
 * AbstractBaseDTOCollection. Each getter reads the buffer value at a fixed column index and casts
 * it to its Java type, and each setter writes back at the same index. The static dtoMeta lists
 * column names and value types in that same index order, and getDtoMeta hands it to the base
 * class. Every getter here is annotated to stay out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahRuleBackupHis16DTOs extends AbstractBaseDTOCollection
{
    
    // 数据库表名：t_fah_rule_backup_his
    // 实体名：fah_rule_backup_his
    public static final String  DTO_TableName =    "t_fah_rule_backup_his";
    public static final String  DTO_EntityName = "fah_rule_backup_his";

    /**
     * Column positions in the buffer. Each value must equal the position of the matching name in
     * the dtoMeta names array, so adding or reordering a column means changing both together.
     */
    public static final int IDX_id = 0;
    public static final int IDX_ChangeHisRecId = 1;
    public static final int IDX_SrcRuleType = 2;
    public static final int IDX_SrcRuleId = 3;
    public static final int IDX_RuleBackupSeqNo = 4;
    public static final int IDX_ChangeInfo = 5;
    public static final int IDX_ChangeInfo_tag = 6;
    public static final int IDX_RuleBackup_tag = 7;

    
    /**
     * Built once from three inputs aligned by index: the table name, the column names and the
     * value types. For example, index 4 is "ruleBackupSeqNo" with DataValueTypeEnum.Int, which
     * matches the Integer cast in getRuleBackupSeqNo.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
               DTO_TableName,
     new String[] {      "id",      "changeHisRecId",      "srcRuleType",      "srcRuleId",      "ruleBackupSeqNo",      "changeInfo",      "changeInfo_tag",      "ruleBackup_tag"    }, 
     new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String  });

    /**
     * Returns the shared static metadata, so every instance of this class uses the same column
     * layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Kept out of both fastjson and Jackson output, so the fixed entity name is never written as
     * data.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName()    {   return   DTO_EntityName;    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    @Override
    public String getTableName()     {   return   DTO_TableName;    }

    public FahRuleBackupHis16DTOs () {
        super();
    }
    
    /**
     * Passes pool straight to the base constructor; this class does nothing else with it.
     */
    public FahRuleBackupHis16DTOs (int pool) {
        super(pool);
    }
    
       // id
        
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getid() {
          // A null stored value comes back as null, but a stored value of another type fails here
          // with ClassCastException, not when it was set.
          return (Long)this._getParamBufferColumnValue(IDX_id);
     }
    public void setid(Long id) {
             // Stores the value at its column index with no check in this class; a null argument
             // is passed on as given.
             this._setParamBufferColumnValue(IDX_id, id);
     }

       // 规则备份变更历史ID
        
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getChangeHisRecId() {
          return (Long)this._getParamBufferColumnValue(IDX_ChangeHisRecId);
     }
    public void setChangeHisRecId(Long changeHisRecId) {
             this._setParamBufferColumnValue(IDX_ChangeHisRecId, changeHisRecId);
     }

       // 源规则类型
        
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrcRuleType() {
          return (String)this._getParamBufferColumnValue(IDX_SrcRuleType);
     }
    public void setSrcRuleType(String srcRuleType) {
             this._setParamBufferColumnValue(IDX_SrcRuleType, srcRuleType);
     }

       // 源规则ID
        
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrcRuleId() {
          return (Long)this._getParamBufferColumnValue(IDX_SrcRuleId);
     }
    public void setSrcRuleId(Long srcRuleId) {
             this._setParamBufferColumnValue(IDX_SrcRuleId, srcRuleId);
     }

       // 规则备份序号
        
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getRuleBackupSeqNo() {
          return (Integer)this._getParamBufferColumnValue(IDX_RuleBackupSeqNo);
     }
    public void setRuleBackupSeqNo(Integer ruleBackupSeqNo) {
             this._setParamBufferColumnValue(IDX_RuleBackupSeqNo, ruleBackupSeqNo);
     }

       // 变更信息
        
    @JSONField(serialize=false)
    @JsonIgnore
    public String getChangeInfo() {
          return (String)this._getParamBufferColumnValue(IDX_ChangeInfo);
     }
    public void setChangeInfo(String changeInfo) {
             this._setParamBufferColumnValue(IDX_ChangeInfo, changeInfo);
     }

       // 变更信息Tag
        
    @JSONField(serialize=false)
    @JsonIgnore
    public String getChangeInfo_tag() {
          return (String)this._getParamBufferColumnValue(IDX_ChangeInfo_tag);
     }
    public void setChangeInfo_tag(String changeInfo_tag) {
             this._setParamBufferColumnValue(IDX_ChangeInfo_tag, changeInfo_tag);
     }

       // 规则备份Tag
        
    @JSONField(serialize=false)
    @JsonIgnore
    public String getRuleBackup_tag() {
          return (String)this._getParamBufferColumnValue(IDX_RuleBackup_tag);
     }
    public void setRuleBackup_tag(String ruleBackup_tag) {
             this._setParamBufferColumnValue(IDX_RuleBackup_tag, ruleBackup_tag);
     }

	
}
