/*
 * Gives typed read and write access, by fixed column index, to a collection of voucher interface
 * rows held by AbstractBaseDTOCollection and mapped to table t_fah_voucher_if. The static dtoMeta
 * pairs 26 column names with their DataValueTypeEnum kinds. The IDX_ constants name the positions
 * that every accessor passes to _getParamBufferColumnValue or _setParamBufferColumnValue. Getters
 * cast, or for two columns convert, the stored object to the declared Java type. The table, entity
 * name, indexes and metadata are identical to those of FahVoucherIf39DTOs in the same package.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 凭证主表
 */

public class FahVoucherIf3DTOs extends AbstractBaseDTOCollection {

	/**
	 * Used both for building dtoMeta and as the value of getTableName. The entity name is returned
	 * only by getEntityName.
	 */
	public static final String DTO_TableName = "t_fah_voucher_if";
	public static final String DTO_EntityName = "fah_voucher_if";

	/**
	 * Each constant is an index into dtoMeta's parallel arrays and into the row buffer. Values 0
	 * to 25 must stay in step with the order of the names and types listed below.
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
	/**
	 * Debit at 19 and credit at 20 are the two Amount columns and use BigDecimal accessors.
	 */
	public static final int IDX_DebitlocAmount = 19;
	public static final int IDX_CreditlocAmount = 20;
	public static final int IDX_Loccurrency = 21;
	public static final int IDX_RequestId = 22;
	public static final int IDX_MergeGrpKey = 23;
	public static final int IDX_GrpKeyHash = 24;
	public static final int IDX_SourceBillNo = 25;

	/**
	 * Created once per class load and shared by all instances. Both arrays hold 26 entries in the
	 * same order. For example, entry 15 is "attachments" with DataValueTypeEnum.Int, matching
	 * IDX_Attachments. Reordering one array without the other would give a column the wrong type.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
		new String[] {
			"id", "number", "bookTypeId", "bookId", "orgId",
			"periodId", "typeId", "billStatus", "description", "bizDate",
			"bookedDate", "creatorId", "createTime", "sourceType", "sourceSys",
			"attachments", "sourcebillType", "sourcebillId", "vdescription", "debitlocAmount",
			"creditlocAmount", "loccurrency", "requestId", "mergeGrpKey", "grpKeyHash",
			"sourceBillNo"
		},
		new DataValueTypeEnum[] {
			DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date,
			DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String,
			DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Amount,
			DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.String
		});

	/**
	 * Delegates entirely to the parent constructor. No per-instance state is set here.
	 */
	public FahVoucherIf3DTOs() {
		super();
	}

	/**
	 * Hands size to the parent as given, with no check in this class.
	 */
	public FahVoucherIf3DTOs(int size) {
		super(size);
	}

