/*
 * Merges groups of voucher entries into one entry. It sums the local and original amounts and the
 * quantity, and can reset the direction, exchange rate, unit price and cash-flow amounts; lookups
 * are cached in the passed GroupMergeDataContext. It also splits entry or voucher ids into batches
 * for parallel merge tasks. After vouchers are pushed, it writes tracking rows: event tracker data
 * for each voucher, then application-center tracker rows, either through one DAO SQL call or row
 * by row. The context's tracker map from merged entry id to source XLA entry ids is filled by the
 * first merge overload and rewritten by the second.
 */
package kd.fi.v2.fah.voucherprocess.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.Currency;
import kd.fi.ai.ExchangeRate;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.ai.util.ExchangeRateUtil;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.CashflowLocalSetUtil;
import kd.fi.v2.fah.constant.enums.dap.AiDapTrackerHead;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventSrcSysTypeAndPostGLFlagEnum;
import kd.fi.v2.fah.dao.FahCheckXLADataDao;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao;
import kd.fi.v2.fah.dao.query.tracker.FahDapTrackerDao;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.event.mservice.context.GroupMergeDataContext;
import kd.fi.v2.fah.job.IFahJobContext;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.models.groupmerge.GroupAndMergeRuleModel;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.models.voucher.FahGLVoucherEntry;
import kd.fi.v2.fah.models.voucher.XLAVoucherEntry;
import kd.fi.v2.fah.models.xla.XLAAccount;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.models.xla.XLACashFlowItem;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.sqlbuilder.CreateSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Only static helpers with no fields of their own; every cache and tracker map they use belongs to
 * the context passed in.
 */
public class VoucherDataProcessUtil {

	/**
	 * 合并FahGLVoucherEntry
	 * @param mergeData  要合并的数据
	 * @param voucherHead 凭证头
	 * @param mergeModel 合并规则
	 * @param context
	 * @return 合并后的分录
	 */
	public static FahGLVoucherEntry mergeFahVoucherEntry(List<XLAVoucherEntry> mergeData, FahGLVoucher voucherHead, GroupAndMergeRuleModel mergeModel, GroupMergeDataContext context) {
		// An empty list or a null rule gives back this blank entry with no fields copied.
		FahGLVoucherEntry result = new FahGLVoucherEntry();
		if(mergeData.isEmpty() || mergeModel == null) {
			return result;
		}

		//处理合并的第一条分录
		doFirstEntryMerge(result,mergeData.get(0),voucherHead,context);
		//合并当前行之后的其他存在需要合并的行
		BigDecimal localAmount = new BigDecimal(0);
		BigDecimal oriAmount = new BigDecimal(0);
		BigDecimal qty = new BigDecimal(0);
		// Bits of the rule used here: 4 recomputes the local exchange rate, 5 recomputes the unit
		// price, 6 folds every line into one signed debit total.
		BitSet reCalField = mergeModel.getGroupDimensionAndReCalField();
		//分录方向重设为借
		if (reCalField.get(6)) {
			// With bit 6 set, the loop below subtracts credit lines, so the result starts as a
			// debit and may flip to credit after summing.
			result.setDcDirectory(1);
		}

		for (XLAVoucherEntry data : mergeData) {
			// Example with bit 6: debit 100 and credit 30 sum to 70. Without bit 6, credit amounts
			// are added as positive values, giving 130 under the first entry's direction.
			localAmount = localAmount.add(data.getDcDirectory() == 1 ? data.getLocalDebit() : reCalField.get(6) ? data.getLocalCredit().negate() : data.getLocalCredit());
			oriAmount = oriAmount.add(data.getDcDirectory() == 1 ? data.getOriDebit() : reCalField.get(6) ? data.getOriCredit().negate() : data.getOriCredit());
			qty = qty.add(data.getQty());
			// Every source XLA entry id is recorded against the merged entry id, which is the
			// first entry's id copied by doFirstEntryMerge.
			context.getTracker().putVchEntryIDAndXlaEntryIdMap(result.getEntryId(), data.getEntryId());
		}

		//重新设置借贷方向以及借贷方
		if(result.getDcDirectory() == -1) {
			// Direction -1 is only reachable here when bit 6 is clear, because bit 6 already
			// forced the direction to 1.
			result.setLocalCredit(localAmount);
			result.setOriCredit(oriAmount);
		}
		//合并重设值后，原币借方小于0 ，重设方向为贷方 。
		else if (reCalField.get(6) && oriAmount.compareTo(BigDecimal.ZERO) < 0) {
			// Example with bit 6: debit 30 and credit 100 give an original total of -70, so the
			// entry becomes a credit of 70. Only the original total is tested for this flip.
			result.setDcDirectory(-1);
			result.setLocalCredit(localAmount.negate());
			result.setOriCredit(oriAmount.negate());
		}

		else {
			// Debit side: bit 6 clear with a debit first entry, or bit 6 set with an original
			// total of zero or more.
			result.setLocalDebit(localAmount);
			result.setOriDebit(oriAmount);
		}

		//给数量赋值
		result.setQty(qty);

		// 重设本位币汇率
		if((reCalField.get(4))) {
			// The rate is computed from the summed totals. The voucher head supplies the local
			// currency, book and booked date used for the rate table lookup.
			BigDecimal rate = rebuildRate(localAmount,oriAmount,result.getOriCurrencyId(),voucherHead.getLocalcur(),context,voucherHead.getBookId(),voucherHead.getBookedDate());
			result.setLocalExchangeRate(rate);
		}

		//重设单价
		if((reCalField.get(5))) {
			// Price is the original total divided by the summed quantity, rounded to the
			// currency's price precision.
			BigDecimal price = rebuildPrice(qty,oriAmount,result.getOriCurrencyId(),context);
			result.setPrice(price);
		}

		// 重设相关现金流量科目、现金流量项目
		rebuildMainAndSupItemAmount(result, context, voucherHead.getOrgId(), voucherHead.getBookedDate());

		return result;
	}

