/*
 * Serves the voucher-template (ai_vchtemplate) list page. A left tree of source bills,
 * accounting-event models and old-model event classes drives an entry grid of templates. Clicking
 * a node, searching or changing the filter calls loadTempInfo, which fills the grid. The grid is
 * filtered by the selected org, the enable state and the user's data rules. Toolbar and button
 * handlers check permissions, then open the edit form or run delete, enable, disable, assign,
 * import and export. The three checkboxes save ai_dapconfig rows for the selected node. State
 * passes through page-cache keys such as orgfilter, enableFilter, number, permOrgs, baseInfo,
 * firstRoot and secondRoot.
 */
package kd.fi.ai.formplugin;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeCacheHAPolicy;
import kd.bos.cache.ThreadCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.exception.ORMDesignException;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.AbstractFormDataModel;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.Operations;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.report.CellStyle;
import kd.bos.entity.tree.TreeNode;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.filter.FilterContainer;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IPageCache;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.ShowType;
import kd.bos.form.control.AbstractGrid;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.Search;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.TreeView;
import kd.bos.form.control.UrlUtil;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.control.events.FilterContainerInitEvent;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.ItemClickListener;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.control.events.SearchClickEvent;
import kd.bos.form.control.events.SearchEnterEvent;
import kd.bos.form.control.events.SearchEnterListener;
import kd.bos.form.control.events.TreeNodeClickListener;
import kd.bos.form.control.events.TreeNodeEvent;
import kd.bos.form.control.events.TreeNodeQueryListener;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeFilterF7SelectEvent;
import kd.bos.form.field.events.BeforeFilterF7SelectListener;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.PermissionService;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.servicehelper.devportal.BizCloudServiceHelp;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.servicehelper.productsetting.ProductSettingServiceHelper;
import kd.fi.ai.VchFormulaFilterSetRow;
import kd.fi.ai.VchFormulaFilterset;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.accsys.AccSysUtil;
import kd.fi.ai.cache.ThreadCacheKey;
import kd.fi.ai.dap.DapCache;
import kd.fi.ai.dap.DapWriteAndBlackOpSetUtil;
import kd.fi.ai.dap.MutexVchTempleteUtil;
import kd.fi.ai.enums.CheckBoxEnum;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.util.AiEventMetaUtil;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.ContextUtil;
import kd.fi.ai.util.DapFileUtil;
import kd.fi.ai.util.VchTempDataRulePermUtil;
import kd.fi.ai.util.VchTemplateMultiLangUtil;
import kd.fi.v2.fah.constant.FormBuilderConstant;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.utils.OperationLogUtils;
import kd.fi.v2.fah.utils.StringUtils;

import org.apache.commons.io.FilenameUtils;

/**
 * One plugin instance listens to the tree, the grid, the buttons, the toolbar, the filter
 * container's F7 and the search box, so every handler below shares the same page cache and model.
 */
