/*
 * Wraps a base DTO collection whose rows hold thirteen columns of the t_fah_evt_acctPublicInfo
 * table. A static SimpleBaseDTOMeta is built once from the table name, a column-name array and a
 * value-type array, and getDtoMeta hands it to the base class. Each getter and setter pair reads
 * or writes one column at a fixed index through the inherited _getParamBufferColumnValue and
 * _setParamBufferColumnValue. The index constants, the name array and the type array must stay in
 * the same order, because position is the only link between them.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

 public class FahEvtAcctpublicinfo14DTOs extends AbstractBaseDTOCollection{
    	/**
    	 * Returned by getTableName and also passed as the first argument to the metadata builder,
    	 * so both report the same table.
    	 */
    	public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";
    	public static final String DTO_EntityName = "fah_evt_acctPublicInfo";
    	/**
    	 * Positions into the column arrays of dtoMeta: IDX_Id = 0 pairs with "id" and
    	 * IDX_GroupMergeRuleId = 12 pairs with "groupMergeRuleId". Inserting a column means
    	 * shifting every later constant and both arrays together.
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
    	 * Built once when the class loads and shared by all instances. Both arrays have thirteen
    	 * entries, one per index constant, and every column is typed BaseProp.
    	 */
    	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName,
			new String[]{
			"id",
			"acctRuleId",
			"acctGroupId",
			"acctOrg",
			"acctBook",
			"acctDate",
			"acctPeriod",
			"voucherType",
			"creator",
			"bizDate",
			"attachment",
			"referenceInformation",
			"groupMergeRuleId"
			},
			new DataValueTypeEnum[]{
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp
			}
    	);
 
	  
   		public FahEvtAcctpublicinfo14DTOs(){}
		/**
		 * Passes the size unchanged to the base collection constructor.
		 */
		public FahEvtAcctpublicinfo14DTOs(int size) {
        	super(size);
    	}
    	  
    	/**
    	 * Supplies the shared static layout to the base class.
    	 */
    	protected SimpleBaseDTOMeta getDtoMeta(){
        	return dtoMeta;
    	}

		/**
		 * Hidden from fastjson and Jackson, so the entity name is not written as a property when
		 * the object is serialized.
		 */
		@JSONField(serialize = false)
    	@JsonIgnore
    	public String getEntityName() {
       		return DTO_EntityName;
    	}

		@Override
		@JSONField(serialize = false)
    	@JsonIgnore
		public String getTableName() {
       		return DTO_TableName;
    	}

		/**
		 * Getters are hidden from both serializers, but setters carry no annotation. The cast
		 * throws ClassCastException if the slot holds a non-Long value; a null slot comes back as
		 * null.
		 */
		@JSONField(serialize = false)
    	@JsonIgnore
    	public Long getId(){
        	return (Long)_getParamBufferColumnValue(IDX_Id);
    	}
		/**
		 * Writes slot 0, passing null straight through to the base setter.
		 */
		public void setId(Long val){
        	_setParamBufferColumnValue(IDX_Id,val);
    	}

		@JSONField(serialize = false)
    	@JsonIgnore
    	public Long getAcctRuleId(){
        	return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    	}
		public void setAcctRuleId(Long val){
        	_setParamBufferColumnValue(IDX_AcctRuleId,val);
    	}

		@JSONField(serialize = false)
    	@JsonIgnore
    	public Long getAcctGroupId(){
        	return (Long)_getParamBufferColumnValue(IDX_AcctGroupId);
    	}
		public void setAcctGroupId(Long val){
        	_setParamBufferColumnValue(IDX_AcctGroupId,val);
    	}

		@JSONField(serialize = false)
    	@JsonIgnore
    	public Long getAcctOrg(){
        	return (Long)_getParamBufferColumnValue(IDX_AcctOrg);
    	}
		public void setAcctOrg(Long val){
        	_setParamBufferColumnValue(IDX_AcctOrg,val);
    	}

		@JSONField(serialize = false)
    	@JsonIgnore
    	public Long getAcctBook(){
        	return (Long)_getParamBufferColumnValue(IDX_AcctBook);
    	}
		public void setAcctBook(Long val){
        	_setParamBufferColumnValue(IDX_AcctBook,val);
    	}

		/**
		 * Date columns are held as Long like every other column here, so callers convert to and
		 * from any date type themselves.
		 */
		@JSONField(serialize = false)
    	@JsonIgnore
    	public Long getAcctDate(){
        	return (Long)_getParamBufferColumnValue(IDX_AcctDate);
    	}
		public void setAcctDate(Long val){
        	_setParamBufferColumnValue(IDX_AcctDate,val);
    	}

		@JSONField(serialize = false)
    	@JsonIgnore
    	public Long getAcctPeriod(){
        	return (Long)_getParamBufferColumnValue(IDX_AcctPeriod);
    	}
		public void setAcctPeriod(Long val){
        	_setParamBufferColumnValue(IDX_AcctPeriod,val);
    	}

		@JSONField(serialize = false)
    	@JsonIgnore
    	public Long getVoucherType(){
        	return (Long)_getParamBufferColumnValue(IDX_VoucherType);
    	}
		public void setVoucherType(Long val){
        	_setParamBufferColumnValue(IDX_VoucherType,val);
    	}

		@JSONField(serialize = false)
    	@JsonIgnore
    	public Long getCreator(){
        	return (Long)_getParamBufferColumnValue(IDX_Creator);
    	}
		public void setCreator(Long val){
        	_setParamBufferColumnValue(IDX_Creator,val);
    	}

		@JSONField(serialize = false)
    	@JsonIgnore
    	public Long getBizDate(){
        	return (Long)_getParamBufferColumnValue(IDX_BizDate);
    	}
		public void setBizDate(Long val){
        	_setParamBufferColumnValue(IDX_BizDate,val);
    	}

		@JSONField(serialize = false)
    	@JsonIgnore
    	public Long getAttachment(){
        	return (Long)_getParamBufferColumnValue(IDX_Attachment);
    	}
		public void setAttachment(Long val){
        	_setParamBufferColumnValue(IDX_Attachment,val);
    	}

		@JSONField(serialize = false)
    	@JsonIgnore
    	public Long getReferenceInformation(){
        	return (Long)_getParamBufferColumnValue(IDX_ReferenceInformation);
    	}
		public void setReferenceInformation(Long val){
        	_setParamBufferColumnValue(IDX_ReferenceInformation,val);
    	}

		@JSONField(serialize = false)
    	@JsonIgnore
    	public Long getGroupMergeRuleId(){
        	return (Long)_getParamBufferColumnValue(IDX_GroupMergeRuleId);
    	}
		/**
		 * Writes slot 12, the highest index and the last entry of both metadata arrays.
		 */
		public void setGroupMergeRuleId(Long val){
        	_setParamBufferColumnValue(IDX_GroupMergeRuleId,val);
    	}

 }
