/*
 * Merges generated general-ledger vouchers that share a grouping key into one surviving voucher
 * per key, saves the survivors and runs the save and optional submit operations on them.
 * mergeGLVouchers splits the input by template and then by account book, and hands each slice to
 * mergeGLVoucherByOneTemplate. That method merges headers and entry rows in memory, renumbers
 * entries and saves the survivors in one new transaction. It then points tracker,
 * business-voucher, entry and build-report rows from each merged voucher to its survivor and
 * registers the DAP callback in a distributed session. Failed vouchers are deleted and their merge
 * data rolled back. The caller's glVoucher_seq_entry map carries entry sequence numbers from one
 * slice to the next.
 */
package kd.fi.ai.mservice.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;
import kd.bos.ext.fi.ai.DapVoucherUtil;
import kd.bos.ext.fi.ai.Voucher;
import kd.bos.ext.fi.ai.VoucherOperation;
import kd.bos.kdtx.sdk.session.DtxFactory;
import kd.bos.kdtx.sdk.session.ec.ECSession;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.logorm.LogORM;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.util.ConfigurationUtil;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchTplEntryMergeOption;
import kd.fi.ai.VchTplEntryNewSortOption;
import kd.fi.ai.builder.AcctBookInfo;
import kd.fi.ai.builder.IBuildVchContext;
import kd.fi.ai.builder.IBuildVchReporter;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.SourceBillInfo;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.dap.DapBillnoUtil;
import kd.fi.ai.enums.ZeroAmountSysParamEnum;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntryGroupKey;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherGroupKey;
import kd.fi.ai.mservice.builder.buildresult.IVoucher;
import kd.fi.ai.mservice.builder.context.BuildVchContext;
import kd.fi.ai.mservice.builder.context.ContextData;
import kd.fi.ai.mservice.builder.context.SingleTaskContext;
import kd.fi.ai.mservice.builder.factory.EntrySortFactory;
import kd.fi.ai.mservice.builder.factory.IVoucherEntrySort;
import kd.fi.ai.mservice.builder.helper.TplHelper;
import kd.fi.ai.mservice.builder.reporter.BuildVchReportUtils;
import kd.fi.ai.mservice.builder.reporter.BuildVchReporter;
import kd.fi.ai.mservice.builder.singlebillaction.UnionGLVoucherHelper;
import kd.fi.ai.mservice.dtxservice.response.VoucherParam;
import kd.fi.ai.mservice.util.BuildVoucherUtils;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.ai.util.MergeUtil;
import kd.fi.ai.util.PeriodUtil;
import kd.fi.ai.util.TccUtil;
import kd.fi.ai.util.VoucherCashFlowUtils;
import kd.fi.ai.util.VoucherSaveHelper;
import kd.fi.bd.service.budgetaccounting.BudgetAccountingService;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.utils.ParamUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Stateless holder of static helpers; the only state is the logger, and every map used during a
 * merge is created per call or passed in by the caller.
 */
public class MergeGLVoucherServiceUtil {
  private static final Log logger = LogFactory.getLog(MergeGLVoucherServiceUtil.class);

  /**
   * Merges the given GL vouchers, grouped by template and account book.
   *
   * @param glVouchers vouchers to merge
   *
   * @return error message, or null on success
   */
  public static String mergeGLVouchers(List<GLVoucher> glVouchers,
                                       String billEntityKey,
                                       String vch_tpl_entry_sort,
                                       List<DynamicObject> trackersNotToSave,
                                       Map<Long, Integer> glVoucher_seq_entry) {
      
    // Delegates with an empty build context, so no accounts or cash-flow items are restored, and
    // with a new inserted-id map that the caller cannot read afterwards.
    return mergeGLVouchers(glVouchers, billEntityKey, vch_tpl_entry_sort, trackersNotToSave, glVoucher_seq_entry, "", new HashMap<>());
  }

  /**
   * Merges the given GL vouchers, grouped by template and account book.
   *
   * @param glVouchers           vouchers to merge
   * @param buildVchContext      serialized build context (JSON)
   * @param insertedVoucherIds   voucher id to inserted entry ids
   * @return error message, or null on success
   */
  public static String mergeGLVouchers(List<GLVoucher> glVouchers,
                                       String billEntityKey,
                                       String vch_tpl_entry_sort,
                                       List<DynamicObject> trackersNotToSave,
                                       Map<Long, Integer> glVoucher_seq_entry,
                                       String buildVchContext,
                                       Map<Long, Set<Long>> insertedVoucherIds) {

    // An empty input returns null before any database access, and the finally block below is never
    // reached.
    if (glVouchers.isEmpty()) {
      return null;
    }

    // Groups are keyed by template id because the entry merge option comes from the template.
    Map<Long, List<GLVoucher>> templateGrpVoucher = new HashMap<>(2);

    // Every input id is kept here so the finally block can find ids that never got a header row.
    final Set<Long> allGLVoucherIds = new HashSet<>(glVouchers.size());

    for (GLVoucher v : glVouchers) {
      templateGrpVoucher.computeIfAbsent(Long.valueOf(v.getTemplateId()), k -> new ArrayList<>()).add(v);
        allGLVoucherIds.add(v.getId());
    }
    String result = null;
    try {
      // All needed templates are loaded in one call before the loop, and then looked up by id for
      // each group.
      Map<Long, VCHTemplate> tps = new TplHelper().loadVchTemplates(templateGrpVoucher.keySet());
      for (Map.Entry<Long, List<GLVoucher>> gp : templateGrpVoucher.entrySet()) {
        VCHTemplate tp = tps.get(gp.getKey());
        Map<Long, List<GLVoucher>> bookGrpVoucher = new HashMap<>(2);
        for (GLVoucher v : gp.getValue()) {
          bookGrpVoucher.computeIfAbsent(v.getBookId(), k -> new ArrayList<>()).add(v);
        }
        for (Map.Entry<Long, List<GLVoucher>> bvs : bookGrpVoucher.entrySet()) {
          // Each template group is split again by account book, because the merge queries one book
          // for exchange table, period type and budget flag.
          String tpr = mergeGLVoucherByOneTemplate(tp.getEntryMergeOption(), billEntityKey, bvs.getValue(), vch_tpl_entry_sort, trackersNotToSave, glVoucher_seq_entry, bvs.getKey(), buildVchContext, insertedVoucherIds);
          if (tpr != null) {
            // A failure in one slice does not stop the others; the message is overwritten, so only
            // the last failing slice's text is returned.
            result = String.format(ResManager.loadKDString("\u5408\u5e76\u5931\u8d25\uff1a%s", "MergeGLVoucherServiceUtil_0", "fi-ai-mservice", new Object[0]), tpr);
          }
        }
      }
      return result;
    }
    finally {
        // remove entries of vouchers whose header was never saved
        SqlBuilder sbd = new SqlBuilder();
                // Runs whether merging succeeded or threw, and finds which input ids have a saved
                // header in t_gl_voucher.
                sbd.append("select fid from t_gl_voucher where ")
                        .appendIn("fid", new ArrayList<>(allGLVoucherIds));
                final List<Object> existIDs = new ArrayList<>(16);
                try(DataSet queryDataSet = DB.queryDataSet("kd.fi.ai.mservice.service.MergeGLVoucherImpl", DBRoute.of("fi"), sbd)){
                 Iterator<Row> iterator = queryDataSet.iterator();
                 while(iterator.hasNext()){
                     Row row = iterator.next();
                     existIDs.add(row.getLong("fid"));
                 }
                };
                // After removal the set holds only ids without a header row, for example
                // merged-away vouchers, vouchers deleted for having no entries, or failed
                // vouchers.
                allGLVoucherIds.removeAll(existIDs);
                // Entry rows of those ids are deleted in batches; the flush fires when the counter
                // hits a multiple of 1000 or the last id, so 2500 ids give batches of 1000, 1000
                // and 500.
                if(allGLVoucherIds.size() > 0) {
      Set<Long> batchGlIds = new HashSet<Long>(1000);
                    int i = 0;
                    for (long glid : allGLVoucherIds) {
                        batchGlIds.add(glid);
                        i++;
                        if (i % 1000 == 0 || i == allGLVoucherIds.size()) {
          List<Object[]> params = batchGlIds.stream().map(l -> new Object[] {l}).collect(Collectors.toList());
                            wrap(DBRoute.of("gl"), "delete from t_gl_voucherentry where fid = ?", params);
                            batchGlIds.clear();
                        }
                    }
                }
            }
  }

