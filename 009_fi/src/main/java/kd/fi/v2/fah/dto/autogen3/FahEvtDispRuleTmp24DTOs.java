/*
 * Wraps rows of the t_fah_evt_disp_rule_tmp table in typed accessors over the
 * AbstractBaseDTOCollection parameter buffer, using the same table, entity, columns and types as
 * FahEvtDispRuleTmp23DTOs. Each accessor reaches its column through a fixed IDX_ position. The
 * static dtoMeta records the name and value type for each position in matching order, and
 * getDtoMeta passes it to the base class. Getters are marked to be skipped by fastjson and
 * Jackson, so the typed properties are not serialized through them.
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
 * 
 * 集合
 */
public class FahEvtDispRuleTmp24DTOs extends AbstractBaseDTOCollection {
	/**
	 * Builds an empty collection using the base class defaults.
	 */
	public FahEvtDispRuleTmp24DTOs() {
		super();
	}

	/**
	 * Passes expectedRowNum straight to the base constructor without checking or adjusting it.
	 */
	public FahEvtDispRuleTmp24DTOs(int expectedRowNum) {
		super(expectedRowNum);
	}

	/**
	 * getTableName and the dtoMeta build both use this constant, which keeps the reported table
	 * and the metadata in step.
	 */
	public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";

	public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";

	/**
	 * Positions 0 to 22 index both the buffer and dtoMeta's arrays. For example, IDX_DispatchId is
	 * 1, and position 1 holds "dispatchId" typed BaseProp. If a constant and its array position
	 * diverge, its accessors touch a column whose metadata name and type belong to another field.
	 */
	public static final int IDX_Id = 0;

	public static final int IDX_DispatchId = 1;

	public static final int IDX_OrgId = 2;

	public static final int IDX_ValueZone = 3;

	public static final int IDX_DispGrp = 4;

	public static final int IDX_HashCode = 5;

	/**
	 * At index 6, dtoMeta records enable as String, though its getter and setter deal in
	 * Character.
	 */
	public static final int IDX_Enable = 6;

	public static final int IDX_EffectDate = 7;

	public static final int IDX_ExpireDate = 8;

	public static final int IDX_SerialNumber = 9;

	/**
	 * The column name here is lower-case status, and the accessors getstatus and setstatus follow
	 * that spelling.
	 */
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

	/**
	 * With BatchId at 21 and ChangeType at 22, both metadata arrays must hold exactly 23 entries.
	 */
	public static final int IDX_BatchId = 21;

	public static final int IDX_ChangeType = 22;

	/**
	 * Created once per class load and shared by every instance, it pairs entry i of the name array
	 * with entry i of the type array. The Long columns id, dispatchId, orgId, dispGrp and hashCode
	 * are BaseProp, effectDate and expireDate are Date and serialNumber is Int. All others are
	 * String, which covers the Character-valued enable, status and changeType.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate",
					"expireDate", "serialNumber", "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4",
					"txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10", "batchId", "changeType" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date,
					DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.String });

	/**
	 * Gives the base class this fixed layout, so its index-to-name and index-to-type lookups come
	 * from dtoMeta.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * 获取与DTO存储实体绑定的实体名称
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		// The serialization annotations keep this and the table name out of fastjson and Jackson
		// property output.
		return DTO_EntityName;
	}

	/**
	 * 获取与DTO存储实体绑定的表名
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// A null buffer value passes through the cast as null. Any non-Long value at index 0
		// throws ClassCastException on this read.
		return (Long) this._getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * id
	 */
	public void setId(Long Id) {
		this._setParamBufferColumnValue(IDX_Id, Id);
	}

	/**
	 * 调度规则Id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId() {
		return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
	}

	/**
	 * 调度规则Id
	 */
	public void setDispatchId(Long DispatchId) {
		this._setParamBufferColumnValue(IDX_DispatchId, DispatchId);
	}

	/**
	 * 组织
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long) this._getParamBufferColumnValue(IDX_OrgId);
	}

	/**
	 * 组织
	 */
	public void setOrgId(Long OrgId) {
		this._setParamBufferColumnValue(IDX_OrgId, OrgId);
	}

	/**
	 * 值区间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getValueZone() {
		// Reads column 3 as a String, in line with the String type dtoMeta assigns to valueZone.
		return (String) this._getParamBufferColumnValue(IDX_ValueZone);
	}

	/**
	 * 值区间
	 */
	public void setValueZone(String ValueZone) {
		this._setParamBufferColumnValue(IDX_ValueZone, ValueZone);
	}

	/**
	 * 分发组
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispGrp() {
		return (Long) this._getParamBufferColumnValue(IDX_DispGrp);
	}

	/**
	 * 分发组
	 */
	public void setDispGrp(Long DispGrp) {
		this._setParamBufferColumnValue(IDX_DispGrp, DispGrp);
	}

	/**
	 * 区间hash值
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getHashCode() {
		// Named getHashCode rather than hashCode, so it is an ordinary bean getter and leaves
		// Object.hashCode and equals untouched.
		return (Long) this._getParamBufferColumnValue(IDX_HashCode);
	}

	/**
	 * 区间hash值
	 */
	public void setHashCode(Long HashCode) {
		this._setParamBufferColumnValue(IDX_HashCode, HashCode);
	}

