/*
 * Typed accessors for the 12 columns of the t_fah_merge_grp_key_GT table, stored in the parameter
 * buffer inherited from AbstractBaseDTOCollection. The static dtoMeta declares each column's name
 * and value type in the same order as the IDX_ constants. The base class reaches dtoMeta through
 * getDtoMeta, and each getter or setter reads or writes one buffer slot by its IDX_ position.
 * FahMergeGrpKeyGt21DTOs and FahMergeGrpKeyGt22DTOs declare the same table, entity and column
 * layout.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahMergeGrpKeyGt20DTOs extends AbstractBaseDTOCollection {

    /**
     * getTableName returns this table name, and dtoMeta is also built from it; the entity name
     * below is kept as a separate value.
     */
    public final static String DTO_TableName = "t_fah_merge_grp_key_GT";
    public final static String DTO_EntityName = "fah_merge_grp_key_GT";
    /**
     * Each IDX_ value is a slot position that must equal the entry's position in both dtoMeta
     * arrays; for example IDX_GrpKeyValue = 8 pairs with names[8] "grpKeyValue" and types[8]
     * String.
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
     * Built once per class and shared by every instance; the name array and the type array are
     * parallel, with 12 entries each, so adding a column means extending both arrays and adding an
     * IDX_ constant at the matching position.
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

    public FahMergeGrpKeyGt20DTOs(){
        super();
    }
    /**
     * Passes initialSize unchanged to the base collection constructor.
     */
    public FahMergeGrpKeyGt20DTOs(int initialSize){
        super(initialSize);
    }

    /**
     * Gives the base class the static column layout, so that every instance resolves columns
     * against the same meta.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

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
	 * The raw slot value is cast to Long: a null slot gives null, and a stored value of any other
	 * type throws ClassCastException.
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
	 * Unlike the other getters, this one passes the raw value through
	 * ObjectConverterFactory.getCharacter instead of casting it, while dtoMeta declares the column
	 * as String.
	 */
	@JSONField(serialize = false)
    @JsonIgnore
    public Character getGrpKeyType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_GrpKeyType));
    }

    /**
     * Stores the Character exactly as given; no conversion to the String type in dtoMeta happens
     * here.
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

	/**
	 * The Integer cast matches the Int type declared at position 5; storing a Long here would make
	 * this getter throw.
	 */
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

	@JSONField(serialize = false)
    @JsonIgnore
    public Integer getGrpKeyHashFix() {
        return (Integer) _getParamBufferColumnValue(IDX_GrpKeyHashFix);
    }

    public void setGrpKeyHashFix(Integer grpKeyHashFix) {
        _setParamBufferColumnValue(IDX_GrpKeyHashFix, grpKeyHashFix);
    }

	/**
	 * Cast to String, matching the String type declared at position 8.
	 */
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

	/**
	 * Reads slot 11, the last position in both dtoMeta arrays.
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
