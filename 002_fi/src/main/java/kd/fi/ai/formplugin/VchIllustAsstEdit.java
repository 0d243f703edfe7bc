/*
 * Edits the dimension rows of one voucher template item and hands them back to the form that
 * opened it. afterCreateNewData reads the JSON passed in, turns fixed values into illustrative
 * sets and writes one entry row per dimension. afterBindData then fills the bill-field combo and
 * caches the source entity's field tree. Each row takes its value from one source: a bill field, a
 * fixed value, a formula, or an illustrative set picked in a modal child form. propertyChanged
 * keeps those sources exclusive, and closedCallBack routes child results by action id. The page
 * cache holds the shared state, and OK serializes the rows and returns them once validated.
 */
package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.datamodel.events.BeforeDeleteRowEventArgs;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.function.FunctionTypes;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.FlexProp;
import kd.bos.entity.property.ItemClassProp;
import kd.bos.entity.property.ItemClassTypeProp;
import kd.bos.entity.property.SubEntryProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.lang.Lang;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.AbstractVchTplAsst;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplAcctItemMap;
import kd.fi.ai.VchTplAgrs;
import kd.fi.ai.VchTplAgrss;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.cache.CacheBuildTree;
import kd.fi.ai.event.AiEventProp;
import kd.fi.ai.function.DapFunctionTypes;
import kd.fi.ai.util.AiEventMetaUtil;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.EntityFieldTreeOption;
import kd.fi.ai.util.EntityFieldTreeResult;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.ai.util.EntityTreeUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 凭证模板说明性维度编辑
 */
public class VchIllustAsstEdit extends AbstractFormPlugin implements RowClickEventListener {
    /**
     * Keys of the dimension entry and its columns. The column keys double as click keys and as
     * close-callback action ids, and the field-expression description key also names the
     * page-cache slot of the field tree JSON.
     */
    protected static final String KEY_ASST_ITEM_SUB_ENTRY = "asstitemsubentry";
    protected static final String KEY_ASST_FIELD_EXP_DESC = "asstfieldexpdesc";
    protected static final String KEY_ASST_FIELD_EXP = "asstfieldexp";
    protected static final String KEY_ASST_BILL_FIELD = "asstbillfield";
    protected static final String KEY_ASST_FIXED = "asstfixed";
    protected static final String KEY_ASST_FIXED_ID = "asstfixedid";
    /**
     * Custom parameter holding the source: an entity number, or an event class id parsed as Long
     * when isevent is true.
     */
    public static final String CACHE_KEY_SOURCE_BILL = "sourcebill";
    protected static final String KEY_ASST_EXP_DESC = "asstexpdesc";
    protected static final String KEY_ASST_EXP = "asstexp";
    protected static final String KEY_BTN_OK = "btnok";
    protected static final String KEY_BTN_CANCEL = "btncancel";
    protected static final String NON_FIELDS = "nonFields";
    /**
     * Prefix joined with a row index to stage that row's illustrative JSON, e.g. "asstJson2" for
     * row 2.
     */
    protected static final String CACHE_KEY_ASST_JSON = "asstJson";
    protected static final String ORG_ID = "orgid";
    protected static final String ASST_TYPE = "assttype";
    protected static final String IS_EVENT = "isevent";

