/*
 * Maintains the "_dapw" table of the bill type chosen in the "main" field, named as the entity
 * alias plus "_dapw" on the entity's database route. The buttons count its rows, truncate it after
 * a confirmation, and delete rows with forgid 0 inside a creation-time range. They can also remove
 * duplicate white-list rows in the background, while the page polls progress every 500 ms through
 * a distributed cache and can set a stop flag. Cache keys are the page id plus "." plus a suffix,
 * so each open page tracks only its own run. A hidden panel, shown with shift+m, runs a statement
 * typed into the "name" and "data" fields.
 */
package kd.fi.ai.formplugin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.MainEntityType;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.IClientViewProxy;
import kd.bos.form.IFormView;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.Button;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.bos.form.events.ClientCallBackEvent;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 清理DAP白名单数据
 */
public class ClearDapWhiteDataPlugin extends AbstractFormPlugin {

    /**
     * Used only by executeSql to log the statement before and after it runs.
     */
    private static final Log logger = LogFactory.getLog(ClearDapWhiteDataPlugin.class);
    /**
     * 清理进度标签
     */
    public static final String PROGRESS = "progress";
    /**
     * 清理按钮
     */
    public static final String BTN_CLEARREPEATDATA = "clearrepeatdata";
    /**
     * 停止按钮
     */
    public static final String BTN_STOP = "btnstop";
    /**
     * OrgId=0 清理按钮
     */
    public static final String BTN_CLEARORGID = "clearorgid";
    /**
     * 缓存，清理进度
     */
    public static final String CACHE_SUFFIX_PROGRESS = "CLEARDAPWHITEDATA_PROGRESS";
    /**
     * 缓存，清理完成标识
     */
    public static final String CACHE_SUFFIX_FINISHED = "CLEARDAPWHITEDATA_FINISHED";
    /**
     * 缓存，停止清理
     */
    public static final String CACHE_SUFFIX_STOP = "CLEARDAPWHITEDATA_STOP";
    /**
     * 回调标识
     */
    public static final String CLEAR_WHITE_LIST = "clear_white_list";


    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // The shortcut must be registered on the client before the customEvent handler can reveal
        // the hidden panel.
        setShortCuts();
        // Keeps the panel with the free-SQL fields hidden until shift+m is pressed.
        getView().setVisible(false, "flexpanelap111");
    }

    private void setShortCuts() {
        // Builds the nested array [[{type: keyUp, shortCuts: shift+m}]] that the "setShortCuts"
        // client action receives; the client answers with a "shortCuts" custom event.
        JSONArray arrayItem = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("type", "keyUp");
        item.put("shortCuts", "shift+m");
        arrayItem.add(item);
        IFormView formView = getView();
        IClientViewProxy clientViewProxy = formView.getService(IClientViewProxy.class);
        JSONArray action = new JSONArray();
        action.add(arrayItem);
        clientViewProxy.addAction("setShortCuts", action);
    }

    @Override
    public void customEvent(CustomEventArgs e) {
        super.customEvent(e);
        if (e.getEventName().equalsIgnoreCase("shortCuts")) {
            String key = e.getEventArgs();
            /** shift + m */
            if ("[16,77]".equals(key)) {
                getView().setVisible(true, "flexpanelap111");
            }
        }
    }


    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // 获取按钮控件并增加监听
        Button selectdapw = (Button) getControl("selectdapw");
        // A button only reaches click if it is registered here, so any new button key needs both a
        // listener and a case in click.
        selectdapw.addClickListener(this);
        Button btndapw = (Button) getControl("btndapw");
        btndapw.addClickListener(this);
        Button btnexecute = (Button) getControl("btnexecute");
        btnexecute.addClickListener(this);
        Button clearRepeatData = (Button) getControl(BTN_CLEARREPEATDATA);
        clearRepeatData.addClickListener(this);
        Button btnStop = (Button) getControl(BTN_STOP);
        btnStop.addClickListener(this);
        Button clearOrgId = (Button) getControl(BTN_CLEARORGID);
        clearOrgId.addClickListener(this);

    }

    @Override
    public void clientCallBack(ClientCallBackEvent e) {
        super.clientCallBack(e);
        String callBackName = e.getName();
        if (StringUtils.isNotEmpty(callBackName)) {
            switch (callBackName) {
                // Each run re-arms the callback until the finished flag appears, which gives the
                // 500 ms polling loop.
                case CLEAR_WHITE_LIST:
                    //定时 500ms执行一次
                    doClientRunUnitTest();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        // Every button, including stop, does nothing but show a message until a bill type is
        // chosen.
        Object value = getModel().getValue("main");
        if (null == value) {
            getView().showMessage("billType can not be empty...");
            return;
        }
        Control source = (Control) evt.getSource();
        String key = source.getKey(); // 获取事件源的key

        switch (key) {
            case "btnexecute":
                executeSql();
                break;
            case "selectdapw":
                selectData();
                break;
            case "btndapw":
                truncateData();
                break;
            case BTN_CLEARREPEATDATA:
                clearRepeatData();
                break;
            case BTN_STOP:
                stopClear();
                break;
            case BTN_CLEARORGID:
                clearOrgIdIsZero();
                break;
            default:
                break;
        }
    }

    /**
     * 删除orgId=0的数据
     */
    private void clearOrgIdIsZero() {
        String tableName = getWriteTableName();
        if (tableName == null) {
            this.getView().showTipNotification("billType _dapw is not exist.");
            return;
        }
        Date dateStart = (Date) this.getModel().getValue("dateStart");
        Date dateEnd = (Date) this.getModel().getValue("dateEnd");
        if (dateStart == null || dateEnd == null) {
            this.getView().showTipNotification("date range is empty.");
            return;
        }
        // Deletes only rows with forgid 0 whose fcreatetime lies in the inclusive range; it runs
        // in the request thread, without progress reporting.
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("delete from ")
                .append(tableName)
                .append(" where forgid = ? ", new Object[]{0L})
                .append(" and fcreatetime >= ? and fcreatetime <= ? ", new Object[]{dateStart, dateEnd});
        MainEntityType entityType = getMainEntityType();
        String dbRouteKey = entityType.getDBRouteKey();
        DB.execute(DBRoute.of(dbRouteKey), sqlBuilder);
        this.getView().showSuccessNotification("success...");
    }

    /**
     * 清理白名单数据，同一组织重复的源单ID
     */
    private void clearRepeatData() {
        // The page id is taken here because the background job has no view and uses it only to
        // build cache keys.
        String pageId = this.getView().getPageId();
        String writeTableName = getWriteTableName();
        if (writeTableName == null) {
            this.getView().showTipNotification("billType _dapw is not exist.");
            return;
        }
        Date dateStart = (Date) this.getModel().getValue("dateStart");
        Date dateEnd = (Date) this.getModel().getValue("dateEnd");
        if (dateStart == null || dateEnd == null) {
            this.getView().showTipNotification("date range is empty.");
            return;
        }
        // Polling is started before the job, so the label begins updating 500 ms later.
        this.getView().addClientCallBack(CLEAR_WHITE_LIST, 500);
        DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.SYS_PARAM);
        // Removes keys left by an earlier run on this page; otherwise an old finished or stop flag
        // would end the new run's polling or deletion at once.
        clearCache(cache, pageId);
        String querySql = (String) this.getModel().getValue("querysql");
        MainEntityType entityType = getMainEntityType();
        String dbRouteKey = entityType.getDBRouteKey();
        // With no custom query, duplicates are searched by date range. Otherwise the supplied
        // query must return a "fid" column listing the rows to delete.
        if (StringUtils.isEmpty(querySql)) {
            // The job runs on a pool thread and this method returns at once; all results come back
            // only through the cache.
            ThreadPools.executeOnce("clearRepeatData",
                    () -> clearRepeatData(cache, pageId, writeTableName, dbRouteKey, dateStart, dateEnd));
        } else {
            ThreadPools.executeOnce("clearRepeatData",
                    () -> clearRepeatData(cache, pageId, querySql, writeTableName, dbRouteKey));
        }
        this.getView().showTipNotification("clearData is running...");
    }

    private static void clearRepeatData(DistributeCache cache, String pageId,
                                        String tableName, String dbRouteKey, Date dateStart, Date dateEnd) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        // Groups by source bill id and org, so it lists source ids that appear more than once
        // within one organization. An id repeated in several organizations appears once per
        // organization, and the set keeps it once.
        sqlBuilder.append("select fsourcebillid from ")
                .append(tableName)
                .append(" where fcreatetime >= ? and fcreatetime <= ? ", new Object[]{dateStart, dateEnd})
                .append(" group by fsourcebillid,forgid having count(1) > 1");
        Set<Long> repeatSrcBillIds = new HashSet<>(64);
        try (DataSet rows = DB.queryDataSet("clearRepeatData", DBRoute.of(dbRouteKey), sqlBuilder)) {
            for (Row row : rows) {
                Long id = row.getLong("fsourcebillid");
                repeatSrcBillIds.add(id);
            }
        }
        int srcBillSize = repeatSrcBillIds.size();
        cache.put(pageId + "." + CACHE_SUFFIX_PROGRESS, "repeat bill id size " + srcBillSize);
        Map<Long, Set<Long>> orgBillIds = new HashMap<>(32);
        List<Long> queryBillIds = new ArrayList<>(64);
        List<Long> repeatIds = new ArrayList<>(64);
        int count = 0;
        for (Long repeatSrcBillId : repeatSrcBillIds) {
            queryBillIds.add(repeatSrcBillId);
            ++count;
            // Sends ids in batches of 999, flushing when the count reaches a multiple of 999 or
            // the last id. For example, 2000 ids give batches of 999, 999 and 2. With no ids the
            // loop never runs and the delete step gets an empty list.
            if (count % 999 != 0 && count != srcBillSize) {
                continue;
            }
            SqlBuilder batchSqlBuilder = new SqlBuilder();
            batchSqlBuilder.append("select fid,fsourcebillid,forgid from ")
                    .append(tableName)
                    .append(" where ")
                    .appendIn("fsourcebillid", queryBillIds.toArray());
            try (DataSet rows = DB.queryDataSet("clearRepeatData", DBRoute.of(dbRouteKey), batchSqlBuilder)) {
                for (Row row : rows) {
                    // Tracks the source ids already seen per organization. The first row returned
                    // for each org and source id pair is kept, and each later one has its fid
                    // queued. For example, three rows for org 1 and source 5 queue two fids. Which
                    // row is kept follows the query's unordered result.
                    Set<Long> srcBillIds = orgBillIds.computeIfAbsent(row.getLong("forgid"),
                            k -> new HashSet<>(64));
                    Long billId = row.getLong("fsourcebillid");
                    if (!srcBillIds.add(billId)) {
                        repeatIds.add(row.getLong("fid"));
                    }
                }
                cache.put(pageId + "." + CACHE_SUFFIX_PROGRESS, "repeat white list count " + repeatIds.size());
            }
            queryBillIds.clear();
        }
        clearRepeatData(cache, repeatIds, pageId, tableName, dbRouteKey);
    }


    /**
     * Runs the user's query through the raw sql string; a query error is written to the progress
     * key and the method returns before deleting anything.
     */
    private static void clearRepeatData(DistributeCache cache, String pageId, String sql,
                                        String tableName, String dbRouteKey) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append(sql);
        List<Long> repeatIds = new ArrayList<>(64);
        try (DataSet rows = DB.queryDataSet("clearRepeatData", DBRoute.of(dbRouteKey), sql)) {
            for (Row row : rows) {
                Long id = row.getLong("fid");
                repeatIds.add(id);
            }
        } catch (Exception e) {
            cache.put(pageId + "." + CACHE_SUFFIX_PROGRESS, e.getMessage());
            return;
        }
        clearRepeatData(cache, repeatIds, pageId, tableName, dbRouteKey);
    }

    /**
     * Deletes the collected fids in batches of 999, each in its own new transaction, so finished
     * batches stay committed if a later batch fails or the run is stopped. Progress is written as
     * "done/total". An empty list writes "0/0" and the finished flag straight away.
     */
    private static void clearRepeatData(DistributeCache cache, List<Long> repeatIds,
                                        String pageId, String tableName, String dbRouteKey) {
        int totalSize = repeatIds.size();
        cache.put(pageId + "." + CACHE_SUFFIX_PROGRESS, "0/" + totalSize);

        List<Long> deleteIds = new ArrayList<>(64);
        int count = 0;
        for (Long id : repeatIds) {
            deleteIds.add(id);
            ++count;
            if (count % 999 != 0 && count != totalSize) {
                continue;
            }
            try (TXHandle txHandle = TX.requiresNew()) {
                SqlBuilder deleteSql = new SqlBuilder();
                deleteSql.append("delete from ").append(tableName)
                        .append(" where ").appendIn("fid", deleteIds.toArray());
                DB.execute(DBRoute.of(dbRouteKey), deleteSql);
            }
            deleteIds.clear();
            // The stop flag is checked only after a batch commits, so at most one more batch is
            // deleted after stop is pressed. The finished flag is still set so that polling ends.
            String stopFlag = cache.get(pageId + "." + CACHE_SUFFIX_STOP);
            if (StringUtils.isNotEmpty(stopFlag)) {
                cache.put(pageId + "." + CACHE_SUFFIX_PROGRESS, count + "/" + totalSize + " stop clear.");
                cache.put(pageId + "." + CACHE_SUFFIX_FINISHED, "success");
                return;
            }
            cache.put(pageId + "." + CACHE_SUFFIX_PROGRESS, count + "/" + totalSize);
        }
        cache.put(pageId + "." + CACHE_SUFFIX_FINISHED, "success");
    }


    /**
     * 清理缓存
     */
    private static void clearCache(DistributeCache cache, String pageId) {
        // Removes all three per-page keys, which resets both the poller and the stop flag.
        cache.remove(pageId + "." + CACHE_SUFFIX_PROGRESS);
        cache.remove(pageId + "." + CACHE_SUFFIX_FINISHED);
        cache.remove(pageId + "." + CACHE_SUFFIX_STOP);
    }

    /**
     * 清理进度回调
     */
    private void doClientRunUnitTest() {
        // Each poll copies the progress text into the label. When the finished flag is present it
        // reports success and clears the keys; otherwise it schedules the next poll.
        String pageId = this.getView().getPageId();
        DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.SYS_PARAM);
        String keyFinish = cache.get(pageId + "." + CACHE_SUFFIX_FINISHED);
        Label tipLabel = (Label) this.getView().getControl(PROGRESS);
        tipLabel.setText(cache.get(pageId + "." + CACHE_SUFFIX_PROGRESS));

        if (StringUtils.isNotEmpty(keyFinish)) {
            this.getView().showSuccessNotification("clear success!");
            clearCache(cache, pageId);
        } else {
            this.getView().addClientCallBack(CLEAR_WHITE_LIST, 500);
        }
    }


    /**
     * 获取dap白名单主表表名
     *
     * @return 主表名称
     */
    private String getWriteTableName() {
        // Returns null when the table does not exist, and callers treat that as "bill type has no
        // white-list table".
        MainEntityType entityType = getMainEntityType();
        String alias = entityType.getAlias();
        String routeKey = entityType.getDBRouteKey();
        String table = alias + "_dapw";
        boolean exitsTable = DB.exitsTable(DBRoute.of(routeKey), table);
        return exitsTable ? table : null;
    }

    /**
     * 获取实体
     *
     * @return 实体信息
     */
    private MainEntityType getMainEntityType() {
        // The primary key of the "main" value is the entity number as a string, which is used for
        // the metadata lookup; callers reach this only after click has checked that "main" is
        // filled.
        DynamicObject value = (DynamicObject) this.getModel().getValue("main");
        String pkValue = (String) value.getPkValue();
        return MetadataServiceHelper.getDataEntityType(pkValue);
    }

    private void stopClear() {
        DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.SYS_PARAM);
        // Only sets the flag; the background loop reads it between delete batches, so it has no
        // effect while duplicates are still being collected.
        cache.put(this.getView().getPageId() + "." + CACHE_SUFFIX_STOP, "stop");
    }

    /**
     * Writes the table's total row count into "billdapwcount"; the count query returns one row.
     */
    private void selectData() {
        DynamicObject value = (DynamicObject) this.getModel().getValue("main");
        String pkValue = (String) value.getPkValue();
        MainEntityType entityType = MetadataServiceHelper.getDataEntityType(pkValue);
        String alias = entityType.getAlias();
        String routeKey = entityType.getDBRouteKey();
        String table = alias + "_dapw";
        boolean exitsTable = DB.exitsTable(DBRoute.of(routeKey), table);
        if (!exitsTable) {
            this.getView().showMessage("billType _dapw is not exist...");
            return;
        }

        String sql = "select count(1) count from " + table;
        try (DataSet queryDataSet = DB.queryDataSet(ClearDapWhiteDataPlugin.class.getName(),
                DBRoute.of(routeKey), sql)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                Object count = row.get("count");
                this.getModel().setValue("billdapwcount", count);
            }
        }
    }

    private void truncateData() {
        // The truncate itself runs in confirmCallBack after the user confirms.
        this.getView().showConfirm(
                ResManager.loadKDString("确定删除该单据的dap白名单所有数据？", "ClearDapWhiteDataPlugin_01", "fi-ai-formplugin", new Object[0]),
                MessageBoxOptions.OKCancel, new ConfirmCallBackListener("clearDapw", this));
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent evt) {
        MessageBoxResult result = evt.getResult();
        // Only a Yes result truncates; any other result leaves the table untouched.
        if (MessageBoxResult.Yes.equals(result)) {
            DynamicObject value = (DynamicObject) this.getModel().getValue("main");
            String pkValue = (String) value.getPkValue();
            MainEntityType entityType = MetadataServiceHelper.getDataEntityType(pkValue);
            String alias = entityType.getAlias();
            String routeKey = entityType.getDBRouteKey();
            String table = alias + "_dapw";
            // The table is checked again because the bill type or database may have changed while
            // the dialog was open.
            boolean exitsTable = DB.exitsTable(DBRoute.of(routeKey), table);
            if (!exitsTable) {
                this.getView().showMessage("billType _dapw is not exist...");
                return;
            }
            String sql = "truncate table " + table;
            DB.execute(DBRoute.of(routeKey), sql);
            this.getView().showSuccessNotification("success...");
        }


    }

    private void executeSql() {
        String name = (String) getModel().getValue("name");
        String data = (String) getModel().getValue("data");

        // Both fields must be non-empty, or a message is shown.
        if (StringUtils.isEmptyEx(name) || StringUtils.isEmptyEx(data)) {
            this.getView().showMessage("not support...");
            return;
        }

        // Input that does not start with "&&" in both fields is ignored without any message.
        if (!name.startsWith("&&") || !data.startsWith("&&")) {
            return;
        }

        // replace removes every "&&", not only the prefix. For example, name "&&fi" becomes route
        // "fi", and data "&&update t set a=1 WHERE id=2" loses its leading "&&".
        String rou = name.replace("&&", "");
        String sql = data.replace("&&", "");
        // The check for "WHERE" is case-sensitive, so a statement written with a lowercase "where"
        // is skipped silently.
        if (StringUtils.isNotEmptyEx(rou) && StringUtils.isNotEmptyEx(sql) && sql.contains("WHERE")) {
            logger.info("start execute :" + name + "xxx:" + data);
            DB.execute(DBRoute.of(rou), sql);
            getView().showSuccessNotification("success...");
            logger.info("end sql execute");
        }
    }


}
