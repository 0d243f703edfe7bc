/*
 * Typed accessors over a generic DTO collection for the t_fah_evt_disp_scheme table. Each getter
 * and setter delegates to the base class's column buffer at a constant index, and the static
 * dtoMeta gives the base class the name and value type of each of the 18 columns. The IDX
 * constants, the column-name array and the column-type array encode one column order in three
 * places, which must stay in step. All getters are kept out of fastjson and Jackson serialization,
 * so bean-style output omits these properties.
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
 * 表名称[t_fah_evt_disp_scheme]
 * 表名称[事件分发方案]
 */
public class FahEvtDispScheme37DTOs extends AbstractBaseDTOCollection {

    /**
     * Feeds buildSimpleBaseDTOMeta and getTableName alike, so the metadata and the reported table
     * name share one value.
     */
    public final static String DTO_TableName="t_fah_evt_disp_scheme";
	/**
	 * Returned only by getEntityName; it differs from the table name by the missing t_ prefix.
	 */
	public final static String DTO_EntityName="fah_evt_disp_scheme";

	/**
	 * Zero-based indices into both arrays of dtoMeta. IDX_LastCheckTime = 9 picks the tenth name,
	 * "lastCheckTime", and the tenth type, Date. Any column inserted before the end shifts every
	 * later index and both arrays.
	 */
	public final static int IDX_Id=0;
	public final static int IDX_Number=1;
	public final static int IDX_Name=2;
	public final static int IDX_Description=3;
	public final static int IDX_SourceBill=4;
	public final static int IDX_OrgSrcField=5;
	public final static int IDX_DefinedValueZone=6;
	public final static int IDX_DispatchInParams=7;
	public final static int IDX_CheckStatus=8;
	public final static int IDX_LastCheckTime=9;
	public final static int IDX_Status=10;
	public final static int IDX_Enable=11;
	public final static int IDX_CreatorId=12;
	public final static int IDX_ModifierId=13;
	public final static int IDX_CreateTime=14;
	public final static int IDX_ModifyTime=15;
	public final static int IDX_CreateOrg=16;
	public final static int IDX_MasterId=17;

