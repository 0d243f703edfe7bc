/*
 * Offers getters and setters over twelve fixed column slots in the parameter buffer of
 * AbstractBaseDTOCollection. The static dtoMeta gives the names and DataValueTypeEnum types of
 * those slots in the order of the index constants, and getDtoMeta returns it to the base class. A
 * setter places its argument in the slot for its column, and the matching getter reads that slot
 * back. Most getters cast the stored value directly, while the key-type getter converts it with
 * ObjectConverterFactory. fastjson and Jackson are told to ignore all getters.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/* Auto-generated class */
public class FahMergeGrpKeyGt44DTOs extends AbstractBaseDTOCollection {


    /**
     * The physical name returned by getTableName; DTO_EntityName is the same string without the t_
     * prefix.
     */
    public static final String DTO_TableName = "t_fah_merge_grp_key_GT";
    public static final String DTO_EntityName = "fah_merge_grp_key_GT";

    /**
     * These indices, 0 through 11, are the contract with dtoMeta: position n in its names and
     * types arrays must describe slot n, or the getters read mismatched data.
     */
    public static final int IDX_id = 0;           //id

    public static final int IDX_GrpKeyType = 1;           //GrpKeyType

    public static final int IDX_RequestId = 2;           //RequestId

    public static final int IDX_PartitionGrpCode = 3;           //PartitionGrpCode

    public static final int IDX_MergeRuleId = 4;           //MergeRuleId

    public static final int IDX_MergeRuleVerNo = 5;           //MergeRuleVerNo

    public static final int IDX_GrpKeyHash = 6;           //GrpKeyHash

    public static final int IDX_GrpKeyHashFix = 7;           //GrpKeyHashFix

    public static final int IDX_GrpKeyValue = 8;           //GrpKeyValue

    public static final int IDX_ParentGrpKeyHash = 9;           //ParentGrpKeyHash

    public static final int IDX_ParentGrpId = 10;           //ParentGrpId

    public static final int IDX_ParentGrpKeyValue = 11;           //ParentGrpKeyValue

    /**
     * Created once for the class and shared. Int at positions 5 and 7 matches the Integer getters;
     * BaseProp entries match the Long getters.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"id", "grpKeyType", "requestId", "partitionGrpCode", "mergeRuleId", "mergeRuleVerNo", "grpKeyHash", "grpKeyHashFix", "grpKeyValue", "parentGrpKeyHash", "parentGrpId", "parentGrpKeyValue"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String}
    );

    public FahMergeGrpKeyGt44DTOs() {
        super();
    }

    public FahMergeGrpKeyGt44DTOs(int capacity) {
        // Passes the capacity straight to the base constructor.
        super(capacity);
    }

    /**
     * Supplies the single static layout, so all instances describe identical columns.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }






    @JSONField(serialize = false )
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    @Override
    @JSONField(serialize = false )
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false )
    @JsonIgnore
    public Long getid(){
        // A cast, not a conversion: null passes through, and a stored Integer or String throws
        // ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long _id){
        // Writes the value into slot 0 as given; any type check happens only when a getter reads
        // it.
        _setParamBufferColumnValue(IDX_id,_id);
    }



    @JSONField(serialize = false )
    @JsonIgnore
    public Character getGrpKeyType(){
        // The one getter that converts instead of casting: the column is declared String in
        // dtoMeta, while the setter stores a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_GrpKeyType));
    }

    public void setGrpKeyType(Character _grpKeyType){
        _setParamBufferColumnValue(IDX_GrpKeyType,_grpKeyType);
    }



    @JSONField(serialize = false )
    @JsonIgnore
    public Long getRequestId(){
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long _requestId){
        _setParamBufferColumnValue(IDX_RequestId,_requestId);
    }



    @JSONField(serialize = false )
    @JsonIgnore
    public Long getPartitionGrpCode(){
        return (Long) _getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Long _partitionGrpCode){
        _setParamBufferColumnValue(IDX_PartitionGrpCode,_partitionGrpCode);
    }



    @JSONField(serialize = false )
    @JsonIgnore
    public Long getMergeRuleId(){
        return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long _mergeRuleId){
        _setParamBufferColumnValue(IDX_MergeRuleId,_mergeRuleId);
    }



    @JSONField(serialize = false )
    @JsonIgnore
    public Integer getMergeRuleVerNo(){
        // Slot 5 is declared Int, so an Integer is expected here; a Long in the slot fails on this
        // cast.
        return (Integer) _getParamBufferColumnValue(IDX_MergeRuleVerNo);
    }

    public void setMergeRuleVerNo(Integer _mergeRuleVerNo){
        _setParamBufferColumnValue(IDX_MergeRuleVerNo,_mergeRuleVerNo);
    }



    @JSONField(serialize = false )
    @JsonIgnore
    public Long getGrpKeyHash(){
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long _grpKeyHash){
        _setParamBufferColumnValue(IDX_GrpKeyHash,_grpKeyHash);
    }



    @JSONField(serialize = false )
    @JsonIgnore
    public Integer getGrpKeyHashFix(){
        // Read as Integer to match the Int type at position 7, unlike the Long hash at position 6.
        return (Integer) _getParamBufferColumnValue(IDX_GrpKeyHashFix);
    }

    public void setGrpKeyHashFix(Integer _grpKeyHashFix){
        _setParamBufferColumnValue(IDX_GrpKeyHashFix,_grpKeyHashFix);
    }



    @JSONField(serialize = false )
    @JsonIgnore
    public String getGrpKeyValue(){
        // A direct String cast, shared by slots 8 and 11.
        return (String) _getParamBufferColumnValue(IDX_GrpKeyValue);
    }

    public void setGrpKeyValue(String _grpKeyValue){
        _setParamBufferColumnValue(IDX_GrpKeyValue,_grpKeyValue);
    }



    @JSONField(serialize = false )
    @JsonIgnore
    public Long getParentGrpKeyHash(){
        return (Long) _getParamBufferColumnValue(IDX_ParentGrpKeyHash);
    }

    public void setParentGrpKeyHash(Long _parentGrpKeyHash){
        _setParamBufferColumnValue(IDX_ParentGrpKeyHash,_parentGrpKeyHash);
    }



    @JSONField(serialize = false )
    @JsonIgnore
    public Long getParentGrpId(){
        // The parent id and parent hash are BaseProp columns and so are read as Long, like the
        // group's own hash.
        return (Long) _getParamBufferColumnValue(IDX_ParentGrpId);
    }

    public void setParentGrpId(Long _parentGrpId){
        _setParamBufferColumnValue(IDX_ParentGrpId,_parentGrpId);
    }



    @JSONField(serialize = false )
    @JsonIgnore
    public String getParentGrpKeyValue(){
        return (String) _getParamBufferColumnValue(IDX_ParentGrpKeyValue);
    }

    public void setParentGrpKeyValue(String _parentGrpKeyValue){
        _setParamBufferColumnValue(IDX_ParentGrpKeyValue,_parentGrpKeyValue);
    }




}
