/*
 * Reads the fah_regbill configuration that records which source bill types are registered, and
 * exposes per-bill-type settings: the status field, allowed status values, the date field, the
 * organization field and the write-back plugin. Most lookups share one path:
 * batchQueryRegBillByBillType runs batchQueryRegBillInfo and then folds the rows with batchDoToDto
 * into one FahRegBillDTO per bill type, each holding its key-field entries. Two tree builders fill
 * caller-supplied maps. getNormalBillTreeNode builds cloud → app → bill maps for ordinary apps,
 * and getEvtBillTreeNode builds event group → event class nodes for the BIZ_APP_ID app.
 * updateEnable writes the enable flag with batch SQL in its own transaction.
 */
package kd.fi.v2.fah.dao.event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.tree.TreeNode;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.FormBuilderConstant;
import kd.fi.v2.fah.dao.config.event.FahDispatchRuleDaoImpl;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.dto.FahRegBillDTO;
import kd.fi.v2.fah.dto.FahRegBillEntryDTO;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 登记事件相关单据
 *
 */
public class FahRegBillDao {


    /**
     * Algo key passed to every queryDataSet call made by the tree builders.
     */
    private static final String algoKey = "kd.fi.v2.fah.dao.event.RegBillDao";

    private static final String THREAD_CACHE_KEY = "FahRegBillDao.FahRegBillDTOAndFahRegBillEntryDTO";

    /**
     * Fallback write-back plugin class name that getDapWBPlugin returns for "fah_e_" bill types
     * when t_ai_dapconfig gives no plugin.
     */
    private static final String extDataDefaultPlugin = "kd.fi.ai.writeback.AiEventWriteBackVoucher";

    /**
     * Header fields and keyfieldentry fields are read together, so the query yields one row per
     * entry row; batchDoToDto regroups these rows by srcbilltype.
     */
    private static final String[] selectField = {"id",
            "enable",
            "srcbilltype",
            "srcapp",
            "srcbillorgfield",
            "srcbillstatusfield",
            "writebackplugin",
            "keyfieldentry.srcbillstatusval",
            "keyfieldentry.srcbilldatefieldnum",
            "keyfieldentry.evtstatusfieldnum"};

    /**
     * 解析字符串
     * 将字符串以英文逗号分割成列表
     *
     * @param value 被分割的字符串
     * @return 分割结果
     */
    public static List<String> getFromMulSelect(String value) {
        // Always returns a fresh mutable list, even for null or blank input, so callers may add to
        // it.
        List<String> multiValues = new ArrayList<>(8);
        // 空字符串
        // null
        if (StringUtils.isEmpty(value)) {
            return multiValues;
        }
        // Trailing empty pieces are dropped by split and whitespace-only pieces by the filter, but
        // kept pieces are not trimmed. For example, " A, ,B,," gives ["A","B"], while "A, B" gives
        // ["A"," B"].
        List<String> splitStatus = Arrays.stream(value.trim().split(",")).filter(s -> !s.trim().isEmpty()).collect(Collectors.toList());
        multiValues.addAll(splitStatus);
        return multiValues;
    }

    /**
     * 批量从数据库查询单据登记配置
     *
     * @param filters 过滤条件
     * @return
     */
    private static DynamicObjectCollection batchQueryRegBillInfo(QFilter[] filters) {
        // The select list is selectField joined by commas; the filters are passed through
        // unchanged.
        return QueryServiceHelper.query("fah_regbill", StringUtils.join(selectField, ","), filters);
    }


