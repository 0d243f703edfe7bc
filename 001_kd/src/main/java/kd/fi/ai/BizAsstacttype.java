/*
 * Plain holder for one business auxiliary accounting item. It keeps the item's number, value
 * source, accounting type, display property, flex dimension, data type code and head name, plus a
 * map of data objects keyed by arbitrary ids. It has no persistence annotations.
 */
package kd.fi.ai;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 业务辅助核算项
 * 请参照后台服务类AssActHelper
 * 非特殊情况,内部接口,不提供接口外的支持
 */
public class BizAsstacttype {
    /**
     * 核算项Number
     */
	private String number;
	/**
	 * 值来源
	 */
	private String valuesource;
	/**
	 * 核算类型
	 */
	private Long assistanttype;
	/**
	 * 表体标识属性
	 */
	private String displayproperty;
	
	/**
	 * 核算FLEX维度
	 */
	private String flexfiled;
	/**
	 * 核算项数据类型，取值见 DataType
	 */
	private String datatype;
	
	/**
	 * 核算数据集合
	 */
	private Map<Object, DynamicObject> dataSouceMap = new HashMap<Object, DynamicObject>(16); 

	public String getFlexfiled() {
		return flexfiled;
	}

	public void setFlexfiled(String flexfiled) {
		this.flexfiled = flexfiled;
	}

	public String getDatatype() {
		return datatype;
	}

	/**
	 * Stored as given; the field's own comment ties it to the DataType codes, such as "1" for
	 * BASEDATA, but nothing here checks that.
	 */
	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}

	/**
	 * Returns the live map, so entries a caller adds become part of this object's state.
	 */
	public Map<Object, DynamicObject> getDataSouceMap() {
		return dataSouceMap;
	}

	/**
	 * Replaces the map reference; the default has an initial capacity of 16, and null is accepted.
	 */
	public void setDataSouceMap(Map<Object, DynamicObject> dataSouceMap) {
		this.dataSouceMap = dataSouceMap;
	}

	public String getHeadName() {
		return headName;
	}

	/**
	 * headName is declared below its accessors; having no initializer, it reads null until set.
	 */
	public void setHeadName(String headName) {
		this.headName = headName;
	}

	/**
	 * 表头标识名称,对应表体标识属性中的表体列
	 */
	private String headName;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getValuesource() {
		return valuesource;
	}

	public void setValuesource(String valuesource) {
		this.valuesource = valuesource;
	}

	public Long getAssistanttype() {
		return assistanttype;
	}

	public void setAssistanttype(Long assistanttype) {
		this.assistanttype = assistanttype;
	}

	public String getDisplayproperty() {
		return displayproperty;
	}

	public void setDisplayproperty(String displayproperty) {
		this.displayproperty = displayproperty;
	}
}
