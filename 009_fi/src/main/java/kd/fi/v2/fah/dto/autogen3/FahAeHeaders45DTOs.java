/*
 * Describes the table t_fah_ae_headers as a collection of typed columns held in the buffer of
 * AbstractBaseDTOCollection, with one getter and setter pair for each of its 31 columns. The
 * static dtoMeta pairs each column name with a DataValueTypeEnum, and each IDX_ constant gives
 * that column's position in both arrays. Every accessor passes its constant to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue. Getters cast or convert the stored
 * Object to the setter's Java type and carry @JSONField(serialize = false) and @JsonIgnore, so
 * fastjson and Jackson leave them out of serialised output.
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
 * 核算引擎凭证表 t_fah_ae_headers. </br> DTOs自动生成，请不要编辑修改！</br>
 *
 **/
public class FahAeHeaders45DTOs extends AbstractBaseDTOCollection {

	/** 对应数据库表名 */
	public static final String DTO_TableName = "t_fah_ae_headers";

	/** 对应实体标识 */
	public static final String DTO_EntityName = "fah_ae_headers";

	/**
	 * Column positions start at 0 and rise by one to 30. Each must equal the index of its column
	 * in both arrays passed to buildSimpleBaseDTOMeta: for example, IDX_Loc_DebitAmt = 15 matches
	 * the sixteenth name, loc_DebitAmt, and the sixteenth type, Amount. Inserting a column means
	 * shifting every later constant and both arrays together, or accessors will read and write the
	 * wrong column.
	 */
	public static final int IDX_Id = 0;
	public static final int IDX_BookTypeId = 1;
	public static final int IDX_BookId = 2;
	public static final int IDX_OrgId = 3;
	public static final int IDX_PeriodId = 4;
	public static final int IDX_TypeId = 5;
	public static final int IDX_Description = 6;
	public static final int IDX_BizDate = 7;
	public static final int IDX_BookedDate = 8;
	public static final int IDX_Src_SysType = 9;
	public static final int IDX_Src_SysId = 10;
	public static final int IDX_Src_BillType = 11;
	public static final int IDX_Src_BillId = 12;
	public static final int IDX_Src_BillNo = 13;
	public static final int IDX_Attachments = 14;
	/**
	 * Indices 15 and 16 are the only columns declared Amount in dtoMeta, and the only ones read
	 * and written as BigDecimal.
	 */
	public static final int IDX_Loc_DebitAmt = 15;
	public static final int IDX_Loc_CreditAmt = 16;
	public static final int IDX_Loc_CurrencyId = 17;
	public static final int IDX_SrcEventId = 18;
	public static final int IDX_AcctRuleId = 19;
	public static final int IDX_AcctRuleVersion = 20;
	public static final int IDX_AcctPurposeId = 21;
	public static final int IDX_AcctPurposeVersion = 22;
	public static final int IDX_CreatorId = 23;
	public static final int IDX_CreateTime = 24;
	public static final int IDX_RequestId = 25;
	public static final int IDX_MergeGrpKey = 26;
	public static final int IDX_RelateId = 27;
	public static final int IDX_ReverseStatus = 28;
	public static final int IDX_MergeRuleId = 29;
	/**
	 * This is the highest index, 30, so each metadata array below holds exactly 31 entries in the
	 * same order as these constants.
	 */
	public static final int IDX_VoucherStatus = 30;

	/** DTO元数据对象 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate",
					"bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo",
					"attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId",
					"acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId",
					"mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int,
					DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });

	/**
	 * 构造器
	 */
	public FahAeHeaders45DTOs() {
		// Leaves the initial row allocation to the base class's no-argument constructor.
		super();
	}

	/**
	 * 指定初始分配参数行数量
	 * 
	 * @param newBufferRows
	 */
	public FahAeHeaders45DTOs(int newBufferRows) {
		// newBufferRows is passed unchanged to the base class as the number of rows to allocate up
		// front; this class does not check it, so any rule for zero or negative counts lies in the
		// base class.
		super(newBufferRows);
	}

