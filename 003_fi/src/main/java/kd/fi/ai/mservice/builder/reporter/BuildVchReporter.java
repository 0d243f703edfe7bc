/*
 * Collects per-source-bill error and success reports while vouchers are generated, merges them
 * across tasks and writes them to the report tables. BeginTask must run first: it binds the build
 * and task contexts and chooses how a bill id is stored on a header, which CreateReportHeader uses
 * for every new header. Error headers live in taskErrReport and success headers in successReport,
 * both keyed by source bill id. FinishTask caches this task's error report under the transaction
 * and task id, and MergeTaskReport pulls the other tasks' cached reports back in. SaveReoprt folds
 * errors into matching success headers, drops repeated messages, then persists everything and
 * clears both maps.
 */
package kd.fi.ai.mservice.builder.reporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.property.LongProp;
import kd.bos.entity.property.VarcharProp;
import kd.bos.logorm.LogORM;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.ai.DapTracker;
import kd.fi.ai.builder.AcctBookInfo;
import kd.fi.ai.builder.IBuildVchContext;
import kd.fi.ai.builder.IBuildVchReporter;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.SourceBillInfo;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.builder.VoucherOnlineDocument;
import kd.fi.ai.mservice.builder.helper.CacheHelper;
import kd.fi.ai.util.ContextUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 生成凭证过程中的错误报告
 */
public class BuildVchReporter implements IBuildVchReporter {
    private IBuildVchContext context;
    private ISingleTaskContext taskContext;
    /**
     * Error headers of this task keyed by source bill id; this is the object FinishTask caches and
     * MergeTaskReport fills from other tasks.
     */
    private SingleTaskErrReport taskErrReport = new SingleTaskErrReport();
    /**
     * Success headers keyed by source bill id; a bill with both kinds of header ends up as a
     * single success header in SaveReoprt.
     */
    private Map<Object, ReportHeader> successReport = new HashMap<Object, ReportHeader>();
    /**
     * Chosen by BuildSetBillIdFunc from the source entity's primary key type; null until BeginTask
     * runs.
     */
    private ISetSourceBillId setBillId;

    /**
     * <br>功能简述: 新增单据生成凭证错误报告
     *
     * @param book 账簿
     * @param sourceBill 来源单据
     * @param sourceBillId 来源单据ID
     * @param sourceBillNo 来源单据编号
     * @param vchTemplateID 凭证模板ID
     * @param checkItem 检查项
     * @param errLevel 报告等级
     * @param errMessage 报告内容
     */
    @Override
    public void AddErrorReport(AcctBookInfo book, SourceBillInfo sourceBill, Object sourceBillId, String sourceBillNo, String vchTemplateID, VoucherCheckItem checkItem, VoucherErrLevel errLevel, String errMessage,String buildType, String buildvouchertype) {
        // Delegates with no online document attached.
        AddErrorReport(book, sourceBill, sourceBillId, sourceBillNo, vchTemplateID, checkItem, errLevel, errMessage, buildType, buildvouchertype, VoucherOnlineDocument.NONE);
    }

    @Override
    public void AddErrorReport(AcctBookInfo book, SourceBillInfo sourceBill, Object sourceBillId, String sourceBillNo, String vchTemplateID, VoucherCheckItem checkItem, VoucherErrLevel errLevel, String errMessage,String buildType, String buildvouchertype, VoucherOnlineDocument onlineDoc){
        ReportHeader reportHeader;
        // The first error for a bill creates a header with build state "1". Later errors reuse it
        // and overwrite the bill number or template id only when the new value is non-empty, so a
        // blank argument never erases a known value.
        if (!taskErrReport.getErrorReports().containsKey(sourceBillId)) {
            reportHeader = CreateReportHeader(book, sourceBill, sourceBillId, sourceBillNo, vchTemplateID, buildType, buildvouchertype);
            reportHeader.setBuildState("1");
            taskErrReport.getErrorReports().put(sourceBillId, reportHeader);
        } else {
            reportHeader = taskErrReport.getErrorReports().get(sourceBillId);
            if (StringUtils.isNotEmpty(sourceBillNo))
                reportHeader.setSourceBillNo(sourceBillNo);
            if (StringUtils.isNotEmpty(vchTemplateID))
                reportHeader.setVchTemplateID(vchTemplateID);
        }
        // Once a header holds more than ten entries, further warnings are dropped while other
        // levels are still added. At size 10 an 11th warning is added; at size 11 the 12th is
        // skipped.
        if (reportHeader.getEntryRows().size() > 10 && VoucherErrLevel.Warning == errLevel)
            return;
        // The trace id is refreshed on every kept entry, so the header carries the trace of its
        // latest row.
        reportHeader.setTraceId(RequestContext.get().getTraceId());
        ReportEntry reportEntry = CreateReportEntry(checkItem, errLevel, errMessage, onlineDoc);
        reportHeader.getEntryRows().add(reportEntry);
    }

