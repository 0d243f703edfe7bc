/*
 * Validates and converts import data for an account mapping type record in two stages.
 * beforeImporChecktData works on the raw source map. It checks that the org, target account tables
 * and entries are present, resolves the org by number, and writes the id of each enabled account
 * onto its entry JSON, matched by account number and table number. setSourceDataToModel then works
 * on the filled data model. It reads up to ten factor number/value pairs per factorimport row,
 * resolves assistant groups, assistant details and base data records to ids, writes them onto the
 * entry rows, and rebuilds the factor summary fields and the fieldmapentry and acctmapentry rows.
 * Both stages read the import check parameter: in check-all mode most errors become cancel
 * messages and checking goes on; otherwise the first error stops the stage.
 */
package kd.fi.ai.formplugin.importhandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.BeforeImportDataEventArgs;
import kd.bos.entity.datamodel.events.ImportDataEventArgs;
import kd.bos.exception.KDBizException;
import kd.bos.form.IFormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.ai.constant.AiAccountMapTypeImportCheckEnum;
import kd.fi.ai.formplugin.AcctTableField;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.utils.StringUtils;

public class AccountMapTypeImportHandler {

    /**
     * Prefixes of the ten column keys per kind: pair index i of a factorimport row becomes
     * basefactorshow{i} or asstfactorshow{i}, and removing "show" gives the entry field that
     * receives the value.
     */
    private static final String BASEFACTOR = "basefactorshow";
    private static final String ASSTFACTOR = "asstfactorshow";
    public static final String ENTITY_BOSORG = "bos_org";
    public static final String ENTITY_ACCOUNTVIEW = "bd_accountview";
    /**
     * Marks a factor number as an assistant data group; its three characters are cut off to leave
     * the group number.
     */
    public static final String PRE_ASSISTANT = "[2]";
    /**
     * Optional prefix on a base data factor number; splitMark strips its three characters to leave
     * the entity identifier.
     */
    public static final String PRE_BDINFOIMPORT = "{X}";
    public static final String ENTITY_ASSISTDATAGROUP = "bos_assistantdatagroup";
    public static final String ENTITY_ASSISTDATAGROUPDETAIL = "bos_assistantdata_detail";
    /**
     * Key format for account lookups in beforeImporChecktData: account number, then account table
     * number, e.g. "1001" and "T01" give "1001_T01".
     */
    public static final String KEY_PLACEHOLDER = "%s_%s";
    /**
     * 不需要考虑组织的基础资料集合<基础资料标识>
     */
    public static Set<String> NOFILTER = new HashSet<>(3);
    static{
        // Entities in this set are queried with a null org id in setSourceDataToModel instead of
        // the model's org_id.
        NOFILTER.add("bd_accountbanks");
        NOFILTER.add("cas_accountcash");
        NOFILTER.add("am_accountbank");
    }

