/*
 * Checks a deletion request before anything is deleted and returns one error per failing bill. If
 * a license module is missing, it first rejects every bill with a voucher and prunes those ids
 * from the task. Then, for each real bill type, getBuildVchedBillInfo queries voucher links in
 * batches. It flags bills whose voucher also covers unselected bills, and bills already reversed.
 * The same pass fills the task's not-pushed and reversed collections, which the deletion step uses
 * later.
 */
package kd.fi.v2.fah.voucher.delete;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.license.LicenseServiceHelper;
import kd.fi.v2.fah.dao.biz.ExtDataQueryHelper;
import kd.fi.v2.fah.dao.query.voucher.FahVoucherDao;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;

public class FahDeleteVoucherValidator {

	private static final Log logger = LogFactory.getLog(FahDeleteVoucherValidator.class);

	/*
	 * 删除凭证校验
	 */
	public static List<OperateErrorInfo> newFahVoucherValidate(FahDeleteVoucherRequestTask requestTask) {

		List<OperateErrorInfo> result = new ArrayList<>(8);

		if (!requestTask.getBillIds_event().isEmpty()) {
			// Without this module every bill with a voucher fails. Its id leaves the task at once,
			// so the checks below skip it.
			if (!LicenseServiceHelper.getLicenseModules().contains("2FMS=8GUFGGN")) {
				// distinct() keeps one error per bill even if the list repeats an id.
				for (Long id : requestTask.getBillIds_event().stream().distinct()
						.collect(Collectors.toList())) {
					String errorMessage = String.format(
							ResManager.loadKDString("%s：没有财务+供应链+制造分组中会计事件库应用许可，请联系管理员。",
									"FahDeleteVoucherValidator_2", "fi-ai-mservice",
									new Object[0]),
							requestTask.getBillIdAndNumberMap().get(id));
					result.add(genErrorInfo(errorMessage, id));
				}
				// This also removes the ids from getBillIds(), so the loop further down never sees
				// them.
				requestTask.removeErrorBillIds_event(result);
			}
		}

		List<Long> notCompleteBillIds = new ArrayList<>();
		Map<Long, Integer> billCountMap = new HashMap<>();
		List<Long> hasReverseBills = new ArrayList<>();

		if ("ai_event".equals(requestTask.getBillType())) {
			Map<String, List<Long>> billTypeGroup = ExtDataQueryHelper.groupByBillType(requestTask.getBillIds());
			for (Map.Entry<String, List<Long>> entry : billTypeGroup.entrySet()) {
				List<Long> subIdList = entry.getValue();
				String billType = entry.getKey();
				getBuildVchedBillInfo(subIdList, billType, notCompleteBillIds, billCountMap, hasReverseBills,
						requestTask.getNot_pushVoucher(), requestTask.getReversedBillIdSet());
			}
		} else {
			// The ids are copied into a list because the task holds them as a plain Collection.
			getBuildVchedBillInfo(new ArrayList<>(requestTask.getBillIds()), requestTask.getBillType(),
					notCompleteBillIds, billCountMap, hasReverseBills, requestTask.getNot_pushVoucher(),
					requestTask.getReversedBillIdSet());
		}

		logger.info("--FAH--newFahVoucherValidate-----requestTask.getBillIds():{};"
				+ "requestTask.getBillType():{};"
				+ "notCompleteBillIds:{};"
				+ "hasReverseBills:{}", requestTask.getBillIds(),
				requestTask.getBillType(),
				notCompleteBillIds, hasReverseBills);
		logger.info("--FAH--newFahVoucherValidate-----billCountMap:{}", billCountMap);

		// The incomplete check comes first, so a bill that is also reversed gets only that
		// message.
		for (Long id : requestTask.getBillIds()) {
			if (notCompleteBillIds.contains(id)) {
				String errorMessage = String.format(
						ResManager.loadKDString("单据“%1$s”删除凭证失败：请勾选待删除凭证对应的所有单据，未勾选单据%2$d张。",
								"FahDeleteVoucherValidator_0", "fi-ai-mservice",
								new Object[0]),
						requestTask.getBillIdAndNumberMap().get(id), billCountMap.get(id));

				result.add(genErrorInfo(errorMessage, id));
			} else if (hasReverseBills.contains(id)) {
				String errorMessage = String.format(
						ResManager.loadKDString("单据“%1$s”删除凭证失败：单据已生成冲销凭证，仅支持冲销，不允许删除凭证。",
								"FahDeleteVoucherValidator_1", "fi-ai-mservice", new Object[0]),
						requestTask.getBillIdAndNumberMap().get(id));

				result.add(genErrorInfo(errorMessage, id));
			}
		}

		return result;
	}

