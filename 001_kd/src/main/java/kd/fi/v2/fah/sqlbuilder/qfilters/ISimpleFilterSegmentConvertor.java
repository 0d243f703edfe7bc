package kd.fi.v2.fah.sqlbuilder.qfilters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kd.bos.entity.filter.CompareTypeEnum;
import kd.bos.entity.filter.FilterValue;
import kd.bos.entity.report.FilterItemInfo;

/**
 * <pre>
 * 说明:
 *  对过滤条件的字面值 进行不同定值的转换 的接口
 *  例如 业务场景的实现上, 需要将可能由多个不同数值类型的过滤类型,例如:
 *   1. 基础数据的 数值引用, 例如: fieldname LIKE 基础数据编码 => LOCATE(value-list, fieldname)
 *   2. 基础数据的 字符编码引用, 例如: fieldname LIKE 基础数据编码 => LOCATE(value-list, 字符编码)
 *   3. 辅助属性的 单精度引用, 例如: fieldname LIKE 辅助属性编码 => LOCATE(value-list, 单精度数字值)
 *   4. 基础数据的 字符编码引用, 例如: fieldname LIKE 辅助属性编码 => LOCATE(value-list, 字符编码)
 * </pre>
 */
public interface ISimpleFilterSegmentConvertor {

    /**
     * 流行 标准的 过滤条件的定值复杂实现类型
     *
     * @param qFilterSrcFieldPrefix 原始字段的字段名前缀, 原始字段名上可能带有原始的完整的字段前缀
     * @param srcPropName           原始的字段名, 原始字段名上可能带有原始的 URI 完整的 前缀
     * @param srcCompareType        原始字段的取值条件的过滤比较类型
     * @param filterValues          字段的过滤的定值条件集合
     * @param srcFieldValueType     原始字段的过滤类型
     * @param <T>                   返回的结果值的类型
     * @return 返回转换结果对象
     */
    <T extends IFilterSegmentConvertResult> T convertEx(
            String qFilterSrcFieldPrefix,
            String srcPropName,
            CompareTypeEnum srcCompareType,
            Collection filterValues,
            SourceFieldValueType srcFieldValueType);
    /**
     * 流行 标准的 过滤条件的定值复杂实现类型
     *
     * @param qFilterSrcFieldPrefix 原始字段的字段名前缀, 原始字段名上可能带有原始的完整的字段前缀
     * @param srcPropName           原始的字段名, 原始字段名上可能带有原始的 URI 完整的 前缀
     * @param srcCompareType        原始字段的取值条件的过滤比较类型
     * @param filterValues          字段的过滤的定值条件集合的 结构是任意的, 会自动尝试检测
     * @return 返回转换结果对象
     */
    default <T extends IFilterSegmentConvertResult> T convertEx(
            String qFilterSrcFieldPrefix,
            String srcPropName,
            CompareTypeEnum srcCompareType,
            Collection filterValues) {
        // Fills in AutoCheckByFieldName; IFilterSegmentConvertor overrides this to normalize the
        // values first.
        return convertEx(qFilterSrcFieldPrefix, srcPropName, srcCompareType, filterValues, SourceFieldValueType.AutoCheckByFieldName);
    }

     default <T extends IFilterSegmentConvertResult> T convertFilterItemInfo(String propName, CompareTypeEnum compareType, Object filterValue) {
         // No field prefix is passed; a single value or a collection is accepted.
         return convertEx(null, propName,  compareType, toFilterValues(filterValue));
     }


    default <T extends IFilterSegmentConvertResult> T convertFilterItemInfo(FilterItemInfo filterItemInfo){
        // A null item gives null; the item's compare type is mapped through
        // CompareTypeEnum.createCompareTypeEnum.
        return filterItemInfo == null ? null :
            convertFilterItemInfo(filterItemInfo.getPropName(), CompareTypeEnum.createCompareTypeEnum(filterItemInfo.getCompareType()), filterItemInfo.getValue()
        );
    }


    /**
     * Null or an empty collection gives an immutable empty list. FilterValue elements are kept as
     * they are, and other elements, null included, are wrapped. Example: [fv, 5] gives [fv,
     * FilterValue(5)].
     */
    default List<FilterValue> toFilterValues(Object filterValues) {
        if (filterValues == null)
            return Collections.emptyList();
        if (filterValues instanceof Collection) {
            Collection source = (Collection) filterValues;
            if (source.isEmpty())
                return Collections.emptyList();

            List<FilterValue> filterValuesBuf = new ArrayList<>(source.size());
            for (Object filterValue : source) {
                if (filterValue instanceof FilterValue) {
                    filterValuesBuf.add((FilterValue) filterValue);
                } else {
                    FilterValue value;
                    filterValuesBuf.add(value = new FilterValue());
                    value.setValue(filterValue);
                }
            }
            return filterValuesBuf;
        } else if (filterValues instanceof FilterValue) {
            // A lone FilterValue or any other object comes back as an immutable one-element list.
            return Collections.singletonList((FilterValue) filterValues);
        } else {
            FilterValue value = new FilterValue();
            value.setValue(filterValues);
            return Collections.singletonList(value);
        }
    }

    /**
     * <pre>
     * 说明:
     *  定义 字面值或者原始取值 的 的确认枚举类型
     *
     * </pre>
     */
    enum SourceFieldValueType {
        /**
         * 字段的过滤的ID值, 例如: 基础数据的ID引用字段, 字面值是引用的基础数据的ID值, 此时需要对字段的值, 从ID进行主键查询, 再进行检查对应字段
         */
        ID_Values,
        /**
         * 字面值是直接如 数字,字符等 的 数值
         */
        Number_Value,
        /**
         * 根据字段名自动检测过滤值的类型
         */
        AutoCheckByFieldName
    }

}
