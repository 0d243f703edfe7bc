/*
 * Wraps the platform DB and ID calls behind a guard layer. Each query, update or execute method
 * first checks the route and the SQL or builder, and returns a neutral value (null, 0, false or an
 * empty int array) without touching the database when they are missing. Otherwise it delegates
 * straight to DB. The SqlBuilder overloads also consult useCKDBImpl before delegating.
 * executeDialectStatement adds a dialect marker, logs the statement, runs it through execute and
 * turns any failure into a KDBizException carrying the route, SQL and parameters.
 */
package kd.bos.db;

import java.util.Arrays;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.id.ID;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 
 * 内部使用 专属DB组件
 */
public class FahDB {
	
	private static final Log logger = LogFactory.getLog(FahDB.class);
	
	/**
	 * Returns false for every route, so each SqlBuilder overload always takes the DB branch and
	 * never reaches its FahNotSupportedException.
	 */
	public static boolean useCKDBImpl(DBRoute dbRoute) {
		return false;
	}
	
	public static <T> T query(DBRoute dbRoute, String sql, ResultSetHandler<T> rh) {
		return query(dbRoute, sql, null, rh);
	}

	public static <T> T query(DBRoute dbRoute, String sql, Object[] params, ResultSetHandler<T> rh) {
		// A missing route or handler, or a blank SQL string, yields null without running anything.
		// A caller cannot tell that from a handler that returned null.
		if(dbRoute==null || StringUtils.isBlank(sql) || rh ==null) return null;
		
		return DB.query(dbRoute, sql, params, rh);
	}
	
	public static DataSet queryDataSet(String algoKey, DBRoute dbRoute, String sql) {
		return queryDataSet(algoKey, dbRoute, sql, null, null);
	}

	public static DataSet queryDataSet(String algoKey, DBRoute dbRoute, String sql, Object[] params) {
		return queryDataSet(algoKey, dbRoute, sql, params, null);
	}
	
	public static DataSet queryDataSet(String algoKey, DBRoute dbRoute, String sql, Object[] params, QueryMeta queryMeta) {
		// Same guard as query, but queryMeta may be null and is passed through as given.
		if(dbRoute==null || StringUtils.isBlank(sql)) return null;
		return DB.queryDataSet(algoKey, dbRoute, sql, params, queryMeta);
	}

	public static int update(DBRoute dbRoute, String sql) {
		// A rejected call reports 0, the same as an update that matched no rows.
		if(dbRoute==null || StringUtils.isBlank(sql)) return 0;
		return DB.update(dbRoute, sql);
	}

	public static int update(DBRoute dbRoute, String sql, Object[] params) {
		if(dbRoute==null || StringUtils.isBlank(sql)) return 0;
		return DB.update(dbRoute, sql, params);
	}

	/**
	 * 注意不要和update(DBRoute dbRoute, String sql)的调用产生歧义
	 */
	public static int update(DBRoute dbRoute, SqlBuilder sb) {
		// Only a null builder is rejected here; unlike the execute and query builder overloads, an
		// empty builder still goes on to DB.update.
		if(dbRoute==null || sb ==null) return 0;
		if(!useCKDBImpl(dbRoute)) {
			return DB.update(dbRoute, sb);
		}else {
			//Clickhouse 实现
			throw new FahNotSupportedException("Clickhouse Not Support update by SqlBuilder!");
		}
	}
	
