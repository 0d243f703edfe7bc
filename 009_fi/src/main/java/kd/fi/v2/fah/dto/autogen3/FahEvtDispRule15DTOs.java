/*
 * Stores rows of t_fah_evt_disp_rule as indexed column values in the buffer inherited from
 * AbstractBaseDTOCollection. A static SimpleBaseDTOMeta gives each index its column name and value
 * type. Typed accessors read and write one index each through the inherited buffer methods, and
 * every getter is hidden from fastjson and Jackson. Positions must match across the IDX_
 * constants, the name array and the type array, since position is the only link between them.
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
 * 表名：t_fah_evt_disp_rule <br/>
 * 实体名：fah_evt_disp_rule <br/>
 * 注意: 此为自动生成的类 <br/>
 */
public class FahEvtDispRule15DTOs extends AbstractBaseDTOCollection {
	// Table name & Entity name
	public static final String DTO_TableName = "t_fah_evt_disp_rule";
	/**
	 * DTO_EntityName is not used by getEntityName, which returns the same text as a separate
	 * literal, so both must be edited together.
	 */
	public static final String DTO_EntityName = "fah_evt_disp_rule";
	
	// Index constants
	public static final int IDX_Id = 0;
	/**
	 * Every constant indexes both dtoMeta arrays at once. For example, IDX_SerialNumber = 9
	 * selects "serialNumber" and the tenth type, Int. Adding or removing a column shifts every
	 * later index.
	 */
	public static final int IDX_DispatchId = 1;
	public static final int IDX_OrgId = 2;
	public static final int IDX_ValueZone = 3;
	public static final int IDX_DispGrp = 4;
	public static final int IDX_HashCode = 5;
	public static final int IDX_Enable = 6;
	public static final int IDX_EffectDate = 7;
	public static final int IDX_ExpireDate = 8;
	public static final int IDX_SerialNumber = 9;
	public static final int IDX_Status = 10;
	public static final int IDX_txtattr1 = 11;
	public static final int IDX_txtattr2 = 12;
	public static final int IDX_txtattr3 = 13;
	public static final int IDX_txtattr4 = 14;
	public static final int IDX_txtattr5 = 15;
	public static final int IDX_txtattr6 = 16;
	public static final int IDX_txtattr7 = 17;
	public static final int IDX_txtattr8 = 18;
	public static final int IDX_txtattr9 = 19;
	/**
	 * With 20 as the last index, each of the two meta arrays needs exactly 21 entries.
	 */
	public static final int IDX_txtattr10 = 20;
	
