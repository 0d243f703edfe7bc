/*
 * Resolves one property path to one variable mode and returns that mode's value for each row. The
 * first dot-separated segment is looked up as a field on the source entity type; under a template
 * with a non-zero event class the exact name "number" is looked up on the "ai_event" entity
 * instead. If no field matches, the segment is looked up among the task's custom fields, and
 * otherwise an unknown-variable mode is used. GetValue delegates to whichever mode setPropName
 * chose last.
 */
package kd.fi.ai.mservice.builder.getvaluemode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 自适应取值方式
 * 1.优先取源单字段值
 * 2.源单无此字段时，取自定义字段值
 */
public class AutoMode<T> implements IGetValueMode<T> {
    
    protected String propName;
    protected ISingleTaskContext taskContext;
    /**
     * Every mode built by setPropName is appended here, while var holds only the latest one, so
     * each further call adds one more entry.
     */
    protected List<IVariableMode> vars = new ArrayList<>();
    protected IVariableMode var;
    
    public AutoMode(ISingleTaskContext taskContext, String propName) {
        this.taskContext = taskContext;
        preSetPropName(propName);
    }
    
    public String getPropName() {
        return propName;
    }
    
    public void setPropName(String propName) {
        this.propName = propName;
        if (StringUtils.isBlank(propName)) {
            return;
        }
        // 按源单字段解析
        String[] keyItems = StringUtils.split(propName, false, new char[] {'.'});
        MainEntityType mainEntityType = taskContext.getSrcEntityType();
        IDataEntityProperty property = mainEntityType.findProperty(keyItems[0]);
        if (taskContext.getTemplate() != null && taskContext.getTemplate().getEventClassId() != 0) {
            // This compares the whole path, so "number.name" keeps the source-bill lookup.
            if ("number".equals(propName)) {
                // 事件类模板下，number取事件实体的字段
                MainEntityType aiEntityType = MetadataServiceHelper.getDataEntityType("ai_event");
                property = aiEntityType.findProperty(keyItems[0]);
            }
        }
        if (property != null) {
            var = new SourceBillFieldMode(propName, keyItems, property);
        } else if (taskContext.getCustFields().containsKey(keyItems[0])) {
            var = new CustFieldMode(propName, keyItems, taskContext.getCustFields().get(keyItems[0]));
        } else {
            var = new UnknownVariableMode(propName, keyItems);
        }
        vars.add(var);
    }
    
    @Override
    public List<IVariableMode> getVars() {
        return vars;
    }
    
    @Override
    public T GetValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // var stays null only when the name was blank, so a blank name yields null for every row.
        if (var == null) {
            return null;
        }
        // The cast is unchecked, so a value of the wrong type fails only where the caller uses it
        // as T.
        T value = (T)var.GetValue(fldProperties, sourceRow, extRow);
        return value;
    }
    
    /**
     * 构造中预设值
     */
    private void preSetPropName(String propName) {
        setPropName(propName);
    }
    
}
