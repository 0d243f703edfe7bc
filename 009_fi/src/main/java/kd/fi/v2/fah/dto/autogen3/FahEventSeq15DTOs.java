/*
 * Represents rows of t_fah_event_seq as columns in the inherited parameter buffer. Each getter
 * casts the value in its column slot, and each setter writes into that slot. The slots are
 * selected by IDX_ constants, and getDtoMeta returns the static layout of names and types. The
 * getters carry fastjson and Jackson ignore annotations, so those libraries skip them when writing
 * JSON.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventSeq15DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName="t_fah_event_seq";
    public static final String DTO_EntityName="fah_event_seq";


    /**
     * The indexes are positions in the dtoMeta arrays. Slot 2, for example, maps to "createTime"
     * with the Date type, so these values and that order must change together.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Seq = 1;
    public static final int IDX_CreateTime = 2;
    public static final int IDX_ModifyTime = 3;
    /**
     * The metadata is built once, when the class loads, and every instance returns it from
     * getDtoMeta.
     */
    public static final SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{"id","seq","createTime","modifyTime"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.Date,DataValueTypeEnum.Date});


 	public FahEventSeq15DTOs(){ }

    public FahEventSeq15DTOs(int num){ super(num);}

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
    	// A value of another type in slot 2 makes this cast throw ClassCastException.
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
