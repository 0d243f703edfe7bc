/*
 * Holds rows of the t_fah_event_header table as positional column values kept in a buffer owned by
 * AbstractBaseDTOCollection, and exposes each column through a typed getter and setter. Every
 * accessor passes its IDX constant to _getParamBufferColumnValue or _setParamBufferColumnValue, so
 * the IDX numbers, the field-name array and the value-type array in dtoMeta all have to share one
 * column order. The base class receives that shared metadata through getDtoMeta. Getters carry
 * Jackson and fastjson annotations that keep them out of JSON output, and six flag-column getters
 * convert the stored value instead of casting it.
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
 *  Column-buffered DTO collection for rows of t_fah_event_header.
 */
public class FahEventHeader31DTOs extends AbstractBaseDTOCollection {

    /**
     * Table name used twice: as the first argument when dtoMeta is built, and as the value
     * returned by getTableName.
     */
    public final static String DTO_TableName = "t_fah_event_header";
    /**
     * Entity name returned by getEntityName; it does not appear in dtoMeta.
     */
    public final static String DTO_EntityName = "fah_event_header";


    /**
     * Passes straight to the no-argument base constructor, so any buffer setup happens in
     * AbstractBaseDTOCollection.
     */
    public FahEventHeader31DTOs() {
        super();
    }


    /**
     * Hands initialSize to the base constructor unchanged; this class does not check or use the
     * value.
     */
    public FahEventHeader31DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Column positions 0 through 31, 32 in all. Each must equal the position of the same column in
     * both arrays at dtoMeta. For example IDX_BizDate = 12 lines up with "bizDate" and
     * DataValueTypeEnum.Date at index 12 of those arrays. A new column needs the next index plus a
     * matching entry at that position in both arrays.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_Number = 1;
    public final static int IDX_OrgId = 2;
    public final static int IDX_Src_SysType = 3;
    public final static int IDX_Src_SysId = 4;
    public final static int IDX_Src_BillType = 5;
    public final static int IDX_Src_BillNo = 6;
    public final static int IDX_Src_BillId = 7;
    public final static int IDX_SourceEntry = 8;
    public final static int IDX_SourceEntryId = 9;
    public final static int IDX_EvtClassId = 10;
    public final static int IDX_EvtTypeId = 11;
    public final static int IDX_BizDate = 12;
    public final static int IDX_BookedDate = 13;
    public final static int IDX_RuleId = 14;
    public final static int IDX_RuleVersion = 15;
    public final static int IDX_DispatchId = 16;
    public final static int IDX_DispatchVersion = 17;
    public final static int IDX_EvtLineCnt = 18;
    /**
     * Positions 19 to 23 and 25 are declared String in dtoMeta, but their accessors use Character,
     * and the getters convert through ObjectConverterFactory instead of casting.
     */
    public final static int IDX_CreateStage = 19;
    public final static int IDX_CreateStatus = 20;
    public final static int IDX_NeedAcct = 21;
    public final static int IDX_BizDataStatus = 22;
    /**
     * The metadata spells this column "ispreview" in lower case, while the accessors are named
     * IsPreview.
     */
    public final static int IDX_IsPreview = 23;
    public final static int IDX_RelateId = 24;
    public final static int IDX_ReverseStatus = 25;
    public final static int IDX_CreateTime = 26;
    public final static int IDX_ModifyTime = 27;
    public final static int IDX_CreatorId = 28;
    public final static int IDX_ModifierId = 29;
    public final static int IDX_RequestId = 30;
    /**
     * Highest index, 31; the arrays in dtoMeta each hold 32 entries to match.
     */
    public final static int IDX_PartitionGrpCode = 31;


