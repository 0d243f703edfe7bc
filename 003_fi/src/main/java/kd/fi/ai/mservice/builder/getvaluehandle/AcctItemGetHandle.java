/*
 * Reads a value directly from a source field by delegating to SourceFieldGetHandle. Every override
 * only calls the parent, so all of the behaviour comes from there.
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
public class AcctItemGetHandle<T> extends SourceFieldGetHandle<T> {

    /**
     * propName and defValue go to the parent unchanged.
     */
    public AcctItemGetHandle(ISingleTaskContext taskContext, String propName, T defValue) {
        super(taskContext, propName, defValue);
    }

    @Override
    public void Compile() {
        super.Compile();
    }

    @Override
    public List<IVariableMode> getVars() {
        return super.getVars();
    }

    @Override
    public T GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        return super.GetVchFldValue(fldProperties, sourceRow, extRow);
    }
}