    /**
     * <br>功能简述: 新增单据生成凭证成功报告
     *
     * @param book 账簿
     * @param sourceBill 来源单据
     * @param sourceBillId 来源单据ID
     * @param sourceBillNo 来源单据编号
     * @param vchTemplateID 凭证模板ID
     * @param bizVoucherId 业务凭证ID
     * @param glVoucherId 会计凭证ID
     * @param glVoucherNo 会计凭证编号
     */
    @Override
    public void AddSuccessReport(AcctBookInfo book, SourceBillInfo sourceBill, Object sourceBillId, String sourceBillNo, String vchTemplateID, long bizVoucherId, long glVoucherId, String glVoucherNo, String bizVoucherNo, String buildType,String buildvouchertype) {
        // Uses the current request's trace id.
        this.AddSuccessReport(book,sourceBill,sourceBillId,sourceBillNo,vchTemplateID,bizVoucherId,glVoucherId,glVoucherNo,bizVoucherNo,buildType,buildvouchertype,RequestContext.get().getTraceId());
    }

    public void AddSuccessReport(AcctBookInfo book, SourceBillInfo sourceBill, Object sourceBillId, String sourceBillNo, String vchTemplateID, long bizVoucherId, long glVoucherId, String glVoucherNo, String bizVoucherNo, String buildType,String buildvouchertype, String traceId) {
        ReportHeader reportHeader;
        // A bill's success header is created once with build state "0". Repeated calls overwrite
        // its voucher ids, numbers and trace id, so the last call wins.
        if (!successReport.containsKey(sourceBillId)) {
            reportHeader = CreateReportHeader(book, sourceBill, sourceBillId, sourceBillNo, vchTemplateID, buildType, buildvouchertype);
            reportHeader.setBuildState("0");
            successReport.put(sourceBillId, reportHeader);
        } else {
            reportHeader = successReport.get(sourceBillId);
        }

        reportHeader.setBizVoucherId(bizVoucherId);
        reportHeader.setGlVoucherId(glVoucherId);
        // Voucher numbers are cut to 30 and 80 characters before storing; a 35-character general
        // ledger voucher number keeps its first 30 characters, and null numbers pass through
        // unchanged.
        if(glVoucherNo != null && glVoucherNo.length() > 30) glVoucherNo = glVoucherNo.substring(0, 30);
        if(bizVoucherNo != null && bizVoucherNo.length() > 80) bizVoucherNo = bizVoucherNo.substring(0, 80);
        reportHeader.setGlVoucherNo(glVoucherNo);
        reportHeader.setBizVoucherNo(bizVoucherNo);
        reportHeader.setTraceId(traceId);
    }

    @Override
    public void BeginTask(ISingleTaskContext taskContext) {
        // Must run before reports are added or merged: FinishTask and MergeTaskReport read context
        // and taskContext. Headers created earlier fall back to storing the id by its runtime
        // type.
        this.context = taskContext.getBuildVchContext();
        this.taskContext = taskContext;
        BuildSetBillIdFunc();
    }

    @Override
    public void FinishTask() {
        // Publishes this task's error report so another reporter of the same transaction can merge
        // it through MergeTaskReport.
        CacheHelper.putTaskErrReport(context.getTransId(), taskContext.getTaskId(), taskErrReport);
    }