	/**
	 * 合并FahGLVoucherEntry
	 * @param mergeData	要合并的分录
	 * @param mergeModel 合并规则
	 * @param context
	 * @param mergeId 合并后的分录ID
	 * @return
	 */
	public static FahGLVoucherEntry mergeFahVoucherEntry(List<FahGLVoucherEntry> mergeData, GroupAndMergeRuleModel mergeModel, GroupMergeDataContext context, Long mergeId) {
		// Second pass: merges entries that have already been merged, for example when vouchers are
		// combined under mergeId.
		FahGLVoucherEntry result = new FahGLVoucherEntry();
		if(mergeData.isEmpty() || mergeModel == null) {
			return result;
		}

		//第一个实体的值作为合并实体值，合并后的实体的ID为mergeId
		result = mergeData.get(0);
		// The first entry object itself becomes the result and is changed in place, so
		// mergeData.get(0) is altered as well. Its id is replaced by mergeId, which then keys the
		// head lookup below.
		result.setId(mergeId);
		//合并当前行之后的其他存在需要合并的行
		BigDecimal localAmount = new BigDecimal(0);
		BigDecimal oriAmount = new BigDecimal(0);
		BigDecimal qty = new BigDecimal(0);
		// The bits mean the same as in the other overload: 4 rate, 5 price, 6 signed debit total.
		BitSet reCalField = mergeModel.getGroupDimensionAndReCalField();
		//分录方向重设为借
		if (reCalField.get(6)) {
			result.setDcDirectory(1);
		}

		// Collects the XLA ids of all merged entries. Each old mapping is removed, including the
		// first entry's, and the union is stored again at the end under the result's entry id.
		Set<Long> newIds = new HashSet<>();
		for (FahGLVoucherEntry data : mergeData) {
			localAmount = localAmount.add(data.getDcDirectory() == 1 ? data.getLocalDebit() : reCalField.get(6) ? data.getLocalCredit().negate() : data.getLocalCredit());
			oriAmount = oriAmount.add(data.getDcDirectory() == 1 ? data.getOriDebit() : reCalField.get(6) ? data.getOriCredit().negate() : data.getOriCredit());
			qty = qty.add(data.getQty());
			// Each entry id is expected to already have a mapping from an earlier merge, because
			// the ids are added straight into newIds.
			Set<Long> currIds = context.getTracker().getVchEntryIDAndXlaEntryIdMap().get(data.getEntryId());
			newIds.addAll(currIds);
			context.getTracker().getVchEntryIDAndXlaEntryIdMap().remove(data.getEntryId());
		}

		// Head values are cached per voucher id. From their use below, index 0 is the org id, 1
		// the local currency, 2 the book id and 3 the booked date.
		Object[] value = context.getHeadKeyValueCache().get(result.getId());
		if(value == null ) {
			value = FahGroupMergeDataDao.getFahHeadKeyValueInfo(result.getId());
			context.getHeadKeyValueCache().put(result.getId(), value);
		}

		// The opposite side is zeroed because the reused entry still holds its own amounts. Unlike
		// the other overload, a negative total with bit 6 stays a negative debit.
		BigDecimal zero = new BigDecimal(0);
		//重新设置借贷方向以及借贷方值
		if(result.getDcDirectory() == -1) {
			result.setLocalCredit(localAmount);
			result.setOriCredit(oriAmount);
			result.setLocalDebit(zero);
			result.setOriDebit(zero);
		} else {
			result.setLocalDebit(localAmount);
			result.setOriDebit(oriAmount);
			result.setLocalCredit(zero);
			result.setOriCredit(zero);
		}

		//给数量赋值
		result.setQty(qty);

		// 重设本位币汇率
		if((reCalField.get(4))) {
			// The local currency, book and date come from the cached head row rather than a
			// voucher head object.
			BigDecimal rate = rebuildRate(localAmount,oriAmount,result.getOriCurrencyId(), Long.parseLong(value[1].toString()), context,Long.parseLong(value[2].toString()),(Date) value[3]);
			result.setLocalExchangeRate(rate);
		}

		//重设单价
		if((reCalField.get(5))) {
			BigDecimal price = rebuildPrice(qty,oriAmount,result.getOriCurrencyId(),context);
			result.setPrice(price);
		}

		// 重设相关现金流量科目、现金流量项目
		rebuildMainAndSupItemAmount(result, context,Long.parseLong(value[0].toString()),(Date) value[3]);

		// 更新追踪信息里的分录ID
		context.getTracker().getVchEntryIDAndXlaEntryIdMap().put(result.getEntryId(),newIds);
		return result;
	}

