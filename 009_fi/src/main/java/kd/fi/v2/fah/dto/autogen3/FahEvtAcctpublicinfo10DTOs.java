/*
 * Gives typed, index-based access to 13 fields of the t_fah_evt_acctPublicInfo table. The static
 * dtoMeta records field names and types in the order of the IDX_ constants, and the superclass
 * receives it through getDtoMeta. Each accessor then reads or writes the inherited parameter
 * buffer at that slot. Every field is typed BaseProp and exposed as Long, and each public getter
 * is excluded from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctpublicinfo10DTOs extends AbstractBaseDTOCollection{

    /**
     * Serves as both the value of getTableName and the table argument of dtoMeta, so the two
     * cannot diverge.
     */
    public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";
    public static final String DTO_EntityName = "fah_evt_acctPublicInfo";


    /**
     * Each constant is the position of its field in both dtoMeta arrays. For example,
     * IDX_VoucherType = 7 selects the eighth name, "voucherType", and the eighth type, BaseProp.
     * Appending a field means using index 13 in all three places.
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
     * Created once at class load and shared; the parallel arrays have 13 entries each, all typed
     * BaseProp.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
    SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
    DTO_TableName,
    new String[]{ "id","acctRuleId","acctGroupId","acctOrg","acctBook","acctDate","acctPeriod","voucherType","creator","bizDate","attachment","referenceInformation","groupMergeRuleId" }, 
    new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp }
    );

    public FahEvtAcctpublicinfo10DTOs() {}

    /**
     * Passes initSize straight to the superclass constructor.
     */
    public FahEvtAcctpublicinfo10DTOs(int initSize) {super(initSize);}

    /**
     * Returns the static layout, which every instance of this class shares.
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
	 * Casts slot 0 to Long: a null slot yields null, and a non-Long value raises
	 * ClassCastException. The remaining getters repeat this pattern for their own slots.
	 */
	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	/**
	 * Writes into slot 0 directly with no check in this method, storing null as given.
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

	/**
	 * bizDate is kept as a raw Long; no date conversion happens in either accessor.
	 */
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
	 * Slot 12 is the highest index and matches the last entry of both dtoMeta arrays.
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
