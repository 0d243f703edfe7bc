/*
 * Resolves the original currency ID for a voucher field. The book's base currency ID becomes the
 * default value, and Compile chooses between that constant and a per-row read of a source document
 * field. GetVchFldValue then turns a missing result into 0. Compile runs from the parent
 * constructor, so the value mode is ready as soon as the object is built.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.AutoMode;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.v2.fah.utils.StringUtils;

// 币别自动取值的取值处理器
public class OriCurrencyGetHandle extends SourceFieldGetHandle<Long> {

	public OriCurrencyGetHandle(ISingleTaskContext taskContext, String propName) {
		// The book's currency ID is passed up as defValue, so every constant branch of Compile
		// returns the base currency.
		super(taskContext, propName, taskContext.getBookInfo().getCyId());
	}
	
	@Override
	public void Compile()
	{   
		// A blank property name, @autoCal and @bookCurrencyID (the last two matched ignoring case)
		// all end in the same constant; only the description text differs.
		if (StringUtils.isBlank(this.propName)){
			this.valueMode = new ConstMode<Long>(this.defValue);
			this.description = String.format(ResManager.loadKDString("币种未配置，默认取账簿本位币：“%s”", "OriCurrencyGetHandle_0", 
					"fi-ai-mservice", new Object[0]), Long.toString(this.defValue));
			return;
		}
		else if ("@autoCal".equalsIgnoreCase(this.propName)){
			this.valueMode = new ConstMode<Long>(this.defValue);
			this.description = String.format(ResManager.loadKDString("配置为自动计算，实际取账簿本位币：%s", "OriCurrencyGetHandle_1", 
					"fi-ai-mservice", new Object[0]), Long.toString(this.defValue));
			return;
		}
		else if ("@bookCurrencyID".equalsIgnoreCase(this.propName)){
			this.valueMode = new ConstMode<Long>(this.defValue);
			this.description = String.format(ResManager.loadKDString("币种配置为账簿本位币币种：%s", "OriCurrencyGetHandle_2", 
					"fi-ai-mservice", new Object[0]), Long.toString(this.defValue));
			return;
		}
		
		// Any other value is treated as a source field path and read for each row.
		this.valueMode = new AutoMode<Long>(taskContext, this.propName);
		this.description = String.format(ResManager.loadKDString("币种配置为来源单据字段值：%s", "OriCurrencyGetHandle_3", 
					"fi-ai-mservice", new Object[0]), this.propName);
	}
	
	@Override
	public List<IVariableMode> getVars() {
		return super.getVars();
	}
	
	@Override
	public Long GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        Long data = super.GetVchFldValue(fldProperties, sourceRow, extRow);
        // A null from the field read becomes 0, so callers always get a non-null Long.
        if(data == null) {
        	data = 0L;
        }
		return data;
	}
}
