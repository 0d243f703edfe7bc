/*
 * Drives the edit form for an accounting rule: a tree of accounting purposes on the left and, for
 * the selected purpose, a head section plus one entry row per line of the chosen event rule, where
 * each field keeps the branch id of a dynamic extract-field config. The whole AcctRuleCfg lives
 * Base64-serialized in the page cache; handlers deserialize a fresh copy with getAcctRuleCfg,
 * change it and write it back with cacheAcctRuleCfg. The page cache also holds the focused node,
 * the next purpose seq, the selected purpose ids and a row-to-entity map. Clicking a field opens a
 * modal setup dialog, and its close callback, keyed by the action id, stores the returned config
 * and puts its branch id in the matching '...id' field. Switching tree nodes first saves the form
 * into the previous purpose with saveDataToModel and then refills it through updateData; before
 * save or publish the whole config is written to the cfgjson field as JSON.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.FormShowParameter;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.TreeView;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.control.events.TreeNodeClickListener;
import kd.bos.form.control.events.TreeNodeEvent;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.VchTplExpression;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.ExtractModeEnum;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.constant.enums.PresetSysFieldEnum;
import kd.fi.v2.fah.constant.event.FahEventConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.event.FahAcctRuleDaoImpl;
import kd.fi.v2.fah.dao.event.FahEventRuleDao;
import kd.fi.v2.fah.dao.event.FahReferenceFieldDao;
import kd.fi.v2.fah.event.FahTargetFieldEnum;
import kd.fi.v2.fah.models.event.acctrule.AcctInfo;
import kd.fi.v2.fah.models.event.acctrule.AcctPurposeCollection;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetEntry;
import kd.fi.v2.fah.models.event.eventrule.EvtReferenceFieldDto;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.util.FahConditionSettingUtil;
import kd.fi.v2.fah.util.ReferenceFieldUtil;
import kd.fi.v2.fah.utils.DataModelUtils;
import kd.fi.v2.fah.utils.DynFieldValueSetUtil;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.FahAcctRuleUtils;
import kd.fi.v2.fah.utils.LicenseUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;
import kd.fi.v2.fah.utils.serialize.FastJsonUtils;

/**
 * 描述：核算规则编辑页
 *
 */
public class FahAcctRuleEdit extends AbstractFormPlugin implements TreeNodeClickListener, BeforeF7SelectListener {

    /**
     * Control key of the purpose tree; initLeftTree, registerListener, confirmCallBack and
     * updateDataAndTree all fetch the TreeView by it.
     */
    private static final String LEFT_TREE = "treeviewap";

    private static final String BTNDELETE = "btn_delete";

    private static final String BTNADD = "btn_add";

    /**
     * Page-cache key for the focused tree node: the string 'root' or a purpose id as text.
     * saveDataToModel, updateData, showComAssist and beforeF7Select read it, so on a node switch
     * it must change only after the previous node's data has been saved.
     */
    private static final String GROUP_SELECTID = "GROUP_SELECTID";

    /**
     * Page-cache key for the seq the next added purpose gets, stored as a decimal string and
     * raised by one in updateDataAndTree for each purpose added.
     */
    private static final String GROUP_MAXSEQ = "GROUP_MAXSEQ";

    /**
     * Rebuilds the purpose tree from scratch and resets the selection cache. A root node is always
     * added and focused first; in edit mode one child per purpose collection follows, the first
     * child becomes the focused node, and the purpose ids are appended to the cached selected-id
     * list. Returns true only if at least one purpose node was added, which afterBindData uses to
     * choose between the data panels and the purpose hint panel.
     */
    private boolean initLeftTree(boolean isAddNew, AcctRuleCfg acctRuleCfg) {
        TreeView tree = getView().getControl(LEFT_TREE);
        tree.deleteAllNodes();

        TreeNode root = new TreeNode();
        root.setText(ResManager.loadKDString("核算目的", "FahAcctRuleEdit_1",
                "fi-ai-formplugin", new Object[0]));
        root.setId("root");
        tree.addNode(root);
        tree.focusNode(root);
        tree.expand("root");
        // Hides the data panels for now; afterBindData calls switchShow again with this method's
        // return value once the form is filled.
        switchShow(false);
        getPageCache().put(GROUP_SELECTID, "root");
        // Defaults for add mode, where no purpose exists yet; the edit branch below overwrites
        // both keys.
        getPageCache().put(GROUP_MAXSEQ, "1");
        boolean hasAcctPurpose = false;

        //新增页面时，添加根节点即可
        if (!isAddNew) {
            // Reads the cached id list, or creates and caches an empty one; the ids appended in
            // the loop are written back by cacheSelectedIds at the end of this branch.
            List<Long> ids = getSelectedIds();
            TreeNode focusNode = null;
            int maxSeq = 0;
            for (AcctPurposeCollection acctGroup : acctRuleCfg.getCollections()) {
                TreeNode node = new TreeNode();
                String nodeId = String.valueOf(acctGroup.getAcctPurposeId());
                ids.add(Long.valueOf(nodeId));
                node.setId(String.valueOf(acctGroup.getAcctPurposeId()));
                node.setText(acctGroup.getName());
                node.setParentid("root");
                if (focusNode == null) {
                    focusNode = node;
                    hasAcctPurpose = true;
                }
                tree.addNode(node);
                // Holds the seq of the collection visited last; with collections at seq 1, 2 and 3
                // in that order it ends at 3, so GROUP_MAXSEQ becomes '4' and the next purpose
                // added through the list dialog receives seq 4.
                maxSeq = acctGroup.getSeq();
            }
            //不存在核算组号
            if (null == focusNode) {
                TreeNode node = new TreeNode();
                node.setId("root");
                focusNode = node;
            }
            tree.focusNode(focusNode);
            getPageCache().put(GROUP_SELECTID, focusNode.getId());
            getPageCache().put(GROUP_MAXSEQ, String.valueOf(maxSeq + 1));
            cacheSelectedIds(ids);
        }
        return hasAcctPurpose;
    }

    @Override
    public void afterCreateNewData(EventObject e) {
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        AcctRuleCfg acctRuleCfg = initAcctRuleCfg(isAddNew());
        boolean hasAcctPurpose = initLeftTree(isAddNew(), acctRuleCfg);
        if (isAddNew()) {
            long acctRuleId = DB.genLongId("t_fah_evt_acctrule");
            getModel().setValue("id", acctRuleId);
            acctRuleCfg.setId(acctRuleId);
            acctRuleCfg.setEnable("1");
            // Cached here because later handlers start from getAcctRuleCfg; without this entry
            // they would get an empty AcctRuleCfg instead of the one carrying the new id.
            cacheAcctRuleCfg(acctRuleCfg);
        } else {
            DynamicObject eventRule = (DynamicObject) getModel().getValue("eventrule");
            // Cached before updateData so any page-cache read made while the form is refilled sees
            // the loaded config rather than an empty one.
            cacheAcctRuleCfg(acctRuleCfg);
            updateData(acctRuleCfg, eventRule, true);
            getModel().setValue("name", acctRuleCfg.getName());
        }
        switchShow(hasAcctPurpose);
        // The setValue calls above mark the model as changed; clearing the flag keeps a freshly
        // opened rule from counting as edited.
        this.getModel().setDataChanged(false);
        EntryGrid entry = getView().getControl("entryentity");
        entry.setColumnProperty("linetype", "isFixed", true);
        entry.setColumnProperty("amount_original", "isFixed", true);
        entry.setColumnProperty("currency", "isFixed", true);
        // View mode hides both save and publish; in other modes save is hidden only when the
        // status field is 'C', and publish stays visible.
        if (OperationStatus.VIEW.equals(getView().getFormShowParameter().getStatus())) {
            getView().setVisible(Boolean.FALSE, "bar_save", "bar_publish");
        } else {
            boolean bar_save_visible = !"C".equals(getModel().getValue("status"));
            getView().setVisible(bar_save_visible, "bar_save");
            getView().setVisible(true, "bar_publish");
        }
    }

    /**
     * Add mode starts with an empty config whose field-config storage is set explicitly, because
     * later code calls getDynamicExtractFieldCfgs().get(...) on it; edit mode loads the rule
     * stored under the id already on the model.
     */
    private AcctRuleCfg initAcctRuleCfg(boolean isAddNew) {
        AcctRuleCfg acctRuleCfg;
        if (isAddNew) {
            acctRuleCfg = new AcctRuleCfg();
            acctRuleCfg.setDynamicExtractFieldCfgs(new BaseMutableArrayMapStorage<>());
        } else {
            acctRuleCfg = FahAcctRuleDaoImpl.loadFromDBById(getAcctRuleId());
        }
        return acctRuleCfg;
    }

    /**
     * Record id from the model; it is sent as sourcePageId to each dialog opened through
     * createFormShowParameter and passed to EventRuleUtils and DynFieldValueSetUtil.
     */
    private Long getAcctRuleId() {
        return (Long) getModel().getValue("id");
    }

