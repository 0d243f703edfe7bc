/*
 * Buffers the GL vouchers generated for one voucher-generation task and keeps a progress value
 * capped at 90. The constructor picks the progress mode from the bill count. addCurrTaskVoucher
 * collects vouchers, and when the buffered entry count grows too large it saves entries early,
 * largest vouchers first. calculation_voucher_entrySeq_and_entryId keeps a next-seq counter for
 * each voucher id, so entries added in later batches continue the numbering. addNeed_del_gl_id
 * removes deleted voucher ids from the buffer and recounts the sizes.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DBRoute;
import kd.bos.orm.sequence.SequenceReader;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.IVoucher;
import kd.fi.ai.mservice.builder.buildresult.IVoucherEntry;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.ai.util.VoucherSaveHelper;

public class GenVoucherMemoryMergeTask implements Serializable {

	private static final long serialVersionUID = 5457581315270171371L;

	/**
	 * Task process value given to the constructor; it is only returned by
	 * getGenerateVoucherTaskProcess.
	 */
	private String GenerateVoucherTaskProcess;

	private String billtype;

	private List<GLVoucher> curr_task_needMergeVoucher = new ArrayList<GLVoucher>();

	// 单据与关系表的关系
	private Map<String, Set<Long>> usedRelaBills = new HashMap<String, Set<Long>>(8);

	/**
	 * Header and entry counts of curr_task_needMergeVoucher, refreshed by calculationGlvoucherSize
	 * whenever the buffer changes.
	 */
	private int need_mergeVoucher_headerSize = 0;
	private int need_mergeVoucher_entrySize = 0;

	/**
	 * Ids reported as done; used only for progress outside single-task mode.
	 */
	private Set<Long> progressTaskHasDone = new HashSet<Long>();
	private int curr_progress = 1;// 当前整体生成进度

	private Set<Long> curr_task_billids = new HashSet<>();
	private String vch_tpl_entry_sort = null;

	// 需要删除的id
	private Set<Long> need_del_gl_id = new HashSet<>();
	// 不要保存的追踪数据
	private List<DynamicObject> trackersNotToSave = new ArrayList<>();

	private boolean isSingleTask = false;

	private boolean oneBill = false;

	// key: glVoucher id value: 下一个分录 seq
	private Map<Long, Integer> glVoucher_seq_entry = new HashMap<>(16);
	/**
	 * 单任务模式下账簿及任务的进度计数
	 */
	private int single_currAcctBookSize = 0;
	private int single_currAcctBookHasDone = 0;
	private int single_currTaskSize = 0;
	private int single_currTaskHasDone = 0;

	private String buildVchTask_contextData = "";

	private Map<Long, Set<Long>> insertedEntryIdMap = new HashMap<>(16);

	public GenVoucherMemoryMergeTask(String generateVoucherTaskProcess, Set<Long> curr_task_billids, String billtype) {
		GenerateVoucherTaskProcess = generateVoucherTaskProcess;
		this.curr_task_billids = curr_task_billids;
		this.billtype = billtype;
		// Up to 1000 bills uses the account-book/task counters for progress; more bills uses
		// progressTaskHasDone against curr_task_billids.
		if (curr_task_billids.size() <= 1000) {
			this.isSingleTask = true;
		}
		if (curr_task_billids.size() == 1) {
			this.oneBill = true;
		}
	}

	public boolean currAcctBookToDone(int endSize) {
		this.single_currAcctBookHasDone = endSize;
		currProgress();
		return true;
	}

	public boolean currTaskToDone(int endSize) {
		this.single_currTaskHasDone = endSize;
		currProgress();
		return true;
	}

	public boolean currTaskToDone(Set<Long> currTaskHasDone_id) {
		this.progressTaskHasDone.addAll(currTaskHasDone_id);
		currProgress();
		return true;
	}

	/**
	 * 计算当前生成进度，最大为 90
	 */
	private void currProgress() {
		// Integer division throughout: with 3 books each book is worth 30; with 1 book done and 2
		// of 4 tasks done, progress is 30 + 2*30/4 = 45.
		if (isSingleTask) {
			// Returning early here avoids dividing by zero when no book count has been set.
			if (this.single_currAcctBookSize == 0) {
				this.curr_progress = 90;
				return;
			}
			int singleAcctBookProgress = 90 / this.single_currAcctBookSize;
			int curr_all_acctBook_progress = this.single_currAcctBookHasDone * singleAcctBookProgress;
			if (this.single_currAcctBookHasDone >= this.single_currAcctBookSize
					&& this.single_currTaskHasDone >= this.single_currTaskSize) {
				this.curr_progress = 90;
			} else {
				if (this.single_currTaskSize != 0) {
					this.curr_progress = curr_all_acctBook_progress
							+ (this.single_currTaskHasDone * singleAcctBookProgress / this.single_currTaskSize);
				} else {
					this.curr_progress = curr_all_acctBook_progress;
				}
			}
		} else {
			// For example, 250 done of 1000 bills gives 250*90/1000 = 22.
			int currHasDone = this.progressTaskHasDone.size();
			int allTask = this.curr_task_billids.size();
			if (currHasDone >= allTask) {
				// 已完成数达到或超过总任务数时，进度固定为 90
				this.curr_progress = 90;
			} else {
				this.curr_progress = currHasDone * 90 / allTask;
			}

		}
	}

	public int getCurr_progress() {
		return this.curr_progress;
	}

	public List<GLVoucher> addCurrTaskVoucher(List<GLVoucher> currVoucher, ISingleTaskContext taskContext) {
		// An empty input, or a buffer that already holds 100000 or more headers, is handed back
		// without buffering. Every other call buffers the input and returns an empty list.
		if (currVoucher.isEmpty() || (this.need_mergeVoucher_headerSize >= 100000)) {
			return currVoucher;
		}
		List<GLVoucher> result = new ArrayList<GLVoucher>();
		this.curr_task_needMergeVoucher.addAll(currVoucher);
		// 根据 现有凭证分录 条数 >= 超大凭证预存条数
		calculationGlvoucherSize();
		// Entry pre-saving starts at 200000 buffered entries and stops once fewer than 100000
		// remain. The gap between the two limits means one call does not trigger again right after
		// it finishes.
		if (this.need_mergeVoucher_entrySize >= 200000) {
			// 在预存分录条数 <= 超大凭证预存条数 之前，按分录条数最大的凭证开始预存分录
			this.curr_task_needMergeVoucher.sort(new Comparator<GLVoucher>() {
				@Override
				public int compare(GLVoucher v1, GLVoucher v2) {
					int as = v1.getEntryRows().size();
					int bs = v2.getEntryRows().size();
					if (as > bs) {// v1在前,v2在后
						return -1;
					} else if (bs > as) {// v2在前,v1在后
						return 1;
					} else {
						return 0;
					}
				}
			});
			for (int i = 0;; i++) {
				GLVoucher glVoucher = this.curr_task_needMergeVoucher.get(i);
				// Only seq and voucher id are set here (onlySeq is true); the entry ids written to
				// insertedEntryIdMap come from the rows as they are.
				calculation_voucher_entrySeq_and_entryId(glVoucher, glVoucher.getId(), true, "fi", "t_gl_voucher");
				DynamicObject glD = glVoucher.toDynamicObjectVoucher(taskContext);
				VoucherSaveHelper.saveGLVoucherEntries(glVoucher.getOrgId(), glVoucher.getPeriodId(),
						glD.getDynamicObjectCollection("entries"));
				// 记录新增的分录id
				if (taskContext.getBookInfo().isBudget()
						&& !DapBuildVoucherCommonUtil.getOpenBudgetAccount()) {
					List<GLVoucherEntry> entryRows = glVoucher.getEntryRows();
					Set<Long> entryIdSet = new HashSet<>(entryRows.size());
					for (GLVoucherEntry entry : entryRows) {
						entryIdSet.add(entry.getEntryId());
					}
					addInsertedEntryIdMap(glVoucher.getId(), entryIdSet);
				}
				// Clearing the rows releases the saved entries and makes the recount below drop.
				// The voucher stays in the buffer with its pre-saved flag set.
				this.curr_task_needMergeVoucher.get(i).getEntryRows().clear();
				// 更新GLVoucher实体
				glVoucher.setPreSaveEntry(true);

				calculationGlvoucherSize();
				// 剩余分录条数低于阈值时退出
				if (this.need_mergeVoucher_entrySize < 100000) {
					break;
				}
			}
		}

		return result;
	}

	/**
	 * True when at least one voucher, including a pre-saved one with no rows, is buffered.
	 */
	public boolean checkCanMerge() {
		if (this.curr_task_needMergeVoucher.isEmpty()) {
			return false;
		}
		return true;
	}

	/***
	 * 判断是否可以合并，当前始终返回 null
	 * 
	 * @return null
	 */
	public String toMerge() {
		// The result of checkCanMerge is not used, and null is returned in both cases.
		if (checkCanMerge()) {
		}
		return null;
	}

	public String getGenerateVoucherTaskProcess() {
		return GenerateVoucherTaskProcess;
	}

	private boolean calculationGlvoucherSize() {
		List<GLVoucher> ctVoucher = this.curr_task_needMergeVoucher;
		need_mergeVoucher_headerSize = ctVoucher.size();
		need_mergeVoucher_entrySize = 0;
		for (GLVoucher g : ctVoucher) {
			need_mergeVoucher_entrySize += g.getEntryRows().size();
		}
		return true;
	}

	public String getVch_tpl_entry_sort() {
		return vch_tpl_entry_sort;
	}

	public void setVch_tpl_entry_sort(String vch_tpl_entry_sort) {
		this.vch_tpl_entry_sort = vch_tpl_entry_sort;
	}

	public Set<Long> getProgressTaskHasDone() {
		return progressTaskHasDone;
	}

	public List<GLVoucher> getCurr_task_needMergeVoucher() {
		return curr_task_needMergeVoucher;
	}

	public Map<String, Set<Long>> getUsedRelaBills() {
		return usedRelaBills;
	}

	public int getNeed_mergeVoucher_headerSize() {
		return need_mergeVoucher_headerSize;
	}

	public String getBilltype() {
		return billtype;
	}

	public void setBilltype(String billtype) {
		this.billtype = billtype;
	}

	public int getSingle_currAcctBookSize() {
		return single_currAcctBookSize;
	}

	public void setSingle_currAcctBookSize(int single_currAcctBookSize) {
		this.single_currAcctBookSize = single_currAcctBookSize;
	}

	public int getSingle_currTaskSize() {
		return single_currTaskSize;
	}

	public void setSingle_currTaskSize(int single_currTaskSize) {
		this.single_currTaskSize = single_currTaskSize;
	}

	public boolean isSingleTask() {
		return isSingleTask;
	}

	public int getSingle_currAcctBookHasDone() {
		return single_currAcctBookHasDone;
	}

	public int getSingle_currTaskHasDone() {
		return single_currTaskHasDone;
	}

	public Set<Long> getNeed_del_gl_id() {
		return need_del_gl_id;
	}

	public void addNeed_del_gl_id(Set<Long> need_del_gl_id) {
		this.need_del_gl_id.addAll(need_del_gl_id);
		// The buffer is replaced by a new filtered list, so a list got earlier from
		// getCurr_task_needMergeVoucher no longer reflects the buffer.
		if (need_del_gl_id.size() > 0) {
			this.curr_task_needMergeVoucher = this.curr_task_needMergeVoucher.stream()
					.filter(f -> !need_del_gl_id.contains(f.getId())).collect(Collectors.toList());
			calculationGlvoucherSize();
		}
	}

	public List<DynamicObject> getTrackersNotToSave() {
		return trackersNotToSave;
	}

	public void setTrackersNotToSave(List<DynamicObject> trackersNotToSave) {
		this.trackersNotToSave.addAll(trackersNotToSave);
	}

	public boolean isOneBill() {
		return oneBill;
	}

	public void setOneBill(boolean oneBill) {
		this.oneBill = oneBill;
	}

	public Map<Long, Integer> getGlVoucher_seq_entry() {
		return glVoucher_seq_entry;
	}

	public Map<Long, Set<Long>> getInsertedEntryIdMap() {
		return insertedEntryIdMap;
	}

	// 获取凭证已新增的分录id集合，不存在时创建
	public Set<Long> getInsertedEntryIdSet(Long id) {
		// Returns the live set held in the map, so callers can add to it directly.
		return this.insertedEntryIdMap.computeIfAbsent(id, k -> new HashSet<>());
	}

	// 根据凭证id及分录计算分录 seq，非 onlySeq 时同时分配分录id
	public void calculation_voucher_entrySeq_and_entryId(IVoucher<?> voucher, Long voucherId, boolean onlySeq,
			String dbRouteKey, String entryTableName) {
		// Seq starts at 1 for a voucher not seen before. A stored 5 with three rows gives seqs 5,
		// 6, 7 and stores 8.
		Integer integer = this.glVoucher_seq_entry.get(voucherId);
		int seq = integer != null ? integer : 1;
		for (IVoucherEntry row : voucher.getEntryRows()) {
			row.setSeq(seq);
			// Each entry row also gets its parent voucher id.
			row.setId(voucherId);
			seq++;
		}
		this.glVoucher_seq_entry.put(voucherId, seq);
		if (onlySeq) {
			return;
		}
		List<IVoucherEntry> allRows = new ArrayList<>();
		allRows.addAll(voucher.getEntryRows());
		// Returning here skips the sequence lookup when the voucher has no rows.
		if (allRows.size() == 0) {
			return;
		}
		SequenceReader sReader = new SequenceReader(new DBRoute(dbRouteKey));
		// One sequence request returns an id for each row, and the ids are given to the rows in
		// row order.
		Long[] entryIds = sReader.getSequences(new Long[allRows.size()], entryTableName, allRows.size());
		for (int i = 0; i < entryIds.length; i++) {
			allRows.get(i).setEntryId(entryIds[i]);
		}

	}

	public String getBuildVchTask_contextData() {
		return buildVchTask_contextData;
	}

	public void setBuildVchTask_contextData(String buildVchTask_contextData) {
		this.buildVchTask_contextData = buildVchTask_contextData;
	}

	public void addInsertedEntryIdMap(Long id, Set<Long> entryIdSet) {
		// Merges into any ids already recorded for the voucher, so repeated pre-saves of the same
		// voucher add up.
		Set<Long> set = this.insertedEntryIdMap.computeIfAbsent(id, k -> new HashSet<>());
		set.addAll(entryIdSet);

	}

}
