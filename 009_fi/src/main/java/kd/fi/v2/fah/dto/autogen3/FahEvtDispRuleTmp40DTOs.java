/*
 * Maps the same table and entity names as FahEvtDispRuleTmp3DTOs, using an identical 23-column
 * layout. Fixed IDX_ positions pair with the name and type arrays in the static dtoMeta. Each
 * typed accessor reads or writes one position of the inherited parameter buffer, using a direct
 * cast for Long, String, Date and Integer. The enable, status and changeType columns are instead
 * converted through ObjectConverterFactory.getCharacter. Every getter carries fastjson and Jackson
 * ignore annotations, while the setters carry none.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRuleTmp40DTOs extends AbstractBaseDTOCollection{
    public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";

    /**
     * The positions run from 0 to 22 without gaps. Reordering them without reordering both dtoMeta
     * arrays would make an accessor read the wrong column; for instance, IDX_EffectDate = 7 must
     * keep pointing at the Date entry effectDate.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_DispatchId = 1;
    public static final int IDX_OrgId = 2;
    public static final int IDX_ValueZone = 3;
    public static final int IDX_DispGrp = 4;
    public static final int IDX_HashCode = 5;
    public static final int IDX_Enable = 6;
    public static final int IDX_EffectDate = 7;
    public static final int IDX_ExpireDate = 8;
    public static final int IDX_SerialNumber = 9;
    public static final int IDX_status = 10;
    public static final int IDX_txtattr1 = 11;
    public static final int IDX_txtattr2 = 12;
    public static final int IDX_txtattr3 = 13;
    public static final int IDX_txtattr4 = 14;
    public static final int IDX_txtattr5 = 15;
    public static final int IDX_txtattr6 = 16;
    public static final int IDX_txtattr7 = 17;
    public static final int IDX_txtattr8 = 18;
    public static final int IDX_txtattr9 = 19;
    public static final int IDX_txtattr10 = 20;
    public static final int IDX_BatchId = 21;
    public static final int IDX_ChangeType = 22;

    /**
     * Created once per class and shared by all instances. Entry i of the names array pairs with
     * entry i of the types array, and both arrays have 23 entries. The BaseProp entries back the
     * Long accessors, Int backs serialNumber, Date backs the two date columns, and String covers
     * the remaining columns. Any new column needs a matching append to both arrays and a new IDX_
     * constant set to 23.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,
        // Property Name
        new String[]{"id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate",
            "serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5",
            "txtattr6","txtattr7","txtattr8","txtattr9","txtattr10","batchId","changeType"},

        // Property Data Type
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,
            DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,
            DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,
            DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String}
    );
    /**
     * Supplies the base class with the shared static metadata rather than a per-instance copy.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    public FahEvtDispRuleTmp40DTOs(){
        super();
    }

    /**
     * Forwards initialSize unchanged to the AbstractBaseDTOCollection constructor.
     */
    public FahEvtDispRuleTmp40DTOs(int initialSize){
        super(initialSize);
    }

    /**
     * Excluded from both serialisers, so the fixed entity name is not emitted as a property.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Keeps the reported table name equal to the name passed when dtoMeta was built.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }

	/**
	 * A direct cast: the buffer must hold a Long or null at position 0, or ClassCastException is
	 * thrown.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId(){
		return (Long)this._getParamBufferColumnValue(IDX_Id);
	}
	
	public void setId(Long id){
		this._setParamBufferColumnValue(IDX_Id, id);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getDispatchId(){
		return (Long)this._getParamBufferColumnValue(IDX_DispatchId);
	}
	
	public void setDispatchId(Long dispatchId){
		this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getOrgId(){
		return (Long)this._getParamBufferColumnValue(IDX_OrgId);
	}
	
	public void setOrgId(Long orgId){
		this._setParamBufferColumnValue(IDX_OrgId, orgId);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String getValueZone(){
		return (String)this._getParamBufferColumnValue(IDX_ValueZone);
	}
	
	public void setValueZone(String valueZone){
		this._setParamBufferColumnValue(IDX_ValueZone, valueZone);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getDispGrp(){
		return (Long)this._getParamBufferColumnValue(IDX_DispGrp);
	}
	
	public void setDispGrp(Long dispGrp){
		this._setParamBufferColumnValue(IDX_DispGrp, dispGrp);
	}
	/**
	 * Returns the stored hashCode column as a Long. Since the method name differs from hashCode(),
	 * Object.hashCode is left untouched.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getHashCode(){
		return (Long)this._getParamBufferColumnValue(IDX_HashCode);
	}
	
	public void setHashCode(Long hashCode){
		this._setParamBufferColumnValue(IDX_HashCode, hashCode);
	}
	/**
	 * The stored value is converted by ObjectConverterFactory.getCharacter instead of being cast,
	 * although dtoMeta records the column type as String. setEnable stores the given Character
	 * unchanged.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getEnable(){
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
	}
	
	public void setEnable(Character enable){
		this._setParamBufferColumnValue(IDX_Enable, enable);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getEffectDate(){
		return (Date)this._getParamBufferColumnValue(IDX_EffectDate);
	}
	
	public void setEffectDate(Date effectDate){
		this._setParamBufferColumnValue(IDX_EffectDate, effectDate);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getExpireDate(){
		return (Date)this._getParamBufferColumnValue(IDX_ExpireDate);
	}
	
	public void setExpireDate(Date expireDate){
		this._setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}
	/**
	 * Paired with the Int entry in dtoMeta. The cast accepts only Integer, so a Long at position 9
	 * would fail with ClassCastException.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getSerialNumber(){
		return (Integer)this._getParamBufferColumnValue(IDX_SerialNumber);
	}
	
	public void setSerialNumber(Integer serialNumber){
		this._setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
	}
	/**
	 * The accessor spelling follows the lower-case property name status. The value is converted to
	 * Character in the same way as enable.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getstatus(){
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_status));
	}
	
	public void setstatus(Character status){
		this._setParamBufferColumnValue(IDX_status, status);
	}
	/**
	 * Columns txtattr1 to txtattr10 sit at positions 11 to 20, and each getter is a plain String
	 * cast.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String gettxtattr1(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr1);
	}
	
	public void settxtattr1(String txtattr1){
		this._setParamBufferColumnValue(IDX_txtattr1, txtattr1);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String gettxtattr2(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr2);
	}
	
	public void settxtattr2(String txtattr2){
		this._setParamBufferColumnValue(IDX_txtattr2, txtattr2);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String gettxtattr3(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr3);
	}
	
	public void settxtattr3(String txtattr3){
		this._setParamBufferColumnValue(IDX_txtattr3, txtattr3);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String gettxtattr4(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr4);
	}
	
	public void settxtattr4(String txtattr4){
		this._setParamBufferColumnValue(IDX_txtattr4, txtattr4);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String gettxtattr5(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr5);
	}
	
	public void settxtattr5(String txtattr5){
		this._setParamBufferColumnValue(IDX_txtattr5, txtattr5);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String gettxtattr6(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr6);
	}
	
	public void settxtattr6(String txtattr6){
		this._setParamBufferColumnValue(IDX_txtattr6, txtattr6);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String gettxtattr7(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr7);
	}
	
	public void settxtattr7(String txtattr7){
		this._setParamBufferColumnValue(IDX_txtattr7, txtattr7);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String gettxtattr8(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr8);
	}
	
	public void settxtattr8(String txtattr8){
		this._setParamBufferColumnValue(IDX_txtattr8, txtattr8);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String gettxtattr9(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr9);
	}
	
	public void settxtattr9(String txtattr9){
		this._setParamBufferColumnValue(IDX_txtattr9, txtattr9);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String gettxtattr10(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr10);
	}
	
	public void settxtattr10(String txtattr10){
		this._setParamBufferColumnValue(IDX_txtattr10, txtattr10);
	}
	/**
	 * batchId at position 21 is a String column, unlike the Long id columns at positions 0 to 2.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getBatchId(){
		return (String)this._getParamBufferColumnValue(IDX_BatchId);
	}
	
	public void setBatchId(String batchId){
		this._setParamBufferColumnValue(IDX_BatchId, batchId);
	}
	/**
	 * The final column, at position 22, is converted to Character. It has to remain the last entry
	 * of both dtoMeta arrays for this index to stay valid.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getChangeType(){
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ChangeType));
	}
	
	public void setChangeType(Character changeType){
		this._setParamBufferColumnValue(IDX_ChangeType, changeType);
	}
	
}
