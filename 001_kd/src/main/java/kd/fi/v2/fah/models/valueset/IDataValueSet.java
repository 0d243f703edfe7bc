/*
 * Row contract of a value set, adding a serial number, validity dates, enabled state and a
 * multi-value flag to the column values.
 */
package kd.fi.v2.fah.models.valueset;

import java.util.Date;
import kd.fi.v2.fah.storage.IDataItemKey;

/**
 * 值集数据行：按列存放值（IBaseSimpleValueRow），带有效期、启用状态、多值标记及值集元数据
 *
 * @param <K> 行Key类型
 */
public interface IDataValueSet<K> extends IDataItemKey<K>, IBaseSimpleValueRow<Object> {
    Integer getSerialNumber();

    Date getEffectDate();

    Date getExpireDate();

    boolean isEnabled();

    /**
     * 是否有多值列（多值列的值为Collection）
     */
    boolean hasHasMulValue();

    IValueSetMeta getMeta();

    /**
     * 是否设置了有效期范围（生效或失效日期）
     */
    default boolean hasValidDateRange() {
        // Example: only an effect date set gives true; both dates null gives false.
        return getEffectDate() != null || getExpireDate() != null;
    }
}
