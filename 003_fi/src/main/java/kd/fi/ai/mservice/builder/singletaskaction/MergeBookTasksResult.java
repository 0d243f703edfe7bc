/*
 * Merges the voucher results of the separate build tasks of one book. Each task run through
 * DoAction stores its SingleTaskResult in a cache under the transaction id and adds its task id to
 * the book's success set; the task that finds the book complete folds every cached result into the
 * book result. When entries are grouped (groupEntryName set), the task first assigns business and
 * general-ledger voucher ids from sequences, keyed per bill and template in cached maps, numbers
 * the entries, and saves business entries and very large ledger vouchers early to free memory.
 * Cache reads and writes run under the task context's lock, and progress is reported under that
 * lock again. Ledger vouchers with equal group keys are merged row by row, and those whose rows
 * all end up zero are dropped, with error reports for the matching business vouchers.
 */
package kd.fi.ai.mservice.builder.singletaskaction;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.xdb.hint.HintCondition;
import kd.bos.xdb.hint.ShardingHintContext;
import kd.fi.ai.DapTracker;
import kd.fi.ai.VchTplEntryMergeOption;
import kd.fi.ai.builder.GLVoucherUnionType;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.ISingleTaskResult;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.builder.VoucherOnlineDocument;
import kd.fi.ai.enums.ZeroAmountSysParamEnum;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.mservice.builder.buildresult.BizVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntryGroupKey;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherGroupKey;
import kd.fi.ai.mservice.builder.buildresult.IVoucher;
import kd.fi.ai.mservice.builder.buildresult.IVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.SingleBookResult;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.helper.BuildHelper;
import kd.fi.ai.mservice.builder.helper.CacheHelper;
import kd.fi.ai.mservice.builder.plugin.VchPlugProxy;
import kd.fi.ai.mservice.builder.singlebillaction.UnionGLVoucherHelper;
import kd.fi.ai.mservice.util.BuildVoucherUtils;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.ai.util.VoucherCashFlowUtils;
import kd.fi.ai.util.VoucherSaveHelper;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;

/**
 * Runs as one action of a single-task build. DoAction first runs the parent action, then caches
 * this task's result, and merges the whole book only when the progresser reports the book
 * complete.
 */
public class MergeBookTasksResult extends AbstractSingleTaskAction {
    /**
     * Separator between a source bill id and a template id in the keys of the cached
     * bill-to-voucher-id maps; for bill 1001 and template id T9 the key is "1001$@$T9". All
     * readers and writers of those maps must build keys the same way, or lookups miss and later
     * unboxing fails.
     */
    public static final String BillTemplateSplit="$@$";
    private static final Log log = LogFactory.getLog(MergeBookTasksResult.class);
    /**
     * Built once per action from the book and the template's entry merge option, then used both to
     * merge voucher heads and rows and to rebuild entry group keys, so merged rows follow the
     * template's merge rules.
     */
    private UnionGLVoucherHelper unionHelper;

    public MergeBookTasksResult(ISingleTaskContext taskContext, SingleTaskResult taskResult) {
        super(taskContext, taskResult);
        // The template's entry merge option decides which ledger entry rows count as equal and are
        // summed rather than appended when vouchers are merged.
        VchTplEntryMergeOption  entryMergeOption = taskContext.getTemplate().getEntryMergeOption();
        unionHelper = new UnionGLVoucherHelper(taskContext.getBookInfo(), entryMergeOption);
    }

