/*
 * Maps the sixteen columns of the t_fah_dyn_extfld table to fixed positions in one shared metadata
 * object, and gives typed get and set pairs that read and write those positions in the column
 * buffer kept by the base collection. The static dtoMeta lists property names and value types in
 * the same order as the IDX_ constants, and getDtoMeta hands it to the base class. Getters cast
 * the raw slot value to Long, String or Date, except outputDataType and enable, which go through
 * ObjectConverterFactory.getCharacter. Every getter is hidden from both fastjson and Jackson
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
 * Genrated for Table:[t_fah_dyn_extfld]
 * 
 */
public class FahDynExtfld27DTOs extends AbstractBaseDTOCollection {
    
	/**
	 * Returned by getTableName and also passed as the first argument when dtoMeta is built, so
	 * both places use the same string.
	 */
	public static final String DTO_TableName =	"t_fah_dyn_extfld";
    /**
     * Returned by getEntityName; it is the table name without the t_ prefix and is not part of
     * dtoMeta.
     */
    public static final String DTO_EntityName = "fah_dyn_extfld";
    
	// column list
	public static final int IDX_Id	=	0;
	/**
	 * Each IDX_ value, from IDX_Id at 0 through IDX_ModifyTime at 15, is a position in both arrays
	 * given to dtoMeta. For example, IDX_OutputDataType = 7 selects "outputDataType" and its
	 * String type at index 7. Adding or reordering a column therefore means changing the constants
	 * and both arrays together.
	 */
	public static final int IDX_Masterid	=	1;
	public static final int IDX_Number	=	2;
	public static final int IDX_SourceField	=	3;
	public static final int IDX_Name	=	4;
	public static final int IDX_Description	=	5;
	public static final int IDX_SourcePage	=	6;
	public static final int IDX_OutputDataType	=	7;
	public static final int IDX_EnableFunction	=	8;
	public static final int IDX_BaseProp	=	9;
	public static final int IDX_AssistProp	=	10;
	public static final int IDX_Enable	=	11;
	public static final int IDX_CreatorId	=	12;
	public static final int IDX_ModifierId	=	13;
	public static final int IDX_CreateTime	=	14;
	public static final int IDX_ModifyTime	=	15;
	
    //全局唯一实例
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
	    new String[] { 
	    "id",
	    "masterid",
	    "number",
	    "sourceField",
	    "name",
	    "description",
	    "sourcePage",
	    "outputDataType",
	    "enableFunction",
	    "baseProp",
	    "assistProp",
	    "enable",
	    "creatorId",
	    "modifierId",
	    "createTime",
	    "modifyTime",
	    },
	    new DataValueTypeEnum[] {
	    DataValueTypeEnum.BaseProp,
	    DataValueTypeEnum.BaseProp,
	    DataValueTypeEnum.String,
	    DataValueTypeEnum.String,
	    DataValueTypeEnum.String,
	    DataValueTypeEnum.String,
	    DataValueTypeEnum.String,
	    DataValueTypeEnum.String,
	    DataValueTypeEnum.String,
	    DataValueTypeEnum.String,
	    DataValueTypeEnum.BaseProp,
	    DataValueTypeEnum.String,
	    DataValueTypeEnum.BaseProp,
	    DataValueTypeEnum.BaseProp,
	    DataValueTypeEnum.Date,
	    DataValueTypeEnum.Date,
	    });
	
	    
    public FahDynExtfld27DTOs() {
    	super();
    }
    
    public FahDynExtfld27DTOs(int capacity) {
		super(capacity);
	}

    /**
     * Returns the single static dtoMeta, so every instance of this class shares the same column
     * names and types.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
    	return dtoMeta;
    }
    
	/**
	 * The two annotations keep this getter out of fastjson and Jackson output, so the entity name
	 * is never written as a JSON property.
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
		return DTO_TableName;
	}

    		
    		

	
	/**
	 * This is a plain cast, so a null slot yields null and a slot holding a non-Long value throws
	 * ClassCastException.
	 */
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	
	/**
	 * This class stores the value at index 0 without any type check of its own.
	 */
	public void setId(Long id) {
	    _setParamBufferColumnValue(IDX_Id, id);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getMasterid() {
		return (Long)_getParamBufferColumnValue(IDX_Masterid);
	}
	
	public void setMasterid(Long masterid) {
	    _setParamBufferColumnValue(IDX_Masterid, masterid);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public String getNumber() {
		return (String)_getParamBufferColumnValue(IDX_Number);
	}
	
	public void setNumber(String number) {
	    _setParamBufferColumnValue(IDX_Number, number);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public String getSourceField() {
		return (String)_getParamBufferColumnValue(IDX_SourceField);
	}
	
	public void setSourceField(String sourceField) {
	    _setParamBufferColumnValue(IDX_SourceField, sourceField);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public String getName() {
		return (String)_getParamBufferColumnValue(IDX_Name);
	}
	
	public void setName(String name) {
	    _setParamBufferColumnValue(IDX_Name, name);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public String getDescription() {
		return (String)_getParamBufferColumnValue(IDX_Description);
	}
	
	public void setDescription(String description) {
	    _setParamBufferColumnValue(IDX_Description, description);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public String getSourcePage() {
		return (String)_getParamBufferColumnValue(IDX_SourcePage);
	}
	
	public void setSourcePage(String sourcePage) {
	    _setParamBufferColumnValue(IDX_SourcePage, sourcePage);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public Character getOutputDataType() {
		// Unlike the cast-based getters, this one converts the raw value with
		// ObjectConverterFactory.getCharacter. dtoMeta types column 7 as String, while this
		// accessor pair works in Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
	}
	
	public void setOutputDataType(Character outputDataType) {
	    _setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public String getEnableFunction() {
		return (String)_getParamBufferColumnValue(IDX_EnableFunction);
	}
	
	public void setEnableFunction(String enableFunction) {
	    _setParamBufferColumnValue(IDX_EnableFunction, enableFunction);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public String getBaseProp() {
		// baseProp is typed String in dtoMeta and read as String. The BaseProp type entries belong
		// instead to the Long columns id, masterid, assistProp, creatorId and modifierId.
		return (String)_getParamBufferColumnValue(IDX_BaseProp);
	}
	
	public void setBaseProp(String baseProp) {
	    _setParamBufferColumnValue(IDX_BaseProp, baseProp);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getAssistProp() {
		return (Long)_getParamBufferColumnValue(IDX_AssistProp);
	}
	
	public void setAssistProp(Long assistProp) {
	    _setParamBufferColumnValue(IDX_AssistProp, assistProp);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public Character getEnable() {
		// Converts the same way as getOutputDataType: slot 11 is read through getCharacter, and
		// dtoMeta types it as String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}
	
	public void setEnable(Character enable) {
	    _setParamBufferColumnValue(IDX_Enable, enable);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getCreatorId() {
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}
	
	public void setCreatorId(Long creatorId) {
	    _setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getModifierId() {
		return (Long)_getParamBufferColumnValue(IDX_ModifierId);
	}
	
	public void setModifierId(Long modifierId) {
	    _setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public Date getCreateTime() {
		// createTime and modifyTime, at indexes 14 and 15, are the only columns typed Date in
		// dtoMeta. A null slot returns null.
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}
	
	public void setCreateTime(Date createTime) {
	    _setParamBufferColumnValue(IDX_CreateTime, createTime);
	}
    		
    		

	
	@JSONField(serialize = false)
    @JsonIgnore
	public Date getModifyTime() {
		return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}
	
	public void setModifyTime(Date modifyTime) {
	    _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}
    			
    		
}
