/*
 * Gives typed access to rows of the t_fah_evt_gen_rule table, with each column addressed by a
 * fixed integer index into a value buffer kept by AbstractBaseDTOCollection. The static dtoMeta
 * lists the column names and value types in index order, and the base class obtains it through
 * getDtoMeta. Each getter reads the buffer slot for its IDX_ constant, and each setter writes that
 * slot with the value unchanged. The IDX_ constants, the name array and the type array must stay
 * aligned position by position, or accessors will read and write the wrong column.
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
 * One instance works against the 22-column layout below; every accessor goes through the inherited
 * _getParamBufferColumnValue and _setParamBufferColumnValue helpers rather than its own fields.
 */
public class FahEvtGenRule45DTOs extends AbstractBaseDTOCollection {
    /**
     * Physical table name; it is passed to buildSimpleBaseDTOMeta and also returned by
     * getTableName, so both read the same constant.
     */
    public static final String DTO_TableName = "t_fah_evt_gen_rule";
    /**
     * Logical entity name, kept separate from the table name and exposed only through
     * getEntityName.
     */
    public static final String DTO_EntityName = "fah_evt_gen_rule";
    /**
     * Buffer positions from 0 to 21. Each value must equal the position of the matching name in
     * dtoMeta, so IDX_CreateTime = 16 pairs with "createTime" and DataValueTypeEnum.Date, the 17th
     * entry of each array.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_MasterId = 1;
    public static final int IDX_Number = 2;
    public static final int IDX_Name = 3;
    public static final int IDX_Status = 4;
    public static final int IDX_Enable = 5;
    public static final int IDX_BizClassId = 6;
    public static final int IDX_BizTypeId = 7;
    public static final int IDX_SourceBill = 8;
    public static final int IDX_SourceEntry = 9;
    public static final int IDX_BizOrg = 10;
    public static final int IDX_BizDate = 11;
    public static final int IDX_BookedDate = 12;
    public static final int IDX_NeedAcct = 13;
    public static final int IDX_CreatorId = 14;
    public static final int IDX_ModifierId = 15;
    public static final int IDX_CreateTime = 16;
    public static final int IDX_ModifyTime = 17;
    public static final int IDX_EnabledById = 18;
    public static final int IDX_DisabledById = 19;
    public static final int IDX_EnabledTime = 20;
    public static final int IDX_DisabledTime = 21;
    /**
     * Built once when the class loads and shared by every instance. Both arrays hold 22 entries in
     * the same order, and inserting or removing a column means shifting every later IDX_ constant
     * by the same amount.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{
            "id" , "masterId" , "number" , "name" , "status" , "enable" , "bizClassId" , "bizTypeId" , "sourceBill" , "sourceEntry" , "bizOrg" , "bizDate" , "bookedDate" , "needAcct" , "creatorId" , "modifierId" , "createTime" , "modifyTime" , "enabledById" , "disabledById" , "enabledTime" , "disabledTime"
    }, new DataValueTypeEnum[]{
            DataValueTypeEnum.BaseProp , DataValueTypeEnum.BaseProp , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.BaseProp , DataValueTypeEnum.BaseProp , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.BaseProp , DataValueTypeEnum.BaseProp , DataValueTypeEnum.Date , DataValueTypeEnum.Date , DataValueTypeEnum.BaseProp , DataValueTypeEnum.BaseProp , DataValueTypeEnum.Date , DataValueTypeEnum.Date
    });

    /**
     * Leaves sizing of the buffer to the base class default.
     */
    public FahEvtGenRule45DTOs(){
        super();
    }
    /**
     * Passes initialSize straight to the base constructor without checking it here.
     */
    public FahEvtGenRule45DTOs(int initialSize){
        super(initialSize);
    }

