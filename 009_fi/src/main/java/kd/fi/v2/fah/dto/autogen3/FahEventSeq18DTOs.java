/*
 * Holds t_fah_event_seq rows in the inherited parameter buffer, with one slot for each column. The
 * typed accessors reach the slots through the IDX_ constants, and getDtoMeta exposes the static
 * column layout to the base class. fastjson and Jackson skip the getters when serializing.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventSeq18DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName="t_fah_event_seq";
    public static final String DTO_EntityName="fah_event_seq";


    /**
     * The indexes mirror the order of the names in dtoMeta. Seq sits at 1 because "seq" is the
     * second name and is typed Int.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Seq = 1;
    public static final int IDX_CreateTime = 2;
    public static final int IDX_ModifyTime = 3;
    /**
     * Names and types pair up by position. Editing one array without the other, or without
     * updating the IDX_ constants, misaligns every accessor.
     */
    public static final SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{"id","seq","createTime","modifyTime"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.Date,DataValueTypeEnum.Date});


 	public FahEventSeq18DTOs(){ }

    public FahEventSeq18DTOs(int num){ super(num);}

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
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
    	return (Long)_getParamBufferColumnValue(IDX_Id);
	}

    public void setId(Long id){
    	_setParamBufferColumnValue(IDX_Id,id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq(){
    	return (Integer)_getParamBufferColumnValue(IDX_Seq);
	}

    public void setSeq(Integer seq){
    	_setParamBufferColumnValue(IDX_Seq,seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){
    	return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}

    public void setCreateTime(Date createTime){
    	_setParamBufferColumnValue(IDX_CreateTime,createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime(){
    	// If slot 3 holds a non-Date value, this cast throws ClassCastException.
    	return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}

    public void setModifyTime(Date modifyTime){
    	_setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
    }

}