    private boolean isAddNew() {
        return OperationStatus.ADDNEW.equals(getView().getFormShowParameter().getStatus());
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners(BTNDELETE, BTNADD);
        TreeView tree = getView().getControl(LEFT_TREE);
        tree.addTreeNodeClickListener(this);
        this.addClickListeners("acctorg", "acctbook", "acctdate", "acctperiod", "vouchertype", "fcreator",
                "bizdate", "attachment", "referenceinformation", "extendfield");
        this.addClickListeners("amount_base", "account", "assgrp", "comassist",
                "summary", "cashflowitem", "otherfield", "lineextendfield");
        BasedataEdit groupmergerule = (BasedataEdit) this.getControl("groupmergerule");
        groupmergerule.addBeforeF7SelectListener(this);
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String btnName = ((Control) evt.getSource()).getKey();
        DynamicObject sourcebillObj = (DynamicObject) getModel().getValue("sourcebill");
        // No branch below runs until an event rule has filled the source bill, including the
        // add-purpose button.
        if (sourcebillObj == null) {
            getView().showTipNotification(ResManager.loadKDString("请选择事件规则。", "FahAcctRuleEdit_10",
                    "fi-ai-formplugin", new Object[0]));
            return;
        }
        String sourceBill = sourcebillObj.getString("number");
        // The event rule's sourceentry acts as the entity for head-level dialogs.
        String publicNumber = ((DynamicObject) getModel().getValue("eventrule")).getString("sourceentry");
        Long eventRuleId = this.getModel().getDataEntity().getLong("eventrule_id");
        // Built by updateData: entry row index to the name of the entity holding that row's amount
        // field. A row whose amount config could not be loaded has no entry, so entryNumber is
        // null for it.
        Map<Integer, String> entryNumberMap = SerializationUtils.deSerializeFromBase64(getPageCache().get("EntryNumberMap"));
        // The int row index is boxed to Integer to match the map's key type.
        String entryNumber = entryNumberMap.get(this.getModel().getEntryCurrentRowIndex("entryentity"));
        IDataModel dataModel = this.getModel();
        switch (btnName) {
            case BTNADD:
                showAcctPurposeForm();
                break;
            case "vouchertype":
                // The reference-field parameters are put on this form's own show parameter, not on
                // a dialog parameter built here.
                String refParam = SerializationUtils.serializeToBase64(ReferenceFieldUtil.createReferenceFieldParamV2(sourceBill, publicNumber));
                getView().getFormShowParameter().setCustomParam("dyn_param", refParam);
                // The field's current text goes in as the show name, which
                // getDynamicExtractFieldCfg writes into the first value set of the copy handed to
                // the dialog; the trailing true flag is passed only by head-level and summary
                // dialogs.
                EventRuleUtils.showDynamicExtractFieldForm(getView(), getAcctRuleId(), this, "fah_acctrule", "vouchertype", sourceBill,
                        publicNumber, getDynamicExtractFieldCfg("vouchertypeid", (String) getModel().getValue("vouchertype")), true);
                break;
            case "fcreator":
                EventRuleUtils.showDynamicExtractFieldForm(getView(), getAcctRuleId(), this, "fah_acctrule", "fcreator", sourceBill,
                        publicNumber, getDynamicExtractFieldCfg("fcreatorid", (String) getModel().getValue("fcreator")), true);
                break;
            case "attachment":
                EventRuleUtils.showDynamicExtractFieldForm(getView(), getAcctRuleId(), this, "fah_acctrule", "attachment", sourceBill,
                        publicNumber, getDynamicExtractFieldCfg("attachmentid", (String) getModel().getValue("attachment")), true);
                break;
            //分录区域
            case "amount_base":
                showAmountBase(sourceBill, entryNumber, dataModel);
                break;
            case "account":
                // When the event rule links this line type through a relation, the relation
                // extract mode is offered as an extra function; the check uses the event rule id
                // and the current row's line type.
                Long lineTypeId = (Long)this.getModel().getValue("linetype_id");
                if(FahEventRuleDao.checkEvtLineWithRelation(eventRuleId, lineTypeId)){
                    this.getView()
                            .getFormShowParameter()
                            .setCustomParam("function_ext",
                                    SerializationUtils.serializeToBase64(Collections.singletonList(ExtractModeEnum.RELATION)));
                }
                Map<String, Object> param = ReferenceFieldUtil.createReferenceFieldParamV2(sourceBill, entryNumber);
                getView().getFormShowParameter().setCustomParam("dyn_param", SerializationUtils.serializeToBase64(param));
                // Only the account case sets a target-field code, telling the dialog which target
                // the extracted value is for.
                getView().getFormShowParameter().setCustomParam("dyn_param_target_field", FahTargetFieldEnum.ACCOUNT.getCode());
                EventRuleUtils.showDynamicExtractFieldForm(getView(), getAcctRuleId(), this, "fah_acctrule", "account",
                        sourceBill, entryNumber, getDynamicExtractFieldCfg("accountid", (String) getModel().getValue("account")));
                break;
            case "assgrp":
                showAssgrp(sourceBill, entryNumber);
                break;
            case "lineextendfield":
                showExtendField(sourceBill, entryNumber, "lineextendfield");
                break;
            case "comassist":
                showComAssist(sourceBill, entryNumber);
                break;
            case "summary":
                Map<String, Object> refFieldParam = ReferenceFieldUtil.createReferenceFieldParamV2(sourceBill, entryNumber);
                getView().getFormShowParameter().setCustomParam("dyn_param", SerializationUtils.serializeToBase64(refFieldParam));
                EventRuleUtils.showDynamicExtractFieldForm(getView(), getAcctRuleId(), this, "fah_acctrule", "summary", sourceBill,
                        entryNumber, getDynamicExtractFieldCfg("summaryid", (String) getModel().getValue("summary")), true);
                break;
            case "referenceinformation":
                EventRuleUtils.showDynamicExtractFieldForm(getView(), getAcctRuleId(), this, "fah_acctrule", "referenceinformation", sourceBill,
                        publicNumber, getDynamicExtractFieldCfg("referenceinformationid", (String) getModel().getValue("referenceinformation")), true);
                break;
            case "extendfield":
                showExtendField(sourceBill, publicNumber, "extendfield");
                break;
            case "cashflowitem":
                showCashFlowItem(sourceBill, entryNumber, dataModel);
                break;
            case "otherfield":
                showOtherField(sourceBill, entryNumber, dataModel);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the other-field dialog with the current row's five configs (quantity, measurement,
     * unit price, business number, expiry date) looked up by their id fields; an id of 0 or one
     * with no stored config gives a null map value. The close-callback action id is the form id
     * 'fah_otherfieldset', which closedCallBack matches.
     */
    private void showOtherField(String sourceBill, String entryNumber, IDataModel dataModel) {
        FormShowParameter parameter = createFormShowParameter("fah_otherfieldset", "fah_otherfieldset", sourceBill, entryNumber);
        BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> valueSetDatas = getAcctRuleCfg().getDynamicExtractFieldCfgs();
        Map<String, DynamicExtractFieldValueSetData> otherFieldvalueSetMap = new HashMap<>(5);
        otherFieldvalueSetMap.put("quantity", valueSetDatas.get((Long) dataModel.getValue("quantityid")));
        otherFieldvalueSetMap.put("measurement", valueSetDatas.get((Long) dataModel.getValue("measurementid")));
        otherFieldvalueSetMap.put("unitprice", valueSetDatas.get((Long) dataModel.getValue("unitpriceid")));
        otherFieldvalueSetMap.put("biznumber", valueSetDatas.get((Long) dataModel.getValue("biznumberid")));
        otherFieldvalueSetMap.put("expiredate", valueSetDatas.get((Long) dataModel.getValue("expiredateid")));
        parameter.setCustomParam("otherFieldvalueSetMap", SerializationUtils.serializeToBase64(otherFieldvalueSetMap));
        parameter.setCustomParam("billType", sourceBill);
        setRealtionSetPlugin(parameter);
        getView().showForm(parameter);
    }

    /**
     * Same pattern for currency, exchange rate and amount, returned under action id
     * 'fah_amountset'. The hidden entry_amount and entry_currency columns, filled by updateData
     * from the event-rule line, are passed along only when non-empty.
     */
    private void showAmountBase(String sourceBill, String entryNumber, IDataModel dataModel) {
        FormShowParameter parameter = createFormShowParameter("fah_amountset", "fah_amountset", sourceBill, entryNumber);
        BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> amountValueSetDatas = getAcctRuleCfg().getDynamicExtractFieldCfgs();
        Map<String, DynamicExtractFieldValueSetData> amountValueSetMap = new HashMap<>(3);
        amountValueSetMap.put("currency", amountValueSetDatas.get((Long) dataModel.getValue("currencyid")));
        amountValueSetMap.put("exchangerate", amountValueSetDatas.get((Long) dataModel.getValue("exchangerateid")));
        amountValueSetMap.put("amount", amountValueSetDatas.get((Long) dataModel.getValue("amount_baseid")));
        parameter.setCustomParam("amountValueSetDatas", SerializationUtils.serializeToBase64(amountValueSetMap));
        parameter.setCustomParam("billType", sourceBill);
        parameter.setCustomParam("isEventBill", DataModelUtils.isEventBill(sourceBill));
        Object amountField = getModel().getValue("entry_amount");
        if(!StringUtils.isEmpty(amountField)){
            parameter.setCustomParam("amountField", amountField);
        }
        Object currencyField = getModel().getValue("entry_currency");
        if(!StringUtils.isEmpty(currencyField)){
            parameter.setCustomParam("currencyField", currencyField);
        }
        getView().showForm(parameter);
    }

    /**
     * Cash flow item, supplementary item and cash-flow assist group share one dialog; the close
     * callback uses action id 'cashflowitem', and closedCallBack turns each returned map key into
     * a '<key>id' field name.
     */
    private void showCashFlowItem(String sourceBill, String entryNumber, IDataModel dataModel) {
        FormShowParameter parameter = createFormShowParameter("fah_cashflowitem_set", "cashflowitem", sourceBill, entryNumber);
        BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> cashFlowSetData = getAcctRuleCfg().getDynamicExtractFieldCfgs();
        Map<String, DynamicExtractFieldValueSetData> cashFlowMap = new HashMap<>(3);
        cashFlowMap.put("cashflowitem", cashFlowSetData.get((Long) dataModel.getValue("cashflowitemid")));
        cashFlowMap.put("cashflowsupitem", cashFlowSetData.get((Long) dataModel.getValue("cashflowsupitemid")));
        cashFlowMap.put("cashflowitemassgrp", cashFlowSetData.get((Long) dataModel.getValue("cashflowitemassgrpid")));
        parameter.setCustomParam("cashFlowValueSetDatas", SerializationUtils.serializeToBase64(cashFlowMap));
        parameter.setCustomParam("billType", sourceBill);
        Map<String, Object> param = ReferenceFieldUtil.createReferenceFieldParamV2(sourceBill, entryNumber);
        parameter.setCustomParam("dyn_param", SerializationUtils.serializeToBase64(param));
        setRealtionSetPlugin(parameter);
        getView().showForm(parameter);
    }

    /**
     * Serves both the head extend field and the line extend field, told apart by
     * extendFieldNumber, which is also the close-callback action id. An existing config is sent as
     * SOURCE_MODEL; only the line variant goes through setRealtionSetPlugin.
     */
    private void showExtendField(String sourceBill, String entryNumber, String extendFieldNumber) {
        FormShowParameter parameter = createFormShowParameter("fah_extendfield_set", extendFieldNumber, sourceBill, entryNumber);
        if ("extendfield".equals(extendFieldNumber)) {
            DynamicExtractFieldValueSetData extendField = getDynamicExtractFieldCfg("extendfieldid", null);
            if (extendField != null) {
                parameter.setCustomParam("SOURCE_MODEL", SerializationUtils.serializeToBase64(extendField));//数据回写
            }
            parameter.setCustomParam("region", "head");
            // For the head, entryNumber holds the event rule's sourceentry; when it equals the
            // source bill, the entry parameter set by createFormShowParameter is overwritten with
            // null.
            if (null != sourceBill && sourceBill.equals(entryNumber)) {
                parameter.setCustomParam("entryNumber", null);
            }
        } else if ("lineextendfield".equals(extendFieldNumber)) {
            DynamicExtractFieldValueSetData lineExtendField = getDynamicExtractFieldCfg("lineextendfieldid", null);
            if (lineExtendField != null) {
                parameter.setCustomParam("SOURCE_MODEL", SerializationUtils.serializeToBase64(lineExtendField));//数据回写
            }
            parameter.setCustomParam("region", "line");
            setRealtionSetPlugin(parameter);
        }
        Map<String, Object> param = ReferenceFieldUtil.createReferenceFieldParamV2(sourceBill, entryNumber);
        parameter.setCustomParam("dyn_param", SerializationUtils.serializeToBase64(param));
        parameter.setCustomParam("billType", sourceBill);
        getView().showForm(parameter);
    }

    /**
     * Opens the assist-group dialog with the candidate fields of the source bill. An existing
     * assist-group config is sent back as SOURCE_MODEL; only when none exists and the row has a
     * non-zero account id are the account-table ids derived from the account config passed as
     * dyn_param_acct.
     */
    private void showAssgrp(String sourceBill, String entryNumber) {
        FormShowParameter parameter = createFormShowParameter("fah_asstact_set", "assgrp", sourceBill, entryNumber);
        parameter.setCustomParam("sourcePageField", "assgrp");
        List<ComboItem> assgrpComboItems = ExtractFieldUtils.getEntityFieldFromSourcePageAndField("fah_acctrule",
                "assgrp", sourceBill, entryNumber);
        parameter.setCustomParam("source_bill_field_vals", SerializationUtils.serializeToBase64(assgrpComboItems));
        DynamicExtractFieldValueSetData assgrpid = getDynamicExtractFieldCfg("assgrpid", null);
        if (assgrpid != null) {
            parameter.setCustomParam("SOURCE_MODEL", SerializationUtils.serializeToBase64(assgrpid));
        } else {
            Long accountId = (Long) getModel().getValue("accountid");
            if (null != accountId && 0L != accountId) {
                DynamicExtractFieldValueSetData accountData
                        = getAcctRuleCfg().getDynamicExtractFieldCfgs().get(accountId);
                Set<Long> acctIds = FahAcctRuleUtils.queryAcctIdsByAccount(accountData);
                if (!acctIds.isEmpty()) {
                    // Copying the set into a list and sorting gives a fixed order, e.g. ids {30,
                    // 10, 20} are sent as [10, 20, 30]; an empty set sends no parameter at all.
                    List<Long> newAccIds = new ArrayList<>(acctIds).stream().sorted().collect(Collectors.toList());
                    //核算主体
                    parameter.setCustomParam("dyn_param_acct", SerializationUtils.serializeToBase64(newAccIds));
                }
            }
        }
        Map<String, Object> param = ReferenceFieldUtil.createReferenceFieldParamV2(sourceBill, entryNumber);
        parameter.setCustomParam("dyn_param", SerializationUtils.serializeToBase64(param));
        parameter.setCustomParam("billType", sourceBill);
        getView().showForm(parameter);
    }

    /**
     * Like showAssgrp but without the account-table lookup; it also passes the focused purpose id
     * and adds relation mode through setRealtionSetPlugin when the row's account extracts by
     * relation.
     */
    private void showComAssist(String sourceBill, String entryNumber) {
        FormShowParameter parameter = createFormShowParameter("fah_comassist_set", "comassist", sourceBill, entryNumber);
        parameter.setCustomParam("sourcePageField", "comassist");
        List<ComboItem> comAssistComboItems = ExtractFieldUtils.getEntityFieldFromSourcePageAndField("fah_acctrule",
                "comassist", sourceBill, entryNumber);
        parameter.setCustomParam("source_bill_field_vals", SerializationUtils.serializeToBase64(comAssistComboItems));
        DynamicExtractFieldValueSetData comAssistCfg = getDynamicExtractFieldCfg("comassistid", null);
        if (comAssistCfg != null) {
            parameter.setCustomParam("SOURCE_MODEL", SerializationUtils.serializeToBase64(comAssistCfg));
        }
        Map<String, Object> param = ReferenceFieldUtil.createReferenceFieldParamV2(sourceBill, entryNumber);
        parameter.setCustomParam("dyn_param", SerializationUtils.serializeToBase64(param));
        parameter.setCustomParam("billType", sourceBill);
        String selectedNodeId = getPageCache().get(GROUP_SELECTID);
        // GROUP_SELECTID holds 'root' or a numeric purpose id: 'root' becomes 0L and any other
        // value is parsed, e.g. '42' gives 42L.
        Long acctPurposeId = "root".equals(selectedNodeId) ? 0L : Long.parseLong(selectedNodeId);
        parameter.setCustomParam("acctpurposeid", acctPurposeId);
        setRealtionSetPlugin(parameter);
        getView().showForm(parameter);
    }

    /**
     * Common setup for the modal setup dialogs: actionId becomes the close-callback id that
     * closedCallBack switches on, and the rule id, source bill and entry are sent as custom params
     * under fixed names.
     */
    private FormShowParameter createFormShowParameter(String formId, String actionId, String sourceBill,
                                                      String entryNumber) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(formId);
        parameter.getOpenStyle().setShowType(ShowType.Modal);
        parameter.setCloseCallBack(new CloseCallBack(this, actionId));
        parameter.setCustomParam("sourcePage", "fah_acctrule");
        parameter.setCustomParam("sourcePageId", getAcctRuleId());
        parameter.setCustomParam("sourceBill", sourceBill);
        parameter.setCustomParam("entryNumber", entryNumber);
        return parameter;
    }

    /**
     * Looks up the config whose branch id is stored in fieldId. Returns null when the field is
     * null, parses to 0, or has no stored config. Because getAcctRuleCfg deserializes a new copy
     * on each call, setting the show name changes only the returned object, which is not cached
     * back. The config must have at least one value set, since get(0) on an empty list throws.
     */
    private DynamicExtractFieldValueSetData getDynamicExtractFieldCfg(String fieldId, String showName) {
        Object value = this.getModel().getValue(fieldId);
        if (value == null || Long.parseLong(value.toString()) == 0L) {
            return null;
        }
        DynamicExtractFieldValueSetData model = getAcctRuleCfg().getDynamicExtractFieldCfgs().get(ObjectConverterFactory.getLong(value));
        if (model == null) {
            return null;
        }
        model.getFieldValueSetList().get(0).setShowName(showName);
        return model;
    }

