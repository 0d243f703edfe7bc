/*
 * Holds rows of the extension-field value-set record as a buffer with a single id column over
 * AbstractBaseDTOCollection, described by the shared static dtoMeta. Its getter carries the
 * fastjson and Jackson ignore annotations.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynextfldValsetDTOs extends AbstractBaseDTOCollection {
	// --------------------- Static Fields -----------------------
	public final static String DTO_TableName = "t_fah_dynextfld_valset";
	public final static String DTO_EntityName = "fah_dynextfld_valset";
	
	/**
	 * Slot 0 lines up with the single "id" name and BaseProp type in dtoMeta.
	 */
	public final static int IDX_Id = 0;
        
    /**
     * Static and shared, so every instance reports the same one-column layout through getDtoMeta.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[] {
                "id"
            },
            new DataValueTypeEnum[] {
                DataValueTypeEnum.BaseProp
            }
        );
        
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
	
	// --------------------- Constructors --------------------------------------
	
	public FahDynextfldValsetDTOs() {
		super();
	}
    
	/**
	 * initSize is passed to the base-class constructor unchanged.
	 */
	public FahDynextfldValsetDTOs(int initSize) {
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
        return DTO_TableName;
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        // Casts slot 0 to Long, so a null slot gives null and a non-Long value throws
        // ClassCastException.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(java.lang.Long data) {
        // Stores the value unchanged in slot 0.
        _setParamBufferColumnValue(IDX_Id, data);
    }
    
}
