/*
 * Gives typed access to the single id column of table t_fah_evt_linetype on top of
 * AbstractBaseDTOCollection. The static dtoMeta pairs the column name "id" with
 * DataValueTypeEnum.BaseProp, and getDtoMeta hands that one shared meta object to the base class
 * for every instance. getId and setId reach slot IDX_Id through the inherited buffer methods.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * <p>
 * Table Meta:
 * <pre>
 *  TModel Summary:
 *      TableName(数据库物理表名): t_fah_evt_linetype
 *      TableAlias(数据库物理表别名):
 *      TableDesc(元数据表描述): 
 *      EntityName(实体名称): fah_evt_linetype
 *      EntityAlias(实体别名):
 *      EntityDesc(实体描述): 
 *      TableType(表类型定义): 
 *      TableKind(表种类定义): 
 *     
 *  Columns Summary:
 *      Id(主键): 
 * </pre>
 * 
 */
public class FahEvtLinetype7DTOs extends AbstractBaseDTOCollection {
	
	public static final String DTO_TableName = "t_fah_evt_linetype";
	public static final String DTO_EntityName = "fah_evt_linetype";
	
	/**
	 * Slot position in the column buffer; it must equal the position of "id" in the dtoMeta name
	 * and type arrays, here 0.
	 */
	public static final int IDX_Id = 0;
	
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp });
	
	public FahEvtLinetype7DTOs() {
		super();
	}
	
	public FahEvtLinetype7DTOs(int initialSize) {
		super(initialSize);
	}
	
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}	
    
    /**
     * Excluded from fastjson and Jackson output, so the entity name is never emitted as a JSON
     * field.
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
	 * A null slot comes back as null, but a stored value that is not a Long makes the cast throw
	 * ClassCastException.
	 */
	@JSONField(serialize = false) 
	@JsonIgnore	
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}
	
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}
	
	
}
