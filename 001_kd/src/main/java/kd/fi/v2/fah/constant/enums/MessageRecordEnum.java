/*
 * Holds message-record kinds with text codes "0" to "2", each with a multi-language label; getName
 * loads the label through MultiLangEnumBridge.loadKDString on every call.
 */
package kd.fi.v2.fah.constant.enums;

import kd.fi.ai.enums.MultiLangEnumBridge;

public enum MessageRecordEnum {
	APPHOME("0", new MultiLangEnumBridge("不在提示首页消息","MessageRecordEnum_1","fi-ai-common")),
	FORM("1", new MultiLangEnumBridge("不在提示表单消息","MessageRecordEnum_2","fi-ai-common")),
	LIST("2", new MultiLangEnumBridge("不在提示列表消息","MessageRecordEnum_3","fi-ai-common"))
	;
	
	private final String code;
	private final MultiLangEnumBridge bridge;

	MessageRecordEnum(String code, MultiLangEnumBridge bridge) {
		this.code = code;
		this.bridge = bridge;
	}

	public String getCode() {
		return code;
	}
	public String getName() {
		return bridge.loadKDString();
	}

}
