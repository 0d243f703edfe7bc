/*
 * Loads and saves value-set data on the FI database route with raw SQL. queryOneData reads a
 * value-set header row, loads its flex-field group config through BaseFlexFieldDao, then reads the
 * value rows into a ValueSetDataCollection, placing attribute columns in the order given by
 * ValueSetUtil.getValueSetTypeSort. The write methods run SQL text supplied by the caller inside
 * one required transaction per call, and send long parameter lists in chunks of 2000. On any
 * exception they mark the transaction for rollback, log the stack trace at info level and return
 * false instead of rethrowing. genLongIds passes id allocation straight to DB.
 */
package kd.fi.v2.fah.dao;

import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.valueset.SingleValueSetData;
import kd.fi.v2.fah.models.valueset.ValueSetDataCollection;
import kd.fi.v2.fah.utils.ValueSetUtil;

public class ValueSetDao {

	/**
	 * Chooses the branch taken by queryOneData and insertValueSetData.
	 */
	public enum queryType {
		valueset, valuesettype;
	}

	private static final Log logger = LogFactory.getLog(ValueSetDao.class);
	private static final String sql_query_valuesettype_head = "select "
			+ "fid,fdescription,fnumber,fname,fcreatorid,fcreatetime,fmodifierid,fmodifytime,fenable"
			+ " from t_fah_flex_struc_type where fid = ?";
	private static final String sql_query_valuesettype_line = "select fid,fentryid,fseq,fattnum,fattname,fattdatatype,fdescription,fownernum"
			+ ",ffieldusagetype,frefentity,ftextfield,fdescription,fflexfieldnum from t_fah_flex_struc where fid = ?";
	private static final String sql_query_valueset_head = "select "
			+ "fid,fdescription,fnumber,fname,fcreatorid,fcreatetime,fmodifierid,fmodifytime,fenable,fstrucid"
			+ " from t_fah_valueset_type where fid = ?";
	/**
	 * Attribute values are later read from each row by the column names that getValueSetTypeSort
	 * returns, so every name it can return must be in this select list.
	 */
	private static final String sql_query_valueset_line = "select "
			+ "fid,fnumber,fname,fdescription,feffectdate,fexpiredate,fenable,fseq,fvaluesettypeid"
			+ ",ftxtattr10,ftxtattr11,ftxtattr2,ftxtattr3,ftxtattr4,ftxtattr5,ftxtattr6,ftxtattr7"
			+ ",ftxtattr8,ftxtattr9,ftxtattr1,ftxtattr20,ftxtattr12,ftxtattr13,ftxtattr14,ftxtattr15"
			+ ",ftxtattr16,ftxtattr17,ftxtattr18,ftxtattr19"
			+ " from t_fah_flex_valueset where fvaluesettypeid = ?";

