/*
 * Static SQL writers for external data on the ai route. A save that passed its check expires older
 * model rows and events with the same numbers, marks its events valid and rewrites each record.
 * saveExtDataBatch deletes a record's rows by id, inserts the header row, then walks the entry
 * collections recursively, giving each entry row the record id, its parent row's id and a
 * sequence. Column names come from property names and are kept only when the table has them. Error
 * and block rows are inserted with fresh ids and later expired or deleted by id list; every method
 * returns at once on empty input.
 */
package kd.fi.v2.fah.dao.biz;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.FieldInfo;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DefaultDataFieldGroupEnum;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.models.dynamic.SimpleDynamicObject;
import kd.fi.v2.fah.models.modeling.impl.DataModelCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCollection;
import kd.fi.v2.fah.utils.ExtDataSdoHelper;
import kd.fi.v2.fah.validator.MsgInfo;

/**
 * Writes external data and its state by SQL (route ai):
 * <ul>
 * <li>ai_event (t_ai_event): fstatus "1" valid, "2" expired (discarded), "3" failed validation;</li>
 * <li>the data of a new-model record: the model's table (fah_e_&lt;model&gt;: fid, fnumber, fbillstatus and one
 * column "f" + field number per field) and the tables of its entry groups (fentryid, fid of the record,
 * fparententryid of the parent row for sub-entries, fseq); fbillstatus "C" valid, "F" failed, "E" expired;</li>
 * <li>field errors: t_fah_ext_data_err (fdataid, ffieldid, fmsg, foriginalvalue), fstatus "0" current, "1" expired;</li>
 * <li>block records: t_ai_eventblock.</li>
 * </ul>
 */
public class ExtDataSaveHelper {

    private static final DBRoute ROUTE = FAHCommonConstant.AI;

    private static final String EVENT_VALID = "1";
    private static final String EVENT_EXPIRED = "2";
    private static final String DATA_EXPIRED = "E";
    private static final String ERROR_CURRENT = "0";
    private static final String ERROR_EXPIRED = "1";
    /**
     * JDBC codes of character and character-large-object columns; insertRow binds a String value
     * only to columns of these types.
     */
    private static final Set<Integer> TEXT_TYPES = Set.of(Types.CHAR, Types.VARCHAR, Types.LONGVARCHAR, Types.CLOB,
            Types.NCHAR, Types.NVARCHAR, Types.LONGNVARCHAR, Types.NCLOB);

    private ExtDataSaveHelper() {
    }

    /** Marks the external data (ai_event ids) valid. */
    public static void updateToActive(Collection<?> eventIds) {
        updateEventStatus(eventIds, EVENT_VALID);
    }

    /** Marks the external data (ai_event ids) expired. */
    public static void updateToExpired(Collection<?> eventIds) {
        updateEventStatus(eventIds, EVENT_EXPIRED);
    }

    /** Marks the records with the given numbers in a model table expired. */
    public static void updateToExpired(String tableName, List<String> numbers) {
        if (CollectionUtils.isEmpty(numbers)) {
            return;
        }
        // Only the status and the numbers are bound; tableName goes into the statement text as
        // given.
        DB.update(ROUTE, new SqlBuilder().append("update " + tableName + " set fbillstatus = ? where ", DATA_EXPIRED)
                .appendIn("fnumber", numbers));
    }

    private static void updateEventStatus(Collection<?> eventIds, String status) {
        if (CollectionUtils.isEmpty(eventIds)) {
            return;
        }
        // e.g. ids [3, 4] with EVENT_EXPIRED set fstatus to "2" on the ai_event rows whose fid is
        // 3 or 4.
        DB.update(ROUTE, new SqlBuilder().append("update t_ai_event set fstatus = ? where ", status).appendIn("fid", eventIds));
    }