    @Override
    public void beforeClick(BeforeClickEvent evt) {
        super.beforeClick(evt);
        if (BTNDELETE.equals(((Control) evt.getSource()).getKey())) {
            // Deleting the root is refused with a tip and the click cancelled; GROUP_SELECTID
            // decides, not the node that was clicked.
            if ("root".equals(getPageCache().get(GROUP_SELECTID))) {
                getView().showTipNotification(ResManager.loadKDString("不能删除根节点。", "FahAcctRuleEdit_11", "fi-ai-formplugin",
                        new Object[0]));
                evt.setCancel(true);
                return;
            }
            // For a purpose node the click is always cancelled after the confirm is shown, so the
            // removal runs only in confirmCallBack under 'deleteNode'.
            ConfirmCallBackListener confirmCallBackListener = new ConfirmCallBackListener("deleteNode", this);
            getView().showConfirm(ResManager.loadKDString("删除核算目的后将同步删除核算规则配置，请确认是否继续？",
                    "FahAcctRuleEdit_2", "fi-ai-formplugin", new Object[0]), MessageBoxOptions.OKCancel,
                    confirmCallBackListener);
            evt.setCancel(true);
        }
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent evt) {
        super.confirmCallBack(evt);
        TreeView tree = getView().getControl(LEFT_TREE);
        if ("deleteNode".equals(evt.getCallBackId()) && evt.getResult().equals(MessageBoxResult.Yes)) {
            String nodeId = getPageCache().get(GROUP_SELECTID);
            AcctRuleCfg acctRuleCfg = getAcctRuleCfg();
            // Removes the purpose's collection from the config before the tree node goes; the
            // change is cached at the end of this branch.
            acctRuleCfg.removeEx(Long.parseLong(nodeId));
            tree.deleteNode(nodeId);
            List<Long> selectIds = getSelectedIds();
            // The position is taken before removal so the focus can move to a neighbour: with ids
            // [10, 20, 30], deleting 20 (index 1) focuses 10, and deleting 10 (index 0) focuses
            // the new first entry, 20.
            int index = selectIds.indexOf(Long.parseLong(nodeId));
            // Long.parseLong returns a long, which boxes to Long and so selects
            // List.remove(Object): the id value is removed, not the element at that position.
            selectIds.remove(Long.parseLong(nodeId));
            cacheSelectedIds(selectIds);
            TreeNode node = new TreeNode();
            if (selectIds.size() > 0) {
                index = index == 0 ? index : index - 1;
                String focusNodeId = String.valueOf(selectIds.get(index));
                node.setId(focusNodeId);
                tree.focusNode(node);
                getPageCache().put(GROUP_SELECTID, focusNodeId);
            } else {
                node.setId("root");
                tree.focusNode(node);
                getPageCache().put(GROUP_SELECTID, "root");
                switchShow(false);
            }
            cacheAcctRuleCfg(acctRuleCfg);
            // Refills the form for the newly focused node without touching the head; the deleted
            // node's form data is not saved anywhere.
            updateData(acctRuleCfg, (DynamicObject) getModel().getValue("eventrule"), false);
        } else if ("eventRule".equals(evt.getCallBackId())) {
            if (evt.getResult().equals(MessageBoxResult.Yes)) {
                // Accepting the switch discards every purpose: a fresh config with empty field
                // storage is cached, the head is refilled from the new event rule, the tree is
                // reduced to the root and the selected-id list emptied.
                AcctRuleCfg acctRuleCfg = new AcctRuleCfg();
                acctRuleCfg.setDynamicExtractFieldCfgs(new BaseMutableArrayMapStorage<>());
                cacheAcctRuleCfg(acctRuleCfg);
                updateData(acctRuleCfg, (DynamicObject) getModel().getValue("eventrule"), true);
                tree.deleteAllNodes();
                TreeNode root = new TreeNode();
                root.setText(ResManager.loadKDString("核算目的", "FahAcctRuleEdit_1", "fi-ai-formplugin",
                        new Object[0]));
                root.setId("root");
                tree.addNode(root);
                tree.focusNode(root);
                tree.expand("root");
                getPageCache().put(GROUP_SELECTID, "root");
                switchShow(false);
                cacheSelectedIds(new LinkedList<>());
            } else {
                // Declining restores the previous event rule from the page cache. The non-empty
                // 'isUpdateValue' flag makes propertyChanged skip both the confirm and the refill
                // when it sees the restored value, and propertyChanged then removes the flag.
                getPageCache().put("isUpdateValue", "false");
                this.getModel().setValue("eventrule", SerializationUtils.deSerializeFromBase64(getPageCache().get("eventRuleOldValue")));
            }
        } else if ("eventRuleIsNull".equals(evt.getCallBackId())) {
            if (evt.getResult() == MessageBoxResult.Yes) {
                AcctRuleCfg acctRuleCfg = new AcctRuleCfg();
                acctRuleCfg.setDynamicExtractFieldCfgs(new BaseMutableArrayMapStorage<>());
                cacheAcctRuleCfg(acctRuleCfg);
                updateData(acctRuleCfg, (DynamicObject) getModel().getValue("eventrule"), true);
                tree.deleteAllNodes();
                TreeNode root = new TreeNode();
                root.setText(ResManager.loadKDString("核算目的", "FahAcctRuleEdit_1", "fi-ai-formplugin",
                        new Object[0]));
                root.setId("root");
                tree.addNode(root);
                tree.focusNode(root);
                tree.expand("root");
                getPageCache().put(GROUP_SELECTID, "root");
                switchShow(false);
                cacheSelectedIds(new LinkedList<>());
            } else {
                getPageCache().put("isUpdateValue", "false");
                this.getModel().setValue("eventrule", SerializationUtils.deSerializeFromBase64(getPageCache().get("eventRuleOldValue")));
            }
        } else if ("switchaccount".equals(evt.getCallBackId())) {
            // Row index and new account id were stored as JSON strings by propertyChanged before
            // the confirm was shown, and are converted back here.
            int rowIndex = ObjectConverterFactory.getInteger(getPageCache().get("switchaccount_rowindex"));
            Object newValue = getPageCache().get("switchaccount_newdata");
            AcctRuleCfg acctRuleCfg = getAcctRuleCfg();
            // Yes keeps the new account. If it extracts by relation, the row's assist group is
            // locked and shows the relation text; otherwise the assist group is unlocked, its text
            // cleared when no config id exists, and relation-based configs of the row are dropped
            // by clearRelationData.
            if (evt.getResult().equals(MessageBoxResult.Yes)) {
                if (null != newValue) {
                    DynamicExtractFieldValueSetData accountData
                            = acctRuleCfg.getDynamicExtractFieldCfgs().get(ObjectConverterFactory.getLong(newValue));
                    if (null != accountData && !accountData.getFieldValueSetList().isEmpty()
                            && ExtractTypeEnum.RELATION
                            == accountData.getFieldValueSetList().get(0).getGetValueType()) {
                        getView().setEnable(false, rowIndex, "assgrp");
                        this.getModel().setValue("assgrp", ExtractTypeEnum.RELATION.getDesc().loadKDString(), rowIndex);
                        this.getModel().setValue("assgrpid", null, rowIndex);
                        // Returning here skips clearRelationData and the cache write, so the row's
                        // relation-based configs stay as they are.
                        return;
                    }
                }
                getView().setEnable(true, rowIndex, "assgrp");
                Long assGrpId = (Long) this.getModel().getValue("assgrpid", rowIndex);
                if (null == assGrpId || 0L == assGrpId) {
                    this.getModel().setValue("assgrp", null, rowIndex);
                }
                clearRelationData(rowIndex);
            } else if (evt.getResult().equals(MessageBoxResult.No)) {
                String desc = getPageCache().get("changerelationaccountdesc");
                String id = getPageCache().get("changerelationaccountid");
                this.getModel().setValue("account", desc, rowIndex);
                this.getModel().setValue("accountid", id, rowIndex);
                if (newValue != null) {
                    acctRuleCfg.getDynamicExtractFieldCfgs().removeEx(ObjectConverterFactory.getLong(newValue));
                }
                cacheAcctRuleCfg(acctRuleCfg);
            }
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        Object newValue = e.getChangeSet()[0].getNewValue();
        Object oldValue = e.getChangeSet()[0].getOldValue();
        int rowIndex = e.getChangeSet()[0].getRowIndex();
        String key = e.getProperty().getName();
        AcctRuleCfg acctRuleCfg = getAcctRuleCfg();
        BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> valueSetData = acctRuleCfg.getDynamicExtractFieldCfgs();
        IDataModel dataModel = this.getModel();
        switch (key) {
            case "eventrule":
                // Reference comparison of old and new values; any change stores the old value so a
                // declined confirm can restore it.
                if (newValue != oldValue) {
                    getPageCache().put("eventRuleOldValue", SerializationUtils.serializeToBase64(oldValue));
                    if (newValue != null) {
                        // Replacing one event rule with another asks first; setting one where none
                        // was set refills the form at once. Both are skipped while the
                        // 'isUpdateValue' restore flag is present.
                        if (oldValue != null && StringUtils.isEmpty(getPageCache().get("isUpdateValue"))) {
                            ConfirmCallBackListener confirmCallBackListener = new ConfirmCallBackListener("eventRule", this);
                            getView().showConfirm(ResManager.loadKDString("切换事件规则，将清除“核算目的”及“核算规则配置”，确定继续？",
                                    "FahAcctRuleEdit_3", "fi-ai-formplugin", new Object[0]), MessageBoxOptions.OKCancel,
                                    confirmCallBackListener);
                        } else if (StringUtils.isEmpty(getPageCache().get("isUpdateValue"))) {
                            updateData(acctRuleCfg, (DynamicObject) newValue, true);
                        }
                    } else {
                        // Clearing the event rule asks for confirmation without checking the
                        // restore flag.
                        ConfirmCallBackListener confirmCallBackListener = new ConfirmCallBackListener("eventRuleIsNull", this);
                        getView().showConfirm(ResManager.loadKDString("清空事件规则，将清除核算目的及核算规则配置，请确认是否继续？",
                                "FahAcctRuleEdit_4", "fi-ai-formplugin", new Object[0]), MessageBoxOptions.OKCancel,
                                confirmCallBackListener);
                    }
                    // The restore flag is single-use: it is removed after the first event-rule
                    // change it suppresses.
                    getPageCache().remove("isUpdateValue");
                }
                break;
            case "vouchertype":
            case "fcreator":
            case "attachment":
            case "account":
            case "referenceinformation":
            case "summary":
                // An emptied text means the field was cleared: its config is removed by the id
                // held in '<key>id' and that id is reset. The id is read through String.valueOf
                // and Long.valueOf, so it has to be non-null here.
                if (newValue == null || StringUtils.isEmpty(newValue)) {
                    valueSetData.removeEx(Long.valueOf(String.valueOf(dataModel.getValue(key + "id"))));
                    dataModel.setValue(key + "id", FahEventConstant.DEFAULT_LONG_ZERO);
                }
                break;
            case "accountid":
                // checkAccountConfig returns a message only when the old account extracted by
                // relation, the new one does not, and the row has relation-based field configs.
                String errorMessage = checkAccountConfig(newValue, oldValue, rowIndex);
                if (errorMessage != null) {
                    // Both values are stored for confirmCallBack, which reads them back under
                    // these keys once the user answers.
                    getPageCache().put("switchaccount_newdata", SerializationUtils.toJsonString(newValue));
                    getPageCache().put("switchaccount_rowindex", SerializationUtils.toJsonString(rowIndex));
                    getView().showConfirm(errorMessage, "", MessageBoxOptions.YesNo, ConfirmTypes.Default,
                            new ConfirmCallBackListener("switchaccount", this), getParamMap());
                    // Returns before the final cache write; nothing in the config has changed yet.
                    return;
                } else {
                    // Without a prompt, a relation-based new account locks the row's assist group,
                    // drops its config and shows the relation description in its place.
                    if (null != newValue && 0L != (Long) newValue) {
                        DynamicExtractFieldValueSetData accountData
                                = acctRuleCfg.getDynamicExtractFieldCfgs().get((Long) newValue);
                        if (null != accountData && !accountData.getFieldValueSetList().isEmpty()
                                && ExtractTypeEnum.RELATION
                                == accountData.getFieldValueSetList().get(0).getGetValueType()) {
                            getView().setEnable(false, rowIndex, "assgrp");
                            valueSetData.removeEx((Long) dataModel.getValue("assgrpid"));
                            //修改当前核算主体的核算要素。
                            this.getModel().setValue("assgrp", ExtractTypeEnum.RELATION.getDesc().loadKDString(), rowIndex);
                            this.getModel().setValue("assgrpid", FahEventConstant.DEFAULT_LONG_ZERO, rowIndex);
                            return;
                        }
                    }
                    // Any other account unlocks the assist group and clears its text when the row
                    // has no assist-group config id.
                    getView().setEnable(true, rowIndex, "assgrp");
                    Long assGrpId = (Long) dataModel.getValue("assgrpid", rowIndex);
                    if (null == assGrpId || 0L == assGrpId) {
                        this.getModel().setValue("assgrp", null, rowIndex);
                    }
                }
                break;
            case "assgrp":
                // For these entry-level fields a cleared value is replaced by the 'not set' text;
                // that text is non-empty, so if the change comes back through this handler it does
                // not clear again.
                if (newValue == null || StringUtils.isEmpty(newValue)) {
                    valueSetData.removeEx((Long) dataModel.getValue(key + "id"));
                    dataModel.setValue(key + "id", FahEventConstant.DEFAULT_LONG_ZERO, rowIndex);
                    dataModel.setValue(key, ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                            "fi-ai-formplugin", new Object[0]), rowIndex);
                }
                break;
            case "extendfield":
                if (newValue == null || StringUtils.isEmpty(newValue)) {
                    valueSetData.removeEx((Long) dataModel.getValue(key + "id"));
                    dataModel.setValue(key + "id", FahEventConstant.DEFAULT_LONG_ZERO, rowIndex);
                    dataModel.setValue(key, ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                            "fi-ai-formplugin", new Object[0]), rowIndex);
                }
                break;
            case "lineextendfield":
                if (newValue == null || StringUtils.isEmpty(newValue)) {
                    valueSetData.removeEx((Long) dataModel.getValue(key + "id"));
                    dataModel.setValue(key + "id", FahEventConstant.DEFAULT_LONG_ZERO, rowIndex);
                    dataModel.setValue(key, ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                            "fi-ai-formplugin", new Object[0]), rowIndex);
                }
                break;
            case "comassist":
                if (newValue == null || StringUtils.isEmpty(newValue)) {
                    valueSetData.removeEx((Long) dataModel.getValue(key + "id"));
                    dataModel.setValue("comassistid", FahEventConstant.DEFAULT_LONG_ZERO, rowIndex);
                    dataModel.setValue(key, ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                            "fi-ai-formplugin", new Object[0]), rowIndex);
                }
                break;
            case "amount_base":
                // Amount, exchange rate and currency are edited together in one dialog, so
                // clearing the amount text drops all three configs and resets all three ids.
                if (newValue == null || StringUtils.isEmpty(newValue)) {
                    valueSetData.removeEx((Long) dataModel.getValue("amount_baseid"));
                    valueSetData.removeEx((Long) dataModel.getValue("exchangerateid"));
                    valueSetData.removeEx((Long) dataModel.getValue("currencyid"));
                    dataModel.setValue("amount_baseid", FahEventConstant.DEFAULT_LONG_ZERO);
                    dataModel.setValue("exchangerateid", FahEventConstant.DEFAULT_LONG_ZERO);
                    dataModel.setValue("currencyid", FahEventConstant.DEFAULT_LONG_ZERO);
                }
                break;
            case "cashflowitem":
                // The three cash-flow ids are likewise cleared together, and the group text is
                // reset to 'not set'.
                if (newValue == null || StringUtils.isEmpty(newValue)) {
                    valueSetData.removeEx((Long) dataModel.getValue("cashflowitemid"));
                    valueSetData.removeEx((Long) dataModel.getValue("cashflowsupitemid"));
                    valueSetData.removeEx((Long) dataModel.getValue("cashflowitemassgrpid"));
                    dataModel.setValue("cashflowitemid", FahEventConstant.DEFAULT_LONG_ZERO);
                    dataModel.setValue("cashflowsupitemid", FahEventConstant.DEFAULT_LONG_ZERO);
                    dataModel.setValue("cashflowitemassgrpid", FahEventConstant.DEFAULT_LONG_ZERO);
                    dataModel.setValue("cashflowitem", ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                            "fi-ai-formplugin", new Object[0]));
                }
                break;
            case "otherfield":
                // Other-field groups five configs; all five are dropped and their ids reset before
                // the text is set to 'not set'.
                if (newValue == null || StringUtils.isEmpty(newValue)) {
                    valueSetData.removeEx((Long) dataModel.getValue("quantityid"));
                    valueSetData.removeEx((Long) dataModel.getValue("measurementid"));
                    valueSetData.removeEx((Long) dataModel.getValue("unitpriceid"));
                    valueSetData.removeEx((Long) dataModel.getValue("biznumberid"));
                    valueSetData.removeEx((Long) dataModel.getValue("expiredateid"));
                    dataModel.setValue("quantityid", FahEventConstant.DEFAULT_LONG_ZERO);
                    dataModel.setValue("measurementid", FahEventConstant.DEFAULT_LONG_ZERO);
                    dataModel.setValue("unitpriceid", FahEventConstant.DEFAULT_LONG_ZERO);
                    dataModel.setValue("biznumberid", FahEventConstant.DEFAULT_LONG_ZERO);
                    dataModel.setValue("expiredateid", FahEventConstant.DEFAULT_LONG_ZERO);
                    dataModel.setValue("otherfield", ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                            "fi-ai-formplugin", new Object[0]));
                }
                break;
            case "amountreverse":
                //根据金额+，金额-勾选增加借贷方向反向互斥
                if ((Boolean) newValue) {
                    this.getModel().setValue("entrydcreverse", false, rowIndex);
                }
                break;
            case "entrydcreverse":
                // Mirror of the 'amountreverse' case: checking one flag unchecks the other on the
                // same row, so at most one of them is set.
                if ((Boolean) newValue) {
                    this.getModel().setValue("amountreverse", false, rowIndex);
                }
                break;
            default:
                break;
        }
        cacheAcctRuleCfg(acctRuleCfg);
    }

    /**
     * Button captions for the YesNo account-switch confirm, keyed by the integer codes that
     * showConfirm overload receives; the map is built fresh on each call.
     */
    private Map<Integer, String> getParamMap() {
        Map<Integer, String> hashMap = new HashMap<>(2);
        hashMap.put(2, ResManager.loadKDString("取消",
                "VchTemplateEdit_39", "fi-ai-formplugin", new Object[0]));
        hashMap.put(6, ResManager.loadKDString("是",
                "VchTemplateEdit_42", "fi-ai-formplugin", new Object[0]));
        return hashMap;
    }

    /**
     * Strips relation-based extraction from one row after its account stopped extracting by
     * relation. Extend field and common dimension keep their non-relation value sets and are
     * dropped only if none remain; the other-field and cash-flow configs are removed outright when
     * they contain any relation value set. Group texts go back to 'not set' once all their ids are
     * empty, and the config is cached at the end.
     */
    private void clearRelationData(int currRow) {
        IDataModel model = this.getModel();
        AcctRuleCfg acctRuleCfg = this.getAcctRuleCfg();
        BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> valueSetDatas = acctRuleCfg.getDynamicExtractFieldCfgs();
        //扩展字段
        if (hasConfigRelation("lineextendfieldid", currRow, valueSetDatas)) {
            Object field = model.getValue("lineextendfieldid", currRow);
            DynamicExtractFieldValueSetData fieldConfig = valueSetDatas.get(ObjectConverterFactory.getLong(field));
            List<DynamicExtractFieldValueSet> newDataList = new ArrayList<>();
            // Example: value sets [SOURCE_FIELD, RELATION] leave [SOURCE_FIELD], so the field
            // shows 'set' and keeps its branch id; [RELATION] alone leaves nothing, so the config
            // is removed and the id set to 0.
            for (DynamicExtractFieldValueSet valueSet : fieldConfig.getFieldValueSetList()) {
                if (valueSet.getGetValueType() != ExtractTypeEnum.RELATION) {
                    newDataList.add(valueSet);
                }
            }
            if (newDataList.isEmpty()) {
                model.setValue("lineextendfield", ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                        "fi-ai-formplugin", new Object[0]), currRow);
                // Passing null as data makes cacheDynamicExtractFieldCfg only remove the old
                // entry.
                cacheDynamicExtractFieldCfg(valueSetDatas, (Long) model.getValue("lineextendfieldid"), null);
                model.setValue("lineextendfieldid", 0L, currRow);
            } else {
                fieldConfig.setFieldValueSetList(newDataList);
                model.setValue("lineextendfield", ResManager.loadKDString("已设置", "FahAcctRuleEdit_01",
                        "fi-ai-formplugin", new Object[0]), currRow);
                // Re-stores the filtered config through remove-then-add, and the row's id field is
                // then set to the config's branch id.
                cacheDynamicExtractFieldCfg(valueSetDatas, (Long) model.getValue("lineextendfieldid"), fieldConfig);
                model.setValue("lineextendfieldid", fieldConfig.getBranchId(), currRow);
            }
        }
        //公共维度
        if (hasConfigRelation("comassistid", currRow, valueSetDatas)) {
            Object field = model.getValue("comassistid", currRow);
            DynamicExtractFieldValueSetData fieldConfig = valueSetDatas.get(ObjectConverterFactory.getLong(field));
            List<DynamicExtractFieldValueSet> newDataList = new ArrayList<>();
            for (DynamicExtractFieldValueSet valueSet : fieldConfig.getFieldValueSetList()) {
                if (valueSet.getGetValueType() != ExtractTypeEnum.RELATION) {
                    newDataList.add(valueSet);
                }
            }
            if (newDataList.isEmpty()) {
                model.setValue("comassist", ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                        "fi-ai-formplugin", new Object[0]), currRow);
                cacheDynamicExtractFieldCfg(valueSetDatas, (Long) model.getValue("comassistid"), null);
                model.setValue("comassistid", 0L, currRow);
            } else {
                fieldConfig.setFieldValueSetList(newDataList);
                model.setValue("comassist", ResManager.loadKDString("已设置", "FahAcctRuleEdit_01",
                        "fi-ai-formplugin", new Object[0]), currRow);
                cacheDynamicExtractFieldCfg(valueSetDatas, (Long) model.getValue("comassistid"), fieldConfig);
                model.setValue("comassistid", fieldConfig.getBranchId(), currRow);
            }
        }
        //数量
        if (hasConfigRelation("quantityid", currRow, valueSetDatas)) {
            // These five fields carry no partial filtering: any relation value set removes the
            // whole config and zeroes the row's id.
            valueSetDatas.removeEx((Long) model.getValue("quantityid"));
            model.setValue("quantityid", 0L, currRow);
        }
        //计量单位
        if (hasConfigRelation("measurementid", currRow, valueSetDatas)) {
            valueSetDatas.removeEx((Long) model.getValue("measurementid"));
            model.setValue("measurementid", 0L, currRow);
        }
        //单价
        if (hasConfigRelation("unitpriceid", currRow, valueSetDatas)) {
            valueSetDatas.removeEx((Long) model.getValue("unitpriceid"));
            model.setValue("unitpriceid", 0L, currRow);
        }
        //业务编号
        if (hasConfigRelation("biznumberid", currRow, valueSetDatas)) {
            valueSetDatas.removeEx((Long) model.getValue("biznumberid"));
            model.setValue("biznumberid", 0L, currRow);
        }
        //到期日
        if (hasConfigRelation("expiredateid", currRow, valueSetDatas)) {
            valueSetDatas.removeEx((Long) model.getValue("expiredateid"));
            model.setValue("expiredateid", 0L, currRow);
        }
        // Checked after the five removals, so fields cleared just now and fields never set both
        // count as empty; a group with any id left keeps its existing text.
        if ((getModel().getValue("quantityid", currRow) == null || getModel().getValue("quantityid", currRow).equals(0L))
                && (getModel().getValue("measurementid", currRow) == null || getModel().getValue("measurementid", currRow).equals(0L))
                && (getModel().getValue("unitpriceid", currRow) == null || getModel().getValue("unitpriceid", currRow).equals(0L))
                && (getModel().getValue("biznumberid", currRow) == null || getModel().getValue("biznumberid", currRow).equals(0L))
                && (getModel().getValue("expiredateid", currRow) == null || getModel().getValue("expiredateid", currRow).equals(0L))) {
            model.setValue("otherfield", ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                    "fi-ai-formplugin", new Object[0]), currRow);
        }
        //现金流量
        if (hasConfigRelation("cashflowitemid", currRow, valueSetDatas)) {
            // Cash flow item and its assist group are removed together, both decided by the
            // relation check on the item's id.
            valueSetDatas.removeEx((Long) model.getValue("cashflowitemid"));
            valueSetDatas.removeEx((Long) model.getValue("cashflowitemassgrpid"));
            model.setValue("cashflowitemid", 0L, currRow);
            model.setValue("cashflowitemassgrpid", 0L, currRow);
        }
        //补充资料
        if (hasConfigRelation("cashflowsupitemid", currRow, valueSetDatas)) {
            valueSetDatas.removeEx((Long) model.getValue("cashflowsupitemid"));
            model.setValue("cashflowsupitemid", 0L, currRow);
        }
        // The cash-flow text resets only when all three ids are null or 0 after the removals
        // above.
        if ((getModel().getValue("cashflowitemid", currRow) == null || getModel().getValue("cashflowitemid", currRow).equals(0L))
                && (getModel().getValue("cashflowsupitemid", currRow) == null || getModel().getValue("cashflowsupitemid", currRow).equals(0L))
                && (getModel().getValue("cashflowitemassgrpid", currRow) == null || getModel().getValue("cashflowitemassgrpid", currRow).equals(0L))) {
            model.setValue("cashflowitem", ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                    "fi-ai-formplugin", new Object[0]), currRow);
        }
        cacheAcctRuleCfg(acctRuleCfg);
    }

    /**
     * Maps each relation-capable id field to its localized label for the warning in
     * checkAccountConfig; the map is rebuilt on every call.
     */
    private static Map<String, String> getMessageName() {
        Map<String, String> result = new HashMap<>(9);
        result.put("lineextendfieldid", ResManager.loadKDString("扩展字段", "FahAcctRuleEdit_12",
                "fi-ai-formplugin", new Object[0]));
        result.put("comassistid", ResManager.loadKDString("公共维度", "FahAcctRuleEdit_13",
                "fi-ai-formplugin", new Object[0]));
        result.put("quantityid", ResManager.loadKDString("数量", "FahAcctRuleEdit_14",
                "fi-ai-formplugin", new Object[0]));
        result.put("measurementid", ResManager.loadKDString("计量单位", "FahAcctRuleEdit_15",
                "fi-ai-formplugin", new Object[0]));
        result.put("unitpriceid", ResManager.loadKDString("单价", "FahAcctRuleEdit_16",
                "fi-ai-formplugin", new Object[0]));
        result.put("biznumberid", ResManager.loadKDString("业务编号", "FahAcctRuleEdit_17",
                "fi-ai-formplugin", new Object[0]));
        result.put("expiredateid", ResManager.loadKDString("到期日", "FahAcctRuleEdit_18",
                "fi-ai-formplugin", new Object[0]));
        result.put("cashflowitemid", ResManager.loadKDString("现金流量", "FahAcctRuleEdit_19",
                "fi-ai-formplugin", new Object[0]));
        result.put("cashflowsupitemid", ResManager.loadKDString("补充资料", "FahAcctRuleEdit_20",
                "fi-ai-formplugin", new Object[0]));
        return result;
    }

    /**
     * Builds the warning shown before leaving a relation-based account. It returns null unless
     * both ids have stored configs, the old config's first value set is RELATION and the new one's
     * is not, and at least one of the nine fields in getMessageName has a relation value set on
     * the row. Labels are joined with commas, the trailing comma cut, and the fixed text appended,
     * e.g. common dimension and quantity give '公共维度,数量' followed by the message.
     */
    private String checkAccountConfig(Object newData, Object oldDate, int currRow) {
        if (newData != null && oldDate != null) {
            AcctRuleCfg acctRuleCfg = getAcctRuleCfg();
            BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> valueSetData = acctRuleCfg.getDynamicExtractFieldCfgs();

            DynamicExtractFieldValueSetData valueSetData_new = valueSetData.get(ObjectConverterFactory.getLong(newData));
            DynamicExtractFieldValueSetData valueSetData_old = valueSetData.get(ObjectConverterFactory.getLong(oldDate));

            if (valueSetData_new == null || valueSetData_old == null) {
                return null;
            } else {
                if (valueSetData_old.getFieldValueSetList().get(0).getGetValueType() == ExtractTypeEnum.RELATION
                        //新的核算主体非 “关联关系携带”
                        && valueSetData_new.getFieldValueSetList().get(0).getGetValueType() != ExtractTypeEnum.RELATION) {
                    StringBuilder sbd = new StringBuilder();
                    boolean hasRelation = false;
                    if (hasConfigRelation("lineextendfieldid", currRow, valueSetData)) {
                        sbd.append(getMessageName().get("lineextendfieldid"));
                        sbd.append(",");
                        hasRelation = true;
                    }
                    if (hasConfigRelation("comassistid", currRow, valueSetData)) {
                        sbd.append(getMessageName().get("comassistid"));
                        sbd.append(",");
                        hasRelation = true;
                    }
                    if (hasConfigRelation("quantityid", currRow, valueSetData)) {
                        sbd.append(getMessageName().get("quantityid"));
                        sbd.append(",");
                        hasRelation = true;
                    }
                    if (hasConfigRelation("measurementid", currRow, valueSetData)) {
                        sbd.append(getMessageName().get("measurementid"));
                        sbd.append(",");
                        hasRelation = true;
                    }
                    if (hasConfigRelation("unitpriceid", currRow, valueSetData)) {
                        sbd.append(getMessageName().get("unitpriceid"));
                        sbd.append(",");
                        hasRelation = true;
                    }
                    if (hasConfigRelation("biznumberid", currRow, valueSetData)) {
                        sbd.append(getMessageName().get("biznumberid"));
                        sbd.append(",");
                        hasRelation = true;
                    }
                    if (hasConfigRelation("expiredateid", currRow, valueSetData)) {
                        sbd.append(getMessageName().get("expiredateid"));
                        sbd.append(",");
                        hasRelation = true;
                    }
                    if (hasConfigRelation("cashflowitemid", currRow, valueSetData)) {
                        sbd.append(getMessageName().get("cashflowitemid"));
                        sbd.append(",");
                        hasRelation = true;
                    }
                    if (hasConfigRelation("cashflowsupitemid", currRow, valueSetData)) {
                        sbd.append(getMessageName().get("cashflowsupitemid"));
                        sbd.append(",");
                        hasRelation = true;
                    }
                    if (hasRelation) {
                        String message = ResManager.loadKDString("字段取值已配置为关联关系携带，切换后将清空取值。",
                                "FahAcctRuleEdit_21", "fi-ai-formplugin", new Object[0]);
                        // substring drops the last character, which is the comma added after the
                        // last matching label.
                        return sbd.substring(0, sbd.length() - 1) + message;
                    }

                }
            }
        }
        return null;
    }

    /**
     * 检查当前核算主体下，是否配置了关联关系
     *
     * @param key             字段ID,单据字段ID
     * @param currRow         当前分录行
     * @param valueSetDatasTp 核算配置对象
     * @return 是否关联关系
     */
    private boolean hasConfigRelation
    (String key, int currRow, BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> valueSetDatasTp) {
        // Unlike checkAccountConfig, which looks only at the first value set, this counts a config
        // as relation-based if any of its value sets is RELATION; a null id or a missing config
        // gives false.
        Object field = this.getModel().getValue(key, currRow);
        if (field != null) {
            DynamicExtractFieldValueSetData fieldConfig = valueSetDatasTp.get(ObjectConverterFactory.getLong(field));
            if (null != fieldConfig) {
                boolean hasRelation = fieldConfig.getFieldValueSetList().stream()
                        .anyMatch(data -> data.getGetValueType() == ExtractTypeEnum.RELATION);
                if (hasRelation) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Resets the head field ids to zero and their texts to null, clears the merge rule and deletes
     * every entry row; updateData calls it before rebuilding rows from the event rule.
     */
    private void clearData() {
        IDataModel dataModel = this.getModel();
        dataModel.setValue("vouchertypeid", FahEventConstant.DEFAULT_LONG_ZERO);
        dataModel.setValue("fcreatorid", FahEventConstant.DEFAULT_LONG_ZERO);
        dataModel.setValue("attachmentid", FahEventConstant.DEFAULT_LONG_ZERO);
        dataModel.setValue("referenceinformationid", FahEventConstant.DEFAULT_LONG_ZERO);
        dataModel.setValue("extendfieldid", FahEventConstant.DEFAULT_LONG_ZERO);

        dataModel.setValue("vouchertype", null);
        dataModel.setValue("fcreator", null);
        dataModel.setValue("attachment", null);
        dataModel.setValue("referenceinformation", null);
        dataModel.setValue("extendfield", null);
        dataModel.setValue("groupmergerule", null);

        this.getModel().deleteEntryData("entryentity");
    }

    /**
     * Refills the form from the event rule and the config of the focused purpose. With
     * isUpdateHead the event class, type, source bill and date and organization field names are
     * copied from the event rule, or cleared when it is null. Entry rows are then rebuilt one per
     * event-rule line and EntryNumberMap recorded; only when a purpose node is focused are the
     * fixed head texts set and the stored AcctInfo values written back into head and rows.
     */
    private void updateData(AcctRuleCfg acctRuleCfg, DynamicObject eventRule, boolean isUpdateHead) {
        IDataModel dataModel = this.getModel();
        MainEntityType mainEntityType = null;
        if (isUpdateHead) {
            if (eventRule != null) {
                // The event rule's group id names the source bill's entity, whose metadata turns
                // field paths into display names.
                String billType = eventRule.getString("group.id");
                mainEntityType = EntityMetadataCache.getDataEntityType(billType);

                dataModel.setValue("eventclass", eventRule.getLong("eventclass.id"));
                dataModel.setValue("eventtype", eventRule.getLong("eventtype.id"));
                dataModel.setValue("sourcebill", billType);
                String bizorg = eventRule.getString("bizorg");
                String bizdate = eventRule.getString("bizdate");
                String bookeddate = eventRule.getString("bookeddate");
                dataModel.setValue("bizorg", FahAcctRuleUtils.getFieldLongName(bizorg, mainEntityType));
                dataModel.setValue("bizdata", FahAcctRuleUtils.getFieldLongName(bizdate, mainEntityType));
                dataModel.setValue("bookeddate", FahAcctRuleUtils.getFieldLongName(bookeddate, mainEntityType));
            } else {
                dataModel.setValue("eventclass", null);
                dataModel.setValue("eventtype", null);
                dataModel.setValue("sourcebill", null);

                dataModel.setValue("bizorg", null);
                dataModel.setValue("bizdata", null);
                dataModel.setValue("bookeddate", null);
            }
        }
        // Stored so a later declined event-rule change can restore this value.
        getPageCache().put("eventRuleOldValue", SerializationUtils.serializeToBase64(eventRule));
        this.clearData();
        int i = 0;
        Map<Integer, String> EntryNumberMap = new HashMap<>(4);
        if (eventRule != null) {
            // Resolved again here because mainEntityType is still null when the head is not
            // refreshed.
            mainEntityType = EntityMetadataCache.getDataEntityType(eventRule.getString("group.id"));
            for (DynamicObject row : eventRule.getDynamicObjectCollection("evtrule_line")) {
                this.getModel().createNewEntryRow("entryentity");
                dataModel.setValue("linetype", row.getLong("entry_linetype.id"), i);
                DynamicExtractFieldValueSetData amount = ExtractFieldUtils
                        .loadDynamicExtractFieldValueSetData(row.getLong("entry_amountid"));
                if (amount != null) {
                    // The first value set's text is the field path of the amount on the source
                    // bill; it is kept raw in entry_amount and shown as a long name in
                    // amount_original.
                    String amountField = amount.getFieldValueSetList().get(0).getTextValue();
                    dataModel.setValue("entry_amount", amountField, i);
                    dataModel.setValue("amount_original", FahAcctRuleUtils.getFieldLongName(amountField, mainEntityType), i);
                    // The first path segment decides which entity the row belongs to: a property
                    // not found, or one whose parent is the main entity type, maps the row to the
                    // main entity's name; otherwise the parent entity type's name is used, falling
                    // back to the main entity when there is no parent.
                    String[] entrys = amountField.split("\\.");
                    IDataEntityProperty prop = mainEntityType.findProperty(entrys[0]);
                    if (prop == null || prop.getParent() instanceof MainEntityType) {
                        EntryNumberMap.put(i, mainEntityType.getName());
                    } else {
                        IDataEntityType parentProp = prop.getParent();
                        if (parentProp != null) {
                            EntryNumberMap.put(i, parentProp.getName());
                        } else {
                            EntryNumberMap.put(i, mainEntityType.getName());
                        }
                    }
                }
                DynamicExtractFieldValueSetData currency = ExtractFieldUtils
                        .loadDynamicExtractFieldValueSetData(row.getLong("entry_currencyid"));
                if (currency != null) {
                    String currencyField = currency.getFieldValueSetList().get(0).getTextValue();
                    dataModel.setValue("entry_currency", currencyField, i);
                    dataModel.setValue("currency", FahAcctRuleUtils.getFieldLongName(currencyField, mainEntityType), i);
                }
                // The event-rule line id is kept on the row so saveDataToModel can store it as the
                // line's event line rule id.
                dataModel.setValue("eventlineruleid", row.getLong("id"), i);
                dataModel.setValue("assgrp", ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                        "fi-ai-formplugin", new Object[0]), i);
                dataModel.setValue("lineextendfield", ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                        "fi-ai-formplugin", new Object[0]), i);
                dataModel.setValue("cashflowitem", ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                        "fi-ai-formplugin", new Object[0]), i);
                dataModel.setValue("otherfield", ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                        "fi-ai-formplugin", new Object[0]), i);
                i++;
            }
        }
        // Cached even when the event rule is null, in which case the map is empty and click finds
        // no entity for any row.
        getPageCache().put("EntryNumberMap", SerializationUtils.serializeToBase64(EntryNumberMap));
        String nodeId = getPageCache().get(GROUP_SELECTID);
        // At the root only the rows derived from the event rule are shown; purpose-specific values
        // need a purpose node.
        if (StringUtils.isEmpty(nodeId) || "root".equals(nodeId)) {
            return;
        }
        BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> dynamicExtractFieldCfgs = acctRuleCfg.getDynamicExtractFieldCfgs();
        //带出期间，记账日期
        dataModel.setValue("acctdate", ResManager.loadKDString("事件.记账日期",
                "FahAcctRuleEdit_03", "fi-ai-formplugin", new Object[0]));
        dataModel.setValue("acctperiod", ResManager.loadKDString("记账日期所属期间",
                "FahAcctRuleEdit_04", "fi-ai-formplugin", new Object[0]));
        dataModel.setValue("bizdate", ResManager.loadKDString("事件.业务日期",
                "FahAcctRuleEdit_05", "fi-ai-formplugin", new Object[0]));
        dataModel.setValue("acctorg", ResManager.loadKDString("事件.业务单元的委托记账组织",
                "FahAcctRuleEdit_07", "fi-ai-formplugin", new Object[0]));
        dataModel.setValue("acctbook", ResManager.loadKDString("核算组织在核算目的下维护的账簿",
                "FahAcctRuleEdit_08", "fi-ai-formplugin", new Object[0]));
        // A purpose without a collection or without stored values keeps the fixed texts and the
        // blank rows.
        if (acctRuleCfg.get(Long.parseLong(nodeId)) == null || acctRuleCfg.get(Long.parseLong(nodeId)).getValues() == null) {
            return;
        }
        for (AcctInfo acctInfo : acctRuleCfg.get(Long.parseLong(nodeId)).getValues()) {
            // Seq 0 holds the head settings; seq n of 1 or more holds entry row n, stored at index
            // n − 1.
            if (acctInfo.getSeq() == 0) {
                Long voucherType = acctInfo.getVoucherType();
                Long creator = acctInfo.getCreator();
                Long attachment = acctInfo.getAttachment();
                Long groupmergerule = acctInfo.getGroupmergerule();
                Long referenceInformation = acctInfo.getReferenceInformation();
                Long extendField = acctInfo.getExtendField();
                dataModel.setValue("vouchertypeid", voucherType);
                dataModel.setValue("fcreatorid", creator);
                dataModel.setValue("attachmentid", attachment);
                dataModel.setValue("groupmergerule", groupmergerule);
                dataModel.setValue("referenceinformationid", referenceInformation);
                dataModel.setValue("extendfieldid", extendField);
                if (dynamicExtractFieldCfgs != null) {
                    DynamicExtractFieldValueSetData valueSetData = dynamicExtractFieldCfgs.get(voucherType);
                    //凭证类型，根据不同类型会转换成多种不同类型
                    if (valueSetData != null) {
                        DynamicExtractFieldValueSet valueSet = valueSetData.getFieldValueSetList().get(0);
                        // A mapping-based voucher type shows the mapping group's name; any other
                        // type looks up the referenced voucher type's name by id.
                        if (ExtractTypeEnum.MAPPING == valueSet.getGetValueType()) {
                            Long mapId = valueSet.getFieldValueSetEntry().get(0).getMappingId();
                            if (mapId != null) {
                                DynamicObject map = QueryServiceHelper.queryOne("fah_valmap_typenew", "group.name group", new QFilter[]
                                        {new QFilter("id", "=", mapId)});
                                dataModel.setValue("vouchertype", map.getString("group"));
                            }
                        } else {
                            Long id = valueSet.getRefPropValue();
                            if (id != null) {
                                DynamicObject vouchertype = QueryServiceHelper.queryOne("gl_vouchertype", "name", new QFilter[]
                                        {new QFilter("id", "=", id)});
                                dataModel.setValue("vouchertype", vouchertype.get("name"));
                            }
                        }
                    }

                    DynamicExtractFieldValueSetData accRuleCreator = dynamicExtractFieldCfgs.get(creator);
                    String reWriteCreator = null;
                    if (accRuleCreator != null) {
                        List<DynamicExtractFieldValueSet> accRuleCreatorValSet = accRuleCreator.getFieldValueSetList();
                        if (accRuleCreatorValSet != null && !accRuleCreatorValSet.isEmpty()) {
                            DynamicExtractFieldValueSet accRuleCreatorVal = accRuleCreatorValSet.get(0);
                            if (accRuleCreatorVal != null) {
                                // Creator text depends on how it is extracted: a source field
                                // shows its long name, a preset system field shows the enum
                                // description, and other types leave the text null.
                                switch (accRuleCreatorVal.getGetValueType()) {
                                    case SOURCE_FIELD:
                                        reWriteCreator = FahAcctRuleUtils.getFieldLongName(accRuleCreatorVal.getTextValue(), mainEntityType);
                                        break;
                                    case PRESET_SYS_FIELD:
                                        reWriteCreator = Optional.ofNullable(PresetSysFieldEnum.parseByCode(accRuleCreatorVal.getTextValue()))
                                                .map(PresetSysFieldEnum::getDesc).orElse(null);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    dataModel.setValue("fcreator", reWriteCreator);
                    dataModel.setValue("attachment", dynamicExtractFieldCfgs.get(attachment) != null
                            ? FahAcctRuleUtils.getFieldLongName(dynamicExtractFieldCfgs.get(attachment)
                            .getFieldValueSetList().get(0).getTextValue(), mainEntityType) : null);
                    DynamicExtractFieldValueSetData referenceInformationData = dynamicExtractFieldCfgs.get(referenceInformation);
                    if (referenceInformationData != null) {
                        List<DynamicExtractFieldValueSet> referenceInformationValueSetList = referenceInformationData.getFieldValueSetList();
                        if (null != referenceInformationValueSetList && !referenceInformationValueSetList.isEmpty()) {
                            // Reference information is stored as expression JSON; the field shows
                            // the text returned by getExprTran.
                            String expressionValue = referenceInformationValueSetList.get(0).getExpressionValue();
                            if (StringUtils.isNotEmpty(expressionValue)) {
                                VchTplExpression expression = SerializationUtils
                                        .fromJsonString(expressionValue, VchTplExpression.class);
                                dataModel.setValue("referenceinformation", expression.getExprTran());
                            }
                        }
                    }
                    dataModel.setValue("extendfield", dynamicExtractFieldCfgs.get(extendField) != null
                            ? ResManager.loadKDString("已设置", "FahAcctRuleEdit_01",
                            "fi-ai-formplugin", new Object[0])
                            : ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                            "fi-ai-formplugin", new Object[0]));
                }
            } else {
                String acctDirection = acctInfo.getAcctDirection();
                Long amount = acctInfo.getAmount();
                Long currency = acctInfo.getCurrency();
                Long exchangerate = acctInfo.getExchangeRate();
                Long account = acctInfo.getAccount();
                Long assGrp = acctInfo.getAssGrp();
                Long lineExtendField = acctInfo.getLineExtendField();
                Long comAssist = acctInfo.getComAssist();
                Long summary = acctInfo.getSummary();
                Long cashFlowItem = acctInfo.getCashFlowItem();
                Long cashFlowsupItem = acctInfo.getCashFlowsupItem();
                Long cashFlowItemassgrp = acctInfo.getCashFlowItemAssgrp();
                Long quantity = acctInfo.getQuantity();
                Long measurement = acctInfo.getMeasurement();
                Long unitprice = acctInfo.getUnitprice();
                Long biznumber = acctInfo.getBiznumber();
                Long expiredate = acctInfo.getExpiredate();
                // Rows are created on demand, e.g. with 2 rows and seq 4 the index is 3 and 3 − 2
                // + 1 = 2 rows are added, so stored lines beyond the event-rule rows still get a
                // row.
                int index = acctInfo.getSeq() - 1;
                int currentEntryCount = getModel().getEntryRowCount("entryentity");
                if (currentEntryCount <= index) {
                    getModel().batchCreateNewEntryRow("entryentity", index - currentEntryCount + 1);
                }
                dataModel.setValue("amount_baseid", amount, index);
                dataModel.setValue("currencyid", currency, index);
                dataModel.setValue("exchangerateid", exchangerate, index);
                dataModel.setValue("accountid", account, index);
                dataModel.setValue("assgrpid", assGrp, index);
                dataModel.setValue("lineextendfieldid", lineExtendField, index);
                dataModel.setValue("comassistid", comAssist, index);
                dataModel.setValue("summaryid", summary, index);
                dataModel.setValue("cashflowitemid", cashFlowItem, index);
                dataModel.setValue("cashflowsupitemid", cashFlowsupItem, index);
                dataModel.setValue("cashflowitemassgrpid", cashFlowItemassgrp, index);
                dataModel.setValue("quantityid", quantity, index);
                dataModel.setValue("measurementid", measurement, index);
                dataModel.setValue("unitpriceid", unitprice, index);
                dataModel.setValue("biznumberid", biznumber, index);
                dataModel.setValue("expiredateid", expiredate, index);
                dataModel.setValue("acctDirection", acctDirection, index);
                dataModel.setValue("isneedmerge", acctInfo.getIsneedmerge(), index);//是否按次合并
                dataModel.setValue("amountreverse", acctInfo.getAmountreverse(), index);//是否按金额+，金额-反向取数
                dataModel.setValue("entrydcreverse", acctInfo.getEntrydcreverse(), index);//是否按借贷方向反向取数
                if (dynamicExtractFieldCfgs != null) {
                    // 设置金额
                    if (dynamicExtractFieldCfgs.get(amount) != null) {
                        String textValue = dynamicExtractFieldCfgs.get(amount).getFieldValueSetList().get(0).getTextValue();
                        dataModel.setValue("amount_base", FahAcctRuleUtils.getFieldLongName(textValue, mainEntityType), index);
                    }
                    // 设置核算主体
                    boolean accountIsRelation = false;
                    if (dynamicExtractFieldCfgs.get(account) != null) {
                        DynamicExtractFieldValueSet valueset = dynamicExtractFieldCfgs.get(account).getFieldValueSetList().get(0);
                        if (ExtractTypeEnum.SOURCE_FIELD == valueset.getGetValueType()) {
                            dataModel.setValue("account", FahAcctRuleUtils.getFieldLongName(valueset.getTextValue(), mainEntityType), index);
                        } else if (ExtractTypeEnum.MAPPING == valueset.getGetValueType()) {
                            Long mapId = valueset.getFieldValueSetEntry().get(0).getMappingId();
                            if (mapId != null) {
                                DynamicObject map = QueryServiceHelper.queryOne("fah_valmap_typenew", "group.name group",
                                        new QFilter[]{new QFilter("id", "=", mapId)});
                                if (map == null) {
                                    // A mapping id with no mapping row skips the rest of this
                                    // row's display texts and moves on to the next AcctInfo.
                                    continue;
                                }
                                dataModel.setValue("account", map.getString("group"), index);
                            }
                        } else if (ExtractTypeEnum.RELATION == valueset.getGetValueType()) {
                            //核算主体为关联关系时，核算要素显示为关联关系。
                            accountIsRelation = true;
                            dataModel.setValue("account", ExtractTypeEnum.RELATION.getDesc().loadKDString(), index);
                        } else if (ExtractTypeEnum.REFERENCE_FIELD == valueset.getGetValueType()) {
                            String textValue = valueset.getTextValue();
                            if (StringUtils.isNotEmpty(textValue)) {
                                // For a reference field the text value holds the reference field's
                                // numeric id, which is looked up to get its display name.
                                long referenceFieldId = Long.parseLong(textValue);
                                EvtReferenceFieldDto referenceFieldDto = FahReferenceFieldDao.queryReferenceFieldById(referenceFieldId);
                                if (null != referenceFieldDto) {
                                    dataModel.setValue("account", referenceFieldDto.getFieldName(), index);
                                }
                            }
                        } else if (ExtractTypeEnum.CONDITION_EXTRACT == valueset.getGetValueType()) {
                            dataModel.setValue("account", FahConditionSettingUtil.queryConditionSettingName(valueset.getTextValue()), index);
                        }
                    }

                    // 核算要素
                    dataModel.setValue("assgrp", dynamicExtractFieldCfgs.get(assGrp) != null
                            ? ResManager.loadKDString("已设置", "FahAcctRuleEdit_01",
                            "fi-ai-formplugin", new Object[0]) : accountIsRelation
                            ? ExtractTypeEnum.RELATION.getDesc().loadKDString()
                            : ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                            "fi-ai-formplugin", new Object[0]), index);
                    dataModel.setValue("lineextendfield", dynamicExtractFieldCfgs.get(lineExtendField) != null
                            ? ResManager.loadKDString("已设置", "FahAcctRuleEdit_01",
                            "fi-ai-formplugin", new Object[0])
                            : ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                            "fi-ai-formplugin", new Object[0]), index);
                    dataModel.setValue("comassist", dynamicExtractFieldCfgs.get(comAssist) != null
                            ? ResManager.loadKDString("已设置", "FahAcctRuleEdit_01",
                            "fi-ai-formplugin", new Object[0])
                            : ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                            "fi-ai-formplugin", new Object[0]), index);
                    // Cash flow shows 'set' when any of its three configs exists, and other-field
                    // when any of its five does.
                    dataModel.setValue("cashflowitem", dynamicExtractFieldCfgs.get(cashFlowItem) == null
                            && dynamicExtractFieldCfgs.get(cashFlowsupItem) == null
                            && dynamicExtractFieldCfgs.get(cashFlowItemassgrp) == null
                            ? ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                            "fi-ai-formplugin", new Object[0]) : ResManager.loadKDString("已设置", "FahAcctRuleEdit_01",
                            "fi-ai-formplugin", new Object[0]), index);
                    dataModel.setValue("otherfield", dynamicExtractFieldCfgs.get(quantity) == null
                            && dynamicExtractFieldCfgs.get(measurement) == null
                            && dynamicExtractFieldCfgs.get(unitprice) == null
                            && dynamicExtractFieldCfgs.get(biznumber) == null
                            && dynamicExtractFieldCfgs.get(expiredate) == null
                            ? ResManager.loadKDString("未设置", "FahAcctRuleEdit_02",
                            "fi-ai-formplugin", new Object[0]) : ResManager.loadKDString("已设置", "FahAcctRuleEdit_01",
                            "fi-ai-formplugin", new Object[0]), index);
                    // Summary, like reference information, is an expression whose getExprTran text
                    // is displayed.
                    DynamicExtractFieldValueSetData summaryData = dynamicExtractFieldCfgs.get(summary);
                    if (summaryData != null) {
                        List<DynamicExtractFieldValueSet> summaryValueSetList = summaryData.getFieldValueSetList();
                        if (null != summaryValueSetList && !summaryValueSetList.isEmpty()) {
                            String expressionValue = summaryValueSetList.get(0).getExpressionValue();
                            if (StringUtils.isNotEmpty(expressionValue)) {
                                VchTplExpression expression = SerializationUtils
                                        .fromJsonString(expressionValue, VchTplExpression.class);
                                dataModel.setValue("summary", expression.getExprTran(), index);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void treeNodeClick(TreeNodeEvent evt) {
        TreeNodeClickListener.super.treeNodeClick(evt);
        String nodeId = (String) evt.getNodeId();
        boolean isRoot = StringUtils.isEmpty(nodeId) || nodeId.equals("root");
        // The delete button is enabled only while a purpose node is focused.
        getView().setEnable(!isRoot, BTNDELETE);
        switchShow(!isRoot);
        String lastNodeId = getPageCache().get(GROUP_SELECTID);
        AcctRuleCfg acctRuleCfg;
        if (StringUtils.isNotEmpty(lastNodeId) && !"root".equals(lastNodeId) && !lastNodeId.equals(nodeId)) {
            acctRuleCfg = saveDataToModel(lastNodeId);
            cacheAcctRuleCfg(acctRuleCfg);
        } else {
            acctRuleCfg = getAcctRuleCfg();
        }
        getPageCache().put(GROUP_SELECTID, nodeId);
        Object eventRule = getModel().getValue("eventrule");
        if (eventRule != null) {
            updateData(acctRuleCfg, (DynamicObject) eventRule, false);
        }
    }

    /**
     * Copies the header fields into the config before save: id, the name in the current locale
     * plus all locales as JSON, number and event rule id.
     */
    private void saveHeadToModel(AcctRuleCfg acctRuleCfg) {
        IDataModel model = getModel();
        acctRuleCfg.setId((Long) getModel().getValue("id"));
        OrmLocaleValue multiLangName = (OrmLocaleValue) getModel().getValue("name");
        acctRuleCfg.setName(((ILocaleString) getModel().getValue("name")).getLocaleValue());
        acctRuleCfg.setMultiLangName(FastJsonUtils.toJSONString(multiLangName));
        acctRuleCfg.setNumber((String) model.getValue("number"));
        acctRuleCfg.setEventRuleId(model.getDataEntity().getLong("eventrule_id"));
    }

    /**
     * Writes the current form into the AcctInfo entries of the purpose selectedGroup. The guard
     * reads GROUP_SELECTID from the page cache, not the argument, so nothing is saved while the
     * root is focused; a purpose with no collection is also left alone. The head becomes seq 0 and
     * each entry row seq 1, 2, and so on in row order, reusing the AcctInfo the collection returns
     * for that number when there is one.
     */
    private AcctRuleCfg saveDataToModel(String selectedGroup) {
        AcctRuleCfg acctRuleCfg = getAcctRuleCfg();
        String nodeId = getPageCache().get(GROUP_SELECTID);
        if (StringUtils.isEmpty(nodeId) || "root".equals(nodeId)) {
            return acctRuleCfg;
        }
        Long groupId = Long.parseLong(selectedGroup);
        AcctPurposeCollection acctPurposeCollection = acctRuleCfg.get(groupId);
        if (acctPurposeCollection == null) {
            return acctRuleCfg;
        }
        AcctInfo acctInfo = acctPurposeCollection.get(0);
        if (acctInfo == null) {
            acctInfo = new AcctInfo();
        }
        IDataModel model = getModel();
        acctInfo.setSeq(0);
        acctInfo.setAcctGroupId(groupId);
        acctInfo.setAcctOrg(model.getDataEntity().getLong("acctorgid"));
        acctInfo.setAcctBook(model.getDataEntity().getLong("acctbookid"));
        acctInfo.setVoucherType(model.getDataEntity().getLong("vouchertypeid"));
        acctInfo.setCreator(model.getDataEntity().getLong("fcreatorid"));
        acctInfo.setAttachment(model.getDataEntity().getLong("attachmentid"));
        acctInfo.setReferenceInformation(model.getDataEntity().getLong("referenceinformationid"));
        acctInfo.setExtendField(model.getDataEntity().getLong("extendfieldid"));
        acctInfo.setGroupmergerule(model.getDataEntity().getLong("groupmergerule_id"));
        // The head entry is added back after filling; the rows follow with seq numbers counted
        // from 1.
        acctPurposeCollection.add(acctInfo);
        int i = 0;
        for (DynamicObject entry : model.getEntryEntity("entryentity")) {
            i += 1;
            AcctInfo acctLine = acctPurposeCollection.get(i);
            if (acctLine == null) {
                acctLine = new AcctInfo();
            }
            acctLine.setSeq(i);
            acctLine.setEventLineRuleId(entry.getLong("eventlineruleid"));
            acctLine.setAcctDirection(entry.getString("acctdirection"));
            acctLine.setIsneedmerge(entry.getBoolean("isneedmerge"));//是否合并结果
            acctLine.setAmountreverse(entry.getBoolean("amountreverse"));//是否智能金额
            acctLine.setEntrydcreverse(entry.getBoolean("entrydcreverse"));//是否智能借贷
            acctLine.setAmount(entry.getLong("amount_baseid"));
            acctLine.setCurrency(entry.getLong("currencyid"));
            acctLine.setExchangeRate(entry.getLong("exchangerateid"));
            acctLine.setAccount(entry.getLong("accountid"));
            acctLine.setAssGrp(entry.getLong("assgrpid"));
            acctLine.setLineExtendField(entry.getLong("lineextendfieldid"));
            acctLine.setComAssist(entry.getLong("comassistid"));
            acctLine.setSummary(entry.getLong("summaryid"));
            acctLine.setCashFlowItem(entry.getLong("cashflowitemid"));
            acctLine.setCashFlowItemAssgrp(entry.getLong("cashflowitemassgrpid"));
            acctLine.setCashFlowsupItem(entry.getLong("cashflowsupitemid"));
            acctLine.setQuantity(entry.getLong("quantityid"));
            acctLine.setMeasurement(entry.getLong("measurementid"));
            acctLine.setUnitprice(entry.getLong("unitpriceid"));
            acctLine.setBiznumber(entry.getLong("biznumberid"));
            acctLine.setExpiredate(entry.getLong("expiredateid"));
            acctPurposeCollection.add(acctLine);
        }

        return acctRuleCfg;
    }

    /**
     * Deserializes a fresh copy from the page cache on each call, or returns a new config when
     * nothing is cached. Changes to the copy are lost unless cacheAcctRuleCfg writes it back.
     */
    private AcctRuleCfg getAcctRuleCfg() {
        AcctRuleCfg acctRuleCfg;
        if (!StringUtils.isEmpty(getPageCache().get("AcctRuleCfg"))) {
            acctRuleCfg = SerializationUtils.deSerializeFromBase64(getPageCache().get("AcctRuleCfg"));
        } else {
            acctRuleCfg = new AcctRuleCfg();
        }
        return acctRuleCfg;
    }

    private void cacheAcctRuleCfg(AcctRuleCfg acctRuleCfg) {
        getPageCache().put("AcctRuleCfg", SerializationUtils.serializeToBase64(acctRuleCfg));
    }

    /**
     * Opens a multi-select list of enabled accounting purposes, excluding those already in the
     * tree, as a 960 by 580 modal; the chosen rows come back under 'accountPurposeSelected'.
     */
    private void showAcctPurposeForm() {
        ListShowParameter para = new ListShowParameter();
        para.setHasRight(true);
        para.setLookUp(true);
        para.setShowTitle(false);
        para.setBillFormId("fah_evt_accountpurpose");
        para.setFormId("bos_listf7");
        StyleCss css = new StyleCss();
        css.setWidth("960");
        css.setHeight("580");
        para.getOpenStyle().setInlineStyleCss(css);
        para.getOpenStyle().setShowType(ShowType.Modal);
        para.setMultiSelect(true);
        ListFilterParameter filterParam = new ListFilterParameter();
        QFilter filter = new QFilter("enable", "=", "1");
        // The exclusion filter is added only when ids exist, so a first pick lists every enabled
        // purpose.
        if (!getSelectedIds().isEmpty()) {
            filter.and(new QFilter("id", "not in", getSelectedIds().toArray()));
        }
        filterParam.setFilter(filter);
        para.setListFilterParameter(filterParam);
        para.setCloseCallBack(new CloseCallBack(this, "accountPurposeSelected"));
        getView().showForm(para);
    }

    /**
     * Decodes the Base64 payload of the 'dynFldVal' entry; an empty or null string gives null,
     * which closedCallBack treats as no config.
     */
    private DynamicExtractFieldValueSetData getReturnData(String returnData) {
        if (StringUtils.isEmpty(returnData)) {
            return null;
        }
        return SerializationUtils
                .deSerializeFromBase64(returnData);
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        Object returnData = evt.getReturnData();
        if (returnData == null) {
            return;
        }
        Long branchId = 0L;
        DynamicExtractFieldValueSetData data = null;
        String dynFldDesc = null;
        if (returnData instanceof Map) {
            data = this.getReturnData((String) (((Map) returnData).get("dynFldVal")));
            if (data != null) {
                branchId = data.getBranchId();
                dynFldDesc = (String) (((Map) returnData).get("dynFldDesc"));
            }
        }
        IDataModel model = this.getModel();
        AcctRuleCfg acctRuleCfg = getAcctRuleCfg();
        String number = evt.getActionId();
        BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> valueSetDatas = acctRuleCfg.getDynamicExtractFieldCfgs();
        switch (number) {
            case "accountPurposeSelected":
                updateDataAndTree(acctRuleCfg, (ListSelectedRowCollection) returnData);
                break;
            case "vouchertype":
                Long oldId = (Long) model.getDataEntity().getLong("vouchertypeid");
                // The old voucher-type config is replaced by the returned one, or just removed
                // when the dialog returned none.
                cacheDynamicExtractFieldCfg(valueSetDatas, oldId, data);
                String voucherTypeDesc = "";
                if (data != null) {
                    DynamicExtractFieldValueSet valueSet = data.getFieldValueSetList().get(0);
                    if (ExtractTypeEnum.MAPPING == valueSet.getGetValueType()) {
                        Long mapId = valueSet.getFieldValueSetEntry().get(0).getMappingId();
                        if (mapId != null) {
                            DynamicObject map = QueryServiceHelper.queryOne("fah_valmap_typenew", "group.name group", new QFilter[] {
                                    new QFilter("id", "=", mapId) });
                            voucherTypeDesc = map.getString("group");
                        }
                    } else {
                        Long id = valueSet.getRefPropValue();
                        if (id != null) {
                            DynamicObject vouchertype = QueryServiceHelper.queryOne("gl_vouchertype", "name", new QFilter[] {
                                    new QFilter("id", "=", id) });
                            voucherTypeDesc = vouchertype.getString("name");
                        }
                    }

                }
                model.setValue("vouchertype", voucherTypeDesc);
                model.setValue("vouchertypeid", branchId);
                break;
            case "fcreator":
            case "attachment":
                this.updateCloseBack(valueSetDatas, data, dynFldDesc, number);
                break;
            case "fah_amountset":
                // Payload layout: [0] maps 'currency', 'exchangerate' and 'amount' to branch ids,
                // [1] holds the new configs, [2] the amount text; the text is set only when an
                // amount id came back.
                Object[] returnDatas = SerializationUtils.deSerializeFromBase64(String.valueOf(returnData));
                HashMap<String, Long> valueSetId = (HashMap<String, Long>) returnDatas[0];
                valueSetDatas.removeEx((Long) model.getValue("currencyid"));
                valueSetDatas.removeEx((Long) model.getValue("exchangerateid"));
                valueSetDatas.removeEx((Long) model.getValue("amount_baseid"));
                valueSetDatas.addAll((Collection<DynamicExtractFieldValueSetData>) returnDatas[1]);
                model.setValue("currencyid", valueSetId.get("currency"));
                model.setValue("exchangerateid", valueSetId.get("exchangerate"));
                Long amountid = valueSetId.get("amount");
                model.setValue("amount_baseid", amountid);
                if (amountid!=null) {
                    model.setValue("amount_base", returnDatas[2]);
                }
                break;
            case "account":
                Long accountOldId = (Long) model.getValue("accountid");
                // Key 0 is removed, not the old account id, so the previous config stays in
                // storage for the No branch of the switchaccount confirm to restore.
                cacheDynamicExtractFieldCfg(valueSetDatas, 0L, data);
                // Cached before the setValue calls below, so the account-id change handling sees
                // the new config when it reads the page cache.
                cacheAcctRuleCfg(acctRuleCfg);
                if (getModel().getValue("account") != null) {
                    // Previous text and id are stored for a possible rollback in confirmCallBack.
                    getPageCache().put("changerelationaccountdesc", getModel().getValue("account").toString());
                }
                getPageCache().put("changerelationaccountid", String.valueOf(accountOldId));
                String accountDesc = "";
                if (data != null) {
                    DynamicExtractFieldValueSet valueset = data.getFieldValueSetList().get(0);
                    // Source-field, relation, reference-field and condition configs show the
                    // dialog's description; a mapping shows the mapping group's name; any other
                    // type leaves the text empty.
                    if (ExtractTypeEnum.SOURCE_FIELD == valueset.getGetValueType()) {
                        accountDesc = dynFldDesc;
                    } else if (ExtractTypeEnum.MAPPING == valueset.getGetValueType()) {
                        Long mapId = valueset.getFieldValueSetEntry().get(0).getMappingId();
                        if (mapId != null) {
                            DynamicObject map = QueryServiceHelper.queryOne("fah_valmap_typenew", "group.name group", new QFilter[] {
                                    new QFilter("id", "=", mapId) });
                            accountDesc = map.getString("group");
                        }
                    } else if (ExtractTypeEnum.RELATION == valueset.getGetValueType()
                            || ExtractTypeEnum.REFERENCE_FIELD == valueset.getGetValueType()
                            || ExtractTypeEnum.CONDITION_EXTRACT == valueset.getGetValueType()) {
                        accountDesc = dynFldDesc;
                    }
                }
                model.setValue("account", accountDesc);
                model.setValue("accountid", branchId);
                // Returns instead of breaking, so the final write of this local copy is skipped
                // and does not overwrite what the account change handling cached.
                return;
            case "assgrp":
                cacheDynamicExtractFieldCfg(valueSetDatas, (Long) model.getValue("assgrpid"), data);
                model.setValue("assgrp", dynFldDesc);
                model.setValue("assgrpid", branchId);
                break;
            case "lineextendfield":
                cacheDynamicExtractFieldCfg(valueSetDatas, (Long) model.getValue("lineextendfieldid"), data);
                model.setValue("lineextendfield", dynFldDesc);
                model.setValue("lineextendfieldid", branchId);
                break;
            case "extendfield":
                cacheDynamicExtractFieldCfg(valueSetDatas, (Long) model.getDataEntity().getLong("extendfieldid"), data);
                model.setValue("extendfield", dynFldDesc);
                model.setValue("extendfieldid", branchId);
                break;
            case "comassist":
                cacheDynamicExtractFieldCfg(valueSetDatas, (Long) model.getValue("comassistid"), data);
                model.setValue("comassist", dynFldDesc);
                model.setValue("comassistid", branchId);
                break;
            case "cashflowitem":
                // Old cash-flow configs are dropped first; each returned entry then either adds
                // its config and sets '<key>id' to the branch id, or resets that id when its value
                // is empty. [1] holds the group's display text.
                valueSetDatas.removeEx((Long) model.getValue("cashflowitemid"));
                valueSetDatas.removeEx((Long) model.getValue("cashflowsupitemid"));
                valueSetDatas.removeEx((Long) model.getValue("cashflowitemassgrpid"));
                returnDatas = SerializationUtils.deSerializeFromBase64(String.valueOf(returnData));
                Map<String, String> cashFlowMap = (HashMap<String, String>) returnDatas[0];
                if (null != cashFlowMap) {
                    for (Map.Entry<String, String> entry : cashFlowMap.entrySet()) {
                        if (StringUtils.isNotEmpty(entry.getValue())) {
                            DynamicExtractFieldValueSetData valueSetData = SerializationUtils.deSerializeFromBase64(entry.getValue());
                            model.setValue(entry.getKey() + "id", valueSetData.getBranchId());
                            valueSetDatas.add(valueSetData);
                        } else {
                            model.setValue(entry.getKey() + "id", FahEventConstant.DEFAULT_LONG_ZERO);
                        }
                    }
                }
                model.setValue("cashflowitem", returnDatas[1]);
                break;
            case "fah_otherfieldset":
                returnDatas = SerializationUtils.deSerializeFromBase64(String.valueOf(returnData));
                // Same layout as the amount dialog: [0] maps the five keys to branch ids and [1]
                // holds the new configs; the group text is set to 'set' without checking what came
                // back.
                HashMap<String, Long> otherfieldValueSetId = (HashMap<String, Long>) returnDatas[0];

                valueSetDatas.removeEx((Long) model.getValue("quantityid"));
                valueSetDatas.removeEx((Long) model.getValue("measurementid"));
                valueSetDatas.removeEx((Long) model.getValue("unitpriceid"));
                valueSetDatas.removeEx((Long) model.getValue("biznumberid"));
                valueSetDatas.removeEx((Long) model.getValue("expiredateid"));
                valueSetDatas.addAll((Collection<DynamicExtractFieldValueSetData>) returnDatas[1]);
                model.setValue("quantityid", otherfieldValueSetId.get("quantity"));
                model.setValue("measurementid", otherfieldValueSetId.get("measurement"));
                model.setValue("unitpriceid", otherfieldValueSetId.get("unitprice"));
                model.setValue("biznumberid", otherfieldValueSetId.get("biznumber"));
                model.setValue("expiredateid", otherfieldValueSetId.get("expiredate"));
                model.setValue("otherfield", ResManager.loadKDString("已设置", "FahAcctRuleEdit_01",
                        "fi-ai-formplugin", new Object[0]));
                break;
            // Action ids ending in '#' carry a raw result that DynFieldValueSetUtil converts into
            // a config plus display text; a null pair leaves the field unchanged.
            case "summary#":
                PairTuple<DynamicExtractFieldValueSetData, String> dataTuple
                        = DynFieldValueSetUtil.convertToDataOfExpression(returnData, getAcctRuleId(),
                        "fah_acctrule", "summary");
                if (null != dataTuple) {
                    data = dataTuple.getKey();
                    valueSetDatas.removeEx((Long) model.getValue("summaryid"));
                    model.setValue("summary", dataTuple.getValue());
                    model.setValue("summaryid", data.getBranchId());
                    valueSetDatas.add(data);
                }
                break;
            case "referenceinformation#":
                dataTuple = DynFieldValueSetUtil.convertToDataOfExpression(returnData, getAcctRuleId(),
                        "fah_acctrule", "referenceinformation");
                if (null != dataTuple) {
                    data = dataTuple.getKey();
                    valueSetDatas.removeEx(model.getDataEntity().getLong("referenceinformationid"));
                    model.setValue("referenceinformation", dataTuple.getValue());
                    model.setValue("referenceinformationid", data.getBranchId());
                    valueSetDatas.add(data);
                }
                break;
            case "fcreator#":
                dataTuple
                        = DynFieldValueSetUtil.convertToDataOfBillField(returnData, getAcctRuleId(),
                        "fah_acctrule", "fcreator");
                if (null != dataTuple) {
                    data = dataTuple.getKey();
                    valueSetDatas.removeEx(model.getDataEntity().getLong("fcreatorid"));
                    model.setValue("fcreator", dataTuple.getValue());
                    model.setValue("fcreatorid", data.getBranchId());
                    valueSetDatas.add(data);
                }
                break;
            case "attachment#":
                dataTuple
                        = DynFieldValueSetUtil.convertToDataOfBillField(returnData, getAcctRuleId(),
                        "fah_acctrule", "attachment");
                if (null != dataTuple) {
                    data = dataTuple.getKey();
                    valueSetDatas.removeEx(model.getDataEntity().getLong("attachmentid"));
                    model.setValue("attachment", dataTuple.getValue());
                    model.setValue("attachmentid", data.getBranchId());
                    valueSetDatas.add(data);
                }
                break;
            case "vouchertype#":
                dataTuple
                        = DynFieldValueSetUtil.convertToDataOfConstant(returnData, getAcctRuleId(),
                        "fah_acctrule", "vouchertype");
                if (null != dataTuple) {
                    data = dataTuple.getKey();
                    valueSetDatas.removeEx(model.getDataEntity().getLong("vouchertypeid"));
                    model.setValue("vouchertype", dataTuple.getValue());
                    model.setValue("vouchertypeid", data.getBranchId());
                    valueSetDatas.add(data);
                    // A voucher type that references a record then has its text replaced by that
                    // voucher type's name, looked up by id.
                    Long id = data.getFieldValueSetList().get(0).getRefPropValue();
                    if (id != null) {
                        DynamicObject vouchertype = QueryServiceHelper.queryOne("gl_vouchertype", "name", new QFilter[] {
                                new QFilter("id", "=", id) });
                        model.setValue("vouchertype", vouchertype.get("name"));
                    }
                }
            default:
                break;
        }
        cacheAcctRuleCfg(acctRuleCfg);
    }

    /**
     * Shared close handling for fields whose key is also the prefix of their id field, such as
     * 'fcreator' and 'fcreatorid'. Without returned data the text is cleared and the old config
     * removed while the id field keeps its old value; otherwise text, config and id are all
     * replaced.
     */
    private void updateCloseBack(BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> valueSetDatas,
                                 DynamicExtractFieldValueSetData data, String dynFldDesc, String number) {
        IDataModel model = this.getModel();
        Long oldId = (Long) model.getValue(number + "id");
        if (data == null) {
            model.setValue(number, null);
            cacheDynamicExtractFieldCfg(valueSetDatas, oldId, null);
            return;
        }
        model.setValue(number, dynFldDesc);
        cacheDynamicExtractFieldCfg(valueSetDatas, oldId, data);
        model.setValue(number + "id", data.getBranchId());
    }

    /**
     * Adds the purposes picked in the list to the tree and the config. Purposes already in the
     * config are skipped; each new one gets a generated group id and the next seq from
     * GROUP_MAXSEQ, e.g. with '3' cached and two new picks they get seq 3 and 4 and '5' is cached.
     * The config is cached by closedCallBack after this returns, and the focused node does not
     * change.
     */
    private void updateDataAndTree(AcctRuleCfg acctRuleCfg, ListSelectedRowCollection returnData) {
        TreeView tree = getView().getControl(LEFT_TREE);
        if (returnData.isEmpty()) {
            return;
        }
        List<Long> ids = getSelectedIds();
        for (ListSelectedRow listSelectedRow : returnData) {
            Long id = (Long) listSelectedRow.getPrimaryKeyValue();
            if (acctRuleCfg.get(id) != null) {
                continue;
            }
            ids.add(id);
            TreeNode node = new TreeNode();
            node.setText(listSelectedRow.getName());
            node.setId(String.valueOf(id));
            node.setParentid("root");
            tree.addNode(node);
            AcctPurposeCollection acctPurposeCollection = new AcctPurposeCollection();
            long groupId = DB.genLongId("t_fah_evt_acctgroup");
            acctPurposeCollection.setAcctPurposeId(id);
            acctPurposeCollection.setId(groupId);
            int maxSeq = Integer.parseInt(getPageCache().get(GROUP_MAXSEQ));
            acctPurposeCollection.setSeq(maxSeq);
            acctPurposeCollection.setName(listSelectedRow.getName());
            getPageCache().put(GROUP_MAXSEQ, String.valueOf(maxSeq + 1));
            acctRuleCfg.add(acctPurposeCollection);
        }
        // Enabled even when every pick was skipped, as long as the returned selection was not
        // empty.
        getView().setEnable(true, BTNDELETE);
        cacheSelectedIds(ids);
    }

    /**
     * The data panels and the purpose hint panel get opposite visibility, so exactly one side is
     * shown.
     */
    private void switchShow(boolean isShowData) {
        getView().setVisible(isShowData, "publicinfo_flex", "lineinfo_flex");
        getView().setVisible(!isShowData, "acctpurposeflex");
    }

    /**
     * Replaces one config in storage: the entry under id is removed and data, when not null,
     * added. It edits only the passed storage; writing the config back to the page cache is the
     * caller's job.
     */
    private void cacheDynamicExtractFieldCfg(BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> valueSetDatas,
                                             Long id, DynamicExtractFieldValueSetData data) {
        valueSetDatas.removeEx(id);
        if (data != null) {
            valueSetDatas.add(data);
        }
    }

    /**
     * Purpose ids in tree order, kept in the page cache; a missing entry is created empty and
     * cached. The list is a deserialized copy, so callers that change it must call
     * cacheSelectedIds.
     */
    private List<Long> getSelectedIds() {
        List<Long> selectedIds;
        if (!StringUtils.isEmpty(getPageCache().get("acctPurposeSelectId"))) {
            selectedIds = (List<Long>) SerializationUtils.deSerializeFromBase64(getPageCache().get("acctPurposeSelectId"));
        } else {
            selectedIds = new LinkedList<>();
            cacheSelectedIds(selectedIds);
        }
        return selectedIds;
    }

    private void cacheSelectedIds(List<Long> selectedIds) {
        getPageCache().put("acctPurposeSelectId", SerializationUtils.serializeToBase64(selectedIds));
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        FormOperate formOperate = (FormOperate) args.getSource();
        if ("savenew".equals(formOperate.getOperateKey()) || "publish".equals(formOperate.getOperateKey())) {
            //检查证书许可
            LicenseUtil.checkFahLicenseWithTips(this.getView());
            AcctRuleCfg acctRuleCfg = saveDataToModel(getPageCache().get(GROUP_SELECTID));
            saveHeadToModel(acctRuleCfg);
            cacheAcctRuleCfg(acctRuleCfg);
            getModel().setValue("cfgjson", FahSerializeHelper.toJsonString(acctRuleCfg));
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        if (("savenew".equals(args.getOperateKey()) || "publish".equals(args.getOperateKey()))
                && args.getOperationResult().isSuccess()) {
            this.getModel().setDataChanged(false);
            if ("publish".equals(args.getOperateKey())) {
                this.getView().setEnable(false, "bar_save");
            }
        }
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent evt) {
        //按当前选中的核算目的过滤分组合并规则
        String key = ((Control) evt.getSource()).getKey();
        // The merge-rule list is limited to rules whose group is the focused purpose;
        // GROUP_SELECTID has to hold a numeric id here, since 'root' does not parse as a long.
        if ("groupmergerule".equals(key)) {
            String nodeId = getPageCache().get(GROUP_SELECTID);
            ListShowParameter par = (ListShowParameter) evt.getFormShowParameter();
            par.setFormId("bos_listf7");
            evt.getCustomQFilters().add(new QFilter("group.id", "=", Long.parseLong(nodeId)));
        }
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);
        e.setCheckDataChange(false);
    }

    /**
     * Offers relation extraction in a line dialog only when the current row's account config
     * extracts by relation, judged by its first value set; any other account adds no parameter.
     */
    private void setRealtionSetPlugin(FormShowParameter fsp) {
        int subindex = getModel().getEntryCurrentRowIndex("entryentity");
        Object account = getModel().getValue("accountid", subindex);
        if (account != null) {
            AcctRuleCfg acctRuleCfg = getAcctRuleCfg();
            BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> valueSetDatas = acctRuleCfg.getDynamicExtractFieldCfgs();
            DynamicExtractFieldValueSetData valueSetData = valueSetDatas.get(ObjectConverterFactory.getLong(account));
            if (valueSetData != null && valueSetData.getFieldValueSetList().get(0).getGetValueType() == ExtractTypeEnum.RELATION) {
                fsp.setCustomParam("function_ext", SerializationUtils.serializeToBase64(Collections.singletonList(ExtractModeEnum.RELATION)));
            }
        }
    }

}
