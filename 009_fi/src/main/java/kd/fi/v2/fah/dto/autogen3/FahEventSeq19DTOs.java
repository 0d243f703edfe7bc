/*
 * Models t_fah_event_seq rows as indexed column slots in the inherited parameter buffer. Getters
 * cast each slot to its type and setters store into it, both by IDX_ constant. The static dtoMeta,
 * returned by getDtoMeta, gives the base class the column names and types. The getter annotations
 * keep these values out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventSeq19DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName="t_fah_event_seq";
    public static final String DTO_EntityName="fah_event_seq";


    /**
     * The slot numbers must match the positions in dtoMeta's names array. For example, createTime
     * is 2 and is declared Date.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Seq = 1;
    public static final int IDX_CreateTime = 2;
    public static final int IDX_ModifyTime = 3;
    /**
     * The metadata is shared by every instance and built once at class load. Its two arrays are
     * aligned column by column.
     */
    public static final SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{"id","seq","createTime","modifyTime"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.Date,DataValueTypeEnum.Date});


 	public FahEventSeq19DTOs(){ }

    public FahEventSeq19DTOs(int num){ super(num);}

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
    	// Slot 1 is expected to hold an Integer, and any other type makes this cast throw
    	// ClassCastException.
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
    	return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}

    public void setModifyTime(Date modifyTime){
    	_setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
    }

}
