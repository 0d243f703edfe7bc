/*
 * Defines the contract for one variable of a template expression: its name, the dot-separated
 * parts of the name, and how its value is read.
 */
package kd.fi.ai.mservice.builder.getvaluemode;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/**
 * One variable of a template expression: its name, the dot-separated parts of the name, and how
 * its value is read from a loaded source row (or the custom-entity row).
 */
public interface IVariableMode {

    String getVar();

    void setVar(String var);

    String[] getKeyItems();

    void setKeyItems(String[] keyItems);

    /** The first part of the name: the field the variable starts from. */
    String getFldKey();

    /**
     * The source row and custom-entity row are those of the row being built; the custom-entity row
     * may be null.
     */
    Object GetValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow);
}
