/*
 * Wraps rows of the t_fah_evt_gen_rule table as a collection addressed by column position. A
 * static SimpleBaseDTOMeta pairs 22 column names with their value types. Each typed getter and
 * setter pair reads or writes one column of the inherited param buffer through
 * _getParamBufferColumnValue or _setParamBufferColumnValue, keyed by an IDX_ constant. The base
 * class reaches that metadata through getDtoMeta. Every getter, including the entity and table
 * name getters, is hidden from fastjson and Jackson output.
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
 * All row data sits in the inherited buffer; this subclass adds only static metadata and
 * accessors, so every instance shares one dtoMeta.
 */
public class FahEvtGenRule18DTOs extends AbstractBaseDTOCollection
{
	public FahEvtGenRule18DTOs()
	{
		super();
	}
	
	/**
	 * rowCount goes to the base constructor unchanged; any sizing or checking of it happens there.
	 */
	public FahEvtGenRule18DTOs(int rowCount)
	{
		super(rowCount);
	}

	/**
	 * Returns the static field instead of building metadata, so every instance of this collection
	 * works with the same column layout.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	/**
	 * Also the first argument to buildSimpleBaseDTOMeta, so dtoMeta and getTableName name the same
	 * table.
	 */
	public static final String DTO_TableName= "t_fah_evt_gen_rule";
	
	public static final String DTO_EntityName = "fah_evt_gen_rule";

	/**
	 * Both annotations are needed, one per serializer, so neither fastjson nor Jackson writes this
	 * constant next to the column values.
	 */
	@JSONField(serialize=false)
    @JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

    /**
     * Overrides the base method with the same constant that dtoMeta was built from, and is hidden
     * from serialization like the other getters.
     */
    @Override
	@JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

