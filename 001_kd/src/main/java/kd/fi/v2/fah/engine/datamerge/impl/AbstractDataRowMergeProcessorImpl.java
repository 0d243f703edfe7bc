/*
 * Merges an incoming data row into an existing row one column at a time, writing the results back
 * into the existing row array. doDataMerge walks the row config's column configs and skips any
 * whose merge flag is off. For each remaining column it calls doSingleColumnMerge, which reads
 * both rows at the column's write position and hands the pair to doValueMerge. doValueMerge
 * applies the column's merge mode and writes the column config's canMerge flag back, so a column
 * can stop merging on later calls. Subclasses supply the lookup from a period id to its date
 * range.
 */
package kd.fi.v2.fah.engine.datamerge.impl;

import java.util.Date;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.vchmerge.FahDataValueMergeModeEnum;
import kd.fi.v2.fah.engine.datamerge.IDataRowMergeProcessor;
import kd.fi.v2.fah.models.datamerge.BaseDataRowMergeConfig;
import kd.fi.v2.fah.models.datamerge.DataRowColumnMergeConfig;
import kd.fi.v2.fah.utils.DateValueUtils;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;

public abstract class AbstractDataRowMergeProcessorImpl implements IDataRowMergeProcessor {


    @Override
    public Object[] doDataMerge(Object[] oldValue, Object[] newValue, Object newDataRowKeyIfCanSet, BaseDataRowMergeConfig rowMergeInfo) {
        // A null incoming row returns the old row untouched and leaves every column flag as it
        // was.
        if (newValue == null) {
            return oldValue;
        }
        Object[] mergeResult = oldValue ;
        for (DataRowColumnMergeConfig columnMergeInfo : rowMergeInfo.getCollections()) {
            if (! columnMergeInfo.isCanMerge()) {
                continue;
            }
             // The returned array is the oldValue instance itself, since doSingleColumnMerge
             // writes into it.
             mergeResult = doSingleColumnMerge(columnMergeInfo,
                    mergeResult, newValue, newDataRowKeyIfCanSet);
        }
        return mergeResult;
    }

    protected Object[] doSingleColumnMerge(DataRowColumnMergeConfig columnMergeInfo, Object[] _oldValues, Object[] _newValues, Object newDataRowKeyIfCanSet) {
        boolean canMerge = columnMergeInfo.isCanMerge();
        if (! canMerge) {
            return _oldValues;
        }
        // One write position indexes both rows, so both arrays must share the same column layout.
        final int writePos = columnMergeInfo.getWritePos();
        final Object oldValue = _oldValues[writePos] ;
        final Object newValue = _newValues[writePos] ;

        final Object overwrite_value = doValueMerge(columnMergeInfo, oldValue, newValue, newDataRowKeyIfCanSet);
        // A null merge result never clears an existing cell; for example, a failed period lookup
        // keeps the old value.
        if (overwrite_value != null) {
            _oldValues[writePos] = overwrite_value;
        }
        return _oldValues;
    }

    protected Object doValueMerge(DataRowColumnMergeConfig columnMergeInfo, Object oldValue, Object newValue, Object newDataRowKeyIfCanSet) {
        // This return comes before setCanMerge, so a null incoming value keeps the old value and
        // leaves the column's flag unchanged.
        if (newValue == null) {
            return oldValue;
        }
        boolean canMerge = columnMergeInfo.isCanMerge();
        final FahDataValueMergeModeEnum mergeType = columnMergeInfo.getMergeType();
        final Object replacementValue = columnMergeInfo.getReplacementValue();
        Object overwrite_value = oldValue;
        switch (mergeType) {
            case ADD:
                if (oldValue != null) {
                    // Adds the two values, for example old 5 and new 3 store 8, so both must be
                    // Numbers.
                    overwrite_value = ICommonDataValueUtil.addNumbers((Number) oldValue,(Number) newValue, null);
                } else {
                    overwrite_value = newValue;
                }
                break;
            case MAX:
                if (oldValue != null) {
                    // Keeps the larger value by compareTo, for example old 3 and new 7 give 7, so
                    // both values must be mutually Comparable.
                    if (((Comparable)oldValue).compareTo(newValue) < 0) {
                        overwrite_value = newValue;
                    }
                } else {
                    overwrite_value = newValue;
                }
                break;
            case MIN:
                if (oldValue != null) {
                    if (((Comparable)oldValue).compareTo(newValue) > 0) {
                        overwrite_value = newValue;
                    }
                } else {
                    overwrite_value = newValue;
                }
                break;
            case FIRST_DAY_OF_PERIOD:
            case LAST_DAY_OF_PERIOD:
                overwrite_value = _getPeriodFirstOrLastDay(mergeType, newValue, mergeType == FahDataValueMergeModeEnum.FIRST_DAY_OF_PERIOD);
                // The column stays open only while the conversion yields null, so the first
                // non-null date fixes it.
                canMerge = overwrite_value == null;
                break ;
            case MultiValue_Replacement:
                if (oldValue == null) {
                    overwrite_value = newValue;
                } else if (((Comparable)oldValue).compareTo(newValue) != 0) {
                    overwrite_value = replacementValue ;
                    canMerge = oldValue == null;
                }
                break ;
            case First_Set:
                // Assigns canMerge from the null check: if an old value exists the column closes;
                // if it is empty and the new key is valid, the new value is taken and the column
                // closes; otherwise the column stays open.
                if ((canMerge = oldValue == null)) {
                    if (ICommonDataValueUtil.isValidDataRowKey(newValue)) {
                        overwrite_value = newValue;
                        canMerge = false ;
                    }
                }
                break;
            case OverWrite:
                // Replaces the value only when the key is valid, and leaves the flag as it is.
                if (ICommonDataValueUtil.isValidDataRowKey(newValue)) {
                    overwrite_value = newValue;
                }
                break;
            case CONSTANT:
                // Writes the replacement value once and closes the column.
                overwrite_value = replacementValue;
                canMerge = false ;
                break;
            default: break;
        }
        // The flag is stored on the shared column config, so later doDataMerge calls skip closed
        // columns.
        columnMergeInfo.setCanMerge(canMerge);
        return overwrite_value;
    }

    protected Object _getPeriodFirstOrLastDay(FahDataValueMergeModeEnum mergeType, Object srcValue, boolean firstDay) {
        // A Long is treated as a period id and resolved by the subclass; any other value is turned
        // into a Date and mapped to the first or last day of its month, with the time truncated.
        if (srcValue instanceof Long) {
            PairTuple<Date, Date> periodRange = getPeriodBeginAndEndDate(ICommonDataValueUtil.getLong(srcValue));
            if (periodRange == null) {
                return null;
            }
            return mergeType == FahDataValueMergeModeEnum.FIRST_DAY_OF_PERIOD ? periodRange.getKey() : periodRange.getValue();
        }
        final Date srcDate = ICommonDataValueUtil.getDate(srcValue);
        return srcDate != null
                ? DateValueUtils.truncateDateTime(DateValueUtils.getFirstOrLastDayOfMonth(srcDate, firstDay, true) )
                : null;
    }

    /**
     * Returns the period's begin date as the key and its end date as the value, or null when there
     * is none.
     */
    protected abstract PairTuple<Date, Date> getPeriodBeginAndEndDate(long periodLong);


}
