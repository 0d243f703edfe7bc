/*
 * Reads external data records of an event class as tabular rows. Saved records are first queried
 * from ai_event, collecting their ids, numbers, orgs and data_tag text, with ids kept at the same
 * positions as the records. Both saved and unsaved records then go through one row builder. It
 * parses each data_tag as JSON and fills the selected columns, taking id from the saved primary
 * keys, number from the record, and org from the record unless the JSON has its own. The result is
 * a ListDataSet, which is converted to a plain DynamicObjectCollection for saved records.
 */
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
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * Where the rows of external data (事件, ai_event) of an event class are read from: the class's
 * values of each record are in its data (data_tag), of saved records and of records not saved yet.
 */
public class DataSourceFactory {

    /**
     * One shared instance; EventDataSource holds no fields, so concurrent callers share nothing
     * but code.
     */
    private static final EventDataSource DATA_SOURCE = new EventDataSource();

    private DataSourceFactory() {
    }

    public static EventDataSource getDataSource() {
        return DATA_SOURCE;
    }

    public static class EventDataSource {

        /**
         * The selected fields of the event class's saved records (ai_event rows of the class, their
         * values in data_tag): eventInfo is a collection of record ids or one PkEntryPkPair.
         */
        public DynamicObjectCollection getEventObjectCollection(long eventClassId, Object eventInfo, String selector) {
            // For a PkEntryPkPair only its pk filters the query. A Collection is matched with
            // "in", any other non-null value with "=", and null selects every record of the class.
            Object ids = eventInfo instanceof PkEntryPkPair ? ((PkEntryPkPair) eventInfo).getPk() : eventInfo;
            QFilter filter = new QFilter("eventclass", "=", eventClassId);
            if (ids != null) {
                filter = filter.and(new QFilter("id", ids instanceof Collection ? "in" : "=", ids));
            }
            List<Object> pks = new ArrayList<>();
            List<AiEventData> eventData = new ArrayList<>();
            for (DynamicObject event : QueryServiceHelper.query("ai_event", "id,number,org,data_tag", new QFilter[]{filter})) {
                // pks and eventData are filled in step, so position r of one always matches
                // position r of the other in the row builder.
                pks.add(event.get("id"));
                AiEventData data = new AiEventData();
                data.setNumber(event.getString("number"));
                data.setOrgId(event.getLong("org"));
                data.setData_tag(event.getString("data_tag"));
                eventData.add(data);
            }
            // try-with-resources closes the DataSet once it has been copied into the plain
            // collection that is returned.
            try (DataSet ds = getEventData(eventClassId, selector, eventData, pks)) {
                return ORM.create().toPlainDynamicObjectCollection(ds);
            }
        }

        /**
         * Rows of records not saved yet: each selected field ("path alias") is read from the
         * record's data (data_tag) by its first path part; number and org come from the record.
         */
        public DataSet getEventData(long eventClassId, String selector, List<AiEventData> eventData) {
            return getEventData(eventClassId, selector, eventData, null);
        }

        /** As above; the id of a saved record (pks, by position) is its primary key. */
        private DataSet getEventData(long eventClassId, String selector, List<AiEventData> eventData, List<Object> pks) {
            // Each comma-separated item is "path [alias]". The last whitespace token becomes the
            // column name, and the path alone is used when there is no alias. Example:
            // "entry.amount amt" gives path entry.amount and column amt.
            String[] items = selector.split(",");
            String[] paths = new String[items.length];
            Field[] fields = new Field[items.length];
            for (int i = 0; i < items.length; i++) {
                String[] parts = items[i].trim().split("\\s+");
                paths[i] = parts[0];
                fields[i] = new Field(parts.length > 1 ? parts[parts.length - 1] : parts[0], DataType.AnyType);
            }
            List<Object[]> rows = new ArrayList<>(eventData.size());
            for (int r = 0; r < eventData.size(); r++) {
                AiEventData data = eventData.get(r);
                // A null data_tag is treated as an empty object, so every selected column except
                // number, org (and id for saved records) comes out null.
                JSONObject values = data.getData_tag() == null ? new JSONObject() : JSON.parseObject(data.getData_tag());
                Object[] row = new Object[paths.length];
                for (int i = 0; i < paths.length; i++) {
                    // Only the first path segment is looked up. Example: entry.amount reads the
                    // top-level "entry" value whole.
                    String key = paths[i].split("\\.")[0];
                    // Without pks (unsaved records) an "id" column falls through to the JSON's own
                    // id value.
                    if ("id".equals(key) && pks != null) {
                        row[i] = pks.get(r);
                    } else if ("number".equals(key)) {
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
