/*
 * Keeps rows of an event header in a typed, index-based form backed by the inherited parameter
 * buffer of AbstractBaseDTOCollection, bound to the table t_fah_event_header. A single static
 * SimpleBaseDTOMeta lists each column's parameter name and value type, and each IDX_ constant is
 * that column's position in both lists. Every getter reads the buffer slot at its index. Most
 * getters cast the value directly, while the Character getters pass it through
 * ObjectConverterFactory. Every setter writes its typed argument into the same slot. Because of
 * the annotations on the getters, fastjson and Jackson skip these per-column properties when
 * serializing.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Beyond static constants and the shared meta, the class adds no fields of its own, so all column
 * state lives in the superclass buffer.
 */
@SuppressWarnings("serial")
public class FahEventHeader15DTOs extends AbstractBaseDTOCollection {
    
    /**
     * Passed into the meta built below and also returned by getTableName, so the meta and the
     * table name always agree.
     */
    public final static String DTO_TableName = "t_fah_event_header"; //$NON-NLS-1$
    
    /**
     * Returned only by getEntityName; the meta is not given this value.
     */
    public final static String DTO_EntityName = "fah_event_header"; //$NON-NLS-1$
    
    // ~ param Index
  	public final static int IDX_Id =                  0;
  	/**
  	 * Each index is a slot in both meta arrays. For example, IDX_Number = 1 selects names[1] =
  	 * "number" and types[1] = String, which matches the String returned by getNumber. Renumbering
  	 * a constant without reordering both arrays would point its getter and setter at another
  	 * column.
  	 */
  	public final static int IDX_Number =              1;
  	public final static int IDX_OrgId =               2;
  	public final static int IDX_Src_SysType =         3;
  	public final static int IDX_Src_SysId =           4;
  	public final static int IDX_Src_BillType =        5;
  	public final static int IDX_Src_BillNo =          6;
  	public final static int IDX_Src_BillId =          7;
  	/**
  	 * Index 8 maps to "sourceEntry" with type String, unlike index 9, "sourceEntryId", which is a
  	 * BaseProp read as Long.
  	 */
  	public final static int IDX_SourceEntry =         8;
  	public final static int IDX_SourceEntryId =       9;
  	public final static int IDX_EvtClassId =          10;
  	public final static int IDX_EvtTypeId =           11;
  	/**
  	 * Index 12 maps to "bizDate" and index 13 to "bookedDate", both typed Date in the meta and
  	 * read as java.util.Date.
  	 */
  	public final static int IDX_BizDate =             12;
  	public final static int IDX_BookedDate =          13;
  	public final static int IDX_RuleId =              14;
  	public final static int IDX_RuleVersion =         15;
  	public final static int IDX_DispatchId =          16;
  	public final static int IDX_DispatchVersion =     17;
  	public final static int IDX_EvtLineCnt =          18;
  	/**
  	 * Indices 19 to 23 and 25 are typed String in the meta, but their getters return Character
  	 * through ObjectConverterFactory rather than by a cast.
  	 */
  	public final static int IDX_CreateStage =         19;
  	public final static int IDX_CreateStatus =        20;
  	public final static int IDX_NeedAcct =            21;
  	public final static int IDX_BizDataStatus =       22;
  	public final static int IDX_IsPreview =           23;
  	public final static int IDX_RelateId =            24;
  	public final static int IDX_ReverseStatus =       25;
  	public final static int IDX_CreateTime =          26;
  	public final static int IDX_ModifyTime =          27;
  	public final static int IDX_CreatorId =           28;
  	public final static int IDX_ModifierId =          29;
  	public final static int IDX_RequestId =           30;
  	/**
  	 * The last index is 31, so each meta array holds 32 entries, numbered 0 to 31. A new column
  	 * needs index 32 and a matching entry appended to both arrays, in the same position.
  	 */
  	public final static int IDX_PartitionGrpCode =    31;
    // ~ BaseDTOMeta 定义
    public final static SimpleBaseDTOMeta dtoMeta =
        SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                // Sqlcolumns ParamNames
                new String[] {
                		"id", "number", "orgId", "src_SysType", "src_SysId", "src_BillType", "src_BillNo", "src_BillId", 
                		"sourceEntry", "sourceEntryId", "evtClassId", "evtTypeId", "bizDate", "bookedDate", 
                		"ruleId", "ruleVersion", "dispatchId", "dispatchVersion", "evtLineCnt", "createStage", 
                		"createStatus", "needAcct", "bizDataStatus", "ispreview", "relateId", "reverseStatus", 
                		"createTime", "modifyTime", "creatorId", "modifierId", "requestId", "partitionGrpCode"
                },
                // Property types
                new DataValueTypeEnum[] {
                		DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, 
                		DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, 
                		DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, 
                		DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, 
                		DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Int, DataValueTypeEnum.String, 
                		DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, 
                		DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, 
                		DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int
                		
                });

    /**
     * Leaves the starting capacity and buffer setup to the no-argument superclass constructor.
     */
    public FahEventHeader15DTOs() {
        super();
    }

    /**
     * Forwards initialSize to the superclass unchanged. How it is used, and what zero or negative
     * values do, is decided there.
     */
    public FahEventHeader15DTOs(int initialSize) {
        super(initialSize);
    }
    
    /**
     * Returns the one static meta object, so every instance shares the same column names and
     * types.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    
    /**
     * 获取对应实体标示,json忽略
     */
    @JSONField(serialize=false)
    @JsonIgnore 
    public String getEntityName() {
        // Hidden from fastjson and Jackson output by the annotations above, like the column
        // getters.
        return DTO_EntityName;
    }
    
    /**
     *  获取对应表名
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore 
    public String getTableName() {
        // Supplies the table name the superclass asks for, using the same constant the meta was
        // built with.
        return DTO_TableName;
    }
    
    
    /**
     * Each column getter carries both annotations, so neither fastjson nor Jackson writes these
     * properties. The setters have no annotations.
     */
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getId() {
        // A plain cast: an empty slot comes back as null, and a stored value of another type, such
        // as an Integer, throws ClassCastException here rather than being converted.
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the argument as given, with no conversion. The Long parameter type keeps the later
     * cast in getId from failing for values set through this method.
     */
    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public String getNumber() {
        return (String)this._getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String value) {
        this._setParamBufferColumnValue(IDX_Number, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getOrgId() {
        return (Long)this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long value) {
        this._setParamBufferColumnValue(IDX_OrgId, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getSrc_SysType() {
        // The meta lists src_SysType as BaseProp, yet this getter reads it as a Long, the same as
        // the other BaseProp columns.
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysType, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getSrc_SysId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysId, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public String getSrc_BillType() {
        // The slot at index 5 is typed String in the meta, so the cast matches what
        // setSrc_BillType stores.
        return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillType, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public String getSrc_BillNo() {
        return (String)this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getSrc_BillId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_BillId, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public String getSourceEntry() {
        return (String)this._getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String value) {
        this._setParamBufferColumnValue(IDX_SourceEntry, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getSourceEntryId() {
        return (Long)this._getParamBufferColumnValue(IDX_SourceEntryId);
    }

    public void setSourceEntryId(Long value) {
        this._setParamBufferColumnValue(IDX_SourceEntryId, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getEvtClassId() {
        return (Long)this._getParamBufferColumnValue(IDX_EvtClassId);
    }

    public void setEvtClassId(Long value) {
        this._setParamBufferColumnValue(IDX_EvtClassId, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getEvtTypeId() {
        return (Long)this._getParamBufferColumnValue(IDX_EvtTypeId);
    }

    public void setEvtTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_EvtTypeId, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public java.util.Date getBizDate() {
        // java.util.Date is cast directly. Any other date type placed in this slot by another path
        // would fail here with ClassCastException.
        return (java.util.Date)this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(java.util.Date value) {
        this._setParamBufferColumnValue(IDX_BizDate, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public java.util.Date getBookedDate() {
        return (java.util.Date)this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(java.util.Date value) {
        this._setParamBufferColumnValue(IDX_BookedDate, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getRuleId() {
        return (Long)this._getParamBufferColumnValue(IDX_RuleId);
    }

    public void setRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_RuleId, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Integer getRuleVersion() {
        // The meta type Int pairs with an Integer cast. A Long stored in this slot would not be
        // widened or narrowed and would throw.
        return (Integer)this._getParamBufferColumnValue(IDX_RuleVersion);
    }

    public void setRuleVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_RuleVersion, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getDispatchId() {
        return (Long)this._getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long value) {
        this._setParamBufferColumnValue(IDX_DispatchId, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Integer getDispatchVersion() {
        return (Integer)this._getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_DispatchVersion, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Integer getEvtLineCnt() {
        return (Integer)this._getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    public void setEvtLineCnt(Integer value) {
        this._setParamBufferColumnValue(IDX_EvtLineCnt, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Character getCreateStage() {
        // Goes through ObjectConverterFactory.getCharacter instead of a cast, so the stored value
        // does not have to be a Character already. The meta declares this column as String.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStage));
    }

    public void setCreateStage(Character value) {
        // Stores the Character itself. Reading it back passes it through the converter again.
        this._setParamBufferColumnValue(IDX_CreateStage, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Character getCreateStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CreateStatus));
    }

    public void setCreateStatus(Character value) {
        this._setParamBufferColumnValue(IDX_CreateStatus, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Character getNeedAcct() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character value) {
        this._setParamBufferColumnValue(IDX_NeedAcct, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Character getBizDataStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BizDataStatus));
    }

    public void setBizDataStatus(Character value) {
        this._setParamBufferColumnValue(IDX_BizDataStatus, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Character getIsPreview() {
        // The meta parameter name for this slot is "ispreview", in lower case, while the constant
        // is IDX_IsPreview.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character value) {
        this._setParamBufferColumnValue(IDX_IsPreview, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getRelateId() {
        return (Long)this._getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long value) {
        this._setParamBufferColumnValue(IDX_RelateId, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Character getReverseStatus() {
        // Index 25 is also typed String in the meta and is converted to Character on read, the
        // same as indices 19 to 23.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character value) {
        this._setParamBufferColumnValue(IDX_ReverseStatus, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public java.util.Date getCreateTime() {
        // createTime and modifyTime (indices 26 and 27) are typed Date in the meta and cast to
        // java.util.Date on read.
        return (java.util.Date)this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(java.util.Date value) {
        this._setParamBufferColumnValue(IDX_CreateTime, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public java.util.Date getModifyTime() {
        return (java.util.Date)this._getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(java.util.Date value) {
        this._setParamBufferColumnValue(IDX_ModifyTime, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getCreatorId() {
        // creatorId, modifierId and requestId (indices 28 to 30) are BaseProp columns, read as
        // Long like the other identifiers.
        return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long value) {
        this._setParamBufferColumnValue(IDX_CreatorId, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getModifierId() {
        return (Long)this._getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long value) {
        this._setParamBufferColumnValue(IDX_ModifierId, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Long getRequestId() {
        return (Long)this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value) {
        this._setParamBufferColumnValue(IDX_RequestId, value);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore 
    public Integer getPartitionGrpCode() {
        // This is the final slot, index 31, typed Int in the meta and cast to Integer.
        return (Integer)this._getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    public void setPartitionGrpCode(Integer value) {
        // Writes the last buffer slot. Any column added later needs its own index after this one.
        this._setParamBufferColumnValue(IDX_PartitionGrpCode, value);
    }
    
}
