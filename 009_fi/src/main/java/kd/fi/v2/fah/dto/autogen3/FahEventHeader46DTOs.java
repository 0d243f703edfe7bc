/*
 * Typed accessors for the 32 columns of the t_fah_event_header table, built on the positional
 * value buffer of AbstractBaseDTOCollection. A static SimpleBaseDTOMeta lists each column name
 * with its DataValueTypeEnum, in the order of the IDX_ constants, and the base class reaches it
 * through getDtoMeta. Each getter reads the buffer slot at its IDX_ position and casts the value,
 * or converts it for the Character fields. Each setter writes into that same slot. The table and
 * entity name getters and every column getter are hidden from both fastjson and Jackson
 * serialization.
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
 * Holds no per-column fields of its own: all state sits in the base-class buffer, and this
 * subclass only fixes which index means which column and what Java type each accessor uses.
 */
public class FahEventHeader46DTOs extends AbstractBaseDTOCollection {

    /**
     * Passed as the first argument when the metadata is built, and also returned by getTableName,
     * so both always report the same table.
     */
    public static final String DTO_TableName = "t_fah_event_header";
    /**
     * Logical entity name, kept apart from the physical table name above and exposed only through
     * getEntityName.
     */
    public static final String DTO_EntityName = "fah_event_header";

    /**
     * The IDX_ values run from 0 to 31 with no gaps. Each one must equal the position of its
     * column in both arrays passed to buildSimpleBaseDTOMeta, so inserting a column means shifting
     * every later constant and both arrays together.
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
     * Last index, so the metadata arrays must each hold exactly 32 entries (0 through 31).
     */
    public static final int IDX_PartitionGrpCode = 31;

    /**
     * Built once, when the class is initialised, from two parallel arrays: column names and value
     * types, matched by position. For example, position 12 pairs "bizDate" with Date and position
     * 15 pairs "ruleVersion" with Int, which fits getBizDate casting to Date and getRuleVersion
     * casting to Integer. Long accessors line up with BaseProp entries, and the single-character
     * status fields line up with String entries.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
                    "id",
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
                    "partitionGrpCode"
            }, new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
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
                    DataValueTypeEnum.Int
            });

    /**
     * Leaves initial sizing to the no-argument constructor of AbstractBaseDTOCollection.
     */
    public FahEventHeader46DTOs() {
        super();
    }

