/*
 * Keeps rows of the t_fah_evt_gen_rule table as 22 indexed columns whose names and value types are
 * declared once in the static dtoMeta, which the base collection obtains through getDtoMeta. Each
 * typed getter and setter passes one IDX_ constant to the base class's _getParamBufferColumnValue
 * or _setParamBufferColumnValue, so the constants, the dtoMeta arrays and the accessors must stay
 * aligned by position. Getters cast the raw value, except the three Character columns, which go
 * through ObjectConverterFactory.getCharacter. All getters are hidden from fastjson and Jackson
 * serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtGenRule36DTOs
    extends AbstractBaseDTOCollection
{
    
    /**
     * Repeated as a literal inside the dtoMeta call below, so renaming the table means editing
     * both places or getTableName will disagree with the metadata.
     */
    public static final String DTO_TableName = "t_fah_evt_gen_rule";
    public static final String DTO_EntityName = "fah_evt_gen_rule";
    /**
     * Each index is a position in both dtoMeta arrays and runs from 0 to 21, one per column;
     * inserting or reordering a column means renumbering every constant after it and both arrays
     * together.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_MasterId = 1;
    public final static int IDX_Number = 2;
    public final static int IDX_Name = 3;
    public final static int IDX_Status = 4;
    public final static int IDX_Enable = 5;
    public final static int IDX_BizClassId = 6;
    public final static int IDX_BizTypeId = 7;
    public final static int IDX_SourceBill = 8;
    public final static int IDX_SourceEntry = 9;
    public final static int IDX_BizOrg = 10;
    public final static int IDX_BizDate = 11;
    public final static int IDX_BookedDate = 12;
    public final static int IDX_NeedAcct = 13;
    public final static int IDX_CreatorId = 14;
    public final static int IDX_ModifierId = 15;
    public final static int IDX_CreateTime = 16;
    public final static int IDX_ModifyTime = 17;
    public final static int IDX_EnabledById = 18;
    public final static int IDX_DisabledById = 19;
    public final static int IDX_EnabledTime = 20;
    public final static int IDX_DisabledTime = 21;
    /**
     * Built once when the class loads and shared by all instances; the name array and type array
     * are read by position, so index 10 (IDX_BizOrg) pairs "bizOrg" with String and index 16
     * (IDX_CreateTime) pairs "createTime" with Date.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_gen_rule", new String[] {"id","masterId","number","name","status","enable","bizClassId","bizTypeId","sourceBill","sourceEntry","bizOrg","bizDate","bookedDate","needAcct","creatorId","modifierId","createTime","modifyTime","enabledById","disabledById","enabledTime","disabledTime"}, new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date});

    /**
     * Relies on the implicit no-argument constructor of AbstractBaseDTOCollection, so the base
     * class picks its own starting capacity.
     */
    public FahEvtGenRule36DTOs() {
    }

    /**
     * Hands the caller's size straight to the base class; what it sizes, and how zero or a
     * negative value is treated, is decided there.
     */
    public FahEvtGenRule36DTOs(int initialSize) {
        super(initialSize);
    }    
    
    /**
     * The base collection reaches the column layout only through this method, so returning the
     * shared static meta gives every instance the same 22-column schema.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Marked for both fastjson and Jackson so the constant entity name does not appear as a
     * property in serialized output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base accessor with the same constant that names the table in dtoMeta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * A null buffer value passes through the cast as null; a stored value that is not a Long makes
     * the cast throw ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        return ((java.lang.Long) _getParamBufferColumnValue(IDX_Id ));
    }

    public void setId(java.lang.Long propValue) {
        _setParamBufferColumnValue(IDX_Id , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getMasterId() {
        return ((java.lang.Long) _getParamBufferColumnValue(IDX_MasterId ));
    }

    public void setMasterId(java.lang.Long propValue) {
        _setParamBufferColumnValue(IDX_MasterId , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getNumber() {
        return ((java.lang.String) _getParamBufferColumnValue(IDX_Number ));
    }

    public void setNumber(java.lang.String propValue) {
        _setParamBufferColumnValue(IDX_Number , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getName() {
        return ((java.lang.String) _getParamBufferColumnValue(IDX_Name ));
    }

    public void setName(java.lang.String propValue) {
        _setParamBufferColumnValue(IDX_Name , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getStatus() {
        // The raw value is passed to ObjectConverterFactory.getCharacter instead of being cast,
        // even though dtoMeta lists this column as String.
        return (ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status )));
    }

    /**
     * Stores the Character exactly as given; no conversion happens on write, only on read.
     */
    public void setStatus(java.lang.Character propValue) {
        _setParamBufferColumnValue(IDX_Status , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getEnable() {
        return (ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable )));
    }

    public void setEnable(java.lang.Character propValue) {
        _setParamBufferColumnValue(IDX_Enable , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getBizClassId() {
        return ((java.lang.Long) _getParamBufferColumnValue(IDX_BizClassId ));
    }

    public void setBizClassId(java.lang.Long propValue) {
        _setParamBufferColumnValue(IDX_BizClassId , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getBizTypeId() {
        return ((java.lang.Long) _getParamBufferColumnValue(IDX_BizTypeId ));
    }

    public void setBizTypeId(java.lang.Long propValue) {
        _setParamBufferColumnValue(IDX_BizTypeId , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSourceBill() {
        return ((java.lang.String) _getParamBufferColumnValue(IDX_SourceBill ));
    }

    public void setSourceBill(java.lang.String propValue) {
        _setParamBufferColumnValue(IDX_SourceBill , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSourceEntry() {
        return ((java.lang.String) _getParamBufferColumnValue(IDX_SourceEntry ));
    }

    public void setSourceEntry(java.lang.String propValue) {
        _setParamBufferColumnValue(IDX_SourceEntry , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getBizOrg() {
        return ((java.lang.String) _getParamBufferColumnValue(IDX_BizOrg ));
    }

    public void setBizOrg(java.lang.String propValue) {
        _setParamBufferColumnValue(IDX_BizOrg , propValue);
    }
    
    /**
     * Held as String at index 11, not as a Date, matching the String type given to "bizDate" in
     * dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getBizDate() {
        return ((java.lang.String) _getParamBufferColumnValue(IDX_BizDate ));
    }

    public void setBizDate(java.lang.String propValue) {
        _setParamBufferColumnValue(IDX_BizDate , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getBookedDate() {
        return ((java.lang.String) _getParamBufferColumnValue(IDX_BookedDate ));
    }

    public void setBookedDate(java.lang.String propValue) {
        _setParamBufferColumnValue(IDX_BookedDate , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getNeedAcct() {
        // Read through the same Character converter as status and enable, the only three columns
        // not read by a plain cast.
        return (ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct )));
    }

    public void setNeedAcct(java.lang.Character propValue) {
        _setParamBufferColumnValue(IDX_NeedAcct , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCreatorId() {
        return ((java.lang.Long) _getParamBufferColumnValue(IDX_CreatorId ));
    }

    public void setCreatorId(java.lang.Long propValue) {
        _setParamBufferColumnValue(IDX_CreatorId , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getModifierId() {
        return ((java.lang.Long) _getParamBufferColumnValue(IDX_ModifierId ));
    }

    public void setModifierId(java.lang.Long propValue) {
        _setParamBufferColumnValue(IDX_ModifierId , propValue);
    }
    
    /**
     * Index 16 is typed Date in dtoMeta, so the cast expects a java.util.Date in the buffer.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getCreateTime() {
        return ((java.util.Date) _getParamBufferColumnValue(IDX_CreateTime ));
    }

    public void setCreateTime(java.util.Date propValue) {
        _setParamBufferColumnValue(IDX_CreateTime , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getModifyTime() {
        return ((java.util.Date) _getParamBufferColumnValue(IDX_ModifyTime ));
    }

    public void setModifyTime(java.util.Date propValue) {
        _setParamBufferColumnValue(IDX_ModifyTime , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getEnabledById() {
        return ((java.lang.Long) _getParamBufferColumnValue(IDX_EnabledById ));
    }

    public void setEnabledById(java.lang.Long propValue) {
        _setParamBufferColumnValue(IDX_EnabledById , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getDisabledById() {
        return ((java.lang.Long) _getParamBufferColumnValue(IDX_DisabledById ));
    }

    public void setDisabledById(java.lang.Long propValue) {
        _setParamBufferColumnValue(IDX_DisabledById , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getEnabledTime() {
        return ((java.util.Date) _getParamBufferColumnValue(IDX_EnabledTime ));
    }

    public void setEnabledTime(java.util.Date propValue) {
        _setParamBufferColumnValue(IDX_EnabledTime , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getDisabledTime() {
        // Index 21 is the last column; adding a column after it means a new constant 22 plus a new
        // entry at the end of both dtoMeta arrays.
        return ((java.util.Date) _getParamBufferColumnValue(IDX_DisabledTime ));
    }

    /**
     * Unlike the getters, the setters carry no serialization annotations.
     */
    public void setDisabledTime(java.util.Date propValue) {
        _setParamBufferColumnValue(IDX_DisabledTime , propValue);
    }
    
    
}
