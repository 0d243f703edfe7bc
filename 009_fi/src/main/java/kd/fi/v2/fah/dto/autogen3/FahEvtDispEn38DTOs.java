/*
 * Gives typed, named access to rows of the table t_fah_evt_disp_en, with the storage itself held
 * by the inherited base collection. A static dtoMeta is built from the table name, six column
 * names and six value types, and getDtoMeta hands that layout to the base class. Each getter and
 * setter pair reads or writes one column by a fixed index through the inherited buffer helpers.
 * The array position, the IDX constant and the accessor must therefore stay in step. Every getter,
 * including the entity and table name getters, is excluded from fastjson and Jackson
 * serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 全量模式:
 * 1. 给DTO类添加dtoMeta 用于构建内存行dtoRow存放数据。
 * 2. 给DTO类添加 TableName、EntityName 静态常量.
 * 3. 给DTO类添加 @JSONField(serialize = false) @JsonIgnore标注的 EntityName 常量方法.
 * 4. 给DTO类添加 @JSONField(serialize = false) @JsonIgnore标注的 TableName常量方法.
 * 5. 给DTO类增加构造函数，可指定初始化大小。
 *
 */
public class FahEvtDispEn38DTOs extends AbstractBaseDTOCollection {

	public FahEvtDispEn38DTOs() {
		super();
	}

	/**
	 * Passes initialSize unchanged to the base constructor, so presizing depends on the base
	 * collection; the no-argument constructor above relies on the base default.
	 */
	public FahEvtDispEn38DTOs(int initialSize) {
		super(initialSize);
	}

	// ~ 类属性 ~
	/**
	 * DTO对应的表名
	 */
	public static final String DTO_TableName = "t_fah_evt_disp_en";

	/**
	 * DTO对应的实体名称
	 */
	public static final String DTO_EntityName = "fah_evt_disp_en";

	/**
	 * Returns the static dtoMeta, so all instances of this class share one column layout of six
	 * names and six types.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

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

	// ~ 内部行属性索引定义，获取和设置值 ~

	public static final int IDX_DispatchId = 0;

	/**
	 * The helper's result is cast to Long when it is returned here, so a value of another type
	 * stored at index 0 fails with ClassCastException in this getter.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId() {
	    return _getParamBufferColumnValue(IDX_DispatchId);
	}

	public void setDispatchId(Long dispatchId) {
		_setParamBufferColumnValue(IDX_DispatchId,dispatchId);
	}

	public static final int IDX_Id = 1;

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
	    return _getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id,id);
	}

	/**
	 * Index 2 must equal the position of "number" in the dtoMeta name array, where the type array
	 * holds String.
	 */
	public static final int IDX_Number = 2;

	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
	    return _getParamBufferColumnValue(IDX_Number);
	}

	public void setNumber(String number) {
		_setParamBufferColumnValue(IDX_Number,number);
	}

	/**
	 * Worked check: "fullNumber" sits at position 3 of the name array and the type at position 3
	 * is String, matching IDX_FullNumber = 3 and the String accessors. Reordering the arrays
	 * without renumbering makes accessors hit the wrong column.
	 */
	public static final int IDX_FullNumber = 3;

	@JSONField(serialize = false)
	@JsonIgnore
	public String getFullNumber() {
	    return _getParamBufferColumnValue(IDX_FullNumber);
	}

	public void setFullNumber(String fullNumber) {
		_setParamBufferColumnValue(IDX_FullNumber,fullNumber);
	}

	/**
	 * Index 4 maps to "orgId", typed BaseProp like dispatchId and id, which is why its accessors
	 * use Long.
	 */
	public static final int IDX_OrgId = 4;

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
	    return _getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long orgId) {
		_setParamBufferColumnValue(IDX_OrgId,orgId);
	}

	/**
	 * Index 5 is the last slot; the name and type arrays each hold six entries, positions 0 to 5.
	 */
	public static final int IDX_ValueZone = 5;

	@JSONField(serialize = false)
	@JsonIgnore
	public String getValueZone() {
	    return _getParamBufferColumnValue(IDX_ValueZone);
	}

	public void setValueZone(String valueZone) {
		_setParamBufferColumnValue(IDX_ValueZone,valueZone);
	}


	// ~  类静态 DTO Meta 元数据 ~

	/**
	 * DTO meta
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] {"dispatchId","id","number","fullNumber","orgId","valueZone",},
			new DataValueTypeEnum[] {
		DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,
	});


}
