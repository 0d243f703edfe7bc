/*
 * Holds one filter condition (property, operator and value) whose value is normalized when it is
 * set, so it can be turned into a platform QFilter later in a separate step. setFilterValue marks
 * collections, arrays and iterators as multi-valued and turns them into a list, converting each
 * element with the dataValueType converter when a type is set; a single value becomes a Date when
 * the type is Date. converToQFilter then runs the converter once more over the stored value, and
 * can append the result to an existing QFilter with AND or OR. Prefix, useFilterValue and child
 * blocks are only stored here; neither the conversion nor equality reads them.
 */
package kd.fi.v2.fah.sqlbuilder.filter;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import kd.bos.orm.query.QFilter;
import kd.fi.bd.util.data.IDataValueUtil;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory.CommonDataTypeEnums;

/**
 * 简单的QFilter，区别于QFilter的是它可以分步执行FilterValue的转换
 */
public class SimpleQFilter implements ISimpleQFilterGroupItem, Serializable {
    /**
     * Ordinals set the order in which fastjson writes these five fields.
     */
    @JSONField(ordinal = 1)
    protected String propertyPrefix;
    @JSONField(ordinal = 2)
    protected String property;
    @JSONField(ordinal = 3)
    protected String cp;
    @JSONField(ordinal = 4)
    protected CommonDataTypeEnums dataValueType;
    @JSONField(ordinal = 5)
    protected Object filterValue;
    protected boolean useFilterValue;
    protected boolean useAndJoin;
    /**
     * Set only by setFilterValue. Because it is transient, Java serialization drops it, so it
     * reads false after deserialization until a value is set again.
     */
    protected transient boolean hasMulValue;
    /**
     * Created lazily by addChild as a LinkedList, so it stays null until the first child is added.
     */
    protected List<SimpleQFilter> childBlocks;

    public SimpleQFilter() {
    }

    /**
     * dataValueType is assigned before setFilterValue so the value is converted with that type;
     * moving the call above it would store the value unconverted.
     */
    public SimpleQFilter(String propertyPrefix, String property, String cp, Object value, CommonDataTypeEnums dataValueType) {
        this.propertyPrefix = propertyPrefix;
        this.property = property;
        this.dataValueType = dataValueType;
        this.cp = cp;
        this.hasMulValue = false;
        setFilterValue(value);
    }

    public SimpleQFilter(String property, String cp, Object value, CommonDataTypeEnums dataValueType) {
        this(null, property, cp, value, dataValueType);
    }

    public SimpleQFilter(String cp, Object value, CommonDataTypeEnums dataValueType) {
        this(null, cp, value, dataValueType);
    }

    /**
     * Property and cp are passed as null, so cp always defaults from the value: a List of ids
     * gives "in", while a single number gives "=".
     */
    public SimpleQFilter(Object value, CommonDataTypeEnums dataValueType) {
        this(null, null, value, dataValueType);
        if (this.cp == null) {
            this.cp = this.hasMulValue ? "in" : "=";
        }
    }

    /**
     * Copies property, operator and value from the QFilter with ObjectType, so a collection value
     * is enumerated through the ObjectType converter when it is set.
     */
    public SimpleQFilter(QFilter filter) {
        this(filter.getProperty(), filter.getCP(), filter.getValue(), CommonDataTypeEnums.ObjectType);
    }

    @Override
    public String toString() {
        return "SimpleQFilter{" +
                "propertyPrefix='" + propertyPrefix + '\'' +
                ", property='" + property + '\'' +
                ", cp='" + cp + '\'' +
                ", dataValueType=" + dataValueType +
                ", filterValue=" + filterValue +
                ", useFilterValue=" + useFilterValue +
                ", useAndJoin=" + useAndJoin +
                ", hasMulValue=" + hasMulValue +
                ", childBlocks=" + childBlocks +
                '}';
    }

