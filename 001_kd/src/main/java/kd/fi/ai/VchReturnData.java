/*
 * Carries a success flag plus details about a failing entry: its row number, name, data as JSON
 * text, form id and message. Objects are filled either through the six-argument constructor or
 * field by field through the setters, and toString prints all six fields.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.sdk.annotation.SdkDeprecated;

public class VchReturnData implements Serializable {
	private static final long serialVersionUID = 2559729518171636316L;

	/**
	 * Defaults to false, so an object from the no-argument constructor reports failure until
	 * setStatus(true) is called.
	 */
	private boolean status; // 成功与否

	/**
	 * Boxed, so it stays null when no row number was given.
	 */
	private Integer rowIndex; // 错误分录行号
	private String entryName; // 错误分录名称
	private String dataStr; // 错误分录数据  转成JSON 存储
	private String formId; // 错误分录数据 对应 实体表单
	private String message; // 错误信息
	
	@SdkDeprecated
	public boolean isStatus() {
		return status;
	}

	@SdkDeprecated
	public void setStatus(boolean status) {
		this.status = status;
	}

	@SdkDeprecated
	public Integer getRowIndex() {
		return rowIndex;
	}

	@SdkDeprecated
	public void setRowIndex(Integer rowIndex) {
		this.rowIndex = rowIndex;
	}

	@SdkDeprecated
	public String getEntryName() {
		return entryName;
	}

	@SdkDeprecated
	public void setEntryName(String entryName) {
		this.entryName = entryName;
	}

	@SdkDeprecated
	public String getDataStr() {
		return dataStr;
	}

	@SdkDeprecated
	public void setDataStr(String dataStr) {
		this.dataStr = dataStr;
	}

	@SdkDeprecated
	public String getFormId() {
		return formId;
	}

	@SdkDeprecated
	public void setFormId(String formId) {
		this.formId = formId;
	}

	@SdkDeprecated
	public String getMessage() {
		return message;
	}

	@SdkDeprecated
	public void setMessage(String message) {
		this.message = message;
	}

	public VchReturnData() {
		super();
	}

	/**
	 * Assigns each argument directly without checks, so any of the object fields may be null.
	 */
	public VchReturnData(boolean status, Integer rowIndex, String entryName, String dataStr, String formId,
			String message) {
		super();
		this.status = status;
		this.rowIndex = rowIndex;
		this.entryName = entryName;
		this.dataStr = dataStr;
		this.formId = formId;
		this.message = message;
	}

	@Override
	public String toString() {
		return "VchReturnData [status=" + status + ", rowIndex=" + rowIndex + ", entryName=" + entryName + ", dataStr="
				+ dataStr + ", formId=" + formId + ", message=" + message + "]";
	}
	
}
