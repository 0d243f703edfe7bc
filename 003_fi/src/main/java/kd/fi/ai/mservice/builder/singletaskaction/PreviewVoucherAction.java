/*
 * Stores the GL vouchers built by this task in the distributed accSys cache under keys prefixed by
 * the scheme's page id, where a preview page can read them. New vouchers are appended to any map
 * already cached under "_perviewvouchernew". Each is sorted first by the template's entry rule and
 * stored as "preview1", "preview2" and so on, continuing the count. The last voucher, the first
 * selected entity's name, the source bill ids, the template id and its event flag are cached too.
 * Nothing is cached when no GL vouchers were built.
 */
package kd.fi.ai.mservice.builder.singletaskaction;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.VchTplEntryNewSortOption;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherGroupKey;
import kd.fi.ai.mservice.builder.buildresult.IVoucher;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.compiler.SelectedSourceEntity;
import kd.fi.ai.mservice.builder.context.BuildVchContext;
import kd.fi.ai.mservice.builder.factory.EntrySortFactory;
import kd.fi.ai.mservice.builder.factory.IVoucherEntrySort;
import kd.fi.v2.fah.utils.StringUtils;

public class PreviewVoucherAction extends AbstractSingleTaskAction {
	private static final Log logger = LogFactory.getLog(PreviewVoucherAction.class);

	public PreviewVoucherAction(ISingleTaskContext taskContext, SingleTaskResult taskResult) {
		super(taskContext, taskResult);
	}

	@Override
	public void DoAction() {
		super.DoAction();
		// Saves the reporter's entries under "fi" before the empty check, so this happens even
		// when no vouchers exist.
		context.getReporter().SaveReoprt("fi");
		Map<GLVoucherGroupKey, GLVoucher> newGLVouchers = taskResult.getBookResult().getGlVouchers();
		Set<Entry<GLVoucherGroupKey, GLVoucher>> entrySet = newGLVouchers.entrySet();
		GLVoucher value = null;
		BuildVchContext con = (BuildVchContext) taskContext.getBuildVchContext();

		if(taskContext.getShowInfo()){
			logger.info("--DAP--preVoucher:size：" + entrySet.size());
		}
		DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.accSys);
		if (!entrySet.isEmpty()) {

			// Numbering continues from the cached map's size, e.g. a cached map with three entries
			// makes the first new key "preview4".
			int seq = 1;
			String perviewVoucherStr = cache.get(con.getScheme().getPageId()+"_perviewvouchernew");
			Map<String, String> glVoucherMap=new HashMap<>(entrySet.size());
			if (StringUtils.isNotEmpty(perviewVoucherStr)) {
				Map<String, String> map = SerializationUtils.fromJsonString(perviewVoucherStr, Map.class);
				glVoucherMap.putAll(map);
				seq = map.size() + 1;
			} 
			
			// 防止覆盖缓存：把目前生成的凭证存入缓存中
			for (Entry<GLVoucherGroupKey, GLVoucher> glVoucherEntry : entrySet) {
				value = glVoucherEntry.getValue();
				if(taskContext.getShowInfo()){
					logger.info("--DAP--preVoucher：billno" + value.getNumber() + ";" + value);
				}
				if (taskContext.getTemplate() != null) {
					// The new sort option takes precedence over the entry order; with neither set,
					// or no template, the voucher is stored unsorted.
					if (taskContext.getTemplate().getEntryNewSortOption() != null) {
						VchTplEntryNewSortOption op = taskContext.getTemplate().getEntryNewSortOption();
						IVoucherEntrySort entrySort = EntrySortFactory.getEntryNewSort(op, taskContext);
						entrySort.SortVchEntryRows((IVoucher) value);
					} else if (taskContext.getTemplate().getEntryOrder() != null) {
						int sortType = taskContext.getTemplate().getEntryOrder().getValue();
						IVoucherEntrySort entrySort = EntrySortFactory.getEntrySort(sortType, taskContext);
						entrySort.SortVchEntryRows((IVoucher) value);
					}
				}
				glVoucherMap.put("preview" + seq, SerializationUtils.toJsonString(value));
				seq++;
			}

			String serialize = SerializationUtils.toJsonString(glVoucherMap);
			// value still holds the last voucher of the loop, so this key gets only that voucher
			// while the numbered map gets all of them.
			cache.put(con.getScheme().getPageId()+"_perviewvoucher",SerializationUtils.toJsonString(value));
			cache.put(con.getScheme().getPageId()+"_perviewvouchernew", serialize);

			Set<Entry<String, SelectedSourceEntity>> entityNameSet = taskResult.getSelectedEntities().entrySet();
			if (!entityNameSet.isEmpty()) {
				String sourceEntityKey = entityNameSet.iterator().next().getKey();
				// Only the part of the first entity key before its first "-" is cached, e.g. "a-b"
				// gives "a".
				String entityName = sourceEntityKey.split("-")[0];
				cache.put(con.getScheme().getPageId()+"_entityname", entityName);
			}

			Set<Entry<String, BizVoucher>> bizVoucherSet = taskResult.getBookResult().getNewBizVouchers().entrySet();
			// A set, so a source bill that yielded several business vouchers is cached once.
			Set<Long> billIds = new HashSet<>(100);
			if (!bizVoucherSet.isEmpty()) {
				Iterator<Entry<String, BizVoucher>> iterator = bizVoucherSet.iterator();
				Entry<String, BizVoucher> voucher = null;
				while (iterator.hasNext()) {
					voucher = iterator.next();
					billIds.add(voucher.getValue().getSourceBillId());
				}
			}
			if(taskContext.getShowInfo()){
				logger.info("--DAP--preVoucher--sourcebillid：" + billIds);
			}

			cache.put(con.getScheme().getPageId()+"_billid", SerializationUtils.toJsonString(billIds));
			if (taskContext.getTemplate() != null) {
				// Template id and event flag are cached only when the task has a template;
				// otherwise these keys are left as they were.
				cache.put(con.getScheme().getPageId()+"_vchtemplateid", taskContext.getTemplate().getId());
				cache.put(con.getScheme().getPageId()+"_isevent", taskContext.getTemplate().isEvent()+"");
			}
		}

	}

}
