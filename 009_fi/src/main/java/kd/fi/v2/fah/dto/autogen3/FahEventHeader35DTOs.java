/*
 * Gives typed, named access to the event header table's columns, stored positionally in the
 * inherited parameter buffer. Each IDX constant is a column position, and dtoMeta lists the column
 * names and value types in that same order. Every getter passes its IDX constant to the inherited
 * buffer reader and then casts or converts the result, and every setter hands its argument
 * unchanged to the inherited writer. Getters are hidden from fastjson and Jackson serialization by
 * their annotations.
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
 * Binds the base collection to one table: getDtoMeta, getTableName and getEntityName supply its
 * metadata, and the typed accessors below share the base class's buffer through positions 0 to 31.
 */
public class FahEventHeader35DTOs extends AbstractBaseDTOCollection {
    /**
     * Physical table name, passed to buildSimpleBaseDTOMeta when dtoMeta is built and returned by
     * getTableName. It is a compile-time constant, so dtoMeta can read it during static
     * initialization no matter where it is declared.
     */
    public static final String DTO_TableName = "t_fah_event_header";

    /**
     * Entity name returned by getEntityName; unlike the table name, it is not passed into dtoMeta.
     */
    public static final String DTO_EntityName = "fah_event_header";

    /**
     * Calls the base class's no-argument constructor implicitly, so the base class decides the
     * starting size.
     */
    public FahEventHeader35DTOs() {
    }

    /**
     * Forwards initialSize unchanged to the base collection; this class does not check the value.
     */
    public FahEventHeader35DTOs(int initialSize) {
        super(initialSize);
    }


