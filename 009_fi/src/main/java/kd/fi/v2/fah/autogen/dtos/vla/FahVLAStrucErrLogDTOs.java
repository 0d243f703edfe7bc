/*
 * Maps rows of table t_fah_vla_struc_err_log onto typed properties through
 * AbstractBaseDTOCollection's row buffer, at the column indexes reported by FahVLAStrucErrLogEnum.
 * Each getter casts the stored slot to its Java type, and each setter writes the value unchecked.
 * Static dtoMeta holds the table metadata, and createViewDTO wraps this instance's storage object
 * in a new instance.
 */
package kd.fi.v2.fah.autogen.dtos.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.vla.FahVLAStrucErrLogEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 表: t_fah_vla_struc_err_log 的 DTO
*/
public class FahVLAStrucErrLogDTOs extends AbstractBaseDTOCollection{

	/**
	 * Built once at class initialization from the table name and enum, and shared by every
	 * instance.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vla_struc_err_log", FahVLAStrucErrLogEnum.class);
	
	

	public FahVLAStrucErrLogDTOs() {
	}
	
	public FahVLAStrucErrLogDTOs(int initialSize) {
		super(initialSize);
	}

 
	private FahVLAStrucErrLogDTOs(IDataTableStorage srcSqlParamStorage) {
		super(srcSqlParamStorage);
	}
	

	/**
	 * Uses the private constructor with the storage object returned by __getSqlParmaTableStorage,
	 * so the view keeps this class's typed accessors.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public FahVLAStrucErrLogDTOs createViewDTO() {
		return new FahVLAStrucErrLogDTOs(this.__getSqlParmaTableStorage());
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return "fah_vla_struc_err_log";
	}

	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return "t_fah_vla_struc_err_log";
	}



	/**
	 * Returns a fresh one-element array on each call, so callers cannot alter it for one another;
	 * index 0 is the key column.
	 */
	public int[] getPKColumn() {
		return new int[] { 0 } ;
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {
		return FahVLAStrucErrLogEnum.createNewRowWithDefaultValue();
	}
	
					
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		return (Long) this._getParamBufferColumnValue(FahVLAStrucErrLogEnum.EntryId.getDBFieldIndex());
	}

	public void setEntryId(Long _entryId) {
		this._setParamBufferColumnValue(FahVLAStrucErrLogEnum.EntryId.getDBFieldIndex(),_entryId);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) this._getParamBufferColumnValue(FahVLAStrucErrLogEnum.Id.getDBFieldIndex());
	}

	public void setId(Long _id) {
		this._setParamBufferColumnValue(FahVLAStrucErrLogEnum.Id.getDBFieldIndex(),_id);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getReleaseVersion() {
		return (Integer) this._getParamBufferColumnValue(FahVLAStrucErrLogEnum.ReleaseVersion.getDBFieldIndex());
	}

	public void setReleaseVersion(Integer _releaseVersion) {
		this._setParamBufferColumnValue(FahVLAStrucErrLogEnum.ReleaseVersion.getDBFieldIndex(),_releaseVersion);
	}
	
						
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrcVLAModelId() {
		return (Long) this._getParamBufferColumnValue(FahVLAStrucErrLogEnum.SrcVLAModelId.getDBFieldIndex());
	}

	public void setSrcVLAModelId(Long _srcVLAModelId) {
		this._setParamBufferColumnValue(FahVLAStrucErrLogEnum.SrcVLAModelId.getDBFieldIndex(),_srcVLAModelId);
	}
	
						
	/**
	 * CreateTime is stored as java.util.Date; a value of another type in that slot, such as a SQL
	 * timestamp that is not a Date subclass, fails the cast here.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		return (Date) this._getParamBufferColumnValue(FahVLAStrucErrLogEnum.CreateTime.getDBFieldIndex());
	}

	public void setCreateTime(Date _createTime) {
		this._setParamBufferColumnValue(FahVLAStrucErrLogEnum.CreateTime.getDBFieldIndex(),_createTime);
	}
	
						
	/**
	 * ErrorMsg is stored as given; the setter applies no length limit or trimming.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getErrorMsg() {
		return (String) this._getParamBufferColumnValue(FahVLAStrucErrLogEnum.ErrorMsg.getDBFieldIndex());
	}

	public void setErrorMsg(String _errorMsg) {
		this._setParamBufferColumnValue(FahVLAStrucErrLogEnum.ErrorMsg.getDBFieldIndex(),_errorMsg);
	}
	
		
}
