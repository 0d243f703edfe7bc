/*
 * Holds rows of the merge-group temp table t_fah_mergegrp_tmp, one per group, carrying the request
 * and merge rule IDs, a group key type and hash, a parent group link, the group and extension row
 * values, distinct row keys and a save batch number. Static metadata is built from
 * FahMergeGrpTmpEnum, which also supplies the default row and the column index used by every
 * accessor. Each getter casts one parameter-buffer column to its declared type, and each setter
 * writes exactly one column. Getters are excluded from fastjson and Jackson output, while setters
 * are not annotated.
 */
package kd.fi.v2.fah.autogen.dtos.merge;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.merge.FahMergeGrpTmpEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 合并分组表
 */
public class FahMergeGrpTmpDTOs extends AbstractBaseDTOCollection{
	/**
	 * Shared by all instances; built from the table name and the enum so the column set matches
	 * the accessors below.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_mergegrp_tmp",
			FahMergeGrpTmpEnum.class);

	public FahMergeGrpTmpDTOs()
	{
		super();
	}

	public FahMergeGrpTmpDTOs(int initialSize)
	{
		super(initialSize);
	}

	/**
	 * Private entry point for createViewDTO, which hands in an existing storage object rather than
	 * an initial size.
	 */
	private FahMergeGrpTmpDTOs(IDataTableStorage srcSqlParamStorage)
	{
		super(srcSqlParamStorage);
	}
	
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public FahMergeGrpTmpDTOs createViewDTO() {
		// The returned view is built on the storage from __getSqlParmaTableStorage instead of an
		// empty buffer.
		return  new FahMergeGrpTmpDTOs(__getSqlParmaTableStorage());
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
		return "fah_mergegrp_tmp";
	}
	
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return "t_fah_mergegrp_tmp";
	}
	
	/**
	 * Column position 0 is the only key column; a fresh array is returned each time, so changing
	 * it has no effect on other callers.
	 */
	public int[] getPKColumn() {
		return new int[] { 0 };
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue()
	{
		// Default values for a new row come straight from the enum.
		return FahMergeGrpTmpEnum.createNewRowWithDefaultValue();
	}
	/**
	 * 使用序号: 1
	 * 描述: ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getid() {
		// Each getter casts the raw column value, so a value of another type stored in that column
		// throws ClassCastException, while null passes through.
		return (Long) _getParamBufferColumnValue(FahMergeGrpTmpEnum.id.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 1
	 * 描述: ID
	 */
	public void setid(Long _id) {
		_setParamBufferColumnValue(FahMergeGrpTmpEnum.id.getDBFieldIndex(),_id);
	}
	/**
	 * 使用序号: 2
	 * 描述: 请求ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long) _getParamBufferColumnValue(FahMergeGrpTmpEnum.RequestId.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 2
	 * 描述: 请求ID
	 */
	public void setRequestId(Long _requestId) {
		_setParamBufferColumnValue(FahMergeGrpTmpEnum.RequestId.getDBFieldIndex(),_requestId);
	}
	/**
	 * 使用序号: 3
	 * 描述: 组键类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getGrpKeyType() {
		return (String) _getParamBufferColumnValue(FahMergeGrpTmpEnum.GrpKeyType.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 3
	 * 描述: 组键类型
	 */
	public void setGrpKeyType(String _grpKeyType) {
		_setParamBufferColumnValue(FahMergeGrpTmpEnum.GrpKeyType.getDBFieldIndex(),_grpKeyType);
	}
	/**
	 * 使用序号: 4
	 * 描述: 合并规则ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMergeRuleId() {
		return (Long) _getParamBufferColumnValue(FahMergeGrpTmpEnum.MergeRuleId.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 4
	 * 描述: 合并规则ID
	 */
	public void setMergeRuleId(Long _mergeRuleId) {
		_setParamBufferColumnValue(FahMergeGrpTmpEnum.MergeRuleId.getDBFieldIndex(),_mergeRuleId);
	}
	/**
	 * 使用序号: 5
	 * 描述: 父级组ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getParentGrpId() {
		return (Long) _getParamBufferColumnValue(FahMergeGrpTmpEnum.ParentGrpId.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 5
	 * 描述: 父级组ID
	 */
	public void setParentGrpId(Long _parentGrpId) {
		_setParamBufferColumnValue(FahMergeGrpTmpEnum.ParentGrpId.getDBFieldIndex(),_parentGrpId);
	}
	/**
	 * 使用序号: 6
	 * 描述: 组键哈希
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGrpKeyHash() {
		// Setting the hash writes only this column; the group row value, key type and group ID
		// columns are left as they were and must be set separately.
		return (Long) _getParamBufferColumnValue(FahMergeGrpTmpEnum.GrpKeyHash.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 6
	 * 描述: 组键哈希
	 */
	public void setGrpKeyHash(Long _grpKeyHash) {
		_setParamBufferColumnValue(FahMergeGrpTmpEnum.GrpKeyHash.getDBFieldIndex(),_grpKeyHash);
	}
	/**
	 * 使用序号: 7
	 * 描述: 组ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGrpId() {
		return (Long) _getParamBufferColumnValue(FahMergeGrpTmpEnum.GrpId.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 7
	 * 描述: 组ID
	 */
	public void setGrpId(Long _grpId) {
		_setParamBufferColumnValue(FahMergeGrpTmpEnum.GrpId.getDBFieldIndex(),_grpId);
	}
	/**
	 * 使用序号: 8
	 * 描述: 组值行信息
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getGrpRowValue() {
		return (String) _getParamBufferColumnValue(FahMergeGrpTmpEnum.GrpRowValue.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 8
	 * 描述: 组值行信息
	 */
	public void setGrpRowValue(String _grpRowValue) {
		_setParamBufferColumnValue(FahMergeGrpTmpEnum.GrpRowValue.getDBFieldIndex(),_grpRowValue);
	}
	/**
	 * 使用序号: 9
	 * 描述: 拓展行值
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getExtRowValue() {
		// The extension row value is kept in its own String column, apart from the group row
		// value, and neither setter touches the other.
		return (String) _getParamBufferColumnValue(FahMergeGrpTmpEnum.ExtRowValue.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 9
	 * 描述: 拓展行值
	 */
	public void setExtRowValue(String _extRowValue) {
		_setParamBufferColumnValue(FahMergeGrpTmpEnum.ExtRowValue.getDBFieldIndex(),_extRowValue);
	}
	/**
	 * 使用序号: 10
	 * 描述: 去重行键集合
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDistinctRowKeys() {
		return (String) _getParamBufferColumnValue(FahMergeGrpTmpEnum.DistinctRowKeys.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 10
	 * 描述: 去重行键集合
	 */
	public void setDistinctRowKeys(String _distinctRowKeys) {
		_setParamBufferColumnValue(FahMergeGrpTmpEnum.DistinctRowKeys.getDBFieldIndex(),_distinctRowKeys);
	}
	/**
	 * 使用序号: 11
	 * 描述: 保存批次
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSaveBatchNo() {
		// This is the only Integer column here; every other numeric column is a Long, so a Long
		// stored in this column makes the cast fail.
		return (Integer) _getParamBufferColumnValue(FahMergeGrpTmpEnum.SaveBatchNo.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 11
	 * 描述: 保存批次
	 */
	public void setSaveBatchNo(Integer _saveBatchNo) {
		// Takes an Integer to match the getter's cast, so a value written here reads back without
		// a cast error.
		_setParamBufferColumnValue(FahMergeGrpTmpEnum.SaveBatchNo.getDBFieldIndex(),_saveBatchNo);
	}

}
