/*
 * Static lookups that turn sets of base-data or assistant-data IDs into maps from id to number, or
 * to "number,name", through SysBasePropDataDaoImpl.queryBaseData with an IN filter on id.
 * getAsstDimTypeByEntryId reads the value type of a bd_asstacttype record and routes the request
 * to the base-data or assistant-data lookup. IDs with no matching row are absent from the returned
 * map.
 */
package kd.fi.v2.fah.converters.basedata;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;

/**
 * @Description 基础资料ID 转 code，name 辅助工具
 */
public class IDConvertNumberHelper {

    /**
     * <p>映射基础资料ID=>number，name
     *
     * @param entityNumber 基础资料编号
     * @param ids          基础资料ID集合
     * @param orgId        组织ID 可空
     * @return Map集合key：id，value：number，name
     */
    public static Map<Long, String> queryBaseDataNumberAndName(String entityNumber, Set<Long> ids, Long orgId) {
        // ids must not be null, since its size is used to size the result map.
        QFilter filter = new QFilter("id", "in", ids);
        DynamicObjectCollection dynamicObjects = SysBasePropDataDaoImpl.queryBaseData(entityNumber, orgId, "id,number,name", filter);
        Map<Long, String> result = new HashMap<>(ids.size());
        for (DynamicObject obj : dynamicObjects) {
            // Number and name are joined with a comma, so number 1001 and name Cash give
            // "1001,Cash"; a null field appears as the text "null".
            result.put(obj.getLong("id"), obj.getString("number") + "," + obj.getString("name"));
        }
        return result;
    }

    /**
     * Same output as queryBaseDataNumberAndName, but over assistant-data rows of one group that
     * are enabled, scoped by orgId.
     */
    public static Map<Long, String> queryAssistantInfo(Long groupId, Set<Long> ids, Long orgId) {
        Map<Long, String> result = new HashMap<>(ids.size());
        QFilter groupFilter = new QFilter("group.id", "=", groupId);
        QFilter numberFilter = new QFilter("id", "in", ids);
        QFilter statusFilter = new QFilter("enable", "=", "1");

        DynamicObjectCollection dynamicObjects = SysBasePropDataDaoImpl.queryBaseData("bos_assistantdata_detail", orgId,
            "id,number,name", groupFilter, numberFilter, statusFilter);
        for (DynamicObject obj : dynamicObjects) {
            result.put(obj.getLong("id"), obj.getString("number") + "," + obj.getString("name"));
        }
        return result;
    }


    /**
     * <p>映射基础资料ID=>number
     *
     * @param entityNumber 基础资料编号
     * @param ids          基础资料ID集合
     * @param orgId        组织ID 可空
     * @return Map集合key：id，value：number
     */
    public static Map<Long, String> queryBaseDataNumbers(String entityNumber, Set<Long> ids, Long orgId) {
        // Like queryBaseDataNumberAndName but selects only id and number, so each value is the
        // bare number.
        QFilter filter = new QFilter("id", "in", ids);
        DynamicObjectCollection dynamicObjects = SysBasePropDataDaoImpl.queryBaseData(entityNumber, orgId, "id,number",
            filter);

        Map<Long, String> idAndNumberMap = new HashMap<>(ids.size());
        for (DynamicObject dynamicObject : dynamicObjects) {
            idAndNumberMap.put(dynamicObject.getLong("id"), dynamicObject.getString("number"));
        }
        return idAndNumberMap;
    }


    /**
     * 根据辅助资料分组 id 映射 number
     *
     * @param groupId 辅助资料分组id
     * @param ids     辅助资料 id 集合
     * @return key: 辅助资料 id，value：number
     */
    public static Map<Long, String> queryAssistantIds(Long groupId, Set<Long> ids) {
        Map<Long, String> idAndNumberMap = new HashMap<>(ids.size());
        QFilter groupFilter = new QFilter("group.id", "=", groupId);
        QFilter numberFilter = new QFilter("id", "in", ids);
        QFilter statusFilter = new QFilter("enable", "=", "1");
        // Unlike queryAssistantInfo, no organisation is passed, and only rows of the group with
        // enable "1" are returned.
        DynamicObjectCollection dynamicObjects = SysBasePropDataDaoImpl.queryBaseData("bos_assistantdata_detail", null,
            "id,number",
            groupFilter, numberFilter, statusFilter);

        for (DynamicObject dynamicObject : dynamicObjects) {
            idAndNumberMap.put(dynamicObject.getLong("id"), dynamicObject.getString("number"));
        }
        return idAndNumberMap;
    }

    /**
     * 根据科目辅助核算项的辅助核算项类型，查询相应的基础资料 id => number
     *
     * @param assistantId 科目辅助核算项
     * @return key: 基础资料 id，value：number；自定义类型返回 null
     */
    public static Map<Long, String> getAsstDimTypeByEntryId(Long assistantId, Set<Long> ids, Long orgId) {
        String sql = "valuetype,valuesource.number,assistanttype.id";
        DynamicObject dynamic = QueryServiceHelper.queryOne("bd_asstacttype", sql,
            new QFilter("id", "=", assistantId).toArray());
        // An unknown assistant id yields an empty map.
        if (null == dynamic) {
            return Collections.emptyMap();
        }
        String valueType = dynamic.getString("valuetype");
        // "1" queries the entity named by valuesource.number with orgId, "2" queries the assistant
        // group from assistanttype.id without orgId, "3" returns null, and any other value returns
        // an empty map, so callers must tell null apart from empty.
        if ("1".equals(valueType)) {// 基础数据
            String type = dynamic.getString("valuesource.number");
            return queryBaseDataNumbers(type, ids, orgId);
        } else if ("2".equals(valueType)) {// 辅助资料
            Long assistantTypeId = dynamic.getLong("assistanttype.id");
            return queryAssistantIds(assistantTypeId, ids);
        } else if ("3".equals(valueType)) {// 自定义
            return null;
        }
        return Collections.emptyMap();
    }
}