	/**
	 * These positions must match the order of the names and types arrays in
	 * dtoMeta; the accessors pass them. Reordering one without the other makes
	 * accessors read and write the wrong column.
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
	 * Built once at class initialization. The two arrays are parallel: entry i of the names and
	 * entry i of the types describe column i, and both must hold 22 entries to cover IDX_Id
	 * through IDX_DisabledTime. The id columns are typed BaseProp here, while their accessors
	 * expose Long.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
		new String[]{
			"id",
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
			"disabledTime",
	},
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
			DataValueTypeEnum.Date,
			});

	@JSONField(serialize=false)
    @JsonIgnore
	public Long getId()
	{
		// The cast throws ClassCastException if the stored object is not a Long, which setId alone
		// cannot cause; a null entry comes back as null.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	
	public void setId(Long v)
	{
		_setParamBufferColumnValue(IDX_Id, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public Long getMasterId()
	{
		return (Long)_getParamBufferColumnValue(IDX_MasterId);
	}
	
	public void setMasterId(Long v)
	{
		_setParamBufferColumnValue(IDX_MasterId, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public String getNumber()
	{
		return (String)_getParamBufferColumnValue(IDX_Number);
	}
	
	public void setNumber(String v)
	{
		_setParamBufferColumnValue(IDX_Number, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public String getName()
	{
		return (String)_getParamBufferColumnValue(IDX_Name);
	}
	
	public void setName(String v)
	{
		_setParamBufferColumnValue(IDX_Name, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public Character getStatus()
	{
		// Unlike the cast getters, this hands the raw value to
		// ObjectConverterFactory.getCharacter. The metadata lists this column as String, while
		// setStatus stores a Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}
	
	/**
	 * Stores the Character exactly as given, with no conversion to the String type in the
	 * metadata.
	 */
	public void setStatus(Character v)
	{
		_setParamBufferColumnValue(IDX_Status, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public Character getEnable()
	{
		// Read through the same converter as getStatus instead of being cast, so the returned
		// value is whatever getCharacter makes of the stored object.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}
	
	public void setEnable(Character v)
	{
		_setParamBufferColumnValue(IDX_Enable, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public Long getBizClassId()
	{
		return (Long)_getParamBufferColumnValue(IDX_BizClassId);
	}
	
	public void setBizClassId(Long v)
	{
		_setParamBufferColumnValue(IDX_BizClassId, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public Long getBizTypeId()
	{
		return (Long)_getParamBufferColumnValue(IDX_BizTypeId);
	}
	
	public void setBizTypeId(Long v)
	{
		_setParamBufferColumnValue(IDX_BizTypeId, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public String getSourceBill()
	{
		return (String)_getParamBufferColumnValue(IDX_SourceBill);
	}
	
	public void setSourceBill(String v)
	{
		_setParamBufferColumnValue(IDX_SourceBill, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public String getSourceEntry()
	{
		return (String)_getParamBufferColumnValue(IDX_SourceEntry);
	}
	
	public void setSourceEntry(String v)
	{
		_setParamBufferColumnValue(IDX_SourceEntry, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public String getBizOrg()
	{
		return (String)_getParamBufferColumnValue(IDX_BizOrg);
	}
	
	public void setBizOrg(String v)
	{
		_setParamBufferColumnValue(IDX_BizOrg, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public String getBizDate()
	{
		// Returned as a String, which matches the metadata entry at index 11; it is not cast to
		// Date like the time columns.
		return (String)_getParamBufferColumnValue(IDX_BizDate);
	}
	
	public void setBizDate(String v)
	{
		_setParamBufferColumnValue(IDX_BizDate, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public String getBookedDate()
	{
		return (String)_getParamBufferColumnValue(IDX_BookedDate);
	}
	
	public void setBookedDate(String v)
	{
		_setParamBufferColumnValue(IDX_BookedDate, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public Character getNeedAcct()
	{
		// Uses the converter path, like status and enable; the metadata also types this column as
		// String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}
	
	public void setNeedAcct(Character v)
	{
		_setParamBufferColumnValue(IDX_NeedAcct, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public Long getCreatorId()
	{
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}
	
	public void setCreatorId(Long v)
	{
		_setParamBufferColumnValue(IDX_CreatorId, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public Long getModifierId()
	{
		return (Long)_getParamBufferColumnValue(IDX_ModifierId);
	}
	
	public void setModifierId(Long v)
	{
		_setParamBufferColumnValue(IDX_ModifierId, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	
	public Date getCreateTime()
	{
		// Date columns use a plain cast; the metadata's Date type at index 16 agrees with it.
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}
	
	public void setCreateTime(Date v)
	{
		_setParamBufferColumnValue(IDX_CreateTime, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	
	public Date getModifyTime()
	{
		return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}
	
	public void setModifyTime(Date v)
	{
		_setParamBufferColumnValue(IDX_ModifyTime, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public Long getEnabledById()
	{
		return (Long)_getParamBufferColumnValue(IDX_EnabledById);
	}
	
	public void setEnabledById(Long v)
	{
		_setParamBufferColumnValue(IDX_EnabledById, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	public Long getDisabledById()
	{
		return (Long)_getParamBufferColumnValue(IDX_DisabledById);
	}
	
	public void setDisabledById(Long v)
	{
		_setParamBufferColumnValue(IDX_DisabledById, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	
	public Date getEnabledTime()
	{
		return (Date)_getParamBufferColumnValue(IDX_EnabledTime);
	}
	
	public void setEnabledTime(Date v)
	{
		_setParamBufferColumnValue(IDX_EnabledTime, v);
	}
	@JSONField(serialize=false)
    @JsonIgnore
	
	public Date getDisabledTime()
	{
		// Highest index, 21. A new column would take index 22 and need a matching entry appended
		// to both dtoMeta arrays.
		return (Date)_getParamBufferColumnValue(IDX_DisabledTime);
	}
	
	public void setDisabledTime(Date v)
	{
		_setParamBufferColumnValue(IDX_DisabledTime, v);
	}
}