    @Override
    protected void DoAction() {
        super.DoAction();
        //到目前为止，本次generateVoucher任务处理完毕，把结果存入缓存，加锁
        WriteInfoLog(ResManager.loadKDString("本批次任务处理完毕，把结果存入缓存","MergeBookTasksResult_0", "fi-ai-mservice", new Object[0]));
        // Shared lock from the task context. The cached id maps, the entry sequence counters and
        // the book's success-task set are read and written while it is held, so tasks of one
        // transaction running in parallel do not hand out or overwrite each other's ids.
        Object lock = taskContext.getLock();
        // A non-null group entry name means entries are handled per group in this task: voucher
        // ids and entry numbers are assigned here and data is partly saved now, instead of waiting
        // for the final book merge.
        if (taskContext.getGroupEntryName() != null) {//不合并分录
        	// Business entry rows are only gathered while the lock is held; they are written to
        	// the database after the synchronized block, so the database write does not hold up
        	// other tasks.
        	List<DynamicObject> bizentries = new ArrayList<>();
        	Collection<BizVoucher> newBizVouchers = taskResult.getNewBizVouchers().values();
            synchronized (lock) {//synchronized
                Map<String, Long> billAiVchMap = CacheHelper.getBillAiVchIdMap(context.getTransId());
                Map<String, Long> billGLVchMap = CacheHelper.getBillGLVchIdMap(context.getTransId());
                // Distinct source bill ids of this task's new business vouchers; its size is how
                // many business and ledger voucher ids must be drawn from the sequences below.
                Set<Object> allIDs = new HashSet<>(taskContext.getSrcBillIds().size());
                allIDs.addAll(taskResult.getNewBizVouchers().values().stream().map(e -> e.getSourceBillId()).collect(Collectors.toList()));
                int size = allIDs.size();
                // Cached ids already exist for the first source bill with this template, and at
                // most one distinct bill is involved: an earlier task created the vouchers for
                // this bill, so their ids are reused and no new ids are drawn.
                if (billAiVchMap != null && billAiVchMap.containsKey(taskContext.getSrcBillIds().get(0) + MergeBookTasksResult.BillTemplateSplit + taskContext.getTemplate().getId()) && size <= 1) {//缓存中已有本单据的凭证id，且只有一个单据
                    Object billid = taskContext.getSrcBillIds().get(0);
                    Long aiVchID = billAiVchMap.get(billid + MergeBookTasksResult.BillTemplateSplit + taskContext.getTemplate().getId());
                    Long glVchID = billGLVchMap.get(billid + MergeBookTasksResult.BillTemplateSplit + taskContext.getTemplate().getId());
                    boolean bigGLVoucher = false;
                    Collection<GLVoucher> gvList = taskResult.getNewGLVouchers().values();

                    // Ledger vouchers whose bill was already built by another task under a
                    // different template are dropped here, and their temporary guids are kept so
                    // the business vouchers that map to them can be dropped too.
                    Iterator<GLVoucher> iterator = gvList.iterator();
                    Set<String> removeGLTmpIDs = new HashSet<>(1);
                    while(iterator.hasNext()) {
                        GLVoucher glVoucher = iterator.next();
                        if(!isEqualesTpl(glVoucher)) {
                            iterator.remove();
                            removeGLTmpIDs.add(glVoucher.getTmpGuid());
                        } else {
                            Object[] entryArray = glVoucher.getEntryRows().toArray();
                            // A ledger voucher with 1000 or more rows counts as big; finding one
                            // is enough to trigger a pre-merge, so the scan stops at the first.
                            if (entryArray.length >= 1000) {
                                bigGLVoucher = true;
                                break;// 存在大总账 不循环继续判断
                            }
                        }
                    }


                    Map<String, String> bizToGL = taskResult.getBizGroupToGlMap();

                    // Removes business vouchers whose mapped ledger voucher was dropped above, so
                    // no business voucher is left pointing at a ledger voucher that no longer
                    // exists in this result.
                    for(Map.Entry<String, String> bizToGLEntry : bizToGL.entrySet() ) {
                    	if(removeGLTmpIDs.contains(bizToGLEntry.getValue())) {
                    		taskResult.getNewBizVouchers().remove(bizToGLEntry.getKey());
                    	}
                    }

                    // Pre-merging early, once a big voucher exists or 500 successful tasks have
                    // piled up for this book, folds the other cached task results into this one,
                    // so memory does not grow until the final merge.
                    if (bigGLVoucher  //已有大总账凭证
                            || CacheHelper.getBookSuccessTaskIds(context.getTransId(), taskContext.getBookInfo().getBookId()).size() >= 500) {
                        preMerge();
                    }

                    // Entry ids and sequence numbers can only be assigned when both the business
                    // and the ledger voucher id are cached for this bill and template; otherwise
                    // the vouchers keep their current ids.
                    if (glVchID != null && aiVchID != null) {//如果生成了总账凭证
                        beforeSaveGroupEntries((Long) billid, aiVchID, glVchID, CacheHelper.getAiEntrySeqMap(context.getTransId()), CacheHelper.getGLEntrySeqMap(context.getTransId()));
                    }
                    // Saves ledger vouchers with 100000 or more rows now and empties their row
                    // lists; this must come after ids are assigned, since the save looks up the
                    // ledger id by bill and template.
                    saveGLVoucherEntriesMax( billGLVchMap );
                    // Each business voucher is turned into a dynamic object to collect its entry
                    // rows for saving, then its rows are cleared, so the cached task result no
                    // longer carries them.
                    if(!newBizVouchers.isEmpty() ) {
                    	for(BizVoucher bizVoucher : newBizVouchers) {
                    		 bizentries.addAll(bizVoucher.toDynamicObjectVoucher(taskContext).getDynamicObjectCollection("entryentity"));
                    		 bizVoucher.getEntryRows().clear();
                    	}
                    }
                    setTaskResultToCache();
                } else {//如果本次任务是第一个任务，或者有多个单据
                    // Reached for the first task of a bill, when cached ids are missing for this
                    // bill and template, or when several bills are involved; the maps are created
                    // empty when the transaction has none cached yet.
                    if (billAiVchMap == null) {
                        billAiVchMap = new HashMap<>();
                        billGLVchMap = new HashMap<>();
                    }

                    // Results of several tasks may be merged when only one source bill is involved
                    // or the template's union type is not Single; in that case each ledger voucher
                    // gets its own id, and business vouchers get one per bill.
                    if (multiTaskMerge()) {
                        boolean bigGLVoucher = false;
                        Collection<GLVoucher> gvList = taskResult.getNewGLVouchers().values();
                        for (GLVoucher glVoucher : gvList) {
                            Object[] entryArray = glVoucher.getEntryRows().toArray();
                            if (entryArray.length >= 1000) {
                                bigGLVoucher = true;
                                break;// 存在大总账 不循环继续判断
                            }
                        }
                        // A pre-merge can bring in business vouchers from other tasks, so the bill
                        // set and its size are recomputed before ids are drawn, keeping the
                        // sequence count equal to the number of bills.
                        if (bigGLVoucher) {
                            preMerge();
                            allIDs.addAll(taskResult.getNewBizVouchers().values().stream().map(e -> e.getSourceBillId()).collect(Collectors.toList()));
                            size = allIDs.size();
                        }

                        Map<String, String> bizGLMap = taskResult.getBizGroupToGlMap();
                        SequenceReader aiReader = new SequenceReader(new DBRoute("ai"));
                        // Draws one business voucher id per distinct bill from the T_AI_BizVoucher
                        // sequence on the "ai" route; for three bills, three ids come back and are
                        // handed out in the set's iteration order.
                        Long[] aiID = aiReader.getSequences(new Long[size], "T_AI_BizVoucher", size);
                        int i = 0;
                        for (Object billid : allIDs) {
                            Long aiVchID = aiID[i];
                            billAiVchMap.put(billid + MergeBookTasksResult.BillTemplateSplit + taskContext.getTemplate().getId(), aiVchID);
                            i++;
                        }

                        // Ledger ids come from the plugin proxy, which is given the bill count and
                        // the ledger voucher count. The index j below advances only for ledger
                        // vouchers that still have no id.
                        Long[] glID = VchPlugProxy.genarateGlVoucherId(size, taskResult.getNewGLVouchers().size(), taskContext);
                        Map<String, BizVoucher> bizMap = taskResult.getNewBizVouchers();
                        Collection<GLVoucher> glVchs = taskResult.getNewGLVouchers().values();
                        int j = 0;
                        // Each business-group-to-ledger mapping locates the ledger voucher by
                        // temporary guid (case-insensitive) and records its id under the business
                        // voucher's bill and the ledger voucher's template; mappings whose
                        // business voucher is no longer present are skipped.
                        for (Map.Entry<String, String> bgmEntry : bizGLMap.entrySet()) {
                            BizVoucher bv = bizMap.get(bgmEntry.getKey());
                            if (bv == null) {
                                continue;
                            }
                            long billid = bv.getSourceBillId();
                            for (GLVoucher gv : glVchs) {
                                if (gv.getTmpGuid().equalsIgnoreCase(bgmEntry.getValue())) {
                                    //已有id的总账凭证沿用原id
                                    if (gv.getId() != 0L) {
                                        // A ledger voucher that already has a non-zero id, for
                                        // instance from a pre-merge, keeps it, so rows saved
                                        // earlier under that id stay linked to it.
                                        billGLVchMap.put(billid + MergeBookTasksResult.BillTemplateSplit + gv.getTemplateId(), gv.getId());
                                        break;
                                    }
                                    // Takes the next unused generated id and writes it both into
                                    // the cache map and onto the voucher, so the voucher and the
                                    // map agree.
                                    Long glVchID = glID[j++];
                                    billGLVchMap.put(billid + MergeBookTasksResult.BillTemplateSplit + gv.getTemplateId(), glVchID);
                                    gv.setId(glVchID);
                                    break;
                                }
                            }
                        }
                    } else { // 单据内合并
                        // Merging within a bill only: each bill gets one business id and one
                        // ledger id, and both arrays are read with the same index, so the i-th
                        // bill gets the i-th id of each.
                        SequenceReader aiReader = new SequenceReader(new DBRoute("ai"));
                        Long[] aiID = aiReader.getSequences(new Long[size], "T_AI_BizVoucher", size);
                        Long[] glID = VchPlugProxy.genarateGlVoucherId(size, size, taskContext);

                        int i = 0;
                        for (Object billid : allIDs) {
                            Long aiVchID = aiID[i];
                            Long glVchID = glID[i];
                            billAiVchMap.put(billid + MergeBookTasksResult.BillTemplateSplit + taskContext.getTemplate().getId(), aiVchID);
                            billGLVchMap.put(billid + MergeBookTasksResult.BillTemplateSplit + taskContext.getTemplate().getId(), glVchID);
                            i++;
                        }
                    }

                    // Writing the maps back to the cache lets later tasks of the same transaction
                    // find these ids through the reuse branch above.
                    CacheHelper.setBillAiVchIdMap(context.getTransId(), billAiVchMap);
                    CacheHelper.setBillGLVchIdMap(context.getTransId(), billGLVchMap );

                    // With exactly one bill, the single-bill overload continues the entry sequence
                    // counters cached for these ids. With several bills, the map-based overload
                    // numbers business entries from 1.
                    if (size == 1) {
                        Object billid = allIDs.iterator().next();
                        beforeSaveGroupEntries((Long) billid,
                                billAiVchMap.get(billid + MergeBookTasksResult.BillTemplateSplit + taskContext.getTemplate().getId()),
                                billGLVchMap.get(billid + MergeBookTasksResult.BillTemplateSplit + taskContext.getTemplate().getId()),
                                CacheHelper.getAiEntrySeqMap(context.getTransId()),
                                CacheHelper.getGLEntrySeqMap(context.getTransId()));
                    } else {
                        // Uses the just-filled maps to give every business and ledger voucher of
                        // this task its id, keyed by each voucher's own bill and template.
                        beforeSaveGroupEntries(billAiVchMap, billGLVchMap, CacheHelper.getGLEntrySeqMap(context.getTransId()));
                    }
                    // Large ledger vouchers are saved only after their ids were set above, since
                    // the save looks up the id of each voucher in billGLVchMap.
                    saveGLVoucherEntriesMax( billGLVchMap );

                    // Only the multi-task-merge path collects business entries and caches the
                    // result while still holding the lock; the other path caches its result after
                    // the business entries are saved.
                    if (multiTaskMerge()) {
                        if(!newBizVouchers.isEmpty() ) {
                        	for(BizVoucher bizVoucher : newBizVouchers) {
                        		 bizentries.addAll(bizVoucher.toDynamicObjectVoucher(taskContext).getDynamicObjectCollection("entryentity"));
                        		 bizVoucher.getEntryRows().clear();
                        	}
                        }
                        setTaskResultToCache();
                    }
                }
            }

            // The org and period of the first business voucher are used for all gathered entries.
            // This relies on every business voucher of this task sharing the same org and period.
            if(!bizentries.isEmpty()) {
            	BizVoucher gv = newBizVouchers.iterator().next();
            	VoucherSaveHelper.saveBizVoucherEntries(gv.getOrgId(), gv.getPeriodId(), bizentries);
            	
            	// When business entries carry the ledger entry id, entries saved here are marked
            	// saved and removed from the pending-update set and from the relation maps, so
            	// later merges no longer rewrite or track them.
            	if( FahOptimizeControlPanel.isBizVchEntryWriteGlVchEntryId() ) {
            		
            		for( DynamicObject bizentry : bizentries ) {
            			taskResult.getSavedBizEntryIDs().add(bizentry.getLong("id"));
            			taskResult.getToUpdateBizEntryIDs().remove(bizentry.getLong("id"));
            			taskResult.getBToGEntryIDMap().remove( bizentry.getLong("id") );
            			taskResult.getBizEntriesMap().remove( bizentry.getLong("id") );
            		}
            		
            	}
            }
            
            // Caches the result for the non-multi-merge path now that its business entries are
            // saved; the multi-merge path already did this inside the lock.
            if( ! multiTaskMerge() ) {
            	setTaskResultToCache();
            }
        } else {//不预合并分录
            // Without entry grouping, nothing is assigned or saved here; the whole result waits in
            // the cache for the book merge.
            setTaskResultToCache();
        }

        // Progress and the book-complete check share one lock, so only the task that observes the
        // book as complete runs DoMerge. It sees every earlier task's result, because each task
        // adds its id to the success set before this point.
        synchronized (lock) {//重新进入锁
            context.getProgresser().FinishTask();//更新进度
            context.getReporter().FinishTask();
            // Only the task that finishes the book merges; its result then holds the book result,
            // and later actions of this task continue with it.
            if (((kd.fi.ai.mservice.builder.context.BuildVchContext) taskContext.getBuildVchContext()).getProgresser().isBookCompleted()) {//当前账簿全部单据执行完毕
                //执行合并操作：
                DoMerge();
            } else {
                // Tasks that do not finish the book stop here; their cached results are picked up
                // later by the finishing task.
                taskResult.setSkipNextAction(true);//跳过后续环节
            }
        }
    }