    /**
     * 导入前检查
     *
     * @param e
     */
    public void beforeImporChecktData(BeforeImportDataEventArgs e) {
        // checkAll is true only when the parameter equals the ALL value. Then each failed check
        // below adds a cancel message and continues, so one import can report several problems;
        // otherwise the first failure returns.
        String checKParam = FahOptimizeControlPanel.getAiAccountMapTypeImportCheck();
        boolean checkAll = AiAccountMapTypeImportCheckEnum.ALL.getParam().equals(checKParam);

        Map<String, Object> sourceData = e.getSourceData();
        Object inputOrg = sourceData.get("createorg");
        if (null == inputOrg) {
            e.addCancelMessage(0, 0, ResManager.loadKDString("组织不能为空，请检查。",
                    "AccountMapTypeImportHandler_0", "fi-ai-formplugin", new Object[0]));
            e.setCancel(Boolean.TRUE);
            if (!checkAll) {
                return;
            }
        }

        Object inputAccTable = sourceData.get("mulaccttable");
        if (null == inputAccTable) {
            e.addCancelMessage(0, 0, ResManager.loadKDString("目标科目表不能为空，请检查。",
                    "AccountMapTypeImportHandler_1", "fi-ai-formplugin", new Object[0]));
            e.setCancel(Boolean.TRUE);
            if (!checkAll) {
                return;
            }
        }

        Object inputEntries = sourceData.get("entryentity");
        if (null == inputEntries) {
            e.addCancelMessage(0, 0, ResManager.loadKDString("科目取值分录不能为空，请检查。",
                    "AccountMapTypeImportHandler_3", "fi-ai-formplugin", new Object[0]));
            e.setCancel(Boolean.TRUE);
            if (!checkAll) {
                return;
            }
        }

        // Entries may arrive as another JSON-serializable type, so they are round-tripped through
        // a string into a JSONArray. This check returns whatever checkAll is, because nothing
        // below can run without entries.
        JSONArray entrys = inputEntries instanceof JSONArray ? (JSONArray) inputEntries : (JSONArray) JSONArray.parse(JSON.toJSONString(inputEntries));
        if (entrys == null || entrys.isEmpty()) {
            e.addCancelMessage(0, 0, ResManager.loadKDString("科目取值分录不能为空，请检查。",
                    "AccountMapTypeImportHandler_3", "fi-ai-formplugin", new Object[0]));
            e.setCancel(Boolean.TRUE);
            return;
        }

        // An absent org, which can reach here only in checkAll mode, yields an empty number that
        // finds no org and ends the check.
        String orgNumber = (String)Optional.ofNullable(inputOrg).
                map(map -> (Map) map).
                map(orgInfo -> orgInfo.get("number")).
                orElse("");
        DynamicObject org = BusinessDataServiceHelper.loadSingleFromCache("bos_org",
                "id", new QFilter("number", "=", orgNumber).toArray());

        // The org id scopes the account query, so a missing org ends the method in both modes.
        if (org == null) {
            e.addCancelMessage(0, 0, String.format(ResManager.loadKDString("编码%s的核算组织在系统中不存在，请检查。",
                    "AccountMapTypeImportHandler_2", "fi-ai-formplugin", new Object[0]), orgNumber));
            e.setCancel(Boolean.TRUE);
            return;
        }

        // 获取到有用的科目表
        Set<String> acctTableNumber = new HashSet<>(1);
        // Gathers the distinct account table numbers named by the rows so that one query covers
        // all accounts; rows without accfieldtable add nothing.
        entrys.forEach(v -> {
            Map<String, Object> entryRow = (Map<String, Object>) v;
            JSONObject acctTable = (JSONObject)entryRow.get("accfieldtable");
            if (acctTable != null) {
                acctTableNumber.add(acctTable.getString("number"));
            }
        });

        // 获取科目
        QFilter qaccounttableid = new QFilter("accounttable.number", "in", acctTableNumber).
                and(new QFilter("enable", "=", "1"));
        Map<String, Long> account = new HashMap<>();
        // Only enabled accounts of those tables are loaded for the org id; any other account is
        // absent from the map and so is reported as missing below.
        DynamicObject[] accountViews =
                SysBasePropDataDaoImpl.queryBaseDataObjects(ENTITY_ACCOUNTVIEW, org.getLong("id"),
                        String.join(",", new String[]{"id", "number", "accounttable.number"}),
                        new QFilter[]{qaccounttableid});
        DynamicObjectCollection tempCollection = new DynamicObjectCollection();
        tempCollection.addAll(Arrays.asList(accountViews));
        // Keys follow KEY_PLACEHOLDER, so an account number shared by two tables maps to two
        // separate ids.
        tempCollection.forEach(v -> {
            account.put(String.format(KEY_PLACEHOLDER, v.getString("number"), v.getString("accounttable.number")), v.getLong("id"));
        });
        // rowIndex, reported in the cancel message, starts at 1 and advances only for rows that
        // have both an account and a table.
        int rowIndex = 1;
        for (Object o : entrys) {
            Map<String, Object> entryRow = (Map<String, Object>) o;
            JSONObject acct = (JSONObject) entryRow.get("accfield");
            JSONObject accttable = (JSONObject) entryRow.get("accfieldtable");
            // Rows lacking an account or a table are skipped without error.
            if (accttable == null || acct == null) {
                continue;
            }
            String number = String.format(KEY_PLACEHOLDER, acct.getString("number"), accttable.getString("number"));
            if (!account.containsKey(number)) {
                e.addCancelMessage(rowIndex, 0, String.format(ResManager.loadKDString("当前组织的“%1$s”科目不存在或已禁用，请检查。",
                        "AccountMapTypeImportHandler_4", "fi-ai-formplugin", new Object[0]), acct.getString("number")));
                e.setCancel(Boolean.TRUE);
                if (!checkAll) {
                    return;
                }
            }
            // In checkAll mode an unmatched row still reaches this line and gets a null id.
            acct.put("id", account.get(number));
            rowIndex++;
        }
        // Puts the converted JSONArray, now carrying account ids, back into the source data in
        // place of the original value.
        sourceData.put("entryentity", entrys);
    }

    /**
     * Passing no event arguments makes checkAll false in the overload below, so every error there
     * throws KDBizException.
     */
    public void setSourceDataToModel(IDataModel model, IFormView view) {
        setSourceDataToModel(model, view, null);
    }

