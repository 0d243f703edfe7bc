/*
 * Backs the subledger list, including the reversal batch view that is opened with an "is_reverse"
 * parameter. In that view, two extra toolbar buttons appear: one generates reversal vouchers for a
 * request, the other deletes selected subledger entries. Each button first checks the request id
 * and the user's permission in every organization of the request, then asks for confirmation. The
 * actual work runs in confirmCallBack, chosen by the callback id. A custom data provider adds a
 * detail link column and the general-ledger voucher number to each page of rows. Hyperlinks open
 * the entry, its voucher or its merge rule.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DataEntityBase;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.ext.fi.ai.v2.fah.BuildXLAAndGLUtils;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.ShowType;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.events.BeforeCreateListDataProviderArgs;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.list.BillList;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.mvc.list.ListDataProvider;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.service.IReverseGLAndAcctJEService;
import kd.fi.ai.util.ContextUtil;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahReverseDao;
import kd.fi.v2.fah.dao.engine.reverse.ReverseBillDataTaskDaoImpl;
import kd.fi.v2.fah.dao.event.EventTrackerDao;
import kd.fi.v2.fah.event.mservice.service.ReverseGLAndAcctJEServiceImpl;
import kd.fi.v2.fah.models.common.FourValueTuple;

/**
 * 子分类账列表
 */
public class FahSubLedgerListPlugin extends AbstractListPlugin {

    /**
     * This column key names the virtual column filled by the data provider and is also checked
     * when a hyperlink is clicked, so both uses must stay the same.
     */
    private static final String VOUCHER_NUMBER = "vouchernumber";

    private static final String GENERATE_REVERSE_GL = "generatereversegl";

