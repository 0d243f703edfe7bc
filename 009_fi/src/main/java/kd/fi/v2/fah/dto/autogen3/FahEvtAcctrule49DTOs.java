/*
 * Typed collection over a one-column layout: the static meta declares the single column "id" as a
 * BaseProp value, and getId and setId read and write that column by its index through the
 * inherited parameter buffer.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctrule49DTOs extends AbstractBaseDTOCollection {

    //表名，实体名，idx等常量，供dto使用者访问和引用
    //^start
    public static final String DTO_TableName = "t_fah_evt_acctrule";
    public static final String DTO_EntityName = "fah_evt_acctrule";

    /**
     * This index must match the position of "id" in the names array given to
     * buildSimpleBaseDTOMeta below; changing one without the other makes getId and setId reach the
     * wrong slot.
     */
    public static final int IDX_Id = 0;

    //静态单例，供所有DTO本身使用
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,new String[]{"id"},new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});
    //^end

    public FahEvtAcctrule49DTOs(){
        //^start
        super();
        //^end
    }
    public FahEvtAcctrule49DTOs(int initialSize){
        //^start
        super(initialSize);
        //^end
    }

    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        //^start
        return dtoMeta;
        //^end
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //属性访问接口及实现
    //^start
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }
    //^end

    ////////////////////////////////////////////////////////////////////
    //^start

    //id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casting null yields null, but any non-Long value held in this slot throws
        // ClassCastException here rather than when it was set.
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long _value){
        this._setParamBufferColumnValue(IDX_Id, _value);
    }

    //^end
}
