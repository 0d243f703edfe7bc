/*
 * Condition handle created with the flag true whose Compile, getVars and GetVchFldValue all
 * delegate unchanged to ConditionGetHandle, so for the same condition it behaves like its parent.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class CheckAcctItemFilterHandle extends ConditionGetHandle {
    public CheckAcctItemFilterHandle(ISingleTaskContext taskContext, String condition) {
        // The third argument is true for every instance.
        super(taskContext, condition, true);
    }

    public void Compile() {
        super.Compile();
    }

    public List<IVariableMode> getVars() {

        return super.getVars();
    }

    public Boolean GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
        DynamicObject extRow) {

        return super.GetVchFldValue(fldProperties, sourceRow, extRow);
    }
}
