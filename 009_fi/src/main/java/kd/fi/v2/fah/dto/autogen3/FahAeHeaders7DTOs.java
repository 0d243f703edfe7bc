/*
 * Gives typed access to accounting-entry header records whose column values live in a parameter
 * buffer managed by AbstractBaseDTOCollection. Each getter and setter reads or writes one column
 * slot through _getParamBufferColumnValue or _setParamBufferColumnValue, selected by an IDX_
 * constant. The static dtoMeta pairs every index with a field name and a DataValueTypeEnum, so the
 * IDX_ numbers, the names array and the types array must stay in the same order. Every getter is
 * hidden from both fastjson and Jackson serialization.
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

public class FahAeHeaders7DTOs extends AbstractBaseDTOCollection {
	
	/**
	 * Physical table name; it is passed to dtoMeta and returned by getTableName, while the entity
	 * name below lacks the "t_" prefix and is returned by getEntityName.
	 */
	public static final String DTO_TableName = "t_fah_ae_headers";
	public static final String DTO_EntityName = "fah_ae_headers";
	/**
	 * Column indexes are zero-based and run from 0 to 30 without gaps; each one must equal the
	 * position of its field name and value type in the dtoMeta arrays.
	 */
	public static final int IDX_Id = 0; /*业务主键ID*/
	public static final int IDX_BookTypeId = 1; /*账簿类型*/
	public static final int IDX_BookId = 2; /*主账簿*/
	public static final int IDX_OrgId = 3; /*业务核算组织*/
	public static final int IDX_PeriodId = 4; /*会计期间*/
	public static final int IDX_TypeId = 5; /*账目分类*/
	public static final int IDX_Description = 6; /*摘要*/
	public static final int IDX_BizDate = 7; /*业务日期*/
	public static final int IDX_BookedDate = 8; /*记账日期*/
	public static final int IDX_Src_SysType = 9; /*外部系统类型*/
	public static final int IDX_Src_SysId = 10; /*外部系统*/
	public static final int IDX_Src_BillType = 11; /*来源单据类型*/
	public static final int IDX_Src_BillId = 12; /*来源单据*/
	public static final int IDX_Src_BillNo = 13; /*来源单据编号*/
	public static final int IDX_Attachments = 14; /*附件数*/
	public static final int IDX_Loc_DebitAmt = 15; /*借方本位币*/
	public static final int IDX_Loc_CreditAmt = 16; /*贷方本位币*/
	public static final int IDX_Loc_CurrencyId = 17; /*本位币*/
	public static final int IDX_SrcEventId = 18; /*事件编码*/
	public static final int IDX_AcctRuleId = 19; /*AE规则*/
	public static final int IDX_AcctRuleVersion = 20; /*AE规则版本*/
	public static final int IDX_AcctPurposeId = 21; /*会计用途*/
	public static final int IDX_AcctPurposeVersion = 22; /*会计用途版本*/
	public static final int IDX_CreatorId = 23; /*创建人*/
	public static final int IDX_CreateTime = 24; /*创建时间*/
	public static final int IDX_RequestId = 25; /*请求id*/
	public static final int IDX_MergeGrpKey = 26; /*合并分组key*/
	public static final int IDX_RelateId = 27; /*关联分录id*/
	public static final int IDX_ReverseStatus = 28; /*红冲状态*/
	public static final int IDX_MergeRuleId = 29; /*合并AE规则*/
	public static final int IDX_VoucherStatus = 30; /*凭证生成状态*/
	/**
	 * Built once when the class loads and shared by all instances. Position n of the names array
	 * and of the types array describes column IDX n, for example index 15 is "loc_DebitAmt" with
	 * type Amount. Adding a column means appending to both arrays and adding the matching IDX_
	 * constant, or later columns shift out of line.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
	 DTO_TableName
	, new String[]{"id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","voucherStatus"}
	, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String});
    /**
     * Returns the single static metadata object, so every collection of this type reports the same
     * column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    public FahAeHeaders7DTOs() {
	}
	/**
	 * Passes the size hint straight to the base class constructor; this class adds no extra state.
	 */
	public FahAeHeaders7DTOs(int initialSize) {
	    super(initialSize);
	}
	/**
	 * Hidden from JSON output like the column getters, so the entity name is never written as a
	 * property.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
	    return DTO_EntityName;
	}
	@JSONField(serialize=false)
	@JsonIgnore
    @Override
	public String getTableName() {
		return DTO_TableName;
	}
	
	// 业务主键ID
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId() {
		// The cast is unchecked at compile time. A null slot comes back as null, but a slot
		// holding a non-Long value, such as an Integer written through a generic path, throws
		// ClassCastException here.
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}
	public void setId(Long Id) {
		// Stores the value exactly as given, with no validation; null is passed through to the
		// buffer.
		_setParamBufferColumnValue(IDX_Id, Id);
	}
	// 账簿类型
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookTypeId() {
		// Like the other BaseProp columns, the reference is exposed as a Long id rather than a
		// resolved object.
		return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
	}
	public void setBookTypeId(Long BookTypeId) {
		_setParamBufferColumnValue(IDX_BookTypeId, BookTypeId);
	}
	// 主账簿
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookId() {
		return (Long) _getParamBufferColumnValue(IDX_BookId);
	}
	public void setBookId(Long BookId) {
		_setParamBufferColumnValue(IDX_BookId, BookId);
	}
	// 业务核算组织
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long) _getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long OrgId) {
		_setParamBufferColumnValue(IDX_OrgId, OrgId);
	}
	// 会计期间
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getPeriodId() {
		return (Long) _getParamBufferColumnValue(IDX_PeriodId);
	}
	public void setPeriodId(Long PeriodId) {
		_setParamBufferColumnValue(IDX_PeriodId, PeriodId);
	}
	// 账目分类
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getTypeId() {
		return (Long) _getParamBufferColumnValue(IDX_TypeId);
	}
	public void setTypeId(Long TypeId) {
		_setParamBufferColumnValue(IDX_TypeId, TypeId);
	}
	// 摘要
	@JSONField(serialize=false)
	@JsonIgnore
	public String getDescription() {
		// The String cast matches the String type declared for index 6 in dtoMeta.
		return (String) _getParamBufferColumnValue(IDX_Description);
	}
	public void setDescription(String Description) {
		_setParamBufferColumnValue(IDX_Description, Description);
	}
	// 业务日期
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBizDate() {
		// Date columns in the metadata (indexes 7, 8 and 24) are read with a plain cast to
		// java.util.Date.
		return (Date) _getParamBufferColumnValue(IDX_BizDate);
	}
	public void setBizDate(Date BizDate) {
		_setParamBufferColumnValue(IDX_BizDate, BizDate);
	}
	// 记账日期
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBookedDate() {
		return (Date) _getParamBufferColumnValue(IDX_BookedDate);
	}
	public void setBookedDate(Date BookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate, BookedDate);
	}
	// 外部系统类型
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysType() {
		return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
	}
	public void setSrc_SysType(Long Src_SysType) {
		_setParamBufferColumnValue(IDX_Src_SysType, Src_SysType);
	}
	// 外部系统
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
	}
	public void setSrc_SysId(Long Src_SysId) {
		_setParamBufferColumnValue(IDX_Src_SysId, Src_SysId);
	}
	// 来源单据类型
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillType() {
		// Declared as String in dtoMeta, unlike the neighbouring BaseProp columns, so the bill
		// type is held as text while the bill itself at index 12 is a Long id.
		return (String) _getParamBufferColumnValue(IDX_Src_BillType);
	}
	public void setSrc_BillType(String Src_BillType) {
		_setParamBufferColumnValue(IDX_Src_BillType, Src_BillType);
	}
	// 来源单据
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
	}
	public void setSrc_BillId(Long Src_BillId) {
		_setParamBufferColumnValue(IDX_Src_BillId, Src_BillId);
	}
	// 来源单据编号
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
	}
	public void setSrc_BillNo(String Src_BillNo) {
		_setParamBufferColumnValue(IDX_Src_BillNo, Src_BillNo);
	}
	// 附件数
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAttachments() {
		// Int in the metadata maps to Integer here; an unset slot returns null, not 0.
		return (Integer) _getParamBufferColumnValue(IDX_Attachments);
	}
	public void setAttachments(Integer Attachments) {
		_setParamBufferColumnValue(IDX_Attachments, Attachments);
	}
	// 借方本位币
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt() {
		// Amount columns map to BigDecimal; any scale or rounding is left to whatever wrote the
		// value.
		return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}
	public void setLoc_DebitAmt(BigDecimal Loc_DebitAmt) {
		_setParamBufferColumnValue(IDX_Loc_DebitAmt, Loc_DebitAmt);
	}
	// 贷方本位币
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt() {
		// Read independently of the debit amount at index 15; nothing in this class checks that
		// the two balance.
		return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}
	public void setLoc_CreditAmt(BigDecimal Loc_CreditAmt) {
		_setParamBufferColumnValue(IDX_Loc_CreditAmt, Loc_CreditAmt);
	}
	// 本位币
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getLoc_CurrencyId() {
		return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}
	public void setLoc_CurrencyId(Long Loc_CurrencyId) {
		_setParamBufferColumnValue(IDX_Loc_CurrencyId, Loc_CurrencyId);
	}
	// 事件编码
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrcEventId() {
		// The metadata types this column as BaseProp, so the event is exposed as a Long id.
		return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
	}
	public void setSrcEventId(Long SrcEventId) {
		_setParamBufferColumnValue(IDX_SrcEventId, SrcEventId);
	}
	// AE规则
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
	}
	public void setAcctRuleId(Long AcctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId, AcctRuleId);
	}
	// AE规则版本
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAcctRuleVersion() {
		// The version is an Int column stored next to the rule id at index 19; the two setters are
		// independent, so a caller changing the rule must set the version separately.
		return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
	}
	public void setAcctRuleVersion(Integer AcctRuleVersion) {
		_setParamBufferColumnValue(IDX_AcctRuleVersion, AcctRuleVersion);
	}
	// 会计用途
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctPurposeId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
	}
	public void setAcctPurposeId(Long AcctPurposeId) {
		_setParamBufferColumnValue(IDX_AcctPurposeId, AcctPurposeId);
	}
	// 会计用途版本
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAcctPurposeVersion() {
		// Paired with the purpose id at index 21 in the same way as the rule id and rule version.
		return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}
	public void setAcctPurposeVersion(Integer AcctPurposeVersion) {
		_setParamBufferColumnValue(IDX_AcctPurposeVersion, AcctPurposeVersion);
	}
	// 创建人
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long) _getParamBufferColumnValue(IDX_CreatorId);
	}
	public void setCreatorId(Long CreatorId) {
		_setParamBufferColumnValue(IDX_CreatorId, CreatorId);
	}
	// 创建时间
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime() {
		// Holds a full Date, typed Date in dtoMeta like the business and booked dates.
		return (Date) _getParamBufferColumnValue(IDX_CreateTime);
	}
	public void setCreateTime(Date CreateTime) {
		_setParamBufferColumnValue(IDX_CreateTime, CreateTime);
	}
	// 请求id
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long) _getParamBufferColumnValue(IDX_RequestId);
	}
	public void setRequestId(Long RequestId) {
		_setParamBufferColumnValue(IDX_RequestId, RequestId);
	}
	// 合并分组key
	@JSONField(serialize=false)
	@JsonIgnore
	public String getMergeGrpKey() {
		// Declared as String in dtoMeta; the key is stored as given without any normalization.
		return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
	}
	public void setMergeGrpKey(String MergeGrpKey) {
		_setParamBufferColumnValue(IDX_MergeGrpKey, MergeGrpKey);
	}
	// 关联分录id
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRelateId() {
		return (Long) _getParamBufferColumnValue(IDX_RelateId);
	}
	public void setRelateId(Long RelateId) {
		_setParamBufferColumnValue(IDX_RelateId, RelateId);
	}
	// 红冲状态
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getReverseStatus() {
		// Uses ObjectConverterFactory.getCharacter instead of a cast because dtoMeta declares this
		// column as String while the setter stores a Character; a direct Character cast would
		// throw if the slot held a String, so the conversion is left to getCharacter.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}
	public void setReverseStatus(Character ReverseStatus) {
		// Stores the Character itself, not the String type that the metadata declares for index
		// 28.
		_setParamBufferColumnValue(IDX_ReverseStatus, ReverseStatus);
	}
	// 合并AE规则
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMergeRuleId() {
		// Holds the id of the rule used for merging, kept separate from the accounting rule at
		// index 19.
		return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
	}
	public void setMergeRuleId(Long MergeRuleId) {
		_setParamBufferColumnValue(IDX_MergeRuleId, MergeRuleId);
	}
	// 凭证生成状态
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getVoucherStatus() {
		// Converted the same way as the reverse status: dtoMeta declares index 30 as String, but
		// the setter stores a Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
	}
	public void setVoucherStatus(Character VoucherStatus) {
		// Stores the Character as given, matching the reverse-status setter.
		_setParamBufferColumnValue(IDX_VoucherStatus, VoucherStatus);
	}
}