    /**
     * 为自定义实体设置值
     *
     * @param model
     * @param view
     */
    public void setSourceDataToModel(IDataModel model, IFormView view, ImportDataEventArgs eventArgs) {
        String checKParam = FahOptimizeControlPanel.getAiAccountMapTypeImportCheck();
        // checkAll also needs eventArgs, because collected errors are reported through it. In that
        // mode errors are gathered and the method returns at the next hasError checkpoint instead
        // of throwing.
        boolean checkAll = AiAccountMapTypeImportCheckEnum.ALL.getParam().equals(checKParam) && (eventArgs != null);
        boolean hasError = false;

        // New imported records get status C and are enabled, with the current user as creator.
        model.setValue("status", "C");
        model.setValue("enable", "1");
        model.setValue("creator", RequestContext.get().getUserId());
        // org_id scopes the assistant and base data queries below.
        Long orgId = (Long) model.getValue("org_id");
        DynamicObject dyOrg =  (DynamicObject)model.getValue("createorg");
        // The control strategy comes from the createorg's setting for ai_accountmaptype, and an
        // empty result falls back to "5". createorg must be set, since its id is read without a
        // null check.
        String ctrStractegy = BaseDataServiceHelper.getBdCtrlStrgy("ai_accountmaptype",dyOrg.getString("id"));
        if (StringUtils.isEmptyEx(ctrStractegy)){ctrStractegy = "5";}
        model.setValue("ctrlstrategy",ctrStractegy);
        // Fields read by every assistant and base data query below.
        String sa[] = {"id", "number", "name"};

        // 影响因素
        Map<String, String> fieldEntryNameMap = new HashMap<>();
        // fieldEntryNameMap maps each column key to its group number or entity identifier; this
        // map holds, per column key, the values indexed by factorimport row.
        Map<String, List<String>> fieldEntryValueMap = new HashMap<>();
        Map<String, String> fieldAssisNumberMap = new HashMap<>();
        Map<String, String> fieldBaseDataNumberMap = new HashMap<>();
        // 辅助资料数字
        Map<String, Set<String>> subAssisNumberMap = new HashMap<>();
        // 基础资料对应数字
        Map<String, List<String>> subBaseDataNumberMap = new HashMap<>();
        // 辅助资料id、基础资料id
        Map<String,Map<String, String>> numberIdMapByType = new HashMap<>();
        // 辅助资料名称、基础资料名称
        Map<String,Map<String, String>> numberNameMapByType = new HashMap<>();
        Object objEntryEntities = model.getValue("entryentity");
        String factorNumber = "";
        String factorValue = "";
        String assInfoValue = "";
        // In checkAll mode a missing entry collection does not stop the factor scan, so the
        // empty-factor error can be reported as well.
        if (objEntryEntities == null) {
            if (!checkAll) {
                throw  new KDBizException(ResManager.loadKDString("科目取值分录不能为空。",
                        "AccountMapTypeImportHandler_5", "fi-ai-formplugin", new Object[0]));
            }
            eventArgs.addCancelMessage(0, 0, ResManager.loadKDString("科目取值分录不能为空。",
                    "AccountMapTypeImportHandler_5", "fi-ai-formplugin", new Object[0]));
            eventArgs.setCancel(Boolean.TRUE);
            hasError = true;
        }

        DynamicObjectCollection factorimport = (DynamicObjectCollection) model.getValue("factorimport");
        boolean isFactorEmpty = true;
        int factorRow = -1;

        // Each factorimport row holds ten factornumberN/factorvalueN pairs, N from 1 to 10, stored
        // under column index N-1. A pair with both parts empty is skipped; one with a number but
        // no value still records an empty value.
        for (DynamicObject entryEntity : factorimport) {
            factorRow++;
            for (int i = 0; i < 10; i++) {
                factorNumber = entryEntity.getString("factornumber" + (i + 1));
                factorValue = entryEntity.getString("factorvalue" + (i + 1));
                if(!factorNumber.equals("") || !factorValue.equals("")){
                    isFactorEmpty = false;
                }else{
                    continue;
                }
                // For an assistant column the name is the group number after "[2]"; otherwise it
                // is the entity identifier with any "{X}" prefix removed. The put overwrites, so
                // the last non-empty row's number wins for a column.
                if (factorNumber.startsWith(PRE_ASSISTANT)) {
                    assInfoValue = factorNumber.substring(3);
                    fieldEntryNameMap.put(ASSTFACTOR + i, assInfoValue);
                    addValueAtRow(fieldEntryValueMap, ASSTFACTOR + i, factorRow, factorValue);
                } else {
                    fieldEntryNameMap.put(BASEFACTOR + i, splitMark(factorNumber));
                    addValueAtRow(fieldEntryValueMap, BASEFACTOR + i, factorRow, factorValue);
                }
            }
        }
        // At least one non-empty pair across all factorimport rows is required.
        if (isFactorEmpty){
            if(!checkAll){
                throw new KDBizException(ResManager.loadKDString("请填写至少一组影响因素。",
                        "AccountMapTypeImportHandler_11", "fi-ai-formplugin", new Object[0]));
            }
            eventArgs.addCancelMessage(0, 0, ResManager.loadKDString("请填写至少一组影响因素。",
                    "AccountMapTypeImportHandler_11", "fi-ai-formplugin", new Object[0]));
            eventArgs.setCancel(Boolean.TRUE);
            hasError = true;
        }
        // Stops before any query if the entry or factor checks failed in checkAll mode.
        if (hasError) {
            return;
        }
        // 拆分影响因素的基础资料和辅助资料
        fillAssisBaseDataMap(fieldEntryNameMap, fieldAssisNumberMap, fieldBaseDataNumberMap);

        // 根据辅助资料编码获取对应id
        if (!fieldAssisNumberMap.isEmpty()) {
            // One query resolves every referenced assistant group number to its id and name for
            // org_id; results go under the ENTITY_ASSISTDATAGROUP key of both lookup maps.
            List<QFilter> filterList = new ArrayList(10);
            filterList.add(new QFilter("number", "in", fieldAssisNumberMap.values()));
            Map<Object, DynamicObject> assistantMap = SysBasePropDataDaoImpl.queryBaseDataMap(ENTITY_ASSISTDATAGROUP, orgId, String.join(",", sa), filterList.toArray(new QFilter[0]));
            for (Map.Entry<Object, DynamicObject> ety : assistantMap.entrySet()) {
                Map<String, String> numberIdMap = numberIdMapByType.computeIfAbsent(ENTITY_ASSISTDATAGROUP, k -> new HashMap<>());
                numberIdMap.put(ety.getValue().getString("number"), ety.getValue().getString("id"));
                Map<String, String> numberNameMap = numberNameMapByType.computeIfAbsent(ENTITY_ASSISTDATAGROUP, k -> new HashMap<>());
                numberNameMap.put(ety.getValue().getString("number"), ety.getValue().getString("name"));
            }
        }

        // 拆分子分录的基础资料和辅助资料
        fillSubAssisBaseDataMap(fieldEntryNameMap, fieldEntryValueMap, subAssisNumberMap, subBaseDataNumberMap);

        // 分录值对应id
        if (!subAssisNumberMap.isEmpty()) {
            // 返回id
            for (Map.Entry<String, Set<String>> subAssisNumber : subAssisNumberMap.entrySet()) {
                // No group matched this column's group number, so the column reports its own
                // group number.
                Map<String, String> asstGroupId2Type = numberIdMapByType.get(ENTITY_ASSISTDATAGROUP);
                if (asstGroupId2Type == null || asstGroupId2Type.get(fieldAssisNumberMap.get(subAssisNumber.getKey())) == null){
                    if (checkAll) {
                        eventArgs.addCancelMessage(0, 0, String.format(ResManager.loadKDString("影响因素为“%s”的辅助资料不存在，请检查。",
                                "AccountMapTypeImportHandler_6", "fi-ai-formplugin", new Object[0]), fieldAssisNumberMap.get(subAssisNumber.getKey())));
                        eventArgs.setCancel(Boolean.TRUE);
                        hasError = true;
                        continue;
                    }
                    throw new KDBizException(String.format(ResManager.loadKDString("影响因素为“%s”的辅助资料不存在，请检查。",
                            "AccountMapTypeImportHandler_6", "fi-ai-formplugin", new Object[0]), String.join(",",fieldAssisNumberMap.get(subAssisNumber.getKey()))));
                }
                // Details are queried by this group id and the column's distinct values, so the
                // same detail number in another group is not matched.
                String id = asstGroupId2Type.get(fieldAssisNumberMap.get(subAssisNumber.getKey())) ;
                List<QFilter> filterList = new ArrayList(10);
                QFilter groupFilter = new QFilter("group", "=", Long.valueOf(id));
                filterList.add(groupFilter);
                filterList.add(new QFilter("number", "in", subAssisNumber.getValue()));
                Map<Object, DynamicObject> subAssistantMap = SysBasePropDataDaoImpl.queryBaseDataMap(ENTITY_ASSISTDATAGROUPDETAIL, orgId, String.join(",", sa), filterList.toArray(new QFilter[0]));
                // 辅助资料/影响因素：数据
                List<String> newList = new ArrayList<>(subAssisNumber.getValue());
                // If no detail is found, every requested value of the column is listed as missing.
                if (subAssistantMap.isEmpty()) {
                    if (checkAll) {
                        eventArgs.addCancelMessage(0, 0, String.format(ResManager.loadKDString("影响因素为“%s”的辅助资料不存在，请检查。",
                                "AccountMapTypeImportHandler_6", "fi-ai-formplugin", new Object[0]), String.join(",", newList)));
                        eventArgs.setCancel(Boolean.TRUE);
                        hasError = true;
                        continue;
                    }
                    throw new KDBizException(String.format(ResManager.loadKDString("影响因素为“%s”的辅助资料不存在，请检查。",
                            "AccountMapTypeImportHandler_6", "fi-ai-formplugin", new Object[0]), String.join(",", newList)));
                }
                // Fewer results than distinct requested values: the missing ones are those whose
                // number is absent from the results, e.g. requested A, B and C with A and C found
                // reports B.
                if (newList.size() > subAssistantMap.size()) {
                    List<String> subAssistDataList = new ArrayList<>(subAssistantMap.size());
                    for (Map.Entry<Object, DynamicObject> subAssistEty : subAssistantMap.entrySet()) {
                        subAssistDataList.add(subAssistEty.getValue().getString("number"));
                    }
                    Map<String, String> tempMap = subAssistDataList.parallelStream().collect(Collectors.toMap(Function.identity(), Function.identity(), (oldData, newData) -> newData));
                    List<String> distinctList  = newList.parallelStream().filter(str -> !tempMap.containsKey(str)).collect(Collectors.toList());
                    if (checkAll) {
                        eventArgs.addCancelMessage(0, 0, String.format(ResManager.loadKDString("影响因素为“%s”的辅助资料不存在，请检查。",
                                "AccountMapTypeImportHandler_6", "fi-ai-formplugin", new Object[0]), String.join(",", distinctList)));
                        eventArgs.setCancel(Boolean.TRUE);
                        hasError = true;
                        continue;
                    }
                    throw new KDBizException(String.format(ResManager.loadKDString("影响因素为“%s”的辅助资料不存在，请检查。",
                            "AccountMapTypeImportHandler_6", "fi-ai-formplugin", new Object[0]), String.join(",", distinctList)));
                }
                // Found details are stored under the group id string, which is how the write-back
                // loop later reaches them through the group number.
                for (Map.Entry<Object, DynamicObject> ety : subAssistantMap.entrySet()) {
                    Map<String, String> numberIdMap = numberIdMapByType.computeIfAbsent(id, k -> new HashMap<>());
                    numberIdMap.put(ety.getValue().getString("number"), ety.getValue().getString("id"));
                    Map<String, String> numberNameMap = numberNameMapByType.computeIfAbsent(id, k -> new HashMap<>());
                    numberNameMap.put(ety.getValue().getString("number"), ety.getValue().getString("name"));
                }
            }
        }

        if (!subBaseDataNumberMap.isEmpty()) {
            String entityName = "";
            // Base data is resolved per column: the entity comes from the column's identifier, and
            // its non-blank values are looked up by number.
            for (Map.Entry<String, List<String>> ety : subBaseDataNumberMap.entrySet()) {
                entityName = fieldBaseDataNumberMap.get(ety.getKey());
                List<QFilter> filterList = new ArrayList(10);
                QFilter numberFilter = new QFilter("number", "in", ety.getValue());
                filterList.add(numberFilter);
                MainEntityType entityType = null;
                // An unknown entity identifier makes the metadata lookup throw; in checkAll mode
                // its message becomes a cancel message, otherwise the exception propagates.
                try {
                    entityType = EntityMetadataCache.getDataEntityType(entityName);
                } catch (Exception e) {
                    if (checkAll) {
                        eventArgs.addCancelMessage(0, 0, e.getMessage());
                        eventArgs.setCancel(Boolean.TRUE);
                        hasError = true;
                        continue;
                    }
                    throw e;
                }
                // A null type skips the column without error and leaves no id map for it.
                if (entityType == null) {
                    continue;
                }
                // Only entities that have an enable field get the enable filter, so their disabled
                // records are reported as missing.
                if (entityType.getAllFields().get("enable") != null) {
                    filterList.add(new QFilter("enable", "=", "1"));
                }
                Map<Object, DynamicObject> subBaseDataMap = SysBasePropDataDaoImpl.queryBaseDataMap(entityName, NOFILTER.contains(entityName) ? null:orgId, String.join(",", sa), filterList.toArray(new QFilter[0]));
                // Duplicates are removed before the values are compared with the result count;
                // missing values are then found as for assistant details.
                List<String> newList = new ArrayList<>(new HashSet<>(ety.getValue()));
                if (subBaseDataMap.isEmpty()) {
                    if (checkAll) {
                        eventArgs.addCancelMessage(0, 0, String.format(ResManager.loadKDString("影响因素为“%s”的基础资料不存在或已禁用，请检查。",
                                "AccountMapTypeImportHandler_7", "fi-ai-formplugin", new Object[0]), String.join(",", newList)));
                        eventArgs.setCancel(Boolean.TRUE);
                        hasError = true;
                        continue;
                    }
                    throw new KDBizException(String.format(ResManager.loadKDString("影响因素为“%s”的基础资料不存在或已禁用，请检查。",
                            "AccountMapTypeImportHandler_7", "fi-ai-formplugin", new Object[0]), String.join(",", newList)));
                }
                if (newList.size() > subBaseDataMap.size()) {
                    List<String> subBaseDataList = new ArrayList<>(subBaseDataMap.size());
                    for (Map.Entry<Object, DynamicObject> subBaseEty : subBaseDataMap.entrySet()) {
                        subBaseDataList.add(subBaseEty.getValue().getString("number"));
                    }
                    Map<String, String> tempMap = subBaseDataList.parallelStream().collect(Collectors.toMap(Function.identity(), Function.identity(), (oldData, newData) -> newData));
                    List<String> distinctList  = newList.parallelStream().filter(str -> !tempMap.containsKey(str)).collect(Collectors.toList());
                    if (checkAll) {
                        eventArgs.addCancelMessage(0, 0, String.format(ResManager.loadKDString("影响因素为“%s”的基础资料不存在或已禁用，请检查。",
                                "AccountMapTypeImportHandler_7", "fi-ai-formplugin", new Object[0]), String.join(",", distinctList)));
                        eventArgs.setCancel(Boolean.TRUE);
                        hasError = true;
                        continue;
                    }
                    throw new KDBizException(String.format(ResManager.loadKDString("影响因素为“%s”的基础资料不存在或已禁用，请检查。",
                            "AccountMapTypeImportHandler_7", "fi-ai-formplugin", new Object[0]), String.join(",", distinctList)));
                }
                for (Map.Entry<Object, DynamicObject> subBaseEty : subBaseDataMap.entrySet()) {
                    Map<String, String> numberIdMap = numberIdMapByType.computeIfAbsent(entityName, k -> new HashMap<>());
                    numberIdMap.put(subBaseEty.getValue().getString("number"), subBaseEty.getValue().getString("id"));
                    // The name map stores the entity's display name, not the record's own name,
                    // for every number of this entity.
                    String baseDataName = subBaseEty.getValue().getDataEntityType().getDisplayName().getLocaleValue();
                    Map<String, String> numberNameMap = numberNameMapByType.computeIfAbsent(entityName, k -> new HashMap<>());
                    numberNameMap.put(subBaseEty.getValue().getString("number"), baseDataName);
                }
            }
        }
        // In checkAll mode every column has been checked before this return, so all missing
        // groups, details and base data records are reported in one pass.
        if (hasError) {
            return;
        }

        // factorvalue_asstdata collects distinct group ids, factorvalue_basedata distinct entity
        // identifiers, and factorvalue both, in map iteration order. Each item ends with a comma
        // that convertToString drops, e.g. entity X and group id 7 give "X", "7" and "X,7" or
        // "7,X".
        StringBuffer factoryValue = new StringBuffer();
        StringBuffer factoryName = new StringBuffer();
        StringBuffer factorvalue_basedata = new StringBuffer();
        StringBuffer factorvalue_asstdata = new StringBuffer();
        Set<String> factorNameList = new HashSet<>(5);
        String curValue = "";
        String curName = "";
        for (Map.Entry<String, String> ety : fieldEntryNameMap.entrySet()) {
            curValue = ety.getValue();
            if (ety.getKey().startsWith(ASSTFACTOR)) {
                // The assistant duplicate test is a plain substring search, while the base test
                // wraps both sides in commas to match whole items only.
                if (factorvalue_asstdata.indexOf(numberIdMapByType.get(ENTITY_ASSISTDATAGROUP).get(curValue)) == -1) {
                    factorvalue_asstdata.append(numberIdMapByType.get(ENTITY_ASSISTDATAGROUP).get(curValue)).append(",");
                    factoryValue.append(numberIdMapByType.get(ENTITY_ASSISTDATAGROUP).get(curValue)).append(",");
                }
            } else {
                if (ety.getKey().startsWith(BASEFACTOR) && ("," + factorvalue_basedata).indexOf("," + curValue + ",") == -1) {
                    factorvalue_basedata.append(curValue).append(",");
                    factoryValue.append(curValue).append(",");
                }
            }
        }

        model.setValue("factorvalue_asstdata", convertToString(factorvalue_asstdata));
        model.setValue("factorvalue_basedata", convertToString(factorvalue_basedata));
        model.setValue("factorvalue", convertToString(factoryValue));

        DynamicObjectCollection entryEntities = (DynamicObjectCollection) objEntryEntities;
        // fieldmapentry is rebuilt from scratch: its rows are cleared here and one row per
        // distinct display name is added below.
        DynamicObjectCollection fieldMapEntries = (DynamicObjectCollection) model.getValue("fieldmapentry");
        DynamicObjectType fieldMapType = fieldMapEntries.getDynamicObjectType();
        fieldMapEntries.clear();

        int dataType = 0;
        String entryId = "";
        String entryValueKey = "";
        // Each value column writes its resolved records onto the entry rows and contributes at
        // most one fieldmapentry row.
        for (Map.Entry<String, List<String>> ety : fieldEntryValueMap.entrySet()) {//fieldEntryValueMap影响因素值
            entryValueKey = ety.getKey();
            // Assistant columns have datatype 1, the group id as entity id, and the group's name,
            // or the assistant group entity's display name if that is empty.
            if (ety.getKey().startsWith(ASSTFACTOR)) {
                dataType = 1;
                entryId = numberIdMapByType.get(ENTITY_ASSISTDATAGROUP).get(fieldEntryNameMap.get(ety.getKey()));
                curName = numberNameMapByType.get(ENTITY_ASSISTDATAGROUP).get(fieldEntryNameMap.get(ety.getKey()));
                if (StringUtils.isEmptyEx(curName)){
                    DynamicObject dyAssist =  BusinessDataServiceHelper.newDynamicObject(ENTITY_ASSISTDATAGROUP);
                    curName = dyAssist.getDataEntityType().getDisplayName().getLocaleValue();
                }
            } else {
                // Base data columns have datatype 0 and the entity identifier as entity id;
                // curName is cleared here, so the name always comes from the entity's display
                // name.
                dataType = 0;
                entryId = fieldEntryNameMap.get(ety.getKey());
                curName = "";
                if (StringUtils.isEmptyEx(curName)){
                    DynamicObject dySubBase =  BusinessDataServiceHelper.newDynamicObject(entryId);
                    curName = dySubBase.getDataEntityType().getDisplayName().getLocaleValue();
                }
            }

            // ety.getValue存储value
            for (int i =0; i< ety.getValue().size();i++) {
                DynamicObject dyData;
                Map<String, String> dataMap;
                // A fresh object of the column's entity carries the id and number; assistant
                // columns look up ids under the group id key filled earlier.
                if (dataType == 0) {
                    dyData = BusinessDataServiceHelper.newDynamicObject(fieldEntryNameMap.get(ety.getKey()));
                    dataMap = numberIdMapByType.get(fieldEntryNameMap.get(ety.getKey()));
                } else {
                    dyData = BusinessDataServiceHelper.newDynamicObject(ENTITY_ASSISTDATAGROUP);
                    String asstGroupId = numberIdMapByType.get(ENTITY_ASSISTDATAGROUP).get(fieldEntryNameMap.get(ety.getKey()));
                    dataMap = numberIdMapByType.get(asstGroupId);
                }
                // The i-th value of a column is written to the i-th entry row. Pairs left blank
                // before a filled one are padded with empty values, so positions match the
                // factorimport rows.
                String subNumber = ety.getValue().get(i);
                // A null id map, as for a base column whose metadata was null, means nothing is
                // written for the whole column.
                if (Objects.nonNull(dataMap)) {

                    dyData.set("id", dataMap.get(subNumber));// 数据id
                    dyData.set("number", subNumber);// 数据编码
                    // A value position past the last entry row means factor rows outnumber entry
                    // rows; the import fails here in both modes.
                    if(i >= entryEntities.size()){
                        throw new KDBizException(String.format(ResManager.loadKDString("导入异常，数组越界，可能原因是未删除表格中的分录内码。请检查。",
                                "AccountMapTypeImportHandler_8", "fi-ai-formplugin", new Object[0])));
                    }
                    // The entry field key is the column key without "show", e.g. asstfactorshow2
                    // writes asstfactor2.
                    entryEntities.get(i).set(entryValueKey.replace("show", ""), dyData);
                }
            }
            // Columns with the same display name, such as two columns of one entity, produce a
            // single fieldmapentry row and one name in factorname, using the first such column
            // met.
            if (factorNameList.add(curName)) {
                factoryName.append(curName).append(",");
                DynamicObject dyFieldMap = new DynamicObject(fieldMapType);
                dyFieldMap.set("datatype", dataType);
                dyFieldMap.set("fieldkey", ety.getKey());
                dyFieldMap.set("entityid", entryId);
                dyFieldMap.set("fieldname", curName);
                fieldMapEntries.add(dyFieldMap);
            }
        }
        // updateRow is how many entry rows exceed the factorimport rows; e.g. 5 entry rows and 3
        // factor rows give 2, the first row whose accfield checkDirtyEntry copies.
        int updateRow = entryEntities.size() - factorimport.size();
        checkDirtyEntry(entryEntities,updateRow);
        model.setValue("factorname", convertToString(factoryName));

        // 科目
        List<AcctTableField> acctTbList = new ArrayList<>(10);
        DynamicObjectCollection mulaccttable = (DynamicObjectCollection)model.getValue("mulaccttable");
        int accStartIndex = 0;
        // Each target account table gets the key accfieldshow0, accfieldshow1 and so on, in
        // mulaccttable order.
        for (DynamicObject accttable : mulaccttable) {
            AcctTableField field = new AcctTableField();
            String fieldKey = "accfieldshow" + accStartIndex++;
            field.setFieldKey(fieldKey);
            // fbasedataid must be set on each row, since it is read without a null check.
            DynamicObject acctTb = accttable.getDynamicObject("fbasedataid");
            field.setAcctTableId(acctTb.getLong("id"));
            field.setAcctTableName(acctTb.getString("name"));
            acctTbList.add(field);
        }
        saveAcctTableMapToModel(model, acctTbList);
    }

