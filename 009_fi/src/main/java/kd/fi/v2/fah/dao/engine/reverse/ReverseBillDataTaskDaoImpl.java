/*
 * Builds reversal records for the source bills of a reversal request and stores them in the
 * database. saveReverseEvent copies each eligible event header and its lines under new ids and
 * returns maps from old to new ids. saveReverseXlaDto uses those maps to copy accounting entry
 * headers and lines into temporary tables, with amounts negated or debit and credit swapped. It
 * then either copies them straight into the formal tables (plan a) or flags them for manual
 * processing (plan b). updateTracker marks the originals and trackers as reversed, the delete
 * methods remove what a request produced, and validateVchStatusAndLocalAmount screens bills by the
 * state of their general ledger vouchers.
 */
package kd.fi.v2.fah.dao.engine.reverse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.util.CollectionUtils;
import kd.bos.util.Pair;
import kd.fi.ai.mservice.service.InvokeBdCodeServiceImpl;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.autogen.dtos.xla.FahAeLinesLnkDTOs;
import kd.fi.v2.fah.autogen.dtos.xla.FahAeLinesTmpDTOs;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahBillEvtStatusBaseDataEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventHeadField;
import kd.fi.v2.fah.constant.enums.event.FahEventHeadStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventLineField;
import kd.fi.v2.fah.constant.enums.event.FahEventStageEnum;
import kd.fi.v2.fah.constant.enums.xla.FahXLAHeadField;
import kd.fi.v2.fah.constant.enums.xla.FahXLAHeadFormalField;
import kd.fi.v2.fah.constant.enums.xla.FahXLALineField;
import kd.fi.v2.fah.constant.enums.xla.FahXLALineFormalField;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.DBPKGenHelper;
import kd.fi.v2.fah.dao.query.tracker.FahDapTrackerDao;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.dto.ReverseParamGroupKey;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.sqlbuilder.CreateSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.task.params.input.reverse.ReverseEventSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.reverse.ReverseXLASubTaskInputParam;
import kd.fi.v2.fah.util.BuildEvtDataUtil;
import kd.fi.v2.fah.utils.mutex.FahMutexRequireUtil;

/**
 * 冲销Dao实体实现类.
 */
@SuppressWarnings("checkstyle:ComplexityCheck")
public class ReverseBillDataTaskDaoImpl {