    /**
     * 查询结果转换为按单据类型分组的DTO
     *
     * @param doCollection
     * @return
     */
    private static Map<String, FahRegBillDTO> batchDoToDto(DynamicObjectCollection doCollection) {
        // Keyed by srcbilltype; because it is a HashMap, the order of values() in the callers'
        // result lists is not defined.
        Map<String, FahRegBillDTO> billToDTO = new HashMap<>(doCollection.size());
        for (DynamicObject dto : doCollection) {
            // The first row seen for a bill type fills in the header fields. Later rows with the
            // same bill type only add entries, so if two configurations share a bill type, the id,
            // enable flag and other header values come from whichever row arrived first.
            FahRegBillDTO fahRegBillDTO = billToDTO.computeIfAbsent(dto.getString("srcbilltype"), btKey -> {
                FahRegBillDTO newDTO = new FahRegBillDTO();
                newDTO.setId(dto.getLong("id"));
                newDTO.setEnable(dto.getString("enable"));
                newDTO.setSrcBillType(dto.getString("srcbilltype"));
                newDTO.setSrcAppId(dto.getString("srcapp"));
                newDTO.setSrcBillOrgField(dto.getString("srcbillorgfield"));
                newDTO.setSrcBillStatusField(dto.getString("srcbillstatusfield"));
                newDTO.setWriteBackPlugin(dto.getString("writebackplugin"));
                // Each new DTO gets its own entry list before any entry is added to it.
                List<FahRegBillEntryDTO> entry = new ArrayList<>(2);
                newDTO.setEntry(entry);
                return newDTO;
            });
            // Each row contributes exactly one entry, in row order, built from its status values,
            // date field and event status field.
            FahRegBillEntryDTO entryDTO = new FahRegBillEntryDTO(dto.getString("keyfieldentry.srcbillstatusval"),
                    dto.getString("keyfieldentry.srcbilldatefieldnum"),
                    dto.getString("keyfieldentry.evtstatusfieldnum"));
            fahRegBillDTO.addEntryDTO(entryDTO);

        }
        return billToDTO;
    }

    /**
     * 批量从数据库查询单据登记配置
     *
     * @param billTypes 单据类型
     * @return
     */
    public static List<FahRegBillDTO> batchQueryRegBillByBillType(Collection<String> billTypes) {
        // Null or empty input skips the query and returns an immutable empty list, which callers
        // must not modify.
        if (billTypes == null || billTypes.isEmpty()) {
            return Collections.emptyList();
        }
        DynamicObjectCollection dtos = batchQueryRegBillInfo(new QFilter[]{
                new QFilter("srcbilltype", "in", billTypes)
        });
        // A query with no rows also yields an immutable empty list.
        if (dtos == null || dtos.isEmpty()) {
            return Collections.emptyList();
        }
        Map<String, FahRegBillDTO> billTypeToDto = batchDoToDto(dtos);
        // One DTO per distinct bill type found; bill types that have no configuration simply do
        // not appear.
        return new ArrayList<>(billTypeToDto.values());
    }




    /**
     * 获取开启、禁用单据列表
     *
     * @param ids
     * @return
     */
    public static Map<Object, DynamicObject> queryBillInfoByIds(List<Long> ids) {
        // An empty request returns a new mutable map instead of querying.
        if (ids == null || ids.isEmpty()) {
            return new HashMap<>(2);
        }
        QFilter filter = new QFilter("id", "in", ids);
        // Loads only id, srcbilltype and enable through the cache, keyed by id.
        Map<Object, DynamicObject> id2Obj = BusinessDataServiceHelper.loadFromCache("fah_regbill", "id,srcbilltype,enable", filter.toArray());
        return id2Obj;
    }


    /**
     * 查询所有启用的单据类型和其对应的登记规则
     *
     * @return
     */
    public static List<FahRegBillDTO> queryAllEnableInfo() {
        // Only rows whose enable is "1" are read; the result is grouped by bill type like the
        // other lookups.
        DynamicObjectCollection regBillCol = batchQueryRegBillInfo(new QFilter[]{new QFilter("enable", "=", "1")});
        Map<String, FahRegBillDTO> billToDtoMap = batchDoToDto(regBillCol);
        // When nothing is enabled, a new mutable list is returned.
        if (billToDtoMap.isEmpty()) {
            return new ArrayList<>(2);
        }
        return new ArrayList<>(billToDtoMap.values());
    }

    /**
     * 获取单据配置中存在的单据编号
     *
     * @return
     */
    public static Set<String> getRegBillNumbers() {
        // Collects the bill type of each enabled configuration; duplicates collapse in the set.
        Set<String> billTypes = new HashSet<>(16);
        List<FahRegBillDTO> fahRegBillDTOS = queryAllEnableInfo();
        for (FahRegBillDTO dto : fahRegBillDTOS) {
            billTypes.add(dto.getSrcBillType());
        }
        return billTypes;
    }

