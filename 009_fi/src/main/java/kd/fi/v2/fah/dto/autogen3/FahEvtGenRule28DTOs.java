/*
 * Gives typed access to the 22 columns of the fah_evt_gen_rule entity, whose rows live in the
 * t_fah_evt_gen_rule table. Each value is kept in a buffer inherited from
 * AbstractBaseDTOCollection. Every getter and setter passes a fixed IDX_ constant to the inherited
 * buffer read or write. Long, String and Date getters cast the raw value, while Character getters
 * convert it through ObjectConverterFactory. The static dtoMeta tells the base class each column's
 * name and value type, in the same order as the IDX_ constants, so indices, names and types must
 * stay aligned.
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
* autogen3 代码生成器自动生成 对应实体：fah_evt_gen_rule
*/
public class FahEvtGenRule28DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name, returned by getTableName and also the first argument used to build
     * dtoMeta.
     */
    public static final String DTO_TableName = "t_fah_evt_gen_rule";

    /**
     * Logical entity name, returned by getEntityName; it differs from the table name only by the
     * missing "t_" prefix.
     */
    public static final String DTO_EntityName = "fah_evt_gen_rule";

    /**
     * Column slot indices run from 0 to 21 with no gaps, and each must equal the position of its
     * column in both dtoMeta arrays; for example, IDX_Id = 0 pairs with "id" and BaseProp.
     */
    public static final int  IDX_Id = 0;

    public static final int  IDX_MasterId = 1;

    public static final int  IDX_Number = 2;

    public static final int  IDX_Name = 3;

    /**
     * Index 4 pairs with "status" and DataValueTypeEnum.String in dtoMeta, yet its accessors use
     * Character, so the getter converts rather than casts.
     */
    public static final int  IDX_Status = 4;

    public static final int  IDX_Enable = 5;

    public static final int  IDX_BizClassId = 6;

    public static final int  IDX_BizTypeId = 7;

    public static final int  IDX_SourceBill = 8;

    public static final int  IDX_SourceEntry = 9;

    public static final int  IDX_BizOrg = 10;

    public static final int  IDX_BizDate = 11;

    public static final int  IDX_BookedDate = 12;

    public static final int  IDX_NeedAcct = 13;

    public static final int  IDX_CreatorId = 14;

    public static final int  IDX_ModifierId = 15;

    public static final int  IDX_CreateTime = 16;

    public static final int  IDX_ModifyTime = 17;

    public static final int  IDX_EnabledById = 18;

    public static final int  IDX_DisabledById = 19;

    public static final int  IDX_EnabledTime = 20;

    public static final int  IDX_DisabledTime = 21;

    /**
     * Built once when the class loads and shared by every instance. The name array and the type
     * array are parallel, with 22 entries each. Entry k of each array describes buffer slot k. To
     * add a column, append to both arrays at the same position and add an IDX_ constant with that
     * position; inserting in the middle would shift every later index.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName ,
          new String[]{"id",
          "masterId",
          "number",
          "name",
          "status",
          "enable",
          "bizClassId",
          "bizTypeId",
          "sourceBill",
          "sourceEntry",
          "bizOrg",
          "bizDate",
          "bookedDate",
          "needAcct",
          "creatorId",
          "modifierId",
          "createTime",
          "modifyTime",
          "enabledById",
          "disabledById",
          "enabledTime",
          "disabledTime"},
          new DataValueTypeEnum[]{
           DataValueTypeEnum.BaseProp,
           DataValueTypeEnum.BaseProp,
           DataValueTypeEnum.String,
           DataValueTypeEnum.String,
           DataValueTypeEnum.String,
           DataValueTypeEnum.String,
           DataValueTypeEnum.BaseProp,
           DataValueTypeEnum.BaseProp,
           DataValueTypeEnum.String,
           DataValueTypeEnum.String,
           DataValueTypeEnum.String,
           DataValueTypeEnum.String,
           DataValueTypeEnum.String,
           DataValueTypeEnum.String,
           DataValueTypeEnum.BaseProp,
           DataValueTypeEnum.BaseProp,
           DataValueTypeEnum.Date,
           DataValueTypeEnum.Date,
           DataValueTypeEnum.BaseProp,
           DataValueTypeEnum.BaseProp,
           DataValueTypeEnum.Date,
           DataValueTypeEnum.Date});

    /**
     * Hands the base class the single static metadata instance, so all objects of this class
     * describe their columns identically.
     */
    protected SimpleBaseDTOMeta getDtoMeta () {
     return dtoMeta;
    }

    /**
     * Kept out of fastjson and Jackson output because it is a constant of the class, not row data.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
      return DTO_EntityName;
    }

    /**
     * Same serialization exclusion as getEntityName; it overrides the base class accessor.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
      return DTO_TableName;
    }

    /**
     * Relies on the implicit no-argument superclass constructor.
     */
    public FahEvtGenRule28DTOs (){
      // 构造
    }

    /**
     * Forwards the capacity hint unchanged to the superclass constructor.
     */
    public FahEvtGenRule28DTOs (int initCapacity){
      // 构造
        super(initCapacity);
    }

    /**
     * A stored null comes back as null. A value of any other type than Long, such as an Integer,
     * fails the cast with ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return  (Long)(this._getParamBufferColumnValue(IDX_Id));
    }

    /**
     * Stores the value as given, with no conversion, so later reads through getId see exactly this
     * object.
     */
    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId() {
        return  (Long)(this._getParamBufferColumnValue(IDX_MasterId));
    }

    public void setMasterId(Long value) {
        this._setParamBufferColumnValue(IDX_MasterId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return  (String)(this._getParamBufferColumnValue(IDX_Number));
    }

    public void setNumber(String value) {
        this._setParamBufferColumnValue(IDX_Number, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return  (String)(this._getParamBufferColumnValue(IDX_Name));
    }

    public void setName(String value) {
        this._setParamBufferColumnValue(IDX_Name, value);
    }

    /**
     * Unlike the cast-based getters, this passes the raw slot value to
     * ObjectConverterFactory.getCharacter, so the result depends on that converter rather than on
     * the stored type.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        return  ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status));
    }

    /**
     * Stores the Character directly in slot 4, although dtoMeta declares that slot as String.
     */
    public void setStatus(Character value) {
        this._setParamBufferColumnValue(IDX_Status, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return  ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character value) {
        this._setParamBufferColumnValue(IDX_Enable, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizClassId() {
        return  (Long)(this._getParamBufferColumnValue(IDX_BizClassId));
    }

    public void setBizClassId(Long value) {
        this._setParamBufferColumnValue(IDX_BizClassId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizTypeId() {
        return  (Long)(this._getParamBufferColumnValue(IDX_BizTypeId));
    }

    public void setBizTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_BizTypeId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBill() {
        return  (String)(this._getParamBufferColumnValue(IDX_SourceBill));
    }

    public void setSourceBill(String value) {
        this._setParamBufferColumnValue(IDX_SourceBill, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return  (String)(this._getParamBufferColumnValue(IDX_SourceEntry));
    }

    public void setSourceEntry(String value) {
        this._setParamBufferColumnValue(IDX_SourceEntry, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizOrg() {
        return  (String)(this._getParamBufferColumnValue(IDX_BizOrg));
    }

    public void setBizOrg(String value) {
        this._setParamBufferColumnValue(IDX_BizOrg, value);
    }

    /**
     * Slot 11 is declared String in dtoMeta, so this date-named column is stored and returned as
     * text, never as a Date.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizDate() {
        return  (String)(this._getParamBufferColumnValue(IDX_BizDate));
    }

    public void setBizDate(String value) {
        this._setParamBufferColumnValue(IDX_BizDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBookedDate() {
        return  (String)(this._getParamBufferColumnValue(IDX_BookedDate));
    }

    public void setBookedDate(String value) {
        this._setParamBufferColumnValue(IDX_BookedDate, value);
    }

    /**
     * Converted through ObjectConverterFactory, as getStatus and getEnable are; slot 13 is
     * declared String in dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        return  ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character value) {
        this._setParamBufferColumnValue(IDX_NeedAcct, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return  (Long)(this._getParamBufferColumnValue(IDX_CreatorId));
    }

    public void setCreatorId(Long value) {
        this._setParamBufferColumnValue(IDX_CreatorId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return  (Long)(this._getParamBufferColumnValue(IDX_ModifierId));
    }

    public void setModifierId(Long value) {
        this._setParamBufferColumnValue(IDX_ModifierId, value);
    }

    /**
     * Slot 16 is declared Date in dtoMeta, so the value is cast to java.util.Date; the other Date
     * getters for slots 17, 20 and 21 work the same way.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return  (Date)(this._getParamBufferColumnValue(IDX_CreateTime));
    }

    public void setCreateTime(Date value) {
        this._setParamBufferColumnValue(IDX_CreateTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return  (Date)(this._getParamBufferColumnValue(IDX_ModifyTime));
    }

    public void setModifyTime(Date value) {
        this._setParamBufferColumnValue(IDX_ModifyTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEnabledById() {
        return  (Long)(this._getParamBufferColumnValue(IDX_EnabledById));
    }

    public void setEnabledById(Long value) {
        this._setParamBufferColumnValue(IDX_EnabledById, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDisabledById() {
        return  (Long)(this._getParamBufferColumnValue(IDX_DisabledById));
    }

    public void setDisabledById(Long value) {
        this._setParamBufferColumnValue(IDX_DisabledById, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEnabledTime() {
        return  (Date)(this._getParamBufferColumnValue(IDX_EnabledTime));
    }

    public void setEnabledTime(Date value) {
        this._setParamBufferColumnValue(IDX_EnabledTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getDisabledTime() {
        return  (Date)(this._getParamBufferColumnValue(IDX_DisabledTime));
    }

    /**
     * Writes the last slot, index 21, the final entry of both dtoMeta arrays.
     */
    public void setDisabledTime(Date value) {
        this._setParamBufferColumnValue(IDX_DisabledTime, value);
    }

}
