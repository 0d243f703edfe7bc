/*
 * Describes the 32 columns of the t_fah_event_header table and gives typed access to them on top
 * of AbstractBaseDTOCollection. Each column has an IDX_ constant. That constant is its position in
 * the property-name array and in the value-type array passed to
 * SimpleBaseDTOMeta.buildSimpleBaseDTOMeta. Each getter and setter hands the same index to the
 * inherited _getParamBufferColumnValue and _setParamBufferColumnValue. The static dtoMeta is built
 * once when the class loads and is returned to every instance by getDtoMeta. Getters are annotated
 * to be skipped by fastjson and Jackson serialization, while setters carry no such annotation.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

//生成代码，请勿修改！！
public class FahEventHeader19DTOs extends AbstractBaseDTOCollection  {
    /**
     * Physical table name; it is both the first argument to the meta builder and the value
     * getTableName returns.
     */
    public static final String DTO_TableName ="t_fah_event_header" ;
	/**
	 * Entity name returned by getEntityName; unlike the table name, it is not passed into dtoMeta.
	 */
	public static final String DTO_EntityName ="fah_event_header" ;
	//region 属性序列号
	public static final int IDX_Id=0;
	public static final int IDX_Number=1;
	public static final int IDX_OrgId=2;
	public static final int IDX_Src_SysType=3;
	public static final int IDX_Src_SysId=4;
	public static final int IDX_Src_BillType=5;
	public static final int IDX_Src_BillNo=6;
	public static final int IDX_Src_BillId=7;
	public static final int IDX_SourceEntry=8;
	public static final int IDX_SourceEntryId=9;
	public static final int IDX_EvtClassId=10;
	public static final int IDX_EvtTypeId=11;
	/**
	 * Index 12 lines up with the thirteenth name, bizDate, and the thirteenth type, Date, which is
	 * the type getBizDate casts to.
	 */
	public static final int IDX_BizDate=12;
	public static final int IDX_BookedDate=13;
	public static final int IDX_RuleId=14;
	public static final int IDX_RuleVersion=15;
	public static final int IDX_DispatchId=16;
	public static final int IDX_DispatchVersion=17;
	public static final int IDX_EvtLineCnt=18;
	public static final int IDX_CreateStage=19;
	public static final int IDX_CreateStatus=20;
	public static final int IDX_NeedAcct=21;
	public static final int IDX_BizDataStatus=22;
	public static final int IDX_IsPreview=23;
	public static final int IDX_RelateId=24;
	public static final int IDX_ReverseStatus=25;
	public static final int IDX_CreateTime=26;
	public static final int IDX_ModifyTime=27;
	public static final int IDX_CreatorId=28;
	public static final int IDX_ModifierId=29;
	public static final int IDX_RequestId=30;
	/**
	 * The last index, 31, means the meta covers 32 columns, so both arrays passed to the meta
	 * builder must hold exactly 32 entries in this order.
	 */
	public static final int IDX_PartitionGrpCode=31;
	//endregion

    public static final SimpleBaseDTOMeta dtoMeta  = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName, new String[] { 
			        // ID
			        "id", 
			        // 编号
			        "number", 
			        // 核算组织
			        "orgId", 
			        // ERP系统
			        "src_SysType", 
			        // 部署点
			        "src_SysId", 
			        // 源单类型
			        "src_BillType", 
			        // 源单编号
			        "src_BillNo", 
			        // 源单内码
			        "src_BillId", 
			        // 源单分录明细
			        "sourceEntry", 
			        // 源单分录ID
			        "sourceEntryId", 
			        // 事件大类
			        "evtClassId", 
			        // 事件类型
			        "evtTypeId", 
			        // 业务日期
			        "bizDate", 
			        // 记账日期
			        "bookedDate", 
			        // 事件规则id
			        "ruleId", 
			        // 事件规则版本号
			        "ruleVersion", 
			        // 事件分派id
			        "dispatchId", 
			        // 事件分派版本号
			        "dispatchVersion", 
			        // 事件明细行数
			        "evtLineCnt", 
			        // 凭证生成阶段
			        "createStage", 
			        // 凭证生成状态
			        "createStatus", 
			        // 是否需要凭证
			        "needAcct", 
			        // 业务单据状态
			        "bizDataStatus", 
			        // 是否预览数据
			        "ispreview", 
			        // 关联id
			        "relateId", 
			        // 反冲状态
			        "reverseStatus", 
			        // 创建时间
			        "createTime", 
			        // 修改时间
			        "modifyTime", 
			        // 创建人
			        "creatorId", 
			        // 修改人
			        "modifierId", 
			        // 请求ID
			        "requestId", 
			        // 分区编码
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
       });

    /**
     * Builds an empty collection through the superclass default constructor; this class supplies
     * its column layout only through getDtoMeta.
     */
    public FahEventHeader19DTOs(){
        super();
    }

    /**
     * Passes initialCapacity straight to the superclass; what it sizes is decided there.
     */
    public FahEventHeader19DTOs(int initialCapacity){
        super(initialCapacity);
    }

    /**
     * Returns the single static meta object, so all instances share the same names, types and
     * column order.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    /**
     * Marked with serialize = false for fastjson and with JsonIgnore for Jackson, so the entity
     * name is not written out as a property when the collection is serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore

	public  String getEntityName(){
        return DTO_EntityName;
    }

    /**
     * Overrides the superclass accessor with DTO_TableName, the same string given to the meta
     * builder; like the other getters, it is kept out of JSON output.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore

	public  String getTableName(){
        return DTO_TableName;
    }

	/**
	 * ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getId(){
        // Reads index 0 through the inherited accessor and casts it to Long. The meta marks this
        // column BaseProp. A direct cast throws ClassCastException if the slot holds any other
        // type, such as an Integer.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

	
	/**
	 * ID
	 */
	public  void setId(Long v){
        // Writes the value at index 0 without conversion. The setters here make no null or range
        // checks of their own, so whatever is stored is what the matching getter later casts.
        _setParamBufferColumnValue(IDX_Id,v);
    }

	/**
	 * 编号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  String getNumber(){
        // Index 1 is typed String in the meta, which matches this cast.
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

	
	/**
	 * 编号
	 */
	public  void setNumber(String v){
        _setParamBufferColumnValue(IDX_Number,v);
    }

	/**
	 * 核算组织
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getOrgId(){
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

	
	/**
	 * 核算组织
	 */
	public  void setOrgId(Long v){
        _setParamBufferColumnValue(IDX_OrgId,v);
    }

	/**
	 * ERP系统
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getSrc_SysType(){
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }

	
	/**
	 * ERP系统
	 */
	public  void setSrc_SysType(Long v){
        _setParamBufferColumnValue(IDX_Src_SysType,v);
    }

	/**
	 * 部署点
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getSrc_SysId(){
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }

	
	/**
	 * 部署点
	 */
	public  void setSrc_SysId(Long v){
        _setParamBufferColumnValue(IDX_Src_SysId,v);
    }

	/**
	 * 源单类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  String getSrc_BillType(){
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }

	
	/**
	 * 源单类型
	 */
	public  void setSrc_BillType(String v){
        _setParamBufferColumnValue(IDX_Src_BillType,v);
    }

	/**
	 * 源单编号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  String getSrc_BillNo(){
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }

	
	/**
	 * 源单编号
	 */
	public  void setSrc_BillNo(String v){
        _setParamBufferColumnValue(IDX_Src_BillNo,v);
    }

	/**
	 * 源单内码
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getSrc_BillId(){
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }

	
	/**
	 * 源单内码
	 */
	public  void setSrc_BillId(Long v){
        _setParamBufferColumnValue(IDX_Src_BillId,v);
    }

	/**
	 * 源单分录明细
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  String getSourceEntry(){
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }

	
	/**
	 * 源单分录明细
	 */
	public  void setSourceEntry(String v){
        _setParamBufferColumnValue(IDX_SourceEntry,v);
    }

	/**
	 * 源单分录ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getSourceEntryId(){
        return (Long)_getParamBufferColumnValue(IDX_SourceEntryId);
    }

	
	/**
	 * 源单分录ID
	 */
	public  void setSourceEntryId(Long v){
        _setParamBufferColumnValue(IDX_SourceEntryId,v);
    }

	/**
	 * 事件大类
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getEvtClassId(){
        return (Long)_getParamBufferColumnValue(IDX_EvtClassId);
    }

	
	/**
	 * 事件大类
	 */
	public  void setEvtClassId(Long v){
        _setParamBufferColumnValue(IDX_EvtClassId,v);
    }

	/**
	 * 事件类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getEvtTypeId(){
        return (Long)_getParamBufferColumnValue(IDX_EvtTypeId);
    }

	
	/**
	 * 事件类型
	 */
	public  void setEvtTypeId(Long v){
        _setParamBufferColumnValue(IDX_EvtTypeId,v);
    }

	/**
	 * 业务日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Date getBizDate(){
        // Index 12 is typed Date in the meta; the getter returns the stored object through a cast,
        // and the getter itself makes no copy.
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

	
	/**
	 * 业务日期
	 */
	public  void setBizDate(Date v){
        _setParamBufferColumnValue(IDX_BizDate,v);
    }

	/**
	 * 记账日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Date getBookedDate(){
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

	
	/**
	 * 记账日期
	 */
	public  void setBookedDate(Date v){
        _setParamBufferColumnValue(IDX_BookedDate,v);
    }

	/**
	 * 事件规则id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getRuleId(){
        return (Long)_getParamBufferColumnValue(IDX_RuleId);
    }

	
	/**
	 * 事件规则id
	 */
	public  void setRuleId(Long v){
        _setParamBufferColumnValue(IDX_RuleId,v);
    }

	/**
	 * 事件规则版本号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Integer getRuleVersion(){
        // Version columns use Integer, matching the Int type the meta gives index 15. The rule id
        // at index 14 is BaseProp and is read as Long.
        return (Integer)_getParamBufferColumnValue(IDX_RuleVersion);
    }

	
	/**
	 * 事件规则版本号
	 */
	public  void setRuleVersion(Integer v){
        _setParamBufferColumnValue(IDX_RuleVersion,v);
    }

	/**
	 * 事件分派id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getDispatchId(){
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }

	
	/**
	 * 事件分派id
	 */
	public  void setDispatchId(Long v){
        _setParamBufferColumnValue(IDX_DispatchId,v);
    }

	/**
	 * 事件分派版本号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Integer getDispatchVersion(){
        return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
    }

	
	/**
	 * 事件分派版本号
	 */
	public  void setDispatchVersion(Integer v){
        _setParamBufferColumnValue(IDX_DispatchVersion,v);
    }

	/**
	 * 事件明细行数
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Integer getEvtLineCnt(){
        // Index 18 is the third Int column in the meta, after the two version columns at 15 and
        // 17, so it is read with an Integer cast.
        return (Integer)_getParamBufferColumnValue(IDX_EvtLineCnt);
    }

	
	/**
	 * 事件明细行数
	 */
	public  void setEvtLineCnt(Integer v){
        _setParamBufferColumnValue(IDX_EvtLineCnt,v);
    }

	/**
	 * 凭证生成阶段
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Character getCreateStage(){
        // Unlike the cast-based getters, this one passes the raw value through
        // ObjectConverterFactory.getCharacter. The meta declares index 19 as String, so a plain
        // Character cast would throw if the slot held a String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }

	
	/**
	 * 凭证生成阶段
	 */
	public  void setCreateStage(Character v){
        // Stores the Character as given; reading it back goes through getCharacter in
        // getCreateStage, not through a cast.
        _setParamBufferColumnValue(IDX_CreateStage,v);
    }

	/**
	 * 凭证生成状态
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Character getCreateStatus(){
        // Index 20 is also declared String in the meta and takes the same getCharacter path as
        // getCreateStage.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }

	
	/**
	 * 凭证生成状态
	 */
	public  void setCreateStatus(Character v){
        _setParamBufferColumnValue(IDX_CreateStatus,v);
    }

	/**
	 * 是否需要凭证
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Character getNeedAcct(){
        // Same conversion path as getCreateStage, for index 21, which the meta also types as
        // String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

	
	/**
	 * 是否需要凭证
	 */
	public  void setNeedAcct(Character v){
        _setParamBufferColumnValue(IDX_NeedAcct,v);
    }

	/**
	 * 业务单据状态
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Character getBizDataStatus(){
        // Index 22 follows the same pattern: String in the meta, Character to callers through
        // getCharacter.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }

	
	/**
	 * 业务单据状态
	 */
	public  void setBizDataStatus(Character v){
        _setParamBufferColumnValue(IDX_BizDataStatus,v);
    }

	/**
	 * 是否预览数据
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Character getIsPreview(){
        // Index 23 is read through getCharacter because its meta type is String; the meta name for
        // this column is the lowercase ispreview.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

	
	/**
	 * 是否预览数据
	 */
	public  void setIsPreview(Character v){
        _setParamBufferColumnValue(IDX_IsPreview,v);
    }

	/**
	 * 关联id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getRelateId(){
        // Index 24 is BaseProp in the meta and is read by a direct Long cast, not through the
        // converter used by its neighbours at 23 and 25.
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }

	
	/**
	 * 关联id
	 */
	public  void setRelateId(Long v){
        _setParamBufferColumnValue(IDX_RelateId,v);
    }

	/**
	 * 反冲状态
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Character getReverseStatus(){
        // Index 25 is String in the meta and is read through getCharacter, the last of the six
        // columns handled this way.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

	
	/**
	 * 反冲状态
	 */
	public  void setReverseStatus(Character v){
        _setParamBufferColumnValue(IDX_ReverseStatus,v);
    }

	/**
	 * 创建时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Date getCreateTime(){
        // Index 26 is typed Date in the meta; as with bizDate, the stored object comes back by
        // cast.
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

	
	/**
	 * 创建时间
	 */
	public  void setCreateTime(Date v){
        _setParamBufferColumnValue(IDX_CreateTime,v);
    }

	/**
	 * 更新时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Date getModifyTime(){
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

	
	/**
	 * 更新时间
	 */
	public  void setModifyTime(Date v){
        _setParamBufferColumnValue(IDX_ModifyTime,v);
    }

	/**
	 * 创建人
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getCreatorId(){
        // Creator and modifier ids at 28 and 29 are BaseProp in the meta and read as Long, like
        // the other id columns.
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

	
	/**
	 * 创建人
	 */
	public  void setCreatorId(Long v){
        _setParamBufferColumnValue(IDX_CreatorId,v);
    }

	/**
	 * 修改人
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getModifierId(){
        return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

	
	/**
	 * 修改人
	 */
	public  void setModifierId(Long v){
        _setParamBufferColumnValue(IDX_ModifierId,v);
    }

	/**
	 * 请求ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Long getRequestId(){
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

	
	/**
	 * 请求ID
	 */
	public  void setRequestId(Long v){
        _setParamBufferColumnValue(IDX_RequestId,v);
    }

	/**
	 * 分区编码
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public  Integer getPartitionGrpCode(){
        // The final index, 31, is typed Int in the meta and read with a direct Integer cast, like
        // ruleVersion.
        return (Integer)_getParamBufferColumnValue(IDX_PartitionGrpCode);
    }

	
	/**
	 * 分区编码
	 */
	public  void setPartitionGrpCode(Integer v){
        // Writes the last slot. A new column would take index 32 and would need a constant, a
        // name, a type and accessors added in matching order.
        _setParamBufferColumnValue(IDX_PartitionGrpCode,v);
    }

	  
 }