    /**
     * 保存科目信息到模型
     * @param model
     * @param acctList
     */
    private void saveAcctTableMapToModel(IDataModel model, List<AcctTableField> acctList){
        // Replaces all acctmapentry rows with one row per account table, pairing the table id with
        // its field key.
        model.deleteEntryData("acctmapentry");
        for (AcctTableField acctTableField : acctList) {
            int rowIndex = model.createNewEntryRow("acctmapentry");
            model.setValue("entryaccttable", acctTableField.getAcctTableId(), rowIndex);
            model.setValue("acctfieldkey", acctTableField.getFieldKey(), rowIndex);
        }
    }

    /**
     * 拼接的信息转字符串
     *
     * @param sbInfo
     * @return
     */
    private String convertToString(StringBuffer sbInfo) {
        // Drops the trailing separator by changing the passed buffer itself; null or empty input
        // gives an empty string.
        if (sbInfo == null || sbInfo.length() == 0) {
            return "";
        }
        if (sbInfo.length() > 0) {
            sbInfo = sbInfo.deleteCharAt(sbInfo.length() - 1);
        }
        return sbInfo.toString();
    }

    /**
     * 筛选子分录字段值的标识和值
     *
     * @param fieldEntryNameMap
     * @param fieldEntryValueMap
     * @param subAssisNumberMap
     * @param subBaseDataNumberMap
     */
    private void fillSubAssisBaseDataMap(Map<String, String> fieldEntryNameMap, Map<String, List<String>> fieldEntryValueMap,
                                         Map<String, Set<String>> subAssisNumberMap, Map<String, List<String>> subBaseDataNumberMap) {
        // Blank values, including the padding from addValueAtRow, are dropped, and a column with
        // none is left out of both outputs. Assistant values become a set, while base values keep
        // duplicates.
        for (Map.Entry<String, List<String>> ety : fieldEntryValueMap.entrySet()) {
            List<String> numberVals = ety.getValue().stream().filter(p -> StringUtils.isNotBlank(p)).collect(Collectors.toList());
            if (numberVals == null || numberVals.isEmpty()) {
                continue;
            }
            if (ety.getKey().startsWith(ASSTFACTOR)) {
                Set<String> subAssisNumberSet = subAssisNumberMap.computeIfAbsent(ety.getKey(), k -> new HashSet<>());
                subAssisNumberSet.addAll(numberVals);
            } else {
                subBaseDataNumberMap.put(ety.getKey(), numberVals);
            }
        }
    }
    /**
     * 筛选分录字段值的标识和值
     * @param fieldEntryNameMap
     * @param fieldAssisNumberMap
     * @param fieldBaseDataNumberMap
     */

