/*
 * Supplies the measurement unit id for a voucher row, either as a fixed id or from a source-bill
 * field. Construction passes the source field and a 0L default to FormulaGetHandle.
 * cashflowCompile then chooses the value mode from the configured source type, and GetVchFldValue
 * evaluates that mode and turns null into 0L.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.VchTplMeasureUnit;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.v2.fah.utils.StringUtils;

public class MeasureUnitGetHandle extends FormulaGetHandle<Long> {
	private VchTplMeasureUnit measureUnitConfig;

	public MeasureUnitGetHandle(ISingleTaskContext taskContext, VchTplMeasureUnit measureUnitConfig) {
		super(taskContext, measureUnitConfig.getSourcefield(), 0L);
		this.measureUnitConfig = measureUnitConfig;
		// Runs after measureUnitConfig is assigned, because cashflowCompile reads it.
		preCashflowCompile();
	}

	@Override
	public List<IVariableMode> getVars() {
		return super.getVars();
	}

	public void cashflowCompile() {
		// With source type fix the configured constant id is returned, and with bill and a
		// non-blank source field the field formula is evaluated; any other setting leaves
		// valueMode and description unchanged.
		if ("fix".equalsIgnoreCase(measureUnitConfig.getSourcetype())) {
			valueMode = new ConstMode<>(measureUnitConfig.getConstid());
			description = ResManager.loadKDString("计量单位取值方式为固定值", "MeasureUnitGetHandle_1", "fi-ai-mservice",
					new Object[0]);
		} else if ("bill".equalsIgnoreCase(measureUnitConfig.getSourcetype())
				&& StringUtils.isNotBlank(measureUnitConfig.getSourcefield())) {
			valueMode = new FormulaMode<>(taskContext, measureUnitConfig.getSourcefield());
			description = String.format(
					ResManager.loadKDString("计量单位取到的源单属性值为：“%s”", "MeasureUnitGetHandle_0", "fi-ai-mservice",
							new Object[0]),
					measureUnitConfig.getDescription());
		}
	}

	@Override
	public Long GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
			DynamicObject extRow) {
		// A null result becomes 0L, so callers always get a number; for example, an empty source
		// field yields 0L.
		Long cashflowitem = super.GetVchFldValue(fldProperties, sourceRow, extRow);
		if (cashflowitem == null) {
			cashflowitem = 0L;
		}
		return cashflowitem;
	}

	private void preCashflowCompile() {
		cashflowCompile();
	}
}
