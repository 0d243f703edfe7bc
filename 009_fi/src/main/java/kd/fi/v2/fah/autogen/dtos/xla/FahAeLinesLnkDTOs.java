/*
 * Typed accessors for the "t_fah_ae_lines_lnk" table, using the same pattern as the collection
 * over "t_fah_ae_lines". Each getter reads the slot at the index FahAeLinesLnkEnum gives and casts
 * it, and each setter writes to that index. The static metadata and the default row come from that
 * enum too. createViewDTO wraps this instance's table storage in a new instance.
 */
package kd.fi.v2.fah.autogen.dtos.xla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.xla.FahAeLinesLnkEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahAeLinesLnkDTOs extends AbstractBaseDTOCollection {
	
	/**
	 * One object shared by every instance; its table name must match the one getTableName returns.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_ae_lines_lnk",FahAeLinesLnkEnum.class);
	
	public FahAeLinesLnkDTOs(){ }
	public FahAeLinesLnkDTOs(int initialSize){ super(initialSize);}
	private FahAeLinesLnkDTOs(IDataTableStorage srcSqlParamStorage){
		super(srcSqlParamStorage);
	}
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public FahAeLinesLnkDTOs createViewDTO(){
		// As in the other collection, the private constructor gets this instance's storage instead
		// of an initial size.
		return new FahAeLinesLnkDTOs(__getSqlParmaTableStorage());
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){
		return "fah_ae_lines_lnk";
	}
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName(){
		return "t_fah_ae_lines_lnk";
	}
	/**
	* 返回唯一标识本单据的PKColumnIndex的值的数组
	*/
	public int[] getPKColumn(){
		// The key is column index 0 alone, returned in a fresh array on each call.
		return new int[]{0,};
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue(){
		return FahAeLinesLnkEnum.createNewRowWithDefaultValue();
	}
	 
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesLnkEnum.Id.getDBFieldIndex());
	}
	public void setId(Long _id){
		_setParamBufferColumnValue(FahAeLinesLnkEnum.Id.getDBFieldIndex(),_id);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getLinkType(){
		// LinkType and ReverseType are plain Strings; nothing here limits which values they may
		// take.
		return (java.lang.String)_getParamBufferColumnValue(FahAeLinesLnkEnum.LinkType.getDBFieldIndex());
	}
	public void setLinkType(String _linkType){
		_setParamBufferColumnValue(FahAeLinesLnkEnum.LinkType.getDBFieldIndex(),_linkType);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesLnkEnum.RequestId.getDBFieldIndex());
	}
	public void setRequestId(Long _requestId){
		_setParamBufferColumnValue(FahAeLinesLnkEnum.RequestId.getDBFieldIndex(),_requestId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLinkTargetLineId(){
		// A null slot comes back as null; a stored value of another type throws ClassCastException
		// at the cast.
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesLnkEnum.LinkTargetLineId.getDBFieldIndex());
	}
	public void setLinkTargetLineId(Long _linkTargetLineId){
		_setParamBufferColumnValue(FahAeLinesLnkEnum.LinkTargetLineId.getDBFieldIndex(),_linkTargetLineId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getReverseType(){
		return (java.lang.String)_getParamBufferColumnValue(FahAeLinesLnkEnum.ReverseType.getDBFieldIndex());
	}
	public void setReverseType(String _reverseType){
		_setParamBufferColumnValue(FahAeLinesLnkEnum.ReverseType.getDBFieldIndex(),_reverseType);
	}
}
