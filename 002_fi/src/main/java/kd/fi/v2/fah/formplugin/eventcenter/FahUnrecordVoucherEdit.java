/*
 * Backs the edit page of one unrecorded preview voucher, together with the events it came from.
 * After binding, it does four things: it sets each entry row's original amount to debit plus
 * credit, it configures the two common assist columns from the book's account table, it fills
 * extension field values from the header and entry interface tables, and it locks the page to view
 * mode. Clicking an entry row copies that row's cash flow values into the header fields. The
 * toolbar either opens the voucher's events or runs a confirm flow. That flow checks for existing
 * ledger vouchers, permissions, bill status and the voucher count per bill, then pushes the
 * voucher to the general ledger and writes back the bill status.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.ItemClassTypeProp;
import kd.bos.form.ShowType;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.events.EntryGridBindDataListener;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.ItemClassTypeEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.LinkQueryPkIdCollection;
import kd.bos.list.ListShowParameter;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.ai.util.ContextUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.dao.FahUnrecordVoucherDao;
import kd.fi.v2.fah.dao.engine.event.FahEventDaoImpl;
import kd.fi.v2.fah.dao.event.FahRegBillDao;
import kd.fi.v2.fah.job.FahJobContext;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.models.context.FahVoucherTrackerContext;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.context.BuildVoucherReportInfoContext;
import kd.fi.v2.fah.util.BuildEvtDataUtil;
import kd.fi.v2.fah.util.FahUnrecordVoucherUtil;
import kd.fi.v2.fah.util.XLACommonUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.voucherprocess.service.VoucherDataProcessFactory;

/**
 * 未记账分录单据页编辑页面，包含业务系统未记账分录单据、事件来源
 */
public class FahUnrecordVoucherEdit extends AbstractFormPlugin implements RowClickEventListener, EntryGridBindDataListener {

