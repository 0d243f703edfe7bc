/*
 * Runs voucher generation after the operation's transaction. In build mode it hands the bill ids
 * to the hub. For ordinary bills it calls generate once. For ai_event records it calls generate
 * once per model. generate groups the bills by org and loads the templates once. It reports bills
 * that are refused, builds one scheme per org, and then merges GL vouchers outside previews.
 * Finally reportErrors turns the build reports written since the build started into operation
 * errors. handOn runs last, after every generate call, and publishes the operation result for a
 * waiting background task.
 */
package kd.fi.ai.operation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.DataEntitySerializer;
import kd.bos.dataentity.serialization.DataEntitySerializerOption;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.fi.ai.AcctBook;
import kd.fi.ai.GenVoucherMemoryMergeTask;
import kd.fi.ai.builder.IBuildVchReporter;
import kd.fi.ai.builder.SourceBillInfo;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.mservice.builder.BuildVchScheme;
import kd.fi.ai.mservice.builder.BuildVchServiceImpl;
import kd.fi.ai.mservice.builder.reporter.BuildVchReporter;
import kd.fi.ai.mservice.service.MergeGLVoucherServiceUtil;
import kd.fi.ai.mservice.util.BuildVoucherUtils;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.v2.fah.constant.BuildVoucherServiceParamConstants;
import kd.fi.v2.fah.event.mservice.service.BuildXLAAndGLServiceImpl;
import kd.fi.v2.fah.dao.biz.ExtDataModelHelper;

/**
 * 生成凭证: the operation (type generatevoucher) of a source bill. The bills are grouped by their
 * accounting org; for each org a build scheme is planned over the bill type's enabled templates
 * and run by the voucher builder; its GL vouchers are then merged and saved, and each bill the build reports as failed
 * is an error of the operation, as is each bill on the bill type's excluded list (nogenvoucher). Option variables: reoper, multidap, ignoretemplateunique, ignorebillstatus; with
 * build_mode true the bills go to the accounting hub's build (events, journals, GL vouchers) instead. As the preview
 * operation (type previewvoucher) the variable previewpageid names the page that gets the vouchers (nothing is saved),
 * and tempId maps a bill id to the template ids to preview. On external data (ai_event) the rows of a new data model
 * are bills of the model's data entity; those of an old event class are built with the class's templates.
 */
public class GenerateVoucherOp extends AbstractOperationServicePlugIn {

    @Override
    public void afterExecuteOperationTransaction(AfterOperationArgs e) {
        String entity = getEntityNumber();
        // Build mode returns before handOn, so no result is published under GenerateProcessKey.
        if (option("build_mode")) {
            // 会计事务中心: the hub builds the bills' events, journals and GL vouchers, under the caller's request id
            Map<String, String> param = new HashMap<>(getOption().getVariables());
            param.putIfAbsent("includeTaskGrp", BuildVoucherServiceParamConstants.TaskGrps_Bill_To_GL);
            List<Long> ids = Arrays.stream(e.getDataEntities()).map(b -> b.getLong("id")).collect(Collectors.toList());
            new BuildXLAAndGLServiceImpl().buildXLAAndGL(entity, ids, JSON.toJSONString(param));
            return;
        }
        if (!"ai_event".equals(entity)) {
            // eventClass 0 is passed to the scheme for ordinary bills.
            generate(entity, Arrays.asList(e.getDataEntities()), new QFilter("fsourcebill", "=", entity), 0L);
            handOn();
            return;
        }
        // 外部数据: per model, as the template selection service picks them: an old event class's templates
        // (ai_eventclass) and the class's rows; a new model's data entity as the bill type
        Map<Long, List<DynamicObject>> eventsByModel = new LinkedHashMap<>();
        for (DynamicObject event : e.getDataEntities()) {
            // LinkedHashMap keeps the order in which models are first seen; each group's model is
            // looked up once, from its first record.
            eventsByModel.computeIfAbsent(event.getLong("eventclass_id"), k -> new ArrayList<>()).add(event);
        }
        for (List<DynamicObject> events : eventsByModel.values()) {
            ExtDataModelHelper.ModelIdAndBillType model = ExtDataModelHelper.queryModelIdAndBillType(events.get(0).getPkValue());
            // When the helper answers ai_event itself, the templates are those of the
            // ai_eventclass source bill for this class id, and the id goes on as eventClass;
            // otherwise the records are built as bills of the model's entity with that entity's
            // templates.
            if (entity.equals(model.getBillType())) {
                generate(entity, events, new QFilter("fsourcebill", "=", "ai_eventclass").and("eventclass", "=", model.getModelId()),
                    model.getModelId());
            } else {
                generate(model.getBillType(), events, new QFilter("fsourcebill", "=", model.getBillType()), 0L);
            }
        }
        handOn();
    }

