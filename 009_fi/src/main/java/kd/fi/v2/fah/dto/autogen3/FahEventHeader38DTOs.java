/*
 * Models the event-header records of entity fah_event_header, stored in table t_fah_event_header,
 * as a collection whose values sit in a buffer kept by AbstractBaseDTOCollection, not in fields of
 * this class. A static block builds one SimpleBaseDTOMeta from two parallel arrays: column names
 * and DataValueTypeEnum types. The IDX_ constants give each column's position in both arrays. Each
 * typed getter and setter passes its IDX_ constant to the superclass's _getParamBufferColumnValue
 * or _setParamBufferColumnValue, so the index, not the method name, decides which column is read
 * or written. Getters are hidden from fastjson and Jackson serialization, while setters carry no
 * such annotation.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Declares no per-column fields of its own; all column state is reached through getDtoMeta and the
 * indexed accessors below, and the accessors take no row argument, so which row they address is
 * decided in the superclass.
 */
public class FahEventHeader38DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name, passed to the metadata builder and also returned by getTableName, so
     * both always agree.
     */
    public static final String DTO_TableName = "t_fah_event_header";
    /**
     * Entity name returned by getEntityName; unlike the table name, it is not handed to the
     * metadata builder.
     */
    public static final String DTO_EntityName = "fah_event_header";

    /**
     * Column positions run from 0 to 31 with no gaps, 32 in all. Each value must equal the
     * position of the same column in both arrays of the static block. Adding or reordering a
     * column means changing the constant and both array entries together, or the accessors will
     * read and write the wrong column.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Number = 1;
    public static final int IDX_OrgId = 2;
    public static final int IDX_Src_SysType = 3;
    public static final int IDX_Src_SysId = 4;
    public static final int IDX_Src_BillType = 5;
    public static final int IDX_Src_BillNo = 6;
    public static final int IDX_Src_BillId = 7;
    public static final int IDX_SourceEntry = 8;
    public static final int IDX_SourceEntryId = 9;
    public static final int IDX_EvtClassId = 10;
    public static final int IDX_EvtTypeId = 11;
    public static final int IDX_BizDate = 12;
    public static final int IDX_BookedDate = 13;
    public static final int IDX_RuleId = 14;
    public static final int IDX_RuleVersion = 15;
    public static final int IDX_DispatchId = 16;
    public static final int IDX_DispatchVersion = 17;
    public static final int IDX_EvtLineCnt = 18;
    public static final int IDX_CreateStage = 19;
    public static final int IDX_CreateStatus = 20;
    public static final int IDX_NeedAcct = 21;
    public static final int IDX_BizDataStatus = 22;
    public static final int IDX_IsPreview = 23;
    public static final int IDX_RelateId = 24;
    public static final int IDX_ReverseStatus = 25;
    public static final int IDX_CreateTime = 26;
    public static final int IDX_ModifyTime = 27;
    public static final int IDX_CreatorId = 28;
    public static final int IDX_ModifierId = 29;
    public static final int IDX_RequestId = 30;
    /**
     * Highest index; both metadata arrays hold exactly 32 entries, so a new column would take
     * index 32 and be appended at the end of each array.
     */
    public static final int IDX_PartitionGrpCode = 31;

    /**
     * Built once when the class is initialized and shared by every instance, because getDtoMeta
     * returns this same static reference.
     */
    public static final SimpleBaseDTOMeta dtoMeta;

    static {
        // Names and types are matched purely by array position. For example, entry 12 is "bizDate"
        // with DataValueTypeEnum.Date, which lines up with IDX_BizDate and the Date-typed
        // getBizDate. Long id-style columns use BaseProp, Integer columns use Int, and the six
        // Character-typed accessor columns are declared String here.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            /* TableName */DTO_TableName,
            /* ColumnNames */new String[] {
                    /* IDX_Id */    "id",
                    /* IDX_Number */    "number",
                    /* IDX_OrgId */    "orgId",
                    /* IDX_Src_SysType */    "src_SysType",
                    /* IDX_Src_SysId */    "src_SysId",
                    /* IDX_Src_BillType */    "src_BillType",
                    /* IDX_Src_BillNo */    "src_BillNo",
                    /* IDX_Src_BillId */    "src_BillId",
                    /* IDX_SourceEntry */    "sourceEntry",
                    /* IDX_SourceEntryId */    "sourceEntryId",
                    /* IDX_EvtClassId */    "evtClassId",
                    /* IDX_EvtTypeId */    "evtTypeId",
                    /* IDX_BizDate */    "bizDate",
                    /* IDX_BookedDate */    "bookedDate",
                    /* IDX_RuleId */    "ruleId",
                    /* IDX_RuleVersion */    "ruleVersion",
                    /* IDX_DispatchId */    "dispatchId",
                    /* IDX_DispatchVersion */    "dispatchVersion",
                    /* IDX_EvtLineCnt */    "evtLineCnt",
                    /* IDX_CreateStage */    "createStage",
                    /* IDX_CreateStatus */    "createStatus",
                    /* IDX_NeedAcct */    "needAcct",
                    /* IDX_BizDataStatus */    "bizDataStatus",
                    /* IDX_IsPreview */    "ispreview",
                    /* IDX_RelateId */    "relateId",
                    /* IDX_ReverseStatus */    "reverseStatus",
                    /* IDX_CreateTime */    "createTime",
                    /* IDX_ModifyTime */    "modifyTime",
                    /* IDX_CreatorId */    "creatorId",
                    /* IDX_ModifierId */    "modifierId",
                    /* IDX_RequestId */    "requestId",
                    /* IDX_PartitionGrpCode */    "partitionGrpCode",
            },
            /* ColumnDataValueTypes */new DataValueTypeEnum[] {
                    /* IDX_Id */ DataValueTypeEnum.BaseProp,
                    /* IDX_Number */ DataValueTypeEnum.String,
                    /* IDX_OrgId */ DataValueTypeEnum.BaseProp,
                    /* IDX_Src_SysType */ DataValueTypeEnum.BaseProp,
                    /* IDX_Src_SysId */ DataValueTypeEnum.BaseProp,
                    /* IDX_Src_BillType */ DataValueTypeEnum.String,
                    /* IDX_Src_BillNo */ DataValueTypeEnum.String,
                    /* IDX_Src_BillId */ DataValueTypeEnum.BaseProp,
                    /* IDX_SourceEntry */ DataValueTypeEnum.String,
                    /* IDX_SourceEntryId */ DataValueTypeEnum.BaseProp,
                    /* IDX_EvtClassId */ DataValueTypeEnum.BaseProp,
                    /* IDX_EvtTypeId */ DataValueTypeEnum.BaseProp,
                    /* IDX_BizDate */ DataValueTypeEnum.Date,
                    /* IDX_BookedDate */ DataValueTypeEnum.Date,
                    /* IDX_RuleId */ DataValueTypeEnum.BaseProp,
                    /* IDX_RuleVersion */ DataValueTypeEnum.Int,
                    /* IDX_DispatchId */ DataValueTypeEnum.BaseProp,
                    /* IDX_DispatchVersion */ DataValueTypeEnum.Int,
                    /* IDX_EvtLineCnt */ DataValueTypeEnum.Int,
                    /* IDX_CreateStage */ DataValueTypeEnum.String,
                    /* IDX_CreateStatus */ DataValueTypeEnum.String,
                    /* IDX_NeedAcct */ DataValueTypeEnum.String,
                    /* IDX_BizDataStatus */ DataValueTypeEnum.String,
                    /* IDX_IsPreview */ DataValueTypeEnum.String,
                    /* IDX_RelateId */ DataValueTypeEnum.BaseProp,
                    /* IDX_ReverseStatus */ DataValueTypeEnum.String,
                    /* IDX_CreateTime */ DataValueTypeEnum.Date,
                    /* IDX_ModifyTime */ DataValueTypeEnum.Date,
                    /* IDX_CreatorId */ DataValueTypeEnum.BaseProp,
                    /* IDX_ModifierId */ DataValueTypeEnum.BaseProp,
                    /* IDX_RequestId */ DataValueTypeEnum.BaseProp,
                    /* IDX_PartitionGrpCode */ DataValueTypeEnum.Int,
            });
    }

    /**
     * Calls only the superclass no-argument constructor; no column values are set here.
     */
    public FahEventHeader38DTOs() {
        super();
    }

    /**
     * Passes initialSize unchanged to the superclass constructor; how it is used is decided by
     * AbstractBaseDTOCollection.
     */
    public FahEventHeader38DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Gives the superclass the shared static metadata, which is how the column names and types
     * reach the buffer logic; every instance returns the same object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Kept out of fastjson and Jackson output, so the entity name does not appear as a property
     * when the collection is serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Same serialization exclusion as getEntityName; returns the same constant that went into
     * dtoMeta as the table name.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Like every getter below, this reads by index through the superclass and is excluded from
     * JSON output; the buffer value is returned as the declared Long with no cast written in this
     * class.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        return _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Setters carry no JSON annotations and pass their argument unchanged to the buffer slot named
     * by the index.
     */
    public void setId(Long id){
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber(){
        return _getParamBufferColumnValue(IDX_Number);
    }

    /**
     * The number is stored exactly as given; this class does no length or format check.
     */
    public void setNumber(String number){
        _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId(){
        return _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId){
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * Held as a Long and typed BaseProp in the metadata, like the id columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType(){
        return _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType){
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId(){
        return _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId){
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    /**
     * Unlike Src_SysType, this is a String column.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType(){
        return _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType){
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo(){
        return _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo){
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId(){
        return _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId){
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry(){
        return _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry){
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId(){
        return _getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long sourceEntryId){
        _setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId(){
        return _getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long evtClassId){
        _setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId(){
        return _getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long evtTypeId){
        _setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
    }

    /**
     * BizDate, BookedDate, CreateTime and ModifyTime are the four Date columns, returned as
     * java.util.Date.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate(){
        return _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate){
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate(){
        return _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate){
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId(){
        return _getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long ruleId){
        _setParamBufferColumnValue(IDX_RuleId, ruleId);
    }

    /**
     * An Int column exposed as a boxed Integer, matching the setter's parameter type; it sits next
     * to RuleId at index 14.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion(){
        return _getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer ruleVersion){
        _setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId(){
        return _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId){
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion(){
        return _getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer dispatchVersion){
        _setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }

    /**
     * Holds only what was set; nothing in this class counts lines to fill it.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt(){
        return _getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer evtLineCnt){
        _setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }

    /**
     * The metadata types this column as String, but the getter declares Character and passes the
     * raw buffer value through ObjectConverterFactory.getCharacter instead of returning it
     * directly. The other five Character getters follow the same pattern.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }

    /**
     * Stores the Character as given; reading it back always goes through the converter in
     * getCreateStage.
     */
    public void setCreateStage(Character createStage){
        _setParamBufferColumnValue(IDX_CreateStage, createStage);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStatus(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character createStatus){
        _setParamBufferColumnValue(IDX_CreateStatus, createStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character needAcct){
        _setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBizDataStatus(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character bizDataStatus){
        _setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
    }

    /**
     * Its column name in dtoMeta is the all-lowercase "ispreview", unlike the camel-case names of
     * the other columns, and the setter's parameter uses the same spelling.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character ispreview){
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    /**
     * A BaseProp Long like the other id columns; this class does not resolve it to any other
     * record.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId(){
        return _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId){
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    /**
     * Last of the six Character columns, read through ObjectConverterFactory.getCharacter like
     * CreateStage.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus){
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    /**
     * CreateTime and ModifyTime are ordinary Date columns; this class never fills them itself.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){
        return _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime){
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime(){
        return _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime){
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    /**
     * CreatorId and ModifierId are Long columns typed BaseProp.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId(){
        return _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId){
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId(){
        return _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId){
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    /**
     * RequestId is a BaseProp Long column at index 30.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId(){
        return _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId){
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    /**
     * The final column at index 31, an Int column exposed as Integer, and the last entry in both
     * metadata arrays.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode(){
        return _getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    /**
     * Passes the value unchanged to slot 31.
     */
    public void setPartitionGrpCode(Integer partitionGrpCode){
        _setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }

}