	// DTO Meta
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,new String[] {	"id",	
																													"dispatchId",	
																													"orgId",	
																													"valueZone",	
																													"dispGrp",	
																													"hashCode",	
																													"enable",	
																													"effectDate",	
																													"expireDate",	
																													"serialNumber",	
																													"status",	
																													"txtattr1",	
																													"txtattr2",	
																													"txtattr3",	
																													"txtattr4",	
																													"txtattr5",	
																													"txtattr6",	
																													"txtattr7",	
																													"txtattr8",	
																													"txtattr9",	
																													"txtattr10"}, 
                 new DataValueTypeEnum[] {	DataValueTypeEnum.BaseProp,		// 	"id"
											DataValueTypeEnum.BaseProp,		// 	"dispatchId"
											DataValueTypeEnum.BaseProp,		// 	"orgId"
											DataValueTypeEnum.String,	// 	"valueZone"
											DataValueTypeEnum.BaseProp,		// 	"dispGrp"
											DataValueTypeEnum.BaseProp,		// 	"hashCode"
											DataValueTypeEnum.String,	// 	"enable"
											DataValueTypeEnum.Date,	// 	"effectDate"
											DataValueTypeEnum.Date,	// 	"expireDate"
											DataValueTypeEnum.Int,	// 	"serialNumber"
											DataValueTypeEnum.String,	// 	"status"
											DataValueTypeEnum.String,	// 	"txtattr1"
											DataValueTypeEnum.String,	// 	"txtattr2"
											DataValueTypeEnum.String,	// 	"txtattr3"
											DataValueTypeEnum.String,	// 	"txtattr4"
											DataValueTypeEnum.String,	// 	"txtattr5"
											DataValueTypeEnum.String,	// 	"txtattr6"
											DataValueTypeEnum.String,	// 	"txtattr7"
											DataValueTypeEnum.String,	// 	"txtattr8"
											DataValueTypeEnum.String,	// 	"txtattr9"
											DataValueTypeEnum.String }); 
											// 	"txtattr10"
											 
	
	/**
	 * 创建新实例
	 */
	public FahEvtDispRule15DTOs() {
		super();
	}
	
	/**
	 * 创建新实例
	 */
	public FahEvtDispRule15DTOs(int rowCount) {
		// rowCount is handed to the base constructor as is, with no validation in this class.
		super(rowCount);
	}
	
	/**
	 * This always returns the single static dtoMeta, shared by every instance of the class.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	/**
	 * The annotations stop fastjson and Jackson from emitting the entity name as a JSON property.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return "fah_evt_disp_rule";
	}
	
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		// This must equal DTO_TableName, the same table name given to buildSimpleBaseDTOMeta.
		return "t_fah_evt_disp_rule";
	}
	
	/**
	 * Getters cast directly, so null passes through as null, but a stored value of another type
	 * raises ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}
	
	/**
	 * Setters store the argument at its index as given, null included, with no type check.
	 */
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId() {
		return (Long) _getParamBufferColumnValue(IDX_DispatchId);
	}
	
	public void setDispatchId(Long dispatchId) {
		_setParamBufferColumnValue(IDX_DispatchId, dispatchId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long) _getParamBufferColumnValue(IDX_OrgId);
	}
	
	public void setOrgId(Long orgId) {
		_setParamBufferColumnValue(IDX_OrgId, orgId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getValueZone() {
		return (String) _getParamBufferColumnValue(IDX_ValueZone);
	}
	
	public void setValueZone(String valueZone) {
		_setParamBufferColumnValue(IDX_ValueZone, valueZone);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispGrp() {
		return (Long) _getParamBufferColumnValue(IDX_DispGrp);
	}
	
	public void setDispGrp(Long dispGrp) {
		_setParamBufferColumnValue(IDX_DispGrp, dispGrp);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getHashCode() {
		return (Long) _getParamBufferColumnValue(IDX_HashCode);
	}
	
	public void setHashCode(Long hashCode) {
		_setParamBufferColumnValue(IDX_HashCode, hashCode);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
		// The meta types "enable" as String while this property is Character, so reads use
		// ObjectConverterFactory.getCharacter rather than a plain cast.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}
	
	/**
	 * The value is stored as a Character, and the getter's conversion is what returns a Character
	 * whatever type is in the slot.
	 */
	public void setEnable(Character enable) {
		_setParamBufferColumnValue(IDX_Enable, enable);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getEffectDate() {
		return (Date) _getParamBufferColumnValue(IDX_EffectDate);
	}
	
	public void setEffectDate(Date effectDate) {
		_setParamBufferColumnValue(IDX_EffectDate, effectDate);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpireDate() {
		return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
	}
	
	public void setExpireDate(Date expireDate) {
		_setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSerialNumber() {
		// Because the meta entry is Int and the cast is to Integer, a Long in this slot would fail
		// when read.
		return (Integer) _getParamBufferColumnValue(IDX_SerialNumber);
	}
	
	public void setSerialNumber(Integer serialNumber) {
		_setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus() {
		// As with "enable", the meta says String and the property is Character, so reads go
		// through getCharacter.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}
	
	public void setStatus(Character status) {
		_setParamBufferColumnValue(IDX_Status, status);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr1() {
		// The ten txtattr columns occupy indices 11 to 20, and each is a plain String read with a
		// direct cast.
		return (String) _getParamBufferColumnValue(IDX_txtattr1);
	}
	
	public void settxtattr1(String txtattr1) {
		_setParamBufferColumnValue(IDX_txtattr1, txtattr1);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr2() {
		return (String) _getParamBufferColumnValue(IDX_txtattr2);
	}
	
	public void settxtattr2(String txtattr2) {
		_setParamBufferColumnValue(IDX_txtattr2, txtattr2);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr3() {
		return (String) _getParamBufferColumnValue(IDX_txtattr3);
	}
	
	public void settxtattr3(String txtattr3) {
		_setParamBufferColumnValue(IDX_txtattr3, txtattr3);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr4() {
		return (String) _getParamBufferColumnValue(IDX_txtattr4);
	}
	
	public void settxtattr4(String txtattr4) {
		_setParamBufferColumnValue(IDX_txtattr4, txtattr4);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr5() {
		return (String) _getParamBufferColumnValue(IDX_txtattr5);
	}
	
	public void settxtattr5(String txtattr5) {
		_setParamBufferColumnValue(IDX_txtattr5, txtattr5);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr6() {
		return (String) _getParamBufferColumnValue(IDX_txtattr6);
	}
	
	public void settxtattr6(String txtattr6) {
		_setParamBufferColumnValue(IDX_txtattr6, txtattr6);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr7() {
		return (String) _getParamBufferColumnValue(IDX_txtattr7);
	}
	
	public void settxtattr7(String txtattr7) {
		_setParamBufferColumnValue(IDX_txtattr7, txtattr7);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr8() {
		return (String) _getParamBufferColumnValue(IDX_txtattr8);
	}
	
	public void settxtattr8(String txtattr8) {
		_setParamBufferColumnValue(IDX_txtattr8, txtattr8);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr9() {
		return (String) _getParamBufferColumnValue(IDX_txtattr9);
	}
	
	public void settxtattr9(String txtattr9) {
		_setParamBufferColumnValue(IDX_txtattr9, txtattr9);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr10() {
		return (String) _getParamBufferColumnValue(IDX_txtattr10);
	}
	
	public void settxtattr10(String txtattr10) {
		// txtattr10 holds the final index, 20, so any new column would take index 21 plus a new
		// entry in each meta array.
		_setParamBufferColumnValue(IDX_txtattr10, txtattr10);
	}
	
	
}
