/*
 * Holds rows of the t_fah_dyn_extfld_entry table as a column-indexed DTO collection built on
 * AbstractBaseDTOCollection, with typed getters and setters for eleven columns. Each accessor
 * reads or writes one slot of the base class's parameter buffer, chosen by an IDX_ constant. The
 * static dtoMeta gives the base class the column names and value types in that same slot order.
 * Every getter is annotated so that both fastjson and Jackson skip it, so the typed properties,
 * the entity name and the table name are not written out when the object is serialized with either
 * library.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
* 动态扩展字段明细
*/
public class FahDynExtfldEntry9DTOs extends AbstractBaseDTOCollection{
	
	
	/**
	* 表名
	*/
	public static final String DTO_TableName = "t_fah_dyn_extfld_entry";
	
	/**
	* 实体标识
	*/
	public static final String DTO_EntityName = "fah_dyn_extfld_entry";
	
	
	/**
	* ID 属性索引
	*/
	public static final int IDX_Id = 0;
	
	/**
	* 上级ID 属性索引
	*/
	public static final int IDX_EntryId = 1;
	
	/**
	* 排列顺序 属性索引
	*/
	public static final int IDX_Seq = 2;
	
	/**
	* 数据来源类型 属性索引
	*/
	public static final int IDX_SourceType = 3;
	
	/**
	* 自定义常量 属性索引
	*/
	public static final int IDX_Constant = 4;
	
	/**
	* 数据来源字段 属性索引
	*/
	public static final int IDX_SourceField = 5;
	
	/**
	* 表达式 属性索引
	*/
	public static final int IDX_Expression = 6;
	
	/**
	* 表达式描述 属性索引
	*/
	public static final int IDX_ExpressionDesc = 7;
	
	/**
	* 表达式侧索引 属性索引
	*/
	public static final int IDX_ExpressionDesc_Tag = 8;
	
	/**
	* 输出字段数据类型 属性索引
	*/
	public static final int IDX_OutputDataType = 9;
	
	/**
	* 启用标记 属性索引
	*/
	public static final int IDX_Enable = 10;
	

	/**
	 * Column names and value types are matched by position, and that position is the IDX_
	 * constant. For example, slot 2 is "seq" with Int, and slot 9 is "outputDataType" with String.
	 * A new column must be added to the end of both arrays, with an IDX_ constant equal to its
	 * index, or the accessors will read the wrong slot.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		DTO_TableName, 
		new String[] { "id", "entryId", "seq", "sourceType", "constant", "sourceField", "expression", "expressionDesc", "expressionDesc_Tag", "outputDataType", "enable" }, 
		new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int });
    
	public FahDynExtfldEntry9DTOs() {
		super();
	}
	
	/**
	 * initialSize is passed unchanged to the base class constructor.
	 */
	public FahDynExtfldEntry9DTOs(int initialSize) {
		super(initialSize);
	}
	
    /**
     * The base class takes its layout from this shared static meta, so every instance of the class
     * uses one column list.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
    
    /**
     * Returns the constant entity key. The annotations stop fastjson and Jackson from writing it
     * out as a property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }
    
    /**
    * ID 属性
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
    	// The cast assumes slot IDX_Id holds a Long or null. Any other type stored there raises
    	// ClassCastException here.
    	return  (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id){
    	_setParamBufferColumnValue(IDX_Id,id);
    }
    
    /**
    * 上级ID 属性
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId(){
    	return  (Long)_getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId){
    	_setParamBufferColumnValue(IDX_EntryId,entryId);
    }
    
    /**
    * 排列顺序 属性
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq(){
    	return  (Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq){
    	_setParamBufferColumnValue(IDX_Seq,seq);
    }
    
    /**
    * 数据来源类型 属性
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType(){
    	// This getter does not cast. It passes the raw slot value to
    	// ObjectConverterFactory.getCharacter, because the setter stores a Character while dtoMeta
    	// declares this column as String.
    	return  ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    public void setSourceType(Character sourceType){
    	_setParamBufferColumnValue(IDX_SourceType,sourceType);
    }
    
    /**
    * 自定义常量 属性
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getConstant(){
    	return  (String)_getParamBufferColumnValue(IDX_Constant);
    }

    public void setConstant(String constant){
    	_setParamBufferColumnValue(IDX_Constant,constant);
    }
    
    /**
    * 数据来源字段 属性
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceField(){
    	return  (String)_getParamBufferColumnValue(IDX_SourceField);
    }

    public void setSourceField(String sourceField){
    	_setParamBufferColumnValue(IDX_SourceField,sourceField);
    }
    
    /**
    * 表达式 属性
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpression(){
    	return  (String)_getParamBufferColumnValue(IDX_Expression);
    }

    public void setExpression(String expression){
    	_setParamBufferColumnValue(IDX_Expression,expression);
    }
    
    /**
    * 表达式描述 属性
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc(){
    	return  (String)_getParamBufferColumnValue(IDX_ExpressionDesc);
    }

    public void setExpressionDesc(String expressionDesc){
    	_setParamBufferColumnValue(IDX_ExpressionDesc,expressionDesc);
    }
    
    /**
    * 表达式侧索引 属性
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc_Tag(){
    	return  (String)_getParamBufferColumnValue(IDX_ExpressionDesc_Tag);
    }

    public void setExpressionDesc_Tag(String expressionDesc_Tag){
    	_setParamBufferColumnValue(IDX_ExpressionDesc_Tag,expressionDesc_Tag);
    }
    
    /**
    * 输出字段数据类型 属性
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType(){
    	// Read the same way as getSourceType: through ObjectConverterFactory.getCharacter rather
    	// than a cast, since dtoMeta also types this column as String.
    	return  ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(Character outputDataType){
    	_setParamBufferColumnValue(IDX_OutputDataType,outputDataType);
    }
    
    /**
    * 启用标记 属性
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEnable(){
    	// dtoMeta types this column as Int, which matches the Integer cast. A value of any other
    	// type in the slot makes the cast throw ClassCastException.
    	return  (Integer)_getParamBufferColumnValue(IDX_Enable);
    }

    public void setEnable(Integer enable){
    	_setParamBufferColumnValue(IDX_Enable,enable);
    }
    
}
