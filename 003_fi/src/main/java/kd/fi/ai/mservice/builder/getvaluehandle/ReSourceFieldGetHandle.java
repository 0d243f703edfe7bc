/*
 * Reads a voucher field value from the related source bill named by reBillName. Blank, newdate and
 * lastdate property names get the same constant shortcuts as in the plain source-field handler.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.ReAutoMode;
import kd.fi.v2.fah.utils.StringUtils;

// 取源单字段值
public class ReSourceFieldGetHandle<T> extends SourceFieldGetHandle<T> {
	private String reBillName;
	
	public ReSourceFieldGetHandle(ISingleTaskContext taskContext, String propName, T defValue, String reBillName) {
		super(taskContext, propName, defValue);
		this.reBillName  = reBillName;
		this.ReCompile();
	}
		
	/**
	 * Compile is left empty because the parent constructor calls it before reBillName is assigned;
	 * ReCompile does the work from this constructor once the field is set.
	 */
	@Override
	public void Compile(){
		
	}
	
	private void ReCompile()
	{
		if (StringUtils.isBlank(this.propName)){
        	this.valueMode = new ConstMode<T>(this.defValue);
        	this.description = ResManager.loadKDString("(无)", "ReSourceFieldGetHandle_0", 
        			"fi-ai-mservice", new Object[0]);
        	return;
        }
		else if ("newdate".equals(this.propName)){
			// The current date is taken once, when the handler is built, and not for each row; the
			// cast to T is unchecked.
			this.valueMode = new ConstMode<T>((T)new Date());
			this.description = VchExpireDate.newDateAlias();
			return;
		}
		else if ("lastdate".equals(this.propName)){
			this.valueMode = new ConstMode<T>(this.defValue);
			this.description = VchExpireDate.lastDateAlias();
			return;
		}
		
		// Any other name is read from the related bill through ReAutoMode, which receives
		// reBillName.
		this.valueMode = new ReAutoMode<T>(taskContext, this.propName, reBillName);
		this.description = String.format(ResManager.loadKDString("取源单字段值：%s", "ReSourceFieldGetHandle_1", 
			"fi-ai-mservice", new Object[0]), this.propName);
	}
	
}
