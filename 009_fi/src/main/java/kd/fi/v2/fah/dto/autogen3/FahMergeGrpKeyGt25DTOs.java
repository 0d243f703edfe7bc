/*
 * Represents rows of the t_fah_merge_grp_key_GT table as a collection whose columns are reached by
 * number. Each getter or setter passes one IDX_ constant to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue. The static dtoMeta supplies twelve
 * column names and a same-length array of value types, and getDtoMeta returns it to the
 * superclass. Every IDX_ value must therefore equal its column's position in both arrays. The
 * getters and the name methods are excluded from fastjson and Jackson serialization, while the
 * setters are left unmarked.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * AUTO-GEN CODE
 */
public class FahMergeGrpKeyGt25DTOs extends AbstractBaseDTOCollection {
	/**
	 * 表名
	 */
	public static final String DTO_TableName = "t_fah_merge_grp_key_GT";

	/**
	 * 对象名
	 */
	public static final String DTO_EntityName = "fah_merge_grp_key_GT";

	/**
	 * 字段：id
	 */
	public static final int IDX_id = 0;

	/**
	 * 字段：分组key类型——纵向分组，横向分组
	 */
	public static final int IDX_GrpKeyType = 1;

	/**
	 * 字段：合并计算请求ID
	 */
	public static final int IDX_RequestId = 2;

	/**
	 * 字段：分组的计算实例id t_fah_grouping_instance
	 */
	public static final int IDX_PartitionGrpCode = 3;

	/**
	 * 字段：合并计算规则的ID `t_fah_merge_rule_header`.`id`
	 */
	public static final int IDX_MergeRuleId = 4;

	/**
	 * 字段：合并计算规则的版本号
	 */
	public static final int IDX_MergeRuleVerNo = 5;

	/**
	 * 字段：分组key的hash值
	 */
	public static final int IDX_GrpKeyHash = 6;

	/**
	 * 字段：固定的分组hash值
	 */
	public static final int IDX_GrpKeyHashFix = 7;

	/**
	 * 字段：分组key的实际内容
	 */
	public static final int IDX_GrpKeyValue = 8;

	/**
	 * 字段：parentGrpKeyHash
	 */
	public static final int IDX_ParentGrpKeyHash = 9;

	/**
	 * 字段：parentGrpId
	 */
	public static final int IDX_ParentGrpId = 10;

	/**
	 * 字段：parentGrpKeyValue
	 */
	public static final int IDX_ParentGrpKeyValue = 11;

	/**
	 * DTO的字段元数据
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] {
				"id",	//BIGINT
				"grpKeyType",	//TINYINT
				"requestId",	//BIGINT
				"partitionGrpCode",	//BIGINT
				"mergeRuleId",	//BIGINT
				"mergeRuleVerNo",	//INT
				"grpKeyHash",	//BIGINT
				"grpKeyHashFix",	//INT
				"grpKeyValue",	//VARCHAR
				"parentGrpKeyHash",	//BIGINT
				"parentGrpId",	//BIGINT
				"parentGrpKeyValue",	//VARCHAR
			}, new DataValueTypeEnum[] {
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.String,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.Int,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.Int,
				DataValueTypeEnum.String,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.String,
			});


	/**
	 * 构造函数
	 */
	public FahMergeGrpKeyGt25DTOs() {
		// Uses the superclass defaults; since the column layout is static, no per-instance setup
		// happens here.
		super();
	}

	/**
	 * 构造函数
	 */
	public FahMergeGrpKeyGt25DTOs(int initialItemSize) {
		// Forwards initialItemSize unchanged to the superclass constructor, with no check for zero
		// or negative values.
		super(initialItemSize);
	}

	/**
	 * Returns the single shared layout. For example, IDX_ParentGrpKeyValue = 11 reaches the
	 * twelfth name, parentGrpKeyValue, typed DataValueTypeEnum.String.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

    /**
     * The entity name drops the t_ prefix of the table name; the annotations keep it out of
     * fastjson and Jackson output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Returns the constant also given to buildSimpleBaseDTOMeta, keeping this override and the
	 * metadata on the same table.
	 */
	@Override
    @JSONField(serialize = false)
    @JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * 获取字段：id
	 *
	 * @return
	 */
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getid() {
		// Null survives the cast; any stored object that is not a Long, for example an Integer,
		// throws ClassCastException.
		return (Long)_getParamBufferColumnValue(IDX_id);
	}

	/**
	 * 设置字段：id
	 *
	 * @param id
	 */
	public void setid(Long id) {
		// The value is stored without validation, so a null id is accepted.
		_setParamBufferColumnValue(IDX_id, id);
	}

	/**
	 * 获取字段：分组key类型——纵向分组，横向分组
	 *
	 * @return
	 */
    @JSONField(serialize = false)
    @JsonIgnore
	public Character getGrpKeyType() {
		// Rather than casting, this getter hands the raw value to
		// ObjectConverterFactory.getCharacter and returns whatever that converter yields.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_GrpKeyType));
	}

	/**
	 * 设置字段：分组key类型——纵向分组，横向分组
	 *
	 * @param grpKeyType
	 */
	public void setGrpKeyType(Character grpKeyType) {
		// Stores the given Character unchanged; reads always come back through the converter in
		// getGrpKeyType.
		_setParamBufferColumnValue(IDX_GrpKeyType, grpKeyType);
	}