    private void fillAssisBaseDataMap(Map<String, String> fieldEntryNameMap, Map<String, String> fieldAssisNumberMap, Map<String, String> fieldBaseDataNumberMap){
        // Keys starting with asstfactorshow go to the assistant map and all others to the base
        // data map; values are group numbers or entity identifiers respectively.
        for (Map.Entry<String, String> ety : fieldEntryNameMap.entrySet()) {
            if (ety.getKey().startsWith(ASSTFACTOR)) {
                fieldAssisNumberMap.put(ety.getKey(), ety.getValue());
            } else {
                fieldBaseDataNumberMap.put(ety.getKey(), ety.getValue());
            }
        }
    }

    /**
     * Removes the "{X}" prefix if present, e.g. "{X}abc" gives "abc"; other input is returned
     * unchanged.
     */
    private String splitMark(String entityNumber){
        if (entityNumber.startsWith(PRE_BDINFOIMPORT)){
            entityNumber = entityNumber.substring(3);
        }
        return entityNumber;
    }

    /**
     * Places the value at index row by first padding with empty strings, e.g. ["a"] with row 3 and
     * value "d" becomes ["a","","","d"]. Rows must rise per key, as a lower row is simply
     * appended.
     */
    private void addValueAtRow(Map<String, List<String>> valueMap, String key, int row, String value){
        List<String> values = valueMap.computeIfAbsent(key, k -> new ArrayList<>(10));
        while (values.size() < row) {
            values.add("");
        }
        values.add(value);
    }

