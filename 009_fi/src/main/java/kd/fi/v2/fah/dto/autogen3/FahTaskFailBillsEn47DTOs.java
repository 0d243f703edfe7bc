/*
 * Collects failure rows for table t_fah_task_fail_bills_en, each holding an id, an entryId and a
 * msg. Values live in the inherited parameter buffer, and the typed accessors address them by
 * fixed column index. The base class gets the column layout from dtoMeta through getDtoMeta. Each
 * public getter is annotated so that fastjson and Jackson do not serialize it.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskFailBillsEn47DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName= "t_fah_task_fail_bills_en";
    public static final String DTO_EntityName = "fah_task_fail_bills_en";

    public FahTaskFailBillsEn47DTOs(){}

    public FahTaskFailBillsEn47DTOs(int baseCount){
        super(baseCount);
    }

    public static final int IDX_id = 0;

    public static final int IDX_EntryId = 1;

    public static final int IDX_Msg = 2;

    /**
     * These arrays fix the column layout: index 0 is id, 1 is entryId and 2 is msg, each paired
     * with its value type. The IDX constants above depend on this exact order.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id","entryId","msg"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String});

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public  String getEntityName(){
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public  String getTableName(){
        return DTO_TableName;
    }
    /**
     * This cast assumes index 0 holds a Long. Null passes through, and any other type fails with
     * ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid(){
        return (Long)_getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long param){
        _setParamBufferColumnValue(IDX_id,param);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId(){
        return (Long)_getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long param){
        _setParamBufferColumnValue(IDX_EntryId,param);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMsg(){
        return (String)_getParamBufferColumnValue(IDX_Msg);
    }

    public void setMsg(String param){
        _setParamBufferColumnValue(IDX_Msg,param);
    }

}
