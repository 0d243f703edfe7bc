/*
 * Runs a voucher build scheme in two phases. First it resolves books and templates and plans one
 * task per book, source bill type and template, registering every task with the progresser. Then
 * it runs each task in order, all of them sharing one BuildVchContext (books, progresser,
 * reporter) and one function library. Each task compiles its template and source bill, selects the
 * bill ids through template filters, loads existing vouchers and source rows, and runs the
 * per-bill pipeline. It then merges the book's results and either previews or saves them. The
 * report is saved once after all tasks, and the run's caches are cleared even on failure.
 */
package kd.fi.ai.mservice.builder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.function.FunctionManage;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.builder.AcctBookInfo;
import kd.fi.ai.builder.BuildVoucherType;
import kd.fi.ai.builder.SingleTaskInfo;
import kd.fi.ai.builder.SourceBillInfo;
import kd.fi.ai.builder.plugin.BuildVchPlugProxy;
import kd.fi.ai.dap.DapCache;
import kd.fi.ai.function.DapFunctionTypes;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.mservice.builder.buildresult.SingleBillResult;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.buildresult.SingleTplResult;
import kd.fi.ai.mservice.builder.compiler.ReSourceBillCompiler;
import kd.fi.ai.mservice.builder.compiler.SecondSourceBillCompiler;
import kd.fi.ai.mservice.builder.compiler.SelectedSourceEntity;
import kd.fi.ai.mservice.builder.compiler.SetValueHelper;
import kd.fi.ai.mservice.builder.compiler.SourceBillCompiler;
import kd.fi.ai.mservice.builder.compiler.TplCompiler;
import kd.fi.ai.mservice.builder.context.BuildVchContext;
import kd.fi.ai.mservice.builder.context.SingleBillContext;
import kd.fi.ai.mservice.builder.context.SingleTaskContext;
import kd.fi.ai.mservice.builder.context.SingleTplContext;
import kd.fi.ai.mservice.builder.getvaluehandle.VchAttachmentGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.VchCashierGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.VchCreatorGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.VchTypeGetHandle;
import kd.fi.ai.mservice.builder.helper.AcctBookHelper;
import kd.fi.ai.mservice.builder.helper.BuildHelper;
import kd.fi.ai.mservice.builder.helper.CacheHelper;
import kd.fi.ai.mservice.builder.helper.TplHelper;
import kd.fi.ai.mservice.builder.setvaluehandle.VchDateSetHandle;
import kd.fi.ai.mservice.builder.singlebillaction.BuildVoucherEntry;
import kd.fi.ai.mservice.builder.singlebillaction.CheckVoucherEntry;
import kd.fi.ai.mservice.builder.singlebillaction.LoadAssItems;
import kd.fi.ai.mservice.builder.singlebillaction.MergeToGLVoucher;
import kd.fi.ai.mservice.builder.singlebillaction.SelectTplGroup;
import kd.fi.ai.mservice.builder.singletaskaction.LoadBizVoucherByBillIdAction;
import kd.fi.ai.mservice.builder.singletaskaction.LoadSouceBillRowsAction;
import kd.fi.ai.mservice.builder.singletaskaction.MergeBookTasksResult;
import kd.fi.ai.mservice.builder.singletaskaction.PreviewVoucherAction;
import kd.fi.ai.mservice.builder.singletaskaction.SaveBookTasksResult;
import kd.fi.ai.mservice.builder.singletaskaction.SelectSourceEntityAction;
import kd.fi.ai.mservice.builder.singletplaction.BuildFilterAction;
import kd.fi.ai.mservice.builder.singletplaction.InitVariableAction;
import kd.fi.ai.util.AiEventMetaUtil;
import kd.fi.ai.util.ContextUtil;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.v2.fah.utils.ParamUtils;

/**
 * Runs a build scheme (生成凭证): for each selected book, source bill type and template one task.
 * A task selects the bills the template applies to, loads their rows and existing business
 * vouchers, builds each bill's business voucher (header, entries, dimensions, checks), merges it
 * into GL vouchers and saves the book's results; every step reports into the run's build report.
 */
