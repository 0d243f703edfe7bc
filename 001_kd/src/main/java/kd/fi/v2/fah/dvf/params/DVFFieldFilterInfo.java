/*
 * Serializable set of rules for choosing which fields of an entity are offered: a filter mode,
 * required property-type codes, a required data type, required component classes, two flags about
 * base properties, excluded property names and a search string. Collection fields may be null; the
 * collection getters replace null with an empty list or set on first call, so callers can add to
 * the result. copy carries every field across but shares the collection objects. equals and
 * hashCode compare every field except banBaseProp.
 */
package kd.fi.v2.fah.dvf.params;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kd.fi.v2.fah.dvf.enums.DVFFilterModeEnum;

public class DVFFieldFilterInfo implements Serializable {

    /**
     * 字段过滤类型
     */
    protected DVFFilterModeEnum filterMode;

    /**
     * 指定要显示的字段类型清单（根据字段类型编码进行过滤）
     */
    protected List<String> requiredPropTypes;

    /**
     * 指定要显示的字段数据类型
     */
    protected Class<?> requiredDataType;

    /**
     * 指定要显示的容器中的字段类型(根据是否是容器中的字段进行过滤)
     */
    protected Set<Class<?>> requiredComponentTypes;

    /**
     * 是否排除带组织的基础属性
     */
    protected boolean excludedBasePropWithOrg;

    /**
     * 是否禁用基础属性
     */
    protected boolean banBaseProp;

    /**
     * 指定要排除的字段名称清单(仅根据名称进行过滤)
     */
    protected List<String> excludedProperties;

    /**
     * 指定根据属性名称进行过滤的字符串
     */
    protected String searchText;

    public DVFFieldFilterInfo() {
    }

    /**
     * This is the only constructor that sets excludedProperties. Both full constructors force
     * banBaseProp to false, so a true value has to be applied afterwards with setBanBaseProp.
     */
    public DVFFieldFilterInfo(DVFFilterModeEnum filterMode, List<String> requiredPropTypes, Class<?> requiredDataType, Set<Class<?>> requiredComponentTypes, boolean excludedBasePropWithOrg, List<String> excludedProperties) {
        this.filterMode = filterMode;
        this.requiredPropTypes = requiredPropTypes;
        this.requiredDataType = requiredDataType;
        this.requiredComponentTypes = requiredComponentTypes;
        this.excludedBasePropWithOrg = excludedBasePropWithOrg;
        this.excludedProperties = excludedProperties;
        this.banBaseProp = false;
    }

    /**
     * Leaves excludedProperties and searchText null; getExcludedProperties will later supply an
     * empty list if asked.
     */
    public DVFFieldFilterInfo(DVFFilterModeEnum filterMode, List<String> requiredPropTypes, Class<?> requiredDataType, Set<Class<?>> requiredComponentTypes,boolean excludedBasePropWithOrg) {
        this.filterMode = filterMode;
        this.requiredPropTypes = requiredPropTypes;
        this.requiredDataType = requiredDataType;
        this.requiredComponentTypes = requiredComponentTypes;
        this.excludedBasePropWithOrg = excludedBasePropWithOrg;
        this.banBaseProp = false;
    }

    /**
     * Delegates with null property types, null component types and excludedBasePropWithOrg false,
     * so only the mode and the data type are set. For example, (mode, String.class) gives a filter
     * whose requiredDataType is String.class and whose other fields are empty or false.
     */
    public DVFFieldFilterInfo(DVFFilterModeEnum filterMode, Class<?> requiredDataType) {
        this(filterMode, null, requiredDataType, null,false);
    }

    /**
     * Counterpart that sets property types and component classes but leaves requiredDataType null
     * and excludedBasePropWithOrg false.
     */
    public DVFFieldFilterInfo(DVFFilterModeEnum filterMode, List<String> requiredPropTypes,Set<Class<?>> requiredComponentTypes) {
        this(filterMode, requiredPropTypes, null, requiredComponentTypes,false);
    }

