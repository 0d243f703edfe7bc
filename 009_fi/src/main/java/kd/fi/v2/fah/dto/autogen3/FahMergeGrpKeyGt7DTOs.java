/*
 * Wraps an AbstractBaseDTOCollection with typed getters and setters for the twelve columns of
 * t_fah_merge_grp_key_GT. A static SimpleBaseDTOMeta declares the names and value types in a fixed
 * order. Each accessor reaches its column only by an integer index passed to
 * _getParamBufferColumnValue or _setParamBufferColumnValue. Reordering any IDX constant or
 * metadata entry without the others would point accessors at the wrong column. The public getters
 * are excluded from fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * No row or buffer selection appears here; accessors supply just a column index and the base class
 * does the rest.
 */
public class FahMergeGrpKeyGt7DTOs extends AbstractBaseDTOCollection {
	public FahMergeGrpKeyGt7DTOs() {
		super();
	}

	/**
	 * capacity passes straight to the base constructor, unchecked by this class.
	 */
	public FahMergeGrpKeyGt7DTOs(int capacity) {
		super(capacity);
	}

	/**
	 * These constants are returned directly by getTableName and getEntityName. The entity name
	 * drops the t_ prefix of the table name.
	 */
	public static final String DTO_TableName = "t_fah_merge_grp_key_GT";
	public static final String DTO_EntityName = "fah_merge_grp_key_GT";

	/**
	 * Zero-based positions shared with both dtoMeta arrays. For example, IDX_MergeRuleVerNo = 5
	 * maps to the sixth name, mergeRuleVerNo, and the sixth type, Int. Any new column needs a
	 * matching index, name and type at the same position.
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
	 * One instance is built at class load for the whole class. Long-valued columns use BaseProp,
	 * Integer-valued ones Int, and grpKeyType is typed String despite its Character accessor.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "grpKeyType", "requestId", "partitionGrpCode", "mergeRuleId", "mergeRuleVerNo",
					"grpKeyHash", "grpKeyHashFix", "grpKeyValue", "parentGrpKeyHash", "parentGrpId",
					"parentGrpKeyValue" },

			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
					DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String }

	);

	/**
	 * Always gives back the same static layout object.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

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

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getid() {
		// Returns null for an empty slot. A stored object that is not a Long makes this cast throw
		// ClassCastException.
		return (Long) _getParamBufferColumnValue(IDX_id);
	}

	public void setid(Long id) {
		_setParamBufferColumnValue(IDX_id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getGrpKeyType() {
		// Goes through ObjectConverterFactory.getCharacter instead of a cast, so the returned
		// Character is whatever that converter yields for the stored value.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_GrpKeyType));
	}

	public void setGrpKeyType(Character grpKeyType) {
		_setParamBufferColumnValue(IDX_GrpKeyType, grpKeyType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long) _getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPartitionGrpCode() {
		return (Long) _getParamBufferColumnValue(IDX_PartitionGrpCode);
	}

	public void setPartitionGrpCode(Long partitionGrpCode) {
		_setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMergeRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
	}

	public void setMergeRuleId(Long mergeRuleId) {
		_setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getMergeRuleVerNo() {
		// The Integer cast matches the Int type at index 5; the same applies to grpKeyHashFix at
		// index 7.
		return (Integer) _getParamBufferColumnValue(IDX_MergeRuleVerNo);
	}

	public void setMergeRuleVerNo(Integer mergeRuleVerNo) {
		_setParamBufferColumnValue(IDX_MergeRuleVerNo, mergeRuleVerNo);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGrpKeyHash() {
		return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
	}

	public void setGrpKeyHash(Long grpKeyHash) {
		_setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getGrpKeyHashFix() {
		return (Integer) _getParamBufferColumnValue(IDX_GrpKeyHashFix);
	}

	public void setGrpKeyHashFix(Integer grpKeyHashFix) {
		_setParamBufferColumnValue(IDX_GrpKeyHashFix, grpKeyHashFix);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getGrpKeyValue() {
		// Read with a plain String cast, as is parentGrpKeyValue at index 11.
		return (String) _getParamBufferColumnValue(IDX_GrpKeyValue);
	}

	public void setGrpKeyValue(String grpKeyValue) {
		_setParamBufferColumnValue(IDX_GrpKeyValue, grpKeyValue);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getParentGrpKeyHash() {
		// The parent hash, id and value take indexes 9 to 11, directly after the group's own hash,
		// fix and value.
		return (Long) _getParamBufferColumnValue(IDX_ParentGrpKeyHash);
	}

	public void setParentGrpKeyHash(Long parentGrpKeyHash) {
		_setParamBufferColumnValue(IDX_ParentGrpKeyHash, parentGrpKeyHash);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getParentGrpId() {
		return (Long) _getParamBufferColumnValue(IDX_ParentGrpId);
	}

	public void setParentGrpId(Long parentGrpId) {
		_setParamBufferColumnValue(IDX_ParentGrpId, parentGrpId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getParentGrpKeyValue() {
		return (String) _getParamBufferColumnValue(IDX_ParentGrpKeyValue);
	}

	/**
	 * The argument is handed to the base class unchanged, null included. Setters carry no
	 * serialization annotations.
	 */
	public void setParentGrpKeyValue(String parentGrpKeyValue) {
		_setParamBufferColumnValue(IDX_ParentGrpKeyValue, parentGrpKeyValue);
	}
}