    @Override
    public void MergeTaskReport(List<String> taskIds, Map<Long, DapTracker> trackers) {
        // First drops this task's own error headers whose template id differs, ignoring case, from
        // the template recorded in the bill's tracker. Bills without a tracker, and headers
        // without a template, are kept.
        Set<Object> removeKeys = new HashSet<>();
        for(Map.Entry<Object, ReportHeader> entry: taskErrReport.getErrorReports().entrySet()){
            DapTracker track = trackers.get(entry.getKey());
            if(track != null){
                String tpID = track.getVchtemplateid();
                if(entry.getValue().getVchTemplateID() != null && !entry.getValue().getVchTemplateID().equalsIgnoreCase(tpID)){
                    removeKeys.add(entry.getKey());
                }
            }
        }
        for(Object key: removeKeys){
            taskErrReport.getErrorReports().remove(key);
        }

        // Then merges the cached reports of every other task id, skipping this task's own id.
        for (String taskId : taskIds) {
            if (taskId.equalsIgnoreCase(taskContext.getTaskId()))
                continue;
            SingleTaskErrReport taskErrReport = CacheHelper.getTaskErrReport(context.getTransId(), taskId);
            for (Map.Entry<Object, ReportHeader> entry : taskErrReport.getErrorReports().entrySet()) {
                Object srcBillId = entry.getKey();
                ReportHeader reportHeader = entry.getValue();
                // When the source primary key is a long property, keys are converted through their
                // string form to Long, so they match the Long-keyed tracker map and this
                // reporter's own keys.
                if (taskContext.getSrcEntityType().getPrimaryKey() instanceof LongProp)
                    srcBillId = Long.valueOf(srcBillId.toString());

                DapTracker track = trackers.get(srcBillId);
                // Applies the same template filter as above to incoming headers.
                if(track != null){
                    String tpID = track.getVchtemplateid();
                    if(entry.getValue().getVchTemplateID() != null && !entry.getValue().getVchTemplateID().equalsIgnoreCase(tpID))
                        continue;
                }

                // For a bill already present, incoming rows are appended to the existing header;
                // otherwise the incoming header object is adopted as is.
                if (this.taskErrReport.getErrorReports().containsKey(srcBillId)) {
                    List<ReportEntry> entryRows = this.taskErrReport.getErrorReports().get(srcBillId).getEntryRows();
                    // At 1000 or more rows, warnings are stripped first; if 1000 or more rows
                    // still remain, the incoming rows are discarded. The append itself is not
                    // capped, so 990 rows plus 50 incoming gives 1040.
                    if(entryRows.size()>=1000){
                        // 移除告警，当报告条目数量超过1000条
                        entryRows.removeIf(re->re.getErrLevel().equals(Integer.toString(VoucherErrLevel.Warning.getValue())));
                    }
                    if(entryRows.size()<1000){
                        // 添加剩余报告条目，直到条目数量超过1000条，单个报告最多存1000条
                        entryRows.addAll(reportHeader.getEntryRows());
                    }
                } else {
                    this.taskErrReport.getErrorReports().put(srcBillId, reportHeader);
                }
            }
        }
    }

