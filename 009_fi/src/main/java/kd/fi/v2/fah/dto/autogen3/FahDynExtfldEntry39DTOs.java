/*
 * Exposes the eleven columns of dynamic extension-field entry rows as typed accessors over the
 * column buffer inherited from AbstractBaseDTOCollection. A static SimpleBaseDTOMeta, returned by
 * getDtoMeta, pairs each column name with a DataValueTypeEnum, in the same order as the IDX
 * constants. Getters fetch the buffered value by index and then cast it or convert it to
 * Character. Setters store their argument at that index. The getters are marked so that fastjson
 * and Jackson skip them.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfldEntry39DTOs extends AbstractBaseDTOCollection{
	
	/**
	 * Passed to dtoMeta as its table name and also returned by getTableName.
	 */
	public static final String DTO_TableName="t_fah_dyn_extfld_entry";
	public static final String DTO_EntityName="fah_dyn_extfld_entry";
	
	//==============================自动配置索引编号=============================================
	public static final int IDX_Id = 0;

	/**
	 * Every IDX value must equal the position of its name in the dtoMeta names array. For example,
	 * 1 is "entryId", the second name.
	 */
	public static final int IDX_EntryId = 1;

	public static final int IDX_Seq = 2;

	public static final int IDX_SourceType = 3;

	public static final int IDX_Constant = 4;

	public static final int IDX_SourceField = 5;

	public static final int IDX_Expression = 6;

	public static final int IDX_ExpressionDesc = 7;

	public static final int IDX_ExpressionDesc_Tag = 8;

	public static final int IDX_OutputDataType = 9;

	public static final int IDX_Enable = 10;


	
	/**
	 * Built at class load and shared by all instances. Any column change must update the names
	 * array, the types array and the IDX numbers together, or the accessors will point at the
	 * wrong columns.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "entryId", "seq", "sourceType", "constant", "sourceField", "expression", "expressionDesc", "expressionDesc_Tag", "outputDataType", "enable"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int});

	public FahDynExtfldEntry39DTOs() {
		super();
	}
	/**
	 * Forwards initialSize as is to the base-class constructor.
	 */
	public FahDynExtfldEntry39DTOs(int initialSize) {
		super(initialSize);
	}
	/**
	 * Returns the static metadata, so every instance shares one column description.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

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
		// The cast throws ClassCastException if the stored value at index 0 is not a Long.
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
		return (Integer)_getParamBufferColumnValue(IDX_Seq);	
	}
		
	public void setSeq(Integer seq) {
		_setParamBufferColumnValue(IDX_Seq, seq);
	}
	
    @JSONField(serialize=false)
    @JsonIgnore
	public Character getSourceType() {
		// The value is converted through ObjectConverterFactory.getCharacter rather than cast,
		// since dtoMeta declares sourceType as String and a (Character) cast fails on anything
		// that is not a Character.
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
		// Uses the same Character conversion as getSourceType, because the metadata declares this
		// column as String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));	
	}
		
	public void setOutputDataType(Character outputDataType) {
		_setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
	}
	
    @JSONField(serialize=false)
    @JsonIgnore
	public Integer getEnable() {
		// The enable column is declared Int in dtoMeta and is cast to Integer here.
		return (Integer)_getParamBufferColumnValue(IDX_Enable);	
	}
		
	public void setEnable(Integer enable) {
		_setParamBufferColumnValue(IDX_Enable, enable);
	}
}