	/**
	 * Recomputes the main and supplementary cash-flow amounts from the entry's final local debit
	 * and credit, so it must run after those have been set.
	 */
	private static void rebuildMainAndSupItemAmount(FahGLVoucherEntry entry, GroupMergeDataContext context, Long orgId, Date bookedDate) {
		// When local-set mode applies for this org and date, the main amount computed below is
		// negated.
		boolean isLocalSet = CashflowLocalSetUtil.isLocalSetThread(orgId, bookedDate);
		if (entry.getMaincfitemID() != 0L) {

			// On a cache miss the item is loaded into the shared cache, and the lookup that
			// follows reads it from there.
			if (!context.getCashFlowCache().containsKey(entry.getMaincfitemID())) {
				Set<Long> ids = new HashSet<>(1);
				ids.add(entry.getMaincfitemID());
				FahCheckXLADataDao.queryMainItemInfo(ids, context.getCashFlowCache());
			}

			XLACashFlowItem cashFlowItem = context.getCashFlowCache().get(entry.getMaincfitemID());
			// Items with direction "o" flip the sign. Example: a debit of 100 with an "o" item
			// gives -100 × -1 = 100, and -100 in local-set mode.
			BigDecimal cfDC = "o".equals(cashFlowItem.getDirection()) ? BigDecimal.ONE.negate() : BigDecimal.ONE;

			BigDecimal mainfcamount = BigDecimal.ZERO;
			// Only one side is non-zero after merging, so this sum is the entry's amount.
			BigDecimal localAmount = entry.getLocalCredit().add(entry.getLocalDebit());
			// dc 借方是1 贷方是-1
			if (entry.getDcDirectory() == 1)
			{
				mainfcamount = localAmount.negate().multiply(cfDC);
			} else {
				mainfcamount = localAmount.multiply(cfDC);
			}

			entry.setMaincfamount( isLocalSet ? mainfcamount.negate() : mainfcamount);
		}

		// The supplementary amount depends on the account type, loaded into the account cache on a
		// miss.
		if (entry.getSupcfitemID() != 0L){
			Long accountId = entry.getAccountId();
			if (!context.getAccountCache().containsKey(accountId)) {
				Set<Long> ids = new HashSet<>(1);
				ids.add(accountId);
				FahCheckXLADataDao.queryAccountInfo(ids, context.getAccountCache());
			}
			XLAAccount account = context.getAccountCache().get(accountId);
			// 损益类, （主现金流量和从现金流量项目取反）
			if (account.isProfitAndLoss()) {
				// Profit-and-loss accounts use debit minus credit. Example: debit 100 gives 100.
				BigDecimal supCfAmount = entry.getLocalDebit().subtract(entry.getLocalCredit());
				entry.setSupcfamount(supCfAmount);
			} else {
				// Without a main item, credit minus debit is used. Example: debit 100 gives -100.
				if (entry.getMaincfitemID() == 0L){
					BigDecimal supCfAmount = entry.getLocalCredit().subtract(entry.getLocalDebit());
					entry.setSupcfamount(supCfAmount);
				} else {
					if (!context.getCashFlowCache().containsKey(entry.getMaincfitemID())) {
						Set<Long> ids = new HashSet<>(1);
						ids.add(entry.getMaincfitemID());
						FahCheckXLADataDao.queryMainItemInfo(ids, context.getCashFlowCache());
					}
					XLACashFlowItem cashFlowItem = context.getCashFlowCache().get(entry.getMaincfitemID());
					if(cashFlowItem != null) {
						// Otherwise the amount follows the main amount, negated for an "o" item.
						// If the item cannot be found, it falls back to credit minus debit.
						BigDecimal supCfAmount = "o".equals(cashFlowItem.getDirection()) ? entry.getMaincfamount().negate() : entry.getMaincfamount();
						entry.setSupcfamount(supCfAmount);
					} else {
						BigDecimal supCfAmount = entry.getLocalCredit().subtract(entry.getLocalDebit());
						entry.setSupcfamount(supCfAmount);
					}
				}
			}
		}
	}

