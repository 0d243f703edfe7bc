/*
 * Declares the database access a query service offers: running queries, executing SQL and checking
 * whether a table exists.
 */
package kd.fi.vla.fah.dao.service;

import kd.bos.algo.DataSet;
import kd.bos.db.DBRoute;

public interface IDimVlaDataQueryService {

    DBRoute getDBRoute();

    DataSet queryDataSet(String caller, String sql, Object[] params);

    DataSet queryDataSet(String caller, String sql);

    boolean executeSql(String sql, Object[] params);

    boolean executeSql(String sql);

    boolean existTable(String tableName);

}
