/*
 * Developer form plugin whose buttons run data and performance routines against the AI database.
 * Clicks are routed by control key to routines that do one of five things. They clone a bill many
 * times, grow one entry of a bill, or rebuild each dispatch scheme's zone field settings from its
 * parameter rows. The other two time a batch insert of generated event headers or run 40 JSON
 * tasks on the thread service. Each routine reads its inputs from page model fields (billid,
 * amount, billno, billtype, entrytype, headsize, linesize, flag). Results go to the model's
 * message field, the console or saved data.
 */
package kd.fi.v2.fah.formplugin.devtools;

import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.ext.fi.thread.TaskType;
import kd.bos.ext.fi.thread.ThreadService;
import kd.bos.form.control.Control;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.event.DispatchFieldInfo;
import kd.fi.v2.fah.event.DispatchZoneFieldSettingInfo;
import kd.fi.v2.fah.event.DispatchZoneInfo;
import kd.fi.v2.fah.formplugin.devtools.pojo.FahEventDto;
import kd.fi.v2.fah.formplugin.devtools.task.JSONTestTask;
import kd.fi.v2.fah.formplugin.devtools.util.PerformanceUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public class PerformanceTestPlugin extends AbstractFormPlugin {

    private static final SimpleDataDistributeCacheService cache = SimpleDataDistributeCacheService.getInstance();
    private static final String CACHEKEY_PREFIX = "LJXTEST_REDIS_PREFIX";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Only these keys reach the switch in click; a key handled there must also be registered
        // here.
        this.addClickListeners("btn_test1", "btn_test2", "btn_test3", "btn_test4", "btn_test5", "btn_test6"); //添加按钮控件的click事件监听
    }


    @Override
    public void click(EventObject evt) {
        super.click(evt);

        // Keys that match no case fall through to default and do nothing.
        String key = ((Control) evt.getSource()).getKey();
        switch (key) {
            case "btn_test1":
                testDBvsRedisMultiThread();
                break;
            case "btn_test2":
                testJDBCvsDB();
                break;
            case "btn_test3":
                // click cannot declare the checked InterruptedException, so it is rethrown wrapped
                // in a RuntimeException.
                try {
                    testTimeOut();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                break;
            case "btn_test4":
                updateDipsatchData();
                break;
            case "btn_test5":
                test5();
                break;
            case "btn_test6":
                test6();
                break;
            default:

                break;
        }
    }

    private void test5() {

        // Clones one saved bill amount times and saves all copies in a single call; for example,
        // billno "B01" and amount 3 give copies numbered B01-0, B01-1 and B01-2.
        Long billid = (Long) this.getModel().getValue("billid");
        Integer amount = (Integer) this.getModel().getValue("amount");
        String billno = (String) this.getModel().getValue("billno");
        String billtype = (String) this.getModel().getValue("billtype");

        List<DynamicObject> list = new LinkedList<>();
        DynamicObject fromObj = BusinessDataServiceHelper.loadSingle(billid, billtype);
        for (int i = 0; i < amount; i++) {
            DynamicObject toObj = BusinessDataServiceHelper.newDynamicObject(billtype);
            copyDynamicObjectData(fromObj, toObj);
            // Clearing id makes the save insert each copy as a new bill rather than write over the
            // source.
            toObj.set("id", null);
            toObj.set("billno", billno + "-" + i);
            list.add(toObj);
        }

        SaveServiceHelper.save(list.toArray(new DynamicObject[0]));
    }


    private void test6() {

        // Reads the bill and the name of one of its entry collections, then appends copied rows to
        // that entry until amount rows have been added.
        Long billid = (Long) this.getModel().getValue("billid");
        Integer amount = (Integer) this.getModel().getValue("amount");
        String billtype = (String) this.getModel().getValue("billtype");
        String entrytype = (String) this.getModel().getValue("entrytype");

        DynamicObject fromObj = BusinessDataServiceHelper.loadSingle(billid, billtype);

        List<DynamicObject> list = new LinkedList<>();
        DynamicObjectCollection entryType = fromObj.getDynamicObjectCollection(entrytype);

        int i = 0;
        // addNew appends to the collection being walked, so size() grows and later passes copy
        // earlier copies. With two starting rows and amount 5, five rows are added and the entry
        // ends with seven. The method returns only after amount rows have been added; an entry
        // without rows adds and saves nothing.
        while (!entryType.isEmpty()) {
            for (int j = 0; j < entryType.size(); j++) {
                DynamicObject obj = entryType.get(j);
                DynamicObject toObj = entryType.addNew();
                copyDynamicObjectData(obj, toObj);
                toObj.set("id", null);

                i++;
                if (i >= amount) {
                    // The new rows sit in fromObj's own entry collection, so saving the loaded
                    // bill itself persists them.
                    list.add(fromObj);
                    SaveServiceHelper.save(list.toArray(new DynamicObject[0]));
                    return;
                }
            }
        }
    }


    /**
     * Copies each property of the target's type from the source by name, so the source must carry
     * the same property names. A collection property is rebuilt: the target collection is cleared,
     * and each source row is copied recursively into a new row with its id cleared. Nested entries
     * at any depth therefore become new rows on save. A property named mappingshowentry is left
     * untouched.
     */
    private void copyDynamicObjectData(DynamicObject from, DynamicObject to) {
        DataEntityPropertyCollection propColl = to.getDataEntityType().getProperties();
        for (IDataEntityProperty prop : propColl) {
            String propName = prop.getName();
            if ("mappingshowentry".equals(propName)) {
                continue;
            }
            if (prop instanceof DynamicCollectionProperty) {
                DynamicObjectCollection fromColl = from.getDynamicObjectCollection(propName);
                DynamicObjectCollection toColl = to.getDynamicObjectCollection(propName);
                toColl.clear();
                for (DynamicObject fromRow : fromColl) {
                    DynamicObject toRow = toColl.addNew();
                    copyDynamicObjectData(fromRow, toRow);
                    toRow.set("id", null);
                }
            } else {
                to.set(propName, from.get(propName));
            }
        }
    }

    private void updateDipsatchData() {
        // Step one parses the in-params JSON of each scheme into zone -> (db field -> field name),
        // skipping empty or single-space values, and records the scheme's create org under the
        // same fid.
        String sql = "select fid,fdispatchinparams,fcreateorg from t_fah_evt_disp_scheme";
        Map<Long, Map<String, Map<String, String>>> inParamMap = new HashMap<>(16);
        Map<Long, Long> orgMap = new HashMap<>(16);

        // The DataSet is closed by try-with-resources even when a row fails to parse.
        try (DataSet dataSet = DB.queryDataSet("updateDipsatchData", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                String inparamStr = row.getString("fdispatchinparams");
                if (StringUtils.isNotEmpty(inparamStr) && !" ".equals(inparamStr)) {
                    inParamMap.put(row.getLong("fid"), SerializationUtils.fromJsonString(inparamStr, Map.class));
                    orgMap.put(row.getLong("fid"), row.getLong("fcreateorg"));
                }
            }
        }

        // With no usable scheme, the OR query below would have no terms, so the method returns
        // early.
        if (orgMap.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("select fdispatchid,fparamfield,fparamvaluesource,fvaluezone from t_fah_evt_disp_paramcfg where (");
        for (Map.Entry<Long, Long> entry : orgMap.entrySet()) {
            // Each scheme adds "(fdispatchid = X and forgid = Y) or ", matching the config rows of
            // that scheme and its create org.
            sb.append("(fdispatchid = ").append(entry.getKey()).append(" and forgid = ").append(entry.getValue()).append(")").append(" or ");
        }
        // Deleting the last "r" and then the last "o" strips the trailing "or" but keeps its
        // spaces; with schemes 1/10 and 2/20 the clause reads "((fdispatchid = 1 and forgid = 10)
        // or (fdispatchid = 2 and forgid = 20)  )".
        sb.deleteCharAt(sb.lastIndexOf("r"));
        sb.deleteCharAt(sb.lastIndexOf("o"));
        sb.append(")");
        Map<Long, Set<String>> zonemap = new HashMap<>(16);
        Map<String, Set<PairTuple<String, String>>> cfgmap = new HashMap<>(16);
        try (DataSet dataSet = DB.queryDataSet("updateDipsatchData2", FAHCommonConstant.AI, sb.toString())) {
            while (dataSet.hasNext()) {
                Row next = dataSet.next();
                Long dispatchid = next.getLong("fdispatchid");
                String paramfield = next.getString("fparamfield");
                String paramvaluesource = next.getString("fparamvaluesource");
                String valuezone = next.getString("fvaluezone");

                // zonemap gathers each scheme's distinct zones, and cfgmap groups (param field,
                // value source) pairs under the scheme id and zone joined as text; for example,
                // 1001 and "A" give "1001A".
                zonemap.computeIfAbsent(dispatchid, k -> new HashSet<>(16)).add(valuezone);
                cfgmap.computeIfAbsent(dispatchid + valuezone, k -> new HashSet<>(16)).add(new PairTuple<>(paramfield, paramvaluesource));
            }
        }
        // Holds one settings object per scheme that returned config rows; schemes without such
        // rows are not updated.
        Map<Long, DispatchZoneFieldSettingInfo> resultMap = new HashMap<>(16);
        for (Map.Entry<Long, Set<String>> entry : zonemap.entrySet()) {
            Long dispatchid = entry.getKey();
            DispatchZoneFieldSettingInfo cacheData = new DispatchZoneFieldSettingInfo();
            // Zone indexes run "0", "1", ... in the HashSet's iteration order, restarting for each
            // scheme.
            int index = 0;
            for (String zone : entry.getValue()) {
                String key = dispatchid + zone;
                Set<PairTuple<String, String>> fieldCfgs = cfgmap.get(key);
                DispatchZoneInfo zoneInfo = new DispatchZoneInfo();
                zoneInfo.setIndex(ObjectConverterFactory.getString(index++));
                zoneInfo.setZone(zone);
                // A zone is enabled only when it has at least one config pair; disabled zones are
                // still added, without field settings.
                if (fieldCfgs == null || fieldCfgs.isEmpty()) {
                    zoneInfo.setEnable(false);
                } else {
                    zoneInfo.setEnable(true);
                }
                if (zoneInfo.getEnable()) {
                    List<DispatchFieldInfo> list = new LinkedList<>();
                    for (PairTuple<String, String> fieldCfg : fieldCfgs) {
                        DispatchFieldInfo fieldInfo = new DispatchFieldInfo();
                        fieldInfo.setDbfield(fieldCfg.getKey());
                        fieldInfo.setFieldsource(fieldCfg.getValue());
                        // The display name comes from the parsed in-params of the same scheme and
                        // zone, looked up by the db field.
                        fieldInfo.setFieldname(inParamMap.get(dispatchid).get(zone).get(fieldInfo.getDbfield()));
                        list.add(fieldInfo);
                    }
                    zoneInfo.setFieldSettings(list);
                }
                cacheData.add(zoneInfo);
            }
            resultMap.put(dispatchid, cacheData);
        }
        saveResultMap(resultMap);
    }

    private void saveResultMap(Map<Long, DispatchZoneFieldSettingInfo> resultMap) {
        // Serializes each scheme's settings to JSON and writes them to ffieldsetting in one batch,
        // one parameter row per scheme id.
        String sql = "update t_fah_evt_disp_scheme set ffieldsetting = ? where fid = ?";
        List<Object[]> params = new LinkedList<>();
        for (Map.Entry<Long, DispatchZoneFieldSettingInfo> entry : resultMap.entrySet()) {
            Object[] param = new Object[]{
                    FahSerializeHelper.toJsonString(entry.getValue()),
                    entry.getKey()
            };
            params.add(param);
        }
        DB.executeBatch(FAHCommonConstant.AI, sql, params);
    }

    private void testTimeOut() throws InterruptedException {


    }

    /*********************redis and db***********************************************/

    private String translateToString(List<byte[]> values) {
        // Concatenates the decoded arrays with no separator and writes "null" for a null element;
        // new String(byte[]) decodes with the platform default charset.
        StringBuilder sb = new StringBuilder();
        for (byte[] value : values) {
            if (value != null) {
                sb.append(new String(value));
            } else {
                sb.append("null");
            }
        }
        return sb.toString();
    }

    private String translateToString(byte[] value) {
        // Single-value form of the same decoding, giving "null" for a null array.
        if (value != null) {
            return new String(value);
        } else {
            return "null";
        }
    }


    private void testDBvsRedisMultiThread() {
        List<Future<String>> result = new LinkedList<>();

        // The DTO list is built once from headsize and linesize and shared by all 40 tasks.
        List<FahEventDto> data = PerformanceUtil.getEventDtos((Integer) this.getModel().getValue("headsize"), (Integer) this.getModel().getValue("linesize"));

        for (int i = 1; i <= 40; i++) {
            // Each task gets its number from 1 to 40, the shared data and the page's flag value.
            JSONTestTask task = new JSONTestTask(i, data, (Boolean) this.getModel().getValue("flag"));
            Future<String> submit = ThreadService.submit(task, TaskType.FEA_EXPORT_TASK);
            result.add(submit);
        }
        try {
            StringBuilder sb = new StringBuilder();
            // Futures are awaited in submission order and each result is printed to standard
            // output; the first exception ends the waiting and is discarded.
            for (Future<String> future : result) {
                String message = future.get();
                System.out.println(message);
            }
        } catch (Exception e) {

        }
    }

    private void testJDBCvsDB() {
        // Each row in the head params must supply the 32 listed columns in this order.
        String headSql = "INSERT INTO t_fah_event_header (fid, fnumber, forgid, fsrc_systype, fsrc_sysid, fsrc_billtype, fsrc_billno, fsrc_billid, fsourceentry, fsourceentryid, " +
                "fevtclassid, fevttypeid, fbizdate, fbookeddate, fruleid, fruleversion, fdispatchid, fdispatchversion, fevtlinecnt, fcreatestage, fcreatestatus, fneedacct, " +
                "fbizdatastatus, fispreview, frelateid, freversestatus, fcreatetime, fmodifytime, fcreatorid, fmodifierid, frequestid, fpartitiongrpcode) " +
                "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        Integer headSize = (Integer) this.getModel().getValue("headsize");
        Integer lineSize = (Integer) this.getModel().getValue("linesize");

        List<FahEventDto> data = PerformanceUtil.getEventDtos(headSize, lineSize);
        // The key side holds the head rows; only that list is inserted below.
        PairTuple<List<Object[]>, List<Object[]>> params = PerformanceUtil.generateInsertParams(data);
        try (TXHandle tx = TX.requiresNew()) {
            try {
                long startTime = new Date().getTime();
                long endTime = new Date().getTime();
                double jdbcTime = (endTime - startTime) / 1000.0;
                //清除数据
                List<Object> headPKS = data.stream().map(o -> o.getFid()).collect(Collectors.toList());
                SqlBuilder preDeleteSql = new SqlBuilder();
                preDeleteSql.appendIn("delete from t_fah_event_header where fid ", headPKS);
                DB.execute(FAHCommonConstant.AI, preDeleteSql);
                //插入db
                startTime = new Date().getTime();
                DB.executeBatch(FAHCommonConstant.AI, headSql, params.getKey());
                endTime = new Date().getTime();
                double dbTime = (endTime - startTime) / 1000.0;

                SqlBuilder postDeleteSql = new SqlBuilder();
                // The inserted rows are deleted again inside the same transaction.
                postDeleteSql.appendIn("delete from t_fah_event_header where fid ", headPKS);
                DB.execute(FAHCommonConstant.AI, postDeleteSql);
                this.getModel().setValue("message", "JDBC insert time:" + jdbcTime + " DB insert time:" + dbTime);
            } catch (Exception e) {
                // Any failure rolls back the new transaction, deletes included, and shows the
                // exception message on the page.
                tx.markRollback();
                this.getModel().setValue("message", e.getMessage());
            }
        }
    }

}
