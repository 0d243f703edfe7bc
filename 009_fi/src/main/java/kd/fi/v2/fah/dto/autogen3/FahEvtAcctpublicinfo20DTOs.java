/*
 * Gives typed access to a thirteen-column collection for the account public info table, with each
 * column stored as a Long. A static metadata object lists the column names and their value kinds
 * in order, and getDtoMeta hands it to the inherited collection. Each getter and setter passes its
 * IDX_ constant to the inherited buffer accessors, so that constant's value must match the
 * column's place in the metadata. Getters and the table and entity name methods are excluded from
 * fastjson and Jackson serialization; setters are not.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctpublicinfo20DTOs extends AbstractBaseDTOCollection  {

    /**
     * DTO对应数据库表名
     */
    public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";

    /**
     * DTO对应EntityName
     */
    public static final String DTO_EntityName = "fah_evt_acctPublicInfo";

    /**
     * Indexes count from zero in the same order as the names in dtoMeta; for instance IDX_Creator
     * is 8, which picks "creator", the ninth name.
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

    public static final int IDX_GroupMergeRuleId = 12;

    /**
     * Created once at class load and shared by all instances. Names and value kinds sit in two
     * arrays of thirteen entries each, aligned with the IDX_ constants, so inserting a column
     * means updating the constant, the name and the BaseProp entry at the same position.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{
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
    }, new DataValueTypeEnum[]{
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

    /**
     * Relies entirely on the superclass's no-argument constructor.
     */
    public FahEvtAcctpublicinfo20DTOs() {
    }

    /**
     * Forwards initialSize to the superclass constructor as is.
     */
    public FahEvtAcctpublicinfo20DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Every instance returns the one static metadata object, so the column layout seen by the
     * inherited collection never varies between instances.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    /**
     * Strips nothing at run time; the constant simply equals the table name without its "t_"
     * prefix. Both serializers skip this method.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the inherited method with the fixed table name, kept out of serialized output like
     * the getters.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores into slot 0 with no serialization annotations, unlike its getter.
     */
    public void setId(java.lang.Long id){
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctRuleId(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(java.lang.Long acctRuleId){
        this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctGroupId(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_AcctGroupId);
    }

    public void setAcctGroupId(java.lang.Long acctGroupId){
        this._setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctOrg(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_AcctOrg);
    }

    public void setAcctOrg(java.lang.Long acctOrg){
        this._setParamBufferColumnValue(IDX_AcctOrg, acctOrg);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctBook(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_AcctBook);
    }

    public void setAcctBook(java.lang.Long acctBook){
        this._setParamBufferColumnValue(IDX_AcctBook, acctBook);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctDate(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_AcctDate);
    }

    public void setAcctDate(java.lang.Long acctDate){
        this._setParamBufferColumnValue(IDX_AcctDate, acctDate);
    }

    /**
     * Like every column here, the period is read as Long through the shared cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctPeriod(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_AcctPeriod);
    }

    public void setAcctPeriod(java.lang.Long acctPeriod){
        this._setParamBufferColumnValue(IDX_AcctPeriod, acctPeriod);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getVoucherType(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_VoucherType);
    }

    public void setVoucherType(java.lang.Long voucherType){
        this._setParamBufferColumnValue(IDX_VoucherType, voucherType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCreator(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_Creator);
    }

    public void setCreator(java.lang.Long creator){
        this._setParamBufferColumnValue(IDX_Creator, creator);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getBizDate(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(java.lang.Long bizDate){
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAttachment(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_Attachment);
    }

    public void setAttachment(java.lang.Long attachment){
        this._setParamBufferColumnValue(IDX_Attachment, attachment);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getReferenceInformation(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_ReferenceInformation);
    }

    public void setReferenceInformation(java.lang.Long referenceInformation){
        this._setParamBufferColumnValue(IDX_ReferenceInformation, referenceInformation);
    }

    /**
     * Slot 12 is the highest index, matching the thirteenth and final name in dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getGroupMergeRuleId(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_GroupMergeRuleId);
    }

    /**
     * Stores slot 12 as passed; no range or null check happens in this method.
     */
    public void setGroupMergeRuleId(java.lang.Long groupMergeRuleId){
        this._setParamBufferColumnValue(IDX_GroupMergeRuleId, groupMergeRuleId);
    }


}
