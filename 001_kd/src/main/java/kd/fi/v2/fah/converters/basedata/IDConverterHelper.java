/*
 * Resolves base data, assistant data and account codes to database ids, and base data ids back to
 * codes, using one batch query per group instead of one query per value. Callers first register
 * values through the collect methods, then call finishCollect once, then read results through the
 * convert methods. Each collect call lazily creates a converter keyed by entity name, assistant
 * type id or account table id, and later calls with the same key add to that converter.
 * finishCollect queries each group and stores the results in its converter, which the convert
 * methods then read. The orgId given at construction scopes the base data and account queries.
 */
package kd.fi.v2.fah.converters.basedata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 基础资料Id转换器辅助类
 */
public class IDConverterHelper {

    private static final Log logger = LogFactory.getLog(IDConverterHelper.class);

    /**
     * 存放映射关系的map的默认容量
     */
    public static final int DEFAULT_CAPACITY = 8;

    /**
     * Entity queried for assistant data rows in queryAssistantIds.
     */
    public static final String ASSISTANT_ENTITY_NAME = "bos_assistantdata_detail";

    /**
     * Entity under which collectAssistantNumbers also registers each assistant type id, so
     * convertToBaseDataNumber can later return that type's number.
     */
    public static final String ASSISTANT_GROUP_ENTITY_NAME = "bos_assistantdatagroup";

    /**
     * Entity queried for account rows in queryAccountViewIds.
     */
    public static final String BD_ACCOUNTVIEW = "bd_accountview";

    /**
     * 存放基础资料ID转换器映射map
     */
    private final Map<String, BasedataIDConverter> basedataIDConverterMap = new HashMap<>(DEFAULT_CAPACITY);

    /**
     * 存放基础资料ID转编码转换器映射map
     */
    private final Map<String, BaseDataNumberConverter> baseDataNumberConverterMap = new HashMap<>(DEFAULT_CAPACITY);

    /**
     * 存放辅助资料ID转换器映射map
     */
    private final Map<Long, AssistantIDConverter> assistantIDConverterMap = new HashMap<>(DEFAULT_CAPACITY);

    /**
     * 存放会计科目ID转换器映射map
     */
    private final Map<Long, AccountViewIDConverter> accountViewIDConverterMap = new HashMap<>(DEFAULT_CAPACITY);

    /**
     * Org scope for the base data, org unit and account queries, and for the per-type assistant
     * filter; the assistant query itself passes null.
     */
    private final Long orgId;

    /**
     * Only stores the org; no query runs until finishCollect.
     */
    public IDConverterHelper(Long orgId) {
        this.orgId = orgId;
        logger.info("IDConverterHelper init");
    }

    /**
     * 收集entityName是基础资料，number是单个编码
     *
     * @param basedataEntityName 基础资料实体 ， 比如现金流量项目：“cfm_cashflowitem”
     * @param number             基础资料number的值，收集到IDConverterHelper， 代表一类number值
     *
     */
    public void collectBasedataNumber(String basedataEntityName, String number) {
        // Blank codes are dropped here, so no converter is created for them.
        if (StringUtils.isEmpty(number)) {
            return;
        }
        collectBasedataNumbers(basedataEntityName, Collections.singleton(number));
    }

    /**
     * 收集entityName是基础资料，number是多个编码
     *
     * @param basedataEntityName 基础资料实体 ， 比如现金流量项目：“cfm_cashflowitem”
     * @param numbers            基础资料number的值，收集到IDConverterHelper， 代表一类number值
     */
    public void collectBasedataNumbers(String basedataEntityName, Collection<String> numbers) {
        // A blank entity name or an empty collection is a no-op, so no converter exists for that
        // entity and convertBasedataNumber would then throw for it.
        if (StringUtils.isEmpty(basedataEntityName) || numbers == null || numbers.isEmpty()) {
            return;
        }
        // One converter per entity name; repeated calls for the same entity add keys to the same
        // converter.
        BasedataIDConverter basedataIDConverter = basedataIDConverterMap.computeIfAbsent(basedataEntityName, BasedataIDConverter::new);
        basedataIDConverter.collectLookupKeys(numbers);
    }

