package kd.fi.v2.fah.services.vch.processor;

import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;

/**
 * 数据保存前,需要对dto对象进行额外处理的业务类
 *
 * @param <STAGE>   整个保存对应的阶段
 * @param <E>       对应的dto序列化对应的类
 * @param <CONTEXT> 所需的上下文对象
 */
public interface IDTOPreSaveProcessor<STAGE, E extends AbstractBaseDTOCollection, CONTEXT> {

    /**
     * 子类需要覆盖此接口,指定对应的DTO类型
     */
    Class<E> getRequiredDTOClassType();

    /**
     * 判断是否需要处理
     * 默认实现为:根据指定的DTO对象类型进行判断
     *
     * @param mergeStage     保存合并数据阶段
     * @param srcDTO         原始DTO对象
     */
    <T extends AbstractBaseDTOCollection> boolean isNeedProcess(STAGE mergeStage, T srcDTO, CONTEXT fahVchDataMergeContext);

    /**
     * 在保存对应的DTO之前,进行处理
     *
     * @param mergeStage     保存合并数据阶段
     * @param saveBatchSeqNo 保存批次号
     * @param srcDTO         原始DTO对象
     */
    <T extends AbstractBaseDTOCollection> T onBeforeSaveDTO(STAGE mergeStage, int saveBatchSeqNo, E srcDTO, CONTEXT context);
}
