/*
 * Holds rows of the request task org table as one-column records whose id sits at slot 0 of the
 * parent collection's value buffer. The static meta, built once at class load, tells the parent
 * the table name, column name and value type, while getId and setId move that single value in and
 * out of slot 0.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 任务申请组织
 * 继承基类，不可修改
 */
 

public class FahRequestTaskOrg6DTOs extends AbstractBaseDTOCollection {
    public final static String DTO_TableName="t_fah_request_task_org";
    public final static String DTO_EntityName="fah_request_task_org";

	// 数据缓冲区的索引定义
    public final static int IDX_Id = 0;
    

    public final static SimpleBaseDTOMeta dtoMeta= SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
          DTO_TableName,new String[]{"id"},
        new DataValueTypeEnum[]{
            DataValueTypeEnum.BaseProp });
    
    public FahRequestTaskOrg6DTOs() {
     	 
    }

    public FahRequestTaskOrg6DTOs(int initialSize) {
        super(initialSize);
    }
    

    @Override()
    protected SimpleBaseDTOMeta getDtoMeta(){
       return dtoMeta;
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

	@Override
	@JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public  Long  getId(){
    	// The cast to Long throws ClassCastException if slot 0 holds another type, and a stored
    	// null comes back as null.
    	return (Long)_getParamBufferColumnValue(FahRequestTaskOrg6DTOs.IDX_Id);
    }
    public  void setId(Long _v){
    	_setParamBufferColumnValue(FahRequestTaskOrg6DTOs.IDX_Id,_v);
    }

    
}
