/*
 * Typed accessors for the columns of table t_fah_voucher_if, entity fah_voucher_if, kept in the
 * parameter buffer of AbstractBaseDTOCollection. The static dtoMeta pairs 26 column names with
 * value types, and both arrays follow the order of the IDX_ constants. getDtoMeta hands that
 * metadata to the base class. Each getter reads one slot by its IDX_ constant and casts it to that
 * column's Java type, and each setter writes into the same slot. The fastjson and Jackson
 * annotations keep every getter out of JSON output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahVoucherIf11DTOs
	extends AbstractBaseDTOCollection
{

	/**
	 * Passed as the first argument to buildSimpleBaseDTOMeta and also returned by getTableName, so
	 * both report the same table.
	 */
	public static final String DTO_TableName = "t_fah_voucher_if";
	/**
	 * Returned only by getEntityName; unlike the table name, it is not part of dtoMeta.
	 */
	public static final String DTO_EntityName = "fah_voucher_if";

	/**
	 * Zero-based slot positions. Each value must equal the position of its name in the dtoMeta
	 * name array and type array. For example, IDX_BillStatus = 7 picks "billStatus" and the eighth
	 * type, String. If a constant changes without the arrays being reordered, its accessors read
	 * and write another column's slot.
	 */
	public static final int IDX_Id = 0;
	public static final int IDX_Number = 1;
	public static final int IDX_BookTypeId = 2;
	public static final int IDX_BookId = 3;
	public static final int IDX_OrgId = 4;
	public static final int IDX_PeriodId = 5;
	public static final int IDX_TypeId = 6;
	public static final int IDX_BillStatus = 7;
	public static final int IDX_Description = 8;
	public static final int IDX_BizDate = 9;
	public static final int IDX_BookedDate = 10;
	public static final int IDX_CreatorId = 11;
	public static final int IDX_CreateTime = 12;
	public static final int IDX_SourceType = 13;
	public static final int IDX_SourceSys = 14;
	public static final int IDX_Attachments = 15;
	public static final int IDX_SourcebillType = 16;
	public static final int IDX_SourcebillId = 17;
	public static final int IDX_VDescription = 18;
	public static final int IDX_DebitlocAmount = 19;
	public static final int IDX_CreditlocAmount = 20;
	public static final int IDX_Loccurrency = 21;
	public static final int IDX_RequestId = 22;
	public static final int IDX_MergeGrpKey = 23;
	public static final int IDX_GrpKeyHash = 24;
	/**
	 * The highest index is 25, so there are 26 columns. A new column needs constant 26 plus one
	 * entry appended to each metadata array, in the same place.
	 */
	public static final int IDX_SourceBillNo = 25;

	/**
	 * Both arrays must keep the same length and order, since position i describes slot i. For
	 * example, position 19 is "debitlocAmount" with type Amount, which getDebitlocAmount reads
	 * back as BigDecimal. The trailing commas inside the initializers add no elements.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "number", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "billStatus",
					"description", "bizDate", "bookedDate", "creatorId", "createTime", "sourceType", "sourceSys",
					"attachments", "sourcebillType", "sourcebillId", "vdescription", "debitlocAmount",
					"creditlocAmount", "loccurrency", "requestId", "mergeGrpKey", "grpKeyHash", "sourceBillNo",
					 },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int,
					DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
					DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String, });

	/**
	 * Leaves the buffer's initial size to the base class.
	 */
	public FahVoucherIf11DTOs()
	{
		super();
	}

	/**
	 * Passes initialSize to the base constructor without checking or changing it.
	 */
	public FahVoucherIf11DTOs(int initialSize)
	{
		super(initialSize);
	}

	/**
	 * Always returns the one static dtoMeta, so every instance of this class shares a single
	 * metadata object.
	 */
	protected SimpleBaseDTOMeta getDtoMeta()
	{
		return dtoMeta;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName()
	{
		return DTO_EntityName;
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName()
	{
		return DTO_TableName;
	}

	/**
	 * Cast straight from the slot. A null slot comes back as null, because casting null succeeds.
	 * A value of any other type throws ClassCastException here and not when it was stored.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Stores the value as given, with no type check or conversion in this class; null is passed
	 * through as well.
	 */
	public void setId(java.lang.Long value)
	{
		_setParamBufferColumnValue(IDX_Id, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getNumber()
	{
		return (java.lang.String)_getParamBufferColumnValue(IDX_Number);
	}

	public void setNumber(java.lang.String value)
	{
		_setParamBufferColumnValue(IDX_Number, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getBookTypeId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_BookTypeId);
	}

	public void setBookTypeId(java.lang.Long value)
	{
		_setParamBufferColumnValue(IDX_BookTypeId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getBookId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_BookId);
	}

	public void setBookId(java.lang.Long value)
	{
		_setParamBufferColumnValue(IDX_BookId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getOrgId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(java.lang.Long value)
	{
		_setParamBufferColumnValue(IDX_OrgId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getPeriodId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_PeriodId);
	}

	public void setPeriodId(java.lang.Long value)
	{
		_setParamBufferColumnValue(IDX_PeriodId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getTypeId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_TypeId);
	}

	public void setTypeId(java.lang.Long value)
	{
		_setParamBufferColumnValue(IDX_TypeId, value);
	}

	/**
	 * Goes through ObjectConverterFactory.getCharacter instead of a plain cast, even though
	 * dtoMeta lists this column as String. getSourceType is the only other getter handled this
	 * way.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getBillStatus()
	{
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
	}

	public void setBillStatus(java.lang.Character value)
	{
		_setParamBufferColumnValue(IDX_BillStatus, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getDescription()
	{
		return (java.lang.String)_getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(java.lang.String value)
	{
		_setParamBufferColumnValue(IDX_Description, value);
	}

	/**
	 * Metadata type Date maps to java.util.Date, and the same holds for bookedDate and createTime.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getBizDate()
	{
		return (java.util.Date)_getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(java.util.Date value)
	{
		_setParamBufferColumnValue(IDX_BizDate, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getBookedDate()
	{
		return (java.util.Date)_getParamBufferColumnValue(IDX_BookedDate);
	}

	public void setBookedDate(java.util.Date value)
	{
		_setParamBufferColumnValue(IDX_BookedDate, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getCreatorId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(java.lang.Long value)
	{
		_setParamBufferColumnValue(IDX_CreatorId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getCreateTime()
	{
		return (java.util.Date)_getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(java.util.Date value)
	{
		_setParamBufferColumnValue(IDX_CreateTime, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getSourceType()
	{
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
	}

	public void setSourceType(java.lang.Character value)
	{
		_setParamBufferColumnValue(IDX_SourceType, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getSourceSys()
	{
		return (java.lang.String)_getParamBufferColumnValue(IDX_SourceSys);
	}

	public void setSourceSys(java.lang.String value)
	{
		_setParamBufferColumnValue(IDX_SourceSys, value);
	}

	/**
	 * The one column with metadata type Int, read back as Integer by a direct cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Integer getAttachments()
	{
		return (java.lang.Integer)_getParamBufferColumnValue(IDX_Attachments);
	}

	public void setAttachments(java.lang.Integer value)
	{
		_setParamBufferColumnValue(IDX_Attachments, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getSourcebillType()
	{
		return (java.lang.String)_getParamBufferColumnValue(IDX_SourcebillType);
	}

	public void setSourcebillType(java.lang.String value)
	{
		_setParamBufferColumnValue(IDX_SourcebillType, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getSourcebillId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_SourcebillId);
	}

	public void setSourcebillId(java.lang.Long value)
	{
		_setParamBufferColumnValue(IDX_SourcebillId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getVDescription()
	{
		return (java.lang.String)_getParamBufferColumnValue(IDX_VDescription);
	}

	public void setVDescription(java.lang.String value)
	{
		_setParamBufferColumnValue(IDX_VDescription, value);
	}

	/**
	 * Metadata type Amount maps to BigDecimal. creditlocAmount, in slot 20, follows the same rule.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getDebitlocAmount()
	{
		return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_DebitlocAmount);
	}

	public void setDebitlocAmount(java.math.BigDecimal value)
	{
		_setParamBufferColumnValue(IDX_DebitlocAmount, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getCreditlocAmount()
	{
		return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_CreditlocAmount);
	}

	public void setCreditlocAmount(java.math.BigDecimal value)
	{
		_setParamBufferColumnValue(IDX_CreditlocAmount, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getLoccurrency()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Loccurrency);
	}

	public void setLoccurrency(java.lang.Long value)
	{
		_setParamBufferColumnValue(IDX_Loccurrency, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getRequestId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(java.lang.Long value)
	{
		_setParamBufferColumnValue(IDX_RequestId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getMergeGrpKey()
	{
		return (java.lang.String)_getParamBufferColumnValue(IDX_MergeGrpKey);
	}

	public void setMergeGrpKey(java.lang.String value)
	{
		_setParamBufferColumnValue(IDX_MergeGrpKey, value);
	}

	/**
	 * Typed BaseProp in the metadata like the id columns, so the slot is cast to Long.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getGrpKeyHash()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
	}

	public void setGrpKeyHash(java.lang.Long value)
	{
		_setParamBufferColumnValue(IDX_GrpKeyHash, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getSourceBillNo()
	{
		return (java.lang.String)_getParamBufferColumnValue(IDX_SourceBillNo);
	}

	/**
	 * Writes slot 25, the last entry in both metadata arrays.
	 */
	public void setSourceBillNo(java.lang.String value)
	{
		_setParamBufferColumnValue(IDX_SourceBillNo, value);
	}

}