    @Override
    public String toString() {
        // banBaseProp is not included in this text, so two instances differing only in that flag
        // print the same.
        return "DVFFieldFilterInfo{" +
                "filterMode=" + filterMode +
                ", requiredPropTypes=" + requiredPropTypes +
                ", requiredDataType=" + requiredDataType +
                ", requiredComponentTypes=" + requiredComponentTypes +
                ", excludedBasePropWithOrg=" + excludedBasePropWithOrg +
                ", excludedProperties=" + excludedProperties +
                ", searchText='" + searchText + '\'' +
                '}';
    }

    public DVFFilterModeEnum getFilterMode() {
        return filterMode;
    }

    public void setFilterMode(DVFFilterModeEnum filterMode) {
        this.filterMode = filterMode;
    }

    /**
     * Creates and stores an empty list with initial capacity 8 when the field is null, so repeated
     * calls return the same list and additions persist.
     */
    public List<String> getRequiredPropTypes() {
        if (requiredPropTypes == null)
            this.requiredPropTypes = new ArrayList<>(8);
        return requiredPropTypes;
    }

    public void setRequiredPropTypes(List<String> requiredPropTypes) {
        this.requiredPropTypes = requiredPropTypes;
    }

    public Class<?> getRequiredDataType() {
        return requiredDataType;
    }

    public void setRequiredDataType(Class<?> requiredDataType) {
        this.requiredDataType = requiredDataType;
    }

    /**
     * Uses the same lazy creation as the lists, but with a HashSet, so a class added twice is kept
     * once.
     */
    public Set<Class<?>> getRequiredComponentTypes() {
        if (requiredComponentTypes == null) {
            this.requiredComponentTypes = new HashSet<>(8);
        }
        return requiredComponentTypes;
    }

    public void setRequiredComponentTypes(Set<Class<?>> requiredComponentTypes) {
        this.requiredComponentTypes = requiredComponentTypes;
    }

    public boolean isExcludedBasePropWithOrg() {
        return excludedBasePropWithOrg;
    }

    public void setExcludedBasePropWithOrg(boolean excludedBasePropWithOrg) {
        this.excludedBasePropWithOrg = excludedBasePropWithOrg;
    }

    public List<String> getExcludedProperties() {
        if (excludedProperties == null) {
            this.excludedProperties = new ArrayList<>(8);
        }
        return excludedProperties;
    }

    public void setExcludedProperties(List<String> excludedProperties) {
        this.excludedProperties = excludedProperties;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public boolean isBanBaseProp() {
        return banBaseProp;
    }

    public void setBanBaseProp(boolean banBaseProp) {
        this.banBaseProp = banBaseProp;
    }

    /**
     * Builds through the six-argument constructor, which resets banBaseProp to false. The flag and
     * searchText therefore have to be copied with setters afterwards; without the setBanBaseProp
     * call, a copy of a filter with banBaseProp true would come out false. The collections are
     * shared, not duplicated.
     */
    public DVFFieldFilterInfo copy() {
        DVFFieldFilterInfo dvfFieldFilterInfo = new DVFFieldFilterInfo(filterMode,
                this.requiredPropTypes,
                this.requiredDataType,
                this.requiredComponentTypes,
                this.excludedBasePropWithOrg,
                this.excludedProperties);
        dvfFieldFilterInfo.setSearchText(this.searchText);
        dvfFieldFilterInfo.setBanBaseProp(this.banBaseProp);
        return dvfFieldFilterInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DVFFieldFilterInfo that = (DVFFieldFilterInfo) o;
        // banBaseProp is left out here and in hashCode, so two filters that differ only in that
        // flag are equal and hash alike. The collection comparisons treat null and a
        // getter-created empty collection as different.
        return excludedBasePropWithOrg == that.excludedBasePropWithOrg &&
                filterMode == that.filterMode &&
                Objects.equals(requiredPropTypes, that.requiredPropTypes) &&
                Objects.equals(requiredDataType, that.requiredDataType) &&
                Objects.equals(requiredComponentTypes, that.requiredComponentTypes) &&
                Objects.equals(excludedProperties, that.excludedProperties) &&
                Objects.equals(searchText, that.searchText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(filterMode, requiredPropTypes, requiredDataType, requiredComponentTypes, excludedBasePropWithOrg, excludedProperties, searchText);
    }
}