    /**
     * For each ledger voucher of 100000 rows or more: computes entry sequences and ids, collects
     * cash flow data, saves the entries, advances the cached sequence counter, adds the amounts to
     * the saved totals, optionally writes ledger entry ids back to business entries, and then
     * empties the rows and marks the voucher pre-saved.
     */
    private void saveGLVoucherEntriesMax( Map<String, Long> billGLVchMap) {
    	Collection<GLVoucher> gvList = taskResult.getNewGLVouchers().values();
    	boolean isClearBizEntry = FahOptimizeControlPanel.isBizVchEntryWriteGlVchEntryId();
    	Map<String, Set<Long>> dataMap = new HashMap<>(4);
    	for(GLVoucher glVoucher : gvList) {
            int size = glVoucher.getEntryRows().size();
    		if( size >= 100000 ) {//如果存在单张总账凭证的分录量达到10万
    			
                // The map must hold a key for the voucher's bill and template, built with the same
                // separator; a missing key fails when the Long is unboxed.
                long glVchID = billGLVchMap.get(glVoucher.getSourceBillId() + MergeBookTasksResult.BillTemplateSplit + glVoucher.getTemplateId());
                
                // Entry sequences and entry ids must be set before the dynamic object is built and
                // saved, so the saved rows carry their final ids.
                taskContext.getGenVoucherMemoryMergeTask().calculation_voucher_entrySeq_and_entryId(glVoucher, glVchID, true, "fi", "");
                
                //将单据投入的现金流项目统计起来，不提前清除业务分录关系
                VoucherCashFlowUtils.processCashFlowItem(glVoucher, context, taskResult, dataMap, isClearBizEntry);
                
                // When the proxy returns no dynamic object, nothing is saved, yet the counter, the
                // saved amounts and the cleared rows below still change.
                DynamicObject glD = VchPlugProxy.getGlvoucherDynamicObject(glVoucher, taskContext);
                if( glD != null ) {
                	
                    VoucherSaveHelper.saveGLVoucherEntries(glVoucher.getOrgId(), glVoucher.getPeriodId(), glD.getDynamicObjectCollection("entries"));
                    //预算账簿且未启用预算账户时，记录已插入的分录id
                    if (taskContext.getBookInfo().isBudget() && (!DapBuildVoucherCommonUtil.getOpenBudgetAccount())) {
                        List<GLVoucherEntry> entryRows = glVoucher.getEntryRows();
                        Set<Long> entryIdSet = new HashSet<>(entryRows.size());
                        for (GLVoucherEntry entry : entryRows) {
                            entryIdSet.add(entry.getEntryId());
                        }
                        taskContext.getGenVoucherMemoryMergeTask().addInsertedEntryIdMap(glVoucher.getId(), entryIdSet);
                    }
                    

                } 
                
                 // The cached ledger sequence counter is advanced by the row count, so rows added
                 // later under the same id continue after them: no counter gives 1, and 100000
                 // rows store 100001.
                 Map<Long, Integer> glEntrySeqMap = CacheHelper.getGLEntrySeqMap(context.getTransId());
                 if (glEntrySeqMap == null) {
                     glEntrySeqMap = new HashMap<>();
                 }
                 Integer mapGLSeq = glEntrySeqMap.get(glVoucher.getId());
                 int glseq = mapGLSeq == null ? 1 : mapGLSeq;
                 glEntrySeqMap.put(glVoucher.getId(), glseq + size);
                 CacheHelper.setGLEntrySeqMap(context.getTransId(), glEntrySeqMap);
                 // The row amounts are added to the voucher's saved totals, not its live totals,
                 // because the rows are cleared below; later merges and totals read the saved
                 // part.
                 BigDecimal debitLoc = BigDecimal.ZERO;
                 BigDecimal creditLoc = BigDecimal.ZERO;
                 //聚合金额
                 for (GLVoucherEntry entry : glVoucher.getEntryRows()) {
                     debitLoc = debitLoc.add(entry.getLocalDebit());
                     creditLoc = creditLoc.add(entry.getLocalCredit());
                 }
                 glVoucher.setCreditlocamount_saved(creditLoc.add(glVoucher.getCreditlocamount_saved()));
                 glVoucher.setDebitlocamount_saved(debitLoc.add(glVoucher.getDebitlocamount_saved()));
                 
            	// Each saved ledger entry's business entries are removed from the tracking maps.
            	// Those still awaiting an update become an update parameter holding the mapped
            	// ledger entry id and the business entry id.
            	if( isClearBizEntry ) {
            		List<Object[]> params = new LinkedList<>();
            		for( GLVoucherEntry entryRow : glVoucher.getEntryRows() ) {
            			Set<Long> bizEntryIds = taskResult.getGToBEntryIDMap().remove( entryRow.getEntryId() );
            			
            			for( Long bizEntryId : bizEntryIds ) {
            				if(taskResult.getToUpdateBizEntryIDs().remove( bizEntryId )) {
            					Object[] param = {taskResult.getBToGEntryIDMap().remove(bizEntryId), bizEntryId};
            					params.add( param );
            				}
            				taskResult.getBizEntriesMap().remove( bizEntryId );
            				taskResult.getSavedBizEntryIDs().remove( bizEntryId );
            			}
            		}
            		
            		if(!params.isEmpty()) {
            			VoucherSaveHelper.updateBizVoucherEntries( params );
            		}
        		}
                 
                 // Clearing rows frees memory after the save; the pre-saved flag tells the
                 // zero-amount filters and the merge steps that this voucher's rows are already
                 // stored.
                 glVoucher.getEntryRows().clear();
                 glVoucher.setPreSaveEntry( true );//释放内存
    		}
    		
    	}
    	
    	// Cash flow relations gathered for all large vouchers are cleared once, after the loop,
    	// only when ledger entry ids are written back to business entries.
    	if( isClearBizEntry ) {
    		// 清除现金流-业务分录关系
    		VoucherCashFlowUtils.clearMainNSupItem(dataMap);
    	}
		
	}

	//是否多任务的单据进行合并处理
    private boolean multiTaskMerge() {
        //不按单据时，或者只有一张单据时，能进行多任务合并
        return taskContext.getSrcBillIds().size() == 1 ||
                GLVoucherUnionType.Single.getValue() != taskContext.getTemplate().getUnionType().getValue();
    }

    //存储taskResult到缓存
    private void setTaskResultToCache() {
        // The group entry name is stored on the result so preMerge can later tell grouped results
        // from others. Adding the task id to the book's success set is what lets DoMerge and
        // preMerge find this result.
        taskResult.setGroupEntryName(taskContext.getGroupEntryName());
        CacheHelper.putTaskResult(context.getTransId(), taskContext.getTaskId(), taskResult);//放入Cache
        CacheHelper.addBookSuccessTaskIds(context.getTransId(), taskContext.getBookInfo().getBookId(), taskContext.getTaskId());
    }


