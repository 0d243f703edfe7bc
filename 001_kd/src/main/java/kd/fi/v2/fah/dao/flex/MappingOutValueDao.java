package kd.fi.v2.fah.dao.flex;

import java.util.Collection;
import java.util.List;
import java.util.function.BiFunction;

import kd.bos.algo.Row;

/**
 * Reads output rows of value mappings and hands them to a consumer one at a time instead of
 * returning them.
 */
public interface MappingOutValueDao {
    /**
     * 查询映射单输出值表数据
     *
     * @param mappingType  映射类型ID
     * @param outFields    返回字段
     * @param serialNumber 账簿视图循环序号
     * @param orgIds       主账簿
     * @param rowConsumer  逐行处理函数， 值为false表示立刻终止运行，其他值/null运行全量
     * @return 处理行数
     */
    int queryMappingOutValues(Long mappingType, List<String> outFields, Integer serialNumber,
                              Collection<Long> orgIds, BiFunction<Row, Object[], Boolean> rowConsumer);
}
