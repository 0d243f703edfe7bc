/*
 * Gives typed getter and setter pairs for the 21 columns described for table t_fah_evt_disp_rule,
 * stored in an index-addressed column buffer inherited from AbstractBaseDTOCollection. The IDX
 * constants fix each field's slot, and the static dtoMeta records names and value types in the
 * same positional order. Reads cast the slot value, except Enable and Status, which go through a
 * Character converter. Writes hand the argument and its slot index to _setParamBufferColumnValue.
 * Every getter, including the entity and table name accessors, is hidden from fastjson and Jackson
 * serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * The field order is encoded three times, in the IDX constants, the dtoMeta name array and the
 * dtoMeta type array, and these must stay aligned position by position.
 */
public class FahEvtDispRule19DTOs extends AbstractBaseDTOCollection{
	// ================ Constants which is the index of the field ==================
	public static final String DTO_TableName = "t_fah_evt_disp_rule";
	/**
	 * The table name without its t_ prefix, returned by getEntityName.
	 */
	public static final String DTO_EntityName = "fah_evt_disp_rule";
	
	/**
	 * The first slot; indexes rise by one up to 20 for txtattr10, giving 21 slots.
	 */
	public static final int IDX_Id = 0 ;

	// 调度id
	public static final int IDX_DispatchId = 1 ;

	// 组织id
	public static final int IDX_OrgId = 2 ;

	// value_zone 
	public static final int IDX_ValueZone = 3 ;

	// 分组
	public static final int IDX_DispGrp = 4 ;

	// value_zone 的hashcode 
	public static final int IDX_HashCode = 5 ;

	/**
	 * Typed String in dtoMeta, yet getEnable returns a Character converted by
	 * ObjectConverterFactory.
	 */
	public static final int IDX_Enable = 6 ;

	/**
	 * This and ExpireDate at 8 are the two slots that dtoMeta types as Date.
	 */
	public static final int IDX_EffectDate = 7 ;

	public static final int IDX_ExpireDate = 8 ;

	// 执行顺序号
	public static final int IDX_SerialNumber = 9 ;

	/**
	 * Also String in dtoMeta, and, like Enable, read back as a Character by conversion instead of
	 * a cast.
	 */
	public static final int IDX_Status = 10 ;

	/**
	 * Slots 11 through 20 are ten free text attributes, each typed String and read with a String
	 * cast.
	 */
	public static final int IDX_txtattr1 = 11 ;

	public static final int IDX_txtattr2 = 12 ;

	public static final int IDX_txtattr3 = 13 ;

	public static final int IDX_txtattr4 = 14 ;

	public static final int IDX_txtattr5 = 15 ;

	public static final int IDX_txtattr6 = 16 ;

	public static final int IDX_txtattr7 = 17 ;

	public static final int IDX_txtattr8 = 18 ;

	public static final int IDX_txtattr9 = 19 ;

	/**
	 * As the top index, it fixes both dtoMeta arrays at 21 entries; for instance, slot 9 lines up
	 * with the name "serialNumber" and the type Int.
	 */
	public static final int IDX_txtattr10 = 20 ;