  /**
   * Merges the vouchers of one template and one book, and returns null on success or an error
   * message. The in-memory merge comes first, then entry sorting and numbering, then the saves and
   * DAP updates in a new transaction, and last the save and submit operations with failure
   * handling.
   */
  private static String mergeGLVoucherByOneTemplate(VchTplEntryMergeOption entryOption,
                                                    String billEntityKey,
                                                    List<GLVoucher> glVouchers,
                                                    String vch_tpl_entry_sort,
                                                    List<DynamicObject> trackersNotToSave,
                                                    Map<Long, Integer> glVoucher_seq_entry,
                                                    Long bookId,
                                                    String buildVchContext,
                                                    Map<Long, Set<Long>> insertedVoucherIds) {


    String result_message = null;
    // If any input voucher asks to be submitted, the whole slice is submitted after saving;
    // otherwise only the save operation runs.
    List<GLVoucher> isSubmitGlVoucherCol = glVouchers.stream().filter(v -> v.getIssubmit()).collect(Collectors.toList());
      String mergeOp = isSubmitGlVoucherCol.isEmpty() ? "save" : "submit";
      logger.info("####mergeGLVoucherByOneTemplate:mergeOp-" + mergeOp);
    final AcctBookInfo acctBookInfo = new AcctBookInfo();
    // The book is read once; its exchange table, period type, org and budget flag fill the
    // AcctBookInfo that the union helper and task context use.
    DynamicObject qubook = QueryServiceHelper.queryOne("gl_accountbook",
            "id,exratetable.id,bookstype.id,isbudget,org.id,periodtype.id,curperiod.id",
        new QFilter("id", "=", bookId).toArray());
    acctBookInfo.setExchangeTableID(qubook.getLong("exratetable.id"));
    acctBookInfo.setBookId(bookId);
    acctBookInfo.setPeriodTypeId(qubook.getLong("periodtype.id"));
    long currPeriodId = qubook.getLong("curperiod.id");
    acctBookInfo.setAcctOrgId(qubook.getLong("org.id"));
    acctBookInfo.setBudget(qubook.getBoolean("isbudget"));
    // The union helper decides how headers and rows combine according to the template's entry
    // merge option.
    UnionGLVoucherHelper unionHelper = new UnionGLVoucherHelper(acctBookInfo, entryOption);
    // Maps each voucher group key to its survivor; the first voucher seen with a key becomes the
    // survivor.
    Map<GLVoucherGroupKey, GLVoucher> result = new HashMap<>(glVouchers.size());
    // Maps every voucher id to its survivor id, with survivors mapping to themselves; each pair
    // later becomes one row of the DAP update batch.
    Map<Long, Long> gl2gl = new HashMap<>(glVouchers.size());
    // Maps each survivor id to the ids merged into it, the survivor included, so deleting or
    // rolling back a survivor reaches all its sources.
    Map<Long, Set<Long>> gl2glSet= new HashMap<>(16);
    // Holds source bill ids per voucher id for the failure report; buildFailReport adds more ids
    // from the database.
    Map<Long,Set<Long>> voucherIdAndSourcebillIds = new HashMap<>(16);
    // Maps a surviving entry id to the entry ids merged into it; it is filled only when business
    // entries record GL entry ids.
    Map<Long, Set<Long>> gle2gleSet = new HashMap<>(16);
    for (GLVoucher glVoucher : glVouchers) {
      // A repeated group key merges this voucher into the survivor; its header amounts and rows go
      // into the survivor, and the voucher itself is not saved.
      if (result.containsKey(glVoucher.getGroupKey())) {
        GLVoucher oldVoucher = result.get(glVoucher.getGroupKey());
        GLVoucher newVoucher = glVoucher;
        Map<GLVoucherEntryGroupKey, GLVoucherEntry> oldRows = BuildVoucherUtils.rebuildEntryGroupKey(oldVoucher, unionHelper);
        Map<GLVoucherEntryGroupKey, GLVoucherEntry> newRows = BuildVoucherUtils.rebuildEntryGroupKey(newVoucher, unionHelper);
        mergeOneVoucher(oldVoucher, oldRows, newVoucher, newRows, unionHelper,gle2gleSet);

        // For example, if vouchers 11 and 12 share a key, gl2gl gets 12 to 11 and gl2glSet gets 11
        // to {11, 12}.
        gl2gl.put(newVoucher.getId(), oldVoucher.getId());
        gl2glSet.compute(oldVoucher.getId(), (k, v) -> {
          if (v == null) {
            v = new HashSet<>();
          }
          v.add(newVoucher.getId());
          return v;
        });
          // Keyed by the merged voucher's id but filled with the survivor's source bill id, as the
          // code stands.
          Set<Long> idsSet = voucherIdAndSourcebillIds.computeIfAbsent(newVoucher.getId(), v -> new HashSet<>(16));
        idsSet.add(oldVoucher.getSourceBillId());
      } else {
        // Survivor branch: the voucher maps to itself in both id maps, so gl2glSet always contains
        // the survivor.
        result.put(glVoucher.getGroupKey(), glVoucher);
        gl2gl.put(glVoucher.getId(), glVoucher.getId());
        gl2glSet.compute(glVoucher.getId(), (k, v) -> {
          if (v == null) {
            v = new HashSet<>();
          }
          v.add(glVoucher.getId());
          return v;
        });
          Set<Long> idsSet = voucherIdAndSourcebillIds.computeIfAbsent(glVoucher.getId(), v -> new HashSet<>(16));
        idsSet.add(glVoucher.getSourceBillId());
      }
    }

    ISingleTaskContext taskContext = new SingleTaskContext();
    taskContext.setBookInfo(acctBookInfo);
    BuildVchContext bvc = new BuildVchContext();
    bvc.getBooks().put(acctBookInfo.getBookId(), acctBookInfo);

    // A blank serialized context leaves the build context with only the book, so no accounts or
    // cash-flow items are set.
    if (StringUtils.isNotBlank(buildVchContext)) {
      ContextData data = SerializationUtils.fromJsonString(buildVchContext, ContextData.class);
      bvc.setAccounts(data.getAccounts());
      bvc.setCashflowItems(data.getCashflowItems());
    }
    taskContext.setBuildVchContext(bvc);

    // Survivor numbers start as their current number or an empty string, and are replaced once
    // bill numbers are assigned.
    Map<Long, String> glVoucherNoMap = new HashMap<>(result.size());
    for (GLVoucher gv : result.values()) {
      glVoucherNoMap.put(gv.getId(), gv.getNumber() != null ? gv.getNumber() : "");
    }
    DBRoute glRoute = DBRoute.of("gl");

    // Batch size for the save, submit and tracker queries; the dap.daptracker.querybatch setting,
    // if present, must parse as an int.
    int batch = 500;
    String querybatch = ConfigurationUtil.getString("dap.daptracker.querybatch");
    if (StringUtils.isNotEmptyEx(querybatch)) {
      batch = Integer.parseInt(querybatch);
    }
    long s1 = System.currentTimeMillis();
    // Snapshot of survivor ids; survivors deleted for having no entries leave it, and later it is
    // cut down to the failed ids when an operation reports errors.
    Set<Object> glVoucherIds = new HashSet<Object>(glVoucherNoMap.keySet());
    // The EC session is created before the transaction so the catch block can roll it back; it is
    // registered only after successful saves.
    final ECSession ecSession = DtxFactory.createEC("generate_voucher");
    final DBRoute dbRoute = DBRoute.of("ai");
    ecSession.setDbRoute(dbRoute);

    // A value matching isInteger, for example "3", is a sort type code; any other non-blank value,
    // for example "012" or a JSON object, is parsed as a new-style sort option.
    if (StringUtils.isNotBlank(vch_tpl_entry_sort))
      if(!isInteger(vch_tpl_entry_sort)){
          VchTplEntryNewSortOption op = SerializationUtils.fromJsonString(vch_tpl_entry_sort, VchTplEntryNewSortOption.class);
          IVoucherEntrySort entrySort = EntrySortFactory.getEntryNewSort(op, taskContext);
          if(entrySort!=null)
          {for(IVoucher<?> glVoucher : glVouchers)
          {
              entrySort.SortVchEntryRows(glVoucher);
          }}
      }
      else {
          // The factory may return null for an unknown type, in which case entries keep their
          // current order.
          int type = Integer.parseInt(vch_tpl_entry_sort);
          IVoucherEntrySort entrySort = EntrySortFactory.getEntrySort(type, taskContext);
          if(entrySort!=null)
          {for(IVoucher<?> glVoucher : glVouchers)
          {
              entrySort.SortVchEntryRows(glVoucher);
          }}
      }

    // All saves below run in a new transaction that is independent of the caller's; any throwable
    // marks it for rollback.
    try ( TXHandle mainTx = TX.requiresNew()) {
      try {
        // Only trackers whose voucherid belongs to this slice are saved here; trackers for other
        // slices stay in the caller's list.
        List<DynamicObject> trackersToSave = new ArrayList<>(trackersNotToSave.size());
        Set<Long> voucherIds = glVouchers.stream().map(m -> m.getId()).collect(Collectors.toSet());
        List<DynamicObject> fcol = trackersNotToSave.stream().filter(f -> voucherIds.contains(f.getLong("voucherid"))).collect(Collectors.toList());
        trackersToSave.addAll(fcol);

        // save the trackers belonging to these vouchers
        if (trackersToSave.size() > 0) {
          // The entity type is taken from the first tracker, so all trackers in the list are
          // expected to share one type.
          SaveServiceHelper.save(trackersToSave.get(0).getDataEntityType(), trackersToSave.toArray());
        }
        // Business entries pointing at merged-away GL entry ids are moved to the surviving entry
        // id before the survivors are saved.
        if(!gle2gleSet.isEmpty()){
          updateBizEntry(gle2gleSet);
        }

        // Each distinct booked date is resolved to a period once, so many survivors on the same
        // date cost one period lookup.
        Set<Date> dateCol = result.values().stream().map(data -> data.getBookedDate()).collect(Collectors.toSet());
        Map<Date, Long> dataAndPeriodMap = new HashMap<>(dateCol.size());
        dateCol.forEach(date -> {
          DynamicObject periodByDate = PeriodUtil.getPeriodByDate(date, acctBookInfo.getPeriodTypeId(), currPeriodId, qubook.getLong("org.id"), qubook.getLong("bookstype.id"));
          dataAndPeriodMap.put(date, periodByDate.getLong("id"));
        });
        // Caches the zero-amount system parameter per org id; it is filled lazily by ParamUtils
        // and reused when converting vouchers later.
        Map<Long, ZeroAmountSysParamEnum> zeroAmountParamMap = new HashMap<>(4);
          boolean isClearBizEntry = FahOptimizeControlPanel.isBizVchEntryWriteGlVchEntryId();
          Map<String, Set<Long>> dataMap = new HashMap<>(4);
        for (GLVoucher v : result.values()) {
          List<GLVoucherEntry> entries = v.getEntryRows();
          logger.info("\u5408\u5e76\u540e\u7684\u6e05\u7406\u91d1\u989d\u4e3a0\u5206\u5f55\u524d\u51ed\u8bc1: " + v.getId() + ", \u5728\u5185\u5b58\u4e2d\u7684\u5206\u5f55\u6570\u91cf: " + entries.size());

          // Zero-amount entries are handled per survivor according to its org's parameter, which
          // can change the entry count logged before and after.
          ZeroAmountSysParamEnum zeroAmountParam = ParamUtils.getZeroAmountSysParam(zeroAmountParamMap, v.getOrgId());
          taskContext.setZeroAmountGenEntryParam(zeroAmountParam);
          DapBuildVoucherCommonUtil.dealZeroAmountEntry(v,zeroAmountParam);
          logger.info("\u5408\u5e76\u540e\u7684\u6e05\u7406\u91d1\u989d\u4e3a0\u5206\u5f55\u540e\u51ed\u8bc1: " + v.getId() + ", \u5728\u5185\u5b58\u4e2d\u7684\u5206\u5f55\u6570\u91cf: " + entries.size());
          Long selectPeriodId = dataAndPeriodMap.get(v.getBookedDate());
          // The build context holds only this slice's book, so the first map entry is that book;
          // its selected period follows each voucher's booked date.
          bvc.getBooks().entrySet().iterator().next().getValue().setSelectPeriodId(selectPeriodId);

            // Cash-flow and supplementary data are cleared with gl2glSet passed in; collected
            // business data goes into dataMap and is cleared after the loop when isClearBizEntry
            // is set.
            VoucherCashFlowUtils.clearCashFlowAndSupData(v,bvc,true,null,dataMap,gl2glSet,isClearBizEntry);
          // Numbering continues from the voucher's stored next sequence; for example with no
          // stored value and three entries the seqs are 1, 2, 3 and 4 is stored back.
          int seq = 1;
          Integer seqObj = glVoucher_seq_entry.get(v.getId());
          if (seqObj != null) seq = seqObj;
          for (GLVoucherEntry ge : entries) {
            ge.setId(v.getId());
            ge.setSeq(seq++);
          }
          glVoucher_seq_entry.put(v.getId(), seq);
          // large vouchers: save the entries directly and drop them from memory
          if (entries.size() > 10000) {
            // Vouchers over 10000 entries have their entries converted and saved straight away
            // instead of in the single save below.
            DynamicObject glD = v.toDynamicObjectVoucher(taskContext);
            List<DynamicObject> dynCollection = glD.getDynamicObjectCollection("entries");
            VoucherSaveHelper.saveGLVoucherEntries(v.getOrgId(), v.getPeriodId(), dynCollection);

            // remember inserted entry ids for budget accounting
            if(acctBookInfo.isBudget() && !DapBuildVoucherCommonUtil.getOpenBudgetAccount()){
              // For budget books without open budget accounting, the saved entry ids are kept so
              // generateBudgetAccunt can pass them on later.
              Set<Long> set = insertedVoucherIds.computeIfAbsent(v.getId(), k -> new HashSet<>());
              v.getEntryRows().forEach(voucherEntry -> set.add(voucherEntry.getEntryId()));
            }
            // The in-memory entries are cleared after saving; the stored next sequence stays above
            // 1, so the voucher is not treated as empty.
            entries.clear();
          }
        }
          // Clears main and supplementary items once for all business data gathered in the loop,
          // instead of once per voucher.
          if(isClearBizEntry){
            VoucherCashFlowUtils.clearMainNSupItem(dataMap);
          }

        // A next sequence of 1 marks a voucher with no entries. The map also holds the vouchers of
        // groups merged before, so only this group's survivors are taken.
        Set<Long> needDelVchIds = glVoucher_seq_entry.entrySet()
            .stream()
            .filter(f -> f.getValue().equals(1) && gl2glSet.containsKey(f.getKey()))
            .map(Map.Entry::getKey)
            .collect(Collectors.toSet());
        // Only survivors with entries are numbered, saved and operated on.
        List<GLVoucher> glVoucherCol = result.values().stream().filter(f -> !needDelVchIds.contains(f.getId())).collect(Collectors.toList());

        if (!needDelVchIds.isEmpty()) {
          // Expands each empty survivor to every voucher merged into it, so reports and rows are
          // handled for all of them, not just the survivor.
          Set<Object> noEntryVIds = needDelVchIds.stream()
              .map(gl2glSet::get)
              .flatMap(Collection::stream)
              .collect(Collectors.toSet());
          buildNoEntryVchReport(noEntryVIds);

          // Empty vouchers are removed straight from the database, and their ids are dropped from
          // the set used for the save and submit operations.
          BuildVoucherUtils.deleteVchDataByDB("gl_voucher", noEntryVIds);
          glVoucherIds.removeAll(needDelVchIds);
          logger.info("--DAP--deleteNoEntryVoucher noEntryVchIds size\uff1a{}, noEntryVchIds: {}", noEntryVIds.size(), noEntryVIds);


          // When every survivor in the slice is empty, a localized message is returned, even
          // though the remaining steps still run.
          if (glVoucherCol.isEmpty()) {
            result_message = ResManager.loadKDString("\u6ca1\u6709\u751f\u6210\u51ed\u8bc1\u5206\u5f55\uff0c\u8bf7\u68c0\u67e5\u51ed\u8bc1\u6a21\u677f\u5206\u5f55\u914d\u7f6e\u3002", "MergeGLVoucherServiceUtil_1", "fi-ai-mservice", new Object[0]);
          }
        }


        // assign voucher numbers
        DapBillnoUtil.setGLVoucherBillNo(FahOptimizeControlPanel.getCodeRuleEntity(), new ArrayList<>(glVoucherCol), taskContext);
        // Numbers assigned by the code rule replace the placeholders so the DAP and report updates
        // write the final number.
        glVoucherCol.forEach(v -> {
          final long id = v.getId();
          final String number = v.getNumber();
          glVoucherNoMap.put(id, number);
        });

        // The zero-amount parameter is set again per voucher because the task context holds one
        // value and vouchers may belong to different orgs.
        DynamicObject[] vchToSave = glVoucherCol.stream().map(e -> {
          taskContext.setZeroAmountGenEntryParam(ParamUtils.getZeroAmountSysParam(zeroAmountParamMap, e.getOrgId()));
          return e.toDynamicObjectVoucher(taskContext);
        }).toArray(DynamicObject[]::new);
        SaveServiceHelper.save(vchToSave);

        // budget accounting for budget books
        if(acctBookInfo.isBudget() && !DapBuildVoucherCommonUtil.getOpenBudgetAccount()){
          // Runs after the save so the saved entry ids exist when budget accounting reads them.
          for(GLVoucher voucher : glVoucherCol) {
            generateBudgetAccunt(bookId, voucher, insertedVoucherIds);
          }
        }

        logger.info("\u4fdd\u5b58\u51ed\u8bc1\u8017\u65f6\uff1a" + (System.currentTimeMillis() - s1));
        logger.info("\u4fdd\u5b58\u5408\u5e76\u540e\u7684\u51ed\u8bc1ID\uff1a" + glVoucherIds);

        // point DAP data of merged vouchers to the surviving voucher
        s1 = System.currentTimeMillis();
        // Each row is survivor id then original id, matching the SET and WHERE placeholders in
        // updateDap; rows are flushed every 1000 pairs and once more for the remainder.
        List<Object[]> params = new ArrayList<>(gl2gl.size());
        int i = 0;
        for (Map.Entry<Long, Long> me : gl2gl.entrySet()) {
          params.add(new Object[] {me.getValue(), me.getKey()});
          i++;

          if (i % 1000 == 0) {
            updateDap(glRoute, params, glVoucherNoMap);
            params.clear();
          }
        }

        if (!params.isEmpty()) {
          updateDap(glRoute, params, glVoucherNoMap);
        }

        logger.info("\u4fdd\u5b58\u51ed\u8bc1\u540e\u66f4\u65b0Dap\u76f8\u5173\u6570\u636e\u8017\u65f6\uff1a" + (System.currentTimeMillis() - s1));

        List<Object> succPks = new ArrayList<>();
        if (mergeOp != null) {
            Map<Object, Object> errorCode = new HashMap<>(glVoucherIds.size());
          // save operation
          s1 = System.currentTimeMillis();
          // isdap marks the operation as coming from voucher generation; isFirstOperation is sent
          // only with the save and removed before submit.
          OperateOption option = OperateOption.create();
          option.setVariableValue("isdap", "true");
          option.setVariableValue("isFirstOperation", "true");
          // The save operation runs per batch, for example 1200 ids with batch 500 give calls of
          // 500, 500 and 200.
          List<List<Object>> glVoucherIdsLists = DapBuildVoucherCommonUtil.splitbatch(new ArrayList<>(glVoucherIds), batch);
          List<IOperateInfo> error = new ArrayList<>();
            for (List<Object> glVoucherIdsList : glVoucherIdsLists) {
                // Successes are gathered across batches; errors are collected by primary key and
                // into one list that later drives the failure report.
                OperationResult saveResult = OperationServiceHelper.executeOperate("save", "gl_voucher", glVoucherIdsList.toArray(), option);
                succPks.addAll(saveResult.getSuccessPkIds());
                if (!saveResult.isSuccess()) {
                    saveResult.getAllErrorOrValidateInfo().forEach(v -> {
                        errorCode.put(v.getPkValue(), v.getMessage());
                    });
                    error.addAll(saveResult.getAllErrorOrValidateInfo());
                }
            }

          logger.info("\u4fdd\u5b58\u51ed\u8bc1\u64cd\u4f5c\u8017\u65f6\uff1a" + (System.currentTimeMillis() - s1));

          s1 = System.currentTimeMillis();
          // submit operation
          if ("submit".equals(mergeOp) && glVoucherIds != null && !glVoucherIds.isEmpty()) {
              option.removeVariable("isFirstOperation");
              // Only vouchers that saved successfully are submitted, and succPks is rebuilt from
              // the submit successes.
              List<List<Object>> succPksLists = DapBuildVoucherCommonUtil.splitbatch(new ArrayList<>(succPks), batch);
                succPks.clear();
            // submit only the successfully saved vouchers
                for (List<Object> succPksList : succPksLists) {
              // Errors from each submit batch join the save errors, so one failure list covers
              // both operations.
              OperationResult submitResult = OperationServiceHelper.executeOperate("submit", "gl_voucher", succPksList.toArray(), option);
              submitResult.getAllErrorOrValidateInfo().forEach(v -> {
                errorCode.put(v.getPkValue(), v.getMessage());
              });
        
              succPks.addAll(submitResult.getSuccessPkIds());
              error.addAll(submitResult.getAllErrorOrValidateInfo());
              succPks.removeAll(error);
            }
          }

          logger.info("\u63d0\u4ea4\u51ed\u8bc1\u64cd\u4f5c\u8017\u65f6\uff1a" + (System.currentTimeMillis() - s1));

          if (!error.isEmpty()) {
            // keep only the failed voucher ids
              succPks.forEach(glVoucherIds::remove);
              // The build type for the failure report is read from the build report of the first
              // remaining failed voucher.
              DynamicObject queryOne = QueryServiceHelper.queryOne("ai_buildreport", "buildtype", new QFilter("glvoucher", "=",
                  glVoucherIds.iterator().next()).toArray());
              buildFailReport(error, billEntityKey, queryOne.getString("buildtype"),voucherIdAndSourcebillIds);

            s1 = System.currentTimeMillis();
            // deleteVoucher may remove ids that deleted successfully from this set when the delete
            // operation reports a failure.
            deleteVoucher(glVoucherIds);
            logger.info("\u56de\u6eda\u6570\u636e\u5220\u9664\u51ed\u8bc1\u64cd\u4f5c\u8017\u65f6\uff1a" + (System.currentTimeMillis() - s1));
            // roll back merge data of all vouchers merged into the failed ones
            Set<Object> rollBackGLVouherIDs = new HashSet<>(16);
            // Each remaining survivor expands to all the vouchers merged into it, so their merge
            // data is rolled back together.
            for (Object id:glVoucherIds) {
              rollBackGLVouherIDs.addAll(gl2glSet.get(id));
            }
            logger.info("####glVoucherIds:"+glVoucherIds+";rollBackGLVouherIDs:"+rollBackGLVouherIDs);
            MergeUtil.rollbackMergeDataByGlVoucher(rollBackGLVouherIDs);
            // A partial failure still returns null; a message is returned only when no voucher got
            // through.
            if (succPks.isEmpty()) {
              result_message = error.get(0).getMessage();
            }
          }
        }
          // Maps bill type to source bill id to the voucher data the DAP service needs.
          Map<String, Map<Long, Voucher>> newBvMap = new HashMap<>(16);
          if (!succPks.isEmpty()) {
              // Tracker lookups are batched by the same batch size to bound the IN list built in
              // setNewBvMap.
              List<List<Long>> keyLists = DapBuildVoucherCommonUtil.splitbatch(succPks.stream().map(v -> Long.parseLong(v.toString())).collect(Collectors.toList()), batch);
              for (List<Long> kl : keyLists) {
              setNewBvMap(gl2gl, glVoucherNoMap, glRoute, newBvMap, kl);
          }
              // After submit, voucher numbers are read back from submitted vouchers with
              // billstatus B and written into the DAP voucher data.
              if ("submit".equals(mergeOp)) {
                  try (DataSet ds = QueryServiceHelper.queryDataSet("kd.fi.ai.mservice.service.MergeGLVoucherServiceUtil",
                          "gl_voucher",
                          "id,billno",
                          new QFilter[]{new QFilter("id", "in", succPks),
                                  new QFilter("billstatus", "=", "B")},
                          null)) {
                      // numbers of the submitted vouchers
                      Map<Long, String> needChangeNum = new HashMap<>(succPks.size());
                      // A voucher not found with status B gets a null number from this map.
                      ds.forEach(v -> {
                          needChangeNum.put(v.getLong("id"), v.getString("billno"));
                      });
                      // update voucher numbers
                      for (Map<Long, Voucher> bvMap : newBvMap.values()) {
                          bvMap.entrySet().stream().forEach(e -> {
                              e.getValue().setVoucherNo(needChangeNum.get(e.getValue().getId()));
                          });
                      }
                  }
              }
              // register the DAP callback in the distributed transaction
              if (TccUtil.isDtxEnable()) {
              // One DapService call is registered per source bill type, carrying that type's
              // bill-to-voucher map and the Create operation.
              String cloudId = "fi";
              String appId = "ai";
              try {
                  for (Map.Entry<String, Map<Long, Voucher>> nbvMap : newBvMap.entrySet()) {
                      String sbilltype = nbvMap.getKey();
                      Map<Long, Voucher> bvMap = nbvMap.getValue();
                      VoucherParam voucherParam = new VoucherParam();
                      voucherParam.setBillEntityNumber(sbilltype);
                      voucherParam.setBillVoucherMap(bvMap);
                      voucherParam.setVoucherOperation(VoucherOperation.Create);
                      List<String> bizIds = bvMap.keySet().stream().map(String::valueOf).collect(Collectors.toList());
                      ecSession.setBusinessType("dap_"+sbilltype);
                      ecSession.setBusinessInfo(bizIds);
                      logger.info("#" + sbilltype + "#invorke DapService");
                      ecSession.register(cloudId, appId, "DapService", voucherParam);
                  }
              } catch (Exception tccEx) {
                  logger.error("tcc log localtx table error.", tccEx);
                  // Registration failures are rethrown so the catch below rolls back both the main
                  // transaction and the EC session.
                  throw new KDException(BosErrorCode.systemError,"tcc log localtx table error.", tccEx);
              }
          }
          }
      } catch (Throwable e) {
            logger.error("#MergeGLVoucher\u4fdd\u5b58\u51ed\u8bc1\u8fdb\u5165\u6570\u636e\u5e93\u5931\u8d25");
        // Marks the new transaction for rollback so none of the trackers, vouchers or DAP updates
        // made above stay.
        mainTx.markRollback();
        result_message = e.getMessage() != null ? e.getMessage() : e.toString();
        logger.error(e);
       // record the exception report in its own transaction
        if (e instanceof  Exception) {
          Exception ext = (Exception) e;
          // The exception report is written in its own transaction so it survives the main
          // rollback; a failure while writing it is absorbed.
          try (TXHandle reportTx = TX.requiresNew()){
            try {
              DapVoucherUtil.generateNewExceptionReport(ext, billEntityKey, e.getMessage(), null);
            } catch (Throwable t) {
              reportTx.markRollback();
            }
          }
        }

          try {
              // The EC session is rolled back so callbacks registered before the failure are not
              // run; rollback errors are only logged.
              ecSession.rollback();
          } catch (Exception exception) {
              logger.error("tcc rollback error.", exception);
          }
      }
    }
    return  result_message;
  }


