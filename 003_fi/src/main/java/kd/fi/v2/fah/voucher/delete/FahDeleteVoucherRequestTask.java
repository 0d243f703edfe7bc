/*
 * Holds the state of one voucher-deletion request: the selected bill ids, bills found with
 * vouchers and their numbers, voucher-to-bill maps, bills with no pushed voucher and reversed
 * bills. The constructor fills billIds_event and billIdAndNumberMap from queries. genRequestTask
 * must run before genRequestTaskBatch, because the batch rows reference the request id it creates.
 * Other classes fill the maps and lists in place through the getters. removeErrorBillIds_event
 * keeps the id collections free of failed bills. genErrorTaskInfo closes the task and stores one
 * failure row per error entry.
 */
package kd.fi.v2.fah.voucher.delete;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.fi.v2.fah.dao.biz.ExtDataQueryHelper;
import kd.fi.v2.fah.dao.query.voucher.FahVoucherDao;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;

public class FahDeleteVoucherRequestTask {

	// 请求任务id
	private Long requestId;
	/**
	 * Either a single bill type or "ai_event", whose ids the constructor and genRequestTaskBatch
	 * regroup by their real bill type.
	 */
	private String billType;
	// 所有单据id
	private Collection<Long> billIds;
	// <凭证id，单据id集合> dap (选中的单据id)
	private Map<Long, List<Long>> voucherAndBillIdMap_dap = new HashMap<>();
	// <凭证id，单据id集合> event
	private Map<Long, List<Long>> voucherAndBillIdMap_event = new HashMap<>();
	// 未推送凭证的单据id
	private List<Long> not_pushVoucher = new ArrayList<>();
	// 已冲销的单据id
	private Set<Long> reversedBillIdSet = new HashSet<>();
	// 已生成凭证的单据id
	private List<Long> billIds_event = new ArrayList<>();
	// 单据id与单据编号
	private Map<Long, String> billIdAndNumberMap = new HashMap<>();

	private static final String sql_t_fah_request_task = "insert into t_fah_request_task(fid, fTaskNo, fTaskType, fQueryStartDate, fQueryEndDate, fRequestBillCnt, fCreateTime, fCreatorid) values(?,?,?,?,?,?,?,?)";
	private static final String sql_t_fah_request_task_bill = "insert into t_fah_request_task_bill (fpkid,fid,fbasedataid) values(?,?,?)";
	private static final String sql_t_fah_task_batch = "insert into t_fah_task_batch(fid,frequestid,fseqno,fbilltype,freccnt,fstatus) values(?,?,?,?,?,?)";
	private static final String sql_t_fah_task_batch_en = "insert into t_fah_task_batch_en(fid,fentryid,fseqno,fsrcbillid) values(?,?,?,?)";

	public static final String FAH_REQUEST_TASK = "fah_request_task";
	public static final String T_FAH_REQUEST_TASK = "t_fah_request_task";
	/**
	 * Blank object of the request-task entity, used only to pick the code rule and generate the
	 * task number.
	 */
	private static final DynamicObject dummy_request_task_object = BusinessDataServiceHelper.newDynamicObject(FAH_REQUEST_TASK);

	/**
	 * Route for the SQL this class runs through DB.
	 */
	private static final DBRoute dbRoute = DBRoute.of("ai");

	public FahDeleteVoucherRequestTask(String billType, Collection<Long> billIds) {
		this.billType = billType;
		this.billIds = billIds;

		// A null id collection becomes an empty set, so later size() and removeAll() calls never
		// meet null. The constructor then returns before any query.
		if (null == this.billIds) {
			this.billIds = new HashSet<>(8);
		}

		if (CollectionUtils.isEmpty(this.billIds)) {
			return;
		}

		if ("ai_event".equals(billType)) {
			Map<String, List<Long>> billTypeGroup = ExtDataQueryHelper.groupByBillType(this.billIds);
			for (Map.Entry<String, List<Long>> entry : billTypeGroup.entrySet()) {
				// Ids are split with a batch size of 2000, and billIds_event is passed to each
				// query as the list that collects bills having vouchers.
				List<List<Long>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(entry.getValue(),
						2000);
				for (List<Long> spIds : splitbatch) {
					FahVoucherDao.queryHasVoucherBillId(entry.getKey(), spIds, billIds_event);
				}
			}
		} else {
			List<List<Long>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(new ArrayList<>(this.billIds),
					2000);
			for (List<Long> spIds : splitbatch) {
				FahVoucherDao.queryHasVoucherBillId(this.billType, spIds, billIds_event);
			}
		}

		// Numbers are looked up only for bills found with vouchers, so other bills have no entry
		// in billIdAndNumberMap.
		FahVoucherDao.queryBillNumber(this.billType, billIds_event, billIdAndNumberMap);
	}

