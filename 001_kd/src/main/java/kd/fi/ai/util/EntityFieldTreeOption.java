/*
 * Carries the settings for building a field tree of an entity as a mutable bag. create() returns
 * an instance with every field at its default, the caller sets what it needs, and the getters are
 * read afterwards. Nothing here checks combinations of settings or copies values; the sets and the
 * entity type are kept by reference.
 */
package kd.fi.ai.util;

import java.util.Set;

import kd.bos.entity.EntityType;
import kd.fi.ai.ExpressionType;

/**
 * What a field tree of an entity shall hold; read by EntityFieldNodeHandle.
 */
public class EntityFieldTreeOption {

    /** 完整的实体 */
    private EntityType entityType;
    /** 是否读取分录实体 */
    private boolean readEntryEntity;
    /** 需要生成的表达式功能类型 */
    private ExpressionType exprType;
    /** 字段类型; null takes every type */
    private Class<?> fieldType;
    /** 是否包含ID字段 */
    private boolean includeID;
    /** 外扩的附加字段; null allows all */
    private Set<String> extendedFields;
    /** 需要生成的子实体; null or empty takes all */
    private Set<String> entrySet;
    /** 是否添加日期预设字段 */
    private boolean addDate;
    /** Node to expand, as billhead#biz_operator#name */
    private String nodeId;
    /** Field names are plain (not composed from the parent's text) */
    private boolean includeHead = true;
    /** Node ids are parentId.field instead of parentId#field */
    private boolean includeParentID;

    /**
     * The private constructor makes create() the only way to obtain an instance.
     */
    private EntityFieldTreeOption() {
    }

    /**
     * Each call returns a new instance whose booleans are false except includeHead, and whose
     * references are null.
     */
    public static EntityFieldTreeOption create() {
        return new EntityFieldTreeOption();
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }

    public boolean isReadEntryEntity() {
        return readEntryEntity;
    }

    public void setReadEntryEntity(boolean readEntryEntity) {
        this.readEntryEntity = readEntryEntity;
    }

    public ExpressionType getExprType() {
        return exprType;
    }

    public void setExprType(ExpressionType exprType) {
        this.exprType = exprType;
    }

    public Class<?> getFieldType() {
        return fieldType;
    }

    public void setFieldType(Class<?> fieldType) {
        this.fieldType = fieldType;
    }

    public boolean isIncludeID() {
        return includeID;
    }

    public void setIncludeID(boolean includeID) {
        this.includeID = includeID;
    }

    public Set<String> getExtendedFields() {
        return extendedFields;
    }

    /**
     * The given set is stored as is, so later changes the caller makes to it are seen through
     * getExtendedFields; setEntrySet behaves the same way.
     */
    public void setExtendedFields(Set<String> extendedFields) {
        this.extendedFields = extendedFields;
    }

    public Set<String> getEntrySet() {
        return entrySet;
    }

    public void setEntrySet(Set<String> entrySet) {
        this.entrySet = entrySet;
    }

    public boolean isAddDate() {
        return addDate;
    }

    public void setAddDate(boolean addDate) {
        this.addDate = addDate;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * includeHead has no setter, so every instance reports true.
     */
    public boolean isIncludeHead() {
        return includeHead;
    }

    /**
     * includeParentID has no setter, so every instance reports false and node ids keep the # form.
     */
    public boolean isIncludeParentID() {
        return includeParentID;
    }
}
