/*
 * Describes table t_fah_bgtask_log to the base collection through a static one-column metadata
 * object, and exposes that single id column as a Long. The column is read and written at index 0
 * of the base class's parameter buffer.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 *  集成平台-任务执行记录DTO
 *
 */
public class FahBgtaskLogDTOs extends AbstractBaseDTOCollection
{
	
	/**
	 * Used as both the getTableName result and the name passed to buildSimpleBaseDTOMeta.
	 */
	public static final String DTO_TableName="t_fah_bgtask_log";
	public static final String DTO_EntityName="fah_bgtask_log";
	
	/**
	 * 为DTO中的字段设置索引，方便使用索引直接取值
	 */
	// 列信息 - 索引值开始
	//columnMetas=id,
	public static final int IDX_Id = 0;
	// 列信息 - 索引值结束
	
	/**
	 * 列信息 - 直接保存在类中
	 */
	// 列信息 - 数组开始
	public static final SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
		// FIELD_Names
		new String[]{ 
			"id" 
		},
		// FIELD_Types
		new DataValueTypeEnum[]{ 
			DataValueTypeEnum.BaseProp 
		}
	);
	// 列信息 - 数组结束
	
	protected SimpleBaseDTOMeta getDtoMeta()
	{
		// Every instance shares this one static metadata object.
		return dtoMeta;
	}
	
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
	
	public FahBgtaskLogDTOs(){
	}
	
	public FahBgtaskLogDTOs(int size){
		super(size);
	}
	
	/**
	 * @return 字段名【Id】
	**/
	@JSONField(serialize = false)
	@JsonIgnore
     public Long getId()
    {
        // The Long cast fails with ClassCastException if slot 0 holds any other type.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    
    /**
     * @param id 字段：【Id】
    **/	
    public void setId(Long id)
    {
        // Stores the value unchanged; null is accepted.
        this._setParamBufferColumnValue(IDX_Id,id);
    }

}
