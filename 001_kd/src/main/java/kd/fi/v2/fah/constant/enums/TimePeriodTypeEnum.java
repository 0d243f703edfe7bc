/*
 * Names the period lengths for which a date helper can compute a day.
 */
package kd.fi.v2.fah.constant.enums;

/**
 * Periods for DateValueUtils.getPeriodDay.
 */
public enum TimePeriodTypeEnum {
    Week,
    Month,
    Quarter,
    HalfYear,
    Year
}
