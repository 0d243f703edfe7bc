/*
 * Provides typed getters and setters for the eleven columns of t_fah_evt_tracker_en over
 * AbstractBaseDTOCollection. The static dtoMeta holds column names and value types in slot order
 * and is passed to the base class through getDtoMeta. Each accessor calls the base class's
 * parameter-buffer read or write with a fixed IDX_ slot, so values live only in the base class.
 * The public getters are excluded from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Keeps no fields; this subclass only fixes the column layout and names its slots.
 */
public class FahEvtTrackerEn19DTOs extends AbstractBaseDTOCollection {
    
    /**
     * Returned by getTableName; the dtoMeta call uses a separate literal with the same text, so
     * both need changing together.
     */
    public static final String DTO_TableName = "t_fah_evt_tracker_en";
    public static final String DTO_EntityName = "fah_evt_tracker_en";
    
    /**
     * The order of these positions, which the accessors below pass, is tied to the names in
     * dtoMeta. Reordering any one of them alone breaks the mapping.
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
     * The last slot is 10, so both dtoMeta arrays need exactly eleven elements.
     */
    public static final int IDX_RequestId = 10;
    
    /**
     * Built once and shared by all instances. Each position in the name array matches the same
     * position in the type array: position 2 is src_BillId with BaseProp, and position 9 is
     * reverseFlag with String. The BaseProp columns are all read as Long, and the String ones as
     * String or Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_tracker_en", 
    new String[]{"id", "src_BillType", "src_BillId", "sourceEntry", "src_BillEntryId", "xla_Header_Id", "xla_Line_Id", "gl_Header_Id", "gl_Line_Id", "reverseFlag", "requestId"},
    new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});

    public FahEvtTrackerEn19DTOs() { }
    
    /**
     * The size goes to the base constructor unchanged; without it the base class default applies.
     */
    public FahEvtTrackerEn19DTOs(int allocStartSize) {
        super(allocStartSize);
    }
    
    /**
     * Supplies the single static meta, giving every instance the same column layout.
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
        // A direct cast: a non-Long value in slot 0 fails with ClassCastException, and a null
        // result passes through.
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
        // Reads position 6, which is xla_Line_Id in the dtoMeta name array.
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
        // The converter is used here rather than a cast because dtoMeta types this slot as String,
        // so the stored value may not be a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
    }
	/**
	 * Stored as a Character without conversion; only reads convert.
	 */
	public void setReverseFlag(Character value) {
		_setParamBufferColumnValue(IDX_ReverseFlag, value);
	}  
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // Final slot, 10, typed BaseProp and cast to Long.
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
	public void setRequestId(Long value) {
		_setParamBufferColumnValue(IDX_RequestId, value);
	}  

}