    /**
     * 收集baseDataEntityName为baseData，pkId是基础资料主键Id，主键id可以转为number编码
     *
     * @param baseDataEntityName 基础资料实体 ， 比如现金流量项目：“cfm_cashflowitem”
     * @param pkId               基础资料主键Id
     */
    public void collectBaseDataPkId(String baseDataEntityName, Object pkId) {
        // Blank entity names and empty ids are ignored, so no number converter is created for
        // them.
        if (StringUtils.isEmpty(baseDataEntityName) || StringUtils.isEmpty(pkId)) {
            return;
        }
        // Ids for one entity are gathered in one converter, so queryBasedataNumbers loads them in
        // a single batch.
        BaseDataNumberConverter baseDataNumberConverter = baseDataNumberConverterMap.computeIfAbsent(baseDataEntityName, BaseDataNumberConverter::new);
        baseDataNumberConverter.collectPkId(pkId);
    }

    /**
     * 转换基础资料的id， 一个number可能转换为多个id列表，参数为空时返回空列表，未收集该基础资料时抛出异常
     *
     * @param basedataEntityName 基础资料实体 ， 比如现金流量项目：“cfm_cashflowitem”
     * @param number             基础资料number的值
     *
     * @return 基础资料表数据库数据主键Id列表
     */
    public List<Object> convertBasedataNumber(String basedataEntityName, String number) {
        // Blank arguments give an empty list, while a name never passed to collectBasedataNumbers
        // throws; call after finishCollect, which fills the converter's result map.
        if (StringUtils.isEmpty(basedataEntityName) || StringUtils.isEmpty(number)) {
            return Collections.emptyList();
        }
        BasedataIDConverter basedataIDConverter = basedataIDConverterMap.get(basedataEntityName);
        if (null == basedataIDConverter) {
            throw new RuntimeException("no found basedataIDConverter:" + basedataEntityName);
        }
        return basedataIDConverter.convertToList(number);
    }

    /**
     * 转换基础资料的id， 一个number可能转换为多个id列表，如果找不到，返回空列表
     *
     * @param basedataEntityName 基础资料实体 ， 比如现金流量项目：“cfm_cashflowitem”
     * @param numbers            基础资料number的值列表
     *
     * @return 基础资料表数据库数据主键Id列表
     */
    public List<Object> convertBasedataNumbers(String basedataEntityName, Collection<String> numbers) {
        if (StringUtils.isEmpty(basedataEntityName) || numbers == null || numbers.isEmpty()) {
            return Collections.emptyList();
        }
        BasedataIDConverter basedataIDConverter = basedataIDConverterMap.get(basedataEntityName);
        // Unlike convertBasedataNumber, an entity that was never collected gives an empty list
        // here instead of an exception.
        if (null == basedataIDConverter) {
            return Collections.emptyList();
        }
        return basedataIDConverter.batchConvert(numbers);
    }

    /**
     * 收集单个辅助资料编码
     *
     * @param assistantTypeId 辅助资料类型Id
     * @param number          编码
     */
    public void collectAssistantNumber(Long assistantTypeId, String number) {
        // A null or 0 type id is treated as absent and nothing is collected.
        if (null == assistantTypeId || 0 == assistantTypeId || StringUtils.isEmpty(number)) {
            return;
        }
        collectAssistantNumbers(assistantTypeId, Collections.singleton(number));
    }

