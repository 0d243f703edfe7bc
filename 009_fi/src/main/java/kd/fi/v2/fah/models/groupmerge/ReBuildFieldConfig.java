/*
 * Describes how one recalculated voucher field is produced when vouchers are merged: the value
 * source, the selection mode, a source field, a constant, a description and an enabled flag.
 * RebuildFieldHandle keeps a config only when isEnabled is true and then branches on its set type
 * and select type.
 */
package kd.fi.v2.fah.models.groupmerge;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.event.VchValueSetSelectEnum;
import kd.fi.v2.fah.constant.enums.event.VchValueSetTypeEnum;

/**
 * 重算字段配置类
 *
 */
public class ReBuildFieldConfig implements Serializable{
	
	private static final long serialVersionUID = 4854621832497922139L;

	/**
	 * 取值来源
	 */
	private VchValueSetTypeEnum setType;
	
	/**
	 * 选值方式
	 */
	private VchValueSetSelectEnum setSelectType;
	
	/**
	 * 使用字段
	 */
	private String srcField;
	
	/**
	 * 常量内容 
	 */
	@JSONField(ordinal = 2)
	private Object value;

	/**
	 * 提示信息
	 */
	private String description;

	/**
	 * 表达式/常量
	 */
	@JSONField(ordinal = 1)
	private DataValueTypeEnum dataType;
	
	/**
	 * 是否启用
	 */
	private boolean isEnabled = false;

	/**
	 * Argument order differs from the field order: dataType comes third and isEnabled comes before
	 * value.
	 */
	public ReBuildFieldConfig(VchValueSetTypeEnum setType, VchValueSetSelectEnum setSelectType, DataValueTypeEnum dataType,
			String srcField, boolean isEnabled, Object value, String description) {
		super();
		this.setType = setType;
		this.setSelectType = setSelectType;
		this.dataType = dataType;
		this.srcField = srcField;
		this.isEnabled = isEnabled;
		this.value = value;
		this.description = description;
	}

	/**
	 * Leaves every reference field null and isEnabled false until the setters run.
	 */
	public ReBuildFieldConfig() {
		super();
	}

	public VchValueSetTypeEnum getSetType() {
		return setType;
	}

	public VchValueSetSelectEnum getSetSelectType() {
		return setSelectType;
	}

	/**
	 * Returned as stored; RebuildFieldHandle reads it only for a constant creator, parsing its
	 * text as a long. The JSONField ordinals write dataType before value when serialized.
	 */
	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String getSrcField() {
		return srcField;
	}

	public DataValueTypeEnum getDataType() {
		return dataType;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public void setSetType(VchValueSetTypeEnum setType) {
		this.setType = setType;
	}

	public void setSetSelectType(VchValueSetSelectEnum setSelectType) {
		this.setSelectType = setSelectType;
	}

	public void setSrcField(String srcField) {
		this.srcField = srcField;
	}

	public void setDataType(DataValueTypeEnum dataType) {
		this.dataType = dataType;
	}

	public void setEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
}
