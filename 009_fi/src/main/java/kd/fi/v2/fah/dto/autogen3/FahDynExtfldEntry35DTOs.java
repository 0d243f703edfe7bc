/*
 * Holds column data for the t_fah_dyn_extfld_entry table in a buffer managed by
 * AbstractBaseDTOCollection, and exposes eleven typed columns through getter and setter pairs.
 * Each accessor reads or writes the buffer slot chosen by an IDX constant. The shared static
 * dtoMeta gives the base class the name and value type of each slot, in that same order. Every
 * getter is marked so that both fastjson and Jackson skip it during serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * The Collection of FahDynExtfldEntry dto.
 */
public class FahDynExtfldEntry35DTOs extends AbstractBaseDTOCollection {
	public static final String DTO_TableName = "t_fah_dyn_extfld_entry";
	public static final String DTO_EntityName = "fah_dyn_extfld_entry";

	/**
	 * Each IDX value is both the slot number used by the accessors and the position of the column
	 * in the two dtoMeta arrays. The values run 0 to 10 with no gaps, so adding or moving a column
	 * means changing both arrays in the same order.
	 */
	public static final int IDX_Id = 0; // id
	public static final int IDX_EntryId = 1; // 主表id
	public static final int IDX_Seq = 2; // 排序
	public static final int IDX_SourceType = 3; // 对象类型
	public static final int IDX_Constant = 4; // 常量
	public static final int IDX_SourceField = 5; // 取值字段
	public static final int IDX_Expression = 6; // 业务语义
	public static final int IDX_ExpressionDesc = 7; // 语义描述
	public static final int IDX_ExpressionDesc_Tag = 8; // 语义描述(标签_多语言)
	public static final int IDX_OutputDataType = 9; // 数据类型
	public static final int IDX_Enable = 10; // 是否启用

	/**
	 * Names and value types are paired by position, so index 2 pairs seq with Int, matching
	 * IDX_Seq. Both arrays need eleven entries, and this single instance is shared by every
	 * collection of this class.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "entryId", "seq", "sourceType", "constant", "sourceField", "expression",
					"expressionDesc", "expressionDesc_Tag", "outputDataType", "enable" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
					DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int });

	public FahDynExtfldEntry35DTOs() {
	}

	/**
	 * Forwards initialSize to the superclass unchanged, with no range check here.
	 */
	public FahDynExtfldEntry35DTOs(int initialSize) {
		super(initialSize);
	}

	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * The annotations keep the entity name from being written out as a property when the
	 * collection is serialized.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}

	// ~ getter begin
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// Direct cast: a null slot yields null, but a slot holding a type other than Long, such as
		// Integer, throws ClassCastException.
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Setters carry no annotations and write the value straight into its slot, without type or
	 * null checks.
	 */
	public void setId(Long value) {
		_setParamBufferColumnValue(IDX_Id, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		return (Long) _getParamBufferColumnValue(IDX_EntryId);
	}

	public void setEntryId(Long value) {
		_setParamBufferColumnValue(IDX_EntryId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		return (Integer) _getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(Integer value) {
		_setParamBufferColumnValue(IDX_Seq, value);
	}

	/**
	 * dtoMeta declares sourceType as String while this accessor works with Character. The read
	 * therefore passes the raw slot value through ObjectConverterFactory.getCharacter instead of
	 * casting, and setSourceType stores the Character as given.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getSourceType() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
	}

	public void setSourceType(Character value) {
		_setParamBufferColumnValue(IDX_SourceType, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getConstant() {
		return (String) _getParamBufferColumnValue(IDX_Constant);
	}

	public void setConstant(String value) {
		_setParamBufferColumnValue(IDX_Constant, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceField() {
		return (String) _getParamBufferColumnValue(IDX_SourceField);
	}

	public void setSourceField(String value) {
		_setParamBufferColumnValue(IDX_SourceField, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getExpression() {
		return (String) _getParamBufferColumnValue(IDX_Expression);
	}

	public void setExpression(String value) {
		_setParamBufferColumnValue(IDX_Expression, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getExpressionDesc() {
		return (String) _getParamBufferColumnValue(IDX_ExpressionDesc);
	}

	public void setExpressionDesc(String value) {
		_setParamBufferColumnValue(IDX_ExpressionDesc, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getExpressionDesc_Tag() {
		return (String) _getParamBufferColumnValue(IDX_ExpressionDesc_Tag);
	}

	public void setExpressionDesc_Tag(String value) {
		_setParamBufferColumnValue(IDX_ExpressionDesc_Tag, value);
	}

	/**
	 * Read through the same converter as getSourceType, because dtoMeta also types this column as
	 * String.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getOutputDataType() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
	}

	public void setOutputDataType(Character value) {
		_setParamBufferColumnValue(IDX_OutputDataType, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getEnable() {
		// enable is typed Int in dtoMeta and is read by direct cast, so a slot holding another
		// numeric type throws ClassCastException.
		return (Integer) _getParamBufferColumnValue(IDX_Enable);
	}

	public void setEnable(Integer value) {
		_setParamBufferColumnValue(IDX_Enable, value);
	}
}