	/**
	 * 执行方言SQL，出了SQL执行异常会有额外日志。
	 * @param dbRoute
	 * @param sql
	 * @param sqlParams
	 * @return
	 */
	public static boolean executeDialectStatement(DBRoute dbRoute, String sql, Object[] sqlParams) {
		// Only a null SQL string is rejected here, not a blank one.
		if(dbRoute==null || sql ==null) return false;
		
		try {
			if (!sql.contains("/*dialect*/ ")) {
				sql = "/*dialect*/ " + sql;
			}
			// The guard skips building the log string when info logging is off.
			if( logger.isInfoEnabled() ) logger.info("ExecuteStatement: Sql=" + sql);
			
			// Null parameters pick the two-argument execute, which forwards null to DB.execute
			// itself.
			if(sqlParams==null) {
				execute(dbRoute, sql); 
			}else {
				execute(dbRoute, sql, sqlParams);
			}
			
			// The boolean from execute is not used; reaching this line means no exception was
			// thrown.
			return Boolean.TRUE;
		} catch (Exception ex) {
			// Any exception is logged, then rethrown with the route key, the prefixed SQL and the
			// parameters. The parameters are rendered by Arrays.deepToString, so nested arrays
			// print their contents.
			logger.error(ex.getLocalizedMessage(), ex);
			throw new KDBizException(ex, 
					new ErrorCode("", String.format("Error on DB(%s) Execute SQL:%s, \nSQL_Param=%s", dbRoute.getRouteKey(), sql, sqlParams!=null?Arrays.deepToString(sqlParams):null)));
		}
	}
	
	public static boolean executeDialectStatement(DBRoute dbRoute, String sql) {
		return executeDialectStatement(dbRoute, sql, null);
	}
	
	public static boolean execute(DBRoute dbRoute, String sql) {
		return execute(dbRoute, sql, null);
	}

	public static boolean execute(DBRoute dbRoute, String sql, Object[] params) {
		if(dbRoute==null || StringUtils.isBlank(sql)) return false;
		return DB.execute(dbRoute, sql, params);
	}
	
	public static boolean existTable(DBRoute dbRoute, String tableName) {
		if(dbRoute==null || StringUtils.isBlank(tableName)) return false;
		return DB.exitsTable(dbRoute, tableName);
	}
	
	public static int[] executeBatch(DBRoute dbRoute, String sql, List<Object[]> paramsList) {
		// Only the route and SQL are checked; paramsList goes to DB.executeBatch unchecked.
		if(dbRoute==null || StringUtils.isBlank(sql)) return ArrayUtils.Empty_int_Array;
		return DB.executeBatch(dbRoute, sql, paramsList);
	}

	public static boolean execute(DBRoute dbRoute, SqlBuilder sb) {
		// An empty builder is treated the same as a null one and returns false.
		if(dbRoute==null || sb==null || sb.isEmpty()) return false;
		if(!useCKDBImpl(dbRoute)) {
			return DB.execute(dbRoute, sb);
		}else {
			//Clickhouse 实现
			throw new FahNotSupportedException("Clickhouse Not Support execute by SqlBuilder!");
		}
	}
	
	/**
	 * 注意不要和query(DBRoute dbRoute, String sql, ResultSetHandler rh)的调用产生歧义
	 */
	public static <T> T query(DBRoute dbRoute, SqlBuilder sb, ResultSetHandler<T> rh) {
		if(dbRoute==null || sb==null || sb.isEmpty() || rh ==null) return null;
		if(!useCKDBImpl(dbRoute)) {
			return DB.query(dbRoute, sb, rh);
		}else {
			//Clickhouse 实现
			throw new FahNotSupportedException("Clickhouse Not Support query by SqlBuilder!");
		}
	}
	
	/**
	 * The tableName argument is ignored; the id comes from ID.genLongId, the same source as
	 * genGlobalLongId.
	 */
	public static long genLongId(String tableName) {
		return ID.genLongId();
	}

	/**
	 * count is passed through unchecked, and tableName is unused as above.
	 */
	public static long[] genLongIds(String tableName, int count) {
		return ID.genLongIds(count);
	}

	public static String genStringId(String tableName) {
		return ID.genStringId();
	}

	public static String[] genStringIds(String tableName, int count) {
		return ID.genStringIds(count);
	}
	
	public static long genGlobalLongId() {
		return ID.genLongId();
	}

	public static long[] genGlobalLongIds(int count) {
		return ID.genLongIds(count);
	}
}
