/*
 * Represents rows of the t_fah_evt_disp_rule table as a collection backed by the inherited
 * parameter buffer, addressed by column position. Each getter and setter pair touches exactly one
 * position, named by an IDX_ constant. The static dtoMeta lists a column name and a
 * DataValueTypeEnum for each position, and getDtoMeta supplies that single shared descriptor to
 * the base class, so positions, names and types must line up one for one. Getters are excluded
 * from fastjson and Jackson serialization, and the two character-valued columns are read through
 * ObjectConverterFactory.getCharacter.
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
 * 事件调度规则的DTOs类
 */
public class FahEvtDispRule11DTOs
        extends AbstractBaseDTOCollection {
	/**
	 * Table name that is both fed to buildSimpleBaseDTOMeta and returned by getTableName.
	 */
	public static final String DTO_TableName = "t_fah_evt_disp_rule";
	/**
	 * Entity name handed back by getEntityName; it matches the table name with its t_ prefix
	 * removed.
	 */
	public static final String DTO_EntityName = "fah_evt_disp_rule";
	
	/**
	 * Positions 0 through 20 index both dtoMeta arrays. For instance, IDX_SerialNumber = 9 picks
	 * the tenth name, serialNumber, and the tenth type, Int. A constant that drifts out of step
	 * with the arrays silently binds its accessor to another column.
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
	public static final int IDX_txtattr10 = 20;

	/**
	 * Created once at class load and reused by all instances. It holds 21 names and 21 types in
	 * IDX_ order: five BaseProp Long columns, thirteen String columns (valueZone, enable, status,
	 * txtattr1 to txtattr10), two Date columns and one Int column.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		   DTO_TableName,
		   new String[]{
                "id",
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
				"txtattr10",
                },
		   new DataValueTypeEnum[]{
				DataValueTypeEnum.BaseProp,
	            DataValueTypeEnum.BaseProp,
	            DataValueTypeEnum.BaseProp,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.BaseProp,
	            DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.String,
				DataValueTypeEnum.Date,
				DataValueTypeEnum.Date,
				DataValueTypeEnum.Int,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
	            }
	);
    
	/**
	 * Uses the base class default buffer setup.
	 */
	public FahEvtDispRule11DTOs() {}

	/**
	 * Forwards initialSize unchanged to the base constructor.
	 */
	public FahEvtDispRule11DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Returning the static field means the layout is never built per instance.
	 */
	@Override
    protected SimpleBaseDTOMeta getDtoMeta() {
	    return dtoMeta;
    }

    /**
     * Excluded from fastjson and Jackson output so the entity name is not serialized as a field.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

	/**
	 * Overrides the base accessor and is likewise left out of serialized output.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * Reads position 0 as a Long. Every later getter and setter pair follows this shape with its
	 * own IDX_ constant.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		return _getParamBufferColumnValue(IDX_Id);
	}
	/**
	 * Writes position 0 as passed, with no conversion.
	 */
	public void setId(Long id){
		_setParamBufferColumnValue(IDX_Id,id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId(){
		return _getParamBufferColumnValue(IDX_DispatchId);
	}
	public void setDispatchId(Long dispatchId){
		_setParamBufferColumnValue(IDX_DispatchId,dispatchId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId(){
		return _getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long orgId){
		_setParamBufferColumnValue(IDX_OrgId,orgId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getValueZone(){
		return _getParamBufferColumnValue(IDX_ValueZone);
	}
	public void setValueZone(String valueZone){
		_setParamBufferColumnValue(IDX_ValueZone,valueZone);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispGrp(){
		return _getParamBufferColumnValue(IDX_DispGrp);
	}
	public void setDispGrp(Long dispGrp){
		_setParamBufferColumnValue(IDX_DispGrp,dispGrp);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getHashCode(){
		// Reads the hashCode column at position 5. It does not override Object.hashCode() because
		// the method name differs.
		return _getParamBufferColumnValue(IDX_HashCode);
	}
	public void setHashCode(Long hashCode){
		_setParamBufferColumnValue(IDX_HashCode,hashCode);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable(){
		// Position 6 is typed String in the meta, so ObjectConverterFactory.getCharacter turns the
		// stored value into a Character, while setEnable stores the Character unchanged.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}
	public void setEnable(Character enable){
		_setParamBufferColumnValue(IDX_Enable,enable);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getEffectDate(){
		// Position 7 is a Date column and is returned as stored.
		return _getParamBufferColumnValue(IDX_EffectDate);
	}
	public void setEffectDate(Date effectDate){
		_setParamBufferColumnValue(IDX_EffectDate,effectDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpireDate(){
		// Position 8 is read the same way as position 7.
		return _getParamBufferColumnValue(IDX_ExpireDate);
	}
	public void setExpireDate(Date expireDate){
		_setParamBufferColumnValue(IDX_ExpireDate,expireDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSerialNumber(){
		// Position 9 is the only Int column and is returned as an Integer.
		return _getParamBufferColumnValue(IDX_SerialNumber);
	}
	public void setSerialNumber(Integer serialNumber){
		_setParamBufferColumnValue(IDX_SerialNumber,serialNumber);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus(){
		// Position 10 is String-typed in the meta as well, so it goes through the same Character
		// conversion as enable.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}
	public void setStatus(Character status){
		_setParamBufferColumnValue(IDX_Status,status);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr1(){
		// Positions 11 to 20 hold ten generic String columns with uniform plain accessors.
		return _getParamBufferColumnValue(IDX_txtattr1);
	}
	public void settxtattr1(String txtattr1){
		_setParamBufferColumnValue(IDX_txtattr1,txtattr1);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr2(){
		return _getParamBufferColumnValue(IDX_txtattr2);
	}
	public void settxtattr2(String txtattr2){
		_setParamBufferColumnValue(IDX_txtattr2,txtattr2);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr3(){
		return _getParamBufferColumnValue(IDX_txtattr3);
	}
	public void settxtattr3(String txtattr3){
		_setParamBufferColumnValue(IDX_txtattr3,txtattr3);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr4(){
		return _getParamBufferColumnValue(IDX_txtattr4);
	}
	public void settxtattr4(String txtattr4){
		_setParamBufferColumnValue(IDX_txtattr4,txtattr4);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr5(){
		return _getParamBufferColumnValue(IDX_txtattr5);
	}
	public void settxtattr5(String txtattr5){
		_setParamBufferColumnValue(IDX_txtattr5,txtattr5);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr6(){
		return _getParamBufferColumnValue(IDX_txtattr6);
	}
	public void settxtattr6(String txtattr6){
		_setParamBufferColumnValue(IDX_txtattr6,txtattr6);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr7(){
		return _getParamBufferColumnValue(IDX_txtattr7);
	}
	public void settxtattr7(String txtattr7){
		_setParamBufferColumnValue(IDX_txtattr7,txtattr7);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr8(){
		return _getParamBufferColumnValue(IDX_txtattr8);
	}
	public void settxtattr8(String txtattr8){
		_setParamBufferColumnValue(IDX_txtattr8,txtattr8);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr9(){
		return _getParamBufferColumnValue(IDX_txtattr9);
	}
	public void settxtattr9(String txtattr9){
		_setParamBufferColumnValue(IDX_txtattr9,txtattr9);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr10(){
		// Position 20 closes both meta arrays, so any column added after it needs index 21 and a
		// matching name and type entry.
		return _getParamBufferColumnValue(IDX_txtattr10);
	}
	public void settxtattr10(String txtattr10){
		_setParamBufferColumnValue(IDX_txtattr10,txtattr10);
	}
}
