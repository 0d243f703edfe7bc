/*
 * Stores rows of the t_fah_evt_gen_rule table in a typed collection of twenty-two columns, from id
 * through disabledTime. One static SimpleBaseDTOMeta describes each column by name and
 * DataValueTypeEnum, and the base class reaches it through getDtoMeta. Accessors forward to the
 * inherited buffer methods with zero-based IDX constants, so the constants, the name array and the
 * type array must keep one order. Long, String and Date getters cast the stored value directly.
 * The three single-character flags (status, enable and needAcct) go through
 * ObjectConverterFactory.getCharacter instead. Every public getter is hidden from fastjson and
 * Jackson serialization, and the setters carry no such annotation.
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
 *   Collection of FahEvtGenRuleDTO
 */
public class FahEvtGenRule0DTOs extends AbstractBaseDTOCollection
{
	public static final String DTO_TableName = "t_fah_evt_gen_rule";


	public static final String DTO_EntityName = "fah_evt_gen_rule";

   /**
    * Each index is the column's one-based position minus one: id is slot 0, and disabledTime, the
    * twenty-second column, is slot 21.
    */
   public static final int IDX_Id = 1 - 1;



   public static final int IDX_MasterId = 2 - 1;



   public static final int IDX_Number = 3 - 1;



   public static final int IDX_Name = 4 - 1;



   public static final int IDX_Status = 5 - 1;



   public static final int IDX_Enable = 6 - 1;



   public static final int IDX_BizClassId = 7 - 1;



   public static final int IDX_BizTypeId = 8 - 1;



   public static final int IDX_SourceBill = 9 - 1;



   public static final int IDX_SourceEntry = 10 - 1;



   public static final int IDX_BizOrg = 11 - 1;



   /**
    * bizDate and bookedDate (slots 11 and 12) are String columns, unlike the Date-typed
    * createTime, modifyTime, enabledTime and disabledTime.
    */
   public static final int IDX_BizDate = 12 - 1;



   public static final int IDX_BookedDate = 13 - 1;



   public static final int IDX_NeedAcct = 14 - 1;



   public static final int IDX_CreatorId = 15 - 1;



   public static final int IDX_ModifierId = 16 - 1;



   public static final int IDX_CreateTime = 17 - 1;



   public static final int IDX_ModifyTime = 18 - 1;



   public static final int IDX_EnabledById = 19 - 1;



   public static final int IDX_DisabledById = 20 - 1;



   public static final int IDX_EnabledTime = 21 - 1;



   public static final int IDX_DisabledTime = 22 - 1;




	






	/**
	 * Entry n of the name array pairs with entry n of the type array. BaseProp marks the eight
	 * columns whose getters return Long, String covers the text columns and the three character
	 * flags, and Date covers the four timestamps.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
           		DTO_TableName,
           		new String[] {
           		"id" ,
           		"masterId" ,
           		"number" ,
           		"name" ,
           		"status" ,
           		"enable" ,
           		"bizClassId" ,
           		"bizTypeId" ,
           		"sourceBill" ,
           		"sourceEntry" ,
           		"bizOrg" ,
           		"bizDate" ,
           		"bookedDate" ,
           		"needAcct" ,
           		"creatorId" ,
           		"modifierId" ,
           		"createTime" ,
           		"modifyTime" ,
           		"enabledById" ,
           		"disabledById" ,
           		"enabledTime" ,
           		"disabledTime" 
           	},
           	new DataValueTypeEnum[]
           	{
           		DataValueTypeEnum.BaseProp ,
           		DataValueTypeEnum.BaseProp ,
           		DataValueTypeEnum.String ,
           		DataValueTypeEnum.String ,
           		DataValueTypeEnum.String ,
           		DataValueTypeEnum.String ,
           		DataValueTypeEnum.BaseProp ,
           		DataValueTypeEnum.BaseProp ,
           		DataValueTypeEnum.String ,
           		DataValueTypeEnum.String ,
           		DataValueTypeEnum.String ,
           		DataValueTypeEnum.String ,
           		DataValueTypeEnum.String ,
           		DataValueTypeEnum.String ,
           		DataValueTypeEnum.BaseProp ,
           		DataValueTypeEnum.BaseProp ,
           		DataValueTypeEnum.Date ,
           		DataValueTypeEnum.Date ,
           		DataValueTypeEnum.BaseProp ,
           		DataValueTypeEnum.BaseProp ,
           		DataValueTypeEnum.Date ,
           		DataValueTypeEnum.Date 
           	}
           );@Override
	protected SimpleBaseDTOMeta getDtoMeta()
	{
		return dtoMeta;
	}

    public FahEvtGenRule0DTOs() { }

    /**
     * initialSize is passed to the base constructor unchanged; the no-argument form leaves sizing
     * to the base class.
     */
    public FahEvtGenRule0DTOs(int initialSize) { super(initialSize); }
	