    @Override
    public void SaveReoprt(String dbRouteKey) {
        // rptRows starts empty and is filled by saveVoucherReport with every entry, in header
        // order.
        List<ReportHeader> reports = new ArrayList<>();
        List<ReportEntry> rptRows = new ArrayList<>();
        Map<Object, ReportHeader> errorReports = taskErrReport.getErrorReports();
        Set<Object> succkeys = this.successReport.keySet();
        Set<Object> removeObjs = new HashSet<>();
        // removeObjs starts with every success key, so any error header for a bill that also
        // succeeded is dropped after its rows are taken over.
        removeObjs.addAll(succkeys);

        for(Map.Entry<Object, ReportHeader> oEntrySet: errorReports.entrySet()){
            Object o = oEntrySet.getKey();
            ReportHeader errorRep = oEntrySet.getValue();
            if(succkeys.contains(o)){
                ReportHeader succRep = this.successReport.get(o);
                if(succRep != null){
                    // The error rows move into the success header by reference; because the error
                    // header is discarded afterwards, no entry ends up under two headers.
                    this.successReport.get(o).getEntryRows().addAll(errorRep.getEntryRows());
                    removeObjs.add(o);
                }
            }else{// 单据ID为空，需要根据来源单据进行匹配！
                // An error header with a null or empty key is matched by source entity number
                // instead. Its rows are cloned into every success header of that entity, so each
                // header gets its own entry objects, whose ids and sequence numbers are then set
                // separately.
                if(o == null || StringUtils.isEmpty(o.toString())){
                    Set<Map.Entry<Object, ReportHeader>> succEntry = this.successReport.entrySet();
                    for(Map.Entry<Object, ReportHeader> e: succEntry){
                        ReportHeader succRep = e.getValue();
                        // 来源单据匹配，汇入成功行报告
                        if(succRep.getSourceBill().equalsIgnoreCase(errorRep.getSourceBill())){
                            List<ReportEntry> entrys = errorRep.getEntryRows();
                            List<ReportEntry> entrysClone = new ArrayList<>();
                            for(ReportEntry entry:entrys){
                                try{
                                    entrysClone.add(entry.clone());
                                }catch (CloneNotSupportedException e1){
                                    throw new RuntimeException(e1);
                                }
                            }
                            succRep.getEntryRows().addAll(entrysClone);
                            removeObjs.add(o);
                        }
                    }
                }
            }
        }
        for(Object o:removeObjs){
            errorReports.remove(o);
        }

        // 错误报告中的message去重
        replaceMultiMessageTip(taskErrReport.getErrorReports());

        // By now each bill id appears under at most one header across both maps.
        reports.addAll(taskErrReport.getErrorReports().values());
        reports.addAll(this.successReport.values());

        // Returns without touching the database when there are no headers.
        if (reports.isEmpty()) {
            return;
        }
        saveVoucherReport(dbRouteKey, reports, rptRows);

        // Clearing both maps after saving means a repeated call writes nothing again.
        taskErrReport.getErrorReports().clear();
        successReport.clear();
    }

    public void saveVoucherReport(String dbRouteKey, List<ReportHeader> reports, List<ReportEntry> rptRows ) {
        SequenceReader sReader = new SequenceReader(new DBRoute(dbRouteKey));
        // One header id is drawn from the sequence per header. ids[i] belongs to reports.get(i),
        // and every entry of that header receives it as its header link.
        Long[] ids = sReader.getSequences(new Long[reports.size()], "T_AI_BuildReport", reports.size());
        for (int i = 0; i < ids.length; i++) {
            List<ReportEntry> rptRowTmp = new ArrayList<>();
            ReportHeader report = reports.get(i);
            report.setId(ids[i]);
            rptRows.addAll(report.getEntryRows());
            rptRowTmp.addAll(report.getEntryRows());
            for(ReportEntry entry: rptRowTmp){
                entry.setBuildreportheadid(ids[i]);
            }
        }
        if(!rptRows.isEmpty()) {
            // Entry ids are drawn in one batch and assigned in the order rptRows was filled, that
            // is header by header.
            Long[] entryIds = sReader.getSequences(new Long[rptRows.size()], "T_AI_BuildReportEntry", rptRows.size());
            for (int i = 0; i < entryIds.length; i++) {
                ReportEntry row = rptRows.get(i);
                row.setEntryId(entryIds[i]);
            }
        }
        // Sequence numbers restart at 1 within each header, so a header with three rows gets 1, 2
        // and 3.
        reports.forEach(e->{
            int i=1;
            List<ReportEntry> entries = e.getEntryRows();
            for(ReportEntry re: entries){
                re.setSeq(i++);
            }
        });

        // The reports are written twice, first through the log ORM and then through the entity
        // ORM, each inside its own TX.requiresNew handle.
        saveNewReport(reports);

        saveOldReport(reports);
    }

    private void saveOldReport(List<ReportHeader> reports) {
        // Saves the headers through the entity type built from ReportHeader's ORM annotations.
        IDataEntityType dType = OrmUtils.getDataEntityType(ReportHeader.class);
        try (TXHandle txHandle = TX.requiresNew()) {
            SaveServiceHelper.save(dType, reports.toArray());
        }
    }

