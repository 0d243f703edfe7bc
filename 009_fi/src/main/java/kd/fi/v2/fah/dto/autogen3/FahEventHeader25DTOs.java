/*
 * Gives typed access to the 32 columns of one header record table, each keyed by a fixed integer
 * position, on top of an inherited column buffer. The static metadata lists each column's name and
 * value type in the same order as the IDX constants, so position n in both arrays describes the
 * column that a getter or setter using IDX n touches. Each setter passes its value to the
 * inherited buffer write at that index, and each getter reads it back. A getter either casts the
 * value or, for single-character status columns, converts it. Getters are hidden from Jackson and
 * fastjson serialization, so the typed properties are not written out through these accessors.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * The class declares no instance fields of its own; every accessor reads and writes through the
 * inherited buffer methods, using only the static index constants below.
 */
public class FahEventHeader25DTOs extends AbstractBaseDTOCollection {
   public FahEventHeader25DTOs(){
   }
   /**
    * Passes the requested size straight to the base collection; the no-argument constructor above
    * leaves sizing to the base class.
    */
   public FahEventHeader25DTOs(int arraySize){
      super(arraySize);
   }
   /**
    * The same table name is repeated as a literal in the metadata built below, so renaming the
    * table means changing both strings.
    */
   public static final String DTO_TableName = "t_fah_event_header";
   public static final String DTO_EntityName = "fah_event_header";
   /**
    * Indices run from 0 to 31 without gaps and must match the order of the names and types passed
    * to the metadata; inserting a column means shifting every later constant and both arrays
    * together.
    */
   public static final int IDX_Id = 0;
   public static final int IDX_Number = 1;
   public static final int IDX_OrgId = 2;
   public static final int IDX_Src_SysType = 3;
   public static final int IDX_Src_SysId = 4;
   public static final int IDX_Src_BillType = 5;
   public static final int IDX_Src_BillNo = 6;
   public static final int IDX_Src_BillId = 7;
   public static final int IDX_SourceEntry = 8;
   public static final int IDX_SourceEntryId = 9;
   public static final int IDX_EvtClassId = 10;
   public static final int IDX_EvtTypeId = 11;
   /**
    * IDX_BizDate is 12, and element 12 of the name array is "bizDate" and of the type array is
    * Date, which is why its accessors use java.util.Date.
    */
   public static final int IDX_BizDate = 12;
   public static final int IDX_BookedDate = 13;
   public static final int IDX_RuleId = 14;
   public static final int IDX_RuleVersion = 15;
   public static final int IDX_DispatchId = 16;
   public static final int IDX_DispatchVersion = 17;
   public static final int IDX_EvtLineCnt = 18;
   /**
    * Indices 19 to 23, and 25, are declared as String in the metadata but exposed as Character by
    * their accessors.
    */
   public static final int IDX_CreateStage = 19;
   public static final int IDX_CreateStatus = 20;
   public static final int IDX_NeedAcct = 21;
   public static final int IDX_BizDataStatus = 22;
   public static final int IDX_IsPreview = 23;
   public static final int IDX_RelateId = 24;
   public static final int IDX_ReverseStatus = 25;
   public static final int IDX_CreateTime = 26;
   public static final int IDX_ModifyTime = 27;
   public static final int IDX_CreatorId = 28;
   public static final int IDX_ModifierId = 29;
   public static final int IDX_RequestId = 30;
   public static final int IDX_PartitionGrpCode = 31;

