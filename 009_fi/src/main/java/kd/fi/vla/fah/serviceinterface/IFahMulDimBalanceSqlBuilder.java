package kd.fi.vla.fah.serviceinterface;

/**
 * Builds the SQL filter and query text for multi-dimensional balance reads from a flex table.
 */
public interface IFahMulDimBalanceSqlBuilder {
    /**
     * 生成查询过滤条件 sql
     * @return
     */
    String generateQueryFilterSql();

    /**
     * 查询flex表数据sql
     * @param flexTableName
     * @return
     */
    String generateQuerySql(String flexTableName);
}
