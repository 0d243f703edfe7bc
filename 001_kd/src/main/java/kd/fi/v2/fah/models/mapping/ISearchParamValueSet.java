/*
 * Describes one lookup request against a mapping type. It carries the org and query date, the
 * source row key, the required output column positions, and where the result is written back
 * (context, row reference, target column positions). The default helpers derive the mapping type
 * id and its structure metadata from getMeta(), returning null when no meta is set.
 */
package kd.fi.v2.fah.models.mapping;

import java.io.Serializable;
import java.util.Date;

import kd.fi.v2.fah.models.mapping.context.DataMappingWritebackContext;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.models.valueset.IBaseValueSet;
import kd.fi.v2.fah.storage.IReadWritableMulValue;
import kd.fi.v2.fah.storage.tables.common.MultiDimValueKey;

public interface ISearchParamValueSet extends IBaseValueSet<Object> {
    Long getOrgId();

    Date getQueryDate();

    /**
     * 数据引用位置定义（不唯一，可以有相同的引用位置）
     */
    int getRefRowId();

    /**
     * @return 需要的输出参数列索引位置
     */
    int[] getRequiredOutputParamColIndex();

    /**
     * This requires getRequiredOutputParamColIndex() to return a non-null array with at least one
     * entry, because only element 0 is read.
     */
    default Integer getFirstOutputParamColIndex() {
        // 目前只允许唯一输出，取第一个
        return getRequiredOutputParamColIndex()[0];
    }

    /**
     * 回写数据上下文
     */
    DataMappingWritebackContext getWritebackContext();

    /**
     * 输入的原始数据
     */
    MultiDimValueKey getSourceDataRefKey();

    /**
     * 回写数据行（作为引用传递）
     */
    IReadWritableMulValue<?> getWritebackDataRowRef();

    Serializable getOutputFieldKey();

    int[] getWritebackTargetColPos();

    boolean isValid();

    /**
     * This returns null instead of failing when no meta is attached, so callers must handle a null
     * type id.
     */
    default Long getMappingTypeId() {
        return getMeta() != null ? getMeta().getTypeId() : null;
    }

    default MappingStructureMeta getMappingTypeMeta() {
        // The cast assumes the attached meta is a MappingStructureMeta; any other IValueSetMeta
        // implementation throws ClassCastException here.
        return getMeta() != null ? (MappingStructureMeta) getMeta() : null;
    }

}