    /**
     * 收集多个辅助资料编码
     *
     * @param assistantTypeId 辅助资料类型Id
     * @param numbers         编码列表
     */
    public void collectAssistantNumbers(Long assistantTypeId, Collection<String> numbers) {
        if (StringUtils.isEmpty(assistantTypeId) || numbers == null || numbers.isEmpty()) {
            return;
        }
        AssistantIDConverter assistantIDConverter = assistantIDConverterMap.computeIfAbsent(assistantTypeId, AssistantIDConverter::new);
        assistantIDConverter.collectLookupKeys(numbers);
        // The type id is also registered as a primary key of the assistant group entity, so
        // finishCollect also loads the group's number.
        collectBaseDataPkId(ASSISTANT_GROUP_ENTITY_NAME, assistantTypeId);
    }

    /**
     * 转换单个会计科目编码，由于编码可能存在多组织同编码情况，所以返回为列表
     *
     * @param accountTableId 会计主表id
     * @param number         编码
     *
     * @return 会计科目id列表
     */
    public List<Long> convertAccountNumber(Long accountTableId, String number) {
        // A null or 0 table id, a blank code, or a table never collected all give an empty list.
        if (null == accountTableId || 0 == accountTableId || StringUtils.isEmpty(number)) {
            return Collections.emptyList();
        }
        AccountViewIDConverter accountIDConverter = accountViewIDConverterMap.get(accountTableId);
        if (null != accountIDConverter) {
            return accountIDConverter.convertToList(number);
        }
        return Collections.emptyList();
    }

    /**
     * 收集会计科目编码
     *
     * @param accountTableId 会计主表id
     * @param number         编码
     */
    public void collectAccountNumber(Long accountTableId, String number) {
        if (null == accountTableId || 0 == accountTableId || StringUtils.isEmpty(number)) {
            return;
        }
        // One converter per account table id, so codes from different tables stay apart.
        AccountViewIDConverter accountIDConverter = accountViewIDConverterMap.computeIfAbsent(accountTableId, AccountViewIDConverter::new);
        accountIDConverter.collectLookupKey(number);
    }

    /**
     * 转换单个辅助资料编码
     *
     * @param assistantTypeId 辅助资料类型Id
     * @param number          编码
     *
     * @return 辅助资料id
     */
    public List<Long> convertAssistantNumber(Long assistantTypeId, String number) {
        if (null == assistantTypeId || 0 == assistantTypeId || StringUtils.isEmpty(number)) {
            return Collections.emptyList();
        }
        AssistantIDConverter assistantIDConverter = assistantIDConverterMap.get(assistantTypeId);
        if (null != assistantIDConverter) {
            return assistantIDConverter.convertToList(number);
        }
        return Collections.emptyList();
    }

    /**
     * 转换多个辅助资料编码
     *
     * @param assistantTypeId 辅助资料类型Id
     * @param numbers         编码列表
     *
     * @return 辅助资料Id列表
     */
    public List<Long> convertAssistantNumbers(Long assistantTypeId, Collection<String> numbers) {
        // Only a null type id is rejected here; a type that was never collected gives an empty
        // list.
        if (assistantTypeId == null || numbers == null || numbers.isEmpty()) {
            return Collections.emptyList();
        }
        AssistantIDConverter assistantIDConverter = assistantIDConverterMap.get(assistantTypeId);
        if (null != assistantIDConverter) {
            return assistantIDConverter.batchConvert(numbers);
        }
        return Collections.emptyList();
    }

    /**
     * 完成收集，根据收集的编码批量查询基础资料数据库数据主键Id列表,  并转换为map<number,id>
     */
    public void finishCollect() {
        // Each query step reads only what was collected before this call; keys collected
        // afterwards are not resolved unless finishCollect runs again.
        queryBasedataIds();
        queryBasedataNumbers();
        queryAssistantIds();
        queryAccountViewIds();
    }

