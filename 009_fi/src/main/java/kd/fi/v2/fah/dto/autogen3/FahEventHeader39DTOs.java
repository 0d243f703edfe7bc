/*
 * Exposes the columns of t_fah_event_header (entity fah_event_header) as typed getter and setter
 * pairs over the column store of AbstractBaseDTOCollection. Each accessor passes a fixed IDX_
 * constant to _getParamBufferColumnValue or _setParamBufferColumnValue. Those same constants are
 * the positions of each column in the name array and the DataValueTypeEnum array that build the
 * static dtoMeta, which getDtoMeta hands to the base class. Getters cast the stored Object to
 * Long, String, Integer or Date. The exception is the Character columns, which the meta types as
 * String; their getters go through ObjectConverterFactory.getCharacter instead. Every getter,
 * along with getEntityName and getTableName, is hidden from fastjson and Jackson serialization.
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
 * 
 *            事件头记录,记录事件的头信息
 *            
 *    业务字段
 *    产生事件的表单以及Bos平台发送消息的来源信息
 *    事件业类,事件行类间的关联信息
 *    任务调度中新增的调度依赖相关信息
 */

public class FahEventHeader39DTOs extends AbstractBaseDTOCollection
{
    
    /**
     * Returns the shared static dtoMeta rather than building one per instance, so every instance
     * describes the same 32-column layout that the IDX_ constants index into.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta(){ return dtoMeta ; }
    
    public FahEventHeader39DTOs() { super( ); }
    
    /**
     * Forwards initSize unchanged to the base constructor; no check is made here, so any limits on
     * its value are left to the base class.
     */
    public FahEventHeader39DTOs( int initSize){ super(initSize); }
    
    
    
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName(){   return DTO_EntityName ;  }
    
    /**
     * Carries the same pair of exclusions as getEntityName, so the table name constant also stays
     * out of fastjson and Jackson output.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName( ) {  return DTO_TableName ;   }
    
    
    /**
     * DTO_TableName is a compile-time constant, so it already has its value when the static
     * dtoMeta initializer below passes it to buildSimpleBaseDTOMeta.
     */
    public static final String DTO_EntityName = "fah_event_header";
    public static final String DTO_TableName = "t_fah_event_header";
    
    
    /**
     * Column positions 0 through 31 are shared by the accessors and by both arrays given to
     * buildSimpleBaseDTOMeta. Each value must equal its column's position in those arrays; for
     * example, IDX_BizDate = 12 selects names[12] "bizDate" and types[12] Date. A new column needs
     * a name, a type and the next index, 32, added at the same place in all three.
     */
    public static final int IDX_Id                          = 0 ;
    public static final int IDX_Number                      = 1 ;
    public static final int IDX_OrgId                       = 2 ;
    public static final int IDX_Src_SysType                 = 3 ;
    public static final int IDX_Src_SysId                   = 4 ;
    public static final int IDX_Src_BillType                = 5 ;
    public static final int IDX_Src_BillNo                  = 6 ;
    public static final int IDX_Src_BillId                  = 7 ;
    public static final int IDX_SourceEntry                 = 8 ;
    public static final int IDX_SourceEntryId               = 9 ;
    public static final int IDX_EvtClassId                  = 10 ;
    public static final int IDX_EvtTypeId                   = 11 ;
    public static final int IDX_BizDate                     = 12 ;
    public static final int IDX_BookedDate                  = 13 ;
    public static final int IDX_RuleId                      = 14 ;
    public static final int IDX_RuleVersion                 = 15 ;
    public static final int IDX_DispatchId                  = 16 ;
    public static final int IDX_DispatchVersion             = 17 ;
    public static final int IDX_EvtLineCnt                  = 18 ;
    public static final int IDX_CreateStage                 = 19 ;
    public static final int IDX_CreateStatus                = 20 ;
    public static final int IDX_NeedAcct                    = 21 ;
    public static final int IDX_BizDataStatus               = 22 ;
    public static final int IDX_IsPreview                   = 23 ;
    public static final int IDX_RelateId                    = 24 ;
    public static final int IDX_ReverseStatus               = 25 ;
    public static final int IDX_CreateTime                  = 26 ;
    public static final int IDX_ModifyTime                  = 27 ;
    public static final int IDX_CreatorId                   = 28 ;
    public static final int IDX_ModifierId                  = 29 ;
    public static final int IDX_RequestId                   = 30 ;
    public static final int IDX_PartitionGrpCode            = 31 ;
    
