/*
 * Form plugin for a sub-ledger record, which has a header and a grid of entry lines; the user can
 * view it and, in the reverse scenario, correct and act on it. After binding, it copies the first
 * line's cash flow values into header fields and hides column groups that no line uses. It also
 * relabels the two common dimension columns from the book's account table, fills extension fields
 * from the database and locks most fields. Row clicks copy a line's cash flow values up to the
 * header, and header edits of the main cash flow item or its dimension group are written back to
 * the selected line. Toolbar save, reverse-voucher and delete actions are checked in
 * beforeItemClick, and reverse and delete only run in confirmCallBack after the user confirms.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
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
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.RowDataEntity;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.property.ItemClassTypeProp;
import kd.bos.ext.fi.ai.v2.fah.BuildXLAAndGLUtils;
import kd.bos.form.BindingContext;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.Label;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.control.events.EntryGridBindDataEvent;
import kd.bos.form.control.events.EntryGridBindDataListener;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.FlexEdit;
import kd.bos.form.field.ItemClassTypeEdit;
import kd.bos.form.field.events.FlexControlMetaPreRenderListener;
import kd.bos.form.flex.event.FlexControlMetaPreRenderEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.service.IReverseGLAndAcctJEService;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.ai.util.ContextUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahReverseDao;
import kd.fi.v2.fah.dao.engine.event.FahEventDaoImpl;
import kd.fi.v2.fah.dao.engine.reverse.ReverseBillDataTaskDaoImpl;
import kd.fi.v2.fah.dao.event.EventTrackerDao;
import kd.fi.v2.fah.event.mservice.service.ReverseGLAndAcctJEServiceImpl;
import kd.fi.v2.fah.models.common.FourValueTuple;
import kd.fi.v2.fah.util.XLACommonUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 子分类账编辑器
 */