    /** Builds the vouchers of the bills (of the operation's entity), with the templates the filter finds, as bills of the entity. */
    private void generate(String entity, List<DynamicObject> bills, QFilter templateFilter, long eventClass) {
        // The org field is taken from the operation's entity even when entity is a model's data
        // entity, so the records passed in must carry that field.
        String orgField = EntityMetadataCache.getDataEntityType(getEntityNumber()).getMainOrg();
        Map<Long, Set<Long>> billsByOrg = new LinkedHashMap<>();
        for (DynamicObject bill : bills) {
            Object org = bill.get(orgField);
            // The org value may be a loaded base-data object or a raw number; both give the org
            // id. Example: A(org 10), B(org 20), C(org 10) give {10:[A,C], 20:[B]}.
            long orgId = org instanceof DynamicObject ? ((DynamicObject) org).getLong("id") : ((Number) org).longValue();
            billsByOrg.computeIfAbsent(orgId, k -> new HashSet<>()).add(bill.getLong("id"));
        }
        // a preview that names no page still saves nothing: its vouchers go to a page of its own
        String pageId = getOption().getVariableValue("previewpageid", "previewvoucher".equals(getOperationKey()) ? UUID.randomUUID().toString() : null);
        List<QFilter> filters = new ArrayList<>(3);
        filters.add(templateFilter);
        filters.add(new QFilter("enable", "!=", "0"));
        // tempId is JSON mapping a bill id to a list of template ids; all listed ids go into one
        // id filter, whichever bill they were listed under.
        if (pageId != null && getOption().getVariableValue("tempId", null) != null) {
            Set<Object> ids = new HashSet<>();
            JSON.parseObject(getOption().getVariableValue("tempId")).values().forEach(v -> ids.addAll((Collection<?>) v));
            filters.add(new QFilter("id", "in", ids));
        }
        // The templates are queried once and the same deque is handed to every org's scheme.
        Deque<DynamicObject> templates = new ArrayDeque<>(QueryServiceHelper.query("ai_vchtemplate", "id,name,fxml", filters.toArray(new QFilter[0]), "id"));
        // start bounds the report query in reportErrors, so only reports created from this moment
        // on are read back.
        Date start = TimeServiceHelper.now();
        if (templates.isEmpty()) {
            // 没有凭证模板: each bill is reported as failed
            refuse(entity, bills, ResManager.loadKDString("单据类型没有可用的凭证模板。", "GenerateVoucherOp_0", "fi-ai-mservice"));
            // Nothing is built; the return skips the excluded-bill check and the org loop.
            reportErrors(entity, bills, start);
            return;
        }
        // 不生成凭证的单据 (nogenvoucher, the bill type's excluded table): reported as failed, not built
        String black = kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil.getBlackTableName(entity);
        DBRoute route = DBRoute.of(kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil.getDBRouteKey(entity));
        // Only bill types that have an excluded table are checked; without one every bill goes on
        // to be built.
        if (DB.exitsTable(route, black)) {
            Set<Long> excluded = DB.query(route, new SqlBuilder().append("select fsourcebillid from " + black + " where ")
                .appendIn("fsourcebillid", bills.stream().map(DynamicObject::getPkValue).toArray()), rs -> {
                    Set<Long> ids = new HashSet<>();
                    while (rs.next()) {
                        ids.add(rs.getLong(1));
                    }
                    return ids;
                });
            // Excluded bills are reported now and removed from every org's set; orgs left with no
            // bills are dropped, so no scheme is planned for them.
            refuse(entity, bills.stream().filter(b -> excluded.contains(b.getLong("id"))).collect(Collectors.toList()),
                ResManager.loadKDString("单据已设置为不生成凭证。", "GenerateVoucherOp_1", "fi-ai-mservice"));
            billsByOrg.values().forEach(ids -> ids.removeAll(excluded));
            billsByOrg.values().removeIf(Set::isEmpty);
        }
        for (Map.Entry<Long, Set<Long>> org : billsByOrg.entrySet()) {
            AcctBook book = new AcctBook();
            book.setAcctOrgID(org.getKey());
            book.setBizOrgID(org.getKey());
            book.setBizOrgField(orgField);
            // One scheme per org, with the org as both the accounting and the business org; a null
            // scheme means nothing is built for that org.
            BuildVchScheme scheme = AutoBuildVchSchemeHelper.buildScheme(templates, entity, book, org.getValue(), option("multidap"),
                option("ignoretemplateunique"), null, null, eventClass, pageId, "A", getOption().getVariableValue("reoper", null), pageId == null ? null : "4",
                false, option("ignorebillstatus"));
            // A preview builds onto the page only: no memory task is attached and nothing is
            // merged or rolled back.
            if (scheme != null && pageId != null) {
                scheme.setPageId(pageId);
                scheme.setVchTemplatePreVoucher(option("vchtemplateprevoucher"));
                new BuildVchServiceImpl().BuildVoucher(scheme);
            } else if (scheme != null) {
                scheme.setOpr(getOperationKey());
                // A new memory task per org collects what the build produced; after the build
                // returns, the merge reads its pending vouchers, entry order, trackers not to save
                // and sequence entries.
                GenVoucherMemoryMergeTask memory = new GenVoucherMemoryMergeTask(UUID.randomUUID().toString(), org.getValue(), entity);
                scheme.setGvMemory(memory);
                try {
                    new BuildVchServiceImpl().BuildVoucher(scheme);
                    MergeGLVoucherServiceUtil.mergeGLVouchers(memory.getCurr_task_needMergeVoucher(), entity, memory.getVch_tpl_entry_sort(),
                        memory.getTrackersNotToSave(), memory.getGlVoucher_seq_entry());
                } catch (RuntimeException ex) {
                    // 回滚: what this build saved for the org's bills is deleted again
                    BuildVoucherUtils.rebackCurrTaskBuildVoucherData(org.getValue(), start, entity);
                    // The exception is rethrown after cleanup, so later orgs are not built and
                    // reportErrors is not reached.
                    throw ex;
                }
            }
        }
        // Runs once, after all orgs, over every bill passed in, excluded ones included.
        reportErrors(entity, bills, start);
    }

