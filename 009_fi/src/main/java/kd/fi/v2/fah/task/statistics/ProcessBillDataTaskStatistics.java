/*
 * Serializable placeholder for per-task bill-processing statistics, with no fields or methods.
 */
package kd.fi.v2.fah.task.statistics;

import java.io.Serializable;

public class ProcessBillDataTaskStatistics implements Serializable {
}