    /**
     * 批量查询ids， 并set到相应的BasedataIDConverter.convertResultCacheMap中
     */
    private void queryBasedataIds() {
        // One query per collected entity, matching rows whose number is in that entity's keys.
        for (BasedataIDConverter basedataIDConverter : basedataIDConverterMap.values()) {
            QFilter filter = new QFilter("number", "in", basedataIDConverter.getLookupKeys());
            long start = System.currentTimeMillis();
            DynamicObjectCollection dynamicObjects;
            // bos_org and bos_adminorg, compared ignoring case, go through queryOrgUnit; every
            // other entity goes through queryBaseData, and both get orgId and the same number
            // filter.
            if ("bos_org".equalsIgnoreCase(basedataIDConverter.getBasedataEntityName()) ||
                    "bos_adminorg".equalsIgnoreCase(basedataIDConverter.getBasedataEntityName())) {
                dynamicObjects = SysBasePropDataDaoImpl.queryOrgUnit(basedataIDConverter.getBasedataEntityName(), orgId, "id,number", filter);
            } else {
                dynamicObjects = SysBasePropDataDaoImpl.queryBaseData(basedataIDConverter.getBasedataEntityName(), orgId, "id,number", filter);
            }
            // Groups ids by code: two rows with number "A01" give "A01" -> [id1, id2], and codes
            // with no row get no entry.
            Map<String, List<Object>> resMap = new HashMap<>(basedataIDConverter.getLookupKeys().size());
            if (CollectionUtils.isNotEmpty(dynamicObjects)) {
                for (DynamicObject dynamicObject : dynamicObjects) {
                    String number = dynamicObject.getString("number");
                    Object id = dynamicObject.get("id");
                    resMap.computeIfAbsent(number, key -> new LinkedList<>()).add(id);
                }
            }
            // The result map replaces any earlier one in the converter instead of merging with it.
            basedataIDConverter.set_converResult_cachemap(resMap);
            long end = System.currentTimeMillis();
            logger.info("queryBasedataIds, costs: {} ms, basedata: {}, numbersCount: {}, idsCount: {}, resMapSize: {}", end - start,
                    basedataIDConverter.getBasedataEntityName(), basedataIDConverter.getLookupKeys().size(), dynamicObjects.size(), resMap.size());
        }
    }

    /**
     * 批量查询Number， 并set到相应的BaseDataNumberConverter.idNumberMap中
     */
    private void queryBasedataNumbers() {
        // Skips the step when no primary key was collected.
        if (baseDataNumberConverterMap.size() == 0) {
            return;
        }
        for (BaseDataNumberConverter baseDataNumberConverter : baseDataNumberConverterMap.values()) {
            // Loads all collected ids of one entity in a single call; the code puts an entry in
            // idNumberMap only for ids present in the returned map.
            Map<Object, DynamicObject> dynamicObjectMap = BusinessDataServiceHelper.loadFromCache(baseDataNumberConverter.getPkIdSet().toArray(), baseDataNumberConverter.getEntityName());
            Map<Object, String> idNumberMap = new HashMap<>(baseDataNumberConverter.getPkIdSet().size());
            for (Map.Entry<Object, DynamicObject> entry : dynamicObjectMap.entrySet()) {
                idNumberMap.put(entry.getKey(), entry.getValue().getString("number"));
            }
            baseDataNumberConverter.setIdNumberMap(idNumberMap);
        }
    }

    /**
     * 批量查询ids， 并set到相应的AssistantIDConverter.convertResultCacheMap中
     */
    private void queryAssistantIds() {
        // One type id per assistant converter; with no converters there is nothing to query.
        List<Long> assistantTypeIds = assistantIDConverterMap.values().stream().map(AssistantIDConverter::getAssistantTypeId)
                .collect(Collectors.toList());
        if (CollectionUtils.isEmpty(assistantTypeIds)) {
            return;
        }
        // Codes from every type are merged into one set so the query can run once for all types.
        Set<String> allNumbers = assistantIDConverterMap.values().stream().map(AssistantIDConverter::getLookupKeys)
                .flatMap(Collection::stream).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(allNumbers)) {
            return;
        }

        List<QFilter> qFilters = new LinkedList<>();

