package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.sdk.annotation.SdkDeprecated;

/** 
 * @description 值处理
 */
@SdkDeprecated
public interface IGetValueHandle<T> {
	// 获取表达式引用的变量
	public List<IVariableMode> getVars();
    //获取描述信息
	public String getDescription(); 
	// #desc[编译表达式]
	public void Compile();

	// #desc[获取字段的值]
	public T GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
			DynamicObject vchFld);
}
