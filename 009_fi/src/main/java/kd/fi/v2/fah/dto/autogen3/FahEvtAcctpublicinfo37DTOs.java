/*
 * Wraps the indexed column buffer of AbstractBaseDTOCollection with named, Long-typed accessors
 * for the thirteen columns of t_fah_evt_acctPublicInfo. The static dtoMeta lists the column names
 * and their value types, and getDtoMeta returns it as the layout for every instance. Each accessor
 * reads or writes one buffer slot chosen by an IDX_ constant. That constant must equal the
 * column's position in both dtoMeta arrays, so a column added or moved has to change in all three
 * places together. Only the getters are excluded from fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 公共信息
 * 数据集合
 */
public class FahEvtAcctpublicinfo37DTOs extends AbstractBaseDTOCollection {

    /**
     * 静态名称
     * DTO表名
     */
    public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";

    /**
     * 静态名称
     * DTO实体名称
     */
    public static final String DTO_EntityName = "fah_evt_acctPublicInfo";

    /**
     * Indexes run from 0 for id to 12 for groupMergeRuleId and follow the name order in dtoMeta
     * one for one.
     */
    public static final int IDX_Id = 0;

    public static final int IDX_AcctRuleId = 1;

    public static final int IDX_AcctGroupId = 2;

    public static final int IDX_AcctOrg = 3;

    public static final int IDX_AcctBook = 4;

    public static final int IDX_AcctDate = 5;

    public static final int IDX_AcctPeriod = 6;

    public static final int IDX_VoucherType = 7;

    public static final int IDX_Creator = 8;

    public static final int IDX_BizDate = 9;

    public static final int IDX_Attachment = 10;

    public static final int IDX_ReferenceInformation = 11;

    /**
     * As the last index, 12 requires the name and type arrays in dtoMeta to hold 13 entries.
     */
    public static final int IDX_GroupMergeRuleId = 12;

    /**
     * Created once at class load and shared across instances. Every column is BaseProp, and a
     * name's position in the String array is the index its accessor uses.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,
        new String[]{
                "id",
                "acctRuleId",
                "acctGroupId",
                "acctOrg",
                "acctBook",
                "acctDate",
                "acctPeriod",
                "voucherType",
                "creator",
                "bizDate",
                "attachment",
                "referenceInformation",
                "groupMergeRuleId"
        },
        new DataValueTypeEnum[]{
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp
        });

    public FahEvtAcctpublicinfo37DTOs() {
    }

    /**
     * Forwards sz as is to the superclass constructor, while the empty constructor above relies on
     * the implicit call to the superclass default constructor.
     */
    public FahEvtAcctpublicinfo37DTOs(int sz) {
        super(sz);
    }

    /**
     * Always returns the same static descriptor, so all instances share one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * fastjson's serialize=false and Jackson's JsonIgnore both leave the entity name out of
     * serialized JSON.
     */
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
     * Reads slot 0 and casts it to Long. A stored value of any other type fails with
     * ClassCastException, and null passes through as null.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores into slot 0. The setter has no serialization annotation, unlike its getter.
     */
    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId) {
        this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctGroupId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctGroupId);
    }

    public void setAcctGroupId(Long acctGroupId) {
        this._setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctOrg() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctOrg);
    }

    public void setAcctOrg(Long acctOrg) {
        this._setParamBufferColumnValue(IDX_AcctOrg, acctOrg);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctBook() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctBook);
    }

    public void setAcctBook(Long acctBook) {
        this._setParamBufferColumnValue(IDX_AcctBook, acctBook);
    }

    /**
     * The value is read and written as Long at slot 5 despite the date in its name, so any date
     * must be turned into a Long before it is set.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctDate() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctDate);
    }

    public void setAcctDate(Long acctDate) {
        this._setParamBufferColumnValue(IDX_AcctDate, acctDate);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctPeriod() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctPeriod);
    }

    public void setAcctPeriod(Long acctPeriod) {
        this._setParamBufferColumnValue(IDX_AcctPeriod, acctPeriod);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getVoucherType() {
        return (Long) this._getParamBufferColumnValue(IDX_VoucherType);
    }

    public void setVoucherType(Long voucherType) {
        this._setParamBufferColumnValue(IDX_VoucherType, voucherType);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreator() {
        return (Long) this._getParamBufferColumnValue(IDX_Creator);
    }

    public void setCreator(Long creator) {
        this._setParamBufferColumnValue(IDX_Creator, creator);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBizDate() {
        return (Long) this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Long bizDate) {
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAttachment() {
        return (Long) this._getParamBufferColumnValue(IDX_Attachment);
    }

    public void setAttachment(Long attachment) {
        this._setParamBufferColumnValue(IDX_Attachment, attachment);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getReferenceInformation() {
        return (Long) this._getParamBufferColumnValue(IDX_ReferenceInformation);
    }

    public void setReferenceInformation(Long referenceInformation) {
        this._setParamBufferColumnValue(IDX_ReferenceInformation, referenceInformation);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getGroupMergeRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_GroupMergeRuleId);
    }

    /**
     * Example: setGroupMergeRuleId(7L) places 7L in slot 12, and getGroupMergeRuleId then returns
     * the same value cast to Long.
     */
    public void setGroupMergeRuleId(Long groupMergeRuleId) {
        this._setParamBufferColumnValue(IDX_GroupMergeRuleId, groupMergeRuleId);
    }

}
