/*
 * Describes a two-column row layout for table t_fah_event_line_extfld: id at position 0 and
 * dynextfldId at position 1. Typed getters and setters read and write those positions through the
 * base collection's column buffer. The metadata is built once at class load and shared by every
 * instance through getDtoMeta. The getters are left out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

//分录扩展值集合#类
public class FahEventLineExtfld16DTOs extends AbstractBaseDTOCollection{

public static final String DTO_TableName = "t_fah_event_line_extfld";
public static final String DTO_EntityName = "fah_event_line_extfld";
public static final int IDX_Id = 0;
public static final int IDX_DynextfldId = 1;
/**
 * Names and types are parallel arrays, so entry 0 must stay in step with IDX_Id and entry 1 with
 * IDX_DynextfldId. Reordering one array without the other would pair a column with the wrong type.
 */
public static final  SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id","dynextfldId"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp});

//default constructor
public FahEventLineExtfld16DTOs(){
    super();
}

/**
 * constructor with initialSize
 * @param initialSize
 */
public FahEventLineExtfld16DTOs(int initialSize) {
    super(initialSize);
}

protected SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
}

// get entity name
@JSONField(serialize = false)
@JsonIgnore
public String getEntityName(){
    return DTO_EntityName;
}

// get db table name
@Override
@JSONField(serialize = false)
@JsonIgnore
public String getTableName(){
    return DTO_TableName;
}

@JSONField(serialize = false)
@JsonIgnore
public Long getId(){
   return (Long)_getParamBufferColumnValue(IDX_Id);
}

public void setId(Long id){
    _setParamBufferColumnValue(IDX_Id,id);
}

@JSONField(serialize = false)
@JsonIgnore
public Long getDynextfldId(){
   // Null passes the cast as null; a non-Long value at position 1 throws ClassCastException.
   return (Long)_getParamBufferColumnValue(IDX_DynextfldId);
}

public void setDynextfldId(Long dynextfldId){
    _setParamBufferColumnValue(IDX_DynextfldId,dynextfldId);
}

}
