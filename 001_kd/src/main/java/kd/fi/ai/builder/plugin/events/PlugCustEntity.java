/*
 * Describes a plug-in's custom entity by its key, caption, parent entity and key fields; all five
 * values are fixed at construction and only read afterwards.
 */
package kd.fi.ai.builder.plugin.events;

import java.io.Serializable;

/**
 * 插件自定义实体: an entity a plug-in adds to the source bill, joined to the bill (or to its
 * entry parentEntityKey) by fkFieldName, with its own key pkFieldName.
 */
public class PlugCustEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String entityKey;
    private String entityCaption;
    private String parentEntityKey;
    private String pkFieldName;
    private String fkFieldName;

    /**
     * None of the five values is checked or trimmed, so nulls and blanks are stored as passed and
     * show up only later, when the entity is joined to the bill.
     */
    public PlugCustEntity(String entityKey, String entityCaption, String parentEntityKey, String pkFieldName,
            String fkFieldName) {
        this.entityKey = entityKey;
        this.entityCaption = entityCaption;
        this.parentEntityKey = parentEntityKey;
        this.pkFieldName = pkFieldName;
        this.fkFieldName = fkFieldName;
    }

    public String getEntityKey() {
        return entityKey;
    }

    public String getEntityCaption() {
        return entityCaption;
    }

    public String getParentEntityKey() {
        return parentEntityKey;
    }

    public String getPkFieldName() {
        return pkFieldName;
    }

    public String getFkFieldName() {
        return fkFieldName;
    }
}