    //单张单据：给预生成的业务凭证、总账凭证及分录赋id和序号，预生成的数据后续保存
    private void beforeSaveGroupEntries(Long billID, Long aiVchID, Long glVchID, Map<Long, Integer> aiEntrySeqMap, Map<Long, Integer> glEntrySeqMap) {
        // Single-bill case: finds this bill's business voucher for the current template and, when
        // present, its mapped ledger voucher; sets their ids, numbers their entries from the
        // cached counters and totals their local amounts.
        Collection<BizVoucher> newBizVouchers = taskResult.getNewBizVouchers().values();
        Collection<GLVoucher> newGLVouchers = taskResult.getNewGLVouchers().values();
        BizVoucher bizVoucher = null;
        GLVoucher glVoucher = null;
        // Only business vouchers exist: just the business voucher and its entries get ids and
        // sequence numbers.
        if (!newBizVouchers.isEmpty() && newGLVouchers.isEmpty()) {//只有业务凭证，分录id赋值

            for (Map.Entry<String, BizVoucher> bizMapEntry : taskResult.getNewBizVouchers().entrySet()) {
                BizVoucher bv = bizMapEntry.getValue();
                if (billID.equals(bv.getSourceBillId()) && bv.getTemplateId().equalsIgnoreCase(taskContext.getTemplate().getId())) {//本张单据对应的凭证
                    bizVoucher = bv;
                    break;
                }
            }

            if (bizVoucher != null) {
                bizVoucher.setId(aiVchID);
                // The voucher description is copied from its first entry row, so this path expects
                // the voucher to have at least one row.
                bizVoucher.setVdescription(bizVoucher.getEntryRows().get(0).getDescription());

                // A missing business counter map means neither counter map is cached yet, so both
                // start empty here.
                if (aiEntrySeqMap == null) {
                    aiEntrySeqMap = new HashMap<>();
                    glEntrySeqMap = new HashMap<>();
                }
                // The numbering continues from the cached counter: if 6 is stored for this id and
                // the voucher has 3 rows, they get 6, 7 and 8, and 9 is stored.
                Integer mapAiSeq = aiEntrySeqMap.get(aiVchID);
                int aiseq = mapAiSeq == null ? 1 : mapAiSeq;

                setVoucherEntryId("ai", bizVoucher, "T_AI_BizVoucherEntry", aiVchID, aiseq);//给分录设置ID；序号；
                aiEntrySeqMap.put(aiVchID, aiseq + bizVoucher.getEntryRows().size());

                CacheHelper.setAiEntrySeqMap(context.getTransId(), aiEntrySeqMap);
                //聚合金额
                BigDecimal debitLoc = BigDecimal.ZERO;
                BigDecimal creditLoc = BigDecimal.ZERO;
                // Each entry also receives the voucher id, and the summed local debit and credit
                // are added to the voucher's existing totals.
                for (BizVoucherEntry entry : bizVoucher.getEntryRows()) {
                    entry.setId(aiVchID);
                    debitLoc = debitLoc.add(entry.getLocalDebit());
                    creditLoc = creditLoc.add(entry.getLocalCredit());
                }
                bizVoucher.setDebitlocamount(debitLoc.add(bizVoucher.getDebitlocamount()));
                bizVoucher.setCreditlocamount(creditLoc.add(bizVoucher.getCreditlocamount()));
            }
            return;
        }

        // Business and ledger vouchers both exist: the matching business voucher is linked to its
        // ledger voucher through the business-group-to-ledger map.
        if (!newGLVouchers.isEmpty() && !newBizVouchers.isEmpty()) {//如果存在总账
            for (Map.Entry<String, BizVoucher> bizMapEntry : taskResult.getNewBizVouchers().entrySet()) {
                BizVoucher bv = bizMapEntry.getValue();
                if (billID.equals(bv.getSourceBillId()) && bv.getTemplateId().equalsIgnoreCase(taskContext.getTemplate().getId())) {//本张单据对应的凭证
                    bizVoucher = bv;
                    // The mapped ledger voucher must be present among the new ledger vouchers;
                    // get() throws when no temporary guid matches.
                    glVoucher = newGLVouchers.stream()
                            .filter(gv -> gv.getTmpGuid().equalsIgnoreCase(taskResult.getBizGroupToGlMap().get(bizMapEntry.getKey())))
                            .findAny().get();
                    break;
                }
            }
            // Nothing is assigned when this bill has no business voucher under the current
            // template.
            if (bizVoucher == null || glVoucher == null) //未创建业务凭证，或者未创建总账凭证
                return;

            bizVoucher.setId(aiVchID);
            glVoucher.setId(glVchID);
            bizVoucher.setBuildGlVoucher(true);
            bizVoucher.setGlVoucherId(glVoucher.getId());

            // Descriptions come from the first row of each voucher, so both must have at least one
            // row here.
            glVoucher.setVdescription(glVoucher.getEntryRows().get(0).getDescription());
            bizVoucher.setVdescription(bizVoucher.getEntryRows().get(0).getDescription());

            if (aiEntrySeqMap == null) {
                aiEntrySeqMap = new HashMap<>();
                glEntrySeqMap = new HashMap<>();
            }
            // A missing entry in either counter map means numbering starts at 1 for that voucher
            // id.
            Integer mapAiSeq = aiEntrySeqMap.get(aiVchID);
            int aiseq = mapAiSeq == null ? 1 : mapAiSeq;

            Integer mapGLSeq = glEntrySeqMap.get(glVchID);
            int glseq = mapGLSeq == null ? 1 : mapGLSeq;

            setVoucherEntryId("ai", bizVoucher, "T_AI_BizVoucherEntry", aiVchID, aiseq);//给分录设置ID；序号；
            // Ledger entries are numbered through the plugin proxy; only the business counter is
            // advanced and cached afterwards.
            VchPlugProxy.setVoucherEntryId("gl", glVoucher, glVchID, glseq, taskContext);

            aiEntrySeqMap.put(aiVchID, aiseq + bizVoucher.getEntryRows().size());
            CacheHelper.setAiEntrySeqMap(context.getTransId(), aiEntrySeqMap);
            //聚合金额
            BigDecimal debitLoc = BigDecimal.ZERO;
            BigDecimal creditLoc = BigDecimal.ZERO;
            // The ledger total is the sum of its current rows plus any amount already saved early;
            // rows saved by saveGLVoucherEntriesMax are no longer in the row list.
            for (GLVoucherEntry entry : glVoucher.getEntryRows()) {
                debitLoc = debitLoc.add(entry.getLocalDebit());
                creditLoc = creditLoc.add(entry.getLocalCredit());
            }
            //这里本应该没有值的，防止意外
            glVoucher.setDebitlocamount(debitLoc.add(glVoucher.getDebitlocamount_saved()));
            glVoucher.setCreditlocamount(creditLoc.add(glVoucher.getCreditlocamount_saved()));
            // The business voucher takes the same totals as its ledger voucher, replacing any
            // totals it had.
            bizVoucher.setDebitlocamount(debitLoc.add(glVoucher.getDebitlocamount_saved()));
            bizVoucher.setCreditlocamount(creditLoc.add(glVoucher.getCreditlocamount_saved()));
        }
    }

    //多张单据时，按单据业务凭证map取id，并给预生成的实体分录赋值，预生成的数据后续保存
    private void beforeSaveGroupEntries(Map<String, Long> billAiVchMap, Map<String, Long> billGLVchMap, Map<Long, Integer> glEntrySeqMap) {

        if (glEntrySeqMap == null) {
            glEntrySeqMap = new HashMap<>();
        }
        
        // Several-bill case. This map, keyed by source bill id, serves only to return early when
        // there are no business vouchers. Each business voucher then gets the cached id for its
        // bill and template and a link to its mapped ledger voucher.
        Map<Long, BizVoucher> bizVchMap = new HashMap<>(taskResult.getNewBizVouchers().size());
        for (BizVoucher bv : taskResult.getNewBizVouchers().values()) {
            bizVchMap.put(bv.getSourceBillId(), bv);
        }
        
        if( bizVchMap.isEmpty() ) {
        	return;
        }

        Collection<GLVoucher> newGLVouchers = taskResult.getNewGLVouchers().values();

        Map<String, String> bizToGL = taskResult.getBizGroupToGlMap();
        Map<String, GLVoucher> glVchs = new HashMap<>(newGLVouchers.size());
        for (GLVoucher glVoucher : newGLVouchers) {
            glVchs.put(glVoucher.getTmpGuid(), glVoucher);
        }
         
        for (BizVoucher bizVoucher : taskResult.getNewBizVouchers().values()) {
            String glVchTmpID = bizToGL.get(bizVoucher.getTmpGuid());

            // The cached business id map must hold the voucher's bill and template key; a missing
            // key fails when unboxed.
            long aiVchID = billAiVchMap.get(bizVoucher.getSourceBillId() + MergeBookTasksResult.BillTemplateSplit + bizVoucher.getTemplateId());

            bizVoucher.setId(aiVchID);

            bizVoucher.setBuildGlVoucher(true);
            // Looks up the ledger voucher by the temporary guid mapped from the business voucher's
            // guid; it takes the ledger voucher's id as the link.
            GLVoucher glVoucher = glVchs.get(glVchTmpID);
            bizVoucher.setGlVoucherId(glVoucher.getId());

            // In this path, business entry numbering always starts at 1 rather than at a cached
            // counter.
            setVoucherEntryId("ai", bizVoucher, "T_AI_BizVoucherEntry", aiVchID, 1);//给分录设置ID；序号；
        }

        // Every ledger voucher gets the cached id for its own bill and template, and its entries
        // are numbered on from the cached ledger counter, which is read here but not advanced.
        for (GLVoucher glVoucher : newGLVouchers) {
            long glVchID = billGLVchMap.get(glVoucher.getSourceBillId() + MergeBookTasksResult.BillTemplateSplit + glVoucher.getTemplateId());
            glVoucher.setId(glVchID);
            if (glVoucher.getEntryRows().size() > 0) {
                glVoucher.setVdescription(glVoucher.getEntryRows().get(0).getDescription());
            }

            // Without a stored counter for this id, numbering starts at 1.
            Integer mapGLSeq = glEntrySeqMap.get(glVchID);
            int glseq = mapGLSeq == null ? 1 : mapGLSeq;

            VchPlugProxy.setVoucherEntryId("gl", glVoucher, glVchID, glseq, taskContext);

            //聚合金额
            BigDecimal debitLoc = BigDecimal.ZERO;
            BigDecimal creditLoc = BigDecimal.ZERO;
            for (GLVoucherEntry entry : glVoucher.getEntryRows()) {
                debitLoc = debitLoc.add(entry.getLocalDebit());
                creditLoc = creditLoc.add(entry.getLocalCredit());
            }
            //这里本应该没有值的，防止意外
            glVoucher.setDebitlocamount(debitLoc.add(glVoucher.getDebitlocamount_saved()));
            glVoucher.setCreditlocamount(creditLoc.add(glVoucher.getCreditlocamount_saved()));
        }
    }