public class BuildVchServiceImpl implements BuildVchService {

    @Override
    public String BuildVoucher(BuildVchScheme scheme) {
        // A transaction id supplied by the caller is kept. Only a missing one is generated, and
        // the same id is returned and used to clear run caches.
        if (scheme.getTransId() == null) {
            scheme.setTransId(UUID.randomUUID().toString());
        }
        BuildVchContext context = new BuildVchContext(scheme);
        // One function library is built per run and handed to every task context.
        FunctionManage funcLib = FunctionManage.get(DapFunctionTypes.get());
        AcctBookHelper bookHelper = new AcctBookHelper();
        // Caches templates across all books and bills of the run, so each template id is loaded at
        // most once.
        Map<Long, VCHTemplate> templates = new HashMap<>();
        List<TaskPlan> plans = new ArrayList<>();
        for (SelectedAcctBook selectedBook : scheme.getSelectedBooks()) {
            AcctBookInfo bookInfo = bookHelper.LoadBookInfor(selectedBook, context);
            // Book info is keyed by book id, so a book selected twice keeps the later load.
            context.getBooks().put(bookInfo.getBookId(), bookInfo);
            for (SelectedSourceBill selectedBill : selectedBook.getSelectedSourceBills()) {
                Set<Long> ids = new HashSet<>(selectedBill.getTemplateIds());
                // Only ids not loaded yet are queried. Example: with {1,2} loaded and the bill
                // asking {2,3}, only {3} is fetched.
                ids.removeAll(templates.keySet());
                templates.putAll(new TplHelper().loadVchTemplates(ids));
                for (Long templateId : selectedBill.getTemplateIds()) {
                    VCHTemplate template = templates.get(templateId);
                    // A template id that loads no template creates no task and no progress entry.
                    if (template != null) {
                        TaskPlan plan = new TaskPlan(bookInfo, selectedBill, template);
                        plans.add(plan);
                        // Every task is registered before any runs, in the same order they will
                        // execute.
                        context.getProgresser().addTask(plan.info);
                    }
                }
            }
        }
        try {
            for (TaskPlan plan : plans) {
                context.getProgresser().setCurrTaskInfo(plan.info);
                // The current task is set on the progresser before it runs. An exception from any
                // task stops the loop and skips SaveReoprt, though the finally block still runs.
                runTask(scheme, context, funcLib, plan);
            }
            context.getReporter().SaveReoprt("gl");
        } finally {
            // Run-scoped caches are cleared by transaction id whether the run succeeded or threw.
            CacheHelper.clearRun(context.getTransId());
        }
        return context.getTransId();
    }

    /** One book, source bill type and template. */
    private static class TaskPlan {
        final AcctBookInfo bookInfo;
        final SelectedSourceBill selectedBill;
        final VCHTemplate template;
        /**
         * The task info is created with the plan. Its random task id is later copied into the task
         * context, so progress and report entries share one id.
         */
        final SingleTaskInfo info = new SingleTaskInfo();

        TaskPlan(AcctBookInfo bookInfo, SelectedSourceBill selectedBill, VCHTemplate template) {
            this.bookInfo = bookInfo;
            this.selectedBill = selectedBill;
            this.template = template;
            info.setTaskId(UUID.randomUUID().toString());
            info.setBookId(bookInfo.getBookId());
            info.setEntityNumber(selectedBill.getEntityNumber());
            info.setTemplateId(template.getId());
            info.getSrcBillIds().addAll(selectedBill.getBillIds());
            // The selected bill ids are copied into both the source bill id set and a fresh
            // event-info list, so later changes do not reach the selection.
            info.setEventInfo(new ArrayList<>(selectedBill.getBillIds()));
        }
    }

