/*
 * Wraps the six-column layout of one table in a collection whose accessors work by slot index
 * rather than by field. The static dtoMeta records the column names and value kinds, getDtoMeta
 * gives it to the base class, and each typed getter or setter calls the inherited buffer method
 * with its IDX constant. Renumbering an IDX constant or reordering the names array breaks the
 * pairing between accessor and column. All public getters here are excluded from fastjson and
 * Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg27DTOs extends AbstractBaseDTOCollection {
   public static final String DTO_TableName = "t_fah_evt_disp_paramCfg";
   public static final String DTO_EntityName = "fah_evt_disp_paramCfg";
   /**
    * Indices run from 0 to 5 in the same order as the names passed to buildSimpleBaseDTOMeta, so
    * IDX_Id = 1 matches the second name, id.
    */
   public static final int IDX_DispatchId = 0;
   public static final int IDX_Id = 1;
   public static final int IDX_ParamField = 2;
   public static final int IDX_ParamValueSource = 3;
   public static final int IDX_OrgId = 4;
   public static final int IDX_ValueZone = 5;
   public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_disp_paramCfg", new String[]{"dispatchId", "id", "paramField", "paramValueSource", "orgId", "valueZone"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

   public FahEvtDispParamcfg27DTOs() {
   }

   public FahEvtDispParamcfg27DTOs(int dtoSizeHint) {
      super(dtoSizeHint);
   }

   /**
    * Returns the single static meta, so the base class sees the same column layout for every
    * instance of this collection.
    */
   protected SimpleBaseDTOMeta getDtoMeta() {
      return dtoMeta;
   }

   @JSONField(serialize = false)
   @JsonIgnore
   public String getEntityName() {
      return "fah_evt_disp_paramCfg";
   }

   @Override
   @JSONField(serialize = false)
   @JsonIgnore
   public String getTableName() {
      return "t_fah_evt_disp_paramCfg";
   }

   @JSONField(serialize = false)
   @JsonIgnore
   public Long getDispatchId() {
      return (Long)this._getParamBufferColumnValue(IDX_DispatchId);
   }

   public void setDispatchId(Long value) {
      this._setParamBufferColumnValue(IDX_DispatchId, value);
   }

   @JSONField(serialize = false)
   @JsonIgnore
   public Long getId() {
      return (Long)this._getParamBufferColumnValue(IDX_Id);
   }

   public void setId(Long value) {
      this._setParamBufferColumnValue(IDX_Id, value);
   }

   @JSONField(serialize = false)
   @JsonIgnore
   public String getParamField() {
      return (String)this._getParamBufferColumnValue(IDX_ParamField);
   }

   public void setParamField(String value) {
      this._setParamBufferColumnValue(IDX_ParamField, value);
   }

   @JSONField(serialize = false)
   @JsonIgnore
   public String getParamValueSource() {
      // Reads slot 3 and casts it to String; a value of another type stored there would throw
      // ClassCastException here.
      return (String)this._getParamBufferColumnValue(IDX_ParamValueSource);
   }

   public void setParamValueSource(String value) {
      this._setParamBufferColumnValue(IDX_ParamValueSource, value);
   }

   @JSONField(serialize = false)
   @JsonIgnore
   public Long getOrgId() {
      return (Long)this._getParamBufferColumnValue(IDX_OrgId);
   }

   public void setOrgId(Long value) {
      // The parameter is a boxed Long, so null can be passed on to the inherited setter.
      this._setParamBufferColumnValue(IDX_OrgId, value);
   }

   @JSONField(serialize = false)
   @JsonIgnore
   public String getValueZone() {
      return (String)this._getParamBufferColumnValue(IDX_ValueZone);
   }

   public void setValueZone(String value) {
      this._setParamBufferColumnValue(IDX_ValueZone, value);
   }
}