 	/**
 	 * Built a single time at class load and shared by every instance via getDtoMeta. Its 18 names
 	 * and 18 types correspond by position alone.
 	 */
 	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
		//col names
		new String[]{
			"id",
			"number",
			"name",
			"description",
			"sourceBill",
			"orgSrcField",
			"definedValueZone",
			"dispatchInParams",
			"checkStatus",
			"lastCheckTime",
			"status",
			"enable",
			"creatorId",
			"modifierId",
			"createTime",
			"modifyTime",
			"createOrg",
			"masterId"
		},
		//col types
		new DataValueTypeEnum[]{
			DataValueTypeEnum.BaseProp,  //id
			DataValueTypeEnum.String,  //number
			DataValueTypeEnum.String,  //name
			DataValueTypeEnum.String,  //description
			DataValueTypeEnum.String,  //sourceBill
			DataValueTypeEnum.String,  //orgSrcField
			DataValueTypeEnum.String,  //definedValueZone
			DataValueTypeEnum.String,  //dispatchInParams
			DataValueTypeEnum.String,  //checkStatus
			DataValueTypeEnum.Date,  //lastCheckTime
			DataValueTypeEnum.String,  //status
			DataValueTypeEnum.String,  //enable
			DataValueTypeEnum.BaseProp,  //creatorId
			DataValueTypeEnum.BaseProp,  //modifierId
			DataValueTypeEnum.Date,  //createTime
			DataValueTypeEnum.Date,  //modifyTime
			DataValueTypeEnum.BaseProp,  //createOrg
			DataValueTypeEnum.BaseProp  //masterId
		}     	
	);
	
	
	public FahEvtDispScheme37DTOs() {
		super();
	}

	/**
	 * The capacity is forwarded untouched to the base class, which decides what it sizes.
	 */
	public FahEvtDispScheme37DTOs(int initialCapcity) {
		super(initialCapcity);
	}

    /**
     * Hands the base class the one shared metadata object, so column layout never varies between
     * instances.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }
    
	/**
	 * serialize=false hides this getter from fastjson, and JsonIgnore hides it from Jackson.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    
    @Override
    @JSONField(serialize = false)
	@JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


	/**
	* [PK-主键]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// Unconverted cast of the buffered object. null is returned as null, and a value of
		// another type, such as Integer, throws ClassCastException.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	/**
	 * Puts the argument into the buffer as passed, with no conversion or null check, so the
	 * matching getter's cast holds for values stored here.
	 */
	public void setId (Long _id) {
		_setParamBufferColumnValue(IDX_Id,_id);
	}

	/**
	* [number-编码]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		return (String)_getParamBufferColumnValue(IDX_Number);
	}
	public void setNumber (String _number) {
		_setParamBufferColumnValue(IDX_Number,_number);
	}

	/**
	* [name-名称]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public String getName() {
		return (String)_getParamBufferColumnValue(IDX_Name);
	}
	public void setName (String _name) {
		_setParamBufferColumnValue(IDX_Name,_name);
	}

	/**
	* [description-描述]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String)_getParamBufferColumnValue(IDX_Description);
	}
	public void setDescription (String _description) {
		_setParamBufferColumnValue(IDX_Description,_description);
	}

	/**
	* [sourceBill-来源单据]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceBill() {
		return (String)_getParamBufferColumnValue(IDX_SourceBill);
	}
	public void setSourceBill (String _sourceBill) {
		_setParamBufferColumnValue(IDX_SourceBill,_sourceBill);
	}

	/**
	* [orgSrcField-财务组织来源字段]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public String getOrgSrcField() {
		return (String)_getParamBufferColumnValue(IDX_OrgSrcField);
	}
	public void setOrgSrcField (String _orgSrcField) {
		_setParamBufferColumnValue(IDX_OrgSrcField,_orgSrcField);
	}

	/**
	* [definedValueZone-预定义变量取值区]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDefinedValueZone() {
		return (String)_getParamBufferColumnValue(IDX_DefinedValueZone);
	}
	public void setDefinedValueZone (String _definedValueZone) {
		_setParamBufferColumnValue(IDX_DefinedValueZone,_definedValueZone);
	}

	/**
	* [dispatchInParams-分配算法入参]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDispatchInParams() {
		return (String)_getParamBufferColumnValue(IDX_DispatchInParams);
	}
	public void setDispatchInParams (String _dispatchInParams) {
		_setParamBufferColumnValue(IDX_DispatchInParams,_dispatchInParams);
	}

	/**
	* [checkStatus-数据检查状态]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCheckStatus() {
		// Relies on ObjectConverterFactory.getCharacter instead of a cast, since the metadata
		// types this column as String and the buffered value need not be a Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
	}
	/**
	 * Stores the Character directly; reads convert it through the same factory call.
	 */
	public void setCheckStatus (Character _checkStatus) {
		_setParamBufferColumnValue(IDX_CheckStatus,_checkStatus);
	}

	/**
	* [lastCheckTime-上次检查时间]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getLastCheckTime() {
		// Cast to java.util.Date, consistent with the Date type at index 9; a null column gives
		// null.
		return (Date)_getParamBufferColumnValue(IDX_LastCheckTime);
	}
	public void setLastCheckTime (Date _lastCheckTime) {
		_setParamBufferColumnValue(IDX_LastCheckTime,_lastCheckTime);
	}

	/**
	* [status-状态]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus() {
		// status is String-typed in the metadata, so it is read through the converter just as
		// checkStatus is.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}
	public void setStatus (Character _status) {
		_setParamBufferColumnValue(IDX_Status,_status);
	}

	/**
	* [enable-有效性/启用]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
		// enable shares the converter-based read used for status.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}
	public void setEnable (Character _enable) {
		_setParamBufferColumnValue(IDX_Enable,_enable);
	}

	/**
	* [creatorId-创建人]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		// Typed BaseProp in the metadata but read with a direct Long cast, so this index must hold
		// a Long or null.
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}
	public void setCreatorId (Long _creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId,_creatorId);
	}

	/**
	* [modifierId-修改人]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId() {
		return (Long)_getParamBufferColumnValue(IDX_ModifierId);
	}
	public void setModifierId (Long _modifierId) {
		_setParamBufferColumnValue(IDX_ModifierId,_modifierId);
	}

	/**
	* [createTime-创建时间]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}
	public void setCreateTime (Date _createTime) {
		_setParamBufferColumnValue(IDX_CreateTime,_createTime);
	}

	/**
	* [modifyTime-修改时间]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime() {
		return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}
	public void setModifyTime (Date _modifyTime) {
		_setParamBufferColumnValue(IDX_ModifyTime,_modifyTime);
	}

	/**
	* [createOrg-创建组织]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreateOrg() {
		return (Long)_getParamBufferColumnValue(IDX_CreateOrg);
	}
	public void setCreateOrg (Long _createOrg) {
		_setParamBufferColumnValue(IDX_CreateOrg,_createOrg);
	}

	/**
	* [masterId-参照父]
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMasterId() {
		// The final column, index 17, is read with the same Long cast used for id.
		return (Long)_getParamBufferColumnValue(IDX_MasterId);
	}
	public void setMasterId (Long _masterId) {
		_setParamBufferColumnValue(IDX_MasterId,_masterId);
	}


}
