/*
 * Static helpers that read platform base data and organisation data for one org and return it as
 * maps, arrays or collections. The consumer form of queryBaseData runs the collection query and
 * flattens each non-null row into a name-to-value map with dumpDynamicObject, counting the rows it
 * hands on. The id/number, assistant and account variants differ only in entity and select fields.
 * queryBaseDataObjects first gathers primary keys through that consumer path and then loads full
 * objects with an "in" filter; queryBaseDataMap keys those objects by pk. Filter builders, an
 * org-unit query narrowed by duty type and a pk-to-master-id lookup share nothing but the class
 * constants.
 */
package kd.fi.v2.fah.dao.sys;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.org.api.IOrgService;
import kd.bos.orm.query.QFilter;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.AssistantDataServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.enums.BosOrgBizTypeEnum;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.constant.MasterDataGroupTypeEnum;
import kd.fi.v2.fah.constant.SysParamConfigKey;

/**
 * Every member is static and there is no instance state, so the class is used without creating an
 * instance.
 */
public class SysBasePropDataDaoImpl {

    /**
     * 业务组织类型
     */
    private final static long bos_org = Long.parseLong(BosOrgBizTypeEnum.BOS_ORG.getNumber());

    /**
     * 行政组织类型
     */
    private final static long bos_adminorg = Long.parseLong(BosOrgBizTypeEnum.ADMINISTRATIVE.getNumber());

    /**
     * 辅助属性字符常量
     */
    private static final String AssistantData_SelectField = "group, id, number, group.number";
    
    /**
     * 会计科目查询字段
     */
    private static final String AccountView_SelectField = "accounttable.id, id, number";
    
    /**
     * Feeds each non-null row of the collection query to dataConsumer as a flattened map and
     * returns how many rows were handed over, so the result is 0 when the query returns null or
     * nothing.
     */
    public static int queryBaseData(String entityName, Long orgId, 
            String selectFields, kd.bos.dataentity.Consumer<Map<String, Object>> dataConsumer, QFilter... filter) {
        DynamicObjectCollection res = queryBaseData(entityName, orgId, selectFields, filter);
        int cnt = 0;
        if(res != null && !res.isEmpty()) {
            for(DynamicObject dyn : res) {
                if(dyn == null) {
                    continue;
                }
                // Reference properties arrive as nested maps, so the consumer reads plain keys
                // such as "id" and "number" rather than platform objects.
                dataConsumer.accept(dumpDynamicObject(dyn));
                cnt += 1;
            }
        }
        return cnt;
    }
    
    /**
     * 查询基础资料
     * @param entityName
     * @param orgId
     * @param selectFields
     * @param filter
     * @return
     */
    public static DynamicObjectCollection queryBaseData(String entityName, Long orgId, 
            String selectFields, QFilter... filter) {
        // Any filters passed are merged into one QFilter by QFilterBuilder; a null array forwards
        // null instead of a built filter.
        return BaseDataServiceHelper.queryBaseData(entityName, orgId, 
                filter == null? null:QFilterBuilder.create(filter).buildSingleFilter(), selectFields);
    }
    
    /**
     * 查询所有基础资料的 id 和 number
     * @param entityName
     * @param orgId
     * @param filter
     * @return
     */
    public static int queryBaseDataPkAndNumber(String entityName, Long orgId, 
            kd.bos.dataentity.Consumer<Map<String, Object>> dataConsumer, QFilter... filter) {
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(entityName);
        String pkName = mainEntityType.getPrimaryKey().getName();
        String numberKey;
        // Base data types report their own number property; any other type falls back to a field
        // literally called "number".
        if(mainEntityType instanceof BasedataEntityType) {
            numberKey = ((BasedataEntityType)mainEntityType).getNumberProperty();
        } else {
            numberKey = "number";
        }
        // With pk "id" and number property "number" the select becomes "id id, number number",
        // which aliases both so consumers always read them under the keys "id" and "number".
        return queryBaseData(entityName, orgId, String.format("%s id, %s number", 
                pkName, numberKey), dataConsumer, filter);
    }
    
