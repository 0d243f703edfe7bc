/*
 * Exposes the columns of the t_fah_event_header table as typed getters and setters over column
 * values held by the base class AbstractBaseDTOCollection. Each accessor reads or writes through
 * _getParamBufferColumnValue or _setParamBufferColumnValue with its IDX_ constant. Those positions
 * line up with the name and type arrays of the static dtoMeta, which getDtoMeta returns. Setters
 * store the given object unchanged, and most getters cast it to their declared type. The six
 * Character getters instead convert through ObjectConverterFactory.getCharacter. Every getter, and
 * the entity and table name methods, is excluded from fastjson and Jackson serialization.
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
 * Declares no instance fields of its own, so every column value an instance carries lives in
 * storage managed by AbstractBaseDTOCollection and is reached only by index.
 */
public class FahEventHeader13DTOs extends AbstractBaseDTOCollection {
   /**
    * getTableName returns the same literal instead of reading this constant, so editing one of the
    * two leaves the other as it was.
    */
   public static final String DTO_TableName = "t_fah_event_header";
   /**
    * getEntityName likewise returns its own copy of this literal and does not read the constant.
    */
   public static final String DTO_EntityName = "fah_event_header";
   /**
    * The indices run without gaps from 0 here to 31 for IDX_PartitionGrpCode, giving 32 columns,
    * the same count as each dtoMeta array.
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
   public static final int IDX_BizDate = 12;
   public static final int IDX_BookedDate = 13;
   public static final int IDX_RuleId = 14;
   public static final int IDX_RuleVersion = 15;
   public static final int IDX_DispatchId = 16;
   public static final int IDX_DispatchVersion = 17;
   public static final int IDX_EvtLineCnt = 18;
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
   /**
    * The highest index. A new column appended after it would take 32 and needs a matching 33rd
    * entry in both dtoMeta arrays.
    */
   public static final int IDX_PartitionGrpCode = 31;
   /**
    * Column metadata for the t_fah_event_header table, shared by every instance. The name
    * array and the type array are read by position, so entry i of each must match the IDX_
    * constant with value i. Both arrays hold 32 entries, for indices 0 to 31. Inserting,
    * removing or reordering a column means changing both arrays and the IDX_ constants
    * together; the accessors pass the constants. Column 23 is named "ispreview" in lower case,
    * unlike IDX_IsPreview and getIsPreview.
    */
   public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_event_header", new String[]{"id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo", "src_BillId", "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate", "ruleId", "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt", "createStage", "createStatus", "needAcct", "bizDataStatus", "ispreview", "relateId", "reverseStatus", "createTime", "modifyTime", "creatorId", "modifierId", "requestId", "partitionGrpCode"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});

   /**
    * Declares no size, so any initial sizing is left to the base class's no-argument constructor.
    */
   public FahEventHeader13DTOs() {
   }

   /**
    * Passes initialSize straight to the base class; this class neither checks it nor uses it.
    */
   public FahEventHeader13DTOs(int initialSize) {
      super(initialSize);
   }

   /**
    * Returns the single static instance, so every object of this class shares the same metadata
    * rather than building its own.
    */
   protected SimpleBaseDTOMeta getDtoMeta() {
      return dtoMeta;
   }

   /**
    * Both annotations keep the entity name out of JSON output, whichever of the two libraries
    * serializes the object.
    */
   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getEntityName() {
      return "fah_event_header";
   }

   /**
    * Overrides a base-class method, unlike getEntityName, and is likewise kept out of fastjson and
    * Jackson output.
    */
   @Override
   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getTableName() {
      return "t_fah_event_header";
   }

   /**
    * Every getter carries this pair of annotations while the setters carry none, so column values
    * are not written out through these properties during JSON serialization.
    */
   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getId() {
      // Each accessor passes its IDX_ constant as the column index, so a renumbered constant
      // moves the accessor with it. The cast fails with ClassCastException if the column holds
      // another type, for example an Integer stored where a Long is expected. A null value
      // passes the cast and is returned as null.
      return (Long)this._getParamBufferColumnValue(IDX_Id);
   }

