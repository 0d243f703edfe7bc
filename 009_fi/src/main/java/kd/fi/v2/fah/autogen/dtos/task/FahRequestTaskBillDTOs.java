/*
 * Holds rows of t_fah_request_task_bill, which link a request task ID to a basedata ID under a
 * separate primary key. FahRequestTaskBillEnum provides the column indices, the metadata and the
 * default row, and each accessor maps one enum index to a single parameter-buffer read or write.
 * Getters are hidden from fastjson and Jackson serialization, while setters are not annotated.
 */
package kd.fi.v2.fah.autogen.dtos.task;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.task.FahRequestTaskBillEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 抽取组件请求任务单据关系表
 */
public class FahRequestTaskBillDTOs extends AbstractBaseDTOCollection{
	/**
	 * Built once for the class from the table name and the enum, and returned unchanged by
	 * getDtoMeta.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_request_task_bill",
			FahRequestTaskBillEnum.class);

	public FahRequestTaskBillDTOs()
	{
		super();
	}

	public FahRequestTaskBillDTOs(int initialSize)
	{
		super(initialSize);
	}

	private FahRequestTaskBillDTOs(IDataTableStorage srcSqlParamStorage)
	{
		super(srcSqlParamStorage);
	}
	
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public FahRequestTaskBillDTOs createViewDTO() {
		// Passes this collection's storage object to the private constructor, instead of creating
		// an empty collection.
		return  new FahRequestTaskBillDTOs(__getSqlParmaTableStorage());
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
		return "fah_request_task_bill";
	}
	
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return "t_fah_request_task_bill";
	}
	
	/**
	 * Position 0 is the only key column; a new array is returned per call.
	 */
	public int[] getPKColumn() {
		return new int[] { 0 };
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue()
	{
		return FahRequestTaskBillEnum.createNewRowWithDefaultValue();
	}
	/**
	 * 使用序号: 1
	 * 描述: 抽取组件请求任务单据关系主键id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPkid() {
		return (Long) _getParamBufferColumnValue(FahRequestTaskBillEnum.Pkid.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 1
	 * 描述: 抽取组件请求任务单据关系主键id
	 */
	public void setPkid(Long _pkid) {
		_setParamBufferColumnValue(FahRequestTaskBillEnum.Pkid.getDBFieldIndex(),_pkid);
	}
	/**
	 * 使用序号: 2
	 * 描述: 抽取组件请求任务ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getid() {
		// Here the id accessor holds the request task ID, while the row key has its own Pkid
		// accessor.
		return (Long) _getParamBufferColumnValue(FahRequestTaskBillEnum.id.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 2
	 * 描述: 抽取组件请求任务ID
	 */
	public void setid(Long _id) {
		_setParamBufferColumnValue(FahRequestTaskBillEnum.id.getDBFieldIndex(),_id);
	}
	/**
	 * 使用序号: 3
	 * 描述: 基础资料ID
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBasedataId() {
		// BasedataId is a String column, unlike the Long IDs, so a number stored in it fails this
		// cast.
		return (String) _getParamBufferColumnValue(FahRequestTaskBillEnum.BasedataId.getDBFieldIndex());
	}
	/**
	 *
	 * 使用序号: 3
	 * 描述: 基础资料ID
	 */
	public void setBasedataId(String _basedataId) {
		_setParamBufferColumnValue(FahRequestTaskBillEnum.BasedataId.getDBFieldIndex(),_basedataId);
	}

}
