/*
 * Keeps rows of the twelve-column merge group key table in an indexed collection built on
 * AbstractBaseDTOCollection, which owns the value buffer. The static dtoMeta lists column names
 * and value types in parallel arrays. The IDX_ constants give each column's position in those
 * arrays, and the typed accessors pass those positions to the inherited buffer get and set
 * methods. getDtoMeta supplies the layout to the base class, and the name getters return
 * constants. All getters are hidden from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

 /**
  * Its name, index constants and metadata match the collection for the same table beside it, so
  * rows fill the same twelve positions.
  */
 public class FahMergeGrpKeyGt9DTOs extends AbstractBaseDTOCollection {
     //以下为属性列名、列序定义
     public static final String DTO_TableName = "t_fah_merge_grp_key_GT";
     public static final String DTO_EntityName = "fah_merge_grp_key_GT";
     /**
      * The constants cover 0 through 11 in the same order as dtoMeta's arrays. Changing one
      * without moving the matching name and type entries would make its getter and setter use
      * another column.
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
      * Created once at class load and shared by all instances. As an example, IDX_MergeRuleVerNo
      * is 5, names[5] is mergeRuleVerNo and types[5] is Int, which the Integer accessors rely on.
      */
     public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
             new String[]{"id","grpKeyType","requestId","partitionGrpCode","mergeRuleId","mergeRuleVerNo","grpKeyHash","grpKeyHashFix","grpKeyValue","parentGrpKeyHash","parentGrpId","parentGrpKeyValue"},
             new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,DataValueTypeEnum.String});

     public FahMergeGrpKeyGt9DTOs() {
         super();
     }

     /**
      * The size hint goes straight to the base class constructor.
      */
     public FahMergeGrpKeyGt9DTOs(int initCount) {
         super(initCount);
     }

     /**
      * Returns the shared static layout, so it is the same for every instance.
      */
     protected SimpleBaseDTOMeta getDtoMeta() {
         return this.dtoMeta;
     }

     /**
      * Returns a constant rather than a buffered value, and is excluded from both serializers.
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
         // The value is cast without conversion, so storing anything other than a Long at index 0
         // makes this throw ClassCastException.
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
         // dtoMeta types this column as String but the accessor returns Character, so the read
         // goes through ObjectConverterFactory.getCharacter instead of a cast.
         return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_GrpKeyType));
     }

     public void setGrpKeyType(Character value) {
         // The Character is stored unconverted, and any conversion happens only when getGrpKeyType
         // reads it.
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
         // Integer cast matches the Int type declared at position 5 in dtoMeta.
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
         // Position 7 is typed Int, so it is read as Integer while the hash beside it at 6 is a
         // Long.
         return (Integer)_getParamBufferColumnValue(IDX_GrpKeyHashFix);
     }

     public void setGrpKeyHashFix(Integer value) {
         _setParamBufferColumnValue(IDX_GrpKeyHashFix,value);
     }

     @JSONField( serialize = false)
     @JsonIgnore
     public String getGrpKeyValue() {
         // String cast matches the String type at position 8 in dtoMeta.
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
         // Position 10 is a BaseProp column, read as Long like the other id-style columns.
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
