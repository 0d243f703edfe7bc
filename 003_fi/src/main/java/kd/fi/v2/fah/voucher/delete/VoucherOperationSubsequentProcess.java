/*
 * After vouchers are deleted, this marks every related event header, entry header (and its temp
 * copy), interface-table row and tracker row with status '9', then physically deletes the matching
 * dap tracker rows. One DAO call fills four id lists, and tracker ids are then mapped to dap
 * tracker ids. A system parameter picks between chunked IN-clause updates and per-row batch
 * updates. Failures during the writes are only logged, never rethrown.
 */
package kd.fi.v2.fah.voucher.delete;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.fi.v2.fah.dao.query.voucher.FahVoucherDao;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.dao.query.tracker.FahDapTrackerDao;

public class VoucherOperationSubsequentProcess {

	/**
	 * Single-row parameterised statements, used only in the per-row path; each binds the status
	 * first and the fid second.
	 */
	private static final String sql_event_updatedelstatus = "update t_fah_event_header set fstatus = ? where fid = ?";
	private static final String sql_xla_updatedelstatus = "update t_fah_ae_headers set fstatus = ? where fid = ?";
	private static final String sql_xlatmp_updatedelstatus = "update t_fah_ae_headers_tmp set fstatus = ? where fid = ?";
	private static final String sql_interfaceTable_updatedelstatus = "update t_fah_voucher_if set fstatus = ? where fid = ?";
	private static final String sql_tracker_updatedelstatus = "update t_fah_evt_tracker set fstatus = ? where fid = ?";

	private static final Log logger = LogFactory.getLog(VoucherOperationSubsequentProcess.class);

