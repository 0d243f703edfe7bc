/*
 * Typed collection over the t_fah_vla_model_pkfield table, with three accessor pairs that read and
 * write FahVLAModelPKFieldEnum field indexes in the base class's parameter buffer. Its metadata,
 * key column and view creation work the same way as in the other collections in this package.
 */
package kd.fi.v2.fah.autogen.dtos.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.vla.FahVLAModelPKFieldEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 *<p>
 *table t_fah_vla_model_pkfield</br>
 *</p>
 */
public class FahVLAModelPKFieldDTOs extends AbstractBaseDTOCollection{
	/**
	 * Holds the table name and the enum class together, and must keep the same table literal as
	 * getTableName.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vla_model_pkfield", FahVLAModelPKFieldEnum.class);

	/**
	 * construct a empty FahVLAModelPKFieldDTOs 
	 */
	public FahVLAModelPKFieldDTOs() {
		super();
	}

	public FahVLAModelPKFieldDTOs(int initialSzie) {
		super(initialSzie);
	}

	private FahVLAModelPKFieldDTOs(IDataTableStorage srcSqlParamStorage) {
		super(srcSqlParamStorage);
	}

	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public FahVLAModelPKFieldDTOs createViewDTO() {
		// Wraps the storage this instance reports in a new instance of the same type through the
		// private constructor.
		return new FahVLAModelPKFieldDTOs(__getSqlParmaTableStorage());
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
        return "fah_vla_model_pkfield";
	}
	
	@Override
    @JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		return "t_fah_vla_model_pkfield";
	}
	
	public int[] getPKColumn(){
	    // Field index 0 is the single key column. Which enum constant owns that index is decided
	    // in FahVLAModelPKFieldEnum.
	    return new int[]{0};
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {
		return FahVLAModelPKFieldEnum.createNewRowWithDefaultValue();
	}
	
	/**
	 * getter of pkid</br>
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getpkid(){
		// The accessor names keep the enum constants' lowercase spelling, as in getpkid and setid.
		return ((Long) _getParamBufferColumnValue(FahVLAModelPKFieldEnum.pkid.getDBFieldIndex()));
	}
	
	/**
	 * setter of pkid</br>
	 */		
	public void setpkid(Long _pkid){
		_setParamBufferColumnValue(FahVLAModelPKFieldEnum.pkid.getDBFieldIndex(), _pkid);
	}
	
	/**
	 * getter of id</br>
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getid(){
		return ((Long) _getParamBufferColumnValue(FahVLAModelPKFieldEnum.id.getDBFieldIndex()));
	}
	
	/**
	 * setter of id</br>
	 */		
	public void setid(Long _id){
		_setParamBufferColumnValue(FahVLAModelPKFieldEnum.id.getDBFieldIndex(), _id);
	}
	
	/**
	 * getter of basedataid</br>
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getbasedataid(){
		// Stored and read as a String, unlike the two Long columns above, so a non-String value in
		// this slot fails the cast.
		return ((String) _getParamBufferColumnValue(FahVLAModelPKFieldEnum.basedataid.getDBFieldIndex()));
	}
	
	/**
	 * setter of basedataid</br>
	 */		
	public void setbasedataid(String _basedataid){
		_setParamBufferColumnValue(FahVLAModelPKFieldEnum.basedataid.getDBFieldIndex(), _basedataid);
	}
	
}
