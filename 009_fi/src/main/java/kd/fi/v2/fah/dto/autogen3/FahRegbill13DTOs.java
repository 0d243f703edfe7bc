/*
 * Keeps regbill table rows in a collection that has a single id column at buffer index 0, with
 * storage provided by AbstractBaseDTOCollection. The static dtoMeta tells the base class about
 * that column. The id accessors use the index directly, and the table and entity name getters
 * return constants left out of serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

 public class FahRegbill13DTOs extends AbstractBaseDTOCollection {
     //以下为属性列名、列序定义
     public static final String DTO_TableName = "t_fah_regbill";
     public static final String DTO_EntityName = "fah_regbill";
     /**
      * The only position, which corresponds to the single id entry in dtoMeta.
      */
     public static final int IDX_Id = 0;

     public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
             new String[]{"id"},
             new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});

     public FahRegbill13DTOs() {
         super();
     }

     public FahRegbill13DTOs(int initCount) {
         super(initCount);
     }

     /**
      * Supplies the shared one-column layout to the base class.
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
         // The direct cast means a value other than a Long at index 0 raises ClassCastException.
         return (Long)_getParamBufferColumnValue(IDX_Id);
     }

     /**
     主键id
      */
     public void setId(Long value) {
         _setParamBufferColumnValue(IDX_Id,value);
     }

}
