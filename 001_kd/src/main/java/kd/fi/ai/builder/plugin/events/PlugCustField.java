/*
 * Binds a template variable name to one field of a custom entity; the three values are set once in
 * the constructor and only read afterwards.
 */
package kd.fi.ai.builder.plugin.events;

import java.io.Serializable;

/**
 * 插件自定义字段: a template variable (key) read from field fieldName of the plug-in's custom
 * entity entityKey.
 */
public class PlugCustField implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private String entityKey;
    private String fieldName;

    /**
     * Nothing here checks that entityKey names an existing custom entity or that fieldName exists
     * on it.
     */
    public PlugCustField(String key, String entityKey, String fieldName) {
        this.key = key;
        this.entityKey = entityKey;
        this.fieldName = fieldName;
    }

    public String getKey() {
        return key;
    }

    public String getEntityKey() {
        return entityKey;
    }

    public String getFieldName() {
        return fieldName;
    }
}
