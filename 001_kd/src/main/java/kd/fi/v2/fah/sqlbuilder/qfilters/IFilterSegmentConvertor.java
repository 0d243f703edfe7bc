package kd.fi.v2.fah.sqlbuilder.qfilters;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kd.bos.entity.filter.CompareTypeEnum;
import kd.bos.entity.filter.FilterValue;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.fi.v2.fah.annotation.NotNull;

/**
 * <pre>
 * 说明: 将 SimpleFilterRow 过滤条件的字段 转换为 SQL构建器的条件列的 接口
 *
 * </pre>
 */
public interface IFilterSegmentConvertor extends ISimpleFilterSegmentConvertor {

    /**
     * 流行 标准的 过滤条件的定值复杂实现类型
     *
     * @param qFilterSrcFieldPrefix 原始的字段名前缀
     * @param srcPropName           原始的字段名, 原始字段名上可能带有原始的完整的 字段前缀
     * @param srcCompareType        原始字段的过滤比较类型
     * @param convertFilterValues   字段的过滤的定值条件集合
     * @param srcFieldValueType     原始字段的过滤类型
     * @return                      返回转换结果对象
     */
    IFilterSegmentConvertResult convert(
            String qFilterSrcFieldPrefix,
            String srcPropName,
            CompareTypeEnum srcCompareType,
            List<FilterValue> convertFilterValues, @NotNull SourceFieldValueType srcFieldValueType);

    /**
     * Non-empty base data IDs take precedence and are converted as ID_Values; otherwise the
     * literal values go in as Number_Value. A null row gives an empty value list as ID_Values.
     */
    default IFilterSegmentConvertResult convert(
            String qFilterSrcFieldPrefix,
            String srcPropName,
            CompareTypeEnum srcCompareType,
            SimpleFilterRow value) {
        List<FilterValue> filterValuesBuf;
        SourceFieldValueType srcFieldValueType;

        if (value == null) {
            filterValuesBuf = Collections.emptyList();
            srcFieldValueType = SourceFieldValueType.ID_Values;
        } else if (value.getBaseDataIds() != null && !value.getBaseDataIds().isEmpty()) {
            filterValuesBuf = value.getBaseDataIds();
            srcFieldValueType = SourceFieldValueType.ID_Values;
        } else {
            filterValuesBuf = value.getValue();
            srcFieldValueType = SourceFieldValueType.Number_Value;
        }
        return convert(qFilterSrcFieldPrefix, srcPropName, srcCompareType, filterValuesBuf, srcFieldValueType);
    }

    /**
     * 流行 标准的 过滤条件的定值复杂实现类型
     *
     * @param qFilterSrcFieldPrefix 原始的字段名前缀, 原始字段名上可能带有原始的完整的 字段前缀
     * @param srcPropName           原始的字段名, 原始字段名上可能带有原始的完整的 字段前缀
     * @param srcCompareType        原始字段的过滤比较类型
     * @param filterValues          字段的过滤的定值的过滤值的结构是任意的, 会自动尝试检测
     * @return 返回转换结果对象
     */
    @Override
    default IFilterSegmentConvertResult convertEx(
            String qFilterSrcFieldPrefix,
            String srcPropName,
            CompareTypeEnum srcCompareType,
            Collection filterValues) {
        // Raw values of any shape are normalized by toFilterValues before the five-argument
        // convert runs.
        return convert(qFilterSrcFieldPrefix, srcPropName, srcCompareType, toFilterValues(filterValues),
                SourceFieldValueType.AutoCheckByFieldName
        );
    }

    /**
     * 流行 标准的 过滤条件的定值复杂实现类型
     *
     * @param qFilterSrcFieldPrefix 原始的字段名前缀, 原始字段名上可能带有原始的完整的字段前缀
     * @param srcPropName           原始的字段名, 原始字段名上可能带有原始的完整的 字段前缀
     * @param srcCompareType        原始字段的过滤比较类型
     * @param filterValues          字段的过滤的定值条件集合的 结构是任意的, 会自动尝试检测
     * @param srcFieldValueType     原始字段的过滤类型
     * @param <T>                   返回的结果值的类型
     * @return 返回转换结果对象
     */
    @Override
    default <T extends IFilterSegmentConvertResult> T convertEx(
            String qFilterSrcFieldPrefix,
            String srcPropName,
            CompareTypeEnum srcCompareType,
            Collection filterValues,
            SourceFieldValueType srcFieldValueType
    ) {
        // The cast is unchecked; a result of another type fails only where the caller assigns it.
        return (T) convert(qFilterSrcFieldPrefix, srcPropName, srcCompareType, toFilterValues(filterValues), srcFieldValueType);
    }

    /**
     * 直接使用简单过滤条件, 将 简单过滤条件 中的 字段名 转换为 生成的 SQL字段名
     *
     * @param qFilterSrcFieldPrefix 原始的字段名前缀, 原始字段名上可能带有原始的字段前缀
     * @param propName              字段名
     * @return 转换后的字段名
     */
    default String convertFieldName(String qFilterSrcFieldPrefix, String propName) {
        // With a null fourth argument this resolves to the SimpleFilterRow overload, so it
        // converts with an empty value list, ID_Values and no compare type. It may return null.
        IFilterSegmentConvertResult convertResult = convert(qFilterSrcFieldPrefix, propName, null, null);
        return convertResult == null ? null : convertResult.getFullFieldName();
    }

    /**
     * 直接使用简单过滤条件, 将 简单过滤条件 中的 字段名 转换为 生成的 SQL字段名
     *
     * @param propName 字段名
     * @return 转换后的字段名
     */
    default String convertFieldName(String propName) {
        return convertFieldName(null, propName);
    }
}
