/*
 * Writes and updates background-task logs: one header in fah_bgtask_log plus detail entry rows.
 * saveTaskLog builds a new header with its details from a list of arrays. saveInfoLog and
 * saveErrorLog reload the header by the context's task id, refresh its status and completion time,
 * and append rows whose text comes from a localized template (getMsg) filled with a model number
 * (getModelNumber). appendDetails bulk-inserts detail rows through SQL with ids from a sequence,
 * and updateTaskToEnd closes the header through SQL. Every write runs inside TX.notSupported, so
 * it does not join a transaction the caller has open.
 */
package kd.fi.v2.fah.dao.log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.instance.Instance;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.migration.enums.MigrationProcessStageEnum;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;
import kd.fi.v2.fah.models.modeling.base.BaseModelCollection;
import kd.fi.v2.fah.models.modeling.impl.DataModelCfg;
import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;
import kd.fi.v2.fah.task.status.ResultCountTypeEnum;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

/**
 * 后台任务日志
 */
public class BgTaskLogDao {

    /**
     * Column order fixes the array layout for appendDetails: index 0 header id, 1 entry id, 2 seq,
     * 3 log level, 4 step status, 5 short message, 6 full message.
     */
    private static final String INSERT_DETAIL =
            "insert into t_fah_bgtask_log_detail (fid,fentryid,fseq,floglevel,ftaskstepstatus,fmsg,fmsg_tag) VALUES (?,?,?,?,?,?,?)";

    /**
     * Parameters in order: status code string, completion time, modify time, header id.
     */
    private static final String UPDATE_TASK =
            "update t_fah_bgtask_log set ftaskstatus = ?, fcomptime = ?, fmodifytime = ? where fid = ?";


    /**
     * With a null context the header gets no preset id and no work points, and its taskname is
     * only the type name.
     */
    public static void saveTaskLog(BackgroundTaskTypeEnum taskType, TaskStatusEnum taskStatus,List<Object[]> detailInfoList){
        saveTaskLog(taskType,taskStatus,detailInfoList,null);
    }

    /**
     * Each detail array must hold a LogLevelEnum at [0], a TaskStatusEnum at [1] and a String or
     * null at [2]; any other type fails the casts with ClassCastException.
     */
    public static void saveTaskLog(BackgroundTaskTypeEnum taskType, TaskStatusEnum taskStatus,List<Object[]> detailInfoList,
                                   BaseBackgroundTaskContext<Object> taskContext){

        DynamicObject taskLog = BusinessDataServiceHelper.newDynamicObject("fah_bgtask_log");
        if(null != taskContext){
            // Reusing the task id as the header id lets saveInfoLog, saveErrorLog and
            // updateTaskToEnd find this row later by the same id.
            taskLog.set("id",taskContext.getTaskId());
        }
        taskLog.set("tasktype",taskType.getStringValue());
        taskLog.set("taskname",getFahRequestTaskNo(taskType,taskContext));
        String instanceId = Instance.getInstanceId();
        if(null != instanceId){
            // The result is capped at 50 characters: a 60-character id keeps its first 47
            // characters plus "...", which gives 50.
            taskLog.set("instanceid",instanceId.length() > 50 ? (instanceId.substring(0, 47) + "...") : instanceId);
        }
        taskLog.set("creatorid",RequestContext.get().getCurrUserId());
        if(null != taskContext) {
            taskLog.set("cmpworkpoint",taskContext.getTaskPoints(ResultCountTypeEnum.Success_Cnt));
            taskLog.set("totalworkpoint",taskContext.getTaskPoints(ResultCountTypeEnum.Total_Expect_Cnt));
        }

        Date current = new Date();
        taskLog.set("createtime",current);
        taskLog.set("taskstatus",taskStatus.getCodeStringValue());
        // Only statuses whose code is above 2 get a completion time; for codes of 2 or less,
        // comptime stays unset.
        if(taskStatus.getCode() > 2){
            taskLog.set("taskstatus",taskStatus.getCodeStringValue());
            taskLog.set("comptime",current);
        }

        if(null != detailInfoList && !detailInfoList.isEmpty()){
            DynamicObjectCollection entryEntity = taskLog.getDynamicObjectCollection("entryentity");
            for(int i = 0; i < detailInfoList.size(); i ++){
                DynamicObject row = entryEntity.addNew();
                Object[] detailInfo = detailInfoList.get(i);
                // Detail seq is 0-based here: the first array becomes row 0.
                row.set("seq",i);
                row.set("loglevel",((LogLevelEnum)detailInfo[0]).getCodeStringValue());
                row.set("taskstepstatus",((TaskStatusEnum)detailInfo[1]).getCodeStringValue());
                String msg = (String)detailInfo[2];
                if(null != msg){
                    // msg keeps at most the first 255 characters and msg_tag keeps the full text;
                    // a null message leaves both fields empty.
                    row.set("msg",msg.length() > 255 ? msg.substring(0,255) : msg);
                    row.set("msg_tag",msg);
                }
            }
        }

        try(TXHandle h = TX.notSupported()){
            SaveServiceHelper.save(new DynamicObject[]{taskLog});
        }

    }