  /**
   * Repoints business voucher entries from merged-away GL entry ids to the surviving entry id, in
   * one batch update.
   */
  private static void updateBizEntry(Map<Long, Set<Long>> gle2gleSet) {

      List<Object[]> params = new ArrayList<>(16);
    for (Map.Entry<Long, Set<Long>> entry : gle2gleSet.entrySet()){
      Long afterMergeId = entry.getKey();
      for (Long beforeMergeId : entry.getValue()) {
        // A survivor's own id in its set needs no update, so it is skipped.
        if(afterMergeId.equals(beforeMergeId)){
          continue;
        }
        final Object[] param = new Object[2];
        param[0] = afterMergeId;
        param[1] = beforeMergeId;
        params.add(param);
      }
    }
    // Each row is surviving entry id then merged entry id, matching the SET and WHERE
    // placeholders.
    DB.executeBatch(FAHCommonConstant.AI,"update t_ai_bizvoucherentry set fglvoucherentryid = ? where fglvoucherentryid = ?",params);

  }

    /**
     *
     * @param bookId account book id
     * @param v  voucher whose entries are passed to budget accounting
     */
  private static void generateBudgetAccunt(Long bookId, GLVoucher v, Map<Long, Set<Long>> insertedVoucherIds) {

      // Adds the voucher's current entry ids to any already recorded for large vouchers, so both
      // paths end up in one set.
      Set<Long> set = insertedVoucherIds.computeIfAbsent(v.getId(), k -> new HashSet<>());
      v.getEntryRows().forEach(vouchereEntry -> set.add(vouchereEntry.getEntryId()));

      if(!set.isEmpty()){
        logger.info("\u5f00\u59cb\u8c03\u7528\u9884\u7b97\u4f1a\u8ba1\u670d\u52a1,\u51ed\u8bc1id:{}",v.getId());
        long start = System.currentTimeMillis();
        // Entry ids go to budget accounting in chunks of at most 10000, each with the voucher's
        // period.
        List<List<Long>> pts = DapBuildVoucherCommonUtil.splitbatch(new ArrayList<>(set),10000);

        for (List<Long> el : pts) {
          Long bookedPeriodId = v.getPeriodId();
          BudgetAccountingService.get()
                  .appendBudgetEntriesFromEntryIds(el,bookId,bookedPeriodId);
        }
        long end = System.currentTimeMillis();
        logger.info("\u7ed3\u675f\u8c03\u7528\u9884\u7b97\u4f1a\u8ba1\u670d\u52a1,\u8017\u65f6:{}",end - start);
      }
  }


