/*
 * Backs a tree-plus-list page for event generation rules. The left tree is built once from
 * registered standard bills, grouped by cloud and app, plus an accounting event library under the
 * finance cloud; clicking a node narrows the rule list to the bill numbers mapped to that node.
 * The tree, the map from node id to bill numbers, and the clicked node id are kept as JSON in the
 * page cache. setFilter, refreshList, the check on the new operation and the search handler all
 * read those keys, so they depend on initTree having run first. Toolbar items and operations
 * enable, disable, delete, copy, export and import rules, reporting per-rule outcomes through one
 * shared message routine; export and import go through a zip migration helper and write a
 * background task log.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.attachment.DisposableUrlParam;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.cache.CacheFactory;
import kd.bos.cache.TempFileCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.tree.TreeNode;
import kd.bos.exception.KDBizException;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.filter.FilterContainer;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Search;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.TreeView;
import kd.bos.form.control.events.FilterContainerInitEvent;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.SearchEnterEvent;
import kd.bos.form.control.events.TreeNodeEvent;
import kd.bos.form.control.events.UploadEvent;
import kd.bos.form.control.events.UploadListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeFilterF7SelectEvent;
import kd.bos.form.field.events.BeforeFilterF7SelectListener;
import kd.bos.form.operate.FormOperate;
import kd.bos.list.BillList;
import kd.bos.list.ListShowParameter;
import kd.bos.list.plugin.AbstractTreeListPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.AttachmentServiceHelper;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.devportal.BizCloudServiceHelp;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.bos.zip.ZipFile;
import kd.fi.ai.enums.CheckBoxEnum;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.ContextUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.QFBuilder;
import kd.fi.v2.fah.constant.FormBuilderConstant;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.dao.event.FahEventRuleCfgDAO;
import kd.fi.v2.fah.dao.event.FahRegBillDao;
import kd.fi.v2.fah.dao.log.BgTaskLogDao;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.migration.common.DataMigrationContext;
import kd.fi.v2.fah.migration.common.IDataMigrationLogHandler;
import kd.fi.v2.fah.migration.evtrule.EvtRuleMigrationLogHandler;
import kd.fi.v2.fah.migration.evtrule.EvtRuleZipMigrationHandler;
import kd.fi.v2.fah.migration.zip.ZipFormatMigrationHelper;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.util.PermUtils;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.FahAcctRuleUtils;
import kd.fi.v2.fah.utils.LicenseUtil;
import kd.fi.v2.fah.utils.OperationLogUtils;
import kd.fi.v2.fah.utils.StringUtils;

import org.apache.commons.io.FileUtils;

/**
 * 会计事件规则列表页面
 */
public class FahEventGenRuleList extends AbstractTreeListPlugin implements BeforeFilterF7SelectListener, UploadListener {

    /**
     * Key of the rule list control; used to fill cells after binding, to refresh the list after
     * the tree is built and to read the selected rows.
     */
    private static final String KEY_BILLLISTAP = "billlistap";

    /**
     * Id given to the tree root; setFilter treats a click on this id as "every registered bill",
     * and cloud nodes use the same "1" as their parent id.
     */
    private static final String BILL_ROOT_ID = "1";
    /**
     * Page cache key under which treeNodeClick stores the id of the last clicked node;
     * getSelectedBillNo reads it back for filtering, refreshing and the leaf check on new.
     */
    private static final String KEY_BILLNO = "number";

    /**
     * Operate key checked twice: beforeDoOperation enforces a single selected row, and
     * afterDoOperation runs the zip export.
     */
    private static final String EXPORT = "export";
    /**
     * 查看迁移日志
     */
    private static final String VIEW_MIGRATE_LOG = "viewmigratelog";

    /**
     * Used by export and upload to record failures when the temporary zip cannot be deleted or the
     * import throws.
     */
    private static final Log logger = LogFactory.getLog(FahEventGenRuleList.class);


    @Override
    public void initialize() {
        super.initialize();
        // The tree control is cached in the field here, so initTree, refreshList and the other
        // tree helpers only work after initialize has run.
        treev = this.getView().getControl("treeview");

        // Runs before the filter listeners are added, overwriting the platform's own tree search
        // cache entries for this page.
        deprecatedStandardTips();
        // 添加单据类型过滤条件
        setCommonFilter();
    }

    /**
     * Registers this plugin both for filter container init and for F7 selection, so the common
     * filter combo and the F7 picker for the group field offer the same set of bills.
     */
    private void setCommonFilter() {
        FilterContainer filterContainer = this.getControl("filtercontainerap");
        filterContainer.addFilterContainerInitListener(this::filterContainerInit);
        filterContainer.addBeforeF7SelectListener(this);
    }

    /**
     * Replaces the options of the first common filter column whose field name starts with "group"
     * with the bill list from getSourceBillComboList; because of the break, any later matching
     * column keeps its own options.
     */
    private void filterContainerInit(FilterContainerInitEvent event) {
        List<FilterColumn> commonFilterColumns = event.getCommonFilterColumns();
        for (FilterColumn commonFilterColumn : commonFilterColumns) {
            String fieldName = commonFilterColumn.getFieldName();
            if (fieldName.startsWith("group")) {
                ((CommonFilterColumn) commonFilterColumn).setComboItems(getSourceBillComboList());
                break;
            }
        }
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Migration import arrives as an upload on this toolbar, which is why the upload method of
        // this plugin is registered here rather than in initialize.
        Toolbar toolbarAp = this.getControl("toolbarap");
        toolbarAp.addUploadListener(this);
    }

