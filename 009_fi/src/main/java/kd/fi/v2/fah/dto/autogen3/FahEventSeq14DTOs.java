/*
 * Keeps t_fah_event_seq rows in the inherited parameter buffer, one slot per column. The typed
 * accessors read and write those slots by IDX_ constant, and getDtoMeta hands the shared column
 * layout to the base class. Because the getters are marked non-serializable for fastjson and
 * Jackson, the values do not appear in JSON through these properties.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventSeq14DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName="t_fah_event_seq";
    public static final String DTO_EntityName="fah_event_seq";


    /**
     * These indexes must follow the order of the names in dtoMeta: id 0, seq 1, createTime 2,
     * modifyTime 3. Any mismatch sends a getter to the wrong slot.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Seq = 1;
    public static final int IDX_CreateTime = 2;
    public static final int IDX_ModifyTime = 3;
    /**
     * Position i of the names array and position i of the types array describe the same column.
     * The two arrays must stay the same length and in the same order.
     */
    public static final SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{"id","seq","createTime","modifyTime"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.Date,DataValueTypeEnum.Date});


 	public FahEventSeq14DTOs(){ }

    public FahEventSeq14DTOs(int num){ super(num);}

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
    	// Slot 1 is declared Int in dtoMeta, so this cast expects an Integer. Any other type
    	// stored there raises ClassCastException.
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