  /**
   * Folds newVoucher into oldVoucher: the header is merged by the helper, the four local amounts
   * are summed, and rows with equal entry keys are merged while other rows are appended.
   */
  private static void mergeOneVoucher(final GLVoucher oldVoucher, final Map<GLVoucherEntryGroupKey, GLVoucherEntry> oldRows,
      final GLVoucher newVoucher, final Map<GLVoucherEntryGroupKey, GLVoucherEntry> newRows,
      final UnionGLVoucherHelper unionHelper,final Map<Long, Set<Long>> gle2gleSet) {
    // merge header
    unionHelper.MergeHead(oldVoucher, newVoucher);

    // Credit and debit totals, both current and saved, are summed as they are; for example 100 and
    // 50 give 150.
    oldVoucher.setCreditlocamount(oldVoucher.getCreditlocamount().add(newVoucher.getCreditlocamount()));
    oldVoucher.setDebitlocamount(oldVoucher.getDebitlocamount().add(newVoucher.getDebitlocamount()));
    oldVoucher.setCreditlocamount_saved(
        oldVoucher.getCreditlocamount_saved().add(newVoucher.getCreditlocamount_saved()));
    oldVoucher.setDebitlocamount_saved(oldVoucher.getDebitlocamount_saved().add(newVoucher.getDebitlocamount_saved()));

      // track merged entry ids when business entries reference GL entry ids
      boolean isClearEntry = FahOptimizeControlPanel.isBizVchEntryWriteGlVchEntryId();
      // merge entries
    for (Map.Entry<GLVoucherEntryGroupKey, GLVoucherEntry> newItem : newRows.entrySet()) {
      // An equal entry key means the union helper merges the new row into the old row, so the old
      // row's entry id survives.
      if (oldRows.containsKey(newItem.getKey())) {
        final GLVoucherEntry oldEntryRow = oldRows.get(newItem.getKey());
        final GLVoucherEntry newEntryRow = newItem.getValue();
        unionHelper.MergeVchEntryRow(oldVoucher, oldEntryRow, newEntryRow);

        if(isClearEntry){
          // Records that the new row's entry id now lives in the old row's entry id.
          gle2gleSet.computeIfAbsent(oldEntryRow.getEntryId(),o1 -> new HashSet<>(16)).add(newEntryRow.getEntryId());
          // Flattens chains: if B had absorbed C and B is then merged into A, A gets {B, C} and
          // B's key is removed, so updateBizEntry maps C straight to A.
          if(gle2gleSet.get(newEntryRow.getEntryId())!=null){
            gle2gleSet.get(oldEntryRow.getEntryId()).addAll(gle2gleSet.get(newEntryRow.getEntryId()));
            gle2gleSet.remove(newEntryRow.getEntryId());
          }
        }
      } else {
        // A new key is added to both the lookup map and the voucher's rows, so a later voucher
        // with the same key merges into this row.
        oldRows.put(newItem.getKey(), newItem.getValue());

        oldVoucher.getEntryRows().add(newItem.getValue());
      }
    }

  }

