/*
 * Maps rows of the t_fah_rule_backup_his table onto the column buffer inherited from
 * AbstractBaseDTOCollection, giving each column a typed getter and setter. The column names and
 * value types sit in one static SimpleBaseDTOMeta, in the same positional order as the IDX
 * constants, and getDtoMeta returns that object. Accessors pass their IDX constant to the
 * inherited buffer methods, and each getter casts the stored Object to the type that goes with the
 * column's declared type. Because every getter is marked ignored for both fastjson and Jackson,
 * none of these properties appears in JSON built by those libraries.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahRuleBackupHis27DTOs extends AbstractBaseDTOCollection {

    //region 静态常量定义(Static Constant DTO Definition)
    public static final String DTO_TableName = "t_fah_rule_backup_his";
    /**
     * Differs from the table name only by the missing "t_" prefix; getEntityName returns this
     * constant, never row data.
     */
    public static final String DTO_EntityName = "fah_rule_backup_his";


    /**
     * Each IDX value must match the position of its name and its type in the dtoMeta
     * arrays; the accessors pass these constants, so a reordering has to change the
     * constants and both arrays together.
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
     * Created once at class load and shared by every instance; the three BaseProp columns are read
     * back as Long, the single Int column as Integer, and the four String columns as String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{ "id",
            "changeHisRecId",
            "srcRuleType",
            "srcRuleId",
            "ruleBackupSeqNo",
            "changeInfo",
            "changeInfo_tag",
            "ruleBackup_tag"
                    },
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String,
					DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.Int,
					DataValueTypeEnum.String,
					DataValueTypeEnum.String,
					DataValueTypeEnum.String
            }
    );


    //endregion

    //region 构造函数
    public FahRuleBackupHis27DTOs() {
        super();
    }

    public FahRuleBackupHis27DTOs(int capacity) {
        super(capacity);
    }

    //endregion

    protected SimpleBaseDTOMeta getDtoMeta() {
        // Hands back the one static metadata object, so all instances of this class describe
        // identical columns and types.
        return dtoMeta;
    }

    // region 生成的属性定义

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Both ignore annotations keep this constant out of fastjson and Jackson output, as on every
     * getter in this class.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        // Nothing here compares the slot with the metadata before casting: null comes back as
        // null, while a non-Long value throws ClassCastException at read time.
        return (Long) _getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long iD) {
        _setParamBufferColumnValue(IDX_id, iD);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getChangeHisRecId() {
        return (Long) _getParamBufferColumnValue(IDX_ChangeHisRecId);
    }

    public void setChangeHisRecId(Long changeHisRecId) {
        _setParamBufferColumnValue(IDX_ChangeHisRecId, changeHisRecId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcRuleType() {
        return (String) _getParamBufferColumnValue(IDX_SrcRuleType);
    }

    public void setSrcRuleType(String srcRuleType) {
        _setParamBufferColumnValue(IDX_SrcRuleType, srcRuleType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_SrcRuleId);
    }

    public void setSrcRuleId(Long srcRuleId) {
        _setParamBufferColumnValue(IDX_SrcRuleId, srcRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleBackupSeqNo() {
        // Column 4 is declared Int, which is why this getter alone casts to Integer; a Long such
        // as 3L in that slot would make it throw.
        return (Integer) _getParamBufferColumnValue(IDX_RuleBackupSeqNo);
    }

    public void setRuleBackupSeqNo(Integer ruleBackupSeqNo) {
        _setParamBufferColumnValue(IDX_RuleBackupSeqNo, ruleBackupSeqNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo() {
        return (String) _getParamBufferColumnValue(IDX_ChangeInfo);
    }

    public void setChangeInfo(String changeInfo) {
        _setParamBufferColumnValue(IDX_ChangeInfo, changeInfo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo_tag() {
        return (String) _getParamBufferColumnValue(IDX_ChangeInfo_tag);
    }

    public void setChangeInfo_tag(String changeInfo_tag) {
        _setParamBufferColumnValue(IDX_ChangeInfo_tag, changeInfo_tag);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getRuleBackup_tag() {
        return (String) _getParamBufferColumnValue(IDX_RuleBackup_tag);
    }

    public void setRuleBackup_tag(String ruleBackup_tag) {
        // The value, null included, is written to index 7 of the base buffer without any check in
        // this class.
        _setParamBufferColumnValue(IDX_RuleBackup_tag, ruleBackup_tag);
    }

    // endregion

}