	/**
	 * 生成请求任务及请求任务单据分录，插入两行数据：主表、单据分录<br>
	 * 1、请求任务：t_fah_request_task<br>
	 * 2、请求任务单据分录:t_fah_request_task_bill
	 */
	public Long genRequestTask() {
		// Repeated calls return the first id and insert nothing more.
		if (null != requestId) {
			return requestId;
		}

		requestId = DB.genLongId(T_FAH_REQUEST_TASK);
		// Both inserts run in one TX.required scope, so the header and its bill row are written
		// together.
		try (TXHandle h = TX.required()) {
			// Sets task type "8" and both query dates to now. The request count is billIds.size()
			// at this moment, the creator is the current user, and the code rule supplies the task
			// number.
			DB.execute(dbRoute, sql_t_fah_request_task, new Object[] { requestId,
					CodeRuleServiceHelper.getNumber(
							CodeRuleServiceHelper.getCodeRule(FAH_REQUEST_TASK, dummy_request_task_object, null),
							dummy_request_task_object),
					"8", new Date(),
					new Date(), billIds.size(), new Date(),
					UserServiceHelper.getCurrentUserId() });

			// The bill row stores the bill type string in fbasedataid, not a bill id.
			DB.execute(dbRoute, sql_t_fah_request_task_bill,
					new Object[] { DB.genLongId("t_fah_request_task_bill"), requestId, billType });
		}

		return requestId;
	}

	/**
	 * 请求任务批次、请求任务批次单据分录：<br>
	 * 1、t_fah_task_batch<br>
	 * 2、t_fah_task_batch_en<br>
	 * insert into t_fah_task_batch(fid,frequestid,fseqno,fbilltype,freccnt,fstatus)<br>
	 * values(?,?,?,?,?,?)<br>
	 * insert into t_fah_task_batch_en(fid,fentryid,fseqno,fsrcbillid)<br>
	 * values(?,?,?,?)
	 */
	public void genRequestTaskBatch() {
		// With no ids, no batch rows are written.
		if (CollectionUtils.isEmpty(billIds)) {
			return;
		}
		if ("ai_event".equals(billType)) {
			Map<String, List<Long>> billTypeGroup = ExtDataQueryHelper.groupByBillType(billIds);
			for (Map.Entry<String, List<Long>> entry : billTypeGroup.entrySet()) {
				String billType_extData = entry.getKey();
				List<Long> billIds_extData = entry.getValue();
				this.genRequestTaskBatch2(billType_extData, new HashSet<>(billIds_extData));
			}
		} else {
			this.genRequestTaskBatch2(billType, new HashSet<>(billIds));
		}
	}

	/**
	 * Writes one batch row with sequence 1 and status '0', plus one entry per bill. It reads
	 * requestId, so genRequestTask must run first or frequestid is null.
	 */
	private void genRequestTaskBatch2(String billType, Set<Long> billIds) {
		// 请求任务批次明细ID
		long[] taskBatchEnIds = DB.genLongIds("t_fah_task_batch_en", billIds.size());
		// 批次ID
		long taskBatchId = DB.genLongId("t_fah_task_batch");

		// 批量插入参数
		List<Object[]> taskBatchEnParamsList = new ArrayList<>(billIds.size());
		int index = 0;
		// Arguments are evaluated left to right, so taskBatchEnIds[index] is read before ++index.
		// For three bills the entries get (ids[0],1), (ids[1],2) and (ids[2],3).
		for (Long billId : billIds) {
			taskBatchEnParamsList.add(new Object[] { taskBatchId,
					taskBatchEnIds[index], ++index, billId });
		}
		// The batch row and its entries are written in one transaction.
		try (TXHandle h = TX.required()) {
			DB.execute(dbRoute, sql_t_fah_task_batch,
					new Object[] { taskBatchId, requestId, 1, billType,
							billIds.size(), '0' });
			DB.executeBatch(dbRoute, sql_t_fah_task_batch_en, taskBatchEnParamsList);
		}
	}