	/**
	 * 凭证删除后续处理：将关联的事件、分录、接口表及追踪数据置为无效，并删除dap追踪数据
	 * 
	 * @param deleteVoucherId 已删除的凭证id
	 */
	public static void deleteVoucherSSP(List<Long> deleteVoucherId) {

		// An empty input returns before any query, so no DAO or database call is made.
		if (deleteVoucherId.isEmpty()) {
			return;
		}
		List<Long> eventId = new ArrayList<>();
		List<Long> xlaId = new ArrayList<>();
		List<Long> interfaceTableId = new ArrayList<>();
		List<Long> trackerId = new ArrayList<>();
		// The four lists are output parameters filled by this call, one id list per target table.
		FahVoucherDao.queryEventData(deleteVoucherId, eventId, xlaId, interfaceTableId, trackerId);
		// 待删除dap业务追踪数据
		Set<Long> dapTrackerIds = FahDapTrackerDao.queryDapTrackIdsByFahTrackIds(trackerId);
		// 更新事件、分录、接口表及追踪数据状态为无效
		try {
			DBRoute dbRoute = FAHCommonConstant.AI;
			// The default "true" selects the IN-clause path; any value other than "true"
			// (case-insensitive) selects the per-row batch path.
			if (Boolean.parseBoolean(SysParamConfig.get("fah.delete.vch.use.sql.in", "true"))) {
				// Limits how many ids go into one IN list; a non-numeric value throws
				// NumberFormatException, which the catch below logs, so no status is updated.
				int batchSize = Integer.parseInt(SysParamConfig.get("fah.evt.sqlExecuteBatchSize", "2000"));
				if (!eventId.isEmpty()) {
					List<List<Long>> eventIdList = DapBuildVoucherCommonUtil.splitbatch(eventId, batchSize);
					for (List<Long> subEvtIds : eventIdList) {
						SqlBuilder logicDeleteEventSql = new SqlBuilder();
						logicDeleteEventSql.appendIn("update t_fah_event_header set fstatus = '9' where fid ",
								subEvtIds.toArray());
						DB.execute(dbRoute, logicDeleteEventSql);
					}
				}
				if (!xlaId.isEmpty()) {
					List<List<Long>> xlaIdList = DapBuildVoucherCommonUtil.splitbatch(xlaId, batchSize);
					for (List<Long> subXlaIds : xlaIdList) {
						SqlBuilder logicXlaEventSql = new SqlBuilder();
						logicXlaEventSql.appendIn("update t_fah_ae_headers set fstatus = '9' where fid ",
								subXlaIds.toArray());
						DB.execute(dbRoute, logicXlaEventSql);

						// The temp entry-header table receives the same id chunk as the main
						// entry-header table, keeping the two in step.
						SqlBuilder logicXlaTempEventSql = new SqlBuilder();
						logicXlaTempEventSql.appendIn("update t_fah_ae_headers_tmp set fstatus = '9' where fid ",
								subXlaIds.toArray());
						DB.execute(dbRoute, logicXlaTempEventSql);
					}
				}
				if (!interfaceTableId.isEmpty()) {
					List<List<Long>> ifIdList = DapBuildVoucherCommonUtil.splitbatch(interfaceTableId, batchSize);
					for (List<Long> subIfIds : ifIdList) {
						SqlBuilder logicDeleteIFSql = new SqlBuilder();
						logicDeleteIFSql.appendIn("update t_fah_voucher_if set fstatus = '9' where fid ",
								subIfIds.toArray());
						DB.execute(dbRoute, logicDeleteIFSql);
					}
				}
				if (!trackerId.isEmpty()) {
					List<List<Long>> trackerIdList = DapBuildVoucherCommonUtil.splitbatch(trackerId, batchSize);
					for (List<Long> subTrackerIds : trackerIdList) {
						SqlBuilder logicDeleteTrackerSql = new SqlBuilder();
						logicDeleteTrackerSql.appendIn("update t_fah_evt_tracker set fstatus = '9' where fid ",
								subTrackerIds.toArray());
						DB.execute(dbRoute, logicDeleteTrackerSql);
					}
				}
			} else {
				// Per-row path: each parameter array binds '9' to fstatus and one id to fid. The
				// size passed here is only an initial capacity, so larger lists still grow.
				List<Object[]> params_event = new ArrayList<>(eventId.size());
				eventId.forEach(data -> params_event.add(new Object[] { "9", data }));

				List<Object[]> params_xla = new ArrayList<>(eventId.size());
				xlaId.forEach(data -> params_xla.add(new Object[] { "9", data }));

				List<Object[]> params_interfaceTable = new ArrayList<>(eventId.size());
				interfaceTableId.forEach(data -> params_interfaceTable.add(new Object[] { "9", data }));

				List<Object[]> params_tracker = new ArrayList<>(eventId.size());
				trackerId.forEach(data -> params_tracker.add(new Object[] { "9", data }));

				if (!params_event.isEmpty()) {
					DB.executeBatch(dbRoute, sql_event_updatedelstatus, params_event);
				}
				if (!params_xla.isEmpty()) {
					DB.executeBatch(dbRoute, sql_xla_updatedelstatus, params_xla);
					// The same parameter list is reused for the temp entry-header table.
					DB.executeBatch(dbRoute, sql_xlatmp_updatedelstatus, params_xla);
				}
				if (!params_interfaceTable.isEmpty()) {
					DB.executeBatch(dbRoute, sql_interfaceTable_updatedelstatus, params_interfaceTable);
				}
				if (!params_tracker.isEmpty()) {
					DB.executeBatch(dbRoute, sql_tracker_updatedelstatus, params_tracker);
				}
			}
			// 删除dap追踪数据
			if (!dapTrackerIds.isEmpty()) {
				SqlBuilder deleteDapTrackerSql = new SqlBuilder();
				deleteDapTrackerSql.append("delete from t_ai_daptracker where ");
				deleteDapTrackerSql.appendIn(" fid ", dapTrackerIds.toArray());
				DB.execute(FAHCommonConstant.AI, deleteDapTrackerSql);
			}

		} catch (Exception e) {
			// No transaction is opened here, so statements that ran before the failure stay
			// applied while the caller sees a normal return.
			logger.error("--VoucherOperationSubsequentProcess-deleteVoucherSSP:{}",
					ExceptionUtils.getExceptionStackTraceMessage(e));
		}
	}
}
