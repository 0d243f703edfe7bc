/*
 * Holds rows of the merge group key table as a typed collection. Each of the twelve columns sits
 * in a positional buffer inherited from AbstractBaseDTOCollection, and the buffer is read and
 * written through _getParamBufferColumnValue and _setParamBufferColumnValue using an IDX constant.
 * The static dtoMeta lists the column names and value types in the same order as those constants,
 * and getDtoMeta hands it to the base class. So a column's index, name and type are tied together
 * only by position. The typed getters are marked to be skipped by both fastjson and Jackson
 * serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Source Entity Name: fah_merge_grp_key_GT
 * Source Table Name: t_fah_merge_grp_key_GT
 **/

public class FahMergeGrpKeyGt36DTOs extends AbstractBaseDTOCollection {

  // 表名
  public static final String DTO_TableName = "t_fah_merge_grp_key_GT";
  // 实体名
  public static final String DTO_EntityName = "fah_merge_grp_key_GT";


  // =========【字段下标】(共12个字段）==========

  public static final int IDX_id = 0;  // id
  /**
   * Each index must equal its column's position in both arrays passed to buildSimpleBaseDTOMeta.
   * For example, 1 pairs with the name "grpKeyType" and the String type. Inserting a column means
   * renumbering every later index and shifting both arrays to match.
   */
  public static final int IDX_GrpKeyType = 1;  // grpKeyType
  public static final int IDX_RequestId = 2;  // requestId
  public static final int IDX_PartitionGrpCode = 3;  // partitionGrpCode
  public static final int IDX_MergeRuleId = 4;  // mergeRuleId
  public static final int IDX_MergeRuleVerNo = 5;  // mergeRuleVerNo
  public static final int IDX_GrpKeyHash = 6;  // grpKeyHash
  public static final int IDX_GrpKeyHashFix = 7;  // grpKeyHashFix
  public static final int IDX_GrpKeyValue = 8;  // grpKeyValue
  public static final int IDX_ParentGrpKeyHash = 9;  // parentGrpKeyHash
  public static final int IDX_ParentGrpId = 10;  // parentGrpId
  public static final int IDX_ParentGrpKeyValue = 11;  // parentGrpKeyValue




  public FahMergeGrpKeyGt36DTOs() {
    super();
  }

  // 初始化指定容量大小。
  public FahMergeGrpKeyGt36DTOs(int minCapacity) {
    // Passes minCapacity unchanged to the base constructor and does no range check of its own.
    super(minCapacity);
  }



  // ================================= Base Method ===============================
  /**
   * 返回本类对应的 dto 元数据 SimpleBaseDTOMeta
   */
  @Override
  protected SimpleBaseDTOMeta getDtoMeta() {

    // Returns one shared static instance, so every collection of this class uses the same column
    // layout. It is built once at class initialization; DTO_TableName is a compile-time constant
    // and is already set by then.
    return dtoMeta;
  }

  /**
   * 返回本类对应的实体名 entityName
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntityName() {

    // Unlike getTableName, this method carries no override annotation.
    return DTO_EntityName;
  }

  /**
   * 返回本类对应的表名 tableName
   */
  @Override
  @JSONField(serialize = false)
  @JsonIgnore
  public String getTableName() {

    // The same constant was passed as the first argument when dtoMeta was built, so the two names
    // always agree.
    return DTO_TableName;
  }


// ================================= Prep DTO Meta ==============================

