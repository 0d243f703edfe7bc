/*
 * Drives the list of pending preview vouchers for one request and turns the selected ones into
 * general-ledger vouchers. The request id and an optional success flag arrive as custom parameters
 * of the form. The confirm button runs several checks before anything changes: no existing GL
 * voucher, create-voucher permission per voucher, allowed source bill status, and that every
 * preview voucher of the chosen bills is selected. It then runs generateVoucher on a pool thread
 * and shows a modal progress form. The worker records its outcome in the page cache and sets a
 * finish flag in the distributed cache. closedCallBack reads those entries when the progress form
 * closes.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.bill.BillShowParameter;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.property.ComboProp;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.list.BillList;
import kd.bos.list.LinkQueryPkIdCollection;
import kd.bos.list.ListShowParameter;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.util.ContextUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahUnrecordVoucherDao;
import kd.fi.v2.fah.dao.event.FahRegBillDao;
import kd.fi.v2.fah.dao.task.FahRequestTaskDaoImpl;
import kd.fi.v2.fah.exception.FahSubTasksException;
import kd.fi.v2.fah.job.FahJobContext;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.models.context.FahVoucherTrackerContext;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.context.BuildVoucherReportInfoContext;
import kd.fi.v2.fah.util.BuildEvtDataUtil;
import kd.fi.v2.fah.util.FahUnrecordVoucherUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.voucherprocess.service.VoucherDataProcessFactory;

/**
 * 待记账凭证列表界面
 */
public class FahUnrecordVoucherList extends AbstractListPlugin {
    private static final Log logger = LogFactory.getLog(FahUnrecordVoucherList.class);

    /**
     * 生成凭证失败
     */
    private static final String GENERATEVOUCHER_FAIL = "generateVoucher_fail";

    /**
     * 推送总账成功凭证总数
     */
    private static final String PUSHIFVCHPKS_COUNT = "PushIfVchPks_count";

    /**
     * 无需推送总账凭证总数
     */
    private static final String NOPUSHIFVCHPKS_COUNT = "noPushIfVchPks_count";

