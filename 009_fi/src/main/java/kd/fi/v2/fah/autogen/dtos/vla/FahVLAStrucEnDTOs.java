/*
 * Maps rows of table t_fah_vla_struc_en onto typed properties: each getter and setter pair reads
 * or writes one column slot in the row buffer kept by AbstractBaseDTOCollection, at the index that
 * the matching FahVLAStrucEnEnum constant reports. Table-level metadata is built once into the
 * static dtoMeta and returned by getDtoMeta. createViewDTO wraps this instance's table storage
 * object in a second instance through the private constructor. Every column getter carries the
 * fastjson and Jackson ignore annotations, so those serializers skip the typed properties; the
 * setters carry none.
 */
package kd.fi.v2.fah.autogen.dtos.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.vla.FahVLAStrucEnEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 表: t_fah_vla_struc_en 的 DTO
*/
public class FahVLAStrucEnDTOs extends AbstractBaseDTOCollection{

	/**
	 * Built once, when the class is initialized, from the table name and the enum's constants, and
	 * then shared by every instance through getDtoMeta.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vla_struc_en", FahVLAStrucEnEnum.class);
	
	

	public FahVLAStrucEnDTOs() {
	}
	
	public FahVLAStrucEnDTOs(int initialSize) {
		super(initialSize);
	}

 
	/**
	 * Private, so inside this class only createViewDTO uses it, to build an instance over a
	 * storage object taken from an existing instance.
	 */
	private FahVLAStrucEnDTOs(IDataTableStorage srcSqlParamStorage) {
		super(srcSqlParamStorage);
	}
	

	/**
	 * Builds a new instance of this class over the storage object that __getSqlParmaTableStorage
	 * returns for this one. The covariant return type lets callers use the typed accessors on the
	 * view without a cast.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public FahVLAStrucEnDTOs createViewDTO() {
		return new FahVLAStrucEnDTOs(this.__getSqlParmaTableStorage());
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	/**
	 * The entity name is the table name without its t_ prefix. Both are fixed literals, so
	 * renaming the table means changing them together with the dtoMeta argument.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return "fah_vla_struc_en";
	}

	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return "t_fah_vla_struc_en";
	}



	/**
	 * Allocates a new one-element array on each call, so a caller that changes the returned array
	 * cannot affect later callers. The 0 is a column index into the row buffer.
	 */
	public int[] getPKColumn() {
		return new int[] { 0 } ;
	}
	
	
	/**
	 * Delegates to the enum, so the default values of a new row are defined in the same place as
	 * the column indexes that the accessors use.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {
		return FahVLAStrucEnEnum.createNewRowWithDefaultValue();
	}
	
			
	/**
	 * Each getter fetches the slot at the enum's index and casts it. A null slot yields null, but
	 * a value of another type stored in that slot would throw ClassCastException here rather than
	 * when it was stored.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		return (Long) this._getParamBufferColumnValue(FahVLAStrucEnEnum.EntryId.getDBFieldIndex());
	}

	/**
	 * Setters store the given value, including null, with no check beyond the parameter type.
	 */
	public void setEntryId(Long _entryId) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.EntryId.getDBFieldIndex(),_entryId);
	}
	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) this._getParamBufferColumnValue(FahVLAStrucEnEnum.Id.getDBFieldIndex());
	}

	public void setId(Long _id) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.Id.getDBFieldIndex(),_id);
	}
	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnEnum.Number.getDBFieldIndex());
	}

	public void setNumber(String _number) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.Number.getDBFieldIndex(),_number);
	}
	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public String getName() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnEnum.Name.getDBFieldIndex());
	}

	public void setName(String _name) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.Name.getDBFieldIndex(),_name);
	}
	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnEnum.Description.getDBFieldIndex());
	}

	public void setDescription(String _description) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.Description.getDBFieldIndex(),_description);
	}
	
		
	/**
	 * The Integer getters return boxed values, so unboxing a null Seq into an int at the call site
	 * throws NullPointerException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		return (Integer) this._getParamBufferColumnValue(FahVLAStrucEnEnum.Seq.getDBFieldIndex());
	}

	public void setSeq(Integer _seq) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.Seq.getDBFieldIndex(),_seq);
	}
	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRefSrcFieldId() {
		return (Long) this._getParamBufferColumnValue(FahVLAStrucEnEnum.RefSrcFieldId.getDBFieldIndex());
	}

	public void setRefSrcFieldId(Long _refSrcFieldId) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.RefSrcFieldId.getDBFieldIndex(),_refSrcFieldId);
	}
	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDimCategory() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnEnum.DimCategory.getDBFieldIndex());
	}

	public void setDimCategory(String _dimCategory) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.DimCategory.getDBFieldIndex(),_dimCategory);
	}
	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public String getFieldSrcType() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnEnum.FieldSrcType.getDBFieldIndex());
	}

	public void setFieldSrcType(String _fieldSrcType) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.FieldSrcType.getDBFieldIndex(),_fieldSrcType);
	}
	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public String getFieldDimType() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnEnum.FieldDimType.getDBFieldIndex());
	}

	public void setFieldDimType(String _fieldDimType) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.FieldDimType.getDBFieldIndex(),_fieldDimType);
	}
	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDataType() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnEnum.DataType.getDBFieldIndex());
	}

	public void setDataType(String _dataType) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.DataType.getDBFieldIndex(),_dataType);
	}
	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getFieldLength() {
		return (Integer) this._getParamBufferColumnValue(FahVLAStrucEnEnum.FieldLength.getDBFieldIndex());
	}

	public void setFieldLength(Integer _fieldLength) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.FieldLength.getDBFieldIndex(),_fieldLength);
	}
	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getPrecision() {
		return (Integer) this._getParamBufferColumnValue(FahVLAStrucEnEnum.Precision.getDBFieldIndex());
	}

	public void setPrecision(Integer _precision) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.Precision.getDBFieldIndex(),_precision);
	}
	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public String getRefBaseProp() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnEnum.RefBaseProp.getDBFieldIndex());
	}

	public void setRefBaseProp(String _refBaseProp) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.RefBaseProp.getDBFieldIndex(),_refBaseProp);
	}
	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRefAssitProp() {
		// RefAssitProp is held as a Long, while RefBaseProp above is a String; a caller has to
		// match each type when filling the row.
		return (Long) this._getParamBufferColumnValue(FahVLAStrucEnEnum.RefAssitProp.getDBFieldIndex());
	}

	public void setRefAssitProp(Long _refAssitProp) {
		this._setParamBufferColumnValue(FahVLAStrucEnEnum.RefAssitProp.getDBFieldIndex(),_refAssitProp);
	}
	
	
}