    /**
     * Built once at class load from the table name and two parallel arrays, with one column name
     * and one DataValueTypeEnum per entry, 32 of each. The arrays are matched by position only.
     * Reordering one array without the other, or without the IDX_ constants, pairs names with the
     * wrong types and accessors with the wrong slots. The name at index 23 is spelled "ispreview"
     * exactly as written.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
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
                "partitionGrpCode",
                    }, 
            new DataValueTypeEnum[] {
                DataValueTypeEnum.BaseProp,	 // "id"                 
                DataValueTypeEnum.String,	 // "number"             
                DataValueTypeEnum.BaseProp,	 // "orgId"              
                DataValueTypeEnum.BaseProp,	 // "src_SysType"        
                DataValueTypeEnum.BaseProp,	 // "src_SysId"          
                DataValueTypeEnum.String,	 // "src_BillType"       
                DataValueTypeEnum.String,	 // "src_BillNo"         
                DataValueTypeEnum.BaseProp,	 // "src_BillId"         
                DataValueTypeEnum.String,	 // "sourceEntry"        
                DataValueTypeEnum.BaseProp,	 // "sourceEntryId"      
                DataValueTypeEnum.BaseProp,	 // "evtClassId"         
                DataValueTypeEnum.BaseProp,	 // "evtTypeId"          
                DataValueTypeEnum.Date,	     // "bizDate"            
                DataValueTypeEnum.Date,	     // "bookedDate"         
                DataValueTypeEnum.BaseProp,	 // "ruleId"             
                DataValueTypeEnum.Int,	     // "ruleVersion"        
                DataValueTypeEnum.BaseProp,	 // "dispatchId"         
                DataValueTypeEnum.Int,	     // "dispatchVersion"    
                DataValueTypeEnum.Int,	     // "evtLineCnt"         
                DataValueTypeEnum.String,	 // "createStage"        
                DataValueTypeEnum.String,	 // "createStatus"       
                DataValueTypeEnum.String,	 // "needAcct"           
                DataValueTypeEnum.String,	 // "bizDataStatus"      
                DataValueTypeEnum.String,	 // "ispreview"          
                DataValueTypeEnum.BaseProp,	 // "relateId"           
                DataValueTypeEnum.String,	 // "reverseStatus"      
                DataValueTypeEnum.Date,	     // "createTime"         
                DataValueTypeEnum.Date,	     // "modifyTime"         
                DataValueTypeEnum.BaseProp,	 // "creatorId"          
                DataValueTypeEnum.BaseProp,	 // "modifierId"         
                DataValueTypeEnum.BaseProp,	 // "requestId"          
                DataValueTypeEnum.Int,	     // "partitionGrpCode"   
            });
    
    
    
    /**
     * Reads slot IDX_Id and casts it to Long. A null slot returns null, and any stored value that
     * is not a Long makes the cast throw ClassCastException. Values written through setId always
     * pass this cast.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId()	{
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Writes id into slot IDX_Id through the base class. Unlike the getters, setters carry no
     * serialization annotations.
     */
    public void setId(Long id){
        _setParamBufferColumnValue(IDX_Id,id);
    }
    