	/**
	 * 单据启用状态
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
		// Rather than casting, passes the raw value to ObjectConverterFactory.getCharacter, whose
		// result is returned as is.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
	}

	/**
	 * 单据启用状态
	 */
	public void setEnable(Character Enable) {
		// Writes the Character as received, because conversion is applied only on the read side.
		this._setParamBufferColumnValue(IDX_Enable, Enable);
	}

	/**
	 * 生效日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getEffectDate() {
		// Cast to Date agrees with the Date type at index 7; the matching expire date sits at
		// index 8.
		return (Date) this._getParamBufferColumnValue(IDX_EffectDate);
	}

	/**
	 * 生效日期
	 */
	public void setEffectDate(Date EffectDate) {
		this._setParamBufferColumnValue(IDX_EffectDate, EffectDate);
	}

	/**
	 * 失效日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpireDate() {
		return (Date) this._getParamBufferColumnValue(IDX_ExpireDate);
	}

	/**
	 * 失效日期
	 */
	public void setExpireDate(Date ExpireDate) {
		this._setParamBufferColumnValue(IDX_ExpireDate, ExpireDate);
	}

	/**
	 * 执行顺序
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSerialNumber() {
		// Index 9 is typed Int, and the Integer cast fails at runtime if another numeric type is
		// stored there.
		return (Integer) this._getParamBufferColumnValue(IDX_SerialNumber);
	}

	/**
	 * 执行顺序
	 */
	public void setSerialNumber(Integer SerialNumber) {
		this._setParamBufferColumnValue(IDX_SerialNumber, SerialNumber);
	}

	/**
	 * 状态
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getstatus() {
		// Reads status through the same getCharacter conversion used for enable.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_status));
	}

	/**
	 * 状态
	 */
	public void setstatus(Character status) {
		this._setParamBufferColumnValue(IDX_status, status);
	}

	/**
	 * 自定义文本属性1
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr1() {
		// Indexes 11 through 20 hold txtattr1 to txtattr10 in order, each read with a String cast.
		return (String) this._getParamBufferColumnValue(IDX_txtattr1);
	}

	/**
	 * 自定义文本属性1
	 */
	public void settxtattr1(String txtattr1) {
		this._setParamBufferColumnValue(IDX_txtattr1, txtattr1);
	}

	/**
	 * 自定义文本属性2
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr2() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr2);
	}

	/**
	 * 自定义文本属性2
	 */
	public void settxtattr2(String txtattr2) {
		this._setParamBufferColumnValue(IDX_txtattr2, txtattr2);
	}

	/**
	 * 自定义文本属性3
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr3() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr3);
	}

	/**
	 * 自定义文本属性3
	 */
	public void settxtattr3(String txtattr3) {
		this._setParamBufferColumnValue(IDX_txtattr3, txtattr3);
	}

	/**
	 * 自定义文本属性4
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr4() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr4);
	}

	/**
	 * 自定义文本属性4
	 */
	public void settxtattr4(String txtattr4) {
		this._setParamBufferColumnValue(IDX_txtattr4, txtattr4);
	}

	/**
	 * 自定义文本属性5
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr5() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr5);
	}

	/**
	 * 自定义文本属性5
	 */
	public void settxtattr5(String txtattr5) {
		this._setParamBufferColumnValue(IDX_txtattr5, txtattr5);
	}

	/**
	 * 自定义文本属性6
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr6() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr6);
	}

	/**
	 * 自定义文本属性6
	 */
	public void settxtattr6(String txtattr6) {
		this._setParamBufferColumnValue(IDX_txtattr6, txtattr6);
	}

	/**
	 * 自定义文本属性7
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr7() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr7);
	}

	/**
	 * 自定义文本属性7
	 */
	public void settxtattr7(String txtattr7) {
		this._setParamBufferColumnValue(IDX_txtattr7, txtattr7);
	}

	/**
	 * 自定义文本属性8
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr8() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr8);
	}

	/**
	 * 自定义文本属性8
	 */
	public void settxtattr8(String txtattr8) {
		this._setParamBufferColumnValue(IDX_txtattr8, txtattr8);
	}

	/**
	 * 自定义文本属性9
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr9() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr9);
	}

	/**
	 * 自定义文本属性9
	 */
	public void settxtattr9(String txtattr9) {
		this._setParamBufferColumnValue(IDX_txtattr9, txtattr9);
	}

	/**
	 * 自定义文本属性10
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr10() {
		return (String) this._getParamBufferColumnValue(IDX_txtattr10);
	}

	/**
	 * 自定义文本属性10
	 */
	public void settxtattr10(String txtattr10) {
		this._setParamBufferColumnValue(IDX_txtattr10, txtattr10);
	}

	/**
	 * BatchId
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBatchId() {
		// Stored and read as a String, unlike the Long-valued id columns.
		return (String) this._getParamBufferColumnValue(IDX_BatchId);
	}

	/**
	 * BatchId
	 */
	public void setBatchId(String BatchId) {
		this._setParamBufferColumnValue(IDX_BatchId, BatchId);
	}

	/**
	 * ChangeType
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getChangeType() {
		// Like enable and status, converted with getCharacter while dtoMeta lists index 22 as
		// String.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ChangeType));
	}

	/**
	 * ChangeType
	 */
	public void setChangeType(Character ChangeType) {
		// Final column; extending the layout needs a constant 23 plus a name and type appended to
		// both dtoMeta arrays.
		this._setParamBufferColumnValue(IDX_ChangeType, ChangeType);
	}

}
