/*
 * Resolves the thread executor service from a strategy, or from a task type's extension strategy,
 * and defines a blocked executor whose queue limit is 10 for every task type.
 */
package kd.bos.ext.fi.thread;

public class FahThreadStrategyHelper {

	public static ThreadExecutorService getExecuteService(ExtThreadStrategy threadStrategy) {
		return threadStrategy.getExecuteService();
	}

	public static ThreadExecutorService getExecuteService(TaskType taskType) {
		return taskType.getExtStrategy().getExecuteService();
	}

	/**
	 * 任务队列最大长度固定为10的阻塞执行器。
	 */
	public static class FahBlockedExecutor extends BlockedExecutor {

		@Override
		public int getQueueMaxSize(String taskTypeStr) {
			return 10;
		}
	}

}
