package kd.fi.v2.fah.sqlbuilder.qfilters;

import java.io.Serializable;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;

/**
 * <pre>
 * 说明: 过滤条件字段的转换后的信息
 * </pre>
 */
public interface IConvertFieldSegmentInfo extends Serializable {
    /**
     * 字段前缀
     */
    String getFieldPrefix();
    /**
     * 转换后的字段名
     */
    String getConvertName();
    /**
     * 转换后的字段的完整名称
     * fieldPrefix != null ? fieldPrefix + "." + sourceName : sourceName
     */
    default String getConvertFullName(String sourceName){
        // Example: prefix "t1" and source "fnumber" give "t1.fnumber"; a null prefix returns the
        // source name unchanged.
        String prefix = getFieldPrefix();
        return prefix != null ? prefix + "." + sourceName : sourceName;
    }
    /**
     * 该字段的数据类型, 如果是字符类型就为 对应字符类型, 如果是数值类型, 就为 数值类型
     */
    DataValueTypeEnum getDataType();
    /**
     * 如果需要重新查询, 本成员变量就代表需要嵌套查询的基础数据的属性名
     */
    String getRefBaseProp();
    /**
     * 如果本字段是辅助属性, 本属性就是辅助属性的属性类型ID
     */
    Long getRefAssistProp();
}
