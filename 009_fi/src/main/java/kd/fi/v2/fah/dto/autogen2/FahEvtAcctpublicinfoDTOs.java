/*
 * Holds rows of t_fah_evt_acctPublicInfo, the public posting attributes of a rule group, in 13
 * indexed columns. These run from id and the rule and group ids through org, book, dates, period,
 * voucher type, creator, attachment, reference information and merge rule id. A single static
 * dtoMeta gives the column names and types in index order, and getDtoMeta supplies it to the
 * AbstractBaseDTOCollection superclass. Each getter casts the value stored at its IDX position in
 * the inherited param buffer to Long, and each setter writes that position. The getters are
 * excluded from fastjson and Jackson serialization, and the setters are not.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * FahEvtAcctpublicinfoDTOs
 * 会计过账公共属性规则集合DTO
 */
public class FahEvtAcctpublicinfoDTOs extends AbstractBaseDTOCollection {

    /**
     * These names are written in mixed case as acctPublicInfo, while the other DTOs in this
     * package use all-lowercase table and entity names.
     */
    public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";
    public static final String DTO_EntityName = "fah_evt_acctPublicInfo";

    /**
     * The constants 0 to 12 match the positions of the 13 names in dtoMeta, so reordering either
     * side breaks that match for the accessors. New columns belong at the end of the constants and
     * of both arrays.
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
     * All 13 entries in the type array are BaseProp, which is why every accessor in this class
     * uses Long.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
        ,new String[]{"id","acctRuleId","acctGroupId","acctOrg","acctBook","acctDate","acctPeriod","voucherType","creator","bizDate","attachment","referenceInformation","groupMergeRuleId"}
        , new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp });

    public FahEvtAcctpublicinfoDTOs() {
        super();
    }

    /**
     * The capacity is passed straight to the superclass constructor.
     */
    public FahEvtAcctpublicinfoDTOs(int defCapacity) {
        super(defCapacity);
    }

    /**
     * Every instance returns the same class-level metadata object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
          return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
          return DTO_TableName;
    }

    /**
     * Each getter in this class is hidden from fastjson and Jackson output by the two ignore
     * annotations, while its matching setter remains visible.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long param){
        _setParamBufferColumnValue(IDX_Id, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId(){
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long param){
        _setParamBufferColumnValue(IDX_AcctRuleId, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctGroupId(){
        return (Long) _getParamBufferColumnValue(IDX_AcctGroupId);
    }

    public void setAcctGroupId(Long param){
        _setParamBufferColumnValue(IDX_AcctGroupId, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctOrg(){
        return (Long) _getParamBufferColumnValue(IDX_AcctOrg);
    }

    public void setAcctOrg(Long param){
        _setParamBufferColumnValue(IDX_AcctOrg, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctBook(){
        return (Long) _getParamBufferColumnValue(IDX_AcctBook);
    }

    public void setAcctBook(Long param){
        _setParamBufferColumnValue(IDX_AcctBook, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctDate(){
        // acctDate is held as a Long, the same as bizDate below, and not as a date object. A Date
        // stored at index 5 would throw ClassCastException here.
        return (Long) _getParamBufferColumnValue(IDX_AcctDate);
    }

    public void setAcctDate(Long param){
        _setParamBufferColumnValue(IDX_AcctDate, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPeriod(){
        // acctPeriod shares the Long cast of every column here, so the buffer must hold a Long at
        // index 6 for this getter to return.
        return (Long) _getParamBufferColumnValue(IDX_AcctPeriod);
    }

    public void setAcctPeriod(Long param){
        _setParamBufferColumnValue(IDX_AcctPeriod, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getVoucherType(){
        return (Long) _getParamBufferColumnValue(IDX_VoucherType);
    }

    public void setVoucherType(Long param){
        _setParamBufferColumnValue(IDX_VoucherType, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreator(){
        return (Long) _getParamBufferColumnValue(IDX_Creator);
    }

    public void setCreator(Long param){
        _setParamBufferColumnValue(IDX_Creator, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizDate(){
        return (Long) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Long param){
        _setParamBufferColumnValue(IDX_BizDate, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAttachment(){
        // attachment and referenceInformation are also stored as Long, so any text or list value
        // would fail the cast.
        return (Long) _getParamBufferColumnValue(IDX_Attachment);
    }

    public void setAttachment(Long param){
        _setParamBufferColumnValue(IDX_Attachment, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getReferenceInformation(){
        return (Long) _getParamBufferColumnValue(IDX_ReferenceInformation);
    }

    public void setReferenceInformation(Long param){
        _setParamBufferColumnValue(IDX_ReferenceInformation, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGroupMergeRuleId(){
        // Index 12 is the last column, and it must stay equal to the length of the name array
        // minus one while no column is added.
        return (Long) _getParamBufferColumnValue(IDX_GroupMergeRuleId);
    }

    public void setGroupMergeRuleId(Long param){
        _setParamBufferColumnValue(IDX_GroupMergeRuleId, param);
    }

}
