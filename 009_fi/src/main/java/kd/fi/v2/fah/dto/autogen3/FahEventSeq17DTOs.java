/*
 * Stores t_fah_event_seq rows column by column in the inherited parameter buffer. Each typed
 * getter and setter goes through one IDX_ constant to a single slot. getDtoMeta supplies the
 * static names and types that describe those slots. Getters are excluded from fastjson and Jackson
 * output by their annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventSeq17DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName="t_fah_event_seq";
    public static final String DTO_EntityName="fah_event_seq";


    /**
     * Each IDX_ constant is the index of its column in dtoMeta's names array. For example, 0 is
     * "id" with the BaseProp type.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Seq = 1;
    public static final int IDX_CreateTime = 2;
    public static final int IDX_ModifyTime = 3;
    /**
     * Both arrays list the columns in the same order and must stay equal in length. The IDX_
     * constants above depend on that order.
     */
    public static final SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{"id","seq","createTime","modifyTime"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.Date,DataValueTypeEnum.Date});


 	public FahEventSeq17DTOs(){ }

    public FahEventSeq17DTOs(int num){ super(num);}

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
    	// Slot 0 is read back as a Long. Any other stored type makes this cast throw
    	// ClassCastException.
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
    	return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}

    public void setModifyTime(Date modifyTime){
    	_setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
    }

}
