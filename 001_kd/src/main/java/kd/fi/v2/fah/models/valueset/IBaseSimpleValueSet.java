/*
 * Extends the row contract with multi-value awareness and optional reserve data. Implementations
 * that hold collection cells report it through isHasMulValue, which turns on the combination
 * count. Implementations that override both reserve-data accessors let getCombineValues put extra
 * values before or after the row's own values. Without overrides, both features fall back to the
 * plain row.
 */
package kd.fi.v2.fah.models.valueset;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.ArrayUtils;

/**
 * 定义对数据集的基本行为操作
 *
 * @param <V> 值类型
 */
public interface IBaseSimpleValueSet<V> extends IBaseSimpleValueRow<V> {

    @JSONField(serialize = false)
    @JsonIgnore
    default boolean isHasMulValue() {
        return false;
    }

    /**
     * 返回多值组合的行数，即各多值列元素个数的乘积
     */
    @SuppressWarnings("squid:AssignmentInSubExpressionCheck")
    @JSONField(serialize = false)
    @JsonIgnore
    default int getMultiValueComboRowCnt() {
        if (!this.isHasMulValue()) {
            // not has multi-value
            return 0;
        }
        // A one-element array lets the lambda update the running product. Example: cells [A,
        // [x,y], [p,q,r]] give 1*2*3 = 6. If the flag is set but no cell is a non-empty
        // collection, the result stays 1.
        final int[] totalRowCnt = new int[]{1};
        this._forEachRowEx((colIdx, cellValue) -> {
            // has multi-value
            if (cellValue instanceof Collection && !((Collection<?>) cellValue).isEmpty()) {
                final Collection<?> multiValue = (Collection<?>) cellValue;
                // Only non-empty collections multiply in, so empty collections and plain cells
                // never zero the product.
                totalRowCnt[0] *= multiValue.size();
            }
            return true;
        });
        return totalRowCnt[0];
    }

    @SuppressWarnings("squid:S1161")
    default void forEachMulValueColumn(BiConsumer<Integer, V> valueConsumer) {
    }

    /**
     * 获取组合后的值（预留数据按Key决定置前或置后）
     */
    @JSONField(serialize = false)
    @JsonIgnore
    default V[] getCombineValues() {
        Supplier<PairTuple<Boolean, V[]>> func;
        // With the default getter returning null, this branch is skipped and the plain values come
        // back.
        if ((func = this.getReserveDataSupplier()) != null) {
            PairTuple<Boolean, V[]> reserve = func.get();
            V[] reserveData;
            if (reserve.getValue() != null && (reserveData = reserve.getValue()) != null
                    && reserveData.length > 0) {
                // A true key passes the reserve data as the first argument to combineArray, and
                // false passes it as the second.
                return reserve.getKey() ? ArrayUtils.combineArray(reserveData, this.getValues()) : ArrayUtils.combineArray(this.getValues(), reserveData);
            }
        }
        return this.getValues();
    }

    /**
     * 预留数据提供者
     * Key标识预留数据的放置顺序（true为置前）
     * Value 预留数据
     */
    @SuppressWarnings({"squid:S1161"})
    default void setReserveDataSupplier(Supplier<PairTuple<Boolean, V[]>> reserveDataSupplier) {
    }

    @JSONField(serialize = false)
    @JsonIgnore
    default Supplier<PairTuple<Boolean, V[]>> getReserveDataSupplier() {
        return null;
    }
}