	/**
	 * Returns zero when either the quantity or the amount is zero, which also avoids dividing by
	 * zero.
	 */
	private static BigDecimal rebuildPrice(BigDecimal qty, BigDecimal oriAmount, Long oriCurrencyId, GroupMergeDataContext context) {
		if (qty.compareTo(BigDecimal.ZERO) == 0 || oriAmount.compareTo(BigDecimal.ZERO) == 0) {
			return BigDecimal.ZERO;
		}
		Currency currency = new Currency();
		if (context.getCurrencyCache().containsKey(oriCurrencyId)) {
			currency = context.getCurrencyCache().get(oriCurrencyId);
		} else {
			// Currency precision comes from the platform cache. When the currency cannot be
			// loaded, it is not cached and a blank Currency is used for this call.
			DynamicObject cy = BusinessDataServiceHelper.loadSingleFromCache(oriCurrencyId, "bd_currency", "id,amtprecision,priceprecision");
			if(cy != null) {
				currency.setId(oriCurrencyId);
				currency.setAmtprecision(cy.getInt("amtprecision"));
				currency.setPriceprecision(cy.getInt("priceprecision"));
				context.getCurrencyCache().put(oriCurrencyId, currency);
			}
		}
		// A price precision of 0 is treated as 4. Example: 100 / 3 with precision 0 gives 33.3333.
		BigDecimal price = oriAmount.divide(qty, currency.getPriceprecision() == 0 ? 4 : currency.getPriceprecision(), RoundingMode.HALF_UP);
		return price;
	}

	//计算新的本位币汇率
	private static BigDecimal rebuildRate(BigDecimal localAmount, BigDecimal oriAmount, Long oriCurrencyId, Long localCurrencyId, GroupMergeDataContext context, Long bookId,Date bookedDate) {
		// Returns a rate of 1 when either total is zero or either currency id is 0, so no rate
		// table lookup is made.
		if(localAmount.compareTo(BigDecimal.ZERO) == 0 || oriAmount.compareTo(BigDecimal.ZERO) == 0 || oriCurrencyId == 0L || localCurrencyId == 0L) {
			return new BigDecimal(1);
		}
		Long exchangeTableId = 0L;
		if(context.getBookCache().containsKey(bookId)) {
			// The rate table comes from the account book, which is loaded and cached per book id
			// on a miss.
			exchangeTableId = context.getBookCache().get(bookId).getRateTableId();
		} else {
			XLAAccountBook acctBook = FahGenerateXLADataDao.getAcctBook(bookId);
			exchangeTableId = acctBook.getRateTableId();
			context.getBookCache().put(bookId,acctBook);
		}
		StringBuilder key = new StringBuilder();
		// The cache key joins the table id, the two currency ids and the booked date in
		// milliseconds.
		key.append(exchangeTableId).append(oriCurrencyId).append(localCurrencyId).append(bookedDate.getTime());
		ExchangeRate exchangeRate = new ExchangeRate();
		if (context.getRateCache().containsKey(key.toString())) {
			exchangeRate = context.getRateCache().get(key.toString());
		} else {
			// The rate entity is fetched once per key and reused for later merges in the same
			// context.
			exchangeRate = ExchangeRateUtil.getNewExchangeRateEntity(exchangeTableId, oriCurrencyId, localCurrencyId, bookedDate);
			context.getRateCache().put(key.toString(),exchangeRate);
		}

		// The rate type's calculator derives the rate from the original and local totals at the
		// configured precision. A null result becomes 0.
		BigDecimal calRate = exchangeRate.getRateType().getRateCalculator().calRate(oriAmount, localAmount, exchangeRate.getPrecision());

		calRate = calRate != null ? calRate : new BigDecimal(0);

		return calRate;
	}