  /**
   * Reads tracker rows for a batch of voucher ids and files one Voucher per source bill under its
   * bill type; runs after updateDap, so tracker ids already point at survivors.
   */
  private static void setNewBvMap(Map<Long, Long> gl2gl, Map<Long, String> glVoucherNoMap, DBRoute glRoute, Map<String,
      Map<Long, Voucher>> newBvMap, List<Long> kl) {
    DB.query(glRoute,
            "select fsourcebillid,fvoucherid,freoper,fbilltype from t_ai_daptracker where fvoucherid in(" + StringUtils.join(
                    kl.toArray(), ",") + ")",
        e -> {
          while (e.next()) {
              long billid = e.getLong("fsourcebillid");
              long voucherid = e.getLong("fvoucherid");
              String reoper = e.getString("freoper");
              String billtype = e.getString("fbilltype");
              // Resolves the tracker's voucher id to its survivor and takes the survivor's number
              // from glVoucherNoMap.
              long realVoucherID = gl2gl.get(voucherid);

              Voucher vch = new Voucher();
              vch.setId(realVoucherID);
              vch.setReoper(reoper);
              vch.setVoucherNo(glVoucherNoMap.get(realVoucherID));
                // A bill seen twice under the same bill type keeps the last voucher read.
                newBvMap.computeIfAbsent(billtype, v -> new HashMap<>(16))
                    .put(billid, vch);
          }
          return null;
        });
  }

