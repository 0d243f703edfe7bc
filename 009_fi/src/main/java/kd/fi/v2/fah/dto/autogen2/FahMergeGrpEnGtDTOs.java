/*
 * Typed collection for table t_fah_merge_grp_en_GT, with five columns kept in the buffer of
 * AbstractBaseDTOCollection and reached through the IDX_ constants. Four columns are id
 * references, declared BaseProp and read as Long. mergeMode is declared String and read through a
 * converter into a Character. The static dtoMeta is shared by all instances and returned by
 * getDtoMeta.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

@SuppressWarnings({"WeakerAccess"})
public class FahMergeGrpEnGtDTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName="t_fah_merge_grp_en_GT";
    public static final String DTO_EntityName="fah_merge_grp_en_GT";

    public static final int IDX_id = 0;
    public static final int IDX_MergeGrpId = 1;
    public static final int IDX_MergeMode = 2;
    public static final int IDX_RefHeaderId = 3;
    public static final int IDX_RefLineId = 4;
    // IDX_MergeMode is 2, so "mergeMode" and its String type must be third in both arrays. The
    // other four positions hold BaseProp columns read as Long.
    public static final SimpleBaseDTOMeta dtoMeta =SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,new String[]{"id","mergeGrpId","mergeMode","refHeaderId","refLineId"},new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp});

    public FahMergeGrpEnGtDTOs(){
    super();
    }
    public FahMergeGrpEnGtDTOs(int initialSize){
    super(initialSize);
    }
    protected SimpleBaseDTOMeta getDtoMeta() {
    return  dtoMeta;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return  DTO_EntityName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
   @Override
    public String getTableName() {
        return  DTO_TableName;
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getid(){
       // Cast to Long, so position 0 must hold a Long or null.
       return (Long) _getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long id){
        _setParamBufferColumnValue(IDX_id,id);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMergeGrpId(){
       return (Long) _getParamBufferColumnValue(IDX_MergeGrpId);
    }

    public void setMergeGrpId(Long mergeGrpId){
        _setParamBufferColumnValue(IDX_MergeGrpId,mergeGrpId);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getMergeMode(){
       // Converts through ObjectConverterFactory.getCharacter rather than a cast. setMergeMode
       // stores a Character into a column that dtoMeta declares as String.
       return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_MergeMode));
    }

    public void setMergeMode(Character mergeMode){
        _setParamBufferColumnValue(IDX_MergeMode,mergeMode);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRefHeaderId(){
       return (Long) _getParamBufferColumnValue(IDX_RefHeaderId);
    }

    public void setRefHeaderId(Long refHeaderId){
        _setParamBufferColumnValue(IDX_RefHeaderId,refHeaderId);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRefLineId(){
       // Cast to Long, so the column must hold a Long or null; any other type throws
       // ClassCastException.
       return (Long) _getParamBufferColumnValue(IDX_RefLineId);
    }

    public void setRefLineId(Long refLineId){
        _setParamBufferColumnValue(IDX_RefLineId,refLineId);
    }

}
