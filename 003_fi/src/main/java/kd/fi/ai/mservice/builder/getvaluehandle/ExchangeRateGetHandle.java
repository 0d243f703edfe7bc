/*
 * Resolves the exchange rate of a voucher entry from one configured string. That string may be
 * blank, "@autoCal", a number, a JSON rate setting, or a field or expression. Compile chooses the
 * value mode and description for each form, and marks automatic calculation for "@autoCal".
 * GetVchFldValue reads through the parent and converts the result to BigDecimal, with null
 * becoming zero.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.fi.ai.VchTplRate;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.AutoMode;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.builder.getvaluemode.UnknownVariableMode;
import kd.fi.v2.fah.utils.StringUtils;

@SuppressWarnings("unused")
public class ExchangeRateGetHandle extends SourceFieldGetHandle<BigDecimal> {

	private boolean autoCal;

	public ExchangeRateGetHandle(ISingleTaskContext taskContext, String propName) {
		// Zero default, returned for a blank setting, for "@autoCal" and for a JSON setting
		// without a source type.
		super(taskContext, propName, new BigDecimal(Integer.toString(0)));
	}

	public boolean isAutoCal() {
		return autoCal;
	}

	@Override
	public List<IVariableMode> getVars() {
		return super.getVars();
	}

	@Override
	public void Compile() {
		if (StringUtils.isBlank(this.propName)) {
			valueMode = new ConstMode<>(defValue);
			description = ResManager.loadKDString("未配置汇率，系统将反算汇率", "ExchangeRateGetHandle_0", "fi-ai-mservice");
		} else if ("@autoCal".equalsIgnoreCase(this.propName)) {
			valueMode = new ConstMode<>(defValue);
			autoCal = true;
			description = ResManager.loadKDString("自动计算", "ExchangeRateGetHandle_1", "fi-ai-mservice");
		} else if (StringUtils.isNumeric(this.propName)) {
			valueMode = new ConstMode<>(new BigDecimal(this.propName));
			description = String.format(ResManager.loadKDString("常量值为：%s", "ExchangeRateGetHandle_2", "fi-ai-mservice"), this.propName);
		} else if(this.propName.indexOf("{")>-1) {
			VchTplRate rate=SerializationUtils.fromJsonString(this.propName, VchTplRate.class);
			if(StringUtils.isEmptyEx(rate.getSourcetype())) {
				valueMode = new ConstMode<>(defValue);
				description = ResManager.loadKDString("未配置汇率，系统将反算汇率", "ExchangeRateGetHandle_0", "fi-ai-mservice");
			} else if("fix".equals(rate.getSourcetype())){
				// A fixed value that is neither "@autoCal" nor numeric leaves valueMode and
				// description as they were.
				if ("@autoCal".equalsIgnoreCase(rate.getFix())) {
					valueMode = new ConstMode<>(defValue);
					autoCal = true;
					description = ResManager.loadKDString("自动计算", "ExchangeRateGetHandle_1", "fi-ai-mservice");
				} else if (StringUtils.isNumeric(rate.getFix())) {
					valueMode = new ConstMode<>(new BigDecimal(rate.getFix()));
					description = String.format(ResManager.loadKDString("常量值为：%s", "ExchangeRateGetHandle_2", "fi-ai-mservice"), this.propName);
				}
			} else {
				// For other source types, the expression is first tried as a field mode. If it
				// yields any unknown variable, it is recompiled as a formula.
				valueMode = new AutoMode<>(this.taskContext, rate.getExp());
				boolean isFormula=false;
				for(IVariableMode var:valueMode.getVars()) {
					if(var instanceof UnknownVariableMode) {
						isFormula=true;
					}
				}
				if(isFormula) {
					valueMode = new FormulaMode<>(this.taskContext, rate.getExp());
				}
				description = String.format(ResManager.loadKDString("字段值为：%s", "ExchangeRateGetHandle_3", "fi-ai-mservice"), this.propName);
			}
		} else {
			valueMode = new AutoMode<>(this.taskContext, this.propName);
			description = String.format(ResManager.loadKDString("字段值为：%s", "ExchangeRateGetHandle_3", "fi-ai-mservice"), this.propName);
		}
	}

	@Override
	public BigDecimal GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
		Object rate = super.GetVchFldValue(fldProperties, sourceRow, extRow);
		if (rate != null) {
			// Integer and Double are converted through BigDecimal.valueOf, so a Double 0.1 becomes
			// exactly 0.1. Any other non-null value is cast to BigDecimal.
			if (rate instanceof Integer) {
				return BigDecimal.valueOf(((Integer) rate).intValue());
			} else if (rate instanceof Double) {
				return BigDecimal.valueOf(((Double) rate).doubleValue());
			} else {
				return (BigDecimal) rate;
			}
		} else {
			return BigDecimal.ZERO;
		}
	}
}