	/**
	 * Returns the one static dtoMeta instead of building metadata per instance, so every
	 * collection of this class shares the same column names and types.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * 返回对应实体标识
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		// Returns the entity key fah_ae_headers, which is kept separate from the table name
		// returned by getTableName; both annotations keep it out of JSON output.
		return DTO_EntityName;
	}

	/**
	 * Overrides the base class to report t_fah_ae_headers; the two annotations stop this fixed
	 * value from being written out as if it were row data.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * 读取ID的bufferValue值:id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// Casts the raw buffer value at IDX_Id. A null passes through the cast as null, but a
		// value of another type such as Integer makes the cast throw ClassCastException, so column
		// 0 must hold only Long values.
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * 设置ID的bufferValue值:id
	 * 
	 * @param id
	 */
	public void setId(Long id) {
		// Writes id into column 0 through the inherited setter; every setter below follows the
		// same pattern with its own IDX_ constant.
		_setParamBufferColumnValue(IDX_Id, id);
	}

	/**
	 * 读取核算账簿类型的bufferValue值:核算账簿类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookTypeId() {
		return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
	}

	/**
	 * 设置核算账簿类型的bufferValue值:核算账簿类型
	 * 
	 * @param bookTypeId
	 */
	public void setBookTypeId(Long bookTypeId) {
		_setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
	}

	/**
	 * 读取账簿的bufferValue值:Book
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookId() {
		// Like every Long getter here, this relies on dtoMeta declaring the column BaseProp (index
		// 2) and on the buffer holding a Long there.
		return (Long) _getParamBufferColumnValue(IDX_BookId);
	}

	/**
	 * 设置账簿的bufferValue值:Book
	 * 
	 * @param bookId
	 */
	public void setBookId(Long bookId) {
		_setParamBufferColumnValue(IDX_BookId, bookId);
	}

