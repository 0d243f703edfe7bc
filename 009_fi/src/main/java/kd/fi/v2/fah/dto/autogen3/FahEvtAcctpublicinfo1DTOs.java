/*
 * Holds the rows of the account public info table as a thirteen-column collection and exposes each
 * column as a typed Long property. A static metadata object pairs each column name with its value
 * kind, and the inherited collection reaches it through getDtoMeta. Each accessor reads or writes
 * one column slot through the inherited buffer methods, addressed by the IDX_ constant that gives
 * the column's position in that metadata. Getters and the two name methods are hidden from
 * fastjson and Jackson output, while setters carry no such marks.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctpublicinfo1DTOs extends AbstractBaseDTOCollection  {

    /**
     * DTO对应数据库表名
     */
    public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";

    /**
     * DTO对应EntityName
     */
    public static final String DTO_EntityName = "fah_evt_acctPublicInfo";

    /**
     * Column positions start at zero and must equal the position of the matching name in dtoMeta;
     * for example IDX_AcctDate is 5, which selects "acctDate", the sixth name in the list.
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
     * Built once when the class loads and shared by every instance. The name array and the
     * value-kind array both hold thirteen entries in the same order as the IDX_ constants, so a
     * new column needs a constant, a name and a BaseProp kind at one matching position.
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
     * Leaves all setup to the superclass's no-argument constructor.
     */
    public FahEvtAcctpublicinfo1DTOs() {
    }

    /**
     * Hands initialSize unchanged to the superclass constructor.
     */
    public FahEvtAcctpublicinfo1DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the same static metadata for every instance, so the inherited collection always
     * works with these thirteen columns.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    /**
     * The entity name is the table name without its leading "t_" prefix; the annotations keep it
     * out of fastjson and Jackson output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the inherited method to return the fixed table name, which is also left out of
     * serialized output.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Reads slot 0 and casts it to Long; a null slot comes back as null, and a slot holding any
     * other type fails here with ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes into slot 0; unlike the getter it has no serialization marks.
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
     * Reads slot 12, the last of the thirteen columns, so a new column would take index 13.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getGroupMergeRuleId(){
        return (java.lang.Long)this._getParamBufferColumnValue(IDX_GroupMergeRuleId);
    }

    /**
     * Writes slot 12 as given; this method itself does no range or null check.
     */
    public void setGroupMergeRuleId(java.lang.Long groupMergeRuleId){
        this._setParamBufferColumnValue(IDX_GroupMergeRuleId, groupMergeRuleId);
    }


}
