/*
 * Holds six positional values for a t_fah_evt_disp_en record. dtoMeta pairs each property name
 * with a value type by array position. Each typed accessor reads or writes the inherited buffer
 * slot at the matching IDX_ constant. getDtoMeta supplies that single static meta object to the
 * base class, so every instance shares one layout. Getters, plus the entity and table name
 * methods, are excluded from fastjson and Jackson serialization; the setters carry no such
 * annotation.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispEn17DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_evt_disp_en";

	public static final String DTO_EntityName = "fah_evt_disp_en";

    /**
     * Slot positions 0 to 5 follow the name order in dtoMeta. For example, IDX_OrgId = 4 selects
     * "orgId", which is typed BaseProp and read back as Long.
     */
    public static final int IDX_DispatchId = 0;

    public static final int IDX_Id = 1;

    public static final int IDX_Number = 2;//编码

    public static final int IDX_FullNumber = 3;//编码全路径

    public static final int IDX_OrgId = 4;//核算主体

    public static final int IDX_ValueZone = 5;//取值域

	/**
	 * Built once and shared by every instance. Changing a name's position here means giving its
	 * IDX_ constant the same new value, or a getter would read another property's slot.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		DTO_TableName, 
		new String[]{  //text property names
        	"dispatchId",
        	"id",
        	"number",
        	"fullNumber",
        	"orgId",
        	"valueZone"
		},
		new DataValueTypeEnum[]{ //data value types : Note => must be corresponding to the above property name order !!!
			DataValueTypeEnum.BaseProp,
        	DataValueTypeEnum.BaseProp,
        	DataValueTypeEnum.String,
        	DataValueTypeEnum.String,
        	DataValueTypeEnum.BaseProp,
        	DataValueTypeEnum.String
		});

	public FahEvtDispEn17DTOs(){
		super();
	}

	public FahEvtDispEn17DTOs(int capa){
		super(capa);
	}

	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){
		return DTO_EntityName;
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName(){
		return DTO_TableName;
	}

	// get/set methods :  dispatchId
    @JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId(){
		return (Long)_getParamBufferColumnValue(IDX_DispatchId);
	}
	public void setDispatchId(Long val){
		_setParamBufferColumnValue(IDX_DispatchId, val);
	}


	// get/set methods :  id
    @JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	public void setId(Long val){
		_setParamBufferColumnValue(IDX_Id, val);
	}


	// get/set methods :  number
    @JSONField(serialize = false)
	@JsonIgnore
	public String getNumber(){
		return (String)_getParamBufferColumnValue(IDX_Number);
	}
	public void setNumber(String val){
		_setParamBufferColumnValue(IDX_Number, val);
	}


	// get/set methods :  fullNumber
    @JSONField(serialize = false)
	@JsonIgnore
	public String getFullNumber(){
		return (String)_getParamBufferColumnValue(IDX_FullNumber);
	}
	public void setFullNumber(String val){
		_setParamBufferColumnValue(IDX_FullNumber, val);
	}


	// get/set methods :  orgId
    @JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId(){
		return (Long)_getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long val){
		_setParamBufferColumnValue(IDX_OrgId, val);
	}


	// get/set methods :  valueZone
    @JSONField(serialize = false)
	@JsonIgnore
	public String getValueZone(){
		// Casts slot 5 to String. A null comes back as null, while any other stored type throws
		// ClassCastException here rather than when setValueZone was called.
		return (String)_getParamBufferColumnValue(IDX_ValueZone);
	}
	public void setValueZone(String val){
		_setParamBufferColumnValue(IDX_ValueZone, val);
	}

}