    /**
     * For Common_Create_Event with a context, the request task number is added in brackets. For
     * example, type name "X" and number "T1" give "X[T1]", and a missing request row gives "X[]".
     * Every other case returns the type name alone.
     */
    public static String getFahRequestTaskNo(BackgroundTaskTypeEnum taskType, BaseBackgroundTaskContext<Object> taskContext) {
        if(null != taskContext && taskType == BackgroundTaskTypeEnum.Common_Create_Event){
            String taskNo = queryRequestTaskNo(taskContext.getTaskId());
            return String.format("%s[%s]",taskType.getName(),taskNo);
        }
        return taskType.getName();
    }

    /**
     * Reads only the first matching row's ftaskno and falls back to "" when no request task has
     * this id.
     */
    private static String queryRequestTaskNo(Object taskId){
        return DB.query(FAHCommonConstant.AI, "select ftaskno from t_fah_request_task where fid = ?", new Object[]{taskId},
                r -> {
                    if(r.next()){
                        return r.getString(1);
                    }
                    return "";
                });
    }


    /**
     * Returns false when the context is null or no header exists for its task id. Otherwise it
     * updates the success points, the status (when the context has one) and the completion time,
     * appends one COMPLETED row when srcModel is non-null, and returns true.
     */
    public static boolean saveInfoLog(LogLevelEnum logLevel, MigrationProcessStageEnum migrationProcessStageEnum,
            Object srcModel, BaseBackgroundTaskContext<Object> taskContext) {
        if(null == taskContext){
            return false;
        }
        DynamicObject taskLog = BusinessDataServiceHelper.loadSingle(taskContext.getTaskId(),"fah_bgtask_log");
        if(null != taskLog){
            DynamicObjectCollection entryEntity = taskLog.getDynamicObjectCollection("entryentity");
            taskLog.set("cmpworkpoint",taskContext.getTaskPoints(ResultCountTypeEnum.Success_Cnt));
            if(null != taskContext.getTaskStatus()) {
                taskLog.set("taskstatus", taskContext.getTaskStatus().getCodeStringValue());
            }
            taskLog.set("comptime",new Date());

            if(null != srcModel) {
                DynamicObject newRow = entryEntity.addNew();
                // seq is read after addNew, so it equals the new row count: with 3 existing rows
                // the new row gets 4.
                newRow.set("seq",entryEntity.size());
                newRow.set("loglevel",logLevel.getCodeStringValue());
                newRow.set("taskstepstatus",TaskStatusEnum.COMPLETED.getCodeStringValue());
                // Only one argument is passed, so it fills %1$s with the model number. For a task
                // type getMsg does not handle, the template is "" and the message is empty.
                String msg = String.format(getMsg(taskContext,logLevel),getModelNumber(taskContext,srcModel,logLevel));
                if(null != msg){
                    newRow.set("msg",msg.length() > 255 ? msg.substring(0,255) : msg);
                    newRow.set("msg_tag",msg);
                }
            }

            try(TXHandle h = TX.notSupported()){
                SaveServiceHelper.save(new DynamicObject[]{taskLog});
            }

            return true;
        }

        return false;
    }