	/**
	 * Supplies the shared static metadata to the parent, so all instances of this class return the
	 * same object.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * These non-column getters are hidden from fastjson and Jackson, as are all column getters
	 * below, so none of them appear as properties in serialized output.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() { return DTO_EntityName; }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() { return DTO_TableName; }

	/**
	 * Casts the slot at IDX_Id to Long. A null slot gives null, and any non-Long object there
	 * throws ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() { return (Long)_getParamBufferColumnValue(IDX_Id); }
	/**
	 * The setter uses the same IDX_ constant as its getter. Changing one without the other would
	 * read and write different columns.
	 */
	public void setId(Long val) { _setParamBufferColumnValue(IDX_Id, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() { return (String)_getParamBufferColumnValue(IDX_Number); }
	public void setNumber(String val) { _setParamBufferColumnValue(IDX_Number, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookTypeId() { return (Long)_getParamBufferColumnValue(IDX_BookTypeId); }
	public void setBookTypeId(Long val) { _setParamBufferColumnValue(IDX_BookTypeId, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookId() { return (Long)_getParamBufferColumnValue(IDX_BookId); }
	public void setBookId(Long val) { _setParamBufferColumnValue(IDX_BookId, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() { return (Long)_getParamBufferColumnValue(IDX_OrgId); }
	public void setOrgId(Long val) { _setParamBufferColumnValue(IDX_OrgId, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId() { return (Long)_getParamBufferColumnValue(IDX_PeriodId); }
	public void setPeriodId(Long val) { _setParamBufferColumnValue(IDX_PeriodId, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getTypeId() { return (Long)_getParamBufferColumnValue(IDX_TypeId); }
	public void setTypeId(Long val) { _setParamBufferColumnValue(IDX_TypeId, val); }

	/**
	 * billStatus is typed String in dtoMeta, but this getter converts the raw slot through
	 * ObjectConverterFactory.getCharacter instead of casting, and the setter stores a Character.
	 * sourceType at 13 works the same way.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getBillStatus() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus)); }
	public void setBillStatus(Character val) { _setParamBufferColumnValue(IDX_BillStatus, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() { return (String)_getParamBufferColumnValue(IDX_Description); }
	public void setDescription(String val) { _setParamBufferColumnValue(IDX_Description, val); }

	/**
	 * The three Date columns, at 9, 10 and 12, use a plain cast to java.util.Date, so subclasses
	 * such as java.sql.Timestamp are accepted.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBizDate() { return (Date)_getParamBufferColumnValue(IDX_BizDate); }
	public void setBizDate(Date val) { _setParamBufferColumnValue(IDX_BizDate, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBookedDate() { return (Date)_getParamBufferColumnValue(IDX_BookedDate); }
	public void setBookedDate(Date val) { _setParamBufferColumnValue(IDX_BookedDate, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() { return (Long)_getParamBufferColumnValue(IDX_CreatorId); }
	public void setCreatorId(Long val) { _setParamBufferColumnValue(IDX_CreatorId, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() { return (Date)_getParamBufferColumnValue(IDX_CreateTime); }
	public void setCreateTime(Date val) { _setParamBufferColumnValue(IDX_CreateTime, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getSourceType() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType)); }
	public void setSourceType(Character val) { _setParamBufferColumnValue(IDX_SourceType, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceSys() { return (String)_getParamBufferColumnValue(IDX_SourceSys); }
	public void setSourceSys(String val) { _setParamBufferColumnValue(IDX_SourceSys, val); }

	/**
	 * Index 15 is the only Int column. The getter casts to Integer, so any other numeric type
	 * stored there makes the cast fail instead of being converted.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAttachments() { return (Integer)_getParamBufferColumnValue(IDX_Attachments); }
	public void setAttachments(Integer val) { _setParamBufferColumnValue(IDX_Attachments, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourcebillType() { return (String)_getParamBufferColumnValue(IDX_SourcebillType); }
	public void setSourcebillType(String val) { _setParamBufferColumnValue(IDX_SourcebillType, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSourcebillId() { return (Long)_getParamBufferColumnValue(IDX_SourcebillId); }
	public void setSourcebillId(Long val) { _setParamBufferColumnValue(IDX_SourcebillId, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getVDescription() { return (String)_getParamBufferColumnValue(IDX_VDescription); }
	public void setVDescription(String val) { _setParamBufferColumnValue(IDX_VDescription, val); }

	/**
	 * Returns the BigDecimal as stored, with no scale or rounding change in this class. The credit
	 * amount at index 20 is read identically.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getDebitlocAmount() { return (BigDecimal)_getParamBufferColumnValue(IDX_DebitlocAmount); }
	public void setDebitlocAmount(BigDecimal val) { _setParamBufferColumnValue(IDX_DebitlocAmount, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getCreditlocAmount() { return (BigDecimal)_getParamBufferColumnValue(IDX_CreditlocAmount); }
	public void setCreditlocAmount(BigDecimal val) { _setParamBufferColumnValue(IDX_CreditlocAmount, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLoccurrency() { return (Long)_getParamBufferColumnValue(IDX_Loccurrency); }
	public void setLoccurrency(Long val) { _setParamBufferColumnValue(IDX_Loccurrency, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() { return (Long)_getParamBufferColumnValue(IDX_RequestId); }
	public void setRequestId(Long val) { _setParamBufferColumnValue(IDX_RequestId, val); }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getMergeGrpKey() { return (String)_getParamBufferColumnValue(IDX_MergeGrpKey); }
	public void setMergeGrpKey(String val) { _setParamBufferColumnValue(IDX_MergeGrpKey, val); }

	/**
	 * A Long column kept separately from mergeGrpKey at 23. No code here computes one from the
	 * other, so each must be set on its own.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGrpKeyHash() { return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash); }
	public void setGrpKeyHash(Long val) { _setParamBufferColumnValue(IDX_GrpKeyHash, val); }

	/**
	 * Index 25 is the final column. Appending a column means a new IDX_ value of 26 plus a 27th
	 * entry in each dtoMeta array.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceBillNo() { return (String)_getParamBufferColumnValue(IDX_SourceBillNo); }
	public void setSourceBillNo(String val) { _setParamBufferColumnValue(IDX_SourceBillNo, val); }

}
