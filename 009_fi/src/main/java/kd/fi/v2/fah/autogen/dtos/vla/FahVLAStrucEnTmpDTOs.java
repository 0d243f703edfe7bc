/*
 * Maps rows of table t_fah_vla_struc_en_tmp onto typed properties, with the same columns and Java
 * types as the DTO for t_fah_vla_struc_en. Each accessor pair goes through
 * AbstractBaseDTOCollection's row buffer, at the slot that the FahVLAStrucEnTmpEnum constant of
 * the same name reports. Metadata is built once in the static dtoMeta, and createViewDTO wraps
 * this instance's storage object in a new instance. The column getters are hidden from fastjson
 * and Jackson serialization, but the setters are not.
 */
package kd.fi.v2.fah.autogen.dtos.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.vla.FahVLAStrucEnTmpEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 表: t_fah_vla_struc_en_tmp 的 DTO
*/
public class FahVLAStrucEnTmpDTOs extends AbstractBaseDTOCollection{

	/**
	 * Initialized once, when the class loads, from the tmp table name and the tmp enum; all
	 * instances return this same object from getDtoMeta.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vla_struc_en_tmp", FahVLAStrucEnTmpEnum.class);
	
	

	public FahVLAStrucEnTmpDTOs() {
	}
	
	public FahVLAStrucEnTmpDTOs(int initialSize) {
		super(initialSize);
	}

 
	/**
	 * Only createViewDTO in this class calls this constructor, passing in the storage object of
	 * the instance being viewed.
	 */
	private FahVLAStrucEnTmpDTOs(IDataTableStorage srcSqlParamStorage) {
		super(srcSqlParamStorage);
	}
	

	/**
	 * Returns this subtype, not the base collection type, built over the object that
	 * __getSqlParmaTableStorage returns here, so the tmp accessors work on the view directly.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public FahVLAStrucEnTmpDTOs createViewDTO() {
		return new FahVLAStrucEnTmpDTOs(this.__getSqlParmaTableStorage());
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	/**
	 * Derived from the table name by dropping t_; the two literals and the dtoMeta argument have
	 * to change together if the table is renamed.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return "fah_vla_struc_en_tmp";
	}

	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return "t_fah_vla_struc_en_tmp";
	}



	/**
	 * A new array is built on each call, so changes a caller makes to it cannot leak into other
	 * callers; column index 0 is the key.
	 */
	public int[] getPKColumn() {
		return new int[] { 0 } ;
	}
	
	
	/**
	 * Row defaults come from the tmp enum, not from the enum of the non-tmp table, so the two
	 * tables can differ in their default values.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {
		return FahVLAStrucEnTmpEnum.createNewRowWithDefaultValue();
	}
	
					
	/**
	 * Getters read the buffer slot at the enum's index and cast it; null passes through the cast,
	 * while a mismatched type throws ClassCastException at this point.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		return (Long) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.EntryId.getDBFieldIndex());
	}

	/**
	 * The value is stored exactly as passed, and null is accepted.
	 */
	public void setEntryId(Long _entryId) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.EntryId.getDBFieldIndex(),_entryId);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.Id.getDBFieldIndex());
	}

	public void setId(Long _id) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.Id.getDBFieldIndex(),_id);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.Number.getDBFieldIndex());
	}

	public void setNumber(String _number) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.Number.getDBFieldIndex(),_number);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public String getName() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.Name.getDBFieldIndex());
	}

	public void setName(String _name) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.Name.getDBFieldIndex(),_name);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.Description.getDBFieldIndex());
	}

	public void setDescription(String _description) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.Description.getDBFieldIndex(),_description);
	}
	
						
	/**
	 * Seq is returned boxed; a caller that assigns it to an int must handle null first, or the
	 * unboxing throws NullPointerException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		return (Integer) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.Seq.getDBFieldIndex());
	}

	public void setSeq(Integer _seq) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.Seq.getDBFieldIndex(),_seq);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRefSrcFieldId() {
		return (Long) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.RefSrcFieldId.getDBFieldIndex());
	}

	public void setRefSrcFieldId(Long _refSrcFieldId) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.RefSrcFieldId.getDBFieldIndex(),_refSrcFieldId);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDimCategory() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.DimCategory.getDBFieldIndex());
	}

	public void setDimCategory(String _dimCategory) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.DimCategory.getDBFieldIndex(),_dimCategory);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public String getFieldSrcType() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.FieldSrcType.getDBFieldIndex());
	}

	public void setFieldSrcType(String _fieldSrcType) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.FieldSrcType.getDBFieldIndex(),_fieldSrcType);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public String getFieldDimType() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.FieldDimType.getDBFieldIndex());
	}

	public void setFieldDimType(String _fieldDimType) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.FieldDimType.getDBFieldIndex(),_fieldDimType);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDataType() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.DataType.getDBFieldIndex());
	}

	public void setDataType(String _dataType) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.DataType.getDBFieldIndex(),_dataType);
	}
	
						
	/**
	 * FieldLength and Precision are both boxed Integers read from separate slots; neither setter
	 * checks a range or compares one value with the other.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getFieldLength() {
		return (Integer) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.FieldLength.getDBFieldIndex());
	}

	public void setFieldLength(Integer _fieldLength) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.FieldLength.getDBFieldIndex(),_fieldLength);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getPrecision() {
		return (Integer) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.Precision.getDBFieldIndex());
	}

	public void setPrecision(Integer _precision) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.Precision.getDBFieldIndex(),_precision);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public String getRefBaseProp() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.RefBaseProp.getDBFieldIndex());
	}

	public void setRefBaseProp(String _refBaseProp) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.RefBaseProp.getDBFieldIndex(),_refBaseProp);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRefAssitProp() {
		return (Long) this._getParamBufferColumnValue(FahVLAStrucEnTmpEnum.RefAssitProp.getDBFieldIndex());
	}

	public void setRefAssitProp(Long _refAssitProp) {
		this._setParamBufferColumnValue(FahVLAStrucEnTmpEnum.RefAssitProp.getDBFieldIndex(),_refAssitProp);
	}
	
		
}
