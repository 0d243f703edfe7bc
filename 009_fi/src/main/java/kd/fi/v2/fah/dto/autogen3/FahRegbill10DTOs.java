/*
 * Wraps regbill table rows in an AbstractBaseDTOCollection that has a single id column at buffer
 * index 0. dtoMeta describes that column to the base class. getId and setId pass the index to the
 * inherited buffer methods, and the table and entity names are constants hidden from
 * serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

 public class FahRegbill10DTOs extends AbstractBaseDTOCollection {
     //以下为属性列名、列序定义
     public static final String DTO_TableName = "t_fah_regbill";
     public static final String DTO_EntityName = "fah_regbill";
     /**
      * The sole index, which matches the one entry in dtoMeta's name and type arrays.
      */
     public static final int IDX_Id = 0;

     public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
             new String[]{"id"},
             new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});

     public FahRegbill10DTOs() {
         super();
     }

     public FahRegbill10DTOs(int initCount) {
         super(initCount);
     }

     /**
      * Returns the static one-column metadata, so every instance shares the same layout.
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
         // Casts the stored value, so anything other than a Long at index 0 throws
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