    private void DoMerge() {
        WriteInfoLog(ResManager.loadKDString("本账簿下，全部任务都已经处理完毕，开始合并处理结果","MergeBookTasksResult_1", "fi-ai-mservice", new Object[0]));
        //根据任务Id和账簿id获取任务结果
        Set<String> succTasks = CacheHelper.getBookSuccessTaskIds(context.getTransId(), taskContext.getBookInfo().getBookId());
        // Copies the success set into a list so the cached set can change while the loop walks the
        // copy.
        List<String> taskIds = new ArrayList<>(succTasks);
        // Each cached task result, this task's included, is folded into the book result; ledger
        // vouchers with equal group keys are merged.
        for (String taskId : taskIds) {
            SingleTaskResult oneTaskResult = CacheHelper.getTaskResult(context.getTransId(), taskId);//包含当前任务的taskResult
            MergeOneTaskResult(oneTaskResult);//把每个任务结果合并到账簿结果中
        }
        // Reports of the merged tasks are combined with the book's trackers after all results are
        // merged.
        context.getReporter().MergeTaskReport(taskIds, taskResult.getBookResult().getDapTrackers());
        
        /**
         * 过滤总账生成方式为：生成空凭证，合并分录值均为0的总账凭证
         */
        
        Set<GLVoucherGroupKey> toRemoveKeys = new HashSet<>();
        // bizGroupToGlMap links each business group guid to the guid of its task's ledger voucher.
        // glGroupToGlMap links that guid to the guid of the book voucher it was merged into.
        Map<String, String> bizGroupToGlMap = taskResult.getBookResult().getBizGroupToGlMap();
        Map<String, String> glGroupToGlMap = taskResult.getBookResult().getGlGroupToGlMap();
        for( Map.Entry<GLVoucherGroupKey, GLVoucher> vchItem : taskResult.getBookResult().getGlVouchers().entrySet() ) {
        	GLVoucher glVoucher = vchItem.getValue();
        	
        	// With ALWAYS_GENERATE, zero-amount handling is skipped and every ledger voucher is
        	// kept.
        	if( ZeroAmountSysParamEnum.ALWAYS_GENERATE == taskContext.getZeroAmountGenEntryParam() ) {
        		continue;
        	}
        	
        	// The zero filter runs when entries are not grouped, when the voucher's rows were not
        	// saved early, or when they were but no row for its id exists in the database yet.
        	if( taskContext.getGroupEntryName() == null
        			|| (taskContext.getGroupEntryName() != null && ( !glVoucher.isPreSaveEntry() ) )
        			|| ( taskContext.getGroupEntryName() != null && glVoucher.isPreSaveEntry() && isVoucherEntry( glVoucher ) ) ) {
        		
                // Zero-amount rows are handled according to the zero-amount parameter; the voucher
                // is removed only if no rows remain.
                DapBuildVoucherCommonUtil.dealZeroAmountEntry( glVoucher,   taskContext.getZeroAmountGenEntryParam());
                
                // 全为空的凭证，源单是移除
                if (glVoucher.getEntryRows().isEmpty()) {
                	// Keys are collected and removed after the loop, because removing from the map
                	// during its own entry iteration would fail.
                	toRemoveKeys.add( vchItem.getKey() );
                    Iterator<BizVoucher> bizVit = taskResult.getBookResult().getNewBizVouchers().values().iterator();
                    while (bizVit.hasNext()) {
                    	
                        BizVoucher bv = bizVit.next();
                        
                        // Maps a business voucher to the book voucher it ended up in: business
                        // group B maps to ledger guid g2, and g2 maps to g1 if g2 was merged into
                        // g1; B is then dropped when g1 is empty.
                        String glTmpGuid = bizGroupToGlMap.get( bv.getTmpGuid() );
                        String mergedGlTmpGuid = glGroupToGlMap.get( glTmpGuid );
                        
                        boolean isMergeGl = Objects.equals( mergedGlTmpGuid, glVoucher.getTmpGuid()  );
                        
                        // A business voucher is dropped, with one error report, when it has the
                        // voucher's source bill or its ledger voucher was merged into this one.
                        if( bv.getSourceBillId() == glVoucher.getSourceBillId() || isMergeGl ) {
                        	
                        	context.getReporter().AddErrorReport(taskContext.getBookInfo(), taskContext.getSourceBill(), bv.getSourceBillId(), bv.getSourceBillNo(), bv.getTemplateId(), VoucherCheckItem.Amount, VoucherErrLevel.Error,
                                    ResManager.loadKDString("合并后分录金额均为0", "MergeBookTasksResult_2", "fi-ai-mservice", new Object[0]), taskContext.getBuildType(), taskContext.getBookInfo().getBuildVoucherType().getValue() + "" , VoucherOnlineDocument.NO_ENTRY_GENERATE );
                        	
                        	
                        	 bizVit.remove();
                        }
                        
                      
                    }
                }
        	} 
        }
        
        for( GLVoucherGroupKey key : toRemoveKeys ) {
        	 taskResult.getBookResult().getGlVouchers().remove( key );
        }
        
        //记录日志
        String message = ResManager.loadKDString("本账簿下，共创建{0}张业务凭证，合并为{1}张总账凭证","MergeBookTasksResult_3", "fi-ai-mservice", new Object[0]);
        // The final counts of business and ledger vouchers are logged for the book.
        message = MessageFormat.format(message,taskResult.getBookResult().getNewBizVouchers().size(), taskResult.getBookResult().getGlVouchers().size());
        context.getLogger().info(taskContext.getBookInfo().getBookId(),message);
    }
    
    /**
     * Returns false when t_gl_voucherentry already holds a row with this voucher's id, true
     * otherwise; the sharding hint on org and period routes the query to the right shard.
     */
    private boolean isVoucherEntry(GLVoucher voucher) {
    	//构建切库hint
    	HintCondition hintOrg = new HintCondition("forgid", "=", voucher.getOrgId());
    	HintCondition hintPeroid = new HintCondition("fperiodid", "=", voucher.getPeriodId());
		// Try-with-resources clears the sharding hint and closes the data set even when returning
		// early.
		try( ShardingHintContext ctx = ShardingHintContext.createAndSet("t_gl_voucher", new HintCondition[]{hintOrg, hintPeroid}).prepareShardingIndex()){
		  
			String sql = "select fid from t_gl_voucherentry where fid = " + voucher.getId();
            DataSet dataSet = DB.queryDataSet(MergeBookTasksResult.class.getName(), DBRoute.of("ai"), sql);
            
            try( dataSet){
            	
            	Iterator<Row> it = dataSet.iterator();
            	//库中已有分录时返回false
            	if(it.hasNext()) {
            		return false;
            	}
            	
            }
            
		}
		return true;
    }

