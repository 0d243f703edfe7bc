package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 自动生成DTOs类时使用,用于生成相应实体对应的静态信息,方便于获取与实体相关的静态信息.
 */
public class FahMergeGrpKeyGt4DTOs  extends AbstractBaseDTOCollection   {

	/*----------------------------------------------------------字符串常用编号start--------------------------------------------------*/

	public static final java.lang.String DTO_TableName = "t_fah_merge_grp_key_GT";
	/**
	 * The entity name is the table name without its leading "t_": "t_fah_merge_grp_key_GT" becomes
	 * "fah_merge_grp_key_GT".
	 */
	public static final java.lang.String DTO_EntityName = "fah_merge_grp_key_GT";
	/**
	 * Each IDX value is the zero-based position of its column in the name and type arrays of
	 * dtoMeta, so IDX_GrpKeyValue = 8 points at "grpKeyValue" and String. Reordering or inserting
	 * into those arrays without renumbering these constants makes every accessor after that point
	 * read and write the wrong column.
	 */
	public static final int IDX_id = 0;
	public static final int IDX_GrpKeyType = 1;
	public static final int IDX_RequestId = 2;
	public static final int IDX_PartitionGrpCode = 3;
	public static final int IDX_MergeRuleId = 4;
	public static final int IDX_MergeRuleVerNo = 5;
	public static final int IDX_GrpKeyHash = 6;
	public static final int IDX_GrpKeyHashFix = 7;
	public static final int IDX_GrpKeyValue = 8;
	public static final int IDX_ParentGrpKeyHash = 9;
	public static final int IDX_ParentGrpId = 10;
	/**
	 * The last index is 11, so the name and type arrays must each hold exactly 12 entries in the
	 * same order.
	 */
	public static final int IDX_ParentGrpKeyValue = 11;
	/*----------------------------------------------------------字符串常用编号end----------------------------------------------------*/