public class VchTemplateConfigsListPlugin extends AbstractListPlugin
        implements ClickListener, RowClickEventListener, TreeNodeClickListener, TreeNodeQueryListener, HyperLinkClickListener, ItemClickListener,
        BeforeFilterF7SelectListener, SearchEnterListener {
    private static final String AUDIT = "audit";
    private static final String assignPermItemID = "80513208000000ac";//分配permission code
    /**
     * Page-cache key for a JSON list of org id strings the user may view. filterContainerInit
     * writes it; getPerOrgList, isHashPer and the edit form read it.
     */
    private static final String PERM_ORGS = "permOrgs";
    private static final Log log = LogFactory.getLog(VchTemplateConfigsListPlugin.class);

    /**
     * Page-cache key holding the id of the tree node last loaded, not a bill number. loadTempInfo
     * writes it; reloads after edit, delete, enable, disable, import and filter search read it
     * back.
     */
    private static final String KEY_BILLNO = "number";
    /**
     * Page-cache key for the selected org id as a string. It is empty when the user has no
     * permitted org, and checkPermission, checkNewPermission and the org checks all parse it.
     */
    private static final String KEY_ORG_FILTER  ="orgfilter";
    /**
     * Page-cache key for the enable filter: "" means any state, "1" enabled only, "0" disabled
     * only, matching the combo items built in filterContainerInit.
     */
    private static final String KEY_ENABLE_FILTER ="enableFilter";
    private static final String TOOLBARAP="toolbarap";
    private static final String KEY_ENTRYENTITY="entryentity";
    private static final String KEY_FBILLNO="fbillno";
    private static final String Key_NewVchtemplateBtn = "newvchtemplatebtn";
    private static final String Key_ChangeVchtemplateBtn = "changevchtemplatebtn";
    private static final String Key_DelVchtemplateBtn = "delvchtemplatebtn";
    private static final String Key_CoptyVchtemplateBtn = "copyvchtemplatebtn";
    private static final String Key_accounttable="accounttable";
    /**
     * Lock type passed to MutexVchTempleteUtil when taking, inspecting and releasing the edit lock
     * on a template.
     */
    private static final String TYPE="ai_vchtemplete";
    public static final String FLAG_AI_EVENTCLASS = "@ai_eventclass";
    /**
     * Prefix of tree node ids for old-model event groups, parsed the same way; loadTempInfo treats
     * any id starting with it as a group node.
     */
    public static final String FLAG_AI_EVENTGROUP = "@ai_eventgroup";

    /**
     * Id of the bill tree root. Cloud nodes use it as their parent id, and newTemplate turns it
     * into "" so the metadata lookup fails and the user is asked to pick a bill.
     */
    private String BILL_ROOT_ID = "1";
    /**
     * Id of the old-model event tree root; loadTempInfo and initAllEntity treat it as "all event
     * classes".
     */
    private String AI_EVENT_ROOT_ID = "2";

    /**
     * Holds the billtree control captured in initialize so initTree can add and focus nodes on it.
     */
    private TreeView treev;

    @Override
    public void initialize() {
        // Listeners are registered here, before any data is bound, so tree clicks and grid row
        // clicks reach this plugin from the first load.
        super.initialize();

        TreeView fieldTree = this.getView().getControl("billtree");
        fieldTree.addTreeNodeClickListener(this);
        fieldTree.addTreeNodeQueryListener(this);
        treev = fieldTree;

        EntryGrid entryentity = this.getControl("entryentity");
        entryentity.addRowClickListener(this);

        this.addClickListeners(new String[]{Key_NewVchtemplateBtn});
        this.addClickListeners(new String[]{Key_DelVchtemplateBtn});
        this.addClickListeners(new String[]{Key_CoptyVchtemplateBtn});
        this.addClickListeners(new String[]{Key_ChangeVchtemplateBtn});
        // The search control may be absent from the form, so the enter listener is attached only
        // when it exists.
        Search search = (Search) this.getView().getControl("searchfield");
        if(search != null) {
            search.addEnterListener(this);
        }
        // Wires the filter container now so its init event can seed orgfilter, permOrgs and
        // enableFilter in the page cache.
        setCommonFilter();
    }

    /**
     * Checks a function permission item for the org held in the page cache, against the app looked
     * up as "iep". A missing filter is checked as org 0. A value that does not parse, including
     * "", makes the check fail without calling the service. The result is true only when the
     * service returns 1.
     */
    private boolean checkPermission(String Permission) {
        String sAppId = AppMetadataCache.getAppInfo("iep").getId();
        Long lOrgId = null;
        try {
            lOrgId = this.getPageCache().get(KEY_ORG_FILTER) == null
                    ? 0L : Long.parseLong(this.getPageCache().get(KEY_ORG_FILTER));
        } catch (NumberFormatException e) {
            return false;
        }
        return PermissionServiceHelper.checkPermission(ContextUtil.getUserId(), lOrgId, sAppId,
                "ai_vchtemplate", Permission) == 1;
    }


    /**
     * Same check as checkPermission for the item copyTemplateOperate also uses. Here an unparsable
     * org value is accepted when StringUtils.isEmpty holds, so showTemplateEditForm's empty-org
     * guard reports the missing org instead.
     */
    private boolean checkNewPermission() {
        String sAppId = AppMetadataCache.getAppInfo("iep").getId();//验证权限
        Long lOrgId = null;
        String orgFilter = this.getPageCache().get(KEY_ORG_FILTER);
        try {
            lOrgId = orgFilter == null
                    ? 0L : Long.parseLong(orgFilter);
        } catch (NumberFormatException e) {
            return StringUtils.isEmpty(orgFilter);
        }

        return PermissionServiceHelper.checkPermission(ContextUtil.getUserId(), lOrgId, sAppId,
                "ai_vchtemplate", "47156aff000000ac") == 1;
    }

    /**
     * Binds the filter container to ai_vchtemplate and routes its init and search events to
     * filterContainerInit and filterSearchClickEvent, and its F7 lookups to beforeFilterF7Select.
     */
    private void setCommonFilter()
    {
        FilterContainer filterContainer = (FilterContainer)getControl("filtercontainerap");
        filterContainer.setEntityId("ai_vchtemplate");
        filterContainer.setBillFormId("ai_vchtemplate");
        filterContainer.addFilterContainerInitListener(event -> filterContainerInit(event));
        filterContainer.addSearchClickListener(event -> filterSearchClickEvent(event));
        filterContainer.addBeforeF7SelectListener(this);
    }
    /**
     * Copies the org and enable filter values from the container into the page cache, then reloads
     * the grid for the cached node. Nothing happens when the custom filter list is missing or
     * empty.
     */
    private void filterSearchClickEvent(SearchClickEvent event)
    {
        Map<String,List<Map<String,List<Object>>>> map = event.getFilterValues();
        List<Map<String,List<Object>>> customlist = map.get("customfilter");
        if (customlist != null && customlist.size() > 0) {
            for (int i = 0; i < customlist.size(); i++) {
                Map<String, List<Object>> customFilter = customlist.get(i);
                List<Object> listValue = customFilter.get("Value");
                // Each custom filter carries parallel lists: FieldName.get(j) names the field
                // whose value is Value.get(j).
                List<Object> listFieldName = customFilter.get("FieldName");
                for (int j=0;j<listFieldName.size();j++)
                {
                    if(listFieldName.get(j).equals("org.id")){
                        // The org is stored only when the Value list has entries; otherwise the
                        // org held earlier in the cache stays in force.
                        if(listValue.size()>0) {
                            String key = listValue.get(j).toString();
                            this.getPageCache().put(KEY_ORG_FILTER, key);
                        }
                    }
                    else if(listFieldName.get(j).equals("enable"))
                    {
                        String key = listValue.get(j).toString();
                        this.getPageCache().put(KEY_ENABLE_FILTER, key);
                    }
                }
            }
            // Reloads with the node stored by the last loadTempInfo so the new filters apply to
            // the same tree selection.
            String billno = this.getPageCache().get(KEY_BILLNO);
            loadTempInfo(billno);
        }
    }

    /**
     * Replaces all scheme and common filter columns with exactly two: an org combo restricted to
     * orgs the user may view, and an enable-state combo. It also seeds the page cache with their
     * defaults.
     */
    private void filterContainerInit(FilterContainerInitEvent event) {
        event.getSchemeFilterColumns().clear();
        List<FilterColumn>  listFilterColumns =event.getCommonFilterColumns();
        listFilterColumns.clear();
        CommonFilterColumn stateCol = new CommonFilterColumn();
        stateCol.setCaption(new LocaleString(ResManager.loadKDString("适用组织", "VchTemplateConfigsListPlugin_0", "fi-ai-formplugin")));
        stateCol.setFieldName("org.id");
        stateCol.setEntityField(false);
        List<ComboItem> comboItems = getAcctOrgComboItem("ai_vchtemplate", PermissonType.VIEW);
        // With no viewable org the user is told so, but setup continues; orgfilter then ends up ""
        // and isHashPer makes every grid load come back empty.
        if (comboItems.isEmpty()) {
            this.getView().showMessage(ResManager.loadKDString("没有“凭证模板”的“查询”权限，请联系管理员。",
                    "VchTemplateConfigsListPlugin_58", "fi-ai-formplugin"));
        }
        List<String> accOrgIdList = new ArrayList<>(comboItems.size());
        for (ComboItem cb : comboItems) {
            accOrgIdList.add(cb.getValue());
        }
        // The permitted org ids are cached as JSON for later loads that run with no org selected.
        this.getPageCache().put(PERM_ORGS, SerializationUtils.toJsonString(accOrgIdList));
        stateCol.setComboItems(comboItems);
        String reqOrg = java.lang.Long.toString(RequestContext.get().getOrgId());
        // The request org is the default only when the user may view it; otherwise the first
        // permitted org is used. For example, with request org 100 and permitted ["200","300"],
        // the default becomes "200".
        if (!accOrgIdList.contains(reqOrg) && accOrgIdList.size() > 0) {
            reqOrg = accOrgIdList.get(0);
        } else if (accOrgIdList.isEmpty()) {
            reqOrg = "";
        }
        // The default is written to the cache as well as to the column, so the first grid load
        // filters by this org without a search click.
        this.getPageCache().put(KEY_ORG_FILTER, reqOrg);
        stateCol.setDefaultValue(reqOrg);
        listFilterColumns.add(stateCol);

        CommonFilterColumn enableCol = new CommonFilterColumn();
        enableCol.setCaption(new LocaleString(ResManager.loadKDString("使用状态", "VchTemplateConfigsListPlugin_1", "fi-ai-formplugin")));
        enableCol.setFieldName("enable");
        List<ComboItem> enableList=new ArrayList<>(3);
        enableList.add(new ComboItem(new LocaleString(ResManager.loadKDString("不限", "VchTemplateConfigsListPlugin_2", "fi-ai-formplugin")),""));
        enableList.add(new ComboItem(new LocaleString(ResManager.loadKDString("启用", "VchTemplateConfigsListPlugin_3", "fi-ai-formplugin")),"1"));
        enableList.add(new ComboItem(new LocaleString(ResManager.loadKDString("禁用", "VchTemplateConfigsListPlugin_4", "fi-ai-formplugin")),"0"));
        enableCol.setComboItems(enableList);
        enableCol.setDefaultValue("1");
        enableCol.setEntityField(false);
        listFilterColumns.add(enableCol);
        // Mirrors the enable column's default "1" so initial loads list only enabled templates.
        this.getPageCache().put(KEY_ENABLE_FILTER,"1");
    }

    /**
     * Row double-clicks do nothing here; templates open from the fbillno hyperlink instead.
     */
    @Override
    public void entryRowDoubleClick(RowClickEvent evt) {

    }

    /**
     * Dispatches the four template buttons by control key. Delete, copy and change first run
     * checkOrgIsSelect, which only shows a message, so each operation still applies its own org
     * checks.
     */
    public void click(EventObject evt) {
        super.click(evt);
        //	获取控件的标识
        Control ctlSource = (Control) evt.getSource();
        String ctlKey = ctlSource.getKey();

        switch (ctlKey) {
            case Key_NewVchtemplateBtn:
                newTemplate();
                break;
            case Key_DelVchtemplateBtn:
                checkOrgIsSelect();
                confirmDeleteOperate();
                break;
            case Key_CoptyVchtemplateBtn:
                checkOrgIsSelect();
                copyTemplateOperate();
                break;
            case Key_ChangeVchtemplateBtn:
                checkOrgIsSelect();
                changeTemplateOperate();
                break;

        }
    }

    /**
     * Opens one selected template for editing. It checks the function permission and the data
     * rule, and requires a single row whose orgapply equals the selected org. It then takes the
     * template's edit lock before opening the form in EDIT mode.
     */
    private void changeTemplateOperate() {
        boolean Permission = checkPermission("4715a0df000000ac");//验证权限
        if (!Permission) {
            this.getView().showMessage(ResManager.loadKDString("当前用户没有修改权限。",
                    "VchTemplateConfigsListPlugin_40", "fi-ai-formplugin"));
            return;
        }
        // 验证数据规则权限
        boolean hasPermOfBillStatus = VchTempDataRulePermUtil.checkOptDataRule("4715a0df000000ac", new QFilter[]{new QFilter("id", "in", this.getSelectedIds())});
        if (!hasPermOfBillStatus) {
            this.getView().showMessage(ResManager.loadKDString("没有当前选中“凭证模板”的“修改”操作的数据规则权限，请联系管理员。",
                    "VchTemplateConfigsListPlugin_53", "fi-ai-formplugin"));
            return;
        }
        EntryGrid eg = this.getControl("entryentity");
        int[] rows = eg.getEntryState().getSelectedRows();
        if (rows != null && rows.length > 0) {
            List<Long> pkValueArr = new ArrayList<>(rows.length);
            List<Long> createOrgArr = new ArrayList<>(rows.length);
            for (int i = 0; i < rows.length; i++) {
                DynamicObject entryterity = this.getView().getModel().getEntryRowEntity(KEY_ENTRYENTITY, rows[i]);
                // fbillid and orgapply.id are read as text and parsed, so each grid row must hold
                // numeric values there.
                Long pkValue = Long.parseLong(entryterity.get("fbillid").toString());
                Long createOrg = Long.parseLong(entryterity.get("orgapply.id").toString());//单据的适用组织
                pkValueArr.add(pkValue);
                createOrgArr.add(createOrg);

            }
            if (pkValueArr.size() > 1) {
                this.getView().showTipNotification(ResManager.loadKDString("不支持批量修改。", "VchTemplateConfigsListPlugin_41", "fi-ai-formplugin"));
                return;
            }
            // The org comparison runs only when an org is selected; with a blank filter the row's
            // creating org is not compared.
            String useOrgIDStr = this.getPageCache().get(KEY_ORG_FILTER);
            if (StringUtils.isNotBlank(useOrgIDStr)) {
                Long useOrgID = Long.parseLong(useOrgIDStr);
                if (useOrgID.intValue() != createOrgArr.get(0).intValue()) {    //如果当前组织不是数据创建组织，不能修改
                    this.getView().showTipNotification(String.format(ResManager.loadKDString("不能修改非本组织创建的数据。", "VchTemplateConfigsListPlugin_46", "fi-ai-formplugin")));
                    return;
                }
            }
            Set<Long> lockIDs = new HashSet<>();
            try {
                //申请锁
                Set<Long> set = new HashSet<>(1);
                set.add(pkValueArr.get(0));
                // requireMutex returns the ids it actually locked, here with a limit of 60; an
                // empty set means another user holds the lock.
                lockIDs = MutexVchTempleteUtil
                        .requireMutex(TYPE, set, 60);
                if (lockIDs.isEmpty()) {
                    // getPseron is asked for the lock holder; an empty map leaves the name blank
                    // in the message.
                    HashMap<String, String> map = MutexVchTempleteUtil.getPseron(TYPE, pkValueArr.get(0));
                    String name = map.isEmpty() ? "" : map.get("name");
                    // The template id is parked in the cache so the viewTemplete branch of
                    // confirmCallBack can open it read-only if the user chooses Yes.
                    this.getPageCache().put("templeteId", pkValueArr.get(0).toString());
                    Map<Integer, String> btnNameMaps = new HashMap<>(2);
                    btnNameMaps.put(MessageBoxResult.No.getValue(), ResManager.loadKDString("取消", "VchTemplateConfigsListPlugin_42", "fi-ai-formplugin"));
                    btnNameMaps.put(MessageBoxResult.Yes.getValue(), ResManager.loadKDString("查看单据", "VchTemplateConfigsListPlugin_43", "fi-ai-formplugin"));
                    this.getView().showConfirm(
                            String.format(ResManager.loadKDString("“%s”正在编辑，请稍后再试或联系管理员。", "VchTemplateConfigsListPlugin_44", "fi-ai-formplugin"), name), null,
                            MessageBoxOptions.YesNo, null, new ConfirmCallBackListener("viewTemplete"), btnNameMaps, SerializationUtils.toJsonString(new HashMap<>()));
                }
                showTemplateEditForm(lockIDs.iterator().next(), null, "EDIT");
            } catch (Exception e) {
                // Locks are released in a new transaction so the release is committed
                // independently of any surrounding one. A failure during release only marks that
                // transaction for rollback and is not rethrown.
                try (TXHandle tx = TX.requiresNew()) {
                    try {
                        MutexVchTempleteUtil.batchRelease(TYPE, lockIDs);
                    } catch (Throwable releaseError) {
                        tx.markRollback();
                    }
                }
            }
        } else {
            this.getView().showTipNotification(ResManager.loadKDString("请选择一条数据。", "VchTemplateConfigsListPlugin_45", "fi-ai-formplugin"));
        }
    }

    /**
     * Copies one selected template. After the permission and data-rule checks it passes the source
     * id as COPY, and showTemplateEditForm turns that into a new record with copyid set.
     */
    private void copyTemplateOperate() {
        boolean Permission = checkPermission("47156aff000000ac");//验证权限
        if (!Permission) {
            this.getView().showMessage(ResManager.loadKDString("当前用户没有新增权限。",
                    "VchTemplateConfigsListPlugin_5", "fi-ai-formplugin"));
            return;
        }
        // 验证数据规则权限
        boolean hasPermOfBillStatus = VchTempDataRulePermUtil.checkOptDataRule("47156aff000000ac", new QFilter[]{new QFilter("id", "in", this.getSelectedIds())});
        if (!hasPermOfBillStatus) {
            this.getView().showMessage(
                    ResManager.loadKDString("没有当前选中“凭证模板”的“新增/复制”操作的数据规则权限，请联系管理员。",
                    "VchTemplateConfigsListPlugin_55", "fi-ai-formplugin"));
            return;
        }
        EntryGrid eg = this.getControl("entryentity");
        int[] rows = eg.getEntryState().getSelectedRows();
        if (rows != null && rows.length > 0) {
            List<Long> pkValueArr = new ArrayList<>(rows.length);
            for (int i = 0; i < rows.length; i++) {
                DynamicObject entryterity = this.getView().getModel().getEntryRowEntity(KEY_ENTRYENTITY, rows[i]);
                Long pkValue = Long.parseLong(entryterity.get("fbillid").toString());
                pkValueArr.add(pkValue);
            }
            // Several selected rows are refused rather than copying only the first.
            if (pkValueArr.size() > 1) {
                this.getView().showTipNotification(ResManager.loadKDString("不支持批量复制。", "VchTemplateConfigsListPlugin_6", "fi-ai-formplugin"));
                return;
            }
            showTemplateEditForm(pkValueArr.get(0), null, "COPY");
        } else {
            this.getView().showTipNotification(ResManager.loadKDString("请选择一条数据。", "VchTemplateConfigsListPlugin_45", "fi-ai-formplugin"));
        }
    }

    //删除
    private boolean confirmDeleteOperate() {
        // Checks the delete permission and data rule, then asks for confirmation under callback id
        // "callBackId"; the deletion itself happens in delTemplate via confirmCallBack. It returns
        // false only on a permission failure; click ignores the result.
        boolean Permission = checkPermission("4715e1f1000000ac");//验证权限
        if (!Permission) {
            this.getView().showMessage(ResManager.loadKDString("当前用户没有删除权限。",
                    "VchTemplateConfigsListPlugin_8", "fi-ai-formplugin"));
            return false;
        }
        // 验证数据规则权限
        boolean hasPermOfBillStatus = VchTempDataRulePermUtil.checkOptDataRule("4715e1f1000000ac", new QFilter[]{new QFilter("id", "in", this.getSelectedIds())});
        if (!hasPermOfBillStatus) {
            this.getView().showMessage(
                    ResManager.loadKDString("没有当前选中“凭证模板”的“删除”操作的数据规则权限，请联系管理员。",
                    "VchTemplateConfigsListPlugin_54", "fi-ai-formplugin"));
            return false;
        }
        AbstractGrid grid = this.getView().getControl(KEY_ENTRYENTITY);
        int[] rows = grid.getEntryState().getSelectedRows();
        if (rows != null && rows.length > 0) {
            ConfirmCallBackListener confirmCallBackListener = new ConfirmCallBackListener("callBackId", this);
            this.getView().showConfirm(ResManager.loadKDString("确认删除选择的凭证模板？", "VchTemplateConfigsListPlugin_9", "fi-ai-formplugin"), MessageBoxOptions.OKCancel, ConfirmTypes.Delete, confirmCallBackListener);
        } else {
            this.getView().showErrorNotification(ResManager.loadKDString("请选择要删除的凭证模板。", "VchTemplateConfigsListPlugin_10", "fi-ai-formplugin"));
        }
        return true;
    }

    /**
     * Routes three confirmations: "callBackId" runs delTemplate, "viewTemplete" opens a locked
     * template read-only, and "refreshMultiLang" starts or declines the multi-language upgrade.
     */
    public void confirmCallBack(MessageBoxClosedEvent e) {
        super.confirmCallBack(e);
        if (e.getCallBackId().equals("callBackId")) {
            int result = e.getResult().getValue();
            if (result == MessageBoxResult.Yes.getValue()) {
                delTemplate();
            }
        } else if ("viewTemplete".equals(e.getCallBackId())) {
            MessageBoxResult result = e.getResult();
            // Opening requires a cached id that is neither blank nor "0". The id is removed first
            // so a later confirmation cannot reopen the same template.
            if (MessageBoxResult.Yes.equals(result) && StringUtils.isNotBlank(this.getPageCache().get("templeteId")) && !"0".equals(this.getPageCache().get("templeteId"))) {
                Long templeteId = Long.parseLong(this.getPageCache().get("templeteId"));
                this.getPageCache().remove("templeteId");
                showTemplateEditForm(templeteId, null, "VIEW");
            }
        }else if ("refreshMultiLang".equals(e.getCallBackId())) {
            MessageBoxResult result = e.getResult();
            if (MessageBoxResult.Yes.equals(result) ) {
               // Yes starts the upgrade's progress bar; any other answer writes "false" back,
               // undoing the "true" afterBindData wrote when it showed the prompt.
               VchTemplateMultiLangUtil.openProgressBar(this.getView());
            } else {
                VchTemplateMultiLangUtil.updateTempMultiLangParam("false");
            }
        }
    }


    /**
     * Deletes the selected templates after two refusals. Deletion stops if any template was
     * created by another org (checked only when an org is selected) or if isEnable finds one with
     * enable "0". The grid is reloaded afterwards whether or not the operation succeeded.
     */
    private void delTemplate() {
        AbstractGrid grid = this.getView().getControl(KEY_ENTRYENTITY);
        int[] rows = grid.getEntryState().getSelectedRows();
        if (rows != null && rows.length > 0) {
            List<Long> pkValueArr = new ArrayList<>(rows.length);
            for (int row : rows) {
                DynamicObjectCollection entryterity = this.getView().getModel().getEntryEntity(KEY_ENTRYENTITY);
                Long pkValue = Long.parseLong((entryterity.get(row).get("fbillid")).toString());
                pkValueArr.add(pkValue);
            }

            String useOrgIDStr = this.getPageCache().get(KEY_ORG_FILTER);
            // With no org selected the creating-org check is skipped and deletion proceeds on the
            // other checks alone.
            if (StringUtils.isNotEmptyEx(useOrgIDStr)) {
                if (isCreateDelete(pkValueArr, useOrgIDStr)) {
                    this.getView().showTipNotification(ResManager.loadKDString("选择数据中存在当前组织不是数据的创建组织，不能删除。", "VchTemplateConfigsListPlugin_38", "fi-ai-formplugin"));
                    return;
                }
            }
            if (isEnable(pkValueArr)) {
                this.getView().showTipNotification(ResManager.loadKDString("选择的数据中包含被禁用的数据，无法删除。", "VchTemplateConfigsListPlugin_11", "fi-ai-formplugin"));
                return;
            }

            OperateOption option = OperateOption.create();
            // The delete operation is told to ignore references from ai_buildreport, so templates
            // used by that entity can still be removed.
            option.setVariableValue("ignorerefentityids", "ai_buildreport"); // 忽略报表引用。

            OperationResult result = OperationServiceHelper.executeOperate("delete", "ai_vchtemplate", pkValueArr.toArray(), option);
            if (result.isSuccess()) {
                this.getView().showSuccessNotification(ResManager.loadKDString("删除成功。", "VchTemplateConfigsListPlugin_12", "fi-ai-formplugin"));
            } else {
                // On failure the platform's operation result dialog lists the per-record errors.
                this.getView().showOperationResult(result);
            }
            String nodeId = this.getPageCache().get(KEY_BILLNO);
            loadTempInfo(nodeId);
        }
    }

    /**
     * Reloads the grid after the edit form closes, provided a node id is cached. For the import
     * dialog it hands the returned map to doImport.
     */
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        if ("ai_vchtemplateedit".equals(closedCallBackEvent.getActionId())) {
            String billno = this.getPageCache().get(KEY_BILLNO);
            if (null != billno && billno.trim().length() > 0) {
                this.loadTempInfo(billno);
            }
        }else if ("import".equals(closedCallBackEvent.getActionId())) {
            doImport((Map) closedCallBackEvent.getReturnData());
        }
    }

    //新增
    private void newTemplate() {
        // Starts a new template for the selected node. Bill nodes must resolve to entity metadata
        // and old-model event-class nodes skip that lookup. The node's isdap checkbox must be
        // ticked. The form opens with pk 0 and the node id as number.
        boolean Permission = checkNewPermission();//验证权限
        if (!Permission) {
            this.getView().showMessage(ResManager.loadKDString("当前用户没有新增权限。",
                    "VchTemplateConfigsListPlugin_5", "fi-ai-formplugin"));
            return;
        }

        String billNo = this.getPageCache().get(KEY_BILLNO);
        // Node ids containing the event-class prefix are taken as valid without a metadata lookup.
        if (billNo.indexOf(FLAG_AI_EVENTCLASS) < 0) {
            try {
                // The bill root id "1" is blanked so the lookup below fails and the user is sent
                // to pick a concrete bill; cloud and app nodes fail the same way when their ids
                // are not entity ids.
                if ("1".equals(billNo)) {
                    billNo = "";
                }
                EntityMetadataCache.getDataEntityType(billNo);
            } catch (Exception e) {
                log.error(e);
                this.getView().showTipNotification(ResManager.loadKDString("请在左树选择具体的单据进行新增。", "VchTemplateConfigsListPlugin_13", "fi-ai-formplugin"));
                return;
            }
        }
        // isdap reflects the ai_dapconfig row that initEntity loaded for this node.
        boolean isdap = (boolean) this.getModel().getValue("isdap");
        if (!isdap) {
            this.getView().showTipNotification(ResManager.loadKDString("请勾选“参与生成凭证”。", "VchTemplateConfigsListPlugin_14", "fi-ai-formplugin"));
            return;
        }
        showTemplateEditForm(0L, billNo, "NEW");
    }
    //弹框详情页
    private void showTemplateEditForm(Long pkValue, String billNo, String status) {
        // Opens ai_vchtemplateedit in a main-area tab for NEW, EDIT, COPY or VIEW. Every status
        // except VIEW needs a selected org. NEW and COPY also need that org among the orgs allowed
        // to create templates. The close callback reloads the grid.
        String useOrgIdStr = this.getPageCache().get(KEY_ORG_FILTER);
        if (("EDIT".equals(status) || "NEW".equals(status) || "COPY".equals(status))
                && StringUtils.isEmptyEx(useOrgIdStr)) {
            this.getView().showMessage(ResManager.loadKDString("请选择核算组织。", "VchTemplateConfigsListPlugin_36", "fi-ai-formplugin"));
            return;
        }
        // 添加校验 当前组织是否能够创建凭证模板
        if ("NEW".equals(status) || "COPY".equals(status)) {
            // createOrgs lists every org allowed to create ai_vchtemplate records; when it is
            // empty no org can create, so NEW and COPY stop here.
            List<Long> createOrgs = BaseDataServiceHelper.getCreateOrgList("ai_vchtemplate");
            if (createOrgs.isEmpty()) {
                this.getView().showTipNotification(String.format(ResManager.loadKDString("不存在有权限创建凭证模板的组织单元，请检查功能权限或控制规则是否配置正确。", "VchTemplateConfigsListPlugin_39", "fi-ai-formplugin")));
                return;
            }
            // Reaching this line the org string is non-empty, because NEW and COPY were filtered
            // by the empty-org guard above.
            Long useOrgId = Long.valueOf(useOrgIdStr);
            Set<Long> createOrgSet = new HashSet<>(createOrgs);
            if (!createOrgSet.contains(useOrgId) && !createOrgs.isEmpty()) {
                this.getView().showTipNotification(ResManager.loadKDString("当前组织不能创建凭证模板，请联系管理员在“基础数据管控策略”控制规则处添加为创建组织。", "VchTemplateConfigsListPlugin_47", "fi-ai-formplugin"));
                return;
            }
        }
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_vchtemplateedit");
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        showParameter.getOpenStyle().setTargetKey("_submaintab_");
        showParameter.setParentPageId(this.getView().getPageId());
        if ("COPY".equals(status)) {
            // COPY hands the source id over as copyid and resets pkValue to 0, so the form opens a
            // new record and the pk-0 branch below sets createorg.
            showParameter.setCustomParam("status", "COPY");
            showParameter.setCustomParam("copyid", pkValue.toString());
            pkValue = 0L;
        } else if ("EDIT".equals(status)) {
            showParameter.setCustomParam("status", "EDIT");
        } else if ("VIEW".equals(status)) {
            showParameter.setCustomParam("status", "VIEW");
        }
        showParameter.setCustomParam("pkvalue", pkValue.toString());
        showParameter.setCustomParam("number", billNo);
        showParameter.setCustomParam(PERM_ORGS, this.getPageCache().get(PERM_ORGS));
        showParameter.setCustomParam(KEY_ORG_FILTER, this.getPageCache().get(KEY_ORG_FILTER));
        // A zero pk means NEW or COPY: the selected org becomes the createorg parameter, and the
        // same value goes into the page cache under "createOrg".
        if (pkValue == 0) {
            String orgId = this.getPageCache().get(KEY_ORG_FILTER);
            boolean isEmpty = StringUtils.isEmpty(orgId);
            if (!isEmpty)
                showParameter.setCustomParam("createorg", orgId);
            this.getPageCache().put("createOrg", orgId);
        } else {
            DynamicObject tp = BusinessDataServiceHelper.loadSingle(pkValue, "ai_vchtemplate", "id,org,createorg");
            // Older records may have createorg 0, so the applicable org falls back to org;
            // createorg 0 with org 500 gives 500.
            Long createOrgID = tp.getLong("createorg.id") == 0 ? tp.getLong("org.id") : tp.getLong("createorg.id");
            this.getPageCache().put("createOrg", createOrgID.toString());
        }
        // NEW is set after the pk handling, while EDIT, VIEW and COPY were set above; together
        // they cover all four statuses.
        if ("NEW".equals(status)) {
            showParameter.setCustomParam("status", "NEW");
        }
        CloseCallBack closeCallBack = new CloseCallBack(this, "ai_vchtemplateedit");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    @Override
    public void afterBindData(EventObject e) {
        // The tree is built after data binding so the default node click can fill the grid from
        // the bound model.
        super.afterBindData(e);
        initTree();
        // 控制多语言升级
        if (!FahOptimizeControlPanel.getCacheVchTemplateMultiLang()) {
            this.getView().showConfirm(ResManager.loadKDString("当前列表未做多语言升级，可能导致部分字段显示异常，是否进行多语言升级？（数据升级仅影响列表字段显示）。", "VchTemplateConfigsListPlugin_62", "fi-ai-formplugin"), MessageBoxOptions.OKCancel, new ConfirmCallBackListener("refreshMultiLang", this));
            VchTemplateMultiLangUtil.updateTempMultiLangParam("true");
        }
    }

    //初始化数型节点
    private void initTree() {
        // Builds both trees and caches their JSON for search. It focuses the first child of the
        // bill root, or the root itself when there are no children, and simulates a click on it.
        // basedataInfo is filled while the bill tree is built and maps each grouping node id to
        // the entity or event ids beneath it.
        Map<String, List<String>> basedataInfo = new HashMap<>();
        TreeNode firstRoot = initBillTree(basedataInfo);
        treev.addNode(firstRoot);// 增加根节点

        //增加外部数据到节点（老模型）
        if(!ProductSettingServiceHelper.hasBlackFeature("iep", "fi_ai")) {
            TreeNode aiEventRoot = initAIEventTree();
            if(null != aiEventRoot) {
                treev.addNode(aiEventRoot);
                this.getPageCache().put("secondRoot", SerializationUtils.toJsonString(aiEventRoot));
            }

        }


        // 取第一个子节点作为初次默认展示的节点
        TreeNode focusNode;
        List<TreeNode> children = firstRoot.getChildren();
        if (null != children && !children.isEmpty()) {
            focusNode = children.get(0);
        } else {
            focusNode = firstRoot;
        }

        treev.focusNode(focusNode);
        // 缓存数据信息
        this.getPageCache().put("baseInfo", SerializationUtils.toJsonString(basedataInfo));
        // 默认加载节点。
        treev.treeNodeClick(focusNode.getParentid(), focusNode.getId());
        this.getPageCache().put("firstRoot", SerializationUtils.toJsonString(firstRoot));
    }

    /**
     * 初始化事件库树
     */
    private TreeNode initAIEventTree() {
        // Builds the old-model event tree: released event classes whose appversion is not "1",
        // under their groups and every ancestor group. It returns null when no such class exists,
        // and initTree then adds no second root.
        QFilter qfilter = new QFilter("id", ">", 0L).and(new QFilter("status", "=", "C"))
                .and(new QFilter("appversion", "<>", "1"));
        DynamicObject[] eventClasses = BusinessDataServiceHelper.load("ai_eventclass", "id,group.id,name", qfilter.toArray());
        if (eventClasses.length == 0) {
            return null;
        }

        TreeNode aiEventRoot = new TreeNode();
        aiEventRoot.setParentid("");
        aiEventRoot.setId(AI_EVENT_ROOT_ID);
        aiEventRoot.setText(ResManager.loadKDString("外部数据（老模型）", "VchTemplateConfigsListPlugin_15", "fi-ai-formplugin"));
        aiEventRoot.setIsOpened(true);

        // Starts from the groups that directly hold a loaded class; every class's group id is in
        // this set, so its group node can be looked up later.
        Set<Long> groups = Stream.of(eventClasses).map(e -> e.getLong("group.id")).collect(Collectors.toCollection(HashSet::new));
        // Groups that directly hold one of the loaded event classes are fetched together with all
        // their parent groups, so every group on the path to the root is in this set.
        Set<Long> toLoad = new HashSet<>(groups);
        while (!toLoad.isEmpty()) {
            DynamicObject[] parents = BusinessDataServiceHelper.load("ai_eventgroup", "id,parent.id", new QFilter("id", "in", toLoad).toArray());
            // Each round keeps only parents not seen before and not 0. For class group 30 with
            // parent 20 under root group 10: round one yields {20}, round two {10}, round three
            // nothing, so the loop ends.
            toLoad = Stream.of(parents).map(p -> p.getLong("parent.id")).filter(p -> p != 0L && !groups.contains(p)).collect(Collectors.toSet());
            groups.addAll(toLoad);
        }
        // Loading in longnumber order relies on a parent's longnumber sorting before its
        // children's, so each parent node is already in nodeCache when its child arrives.
        DynamicObject[] eventGrps = BusinessDataServiceHelper.load("ai_eventgroup", "id,parent.id,name", new QFilter("id", "in", groups).toArray(), "longnumber asc");

        Map<String, TreeNode> nodeCache = new HashMap<>(8);
        for (DynamicObject eventGrp : eventGrps) {
            long parentId = eventGrp.getLong("parent.id");
            TreeNode node = new TreeNode();
            if (parentId == 0) {
                aiEventRoot.addChild(node);
                node.setParentid(AI_EVENT_ROOT_ID);
            } else {
                String parentNodeId = FLAG_AI_EVENTGROUP + parentId;
                TreeNode parentNode = nodeCache.get(parentNodeId);
                // A group whose parent node was not built is left unattached and does not appear
                // in the tree.
                if (null != parentNode) {
                    parentNode.addChild(node);
                    node.setParentid(parentNodeId);
                }
            }
            long id = eventGrp.getLong("id");
            String nodeId = FLAG_AI_EVENTGROUP + id;
            node.setId(nodeId);
            node.setText(eventGrp.getString("name"));
            node.setIsOpened(false);
            nodeCache.put(nodeId, node);
        }

        for (DynamicObject eventClass : eventClasses) {
            long groupId = eventClass.getLong("group.id");
            TreeNode node = new TreeNode();
            // Classes with no group hang directly under the old-model root.
            if (groupId == 0) {
                aiEventRoot.addChild(node);
                node.setParentid(AI_EVENT_ROOT_ID);
            } else {
                String parentNodeId = FLAG_AI_EVENTGROUP + groupId;
                // The group node exists because the class's group id seeded the groups set,
                // provided that group record was returned by the load.
                nodeCache.get(parentNodeId).addChild(node);
                node.setParentid(parentNodeId);
            }
            node.setId(FLAG_AI_EVENTCLASS + eventClass.getLong("id"));
            node.setText(eventClass.getString("name"));
            node.setIsOpened(false);
        }
        return aiEventRoot;
    }

    /**
     * 初始化单据树型节点
     *
     * @param basedataInfo 单据树型节点信息
     * @return 树型节点信息
     */
    private TreeNode initBillTree(Map<String, List<String>> basedataInfo) {
        // 增加顶节点
        TreeNode firstRoot = createTreeNode("", BILL_ROOT_ID,
                ResManager.loadKDString("单据列表","VchTemplateConfigsListPlugin_16", "fi-ai-formplugin"), true);
        // Bill nodes are built first because createEventNodes looks for the cloud node with id
        // CLOUD_FI_ID inside this tree to attach the event library.
        createBillNodes(basedataInfo, firstRoot);
        // 增加外部数据到节点（凭证调度核心）
        createEventNodes(basedataInfo, firstRoot);
        return firstRoot;
    }

    //增加外部数据到节点（凭证调度核心）
    private void createEventNodes(Map<String, List<String>> baseDataInfo, TreeNode firstRoot) {
        // Adds accounting-event data models (latest version, status C, appversion "1") under a
        // library node placed first inside the cloud node with id CLOUD_FI_ID. Every model id is
        // recorded under its group, the library node and that cloud in baseDataInfo.
        QFilter qfilter = new QFilter("id", ">", 0L).and(new QFilter("latestversion", "=", "1"))
                .and(new QFilter("status", "=", "C")).and(new QFilter("appversion", "=", "1"));
        DynamicObject[] eventClasses = BusinessDataServiceHelper.load("fah_ext_datamodel", "number,name,group.id,group.name",
                qfilter.toArray(), "group,name");
        String cloudFIId = FormBuilderConstant.CLOUD_FI_ID;
        String eventAppId = FormBuilderConstant.BIZ_APP_ID;
        // 事件库根节点使用linkedHashMap保证插入顺序
        Map<String, TreeNode> eventGroupMap = new LinkedHashMap<>();
        for (DynamicObject eventClass : eventClasses) {
            String groupId = eventClass.getString("group.id");
            // Models with no group id are skipped entirely and appear nowhere in the tree or in
            // baseDataInfo.
            if (null != groupId) {
                String groupName = eventClass.getString("group.name");
                TreeNode groupNode = eventGroupMap.computeIfAbsent(groupId, v -> createTreeNode(eventAppId,
                        groupId, groupName, false));

                // The tree node id of a model is the table name derived from its number, and
                // templates are matched on fsourcebill with this same id.
                String eventId = DataModelDaoImpl.getTableName(eventClass.getString("number"));
                String eventName = eventClass.getString("name");
                TreeNode eventNode = createTreeNode(groupId, eventId, eventName, false);
                groupNode.addChild(eventNode);

                // Recording the id under group, library and cloud lets a click on any of those
                // three nodes list this model's templates through initAllEntity.
                baseDataInfo.computeIfAbsent(groupId, v -> new ArrayList<>()).add(eventId);
                baseDataInfo.computeIfAbsent(eventAppId, v -> new ArrayList<>()).add(eventId);
                baseDataInfo.computeIfAbsent(cloudFIId, v -> new ArrayList<>()).add(eventId);

            }
        }
        // 如果创建了节点，则将节点挂载到会计云下
        if (!eventGroupMap.isEmpty()) {
            TreeNode eventAppNode = createTreeNode(BILL_ROOT_ID, eventAppId,
                    ResManager.loadKDString("会计事件库","VchTemplateConfigsListPlugin_48", "fi-ai-formplugin"), false);
            eventAppNode.addChildren(new ArrayList<>(eventGroupMap.values()));
            TreeNode fiNode = firstRoot.getTreeNode(cloudFIId);
            // When no bill of that cloud made it into the tree, its cloud node is missing and the
            // event library is not shown, though baseDataInfo still holds its entries.
            if (null != fiNode) {
                // 插入在账务云节点第一个
                fiNode.addChild(0, eventAppNode);
            }
        }
    }

    // 增加单据到节点
    private void createBillNodes(Map<String, List<String>> baseDataInfo, TreeNode firstRoot) {
        // Builds cloud, app and bill nodes from entity objects flagged for vouchers, of
        // BillFormModel type, in deployed apps other than "edah". For each cloud and app it
        // records the bill ids beneath it in baseDataInfo.
        Map<String, Map<String, String>> cloudAndAppMap = new HashMap<>();
        Map<String, Map<String, String>> bizAppAndEntityMap = new HashMap<>();
        // 过滤启用凭证的单据
        QFilter modeltypeQfilter = new QFilter("modeltype", "=", "BillFormModel");
        QFilter voucherQfilter = new QFilter("voucher", "=", CheckBoxEnum.TRUE.getValue());
        // 只取已部署的应用，并排除edah应用
        QFilter appFilter = new QFilter("bizappid.deploystatus", "=", "2").and(new QFilter("bizappid.number", "<>", "edah"));
        // 获取单据的业务云和应用节点
        DynamicObject[] objects = BusinessDataServiceHelper.load("bos_entityobject",
                "id,name,bizappid.id,bizappid.name,bizappid.bizcloud.id", new QFilter[]{voucherQfilter, modeltypeQfilter, appFilter},
                "bizappid.bizcloud.name,bizappid.name,name");
        for (DynamicObject row : objects) {
            // 查询单据的云节点
            String cloudId = row.getString("bizappid.bizcloud.id");
            // 查询单据的应用节点
            String appId = row.getString("bizappid.id");
            // Rows missing a cloud or an app are left out of both the tree and baseDataInfo.
            if (null != cloudId && null != appId) {
                // putIfAbsent keeps the first name seen for an app, which is shared by all its
                // bills.
                cloudAndAppMap.computeIfAbsent(cloudId, v -> new LinkedHashMap<>()).putIfAbsent(appId, row.getString("bizappid.name"));
                baseDataInfo.computeIfAbsent(cloudId, v -> new ArrayList<>()).add(row.getString("id"));
                baseDataInfo.computeIfAbsent(appId, v -> new ArrayList<>()).add(row.getString("id"));
                bizAppAndEntityMap.computeIfAbsent(appId, v -> new LinkedHashMap<>()).put(row.getString("id"),
                        row.getString("name"));
            }
        }
        //创建业务云根节点列表
        DynamicObjectCollection clouds = BizCloudServiceHelp.getAllBizClouds();
        // 逐一创建树节点
        for (DynamicObject cloud : clouds) {
            String cloudId = cloud.getString("id");
            Map<String, String> appMap = cloudAndAppMap.get(cloudId);
            // Clouds with no qualifying bill get no node.
            if (null == appMap) {
                continue;
            }
            String cloudName = cloud.getString("name");
            TreeNode cloudNode = createTreeNode(BILL_ROOT_ID, cloudId, cloudName, false);
            // 增加节点到根节点
            firstRoot.addChild(cloudNode);
            for (Map.Entry<String, String> appEntry : appMap.entrySet()) {
                String appId = appEntry.getKey();
                String appName = appEntry.getValue();
                TreeNode appNode = createTreeNode(cloudId, appId, appName, false);
                Map<String, String> entityMap = bizAppAndEntityMap.get(appId);
                if (null == entityMap) {
                    continue;
                }
                cloudNode.addChild(appNode);
                for (Map.Entry<String, String> entry : entityMap.entrySet()) {
                    // 创建节点
                    TreeNode childNode = createTreeNode(appId, entry.getKey(), entry.getValue(), false);
                    appNode.addChild(childNode);
                }

            }
        }

    }

    /**
     * 创建树节点，封装创建方式信息
     */
    private static TreeNode createTreeNode(String parentId, String id, String name, boolean isOpened) {
        TreeNode node = new TreeNode();
        node.setParentid(parentId);
        node.setId(id);
        node.setText(name);
        node.setIsOpened(isOpened);
        return node;
    }

    /**
     * Children are never loaded lazily; initTree builds the whole tree up front, so this handler
     * does nothing.
     */
    public void queryTreeNodeChildren(TreeNodeEvent event) {
        //不需要这里填充数据
        return;
    }

    @Override
    public void treeNodeClick(TreeNodeEvent evt) {
        // Every node click, including the one simulated in initTree, reloads the grid for that
        // node.
        TreeNodeClickListener.super.treeNodeClick(evt);
        String nodeId = (String) evt.getNodeId();
        loadTempInfo(nodeId);
    }

    /**
     * Stores the node id under "number" and refills the grid. The bill root, the old-model root,
     * old-model groups and every key of baseInfo (clouds, apps, event groups and the library) list
     * all templates beneath them and hide the checkbox panel. Any other node is a leaf: it loads
     * its own templates and shows the panel with its ai_dapconfig flags.
     */
    private void loadTempInfo(String nodeId) {
        IPageCache pageCache = this.getView().getService(IPageCache.class);
        String baseInfo = this.getPageCache().get("baseInfo");
        pageCache.put("number", nodeId);
        // Without baseInfo in the cache every node is handled as a leaf.
        if (baseInfo != null) {
            Map<String, List<String>> basedataInfo = SerializationUtils.fromJsonString(baseInfo, Map.class);
            if (BILL_ROOT_ID.equals(nodeId) || basedataInfo.containsKey(nodeId) || AI_EVENT_ROOT_ID.equals(nodeId) || nodeId.indexOf(FLAG_AI_EVENTGROUP) == 0) {
                initAllEntity(basedataInfo);
                getView().setVisible(false, "fieldsetpanelap");
                this.getView().updateView(KEY_ENTRYENTITY);
                return;
            }
        }
        initEntity(nodeId);
        this.getView().updateView(KEY_ENTRYENTITY);
        this.getView().setVisible(true, "fieldsetpanelap");
    }

    /**
     * Returns the audit operation of a bill entity, used to fill oper on a new ai_dapconfig row.
     * Ids not found in bos_entityobject, such as event-class node ids, give null.
     */
    private String getEntityIepOprt(String entityId) {
        if (QueryServiceHelper.exists("bos_entityobject", entityId)) {
            Operations ops = EntityMetadataCache.getDataEntityOperations(entityId);
            return ops.getAudit();
        }
        return null;
    }

    /**
     * Only clears the grid rows so each load starts empty; nodeId is not read.
     */
    private void setDefaultValue(String nodeId) {
        IDataModel model = this.getModel();
        model.deleteEntryData(KEY_ENTRYENTITY);
    }

    @Override
    public void registerListener(EventObject e) {
        // Grid hyperlinks and toolbar items are bound here; the buttons and tree were bound in
        // initialize.
        super.registerListener(e);
        EntryGrid entryGrid = this.getView().getControl(KEY_ENTRYENTITY);
        entryGrid.addHyperClickListener(this);
        Toolbar toolbarap = this.getView().getControl(TOOLBARAP);
        toolbarap.addItemClickListener(this);
    }

    @Override
    public void hyperLinkClick(HyperLinkClickEvent evt) {
        String fieldname = evt.getFieldName();
        // Only the fbillno column opens a template, in read-only VIEW mode, using the same row's
        // fbillid.
        if (StringUtils.isEquals(KEY_FBILLNO, fieldname)) {
            int rowIndex = evt.getRowIndex();
            String fbillid = (String) this.getModel().getValue("fbillid", rowIndex);
            if (StringUtils.isBlank(fbillid)) {
                this.getView().showErrorNotification(ResManager.loadKDString("凭证模板ID有误，无法打开凭证模板。", "VchTemplateConfigsListPlugin_19", "fi-ai-formplugin"));
                return;
            }
            long vchTempId = Long.parseLong(fbillid);
            showTemplateEditForm(vchTempId, null, "VIEW");
        }
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        // Toolbar keys are matched ignoring case. assign and assign_search skip checkOrgIsSelect
        // and test the org themselves.
        if ("export".equalsIgnoreCase(evt.getItemKey())) {
            checkOrgIsSelect();
            doExport();
        } else if ("import".equalsIgnoreCase(evt.getItemKey())) {
            checkOrgIsSelect();
            uploadFileAndImport();
        } else if ("assign".equalsIgnoreCase(evt.getItemKey())) {
            assign();
        } else if ("assign_search".equalsIgnoreCase(evt.getItemKey())) {
            assign_search();
        } else if ("disable".equalsIgnoreCase(evt.getItemKey())) {
            checkOrgIsSelect();
            disable();
        } else if ("enable".equalsIgnoreCase(evt.getItemKey())) {
            checkOrgIsSelect();
            enable();
        }
    }
    //禁用

    private void disable() {
        // Disables the selected templates. After the permission and data-rule checks, every
        // selected row's orgapply must equal the selected org. It then runs disable, reloads the
        // grid, clears the cached voucher configuration and reports the result.
        boolean permission = checkPermission("47160c2b000000ac");
        if (!permission) {
            this.getView().showMessage(ResManager.loadKDString("该用户没有禁用权限。", "VchTemplateConfigsListPlugin_20", "fi-ai-formplugin"));
            return;
        }
        // 验证数据规则权限
        boolean hasPermOfBillStatus = VchTempDataRulePermUtil.checkOptDataRule("47160c2b000000ac", new QFilter[]{new QFilter("id", "in", this.getSelectedIds())});
        if (!hasPermOfBillStatus) {
            this.getView().showMessage(ResManager.loadKDString("没有当前选中“凭证模板”的“禁用”操作的数据规则权限，请联系管理员。",
                    "VchTemplateConfigsListPlugin_51", "fi-ai-formplugin"));
            return;
        }
        int[] selectRows = ((EntryGrid) getControl(KEY_ENTRYENTITY)).getSelectRows();
        // Collects the distinct applicable orgs of the selected rows; with no selection the set
        // stays empty and the selection check below reports it.
        Set<Long> createOrg = new HashSet<>(2);
        for (int i : selectRows) {
            DynamicObject rowEntity = this.getModel().getEntryRowEntity(KEY_ENTRYENTITY, i);
            createOrg.add(rowEntity.getLong("orgapply.id"));
        }
        String org_filter = this.getPageCache().get(KEY_ORG_FILTER);
        // Without an org filter the comparison uses 0, so any row with a real org fails the check.
        // Rows with orgs {100, 200} and selected org 100 fail because of 200.
        long selectOrg = org_filter != null ? Long.parseLong(org_filter) : 0L;
        if (createOrg.stream().anyMatch(orgId -> !orgId.equals(selectOrg))) {
            // The org name is read only for the message; a missing org prints an empty name.
            DynamicObject org = BusinessDataServiceHelper.loadSingleFromCache(selectOrg, "bos_org");
            String orgName = null != org ? org.getString("name") :"";
            this.getView().showErrorNotification(ResManager.loadKDString("组织“%1$s”不是凭证模板的创建组织，不允许禁用。", "VchTemplateConfigsListPlugin_59", "fi-ai-formplugin",orgName));
            return;
        }
        EntryGrid grid = this.getView().getControl("entryentity");
        int[] rows = grid.getSelectRows();
        if (rows != null && rows.length != 0) {
            List<Long> pkList = new ArrayList<>(rows.length);
            for (int index : rows) {
                String billid = (String) this.getModel().getValue("fbillid", index);
                pkList.add(Long.parseLong(billid));
            }
            OperationResult result = OperationServiceHelper.executeOperate("disable", "ai_vchtemplate", pkList.toArray(), OperateOption.create());
            String nodeId = this.getPageCache().get(KEY_BILLNO);
            loadTempInfo(nodeId);
            // Configuration caches are cleared for every selected template's source bill and event
            // class, whether or not the operation succeeded, and the whole cache is cleared after
            // that.
            DynamicObjectCollection tps =
                    QueryServiceHelper.query("ai_vchtemplate", "fsourcebill.id,eventclass.id", new QFilter[]{new QFilter("id", "in", pkList)});
            for(DynamicObject tp:tps) {
                String entity = tp.getString("fsourcebill.id");
                long eventclass = tp.getLong("eventclass.id");
                DapCache.clearDapConfigCacheByEntity(entity, eventclass);
            }
            clearDapConfigCache();
            if (result.isSuccess()) {
                this.getView().showSuccessNotification(ResManager.loadKDString("禁用成功。", "VchTemplateConfigsListPlugin_22", "fi-ai-formplugin"));
            } else {
                result.getAllErrorOrValidateInfo();
                StringBuilder strb = new StringBuilder();
                // On failure every error or validation message is concatenated without separators
                // into one tip.
                for (IOperateInfo info : result.getAllErrorOrValidateInfo()) {
                    strb.append(info.getMessage());
                }
                this.getView().showTipNotification(strb.toString());
            }

        } else {
            this.getView().showMessage(ResManager.loadKDString("请选择数据。", "VchTemplateConfigsListPlugin_21", "fi-ai-formplugin"));
        }
    }
    //启用

    private void enable() {
        // Enables the selected templates with the same flow as disable, except that no
        // creating-org comparison is made before the operation runs.
        boolean permission = checkPermission("4730fc5d000000ac");
        if (!permission) {
            this.getView().showMessage(ResManager.loadKDString("该用户没有启用权限。", "VchTemplateConfigsListPlugin_23", "fi-ai-formplugin"));
            return;
        }
        // 验证数据规则权限
        boolean hasPermOfBillStatus = VchTempDataRulePermUtil.checkOptDataRule("4730fc5d000000ac", new QFilter[]{new QFilter("id", "in", this.getSelectedIds())});
        if (!hasPermOfBillStatus) {
            this.getView().showMessage(ResManager.loadKDString("没有当前选中“凭证模板”的“启用”操作的数据规则权限，请联系管理员。",
                    "VchTemplateConfigsListPlugin_52", "fi-ai-formplugin"));
            return;
        }
        EntryGrid grid = this.getView().getControl("entryentity");
        int[] rows = grid.getSelectRows();
        if (rows != null && rows.length != 0) {
            List<Long> pkList = new ArrayList<>(rows.length);
            for (int index : rows) {
                String billid = (String) this.getModel().getValue("fbillid", index);
                pkList.add(Long.parseLong(billid));
            }
            OperationResult result = OperationServiceHelper.executeOperate("enable", "ai_vchtemplate", pkList.toArray(), OperateOption.create());
            String nodeId = this.getPageCache().get(KEY_BILLNO);
            loadTempInfo(nodeId);
            DynamicObjectCollection tps =
                    QueryServiceHelper.query("ai_vchtemplate", "fsourcebill.id,eventclass.id", new QFilter[]{new QFilter("id", "in", pkList)});
            for (DynamicObject tp : tps) {
                String entity = tp.getString("fsourcebill.id");
                long eventclass = tp.getLong("eventclass.id");
                DapCache.clearDapConfigCacheByEntity(entity, eventclass);
            }
            clearDapConfigCache();
            if (result.isSuccess()) {
                this.getView().showSuccessNotification(ResManager.loadKDString("启用成功。", "VchTemplateConfigsListPlugin_24", "fi-ai-formplugin"));
            } else {
                result.getAllErrorOrValidateInfo();
                StringBuilder strb = new StringBuilder();
                for (IOperateInfo info : result.getAllErrorOrValidateInfo()) {
                    strb.append(info.getMessage());
                }
                this.getView().showTipNotification(strb.toString());
            }
        } else {
            this.getView().showMessage(ResManager.loadKDString("请选择数据。", "VchTemplateConfigsListPlugin_21", "fi-ai-formplugin"));
        }
    }

    /**
     * Clears the whole cached voucher configuration; callers also clear per-entity entries.
     */
    private void clearDapConfigCache() {
        DapCache.clearDapConfigCache();
    }

    //分配
    private void assign() {
        // Opens the platform assign dialog for the selected templates. It uses checkFunctionPerm,
        // which passes when no org is selected, then the data rule. It refuses disabled templates,
        // templates whose ctrlstrategy is not "1" or "2", a missing org, and strategy-"2"
        // templates created elsewhere.
        boolean permission;
        if (!this.checkFunctionPerm("80513208000000ac")) {
            this.getView().showTipNotification(ResManager.loadKDString("该用户没有分配权限。", "VchTemplateConfigsListPlugin_25", "fi-ai-formplugin"));
            return;
        } else {
            permission = VchTempDataRulePermUtil.checkOptDataRule("80513208000000ac", new QFilter[]{new QFilter("id", "in", this.getSelectedIds())});
            if (!permission) {
                this.getView().showMessage(ResManager.loadKDString("没有当前选中“凭证模板”的“分配”操作的数据规则权限，请联系管理员。",
                        "VchTemplateConfigsListPlugin_50", "fi-ai-formplugin"));
                return;
            }
            EntryGrid grid = this.getView().getControl("entryentity");
            int[] rows = grid.getSelectRows();
            if (rows != null && rows.length != 0) {
                List<Long> pkList = new ArrayList<>(rows.length);
                List<String> numbers = new ArrayList<>(rows.length);
                for (int index : rows) {
                    String billid = (String) this.getModel().getValue("fbillid", index);
                    // Blank ids and blank numbers are skipped independently, so the two lists can
                    // differ in length.
                    if (StringUtils.isNotEmptyEx(billid)) {
                        pkList.add(Long.parseLong(billid));
                    }
                    String number = (String) this.getModel().getValue("fbillno", index);
                    if (StringUtils.isNotEmptyEx(number)) {
                        numbers.add(number);
                    }
                }

                if (isEnable(pkList)) {
                    this.getView().showTipNotification(ResManager.loadKDString("选择数据中有被禁用数据，不能分配。", "VchTemplateConfigsListPlugin_26", "fi-ai-formplugin"));
                    return;
                }

                if (isHasAssign(pkList)) {
                    this.getView().showTipNotification(ResManager.loadKDString("选择数据中存在不是分配策略的，不能执行分配。", "VchTemplateConfigsListPlugin_37", "fi-ai-formplugin"));
                    return;
                }
                String useOrgIDStr = this.getPageCache().get(KEY_ORG_FILTER);
                if (StringUtils.isEmptyEx(useOrgIDStr)) {
                    this.getView().showMessage(ResManager.loadKDString("请选择组织。", "VchTemplateConfigsListPlugin_27", "fi-ai-formplugin"));
                    return;
                }

                // Only templates with ctrlstrategy "2" are compared with the selected org;
                // strategy "1" templates pass regardless of creator.
                if (isCreateAssign(pkList, useOrgIDStr)) {
                    this.getView().showTipNotification(ResManager.loadKDString("选择数据中存在当前组织不是数据的创建组织，不能分配。", "VchTemplateConfigsListPlugin_56", "fi-ai-formplugin"));
                    return;
                }
                FormShowParameter param = new FormShowParameter();
                Map<String, Object> params = new HashMap();
                params.put("ids", pkList);
                params.put("numbers", numbers);
                params.put("query", Boolean.FALSE);
                params.put("entityNumber", "ai_vchtemplate");
                // Reaching this point the org string is non-empty, because of the check above.
                params.put("useOrgId", Long.valueOf(useOrgIDStr));
                param.getOpenStyle().setShowType(ShowType.Modal);
                param.setFormId("bd_assign");
                param.setCustomParams(params);
                this.getView().showForm(param);
            } else {
                this.getView().showMessage(ResManager.loadKDString("请选择数据。", "VchTemplateConfigsListPlugin_21", "fi-ai-formplugin"));
            }
        }
    }

    /**
     * True when any listed template has ctrlstrategy "2" and a createorg other than the given org.
     */
    private boolean isCreateAssign(List<Long> pkList, String useOrgIDStr) {
        QFilter qf = new QFilter("createorg", "!=", Long.valueOf(Long.parseLong(useOrgIDStr)));
        QFilter qf0 = new QFilter("id", "in", pkList);
        QFilter qf1 = new QFilter("ctrlstrategy", "=", "2");
        return QueryServiceHelper.exists("ai_vchtemplate", new QFilter[]{qf, qf0, qf1});
    }

    /**
     * True when any listed template has a createorg other than the given org, whatever its
     * strategy.
     */
    private boolean isCreateDelete(List<Long> pkList, String useOrgIDStr) {
        QFilter qf = new QFilter("createorg", "!=", Long.valueOf(Long.parseLong(useOrgIDStr)));
        QFilter qf0 = new QFilter("id", "in", pkList);
        return QueryServiceHelper.exists("ai_vchtemplate", new QFilter[]{qf, qf0});
    }

    /**
     * True when any listed template has a ctrlstrategy outside "1" and "2".
     */
    private boolean isHasAssign(List<Long> pkList) {
        List<String> isAssign = new ArrayList<>();
        isAssign.add("1");
        isAssign.add("2");
        QFilter qf = new QFilter("ctrlstrategy", "not in", isAssign);
        QFilter qf0 = new QFilter("id", "in", pkList);
        return QueryServiceHelper.exists("ai_vchtemplate", new QFilter[]{qf, qf0});
    }

    //分配查询
    private void assign_search() {
        // Opens the assignment query dialog for the selected templates and the selected org. No
        // permission or data-rule check is made, and the org is tested only after the id list is
        // built.
        EntryGrid grid = this.getView().getControl("entryentity");
        int[] rows = grid.getSelectRows();
        if (rows != null && rows.length != 0) {
            List<Long> pkList = new ArrayList<>(rows.length);
            for (int index : rows) {
                String billid = (String) this.getModel().getValue("fbillid", index);
                pkList.add(Long.parseLong(billid));
            }
            FormShowParameter param = new FormShowParameter();
            Map<String, Object> params = new HashMap(6);
            params.put("ids", pkList);
            params.put("entityNumber", "ai_vchtemplate");
            String useOrgIDStr = this.getPageCache().get(KEY_ORG_FILTER);
            if (StringUtils.isEmptyEx(useOrgIDStr)) {
                this.getView().showMessage(ResManager.loadKDString("请选择组织。", "VchTemplateConfigsListPlugin_27", "fi-ai-formplugin"));
                return;
            }
            params.put("useOrgId", Long.valueOf(useOrgIDStr));
            param.getOpenStyle().setShowType(ShowType.Modal);
            param.setFormId("bd_assign_query");
            param.setCustomParams(params);
            this.getView().showForm(param);
        } else {
            this.getView().showMessage(ResManager.loadKDString("请选择数据。", "VchTemplateConfigsListPlugin_21", "fi-ai-formplugin"));
        }
    }

    /**
     * Checks a permission item in the DIM_ORG dimension for the org in the page cache. It returns
     * true without calling the service when either the item or the org is blank, so with no org
     * selected the caller proceeds.
     */
    protected boolean checkFunctionPerm(String permItemId) {
        String org = this.getPageCache().get("orgfilter");
        if (!StringUtils.isBlank(permItemId) && !StringUtils.isBlank(org)) {
            long userId = ContextUtil.getUserId();
            PermissionService service = ServiceFactory.getService(PermissionService.class);
            AppInfo appInfo = AppMetadataCache.getAppInfo("iep");
            String bizAppId = appInfo.getId();
            int ret = service.checkPermission(userId, "DIM_ORG",
                    java.lang.Long.parseLong(org), bizAppId, "ai_vchtemplate", permItemId);
            return ret == 1;
        } else {
            return true;
        }
    }

    //导入
    private void uploadFileAndImport() {
        // Opens the import dialog modally with the selected org; its close callback "import" leads
        // to doImport.
        boolean permission = checkPermission("4730fc9f000003ae");
        if (!permission) {
            this.getView().showMessage(ResManager.loadKDString("该用户没有导入权限。",
                    "VchTemplateConfigsListPlugin_28", "fi-ai-formplugin"));
            return;
        }
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_importtemplate");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        showParameter.getCustomParams().put("org", this.getPageCache().get(KEY_ORG_FILTER));
        CloseCallBack closeCallBack = new CloseCallBack(this, "import");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    //导出
    private void doExport() {
        // Exports the selected templates to a zip and opens its download URL. Steps: permission
        // and data-rule checks, an error or warning from the export stops, the file goes to the
        // temporary file cache, a check entry is written, the local file is deleted, then success
        // is shown and an operation log written.
        boolean permission = checkPermission("4730fc9f000004ae");
        if (!permission) {
            this.getView().showMessage(ResManager.loadKDString("该用户没有导出权限。",
                    "VchTemplateConfigsListPlugin_29", "fi-ai-formplugin"));
            return;
        }
        // 验证数据规则权限
        boolean hasPermOfBillStatus = VchTempDataRulePermUtil.checkOptDataRule("4730fc9f000004ae", new QFilter[]{new QFilter("id", "in", this.getSelectedIds())});
        if (!hasPermOfBillStatus) {
            this.getView().showMessage(ResManager.loadKDString("没有当前选中“凭证模板”的“导出”操作的数据规则权限，请联系管理员。",
                    "VchTemplateConfigsListPlugin_49", "fi-ai-formplugin"));
            return;
        }
        long[] ids = this.getSelectedIds();

        // getSelectedIds returns null, not an empty array, when nothing is selected.
        if (ids == null) {
            this.getView().showTipNotification(ResManager.loadKDString("请选择需要导出的模板。", "VchTemplateConfigsListPlugin_30", "fi-ai-formplugin"));
            return;
        }

        // 保存文件到本地
        String localPath = DapFileUtil.genLocalPath();
        File file = DapFileUtil.genFileByLocalPath();
        // The export result map uses "error", "warning" and "fileName"; an error is shown as a tip
        // and a warning as a message, and either one ends the export.
        Map<String, String>result = DapFileUtil.exportTemplate(localPath, ids);
        Object errMessage = result.get("error");
        if (StringUtils.isNotBlank(errMessage)) {
            this.getView().showTipNotification((String)errMessage);
            return;
        }
        Object warnMessage = result.get("warning");
        if (StringUtils.isNotBlank(warnMessage)) {
            this.getView().showMessage((String)warnMessage);
            return;
        }

        InputStream in = null;
        try{
            in = new BufferedInputStream(new FileInputStream(FilenameUtils.getFullPath(result.get("fileName")) + FilenameUtils.getName(result.get("fileName"))));
            // 上传文件至临时文件缓存
            String urls = CacheFactory.getCommonCacheFactory().getTempFileCache().saveAsUrl(ids[0]+".zip",in,5000);
            String tempFileId = UrlUtil.getParam(urls, "id");
            // 存入缓存
            Map<String, Object> refEntityMap = new HashMap(3);
            refEntityMap.put("entityNum", "ai_vchtemplate");
            refEntityMap.put("appId", EntityMetadataCache.getDataEntityType("ai_vchtemplate").getAppId());
            refEntityMap.put("billPkId", ids[0]);
            // The distributed cache entry is keyed by the temp file id and records the entity, its
            // app and the first id, kept for 7200.
            CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("", new DistributeCacheHAPolicy(true,
                    true)).put("TempFileCheckId:" + tempFileId, SerializationUtils.toJsonString(refEntityMap), 7200);
            this.getView().openUrl(urls);
        } catch (FileNotFoundException e) {
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
        }

        DapFileUtil.deleteFile(file);
        this.getView().showSuccessNotification(ResManager.loadKDString("导出成功。", "VchTemplateConfigsListPlugin_31", "fi-ai-formplugin"), 5000);
        // The log text lists the selected bill numbers joined by commas.
        OperationLogUtils.addLog("ai_vchtemplateedit",
                ResManager.loadKDString("导出凭证模板", "VchTemplateConfigsListPlugin_60", "fi-ai-formplugin"),
                String.format(ResManager.loadKDString("导出编码为“%1$s”的凭证模板。",
                "VchTemplateConfigsListPlugin_61", "fi-ai-formplugin"),
                StringUtils.join(getSelectedBillNos(), ",")));
    }

    /**
     * Returns the fbillid of each selected row in selection order, or null with no selection;
     * every id must parse as a long.
     */
    private long[] getSelectedIds(){
        EntryGrid entry = (EntryGrid) this.getControl("entryentity");
        int[] rows = entry.getSelectRows();
        if (rows != null && rows.length != 0) {
            long[] ids =new long[rows.length];
            int i=0;
            for (int index : rows) {
                String billid = (String) this.getModel().getValue("fbillid", index);
                ids[i++]=Long.parseLong(billid);
            }
            return ids;
        }else {
            return null;
        }
    }

    /**
     * Returns the fbillno of each selected row, or null with no selection, for the export log.
     */
    private String[] getSelectedBillNos(){
        EntryGrid entry = (EntryGrid) this.getControl(KEY_ENTRYENTITY);
        int[] rows = entry.getSelectRows();
        if (rows != null && rows.length != 0) {
            String[] billNos =new String[rows.length];
            int i=0;
            for (int index : rows) {
                billNos[i++] = (String) this.getModel().getValue("fbillno", index);
            }
            return billNos;
        }else {
            return null;
        }
    }

    /**
     * Uploads each ';'-separated file URL returned by the import dialog for the org in "org". Each
     * failed file shows its own message, and each successful file reloads the grid. A missing map
     * or blank file list does nothing.
     */
    private void doImport(Map<String, Object> importData) {
        if (importData == null) {
            return;
        }
        String importFile = (String) importData.get("file");
        if (StringUtils.isBlank(importFile)) {
            return;
        }
        String fieldUrls[] = StringUtils.split(importFile, false, new char[]{';'});
        // The dialog is expected to return the org as a Long; a value of another type would fail
        // this cast.
        Long orgid = (Long) importData.get("org");
        for (String fileUrl : fieldUrls) {
            Map<String, String>result = DapFileUtil.uploadRule(fileUrl, orgid);
            String errMessage = result.get("ERROR");
            if (StringUtils.isNotBlank(errMessage)) {
                this.getView().showMessage(ResManager.loadKDString("上传失败", "VchTemplateConfigsListPlugin_57", "fi-ai-formplugin"), errMessage, null);
            } else {
                Object success = result.get("SUCCESS");
                if (StringUtils.isNotBlank(success)) {
                    this.getView().showSuccessNotification(ResManager.loadKDString("上传成功。", "VchTemplateConfigsListPlugin_34", "fi-ai-formplugin"));
                }
                this.loadTempInfo(this.getPageCache().get(KEY_BILLNO));
            }
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        // Every property change is assumed to carry at least one ChangeData, since the first entry
        // is read before the property name is checked.
        ChangeData[] changes = e.getChangeSet();
        Object newValue = changes[0].getNewValue();
        // The isdap, isselecttemp and onlygetdata branches share one flow: take the first selected
        // node, refuse non-leaf nodes, then load or create the node's ai_dapconfig row, set the
        // flag, save it and clear caches. Only the isdap branch also registers the write and
        // blacklist operation service for the node.
        if (e.getProperty().getName().equalsIgnoreCase("isdap")) {
            TreeView fieldTree = this.getView().getControl("billtree");
            TreeView.TreeState state = fieldTree.getTreeState();
            List<String> nodes = state.getSelectedNodeId();
            if (nodes != null && nodes.size() > 0) {
                String billEntity = nodes.get(0);
                boolean isEvent = billEntity.indexOf(FLAG_AI_EVENTCLASS) == 0;
                // 是否是叶子节点
                if (!QueryServiceHelper.exists("bos_entityobject", billEntity) && !isEvent) {
                    // The warning appears only when the user tried to tick the box; unticking on a
                    // non-leaf node is silently reset.
                    if (newValue.equals(true)) {
                        this.getView().showTipNotification(ResManager.loadKDString("非叶子节点不能更改此属性。",
                                "VchTemplateConfigsListPlugin_33", "fi-ai-formplugin"));
                    }
                    // The reset to false runs between beginInit and endInit, the same init bracket
                    // buildEntryData uses for its bulk writes.
                    this.getModel().beginInit();
                    this.getModel().setValue("isdap", "false");
                    this.getModel().endInit();
                    return;
                }
                QFilter qFilter = null;
                long eventClassId = 0;
                if (isEvent) {
                    // For "@ai_eventclass42" the config row is looked up by eventclass 42 instead
                    // of billentity.
                    eventClassId = Long.parseLong(billEntity.substring(FLAG_AI_EVENTCLASS.length()));
                    qFilter = new QFilter("eventclass", "=", eventClassId);
                } else {
                    qFilter = new QFilter("billentity", "=", billEntity);
                }

                DynamicObject config = BusinessDataServiceHelper.loadSingle("ai_dapconfig",
                        "id,isdap,billentity", new QFilter[]{qFilter});
                if (config != null) {
                    config.set("isdap", newValue);
                } else {
                    config = ORM.create().newDynamicObject("ai_dapconfig");
                    if (isEvent) {
                        eventClassId = Long.parseLong(billEntity.substring(FLAG_AI_EVENTCLASS.length()));
                        config.set("eventclass", eventClassId);
                        // Event-class rows store the fixed entity "ai_eventclass" as billentity
                        // and keep the class id in eventclass.
                        config.set("billentity", "ai_eventclass");
                    } else {
                        config.set("billentity", billEntity);
                    }

                    config.set("isdap", newValue);
                    // oper is the entity's audit operation, or null for event classes, as
                    // getEntityIepOprt only resolves entity objects.
                    config.set("oper", this.getEntityIepOprt(billEntity));
                }
                boolean isDap = (Boolean) newValue;
                SaveServiceHelper.save(config.getDataEntityType(), new Object[]{config});
                // Registration uses the node id as the entity, including for event-class nodes,
                // after the row is saved.
                DapWriteAndBlackOpSetUtil.registerDapWriteAndBlackOpService(isDap, billEntity);
                this.clearDapConfigCache();
                // Per-entity cache entries are cleared with the event class id, which stays 0 for
                // bill nodes.
                DapCache.clearDapConfigCacheByEntity(billEntity, eventClassId);
            }
        } else if (e.getProperty().getName().equalsIgnoreCase("isselecttemp")) {
            // Same flow as isdap for the isselecttemp flag, without registering the operation
            // service.
            TreeView fieldTree = this.getView().getControl("billtree");
            TreeView.TreeState state = fieldTree.getTreeState();
            List<String> nodes = state.getSelectedNodeId();
            if (nodes != null && nodes.size() > 0) {
                String billEntity = nodes.get(0);
                boolean isEvent = billEntity.indexOf(FLAG_AI_EVENTCLASS) == 0;
                // 是否是叶子节点
                if (!QueryServiceHelper.exists("bos_entityobject", billEntity) && !isEvent) {
                    if (newValue.equals(true)) {
                        this.getView().showTipNotification(ResManager.loadKDString("非叶子节点不能更改此属性。",
                                "VchTemplateConfigsListPlugin_33", "fi-ai-formplugin"));
                    }
                    this.getModel().beginInit();
                    this.getModel().setValue("isselecttemp", "false");
                    this.getModel().endInit();
                    return;
                }
                QFilter qFilter = null;
                long eventClassId = 0;
                if (isEvent) {
                    eventClassId = Long.parseLong(billEntity.substring(FLAG_AI_EVENTCLASS.length()));
                    qFilter = new QFilter("eventclass", "=", eventClassId);
                } else {
                    qFilter = new QFilter("billentity", "=", billEntity);
                }
                DynamicObject config = BusinessDataServiceHelper.loadSingle("ai_dapconfig",
                        "id,isselecttemp,billentity", new QFilter[]{qFilter});
                if (config != null) {
                    config.set("isselecttemp", newValue);
                } else {
                    config = ORM.create().newDynamicObject("ai_dapconfig");
                    if (isEvent) {
                        config.set("eventclass", eventClassId);
                        config.set("billentity", "ai_eventclass");
                    } else {
                        config.set("billentity", billEntity);
                    }
                    config.set("isselecttemp", newValue);
                    config.set("oper", this.getEntityIepOprt(billEntity));
                }
                boolean isselecttemp = (Boolean) newValue;
                SaveServiceHelper.save(config.getDataEntityType(), new Object[]{config});
                this.clearDapConfigCache();
                DapCache.clearDapConfigCacheByEntity(billEntity, eventClassId);
            }
        } else if (e.getProperty().getName().equalsIgnoreCase("onlygetdata")) {
            // Same flow again for the onlygetdata flag.
            TreeView fieldTree = this.getView().getControl("billtree");
            TreeView.TreeState state = fieldTree.getTreeState();
            List<String> nodes = state.getSelectedNodeId();
            if (nodes != null && nodes.size() > 0) {
                String billEntity = nodes.get(0);
                boolean isEvent = billEntity.indexOf(FLAG_AI_EVENTCLASS) == 0;
                // 是否是叶子节点
                if (!QueryServiceHelper.exists("bos_entityobject", billEntity) && !isEvent) {
                    if (newValue.equals(true)) {
                        this.getView().showTipNotification(ResManager.loadKDString("非叶子节点不能更改此属性。",
                                "VchTemplateConfigsListPlugin_33", "fi-ai-formplugin"));
                    }
                    this.getModel().beginInit();
                    this.getModel().setValue("onlygetdata", "false");
                    this.getModel().endInit();
                    return;
                }
                QFilter qFilter = null;
                long eventClassId = 0;
                if (isEvent) {
                    eventClassId = Long.parseLong(billEntity.substring(FLAG_AI_EVENTCLASS.length()));
                    qFilter = new QFilter("eventclass", "=", eventClassId);
                } else {
                    qFilter = new QFilter("billentity", "=", billEntity);
                }
                DynamicObject config = BusinessDataServiceHelper.loadSingle("ai_dapconfig",
                        "id,onlygetdata,billentity", new QFilter[]{qFilter});
                if (config != null) {
                    config.set("onlygetdata", newValue);
                } else {
                    config = ORM.create().newDynamicObject("ai_dapconfig");
                    if (isEvent) {
                        config.set("eventclass", eventClassId);
                        config.set("billentity", "ai_eventclass");
                    } else {
                        config.set("billentity", billEntity);
                    }
                    config.set("onlygetdata", newValue);
                    config.set("oper", this.getEntityIepOprt(billEntity));
                }
                SaveServiceHelper.save(config.getDataEntityType(), new Object[]{config});
                this.clearDapConfigCache();
                DapCache.clearDapConfigCacheByEntity(billEntity, eventClassId);
            }
        }
    }

    /**
     * True when any listed template has enable "0"; delete and assign use it to refuse selections
     * containing disabled templates.
     */
    private boolean isEnable(List<? extends Object> list) {
        QFilter ids = new QFilter("id", "in", list);
        QFilter enable = new QFilter("enable", "=", "0");
        return QueryServiceHelper.exists("ai_vchtemplate", new QFilter[]{ids, enable});
    }

    /**
     * Loads templates for a grouping node. The old-model root takes every event class, and an
     * old-model group takes classes in its leaf groups. The bill root takes every id in baseInfo,
     * and any other baseInfo key takes its own list. The ids then become an eventclass or
     * fsourcebill "in" filter.
     */
    private void initAllEntity(Map<String, List<String>> basedataInfo) {
        String billno = this.getPageCache().get(KEY_BILLNO);
        this.setDefaultValue(billno);
        List<String> entity = new ArrayList<>();
        Set<Long> eventIds = new HashSet<>();

        Boolean isEvent = Boolean.FALSE;
        if (AI_EVENT_ROOT_ID.equals(billno)) {
            // 加载所有事件类
            DynamicObjectCollection eventClasses = QueryServiceHelper.query("ai_eventclass", "id",
                    new QFilter("id", ">", 0L).toArray());
            eventIds = eventClasses.stream().map(v -> v.getLong("id")).collect(Collectors.toSet());
            isEvent = Boolean.TRUE;
        } else if (billno.indexOf(FLAG_AI_EVENTGROUP) == 0) {
            // 加载分组下的所有事件类
            isEvent = Boolean.TRUE;
            // For "@ai_eventgroup77" the group id is 77.
            long eventGroupId = Long.parseLong(billno.substring(FLAG_AI_EVENTGROUP.length()));
            DynamicObject grp = QueryServiceHelper.queryOne("ai_eventgroup", "longnumber",
                    new QFilter("id", "=", eventGroupId).toArray());
            // The longnumber prefix match covers the group and all its descendants, and only
            // groups flagged isleaf are kept before their event classes are queried.
            DynamicObjectCollection leafEventGroups = QueryServiceHelper.query("ai_eventgroup", "id",
                    new QFilter[]{new QFilter("longnumber", "like", grp.getString("longnumber") + "%"),
                            new QFilter("isleaf", "=", true)});
            Set<Object> s = leafEventGroups.stream().map(v -> v.get("id")).collect(Collectors.toSet());
            DynamicObjectCollection eventClasses = QueryServiceHelper.query("ai_eventclass", "id",
                    new QFilter("group", "in", s).toArray());
            eventIds = eventClasses.stream().map(v -> v.getLong("id")).collect(Collectors.toSet());
        } else if (BILL_ROOT_ID.equals(billno)) {
            // The bill root merges every list in baseInfo, including the event-model ids, so an id
            // recorded under several keys appears more than once in the filter.
            basedataInfo.forEach((k, v) -> entity.addAll(v));
        } else {
            entity.addAll(basedataInfo.get(billno));
        }

        List<QFilter> vchTemplateFilters = new ArrayList<>();
        if (isEvent) {
            vchTemplateFilters.add(new QFilter("eventclass", "in", eventIds));
        } else {
            vchTemplateFilters.add(new QFilter("fsourcebill", "in", entity));
        }
        buildEntryData(vchTemplateFilters, isEvent);
    }

    /**
     * Loads a leaf node. It reads the node's ai_dapconfig row to set the three checkboxes, which
     * default to false when there is no row. For bill nodes it registers the operation service
     * with the stored isdap value. It then lists templates whose eventclass or fsourcebill equals
     * the node.
     */
    private void initEntity(String nodeId) {
        this.setDefaultValue(nodeId);
        AbstractFormDataModel model = (AbstractFormDataModel) this.getModel();
        boolean isEvent = nodeId.indexOf(FLAG_AI_EVENTCLASS) == 0;
        QFilter qFilter = null;
        if (isEvent) {
            qFilter = new QFilter("eventclass", "=", Long.valueOf(nodeId.substring(FLAG_AI_EVENTCLASS.length())));
        } else {
            // Old-model event classes are matched by eventclass id, and any other leaf by
            // billentity equal to the node id.
            qFilter = new QFilter("billentity", "=", nodeId);
        }
        DynamicObject config = QueryServiceHelper.queryOne("ai_dapconfig",
                "isdap,isselecttemp,onlygetdata", new QFilter[]{qFilter});

        if (!isEvent) {
            boolean isDap = (config != null) ? config.getBoolean("isdap") : false;
            DapWriteAndBlackOpSetUtil.registerDapWriteAndBlackOpService(isDap, nodeId);
        }
        model.setValue("isdap", config != null && config.getBoolean("isdap"));
        model.setValue("isselecttemp", config != null && config.getBoolean("isselecttemp"));
        model.setValue("onlygetdata", config != null && config.getBoolean("onlygetdata"));

        List<QFilter> vchTemplateFilters = new LinkedList<>();
        if (isEvent) {
            long eventClassId = Long.parseLong(nodeId.substring(FLAG_AI_EVENTCLASS.length()));
            vchTemplateFilters.add(new QFilter("eventclass", "=", eventClassId));
        } else {
            vchTemplateFilters.add(new QFilter("fsourcebill", "=", nodeId));
        }
        buildEntryData(vchTemplateFilters, isEvent);
    }

    /**
     * Adds the org, enable and data-rule filters, loads matching templates and writes one grid row
     * per template inside beginInit/endInit. Rows whose template cannot be read are reported
     * through sb.
     */
    private void buildEntryData(List<QFilter> vchTemplateFilters, boolean isEvent) {
        String orgfilter = this.getPageCache().get(KEY_ORG_FILTER);
        this.addVchtemplateFilter(getPerOrgList(orgfilter), vchTemplateFilters);
        DynamicObject[] collection = getVchTplDyo(vchTemplateFilters, orgfilter);
        // With nothing to show the grid stays as setDefaultValue left it, empty.
        if(collection.length==0){
            return;
        }
        this.getModel().batchCreateNewEntryRow(KEY_ENTRYENTITY, collection.length);
        int rowIndex = 0;

        StringBuilder sb = new StringBuilder();
        this.getModel().beginInit();
        // The thread-cache switch for date descriptions is read once per load and passed to every
        // row.
        boolean getDateDescFromThreadCache = FahOptimizeControlPanel.getDateDescFromThreadCache();
        for (DynamicObject vchTemplateObj : collection) {
            genVchTemplateInfo(vchTemplateObj, isEvent, sb, rowIndex, getDateDescFromThreadCache);

            // sb accumulates across rows, so each tip shows every failure collected so far, not
            // only the current row's.
            if (StringUtils.isNotBlank(sb)){
                this.getView().showTipNotification(sb.toString());
            }
            rowIndex++;
        }
        this.getModel().endInit();
    }

    @Override
    public void beforeF7Select(BeforeFilterF7SelectEvent event) {
        String field = event.getFieldName();

        //	核算组织
        if (field.startsWith("org.")) {
            Set<Long>pkSet = AccSysUtil.getAcctOrgComboItem("ai_vchtemplate", PermissonType.VIEW);

            event.getQfilters().add(new QFilter("id", "in", pkSet));
        }
    }

    private List<ComboItem> getAcctOrgComboItem(String entityId, PermissonType permType) {
        // Combo items come from AccSysUtil for ai_vchtemplate with VIEW permission and the true
        // flag.
        List<ComboItem> comboItems = AccSysUtil.getAcctOrgComboItem("ai_vchtemplate", true, PermissonType.VIEW);
        return comboItems;
    }

    /**
     * 获取基础资料的过滤条件
     *
     * @param entityID        基础资料的实例
     * @param orgids 组织实例
     * @return 基础资料过滤条件
     */
    private QFilter getBaseDateFilter(String entityID, List<? extends Object> orgids) {
        // Builds the org filter for template visibility. One org uses the platform's base-data
        // filter directly. Several orgs merge the id sets from each org's id-in filter, so orgs
        // 100 and 200 with ids {1,2} and {2,3} give id in {1,2,3}. An empty list throws at get(0).
        QFilter baseDataIdsFilter = null;
        Object object =  orgids.get(0);
        if(orgids.size()>1) {
            Set<Long> ids = new HashSet<>(orgids.size());
            for (Object orgid:orgids){
                QFilter filter = BaseDataServiceHelper.getBaseDataIdInFilter(entityID, Long.parseLong(orgid+""));
                // The merge relies on getBaseDataIdInFilter returning a collection of Long ids as
                // the filter value.
                ids.addAll((Collection<? extends Long>) filter.getValue());
            }
            return new QFilter("id","in",ids);
        }else {
            return BaseDataServiceHelper.getBaseDataFilter(entityID, Long.parseLong(object+""));
        }


    }


    private void genVchTemplateInfo(DynamicObject vchTemplateObj, boolean isEvent, StringBuilder sb, int rowIndex, boolean getDateDescFromThreadCache) {
        // Fills one grid row. Event templates take the app column from the event class's group
        // name and the entity key from the class id; bill templates take both from fsourcebill.
        // Any exception ends the row early and appends its source to sb.
        try {
            String bizappname;
            String srcEntityNumber;
            if (isEvent) {
                bizappname = ((DynamicObject) vchTemplateObj.get("eventclass")).getString("group.name");
                srcEntityNumber = String.valueOf(((DynamicObject) vchTemplateObj.get("eventclass")).get("id"));
            } else {
                bizappname = vchTemplateObj.getDynamicObject("fsourcebill").getString("bizappid.name");
                srcEntityNumber = vchTemplateObj.getDynamicObject("fsourcebill").getString("id");
            }
            IDataModel model = this.getModel();
            DynamicObject acctTableObj = (DynamicObject) vchTemplateObj.get("faccttableid");
            Object acctTableId;
            if (acctTableObj != null) {
                acctTableId = acctTableObj.getPkValue();
            } else {
                // Templates without an account table show 0 in that column.
                acctTableId = 0L;
            }
            model.setValue("fbillno", vchTemplateObj.get("number"), rowIndex);
            model.setValue("fbillid", vchTemplateObj.get("id"), rowIndex);
            model.setValue("fdescription", vchTemplateObj.get("name"), rowIndex);
            // The applicable org is createorg, or org when createorg is 0, as in
            // showTemplateEditForm.
            model.setValue("orgapply", vchTemplateObj.getLong("createorg_id") == 0 ? vchTemplateObj.getLong("org_id") : vchTemplateObj.getLong("createorg_id"), rowIndex);
            try {
                DynamicObjectCollection dynamicObjectCollection = vchTemplateObj.getDynamicObjectCollection("booktype");
                // booktype is copied only when its first entry has a base-data value; otherwise
                // the cell is cleared. A metadata error here is reported without stopping the row.
                DynamicObject dynamicObject = (dynamicObjectCollection != null && !dynamicObjectCollection.isEmpty()) ? dynamicObjectCollection.get(0).getDynamicObject("fbasedataid") : null;
                if (dynamicObject != null) {
                    model.setValue("booktype", vchTemplateObj.getDynamicObjectCollection("booktype"), rowIndex);
                } else {
                    model.setValue("booktype", null, rowIndex);
                }
            } catch (ORMDesignException e) {
                appendError(isEvent, vchTemplateObj, sb);
            }
            model.setValue("appname", bizappname, rowIndex);
            model.setValue("billtype", vchTemplateObj.getDynamicObject("fsourcebill").getString("name"), rowIndex);
            model.setValue("vchcreator", vchTemplateObj.getLong("creator_id"), rowIndex);
            model.setValue("vchmodifier", vchTemplateObj.getLong("modifier_id"), rowIndex);
            model.setValue(Key_accounttable, acctTableId, rowIndex);
            String facctorgid = vchTemplateObj.getString("facctorgid");
            if (StringUtils.isNotEmptyEx(facctorgid)) {
                // Only the last dot-separated segment of facctorgid is used, so "srcbill.org"
                // becomes "org" before being turned into an org name.
                String[] acctorgIds = facctorgid.split("\\.");
                facctorgid = acctorgIds[acctorgIds.length - 1];
            }
            model.setValue("bizorg", getBizOrgName(facctorgid, srcEntityNumber, isEvent), rowIndex);
            model.setValue("vchdate", getDateDesc(vchTemplateObj.getString("fvoucherdatedesc"), srcEntityNumber, isEvent, getDateDescFromThreadCache), rowIndex);
            model.setValue("vouchertype", getVoucherTypeName(vchTemplateObj.getString("fvchtypedesc")), rowIndex);
            model.setValue("bizdate", getDateDesc(vchTemplateObj.getString("fbizdatedesc"), srcEntityNumber, isEvent, getDateDescFromThreadCache), rowIndex);
            model.setValue("enable", vchTemplateObj.getString("enable"), rowIndex);
            model.setValue("ctrlstrategy", vchTemplateObj.getString("ctrlstrategy"), rowIndex);
        } catch (Exception exc) {
            this.appendError(isEvent, vchTemplateObj, sb);
        }
    }

    /**
     * Returns the text unchanged when it is empty or lacks either "[" or "{", which means it is
     * not a JSON list of expressions. Otherwise it is turned into a description, memoized in
     * ThreadCache per entity and text when the switch is on.
     */
    private String getDateDesc(String dateDesc, String srcEntityNumber, boolean isEvent, boolean getDateDescFromThreadCache) {
        if (!StringUtils.isNotEmptyEx(dateDesc) || (!dateDesc.contains("[")) || (!dateDesc.contains("{"))) {
            return dateDesc;
        }
        if (getDateDescFromThreadCache) {
            return (String)ThreadCache.get(ThreadCacheKey.getVchTplDateDescKey(srcEntityNumber, dateDesc), () -> {
                return getDataDesc(dateDesc, srcEntityNumber, isEvent);
            });
        }
        return getDataDesc(dateDesc, srcEntityNumber, isEvent);
    }


    /**
     * Parses the JSON list of maps with Expression, Description and ExprTran into filter rows and
     * asks VchFormulaFilterset for the description text. An empty list gives null, and a failure
     * gives "" with the error logged.
     */
    private static String getDataDesc(String dateDesc, String srcEntityNumber, boolean isEvent) {
        String desc = null;
        List<Map<String, String>> listMap = SerializationUtils.fromJsonString(dateDesc, List.class);
        List<VchFormulaFilterSetRow> setRows = new LinkedList<>();
        for (Map<String, String> map : listMap) {
            VchFormulaFilterSetRow setRow = new VchFormulaFilterSetRow();
            VchTplExpression fieldExp = new VchTplExpression();
            fieldExp.setExpression(map.get("Expression"));
            fieldExp.setDescription(new LocaleString(map.get("Description")));
            fieldExp.setExprTran(map.get("ExprTran"));
            setRow.setFieldExp(fieldExp);
            setRows.add(setRow);
        }
        if (!setRows.isEmpty()) {
            VchFormulaFilterset vchFormula = new VchFormulaFilterset();
            vchFormula.setItems(setRows);
            try {
                desc = vchFormula.getDescriptionString(srcEntityNumber, isEvent);
            } catch (Exception e) {
                desc = "";
                log.error(e.getMessage());
            }
        }
        return desc;
    }

    private String getBizOrgName(String org, String srcEntityNumber, boolean isEvent) {
        // The org expression is translated against the source entity's type, memoized in
        // ThreadCache per entity and org string so repeated rows cost one translation.
        return (String) ThreadCache.get(ThreadCacheKey.getVchTplBizOrgNamedKey(srcEntityNumber, org), () -> {
            MainEntityType vchTemplateType = getMainEntityType(srcEntityNumber, isEvent);
            return BuildTree.tranExpression(org, vchTemplateType);
        });
    }

    private static MainEntityType getMainEntityType(String srcEntityNumber, boolean isEvent) {
        // Memoizes the entity type per source and isEvent. Event sources are resolved from the
        // numeric class id, bills from entity metadata, and a failure is logged and yields null.
        return (MainEntityType) ThreadCache.get(ThreadCacheKey.getVchTplMainEntityTypeKey(srcEntityNumber, isEvent), () -> {
            MainEntityType vchTemplateType = null;
            try {
                if (isEvent) {
                    vchTemplateType = AiEventMetaUtil.getEntityType(Long.parseLong(srcEntityNumber));
                } else {
                    vchTemplateType = EntityMetadataCache.getDataEntityType(srcEntityNumber);
                }
            } catch (Exception e) {
                log.error(e.getMessage());
            }
            return vchTemplateType;
        });
    }

    private String getVoucherTypeName(String fvchtypedesc) {
        // Replaces each "/"-separated voucher type id with its name and keeps unknown ids as they
        // are, so "11/22" with only "11" named "Receipt" becomes "Receipt/22". An empty value is
        // returned unchanged.
        Map<String, String> voucherTypeMap = getVchTypeMap();
        if (StringUtils.isNotEmptyEx(fvchtypedesc)) {
            String[] split = fvchtypedesc.split("/");
            StringBuilder sb = new StringBuilder();
            for (String vchTypeId : split) {
                if (null != voucherTypeMap.get(vchTypeId)) {
                    sb.append(voucherTypeMap.get(vchTypeId)).append("/");
                } else {
                    sb.append(vchTypeId).append("/");
                }
            }
            if (sb.length() > 0) {
                // Removes the trailing "/" added after the last part.
                fvchtypedesc = sb.delete(sb.length() - 1, sb.length()).toString();
            }
        }
        return fvchtypedesc;
    }

    /**
     * 获取所有凭证字的名=id对应关系
     *
     * @return vch id : name
     */
    private static Map<String, String> getVchTypeMap() {
        // The supplier returns null, so this get acts as a plain lookup. On a miss every
        // gl_vouchertype name is loaded, keyed by its id as text, and stored for the rest of the
        // thread cache's life.
        Map<String, String> voucherTypeMap = (Map<String, String>) ThreadCache.get("BaseDataFilter-VchTemplate-getVoucherTypeName", () -> {
            return null;
        });
        if (voucherTypeMap == null) {
            Map<Object, DynamicObject> vchTypes = BusinessDataServiceHelper.loadFromCache("gl_vouchertype", "name", null);
            Map<String, String> typeMap = new LinkedHashMap<>(vchTypes.size());
            for (Map.Entry<Object, DynamicObject> entry : vchTypes.entrySet()) {
                typeMap.put(String.valueOf(entry.getKey()), entry.getValue().getString("name"));
            }
            ThreadCache.put("BaseDataFilter-VchTemplate-getVoucherTypeName", typeMap);
            return typeMap;
        }
        return voucherTypeMap;
    }

    private void appendError(boolean isEvent, DynamicObject vchTemplateObj, StringBuilder sb) {

        // The message names the event class id for event templates, or the source bill id
        // otherwise, followed by the failure text and a newline-tab separator.
        if (isEvent) {
            sb.append(vchTemplateObj.getLong("eventclass_id"));
        } else {
            String nodeId = vchTemplateObj.getDynamicObject("fsourcebill").getString("id");
            sb.append(nodeId);
        }
        sb.append(ResManager.loadKDString("单据解析失败。", "VchTemplateConfigsListPlugin_35", "fi-ai-formplugin"));
        sb.append("\n\t");
    }

    private void addVchtemplateFilter(List<Long> orgList, List<QFilter> vchTemplateFilters) {
        //过滤适用组织
        try {
            // The org filter is added only for 100 orgs or fewer. Beyond that, or when building it
            // throws (for example with an empty list), no org filter is applied.
            if (orgList.size() <= 100) {
                vchTemplateFilters.add(this.getBaseDateFilter("ai_vchtemplate", orgList));
            }
        } catch (Exception e) {

        }
        //过滤使用状态
        String eanbleFilter = this.getPageCache().get(KEY_ENABLE_FILTER);
        // An empty enable filter means any state, so no condition is added.
        if (!StringUtils.isEmpty(eanbleFilter)) {
            if (eanbleFilter.equals("0")) {
                vchTemplateFilters.add(new QFilter("enable", "=", "0"));
            } else {
                vchTemplateFilters.add(new QFilter("enable", "=", eanbleFilter));
            }
        }

        //数据规则控制
        String appId = AppMetadataCache.getAppInfo("iep").getId();
        // The user's data-rule filter for ai_vchtemplate in app "iep" is added on every load.
        QFilter dataRuleFilter = PermissionServiceHelper.getDataPermission(ContextUtil.getUserId(), appId, "ai_vchtemplate");//数据规则权限过滤
        vchTemplateFilters.add(dataRuleFilter);
    }

    private DynamicObject[] getVchTplDyo(List<QFilter> vchTemplateFilters, String orgfilter) {
        String selectFields = "id,number,name,faccttableid,creator,createorg,booktype,org,enable,fsourcebill,eventclass,modifier,facctorgid,fvoucherdatedesc,fvchtypedesc,fbizdatedesc,ctrlstrategy";
        // Templates are loaded through the platform's cache with all the fields genVchTemplateInfo
        // reads.
        Map<Object, DynamicObject> collection = BusinessDataServiceHelper.loadFromCache("ai_vchtemplate", selectFields,
                vchTemplateFilters.toArray(new QFilter[0]), null);
        //判断是否是有查询权限
        if (collection.size() == 0 || isHashPer(orgfilter)) {
            return new DynamicObject[0];
        }
        return collection.values().toArray(new DynamicObject[0]);
    }

    /**
     * Returns the selected org as a one-element list, or the permitted orgs when none is selected:
     * orgfilter "" with permOrgs ["100","200"] gives [100, 200]. With neither it returns an empty
     * list.
     */
    private List<Long> getPerOrgList(String orgfilter) {
        List<Long> orgList = new ArrayList<>(4);
        // 已选组织时只取该组织，否则取有权限的组织
        if (!StringUtils.isEmpty(orgfilter)) {
            if (orgfilter == null || orgfilter.isEmpty()) {
            } else {
                orgList = Collections.singletonList(Long.valueOf(orgfilter));
            }
        } else {
            String permOrgStr = this.getPageCache().get(PERM_ORGS);
            List<?> permOrgList = SerializationUtils.fromJsonStringToList(permOrgStr, String.class);
            if (null != permOrgList && !permOrgList.isEmpty()) {
                orgList = permOrgList.stream().mapToLong(s -> Long.parseLong(s.toString())).boxed().collect(Collectors.toList());
            }
        }
        return orgList;
    }

    /**
     * True only when no org is selected and the cached permitted-org list is empty, which happens
     * when filterContainerInit found no viewable org.
     */
    private boolean isHashPer(String orgfilter) {
        // 未选组织且没有任何有权限的组织
        String permOrgStr = this.getPageCache().get(PERM_ORGS);
        List<?> permOrgList = SerializationUtils.fromJsonStringToList(permOrgStr, String.class);
        return StringUtils.isEmpty(orgfilter) && permOrgList.isEmpty();
    }

    private void setEntryGridCellStyle(List<CellStyle> cellStyles){
        // Applies the given styles to the template grid.
        EntryGrid entryGrid = this.getControl(KEY_ENTRYENTITY);
        entryGrid.setCellStyle(cellStyles);
    }

    /**
     * Builds a colour style for a row's enable cell: "#FD6C6A" when enable is "0", "#26B175"
     * otherwise, and null for row -1.
     */
    private CellStyle buildEnableCellStyle(int rowIndex, String enable){

        if (rowIndex == -1)
            return null;
        String foreColor = "#26B175";
        if("0".equals(enable)) {
            foreColor = "#FD6C6A";
        }
        CellStyle cellstyle = new CellStyle();
        cellstyle.setRow(rowIndex);
        cellstyle.setFieldKey("enable");
        cellstyle.setForeColor(foreColor);
        return cellstyle;
    }

    private void checkOrgIsSelect() {
        // Only shows a message when no org is selected; it returns nothing, so callers carry on.
        String org_filter = this.getPageCache().get(KEY_ORG_FILTER);
        if (StringUtils.isEmptyEx(org_filter)) {
            this.getView().showMessage(ResManager.loadKDString("请选择核算组织。", "VchTemplateConfigsListPlugin_36", "fi-ai-formplugin"));
        }
    }


    /**
     * Repeated searches for the same text step through the matches. The first Enter focuses match
     * A of [A, B, C] and caches [B, C]. The next two focus B and C. A fourth finds an empty cached
     * list and runs getList again, restarting at A.
     */
    public void search(SearchEnterEvent event) {
        Search search = (Search) event.getSource();
        String firstRootStr = this.getPageCache().get("firstRoot");
        String secondRootStr = this.getPageCache().get("secondRoot");

        if (StringUtils.isEquals("searchfield", search.getKey())) {
            TreeView tree = this.getView().getControl("billtree");
            String searchText = event.getText();
            // Results are cached per text under this prefix, so different texts keep separate
            // positions.
            String pageCahe = this.getPageCache().get("fi.ai.VchTemplateConfigsListPlugin" + searchText);
            if (StringUtils.isNotBlank(pageCahe)) { //判断是否已经有搜索过的数据
                List<TreeNode> list = SerializationUtils.fromJsonStringToList(pageCahe, TreeNode.class);
                if (!list.isEmpty()) {
                    tree.focusNode(list.get(0));
                    loadTempInfo(list.get(0).getId());
                    list.remove(0);
                    this.getPageCache().put("fi.ai.VchTemplateConfigsListPlugin" + searchText, SerializationUtils.toJsonString(list));
                } else { //查不到数据
                    getList(firstRootStr, secondRootStr, searchText, tree);
                }
            } else {
                getList(firstRootStr, secondRootStr, searchText, tree);
            }
        }
    }

    /**
     * Searches the bill tree and, when the feature is enabled and cached, the old-model tree. It
     * focuses and loads the first match, with bill matches taking precedence, and caches the
     * remaining matches for the next Enter. With one match or none nothing is cached.
     */
    private void getList(String firstRootStr, String secondRootStr, String searchText, TreeView tree) {
        TreeNode firstRoot = SerializationUtils.fromJsonString(firstRootStr, TreeNode.class);

        List<TreeNode> secondRootMatches = new ArrayList<>(8);
        if(!ProductSettingServiceHelper.hasBlackFeature("iep", "fi_ai")) {
            if(StringUtils.isNotBlank(secondRootStr)) {
                TreeNode secondRoot = SerializationUtils.fromJsonString(secondRootStr, TreeNode.class);
                TreeNode searchTreesecondRoot = BuildTree.searchTree(searchText, secondRoot);
                secondRootMatches = getTreeNodes(searchTreesecondRoot, new ArrayList<>());
            }
        }

        //根据输入的文本进行树节点查询
        TreeNode searchTreefirstRoot = BuildTree.searchTree(searchText, firstRoot);
        List<TreeNode> listAll = new ArrayList<>();
        List<TreeNode> firstRootMatches = getTreeNodes(searchTreefirstRoot, new ArrayList<>());
        //将搜索到节点全部缓存起来
        if (!firstRootMatches.isEmpty()) {
            tree.focusNode(firstRootMatches.get(0));
            loadTempInfo(firstRootMatches.get(0).getId());
            firstRootMatches.remove(0);
            listAll.addAll(firstRootMatches);
            if(!secondRootMatches.isEmpty()) {
                listAll.addAll(secondRootMatches);
            }
        } else if(firstRootMatches.isEmpty() && !secondRootMatches.isEmpty()) {
            tree.focusNode(secondRootMatches.get(0));
            loadTempInfo(secondRootMatches.get(0).getId());
            secondRootMatches.remove(0);
            listAll.addAll(secondRootMatches);
        }
        if (!listAll.isEmpty()) {
            this.getPageCache().put("fi.ai.VchTemplateConfigsListPlugin" + searchText, SerializationUtils.toJsonString(listAll));
        }
    }

    /**
     * Collects, depth first, the nodes whose children list is null. A node with an empty but
     * non-null list contributes nothing, and the root passed in must have a non-null children
     * list.
     */
    private List<TreeNode> getTreeNodes(TreeNode searchTreeRoot, List<TreeNode> list) {
        if (!searchTreeRoot.getChildren().isEmpty()) {
            for (Iterator iterator = searchTreeRoot.getChildren().iterator(); iterator.hasNext(); ) {
                TreeNode node = (TreeNode) iterator.next();
                if (node.getChildren() != null) { //判断下面是否还有子节点
                    getTreeNodes(node, list);
                } else {
                    list.add(node);
                }
            }
        }
        return list;
    }

}