   /**
    * Built once when the class loads and shared by every instance through getDtoMeta. The two
    * arrays are parallel and both hold 32 entries. Long accessors line up with BaseProp, Integer
    * with Int, Date with Date, and String and Character accessors with String. The name at index
    * 23 is written "ispreview" in lower case, while the accessor is IsPreview.
    */
   public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_event_header",
         new String[] { "id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo", "src_BillId", "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate", "ruleId", "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt", "createStage", "createStatus", "needAcct", "bizDataStatus", "ispreview", "relateId", "reverseStatus", "createTime", "modifyTime", "creatorId", "modifierId", "requestId", "partitionGrpCode" },
         new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int });

   /**
    * Returns the shared static metadata, so every instance reports the same column layout.
    */
   protected SimpleBaseDTOMeta getDtoMeta() {
      return dtoMeta;
   }

   /**
    * Both annotations keep the entity and table names out of JSON output for Jackson and fastjson
    * alike.
    */
   @JsonIgnore
   @JSONField(serialize=false)
   public String getEntityName() {
      return DTO_EntityName;
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public String getTableName() {
      return DTO_TableName;
   }

   /**
    * Setters carry no serialization annotations and take boxed types, so null can be passed and is
    * handed to the buffer as it is.
    */
   public void setId(Long value) {
      _setParamBufferColumnValue(IDX_Id, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getId() {
      // A plain cast: if the buffer holds anything other than a Long at this index, such as an
      // Integer, the call throws ClassCastException; a null slot returns null.
      return (Long)_getParamBufferColumnValue(IDX_Id);
   }

   public void setNumber(String value) {
      _setParamBufferColumnValue(IDX_Number, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public String getNumber() {
      return (String)_getParamBufferColumnValue(IDX_Number);
   }

   public void setOrgId(Long value) {
      _setParamBufferColumnValue(IDX_OrgId, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getOrgId() {
      return (Long)_getParamBufferColumnValue(IDX_OrgId);
   }

   public void setSrc_SysType(Long value) {
      _setParamBufferColumnValue(IDX_Src_SysType, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getSrc_SysType() {
      return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
   }

   public void setSrc_SysId(Long value) {
      _setParamBufferColumnValue(IDX_Src_SysId, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getSrc_SysId() {
      return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
   }

   public void setSrc_BillType(String value) {
      _setParamBufferColumnValue(IDX_Src_BillType, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public String getSrc_BillType() {
      return (String)_getParamBufferColumnValue(IDX_Src_BillType);
   }

   public void setSrc_BillNo(String value) {
      _setParamBufferColumnValue(IDX_Src_BillNo, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public String getSrc_BillNo() {
      return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
   }

   public void setSrc_BillId(Long value) {
      _setParamBufferColumnValue(IDX_Src_BillId, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getSrc_BillId() {
      return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
   }

   public void setSourceEntry(String value) {
      _setParamBufferColumnValue(IDX_SourceEntry, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public String getSourceEntry() {
      return (String)_getParamBufferColumnValue(IDX_SourceEntry);
   }

   public void setSourceEntryId(Long value) {
      _setParamBufferColumnValue(IDX_SourceEntryId, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getSourceEntryId() {
      return (Long)_getParamBufferColumnValue(IDX_SourceEntryId);
   }

   public void setEvtClassId(Long value) {
      _setParamBufferColumnValue(IDX_EvtClassId, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getEvtClassId() {
      return (Long)_getParamBufferColumnValue(IDX_EvtClassId);
   }

   public void setEvtTypeId(Long value) {
      _setParamBufferColumnValue(IDX_EvtTypeId, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getEvtTypeId() {
      return (Long)_getParamBufferColumnValue(IDX_EvtTypeId);
   }

   public void setBizDate(Date value) {
      _setParamBufferColumnValue(IDX_BizDate, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Date getBizDate() {
      return (Date)_getParamBufferColumnValue(IDX_BizDate);
   }

   public void setBookedDate(Date value) {
      _setParamBufferColumnValue(IDX_BookedDate, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Date getBookedDate() {
      return (Date)_getParamBufferColumnValue(IDX_BookedDate);
   }

   public void setRuleId(Long value) {
      _setParamBufferColumnValue(IDX_RuleId, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getRuleId() {
      return (Long)_getParamBufferColumnValue(IDX_RuleId);
   }

   /**
    * Version columns use Integer and map to Int in the metadata, unlike the id columns, which are
    * Long and map to BaseProp.
    */
   public void setRuleVersion(Integer value) {
      _setParamBufferColumnValue(IDX_RuleVersion, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Integer getRuleVersion() {
      return (Integer)_getParamBufferColumnValue(IDX_RuleVersion);
   }

   public void setDispatchId(Long value) {
      _setParamBufferColumnValue(IDX_DispatchId, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getDispatchId() {
      return (Long)_getParamBufferColumnValue(IDX_DispatchId);
   }

   public void setDispatchVersion(Integer value) {
      _setParamBufferColumnValue(IDX_DispatchVersion, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Integer getDispatchVersion() {
      return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
   }

   public void setEvtLineCnt(Integer value) {
      _setParamBufferColumnValue(IDX_EvtLineCnt, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Integer getEvtLineCnt() {
      return (Integer)_getParamBufferColumnValue(IDX_EvtLineCnt);
   }

   public void setCreateStage(Character value) {
      _setParamBufferColumnValue(IDX_CreateStage, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Character getCreateStage() {
      // Uses the converter instead of a cast because the metadata types this column as String, so
      // the stored value need not already be a Character.
      return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
   }

   public void setCreateStatus(Character value) {
      _setParamBufferColumnValue(IDX_CreateStatus, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Character getCreateStatus() {
      return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
   }

   public void setNeedAcct(Character value) {
      _setParamBufferColumnValue(IDX_NeedAcct, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Character getNeedAcct() {
      return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
   }

   public void setBizDataStatus(Character value) {
      _setParamBufferColumnValue(IDX_BizDataStatus, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Character getBizDataStatus() {
      return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
   }

   /**
    * Stored under index 23, whose metadata name is "ispreview".
    */
   public void setIsPreview(Character value) {
      _setParamBufferColumnValue(IDX_IsPreview, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Character getIsPreview() {
      return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
   }

   public void setRelateId(Long value) {
      _setParamBufferColumnValue(IDX_RelateId, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getRelateId() {
      return (Long)_getParamBufferColumnValue(IDX_RelateId);
   }

   /**
    * Like the other Character columns, index 25 is typed String in the metadata, so its getter
    * also goes through the converter.
    */
   public void setReverseStatus(Character value) {
      _setParamBufferColumnValue(IDX_ReverseStatus, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Character getReverseStatus() {
      return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
   }

   /**
    * createTime and modifyTime at indices 26 and 27 are Date-typed in the metadata, matching the
    * cast in their getters.
    */
   public void setCreateTime(Date value) {
      _setParamBufferColumnValue(IDX_CreateTime, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Date getCreateTime() {
      return (Date)_getParamBufferColumnValue(IDX_CreateTime);
   }

   public void setModifyTime(Date value) {
      _setParamBufferColumnValue(IDX_ModifyTime, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Date getModifyTime() {
      return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
   }

   public void setCreatorId(Long value) {
      _setParamBufferColumnValue(IDX_CreatorId, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getCreatorId() {
      return (Long)_getParamBufferColumnValue(IDX_CreatorId);
   }

   public void setModifierId(Long value) {
      _setParamBufferColumnValue(IDX_ModifierId, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getModifierId() {
      return (Long)_getParamBufferColumnValue(IDX_ModifierId);
   }

   public void setRequestId(Long value) {
      _setParamBufferColumnValue(IDX_RequestId, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Long getRequestId() {
      return (Long)_getParamBufferColumnValue(IDX_RequestId);
   }

   /**
    * The last column, at index 31; both metadata arrays must end with its name and its Int type so
    * that their length stays 32.
    */
   public void setPartitionGrpCode(Integer value) {
      _setParamBufferColumnValue(IDX_PartitionGrpCode, value);
   }

   @JsonIgnore
   @JSONField(serialize=false)
   public Integer getPartitionGrpCode() {
      // Cast to Integer, so a Long or other numeric value loaded into this slot would throw
      // ClassCastException rather than be narrowed.
      return (Integer)_getParamBufferColumnValue(IDX_PartitionGrpCode);
   }
}
