/*
 * Holds entry rows of the dynamic extension field as a column buffer indexed by fixed slot
 * numbers, with typed accessors over AbstractBaseDTOCollection's buffer methods. The eleven IDX
 * constants, the name array and the type array in dtoMeta stay parallel, so one number picks a
 * column's name, its declared type and its buffer slot. Getters cast or convert the stored object,
 * and setters store it unchanged. The JSON ignore annotations on every getter keep these values
 * out of fastjson and Jackson bean serialization.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfldEntryDTOs extends AbstractBaseDTOCollection {
	// --------------------- Static Fields -----------------------
	public final static String DTO_TableName = "t_fah_dyn_extfld_entry";
	public final static String DTO_EntityName = "fah_dyn_extfld_entry";
	
	/**
	 * Zero-based slots 0 through 10. For example, IDX_ExpressionDesc_Tag = 8 matches
	 * "expressionDesc_Tag" and the ninth type entry, String. Reordering any one of the three lists
	 * without the others sends getters to the wrong column.
	 */
	public final static int IDX_Id = 0;
        public final static int IDX_EntryId = 1;
        public final static int IDX_Seq = 2;
        public final static int IDX_SourceType = 3;
        public final static int IDX_Constant = 4;
        public final static int IDX_SourceField = 5;
        public final static int IDX_Expression = 6;
        public final static int IDX_ExpressionDesc = 7;
        public final static int IDX_ExpressionDesc_Tag = 8;
        public final static int IDX_OutputDataType = 9;
        public final static int IDX_Enable = 10;
    
    /**
     * Static and shared by all instances; both arrays hold 11 entries, one per IDX constant.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[] {
                "id",
                "entryId",
                "seq",
                "sourceType",
                "constant",
                "sourceField",
                "expression",
                "expressionDesc",
                "expressionDesc_Tag",
                "outputDataType",
                "enable"
            },
            new DataValueTypeEnum[] {
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.Int,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.Int
            }
        );
        
    /**
     * Every instance returns this one static metadata object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
	
	// --------------------- Constructors --------------------------------------
	
	public FahDynExtfldEntryDTOs() {
		super();
	}
    
	/**
	 * initSize goes to the AbstractBaseDTOCollection constructor unchanged.
	 */
	public FahDynExtfldEntryDTOs(int initSize) {
        super(initSize);
    }

    // --------------------- Property Setters/Getters -----------------------------
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
     
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        // Same constant that dtoMeta was built from.
        return DTO_TableName;
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        // Casts slot 0 to Long: null stays null, and any other boxed type throws
        // ClassCastException.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(java.lang.Long data) {
        _setParamBufferColumnValue(IDX_Id, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getEntryId() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(java.lang.Long data) {
        _setParamBufferColumnValue(IDX_EntryId, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Integer getSeq() {
        // Slot 2 is declared Int in dtoMeta and is cast to Integer.
        return (java.lang.Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(java.lang.Integer data) {
        _setParamBufferColumnValue(IDX_Seq, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getSourceType() {
        // Passes the raw slot value to ObjectConverterFactory.getCharacter instead of casting.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    public void setSourceType(java.lang.Character data) {
        _setParamBufferColumnValue(IDX_SourceType, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getConstant() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_Constant);
    }

    public void setConstant(java.lang.String data) {
        _setParamBufferColumnValue(IDX_Constant, data);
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
    public java.lang.String getExpression() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_Expression);
    }

    public void setExpression(java.lang.String data) {
        _setParamBufferColumnValue(IDX_Expression, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getExpressionDesc() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_ExpressionDesc);
    }

    public void setExpressionDesc(java.lang.String data) {
        _setParamBufferColumnValue(IDX_ExpressionDesc, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getExpressionDesc_Tag() {
        // Kept in its own slot 8, separate from expressionDesc in slot 7, so setting one never
        // changes the other.
        return (java.lang.String)_getParamBufferColumnValue(IDX_ExpressionDesc_Tag);
    }

    public void setExpressionDesc_Tag(java.lang.String data) {
        _setParamBufferColumnValue(IDX_ExpressionDesc_Tag, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getOutputDataType() {
        // Converted through ObjectConverterFactory.getCharacter, like getSourceType.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(java.lang.Character data) {
        _setParamBufferColumnValue(IDX_OutputDataType, data);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Integer getEnable() {
        // Slot 10 is declared Int here and cast to Integer, unlike the Character enable getter in
        // FahDynExtfldDTOs.
        return (java.lang.Integer)_getParamBufferColumnValue(IDX_Enable);
    }

    public void setEnable(java.lang.Integer data) {
        _setParamBufferColumnValue(IDX_Enable, data);
    }
    
}
