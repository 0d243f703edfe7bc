/*
 * Gives typed access to the four columns of t_fah_event_seq, stored in the column buffer that
 * AbstractBaseDTOCollection provides. Static IDX constants name the slot of each column. dtoMeta
 * pairs the same column names with DataValueTypeEnum types in that index order and is exposed
 * through getDtoMeta. Setters store values by index. Getters cast them back to Long, Integer or
 * Date and are hidden from fastjson and Jackson.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventSeq44DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_event_seq";
    public static final String DTO_EntityName = "fah_event_seq";

    /**
     * The fixed slot numbers run 0 to 3. They are shared with the name and type arrays in dtoMeta
     * below.
     */
    public static final int IDX_Id = 0;

    public static final int IDX_Seq = 1;

    public static final int IDX_CreateTime = 2;

    public static final int IDX_ModifyTime = 3;


    /**
     * Built once when the class loads. id is typed BaseProp, seq is typed Int, and the two time
     * columns are typed Date.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[]{"id",
						"seq",
						"createTime",
						"modifyTime"
			},new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,
						DataValueTypeEnum.Int,
						DataValueTypeEnum.Date,
						DataValueTypeEnum.Date
			});

    public FahEventSeq44DTOs(){

    }

    public FahEventSeq44DTOs(int initialSize){
    	super(initialSize);
    }
    
    /**
     * Returns the shared static meta rather than a copy per instance, so all instances report the
     * same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

    /**
     * The JSONField and JsonIgnore marks keep this constant out of serialized output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
    	return DTO_EntityName;
    }
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}
    
    @JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long _id){
       _setParamBufferColumnValue(IDX_Id, _id);
    }
    
    @JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq(){
        // The Integer cast must agree with the Int type declared for index 1.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer _seq){
       _setParamBufferColumnValue(IDX_Seq, _seq);
    }
    
    @JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime(){
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date _createTime){
       _setParamBufferColumnValue(IDX_CreateTime, _createTime);
    }
    
    @JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime(){
        // A value other than a Date in slot 3 makes this cast throw ClassCastException.
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date _modifyTime){
       _setParamBufferColumnValue(IDX_ModifyTime, _modifyTime);
    }
    

}