    private void runTask(BuildVchScheme scheme, BuildVchContext context, FunctionManage funcLib, TaskPlan plan) {
        // 0 means an ordinary bill template. A non-zero value selects the event-class entity type
        // and the DAP config for that class.
        long eventClass = plan.template.getEventClassId();
        SourceBillInfo sourceBill = toSourceBillInfo(plan.selectedBill, scheme, eventClass);
        // Plugins are created per task from the source bill's plugin definitions and shared by the
        // template, task and bill steps through the contexts.
        BuildVchPlugProxy plugProxy = new BuildVchPlugProxy(BuildHelper.CreatePlugins(sourceBill.getPluginDefines()));
        // 事件类模板: the rows of the external data (ai_event) are those of the event class's form
        MainEntityType srcEntityType = eventClass == 0L ? EntityMetadataCache.getDataEntityType(sourceBill.getEntityNumber())
            : AiEventMetaUtil.getEntityType(eventClass);

        // 模板级: 初始化源单变量、构建源单过滤条件
        SingleTplContext tplContext = new SingleTplContext();
        tplContext.setBuildVchContext(context);
        tplContext.setBook(plan.bookInfo);
        tplContext.setSourceBill(sourceBill);
        tplContext.setVchTemplate(plan.template);
        tplContext.setPlugProxy(plugProxy);
        SingleTplResult tplResult = new SingleTplResult();
        // Variables are initialised before the filter is built, and both write into the same
        // tplResult whose QFilters select the bills below.
        new InitVariableAction().Do(tplContext, tplResult);
        new BuildFilterAction().Do(tplContext, tplResult);
        List<Object> billIds = QueryServiceHelper.queryPrimaryKeys(sourceBill.getEntityNumber(),
            tplResult.getQFilters().toArray(new QFilter[0]), null, -1);
        // With no matching bill the task ends before BeginTask, so it leaves no report entry and
        // nothing is merged or saved.
        if (billIds.isEmpty()) {
            return;
        }

        SingleTaskContext taskContext = new SingleTaskContext();
        taskContext.setTaskId(plan.info.getTaskId());
        taskContext.setBuildVchContext(context);
        taskContext.setBookInfo(plan.bookInfo);
        taskContext.setSourceBill(sourceBill);
        taskContext.setSrcEntityType(srcEntityType);
        taskContext.setTemplate(plan.template);
        taskContext.setTemplateEntityName(plan.template.getSourceBill());
        taskContext.setSrcBillIds(billIds);
        taskContext.setPlugProxy(plugProxy);
        taskContext.setFuncLib(funcLib);
        taskContext.setBuildType(scheme.getBuildType());
        taskContext.setOpr(scheme.getOpr());
        taskContext.setReOper(scheme.getReoper());
        // The org and book of the plan drive the display info, the business-voucher switches and
        // the per-account voucher setting.
        taskContext.setShowInfo(plan.bookInfo.getAcctOrgId(), plan.bookInfo.getBookId());
        taskContext.setEnableBizVoucher();
        taskContext.setEnableBizVoucherByOrg(plan.bookInfo.getAcctOrgId());
        taskContext.setVoucherByAcct(plan.bookInfo.getBookId());
        taskContext.setPreBuild(scheme.isPreBuild());
        taskContext.setBuildBizvoucherFromMidle(scheme.isBuildBizvoucherFromMidle());
        taskContext.setVchTemplatePreVoucher(scheme.isVchTemplatePreVoucher());
        taskContext.setGenVoucherMemoryMergeTask(scheme.getGvMemory());
        taskContext.setcurr_succIds_cacheKey(scheme.getCurr_succIds_cacheKey());
        // The zero-amount entry setting is read for the book's accounting org, with a fresh
        // two-slot map.
        taskContext.setZeroAmountGenEntryParam(ParamUtils.getZeroAmountSysParam(new HashMap<>(2), plan.bookInfo.getAcctOrgId()));
        taskContext.setPriceAutoCal(true);

        SingleTaskResult taskResult = new SingleTaskResult();
        TplCompiler tplCompiler = new TplCompiler(taskContext, plan.template);
        // The compilers run in this order and are stored in taskResult for the later actions.
        // ReSourceBillCompiler is given the template compiler, so it must follow it.
        tplCompiler.Compolier();
        taskResult.setTplCompiler(tplCompiler);
        SourceBillCompiler sourceBillCompiler = new SourceBillCompiler(taskContext);
        sourceBillCompiler.Compolier();
        taskResult.setSourceBillCompiler(sourceBillCompiler);
        SecondSourceBillCompiler secondCompiler = new SecondSourceBillCompiler(taskContext);
        secondCompiler.Compolier();
        taskResult.setSecondBillCompiler(secondCompiler);
        ReSourceBillCompiler reCompiler = new ReSourceBillCompiler(taskContext, tplCompiler);
        reCompiler.Compolier();
        taskResult.setReSourcebillCompiler(reCompiler);
        // The value helper gets the task result and template compiler, so it is created after all
        // compilers are set.
        taskResult.setSetValueHelper(new SetValueHelper(taskContext, taskResult, tplCompiler));
        // The source bill id of a voucher is read from its getSourceBillId.
        taskResult.setSrcBillIdGetHandle(BizVoucher::getSourceBillId);

        // Reporting begins before the task-level actions so that their messages are filed under
        // this task.
        context.getReporter().BeginTask(taskContext);
        // 任务级: 已有业务凭证、源单实体与字段、源单数据行
        new LoadBizVoucherByBillIdAction(taskContext, taskResult).Do();
        new SelectSourceEntityAction(taskContext, taskResult).Do();
        new LoadSouceBillRowsAction(taskContext, taskResult).Do();

        // 单据级
        if (!taskResult.isSkipNextAction()) {
            buildBills(taskContext, taskResult, srcEntityType);
        }
        // 账簿级: merge the book's results, then preview them or save them
        new MergeBookTasksResult(taskContext, taskResult).Do();
        // A book set to preVoucher gets a preview of the merged result instead of a save.
        if (plan.bookInfo.getBuildVoucherType() == BuildVoucherType.preVoucher) {
            new PreviewVoucherAction(taskContext, taskResult).Do();
        } else {
            new SaveBookTasksResult(taskContext, taskResult).Do();
        }
    }