    /**
     * Builds combo items (display name from name, value from id) from bos_entityobject rows that
     * are bill form models, carry the voucher flag set to true, and belong to an app with deploy
     * status "2", sorted by number. The rows are loaded on every call; beforeF7Select applies the
     * same three conditions.
     */
    private List<ComboItem> getSourceBillComboList() {
        List<ComboItem> result = new LinkedList<>();
        // 加载单据列表:来源单据不缓存！
        QFilter modeltypeQfilter = new QFilter("modeltype", "=", "BillFormModel");
        QFilter voucherQfilter = new QFilter("voucher", "=", CheckBoxEnum.TRUE.getValue());
        QFilter appFilter = new QFilter("bizappid.deploystatus", "=", "2");
        DynamicObject[] objects = BusinessDataServiceHelper.load(
                "bos_entityobject",
                "id,name",
                new QFilter[]{voucherQfilter, modeltypeQfilter, appFilter},
                "number");
        for (DynamicObject dyn : objects) {
            ComboItem item = new ComboItem(new LocaleString(dyn.getString("name")), dyn.getString("id"));
            result.add(item);
        }
        return result;
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // The tree is built once per page here; its first click also loads the first batch of list
        // rows.
        initTree();
        // 默认不启用新增、修改、删除
        this.getView().setEnable(Boolean.FALSE, "btnnew", "btnedit", "btndel");
        // license校验
        LicenseUtil.checkFahLicenseWithTips(this.getView());
    }

    @Override
    public void afterBindData(EventObject e) {
        // Fills the display-only srcentryname column for every row currently in the list, because
        // that value is not stored on the rule itself.
        super.afterBindData(e);
        // 填充来源单据字段，优化：通过一次数据库查询获取所需的全部数据
        BillList billList = this.getControl(KEY_BILLLISTAP);
        // Row position used by setCellFieldValue; it counts rows in the order
        // getCurrentListAllRowCollection returns them.
        int index = 0;
        // At first, get all pks in the list
        Set<Object> pks = billList.getCurrentListAllRowCollection().stream().map(ListSelectedRow::getPrimaryKeyValue).collect(Collectors.toSet());
        // Second, query once
        DynamicObjectCollection collection = QueryServiceHelper.query("fah_evt_gen_rule", "id,group.number,sourceentry", new QFilter[]{new QFilter("id", "in", pks)});
        // Transform the query result to a map
        Map<Long, PairTuple<String, String>> map = new HashMap<>(collection.size());
        for (DynamicObject obj : collection) {
            map.put(obj.getLong("id"), new PairTuple<>(obj.getString("group.number"), obj.getString("sourceentry")));
        }
        // Traversal the list second time, this task is cheap.
        for (ListSelectedRow row : billList.getCurrentListAllRowCollection()) {
            // List primary keys are cast to Long to match the ids read with getLong above.
            PairTuple<String, String> pair = map.get(((Long) row.getPrimaryKeyValue()));
            // The pair key is the bill number and the value the entry key, passed in that order to
            // resolve the entry's display name.
            billList.setCellFieldValue("srcentryname", index, getSourceBillEntryName(pair.getKey(), pair.getValue()));
            index++;
        }
    }

