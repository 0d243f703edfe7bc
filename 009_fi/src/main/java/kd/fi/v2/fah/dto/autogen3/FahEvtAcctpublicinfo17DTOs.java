/*
 * Gives typed Long access to a thirteen-column record layout for the table
 * t_fah_evt_acctPublicInfo, built on the inherited AbstractBaseDTOCollection buffer. One static
 * SimpleBaseDTOMeta is built once from parallel arrays of column names and value types, and
 * getDtoMeta hands it to the base class. Each getter and setter pair passes one IDX_ constant to
 * the inherited buffer accessors. That constant, the position of the name in the meta array and
 * the accessor pair must therefore stay aligned. Every getter here carries both the fastjson and
 * the Jackson annotation that keep it out of serialized output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Declares no instance fields of its own; all column values live in state inherited from
 * AbstractBaseDTOCollection and are addressed by the IDX_ constants.
 */
public class FahEvtAcctpublicinfo17DTOs extends AbstractBaseDTOCollection {
    /**
     * Passed as the first argument to buildSimpleBaseDTOMeta; getTableName returns the same text
     * as a separate literal, so a rename must change both.
     */
    public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";
    /**
     * Not read inside this class; getEntityName repeats the text as its own literal, so the two
     * are kept equal only by hand.
     */
    public static final String DTO_EntityName = "fah_evt_acctPublicInfo";
    /**
     * Indexes run from 0 to 12 without gaps, and each equals the position of its name in the
     * dtoMeta name array; for example IDX_AcctDate = 5 picks "acctDate", the sixth name.
     */
    public static final int IDX_Id = 0;// id
    public static final int IDX_AcctRuleId = 1;// 凭证规则
    public static final int IDX_AcctGroupId = 2;// 核算维度组合方案
    public static final int IDX_AcctOrg = 3;// 核算组织
    public static final int IDX_AcctBook = 4;// 核算账簿
    public static final int IDX_AcctDate = 5;// 会计日期
    public static final int IDX_AcctPeriod = 6;// 会计期间
    public static final int IDX_VoucherType = 7;// 凭证字/号
    public static final int IDX_Creator = 8;// 制单人
    public static final int IDX_BizDate = 9;// 业务日期
    public static final int IDX_Attachment = 10;// 附件
    public static final int IDX_ReferenceInformation = 11;// 参考信息
    public static final int IDX_GroupMergeRuleId = 12;// 分录合并
    /**
     * Built once at class load and shared by every instance; both arrays hold 13 entries, all
     * BaseProp, and entry i of each describes column i. Adding a column needs a name, a type and
     * an index at the same position.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta
            .buildSimpleBaseDTOMeta(DTO_TableName, new String[] { "id"
                    , "acctRuleId", "acctGroupId", "acctOrg", "acctBook", "acctDate", "acctPeriod", "voucherType", "creator", "bizDate", "attachment", "referenceInformation", "groupMergeRuleId", }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp }

    );

    public FahEvtAcctpublicinfo17DTOs() {
        super();
    }

    public FahEvtAcctpublicinfo17DTOs(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Gives the base class the shared static layout, so every instance uses the same column
     * indexes.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations keep this value out of fastjson and Jackson output; the literal matches
     * DTO_EntityName.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_evt_acctPublicInfo";
    }

    /**
     * Overrides the base version with a literal equal to DTO_TableName, also hidden from fastjson
     * and Jackson output.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_evt_acctPublicInfo";
    }

    // id
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        // Reads column 0 and casts it to Long; a null value comes back as null, while a stored
        // value of another type fails here with ClassCastException.
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_Id);

    }

    /**
     * Writes column 0 of the inherited buffer; a null argument is passed on unchanged.
     */
    public void setId(java.lang.Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    // 凭证规则
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctRuleId() {
        // Same pattern at index 1; getter and setter must name the same constant or values land in
        // another column.
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_AcctRuleId);

    }

    public void setAcctRuleId(java.lang.Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    // 核算维度组合方案
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctGroupId() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_AcctGroupId);

    }

    public void setAcctGroupId(java.lang.Long acctGroupId) {
        _setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
    }

    // 核算组织
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctOrg() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_AcctOrg);

    }

    public void setAcctOrg(java.lang.Long acctOrg) {
        _setParamBufferColumnValue(IDX_AcctOrg, acctOrg);
    }

    // 核算账簿
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctBook() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_AcctBook);

    }

    public void setAcctBook(java.lang.Long acctBook) {
        _setParamBufferColumnValue(IDX_AcctBook, acctBook);
    }

    // 会计日期
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctDate() {
        // The date is typed as Long, so a caller holding a date object has to convert it before
        // the setter and after the getter.
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_AcctDate);

    }

    public void setAcctDate(java.lang.Long acctDate) {
        _setParamBufferColumnValue(IDX_AcctDate, acctDate);
    }

    // 会计期间
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctPeriod() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_AcctPeriod);

    }

    public void setAcctPeriod(java.lang.Long acctPeriod) {
        _setParamBufferColumnValue(IDX_AcctPeriod, acctPeriod);
    }

    // 凭证字/号
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getVoucherType() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_VoucherType);

    }

    public void setVoucherType(java.lang.Long voucherType) {
        _setParamBufferColumnValue(IDX_VoucherType, voucherType);
    }

    // 制单人
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCreator() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_Creator);

    }

    public void setCreator(java.lang.Long creator) {
        _setParamBufferColumnValue(IDX_Creator, creator);
    }

    // 业务日期
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getBizDate() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_BizDate);

    }

    public void setBizDate(java.lang.Long bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    // 附件
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAttachment() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_Attachment);

    }

    public void setAttachment(java.lang.Long attachment) {
        _setParamBufferColumnValue(IDX_Attachment, attachment);
    }

    // 参考信息
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getReferenceInformation() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_ReferenceInformation);

    }

    public void setReferenceInformation(java.lang.Long referenceInformation) {
        _setParamBufferColumnValue(IDX_ReferenceInformation, referenceInformation);
    }

    // 分录合并
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getGroupMergeRuleId() {
        // Last column, index 12; a column after it would take index 13 and need a fourteenth entry
        // in both meta arrays.
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_GroupMergeRuleId);

    }

    /**
     * Writes index 12; the cast in the getter above expects a Long to have been stored here.
     */
    public void setGroupMergeRuleId(java.lang.Long groupMergeRuleId) {
        _setParamBufferColumnValue(IDX_GroupMergeRuleId, groupMergeRuleId);
    }

}
