/*
 * Runs two queries against the ai_event entity. One splits event ids by the entity that holds
 * their bill data. The other finds other events that share numbers with given ones within the same
 * event class.
 */
package kd.fi.v2.fah.dao.biz;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.enums.AppVersionEnum;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.sdk.annotation.SdkDeprecated;

public class ExtDataQueryHelper {
    /**
     * Ids with no matching ai_event row are dropped, and the map's key order follows HashMap, not
     * the input.
     */
    @SdkDeprecated
    public static Map<String, List<Long>> groupByBillType(Collection<Long> ids) {
        // 分组单据类型
        Map<String, List<Long>> billTypeGroup = new HashMap<>(8);
        DynamicObjectCollection events = QueryServiceHelper.query("ai_event", "id, eventclass.number eventclassnum, eventclass.appversion appversion", new QFilter[]{
                new QFilter("id", "in", ids)});
        for (DynamicObject event : events) {
            long id = event.getLong("id");
            String appVersion = event.getString("appversion");
            // 1.0时 都取定基单据
            String billType = DataModelDaoImpl.getMetaEntityNumber(event.getString("eventclassnum"));
            // Only events whose class appversion equals the NEW_APP code keep the metadata entity
            // derived from the class number. Any other value, null included, falls back to
            // ai_event.
            if (!String.valueOf(AppVersionEnum.NEW_APP.getCode()).equals(appVersion)) {
                billType = "ai_event";
            }
            billTypeGroup.computeIfAbsent(billType, k -> new ArrayList<>(8)).add(id);
        }

        return billTypeGroup;
    }

    /**
     * evtMap keys are event class master ids and its values are event numbers. One query runs per
     * entry, and the found keys, each cast to Long, are unioned before the current ids are
     * removed.
     */
    public static Set<Long> getRepeatEventDataIds(Set<Object> currentEventIds, Map<Object, Set<String>> evtMap) {
        Set<Long> eventIds = new HashSet<>(8);
        for (Map.Entry<Object, Set<String>> entry : evtMap.entrySet()) {
            List<QFilter> qFilters = new ArrayList<>(3);
            // Events whose status is "2" are left out of the match.
            QFilter statusFilter = new QFilter("status", "!=", "2");
            QFilter modelFilter = new QFilter("eventclass.masterid", "=", entry.getKey());
            QFilter numFilter = new QFilter("number", "in", entry.getValue());
            qFilters.add(statusFilter);
            qFilters.add(modelFilter);
            qFilters.add(numFilter);
            List<Object> eventSubIds = QueryServiceHelper.queryPrimaryKeys("ai_event",
                    qFilters.toArray(new QFilter[0]),
                    null, -1);
            if (CollectionUtils.isEmpty(eventSubIds)) {
                continue;
            }
            eventIds.addAll(eventSubIds.stream().map(e -> (Long) e).collect(Collectors.toSet()));
        }
        //不包含本身
        eventIds.removeAll(currentEventIds);
        return eventIds;
    }

}