    /**
     * Plain text join of property, operator and value with no quoting and no prefix; for example
     * fid, = and 5 give "fid = 5". Both JSON serializers skip it.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String dumpSqlString() {
        return property + ' ' + cp + ' ' + filterValue;
    }

    /**
     * Only property, cp and filterValue take part, so filters that differ in prefix, type, join
     * mode or children compare equal; hashCode uses the same three fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SimpleQFilter)) return false;
        SimpleQFilter that = (SimpleQFilter) o;
        return Objects.equals(property, that.property) &&
                Objects.equals(cp, that.cp) &&
                Objects.equals(filterValue, that.filterValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public int hashCode() {
        return Objects.hash(property, cp, filterValue);
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public Object getFilterValue() {
        return filterValue;
    }

    /**
     * hasMulValue is reset first, so replacing a list with a scalar clears it. Conversion depends
     * on dataValueType at call time, so the type must be set before the value; a null value is
     * stored as is with hasMulValue false.
     */
    public void setFilterValue(Object filterValue) {
        this.hasMulValue = false;
        if (filterValue != null) {
            if (filterValue instanceof Collection
                    || filterValue.getClass().isArray()
                    || (filterValue instanceof Iterator)) {
                this.hasMulValue = true;
                filterValue = this.dataValueType != null ?
                        IDataValueUtil.enumerateObjectToList(filterValue, this.dataValueType.getConverter()::convert)
                        :
                        IDataValueUtil.enumerateObjectToList(filterValue);
            } else if (this.dataValueType == CommonDataTypeEnums.Date) {
                //日期转换
                filterValue = ObjectConverterFactory.convert(filterValue, Date.class);
            }
        }
        this.filterValue = filterValue;
    }

    /**
     * A null target returns the new filter alone. Otherwise useAndJoin, which is false by default,
     * chooses AND over OR.
     */
    public QFilter converToQFilter(QFilter targetFilter) {
        QFilter newFilter = converToQFilter();
        return targetFilter == null ? newFilter :
                useAndJoin ? targetFilter.and(newFilter) : targetFilter.or(newFilter);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public QFilter converToQFilter() {
        return new QFilter(this.property, this.cp, this.dataValueType != null ?
                this.dataValueType.getConverter().convert(this.filterValue)
                :
                this.filterValue);
    }

    /**
     * 数组转换为QFilter
     * @param srcFilters 源SimpleQFilter
     * @return QFilter[] QFilter列表
     */
    public static QFilter[] convertToQFilter(SimpleQFilter[] srcFilters) {
        if (srcFilters != null && srcFilters.length != 0) {
            final QFilter[] qFilters = new QFilter[srcFilters.length];
            int i = 0;
            for (SimpleQFilter filter : srcFilters) {
                qFilters[i++] = filter.converToQFilter();
            }
            return qFilters;
        } else {
            return null;
        }
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isHasMulValue() {
        return this.hasMulValue;
    }

    public void addChild(SimpleQFilter child) {
        if (this.childBlocks == null) {
            this.childBlocks = new LinkedList<>();
        }
        this.childBlocks.add(child);
    }

    public CommonDataTypeEnums getDataValueType() {
        return dataValueType;
    }

    public void setDataValueType(CommonDataTypeEnums dataValueType) {
        this.dataValueType = dataValueType;
    }

    public boolean isUseAndJoin() {
        return useAndJoin;
    }

    public void setUseAndJoin(boolean useAndJoin) {
        this.useAndJoin = useAndJoin;
    }

    public List<SimpleQFilter> getChildBlocks() {
        return childBlocks;
    }

    public void setChildBlocks(List<SimpleQFilter> childBlocks) {
        this.childBlocks = childBlocks;
    }

    public boolean isUseFilterValue() {
        return useFilterValue;
    }

    public void setUseFilterValue(boolean useFilterValue) {
        this.useFilterValue = useFilterValue;
    }

    public String getPropertyPrefix() {
        return propertyPrefix;
    }

    public void setPropertyPrefix(String propertyPrefix) {
        this.propertyPrefix = propertyPrefix;
    }
}