    private void saveNewReport(List<ReportHeader> reports) {
        LogORM logORM = LogORM.create();
        // BuildVchReportUtils converts the header and entry objects to dynamic objects, which are
        // inserted as two batches, headers before entries.
        List<DynamicObject> reportsList = BuildVchReportUtils.genNewVchBuildReportByHeads(reports);
        List<DynamicObject> rptRowsList = new ArrayList<>();
        for(ReportHeader head: reports){
            rptRowsList.addAll(BuildVchReportUtils.genNewVchBuildReportByEntrys(head.getEntryRows()));
        }
        try (TXHandle txHandle = TX.requiresNew()) {
            logORM.insert(reportsList);
            logORM.insert(rptRowsList);
        }
    }

    /**
     * 替换掉单据list中存在相同的message错误类型的报告
     */
    private void replaceMultiMessageTip(Map<Object, ReportHeader> errorReports){
        // Within each error header only the first row for each message text is kept. Later rows
        // with an equal message, null included, are removed from the live list while a copy is
        // iterated, so the removal does not disturb the loop.
        for (ReportHeader errorReport: errorReports.values()) {
            Set<Object>messageCol=new HashSet<>(errorReport.getEntryRows().size());
            List<ReportEntry> entryRows=new ArrayList<>(errorReport.getEntryRows());
            for (ReportEntry reportRow: entryRows) {
                if(messageCol.contains(reportRow.getMessage())){
                    errorReport.getEntryRows().remove(reportRow);
                    continue;
                }
                messageCol.add(reportRow.getMessage());
            }
        }
    }


    /**
     * <br>功能简述: 构建凭证报告头
     *
     * @param book 账簿
     * @param sourceBill 来源单据
     * @param sourceBillId 来源单据ID
     * @param sourceBillNo 来源单据编号
     * @param vchTemplateID 凭证模板ID
     * @return {@link ReportHeader}
     */
    private ReportHeader CreateReportHeader(AcctBookInfo book, SourceBillInfo sourceBill, Object sourceBillId, String sourceBillNo, String vchTemplateID, String buildType, String buildvouchertype) {
        ReportHeader reportHeader = new ReportHeader();
        // A null context, as before BeginTask, leaves the transaction id unset, and a null book
        // leaves org, book and period unset. sourceBill must be non-null.
        if (context != null) {
            reportHeader.setTransId(context.getTransId());
        }
        reportHeader.setCreatorId(ContextUtil.getUserId());
        if (book != null) {
            reportHeader.setOrgId(book.getAcctOrgId());
        }
        reportHeader.setCreateTime(TimeServiceHelper.now());
        reportHeader.setBuildType(buildType);
        reportHeader.setBuildVouchertype(buildvouchertype);
        if (book != null) {
            reportHeader.setBookId(book.getBookId());
            reportHeader.setPeriodId(book.getSelectPeriodId());
        }

        reportHeader.setSourceSys(sourceBill.getBizAppName());
        reportHeader.setSourceBill(sourceBill.getEntityNumber());
        reportHeader.setSourceBillNo(sourceBillNo);// 单据编号
        // When BeginTask has chosen a setter and the id is non-blank, the id is stored according
        // to the entity's key type. Otherwise it is stored by its runtime type: a Long goes to the
        // numeric field, a String to the string field, and anything else is not stored.
        if (setBillId != null && sourceBillId != null && StringUtils.isNotBlank(sourceBillId.toString())) {
            setBillId.SetValue(reportHeader, sourceBillId);
        } else {
            if (sourceBillId instanceof Long) {
                reportHeader.setSourceBillId((Long) sourceBillId);
            } else if (sourceBillId instanceof String) {
                reportHeader.setStrSourceBillId((String) sourceBillId);
            }
        }
        // An empty template id is stored as "0", so headers made here never carry a null template
        // id.
        if (StringUtils.isNotEmpty(vchTemplateID))
            reportHeader.setVchTemplateID(vchTemplateID);
        else
            reportHeader.setVchTemplateID("0");
        reportHeader.setTraceId(RequestContext.get().getTraceId());
        return reportHeader;
    }

