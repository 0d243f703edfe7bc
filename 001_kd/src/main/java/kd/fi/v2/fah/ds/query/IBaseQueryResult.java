package kd.fi.v2.fah.ds.query;

import java.util.Iterator;

/***
 * 基础二维数据接口
 * 数据按search顺序排列，一行一行读取
 * <p>
 * 数据源必须提供数据查询，计算字段拓展后一同返回
 * 拓展数据在search query之后，直接附加在原数据数组后，可以使用 search meta获取meta信息
 * 但是不能修改query对应search的meta
 *
 * @param <DS>datasource 数据源，比如algoquery，集合，readable等
 * @param <ROW>row data result 数据源返回的数据结构，比如row，map，list等
 */
public interface IBaseQueryResult<DS, ROW> extends Iterator<ROW>, AutoCloseable {

    /**
     * 元数据
     *
     * @return 结果集元数据
     */
    IQueryResultMeta _getRowMeta();

    /**
     * 数据源
     *
     * @return 源数据
     */
    DS getSource();

    /**
     * 数据量
     *
     * @return rows size
     */
    int getSize();

    /**
     * 是否支持getSize获取数据量，
     *
     * 流模式数据可能不支持
     *
     * @return true-支持 false-不支持
     */
    boolean supportGetSize();

    /**
     * 是否支持peekFirst,比如集合不支持peekFirst
     *
     * @return true-支持 false-不支持
     */
    boolean supportPeekFirstRow();

    /**
     * peek first，not iterator to forward
     *
     * @return first row
     */
    ROW peekFirstRow();

}
