/*
 * Represents fah_evt_accountbookcfg rows (table t_fah_evt_accountbookcfg) as a one-column
 * collection whose only field is id. The base class learns the column name and BaseProp type from
 * the static dtoMeta returned by getDtoMeta. The id accessors address that column by IDX_Id. The
 * getter is excluded from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Collection of 'fah_evt_accountbookcfg' DTO classes entity.
 */
public class FahEvtAccountbookcfg10DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_evt_accountbookcfg";
    public static final String DTO_EntityName = "fah_evt_accountbookcfg";
    public static final int IDX_Id = 0;

    /**
     * A one-element names array paired with a one-element types array, so "id" sits at index 0 as
     * BaseProp.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
         new String[] { 
           "id"
         },
         new DataValueTypeEnum[] { 
           DataValueTypeEnum.BaseProp
         }
    );

    public FahEvtAccountbookcfg10DTOs() {
      super();
    }

    public FahEvtAccountbookcfg10DTOs(int capacity) {
      super(capacity);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
       return dtoMeta;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName () {
       return DTO_EntityName;
    }

    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName () {
       return DTO_TableName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
          // setId only accepts Long, so ids written through it satisfy this cast.
          return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
          _setParamBufferColumnValue(IDX_Id, id);
	}

}
