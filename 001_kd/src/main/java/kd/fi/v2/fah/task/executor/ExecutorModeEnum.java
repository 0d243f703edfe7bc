/*
 * Lists the modes an execution block can run under: synchronous or shared pools.
 */
package kd.fi.v2.fah.task.executor;

public enum ExecutorModeEnum {
	Sync_Execute,
	Share_ExecuteOnce_Pool,
	Share_Thread_Pool,
	;
}
