/*
 * Collection type for merge group key rows. Values are stored column by column in the buffer of
 * AbstractBaseDTOCollection, and read or written through accessor pairs that address slots by IDX
 * constants. A static dtoMeta, returned by getDtoMeta to the base class, names and types each
 * slot. Fastjson and Jackson are told to skip the public getters, but the setters are left
 * unannotated.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahMergeGrpKeyGt17DTOs extends AbstractBaseDTOCollection {

    /**
     * Returned by getTableName and passed as the table argument when dtoMeta is built.
     */
    public static final String DTO_TableName = "t_fah_merge_grp_key_GT";
    public static final String DTO_EntityName = "fah_merge_grp_key_GT";

    /**
     * Each constant is a position shared by the buffer and the two dtoMeta arrays. For example,
     * IDX_GrpKeyValue = 8 matches the ninth name "grpKeyValue" and the ninth type String. All
     * three have to change in step when a column is added or moved.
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

    public FahMergeGrpKeyGt17DTOs() {
        super();
    }

    /**
     * The base constructor receives initSize unchanged.
     */
    public FahMergeGrpKeyGt17DTOs(int initSize) {
        super(initSize);
    }

    /**
     * Hands the base class the single shared meta, so no instance has its own layout.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Evaluated once at class load. It passes the table name and two twelve-entry arrays whose
     * order fixes each slot. Integers appear only at slots 5 and 7, and Strings only at slots 1, 8
     * and 11.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,
        new String[]{"id","grpKeyType","requestId","partitionGrpCode","mergeRuleId","mergeRuleVerNo","grpKeyHash","grpKeyHashFix","grpKeyValue","parentGrpKeyHash","parentGrpId","parentGrpKeyValue",},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,}
    );

    /**
     * Both annotations hide it from JSON. It is a plain method, while getTableName overrides the
     * base class.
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
     * The stored object is returned as the declared Long with no conversion step, so slot 0 must
     * hold a Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        return this._getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long id) {
        this._setParamBufferColumnValue(IDX_id, id);
    }

    /**
     * Slot 1 is declared String in dtoMeta while this getter returns a Character, so
     * ObjectConverterFactory.getCharacter bridges the two and decides how other values map.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getGrpKeyType() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_GrpKeyType));
    }

    /**
     * Writes the Character into slot 1 unchanged. Only the getter applies a conversion.
     */
    public void setGrpKeyType(Character grpKeyType) {
        this._setParamBufferColumnValue(IDX_GrpKeyType, grpKeyType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPartitionGrpCode() {
        return this._getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Long partitionGrpCode) {
        this._setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return this._getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long mergeRuleId) {
        this._setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    /**
     * Matches the Int type that dtoMeta gives slot 5.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getMergeRuleVerNo() {
        return this._getParamBufferColumnValue(IDX_MergeRuleVerNo);
    }

    public void setMergeRuleVerNo(Integer mergeRuleVerNo) {
        this._setParamBufferColumnValue(IDX_MergeRuleVerNo, mergeRuleVerNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        return this._getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long grpKeyHash) {
        this._setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }

    /**
     * Slot 7, declared Int, sits next to the BaseProp hash in slot 6.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getGrpKeyHashFix() {
        return this._getParamBufferColumnValue(IDX_GrpKeyHashFix);
    }

    public void setGrpKeyHashFix(Integer grpKeyHashFix) {
        this._setParamBufferColumnValue(IDX_GrpKeyHashFix, grpKeyHashFix);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getGrpKeyValue() {
        return this._getParamBufferColumnValue(IDX_GrpKeyValue);
    }

    public void setGrpKeyValue(String grpKeyValue) {
        this._setParamBufferColumnValue(IDX_GrpKeyValue, grpKeyValue);
    }

    /**
     * The parent key uses the last three slots, 9 to 11, typed BaseProp, BaseProp and String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getParentGrpKeyHash() {
        return this._getParamBufferColumnValue(IDX_ParentGrpKeyHash);
    }

    public void setParentGrpKeyHash(Long parentGrpKeyHash) {
        this._setParamBufferColumnValue(IDX_ParentGrpKeyHash, parentGrpKeyHash);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getParentGrpId() {
        return this._getParamBufferColumnValue(IDX_ParentGrpId);
    }

    public void setParentGrpId(Long parentGrpId) {
        this._setParamBufferColumnValue(IDX_ParentGrpId, parentGrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getParentGrpKeyValue() {
        return this._getParamBufferColumnValue(IDX_ParentGrpKeyValue);
    }

    public void setParentGrpKeyValue(String parentGrpKeyValue) {
        this._setParamBufferColumnValue(IDX_ParentGrpKeyValue, parentGrpKeyValue);
    }

}