    /**
     * @param cloudAndAppMap       云和应用映射表
     * @param bizAppAndEntityMap   业务应用和实体映射表
     * @param baseDataAndGroupName key为基础数据分组id及应用id,value为基础数据id集合
     */
    public static void getNormalBillTreeNode(Map<String, Map<String, String>> cloudAndAppMap, Map<String, Map<String, String>> bizAppAndEntityMap, Map<String, List<String>> baseDataAndGroupName) {
        // 单据配置
        QFilter appFilter = new QFilter("srcapp", "<>", FormBuilderConstant.BIZ_APP_ID);
        // Combined with the app filter above, this keeps enabled configurations whose app is not
        // BIZ_APP_ID; those event bills are handled by getEvtBillTreeNode instead.
        QFilter enableFilter = new QFilter("enable", "=", "1");
        // Rows are sorted by cloud name, then app name, then bill name, so the LinkedHashMaps
        // below keep that display order.
        DataSet objects = QueryServiceHelper.queryDataSet(algoKey,
                "fah_regbill",
                "srcbilltype.id, srcbilltype.name, srcapp.id, srcapp.name, srcapp.bizcloud.id, srcapp.bizcloud.name",
                new QFilter[]{appFilter, enableFilter},
                "srcapp.bizcloud.name,srcapp.name,srcbilltype.name");
        // try-with-resources closes the DataSet even if a row fails.
        try (objects) {
            for (Row row : objects) {
                String cloudId = row.getString("srcapp.bizcloud.id");
                // A row without a cloud is skipped entirely, so its app and bill appear in none of
                // the three maps.
                if (null == cloudId) {
                    continue;
                }
                String appId = row.getString("srcapp.id");
                // 云树
                cloudAndAppMap.computeIfAbsent(cloudId, v -> new LinkedHashMap<>()).putIfAbsent(appId, row.getString("srcapp.name"));
                // 应用树
                bizAppAndEntityMap.computeIfAbsent(appId, v -> new LinkedHashMap<>()).put(row.getString("srcbilltype.id"), row.getString("srcbilltype.name"));
                // 业务云数据id,用于校验是否存在
                baseDataAndGroupName.computeIfAbsent(cloudId, v -> new ArrayList<>()).add(row.getString("srcbilltype.id"));
                // 应用数据id,用于校验是否存在
                baseDataAndGroupName.computeIfAbsent(appId, v -> new ArrayList<>()).add(row.getString("srcbilltype.id"));
            }
        }
    }

