/*
 * Exposes the t_fah_rule_backup_his columns as typed getters and setters over an
 * AbstractBaseDTOCollection that keeps the values by column index. The static dtoMeta built from
 * DTO_TableName is the single source of the column names and their value types, and the superclass
 * reads it through getDtoMeta. Each accessor pairs one IDX_ constant with one cast type, so the
 * constant, its name-array entry and its type-array entry have to agree. A read of a slot holding
 * another type fails with ClassCastException at the cast. Getters are hidden from fastjson and
 * Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**数据映射集合。<br>
 * 表名：t_fah_rule_backup_his<br>
 * 实体名：fah_rule_backup_his<br>
 */
public class FahRuleBackupHis41DTOs extends AbstractBaseDTOCollection{

    // =============================================================
    // 表名和实体名
    // =============================================================

    /**表名 */
    public static final String DTO_TableName = "t_fah_rule_backup_his";

    /**实体名 */
    public static final String DTO_EntityName = "fah_rule_backup_his";

    // =============================================================
    // 数据索引
    // =============================================================

    /**数据索引属性：id<br>
    id*/
    public static final int IDX_id = 0;

    /**数据索引属性：变更记录ID<br>
    变更记录ID*/
    public static final int IDX_ChangeHisRecId = 1;

    /**数据索引属性：规则类型<br>
    规则类型*/
    public static final int IDX_SrcRuleType = 2;

    /**数据索引属性：规则ID<br>
    规则ID*/
    public static final int IDX_SrcRuleId = 3;

    /**数据索引属性：规则备份序号<br>
    同一条规则，在变更记录里保存多个规则备份信息，此属性用区分保持的备份信息的顺序*/
    public static final int IDX_RuleBackupSeqNo = 4;

    /**数据索引属性：变更信息<br>
    记录修改变更点信息*/
    public static final int IDX_ChangeInfo = 5;

    /**数据索引属性：动态JSON列_变更信息<br>
    变更信息格式化存储*/
    public static final int IDX_ChangeInfo_tag = 6;

    /**数据索引属性：动态JSON列_规则备份<br>
    规则备份信息格式化存储*/
    public static final int IDX_RuleBackup_tag = 7;

