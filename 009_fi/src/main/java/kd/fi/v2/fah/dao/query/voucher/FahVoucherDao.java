package kd.fi.v2.fah.dao.query.voucher;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;

public class FahVoucherDao {

    /**
     * 查询单据对应的有效凭证
     * @param billIds 数据ids
     * @param vchIdAndBillIds  ai凭证id对应的单据id
     * @param hasReverseBills 反写标识为1或2的单据id
     * @param not_pushVoucherId  凭证接口不走凭证工具产生的凭证id
     * @param reversedBillIdSet 反写了凭证号的数据id
     */
    public static void getVoucherInfo(String billType, List<Long> billIds,Map<Long, Set<Long>> vchIdAndBillIds,
                                      List<Long> hasReverseBills,List<Long> not_pushVoucherId,Set<Long> reversedBillIdSet){
        // With no bill ids, none of the output collections are touched.
        if (billIds.isEmpty())
            return;
        Set<Long> voucherIds = new HashSet<>();
        Set<Long> canGenerateVchIds = new HashSet<>();
        SqlBuilder sqlbd = new SqlBuilder();
        sqlbd.append("select distinct fsrc_billid,fgl_header_id,freverseflag from t_fah_evt_tracker where fstatus = '4' and fsrc_billtype = ",new Object[0])
                .append("?",new Object[]{billType})
                .append(" and ",new Object[0]).appendIn("fsrc_billid",billIds.toArray());
        DataSet queryDataSet = DB.queryDataSet("kd.bos.ext.fi.ai.operation.DeleteVoucherValidator",DBRoute.of("fi"), sqlbd);
        try {
            while (queryDataSet.hasNext()) {
                Row row = queryDataSet.next();
                Long fsourcebillid = row.getLong("fsrc_billid");
                Long fvoucherid = row.getLong("fgl_header_id");
                int freverseflag = row.getInteger("freverseflag");
                // Flags 1 and 2 only mark the bill. Because hasReverseBills is a list, a bill can
                // appear in it more than once.
                if(freverseflag == 1||freverseflag == 2){
                    hasReverseBills.add(fsourcebillid);//反写标识为1或2的单据
                    continue;
                }
                if(freverseflag == 0) {
                    voucherIds.add(fvoucherid);
                    canGenerateVchIds.add(fsourcebillid);//反写标识为0的单据及其凭证
                }
            }
        }finally {
            if (queryDataSet != null) {
                queryDataSet.close();
            }
        }
        // Example: bill 10 has rows with flags 0 and 1, and bill 11 only flag 2. Then
        // reversedBillIdSet gains 10 and hasReverseBills keeps only 11.
        if(!hasReverseBills.isEmpty()){
            //记录同时存在反写标识为0的记录的单据id
            reversedBillIdSet.addAll(hasReverseBills.stream().filter(canGenerateVchIds::contains).collect(Collectors.toSet()));
            //剔除hasReverseBills中在canGenerateVchIds中出现的id
            hasReverseBills.removeAll(canGenerateVchIds);
        }
        // Vouchers already in the map are not queried again.
        voucherIds.removeAll(vchIdAndBillIds.keySet());
        if(voucherIds.isEmpty()) return;
        SqlBuilder sbd = new SqlBuilder();
        // This query has no bill type or status filter, so the map collects every bill on each
        // voucher, even bills outside billIds.
        sbd.append("select distinct fsrc_billid,fgl_header_id from t_fah_evt_tracker where ",new Object[0])
            .appendIn("fgl_header_id",voucherIds.toArray());
        DataSet queryDataSet1 = DB.queryDataSet("kd.bos.ext.fi.ai.operation.DeleteVoucherValidator",DBRoute.of("fi"), sbd);
        try {
            while (queryDataSet1.hasNext()) {
                Row row = queryDataSet1.next();
                Long fsourcebillid = row.getLong("fsrc_billid");
                Long fvoucherid = row.getLong("fgl_header_id");
                vchIdAndBillIds.computeIfAbsent(fvoucherid,v->new HashSet<>()).add(fsourcebillid);
            }
        }finally {
            if (queryDataSet1 != null) {
                queryDataSet1.close();
            }
        }
        // All new vouchers are added first. Any voucher found in t_gl_voucher is then removed,
        // leaving those without a GL voucher row.
        not_pushVoucherId.addAll(voucherIds);
        SqlBuilder sbdn = new SqlBuilder();
        sbdn.append("select fid from t_gl_voucher where ",new Object[0])
                .appendIn("fid",voucherIds.toArray());
        DataSet queryDataSet2 = DB.queryDataSet("kd.bos.ext.fi.ai.operation.DeleteVoucherValidator",DBRoute.of("fi"), sbdn);
        try {
            while (queryDataSet2.hasNext()) {
                Row row = queryDataSet2.next();
                // The argument is a Long, so remove(Object) is called and only the first equal
                // entry is removed.
                not_pushVoucherId.remove(row.getLong("fid"));//剔除通过凭证工具生成的有效凭证
            }
        }finally {
            if (queryDataSet2 != null) {
                queryDataSet2.close();
            }
        }
    }
}
