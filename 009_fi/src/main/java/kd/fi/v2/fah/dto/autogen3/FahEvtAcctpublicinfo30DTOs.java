/*
 * Keeps values for the t_fah_evt_acctPublicInfo table in a column buffer inherited from
 * AbstractBaseDTOCollection, with one Long getter and setter per column. Each accessor passes a
 * fixed column index to the inherited buffer methods. The static dtoMeta maps those same indexes,
 * by position, to column names and value types. Every getter is hidden from both fastjson and
 * Jackson serialization, while the setters carry no such annotation.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctpublicinfo30DTOs  extends AbstractBaseDTOCollection
{
    /**
     * Table name passed into dtoMeta and also returned by getTableName, so both report the same
     * table.
     */
    public final static String DTO_TableName = "t_fah_evt_acctPublicInfo";
	/**
	 * Read only by getEntityName within this class.
	 */
	public final static String DTO_EntityName = "fah_evt_acctPublicInfo";
	/**
	 * Column indexes start at 0, and each must equal the position of its name in the dtoMeta name
	 * array; for example IDX_AcctDate is 0 + 5 = 5, the sixth entry, "acctDate".
	 */
	public final static int IDX_Id = 0;
	public final static int IDX_AcctRuleId = IDX_Id + 1;
	public final static int IDX_AcctGroupId = IDX_Id + 2;
	public final static int IDX_AcctOrg = IDX_Id + 3;
	public final static int IDX_AcctBook = IDX_Id + 4;
	public final static int IDX_AcctDate = IDX_Id + 5;
	public final static int IDX_AcctPeriod = IDX_Id + 6;
	public final static int IDX_VoucherType = IDX_Id + 7;
	public final static int IDX_Creator = IDX_Id + 8;
	public final static int IDX_BizDate = IDX_Id + 9;
	public final static int IDX_Attachment = IDX_Id + 10;
	public final static int IDX_ReferenceInformation = IDX_Id + 11;
	/**
	 * Highest index is 12, so the class defines 13 columns, matching the 13 names and 13 type
	 * entries in dtoMeta; a new column needs its index, name and type added at the same position.
	 */
	public final static int IDX_GroupMergeRuleId = IDX_Id + 12;
    
    /**
     * Built once when the class loads and shared by every instance through getDtoMeta; the name
     * and type arrays are positional, and every column here is typed BaseProp.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
    		DTO_TableName,
            new String[]{ "id", "acctRuleId", "acctGroupId", "acctOrg", "acctBook", "acctDate", "acctPeriod", "voucherType", "creator", "bizDate", "attachment", "referenceInformation", "groupMergeRuleId"}, 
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
            		DataValueTypeEnum.BaseProp}
    		);

    public FahEvtAcctpublicinfo30DTOs()
    {
    	super();
    }
    
    /**
     * Forwards _buffLen unchanged to the superclass constructor; this class does no sizing of its
     * own.
     */
    public FahEvtAcctpublicinfo30DTOs(int _buffLen)
    {
    	super(_buffLen);
    }
    
	/**
	 * Hands the inherited buffer code the static column layout, so all instances of this class
	 * share one meta object.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Excluded from fastjson and Jackson output, so the entity name never appears as a property
	 * when an instance is serialized.
	 */
	@JSONField(serialize=false)
    @JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Overrides the inherited table name with the constant that dtoMeta was built from, and is
	 * likewise kept out of serialized output.
	 */
	@Override
	@JSONField(serialize=false)
    @JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}
	
    /**
     * Casts the stored column value to Long; a null cell returns null, and a value of any other
     * type throws ClassCastException at this cast.
     */
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getId() {
    	return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Writes value under IDX_Id with no type or null check here, so null can be stored; getId
	 * reads it back from the same index.
	 */
	public void setId(Long value) {
	    _setParamBufferColumnValue(IDX_Id, value);
	}
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getAcctRuleId() {
    	return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(Long value) {
	    _setParamBufferColumnValue(IDX_AcctRuleId, value);
	}
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getAcctGroupId() {
    	return (Long)_getParamBufferColumnValue(IDX_AcctGroupId);
	}

	public void setAcctGroupId(Long value) {
	    _setParamBufferColumnValue(IDX_AcctGroupId, value);
	}
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getAcctOrg() {
    	return (Long)_getParamBufferColumnValue(IDX_AcctOrg);
	}

	public void setAcctOrg(Long value) {
	    _setParamBufferColumnValue(IDX_AcctOrg, value);
	}
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getAcctBook() {
    	return (Long)_getParamBufferColumnValue(IDX_AcctBook);
	}

	public void setAcctBook(Long value) {
	    _setParamBufferColumnValue(IDX_AcctBook, value);
	}
    /**
     * Despite the date name, this column is read and written as a Long like every other column in
     * this class.
     */
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getAcctDate() {
    	return (Long)_getParamBufferColumnValue(IDX_AcctDate);
	}

	public void setAcctDate(Long value) {
	    _setParamBufferColumnValue(IDX_AcctDate, value);
	}
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getAcctPeriod() {
    	return (Long)_getParamBufferColumnValue(IDX_AcctPeriod);
	}

	public void setAcctPeriod(Long value) {
	    _setParamBufferColumnValue(IDX_AcctPeriod, value);
	}
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getVoucherType() {
    	return (Long)_getParamBufferColumnValue(IDX_VoucherType);
	}

	public void setVoucherType(Long value) {
	    _setParamBufferColumnValue(IDX_VoucherType, value);
	}
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getCreator() {
    	return (Long)_getParamBufferColumnValue(IDX_Creator);
	}

	public void setCreator(Long value) {
	    _setParamBufferColumnValue(IDX_Creator, value);
	}
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getBizDate() {
    	return (Long)_getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(Long value) {
	    _setParamBufferColumnValue(IDX_BizDate, value);
	}
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getAttachment() {
    	return (Long)_getParamBufferColumnValue(IDX_Attachment);
	}

	public void setAttachment(Long value) {
	    _setParamBufferColumnValue(IDX_Attachment, value);
	}
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getReferenceInformation() {
    	return (Long)_getParamBufferColumnValue(IDX_ReferenceInformation);
	}

	public void setReferenceInformation(Long value) {
	    _setParamBufferColumnValue(IDX_ReferenceInformation, value);
	}
    /**
     * Reads the last column, index 12, under the same cast rule as the other getters.
     */
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getGroupMergeRuleId() {
    	return (Long)_getParamBufferColumnValue(IDX_GroupMergeRuleId);
	}

	public void setGroupMergeRuleId(Long value) {
	    _setParamBufferColumnValue(IDX_GroupMergeRuleId, value);
	}
}