    /** Reports each of the bills as failed with the message. */
    private static void refuse(String entity, List<DynamicObject> bills, String msg) {
        // One reporter collects every bill's error and is saved once at the end, even for an empty
        // list.
        IBuildVchReporter reporter = new BuildVchReporter();
        SourceBillInfo billInfo = new SourceBillInfo();
        billInfo.setEntityNumber(entity);
        String billNoField = DapBuildVoucherCommonUtil.getBillNoFormBill(entity);
        for (DynamicObject bill : bills) {
            // The bill number is read only when the bill's type has that field; otherwise null is
            // reported.
            String billNo = bill.getDynamicObjectType().getProperty(billNoField) != null ? bill.getString(billNoField) : null;
            reporter.AddErrorReport(null, billInfo, bill.getPkValue(), billNo, "0", VoucherCheckItem.Bill, VoucherErrLevel.Error, msg, "A", null);
        }
        reporter.SaveReoprt("gl");
    }

    /** Each bill that the build reported as failed since start is an error of the operation, with the report's messages. */
    private void reportErrors(String entity, List<DynamicObject> bills, Date start) {
        // Only reports for these bills of this bill type, with buildstate "1", created since
        // start.
        QFilter reported = new QFilter("sourcebill", "=", entity).and("buildstate", "=", "1").and("createtime", ">=", start)
            .and("sourcebillid", "in", bills.stream().map(DynamicObject::getPkValue).collect(Collectors.toList()));
        Set<String> seen = new HashSet<>();
        // Entry messages are selected, so a report gives one row per message.
        for (DynamicObject row : QueryServiceHelper.query("ai_buildreport", "sourcebillid,entryentity.message message", reported.toArray(), "id")) {
            Object pk = row.getLong("sourcebillid");
            // Bill id plus message text removes repeated rows; a bill with two distinct messages
            // gets two errors.
            if (seen.add(pk + row.getString("message"))) {
                OperateErrorInfo info = new OperateErrorInfo("GenerateVoucherOp_0", ErrorLevel.Error, pk);
                info.setMessage(row.getString("message"));
                getOperationResult().addErrorInfo(info);
                // The bill is dropped from the success ids, so the operation shows it as failed.
                getOperationResult().getSuccessPkIds().remove(pk);
            }
        }
    }

    /** Hands the operation's result to the background task that started it (BuildVoucherTask polls its GenerateProcessKey). */
    private void handOn() {
        // Without the key nothing is published.
        String key = getOption().getVariableValue("GenerateProcessKey", null);
        if (key != null) {
            Map<String, Object> data = new HashMap<>(2);
            data.put("currProgress", 100);
            // Progress 100 and the serialized result are stored as JSON under the key in the
            // distributed cache.
            data.put("OperationResult", DataEntitySerializer.serializerToString(getOperationResult(), new DataEntitySerializerOption()));
            CacheHelper.getDistributeCache(CacheModule.GenerateVoucherTaskProcess).put(key, SerializationUtils.toJsonString(data));
        }
    }

    private boolean option(String name) {
        // A missing variable counts as false; only a case-insensitive "true" turns an option on.
        return "true".equalsIgnoreCase(getOption().getVariableValue(name, "false"));
    }
}
