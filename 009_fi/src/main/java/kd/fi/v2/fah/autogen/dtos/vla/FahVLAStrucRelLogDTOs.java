/*
 * Gives typed, per-column access to rows of table t_fah_vla_struc_rel_log on top of the row
 * storage inherited from AbstractBaseDTOCollection. FahVLAStrucRelLogEnum links the two. Each
 * constant supplies the column position used by a getter and setter pair, and the enum also
 * supplies the default values for a new row. Every getter reads through _getParamBufferColumnValue
 * and casts the result, and every setter writes through _setParamBufferColumnValue. Table metadata
 * is built once into a static field and shared by all instances. The getters and the metadata
 * methods are excluded from fastjson and Jackson bean serialization by their annotations.
 */
package kd.fi.v2.fah.autogen.dtos.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.vla.FahVLAStrucRelLogEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * t_fah_vla_struc_rel_log 表的 DTO 集合
 */
public class FahVLAStrucRelLogDTOs extends AbstractBaseDTOCollection {

	/**
	 * Built once during class initialisation from the table name and the enum class, so every
	 * instance shares this one metadata object; the table literal here must stay in step with
	 * getTableName.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vla_struc_rel_log", FahVLAStrucRelLogEnum.class);

	public FahVLAStrucRelLogDTOs() {
		super();
	}

	public FahVLAStrucRelLogDTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Private so that the only way to wrap an existing storage object is createViewDTO; the public
	 * constructors start from the base class's own storage.
	 */
	private FahVLAStrucRelLogDTOs(IDataTableStorage srcSqlParamStorage) {
		super(srcSqlParamStorage);
	}

	/**
	 * Passes the storage returned by __getSqlParmaTableStorage into the private constructor,
	 * giving a second instance of this same type over that storage.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public FahVLAStrucRelLogDTOs createViewDTO() {
		return new FahVLAStrucRelLogDTOs(__getSqlParmaTableStorage());
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Entity name is the table name without its leading "t_".
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return "fah_vla_struc_rel_log";
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return "t_fah_vla_struc_rel_log";
			}

	/**
	 * Returns a fresh one-element array on each call, so a caller that edits it does not change
	 * what later callers receive; index 0 is the key column position.
	 */
	public int[] getPKColumn() {
			return new int[]{0};
			}

	/**
	 * Delegates to the enum so that the default row layout is defined in one place, alongside the
	 * column indexes.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {
		return FahVLAStrucRelLogEnum.createNewRowWithDefaultValue();
	}

	/**
	 * 分录标识
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		// The cast is checked at run time, so a value of another type written into this column
		// through the untyped buffer fails here with ClassCastException; a null value passes
		// through as null.
		return (Long) _getParamBufferColumnValue(FahVLAStrucRelLogEnum.EntryId.getDBFieldIndex());
	}

	/**
	 * Setters write straight into the column slot selected by the enum index, with no type or null
	 * check beyond the parameter type.
	 */
	public void setEntryId(Long _entryId) {
		_setParamBufferColumnValue(FahVLAStrucRelLogEnum.EntryId.getDBFieldIndex(), _entryId);
	}

	/**
	 * 主键
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) _getParamBufferColumnValue(FahVLAStrucRelLogEnum.Id.getDBFieldIndex());
	}

	public void setId(Long _id) {
		_setParamBufferColumnValue(FahVLAStrucRelLogEnum.Id.getDBFieldIndex(), _id);
	}

	/**
	 * 描述
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String) _getParamBufferColumnValue(FahVLAStrucRelLogEnum.Description.getDBFieldIndex());
	}

	public void setDescription(String _description) {
		_setParamBufferColumnValue(FahVLAStrucRelLogEnum.Description.getDBFieldIndex(), _description);
	}

	/**
	 * 创建人
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorid() {
		return (Long) _getParamBufferColumnValue(FahVLAStrucRelLogEnum.Creatorid.getDBFieldIndex());
	}

	public void setCreatorid(Long _creatorid) {
		_setParamBufferColumnValue(FahVLAStrucRelLogEnum.Creatorid.getDBFieldIndex(), _creatorid);
	}

	/**
	 * 创建时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		return (Date) _getParamBufferColumnValue(FahVLAStrucRelLogEnum.CreateTime.getDBFieldIndex());
	}

	public void setCreateTime(Date _createTime) {
		_setParamBufferColumnValue(FahVLAStrucRelLogEnum.CreateTime.getDBFieldIndex(), _createTime);
	}

	/**
	 * 发版版本
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getReleaseVersion() {
		// Returned boxed, so a null value throws NullPointerException if the caller unboxes it to
		// int.
		return (Integer) _getParamBufferColumnValue(FahVLAStrucRelLogEnum.ReleaseVersion.getDBFieldIndex());
	}

	public void setReleaseVersion(Integer _releaseVersion) {
		_setParamBufferColumnValue(FahVLAStrucRelLogEnum.ReleaseVersion.getDBFieldIndex(), _releaseVersion);
	}

	/**
	 * 同步开始时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getSyncStartTime() {
		return (Date) _getParamBufferColumnValue(FahVLAStrucRelLogEnum.SyncStartTime.getDBFieldIndex());
	}

	public void setSyncStartTime(Date _syncStartTime) {
		_setParamBufferColumnValue(FahVLAStrucRelLogEnum.SyncStartTime.getDBFieldIndex(), _syncStartTime);
	}

	/**
	 * 同步结束时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getSyncEndTime() {
		return (Date) _getParamBufferColumnValue(FahVLAStrucRelLogEnum.SyncEndTime.getDBFieldIndex());
	}

	public void setSyncEndTime(Date _syncEndTime) {
		_setParamBufferColumnValue(FahVLAStrucRelLogEnum.SyncEndTime.getDBFieldIndex(), _syncEndTime);
	}

	/**
	 * 成功数
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSuccessCnt() {
		// Success and error counts are independent Integer columns, and neither setter derives or
		// checks one from the other.
		return (Integer) _getParamBufferColumnValue(FahVLAStrucRelLogEnum.SuccessCnt.getDBFieldIndex());
	}

	public void setSuccessCnt(Integer _successCnt) {
		_setParamBufferColumnValue(FahVLAStrucRelLogEnum.SuccessCnt.getDBFieldIndex(), _successCnt);
	}

	/**
	 * 失败数
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getErrorCnt() {
		return (Integer) _getParamBufferColumnValue(FahVLAStrucRelLogEnum.ErrorCnt.getDBFieldIndex());
	}

	public void setErrorCnt(Integer _errorCnt) {
		_setParamBufferColumnValue(FahVLAStrucRelLogEnum.ErrorCnt.getDBFieldIndex(), _errorCnt);
	}

	/**
	 * 状态
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getStatus() {
		// Status is held as a free String with no check on its value.
		return (String) _getParamBufferColumnValue(FahVLAStrucRelLogEnum.Status.getDBFieldIndex());
	}

	public void setStatus(String _status) {
		_setParamBufferColumnValue(FahVLAStrucRelLogEnum.Status.getDBFieldIndex(), _status);
	}

	/**
	 * 变更信息
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getChangeInfo() {
		return (String) _getParamBufferColumnValue(FahVLAStrucRelLogEnum.ChangeInfo.getDBFieldIndex());
	}

	public void setChangeInfo(String _changeInfo) {
		_setParamBufferColumnValue(FahVLAStrucRelLogEnum.ChangeInfo.getDBFieldIndex(), _changeInfo);
	}


}
