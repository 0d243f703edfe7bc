/*
 * Keeps rows of the t_fah_merge_grp_key_GT table column by column. Each column gets a typed getter
 * and setter that read or write one slot through the inherited _getParamBufferColumnValue and
 * _setParamBufferColumnValue. Each accessor reaches its slot by an IDX constant equal to the
 * column's position in both arrays of dtoMeta. Getters are hidden from fastjson and Jackson
 * serialization, while setters carry no such marks.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 数据集合。对应表 t_fah_merge_grp_key_GT，按列存储分组键及其父分组键。
 */
public class FahMergeGrpKeyGt47DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name, given as the first argument of dtoMeta and returned by getTableName.
     */
    public static final String DTO_TableName = "t_fah_merge_grp_key_GT";
    /**
     * The entity name is the table name without the t_ prefix, returned only by getEntityName.
     */
    public static final String DTO_EntityName = "fah_merge_grp_key_GT";

    // column index
    public static final int IDX_id = 0;
    /**
     * Each index is the column's position in the attribute array of dtoMeta. For example,
     * IDX_GrpKeyValue = 8 selects "grpKeyValue", the ninth name, so moving an index without moving
     * the array entries makes its accessor read a different column.
     */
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
     * Attribute i and value type i describe column i, so the two arrays hold twelve entries in IDX
     * order. grpKeyType is typed String though its accessors use Character, and mergeRuleVerNo and
     * grpKeyHashFix are the only Int columns.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
    DTO_TableName, // tableName
    new String[] {"id", "grpKeyType", "requestId", "partitionGrpCode", "mergeRuleId", "mergeRuleVerNo", "grpKeyHash", "grpKeyHashFix", "grpKeyValue", "parentGrpKeyHash", "parentGrpId", "parentGrpKeyValue"}, // attributes
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String}// value type
    );

    public FahMergeGrpKeyGt47DTOs() {
    }

    /**
     * Forwards initialSize to the base constructor; the no-argument form falls back on the base
     * no-argument constructor.
     */
    public FahMergeGrpKeyGt47DTOs(int initialSize) {
        super(initialSize);
    }

	@Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        // Returns the single static dtoMeta, so every instance exposes the same column layout.
        return dtoMeta;
    }

	/**
	 * The two annotations keep this value out of fastjson and Jackson output, as on every getter
	 * below.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

	@JSONField(serialize = false)
	@JsonIgnore
	@Override
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        // A null slot yields null, but a value of another type, such as an Integer, makes this
        // cast throw ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long id) {
        _setParamBufferColumnValue(IDX_id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getGrpKeyType() {
        // This is the only getter that converts rather than casts: the raw slot goes through
        // ObjectConverterFactory.getCharacter, while dtoMeta declares the column as String.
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
        // mergeRuleVerNo is declared Int, so the slot is cast to Integer, and a stored Long would
        // throw ClassCastException.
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
        return (String) _getParamBufferColumnValue(IDX_GrpKeyValue);
    }

    public void setGrpKeyValue(String grpKeyValue) {
        _setParamBufferColumnValue(IDX_GrpKeyValue, grpKeyValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getParentGrpKeyHash() {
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

    public void setParentGrpKeyValue(String parentGrpKeyValue) {
        // Writes the last column, index 11; adding a column means index 12 and appended entries in
        // both dtoMeta arrays.
        _setParamBufferColumnValue(IDX_ParentGrpKeyValue, parentGrpKeyValue);
    }

}