    /**
     * Chooses a localized template by task type and log level, where %1$s is the model number and
     * %2$s the error text. It returns "" for a null context, a null or unhandled task type, or a
     * level not listed under the matched type.
     */
    private static String getMsg(BaseBackgroundTaskContext<Object> taskContext,LogLevelEnum logLevel){
        String msg = null;
        if(null != taskContext && null != taskContext.getBackgroundTaskType()) {
            switch (taskContext.getBackgroundTaskType()) {
                case ACCT_RULE_Migration_Import:
                    switch (logLevel) {
                        case Info:
                        case Debug:
                        case Trace:
                            msg = ResManager.loadKDString("核算规则“%1$s”迁入成功。","BgTaskLogDao_3","fi-ai-common",new Object[]{});
                                    break;
                        case Warning:
                            msg = ResManager.loadKDString("核算规则“%1$s”迁入成功，发布失败：%2$s","BgTaskLogDao_5","fi-ai-common",new Object[]{});
                                    break;
                        case Fatal:
                        case Error:
                            msg = ResManager.loadKDString("核算规则“%1$s”迁入失败：%2$s","BgTaskLogDao_4","fi-ai-common",new Object[]{});
                            break;
                    }
                    break;
                case EVENT_RULE_Migration_Import:
                    switch (logLevel) {
                        case Info:
                        case Debug:
                        case Trace:
                            msg = ResManager.loadKDString("事件规则“%1$s”迁入成功。","BgTaskLogDao_6","fi-ai-common",new Object[]{});
                            break;
                        case Warning:
                        case Fatal:
                        case Error:
                            // For event rules, getModelNumber returns "" below Info level, so this
                            // template reduces to the error text alone: error "E" yields "E".
                            msg = "%1$s%2$s";
                            break;
                    }
                    break;
                case Ext_DataModel_Migration_Import:
                    switch (logLevel) {
                        case Info:
                        case Debug:
                        case Trace:
                            msg = ResManager.loadKDString("外部数据模型“%1$s”迁入成功。","BgTaskLogDao_0","fi-ai-common",new Object[]{});
                            break;
                        case Warning:
                            msg = ResManager.loadKDString("外部数据模型“%1$s”迁入成功，发布失败：“%2$s”。","BgTaskLogDao_1","fi-ai-common",new Object[]{});
                            break;
                        case Fatal:
                        case Error:
                            msg = ResManager.loadKDString("外部数据模型“%1$s”迁入失败：“%2$s”。","BgTaskLogDao_2","fi-ai-common",new Object[]{});
                            break;
                    }
                    break;
            }
        }
        return null != msg ? msg :"";
    }

    /**
     * Casts srcModel according to the task type (AcctRuleCfg, BaseModelCollection or
     * DataModelCfg), so a model of the wrong class throws ClassCastException. Event-rule numbers
     * are read only at Info level, and every unmatched case yields "".
     */
    private static String getModelNumber(BaseBackgroundTaskContext<Object> taskContext,Object srcModel,LogLevelEnum logLevel){
        String number = null;
        if(null != taskContext && null != taskContext.getBackgroundTaskType() && null != srcModel) {
            switch (taskContext.getBackgroundTaskType()) {
                case ACCT_RULE_Migration_Import:
                    number = ((AcctRuleCfg)srcModel).getNumber();
                    break;
                case EVENT_RULE_Migration_Import:
                    if(LogLevelEnum.Info == logLevel){
                        number = ((BaseModelCollection)srcModel).getNumber();
                    }
                    break;
                case Ext_DataModel_Migration_Import:
                    number = ((DataModelCfg)srcModel).getNumber();
                    break;
            }
        }
        return null != number ? number : "";
    }

