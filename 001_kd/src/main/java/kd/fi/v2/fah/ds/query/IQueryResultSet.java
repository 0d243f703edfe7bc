package kd.fi.v2.fah.ds.query;

/***
 * 结果数据ResultSet接口
 * 1、部分数据源是有状态的，比如jdbc数据源，所以ResultSet可能不是安全线程
 * 2、按需读取，并不是全部读完如result array，map，list，dataset等
 */
public interface IQueryResultSet<DS, ROW> extends IBaseQueryResult<DS, IQueryResultDataRow<ROW>> {

    /**
     * 获取下一行数据
     *
     * @return 下一行数据
     */
    @Override
    IQueryResultDataRow<ROW> next();

}
