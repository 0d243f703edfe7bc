/*
 * Read side of indexed multi-value storage: indexed get, the whole array through getValues, and
 * two defaults built on that array, a stoppable walk over the values and an element-wise equality
 * check.
 */
package kd.fi.v2.fah.storage;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.function.BiFunction;

public interface IReadMultiValue<V> {
    V get(int index);

    V[] getValues();

    @JSONField(serialize = false)
    @JsonIgnore
    V[] toArrayEx();

    @JSONField(serialize = false)
    @JsonIgnore
    int size();

    @JSONField(serialize = false)
    @JsonIgnore
    boolean isEmpty();

    /**
     * 遍历所有的数据行
     */
    default int _forEachRowEx(BiFunction<Integer, V, Boolean> valueConsumer){
        // Stops at the first false from the consumer and returns how many values were visited,
        // counting that one: false at index 1 gives 2, and a null consumer gives 0.
        if(valueConsumer == null){
            return 0;
        }
        int colIdx = 0;
        for(V v : this.getValues()){
            if(!valueConsumer.apply(colIdx++, v)){
                break;
            }
        }
        return colIdx;
    }

    default boolean isSameData(Object[] compTarget) {
        Object[] _selfValues = this.getValues();
        // Null arrays equal only each other; otherwise lengths must match and each slot must hold
        // two nulls or an equal pair, e.g. [1, null] matches [1, null] but [null] does not match
        // ["x"].
        if (compTarget == null && _selfValues == null) {
            return true;
        }
        if (compTarget == null || _selfValues == null || compTarget.length != _selfValues.length) {
            return false;
        }
        for (int i = 0; i < _selfValues.length; i++) {
            Object targetBuf = compTarget[i];
            if (_selfValues[i] != null || targetBuf != null) {
                Object selfBuf;
                if ((selfBuf = _selfValues[i]) == null || !selfBuf.equals(targetBuf)) {
                    return false;
                }
            }
        }
        return true;
    }
    default boolean isSameData(IReadMultiValue compTarget) {
        // A null target is never equal, even when this storage's own values are null.
        if (compTarget == null) {
            return false;
        }

        return this.isSameData(compTarget.getValues());
    }
}