    //把本账簿下已成功的其他预合并任务结果合并到当前任务，并过滤合并后金额均为0的总账凭证
    private void preMerge() {
        // Walks the book's task ids in the progresser's order, but only those in the success set;
        // each grouped result of another task is folded into this task and then removed from the
        // cache, the success set and the progresser, so it is not merged a second time.
        List<String> taskIds = context.getProgresser().getBookTaskIds(taskContext.getBookInfo());
        //获取账簿成功id

        Set<String> succTasks = CacheHelper.getBookSuccessTaskIds(context.getTransId(), taskContext.getBookInfo().getBookId());

        for (String taskId : taskIds) {
            // Tasks not yet in the success set have no cached result to merge.
            if (!succTasks.contains(taskId)) {//跳过未成功的任务
                continue;
            }

            SingleTaskResult oneTaskResult = CacheHelper.getTaskResult(context.getTransId(), taskId);

            // Results without entry grouping are left for DoMerge, and this task's own result is
            // already the target.
            if (oneTaskResult.getGroupEntryName() == null//当前任务不是分录合并
                    || taskContext.getTaskId().equalsIgnoreCase(taskId)//或者是当前任务
                    ) {
                continue;
            }

            // Results without business vouchers are not merged, but are still removed below.
            if (oneTaskResult.getNewBizVouchers().size() > 0) {
                mergeOneTaskResultToCurrentTask(oneTaskResult);
            }
            CacheHelper.clearTaskResult(context.getTransId(), taskId);
            succTasks.remove(taskId);
            context.getProgresser().removeTask(taskContext.getBookInfo().getBookId(), taskId);
        }

        // The shrunken success set is written back, so DoMerge and the 500-task check see only the
        // tasks left.
        CacheHelper.putBookSuccessTaskIds(context.getTransId(), taskContext.getBookInfo().getBookId(), succTasks);

        /**
         * 过滤总账生成方式为：生成空凭证，合并分录值均为0的总账凭证
         */
        Set<GLVoucherGroupKey> toRemoveKeys = new HashSet<>();
        Map<String, String> bizGroupToGlMap = taskResult.getBookResult().getBizGroupToGlMap();
        // The zero filter here runs over the book result's ledger vouchers, not over this task's
        // new vouchers.
        for( Map.Entry<GLVoucherGroupKey, GLVoucher> vchItem : taskResult.getBookResult().getGlVouchers().entrySet() ) {
        	GLVoucher glVoucher = vchItem.getValue();
                //若存在部分任务大总账已经预先存库，后续又有任务产生同合并组的总账，最终也一定不为空
                if(glVoucher.isPreSaveEntry()&&(!glVoucher.isPreSaveEntry()|| !isVoucherEntry(glVoucher))) {
                    continue;
                }
            	
                // Zero-amount rows are handled according to the configured parameter; removal
                // follows only if no rows remain.
                DapBuildVoucherCommonUtil.dealZeroAmountEntry( glVoucher,   taskContext.getZeroAmountGenEntryParam());
                //全为空的凭证，源单是移除
                if (glVoucher.getEntryRows().isEmpty()) {
                	toRemoveKeys.add( vchItem.getKey() );
                    Iterator<BizVoucher> bizVit = taskResult.getBookResult().getNewBizVouchers().values().iterator();
                    while (bizVit.hasNext()) {
                        BizVoucher bv = bizVit.next();
                        // Here a business voucher is matched through its direct ledger mapping
                        // only, without the merged-guid map used in DoMerge.
                        boolean isMergeGl = Objects.equals( bizGroupToGlMap.get( bv.getTmpGuid() ), glVoucher.getTmpGuid()  );
                        
                        if( bv.getSourceBillId() != glVoucher.getSourceBillId() && !isMergeGl ) {
                        	continue;
                        }
                        
                    	bizVit.remove();
                    }
                    
                    
                    // One error report per removed ledger voucher, with its source bill, no bill
                    // number, and the template id if there is a template.
                    context.getReporter().AddErrorReport(taskContext.getBookInfo(), taskContext.getSourceBill(), glVoucher.getSourceBillId(), null,taskContext.getTemplate() == null ? null : taskContext.getTemplate().getId(), VoucherCheckItem.Amount, VoucherErrLevel.Error,
                            ResManager.loadKDString("合并后分录金额均为0", "MergeBookTasksResult_2", "fi-ai-mservice", new Object[0]), taskContext.getBuildType(), taskContext.getBookInfo().getBuildVoucherType().getValue()+"", VoucherOnlineDocument.NO_ENTRY_GENERATE);
                    
                }
        }
        
        for( GLVoucherGroupKey key : toRemoveKeys ) {
        	taskResult.getBookResult().getGlVouchers().remove( key );
        }
        
        String message = ResManager.loadKDString("本账簿下，共创建{0}张业务凭证，合并为{1}张总账凭证","MergeBookTasksResult_3", "fi-ai-mservice", new Object[0]);
        message = MessageFormat.format(message, taskResult.getBookResult().getNewBizVouchers().size(), taskResult.getBookResult().getGlVouchers().size());
        context.getLogger().info(taskContext.getBookInfo().getBookId(),message);
    }

    //单任务合并到当前任务
    private void mergeOneTaskResultToCurrentTask(SingleTaskResult oneTaskResult) {//把生成凭证结果合并到当前的result里面
        // Folds another task's result into this task's own result. Vouchers for bills already
        // tracked in this result are removed first, so the same bill is not counted twice.
        SingleTaskResult thisResult = taskResult;
        removeDuplicateVouchers(oneTaskResult,thisResult.getDapTrackers());
        thisResult.getNewBizVouchers().putAll(oneTaskResult.getNewBizVouchers());
	    // For each history group, its first business voucher is kept under its temporary guid,
	    // only when that guid has a ledger mapping and this result does not hold the guid yet.
	    for (Map.Entry<Object,List<BizVoucher>> entry : oneTaskResult.getHistBizVouchers().entrySet()) {
            BizVoucher histBizVoucher = entry.getValue().get(0);
            String tmpGuid = histBizVoucher.getTmpGuid();
            if (oneTaskResult.getBizGroupToGlMap().containsKey(tmpGuid) && !thisResult.getHistBizVouchers().containsKey(tmpGuid)) {
                List<BizVoucher> list = new ArrayList<>();
                list.add(histBizVoucher);
                thisResult.getHistBizVouchers().put(tmpGuid, list);
            }
        }

        thisResult.getBizGroupToGlMap().putAll(oneTaskResult.getBizGroupToGlMap());
        //dap
        thisResult.getSecondBillId().putAll(oneTaskResult.getSecondBillId());
        thisResult.getRelationshipSourcebillcol().addAll(oneTaskResult.getRelationshipSourcebillcol());
        log.info("mergeOneTaskResultToCurrentTask---size:"+oneTaskResult.getSecondBillId());
        log.info("mergeOneTaskResultToCurrentTask---size:"+oneTaskResult.getRelationshipSourcebillcol());
        thisResult.getDelBizVoucherIds().addAll(oneTaskResult.getDelBizVoucherIds());

        //合并 单据追踪器
        thisResult.getDapTrackers().putAll(oneTaskResult.getDapTrackers());
        
		// The ledger-to-business entry id sets are unioned per ledger entry rather than replaced.
		// The other result's maps are then emptied so its cached copy no longer holds the entries.
		if( FahOptimizeControlPanel.isBizVchEntryWriteGlVchEntryId() ) {
			
			thisResult.getBToGEntryIDMap().putAll( oneTaskResult.getBToGEntryIDMap() );
			
			for( Map.Entry<Long, Set<Long>> entry : oneTaskResult.getGToBEntryIDMap().entrySet() ) {
				
				if( thisResult.getGToBEntryIDMap().containsKey( entry.getKey() ) ) {
					thisResult.getGToBEntryIDMap().get( entry.getKey() ).addAll( entry.getValue() );
				} else {
					thisResult.getGToBEntryIDMap().put( entry.getKey(), entry.getValue() );
				}
			}
			
			thisResult.getBizEntriesMap().putAll( oneTaskResult.getBizEntriesMap() );
			thisResult.getSavedBizEntryIDs().addAll( oneTaskResult.getSavedBizEntryIDs() );
			thisResult.getToUpdateBizEntryIDs().addAll( oneTaskResult.getToUpdateBizEntryIDs() );
			
			oneTaskResult.getBToGEntryIDMap().clear();
			oneTaskResult.getGToBEntryIDMap().clear();
			oneTaskResult.getBizEntriesMap().clear();
			oneTaskResult.getSavedBizEntryIDs().clear();
			oneTaskResult.getToUpdateBizEntryIDs().clear();
			
		}
        
        // Ledger vouchers with equal group keys are merged row by row into this result's voucher;
        // the others are added as they are.
        for (Map.Entry<GLVoucherGroupKey, GLVoucher> entry : oneTaskResult.getNewGLVouchers().entrySet()) {
            if (thisResult.getNewGLVouchers().containsKey(entry.getKey())) {//包含相同的总账凭证

                GLVoucher oldVoucher = thisResult.getNewGLVouchers().get(entry.getKey());
                GLVoucher newVoucher = entry.getValue();
                //获取分录合并键值
                Map<GLVoucherEntryGroupKey, GLVoucherEntry> oldRows = BuildVoucherUtils.rebuildEntryGroupKey(oldVoucher, unionHelper);
                Map<GLVoucherEntryGroupKey, GLVoucherEntry> newRows = BuildVoucherUtils.rebuildEntryGroupKey(newVoucher, unionHelper);

                // With isPre true, entry relation updates go to this task's result rather than the
                // book result.
                MergeOneVoucher(oldVoucher, oldRows, newVoucher, newRows,true);

                //替换业务-总账映射关系 存入新的
                Map<String, String> bgMap = thisResult.getBizGroupToGlMap();
                Map<String, String> newValueMap = new HashMap<>();
                for (Map.Entry<String, String> bgEntry : bgMap.entrySet()){
                    if(bgEntry.getValue().equalsIgnoreCase(newVoucher.getTmpGuid()))
                        newValueMap.put(bgEntry.getKey(),oldVoucher.getTmpGuid());
                }
                bgMap.putAll(newValueMap);
            } else {
                GLVoucher glVoucher = entry.getValue();
                thisResult.getNewGLVouchers().put(entry.getKey(), glVoucher);
            }
        }
    }
    
