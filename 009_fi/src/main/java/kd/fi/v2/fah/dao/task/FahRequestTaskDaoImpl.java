/*
 * Stores and reads request tasks for bill processing: a task header, its bill-type and
 * organization link rows, the batches of source bill ids with their detail rows, and the task's
 * status and failure columns. A task is created either by raw SQL inserts
 * (insertProcessBillRequestTask) or through the entity save path (createNewRequest). Batches are
 * then written with insertProcessBillRequestTaskBatch, and the update methods move the header's
 * status columns. Each status update runs in a new transaction, so it commits apart from the
 * caller's work. The query methods read back batches in sequence order, the bill ids of a batch,
 * failed bills, no-event bills that need write-back, and display fields from each bill type's own
 * entity. Every member is static; the only shared state is a template object used to draw task
 * numbers.
 */
package kd.fi.v2.fah.dao.task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.FahEventHeadStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventStageEnum;
import kd.fi.v2.fah.dto.RequestTaskBillDto;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.StringUtils;

public class FahRequestTaskDaoImpl {
    public static final int Insert_Batch_Size = 3000;

    // 静态 临时对象 只用来取规则 不可做它用
    private static final DynamicObject dummy_request_task_object = BusinessDataServiceHelper.newDynamicObject("fah_request_task");

    /**
     * Takes nine parameters in this order: id, task number, task type, query start, query end,
     * bill count, create time, status and creator, which is the order of the array built in
     * insertProcessBillRequestTask.
     */
    static final String sql_t_fah_request_task = "insert into t_fah_request_task(fid, fTaskNo, fTaskType, fQueryStartDate, fQueryEndDate, fRequestBillCnt, fCreateTime, fStatus, fCreatorid) values(?,?,?,?,?,?,?,?,?)";
    /**
     * The three columns match the triples from buildMulBasePropSqlParams: generated row id, owning
     * request id, then the linked value.
     */
    static final String sql_t_fah_request_task_bill = "insert into t_fah_request_task_bill (fpkid,fid,fbasedataid) values(?,?,?)";
    static final String sql_t_fah_request_task_org = "insert into t_fah_request_task_org  (fpkid,fid,fbasedataid) values(?,?,?)";
    /**
     * freccnt receives the number of bill ids in the batch, and fseqno is the caller's batch
     * sequence that getBatchIds and queryBillInfoByRequestId sort by.
     */
    static final String sql_t_fah_task_batch = "insert into t_fah_task_batch(fid,frequestid,fseqno,fbilltype,freccnt,fstatus) values(?,?,?,?,?,?)";
    /**
     * fid is the owning batch id, fentryid the generated detail id, and fseqno the 1-based
     * position of the bill inside the batch.
     */
    static final String sql_t_fah_task_batch_en = "insert into t_fah_task_batch_en(fid,fentryid,fseqno,fsrcbillid) values(?,?,?,?)";
    static final String sql_t_fah_task_fail_bills = "insert into t_fah_task_fail_bills(fid,fRequestId,fBillType,fSrcBillId,fDispatchId,fDispatchVersion,fMsg,fMsg_Code) values(?,?,?,?,?,?,?,?)";

    /**
     * Resolves the fah_request_task code rule against the shared template and returns the number
     * it produces, which insertProcessBillRequestTask writes as fTaskNo.
     */
    protected static String getRequestTaskCodeRuleNumber() {
        return CodeRuleServiceHelper.getNumber(CodeRuleServiceHelper.getCodeRule("fah_request_task", dummy_request_task_object, null),
                dummy_request_task_object);
    }

