/*
 * Draws work from registered per-request data pools, fetching each next block together with its
 * input parameters, and reports when no pending work remains.
 */
package kd.fi.v2.fah.task.executor;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.task.IFahSingleRequestJobDataPool;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;

public interface IFahSubTaskExecutor{
	boolean registerSourceDataPool(IFahSingleRequestJobDataPool dataPool);
	boolean unregisterSourceDataPool(IFahSingleRequestJobDataPool dataPool);
	boolean requestStartWorkThread();
	boolean isSourceDataPoolEmpty();      //外部判断是否所有待做任务是否已经完毕可供调用
	PairTuple<FahBaseTaskExecutionBlockImpl<?,?,?>, IProcessBillDataTaskInputParam> getNextExecutePack();
}
