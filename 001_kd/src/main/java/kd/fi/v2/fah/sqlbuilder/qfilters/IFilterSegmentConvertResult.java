/*
 * Read-only view of a converted filter segment: source field, compare type, value type, converted
 * values and optional re-query info, with a placeholder string for the re-query built from the
 * field name and segment number.
 */
package kd.fi.v2.fah.sqlbuilder.qfilters;

import java.util.List;

import kd.bos.entity.filter.CompareTypeEnum;
import kd.bos.entity.filter.FilterValue;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;

/**
 * <pre>
 * 说明: 过滤条件值的转换结果接口
 *
 * </pre>
 */
public interface IFilterSegmentConvertResult {
    /**
     * 当前过滤器数组中的值的顺序排位
     */
    int getSegmentSeqNo();

    // region 转换前的字段名
    /**
     * 完整字段名
     */
    String getFullFieldName();
    String getFieldName();
    /**
     * Defaults to null when the implementation gives no output alias.
     */
    default String getOutputAlias() {return null;}
    /**
     * 过滤比较类型
     */
    CompareTypeEnum getCompareType();
    /**
     * 过滤条件值的定值时的数据类型, 为null时标识是基础数据字段引用
     */
    DataValueTypeEnum getFilterValueDataType();
    // endregion

    // region 转换后的字段定义

    List<FilterValue> getConvertFilterResult();
    /**
     * 转换后是否需要重新查询过滤条件值
     */
    boolean isNeedPreeQueryFilterValue();
    /**
     * 转换后的 过滤条件值 重新查询相关定义, 如果 needReQueryFilterValue 为true, 则必须本成员变量不为null
     */
    PreQueryFilterValues getPreQueryFilterValues();

    IConvertFieldSegmentInfo getConvertFieldSegmentInfo();
    /**
     * Defaults to null when the implementation gives no table alias.
     */
    default String getFieldOwnerTableAlias() {return null;}
    // endregion

    default String getReQueryStringHolder() {
        // Full field name "a.b" with segment 2 gives "$a.b_2".
        return '$' + getFullFieldName() + '_' + getSegmentSeqNo();
    }
}
