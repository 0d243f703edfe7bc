/*
 * Serializable value holder describing which entity to list fields for: an entity type string, two
 * string lists and an int limit. Either list may stay null after construction. The list getters
 * create an empty list on first call and keep it, so callers can add to the returned list
 * directly. equals and hashCode cover all four fields, and copy builds a new holder that shares
 * the same list objects.
 */
package kd.fi.v2.fah.dvf.params;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DVFEntityFilterInfo implements Serializable {

    /**
     * 主实体标识名称
     */
    protected String entityType;

    /**
     * 实体编码集合
     */
    protected List<String> entryNumbers;

    /**
     * Unlike the other fields, this one is set only by the four-argument constructor or its
     * setter; the two shorter constructors leave it null.
     */
    protected List<String> extProperties;

    /**
     * 最大层级
     */
    protected int maxLevel;

    /**
     * Leaves both lists null and maxLevel at 0 until setters or the lazy getters fill them.
     */
    public DVFEntityFilterInfo() {

    }

    /**
     * 初始化
     *
     * @param entityType
     * @param entryNumbers
     * @param extProperties
     * @param maxLevel
     */
    public DVFEntityFilterInfo(String entityType, List<String> entryNumbers, List<String> extProperties,
                               int maxLevel) {
        this.entityType = entityType;
        this.entryNumbers = entryNumbers;
        this.extProperties = extProperties;
        this.maxLevel = maxLevel;
    }

    /**
     * 初始化
     *
     * @param entityType
     * @param entryNumbers
     * @param maxLevel
     */
    public DVFEntityFilterInfo(String entityType, List<String> entryNumbers, int maxLevel) {
        this.entityType = entityType;
        this.entryNumbers = entryNumbers;
        this.maxLevel = maxLevel;
    }

    /**
     * 初始化
     *
     * @param entityType
     * @param maxLevel
     */
    public DVFEntityFilterInfo(String entityType, int maxLevel) {
        this.entityType = entityType;
        this.maxLevel = maxLevel;
    }

    @Override
    public String toString() {
        return "DVFEntityFilterInfo{" +
                "entityType='" + entityType + '\'' +
                ", entryNumbers=" + entryNumbers +
                ", extProperties=" + extProperties +
                ", maxLevel=" + maxLevel +
                '}';
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * When the field is null, creates an empty list with initial capacity 8 and stores it. Later
     * calls return that same instance, so additions made through it stay in this object.
     */
    public List<String> getEntryNumbers() {
        if (entryNumbers == null)
            this.entryNumbers = new ArrayList<>(8);
        return entryNumbers;
    }

    public void setEntryNumbers(List<String> entryNumbers) {
        this.entryNumbers = entryNumbers;
    }

    public List<String> getExtProperties() {
        if (extProperties == null) {
            this.extProperties = new ArrayList<>(8);
        }
        return extProperties;
    }

    public void setExtProperties(List<String> extProperties) {
        this.extProperties = extProperties;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    /**
     * Shallow copy: the new object references the same entryNumbers and extProperties lists, so
     * adding to a list on the copy also changes this object, and null lists stay null.
     */
    public DVFEntityFilterInfo copy() {
        return new DVFEntityFilterInfo(entityType, entryNumbers, extProperties, maxLevel);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DVFEntityFilterInfo that = (DVFEntityFilterInfo) o;
        // Lists are compared with their own equals, so a null list and an empty list created by a
        // getter are not equal. Calling getEntryNumbers on only one of two otherwise equal objects
        // therefore makes them unequal.
        return maxLevel == that.maxLevel &&
                Objects.equals(entityType, that.entityType) &&
                Objects.equals(entryNumbers, that.entryNumbers) &&
                Objects.equals(extProperties, that.extProperties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(entityType, entryNumbers, extProperties, maxLevel);
    }


}