	/**
	 * pkValue holds the bill id, which later code reads back through toString and parseLong.
	 */
	private static OperateErrorInfo genErrorInfo(String errorMessage, Long billPkId) {
		OperateErrorInfo errorInfo = new OperateErrorInfo();
		errorInfo.setLevel(ErrorLevel.Error);
		errorInfo.setMessage(errorMessage);
		errorInfo.setPkValue(billPkId);
		errorInfo.setTitle(
				ResManager.loadKDString("删除凭证", "FahDeleteVoucherValidator_3", "fi-ai-mservice",
						new Object[0]));
		return errorInfo;
	}

	/**
	 * 分批查询单据的凭证信息，找出已冲销、未推送凭证及凭证对应单据未全部勾选的单据
	 * 
	 * @param notCompleteBillIds 凭证对应单据未全部勾选的单据id
	 * @param billCountMap 单据id对应凭证中未勾选的单据数量
	 * @param hasReverseBills 已生成冲销凭证的单据id
	 * @param not_pushVoucherId 未推送凭证的单据id
	 * @param reversedBillIdSet 已冲销的单据id
	 */
	private static void getBuildVchedBillInfo(List<Long> billPks, String billType, List<Long> notCompleteBillIds,
			Map<Long, Integer> billCountMap, List<Long> hasReverseBills, List<Long> not_pushVoucherId,
			Set<Long> reversedBillIdSet) {
		if (billPks.isEmpty()) {
			return;
		}

		// The batch size comes from FahOptimizeControlPanel under the key delete-vch-bill.
		int sqlExecuteBatchSize = FahOptimizeControlPanel.getSqlExecuteBatchSize("delete-vch-bill");

		// The set drops duplicate ids before batching.
		Set<Long> newBills = new HashSet<>(billPks);

		List<List<Long>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(new ArrayList<>(newBills),
				sqlExecuteBatchSize);

		Map<Long, Set<Long>> vchIdAndBillIds = new HashMap<>();

		for (List<Long> batch : splitbatch) {
			// The collections passed in gather the results across batches: voucher-to-bill links,
			// reversed bills, bills with no pushed voucher and reversed ids.
			FahVoucherDao.getVoucherInfo(billType, batch, vchIdAndBillIds, hasReverseBills,
					not_pushVoucherId, reversedBillIdSet);
		}

		logger.info("--FAH--getBuildVchedBillInfo--vchIdAndBillIds:{}", vchIdAndBillIds);

		// 已生成冲销的移除
		newBills.removeAll(hasReverseBills);

		// 每个凭证对应的单据id
		vchIdAndBillIds.values().forEach(f -> {
			// 选中 包含 生成凭证的单据 不需处理

			// 选中 不包含 生成凭证的单据
			if (!newBills.containsAll(f)) {
				// Example: the voucher covers {1,2,3} and {1,2} are selected, so data keeps {1,2},
				// i = 3 - 2 = 1, and both bills are flagged with count 1. Reversed bills were
				// removed from newBills, so they count as unselected here.
				List<Long> data = new ArrayList<>(newBills);
				data.retainAll(f);
				// 未勾选的单据数量
				int i = f.size() - data.size();

				notCompleteBillIds.addAll(data);
				// A bill on several incomplete vouchers keeps the count of the last voucher
				// processed and can be listed more than once.
				data.forEach(ff -> billCountMap.put(ff, i));
			}
		});
	}
}