  /**
   * Accepts only digits that start with 1 to 9, for example "7" or "25"; "012", "-1" and "" do not
   * match.
   */
  private static boolean isInteger(String str){
      Pattern pattern = Pattern.compile("^[1-9]\\d*$");
      return pattern.matcher(str).matches();
  }

  /**
   * Thin pass-through used by the finally block in mergeGLVouchers to run a batch statement.
   */
  private static void wrap(DBRoute db, String sql, List<Object[]> params) {
    DB.executeBatch(db, sql, params);
  }

  /**
   * Points every table that references a merged voucher id at its survivor; params rows are
   * survivor id then original id.
   */
  private static void updateDap(DBRoute glRoute, List<Object[]> params, Map<Long, String> glVoucherNoMap) {
    // Tracker and business voucher rows are updated first so later lookups by survivor id find
    // them.
    DB.executeBatch(glRoute, "update t_ai_daptracker set fvoucherid=? where fvoucherid=?", params);

    DB.executeBatch(glRoute, "update t_ai_bizvoucher set fglvoucherid=? where fglvoucherid=?", params);

    // Entry rows of merged vouchers are moved under the survivor id; entries never moved are
    // deleted later in mergeGLVouchers.
    DB.executeBatch(glRoute, "update t_gl_voucherentry set fid=? where fid=?", params);

    List<Object[]> reportParams = new ArrayList<>(params.size());
      List<Long> glvoucherids = new ArrayList<>(params.size());
    for (Object[] param : params) {
        // Build report rows need the survivor's number too, so each row is expanded to survivor
        // id, survivor number and original id.
        Object[] rpParam = {param[0], glVoucherNoMap.get(param[0]), param[1]};
        reportParams.add(rpParam);
        glvoucherids.add((Long) param[1]);
    }
    DB.executeBatch(glRoute,
        "update t_ai_buildreport set fglvoucherid=?,fglvoucherno=? where fglvoucherid=?",
        reportParams);

    // New-style build reports are read by original voucher ids and updated through LogORM instead
    // of SQL.
    List<DynamicObject> list = BuildVchReportUtils.queryNewVchbuildReportByGlvoucherIds(glvoucherids);
    for (DynamicObject object : list) {
        // Each report is matched to its row by original id, then given the survivor id and number.
        reportParams.stream().filter(param -> param[2].equals(object.get("glvoucher"))).forEach(param -> {
        object.set("glvoucher", param[0]);
        object.set("glvoucherno", param[1]);
      });
    }
    // The update is skipped when no new-style reports exist for these vouchers.
    if (!list.isEmpty()) {
      LogORM logORM = LogORM.create();
      logORM.update(list);
    }
  }


