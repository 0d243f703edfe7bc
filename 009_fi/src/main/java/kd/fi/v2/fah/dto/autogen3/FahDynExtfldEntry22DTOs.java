/*
 * Maps the eleven columns of t_fah_dyn_extfld_entry onto typed getters and setters that share one
 * value buffer kept by AbstractBaseDTOCollection. A static initializer builds a single
 * SimpleBaseDTOMeta from matching name and type arrays, and getDtoMeta returns it to the base
 * class. Each accessor addresses the buffer through an IDX_ constant, so those constants and the
 * two arrays must list the columns in the same order. Every getter is excluded from Jackson and
 * fastjson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfldEntry22DTOs extends AbstractBaseDTOCollection {
   /**
    * getTableName and getEntityName return separate literals, so changing these constants alone
    * does not change those methods.
    */
   public static final String DTO_TableName = "t_fah_dyn_extfld_entry";
   public static final String DTO_EntityName = "fah_dyn_extfld_entry";
   /**
    * Positions 0 to 10 must match the order of dtoColNames and dtoFldTypes in the static block;
    * the accessors pass these constants. Reordering one without the others shifts every column.
    */
   public static final int IDX_Id = 0;
   public static final int IDX_EntryId = 1;
   public static final int IDX_Seq = 2;
   public static final int IDX_SourceType = 3;
   public static final int IDX_Constant = 4;
   public static final int IDX_SourceField = 5;
   public static final int IDX_Expression = 6;
   public static final int IDX_ExpressionDesc = 7;
   public static final int IDX_ExpressionDesc_Tag = 8;
   public static final int IDX_OutputDataType = 9;
   public static final int IDX_Enable = 10;
   /**
    * Set exactly once by the static block at class initialization and shared by all instances.
    */
   public static final SimpleBaseDTOMeta dtoMeta;

   public FahDynExtfldEntry22DTOs() {
   }

   /**
    * Forwards initCompositePK untouched to the base class; the no-argument constructor above
    * leaves the base defaults in place.
    */
   public FahDynExtfldEntry22DTOs(int initCompositePK) {
      super(initCompositePK);
   }

   /**
    * Supplies the column layout to the base class; being static, it is the same for every
    * instance.
    */
   protected SimpleBaseDTOMeta getDtoMeta() {
      return dtoMeta;
   }

   /**
    * Both annotations keep the entity name out of JSON, one for Jackson and one for fastjson.
    */
   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public String getEntityName() {
      return "fah_dyn_extfld_entry";
   }

   @Override
   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public String getTableName() {
      return "t_fah_dyn_extfld_entry";
   }

   /**
    * Each column getter repeats these two annotations, while setters carry none, so column values
    * are not emitted as JSON properties.
    */
   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getId() {
      // Direct cast: a null slot gives null, and a slot holding a non-Long value throws
      // ClassCastException.
      return (Long)this._getParamBufferColumnValue(IDX_Id);
   }

   public void setId(Long valueId) {
      this._setParamBufferColumnValue(IDX_Id, valueId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getEntryId() {
      return (Long)this._getParamBufferColumnValue(IDX_EntryId);
   }

   /**
    * Despite the valueId name shared with setId, this stores into position 1.
    */
   public void setEntryId(Long valueId) {
      this._setParamBufferColumnValue(IDX_EntryId, valueId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Integer getSeq() {
      return (Integer)this._getParamBufferColumnValue(IDX_Seq);
   }

   public void setSeq(Integer value) {
      this._setParamBufferColumnValue(IDX_Seq, value);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Character getSourceType() {
      // The value goes through ObjectConverterFactory.getCharacter instead of a cast, so a slot
      // stored in another form, such as the String type declared for this column, comes back as
      // that converter's result.
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_SourceType));
   }

   public void setSourceType(Character value) {
      this._setParamBufferColumnValue(IDX_SourceType, value);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getConstant() {
      return (String)this._getParamBufferColumnValue(IDX_Constant);
   }

   public void setConstant(String value) {
      this._setParamBufferColumnValue(IDX_Constant, value);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getSourceField() {
      return (String)this._getParamBufferColumnValue(IDX_SourceField);
   }

   public void setSourceField(String value) {
      this._setParamBufferColumnValue(IDX_SourceField, value);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getExpression() {
      return (String)this._getParamBufferColumnValue(IDX_Expression);
   }

   public void setExpression(String value) {
      this._setParamBufferColumnValue(IDX_Expression, value);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getExpressionDesc() {
      return (String)this._getParamBufferColumnValue(IDX_ExpressionDesc);
   }

   public void setExpressionDesc(String value) {
      this._setParamBufferColumnValue(IDX_ExpressionDesc, value);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getExpressionDesc_Tag() {
      return (String)this._getParamBufferColumnValue(IDX_ExpressionDesc_Tag);
   }

   public void setExpressionDesc_Tag(String value) {
      this._setParamBufferColumnValue(IDX_ExpressionDesc_Tag, value);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Character getOutputDataType() {
      // Follows the same converter path as getSourceType, for position 9.
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_OutputDataType));
   }

   public void setOutputDataType(Character value) {
      this._setParamBufferColumnValue(IDX_OutputDataType, value);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Integer getEnable() {
      // The Integer cast agrees with the Int type declared at position 10.
      return (Integer)this._getParamBufferColumnValue(IDX_Enable);
   }

   public void setEnable(Integer value) {
      this._setParamBufferColumnValue(IDX_Enable, value);
   }

   static {
      // Position in this array defines the column index: "expression" sits at 6, which matches
      // IDX_Expression = 6, and it is typed by dtoFldTypes[6].
      String[] dtoColNames = new String[]{"id", "entryId", "seq", "sourceType", "constant", "sourceField", "expression", "expressionDesc", "expressionDesc_Tag", "outputDataType", "enable"};
      // Holds one type per name, eleven in all: BaseProp at 0 and 1, Int at 2 and 10, and String
      // elsewhere.
      DataValueTypeEnum[] dtoFldTypes = new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int};
      // The literal duplicates DTO_TableName, so a table rename must change both.
      dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_dyn_extfld_entry", dtoColNames, dtoFldTypes);
   }
}
