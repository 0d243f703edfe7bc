package kd.fi.v2.fah.dao.engine.vch;

import kd.fi.v2.fah.constant.enums.vchmerge.FahVchMergeStageEnum;
import kd.fi.v2.fah.models.vchmerge.FahVchDataMergeContext;

/**
 * Persists one merge batch, stamping created vouchers with the given push batch number.
 */
public interface ISaveMergedDataDao {
	/**
	 * 保存合并数据上下文
	 * @param vchMergeStage 合并阶段
	 * @param glMergeGrpSeq  当前合并创建的凭证的推送批次号
	 * @param mergeContext 当前批次合并结果上下文
	 */
	int saveDataMergedContext(FahVchMergeStageEnum vchMergeStage, int glMergeGrpSeq, FahVchDataMergeContext mergeContext);
}