    /**
     * Builds a tree node with the given parent, id, text and open state; the caller decides
     * whether it is a leaf.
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
     * @param eventGroupMap        key为事件分组id名，value为事件分组节点
     * @param baseDataAndGroupName key为基础数据分组id及应用id,value为基础数据id集合
     */
    public static void getEvtBillTreeNode(Map<String, TreeNode> eventGroupMap, Map<String, List<String>> baseDataAndGroupName) {
        // 单据配置
        QFilter appFilter = new QFilter("srcapp", "=", FormBuilderConstant.BIZ_APP_ID);
        // Combined with the app filter, this selects enabled configurations of event bills only,
        // that is, those whose app equals BIZ_APP_ID.
        QFilter enableFilter = new QFilter("enable", "=", "1");
        // A set, so an event class registered more than once is looked up only once.
        Set<String> regEventClassNumber = new HashSet<>();
        DataSet objects = QueryServiceHelper.queryDataSet(algoKey,
                "fah_regbill",
                "srcbilltype.id",
                new QFilter[]{appFilter, enableFilter},
                null);
        try (objects) {
            // Relies on each event bill id carrying the "fah_e_" prefix. For example, "fah_e_abc"
            // yields the event class number "abc".
            for (Row object : objects) {
                // 去掉事件单据标识前缀得到事件类编码
                regEventClassNumber.add(object.getString("srcbilltype.id").substring("fah_e_".length()));
            }
        }
        // 事件类
        QFilter qfilter = new QFilter("number", "in", regEventClassNumber)
                .and(new QFilter("latestversion", "=", "1"))
                .and(new QFilter("status", "=", "C"))
                .and(new QFilter("appversion", "=", "1"));
        // Reads the latest, status "C", appversion "1" versions of the registered event classes,
        // ordered by group and then name.
        DataSet eventClasses = QueryServiceHelper.queryDataSet(algoKey,
                "fah_ext_datamodel",
                "number,name,group.id,group.name",
                qfilter.toArray(), "group,name");
        try (eventClasses) {
            for (Row eventClass : eventClasses) {
                String groupId = eventClass.getString("group.id");
                String groupName = eventClass.getString("group.name");
                // A group node is created once per group id under the BIZ_APP_ID parent and then
                // reused. Nodes already present in eventGroupMap are kept, and new children are
                // added to them.
                TreeNode groupNode = eventGroupMap.computeIfAbsent(groupId, v -> createTreeNode(FormBuilderConstant.BIZ_APP_ID, groupId, groupName, false));
                // The event node id is the table name derived from the class number. This same id
                // is recorded under the group, the app and the cloud in baseDataAndGroupName.
                String eventId = DataModelDaoImpl.getTableName(eventClass.getString("number"));
                String eventName = eventClass.getString("name");
                TreeNode eventNode = createTreeNode(groupId, eventId, eventName, false);
                // Event classes are the leaves of this tree; groups stay non-leaf parents.
                eventNode.setLeaf(true);
                groupNode.addChild(eventNode);
                // 事件分组
                baseDataAndGroupName.computeIfAbsent(groupId, v -> new ArrayList<>()).add(eventId);
                // 应用
                baseDataAndGroupName.computeIfAbsent(FormBuilderConstant.BIZ_APP_ID, v -> new ArrayList<>()).add(eventId);
                // 云
                baseDataAndGroupName.computeIfAbsent(FormBuilderConstant.CLOUD_FI_ID, v -> new ArrayList<>()).add(eventId);
            }
        }
    }

    /**
     * 查询可执行的状态
     *
     * @param billType 单据标识
     * @return key:为来源单据状态字段，value:为可执行的状态列表
     */
    public static PairTuple<String, List<String>> queryAllowBillStatus(String billType) {
        // A blank bill type gives an empty field name and an empty mutable status list, with no
        // query.
        if (billType == null || billType.isEmpty()) {
            return new PairTuple<>("", new ArrayList<>(2));
        }
        // Grouping by bill type means at most one DTO comes back for a single bill type.
        List<FahRegBillDTO> fahRegBillDTOS = batchQueryRegBillByBillType(Collections.singleton(billType));
        if (fahRegBillDTOS.isEmpty()) {
            return new PairTuple<>("", new ArrayList<>(2));
        }
        FahRegBillDTO fahRegBillDTO = fahRegBillDTOS.get(0);
        // 特殊需求，配置多个单据状态，每个配置可能有多个状态
        List<String> statuses = fahRegBillDTO.getEntry().stream().map(entry -> getFromMulSelect(entry.getSrcBillStatusVal())).flatMap(Collection::stream).collect(Collectors.toList());
        return new PairTuple<>(fahRegBillDTO.getSrcBillStatusField(), statuses);
    }

    /**
     * Maps each configured bill type to its allowed status values, flattened as in
     * queryAllowBillStatus. Keys are unique because the DTOs are already grouped by bill type;
     * null or empty input yields an empty map.
     */
    public static Map<String, List<String>> getBillType2Status(Collection<String> billTypes) {
        List<FahRegBillDTO> regBillDTOs = batchQueryRegBillByBillType(billTypes);
        Map<String, List<String>> result = regBillDTOs.stream().collect(Collectors.toMap(dto -> dto.getSrcBillType(), dto -> {
            List<String> statues = dto.getEntry().stream().map(entry -> getFromMulSelect(entry.getSrcBillStatusVal())).flatMap(Collection::stream).collect(Collectors.toList());
            return statues;
        }));
        return result;
    }