    /**
     * Hands the shared static layout to the base class so that it resolves column indices against
     * this table's names and types.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    /**
     * Both annotations keep this constant out of JSON output, for fastjson and for Jackson, so
     * serialized data carries only column values.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }

    /**
     * A direct cast returns null for an empty slot and throws ClassCastException if the slot holds
     * anything other than a Long. Every getter in this class carries the same two serialization
     * annotations, while the setters carry none.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        return ((Long) this._getParamBufferColumnValue(IDX_Id));
    }

    /**
     * Stores the argument as given, null included, in slot 0; the other setters follow the same
     * pattern for their own slot.
     */
    public void setId(Long id){
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId(){
        return ((Long) this._getParamBufferColumnValue(IDX_MasterId));
    }

    public void setMasterId(Long masterId){
        this._setParamBufferColumnValue(IDX_MasterId, masterId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber(){
        return ((String) this._getParamBufferColumnValue(IDX_Number));
    }

    public void setNumber(String number){
        this._setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getName(){
        return ((String) this._getParamBufferColumnValue(IDX_Name));
    }

    public void setName(String name){
        this._setParamBufferColumnValue(IDX_Name, name);
    }

    /**
     * The metadata marks status as String, but this getter returns a Character. It passes the raw
     * slot value to ObjectConverterFactory.getCharacter instead of casting it, and enable and
     * needAcct are read the same way.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus(){
        return (ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status)));
    }

    /**
     * Stores the Character object itself, so the slot's content matches what getStatus converts
     * back.
     */
    public void setStatus(Character status){
        this._setParamBufferColumnValue(IDX_Status, status);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable(){
        return (ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable)));
    }

    public void setEnable(Character enable){
        this._setParamBufferColumnValue(IDX_Enable, enable);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizClassId(){
        return ((Long) this._getParamBufferColumnValue(IDX_BizClassId));
    }

    public void setBizClassId(Long bizClassId){
        this._setParamBufferColumnValue(IDX_BizClassId, bizClassId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizTypeId(){
        return ((Long) this._getParamBufferColumnValue(IDX_BizTypeId));
    }

    public void setBizTypeId(Long bizTypeId){
        this._setParamBufferColumnValue(IDX_BizTypeId, bizTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBill(){
        return ((String) this._getParamBufferColumnValue(IDX_SourceBill));
    }

    public void setSourceBill(String sourceBill){
        this._setParamBufferColumnValue(IDX_SourceBill, sourceBill);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry(){
        return ((String) this._getParamBufferColumnValue(IDX_SourceEntry));
    }

    public void setSourceEntry(String sourceEntry){
        this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizOrg(){
        return ((String) this._getParamBufferColumnValue(IDX_BizOrg));
    }

    public void setBizOrg(String bizOrg){
        this._setParamBufferColumnValue(IDX_BizOrg, bizOrg);
    }

    /**
     * Unlike createTime, bizDate is declared String in the metadata and is cast to String here, so
     * callers receive the stored text rather than a Date; bookedDate behaves the same way.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizDate(){
        return ((String) this._getParamBufferColumnValue(IDX_BizDate));
    }

    public void setBizDate(String bizDate){
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBookedDate(){
        return ((String) this._getParamBufferColumnValue(IDX_BookedDate));
    }

    public void setBookedDate(String bookedDate){
        this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct(){
        return (ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct)));
    }

    public void setNeedAcct(Character needAcct){
        this._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId(){
        return ((Long) this._getParamBufferColumnValue(IDX_CreatorId));
    }

    public void setCreatorId(Long creatorId){
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId(){
        return ((Long) this._getParamBufferColumnValue(IDX_ModifierId));
    }

    public void setModifierId(Long modifierId){
        this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    /**
     * This is one of four Date columns, at indices 16, 17, 20 and 21. The slot must hold a
     * java.util.Date for the cast to succeed.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){
        return ((Date) this._getParamBufferColumnValue(IDX_CreateTime));
    }

    public void setCreateTime(Date createTime){
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime(){
        return ((Date) this._getParamBufferColumnValue(IDX_ModifyTime));
    }

    public void setModifyTime(Date modifyTime){
        this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    /**
     * The ID columns at indices 0, 1, 6, 7, 14, 15, 18 and 19 are all typed BaseProp in the
     * metadata and read back as Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEnabledById(){
        return ((Long) this._getParamBufferColumnValue(IDX_EnabledById));
    }

    public void setEnabledById(Long enabledById){
        this._setParamBufferColumnValue(IDX_EnabledById, enabledById);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDisabledById(){
        return ((Long) this._getParamBufferColumnValue(IDX_DisabledById));
    }

    public void setDisabledById(Long disabledById){
        this._setParamBufferColumnValue(IDX_DisabledById, disabledById);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEnabledTime(){
        return ((Date) this._getParamBufferColumnValue(IDX_EnabledTime));
    }

    public void setEnabledTime(Date enabledTime){
        this._setParamBufferColumnValue(IDX_EnabledTime, enabledTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getDisabledTime(){
        return ((Date) this._getParamBufferColumnValue(IDX_DisabledTime));
    }

    /**
     * This is the last slot, index 21; any column appended after it needs IDX_ value 22 and a 23rd
     * entry in both metadata arrays.
     */
    public void setDisabledTime(Date disabledTime){
        this._setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
    }
}