    /**
     * Expires the other external data (ai_event) with the same model and number as the given ones,
     * which replace them.
     */
    public static void updateRepeatEventData(DynamicObject[] events) {
        if (events == null || events.length == 0) {
            return;
        }
        Set<Object> currentIds = new HashSet<>(events.length);
        Map<Object, Set<String>> evtMap = new HashMap<>(8);
        for (DynamicObject event : events) {
            currentIds.add(event.getPkValue());
            // Numbers are grouped by the master id of the event class; e.g. two events of a class
            // with masterid 7 numbered "A" and "B" give {7: {A, B}}.
            Object modelMasterId = event.getDynamicObject("eventclass").get("masterid");
            evtMap.computeIfAbsent(modelMasterId, k -> new HashSet<>(8)).add(event.getString("number"));
        }
        // The saved ids are passed with the groups, so the query can tell the given events from
        // the others it returns for expiry.
        updateToExpired(ExtDataQueryHelper.getRepeatEventDataIds(currentIds, evtMap));
    }

    /**
     * Expires the older rows of the model tables that carry the number of a record being saved
     * (the record itself is not yet stored). modelTables maps model number to its table.
     */
    public static void checkRepeatDataAndUpdateToExpired(Map<String, List<SimpleDynamicObject>> modelSdoMap,
                                                         Map<String, String> modelTables) {
        for (Map.Entry<String, List<SimpleDynamicObject>> entry : modelSdoMap.entrySet()) {
            // Uses the table from modelTables and falls back to the name DataModelDaoImpl derives
            // from the model number.
            String tableName = modelTables.get(entry.getKey());
            if (tableName == null) {
                tableName = DataModelDaoImpl.getTableName(entry.getKey());
            }
            List<String> numbers = new ArrayList<>(entry.getValue().size());
            List<Object> ids = new ArrayList<>(entry.getValue().size());
            for (SimpleDynamicObject sdo : entry.getValue()) {
                numbers.add(sdo.getString("number"));
                ids.add(sdo.getPkValue());
            }
            // A model with an empty list is skipped, so no update with an empty in-list is built.
            if (numbers.isEmpty()) {
                continue;
            }
            // The second in-list is over the saved ids, so a row already stored under a saved id
            // is not expired; saveExtDataBatch replaces it instead.
            SqlBuilder sql = new SqlBuilder().append("update " + tableName + " set fbillstatus = ? where ", DATA_EXPIRED)
                    .appendIn("fnumber", numbers).append(" and ").appendIn("fid not", ids);
            DB.update(ROUTE, sql);
        }
    }

    /** Stores the failed external data (ai_event rows, status "3") apart from the running save. */
    public static void saveFalseData(List<ExtendedDataEntity> failedData) {
        if (CollectionUtils.isEmpty(failedData)) {
            return;
        }
        // Failed records go through the platform save rather than SQL; the ExtendedDataEntity
        // wrappers are unwrapped first.
        DynamicObject[] objs = new DynamicObject[failedData.size()];
        for (int i = 0; i < objs.length; i++) {
            objs[i] = failedData.get(i).getDataEntity();
        }
        SaveServiceHelper.save(objs);
    }

    /**
     * Writes the records of one model (header row and entry rows), each in place of one stored under
     * its id; only the columns the tables have are written.
     */
    public static void saveExtDataBatch(List<SimpleDynamicObject> sdoList) {
        if (CollectionUtils.isEmpty(sdoList)) {
            return;
        }
        // The whole list is treated as one model, named by the type of its first record.
        String modelNum = sdoList.get(0).getDynamicObjectType().getName();
        DataModelCfg modelCfg = DataModelDaoImpl.loadModelFromCache(modelNum);
        // A missing config or a config with no main table name falls back to
        // DataModelDaoImpl.getTableName.
        String mainTable = modelCfg != null && modelCfg.getMainTableName() != null ? modelCfg.getMainTableName()
                : DataModelDaoImpl.getTableName(modelNum);
        Map<String, String> entryTables = new HashMap<>(8);
        if (modelCfg != null) {
            for (DataModelFieldCollection group : modelCfg.getCollections()) {
                if (group.getGroupType() == DefaultDataFieldGroupEnum.ENTRY && group.getTableName() != null) {
                    // The last part of the group number after "|" becomes the key; it must equal
                    // the property name under which a record holds that entry's rows, e.g.
                    // "m1|entry1" maps "entry1" to the group's table.
                    String[] splits = group.getNumber().split("\\|");
                    entryTables.put(splits[splits.length - 1], group.getTableName());
                }
            }
        }
        // Shared by all records and entry levels of this call, so each table's columns are read
        // from the database once per batch.
        Map<String, Map<String, Integer>> columnCache = new HashMap<>(8);
        for (SimpleDynamicObject sdo : sdoList) {
            Object dataId = sdo.getPkValue();
            // Entry rows are deleted before the header, so a record written again replaces all its
            // rows instead of adding duplicates.
            for (String table : entryTables.values()) {
                DB.update(ROUTE, "delete from " + table + " where fid = ?", dataId);
            }
            DB.update(ROUTE, "delete from " + mainTable + " where fid = ?", dataId);
            insertRow(mainTable, rowColumns(sdo), columnCache);
            // Top-level entry rows get 0 as their parent entry id.
            saveEntryRows(sdo, dataId, 0L, entryTables, columnCache);
        }
    }