	/**
	 * 获取字段：合并计算请求ID
	 *
	 * @return
	 */
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getRequestId() {
		// Uses the same rule as getid: a null result passes and a non-Long value throws.
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	/**
	 * 设置字段：合并计算请求ID
	 *
	 * @param requestId
	 */
	public void setRequestId(Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	/**
	 * 获取字段：分组的计算实例id t_fah_grouping_instance
	 *
	 * @return
	 */
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getPartitionGrpCode() {
		// Though its name says code, this slot is read as a Long, consistent with the BIGINT note
		// in dtoMeta.
		return (Long)_getParamBufferColumnValue(IDX_PartitionGrpCode);
	}

	/**
	 * 设置字段：分组的计算实例id t_fah_grouping_instance
	 *
	 * @param partitionGrpCode
	 */
	public void setPartitionGrpCode(Long partitionGrpCode) {
		_setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
	}

	/**
	 * 获取字段：合并计算规则的ID `t_fah_merge_rule_header`.`id`
	 *
	 * @return
	 */
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getMergeRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
	}

	/**
	 * 设置字段：合并计算规则的ID `t_fah_merge_rule_header`.`id`
	 *
	 * @param mergeRuleId
	 */
	public void setMergeRuleId(Long mergeRuleId) {
		_setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
	}

	/**
	 * 获取字段：合并计算规则的版本号
	 *
	 * @return
	 */
    @JSONField(serialize = false)
    @JsonIgnore
	public Integer getMergeRuleVerNo() {
		// The Integer cast matches the Int type entry for this column; a Long in the slot would
		// make it throw.
		return (Integer)_getParamBufferColumnValue(IDX_MergeRuleVerNo);
	}

	/**
	 * 设置字段：合并计算规则的版本号
	 *
	 * @param mergeRuleVerNo
	 */
	public void setMergeRuleVerNo(Integer mergeRuleVerNo) {
		_setParamBufferColumnValue(IDX_MergeRuleVerNo, mergeRuleVerNo);
	}

	/**
	 * 获取字段：分组key的hash值
	 *
	 * @return
	 */
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getGrpKeyHash() {
		// A Long hash that is held apart from the Integer grpKeyHashFix in slot 7; neither is
		// computed from the other here.
		return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
	}

	/**
	 * 设置字段：分组key的hash值
	 *
	 * @param grpKeyHash
	 */
	public void setGrpKeyHash(Long grpKeyHash) {
		_setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
	}

	/**
	 * 获取字段：固定的分组hash值
	 *
	 * @return
	 */
    @JSONField(serialize = false)
    @JsonIgnore
	public Integer getGrpKeyHashFix() {
		// Set separately from grpKeyHash, so callers must keep the two hashes in step themselves.
		return (Integer)_getParamBufferColumnValue(IDX_GrpKeyHashFix);
	}

	/**
	 * 设置字段：固定的分组hash值
	 *
	 * @param grpKeyHashFix
	 */
	public void setGrpKeyHashFix(Integer grpKeyHashFix) {
		_setParamBufferColumnValue(IDX_GrpKeyHashFix, grpKeyHashFix);
	}

	/**
	 * 获取字段：分组key的实际内容
	 *
	 * @return
	 */
    @JSONField(serialize = false)
    @JsonIgnore
	public String getGrpKeyValue() {
		// A String cast for the VARCHAR slot; null comes back as null.
		return (String)_getParamBufferColumnValue(IDX_GrpKeyValue);
	}

	/**
	 * 设置字段：分组key的实际内容
	 *
	 * @param grpKeyValue
	 */
	public void setGrpKeyValue(String grpKeyValue) {
		_setParamBufferColumnValue(IDX_GrpKeyValue, grpKeyValue);
	}

	/**
	 * 获取字段：parentGrpKeyHash
	 *
	 * @return
	 */
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getParentGrpKeyHash() {
		// Slots 9 to 11 store the parent's hash, id and key value using the same Java types as
		// this row's own fields: Long, Long and String.
		return (Long)_getParamBufferColumnValue(IDX_ParentGrpKeyHash);
	}

	/**
	 * 设置字段：parentGrpKeyHash
	 *
	 * @param parentGrpKeyHash
	 */
	public void setParentGrpKeyHash(Long parentGrpKeyHash) {
		_setParamBufferColumnValue(IDX_ParentGrpKeyHash, parentGrpKeyHash);
	}

	/**
	 * 获取字段：parentGrpId
	 *
	 * @return
	 */
    @JSONField(serialize = false)
    @JsonIgnore
	public Long getParentGrpId() {
		return (Long)_getParamBufferColumnValue(IDX_ParentGrpId);
	}

	/**
	 * 设置字段：parentGrpId
	 *
	 * @param parentGrpId
	 */
	public void setParentGrpId(Long parentGrpId) {
		_setParamBufferColumnValue(IDX_ParentGrpId, parentGrpId);
	}

	/**
	 * 获取字段：parentGrpKeyValue
	 *
	 * @return
	 */
    @JSONField(serialize = false)
    @JsonIgnore
	public String getParentGrpKeyValue() {
		return (String)_getParamBufferColumnValue(IDX_ParentGrpKeyValue);
	}

	/**
	 * 设置字段：parentGrpKeyValue
	 *
	 * @param parentGrpKeyValue
	 */
	public void setParentGrpKeyValue(String parentGrpKeyValue) {
		// This writes the final slot, 11. Any added column must take index 12 and be appended at
		// that position in both dtoMeta arrays.
		_setParamBufferColumnValue(IDX_ParentGrpKeyValue, parentGrpKeyValue);
	}

}
