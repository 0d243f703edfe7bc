/*
 * Keeps rows of the twelve-column merge group key table in a column-indexed collection whose
 * storage and buffer access come from AbstractBaseDTOCollection. The static dtoMeta pairs each
 * column name with a value type. Each IDX_ constant is that column's position in both arrays, so a
 * typed getter or setter reaches a column by passing its index to the inherited buffer methods.
 * getDtoMeta hands the metadata to the base class, and getTableName and getEntityName report fixed
 * names. Every getter is excluded from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

 /**
  * The column layout is fixed by the static dtoMeta, so instances differ only in the values held
  * in the inherited buffer.
  */
 public class FahMergeGrpKeyGt8DTOs extends AbstractBaseDTOCollection {
     //以下为属性列名、列序定义
     public static final String DTO_TableName = "t_fah_merge_grp_key_GT";
     /**
      * The entity name is the table name without its t_ prefix and is kept as a separate constant.
      */
     public static final String DTO_EntityName = "fah_merge_grp_key_GT";
     /**
      * Positions run from 0 to 11 with no gaps, matching the twelve entries in dtoMeta's name and
      * type arrays. Renumbering a constant without reordering those arrays makes its accessors
      * read and write a different column.
      */
     public static final int IDX_id = 0;
     public static final int IDX_GrpKeyType = 1;
     public static final int IDX_RequestId = 2;
     public static final int IDX_PartitionGrpCode = 3;
     public static final int IDX_MergeRuleId = 4;
     public static final int IDX_MergeRuleVerNo = 5;
     public static final int IDX_GrpKeyHash = 6;
     public static final int IDX_GrpKeyHashFix = 7;
     public static final int IDX_GrpKeyValue = 8;
     public static final int IDX_ParentGrpKeyHash = 9;
     public static final int IDX_ParentGrpId = 10;
     public static final int IDX_ParentGrpKeyValue = 11;

     /**
      * Built once when the class loads and shared by all instances. Index and array position must
      * agree: IDX_GrpKeyValue is 8, names[8] is grpKeyValue and types[8] is String.
      */
     public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
             new String[]{"id","grpKeyType","requestId","partitionGrpCode","mergeRuleId","mergeRuleVerNo","grpKeyHash","grpKeyHashFix","grpKeyValue","parentGrpKeyHash","parentGrpId","parentGrpKeyValue"},
             new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,DataValueTypeEnum.String});

     public FahMergeGrpKeyGt8DTOs() {
         super();
     }

     /**
      * initCount is passed unchanged to the base class, which decides how it is used.
      */
     public FahMergeGrpKeyGt8DTOs(int initCount) {
         super(initCount);
     }

     /**
      * Returns the static metadata, so every instance gives the base class the same column layout.
      */
     protected SimpleBaseDTOMeta getDtoMeta() {
         return this.dtoMeta;
     }

     /**
      * The value is a constant and not a buffered column, and the annotations keep it out of
      * serialized output.
      */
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
     public Long getid() {
         // The buffered value is cast directly, so a non-Long stored at index 0 raises
         // ClassCastException.
         return (Long)_getParamBufferColumnValue(IDX_id);
     }

     /**
     主键id
      */
     public void setid(Long value) {
         _setParamBufferColumnValue(IDX_id,value);
     }

     @JSONField( serialize = false)
     @JsonIgnore
     public Character getGrpKeyType() {
         // Unlike the other getters, this one converts through ObjectConverterFactory.getCharacter
         // instead of casting, because dtoMeta types this column as String while the accessor
         // exposes a Character.
         return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_GrpKeyType));
     }

     public void setGrpKeyType(Character value) {
         // Stores the Character as given; reading it back goes through the converter in
         // getGrpKeyType.
         _setParamBufferColumnValue(IDX_GrpKeyType,value);
     }

     @JSONField( serialize = false)
     @JsonIgnore
     public Long getRequestId() {
         return (Long)_getParamBufferColumnValue(IDX_RequestId);
     }

     public void setRequestId(Long value) {
         _setParamBufferColumnValue(IDX_RequestId,value);
     }

     @JSONField( serialize = false)
     @JsonIgnore
     public Long getPartitionGrpCode() {
         return (Long)_getParamBufferColumnValue(IDX_PartitionGrpCode);
     }

     public void setPartitionGrpCode(Long value) {
         _setParamBufferColumnValue(IDX_PartitionGrpCode,value);
     }

     @JSONField( serialize = false)
     @JsonIgnore
     public Long getMergeRuleId() {
         return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
     }

     public void setMergeRuleId(Long value) {
         _setParamBufferColumnValue(IDX_MergeRuleId,value);
     }

     @JSONField( serialize = false)
     @JsonIgnore
     public Integer getMergeRuleVerNo() {
         // Column 5 is typed Int in dtoMeta, which matches the Integer cast here.
         return (Integer)_getParamBufferColumnValue(IDX_MergeRuleVerNo);
     }

     public void setMergeRuleVerNo(Integer value) {
         _setParamBufferColumnValue(IDX_MergeRuleVerNo,value);
     }

     @JSONField( serialize = false)
     @JsonIgnore
     public Long getGrpKeyHash() {
         return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
     }

     public void setGrpKeyHash(Long value) {
         _setParamBufferColumnValue(IDX_GrpKeyHash,value);
     }

     @JSONField( serialize = false)
     @JsonIgnore
     public Integer getGrpKeyHashFix() {
         // Column 7 is typed Int in dtoMeta, so it is read back as Integer, unlike the Long hash
         // at index 6.
         return (Integer)_getParamBufferColumnValue(IDX_GrpKeyHashFix);
     }

     public void setGrpKeyHashFix(Integer value) {
         _setParamBufferColumnValue(IDX_GrpKeyHashFix,value);
     }

     @JSONField( serialize = false)
     @JsonIgnore
     public String getGrpKeyValue() {
         // Column 8 is typed String in dtoMeta, which matches the String cast here.
         return (String)_getParamBufferColumnValue(IDX_GrpKeyValue);
     }

     public void setGrpKeyValue(String value) {
         _setParamBufferColumnValue(IDX_GrpKeyValue,value);
     }

     @JSONField( serialize = false)
     @JsonIgnore
     public Long getParentGrpKeyHash() {
         return (Long)_getParamBufferColumnValue(IDX_ParentGrpKeyHash);
     }

     public void setParentGrpKeyHash(Long value) {
         _setParamBufferColumnValue(IDX_ParentGrpKeyHash,value);
     }

     @JSONField( serialize = false)
     @JsonIgnore
     public Long getParentGrpId() {
         // Index 10 is typed BaseProp in dtoMeta and is read as a Long, like the other id-style
         // columns.
         return (Long)_getParamBufferColumnValue(IDX_ParentGrpId);
     }

     public void setParentGrpId(Long value) {
         _setParamBufferColumnValue(IDX_ParentGrpId,value);
     }

     @JSONField( serialize = false)
     @JsonIgnore
     public String getParentGrpKeyValue() {
         return (String)_getParamBufferColumnValue(IDX_ParentGrpKeyValue);
     }

     public void setParentGrpKeyValue(String value) {
         _setParamBufferColumnValue(IDX_ParentGrpKeyValue,value);
     }

}
