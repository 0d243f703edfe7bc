/*
 * Returns the ids of a request's interface voucher rows that are marked as not needing a push to
 * GL (fneedtopushgl '0') and have the normal status. When no row matches, the result is an empty
 * mutable set, and the DataSet is always closed by try-with-resources.
 */
package kd.fi.v2.fah.dao.query.voucher;

import java.util.HashSet;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.FahDataDeleteStatusEnum;

public class FahVoucherIfDao {

    public static Set<Long> queryNoNeedPushVchIds(long requestId){
        SqlBuilder sqlBuilder = new SqlBuilder();
        Set<Long> noNeedPushVchIds = new HashSet<>(4);
        sqlBuilder.append("select fid from t_fah_voucher_if where frequestid = ?",new Object[]{requestId});
        sqlBuilder.append(" and fneedtopushgl = ?",new Object[]{"0"});
        sqlBuilder.append(" and fstatus = ?",new Object[]{FahDataDeleteStatusEnum.Normal.get()});
        try(DataSet dataSet = DB.queryDataSet("",FAHCommonConstant.AI,sqlBuilder)){
            while (dataSet.hasNext()){
                noNeedPushVchIds.add(dataSet.next().getLong("fid"));
            }
        }
        return noNeedPushVchIds;
    }
}
