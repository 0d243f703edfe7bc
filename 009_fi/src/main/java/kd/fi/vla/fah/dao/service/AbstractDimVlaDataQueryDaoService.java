/*
 * Runs queries and statements against the route a subclass returns from getDBRoute, choosing the
 * overload with or without bind parameters. Dialect-specific pieces such as column types, date
 * literals, date formatting, final SQL touches and "has value" comparisons are left abstract for
 * each database.
 */
package kd.fi.vla.fah.dao.service;

import java.util.Date;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.FahDB;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.drivers.common.IDatabaseDataTypeEnum;

public abstract class AbstractDimVlaDataQueryDaoService implements IDimVlaDataQueryService {

    @Override
    public abstract DBRoute getDBRoute();

    @Override
    public DataSet queryDataSet(String algoKey, String sql, Object[] params) {
        // Null or empty parameters use the overload without parameters, so a statement with no
        // placeholders is never given an empty array.
        if(params == null || params.length == 0) {
            return DB.queryDataSet(algoKey, getDBRoute(), sql);
        } else {
            return DB.queryDataSet(algoKey, getDBRoute(), sql, params);
        }
    }


    public abstract IDatabaseDataTypeEnum getDatabaseDataTypeEnum(DataValueTypeEnum dataValueType);

    /**
     * 查询数据集
     * @param algoKey
     * @param sql
     * @return
     */
    @Override
    public DataSet queryDataSet(String algoKey, String sql) {
        return DB.queryDataSet(algoKey, getDBRoute(), sql);
    }


    /**
     * 执行sql
     */
    @Override
    public boolean executeSql(String sql, Object[] params) {
        // Same rule as queryDataSet: no parameters means the single-argument execute.
        if(params == null || params.length == 0) {
            return FahDB.execute(getDBRoute(),sql);
        } else {
            return FahDB.execute(getDBRoute(),sql, params);
        }
    }

    /**
     * 执行sql
     */
    @Override
    public boolean executeSql(String sql) {
        return FahDB.execute(getDBRoute(), sql);
    }

    @Override
    public boolean existTable(String tableName) {
        return FahDB.existTable(getDBRoute(), tableName);
    }

    /**
     * Dialect hooks: each returns a SQL fragment or statement text that the subclass builds in its
     * own syntax.
     */
    public abstract String formatDateStr(Date beginDate);

    public abstract String formatDateValueStr(String dataColumnName, int unitMode);

    public abstract String reportCorrectSqlGrammatical(String sql) ;

    public abstract String genNullValueCompare(DataValueTypeEnum dimDataType);
}
