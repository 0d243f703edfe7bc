/*
 * Holds rows for the merge group key table, with each column reached by a fixed slot index. The
 * typed getters and setters read and write those slots through the base class's parameter buffer
 * methods, one IDX_ constant per column. The static metadata gives each slot a field name and a
 * value type, and getDtoMeta returns it to the base class. Getters are excluded from fastjson and
 * Jackson serialization, and the setters carry no such annotation.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 合并分组主键
 *
 */
@SuppressWarnings("unused")
public class FahMergeGrpKeyGt41DTOs extends AbstractBaseDTOCollection {

    /**
     * Used as the first argument when the metadata is built, and returned by getTableName.
     */
    public static final String DTO_TableName = "t_fah_merge_grp_key_GT";

    /**
     * getEntityName returns this value, which is the table name minus the t_ prefix.
     */
    public static final String DTO_EntityName = "fah_merge_grp_key_GT";

    /**
     * Slots 0 to 11 are contiguous. Each index must match its position in both the name array and
     * the type array, so the three must change together.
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
     * Built a single time at class load and shared by all instances. It holds two twelve-entry
     * arrays in slot order, each entry annotated with the slot it belongs to.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] {
		"id", // IDX_id 0
		"grpKeyType", // IDX_GrpKeyType 1
		"requestId", // IDX_RequestId 2
		"partitionGrpCode", // IDX_PartitionGrpCode 3
		"mergeRuleId", // IDX_MergeRuleId 4
		"mergeRuleVerNo", // IDX_MergeRuleVerNo 5
		"grpKeyHash", // IDX_GrpKeyHash 6
		"grpKeyHashFix", // IDX_GrpKeyHashFix 7
		"grpKeyValue", // IDX_GrpKeyValue 8
		"parentGrpKeyHash", // IDX_ParentGrpKeyHash 9
		"parentGrpId", // IDX_ParentGrpId 10
		"parentGrpKeyValue", // IDX_ParentGrpKeyValue 11
            },
            new DataValueTypeEnum[] {
		DataValueTypeEnum.BaseProp, // IDX_id
		DataValueTypeEnum.String, // IDX_GrpKeyType
		DataValueTypeEnum.BaseProp, // IDX_RequestId
		DataValueTypeEnum.BaseProp, // IDX_PartitionGrpCode
		DataValueTypeEnum.BaseProp, // IDX_MergeRuleId
		DataValueTypeEnum.Int, // IDX_MergeRuleVerNo
		DataValueTypeEnum.BaseProp, // IDX_GrpKeyHash
		DataValueTypeEnum.Int, // IDX_GrpKeyHashFix
		DataValueTypeEnum.String, // IDX_GrpKeyValue
		DataValueTypeEnum.BaseProp, // IDX_ParentGrpKeyHash
		DataValueTypeEnum.BaseProp, // IDX_ParentGrpId
		DataValueTypeEnum.String, // IDX_ParentGrpKeyValue
            });

    public FahMergeGrpKeyGt41DTOs() {
    }

    /**
     * Forwards initCap unchanged to the base class constructor.
     */
    public FahMergeGrpKeyGt41DTOs(int initCap) {
        super(initCap);
    }

