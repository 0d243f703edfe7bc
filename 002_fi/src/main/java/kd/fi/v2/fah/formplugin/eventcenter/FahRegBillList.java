/*
 * Extends the registration list with a custom disable action, lookup filters and readable columns.
 * Disabling first checks the user's permission and skips records that are already disabled.
 * Records whose bill has no event or dispatch rule are disabled at once, and the user is asked to
 * confirm the rest. The ids awaiting confirmation wait in the page cache until confirmCallBack
 * disables or drops them. A wrapped data provider swaps stored field keys and status values for
 * display names page by page, and bill-type and app lookups get the same filters in column filters
 * and the filter container.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.property.BooleanProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.filter.FilterContainer;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.events.BeforeCreateListDataProviderArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.field.events.BeforeFilterF7SelectEvent;
import kd.bos.form.field.events.BeforeFilterF7SelectListener;
import kd.bos.list.BillList;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.mvc.list.ListDataProvider;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.enums.CheckBoxEnum;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.util.ContextUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.dao.event.FahRegBillDao;
import kd.fi.v2.fah.utils.LicenseUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * 单据注册列表界面
 */
public class FahRegBillList extends AbstractListPlugin implements BeforeFilterF7SelectListener {

    /**
     * These are the callback id of the confirm box and the page-cache key under which the ids
     * awaiting that confirmation are kept as JSON between beforeItemClick and confirmCallBack.
     */
    private static final String DISABLE_GEN_OR_DISPATCH_CONFIRM_CALL_BACK = "disable_gen_or_dispatch_confirm_call_back";
    private static final String DISABLE_GEN_OR_DISPATCH_CONFIRM_CALL_BACK_ID = "disable_gen_or_dispatch_confirm_call_back_id";

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // Passes the view to the license check whenever the list creates new data.
        LicenseUtil.checkFahLicenseWithTips(this.getView());
    }

    @Override
    public void filterColumnSetFilter(SetFilterEvent args) {
        super.filterColumnSetFilter(args);
        String fieldName = args.getFieldName();
        // startsWith lets keys that begin with srcbilltype match as well. Bill types must be
        // BillFormModel, have voucher equal to CheckBoxEnum.TRUE's value, and belong to an app
        // whose deploystatus is "2".
        if (fieldName.startsWith("srcbilltype")) {
            QFilter modeltypeQfilter = new QFilter("modeltype", "=", "BillFormModel");
            QFilter voucherQfilter = new QFilter("voucher", "=", CheckBoxEnum.TRUE.getValue());
            QFilter appFilter = new QFilter("bizappid.deploystatus", "=", "2");
            args.addCustomQFilter(modeltypeQfilter);
            args.addCustomQFilter(voucherQfilter);
            args.addCustomQFilter(appFilter);
        } else if (fieldName.startsWith("srcapp")) {
            // App columns get only the deploystatus filter.
            QFilter appFilter = new QFilter("deploystatus", "=", "2");
            args.addCustomQFilter(appFilter);
        }
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Registers the disable button and the filter container's lookups, so that beforeItemClick
        // and beforeF7Select below receive them.
        this.addItemClickListeners("tbdisable");
        FilterContainer filterContainer = this.getControl("filtercontainerap");
        filterContainer.addBeforeF7SelectListener(this);
    }

    @Override
    public void beforeItemClick(BeforeItemClickEvent evt) {
        super.beforeItemClick(evt);
        String itemKey = evt.getItemKey();
        if ("tbdisable".equals(itemKey)) {
            // The default handling is always cancelled, so the button does only what follows here,
            // even when the permission check fails.
            evt.setCancel(true);
            // The check runs for the current user on fah_regbill with the disable permission id;
            // without that permission, an error notification shows and no record changes.
            if (!PermissionServiceHelper.checkPermission(Long.valueOf(ContextUtil.getUserId()), "2FMS=8GUFGGN",
                    "fah_regbill", PermissonType.DISABLE.getPermId())) {
                this.getView().showErrorNotification(ResManager.loadKDString("没有“单据接入注册”的“禁用”权限，请联系管理员。",
                        "FahRegBillList_0", "fi-ai-formplugin", new Object[] {}));
                return;
            }
            // Primary keys are cast to Long; if no rows are selected, nothing happens.
            List<Long> selectedIds = this.getSelectedRows().stream().map(row -> (Long) row.getPrimaryKeyValue()).collect(Collectors.toList());
            if (selectedIds.isEmpty()) {
                return;
            }
            // 查询选中数据，看是否为启用数据
            Map<Object, DynamicObject> idToSrcBillInfo = FahRegBillDao.queryBillInfoByIds(selectedIds);
            StringBuilder disableTips = new StringBuilder();
            List<Long> enableIds = new LinkedList<>();
            idToSrcBillInfo.forEach((id, dyObj) -> {
                // An enable value of "1" marks a record that is still enabled. Every other record
                // adds its bill type name in quotes to a single tip; for example, bills A and B
                // give “A”“B” in the message.
                if ("1".equals(dyObj.getString("enable"))) {
                    enableIds.add((Long) id);
                } else {
                    disableTips.append("“").append(((DynamicObject) dyObj.get("srcbilltype")).getString("name")).append("”");
                }
            });
            if (disableTips.length() > 0) {
                this.getView().showTipNotification(String.format(
                        ResManager.loadKDString("来源单据：（%1$s）已为禁用状态。", "FahRegBillList_1",
                                "fi-ai-formplugin", new Object[] {}), disableTips));
            }
            if (enableIds.isEmpty()) {
                return;
            }
            // 查询源单下是否有生成规则或者分流规则存在
            Map<String, PairTuple<Long, String>> bill2IdAndName = new HashMap<>();
            // Enabled records are keyed by source bill number and paired with their id and bill
            // name, so the rule lookup can run on the numbers and its results can be mapped back
            // to ids.
            enableIds.forEach(id -> {
                DynamicObject srcBill = (DynamicObject) idToSrcBillInfo.get(id).get("srcbilltype");
                bill2IdAndName.put(srcBill.getString("number"), new PairTuple<>(id, srcBill.getString("name")));
            });
            Set<String> hasGenOrDispatchRule = FahRegBillDao.hasGenOrDispatchRule(bill2IdAndName.keySet());
            // If no bill number has a rule, all enabled ids are disabled in one update, a success
            // tip is shown and the list is refreshed.
            if (hasGenOrDispatchRule.isEmpty()) {
                // enableIds更新为禁用状态，并提示禁用成功
                FahRegBillDao.updateEnable(enableIds, "0");
                this.getView().showSuccessNotification(String.format(
                        ResManager.loadKDString("禁用成功。", "FahRegBillList_3",
                                "fi-ai-formplugin", new Object[] {})));
                BillList billlist = this.getControl("billlistap");
                billlist.refresh();
            } else {
                // hasNotGenOrDispatchIds立即禁用；hasGenOrDispatchIds提示确认，确认后更新为禁用状态
                List<Long> hasGenOrDispatchIds = new LinkedList<>();
                List<Long> hasNotGenOrDispatchIds = new LinkedList<>();
                StringBuilder confirmDisableTip = new StringBuilder();
                // Each bill number goes into one of two lists, depending on whether the rule
                // lookup returned it; the names of those with rules make up the confirm text.
                bill2IdAndName.forEach((billType, idAndName) -> {
                    if (hasGenOrDispatchRule.contains(billType)) {
                        hasGenOrDispatchIds.add(idAndName.getKey());
                        confirmDisableTip.append("“").append(idAndName.getValue()).append("”");
                    } else {
                        hasNotGenOrDispatchIds.add(idAndName.getKey());
                    }
                });
                // Bills without rules are disabled and the list refreshed before the confirm box
                // opens, so cancelling it leaves them disabled; no success tip is shown for them
                // on this path.
                if (!hasNotGenOrDispatchIds.isEmpty()) {
                    // hasNotGenOrDispatchIds更新为禁用状态
                    FahRegBillDao.updateEnable(hasNotGenOrDispatchIds, "0");
                    BillList billlist = this.getControl("billlistap");
                    billlist.refresh();
                }
                if (!hasGenOrDispatchIds.isEmpty()) {
                    // The ids are stored because the answer arrives later in confirmCallBack,
                    // which reads them back from this key.
                    this.getPageCache().put(DISABLE_GEN_OR_DISPATCH_CONFIRM_CALL_BACK_ID,
                            FahSerializeHelper.getInstance().toJSONString(hasGenOrDispatchIds));
                    ConfirmCallBackListener listener = new ConfirmCallBackListener(
                            DISABLE_GEN_OR_DISPATCH_CONFIRM_CALL_BACK, this);
                    this.getView().showConfirm(String.format(
                            ResManager.loadKDString("来源单据“%1$s”已创建“事件规则”或“事件分流规则”，确定禁用？",
                                    "FahRegBillList_2", "fi-ai-formplugin", new Object[] {}), confirmDisableTip),
                            MessageBoxOptions.OKCancel, ConfirmTypes.Default, listener);
                }
            }
        }
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent messageBoxClosedEvent) {
        String callBackId = messageBoxClosedEvent.getCallBackId();
        // On Yes, the cached ids are disabled, the list is refreshed and the cache entry is
        // removed; on Cancel, only the entry is removed. A missing or empty entry, or an empty
        // parsed list, ends the call with no change.
        if (DISABLE_GEN_OR_DISPATCH_CONFIRM_CALL_BACK.equals(callBackId) && messageBoxClosedEvent.getResult() == MessageBoxResult.Yes) {
            String idsStr = this.getPageCache().get(DISABLE_GEN_OR_DISPATCH_CONFIRM_CALL_BACK_ID);
            if (idsStr == null || idsStr.isEmpty()) {
                return;
            }
            LinkedList ids = FahSerializeHelper.getInstance().parse(idsStr, LinkedList.class);
            if (ids.isEmpty()) {
                return;
            }
            FahRegBillDao.updateEnable(ids, "0");
            this.getView().showSuccessNotification(String.format(
                    ResManager.loadKDString("禁用成功。", "FahRegBillList_3",
                            "fi-ai-formplugin", new Object[] {})));
            BillList billlist = this.getControl("billlistap");
            billlist.refresh();
            this.getPageCache().remove(DISABLE_GEN_OR_DISPATCH_CONFIRM_CALL_BACK_ID);
        } else if (DISABLE_GEN_OR_DISPATCH_CONFIRM_CALL_BACK.equals(callBackId) && messageBoxClosedEvent.getResult() == MessageBoxResult.Cancel) {
            this.getPageCache().remove(DISABLE_GEN_OR_DISPATCH_CONFIRM_CALL_BACK_ID);
        }
    }

    @Override
    public void beforeCreateListDataProvider(BeforeCreateListDataProviderArgs args) {
        super.beforeCreateListDataProvider(args);
        // Wraps the default provider: each page is fetched as usual, then the key fields in every
        // row are overwritten with display names before the page is returned.
        args.setListDataProvider(new ListDataProvider() {

            @Override
            public DynamicObjectCollection getData(int start, int limit) {
                DynamicObjectCollection data = super.getData(start, limit);
                if (data.isEmpty()) {
                    return data;
                }
                for (int i = 0; i < data.size(); i++) {
                    DynamicObject row = data.get(i);
                    String srcBill = ((DynamicObject) row.get("srcbilltype")).getString("number");
                    String orgField = row.getString("srcbillorgfield");
                    // All keys are read before any are overwritten, because the status field key
                    // must still be a key when it reaches getSrcBillStatusName, after
                    // srcbillstatusfield already holds a display name.
                    String statusField = row.getString("srcbillstatusfield");

                    String dateField = row.getString("keyfieldentry.srcbilldatefieldnum");
                    String statusKeys = row.getString("keyfieldentry.srcbillstatusval");

                    String vchWBField = row.getString("keyfieldentry.evtstatusfieldnum");

                    // Each replacement calls getFieldName or getSrcBillStatusName, which look up
                    // the bill's metadata for every row.
                    row.set("srcbillorgfield", getFieldName(srcBill, orgField));
                    row.set("srcbillstatusfield", getFieldName(srcBill, statusField));

                    row.set("keyfieldentry.srcbilldatefieldnum", getFieldName(srcBill, dateField));
                    row.set("keyfieldentry.srcbillstatusval", getSrcBillStatusName(srcBill, statusKeys, statusField));

                    row.set("keyfieldentry.evtstatusfieldnum", getFieldName(srcBill, vchWBField));
                }
                return data;
            }
        });
    }

    /**
     * 根据源单与字段查询字段名字
     */
    private String getFieldName(String sourceBill, String fieldKey) {
        // Returns a field's display name in the current locale. It returns an empty string when
        // the bill number or key is empty or the key is not among getAllFields, so an unknown key
        // shows as a blank cell.
        if (Objects.isNull(sourceBill) || sourceBill.isEmpty()) {
            return "";
        }
        if (Objects.isNull(fieldKey) || fieldKey.isEmpty()) {
            return "";
        }
        MainEntityType srcBillType = MetadataServiceHelper.getDataEntityType(sourceBill);
        srcBillType.getDisplayName().getLocaleValue();
        Map<String, IDataEntityProperty> allFields = srcBillType.getAllFields();
        if (!allFields.containsKey(fieldKey)) {
            return "";
        }
        return allFields.get(fieldKey).getDisplayName().getLocaleValue();
    }

    /**
     * 查询单据状态信息
     */
    private String getSrcBillStatusName(String sourceBill, String statusKey, String statusField) {
        // Turns stored status values into their names, and returns an empty string when the bill
        // number, the values, the metadata or the status field is missing.
        if (StringUtils.isEmpty(sourceBill)) {
            return "";
        }
        if (StringUtils.isEmpty(statusKey)) {
            return "";
        }
        MainEntityType billMainType = MetadataServiceHelper.getDataEntityType(sourceBill);
        if (Objects.isNull(billMainType)) {
            return "";
        }
        DynamicProperty property = billMainType.getProperty(statusField);
        if (Objects.isNull(property)){
            return "";
        }
        List<String> status = new ArrayList<>(8);
        // FahRegBillDao.getFromMulSelect splits the stored value, and the result is put into a set
        // so that each item test is a simple lookup.
        Set<String> regStatus = new HashSet<>(FahRegBillDao.getFromMulSelect(statusKey));
        if (property instanceof ComboProp) {
            ComboProp prop = (ComboProp) property;
            ValueMapItem item;
            // Names follow the combo's own item order, not the stored order; for example, stored
            // values C and A on a combo ordered A, B, C give A's name, then C's.
            for (ListIterator<ValueMapItem> iter = prop.getComboItems().listIterator(); iter.hasNext(); ) {
                item = iter.next();
                if (regStatus.contains(item.getValue())) {
                    status.add(item.getName().toString());
                }
            }
        } else if (property instanceof BooleanProp) {
            // A boolean status uses "1" for 是 and "0" for 否, the same codes the edit form offers.
            if (regStatus.contains("1")) {
                status.add(ResManager.loadKDString("是", "FahRegBillList_4", "fi-ai-formplugin", new Object[0]));
            }
            if (regStatus.contains("0")) {
                status.add(ResManager.loadKDString("否", "FahRegBillList_5", "fi-ai-formplugin", new Object[0]));
            }
        }
        // The names are passed to collectionToString with a comma separator; a field of any other
        // type contributes no names.
        return StringUtils.collectionToString(status, ",");
    }

    @Override
    public void beforeF7Select(BeforeFilterF7SelectEvent beforeFilterF7SelectEvent) {
        // Applies the same filters as filterColumnSetFilter to lookups opened from the filter
        // container.
        String fieldName = beforeFilterF7SelectEvent.getFieldName();
        if (fieldName.startsWith("srcbilltype")) {
            QFilter modeltypeQfilter = new QFilter("modeltype", "=", "BillFormModel");
            QFilter voucherQfilter = new QFilter("voucher", "=", CheckBoxEnum.TRUE.getValue());
            QFilter appFilter = new QFilter("bizappid.deploystatus", "=", "2");
            beforeFilterF7SelectEvent.addCustomQFilter(modeltypeQfilter);
            beforeFilterF7SelectEvent.addCustomQFilter(voucherQfilter);
            beforeFilterF7SelectEvent.addCustomQFilter(appFilter);
        } else if (fieldName.startsWith("srcapp")) {
            QFilter appFilter = new QFilter("deploystatus", "=", "2");
            beforeFilterF7SelectEvent.addCustomQFilter(appFilter);
        }
    }
}