public class FahSubLedgerEdit extends AbstractFormPlugin implements RowClickEventListener,
        EntryGridBindDataListener,
        FlexControlMetaPreRenderListener  {
    /**
     * 分录标识
     */
    private final static String ENTRY_ENTITY = "entryentity";
    /**
     * 业务编号
     */
    private final static String BUSINESS_NUM = "businessnum";
    /**
     * 有效期
     */
    private final static String EXPIRE_DATE = "expiredate";
    /**
     * 计量单位
     */
    private final static String MEASURE_UNIT = "measureunit";
    /**
     * 数量
     */
    private final static String QUANTITY = "quantity";
    /**
     * 价格
     */
    private final static String PRICE = "price";
    /**
     * 总账凭证
     */
    private final static String VOUCHER_NUMBER_LABLE = "vouchernumber_lable";
    /**
     * 生成红冲凭证
     */
    private final static String GENERATE_REVERSE_GL = "generatereversegl";
    /**
     * 删除子分类账按钮
     */
    private final static String DELETE_XLA = "deletexla";
    /**
     * 更新子分类账
     */
    private final static String SAVE_XLA = "savexla";

    @Override
    public void initialize() {
        super.initialize();
        // The data bind listener is attached here, not in registerListener, so entryGridBindData
        // already runs for the grid's first binding and recomputes each row's original amount.
        EntryGrid entryGrid = (EntryGrid) this.getControl(ENTRY_ENTITY);
        entryGrid.addDataBindListener(this);
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);

        EntryGrid entryGrid = (EntryGrid) this.getControl(ENTRY_ENTITY);
        // Row clicks drive entryRowClick, which mirrors the clicked line's cash flow values into
        // the header fields.
        entryGrid.addRowClickListener(this);


        this.addClickListeners(VOUCHER_NUMBER_LABLE);
        this.addItemClickListeners("tbmain");

        // Both flex dimension controls share one pre-render handler, which tells them apart by
        // field key.
        FlexEdit flexEdit = (FlexEdit) this.getView().getControl("assgrp");
        flexEdit.addFlexControlMetaPreRenderListener(this);

        FlexEdit mainFlexEdit = (FlexEdit) this.getView().getControl("maincfassgrp");
        mainFlexEdit.addFlexControlMetaPreRenderListener(this);
    }

    @Override
    public void flexControlMetaPreRender(FlexControlMetaPreRenderEvent e) {
        // Runs before a flex dimension control renders its items, for either the line dimension
        // group or the header main cash flow dimension group.
        String fieldKey = ((FlexEdit) e.getSource()).getFieldKey();

        if ("assgrp".equalsIgnoreCase(fieldKey)) {
            // Reads the dimension values of the currently selected grid row; if no row is selected
            // the model returns -1 and getAssgrpValue receives that index.
            Map<String, Object> flexValueMap = getAssgrpValue(getEntriesCurrentRowIndex());

            // Each key that already holds a value becomes a flex item key, e.g. a stored value
            // {"f1": 123} yields "$$assgrp__f1", so filled items are locked and only empty items
            // stay editable.
            List<String> flexItemKeys = flexValueMap.keySet().stream()
                    .map(x -> String.format("$$assgrp__%1$s", x))
                    .collect(Collectors.toList());

            e.setEnable(false, flexItemKeys);
        }

        if ("maincfassgrp".equalsIgnoreCase(fieldKey)) {
            // Same locking as above, but for the header's main cash flow dimension group, which is
            // a single header value rather than a per-row one.
            Map<String, Object> flexValueMap = getMainAssgrpValue();


            List<String> flexItemKeys = flexValueMap.keySet().stream()
                    .map(x -> String.format("$$maincfassgrp__%1$s", x))
                    .collect(Collectors.toList());

            e.setEnable(false, flexItemKeys);
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);

        // Only header edits of the main cash flow item and its dimension group matter here; they
        // are pushed down into the selected line so the header acts as an editor for that line.
        String key = e.getProperty().getName();
        if (key == null) return;

        ChangeData[] data = e.getChangeSet();

        int curIndex = this.getEntriesCurrentRowIndex();
        // With no selected row there is no line to write back into, so the change stays on the
        // header only.
        if (curIndex == -1) return;

        if ("maincfassgrp".equalsIgnoreCase(key)) {
            // Only the first change entry is used, because these header fields are single values,
            // not per-row fields.
            this.saveCashFlow("maincf_assgrp", data[0].getNewValue(), curIndex);
        }

        if ("maincf".equalsIgnoreCase(key)) {
            this.saveCashFlow("maincf_item", data[0].getNewValue(), curIndex);
        }
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        EntryGrid entryGrid = (EntryGrid) this.getControl(ENTRY_ENTITY);
        // A click on row 0 is simulated so the header cash flow fields show the first line's
        // values as soon as the form opens.
        this.entryRowClick(new RowClickEvent(entryGrid, 0));

        DynamicObjectCollection dyns = this.getModel().getEntryEntity(ENTRY_ENTITY);
        boolean businessVisible = false, priceVisible = false;
        for (DynamicObject dyn : dyns) {
            // The business number and expiry date columns are shown if at least one line has a
            // non-blank business number or an expiry date.
            if (!businessVisible && (StringUtils.isNotBlank(dyn.getString(BUSINESS_NUM)) || null != dyn.getDate(EXPIRE_DATE))) {
                businessVisible = true;
            }

            // The unit, quantity and price columns are shown if any line has a unit or a nonzero
            // quantity or price. For example, quantity 0 and price 0 with no unit on every line
            // keeps them hidden, while one line with quantity 2 shows them.
            if (!priceVisible
                    && (null != dyn.get(MEASURE_UNIT)
                        || BigDecimal.ZERO.compareTo(dyn.getBigDecimal(QUANTITY)) != 0
                        || BigDecimal.ZERO.compareTo(dyn.getBigDecimal(PRICE)) != 0)) {
                priceVisible = true;
            }

            // Once both groups are known to be visible, later lines cannot change the outcome, so
            // the scan stops early.
            if (businessVisible && priceVisible) {
                break;
            }
        }

        // 控制业务编号、有效期及计量单位、数量、价格的显隐
        getView().setVisible(businessVisible, new String[]{BUSINESS_NUM, EXPIRE_DATE});
        getView().setVisible(priceVisible, new String[]{MEASURE_UNIT, QUANTITY, PRICE});

        // 查询关联的总账凭证号并显示
        Long id = (Long) this.getModel().getValue("id");
        // Only the first voucher number returned is shown, because the query is made for this
        // single sub-ledger id.
        Map<Long, String> vchMap = EventTrackerDao.queryGLVchByXlaIds(Collections.singletonList(id));
        if (!vchMap.isEmpty()) {
            Label label = (Label) this.getView().getControl(VOUCHER_NUMBER_LABLE);
            label.setText(vchMap.values().iterator().next());
        }

        // 动态设置通用核算维度
        this.dynamicReviseBaseData(dyns);

        // 设置扩展字段的值
        this.setExtendField();

        this.setEnableField();

        // 非冲销场景隐藏冲销相关按钮
        Object paramObj = this.getView().getFormShowParameter().getCustomParams().get("is_reverse");
        if (null == paramObj) {
            this.getView().setVisible(false, new String[]{GENERATE_REVERSE_GL, DELETE_XLA, SAVE_XLA});
        }

        // The values written during binding (dimension types, dimension values, extension fields,
        // header cash flow copies) would otherwise mark the form as modified and prompt on close.
        this.getModel().setDataChanged(false);
    }

    private void setEnableField() {
        // Locks the header fields. The header fields maincf and maincfassgrp are left out of this
        // list, so whether they are editable is decided elsewhere: entryRowClick toggles maincf
        // and flexControlMetaPreRender locks filled items.
        this.getView().setEnable(false,
                new String[]{"org","maincfamount","supcf","supcfamount","description","period","acctpurpose","booktype","accountbook","localcurrency",
                        "bizdate","bookeddate","vouchertype","attachment","vouchernumber","voucherstatus","mergeruleid","number",
                        "ispreview","iserror","errormessage","billnumber","requestid","status"});

        DynamicObjectCollection dyns = this.getModel().getEntryEntity(ENTRY_ENTITY);
        // Row-level locking must be applied to each row index separately; the line dimension group
        // assgrp is left out of the list, so the user can still complete missing line dimensions.
        for (int i = 0; i < dyns.size(); i++) {
            this.getView().setEnable(false, i, new String[]{"account", "expiredate", "businessnum", "measureunit", "quantity", "price", "oriamount", "currency",
                    "debitlocal", "linetype","edescription", "creditlocal", "localrate", "maincf_item", "maincf_assgrp", "maincf_amount",
                    "supcf_itemid", "supcf_amount", "oridebit", "oricredit", "src_eventlineid", "comasstype1", "comassist1",
                    "comasstype2","comassist2","comassist2id","comassist1id"});
        }
    }

    /**
     * 设置表头和分录扩展字段的值，并锁定这些字段。
     */
    private void setExtendField() {
        // A record with no id has nothing to look up, so extension fields are skipped.
        Object pkId = this.getModel().getValue("id");
        if (pkId == null){
            return;
        }
        // The returned map holds both the header's extension JSON, keyed by header id, and each
        // line's JSON, keyed by entry id.
        Map<Long, String> extendFieldInfo = this.querySubLegerExtendFieldInfo(Long.parseLong(pkId.toString()));
        if(extendFieldInfo.isEmpty()){
            return;
        }
        Long orgId = (Long) this.getModel().getValue("org_id");

        // The header's extension JSON is turned into field-to-value pairs for this org; each pair
        // is written into the model and its field is then disabled.
        Map<String, Object> objectMap = XLACommonUtil.setExpandFieldValue(this.getModel().getDataEntity(), extendFieldInfo.get(pkId), orgId);
        if(!objectMap.isEmpty()){
            int i=0;
            for (Map.Entry<String, Object> entry:objectMap.entrySet()){
                this.getModel().setValue(entry.getKey(),entry.getValue());
                getView().setEnable(false,i++,new String[]{entry.getKey()});
            }
        }
        DynamicObjectCollection entryentity = (DynamicObjectCollection)this.getModel().getValue("entryentity");
        for (int i=0; i<entryentity.size();i++){
            DynamicObject dynamicObject = entryentity.get(i);
            // Each line looks up its own JSON by its primary key; a line with no entry in the map
            // passes null to the helper.
            Map<String, Object> entryObjectMap = XLACommonUtil.setExpandFieldValue(dynamicObject, extendFieldInfo.get(dynamicObject.getPkValue()), orgId);
            if(!entryObjectMap.isEmpty()){
                for (Map.Entry<String, Object> objectEntry:entryObjectMap.entrySet()){
                    // The row index is passed so the value lands on line i rather than on the
                    // currently focused row.
                    this.getModel().setValue(objectEntry.getKey(),objectEntry.getValue(),i);
                    getView().setEnable(false,i,new String[]{objectEntry.getKey()});
                }
            }
        }

    }

    private Map<Long, String> querySubLegerExtendFieldInfo(long id) {
        Map<Long,String> result = new HashMap<>(8);
        String name = this.getModel().getDataEntityType().getName();
        String querySql_head,querySql_line;
        // The temporary sub-ledger form reads from the _tmp tables and any other form reads from
        // the main tables; the column layout is the same in both cases.
        if ("fah_subledger_tmp".equalsIgnoreCase(name)){
            querySql_head = "select fid,fextfields from t_fah_ae_headers_tmp where fid = " + id ;
            querySql_line = "select fentryid,fextfields from t_fah_ae_lines_tmp where fid = " + id;
        }else{
            querySql_head = "select fid,fextfields from t_fah_ae_headers where fid = " + id;
            querySql_line = "select fentryid,fextfields from t_fah_ae_lines where fid = " + id;
        }
        // Each DataSet is opened in try-with-resources so it is closed even if reading a row
        // fails.
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.formplugin.eventcenter.FahSubLedgerEdit", FAHCommonConstant.FI, querySql_head)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                result.put(row.getLong("fid"), row.getString("fextfields"));
            }
        }
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.formplugin.eventcenter.FahSubLedgerEdit", FAHCommonConstant.FI, querySql_line)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                // Line rows go into the same map as the header row, keyed by entry id, so callers
                // tell header and line data apart only by which id they look up.
                result.put(row.getLong("fentryid"), row.getString("fextfields"));
            }
        }
        return result;
    }

    // 动态修改核算维度
    private void dynamicReviseBaseData(DynamicObjectCollection dyns) {
        // Resolves account book to account table, because the common dimensions are defined on the
        // account table.
        Long bookId = (Long) this.getModel().getValue("accountbook_id");
        Long accounTableId = FahEventDaoImpl.queryAcctTableMap(Collections.singleton(bookId)).get(bookId);
        PairTuple<CommonAssistItem, CommonAssistItem> comAssists = this.queryCommomAssists(accounTableId);
        CommonAssistItem comAssists1 = comAssists.getKey();
        CommonAssistItem comAssists2 = comAssists.getValue();

        if (comAssists1 != null) {
            BasedataEdit comassist = (BasedataEdit)this.getControl("comassist1");
            comassist.setCaption(new LocaleString(comAssists1.getComassistname()));

            ItemClassTypeEdit comAssistsType1 = (ItemClassTypeEdit) this.getView().getControl("comasstype1");

            List<ComboItem> propertyItems = new ArrayList<>(1);
            ComboItem comboItem = new ComboItem();

            // When the value source type is "1" the dimension points at its own base data form id;
            // otherwise its values come from the generic auxiliary data form, so the single combo
            // item and the entity type follow that choice.
            String formId = comAssists1.getValuesourcetype().equals("1") ? (String)comAssists1.getValuesource() : "bos_assistantdata_detail";

            comboItem.setId(formId);
            comboItem.setValue(formId);
            comboItem.setCaption(new LocaleString(comAssists1.getComassistname()));
            propertyItems.add(comboItem);
            // The type combo gets exactly one item, so every row's type is fixed to this
            // dimension's source form.
            comAssistsType1.setComboItems(propertyItems);

            for (int i = 0; i < dyns.size(); i++) {
                // The type is set on every row before the value is set later, so the value field
                // already knows which base data form to resolve ids against.
                this.getModel().setValue("comasstype1", formId, i);
            }

            // Also retargets the entity type's property metadata, so the chosen form is used when
            // the type field is displayed.
            this.changeMainEntityType(formId, "comasstype1");
        }

        if (comAssists2 != null) {
            BasedataEdit comassist = (BasedataEdit)this.getControl("comassist2");
            comassist.setCaption(new LocaleString(comAssists2.getComassistname()));


            ItemClassTypeEdit comAssistsType = (ItemClassTypeEdit) this.getView().getControl("comasstype2");

            List<ComboItem> propertyItems = new ArrayList<>(1);
            ComboItem comboItem = new ComboItem();

            String formId = comAssists2.getValuesourcetype().equals("1") ? (String)comAssists2.getValuesource() : "bos_assistantdata_detail";

            comboItem.setId(formId);
            comboItem.setValue(formId);
            comboItem.setCaption(new LocaleString(comAssists2.getComassistname()));
            propertyItems.add(comboItem);
            comAssistsType.setComboItems(propertyItems);

            for (int i = 0; i < dyns.size(); i++) {
                this.getModel().setValue("comasstype2", formId, i);
            }

            this.changeMainEntityType(formId, "comasstype2");
        }


        // Dimension values are loaded from the stored id columns per row. The second dimension's
        // values are only written inside the first dimension's branch, so they are filled only
        // when the first dimension exists.
        int index = 0;
        if (comAssists1 != null) {
            for (DynamicObject dyn: dyns) {
                this.getModel().setValue("comassist1", dyn.getLong("comassist1id"), index);

                if (comAssists2 != null) {
                    this.getModel().setValue("comassist2", dyn.getLong("comassist2id"), index);
                }

                index++;
            }
        }
    }

    /**
     * 为了展示名称对应的值
     */
    private void changeMainEntityType(String formId, String type) {
        MainEntityType dataEntityType = this.getModel().getDataEntityType();
        // Changes the shared entity type metadata for this entry property, pointing its item type
        // and allowed base entities at the single chosen form.
        ItemClassTypeProp prop = (ItemClassTypeProp) dataEntityType.getAllEntities().get(ENTRY_ENTITY).getProperty(type);
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(formId);
        prop.setItemType(mainEntityType);

        List<String> baseEntityIds = new ArrayList<>(1);
        baseEntityIds.add(formId);
        prop.setBaseEntityIds(baseEntityIds);
    }

    private PairTuple<CommonAssistItem, CommonAssistItem> queryCommomAssists(long accounTableId) {
        // 科目表的通用核算维度
        List<CommonAssistItem> comAssists = AiCommonFieldUtils.getComAssist(accounTableId);

        CommonAssistItem comAssist1 = null, comAssist2 = null;
        for (CommonAssistItem item : comAssists) {
            if (item.getSeq() == 1) {
                comAssist1 = item;
            }

            if (item.getSeq() == 2) {
                comAssist2 = item;
            }
        }

        // A missing dimension has its column hidden here, as a side effect of the query, before
        // the caller checks for null.
        if (comAssist1 == null) {
            this.getView().setVisible(Boolean.FALSE, "comassist1");
        }

        if (comAssist2 == null) {
            this.getView().setVisible(Boolean.FALSE, "comassist2");
        }

        // Either element of the pair may be null, and dynamicReviseBaseData skips the matching
        // column setup in that case.
        return new PairTuple(comAssist1, comAssist2);
    }

    @Override
    public void entryGridBindData(EntryGridBindDataEvent e) {
        List<RowDataEntity> rows = e.getRows();

        for (RowDataEntity row : rows) {
            DynamicObject entity = row.getDataEntity();
            // The original amount is not stored but computed as debit plus credit before
            // rendering, e.g. debit 100 and credit 0 give 100; this relies on a line having only
            // one side filled in.
            BigDecimal oriDebit = entity.getBigDecimal("oridebit");
            BigDecimal oriCredit = entity.getBigDecimal("oricredit");
            entity.set("oriamount", oriDebit.add(oriCredit));
        }

        EntryGrid entryGrid = (EntryGrid) this.getControl(ENTRY_ENTITY);

        // The row values already sent in the event were built before the amount was set, so every
        // row is bound again and replaces the "rows" payload, otherwise the grid would show stale
        // amounts.
        List<List<Object>> newRows = e
                .getRows()
                .stream()
                .map(x -> {
                    BindingContext bindCtx = new BindingContext(x.getDataEntity().getDataEntityType(), x.getDataEntity(), x.getRowIndex());
                    return entryGrid.getRowBindValue(bindCtx);
                })
                .collect(Collectors.toList());
        e.getData().put("rows", newRows);
    }

    @Override
    public void entryRowClick(RowClickEvent evt) {
        // row0自动刷新头上的信息
        // row n分录行单击，刷新主营活动现金流信息
        int row = evt.getRow();
        IDataModel model = this.getModel();

        // Copies the clicked line's main and supplementary cash flow item, dimension group and
        // amounts into the header fields, which then act as an editor for that line.
        model.setValue("maincf", model.getValue("maincf_item", row));
        model.setValue("maincfassgrp", model.getValue("maincf_assgrp", row));
        model.setValue("maincfamount", model.getValue("maincf_amount", row));
        model.setValue("supcf", model.getValue("supcf_itemid", row));
        model.setValue("supcfamount", model.getValue("supcf_amount", row));

        // Copying values up for display is not a user edit, so the dirty flag is reset.
        this.getModel().setDataChanged(false);

        // The main cash flow item can only be chosen on the header when the line has none; an
        // existing item is locked.
        if (model.getValue("maincf_item", row) == null) {
            this.getView().setEnable(Boolean.TRUE, "maincf");
        } else {
            this.getView().setEnable(Boolean.FALSE, "maincf");
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control source = (Control)evt.getSource();

        // 总账关联凭证
        if (VOUCHER_NUMBER_LABLE.equals(source.getKey())) {
            // Clicking the voucher label opens the linked general ledger voucher in a new main
            // tab; nothing happens if the record has no id or no voucher is linked.
            Long id = (Long) this.getModel().getValue("id");
            if (null != id) {
                Long glVchId = EventTrackerDao.queryGLVchIdByXlaId(id);
                if (null != glVchId) {
                    BillShowParameter showParameter = new BillShowParameter();
                    showParameter.setFormId("gl_voucher");
                    showParameter.setPkId(glVchId);
                    showParameter.setStatus(OperationStatus.EDIT);
                    showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                    this.getView().showForm(showParameter);
                }
            }
        }
    }

    /**
     * 工具栏按钮点击前：保存时校验核算维度，冲销和删除时校验权限并弹出确认
     */
    @Override
    public void beforeItemClick(BeforeItemClickEvent evt) {
        super.beforeItemClick(evt);
        String itemKey = evt.getItemKey();
        switch (itemKey) {
            case SAVE_XLA :
                DynamicObjectCollection entryEntity = this.getModel().getEntryEntity(ENTRY_ENTITY);
                // With no lines there is nothing to validate, and the save goes ahead without
                // changing the manual-processing flag.
                if (entryEntity.isEmpty()) return;
                // Rows are counted from 1 so messages match the row numbers the user sees; the
                // first failing row shows a message, cancels the event and stops the loop.
                int i = 1;
                for (DynamicObject dynamicObject : entryEntity) {
                    // 1.  校验录入的值是否存在
                    if (!this.validateAssist(dynamicObject, i, evt)) return;
                    if (!this.validateMainAssist(dynamicObject, i, evt)) return;

                    i++;
                }

                // 校验通过后，将需人工处理标记置为否
                this.getModel().setValue("needmanualprocess","0");
                break;
            case GENERATE_REVERSE_GL:
                Long orgId = ((DynamicObject)this.getModel().getValue("org")).getLong("id");

                // 校验“生成冲销凭证”权限
                if (1 != PermissionServiceHelper.checkPermission(ContextUtil.getUserId(), orgId, null, "fah_subledger_tmp", "4WMGNZVI=631")) {
                    this.getView().showErrorNotification(ResManager.loadKDString("无“子分类账”的“生成冲销凭证”权限，请联系管理员。", "FahSubLedgerEdit_11", "fi-ai-formplugin"));
                    evt.setCancel(true);
                    return;
                }

                ConfirmCallBackListener confirmCall = new ConfirmCallBackListener(GENERATE_REVERSE_GL, this);
                this.getView().showConfirm(ResManager.loadKDString("确认将本批次所有单据的冲销凭证生成至总账凭证？","FahSubLedgerEdit_01","fi-ai-formplugin"), MessageBoxOptions.OKCancel, confirmCall);
                // The click is always cancelled here; the reverse voucher is only created in
                // confirmCallBack after the user answers the dialog with Yes.
                evt.setCancel(true);
                break;
            case DELETE_XLA :
                // 校验“删除”权限
                Long orgIdDel = ((DynamicObject)this.getModel().getValue("org")).getLong("id");
                if (1 != PermissionServiceHelper.checkPermission(ContextUtil.getUserId(), orgIdDel, null, "fah_subledger_tmp", "4715e1f1000000ac")) {
                    this.getView().showErrorNotification(ResManager.loadKDString("无“子分类账”的“删除”权限，请联系管理员。", "FahSubLedgerEdit_12", "fi-ai-formplugin"));
                    evt.setCancel(true);
                    return;
                }

                final Long delRequestId = this.getRequestId();
                // getRequestId returns 0 when the record has no request id, and deletion is
                // refused in that case.
                if (delRequestId == 0L) {
                    this.getView().showTipNotification(ResManager.loadKDString("请求id为空，不支持生成冲销凭证。", "FahSubLedgerListPlugin_03", "fi-ai-formplugin"));
                    evt.setCancel(true);
                    return;
                }

                Object[] keyValues = new Object[]{this.getModel().getValue("id")};

                // A non-empty result lists bills whose sub-ledger data is spread over several
                // records, which must be deleted together from the list, so single-record deletion
                // is refused.
                Set<String> billNoSet = FahReverseDao.getInstance().getGroupBillIdByReqIdXlaId(keyValues, delRequestId);
                if (!billNoSet.isEmpty()) {
                    this.getView().showTipNotification(String.format(
                            ResManager.loadKDString("单据%1$s生成的子分类账有多条数据，请到列表勾选单据对应的所有子分类账再进行“删除”操作。",
                                    "FahSubLedgerEdit_02", "fi-ai-formplugin"), StringUtils.arrayToString(billNoSet.toArray(), ",")));
                    evt.setCancel(true);
                    return;
                }

                ConfirmCallBackListener confirmCallBackListener = new ConfirmCallBackListener(DELETE_XLA, this);
                this.getView().showConfirm(ResManager.loadKDString("删除该单据后将无法恢复，是否确认删除？","FahSubLedgerEdit_03","fi-ai-formplugin"), MessageBoxOptions.OKCancel, confirmCallBackListener);
                // As with the reverse action, deletion itself happens only in confirmCallBack.
                evt.setCancel(true);
                break;
        }
    }

    /**
     * 校验主分录核算维度数据
     */
    public boolean validateMainAssist(DynamicObject dynamicObject, int i, BeforeItemClickEvent evt) {
        DynamicObject mainCfItem = (DynamicObject)dynamicObject.get("maincf_item");
        // A line with no main cash flow item, an item with no dimension entries, or an item with
        // no required dimensions passes without checks.
        if (mainCfItem == null) return true;
        DynamicObjectCollection mainAssCollection = (DynamicObjectCollection)mainCfItem.get("assistentry");
        if (mainAssCollection.isEmpty()) {
            return true;
        }
        Set<Long> cashAssSet = new HashSet<>(mainAssCollection.size());
        for (DynamicObject dyn : mainAssCollection) {
            if (dyn.getBoolean("isrequire")) {
                // Collects the ids of the required dimension types configured on the cash flow
                // item.
                cashAssSet.add(dyn.getLong("asstypeid.id"));
            }
        }

        if (cashAssSet.isEmpty()) return true;

        DynamicObject mianAsst = (DynamicObject)dynamicObject.get("maincf_assgrp");
        if (mianAsst == null){
            this.getView().showTipNotification(String.format(ResManager.loadKDString("子分类账第%1$d行未选择主表核算维度。",
                    "FahSubLedgerEdit_09", "fi-ai-formplugin"), i));
            evt.setCancel(true);
            return false;
        }

        Map<String, String> cashAssMap = FahReverseDao.getInstance().getAsstFlexNameMap(cashAssSet);
        // The stored dimension group holds a JSON object keyed by flex field name; the DAO maps
        // each required dimension to that key and to its display name.
        Map<String, Object> mainMap = (Map<String, Object>) SerializationUtils.fromJsonString(mianAsst.getString("value"), Map.class);
        for (Map.Entry<String, String> entry : cashAssMap.entrySet()) {
            Object value = mainMap.get(entry.getKey());
            // A dimension counts as missing when its key is absent or holds a non-string whose
            // text is "0", e.g. a numeric id 0; any string value, including "0", counts as filled.
            if (value == null || (!(value instanceof String) && "0".equals(String.valueOf(value)))) {
                this.getView().showTipNotification(String.format(ResManager.loadKDString("子分类账第%1$d行没有录入主表核算维度【%2$s】。",
                        "FahSubLedgerEdit_10", "fi-ai-formplugin"), i, entry.getValue()));
                evt.setCancel(true);
                return false;
            }
        }

        return true;
    }

    /**
     * 校验分录核算维度数据
     */
    public boolean validateAssist(DynamicObject dynamicObject, int i, BeforeItemClickEvent evt) {
        DynamicObject account = (DynamicObject)dynamicObject.get("account");

        // Required dimensions come from the line account's check item entries; an account with
        // none, or with none required, needs no dimension group.
        DynamicObjectCollection assCollection = (DynamicObjectCollection)account.get("checkitementry");
        if (assCollection.isEmpty()) return true;

        // 必录核算维度
        Set<Long> accountAssSet = new HashSet<>(assCollection.size());
        for (DynamicObject dyn : assCollection) {
            if (dyn.getBoolean("isrequire")) {
                accountAssSet.add(dyn.getLong("asstactitem.id"));
            }
        }

        // From here on the same rules as validateMainAssist apply, but to the line dimension group
        // assgrp instead of the main cash flow group.
        if (accountAssSet.isEmpty()) return true;

        DynamicObject asst = (DynamicObject)dynamicObject.get("assgrp");
        if (asst == null) {
            this.getView().showTipNotification(String.format(ResManager.loadKDString("子分类账第%1$d行未选择核算维度。",
                    "FahSubLedgerEdit_08", "fi-ai-formplugin"), i));
            evt.setCancel(true);
            return false;
        }

        Map<String, String> accountAssMap = FahReverseDao.getInstance().getAsstFlexNameMap(accountAssSet);
        Map<String, Object> map = (Map<String, Object>) SerializationUtils.fromJsonString(asst.getString("value"), Map.class);
        for (Map.Entry<String, String> entry : accountAssMap.entrySet()) {
            Object value = map.get(entry.getKey());
            // Same missing-value rule as the main check: absent, or a non-string equal to 0.
            if (value == null || (!(value instanceof String) && "0".equals(String.valueOf(value)))) {
                this.getView().showTipNotification(String.format(ResManager.loadKDString("子分类账第%1$d行没有录入核算维度【%2$s】。",
                        "FahSubLedgerEdit_07", "fi-ai-formplugin"), i, entry.getValue()));
                evt.setCancel(true);
                return false;
            }
        }

        return true;
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent evt) {
        super.confirmCallBack(evt);
        // Only a Yes answer to the reverse dialog proceeds; Cancel or closing the box leaves the
        // record unchanged.
        if (GENERATE_REVERSE_GL.equals(evt.getCallBackId()) && evt.getResult().equals(MessageBoxResult.Yes) ) {
            Long requestId = getRequestId();
            // Loads every sub-ledger tied to this record's request id, so the reverse covers the
            // whole batch, not just the open record.
            List<FourValueTuple<String, Long, String, String>> xlaInfo = FahReverseDao.getInstance().getReverseXlaInfo(requestId);
            if (null == xlaInfo || xlaInfo.isEmpty()) {
                this.getView().showTipNotification(ResManager.loadKDString("子分类账数据为空，不支持生成冲销凭证。" , "FahSubLedgerEdit_14","fi-ai-formplugin"));
                return;
            }

            Set<Long> billIdSet = new HashSet<>(xlaInfo.size());
            Set<String> xlaNumberSet = new HashSet<>(xlaInfo.size());
            // Collects the distinct bill ids to reverse. Records whose third element is "1" have
            // their number, from the fourth element, reported as having missing dimensions.
            for (FourValueTuple<String, Long, String, String> tuple : xlaInfo) {
                billIdSet.add(tuple.item2);

                if ("1".equals(tuple.item3)) {
                    xlaNumberSet.add(tuple.item4);
                }
            }

            // One flagged record blocks the whole batch, so no partial reverse is attempted.
            if (!xlaNumberSet.isEmpty()) {
                this.getView().showTipNotification(String.format(
                        ResManager.loadKDString("子分类账编号%1$s，核算维度缺失，请填写核算维度。" , "FahSubLedgerEdit_04","fi-ai-formplugin"), String.join(",", xlaNumberSet)));
                return;
            }

            IReverseGLAndAcctJEService service = new ReverseGLAndAcctJEServiceImpl();
            // The first element of the first record is passed for the whole batch, so all records
            // are treated as sharing it.
            String returnData = service.reversePushGLAndWriteBackJE(xlaInfo.get(0).item1, billIdSet, requestId);

            // The service's string reply is turned into an OperationResult, whose success flag
            // decides which message is shown here and in the parent view.
            OperationResult buildResult = BuildXLAAndGLUtils.buildResult(null, returnData, new OperationResult());
            if (buildResult.isSuccess()) {
                this.getView().showSuccessNotification(ResManager.loadKDString("生成冲销凭证成功。", "FahSubLedgerEdit_05", "fi-ai-formplugin"));
                this.getView().getParentView().showSuccessNotification(ResManager.loadKDString("生成冲销凭证成功。", "FahSubLedgerEdit_05", "fi-ai-formplugin"));
            } else {
                this.getView().showSuccessNotification(buildResult.getMessage());
                this.getView().getParentView().showSuccessNotification(buildResult.getMessage());
            }

            // The form closes in either case so the parent list shows the updated state.
            this.getView().close();

        } else if (DELETE_XLA.equals(evt.getCallBackId()) && evt.getResult().equals(MessageBoxResult.Yes) ) {
            Object[] keyValues = new Object[]{this.getModel().getValue("id")};

            // Deletes only the open record by its id; the earlier check in beforeItemClick ensures
            // its bills have no other sub-ledger records.
            ReverseBillDataTaskDaoImpl.deleteXlaBy(keyValues);
            this.getView().showSuccessNotification(ResManager.loadKDString("删除成功。", "FahSubLedgerEdit_06", "fi-ai-formplugin"));
            this.getView().getParentView().showSuccessNotification(ResManager.loadKDString("删除成功。", "FahSubLedgerEdit_06", "fi-ai-formplugin"));

            this.getView().close();
        }
    }

    private Long getRequestId() {
        // 0 is the value used for "no request id", and the delete check relies on it.
        Long requestId = 0L;
        Object requestIdObj = this.getModel().getValue("requestid");
        if (null != requestIdObj) {
            requestId = ObjectConverterFactory.getLong(requestIdObj);
        }
        return requestId;
    }

    /**
     * 获取核算维度录入数据
     * @return 核算维度录入数据
     */
    private Map<String, Object> getAssgrpValue(int rowIndex) {
        DynamicObject assgrpDynValue = (DynamicObject)this.getModel().getValue("assgrp", rowIndex);

        if (assgrpDynValue == null) return new HashMap<>(16);

        Map<String, Object> valueMap = new HashMap<>(16);
        String json = assgrpDynValue.getString("value");

        if (!StringUtils.isBlank(json)) {
            Map<String, Object> map = (Map<String, Object>) SerializationUtils.fromJsonString(json, Map.class);
            map.forEach((k, v) -> {
                if (v instanceof Integer) {
                    valueMap.put(k, Long.valueOf(v.toString()));
                } else {
                    valueMap.put(k, v);
                }
            });
        }

        return valueMap;
    }

    /**
     * 获取主营活动现金流核算维度录入数据
     * @return 主营活动现金流核算维度录入数据
     */
    private Map<String, Object> getMainAssgrpValue() {
        DynamicObject mainDynValue = (DynamicObject)this.getModel().getValue("maincfassgrp");

        if (mainDynValue == null) return new HashMap<>(16);

        Map<String, Object> valueMap = new HashMap<>(16);
        String json = mainDynValue.getString("value");

        if (!StringUtils.isBlank(json)) {
            Map<String, Object> map = (Map<String, Object>) SerializationUtils.fromJsonString(json, Map.class);
            map.forEach((k, v) -> {
                if (v instanceof Integer) {
                    valueMap.put(k, Long.valueOf(v.toString()));
                } else {
                    valueMap.put(k, v);
                }
            });
        }

        return valueMap;
    }

    /**
     * 保存主营活动现金流量数据
     */
    private void saveCashFlow(String id, Object from, int index) {
        IDataModel m = this.getModel();
        m.setValue(id, from, index);
    }

    /**
     * Returns -1 when no grid row is selected; propertyChanged checks for this before writing
     * back.
     */
    private int getEntriesCurrentRowIndex() {
        return this.getModel().getEntryCurrentRowIndex(ENTRY_ENTITY);
    }

}
