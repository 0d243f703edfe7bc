/*
 * Serializable holder for one request's statistics counter object; it exposes no accessors.
 */
package kd.fi.v2.fah.task.context;

import java.io.Serializable;

import kd.fi.v2.fah.task.statistics.ProcessBillDataRequestStatistics;

public class ProcessBillDataRequestContext implements Serializable {

    /**
     * 统计计数
     */
    private ProcessBillDataRequestStatistics requestStatistics;

}
