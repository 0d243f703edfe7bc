/*
 * Holds t_fah_evt_gen_rule rows as 22 positional columns described by one static dtoMeta, which
 * the base collection reads through getDtoMeta. Typed accessors translate between Java properties
 * and buffer slots by passing an IDX_ constant to _getParamBufferColumnValue or
 * _setParamBufferColumnValue, so constant values, dtoMeta array order and accessors must match.
 * Getters cast the stored value, apart from status, enable and needAcct, which are read through
 * ObjectConverterFactory.getCharacter. Every getter is excluded from fastjson and Jackson
 * serialization; the setters carry no annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtGenRule37DTOs
    extends AbstractBaseDTOCollection
{
    
    /**
     * The same literal is passed again as the first argument of buildSimpleBaseDTOMeta below, so
     * both places must change together.
     */
    public static final String DTO_TableName = "t_fah_evt_gen_rule";
    public static final String DTO_EntityName = "fah_evt_gen_rule";
    /**
     * Positions 0 to 21 into the dtoMeta name and type arrays; each accessor depends on its
     * constant, so a shifted number silently reads a different column.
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
     * Names and types are matched by index, so position 13 pairs "needAcct" with String and
     * position 18 pairs "enabledById" with BaseProp; both arrays must keep 22 entries in the same
     * order as the IDX_ constants.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_gen_rule", new String[] {"id","masterId","number","name","status","enable","bizClassId","bizTypeId","sourceBill","sourceEntry","bizOrg","bizDate","bookedDate","needAcct","creatorId","modifierId","createTime","modifyTime","enabledById","disabledById","enabledTime","disabledTime"}, new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date});

    /**
     * Uses the base class's no-argument constructor implicitly, leaving the starting size to it.
     */
    public FahEvtGenRule37DTOs() {
    }

    /**
     * Forwards the size unchanged to the base class, which decides how it is used.
     */
    public FahEvtGenRule37DTOs(int initialSize) {
        super(initialSize);
    }    
    
    /**
     * Returns the single static meta, so all instances share one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both serialization annotations keep the constant entity name out of JSON output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Same constant as the table name in dtoMeta, exposed through the base-class method this
     * overrides.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Null stays null through the cast; a non-Long value in slot 0 throws ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return ((Long) _getParamBufferColumnValue(IDX_Id ));
    }

    /**
     * Writes the boxed value into slot 0 without checking it.
     */
    public void setId(Long propValue) {
        _setParamBufferColumnValue(IDX_Id , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId() {
        return ((Long) _getParamBufferColumnValue(IDX_MasterId ));
    }

    public void setMasterId(Long propValue) {
        _setParamBufferColumnValue(IDX_MasterId , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return ((String) _getParamBufferColumnValue(IDX_Number ));
    }

    public void setNumber(String propValue) {
        _setParamBufferColumnValue(IDX_Number , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return ((String) _getParamBufferColumnValue(IDX_Name ));
    }

    public void setName(String propValue) {
        _setParamBufferColumnValue(IDX_Name , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        // Uses the converter rather than a cast, although dtoMeta types this column as String.
        return (ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status )));
    }

    /**
     * The Character is stored as given; conversion is done only by the getter.
     */
    public void setStatus(Character propValue) {
        _setParamBufferColumnValue(IDX_Status , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return (ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable )));
    }

    public void setEnable(Character propValue) {
        _setParamBufferColumnValue(IDX_Enable , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizClassId() {
        return ((Long) _getParamBufferColumnValue(IDX_BizClassId ));
    }

    public void setBizClassId(Long propValue) {
        _setParamBufferColumnValue(IDX_BizClassId , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizTypeId() {
        return ((Long) _getParamBufferColumnValue(IDX_BizTypeId ));
    }

    public void setBizTypeId(Long propValue) {
        _setParamBufferColumnValue(IDX_BizTypeId , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBill() {
        return ((String) _getParamBufferColumnValue(IDX_SourceBill ));
    }

    public void setSourceBill(String propValue) {
        _setParamBufferColumnValue(IDX_SourceBill , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return ((String) _getParamBufferColumnValue(IDX_SourceEntry ));
    }

    public void setSourceEntry(String propValue) {
        _setParamBufferColumnValue(IDX_SourceEntry , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizOrg() {
        return ((String) _getParamBufferColumnValue(IDX_BizOrg ));
    }

    public void setBizOrg(String propValue) {
        _setParamBufferColumnValue(IDX_BizOrg , propValue);
    }
    
    /**
     * Slot 11 holds a String, matching the String type for "bizDate" in dtoMeta, not a Date.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizDate() {
        return ((String) _getParamBufferColumnValue(IDX_BizDate ));
    }

    public void setBizDate(String propValue) {
        _setParamBufferColumnValue(IDX_BizDate , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBookedDate() {
        return ((String) _getParamBufferColumnValue(IDX_BookedDate ));
    }

    public void setBookedDate(String propValue) {
        _setParamBufferColumnValue(IDX_BookedDate , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        // One of three getters that read through getCharacter instead of casting.
        return (ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct )));
    }

    public void setNeedAcct(Character propValue) {
        _setParamBufferColumnValue(IDX_NeedAcct , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return ((Long) _getParamBufferColumnValue(IDX_CreatorId ));
    }

    public void setCreatorId(Long propValue) {
        _setParamBufferColumnValue(IDX_CreatorId , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return ((Long) _getParamBufferColumnValue(IDX_ModifierId ));
    }

    public void setModifierId(Long propValue) {
        _setParamBufferColumnValue(IDX_ModifierId , propValue);
    }
    
    /**
     * Slot 16 is typed Date in dtoMeta, so the buffer must hold a java.util.Date here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return ((Date) _getParamBufferColumnValue(IDX_CreateTime ));
    }

    public void setCreateTime(Date propValue) {
        _setParamBufferColumnValue(IDX_CreateTime , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return ((Date) _getParamBufferColumnValue(IDX_ModifyTime ));
    }

    public void setModifyTime(Date propValue) {
        _setParamBufferColumnValue(IDX_ModifyTime , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEnabledById() {
        return ((Long) _getParamBufferColumnValue(IDX_EnabledById ));
    }

    public void setEnabledById(Long propValue) {
        _setParamBufferColumnValue(IDX_EnabledById , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDisabledById() {
        return ((Long) _getParamBufferColumnValue(IDX_DisabledById ));
    }

    public void setDisabledById(Long propValue) {
        _setParamBufferColumnValue(IDX_DisabledById , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEnabledTime() {
        return ((Date) _getParamBufferColumnValue(IDX_EnabledTime ));
    }

    public void setEnabledTime(Date propValue) {
        _setParamBufferColumnValue(IDX_EnabledTime , propValue);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getDisabledTime() {
        // Slot 21 is the highest index; a new column would need constant 22 and a new final entry
        // in both dtoMeta arrays.
        return ((Date) _getParamBufferColumnValue(IDX_DisabledTime ));
    }

    public void setDisabledTime(Date propValue) {
        _setParamBufferColumnValue(IDX_DisabledTime , propValue);
    }
    
    
}
