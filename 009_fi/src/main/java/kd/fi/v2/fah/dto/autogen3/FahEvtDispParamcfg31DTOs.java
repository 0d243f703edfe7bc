/*
 * Gives typed access to six columns of a row buffer held by AbstractBaseDTOCollection, each column
 * reached by a fixed integer index. The static dtoMeta lists the column names and value types in
 * the same positions as the IDX constants, and getDtoMeta passes that single shared instance to
 * the base class. Getters read a column and cast it to Long or String, and setters write it back
 * at the same index. The JSONField and JsonIgnore annotations keep every getter, including the
 * entity and table names, out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg31DTOs extends AbstractBaseDTOCollection {

	public static final String DTO_TableName = "t_fah_evt_disp_paramCfg";
	public static final String DTO_EntityName = "fah_evt_disp_paramCfg";
	
	/**
	 * Indices 0 to 5 must match the order of both arrays in dtoMeta. If a constant moves without
	 * its matching name and type, its getter and setter use a different column.
	 */
	public static final int IDX_DispatchId = 0;
	public static final int IDX_Id = 1;
	public static final int IDX_ParamField = 2;
	public static final int IDX_ParamValueSource = 3;
	public static final int IDX_OrgId = 4;
	public static final int IDX_ValueZone = 5;
	
	/**
	 * Built once when the class loads and shared by every instance. The name and type arrays run
	 * in parallel, so the three Long columns are BaseProp and the three String columns are String,
	 * position by position.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		DTO_TableName, new String[] {
			"dispatchId",
			"id",
			"paramField",
			"paramValueSource",
			"orgId",
			"valueZone"
		}, new DataValueTypeEnum[] {
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.String
		});
	

	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	public FahEvtDispParamcfg31DTOs() {
		super();
	}

	public FahEvtDispParamcfg31DTOs(int rootRowNumbers) {
		super(rootRowNumbers);
	}
		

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

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        // The cast throws ClassCastException if the column holds anything other than a Long, and a
        // null value comes back as null. The other getters behave the same way with their own
        // types.
        return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
	}

    public void setDispatchId(Long dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
	}
    /**
	* 主键
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) this._getParamBufferColumnValue(IDX_Id);
	}

    /**
	* 主键
	*/
    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
	}
    /**
	* 取参字段
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getParamField() {
        return (String) this._getParamBufferColumnValue(IDX_ParamField);
	}

    /**
	* 取参字段
	*/
    public void setParamField(String paramField) {
        this._setParamBufferColumnValue(IDX_ParamField, paramField);
	}
    /**
	* 取参来源
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getParamValueSource() {
        return (String) this._getParamBufferColumnValue(IDX_ParamValueSource);
	}

    /**
	* 取参来源
	*/
    public void setParamValueSource(String paramValueSource) {
        this._setParamBufferColumnValue(IDX_ParamValueSource, paramValueSource);
	}
    /**
	* 所属组织
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) this._getParamBufferColumnValue(IDX_OrgId);
	}

    /**
	* 所属组织
	*/
    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
	}
    /**
	* 取值范围
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return (String) this._getParamBufferColumnValue(IDX_ValueZone);
	}

    /**
	* 取值范围
	*/
    public void setValueZone(String valueZone) {
        this._setParamBufferColumnValue(IDX_ValueZone, valueZone);
	}

}
