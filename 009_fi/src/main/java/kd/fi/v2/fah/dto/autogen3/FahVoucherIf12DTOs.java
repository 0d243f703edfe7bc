/*
 * Stores the same 26 columns of t_fah_voucher_if, entity fah_voucher_if, as FahVoucherIf11DTOs,
 * with the same indices, metadata and accessors, but as a separate class with its own static
 * dtoMeta. Every value is held in the AbstractBaseDTOCollection parameter buffer. Getters fetch a
 * slot by IDX_ constant and cast it, and setters store into that slot. getDtoMeta supplies the
 * name and type arrays to the base. All getters carry annotations that keep them out of fastjson
 * and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahVoucherIf12DTOs
	extends AbstractBaseDTOCollection
{

	/**
	 * Fed to buildSimpleBaseDTOMeta and returned by getTableName, so the metadata and the accessor
	 * name one table.
	 */
	public static final String DTO_TableName = "t_fah_voucher_if";
	/**
	 * Used only by getEntityName and never handed to the metadata builder.
	 */
	public static final String DTO_EntityName = "fah_voucher_if";

	/**
	 * Positions into the buffer, starting at zero. Each must match the position of the same column
	 * in both dtoMeta arrays. For example, IDX_Attachments = 15 lines up with "attachments" and
	 * type Int. A mismatch sends an accessor to a neighbouring column's slot.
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
	 * The last index, which gives 26 columns in total. Appending a column means adding index 26
	 * and one new entry at the end of each array.
	 */
	public static final int IDX_SourceBillNo = 25;

	/**
	 * Position i of the name array and position i of the type array describe slot i. For example,
	 * position 21 is "loccurrency" with BaseProp, read as Long. The trailing commas add no
	 * elements, so both arrays stay at 26.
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
	 * Buffer sizing is left to the base class default.
	 */
	public FahVoucherIf12DTOs()
	{
		super();
	}

	/**
	 * initialSize goes to the base constructor unchanged.
	 */
	public FahVoucherIf12DTOs(int initialSize)
	{
		super(initialSize);
	}

	/**
	 * Returns the shared static metadata, one object for all instances of this class.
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
	 * A null slot is returned as null. A slot holding anything other than a Long throws
	 * ClassCastException at read time.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * No validation or conversion here; the value, including null, goes into the slot as passed.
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
	 * Converts through ObjectConverterFactory.getCharacter rather than casting, even though the
	 * metadata type is String. getSourceType uses the same path.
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
	 * Date columns are cast to java.util.Date; bookedDate and createTime work the same way.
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
	 * The only Int column, cast directly to Integer.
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
	 * Amount columns, debitlocAmount and creditlocAmount, are cast to BigDecimal.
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
	 * BaseProp in the metadata, like the id columns, so the getter casts the slot to Long.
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
	 * Sets slot 25, the final entry in both metadata arrays.
	 */
	public void setSourceBillNo(java.lang.String value)
	{
		_setParamBufferColumnValue(IDX_SourceBillNo, value);
	}

}