    /**
     * 构建多个基础数据 多个 关联字段 的 Sql参数
     *
     * @param tableName
     * @param refOwnerId
     * @param baseDataIds
     * @return
     */
    public static List<Object[]> buildMulBasePropSqlParams(String tableName, Object refOwnerId, Collection<?> baseDataIds) {
        // On null or empty input it returns an immutable empty list and generates no ids, so
        // callers can test isEmpty() and skip the batch insert.
        if (null == baseDataIds || baseDataIds.isEmpty()) {
            return Collections.emptyList();
        }
        // 预生成 pkid
        int idCnt = baseDataIds.size();
        // One id is generated per element, and the i-th id pairs with the i-th element in
        // iteration order. Example: baseDataIds [A, B] gives [ids[0], owner, A] and [ids[1],
        // owner, B].
        long[] ids = DB.genLongIds(tableName, idCnt);
        List<Object[]> resultSqlParams = new ArrayList<>(idCnt);

        int index = 0;
        for (Object srcBaseId : baseDataIds) {
            resultSqlParams.add(new Object[] {ids[index++], refOwnerId, srcBaseId});
        }
        return resultSqlParams;
    }

    /**
     * 创建处理单据请求任务
     *
     * @param requestId
     * @param taskType
     * @param billCnt
     * @param srcBillTypes
     * @param orgIds
     */
    public static long insertProcessBillRequestTask(Long requestId, String taskType, int billCnt, Collection<String> srcBillTypes,
                                                    Collection<Long> orgIds, Date startDate, Date endDate) {
        // When no id is passed, one is drawn from the t_fah_request_task sequence; the method
        // returns whichever id it used, so the caller learns a generated id from the return value.
        if (requestId == null) {
            requestId = DB.genLongId("t_fah_request_task");
        }
        // Link parameters, with their generated ids, are built before the transaction opens. Null
        // collections give empty lists, so no link rows are written for them.
        List<Object[]> billTypeSqlParams = FahRequestTaskDaoImpl.buildMulBasePropSqlParams("t_fah_request_task_bill", requestId, srcBillTypes);
        List<Object[]> orgIdSqlParams = FahRequestTaskDaoImpl.buildMulBasePropSqlParams("t_fah_request_task_org", requestId, orgIds);

        // 保存事件处理任务信息
        try (TXHandle h = TX.required()) {
            // Writes the header with status '0' and the current user as creator. The query dates
            // can be null when the short overload is used.
            DB.execute(FAHCommonConstant.AI, FahRequestTaskDaoImpl.sql_t_fah_request_task,
                // 请求任务 主表
                new Object[] {requestId, FahRequestTaskDaoImpl.getRequestTaskCodeRuleNumber(), taskType,
                    startDate, endDate, billCnt,
                    new Date(), '0', UserServiceHelper.getCurrentUserId()});

            // 请求任务 源单据
            if (!billTypeSqlParams.isEmpty()) {
                // Header and link rows share one required transaction, so they join the caller's
                // transaction if there is one and otherwise commit together.
                DB.executeBatch(FAHCommonConstant.AI, FahRequestTaskDaoImpl.sql_t_fah_request_task_bill, billTypeSqlParams);
            }
            // 请求任务 包含组织
            if (!orgIdSqlParams.isEmpty()) {
                DB.executeBatch(FAHCommonConstant.AI, FahRequestTaskDaoImpl.sql_t_fah_request_task_org, orgIdSqlParams);
            }
        }
        // The boxed id is unboxed for the primitive return type; it cannot be null here because a
        // missing id was generated above.
        return requestId;
    }

    /**
     * 创建处理单据请求任务
     *
     * @param requestId
     * @param taskType
     * @param billCnt
     */
    public static long insertProcessBillRequestTask(Long requestId, String taskType, int billCnt) {
        // Passes null bill types, orgs and dates, so only the header row is written, with empty
        // query dates.
        return insertProcessBillRequestTask(requestId, taskType, billCnt, null, null, null, null);
    }