    /**
     * String columns such as number use a plain cast. The Character columns further down are also
     * typed String in the meta, but their getters convert instead of casting.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getNumber()	{
        return (String)_getParamBufferColumnValue(IDX_Number);
    }
    public void setNumber(String number){
        _setParamBufferColumnValue(IDX_Number,number);
    }
    
    /**
     * The meta types columns such as orgId as BaseProp, and this getter reads them back as Long,
     * so the slot must hold a Long or null for the cast to succeed.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getOrgId()	{
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long orgId){
        _setParamBufferColumnValue(IDX_OrgId,orgId);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysType()	{
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }
    public void setSrc_SysType(Long src_SysType){
        _setParamBufferColumnValue(IDX_Src_SysType,src_SysType);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysId()	{
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }
    public void setSrc_SysId(Long src_SysId){
        _setParamBufferColumnValue(IDX_Src_SysId,src_SysId);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillType()	{
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }
    public void setSrc_BillType(String src_BillType){
        _setParamBufferColumnValue(IDX_Src_BillType,src_BillType);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillNo()	{
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }
    public void setSrc_BillNo(String src_BillNo){
        _setParamBufferColumnValue(IDX_Src_BillNo,src_BillNo);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_BillId()	{
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long src_BillId){
        _setParamBufferColumnValue(IDX_Src_BillId,src_BillId);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSourceEntry()	{
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }
    public void setSourceEntry(String sourceEntry){
        _setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSourceEntryId()	{
        return (Long)_getParamBufferColumnValue(IDX_SourceEntryId);
    }
    public void setSourceEntryId(Long sourceEntryId){
        _setParamBufferColumnValue(IDX_SourceEntryId,sourceEntryId);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEvtClassId()	{
        return (Long)_getParamBufferColumnValue(IDX_EvtClassId);
    }
    public void setEvtClassId(Long evtClassId){
        _setParamBufferColumnValue(IDX_EvtClassId,evtClassId);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEvtTypeId()	{
        return (Long)_getParamBufferColumnValue(IDX_EvtTypeId);
    }
    public void setEvtTypeId(Long evtTypeId){
        _setParamBufferColumnValue(IDX_EvtTypeId,evtTypeId);
    }
    
    /**
     * Date columns are cast to java.util.Date with no conversion step. The getters for bookedDate,
     * createTime and modifyTime follow the same pattern.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBizDate()	{
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date bizDate){
        _setParamBufferColumnValue(IDX_BizDate,bizDate);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBookedDate()	{
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date bookedDate){
        _setParamBufferColumnValue(IDX_BookedDate,bookedDate);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRuleId()	{
        return (Long)_getParamBufferColumnValue(IDX_RuleId);
    }
    public void setRuleId(Long ruleId){
        _setParamBufferColumnValue(IDX_RuleId,ruleId);
    }
    
    /**
     * Integer columns (ruleVersion, dispatchVersion, evtLineCnt and partitionGrpCode) correspond
     * to Int in the meta and are cast to Integer. A Long or other Number left in the slot would
     * fail this cast.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getRuleVersion()	{
        return (Integer)_getParamBufferColumnValue(IDX_RuleVersion);
    }
    public void setRuleVersion(Integer ruleVersion){
        _setParamBufferColumnValue(IDX_RuleVersion,ruleVersion);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getDispatchId()	{
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }
    public void setDispatchId(Long dispatchId){
        _setParamBufferColumnValue(IDX_DispatchId,dispatchId);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getDispatchVersion()	{
        return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
    }
    public void setDispatchVersion(Integer dispatchVersion){
        _setParamBufferColumnValue(IDX_DispatchVersion,dispatchVersion);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getEvtLineCnt()	{
        return (Integer)_getParamBufferColumnValue(IDX_EvtLineCnt);
    }
    public void setEvtLineCnt(Integer evtLineCnt){
        _setParamBufferColumnValue(IDX_EvtLineCnt,evtLineCnt);
    }
    
    /**
     * Instead of a cast, the raw slot value goes through ObjectConverterFactory.getCharacter,
     * because the meta declares this column as String while the accessor exposes Character. The
     * getters for createStatus, needAcct, bizDataStatus, isPreview and reverseStatus do the same.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getCreateStage()	{
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStage));
    }
    /**
     * Stores the Character exactly as given, so the slot can hold a Character even though the meta
     * types the column as String.
     */
    public void setCreateStage(Character createStage){
        _setParamBufferColumnValue(IDX_CreateStage,createStage);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getCreateStatus()	{
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CreateStatus));
    }
    public void setCreateStatus(Character createStatus){
        _setParamBufferColumnValue(IDX_CreateStatus,createStatus);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getNeedAcct()	{
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }
    public void setNeedAcct(Character needAcct){
        _setParamBufferColumnValue(IDX_NeedAcct,needAcct);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getBizDataStatus()	{
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BizDataStatus));
    }
    public void setBizDataStatus(Character bizDataStatus){
        _setParamBufferColumnValue(IDX_BizDataStatus,bizDataStatus);
    }
    
    /**
     * The accessor names use IsPreview while the meta column name is "ispreview". Only the index
     * IDX_IsPreview ties them together here.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getIsPreview()	{
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }
    public void setIsPreview(Character isPreview){
        _setParamBufferColumnValue(IDX_IsPreview,isPreview);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRelateId()	{
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }
    public void setRelateId(Long relateId){
        _setParamBufferColumnValue(IDX_RelateId,relateId);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getReverseStatus()	{
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    public void setReverseStatus(Character reverseStatus){
        _setParamBufferColumnValue(IDX_ReverseStatus,reverseStatus);
    }
    
    /**
     * createTime and modifyTime are plain Date slots. Nothing in this class fills them, so they
     * stay at whatever the base class holds until a setter writes them.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getCreateTime()	{
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date createTime){
        _setParamBufferColumnValue(IDX_CreateTime,createTime);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getModifyTime()	{
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }
    public void setModifyTime(Date modifyTime){
        _setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreatorId()	{
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long creatorId){
        _setParamBufferColumnValue(IDX_CreatorId,creatorId);
    }
    
    /**
     * modifierId, like creatorId and requestId, is a BaseProp column read back as Long; the same
     * rule applies that the slot must hold a Long or null.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getModifierId()	{
        return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }
    public void setModifierId(Long modifierId){
        _setParamBufferColumnValue(IDX_ModifierId,modifierId);
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRequestId()	{
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long requestId){
        _setParamBufferColumnValue(IDX_RequestId,requestId);
    }
    
    /**
     * This is the last column, at index 31. It must stay the final entry of both meta arrays
     * unless the names, the types and the IDX_ constants are renumbered together.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getPartitionGrpCode()	{
        return (Integer)_getParamBufferColumnValue(IDX_PartitionGrpCode);
    }
    /**
     * Writes the Integer unchanged; no range or null check is made here.
     */
    public void setPartitionGrpCode(Integer partitionGrpCode){
        _setParamBufferColumnValue(IDX_PartitionGrpCode,partitionGrpCode);
    }
    
}