  // dto 元数据定义
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
      DTO_TableName
      , new String[]{
           "id"
          ,"grpKeyType"
          ,"requestId"
          ,"partitionGrpCode"
          ,"mergeRuleId"
          ,"mergeRuleVerNo"
          ,"grpKeyHash"
          ,"grpKeyHashFix"
          ,"grpKeyValue"
          ,"parentGrpKeyHash"
          ,"parentGrpId"
          ,"parentGrpKeyValue"

        }
      , new DataValueTypeEnum[]{
           DataValueTypeEnum.BaseProp
          ,DataValueTypeEnum.String
          ,DataValueTypeEnum.BaseProp
          ,DataValueTypeEnum.BaseProp
          ,DataValueTypeEnum.BaseProp
          ,DataValueTypeEnum.Int
          ,DataValueTypeEnum.BaseProp
          ,DataValueTypeEnum.Int
          ,DataValueTypeEnum.String
          ,DataValueTypeEnum.BaseProp
          ,DataValueTypeEnum.BaseProp
          ,DataValueTypeEnum.String

        }
  );

  // ================================= DTO Property Method ====================
  
  // id（下标=0）
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getid() {
      // The cast assumes the value at index 0 is a Long or null. A null comes back as null, and a
      // value of any other type throws ClassCastException.
      return (Long)_getParamBufferColumnValue(IDX_id);
  }

  public void setid(Long id) {
      _setParamBufferColumnValue(IDX_id, id);
  }
  
  
  // grpKeyType（下标=1）
  @JSONField(serialize = false)
  @JsonIgnore
  public Character getGrpKeyType() {
      // Converts rather than casts, through ObjectConverterFactory.getCharacter, so the stored
      // value need not be a Character itself. The metadata lists this column as String.
      return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_GrpKeyType));
  }

  public void setGrpKeyType(Character grpKeyType) {
      // Stores the Character as given, with no conversion to the String type listed in dtoMeta.
      _setParamBufferColumnValue(IDX_GrpKeyType, grpKeyType);
  }
  
  
  // requestId（下标=2）
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getRequestId() {
      // Columns typed BaseProp in the metadata are exposed as Long by their accessors.
      return (Long)_getParamBufferColumnValue(IDX_RequestId);
  }

  public void setRequestId(Long requestId) {
      _setParamBufferColumnValue(IDX_RequestId, requestId);
  }
  
  
  // partitionGrpCode（下标=3）
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getPartitionGrpCode() {
      return (Long)_getParamBufferColumnValue(IDX_PartitionGrpCode);
  }

  public void setPartitionGrpCode(Long partitionGrpCode) {
      _setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
  }
  
  
  // mergeRuleId（下标=4）
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMergeRuleId() {
      return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
  }

  public void setMergeRuleId(Long mergeRuleId) {
      _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
  }
  
  
  // mergeRuleVerNo（下标=5）
  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getMergeRuleVerNo() {
      // The Integer cast matches the Int entry at position 5 of the type array. A Long stored here
      // through generic buffer access would make the cast fail.
      return (Integer)_getParamBufferColumnValue(IDX_MergeRuleVerNo);
  }

  public void setMergeRuleVerNo(Integer mergeRuleVerNo) {
      _setParamBufferColumnValue(IDX_MergeRuleVerNo, mergeRuleVerNo);
  }
  
  
  // grpKeyHash（下标=6）
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getGrpKeyHash() {
      return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
  }

  public void setGrpKeyHash(Long grpKeyHash) {
      _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
  }
  
  
  // grpKeyHashFix（下标=7）
  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getGrpKeyHashFix() {
      return (Integer)_getParamBufferColumnValue(IDX_GrpKeyHashFix);
  }

  public void setGrpKeyHashFix(Integer grpKeyHashFix) {
      _setParamBufferColumnValue(IDX_GrpKeyHashFix, grpKeyHashFix);
  }
  
  
  // grpKeyValue（下标=8）
  @JSONField(serialize = false)
  @JsonIgnore
  public String getGrpKeyValue() {
      // The String columns, grpKeyValue and parentGrpKeyValue, are cast directly, unlike
      // grpKeyType.
      return (String)_getParamBufferColumnValue(IDX_GrpKeyValue);
  }

  public void setGrpKeyValue(String grpKeyValue) {
      _setParamBufferColumnValue(IDX_GrpKeyValue, grpKeyValue);
  }
  
  
  // parentGrpKeyHash（下标=9）
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getParentGrpKeyHash() {
      return (Long)_getParamBufferColumnValue(IDX_ParentGrpKeyHash);
  }

  public void setParentGrpKeyHash(Long parentGrpKeyHash) {
      _setParamBufferColumnValue(IDX_ParentGrpKeyHash, parentGrpKeyHash);
  }
  
  
  // parentGrpId（下标=10）
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getParentGrpId() {
      return (Long)_getParamBufferColumnValue(IDX_ParentGrpId);
  }

  public void setParentGrpId(Long parentGrpId) {
      _setParamBufferColumnValue(IDX_ParentGrpId, parentGrpId);
  }
  
  
  // parentGrpKeyValue（下标=11）
  @JSONField(serialize = false)
  @JsonIgnore
  public String getParentGrpKeyValue() {
      // Index 11 is the last entry in both metadata arrays.
      return (String)_getParamBufferColumnValue(IDX_ParentGrpKeyValue);
  }

  public void setParentGrpKeyValue(String parentGrpKeyValue) {
      // Like every setter here, this one writes the value without a type or null check.
      _setParamBufferColumnValue(IDX_ParentGrpKeyValue, parentGrpKeyValue);
  }

}
