/*
 * Works in two steps. DoCompolier turns each field's condition text into a ConditionGetHandle.
 * DoParseFields then adds to selectedFields the variables of the number field, of each checked
 * field and of its condition. DoParseFields reads fieldConditionMap, so it finds no rules unless
 * DoCompolier ran first. Callers take the compiled conditions from getFieldConditionMap.
 */
package kd.fi.ai.mservice.builder.compiler;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluehandle.ConditionGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.SourceFieldGetHandle;
import kd.fi.ai.mservice.builder.helper.BuildHelper;

/**
 * Compiles the must-input rules of an external data class: for each field, the condition under
 * which it must be filled (a blank condition means always). The fields read by the conditions, the
 * checked fields themselves and the data number are collected so that the loader selects them.
 */
public class AiEventMustInputCompiler extends AbstractCompiler {

    private static final String NUMBER_FIELD = "number";

    /** field -> condition expression */
    private final Map<String, String> fieldFilterMap;
    /** field -> compiled condition */
    private final Map<String, ConditionGetHandle> fieldConditionMap = new LinkedHashMap<>();

    public AiEventMustInputCompiler(ISingleTaskContext taskContext, Map<String, String> fieldFilterMap) {
        super(taskContext);
        // A null map counts as no rules: nothing is compiled, yet number is still selected.
        this.fieldFilterMap = fieldFilterMap == null ? new LinkedHashMap<>() : fieldFilterMap;
    }

    @Override
    protected void DoCompolier() {
        for (Map.Entry<String, String> fieldFilter : fieldFilterMap.entrySet()) {
            fieldConditionMap.put(fieldFilter.getKey(),
                    new ConditionGetHandle(taskContext, fieldFilter.getValue(), Boolean.TRUE));
        }
    }

    @Override
    protected void DoParseFields() {
        // number is selected even when there are no rules.
        BuildHelper.AddVarsToFldList(selectedFields, new SourceFieldGetHandle<Object>(taskContext, NUMBER_FIELD, null).getVars());
        for (Map.Entry<String, ConditionGetHandle> fieldCondition : fieldConditionMap.entrySet()) {
            BuildHelper.AddVarsToFldList(selectedFields,
                    new SourceFieldGetHandle<Object>(taskContext, fieldCondition.getKey(), null).getVars());
            // The fields a condition reads are selected as well, so the condition can be evaluated
            // on the loaded data.
            BuildHelper.AddVarsToFldList(selectedFields, fieldCondition.getValue().getVars());
        }
    }

    public Map<String, ConditionGetHandle> getFieldConditionMap() {
        return fieldConditionMap;
    }
}
