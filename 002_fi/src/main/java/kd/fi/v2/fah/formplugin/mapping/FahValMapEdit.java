/*
 * Backs the edit form for a value-mapping definition whose mapping rows are kept per organization
 * and shown in a paged entry grid with columns built from the chosen mapping structure. Row edits,
 * additions and deletions are tracked as sets of serial numbers in the page cache.
 * updateTemplateData flushes those sets into temporary mapping data keyed by the unique page id
 * before the selected org changes, the page changes or a save runs. Reloads go through queryMapVal
 * with the same page id. Saving runs under a distributed lock and a new transaction: flush,
 * validate the temp data, save the owning orgs, then persist the collection, re-check duplicates
 * and refresh the serial-number maxima. Shared state lives in the page cache as Base64-serialized
 * objects (own-org list, per-org max serial numbers, entry id map, duplicate results, entry
 * element), so handlers deserialize, change and put them back.
 */
package kd.fi.v2.fah.formplugin.mapping;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DataEntityState;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.EntryInfo;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dlock.DLock;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.RowDataEntity;
import kd.bos.entity.datamodel.events.AfterAddRowEventArgs;
import kd.bos.entity.datamodel.events.BeforeDeleteRowEventArgs;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.tree.TreeNode;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.exception.KDException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.ShowType;
import kd.bos.form.container.Container;
import kd.bos.form.container.FormRoot;
import kd.bos.form.control.AbstractGrid;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.Search;
import kd.bos.form.control.SplitContainer;
import kd.bos.form.control.TreeView;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.control.events.SearchEnterEvent;
import kd.bos.form.control.events.SearchEnterListener;
import kd.bos.form.control.events.TreeNodeClickListener;
import kd.bos.form.control.events.TreeNodeEvent;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.OnGetControlArgs;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.fi.ai.util.ContextUtil;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.cacheservice.FAHDataCacheMgr;
import kd.fi.v2.fah.cache.cacheservice.MappingStructureCacheService;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.FahMappingConstant;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.constant.enums.MappingGroupEnum;
import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.flex.MappingValueDao;
import kd.fi.v2.fah.dao.flex.MappingValueDaoImpl;
import kd.fi.v2.fah.dto.FahMapColumnStructureInfo;
import kd.fi.v2.fah.element.Element;
import kd.fi.v2.fah.element.EntryElement;
import kd.fi.v2.fah.iterator.IntArraySequenceIterator;
import kd.fi.v2.fah.iterator.IntArraySequenceIteratorBuilder;
import kd.fi.v2.fah.models.MappingValueTypeOrg;
import kd.fi.v2.fah.models.common.impl.IntSizeBitSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.mapping.MappingDataCollection;
import kd.fi.v2.fah.models.mapping.MappingMetaCache;
import kd.fi.v2.fah.models.mapping.SingleLineMappingData;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.models.modeling.base.AbstractBasePropModelCfg;
import kd.fi.v2.fah.services.DBValueSetAndMappingServiceImpl;
import kd.fi.v2.fah.services.DuplicateMappingChecker;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilterInfo1;
import kd.fi.v2.fah.util.PermUtils;
import kd.fi.v2.fah.util.ValueSetAndMappingutil;
import kd.fi.v2.fah.utils.FahMappingUtils;
import kd.fi.v2.fah.utils.FahValMapInitColumnUtil;
import kd.fi.v2.fah.utils.FilterUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 映射维护编辑
 */
public class FahValMapEdit extends AbstractFormPlugin implements BeforeF7SelectListener, ClickListener, RowClickEventListener, TreeNodeClickListener, SearchEnterListener {
    /**
     * Page-cache keys for the serial-number sets of rows edited, added and deleted since the last
     * flush; updateTemplateData reads all three and clears them through clearSerialNumsCache.
     */
    private static final String EDIT_SERIALNUMS = "EDIT_SERIALNUMS";
    private static final String ADD_SERIALNUMS = "ADD_SERIALNUMS";
    private static final String DELETE_SERIALNUMS = "DELETE_SERIALNUMS";
    /**
     * Page-cache key for the id of the tree node now shown in the entry: either an org id as a
     * string or the literal "root" for the all-organizations node.
     */
    public static final String ORG_ID = "EX_ORG_ID";
    /**
     * Page-cache key for the serialized duplicate-check result, a map from org id to a list of
     * sets of serial numbers that duplicate each other.
     */
    private static final String DUP_CHECK_RESULT = "DUP_CHECK_RESULT";
    private static final String appId = "2FMS=8GUFGGN";

    /**
     * ThreadCache key under which getEntryElement memoizes the deserialized entry element for the
     * current thread; cacheEntryElement removes it so the next read picks up the new page-cache
     * copy.
     */
    private static final String CACHE_KEY_GET_ENTRY_ELEMENT = "FahValMapEdit.getEntryElement";
    /**
     * Page-cache key holding the Base64-serialized EntryElement that describes the dynamic columns
     * of the mapping entry.
     */
    public static final String CACHE_KEY_ENTRYENTITY_ELEMENT = "entryentity_element";
    /**
     * Key shared by the clickable own-org label and the model field that shows the joined own-org
     * names.
     */
    public static final String OWNORGLIST = "ownorglist";

    /**
     * True when the form was opened for editing; afterDoOperation switches the show parameter to
     * EDIT after the first successful save, so later calls in the same page report edit mode.
     */
    private boolean isEdit() {
        return OperationStatus.EDIT.equals(this.getView().getFormShowParameter().getStatus());
    }

    private boolean isView() {
        return OperationStatus.VIEW.equals(this.getView().getFormShowParameter().getStatus());
    }