    protected static final String VALUE_SOURCE = "valuesource";
    protected static List<String> origins = new ArrayList<>(16);
    /**
     * Scratch set shared by searchBDFieldSecond and searchBDField: ids of the types of the current
     * multi-class field that are also wanted dimension entities. Because it is an instance field,
     * recursive calls overwrite it.
     */
    private final HashSet<String> set = new HashSet<>(16);

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);

        // Serialized VchTplAsst of the item being edited; a blank value leaves the entry empty.
        String vchAsstsStr = (String) getView().getFormShowParameter().getCustomParam("vchassts");

        //原有维度
        String origin = (String) getView().getFormShowParameter().getCustomParam("origin");

        // The original list is read only when an origin parameter is given; otherwise it is
        // empty.
        List<String> origins = new ArrayList<>(16);
        // The raw origin JSON is kept in the page cache for doReturnData, which removes these ids
        // to find newly added dimensions.
        if (StringUtils.isNotEmptyEx(origin)) {
            origins = SerializationUtils.fromJsonStringToList(origin, String.class);
            getPageCache().put("origins", origin);
        }

        getView().setVisible(Boolean.TRUE, new String[] {"advcontoolbarap_factor1"});

        // Book type and org id are copied into the page cache so later requests can read them
        // without the show parameter.
        getPageCache().put("booktype", (String) getView().getFormShowParameter().getCustomParam("booktype"));

        getPageCache().put(ORG_ID, getView().getFormShowParameter().getCustomParam(ORG_ID) + "");

        if (StringUtils.isNotBlank(vchAsstsStr)) {
            AbstractVchTplAsst vchTempAssts = transToIVchTplAsst(vchAsstsStr);

            int size = vchTempAssts.getItemClassMaps().size();
            //原有维度个数
            getPageCache().put("vchTempAsstsSize", origins.size() + "");
            String acctType = (String) getView().getFormShowParameter().getCustomParam("accttype");
            // For condition expressions the dimension type of each loaded row index is disabled,
            // so those types cannot be swapped.
            if ("conditionexp".equals(acctType)) {
                for (int i = 0; i < size; i++) {
                    getView().setEnable(Boolean.FALSE, i, new String[] {ASST_TYPE});
                }
            }
            // Fixed values are converted before the rows are written, so loaded rows show them as
            // illustrative sets.
            setVchTempAssts(transObj(vchTempAssts));
            // Runs after the rows exist, because the combo's entity ids come from the rows'
            // dimension types.
            fillAsstSourceFields();
        }
        CacheBuildTree.setPageCache(getView().getFormShowParameter(), getPageCache());
    }

    /**
     * 将固定值转换为说明性维度
     */
    private AbstractVchTplAsst transObj(AbstractVchTplAsst vchTempAssts) {
        List<AbstractVchTplItemMap> list = vchTempAssts.getItemClassMaps();
        for (AbstractVchTplItemMap vchItem : list) {
            if (!StringUtils.isEmptyEx(vchItem.getConstValue())) {
                VchTplAgrss vchTplAgrss = new VchTplAgrss();
                VchTplAgrs vchTplAgrs = new VchTplAgrs();
                vchTplAgrs.setAsstid(vchItem.getConstValue());
                vchTplAgrs.setAsstName(vchItem.getConstName());
                vchTplAgrss.getItems().add(vchTplAgrs);

                vchItem.setVchTplAgrss(vchTplAgrss);
                vchItem.setVchTplAgrssName(vchItem.getConstName());

                vchItem.setConstValue("");
                vchItem.setConstName("");
            }
        }
        return vchTempAssts;
    }

    /**
     * 转换对象
     */
    public AbstractVchTplAsst transToIVchTplAsst(String vchAsstsStr) {
        // Always deserializes to the concrete VchTplAsst.
        return SerializationUtils.fromJsonString(vchAsstsStr, VchTplAsst.class);
    }

    @Override
    public void beforeDeleteRow(BeforeDeleteRowEventArgs e) {
        super.beforeDeleteRow(e);
        if (KEY_ASST_ITEM_SUB_ENTRY.equals(e.getEntryProp().getName())) {
            String vchTempAsstsSizeStr = getPageCache().get("vchTempAsstsSize");
            int vchTempAsstsSize =
                StringUtils.isEmptyEx(vchTempAsstsSizeStr) ? 0 : Integer.parseInt(vchTempAsstsSizeStr);
            if (e.getRowIndexs()[0] <= vchTempAsstsSize - 1) {
                e.setCancel(true);
                getView().showTipNotification(ResManager.loadKDString("科目自带的说明性维度，不允许删除。", "VchIllustAsstEdit_01",
                    "fi-ai-formplugin", new Object[0]));
            }
        }
    }

    /**
     * 设置维度
     */
    public void setVchTempAssts(AbstractVchTplAsst vchAcctTempAsst) {
        // 维度分录
        EntryProp asstItemEntryProp = (EntryProp) getModel().getDataEntityType().getProperty(KEY_ASST_ITEM_SUB_ENTRY);

        for (AbstractVchTplItemMap item : vchAcctTempAsst.getItemClassMaps()) {
            DynamicObject newRow = new DynamicObject(asstItemEntryProp.getDynamicCollectionItemPropertyType());
            String itemPK = item.getItemClass();
            DynamicObject assItem = BusinessDataServiceHelper.loadSingle(itemPK, "bd_asstacttype");
            newRow.set(ASST_TYPE, assItem);
            newRow.set(KEY_ASST_BILL_FIELD, item.getSourceFieldKey());
            newRow.set(KEY_ASST_FIXED, item.getConstName());
            newRow.set(KEY_ASST_FIXED_ID, item.getConstValue());
            newRow.set(KEY_ASST_FIELD_EXP, item.getExp());
            if (StringUtils.isEmptyEx(item.getExpDesc())) {
                // Without a stored description, the text is derived by translating the expression
                // against the source entity type.
                String expDesc = BuildTree.tranExpression(item.getExp(), getMainEntityType());
                newRow.set(KEY_ASST_FIELD_EXP_DESC, expDesc);
            } else {
                newRow.set(KEY_ASST_FIELD_EXP_DESC, item.getExpDesc());
            }
            // 说明性维度
            newRow.set(KEY_ASST_EXP_DESC, item.getVchTplAgrssName());
            // The illustrative set is stored as JSON text; getVchTempAssts parses it back.
            newRow.set(KEY_ASST_EXP, SerializationUtils.toJsonString(item.getVchTplAgrss()));
            getModel().createNewEntryRow(KEY_ASST_ITEM_SUB_ENTRY, newRow);
        }
    }

    /**
     * The isevent parameter is unboxed to boolean, so it must be present. Events resolve the type
     * from the numeric event class id; otherwise the type comes from the metadata cache by entity
     * number.
     */
    private MainEntityType getMainEntityType() {
        String sourceBill = (String) getView().getFormShowParameter().getCustomParam(CACHE_KEY_SOURCE_BILL);
        boolean isEvent = (boolean) getView().getFormShowParameter().getCustomParam(IS_EVENT);
        MainEntityType mainType;
        if (isEvent) {
            mainType = AiEventMetaUtil.getEntityType(Long.valueOf(sourceBill));
        } else {
            mainType = EntityMetadataCache.getDataEntityType(sourceBill);
        }
        return mainType;
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // The two description fields are clickable so they can open the formula dialog and the
        // illustrative-dimension dialog.
        this.addClickListeners(KEY_BTN_OK, KEY_BTN_CANCEL, KEY_ASST_FIELD_EXP_DESC, KEY_ASST_EXP_DESC);
        // 点击行时将其设为分录当前行
        EntryGrid asstItemEntry = this.getView().getControl(KEY_ASST_ITEM_SUB_ENTRY);
        // Making the clicked row current matters because the dialogs and closedCallBack all work
        // on the entry's current row index.
        asstItemEntry.addRowClickListener(new RowClickEventListener() {
            @Override
            public void entryRowClick(RowClickEvent evt) {
                RowClickEventListener.super.entryRowClick(evt);
                asstItemEntry.getModel().setEntryCurrentRowIndex(KEY_ASST_ITEM_SUB_ENTRY, evt.getRow());
            }
        });

    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // The combo and field tree are rebuilt on every bind. The tree JSON cached here is what
        // click passes as the formula dialog's treenodes.
        fillAsstSourceFields();
        fillAcctItemExprFields(getMainEntityType());
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        // Control keys are compared ignoring case.
        if (ctlSource.getKey().equalsIgnoreCase(KEY_BTN_OK)) {
            doReturnData();
        } else if (ctlSource.getKey().equalsIgnoreCase(KEY_BTN_CANCEL)) {
            getView().close();
        } else if (ctlSource.getKey().equalsIgnoreCase(KEY_ASST_FIELD_EXP_DESC)) {
            showFormulaForm(KEY_ASST_ITEM_SUB_ENTRY, KEY_ASST_FIELD_EXP, KEY_ASST_FIELD_EXP_DESC,
                getPageCache().get(KEY_ASST_FIELD_EXP_DESC));
        } else if (ctlSource.getKey().equalsIgnoreCase(KEY_ASST_EXP_DESC)) {
            showVchAsst();
        }
    }

    /**
     * Builds the result from the rows, flags dimensions that were not in the origin list as new,
     * and validates it. On success the JSON goes to the parent and the form closes; on failure the
     * form stays open.
     */
    private void doReturnData() {
        AbstractVchTplAsst vchTempAsst = getVchTempAssts();
        if (vchTempAsst == null) {
            return;
        }

        String currentFormId = (String) getView().getFormShowParameter().getCustomParam("ai_button_key");
        String entityNumber = (String) getView().getFormShowParameter().getCustomParam(CACHE_KEY_SOURCE_BILL);
        String cacheValue = EntityFieldUtil.getCacheValueFromFormParameter(getView());

        // Item ids in the rows minus the origin ids are the new dimensions. Example: origins
        // ["10","20"] and rows 10, 20, 30 leave {30}, so only the third item gets setNewAdd(true).
        Set<String> assSet = vchTempAsst.getAllItemID();
        String originsJson = getPageCache().get("origins");
        if (StringUtils.isNotEmptyEx(originsJson)) {
            assSet.removeAll(SerializationUtils.fromJsonStringToList(originsJson, String.class));
        }

        List<AbstractVchTplItemMap> list = vchTempAsst.getItemClassMaps();
        // The marking loop is skipped when nothing new was added.
        if (list != null && !list.isEmpty() && !assSet.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                AbstractVchTplItemMap vchTplItemMap = vchTempAsst.getItemClassMaps().get(i);
                if (assSet.contains(vchTplItemMap.getItemClass())) {
                    vchTplItemMap.setNewAdd(true);
                }
            }
        }

        // Validation receives the parent's button key, the source entity and the template cache
        // value; its status decides between returning and warning.
        VchReturnData returnData =
            EntityFieldUtil.validateDiffEntry(vchTempAsst, currentFormId, entityNumber, cacheValue);
        if (returnData.isStatus()) {
            getView().returnDataToParent(SerializationUtils.toJsonString(returnData));
            getView().close();
        } else {
            // A failed validation with an empty message leaves the form open without a notice.
            if (!returnData.isStatus() && StringUtils.isNotEmptyEx(returnData.getMessage())) {
                getView().showTipNotification(returnData.getMessage());
            }
        }
    }

    /**
     * 维度设置
     */
    private void showVchAsst() {
        FormShowParameter showParameter = new FormShowParameter();
        String sourceBill = (String) getView().getFormShowParameter().getCustomParam(CACHE_KEY_SOURCE_BILL);
        showParameter.setCustomParam("billEntityNumber", sourceBill);
        showParameter.setCustomParam("entitynumber", sourceBill);
        showParameter.setCustomParam(CACHE_KEY_SOURCE_BILL, sourceBill);
        showParameter.setFormId("ai_illusasstset");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        int subIndex = getModel().getEntryCurrentRowIndex(KEY_ASST_ITEM_SUB_ENTRY);
        // 优先取暂存的表达式，否则取分录中的值
        String vchAsstJson = getPageCache().get(CACHE_KEY_ASST_JSON + subIndex);
        String asstExpDesc = "";
        if (!StringUtils.isEmptyEx(vchAsstJson)) {
            asstExpDesc = vchAsstJson;
        } else {
            asstExpDesc = getModel().getValue(KEY_ASST_EXP, subIndex) + "";
        }
        showParameter.setCustomParam("accttableid", getView().getFormShowParameter().getCustomParam("accttableid"));
        showParameter.setCustomParam(ORG_ID, getView().getFormShowParameter().getCustomParam(ORG_ID));
        // The parameter name carries the row index, e.g. "asstJson0", and the index itself is also
        // passed.
        showParameter.setCustomParam(CACHE_KEY_ASST_JSON + subIndex, asstExpDesc);
        showParameter.setCustomParam("index", subIndex);
        showParameter.getCustomParams().put(IS_EVENT, getView().getFormShowParameter().getCustomParam(IS_EVENT));
        CacheBuildTree.setBuild(showParameter, getPageCache());
        showParameter.setCustomParam("ai_button_key", getView().getFormShowParameter().getCustomParam("ai_button_key"));
        showParameter.setCustomParam("ai_vchtemplatecachekey",
            getView().getFormShowParameter().getCustomParam("ai_vchtemplatecachekey"));
        showParameter.setCustomParam("treenodes", getView().getFormShowParameter().getCustomParam("treenodes"));
        // A row without a dimension type sends "0" as the type id.
        if (null == getModel().getValue(ASST_TYPE, subIndex)) {
            showParameter.getCustomParams().put(ASST_TYPE, "0");
        } else {
            String asstType = ((DynamicObject) getModel().getValue(ASST_TYPE, subIndex)).getString("id");
            showParameter.getCustomParams().put(ASST_TYPE, asstType);
        }
        CloseCallBack closeCallBack = new CloseCallBack(this, KEY_ASST_EXP_DESC);
        showParameter.setCloseCallBack(closeCallBack);

        getView().showForm(showParameter);
    }

    /**
     * Rebuilds the template from the entry rows and skips rows without a dimension type. valuetype
     * "1" takes the item number from valuesource.id, and "2" takes it from assistanttype.number;
     * any other value leaves number and type unset. Never returns null.
     */
    public AbstractVchTplAsst getVchTempAssts() {

        VchTplAsst asst = new VchTplAsst();
        DynamicObjectCollection subEntrys = getModel().getEntryEntity(KEY_ASST_ITEM_SUB_ENTRY);
        for (DynamicObject subEntry : subEntrys) {
            VchTplAcctItemMap item = new VchTplAcctItemMap();
            DynamicObject asstType = subEntry.getDynamicObject(ASST_TYPE);
            // 如果维度相关字段未填,不生成模板
            if (null == asstType) {
                continue;
            }
            item.setItemClass(asstType.getPkValue().toString());
            item.setItemName(asstType.getString("name"));
            // 如果取值来源是基础资料
            if ("1".equals(asstType.getString("valuetype"))) {
                item.setItemNumber(asstType.getString("valuesource.id"));
                item.setItemType("1");
            } else if ("2".equals(asstType.getString("valuetype"))) {
                item.setItemNumber(asstType.getString("assistanttype.number"));
                item.setItemType("2");
            }
            item.setSourceFieldKey(subEntry.getString(KEY_ASST_BILL_FIELD));
            // The fixed id is preferred and typed Long. If it is empty, the fixed text is used and
            // typed String: fixed id "" with fixed "abc" gives constValue "abc" and const type
            // java.lang.String.
            String fixedId = subEntry.getString(KEY_ASST_FIXED_ID);
            item.setConstType(Long.class.getName());
            if (StringUtils.isEmptyEx(fixedId)) {
                fixedId = subEntry.getString(KEY_ASST_FIXED);
                item.setConstType(String.class.getName());
            }
            item.setConstValue(fixedId);
            item.setConstName(subEntry.getString(KEY_ASST_FIXED));
            item.setExp(subEntry.getString(KEY_ASST_FIELD_EXP));
            item.setExpDesc(subEntry.getString(KEY_ASST_FIELD_EXP_DESC));
            // 凭证说明性模板
            item.setVchTplAgrssName(subEntry.getString(KEY_ASST_EXP_DESC));
            String asstExp = subEntry.getString(KEY_ASST_EXP);
            if (!StringUtils.isEmptyEx(asstExp)) {
                VchTplAgrss vchTplAgrss = SerializationUtils.fromJsonString(asstExp, VchTplAgrss.class);
                item.setVchTplAgrss(vchTplAgrss);
            }
            asst.getItemClassMaps().add(item);
        }

        return asst;
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        if (KEY_ASST_FIXED.equalsIgnoreCase(actionId)) {
            if (closedCallBackEvent.getReturnData() != null) {
                // For the fixed-value action the result is a selected-row collection; only the
                // first row's key and name are written to the current row.
                ListSelectedRowCollection rows = (ListSelectedRowCollection) closedCallBackEvent.getReturnData();
                if (rows == null || rows.isEmpty()) {
                    return;
                }
                int subIndex = getModel().getEntryCurrentRowIndex(KEY_ASST_ITEM_SUB_ENTRY);
                getModel().setValue(KEY_ASST_FIXED_ID, rows.get(0).getPrimaryKeyValue().toString(), subIndex);
                getModel().setValue(KEY_ASST_FIXED, rows.get(0).getName(), subIndex);
            }
        } else if (KEY_ASST_FIELD_EXP_DESC.equalsIgnoreCase(actionId)) {
            // 表达式设置
            receiveExpressionSet(closedCallBackEvent, KEY_ASST_ITEM_SUB_ENTRY, KEY_ASST_FIELD_EXP,
                KEY_ASST_FIELD_EXP_DESC);
        } else if (KEY_ASST_EXP_DESC.equalsIgnoreCase(actionId)) {
            receiveExpressionSet(closedCallBackEvent, KEY_ASST_ITEM_SUB_ENTRY, KEY_ASST_EXP, KEY_ASST_EXP_DESC);
        }
    }

    /**
     * Null return data, as on cancel, changes nothing, and a blank string clears both fields of
     * the current row. Illustrative results go to setReturnData. Formula results are a
     * VchReturnData wrapping a VchTplExpression.
     */
    protected void receiveExpressionSet(ClosedCallBackEvent closedCallBackEvent, String entityKey,
        String expressionFldKey, String descFldKey) {
        if (closedCallBackEvent.getReturnData() != null) {
            String returnStr = (String) closedCallBackEvent.getReturnData();
            int row = getModel().getEntryCurrentRowIndex(entityKey);
            if (StringUtils.isBlank(returnStr)) {
                getModel().setValue(expressionFldKey, "", row);
                getModel().setValue(descFldKey, "", row);
                return;
            }

            if (KEY_ASST_EXP.equals(expressionFldKey)) {
                setReturnData(expressionFldKey, descFldKey, returnStr, row);
            } else {
                VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
                VchTplExpression filterObj =
                    SerializationUtils.fromJsonString(retData.getDataStr(), VchTplExpression.class);
                getModel().setValue(expressionFldKey, filterObj.getExpression(), row);
                String desp = filterObj.getDescription().toString();
                // When the description text is empty, the expression's translated text is shown
                // instead.
                if (StringUtils.isEmptyEx(desp)) {
                    desp = filterObj.getExprTran();
                }
                getModel().setValue(descFldKey, desp, row);
            }
        }
    }

    /**
     * Stages the raw set JSON under "asstJson" plus the row so that reopening the dialog shows it.
     * An empty set clears both fields. Otherwise the non-empty names are joined with '/': names
     * "A", "", "B" give "A/B", and the counter puts a separator only between written names.
     */
    private void setReturnData(String expressionFldKey, String descFldKey, String returnStr, int row) {
        VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
        VchTplAgrss vchTplAgrss = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplAgrss.class);
        // 暂存表达式
        getPageCache().put(CACHE_KEY_ASST_JSON + row, retData.getDataStr());
        if (vchTplAgrss.getItems().isEmpty()) {
            getModel().setValue(expressionFldKey, "", row);
            getModel().setValue(descFldKey, "", row);
        } else {
            StringBuilder des = new StringBuilder();
            int i = 0;
            for (VchTplAgrs vchTplAgrs : vchTplAgrss.getItems()) {
                if (StringUtils.isEmptyEx(vchTplAgrs.getAsstName())) {
                    continue;
                }
                if (i > 0) {
                    des.append('/');
                }
                des.append(vchTplAgrs.getAsstName());
                i++;
            }
            getModel().setValue(descFldKey, des.toString(), row);
            getModel().setValue(expressionFldKey, retData.getDataStr(), row);
        }
    }

    /**
     * Starts with a blank entry and adds every field whose base entity is wanted. Duplicates are
     * removed from the end, so the last occurrence of a value stays. Example: values "", "a", "b",
     * "a" become "", "b", "a".
     */
    protected List<ComboItem> buildPropComboItems(Set<String> entityIds, MainEntityType srcMainEntityType) {
        List<ComboItem> items = new ArrayList<>();
        ComboItem blankItem = new ComboItem();
        blankItem.setValue("");
        blankItem.setCaption(new LocaleString());
        items.add(blankItem);
        searchBDField(entityIds, srcMainEntityType, items, null, null, true, true);
        if (items.size() > 1) {
            // 去重
            Set<String> asstSet = new HashSet<>(items.size());
            for (int i = items.size() - 1; i >= 0; i--) {
                if (!asstSet.add(items.get(i).getValue())) {
                    items.remove(i);
                }
            }
        }
        return items;
    }

    /**
     * Looks up the type property paired with a multi-class field and keeps only those of its base
     * entity ids that are wanted dimension entities.
     */
    protected void searchBDFieldSecond(Set<String> entityIds, EntityType entityType, String typePropName) {
        for (IDataEntityProperty prop : entityType.getProperties()) {
            if (typePropName.equals(prop.getName())) {
                ItemClassTypeProp typeProp = (ItemClassTypeProp) prop;
                for (String typeId : typeProp.getBaseEntityIds()) {
                    if (entityIds.contains(typeId)) {
                        set.add(typeId);
                    }
                }
            }
        }
    }

    /**
     * Walks an entity type recursively. Item values are a field key, or a dotted path such as
     * "entry.subentry.field" or "basedata.field", and captions are dotted display names. Only
     * basedata fields with a non-blank alias are listed.
     */
    protected void searchBDField(Set<String> entityIds, EntityType entityType, List<ComboItem> items, String parentName,
        String parentKey, boolean searchSubEntity, boolean searchSubEntry) {
        for (IDataEntityProperty prop : entityType.getProperties()) {

            if (prop instanceof ItemClassProp) {
                ItemClassProp itemClassProp = (ItemClassProp) prop;
                String typePropName = itemClassProp.getTypePropName();
                // The set is refreshed just before this same property is read further down,
                // because recursive calls overwrite the shared field.
                set.clear();
                searchBDFieldSecond(entityIds, entityType, typePropName);
            }

            if (prop instanceof EntryProp) {
                // Sub-entries are skipped when not requested, and plain entries are skipped below
                // a parent key, so nested basedata never adds entries.
                if ((prop instanceof SubEntryProp) && !searchSubEntry) {
                    continue;
                } else if (!(prop instanceof SubEntryProp) && parentKey != null) {
                    continue;
                }
                EntityType subEntityType = (EntityType) ((EntryProp) prop).getItemType();

                String parentKeySub = null;
                String parentNameSub = subEntityType.getDisplayName().toString();
                if (prop instanceof SubEntryProp) {
                    // Sub-entry keys are prefixed with the parent entry name; plain entries at top
                    // level add no prefix.
                    parentKeySub = prop.getParent().getName() + "." + prop.getName();
                    parentNameSub = parentName + "." + parentNameSub;
                } else if (parentKey != null) {
                    parentKeySub = parentKey + "." + prop.getName();
                    parentNameSub = parentName + "." + parentNameSub;
                }

                // Entries keep the same sub-entry flag and always search basedata below them.
                searchBDField(entityIds, subEntityType, items, parentNameSub, parentKeySub, true, searchSubEntry);
            } else if (prop instanceof BasedataProp && StringUtils.isNotBlank(prop.getAlias())) {

                // 基础资料类型的表达式字段
                BasedataProp bdProp = (BasedataProp) prop;
                String parentNameNext;
                if (StringUtils.isEmptyEx(parentName)) {
                    parentNameNext = bdProp.getDisplayName().toString();
                } else {
                    parentNameNext = parentName + '.' + bdProp.getDisplayName();
                }

                // 多类别基础资料字段
                if (prop instanceof ItemClassProp && StringUtils.isNotEmptyEx(prop.getAlias())) {
                    // Adds one item per matching type of a multi-class field. They all share the
                    // same value, so buildPropComboItems later collapses them to one entry.
                    if (!set.isEmpty()) {
                        for (String s : set) {
                            if (entityIds.contains(s)) {
                                ComboItem item = new ComboItem();
                                if (parentKey != null) {
                                    item.setValue(parentKey + "." + bdProp.getName());
                                } else {
                                    item.setValue(bdProp.getName());
                                }
                                if (parentName != null) {
                                    item.setCaption(new LocaleString(Lang.get().toString(), parentNameNext));
                                } else {
                                    // A header field gets the entity's display name as caption
                                    // prefix: field Customer on entity Sales Order gives value
                                    // "customer" and caption "Sales Order.Customer".
                                    parentNameNext = entityType.getDisplayName().toString() + '.' + bdProp.getDisplayName();
                                    item.setCaption(new LocaleString(Lang.get().toString(), parentNameNext));
                                }
                                items.add(item);
                            }
                        }
                    }
                }

                // 维度类型可表达式设置的
                else if (entityIds.contains(bdProp.getBaseEntityId()) && StringUtils.isNotEmptyEx(prop.getAlias())) {
                    ComboItem item = new ComboItem();
                    if (parentKey != null) {
                        item.setValue(parentKey + "." + bdProp.getName());
                    } else {
                        item.setValue(bdProp.getName());
                    }
                    if (parentName != null) {
                        item.setCaption(new LocaleString(Lang.get().toString(), parentNameNext));
                    } else {
                        parentNameNext = entityType.getDisplayName().toString() + '.' + bdProp.getDisplayName();
                        item.setCaption(new LocaleString(Lang.get().toString(), parentNameNext));
                    }
                    items.add(item);
                }

                // 递归的处理核算维度类型的基础资料
                else if (searchSubEntity && !(bdProp instanceof FlexProp)) {
                    if (bdProp instanceof AiEventProp) {
                        bdProp.getName();
                        // Event fields resolve their entity through the event class whose number
                        // equals the complex type name; when no class matches, nothing is added.
                        DynamicObject one = QueryServiceHelper.queryOne("ai_eventclass", "id",
                            new QFilter("number", "=", bdProp.getComplexType().getName()).toArray());
                        if (one != null) {
                            searchBDField(entityIds, AiEventMetaUtil.getEntityType(one.get("id")), items, parentNameNext,
                                bdProp.getName(), false, false);
                        }
                    } else {
                        searchBDField(entityIds, EntityMetadataCache.getDataEntityType(bdProp.getComplexType().getName()),
                            items, parentNameNext, bdProp.getName(), false, false);
                    }

                }
            }
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {

        String propertyName = e.getProperty().getName();

        // Only the first change of the set is read.
        ChangeData changeData = e.getChangeSet()[0];
        // 字段表达式
        if (KEY_ASST_FIELD_EXP_DESC.equals(propertyName)) {

            int row = changeData.getRowIndex();

            String newDesc = (String) changeData.getNewValue();
            // A blank field-expression description also drops the expression behind it.
            if (StringUtils.isBlank(newDesc)) {
                // 清除表达式
                getModel().setValue(KEY_ASST_FIELD_EXP, null, row);
            }

            if (changeData.getNewValue() != null) {
                getModel().setValue(KEY_ASST_FIXED_ID, null, row);
                getModel().setValue(KEY_ASST_FIXED, null, row);
                getModel().setValue(KEY_ASST_BILL_FIELD, null, row);
                getModel().setValue(KEY_ASST_EXP, null, row);
                getModel().setValue(KEY_ASST_EXP_DESC, null, row);
            }

        } else if (KEY_ASST_BILL_FIELD.equals(propertyName)) {
            if (changeData.getNewValue() != null) {
                int row = changeData.getRowIndex();
                getModel().setValue(KEY_ASST_FIXED_ID, null, row);
                getModel().setValue(KEY_ASST_FIXED, null, row);
                getModel().setValue(KEY_ASST_FIELD_EXP_DESC, null, row);
                getModel().setValue(KEY_ASST_FIELD_EXP, null, row);

                getModel().setValue(KEY_ASST_EXP, null, row);
                getModel().setValue(KEY_ASST_EXP_DESC, null, row);
            }
        } else if (KEY_ASST_FIXED.equals(propertyName)) {
            if (changeData.getNewValue() != null) {
                int row = changeData.getRowIndex();
                getModel().setValue(KEY_ASST_BILL_FIELD, null, row);
                getModel().setValue(KEY_ASST_FIELD_EXP_DESC, null, row);
                getModel().setValue(KEY_ASST_FIELD_EXP, null, row);

                getModel().setValue(KEY_ASST_EXP, null, row);
                getModel().setValue(KEY_ASST_EXP_DESC, null, row);
            }
        } else if (KEY_ASST_EXP_DESC.equals(propertyName)) {
            if (changeData.getNewValue() != null) {
                int row = changeData.getRowIndex();
                getModel().setValue(KEY_ASST_BILL_FIELD, null, row);
                getModel().setValue(KEY_ASST_FIELD_EXP_DESC, null, row);
                getModel().setValue(KEY_ASST_FIELD_EXP, null, row);

                getModel().setValue(KEY_ASST_FIXED_ID, null, row);
                getModel().setValue(KEY_ASST_FIXED, null, row);

            }
        } else if (ASST_TYPE.equals(propertyName)) {
            // The combo depends on the rows' dimension types, so a type change rebuilds it.
            fillAsstSourceFields();
        }

    }

    protected void fillAsstSourceFields() {
        String sourceBill = (String) getView().getFormShowParameter().getCustomParam(CACHE_KEY_SOURCE_BILL);
        // Without a source entity the combo keeps its current items.
        if (StringUtils.isBlank(sourceBill)) {
            return;
        }
        Set<String> entityIds = getAsstEntityIds();
        List<ComboItem> items = buildPropComboItems(entityIds, getMainEntityType());
        ComboEdit fieldEditor = getView().getControl(KEY_ASST_BILL_FIELD);
        fieldEditor.setComboItems(items);
    }

    /**
     * A dimension type's valuesource may be a loaded object, whose number is used, or a plain
     * non-empty string. bos_adminorg also adds bos_org: types based on bd_customer and
     * bos_adminorg give {bd_customer, bos_adminorg, bos_org}.
     */
    protected Set<String> getAsstEntityIds() {
        Set<String> entityIds = new HashSet<>();
        DynamicObjectCollection asstCollection = getModel().getEntryEntity(KEY_ASST_ITEM_SUB_ENTRY);
        for (DynamicObject asst : asstCollection) {
            DynamicObject asstItem = asst.getDynamicObject(ASST_TYPE);
            if (asstItem != null) {
                Object valueSource = asstItem.get("valuesource");
                if (valueSource instanceof DynamicObject
                    && (null != asstItem.getDynamicObject(VALUE_SOURCE))) {
                    DynamicObject typeSource = asstItem.getDynamicObject(VALUE_SOURCE);
                    String number = typeSource.getString("number");
                    entityIds.add(number);
                    if ("bos_adminorg".equals(number)) {
                        entityIds.add("bos_org");
                    }
                } else if (valueSource instanceof String && StringUtils.isNotEmptyEx((String) valueSource)) {
                    entityIds.add((String) valueSource);
                }
            }
        }
        return entityIds;
    }

    /**
     * Opens the formula dialog for the current row with its expression and its description in the
     * current language. A row without a dimension type opens nothing. The close callback uses
     * sourceCtrlKey as its action id.
     */
    protected void showFormulaForm(String entityKey, String expressionFldKey, String sourceCtrlKey, String fieldNodes) {
        FormShowParameter showParameter = new FormShowParameter();

        showParameter.setFormId("ai_formula");
        int rowIndex = getModel().getEntryCurrentRowIndex(entityKey);

        String expression = (String) getModel().getValue(expressionFldKey, rowIndex);
        String descFldValue = (String) getModel().getValue(sourceCtrlKey, rowIndex);
        VchTplExpression exprObj = new VchTplExpression();

        exprObj.setExprType(ExpressionType.Formula);
        exprObj.setExpression(expression);
        LocaleString description = new LocaleString();
        description.put(Lang.get().toString(), descFldValue);
        exprObj.setDescription(description);
        String formulaJson = SerializationUtils.toJsonString(exprObj);

        DynamicObject asstType =
            (DynamicObject) getModel().getValue(ASST_TYPE, getModel().getEntryCurrentRowIndex("asstitemsubentry"));
        if (null == asstType) {
            return;
        }
        showParameter.getCustomParams().put("asstypekey", asstType.getPkValue());

        showParameter.getCustomParams().put("formula", formulaJson);
        showParameter.getCustomParams().put("treenodes", fieldNodes);
        CacheBuildTree.setBuild(showParameter, getPageCache());

        String sourceBill = (String) getView().getFormShowParameter().getCustomParam(CACHE_KEY_SOURCE_BILL);
        // isevent is unboxed before the blank check on the source entity, so it is read even when
        // that is blank.
        boolean isEvent = (boolean) getView().getFormShowParameter().getCustomParam(IS_EVENT);

        if (StringUtils.isNotBlank(sourceBill)) {
            showParameter.getCustomParams().put("entitynumber", sourceBill);
            showParameter.getCustomParams().put(IS_EVENT, isEvent);
        }

        // Function types are serialized to XML once and then reused from the page cache, as
        // "event" or "type" depending on isEvent.
        String funcsXML = getPageCache().get("functiontypes");
        if (StringUtils.isBlank(funcsXML)) {
            FunctionTypes functionTypes = DapFunctionTypes.get(isEvent ? "event" : "type");
            funcsXML = FunctionTypes.serializeToXML(functionTypes);
            getPageCache().put("functiontypes", funcsXML);
        }
        showParameter.getCustomParams().put("functiontypes", funcsXML);
        showParameter.setCustomParam("ai_vchtemplatecachekey",
            EntityFieldUtil.getCacheValueFromFormParameter(getView()));
        // For the field expression this gives the button key "ai_formula-asstfieldexpdesc".
        showParameter.setCustomParam("ai_button_key", "ai_formula" + "-" + sourceCtrlKey);
        showParameter.setCloseCallBack(new CloseCallBack(this, sourceCtrlKey));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        getView().showForm(showParameter);
    }

    /**
     * A missing entity type caches an empty tree string. Otherwise the formula field tree,
     * including entry fields and ID fields, is built and cached as JSON, and the fields it
     * filtered out are recorded under nonFields.
     */
    protected void fillAcctItemExprFields(MainEntityType srcMainET) {
        if (srcMainET == null) {
            getPageCache().put(KEY_ASST_FIELD_EXP_DESC, "");
        } else {
            EntityFieldTreeOption option = EntityFieldTreeOption.create();
            option.setEntityType(srcMainET);
            option.setReadEntryEntity(true); // 需要读取分录
            option.setExprType(ExpressionType.Formula); // 表达式类型为公式
            option.setIncludeID(true); // 包含ID字段
            EntityFieldTreeResult result = EntityTreeUtil.getEntityFieldNodes(option);
            // 记录过滤的字段信息
            getPageCache().put(NON_FIELDS, SerializationUtils.toJsonString(result.getNonFields()));
            TreeNode tree = EntityTreeUtil.buildBillTree(result.getNodes());
            String toJson = SerializationUtils.toJsonString(tree);
            getPageCache().put(KEY_ASST_FIELD_EXP_DESC, toJson);
        }
    }

}
