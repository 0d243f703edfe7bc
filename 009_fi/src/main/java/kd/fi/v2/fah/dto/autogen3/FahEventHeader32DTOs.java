/*
 * Holds event header data for the t_fah_event_header table as a column-indexed DTO collection. The
 * static dtoMeta lists 32 column names and value types in a fixed order, and each IDX_ constant is
 * a position in that order. Each typed getter and setter passes its IDX_ constant to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue, then casts or converts the result.
 * None of the accessors take a row argument, so which row they read or write is decided inside
 * those inherited buffer methods. All getters carry annotations that keep them out of fastjson and
 * Jackson output.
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
* 32字段事件集合
*
*/
public class FahEventHeader32DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name; it is passed into dtoMeta and returned by getTableName, so both report
     * the same table.
     */
    public static final String DTO_TableName = "t_fah_event_header";
    /**
     * Entity name, returned by getEntityName. It differs from the table name only by the missing
     * "t_" prefix, and nothing here derives one from the other.
     */
    public static final String DTO_EntityName = "fah_event_header";

    /**
     * id
     */
    public static final int IDX_Id = 0;

    /**
     * number
     */
    public static final int IDX_Number = 1;

    /**
     * orgId
     */
    public static final int IDX_OrgId = 2;

    /**
     * src_SysType
     */
    public static final int IDX_Src_SysType = 3;

    /**
     * src_SysId
     */
    public static final int IDX_Src_SysId = 4;

    /**
     * src_BillType
     */
    public static final int IDX_Src_BillType = 5;

    /**
     * src_BillNo
     */
    public static final int IDX_Src_BillNo = 6;

    /**
     * src_BillId
     */
    public static final int IDX_Src_BillId = 7;

    /**
     * sourceEntry
     */
    public static final int IDX_SourceEntry = 8;

    /**
     * sourceEntryId
     */
    public static final int IDX_SourceEntryId = 9;

    /**
     * evtClassId
     */
    public static final int IDX_EvtClassId = 10;

    /**
     * evtTypeId
     */
    public static final int IDX_EvtTypeId = 11;

    /**
     * bizDate
     */
    public static final int IDX_BizDate = 12;

    /**
     * bookedDate
     */
    public static final int IDX_BookedDate = 13;

    /**
     * ruleId
     */
    public static final int IDX_RuleId = 14;

    /**
     * ruleVersion
     */
    public static final int IDX_RuleVersion = 15;

    /**
     * dispatchId
     */
    public static final int IDX_DispatchId = 16;

    /**
     * dispatchVersion
     */
    public static final int IDX_DispatchVersion = 17;

    /**
     * evtLineCnt
     */
    public static final int IDX_EvtLineCnt = 18;

    /**
     * createStage
     */
    public static final int IDX_CreateStage = 19;

    /**
     * createStatus
     */
    public static final int IDX_CreateStatus = 20;

    /**
     * needAcct
     */
    public static final int IDX_NeedAcct = 21;

    /**
     * bizDataStatus
     */
    public static final int IDX_BizDataStatus = 22;

    /**
     * ispreview
     */
    public static final int IDX_IsPreview = 23;

    /**
     * relateId
     */
    public static final int IDX_RelateId = 24;

    /**
     * reverseStatus
     */
    public static final int IDX_ReverseStatus = 25;

    /**
     * createTime
     */
    public static final int IDX_CreateTime = 26;

    /**
     * modifyTime
     */
    public static final int IDX_ModifyTime = 27;

    /**
     * creatorId
     */
    public static final int IDX_CreatorId = 28;

    /**
     * modifierId
     */
    public static final int IDX_ModifierId = 29;

    /**
     * requestId
     */
    public static final int IDX_RequestId = 30;

    /**
     * partitionGrpCode
     */
    public static final int IDX_PartitionGrpCode = 31;

    /**
     * The column order in the names array and the types array must match the IDX_ constants,
     * because accessors locate data only by position. For example, IDX_BizDate is 12, names[12] is
     * "bizDate" and types[12] is Date, so getBizDate casts to Date. Inserting or removing a column
     * shifts every later index, and all three lists must then be changed together. Both arrays
     * have exactly 32 entries, indices 0 to 31.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
          DTO_TableName, new String[] { "id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo", "src_BillId", "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate", "ruleId", "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt", "createStage", "createStatus", "needAcct", "bizDataStatus", "ispreview", "relateId", "reverseStatus", "createTime", "modifyTime", "creatorId", "modifierId", "requestId", "partitionGrpCode" }
          , new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int });

    /**
     * Delegates to the base collection's no-argument constructor; any default sizing is chosen
     * there.
     */
    public FahEventHeader32DTOs(){
        super();
    }

    /**
     * Passes initialSize to the base constructor unchanged; this class does no range check on it.
     */
    public FahEventHeader32DTOs(int initialSize){
        super(initialSize);
    }

    /**
     * Returns the single static dtoMeta, so every instance shares the same column layout and no
     * metadata is built per instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
         return dtoMeta;
    }

    /**
     * Excluded from both fastjson and Jackson serialization, so the entity name is not written as
     * a JSON field.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the supertype's getTableName, and like the other getters it is kept out of JSON
     * output.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Reads column 0 and casts it to Long. If a non-Long object was stored there, the cast
        // throws ClassCastException. A null column value comes back as null.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * id
     */
    public void setId(Long _id) {
         // Stores the value at column 0 as given; no type or null check happens here.
         _setParamBufferColumnValue(IDX_Id, _id);
    }

    /**
     * number
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        // Column 1 is typed String in dtoMeta, so a plain cast is used.
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    /**
     * number
     */
    public void setNumber(String _number) {
         _setParamBufferColumnValue(IDX_Number, _number);
    }

    /**
     * orgId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    /**
     * orgId
     */
    public void setOrgId(Long _orgId) {
         _setParamBufferColumnValue(IDX_OrgId, _orgId);
    }

    /**
     * src_SysType
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // dtoMeta types this column as BaseProp, but the getter casts the stored value to Long.
        // Code that fills the buffer must therefore put a Long here for the cast to succeed.
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }

    /**
     * src_SysType
     */
    public void setSrc_SysType(Long _src_SysType) {
         _setParamBufferColumnValue(IDX_Src_SysType, _src_SysType);
    }

    /**
     * src_SysId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }

    /**
     * src_SysId
     */
    public void setSrc_SysId(Long _src_SysId) {
         _setParamBufferColumnValue(IDX_Src_SysId, _src_SysId);
    }

    /**
     * src_BillType
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // Columns 5 and 6, bill type and bill number, are both String in dtoMeta and are cast
        // directly.
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }

    /**
     * src_BillType
     */
    public void setSrc_BillType(String _src_BillType) {
         _setParamBufferColumnValue(IDX_Src_BillType, _src_BillType);
    }

    /**
     * src_BillNo
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }

    /**
     * src_BillNo
     */
    public void setSrc_BillNo(String _src_BillNo) {
         _setParamBufferColumnValue(IDX_Src_BillNo, _src_BillNo);
    }

    /**
     * src_BillId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }

    /**
     * src_BillId
     */
    public void setSrc_BillId(Long _src_BillId) {
         _setParamBufferColumnValue(IDX_Src_BillId, _src_BillId);
    }

    /**
     * sourceEntry
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        // sourceEntry is one of the few String columns among the id-like fields; its partner
        // sourceEntryId at index 9 is read as Long.
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }

    /**
     * sourceEntry
     */
    public void setSourceEntry(String _sourceEntry) {
         _setParamBufferColumnValue(IDX_SourceEntry, _sourceEntry);
    }

    /**
     * sourceEntryId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long)_getParamBufferColumnValue(IDX_SourceEntryId);
    }

    /**
     * sourceEntryId
     */
    public void setSourceEntryId(Long _sourceEntryId) {
         _setParamBufferColumnValue(IDX_SourceEntryId, _sourceEntryId);
    }

    /**
     * evtClassId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long)_getParamBufferColumnValue(IDX_EvtClassId);
    }

    /**
     * evtClassId
     */
    public void setEvtClassId(Long _evtClassId) {
         _setParamBufferColumnValue(IDX_EvtClassId, _evtClassId);
    }

    /**
     * evtTypeId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_EvtTypeId);
    }

    /**
     * evtTypeId
     */
    public void setEvtTypeId(Long _evtTypeId) {
         _setParamBufferColumnValue(IDX_EvtTypeId, _evtTypeId);
    }

    /**
     * bizDate
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Columns 12 and 13 are Date in dtoMeta; the cast expects a java.util.Date object.
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    /**
     * bizDate
     */
    public void setBizDate(Date _bizDate) {
         _setParamBufferColumnValue(IDX_BizDate, _bizDate);
    }

    /**
     * bookedDate
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    /**
     * bookedDate
     */
    public void setBookedDate(Date _bookedDate) {
         _setParamBufferColumnValue(IDX_BookedDate, _bookedDate);
    }

    /**
     * ruleId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_RuleId);
    }

    /**
     * ruleId
     */
    public void setRuleId(Long _ruleId) {
         _setParamBufferColumnValue(IDX_RuleId, _ruleId);
    }

    /**
     * ruleVersion
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        // An Int column in dtoMeta is exposed as Integer. A value stored as another numeric type,
        // such as Long, would fail this cast.
        return (Integer)_getParamBufferColumnValue(IDX_RuleVersion);
    }

    /**
     * ruleVersion
     */
    public void setRuleVersion(Integer _ruleVersion) {
         _setParamBufferColumnValue(IDX_RuleVersion, _ruleVersion);
    }

    /**
     * dispatchId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }

    /**
     * dispatchId
     */
    public void setDispatchId(Long _dispatchId) {
         _setParamBufferColumnValue(IDX_DispatchId, _dispatchId);
    }

    /**
     * dispatchVersion
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
    }

    /**
     * dispatchVersion
     */
    public void setDispatchVersion(Integer _dispatchVersion) {
         _setParamBufferColumnValue(IDX_DispatchVersion, _dispatchVersion);
    }

    /**
     * evtLineCnt
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        // evtLineCnt is an Int column read as Integer. Unlike the Character columns, it is cast
        // directly with no conversion step.
        return (Integer)_getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    /**
     * evtLineCnt
     */
    public void setEvtLineCnt(Integer _evtLineCnt) {
         _setParamBufferColumnValue(IDX_EvtLineCnt, _evtLineCnt);
    }

    /**
     * createStage
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        // Columns 19 to 23 and 25 are declared String in dtoMeta but exposed as Character. This
        // getter therefore passes the raw buffer value through ObjectConverterFactory.getCharacter
        // instead of casting it.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }

    /**
     * createStage
     */
    public void setCreateStage(Character _createStage) {
         // The setter stores the Character object itself, while dtoMeta declares this column as
         // String. What is later read back depends on ObjectConverterFactory.getCharacter handling
         // both forms.
         _setParamBufferColumnValue(IDX_CreateStage, _createStage);
    }

    /**
     * createStatus
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStatus() {
        // Uses the same conversion path as createStage, at index 20.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }

    /**
     * createStatus
     */
    public void setCreateStatus(Character _createStatus) {
         _setParamBufferColumnValue(IDX_CreateStatus, _createStatus);
    }

    /**
     * needAcct
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        // Uses the same Character conversion as the other single-character status columns, at
        // index 21.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    /**
     * needAcct
     */
    public void setNeedAcct(Character _needAcct) {
         _setParamBufferColumnValue(IDX_NeedAcct, _needAcct);
    }

    /**
     * bizDataStatus
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }

    /**
     * bizDataStatus
     */
    public void setBizDataStatus(Character _bizDataStatus) {
         _setParamBufferColumnValue(IDX_BizDataStatus, _bizDataStatus);
    }

    /**
     * ispreview
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // The metadata column name is lower-case "ispreview", while the constant and accessors use
        // IsPreview. The accessors go only by index 23, so the spelling difference does not affect
        // them.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    /**
     * ispreview
     */
    public void setIsPreview(Character _ispreview) {
         _setParamBufferColumnValue(IDX_IsPreview, _ispreview);
    }

    /**
     * relateId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        // relateId at index 24 sits between two Character columns but is a BaseProp column read as
        // Long.
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }

    /**
     * relateId
     */
    public void setRelateId(Long _relateId) {
         _setParamBufferColumnValue(IDX_RelateId, _relateId);
    }

    /**
     * reverseStatus
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // reverseStatus at index 25 is the last Character-converted column; the ones after it are
        // cast directly.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    /**
     * reverseStatus
     */
    public void setReverseStatus(Character _reverseStatus) {
         _setParamBufferColumnValue(IDX_ReverseStatus, _reverseStatus);
    }

    /**
     * createTime
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Columns 26 and 27 are Date in dtoMeta. This class never fills them automatically; they
        // hold only what a caller stores.
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    /**
     * createTime
     */
    public void setCreateTime(Date _createTime) {
         _setParamBufferColumnValue(IDX_CreateTime, _createTime);
    }

    /**
     * modifyTime
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    /**
     * modifyTime
     */
    public void setModifyTime(Date _modifyTime) {
         _setParamBufferColumnValue(IDX_ModifyTime, _modifyTime);
    }

    /**
     * creatorId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        // Columns 28 to 30 are BaseProp in dtoMeta and are all read as Long.
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    /**
     * creatorId
     */
    public void setCreatorId(Long _creatorId) {
         _setParamBufferColumnValue(IDX_CreatorId, _creatorId);
    }

    /**
     * modifierId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    /**
     * modifierId
     */
    public void setModifierId(Long _modifierId) {
         _setParamBufferColumnValue(IDX_ModifierId, _modifierId);
    }

    /**
     * requestId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    /**
     * requestId
     */
    public void setRequestId(Long _requestId) {
         _setParamBufferColumnValue(IDX_RequestId, _requestId);
    }

    /**
     * partitionGrpCode
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // The last column, index 31, is an Int in dtoMeta and is read as Integer. A new column
        // appended after it would take index 32 and require matching entries in both dtoMeta
        // arrays.
        return (Integer)_getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    /**
     * partitionGrpCode
     */
    public void setPartitionGrpCode(Integer _partitionGrpCode) {
         // Stores the value at the final index, 31, without conversion.
         _setParamBufferColumnValue(IDX_PartitionGrpCode, _partitionGrpCode);
    }

}