    /**
     * 生成凭证失败异常信息
     */
    private static final String GENERATEVOUCHER_EXCEPTION = "GENERATEVOUCHER_EXCEPTION";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Registering the "tbmain" toolbar is what routes its button keys to itemClick.
        this.addItemClickListeners("tbmain");
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // A null flag means the form was opened without a result, so the visibility of btn_error
        // is left untouched. Only an explicit false shows btn_error and the summary message.
        Boolean isSuccess = ObjectConverterFactory.getBoolean(this.getView().getFormShowParameter().getCustomParam("isSuccess"));
        if (isSuccess != null) {
            this.getView().setVisible(!isSuccess, "btn_error");
            if (!isSuccess) {
                Long requestId = this.getRequestId();
                DynamicObject obj = QueryServiceHelper.queryOne("fah_request_task", "requestbillcnt, failbillcnt", new QFilter[]{new QFilter("id", "=", requestId)});
                int billcnt = obj.getInt("requestbillcnt");
                int failcnt = obj.getInt("failbillcnt");
                Map<String, Set<Long>> noEvtMap = FahRequestTaskDaoImpl.queryNeedWriteBackNoEvtBillTypeAndBillIdsMap(requestId);
                // Adds the sizes of the per-bill-type id sets, and orElse gives 0 when the map is
                // empty. Example: billcnt 10, failcnt 2 and 3 bills with no event give 10-2-3 = 5
                // bills reported as successful.
                int noEvtCnt = noEvtMap.values().stream().map(Set::size).reduce(Integer::sum).orElse(0);
                this.getView().showTipNotification(String.format(ResManager.loadKDString("共预览%1$d张单据，%2$d张单据预览成功，%3$d张单据预览失败，%4$d张单据无需生成事件，详细请点击查看失败原因。", "FahUnrecordVoucherList_1", "fi-ai-formplugin"), billcnt, billcnt - failcnt - noEvtCnt, failcnt, noEvtCnt));
            }
        }

    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        BillList billList = this.getControl("billlistap");
        ListSelectedRowCollection selectedRows = billList.getSelectedRows();
        // Primary keys are cast to Long, and collecting into a set drops duplicate rows. Every
        // branch below works on this set of preview voucher ids.
        Set<Long> ifVchPks = selectedRows.stream().map(o -> (Long) o.getPrimaryKeyValue()).collect(Collectors.toSet());
        switch (evt.getItemKey()) {
            case "btn_error":
                showRequestTaskPage();
                break;
            case "btn_event":
                if (!ifVchPks.isEmpty()) {
                    Set<Long> eventPks = FahUnrecordVoucherDao.queryEventByVoucherId(ifVchPks, null);
                    showEventPage(eventPks);
                } else {
                    this.getView().showTipNotification(ResManager.loadKDString("请选择要执行的待记账凭证。", "FahUnrecordVoucherList_7", "fi-ai-formplugin"));
                }
                break;
            case "btn_confirm":
                if (ifVchPks.isEmpty()) {
                    this.getView().showTipNotification(ResManager.loadKDString("请选择要执行的待记账凭证。", "FahUnrecordVoucherList_7", "fi-ai-formplugin"));
                    return;
                }
                // If any selected voucher already has a GL voucher, the whole batch is refused and
                // the numbers are listed comma-separated.
                Set<String> numbers = FahUnrecordVoucherDao.existGlVoucher(ifVchPks);
                if (!numbers.isEmpty()) {
                    String str = StringUtils.join(numbers.toArray(), ",");
                    this.getView().showTipNotification(String.format(ResManager.loadKDString("预览凭证“%1$s”生成凭证失败：已存在对应的总账凭证。", "FahUnrecordVoucherList_8", "fi-ai-formplugin"), str));
                    return;
                }
                // Reads source bill type and org for each selected voucher, then the entity name
                // and app id for each bill type. These feed the four lookup maps built next, which
                // the permission loop uses.
                DynamicObjectCollection coll = QueryServiceHelper.query("fah_unrecord_voucher", "id,sourcebilltype,org.id", new QFilter[]{new QFilter("id", "in", ifVchPks)});
                Set<String> billTypeSet = coll.stream().map(o -> o.getString("sourcebilltype")).collect(Collectors.toSet());
                DynamicObjectCollection appCol = QueryServiceHelper.query("bos_entityobject", "id,name,bizappid", new QFilter[]{new QFilter("id", "in", billTypeSet)});
                Map<String, String> appMap = new HashMap<>(appCol.size());
                Map<String, String> nameMap = new HashMap<>(appCol.size());
                Map<Long, Long> orgMap = new HashMap<>(ifVchPks.size());
                Map<Long, String> billTypeMap = new HashMap<>(ifVchPks.size());
                appCol.stream().forEach(o -> {
                    String s = appMap.put(o.getString("id"), o.getString("bizappid"));
                });
                appCol.stream().forEach(o -> {
                    String s = nameMap.put(o.getString("id"), o.getString("name"));
                });
                coll.stream().forEach(o -> {
                    Long l = orgMap.put(o.getLong("id"), o.getLong("org.id"));
                });
                coll.stream().forEach(o -> {
                    String s = billTypeMap.put(o.getLong("id"), o.getString("sourcebilltype"));
                });
                // Permissions are checked voucher by voucher with the voucher's org and its bill
                // type's app. A result of 0 stops the whole action at the first denied voucher and
                // names that bill type.
                for (Long ifVchPk : ifVchPks) {
                    String billType = billTypeMap.get(ifVchPk);
                    if (PermissionServiceHelper.checkPermission(ContextUtil.getUserId(), orgMap.get(ifVchPk), "10", appMap.get(billType), billType, PermissonType.CREATEVOUCHER.getPermId()) == 0) {
                        this.getView().showTipNotification(String.format(ResManager.loadKDString("无“%1$s”的生成凭证权限，请联系管理员。", "FahUnrecordVoucherList_9", "fi-ai-formplugin"), nameMap.get(billType)));
                        return;
                    }
                }
                // Groups the source bill ids by bill type. checkBillStatus returns a pair whose
                // value holds the ids that fail the status rule. Each bill type with any failure
                // adds one line to errMsg, and a non-empty message blocks generation.
                Map<String, Set<Long>> billTypes = FahUnrecordVoucherDao.querySrcBillTypeByIfVchId(ifVchPks);
                StringBuilder errMsg = new StringBuilder();
                for (Map.Entry<String, Set<Long>> entry : billTypes.entrySet()) {
                    String billType = entry.getKey();
                    Set<Long> srcBillPks = entry.getValue();
                    Collection<Long> fail = (Collection)BuildEvtDataUtil.checkBillStatus(billType, srcBillPks).getValue();
                    if (fail != null && !fail.isEmpty()) {
                        appendError(billType, errMsg);
                    }
                }
                if (StringUtils.isNotEmpty(errMsg.toString())) {
                    this.getView().showTipNotification(errMsg.toString());
                } else {
                    // Loads all preview vouchers of the request that belong to the same source
                    // bills. These are compared with the selection, so a bill's vouchers are
                    // confirmed all together or not at all.
                    Map<String, Set<Long>> ifVoucherMap = FahUnrecordVoucherDao.queryIfVoucherBySrcBillId(getRequestId(), billTypes);
                    // 验证勾选单据的预览凭证最终状态是否都已确认
                    if (validateVoucherFinalStatus(ifVoucherMap, ifVchPks)) return;

                    this.generateAsync(ifVchPks, billTypes);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true, after notifying the user, when the selection is partial. It merges all voucher
     * ids from the map, then removes the selected ones, and any leftover means a voucher of the
     * same bills was not selected. Example: the bills own {1,2,3} and {1,2} are selected, leaving
     * {3}, so the caller stops.
     */
    private boolean validateVoucherFinalStatus(Map<String, Set<Long>> ifVoucherMap, Set<Long> ifVchPks) {
        int size = 0;
        Set<Long> ifVoucherIds = new HashSet<>(2);
        for (Map.Entry<String, Set<Long>> entry : ifVoucherMap.entrySet()) {
            size += entry.getValue().size();
            ifVoucherIds.addAll(entry.getValue());
        }
        ifVoucherIds.removeAll(ifVchPks);
        if (!ifVoucherIds.isEmpty()) {
            this.getView().showTipNotification(ResManager.loadKDString("请勾选单据对应的所有预览凭证确认最终状态，不支持对部分预览凭证确认最终状态。", "FahUnrecordVoucherEdit_2", "fi-ai-formplugin"));
            return true;
        }
        return false;
    }

    /**
     * Builds one CRLF-terminated line naming the bill type and the statuses that allow event
     * generation. When the registered status field is a combo property, each allowed value is
     * shown through its combo item. Otherwise the raw values are joined, and the trailing comma is
     * removed.
     */
    private static void appendError(String billType, StringBuilder errMsg) {
        PairTuple<String, List<String>> regStatus = FahRegBillDao.queryAllowBillStatus(billType);
        MainEntityType mainEntityType = MetadataServiceHelper.getDataEntityType(billType);
        IDataEntityProperty property = mainEntityType.findProperty(regStatus.getKey());
        StringBuilder statusStr = new StringBuilder();
        if (property instanceof ComboProp) {
            regStatus.getValue().stream().forEach(o -> statusStr.append(((ComboProp) property).getItemByName(o)).append(","));
        } else {
            regStatus.getValue().stream().forEach(o -> statusStr.append(o).append(","));
        }
        statusStr.deleteCharAt(statusStr.lastIndexOf(","));
        errMsg.append(String.format(ResManager.loadKDString("“%1$s”单据状态状态必须是“%2$s”才能生成事件。", "FahUnrecordVoucherList_6", "fi-ai-formplugin"), mainEntityType.getDisplayName(), statusStr.toString())).append("\r\n");
    }

    private void generateAsync(Set<Long> ifVchPks, Map<String, Set<Long>> billTypes) {
        // The worker runs detached from this call, so the method returns at once and the modal
        // progress form opens right away.
        ThreadPools.executeOnce("FahUnrecordVoucherList.generateVoucher", () -> generateVoucher(ifVchPks, billTypes));
        FormShowParameter param = new FormShowParameter();
        param.setFormId("fah_xla_vchbuild_progress");
        // The page id is passed on because the finish flag in the distributed cache is keyed by
        // it. The callback id equals the form id, which is the actionId that closedCallBack
        // checks.
        param.setCustomParam("PARAM_PAGE_ID", this.getView().getPageId());
        param.getOpenStyle().setShowType(ShowType.Modal);
        param.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_xla_vchbuild_progress"));
        this.getView().showForm(param);
    }

    /**
     * Runs on the pool thread. It builds a preview job context for the request, then the voucher
     * tracker. It moves temporary data only when the tracker maps voucher ids to xla ids, pushes
     * to GL, queries failed bills, and hands the outcome to showResult.
     */
    private void generateVoucher(Set<Long> ifVchPks, Map<String, Set<Long>> billTypes) {
        // Stale results from an earlier run on this page are cleared first, so closedCallBack
        // cannot report an old failure, old counts or an old exception.
        clearPageCache();
        FahJobContext fahJobContext = new FahJobContext();
        fahJobContext.setRequestId(this.getRequestId());
        fahJobContext.setPreview(true);
        fahJobContext.setBigEntrySizeConfig(FahOptimizeControlPanel.getBigEntrySize());
        fahJobContext.setFahBgTaskLogger(new FahBgTaskLogger(this.getRequestId(), BackgroundTaskTypeEnum.Common_Create_Event));
        try {
            FahVoucherTrackerContext tracker = FahUnrecordVoucherUtil.genVoucherTracker(this.getRequestId(), ifVchPks);
            // The possibly-not-pushed ids are passed to the tracker only when the list is non-null
            // and non-empty.
            List<Long> notPushVoucherIdsMaybe = getNoPushVchPkList();
            if (notPushVoucherIdsMaybe != null && !notPushVoucherIdsMaybe.isEmpty()) {
                tracker.setNotPushVoucherIds_maybe(notPushVoucherIdsMaybe);
            }
            if (null != tracker.getVoucherIdAndXlaIdMap() && !tracker.getVoucherIdAndXlaIdMap().isEmpty()) {
                FahUnrecordVoucherUtil.transTempData(getRequestId(), tracker.getVoucherIdAndXlaIdMap());
            }
            List<Long> noPushIfVchPks = pushVoucher(fahJobContext, tracker);
            Map<String, Set<Long>> failBills = FahUnrecordVoucherDao.queryFailBills(this.getRequestId(), billTypes);
            showResult(ifVchPks, failBills, fahJobContext, noPushIfVchPks);
        } catch (Exception e) {
            logger.error(e);
            getPageCache().put(GENERATEVOUCHER_EXCEPTION, FahSubTasksException.getExceptionStackTraceMessage(e));
        } finally {
            // Runs on both success and failure, so the progress form always sees the run as
            // finished. The job end log is written last.
            DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.aiBuildVchWizard);
            cache.put("VCHBUILD_PROGRESS_IS_FINISH_" + this.getView().getPageId(), Boolean.TRUE.toString());

            fahJobContext.addEndLog();
        }
    }

    /**
     * With failed bills, it sets the fail flag and writes back bill status with the exception flag
     * and the failed bills. Otherwise it writes back without them. When some vouchers need no
     * push, it stores both counts. Example: 5 selected and 2 not pushed store 3 and 2. When none
     * are skipped, it notifies success directly.
     */
    private void showResult(Set<Long> ifVchPks, Map<String, Set<Long>> failBills, FahJobContext fahJobContext, List<Long> noPushIfVchPks) {
        if (!failBills.isEmpty()) {
            getPageCache().put(GENERATEVOUCHER_FAIL, Boolean.TRUE.toString());
            writeBackBillVchStatus(this.getRequestId(), true, fahJobContext, failBills);
        } else {
            if (noPushIfVchPks.isEmpty()) {
                this.getView().showSuccessNotification(ResManager.loadKDString("传总账并提交成功。", "FahUnrecordVoucherList_3", "fi-ai-formplugin"));
            } else {
                getPageCache().put(PUSHIFVCHPKS_COUNT, String.valueOf(ifVchPks.size() - noPushIfVchPks.size()));
                getPageCache().put(NOPUSHIFVCHPKS_COUNT, String.valueOf(noPushIfVchPks.size()));
            }
            writeBackBillVchStatus(this.getRequestId(), false, fahJobContext, null);
        }
    }

    /**
     * The finish flag is removed as well, so a new progress form does not read the flag left by an
     * earlier run.
     */
    private void clearPageCache() {
        getPageCache().remove(GENERATEVOUCHER_FAIL);
        getPageCache().remove(PUSHIFVCHPKS_COUNT);
        getPageCache().remove(NOPUSHIFVCHPKS_COUNT);
        getPageCache().remove(GENERATEVOUCHER_EXCEPTION);

        DistributeCache cache =  CacheHelper.getDistributeCache(CacheModule.aiBuildVchWizard);
        cache.remove("VCHBUILD_PROGRESS_IS_FINISH_" + this.getView().getPageId());
    }

    /**
     * Reacts only to the progress form. A stored exception wins. Otherwise it goes on only when
     * the form returns "true": it then shows the failure notice, the two-count message when both
     * counts were stored, or plain success, and it refreshes the list.
     */
    @Override
    public void closedCallBack(ClosedCallBackEvent backEvent) {
        super.closedCallBack(backEvent);
        String actionId = backEvent.getActionId();
        if ("fah_xla_vchbuild_progress".equals(actionId)) {

            String exception = getPageCache().get(GENERATEVOUCHER_EXCEPTION);
            if (StringUtils.isNotBlank(exception)) {
                this.getView().showErrorNotification(exception);
                return;
            }

            if (Boolean.TRUE.toString().equals(backEvent.getReturnData())) {
                if (Boolean.TRUE.toString().equals(getPageCache().get(GENERATEVOUCHER_FAIL))) {
                    this.getView().showErrorNotification(ResManager.loadKDString("凭证提交失败，请查看错误原因。", "FahUnrecordVoucherList_2", "fi-ai-formplugin"));
                } else {
                    String pushIfVchPksCount = getPageCache().get(PUSHIFVCHPKS_COUNT);
                    String noPushIfVchPksCount = getPageCache().get(NOPUSHIFVCHPKS_COUNT);
                    if (StringUtils.isNotBlank(pushIfVchPksCount) && StringUtils.isNotBlank(noPushIfVchPksCount)) {
                        this.getView().showSuccessNotification(String.format(ResManager.loadKDString("%1$d张凭证传总账并提交成功，%2$d张凭证无需传递总账。", "FahUnrecordVoucherList_4", "fi-ai-formplugin"),
                                ObjectConverterFactory.getInteger(pushIfVchPksCount), ObjectConverterFactory.getInteger(noPushIfVchPksCount)));
                    } else {
                        this.getView().showSuccessNotification(ResManager.loadKDString("传总账并提交成功。", "FahUnrecordVoucherList_3", "fi-ai-formplugin"));
                    }
                }
                ListView listview = (ListView) this.getView();
                listview.refresh();
            }
        }
    }

    /**
     * The ids to push are the keys of the tracker's voucher-to-xla map. The push context carries
     * its own PUSHGLVOUCHER report context. The separate GROUPMERGEVOUCHER context made here is
     * used only to mark an error end. The exception is rethrown, so generateVoucher's catch still
     * records it. The result lists the vouchers that were not pushed.
     */
    private List<Long> pushVoucher(FahJobContext fahJobContext, FahVoucherTrackerContext tracker) {
        BuildVoucherReportInfoContext reportContext = new BuildVoucherReportInfoContext(
                this.getRequestId(), "", BuildVoucherReportInfoContext.ReportBuildType.GROUPMERGEVOUCHER);
        try {
            GLTaskVoucherPushContext context = new GLTaskVoucherPushContext(new ArrayList<>(tracker.getVoucherIdAndXlaIdMap().keySet()),
                            EventReverseStatusEnum.DEFAULT, FahOptimizeControlPanel.putVoucherMaxSizeData(),
                            fahJobContext);
            context.setTracker(tracker);
            context.setReportContext(new BuildVoucherReportInfoContext(
                            this.getRequestId(), "",
                            BuildVoucherReportInfoContext.ReportBuildType.PUSHGLVOUCHER));
            context.setPreSaveMaxSize(FahOptimizeControlPanel.preSaveDBEntrySize());
            VoucherDataProcessFactory.getVoucherPushService(context).pushVoucher();
            return context.getNotPushVoucher();
        } catch (Exception e){
            logger.error("----FAH----FahUnrecordVoucherList.pushVoucher:--error--: {}", ExceptionUtils.getExceptionStackTraceMessage(e));
            //标记上报失败状态
            reportContext.onTaskErrorEnd();
            throw e;
        }
    }

    /**
     * The write-back flag is set on the job context before calling BuildEvtDataUtil and is set
     * back to false only when that call throws. Errors are logged to the background task log and
     * not rethrown, so the worker still reaches its finally block.
     */
    private void writeBackBillVchStatus(long requestId, boolean isException, FahJobContext fahJobContext, Map<String, Set<Long>> failBills) {
        try {
            fahJobContext.setWriteBackTaskUsing(true);
            BuildEvtDataUtil.writeBackBillVchStatus(requestId, isException, failBills, FahEventGenOprEnum.CREATE_EVENT_DELIVER_GL, fahJobContext);
            fahJobContext.getFahBgTaskLogger().addDetailEntry(String.format("previewVoucher_toGl_updateBillEventStatus end, requestId: %1$d, writeBack: %2$b", requestId, true));
        } catch (Exception e) {
            logger.error("previewVoucher_toGl_updateBillEventStatus err, requestId: {}, ", requestId, e);
            String traceMessage = ExceptionUtils.getExceptionStackTraceMessage(e);
            fahJobContext.getFahBgTaskLogger().addDetailEntryErr("previewVoucher_toGl_updateBillEventStatus,err:" + traceMessage);
            fahJobContext.setWriteBackTaskUsing(false);
        }
    }

    /**
     * When the event set is empty, the method returns without any message. One event is opened as
     * a single bill after a query-permission check against its org, where any result other than 1
     * denies. Several events open as a preview list limited to those primary keys.
     */
    private void showEventPage(Set<Long> eventPks) {
        if (eventPks.isEmpty()) {
            return;
        }
        DynamicObjectCollection events = QueryServiceHelper.query("fah_event", "id,org", new QFilter[]{new QFilter("id", "in", eventPks)});
        if (events.size() == 1) {
            Long orgId = events.get(0).getLong("org");
            if (PermissionServiceHelper.checkPermission(ContextUtil.getUserId(), orgId, null, "fah_event", "47150e89000000ac") != 1) {
                this.getView().showErrorNotification(ResManager.loadKDString("无“事件”的“查询”权限，请联系管理员。", "FahGenResult_2", "fi-ai-formplugin"));
                return;
            }
            BillShowParameter bill = new BillShowParameter();
            bill.setFormId("fah_event");
            bill.setPkId(events.get(0).getLong("id"));
            bill.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            this.getView().showForm(bill);
        } else {
            ListShowParameter list = new ListShowParameter();
            list.setBillFormId("fah_event");
            LinkQueryPkIdCollection linkQueryPkIds = new LinkQueryPkIdCollection();
            eventPks.forEach(v -> linkQueryPkIds.addLinkQueryPkId(v));
            list.setLinkQueryPkIdCollection(linkQueryPkIds);
            list.setCustomParam("isPreview", true);
            list.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            this.getView().showForm(list);
        }
    }

    /**
     * Opens the generation result page of the same request in preview mode. This is the target of
     * btn_error.
     */
    private void showRequestTaskPage() {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("fah_gen_result");
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        showParameter.setCustomParam("requestId", this.getRequestId());
        showParameter.setCustomParam("isPreview", true);
        this.getView().showForm(showParameter);
    }

    private Long getRequestId() {
        // Every DAO call, task logger and cache key in this class is scoped to this id.
        return ObjectConverterFactory.getLong(this.getView().getFormShowParameter().getCustomParam("requestId"));
    }

    /**
     * The page cache is tried first. On a miss, the list is taken from the distributed cache and
     * removed there in the same step, keyed by name and request id. It is then saved as JSON in
     * the page cache, so later calls on this page get the same list even though the distributed
     * entry is gone.
     */
    private List<Long> getNoPushVchPkList() {
        String s = getView().getPageCache().get("notPushVoucherIdsMaybe");

        if(StringUtils.isNotEmpty(s)){
            return SerializationUtils.fromJsonString(s, List.class);
        }

        SimpleDataDistributeCacheService redisCache = SimpleDataDistributeCacheService.getInstance();
        List<Long> result = redisCache.getAndRemove("notPushVoucherIdsMaybe", getRequestId(), List.class);

        getView().getPageCache().put("notPushVoucherIdsMaybe", SerializationUtils.toJsonString(result));

        return result;
    }
}