    /**
     * 查询来源单据日期字段
     *
     * @param srcBillType 单据标识
     * @return 返回查询到的结果
     */
    public static String querySrcDate(String srcBillType) {
        // A blank bill type returns "" without querying.
        if (srcBillType == null || srcBillType.isEmpty()) {
            return "";
        }
        List<FahRegBillDTO> fahRegBillDTOS = batchQueryRegBillByBillType(Collections.singleton(srcBillType));
        if (fahRegBillDTOS.isEmpty()) {
            return "";
        }
        // Uses the date field of the first entry only; entries follow the order in which the query
        // returned the rows.
        return fahRegBillDTOS.get(0).getEntry().get(0).getSrcBillDateFieldNum();
    }

    /**
     * 查询来源单据日期字段
     *
     * @param srcBillTypes
     * @return 返回查询到的结果
     */
    public static Map<String, String> batchQuerySrcDate(Collection<String> srcBillTypes) {
        if (srcBillTypes == null || srcBillTypes.isEmpty()) {
            return new HashMap<>(2);
        }
        // Bill types with no configuration are left out of the map rather than mapped to "".
        Map<String, String> dateMap = new HashMap<>(2);
        List<FahRegBillDTO> fahRegBillDTOS = batchQueryRegBillByBillType(srcBillTypes);
        for (FahRegBillDTO fahRegBillDTO : fahRegBillDTOS) {
            // Like querySrcDate, only the first entry's date field is used for each bill type.
            dateMap.put(fahRegBillDTO.getSrcBillType(), fahRegBillDTO.getEntry().get(0).getSrcBillDateFieldNum());
        }
        return dateMap;
    }

    /**
     * 查询来源单据核算组织字段
     *
     * @param srcBillType 单据标识
     * @return 返回查询到的结果
     */
    public static String querySrcOrg(String srcBillType) {
        // A blank bill type, or one with no configuration, returns "".
        if (srcBillType == null || srcBillType.isEmpty()) {
            return "";
        }
        List<FahRegBillDTO> fahRegBillDTOS = batchQueryRegBillByBillType(Collections.singleton(srcBillType));
        if (fahRegBillDTOS.isEmpty()) {
            return "";
        }
        // The organization field is a header value, so no entry is needed.
        return fahRegBillDTOS.get(0).getSrcBillOrgField();
    }

    /**
     * 批量查询来源单据核算组织字段
     *
     * @param srcBillTypes 单据标识
     * @return 返回查询到的结果
     */
    public static Map<String, String> batchQuerySrcOrg(Collection<String> srcBillTypes) {
        if (srcBillTypes == null || srcBillTypes.isEmpty()) {
            return new HashMap<>(2);
        }
        List<FahRegBillDTO> fahRegBillDTOS = batchQueryRegBillByBillType(srcBillTypes);
        // Contains only the bill types that have a configuration.
        Map<String, String> orgMap = new HashMap<>(4);
        for (FahRegBillDTO fahRegBillDTO : fahRegBillDTOS) {
            orgMap.put(fahRegBillDTO.getSrcBillType(), fahRegBillDTO.getSrcBillOrgField());
        }
        return orgMap;
    }

    /**
     * 批量查询来源单据核算组织字段和日期字段
     *
     * @param srcBillTypes 单据标识
     * @return 返回查询到的结果
     */
    public static Map<String, PairTuple<String, String>> batchQuerySrcOrgAndSrcDate(Collection<String> srcBillTypes) {
        if (srcBillTypes == null || srcBillTypes.isEmpty()) {
            return new HashMap<>(2);
        }
        List<FahRegBillDTO> fahRegBillDTOS = batchQueryRegBillByBillType(srcBillTypes);
        // Each value is the pair (organization field, date field).
        Map<String, PairTuple<String, String>> map = new HashMap<>();
        for (FahRegBillDTO fahRegBillDTO : fahRegBillDTOS) {
            List<FahRegBillEntryDTO> entry = fahRegBillDTO.getEntry();
            // A DTO without entries still gets a pair, with "" as the date field.
            if (entry == null || entry.isEmpty()) {
                map.put(fahRegBillDTO.getSrcBillType(), new PairTuple<>(fahRegBillDTO.getSrcBillOrgField(), ""));
                continue;
            }
            // As elsewhere, the date field comes from the first entry.
            map.put(fahRegBillDTO.getSrcBillType(), new PairTuple<>(fahRegBillDTO.getSrcBillOrgField(), fahRegBillDTO.getEntry().get(0).getSrcBillDateFieldNum()));
        }
        return map;
    }

