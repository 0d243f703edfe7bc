/*
 * Column-indexed collection over the t_fah_dyn_extfld_custrule table, holding a single id column.
 * dtoMeta declares one name and one BaseProp type, and getId and setId reach that column at index
 * 0 through the inherited buffer accessors. All getters are excluded from fastjson and Jackson
 * serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfldCustrule0DTOs extends AbstractBaseDTOCollection {
	
	public static final String DTO_TableName = "t_fah_dyn_extfld_custrule";
	public static final String DTO_EntityName = "fah_dyn_extfld_custrule";
	/**
	 * Must stay 0 to match the single entry in both dtoMeta arrays.
	 */
	public static final int IDX_Id = 0;

	
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
	DTO_TableName,
	new String[] {
	        "id"
    },
	new DataValueTypeEnum[] {
	        DataValueTypeEnum.BaseProp
    });

	 public FahDynExtfldCustrule0DTOs() {
        super();
    }

    public FahDynExtfldCustrule0DTOs(int cap) {
	        super(cap);
    }

protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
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

	
	/*
	 	id[L/BaseProp]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public Long getId()  {
		// The cast throws ClassCastException if index 0 holds anything other than a Long or null.
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}
	
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}

}
