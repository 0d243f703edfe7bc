/*
 * Names six per-request counters: expected, registered and consumed input params, and registered,
 * succeeded and failed task blocks.
 */
package kd.fi.v2.fah.cache.task;

public enum RequestTaskStatisticEnum {
    InputParam_Expect_Cnt ,

    InputParam_Register_Cnt ,
    InputParam_Consumed_Cnt,

    TaskBlock_Register_Cnt,
    TaskBlock_Success_Cnt,
    TaskBlock_Fail_Cnt
}
