package kd.fi.vla.fah.serviceinterface;

import java.util.List;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.dto.FahCkRegDimModel;

/**
 * 宽表维度动态注册
 *
 */
public interface IFahDimDynamicRegService {
    /**
     * 获取维度类型
     * @return
     */
    DimCategoryEnum getRegDimCategoryType();

    /**
     * 比较出尚未注册的维度，生成待注册的维度信息
     */
    List<FahCkRegDimModel> dimDifferenceCompare(long schemeId, int globalSeq);

    /**
     * 查询到新维度，增加的维度信息需要插入数据库，并同步宽表的结构
     * @param schemeId
     * @return
     */
    List<PairTuple<String,Object>> checkAndRegCKDims(long schemeId);

    /**
     * 根据方案 id + 表名 + 新增加的维度信息（List），同步到 CK 表中，tableName 取值随需求表名
     * @param schemeId
     * @param tableName
     * @param dimModels
     * @return
     */
    List<PairTuple<String,Object>> checkAndRegCKDims(long schemeId, String tableName, List<FahCkRegDimModel> dimModels);
}