    /**
     * Returns the single static dtoMeta, so every instance shares one metadata object built when
     * the class loads.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Hidden from both JSON libraries so the entity name is not written out alongside the column
     * data.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base class's table-name lookup with the constant, and is hidden from
     * serialization like the entity name.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Column positions. Each one must equal the index of the matching entry in both dtoMeta
     * arrays. For example, IDX_BizDate is 12, and entry 12 of the names is "bizDate" and entry 12
     * of the types is Date. Inserting a column means shifting every later constant and both arrays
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
    public static final int IDX_BizDate = 12;
    public static final int IDX_BookedDate = 13;
    public static final int IDX_RuleId = 14;
    public static final int IDX_RuleVersion = 15;
    public static final int IDX_DispatchId = 16;
    public static final int IDX_DispatchVersion = 17;
    public static final int IDX_EvtLineCnt = 18;
    /**
     * The six positions 19 to 23 and 25 are declared String in dtoMeta but are read back as
     * Character through ObjectConverterFactory.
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
     * Built once at class load from two parallel arrays of 32 entries each, in IDX order. Column
     * names are written exactly as the table metadata expects, including the lower-case
     * "ispreview" at position 23. BaseProp entries are the ones read back as Long, and Int entries
     * are the ones read back as Integer.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id",
                    "number",
                    "orgId",
                    "src_SysType",
                    "src_SysId",
                    "src_BillType",
                    "src_BillNo",
                    "src_BillId",
                    "sourceEntry",
                    "sourceEntryId",
                    "evtClassId",
                    "evtTypeId",
                    "bizDate",
                    "bookedDate",
                    "ruleId",
                    "ruleVersion",
                    "dispatchId",
                    "dispatchVersion",
                    "evtLineCnt",
                    "createStage",
                    "createStatus",
                    "needAcct",
                    "bizDataStatus",
                    "ispreview",
                    "relateId",
                    "reverseStatus",
                    "createTime",
                    "modifyTime",
                    "creatorId",
                    "modifierId",
                    "requestId",
                    "partitionGrpCode"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int,
                    DataValueTypeEnum.Int,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int});

    /**
     * Every getter carries the same two annotations, so serializers see only data the base class
     * exposes and not these typed views.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The cast succeeds when the stored value is a Long or null. Any other boxed type at this
        // position, such as an Integer, raises ClassCastException here instead of being converted.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the argument as given, null included, with no conversion. The getters' casts depend
     * on callers storing the declared wrapper type.
     */
    public void setId(Long v_id) {
        _setParamBufferColumnValue(IDX_Id, v_id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String v_number) {
        _setParamBufferColumnValue(IDX_Number, v_number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long v_orgId) {
        _setParamBufferColumnValue(IDX_OrgId, v_orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long v_src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, v_src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long v_src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, v_src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String v_src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, v_src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String v_src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, v_src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long v_src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, v_src_BillId);
    }

    /**
     * Position 8 is declared String in dtoMeta, while position 9 just below holds a Long id.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String v_sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, v_sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long v_sourceEntryId) {
        _setParamBufferColumnValue(IDX_SourceEntryId, v_sourceEntryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long) _getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long v_evtClassId) {
        _setParamBufferColumnValue(IDX_EvtClassId, v_evtClassId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long v_evtTypeId) {
        _setParamBufferColumnValue(IDX_EvtTypeId, v_evtTypeId);
    }

    /**
     * Date columns are cast directly, so the buffer must hold a java.util.Date or a subclass of it
     * at position 12.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date v_bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, v_bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date v_bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, v_bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long v_ruleId) {
        _setParamBufferColumnValue(IDX_RuleId, v_ruleId);
    }

    /**
     * Int columns such as position 15 are read with an Integer cast, not a Long cast, so a Long
     * stored here would make this getter throw.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        return (Integer) _getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer v_ruleVersion) {
        _setParamBufferColumnValue(IDX_RuleVersion, v_ruleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long v_dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, v_dispatchId);
    }

    /**
     * Same pattern as the rule version at position 15: an Integer at position 17, with its Long id
     * at position 16.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer) _getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer v_dispatchVersion) {
        _setParamBufferColumnValue(IDX_DispatchVersion, v_dispatchVersion);
    }

    /**
     * Position 18 is an Int column; the value is returned as stored and is never compared with any
     * actual count of lines.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        return (Integer) _getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer v_evtLineCnt) {
        _setParamBufferColumnValue(IDX_EvtLineCnt, v_evtLineCnt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        // Goes through ObjectConverterFactory.getCharacter rather than a cast, because dtoMeta
        // types position 19 as String. Whatever value the buffer holds is left to that converter
        // to turn into a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }

    /**
     * Stores a Character object as given, even though dtoMeta declares the column as String. The
     * getter above reads it back through the converter.
     */
    public void setCreateStage(Character v_createStage) {
        _setParamBufferColumnValue(IDX_CreateStage, v_createStage);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character v_createStatus) {
        _setParamBufferColumnValue(IDX_CreateStatus, v_createStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character v_needAcct) {
        _setParamBufferColumnValue(IDX_NeedAcct, v_needAcct);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character v_bizDataStatus) {
        _setParamBufferColumnValue(IDX_BizDataStatus, v_bizDataStatus);
    }

    /**
     * Reads position 23, whose dtoMeta name is "ispreview"; only the constant and the accessor
     * names are capitalised differently.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // Same converter path as the other status columns, since position 23 is typed String in
        // dtoMeta.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character v_ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview, v_ispreview);
    }

    /**
     * A BaseProp column read as Long, like the other id columns at positions 0, 2 to 4, 7, 9 to
     * 11, 14, 16 and 28 to 30.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long v_relateId) {
        _setParamBufferColumnValue(IDX_RelateId, v_relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Position 25 sits between two Long and Date columns, yet it uses the Character converter,
        // like positions 19 to 23.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character v_reverseStatus) {
        _setParamBufferColumnValue(IDX_ReverseStatus, v_reverseStatus);
    }

    /**
     * Positions 26 and 27 are Date columns cast directly, so they need a java.util.Date or a
     * subclass of it in the buffer.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date v_createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, v_createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date v_modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime, v_modifyTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long v_creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, v_creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long v_modifierId) {
        _setParamBufferColumnValue(IDX_ModifierId, v_modifierId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // Position 30 is a BaseProp column read with a Long cast.
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long v_requestId) {
        _setParamBufferColumnValue(IDX_RequestId, v_requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // Position 31 is the last one, and each dtoMeta array has exactly 32 entries. A new column
        // would take position 32 and need an entry appended to both arrays.
        return (Integer) _getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    /**
     * Takes an Integer to match the Int type declared for position 31. Passing anything else
     * through the base class's writer would break the getter's cast.
     */
    public void setPartitionGrpCode(Integer v_partitionGrpCode) {
        _setParamBufferColumnValue(IDX_PartitionGrpCode, v_partitionGrpCode);
    }
}