	//解析第一条entry
	private static void doFirstEntryMerge(FahGLVoucherEntry entry, XLAVoucherEntry xlaEntry, FahGLVoucher voucherHead,GroupMergeDataContext context) {
		// Copies the dimension fields from the first XLA entry and zeroes the amounts and
		// quantity, so the merge loop can accumulate into them. The id is set to the voucher head
		// id.
		entry.setAccountId(xlaEntry.getAccountId());
		entry.setAssgrpId(xlaEntry.getAssgrpId());
		entry.setBusinessNum(xlaEntry.getBusinessnum());
		entry.setDcDirectory(xlaEntry.getDcDirectory());
		entry.setDescription(xlaEntry.getDescription());
		entry.setEntryId(xlaEntry.getEntryId());
		entry.setExpireDate(xlaEntry.getExpireDate());
		entry.setForgid(xlaEntry.getOrgId());
		entry.setFperiodid(xlaEntry.getPeriodId());
		entry.setId(voucherHead.getId());
		entry.setLocalCredit(new BigDecimal(0));
		entry.setLocalDebit(new BigDecimal(0));
		entry.setMaincfamount(new BigDecimal(0));
		entry.setOriDebit(new BigDecimal(0));
		entry.setOriCredit(new BigDecimal(0));
		entry.setSupcfamount(new BigDecimal(0));
		entry.setLocalExchangeRate(xlaEntry.getLocalExchangeRate());
		entry.setMaincfassgrp(xlaEntry.getMaincfassgrp());
		entry.setMaincfitemID(xlaEntry.getMaincfitemID());
		entry.setOriCurrencyId(xlaEntry.getOriCurrencyId());
		entry.setPrice(xlaEntry.getPrice());
		entry.setQty(new BigDecimal(0));
		entry.setSourceBillNo(xlaEntry.getSrcBillno());
		entry.setSupcfitemID(xlaEntry.getSupcfitemID());
		entry.setUnitId(xlaEntry.getUnitId());
		entry.setLineTypeId(xlaEntry.getLineTypeId());
		entry.setMerge(xlaEntry.isNeedMerge());
		entry.setEventRuleSeq(xlaEntry.getSeq());
		entry.setComAssist1ID(xlaEntry.getComAssist1ID());
		entry.setComAssist2ID(xlaEntry.getComAssist2ID());
		entry.setExtFields(xlaEntry.getExtFields());
	}



	/**
	 *
	 * @param ids 分录id
	 * @param bigEntryIds
	 * @param bigEntrySize
	 * @param isPreview
	 * @return 根据凭证分组的智能分批并行任务集合
	 */
	public static Map<Long, List<List<Long>>> intelligentBatchTask(List<Long> ids, List<Long> bigEntryIds, int bigEntrySize, boolean isPreview) {

		// An empty id list returns an empty map without querying.
		Map<Long, List<List<Long>>> splitData = new HashMap<>();
		if(ids.isEmpty()) {
			return splitData;
		}
		// For each key, the DAO returns ordinary entry ids plus entry batches it has already
		// grouped, using bigEntrySize and bigEntryIds.
		Map<Long, PairTuple<List<Long>, List<List<Long>>>>xlaBaseInfo = FahGroupMergeDataDao.queryXLABaseInfo(ids, bigEntrySize,bigEntryIds, isPreview);
		if (xlaBaseInfo.isEmpty()) {
			return splitData;
		}
		// 分录生成分批批次
		int batchSize = FahOptimizeControlPanel.getDataBatchSize("merge-xla");
		for (Map.Entry<Long, PairTuple<List<Long>, List<List<Long>>>> entry : xlaBaseInfo.entrySet()) {
			Long key = entry.getKey();
			PairTuple<List<Long>, List<List<Long>>> value = entry.getValue();
			List<List<Long>> data = splitData.computeIfAbsent(key, v->new ArrayList<>());
			List<List<Long>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(value.getKey(), batchSize);
			data.addAll(splitbatch);
			data.addAll(value.getValue());
		}
		return splitData;
	}


