/*
 * Binds the thirteen columns of t_fah_evt_acctPublicInfo to numbered slots in the buffer of
 * AbstractBaseDTOCollection. The static dtoMeta names each column and types every one as BaseProp,
 * and each IDX_ constant gives that column's array position. Getters read a slot with
 * _getParamBufferColumnValue and cast it to Long, and setters write with
 * _setParamBufferColumnValue, so a getter and setter pair always shares one index. The constants,
 * the name array, the type array and the accessors have to change together.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Keeps no instance fields; values sit in the base buffer, and this class adds only the layout and
 * accessors.
 */
public class FahEvtAcctpublicinfo2DTOs extends AbstractBaseDTOCollection {

	/**
	 * Feeds both buildSimpleBaseDTOMeta and getTableName, so the metadata and the reported table
	 * cannot drift apart.
	 */
	public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";
	/**
	 * Reported only through getEntityName.
	 */
	public static final String DTO_EntityName = "fah_evt_acctPublicInfo";


	//主键
	public static final int IDX_Id = 0;

	//核算规则
	public static final int IDX_AcctRuleId = 1;

	//核算组
	public static final int IDX_AcctGroupId = 2;

	//核算组织
	public static final int IDX_AcctOrg = 3;

	//账簿
	public static final int IDX_AcctBook = 4;

	//记账日期
	public static final int IDX_AcctDate = 5;

	//会计期间
	public static final int IDX_AcctPeriod = 6;

	//凭证类型
	public static final int IDX_VoucherType = 7;

	//制单人
	public static final int IDX_Creator = 8;

	//业务日期
	public static final int IDX_BizDate = 9;

	//附件数量
	public static final int IDX_Attachment = 10;

	//原始单据服务
	public static final int IDX_ReferenceInformation = 11;

	//合并规则方案
	public static final int IDX_GroupMergeRuleId = 12;

	//字段定义对象
	public final static SimpleBaseDTOMeta
			dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
					 new String [] {"id"
							,"acctRuleId"
							,"acctGroupId"
							,"acctOrg"
							,"acctBook"
							,"acctDate"
							,"acctPeriod"
							,"voucherType"
							,"creator"
							,"bizDate"
							,"attachment"
							,"referenceInformation"
							,"groupMergeRuleId"
						},
					 new DataValueTypeEnum [] {DataValueTypeEnum.BaseProp
							,DataValueTypeEnum.BaseProp
							,DataValueTypeEnum.BaseProp
							,DataValueTypeEnum.BaseProp
							,DataValueTypeEnum.BaseProp
							,DataValueTypeEnum.BaseProp
							,DataValueTypeEnum.BaseProp
							,DataValueTypeEnum.BaseProp
							,DataValueTypeEnum.BaseProp
							,DataValueTypeEnum.BaseProp
							,DataValueTypeEnum.BaseProp
							,DataValueTypeEnum.BaseProp
							,DataValueTypeEnum.BaseProp
						});

	public FahEvtAcctpublicinfo2DTOs() {
		super();
	}

	/**
	 * Forwards size to the base collection unchanged.
	 */
	public FahEvtAcctpublicinfo2DTOs(int size) {
		super(size);
	}

	/**
	 * Returns the one static layout that every instance of this class shares.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Both serialization libraries skip this getter, as they do every getter below.
	 */
	@JsonIgnore
	@JSONField(serialize=false)
	public String getEntityName() {

		return DTO_EntityName;
	}

	@Override
	@JsonIgnore
	@JSONField(serialize=false)
	public String getTableName() {

		return DTO_TableName;
	}

	/**
	 * Slot 0 is cast to Long, and any other stored type throws ClassCastException.
	 */
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getId() {
		return (Long)this._getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Setters are unannotated and write into the slot whose index matches their getter's.
	 */
	public void setId(Long value) {
		this._setParamBufferColumnValue(IDX_Id, value);
	}

	@JsonIgnore
	@JSONField(serialize=false)
	public Long getAcctRuleId() {
		return (Long)this._getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(Long value) {
		this._setParamBufferColumnValue(IDX_AcctRuleId, value);
	}

	@JsonIgnore
	@JSONField(serialize=false)
	public Long getAcctGroupId() {
		return (Long)this._getParamBufferColumnValue(IDX_AcctGroupId);
	}

	public void setAcctGroupId(Long value) {
		this._setParamBufferColumnValue(IDX_AcctGroupId, value);
	}

	@JsonIgnore
	@JSONField(serialize=false)
	public Long getAcctOrg() {
		return (Long)this._getParamBufferColumnValue(IDX_AcctOrg);
	}

	public void setAcctOrg(Long value) {
		this._setParamBufferColumnValue(IDX_AcctOrg, value);
	}

	@JsonIgnore
	@JSONField(serialize=false)
	public Long getAcctBook() {
		return (Long)this._getParamBufferColumnValue(IDX_AcctBook);
	}

	public void setAcctBook(Long value) {
		this._setParamBufferColumnValue(IDX_AcctBook, value);
	}

	@JsonIgnore
	@JSONField(serialize=false)
	public Long getAcctDate() {
		return (Long)this._getParamBufferColumnValue(IDX_AcctDate);
	}

	public void setAcctDate(Long value) {
		this._setParamBufferColumnValue(IDX_AcctDate, value);
	}

	@JsonIgnore
	@JSONField(serialize=false)
	public Long getAcctPeriod() {
		// IDX_AcctPeriod is 6, which is where "acctPeriod" sits in the name array, so this getter
		// reads that column's slot as a Long.
		return (Long)this._getParamBufferColumnValue(IDX_AcctPeriod);
	}

	public void setAcctPeriod(Long value) {
		this._setParamBufferColumnValue(IDX_AcctPeriod, value);
	}

	@JsonIgnore
	@JSONField(serialize=false)
	public Long getVoucherType() {
		return (Long)this._getParamBufferColumnValue(IDX_VoucherType);
	}

	public void setVoucherType(Long value) {
		this._setParamBufferColumnValue(IDX_VoucherType, value);
	}

	@JsonIgnore
	@JSONField(serialize=false)
	public Long getCreator() {
		return (Long)this._getParamBufferColumnValue(IDX_Creator);
	}

	public void setCreator(Long value) {
		this._setParamBufferColumnValue(IDX_Creator, value);
	}

	@JsonIgnore
	@JSONField(serialize=false)
	public Long getBizDate() {
		return (Long)this._getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(Long value) {
		this._setParamBufferColumnValue(IDX_BizDate, value);
	}

	@JsonIgnore
	@JSONField(serialize=false)
	public Long getAttachment() {
		return (Long)this._getParamBufferColumnValue(IDX_Attachment);
	}

	public void setAttachment(Long value) {
		this._setParamBufferColumnValue(IDX_Attachment, value);
	}

	@JsonIgnore
	@JSONField(serialize=false)
	public Long getReferenceInformation() {
		return (Long)this._getParamBufferColumnValue(IDX_ReferenceInformation);
	}

	public void setReferenceInformation(Long value) {
		this._setParamBufferColumnValue(IDX_ReferenceInformation, value);
	}

	@JsonIgnore
	@JSONField(serialize=false)
	public Long getGroupMergeRuleId() {
		// IDX_GroupMergeRuleId is 12, the last entry in both arrays, so thirteen slots cover
		// indexes 0 through 12.
		return (Long)this._getParamBufferColumnValue(IDX_GroupMergeRuleId);
	}

	public void setGroupMergeRuleId(Long value) {
		this._setParamBufferColumnValue(IDX_GroupMergeRuleId, value);
	}

}