  /**
   * Writes failure reports for the vouchers whose operation failed.
   *
   * @param errorlist
   */
  private static void buildFailReport(List<IOperateInfo> errorlist, String billtype,
      String buildType,Map<Long,Set<Long>> voucherIdAndSourcebillIds) {
    logger.info("--DAP--start  buildFailReport");
    // Only errors that carry a non-blank primary key can be tied to a voucher.
    List<Object> failids = errorlist.stream()
        .map(v -> v.getPkValue())
        .filter(StringUtils::isNotBlank)
        .collect(Collectors.toList());
    logger.info("--DAP--FailReport failids:" + failids + ";voucherIdAndSourcebillIds"+voucherIdAndSourcebillIds);
    IBuildVchReporter reporter = new BuildVchReporter();
    SourceBillInfo billInfo = new SourceBillInfo();
    billInfo.setEntityNumber(billtype);
    // With no keyed errors, one bill-level report with source bill id 0 and the first error's
    // message is saved.
    if (failids.isEmpty()) {
      reporter.AddErrorReport(null, billInfo, 0L, null, null, VoucherCheckItem.Bill, VoucherErrLevel.Error, errorlist.get(
          0).getMessage(), buildType,"");
      reporter.SaveReoprt("gl");
      return;
    }

    // Source bills linked to the failed vouchers are read from the business voucher table and
    // added to the per-voucher source bill sets.
    SqlBuilder sbd = new SqlBuilder();
    sbd.append("select fsourcebillid as sid,fglvoucherid as gid from t_ai_bizvoucher where ")
        .appendIn("fglvoucherid", failids);
    try(DataSet queryDataSet = DB.queryDataSet("kd.fi.ai.mservice.service.MergeGLVoucherImpl", DBRoute.of("fi"), sbd)){
      Iterator<Row> iterator = queryDataSet.iterator();
      while(iterator.hasNext()){
        Row row = iterator.next();
        // For example, if voucher 5 failed and rows link it to bills 8 and 9, the set for 5 gains
        // 8 and 9.
        Set<Long> sidcol = voucherIdAndSourcebillIds.computeIfAbsent(row.getLong("gid"), v->new HashSet<>(16));
        sidcol.add(row.getLong("sid"));
      }
    }

    logger.info("--DAP--FailReport  voucherIdAndSourcebillIds:" + voucherIdAndSourcebillIds);

    // One error report is written per source bill for each error, all saved together at the end.
    for (IOperateInfo error : errorlist) {
      final String msg = error.getMessage();
      final Long pkId = Long.parseLong(error.getPkValue().toString());
      Set<Long> ids = voucherIdAndSourcebillIds.get(pkId);
      for(Long id:ids) {
        reporter.AddErrorReport(null, billInfo, id, null, null, VoucherCheckItem.Bill,
            VoucherErrLevel.Error, msg,
            buildType,"");
      }
    }
    reporter.SaveReoprt("gl");
  }

