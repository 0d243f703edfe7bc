/*
 * Exposes the id and dynextfldId columns of t_fah_event_line_extfld as Long accessors over the
 * column buffer kept by AbstractBaseDTOCollection. The static dtoMeta, returned to the base class
 * by getDtoMeta, gives the column order that the IDX_ constants refer to. Accessors call
 * _getParamBufferColumnValue or _setParamBufferColumnValue with those indexes. The getters are
 * hidden from fastjson and Jackson, while the setters are not.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * t_fah_event_line_extfld(事件行动态属性)
 **/
public class FahEventLineExtfld7DTOs extends AbstractBaseDTOCollection {
	public static final String DTO_TableName = "t_fah_event_line_extfld";
	public static final String DTO_EntityName = "fah_event_line_extfld";
	public static final int IDX_Id = 0;
	public static final int IDX_DynextfldId = 1;


	/**
	 * The positions in the names and types arrays are what IDX_Id (0) and IDX_DynextfldId (1)
	 * address. Reordering the arrays alone would break every accessor.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[]{"id", "dynextfldId" }, 
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp });

	public FahEventLineExtfld7DTOs() {
		super();
	}

	public FahEventLineExtfld7DTOs(int size) {
		super(size);
	}
	
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	@JSONField(serialize = false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	
    @Override
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getTableName() {
		return DTO_TableName;
	}

	
	@JSONField(serialize = false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}
	
	@JSONField(serialize = false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Long getDynextfldId() {
		// A null slot comes back as null, and a stored value that is not a Long throws
		// ClassCastException at this cast.
		return (Long)_getParamBufferColumnValue(IDX_DynextfldId);
	}

	public void setDynextfldId(Long dynextfldId) {
		_setParamBufferColumnValue(IDX_DynextfldId, dynextfldId);
	}
	
	
	}
