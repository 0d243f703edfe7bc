/*
 * Maps the t_fah_evt_gen_rule table to typed accessors backed by the column storage of
 * AbstractBaseDTOCollection. Every column is tied together by an IDX constant, a name plus
 * DataValueTypeEnum pair in the static dtoMeta, and a get/set method that forwards that index to
 * _getParamBufferColumnValue or _setParamBufferColumnValue. The base class learns the layout from
 * getDtoMeta, so constant values and both metadata arrays must share one ordering. Reads use plain
 * casts to Long, String or Date, apart from three Character columns converted with
 * ObjectConverterFactory.getCharacter.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/** <br>
 * <b>规则表</b>
 */
public  class FahEvtGenRule4DTOs extends AbstractBaseDTOCollection {
   	/**
   	 * Table name used both to build dtoMeta and as the result of getTableName; DTO_EntityName
   	 * below is identical except that it drops the t_ prefix.
   	 */
   	public static final String DTO_TableName = "t_fah_evt_gen_rule";
	public static final String DTO_EntityName = "fah_evt_gen_rule";

	// <oris:field name="id" desc="主键ID"/>
	public static final int IDX_Id = 0;
	// <oris:field name="masterId" desc="数据包ID"/>
	public static final int IDX_MasterId = 1;
	// <oris:field name="number" desc="编码"/>
	public static final int IDX_Number = 2;
	// <oris:field name="name" desc="名称"/>
	public static final int IDX_Name = 3;
	// <oris:field name="status" desc="数据状态（单据状态）"/>
	public static final int IDX_Status = 4;
	// <oris:field name="enable" desc="有效状态（启用状态）"/>
	public static final int IDX_Enable = 5;
	// <oris:field name="bizClassId" desc="业务线ID"/>
	public static final int IDX_BizClassId = 6;
	// <oris:field name="bizTypeId" desc="业务类型ID"/>
	public static final int IDX_BizTypeId = 7;
	// <oris:field name="sourceBill" desc="源单据"/>
	public static final int IDX_SourceBill = 8;
	// <oris:field name="sourceEntry" desc="源分录"/>
	public static final int IDX_SourceEntry = 9;
	// <oris:field name="bizOrg" desc="业务组织规则"/>
	public static final int IDX_BizOrg = 10;
	// <oris:field name="bizDate" desc="业务日期规则"/>
	public static final int IDX_BizDate = 11;
	// <oris:field name="bookedDate" desc="入账日期规则"/>
	public static final int IDX_BookedDate = 12;
	// <oris:field name="needAcct" desc="是否需要核算"/>
	public static final int IDX_NeedAcct = 13;
	// <oris:field name="creatorId" desc="创建人"/>
	public static final int IDX_CreatorId = 14;
	// <oris:field name="modifierId" desc="修改人"/>
	public static final int IDX_ModifierId = 15;
	// <oris:field name="createTime" desc="创建时间"/>
	public static final int IDX_CreateTime = 16;
	// <oris:field name="modifyTime" desc="修改时间"/>
	public static final int IDX_ModifyTime = 17;
	// <oris:field name="enabledById" desc="启用人"/>
	public static final int IDX_EnabledById = 18;
	// <oris:field name="disabledById" desc="禁用人"/>
	public static final int IDX_DisabledById = 19;
	// <oris:field name="enabledTime" desc="启用时间"/>
	public static final int IDX_EnabledTime = 20;
	// <oris:field name="disabledTime" desc="禁用时间"/>
	public static final int IDX_DisabledTime = 21;
 
    /**
     * No-argument form; initial capacity, if any, is decided by AbstractBaseDTOCollection.
     */
    public FahEvtGenRule4DTOs() {
        super();
	}
    
    /**
     * Forwards initialSize untouched to the base constructor; what zero or a negative size does is
     * up to the base class, since nothing here checks it.
     */
    public FahEvtGenRule4DTOs(int initialSize) {
        super(initialSize);
    }
    
	
    