    //把单任务结果合并到账簿结果中
    private void MergeOneTaskResult(SingleTaskResult oneTaskResult) {
        //当前已处理结果 getBookResult
        SingleBookResult bookResult = taskResult.getBookResult();
        // Folds one cached task result into the book result. Bills already tracked in the book
        // result are removed from the task result first, so their vouchers are not added twice.
        removeDuplicateVouchers(oneTaskResult,bookResult.getDapTrackers());
        bookResult.getNewBizVouchers().putAll(oneTaskResult.getNewBizVouchers());
        for (Map.Entry<Object, List<BizVoucher>> entry : oneTaskResult.getHistBizVouchers().entrySet()) {
            BizVoucher histBizVoucher = entry.getValue().get(0);
            String tmpGuid = histBizVoucher.getTmpGuid();
            // Only the first history voucher per temporary guid is kept, stored singly in the book
            // result rather than as a list.
            if (oneTaskResult.getBizGroupToGlMap().containsKey(tmpGuid) && !bookResult.getHistBizVouchers().containsKey(tmpGuid)) {//合并时都只存第一条
                bookResult.getHistBizVouchers().put(tmpGuid, histBizVoucher);
            }
        }

        bookResult.getBizGroupToGlMap().putAll(oneTaskResult.getBizGroupToGlMap());
        //dap
        bookResult.getSecondBillId().putAll(oneTaskResult.getSecondBillId());
        bookResult.getCustomKey().putAll(oneTaskResult.getCustomKey());
        bookResult.getRelationshipSourcebillcol().addAll(oneTaskResult.getRelationshipSourcebillcol());
        if (taskContext.getShowInfo()) log.info("--DAP--oneTaskResult.customkey.size:"+oneTaskResult.getCustomKey().size());
        if (taskContext.getShowInfo()) log.info("--DAP--bookResult.customkey.size:"+bookResult.getCustomKey().size());
        log.info("mergeOneTaskResultToCurrentTask---size:"+oneTaskResult.getSecondBillId());
        bookResult.getDelBizVoucherIds().addAll(oneTaskResult.getDelBizVoucherIds());

        WriteInfoLog(String.format(ResManager.loadKDString("合并DAP关系进入BookResult前 oneTaskResult.getDapTrackers()：%s",
        		"MergeBookTasksResult_4", "fi-ai-mservice", new Object[0]), oneTaskResult.getDapTrackers().size()));
        bookResult.getDapTrackers().putAll(oneTaskResult.getDapTrackers());
        WriteInfoLog(String.format(ResManager.loadKDString("合并DAP关系进入BookResult后 bookResult.getDapTrackers()：%s",
        		"MergeBookTasksResult_5", "fi-ai-mservice", new Object[0]), bookResult.getDapTrackers().size()));
        
		// This task's own relation maps are folded in first on each call, then those of the result
		// being merged, after which the merged result's copies are emptied.
		if( FahOptimizeControlPanel.isBizVchEntryWriteGlVchEntryId() ) {
			
			bookResult.getBToGEntryIDMap().putAll(taskResult.getBToGEntryIDMap());
			
			for( Map.Entry<Long, Set<Long>> entry : taskResult.getGToBEntryIDMap().entrySet() ) {
				
				if( bookResult.getGToBEntryIDMap().containsKey( entry.getKey() ) ) {
					bookResult.getGToBEntryIDMap().get( entry.getKey() ).addAll( entry.getValue() );
				} else {
					bookResult.getGToBEntryIDMap().put( entry.getKey(), entry.getValue() );
				}
			}
			
			bookResult.getBizEntriesMap().putAll(taskResult.getBizEntriesMap() );
			bookResult.getSavedBizEntryIDs().addAll( taskResult.getSavedBizEntryIDs() );
			bookResult.getToUpdateBizEntryIDs().addAll( taskResult.getToUpdateBizEntryIDs() );
			
			bookResult.getBToGEntryIDMap().putAll(oneTaskResult.getBToGEntryIDMap());
			
			for( Map.Entry<Long, Set<Long>> entry : oneTaskResult.getGToBEntryIDMap().entrySet() ) {
				
				if( bookResult.getGToBEntryIDMap().containsKey( entry.getKey() ) ) {
					bookResult.getGToBEntryIDMap().get( entry.getKey() ).addAll( entry.getValue() );
				} else {
					bookResult.getGToBEntryIDMap().put( entry.getKey(), entry.getValue() );
				}
			}
			
			bookResult.getBizEntriesMap().putAll(oneTaskResult.getBizEntriesMap() );
			bookResult.getSavedBizEntryIDs().addAll( oneTaskResult.getSavedBizEntryIDs() );
			bookResult.getToUpdateBizEntryIDs().addAll( oneTaskResult.getToUpdateBizEntryIDs() );
			
			oneTaskResult.getBToGEntryIDMap().clear();
			oneTaskResult.getGToBEntryIDMap().clear();
			oneTaskResult.getBizEntriesMap().clear();
			oneTaskResult.getSavedBizEntryIDs().clear();
			oneTaskResult.getToUpdateBizEntryIDs().clear();

			
		}
        
        // Ledger vouchers with equal group keys are merged into the book's voucher; new ones are
        // stored along with their rebuilt row map and a self-mapping guid.
        for (Map.Entry<GLVoucherGroupKey, GLVoucher> entry : oneTaskResult.getNewGLVouchers().entrySet()) {
            if (bookResult.getGlVouchers().containsKey(entry.getKey())) {//包含相同的总账凭证

                GLVoucher oldVoucher = bookResult.getGlVouchers().get(entry.getKey());
                GLVoucher newVoucher = entry.getValue();
                //获取分录合并键值
                Map<GLVoucherEntryGroupKey, GLVoucherEntry> oldRows = bookResult.getGlVoucherRows().get(oldVoucher);
                Map<GLVoucherEntryGroupKey, GLVoucherEntry> newRows = BuildVoucherUtils.rebuildEntryGroupKey(newVoucher, unionHelper);

                // Records that the new voucher's guid now lives in the old voucher, which DoMerge
                // uses to drop business vouchers of an empty merged voucher.
                MergeOneVoucher(oldVoucher, oldRows, newVoucher, newRows,false);

                //记录总账凭证合并映射关系
                bookResult.getGlGroupToGlMap().put(newVoucher.getTmpGuid(), oldVoucher.getTmpGuid());

            } else {//账簿结果不包含相同凭证时，直接放入
                GLVoucher glVoucher = entry.getValue();
                bookResult.getGlVouchers().put(entry.getKey(), glVoucher);
                bookResult.getGlVoucherRows().put(glVoucher, BuildVoucherUtils.rebuildEntryGroupKey(glVoucher, unionHelper));
                bookResult.getGlGroupToGlMap().put(glVoucher.getTmpGuid(), glVoucher.getTmpGuid());
            }
        }
    }