	/**
	 *
	 * @param entrySize 凭证分录数缓存
	 * @param needMergeIds 需要合并的凭证id集合
	 * @param maxSize 最大分录数限制
	 * @param updateParam 需要不合并的分组
	 * @return 需要合并的凭证分组集合
	 */
	public static List<List<Long>> intelligentBatchTask(Map<Long, Integer> entrySize, Map<Long, List<Long>> needMergeIds, int maxSize, List<Object[]> updateParam) {
		// Modifies its inputs: groups that are rejected are removed from needMergeIds, and their
		// members are added to updateParam.
		List<List<Long>> result = new ArrayList<>();

		// 过滤需要合并的凭证,移除存在凭证分录数大于分录数限制maxSize的id分组
		List<Long> needRemoveIds = new ArrayList<>(8);
		for (Map.Entry<Long, List<Long>> needMergeEntry : needMergeIds.entrySet()) {
			List<Long> value = needMergeEntry.getValue();
			// A group is dropped if any of its vouchers alone exceeds maxSize. Every voucher id
			// needs an entry in entrySize.
			if (value.stream().anyMatch(data -> entrySize.get(data) > maxSize)) {
				needRemoveIds.add(needMergeEntry.getKey());
			}
		}

		for (Long removeId : needRemoveIds) {
			List<Long> value = needMergeIds.remove(removeId);
			// 集合updateParam存放的是分录合并分组需要变成分批的数据
			value.forEach(f ->{
				// Each row is (group key, voucher id), marking the vouchers of a dropped group for
				// batch processing instead of merging.
				updateParam.add(new Object[]{removeId, f});
			});
		}

		// 过滤完无需要合并的，直接返回
		if (needMergeIds.isEmpty()) {
			return result;
		}

		// Sums the entry counts of each remaining group to decide whether it must be split.
		Map<Long, Integer> mergeEntrySize = new HashMap<>(needMergeIds.size());
		for (Map.Entry<Long, List<Long>> needMergeEntry : needMergeIds.entrySet()) {
			int sum_entrysize = 0;
			for (Long id : needMergeEntry.getValue()) {
				sum_entrysize += entrySize.get(id);
			}
			mergeEntrySize.put(needMergeEntry.getKey(), sum_entrysize);
		}
		// 根据分录数重新分组
		for (Map.Entry<Long, Integer> entrySet : mergeEntrySize.entrySet()) {
			Long key = entrySet.getKey();
			int value =entrySet.getValue();
			// Groups over twice maxSize are split greedily, cutting a batch once its running sum
			// passes maxSize. Example with maxSize 100 and sizes 60, 50, 40, 70: [60,50] then
			// [40,70]. A batch can exceed maxSize by up to one voucher.
			if (value > 2 * maxSize) {
				List<Long> currBatchIds = new ArrayList<>(16);
				int currSumSize = 0;
				List<Long> value_vchIds = needMergeIds.get(key);
				for (Long id: value_vchIds) {
					currSumSize += entrySize.get(id);
					currBatchIds.add(id);
					if (currSumSize > maxSize) {
						// A copy is added because currBatchIds is cleared and reused for the next
						// batch.
						result.add(new ArrayList<>(currBatchIds));
						currSumSize = 0;
						currBatchIds.clear();
					}
				}
				if (!currBatchIds.isEmpty()) {
					result.add(currBatchIds);
				}
			} else {
				// Groups of up to twice maxSize stay whole, as a copied list.
				result.add(new ArrayList<>(needMergeIds.get(key)));
			}
		}
		return result;
	}

	/**
	 * Runs only when all push tasks succeeded. Event trackers are written first, then the
	 * application-center tracker, then the optional reverse callback.
	 */
	public static void createTrackerInfo(GLTaskVoucherPushContext glContext, boolean isPreview) {
		if(!glContext.isAllTaskStatus()) {
			//错误了不入追踪表
			return;
		}
		List<Object> successPkIds = glContext.getOpation().getSuccessPkIds();
		List<Long> notPushVoucher = glContext.getNotPushVoucher();
		// Vouchers that were pushed are marked as posted to GL. Vouchers that were not pushed are
		// written with the flag false.
		createEvtTracker(successPkIds, glContext, true, isPreview);
		// 不需要推送总账的凭证写入追踪表关系
		createEvtTracker(notPushVoucher, glContext, false, isPreview);
		if (!isPreview) {
			//开关 可以使用DB SQL写入财务应用中心的事件追踪表。
			boolean use_DB_sql = Boolean.parseBoolean(SysParamConfig.get("fah.evt.write.dap.tracker.useDBSql", "true"));
			IFahJobContext fahJobContext = glContext.getFahJobContext();
			String srcOpr = fahJobContext.getSrcOpr();
			String srcReOpr = fahJobContext.getSrcReOpr();
			if (use_DB_sql) {
				createDapTracker_V2(glContext.getTracker().getRequestId(), srcOpr, srcReOpr);
			} else {
				createDapTracker(glContext.getTracker().getRequestId(), srcOpr, srcReOpr);
			}
		}
		// The reverse callback also runs in preview mode, because it sits outside the preview
		// check.
		if (null != glContext.getReverseEvtXlaTrackerFunc()) {
			glContext.getReverseEvtXlaTrackerFunc().run();
		}
	}

