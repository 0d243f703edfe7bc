/*
 * Indexed column-buffer accessors for the fah_evt_gen_rule entity in table t_fah_evt_gen_rule,
 * with the same 22-column layout, index constants and dtoMeta arrays as FahEvtGenRule47DTOs. Reads
 * pass an IDX_ constant to the inherited _getParamBufferColumnValue and cast or convert the
 * result. Writes pass the argument to _setParamBufferColumnValue unchanged. Because dtoMeta, the
 * IDX_ constants and the accessors all encode the same order, a change to one must be matched in
 * the others.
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
 * Collection DTO for fah_evt_gen_rule
 */
public class FahEvtGenRule48DTOs extends AbstractBaseDTOCollection {

	/**
	 * Used both by getTableName and as the table argument of buildSimpleBaseDTOMeta.
	 */
	public static final String DTO_TableName = "t_fah_evt_gen_rule";
	public static final String DTO_EntityName = "fah_evt_gen_rule";
	/**
	 * Positions into the dtoMeta arrays: IDX_Number is 2, and index 2 holds "number" in the names
	 * array and String in the types array, matching the String cast in getNumber. A mismatch would
	 * make an accessor read the wrong column, or fail its cast.
	 */
	public static final int IDX_Id = 0;
	public static final int IDX_MasterId = 1;
	public static final int IDX_Number = 2;
	public static final int IDX_Name = 3;
	public static final int IDX_Status = 4;
	public static final int IDX_Enable = 5;
	public static final int IDX_BizClassId = 6;
	public static final int IDX_BizTypeId = 7;
	public static final int IDX_SourceBill = 8;
	public static final int IDX_SourceEntry = 9;
	public static final int IDX_BizOrg = 10;
	public static final int IDX_BizDate = 11;
	public static final int IDX_BookedDate = 12;
	public static final int IDX_NeedAcct = 13;
	public static final int IDX_CreatorId = 14;
	public static final int IDX_ModifierId = 15;
	public static final int IDX_CreateTime = 16;
	public static final int IDX_ModifyTime = 17;
	public static final int IDX_EnabledById = 18;
	public static final int IDX_DisabledById = 19;
	public static final int IDX_EnabledTime = 20;
	public static final int IDX_DisabledTime = 21;
	/**
	 * Shared static metadata, created at class load. Its type array drives the accessor return
	 * types: BaseProp maps to Long and Date maps to Date. String maps to String or, for status,
	 * enable and needAcct, to Character. The two arrays must stay the same length, currently 22.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
				new String[]{"id","masterId","number","name","status","enable","bizClassId","bizTypeId","sourceBill","sourceEntry","bizOrg","bizDate","bookedDate","needAcct","creatorId","modifierId","createTime","modifyTime","enabledById","disabledById","enabledTime","disabledTime"},
				new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date});

	public FahEvtGenRule48DTOs() {
		super();
	}

	/**
	 * The initial size is handed straight to the base collection, with no checking in this class.
	 */
	public FahEvtGenRule48DTOs(int initSize) {
		super(initSize);
	}

	/**
	 * Returns the single static dtoMeta, identical for all instances.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName(){
		return DTO_TableName;
	}
	
	/**
	 * Plain cast of column 0 to Long. A null stays null, and a stored value of any other type
	 * throws ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long val) {
		_setParamBufferColumnValue(IDX_Id, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMasterId() {
		return (Long)_getParamBufferColumnValue(IDX_MasterId);
	}

	public void setMasterId(Long val) {
		_setParamBufferColumnValue(IDX_MasterId, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		return (String)_getParamBufferColumnValue(IDX_Number);
	}

	public void setNumber(String val) {
		_setParamBufferColumnValue(IDX_Number, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getName() {
		return (String)_getParamBufferColumnValue(IDX_Name);
	}

	public void setName(String val) {
		_setParamBufferColumnValue(IDX_Name, val);
	}
	
	/**
	 * The status column is String in dtoMeta but is exposed as Character. The getter therefore
	 * converts the raw value with ObjectConverterFactory.getCharacter rather than casting it.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}

	public void setStatus(Character val) {
		_setParamBufferColumnValue(IDX_Status, val);
	}
	
	/**
	 * enable at index 5 is converted the same way as status.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}

	public void setEnable(Character val) {
		_setParamBufferColumnValue(IDX_Enable, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizClassId() {
		return (Long)_getParamBufferColumnValue(IDX_BizClassId);
	}

	public void setBizClassId(Long val) {
		_setParamBufferColumnValue(IDX_BizClassId, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizTypeId() {
		return (Long)_getParamBufferColumnValue(IDX_BizTypeId);
	}

	public void setBizTypeId(Long val) {
		_setParamBufferColumnValue(IDX_BizTypeId, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceBill() {
		return (String)_getParamBufferColumnValue(IDX_SourceBill);
	}

	public void setSourceBill(String val) {
		_setParamBufferColumnValue(IDX_SourceBill, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry() {
		return (String)_getParamBufferColumnValue(IDX_SourceEntry);
	}

	public void setSourceEntry(String val) {
		_setParamBufferColumnValue(IDX_SourceEntry, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizOrg() {
		return (String)_getParamBufferColumnValue(IDX_BizOrg);
	}

	public void setBizOrg(String val) {
		_setParamBufferColumnValue(IDX_BizOrg, val);
	}
	
	/**
	 * Held and returned as String, matching its String entry in dtoMeta, so no Date conversion
	 * happens for bizDate or bookedDate.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizDate() {
		return (String)_getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(String val) {
		_setParamBufferColumnValue(IDX_BizDate, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBookedDate() {
		return (String)_getParamBufferColumnValue(IDX_BookedDate);
	}

	public void setBookedDate(String val) {
		_setParamBufferColumnValue(IDX_BookedDate, val);
	}
	
	/**
	 * needAcct at index 13 is the third Character column using the converter.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedAcct() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}

	public void setNeedAcct(Character val) {
		_setParamBufferColumnValue(IDX_NeedAcct, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(Long val) {
		_setParamBufferColumnValue(IDX_CreatorId, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId() {
		return (Long)_getParamBufferColumnValue(IDX_ModifierId);
	}

	public void setModifierId(Long val) {
		_setParamBufferColumnValue(IDX_ModifierId, val);
	}
	
	/**
	 * createTime at index 16 is a Date column in dtoMeta, so the direct cast to Date matches what
	 * the metadata declares.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(Date val) {
		_setParamBufferColumnValue(IDX_CreateTime, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime() {
		return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}

	public void setModifyTime(Date val) {
		_setParamBufferColumnValue(IDX_ModifyTime, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEnabledById() {
		return (Long)_getParamBufferColumnValue(IDX_EnabledById);
	}

	public void setEnabledById(Long val) {
		_setParamBufferColumnValue(IDX_EnabledById, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDisabledById() {
		return (Long)_getParamBufferColumnValue(IDX_DisabledById);
	}

	public void setDisabledById(Long val) {
		_setParamBufferColumnValue(IDX_DisabledById, val);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getEnabledTime() {
		return (Date)_getParamBufferColumnValue(IDX_EnabledTime);
	}

	public void setEnabledTime(Date val) {
		_setParamBufferColumnValue(IDX_EnabledTime, val);
	}
	
	/**
	 * Index 21 is the final position. Appending a column means a new IDX_ constant of 22 plus one
	 * more entry in each dtoMeta array.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getDisabledTime() {
		return (Date)_getParamBufferColumnValue(IDX_DisabledTime);
	}

	public void setDisabledTime(Date val) {
		_setParamBufferColumnValue(IDX_DisabledTime, val);
	}
	
}
