/*
 * Tracks, per source bill ID, an expected count and a completed count for each of three stages:
 * dispatch, event generation and XLA generation. Building from an ID collection fills the map with
 * zeroed arrays. Updates for IDs not in the map are dropped, returning 0, and completion checks
 * for them return false. Per-bill reads and updates go through the synchronized
 * accessBillStatistic. A stage counts as complete once its completed count reaches its expected
 * count. The no-argument constructor leaves the map null until setStageStatistic is called.
 */
package kd.fi.v2.fah.task.statistics;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * <h1>源单据中心 - 事件统计信息类</h1>
 * <p>
 * 分别记录每个"单据ID"下，各处理阶段的预期完成数与已完成数。<br/>
 * 阶段编码由 {@link BillProcessStageStatisticEnum} 定义。
 * </p>
 */
public class BillProcessStageStatistics implements Serializable {
	public enum BillProcessStageStatisticEnum{
		Stage_Dispatch(0), //源单据分发
		Stage_GenEvent(1),  //事件生成
		Stage_GenXLA(2); //XLA生成

		/**
		 * Used directly as the row index in each bill's array. Because that array is sized from
		 * Stage_GenXLA's code, a stage code above it would be out of range.
		 */
		int code;
		BillProcessStageStatisticEnum(int code){
			this.code = code;
		}
		public int getCode(){ return this.code;}
	}


	/**
	 * 对每条源单据，在不同处理阶段的进度统计量<br/>
	 *   每个阶段为 int[2]（[0]为预期完成数，[1]为已完成数）
	 */
	protected volatile Map<Long, int[][]> stageStatistic;


	public BillProcessStageStatistics(){
	}

	public BillProcessStageStatistics(Collection<Long> srcBillIds){
		if(srcBillIds == null){
			throw new IllegalArgumentException("Source Bill Id cannot be null!");
		}
		// Duplicate IDs in the input collapse into a single entry.
		stageStatistic = new HashMap<>(srcBillIds.size());
		for(Long key:srcBillIds){
			//stageStatistic的每个stage是一个int[2]数组，存放的时预期完成个数和已经完成个数
			stageStatistic.put(key, buildStageStatisticArray());
		}
	}

	//访问单据统计数组的统一方法，单据不存在时返回缺省值
	protected synchronized <RES> RES accessBillStatistic(Long srcBillId, Function<int[][], RES> accessFunc, RES defaultValue ){
		int[][] statistic =  stageStatistic.get(srcBillId);
		// A missing bill skips accessFunc and yields the caller's default.
		return statistic != null ? accessFunc.apply(statistic) : defaultValue;
	}

	/**
	 * 批量访问相关源单据  每个stage的完成情况
	 * @param srcBillIds 源单据ID集合
	 * @param accessFunc 访问函数
	 */
	public synchronized void batchAccessStageStatistic(Collection<Long> srcBillIds, BiConsumer<Long, int[][]> accessFunc){
		// IDs missing from the map reach the consumer with a null array. Present IDs pass the live
		// array under the instance lock, so the consumer can change counts in place.
		for( Long id : srcBillIds){
			accessFunc.accept(id , stageStatistic.get(id) );
		}
	}

	// 增加统计数
	protected int addStageStatistic(Long srcBillId, BillProcessStageStatisticEnum stage, boolean expectOrComplete, int deltaValue){
		// true selects column 0 (expected) and false selects column 1 (completed); the new value
		// is returned. For example, a GenEvent row of [3, 0] plus addCompletedCnt(id,
		// Stage_GenEvent, 2) becomes [3, 2] and returns 2.
		return accessBillStatistic(srcBillId, statistic -> statistic[stage.code][expectOrComplete ? 0 : 1] += deltaValue, 0 );
	}


	/**
	 * 增加指定stage的预期完成数
	 */
	public int addExpectCnt(Long srcBillId, BillProcessStageStatisticEnum stage, int deltaValue) {
		return  addStageStatistic(srcBillId, stage, true, deltaValue);
	}

	/**
	 * 增加指定stage的已完成数
	 */
	public int addCompletedCnt(Long srcBillId, BillProcessStageStatisticEnum stage, int deltaValue) {
		return addStageStatistic(srcBillId, stage, false, deltaValue);
	}

	/**
	 * 清理Map中，对源单据的进度统计
	 * @param srcBillId 源单据ID
	 * @return 被移除的统计数组
	 */
	public synchronized int[][] removeStatistic(Long srcBillId){
		return stageStatistic.remove(srcBillId);
	}

	/**
	 * 判定是否包含源单据对应的进度信息
	 * @param srcBillId 源单据ID
	 */
	public synchronized boolean containBillId(Long srcBillId){
		return stageStatistic.containsKey(srcBillId);
	}


	/**
	 * 指定stage是否已全部处理完毕
	 * 通过判定该stage的已完成数是否至少与其预期完成数相等，无需等待！
	 * @param srcBillId 源单据ID
	 * @param stage 阶段
	 */
	public synchronized boolean isStageCompleted(Long srcBillId, BillProcessStageStatisticEnum stage) {
		// For example, [3, 3] and [3, 4] count as complete, [3, 2] does not, and [0, 0] is
		// complete at once.
		return accessBillStatistic(srcBillId, statistic -> statistic[stage.code][0] <= statistic[stage.code][1], false);
	}

	/**
	 * 单据的全阶段处理完成
	 * @param srcBillId 源单据ID
	 */
	public synchronized boolean isAllStageCompleted(Long srcBillId) {
		// True only if no stage has more expected than completed. An unknown bill gives false.
		return accessBillStatistic(srcBillId, stageStatistic -> {
			for(int i=0; i < stageStatistic.length ;i++){
				if(stageStatistic[i][0] > stageStatistic[i][1]){
					return false;
				}
			}
			return true;
		} , false) ;
	}



	/**
	 * 创建存储 每个源单据、每个stage进度统计用的数组
	 */
	private int[][] buildStageStatisticArray(){
		// Three rows of [expected, completed], all starting at zero.
		int[][] result = new int[BillProcessStageStatisticEnum.Stage_GenXLA.code+1][2];
		for(int i = 0; i < result.length; ++i){
			result[i] = new int[]{0 , 0 };
		}
		return result;
	}

	/**
	 * Returns the live map itself, outside the instance lock.
	 */
	public Map<Long, int[][]> getStageStatistic() {
		return stageStatistic;
	}

	public void setStageStatistic(Map<Long, int[][]> stageStatistic) {
		this.stageStatistic = stageStatistic;
	}
}
