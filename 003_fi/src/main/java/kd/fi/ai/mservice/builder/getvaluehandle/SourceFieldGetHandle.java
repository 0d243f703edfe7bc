/*
 * Resolves a voucher field value from a property name. Compile turns the name into a value mode
 * once, and GetVchFldValue and getVars then delegate to that mode for each row. The constructor
 * calls Compile through preCompile, so a subclass that overrides Compile runs it before its own
 * constructor body has assigned its fields.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.AutoMode;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.v2.fah.utils.StringUtils;

// 取源单字段值
public class SourceFieldGetHandle<T> extends AbstractGetValueHandle<T> {
	protected String propName;
	protected T defValue;
	/**
	 * Set by Compile; getVars and GetVchFldValue read it without a null check, so it must be
	 * assigned before either is called.
	 */
	protected IGetValueMode<T> valueMode;
	
	public SourceFieldGetHandle(ISingleTaskContext taskContext, String propName, T defValue) {
		super(taskContext);
		this.propName = propName;
		this.defValue = defValue;
		preCompile();		
	}
		
	@Override
	public void Compile(){
		// Blank names and lastdate both fall back to defValue, while newdate uses the date at
		// build time; names are matched case-sensitively.
		if (StringUtils.isBlank(this.propName)){
        	this.valueMode = new ConstMode<T>(this.defValue);
        	this.description = ResManager.loadKDString("(无)", "SourceFieldGetHandle_0", "fi-ai-mservice", new Object[0]);
        	return;
        }
		else if ("newdate".equals(this.propName)){
			this.valueMode = new ConstMode<T>((T)new Date());
			this.description = VchExpireDate.newDateAlias();
			return;
		}
		else if ("lastdate".equals(this.propName)){
			this.valueMode = new ConstMode<T>(this.defValue);
			this.description = VchExpireDate.lastDateAlias();
			return;
		}
		
		// Any other name is read from the source row through AutoMode.
		this.valueMode = new AutoMode<T>(taskContext, this.propName);
		this.description = String.format(ResManager.loadKDString("源单字段值为：%s", "SourceFieldGetHandle_1", 
			"fi-ai-mservice", new Object[0]), this.propName);
	}
	
	public IGetValueMode<T> getValueMode(){
		return valueMode;
	}
	
	@Override
	public List<IVariableMode> getVars() {
		return valueMode.getVars();
    }
	
	@Override
	public T GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        T value = valueMode.GetValue(fldProperties, sourceRow, extRow);
		return value;
	}
	
	private void preCompile(){
		Compile();
	}

	public String getPropName() {
		return propName;
	}
}
