package kd.fi.v2.fah.engine.enums;

/**
 * 数据处理单元的类别
 */
public enum DataProcessorClassTypeEnum {
    /** SQL数据查询 */
    SQL_Query,
    /** 值映射转换 */
    Mapping_Convert
}
