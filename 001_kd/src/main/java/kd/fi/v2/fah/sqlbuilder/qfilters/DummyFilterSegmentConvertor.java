/*
 * Placeholder converter that changes nothing except joining prefix and field name.
 */
package kd.fi.v2.fah.sqlbuilder.qfilters;

import java.util.List;

import kd.bos.entity.filter.CompareTypeEnum;
import kd.bos.entity.filter.FilterValue;

/**
 * <pre>
 * 说明:
 * 1. 一个空的, 无实际意义的字段转换器, 用于占位使用, 避免空指针产生
 * 2. 用法:
 * 有时需要使用字段转换器 handler时, 需要有一个字段转换器的 handler实现作为占位值的handler来使用, 但本对象不实际进行转换
 *
 * </pre>
 */
public class DummyFilterSegmentConvertor implements IFilterSegmentConvertor {
    @Override
    public IFilterSegmentConvertResult convert(String fieldNamePrefix, String fieldName, CompareTypeEnum srcCompareType, List<FilterValue> filterValues, SourceFieldValueType srcFieldValueType) {
        // Prefix "t" and field "name" give "t.name"; a null prefix keeps the bare name; the
        // segment number is 0 and compare type and values pass through unchanged.
        return new FilterSegmentConvertResult(0, fieldNamePrefix != null ? fieldNamePrefix + '.' + fieldName : fieldName, srcCompareType, filterValues);
    }
}
