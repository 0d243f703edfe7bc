/*
 * Describes one six-column record layout for the t_fah_evtline_dimgrp_cfg table and puts typed
 * getters and setters over the base collection's index-based column storage. The static dtoMeta
 * lists the column names and value types in index order. getDtoMeta hands that single shared
 * instance to the base class, and each accessor reads or writes the slot named by its IDX
 * constant. The getters are excluded from both fastjson and Jackson serialization, and the entity
 * and table name getters return fixed literals.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtlineDimgrpCfg34DTOs extends AbstractBaseDTOCollection {

   /**
    * The dtoMeta builder and getTableName repeat this literal instead of referring to it, so a
    * rename must change all three places.
    */
   public static final String DTO_TableName = "t_fah_evtline_dimgrp_cfg";

   /**
    * getEntityName returns its own copy of this literal, so the two must be kept equal.
    */
   public static final String DTO_EntityName = "fah_evtline_dimgrp_cfg";

   /**
    * Each IDX value must equal the field's position in dtoMeta, and the accessors pass these
    * constants, so a reorder must change both.
    */
   public static final int IDX_DetailId = 0;

   public static final int IDX_EntryId = 1;

   public static final int IDX_DimInnerId = 2;

   public static final int IDX_SysPresetCfgId = 3;

   public static final int IDX_CustomCfgId = 4;

   public static final int IDX_Seq = 5;

   /**
    * Names and types are matched by position: entry 5, seq, is Int and is read back as Integer,
    * while the five BaseProp entries are read back as Long.
    */
   public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evtline_dimgrp_cfg", new String[]{"detailId", "entryId", "dimInnerId", "sysPresetCfgId", "customCfgId", "seq"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});

   public FahEvtlineDimgrpCfg34DTOs() {
   }

   public FahEvtlineDimgrpCfg34DTOs(int initialSize) {
      // The size goes unchanged to the base class; the no-argument constructor relies on the base
      // default instead.
      super(initialSize);
   }

   protected SimpleBaseDTOMeta getDtoMeta() {
      return dtoMeta;
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getEntityName() {
      return "fah_evtline_dimgrp_cfg";
   }

   @Override
   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getTableName() {
      return "t_fah_evtline_dimgrp_cfg";
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getDetailId() {
      // The cast lets null through, but a stored value that is not a Long throws
      // ClassCastException here.
      return (Long)this._getParamBufferColumnValue(IDX_DetailId);
   }

   public void setDetailId(Long detailId) {
      this._setParamBufferColumnValue(IDX_DetailId, detailId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getEntryId() {
      return (Long)this._getParamBufferColumnValue(IDX_EntryId);
   }

   public void setEntryId(Long entryId) {
      this._setParamBufferColumnValue(IDX_EntryId, entryId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getDimInnerId() {
      return (Long)this._getParamBufferColumnValue(IDX_DimInnerId);
   }

   public void setDimInnerId(Long dimInnerId) {
      this._setParamBufferColumnValue(IDX_DimInnerId, dimInnerId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getSysPresetCfgId() {
      return (Long)this._getParamBufferColumnValue(IDX_SysPresetCfgId);
   }

   public void setSysPresetCfgId(Long sysPresetCfgId) {
      this._setParamBufferColumnValue(IDX_SysPresetCfgId, sysPresetCfgId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getCustomCfgId() {
      return (Long)this._getParamBufferColumnValue(IDX_CustomCfgId);
   }

   public void setCustomCfgId(Long customCfgId) {
      this._setParamBufferColumnValue(IDX_CustomCfgId, customCfgId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Integer getSeq() {
      return (Integer)this._getParamBufferColumnValue(IDX_Seq);
   }

   public void setSeq(Integer seq) {
      this._setParamBufferColumnValue(IDX_Seq, seq);
   }
}
