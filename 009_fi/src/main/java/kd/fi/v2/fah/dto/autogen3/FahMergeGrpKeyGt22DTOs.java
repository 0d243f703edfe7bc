/*
 * Typed accessors for the 12 columns of the t_fah_merge_grp_key_GT table, kept in the parameter
 * buffer of AbstractBaseDTOCollection. The static dtoMeta gives the column names and value types
 * in the order of the IDX_ constants. getDtoMeta exposes dtoMeta to the base class, and each
 * accessor reads or writes one slot by its IDX_ position. FahMergeGrpKeyGt20DTOs and
 * FahMergeGrpKeyGt21DTOs share this exact table, entity and column layout.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahMergeGrpKeyGt22DTOs extends AbstractBaseDTOCollection {

    /**
     * Returned by getTableName and passed as the table argument when dtoMeta is built.
     */
    public final static String DTO_TableName = "t_fah_merge_grp_key_GT";
    public final static String DTO_EntityName = "fah_merge_grp_key_GT";
    /**
     * Slot positions that must agree with both dtoMeta arrays; for example IDX_ParentGrpId = 10
     * matches names[10] "parentGrpId" and types[10] BaseProp.
     */
    public final static int IDX_id = 0;
    public final static int IDX_GrpKeyType = 1;
    public final static int IDX_RequestId = 2;
    public final static int IDX_PartitionGrpCode = 3;
    public final static int IDX_MergeRuleId = 4;
    public final static int IDX_MergeRuleVerNo = 5;
    public final static int IDX_GrpKeyHash = 6;
    public final static int IDX_GrpKeyHashFix = 7;
    public final static int IDX_GrpKeyValue = 8;
    public final static int IDX_ParentGrpKeyHash = 9;
    public final static int IDX_ParentGrpId = 10;
    public final static int IDX_ParentGrpKeyValue = 11;

    /**
     * One static instance per class, shared by every object; the 12 names and 12 types are paired
     * by position, so the arrays and the IDX_ constants must change together.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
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
                "parentGrpKeyValue"
            },
            new DataValueTypeEnum[]{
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
				DataValueTypeEnum.String
            }
    );

    public FahMergeGrpKeyGt22DTOs(){
        super();
    }
    /**
     * initialSize is handed unchanged to the base collection constructor.
     */
    public FahMergeGrpKeyGt22DTOs(int initialSize){
        super(initialSize);
    }

    /**
     * Lets the base class resolve columns against this class's static meta.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Excluded from fastjson and Jackson serialization by the two annotations; the column getters
     * carry the same pair.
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
	 * A Long cast of the raw slot: null stays null, and a value of another type throws
	 * ClassCastException.
	 */
	@JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        return (Long) _getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long id) {
        _setParamBufferColumnValue(IDX_id, id);
    }

	/**
	 * The only getter that converts through ObjectConverterFactory.getCharacter instead of
	 * casting; dtoMeta types this slot as String.
	 */
	@JSONField(serialize = false)
    @JsonIgnore
    public Character getGrpKeyType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_GrpKeyType));
    }

    /**
     * Stores the Character itself; nothing here converts it to the String type in dtoMeta.
     */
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

	/**
	 * The Integer cast agrees with the Int type at position 7.
	 */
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

	/**
	 * Long cast of slot 9, typed BaseProp in dtoMeta like the other Long columns.
	 */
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

	/**
	 * Reads slot 11, the last of the 12 positions.
	 */
	@JSONField(serialize = false)
    @JsonIgnore
    public String getParentGrpKeyValue() {
        return (String) _getParamBufferColumnValue(IDX_ParentGrpKeyValue);
    }

    public void setParentGrpKeyValue(String parentGrpKeyValue) {
        _setParamBufferColumnValue(IDX_ParentGrpKeyValue, parentGrpKeyValue);
    }

}
