/*
 * Keeps two fixed-size tables for a task run: per-step elapsed times and per-category result
 * counts, with the last count slot reserved for the total. Every single-slot read or write goes
 * through __accessTaskTime or __accessStatisticPoints, which lock on the array itself, so updates
 * from several threads to one table are serialized. The bulk getters return copies, and the bulk
 * setters zero the table before copying in. Sizes are fixed at construction. Equality and hash use
 * only the two arrays' contents.
 */
package kd.fi.v2.fah.task.statistics;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Arrays;

import kd.fi.v2.fah.task.status.ResultCountTypeEnum;
import kd.fi.v2.fah.task.status.TaskTimeTypeEnum;

/**
 * <h1>批量事件处理 - 各步骤执行统计信息数据</h1>
 * <p>
 * 用于记录事件处理生命周期各阶段的时间耗用与统计结果。
 * </p>
 */
public class BaseTaskStatisticInfo implements Serializable {
	/**
	 *  整个任务执行各阶段耗时统计
	 */
	protected final long[] taskTime;

	/**
	 * 任务执行各阶段统计结果（最后一项存放总数）
	 */
	protected final int[] statisticPoints;


	// 定长数组的总容量
	protected final int totalStatisticPointCnt;

	public BaseTaskStatisticInfo(){
		// Gives one count slot per code from 0 to the enum's max code. The slot at max code is the
		// one that getTotalStatisticsCnt and recalculation treat as the total.
		this(ResultCountTypeEnum.getMaxCode() + 1);
	}

	public BaseTaskStatisticInfo(int totalStatisticPointCnt, int totalStepCnt){
		this.totalStatisticPointCnt = totalStatisticPointCnt;
		this.statisticPoints = new int[totalStatisticPointCnt];
		Arrays.fill(this.statisticPoints, 0);

		this.taskTime = new long[totalStepCnt];
		Arrays.fill(this.taskTime, 0L);
	}

	public BaseTaskStatisticInfo(int totalStatisticPointCnt){
		// One time slot per TaskTimeTypeEnum constant. getTaskTime(TaskTimeTypeEnum) indexes by
		// getCode(), so every code has to be below that count, or an
		// ArrayIndexOutOfBoundsException follows.
		this(totalStatisticPointCnt, TaskTimeTypeEnum.values().length);
	}

	@Override
	public String toString() {
		return "BaseTaskStatisticInfo{" +
				"taskTime=" + Arrays.toString(taskTime) +
				", statisticPoints=" + Arrays.toString(statisticPoints) +
				", totalStatisticPointCnt=" + totalStatisticPointCnt +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof lets subclass instances compare equal. totalStatisticPointCnt is not compared
		// separately, because it matches the array length.
		if (!(o instanceof BaseTaskStatisticInfo)) return false;

		BaseTaskStatisticInfo that = (BaseTaskStatisticInfo) o;

		if (!Arrays.equals(taskTime, that.taskTime)) return false;
		return Arrays.equals(statisticPoints, that.statisticPoints);
	}

	@Override
	public int hashCode() {
		int result = Arrays.hashCode(taskTime);
		result = 31 * result + Arrays.hashCode(statisticPoints);
		return result;
	}

	protected int getTotalStatisticsIdx(){
		return totalStatisticPointCnt;
	}

	/**
	 * 访问 任务执行生命周期耗时的统一方法
	 * @param getOrUpdate true = 读取，false = 更新
	 * @param idx 步骤索引
	 * @param newValue 更新时的新值
	 */
	protected long __accessTaskTime(boolean getOrUpdate, int idx, long newValue){
		// Locks on the final array rather than on this, so time updates and count updates do not
		// block each other.
		synchronized (taskTime){
			if( getOrUpdate ){
				return taskTime[idx];
			} else {
				// The assignment expression returns the stored value, so the caller gets newValue
				// back.
				return taskTime[idx] = newValue;
			}
		}
	}