    /**
     * 创建单据处理批次
     *
     * @param requestId
     * @param taskBatchId
     * @param taskBatchSeq
     * @param billType
     * @param billIds
     */
    public static boolean insertProcessBillRequestTaskBatch(long requestId, long taskBatchId, int taskBatchSeq, String billType,
                                                            Collection<Long> billIds) {
        // Null or empty input writes nothing and returns false; true means the batch header and
        // every detail row were inserted.
        if (CollectionUtils.isEmpty(billIds)) {
            return false;
        }
        long[] taskBatchEnIds = DB.genLongIds("t_fah_task_batch_en", billIds.size());
        List<Object[]> taskBatchEnParamsList = new ArrayList<>(billIds.size());

        int index = 0;
        for (Long billId : billIds) {
            // taskBatchEnIds[index] is read before ++index, so the detail id uses the 0-based
            // index and fseqno the 1-based one. Example: bills [101, 102] give [batch, ids[0], 1,
            // 101] and [batch, ids[1], 2, 102].
            taskBatchEnParamsList.add(new Object[] {taskBatchId, taskBatchEnIds[index], ++index, billId});
        }
        // 将本次处理的单据批次数据写入 单据分批 及其明细表
        try (TXHandle h = TX.required()) {
            // 单据分批 主表
            DB.execute(FAHCommonConstant.AI, FahRequestTaskDaoImpl.sql_t_fah_task_batch,
                new Object[] {taskBatchId, requestId, taskBatchSeq, billType, billIds.size(), '0'});
            // 单据分批 明细
            DB.executeBatch(FAHCommonConstant.AI, FahRequestTaskDaoImpl.sql_t_fah_task_batch_en, taskBatchEnParamsList);
        }
        return true;
    }

    /**
     * 更新任务状态
     *
     * @param requestId
     * @param taskStatus
     */
    public static void updateFahRequestTaskStatus(Long requestId, String taskStatus) {
        // requiresNew suspends any outer transaction, so the status change commits even if the
        // caller's transaction later rolls back.
        try (TXHandle h = TX.requiresNew()) {
            try {
                DB.execute(FAHCommonConstant.AI, "update t_fah_request_task set fstatus = ? where fid = ? ",
                    new Object[] {taskStatus, requestId});
            } catch (Exception e1) {
                // Rollback is marked before the exception is rethrown, so closing the handle does
                // not commit a half-done update.
                h.markRollback();
                throw e1;
            }
        }
    }

