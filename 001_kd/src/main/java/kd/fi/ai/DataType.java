/*
 * Maps each auxiliary data type to its stored string code, "1" through "6".
 */
package kd.fi.ai;

import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public enum DataType {
	BASEDATA("1"),
	ASSISTANT("2"),
	TEXT("3"),
	BOOLEAN("4"),
	NUMERICAL("5"),
	DATE("6");
	
	private String value = "0";
	private DataType (String value) {
		this.value = value;
	}
	
    public String getValue() {
		return value;
	}
}
