package kd.fi.ai.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.RowMeta;
import kd.bos.algo.dataset.ListDataSet;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.util.AiEventMetaUtil;

/**
 * Where the rows of external data (事件, ai_event) of an event class are read from: the event
 * class's own table, or records not saved yet.
 */
public class DataSourceFactory {

    private static final EventDataSource DATA_SOURCE = new EventDataSource();

    private DataSourceFactory() {
    }

    public static EventDataSource getDataSource() {
        return DATA_SOURCE;
    }

    public static class EventDataSource {

        /**
         * The selected fields of the event class's records: eventInfo is a collection of record
         * ids or one PkEntryPkPair.
         */
        public DynamicObjectCollection getEventObjectCollection(long eventClassId, Object eventInfo, String selector) {
            MainEntityType entityType = AiEventMetaUtil.getEntityType(eventClassId);
            if (entityType == null) {
                throw new IllegalArgumentException(String.format(
                    ResManager.loadKDString("事件类型“%s”不存在。", "DataSourceFactory_0", "fi-ai-mservice"), eventClassId));
            }
            String pkName = entityType.getPrimaryKey().getName();
            List<QFilter> filters = new ArrayList<>(2);
            if (eventInfo instanceof PkEntryPkPair) {
                PkEntryPkPair pair = (PkEntryPkPair) eventInfo;
                filters.add(new QFilter(pkName, "=", pair.getPk()));
                EntityType entry = firstEntry(entityType);
                if (pair.getEntryPk() != null && entry != null) {
                    filters.add(new QFilter(entry.getName() + "." + entry.getPrimaryKey().getName(), "=", pair.getEntryPk()));
                }
            } else if (eventInfo instanceof Collection) {
                filters.add(new QFilter(pkName, "in", eventInfo));
            } else if (eventInfo != null) {
                filters.add(new QFilter(pkName, "=", eventInfo));
            }
            return QueryServiceHelper.query(entityType.getName(), selector, filters.toArray(new QFilter[0]));
        }

        private static EntityType firstEntry(MainEntityType entityType) {
            for (EntityType child : entityType.getAllEntities().values()) {
                if (child != entityType) {
                    return child;
                }
            }
            return null;
        }

        /**
         * Rows of records not saved yet: each selected field ("path alias") is read from the
         * record's data (data_tag) by its first path part; number and org come from the record.
         */
        public DataSet getEventData(long eventClassId, String selector, List<AiEventData> eventData) {
            String[] items = selector.split(",");
            String[] paths = new String[items.length];
            Field[] fields = new Field[items.length];
            for (int i = 0; i < items.length; i++) {
                String[] parts = items[i].trim().split("\\s+");
                paths[i] = parts[0];
                fields[i] = new Field(parts.length > 1 ? parts[parts.length - 1] : parts[0], DataType.AnyType);
            }
            List<Object[]> rows = new ArrayList<>(eventData.size());
            for (AiEventData data : eventData) {
                JSONObject values = data.getData_tag() == null ? new JSONObject() : JSON.parseObject(data.getData_tag());
                Object[] row = new Object[paths.length];
                for (int i = 0; i < paths.length; i++) {
                    String key = paths[i].split("\\.")[0];
                    if ("number".equals(key)) {
                        row[i] = data.getNumber();
                    } else if ("org".equals(key) && !values.containsKey(key)) {
                        row[i] = data.getOrgId();
                    } else {
                        row[i] = values.get(key);
                    }
                }
                rows.add(row);
            }
            return new ListDataSet("ai_event_" + eventClassId, new RowMeta(fields), rows);
        }
    }
}
