/*
 * Keeps rows of the t_fah_merge_grp_en_GT table as five columns addressed by fixed indexes, each
 * with a typed accessor pair. The static dtoMeta lists the names and value types in the same order
 * as the IDX_ constants and is shared through getDtoMeta. Every getter is excluded from fastjson
 * and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahMergeGrpEnGt21DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_merge_grp_en_GT";
    public static final String DTO_EntityName = "fah_merge_grp_en_GT";

    /**
     * These values must track the dtoMeta array positions. For example, IDX_RefHeaderId = 3
     * selects "refHeaderId" and its BaseProp type.
     */
    public static final int IDX_id = 0;
    public static final int IDX_MergeGrpId = 1;
    public static final int IDX_MergeMode = 2;
    public static final int IDX_RefHeaderId = 3;
    public static final int IDX_RefLineId = 4;


    /**
     * This is created once when the class loads. A new column requires entries in both parallel
     * arrays plus a matching IDX_ constant.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"id","mergeGrpId","mergeMode","refHeaderId","refLineId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp}
    );

   
    public FahMergeGrpEnGt21DTOs() {
        super();
    }
    
    public FahMergeGrpEnGt21DTOs(int iniSize) {
        super(iniSize);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getEntityName()
    {
        return DTO_EntityName;
    }
    
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getTableName()
    {
        return DTO_TableName;
    }
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getid(){
        return (Long) this._getParamBufferColumnValue(IDX_id);
    }
    public void setid(Long id){
        this._setParamBufferColumnValue(IDX_id, id);
    }    

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getMergeGrpId(){
        return (Long) this._getParamBufferColumnValue(IDX_MergeGrpId);
    }
    public void setMergeGrpId(Long mergeGrpId){
        this._setParamBufferColumnValue(IDX_MergeGrpId, mergeGrpId);
    }    

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Character getMergeMode(){
        // dtoMeta lists this column as String, while the getter returns a Character.
        // ObjectConverterFactory.getCharacter converts the stored value in place of a cast.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_MergeMode));
    }
    public void setMergeMode(Character mergeMode){
        this._setParamBufferColumnValue(IDX_MergeMode, mergeMode);
    }    

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getRefHeaderId(){
        return (Long) this._getParamBufferColumnValue(IDX_RefHeaderId);
    }
    public void setRefHeaderId(Long refHeaderId){
        this._setParamBufferColumnValue(IDX_RefHeaderId, refHeaderId);
    }    

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getRefLineId(){
        // This is a plain cast: an unset slot yields null, and a value that is not a Long throws
        // ClassCastException.
        return (Long) this._getParamBufferColumnValue(IDX_RefLineId);
    }
    public void setRefLineId(Long refLineId){
        this._setParamBufferColumnValue(IDX_RefLineId, refLineId);
    }    


}