    /**
     * 从单任务结果中移除已由其他任务生成过的单据的凭证及追踪信息
     * @param oneTaskResult
     */
    private void removeDuplicateVouchers(SingleTaskResult oneTaskResult, Map<Long, DapTracker> trackers) {
        //移除已存在生成信息

        Set<String> existVouherIds=new HashSet<>();
        // Drops from oneTaskResult the business vouchers, trackers and, without entry grouping,
        // the ledger vouchers of bills that the target trackers already hold.
        Set<Long> existBillIds=new HashSet<>();
        Set<Long> hasBills = trackers.keySet();
        // Nothing is tracked yet, so no bill can be a duplicate.
        if (hasBills.size()==0) return;

        for (Map.Entry<String, BizVoucher> bizvoucher: oneTaskResult.getNewBizVouchers().entrySet()) {
            if (hasBills.contains(bizvoucher.getValue().getSourceBillId())){
                existVouherIds.add(bizvoucher.getKey());
                existBillIds.add(bizvoucher.getValue().getSourceBillId());
            }
        }

        Set<String> existGlVouherIds = new HashSet<>();
        // Ledger vouchers are dropped only without entry grouping. With grouping they are kept,
        // because their rows may already carry assigned ids or be saved.
        for (String existVouherId : existVouherIds) {
            oneTaskResult.getNewBizVouchers().remove(existVouherId);
            if (taskContext.getGroupEntryName()== null) {
                existGlVouherIds.add(oneTaskResult.getBizGroupToGlMap().remove(existVouherId));
            }
        }

        Set<GLVoucherGroupKey> glKeys = new HashSet<>();
        // Keys are collected first and removed after, so the map is not changed while iterating
        // its entries.
        for (Map.Entry<GLVoucherGroupKey, GLVoucher> entry : oneTaskResult.getNewGLVouchers().entrySet()) {
            if (existGlVouherIds.contains(entry.getValue().getTmpGuid()))
                glKeys.add(entry.getKey());
        }

        for (GLVoucherGroupKey glkey: glKeys) {
            oneTaskResult.getNewGLVouchers().remove(glkey);
        }

        // Trackers of the duplicate bills are removed last, after their vouchers.
        for (Long billid : existBillIds) {
            oneTaskResult.getDapTrackers().remove(billid);
        }

    }

//合并凭证数据
    private void MergeOneVoucher(GLVoucher oldVoucher, Map<GLVoucherEntryGroupKey, GLVoucherEntry> oldRows,
                                 GLVoucher newVoucher, Map<GLVoucherEntryGroupKey, GLVoucherEntry> newRows, boolean isPre) {
        //用新凭证更新老凭证的表头
        unionHelper.MergeHead(oldVoucher, newVoucher);
        // The old id is kept so entry ids and the sequence counter can be moved over if the new
        // voucher brings a different non-zero id.
        Long oldID = oldVoucher.getId();
        // A zero id on the new voucher means none was assigned, so the old id stays.
        if (newVoucher.getId() != 0) {//已生成id时覆盖，防止被0覆盖
            oldVoucher.setId(newVoucher.getId());
        }

        // With entry grouping, voucher totals were set before merging, so they are added;
        // otherwise totals are left alone here.
        if (taskContext.getGroupEntryName() != null) {// 分录不合并时汇总总账汇总金额
            oldVoucher.setCreditlocamount(oldVoucher.getCreditlocamount().add(newVoucher.getCreditlocamount()));
            oldVoucher.setDebitlocamount(oldVoucher.getDebitlocamount().add(newVoucher.getDebitlocamount()));
        }
        //已保存的总账凭证金额累加
        oldVoucher.setCreditlocamount_saved(oldVoucher.getCreditlocamount_saved().add(newVoucher.getCreditlocamount_saved()));
        // Amounts of rows saved early are always added, since those rows no longer exist in memory
        // to be summed again.
        oldVoucher.setDebitlocamount_saved(oldVoucher.getDebitlocamount_saved().add(newVoucher.getDebitlocamount_saved()));
        
        ISingleTaskResult taskResult = this.taskResult;
        
        // Pre-merge updates this task's result; the book merge updates the book result.
        if( ! isPre ) {//非预合并时使用账簿结果
        	taskResult = this.taskResult.getBookResult();
        }
        
        // When business entries carry their ledger entry id, merged rows must re-point those
        // business entries to the surviving row.
        boolean isClearEntry = FahOptimizeControlPanel.isBizVchEntryWriteGlVchEntryId();
        
        //合并分录
        for (Map.Entry<GLVoucherEntryGroupKey, GLVoucherEntry> newItem : newRows.entrySet()) {
            // A matching key merges the new row into the old row; otherwise the new row is
            // appended to both the row map and the voucher's row list.
            if (oldRows.containsKey(newItem.getKey())) {//用新分录合并老分录
                GLVoucherEntry oldEntryRow = oldRows.get(newItem.getKey());
                GLVoucherEntry newEntryRow = newItem.getValue();
                unionHelper.MergeVchEntryRow(oldVoucher, oldEntryRow, newEntryRow);
                
                if( isClearEntry ) {
                	// Business entries linked to the absorbed row move to the old row's id, and
                	// those already saved move to the pending-update set so their stored link is
                	// rewritten.
                	Set<Long> newBizVchEntryIds = taskResult.getGToBEntryIDMap().get(newEntryRow.getEntryId());
                	
                	if( newBizVchEntryIds != null ) {
                		
                		for( Long newBizVchEntryId : newBizVchEntryIds ) {
                			
                			BizVoucherEntry bizVoucherEntry = taskResult.getBizEntriesMap().get( newBizVchEntryId );
                			
                			if( bizVoucherEntry != null ) {
                				bizVoucherEntry.setGLVoucherEntryID( oldEntryRow.getEntryId() );
                    		}
                			
                			taskResult.getBToGEntryIDMap().put( newBizVchEntryId, oldEntryRow.getEntryId() );
                			
                			if( taskResult.getSavedBizEntryIDs().contains( newBizVchEntryId )) {
            					taskResult.getToUpdateBizEntryIDs().add( newBizVchEntryId );
            					taskResult.getSavedBizEntryIDs().remove( newBizVchEntryId );
            				}
                			
                		}
                		
                		// The old row's id must already have a set in the ledger-to-business map;
                		// the absorbed row's set is added to it and its key removed.
                		taskResult.getGToBEntryIDMap().get( oldEntryRow.getEntryId() ).addAll( newBizVchEntryIds );
                		taskResult.getGToBEntryIDMap().remove( newEntryRow.getEntryId() );
                	}
                }
            } else {
                oldRows.put(newItem.getKey(), newItem.getValue());//新增凭证分录
                oldVoucher.getEntryRows().add(newItem.getValue());
            }
        }
        
        // Both ids non-zero with a counter stored under the old id means the rows were numbered
        // under that id; the counter and entry ids are moved to the new id.
        if (newVoucher.getId() != 0 && oldID != 0) {
        	// The thread cache looks up the counter map once per thread and transaction, so
        	// repeated merges do not fetch it from the cache helper again.
        	Map<Long, Integer> glEntrySeqMap = (Map<Long, Integer>) ThreadCache.
                    get("BigVoucherEntryCache" + context.getTransId(), () -> CacheHelper.getGLEntrySeqMap(context.getTransId()));
            if (glEntrySeqMap.containsKey(oldID)) {//缓存中没有旧id则不用替换
                Integer mapGLSeq = glEntrySeqMap.get(oldID);
                int glseq = mapGLSeq == null ? 1 : mapGLSeq;
                // The new id's counter is the old counter plus the row count after merging: old
                // counter 51 and 80 rows now give 131.
                glEntrySeqMap.put(oldVoucher.getId(), glseq + oldVoucher.getEntryRows().size());//此时包括新增分录
                CacheHelper.setGLEntrySeqMap(context.getTransId(), glEntrySeqMap);
                // Entry ids numbered under the old voucher id are moved to the new voucher id
                // through the plugin proxy.
                VchPlugProxy.updateVoucherEntryId(oldVoucher.getId(), oldID, taskContext);
            }
        }
    }

 //移除金额和数量均为0的行
    @SuppressWarnings("unused")
    private void DelZeroAmountRows(GLVoucher glVoucher) {
        // Removes rows whose local debit, local credit and quantity are all zero.
        BigDecimal zero = new BigDecimal(Integer.toString(0));
        int rowCount = glVoucher.getEntryRows().size();
        // Walking backward keeps the indexes of rows not yet visited valid as rows are removed.
        for (int i = rowCount - 1; i >= 0; i--) {
            GLVoucherEntry row = glVoucher.getEntryRows().get(i);
    
            boolean isAmount = row.getLocalDebit().compareTo(zero) == 0 && row.getLocalCredit().compareTo(zero) == 0;
            boolean isQty = BuildHelper.isEquals(row.getQty(), BigDecimal.ZERO);
            if ( isAmount && isQty ) {
                glVoucher.getEntryRows().remove(i);
            }
        }
    }

//给分录设置凭证id和序号
    private void setVoucherEntryId(String dbRouteKey, IVoucher<?> voucher, String entryTableName, Long voucherID, int seqStart) {
        WriteInfoLog(ResManager.loadKDString("为总账凭证分录填写内码、序号","MergeBookTasksResult_6", "fi-ai-mservice", new Object[0]));
        List<IVoucherEntry> allRows = new ArrayList<>();
        allRows.addAll(voucher.getEntryRows());
        // Sequence numbers start at seqStart and go up by one per row; every row also gets the
        // voucher id.
        int seq = seqStart;
        for (IVoucherEntry row : voucher.getEntryRows()) {
            row.setSeq(seq);
            row.setId(voucherID);
            seq++;
        }
        
        if (allRows.size() == 0) return;
    }
    
    /**
     * Returns true unless another successful task holds a business voucher for the same source
     * bill under a different template. The first business voucher found for that bill decides, and
     * true is returned when none is found.
     */
    private boolean isEqualesTpl(GLVoucher glVoucher) {
		Set<String> succTasks = CacheHelper.getBookSuccessTaskIds(context.getTransId(), taskContext.getBookInfo().getBookId());
		
        // This task's own result is skipped; only other cached results are compared.
        for (String taskId : succTasks) {
            if (Objects.equals(taskContext.getTaskId(), taskId)) {
            	continue;
            }
            SingleTaskResult oneTaskResult = CacheHelper.getTaskResult(context.getTransId(), taskId);
            Collection<BizVoucher> values = oneTaskResult.getNewBizVouchers().values();
            for (BizVoucher value : values) {
            	if(Objects.equals(value.getSourceBillId(), glVoucher.getSourceBillId())) {
            		if( Objects.equals( value.getTemplateId(), taskContext.getTemplate().getId() )) {
            			return true;
            		}
            		return false;
            	}
            }
        }
        
        return true;
    }

    /**
     * Public entry that runs the same merge flow as DoAction.
     */
    public void doMergeBookTask() {
        DoAction();
    }


}