    /**
     * 创建请求任务
     *
     * @param taskId
     * @param srcBillTypes
     * @param orgIds
     * @param operation
     * @param srcOpr       源操作
     * @param srcReOpr     源操作原因
     * @return
     */
    public static Long createNewRequest(Long taskId, Collection<String> srcBillTypes, Collection<Long> orgIds,
        String operation, String srcOpr, String srcReOpr, int billCnt, Date startDate, Date endDate) {
        // 操作字段为空时用空白处理
        String srcOpr_NotNull = StringUtils.isEmpty(srcOpr) ? " " : srcOpr;
        // Null or empty source operation values are stored as a single blank instead.
        String srcReOpr_NotNull = StringUtils.isEmpty(srcReOpr) ? " " : srcReOpr;

        // A fresh object is used here for both the code rule and the save, unlike the shared
        // template used by getRequestTaskCodeRuleNumber.
        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject("fah_request_task");
        CodeRuleInfo codeRule = CodeRuleServiceHelper.getCodeRule(obj.getDataEntityType().getName(), obj, null);
        String number = CodeRuleServiceHelper.getNumber(codeRule, obj);

        obj.set("id", taskId);
        obj.set("taskno", number);
        // The main status and the business-dimension-group status both start as NEW; the later
        // update methods move them separately.
        obj.set("status", TaskStatusEnum.NEW.getCodeStringValue());
        obj.set("buildbizdimgrptaskstatus", TaskStatusEnum.NEW.getCodeStringValue());

        obj.set("requestbillcnt", billCnt);
        obj.set("tasktype", operation);
        obj.set("srcopr", srcOpr_NotNull);
        obj.set("srcreopr", srcReOpr_NotNull);
        obj.set("queryStartDate", startDate);
        obj.set("queryEndDate", endDate);
        obj.set("createtime", new Date());
        obj.set("creator", UserServiceHelper.getCurrentUserId());
        // 先保存请求任务
        Object[] result = SaveServiceHelper.save(new DynamicObject[] {obj});
        // The key is read from the first saved object and is cast to Long as the return value.
        Object pkValue = ((DynamicObject) result[0]).getPkValue();
        // Link-row ids come from this SequenceReader on the "ai" route, not from DB.genLongIds as
        // in buildMulBasePropSqlParams.
        SequenceReader sReader = new SequenceReader(new DBRoute("ai"));
        // 请求任务 源单据
        if (null != srcBillTypes && !srcBillTypes.isEmpty()) {
            String sql = "insert into t_fah_request_task_bill (fpkid,fid,fbasedataid) values(?,?,?)";
            // Exactly srcBillTypes.size() sequence values are requested, so sequences[i] pairs
            // with the i-th bill type in iteration order.
            Long[] sequences = sReader.getSequences(new Long[srcBillTypes.size()], "t_fah_request_task_bill", srcBillTypes.size());
            List<Object[]> params = new ArrayList<>(srcBillTypes.size());
            int index = 0;
            for (String billType : srcBillTypes) {
                Object[] param = new Object[] {sequences[index++], pkValue, billType};
                params.add(param);
            }
            DB.executeBatch(DBRoute.of("ai"), sql, params);
        }
        // 请求任务 包含组织
        if (null != orgIds && !orgIds.isEmpty()) {
            String sql = "insert into t_fah_request_task_org (fpkid,fid,fbasedataid) values(?,?,?)";
            // Same pairing as for bill types: one sequence value per org id, matched by iteration
            // order.
            Long[] sequences = sReader.getSequences(new Long[orgIds.size()], "t_fah_request_task_org", orgIds.size());
            List<Object[]> params = new ArrayList<>(orgIds.size());
            int index = 0;
            for (Long orgId : orgIds) {
                Object[] param = new Object[] {sequences[index++], pkValue, orgId};
                params.add(param);
            }
            DB.executeBatch(DBRoute.of("ai"), sql, params);
        }
        return (Long)pkValue;
    }

    /**
     * 记录处理异常
     *
     * @param taskId
     * @param message
     * @param isBizDataErr
     */
    public static void updateFahRequestTask(Long taskId, String message, boolean isBizDataErr) {

        // 根据是否是  业务数据创建阶段  准备对应的执行状态字段
        String msgWithPrefix = FahBgTaskLogger.appendPrefixInfo(message);
        // The flag picks which status column is set to FAILURE: the business-dimension-group
        // status when true, the main status otherwise.
        String statusField = isBizDataErr ? "fbuildbizdimgrptaskstatus" : "fstatus";
        // The column name is inserted with String.format because identifiers cannot be bound
        // parameters; it can only be one of the two literals above. ffailbillcnt is copied from
        // frequestbillcnt, so the whole request counts as failed.
        String updateSql = String.format("update t_fah_request_task set ffailbillcnt=frequestbillcnt, %s = ?, fmsg = ?, fmsg_tag = ?, fexcuteendtime = ? where fid = ? ", statusField);

        // 以 新事务 来 更新请求任务的 失败信息
        try (TXHandle h = TX.requiresNew()) {
            try {
                // fmsg gets at most 255 characters, while fmsg_tag keeps the full prefixed text.
                // Example: a 300-character message stores its first 255 characters in fmsg and all
                // 300 in fmsg_tag.
                String shortMsg = msgWithPrefix.length() > 255 ? msgWithPrefix.substring(0, 255) : msgWithPrefix;
                DB.execute(DBRoute.of("ai"), updateSql,
                    new Object[] {TaskStatusEnum.FAILURE.getCodeStringValue(), shortMsg, msgWithPrefix, new Date(), taskId});
            } catch (Exception e1) {
                h.markRollback();
                throw e1;
            }
        }
    }