        // 开启辅助资料组织控制时，按每个辅助资料类型分别拼接组织过滤条件
        if (Boolean.parseBoolean(SysParamConfig.get("assistantOrgCtrl", "true"))) {
            QFilter statusFilter = new QFilter("enable", "=", "1");
            // Starts from an always-false clause so that each OR adds exactly one type: for types
            // 10 and 20 the result is (false) OR (org filter 10 AND number in keys of 10 AND group
            // = 10) OR (the same for 20).
            QFilter assFilter = QFilter.of("1!=1");
            for (Map.Entry<Long, AssistantIDConverter> entry : assistantIDConverterMap.entrySet()) {
                AssistantIDConverter assistantIDConverter = entry.getValue();
                QFilter assistantDataFilter = SysBasePropDataDaoImpl.getAssistantDataFilter(assistantIDConverter.getAssistantTypeId(),
                    orgId);
                assistantDataFilter.and("number", "in", assistantIDConverter.getLookupKeys());
                assistantDataFilter.and("group", "=", assistantIDConverter.getAssistantTypeId());
                assFilter.or(assistantDataFilter);
            }
            qFilters.add(statusFilter);
            qFilters.add(assFilter);
        } else {
            // Without org control the filters are group in all types AND number in all codes, so a
            // row (group 10, number "B") can come back even when "B" was collected only under type
            // 20; it is then stored under type 10 with the other rows of that type.
            QFilter groupFilter = new QFilter("group", "in", assistantTypeIds);
            QFilter numberFilter = new QFilter("number", "in", allNumbers);
            QFilter statusFilter = new QFilter("enable", "=", "1");
            qFilters.add(groupFilter);
            qFilters.add(numberFilter);
            qFilters.add(statusFilter);
        }
        // Org is passed as null here, so org limits come only from the per-type filters built
        // above.
        DynamicObjectCollection dynamicObjects = SysBasePropDataDaoImpl.queryBaseData(ASSISTANT_ENTITY_NAME,
                null, "id,group,number", qFilters.toArray(new QFilter[0]));

        // Rows are grouped first by assistant type id, then by code, each code holding its list of
        // ids.
        Map<Long, Map<String, List<Long>>> allResMap = new HashMap<>(assistantTypeIds.size());
        for (DynamicObject dynamicObject : dynamicObjects) {
            Long typeId = dynamicObject.getLong("group");
            String number = dynamicObject.getString("number");
            Long id = dynamicObject.getLong("id");
            Map<String, List<Long>> numberIdListMap = allResMap.computeIfAbsent(typeId, key -> new HashMap<>(DEFAULT_CAPACITY));
            numberIdListMap.computeIfAbsent(number, key -> new LinkedList<>()).add(id);
        }

        // Every converter gets a non-null map, empty when its type had no matching row.
        for (AssistantIDConverter assistantIDConverter : assistantIDConverterMap.values()) {
            Map<String, List<Long>> resMap = allResMap.get(assistantIDConverter.getAssistantTypeId());
            assistantIDConverter.set_converResult_cachemap(null == resMap ? Collections.emptyMap() : resMap);
        }

