/*
 * Holds a collection of event header records whose fields live in a shared parameter buffer
 * addressed by column index, not in per-field Java fields. The IDX_ constants, the name array and
 * the type array in dtoMeta all use the same positions, and every getter and setter reaches its
 * column through those positions with _getParamBufferColumnValue and _setParamBufferColumnValue.
 * getDtoMeta hands the static dtoMeta to the base collection, and getTableName and getEntityName
 * expose the two name constants. Every field getter carries both fastjson and Jackson ignore
 * annotations, so none of these typed accessors is written when the collection is serialized.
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
 * 事件头DTO集合
 */
public class FahEventHeader20DTOs   extends AbstractBaseDTOCollection  {

    /**
     * 事件头DTO对应的表名(t_fah_event_header)与实体名(fah_event_header)
     */
    public static final String DTO_TableName = "t_fah_event_header";
	/**
	 * Returned by getEntityName. The table name above is used both by getTableName and to build
	 * dtoMeta.
	 */
	public static final String DTO_EntityName = "fah_event_header";
	//id
	public static final int IDX_Id = 0;
	//number
	public static final int IDX_Number = 1;
	//orgId
	public static final int IDX_OrgId = 2;
	//src_SysType
	public static final int IDX_Src_SysType= 3;
	//src_SysId
	public static final int IDX_Src_SysId= 4;
	//src_BillType
	public static final int IDX_Src_BillType= 5;
	//src_BillNo
	public static final int IDX_Src_BillNo= 6;
	//src_BillId
	public static final int IDX_Src_BillId= 7;
	//sourceEntry
	public static final int IDX_SourceEntry= 8;
	//sourceEntryId
	public static final int IDX_SourceEntryId= 9;
	//evtClassId
	public static final int IDX_EvtClassId= 10;
	//evtTypeId
	public static final int IDX_EvtTypeId= 11;
	//bizDate
	public static final int IDX_BizDate= 12;
	//bookedDate
	public static final int IDX_BookedDate= 13;
	//ruleId
	public static final int IDX_RuleId= 14;
	//ruleVersion
	public static final int IDX_RuleVersion= 15;
	//dispatchId
	public static final int IDX_DispatchId= 16;
	//dispatchVersion
	public static final int IDX_DispatchVersion= 17;
	//evtLineCnt
	public static final int IDX_EvtLineCnt= 18;
	//createStage
	public static final int IDX_CreateStage= 19;
	//createStatus
	public static final int IDX_CreateStatus= 20;
	//needAcct
	public static final int IDX_NeedAcct= 21;
	//bizDataStatus
	public static final int IDX_BizDataStatus= 22;
	//ispreview
	public static final int IDX_IsPreview= 23;
	//relateId
	public static final int IDX_RelateId= 24;
	//reverseStatus
	public static final int IDX_ReverseStatus= 25;
	//createTime
	public static final int IDX_CreateTime= 26;
	//modifyTime
	public static final int IDX_ModifyTime= 27;
	//creatorId
	public static final int IDX_CreatorId= 28;
	//modifierId
	public static final int IDX_ModifierId= 29;
	//requestId
	public static final int IDX_RequestId= 30;
	//partitionGrpCode
	public static final int IDX_PartitionGrpCode= 31;

    /**
     * Column metadata shared by all instances, built from the table name plus two parallel arrays
     * of 32 entries each. Position i in both arrays must match the IDX_ constant with value i, so
     * any reordering or insertion has to be applied to the constants, the names and the types
     * together. For example, IDX_BizDate is 12, and entry 12 is "bizDate" with type Date. Long
     * columns are declared BaseProp and Integer columns Int, while the Character columns (indices
     * 19 to 23 and 25) are declared String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName, 
        new String[] {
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
			},
        new DataValueTypeEnum[] {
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
			}
	);

    /**
     * 默认构造函数
     */
	public FahEventHeader20DTOs() {
		// Delegates entirely to the base collection. This class adds no state beyond the static
		// metadata.
		super();
	}