    /**
     * Only a new form draws an id here: one value from the "fah_valmap_typenew" sequence on the
     * "ai" route. The id has to exist before the first save because getPKId falls back to the
     * model id when the show parameter has no pk, and temp rows and serial queries are keyed by
     * it.
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        if (!isEdit()) {
            SequenceReader sReader = new SequenceReader(new DBRoute("ai"));
            Long[] id = sReader.getSequences(new Long[1], "fah_valmap_typenew", 1);
            //设置id
            this.getModel().setValue("id", id[0]);
        }
    }

    /**
     * Two paths set up the page. A new form takes its default org from the parent view's page
     * cache and starts with no own orgs. Edit and view forms build the dynamic columns, load the
     * creating org's rows, run the initial duplicate check and load the own orgs. Both then cache
     * the own-org list and selected org, reset the dirty flag, cache serial maxima and draw the
     * org tree.
     */
    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        List<MappingValueTypeOrg> orglist;
        if (!isEdit() && !isView()) {
            String orgid = this.getView().getParentView().getPageCache().get("orgid");
            this.getModel().setValue("org", orgid);
            // An empty list rather than null, so the own-org cache holds a serialized empty list
            // and later readers such as saveValMapOrg and switchCustomStatus find a value to
            // deserialize.
            orglist = new ArrayList<>(2);
            //拥有组织列表默认折叠
            SplitContainer splitContainer = getControl("splitcontainerap");
            splitContainer.setCollapse("splitpanelap1", true);
        } else {
            // Columns must be built before rows are written, otherwise setValueToPageBySplitPage
            // would set values on fields the entry does not yet have.
            entryBuild();
            getView().updateView("entryentity");
            setHelpText();
            this.getModel().setValue("outentityfield", ((DynamicObject) this.getModel().getValue("struc")).getBoolean("outentityfield"));
            // Keyed by serial number; updateTemplateData and generateLineData read index 0 as the
            // stored input-record id and index 1 as the output-record id of that row.
            Map<Integer, Long[]> entryIdMap = getEntryIdMap();
            List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(getPageCache());
            List<FahMapColumnStructureInfo>[] columnListArray = FahValMapInitColumnUtil.getColumnListArray(columnStructureList);
            Set<Long> idSet = new HashSet<>();
            Long orgId = ObjectConverterFactory.getLong(this.getModel().getValue("org_id"));
            idSet.add(orgId);
            // Loads only the creating org's rows, with no serial-number filter and nothing
            // excluded, because the tree focuses the creating org on open.
            DataSet allDataSet = queryMapVal(
                    (Long) this.getModel().getValue("id"),
                    idSet,
                    null,
                    null
                    ,columnListArray,
                    getUniquePageId(this.getView()));
            setValueToPageBySplitPage(this.getView(), 0, allDataSet,
                    entryIdMap, true);
            // Snapshot of the stored modify time; isDataChanged compares it with the database on
            // later actions to detect a save made from another page.
            this.getModel().setValue("lastchecktime", this.getModel().getValue("modifytime"));

            //校验重复
            checkDuplicate(getPKId(), true);
            MappingValueDao dao = new MappingValueDaoImpl();
            orglist = dao.queryOrgRecordsByTypeId(getPKId());
        }
        displayOwnOrgNames(orglist);
        getPageCache().put("OWN_ORG_LIST_CACHE", SerializationUtils.serializeToBase64(orglist));
        getPageCache().put(ORG_ID, ObjectConverterFactory.getString(this.getModel().getValue("org_id")));
        // Loading rows and defaults fires value changes, so the dirty flag is reset to make the
        // freshly opened form count as unchanged.
        this.getModel().setDataChanged(false);
        //缓存各组织的最大流水号
        cacheOrgMaxSerialNumber(getPKId());
        //显示左边树
        showLeftTree();
        // 分录行数超过上限时，保存时不再校验行数
        int entryRowCount = this.getModel().getEntryRowCount("entryentity");
        // Row limit comes from a system parameter, 1000000 when unset; a definition that already
        // exceeds it on open is flagged so beforeDoOperation skips the limit check, e.g. 1200000
        // rows with the default limit still saves.
        String maxRowstr = SysParamConfig.get("FahValMapEntryMaxRows", "1000000");
        int maxRow = Integer.parseInt(maxRowstr);
        if (entryRowCount > maxRow) {
            getPageCache().put("ignoreMaxRow", "ignoreMaxRow");
        }
    }

    /**
     * Protected hook that forwards to the shared paging loader; every call in this form starts at
     * row 0 with isInit true and lets the loader use the passed entry id map.
     */
    protected void setValueToPageBySplitPage(IFormView view, int startRowIndex, DataSet allDataSet, Map<Integer, Long[]> entryIdMap, boolean isInit) {
        FahMappingUtils.setValueToPageBySplitPage(view, startRowIndex, allDataSet, entryIdMap, isInit);
    }

    /**
     * 缓存到pageCache
     */
    private void cacheOrgMaxSerialNumber(Long fmaptypeid) {
        String orgMaxSerialNumberString = this.getView().getPageCache().get("orgMaxSerialNumber");
        HashMap<Long, Integer> orgMaxSerialNumber;
        if (StringUtils.isEmpty(orgMaxSerialNumberString)) {
            orgMaxSerialNumber = new HashMap<>();
        } else {
            orgMaxSerialNumber = (HashMap<Long, Integer>) SerializationUtils.deSerializeFromBase64(orgMaxSerialNumberString);
        }
        // A null type id skips the query and only re-serializes the map already held.
        if (fmaptypeid != null) {
            SqlBuilder sql = new SqlBuilder();
            sql.append("SELECT fgroupid, MAX(fserialnumber) AS max_fserialnumber FROM (", new Object[0]);
            sql.append(" SELECT fgroupid,fserialnumber,fmaptypeid FROM t_fah_flex_mapval WHERE fmaptypeid =? ", new Object[]{fmaptypeid});
            sql.append(" UNION ALL SELECT fgroupid,fserialnumber,fmaptypeid FROM t_fah_flex_mapval_his WHERE fmaptypeid =? ", new Object[]{fmaptypeid});
            sql.append(" ) t_fah_flex_mapval_all GROUP BY fgroupid ", new Object[0]);
            DataSet values = DB.queryDataSet("FahValMapEdit", FAHCommonConstant.AI, sql);
            // The DataSet is closed in finally so a failing row read does not leak the query
            // cursor.
            try {
                for (Row row : values) {
                    orgMaxSerialNumber.put(row.getLong("fgroupid"), row.getInteger("max_fserialnumber"));
                }
            } finally {
                if (values != null)
                    values.close();
            }
        }
        getPageCache().put("orgMaxSerialNumber", SerializationUtils.serializeToBase64(orgMaxSerialNumber));

        // saveOrgMaxSerialNumber holds the maxima known to be stored; beforeDeleteRow reads it to
        // avoid rolling the counter back below a number already in the database. It is only
        // replaced when the query found something.
        if (!orgMaxSerialNumber.isEmpty()) {
            getPageCache().put("saveOrgMaxSerialNumber", SerializationUtils.serializeToBase64(orgMaxSerialNumber));
        }
    }

    /**
     * 检查重复数据
     */
    private boolean checkDuplicate(Long pkid, boolean isInit) {
        // Clears the previous result first so a clean check leaves no stale duplicate map for
        // showDuplicateMessage or the org dialogs.
        getPageCache().remove(DUP_CHECK_RESULT);
        DuplicateMappingChecker duplicateMappingChecker = new DuplicateMappingChecker();
        PairTuple<Map<Long, List<Set<Integer>>>, List<Long>> result = duplicateMappingChecker.checkSingleValueDuplicate(pkid);
        Map<Long, List<Set<Integer>>> checkResultMap = result.getKey();
        List<Long> ids = result.getValue();
        if (ids != null) {
            getView().showTipNotification(String.format(ResManager.loadKDString("只处理前%1$d条重复数据。", "FahValMapEdit_25", "fi-ai-formplugin", new Object[0]), ObjectConverterFactory.getString(50000)));
        }
        SplitContainer splitContainer = getControl("splitcontainerap");
        // Page-open path: caches the result and shows the creating org's duplicate sets, or
        // collapses the duplicate panel, without touching stored statuses.
        if (isInit) {
            if (!checkResultMap.isEmpty()) {
                getPageCache().put(DUP_CHECK_RESULT, SerializationUtils.serializeToBase64(checkResultMap));
                showDuplicateMessage(ObjectConverterFactory.getString(this.getModel().getValue("org_id")));
            } else {
                //无重复数据，折叠重复列表
                splitContainer.setCollapse("splitpanelap1", true);
            }
            return !checkResultMap.isEmpty();
        }
        MappingValueDao dao = new MappingValueDaoImpl();
        // No duplicates: hides the duplicate tab, updates row statuses for the whole type and,
        // when the check was complete, marks the type as checked ("0") in both model and database.
        if (checkResultMap.isEmpty()) {
            //无重复数据，折叠重复列表
            splitContainer.setCollapse("splitpanelap1", true);
            this.getView().setVisible(Boolean.FALSE, "tabap");
            // 更新映射数据状态
            dao.updateValMapValueStatusByTypeId(pkid, ids);
            if (ids == null) {
                this.getModel().setValue("checkstatus", "0");
                dao.updateValMapTypeStatus(pkid, "0");
                return false;
            }
        } else {
            // Duplicates found: the type is flagged "1" and the result cached; the status updates
            // below are limited to orgs the user has permission on plus the creating org.
            this.getModel().setValue("checkstatus", "1");
            getPageCache().put(DUP_CHECK_RESULT, SerializationUtils.serializeToBase64(checkResultMap));
            dao.updateValMapTypeStatus(getPKId(), "1");
            Set<Long> orgs = PermUtils.getAllPermOrgs(getCreateOrgId(),
                    getPageCache().get("OWN_ORG_LIST_CACHE"), true, "fah_valmap_typenew", getPKId());
            orgs.add(getCreateOrgId());
            // Only when the check was complete are the permitted own orgs with no duplicates reset
            // to a clean row status in one update.
            if (ids == null) {
                Set<Long> passOrgs = new HashSet<>(8);
                List<MappingValueTypeOrg> orgList = (List<MappingValueTypeOrg>) SerializationUtils.
                        deSerializeFromBase64(getPageCache().get("OWN_ORG_LIST_CACHE"));
                for (MappingValueTypeOrg org : orgList) {
                    if (!checkResultMap.containsKey(org.getId())
                            && orgs.contains(org.getId())) {
                        passOrgs.add(org.getId());
                    }
                }
                if (!passOrgs.isEmpty()) {
                    dao.updateValMapValueStatusByOrgId(pkid, passOrgs);
                }
            }
            // Keeps only permitted orgs that have duplicates; for each one with a non-empty merged
            // serial set the rows get their duplicate status and the org is appended as value(key)
            // from the name/number pair, separated by 、.
            orgs.retainAll(checkResultMap.keySet());
            if (!orgs.isEmpty()) {
                Map<Long, PairTuple<String, String>> nameNumberMap = dao.queryOrgNameNumberMap(orgs);
                StringBuilder errorMsg = new StringBuilder();
                for (Long org : orgs) {
                    Set<Integer> set = new HashSet<>(16);
                    List<Set<Integer>> list = checkResultMap.get(org);
                    list.forEach(set::addAll);
                    if (!set.isEmpty()) {
                        dao.updateValMapValueStatus(pkid, org, set, ids);
                        PairTuple<String, String> orgNumberName = nameNumberMap.get(org);
                        errorMsg.append(orgNumberName.getValue()).append('(').append(orgNumberName.getKey()).append(")、");
                    }
                }
                if (errorMsg.length() > 0) {
                    // Removes the trailing separator, e.g. "A(01)、B(02)、" becomes "A(01)、B(02)".
                    errorMsg.deleteCharAt(errorMsg.lastIndexOf("、"));
                }
                if (!isInit) {
                    String errorMsgResult = String.format(ResManager.loadKDString(
                            "维护的映射取值中存在重复项，请在对应的个性化组织中修改映射数据。存在重复项的组织有：%1$s。",
                            "FahValMapEdit_18", "fi-ai-formplugin", new Object[0]), errorMsg);
                    this.getView().showMessage(errorMsgResult);
                }
            }
        }
        return true;
    }

    /**
     * Creating org id read from the model as a Long; null when no org is set.
     */
    private Long getCreateOrgId() {
        return (Long) this.getModel().getValue("org_id");
    }


    /**
     * 显示重复数据
     */
    private void showDuplicateMessage(String nodeId) {
        this.getModel().deleteEntryData("dupentry");
        SplitContainer splitContainer = getControl("splitcontainerap");
        if ("root".equals(nodeId)) {
            splitContainer.setCollapse("splitpanelap1", true);
            return;
        }
        String cache = getPageCache().get(DUP_CHECK_RESULT);
        if (StringUtils.isEmpty(cache)) {
            return;
        }
        Map<Long, List<Set<Integer>>> checkResultMap =
                (Map<Long, List<Set<Integer>>>) SerializationUtils.deSerializeFromBase64(cache);
        List<Set<Integer>> serialNumsList = checkResultMap.get(ObjectConverterFactory.getLong(nodeId));
        if (serialNumsList == null || serialNumsList.isEmpty()) {
            //折叠重复列表
            splitContainer.setCollapse("splitpanelap1", true);
            return;
        }
        this.getView().setVisible(Boolean.TRUE, "tabap");
        //展开重复列表
        splitContainer.setCollapse("splitpanelap1", false);
        this.getModel().batchCreateNewEntryRow("dupentry", serialNumsList.size());
        int index = 0;
        for (Set<Integer> serialNumbers : serialNumsList) {
            if (serialNumbers.isEmpty()) {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            for (Integer integer : serialNumbers) {
                sb.append(integer).append(',');
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.lastIndexOf(","));
            }
            this.getModel().setValue("serialnums", sb.toString(), index);
            index++;
        }
    }

    /**
     * Stores the serial-number to record-id map in the page cache so later requests can attach ids
     * to update and delete records.
     */
    private void cacheEntryIdMap(Map<Integer, Long[]> entryIdMap) {
        this.getPageCache().put("ENTRY_ID", SerializationUtils.serializeToBase64(entryIdMap));
    }

    /**
     * Never returns null: when nothing is cached an empty map is created and cached at once, so a
     * later put by the loader has a cached entry to replace.
     */
    protected Map<Integer, Long[]> getEntryIdMap() {
        Map<Integer, Long[]> entryIdMap;
        if (!StringUtils.isEmpty(this.getView().getPageCache().get("ENTRY_ID"))) {
            entryIdMap = (Map<Integer, Long[]>) SerializationUtils.deSerializeFromBase64(this.getView().getPageCache().get("ENTRY_ID"));
        } else {
            entryIdMap = new HashMap<>(10);
            cacheEntryIdMap(entryIdMap);
        }
        return entryIdMap;
    }

    /**
     * Runs whenever the view is attached. entryentity is registered as a custom control every time
     * so onGetControl and getEntityType can supply its dynamic columns. Only on the first request
     * in edit or view mode is the structure looked up and its element list cached; the "isInit"
     * page-cache marker stops later requests from querying again.
     */
    @Override
    public void setView(IFormView formView) {
        super.setView(formView);
        this.getView().addCustomControls(new String[]{"entryentity"});
        boolean isInit = StringUtils.isEmpty(this.getPageCache().get("isInit"));
        if (isInit && (isEdit() || isView())) {
            // Prefers the pk id of the show parameter and falls back to the model id for pages
            // that have not been saved yet.
            Object id = !StringUtils.isEmpty(((BillShowParameter) this.getView().getFormShowParameter()).getPkId())
                    ? ((BillShowParameter) this.getView().getFormShowParameter()).getPkId() : (Long) this.getModel().getValue("id");
            DynamicObject valMap = QueryServiceHelper.queryOne("fah_valmap_typenew",
                    "struc,struc.outentityfield outentityfield", new QFilter[]{
                            new QFilter("id", "=", Long.parseLong(id.toString()))
                    });
            // An unknown id leaves no element cached; getEntryElement then yields an empty element
            // with no columns.
            if (null == valMap) {
                return;
            }
            Long strucid = valMap.getLong("struc");
            this.getPageCache().put("strucid", String.valueOf(strucid));

            // The element list is derived from the structure and stored through cacheEntryElement,
            // which also drops any per-thread copy.
            List<Element> elementList = FahValMapInitColumnUtil.getElementList_edit(strucid, getPageCache());
            cacheEntryElement(elementList);
            this.getPageCache().put("isInit", "true");
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        // Registered here as well as in setView so the custom entry control is known whichever
        // hook runs first for a request.
        this.getView().addCustomControls(new String[]{"entryentity"});
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // The shared filter helper registers its own listeners, with this plugin as the callback
        // target, before the plugin's own listeners are added.
        FahValMapFilterUtil.registerListener(this, this.getView(), this.getPageCache(), this);
        EntryGrid dupentry = this.getControl("dupentry");
        dupentry.addRowClickListener(this);
        addItemClickListeners(new String[]{"tbmain", "advcontoolbarap", "treetb"});
        addClickListeners(new String[]{"queryinputvalue", "queryoutputvalue", OWNORGLIST});
        TreeView tree = this.getView().getControl("treeviewap");
        tree.addTreeNodeClickListener(this);
        Search search = this.getView().getControl("searchap");
        search.addEnterListener(this);
    }

    /**
     * Gives the model dynamic entry properties: the main entity type is cloned and the cached
     * entry element registers its columns on the clone's entryentity, which then replaces the
     * original type for this form. Cloning keeps the shared original metadata unchanged.
     */
    @Override
    public void getEntityType(GetEntityTypeEventArgs e) {

        MainEntityType oldMainType = e.getOriginalEntityType();
        MainEntityType newMainType;
        try {
            newMainType = (MainEntityType)oldMainType.clone();
        } catch (CloneNotSupportedException ex) {
            // A failed clone is rethrown as a platform exception carrying the clone error's
            // message.
            throw new KDException(ex, new ErrorCode("LoadCustomControlMetasSample", ex.getMessage()), new Object[0]);
        }
        EntryType entryType = (EntryType) newMainType.getAllEntities().get("entryentity");
        getEntryElement().registerEntryProp(entryType);
        e.setNewEntityType(newMainType);
    }

    /**
     * Supplies runtime controls: a key that matches a dynamic column or the entry itself gets the
     * control the element builds. The entry key is then always replaced by a paged MapValEntryGrid
     * that reuses the columns of the control found first.
     */
    @Override
    public void onGetControl(OnGetControlArgs e) {
        EntryElement entryElement = getEntryElement();
        List<Element> items = new ArrayList<>(entryElement.getItems()) ;
        items.add(entryElement);
        // Only the first element with a matching name is used.
        Optional<Element> first = items.stream().filter(x -> x.getName().equals(e.getKey())).findFirst();
        if (first.isPresent()) {
            Element element = first.get();
            Control control = element.getControl(getView());
            e.setControl(control);
        }

        if ("entryentity".equals(e.getKey())) {
            MapValEntryGrid entryGrid = new MapValEntryGrid();

            entryGrid.setView(getView());
            entryGrid.setKey("entryentity");
            entryGrid.setEntryKey("entryentity");
            entryGrid.setSplitPage(true);

            // 取不到原控件时从页面控件树中查找，以复用原分录的列
            Control oldGrid = e.getControl();
            if (oldGrid == null) {
                // Falls back to a depth-first search of the form's control tree when no control
                // was supplied for the entry key.
                oldGrid = findControl("entryentity");
            }

            if (oldGrid instanceof EntryGrid) {
                entryGrid.getItems().addAll(((EntryGrid)oldGrid).getItems());
            }

            e.setControl(entryGrid);
        }
    }

    /**
     * Starts the recursive lookup at the form root's direct children.
     */
    private Control findControl(String key) {
        FormRoot root = (FormRoot) this.getView().getRootControl();
        return this.findControl(key, root.getItems());
    }

    /**
     * Depth-first search by key; the first match in document order wins and null means no control
     * in the tree has the key.
     */
    private Control findControl(String key, List<Control> items) {
        for (Control ctl : items) {
            if (kd.bos.dataentity.utils.StringUtils.equals(key, ctl.getKey())) {
                return ctl;
            }
            if (ctl instanceof Container) {
                Control subCtl = this.findControl(key, ((Container) ctl).getItems());
                if (subCtl != null) {
                    return subCtl;
                }
            }
        }
        return null;
    }


    /**
     * Tracks edits and reacts to structure, check and output-field changes. Any entry field other
     * than "check" marks its row's serial number as edited, unless the row was added in this page;
     * e.g. loaded row 12 joins the edit set while new row 13 stays only in the add set and is
     * later flushed as "A".
     */
    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String propertyName = e.getProperty().getName();
        Object newValue = e.getChangeSet()[0].getNewValue();
        Object oldValue = e.getChangeSet()[0].getOldValue();
        int currentRow = e.getChangeSet()[0].getRowIndex();
        if (e.getProperty().getParent().getName().equals("entryentity")
                && !StringUtils.isEquals("check", propertyName)) {
            //修改标志处理
            Set<Integer> edit = getSerialNumberSetByKey(EDIT_SERIALNUMS);
            Set<Integer> add = getSerialNumberSetByKey(ADD_SERIALNUMS);
            // Rows without a serial number are not tracked, since every flush record is keyed by
            // serial number.
            if (!StringUtils.isEmpty(this.getModel().getValue("serialnumber", currentRow))) {
                Integer serialnumber = Integer.parseInt(this.getModel().getValue("serialnumber", currentRow).toString());
                if (!add.contains(serialnumber)) {
                    edit.add(serialnumber);
                    cacheSerialNumberSetByKey(EDIT_SERIALNUMS, edit);
                }
            }
        }
        switch (propertyName) {
            case "struc":
                // A new structure clears the rows and rebuilds the columns from it; the same value
                // selected again leaves the entry untouched.
                if (!Objects.equals(newValue, oldValue)) {
                    clearEntryData();
                    if (newValue == null) {
                        // Clearing the structure caches an empty element so the rebuilt entry has
                        // no dynamic columns.
                        cacheEntryElement(new LinkedList<>());
                        entryBuild();
                        break;
                    }
                    Long fahvalmapstrucid = (Long) ((DynamicObject) newValue).getPkValue();
                    this.getPageCache().put("strucid", String.valueOf(fahvalmapstrucid));

                    // 输出分录控制
                    boolean outentityfield = ((DynamicObject) newValue).getBoolean("outentityfield");
                    List<Element> elementList = FahValMapInitColumnUtil.getElementList_edit(fahvalmapstrucid, getPageCache());
                    cacheEntryElement(elementList);
                    entryBuild();
                    setHelpText();

                    this.getModel().setValue("outentityfield", outentityfield);
                }
                break;
            case "check":
                // Restyles the changed row's cell from its new check status.
                this.setCellStyle(this.getView(), e.getChangeSet()[0].getRowIndex(), (String) newValue);
                break;
            default:
                // Clearing an output column that takes its value from a bill field drops that
                // field's cached dynamic value for the serial number of the model's current row,
                // so the next flush writes no stale value.
                if (e.getProperty().getParent().getName().equals("entryentity")) {
                    List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(getPageCache());
                    Map<String, FahMapColumnStructureInfo> outPutBillFieldInfoMap = FahValMapInitColumnUtil.getOutPutBillFieldInfoMap(columnStructureList);
                    FahMapColumnStructureInfo outPutBillFieldInfo = outPutBillFieldInfoMap.get(propertyName);
                    if (null != outPutBillFieldInfo && StringUtils.isEmpty(newValue)) {
                        Map<String, Map<String, String>> outEntityFieldValueMap_X = FahMappingUtils.getOutEntityFieldValueMap(getPageCache());
                        outEntityFieldValueMap_X.computeIfAbsent(this.getModel().getValue("serialnumber").toString(), (v) -> new HashMap<>()).remove(propertyName);
                        FahMappingUtils.cacheOutEntityFieldValueMap(this.getPageCache(), outEntityFieldValueMap_X);
                    }
                }

        }
    }

    /**
     * Sets help tips on the serial-number, eorg, effective-date and expiry-date columns; the
     * expiry tip reuses the effective-date text.
     */
    private void setHelpText() {
        EntryGrid entryGrid = getControl("entryentity");
        setTips(entryGrid, "serialnumber", ResManager.loadKDString("流水号记录历史配置行信息，如果删除，则流水号不会补号。", "FahValMapEdit_0", "fi-ai-formplugin", new Object[0]));
        setTips(entryGrid, "eorg", ResManager.loadKDString("映射数据匹配顺序： （1）先匹配个性化组织下维护的数据；（2）若没有找到个性化组织的匹配数据，再匹配创建组织维护的默认数据。", "FahValMapEdit_42", "fi-ai-formplugin", new Object[0]));
        setTips(entryGrid, "effectdate", ResManager.loadKDString("包含当天为生效时间", "FahValMapEdit_1", "fi-ai-formplugin", new Object[0]));
        setTips(entryGrid, "expiredate", ResManager.loadKDString("包含当天为生效时间", "FahValMapEdit_1", "fi-ai-formplugin", new Object[0]));
    }

    /**
     * Builds the tips structure the grid expects: type "text", an empty zh_CN title and the given
     * content under zh_CN only.
     */
    protected static void setTips(EntryGrid entryGrid, String field, String content) {
        Map<String, Object> helperMap = new HashMap(1);
        helperMap.put("type", "text");
        Map<String, String> titleMap = new HashMap(1);
        titleMap.put("zh_CN", "");
        helperMap.put("title", titleMap);
        Map<String, String> contentMap = new HashMap(1);
        contentMap.put("zh_CN", content);
        helperMap.put("content", contentMap);
        entryGrid.setColumnProperty(field, "tips", helperMap);
    }

    /**
     * Handles row deletion in four steps: records the deleted serial numbers, may roll back the
     * org's max serial counter, caches both, then handles paging. When the current page is not the
     * last, the flush writes the deletes to temp data and the page reloads with the platform's own
     * delete cancelled. Deleting every row of the last page when more than one page exists also
     * cancels and moves to the page before.
     */
    @Override
    public void beforeDeleteRow(BeforeDeleteRowEventArgs e) {
        super.beforeDeleteRow(e);

        int[] rowIndexs = e.getRowIndexs();
        //删除流水号处理
        Set<Integer> delete = getSerialNumberSetByKey(DELETE_SERIALNUMS);
        for (int index : rowIndexs) {
            delete.add(Integer.parseInt(this.getModel().getValue("serialnumber", index).toString()));
            cacheSerialNumberSetByKey(DELETE_SERIALNUMS, delete);
        }
        cacheSerialNumberSetByKey(DELETE_SERIALNUMS, delete);
        // Row indexes are handled highest first, so the lowest deleted row is the last one to set
        // the counter.
        List<Integer> sortIndex = Arrays.stream(rowIndexs).boxed().collect(Collectors.toList());
        sortIndex.sort(Comparator.reverseOrder());
        HashMap<Long, Integer> orgMaxSerialNumber = (HashMap<Long, Integer>) SerializationUtils.deSerializeFromBase64(this.getPageCache().get("orgMaxSerialNumber"));
        Long id = Long.valueOf(this.getPageCache().get(ORG_ID));
        AbstractGrid.GridState entryState = ((EntryGrid) this.getControl("entryentity")).getEntryState();
        int maxPage = this.getCurrentMaxPage();
        if (maxPage == 0) {
            int i = 1;
        }
        Integer currentPageIndex = entryState.getCurrentPageIndex();
        boolean isCurrentMaxPage = Objects.equals(currentPageIndex, maxPage);
        // 修改时看中间分页的行是不是有新增的但是又被删除的
        String neddExcludeSerialNumsString = this.getView().getPageCache().get("neddExcludeSerialNums");
        Set<Integer> neddExcludeSerialNums;
        if (StringUtils.isEmpty(neddExcludeSerialNumsString)) {
            neddExcludeSerialNums = new HashSet<>();
        } else {
            neddExcludeSerialNums = (Set<Integer>) SerializationUtils.deSerializeFromBase64(neddExcludeSerialNumsString);
        }
        // Stored maximum for the selected org; zero when none is cached, so any deleted row is
        // above it.
        int saveMaxSerialNumber = 0; // 获取数据库中本组织下的最大编号，如果最后一行与数据库中的最大编号相同则不回退
        String mapString = getPageCache().get("saveOrgMaxSerialNumber");
        if (!StringUtils.isEmpty(mapString)) {
            HashMap<Long, Integer> saveOrgMaxSerialNumber = (HashMap<Long, Integer>) SerializationUtils.deSerializeFromBase64(mapString);
            if (saveOrgMaxSerialNumber.get(id) != null) {
                saveMaxSerialNumber = saveOrgMaxSerialNumber.get(id);
            }
        }
        for (Integer integer : sortIndex) {
            int rowIndex = integer;
            if (orgMaxSerialNumber.get(id) != null) {
                int maxserialnumber = orgMaxSerialNumber.get(id);
                int serialnumber = Integer.parseInt(this.getModel().getValue("serialnumber", rowIndex).toString());
                //判断是否是最后一行，且不为修改的id
                if (maxserialnumber == serialnumber && saveMaxSerialNumber < serialnumber || !isEdit()) {
                    serialnumber -= 1;
                    orgMaxSerialNumber.put(id, serialnumber);
                }
            }
        }
        this.getPageCache().put("orgMaxSerialNumber", SerializationUtils.serializeToBase64(orgMaxSerialNumber));
        this.getPageCache().put("neddExcludeSerialNums", SerializationUtils.serializeToBase64(neddExcludeSerialNums));
        // Off the last page the platform delete would act on a partial page, so pending changes
        // are flushed to temp data (delete records included), the delete is cancelled and the
        // org's rows reload.
        if (!isCurrentMaxPage) {
            // clear save data and refresh page
            updateTemplateData(ObjectConverterFactory.getLong(this.getPageCache().get(ORG_ID)));
            e.setCancel(true);
            Map<Integer, Long[]> entryIdMap = getEntryIdMap();
            List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(this.getView().getPageCache());
            List<FahMapColumnStructureInfo>[] columnListArray = FahValMapInitColumnUtil.getColumnListArray(columnStructureList);
            DataSet dataSet = queryMapVal((Long) this.getModel().getValue("id"), Collections.singletonList(ObjectConverterFactory.getLong(this.getPageCache().get(ORG_ID))), null, neddExcludeSerialNums,columnListArray, getUniquePageId(this.getView()));
            setValueToPageBySplitPage(this.getView(), 0, dataSet, entryIdMap, true);
            // Keeps the user on the page they were on unless it no longer has rows; see
            // getCurrentPage.
            int currentPage = getCurrentPage(currentPageIndex, maxPage);
            ((EntryGrid) this.getControl("entryentity")).setPageIndex(currentPage);
        } else if (rowIndexs.length == this.getModel().getEntryEntity("entryentity").size() && maxPage > 1) { // 清空不走删行事件
            e.setCancel(true);
            ((EntryGrid) this.getControl("entryentity")).setPageIndex(maxPage - 1);
        }
    }


    /**
     * Pk of the edited definition: the show parameter's pk id when present, otherwise the model id
     * drawn in afterCreateNewData.
     */
    public Long getPKId() {
        return ObjectConverterFactory.getLong(!StringUtils.isEmpty(((BillShowParameter) this.getView().getFormShowParameter()).getPkId())
                ? ((BillShowParameter) this.getView().getFormShowParameter()).getPkId() : (Long) this.getModel().getValue("id"));
    }

    /**
     * Lock name built from the definition number, so two pages saving the same number contend for
     * one lock.
     */
    private String getLockKey(String number) {
        return "lockKey$valmaptype$" + number;
    }

    /**
     * Dispatches toolbar items. Every item except close and save is ignored when isDataChanged
     * finds the stored record newer than the page, which then also shows the reload prompt.
     */
    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        String key = evt.getItemKey();
        if (!key.equals("bar_close1") && !key.equals("bar_save1") && isDataChanged()){
            return;
        }
        // Node id of the org now shown; "root" for all organizations.
        String nodeId = this.getPageCache().get(ORG_ID);
        switch (key) {
            // Opens the advanced search dialog with the structure, selected org, type id and any
            // previous criteria; its close callback stores the new filter and reloads.
            case "btnquery":
                FormShowParameter searchForm = new FormShowParameter();
                searchForm.setFormId("fah_mapentry_search");
                searchForm.getOpenStyle().setShowType(ShowType.Modal);
                searchForm.setStatus(OperationStatus.EDIT);
                searchForm.setCloseCallBack(new CloseCallBack(this, "fah_mapentry_search"));
                searchForm.setCustomParam("strucid", this.getPageCache().get("strucid"));
                searchForm.setCustomParam("eorg_id", nodeId);
                searchForm.setCustomParam("MAP_TYPE_ID", getPKId());
                searchForm.setCustomParam("searchCache", this.getView().getPageCache().get("searchCache"));
                // At the root the search must cover every permitted org plus the creating org, so
                // that set is passed serialized.
                if ("root".equals(nodeId)) {
                    Set<Long> allPermOrgs = PermUtils.getAllPermOrgs(getCreateOrgId(),
                            getPageCache().get("OWN_ORG_LIST_CACHE"), true, "fah_valmap_typenew", getPKId());
                    allPermOrgs.add(getCreateOrgId());
                    searchForm.setCustomParam("permorg", SerializationUtils.serializeToBase64(allPermOrgs));
                }
                this.getView().showForm(searchForm);
                break;
            case "btnclearquery":
                // Dropping the filter reloads the selected node only when a filter was actually
                // set.
                if (!StringUtils.isEmpty(this.getView().getPageCache().get("searchCache"))) {
                    this.getPageCache().remove("searchCache");
                    String selectNodeId = this.getView().getPageCache().get("EX_ORG_ID");
                    if (!StringUtils.isEmpty(selectNodeId)) {
                        refreshEntryByNode(selectNodeId);
                    }
                }
                break;
            case "batchaddentry":
                // Batch add needs one concrete org; at the root the item does nothing.
                if ("root".equals(nodeId)) {
                    break;
                } else {
                    FormShowParameter batchAddEntry = new FormShowParameter();
                    batchAddEntry.setFormId("fah_batchaddentry");
                    batchAddEntry.getOpenStyle().setShowType(ShowType.Modal);
                    batchAddEntry.setStatus(OperationStatus.EDIT);
                    batchAddEntry.setCloseCallBack(new CloseCallBack(this, "fah_batchaddentry"));
                    batchAddEntry.setCustomParam("strucid", this.getPageCache().get("strucid"));
                    batchAddEntry.setCustomParam("eorg_id", nodeId);
                    batchAddEntry.setCustomParam("MAP_TYPE_ID", getPKId());
                    this.getView().showForm(batchAddEntry);
                }
                break;
            case "baritem_showchangelog":
                FormShowParameter changelog = new FormShowParameter();
                changelog.setFormId("fah_valmap_changelog");
                changelog.getOpenStyle().setShowType(ShowType.Modal);
                changelog.setStatus(OperationStatus.EDIT);
                changelog.setCustomParam("MAP_TYPE_ID", getModel().getValue("id"));
                changelog.setCustomParam("strucid", this.getPageCache().get("strucid"));
                this.getView().showForm(changelog);
                break;
            case "addentryrow":
                // Assumes the max-serial map was cached, which afterBindData always does through
                // cacheOrgMaxSerialNumber.
                HashMap<Long, Integer> orgMaxSerialNumber = (HashMap<Long, Integer>) SerializationUtils.deSerializeFromBase64(this.getPageCache().get("orgMaxSerialNumber"));
                Long orgId;
                // Uses the focused tree node as the org, or the creating org when nothing is
                // focused.
                if (((TreeView) this.getView().getControl("treeviewap")).getTreeState().getFocusNodeId() == null) {
                    orgId = (Long) this.getModel().getValue("org_id");
                } else {
                    orgId = Long.parseLong(((TreeView) this.getView().getControl("treeviewap")).getTreeState().getFocusNodeId());
                }
                // Next serial number is the cached org maximum plus one, starting at 1 for an org
                // with none; e.g. max 7 gives 8 and the cached max becomes 8. The number also goes
                // into the add set so the flush writes the row as "A".
                Integer maxserialnumber = orgMaxSerialNumber.get(orgId);
                if (maxserialnumber == null) {
                    maxserialnumber = 0;
                }
                orgMaxSerialNumber.put(orgId, maxserialnumber = maxserialnumber + 1);
                this.getPageCache().put("orgMaxSerialNumber", SerializationUtils.serializeToBase64(orgMaxSerialNumber));
                Set<Integer> addSNSet = getSerialNumberSetByKey(ADD_SERIALNUMS);
                addSNSet.add(maxserialnumber);
                cacheSerialNumberSetByKey(ADD_SERIALNUMS, addSNSet);
                this.getModel().setValue("serialnumber", maxserialnumber);
                break;
            // Opens the own-org editor with the current org list and duplicate result; the
            // "baritem_showaclorg" callback replaces the cached list.
            case "baritem_showaclorg":
                FormShowParameter parameter = new FormShowParameter();
                parameter.setFormId("fah_valmap_type_orgedit");
                parameter.getOpenStyle().setShowType(ShowType.Modal);
                parameter.setCustomParam("MAP_TYPE_ID", getPKId());
                parameter.setCustomParam("createorg", this.getModel().getValue("org_id"));
                parameter.setCustomParam("OWN_ORG_LIST_CACHE", getPageCache().get("OWN_ORG_LIST_CACHE"));
                parameter.setCustomParam("dupcheck", getPageCache().get(DUP_CHECK_RESULT));
                parameter.setCustomParam("grouptype", getGroupType());
                // Tells the dialog the definition is marked checked, only for edited definitions
                // whose check status is "0".
                if (isEdit() && "0".equals(this.getModel().getValue("checkstatus"))) {
                    parameter.setCustomParam("checkstatus", "0");
                }
                parameter.setCloseCallBack(new CloseCallBack(this, "baritem_showaclorg"));
                this.getView().showForm(parameter);
                break;
            // Same org dialog in "selectCustom" mode, limited to orgs from the permission lookup
            // with its third argument false; the chosen orgs become custom tree nodes in
            // closedCallBack.
            case "tree_addrow":
                FormShowParameter orgEditParameter = new FormShowParameter();
                orgEditParameter.setFormId("fah_valmap_type_orgedit");
                orgEditParameter.getOpenStyle().setShowType(ShowType.Modal);
                orgEditParameter.setCustomParam("MAP_TYPE_ID", getPKId());
                orgEditParameter.setCustomParam("createorg", this.getModel().getValue("org_id"));
                orgEditParameter.setCustomParam("mode", "selectCustom");
                orgEditParameter.setCustomParam("OWN_ORG_LIST_CACHE", this.getPageCache().get("OWN_ORG_LIST_CACHE"));
                orgEditParameter.setCustomParam("grouptype", getGroupType());
                orgEditParameter.setCustomParam("permorg", SerializationUtils.serializeToBase64(
                        PermUtils.getAllPermOrgs(getCreateOrgId(),
                                getPageCache().get("OWN_ORG_LIST_CACHE"), false, "fah_valmap_typenew", getPKId())));
                orgEditParameter.setCloseCallBack(new CloseCallBack(this, "tree_addrow"));
                this.getView().showForm(orgEditParameter);
                break;
            case "tree_deleterow":
                TreeView tree = this.getControl("treeviewap");
                String focusNodeId = tree.getTreeState().getFocusNodeId();

                // The root and the creating org's node can never be removed.
                if ("root".equals(focusNodeId)) {
                    this.getView().showTipNotification(ResManager.loadKDString("不能删除根节点。", "FahValMapEdit_21", "fi-ai-formplugin", new Object[0]));
                    return;
                }
                if (focusNodeId.equals(ObjectConverterFactory.getString(this.getModel().getValue("org_id")))) {
                    this.getView().showTipNotification(ResManager.loadKDString("不能删除创建组织节点。", "FahValMapEdit_19", "fi-ai-formplugin", new Object[0]));
                    return;
                }
                MappingValueDao dao = new MappingValueDaoImpl();
                // An org that already has stored rows needs confirmation, and its rows are deleted
                // in confirmCallBack; an org without rows is unmarked as custom and removed at
                // once.
                if (dao.isExistDataByOrgId(getPKId(), ObjectConverterFactory.getLong(focusNodeId))) {
                    this.getView().showConfirm(ResManager.loadKDString("该组织下已维护个性化映射数据，请确认是否删除？", "FahValMapEdit_2", "fi-ai-formplugin", new Object[0]),
                            MessageBoxOptions.YesNo, new ConfirmCallBackListener("tree_deleterow", this));
                } else {
                    switchCustomStatus(Boolean.FALSE, focusNodeId);
                    tree.deleteNode(focusNodeId);
                }
                break;
            case "bar_close1":
                this.getModel().setDataChanged(false);
                this.getView().close();
                break;
            default:
        }
    }


    /**
     * Returns the number of the selected group's parent; a null group would fail on the cast
     * result.
     */
    private String getGroupType() {
        DynamicObject group = (DynamicObject) getModel().getValue("group");
        String parent = group.getString("parent.number");
        return parent;
    }


    /**
     * Prefers the cached own-org list and only queries the DAO when the cache is empty.
     */
    private void showLeftTree() {
        String orgCache = getPageCache().get("OWN_ORG_LIST_CACHE");
        List<MappingValueTypeOrg> orgList;
        if (StringUtils.isNotEmpty(orgCache)) {
            orgList = (List<MappingValueTypeOrg>) SerializationUtils.deSerializeFromBase64(orgCache);
        } else {
            MappingValueDao dao = new MappingValueDaoImpl();
            orgList = dao.queryOrgRecordsByTypeId(getPKId());
        }
        buildLeftTree(orgList);
    }

    /**
     * Sets the custom flag on the matching cached org and writes the list back; the change reaches
     * the database only through saveValMapOrg on save.
     */
    private void switchCustomStatus(Boolean isCustom, String focusNodeId) {
        String orgCache = getPageCache().get("OWN_ORG_LIST_CACHE");
        List<MappingValueTypeOrg> orgList = (List<MappingValueTypeOrg>) SerializationUtils.deSerializeFromBase64(orgCache);
        for (MappingValueTypeOrg orgTemp : orgList) {
            if (orgTemp.getId().longValue() == ObjectConverterFactory.getLong(focusNodeId).longValue()) {
                orgTemp.setCustom(isCustom);
            }
        }
        getPageCache().put("OWN_ORG_LIST_CACHE", SerializationUtils.serializeToBase64(orgList));
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent event) {
        super.confirmCallBack(event);
        MessageBoxResult result = event.getResult();
        String callBackId = event.getCallBackId();
        if (callBackId.equals("tree_deleterow")) {

            if (MessageBoxResult.Yes == result) {
                TreeView tree = this.getControl("treeviewap");
                String focusNodeId = tree.getTreeState().getFocusNodeId();
                Long orgId = ObjectConverterFactory.getLong(focusNodeId);
                // Must run while the deleted org's rows are still loaded, since deleteWholeEntry
                // walks the current entry model.
                deleteWholeEntry(orgId);

                switchCustomStatus(Boolean.FALSE, focusNodeId);
                tree.deleteNode(focusNodeId);
                TreeNode treeNode = new TreeNode();
                Object createOrgId = this.getModel().getValue("org_id");
                treeNode.setId(ObjectConverterFactory.getString(createOrgId));
                tree.focusNode(treeNode);
                // ORG_ID still holds the removed org here, so treenodeclickbyID first flushes its
                // pending changes and then loads the creating org.
                treenodeclickbyID(ObjectConverterFactory.getString(createOrgId));
            }
        } else if ("datachangeconfirm".equals(callBackId)) {
            this.getModel().setDataChanged(false);
            this.getView().close();
        }
    }


    /**
     * Switching orgs is refused when the stored data changed elsewhere; clicking the node already
     * shown does nothing. The exclusion set is reset because it belongs to the org being left.
     */
    @Override
    public void treeNodeClick(TreeNodeEvent evt) {
        if (isDataChanged()) return;
        String originalnodeId = this.getView().getPageCache().get(ORG_ID);
        TreeNodeClickListener.super.treeNodeClick(evt);
        String nodeId = (String) evt.getNodeId();
        // 如果是点同一个节点就不请求了
        if (StringUtils.isEquals(originalnodeId, nodeId)) {
            return;
        }
        getPageCache().put("neddExcludeSerialNums", SerializationUtils.serializeToBase64(new HashSet<>()));
        treenodeclickbyID(nodeId);
    }

    /**
     * Order matters: pending edits are flushed under the old org id before refreshEntryByNode
     * overwrites ORG_ID; the root is skipped because its rows are read-only and no edits are
     * tracked there.
     */
    private void treenodeclickbyID(String nodeId) {
        //先保存当前组织的修改，再按所选组织刷新分录
        String orgId = getPageCache().get(ORG_ID);
        if (StringUtils.isNotEmpty(orgId) && !"root".equals(orgId)) {
            updateTemplateData(ObjectConverterFactory.getLong(orgId));
        }
        refreshEntryByNode(nodeId);
        showDuplicateMessage(nodeId);
    }

    /**
     * Loads rows for the chosen node and sets the tool states. The root shows all permitted orgs
     * plus the creating org read-only with add and delete disabled. A single org is editable only
     * when it is in that permitted set.
     */
    private void refreshEntryByNode(String nodeId) {
        getPageCache().put(ORG_ID, nodeId);
        Set<Long> orgIdSet = PermUtils.getAllPermOrgs(getCreateOrgId(),
                getPageCache().get("OWN_ORG_LIST_CACHE"), true, "fah_valmap_typenew", getPKId());
        orgIdSet.add(getCreateOrgId());
        if ("root".equals(nodeId)) {
            refreshEntryEntityByOrgId(orgIdSet, null, Boolean.FALSE);
            this.getView().setEnable(Boolean.FALSE, "batchaddentry", "addentryrow", "deleteentryrow");
        } else {
            Long newOrgId = ObjectConverterFactory.getLong(nodeId);
            Boolean flag = Boolean.TRUE;
            if (!orgIdSet.contains(newOrgId)) {
                flag = Boolean.FALSE;
            }
            refreshEntryEntityByOrgId(Collections.singletonList(newOrgId), null, flag);
            this.getView().setEnable(Boolean.TRUE, "batchaddentry", "addentryrow", "deleteentryrow");
        }
    }

    /**
     * Orgs the advanced search applies to: all permitted orgs plus the creating org at the root,
     * otherwise the selected org alone.
     */
    private Set<Long> getFilterOrg() {
        Set<Long> orgIdSet = new HashSet<>();
        if ("root".equals(this.getView().getPageCache().get(ORG_ID))) {
            orgIdSet = PermUtils.getAllPermOrgs(getCreateOrgId(),
                    getPageCache().get("OWN_ORG_LIST_CACHE"), true, "fah_valmap_typenew", getPKId());
            orgIdSet.add(((Long) this.getModel().getValue("org_id")));
        } else {
            orgIdSet.add(ObjectConverterFactory.getLong(this.getPageCache().get(ORG_ID)));
        }
        return orgIdSet;
    }

    /**
     * 更新分录到临时表
     */
    protected void updateTemplateData(Long orgId) {
        String pageId = getUniquePageId(this.getView());

        DBValueSetAndMappingServiceImpl service = new DBValueSetAndMappingServiceImpl();

        Set<Integer> deleteSerialNums = getSerialNumberSetByKey(DELETE_SERIALNUMS);
        Set<Integer> editSerialNums = getSerialNumberSetByKey(EDIT_SERIALNUMS);
        Set<Integer> addSerialNums = getSerialNumberSetByKey(ADD_SERIALNUMS);

        List<SingleLineMappingData> insertData = new LinkedList<>();
        Map<Integer, Long[]> entryIdMap = getEntryIdMap();
        for (Integer serialnumber : deleteSerialNums) {
            SingleLineMappingData deleteInputData = new SingleLineMappingData();
            deleteInputData.setSerialNumber(serialnumber);
            deleteInputData.setOrgGroupId(orgId);
            deleteInputData.setOwnOrgId(orgId);
            deleteInputData.setChangeType("D");
            deleteInputData.setPageId(pageId);
            deleteInputData.setMeta(MappingMetaCache.getMappingMetaCached(((Long) this.getModel().getValue("struc_id")), new Object[]{Boolean.FALSE}));
            deleteInputData.setCreator(ContextUtil.getUserId());
            deleteInputData.setModifor(ContextUtil.getUserId());
            deleteInputData.setCreatetime(new Date());
            deleteInputData.setModifytime(new Date());

            SingleLineMappingData deleteOutPutData = new SingleLineMappingData();
            {
                deleteOutPutData.setSerialNumber(serialnumber);
                deleteOutPutData.setOrgGroupId(orgId);
                deleteOutPutData.setOwnOrgId(orgId);
                deleteOutPutData.setChangeType("D");
                deleteOutPutData.setPageId(pageId);
                deleteOutPutData.setMeta(MappingMetaCache.getMappingMetaCached(((Long) this.getModel().getValue("struc_id")), new Object[]{Boolean.FALSE}));
                deleteOutPutData.setCreator(ContextUtil.getUserId());
                deleteOutPutData.setModifor(ContextUtil.getUserId());
                deleteOutPutData.setCreatetime(new Date());
                deleteOutPutData.setModifytime(new Date());
            }
            // Ids are attached only when the serial number was loaded from storage; rows added and
            // deleted in the same page carry none.
            if (entryIdMap.get(serialnumber) != null) {
                Long[] ids = entryIdMap.get(serialnumber);
                deleteInputData.setId(ids[0]);
                deleteOutPutData.setId(ids[1]);
            }
            insertData.add(deleteInputData);
            insertData.add(deleteOutPutData);
        }
        // Metadata, cached output values and column lists are only read when there are rows to
        // convert.
        if (!editSerialNums.isEmpty() || !addSerialNums.isEmpty()) {
            MappingStructureMeta meta = MappingMetaCache.getMappingMetaCached(((Long) this.getModel().getValue("struc_id")), new Object[]{Boolean.FALSE});
            Map<String, Map<String, String>> outEntityFieldvalueMap = FahMappingUtils.getOutEntityFieldValueMap(this.getPageCache());// 获取输出分录的值

            List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(this.getPageCache());
            List<FahMapColumnStructureInfo>[] columnListArray = FahValMapInitColumnUtil.getColumnListArray(columnStructureList);
            List<FahMapColumnStructureInfo> inputColumnList = columnListArray[0];
            List<FahMapColumnStructureInfo> outputColumnList = columnListArray[1];
            // Only rows in the entry model are walked, so edited or added serial numbers whose
            // rows are not in the model produce no record.
            for (DynamicObject entry : this.getModel().getEntryEntity("entryentity")) {
                Integer serialnumber = entry.getInt("serialnumber");
                if (editSerialNums.contains(serialnumber) || addSerialNums.contains(serialnumber)) {
                    SingleLineMappingData[] data = generateLineData(entry, orgId, entryIdMap, addSerialNums.contains(serialnumber), meta, outEntityFieldvalueMap, inputColumnList, outputColumnList);

                    insertData.add(data[0]);
                    insertData.add(data[1]);
                }
            }
        }
        if (!insertData.isEmpty()) {
            service.insertTempMappingData(getPKId(), insertData);
        }
        //清空所有维护记录
        clearSerialNumsCache();
    }

    /**
     * Page id that keys this page's temporary mapping rows in inserts and queries.
     */
    private String getUniquePageId(IFormView view) {
        return FahMappingUtils.getUniquePageId(view);
    }

    /**
     * Writes one "D" record per row in the entry model for the given org, without record ids and
     * without separate output records.
     */
    private void deleteWholeEntry(Long orgId) {
        List<SingleLineMappingData> insertData = new LinkedList<>();
        for (DynamicObject entry : this.getModel().getEntryEntity("entryentity")) {
            SingleLineMappingData deleteData = new SingleLineMappingData();
            deleteData.setSerialNumber(entry.getInt("serialnumber"));
            deleteData.setOrgGroupId(orgId);
            deleteData.setOwnOrgId(orgId);
            deleteData.setChangeType("D");
            deleteData.setPageId(getUniquePageId(this.getView()));
            deleteData.setMeta(MappingMetaCache.getMappingMetaCached(((Long) this.getModel().getValue("struc_id")), new Object[]{Boolean.FALSE}));
            deleteData.setCreator(ContextUtil.getUserId());
            deleteData.setModifor(ContextUtil.getUserId());
            deleteData.setCreatetime(new Date());
            deleteData.setModifytime(new Date());
            insertData.add(deleteData);
        }
        if (!insertData.isEmpty()) {
            DBValueSetAndMappingServiceImpl service = new DBValueSetAndMappingServiceImpl();
            service.insertTempMappingData(getPKId(), insertData);
        }
    }

    /**
     * Reloads rows for the given orgs, optionally limited to some serial numbers, and caches a
     * fresh id map, so ids from an org shown before do not mix with the new rows.
     */
    private void refreshEntryEntityByOrgId(Collection<Long> orgIds, Set<Integer> serialNums, Boolean enable) {
        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(this.getPageCache());
        List<FahMapColumnStructureInfo>[] columnListArray = FahValMapInitColumnUtil.getColumnListArray(columnStructureList);
        DataSet data = queryMapVal(getPKId(), orgIds, serialNums, null,columnListArray, getUniquePageId(this.getView()));
        Map<Integer, Long[]> entryIdMap = new HashMap<>();
        setValueToPageBySplitPage(this.getView(), 0, data, entryIdMap, true);
        // The whole entry is enabled or disabled according to the caller's permission flag.
        this.getView().setEnable(enable, "entryentity");
        cacheEntryIdMap(entryIdMap);
    }

    /**
     * Converts one entry row into an input record (map value type 1) and an output record (type 0)
     * sharing serial number, dates, enabled flag, check status, org and page id. Text-like columns
     * are stored as strings, cash-flow, account-table and value-set columns as the referenced
     * object's number, and base, assist and dimension columns as its pk. Updates carry stored ids
     * and adds carry none.
     */
    private SingleLineMappingData[] generateLineData(DynamicObject entry, Long orgId, Map<Integer, Long[]> entryIdMap, boolean isAdd,
                                                     MappingStructureMeta meta, Map<String, Map<String, String>> outEntityFieldvalueMap,
                                                     List<FahMapColumnStructureInfo> inputColumnList, List<FahMapColumnStructureInfo> outputColumnList) {
        SingleLineMappingData inPutMappingData = new SingleLineMappingData();
        SingleLineMappingData outPutMappingData = new SingleLineMappingData();
        Integer serialnumber = entry.getInt("serialnumber");
        // 日期为空时取默认生效、失效日期
        Date effectDate = entry.getDate("effectDate") == null ? FahMappingConstant.effectDate : entry.getDate("effectDate");
        Date expireDate = entry.getDate("expireDate") == null ? FahMappingConstant.expireDate : entry.getDate("expireDate");
        boolean enable = entry.getBoolean("enable_en");
        String status = entry.getString("check");
        Object[] inPutValues = new Object[inputColumnList.size()];
        int i = 0;
        for (FahMapColumnStructureInfo inputColumn : inputColumnList) {
            String pageFieldNumber = inputColumn.getPageFieldNumber();
            switch (inputColumn.getDataValueTypeEnum()) {
                case String:
                case Bool:
                case Kingdee_BillDropDownList:
                    inPutValues[i] = entry.getString(pageFieldNumber);
                    break;
                case Kingdee_CashFlow:
                case Kingdee_AccountTable:
                case FahValueSet:
                    inPutValues[i] = entry.get(pageFieldNumber) == null ? null : ((DynamicObject) entry.get(pageFieldNumber)).getString("number");
                    break;
                case BaseProp:
                case AssistProp:
                case Kingdee_AcctAssistDim:
                    Object acct = entry.get(pageFieldNumber);
                    if (null == acct) {
                        inPutValues[i] = null;
                    } else if (acct instanceof DynamicObject) {
                        // Reference columns store the pk when the value is an object and the raw
                        // value when it is already an id.
                        inPutValues[i] = (((DynamicObject) acct).getPkValue());
                    } else {
                        inPutValues[i] = acct;
                    }
            }
            i++;
        }
        inPutMappingData.setMapValueType(1);
        inPutMappingData.setEffectDate(effectDate);
        inPutMappingData.setExpireDate(expireDate);
        inPutMappingData.setEnabled(enable);
        inPutMappingData.setSerialNumber(serialnumber);
        inPutMappingData.setMeta(meta);
        inPutMappingData.setValues(inPutValues);
        inPutMappingData.setStatus(status);
        inPutMappingData.setChangeType(isAdd ? "A" : "U");
        inPutMappingData.setOrgGroupId(orgId);
        inPutMappingData.setOwnOrgId(orgId);
        inPutMappingData.setPageId(getUniquePageId(this.getView()));

        Object[] outValues = new Object[outputColumnList.size()];
        int j = 0;
        for (FahMapColumnStructureInfo outputColumn : outputColumnList) {
            String pageFieldNumber = outputColumn.getPageFieldNumber();
            // Output columns fed from a bill field take their value from the cached dynamic-value
            // map for this serial number rather than from the entry cell; no cached map leaves the
            // slot null.
            if (StringUtils.isNotEmpty(outputColumn.getBillType())) {
                Map<String, String> value = outEntityFieldvalueMap.get(serialnumber.toString());
                if (value != null) {
                    outValues[j] = value.get(pageFieldNumber);
                }
            } else {
                switch (outputColumn.getDataValueTypeEnum()) {
                    case String:
                    case Bool:
                    case Kingdee_BillDropDownList:
                        outValues[j] = entry.getString(pageFieldNumber);
                        break;
                    case Kingdee_CashFlow:
                    case Kingdee_AccountTable:
                    case FahValueSet:
                        outValues[j] = entry.get(pageFieldNumber) == null ? null : ((DynamicObject) entry.get(pageFieldNumber)).getString("number");
                        break;
                    case BaseProp:
                    case AssistProp:
                    case Kingdee_AcctAssistDim:
                        Object acct = entry.get(pageFieldNumber);
                        if (null == acct) {
                            outValues[j] = null;
                        } else if (acct instanceof DynamicObject) {
                            outValues[j] = ((DynamicObject) acct).getPkValue();
                        } else {
                            outValues[j] = acct;
                        }
                }
            }
            j++;

        }
        // Only the output record carries the bitmap of output columns whose values come from a
        // source field.
        outPutMappingData.setOutParamTypeBitMap(entry.getInt("outparamtypebitmap"));
        outPutMappingData.setEffectDate(effectDate);
        outPutMappingData.setExpireDate(expireDate);
        outPutMappingData.setEnabled(enable);
        outPutMappingData.setMapValueType(0);
        outPutMappingData.setSerialNumber(serialnumber);
        outPutMappingData.setMeta(meta);
        outPutMappingData.setValues(outValues);
        outPutMappingData.setStatus(status);
        outPutMappingData.setChangeType(isAdd ? "A" : "U");
        outPutMappingData.setOrgGroupId(orgId);
        outPutMappingData.setOwnOrgId(orgId);
        outPutMappingData.setPageId(getUniquePageId(this.getView()));

        if (!isAdd) {
            Long[] ids = entryIdMap.get(serialnumber);
            if (ids != null) {
                inPutMappingData.setId(ids[0]);
                outPutMappingData.setId(ids[1]);
            }
        }
        // The input record keeps the row's original creator and create time, falling back to the
        // current user and now; the output record always gets the current user and now.
        Date now = new Date();
        // 保存原创建人
        Date entrycreatetime = entry.getDate("entrycreatetime");
        if (entrycreatetime == null) {
            entrycreatetime = now;
        }
        DynamicObject entrycreateuser = entry.getDynamicObject("entrycreateuser");
        long createUserId = ContextUtil.getUserId();
        if (entrycreateuser != null) {
            createUserId = entrycreateuser.getLong("id");
        }
        inPutMappingData.setCreator(createUserId);
        inPutMappingData.setCreatetime(entrycreatetime);
        inPutMappingData.setModifor(ContextUtil.getUserId());
        inPutMappingData.setModifytime(now);
        outPutMappingData.setCreator(ContextUtil.getUserId());
        outPutMappingData.setCreatetime(now);
        outPutMappingData.setModifor(ContextUtil.getUserId());
        outPutMappingData.setModifytime(now);
        return new SingleLineMappingData[]{inPutMappingData, outPutMappingData};
    }

    /**
     * Redraws the tree from the org list and focuses the creating org's node.
     */
    private void buildLeftTree(List<MappingValueTypeOrg> orgList) {
        TreeView treev = this.getControl("treeviewap");
        treev.deleteAllNodes();
        TreeNode node = getRoot(orgList);
        treev.addNode(node);
        treev.updateNode(node);
        String nodeId = ObjectConverterFactory.getString(this.getModel().getValue("org_id"));
        treev.focusNode(node.getTreeNode(nodeId)); // 根据ID获取
    }

    /**
     * Builds a two-level tree: an "all organizations" root, the creating org labelled as such,
     * then each own org marked custom other than the creating org. Only the custom nodes go into
     * the cached treeNodeMap, so search never matches the creating org.
     */
    private TreeNode getRoot(List<MappingValueTypeOrg> orgList) {

        TreeNode root = new TreeNode();
        root.setId("root");
        root.setIsOpened(true);
        root.setText(ResManager.loadKDString("全部组织", "FahValMapEdit_3", "fi-ai-formplugin", new Object[0]));

        long orgId = (Long) this.getModel().getValue("org_id");

        TreeNode createOrg = new TreeNode();
        createOrg.setId(ObjectConverterFactory.getString(orgId));
        String nameText = ((DynamicObject) this.getModel().getValue("org")).getString("name");
        nameText = nameText + ResManager.loadKDString("(创建组织)", "FahValMapEdit_17", "fi-ai-formplugin", new Object[0]);
        createOrg.setText(nameText);
        root.addChild(createOrg);

        Map<String, TreeNode> treeNodeMap = new HashMap<>();

        if (orgList != null && !orgList.isEmpty()) {
            for (MappingValueTypeOrg org : orgList) {
                if (org.isCustom() && !Objects.equals(org.getId(), orgId)) {
                    TreeNode orgNode = new TreeNode();
                    String orgGroupId = ObjectConverterFactory.getString(org.getId());
                    orgNode.setId(orgGroupId);
                    orgNode.setText(org.getName());
                    orgNode.setLongNumber(org.getNumber());
                    treeNodeMap.put(orgGroupId, orgNode);
                    root.addChild(orgNode);
                }
            }
        }
        getPageCache().put("treeNodeMap", SerializationUtils.serializeToBase64(treeNodeMap));
        return root;
    }

    /**
     * "savedonothing" validates header fields in order and cancels at the first failure: number
     * present, name present in the current locale, structure chosen, number format, unique number,
     * then the row limit unless flagged. "newentry" first moves to the last page so a new row is
     * appended there.
     */
    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        String key = ((AbstractOperate) args.getSource()).getOperateKey();
        if ("savedonothing".equals(key)) {
            //数据校验
            String number = (String) this.getModel().getValue("number");
            OrmLocaleValue name = (OrmLocaleValue) this.getModel().getValue("name");

            if (StringUtils.isEmpty(number)) {
                this.getView().showTipNotification(ResManager.loadKDString("请填写“编码”。", "FahValMapEdit_39", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
                return;
            }
            if (name == null || (name.isEmpty()) || StringUtils.isEmpty(name.getLocaleValue())) {
                this.getView().showTipNotification(ResManager.loadKDString("请按要求填写“名称”。", "FahValMapEdit_40", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
                return;
            }
            if (this.getModel().getValue("struc") == null) {
                this.getView().showTipNotification(ResManager.loadKDString("请按要求填写“映射结构”。", "FahValMapEdit_41", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
                return;
            }

            if (!FahMappingUtils.isNumberMatch(number)) {
                this.getView().showTipNotification(ResManager.loadKDString("“编码”仅支持由字母，数字及下划线组成。", "FahValMapEdit_30", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
                return;
            }

            // Uniqueness is checked against other records of the same form, with the current id
            // passed so the record itself does not count.
            if (FahMappingUtils.isNumberRepeat("fah_valmap_typenew", number, this.getModel().getValue("id"))) {
                this.getView().showTipNotification(ResManager.loadKDString("编码已存在，请重新输入。", "FahValMapEdit_4", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
                return;
            }

            String ignoreMaxRow = getPageCache().get("ignoreMaxRow");
            if (ignoreMaxRow == null) {
                String maxRowstr = SysParamConfig.get("FahValMapEntryMaxRows", "1000000");
                // E.g. with the default limit of 1000000, an entry of 1000001 rows is refused with
                // a tip to split it.
                int maxRow = Integer.parseInt(maxRowstr);
                int entryRowCount = this.getModel().getEntryRowCount("entryentity");
                if (entryRowCount > maxRow) {
                    args.setCancel(true);
                    this.getView().showTipNotification(ResManager.loadKDString("配置分录行数超过%1$s行，请拆分成多个配置。", "VchTemplateEdit_120", "fi-ai-formplugin",
                            new Object[]{maxRow}));
                }
            }

        } else if ("newentry".equals(key)) {
            AbstractGrid.GridState entryState = ((EntryGrid) getControl("entryentity")).getEntryState();
            int maxPage = getCurrentMaxPage();
            // An empty entry has no pages and the platform adds the row directly.
            if (maxPage == 0) {
                return;
            }
            if (!Objects.equals(entryState.getCurrentPageIndex(), maxPage)) {
                ((EntryGrid) this.getControl("entryentity")).setPageIndex(maxPage);
            } else {
                EntryInfo entryInfo = this.getModel().getEntryPageInfo("entryentity");
                // When the last page is already full (page size at least 5), pending changes are
                // flushed and the last page re-selected before the row is added.
                if (this.getModel().getEntryEntity("entryentity").size() == entryInfo.getPageSize()  && entryInfo.getPageSize() >= 5) {
                    String orgId = getPageCache().get(ORG_ID);
                    if (StringUtils.isNotEmpty(orgId) && !"root".equals(orgId)) {
                        updateTemplateData(ObjectConverterFactory.getLong(orgId));
                    }
                    ((EntryGrid) this.getControl("entryentity")).setPageIndex(maxPage);
                }
            }
        }
    }

    /**
     * Null when no exclusion set was cached, which the row query takes as no exclusion.
     */
    private Set<Integer> getNeedExcludeSerialNums() {
        if (!StringUtils.isEmpty(this.getView().getPageCache().get("neddExcludeSerialNums"))) {
            return (Set<Integer>) SerializationUtils.deSerializeFromBase64(this.getView().getPageCache().get("neddExcludeSerialNums"));
        }
        return null;
    }

    /**
     * Page count is the ceiling of rows over page size; e.g. 45 rows with page size 20 gives 2 + 1
     * = 3, and 0 rows gives 0.
     */
    private Integer getCurrentMaxPage() {
        int entryCount = this.getModel().getEntryRowCount("entryentity");
        if (entryCount == 0) {
            return 0;
        }
        EntryInfo entryInfo = this.getModel().getEntryPageInfo("entryentity");
        return ((entryCount / entryInfo.getPageSize())
                + ((entryCount % entryInfo.getPageSize()) == 0 ? 0 : 1)
        );
    }

    /**
     * Chooses the page to show after rows change: the current page while rows remain at or after
     * its start, otherwise the previous page. E.g. 40 rows, page size 20 and current page 3 leaves
     * 40 - 2 * 20 = 0 rows, so page 2 is returned.
     */
    private int getCurrentPage(int currentPage, int totalPages) {
        int entryCount = this.getModel().getEntryRowCount("entryentity");
        if (entryCount == 0) {
            return 0;
        }
        EntryInfo entryInfo = this.getModel().getEntryPageInfo("entryentity");
        int totalRecords = this.getModel().getEntryRowCount("entryentity");
        int pageSize = entryInfo.getPageSize();
        int remainingRecordsOnCurrentPage = totalRecords - (currentPage - 1) * pageSize;

        // 检查当前页是否还有记录
        if (remainingRecordsOnCurrentPage > 0) {
            // 如果当前页还有记录，继续使用当前页
            return currentPage;
        } else {
            // 如果当前页没有记录，根据情况决定新的页码
            if (currentPage > 1 && totalPages > 0) {
                // 返回前一页，但确保不会小于1
                return Math.max(1, currentPage - 1);
            } else if (totalPages > 0) {
                // 前一页不存在，返回后一页，但确保不会大于总页数
                return Math.min(currentPage + 1, totalPages);
            } else {
                // 总页数为0时返回第一页
                return 1;
            }
        }
    }


    /**
     * After a successful "savedonothing", persists everything under a lock on the number and a new
     * transaction, then refreshes the page. Failed operations return at once. Validation failures
     * inside the transaction return without the success handling.
     */
    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        if (null != args.getOperationResult() && !args.getOperationResult().isSuccess()) {
            return;
        }
        String key = ((AbstractOperate) args.getSource()).getOperateKey();
        if ("savedonothing".equals(key)) {
            Long pkid;
            String lockKey = getLockKey((String) this.getModel().getValue("number"));
            try (DLock lock = DLock.create(lockKey).fastMode()) {
                // tryLock does not wait; another page saving the same number makes this save fail
                // with a lock error.
                if (lock.tryLock()) {
                    try (TXHandle txHandle = TX.requiresNew()) {
                        // At the root nothing is tracked, so the flush runs only for a concrete
                        // org.
                        if (!"root".equals(this.getPageCache().get(ORG_ID))) {
                            updateTemplateData(ObjectConverterFactory.getLong(this.getPageCache().get(ORG_ID)));
                        }
                        if (!validateTempData()) {
                            return;
                        }
                        // Fails when the own-org cache is empty or an own org already belongs to
                        // another definition of a group that forbids that.
                        if (!saveValMapOrg(getPKId())) {
                            return;
                        }
                        MappingDataCollection mappingData = saveMappingData(isEdit());
                        DBValueSetAndMappingServiceImpl service = new DBValueSetAndMappingServiceImpl();
                        pkid = service.insertMappingData(mappingData);
                    }

                    // A null or zero id from the insert is reported as a failed save.
                    if (null == pkid || pkid == 0) {
                        this.getView().showTipNotification(ResManager.loadKDString("保存失败。", "FahValMapEdit_6", "fi-ai-formplugin", new Object[0]));
                    } else {
                        this.getView().showSuccessNotification(ResManager.loadKDString("保存成功。", "FahValMapEdit_7", "fi-ai-formplugin", new Object[0]));
                        // When checkDuplicate returns false, every row on the current page is
                        // marked checked ("C") and restyled, walking from the page's start row
                        // index.
                        if (!checkDuplicate(pkid, false)) {
                            //如果没有问题，将所有的数据都变成已检查
                            int startRowIndex = this.getModel().getDataEntity(true).getDataEntityState().getEntryStartRowIndex("entryentity");
                            int entryRowCount = this.getModel().getEntryEntity("entryentity").size();
                            for (int i = 0; i < entryRowCount; i++) {
                                this.getModel().setValue("check", "C", startRowIndex);
                                setCellStyle(this.getView(), startRowIndex, "C");
                                startRowIndex++;
                            }
                        }
                        Date date = QueryServiceHelper.queryOne("fah_valmap_typenew", "modifytime",
                                new QFilter[]{new QFilter("id", "=", getPKId())
                                }).getDate("modifytime");
                        // The form switches to EDIT after the first save, so later saves update
                        // instead of insert and isDataChanged starts checking.
                        this.getView().getFormShowParameter().setStatus(OperationStatus.EDIT);
                        this.getView().cacheFormShowParameter();
                        // The new stored modify time becomes the reference for isDataChanged, so
                        // this page's own save is not taken for a change from elsewhere.
                        this.getModel().setValue("lastchecktime", date);
                        this.getModel().setDataChanged(false);
                        this.getView().setEnable(Boolean.FALSE, "number", "struc");
                        //刷新重复数据
                        showDuplicateMessage(getPageCache().get(ORG_ID));
                        // 刷新当前组织的分录
                        if (isEdit()) {
                            // Row index -1 reloads every row of the selected org instead of one
                            // duplicate set and re-enables the add and submit items.
                            entryRowClick(new RowClickEvent(this.getControl("dupentry"), -1));
                        }
                        // 更新缓存
                        ValueSetAndMappingutil.updateMapCountCache(pkid);
                        // 更新org的最大流水号到memory
                        cacheOrgMaxSerialNumber(pkid);
                    }
                } else {
                    throw new KDBizException(
                            ResManager.loadKDString("分布式事务锁加锁失败。", "FahValMapEdit_9", "fi-ai-formplugin", new Object[0]));
                }
            } catch (Exception ex) {
                throw ex;
            }
            this.getModel().setDataChanged(false);
        } else if ("newentry".equals(key)) {
        }
    }

    /**
     * Checks this page's temp data before save: rows whose expiry date is before their effective
     * date, and rows whose output columns are all empty. Offending serial numbers are grouped per
     * org into one message shown in the operation-result form, e.g. "组织：A，流水号：3、5。". Returns true
     * only when neither query found anything.
     */
    private boolean validateTempData() {

        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(this.getPageCache());
        List<FahMapColumnStructureInfo>[] columnListArray = FahValMapInitColumnUtil.getColumnListArray(columnStructureList);
        List<FahMapColumnStructureInfo> outPutList = columnListArray[1];
        List<String> outputDBFields = outPutList.stream().map(FahMapColumnStructureInfo::getFlexFieldNum).collect(Collectors.toList());
        MappingValueDao dao = new MappingValueDaoImpl();
        // Both queries are scoped to this definition and this page id, so other pages' temp rows
        // are not validated here.
        Map<Long, Set<Integer>> timeIllegal = dao.queryTimeIllegalTempData(getPKId(), getUniquePageId(this.getView()));
        Map<Long, Set<Integer>> nullIllegal = dao.queryNullIllegalTempData(getPKId(), outputDBFields, getUniquePageId(this.getView()));
        HashSet<Long> orgIds = new HashSet<>();
        orgIds.addAll(timeIllegal.keySet());
        orgIds.addAll(nullIllegal.keySet());
        Map<Long, PairTuple<String, String>> nameNumberMap = dao.queryOrgNameNumberMap(orgIds);
        StringBuilder errorMsg = new StringBuilder();
        StringBuilder errMsg = new StringBuilder();
        StringBuilder errNum = new StringBuilder();
        if (!timeIllegal.isEmpty()) {
            for (Map.Entry<Long, Set<Integer>> entry : timeIllegal.entrySet()) {
                Long orgId = entry.getKey();
                String orgName = nameNumberMap.get(orgId).getValue();
                for (Integer integer : entry.getValue()) {
                    errNum.append(integer).append('、');
                }

                if (errNum.length() > 0) {
                    errNum.deleteCharAt(errNum.lastIndexOf("、"));
                }

                errMsg.append(String.format(ResManager.loadKDString("组织：%1$s，流水号：%2$s。", "FahValMapEdit_28", "fi-ai-formplugin", new Object[0]),
                        orgName, errNum)).append("\r\n");
                // A new builder per org keeps serial numbers of one org out of the next org's
                // line.
                errNum = new StringBuilder();
            }
            // 拼接
            errorMsg.append(String.format(ResManager.loadKDString(
                    "以下组织存在失效日期小于生效日期的数据，请修改：%1$s%2$s",
                    "FahValMapEdit_33", "fi-ai-formplugin", new Object[0]), "\r\n", errMsg));
        }
        // Reset so the null-value section lists only its own orgs.
        errMsg = new StringBuilder();
        if (!nullIllegal.isEmpty()) {
            for (Map.Entry<Long, Set<Integer>> entry : nullIllegal.entrySet()) {
                Long orgId = entry.getKey();
                String orgName = nameNumberMap.get(orgId).getValue();
                for (Integer integer : entry.getValue()) {
                    errNum.append(integer).append('、');
                }
                if (errNum.length() > 0) {
                    errNum.deleteCharAt(errNum.lastIndexOf("、"));
                }
                errMsg.append(String.format(ResManager.loadKDString("组织：%1$s，流水号：%2$s。", "FahValMapEdit_28", "fi-ai-formplugin", new Object[0]),
                        orgName, errNum)).append("\r\n");
                errNum = new StringBuilder();
            }
            errorMsg.append(String.format(ResManager.loadKDString(
                    "以下组织存在映射目标都为空的数据，至少有一项不能为空，请修改：%1$s%2$s。", "FahValMapEdit_34", "fi-ai-formplugin", new Object[0]),
                    "\r\n", errMsg));
        }
        if (0 == errorMsg.length()) {
            return true;
        }

        FormShowParameter parameters = new FormShowParameter();
        parameters.getOpenStyle().setShowType(ShowType.Modal);
        parameters.setFormId("bos_operationresult");
        parameters.setShowTitle(false);
        parameters.setCustomParam("title", ResManager.loadKDString("保存失败", "FahValMapEdit_35", "fi-ai-formplugin", new Object[0]));
        parameters.setCustomParam("errorMsg", errorMsg.toString());
        this.getView().showForm(parameters);
        return false;
    }

    /**
     * Saves the cached own orgs after the cross-definition check and drops the cached structure
     * for this type so readers reload it. Returns false when the cache is empty or the check
     * fails, which stops the save.
     */
    private boolean saveValMapOrg(Long pkid) {
        String orgCache = getPageCache().get("OWN_ORG_LIST_CACHE");
        if (StringUtils.isNotEmpty(orgCache)) {
            List<MappingValueTypeOrg> orgList = (List<MappingValueTypeOrg>) SerializationUtils.deSerializeFromBase64(orgCache);
            MappingValueDao dao = new MappingValueDaoImpl();
            if (validateNoDuplicate(orgList, ((DynamicObject) getModel().getValue("group")).getLong("id"), pkid)) {
                dao.saveValMapOrg(orgList, pkid, "fah_valmap_typenew");
                // 刷新缓存
                MappingStructureCacheService cacheService = FAHDataCacheMgr.instance.getMappingStructureCacheService();
                cacheService.removeFromCache(cacheService.buildCacheTypeKey(pkid));
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * The group's parent decides whether org reuse is checked: only parents whose MappingGroupEnum
     * says so are checked, and any other parent passes. A group id with no record throws.
     */
    private boolean validateNoDuplicate(List<MappingValueTypeOrg> orgList, Long groupId, Long pkid) {
        // 先判断组织分组
        DynamicObject groupDO = QueryServiceHelper.queryOne("fah_valmap_type_group", "parent.id parentid",
                new QFilter("id", "=", groupId).toArray());
        if (groupDO == null) {
            throw new RuntimeException("not found valmap type group: " + groupId);
        }

        MappingGroupEnum groupEnum = MappingGroupEnum.getEnumById(groupDO.getLong("parentid"));
        if (groupEnum == null || !groupEnum.isCheckOrgRepeat()) {
            return true;
        }

        MappingValueDao dao = new MappingValueDaoImpl();
        // Records of other definitions in the same group that already own any of these orgs; their
        // org numbers and definition numbers are joined with commas into the error.
        DynamicObjectCollection collection = dao.queryDuplicateRecord(orgList, groupId, pkid);
        if (collection.isEmpty()) {
            return true;
        }
        Set<Long> mapTypes = collection.stream().map(o -> o.getLong("maptype")).collect(Collectors.toSet());

        DynamicObjectCollection mapTypeNames = QueryServiceHelper.query("fah_valmap_typenew", "number",
                new QFilter[]{
                        new QFilter("id", "in", mapTypes)});

        StringBuilder orgNumbers = new StringBuilder();
        for (DynamicObject o : collection) {
            orgNumbers.append(o.getString("ownorg.number")).append(",");
        }
        if (orgNumbers.length() > 0) {
            orgNumbers.deleteCharAt(orgNumbers.lastIndexOf(","));
        }
        StringBuilder mapTypeNumbers = new StringBuilder();
        for (DynamicObject o : mapTypeNames) {
            mapTypeNumbers.append(o.getString("number")).append(",");
        }
        if (mapTypeNumbers.length() > 0) {
            mapTypeNumbers.deleteCharAt(mapTypeNumbers.lastIndexOf(","));
        }

        this.getView().showErrorNotification(String.format(ResManager.loadKDString("组织“%1$s”已适用于映射“%2$s”中，不能再设为适用组织。",
                "FahValMapEdit_31", "fi-ai-formplugin", new Object[0]), orgNumbers, mapTypeNumbers));
        return false;
    }

    /**
     * Drops all three tracking sets; callers must have written them to temp data first.
     */
    private void clearSerialNumsCache() {

        getPageCache().remove(EDIT_SERIALNUMS);
        getPageCache().remove(DELETE_SERIALNUMS);
        getPageCache().remove(ADD_SERIALNUMS);
    }

    /**
     * Reacts only to the duplicate list, and not at the root or when the stored data changed.
     * Pending edits are flushed first. Row -1, as sent after a save, reloads every row of the org.
     * A real row shows only the serial numbers listed in it, disables adding and submitting, and
     * stores that subset for the advanced search.
     */
    @Override
    public void entryRowClick(RowClickEvent evt) {
        String orgStr = getPageCache().get(ORG_ID);
        if ("root".equals(orgStr) || isDataChanged()) {
            return;
        }
        EntryGrid source = (EntryGrid) evt.getSource();
        Long orgId = ObjectConverterFactory.getLong(getPageCache().get(ORG_ID));
        Set<Long> orgIdSet = PermUtils.getAllPermOrgs(getCreateOrgId(),
                getPageCache().get("OWN_ORG_LIST_CACHE"), true, "fah_valmap_typenew", getPKId());
        orgIdSet.add(getCreateOrgId());
        if (source.getKey().equals("dupentry")) {
            int row = evt.getRow();
            updateTemplateData(orgId);
            Boolean flag = Boolean.TRUE;
            if (row == -1) {
                this.getView().setEnable(Boolean.TRUE, "bar_saveandnew", "bar_submit", "batchaddentry", "addentryrow");
                if ("root".equals(getPageCache().get(ORG_ID)) || !orgIdSet.contains(orgId)) {
                    flag = Boolean.FALSE;
                }
                this.getView().getPageCache().put("filterSerialNums", SerializationUtils.serializeToBase64(new HashSet<>()));
                refreshEntryEntityByOrgId(Collections.singletonList(orgId), null, flag);

            } else {
                this.getView().setEnable(Boolean.FALSE, "bar_saveandnew", "bar_submit", "batchaddentry", "addentryrow");
                // 只显示所选重复行中的流水号
                String s = (String) this.getModel().getValue("serialnums");
                // The cell holds comma-joined serial numbers as written by showDuplicateMessage,
                // e.g. "3,8" becomes the set {3, 8}.
                String[] serialNums = s.split(",");
                Set<Integer> serialNumSet = new HashSet<>(serialNums.length);
                Arrays.stream(serialNums).forEach(o -> serialNumSet.add(ObjectConverterFactory.getInteger(o)));
                if ("root".equals(getPageCache().get(ORG_ID)) || !orgIdSet.contains(orgId)) {
                    flag = Boolean.FALSE;
                }
                this.getView().getPageCache().put("filterSerialNums", SerializationUtils.serializeToBase64(serialNumSet));
                refreshEntryEntityByOrgId(Collections.singletonList(orgId), serialNumSet, flag);
            }
        }
    }

    /**
     * Returns a fresh deserialized set, or a new empty one; changes stay local until
     * cacheSerialNumberSetByKey writes them back.
     */
    private Set<Integer> getSerialNumberSetByKey(String key) {
        return this.getPageCache().get(key) != null ? (Set<Integer>) SerializationUtils.deSerializeFromBase64(this.getPageCache().get(key))
                : new HashSet<Integer>(8);
    }

    /**
     * Overwrites the cached set for the key with the given one.
     */
    private void cacheSerialNumberSetByKey(String key, Set<Integer> serialNums) {
        this.getPageCache().put(key, SerializationUtils.serializeToBase64(serialNums));
    }

    //普通按钮：固定按钮
    @Override
    public void click(EventObject evt) {
        if (isDataChanged()) return;
        super.click(evt);
        String key = ((Control) evt.getSource()).getKey();
        switch (key) {
            case "ownorglist":
                showOwnOrgList();
                break;

            default:
                // 筛选动态字段
                Boolean isOutEntityField = (Boolean) this.getModel().getValue("outentityfield");
                if (isOutEntityField) {
                    Long mapTypeId = (Long) this.getModel().getValue("id");
                    Long eOrg_id = (Long) this.getModel().getValue("eorg_id");
                    FahValMapFilterUtil.click(this, key, mapTypeId, eOrg_id);
                }
                break;
        }
    }




    /**
     * Wraps the element list in a paged entry element, stores it serialized in the page cache and
     * drops the per-thread copy so getEntryElement reads the new one.
     */
    private void cacheEntryElement(List<Element> elementList) {
        EntryElement entryElement = new EntryElement("entryentity");
        entryElement.setItems(elementList);
        entryElement.setSplitPage(true);

        // 更新
        ThreadCache.remove(CACHE_KEY_GET_ENTRY_ELEMENT);
        this.getPageCache().put(CACHE_KEY_ENTRYENTITY_ELEMENT, SerializationUtils.serializeToBase64(entryElement));
    }

    /**
     * Builds the entry columns on the view from the current element; callers refresh the entry
     * afterwards.
     */
    public void entryBuild() {
        EntryElement element = getEntryElement();
        element.build(this.getView());
    }

    /**
     * Deserializes the cached element once per thread under CACHE_KEY_GET_ENTRY_ELEMENT and reuses
     * it for later calls in the same request; with nothing cached an empty paged element is
     * returned.
     */
    private EntryElement getEntryElement() {
        return (EntryElement) ThreadCache.get(CACHE_KEY_GET_ENTRY_ELEMENT, () -> {
            String elements = getPageCache().get(CACHE_KEY_ENTRYENTITY_ELEMENT);
            if (elements == null) {
                List<Element> elementList = new LinkedList<>();
                EntryElement entryElement = new EntryElement("entryentity");
                entryElement.setItems(elementList);
                entryElement.setSplitPage(true);
                return entryElement;
            }
            return (EntryElement) SerializationUtils.deSerializeFromBase64(elements);
        });
    }


    /**
     * Removes all entry rows from the model.
     */
    private void clearEntryData() {
        this.getModel().deleteEntryData("entryentity");
    }

    /**
     * Passes the row's org to the filter helper so the F7 lists can be filtered by it.
     */
    @Override
    public void beforeF7Select(BeforeF7SelectEvent evt) {
        Long eOrgId = (Long) this.getModel().getValue("eorg_id");
        FahValMapFilterUtil.beforeF7Select(evt, eOrgId, getPageCache(), true);
    }

    /**
     * Builds the header record for saving. The name goes in both as text and as a locale value,
     * and the check status defaults to "0". An edit keeps the stored creator and create time; a
     * new definition is enabled and stamped with the current user and time. The page id lets the
     * insert pick up this page's temp rows.
     */
    private MappingDataCollection saveMappingData(boolean isEdit) {
        MappingDataCollection mappingDataCollection = new MappingDataCollection();
        mappingDataCollection.setId(getPKId());
        mappingDataCollection.setEdit(isEdit);
        Date now = new Date();
        mappingDataCollection.setName(this.getModel().getValue("name").toString());
        mappingDataCollection.setLocaleValue((OrmLocaleValue) this.getModel().getValue("name"));
        mappingDataCollection.setNumber((String) this.getModel().getValue("number"));
        mappingDataCollection.setDescription((String) this.getModel().getValue("description"));
        mappingDataCollection.setLocaleValue((OrmLocaleValue) this.getModel().getValue("name"));
        if (StringUtils.isEmpty((String) this.getModel().getValue("checkstatus"))) {
            mappingDataCollection.setcheckStatus("0");
        } else {
            mappingDataCollection.setcheckStatus((String) this.getModel().getValue("checkstatus"));
        }

        mappingDataCollection.setOrgid((Long) this.getModel().getValue("org_id"));
        if (isEdit) {
            mappingDataCollection.setEnable(ObjectConverterFactory.getBoolean(this.getModel().getValue("enable")));
            mappingDataCollection.setCreatetime((Date) this.getModel().getValue("createtime"));
            mappingDataCollection.setCreator((Long) this.getModel().getValue("creator_id"));
            mappingDataCollection.setModifytime(now);
            mappingDataCollection.setModifor(UserServiceHelper.getCurrentUserId());
        } else {
            mappingDataCollection.setEnable(true);
            mappingDataCollection.setCreatetime(now);
            mappingDataCollection.setCreator(UserServiceHelper.getCurrentUserId());
            mappingDataCollection.setModifytime(now);
            mappingDataCollection.setModifor(UserServiceHelper.getCurrentUserId());
        }
        mappingDataCollection.setGroup((Long) this.getModel().getValue("group_id"));
        mappingDataCollection.setPageId(getUniquePageId(this.getView()));
        mappingDataCollection.setMeta(MappingMetaCache.getMappingMetaCached(((Long) this.getModel().getValue("struc_id")), new Object[]{Boolean.FALSE}));
        return mappingDataCollection;
    }

    /**
     * Turns batch-add results into temp "A" records for the focused org, numbering rows from its
     * cached maximum. Each value map is fed to a builder: collections as array values, empty
     * collections and single values as fixed values. The iterator yields one row buffer per step,
     * and each buffer becomes an input/output pair.
     */
    void generateLineDataByBatchAdd(List<Map<String, Object>> mulValues) {
        List<SingleLineMappingData> insertData = new LinkedList<>();
        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(this.getPageCache());
        List<FahMapColumnStructureInfo>[] columnListArray = FahValMapInitColumnUtil.getColumnListArray(columnStructureList);
        List<FahMapColumnStructureInfo> inputColumnList = columnListArray[0];
        List<FahMapColumnStructureInfo> outputColumnList = columnListArray[1];
        HashMap<Long, Integer> orgMaxSerialNumber = (HashMap<Long, Integer>) SerializationUtils.deSerializeFromBase64(this.getPageCache().get("orgMaxSerialNumber"));
        Long id;
        // Same org choice as addentryrow: focused node, or the creating org when nothing is
        // focused.
        if (((TreeView) this.getView().getControl("treeviewap")).getTreeState().getFocusNodeId() == null) {
            id = (Long) this.getModel().getValue("org_id");
        } else {
            id = Long.parseLong(((TreeView) this.getView().getControl("treeviewap")).getTreeState().getFocusNodeId());
        }
        int serialnumber;
        // A missing maximum starts numbering at 0, so the first generated row is 1; e.g. max 8 and
        // three rows gives 9, 10 and 11.
        if (StringUtils.isEmpty(orgMaxSerialNumber.get(id))) {
            serialnumber = 0;
        } else {
            serialnumber = orgMaxSerialNumber.get(id);
        }
        IntArraySequenceIteratorBuilder builder = new IntArraySequenceIteratorBuilder();
        // Buffer slots 0 to n-1 hold the structure columns, and the next four hold effective date,
        // expiry date, enabled flag and output bitmap; e.g. with 3 columns those are slots 3, 4, 5
        // and 6.
        int regularIndex = columnStructureList.size();
        for (Map<String, Object> mulValue : mulValues) {
            builder.reset();
            int index = 0;
            IntSizeBitSet bitSet = new IntSizeBitSet();
            for (FahMapColumnStructureInfo columnStructureInfo : columnStructureList) {
                String pageFieldNumber = columnStructureInfo.getPageFieldNumber();
                Object value = mulValue.get(pageFieldNumber);

                // Output columns taken from a bill field arrive as a JSON string whose "dynFldVal"
                // holds a serialized value set; only its first entry is used. Constants are
                // resolved to text. A source field stores its text and sets the column's bit. Any
                // other value type throws.
                if (MappingValueType.OUTPUT == columnStructureInfo.getMappingValueType() && StringUtils.isNotEmpty(columnStructureInfo.getBillType())) {
                    String billFieldValue;
                    if (StringUtils.isEmpty(value)) {
                        billFieldValue = "";
                    } else {
                        String dynFldCfgReturnMapStr = value.toString();
                        JSONObject jsonObject = JSON.parseObject(dynFldCfgReturnMapStr);
                        String dynFldVal = jsonObject.getString("dynFldVal");
                        if (!StringUtils.isEmpty(dynFldVal)) {
                            DynamicExtractFieldValueSetData fieldValueSetData = (DynamicExtractFieldValueSetData) SerializationUtils.deSerializeFromBase64(dynFldVal);
                            DynamicExtractFieldValueSet fieldValueSet = fieldValueSetData.getFieldValueSetList().get(0);
                            if (fieldValueSet.getGetValueType() == ExtractTypeEnum.CONSTANT_VALUE) {
                                billFieldValue = FahMappingUtils.getConstantValueFromDynValueSet(fieldValueSet, columnStructureInfo);
                            } else if (fieldValueSet.getGetValueType() == ExtractTypeEnum.SOURCE_FIELD) {
                                billFieldValue = fieldValueSet.getTextValue();
                                if (StringUtils.isNotEmpty(billFieldValue)) {
                                    bitSet.set(columnStructureInfo.getSeq());
                                }
                            } else {
                                throw new KDBizException("map get value from bill not support getValueType:" + fieldValueSet.getGetValueType());
                            }
                        } else {
                            billFieldValue = "";
                        }
                    }
                    builder.addFixedValue(index, billFieldValue);
                } else {
                    if (value instanceof Collection<?>) {
                        if (((Collection<?>) value).isEmpty()) {
                            builder.addFixedValue(index, null);
                        } else {
                            builder.addArrayValue((((Collection<?>) value).toArray()));
                        }
                    } else {
                        builder.addFixedValue(index, value);
                    }
                }
                index++;
            }

            // Only the first int of the bit set is kept as the bitmap, so it covers the first 32
            // column sequence numbers.
            int outParamTypeBitMap = bitSet.cardinality() > 0 ? bitSet.toIntArray()[0] : 0;
            // 设置日期和启用
            builder.addFixedValue(index++, mulValue.get("effectdate"));
            builder.addFixedValue(index++, mulValue.get("expiredate"));
            builder.addFixedValue(index++, mulValue.get("enable_en"));
            builder.addFixedValue(index, outParamTypeBitMap);

            IntArraySequenceIterator iterator = builder.build();
            long size = iterator.getTotalStepCnt();
            if (size > 0L) {
                //批量增行的行数不能超过int上限
                if (size >= Integer.MAX_VALUE) {
                    this.getView().showTipNotification(ResManager.loadKDString("批量增行数超过上限，请分批增行。", "FahValMapEdit_20", "fi-ai-formplugin", new Object[0]));
                    return;
                }


                while (iterator.hasNext()) {
                    serialnumber++;
                    SingleLineMappingData inPutMappingData = new SingleLineMappingData();
                    SingleLineMappingData outPutMappingData = new SingleLineMappingData();
                    Object[] rowValueBuf = iterator.next();

                    Date effectDate = ObjectConverterFactory.getDate(rowValueBuf[regularIndex], FahMappingConstant.effectDate);
                    Date expireDate = ObjectConverterFactory.getDate(rowValueBuf[regularIndex + 1], FahMappingConstant.expireDate);
                    // The enabled slot is unboxed directly, so every value map needs a non-null
                    // "enable_en".
                    boolean enable = (boolean) rowValueBuf[regularIndex + 2];
                    int outParamTypeBitMap1 = (int) rowValueBuf[regularIndex + 3];
                    Date now = new Date();
                    Long createUserId = ContextUtil.getUserId();
                    Object[] inPutValues = new Object[inputColumnList.size()];
                    int i = 0;
                    // Input values come from the first buffer slots in order, so this relies on
                    // the structure list putting input columns before output columns, in the same
                    // order getColumnListArray splits them; i continues into the output loop.
                    for (FahMapColumnStructureInfo inputColumn : inputColumnList) {
                        switch (inputColumn.getDataValueTypeEnum()) {
                            case String:
                            case Bool:
                            case Kingdee_BillDropDownList:
                                inPutValues[i] = rowValueBuf[i];
                                break;
                            case Kingdee_CashFlow:
                            case Kingdee_AccountTable:
                            case FahValueSet:
                                if (rowValueBuf[i] != null) {
                                    inPutValues[i] = rowValueBuf[i];
                                }
                                break;
                            case BaseProp:
                            case AssistProp:
                            case Kingdee_AcctAssistDim:
                                // In batch add empty reference columns are stored as 0 instead of
                                // null.
                                if (rowValueBuf[i] == null) {
                                    inPutValues[i] = 0L;
                                } else {
                                    inPutValues[i] = rowValueBuf[i];
                                }
                                break;
                        }
                        i++;
                    }
                    inPutMappingData.setMapValueType(1);
                    inPutMappingData.setEffectDate(effectDate);
                    inPutMappingData.setExpireDate(expireDate);
                    inPutMappingData.setEnabled(enable);
                    inPutMappingData.setOutParamTypeBitMap(outParamTypeBitMap1);
                    inPutMappingData.setSerialNumber(serialnumber);
                    inPutMappingData.setMeta(MappingMetaCache.getMappingMetaCached(((Long) this.getModel().getValue("struc_id")), new Object[]{Boolean.FALSE}));
                    inPutMappingData.setValues(inPutValues);
                    inPutMappingData.setStatus("A");
                    inPutMappingData.setChangeType("A");
                    inPutMappingData.setOrgGroupId(id);
                    inPutMappingData.setOwnOrgId(id);
                    inPutMappingData.setPageId(getUniquePageId(this.getView()));
                    inPutMappingData.setCreator(createUserId);
                    inPutMappingData.setCreatetime(now);
                    inPutMappingData.setModifor(createUserId);
                    inPutMappingData.setModifytime(now);

                    Object[] outValues = new Object[outputColumnList.size()];
                    int j = 0;
                    for (FahMapColumnStructureInfo outputColumn : outputColumnList) {
                        if (StringUtils.isNotEmpty(outputColumn.getBillType())) {
                            outValues[j] = ObjectConverterFactory.getString(rowValueBuf[i]);
                        } else {
                            switch (outputColumn.getDataValueTypeEnum()) {
                                case String:
                                case Bool:
                                case Kingdee_BillDropDownList:
                                    outValues[j] = ObjectConverterFactory.getString(rowValueBuf[i]);
                                    break;
                                case Kingdee_CashFlow:
                                case Kingdee_AccountTable:
                                case FahValueSet:
                                    if (rowValueBuf[i] != null) {
                                        Object data = rowValueBuf[i];
                                        // Reference outputs may arrive as objects or as JSON maps;
                                        // either way the "number" (or "id" below) entry is stored.
                                        if (data instanceof DynamicObject) {
                                            outValues[j] = ((DynamicObject) data).get("number");
                                        } else if (data instanceof LinkedHashMap<?, ?>) {
                                            outValues[j] = ((LinkedHashMap<?, ?>) data).get("number");
                                        }
                                    }
                                    break;
                                case BaseProp:
                                case AssistProp:
                                case Kingdee_AcctAssistDim:
                                    if (rowValueBuf[i] == null) {
                                        outValues[j] = 0L;
                                    } else {
                                        Object data = rowValueBuf[i];
                                        if (data instanceof DynamicObject) {
                                            outValues[j] = ((DynamicObject) data).get("id");
                                        } else if (data instanceof LinkedHashMap<?, ?>) {
                                            outValues[j] = ((LinkedHashMap<?, ?>) data).get("id");
                                        }
                                    }
                                    break;
                            }
                        }
                        i++;
                        j++;
                    }
                    outPutMappingData.setEffectDate(effectDate);
                    outPutMappingData.setExpireDate(expireDate);
                    outPutMappingData.setEnabled(enable);
                    outPutMappingData.setOutParamTypeBitMap(outParamTypeBitMap1);
                    outPutMappingData.setMapValueType(0);
                    outPutMappingData.setSerialNumber(serialnumber);
                    outPutMappingData.setMeta(MappingMetaCache.getMappingMetaCached(((Long) this.getModel().getValue("struc_id")), new Object[]{Boolean.FALSE}));
                    outPutMappingData.setValues(outValues);
                    outPutMappingData.setStatus("A");
                    outPutMappingData.setChangeType("A");
                    outPutMappingData.setOrgGroupId(id);
                    outPutMappingData.setOwnOrgId(id);
                    outPutMappingData.setPageId(getUniquePageId(this.getView()));
                    outPutMappingData.setCreator(createUserId);
                    outPutMappingData.setCreatetime(now);
                    outPutMappingData.setModifor(createUserId);
                    outPutMappingData.setModifytime(now);
                    insertData.add(inPutMappingData);
                    insertData.add(outPutMappingData);
                    // Inserts every 3000 records (1500 rows) and starts a new list to bound memory
                    // during large batches.
                    if (insertData.size() == 3000) {
                        DBValueSetAndMappingServiceImpl service = new DBValueSetAndMappingServiceImpl();
                        service.insertTempMappingData(getPKId(), insertData);
                        insertData = new LinkedList<>();
                    }
                }
            }
        }
        if (!insertData.isEmpty()) {
            // 更新org的最大流水号到memory
            orgMaxSerialNumber.put(id, serialnumber);
            this.getPageCache().put("orgMaxSerialNumber", SerializationUtils.serializeToBase64(orgMaxSerialNumber));
            DBValueSetAndMappingServiceImpl service = new DBValueSetAndMappingServiceImpl();
            service.insertTempMappingData(getPKId(), insertData);
            insertData.clear();
        }
    }

    /**
     * Handles closing dialogs by action id, then handles output bill-field dialogs, whose action
     * id is the column key. Batch add flushes pending edits, generates temp rows, then reloads
     * when on the last page or raises the stored row count so paging sees the new rows. The org
     * dialogs replace the cached own-org list, and the search dialog stores its filter and
     * reloads.
     */
    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        String key = evt.getActionId();
        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(this.getPageCache());
        switch (key) {
            case "fah_batchaddentry":
                if (StringUtils.isEmpty(evt.getReturnData())) {
                    break;
                }
                // Flushed first so tracked edits reach temp data before the generated rows are
                // added.
                this.updateTemplateData(ObjectConverterFactory.getLong(getPageCache().get(ORG_ID)));
                List<Map<String, Object>> mulValues = (List<Map<String, Object>>) (SerializationUtils.fromJsonString((String) evt.getReturnData(), List.class));
                generateLineDataByBatchAdd(mulValues);
                int maxPage = getCurrentMaxPage();
                AbstractGrid.GridState entryState = ((EntryGrid) getControl("entryentity")).getEntryState();
                if (maxPage == 0 || Objects.equals(entryState.getCurrentPageIndex(), maxPage)) {
                    Map<Integer, Long[]> entryIdMap = getEntryIdMap();
                    List<FahMapColumnStructureInfo>[] columnListArray = FahValMapInitColumnUtil.getColumnListArray(columnStructureList);
                    Set<Integer> needExcludeSerialNums = getNeedExcludeSerialNums();
                    DataSet allDataSet = queryMapVal(
                            (Long) this.getModel().getValue("id"),
                            Collections.singletonList(ObjectConverterFactory.getLong(getPageCache().get(ORG_ID))),
                            null,
                            needExcludeSerialNums
                            ,columnListArray,
                            getUniquePageId(this.getView()));
                    setValueToPageBySplitPage(this.getView(), 0, allDataSet,
                            entryIdMap, true);
                } else {
                    DataEntityState dataEntityState = this.getModel().getDataEntity(true).getDataEntityState();
                    int needAddRow;
                    if (dataEntityState.getEntryRowCount("entryentity") == null) {
                        needAddRow = 0;
                    } else {
                        needAddRow = dataEntityState.getEntryRowCount("entryentity");
                    }
                    // Off the last page only the row count grows by the number of value maps
                    // returned, so the pager gets more pages without a reload.
                    dataEntityState.setEntryRowCount("entryentity", mulValues.size() + needAddRow);
                }
                break;

            case "baritem_showaclorg":
                String returnData = (String) evt.getReturnData();
                // A null return means the dialog was cancelled and the cached list stays as it
                // was.
                if (returnData != null) {
                    getPageCache().put("OWN_ORG_LIST_CACHE", returnData);
                    List<MappingValueTypeOrg> orgList = (List<MappingValueTypeOrg>) SerializationUtils.deSerializeFromBase64(returnData);
                    displayOwnOrgNames(orgList);
                }
                break;

            case "tree_addrow":
                returnData = (String) evt.getReturnData();
                if (StringUtils.isNotEmpty(returnData)) {

                    List<MappingValueTypeOrg> selectRows = (List<MappingValueTypeOrg>) SerializationUtils.deSerializeFromBase64(returnData);
                    String orgCache = getPageCache().get("OWN_ORG_LIST_CACHE");
                    if (StringUtils.isNotEmpty(orgCache)) {
                        List<MappingValueTypeOrg> orgList = (List<MappingValueTypeOrg>) SerializationUtils.deSerializeFromBase64(orgCache);
                        // Selected orgs missing from the cached list are ignored; an empty list
                        // leaves the tree unchanged.
                        if (orgList == null || orgList.isEmpty()) {
                            break;
                        }
                        for (MappingValueTypeOrg selectRow : selectRows) {
                            MappingValueTypeOrg org = findOrgById(orgList, selectRow.getId());
                            if (org != null) {
                                org.setCustom(Boolean.TRUE);
                            }
                        }
                        buildLeftTree(orgList);
                        getPageCache().put("OWN_ORG_LIST_CACHE", SerializationUtils.serializeToBase64(orgList));
                    }
                }
                break;
            case "fah_mapentry_search": // 高级搜索
                if (StringUtils.isEmpty(evt.getReturnData())) {
                    break;
                }
                this.getPageCache().put("searchCache", (String) evt.getReturnData());
                Map<Integer, Long[]> entryIdMap = getEntryIdMap();
                Set<Integer> needExcludeSerialNums = getNeedExcludeSerialNums();
                String serialNumSetString = this.getView().getPageCache().get("filterSerialNums");
                Set<Integer> serialNumSet = null;
                if (!StringUtils.isEmpty(serialNumSetString)) {
                    serialNumSet = (Set<Integer>) SerializationUtils.deSerializeFromBase64(serialNumSetString);
                }
                List<FahMapColumnStructureInfo>[] columnListArray = FahValMapInitColumnUtil.getColumnListArray(columnStructureList);
                // Reapplies the new filter to the orgs of the selected node, and keeps any
                // duplicate-set subset and exclusions in force.
                DataSet allDataSet = queryMapVal(
                        (Long) this.getModel().getValue("id"),
                        getFilterOrg(),
                        serialNumSet,
                        needExcludeSerialNums
                        ,columnListArray,
                        getUniquePageId(this.getView()));
                setValueToPageBySplitPage(this.getView(), 0, allDataSet,
                        entryIdMap, true);
                break;
            default:
        }
        // 输出分录动态字段取值
        Map<String, FahMapColumnStructureInfo> outPutBillFieldInfoMap = FahValMapInitColumnUtil.getOutPutBillFieldInfoMap(columnStructureList);
        FahMapColumnStructureInfo outPutBillFieldInfo = outPutBillFieldInfoMap.get(key);
        // An output bill-field dialog returns a description for the cell and a serialized value
        // set. A constant yields resolved text and a source field yields its text with the
        // column's bit set and the bitmap written back to the row. The value is cached under the
        // current row's serial number for the next flush.
        if (null != outPutBillFieldInfo) {
            Integer seq = outPutBillFieldInfo.getSeq();
            Map<String, Map<String, String>> outEntityFieldValueMap_close = FahMappingUtils.getOutEntityFieldValueMap(this.getPageCache());
            HashMap<String, String> data = (HashMap<String, String>) evt.getReturnData();
            if (data != null) {
                String value = null;
                this.getModel().setValue(key, data.get("dynFldDesc"));
                String dynFldVal = data.get("dynFldVal");
                if (!StringUtils.isEmpty(dynFldVal)) {
                    DynamicExtractFieldValueSetData fieldValueSetData = (DynamicExtractFieldValueSetData) SerializationUtils.deSerializeFromBase64(dynFldVal);
                    DynamicExtractFieldValueSet fieldValueSet = fieldValueSetData.getFieldValueSetList().get(0);

                    int outParamTypeBitMap = (int) this.getModel().getValue("outparamtypebitmap");
                    IntSizeBitSet bitSet = IntSizeBitSet.buildWithDefaultValue(outParamTypeBitMap);

                    if (fieldValueSet.getGetValueType() == ExtractTypeEnum.CONSTANT_VALUE) {
                        value = FahMappingUtils.getConstantValueFromDynValueSet(fieldValueSet, outPutBillFieldInfo);
                        bitSet.clear(seq);
                    } else if (fieldValueSet.getGetValueType() == ExtractTypeEnum.SOURCE_FIELD) {
                        value = fieldValueSet.getTextValue();

                        bitSet.set(seq);

                        int paramBitMap = bitSet.cardinality() > 0 ? bitSet.toIntArray()[0] : 0;
                        this.getModel().setValue("outparamtypebitmap", paramBitMap);
                    }
                }
                outEntityFieldValueMap_close.computeIfAbsent(this.getModel().getValue("serialnumber").toString(), (v) -> new HashMap<>()).put(key, value);
                FahMappingUtils.cacheOutEntityFieldValueMap(this.getPageCache(), outEntityFieldValueMap_close);
            }
        }
    }

    /**
     * Linear search by id value; null when no org matches.
     */
    private MappingValueTypeOrg findOrgById(List<MappingValueTypeOrg> orgList, Long id) {
        for (MappingValueTypeOrg org : orgList) {
            if (org.getId().longValue() == id.longValue()) {
                return org;
            }
        }
        return null;
    }

    /**
     * Protected hook that forwards row styling by check status to the shared utility.
     */
    protected void setCellStyle(IFormView view, int rowNum, String status) {
        FahMappingUtils.setCellStyle(view, rowNum, status);
    }

    /**
     * Each new entry row is styled from its check status and gets the focused org as eorg, or the
     * creating org when the root or nothing is focused.
     */
    @Override
    public void afterAddRow(AfterAddRowEventArgs e) {
        super.afterAddRow(e);
        if ("entryentity".equals(e.getEntryProp().getName())) {
            for (RowDataEntity row : e.getRowDataEntities()) {
                int index = row.getRowIndex();
                setCellStyle(this.getView(), index, (String) this.getModel().getValue("check", index));
                TreeView treev = this.getControl("treeviewap");
                if (treev.getTreeState().getFocusNodeId() == null || "root".equals(treev.getTreeState().getFocusNodeId())) {
                    this.getModel().setValue("eorg", this.getModel().getValue("org"), index);
                } else {
                    this.getModel().setValue("eorg", treev.getTreeState().getFocusNodeId(), index);
                }
            }
        }
    }

    /**
     * Searches the custom org nodes by number or name substring and moves focus to the next match
     * after the focused node, wrapping round. E.g. matches [A, B, C] with B focused moves to C,
     * and with C focused moves to A. Blank text or no match leaves the tree unchanged.
     */
    @Override
    public void search(SearchEnterEvent searchEnterEvent) {
        String searchText = searchEnterEvent.getText();
        TreeView tree = ((TreeView) this.getView().getControl("treeviewap"));
        if (StringUtils.isEmpty(searchText)) {
            return;
        }
        List<String> treeIdList = new ArrayList<>(16);
        HashMap<String, TreeNode> treeNodeMap = (HashMap<String, TreeNode>) (SerializationUtils.deSerializeFromBase64(this.getPageCache().get("treeNodeMap")));
        for (Map.Entry<String, TreeNode> entry : treeNodeMap.entrySet()) {
            if (entry.getValue().getLongNumber().contains(searchText) || entry.getValue().getText().contains(searchText)) {
                treeIdList.add(entry.getKey());
            }
        }
        if (treeIdList.isEmpty()) {
            return;
        }
        // Match order follows the HashMap's iteration order of the cached node map, which repeats
        // for the same cached map.
        String selectedGroup = tree.getTreeState().getFocusNodeId();
        if (StringUtils.isNotEmpty(selectedGroup) && treeIdList.contains(selectedGroup)) {
            int i = treeIdList.indexOf(selectedGroup);
            if (i == treeIdList.size() - 1) {
                TreeNode treeNode = treeNodeMap.get(treeIdList.get(0));
                if (StringUtils.isNotEmpty(treeNode.getParentid())) {
                    tree.expand(treeNode.getParentid());
                }
                tree.focusNode(treeNode);
            } else {
                TreeNode treeNode = treeNodeMap.get(treeIdList.get(i + 1));
                if (StringUtils.isNotEmpty(treeNode.getParentid())) {
                    tree.expand(treeNode.getParentid());
                }
                tree.focusNode(treeNode);
            }
        } else {
            TreeNode treeNode = treeNodeMap.get(treeIdList.get(0));
            if (StringUtils.isNotEmpty(treeNode.getParentid())) {
                tree.expand(treeNode.getParentid());
            }
            tree.focusNode(treeNode);
        }
    }


    /**
     * 数据已被他人修改时，提示重新进入页面
     */
    private boolean isDataChanged() {
        if (isEdit()) {
            Date lastchecktime = (Date) this.getModel().getValue("lastchecktime");
            DynamicObject obj = QueryServiceHelper.queryOne("fah_valmap_typenew", "modifytime",
                    new QFilter[]{new QFilter("id", "=", getPKId())
                    });
            if (obj != null && lastchecktime.getTime() != obj.getDate("modifytime").getTime()) {
                this.getView().showConfirm(ResManager.loadKDString("页面数据存在更新，请重新进入页面。", "FahValMapEdit_38", "fi-ai-formplugin", new Object[0]),
                        MessageBoxOptions.OK, new ConfirmCallBackListener("datachangeconfirm"));
                return true;
            }
        }
        return false;
    }


    /**
     * Adds the advanced search filter, when one is cached, to the row query; the same page id is
     * passed so this page's temp rows are part of the query.
     */
    private DataSet queryMapVal(long id, Collection<Long> groupIds, Set<Integer> filterSerialNums
            , Set<Integer> needExcludeSerialNums, List<FahMapColumnStructureInfo>[] columnListArray, String uniquePageId) {
        String searchInfo = this.getView().getPageCache().get("searchCache");
        SqlBuilder sqlBuilder;
        if (StringUtils.isEmpty(searchInfo)) {
            sqlBuilder = new SqlBuilder();
        } else {
            List<List<SimpleQFilterInfo1>> filterGroupCollection = (List<List<SimpleQFilterInfo1>>) SerializationUtils.deSerializeFromBase64(searchInfo);
            sqlBuilder = FilterUtils.toSqlBuilder3(filterGroupCollection);
        }
        return FahMappingUtils.queryMapVal(id, groupIds, filterSerialNums, needExcludeSerialNums, columnListArray, uniquePageId, sqlBuilder);
    }


    /**
     * Same dialog and parameters as the "baritem_showaclorg" toolbar item, with the same callback
     * id, so closedCallBack handles both the same way.
     */
    private void showOwnOrgList() {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("fah_valmap_type_orgedit");
        parameter.getOpenStyle().setShowType(ShowType.Modal);
        parameter.setCustomParam("MAP_TYPE_ID", getPKId());
        parameter.setCustomParam("createorg", this.getModel().getValue("org_id"));
        parameter.setCustomParam("OWN_ORG_LIST_CACHE", getPageCache().get("OWN_ORG_LIST_CACHE"));
        parameter.setCustomParam("dupcheck", getPageCache().get(DUP_CHECK_RESULT));
        parameter.setCustomParam("grouptype", getGroupType());
        if (isEdit() && "0".equals(this.getModel().getValue("checkstatus"))) {
            parameter.setCustomParam("checkstatus", "0");
        }
        parameter.setCloseCallBack(new CloseCallBack(this, "baritem_showaclorg"));
        this.getView().showForm(parameter);

    }

    /**
     * Shows the own orgs as names joined by ";"; a null list leaves the field unchanged.
     */
    private void displayOwnOrgNames(List<MappingValueTypeOrg> orgList) {
        if (orgList != null) {
            String ownOrgNames = orgList.stream()
                    .map(AbstractBasePropModelCfg::getName)
                    .collect(Collectors.joining(";"));
            this.getModel().setValue("ownorglist", ownOrgNames);
        }

    }
}
