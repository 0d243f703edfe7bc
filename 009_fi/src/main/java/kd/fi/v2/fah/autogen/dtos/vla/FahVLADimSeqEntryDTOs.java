/*
 * Gives typed access to rows of the t_fah_vladim_seqentry table, read and written through the
 * AbstractBaseDTOCollection parameter buffer. Each accessor asks a FahVLADimSeqEntryEnum constant
 * for its getDBFieldIndex and casts or stores the value in that slot. Metadata is built once per
 * class load, and createViewDTO builds another instance from this one's table storage.
 */
package kd.fi.v2.fah.autogen.dtos.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.vla.FahVLADimSeqEntryEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahVLADimSeqEntryDTOs extends AbstractBaseDTOCollection
{
	/**
	 * Built at class load from the table name that getTableName also returns. Both literals must
	 * change together.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vladim_seqentry", FahVLADimSeqEntryEnum.class);

	public FahVLADimSeqEntryDTOs() {}

	public FahVLADimSeqEntryDTOs(int initialSize)
	{
		super(initialSize);
	}

	/**
	 * Private, so only createViewDTO constructs an instance from existing storage.
	 */
	private FahVLADimSeqEntryDTOs(IDataTableStorage srcSqlParamStorage) 
	{
	  super(srcSqlParamStorage);
	}

	/**
	 * Excluded from fastjson and Jackson serialization, so a serialized collection contains no
	 * nested view.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public FahVLADimSeqEntryDTOs createViewDTO()
	{
		return new FahVLADimSeqEntryDTOs(this.__getSqlParmaTableStorage());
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
		return "fah_vladim_seqentry";
	}

	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public String getTableName()
	{
		return "t_fah_vladim_seqentry";
	}

	/**
	 * Reports column index 0 as the sole key column, in a new array on every call.
	 */
	public int[] getPKColumn()
	{
		return new int[]{
				    	    	0,
				    	    };
	}

	/**
	 * New rows take their defaults from the enum that also defines the column positions.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {  return FahVLADimSeqEntryEnum.createNewRowWithDefaultValue(); }

	/**
	 * EntryId and Id are two separate Long columns with their own enum indexes. Each getter
	 * returns null for an empty slot and throws ClassCastException if the slot holds another type.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEntryId()	
	{
		return (Long)_getParamBufferColumnValue(FahVLADimSeqEntryEnum.EntryId.getDBFieldIndex());
	}

	/**
	 * Setters write the given value, null included, with no check in this class.
	 */
	public void setEntryId(Long _entryId)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEntryEnum.EntryId.getDBFieldIndex(), _entryId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId()	
	{
		return (Long)_getParamBufferColumnValue(FahVLADimSeqEntryEnum.Id.getDBFieldIndex());
	}

	public void setId(Long _id)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEntryEnum.Id.getDBFieldIndex(), _id);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getDimNumber()	
	{
		return (String)_getParamBufferColumnValue(FahVLADimSeqEntryEnum.DimNumber.getDBFieldIndex());
	}

	public void setDimNumber(String _dimNumber)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEntryEnum.DimNumber.getDBFieldIndex(), _dimNumber);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getDimName()	
	{
		return (String)_getParamBufferColumnValue(FahVLADimSeqEntryEnum.DimName.getDBFieldIndex());
	}

	public void setDimName(String _dimName)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEntryEnum.DimName.getDBFieldIndex(), _dimName);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getAliasNumber()	
	{
		return (String)_getParamBufferColumnValue(FahVLADimSeqEntryEnum.AliasNumber.getDBFieldIndex());
	}

	public void setAliasNumber(String _aliasNumber)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEntryEnum.AliasNumber.getDBFieldIndex(), _aliasNumber);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getAliasName()	
	{
		return (String)_getParamBufferColumnValue(FahVLADimSeqEntryEnum.AliasName.getDBFieldIndex());
	}

	public void setAliasName(String _aliasName)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEntryEnum.AliasName.getDBFieldIndex(), _aliasName);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getShowProp()	
	{
		return (String)_getParamBufferColumnValue(FahVLADimSeqEntryEnum.ShowProp.getDBFieldIndex());
	}

	public void setShowProp(String _showProp)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEntryEnum.ShowProp.getDBFieldIndex(), _showProp);
	}

	/**
	 * Seq is the only Integer column here. Unboxing a null result into an int throws
	 * NullPointerException.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getSeq()	
	{
		return (Integer)_getParamBufferColumnValue(FahVLADimSeqEntryEnum.Seq.getDBFieldIndex());
	}

	public void setSeq(Integer _seq)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEntryEnum.Seq.getDBFieldIndex(), _seq);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRegDimId()	
	{
		return (Long)_getParamBufferColumnValue(FahVLADimSeqEntryEnum.RegDimId.getDBFieldIndex());
	}

	public void setRegDimId(Long _regDimId)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEntryEnum.RegDimId.getDBFieldIndex(), _regDimId);
	}

	/**
	 * Visiable is held as a String, so visibility is read by comparing stored text, not a boolean.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getVisiable()	
	{
		return (String)_getParamBufferColumnValue(FahVLADimSeqEntryEnum.Visiable.getDBFieldIndex());
	}

	public void setVisiable(String _visiable)	
	{
		_setParamBufferColumnValue(FahVLADimSeqEntryEnum.Visiable.getDBFieldIndex(), _visiable);
	}

}
