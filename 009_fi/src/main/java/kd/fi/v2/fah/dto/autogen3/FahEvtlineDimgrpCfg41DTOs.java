/*
 * Keeps rows of one configuration table in a collection with six numbered columns. Typed getters
 * and setters read and write the inherited parameter buffer at fixed indices. One static meta
 * object, built once when the class loads, carries the column names and value types and reaches
 * the superclass through getDtoMeta. The getters are marked to be skipped by fastjson and Jackson,
 * so these typed views are not written as JSON properties.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Rows of t_fah_evtline_dimgrp_cfg are held as six buffer columns. The IDX constants, which the
 * accessors pass, and the static meta arrays must all use the same column order.
 */
public class FahEvtlineDimgrpCfg41DTOs extends AbstractBaseDTOCollection {
   public static final String DTO_TableName = "t_fah_evtline_dimgrp_cfg";
   public static final String DTO_EntityName = "fah_evtline_dimgrp_cfg";
   /**
    * Indices run from 0 to 5 with no gaps. A new column takes the next index and a matching entry
    * in both meta arrays, or accessors read the wrong slot.
    */
   public static final int IDX_DetailId = 0;
   public static final int IDX_EntryId = 1;
   public static final int IDX_DimInnerId = 2;
   public static final int IDX_SysPresetCfgId = 3;
   public static final int IDX_CustomCfgId = 4;
   public static final int IDX_Seq = 5;
   /**
    * Every instance shares this object, which the static block assigns exactly once.
    */
   public static final SimpleBaseDTOMeta dtoMeta;

   public FahEvtlineDimgrpCfg41DTOs() {
   }

   /**
    * Passes the requested starting size up to the superclass unchanged.
    */
   public FahEvtlineDimgrpCfg41DTOs(int initSize) {
      super(initSize);
   }

   protected SimpleBaseDTOMeta getDtoMeta() {
      return dtoMeta;
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getEntityName() {
      // Returns a literal equal to DTO_EntityName rather than the constant, so a rename must
      // change both.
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
      // An empty slot casts to null. A stored value that is not a Long throws ClassCastException.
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
      // This is the only Integer column, paired with DataValueTypeEnum.Int in the meta arrays.
      return (Integer)this._getParamBufferColumnValue(IDX_Seq);
   }

   public void setSeq(Integer seq) {
      this._setParamBufferColumnValue(IDX_Seq, seq);
   }

   static {
      // Runs before any instance exists, so getDtoMeta never returns null. Example: position 4
      // pairs customCfgId with BaseProp, matching IDX_CustomCfgId.
      dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evtline_dimgrp_cfg", new String[]{"detailId", "entryId", "dimInnerId", "sysPresetCfgId", "customCfgId", "seq"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});
   }
}
