/*
 * Computes how many rows a value set expands to and builds an iterator over its value
 * combinations. In a multi-valued set, each column holding a non-empty collection multiplies the
 * row count by its size, giving a cartesian product. buildComboItemIterator hands the same columns
 * to IntArraySequenceIteratorBuilder as array values or as fixed values at their column index.
 */
package kd.fi.v2.fah.utils;

import java.util.Collection;
import java.util.Iterator;

import kd.fi.bd.util.iterators.impl.IntArraySequenceIterator;
import kd.fi.bd.util.iterators.impl.IntArraySequenceIteratorBuilder;
import kd.fi.v2.fah.models.valueset.IBaseSimpleValueSet;
import kd.fi.v2.fah.models.valueset.IBaseSimpleValueSetCollection;

/**
 * 功能描述：值集实用工具
 */
public class ValueSetUtilHelper {

    /**
     * 计算实际作用时的总行数。
     *
     * @param srcValueSetCollection 值集合
     * @return int 行数
     */
    public static int calculateTotalRowCnt(IBaseSimpleValueSetCollection<? extends IBaseSimpleValueSet> srcValueSetCollection){
        // A null or empty collection gives 0, and null members are skipped. The per-set counts are
        // summed, so sets of 1 and 6 rows give 7.
        if(srcValueSetCollection == null || srcValueSetCollection.isEmpty()){
            return 0;
        }
        int totalRowCnt = 0;
        for(IBaseSimpleValueSet valueSet: srcValueSetCollection){
           if(valueSet == null){
               continue;
           }
           totalRowCnt += calculateTotalRowCnt(valueSet);
        }
        return totalRowCnt;
    }

    /**
     * 计算实际作用时的总行数。
     *
     * @param srcValueSet 值集合
     * @return int 行数
     */
    public static int calculateTotalRowCnt(IBaseSimpleValueSet srcValueSet){
        if(srcValueSet == null){
            return 0;
        }
        // A set without multiple values is exactly one row.
        if(!srcValueSet.isHasMulValue()){
            return 1;
        }
        int totalRowCnt = 1;
        for(Iterator<Object> it = srcValueSet.getValueIterator(); it.hasNext();){
            Object valBuf;
            // Non-empty collections multiply the count, while scalars and empty collections count
            // as 1. Columns of sizes 2 and 3 plus a scalar give 6 rows.
            if(( valBuf = it.next() ) instanceof Collection && !( ( Collection<?> )valBuf ).isEmpty()){
                totalRowCnt *= ( ( Collection<?> )valBuf ).size();
            }
        }
        return totalRowCnt;
    }

    /**
     * 创建组合项目值迭代器。
     *
     * @param srcValueSet VO值集
     * @return {@link IntArraySequenceIterator}
     */
    public static IntArraySequenceIterator buildComboItemIterator(IBaseSimpleValueSet srcValueSet){
        if(srcValueSet == null){
            return null;
        }
        IntArraySequenceIteratorBuilder builder = new IntArraySequenceIteratorBuilder();
        // Single-valued sets fix every column at its index. Multi-valued sets add collections as
        // array values, with no column index, and fix the other values at their index. Null input
        // returns null.
        if(!srcValueSet.isHasMulValue()){
            srcValueSet._forEachRowEx((colIdx, v) -> {
                builder.addFixedValue((Integer) colIdx, v);
                return true;
            });
        } else {
            srcValueSet._forEachRowEx((colIdx, v) -> {
                if(v instanceof Collection){
                    builder.addArrayValue(((Collection<?>) v).toArray());
                } else {
                    builder.addFixedValue((Integer) colIdx, v);
                }
                return true;
            });
        }
        return builder.build();
    }

}
