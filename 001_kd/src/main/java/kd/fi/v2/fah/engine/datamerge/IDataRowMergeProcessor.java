package kd.fi.v2.fah.engine.datamerge;

import kd.fi.v2.fah.models.datamerge.BaseDataRowMergeConfig;

/**
 * DataRow数据合并
 *
 */
public interface IDataRowMergeProcessor {

    /**
     * DataRow合并逻辑
     * @param oldValue
     * @param newValue
     * @param newDataRowKeyIfCanSet
     * @param rowMergeInfo
     * @return   oldValue / newValue  （需要更新key/索引引用）
     */
    Object[] doDataMerge(Object[] oldValue, Object[] newValue, Object newDataRowKeyIfCanSet, BaseDataRowMergeConfig rowMergeInfo);
}