    private static void saveEntryRows(SimpleDynamicObject row, Object dataId, Object parentEntryId,
                                      Map<String, String> entryTables, Map<String, Map<String, Integer>> columnCache) {
        for (Map.Entry<String, Object> value : row.getValues().entrySet()) {
            if (!(value.getValue() instanceof Collection)) {
                continue;
            }
            // A collection with no table for its key is not written, but its rows are still
            // walked, so deeper entries that have tables are stored.
            String table = entryTables.get(value.getKey());
            int seq = 0;
            for (Object item : (Collection<?>) value.getValue()) {
                if (!(item instanceof SimpleDynamicObject)) {
                    continue;
                }
                SimpleDynamicObject entryRow = (SimpleDynamicObject) item;
                Object entryId = entryRow.get("id");
                // A row with no id or id 0 gets a new id from its table; with no table the id is
                // 0, so sub-entries of such a row get parent id 0.
                if (entryId == null || Long.valueOf(0L).equals(entryId)) {
                    entryId = table == null ? 0L : DB.genLongId(table);
                }
                if (table != null) {
                    Map<String, Object> columns = rowColumns(entryRow);
                    // The row's own id was mapped to "fid"; in an entry table fid is the record
                    // id, so the row id moves to fentryid.
                    columns.remove("fid");
                    columns.put("fentryid", entryId);
                    columns.put("fid", dataId);
                    columns.put("fparententryid", parentEntryId);
                    // ++seq is evaluated for every object row, so the sequence counts those rows
                    // from 1; it is used only when the row has no seq value of its own.
                    columns.putIfAbsent("fseq", ++seq);
                    insertRow(table, columns, columnCache);
                }
                // The id just written becomes the parent id of the next level, linking each
                // sub-entry row to its parent row.
                saveEntryRows(entryRow, dataId, entryId, entryTables, columnCache);
            }
        }
    }

    /** Column "f" + property name (without "_") for every plain value of the row. */
    private static Map<String, Object> rowColumns(SimpleDynamicObject row) {
        Map<String, Object> columns = new LinkedHashMap<>(row.getValues().size());
        for (Map.Entry<String, Object> value : row.getValues().entrySet()) {
            // Entry collections and the SAVE_DEFAULT key never become columns.
            if (value.getValue() instanceof Collection || ExtDataSdoHelper.SAVE_DEFAULT.equals(value.getKey())) {
                continue;
            }
            // Booleans become "1" or "0"; e.g. key "is_valid" with true gives column "fisvalid"
            // with value "1".
            Object v = value.getValue() instanceof Boolean ? ((Boolean) value.getValue() ? "1" : "0") : value.getValue();
            columns.put("f" + value.getKey().replace("_", "").toLowerCase(Locale.ROOT), v);
        }
        return columns;
    }

