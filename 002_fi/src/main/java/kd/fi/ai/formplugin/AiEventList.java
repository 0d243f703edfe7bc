/*
 * Customizes the event list page: it narrows filter options and defaults, rewrites event class
 * filters before the list query runs, swaps in a data provider that adds voucher numbers, and
 * routes hyperlink clicks on voucher, business voucher, number and version cells to the matching
 * forms. The org default depends on getOrgComboItems writing the permitted org ids into the page
 * cache under orglist before filterContainerInit reads them back in the same pass. The page cache
 * also holds a serialized map from event class id to opened page id, so a class already open in a
 * tab can be targeted again. A toolbar button recomputes each selected event's voucher status from
 * tracker data on a background thread.
 */
package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.form.ShowType;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeCreateListDataProviderArgs;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.field.ComboItem;
import kd.bos.list.BillList;
import kd.bos.list.ListShowParameter;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.orm.query.QEmptyValue;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.enums.EventPagingEnum;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.event.AiEventUtil;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.ai.util.TraceSingleVoucherUtil;
import kd.fi.v2.fah.constant.enums.AppVersionEnum;
import kd.fi.v2.fah.dao.FahAiTrackerDao;
import kd.fi.v2.fah.dao.biz.ExtDataQueryHelper;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.sqlbuilder.qfilters.FahQFilterBuilder;
import kd.fi.v2.fah.utils.LicenseUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class AiEventList extends AbstractListPlugin {

    /**
     * Resource project key passed to every ResManager.loadKDString call in this class.
     */
    private static final String SYSTEM_TYPE = "fi-ai-formplugin";

    /**
     * Page cache key for the Base64-serialized map from event class id to page id, read by
     * getPageId and written by cachePageId.
     */
    private static final String PAGEID = "pageid";

    /**
     * Toolbar item key that starts the background voucher status refresh in beforeItemClick.
     */
    private static final String TB_HISTORY_DATA_UPGRADE = "tbhisdataupgrade";

    private static final String BILL_LIST_AP = "billlistap";

    /*
     * 事件类别过滤：appversion=0，或 appversion=1 且 latestversion=1
     * */
    @Override
    public void filterColumnSetFilter(SetFilterEvent args) {
        super.filterColumnSetFilter(args);
        // Only filters on event class fields get the extra condition; a null field name returns
        // before startsWith is reached.
        if (null == args.getFieldName() || !args.getFieldName().startsWith("eventclass")) {
            return;
        }
        // Keeps class rows whose appversion is 0, and appversion 1 rows only when latestversion is
        // 1, so older versions of appversion 1 classes drop out of the options.
        QFilter qf = new QFilter("appversion", "=", "0");
        qf.or(new QFilter("appversion", "=", "1").and("latestversion", "=", "1"));
        args.addCustomQFilter(qf);
    }

    @Override
    public void filterContainerInit(FilterContainerInitArgs args) {
        ListShowParameter showParameter = (ListShowParameter) this.getView().getFormShowParameter();
        // When the list is opened as a lookup with isVchTemplatePreView set to the string true, no
        // default filter values are applied at all.
        if (showParameter.isLookUp() && "true".equals(showParameter.getCustomParam("isVchTemplatePreView"))) {
            return;
        }

        List<FilterColumn> listFilterColumns = args.getCommonFilterColumns();
        for (FilterColumn filterColumn : listFilterColumns) {
            CommonFilterColumn commFilter = (CommonFilterColumn) filterColumn;
            String fieldName = commFilter.getFieldName();
            switch (fieldName) {
                case "org.name":
                    // The default org starts as the session org, then one of three outcomes
                    // applies: a null list means the user may view all orgs, so that default
                    // stays; a non-empty list replaces the options and falls back to the first
                    // permitted org when the session org is not among them; an empty list sets the
                    // default to 0.
                    long bussOrg = RequestContext.get().getOrgId();
                    List<ComboItem> comboItems = getOrgComboItems();
                    if (comboItems != null && comboItems.size() > 0) {
                        commFilter.setComboItems(getOrgComboItems());
                        // The orglist entry read here was written by the getOrgComboItems call
                        // just above, which writes it on every path that returns a non-null list.
                        Set<Long> orgIds = new HashSet<>((List<Long>) SerializationUtils.fromJsonString(this.getPageCache().get("orglist"), List.class));
                        if (!orgIds.contains(bussOrg)) {
                            // 当前组织不在有权组织中时，默认取第一个组织
                            bussOrg = Long.parseLong(comboItems.get(0).getValue());
                        }
                    } else if (comboItems != null) {
                        bussOrg = 0;
                    }
                    commFilter.setDefaultValue(String.valueOf(bussOrg));
                    break;
                case "eventclass.number":
                    // Picks the first configured class as the default; with no items the filter
                    // keeps whatever default it already had.
                    if (commFilter.getComboItems() != null && !commFilter.getComboItems().isEmpty()) {
                        commFilter.setDefaultValue(commFilter.getComboItems().get(0).getValue());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 处理事件类别的过滤
     *
     * @param e 过滤事件
     */
    @Override
    public void setFilter(SetFilterEvent e) {
        super.setFilter(e);
        // Each top-level filter and each of its nested filters on eventclass.id has its id value
        // mapped through transValue and its operator widened, so one chosen class id matches the
        // list of data model ids that DataModelDaoImpl.queryDataModelIdCommon returns for it.
        List<QFilter> qFilters = e.getQFilters();
        for (QFilter qFilter : qFilters) {
            List<QFilter.QFilterNest> nests = qFilter.getNests(true);
            for (QFilter.QFilterNest next : nests) {
                QFilter nestFilter = next.getFilter();
                // Read before the value is replaced, because transCP needs to know whether the
                // original value was the empty-value marker.
                boolean isQEmptyValue = nestFilter.getValue() instanceof QEmptyValue;
                if ("eventclass.id".equals(nestFilter.getProperty())) {
                    Object value = transValue(nestFilter.getValue());
                    // A null or empty mapping leaves the filter exactly as it was rather than
                    // turning it into an empty in-list.
                    if (value == null || value instanceof Collection && CollectionUtils.isEmpty((Collection<?>) value)) {
                        // 无需处理
                        continue;
                    }
                    nestFilter.__setProperty("eventclass.id");
                    nestFilter.__setCP(transCP(nestFilter.getCP(), isQEmptyValue));
                    nestFilter.__setValue(value);
                }
            }
            // The same rewrite is then applied to the top-level filter itself, after its nests
            // have been handled.
            boolean isQEmptyValue = qFilter.getValue() instanceof QEmptyValue;
            if ("eventclass.id".equals(qFilter.getProperty())) {
                Object value = transValue(qFilter.getValue());
                if (value == null || value instanceof Collection && CollectionUtils.isEmpty((Collection<?>) value)) {
                    // 无需处理
                    continue;
                }
                qFilter.__setProperty("eventclass.id");
                qFilter.__setCP(transCP(qFilter.getCP(), isQEmptyValue));
                qFilter.__setValue(value);
            }
        }

        //只过滤出来的业务事件数据
        e.getQFilters().add(new QFilter("paging", "in", new Object[]{EventPagingEnum.NOT_PAGE.getStatus(), EventPagingEnum.COMMIT.getStatus()}));

        //合并相同的过滤条件
        FahQFilterBuilder.mergeDuplicateFilters(e.getQFilters());
    }

    /**
     * Maps event class ids to data model ids: a single Long is wrapped in a one-element list, a
     * Collection is passed on as is, and an array must be a Long[] for the cast to succeed. Any
     * other value, including null and the empty-value marker, comes back unchanged, so the caller
     * keeps the filter's original value.
     */
    private Object transValue(Object value) {
        if (value instanceof Long) {
            return DataModelDaoImpl.queryDataModelIdCommon(Collections.singletonList(value));
        } else if (value instanceof Collection) {
            return DataModelDaoImpl.queryDataModelIdCommon((Collection<Long>) value);
        } else if (null != value && value.getClass().isArray()) {
            return DataModelDaoImpl.queryDataModelIdCommon(Arrays.asList((Long[]) value));
        }
        return value;
    }

    /**
     * Turns equality operators into their set forms because transValue may return several ids: =
     * becomes in, != and <> become not in, and every other operator passes through. For example, =
     * with class id 5 becomes in with the id list returned for 5. An empty-value filter keeps its
     * operator, since its value is not replaced by a list.
     */
    private String transCP(String cp, boolean isQEmptyValue) {
        if (isQEmptyValue) {
            return cp;
        }
        String newCp;
        switch (cp) {
            case "=":
                newCp = "in";
                break;
            case "!=":
            case "<>":
                newCp = "not in";
                break;
            default:
                newCp = cp;
        }
        return newCp;
    }


    @Override
    public void beforeItemClick(BeforeItemClickEvent evt) {
        super.beforeItemClick(evt);
        String itemKey = evt.getItemKey();
        if (TB_HISTORY_DATA_UPGRADE.equals(itemKey)) {
            ListSelectedRowCollection selectedRows = this.getSelectedRows();
            // With no selection only a tip is shown and no update is started.
            if (selectedRows.isEmpty()) {
                this.getView().showTipNotification(ResManager.loadKDString("请至少选择一行数据。", "AiEventList_6", SYSTEM_TYPE));
            } else {
                // Primary keys are cast straight to Long, so the list rows must carry long ids.
                List<Long> eventIds = selectedRows.stream().map(row -> (Long) row.getPrimaryKeyValue()).collect(Collectors.toList());
                // The update runs on a thread pool while the tip below is shown at once without
                // waiting; the user has to refresh the list to see the new status.
                ThreadPools.executeOnce("AiEventList#tbhisdataupgrade", () -> {
                    asynDataUpgrade(eventIds);
                });
                this.getView().showTipNotification(ResManager.loadKDString("正在更新选中行的生成凭证状态，请稍后刷新查看。", "AiEventList_7", SYSTEM_TYPE));
            }
        }

    }

    /**
     * 异步按追踪记录更新选中事件的生成凭证状态
     */
    private static void asynDataUpgrade(List<Long> eventIds) {
        // eventIds 按单据类型分组
        // 分批向FAH查询选中的事件是否已经生成
        Set<Long> hasVchIds = new HashSet<>();
        // Grouped by bill type because the tracker check takes one bill type per call.
        Map<String, List<Long>> groupByBillType = ExtDataQueryHelper.groupByBillType(eventIds);
        for (Map.Entry<String, List<Long>> group : groupByBillType.entrySet()) {
            List<Long> ids = group.getValue();
            String billType = group.getKey();

            // Each group is checked in batches of at most 999 ids; for example 2000 ids give
            // batches of 999, 999 and 2.
            List<List<Long>> partition = DapBuildVoucherCommonUtil.splitbatch(ids, 999);
            for (List<Long> prtIds : partition) {
                Set<Long> hasBuildVoucherBillIds = FahAiTrackerDao.checkHasBuildVoucher(billType, prtIds);
                hasVchIds.addAll(hasBuildVoucherBillIds);
            }
        }
        // 分类更新到IEP的事件凭证状态
        // 更新成已生成凭证的事件
        AiEventUtil.updateHasVoucher(new ArrayList<>(hasVchIds), true);
        // 更新成未生成凭证的事件
        List<Long> notHasVoucherIds = eventIds.stream().filter(id -> !hasVchIds.contains(id)).collect(Collectors.toList());
        // Every selected id lands in exactly one of the two updates: for ids 1, 2 and 3 with only
        // 2 tracked as having a voucher, 2 is marked true and 1 and 3 are marked false.
        AiEventUtil.updateHasVoucher(notHasVoucherIds, false);
    }


    @Override
    public void beforeCreateListDataProvider(BeforeCreateListDataProviderArgs args) {
        super.beforeCreateListDataProvider(args);
        // Replaces the default provider so each page of rows gains the computed vounchernumber
        // column.
        args.setListDataProvider(new AiEventListProvider());
    }

    @Override
    public void billListHyperLinkClick(HyperLinkClickArgs args) {
        super.billListHyperLinkClick(args);
        // The current row of the bill list supplies the event primary key that every branch below
        // works with.
        BillList billList = this.getControl("BillListAp");
        Object primaryKey = billList.getCurrentSelectedRowInfo().getPrimaryKeyValue();
        HyperLinkClickEvent hyperClick = args.getHyperLinkClickEvent();
        if ("vounchernumber".equals(hyperClick.getFieldName())) {
            // 凭证号码点击
            args.setCancel(true);
            // Relation rows link the event to its vouchers; one row opens that voucher directly
            // with its own org, several open a voucher list bounded by their distinct ids.
            DynamicObjectCollection dyns = AiEventUtil.queryDapRelationById((Long) primaryKey);
            if (dyns == null || dyns.isEmpty()) {
                this.getView().showErrorNotification(ResManager.loadKDString("凭证不存在。", "AiEventList_1", SYSTEM_TYPE));
                return;
            }
            if (dyns.size() == 1) {
                TraceSingleVoucherUtil.showVoucher(dyns.get(0).getLong("voucherid"), dyns.get(0).getLong("org"), this.getView());
            } else {
                Set<Long> voucherids = new HashSet<>(dyns.size());
                for (DynamicObject o : dyns) {
                    voucherids.add(o.getLong("voucherid"));
                }
                ListShowParameter showParameter = new ListShowParameter();
                // 会计凭证
                showParameter.setBillFormId("gl_voucher");
                showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                // The linked ids alone bound this list; filter panels are hidden and org and book
                // type are passed as empty strings.
                showParameter.setShowFilter(false);
                showParameter.setShowQuickFilter(false);
                for (Long pkid : voucherids) {
                    showParameter.addLinkQueryPkId(pkid);
                }
                showParameter.getCustomParams().put("org", "");
                showParameter.getCustomParams().put("booktype", "");
                this.getView().showForm(showParameter);
            }
        } else if ("bizvoucherid".equals(hyperClick.getFieldName())) {
            // 业务凭证点击
            args.setCancel(true);
            List<QFilter> filters = new ArrayList<>();
            // Looks up the business voucher whose source bill type is ai_event and whose source
            // bill id is this event.
            filters.add(new QFilter("fsourcebill.number", "=", "ai_event"));
            filters.add(new QFilter("sourcebillid", "=", primaryKey));
            DynamicObject dyn = BusinessDataServiceHelper.loadSingleFromCache("ai_bizvoucher", filters.toArray(new QFilter[0]));
            if (dyn == null) {
                this.getView().showErrorNotification(ResManager.loadKDString("业务凭证不存在。", "AiEventList_2", SYSTEM_TYPE));
                return;
            }
            BillShowParameter bizvou = new BillShowParameter();
            bizvou.setFormId("ai_bizvoucher");
            bizvou.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            bizvou.setPkId(dyn.getPkValue());
            // Opened in edit status in a new main tab.
            bizvou.setStatus(OperationStatus.EDIT);
            this.getView().showForm(bizvou);
        } else if ("number".equals(hyperClick.getFieldName())) {
            DynamicObject event = QueryServiceHelper.queryOne(
                    "ai_event",
                    "eventclass.id,eventclass.number,eventclass.appversion",
                    new QFilter("id", "=", primaryKey).toArray());
            // Only events whose class carries the new app version code are handled here; for any
            // other event the click is not cancelled, so the list's default hyperlink action
            // proceeds.
            if (null == event || !String.valueOf(AppVersionEnum.NEW_APP.getCode()).equals(event.getString("eventclass.appversion"))) {
                return;
            }
            args.setCancel(true);
            // The license check comes after cancelling, so an unlicensed user gets only the tip
            // and no form opens.
            if (!LicenseUtil.hasFahLicense()) {
                this.getView().showTipNotification(ResManager.loadKDString("没有会计事件库模块许可，请先购买许可。", "AiEventList_5", SYSTEM_TYPE));
                return;
            }
            // 打开扩展单，展示数据
            BillShowParameter showParameter = new BillShowParameter();
            showParameter.setPkId(primaryKey);
            // The form id is derived from the event class number, and the event's own id is used
            // as the pk in that form, opened read-only.
            showParameter.setFormId(DataModelDaoImpl.getMetaEntityNumber(event.getString("eventclass.number")));
            showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            showParameter.setStatus(OperationStatus.VIEW);
            showParameter.setCustomParam("modelId", event.getLong("eventclass.id"));
            showParameter.setCustomParam("showError", "true");
            this.getView().showForm(showParameter);
        } else if ("versionnum".equals(hyperClick.getFieldName())) {
            // The event class id is aliased to eventclass, which is why it is read back under that
            // name below.
            DynamicObject event = QueryServiceHelper.queryOne(
                    "ai_event",
                    "eventclass.id eventclass,eventclass.appversion",
                    new QFilter("id", "=", primaryKey).toArray());
            if (null != event) {
                args.setCancel(true);
                BillShowParameter showParameter = new BillShowParameter();
                //避免多次重复打开同一个模板数据
                Map<Object, String> pageIdMap = getPageId();
                Object eventClassId = event.getLong("eventclass");
                String pageId = pageIdMap.get(eventClassId);
                // A cached page id is reused only when that view still exists; the id of a closed
                // page is ignored and a new page is opened.
                if (!StringUtils.isEmpty(pageId) && null != this.getView().getViewNoPlugin(pageId)) {
                    showParameter.setPageId(pageId);
                }
                // New app classes open the fah_ext_datamodel form with the class id passed as a
                // custom parameter; older classes open the ai_eventclass bill by pk.
                if (String.valueOf(AppVersionEnum.NEW_APP.getCode()).equals(event.getString("eventclass.appversion"))) {
                    // 打开会计事件模板
                    showParameter.setFormId("fah_ext_datamodel");
                    showParameter.setCustomParam("id", event.getLong("eventclass"));
                } else {
                    // 打开业务事件模板
                    showParameter.setPkId(event.getLong("eventclass"));
                    showParameter.setFormId("ai_eventclass");
                }
                showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                showParameter.setStatus(OperationStatus.VIEW);
                this.getView().showForm(showParameter);
                // The page id is read after showForm and written back to the cache so the next
                // click on the same class can find it.
                pageIdMap.put(eventClassId, showParameter.getPageId());
                cachePageId(pageIdMap);
            }
        }
    }

    /**
     * Returns the cached map, or a new empty one that is cached at once; because the result is
     * deserialized from the cache, callers must call cachePageId after changing it.
     */
    private Map<Object, String> getPageId() {
        Map<Object, String> pageIdMap;
        if (!StringUtils.isEmpty(this.getPageCache().get(PAGEID))) {
            pageIdMap = (Map<Object, String>) SerializationUtils.deSerializeFromBase64(this.getPageCache().get(PAGEID));
        } else {
            pageIdMap = new HashMap<>();
            cachePageId(pageIdMap);
        }
        return pageIdMap;
    }

    private void cachePageId(Map<Object, String> pageIdMap) {
        this.getPageCache().put(PAGEID, SerializationUtils.serializeToBase64(pageIdMap));
    }

    /**
     * 获取当前用户有查看权限的组织
     */
    private List<ComboItem> getOrgComboItems() {
        // Gets the orgs where the current user holds the view permission on ai_event under the iep
        // application. With all-org permission it returns null; otherwise it builds one item per
        // matching bos_org row, with the id as value and the name as caption.
        String appId = AppMetadataCache.getAppInfo("iep").getId();
        HasPermOrgResult permOrgRs = PermissionServiceHelper.getAllPermOrgs(RequestContext.get().getCurrUserId(), appId, "ai_event", PermissonType.VIEW.getPermId());
        if (!permOrgRs.hasAllOrgPerm()) {
            DynamicObjectCollection dyns = QueryServiceHelper.query("bos_org", "id,name", new QFilter("id", "in", permOrgRs.getHasPermOrgs()).toArray());
            List<ComboItem> comboItems = new ArrayList<>(dyns.size());
            List<Long> orgIds = new ArrayList<>(dyns.size());
            for (DynamicObject dyn : dyns) {
                ComboItem c = new ComboItem();
                c.setCaption(new LocaleString(dyn.getString("name")));
                c.setValue(dyn.getString("id"));
                orgIds.add(dyn.getLong("id"));
                comboItems.add(c);
            }
            // Written only on this path; the all-org path leaves any earlier orglist value
            // untouched.
            this.getPageCache().put("orglist", SerializationUtils.toJsonString(orgIds));
            return comboItems;
        } else {
            return null;
        }
    }

    @Override
    public void afterDoOperation(final AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        String key = args.getOperateKey();
        // The list refreshes after either operation whether it succeeded or not; the success tip
        // appears only for a non-null, successful result.
        if ("recalibration".equals(key) || "delete".equals(key)) {
            this.getView().invokeOperation("refresh");
            OperationResult result = args.getOperationResult();
            if (result != null && result.isSuccess()) {
                if ("recalibration".equals(key)) {
                    this.getView().showSuccessNotification(ResManager.loadKDString("重新校验成功。", "AiEventList_3", SYSTEM_TYPE));
                } else {
                    this.getView().showSuccessNotification(ResManager.loadKDString("删除成功。", "AiEventList_4", SYSTEM_TYPE));
                }
            }
        }
    }


}