	/**
	 * 更新错误信息到任务表<br>
	 * update t_fah_request_task set fexcuteendtime = ?, ffailbillcnt = ? where fid = ?<br>
	 * 保存失败单据到错误信息表
	 */
	public void genErrorTaskInfo(List<OperateErrorInfo> operationResult) {
		// The end time and fail count are written even with no errors. The count is the number of
		// error entries, not of distinct bills.
		String sql = "update t_fah_request_task set fexcuteendtime = ?,ffailbillcnt = ? where fid = ?";
		DB.execute(dbRoute, sql, new Object[] { new Date(), operationResult.size(), requestId });
		// 没有错误数据返回
		if (operationResult.isEmpty()) {
			return;
		}

		// 保存失败单据
		List<Object[]> params = new ArrayList<>(operationResult.size());
		// One generated id per error entry, used in list order through i.
		long[] newIds = DB.genLongIds("t_fah_task_fail_bills", operationResult.size());
		int i = 0;
		for (OperateErrorInfo errorInfo : operationResult) {
			// pkValue must print as a long, or parseLong throws NumberFormatException.
			Long billId = Long.parseLong(errorInfo.getPkValue().toString());
			String billNo = billIdAndNumberMap.get(billId);
			// A bill missing from the number map is saved with an empty number.
			billNo = billNo == null ? "" : billNo;

			params.add(new Object[] {
					newIds[i++],
					requestId,
					billType,
					billId,
					errorInfo.getMessage(),
					BillDataProcessErrorCategoryEnum.DELETE_VOUCHER_ERROR.getCode(),
					billNo });
		}

		FahVoucherDao.insertErrorInfo(params);
	}

	// 移除出错单据id，返回剩余的已生成凭证单据id
	public List<Long> removeErrorBillIds_event(List<OperateErrorInfo> operationResult) {
		// With no errors nothing is removed and the current list is returned.
		if (!operationResult.isEmpty()) {
			List<Long> ids = operationResult.stream()
					.map(m -> Long.parseLong(m.getPkValue().toString()))
					.collect(Collectors.toList());

			// List.removeAll drops every occurrence. billIds is the collection given to the
			// constructor, so the caller's collection shrinks too.
			billIds_event.removeAll(ids);
			billIds.removeAll(ids);

			for (Long id : ids) {
				reversedBillIdSet.remove(id);
			}
		}

		// Returns the live list, not a copy, so each call leaves it shorter for the next.
		return billIds_event;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public Collection<Long> getBillIds() {
		return billIds;
	}

	public void setBillIds(List<Long> billIds) {
		this.billIds = billIds;
	}

	public Long getRequestId() {
		return requestId;
	}

	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}

	public Map<Long, List<Long>> getVoucherAndBillIdMap_dap() {
		return voucherAndBillIdMap_dap;
	}

	public void setVoucherAndBillIdMap_dap(Map<Long, List<Long>> voucherAndBillIdMap_dap) {
		this.voucherAndBillIdMap_dap = voucherAndBillIdMap_dap;
	}

	public Map<Long, List<Long>> getVoucherAndBillIdMap_event() {
		return voucherAndBillIdMap_event;
	}

	public void setVoucherAndBillIdMap_event(Map<Long, List<Long>> voucherAndBillIdMap_event) {
		this.voucherAndBillIdMap_event = voucherAndBillIdMap_event;
	}

	public Map<Long, String> getBillIdAndNumberMap() {
		return billIdAndNumberMap;
	}

	public void setBillIdAndNumberMap(Map<Long, String> billIdAndNumberMap) {
		this.billIdAndNumberMap = billIdAndNumberMap;
	}

	public List<Long> getBillIds_event() {
		return billIds_event;
	}

	public void setBillIds_event(List<Long> billIds_event) {
		this.billIds_event = billIds_event;
	}

	/**
	 * Returns the field itself; the validator passes it to FahVoucherDao.getVoucherInfo to be
	 * filled.
	 */
	public Set<Long> getReversedBillIdSet() {
		return reversedBillIdSet;
	}

	public void setReversedBillIdSet(Set<Long> reversedBillIdSet) {
		this.reversedBillIdSet = reversedBillIdSet;
	}

	/**
	 * Returns the live list, which the validator passes on so it can be filled with bills that
	 * have no pushed voucher.
	 */
	public List<Long> getNot_pushVoucher() {
		return not_pushVoucher;
	}

	public void setNot_pushVoucher(List<Long> not_pushVoucher) {
		this.not_pushVoucher = not_pushVoucher;
	}
}
