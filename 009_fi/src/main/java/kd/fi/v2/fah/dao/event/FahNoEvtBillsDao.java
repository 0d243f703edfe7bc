/*
 * Stores and reads rows of t_fah_task_noevt_bills, each holding a request id, source bill and
 * entry details, dispatch id and version, and a message. saveNoEvtBillInfoList gives each row a
 * new id and inserts the batch in its own transaction. queryNoGenEvtCnt counts the rows of one
 * request, and queryNoEvtBillInfo rebuilds one row by id. All three go through the
 * FAHCommonConstant.AI route.
 */
package kd.fi.v2.fah.dao.event;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.dto.FahTaskNoEvtBillInfo;

/**
 * FahNoEvtBills的持久访问层
 */
public class FahNoEvtBillsDao {

    /**
     * The ten placeholders follow this column order, and the params array in saveNoEvtBillInfoList
     * fills them by index 0 to 9.
     */
    private static final String saveNoEvtSql = "INSERT INTO t_fah_task_noevt_bills (fid,frequestid,fbilltype,fsrcbillid,fsrcbillentryid,fsrcbillno,fsrcbillentry,fdispatchid,fdispatchversion,fmsg) VALUES (?,?,?,?,?, ?,?,?,?,?)";

    /**
     * Returns at once for an empty list, so no ids are allocated and no transaction is opened.
     */
    public static void saveNoEvtBillInfoList(List<FahTaskNoEvtBillInfo> noEvtBillInfoList){
        if(CollectionUtils.isEmpty(noEvtBillInfoList)){
            return;
        }
        List<Object[]> paramsList = new ArrayList<Object[]>(noEvtBillInfoList.size());
        // One id per element is reserved up front. The index walks the list in order, so three
        // items take genLongIds[0], [1] and [2] as their fid. Any id already set on the DTO is
        // ignored.
        long[] genLongIds = DB.genLongIds("t_fah_task_noevt_bills", noEvtBillInfoList.size());
        int index=0;
        for(FahTaskNoEvtBillInfo noEvtBillInfo:noEvtBillInfoList){
            Object[] params = new Object[10];
            params[0] = genLongIds[index++];
            params[1] = noEvtBillInfo.getRequestId();
            params[2] = noEvtBillInfo.getBillType();
            params[3] = noEvtBillInfo.getSrcBillId();
            params[4] = noEvtBillInfo.getSrcBillEntryId();
            params[5] = noEvtBillInfo.getSrcBillNo();
            params[6] = noEvtBillInfo.getSrcBillEntry();
            params[7] = noEvtBillInfo.getDispatchId();
            params[8] = noEvtBillInfo.getDispatchVersion();
            params[9] = noEvtBillInfo.getMsg();
            paramsList.add(params);
        }
        // requiresNew gives the batch its own transaction, so it commits or rolls back apart from
        // any transaction the caller holds.
        try(TXHandle h= TX.requiresNew("saveNoEvtBillInfoList")){
            try{
                DB.executeBatch(FAHCommonConstant.AI,saveNoEvtSql,paramsList);
            }catch (Exception e){
                // Marking rollback before rethrowing means a failed batch leaves none of its rows,
                // and the caller still receives the exception.
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * Counts the rows stored for one request. It returns 0 if the query yields no row.
     */
    public static int queryNoGenEvtCnt(long requestId){
        SqlBuilder queryNoGenEvtCnt = new SqlBuilder();
        queryNoGenEvtCnt.append("select count(1) cnt from t_fah_task_noevt_bills ");
        queryNoGenEvtCnt.append(" where frequestid = ? ",requestId);
        int noGenEvtCnt = 0;
        try(DataSet dataSet = DB.queryDataSet("queryNoGenEvtCnt",FAHCommonConstant.AI,queryNoGenEvtCnt)){
            if(dataSet.hasNext()){
                Row row = dataSet.next();
                 noGenEvtCnt = row.getInteger("cnt");
            }
        }
        return noGenEvtCnt;
    }

    /**
     * Returns the row with fid equal to pk as a DTO, or null when there is none.
     */
    public static FahTaskNoEvtBillInfo queryNoEvtBillInfo(long pk){
        SqlBuilder queryNoEvtBillInfo = new SqlBuilder();
        queryNoEvtBillInfo.append("select fid,frequestid,fbilltype,fsrcbillid,fsrcbillentryid,fsrcbillno,fsrcbillentry,fdispatchid,fdispatchversion,fmsg from t_fah_task_noevt_bills ");
        queryNoEvtBillInfo.append(" where fid = ? ",pk);
        try(DataSet dataSet = DB.queryDataSet("queryNoGenEvtCnt",FAHCommonConstant.AI,queryNoEvtBillInfo)){
            if(dataSet.hasNext()){
                Row row = dataSet.next();
                FahTaskNoEvtBillInfo noEvtBillInfo = new FahTaskNoEvtBillInfo();
                noEvtBillInfo.setId(row.getLong("fid"));
                noEvtBillInfo.setRequestId(row.getLong("frequestid"));
                String billType = row.getString("fbilltype");
                Long billId = row.getLong("fsrcbillid");
                String billNo = row.getString("fsrcbillno");
                String srcBillEntry = row.getString("fsrcbillentry");
                Long srcBillEntryId = row.getLong("fsrcbillentryid");
                // setBillInfo takes type, id, number, entry and entry id in that order, which
                // differs from the column order in the select.
                noEvtBillInfo.setBillInfo(billType,billId,billNo,srcBillEntry,srcBillEntryId);
                Long dispatchId = row.getLong("fdispatchid");
                Integer dispatchVersion = row.getInteger("fdispatchversion");
                noEvtBillInfo.setDispatchIdAndVersion(dispatchId,dispatchVersion);
                String msg = row.getString("fmsg");
                noEvtBillInfo.setMsg(msg);
                return noEvtBillInfo;
            }
            return null;
        }
    }
}
