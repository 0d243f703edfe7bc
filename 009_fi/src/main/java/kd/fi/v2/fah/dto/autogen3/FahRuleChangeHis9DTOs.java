/*
 * Keeps t_fah_rule_change_his rows in a column buffer with one id column at index 0. The static
 * dtoMeta, which getDtoMeta returns, describes that column's name and type to the base collection,
 * and getId and setId read and write the slot by IDX_Id.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

//System auto generation class,please don't modify,modify is invalid
public class FahRuleChangeHis9DTOs extends AbstractBaseDTOCollection {


    public final static String DTO_TableName = "t_fah_rule_change_his";
    public final static String DTO_EntityName = "fah_rule_change_his";

    //Column index

    //Param name: Id, var name is  id
    public final static int IDX_Id = 0;


    /**
     * Both arrays are parallel and ordered like the IDX_ constants, so "id" at position 0 lines up
     * with IDX_Id.
     */
    public final static SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id"}, 
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp}
    );

    public FahRuleChangeHis9DTOs(){
    }


    public FahRuleChangeHis9DTOs(int initSize){
        super(initSize);
    }


    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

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



    //Param Id,varname id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // The raw buffer value is cast to Long without conversion, so a non-Long value throws
        // ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    public void setId(Long id){
        _setParamBufferColumnValue(IDX_Id, id);
    }

}