    private static final String DELETE_XLA = "deletexla";


    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Both button keys must be registered here, or beforeItemClick is never called for them.
        this.addItemClickListeners(GENERATE_REVERSE_GL, DELETE_XLA);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        Object paramObj = getView().getFormShowParameter().getCustomParams().get("is_reverse");
        if (null == paramObj) {
            // Only the presence of "is_reverse" matters, not its value. A plain subledger list
            // hides the reversal buttons.
            getView().setVisible(false, GENERATE_REVERSE_GL, DELETE_XLA);
        }
    }

    @Override
    public void beforeItemClick(BeforeItemClickEvent evt) {
        super.beforeItemClick(evt);
        String itemKey = evt.getItemKey();
        switch (itemKey) {
            case GENERATE_REVERSE_GL: {
                // getRequestId returns 0 when the form was opened without a "requestid" parameter,
                // so 0 means there is no request to reverse.
                Long requestId = this.getRequestId();
                if (requestId == 0L) {
                    this.getView().showTipNotification(ResManager.loadKDString("请求id为空，不支持生成冲销凭证。", "FahSubLedgerListPlugin_03", "fi-ai-formplugin", new Object[0]));
                    evt.setCancel(true);
                    return;
                }
                // Permission is checked for every organization in the request. The first
                // organization that fails stops the action, so a user who lacks rights in any one
                // of them cannot reverse the batch.
                Set<Long> orgIdSet = FahReverseDao.getInstance().getGroupOrgIdByXlaId(requestId);
                for (Long orgId : orgIdSet) {
                    long userId = ContextUtil.getUserId();
                    // checkPermission is called with permission item "4WMGNZVI=631"; any result
                    // other than 1 is treated as denied.
                    int state = PermissionServiceHelper.checkPermission(userId, orgId, null, "fah_subledger_tmp", "4WMGNZVI=631");
                    if (state != 1) {
                        this.getView().showErrorNotification(ResManager.loadKDString("无“子分类账”的“生成冲销凭证”权限，请联系管理员。", "FahSubLedgerEdit_11", "fi-ai-formplugin", new Object[0]));
                        evt.setCancel(true);
                        return;
                    }
                }
                ConfirmCallBackListener confirmCall = new ConfirmCallBackListener(GENERATE_REVERSE_GL, this);
                this.getView().showConfirm(ResManager.loadKDString("确认将本批次所有单据的冲销凭证生成至总账凭证？", "FahSubLedgerListPlugin_02", "fi-ai-formplugin", new Object[0]), MessageBoxOptions.OKCancel, confirmCall);
                // The click is cancelled even on success, because generation runs only after the
                // user answers the confirm dialog with GENERATE_REVERSE_GL as its callback id.
                evt.setCancel(true);
                break;
            }
            case DELETE_XLA: {
                // Deletion works on the selected rows, so an empty selection stops it before any
                // lookups.
                Object[] keyValues = this.getSelectedRows().getPrimaryKeyValues();
                if (null == keyValues || keyValues.length == 0) {
                    this.getView().showTipNotification(ResManager.loadKDString("请选择要执行的数据。", "BusinessVoucherList_2", "fi-ai-formplugin", new Object[0]));
                    evt.setCancel(true);
                    return;
                }
                // Deletion also checks the request id and the org permissions, with the delete
                // permission item.
                Long delRequestId = this.getRequestId();
                if (delRequestId == 0L) {
                    this.getView().showTipNotification(ResManager.loadKDString("请求id为空，不支持生成冲销凭证。", "FahSubLedgerListPlugin_03", "fi-ai-formplugin", new Object[0]));
                    evt.setCancel(true);
                    return;
                }
                Set<Long> orgIds = FahReverseDao.getInstance().getGroupOrgIdByXlaId(delRequestId);
                for (Long orgId : orgIds) {
                    long userId = ContextUtil.getUserId();
                    int state = PermissionServiceHelper.checkPermission(userId, orgId, null, "fah_subledger_tmp", "4715e1f1000000ac");
                    if (state != 1) {
                        this.getView().showErrorNotification(ResManager.loadKDString("无“子分类账”的“删除”权限，请联系管理员。", "FahSubLedgerEdit_12", "fi-ai-formplugin", new Object[0]));
                        evt.setCancel(true);
                        return;
                    }
                }
                // The returned set holds the numbers of bills that have entries in this request
                // which were not all selected. If any are returned, deletion is refused, so that
                // no bill is left with only part of its subledger entries.
                Set<String> billNoSet = FahReverseDao.getInstance().getGroupBillIdByReqIdXlaId(keyValues, delRequestId);
                if (!billNoSet.isEmpty()) {
                    this.getView().showTipNotification(String.format(
                            ResManager.loadKDString("单据%1$s未勾选生成的所有子分类账，请勾选单据对应的所有子分类账再进行“删除”操作。",
                                    "FahSubLedgerListPlugin_06", "fi-ai-formplugin",  new Object[0]), StringUtils.join(billNoSet.toArray(), ",")));
                    evt.setCancel(true);
                    return;
                }
                ConfirmCallBackListener confirmCallBackListener = new ConfirmCallBackListener(DELETE_XLA, this);
                this.getView().showConfirm(ResManager.loadKDString("删除选中的单据后将无法恢复，是否确认删除？", "FahSubLedgerListPlugin_04", "fi-ai-formplugin", new Object[0]), MessageBoxOptions.OKCancel, confirmCallBackListener);
                // As with generation, deleting waits for the confirm callback carrying DELETE_XLA.
                evt.setCancel(true);
                break;
            }
        }
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent evt) {
        super.confirmCallBack(evt);
        // Reverse generation runs only when the callback is GENERATE_REVERSE_GL and the answer is
        // Yes. Otherwise deletion runs only when the callback is DELETE_XLA and the answer is Yes.
        // Any other callback or answer returns without doing anything.
        if (!GENERATE_REVERSE_GL.equals(evt.getCallBackId()) || !evt.getResult().equals(MessageBoxResult.Yes)) {
            if (!DELETE_XLA.equals(evt.getCallBackId()) || !evt.getResult().equals(MessageBoxResult.Yes)) {
                return;
            }
            // The selection is read again when the user confirms rather than reused from the
            // click. The checks in beforeItemClick were made on the selection at click time.
            Object[] keyValues = this.getSelectedRows().getPrimaryKeyValues();
            ReverseBillDataTaskDaoImpl.deleteXlaBy(keyValues);
            this.reload();
            this.getView().showSuccessNotification(ResManager.loadKDString("删除成功。", "FahSubLedgerListPlugin_08", "fi-ai-formplugin", new Object[0]));
        } else {
            // 生成冲销凭证
            Long requestId = this.getRequestId();
            List<FourValueTuple<String, Long, String, String>> xlaInfo = FahReverseDao.getInstance().getReverseXlaInfo(requestId);
            if (null == xlaInfo || xlaInfo.isEmpty()) {
                this.getView().showTipNotification(ResManager.loadKDString("子分类账数据为空，不支持生成冲销凭证。", "FahSubLedgerListPlugin_05", "fi-ai-formplugin", new Object[0]));
                return;
            }
            // Bill ids are collected into a set, so a bill with several subledger entries is
            // passed to the service once.
            Set<Long> billIdSet = new HashSet<>(xlaInfo.size());
            Set<String> xlaNumberSet = new HashSet<>(xlaInfo.size());
            for (FourValueTuple<String, Long, String, String> tuple : xlaInfo) {
                billIdSet.add(tuple.item2);
                // Entries whose third item is "1" are the ones reported as missing accounting
                // dimensions. For example, if two entries are flagged, both their numbers are
                // listed, joined by commas, and no voucher is generated for the batch.
                if ("1".equals(tuple.item3)) {
                    xlaNumberSet.add(tuple.item4);
                }
            }
            if (!xlaNumberSet.isEmpty()) {
                this.getView().showTipNotification(String.format(ResManager
                        .loadKDString("子分类账编号%1$s，核算维度缺失，请填写核算维度。", "FahSubLedgerListPlugin_07", "fi-ai-formplugin", new Object[0]), String.join(",", xlaNumberSet)));
                return;
            }
            IReverseGLAndAcctJEService service = new ReverseGLAndAcctJEServiceImpl();
            // Only the first tuple's item1 is passed, together with every bill id and the request
            // id. The service returns a string, which is turned into an OperationResult below.
            String returnData = service.reversePushGLAndWriteBackJE(xlaInfo.get(0).item1, billIdSet, requestId);
            // The result is rebuilt into a new OperationResult; its success flag picks the
            // notification, and its message is shown on failure.
            OperationResult buildResult = BuildXLAAndGLUtils.buildResult(null, returnData, new OperationResult());
            if (buildResult.isSuccess()) {
                this.getView().showSuccessNotification(ResManager.loadKDString("生成冲销凭证成功。", "FahSubLedgerListPlugin_09", "fi-ai-formplugin", new Object[0]));
            } else {
                this.getView().showErrorNotification(buildResult.getMessage());
            }
            // The list is reloaded on failure too, so it shows whatever state the service left.
            this.reload();
        }
    }

    @Override
    public void filterContainerInit(FilterContainerInitArgs args) {
        super.filterContainerInit(args);
    }

    @Override
    public void beforeCreateListDataProvider(BeforeCreateListDataProviderArgs args) {
        super.beforeCreateListDataProvider(args);
        // The custom provider wraps the standard query, so paging, filtering and sorting stay as
        // they are; it only adds columns to each page that is loaded.
        args.setListDataProvider(new ListDataProvider() {
            @Override
            public DynamicObjectCollection getData(int start, int limit) {
                DynamicObjectCollection rows = super.getData(start, limit);
                // Both columns are added to the page's row type after the query. "operation"
                // defaults to the "view details" text, so every row shows a clickable link.
                rows.getDynamicObjectType().addProperty(new DynamicSimpleProperty(
                        "operation", String.class, ResManager.loadKDString("查看详情", "FahSubLedgerListPlugin_01", "fi-ai-formplugin", new Object[0])));
                rows.getDynamicObjectType().addProperty(new DynamicSimpleProperty(
                        VOUCHER_NUMBER, String.class, ""));

                // Voucher numbers are fetched in one query for all row ids on the page, not one
                // query per row.
                List<Object> ids = rows.stream().map(DataEntityBase::getPkValue).collect(Collectors.toList());
                Map<Long, String> vocuherMap = EventTrackerDao.queryGLVchByXlaIds(ids);
                if (!vocuherMap.isEmpty()) {
                    for (DynamicObject row : rows) {
                        // Rows without a voucher get a null voucher number, since the map has no
                        // key for them.
                        row.set(VOUCHER_NUMBER, vocuherMap.get(row.getLong("id")));
                    }
                }
                return rows;
            }
        });
    }

    @Override
    public void billListHyperLinkClick(HyperLinkClickArgs args) {
        // The default link handling is cancelled so each column can open its own target form.
        args.setCancel(true);
        BillList billList = (BillList)args.getHyperLinkClickEvent().getSource();
        Object pkId = billList.getFocusRowPkId();
        String fieldName = args.getFieldName();
        if (null != fieldName) {
            BillShowParameter showParameter = new BillShowParameter();
            switch (fieldName) {
                case "operation":
                case "number":
                    String formId = billList.getBillFormId();
                    showParameter.setFormId(formId);
                    showParameter.setPkId(pkId);
                    showParameter.setStatus(OperationStatus.EDIT);
                    // The is_reverse parameter is passed on to the opened entry form, so the
                    // detail page opens in the same reversal mode as this list.
                    Object paramObj = getView().getFormShowParameter().getCustomParams().get("is_reverse");
                    showParameter.setCustomParam("is_reverse", paramObj);
                    showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                    getView().showForm(showParameter);
                    break;
                case VOUCHER_NUMBER:
                    showParameter.setFormId("gl_voucher");
                    // The voucher is looked up on click. If there is none, nothing opens and no
                    // message is shown.
                    Long glVchId = EventTrackerDao.queryGLVchIdByXlaId((Long) pkId);
                    if (null != glVchId) {
                        showParameter.setPkId(glVchId);
                        showParameter.setStatus(OperationStatus.VIEW);
                        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                        getView().showForm(showParameter);
                    }
                    break;
                case "mergeruleid_name":
                    showParameter.setFormId("fah_groupmerge");
                    // Only the mergeruleid of the clicked entry is queried; if the entry no longer
                    // exists, nothing opens.
                    DynamicObject subLedger = QueryServiceHelper.queryOne("fah_subledger", "mergeruleid", new QFilter("id", "=", pkId).toArray());
                    if (null != subLedger) {
                        showParameter.setPkId(subLedger.getLong("mergeruleid"));
                        showParameter.setStatus(OperationStatus.VIEW);
                        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                        getView().showForm(showParameter);
                    }
                    break;
            }
        }
    }

    /**
     * Reads the "requestid" custom parameter and converts it to a Long. A missing parameter gives
     * 0, which both toolbar actions treat as "no request".
     */
    private Long getRequestId() {
        Long requestId = 0L;
        Object requestIdObj = this.getView().getFormShowParameter().getCustomParams().get("requestid");
        if (null != requestIdObj) {
            requestId = ObjectConverterFactory.getLong(requestIdObj);
        }
        return requestId;
    }
}
