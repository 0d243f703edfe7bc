/*
 * Defines the slots of a statistics row for CDC task updates, where each constant's pos is its
 * index in a long array. Rows are created zero-filled, with one slot per constant. mergeLongArray
 * sums the counters from several rows, while MaxRecId keeps the largest value, which marks the
 * offset for the next pull. The set and sum helpers do nothing when an array is null or too short.
 */
package kd.fi.vla.fah.constant.enums.cdc;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 *  CDCTask更新结果的统计类型
 */
public enum CKCDCTaskStatisticEnum {
    
    SuccessCnt(0),

    TotalRecCnt(1),    // 获取到的总记录数量

    MaxRecId(2),   // 作为拉取CDC数据的偏移标记。
    
    ErrorCnt(3)
    ;

    
    /**
     * Row length equals the number of constants, 4, so the pos values must stay within 0 to 3.
     */
    static final int _total_length = CKCDCTaskStatisticEnum.values().length;
    
    int pos;
    
    CKCDCTaskStatisticEnum(int pos) {
        this.pos = pos;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public static long[] createDefaultRow() {
        long[] result = new long[_total_length];
        Arrays.fill(result, 0);

        return result;
    }

    public static Long[] createDefaultRowEx() {
        Long[] result = new Long[_total_length];
        Arrays.fill(result, 0L);

        return result;
    }

    /**
     * Merges into defaultValue in place and returns it. A default of the wrong length is first
     * replaced by a copy that is padded with zeros or truncated, so the caller's array is left
     * unchanged. Null rows in the collection are skipped. For example, default {1,10,50,0} merged
     * with {2,5,40,1} gives {3,15,50,1}: MaxRecId keeps 50.
     */
    public static long[] mergeLongArray(long[] defaultValue, Collection<long[]> mergeSource) {
        if (defaultValue == null && (mergeSource == null || mergeSource.isEmpty())) {
            return createDefaultRow();
        }
        if (defaultValue == null) {
            defaultValue = createDefaultRow();
        } else if (defaultValue.length != _total_length) {
            defaultValue = Arrays.copyOf(defaultValue, _total_length);
        }
        if (mergeSource == null || mergeSource.isEmpty()) {
            return defaultValue;
        }
        for (long[] row : mergeSource) {
            if (row == null) {
                continue;
            }
            for (CKCDCTaskStatisticEnum posType : CKCDCTaskStatisticEnum.values()) {
                // MaxRecId取最大值，其余统计项累加
                if (MaxRecId == posType) {
                    if (defaultValue[posType.pos] < row[posType.pos]) {
                        posType.settStatistic(defaultValue, row);
                    }
                } else {
                    posType.sumStatistic(defaultValue, row);
                }
            }
        }

        return defaultValue;
    }

    public static long[] mergeLongArray(Collection<long[]> mergeSource) {
        return mergeLongArray(null, mergeSource);
    }

    /**
     * A null single row returns defaultValue as it is, even when it is null or has the wrong
     * length, unlike the collection overload.
     */
    public static long[] mergeLongArray(long[] defaultValue, long[] mergeSource) {
        if (mergeSource == null) {
            return defaultValue;
        }
        return mergeLongArray(defaultValue, Collections.singleton(mergeSource));
    }

    /**
     * A missing slot reads as 0.
     */
    public long getStatistic(long[] src) {
        return src == null || pos >= src.length ? 0 : src[pos];
    }

    /**
     * For MaxRecId the value replaces only a smaller stored value; every other slot is
     * overwritten.
     */
    public void settStatistic(long[] src, long value) {
        if (src == null || pos >= src.length){
            return;
        }
        if (MaxRecId != this || src[pos] < value) {
            src[pos] = value;
        }
    }

    /**
     * Same rule as the single-value overload, taking the value from the same pos in valueArray.
     */
    public void settStatistic(long[] src, long[] valueArray) {
        if (src == null || pos >= src.length || pos >= valueArray.length){
            return;
        }
        if (MaxRecId != this || src[pos] < valueArray[pos]) {
            src[pos] = valueArray[pos];
        }
    }

    /**
     * Adds valueArray's entry into the same slot of src; a null valueArray, or an array too short
     * for pos, leaves src unchanged.
     */
    public void sumStatistic(long[] src, long[] valueArray) {
        if (valueArray == null) {
            return;
        }
        if (src == null || pos >= src.length || pos >= valueArray.length){
            return;
        }
        src[pos] += valueArray[pos];
    }
    
    public void sumStatistic(long[] src, long value) {
        if (src == null || pos >= src.length){
            return;
        }
        src[pos] += value;
    }


    public int getPos() {
        return pos;
    }
}
