/*
 * Holds rows of the acctPublicInfo event table as a column-indexed collection. Each getter and
 * setter reads or writes one slot through the inherited parameter buffer, and the slot is chosen
 * by its IDX_ constant. The static dtoMeta lists the same thirteen column names and value types in
 * the same order, and getDtoMeta hands it to the superclass. The IDX_ positions, the name array
 * and the type array must therefore stay aligned. Every column is a Long of type BaseProp, and
 * every getter is kept out of Jackson and fastjson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctpublicinfo11DTOs extends AbstractBaseDTOCollection {
	/**
	 * Physical table name, returned by getTableName and also passed as the first argument when
	 * dtoMeta is built.
	 */
	public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";
	/**
	 * Entity name returned by getEntityName; it equals the table name without its t_ prefix.
	 */
	public static final String DTO_EntityName = "fah_evt_acctPublicInfo";
	/**
	 * Buffer positions 0 to 12. Each must equal the index of the same column in dtoMeta's name and
	 * type arrays; for example, IDX_AcctBook is 4 and names[4] is acctBook.
	 */
	public static final int IDX_Id = 0;
	public static final int IDX_AcctRuleId = 1;
	public static final int IDX_AcctGroupId = 2;
	public static final int IDX_AcctOrg = 3;
	public static final int IDX_AcctBook = 4;
	public static final int IDX_AcctDate = 5;
	public static final int IDX_AcctPeriod = 6;
	public static final int IDX_VoucherType = 7;
	public static final int IDX_Creator = 8;
	public static final int IDX_BizDate = 9;
	public static final int IDX_Attachment = 10;
	public static final int IDX_ReferenceInformation = 11;
	public static final int IDX_GroupMergeRuleId = 12;

	public FahEvtAcctpublicinfo11DTOs() {
	}

	/**
	 * Passes cap unchanged to the superclass constructor. The no-argument constructor above leaves
	 * all setup to the superclass default.
	 */
	public FahEvtAcctpublicinfo11DTOs(int cap) {
		super(cap);
	}

	/**
	 * Built once when the class loads and shared by all instances. Both arrays have thirteen
	 * entries, one per IDX_ constant. Adding a column means appending a name and a type and
	 * declaring a new IDX_ constant at the next position, 13.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "acctRuleId", "acctGroupId", "acctOrg", "acctBook", "acctDate", "acctPeriod",
					"voucherType", "creator", "bizDate", "attachment", "referenceInformation", "groupMergeRuleId" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp });

	/**
	 * Gives the superclass the static column metadata, so every instance returns the same object.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * These annotations keep the entity name out of Jackson and fastjson output, as on every
	 * getter in this class.
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public String getEntityName() {
		return DTO_EntityName;
	}

	@Override
	@JsonIgnore
	@JSONField(serialize = false)
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * Reads slot 0 and casts it to Long. A null slot returns null, while a stored value of any
	 * other type throws ClassCastException.
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * The argument, null included, goes straight to the buffer write with no check in this class.
	 */
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAcctRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(Long acctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAcctGroupId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctGroupId);
	}

	public void setAcctGroupId(Long acctGroupId) {
		_setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAcctOrg() {
		return (Long) _getParamBufferColumnValue(IDX_AcctOrg);
	}

	public void setAcctOrg(Long acctOrg) {
		_setParamBufferColumnValue(IDX_AcctOrg, acctOrg);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAcctBook() {
		return (Long) _getParamBufferColumnValue(IDX_AcctBook);
	}

	public void setAcctBook(Long acctBook) {
		_setParamBufferColumnValue(IDX_AcctBook, acctBook);
	}

	/**
	 * The stored value is a Long like every other column, not a date object, so callers convert it
	 * themselves.
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAcctDate() {
		return (Long) _getParamBufferColumnValue(IDX_AcctDate);
	}

	public void setAcctDate(Long acctDate) {
		_setParamBufferColumnValue(IDX_AcctDate, acctDate);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAcctPeriod() {
		return (Long) _getParamBufferColumnValue(IDX_AcctPeriod);
	}

	public void setAcctPeriod(Long acctPeriod) {
		_setParamBufferColumnValue(IDX_AcctPeriod, acctPeriod);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getVoucherType() {
		return (Long) _getParamBufferColumnValue(IDX_VoucherType);
	}

	public void setVoucherType(Long voucherType) {
		_setParamBufferColumnValue(IDX_VoucherType, voucherType);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getCreator() {
		return (Long) _getParamBufferColumnValue(IDX_Creator);
	}

	public void setCreator(Long creator) {
		_setParamBufferColumnValue(IDX_Creator, creator);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getBizDate() {
		return (Long) _getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(Long bizDate) {
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAttachment() {
		return (Long) _getParamBufferColumnValue(IDX_Attachment);
	}

	public void setAttachment(Long attachment) {
		_setParamBufferColumnValue(IDX_Attachment, attachment);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getReferenceInformation() {
		return (Long) _getParamBufferColumnValue(IDX_ReferenceInformation);
	}

	public void setReferenceInformation(Long referenceInformation) {
		_setParamBufferColumnValue(IDX_ReferenceInformation, referenceInformation);
	}

	/**
	 * Last column, at position 12. The pairs above follow the same cast-on-read, store-on-write
	 * pattern, each at its own IDX_ position.
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public Long getGroupMergeRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_GroupMergeRuleId);
	}

	public void setGroupMergeRuleId(Long groupMergeRuleId) {
		_setParamBufferColumnValue(IDX_GroupMergeRuleId, groupMergeRuleId);
	}
}