  /**
   * Marks the build reports of vouchers with no entries as failed and adds an error entry to each,
   * for both old and new report tables.
   */
  private static void buildNoEntryVchReport(Set<Object> noEntryVchIds) {
    final DBRoute glRoute = DBRoute.of("gl");

    final QFilter[] vchFilter = new QFilter("glvoucher", "in", noEntryVchIds).toArray();
    // old build reports
    final List<Object> oldRreportIds = QueryServiceHelper.queryPrimaryKeys("ai_buildreport", vchFilter, null, -1);
    final LogORM logORM = LogORM.create();
    // new build reports
    final List<DynamicObject> newReports = logORM.query("ai_newbuildreporthead", "id,buildstate", vchFilter, 10000000, 0);

    // Only as many pairs as the shorter list are processed; for example 3 old and 2 new reports
    // give 2 pairs.
    final int reportSize = Math.min(oldRreportIds.size(), newReports.size());
    final SequenceReader sReader = new SequenceReader(glRoute);
    // One entry id is drawn from the sequence per pair and used for both the old and the new entry
    // row.
    final Long[] newReportEntryIds = sReader.getSequences(new Long[1],"T_AI_BuildReportEntry",reportSize);

    logger.info("--DAP--buildNoEntryVchReport reportSize:{}, newReportSize:{}, oldReportSize:{}, oldReportIds:{}", reportSize, newReports.size(), oldRreportIds.size(), oldRreportIds);

    final MainEntityType type = EntityMetadataCache.getDataEntityType("ai_newbuildreportentry");
    final String errMsg = ResManager.loadKDString("\u6ca1\u6709\u751f\u6210\u51ed\u8bc1\u5206\u5f55\uff0c\u8bf7\u68c0\u67e5\u51ed\u8bc1\u6a21\u677f\u5206\u5f55\u914d\u7f6e\u3002", "MergeGLVoucherServiceUtil_1", "fi-ai-mservice", new Object[0]);
    final String insertEntrySql = "insert into t_ai_buildreportentry (fentryid,fid,fseq,fmessage,fcheckitem,ferrlevel) values (?,?,?,?,?,?);";
    final String updateHeadSql = "update t_ai_buildreport set fbuildstate='1' where ";
    int count = 0;
    int batchSize = 1000;
    final List<Object> batchReportIds = new ArrayList<>(1024);
    final List<DynamicObject> batchNewReports = new ArrayList<>(1024);
    final List<Object[]> batchReportEntry = new ArrayList<>(1024);
    final List<DynamicObject> batchNewReportEntry = new ArrayList<>(1024);
    for (int i = 0; i < reportSize; i++) {
      count++;
      final Object rpId = oldRreportIds.get(i);
      batchReportIds.add(rpId);
      // The new head's build state is set to the same value written to the old head.
      final DynamicObject newReport = newReports.get(i);
      newReport.set("buildstate", "1");
      batchNewReports.add(newReport);
      final Long newReportEntryId = newReportEntryIds[i];

      final Object[] entryParam = new Object[] {newReportEntryId, rpId,
          0,
          errMsg,
          VoucherCheckItem.Bill.getValue(),
          VoucherErrLevel.Error.getValue()};
      batchReportEntry.add(entryParam);
      final DynamicObject entryLog = new DynamicObject(type);
      entryLog.set("id", newReportEntryId);
      entryLog.set("buildreportheadid", newReport.get("id"));
      entryLog.set("checkitem", VoucherCheckItem.Bill.getValue());
      entryLog.set("errlevel", VoucherErrLevel.Error.getValue());
      entryLog.set("message", errMsg);
      batchNewReportEntry.add(entryLog);

      // Flushes every 1000 pairs and at the last pair, so 2300 pairs give flushes at 1000, 2000
      // and 2300.
      if (count % batchSize == 0 || count == reportSize) {
        // update old reports
        final SqlBuilder updateReportSql = new SqlBuilder();
        updateReportSql.append(updateHeadSql).appendIn("fid", batchReportIds);

        // Old-table updates and inserts run in their own new transaction, outside the caller's
        // merge transaction.
        try (final TXHandle txHandle = TX.requiresNew()) {
          DB.execute(glRoute, updateReportSql);
          DB.executeBatch(glRoute, insertEntrySql, batchReportEntry);
        }
        // update new reports
        try (final TXHandle txHandle = TX.requiresNew()) {
          // New-style reports are updated and their entries inserted in a second new transaction.
          logORM.update(batchNewReports);
          logORM.insert(batchNewReportEntry);
        }

        batchReportIds.clear();
        batchNewReports.clear();
        batchReportEntry.clear();
        batchNewReportEntry.clear();
      }
    }
  }

  /**
   * Deletes vouchers through the delete operation; when the operation reports failure, the ids
   * that were deleted are removed from the passed set and the rest go to the failed-delete
   * handler.
   */
  private static void deleteVoucher(Set<Object> ids) {
      OperateOption operateOption = BuildVoucherUtils.createDeleteVoucherOpt();
      operateOption.setVariableValue("isFirstOperation", "true");
      // isFirstOperation is set here just as for the save operation in the merge.
      OperationResult operationResult = BuildVoucherUtils.invokeDeleteVoucherOpt("gl_voucher", ids, operateOption);
      int size = operationResult.getSuccessPkIds().size();

      logger.info(String.format("\u901a\u8fc7\u5220\u9664\u64cd\u4f5c\u5220\u9664\u7684\u8bb0\u5f55\u6709---%s---\u6761", size));
      if (!operationResult.isSuccess()) {
          // handle only the vouchers that could not be deleted
          List<Object> successPkIds = operationResult.getSuccessPkIds();
          // Success ids are subtracted only when some exist, so the set keeps every id that the
          // operation did not confirm.
          if (successPkIds != null && !successPkIds.isEmpty()) {
              for (Object successPkId : successPkIds) {
                  ids.remove(successPkId);
              }
          }
          // The remaining ids are passed on only when some could not be deleted.
          if (!ids.isEmpty()) {
              BuildVoucherUtils.handleFailedDeleteVchOpt(operationResult, "gl_voucher", ids);
          }
      }
  }
}
