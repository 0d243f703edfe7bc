package kd.fi.v2.fah.task.common;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;

/**
 * fah单据数据处理任务接口定义
 */
public interface IFahBillDataProcessTask<V, META extends BaseTaskMetaInfo<FahTaskGrpTypeEnum, Long, BackgroundTaskTypeEnum>>
        extends IFahDataWorkTask<FahTaskGrpTypeEnum, Long, BackgroundTaskTypeEnum, V, META> {
}
