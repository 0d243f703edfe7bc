/*
 * Handles bill-processing-stage logs for data process tasks: outputLog returns false, and the
 * static helper reads event headers to group source bill ids by source bill type.
 */
package kd.fi.v2.fah.log;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.dto.autogen.FahFailBillsDTOs;
import kd.fi.v2.fah.task.context.IFahDataProcessTaskBaseContext;
import kd.fi.v2.fah.task.enums.FahBillProcessStageEnum;

public class ProcessBillDataRequestTaskLogger implements ILogHandler<FahBillProcessStageEnum, IFahDataProcessTaskBaseContext> {

    protected Queue<FahFailBillsDTOs> failBills;

    @Override
    public boolean outputLog(LogLevelEnum logLevel, FahBillProcessStageEnum fahBillProcessStageEnum, Object srcModel, Collection<String> msgs, Throwable throwable, IFahDataProcessTaskBaseContext taskContext) {
        return false;
    }

    public void addDispatchFailedBills(long requestId, Collection<Long> billIds, BillDataProcessErrorCategoryEnum msgCode, Long dispatchRuleId, Integer dispatchRuleVerNo, String msgDetail) {
    }

    /**
     * Queries t_fah_event_header for the given event ids with status '4' and groups each row's
     * fsrc_billid into a set keyed by fsrc_billtype; empty input returns before any query is
     * built.
     */
    public static void saveFailBillsByEvtIds(Long requestId, Collection<Long> evtIds, BillDataProcessErrorCategoryEnum msgCode) {
        if (CollectionUtils.isEmpty(evtIds)) {
            return;
        }
        // Keys are source bill type codes and values the distinct source bill ids of that type;
        // duplicate bill ids collapse in the set.
        Map<String, Set<Long>> billTypeMap = new HashMap<>(evtIds.size());
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select a.fsrc_billtype,a.fsrc_billid from t_fah_event_header a where ");
        sqlBuilder.appendIn(" a.fid", evtIds.toArray());
        // The status value is bound as a parameter rather than concatenated into the SQL.
        sqlBuilder.append("and a.fstatus = ?", "4");
        // try-with-resources closes the DataSet even if reading a row throws.
        try (DataSet dataSet = DB.queryDataSet("queryEvtHeadBillTypeMap", FAHCommonConstant.AI, sqlBuilder)){
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // A set with initial capacity 8 is created the first time a bill type appears;
                // e.g. two rows of one type with ids 10 and 11 yield one key mapping to {10, 11}.
                billTypeMap.computeIfAbsent(row.getString("fsrc_billtype"), k -> new HashSet<>(8)).add(row.getLong("fsrc_billid"));
            }
        }
    }
}