	/**
	 * 读取组织组织的bufferValue值:组织
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long) _getParamBufferColumnValue(IDX_OrgId);
	}

	/**
	 * 设置组织组织的bufferValue值:组织
	 * 
	 * @param orgId
	 */
	public void setOrgId(Long orgId) {
		_setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	/**
	 * 读取会计期间的bufferValue值:会计期间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId() {
		return (Long) _getParamBufferColumnValue(IDX_PeriodId);
	}

	/**
	 * 设置会计期间的bufferValue值:会计期间
	 * 
	 * @param periodId
	 */
	public void setPeriodId(Long periodId) {
		_setParamBufferColumnValue(IDX_PeriodId, periodId);
	}

	/**
	 * 读取账簿凭证字的bufferValue值:账簿凭证字
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getTypeId() {
		return (Long) _getParamBufferColumnValue(IDX_TypeId);
	}

	/**
	 * 设置账簿凭证字的bufferValue值:账簿凭证字
	 * 
	 * @param typeId
	 */
	public void setTypeId(Long typeId) {
		_setParamBufferColumnValue(IDX_TypeId, typeId);
	}

	/**
	 * 读取摘要的bufferValue值:摘要
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String) _getParamBufferColumnValue(IDX_Description);
	}

	/**
	 * 设置摘要的bufferValue值:摘要
	 * 
	 * @param description
	 */
	public void setDescription(String description) {
		_setParamBufferColumnValue(IDX_Description, description);
	}

	/**
	 * 读取业务日期的bufferValue值:业务日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBizDate() {
		// Column 7 is declared Date in dtoMeta, so the cast succeeds only if the buffer was filled
		// with java.util.Date values.
		return (Date) _getParamBufferColumnValue(IDX_BizDate);
	}

	/**
	 * 设置业务日期的bufferValue值:业务日期
	 * 
	 * @param bizDate
	 */
	public void setBizDate(Date bizDate) {
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	/**
	 * 读取记账日期的bufferValue值:记账日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBookedDate() {
		return (Date) _getParamBufferColumnValue(IDX_BookedDate);
	}

	/**
	 * 设置记账日期的bufferValue值:记账日期
	 * 
	 * @param bookedDate
	 */
	public void setBookedDate(Date bookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	/**
	 * 读取来源引用系统类型的bufferValue值:来源引用系统类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysType() {
		// The source system type is stored as a Long id; the bill type at index 11 is declared
		// String and read as String.
		return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
	}

	/**
	 * 设置来源引用系统类型的bufferValue值:来源引用系统类型
	 * 
	 * @param src_SysType
	 */
	public void setSrc_SysType(Long src_SysType) {
		_setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
	}

	/**
	 * 读取来源引用系统的bufferValue值:来源引用系统
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
	}

	/**
	 * 设置来源引用系统的bufferValue值:来源引用系统
	 * 
	 * @param src_SysId
	 */
	public void setSrc_SysId(Long src_SysId) {
		_setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
	}

	/**
	 * 读取来源数据元类型标识的bufferValue值:来源数据元类型标识
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType() {
		return (String) _getParamBufferColumnValue(IDX_Src_BillType);
	}

	/**
	 * 设置来源数据元类型标识的bufferValue值:来源数据元类型标识
	 * 
	 * @param src_BillType
	 */
	public void setSrc_BillType(String src_BillType) {
		_setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}

	/**
	 * 读取来源引用数据元(单据)的bufferValue值:来源引用数据元
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
	}

	/**
	 * 设置来源引用数据元(单据)的bufferValue值:来源引用数据元
	 * 
	 * @param src_BillId
	 */
	public void setSrc_BillId(Long src_BillId) {
		_setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}

	/**
	 * 读取来源单据编号的bufferValue值:来源单据编号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
	}

	/**
	 * 设置来源单据编号的bufferValue值:来源单据编号
	 * 
	 * @param src_BillNo
	 */
	public void setSrc_BillNo(String src_BillNo) {
		_setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
	}

	/**
	 * 读取附件数量的bufferValue值:附件数量
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAttachments() {
		// Column 14 is declared Int in dtoMeta and read back as Integer; a Long stored here would
		// make the cast throw.
		return (Integer) _getParamBufferColumnValue(IDX_Attachments);
	}

	/**
	 * 设置附件数量的bufferValue值:附件数量
	 * 
	 * @param attachments
	 */
	public void setAttachments(Integer attachments) {
		_setParamBufferColumnValue(IDX_Attachments, attachments);
	}

	/**
	 * 读取本位币借方金额合的bufferValue值:本位币借方金额合
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt() {
		// Reads the local-currency debit total, column 15. No rounding or scale is applied here,
		// so the value comes back exactly as it was stored.
		return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}

	/**
	 * 设置本位币借方金额合的bufferValue值:本位币借方金额合
	 * 
	 * @param loc_DebitAmt
	 */
	public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
		_setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
	}

	/**
	 * 读取本位币贷方金额合的bufferValue值:本位币贷方金额合
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt() {
		// Reads the local-currency credit total, column 16, cast the same way as the debit total
		// with no scale change.
		return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}

	/**
	 * 设置本位币贷方金额合的bufferValue值:本位币贷方金额合
	 * 
	 * @param loc_CreditAmt
	 */
	public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
		_setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
	}

	/**
	 * 读取本位币的bufferValue值:本位币
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLoc_CurrencyId() {
		return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}

	/**
	 * 设置本位币的bufferValue值:本位币
	 * 
	 * @param loc_CurrencyId
	 */
	public void setLoc_CurrencyId(Long loc_CurrencyId) {
		_setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
	}

	/**
	 * 读取来源事件的bufferValue值:来源事件
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrcEventId() {
		return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
	}

	/**
	 * 设置来源事件的bufferValue值:来源事件
	 * 
	 * @param srcEventId
	 */
	public void setSrcEventId(Long srcEventId) {
		_setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
	}

	/**
	 * 读取核算规则的bufferValue值:核算规则
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
	}

	/**
	 * 设置核算规则的bufferValue值:核算规则
	 * 
	 * @param acctRuleId
	 */
	public void setAcctRuleId(Long acctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}

	/**
	 * 读取核算规则版本号的bufferValue值:核算规则版本号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctRuleVersion() {
		// Version columns 20 and 22 are declared Int and read as Integer, while the rule and
		// purpose ids beside them are read as Long.
		return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
	}

	/**
	 * 设置核算规则版本号的bufferValue值:核算规则版本号
	 * 
	 * @param acctRuleVersion
	 */
	public void setAcctRuleVersion(Integer acctRuleVersion) {
		_setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
	}

	/**
	 * 读取核算目的的bufferValue值:核算目的
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctPurposeId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
	}

	/**
	 * 设置核算目的的bufferValue值:核算目的
	 * 
	 * @param acctPurposeId
	 */
	public void setAcctPurposeId(Long acctPurposeId) {
		_setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
	}

	/**
	 * 读取核算目的版本号的bufferValue值:核算目的版本号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctPurposeVersion() {
		return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}

	/**
	 * 设置核算目的版本号的bufferValue值:核算目的版本号
	 * 
	 * @param acctPurposeVersion
	 */
	public void setAcctPurposeVersion(Integer acctPurposeVersion) {
		_setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
	}

	/**
	 * 读取创建人的bufferValue值:创建人
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long) _getParamBufferColumnValue(IDX_CreatorId);
	}

	/**
	 * 设置创建人的bufferValue值:创建人
	 * 
	 * @param creatorId
	 */
	public void setCreatorId(Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	/**
	 * 读取创建日期的bufferValue值:创建日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		return (Date) _getParamBufferColumnValue(IDX_CreateTime);
	}

	/**
	 * 设置创建日期的bufferValue值:创建日期
	 * 
	 * @param createTime
	 */
	public void setCreateTime(Date createTime) {
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	/**
	 * 读取请求编号的bufferValue值:请求编号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long) _getParamBufferColumnValue(IDX_RequestId);
	}

	/**
	 * 设置请求编号的bufferValue值:请求编号
	 * 
	 * @param requestId
	 */
	public void setRequestId(Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	/**
	 * 读取合并分组标志的bufferValue值:合并分组标志
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getMergeGrpKey() {
		// Column 26 is declared String, and the key is returned exactly as stored, with no
		// trimming or case change.
		return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
	}

	/**
	 * 设置合并分组标志的bufferValue值:合并分组标志
	 * 
	 * @param mergeGrpKey
	 */
	public void setMergeGrpKey(String mergeGrpKey) {
		_setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
	}

	/**
	 * 读取相关协同关系的bufferValue值:相关协同关系
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRelateId() {
		return (Long) _getParamBufferColumnValue(IDX_RelateId);
	}

	/**
	 * 设置相关协同关系的bufferValue值:相关协同关系
	 * 
	 * @param relateId
	 */
	public void setRelateId(Long relateId) {
		_setParamBufferColumnValue(IDX_RelateId, relateId);
	}

	/**
	 * 读取反冲状态的bufferValue值:反冲状态
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseStatus() {
		// Unlike the other getters, this one does not cast: the raw value goes through
		// ObjectConverterFactory.getCharacter. dtoMeta lists column 28 as String while the setter
		// stores a Character, so the read depends on the converter rather than on the stored type.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}

	/**
	 * 设置反冲状态的bufferValue值:反冲状态
	 * 
	 * @param reverseStatus
	 */
	public void setReverseStatus(Character reverseStatus) {
		// Stores the Character as given, with no conversion; reads pass it back through
		// getCharacter.
		_setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
	}

	/**
	 * 读取合并结转规则编号的bufferValue值:合并结转规则编号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMergeRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
	}

	/**
	 * 设置合并结转规则编号的bufferValue值:合并结转规则编号
	 * 
	 * @param mergeRuleId
	 */
	public void setMergeRuleId(Long mergeRuleId) {
		_setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
	}

	/**
	 * 读取关联总账凭证状态的bufferValue值:关联总账凭证状态
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getVoucherStatus() {
		// Uses the same converter path as getReverseStatus, here for column 30, the last index,
		// which dtoMeta also declares as String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
	}

	/**
	 * 设置关联总账凭证状态的bufferValue值:关联总账凭证状态
	 * 
	 * @param voucherStatus
	 */
	public void setVoucherStatus(Character voucherStatus) {
		// Writes the last column; as with reverseStatus, the argument, null included, is passed to
		// the buffer unchanged.
		_setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
	}

}