    private static final Log logger = LogFactory.getLog(FahUnrecordVoucherEdit.class);
    private static final String ENTRY_ENTITY = "entryentity";
    private static final String BUSINESS_NUM = "businessnum";
    private static final String EXPIRE_DATE = "expiredate";
    private static final String MEASURE_UNIT = "measureunit";
    private static final String QUANTITY = "quantity";
    private static final String PRICE = "price";
    /**
     * Entry column that afterBindData fills per row with the sum of the row's debit and credit
     * amounts.
     */
    private static final String ORIAMOUNT = "oriamount";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Registers the "tbmain" toolbar so that itemClick receives the "btn_event" and
        // "btn_confirm" keys.
        this.addItemClickListeners("tbmain");
        EntryGrid entryGrid = this.getControl(ENTRY_ENTITY);
        // Needed so that clicking an entry row calls entryRowClick, which refreshes the header
        // cash flow fields.
        entryGrid.addRowClickListener(this);
    }


    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        //默认选中第一行
        EntryGrid entryGrid = this.getControl(ENTRY_ENTITY);
        // Calls the row click handler directly with row 0, so the header cash flow fields show the
        // first row's values as soon as the page opens, without a user click.
        entryRowClick(new RowClickEvent(entryGrid, 0));
        DynamicObjectCollection rows = this.getModel().getEntryEntity(ENTRY_ENTITY);
        if (rows != null && rows.size() > 0) {
            // A separate counter is kept because the for-each loop gives no position, and setValue
            // needs the row index.
            int index = 0;
            for (DynamicObject row : rows) {
                BigDecimal oridebit = row.getBigDecimal("oridebit");
                BigDecimal oricredit = row.getBigDecimal("oricredit");
                // For example, a debit of 100 and a credit of 0 give an original amount of 100 for
                // that row.
                BigDecimal oriamount = oridebit.add(oricredit);
                this.getModel().setValue(ORIAMOUNT, oriamount, index);
                index++;
            }
            // Assist columns are configured only when rows exist, since the method also writes
            // values row by row.
            dynamicReviseBaseData(rows);
        }
        setExtendField();
        // Switched to view status last, after every setValue above, so the values are written
        // first and the page then stays read-only.
        getView().setStatus(OperationStatus.VIEW);
    }

    /**
     * 增值字段处理
     */
    private void setExtendField() {
        // With no id there is no stored voucher to read extension data for, so the method stops.
        Object pkId = this.getModel().getValue("id");
        if (pkId == null) {
            return;
        }
        // The one map holds the header string under the header id and each entry string under its
        // entry id.
        Map<Long, String> extendFieldInfo = this.querySubLegerExtendFieldInfo(Long.parseLong(pkId.toString()));
        if (extendFieldInfo.isEmpty()) {
            return;
        }
        //表头增值处理
        Long orgId = (Long) this.getModel().getValue("org_id");
        Map<String, Object> objectMap = XLACommonUtil.setExpandFieldValue(this.getModel().getDataEntity(),
                extendFieldInfo.get(pkId), orgId);
        if (!objectMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : objectMap.entrySet()) {
                this.getModel().setValue(entry.getKey(), entry.getValue());
            }
        }
        //表体增值处理
        DynamicObjectCollection entryentity = (DynamicObjectCollection) this.getModel().getValue("entryentity");
        // Each entry row looks up its own extension string by its primary key value, and the
        // resulting pairs are written with the row index i.
        for (int i = 0; i < entryentity.size(); i++) {
            DynamicObject dynamicObject = entryentity.get(i);
            Map<String, Object> entryObjectMap = XLACommonUtil.setExpandFieldValue(dynamicObject,
                    extendFieldInfo.get(dynamicObject.getPkValue()), orgId);
            if (!entryObjectMap.isEmpty()) {
                for (Map.Entry<String, Object> objectEntry : entryObjectMap.entrySet()) {
                    this.getModel().setValue(objectEntry.getKey(), objectEntry.getValue(), i);
                }
            }
        }
    }

    /**
     * 查询增值获取数据
     */
    private Map<Long, String> querySubLegerExtendFieldInfo(long id) {
        // Both queries fill this single map: header rows are keyed by fid and entry rows by
        // fentryid.
        Map<Long, String> result = new HashMap<>(8);
        //表头增值数据库字段
        String querySql_head = "select fid,fextfields from t_fah_voucher_if where fid = " + id;
        String querySql_line = "select fentryid,fextfields from t_fah_voucherentry_if where fid = " + id;
        // try-with-resources closes each DataSet after its rows are read.
        try (DataSet queryDataSet = DB
                .queryDataSet("kd.fi.v2.fah.formplugin.eventcenter.FahSubLedgerEdit", FAHCommonConstant.FI,
                        querySql_head)) {
            for (Row row : queryDataSet) {
                //表头增值字段数据
                result.put(row.getLong("fid"), row.getString("fextfields"));
            }
        }
        // Entry rows are read second, selected by the same header id through their fid column.
        try (DataSet queryDataSet_entry = DB
                .queryDataSet("kd.fi.v2.fah.formplugin.eventcenter.FahSubLedgerEdit", FAHCommonConstant.FI,
                        querySql_line)) {
            for (Row row : queryDataSet_entry) {
                //表体增值字段数据
                result.put(row.getLong("fentryid"), row.getString("fextfields"));
            }
        }
        return result;
    }


    /**
     * 动态设置辅助项列表
     */
    private void dynamicReviseBaseData(DynamicObjectCollection dyns) {
        // The book id is mapped to its account table id, because the common assist items are
        // defined on the account table.
        Long bookId = (Long) this.getModel().getValue("accountbook_id");
        Long accounTableId = FahEventDaoImpl.queryAcctTableMap(Collections.singleton(bookId)).get(bookId);
        // Besides returning the sequence 1 and sequence 2 items, this call hides the column of
        // whichever one is missing.
        PairTuple<CommonAssistItem, CommonAssistItem> comAssistPair = queryCommomAssists(accounTableId);
        //获取公用辅助核算项
        CommonAssistItem comAssist1 = comAssistPair.getKey();
        CommonAssistItem comAssist2 = comAssistPair.getValue();
        if (comAssist1 != null) {
            BasedataEdit comassist = this.getControl("comassist1");
            comassist.setCaption(new LocaleString(comAssist1.getComassistname()));
            ItemClassTypeEdit comAssistsType1 = this.getView().getControl("comasstype1");
            List<ComboItem> propertyItems = new ArrayList<>(1);
            ComboItem comboItem = new ComboItem();
            //情况1：辅助核算项使用业务对象作为数据源。情况2：辅助核算项使用辅助核算项分类树。
            String formId = comAssist1.getValuesourcetype().equals("1") ? (String) comAssist1.getValuesource()
                    : "bos_assistantdata_detail";
            comboItem.setId(formId);
            comboItem.setValue(formId);
            comboItem.setCaption(new LocaleString(comAssist1.getComassistname()));
            propertyItems.add(comboItem);
            comAssistsType1.setComboItems(propertyItems);
            //数据设置
            for (int i = 0; i < dyns.size(); i++) {
                // Every row's type column gets the same form id, which tells the item class field
                // which entity its value belongs to.
                this.getModel().setValue("comasstype1", formId, i);
            }
            // Also retypes the property metadata, so that values set later in comassist1 resolve
            // against this form id.
            changeMainEntityType(formId, "comasstype1");
        }
        if (comAssist2 != null) {
            BasedataEdit comassist = this.getControl("comassist2");
            comassist.setCaption(new LocaleString(comAssist2.getComassistname()));
            ItemClassTypeEdit comAssistsType = this.getView().getControl("comasstype2");
            List<ComboItem> propertyItems = new ArrayList<>(1);
            ComboItem comboItem = new ComboItem();
            //情况1：辅助核算项使用业务对象作为数据源。情况2：辅助核算项使用辅助核算项分类树。
            String formId = comAssist2.getValuesourcetype().equals("1") ? (String) comAssist2.getValuesource()
                    : "bos_assistantdata_detail";
            comboItem.setId(formId);
            comboItem.setValue(formId);
            comboItem.setCaption(new LocaleString(comAssist2.getComassistname()));
            propertyItems.add(comboItem);
            comAssistsType.setComboItems(propertyItems);
            //数据设置
            for (int i = 0; i < dyns.size(); i++) {
                this.getModel().setValue("comasstype2", formId, i);
            }
            // Retypes the second assist column's property, as was done for the first one.
            changeMainEntityType(formId, "comasstype2");
        }
        //组装数据收录到分录中，确保每一行都是正确的数据
        int index = 0;
        if (comAssist1 != null) {
            for (DynamicObject dyn : dyns) {
                this.getModel().setValue("comassist1", dyn.getLong("comassist1id"), index);
                // comassist2 values are written only inside this loop, so they are set only when a
                // sequence 1 item also exists.
                if (comAssist2 != null) {
                    this.getModel().setValue("comassist2", dyn.getLong("comassist2id"), index);
                }
                index++;
            }
        }
    }

    private void changeMainEntityType(String formId, String type) {
        MainEntityType dataEntityType = this.getModel().getDataEntityType();
        // Finds the entry entity's item class type property named by type, for example
        // "comasstype1", in this model's entity type.
        ItemClassTypeProp prop = (ItemClassTypeProp) dataEntityType.getAllEntities().get(ENTRY_ENTITY)
                .getProperty(type);
        // Loads the metadata of the target form so the property can point at it.
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(formId);
        // Both the item type and the single base entity id are changed on the model's entity type
        // metadata, so they take effect for every row of that column.
        prop.setItemType(mainEntityType);
        List<String> baseEntityIds = new ArrayList<>(1);
        baseEntityIds.add(formId);
        prop.setBaseEntityIds(baseEntityIds);
    }


    /**
     * 查询公共辅助项
     */
    private PairTuple<CommonAssistItem, CommonAssistItem> queryCommomAssists(long accounTableId) {
        // Reads every common assist item of the account table; only sequences 1 and 2 are used
        // below.
        List<CommonAssistItem> comAssists = AiCommonFieldUtils.getComAssist(accounTableId);
        CommonAssistItem comAssist1 = null, comAssist2 = null;
        // If several items share a sequence, the last one in the list wins; items with other
        // sequences are ignored.
        for (CommonAssistItem item : comAssists) {
            if (item.getSeq() == 1) {
                comAssist1 = item;
            }
            if (item.getSeq() == 2) {
                comAssist2 = item;
            }
        }
        // A missing item hides its value column, so the page never shows an unconfigured assist
        // column.
        if (comAssist1 == null) {
            getView().setVisible(Boolean.FALSE, "comassist1");
        }
        if (comAssist2 == null) {
            getView().setVisible(Boolean.FALSE, "comassist2");
        }
        return new PairTuple<>(comAssist1, comAssist2);
    }


    @Override
    public void entryRowClick(RowClickEvent evt) {
        // The clicked row's main cash flow item, assist group and amount, and its supplementary
        // item and amount, are copied into the matching header fields.
        int row = evt.getRow();
        IDataModel model = this.getModel();
        model.setValue("maincf", model.getValue("maincf_item", row));
        model.setValue("maincfassgrp", model.getValue("maincf_assgrp", row));
        model.setValue("maincfamount", model.getValue("maincf_amount", row));
        model.setValue("supcf", model.getValue("supcf_itemid", row));
        model.setValue("supcfamount", model.getValue("supcf_amount", row));
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        // Every lookup in both branches is keyed by this single interface voucher id, taken from
        // the page.
        Set<Long> ifVchPks = Collections.singleton((Long) this.getModel().getValue("id"));
        switch (evt.getItemKey()) {
            case "btn_event":
                // Finds the events linked to this voucher; showEventPage does nothing if there are
                // none.
                Set<Long> eventPks = FahUnrecordVoucherDao.queryEventByVoucherId(ifVchPks, null);
                showEventPage(eventPks);
                break;
            case "btn_confirm":
                // Returns the numbers of general ledger vouchers that already exist for this
                // voucher. Any such number stops the confirm, and the numbers are listed joined by
                // commas.
                Set<String> numbers = FahUnrecordVoucherDao.existGlVoucher(ifVchPks);
                if (!numbers.isEmpty()) {
                    String str = StringUtils.join(numbers.toArray(), ",");
                    this.getView().showTipNotification(String
                            .format(ResManager.loadKDString("预览凭证“%1$s”生成凭证失败：已存在对应的总账凭证。",
                                    "FahUnrecordVoucherEdit_0", "fi-ai-formplugin", new Object[0]), str));
                    return;
                }

                // Collects the voucher's source bill types, then loads each type's app id and
                // display name for the permission check below.
                DynamicObjectCollection coll = QueryServiceHelper.query("fah_unrecord_voucher", "sourcebilltype", new QFilter[]{new QFilter("id", "in", ifVchPks)});
                Set<String> billTypes = coll.stream().map(row -> row.getString("sourcebilltype")).collect(Collectors.toSet());
                DynamicObjectCollection appCol = QueryServiceHelper.query("bos_entityobject", "id,name,bizappid", new QFilter[]{new QFilter("id", "in", billTypes)});
                Map<String, String> appMap = new HashMap<>(appCol.size());
                Map<String, String> nameMap = new HashMap<>(appCol.size());
                appCol.stream().forEach(row -> appMap.put(row.getString("id"), row.getString("bizappid")));
                appCol.stream().forEach(row -> nameMap.put(row.getString("id"), row.getString("name")));
                // Checks create-voucher permission per bill type for the current user and the
                // page's organisation. A result of 0 shows the bill type's name and ends the
                // confirm at the first denied type.
                for (String billType : billTypes) {
                    if (PermissionServiceHelper.checkPermission(ContextUtil.getUserId(), (Long) this.getModel().getValue("org_id"), "10",
                            appMap.get(billType), billType, PermissonType.CREATEVOUCHER.getPermId()) == 0) {
                        this.getView().showTipNotification(String.format(
                                ResManager.loadKDString("无“%1$s”的生成凭证权限，请联系管理员。", "FahUnrecordVoucherList_9", "fi-ai-formplugin", new Object[0]),
                                nameMap.get(billType)));
                        return;
                    }
                }
                // The request id ties together the tracker, temporary data, the push, the failure
                // lookups and the write-back that follow.
                Long requestId = (Long) this.getModel().getValue("requestid");
                String billType = ((DynamicObject) this.getModel().getValue("sourcebilltype")).getString("id");
                Set<Long> srcBillPks = FahUnrecordVoucherDao.querySrcBillIdByIfVoucherId(ifVchPks);
                // The pair's value holds the source bills whose status does not allow event
                // generation; any such bill stops the flow.
                Collection<Long> failBillIds = BuildEvtDataUtil.checkBillStatus(billType, srcBillPks).getValue();
                if (failBillIds != null && !failBillIds.isEmpty()) {
                    // The key is the status field name and the value is the list of allowed status
                    // values; both are used to build the message.
                    PairTuple<String, List<String>> regStatus = FahRegBillDao.queryAllowBillStatus(billType);
                    //获取单据类，查询字段
                    MainEntityType mainEntityType = MetadataServiceHelper.getDataEntityType(billType);
                    IDataEntityProperty property = mainEntityType.findProperty(regStatus.getKey());
                    StringBuilder statusStr = new StringBuilder();
                    // For a combo status field, each value is replaced by what getItemByName
                    // returns; otherwise the raw values are used.
                    if (property instanceof ComboProp) {
                        regStatus.getValue().stream()
                                .forEach(item -> statusStr.append((((ComboProp) property).getItemByName(item))).append(","));
                    } else {
                        regStatus.getValue().stream().forEach(item -> statusStr.append(item).append(","));
                    }
                    // Drops the trailing comma, so allowed values A and B read "A,B" in the
                    // message.
                    statusStr.deleteCharAt(statusStr.lastIndexOf(","));
                    this.getView().showTipNotification(
                            String.format(ResManager.loadKDString("单据状态必须是“%1$s”才能生成事件。", "FahUnrecordVoucherEdit_1", "fi-ai-formplugin", new Object[0]),
                                    statusStr.toString()));
                    return;
                }
                // Maps the bill type to its source bill ids, in the form the interface voucher and
                // failure queries expect.
                Map<String, Set<Long>> param = new HashMap<>(1);
                param.put(billType, srcBillPks);
                Map<String, Set<Long>> ifVoucherPks = FahUnrecordVoucherDao.queryIfVoucherBySrcBillId(requestId, param);
                // When the source bill has more than one interface voucher, confirming only this
                // one is refused; all of them must be selected on the list page.
                if (ifVoucherPks.get(billType).size() > 1) {
                    this.getView().showTipNotification(ResManager
                            .loadKDString("当前单据对应多个凭证，需要在列表勾选所有凭证确认最终并传总账，请选择单据对应的所有凭证。",
                                    "FahUnrecordVoucherEdit_3", "fi-ai-formplugin", new Object[0]));
                    return;
                }

                // The tracker maps voucher ids to their ids in the other interface table; its keys
                // become the voucher ids that get pushed.
                FahVoucherTrackerContext tracker = FahUnrecordVoucherUtil.genVoucherTracker(requestId, ifVchPks);
                FahJobContext fahJobContext = new FahJobContext();
                fahJobContext.setRequestId(requestId);
                // Marks the job as a preview run, and takes the large entry size setting from the
                // optimize panel.
                fahJobContext.setPreview(true);
                // 大单据量凭证分录保存参数
                fahJobContext.setBigEntrySizeConfig(FahOptimizeControlPanel.getBigEntrySize());
                FahBgTaskLogger fahBgTaskLogger = new FahBgTaskLogger(requestId,
                        BackgroundTaskTypeEnum.Common_Create_Event);
                fahJobContext.setFahBgTaskLogger(fahBgTaskLogger);
                //获取可能无需传递的凭证
                List<Long> notPushVoucherIdsMaybe = getNoPushVchPkList();
                if (notPushVoucherIdsMaybe != null && !notPushVoucherIdsMaybe.isEmpty()) {
                    tracker.setNotPushVoucherIds_maybe(notPushVoucherIdsMaybe);
                }
                // Moves the request's temporary data for the tracked vouchers before the push,
                // which relies on it.
                FahUnrecordVoucherUtil.transTempData(requestId, tracker.getVoucherIdAndXlaIdMap());
                // The finally block writes the job's end log whether the push succeeds, fails with
                // a message, or throws.
                try {
                    //推送凭证
                    List<Long> noPushIfVchPks = pushVoucher(requestId, fahJobContext, tracker);
                    //查询是否存在失败的单据记录
                    Map<String, Set<Long>> failBills = FahUnrecordVoucherDao.queryFailBills(requestId, param);
                    if (!failBills.isEmpty()) {
                        this.getView().showErrorNotification(ResManager.loadKDString("凭证提交失败，请查看错误原因。",
                                "FahUnrecordVoucherList_2", "fi-ai-formplugin", new Object[0]));
                        // On failure the write-back runs with its exception flag set and the
                        // failed bills. The voucher's stored error message is then reloaded so the
                        // page shows why it failed.
                        writeBackBillVchStatus(requestId, true, fahJobContext, failBills);
                        //刷新页面上的错误信息
                        DynamicObject obj = QueryServiceHelper.queryOne("fah_unrecord_voucher", "errormessage",
                                new QFilter[]{new QFilter("id", "=", this.getModel().getValue("id"))});
                        if (StringUtils.isNotEmpty(obj.getString("errormessage"))) {
                            this.getModel().setValue("errormessage", obj.getString("errormessage"));
                        }
                        return;
                    }
                    // An empty not-pushed list means every voucher reached the ledger. Otherwise,
                    // the final event and sub-ledger were created without a transfer.
                    if (noPushIfVchPks.isEmpty()) {
                        this.getView().showSuccessNotification(ResManager.loadKDString("传总账并提交成功。",
                                "FahUnrecordVoucherList_3", "fi-ai-formplugin", new Object[0]));

                    } else {
                        this.getView().showTipNotification(ResManager.loadKDString("凭证无需传递，已生成最终事件及子分类账。",
                                "FahUnrecordVoucherEdit_4", "fi-ai-formplugin", new Object[0]));
                    }
                    // Success path write-back: exception flag false and no failed bills.
                    writeBackBillVchStatus(requestId, false, fahJobContext, null);
                } finally {
                    fahJobContext.addEndLog();
                }
                break;
            default:
                break;
        }
    }

    private void writeBackBillVchStatus(long requestId, boolean isException, FahJobContext fahJobContext,
                                        Map<String, Set<Long>> failBills) {
        try {
            // The write-back flag is set to true before the call and set back to false only when
            // the write-back throws.
            fahJobContext.setWriteBackTaskUsing(true);
            BuildEvtDataUtil.writeBackBillVchStatus(requestId, isException, failBills,
                    FahEventGenOprEnum.CREATE_EVENT_DELIVER_GL, fahJobContext);
            // The detail log always records writeBack as true, whatever the outcome.
            fahJobContext.getFahBgTaskLogger().addDetailEntry(
                    String.format("previewVoucher_toGl_updateBillEventStatus end, requestId: %1$d, writeBack: %2$b",
                            requestId, true));
        } catch (Exception e) {
            logger.error("previewVoucher_toGl_updateBillEventStatus err, requestId: {}, ", requestId, e);
            String traceMessage = ExceptionUtils.getExceptionStackTraceMessage(e);
            fahJobContext.getFahBgTaskLogger()
                    .addDetailEntryErr("previewVoucher_toGl_updateBillEventStatus,err:" + traceMessage);
            fahJobContext.setWriteBackTaskUsing(false);
        }
    }

    /**
     * 凭证推送
     */
    private List<Long> pushVoucher(Long requestId, FahJobContext fahJobContext, FahVoucherTrackerContext tracker) {
        // This report context is used only on the error path, to mark the task as ended with an
        // error; the push itself gets its own push-type context.
        BuildVoucherReportInfoContext reportContext = new BuildVoucherReportInfoContext(requestId, "",
                BuildVoucherReportInfoContext.ReportBuildType.GROUPMERGEVOUCHER);
        try {
            // The voucher ids come from the tracker's keys, the reverse status is the default, and
            // the batch size comes from the optimize panel.
            GLTaskVoucherPushContext context = new GLTaskVoucherPushContext(
                    new ArrayList<>(tracker.getVoucherIdAndXlaIdMap().keySet()), EventReverseStatusEnum.DEFAULT,
                    FahOptimizeControlPanel.putVoucherMaxSizeData(), fahJobContext);
            context.setTracker(tracker);
            context.setReportContext(new BuildVoucherReportInfoContext(requestId, "",
                    BuildVoucherReportInfoContext.ReportBuildType.PUSHGLVOUCHER));
            context.setPreSaveMaxSize(FahOptimizeControlPanel.preSaveDBEntrySize());
            // The factory picks the push service for this context; the service then fills the
            // context's not-pushed list.
            VoucherDataProcessFactory.getVoucherPushService(context).pushVoucher();
            return context.getNotPushVoucher();
        } catch (Exception e) {
            logger.error("----FAH----FahUnrecordVoucherList.pushVoucher:--error--: {}",
                    ExceptionUtils.getExceptionStackTraceMessage(e));
            reportContext.onTaskErrorEnd();
            // Rethrown after logging, so itemClick's finally still writes the end log and the
            // error reaches the caller.
            throw e;
        }
    }


    /**
     * 获取凭证的算法对于的事件id集合，跳转到事件详情
     */
    private void showEventPage(Set<Long> eventPks) {
        // No linked events means no page is opened and no message is shown.
        if (eventPks.isEmpty()) {
            return;
        }
        DynamicObjectCollection events = QueryServiceHelper.query("fah_event", "id,org",
                new QFilter[]{new QFilter("id", "in", eventPks)});
        // A single event opens its bill page after a query permission check on the event's
        // organisation. Only a result of 1 allows the page to open.
        if (eventPks.size() == 1) {
            //跳转单据页面
            Long orgId = events.get(0).getLong("org");
            if (PermissionServiceHelper.checkPermission(ContextUtil.getUserId(), orgId, null, "fah_event",
                    "47150e89000000ac") != 1) {
                this.getView().showErrorNotification(
                        ResManager.loadKDString("无“事件”的“查询”权限，请联系管理员。", "FahGenResult_2", "fi-ai-formplugin", new Object[0]));
                return;
            }
            BillShowParameter bill = new BillShowParameter();
            bill.setFormId("fah_event");
            bill.setPkId(events.get(0).getLong("id"));
            bill.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            this.getView().showForm(bill);
        } else {
            //跳转列表页面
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
     * 避免关闭时，弹出是否保存窗口
     */
    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);
        // The setValue calls made while binding mark the model as changed, so this flag is cleared
        // before the close proceeds.
        this.getModel().setDataChanged(false);
    }

    private List<Long> getNoPushVchPkList() {
        // The lookup order is this page's cache, then the parent page's cache, then the
        // distributed cache; the first non-empty source wins.
        String ownCachedIds = this.getView().getPageCache().get("notPushVoucherIdsMaybe");
        if (StringUtils.isNotEmpty(ownCachedIds)) {
            return SerializationUtils.fromJsonString(ownCachedIds, List.class);
        }

        try {
            // If there is no parent view or the read fails, the exception is logged at info level
            // and the lookup falls through to the distributed cache.
            String parentCachedIds = this.getView().getParentView().getPageCache().get("notPushVoucherIdsMaybe");
            if (StringUtils.isNotEmpty(parentCachedIds)) {
                List<Long> list = SerializationUtils.fromJsonString(parentCachedIds, List.class);
                // The parent's list is copied into this page's cache, so later confirm clicks find
                // it on the first lookup.
                this.getView().getPageCache().put("notPushVoucherIdsMaybe", SerializationUtils.toJsonString(list));
                return list;
            }
        } catch (Exception e) {
            logger.info(e.getMessage());
        }
        SimpleDataDistributeCacheService redisCache = SimpleDataDistributeCacheService.getInstance();
        Long requestId = (Long) this.getModel().getValue("requestid");
        // getAndRemove consumes the distributed entry for this request id. Storing the result in
        // the page cache keeps it available if the user confirms again.
        List<Long> result = redisCache.getAndRemove("notPushVoucherIdsMaybe", requestId, List.class);
        this.getView().getPageCache().put("notPushVoucherIdsMaybe", SerializationUtils.toJsonString(result));
        return result;
    }
}
