/*
 * Holds rows of the dynamic extension field record as a column buffer, with typed getters and
 * setters that each read or write one slot by a fixed index. The index constants, the column-name
 * array and the type array in dtoMeta are parallel, so one index names a column, its value type
 * and its buffer slot at once. Storage and the
 * _getParamBufferColumnValue/_setParamBufferColumnValue accessors come from
 * AbstractBaseDTOCollection. Every getter carries fastjson and Jackson ignore annotations, so
 * neither library serializes these values as bean properties.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfldDTOs extends AbstractBaseDTOCollection {
	// --------------------- Static Fields -----------------------
	public final static String DTO_TableName = "t_fah_dyn_extfld";
	public final static String DTO_EntityName = "fah_dyn_extfld";
	
	/**
	 * Each IDX constant is a zero-based position in both arrays of dtoMeta and the slot key for
	 * the buffer accessors. For example, IDX_OutputDataType = 7 lines up with "outputDataType" and
	 * the eighth type entry, String. A new column must be added at the same position in all three
	 * places, or getters read a neighbouring column's slot.
	 */
	public final static int IDX_Id = 0;
        public final static int IDX_Masterid = 1;
        public final static int IDX_Number = 2;
        public final static int IDX_SourceField = 3;
        public final static int IDX_Name = 4;
        public final static int IDX_Description = 5;
        public final static int IDX_SourcePage = 6;
        public final static int IDX_OutputDataType = 7;
        public final static int IDX_EnableFunction = 8;
        public final static int IDX_BaseProp = 9;
        public final static int IDX_AssistProp = 10;
        public final static int IDX_Enable = 11;
        public final static int IDX_CreatorId = 12;
        public final static int IDX_ModifierId = 13;
        public final static int IDX_CreateTime = 14;
        public final static int IDX_ModifyTime = 15;
    
    /**
     * Built once when the class loads and shared by every instance; the two arrays must stay the
     * same length, 16 entries here, matching IDX_Id through IDX_ModifyTime.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[] {
                "id",
                "masterid",
                "number",
                "sourceField",
                "name",
                "description",
                "sourcePage",
                "outputDataType",
                "enableFunction",
                "baseProp",
                "assistProp",
                "enable",
                "creatorId",
                "modifierId",
                "createTime",
                "modifyTime"
            },
            new DataValueTypeEnum[] {
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.Date,
                DataValueTypeEnum.Date
            }
        );
        
    /**
     * Returns the shared static metadata, so every instance reports the same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
	
	// --------------------- Constructors --------------------------------------
	
	public FahDynExtfldDTOs() {
		super();
	}
    
	/**
	 * initSize is forwarded unchanged to the AbstractBaseDTOCollection constructor.
	 */
	public FahDynExtfldDTOs(int initSize) {
        super(initSize);
    }

    // --------------------- Property Setters/Getters -----------------------------
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // The ignore annotations on this method keep the entity name out of fastjson and Jackson
        // output.
        return DTO_EntityName;
    }
     
    /**
     * Returns the same table name that dtoMeta was built with, so the two cannot disagree.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }
    
    
    /**
     * Reads slot 0 and casts it to Long: a null slot yields null, and a value of another boxed
     * type throws ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value as given, without conversion, so a later getter cast sees exactly this
     * object; setters carry no JSON annotations.
     */
    public void setId(java.lang.Long data) {
        _setParamBufferColumnValue(IDX_Id, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getMasterid() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_Masterid);
    }

    public void setMasterid(java.lang.Long data) {
        _setParamBufferColumnValue(IDX_Masterid, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getNumber() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(java.lang.String data) {
        _setParamBufferColumnValue(IDX_Number, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSourceField() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_SourceField);
    }

    public void setSourceField(java.lang.String data) {
        _setParamBufferColumnValue(IDX_SourceField, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getName() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_Name);
    }

    public void setName(java.lang.String data) {
        _setParamBufferColumnValue(IDX_Name, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getDescription() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(java.lang.String data) {
        _setParamBufferColumnValue(IDX_Description, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSourcePage() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_SourcePage);
    }

    public void setSourcePage(java.lang.String data) {
        _setParamBufferColumnValue(IDX_SourcePage, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getOutputDataType() {
        // Unlike the cast-based getters, the raw slot value is passed to
        // ObjectConverterFactory.getCharacter to convert rather than cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(java.lang.Character data) {
        _setParamBufferColumnValue(IDX_OutputDataType, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getEnableFunction() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_EnableFunction);
    }

    public void setEnableFunction(java.lang.String data) {
        _setParamBufferColumnValue(IDX_EnableFunction, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getBaseProp() {
        // Slot 9 is declared String in dtoMeta and read back with a plain String cast.
        return (java.lang.String)_getParamBufferColumnValue(IDX_BaseProp);
    }

    public void setBaseProp(java.lang.String data) {
        _setParamBufferColumnValue(IDX_BaseProp, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAssistProp() {
        // Slot 10 is declared BaseProp in dtoMeta and read back as Long.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_AssistProp);
    }

    public void setAssistProp(java.lang.Long data) {
        _setParamBufferColumnValue(IDX_AssistProp, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getEnable() {
        // Converted through ObjectConverterFactory.getCharacter like getOutputDataType, not cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(java.lang.Character data) {
        _setParamBufferColumnValue(IDX_Enable, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCreatorId() {
        // creatorId and modifierId, slots 12 and 13, are both declared BaseProp and cast to Long.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(java.lang.Long data) {
        _setParamBufferColumnValue(IDX_CreatorId, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getModifierId() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(java.lang.Long data) {
        _setParamBufferColumnValue(IDX_ModifierId, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getCreateTime() {
        // Slot 14 is declared Date in dtoMeta and cast to java.util.Date.
        return (java.util.Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(java.util.Date data) {
        _setParamBufferColumnValue(IDX_CreateTime, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getModifyTime() {
        return (java.util.Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(java.util.Date data) {
        // Writes slot 15, the last entry of both dtoMeta arrays.
        _setParamBufferColumnValue(IDX_ModifyTime, data);
    }
    
}