    /**
     * 查询所有辅助属性的 id、 number 和 所在分组(组的 number 和 id)
     * @param dataConsumer
     * @param filter
     * @return
     */
    public static int queryAssistantPkAndNumber(
            kd.bos.dataentity.Consumer<Map<String, Object>> dataConsumer, QFilter... filter) {
        // Assistant data is queried with a null org, and each row carries its group, id, number
        // and the group's number.
        return queryBaseData(MasterDataGroupTypeEnum.Assist_Prop.getDefaultEntityName(), 
                null, SysBasePropDataDaoImpl.AssistantData_SelectField, dataConsumer, filter);
    }
    
    /**
     * 查询所有科目的 id、 number
     * @param dataConsumer
     * @param filter
     * @return
     */
    public static int queryAccountPkAndNumber(Long orgId, 
            kd.bos.dataentity.Consumer<Map<String, Object>> dataConsumer, QFilter... filter) {
        // Same consumer path as queryBaseData, limited to the account entity for orgId and the
        // fields accounttable.id, id and number.
        return queryBaseData(MasterDataGroupTypeEnum.GL_Account.getDefaultEntityName(), 
                orgId, SysBasePropDataDaoImpl.AccountView_SelectField, dataConsumer, filter);
    }
    
    /**
     * Query base data
     * @param entityName
     * @param orgId
     * @param selectFields
     * @param filter
     * @return
     */
    public static Map<Object, DynamicObject> queryBaseDataMap(String entityName, Long orgId, 
            String selectFields, QFilter... filter) {
        // Builds the map through two queries, one for keys and one for the objects. When nothing
        // is found it returns an immutable empty map, so callers must not add to the result.
        DynamicObject[] res = queryBaseDataObjects(entityName, orgId, selectFields, filter);
        if(res == null || res.length == 0) {
            return Collections.emptyMap();
        }
        Map<Object, DynamicObject> resultMap = new HashMap<>(res.length);
        for(DynamicObject dyn : res) {
            if(dyn == null) {
                continue;
            }
            // Entries are keyed by getPkValue, so objects sharing a pk collapse to the last one
            // loaded.
            resultMap.put(dyn.getPkValue(), dyn);
        }
        return resultMap;
    }
    
    /**
     * List base data as dynamic object
     * @param entityName
     * @param orgId
     * @param selectFields
     * @param filter
     * @return
     */
    public static DynamicObject[] queryBaseDataObjects(String entityName, Long orgId, 
            String selectFields, QFilter... filter) {
        // The first pass selects only the pk field, which keeps it light; the requested
        // selectFields are loaded in the second pass, and only for the keys collected.
        String pkName = EntityMetadataCache.getDataEntityType(entityName).getPrimaryKey().getName();
        List<Object> ids = new LinkedList<>();
        // The lambda reads dataMap.get(pkName), which works because dumpDynamicObject keys each
        // value by its property name.
        SysBasePropDataDaoImpl.queryBaseData(entityName, orgId, pkName, 
                dataMap -> ids.add(dataMap.get(pkName)), 
                new QFilter[]{ filter == null? null:QFilterBuilder.create(filter).buildSingleFilter() });
        // Skipping the load when no keys came back avoids an "in" filter on an empty list; the
        // caller then gets an empty array, never null.
        if(!ids.isEmpty()) {
            return BusinessDataServiceHelper.load(entityName, selectFields, 
                    new QFilter[]{ new QFilter(pkName, "in", ids) });
        }
        return new DynamicObject[0];
    }
    
    /**
     * Recursively copies each non-null property of srcDyn into an insertion-ordered map keyed by
     * property name. Reference properties become nested maps, and other values, including
     * collections, are stored as they are. Null input, input with no type or a type with no
     * properties yields an immutable empty map.
     */
    public static Map<String, Object> dumpDynamicObject(DynamicObject srcDyn) {
        if(srcDyn == null || srcDyn.getDataEntityType() == null || 
                srcDyn.getDataEntityType().getProperties().isEmpty()) {
            return Collections.emptyMap();
        }
        Map<String, Object> rowData = new LinkedHashMap<>(srcDyn.getDataEntityType().getProperties().size());
        Object valBuf;
        String key;
        for(IDataEntityProperty prop : srcDyn.getDataEntityType().getProperties()) {
            // Null values are dropped, so a missing key in the result means the property was null.
            if((valBuf = prop.getValueFast(srcDyn)) == null) {
                continue;
            }
            key = prop.getName();
            // For example, a property "group" holding an object with id 5 and number "A" is stored
            // as "group" -> {id=5, number=A}.
            if(DynamicObject.class.isAssignableFrom(prop.getPropertyType())) {
                rowData.put(key, dumpDynamicObject((DynamicObject)valBuf));
                continue;
            }
            rowData.put(key, valBuf);
        }
        return rowData;
    }
    
    
    /**
     * 获取基础资料过滤条件
     * @param entityID
     * @param orgID
     * @return
     */
    public static QFilter getBaseDataFilter(String entityID, Long orgID) {
        return BaseDataServiceHelper.getBaseDataFilter(entityID, orgID);
    }