   /**
    * Stores the argument unchanged at IDX_Id; no type check or conversion happens on the way in,
    * so the cast in getId is the first place a wrong type shows up.
    */
   public void setId(Long id) {
      this._setParamBufferColumnValue(IDX_Id, id);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getNumber() {
      // Column 1 is typed String in dtoMeta, matching this cast; the other String columns, 5, 6
      // and 8, are read the same way.
      return (String)this._getParamBufferColumnValue(IDX_Number);
   }

   public void setNumber(String number) {
      this._setParamBufferColumnValue(IDX_Number, number);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getOrgId() {
      // Columns typed BaseProp in dtoMeta are all read back as Long, for example index 2 here and
      // index 28 in getCreatorId.
      return (Long)this._getParamBufferColumnValue(IDX_OrgId);
   }

   public void setOrgId(Long orgId) {
      this._setParamBufferColumnValue(IDX_OrgId, orgId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getSrc_SysType() {
      return (Long)this._getParamBufferColumnValue(IDX_Src_SysType);
   }

   public void setSrc_SysType(Long src_SysType) {
      this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getSrc_SysId() {
      return (Long)this._getParamBufferColumnValue(IDX_Src_SysId);
   }

   public void setSrc_SysId(Long src_SysId) {
      this._setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getSrc_BillType() {
      return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
   }

   public void setSrc_BillType(String src_BillType) {
      this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getSrc_BillNo() {
      return (String)this._getParamBufferColumnValue(IDX_Src_BillNo);
   }

   public void setSrc_BillNo(String src_BillNo) {
      this._setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getSrc_BillId() {
      return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
   }

   public void setSrc_BillId(Long src_BillId) {
      this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getSourceEntry() {
      return (String)this._getParamBufferColumnValue(IDX_SourceEntry);
   }

   public void setSourceEntry(String sourceEntry) {
      this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getSourceEntryId() {
      return (Long)this._getParamBufferColumnValue(IDX_SourceEntryId);
   }

   public void setSourceEntryId(Long sourceEntryId) {
      this._setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getEvtClassId() {
      return (Long)this._getParamBufferColumnValue(IDX_EvtClassId);
   }

   public void setEvtClassId(Long evtClassId) {
      this._setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getEvtTypeId() {
      return (Long)this._getParamBufferColumnValue(IDX_EvtTypeId);
   }

   public void setEvtTypeId(Long evtTypeId) {
      this._setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Date getBizDate() {
      // Column 12 is typed Date. The cast is to java.util.Date, so any subclass of it stored in
      // the buffer also passes.
      return (Date)this._getParamBufferColumnValue(IDX_BizDate);
   }

   public void setBizDate(Date bizDate) {
      this._setParamBufferColumnValue(IDX_BizDate, bizDate);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Date getBookedDate() {
      return (Date)this._getParamBufferColumnValue(IDX_BookedDate);
   }

   public void setBookedDate(Date bookedDate) {
      this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getRuleId() {
      return (Long)this._getParamBufferColumnValue(IDX_RuleId);
   }

   public void setRuleId(Long ruleId) {
      this._setParamBufferColumnValue(IDX_RuleId, ruleId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Integer getRuleVersion() {
      // Columns typed Int in dtoMeta are read back as Integer: indices 15, 17, 18 and 31. A Long
      // stored at one of them would fail this cast.
      return (Integer)this._getParamBufferColumnValue(IDX_RuleVersion);
   }

   public void setRuleVersion(Integer ruleVersion) {
      this._setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getDispatchId() {
      return (Long)this._getParamBufferColumnValue(IDX_DispatchId);
   }

   public void setDispatchId(Long dispatchId) {
      this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Integer getDispatchVersion() {
      return (Integer)this._getParamBufferColumnValue(IDX_DispatchVersion);
   }

   public void setDispatchVersion(Integer dispatchVersion) {
      this._setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Integer getEvtLineCnt() {
      // Index 18 is an Int column, so the count comes back as an Integer or null.
      return (Integer)this._getParamBufferColumnValue(IDX_EvtLineCnt);
   }

   public void setEvtLineCnt(Integer evtLineCnt) {
      this._setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Character getCreateStage() {
      // Column 19 is typed String in dtoMeta, yet the setter stores a Character. Rather than a
      // cast that fails on one of those two types, the stored object goes through getCharacter,
      // and the result is whatever that converter produces.
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStage));
   }

   public void setCreateStage(Character createStage) {
      this._setParamBufferColumnValue(IDX_CreateStage, createStage);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Character getCreateStatus() {
      // Same conversion as getCreateStage, applied to index 20.
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStatus));
   }

   public void setCreateStatus(Character createStatus) {
      this._setParamBufferColumnValue(IDX_CreateStatus, createStatus);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Character getNeedAcct() {
      // Same conversion, applied to index 21.
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
   }

   public void setNeedAcct(Character needAcct) {
      this._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Character getBizDataStatus() {
      // Same conversion, applied to index 22.
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BizDataStatus));
   }

   public void setBizDataStatus(Character bizDataStatus) {
      this._setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Character getIsPreview() {
      // Reads index 23 through the same Character conversion; the setter's parameter name
      // ispreview matches the lower-case column name in dtoMeta.
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
   }

   public void setIsPreview(Character ispreview) {
      this._setParamBufferColumnValue(IDX_IsPreview, ispreview);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getRelateId() {
      // Index 24 is a BaseProp column, so the value is cast to Long like the other identifier
      // columns.
      return (Long)this._getParamBufferColumnValue(IDX_RelateId);
   }

   public void setRelateId(Long relateId) {
      this._setParamBufferColumnValue(IDX_RelateId, relateId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Character getReverseStatus() {
      // Index 25 is the sixth and last column read through getCharacter. Index 24 comes between it
      // and the other five, so the Character columns are not contiguous.
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
   }

   public void setReverseStatus(Character reverseStatus) {
      this._setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Date getCreateTime() {
      // Column 26 is one of four Date columns, with 12, 13 and 27; this class never fills it
      // automatically, so it holds only what setCreateTime or the base class put there.
      return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
   }

   public void setCreateTime(Date createTime) {
      this._setParamBufferColumnValue(IDX_CreateTime, createTime);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Date getModifyTime() {
      return (Date)this._getParamBufferColumnValue(IDX_ModifyTime);
   }

   public void setModifyTime(Date modifyTime) {
      this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getCreatorId() {
      // Index 28 is a BaseProp column, read as Long like getModifierId at 29 and getRequestId at
      // 30.
      return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
   }

   public void setCreatorId(Long creatorId) {
      this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getModifierId() {
      return (Long)this._getParamBufferColumnValue(IDX_ModifierId);
   }

   public void setModifierId(Long modifierId) {
      this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getRequestId() {
      return (Long)this._getParamBufferColumnValue(IDX_RequestId);
   }

   public void setRequestId(Long requestId) {
      this._setParamBufferColumnValue(IDX_RequestId, requestId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Integer getPartitionGrpCode() {
      // Reads the last index, 31, an Int column, so the value is cast to Integer rather than Long.
      return (Integer)this._getParamBufferColumnValue(IDX_PartitionGrpCode);
   }

   public void setPartitionGrpCode(Integer partitionGrpCode) {
      // Like every setter, stores the Integer unchanged; a value written here is read back only
      // through the cast in getPartitionGrpCode.
      this._setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
   }
}