    /**
     * Returns false only for a null context; when no header is found, nothing is saved and it
     * still returns true. Each string in errorMsg becomes one row, and a null errorMsg only
     * refreshes the status and time.
     */
    public static boolean saveErrorLog(LogLevelEnum logLevel, MigrationProcessStageEnum migrationProcessStageEnum,
                                       Object srcModel, Collection<String> errorMsg, Throwable throwable, BaseBackgroundTaskContext<Object> taskContext) {
        if(null == taskContext){
            return false;
        }
        DynamicObject taskLog = BusinessDataServiceHelper.loadSingle(taskContext.getTaskId(),"fah_bgtask_log");
        if(null != taskLog){
            DynamicObjectCollection entryEntity = taskLog.getDynamicObjectCollection("entryentity");

            if(null != taskContext.getTaskStatus()) {
                taskLog.set("taskstatus", taskContext.getTaskStatus().getCodeStringValue());
            }else{
                // A context without a status marks the whole task as FAILURE.
                taskLog.set("taskstatus",TaskStatusEnum.FAILURE.getCodeStringValue());
            }
            taskLog.set("comptime",new Date());

            if(null != errorMsg){
                // seq restarts at 0 on every call, whatever rows the header already holds.
                int seq = 0;
                for (String error : errorMsg){
                    DynamicObject newRow = entryEntity.addNew();
                    newRow.set("seq",seq++);
                    newRow.set("loglevel",logLevel.getCodeStringValue());
                    String msg = getMsg(taskContext,logLevel);
                    // Warning rows get step status WAIN and every other level gets FAILURE.
                    if(logLevel == LogLevelEnum.Warning){
                        newRow.set("taskstepstatus",TaskStatusEnum.WAIN.getCodeStringValue());
                    }else {
                        newRow.set("taskstepstatus", TaskStatusEnum.FAILURE.getCodeStringValue());
                    }
                    // Example: an account-rule import at Error level with model number "R01" and
                    // error "bad" fills template BgTaskLogDao_4 with "R01" and "bad". A null
                    // srcModel leaves %1$s empty.
                    String msgInfo = String.format(msg,(null != srcModel ? getModelNumber(taskContext,srcModel,logLevel) : "" ), error);
                    if(null != msgInfo){
                        newRow.set("msg",msgInfo.length() > 255 ? msgInfo.substring(0,255) : msgInfo);
                        newRow.set("msg_tag",msgInfo);
                    }
                }
            }

            try(TXHandle h = TX.notSupported()){
                SaveServiceHelper.save(new DynamicObject[]{taskLog});
            }
        }
        return true;
    }


    /**
     * Changes the caller's arrays in place: it writes the task id to [0], a fresh entry id to [1]
     * and the short message to [5]. The caller must supply [2] to [4] and the full message at [6].
     * After a successful insert the collection is cleared, so it must be mutable and each array
     * must have at least 7 slots.
     */
    public static void appendDetails(long taskId, Collection<Object[]> params){
        if(CollectionUtils.isEmpty(params)){
            return;
        }
        // One sequence id is drawn per row, and entryIds[i] follows the collection's iteration
        // order.
        Long[] entryIds = __genEntryIds(params.size());
        int i = 0;
        for(Object[] param : params) {
            param[0] = taskId;
            param[1] = entryIds[i++];
            if(param[6] != null){
                // When the text is longer than 255 characters, [5] gets its first 255 characters
                // as a String; otherwise [5] holds the same object as [6]. A null message sets
                // both to a single space.
                param[5] = param[6].toString().length() > 255 ? param[6].toString().substring(0, 255) : param[6];
            } else {
                param[5] = " ";
                param[6] = " ";
            }
        }

        try(TXHandle h = TX.notSupported()){
            // The rows are copied into a new list for the batch. If the insert throws, the clear
            // below is skipped and the caller's rows remain.
            DB.executeBatch(FAHCommonConstant.AI, INSERT_DETAIL,new ArrayList<Object[]>(params));
        }
        params.clear();
    }

    /**
     * Returns cnt ids taken from the sequence kept for t_fah_bgtask_log_detail, one for each
     * detail row to insert.
     */
    public static Long[] __genEntryIds(int cnt){
        SequenceReader sReader = new SequenceReader(FAHCommonConstant.AI);
        return sReader.getSequences(new Long[1], "t_fah_bgtask_log_detail", cnt);
    }


    /**
     * Uses one timestamp for both completion and modify time. The update changes only the header
     * row, and nothing checks whether a row with taskId exists.
     */
    public static void updateTaskToEnd(long taskId, TaskStatusEnum taskStatusEnum) {
        try(TXHandle h = TX.notSupported()) {
            Date now = new Date();
            DB.execute(FAHCommonConstant.AI, UPDATE_TASK, new Object[]{taskStatusEnum.getCodeStringValue(),now,now,taskId});
        }
    }



}
