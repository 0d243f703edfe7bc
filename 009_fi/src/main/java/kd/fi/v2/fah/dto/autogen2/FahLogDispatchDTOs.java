/*
 * Typed collection for table t_fah_Log_Dispatch with one id column, kept in the buffer of
 * AbstractBaseDTOCollection. dtoMeta declares the column as BaseProp at position 0, and getId and
 * setId reach it through IDX_Id.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

@SuppressWarnings({"WeakerAccess"})
public class FahLogDispatchDTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName="t_fah_Log_Dispatch";
    public static final String DTO_EntityName="fah_Log_Dispatch";

    public static final int IDX_Id = 0;
    // The single name and type entry here must stay at position 0 to match IDX_Id.
    public static final SimpleBaseDTOMeta dtoMeta =SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,new String[]{"id"},new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});

    public FahLogDispatchDTOs(){
    super();
    }
    public FahLogDispatchDTOs(int initialSize){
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
    public Long getId(){
       // Cast to Long, so only a Long or null may be stored at this position; anything else throws
       // ClassCastException here.
       return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id){
        _setParamBufferColumnValue(IDX_Id,id);
    }

}