    /**
     * 根据冲销单据列表requestId，获取对应billType及billId
     */
    public static Object[] getBillTypeAndBillIds(Long requestId) {
        // Selects the bill type and source bill id of every batch entry of the request. The NOT IN
        // subquery leaves out any bill recorded as skipped for the same request.
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("Select batch.fBillType BillType, en.fSrcBillId SrcBillId from t_fah_task_batch_en en", new Object[0]);
        sqlBuilder.append("inner join t_fah_task_batch batch on batch.fid = en.fid ", new Object[0]);
        sqlBuilder.append("and batch.fRequestId = ? ", new Object[]{requestId});
        // 从冲销任务过滤掉跳过的单据
        sqlBuilder.append("and en.fSrcBillId not in(select fail.fsrcbillid from t_fah_task_skip_bills fail where fail.frequestid = ? )", new Object[]{requestId});

        // 获取到任务列表中对应的单据类型billType和对应单据ID
        Set<Long> srcBillIds = new HashSet<>();
        try (DataSet dataSet = DB.queryDataSet("ReverseBillDataTaskDao.getBillTypeAndBillIds", FAHCommonConstant.AI, sqlBuilder)) {
            // Slot 0 is overwritten on each row, so it ends up holding the bill type of the last
            // row read. Slot 1 gets the set of distinct bill ids. When no row matches, slot 0
            // stays null and slot 1 is an empty set.
            Object[] billData = new Object[2];
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                billData[0] = row.getString("BillType");
                srcBillIds.add(row.getLong("SrcBillId"));
            }
            billData[1] = srcBillIds;
            return billData;
        }
    }

    /**
     * 获取失败的单据
     */
    public static Map<String, Set<Long>> getFailBillsInfo(Long requestId) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        // Reads every failed bill recorded for the request, with no further filter.
        sqlBuilder.append("Select fBillType BillType, fSrcBillId SrcBillId from t_fah_task_fail_bills ", new Object[0]);
        sqlBuilder.append("where frequestid = ?", new Object[]{requestId});

        // The LinkedHashMap keeps bill types in the order they are first met. Ids are collected
        // per type into a set, so a bill listed twice appears once.
        Map<String, Set<Long>> map = new LinkedHashMap<>();
        try (DataSet dataSet = DB.queryDataSet("ReverseBillDataTaskDao.getFailBillsInfo", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                map.computeIfAbsent(row.getString("BillType"), k -> new HashSet<>()).add(row.getLong("SrcBillId"));
            }
        }
        return map;
    }

    /**
     * 处理业务事件数据冲销保存 1.头 2.行
     */
    @SuppressWarnings({"checkstyle:MethodLength", "checkstyle:CloseResources"})
    public static Map<Long, Long>[] saveReverseEvent(String billType, Set<Long> srcBillIds
            , ReverseEventSubTaskInputParam taskInputParam) {
        // Returns a two-element array: index 0 maps each original event header id to its new id,
        // and index 1 does the same for event line ids. saveReverseXlaDto reads this same two-map
        // layout from its param to repoint copied entries at the new event rows.
        Long requestId = taskInputParam.getRequestId();
        Map<Long, Long> eventHeadIdMap = new HashMap<>(16);
        Map<Long, Long> eventLineIdMap = new HashMap<>(16);

        // Empty input returns two empty maps without querying or writing anything.
        if (CollectionUtils.isEmpty(srcBillIds)) {
            return new Map[]{eventHeadIdMap, eventLineIdMap};
        }

        // 构建头事件 插入SQL
        BaseInsertSqlBuilder eventHeadBuilder = CreateSqlBuilder.createEventHead();
        ISqlParamBuffer eventHeadSqlParamBuffer = eventHeadBuilder.getSqlParamBuffer();

        // 查询事件头信息
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("select ");
        // The select list holds every FahEventHeadField column in declaration order, and the
        // trailing comma is removed. The same enum drives the copy loop below, so a field added to
        // the enum is both read and written.
        Arrays.stream(FahEventHeadField.values()).forEach(v -> sqlBuilder.append(v.getNumber()).append(','));
        sqlBuilder.deleteCharAt(sqlBuilder.lastIndexOf(","));
        sqlBuilder.append(" from ").append("t_fah_event_header");
        SqlBuilder sql = new SqlBuilder();
        sql.append(sqlBuilder.toString(), new Object[0]);
        // Only headers of the given bill ids and type are copied, and only those whose reverse
        // status is still DEFAULT and whose status code is 4. A header whose reverse status has
        // been changed is not picked up here again.
        sql.appendIn(" where fsrc_billid  ", srcBillIds.toArray());
        // 需冲销的单据类型
        sql.append("and fsrc_billtype =? ", new Object[]{billType});
        // 冲销状态,需要0-默认,未冲销的
        sql.append("and freversestatus =? ", new Object[]{EventReverseStatusEnum.DEFAULT.getCode()});
        sql.append("and fstatus =? ", new Object[]{"4"});
        try (DataSet eventHeads = DB.queryDataSet("ReverseBillDataTaskDao.saveReverseEvent", FAHCommonConstant.AI, sql)) {
            Long eventID = null;
            Long reverseId = null;
            while (eventHeads.hasNext()) {
                Row eventHead = eventHeads.next();
                // Each source row must open a new parameter row before its fields are set. Buffer
                // slots are addressed by the field's ordinal.
                eventHeadBuilder.moveToNextNewRow(eventHeadSqlParamBuffer);
                for (FahEventHeadField field : FahEventHeadField.values()) {
                    String fieldNumber = field.getNumber();
                    Object value = eventHead.get(fieldNumber);
                    int index = field.ordinal();
                    switch (field) {
                        case FID:
                            // The original id is kept in eventID so the FRELATEID case of the same
                            // row can link back to it. This relies on FID coming before FRELATEID
                            // in the enum order; otherwise the previous row's id would be written.
                            eventID = (Long) value;
                            reverseId = DB.genLongId("t_fah_event_header");
                            eventHeadIdMap.put((Long) value, reverseId);
                            eventHeadSqlParamBuffer.set(index, reverseId);
                            break;
                        case FNUMBER:
                            // The reversal number prefixes the original, for example "EV001"
                            // becomes "R-EV001".
                            eventHeadSqlParamBuffer.set(index, "R-" + value);
                            break;
                        case FBOOKEDDATE:
                            // The booked date of the copy is the requested reverse date, not the
                            // original's date.
                            eventHeadSqlParamBuffer.set(index, taskInputParam.getReverseDate());
                            break;
                        case FREVERSESTATUS:
                            // 冲销状态改为冲销事件
                            eventHeadSqlParamBuffer.set(index, EventReverseStatusEnum.REVERSE_EVENT.getCode());
                            break;
                        case FCREATESTAGE:
                            // 如果是b方案直接将事件头阶段赋值为CREATING_SL
                            if ("b".equals(taskInputParam.getReverseMode())) {
                                eventHeadSqlParamBuffer.set(index, FahEventStageEnum.CREATING_SL.getStage());
                            } else {
                                eventHeadSqlParamBuffer.set(index, value);
                            }
                            break;
                        case FCREATESTATUS:
                            // b方案暂存
                            if ("b".equals(taskInputParam.getReverseMode())) {
                                eventHeadSqlParamBuffer.set(index, FahEventHeadStatusEnum.TEMPORARY_STORAGE.getStatus());
                            } else {
                                eventHeadSqlParamBuffer.set(index, value);
                            }
                            break;
                        case FRELATEID:
                            // Points the new header back at the original header id captured in the
                            // FID case.
                            eventHeadSqlParamBuffer.set(index, eventID);
                            break;
                        case FREQUESTID:
                            // Stamps the current request id. updateEventHeaders,
                            // reBackCurrentTaskData and updateAndDeleteReverseData later find this
                            // run's rows by it.
                            eventHeadSqlParamBuffer.set(index, requestId);
                            break;
                        default:
                            eventHeadSqlParamBuffer.set(index, value);
                            break;
                    }
                }
            }
        }
        // If no header qualified there are no lines to copy, so both maps come back empty.
        if (eventHeadIdMap.isEmpty()) {
            return new Map[]{eventHeadIdMap, eventLineIdMap};
        }

        // 插入头事件表
        eventHeadBuilder.completeAndPack();
        // 获取头事件SQL参数
        Iterator<Collection<Object[]>> it = eventHeadBuilder.getSqlParams(3000);
        while (it.hasNext()) {
            insertData(eventHeadBuilder.buildSqlStatement().toString(), new ArrayList<>(it.next()));
        }

        // 构建事件头行插入SQL
        BaseInsertSqlBuilder eventLineBuilder = CreateSqlBuilder.createEventLine();
        ISqlParamBuffer eventLineSqlParamBuffer = eventLineBuilder.getSqlParamBuffer();

        // 查询事件头行的信息
        StringBuilder lineSqlBuilder = new StringBuilder();
        lineSqlBuilder.append("select ");
        Arrays.stream(FahEventLineField.values()).forEach(v -> lineSqlBuilder.append(v.getNumber()).append(','));
        lineSqlBuilder.deleteCharAt(lineSqlBuilder.lastIndexOf(","));
        lineSqlBuilder.append(" from ").append("t_fah_event_line");
        SqlBuilder lineSql = new SqlBuilder();
        lineSql.append(lineSqlBuilder.toString(), new Object[0]);
        // Lines are selected by the original header ids, the keys of eventHeadIdMap, so only lines
        // of headers copied above are read.
        lineSql.appendIn(" where fid  ", eventHeadIdMap.keySet().toArray(new Long[0]));
        try (DataSet eventLines = DB.queryDataSet("ReverseBillDataTaskDao.saveReverseEvent", FAHCommonConstant.AI, lineSql)) {
            while (eventLines.hasNext()) {
                Row eventLine = eventLines.next();
                eventLineBuilder.moveToNextNewRow(eventLineSqlParamBuffer);
                for (FahEventLineField field : FahEventLineField.values()) {
                    String fieldNumber = field.getNumber();
                    Object value = eventLine.get(fieldNumber);
                    int index = field.ordinal();
                    switch (field) {
                        case FID:
                            // 使用新生成的头事件ID
                            eventLineSqlParamBuffer.set(index, eventHeadIdMap.get(value));
                            break;
                        case FENTRYID:
                            // Each line gets a fresh id, and the old-to-new pair is kept for
                            // saveReverseXlaDto to remap source event line ids.
                            Long reverseLineId = DB.genLongId("t_fah_event_line");
                            eventLineIdMap.put((Long) value, reverseLineId);
                            eventLineSqlParamBuffer.set(index, reverseLineId);
                            break;
                        case FAMOUNT:
                            // Reverse way "1" negates the amount, for example 250.00 becomes
                            // -250.00. Any other value copies it unchanged. The negate branch
                            // needs a non-null BigDecimal in the column.
                            if ("1".equals(taskInputParam.getReverseWay())) {
                                eventLineSqlParamBuffer.set(index, ((BigDecimal) value).negate());
                            } else {
                                eventLineSqlParamBuffer.set(index, value);
                            }
                            break;
                        default:
                            eventLineSqlParamBuffer.set(index, value);
                            break;
                    }
                }
            }
        }
        eventLineBuilder.completeAndPack();
        // 获取头行SQL参数
        Iterator<Collection<Object[]>> line = eventLineBuilder.getSqlParams(3000);
        while (line.hasNext()) {
            insertData(eventLineBuilder.buildSqlStatement().toString(), new ArrayList<>(line.next()));
        }
        return new Map[]{eventHeadIdMap, eventLineIdMap};
    }

    /**
     * 数据批量插入
     *
     * @param sql    sql
     * @param params 参数
     */
    private static void insertData(String sql, List<Object[]> params) {
        // The batch runs in a new transaction of its own, apart from any transaction the caller
        // holds. An exception is rethrown to the caller unchanged.
        try (TXHandle h = TX.requiresNew()) {
            DB.executeBatch(FAHCommonConstant.AI, sql, params);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 处理会计事件数据冲销，保存相关信息 1.头 2.行
     */
    @SuppressWarnings({"checkstyle:MethodLength", "checkstyle:NPathComplexity", "checkstyle:ThrowsCount", "checkstyle:CloseResources"})
    public static Set<Long> saveReverseXlaDto(String billType, Set<Long> srcBillIds
            , ReverseXLASubTaskInputParam param, Long requestId) {

        // Index 0 of the maps maps old to new event header ids and index 1 old to new event line
        // ids, as produced by saveReverseEvent. The method returns the original accounting header
        // ids that were copied.
        Map<Long, Long>[] eventDataIdMap = param.getMaps();
        Date reverseDate = param.getReverseDate();
        Map<ReverseParamGroupKey, Object[]> reversePeriodMap = param.getReversePeriodMap();
        // 1. 保存引用会计事件生成的会计分录临时表头数据
        Map<Long, Long> xlaHeadIdMap = new HashMap<>(16);
        // Empty input returns an empty set before any query runs.
        if (CollectionUtils.isEmpty(srcBillIds)) {
            return xlaHeadIdMap.keySet();
        }

        BaseInsertSqlBuilder xlaHeadBuilder = CreateSqlBuilder.createXLAHead();
        ISqlParamBuffer xlaHeadSqlParamBuffer = xlaHeadBuilder.getSqlParamBuffer();

        //查询会计事件中对应单据已生成未冲销的会计主体数据
        SqlBuilder sql = getXlaHeaderBuilder(billType, srcBillIds);
        //原会计分录头ID
        Long xlaHeadID = null;
        // Maps each new header id to its source bill id. updateReverseExtData uses it to fill
        // extension accounting data on the temporary lines.
        Map<Long, Long> xlaIdAndBillIdMap = new HashMap<>(srcBillIds.size());
        try (DataSet xlaHeads = DB.queryDataSet("ReverseBillDataTaskDao.saveReverseXla", FAHCommonConstant.AI, sql)) {
            Map<Long, Long> eventHeadId = eventDataIdMap[0];
            while (xlaHeads.hasNext()) {
                Row xlaHead = xlaHeads.next();
                // Org and book type are read up front because the FPERIODID case needs both while
                // the loop walks the fields in enum order.
                Long orgId = xlaHead.getLong(FahXLAHeadField.FORGID.getNumber());
                Long bookTypeId = xlaHead.getLong(FahXLAHeadField.FBOOKTYPEID.getNumber());
                xlaHeadBuilder.moveToNextNewRow(xlaHeadSqlParamBuffer);
                for (FahXLAHeadField field : FahXLAHeadField.values()) {
                    int index = field.ordinal();
                    // The error flag and error message are stored as a single space, and the
                    // preview flag "0" marks the copy as a normal entry.
                    if (field == FahXLAHeadField.FISERROR || field == FahXLAHeadField.FERRORMESSAGE) {
                        xlaHeadSqlParamBuffer.set(index, " ");
                    } else if (field == FahXLAHeadField.FISPREVIEW) {
                        //置为正常单据
                        xlaHeadSqlParamBuffer.set(index, "0");
                    } else {
                        Object value = xlaHead.get(field.getNumber());
                        switch (field) {
                            case FID:
                                // xlaHeadID keeps the original id for the FRELATEID case. As with
                                // events, this depends on FID coming before FRELATEID in the enum.
                                xlaHeadID = (Long) value;
                                Long reversexlaHeadId = DB.genLongId("t_fah_ae_headers");
                                xlaHeadIdMap.put(xlaHeadID, reversexlaHeadId);
                                xlaHeadSqlParamBuffer.set(index, reversexlaHeadId);
                                xlaIdAndBillIdMap.put(reversexlaHeadId, xlaHead.getLong(FahXLAHeadField.FSRC_BILLID.getNumber()));
                                break;
                            // 贷方金额
                            case FLOC_CREDITAMT:
                                // 如果冲销方式是负数冲销则取负数
                                if ("1".equals(param.getReverseWay())) {
                                    xlaHeadSqlParamBuffer.set(index, ((BigDecimal) value).negate());
                                } else {
                                    // 否则写入借方，借贷互换
                                    xlaHeadSqlParamBuffer.set(FahXLAHeadField.FLOC_DEBITAMT.getIndex(), value);
                                }
                                break;
                            // 借方金额
                            case FLOC_DEBITAMT:
                                // 如果冲销方式是负数冲销则取负数
                                if ("1".equals(param.getReverseWay())) {
                                    xlaHeadSqlParamBuffer.set(index, ((BigDecimal) value).negate());
                                } else {
                                    // 否则写入贷方，借贷互换
                                    xlaHeadSqlParamBuffer.set(FahXLAHeadField.FLOC_CREDITAMT.getIndex(), value);
                                }
                                break;
                            case FNUMBER:
                                xlaHeadSqlParamBuffer.set(index, "R-" + value);
                                break;
                            case FSRCEVENTID:
                                // 取出对应的头事件ID
                                xlaHeadSqlParamBuffer.set(index, eventHeadId.get(value));
                                break;
                            case FRELATEID:
                                // 原会计分录头ID
                                xlaHeadSqlParamBuffer.set(index, xlaHeadID);
                                break;
                            case FREVERSESTATUS:
                                // 冲销状态改为冲销事件
                                xlaHeadSqlParamBuffer.set(index, EventReverseStatusEnum.REVERSE_EVENT.getCode());
                                break;
                            case FREQUESTID:
                                xlaHeadSqlParamBuffer.set(index, requestId);
                                break;
                            case FBOOKEDDATE:
                                // 记账日期：冲销日期
                                xlaHeadSqlParamBuffer.set(index, reverseDate);
                                break;
                            case FPERIODID:
                                // 会计期间：按组织和账簿类型取冲销期间
                                xlaHeadSqlParamBuffer.set(index, reversePeriodMap.get(new ReverseParamGroupKey(orgId, bookTypeId))[0]);
                                break;
                            default:
                                xlaHeadSqlParamBuffer.set(index, value);
                                break;
                        }
                    }
                }
            }
        }
        // No header qualified, so nothing is written and an empty set is returned.
        if (xlaHeadIdMap.isEmpty()) {
            return xlaHeadIdMap.keySet();
        }
        // 保存引用会计事件生成的会计分录临时表头数据
        xlaHeadBuilder.completeAndPack();
        Iterator<Collection<Object[]>> it = xlaHeadBuilder.getSqlParams(3000);
        while (it.hasNext()) {
            insertData(xlaHeadBuilder.buildSqlStatement().toString(), new ArrayList<>(it.next()));
        }

        // 2. 保存临时分行
        FahAeLinesTmpDTOs linesTmpDTOs = new FahAeLinesTmpDTOs();
        // Automatic keys are off because the line id comes from DBPKGenHelper. The same id is also
        // used as the link row id, so a reversal line and its link row share a key.
        linesTmpDTOs.setAutoPKFunction(Boolean.FALSE);
        DBPKGenHelper xlaLineHelper = new DBPKGenHelper("t_fah_ae_lines_tmp", 50);
        FahAeLinesLnkDTOs lnkDTOs = new FahAeLinesLnkDTOs();
        lnkDTOs.setAutoPKFunction(Boolean.FALSE);
        Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> asstVersionMap = param.getAccAsstVersionMap();
        Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> mainAsstVersionMap = param.getAccMainAsstVersionMap();
        // Collects new header ids whose lines need remapping. These headers are later flagged for
        // manual processing.
        Set<Long> processingSet = new HashSet<>();
        Map<Long, Boolean> noticeMap = param.getNoticeMap();
        Map<Long, Boolean> isQtyMap = param.getIsQtyMap();

        //查询会计事件中对应单据的会计分行数据
        SqlBuilder lineSql = getXlaLineBuilder(xlaHeadIdMap);
        try (DataSet xlaLines = DB.queryDataSet("ReverseBillDataTaskDao.saveReverseXla", FAHCommonConstant.AI, lineSql)) {
            // 事件分录新旧ID映射
            Map<Long, Long> eventLineId = eventDataIdMap[1];
            while (xlaLines.hasNext()) {
                Row xlaLine = xlaLines.next();
                long nextId = xlaLineHelper.getNextId();
                long entryId = xlaLine.getLong("fentryid");
                // 设置冲销分行与原会计分行的关系表数据
                setLnkDtos(param, requestId, lnkDTOs, nextId, entryId);
                // 设置行不变字段
                linesTmpDTOs.moveToNextParamRow();
                linesTmpDTOs.setEntryId(nextId);
                ThreeValueTuple<Long, Long, Boolean> asstVersionPair = null;
                // The mapping is keyed by the original (account id, assist group id) pair. A null
                // map means no remapping and leaves asstVersionPair null.
                if (asstVersionMap != null) {
                    asstVersionPair = asstVersionMap.get(new Pair<>(
                            xlaLine.getLong(FahXLALineField.FACCOUNTID.getDBFieldNumber()),
                            xlaLine.getLong(FahXLALineField.FASSGRPID.getDBFieldNumber())));
                }
                ThreeValueTuple<Long, Long, Boolean> mainAsstVersionPair = null;
                if (mainAsstVersionMap != null) {
                    mainAsstVersionPair = mainAsstVersionMap.get(new Pair<>(
                            xlaLine.getLong(FahXLALineField.FMAINCF_ITEMID.getDBFieldNumber()),
                            xlaLine.getLong(FahXLALineField.FMAINCF_ASSGRPID.getDBFieldNumber())));
                }
                //set ISERROR,ERROMESSAGE 默认字段
                linesTmpDTOs.setIsError(" ");
                linesTmpDTOs.setErrorMessage(" ");
                linesTmpDTOs.setAmountReverse("0");
                Long headId = xlaLine.getLong(FahXLALineField.FID.getItemKey());
                // Lines of the temporary table hang under the new header id, not the original.
                linesTmpDTOs.setId(xlaHeadIdMap.get(headId));
                // 科目辅助核算或主管理维度映射有变化，或主管理维度映射为0时
                if ((asstVersionPair != null && (boolean) asstVersionPair.getValue()) ||
                        (mainAsstVersionPair != null && ((boolean) mainAsstVersionPair.getValue() || 0L == (long) mainAsstVersionPair.getKey()))) {
                    processingSet.add(xlaHeadIdMap.get(headId));
                    // 改走b方案
                    param.setReverseMode("b");
                }
                // 设置科目、辅助核算、到期日、业务号及数量信息
                setAccountAsstRelationInfo(param, linesTmpDTOs, xlaLine, asstVersionPair, noticeMap, isQtyMap);
                // 冲销金额及借贷方向的设置
                setReverseInfo(param, linesTmpDTOs, xlaLine);
                // 设置主管理维度id、主辅助核算id
                setMainItemAndMainAsst(linesTmpDTOs, xlaLine, mainAsstVersionPair);
                // 源单事件id
                linesTmpDTOs.setSrc_EventLineId(eventLineId.get(xlaLine.getLong(FahXLALineField.FSRC_EVENTLINEID.getDBFieldNumber())));
                setLineDefaultValue(linesTmpDTOs, xlaLine);
            }
        }
        // 保存临时表
        try (TXHandle h = TX.requiresNew()) {
            try {
                FahBaseDaoImpl.doInsertEx(linesTmpDTOs);
                FahBaseDaoImpl.doInsertEx(lnkDTOs);
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }

        // 更新冲销分录临时表的扩展核算信息
        updateReverseExtData(billType, xlaIdAndBillIdMap);

        // 更新待走B方案的冲销单据标识，后续采用B方案冲销
        if (!processingSet.isEmpty()) {
            try (TXHandle h = TX.requiresNew()) {
                String updateSql = "update t_fah_ae_headers_tmp set fNeedManualProcess = '1' where fid = ?";
                List<Object[]> params = processingSet.stream().map(m -> new Object[]{m}).collect(Collectors.toList());
                DB.executeBatch(FAHCommonConstant.FI, updateSql, params);
            } catch (Exception e) {
                throw e;
            }
        }
        // 方案A直接将临时表数据写入正式表
        if (!xlaHeadIdMap.isEmpty() && "a".equals(param.getReverseMode())) {
            try (TXHandle h1 = TX.requiresNew()) {
                List<Object[]> params = xlaHeadIdMap.values().stream().map(m -> new Object[]{m}).collect(Collectors.toList());
                DB.executeBatch(FAHCommonConstant.FI, "insert into t_fah_ae_lines(fid,fentryid,fseq,faccountid," +
                        "fcurrencyid,fmeasureunitid,fassgrpid,fori_debit,fori_credit,flocal_debit,flocal_credit," +
                        "flocal_exchangerate,fquantity,fprice,fdescription,fmaincf_itemid,fmaincf_amount,fsupcf_itemid," +
                        "fsupcf_amount,fexpire_date,fbusinessnum,fsrc_eventlineid,fsourceentry,fsrc_billentryid," +
                        "fmaincf_assgrpid,flinetypeid,fentrydc,fneedmerge,fdimgrpvalid,famountreverse,fcomassist1id," +
                        "fcomassist2id,fextfields,fautosetcashflow) select fid,fentryid,fseq,faccountid,fcurrencyid," +
                        "fmeasureunitid,fassgrpid,fori_debit,fori_credit,flocal_debit,flocal_credit," +
                        "flocal_exchangerate,fquantity,fprice,fdescription,fmaincf_itemid,fmaincf_amount," +
                        "fsupcf_itemid,fsupcf_amount,fexpire_date,fbusinessnum,fsrc_eventlineid,fsourceentry,fsrc_billentryid," +
                        "fmaincf_assgrpid,flinetypeid,fentrydc,fneedmerge,fdimgrpvalid,famountreverse,fcomassist1id," +
                        "fcomassist2id,fextfields,fautosetcashflow  from t_fah_ae_lines_tmp where fid = ?", params);

                DB.executeBatch(FAHCommonConstant.FI, "insert into t_fah_ae_headers(fid,fbooktypeid," +
                        "fbookid,forgid,fperiodid,ftypeid,fdescription,fbizdate,fbookeddate,fsrc_systype,fsrc_sysid," +
                        "fsrc_billtype,fsrc_billid,fsrc_billno,fattachments,floc_debitamt,floc_creditamt,floc_currencyid," +
                        "fsrceventid,facctruleid,facctruleversion,facctpurposeid,facctpurposeversion,fcreatorid," +
                        "fcreatetime,frequestid,fmergegrpkey,frelateid,freversestatus,fmergeruleid,fnumber,fextfields) " +
                        "select fid,fbooktypeid,fbookid,forgid,fperiodid,ftypeid,fdescription,fbizdate,fbookeddate," +
                        "fsrc_systype,fsrc_sysid,fsrc_billtype,fsrc_billid,fsrc_billno,fattachments,floc_debitamt," +
                        "floc_creditamt,floc_currencyid,fsrceventid,facctruleid,facctruleversion,facctpurposeid," +
                        "facctpurposeversion,fcreatorid,fcreatetime,frequestid,fmergegrpkey,frelateid,freversestatus," +
                        "fmergeruleid,fnumber,fextfields from t_fah_ae_headers_tmp where fid = ?", params);
            } catch (Exception e) {
                throw e;
            }
        }

        // Returns the original header ids, not the new ones.
        return xlaHeadIdMap.keySet();
    }

    /**
     * Copies the fields a reversal line keeps unchanged from the original line: entry link,
     * sequence, currency and rate, description, secondary cash flow item, line type, merge flag,
     * source entry, common assists, extension fields and the auto cash flow flag.
     */
    private static void setLineDefaultValue(FahAeLinesTmpDTOs linesTmpDTOs, Row xlaLine) {
        linesTmpDTOs.setSrc_BillEntryId(xlaLine.getLong(FahXLALineField.FSRC_BILLENTRYID.getDBFieldNumber()));
        // 序号
        linesTmpDTOs.setSeq(xlaLine.getInteger(FahXLALineField.FSEQ.getDBFieldNumber()));
        // 币别汇率
        linesTmpDTOs.setCurrencyId(xlaLine.getLong(FahXLALineField.FCURRENCYID.getDBFieldNumber()));
        linesTmpDTOs.setLocal_ExchangeRate(xlaLine.getBigDecimal(FahXLALineField.FLOCAL_EXCHANGERATE.getDBFieldNumber()));
        // 摘要
        linesTmpDTOs.setDescription(xlaLine.getString(FahXLALineField.FDESCRIPTION.getDBFieldNumber()));
        // 现金流
        linesTmpDTOs.setSupCF_ItemId(xlaLine.getLong(FahXLALineField.FSUPCF_ITEMID.getDBFieldNumber()));
        // 分行类型
        linesTmpDTOs.setLineTypeId(xlaLine.getLong(FahXLALineField.FLINETYPEID.getDBFieldNumber()));
        // 是否合并
        linesTmpDTOs.setNeedMerge(xlaLine.getString(FahXLALineField.FNEEDMERGE.getDBFieldNumber()));
        // 事件分录来源
        linesTmpDTOs.setSourceEntry(xlaLine.getString(FahXLALineField.FSOURCEENTRY.getDBFieldNumber()));
        linesTmpDTOs.setComAssist1ID(xlaLine.getLong(FahXLALineField.FCOMASSIST1ID.getDBFieldNumber()));
        linesTmpDTOs.setComAssist2ID(xlaLine.getLong(FahXLALineField.FCOMASSIST2ID.getDBFieldNumber()));
        linesTmpDTOs.setExtFields(xlaLine.getString(FahXLALineField.FEXTFIELDS.getDBFieldNumber()));
        // 自动生成现金流
        linesTmpDTOs.setAutoSetCashFlow(xlaLine.getString(FahXLALineField.FAUTOSETCASHFLOW.getDBFieldNumber()));
    }

    /**
     * Cash flow amounts are negated in every reverse way, for example a main cash flow of 80
     * becomes -80.
     */
    private static void setReverseInfo(ReverseXLASubTaskInputParam param, FahAeLinesTmpDTOs linesTmpDTOs, Row xlaLine) {
        // 现金流金额取负
        linesTmpDTOs.setMainCF_Amount(xlaLine.getBigDecimal(FahXLALineField.FMAINCF_AMOUNT.getDBFieldNumber()).negate());
        linesTmpDTOs.setSupCF_Amount(xlaLine.getBigDecimal(FahXLALineField.FSUPCF_AMOUNT.getDBFieldNumber()).negate());

        // 冲销方式2：借贷互换
        if ("2".equals(param.getReverseWay())) {
            // 先取得分录借贷方向的相反方向
            int entryDc = -1 * ObjectConverterFactory.getInteger(xlaLine.get(FahXLALineField.FENTRYDC.getDBFieldNumber()));
            linesTmpDTOs.setEntryDC(Integer.toString(entryDc));

            // 原币贷方
            linesTmpDTOs.setOri_Credit(xlaLine.getBigDecimal(FahXLALineField.FORI_DEBIT.getDBFieldNumber()));
            // 原币借方
            linesTmpDTOs.setOri_Debit(xlaLine.getBigDecimal(FahXLALineField.FORI_CREDIT.getDBFieldNumber()));
            // 本位币贷方
            linesTmpDTOs.setLocal_Credit(xlaLine.getBigDecimal(FahXLALineField.FLOCAL_DEBIT.getDBFieldNumber()));
            // 本位币借方
            linesTmpDTOs.setLocal_Debit(xlaLine.getBigDecimal(FahXLALineField.FLOCAL_CREDIT.getDBFieldNumber()));
        } else {
            // 负数冲销
            linesTmpDTOs.setEntryDC(xlaLine.getString(FahXLALineField.FENTRYDC.getDBFieldNumber()));
            // 原币贷方
            linesTmpDTOs.setOri_Credit(xlaLine.getBigDecimal(FahXLALineField.FORI_CREDIT.getDBFieldNumber()).negate());
            // 原币借方
            linesTmpDTOs.setOri_Debit(xlaLine.getBigDecimal(FahXLALineField.FORI_DEBIT.getDBFieldNumber()).negate());
            // 本位币贷方
            linesTmpDTOs.setLocal_Credit(xlaLine.getBigDecimal(FahXLALineField.FLOCAL_CREDIT.getDBFieldNumber()).negate());
            // 本位币借方
            linesTmpDTOs.setLocal_Debit(xlaLine.getBigDecimal(FahXLALineField.FLOCAL_DEBIT.getDBFieldNumber()).negate());
        }
    }

    /**
     * With a mapping, the main item id is taken from the tuple key and the assist group id from
     * its type. Without one, both are copied from the original line.
     */
    private static void setMainItemAndMainAsst(FahAeLinesTmpDTOs linesTmpDTOs, Row xlaLine, ThreeValueTuple<Long, Long, Boolean> mainAsstVersionPair) {
        // 主管理维度，有查出新id，设置为新id，查出为默认值则ID也要为0
        if (mainAsstVersionPair != null) {
            // A mapped key of 0 forces both ids to 0, even when the tuple carries a non-zero
            // assist group.
            if (0L == (long) mainAsstVersionPair.getKey()) {
                // 主管理维度id
                linesTmpDTOs.setMainCF_ItemId(0L);
                // 主管理维度辅助资料组合id
                linesTmpDTOs.setMainCF_AssGrpId(0L);
            } else {
                // 主管理维度id
                linesTmpDTOs.setMainCF_ItemId(mainAsstVersionPair.getKey());
                // 主辅助核算id
                linesTmpDTOs.setMainCF_AssGrpId(mainAsstVersionPair.getType());
            }
        } else {
            linesTmpDTOs.setMainCF_ItemId(xlaLine.getLong(FahXLALineField.FMAINCF_ITEMID.getDBFieldNumber()));
            linesTmpDTOs.setMainCF_AssGrpId(xlaLine.getLong(FahXLALineField.FMAINCF_ASSGRPID.getDBFieldNumber()));
        }
    }

    private static void setAccountAsstRelationInfo(ReverseXLASubTaskInputParam param, FahAeLinesTmpDTOs linesTmpDTOs, Row xlaLine,
                                                   ThreeValueTuple<Long, Long, Boolean> asstVersionPair,
                                                   Map<Long, Boolean> noticeMap, Map<Long, Boolean> isQtyMap) {
        // 科目或辅助核算有新映射时使用新值
        if (asstVersionPair != null) {
            // The new account id also decides the expiry date, business number and quantity rules
            // applied below.
            Long newAccountId = asstVersionPair.getKey();
            // 科目
            linesTmpDTOs.setAccountId(newAccountId);
            // 辅助核算新ID
            linesTmpDTOs.setAssGrpId(asstVersionPair.getType());
            // 通过到期日和业务号来判断是否要设置默认值
            setNoticeLines(param, noticeMap, newAccountId, linesTmpDTOs, xlaLine);
            // 通过数量进行设置
            setIsQtyLines(param, isQtyMap, newAccountId, linesTmpDTOs, xlaLine);
        } else {
            // 科目
            linesTmpDTOs.setAccountId(xlaLine.getLong(FahXLALineField.FACCOUNTID.getDBFieldNumber()));
            // 辅助核算
            linesTmpDTOs.setAssGrpId(xlaLine.getLong(FahXLALineField.FASSGRPID.getDBFieldNumber()));
            // 到期日：原始会计主体值
            linesTmpDTOs.setExpire_Date(xlaLine.getDate(FahXLALineField.FEXPIRE_DATE.getDBFieldNumber()));
            // 业务号：原始会计主体值
            linesTmpDTOs.setBusinessNum(xlaLine.getString(FahXLALineField.FBUSINESSNUM.getDBFieldNumber()));
            // 单价：原始会计主体值
            linesTmpDTOs.setPrice(xlaLine.getBigDecimal(FahXLALineField.FPRICE.getDBFieldNumber()));
            // 数量单位：原始会计主体值
            linesTmpDTOs.setMeasureUnitId(xlaLine.getLong(FahXLALineField.FMEASUREUNITID.getDBFieldNumber()));
            // 数量：冲销方式2取原值，否则取负数
            if ("2".equals(param.getReverseWay())) {
                linesTmpDTOs.setQuantity(xlaLine.getBigDecimal(FahXLALineField.FQUANTITY.getDBFieldNumber()));
            } else {
                Object quantity = xlaLine.get(FahXLALineField.FQUANTITY.getDBFieldNumber());
                linesTmpDTOs.setQuantity(((BigDecimal) quantity).negate());
            }
        }
    }

    /**
     * 根据数量判断逻辑设置值-是否设置默认值
     *
     * @param param            业务类
     * @param isQtyMap         是否需要数量map
     * @param newAccountId     新科目id
     * @param linesTmpDTOs     分行类
     * @param xlaLine          分录行数据
     */
    public static void setIsQtyLines(ReverseXLASubTaskInputParam param, Map<Long, Boolean> isQtyMap, Long newAccountId, FahAeLinesTmpDTOs linesTmpDTOs, Row xlaLine) {
        // 新科目不需要数量时，单价、数量单位和数量置为0
        if (isQtyMap != null && !isQtyMap.isEmpty() && null != isQtyMap.get(newAccountId) && !isQtyMap.get(newAccountId)) {
            linesTmpDTOs.setPrice(new BigDecimal(0));
            linesTmpDTOs.setMeasureUnitId(0L);
            linesTmpDTOs.setQuantity(new BigDecimal(0));
        } else {
            // 单价：原始会计主体值
            linesTmpDTOs.setPrice(xlaLine.getBigDecimal(FahXLALineField.FPRICE.getDBFieldNumber()));
            // 数量单位：原始会计主体值
            linesTmpDTOs.setMeasureUnitId(xlaLine.getLong(FahXLALineField.FMEASUREUNITID.getDBFieldNumber()));
            // 数量：冲销方式2取原值，否则取负数
            if ("2".equals(param.getReverseWay())) {
                linesTmpDTOs.setQuantity(xlaLine.getBigDecimal(FahXLALineField.FQUANTITY.getDBFieldNumber()));
            } else {
                Object quantity = xlaLine.get(FahXLALineField.FQUANTITY.getDBFieldNumber());
                linesTmpDTOs.setQuantity(((BigDecimal) quantity).negate());
            }
        }
    }

    /**
     * 根据到期日和业务号判断逻辑设置值-是否设置默认值
     *
     * @param param    业务类
     * @param noticeMap 通知map
     * @param newAccountId 新科目id
     * @param linesTmpDTOs 分行类
     * @param xlaLine 分录行数据
     */
    public static void setNoticeLines(ReverseXLASubTaskInputParam param, Map<Long, Boolean> noticeMap,
                                      Long newAccountId, FahAeLinesTmpDTOs linesTmpDTOs, Row xlaLine) {
        // 新科目标识为启用
        if (noticeMap != null && !noticeMap.isEmpty() && null != noticeMap.get(newAccountId) && noticeMap.get(newAccountId)) {
            // 到期日：设置为冲销日期
            linesTmpDTOs.setExpire_Date(param.getReverseDate());
            // 业务号：设置为空
            linesTmpDTOs.setBusinessNum(" ");
            // 新科目标识为禁用
        } else if (noticeMap != null && !noticeMap.isEmpty() && null != noticeMap.get(newAccountId) && !noticeMap.get(newAccountId)) {
            // For an account mapped to false, the expiry date is cleared and the business number
            // set to a single space. An account that is absent, or a null or empty map, falls
            // through to the original values.
            linesTmpDTOs.setExpire_Date(null);
            linesTmpDTOs.setBusinessNum(" ");
        } else {
            // 到期日：原始会计主体值
            linesTmpDTOs.setExpire_Date(xlaLine.getDate(FahXLALineField.FEXPIRE_DATE.getDBFieldNumber()));
            // 业务号：原始会计主体值
            linesTmpDTOs.setBusinessNum(xlaLine.getString(FahXLALineField.FBUSINESSNUM.getDBFieldNumber()));
        }
    }

    private static void setLnkDtos(ReverseXLASubTaskInputParam param, Long requestId, FahAeLinesLnkDTOs lnkDTOs, long nextId, long entryId) {
        // 设置关系表数据
        lnkDTOs.moveToNextParamRow();
        lnkDTOs.setRequestId(requestId);
        lnkDTOs.setId(nextId);
        lnkDTOs.setReverseType(param.getReverseWay());
        lnkDTOs.setLinkType("1");
        lnkDTOs.setLinkTargetLineId(entryId);
    }

    /**
     * Selects fentryid first and then every FahXLALineFormalField column from the formal lines,
     * limited to the original header ids.
     */
    private static SqlBuilder getXlaLineBuilder(Map<Long, Long> xlaHeadIdMap) {
        StringBuilder lineSqlBuilder = new StringBuilder();
        lineSqlBuilder.append("select fentryid,");
        Arrays.stream(FahXLALineFormalField.values()).forEach(v -> lineSqlBuilder.append(v.getNumber()).append(","));
        lineSqlBuilder.deleteCharAt(lineSqlBuilder.lastIndexOf(","));
        lineSqlBuilder.append(" from ").append("t_fah_ae_lines");
        SqlBuilder lineSql = new SqlBuilder();
        lineSql.append(lineSqlBuilder.toString(), new Object[0]);
        lineSql.appendIn(" where fid  ", xlaHeadIdMap.keySet().toArray(new Long[0]));
        return lineSql;
    }

    /**
     * Selects every FahXLAHeadFormalField column by its database field number from the formal
     * headers of the given bills.
     */
    private static SqlBuilder getXlaHeaderBuilder(String billType, Set<Long> srcBillIds) {
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("select ");
        Arrays.stream(FahXLAHeadFormalField.values()).forEach(v -> sqlBuilder.append(v.getDbfieldNumber()).append(','));
        sqlBuilder.deleteCharAt(sqlBuilder.lastIndexOf(","));
        sqlBuilder.append(" from ").append("t_fah_ae_headers");
        SqlBuilder sql = new SqlBuilder();
        sql.append(sqlBuilder.toString(), new Object[0]);
        // 源单ID
        sql.appendIn(" where fsrc_billid  ", srcBillIds.toArray());
        // 源单单据类型
        sql.append("and fsrc_billtype =? ", new Object[]{billType});
        // 冲销状态：默认，未冲销
        sql.append("and freversestatus =? ", new Object[]{EventReverseStatusEnum.DEFAULT.getCode()});
        sql.append("and fstatus =? ", new Object[]{"4"});
        return sql;
    }

    /**
     * 更新冲销分录临时表的扩展核算信息
     */
    public static void updateReverseExtData(String billType, Map<Long, Long> xlaIdAndBillIdMap) {
        // With no copied headers there is nothing to update, and the service is not called.
        if (xlaIdAndBillIdMap.isEmpty()) {
            return;
        }
        // The service builds the update rows from the bill type and the new-header-to-bill map.
        List<Object[]> params = InvokeBdCodeServiceImpl.getXlaExtendDataParams(billType, xlaIdAndBillIdMap);
        saveXlaExtendData(params);
    }

    /**
     * 批量更新冲销分录临时表的科目、辅助核算和主管理维度
     */
    public static void saveXlaExtendData(List<Object[]> params) {
        if (params.isEmpty()) {
            return;
        }
        try (TXHandle h = TX.requiresNew()) {
            // Each parameter row must follow the placeholder order: account, assist group, main
            // item and main assist group, then entry id.
            String sql = "update t_fah_ae_lines_tmp set faccountid = ?,fassgrpid = ?,fmaincf_itemid = ?,fmaincf_assgrpid = ? where fentryid = ?";
            DB.executeBatch(FAHCommonConstant.FI, sql, params);
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * 校验单据是否存在会计分录头数据
     */
    public static Map<String, Set<Long>> getCheckBillIds(Set<Long> srcBillIds, Long requestId) {
        Map<String, Set<Long>> returnData = new HashMap<>(4);
        Set<Long> successIDs = new HashSet<>(8);
        // Works on a copy so the caller's set is left unchanged.
        Set<Long> noValidateBillIDs = new HashSet<>(srcBillIds);
        SqlBuilder sqlBuilder = getSqlBuilder(requestId);

        try (DataSet dataSet = DB.queryDataSet("ReverseBillDataTaskDao.getCheckBillIds", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                Long billId = row.getLong("fsrc_billid");
                successIDs.add(billId);
            }
            // ERROR holds input ids with no matching header. SUCCESS is the raw query result,
            // which is driven by requestId alone, so it can include ids that were not in
            // srcBillIds.
            noValidateBillIDs.removeAll(successIDs);
        }
        returnData.put("ERROR", noValidateBillIDs);
        returnData.put("SUCCESS", successIDs);
        return returnData;
    }

    private static SqlBuilder getSqlBuilder(Long requestId) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        // Matches headers with status code 4 that have a tracker row with DEFAULT reverse flag and
        // status 4 for a bill in the request's batch, matched by bill type and id. Skipped bills
        // are not excluded here.
        sqlBuilder.append("select fsrc_billid, fOrgId, fPeriodId from t_fah_ae_headers h where exists (", new Object[0]);
        sqlBuilder.append(" select 1 from t_fah_evt_tracker tracker", new Object[0]);
        sqlBuilder.append(" inner join (", new Object[0]);
        sqlBuilder.append(" select batch.fBillType, en.fSrcBillId from t_fah_task_batch_en en", new Object[0]);
        sqlBuilder.append(" inner join t_fah_task_batch batch on batch.fid = en.fid", new Object[0]);
        sqlBuilder.append(" and batch.frequestid = ? ", new Object[]{requestId});
        sqlBuilder.append(") res on res.fBillType = tracker.fSrc_BillType and tracker.fSrc_BillId = res.fSrcBillId",
                new Object[0]);
        sqlBuilder.append(" where tracker.fXLA_Header_Id = h.fid", new Object[0]);
        sqlBuilder.append(" and tracker.fReverseFlag = ? ", new Object[]{EventReverseStatusEnum.DEFAULT.getCode()});
        sqlBuilder.append(" and tracker.fstatus = ? )", new Object[]{"4"});
        sqlBuilder.append(" and h.fstatus = ? ", new Object[]{"4"});
        return sqlBuilder;
    }

    public static void updateTracker(Long requestId, String billType, Set<Long> srcBillIds) {
        // TX.required joins the caller's transaction or opens one, so the four updates commit or
        // roll back together.
        try (TXHandle h = TX.required()) {
            // 修改tracker维表的冲销状态
            updateDapTracker(billType, srcBillIds);
            // 更新事件tracker及分录的冲销状态
            updateEvtTracker(billType, srcBillIds);

            // Marks the original entry and event headers as reversed and links them to their
            // reversal headers.
            updateAeHeaders(requestId, billType, srcBillIds);
            updateEventHeaders(requestId, billType, srcBillIds);
        } catch (Exception e) {
            throw e;
        }
    }

    public static void saveGlReverseRelation(Map<Long, Long> idAndOldIdMap, String reverseType) {
        // Null or empty input returns without calling the service.
        if (null == idAndOldIdMap || idAndOldIdMap.isEmpty()) {
            return;
        }
        InvokeBdCodeServiceImpl.saveReversRelation(idAndOldIdMap, reverseType);
    }

    public static Map<Long, Long> getOldTrackerIdMap(Collection<Long> trackerSet) {
        Map<Long, Long> trackerMap = new LinkedHashMap<>();
        SqlBuilder trackerSql = new SqlBuilder();
        // Maps each accounting header id to its general ledger header id. If a header has several
        // tracker rows, the last one read wins.
        trackerSql.append("select fgl_header_id, fxla_header_id from t_fah_evt_tracker where ", new Object[0]);
        trackerSql.appendIn("fxla_header_id ", trackerSet.toArray());

        try (DataSet dataSet = DB.queryDataSet("ReverseBillDataTaskDao.saveGlReverseRelation", FAHCommonConstant.AI, trackerSql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                trackerMap.put(row.getLong("fxla_header_id"), row.getLong("fgl_header_id"));
            }
        }
        return trackerMap;
    }

    public static Map<Long, Long> getRelateIdMap(Set<Long> trackerSet) {
        SqlBuilder sql = new SqlBuilder();
        // Maps each accounting header id to its frelateid. For a reversal header, that is the
        // original header id.
        sql.append("SELECT fid, frelateid FROM t_fah_ae_headers", new Object[0]).appendIn(" where fid " , trackerSet.toArray());
        Map<Long, Long> aeHeadersMap = new LinkedHashMap<>();
        try (DataSet dataSet = DB.queryDataSet("ReverseBillDataTaskDao.saveGlReverseRelation", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                aeHeadersMap.put(row.getLong("fid"), row.getLong("frelateid"));
            }
        }
        return aeHeadersMap;
    }

    private static void updateDapTracker(String billType, Set<Long> srcBillIds) {
        // Resolves the bills' tracker ids first and then the related dap tracker ids. It returns
        // early when none are found, so no update is issued.
        Set<Long> fahTrackerForReverse = FahDapTrackerDao.queryFahTrackerForReverse(billType, srcBillIds);
        Set<Long> dapTrackerForReverse = FahDapTrackerDao.queryDapTrackIdsByFahTrackIds(fahTrackerForReverse);
        if (CollectionUtils.isEmpty(dapTrackerForReverse)) {
            return;
        }

        SqlBuilder updateSql = new SqlBuilder();
        updateSql.append("Update t_ai_daptracker set freverseflag = ?", new Object[]{EventReverseStatusEnum.REVERSED.getCode()});
        updateSql.appendIn("Where fid ", dapTrackerForReverse.toArray());
        DB.execute(FAHCommonConstant.AI, updateSql);
    }

    private static void updateEvtTracker(String billType, Set<Long> srcBillIds) {
        // 更新事件状态的维表
        SqlBuilder updateSql = new SqlBuilder();
        // Only tracker rows still at DEFAULT with status 4 change. The entry-level update below
        // filters on the reverse flag alone.
        updateSql.append("Update t_fah_evt_tracker set fReverseFlag = ?", new Object[]{EventReverseStatusEnum.REVERSED.getCode()});
        updateSql.append("Where fSrc_BillType = ?", new Object[]{billType}).appendIn(" and fSrc_BillId ", srcBillIds.toArray())
                .append("and fReverseFlag =?", new Object[]{EventReverseStatusEnum.DEFAULT.getCode()})
                .append("and fstatus =?", new Object[]{"4"});
        DB.execute(FAHCommonConstant.AI, updateSql);

        updateSql = new SqlBuilder();
        updateSql.append("Update t_fah_evt_tracker_en set fReverseFlag = ?", new Object[]{EventReverseStatusEnum.REVERSED.getCode()});
        updateSql.append("Where fSrc_BillType = ?", new Object[]{billType}).appendIn(" and fSrc_BillId ", srcBillIds.toArray())
                .append("and fReverseFlag =?", new Object[]{EventReverseStatusEnum.DEFAULT.getCode()});
        DB.execute(FAHCommonConstant.AI, updateSql);
    }

    private static void updateAeHeaders(Long requestId, String billType, Set<Long> srcBillIds) {
        SqlBuilder sql = new SqlBuilder();
        // Selects the reversal headers this request created, each carrying its original id in
        // frelateid.
        sql.append("SELECT fid, frelateid FROM t_fah_ae_headers", new Object[0]);
        sql.append(" where frequestId =?", new Object[]{requestId});
        sql.append(" and fstatus =?", new Object[]{"4"});
        sql.append(" and fsrc_billtype =?", new Object[]{billType}).appendIn(" and fsrc_billid ", srcBillIds.toArray());
        Map<Long, Long> aeHeadersMap = new LinkedHashMap<>();
        try (DataSet dataSet = DB.queryDataSet("ReverseBillDataTaskDao.updateAeHeaders", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                aeHeadersMap.put(row.getLong("fid"), row.getLong("frelateid"));
            }
        }
        // 更新原会计分录头：冲销状态及关联的冲销分录头ID
        List<Object[]> paramList = new LinkedList<>();
        for (Map.Entry<Long, Long> map : aeHeadersMap.entrySet()) {
            // The parameters map onto status, frelateid and the where id. Each original header is
            // therefore set to REVERSED and pointed at its reversal, for example reversal 900 with
            // frelateid 500 updates header 500 to frelateid 900.
            paramList.add(new Object[]{EventReverseStatusEnum.REVERSED.getCode(), map.getKey(), map.getValue()});
        }
        if (!paramList.isEmpty()) {
            StringBuilder updateSql = new StringBuilder();
            updateSql.append("Update t_fah_ae_headers set freversestatus = ?");
            updateSql.append(", frelateid = ?");
            updateSql.append("Where fid = ?");
            DB.executeBatch(FAHCommonConstant.AI, updateSql.toString(), paramList);
        }
    }

    private static void updateEventHeaders(Long requestId, String billType, Set<Long> srcBillIds) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("SELECT fid, frelateid FROM t_fah_event_header", new Object[0]);
        sql.append(" where frequestId =?", new Object[]{requestId});
        sql.append(" and fsrc_billtype =?", new Object[]{billType}).appendIn(" and fsrc_billid ", srcBillIds.toArray())
                .append("and fstatus = ?", new Object[]{"4"});
        Map<Long, Long> eventHeadersMap = new LinkedHashMap<>();

        try (DataSet dataSet = DB.queryDataSet("ReverseBillDataTaskDao.updateEventHeaders", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                eventHeadersMap.put(row.getLong("fid"), row.getLong("frelateid"));
            }
        }
        List<Object[]> paramList = new LinkedList<>();
        for (Map.Entry<Long, Long> map : eventHeadersMap.entrySet()) {
            // Same pattern for event headers, and the original's preview flag is also set to "0".
            paramList.add(new Object[]{EventReverseStatusEnum.REVERSED.getCode(), map.getKey(), "0", map.getValue()});
        }
        if (!paramList.isEmpty()) {
            StringBuilder upDateSql = new StringBuilder();
            upDateSql.append("Update t_fah_event_header set freversestatus = ?");
            upDateSql.append(",frelateid = ?");
            // 预览标识置为正常单据
            upDateSql.append(",fispreview = ?");
            upDateSql.append("Where fid = ?");
            DB.executeBatch(FAHCommonConstant.AI, upDateSql.toString(), paramList);
        }
    }

    /**
     * Finds the request's formal accounting headers for the failed bills, together with their
     * source event ids, and deletes them along with their temporary copies and event rows.
     */
    public static void rebackCurrTaskXla(Long requestId, String billType, Set<Long> failSet) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("SELECT fid,fsrceventid FROM t_fah_ae_headers", new Object[0]);
        sql.append(" where frequestId =?", new Object[]{requestId});
        sql.append(" and fstatus =?", new Object[]{"4"});
        sql.append(" and fsrc_billtype =?", new Object[]{billType}).appendIn(" and fsrc_billid ", failSet.toArray());
        Set<Long> xlaHeadIds = new HashSet<>();
        Set<Long> eventHeadIds = new HashSet<>();
        try (DataSet dataSet = DB.queryDataSet("ReverseBillDataTaskDao.updateAndInsertTracker", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                xlaHeadIds.add(row.getLong("fid"));
                eventHeadIds.add(row.getLong("fsrceventid"));
            }
        }

        // When nothing was produced for these bills, no delete runs.
        if (xlaHeadIds.isEmpty() || eventHeadIds.isEmpty()) {
            return;
        }
        deleteXlaAndEvent(xlaHeadIds, eventHeadIds);
    }

    /**
     * Each delete is keyed by header ids, and lines share their header's fid, so the order of the
     * six statements does not change the result. No transaction is opened here.
     */
    private static void deleteXlaAndEvent(Set<Long> xlaHeadIds, Set<Long> eventHeadIds) {
        SqlBuilder deleteTmpHead = new SqlBuilder();
        deleteTmpHead.appendIn("DELETE  FROM t_fah_ae_headers_tmp where fid ", xlaHeadIds.toArray());
        DB.execute(FAHCommonConstant.AI, deleteTmpHead);

        SqlBuilder deleteTmpLine = new SqlBuilder();
        deleteTmpLine.appendIn("DELETE  FROM t_fah_ae_lines_tmp where fid ", xlaHeadIds.toArray());
        DB.execute(FAHCommonConstant.AI, deleteTmpLine);

        SqlBuilder deleteHead = new SqlBuilder();
        deleteHead.appendIn("DELETE  FROM t_fah_ae_headers where fid ", xlaHeadIds.toArray());
        DB.execute(FAHCommonConstant.AI, deleteHead);

        SqlBuilder deleteLine = new SqlBuilder();
        deleteLine.appendIn("DELETE  FROM t_fah_ae_lines where fid ", xlaHeadIds.toArray());
        DB.execute(FAHCommonConstant.AI, deleteLine);

        SqlBuilder deleteEvtHead = new SqlBuilder();
        deleteEvtHead.appendIn("DELETE  FROM t_fah_event_header where fid ", eventHeadIds.toArray());
        DB.execute(FAHCommonConstant.AI, deleteEvtHead);

        SqlBuilder deleteEvtLine = new SqlBuilder();
        deleteEvtLine.appendIn("DELETE  FROM t_fah_event_line where fid ", eventHeadIds.toArray());
        DB.execute(FAHCommonConstant.AI, deleteEvtLine);
    }

    public static void deleteXlaBy(Object[] xlaIdArray) {
        SqlBuilder sql = new SqlBuilder();
        // The lookup reads the temporary headers, which carry the reversal's own source event and
        // bill ids.
        sql.append("SELECT fid,fsrceventid,fsrc_billid,fsrc_billtype FROM t_fah_ae_headers_tmp where", new Object[0]);
        sql.appendIn("fid", xlaIdArray);
        Set<Long> xlaHeadIds = new HashSet<>();
        Set<Long> eventHeadIds = new HashSet<>();
        Set<Long> billIds = new HashSet<>();
        String billType = null;
        try (DataSet dataSet = DB.queryDataSet("ReverseBillDataTaskDaoImpl.deleteXlaBy", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // billType keeps the last row's value, so all given ids are expected to share one
                // bill type.
                billType = row.getString("fsrc_billtype");
                billIds.add(row.getLong("fsrc_billid"));
                xlaHeadIds.add(row.getLong("fid"));
                eventHeadIds.add(row.getLong("fsrceventid"));
            }
        }

        if (!xlaHeadIds.isEmpty() && !eventHeadIds.isEmpty()){
            deleteXlaAndEvent(xlaHeadIds, eventHeadIds);

            Map<String, Map<Long, FahBillEvtStatusBaseDataEnum>> writeBackBillStatusMap = new HashMap<>(1);
            // Every bill gets VOUCHER status. The set has no duplicates, so toMap cannot hit a
            // duplicate key.
            Map<Long, FahBillEvtStatusBaseDataEnum> billStatusMap = billIds.stream().collect(Collectors.toMap(k -> k,
                    k -> FahBillEvtStatusBaseDataEnum.VOUCHER));
            writeBackBillStatusMap.put(billType, billStatusMap);
            BuildEvtDataUtil.updateDeleteReversingBillStatus(writeBackBillStatusMap, null);

            // The bill locks are released only after the data is deleted and the status is written
            // back.
            FahMutexRequireUtil.batchRelease(billType, billIds);
        }
    }

    /**
     * Deletes everything with status '4' that the request produced. Lines go before their headers
     * in each pair, because the line delete finds its fids through the header table.
     */
    public static void reBackCurrentTaskData(Long requestId) {
        SqlBuilder deleteTmpLine = new SqlBuilder();
        deleteTmpLine.append("DELETE  FROM t_fah_ae_lines_tmp where fid in (", new Object[0]);
        deleteTmpLine.append("select fid from t_fah_ae_headers_tmp where fstatus = '4' and frequestId = ? )", new Object[]{requestId});
        DB.execute(FAHCommonConstant.AI, deleteTmpLine);

        SqlBuilder deleteTmpHead = new SqlBuilder();
        deleteTmpHead.append("DELETE  FROM t_fah_ae_headers_tmp where fstatus = '4' and frequestId = ?", new Object[]{requestId});
        DB.execute(FAHCommonConstant.AI, deleteTmpHead);

        SqlBuilder deleteLine = new SqlBuilder();
        deleteLine.append("DELETE  FROM t_fah_ae_lines where fid in (", new Object[0]);
        deleteLine.append("select fid from t_fah_ae_headers where fstatus = '4' and frequestId = ? )", new Object[]{requestId});
        DB.execute(FAHCommonConstant.AI, deleteLine);

        SqlBuilder deleteHead = new SqlBuilder();
        deleteHead.append("DELETE  FROM t_fah_ae_headers where fstatus = '4' and frequestId = ?", new Object[]{requestId});
        DB.execute(FAHCommonConstant.AI, deleteHead);

        SqlBuilder deleteEvtLine = new SqlBuilder();
        deleteEvtLine.append("DELETE  FROM t_fah_event_line where fid in (", new Object[0]);
        deleteEvtLine.append("select fid from t_fah_event_header where fstatus = '4' and  frequestId = ? )", new Object[]{requestId});
        DB.execute(FAHCommonConstant.AI, deleteEvtLine);

        SqlBuilder deleteEvtHead = new SqlBuilder();
        deleteEvtHead.append("DELETE  FROM t_fah_event_header where fstatus = '4' and  frequestId = ?", new Object[]{requestId});
        DB.execute(FAHCommonConstant.AI, deleteEvtHead);
    }

    public static PairTuple<Map<String, Set<Long>>, Map<String, Set<Long>>> queryFailBillTypeAndBillIdsMap(long requestId, boolean isException) {
        // 需要过账总账凭证的单据
        Map<String, Set<Long>> postGlMap = new HashMap<>(8);
        // 不需要过账总账凭证的单据
        Map<String, Set<Long>> noNeedPostGlMap = new HashMap<>(8);
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select fsrc_billtype,fsrc_billid,fgl_header_id,fsrc_systype from t_fah_evt_tracker a ", new Object[0]);
        sqlBuilder.append(" inner join ( ", new Object[0]);
        // When isException is true, the source is the request's batch bills minus its skipped
        // bills. Otherwise it is the request's failed bills.
        if (isException) {
            sqlBuilder.append(" select d.fbilltype,c.fsrcbillid from t_fah_task_batch_en c inner join t_fah_task_batch d on c.fid = d.fid ", new Object[0]);
            sqlBuilder.append(" where not exists (select 1 from  t_fah_task_skip_bills e where ", new Object[0]);
            sqlBuilder.append(" e.frequestid = ? ", new Object[]{requestId});
            sqlBuilder.append(" and e.fbilltype = d.fbilltype and e.fsrcbillid = c.fsrcbillid) ", new Object[0]);
            sqlBuilder.append(" and d.frequestid = ? ", new Object[]{requestId});
        } else {
            sqlBuilder.append(" select fbilltype, fsrcbillid from t_fah_task_fail_bills f where ", new Object[0]);
            sqlBuilder.append(" f.frequestid = ? ", new Object[]{requestId});
        }
        sqlBuilder.append(" ) b on a.fSrc_BillType = b.fbilltype and  a.fsrc_billid = b.fsrcbillid ", new Object[0]);
        sqlBuilder.append(" where a.fReverseFlag = ? ", new Object[]{EventReverseStatusEnum.DEFAULT.getCode()});
        sqlBuilder.append(" and a.fstatus = ? ", new Object[]{"4"});
        try (DataSet dataSet = DB.queryDataSet("EventTrackerDao.querySuccessBillTypeAndBillIdsMap", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                String billType = row.getString("fsrc_billtype");
                Long billId = row.getLong("fsrc_billid");
                row.getLong("fgl_header_id");
                String srcSysType = row.getString("fsrc_systype");
                // 来源系统类型为0或1的单据需先过账总账凭证
                if ("0".equals(srcSysType) || "1".equals(srcSysType)) {
                    postGlMap.computeIfAbsent(billType, k -> new HashSet<>(8)).add(billId);
                } else {
                    noNeedPostGlMap.computeIfAbsent(billType, k -> new HashSet<>(8)).add(billId);
                }
            }
        }
        return new PairTuple<>(postGlMap, noNeedPostGlMap);
    }

    /**
     * 更新事件头创建阶段和状态，并删除冲销会计分录临时数据
     */
    public static void updateAndDeleteReverseData(Long requestId) {
        // Sets every event header of the request to stage CREATING_GL with status SUCCESS, without
        // any status filter, and then clears the temporary entries.
        DB.execute(FAHCommonConstant.AI
                , "Update t_fah_event_header set fcreatestage = ? ,fcreatestatus = ? Where frequestid = ?"
                , new Object[]{FahEventStageEnum.CREATING_GL.getStage(), FahEventHeadStatusEnum.SUCCESS.getStatus(), requestId});

        // Temporary lines must be deleted before their headers, since the subquery finds them
        // through the header table.
        SqlBuilder deleteTmpLine = new SqlBuilder();
        deleteTmpLine.append("DELETE  FROM t_fah_ae_lines_tmp where fid in (", new Object[0]);
        deleteTmpLine.append("select fid from t_fah_ae_headers_tmp where fstatus = '4' and frequestId = ? )", new Object[]{requestId});
        DB.execute(FAHCommonConstant.AI, deleteTmpLine);

        SqlBuilder deleteTmpHead = new SqlBuilder();
        deleteTmpHead.append("DELETE  FROM t_fah_ae_headers_tmp where fstatus = '4' and frequestId = ?", new Object[]{requestId});
        DB.execute(FAHCommonConstant.AI, deleteTmpHead);
    }

    /**
     * 校验凭证状态和本币金额
     */
    @SuppressWarnings("checkstyle:CloseResources")
    public static Set<Long> validateVchStatusAndLocalAmount(String billType, Set<Long> validateRevBillIds,
                                                            Map<BillDataProcessErrorCategoryEnum, Collection<Long>> skipBillIdsMap, String way) {
        // 1.查询源单凭证ID并构建映射
        if (validateRevBillIds.isEmpty()) {
            return Collections.emptySet();
        }

        // Despite its name, the map is keyed by general ledger voucher id, with the bills that use
        // each voucher as values. No voucher means nothing to check.
        Map<Long, Set<Long>> billIdToGlVoucherMap = buildBillIdToGlVoucherMap(billType, validateRevBillIds);
        if (billIdToGlVoucherMap.isEmpty()) {
            return Collections.emptySet();
        }
        Set<Long> allGlVoucherIds = billIdToGlVoucherMap.keySet();

        // 2.初始化错误单据集合
        Set<Long> validateNoPassBillIDs = new HashSet<>();

        // 3.校验凭证过账状态
        Set<Long> postedGlVoucherIds = queryPostedGlVouchers(allGlVoucherIds);
        // A copy is used so removing posted ids leaves the map's key set untouched. For example,
        // vouchers 10 (bills 1 and 2) and 11 (bill 3) with only 10 posted put bill 3 under
        // VOUCHER_NOT_POSTED.
        Set<Long> notPostedGlVoucherIds = new HashSet<>(allGlVoucherIds);
        notPostedGlVoucherIds.removeAll(postedGlVoucherIds);

        if (!notPostedGlVoucherIds.isEmpty()) {
            addToErrorMap(validateNoPassBillIDs, skipBillIdsMap,
                    BillDataProcessErrorCategoryEnum.VOUCHER_NOT_POSTED,
                    billIdToGlVoucherMap, notPostedGlVoucherIds);
        }

        // 4.冲销方式2时校验本币金额为零的凭证
        if ("2".equals(way) && !postedGlVoucherIds.isEmpty()) {
            Set<Long> zeroAmountVoucherIds = queryZeroAmountVouchers(postedGlVoucherIds);
            if (!zeroAmountVoucherIds.isEmpty()) {
                // Removing these vouchers means step 5 checks only the vouchers that are still
                // eligible.
                postedGlVoucherIds.removeAll(zeroAmountVoucherIds);
                addToErrorMap(validateNoPassBillIDs, skipBillIdsMap,
                        BillDataProcessErrorCategoryEnum.VOUCHER_LOCAL_AMOUNT_ZERO,
                        billIdToGlVoucherMap, zeroAmountVoucherIds);
            }
        }

        // 5.校验凭证是否可生成冲销凭证
        if (!postedGlVoucherIds.isEmpty()) {
            // The service returns the vouchers that cannot produce a reversing voucher. Their
            // bills are recorded under GL_VOUCHER_AGAINST_VALIDATE.
            Map<Long, String> unableToReverseVoucherMap = InvokeBdCodeServiceImpl.getUnableGenAgainstVchIds(postedGlVoucherIds);
            if (!unableToReverseVoucherMap.isEmpty()) {
                addToErrorMap(validateNoPassBillIDs, skipBillIdsMap,
                        BillDataProcessErrorCategoryEnum.GL_VOUCHER_AGAINST_VALIDATE,
                        billIdToGlVoucherMap, unableToReverseVoucherMap.keySet());
            }
        }

        // Returns the union of bills that failed any check. A bill sharing a voucher with failing
        // bills fails with them.
        return validateNoPassBillIDs;
    }

    // 以下为辅助方法
    private static Map<Long, Set<Long>> buildBillIdToGlVoucherMap(String billType, Set<Long> billIds) {
        // Only tracker rows with DEFAULT reverse flag and status 4 count. A voucher shared by
        // several bills collects all of them.
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("SELECT fsrc_billid, fgl_header_id FROM t_fah_evt_tracker WHERE ", new Object[0])
                .append("fSrc_BillType = ? ", new Object[]{billType})
                .appendIn("AND fSrc_BillId ", billIds.toArray())
                .append("AND fReverseFlag = ? ", new Object[]{EventReverseStatusEnum.DEFAULT.getCode()})
                .append("AND fstatus = ? ", new Object[]{"4"});

        Map<Long, Set<Long>> resultMap = new HashMap<>();
        try (DataSet dataSet = DB.queryDataSet(ReverseBillDataTaskDaoImpl.class.getName(), FAHCommonConstant.AI, sqlBuilder)) {
            for (Row row : dataSet) {
                resultMap.computeIfAbsent(row.getLong("fgl_header_id"), k -> new HashSet<>()).add(row.getLong("fsrc_billid"));
            }
        }
        return resultMap;
    }

    private static Set<Long> queryPostedGlVouchers(Set<Long> glVoucherIds) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        // A voucher counts as posted only when its bill status is "C" and its post flag is "1".
        sqlBuilder.append("SELECT fid FROM t_gl_voucher WHERE ", new Object[0])
                .appendIn("fid ", glVoucherIds.toArray())
                .append("AND fbillstatus = ? ", new Object[]{"C"})
                .append("AND fispost = ? ", new Object[]{"1"});

        Set<Long> result = new HashSet<>();
        try (DataSet dataSet = DB.queryDataSet(ReverseBillDataTaskDaoImpl.class.getName(), FAHCommonConstant.AI, sqlBuilder)) {
            for (Row row : dataSet) {
                result.add(row.getLong("fid"));
            }
        }
        return result;
    }

    private static Set<Long> queryZeroAmountVouchers(Set<Long> glVoucherIds) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        // Returns vouchers with at least one entry whose local debit and local credit are both 0.
        sqlBuilder.append("SELECT DISTINCT fid FROM t_gl_voucherentry WHERE ", new Object[0])
                .appendIn("fid ", glVoucherIds.toArray())
                .append("AND flocaldebit = ? ", new Object[]{0})
                .append("AND flocalcredit = ? ", new Object[]{0});

        Set<Long> result = new HashSet<>();
        try (DataSet dataSet = DB.queryDataSet(ReverseBillDataTaskDaoImpl.class.getName(), FAHCommonConstant.AI, sqlBuilder)) {
            for (Row row : dataSet) {
                result.add(row.getLong("fid"));
            }
        }
        return result;
    }

    private static void addToErrorMap(Set<Long> errorBillIds,
                                      Map<BillDataProcessErrorCategoryEnum, Collection<Long>> skipBillIdsMap,
                                      BillDataProcessErrorCategoryEnum errorCategory,
                                      Map<Long, Set<Long>> billIdToGlVoucherMap,
                                      Set<Long> glVoucherIds) {

        // Every id passed in is a key of the map, because each set is drawn from its keys. put
        // replaces any earlier set for the category, and each category is used once per validation
        // call.
        Set<Long> affectedBillIds = new HashSet<>();
        for (Long glId : glVoucherIds) {
            affectedBillIds.addAll(billIdToGlVoucherMap.get(glId));
        }
        errorBillIds.addAll(affectedBillIds);
        skipBillIdsMap.put(errorCategory, affectedBillIds);
    }

    /**
     * 获取旧的会计事件分录id
     */
    public static Map<Long, Set<Long>> getOldTrackerEnMap(Collection<Long> voucherIds) {
        // Maps each accounting header to its line ids, from tracker entries of the given vouchers
        // whose general ledger line id is 0.
        Map<Long, Set<Long>> trackerEn = new HashMap<>(voucherIds.size());
        SqlBuilder builder = new SqlBuilder();
        builder.append("select fxla_header_id, fxla_line_id from t_fah_evt_tracker_en where ", new Object[0]);
        builder.appendIn("fgl_header_id ", voucherIds.toArray());
        builder.append(" and fgl_line_id = ?", new Object[]{0L});

        try (DataSet dataSet = DB.queryDataSet(ReverseBillDataTaskDaoImpl.class.getName(), FAHCommonConstant.AI, builder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                trackerEn.computeIfAbsent(row.getLong("fxla_header_id"), k -> new HashSet<>())
                    .add(row.getLong("fxla_line_id"));
            }
        }
        return trackerEn;
    }
}