	/**
	 * The same params are bound to the head query, which filters on fid, and to the line query,
	 * which filters on fvaluesettypeid, so the one value serves as both keys. Returns null when no
	 * head row matches or qt is not valueset.
	 */
	public static Object queryOneData(Object[] params, ValueSetDao.queryType qt) {
		Object result = null;
		if (ValueSetDao.queryType.valueset == qt) {
			ValueSetDataCollection query_result = null;
			try (DataSet queryDataSet = DB.queryDataSet(ValueSetDao.class.getName(), FAHCommonConstant.FI,
					sql_query_valueset_head, params);) {
				// Each matching row replaces query_result, so if more than one row comes back only
				// the last is kept.
				for (Row row : queryDataSet) {
					Long vstypeid = row.getLong("fstrucid");
					// The struc id on the header picks the flex-field group config that becomes
					// the collection's meta and is shared by every value row.
					FlexFieldGrpCfg flexFieldGrpCfg = BaseFlexFieldDao.loadFlexFieldGrpCfg(new QFilter("id", "=", vstypeid),
							"fah_valueset_type");
					query_result = new ValueSetDataCollection(row.getLong("fid"), row.getString("fnumber"),
							row.getString("fname"), flexFieldGrpCfg, null, null, row.getBoolean("fenable"));
					query_result.setCreator(row.getLong("fcreatorid"));
					query_result.setCreatetime(row.getDate("fcreatetime"));
				}
			}
			// Value rows are read only after a header was found, because they need its meta and
			// dataCol.
			if (query_result != null) {
				FlexFieldGrpCfg meta = query_result.getMeta();
				// values[i] follows setTypeSort[i]; for example {"ftxtattr3","ftxtattr1"} gives
				// {row ftxtattr3, row ftxtattr1}. When the sort is null, no values are set on the
				// row.
				String[] setTypeSort = ValueSetUtil.getValueSetTypeSort(meta);
				try (DataSet queryDataSet = DB.queryDataSet(ValueSetDao.class.getName(), FAHCommonConstant.FI,
						sql_query_valueset_line, params);) {
					for (Row row : queryDataSet) {
						SingleValueSetData query_row = new SingleValueSetData(row.getLong("fid"),
								row.getString("fnumber"), row.getString("fname"));
						query_row.setMeta(meta);
						if (setTypeSort != null) {
							int length = setTypeSort.length;
							Object[] values = new Object[length];
							for (int i = 0; i < length; i++) {
								values[i] = row.get(setTypeSort[i]);
							}
							query_row.setValues(values);
						}

						query_row.setEffectDate(row.getDate("feffectdate"));
						query_row.setExpireDate(row.getDate("fexpiredate"));
						query_row.setDescription(row.getString("fdescription"));
						query_row.setEnable(row.getBoolean("fenable"));
						query_row.setSeq(row.getInteger("fseq"));
						query_result.getDataCol().add(query_row);
					}
				}

			}

			result = query_result;
		} else if (ValueSetDao.queryType.valuesettype == qt) {

		}
		return result;
	}

	/**
	 * Each map is keyed by SQL text and holds that statement's parameters. The steps run in a
	 * fixed order: pre-insert lines, delete heads, delete lines, insert heads, insert lines, then
	 * clearTmpSql. Only pre_insert_params_line is checked for null; the other maps are
	 * dereferenced directly. Returns true only if every step finishes.
	 */
	public static boolean insertMappingData(Map<String, List<Object[]>> pre_insert_params_line,
			Map<String, Object[]> del_params_head, Map<String, List<Object[]>> del_params_line,
			Map<String, List<Object[]>> insert_params_head, Map<String, List<Object[]>> insert_params_line,
			String clearTmpSql) {
		boolean result = false;
		try (TXHandle h = TX.required()) {
			try {
				if (pre_insert_params_line != null && !pre_insert_params_line.isEmpty()) {
					for (Map.Entry<String, List<Object[]>> row : pre_insert_params_line.entrySet()) {
						String sql = row.getKey();
						List<Object[]> param = row.getValue();
						if (sql != null && param != null && param.size() > 0) {
							// The parameter list is split with a chunk size of 2000, and each
							// chunk goes out as its own executeBatch call within the same
							// transaction.
							List<List<Object[]>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(param, 2000);
							for (List<Object[]> pms : splitbatch) {
								executeBatchSql(FAHCommonConstant.FI, sql, pms);
							}

						}
					}
				}

				// A delete-head entry has a single parameter array and runs once as a plain
				// statement, not as a batch.
				if (!del_params_head.isEmpty()) {
					for (Map.Entry<String, Object[]> row : del_params_head.entrySet()) {
						String sql = row.getKey();
						Object[] param = row.getValue();
						if (sql != null && param != null) {
							executeSql(FAHCommonConstant.FI, sql, param);
						}
					}
				}

				if (!del_params_line.isEmpty()) {
					for (Map.Entry<String, List<Object[]>> row : del_params_line.entrySet()) {
						String sql = row.getKey();
						List<Object[]> param = row.getValue();
						if (sql != null && param != null && param.size() > 0) {
							List<List<Object[]>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(param, 2000);
							for (List<Object[]> pms : splitbatch) {
								executeBatchSql(FAHCommonConstant.FI, sql, pms);
							}

						}
					}
				}

				// Head inserts are sent as one batch per statement without chunking, and an empty
				// list is not skipped here.
				if (!insert_params_head.isEmpty()) {
					for (Map.Entry<String, List<Object[]>> row : insert_params_head.entrySet()) {
						String sql = row.getKey();
						List<Object[]> pms = row.getValue();
						if (sql != null && pms != null) {
							executeBatchSql(FAHCommonConstant.FI, sql, pms);
						}
					}
				}

				if (!insert_params_line.isEmpty()) {
					for (Map.Entry<String, List<Object[]>> row : insert_params_line.entrySet()) {
						String sql = row.getKey();
						List<Object[]> param = row.getValue();
						if (sql != null && param != null && param.size() > 0) {
							List<List<Object[]>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(param, 2000);
							for (List<Object[]> pms : splitbatch) {
								executeBatchSql(FAHCommonConstant.FI, sql, pms);
							}

						}
					}
				}

				// The cleanup statement runs inside the same transaction, so if it fails all the
				// earlier writes roll back with it.
				if (clearTmpSql != null) {
					DB.execute(FAHCommonConstant.FI, clearTmpSql);
				}
				result = true;

			} catch (Exception ex) {
				// The exception is swallowed after the rollback is marked, so callers learn of the
				// failure only through the false result.
				h.markRollback();
				logger.info("--FAH--insertMappingData:" + ExceptionUtils.getExceptionStackTraceMessage(ex));
			}
		}
		return result;
	}

