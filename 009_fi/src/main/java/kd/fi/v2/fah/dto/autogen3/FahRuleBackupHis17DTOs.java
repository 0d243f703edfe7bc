/*
 * Gives typed get and set access to eight columns of one backup-history table, stored by position
 * through methods inherited from AbstractBaseDTOCollection. A static metadata object, built once
 * when the class loads, records the table name plus a column name and a value type for each
 * position. Every accessor passes its IDX constant to the inherited buffer methods, and each
 * getter casts the value it reads back to that column's Java type.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahRuleBackupHis17DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_rule_backup_his";

    public static final String DTO_EntityName = "fah_rule_backup_his";

    /**
     * Column positions: each value must equal the index of the matching entry in both arrays given
     * to buildSimpleBaseDTOMeta. For example, IDX_RuleBackupSeqNo = 4 picks the fifth name,
     * ruleBackupSeqNo, and the fifth type, Int. Renumbering a constant without reordering the
     * arrays makes its accessors read and write another column.
     */
    public static final int IDX_id = 0;

    public static final int IDX_ChangeHisRecId = 1;

    public static final int IDX_SrcRuleType = 2;

    public static final int IDX_SrcRuleId = 3;

    public static final int IDX_RuleBackupSeqNo = 4;

    public static final int IDX_ChangeInfo = 5;

    public static final int IDX_ChangeInfo_tag = 6;

    public static final int IDX_RuleBackup_tag = 7;

    public static final SimpleBaseDTOMeta dtoMeta;

    static {
        // The names array and the types array run in parallel, eight entries each, in IDX order.
        // The three BaseProp columns come back as Long, the Int column as Integer and the String
        // columns as String in the getters below.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
                DTO_TableName,
                new String[]{
                        "id",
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
    }

    public FahRuleBackupHis17DTOs() {
        super();
    }

    public FahRuleBackupHis17DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Hands the inherited code the static dtoMeta, so every instance returns the same object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * serialize=false together with JsonIgnore keeps this getter, getTableName and each column
     * getter out of fastjson and Jackson output; the setters carry no such mark.
     */
    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getid() {
        // The cast throws ClassCastException if position 0 holds anything but a Long, and an empty
        // slot comes back as null.
        return (Long) _getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long value) {
        this._setParamBufferColumnValue(IDX_id, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getChangeHisRecId() {
        return (Long) _getParamBufferColumnValue(IDX_ChangeHisRecId);
    }

    public void setChangeHisRecId(Long value) {
        this._setParamBufferColumnValue(IDX_ChangeHisRecId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getSrcRuleType() {
        return (String) _getParamBufferColumnValue(IDX_SrcRuleType);
    }

    public void setSrcRuleType(String value) {
        this._setParamBufferColumnValue(IDX_SrcRuleType, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getSrcRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_SrcRuleId);
    }

    public void setSrcRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_SrcRuleId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Integer getRuleBackupSeqNo() {
        // The column is declared Int in dtoMeta, so the value is cast to Integer; an unset slot
        // returns null rather than 0.
        return (Integer) _getParamBufferColumnValue(IDX_RuleBackupSeqNo);
    }

    public void setRuleBackupSeqNo(Integer value) {
        this._setParamBufferColumnValue(IDX_RuleBackupSeqNo, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getChangeInfo() {
        return (String) _getParamBufferColumnValue(IDX_ChangeInfo);
    }

    public void setChangeInfo(String value) {
        this._setParamBufferColumnValue(IDX_ChangeInfo, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getChangeInfo_tag() {
        return (String) _getParamBufferColumnValue(IDX_ChangeInfo_tag);
    }

    public void setChangeInfo_tag(String value) {
        this._setParamBufferColumnValue(IDX_ChangeInfo_tag, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getRuleBackup_tag() {
        // Position 7 is the highest index, which is why both metadata arrays need all eight
        // entries.
        return (String) _getParamBufferColumnValue(IDX_RuleBackup_tag);
    }

    public void setRuleBackup_tag(String value) {
        this._setParamBufferColumnValue(IDX_RuleBackup_tag, value);
    }


}