    /**
     * Describes the selected bill for the task. Metadata always comes from the bill entity itself,
     * even for event-class templates, and both the app id and app name are set to the entity's app
     * id.
     */
    private static SourceBillInfo toSourceBillInfo(SelectedSourceBill selectedBill, BuildVchScheme scheme, long eventClass) {
        SourceBillInfo sourceBill = new SourceBillInfo();
        MainEntityType entityType = EntityMetadataCache.getDataEntityType(selectedBill.getEntityNumber());
        sourceBill.setEntityNumber(selectedBill.getEntityNumber());
        sourceBill.setBillName(entityType.getDisplayName());
        sourceBill.setBizAppId(entityType.getAppId());
        sourceBill.setBizAppName(entityType.getAppId());
        sourceBill.setUnionType(selectedBill.getUnionType());
        sourceBill.setUnionFields(selectedBill.getUnionFields());
        sourceBill.setIgnoreBillNetControl(selectedBill.isIgnoreBillNetControl());
        sourceBill.setBillIds(new HashSet<>(selectedBill.getBillIds()));
        sourceBill.setMultiDap(selectedBill.isMultiDap());
        sourceBill.setIgnoreTemplateUnique(selectedBill.isIgnoreTemplateUnique());
        sourceBill.setMergeCode(selectedBill.getMergeCode());
        sourceBill.setIgnorebillstatus(scheme.isIgnorebillstatus());
        sourceBill.setEventClassID(eventClass);
        // The DAP config is looked up by the bill entity and the event class together, with 0 for
        // ordinary bills.
        sourceBill.setConfig(DapCache.getDapConfigCache(selectedBill.getEntityNumber(), eventClass));
        return sourceBill;
    }