    private static void insertRow(String table, Map<String, Object> columns, Map<String, Map<String, Integer>> columnCache) {
        Map<String, Integer> tableColumns = columnCache.computeIfAbsent(table, t -> {
            Map<String, Integer> types = new HashMap<>();
            for (FieldInfo field : DB.getFieldInfo(ROUTE, t)) {
                // Names are lower-cased with the ROOT locale to match the lower-cased names
                // rowColumns builds.
                types.put(field.getFieldName().toLowerCase(Locale.ROOT), field.getJDBCDataType());
            }
            return types;
        });
        List<String> names = new ArrayList<>(columns.size());
        List<Object> params = new ArrayList<>(columns.size());
        for (Map.Entry<String, Object> column : columns.entrySet()) {
            Integer type = tableColumns.get(column.getKey());
            // A value whose column the table lacks is dropped without error.
            if (type != null) {
                names.add(column.getKey());
                // A failed row keeps the text of a field that failed its check (e.g. "2.5x" for a number), which its
                // error row holds: a column not of text stays empty.
                params.add(column.getValue() instanceof String && !TEXT_TYPES.contains(type) ? null : column.getValue());
            }
        }
        // A row with no matching column is not inserted at all.
        if (names.isEmpty()) {
            return;
        }
        // One placeholder per kept column; e.g. three columns give "?, ?, ?".
        String holders = String.join(", ", java.util.Collections.nCopies(names.size(), "?"));
        DB.update(ROUTE, "insert into " + table + " (" + String.join(", ", names) + ") values (" + holders + ")",
                params.toArray());
    }

    /** Stores the field errors of the data (current), each with its field and original value. */
    public static void saveErrorMsg(List<MsgInfo> msgInfos) {
        if (CollectionUtils.isEmpty(msgInfos)) {
            return;
        }
        // One id per message, taken in a single call; ids[i] belongs to msgInfos.get(i).
        long[] ids = DB.genLongIds("t_fah_ext_data_err", msgInfos.size());
        List<Object[]> params = new ArrayList<>(msgInfos.size());
        for (int i = 0; i < msgInfos.size(); i++) {
            MsgInfo msgInfo = msgInfos.get(i);
            params.add(new Object[]{ids[i], msgInfo.getDataId(), msgInfo.getFieldId(), msgInfo.getMsg(),
                    msgInfo.getOriValue(), ERROR_CURRENT});
        }
        // Every new error starts as current ("0"); updateErrorDataToExpired later sets it to "1".
        DB.executeBatch(ROUTE, "insert into t_fah_ext_data_err (fid, fdataid, ffieldid, fmsg, foriginalvalue, fstatus)"
                + " values (?, ?, ?, ?, ?, ?)", params);
    }

    /** Expires the stored field errors of the data (before they are validated again). */
    public static void updateErrorDataToExpired(Collection<?> dataIds) {
        if (CollectionUtils.isEmpty(dataIds)) {
            return;
        }
        // Expires all errors stored for these data ids, whatever their field.
        DB.update(ROUTE, new SqlBuilder().append("update t_fah_ext_data_err set fstatus = ? where ", ERROR_EXPIRED)
                .appendIn("fdataid", dataIds));
    }

    /** Deletes the block records of the external data. */
    public static void deleteBlock(Collection<?> eventIds) {
        if (CollectionUtils.isEmpty(eventIds)) {
            return;
        }
        // Removes every block row of these events, whatever pre-model or field it names.
        DB.update(ROUTE, new SqlBuilder().append("delete from t_ai_eventblock where ").appendIn("feventid", eventIds));
    }

    /**
     * Deletes the entry rows stored for the external data of a new model (entries imported page by
     * page and never committed). Old-model data keeps its entries in its own data_tag, so there is
     * nothing apart to delete.
     */
    public static void deleteUnfinishedEntryData(Collection<?> eventIds, String modelNum, boolean isNewExtDataModel) {
        // Old-model data and an empty id list both return without querying.
        if (!isNewExtDataModel || CollectionUtils.isEmpty(eventIds)) {
            return;
        }
        DataModelCfg modelCfg = DataModelDaoImpl.loadModelFromCache(modelNum);
        // A model with no cached config has no known entry tables, so nothing is deleted.
        if (modelCfg == null) {
            return;
        }
        for (DataModelFieldCollection group : modelCfg.getCollections()) {
            if (group.getGroupType() == DefaultDataFieldGroupEnum.ENTRY && group.getTableName() != null) {
                // Only entry groups that have a table are cleared; the header row in the main
                // table is kept.
                DB.update(ROUTE, new SqlBuilder().append("delete from " + group.getTableName() + " where ").appendIn("fid", eventIds));
            }
        }
    }
}
