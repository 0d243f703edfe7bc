/*
 * Keeps rows of the t_fah_evtline_dimgrp_cfg table as one column collection, where each typed
 * getter and setter passes a fixed column index to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue. The static dtoMeta lists the six fields in index order with their
 * value types, and getDtoMeta gives that one object to the superclass. Five columns are BaseProp
 * and come back as Long, while seq is Int and comes back as Integer. All six field getters and
 * both name getters are kept out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtlineDimgrpCfg4DTOs extends AbstractBaseDTOCollection {
   public static final String DTO_TableName = "t_fah_evtline_dimgrp_cfg";
   public static final String DTO_EntityName = "fah_evtline_dimgrp_cfg";
   /**
    * Each index must match the field's position in dtoMeta; its getter and setter pass the
    * constant. Changing one alone points the accessors at another column.
    */
   public static final int IDX_DetailId = 0;
   public static final int IDX_EntryId = 1;
   public static final int IDX_DimInnerId = 2;
   public static final int IDX_SysPresetCfgId = 3;
   public static final int IDX_CustomCfgId = 4;
   public static final int IDX_Seq = 5;
   /**
    * The name array and the type array are matched by position, so entry 5 pairs "seq" with Int.
    * That is why getSeq casts to Integer while the other five getters cast to Long.
    */
   public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evtline_dimgrp_cfg", new String[]{"detailId", "entryId", "dimInnerId", "sysPresetCfgId", "customCfgId", "seq"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});

   public FahEvtlineDimgrpCfg4DTOs() {
   }

   /**
    * Passes initialSize straight to the superclass constructor, and the no-argument form uses the
    * superclass default.
    */
   public FahEvtlineDimgrpCfg4DTOs(int initialSize) {
      super(initialSize);
   }

   /**
    * Returns the static meta, so every instance of this class shares one description of its
    * columns.
    */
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
      // Same literal as DTO_TableName and the first argument of dtoMeta, so changing one alone
      // makes them disagree.
      return "t_fah_evtline_dimgrp_cfg";
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getDetailId() {
      // The cast expects a Long in slot 0, so any other type there throws ClassCastException,
      // while a null comes back as null.
      return (Long)this._getParamBufferColumnValue(IDX_DetailId);
   }

   public void setDetailId(final Long detailId) {
      this._setParamBufferColumnValue(IDX_DetailId, detailId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getEntryId() {
      return (Long)this._getParamBufferColumnValue(IDX_EntryId);
   }

   public void setEntryId(final Long entryId) {
      this._setParamBufferColumnValue(IDX_EntryId, entryId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getDimInnerId() {
      return (Long)this._getParamBufferColumnValue(IDX_DimInnerId);
   }

   public void setDimInnerId(final Long dimInnerId) {
      this._setParamBufferColumnValue(IDX_DimInnerId, dimInnerId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getSysPresetCfgId() {
      return (Long)this._getParamBufferColumnValue(IDX_SysPresetCfgId);
   }

   public void setSysPresetCfgId(final Long sysPresetCfgId) {
      this._setParamBufferColumnValue(IDX_SysPresetCfgId, sysPresetCfgId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getCustomCfgId() {
      return (Long)this._getParamBufferColumnValue(IDX_CustomCfgId);
   }

   public void setCustomCfgId(final Long customCfgId) {
      this._setParamBufferColumnValue(IDX_CustomCfgId, customCfgId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Integer getSeq() {
      // Slot 5 is typed Int in dtoMeta, which matches this Integer cast, and a value of another
      // type there fails the cast.
      return (Integer)this._getParamBufferColumnValue(IDX_Seq);
   }

   public void setSeq(final Integer seq) {
      this._setParamBufferColumnValue(IDX_Seq, seq);
   }
}
