/*
 * Wraps rows of t_fah_dynextfld_mapen as a column-indexed DTO collection with a single id column.
 * getDtoMeta hands AbstractBaseDTOCollection the static meta, and getId and setId read and write
 * buffer slot IDX_Id. The getters carry fastjson and Jackson annotations that keep them out of
 * serialized output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
* 动态扩展字段映射
*/
public class FahDynextfldMapen0DTOs extends AbstractBaseDTOCollection{
	
	
	/**
	* 表名
	*/
	public static final String DTO_TableName = "t_fah_dynextfld_mapen";
	
	/**
	* 实体标识
	*/
	public static final String DTO_EntityName = "fah_dynextfld_mapen";
	
	
	/**
	* ID 属性索引
	*/
	public static final int IDX_Id = 0;
	

	/**
	 * There is one name and one type, at position 0, which matches IDX_Id. A second column would
	 * need a new IDX_ constant equal to its index here.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		DTO_TableName, 
		new String[] { "id" }, 
		new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp });
    
	public FahDynextfldMapen0DTOs() {
		super();
	}
	
	public FahDynextfldMapen0DTOs(int initialSize) {
		super(initialSize);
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
    
    /**
    * ID 属性
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
    	// The cast assumes slot 0 holds a Long or null. Anything else there throws
    	// ClassCastException.
    	return  (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id){
    	_setParamBufferColumnValue(IDX_Id,id);
    }
    
}
