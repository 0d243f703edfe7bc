/*
 * Wraps AbstractBaseDTOCollection with named accessors for the eleven columns of
 * t_fah_evt_tracker_en. Column names and value types sit in the static dtoMeta in the same order
 * as the IDX_ constants, and getDtoMeta returns that shared object to the base class. Each getter
 * reads, and each setter writes, one slot through the base class's parameter-buffer methods.
 * Public getters carry annotations that keep them out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * No state of its own: all values pass through the base class buffer by slot number.
 */
public class FahEvtTrackerEn18DTOs extends AbstractBaseDTOCollection {
    
    /**
     * getTableName returns this; the dtoMeta call passes the same name as its own literal, so the
     * two must be kept equal by hand.
     */
    public static final String DTO_TableName = "t_fah_evt_tracker_en";
    public static final String DTO_EntityName = "fah_evt_tracker_en";
    
    /**
     * The column positions here, which the accessors pass, and the name order in dtoMeta
     * must agree. A change to only one of them shifts which column a getter reads.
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
     * Being position 10, this sets the column count at eleven, matching the lengths of both
     * dtoMeta arrays.
     */
    public static final int IDX_RequestId = 10;
    
    /**
     * Initialised once and shared. Names and types line up index by index; for example, index 1 is
     * src_BillType with String and index 10 is requestId with BaseProp. Index 9, reverseFlag, is
     * typed String although its accessors use Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_tracker_en", 
    new String[]{"id", "src_BillType", "src_BillId", "sourceEntry", "src_BillEntryId", "xla_Header_Id", "xla_Line_Id", "gl_Header_Id", "gl_Line_Id", "reverseFlag", "requestId"},
    new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});

    public FahEvtTrackerEn18DTOs() { }
    
    /**
     * Only forwards the size to the base class; the no-argument constructor uses whatever the base
     * class chooses.
     */
    public FahEvtTrackerEn18DTOs(int allocStartSize) {
        super(allocStartSize);
    }
    
    /**
     * Every instance returns the same static meta, so they all share one column layout.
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
        // Casts the raw slot value to Long; another type there throws ClassCastException, and null
        // comes back as null.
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
        // Cast to String to match the String type given for sourceEntry at position 3 in dtoMeta.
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
        // Goes through ObjectConverterFactory instead of casting, since the column's declared type
        // is String and the stored value may not be a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
    }
	/**
	 * Writes the Character as is; conversion happens only on the read side.
	 */
	public void setReverseFlag(Character value) {
		_setParamBufferColumnValue(IDX_ReverseFlag, value);
	}  
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // Position 10 is the final column; its BaseProp value is cast to Long.
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
	public void setRequestId(Long value) {
		_setParamBufferColumnValue(IDX_RequestId, value);
	}  

}
