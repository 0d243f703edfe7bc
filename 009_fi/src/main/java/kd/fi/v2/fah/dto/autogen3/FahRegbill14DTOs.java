/*
 * Holds regbill table rows as a one-column AbstractBaseDTOCollection whose id sits at index 0. The
 * static dtoMeta declares the column name and type for the base class. The typed id getter and
 * setter pass that index to the inherited buffer methods, and the constant name getters are
 * excluded from serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

 public class FahRegbill14DTOs extends AbstractBaseDTOCollection {
     //以下为属性列名、列序定义
     public static final String DTO_TableName = "t_fah_regbill";
     public static final String DTO_EntityName = "fah_regbill";
     /**
      * Index 0 is the sole entry in dtoMeta's name and type arrays.
      */
     public static final int IDX_Id = 0;

     public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
             new String[]{"id"},
             new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});

     public FahRegbill14DTOs() {
         super();
     }

     public FahRegbill14DTOs(int initCount) {
         super(initCount);
     }

     /**
      * Returns the static layout that every instance shares.
      */
     protected SimpleBaseDTOMeta getDtoMeta() {
         return this.dtoMeta;
     }

     @JSONField( serialize = false)
     @JsonIgnore
     public String getEntityName() {
         return DTO_EntityName;
     }

     @Override
     @JSONField( serialize = false)
     @JsonIgnore
     public String getTableName() {
         return DTO_TableName;
     }

     //以下为属性getter/setter
     /**
     主键id
      */
     @JSONField( serialize = false)
     @JsonIgnore
     public Long getId() {
         // Casts the buffered value, so storing a non-Long at index 0 makes this throw
         // ClassCastException.
         return (Long)_getParamBufferColumnValue(IDX_Id);
     }

     /**
     主键id
      */
     public void setId(Long value) {
         _setParamBufferColumnValue(IDX_Id,value);
     }

}
