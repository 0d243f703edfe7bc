/*
 * Stores regbill table rows as a one-column collection whose id lives at index 0 of the buffer
 * held by AbstractBaseDTOCollection. The static dtoMeta supplies the column name and type to the
 * base class. Typed id accessors read and write that index, and the name getters return fixed
 * strings excluded from serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

 public class FahRegbill11DTOs extends AbstractBaseDTOCollection {
     //以下为属性列名、列序定义
     public static final String DTO_TableName = "t_fah_regbill";
     public static final String DTO_EntityName = "fah_regbill";
     /**
      * Must stay 0, because dtoMeta lists only id.
      */
     public static final int IDX_Id = 0;

     public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
             new String[]{"id"},
             new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});

     public FahRegbill11DTOs() {
         super();
     }

     public FahRegbill11DTOs(int initCount) {
         super(initCount);
     }

     /**
      * Hands the base class the static layout shared by all instances.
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
         // Uses a direct Long cast, so a value of another type at index 0 raises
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