	/**
	 * 带初始容量的构造函数
	 * @param initialCapacity 初始容量
	 */
	public FahEventHeader20DTOs(int initialCapacity) {
		super(initialCapacity);
	}

	
	/**
	 * 获取对应的元数据
	 * @return 领域模型对应的DTO元数据
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		// Always returns the one static dtoMeta, so every instance of this collection shares a
		// single column layout.
		return dtoMeta;
	}
	

    /**
     * Both annotations keep the entity name out of fastjson and Jackson output, because it is a
     * constant of the type and not row data.
     */
    @JSONField(serialize=false)
    @JsonIgnore
	public String getEntityName(){
		return DTO_EntityName;
	}
	
    /**
     * Returns the same table name that was passed when dtoMeta was built, so the reported table
     * and the metadata cannot differ.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
	public String getTableName(){
	    return DTO_TableName;
	}
	//id
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId() {
		// Reads column IDX_Id (0) and casts the result. A null comes back as null, but a stored
		// value of another type, such as Integer, throws ClassCastException here. The same rule
		// applies to every getter below that uses a plain cast.
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}
	/**
	 * Stores the value as given at index 0, and a null is stored too. No conversion happens on
	 * write, so the later cast in getId only succeeds if a Long or null was put here.
	 */
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}			
	//number
	@JSONField(serialize=false)
	@JsonIgnore
	public String getNumber() {
		// String column (index 1). The meta type is String, so the value is cast straight back.
		return (String) _getParamBufferColumnValue(IDX_Number);
	}
	public void setNumber(String number) {
		_setParamBufferColumnValue(IDX_Number, number);
	}			
	//orgId
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long) _getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long orgId) {
		_setParamBufferColumnValue(IDX_OrgId, orgId);
	}			
	//src_SysType
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysType() {
		// Although the meta declares this column as BaseProp, the accessor treats it as a Long id,
		// like the other BaseProp columns.
		return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
	}
	public void setSrc_SysType(Long src_SysType) {
		_setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
	}			
	//src_SysId
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
	}
	public void setSrc_SysId(Long src_SysId) {
		_setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
	}			
	//src_BillType
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillType() {
		return (String) _getParamBufferColumnValue(IDX_Src_BillType);
	}
	public void setSrc_BillType(String src_BillType) {
		_setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}			
	//src_BillNo
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
	}
	public void setSrc_BillNo(String src_BillNo) {
		_setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
	}			
	//src_BillId
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillId() {
		// Index 7, declared BaseProp in the meta and read as Long.
		return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
	}
	public void setSrc_BillId(Long src_BillId) {
		_setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}			
	//sourceEntry
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSourceEntry() {
		return (String) _getParamBufferColumnValue(IDX_SourceEntry);
	}
	public void setSourceEntry(String sourceEntry) {
		_setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}			
	//sourceEntryId
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSourceEntryId() {
		return (Long) _getParamBufferColumnValue(IDX_SourceEntryId);
	}
	public void setSourceEntryId(Long sourceEntryId) {
		_setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
	}			
	//evtClassId
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEvtClassId() {
		return (Long) _getParamBufferColumnValue(IDX_EvtClassId);
	}
	public void setEvtClassId(Long evtClassId) {
		_setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
	}			
	//evtTypeId
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEvtTypeId() {
		return (Long) _getParamBufferColumnValue(IDX_EvtTypeId);
	}
	public void setEvtTypeId(Long evtTypeId) {
		_setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
	}			
	//bizDate
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBizDate() {
		// Date column (index 12). The buffer must hold a java.util.Date or null for the cast to
		// succeed.
		return (Date) _getParamBufferColumnValue(IDX_BizDate);
	}
	public void setBizDate(Date bizDate) {
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}			
	//bookedDate
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBookedDate() {
		// Index 13. It is kept separately from the business date at index 12.
		return (Date) _getParamBufferColumnValue(IDX_BookedDate);
	}
	public void setBookedDate(Date bookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}			
	//ruleId
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_RuleId);
	}
	public void setRuleId(Long ruleId) {
		_setParamBufferColumnValue(IDX_RuleId, ruleId);
	}			
	//ruleVersion
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getRuleVersion() {
		// Index 15, declared Int in the meta. The cast to Integer fails if a Long was stored at
		// this position.
		return (Integer) _getParamBufferColumnValue(IDX_RuleVersion);
	}
	public void setRuleVersion(Integer ruleVersion) {
		_setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
	}			
	//dispatchId
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getDispatchId() {
		return (Long) _getParamBufferColumnValue(IDX_DispatchId);
	}
	public void setDispatchId(Long dispatchId) {
		_setParamBufferColumnValue(IDX_DispatchId, dispatchId);
	}			
	//dispatchVersion
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getDispatchVersion() {
		// Index 17, read as Integer like ruleVersion.
		return (Integer) _getParamBufferColumnValue(IDX_DispatchVersion);
	}
	public void setDispatchVersion(Integer dispatchVersion) {
		_setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
	}			
	//evtLineCnt
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getEvtLineCnt() {
		// Index 18, declared Int, so the value is cast to Integer.
		return (Integer) _getParamBufferColumnValue(IDX_EvtLineCnt);
	}
	public void setEvtLineCnt(Integer evtLineCnt) {
		_setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
	}			
	//createStage
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getCreateStage() {
		// The meta declares this column as String, so the raw buffer value is handed to
		// ObjectConverterFactory.getCharacter instead of being cast to Character. The same pattern
		// is used for indices 20 to 23 and 25.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
	}
	public void setCreateStage(Character createStage) {
		// Stores the Character object itself. Reads still go through the converter, so code that
		// writes a String to this index can still be read back through getCreateStage.
		_setParamBufferColumnValue(IDX_CreateStage, createStage);
	}			
	//createStatus
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getCreateStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
	}
	public void setCreateStatus(Character createStatus) {
		_setParamBufferColumnValue(IDX_CreateStatus, createStatus);
	}			
	//needAcct
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getNeedAcct() {
		// Index 21, converted to Character in the same way as createStage.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}
	public void setNeedAcct(Character needAcct) {
		_setParamBufferColumnValue(IDX_NeedAcct, needAcct);
	}			
	//bizDataStatus
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getBizDataStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
	}
	public void setBizDataStatus(Character bizDataStatus) {
		_setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
	}			
	//ispreview
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getIsPreview() {
		// The meta column name is lowercase "ispreview", while the constant and accessor use
		// IsPreview. Lookups here use index 23, so the spelling does not affect them.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
	}
	public void setIsPreview(Character isPreview) {
		_setParamBufferColumnValue(IDX_IsPreview, isPreview);
	}			
	//relateId
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRelateId() {
		// Index 24 is the only BaseProp column between the Character columns, and it is read with
		// a plain Long cast.
		return (Long) _getParamBufferColumnValue(IDX_RelateId);
	}
	public void setRelateId(Long relateId) {
		_setParamBufferColumnValue(IDX_RelateId, relateId);
	}			
	//reverseStatus
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getReverseStatus() {
		// Index 25, declared String in the meta and converted to Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}
	public void setReverseStatus(Character reverseStatus) {
		_setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
	}			
	//createTime
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime() {
		// Index 26, Date. It is written through the setter like any other column; nothing in this
		// class fills it automatically.
		return (Date) _getParamBufferColumnValue(IDX_CreateTime);
	}
	public void setCreateTime(Date createTime) {
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}			
	//modifyTime
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getModifyTime() {
		return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
	}
	public void setModifyTime(Date modifyTime) {
		_setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}			
	//creatorId
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorId() {
		// Index 28, declared BaseProp in the meta and read as Long.
		return (Long) _getParamBufferColumnValue(IDX_CreatorId);
	}
	public void setCreatorId(Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}			
	//modifierId
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getModifierId() {
		return (Long) _getParamBufferColumnValue(IDX_ModifierId);
	}
	public void setModifierId(Long modifierId) {
		_setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}			
	//requestId
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRequestId() {
		// Index 30, the last Long column, declared BaseProp in the meta.
		return (Long) _getParamBufferColumnValue(IDX_RequestId);
	}
	public void setRequestId(Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}			
	//partitionGrpCode
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getPartitionGrpCode() {
		// Last column (index 31), declared Int in the meta. Its index equals the array length
		// minus one, so a new column would take index 32 in the constants and in both metadata
		// arrays.
		return (Integer) _getParamBufferColumnValue(IDX_PartitionGrpCode);
	}
	public void setPartitionGrpCode(Integer partitionGrpCode) {
		_setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
	}			
	
}