    /**
     * Forwards the requested starting capacity unchanged to the base-class constructor.
     */
    public FahEventHeader46DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the shared static instance, so every object of this class uses one metadata object
     * and none builds its own.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations keep this getter out of JSON output, for fastjson and for Jackson.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base-class table name lookup with this class's constant.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Reads slot 0 and casts it to Long. A value of another type in that slot makes the cast throw
     * ClassCastException. A null slot comes back as null.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) (this._getParamBufferColumnValue(IDX_Id));
    }

    /**
     * Writes the boxed value straight into slot 0. No type check is done here, so the matching
     * getter's cast depends on setters being the only writers.
     */
    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        // The cast to String lines up with the String type recorded for position 1 in the
        // metadata.
        return (String) (this._getParamBufferColumnValue(IDX_Number));
    }

    public void setNumber(String value) {
        this._setParamBufferColumnValue(IDX_Number, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) (this._getParamBufferColumnValue(IDX_OrgId));
    }

    public void setOrgId(Long value) {
        this._setParamBufferColumnValue(IDX_OrgId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) (this._getParamBufferColumnValue(IDX_Src_SysType));
    }

    public void setSrc_SysType(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) (this._getParamBufferColumnValue(IDX_Src_SysId));
    }

    public void setSrc_SysId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // Position 5 is typed String in the metadata, unlike the Long-typed source system fields
        // beside it.
        return (String) (this._getParamBufferColumnValue(IDX_Src_BillType));
    }

    public void setSrc_BillType(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) (this._getParamBufferColumnValue(IDX_Src_BillNo));
    }

    public void setSrc_BillNo(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) (this._getParamBufferColumnValue(IDX_Src_BillId));
    }

    public void setSrc_BillId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_BillId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        // Position 8 holds a String, while the paired id at position 9 is a Long.
        return (String) (this._getParamBufferColumnValue(IDX_SourceEntry));
    }

    public void setSourceEntry(String value) {
        this._setParamBufferColumnValue(IDX_SourceEntry, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() {
        return (Long) (this._getParamBufferColumnValue(IDX_SourceEntryId));
    }

    public void setSourceEntryId(Long value) {
        this._setParamBufferColumnValue(IDX_SourceEntryId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long) (this._getParamBufferColumnValue(IDX_EvtClassId));
    }

    public void setEvtClassId(Long value) {
        this._setParamBufferColumnValue(IDX_EvtClassId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long) (this._getParamBufferColumnValue(IDX_EvtTypeId));
    }

    public void setEvtTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_EvtTypeId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Position 12 is typed Date. The value is returned as stored, without copying or time zone
        // handling in this class.
        return (Date) (this._getParamBufferColumnValue(IDX_BizDate));
    }

    public void setBizDate(Date value) {
        this._setParamBufferColumnValue(IDX_BizDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) (this._getParamBufferColumnValue(IDX_BookedDate));
    }

    public void setBookedDate(Date value) {
        this._setParamBufferColumnValue(IDX_BookedDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() {
        return (Long) (this._getParamBufferColumnValue(IDX_RuleId));
    }

    public void setRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_RuleId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        // Cast to Integer, matching the Int entry at position 15.
        return (Integer) (this._getParamBufferColumnValue(IDX_RuleVersion));
    }

    public void setRuleVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_RuleVersion, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) (this._getParamBufferColumnValue(IDX_DispatchId));
    }

    public void setDispatchId(Long value) {
        this._setParamBufferColumnValue(IDX_DispatchId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        return (Integer) (this._getParamBufferColumnValue(IDX_DispatchVersion));
    }

    public void setDispatchVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_DispatchVersion, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        return (Integer) (this._getParamBufferColumnValue(IDX_EvtLineCnt));
    }

    public void setEvtLineCnt(Integer value) {
        this._setParamBufferColumnValue(IDX_EvtLineCnt, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        // Goes through ObjectConverterFactory.getCharacter instead of a cast. The metadata types
        // this column as String, so the slot may hold a non-Character value that has to be turned
        // into a Character.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStage));
    }

    public void setCreateStage(Character value) {
        // Stores the Character as given. Reading it back still passes through the converter in the
        // getter above.
        this._setParamBufferColumnValue(IDX_CreateStage, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStatus() {
        // Same conversion path as getCreateStage, applied to the String-typed slot at position 20.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character value) {
        this._setParamBufferColumnValue(IDX_CreateStatus, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        // Position 21 is also String-typed in the metadata, hence the conversion instead of a
        // cast.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character value) {
        this._setParamBufferColumnValue(IDX_NeedAcct, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBizDataStatus() {
        // Converts position 22 the same way as the other single-character status columns.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character value) {
        this._setParamBufferColumnValue(IDX_BizDataStatus, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // Position 23 is registered in the metadata under the lowercase name "ispreview", and its
        // value is converted to Character like the other flag columns.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character value) {
        this._setParamBufferColumnValue(IDX_IsPreview, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        // Position 24 is BaseProp in the metadata and is read as Long.
        return (Long) (this._getParamBufferColumnValue(IDX_RelateId));
    }

    public void setRelateId(Long value) {
        this._setParamBufferColumnValue(IDX_RelateId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Position 25 is the last Character-converted column. The columns after it go back to
        // plain casts.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character value) {
        this._setParamBufferColumnValue(IDX_ReverseStatus, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Position 26 is typed Date, like the business and booked dates.
        return (Date) (this._getParamBufferColumnValue(IDX_CreateTime));
    }

    public void setCreateTime(Date value) {
        this._setParamBufferColumnValue(IDX_CreateTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) (this._getParamBufferColumnValue(IDX_ModifyTime));
    }

    public void setModifyTime(Date value) {
        this._setParamBufferColumnValue(IDX_ModifyTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) (this._getParamBufferColumnValue(IDX_CreatorId));
    }

    public void setCreatorId(Long value) {
        this._setParamBufferColumnValue(IDX_CreatorId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long) (this._getParamBufferColumnValue(IDX_ModifierId));
    }

    public void setModifierId(Long value) {
        this._setParamBufferColumnValue(IDX_ModifierId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // Position 30 is a BaseProp column, read as Long.
        return (Long) (this._getParamBufferColumnValue(IDX_RequestId));
    }

    public void setRequestId(Long value) {
        this._setParamBufferColumnValue(IDX_RequestId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // Position 31 is the last slot and the only Int column after position 18, read as Integer.
        return (Integer) (this._getParamBufferColumnValue(IDX_PartitionGrpCode));
    }

    public void setPartitionGrpCode(Integer value) {
        // Writes the final slot. A column added after this one would need IDX 32 and a 33rd entry
        // in both metadata arrays.
        this._setParamBufferColumnValue(IDX_PartitionGrpCode, value);
    }


}
