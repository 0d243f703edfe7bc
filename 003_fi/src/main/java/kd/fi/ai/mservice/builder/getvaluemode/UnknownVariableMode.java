/*
 * Base holder for variables that could not be resolved to a field. It keeps the dotted text and
 * its split segments, and its GetValue yields null, which subclasses override.
 */
package kd.fi.ai.mservice.builder.getvaluemode;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.fi.v2.fah.utils.StringUtils;

public class UnknownVariableMode implements IVariableMode {

    protected String var;
    protected String[] keyItems;

    public UnknownVariableMode(String propName) {
        this.var = propName;
        this.keyItems = StringUtils.split(propName, false, new char[]{'.'});
    }
    /**
     * Takes keyItems as given, without checking that they match propName.
     */
    public UnknownVariableMode(String propName, String[] keyItems) {
        this.var = propName;
        this.keyItems = keyItems;
    }

    @Override
    public String getVar() {
        return var;
    }
    /**
     * Re-splits so keyItems stay in step with var; setKeyItems, by contrast, leaves var untouched.
     */
    @Override
    public void setVar(String var) {
        this.var = var;
        this.keyItems = StringUtils.split(var, false, new char[]{'.'});
    }
    @Override
    public String[] getKeyItems() {
        return this.keyItems;
    }
    @Override
    public void setKeyItems(String[] keyItems) {
        this.keyItems = keyItems;
    }
    /**
     * Returns the first segment, e.g. "org" for "org.name", and expects at least one segment.
     */
    @Override
    public String getFldKey() {
        return this.keyItems[0];
    }

    @Override
    public Object GetValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        return null;
    }
}