    /** The per-bill steps for every bill the task builds (or only merges, when its voucher exists). */
    private void buildBills(SingleTaskContext taskContext, SingleTaskResult taskResult, MainEntityType srcEntityType) {
        // The rows of the main entity are found under the source entity type's name; if that
        // entity was not selected, no bill is processed.
        SelectedSourceEntity mainEntity = taskResult.getSelectedEntities().get(srcEntityType.getName());
        if (mainEntity == null) {
            return;
        }
        SelectTplGroup selectTplGroup = new SelectTplGroup(taskContext, taskResult);
        BuildVoucherEntry buildVoucherEntry = new BuildVoucherEntry(taskContext, taskResult);
        LoadAssItems loadAssItems = new LoadAssItems(taskContext, taskResult);
        CheckVoucherEntry checkVoucherEntry = new CheckVoucherEntry(taskContext, taskResult);
        MergeToGLVoucher mergeToGLVoucher = new MergeToGLVoucher(taskContext, taskResult);
        VchDateSetHandle dateSetHandle = new VchDateSetHandle(taskContext, taskResult, taskResult.getTplCompiler());
        HeadHandles head = new HeadHandles(taskContext);
        boolean onlyGl = taskContext.getBookInfo().getBuildVoucherType() == BuildVoucherType.OnlyGLVoucher;

        // Bills needing a new business voucher, plus, for OnlyGLVoucher books, every bill with an
        // existing one. The HashSet drops duplicates and gives no processing order.
        Set<Object> bills = new HashSet<>(taskResult.getSrcBillIdsNeedBuild());
        if (onlyGl) {
            bills.addAll(taskResult.getHistBizVouchers().keySet());
        }
        for (Object billId : bills) {
            List<DynamicObject> rows = mainEntity.getSourceRows().get(billId);
            // A bill with no rows in the main entity is skipped with no per-bill step.
            if (rows == null || rows.isEmpty()) {
                continue;
            }
            SingleBillContext billContext = new SingleBillContext(billId);
            SingleBillResult billResult = new SingleBillResult(taskResult);
            // The first row and its properties feed the header fields and value handles.
            billResult.setFirstRow(rows.get(0));
            billResult.setFirstRowProps(mainEntity.getFldProperties());
            List<BizVoucher> hist = taskResult.getHistBizVouchers().get(billId);
            if (hist != null && !hist.isEmpty()) {
                // Only the first existing business voucher of a bill is attached.
                billResult.setHistBizVoucher(hist.get(0));
            }
            // Building is skipped for OnlyGLVoucher books and for bills only present through
            // existing vouchers, so those bills just pass their existing voucher on to the GL
            // merge.
            if (onlyGl || !taskResult.getSrcBillIdsNeedBuild().contains(billId)) {
                billResult.setSkipBuildBizVch(true);
            }
            // The template group is chosen first, because the header's group id and the date
            // handle use the group compiler it sets.
            selectTplGroup.Do(billContext, billResult);
            if (!billResult.isSkipBuildBizVch()) {
                BizVoucher header = head.create(billId, billResult);
                billResult.setNewBizVoucher(header);
                // The voucher date is set on the fresh header from the group compiler and the
                // first row.
                dateSetHandle.SetHeadFieldValue(billContext, billResult, billResult.getTplGroupCompiler(), header,
                    billResult.getFirstRowProps(), billResult.getFirstRow());
            }
            // Entries are built, then dimension items loaded, then checks run; the checks can mark
            // the bill as failed through isExStatus.
            buildVoucherEntry.Do(billContext, billResult);
            loadAssItems.Do(billContext, billResult);
            checkVoucherEntry.Do(billContext, billResult);
            // A voucher that failed its checks is kept out of the task's new vouchers (and its GL voucher).
            if (!billResult.isSkipBuildBizVch() && !billResult.isExStatus() && billResult.getNewBizVoucher() != null) {
                // New vouchers are keyed by their random tmpGuid, so two vouchers never collide
                // even for one bill id.
                taskResult.getNewBizVouchers().put(billResult.getNewBizVoucher().getTmpGuid(), billResult.getNewBizVoucher());
            }
            // The GL merge runs for every processed bill, including those that skipped building.
            mergeToGLVoucher.Do(billContext, billResult);
        }
    }

    /**
     * Builds a bill's business-voucher header: book, org, period, currency, source bill, template
     * and group, and the template's voucher type, creator, cashier and attachment settings.
     */
    private static class HeadHandles {
        /**
         * Created once per task, so the value handles built from the template's settings are
         * reused for every bill.
         */
        private final SingleTaskContext taskContext;
        private final VchTypeGetHandle vchTypeHandle;
        private final VchCreatorGetHandle creatorHandle;
        private final VchCashierGetHandle cashierHandle;
        private final VchAttachmentGetHandle attachmentHandle;