    /**
     * Returns the one static metadata object, so column names and types are the same for every
     * instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Skipped by both fastjson and Jackson, so the entity name is not emitted as a property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base class method and is hidden from serialization in the same way as
     * getEntityName.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


	/**
     * ID.
	 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        // Casts the stored object directly: null stays null, and any non-Long value raises
        // ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_id);
    }

	/**
     * ID.
	 */
    public void setid(Long val) {
		// Puts the value into slot 0 without converting it.
		_setParamBufferColumnValue(IDX_id, val);
    }
	/**
     * 分组主键类型.
	 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getGrpKeyType() {
        // Converts through ObjectConverterFactory instead of casting, since the metadata types
        // this slot as String while the accessor returns Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_GrpKeyType));
    }

	/**
     * 分组主键类型.
	 */
    public void setGrpKeyType(Character val) {
		// Keeps the Character as given; conversion is left to getGrpKeyType on read.
		_setParamBufferColumnValue(IDX_GrpKeyType, val);
    }
	/**
     * 请求ID.
	 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

	/**
     * 请求ID.
	 */
    public void setRequestId(Long val) {
		_setParamBufferColumnValue(IDX_RequestId, val);
    }
	/**
     * 分区组ID.
	 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPartitionGrpCode() {
        return (Long)_getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

	/**
     * 分区组ID.
	 */
    public void setPartitionGrpCode(Long val) {
		_setParamBufferColumnValue(IDX_PartitionGrpCode, val);
    }
	/**
     * 合并分组规则id.
	 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }

	/**
     * 合并分组规则id.
	 */
    public void setMergeRuleId(Long val) {
		_setParamBufferColumnValue(IDX_MergeRuleId, val);
    }
	/**
     * 合并分组规则VerNo.
	 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getMergeRuleVerNo() {
        // Cast to Integer to match the Int type of slot 5, so a Long value here would fail.
        return (Integer)_getParamBufferColumnValue(IDX_MergeRuleVerNo);
    }

	/**
     * 合并分组规则VerNo.
	 */
    public void setMergeRuleVerNo(Integer val) {
		_setParamBufferColumnValue(IDX_MergeRuleVerNo, val);
    }
	/**
     * 分组key内容哈希值 (Long).
	 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
    }

	/**
     * 分组key内容哈希值 (Long).
	 */
    public void setGrpKeyHash(Long val) {
		_setParamBufferColumnValue(IDX_GrpKeyHash, val);
    }
	/**
     * 分组key内容哈希值 (INT).
	 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getGrpKeyHashFix() {
        // Slot 7 holds an Int-typed hash and is read as Integer, while slot 6 holds a BaseProp
        // hash read as Long. Each is set only through its own setter.
        return (Integer)_getParamBufferColumnValue(IDX_GrpKeyHashFix);
    }

	/**
     * 分组key内容哈希值 (INT).
	 */
    public void setGrpKeyHashFix(Integer val) {
		_setParamBufferColumnValue(IDX_GrpKeyHashFix, val);
    }
	/**
     * 分组key字符串.
	 */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getGrpKeyValue() {
        return (String)_getParamBufferColumnValue(IDX_GrpKeyValue);
    }

	/**
     * 分组key字符串.
	 */
    public void setGrpKeyValue(String val) {
		_setParamBufferColumnValue(IDX_GrpKeyValue, val);
    }

	/**
     * 父分组的GrpKeyHash.
	 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getParentGrpKeyHash() {
        // Each parent column (hash, id and key value) is written separately, and nothing here ties
        // them together.
        return (Long)_getParamBufferColumnValue(IDX_ParentGrpKeyHash);
    }

	/**
     * 父分组的GrpKeyHash.
	 */
    public void setParentGrpKeyHash(Long val) {
		_setParamBufferColumnValue(IDX_ParentGrpKeyHash, val);
    }
	/**
     * 父分组ID.
	 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getParentGrpId() {
        return (Long)_getParamBufferColumnValue(IDX_ParentGrpId);
    }

	/**
     * 父分组ID.
	 */
    public void setParentGrpId(Long val) {
		_setParamBufferColumnValue(IDX_ParentGrpId, val);
    }
	/**
     * 父分组的GrpKeyValue.
	 */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getParentGrpKeyValue() {
        return (String)_getParamBufferColumnValue(IDX_ParentGrpKeyValue);
    }

	/**
     * 父分组的GrpKeyValue.
	 */
    public void setParentGrpKeyValue(String val) {
		// Writes slot 11, the last column. Any added column would be slot 12 and need entries in
		// both metadata arrays.
		_setParamBufferColumnValue(IDX_ParentGrpKeyValue, val);
    }

}
