/*
 * Gives typed access to the eleven columns of t_fah_evt_tracker_en on top of
 * AbstractBaseDTOCollection. The static dtoMeta records column names and value types by position,
 * and getDtoMeta supplies it to the base class. Every getter and setter forwards a constant IDX_
 * slot to the base class's parameter-buffer methods, so the class itself holds no values. Its
 * public getters are marked to be skipped by both fastjson and Jackson.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Adds only the column layout and typed accessors; the rows and their values belong to the base
 * collection.
 */
public class FahEvtTrackerEn17DTOs extends AbstractBaseDTOCollection {
    
    /**
     * Same text as the table name literal in the dtoMeta call; the two are not linked, so a change
     * to one must be copied to the other.
     */
    public static final String DTO_TableName = "t_fah_evt_tracker_en";
    public static final String DTO_EntityName = "fah_evt_tracker_en";
    
    /**
     * These values must match the order of the names in dtoMeta; the accessors pass them.
     * Moving a column in only one place makes the getters read the wrong slot.
     */
    public static final int IDX_Id = 0;  
    public static final int IDX_Src_BillType = 1;  
    public static final int IDX_Src_BillId = 2;  
    public static final int IDX_SourceEntry = 3;  
    public static final int IDX_Src_BillEntryId = 4;  
    public static final int IDX_XLA_Header_Id = 5;  
    public static final int IDX_XLA_Line_Id = 6;  
    public static final int IDX_GL_Header_Id = 7;  
    public static final int IDX_GL_Line_Id = 8;  
    public static final int IDX_ReverseFlag = 9;  
    /**
     * Slot 10 is the last one, which is why each array passed to buildSimpleBaseDTOMeta has eleven
     * elements.
     */
    public static final int IDX_RequestId = 10;
    
    /**
     * Created once per class and returned to every instance. The name and type arrays are paired
     * by position: position 5 is xla_Header_Id typed BaseProp, and position 3 is sourceEntry typed
     * String. Adding a column means appending to both arrays and adding a matching IDX_ constant.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_tracker_en", 
    new String[]{"id", "src_BillType", "src_BillId", "sourceEntry", "src_BillEntryId", "xla_Header_Id", "xla_Line_Id", "gl_Header_Id", "gl_Line_Id", "reverseFlag", "requestId"},
    new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});

    public FahEvtTrackerEn17DTOs() { }
    
    /**
     * Hands the requested size to the base class unchanged; the empty constructor relies on the
     * base class default.
     */
    public FahEvtTrackerEn17DTOs(int allocStartSize) {
        super(allocStartSize);
    }
    
    /**
     * Gives the base class the one shared meta object rather than a per-instance copy.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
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
    public Long getId() {
        // Cast without conversion: a non-Long value in slot 0 raises ClassCastException, and a
        // null result stays null.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
	public void setId(Long value) {
		_setParamBufferColumnValue(IDX_Id, value);
	}  
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }
	public void setSrc_BillType(String value) {
		_setParamBufferColumnValue(IDX_Src_BillType, value);
	}  
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }
	public void setSrc_BillId(Long value) {
		_setParamBufferColumnValue(IDX_Src_BillId, value);
	}  
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }
	public void setSourceEntry(String value) {
		_setParamBufferColumnValue(IDX_SourceEntry, value);
	}  
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillEntryId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillEntryId);
    }
	public void setSrc_BillEntryId(Long value) {
		_setParamBufferColumnValue(IDX_Src_BillEntryId, value);
	}  
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Header_Id() {
        return (Long)_getParamBufferColumnValue(IDX_XLA_Header_Id);
    }
	public void setXLA_Header_Id(Long value) {
		_setParamBufferColumnValue(IDX_XLA_Header_Id, value);
	}  
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Line_Id() {
        return (Long)_getParamBufferColumnValue(IDX_XLA_Line_Id);
    }
	public void setXLA_Line_Id(Long value) {
		_setParamBufferColumnValue(IDX_XLA_Line_Id, value);
	}  
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Header_Id() {
        // Uses position 7, which lines up with gl_Header_Id, the eighth name in dtoMeta.
        return (Long)_getParamBufferColumnValue(IDX_GL_Header_Id);
    }
	public void setGL_Header_Id(Long value) {
		_setParamBufferColumnValue(IDX_GL_Header_Id, value);
	}  
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Line_Id() {
        return (Long)_getParamBufferColumnValue(IDX_GL_Line_Id);
    }
	public void setGL_Line_Id(Long value) {
		_setParamBufferColumnValue(IDX_GL_Line_Id, value);
	}  
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseFlag() {
        // The converter is used instead of a cast because this column is typed String in dtoMeta,
        // so its slot may hold a non-Character value.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
    }
	/**
	 * The value is written as a Character with no conversion; only the getter converts.
	 */
	public void setReverseFlag(Character value) {
		_setParamBufferColumnValue(IDX_ReverseFlag, value);
	}  
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // Cast straight to Long, matching the BaseProp type given for slot 10.
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
	public void setRequestId(Long value) {
		_setParamBufferColumnValue(IDX_RequestId, value);
	}  

}
