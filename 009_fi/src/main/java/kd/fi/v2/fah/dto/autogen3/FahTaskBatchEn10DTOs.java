/*
 * Maps t_fah_task_batch_en onto a buffer-backed collection with a single id column. getDtoMeta
 * gives the base class the static one-column dtoMeta, and getId and setId reach slot 0 through the
 * inherited buffer accessors, so the meta and IDX_Id must agree. The entity and table name getters
 * are kept out of JSON by the fastjson and Jackson annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskBatchEn10DTOs extends AbstractBaseDTOCollection {

   public static final String DTO_TableName="t_fah_task_batch_en";
   public static final String DTO_EntityName="fah_task_batch_en";
   public static final int IDX_Id=0;

   /**
    * The one-entry arrays place id at slot 0, matching IDX_Id, which getId and
    * setId pass; change them together.
    */
   public static final SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
      DTO_TableName,
      new String[] {"id"},
      new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp}
   );

   public FahTaskBatchEn10DTOs() {
      super();
   }

   public FahTaskBatchEn10DTOs(int initSize) {
      super(initSize);
   }

@Override
   protected SimpleBaseDTOMeta getDtoMeta() {
      return dtoMeta;
   }

   @JSONField(serialize=false)
   @JsonIgnore
   public String getEntityName() {
      return DTO_EntityName;
   }

   @JSONField(serialize=false)
   @JsonIgnore
   public String getTableName() {
      return DTO_TableName;
   }

   /**
    * Casts slot 0 to Long: a null comes back as null, and a value of any other type throws
    * ClassCastException.
    */
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getId() {
      return (Long)this._getParamBufferColumnValue( IDX_Id);
   }
   
   public void setId(Long id) {
      this._setParamBufferColumnValue( IDX_Id,id);
   }

}
