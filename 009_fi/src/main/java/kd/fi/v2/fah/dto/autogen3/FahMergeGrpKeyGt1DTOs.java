/*
 * Wraps the column buffer of AbstractBaseDTOCollection with twelve typed accessors, each bound to
 * a fixed position through its IDX_ constant and the inherited _getParamBufferColumnValue and
 * _setParamBufferColumnValue. The static dtoMeta pairs the table name with the column names and
 * their DataValueTypeEnum types in that same order, and getDtoMeta returns it to the base class.
 * Getters cast the buffered object to their setter's type, apart from the group key type, which is
 * converted by ObjectConverterFactory. All getters carry annotations that keep fastjson and
 * Jackson from serializing them.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahMergeGrpKeyGt1DTOs extends AbstractBaseDTOCollection{
	/**
	 * The entity name drops the t_ prefix of the table name, and the two getters below return
	 * these constants.
	 */
	public static final String DTO_TableName = "t_fah_merge_grp_key_GT";
	public static final String DTO_EntityName = "fah_merge_grp_key_GT";
	
	/**
	 * These constructors add no state of their own, and the capacity form hands its int to the
	 * superclass as is.
	 */
	public FahMergeGrpKeyGt1DTOs() {
		super();
	}
	public FahMergeGrpKeyGt1DTOs(int capacity) {
		super(capacity);
	}
	
	/**
	 * Each constant must equal its slot in the name and type arrays; its accessor passes the
	 * constant. For example, grpKeyValue is 8 in the constant and in both arrays.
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
	 * Created once at class load and shared by all instances. Position 7 pairs grpKeyHashFix with
	 * Int, and the Integer getter reads that same slot, while the columns typed BaseProp are read
	 * back as Long.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName,
			new String[]{
				"id","grpKeyType","requestId","partitionGrpCode","mergeRuleId","mergeRuleVerNo","grpKeyHash","grpKeyHashFix","grpKeyValue","parentGrpKeyHash","parentGrpId","parentGrpKeyValue"
			}, 
			new DataValueTypeEnum[]{
				DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String
			});
	/**
	 * Returns the single static metadata object, so every instance reports identical columns.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	/**
	 * The fastjson and Jackson annotations keep this getter out of serialized JSON, and Override
	 * marks it as replacing the base class method.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}
	
	/**
	 * Casting null to Long returns null, but any other type held at position 0 throws
	 * ClassCastException.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getid() { return (Long) this._getParamBufferColumnValue(IDX_id); }
	public void setid(Long id) { this._setParamBufferColumnValue(IDX_id, id); }
	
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
	 * Slot 11 is the final column, so the name and type arrays each have twelve entries.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getParentGrpKeyValue() { return (String) this._getParamBufferColumnValue(IDX_ParentGrpKeyValue); }
	public void setParentGrpKeyValue(String parentGrpKeyValue) { this._setParamBufferColumnValue(IDX_ParentGrpKeyValue, parentGrpKeyValue); }
}
