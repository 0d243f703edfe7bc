/*
 * Describes a one-column row layout for table t_fah_event_line, with column id at position 0, and
 * reads or writes that column through the base collection's column buffer. The metadata is built
 * once at class load and shared by every instance through getDtoMeta. The annotated getters are
 * left out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

//FAH 核算账簿分录信息表#类
public class FahEventLine9DTOs extends AbstractBaseDTOCollection{

public static final String DTO_TableName = "t_fah_event_line";
public static final String DTO_EntityName = "fah_event_line";
public static final int IDX_Id = 0;
/**
 * Names and value types are parallel arrays, so position 0 in each must stay in step with IDX_Id.
 */
public static final  SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});

//default constructor
public FahEventLine9DTOs(){
    super();
}

/**
 * constructor with initialSize
 * @param initialSize
 */
public FahEventLine9DTOs(int initialSize) {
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
   // The cast passes a null through as null, but a stored value that is not a Long throws
   // ClassCastException.
   return (Long)_getParamBufferColumnValue(IDX_Id);
}

public void setId(Long id){
    _setParamBufferColumnValue(IDX_Id,id);
}

}
