/*
 * Holds rows of the merge-group link temp table t_fah_mergegrp_lnktmp, where each row ties an
 * entry to a source merge-basis type, a source group and a source record. Column storage lives in
 * AbstractBaseDTOCollection, and FahMergeGrpLnkTmpEnum supplies both the column indices the
 * accessors use and the default values for a new row. Each getter or setter reads or writes one
 * column of the parameter buffer by that index. Getters and metadata methods are hidden from
 * fastjson and Jackson; setters carry no such annotation.
 */
package kd.fi.v2.fah.autogen.dtos.merge;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.merge.FahMergeGrpLnkTmpEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 合并组-分录体对象
 */
public class FahMergeGrpLnkTmpDTOs extends AbstractBaseDTOCollection{
	/**
	 * Built once per class from the table name and the enum class, so every instance returns this
	 * same object from getDtoMeta.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_mergegrp_lnktmp",
			FahMergeGrpLnkTmpEnum.class);

	public FahMergeGrpLnkTmpDTOs()
	{
		super();
	}

	public FahMergeGrpLnkTmpDTOs(int initialSize)
	{
		super(initialSize);
	}

	/**
	 * Private, so within this class only createViewDTO calls it, passing an existing storage
	 * object instead of sizing a new buffer.
	 */
	private FahMergeGrpLnkTmpDTOs(IDataTableStorage srcSqlParamStorage)
	{
		super(srcSqlParamStorage);
	}
	
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public FahMergeGrpLnkTmpDTOs createViewDTO() {
		// The new view wraps the storage object returned by __getSqlParmaTableStorage, not a
		// freshly allocated one.
		return  new FahMergeGrpLnkTmpDTOs(__getSqlParmaTableStorage());
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta()
	{
		return dtoMeta;
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return "fah_mergegrp_lnktmp";
	}
	
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return "t_fah_mergegrp_lnktmp";
	}
	
	/**
	 * Marks column position 0 as the only key column; a new array is built on each call, so a
	 * caller that changes it affects no later caller.
	 */
	public int[] getPKColumn() {
		return new int[] { 0 };
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue()
	{
		// Defaults come from the enum, so the row layout and its default values are defined in one
		// place.
		return FahMergeGrpLnkTmpEnum.createNewRowWithDefaultValue();
	}
	/**
	 * 使用序号: 1
	 * 描述: 合并分组明细ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		// The cast throws ClassCastException if this column holds a non-Long value; a null in the
		// column comes back as null.
		return (Long) _getParamBufferColumnValue(FahMergeGrpLnkTmpEnum.EntryId.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 1
	 * 描述: 合并分组明细ID
	 */
	public void setEntryId(Long _entryId) {
		_setParamBufferColumnValue(FahMergeGrpLnkTmpEnum.EntryId.getDBFieldIndex(),_entryId);
	}
	/**
	 * 使用序号: 2
	 * 描述: ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getid() {
		return (Long) _getParamBufferColumnValue(FahMergeGrpLnkTmpEnum.id.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 2
	 * 描述: ID
	 */
	public void setid(Long _id) {
		_setParamBufferColumnValue(FahMergeGrpLnkTmpEnum.id.getDBFieldIndex(),_id);
	}
	/**
	 * 使用序号: 3
	 * 描述: 来源合并依据类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrcIdType() {
		return (String) _getParamBufferColumnValue(FahMergeGrpLnkTmpEnum.SrcIdType.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 3
	 * 描述: 来源合并依据类型
	 */
	public void setSrcIdType(String _srcIdType) {
		_setParamBufferColumnValue(FahMergeGrpLnkTmpEnum.SrcIdType.getDBFieldIndex(),_srcIdType);
	}
	/**
	 * 使用序号: 4
	 * 描述: 来源组ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrcGrpId() {
		return (Long) _getParamBufferColumnValue(FahMergeGrpLnkTmpEnum.SrcGrpId.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 4
	 * 描述: 来源组ID
	 */
	public void setSrcGrpId(Long _srcGrpId) {
		_setParamBufferColumnValue(FahMergeGrpLnkTmpEnum.SrcGrpId.getDBFieldIndex(),_srcGrpId);
	}
	/**
	 * 使用序号: 5
	 * 描述: 来源记录ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrcRecId() {
		return (Long) _getParamBufferColumnValue(FahMergeGrpLnkTmpEnum.SrcRecId.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 5
	 * 描述: 来源记录ID
	 */
	public void setSrcRecId(Long _srcRecId) {
		_setParamBufferColumnValue(FahMergeGrpLnkTmpEnum.SrcRecId.getDBFieldIndex(),_srcRecId);
	}

}
