/*
 * Wraps the generic column buffer of AbstractBaseDTOCollection with typed getters and setters for
 * the eleven columns of a dynamic extension-field entry row. A single static SimpleBaseDTOMeta
 * names and types each column in the same order as the IDX constants. getDtoMeta hands that
 * metadata to the base class. Each accessor calls _getParamBufferColumnValue or
 * _setParamBufferColumnValue with its fixed index. Annotations keep every getter out of fastjson
 * and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfldEntry38DTOs extends AbstractBaseDTOCollection{
	
	/**
	 * Shared by dtoMeta and getTableName, so renaming the table here changes both.
	 */
	public static final String DTO_TableName="t_fah_dyn_extfld_entry";
	public static final String DTO_EntityName="fah_dyn_extfld_entry";
	
	//==============================自动配置索引编号=============================================
	public static final int IDX_Id = 0;

	public static final int IDX_EntryId = 1;

	public static final int IDX_Seq = 2;

	/**
	 * Indexes 3 and 9 hold the two columns whose getters convert to Character instead of casting.
	 */
	public static final int IDX_SourceType = 3;

	public static final int IDX_Constant = 4;

	public static final int IDX_SourceField = 5;

	public static final int IDX_Expression = 6;

	public static final int IDX_ExpressionDesc = 7;

	public static final int IDX_ExpressionDesc_Tag = 8;

	public static final int IDX_OutputDataType = 9;

	public static final int IDX_Enable = 10;


	
	/**
	 * Created once, statically, and shared by all instances. Entry i of the names array and entry
	 * i of the types array describe the column at index i, so the arrays must stay the same
	 * length, eleven here.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "entryId", "seq", "sourceType", "constant", "sourceField", "expression", "expressionDesc", "expressionDesc_Tag", "outputDataType", "enable"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int});

	/**
	 * The no-argument form leaves any initial sizing to the base class.
	 */
	public FahDynExtfldEntry38DTOs() {
		super();
	}
	public FahDynExtfldEntry38DTOs(int initialSize) {
		super(initialSize);
	}
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Both serializer annotations keep the entity name out of JSON produced by fastjson or
	 * Jackson.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}

	//==============================快速访问方法=============================================
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);	
	}
		
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}
	
    @JSONField(serialize=false)
    @JsonIgnore
	public Long getEntryId() {
		return (Long)_getParamBufferColumnValue(IDX_EntryId);	
	}
		
	public void setEntryId(Long entryId) {
		_setParamBufferColumnValue(IDX_EntryId, entryId);
	}
	
    @JSONField(serialize=false)
    @JsonIgnore
	public Integer getSeq() {
		// The metadata types seq as Int. A stored value that is not an Integer makes this cast
		// throw ClassCastException.
		return (Integer)_getParamBufferColumnValue(IDX_Seq);	
	}
		
	public void setSeq(Integer seq) {
		_setParamBufferColumnValue(IDX_Seq, seq);
	}
	
    @JSONField(serialize=false)
    @JsonIgnore
	public Character getSourceType() {
		// ObjectConverterFactory.getCharacter is used instead of a (Character) cast, which would
		// fail at run time on a value that is not already a Character. The metadata lists this
		// column as String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));	
	}
		
	public void setSourceType(Character sourceType) {
		_setParamBufferColumnValue(IDX_SourceType, sourceType);
	}
	
    @JSONField(serialize=false)
    @JsonIgnore
	public String getConstant() {
		return (String)_getParamBufferColumnValue(IDX_Constant);	
	}
		
	public void setConstant(String constant) {
		_setParamBufferColumnValue(IDX_Constant, constant);
	}
	
    @JSONField(serialize=false)
    @JsonIgnore
	public String getSourceField() {
		return (String)_getParamBufferColumnValue(IDX_SourceField);	
	}
		
	public void setSourceField(String sourceField) {
		_setParamBufferColumnValue(IDX_SourceField, sourceField);
	}
	
    @JSONField(serialize=false)
    @JsonIgnore
	public String getExpression() {
		// The expression is stored and returned as a plain String; nothing here parses or checks
		// it.
		return (String)_getParamBufferColumnValue(IDX_Expression);	
	}
		
	public void setExpression(String expression) {
		_setParamBufferColumnValue(IDX_Expression, expression);
	}
	
    @JSONField(serialize=false)
    @JsonIgnore
	public String getExpressionDesc() {
		return (String)_getParamBufferColumnValue(IDX_ExpressionDesc);	
	}
		
	public void setExpressionDesc(String expressionDesc) {
		_setParamBufferColumnValue(IDX_ExpressionDesc, expressionDesc);
	}
	
    @JSONField(serialize=false)
    @JsonIgnore
	public String getExpressionDesc_Tag() {
		return (String)_getParamBufferColumnValue(IDX_ExpressionDesc_Tag);	
	}
		
	public void setExpressionDesc_Tag(String expressionDesc_Tag) {
		_setParamBufferColumnValue(IDX_ExpressionDesc_Tag, expressionDesc_Tag);
	}
	
    @JSONField(serialize=false)
    @JsonIgnore
	public Character getOutputDataType() {
		// Read through the same Character conversion as sourceType.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));	
	}
		
	public void setOutputDataType(Character outputDataType) {
		_setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
	}
	
    @JSONField(serialize=false)
    @JsonIgnore
	public Integer getEnable() {
		return (Integer)_getParamBufferColumnValue(IDX_Enable);	
	}
		
	/**
	 * Writes at index 10, the last position described by dtoMeta.
	 */
	public void setEnable(Integer enable) {
		_setParamBufferColumnValue(IDX_Enable, enable);
	}
}