    /**
     * 批量查询来源单据日期字段和核算组织字段
     *
     * @param srcBillTypes 单据标识
     * @return 返回查询到的结果
     */
    public static Map<String, PairTuple<String, String>> batchQuerySrcDateAndSrcOrg(Collection<String> srcBillTypes) {
        if (srcBillTypes == null || srcBillTypes.isEmpty()) {
            return new HashMap<>(2);
        }
        // Same lookup as batchQuerySrcOrgAndSrcDate, but each pair is ordered (date field,
        // organization field).
        List<FahRegBillDTO> fahRegBillDTOS = batchQueryRegBillByBillType(srcBillTypes);
        Map<String, PairTuple<String, String>> map = new HashMap<>();
        for (FahRegBillDTO fahRegBillDTO : fahRegBillDTOS) {
            List<FahRegBillEntryDTO> entry = fahRegBillDTO.getEntry();
            if (entry == null || entry.isEmpty()) {
                // Without entries the date part is "", here in the first position of the pair.
                map.put(fahRegBillDTO.getSrcBillType(), new PairTuple<>("", fahRegBillDTO.getSrcBillOrgField()));
                continue;
            }
            // The first entry's date field comes first, then the organization field.
            map.put(fahRegBillDTO.getSrcBillType(), new PairTuple<>(fahRegBillDTO.getEntry().get(0).getSrcBillDateFieldNum(), fahRegBillDTO.getSrcBillOrgField()));
        }
        return map;
    }


    /**
     * 更新单据配置启用、禁用状态
     *
     * @param ids
     * @param enableStatus
     */
    public static void updateEnable(Collection<Long> ids, String enableStatus) {
        // Nothing is written for a null or empty id collection.
        if (ids == null || ids.isEmpty()) {
            return;
        }
        String updateSql = "update t_fah_regbill set fenable=? where fid=? ";
        // One parameter row per id, each setting fenable to the same enableStatus.
        List<Object[]> params = ids.stream().map(id -> new Object[]{enableStatus, id}).collect(Collectors.toList());
        // Runs in a new transaction separate from any caller transaction; on failure it is marked
        // for rollback and the exception is rethrown. The transaction is closed in every case.
        TXHandle h = TX.requiresNew();
        try {
            DB.executeBatch(FAHCommonConstant.AI, updateSql, params);
        } catch (Exception ex) {
            h.markRollback();
            throw ex;
        } finally {
            h.close();
        }
    }

    /**
     * 判断单据配置中是否已经存在生成规则或者调度规则
     *
     * @param srcBillTypes
     * @return
     */
    public static Set<String> hasGenOrDispatchRule(Collection<String> srcBillTypes) {
        // Returns the union of bill types that have event rule configurations and those that have
        // dispatch rules.
        Set<String> hasGenOrDispatch = FahEventRuleCfgDAO.queryExistBySrcBill(srcBillTypes);
        Set<String> hasScheme = FahDispatchRuleDaoImpl.queryExistBySrcBill(srcBillTypes);
        hasGenOrDispatch.addAll(hasScheme);
        return hasGenOrDispatch;
    }


    /**
     * Reads the write-back plugin configured for the bill entity through the "ai" route.
     */
    public static String getDapWBPlugin(String billType) {
        if (billType == null || billType.isEmpty()) {
            return "";
        }
        SqlBuilder qrySql = new SqlBuilder();
        qrySql.append("select fwritebackplugin from t_ai_dapconfig where fbillentity=?", new Object[]{billType});
        // Only the first matching row is used; no row yields "".
        String dapPlugin = DB.query(DBRoute.of("ai"), qrySql, resultSet -> {
            if (resultSet.next()) {
                return resultSet.getString("fwritebackplugin");
            } else {
                return "";
            }
        });
        // 事件单据未配置回写插件时使用默认插件
        if (billType.startsWith("fah_e_") && StringUtils.isEmpty(dapPlugin)) {
            dapPlugin = extDataDefaultPlugin;
        }
        return dapPlugin;
    }
}