    /**
     * Built once when the class loads and shared by every instance. Element i of the name array
     * and element i of the type array both describe buffer column i. Columns such as id and orgId
     * are typed BaseProp even though their accessors use Long.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
            , new String[]{"id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo", "src_BillId", "sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate", "ruleId", "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt", "createStage", "createStatus", "needAcct", "bizDataStatus", "ispreview", "relateId", "reverseStatus", "createTime", "modifyTime", "creatorId", "modifierId", "requestId", "partitionGrpCode"}
            , new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int});

    /**
     * Returns the shared static metadata, so every instance reports the same column layout to the
     * base class.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations keep the entity name out of Jackson and fastjson output.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base accessor with the fixed table name and, like every getter here, is
     * excluded from JSON serialization.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    @Override
    public String getTableName() {
        return DTO_TableName;
    }



    @JsonIgnore
    @JSONField(serialize = false)
    public Long getId() {
        // Casts the raw buffer value to Long. A slot holding another numeric type, such as
        // Integer, throws ClassCastException here. A null slot casts to null.
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long param) {
        // Stores the argument as given, with no conversion, so the buffer holds whatever boxed
        // type the caller passes.
        this._setParamBufferColumnValue(IDX_Id, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public String getNumber() {
        // Casts the slot at index 1 to String; the getter does no trimming or conversion.
        return (String) this._getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String param) {
        this._setParamBufferColumnValue(IDX_Number, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getOrgId() {
        return (Long) this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long param) {
        this._setParamBufferColumnValue(IDX_OrgId, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSrc_SysType() {
        // Src_SysType is read as Long and typed BaseProp in the metadata, although the name
        // suggests a type code.
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long param) {
        this._setParamBufferColumnValue(IDX_Src_SysType, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSrc_SysId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long param) {
        this._setParamBufferColumnValue(IDX_Src_SysId, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public String getSrc_BillType() {
        // Reads index 5, which dtoMeta types as String; the Long-typed source-bill id sits at
        // index 7.
        return (String) this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String param) {
        this._setParamBufferColumnValue(IDX_Src_BillType, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public String getSrc_BillNo() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String param) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSrc_BillId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long param) {
        this._setParamBufferColumnValue(IDX_Src_BillId, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public String getSourceEntry() {
        // SourceEntry is a String column at index 8; its numeric partner SourceEntryId is at index
        // 9.
        return (String) this._getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String param) {
        this._setParamBufferColumnValue(IDX_SourceEntry, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSourceEntryId() {
        return (Long) this._getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long param) {
        this._setParamBufferColumnValue(IDX_SourceEntryId, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getEvtClassId() {
        return (Long) this._getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long param) {
        this._setParamBufferColumnValue(IDX_EvtClassId, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getEvtTypeId() {
        return (Long) this._getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long param) {
        this._setParamBufferColumnValue(IDX_EvtTypeId, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Date getBizDate() {
        // Casts to java.util.Date, matching DataValueTypeEnum.Date at index 12. A slot that was
        // filled with some other date class fails the cast.
        return (Date) this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date param) {
        this._setParamBufferColumnValue(IDX_BizDate, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Date getBookedDate() {
        // BookedDate sits at index 13, right after BizDate, and is also typed Date in the
        // metadata.
        return (Date) this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date param) {
        this._setParamBufferColumnValue(IDX_BookedDate, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long param) {
        this._setParamBufferColumnValue(IDX_RuleId, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Integer getRuleVersion() {
        // RuleVersion is declared Int in dtoMeta, so it is read as Integer rather than Long,
        // unlike RuleId next to it.
        return (Integer) this._getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer param) {
        this._setParamBufferColumnValue(IDX_RuleVersion, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getDispatchId() {
        return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long param) {
        this._setParamBufferColumnValue(IDX_DispatchId, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Integer getDispatchVersion() {
        // Same Integer pattern as RuleVersion: DispatchId is a Long at 16 and DispatchVersion an
        // Integer at 17.
        return (Integer) this._getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer param) {
        this._setParamBufferColumnValue(IDX_DispatchVersion, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Integer getEvtLineCnt() {
        // EvtLineCnt is read as Integer; this class does not check it against any other row data.
        return (Integer) this._getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer param) {
        this._setParamBufferColumnValue(IDX_EvtLineCnt, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Character getCreateStage() {
        // Passes the raw slot value to ObjectConverterFactory.getCharacter instead of casting. The
        // slot's metadata type is String, and the setter below stores a Character, so the getter
        // reads back either form.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStage));
    }

    public void setCreateStage(Character param) {
        // Writes the Character as is. The String declared in dtoMeta is not enforced at this
        // point.
        this._setParamBufferColumnValue(IDX_CreateStage, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Character getCreateStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character param) {
        this._setParamBufferColumnValue(IDX_CreateStatus, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Character getNeedAcct() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character param) {
        this._setParamBufferColumnValue(IDX_NeedAcct, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character param) {
        this._setParamBufferColumnValue(IDX_BizDataStatus, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Character getIsPreview() {
        // Reads index 23, the column named "ispreview" in the metadata, through the same Character
        // conversion as the other flags.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character param) {
        this._setParamBufferColumnValue(IDX_IsPreview, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getRelateId() {
        // RelateId is a plain Long cast at index 24, between the two Character-converted flag
        // columns.
        return (Long) this._getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long param) {
        this._setParamBufferColumnValue(IDX_RelateId, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Character getReverseStatus() {
        // ReverseStatus at index 25 is the last of the six flag columns read through getCharacter.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character param) {
        this._setParamBufferColumnValue(IDX_ReverseStatus, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Date getCreateTime() {
        // CreateTime and ModifyTime, at 26 and 27, are Date casts like BizDate. Nothing here fills
        // them in automatically.
        return (Date) this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date param) {
        this._setParamBufferColumnValue(IDX_CreateTime, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Date getModifyTime() {
        return (Date) this._getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date param) {
        this._setParamBufferColumnValue(IDX_ModifyTime, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getCreatorId() {
        // CreatorId and ModifierId are Long casts. This class does not tie them to CreateTime or
        // ModifyTime.
        return (Long) this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long param) {
        this._setParamBufferColumnValue(IDX_CreatorId, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getModifierId() {
        return (Long) this._getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long param) {
        this._setParamBufferColumnValue(IDX_ModifierId, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getRequestId() {
        // RequestId at index 30 is typed BaseProp in the metadata and read as Long.
        return (Long) this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long param) {
        this._setParamBufferColumnValue(IDX_RequestId, param);
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Integer getPartitionGrpCode() {
        // Last column. It is typed Int in dtoMeta, so it is cast to Integer.
        return (Integer) this._getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer param) {
        // Writes index 31, the highest slot covered by the metadata arrays.
        this._setParamBufferColumnValue(IDX_PartitionGrpCode, param);
    }

}