    /**
     * 更新 请求任务 为 执行中
     *
     * @param requestId
     */
    public static void updateFahRequestTaskStatusToRunning(Long requestId) {
        // 以 新事务 来 更新
        try (TXHandle h = TX.requiresNew()) {
            try {
                // Sets PROCESSING and stamps the start time in one statement, so both change
                // together.
                DB.execute(FAHCommonConstant.AI, "update t_fah_request_task set fstatus = ?, fexcutestarttime = ? where fid = ? ",
                    new Object[] {TaskStatusEnum.PROCESSING.getCodeStringValue(), new Date(), requestId});
            } catch (Exception e1) {
                h.markRollback();
                throw e1;
            }
        }
    }

    /**
     * 更新 请求任务 的 业务数据任务状态
     *
     * @param requestId
     * @param taskStatusEnum
     */
    public static void updateFahRequestTaskStatusToBizData(Long requestId, TaskStatusEnum taskStatusEnum) {
        try (TXHandle h = TX.requiresNew()) {
            try {
                // Only the business-dimension-group status column is changed; fstatus is left as
                // it is.
                DB.execute(FAHCommonConstant.AI, "update t_fah_request_task set fbuildbizdimgrptaskstatus = ? where fid = ? ",
                    new Object[] {taskStatusEnum.getCodeStringValue(), requestId});
            } catch (Exception e1) {
                h.markRollback();
                throw e1;
            }
        }
    }

    /**
     * 更新 请求任务 为 最终各项信息
     *
     * @param requestId
     * @param taskStatus
     * @param totalBillCnt
     * @param totalFailedBillCnt
     * @param totalEvtBillCnt
     */
    public static void updateFahRequestFinal(long requestId, String taskStatus, int totalBillCnt, int totalFailedBillCnt,
        int totalEvtBillCnt, int noGenEvtCnt) {
        try (TXHandle h = TX.requiresNew()) {
            try {
                // Overwrites the counts with the final totals, so frequestbillcnt is replaced by
                // totalBillCnt, and stamps the end time.
                DB.execute(FAHCommonConstant.AI, "update t_fah_request_task set fstatus = ?,frequestbillcnt = ?,ffailbillcnt = ?,"
                        + "fprocessevtcnt = ?,fnogenevtcnt = ?,fexcuteendtime = ? where fid = ?",
                    new Object[] {taskStatus, totalBillCnt, totalFailedBillCnt, totalEvtBillCnt, noGenEvtCnt, new Date(), requestId});
            } catch (Exception e1) {
                h.markRollback();
                throw e1;
            }
        }
    }

