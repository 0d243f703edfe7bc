/*
 * Reads and writes business-voucher data in the ai database: voucher template rows by id, voucher
 * entry rows mapped to refresh DTOs, and batch writes to the entries, their sub-entry rows and the
 * voucher header. getBizVoucherRefreshDtoList reads the frelentitykey and fsourceentrykey columns,
 * and updateBizVchEntryInfo writes those same two columns back by fentryid. The methods are static
 * and keep no state. Each batch method expects parameter arrays whose element order matches its
 * SQL placeholders.
 */
package kd.fi.v2.fah.dao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.dto.BizVoucherRefreshDto;

/**
 * 业务凭证持久层操作
 *
 */
public class BizVoucherDao {

    /**
     * 根据ID获取凭证模型信息
     */
    public static DynamicObjectCollection getVchTemplateInfoByIds(Collection<Long> ids) {
        // Only the id and fxml fields are loaded, for the templates whose id is in ids.
        return QueryServiceHelper.query("ai_vchtemplate", "id,fxml",
                new QFilter[]{new QFilter("id", "in", ids)});
    }

    /**
     * 获取弹性域录单冗余数据
     */
    public static List<BizVoucherRefreshDto> getBizVoucherRefreshDtoList(Collection<Long> ids) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select fentryid,fid,fsourcebillentryid,frelentitykey,fsourceentrykey from t_ai_bizvoucherentry where");
        // The voucher header ids go into an IN clause on fid, so every entry row of each listed
        // voucher is returned, one DTO per row.
        sql.appendIn(" fid ", ids.toArray());
        List<BizVoucherRefreshDto> bizVchRefreshDtoList = new ArrayList<>();
        // try-with-resources closes the DataSet even when mapping a row throws.
        try (DataSet dataSet = DB.queryDataSet("BizVoucherDao.getBizVoucherRefreshDtoList",
                FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                BizVoucherRefreshDto bizVchRefreshDto = new BizVoucherRefreshDto();
                Row row = dataSet.next();
                bizVchRefreshDto.setEntryId(row.getLong("fentryid"));
                bizVchRefreshDto.setId(row.getLong("fid"));
                bizVchRefreshDto.setRelEntityKey(row.getString("frelentitykey"));
                bizVchRefreshDto.setSourceBillEntryId(row.getLong("fsourcebillentryid"));
                bizVchRefreshDto.setSourceEntryKey(row.getString("fsourceentrykey"));
                bizVchRefreshDtoList.add(bizVchRefreshDto);
            }
        }

        return bizVchRefreshDtoList;
    }

    /**
     * 更新到业务凭证分录
     */
    public static void updateBizVchEntryInfo(List<Object[]> dapParams) {
        // An empty list returns early, so no batch is sent.
        if (dapParams.isEmpty()) {
            return;
        }
        // Each Object[] must hold the relentitykey, the sourceentrykey and then the entry id, in
        // placeholder order.
        String bizVoucherSql = "update t_ai_bizvoucherentry set frelentitykey = ?,fsourceentrykey = ? where fentryid = ?";
        DB.executeBatch(DBRoute.of("ai"),bizVoucherSql,dapParams);
    }

    /**
     * Checks whether the table named by alias, on route routeKey, has any row whose primaryKey
     * column equals billEntryId; alias and primaryKey are placed into the SQL text, while
     * billEntryId is bound as a parameter.
     */
    public static boolean existData(String alias, String routeKey, String primaryKey, Long billEntryId) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select 1 from ");
        sql.append(alias);
        sql.append(" where ");
        sql.append(primaryKey);
        sql.append(" = ?", new Object[]{billEntryId});
        try (DataSet dataSet = DB.queryDataSet("BizVoucherDao.existData", DBRoute.of(routeKey),
                sql)) {
            // hasNext is true as soon as one matching row exists, so no rows need to be read.
            return dataSet.hasNext();
        }
    }

    /**
     * 凭证分录子表新增or更新信息
     */
    public static int[] doDeleteAndInsert(Set<Long> entryIds, List<Object[]> params){
        // When there is nothing to insert, nothing is deleted either, so existing sub-entries are
        // kept if params is null or empty.
        if (params == null || params.isEmpty()) {
            return new int[0];
        }
        SqlBuilder sqlBuilder = new SqlBuilder();
        // All sub-entry rows of the listed entries are removed first, so the insert replaces them
        // instead of adding duplicates next to old rows.
        sqlBuilder.append("delete from t_ai_bizvouchersubentry where ");
        sqlBuilder.appendIn("fentryid ", entryIds.toArray());
        DB.execute(FAHCommonConstant.AI,sqlBuilder);
        // Each Object[] supplies fentryid, fdetailid, fseq, fflexfield and fvalue, in that order.
        String sql = "insert into t_ai_bizvouchersubentry(fentryid,fdetailid,fseq,fflexfield,fvalue) values(?,?,?,?,?)";
        return DB.executeBatch(FAHCommonConstant.AI,sql,params);
    }

    /**
     * 更新凭证业务模型信息
     */
    public static void doUpdateBizVoucher(List<Object[]> bizVoucherList){
        if (bizVoucherList.isEmpty()) {
            return;
        }
        // Each Object[] holds the new fflexcreatetime followed by the voucher fid.
        String bizVoucherSql = "update t_ai_bizvoucher set fflexcreatetime = ? where fid = ?";
        DB.executeBatch(FAHCommonConstant.AI,bizVoucherSql,bizVoucherList);
    }

}