	/**
	 * 此dtoMeta包含了默认包含了"t_fah_merge_grp_key_GT"的DTO描述信息.
	 */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
	 new String[]{ "id", "grpKeyType", "requestId", "partitionGrpCode", "mergeRuleId", "mergeRuleVerNo", "grpKeyHash", "grpKeyHashFix", "grpKeyValue", "parentGrpKeyHash", "parentGrpId", "parentGrpKeyValue"}, 
	 new DataValueTypeEnum[]{ 
	       DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,  
	       DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,  
	       DataValueTypeEnum.Int,  
	       DataValueTypeEnum.BaseProp,  
	       DataValueTypeEnum.Int, DataValueTypeEnum.String,  
	       DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,   
	       DataValueTypeEnum.String  
		} );
	
    /**
     * The constructors only delegate to the base class; the column layout comes from the static
     * dtoMeta, not from constructor arguments.
     */
    public FahMergeGrpKeyGt4DTOs() {
		super();
	}

    /**
     * initcap is passed unchanged to the base class constructor.
     */
    public FahMergeGrpKeyGt4DTOs(int initcap) {
		super(initcap);
	}

	/**
	 * Every instance returns the same static dtoMeta object, so the table name, column names and
	 * types are shared by all instances.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	
	/**
	 * Excluded from both Jackson and fastjson serialization, so the entity and table names are not
	 * written out as properties.
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.String getEntityName() {
		return DTO_EntityName;
	}

	@Override
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.String getTableName() {
		return DTO_TableName;
	}
	
     
	/***
	 * get [ id ] value. Remark: <br>
	 * 
	 * @return java.lang.Long
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.Long getid() {
		// Like every getter here, this one is excluded from Jackson and fastjson serialization.
		// The stored value is cast to the return type: null comes back as null, and a value of
		// another type at this index throws ClassCastException here, not in the setter.
		return (java.lang.Long) _getParamBufferColumnValue(IDX_id);
	}

	/***
	 *  set [ id ]  value. Remark: <br> 
	 * @param id
	 */
	public void setid(java.lang.Long id) {
		// Setters pass the index and value straight to the base class with no conversion, so the
		// value must already have the type the matching getter casts to.
		_setParamBufferColumnValue(IDX_id,id);
		return ;
	}    
	
   
     
	/***
	 * get [ grpKeyType ] value. Remark: <br>
	 * 
	 * @return java.lang.Character
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.Character getGrpKeyType() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_GrpKeyType));
	}

	/***
	 *  set [ grpKeyType ]  value. Remark: <br> 
	 * @param grpKeyType
	 */
	public void setGrpKeyType(java.lang.Character grpKeyType) {
		_setParamBufferColumnValue(IDX_GrpKeyType,grpKeyType);
		return ;
	}    
	
   
     
	/***
	 * get [ requestId ] value. Remark: <br>
	 * 
	 * @return java.lang.Long
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.Long getRequestId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_RequestId);
	}

	/***
	 *  set [ requestId ]  value. Remark: <br> 
	 * @param requestId
	 */
	public void setRequestId(java.lang.Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId,requestId);
		return ;
	}    
	
   
     
	/***
	 * get [ partitionGrpCode ] value. Remark: <br>
	 * 
	 * @return java.lang.Long
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.Long getPartitionGrpCode() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_PartitionGrpCode);
	}

	/***
	 *  set [ partitionGrpCode ]  value. Remark: <br> 
	 * @param partitionGrpCode
	 */
	public void setPartitionGrpCode(java.lang.Long partitionGrpCode) {
		_setParamBufferColumnValue(IDX_PartitionGrpCode,partitionGrpCode);
		return ;
	}    
	
   
     
	/***
	 * get [ mergeRuleId ] value. Remark: <br>
	 * 
	 * @return java.lang.Long
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.Long getMergeRuleId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_MergeRuleId);
	}

	/***
	 *  set [ mergeRuleId ]  value. Remark: <br> 
	 * @param mergeRuleId
	 */
	public void setMergeRuleId(java.lang.Long mergeRuleId) {
		_setParamBufferColumnValue(IDX_MergeRuleId,mergeRuleId);
		return ;
	}    
	
   
     
	/***
	 * get [ mergeRuleVerNo ] value. Remark: <br>
	 * 
	 * @return java.lang.Integer
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.Integer getMergeRuleVerNo() {
		// mergeRuleVerNo and grpKeyHashFix are read as Integer, while the other numeric columns
		// are read as Long; a Long stored at index 5 makes this cast fail.
		return (java.lang.Integer) _getParamBufferColumnValue(IDX_MergeRuleVerNo);
	}

	/***
	 *  set [ mergeRuleVerNo ]  value. Remark: <br> 
	 * @param mergeRuleVerNo
	 */
	public void setMergeRuleVerNo(java.lang.Integer mergeRuleVerNo) {
		_setParamBufferColumnValue(IDX_MergeRuleVerNo,mergeRuleVerNo);
		return ;
	}    
	
   
     
	/***
	 * get [ grpKeyHash ] value. Remark: <br>
	 * 
	 * @return java.lang.Long
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.Long getGrpKeyHash() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
	}

	/***
	 *  set [ grpKeyHash ]  value. Remark: <br> 
	 * @param grpKeyHash
	 */
	public void setGrpKeyHash(java.lang.Long grpKeyHash) {
		_setParamBufferColumnValue(IDX_GrpKeyHash,grpKeyHash);
		return ;
	}    
	
   
     
	/***
	 * get [ grpKeyHashFix ] value. Remark: <br>
	 * 
	 * @return java.lang.Integer
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.Integer getGrpKeyHashFix() {
		return (java.lang.Integer) _getParamBufferColumnValue(IDX_GrpKeyHashFix);
	}

	/***
	 *  set [ grpKeyHashFix ]  value. Remark: <br> 
	 * @param grpKeyHashFix
	 */
	public void setGrpKeyHashFix(java.lang.Integer grpKeyHashFix) {
		_setParamBufferColumnValue(IDX_GrpKeyHashFix,grpKeyHashFix);
		return ;
	}    
	
   
     
	/***
	 * get [ grpKeyValue ] value. Remark: <br>
	 * 
	 * @return java.lang.String
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.String getGrpKeyValue() {
		return (java.lang.String) _getParamBufferColumnValue(IDX_GrpKeyValue);
	}

	/***
	 *  set [ grpKeyValue ]  value. Remark: <br> 
	 * @param grpKeyValue
	 */
	public void setGrpKeyValue(java.lang.String grpKeyValue) {
		_setParamBufferColumnValue(IDX_GrpKeyValue,grpKeyValue);
		return ;
	}    
	
   
     
	/***
	 * get [ parentGrpKeyHash ] value. Remark: <br>
	 * 
	 * @return java.lang.Long
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.Long getParentGrpKeyHash() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_ParentGrpKeyHash);
	}

	/***
	 *  set [ parentGrpKeyHash ]  value. Remark: <br> 
	 * @param parentGrpKeyHash
	 */
	public void setParentGrpKeyHash(java.lang.Long parentGrpKeyHash) {
		_setParamBufferColumnValue(IDX_ParentGrpKeyHash,parentGrpKeyHash);
		return ;
	}    
	
   
     
	/***
	 * get [ parentGrpId ] value. Remark: <br>
	 * 
	 * @return java.lang.Long
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.Long getParentGrpId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_ParentGrpId);
	}

	/***
	 *  set [ parentGrpId ]  value. Remark: <br> 
	 * @param parentGrpId
	 */
	public void setParentGrpId(java.lang.Long parentGrpId) {
		_setParamBufferColumnValue(IDX_ParentGrpId,parentGrpId);
		return ;
	}    
	
   
     
	/***
	 * get [ parentGrpKeyValue ] value. Remark: <br>
	 * 
	 * @return java.lang.String
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public java.lang.String getParentGrpKeyValue() {
		return (java.lang.String) _getParamBufferColumnValue(IDX_ParentGrpKeyValue);
	}

	/***
	 *  set [ parentGrpKeyValue ]  value. Remark: <br> 
	 * @param parentGrpKeyValue
	 */
	public void setParentGrpKeyValue(java.lang.String parentGrpKeyValue) {
		_setParamBufferColumnValue(IDX_ParentGrpKeyValue,parentGrpKeyValue);
		return ;
	}    
	
   

}