    // =============================================================
    // 数据元数据
    // =============================================================

    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] {
        "id",
        "changeHisRecId",
        "srcRuleType",
        "srcRuleId",
        "ruleBackupSeqNo",
        "changeInfo",
        "changeInfo_tag",
        "ruleBackup_tag"
    }, new DataValueTypeEnum[] {
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.String,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.Int,
        DataValueTypeEnum.String,
        DataValueTypeEnum.String,
        DataValueTypeEnum.String
    });

    // =============================================================
    // 构造函数
    // =============================================================

    public FahRuleBackupHis41DTOs() {
        // Uses the superclass's default initial state.
        super();
    }

    /**
     * Forwards sizeHint without any range check of its own.
     */
    public FahRuleBackupHis41DTOs(int sizeHint) {
        super(sizeHint);
    }

    // =============================================================
    // 数据元数据
    // =============================================================

    protected SimpleBaseDTOMeta getDtoMeta() {
        // Shares the one static metadata instance across all objects of this class.
        return dtoMeta;
    }

    // =============================================================
    // 表名、实体名
    // =============================================================
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        // Constant entity name, kept out of JSON by both the fastjson and Jackson annotations.
        return DTO_EntityName;
    }

    /**
     * The fixed table name returned here is also the first argument given to
     * buildSimpleBaseDTOMeta.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    // =============================================================
    // 数据属性访问方法
    // =============================================================

    // ---------------------------------------------------------------
    // id: id
    //   id
    // ---------------------------------------------------------------

    /**
      * 获取 id：id<br>
      * id
      */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getid() {
        // Column 0 ("id", BaseProp) comes back as Long; an unset value stays null through the
        // cast.
        return (Long)_getParamBufferColumnValue(IDX_id);
    }

    /**
      * 赋值 id：id<br>
      * id
      */
    public void setid(Long val) {
        // Puts the id into column 0 via the superclass buffer.
        _setParamBufferColumnValue(IDX_id, val);
    }

    // ---------------------------------------------------------------
    // changeHisRecId: 变更记录ID
    //   变更记录ID
    // ---------------------------------------------------------------

    /**
      * 获取 变更记录ID：changeHisRecId<br>
      * 变更记录ID
      */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getChangeHisRecId() {
        // Column 1, "changeHisRecId", BaseProp in the metadata and Long here.
        return (Long)_getParamBufferColumnValue(IDX_ChangeHisRecId);
    }

    /**
      * 赋值 变更记录ID：changeHisRecId<br>
      * 变更记录ID
      */
    public void setChangeHisRecId(Long val) {
        // Writes column 1; reordering the name array without moving this constant would redirect
        // the write.
        _setParamBufferColumnValue(IDX_ChangeHisRecId, val);
    }

    // ---------------------------------------------------------------
    // srcRuleType: 规则类型
    //   规则类型
    // ---------------------------------------------------------------

    /**
      * 获取 规则类型：srcRuleType<br>
      * 规则类型
      */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrcRuleType() {
        // Column 2, "srcRuleType", is declared String and cast to String.
        return (String)_getParamBufferColumnValue(IDX_SrcRuleType);
    }

    /**
      * 赋值 规则类型：srcRuleType<br>
      * 规则类型
      */
    public void setSrcRuleType(String val) {
        // Only String reaches column 2 through this method, which keeps getSrcRuleType's cast
        // valid.
        _setParamBufferColumnValue(IDX_SrcRuleType, val);
    }

    // ---------------------------------------------------------------
    // srcRuleId: 规则ID
    //   规则ID
    // ---------------------------------------------------------------

    /**
      * 获取 规则ID：srcRuleId<br>
      * 规则ID
      */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrcRuleId() {
        // Column 3, "srcRuleId", the last BaseProp entry, read as Long.
        return (Long)_getParamBufferColumnValue(IDX_SrcRuleId);
    }

    /**
      * 赋值 规则ID：srcRuleId<br>
      * 规则ID
      */
    public void setSrcRuleId(Long val) {
        _setParamBufferColumnValue(IDX_SrcRuleId, val);
    }

    // ---------------------------------------------------------------
    // ruleBackupSeqNo: 规则备份序号
    //   同一条规则，在变更记录里保存多个规则备份信息，此属性用区分保持的备份信息的顺序
    // ---------------------------------------------------------------

    /**
      * 获取 规则备份序号：ruleBackupSeqNo<br>
      * 同一条规则，在变更记录里保存多个规则备份信息，此属性用区分保持的备份信息的顺序
      */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getRuleBackupSeqNo() {
        // Column 4, "ruleBackupSeqNo", is the one Int-typed column, so it is cast to Integer;
        // auto-unboxing a null result throws NullPointerException.
        return (Integer)_getParamBufferColumnValue(IDX_RuleBackupSeqNo);
    }

    /**
      * 赋值 规则备份序号：ruleBackupSeqNo<br>
      * 同一条规则，在变更记录里保存多个规则备份信息，此属性用区分保持的备份信息的顺序
      */
    public void setRuleBackupSeqNo(Integer val) {
        // The Integer parameter allows null to be written to column 4.
        _setParamBufferColumnValue(IDX_RuleBackupSeqNo, val);
    }

    // ---------------------------------------------------------------
    // changeInfo: 变更信息
    //   记录修改变更点信息
    // ---------------------------------------------------------------

    /**
      * 获取 变更信息：changeInfo<br>
      * 记录修改变更点信息
      */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getChangeInfo() {
        // Column 5, "changeInfo", a String returned unchanged.
        return (String)_getParamBufferColumnValue(IDX_ChangeInfo);
    }

    /**
      * 赋值 变更信息：changeInfo<br>
      * 记录修改变更点信息
      */
    public void setChangeInfo(String val) {
        _setParamBufferColumnValue(IDX_ChangeInfo, val);
    }

    // ---------------------------------------------------------------
    // changeInfo_tag: 动态JSON列_变更信息
    //   变更信息格式化存储
    // ---------------------------------------------------------------

    /**
      * 获取 动态JSON列_变更信息：changeInfo_tag<br>
      * 变更信息格式化存储
      */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getChangeInfo_tag() {
        // Column 6, "changeInfo_tag", is a String, and its content is not parsed here.
        return (String)_getParamBufferColumnValue(IDX_ChangeInfo_tag);
    }

    /**
      * 赋值 动态JSON列_变更信息：changeInfo_tag<br>
      * 变更信息格式化存储
      */
    public void setChangeInfo_tag(String val) {
        // No JSON check is made before storing at column 6.
        _setParamBufferColumnValue(IDX_ChangeInfo_tag, val);
    }

    // ---------------------------------------------------------------
    // ruleBackup_tag: 动态JSON列_规则备份
    //   规则备份信息格式化存储
    // ---------------------------------------------------------------

    /**
      * 获取 动态JSON列_规则备份：ruleBackup_tag<br>
      * 规则备份信息格式化存储
      */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getRuleBackup_tag() {
        // Column 7, "ruleBackup_tag", the eighth and final entry, read as String.
        return (String)_getParamBufferColumnValue(IDX_RuleBackup_tag);
    }

    /**
      * 赋值 动态JSON列_规则备份：ruleBackup_tag<br>
      * 规则备份信息格式化存储
      */
    public void setRuleBackup_tag(String val) {
        // Column 7 is the top index; a further column needs both dtoMeta arrays extended and a
        // constant of 8.
        _setParamBufferColumnValue(IDX_RuleBackup_tag, val);
    }

}
