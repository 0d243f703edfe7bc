/*
 * Gives typed access to twelve columns held in the buffer that AbstractBaseDTOCollection manages,
 * and each getter and setter passes a fixed IDX_ position to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue. The static dtoMeta lists the same
 * columns by name and value type in that order, tied to the table name, and getDtoMeta hands it to
 * the base class. Every getter casts the stored object to its setter's parameter type, except the
 * group key type, which goes through ObjectConverterFactory. Each getter carries fastjson and
 * Jackson annotations that keep it out of serialized output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahMergeGrpKeyGt18DTOs extends AbstractBaseDTOCollection{
	/**
	 * The table name is the entity name with a t_ prefix, and getTableName and getEntityName
	 * return these constants unchanged.
	 */
	public static final String DTO_TableName = "t_fah_merge_grp_key_GT";
	public static final String DTO_EntityName = "fah_merge_grp_key_GT";
	
	/**
	 * Both constructors only delegate to the base class, and the int form passes its capacity
	 * argument straight through.
	 */
	public FahMergeGrpKeyGt18DTOs() {
		super();
	}
	public FahMergeGrpKeyGt18DTOs(int capacity) {
		super(capacity);
	}
	
	/**
	 * Each IDX_ value is its column's position in both arrays below, and its accessors pass
	 * it. Changing the constant without the arrays makes accessors hit the wrong column.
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
	public static final int IDX_ParentGrpKeyValue = 11;
	/**
	 * Built once when the class loads and shared by every instance. Names and types line up by
	 * position, so index 5 is mergeRuleVerNo with type Int, matching the Integer getter, while the
	 * columns read as Long are typed BaseProp.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName,
			new String[]{
				"id","grpKeyType","requestId","partitionGrpCode","mergeRuleId","mergeRuleVerNo","grpKeyHash","grpKeyHashFix","grpKeyValue","parentGrpKeyHash","parentGrpId","parentGrpKeyValue"
			}, 
			new DataValueTypeEnum[]{
				DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String
			});
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}
	/**
	 * serialize=false for fastjson and JsonIgnore for Jackson keep this getter out of the JSON
	 * that either library writes.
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
	
	/**
	 * This is a direct cast, so a stored null comes back as null, but a stored value of another
	 * type throws ClassCastException.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getid() { return (Long) this._getParamBufferColumnValue(IDX_id); }
	public void setid(Long id) { this._setParamBufferColumnValue(IDX_id, id); }
	
	/**
	 * The type array declares this column String while the setter stores a Character, so the raw
	 * value goes to ObjectConverterFactory.getCharacter instead of being cast.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getGrpKeyType() { return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_GrpKeyType)); }
	public void setGrpKeyType(Character grpKeyType) { this._setParamBufferColumnValue(IDX_GrpKeyType, grpKeyType); }
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRequestId() { return (Long) this._getParamBufferColumnValue(IDX_RequestId); }
	public void setRequestId(Long requestId) { this._setParamBufferColumnValue(IDX_RequestId, requestId); }
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getPartitionGrpCode() { return (Long) this._getParamBufferColumnValue(IDX_PartitionGrpCode); }
	public void setPartitionGrpCode(Long partitionGrpCode) { this._setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode); }
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMergeRuleId() { return (Long) this._getParamBufferColumnValue(IDX_MergeRuleId); }
	public void setMergeRuleId(Long mergeRuleId) { this._setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId); }
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getMergeRuleVerNo() { return (Integer) this._getParamBufferColumnValue(IDX_MergeRuleVerNo); }
	public void setMergeRuleVerNo(Integer mergeRuleVerNo) { this._setParamBufferColumnValue(IDX_MergeRuleVerNo, mergeRuleVerNo); }
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getGrpKeyHash() { return (Long) this._getParamBufferColumnValue(IDX_GrpKeyHash); }
	public void setGrpKeyHash(Long grpKeyHash) { this._setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash); }
	
	/**
	 * Reads position 7, declared Int, so the stored value must be an Integer for the cast to
	 * succeed.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getGrpKeyHashFix() { return (Integer) this._getParamBufferColumnValue(IDX_GrpKeyHashFix); }
	public void setGrpKeyHashFix(Integer grpKeyHashFix) { this._setParamBufferColumnValue(IDX_GrpKeyHashFix, grpKeyHashFix); }
	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getGrpKeyValue() { return (String) this._getParamBufferColumnValue(IDX_GrpKeyValue); }
	public void setGrpKeyValue(String grpKeyValue) { this._setParamBufferColumnValue(IDX_GrpKeyValue, grpKeyValue); }
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getParentGrpKeyHash() { return (Long) this._getParamBufferColumnValue(IDX_ParentGrpKeyHash); }
	public void setParentGrpKeyHash(Long parentGrpKeyHash) { this._setParamBufferColumnValue(IDX_ParentGrpKeyHash, parentGrpKeyHash); }
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getParentGrpId() { return (Long) this._getParamBufferColumnValue(IDX_ParentGrpId); }
	public void setParentGrpId(Long parentGrpId) { this._setParamBufferColumnValue(IDX_ParentGrpId, parentGrpId); }
	
	/**
	 * This is the highest position, 11, so the name and type arrays each hold twelve entries.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getParentGrpKeyValue() { return (String) this._getParamBufferColumnValue(IDX_ParentGrpKeyValue); }
	public void setParentGrpKeyValue(String parentGrpKeyValue) { this._setParamBufferColumnValue(IDX_ParentGrpKeyValue, parentGrpKeyValue); }
}