	// ================ dtoMeta which contains the meta of the pojo ==================================
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName ,
			new String[]{"id" , "dispatchId" , "orgId" , "valueZone" , "dispGrp" , "hashCode" , "enable" , "effectDate" , "expireDate" , "serialNumber" , "status" , "txtattr1" , "txtattr2" , "txtattr3" , "txtattr4" , "txtattr5" , "txtattr6" , "txtattr7" , "txtattr8" , "txtattr9" , "txtattr10" } , 
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});
			
	// ================ Constructors ==================
	public FahEvtDispRule19DTOs() {
		// Calls the base no-argument constructor and adds no state.
		super();
	}

	public FahEvtDispRule19DTOs(int initialSize){
		super(initialSize);
	}

	protected SimpleBaseDTOMeta getDtoMeta(){
		// Always returns the same static dtoMeta, so all instances share one layout.
		return dtoMeta;
	}

	/**
	 * Marked to be skipped by fastjson and Jackson so that the fixed entity name is not written
	 * out as a property of a serialized instance.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){
		return DTO_EntityName;
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName(){
		// Returns the same constant that was used to build dtoMeta, so the table reported here and
		// in the metadata cannot differ.
		return DTO_TableName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		// A null slot yields null; any non-Long object in slot 0 makes the cast throw
		// ClassCastException.
		return (Long)this._getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id){
		// Writes slot 0 through the inherited helper, the same shape used by every setter in this
		// class.
		this._setParamBufferColumnValue(IDX_Id,id);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId(){
		// dtoMeta lists this slot as BaseProp while the getter casts to Long, so the slot must
		// actually hold a Long for the read to succeed.
		return (Long)this._getParamBufferColumnValue(IDX_DispatchId);
	}

	public void setDispatchId(Long dispatchId){
		this._setParamBufferColumnValue(IDX_DispatchId,dispatchId);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId(){
		return (Long)this._getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long orgId){
		this._setParamBufferColumnValue(IDX_OrgId,orgId);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String getValueZone(){
		return (String)this._getParamBufferColumnValue(IDX_ValueZone);
	}

	public void setValueZone(String valueZone){
		this._setParamBufferColumnValue(IDX_ValueZone,valueZone);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispGrp(){
		return (Long)this._getParamBufferColumnValue(IDX_DispGrp);
	}

	public void setDispGrp(Long dispGrp){
		this._setParamBufferColumnValue(IDX_DispGrp,dispGrp);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getHashCode(){
		// Only reflects what was written to slot 5; changing the zone through setValueZone leaves
		// this slot as it was, so both must be set together.
		return (Long)this._getParamBufferColumnValue(IDX_HashCode);
	}

	public void setHashCode(Long hashCode){
		this._setParamBufferColumnValue(IDX_HashCode,hashCode);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable(){
		// Converts through ObjectConverterFactory.getCharacter rather than casting, so the slot
		// can hold something other than a Character, within the rules of that converter.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
	}

	public void setEnable(Character enable){
		// Stores the Character unchanged in form; only getEnable applies the conversion.
		this._setParamBufferColumnValue(IDX_Enable,enable);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Date getEffectDate(){
		// Casts straight to java.util.Date; a null slot returns null and a value of any other type
		// throws ClassCastException.
		return (Date)this._getParamBufferColumnValue(IDX_EffectDate);
	}

	public void setEffectDate(Date effectDate){
		this._setParamBufferColumnValue(IDX_EffectDate,effectDate);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpireDate(){
		return (Date)this._getParamBufferColumnValue(IDX_ExpireDate);
	}

	public void setExpireDate(Date expireDate){
		this._setParamBufferColumnValue(IDX_ExpireDate,expireDate);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSerialNumber(){
		// The slot is typed Int in dtoMeta and cast to Integer here, so storing a Long would fail
		// on read.
		return (Integer)this._getParamBufferColumnValue(IDX_SerialNumber);
	}

	public void setSerialNumber(Integer serialNumber){
		this._setParamBufferColumnValue(IDX_SerialNumber,serialNumber);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus(){
		// Same converter path as getEnable, applied to slot 10.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status));
	}

	public void setStatus(Character status){
		this._setParamBufferColumnValue(IDX_Status,status);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr1(){
		// Each txtattr getter reads one slot from 11 to 20 with a plain String cast.
		return (String)this._getParamBufferColumnValue(IDX_txtattr1);
	}

	public void settxtattr1(String txtattr1){
		this._setParamBufferColumnValue(IDX_txtattr1,txtattr1);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr2(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr2);
	}

	public void settxtattr2(String txtattr2){
		this._setParamBufferColumnValue(IDX_txtattr2,txtattr2);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr3(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr3);
	}

	public void settxtattr3(String txtattr3){
		this._setParamBufferColumnValue(IDX_txtattr3,txtattr3);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr4(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr4);
	}

	public void settxtattr4(String txtattr4){
		this._setParamBufferColumnValue(IDX_txtattr4,txtattr4);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr5(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr5);
	}

	public void settxtattr5(String txtattr5){
		this._setParamBufferColumnValue(IDX_txtattr5,txtattr5);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr6(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr6);
	}

	public void settxtattr6(String txtattr6){
		this._setParamBufferColumnValue(IDX_txtattr6,txtattr6);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr7(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr7);
	}

	public void settxtattr7(String txtattr7){
		this._setParamBufferColumnValue(IDX_txtattr7,txtattr7);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr8(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr8);
	}

	public void settxtattr8(String txtattr8){
		this._setParamBufferColumnValue(IDX_txtattr8,txtattr8);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr9(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr9);
	}

	public void settxtattr9(String txtattr9){
		this._setParamBufferColumnValue(IDX_txtattr9,txtattr9);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr10(){
		return (String)this._getParamBufferColumnValue(IDX_txtattr10);
	}

	public void settxtattr10(String txtattr10){
		// The final setter, writing slot 20, the last index in the layout.
		this._setParamBufferColumnValue(IDX_txtattr10,txtattr10);
	}


}
