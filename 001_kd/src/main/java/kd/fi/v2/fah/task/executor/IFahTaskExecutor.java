/*
 * The one abstract method takes a prepared execution block and returns a future wrapper. The
 * default overloads wrap a function with its data, a Runnable with a fixed result, or a Callable
 * in a FahBaseTaskExecutionBlockImpl and pass it on. Implementations therefore need only
 * execute(block).
 */
package kd.fi.v2.fah.task.executor;

import java.util.concurrent.Callable;
import java.util.function.Function;

import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.futures.IFahFutureWrapper;

public interface IFahTaskExecutor{
	<DATA,RESULT> IFahFutureWrapper<DATA,RESULT> execute(FahBaseTaskExecutionBlockImpl taskExecutionBlock);

	default <DATA,RESULT> IFahFutureWrapper<DATA,RESULT> execute(long seqNo,DATA srcData,Function<DATA, RESULT> taskFunc,boolean autoCleanDataOnSuccess){
		return execute(new FahBaseTaskExecutionBlockImpl(seqNo,srcData,taskFunc,autoCleanDataOnSuccess));
	}

	/**
	 * Overloads without a seqNo use sequence 0; the shortest form below also sets
	 * autoCleanDataOnSuccess to true.
	 */
	default <DATA,RESULT> IFahFutureWrapper<DATA,RESULT> execute(DATA srcData,Function<DATA, RESULT> taskFunc,boolean autoCleanDataOnSuccess){
		return execute(0,srcData,taskFunc,autoCleanDataOnSuccess);
	}

	default <DATA,RESULT> IFahFutureWrapper<DATA,RESULT> execute(DATA srcData,Function<DATA, RESULT> taskFunc){
		return execute(0,srcData,taskFunc,true);
	}

	/**
	 * The Runnable produces no value of its own, so the block reports fixResult as its result.
	 */
	default IFahFutureWrapper executeRunnable(long seqNo,Runnable runnable,Object fixResult){
		return execute(new FahBaseTaskExecutionBlockImpl(seqNo,runnable,fixResult));
	}

	default IFahFutureWrapper executeRunnable(Runnable runnable,Object fixResult){
		return execute(new FahBaseTaskExecutionBlockImpl(runnable,fixResult));
	}

	/**
	 * Block-wrapping overloads fix the wrapper's data type as ITaskExecutionBlock, since no
	 * separate source data is given.
	 */
	default <RESULT> IFahFutureWrapper<ITaskExecutionBlock,RESULT> executeCallable(long seqNo,Callable<RESULT> callable,boolean autoCleanDataOnSuccess){
		return execute(new FahBaseTaskExecutionBlockImpl(seqNo,callable,autoCleanDataOnSuccess));
	}

	default <RESULT> IFahFutureWrapper<ITaskExecutionBlock,RESULT> executeCallable(long seqNo,Callable<RESULT> callable){
		return execute(new FahBaseTaskExecutionBlockImpl(seqNo,callable));
	}

	default <RESULT> IFahFutureWrapper<ITaskExecutionBlock,RESULT> executeCallable(Callable<RESULT> callable){
		return execute(new FahBaseTaskExecutionBlockImpl(callable));
	}
}