    /**
     * <br>功能简述: 构建凭证报告明细
     *
     * @param checkItem 检查项
     * @param errLevel 报错等级
     * @param message 错误内容
     * @param onlineDoc {@link VoucherOnlineDocument}
     * @return {@link ReportEntry}
     */
    private ReportEntry CreateReportEntry(VoucherCheckItem checkItem, VoucherErrLevel errLevel, String message, VoucherOnlineDocument onlineDoc) {
        ReportEntry reportEntry = new ReportEntry();
        // Check item and level are stored as the decimal string of their enum value;
        // MergeTaskReport compares errLevel against the warning value in this same form.
        reportEntry.setCheckItem(Integer.toString(checkItem.getValue()));
        reportEntry.setErrLevel(Integer.toString(errLevel.getValue()));
        reportEntry.setMessage(message);
        reportEntry.setOnlineDoc(onlineDoc.getValue());
        return reportEntry;
    }

    private void BuildSetBillIdFunc() {
        // A varchar primary key stores the id as a string and expects a String id; any other key
        // type stores it as a Long and skips null.
        if (taskContext.getSrcEntityType().getPrimaryKey() instanceof VarcharProp) {
            this.setBillId = new ISetSourceBillId() {
                @Override
                public void SetValue(ReportHeader report, Object billId) {
                    report.setStrSourceBillId((String) billId);
                }
            };
        } else {
            this.setBillId = new ISetSourceBillId() {
                @Override
                public void SetValue(ReportHeader report, Object billId) {
                    if (billId != null)
                        report.setSourceBillId((Long) billId);
                }
            };
        }
    }

    /**
     * Exposes the live error report holder, not a copy.
     */
    public SingleTaskErrReport getTaskErrReport() {
        return taskErrReport;
    }

    /**
     * 新增单据生成凭证错误报告
     * @param book 账簿
     * @param sourceBill 来源单据
     * @param sourceBillId 来源单据ID
     * @param sourceBillNo 来源单据编号
     * @param vchTemplateID 凭证模板ID
     * @param checkItem 检查项
     * @param errLevel 报告等级
     * @param errMessage 报告内容
     */
    @Override
    public void AddErrorReport(AcctBookInfo book, SourceBillInfo sourceBill, Object sourceBillId, String sourceBillNo, String vchTemplateID, VoucherCheckItem checkItem, VoucherErrLevel errLevel, Supplier<String> errMessage,String buildType, String buildvouchertype) {
        AddErrorReport(book, sourceBill, sourceBillId, sourceBillNo, vchTemplateID, checkItem, errLevel, errMessage, buildType, buildvouchertype, VoucherOnlineDocument.NONE);
    }

    public void AddErrorReport(AcctBookInfo book, SourceBillInfo sourceBill, Object sourceBillId, String sourceBillNo, String vchTemplateID, VoucherCheckItem checkItem, VoucherErrLevel errLevel, Supplier<String> errMessage,String buildType, String buildvouchertype, VoucherOnlineDocument onlineDoc){
        // Variant with a lazily built message: the header is created on first use with build state
        // "1". Unlike the String variant, it never updates the bill number, template or trace id
        // of an existing header.
        ReportHeader reportHeader = taskErrReport.getErrorReports().computeIfAbsent(sourceBillId, key -> {
            ReportHeader rh = CreateReportHeader(book, sourceBill, sourceBillId, sourceBillNo, vchTemplateID, buildType, buildvouchertype);
            rh.setBuildState("1");
            return rh;
        });
        // Entries of any level are dropped once a header exceeds 100 rows, and the supplier is not
        // called then, so a skipped message is never built.
        if (reportHeader.getEntryRows().size() > 100)
            return;

        ReportEntry reportEntry = CreateReportEntry(checkItem, errLevel, errMessage.get(), onlineDoc);
        reportHeader.getEntryRows().add(reportEntry);
    }

    /**
     * Drops the success headers for the given bill ids before SaveReoprt; an error header for such
     * a bill is then saved on its own instead of being merged.
     */
    public void reMoveSuccReport(List<Object> sids) {
        if(sids.isEmpty()){
            return;
        }
        sids.stream().forEach(v->{
            this.successReport.remove(v);
        });
    }
}