    /**
     * 业务事件追踪及重试界面 通过请求任务ID查询单据id
     *
     * @param requestId
     */
    public static Map<String, List<Long>> queryBillInfoByRequestId(Long requestId) {
        // Joins each batch to its detail rows and sorts by batch sequence, then by position in the
        // batch, so every list below keeps processing order.
        String sql =
            "select tm.fBillType as billtype, te.fSrcBillId as billid from t_fah_task_batch tm join t_fah_task_batch_en te on tm.fid = te.fid where tm.fRequestId = ? order by tm.fSeqNo, te.fSeqNo";
        Object[] param = new Object[] {requestId};
        Map<String, List<Long>> result = new HashMap<>(2);
        try (DataSet dataSet = DB.queryDataSet(FahRequestTaskDaoImpl.class.getSimpleName() + ".queryBillInfoByRequestId",
            FAHCommonConstant.AI, sql, param)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // Bills are grouped by bill type. A type spread over several batches gets one list
                // in batch-then-position order; the order of the map's keys is not defined.
                result.computeIfAbsent(row.getString("billtype"), k -> new ArrayList<>(16)).add(row.getLong("billid"));
            }
        }
        return result;
    }

    /**
     * 根据单据来源类型及id查询单据编码、状态、日期、组织
     *
     * @param regInfo
     * @param billInfo
     * @return
     */
    public static List<RequestTaskBillDto> getBillListDisplayInfo(Map<String, PairTuple<String, String>> regInfo,
                                                                  Map<String, List<Long>> billInfo) {
        // Each bill type in billInfo costs one metadata lookup and one query; ids that the query
        // does not return add no entry.
        List<RequestTaskBillDto> result = new ArrayList<>(16);
        for (Map.Entry<String, List<Long>> entry : billInfo.entrySet()) {
            String billType = entry.getKey();
            List<Long> billIds = entry.getValue();
            PairTuple<String, String> pair = regInfo.get(billType);
            String orgField;
            String dateField;
            // Without a registration for the bill type, the org and date names are blank, and
            // those fields are selected only if the entity has a property with that name.
            if (null == pair) {
                orgField = "";
                dateField = "";
            } else {
                orgField = pair.getKey();
                dateField = pair.getValue();
            }
            List<String> selectFields = new ArrayList<>(8);
            // 单据编号
            String billNoField = DapBuildVoucherCommonUtil.getBillNoFormBill(billType);
            MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(billType);
            // The primary key is always selected, because it supplies billId for each result row.
            String pkField = dataEntityType.getPrimaryKey().getName();
            selectFields.add(pkField);
            boolean selectBillNumField = false;
            // Each optional field is added only when the entity defines it, and a flag records
            // whether it can be read back below.
            if (null != dataEntityType.getProperty(billNoField)) {
                selectFields.add(billNoField);
                selectBillNumField = true;
            }
            // 单据状态
            boolean selectBillStatusField = false;
            String billStatusField = "billstatus";
            if (null != dataEntityType.getProperty(billStatusField)) {
                selectFields.add(billStatusField);
                selectBillStatusField = true;
            }
            // 核算组织
            boolean selectOrgField = false;
            if (null != dataEntityType.getProperty(orgField)) {
                selectFields.add(orgField);
                selectOrgField = true;
            }
            // 单据日期
            boolean selectDateField = false;
            if (null != dataEntityType.getProperty(dateField)) {
                selectFields.add(dateField);
                selectDateField = true;
            }
            String select = String.join(",", selectFields);
            // 单据查询
            DynamicObjectCollection billdata = QueryServiceHelper.query(billType, select, new QFilter("id", "in", billIds).toArray());
            for (DynamicObject bill : billdata) {
                // 找出数据, 准备组织进入 前台显示的集合
                long billId = bill.getLong(pkField);
                // Fields that were not selected fall back to defaults: org 0, status "", bill
                // number "-", date null.
                long orgId = selectOrgField ? bill.getLong(orgField) : 0;
                String billStatus = selectBillStatusField ? bill.getString(billStatusField) : "";
                String billNum = selectBillNumField ? bill.getString(billNoField) : "-";
                Date billDate = selectDateField ? bill.getDate(dateField) : null;

                result.add(new RequestTaskBillDto(billId, orgId, billType, billStatus, billNum, billDate));
            }
        }
        return result;
    }

    /**
     * 业务事件追踪及重试界面  关键字查询  通过关键字查询任务id
     * 1、事件头表，关键字为源单据编码
     * 2、被跳过单据表，关键字为源单据编码
     * 3、失败单据表，关键字为源单据编码
     * @param billNo
     * @return
     */
    public static List<Long> queryTaskByBillNo(String billNo) {
        List<Long> result = new LinkedList<>();
        // Step one gathers source bill ids whose bill number contains billNo as a substring in the
        // event header, skipped-bill or failed-bill tables.
        SqlBuilder sql = new SqlBuilder();
        // 1 先找源单据编码对应billids
        sql.append(
            "select t1.fSrc_BillId as billId from t_fah_event_header t1 where t1.fSrc_BillNo like ?",
            new Object[] {"%"+billNo+"%"});
        // UNION drops duplicate bill ids found in more than one table.
        sql.append(" union ");
        sql.append(
            "select t2.fSrcBillId as billId from t_fah_task_skip_bills t2 where t2.fSrcBillNo like ?",
            new Object[] {"%"+billNo+"%"});
        sql.append(" union ");
        sql.append(
            "select t3.fSrcBillId as billId from t_fah_task_fail_bills t3 where t3.fSrcBillNo like ?",
            new Object[] {"%"+billNo+"%"});
        List<Long> billIds = new LinkedList<>();
        try (DataSet dataSet = DB.queryDataSet("queryTaskByBillNo", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                billIds.add(row.getLong("billId"));
            }
        }
        // 2 再根据 匹配到的billids 继续找任务ids
        if (!billIds.isEmpty()) {
            // The bill ids are passed to appendIn to match fSrcBillId against the list, and
            // DISTINCT makes each request id appear once.
            sql = new SqlBuilder();
            sql.appendIn(
                "select distinct(tm.fRequestId) from t_fah_task_batch tm join t_fah_task_batch_en te on tm.fid = te.fid where te.fSrcBillId",
                billIds.toArray());
            try (DataSet dataSet = DB.queryDataSet("queryTaskByBillNo2", FAHCommonConstant.AI, sql)) {
                while (dataSet.hasNext()) {
                    Row row = dataSet.next();
                    result.add(row.getLong("fRequestId"));
                }
            }
        }
        // Returns an empty list when no bill number matches, because the second query runs only
        // when step one found ids.
        return result;
    }

    /**
     * 查询 单据分批涉及的 失败 单据ids
     * @param requestId
     * @return
     */
    public static Map<String, Set<Long>> queryFailBillTypeAndBillIdsMap(long requestId) {
        Map<String, Set<Long>> failMap = new HashMap<>(8);
        SqlBuilder sqlBuilder = new SqlBuilder();
        // The two appended pieces join into one WHERE clause bound to the request id.
        sqlBuilder.append("select fbilltype,fsrcbillid from t_fah_task_fail_bills where", new Object[] {});
        sqlBuilder.append("frequestid = ?", new Object[] {requestId});
        try (DataSet dataSet = DB.queryDataSet(FahRequestTaskDaoImpl.class.getSimpleName() + ".queryFailBillTypeAndBillIdsMap",
            FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                String billType = row.getString("fbilltype");
                Long billId = row.getLong("fsrcbillid");
                // A set per bill type removes duplicate bill ids within that type.
                failMap.computeIfAbsent(billType, k -> new HashSet<>(8)).add(billId);
            }
        }
        return failMap;
    }

    /**
     * 查询 单据分批涉及的 无事件 且需回写的单据
     * @param requestId
     * @return
     */
    public static Map<String, Set<Long>> queryNeedWriteBackNoEvtBillTypeAndBillIdsMap(long requestId) {
        Map<String, Set<Long>> noEvtMap = new HashMap<>(8);
        SqlBuilder sqlBuilder = new SqlBuilder();
        // Selects distinct no-event bills of the request and removes those that also failed in the
        // same request, have a tracker row with status "4", or have an event header with status
        // "4" that is in temporary storage at the stage required by fneedacct.
        sqlBuilder.append("select distinct a.fbilltype,a.fsrcbillid from t_fah_task_noevt_bills a where", new Object[] {});
        sqlBuilder.append("a.frequestid = ?", new Object[] {requestId});
        sqlBuilder.append("and not exists (select 1 from t_fah_task_fail_bills b where", new Object[] {});
        sqlBuilder.append("b.frequestid = ?", new Object[] {requestId});
        sqlBuilder.append(" and a.fbilltype =b.fbilltype and a.fsrcbillid =b.fsrcbillid )", new Object[] {});
        sqlBuilder.append("and not exists (select 1 from t_fah_evt_tracker c where", new Object[] {});
        sqlBuilder.append("c.frequestid = ?", new Object[] {requestId});
        sqlBuilder.append(" and c.fstatus = ?", new Object[] {"4"});
        sqlBuilder.append(" and a.fbilltype =c.fsrc_billtype  and a.fsrcbillid =c.fsrc_billid )", new Object[] {});
        sqlBuilder.append("and not exists (select 1 from t_fah_event_header d where", new Object[] {});
        sqlBuilder.append("d.frequestid = ?", new Object[] {requestId});
        sqlBuilder.append(" and d.fstatus = ?", new Object[] {"4"});
        // AND binds tighter than OR, so each needacct value pairs with its own stage: '0' with the
        // event-head stage and '1' with the SL stage. The outer parentheses keep the OR inside the
        // subquery's other conditions.
        sqlBuilder.append(" and (d.fneedacct = '0' and d.fcreatestage = ?", new Object[] {FahEventStageEnum.CREATING_EVENT_HEAD.getStage()});
        sqlBuilder.append(" or   d.fneedacct = '1' and d.fcreatestage = ?)", new Object[] {FahEventStageEnum.CREATING_SL.getStage()});
        sqlBuilder.append(" and d.fcreatestatus = ?", new Object[] {FahEventHeadStatusEnum.TEMPORARY_STORAGE.getStatus()});
        sqlBuilder.append(" and a.fbilltype =d.fsrc_billtype  and a.fsrcbillid =d.fsrc_billid )", new Object[] {});
        try (DataSet dataSet = DB.queryDataSet(FahRequestTaskDaoImpl.class.getSimpleName() + ".queryFailBillTypeAndBillIdsMap",
            FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                String billType = row.getString("fbilltype");
                Long billId = row.getLong("fsrcbillid");
                // As in the failed-bill query, the result is grouped into a set of bill ids per
                // bill type.
                noEvtMap.computeIfAbsent(billType, k -> new HashSet<>(8)).add(billId);
            }
        }
        return noEvtMap;
    }

    /**
     * 从单据分批 解析出 所有 要处理的 单据 批次
     * @param requestId
     * @return 队列 (便于快速移除元素)
     */
    public static Queue<PairTuple<String, Long>> getBatchIds(long requestId) {
        Queue<PairTuple<String, Long>> batchIds = new LinkedList<>();
        SqlBuilder sqlBuilder = new SqlBuilder();
        // Sorting by fseqno puts the first batch at the head of the queue. Each element pairs the
        // batch's bill type with its batch id, which queryByBatchId takes as its input.
        sqlBuilder.append("select fid,fbilltype from t_fah_task_batch where frequestid = ? order by fseqno", new Object[] {requestId});
        try (DataSet dataSet = DB.queryDataSet("BillIdsIterator1." + "getBatchIds", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                batchIds.offer(new PairTuple<>(row.getString("fbilltype"), row.getLong("fid")));
            }
        }
        return batchIds;
    }

    /**
     * 通过batchid查询单据
     * @param batchId
     * @return
     */
    public static Collection<Long> queryByBatchId(Long batchId) {
        // The HashSet removes duplicate bill ids, and it does not keep the fseqno order that the
        // query asks for.
        Set<Long> billIds = new HashSet<>(16);
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select fsrcbillid from t_fah_task_batch_en ", new Object[] {});
        sqlBuilder.append(" where fid = ? ", new Object[] {batchId});
        sqlBuilder.append("  order by fseqno", new Object[] {});

        try (DataSet dataSet = DB.queryDataSet("queryByBatchId", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                billIds.add(row.getLong("fsrcbillid"));
            }
        }
        return billIds;
    }

}
