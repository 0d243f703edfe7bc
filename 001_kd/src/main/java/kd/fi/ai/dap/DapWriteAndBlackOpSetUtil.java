/*
 * Groups bill ids under the operation that builds vouchers, and removes from a caller's set the
 * source bills that already have tracker rows. It also stamps an operation on a map of vouchers.
 * Registration, table creation and operation lookup are passed straight through to
 * DapBuildVoucherCommonUtil. splitReloperAndBilltype combines that lookup with the cached
 * configuration operation for the bill type. preCheckBillidsToReoper changes the caller's set in
 * place instead of returning a new one.
 */
package kd.fi.ai.dap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.bos.ext.fi.ai.Voucher;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.utils.StringUtils;

//新dap工具类
public class DapWriteAndBlackOpSetUtil {
    private static final Log logger = LogFactory.getLog(DapWriteAndBlackOpSetUtil.class);

    public static final String NEEDBUILDOPS = "needbuildops";
    public static final String NOTBUILDOPS = "notbuildops";

    public static Boolean registerDapWriteAndBlackOpService(Boolean isopen, String billtype) {
        return DapBuildVoucherCommonUtil.registerDapWriteAndBlackOpService(isopen, billtype);
    }

    public static Boolean createDapTableToBill(String billtype) {
        return DapBuildVoucherCommonUtil.createDapTableToBill(billtype);
    }

    /**
     * The keys of the returned map are treated as operation codes; splitReloperAndBilltype takes a
     * key as the main operation.
     */
    public static Map<String, String> getBuildVoucherOptFromBill(String billtype) {
        return DapBuildVoucherCommonUtil.getBuildVoucherOptFromBill(billtype);
    }

    /**
     * 按操作分组单据id，全部归入主操作
     *
     * @param billtype 单据类型
     * @param billIds 单据id
     */
    public static Map<String,Set<Long>> splitReloperAndBilltype(String billtype, Set<Long> billIds){
        // Null or empty input gives back this empty map, never null.
        Map<String,Set<Long>> mapuserids=new HashMap<>(16);
        if (billtype==null||billIds==null||billIds.isEmpty()){
            return mapuserids;
        }
        // The ids are copied, so later changes to the caller's set do not reach the returned map.
        Set<Long> billids=new HashSet<>(billIds);

        Map<String, String> buildVoucherOptFromBill = DapWriteAndBlackOpSetUtil.getBuildVoucherOptFromBill(billtype);
        String oper =  DapCache.getDapConfigCache(billtype).getOper();
        // An empty configured operation falls back to "audit".
        oper = StringUtils.isEmpty(oper)?"audit":oper;
        String mainoper = oper;
        // A single configured build operation overrides the configuration operation. For example,
        // with {submit} the key is "submit", while with {submit, audit} and an empty configuration
        // it is "audit".
        if (buildVoucherOptFromBill.size() == 1) {
            mainoper = buildVoucherOptFromBill.entrySet().iterator().next().getKey(); //主操作
        }
        // Every id lands under one key, so the result holds at most one entry.
        Set<Long> ids=mapuserids.computeIfAbsent(mainoper,v->new HashSet<>(16));
        ids.addAll(billids);
        return mapuserids;

    }

    /**
     * 预检未生成凭证单据，根据源单单据id
     *
     */
    public static void preCheckBillidsToReoper(Set<Long> sourcebillIds, String reoper, String billtype, Long booktype, Long org){
        Map<String, String> buildVoucherOptFromBill = DapWriteAndBlackOpSetUtil.getBuildVoucherOptFromBill(billtype);
        // With no build operations configured, the caller's set is left unchanged.
        if (buildVoucherOptFromBill.isEmpty()) {
            return;
        }
        // The five filters select tracker rows for these source ids with the same bill type, book
        // type, reoper and org.
        QFilter Fi = new QFilter("sourcebillid", "in", sourcebillIds);
        QFilter Ft = new QFilter("billtype", "=", billtype);
        QFilter Fb = new QFilter("booktype", "=", booktype);
        QFilter Fr = new QFilter("reoper", "=", reoper);
        QFilter Fo = new QFilter("org", "=", org);

        DataSet queryDataSet = QueryServiceHelper.queryDataSet("kd.fi.ai.mservice.service.GenerateVoucherProcess",
                "ai_daptracker", "sourcebillid",
                new QFilter[] {Fi, Ft, Fb, Fr, Fo}, null);
        try {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                // Each matched id is removed from the caller's set, which must therefore be
                // mutable. On return it holds only ids with no tracker row.
                sourcebillIds.remove(row.getLong("sourcebillid"));
            }
        } finally {
            if (queryDataSet != null) {
                queryDataSet.close();
            }
        }
    }

    public static void insertReOperToMap(Map<Long, Voucher> needInCol, String reoper) {
        // The reoper is overwritten on every voucher. A null voucher value throws
        // NullPointerException.
        for (Map.Entry<Long, Voucher> entry : needInCol.entrySet()) {
            Voucher value = entry.getValue();
            value.setReoper(reoper);
        }
    }
}
