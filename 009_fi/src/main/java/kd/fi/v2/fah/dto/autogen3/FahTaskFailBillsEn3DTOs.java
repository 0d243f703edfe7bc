/*
 * Defines a DTO collection for table t_fah_task_fail_bills_en, laid out as three index-addressed
 * columns. A static SimpleBaseDTOMeta supplies names and types to the base class through
 * getDtoMeta. Accessors pair each property with an IDX constant and use the inherited buffer get
 * and set methods to read or write that column.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

//自动生成的基础CRUD DTO，如果有新增补充属性不要修改这类的方法及注解，但可以新增或改写对应的方法。

public class FahTaskFailBillsEn3DTOs extends AbstractBaseDTOCollection {
	public final static String DTO_TableName="t_fah_task_fail_bills_en";
	public final static String DTO_EntityName="fah_task_fail_bills_en";
	/**
	 * These positions must match the names array passed to buildSimpleBaseDTOMeta: id 0, entryId
	 * 1, msg 2. The getters and setters use only these constants, never literal numbers.
	 */
	public final static int IDX_id =0;
	public final static int IDX_EntryId =1;
	public final static int IDX_Msg =2;
	
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			"t_fah_task_fail_bills_en",
			new String[]{"id","entryId","msg"},
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String});

	public FahTaskFailBillsEn3DTOs() { 
	}
	
	public FahTaskFailBillsEn3DTOs(final int initialSize) { 
		super(initialSize);
	}
	@Override
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getid() {
		return (Long)_getParamBufferColumnValue(IDX_id);
	}

	public void setid(Long id) {
		_setParamBufferColumnValue(IDX_id, id);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEntryId() {
		return (Long)_getParamBufferColumnValue(IDX_EntryId);
	}

	public void setEntryId(Long entryId) {
		_setParamBufferColumnValue(IDX_EntryId, entryId);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String getMsg() {
		// Reads index 2 and casts it to String, the type the metadata gives msg. A null stored by
		// setMsg(null) comes back as null.
		return (String)_getParamBufferColumnValue(IDX_Msg);
	}

	public void setMsg(String msg) {
		_setParamBufferColumnValue(IDX_Msg, msg);
	}

}

//自动生成代码结束