    /**
     * Rebuilds entryEntities from a copy, keeping qualifying rows in order. Each kept row takes
     * the accfield of the copy's row at updateRow, which then advances; once it reaches the copy
     * size the loop ends and the remaining rows are dropped. E.g. 5 rows and updateRow 2: the
     * first three kept rows get the accounts of rows 2, 3 and 4.
     */
    private void checkDirtyEntry(DynamicObjectCollection entryEntities,int updateRow){
        DynamicObjectCollection clone;
        if(entryEntities.isEmpty())
            return;
        clone = (DynamicObjectCollection) entryEntities.clone();
        entryEntities.clear();
        for (DynamicObject row : clone) {
            Boolean tipCheck = false;
            for (int i =0 ;i<10;i++){
                DynamicObject bf = row.getDynamicObject("basefactor"+i);
                DynamicObject af = row.getDynamicObject("asstfactor"+i);
                // A row qualifies if any of its ten base or assistant factor slots is set.
                if(bf != null || af != null){
                    tipCheck = true;
                }
                // A row also qualifies whenever the copy's row at updateRow has an account and at
                // least one slot pair of this row is fully empty.
                if(clone.get(updateRow).get("accfield") != null && bf == null && af== null){
                    tipCheck = true;
                }
            }
            if (!tipCheck){
                continue;
            }
            row.set("accfield",clone.get(updateRow).get("accfield"));
            entryEntities.add(row);
            updateRow++;
            if (updateRow>=clone.size())
                break;
        }
    }
}