	/**
	 * Delegates the whole tracker write for this request to the DAO.
	 */
	private static void createDapTracker_V2(Long requestId, String srcOpr, String srcReOpr) {
		FahDapTrackerDao.writeDapTracker(requestId, srcOpr, srcReOpr);
	}

	/**
	 *
	 * @param requestId
	 * @param srcOpr jobContex中获取
	 * @param srcReOpr jobContex中获取
	 * 业务数据代码写入事件追踪表
	 */
	private static void createDapTracker(Long requestId, String srcOpr, String srcReOpr) {

		// Empty operation codes are stored as a single space.
		String srcOpr_NotNull = StringUtils.isEmpty(srcOpr) ? " " : srcOpr;
		String srcReOpr_NotNull = StringUtils.isEmpty(srcReOpr) ? " " : srcReOpr;

		BaseInsertSqlBuilder<AiDapTrackerHead> dapTrackerHead = CreateSqlBuilder.createDapTrackerHead();
		// Rows are flushed every sqlExecuteBatchSize rows; the same timestamp is used for all of
		// them.
		int sqlExecuteBatchSize = FahOptimizeControlPanel.getSqlExecuteBatchSize("dap-tracker");
		int rowCount = 0;
		Date createDate = new Date();
		// 凭证分录的事件追踪数据
		Map<String, Set<PairTuple<Long, Long>>> billTypeBillIdVchIdMap = new HashMap<>(2);
		// 根据请求id查询追踪记录
		try (DataSet dataSet = FahDapTrackerDao.queryFahTrackerByRequestId(requestId)) {
			for (Row row : dataSet) {
				String billType = row.getString("fsrc_billtype");
				long billId = row.getLong("fsrc_billid");
				long glVchId_if = row.getLong("fgl_header_id");
				// Deduplicates by bill type and (bill id, GL header id). Skipped duplicates do not
				// count toward the flush size.
				Set<PairTuple<Long, Long>> billIdAndVchIdSet = billTypeBillIdVchIdMap.computeIfAbsent(billType, k -> new HashSet<>(8));
				// 避免重复写入相同的事件追踪数据
				if (!billIdAndVchIdSet.add(new PairTuple<>(billId, glVchId_if))) {
					continue;
				}
				rowCount++;
				// 将稽核追踪的当前反冲标记转换为事件的反冲标记。
				String fahReverseFlag = row.getString("freverseflag");
				String dapReverseFlag;
				// Any flag other than the DEFAULT code, including null, is written as REVERSED.
				if (EventReverseStatusEnum.DEFAULT.getCode().equals(fahReverseFlag)) {
					dapReverseFlag = EventReverseStatusEnum.DEFAULT.getCode();
				} else {
					dapReverseFlag = EventReverseStatusEnum.REVERSED.getCode();
				}

				// 获取fsrc_systype字段的值
				String srcSysType = row.getString("fsrc_systype");
				// 判断是否传递总账并设置总账凭证ID
				long glVchId = FahEventSrcSysTypeAndPostGLFlagEnum.INNER_POST_GL == FahEventSrcSysTypeAndPostGLFlagEnum.byCode(srcSysType)
						|| FahEventSrcSysTypeAndPostGLFlagEnum.EXT_POST_GL == FahEventSrcSysTypeAndPostGLFlagEnum.byCode(srcSysType)
						? glVchId_if : 0;

				// The voucher id written is the GL header id only for INNER_POST_GL or EXT_POST_GL
				// source types, and 0 otherwise.
				ISqlParamBuffer trackerParamBuffer = dapTrackerHead.getSqlParamBuffer();
				// Opens a new parameter row before setting its fields; every row uses fixed write
				// indexes from AiDapTrackerHead.
				trackerParamBuffer.moveToNextParamRow();
				trackerParamBuffer.set(AiDapTrackerHead.FID.getWriteIndex(), row.getLong("fid")); //主键
				trackerParamBuffer.set(AiDapTrackerHead.FBILLTYPE.getWriteIndex(), billType); //分录billtype字段
				trackerParamBuffer.set(AiDapTrackerHead.FSOURCEBILLID.getWriteIndex(), billId); //来源单据id
				trackerParamBuffer.set(AiDapTrackerHead.FVOUCHERID.getWriteIndex(), glVchId); //凭证id
				trackerParamBuffer.set(AiDapTrackerHead.FVCHTEMPLATEID.getWriteIndex(), 0L); //凭证模版id
				trackerParamBuffer.set(AiDapTrackerHead.FORGID.getWriteIndex(), row.getLong("forgid")); //核算组织
				trackerParamBuffer.set(AiDapTrackerHead.FBOOKTYPEID.getWriteIndex(), row.getLong("fbooktypeid")); //核算账簿类型
				trackerParamBuffer.set(AiDapTrackerHead.FPERIODID.getWriteIndex(), row.getLong("fperiodid")); //会计期间
				trackerParamBuffer.set(AiDapTrackerHead.FCUSTOMKEY.getWriteIndex(), " "); //留空
				trackerParamBuffer.set(AiDapTrackerHead.FOPER.getWriteIndex(), srcOpr_NotNull); //操作
				trackerParamBuffer.set(AiDapTrackerHead.FREOPER.getWriteIndex(), srcReOpr_NotNull); //反操作
				trackerParamBuffer.set(AiDapTrackerHead.FREVERSEFLAG.getWriteIndex(), dapReverseFlag); //当前反冲状态
				trackerParamBuffer.set(AiDapTrackerHead.FCREATEDATE.getWriteIndex(), createDate); //创建日期

				// Inserts a full batch, clears the buffered parameters and resets the counter, so
				// memory use stays bounded.
				if (rowCount >= sqlExecuteBatchSize) {
					FahBaseDaoImpl.doInsertEx(dapTrackerHead);
					dapTrackerHead.clearSqlParamData();
					rowCount = 0;
				}
			}
		}
		// The final insert writes any rows left after the last full batch.
		FahBaseDaoImpl.doInsertEx(dapTrackerHead);
	}