        // Counts distinct codes found across all types, logged as resMapSize.
        Optional<Integer> sumOpt = allResMap.values().stream().map(Map::keySet).map(Collection::size).reduce(Integer::sum);
        int sum = sumOpt.orElse(0);
        logger.info("queryAssistantIds, assistantTypeIds: {}, numbersCount: {}, idsCount: {}, resMapSize: {}",
                assistantTypeIds, allNumbers.size(), dynamicObjects.size(), sum);
    }


    /**
     * 批量查询会计科目ids， 并set到相应的AccountViewIDConverter.convertResultCacheMap中
     */
    private void queryAccountViewIds() {
        // 获取需要查询的会计主表的id
        List<Long> accountViewTypeIds = accountViewIDConverterMap.values().stream()
                .map(AccountViewIDConverter::getAccountViewTableId)
                .collect(Collectors.toList());
        // With no account converters there is nothing to query.
        if (CollectionUtils.isEmpty(accountViewTypeIds)) {
            return;
        }

        // 一次性获取所有需要查询的会计科目number
        Set<String> allNumbers = accountViewIDConverterMap.values().stream().map(AccountViewIDConverter::getLookupKeys)
                .flatMap(Collection::stream).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(allNumbers)) {
            return;
        }

        // One query covers all account tables: the table id in the collected tables, the number in
        // the union of codes, enabled only, scoped by orgId.
        QFilter groupFilter = new QFilter("accounttable.id", "in", accountViewTypeIds);
        QFilter numberFilter = new QFilter("number", "in", allNumbers);
        QFilter statusFilter = new QFilter("enable", "=", "1");

        // 查询会计科目相关数据，所有的number混合，方便批量获取
        DynamicObjectCollection dynamicObjects = SysBasePropDataDaoImpl.queryBaseData(BD_ACCOUNTVIEW,
                orgId, "id,accounttable.id,number", groupFilter, numberFilter, statusFilter);

        // 循环查询出的科目，存放到对应会计主表下，方便对应不同的会计主表获取对应的会计科目
        Map<Long, Map<String, List<Long>>> allResMap = new HashMap<>(accountViewTypeIds.size());
        for (DynamicObject dynamicObject : dynamicObjects) {
            // Rows are stored under their own account table, so a code found under a table other
            // than the one it was collected for stays out of that converter's map.
            Long typeId = dynamicObject.getLong("accounttable.id");
            String number = dynamicObject.getString("number");
            Long id = dynamicObject.getLong("id");
            Map<String, List<Long>> numberIdListMap = allResMap.computeIfAbsent(typeId, key -> new HashMap<>(DEFAULT_CAPACITY));
            numberIdListMap.computeIfAbsent(number, key -> new LinkedList<>()).add(id);
        }

        // 循环需要进行转换的会计科目的转换器，通过会计主表id获取加载的所有的会计科目，设置到转换器中，方便后续使用map形式对单个编码的会计科目进行查询、筛选
        for (AccountViewIDConverter accountViewIDConverter : accountViewIDConverterMap.values()) {
            // Every converter gets its table's map, or an empty map when the query found nothing
            // for that table.
            Map<String, List<Long>> resMap = allResMap.get(accountViewIDConverter.getAccountViewTableId());
            accountViewIDConverter.set_converResult_cachemap(null == resMap ? Collections.emptyMap() : resMap);
        }

        // 打印转换器及转换器的数据日志
        int sum = 0;
        // Sum of distinct codes found per table; 0 when no row came back.
        Optional<Integer> sumOpt = allResMap.values().stream().map(Map::keySet).map(Collection::size).reduce(Integer::sum);
        if (sumOpt.isPresent()) {
            sum = sumOpt.get();
        }
        logger.info("queryAccountViewIds, accountViewTypeIds: {}, numbersCount: {}, idsCount: {}, resMapSize: {}",
                accountViewTypeIds, allNumbers.size(), dynamicObjects.size(), sum);
    }

    /**
     * 根据基础资料实体类型和主键id，转为number, 参数为空时返回null，未收集该基础资料时抛出异常
     *
     * @param entityName 基础资料实体类型
     * @param pkId       主键id
     *
     * @return 基础资料编码
     */
    public String convertToBaseDataNumber(String entityName, Object pkId) {
        // Blank arguments give null, while an entity never collected through collectBaseDataPkId
        // or collectAssistantNumbers throws; call after finishCollect, which fills the
        // id-to-number map.
        if (StringUtils.isEmpty(entityName) || StringUtils.isEmpty(pkId)) {
            return null;
        }
        BaseDataNumberConverter baseDataNumberConverter = baseDataNumberConverterMap.get(entityName);
        if (null == baseDataNumberConverter) {
            throw new RuntimeException("no found BaseDataNumberConverter:" + entityName);
        }
        return baseDataNumberConverter.convertNumber(pkId);
    }
}
