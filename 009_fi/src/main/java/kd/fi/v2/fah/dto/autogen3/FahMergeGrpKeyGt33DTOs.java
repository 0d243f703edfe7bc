/*
 * Holds rows of the t_fah_merge_grp_key_GT table as a column-indexed collection with the same
 * layout as FahMergeGrpKeyGt31DTOs and FahMergeGrpKeyGt32DTOs. A static dtoMeta built from
 * parallel name and type arrays describes the twelve columns and is returned to the
 * AbstractBaseDTOCollection base by getDtoMeta. Getters and setters address buffer columns through
 * IDX_ constants that must match array positions. Getters are excluded from fastjson and Jackson
 * serialization; setters are not.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahMergeGrpKeyGt33DTOs extends AbstractBaseDTOCollection
{
	/**
	 * The table name feeds dtoMeta, while the entity name is only returned by getEntityName.
	 */
	public static final String DTO_TableName ="t_fah_merge_grp_key_GT";
	public static final String DTO_EntityName ="fah_merge_grp_key_GT";
    public FahMergeGrpKeyGt33DTOs()
    {
    }
    /**
     * Forwards initialSize to the base collection constructor without checking it.
     */
    public FahMergeGrpKeyGt33DTOs(int initialSize)
    {
    	super(initialSize);
    }
 	/**
 	 * Returns the single static dtoMeta shared by all instances of this class.
 	 */
 	protected SimpleBaseDTOMeta getDtoMeta(){return dtoMeta;}
    //实体元数据信息
    public static final int IDX_id=0;
    public static final int IDX_GrpKeyType=1;
    public static final int IDX_RequestId=2;
    public static final int IDX_PartitionGrpCode=3;
    public static final int IDX_MergeRuleId=4;
    public static final int IDX_MergeRuleVerNo=5;
    public static final int IDX_GrpKeyHash=6;
    public static final int IDX_GrpKeyHashFix=7;
    public static final int IDX_GrpKeyValue=8;
    public static final int IDX_ParentGrpKeyHash=9;
    public static final int IDX_ParentGrpId=10;
    public static final int IDX_ParentGrpKeyValue=11;
    
    /**
     * The name and type arrays are parallel by position, so any column change must touch both
     * arrays and the IDX_ constants at once. Int columns use Integer accessors, BaseProp columns
     * use Long, and String columns use String, except grpKeyType.
     */
    public static final SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
  		new String[]{	
  			"id",
			"grpKeyType",
			"requestId",
			"partitionGrpCode",
			"mergeRuleId",
			"mergeRuleVerNo",
			"grpKeyHash",
			"grpKeyHashFix",
			"grpKeyValue",
			"parentGrpKeyHash",
			"parentGrpId",
			"parentGrpKeyValue",
		},
		new DataValueTypeEnum[]{	
  			DataValueTypeEnum.BaseProp,//"id",
			DataValueTypeEnum.String,//"grpKeyType",
			DataValueTypeEnum.BaseProp,//"requestId",
			DataValueTypeEnum.BaseProp,//"partitionGrpCode",
			DataValueTypeEnum.BaseProp,//"mergeRuleId",
			DataValueTypeEnum.Int,//"mergeRuleVerNo",
			DataValueTypeEnum.BaseProp,//"grpKeyHash",
			DataValueTypeEnum.Int,//"grpKeyHashFix",
			DataValueTypeEnum.String,//"grpKeyValue",
			DataValueTypeEnum.BaseProp,//"parentGrpKeyHash",
			DataValueTypeEnum.BaseProp,//"parentGrpId",
			DataValueTypeEnum.String,//"parentGrpKeyValue",
		}
	);
    @JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){return DTO_EntityName;} 
    @Override
    @JSONField(serialize = false)
	@JsonIgnore
	public String getTableName(){return DTO_TableName;}
	
	/**
	 * Getters return the stored object as the declared type, so each column must hold a matching
	 * object.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Long getid() {
        return _getParamBufferColumnValue(IDX_id);
    }
    public void setid(Long id) {
         _setParamBufferColumnValue(IDX_id, id);
    }
    @JSONField(serialize = false)
	@JsonIgnore
    public Character getGrpKeyType() {
        // grpKeyType is a String column in dtoMeta but a Character in the API, so the stored value
        // is converted through ObjectConverterFactory.getCharacter.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_GrpKeyType));
    }
    public void setGrpKeyType(Character GrpKeyType) {
         _setParamBufferColumnValue(IDX_GrpKeyType, GrpKeyType);
    }
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getRequestId() {
        return _getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long RequestId) {
         _setParamBufferColumnValue(IDX_RequestId, RequestId);
    }
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getPartitionGrpCode() {
        return _getParamBufferColumnValue(IDX_PartitionGrpCode);
    }
    public void setPartitionGrpCode(Long PartitionGrpCode) {
         _setParamBufferColumnValue(IDX_PartitionGrpCode, PartitionGrpCode);
    }
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getMergeRuleId() {
        return _getParamBufferColumnValue(IDX_MergeRuleId);
    }
    public void setMergeRuleId(Long MergeRuleId) {
         _setParamBufferColumnValue(IDX_MergeRuleId, MergeRuleId);
    }
    @JSONField(serialize = false)
	@JsonIgnore
    public Integer getMergeRuleVerNo() {
        return _getParamBufferColumnValue(IDX_MergeRuleVerNo);
    }
    public void setMergeRuleVerNo(Integer MergeRuleVerNo) {
         _setParamBufferColumnValue(IDX_MergeRuleVerNo, MergeRuleVerNo);
    }
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getGrpKeyHash() {
        return _getParamBufferColumnValue(IDX_GrpKeyHash);
    }
    public void setGrpKeyHash(Long GrpKeyHash) {
         _setParamBufferColumnValue(IDX_GrpKeyHash, GrpKeyHash);
    }
    /**
     * grpKeyHashFix and mergeRuleVerNo are the two Int columns, so both use Integer accessors.
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Integer getGrpKeyHashFix() {
        return _getParamBufferColumnValue(IDX_GrpKeyHashFix);
    }
    public void setGrpKeyHashFix(Integer GrpKeyHashFix) {
         _setParamBufferColumnValue(IDX_GrpKeyHashFix, GrpKeyHashFix);
    }
    @JSONField(serialize = false)
	@JsonIgnore
    public String getGrpKeyValue() {
        return _getParamBufferColumnValue(IDX_GrpKeyValue);
    }
    public void setGrpKeyValue(String GrpKeyValue) {
         _setParamBufferColumnValue(IDX_GrpKeyValue, GrpKeyValue);
    }
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getParentGrpKeyHash() {
        return _getParamBufferColumnValue(IDX_ParentGrpKeyHash);
    }
    public void setParentGrpKeyHash(Long ParentGrpKeyHash) {
         _setParamBufferColumnValue(IDX_ParentGrpKeyHash, ParentGrpKeyHash);
    }
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getParentGrpId() {
        return _getParamBufferColumnValue(IDX_ParentGrpId);
    }
    public void setParentGrpId(Long ParentGrpId) {
         _setParamBufferColumnValue(IDX_ParentGrpId, ParentGrpId);
    }
    @JSONField(serialize = false)
	@JsonIgnore
    public String getParentGrpKeyValue() {
        return _getParamBufferColumnValue(IDX_ParentGrpKeyValue);
    }
    /**
     * Index 11 is the final column. A new column would need index 12 and a last entry in both
     * dtoMeta arrays.
     */
    public void setParentGrpKeyValue(String ParentGrpKeyValue) {
         _setParamBufferColumnValue(IDX_ParentGrpKeyValue, ParentGrpKeyValue);
    }
    
}
