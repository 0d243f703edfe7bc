/*
 * Gives typed access to the columns of the t_fah_event_header table, stored as buffered column
 * values held by AbstractBaseDTOCollection. The static dtoMeta pairs each column name with a value
 * type. Each IDX_ constant gives that column's position in both arrays. Every getter and setter
 * passes its IDX_ constant to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue, so that number alone ties an accessor to its meta entry and its
 * stored value. The base class reaches the meta through getDtoMeta. Getters are hidden from
 * fastjson and Jackson serialization, while setters carry no such annotation.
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
* 事件抬头信息表[BaseData]
*/
public class FahEventHeader48DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name, used both to build dtoMeta and as the result of getTableName, so the
     * two always agree.
     */
    public static final String DTO_TableName = "t_fah_event_header";
    /**
     * Entity name returned by getEntityName; unlike the table name, it is not passed into the
     * meta.
     */
    public static final String DTO_EntityName = "fah_event_header";

    /**
     * Each value must equal its column's position in both dtoMeta arrays, because accessors
     * address the buffer by this number only. Inserting a column means shifting every later
     * constant and both arrays together; otherwise accessors would read or write a neighbouring
     * column.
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
     * Example: IDX_BizDate is 12, the thirteenth entry of each array, which is bizDate with type
     * Date, matching the Date cast in getBizDate.
     */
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
     * Highest index: 0 through 31 makes 32 columns, the same count as each of the two meta arrays
     * below.
     */
    public static final int IDX_PartitionGrpCode = 31;

    /**
     * Built once when the class loads and shared by every instance. The names array and the types
     * array are read in parallel, so entry i of one describes the same column as entry i of the
     * other.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
                "id",                              	// 主键
                "number",                          	// 编码
                "orgId",                           	// 核算组织
                "src_SysType",                     	// 来源系统_类型
                "src_SysId",                       	// 来源系统_系统
                "src_BillType",                    	// 来源系统_单据分类
                "src_BillNo",                      	// 来源系统_单据号
                "src_BillId",                      	// 来源系统_单据内码
                "sourceEntry",                     	// 来源系统_单据体
                "sourceEntryId",                   	// 来源系统_单据体分录内码
                "evtClassId",                      	// 事件分类
                "evtTypeId",                       	// 业务事件
                "bizDate",                         	// 事件发生日期
                "bookedDate",                      	// 记账日期
                "ruleId",                          	// 会计引擎规则ID
                "ruleVersion",                     	// 会计引擎规则版本
                "dispatchId",                      	// 事件分录ID
                "dispatchVersion",                 	// 事件分录版本
                "evtLineCnt",                      	// 事件行数
                "createStage",                     	// 产生阶段
                "createStatus",                    	// 产生状态
                "needAcct",                        	// 待记账
                "bizDataStatus",                   	// 业务数据状态
                "ispreview",                       	// 仅预览
                "relateId",                        	// 关联事件ID
                "reverseStatus",                   	// 冲销状态
                "createTime",                      	// 创建时间
                "modifyTime",                      	// 最后修改时间
                "creatorId",                       	// 制单人
                "modifierId",                      	// 最后修改人
                "requestId",                       	// 请求ID
                "partitionGrpCode",                	// 分组码
            },
            new DataValueTypeEnum[]{
                DataValueTypeEnum.BaseProp,        	// 主键
                DataValueTypeEnum.String,          	// 编码
                DataValueTypeEnum.BaseProp,        	// 核算组织
                DataValueTypeEnum.BaseProp,        	// 来源系统_类型
                DataValueTypeEnum.BaseProp,        	// 来源系统_系统
                DataValueTypeEnum.String,          	// 来源系统_单据分类
                DataValueTypeEnum.String,          	// 来源系统_单据号
                DataValueTypeEnum.BaseProp,        	// 来源系统_单据内码
                DataValueTypeEnum.String,          	// 来源系统_单据体
                DataValueTypeEnum.BaseProp,        	// 来源系统_单据体分录内码
                DataValueTypeEnum.BaseProp,        	// 事件分类
                DataValueTypeEnum.BaseProp,        	// 业务事件
                DataValueTypeEnum.Date,            	// 事件发生日期
                DataValueTypeEnum.Date,            	// 记账日期
                DataValueTypeEnum.BaseProp,        	// 会计引擎规则ID
                DataValueTypeEnum.Int,             	// 会计引擎规则版本
                DataValueTypeEnum.BaseProp,        	// 事件分录ID
                DataValueTypeEnum.Int,             	// 事件分录版本
                DataValueTypeEnum.Int,             	// 事件行数
                DataValueTypeEnum.String,          	// 产生阶段
                DataValueTypeEnum.String,          	// 产生状态
                DataValueTypeEnum.String,          	// 待记账
                DataValueTypeEnum.String,          	// 业务数据状态
                DataValueTypeEnum.String,          	// 仅预览
                DataValueTypeEnum.BaseProp,        	// 关联事件ID
                DataValueTypeEnum.String,          	// 冲销状态
                DataValueTypeEnum.Date,            	// 创建时间
                DataValueTypeEnum.Date,            	// 最后修改时间
                DataValueTypeEnum.BaseProp,        	// 制单人
                DataValueTypeEnum.BaseProp,        	// 最后修改人
                DataValueTypeEnum.BaseProp,        	// 请求ID
                DataValueTypeEnum.Int,             	// 分组码
            }
    );

    /**
     * Leaves all setup to the base class; every field declared here is static, so instances carry
     * no state of their own beyond what the base holds.
     */
    public FahEventHeader48DTOs() {
        super();
    }

    /**
     * Passes initialSize unchanged to the base constructor; this class does no sizing itself.
     */
    public FahEventHeader48DTOs(int initialSize) {
        super(initialSize);
    }

    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        // Hands the base class the single static meta rather than building one per call, so all
        // instances describe their columns with the same object.
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // Returns a constant; the two annotations keep it out of fastjson and Jackson output, so
        // serializing an instance does not emit an entityName property.
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        // Overrides the base accessor with the same constant that was used to build dtoMeta, and
        // is likewise excluded from JSON output.
        return DTO_TableName;
    }

    // 主键
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The raw buffered value is cast straight to Long. A null passes through as null, but a
        // stored value of another type throws ClassCastException here, at read time, not when it
        // was stored.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    // 主键
    public void setId(Long id) {
        // Stores the argument at index 0 without any check or conversion in this class; null is
        // handed to the base setter as is.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    // 编码
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        // The meta declares column 1 as String, so this plain cast agrees with its type entry.
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    // 编码
    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

    // 核算组织
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    // 核算组织
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    // 来源系统_类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // The meta marks this column BaseProp, and like every other BaseProp column in this class
        // its accessors use Long.
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    // 来源系统_类型
    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    // 来源系统_系统
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    // 来源系统_系统
    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    // 来源系统_单据分类
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    // 来源系统_单据分类
    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    // 来源系统_单据号
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        // String columns are cast directly; only the columns read as Character go through a
        // converter.
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    // 来源系统_单据号
    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    // 来源系统_单据内码
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    // 来源系统_单据内码
    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    // 来源系统_单据体
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    // 来源系统_单据体
    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    // 来源系统_单据体分录内码
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourceEntryId() {
        // The entry-level counterpart of getSrc_BillId; both are BaseProp columns read as Long.
        return (Long) _getParamBufferColumnValue(IDX_SourceEntryId);
    }

    // 来源系统_单据体分录内码
    public void setSourceEntryId(Long sourceEntryId) {
        _setParamBufferColumnValue(IDX_SourceEntryId, sourceEntryId);
    }

    // 事件分类
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtClassId() {
        return (Long) _getParamBufferColumnValue(IDX_EvtClassId);
    }

    // 事件分类
    public void setEvtClassId(Long evtClassId) {
        _setParamBufferColumnValue(IDX_EvtClassId, evtClassId);
    }

    // 业务事件
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEvtTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_EvtTypeId);
    }

    // 业务事件
    public void setEvtTypeId(Long evtTypeId) {
        _setParamBufferColumnValue(IDX_EvtTypeId, evtTypeId);
    }

    // 事件发生日期
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Date columns use a java.util.Date cast, and this getter makes no copy of its own, so
        // changing the returned Date's fields acts on whatever object the buffer handed back.
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    // 事件发生日期
    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    // 记账日期
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    // 记账日期
    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    // 会计引擎规则ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_RuleId);
    }

    // 会计引擎规则ID
    public void setRuleId(Long ruleId) {
        _setParamBufferColumnValue(IDX_RuleId, ruleId);
    }

    // 会计引擎规则版本
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        // Int columns come back as the boxed Integer, so unboxing a null result into an int throws
        // NullPointerException.
        return (Integer) _getParamBufferColumnValue(IDX_RuleVersion);
    }

    // 会计引擎规则版本
    public void setRuleVersion(Integer ruleVersion) {
        _setParamBufferColumnValue(IDX_RuleVersion, ruleVersion);
    }

    // 事件分录ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    // 事件分录ID
    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    // 事件分录版本
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        // Read the same way as getRuleVersion: an Int column cast to Integer.
        return (Integer) _getParamBufferColumnValue(IDX_DispatchVersion);
    }

    // 事件分录版本
    public void setDispatchVersion(Integer dispatchVersion) {
        _setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }

    // 事件行数
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEvtLineCnt() {
        // The meta declares this count as Int; nothing here checks that it matches any number of
        // lines held elsewhere.
        return (Integer) _getParamBufferColumnValue(IDX_EvtLineCnt);
    }

    // 事件行数
    public void setEvtLineCnt(Integer evtLineCnt) {
        _setParamBufferColumnValue(IDX_EvtLineCnt, evtLineCnt);
    }

    // 产生阶段
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStage() {
        // Unlike the direct casts elsewhere, the raw value goes through
        // ObjectConverterFactory.getCharacter. The meta declares createStage as String while the
        // accessor type is Character, so the value is converted instead of cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }

    // 产生阶段
    public void setCreateStage(Character createStage) {
        // Stores the Character object itself; conversion happens only on the read side, in the
        // getter.
        _setParamBufferColumnValue(IDX_CreateStage, createStage);
    }

    // 产生状态
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCreateStatus() {
        // Same String-in-meta, Character-in-accessor pairing as createStage, so it is also read
        // through getCharacter.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }

    // 产生状态
    public void setCreateStatus(Character createStatus) {
        _setParamBufferColumnValue(IDX_CreateStatus, createStatus);
    }

    // 待记账
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        // Example: setNeedAcct stores a Character at index 21; getNeedAcct reads index 21 back and
        // passes it through getCharacter before returning.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    // 待记账
    public void setNeedAcct(Character needAcct) {
        _setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

    // 业务数据状态
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBizDataStatus() {
        // Fourth of the six Character columns. createStage, createStatus, needAcct, bizDataStatus,
        // ispreview and reverseStatus all read through getCharacter.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }

    // 业务数据状态
    public void setBizDataStatus(Character bizDataStatus) {
        _setParamBufferColumnValue(IDX_BizDataStatus, bizDataStatus);
    }

    // 仅预览
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    // 仅预览
    public void setIsPreview(Character ispreview) {
        // Writes index 23, whose name in dtoMeta is the lowercase ispreview; the accessor name and
        // that recorded name differ in case.
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    // 关联事件ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        // BaseProp column read as Long, like the other id columns, and stored through the same
        // index-based base setter.
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    // 关联事件ID
    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    // 冲销状态
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Last of the Character columns; the meta types it String, so it follows the same
        // convert-on-read rule.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    // 冲销状态
    public void setReverseStatus(Character reverseStatus) {
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    // 创建时间
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Cast to Date like bizDate and bookedDate; this class fills neither time column on its
        // own, so callers must set them explicitly.
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    // 创建时间
    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    // 最后修改时间
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    // 最后修改时间
    public void setModifyTime(Date modifyTime) {
        // Stored unchanged; this class sets no value of its own for the modify time.
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    // 制单人
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        // Creator and modifier columns are BaseProp in the meta and handled as Long here.
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    // 制单人
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    // 最后修改人
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    // 最后修改人
    public void setModifierId(Long modifierId) {
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    // 请求ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // Another BaseProp column read as Long; like every other getter, it is hidden from both
        // JSON libraries.
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    // 请求ID
    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    // 分组码
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getPartitionGrpCode() {
        // Declared Int in the meta, so it is cast to Integer rather than Long, unlike the id-style
        // BaseProp columns.
        return (Integer) _getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

    // 分组码
    public void setPartitionGrpCode(Integer partitionGrpCode) {
        // Writes the final slot, index 31. A column added after it needs IDX_ value 32 and a new
        // last entry in both meta arrays, kept in the same order.
        _setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
    }
}
