/*
 * Holds rows for table t_fah_task_fail_bills_en with three columns: a Long id, a Long entry id and
 * a String message, kept in the parent collection's column buffer. The static dtoMeta lists the
 * column names and value types in the order of the IDX_ constants. Each typed getter and setter
 * reaches its column by one of those indexes.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskFailBillsEn26DTOs  extends AbstractBaseDTOCollection {

    public FahTaskFailBillsEn26DTOs(){ super(); }
    public FahTaskFailBillsEn26DTOs(int initeSize){ super(initeSize); }

    public static final String DTO_TableName = "t_fah_task_fail_bills_en";
    public static final String DTO_EntityName = "fah_task_fail_bills_en";

    /**
     * Each index is a position in both arrays given to dtoMeta: id is 0, entryId is 1 and msg is
     * 2. Reordering an array without updating these sends the accessors to the wrong column.
     */
    public static final int IDX_id       = 0;
    public static final int IDX_EntryId  = 1;
    public static final int IDX_Msg      = 2;

    /**
     * Built once when the class loads and returned by getDtoMeta for every instance. The trailing
     * commas add no elements, so each array holds exactly three entries.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,
        new String[]{
            "id",
            "entryId",
            "msg",
        },
        new DataValueTypeEnum[]{
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
        });

    protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta; }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getEntityName() { return DTO_EntityName; }

    @Override
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getTableName() { return DTO_TableName; }


    /*主键*/
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long  getid(){
        // A null stored value passes this cast, but any non-Long value in column 0 throws
        // ClassCastException here.
        return (Long)  _getParamBufferColumnValue(IDX_id);
    }
    public void  setid(Long id){
        _setParamBufferColumnValue(IDX_id, id);
    }

    /*分录id*/
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long  getEntryId(){
        return (Long)  _getParamBufferColumnValue(IDX_EntryId);
    }
    public void  setEntryId(Long EntryId){
        _setParamBufferColumnValue(IDX_EntryId, EntryId);
    }

    /*错误消息*/
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String  getMsg(){
        return (String)  _getParamBufferColumnValue(IDX_Msg);
    }
    public void  setMsg(String Msg){
        _setParamBufferColumnValue(IDX_Msg, Msg);
    }
}