    /**
     * One layout object for all instances, created during class initialisation. Entry i of the
     * names array and entry i of the types array belong to the column at IDX value i, e.g.
     * IDX_ModifyTime = 17 gives "modifyTime" with type Date, and IDX_NeedAcct = 13 gives
     * "needAcct" with type String. Each array has 22 entries covering indexes 0 to 21. A column
     * must be added or moved in the constant, both arrays and its accessor at once, or reads land
     * on the wrong slot and casts can fail.
     */
    public final static SimpleBaseDTOMeta dtoMeta = 
    		SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
    					new String[]{	"id",
    									"masterId",
    									"number",
    									"name",
    									"status",
    									"enable",
    									"bizClassId",
    									"bizTypeId",
    									"sourceBill",
    									"sourceEntry",
    									"bizOrg",
    									"bizDate",
    									"bookedDate",
    									"needAcct",
    									"creatorId",
    									"modifierId",
    									"createTime",
    									"modifyTime",
    									"enabledById",
    									"disabledById",
    									"enabledTime",
    									"disabledTime"
    								},
    					new DataValueTypeEnum[]{				DataValueTypeEnum.BaseProp,			//id
    																DataValueTypeEnum.BaseProp,			//masterId
    																DataValueTypeEnum.String,			//number
    																DataValueTypeEnum.String,			//name
    																DataValueTypeEnum.String,			//status
    																DataValueTypeEnum.String,			//enable
    																DataValueTypeEnum.BaseProp,			//bizClassId
    																DataValueTypeEnum.BaseProp,			//bizTypeId
    																DataValueTypeEnum.String,			//sourceBill
    																DataValueTypeEnum.String,			//sourceEntry
    																DataValueTypeEnum.String,			//bizOrg
    																DataValueTypeEnum.String,			//bizDate
    																DataValueTypeEnum.String,			//bookedDate
    																DataValueTypeEnum.String,			//needAcct
    																DataValueTypeEnum.BaseProp,			//creatorId
    																DataValueTypeEnum.BaseProp,			//modifierId
    																DataValueTypeEnum.Date,			//createTime
    																DataValueTypeEnum.Date,			//modifyTime
    																DataValueTypeEnum.BaseProp,			//enabledById
    																DataValueTypeEnum.BaseProp,			//disabledById
    																DataValueTypeEnum.Date,			//enabledTime
    																DataValueTypeEnum.Date			//disabledTime
    			});
   
    /**
     * The base class pulls its column layout from here; returning the static field means no
     * instance carries its own metadata.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
    	 return dtoMeta;
    }

     
	@com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
    public String getEntityName(){
    	return DTO_EntityName;
    }
    /**
     * Uses the same DTO_TableName constant that built dtoMeta, so the two can never disagree.
     */
    @Override
 	@com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
    public  String getTableName(){
    	return DTO_TableName;
    }

    /**
     * Reads slot 0 and casts it to Long. A null raw value gives null, while an object of another
     * type, such as Integer, causes a ClassCastException at the cast.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		return (Long)_getParamBufferColumnValue(IDX_Id);
 	}
 	/**
 	 * No conversion happens on write, so getId works only while this slot is given Long values.
 	 */
 	public void setId(Long value){
 		_setParamBufferColumnValue(IDX_Id,value);
 	}

    /**
     * masterId is a BaseProp column, handled with the same direct Long cast as id.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Long getMasterId(){
		return (Long)_getParamBufferColumnValue(IDX_MasterId);
 	}
 	public void setMasterId(Long value){
 		_setParamBufferColumnValue(IDX_MasterId,value);
 	}

    /**
     * number and the other String columns are plain casts; empty or blank text is returned as
     * stored.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public String getNumber(){
		return (String)_getParamBufferColumnValue(IDX_Number);
 	}
 	public void setNumber(String value){
 		_setParamBufferColumnValue(IDX_Number,value);
 	}

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public String getName(){
		return (String)_getParamBufferColumnValue(IDX_Name);
 	}
 	public void setName(String value){
 		_setParamBufferColumnValue(IDX_Name,value);
 	}

    /**
     * Although dtoMeta lists status as String, the getter returns Character. It passes the raw
     * object through ObjectConverterFactory.getCharacter rather than casting it.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
 	}
 	/**
 	 * Writes the Character unchanged; every read converts it again through getStatus.
 	 */
 	public void setStatus(Character value){
 		_setParamBufferColumnValue(IDX_Status,value);
 	}

    /**
     * enable mirrors status: it is typed String in dtoMeta and converted to Character when read.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
 	}
 	public void setEnable(Character value){
 		_setParamBufferColumnValue(IDX_Enable,value);
 	}

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Long getBizClassId(){
		return (Long)_getParamBufferColumnValue(IDX_BizClassId);
 	}
 	public void setBizClassId(Long value){
 		_setParamBufferColumnValue(IDX_BizClassId,value);
 	}

    /**
     * bizTypeId, like bizClassId above, is a BaseProp column returned by a direct Long cast.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Long getBizTypeId(){
		return (Long)_getParamBufferColumnValue(IDX_BizTypeId);
 	}
 	public void setBizTypeId(Long value){
 		_setParamBufferColumnValue(IDX_BizTypeId,value);
 	}

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public String getSourceBill(){
		return (String)_getParamBufferColumnValue(IDX_SourceBill);
 	}
 	public void setSourceBill(String value){
 		_setParamBufferColumnValue(IDX_SourceBill,value);
 	}

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry(){
		return (String)_getParamBufferColumnValue(IDX_SourceEntry);
 	}
 	public void setSourceEntry(String value){
 		_setParamBufferColumnValue(IDX_SourceEntry,value);
 	}

    /**
     * bizOrg, bizDate and bookedDate are all typed String, so the date rule columns are returned
     * as text, not Date.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public String getBizOrg(){
		return (String)_getParamBufferColumnValue(IDX_BizOrg);
 	}
 	public void setBizOrg(String value){
 		_setParamBufferColumnValue(IDX_BizOrg,value);
 	}

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public String getBizDate(){
		return (String)_getParamBufferColumnValue(IDX_BizDate);
 	}
 	public void setBizDate(String value){
 		_setParamBufferColumnValue(IDX_BizDate,value);
 	}

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public String getBookedDate(){
		return (String)_getParamBufferColumnValue(IDX_BookedDate);
 	}
 	public void setBookedDate(String value){
 		_setParamBufferColumnValue(IDX_BookedDate,value);
 	}

    /**
     * needAcct is the last of the three Character columns that use the converter on read; the
     * setter stores the Character as passed.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedAcct(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
 	}
 	public void setNeedAcct(Character value){
 		_setParamBufferColumnValue(IDX_NeedAcct,value);
 	}

    /**
     * The user columns creatorId, modifierId, enabledById and disabledById are BaseProp and read
     * via a Long cast.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId(){
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
 	}
 	public void setCreatorId(Long value){
 		_setParamBufferColumnValue(IDX_CreatorId,value);
 	}

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId(){
		return (Long)_getParamBufferColumnValue(IDX_ModifierId);
 	}
 	public void setModifierId(Long value){
 		_setParamBufferColumnValue(IDX_ModifierId,value);
 	}

    /**
     * createTime is a Date column cast straight to java.util.Date; modifyTime, enabledTime and
     * disabledTime at indexes 17, 20 and 21 behave the same way.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime(){
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
 	}
 	/**
 	 * Passes the Date to base storage without any conversion.
 	 */
 	public void setCreateTime(Date value){
 		_setParamBufferColumnValue(IDX_CreateTime,value);
 	}

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime(){
		return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
 	}
 	public void setModifyTime(Date value){
 		_setParamBufferColumnValue(IDX_ModifyTime,value);
 	}

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Long getEnabledById(){
		return (Long)_getParamBufferColumnValue(IDX_EnabledById);
 	}
 	public void setEnabledById(Long value){
 		_setParamBufferColumnValue(IDX_EnabledById,value);
 	}

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Long getDisabledById(){
		return (Long)_getParamBufferColumnValue(IDX_DisabledById);
 	}
 	public void setDisabledById(Long value){
 		_setParamBufferColumnValue(IDX_DisabledById,value);
 	}

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Date getEnabledTime(){
		return (Date)_getParamBufferColumnValue(IDX_EnabledTime);
 	}
 	public void setEnabledTime(Date value){
 		_setParamBufferColumnValue(IDX_EnabledTime,value);
 	}

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
	@JsonIgnore
	public Date getDisabledTime(){
		return (Date)_getParamBufferColumnValue(IDX_DisabledTime);
 	}
 	/**
 	 * disabledTime sits at index 21, the final entry of both dtoMeta arrays; another column would
 	 * become index 22 and needs matching entries appended to both arrays.
 	 */
 	public void setDisabledTime(Date value){
 		_setParamBufferColumnValue(IDX_DisabledTime,value);
 	}

	
}
