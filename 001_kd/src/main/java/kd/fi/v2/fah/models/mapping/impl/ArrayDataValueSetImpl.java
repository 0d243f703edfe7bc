/*
 * Holds one value set record: ids, organization ids, validity dates, flags and a column-indexed
 * row of values kept in a CacheableMutableArrayStorage. Column reads and writes, and the cache,
 * flush and clearCache calls, are forwarded to that storage, with null storage giving 0 or false.
 * The date setters also keep a millisecond range that isInDateRange checks, and readObject
 * rebuilds that range after Java deserialization. setOutParamTypeBitMap stores the bitmap and
 * rebuilds the flag set that isRedirectField and getRedirectFieldCnt read.
 */
package kd.fi.v2.fah.models.mapping.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Objects;
import java.util.function.Function;

import kd.fi.v2.fah.models.common.impl.IntSizeBitSet;
import kd.fi.v2.fah.models.valueset.IDataValueSet;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;
import kd.fi.v2.fah.storage.ICacheableOpenDataStorage;
import kd.fi.v2.fah.storage.impl.CacheableMutableArrayStorage;

/**
 * 编码值集，使用Object[]作为底层容器
 *
 */
public class ArrayDataValueSetImpl<V> implements IDataValueSet<Long>, ICacheableOpenDataStorage<V>, Serializable {
    protected Long id;
    protected Long hashCode;
    protected Long orgGroupId;
    protected Long ownOrgId;
    /**
     * Starts empty; values enter through setValues, addValue, computeIfAbsent or cache.
     */
    protected CacheableMutableArrayStorage<V> values = new CacheableMutableArrayStorage<>();
    protected IValueSetMeta meta;
    protected Date effectDate;
    protected Date expireDate;

    //附加优化
    //  1.有序有效期日期，快速匹配有效期范围
    static final int IDX_EffectDate = 0;
    static final int IDX_ExpireDate = 1;

    /**
     * This is filled only through setEffectDate and setExpireDate. Java deserialization rebuilds
     * it from the restored dates.
     */
    @JSONField(serialize = false)
    @JsonIgnore(true)
    protected transient long[] dateRange = new long[]{0, Long.MAX_VALUE};

    protected boolean enabled;

    protected boolean hasMulValue;

    /**
     * 序号
     */
    private Integer serialNumber;

    /**
     * 页面Id
     */
    private String pageId;

    /**
     * 变更类型
     */
    private String changeType;

    /**
     * 参与基础过滤的输入和关键信息 bitmap
     */
    private int outParamTypeBitMap;

    /**
     * 重定向字段控制标记（缓存）
     */
    private transient IntSizeBitSet _cache_redirectFieldFlags;

    /**
     * Precondition: setOutParamTypeBitMap must have run first, because that is the only place the
     * transient flag set is built.
     */
    public boolean isRedirectField(int fieldIndex) {
        return _cache_redirectFieldFlags.get(fieldIndex);
    }

    /**
     * Counts the set flags in the set built from the last bitmap given.
     */
    public int getRedirectFieldCnt() {
        return _cache_redirectFieldFlags.cardinality();
    }

    @Override
    public int size() {
        // A null storage counts as an empty row.
        if (values != null) {
            return values.size();
        }

        return 0;
    }

    @Override
    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    @Override
    public V get(int index) {
        // Unlike size, this has no null check on the storage.
        return values.get(index);
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setHashCode(Long hashCode) {
        this.hashCode = hashCode;
    }

    public Long getOrgGroupId() {
        return orgGroupId;
    }

    public void setOrgGroupId(Long orgGroupId) {
        this.orgGroupId = orgGroupId;
    }

    public Long getOwnOrgId() {
        return ownOrgId;
    }

    public void setOwnOrgId(Long ownOrgId) {
        this.ownOrgId = ownOrgId;
    }

    @Override
    public Object[] getValues() {
        return values.getValues();
    }

    @Override
    public Date getEffectDate() {
        return effectDate;
    }

    @Override
    public Date getExpireDate() {
        return expireDate;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public void setHasMulValue(boolean hasMulValue) {
        this.hasMulValue = hasMulValue;
    }

    @Override
    public boolean hasHasMulValue() {
        return hasMulValue;
    }

    public void setValues(V[] values) {
        // Passes the array to the existing storage instead of replacing the storage object.
        this.values.setValues(values);
    }

    @Override
    public IValueSetMeta getMeta() {
        return meta;
    }

    public void setMeta(IValueSetMeta meta) {
        this.meta = meta;
    }

    @Override
    public Long getItemKey() {
        // The record's id doubles as its item key.
        return id;
    }

    @Override
    public int cache(V value) {
        // The returned int comes straight from the storage.
        return values.cache(value);
    }

    @Override
    public int cachedSize() {
        return values == null ? 0 : values.cachedSize();
    }

    @Override
    public boolean flush() {
        if (values != null) {
            return values.flush();
        }

        return false;
    }

    @Override
    public boolean clearCache() {
        if (values != null) {
            return values.clearCache();
        }

        return false;
    }

    /**
     * A null effect date sets the lower bound to 0 rather than leaving it unchanged.
     */
    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;

        if (effectDate != null) {
            dateRange[0] = effectDate.getTime();
        } else {
            dateRange[0] = 0;
        }
    }

    /**
     * A null expire date sets the upper bound to Long.MAX_VALUE, which makes the range open-ended.
     */
    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;

        if (expireDate != null) {
            dateRange[1] = expireDate.getTime();
        } else {
            dateRange[1] = Long.MAX_VALUE;
        }
    }

    public boolean isInDateRange(long time) {
        // Both ends are inclusive: with effect 1000 and expire 2000, 1000 and 2000 match but 2001
        // does not. A null expire date leaves the range open, so any later time matches.
        return time >= dateRange[0] && time <= dateRange[1];
    }

    /**
     * dateRange is transient, so it is not restored. Dates are read first, then a fresh array is
     * refilled by both setters, which overwrite its placeholder zeros.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        dateRange = new long[]{0, 0};
        setEffectDate(effectDate);
        setExpireDate(expireDate);
    }

    /**
     * 添加值
     *
     * @param colIndex 列号
     * @param value    值
     */
    public void addValue(int colIndex, V value) {
        // Any value already stored at that column is replaced.
        values.set(colIndex, value);
    }

    /**
     * 根据列索引获取列值，若不存在则使用mappingFunction获取并添加到结果中
     */
    public V computeIfAbsent(Integer colIndex, Function<Integer, ? extends V> mappingFunction) {
        // A present value is returned without calling the function. If the function returns null,
        // nothing is stored and null is returned, so the next call invokes it again.
        Objects.requireNonNull(mappingFunction);
        V value;
        V newValue;
        if ((value = get(colIndex)) == null) {
            if ((newValue = mappingFunction.apply(colIndex)) != null) {
                addValue(colIndex, newValue);
                return newValue;
            }
        }
        return value;
    }

    public int getOutParamTypeBitMap() {
        return outParamTypeBitMap;
    }

    /**
     * 设置参与基础过滤的输入和关键信息，并对属性redirectFieldFlags赋值
     */
    public void setOutParamTypeBitMap(int outParamTypeBitMap) {
        // The bitmap and the flag set are always set together here, so the flags always match the
        // latest bitmap.
        this.outParamTypeBitMap = outParamTypeBitMap;
        this._cache_redirectFieldFlags = IntSizeBitSet.buildWithDefaultValue(outParamTypeBitMap);
    }
}
