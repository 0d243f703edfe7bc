/*
 * Gives typed access to six columns of t_fah_evtline_dimgrp_cfg data held in the parent
 * collection's parameter buffer. Every getter and setter reads or writes a single column at a
 * fixed index through the inherited buffer methods. The static dtoMeta, exposed to the parent by
 * getDtoMeta, describes those columns in index order.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 核算事件线维度组DTO，多行包装类
 * 
 * <pre>
 * 表编码 ：t_fah_evtline_dimgrp_cfg
 * 实体   ：fah_evtline_dimgrp_cfg
 * 
 * 本类由构建环节，由工具自动生成，不能手动修改
 * </pre>
 * 
 */
@SuppressWarnings("restriction")
public class FahEvtlineDimgrpCfg12DTOs extends AbstractBaseDTOCollection
{

	public final static String DTO_TableName = "t_fah_evtline_dimgrp_cfg";
	public final static String DTO_EntityName = "fah_evtline_dimgrp_cfg";
	/**
	 * Indexes 0 to 5 mirror the name order in dtoMeta; reordering either side alone would send
	 * accessors to the wrong column. For example, IDX_CustomCfgId = 4 selects "customCfgId", the
	 * fifth name.
	 */
	public final static int IDX_DetailId = 0;
	public final static int IDX_EntryId = 1;
	public final static int IDX_DimInnerId = 2;
	public final static int IDX_SysPresetCfgId = 3;
	public final static int IDX_CustomCfgId = 4;
	public final static int IDX_Seq = 5;

	/**
	 * A single metadata object, built at class load and shared by every instance. Names and value
	 * types pair by position: five BaseProp id columns followed by seq as Int.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "detailId", "entryId", "dimInnerId", "sysPresetCfgId", "customCfgId", "seq" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int });

	public FahEvtlineDimgrpCfg12DTOs()
	{
		super();
	}

	public FahEvtlineDimgrpCfg12DTOs(int initialSize)
	{
		super(initialSize);
	}

	/**
	 * Supplies the one static metadata object for all instances instead of a per-instance copy.
	 */
	protected SimpleBaseDTOMeta getDtoMeta()
	{
		return dtoMeta;
	}

	/**
	 * Excluded from fastjson and Jackson output, like getTableName and all column getters.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName()
	{
		return DTO_EntityName;
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName()
	{
		return DTO_TableName;
	}


	//<editor-fold desc="@---<+字段字段setter/getter方法>" defaultstate="collapsed">

	/**
	 * 获取/设置明细ID
	 * @return 单值
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getDetailId()
	{
		// Casting null gives null; a stored value that is not a Long fails here with
		// ClassCastException.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_DetailId);
	}

	public void setDetailId(java.lang.Long detailId)
	{
		_setParamBufferColumnValue(IDX_DetailId, detailId);
	}

	/**
	 * 获取/设置分录ID
	 * @return 单值
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getEntryId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_EntryId);
	}

	public void setEntryId(java.lang.Long entryId)
	{
		_setParamBufferColumnValue(IDX_EntryId, entryId);
	}

	/**
	 * 获取/设置内部维度ID
	 * @return 单值
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getDimInnerId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_DimInnerId);
	}

	public void setDimInnerId(java.lang.Long dimInnerId)
	{
		_setParamBufferColumnValue(IDX_DimInnerId, dimInnerId);
	}

	/**
	 * 获取/设置预置维度组配置ID
	 * @return 单值
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getSysPresetCfgId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_SysPresetCfgId);
	}

	public void setSysPresetCfgId(java.lang.Long sysPresetCfgId)
	{
		_setParamBufferColumnValue(IDX_SysPresetCfgId, sysPresetCfgId);
	}

	/**
	 * 获取/设置自定义维度组配置ID
	 * @return 单值
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getCustomCfgId()
	{
		return (java.lang.Long)_getParamBufferColumnValue(IDX_CustomCfgId);
	}

	public void setCustomCfgId(java.lang.Long customCfgId)
	{
		_setParamBufferColumnValue(IDX_CustomCfgId, customCfgId);
	}

	/**
	 * 获取/设置序号
	 * @return 单值
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Integer getSeq()
	{
		// The only Integer column; dtoMeta gives it the Int type, while the id columns are
		// BaseProp.
		return (java.lang.Integer)_getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(java.lang.Integer seq)
	{
		_setParamBufferColumnValue(IDX_Seq, seq);
	}

	//</editor-fold>

}