        HeadHandles(SingleTaskContext taskContext) {
            this.taskContext = taskContext;
            VCHTemplate template = taskContext.getTemplate();
            this.vchTypeHandle = new VchTypeGetHandle(taskContext, template.getVchTypesSet());
            this.creatorHandle = new VchCreatorGetHandle(taskContext, template.getCreatorSet());
            this.cashierHandle = new VchCashierGetHandle(taskContext, template, 0L);
            this.attachmentHandle = new VchAttachmentGetHandle(taskContext, template.getAttachment(), 0);
        }

        BizVoucher create(Object billId, SingleBillResult billResult) {
            Map<String, DynamicProperty> props = billResult.getFirstRowProps();
            DynamicObject row = billResult.getFirstRow();
            AcctBookInfo book = taskContext.getBookInfo();
            BizVoucher voucher = new BizVoucher();
            voucher.setTmpGuid(UUID.randomUUID().toString());
            voucher.setBookId(book.getBookId());
            voucher.setBookTypeId(book.getBookTypeId());
            voucher.setOrgId(book.getAcctOrgId());
            // Uses the selected period when it is non-zero, otherwise the current one. Example:
            // selected 0 and current 7 give period 7.
            voucher.setPeriodId(book.getSelectPeriodId() != 0L ? book.getSelectPeriodId() : book.getCurrentPeriodId());
            // Both the local currency and the book currency take the book's cyId.
            voucher.setLocalCurrencyId(book.getCyId());
            voucher.setBookCyId(book.getCyId());
            voucher.setSourceType(taskContext.getBuildType());
            voucher.setSourceSys(taskContext.getSourceBill().getBizAppName());
            voucher.setSourceBill(taskContext.getSourceBill().getEntityNumber());
            // A Long bill id fills the numeric source id; any other id type is stored in the
            // string field as its text.
            if (billId instanceof Long) {
                voucher.setSourceBillId((Long) billId);
            } else {
                voucher.setStrSourceBillId(String.valueOf(billId));
            }
            String billNoField = DapBuildVoucherCommonUtil.getBillNoFormBill(taskContext.getSourceBill().getEntityNumber());
            // The bill number stays null when the entity has no number field or the first row's
            // properties lack it.
            DynamicProperty billNoProp = billNoField == null ? null : props.get(billNoField);
            voucher.setSourceBillNo(billNoProp == null ? null : String.valueOf(billNoProp.getValueFast(row)));
            voucher.setTemplateId(taskContext.getTemplate().getId());
            if (billResult.getTplGroupCompiler() != null) {
                // The group id is set only when a template group was selected for the bill.
                voucher.setTplGroupId(billResult.getTplGroupCompiler().getBizGroup().getId());
            }
            // A GL voucher is built unless the book builds business vouchers only.
            voucher.setBuildGlVoucher(book.getBuildVoucherType() != BuildVoucherType.OnlyBizVoucher);
            Long vchType = vchTypeHandle.GetVchFldValue(props, row, null);
            // A missing voucher type, cashier or attachment count becomes 0, and a missing or zero
            // creator falls back to the current user.
            voucher.setVchTypeId(vchType == null ? 0L : vchType);
            Long creator = creatorHandle.GetVchFldValue(props, row, null);
            voucher.setCreatorId(creator == null || creator == 0L ? ContextUtil.getUserId() : creator);
            Long cashier = cashierHandle.GetVchFldValue(props, row, null);
            voucher.setCashier(cashier == null ? 0L : cashier);
            Integer attachment = attachmentHandle.GetVchFldValue(props, row, null);
            voucher.setAttachment(attachment == null ? 0 : attachment);
            // Creation time comes from TimeServiceHelper.now() rather than the local clock.
            Date now = TimeServiceHelper.now();
            voucher.setCreateTime(now);
            return voucher;
        }
    }
}
