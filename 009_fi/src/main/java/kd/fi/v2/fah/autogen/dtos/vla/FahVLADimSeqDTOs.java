/*
 * Gives typed access to rows of the t_fah_vladim_seq table through the parameter buffer of
 * AbstractBaseDTOCollection. Each accessor finds its slot through getDBFieldIndex on a
 * FahVLADimSeqEnum constant, so column order and row defaults are defined by that enum, not here.
 * The shared dtoMeta is built once from the table name and the enum, and createViewDTO creates
 * another instance from this one's table storage.
 */
package kd.fi.v2.fah.autogen.dtos.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.vla.FahVLADimSeqEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahVLADimSeqDTOs extends AbstractBaseDTOCollection
{
	/**
	 * Static and final, so every instance returns this one metadata object from getDtoMeta. The
	 * table name here must match the literal in getTableName.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vladim_seq", FahVLADimSeqEnum.class);

	public FahVLADimSeqDTOs() {}

	public FahVLADimSeqDTOs(int initialSize)
	{
		super(initialSize);
	}

	/**
	 * Reached only from createViewDTO. It takes an existing storage object in place of an initial
	 * size.
	 */
	private FahVLADimSeqDTOs(IDataTableStorage srcSqlParamStorage) 
	{
	  super(srcSqlParamStorage);
	}

	/**
	 * Hidden from both JSON libraries, so serializing the collection does not emit a view built on
	 * the same storage.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public FahVLADimSeqDTOs createViewDTO()
	{
		return new FahVLADimSeqDTOs(this.__getSqlParmaTableStorage());
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta()
	{
		return dtoMeta;
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName()
	{
		// Same as the table name minus the t_ prefix. The two literals are kept separately.
		return "fah_vladim_seq";
	}

	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public String getTableName()
	{
		return "t_fah_vladim_seq";
	}

	/**
	 * Column index 0 alone forms the key. A fresh array is returned each time, so callers may
	 * modify it freely.
	 */
	public int[] getPKColumn()
	{
		return new int[]{
				    	    	0,
				    	    };
	}

	/**
	 * Row defaults are delegated to the enum, keeping them beside the column index definitions.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {  return FahVLADimSeqEnum.createNewRowWithDefaultValue(); }

	/**
	 * Getters cast the stored value to the declared type. Null passes through unchanged, while a
	 * mismatched type throws ClassCastException on read.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId()	
	{
		return (Long)_getParamBufferColumnValue(FahVLADimSeqEnum.Id.getDBFieldIndex());
	}

	/**
	 * Setters store whatever they receive, null included, with no validation in this class.
	 */
	public void setId(Long _id)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEnum.Id.getDBFieldIndex(), _id);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMasterId()	
	{
		return (Long)_getParamBufferColumnValue(FahVLADimSeqEnum.MasterId.getDBFieldIndex());
	}

	public void setMasterId(Long _masterId)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEnum.MasterId.getDBFieldIndex(), _masterId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getNumber()	
	{
		return (String)_getParamBufferColumnValue(FahVLADimSeqEnum.Number.getDBFieldIndex());
	}

	public void setNumber(String _number)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEnum.Number.getDBFieldIndex(), _number);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getName()	
	{
		return (String)_getParamBufferColumnValue(FahVLADimSeqEnum.Name.getDBFieldIndex());
	}

	public void setName(String _name)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEnum.Name.getDBFieldIndex(), _name);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getStatus()	
	{
		return (String)_getParamBufferColumnValue(FahVLADimSeqEnum.Status.getDBFieldIndex());
	}

	public void setStatus(String _status)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEnum.Status.getDBFieldIndex(), _status);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getEnable()	
	{
		return (String)_getParamBufferColumnValue(FahVLADimSeqEnum.Enable.getDBFieldIndex());
	}

	public void setEnable(String _enable)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEnum.Enable.getDBFieldIndex(), _enable);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime()	
	{
		return (Date)_getParamBufferColumnValue(FahVLADimSeqEnum.CreateTime.getDBFieldIndex());
	}

	public void setCreateTime(Date _createTime)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEnum.CreateTime.getDBFieldIndex(), _createTime);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorId()	
	{
		return (Long)_getParamBufferColumnValue(FahVLADimSeqEnum.CreatorId.getDBFieldIndex());
	}

	public void setCreatorId(Long _creatorId)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEnum.CreatorId.getDBFieldIndex(), _creatorId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getModifyTime()	
	{
		return (Date)_getParamBufferColumnValue(FahVLADimSeqEnum.ModifyTime.getDBFieldIndex());
	}

	public void setModifyTime(Date _modifyTime)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEnum.ModifyTime.getDBFieldIndex(), _modifyTime);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getModifierId()	
	{
		return (Long)_getParamBufferColumnValue(FahVLADimSeqEnum.ModifierId.getDBFieldIndex());
	}

	public void setModifierId(Long _modifierId)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEnum.ModifierId.getDBFieldIndex(), _modifierId);
	}

	/**
	 * VlaModelId is a separate Long column from MasterId and SchemeId, each reached through its
	 * own enum index.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getVlaModelId()	
	{
		return (Long)_getParamBufferColumnValue(FahVLADimSeqEnum.VlaModelId.getDBFieldIndex());
	}

	public void setVlaModelId(Long _vlaModelId)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEnum.VlaModelId.getDBFieldIndex(), _vlaModelId);
	}

	/**
	 * Desc is a plain String column. The accessor name is the enum constant's name, not a
	 * shortened form of a longer one.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getDesc()	
	{
		return (String)_getParamBufferColumnValue(FahVLADimSeqEnum.Desc.getDBFieldIndex());
	}

	public void setDesc(String _desc)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEnum.Desc.getDBFieldIndex(), _desc);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSchemeId()	
	{
		return (Long)_getParamBufferColumnValue(FahVLADimSeqEnum.SchemeId.getDBFieldIndex());
	}

	public void setSchemeId(Long _schemeId)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEnum.SchemeId.getDBFieldIndex(), _schemeId);
	}

}
