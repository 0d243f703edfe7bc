/*
 * Evaluates a condition formula through the parent formula mode and accepts only a Boolean result.
 * Any other result, null included, is logged as an error report that carries the formula text and
 * the source row's id, and the condition then counts as false.
 */
package kd.fi.ai.mservice.builder.getvaluemode;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;

/**
 * 条件表达式
 */
public class ConditionMode extends FormulaMode<Boolean> {
    public ConditionMode(ISingleTaskContext taskContext, String condition) {
        super(taskContext, condition);
    }
    
    @Override
    public Boolean GetValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
        DynamicObject extRow) {
        Object value = super.GetValue(fldProperties, sourceRow, extRow);
        if (value instanceof Boolean) {
            return (Boolean)value;
        }
        // Reading "id" here requires a non-null sourceRow whenever the result is not a Boolean.
        addErrorReport(VoucherCheckItem.Other,
            String.format(ResManager.loadKDString("条件表达式：“%s”无法解析。", "ConditionMode_0", "fi-ai-mservice"), this.formula),
            sourceRow.get("id"));
        return false;
    }
}
