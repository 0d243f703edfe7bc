/*
 * Gives typed access to records of thirteen Long columns for table t_fah_evt_acctPublicInfo, held
 * in the column buffer inherited from AbstractBaseDTOCollection. A static SimpleBaseDTOMeta lists
 * the column names and value kinds in the same order as the IDX_ constants, and getDtoMeta hands
 * it to the base class. Each getter and setter passes its IDX_ constant to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue. So the constants, the name array and
 * the type array must stay aligned. Getters are marked so Jackson and fastjson skip them when
 * serializing.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * This class declares no instance fields, so record values live only in the inherited buffer, laid
 * out as dtoMeta describes.
 */
public class FahEvtAcctpublicinfo3DTOs extends AbstractBaseDTOCollection {

	/**
	 * Passed as the first argument when dtoMeta is built and returned by getTableName, so the
	 * metadata and the override report the same table.
	 */
	public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";

	/**
	 * Returned only by getEntityName; it is the table name without the t_ prefix.
	 */
	public static final String DTO_EntityName = "fah_evt_acctPublicInfo";

//AcctPublicInfo:Id
	public static final int IDX_Id = 0;
//AcctPublicInfo:AcctRuleId
	public static final int IDX_AcctRuleId = 1;
//AcctPublicInfo:AcctGroupId
	public static final int IDX_AcctGroupId = 2;
//AcctPublicInfo:AcctOrg
	public static final int IDX_AcctOrg = 3;
//AcctPublicInfo:AcctBook
	public static final int IDX_AcctBook = 4;
//AcctPublicInfo:AcctDate
	public static final int IDX_AcctDate = 5;
//AcctPublicInfo:AcctPeriod
	public static final int IDX_AcctPeriod = 6;
//AcctPublicInfo:VoucherType
	public static final int IDX_VoucherType = 7;
//AcctPublicInfo:Creator
	public static final int IDX_Creator = 8;
//AcctPublicInfo:BizDate
	public static final int IDX_BizDate = 9;
//AcctPublicInfo:Attachment
	public static final int IDX_Attachment = 10;
//AcctPublicInfo:ReferenceInformation
	public static final int IDX_ReferenceInformation = 11;
//AcctPublicInfo:GroupMergeRuleId
	public static final int IDX_GroupMergeRuleId = 12;

	/**
	 * Built once at class load. Position i in the name array and in the type array describes the
	 * column whose IDX_ constant is i. For example, IDX_AcctBook = 4 pairs with "acctBook" and the
	 * fifth BaseProp. Both arrays hold 13 entries, matching indices 0 to 12. Inserting or
	 * reordering an entry in one place without the others makes the metadata and the accessors
	 * disagree about which column a slot holds.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
		new String[] {"id","acctRuleId","acctGroupId","acctOrg","acctBook","acctDate","acctPeriod","voucherType","creator","bizDate","attachment","referenceInformation","groupMergeRuleId"},
		new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp});

	/**
	 * Leaves all setup to the implicit no-argument constructor of AbstractBaseDTOCollection.
	 */
	public FahEvtAcctpublicinfo3DTOs() {
	}

	public FahEvtAcctpublicinfo3DTOs(int initialSize) {
		// Forwards the caller's size hint unchanged; this class adds no check for zero or negative
		// values.
		super(initialSize);
	}

	/**
	 * Supplies the static layout to the base class; every instance returns the same shared object.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}

	/**
	 * Both annotations keep the entity name out of Jackson and fastjson output, since it is a
	 * fixed constant rather than record data.
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public String getEntityName(){
		return DTO_EntityName;
	}

	/**
	 * Overrides the base class table name with the same constant that was passed into dtoMeta.
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	@Override
	public String getTableName(){
		return DTO_TableName;
	}

	/**
	 * Reads column slot 0 through the inherited accessor. The Long type comes from this signature,
	 * not from the metadata, which marks every column only as BaseProp.
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public Long getId(){
		return _getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Writes the given Long, null included, into slot 0 with no check in this class. Every other
	 * setter follows the same pattern with its own index.
	 */
	public void setId(Long value){
		_setParamBufferColumnValue(IDX_Id,value);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAcctRuleId(){
		return _getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(Long value){
		_setParamBufferColumnValue(IDX_AcctRuleId,value);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAcctGroupId(){
		return _getParamBufferColumnValue(IDX_AcctGroupId);
	}

	public void setAcctGroupId(Long value){
		_setParamBufferColumnValue(IDX_AcctGroupId,value);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAcctOrg(){
		return _getParamBufferColumnValue(IDX_AcctOrg);
	}

	public void setAcctOrg(Long value){
		_setParamBufferColumnValue(IDX_AcctOrg,value);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAcctBook(){
		return _getParamBufferColumnValue(IDX_AcctBook);
	}

	public void setAcctBook(Long value){
		_setParamBufferColumnValue(IDX_AcctBook,value);
	}

	/**
	 * AcctDate is typed Long like every other column; this class applies no date conversion.
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAcctDate(){
		return _getParamBufferColumnValue(IDX_AcctDate);
	}

	public void setAcctDate(Long value){
		_setParamBufferColumnValue(IDX_AcctDate,value);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAcctPeriod(){
		return _getParamBufferColumnValue(IDX_AcctPeriod);
	}

	public void setAcctPeriod(Long value){
		_setParamBufferColumnValue(IDX_AcctPeriod,value);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getVoucherType(){
		return _getParamBufferColumnValue(IDX_VoucherType);
	}

	public void setVoucherType(Long value){
		_setParamBufferColumnValue(IDX_VoucherType,value);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getCreator(){
		return _getParamBufferColumnValue(IDX_Creator);
	}

	public void setCreator(Long value){
		_setParamBufferColumnValue(IDX_Creator,value);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getBizDate(){
		return _getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(Long value){
		_setParamBufferColumnValue(IDX_BizDate,value);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getAttachment(){
		return _getParamBufferColumnValue(IDX_Attachment);
	}

	public void setAttachment(Long value){
		_setParamBufferColumnValue(IDX_Attachment,value);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getReferenceInformation(){
		return _getParamBufferColumnValue(IDX_ReferenceInformation);
	}

	public void setReferenceInformation(Long value){
		_setParamBufferColumnValue(IDX_ReferenceInformation,value);
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public Long getGroupMergeRuleId(){
		return _getParamBufferColumnValue(IDX_GroupMergeRuleId);
	}

	/**
	 * GroupMergeRuleId occupies the last slot, 12. A new column would need index 13 plus matching
	 * entries appended to both dtoMeta arrays.
	 */
	public void setGroupMergeRuleId(Long value){
		_setParamBufferColumnValue(IDX_GroupMergeRuleId,value);
	}
}