	/**
	 * 写入追踪表   处理凭证粒度批次
	 * @param successPkIds
	 * @param glContext
	 * @param isPostToGL
	 * @param isPreview
	 */
	public static void createEvtTracker(Collection<?> successPkIds, GLTaskVoucherPushContext glContext,boolean isPostToGL, boolean isPreview) {
		// An empty collection writes nothing.
		if (CollectionUtils.isEmpty(successPkIds)) {
			return;
		}
		Map<Long, Set<Long>> voucherIdAndXlaIdMap = glContext.getTracker().getVoucherIdAndXlaIdMap();
		Set<Long> successXLAIds = new HashSet<>();
		// Each voucher id is mapped to its XLA entry ids through the tracker, and the union is
		// what gets tracked.
		successPkIds.forEach(f -> successXLAIds.addAll(voucherIdAndXlaIdMap.get(f)));
		if (CollectionUtils.isEmpty(successXLAIds)) {
			return;
		}
		BaseInsertSqlBuilder trackerHead = CreateSqlBuilder.createFahTrackerHead(isPreview);
		BaseInsertSqlBuilder trackerLine = CreateSqlBuilder.createFahTrackerLine(isPreview);
		// More than 10000 ids are split into sets of 2000. All sets feed the same two builders,
		// which are saved together in one call at the end.
		if(successXLAIds.size() > 10000) {
			List<Set<Long>> idsBatch = DapBuildVoucherCommonUtil.splitSet(successXLAIds, 2000);
			//再生产追踪数据表并入库
			idsBatch.forEach(f -> FahGroupMergeDataDao.createEvtTracker(trackerHead, trackerLine, f, glContext,
					isPostToGL, isPreview));
		} else {
			//再生产追踪数据表并入库
			FahGroupMergeDataDao.createEvtTracker(trackerHead,trackerLine, successXLAIds, glContext,
					isPostToGL, isPreview);
		}
		//整批入库
		FahGroupMergeDataDao.saveTrackerData(trackerHead, trackerLine);
	}


}