	/**
	 * 对计数表进行访问的统一方法
	 * @param accessMode 	访问模式：0 = get，1 = set，2 = add，3 = 重新计算总数
	 * @param idx 索引值
	 * @param newValue 新值：0 = get时可设为任意值，1 = set时为待设定值，2 = add时为delta值
	 * @return 访问结果
	 */
	protected int __accessStatisticPoints(int accessMode, int idx, int newValue){
		// Mode 0 and any unrecognized mode fall to the default read. An out-of-range idx in modes
		// 0 to 2 throws ArrayIndexOutOfBoundsException.
		synchronized (statisticPoints){
			switch (accessMode){
				case 1: return statisticPoints[idx] = newValue;
				// Returns the updated value. For example, a slot holding 4 with delta 2 stores 6
				// and returns 6.
				case 2: return statisticPoints[idx] += newValue;
				// Ignores idx, sums every slot except the last and stores the sum in the last slot. Example:
				// points [2, 3, 0] store 5 at index 2.
				case 3: { // 计算 总数
					int cnt = 0;
					for (int i = 0; i < totalStatisticPointCnt - 1; i++) {
						cnt += statisticPoints[i];
					}
					return statisticPoints[totalStatisticPointCnt - 1] = cnt;
				}
				default:
					return statisticPoints[idx];
			}
		}
	}

	/**
	 * A read-only shortcut: mode 0 reaches the default branch, so the -1 value is ignored.
	 */
	protected synchronized int __accessStatisticPoints(int idx) {
		return __accessStatisticPoints(0, idx, -1);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public int getTotalStatisticsCnt(){
		// Reads the total slot as stored. Later point updates are not reflected until
		// reCalculateTotalStatisticsCnt runs again.
		return __accessStatisticPoints(totalStatisticPointCnt - 1);
	}

	/**
	 * 对任务统计量累计值 总和， 进行全量重新计算
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public int reCalculateTotalStatisticsCnt(){
		// Mode 3 ignores idx, so -1 is harmless here. The result is written into the last slot and
		// also returned.
		return __accessStatisticPoints(3, -1, -1);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public void setStatisticPoint(int idx, int newValue) {
		__accessStatisticPoints(1, idx, newValue);
	}

	public int updateStatisticPoint(int idx, int deltaValue) {
		return __accessStatisticPoints(2, idx, deltaValue);
	}

	public int increase(int idx){
		// Adds 1 and returns the new count for that slot.
		return __accessStatisticPoints(2, idx , 1);
	}

	public int getStatisticPoint(int idx){
		return __accessStatisticPoints(idx);
	}

	public int[] getStatisticPoints() {
		synchronized (statisticPoints) {
			return Arrays.copyOf(statisticPoints, statisticPoints.length);
		}
	}

	public void setStatisticPoints(int[] srcPoints){
		// Null or empty input leaves the current table untouched instead of clearing it.
		if( srcPoints == null || srcPoints.length == 0)	 return;
		synchronized (statisticPoints) {
			Arrays.fill( statisticPoints, 0);
			// Shorter input leaves the tail at zero, and longer input is cut off. For example, [7,
			// 8] copied into four slots gives [7, 8, 0, 0].
			for(int i = 0, m = Math.min(srcPoints.length,statisticPoints.length) ; i < m  ; i++){
				statisticPoints[i] = srcPoints[i];
			}
		}
	}

	public long[] getTaskTime() {
		synchronized (taskTime) {
			return Arrays.copyOf(taskTime, taskTime.length);
		}
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public long getTaskTime(TaskTimeTypeEnum timeType){
		// Passing true makes this a read, so -1 is never stored.
		return __accessTaskTime(true, timeType.getCode(), -1);
	}

	public long setTaskTime(TaskTimeTypeEnum timeType, long newValue){
		return __accessTaskTime(false, timeType.getCode(), newValue);
	}

	public long setTaskTime(int stepIndex, long newValue){
		return __accessTaskTime(false, stepIndex, newValue);
	}

	public long getTaskTime(int stepIndex){
		return __accessTaskTime(true, stepIndex, -1);
	}

	/**
	 * Same zero-then-copy rule as setStatisticPoints. For example, [5] into three steps gives [5,
	 * 0, 0].
	 */
	public void setTaskTime(long[] srcTaskTime){
		if( srcTaskTime == null || srcTaskTime.length == 0)	 return;
		synchronized (taskTime) {
			Arrays.fill( taskTime, 0);
			for(int i = 0, m = Math.min(srcTaskTime.length,taskTime.length) ; i < m  ; i++){
				taskTime[i] = srcTaskTime[i];
			}
		}
	}

}