    /**
     * 获取辅助资料过滤条件
     * @param typeId
     * @param orgId
     * @return
     */
    public static QFilter getAssistantDataFilter(Long typeId, Long orgId) {
        // Builds the filter for assistant data of group typeId as seen from orgId, starting from
        // the group's creating org. An unknown group gives the filter 1 = 0, which matches no
        // rows.
        DynamicObject group = QueryServiceHelper.queryOne("bos_assistantdatagroup",
                "createorg.id",
                new QFilter[]{new QFilter("id", "=", typeId)});
        if (null == group)
            return new QFilter("1", "=", 0);
        Long groupCreateOrgId = group.getLong("createorg.id");
        String ctrlStrategy = AssistantDataServiceHelper.getAssistantDataCtrlstrategy(typeId);
        String viewNumber = AssistantDataServiceHelper.getAssistantDataCtrlView(typeId);
        IOrgService orgService = ServiceFactory.getService(IOrgService.class);
        // Superior org ids of orgId, taken in the control view configured for the group.
        List<Long> superiorIds = orgService.getAllSuperiorOrgs(viewNumber, orgId);
        // orgId may see the group only if it created the group or the creator is one of its
        // superiors; otherwise the always-false filter is returned.
        if (!Objects.equals(orgId, groupCreateOrgId) && !superiorIds.contains(groupCreateOrgId))
            return new QFilter("1", "=", 0);
        // Strategy "7" limits rows to data created by orgId itself, "5" matches rows whose own
        // ctrlstrategy is "5", and "1" or any other value allows data created by orgId or by any
        // of its superiors.
        switch (ctrlStrategy){
            case "7":
                return new QFilter("createorg.id", "=", orgId);
            case "5":
                return new QFilter("ctrlstrategy", "=", "5");
            case "1":
            default:
                // orgId is appended to the list returned by getAllSuperiorOrgs, so that list has
                // to accept additions.
                superiorIds.add(orgId);
                return new QFilter("createorg.id", "in", superiorIds);
        }
    }

    /**
     * 获取基础资料过滤条件
     * @param entityID
     * @param orgIdList
     * @return
     */
    public static QFilter getBaseDataFilter(String entityID, List<Long> orgIdList) {
        // Multi-org form: the helper is given the whole org id list plus the flag true.
        return BaseDataServiceHelper.getBaseDataFilter(entityID, orgIdList, true);
    }


