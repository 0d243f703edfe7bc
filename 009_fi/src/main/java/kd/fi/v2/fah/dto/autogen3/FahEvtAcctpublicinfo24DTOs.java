/*
 * Keeps rows of a thirteen-column record for one table and entity name, leaving the values in a
 * parameter buffer held by the base collection class. One static metadata object joins the table
 * name to the column names and their value kinds, and getDtoMeta returns it to the base class. The
 * IDX constants fix each column's position in that metadata, and every typed getter and setter
 * forwards that position to the base buffer accessors. Getters are hidden from fastjson and
 * Jackson serialization; setters have no such annotation.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctpublicinfo24DTOs extends AbstractBaseDTOCollection {
	public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";
	public static final String DTO_EntityName = "fah_evt_acctPublicInfo";

	/**
	 * Each constant must match its column's position in the dtoMeta name array. For example,
	 * IDX_Attachment is 10 and "attachment" is entry 10 counting from zero at "id". Inserting a
	 * column without renumbering those after it makes the accessors read and write the wrong
	 * slots.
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
	/**
	 * Built a single time when the class loads and shared by all instances. The name and type
	 * arrays each have thirteen entries in IDX order, and each column is typed BaseProp.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id"
			, "acctRuleId"
			, "acctGroupId"
			, "acctOrg"
			, "acctBook"
			, "acctDate"
			, "acctPeriod"
			, "voucherType"
			, "creator"
			, "bizDate"
			, "attachment"
			, "referenceInformation"
			, "groupMergeRuleId"
			}
			, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.BaseProp
			});


	public FahEvtAcctpublicinfo24DTOs() {
	}

	/**
	 * Forwards the initial size to the base collection; the no-argument constructor above relies
	 * on the base class default sizing.
	 */
	public FahEvtAcctpublicinfo24DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Gives the base class the shared static metadata, so every instance uses the same column
	 * layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Excluded from fastjson and Jackson output, so no entity-name property is serialized.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Overrides the base table-name accessor with the constant also used to build dtoMeta, keeping
	 * both in step.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * Casts the buffer's slot 0 value to Long. A null stays null, while a value of any other type
	 * throws ClassCastException on this read.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) this._getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id) {
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long) this._getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(Long acctRuleId) {
		this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctGroupId() {
		return (Long) this._getParamBufferColumnValue(IDX_AcctGroupId);
	}

	public void setAcctGroupId(Long acctGroupId) {
		this._setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctOrg() {
		return (Long) this._getParamBufferColumnValue(IDX_AcctOrg);
	}

	public void setAcctOrg(Long acctOrg) {
		this._setParamBufferColumnValue(IDX_AcctOrg, acctOrg);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctBook() {
		return (Long) this._getParamBufferColumnValue(IDX_AcctBook);
	}

	public void setAcctBook(Long acctBook) {
		this._setParamBufferColumnValue(IDX_AcctBook, acctBook);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctDate() {
		return (Long) this._getParamBufferColumnValue(IDX_AcctDate);
	}

	public void setAcctDate(Long acctDate) {
		this._setParamBufferColumnValue(IDX_AcctDate, acctDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctPeriod() {
		return (Long) this._getParamBufferColumnValue(IDX_AcctPeriod);
	}

	public void setAcctPeriod(Long acctPeriod) {
		this._setParamBufferColumnValue(IDX_AcctPeriod, acctPeriod);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getVoucherType() {
		return (Long) this._getParamBufferColumnValue(IDX_VoucherType);
	}

	public void setVoucherType(Long voucherType) {
		this._setParamBufferColumnValue(IDX_VoucherType, voucherType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreator() {
		return (Long) this._getParamBufferColumnValue(IDX_Creator);
	}

	public void setCreator(Long creator) {
		this._setParamBufferColumnValue(IDX_Creator, creator);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizDate() {
		return (Long) this._getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(Long bizDate) {
		this._setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAttachment() {
		return (Long) this._getParamBufferColumnValue(IDX_Attachment);
	}

	public void setAttachment(Long attachment) {
		this._setParamBufferColumnValue(IDX_Attachment, attachment);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getReferenceInformation() {
		return (Long) this._getParamBufferColumnValue(IDX_ReferenceInformation);
	}

	public void setReferenceInformation(Long referenceInformation) {
		this._setParamBufferColumnValue(IDX_ReferenceInformation, referenceInformation);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGroupMergeRuleId() {
		return (Long) this._getParamBufferColumnValue(IDX_GroupMergeRuleId);
	}

	/**
	 * Last column, at index 12. Any added column needs index 13 and new entries appended to both
	 * dtoMeta arrays.
	 */
	public void setGroupMergeRuleId(Long groupMergeRuleId) {
		this._setParamBufferColumnValue(IDX_GroupMergeRuleId, groupMergeRuleId);
	}



}
