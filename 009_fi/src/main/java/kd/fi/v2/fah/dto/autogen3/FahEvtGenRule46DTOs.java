/*
 * Maps rows of the t_fah_evt_gen_rule table to a column buffer inherited from
 * AbstractBaseDTOCollection, reading and writing each value by a fixed integer index. The class
 * builds a static SimpleBaseDTOMeta that lists column names and types in index order, and the base
 * class retrieves it through getDtoMeta. Getters cast or convert the value held at their IDX_
 * slot, and setters store their argument there unchanged. Positions in the IDX_ constants, the
 * name array and the type array must agree one for one.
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
 * Instances hold no fields of their own; all 22 column values live in the inherited buffer and are
 * reached through _getParamBufferColumnValue and _setParamBufferColumnValue.
 */
public class FahEvtGenRule46DTOs extends AbstractBaseDTOCollection {
    /**
     * Table name used both when building dtoMeta and as the value of getTableName.
     */
    public static final String DTO_TableName = "t_fah_evt_gen_rule";
    /**
     * Entity name, distinct from the table name, returned only by getEntityName.
     */
    public static final String DTO_EntityName = "fah_evt_gen_rule";
    /**
     * Slot indices from 0 to 21 that must match the order of dtoMeta. For example, IDX_BizOrg = 10
     * lines up with "bizOrg" and DataValueTypeEnum.String at position 10 of both arrays.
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
     * Created once at class initialization and shared across all instances. The name and type
     * arrays each have 22 entries, so adding a column in the middle means renumbering every IDX_
     * constant after it.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{
            "id" , "masterId" , "number" , "name" , "status" , "enable" , "bizClassId" , "bizTypeId" , "sourceBill" , "sourceEntry" , "bizOrg" , "bizDate" , "bookedDate" , "needAcct" , "creatorId" , "modifierId" , "createTime" , "modifyTime" , "enabledById" , "disabledById" , "enabledTime" , "disabledTime"
    }, new DataValueTypeEnum[]{
            DataValueTypeEnum.BaseProp , DataValueTypeEnum.BaseProp , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.BaseProp , DataValueTypeEnum.BaseProp , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.String , DataValueTypeEnum.BaseProp , DataValueTypeEnum.BaseProp , DataValueTypeEnum.Date , DataValueTypeEnum.Date , DataValueTypeEnum.BaseProp , DataValueTypeEnum.BaseProp , DataValueTypeEnum.Date , DataValueTypeEnum.Date
    });

    /**
     * Relies on the base class for the default buffer size.
     */
    public FahEvtGenRule46DTOs(){
        super();
    }
    /**
     * Forwards initialSize to the base constructor unchanged.
     */
    public FahEvtGenRule46DTOs(int initialSize){
        super(initialSize);
    }

    /**
     * Supplies the static layout so that the base class can map indices to this table's column
     * names and value types.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    /**
     * The fastjson and Jackson annotations both leave this constant out of serialized JSON.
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
     * The cast yields null for an empty slot and fails with ClassCastException if the stored value
     * is not a Long. All getters here are excluded from JSON the same way, and no setter is.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        return ((Long) this._getParamBufferColumnValue(IDX_Id));
    }

    /**
     * Writes the argument into slot 0 as is, null included, and every other setter mirrors this
     * for its own index.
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
     * Although the metadata types status as String, the value is returned as a Character by way of
     * ObjectConverterFactory.getCharacter rather than by a cast; enable and needAcct use the same
     * conversion.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus(){
        return (ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status)));
    }

    /**
     * Stores the Character unchanged, which is the form getStatus converts on read.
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
     * bizDate is a String column in the metadata and is returned as stored text rather than a
     * Date, and bookedDate works the same way.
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
     * createTime, modifyTime, enabledTime and disabledTime are the only Date-typed slots (16, 17,
     * 20, 21), and each must hold a java.util.Date for its cast to succeed.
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
     * Every BaseProp column, at indices 0, 1, 6, 7, 14, 15, 18 and 19, is read back as a Long.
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
     * Index 21 is the final slot. Appending a column would require IDX_ value 22 plus a 23rd entry
     * in both metadata arrays.
     */
    public void setDisabledTime(Date disabledTime){
        this._setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
    }
}