	/**
	 * The valueset branch sends line params in chunks of 2000, while the valuesettype branch sends
	 * the whole list in one executeBatch. params must be non-null whenever lineSql is set. Any
	 * other qt executes nothing and returns false.
	 */
	public static boolean insertValueSetData(String headSql, Object[] param, String lineSql, List<Object[]> params,
			ValueSetDao.queryType qt) {
		boolean result = false;
		if (ValueSetDao.queryType.valueset == qt) {
			try (TXHandle h = TX.required()) {
				try {
					DB.execute(FAHCommonConstant.FI, headSql, param);
					if (lineSql != null) {
						List<List<Object[]>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(params, 2000);
						for (List<Object[]> pms : splitbatch) {
							executeBatchSql(FAHCommonConstant.FI, lineSql, pms);
						}
					}
					result = true;
				} catch (Exception ex) {
					h.markRollback();
					logger.info("--FAH--insertValueSetData:" + ExceptionUtils.getExceptionStackTraceMessage(ex));
				}
			}
		} else if (ValueSetDao.queryType.valuesettype == qt) {
			try (TXHandle h = TX.required();) {
				try {
					DB.execute(FAHCommonConstant.FI, headSql, param);
					if (lineSql != null) {
						DB.executeBatch(FAHCommonConstant.FI, lineSql, params);
					}
					result = true;
				} catch (Exception ex) {
					h.markRollback();
					logger.info("--FAH--insertValueSetData:" + ExceptionUtils.getExceptionStackTraceMessage(ex));
				}
			}
		}

		return result;
	}

	private static void executeBatchSql(DBRoute dbRoute, String sql, List<Object[]> paramsList) {
		DB.executeBatch(dbRoute, sql, paramsList);

	}

	private static void executeSql(DBRoute dbRoute, String sql, Object[] param) {
		DB.execute(dbRoute, sql, param);
	}

	/**
	 * Asks DB for size new long ids for tableName.
	 */
	public static long[] genLongIds(String tableName, int size) {
		return DB.genLongIds(tableName, size);
	}
}