    /**
     * Returns bos_org or bos_adminorg rows visible to orgId, keeping only those whose duty type
     * matches the entity; any other entity name gives an empty collection. The system parameter
     * ORG_UNIT_QUERY_BY_BOS, defaulting to "true", chooses between checking ids with
     * OrgUnitServiceHelper.filterOrgDuty for each view scheme and adding a
     * structure.view.treetypeid condition to the query itself.
     */
    public static DynamicObjectCollection queryOrgUnit(String entityName, Long orgId, String select, QFilter filter) {
        if (!"bos_org".equalsIgnoreCase(entityName) && !"bos_adminorg".equalsIgnoreCase(entityName)){
            return new DynamicObjectCollection();
        }
        //获取当前业务表是什么样的业务组织类型，bos_org?bos_adminorg
        long orgDutyType = "bos_org".equalsIgnoreCase(entityName) ? bos_org : bos_adminorg;
        //是否按系统自带函数过滤业务组织
        if(Boolean.parseBoolean(SysParamConfig.get(SysParamConfigKey.ORG_UNIT_QUERY_BY_BOS, "true"))) {
            //所有业务组织id和number
            DynamicObjectCollection orgIdNumbers = queryBaseData(entityName, orgId, select, filter);
            if(CollectionUtils.isEmpty(orgIdNumbers)) {
                return orgIdNumbers;
            }
            //使用system函数进行对业务组织进行过滤
            DynamicObjectCollection filterOrgDutyRes = new DynamicObjectCollection();
            // select must include "id", because each row's id is read here and again when rows are
            // matched.
            List<Long> orgIds = orgIdNumbers.stream().map(e -> e.getLong("id")).collect(Collectors.toList());
            List<String> orgViewNumberList = getOrgViewNumberList(orgDutyType);
            // Each view scheme of the duty type is checked on its own and its matching rows are
            // appended, so a row passing in two schemes appears twice in the result.
            for (String orgViewNumber : orgViewNumberList) {
                List<Long> filteredOrgIds = OrgUnitServiceHelper.filterOrgDuty(orgIds,orgViewNumber);
                if(CollectionUtils.isNotEmpty(filteredOrgIds)){
                    Set<Long> orgIdSet = new HashSet<>(filteredOrgIds);
                    for (DynamicObject orgIdNumDyn : orgIdNumbers) {
                        if(orgIdSet.contains(orgIdNumDyn.getLong("id"))) {
                            filterOrgDutyRes.add(orgIdNumDyn);
                        }
                    }
                }
            }
            return filterOrgDutyRes;
        }else{
            //直接对业务组织进行过滤
            filter.and("structure.view.treetypeid", "=", orgDutyType);
            // This branch calls filter.and before querying, so filter must be non-null here and is
            // changed for the caller as well.
            return queryBaseData(entityName, orgId, select, filter);
        }
    }

    /**
     * 查询业务组织视图方案编码
     * @param orgDutyType
     * @return
     */
    private static List<String> getOrgViewNumberList(long orgDutyType) {
        // Reads the view scheme numbers from t_org_viewschema on the "sys" route, one for each row
        // whose ftreetypeid equals orgDutyType.
        return DB.query(
                DBRoute.of("sys"),
                "select fnumber from t_org_viewschema where ftreetypeid = ? ",
                new Object[]{orgDutyType},
                resultSet -> {
                    List<String> orgViewNumberList = new LinkedList<>();
                    while (resultSet.next()) {
                        orgViewNumberList.add(resultSet.getString("fnumber"));
                    }
                    return orgViewNumberList;
                }
        );
    }

    /**
     * 根据基础资料主键查询基础资料主数据的ID
     * @param baseDataIds 基础资料
     * @param baseDataType 基础资料模型
     * @return
     */
    public static Map<Long, Long> batchQueryMasterIdById(Set<Long> baseDataIds, BasedataEntityType baseDataType) {
        // Maps each given pk to its master id with a single query using an "in" filter.
        // baseDataIds must be non-null because its size is read before the emptiness check; an
        // empty set returns an empty map without querying.
        Map<Long, Long> baseDataIdMasterIdMap = new HashMap<>(baseDataIds.size());
        if (CollectionUtils.isNotEmpty(baseDataIds)){
            // 基础资料上的主数据字段number
            String masterIdFieldNum = baseDataType.getMasteridPropName();
            // 基础资料的主键字段number
            String pkFieldNum = baseDataType.getPrimaryKey().getName();
            // 构建查询过滤条件
            QFilter[] filters = new QFilter(pkFieldNum, "in", baseDataIds).toArray();
            String select = pkFieldNum + "," + masterIdFieldNum;
            // try-with-resources closes the DataSet even if reading a row fails. Ids that match no
            // row are simply absent from the map.
            try (DataSet dataSet = QueryServiceHelper.queryDataSet("batchQueryMasterIdById", baseDataType.getName(), select, filters, null)) {
                while (dataSet.hasNext()){
                    Row row = dataSet.next();
                    Long pk = row.getLong(pkFieldNum);
                    Long materId = row.getLong(masterIdFieldNum);
                    // If the same pk comes back twice, the later row's master id replaces the
                    // earlier one.
                    baseDataIdMasterIdMap.put(pk, materId);
                }
            }
        }
        return baseDataIdMasterIdMap;
    }

}
