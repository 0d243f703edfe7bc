/*
 * Typed collection over a six-column layout: the static meta pairs each column name with a value
 * type, and each getter and setter pair reads or writes one column by its IDX constant through the
 * inherited parameter buffer.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispEn10DTOs extends AbstractBaseDTOCollection {

    //表名，实体名，idx等常量，供dto使用者访问和引用
    //^start
    public static final String DTO_TableName = "t_fah_evt_disp_en";
    public static final String DTO_EntityName = "fah_evt_disp_en";

    /**
     * The IDX values 0 to 5 follow the order of the names array in dtoMeta (dispatchId, id,
     * number, fullNumber, orgId, valueZone); inserting or reordering a column means renumbering
     * these constants and both arrays together.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_Number = 2;
    public static final int IDX_FullNumber = 3;
    public static final int IDX_OrgId = 4;
    /**
     * The names and type arrays given to buildSimpleBaseDTOMeta stay the same length and aligned
     * by position: the columns typed BaseProp (indexes 0, 1 and 4) are the ones the getters cast
     * to Long, and those typed String (2, 3 and 5) are cast to String.
     */
    public static final int IDX_ValueZone = 5;

    //静态单例，供所有DTO本身使用
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,new String[]{"dispatchId","id","number","fullNumber","orgId","valueZone"},new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp
        ,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp
        ,DataValueTypeEnum.String});
    //^end

    public FahEvtDispEn10DTOs(){
        //^start
        super();
        //^end
    }
    public FahEvtDispEn10DTOs(int initialSize){
        //^start
        super(initialSize);
        //^end
    }

    /**
     * Returns the one static meta, so every instance shares the same column layout instead of
     * building its own.
     */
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

    /**
     * Both annotations keep this getter out of fastjson and Jackson output, so the table name is
     * not written as a property of the collection.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }
    //^end

    ////////////////////////////////////////////////////////////////////
    //^start

    //dispatchId
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        // A null slot comes back as null; a value of another type at index 0 fails the Long cast
        // with ClassCastException.
        return (Long)this._getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long _value){
        this._setParamBufferColumnValue(IDX_DispatchId, _value);
    }

    //id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long _value){
        this._setParamBufferColumnValue(IDX_Id, _value);
    }

    //number
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        // The String cast matches the String type declared for index 2 in dtoMeta.
        return (String)this._getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String _value){
        this._setParamBufferColumnValue(IDX_Number, _value);
    }

    //fullNumber
    @JSONField(serialize = false)
    @JsonIgnore
    public String getFullNumber() {
        return (String)this._getParamBufferColumnValue(IDX_FullNumber);
    }

    public void setFullNumber(String _value){
        this._setParamBufferColumnValue(IDX_FullNumber, _value);
    }

    //orgId
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long _value){
        this._setParamBufferColumnValue(IDX_OrgId, _value);
    }

    //valueZone
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        // Last column, index 5, declared as String in dtoMeta.
        return (String)this._getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String _value){
        this._setParamBufferColumnValue(IDX_ValueZone, _value);
    }

    //^end
}