	/**
	 * Left out of fastjson and Jackson output, so the constant entity name is not written as a
	 * JSON property of this collection.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName()
	{
		return DTO_EntityName;
	}




	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName(){
		return DTO_TableName;
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getId()
	{
		// A direct cast: an empty slot yields null, and a non-Long value in slot 0 throws
		// ClassCastException.
		return (Long)super._getParamBufferColumnValue(IDX_Id);
	}
	public void setId(Long id)
	{
		super._setParamBufferColumnValue(IDX_Id, id);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getMasterId()
	{
		return (Long)super._getParamBufferColumnValue(IDX_MasterId);
	}
	public void setMasterId(Long masterId)
	{
		super._setParamBufferColumnValue(IDX_MasterId, masterId);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public String getNumber()
	{
		return (String)super._getParamBufferColumnValue(IDX_Number);
	}
	public void setNumber(String number)
	{
		super._setParamBufferColumnValue(IDX_Number, number);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public String getName()
	{
		return (String)super._getParamBufferColumnValue(IDX_Name);
	}
	public void setName(String name)
	{
		super._setParamBufferColumnValue(IDX_Name, name);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Character getStatus()
	{
		// Unlike the cast-based getters, this passes the raw stored value to
		// ObjectConverterFactory.getCharacter. The conversion between the column's String metadata
		// type and the Character return type therefore happens on read. The setter stores the
		// Character exactly as given.
		return ObjectConverterFactory.getCharacter(super._getParamBufferColumnValue(IDX_Status));
	}
	public void setStatus(Character status)
	{
		super._setParamBufferColumnValue(IDX_Status, status);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Character getEnable()
	{
		// enable is read the same way as status: String in the metadata, converted to Character
		// here.
		return ObjectConverterFactory.getCharacter(super._getParamBufferColumnValue(IDX_Enable));
	}
	public void setEnable(Character enable)
	{
		super._setParamBufferColumnValue(IDX_Enable, enable);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getBizClassId()
	{
		return (Long)super._getParamBufferColumnValue(IDX_BizClassId);
	}
	public void setBizClassId(Long bizClassId)
	{
		super._setParamBufferColumnValue(IDX_BizClassId, bizClassId);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getBizTypeId()
	{
		return (Long)super._getParamBufferColumnValue(IDX_BizTypeId);
	}
	public void setBizTypeId(Long bizTypeId)
	{
		super._setParamBufferColumnValue(IDX_BizTypeId, bizTypeId);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public String getSourceBill()
	{
		return (String)super._getParamBufferColumnValue(IDX_SourceBill);
	}
	public void setSourceBill(String sourceBill)
	{
		super._setParamBufferColumnValue(IDX_SourceBill, sourceBill);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public String getSourceEntry()
	{
		return (String)super._getParamBufferColumnValue(IDX_SourceEntry);
	}
	public void setSourceEntry(String sourceEntry)
	{
		super._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public String getBizOrg()
	{
		return (String)super._getParamBufferColumnValue(IDX_BizOrg);
	}
	public void setBizOrg(String bizOrg)
	{
		super._setParamBufferColumnValue(IDX_BizOrg, bizOrg);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public String getBizDate()
	{
		// Cast to String to match bizDate's String metadata type; no date parsing happens here.
		return (String)super._getParamBufferColumnValue(IDX_BizDate);
	}
	public void setBizDate(String bizDate)
	{
		super._setParamBufferColumnValue(IDX_BizDate, bizDate);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public String getBookedDate()
	{
		return (String)super._getParamBufferColumnValue(IDX_BookedDate);
	}
	public void setBookedDate(String bookedDate)
	{
		super._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Character getNeedAcct()
	{
		// needAcct, the third character flag, is converted on read through ObjectConverterFactory
		// like status and enable.
		return ObjectConverterFactory.getCharacter(super._getParamBufferColumnValue(IDX_NeedAcct));
	}
	public void setNeedAcct(Character needAcct)
	{
		super._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getCreatorId()
	{
		return (Long)super._getParamBufferColumnValue(IDX_CreatorId);
	}
	public void setCreatorId(Long creatorId)
	{
		super._setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getModifierId()
	{
		return (Long)super._getParamBufferColumnValue(IDX_ModifierId);
	}
	public void setModifierId(Long modifierId)
	{
		super._setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Date getCreateTime()
	{
		// Cast to java.util.Date, the only reason Date is imported; it covers the four Date-typed
		// columns.
		return (Date)super._getParamBufferColumnValue(IDX_CreateTime);
	}
	public void setCreateTime(Date createTime)
	{
		super._setParamBufferColumnValue(IDX_CreateTime, createTime);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Date getModifyTime()
	{
		return (Date)super._getParamBufferColumnValue(IDX_ModifyTime);
	}
	public void setModifyTime(Date modifyTime)
	{
		super._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getEnabledById()
	{
		return (Long)super._getParamBufferColumnValue(IDX_EnabledById);
	}
	public void setEnabledById(Long enabledById)
	{
		super._setParamBufferColumnValue(IDX_EnabledById, enabledById);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getDisabledById()
	{
		return (Long)super._getParamBufferColumnValue(IDX_DisabledById);
	}
	public void setDisabledById(Long disabledById)
	{
		super._setParamBufferColumnValue(IDX_DisabledById, disabledById);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Date getEnabledTime()
	{
		// Reads slot 20; its neighbours enabledById and disabledById are the BaseProp columns
		// returned as Long.
		return (Date)super._getParamBufferColumnValue(IDX_EnabledTime);
	}
	public void setEnabledTime(Date enabledTime)
	{
		super._setParamBufferColumnValue(IDX_EnabledTime, enabledTime);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Date getDisabledTime()
	{
		return (Date)super._getParamBufferColumnValue(IDX_DisabledTime);
	}
	public void setDisabledTime(Date disabledTime)
	{
		// disabledTime writes slot 21, the last one dtoMeta describes. A new column would need an
		// IDX constant of 22 plus matching entries appended to both metadata arrays.
		super._setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
	}



























}