    /**
     * Looks up the bill's metadata and returns the localized display name of the named entry. When
     * the bill has no such entry, it returns diagnostic text instead: bill "abc" and entry "e1"
     * give "abcbill metadata not contains entry:e1".
     */
    private String getSourceBillEntryName(String sourcebill, String sourceentry) {
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourcebill);
        if (null == mainEntityType.getAllEntities().get(sourceentry)) {
            return sourcebill + "bill metadata not contains entry:" + sourceentry;
        }
        return mainEntityType.getAllEntities().get(sourceentry).getDisplayName().getLocaleValue();
    }

    /**
     * 初始化左侧树形
     */
    private void initTree() {
        // Clears existing nodes so a rebuild never leaves duplicates.
        treev.deleteAllNodes();
        // Filled by the DAO calls below with node id mapped to the bill numbers that node stands
        // for; setFilter uses it to turn a clicked node into a group filter.
        Map<String, List<String>> basedataInfo = new HashMap<>();
        // Root is built fully in memory first and added to the control in one call.
        TreeNode root = this.initBillTree(basedataInfo);
        treev.addNode(root);
        List<TreeNode> children = root.getChildren();
        TreeNode focusNode;
        // Focuses the first child (the first cloud or the finance cloud) when any exist; an empty
        // tree falls back to the root itself.
        if (null != children && !children.isEmpty()) {
            focusNode = children.get(0);
        } else {
            focusNode = root;
        }
        treev.focusNode(focusNode);
        // Stored before the simulated click below, because setFilter reads this map to build the
        // list filter for the clicked node.
        this.getPageCache().put("baseInfo", SerializationUtils.toJsonString(basedataInfo));
        // 加载第一行数据
        treev.treeNodeClick(focusNode.getParentid(), focusNode.getId());
        this.getView().updateView(KEY_BILLLISTAP);
        // The whole tree is cached as JSON; refreshList, the leaf check on new and search
        // deserialize it from here instead of querying again.
        this.getPageCache().put("Root", SerializationUtils.toJsonString(root));
    }

    /**
     * Standard bill nodes are added before event nodes because createEventNodes looks up the
     * finance cloud node among them and inserts the event library into it.
     */
    private TreeNode initBillTree(Map<String, List<String>> basedataInfo) {
        // 根节点-已注册接入的单据列表
        TreeNode root = createTreeNode("", BILL_ROOT_ID, ResManager.loadKDString("已注册接入的单据列表", "FahEventGenRuleList_0", "fi-ai-formplugin", new Object[0]), true);
        // 构造普通事件的树形节点
        createBillNodes(basedataInfo, root);
        // 构造会计事件的树形节点
        createEventNodes(basedataInfo, root);
        return root;
    }

    /**
     * Helper that sets parent id, id, text and the expanded flag; leaf status is set separately by
     * callers.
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
     * Builds the root, cloud, app and bill levels of the tree. Only clouds that have apps and apps
     * that have bills get nodes, and bill nodes are marked as leaves. Cloud order follows
     * getAllBizClouds; app and bill order follows the maps the DAO fills.
     */
    private void createBillNodes(Map<String, List<String>> baseDataInfo, TreeNode root) {
        // cloudMap: key是cloudId, value是Map(key是appId, value是appName)
        Map<String, Map<String, String>> cloudAndAppMap = new HashMap<>();
        // bizAppMap: key是appId, value是Map(key是billNo, value是name)
        Map<String, Map<String, String>> bizAppAndEntityMap = new HashMap<>();
        // 获取全部标准单据的树形节点数据
        FahRegBillDao.getNormalBillTreeNode(cloudAndAppMap, bizAppAndEntityMap, baseDataInfo);

        // 如果查询结果为空，直接返回，不生成任何树形节点
        if (cloudAndAppMap.isEmpty()) {
            // With no standard bills, the root gets no cloud nodes here; createEventNodes may
            // still add the finance cloud.
            return;
        }

        // 获取全部云列表，用于构造树形节点
        DynamicObjectCollection clouds = BizCloudServiceHelp.getAllBizClouds();
        // Iterating the platform cloud list rather than the map keeps clouds in platform order and
        // supplies their names.
        for (DynamicObject cloud : clouds) {
            String cloudId = cloud.getString("id");
            // 根据cloudId获取该云下AppList
            Map<String, String> appMap = cloudAndAppMap.get(cloudId);
            // 如果该云下没有App，跳过
            if (null == appMap) {
                continue;
            }
            // 构造clound节点
            String cloudName = cloud.getString("name");
            // Parent id "1" is the root id, so cloud nodes hang directly under the root.
            TreeNode cloudNode = createTreeNode("1", cloudId, cloudName, false);
            root.addChild(cloudNode);
            for (Map.Entry<String, String> appEntry : appMap.entrySet()) {
                String appId = appEntry.getKey();
                String appName = appEntry.getValue();
                // The app node is created before the check but only attached when its app has
                // bills, so apps without bills never show.
                TreeNode appNode = createTreeNode(cloudId, appId, appName, false);
                Map<String, String> entityMap = bizAppAndEntityMap.get(appId);
                // 如果该App下没有单据，跳过
                if (null == entityMap) {
                    continue;
                }
                cloudNode.addChild(appNode);
                for (Map.Entry<String, String> entry : entityMap.entrySet()) {
                    // childNode: Key=单据编码，Value=单据名称
                    TreeNode childNode = createTreeNode(appId, entry.getKey(), entry.getValue(), false);
                    // Leaf status is what the check on the new operation tests, so only these bill
                    // nodes allow creating a rule.
                    childNode.setLeaf(true);
                    appNode.addChild(childNode);
                }
            }
        }
    }

    /**
     * Wraps the event group nodes supplied by the DAO in an accounting event library node and puts
     * it first under the finance cloud. If standard bills produced no finance cloud node, one is
     * created and appended after the other clouds. The LinkedHashMap keeps the group order the DAO
     * produced.
     */
    private void createEventNodes(Map<String, List<String>> baseDataInfo, TreeNode firstRoot) {
        // eventGroupMap: Key=分组字段值，Value=分组节点
        Map<String, TreeNode> eventGroupMap = new LinkedHashMap<>();
        // 获取会计事件树形节点数据
        FahRegBillDao.getEvtBillTreeNode(eventGroupMap, baseDataInfo);
        if (!eventGroupMap.isEmpty()) {
            // 创建会计事件库节点
            TreeNode eventAppNode = createTreeNode(FormBuilderConstant.CLOUD_FI_ID, FormBuilderConstant.BIZ_APP_ID, ResManager.loadKDString("会计事件库", "FahEventGenRuleList_1", "fi-ai-formplugin", new Object[0]), false/*isOpened*/);
            // 给会计事件库新增单据节点
            eventAppNode.addChildren(new ArrayList<>(eventGroupMap.values()));
            // Searches the tree built so far for the finance cloud id.
            TreeNode fiNode = firstRoot.getTreeNode(FormBuilderConstant.CLOUD_FI_ID);
            // 在财务云节点的最前增加会计事件库节点
            if (null != fiNode) {
                // Index 0 puts the event library ahead of the finance cloud's regular apps.
                fiNode.addChild(0, eventAppNode);
            } else {
                // 如果普通单据中没有财务云，创建财务云节点
                TreeNode cloudNode = createTreeNode("1", FormBuilderConstant.CLOUD_FI_ID, ResManager.loadKDString("财务云", "FahEventGenRuleList_13", "fi-ai-formplugin", new Object[0]), false/*isOpened*/);
                firstRoot.addChild(cloudNode);
                cloudNode.addChild(0, eventAppNode);
            }
        }
    }

    @Override
    public void treeNodeClick(TreeNodeEvent e) {
        super.treeNodeClick(e);
        // Every node id is cached here, whether it is a leaf, app, cloud or the root, and
        // setFilter and refreshList read it back.
        String nodeId = (String) e.getNodeId();
        // 缓存选中的节点
        this.getPageCache().put(KEY_BILLNO, nodeId);
    }

    @Override
    public void setFilter(SetFilterEvent e) {
        // Replaces the group condition from the common filter with one derived from the clicked
        // tree node. Root gives "group in" all bill numbers in the map; a node with a mapped list
        // gives "group in" that list; any other node gives "group =" its own id. For example, a
        // bill leaf with id "b1" and no mapped list filters on group = "b1".
        super.setFilter(e);

        // 如果传入的过滤器（e.getQFilters()）中已经包含了一个以 "group" 开头的过滤条件，那么就删除它，在树的过滤器 TreeView 中
        if (e.getQFilters().size() > 0) {
            // Only the first group-prefixed filter is removed; the break right after remove also
            // stops the loop before the modified list would be iterated further.
            int index = 0;
            for (QFilter qFilter : e.getQFilters()) {
                if (qFilter.getProperty().startsWith("group")) {
                    e.getQFilters().remove(index);
                    break;
                }
                index++;
            }
        }
        Map<String, List<String>> basedataInfo = this.getLeftTreeBaseDataInfo();
        String nodeId = this.getSelectedBillNo();
        QFilter qFilter;
        if (BILL_ROOT_ID.equals(nodeId)) {
            // Flattens every mapped list into one, so root shows rules of all bills and event
            // groups; a bill number listed under several nodes appears more than once.
            List<String> billNumList = basedataInfo.values().stream().flatMap(Collection::stream).collect(Collectors.toList());
            qFilter = new QFilter("group", "in", billNumList);
            e.getQFilters().add(qFilter);
        } else {
            List<String> billNumList = basedataInfo.get(nodeId);
            if(billNumList !=null && !billNumList.isEmpty()) {
                qFilter = new QFilter("group", "in", billNumList);
            }else {
                qFilter = new QFilter("group", "=", nodeId);
            }
            e.getQFilters().add(qFilter);
        }
    }

    private String getSelectedBillNo() {
        // Returns the id stored by the last tree click, or null before any click has been cached.
        return this.getPageCache().get(KEY_BILLNO);
    }

    private TreeNode getRootNode() {
        // Rebuilds the tree cached by initTree; each call gives a fresh copy, so changes to it are
        // not kept.
        return SerializationUtils.fromJsonString(this.getPageCache().get("Root"), TreeNode.class);
    }

    private Map<String, List<String>> getLeftTreeBaseDataInfo() {
       // Deserialized as a raw Map, so values are taken as string lists without checking.
       return SerializationUtils.fromJsonString(this.getPageCache().get("baseInfo"), Map.class);
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        // "new" needs a leaf bill node, "delete" may delete only part of the selection by itself,
        // and "export" needs exactly one row; other keys pass through unchanged.
        String keyName = ((FormOperate) args.getSource()).getOperateKey();
        if ("new".equals(keyName)) {
            // 新增按钮
            String selectedBillNo = this.getSelectedBillNo();
            TreeNode rootNode = this.getRootNode();
            // 检查是否选择叶子节点
            if (!rootNode.getTreeNode(selectedBillNo).isLeaf()) {
                this.getView().showTipNotification(ResManager.loadKDString("请选择明细节点的“单据类型”新增“事件规则”。", "FahEventGenRuleList_2", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
            }
        } else {
            List<Object> ids;
            if ("delete".equals(keyName)) {
                // 删除按钮
                ids = this.getSelectedRowPKs().stream().map(ListSelectedRow::getPrimaryKeyValue).collect(Collectors.toList());
                // An empty selection cancels the delete silently.
                if (ids.size() == 0) {
                    args.setCancel(true);
                    return;
                }
                // Stays true only if no selected rule is blocked; the operation then continues
                // normally with the full selection.
                boolean flag = true;
                // 失败列表
                Map<String, String> errorMap = new HashMap<>();
                // 启用状态
                List<Object> pKs = FahEventRuleCfgDAO.getUpdateablePKs(ids, "1");
                // Rules in enabled status "1" are blocked and dropped from the ids before the next
                // check runs.
                if (!pKs.isEmpty()) {
                    List<String> numbers = FahEventRuleCfgDAO.getModelNumberById(pKs);
                    for (String number : numbers) {
                        errorMap.put(number, ResManager.loadKDString("不能删除启用状态的事件规则。", "FahEventGenRuleList_9", "fi-ai-formplugin", new Object[0]));
                    }
                    ids.removeAll(pKs);
                    flag = false;
                }
                // 被核算规则引用的事件规则不能删除
                List<Object> referredPKs = FahEventRuleCfgDAO.getReferredPKs(ids);
                if (!referredPKs.isEmpty()) {
                    List<String> numbers = FahEventRuleCfgDAO.getModelNumberById(referredPKs);
                    for (String number : numbers) {
                        errorMap.put(number, ResManager.loadKDString("此事件规则已被核算规则引用，无法删除。", "FahEventGenRuleList_12", "fi-ai-formplugin", new Object[0]));
                    }
                    ids.removeAll(referredPKs);
                    flag = false;
                }
                // 允许删除的事件还需要判断有没有生成的事件 rule.id=id
                QFBuilder qb = new QFBuilder();
                qb.add("rule", "in", ids);
                // Finds generated events whose rule is among the remaining ids; each hit drops its
                // rule id, and several events of one rule overwrite the same errorMap entry.
                DynamicObjectCollection collection = QueryServiceHelper.query("fah_event", "rule.id, rule.number", qb.toArray());
                if (!collection.isEmpty()) {
                    for (DynamicObject obj : collection) {
                        errorMap.put(obj.getString("rule.number"), ResManager.loadKDString("此事件规则已被引用生成事件，无法删除。", "FahEventGenRuleList_10", "fi-ai-formplugin", new Object[0]));
                        ids.remove(obj.get("rule.id"));
                    }
                    flag = false;
                }
                // When any rule was blocked, the remaining ids are deleted here directly, the
                // report is shown and the list refreshed, and the operation is cancelled so it
                // never runs on the whole selection. Example: 5 selected, 1 enabled and 1
                // referenced gives 3 deleted and a report of 3 successes and 2 failures.
                if (!flag) {
                    if (!ids.isEmpty()) {
                        FahEventRuleCfgDAO.deleteRuleByIds(ids);
                    }
                    // The success count is what is left in ids after all removals, even when it is
                    // zero.
                    showErrorMessage(ids.size(), errorMap, ResManager.loadKDString("删除", "FahEventGenRuleList_11", "fi-ai-formplugin", new Object[0]));
                    refreshList(this.getSelectedBillNo());
                    args.setCancel(true);
                }
            } else if (EXPORT.equals(keyName)) {
                // 事件规则迁出
                if (this.getSelectedRows().size() != 1) {
                    this.getView().showTipNotification(ResManager.loadKDString("仅支持单选迁出。", "FahEventGenRuleList_19", "fi-ai-formplugin", new Object[0]));
                    args.setCancel(true);
                }
            }
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        FormOperate operateInfo = (FormOperate) args.getSource();
        String keyName = operateInfo.getOperateKey();
        // Export is started only after the operation has gone through, so the single-row check in
        // beforeDoOperation has already been applied.
        if (EXPORT.equals(keyName)) {
            export();
        }
    }

    /**
     * Writes the selected rules into a timestamp-named zip through the migration helper and puts
     * it in the temp file cache. It then logs a completed export task and sends a one-time
     * attachment URL to the browser. Any exception is logged as a failed task and shown to the
     * user; in every case the stream is closed and the local zip deleted.
     */
    private void export() {
        // Second-level timestamp keeps zip names of separate exports apart, e.g.
        // "...20240101120000.zip" style names built from the yyyyMMddHHmmss pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String currDateTime = dateFormat.format(new Date());
        String zipFileName = String.format(ResManager.loadKDString("事件规则_%s.zip", "FahEventGenRuleList_20", "fi-ai-formplugin", new Object[0]), currDateTime);
        // Relative path, so the file is created in the process working directory before the helper
        // fills it.
        File tmpZipFile = new File(zipFileName);
        EvtRuleZipMigrationHandler migrationHandler = new EvtRuleZipMigrationHandler();
        IDataMigrationLogHandler logHandler = new EvtRuleMigrationLogHandler();
        // Reserves one id from the sequence of the background task log table to identify this
        // export task in the migration context.
        long taskId = DBServiceHelper.genLongIds("t_fah_bgtask_log", 1)[0];
        DataMigrationContext context = new DataMigrationContext(taskId, BackgroundTaskTypeEnum.EVENT_RULE_Migration_Export);
        ZipFormatMigrationHelper<EventRuleModelCfg> migrationHelper = new ZipFormatMigrationHelper<>(context, logHandler);
        RequestContext requestContext = RequestContext.getOrCreate();
        // 导出人名称:导出人ID
        String creatorInfo = String.format("%s:%s", requestContext.getUserName(), requestContext.getCurrUserId());
        ZipFile zipFile = null;
        InputStream file = null;
        try {
            // The selected rows' primary keys are the rules the helper writes into the zip.
            zipFile = migrationHelper.createMigrationFile(migrationHandler, tmpZipFile, creatorInfo, java.util.Arrays.asList(this.getSelectedRows().getPrimaryKeyValues()));
            file = Files.newInputStream(zipFile.getFile().toPath());
            // The stream is read into the temp file cache here, passing 60 as the expiry argument;
            // the URL it returns is only a cache location.
            String url = CacheFactory.getCommonCacheFactory().getTempFileCache().saveAsFullUrl(zipFileName, file, 60);
            // 记录成功的任务日志数据
            String msg = String.format(ResManager.loadKDString("事件规则迁出成功，编码如下：%s。", "FahEventGenRuleList_21", "fi-ai-formplugin", new Object[0]), StringUtils.join(this.getSelectedRows().stream().map(ListSelectedRow::getNumber).toArray(), ", "));
            BgTaskLogDao.saveTaskLog(BackgroundTaskTypeEnum.EVENT_RULE_Migration_Export, TaskStatusEnum.COMPLETED, Collections.singletonList(new Object[]{LogLevelEnum.Info, TaskStatusEnum.COMPLETED, msg}));

            // Wraps the cache URL with this page's form id so genCustomAttachUrl can issue a
            // one-time download link.
            DisposableUrlParam param = new DisposableUrlParam(url, this.getView().getFormShowParameter().getFormId(), 0L, null);
            url = AttachmentServiceHelper.genCustomAttachUrl(param);
            this.getView().download(url);
        } catch (Exception e) {
            // 记录失败的任务日志数据
            BgTaskLogDao.saveTaskLog(BackgroundTaskTypeEnum.EVENT_RULE_Migration_Export, TaskStatusEnum.FAILURE, Collections.singletonList(new Object[]{LogLevelEnum.Error, TaskStatusEnum.FAILURE, e.getMessage()}));
            this.getView().showErrorNotification(String.format(ResManager.loadKDString("事件规则迁出失败：%s。", "FahEventGenRuleList_22", "fi-ai-formplugin", new Object[0]), e.getMessage()));
        } finally {
            try {
                // Stream is closed before deleting the file, since the zip is still open for
                // reading until now.
                if (file != null) {
                    file.close();
                }
                // 删除临时压缩文件
                if (zipFile != null) {
                    try {
                        // Delete failure is only logged; export success or failure has already
                        // been reported.
                        FileUtils.delete(zipFile.getFile());
                    } catch (IOException e) {
                        logger.error(e.getMessage());
                    }
                }
            } catch (IOException e) {
                // 关闭输入流失败时忽略
            }
        }
    }

    @Override
    public void upload(UploadEvent evt) {
        // 权限校验
        HasPermOrgResult result = PermissionServiceHelper.getAllPermOrgs(ContextUtil.getUserId(), "2FMS=8GUFGGN", "fah_evt_gen_rule", "0URT+QS1+LDR");
        // A null result counts as no permission, and so does a result with neither all-org
        // permission nor any permitted org.
        if (null == result || (!result.hasAllOrgPerm() && result.getHasPermOrgs().isEmpty())) {
            String msg = String.format(ResManager.loadKDString("无“%1$s”的“迁入”权限，请联系管理员。", "FahEventGenRuleList_23", "fi-ai-formplugin", new Object[0]), EntityMetadataCache.getDataEntityType("fah_evt_gen_rule").getDisplayName().toString());
            this.getView().showErrorNotification(msg);
            evt.setCancel(true);
            return;
        }

        Object[] urls = evt.getUrls();
        // Any files after the first are ignored; an empty upload does nothing.
        if (urls.length > 0) {
            String url = (String) urls[0];
            TempFileCache fileCache = CacheFactory.getCommonCacheFactory().getTempFileCache();
            IDataMigrationLogHandler logHandler = new EvtRuleMigrationLogHandler();
            // 生成任务日志ID
            long taskId = DBServiceHelper.genLongIds("t_fah_bgtask_log", 1)[0];
            DataMigrationContext context = new DataMigrationContext(taskId, BackgroundTaskTypeEnum.EVENT_RULE_Migration_Import);
            ZipFormatMigrationHelper<EventRuleModelCfg> migrationHelper = new ZipFormatMigrationHelper<>(context, logHandler);
            ZipFile zipFile = null;
            // try-with-resources closes the cached stream; the zip built from it is deleted
            // separately in finally.
            try (InputStream is = fileCache.getInputStream(url)) {
                zipFile = migrationHelper.inputStreamToMigrationFile(is);
                EvtRuleZipMigrationHandler migrationHandler = new EvtRuleZipMigrationHandler();
                // The same handler instance serves both handler arguments of parseMigrationFile.
                migrationHelper.parseMigrationFile(zipFile, migrationHandler, migrationHandler);
                // 导入完成
                TaskStatusEnum taskStatus = migrationHelper.getTaskContext().getTaskStatus();
                // Error messages are read only to show the first one when the task was cancelled.
                List<String> errorMsg = migrationHelper.getTaskContext().getErrorMsg();
                if (TaskStatusEnum.COMPLETED == taskStatus) {
                    // The license only changes the wording of the success message; the import has
                    // already been saved either way.
                    if (LicenseUtil.hasFahLicense()) {
                        this.getView().showSuccessNotification(ResManager.loadKDString("事件规则迁入成功。", "FahEventGenRuleList_24", "fi-ai-formplugin", new Object[0]));
                    } else {
                        this.getView().showTipNotification(ResManager.loadKDString("事件规则迁入成功。没有购买许可，如果功能使用受限，请联系系统管理员。", "FahEventGenRuleList_25", "fi-ai-formplugin", new Object[0]));
                    }

                    this.getView().invokeOperation("refresh");
                } else if (TaskStatusEnum.WAIN == taskStatus) {
                    // Warnings still count as imported, so the list is refreshed; the tip stays up
                    // for 5000 milliseconds.
                    this.getView().showTipNotification(ResManager.loadKDString("事件规则迁入成功，但存在警告信息，具体原因请查看迁入迁出日志。", "FahEventGenRuleList_28", "fi-ai-formplugin", new Object[0]), 5000);
                    this.getView().invokeOperation("refresh");
                } else {
                    // 提示失败
                    if ((TaskStatusEnum.CANCELLED == taskStatus) && (null != errorMsg) && errorMsg.size() > 0) {
                        // 第一条 错误信息
                        this.getView().showErrorNotification(errorMsg.get(0));
                    } else {
                        // Covers FAILURE as well as CANCELLED without messages, pointing the user
                        // to the migration log.
                        this.getView().showErrorNotification(ResManager.loadKDString("事件规则迁入失败，具体原因请查看迁入迁出日志。", "FahEventGenRuleList_26", "fi-ai-formplugin", new Object[0]));
                    }
                }

            } catch (Exception e) {
                // Any exception in reading, parsing or showing results is logged and rethrown as a
                // business exception carrying the original message.
                logger.error(e);
                throw new KDBizException(String.format(ResManager.loadKDString("事件规则迁入失败：%s。", "FahEventGenRuleList_27", "fi-ai-formplugin", new Object[0]), e.getMessage()));
            } finally {
                // 删除临时压缩文件
                if (zipFile != null) {
                    try {
                        // Runs after both success and failure, so the extracted temporary zip
                        // never stays behind.
                        FileUtils.delete(zipFile.getFile());
                    } catch (IOException e) {
                        logger.error(e.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        // errorMap is shared by the enable and disable branches and collects rule number mapped to
        // reason for showErrorMessage.
        super.itemClick(evt);
        // 失败列表
        Map<String, String> errorMap = new HashMap<>();
        switch (evt.getItemKey()) {
            case "tbldisable":
                // 校验禁用权限
                if (!PermUtils.hasPermission(PermissonType.DISABLE.getPermId(), "fah_evt_gen_rule")) {
                    this.getView().showErrorNotification(ResManager.loadKDString("没有“事件规则”的“禁用”权限，请联系管理员。", "FahEventGenRuleList_16", "fi-ai-formplugin", new Object[0]));
                    return;
                }
                List<Object> ids = this.getSelectedRowPKs().stream().map(ListSelectedRow::getPrimaryKeyValue).collect(Collectors.toList());
                // An empty selection returns without any message.
                if (ids.size() == 0) {
                    return;
                }

                // Maps primary key to rule number so operation log entries can name each disabled
                // rule without another query.
                Map<Long, String> pkNumberMap = new HashMap<>(ids.size());
                this.getSelectedRowPKs().forEach(o -> pkNumberMap.put((Long) o.getPrimaryKeyValue(), o.getNumber()));

                // 获取可以禁用的主键列表
                List<Object> pKs = FahEventRuleCfgDAO.getUpdateablePKs(ids, "1");
                // 剩余的为无需禁用的主键
                ids.removeAll(pKs);
                // Only rules currently in status "1" are switched to "0"; the rest stay in ids and
                // are reported as already disabled.
                if (!pKs.isEmpty()) {
                    FahEventRuleCfgDAO.switchEnable(pKs, "0");
                    for (Object pK : pKs) {
                        // One operation log entry is written per disabled rule.
                        String opName = ResManager.loadKDString("禁用", "FahEventGenRuleList_4", "fi-ai-formplugin", new Object[0]);
                        String opDesc = String.format(ResManager.loadKDString("编码%s禁用成功。", "FahEventRulePlugin_18", "fi-ai-formplugin", new Object[0]), pkNumberMap.get(pK));
                        OperationLogUtils.addLog("fah_evt_gen_rule", opName, opDesc);
                    }
                }
                // 记录提示信息
                if (!ids.isEmpty()) {
                    // Rule numbers for the skipped ids are looked up so the report names them.
                    List<String> numbers = FahEventRuleCfgDAO.getModelNumberById(ids);
                    for (String number : numbers) {
                        errorMap.put(number, ResManager.loadKDString("规则已禁用，无需禁用。", "FahEventGenRuleList_3", "fi-ai-formplugin", new Object[0]));
                    }
                }
                // The success count is the number of rules actually switched; skipped rules count
                // as failures in the report.
                showErrorMessage(pKs.size(), errorMap, ResManager.loadKDString("禁用", "FahEventGenRuleList_4", "fi-ai-formplugin", new Object[0]));
                refreshList(this.getSelectedBillNo());
                break;
            case "tblenable":
                // 校验启用权限
                if (!PermUtils.hasPermission(PermissonType.ENABLE.getPermId(), "fah_evt_gen_rule")) {
                    this.getView().showErrorNotification(ResManager.loadKDString("当前用户没有“启用”权限。", "FahEventGenRuleList_17", "fi-ai-formplugin", new Object[0]));
                    return;
                }
                List<Object> selectedIds = this.getSelectedRowPKs().stream().map(ListSelectedRow::getPrimaryKeyValue).collect(Collectors.toList());
                if (selectedIds.size() == 0) {
                    return;
                }

                Map<Long, String> enablePkNumberMap = new HashMap<>(selectedIds.size());
                // Keyed by primary key, read back by the log description for each enabled rule.
                this.getSelectedRowPKs().forEach(o -> enablePkNumberMap.put((Long) o.getPrimaryKeyValue(), o.getNumber()));

                // 获取可以启用的主键列表
                List<Object> enablePKs = FahEventRuleCfgDAO.getUpdateablePKs(selectedIds, "0");
                // 剩余的为无需启用的主键
                selectedIds.removeAll(enablePKs);
                if (!enablePKs.isEmpty()) {
                    // Status "1" is the enabled value, the same one delete treats as not
                    // deletable.
                    FahEventRuleCfgDAO.switchEnable(enablePKs, "1");
                    for (Object pK : enablePKs) {
                        String opName = ResManager.loadKDString("启用", "FahEventGenRuleList_6", "fi-ai-formplugin", new Object[0]);
                        String opDesc = String.format(ResManager.loadKDString("编码“%1$s”启用成功。", "FahEventRulePlugin_19", "fi-ai-formplugin", new Object[0]), enablePkNumberMap.get(pK));
                        OperationLogUtils.addLog("fah_evt_gen_rule", opName, opDesc);
                    }
                }
                // 记录提示信息
                if (!selectedIds.isEmpty()) {
                    List<String> numbers = FahEventRuleCfgDAO.getModelNumberById(selectedIds);
                    for (String number : numbers) {
                        errorMap.put(number, ResManager.loadKDString("规则已启用，无需启用。", "FahEventGenRuleList_5", "fi-ai-formplugin", new Object[0]));
                    }
                }
                // Success count comes from enablePKs, which was never shortened by removeAll.
                showErrorMessage(enablePKs.size(), errorMap,  ResManager.loadKDString("启用", "FahEventGenRuleList_6", "fi-ai-formplugin", new Object[0]));
                refreshList(this.getSelectedBillNo());
                break;
            case "tblrefresh":
                // Re-applies the filter of the last clicked node instead of rebuilding the tree.
                refreshList(this.getSelectedBillNo());
                break;
            // Opens the background task log list in a new main tab, passing the export and import
            // migration task types as the tasktype custom parameter.
            case VIEW_MIGRATE_LOG:
                // 查看迁入迁出日志
                ListShowParameter param = new ListShowParameter();
                param.setBillFormId("fah_bgtask_log");
                param.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                param.setCustomParam("tasktype", Arrays.asList(BackgroundTaskTypeEnum.EVENT_RULE_Migration_Export.getStringValue(), BackgroundTaskTypeEnum.EVENT_RULE_Migration_Import.getStringValue()));
                this.getView().showForm(param);
                break;
            // "tblcopy" falls through to the shared copy code; the only difference is the
            // copyWithAcctRule flag.
            case "tblcopy":
            // 复制
            case "tblcopy2":
                // 复制-同时复制核算规则
                ListSelectedRowCollection selectedRowPKs = this.getSelectedRowPKs();
                // Copy needs exactly one selected row; both zero and several rows stop with a tip.
                if (selectedRowPKs.isEmpty()) {
                    this.getView().showTipNotification(ResManager.loadKDString("请选择要执行的数据。", "FahEventGenRuleList_15", "fi-ai-formplugin", new Object[0]));
                    return;
                }
                if (selectedRowPKs.size() > 1) {
                    this.getView().showTipNotification(ResManager.loadKDString("不支持批量复制，请选择一行数据。", "FahEventGenRuleList_14", "fi-ai-formplugin", new Object[0]));
                    return;
                }

                Object rulePk = selectedRowPKs.get(0).getPrimaryKeyValue();
                // True only for the copy-with-accounting-rules item, which then also copies the
                // rule's accounting rules.
                boolean copyWithAcctRule = "tblcopy2".equalsIgnoreCase(evt.getItemKey());
                if (copyWithAcctRule) {
                    // 判断事件规则有没有配置核算规则
                    List<Long> acctRuleIdList = FahAcctRuleUtils.queryAcctRuleIdByEventRuleId((Long) rulePk);
                    // A rule with no accounting rules cannot be copied with them; the exception
                    // names the rule, or "-" when it cannot be loaded.
                    if (CollectionUtils.isEmpty(acctRuleIdList)) {
                        DynamicObject evtRule = BusinessDataServiceHelper.loadSingleFromCache(rulePk, "fah_evt_gen_rule");
                        String msg = String.format(ResManager.loadKDString("事件规则(%1$s)没有配置对应的核算规则。", "FahEventGenRuleList_18", "fi-ai-formplugin", new Object[0]), evtRule == null ? "-" : evtRule.getString("name"));
                        throw new KDBizException(msg);
                    }
                }

                // The copy's new id opens it for editing in a new tab, after the list refresh so
                // the copy already appears in the list.
                Long newRulePk = EventRuleUtils.copyRule((Long) rulePk, copyWithAcctRule);
                BillShowParameter parameter = new BillShowParameter();
                parameter.setFormId("fah_evt_gen_rule");
                parameter.setPkId(newRulePk);
                parameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                parameter.setStatus(OperationStatus.EDIT);
                refreshList(this.getSelectedBillNo());
                this.getView().showForm(parameter);
                break;
            default:
                break;
        }
    }

    /**
     * Re-clicks the cached node so the list reloads with the same filter; billNo must be an id
     * present in the cached tree.
     */
    private void refreshList(String billNo) {
        TreeNode root = this.getRootNode();
        TreeNode treeNode = root.getTreeNode(billNo);
        treev.treeNodeClick(treeNode.getParentid(), treeNode.getId());
    }

    /**
     * With no errors it shows one success note using the operation name. With no successes and
     * exactly one error it shows that error text alone. Otherwise it opens a modal operation
     * report titled with totals, e.g. 3 successes and 2 errors give a total of 5, 3 succeeded and
     * 2 failed, listing each as "number：reason".
     */
    private void showErrorMessage(int successSize, Map<String, String> errorMap, String opName) {
        // 提示
        if (errorMap.isEmpty()) {
            String successMsg = ResManager.loadKDString("%s成功。", "FahEventGenRuleList_7", "fi-ai-formplugin", new Object[0]);
            this.getView().showSuccessNotification(String.format(successMsg, opName));
        } else {
            // 没有成功的数据且只有一条提示信息时，直接提示
            if (successSize == 0 && errorMap.size() == 1) {
                for (String value : errorMap.values()) {
                    this.getView().showErrorNotification(value);
                }
            } else {
                // 显示操作报告
                String titleMsg = ResManager.loadKDString("共“%1$d”条数据，“%2$s”成功“%3$d”条，失败“%4$d”条。", "FahEventGenRuleList_8", "fi-ai-formplugin", new Object[0]);
                // The total is successes plus distinct rule numbers in errorMap, so rules reported
                // under one number count once.
                String title = String.format(titleMsg, successSize + errorMap.size(), opName, successSize, errorMap.size());
                List<String> list = new LinkedList<>();
                StringBuilder sb;
                for (Map.Entry<String, String> entry : errorMap.entrySet()) {
                    sb = new StringBuilder();
                    sb.append(entry.getKey()).append("：").append(entry.getValue());
                    list.add(sb.toString());
                }
                FormShowParameter parameters = new FormShowParameter();
                parameters.getOpenStyle().setShowType(ShowType.Modal);
                parameters.setFormId("bos_operationresult");
                parameters.setShowTitle(false);
                parameters.setCustomParam("title", title);
                parameters.setCustomParam("errorMsg", list);
                this.getView().showForm(parameters);
            }
        }
    }

    private ListSelectedRowCollection getSelectedRowPKs() {
        // Reads the selection directly from the list control, so it reflects the rows checked at
        // the moment of the call.
        BillList billList = this.getView().getControl(KEY_BILLLISTAP);
        return billList.getSelectedRows();
    }

    /**
     * Set in initialize and shared by every tree helper in this class.
     */
    private TreeView treev;

    /**
     * Search over the tree that steps through matches. The remaining matches for each search text
     * are cached under "FahEventRuleListPlugin" plus the text; each Enter focuses the next one,
     * refreshes the list for it and stores the rest. When nothing is cached, or the cached list is
     * empty, the search is rerun on the cached root, so matches start again from the first.
     */
    public void search(SearchEnterEvent arg) {
        Search search = (Search) arg.getSource();
        String firstRootStr = this.getPageCache().get("Root");
        if (StringUtils.isEquals("searchap", search.getKey())) {
            TreeView tree = this.getView().getControl("treeview");
            String searchText = arg.getText();
            // Cache key is per search text, so changing the text starts a new sequence rather than
            // continuing the old one.
            String pageCahe = this.getPageCache().get("FahEventRuleListPlugin" + searchText);
            // 判断缓存不为空
            if (StringUtils.isNotBlank(pageCahe)) {
                List<TreeNode> list = SerializationUtils.fromJsonStringToList(pageCahe, TreeNode.class);
                if (!list.isEmpty()) {
                    tree.focusNode(list.get(0));
                    this.refreshList(list.get(0).getId());
                    // Removes the node just shown so the next Enter moves on; an emptied list is
                    // stored too and triggers a fresh search next time.
                    list.remove(0);
                    this.getPageCache().put("FahEventRuleListPlugin" + searchText, SerializationUtils.toJsonString(list));
                } else {
                    this.getList(firstRootStr, searchText, tree);
                }
            } else {
                this.getList(firstRootStr, searchText, tree);
            }
        }
    }

    /**
     * Runs the search over the cached tree, focuses and shows the first matching leaf, and caches
     * the remaining matches for the next Enter. When only one match exists nothing is cached, so
     * each Enter repeats the full search.
     */
    private void getList(String RootStr, String searchText, TreeView tree) {
        TreeNode firstRoot = SerializationUtils.fromJsonString(RootStr, TreeNode.class);
        // The search result is walked below for its leaf nodes.
        TreeNode searchTreefirstRoot = BuildTree.searchTree(searchText, firstRoot);
        List<TreeNode> list = this.getTreeNodes(searchTreefirstRoot, new ArrayList<>());
        if (!list.isEmpty()) {
            tree.focusNode(list.get(0));
            this.refreshList(list.get(0).getId());
            list.remove(0);
        }
        if (!list.isEmpty()) {
            this.getPageCache().put("FahEventRuleListPlugin" + searchText, SerializationUtils.toJsonString(list));
        }
    }

    /**
     * Depth-first walk that collects nodes whose children list is null; a node with an empty
     * non-null children list is descended into and adds nothing. The root passed in must have a
     * non-null children list.
     */
    private List<TreeNode> getTreeNodes(TreeNode searchTreeRoot, List<TreeNode> list) {
        if (!searchTreeRoot.getChildren().isEmpty()) {
            for (TreeNode node : searchTreeRoot.getChildren()) {
                if (node.getChildren() != null) {
                    this.getTreeNodes(node, list);
                } else {
                    list.add(node);
                }
            }
        }
        return list;
    }

    /**
     * 弃用平台级的多tree提示
     */
    private void deprecatedStandardTips() {
        // Seeds the page-scoped match nodes key with a one-element list holding a blank node and
        // removes the old search text key, so the platform's own tree search state for this page
        // starts from these values.
        String matchNodesCacheKey = getView().getPageId() + "_matchNodes";
        String oldSearchTextCacheKey = getView().getPageId() + "_oldSearchText";
        String s = SerializationUtils.toJsonString(Collections.singletonList(new TreeNode()));
        getPageCache().put(matchNodesCacheKey, s);
        getPageCache().remove(oldSearchTextCacheKey);
    }

    @Override
    public void beforeF7Select(BeforeFilterF7SelectEvent event) {
        // Limits the F7 picker on any group-prefixed field to the same bills as the common filter
        // combo: bill form models with the voucher flag set whose app has deploy status "2".
        String field = event.getFieldName();
        if (field.startsWith("group")) {
            QFilter modeltypeQfilter = new QFilter("modeltype", "=", "BillFormModel");
            QFilter voucherQfilter = new QFilter("voucher", "=", CheckBoxEnum.TRUE.getValue());
            QFilter appFilter = new QFilter("bizappid.deploystatus", "=", "2");
            event.getQfilters().add(modeltypeQfilter);
            event.getQfilters().add(voucherQfilter);
            event.getQfilters().add(appFilter);
        }

    }
}
