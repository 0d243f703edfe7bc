/*
 * Reports whether a voucher-building task is already running.
 */
package kd.fi.ai.service;

public interface AIStatusService {
    /**
     * 判断是否已经有生成凭证任务在执行
     */
    boolean hasBuildVoucherTask();
}
