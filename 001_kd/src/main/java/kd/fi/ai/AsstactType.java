package kd.fi.ai;

import java.io.Serializable;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 辅助项属性类 请参照后台服务类AssActHelper 非特殊情况,内部接口,不提供接口外的支持
 */
@SdkDeprecated
public class AsstactType implements Serializable {

	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -4016704754205906647L;
	/**
	 * 核算项目ID
	 */
	private Long id;
	/**
	 * 核算项目名称
	 */
	private String name;
	/**
	 * 辅助项类型
	 */
	private String valueType;
	/**
	 * 辅助核算FLEX维度
	 */
	private String flexName;
	/**
	 * 辅助项值来源
	 */
	private String valuesourceID;
	/**
	 * 辅助项类型ID
	 */
	private Long assistanttypeID = 0L;
	/**
	 * 数字显示精度
	 */
	private int percision = 0;
	/**
	 * 数字显示格式化
	 */
	private String showformat = "";

	/**
	 * 核算项目ID
	 * 
	 * @return
	 */
	public Long getId() {
		// Null until set.
		return id;
	}

	/**
	 * 核算项目ID
	 * 
	 * @param id
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * 核算项目名称
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * 核算项目名称
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 辅助项类型
	 * 
	 * @return
	 */
	public String getValueType() {
		return valueType;
	}

	/**
	 * 辅助项类型
	 * 
	 * @param valueType
	 */
	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	/**
	 * 辅助核算FLEX维度
	 * 
	 * @return
	 */
	public String getFlexName() {
		return flexName;
	}

	/**
	 * 辅助核算FLEX维度
	 * 
	 * @param flexName
	 */
	public void setFlexName(String flexName) {
		this.flexName = flexName;
	}

	/**
	 * 辅助项值来源
	 * 
	 * @return
	 */
	public String getValuesourceID() {
		return valuesourceID;
	}

	/**
	 * 辅助项值来源
	 * 
	 * @param valuesourceID
	 */
	public void setValuesourceID(String valuesourceID) {
		this.valuesourceID = valuesourceID;
	}

	/**
	 * 辅助项类型ID
	 * 
	 * @return
	 */
	public Long getAssistanttypeID() {
		return assistanttypeID;
	}

	/**
	 * 辅助项类型ID
	 * 
	 * @param assistanttypeID
	 */
	public void setAssistanttypeID(Long assistanttypeID) {
		// Accepts null, so getAssistanttypeID may return null despite the 0L default.
		this.assistanttypeID = assistanttypeID;
	}

	/**
	 * 数字显示精度
	 * 
	 * @return
	 */
	public int getPercision() {
		return percision;
	}

	/**
	 * 数字显示精度
	 * 
	 * @param percision
	 */
	public void setPercision(int percision) {
		// Stored as given, with no range check.
		this.percision = percision;
	}

	/**
	 * 数字显示格式化
	 * 
	 * @return
	 */
	public String getShowformat() {
		return showformat;
	}

	/**
	 * 数字显示格式化
	 * 
	 * @param showformat
	 */
	public void setShowformat(String showformat) {
		this.showformat = showformat;
	}

}
