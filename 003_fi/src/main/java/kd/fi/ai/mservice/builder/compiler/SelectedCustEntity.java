/*
 * Holds, for one plug-in custom entity, its select text, field aliases and properties, the fields
 * to read, and the loaded rows grouped by a key. The maps are final and created empty, so callers
 * fill them through the getters; only the entity and the select string are replaced through
 * setters.
 */
package kd.fi.ai.mservice.builder.compiler;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.fi.ai.builder.plugin.events.PlugCustEntity;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;

/**
 * A custom entity added by a build plug-in and read beside a source entity: its fields, their
 * aliases, and its rows by the source entry id they belong to.
 */
public class SelectedCustEntity {

    private PlugCustEntity custEntity;
    private String selectString;
    private final Map<String, String> fldAlias = new LinkedHashMap<>();
    /**
     * A HashMap, so unlike the alias and field maps it has no set order.
     */
    private final Map<String, DynamicProperty> fldProperties = new HashMap<>();
    private final Map<String, IVariableMode> selectedFields = new LinkedHashMap<>();
    /**
     * Keys are plain Objects, so a lookup must use a key equal to the one stored; a key with no
     * entry means no rows were kept for it.
     */
    private final Map<Object, List<DynamicObject>> sourceRows = new HashMap<>();

    public PlugCustEntity getCustEntity() {
        return custEntity;
    }

    public void setCustEntity(PlugCustEntity custEntity) {
        this.custEntity = custEntity;
    }

    public String getSelectString() {
        return selectString;
    }

    public void setSelectString(String selectString) {
        this.selectString = selectString;
    }

    public Map<String, String> getFldAlias() {
        return fldAlias;
    }

    public Map<String, DynamicProperty> getFldProperties() {
        return fldProperties;
    }

    public Map<String, IVariableMode> getSelectedFields() {
        return selectedFields;
    }

    public Map<Object, List<DynamicObject>> getSourceRows() {
        return sourceRows;
    }
}
