/*
 * Gives typed, index-based access to 13 fields of the t_fah_evt_acctPublicInfo table. The static
 * dtoMeta lists the field names and types in the same order as the IDX_ constants, and the
 * superclass obtains that layout through getDtoMeta. Each getter and setter reads or writes the
 * inherited parameter buffer at its constant's slot. All fields are typed BaseProp and handled as
 * Long, and each public getter is kept out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctpublicinfo0DTOs extends AbstractBaseDTOCollection{

    /**
     * Used both by getTableName and as the table argument of dtoMeta; the mixed-case spelling is
     * kept exactly as written.
     */
    public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";
    public static final String DTO_EntityName = "fah_evt_acctPublicInfo";


    /**
     * Each constant equals its field's position in both dtoMeta arrays. For example, IDX_AcctDate
     * = 5 picks the sixth name, "acctDate", and the sixth type, BaseProp. A new field would take
     * index 13.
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
     * Built once at class load and shared by every instance; both arrays hold 13 entries, and each
     * type is BaseProp.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
    SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
    DTO_TableName,
    new String[]{ "id","acctRuleId","acctGroupId","acctOrg","acctBook","acctDate","acctPeriod","voucherType","creator","bizDate","attachment","referenceInformation","groupMergeRuleId" }, 
    new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp }
    );

    public FahEvtAcctpublicinfo0DTOs() {}

    /**
     * Forwards initSize unchanged to the superclass constructor.
     */
    public FahEvtAcctpublicinfo0DTOs(int initSize) {super(initSize);}

    /**
     * Hands the superclass the shared static layout, so all instances describe their buffer the
     * same way.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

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
	 * Casts slot 0 to Long: null comes back as null, and another stored type raises
	 * ClassCastException. Every getter below works the same way with its own slot.
	 */
	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	/**
	 * Stores the value in slot 0 with no check in this method; null is stored as given.
	 */
	public void setId(Long id){
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getAcctRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}
	public void setAcctRuleId(Long acctRuleId){
		this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getAcctGroupId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctGroupId);
	}
	public void setAcctGroupId(Long acctGroupId){
		this._setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getAcctOrg() {
		return (Long)_getParamBufferColumnValue(IDX_AcctOrg);
	}
	public void setAcctOrg(Long acctOrg){
		this._setParamBufferColumnValue(IDX_AcctOrg, acctOrg);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getAcctBook() {
		return (Long)_getParamBufferColumnValue(IDX_AcctBook);
	}
	public void setAcctBook(Long acctBook){
		this._setParamBufferColumnValue(IDX_AcctBook, acctBook);
	}

	/**
	 * The date is held as a Long in its slot, and no date conversion is applied on read or write
	 * here.
	 */
	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getAcctDate() {
		return (Long)_getParamBufferColumnValue(IDX_AcctDate);
	}
	public void setAcctDate(Long acctDate){
		this._setParamBufferColumnValue(IDX_AcctDate, acctDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getAcctPeriod() {
		return (Long)_getParamBufferColumnValue(IDX_AcctPeriod);
	}
	public void setAcctPeriod(Long acctPeriod){
		this._setParamBufferColumnValue(IDX_AcctPeriod, acctPeriod);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getVoucherType() {
		return (Long)_getParamBufferColumnValue(IDX_VoucherType);
	}
	public void setVoucherType(Long voucherType){
		this._setParamBufferColumnValue(IDX_VoucherType, voucherType);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getCreator() {
		return (Long)_getParamBufferColumnValue(IDX_Creator);
	}
	public void setCreator(Long creator){
		this._setParamBufferColumnValue(IDX_Creator, creator);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getBizDate() {
		return (Long)_getParamBufferColumnValue(IDX_BizDate);
	}
	public void setBizDate(Long bizDate){
		this._setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getAttachment() {
		return (Long)_getParamBufferColumnValue(IDX_Attachment);
	}
	public void setAttachment(Long attachment){
		this._setParamBufferColumnValue(IDX_Attachment, attachment);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getReferenceInformation() {
		return (Long)_getParamBufferColumnValue(IDX_ReferenceInformation);
	}
	public void setReferenceInformation(Long referenceInformation){
		this._setParamBufferColumnValue(IDX_ReferenceInformation, referenceInformation);
	}

	/**
	 * Slot 12 is the last one; its name and type are the final entries of the dtoMeta arrays.
	 */
	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getGroupMergeRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_GroupMergeRuleId);
	}
	public void setGroupMergeRuleId(Long groupMergeRuleId){
		this._setParamBufferColumnValue(IDX_GroupMergeRuleId, groupMergeRuleId);
	}

}
