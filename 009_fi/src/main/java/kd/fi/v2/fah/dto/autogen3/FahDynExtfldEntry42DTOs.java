/*
 * Gives typed access to eleven columns of the dynamic extension field entry detail configuration,
 * held in an inherited parameter buffer. Each getter reads, and each setter writes, the buffer
 * position named by an IDX_ constant. The static dtoMeta lists the table name plus each column's
 * name and value type in that same order. Every public getter, including the entity and table name
 * accessors, is excluded from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 分录动态扩展字段每行明细配置
 */
public class FahDynExtfldEntry42DTOs extends AbstractBaseDTOCollection {
	public FahDynExtfldEntry42DTOs() {
		super();
	}

	public FahDynExtfldEntry42DTOs(int initialCapacity) {
		super(initialCapacity);
	}

	/**
	 * These are static and shared by every instance. DTO_TableName is also the first argument to
	 * buildSimpleBaseDTOMeta below, so the metadata carries the same table name.
	 */
	public final static String DTO_TableName = "t_fah_dyn_extfld_entry";
	public final static String DTO_EntityName = "fah_dyn_extfld_entry";

	/**
	 * Returns the one static dtoMeta, so every instance of this class works against the same
	 * column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Returns the fixed entity name, which is the table name without its leading "t_".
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

	// 主键字段索引（对应getParam的数组）。
	public final static int IDX_Id = 0;

	// 字段索引（对应getParam的数组）。
	public final static int IDX_EntryId = 1;

	// 字段索引（对应getParam的数组）。
	public final static int IDX_Seq = 2;

	// 字段索引（对应getParam的数组）。
	public final static int IDX_SourceType = 3;

	// 字段索引（对应getParam的数组）。
	public final static int IDX_Constant = 4;

	// 字段索引（对应getParam的数组）。
	public final static int IDX_SourceField = 5;

	// 字段索引（对应getParam的数组）。
	public final static int IDX_Expression = 6;

	// 字段索引（对应getParam的数组）。
	public final static int IDX_ExpressionDesc = 7;

	// 字段索引（对应getParam的数组）。
	public final static int IDX_ExpressionDesc_Tag = 8;

	// 字段索引（对应getParam的数组）。
	public final static int IDX_OutputDataType = 9;

	// 字段索引（对应getParam的数组）。
	public final static int IDX_Enable = 10;

	/**
	 * Built once when the class is loaded. Position i in the names array and in the types array
	 * describes the column that IDX_ constant i points at: 2 is "seq" typed Int and 10 is "enable"
	 * typed Int. Adding a column in the middle therefore means shifting every later IDX_ value.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta
			.buildSimpleBaseDTOMeta(
					DTO_TableName,
					new String[] { "id", "entryId", "seq", "sourceType",
							"constant", "sourceField", "expression",
							"expressionDesc", "expressionDesc_Tag",
							"outputDataType", "enable" },
					new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp,
							DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
							DataValueTypeEnum.String, DataValueTypeEnum.String,
							DataValueTypeEnum.String, DataValueTypeEnum.String,
							DataValueTypeEnum.String, DataValueTypeEnum.String,
							DataValueTypeEnum.String, DataValueTypeEnum.Int });

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// The cast accepts null, but any stored value that is not a Long makes it throw
		// ClassCastException.
		return (Long) this._getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id) {
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		return (Long) this._getParamBufferColumnValue(IDX_EntryId);
	}

	public void setEntryId(Long entryId) {
		this._setParamBufferColumnValue(IDX_EntryId, entryId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		// dtoMeta types this column Int, so an Integer is expected here; a Long stored in this
		// column would fail the cast.
		return (Integer) this._getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(Integer seq) {
		this._setParamBufferColumnValue(IDX_Seq, seq);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getSourceType() {
		// Converted rather than cast because dtoMeta declares this column String while the setter
		// stores a Character, so the buffer may hold either form.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_SourceType));
	}

	public void setSourceType(Character sourceType) {
		this._setParamBufferColumnValue(IDX_SourceType, sourceType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getConstant() {
		return (String) this._getParamBufferColumnValue(IDX_Constant);
	}

	public void setConstant(String constant) {
		this._setParamBufferColumnValue(IDX_Constant, constant);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceField() {
		return (String) this._getParamBufferColumnValue(IDX_SourceField);
	}

	public void setSourceField(String sourceField) {
		this._setParamBufferColumnValue(IDX_SourceField, sourceField);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getExpression() {
		return (String) this._getParamBufferColumnValue(IDX_Expression);
	}

	public void setExpression(String expression) {
		this._setParamBufferColumnValue(IDX_Expression, expression);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getExpressionDesc() {
		return (String) this._getParamBufferColumnValue(IDX_ExpressionDesc);
	}

	public void setExpressionDesc(String expressionDesc) {
		this._setParamBufferColumnValue(IDX_ExpressionDesc, expressionDesc);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getExpressionDesc_Tag() {
		// Index 8 keeps this tag apart from the description at index 7, each with its own getter,
		// setter and column.
		return (String) this
				._getParamBufferColumnValue(IDX_ExpressionDesc_Tag);
	}

	public void setExpressionDesc_Tag(String expressionDesc_Tag) {
		this._setParamBufferColumnValue(IDX_ExpressionDesc_Tag,
				expressionDesc_Tag);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getOutputDataType() {
		// Same conversion as getSourceType, for the same reason: the column is typed String in
		// dtoMeta but set as a Character.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_OutputDataType));
	}

	public void setOutputDataType(Character outputDataType) {
		this._setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getEnable() {
		return (Integer) this._getParamBufferColumnValue(IDX_Enable);
	}

	public void setEnable(Integer enable) {
		this._setParamBufferColumnValue(IDX_Enable, enable);
	}

}
