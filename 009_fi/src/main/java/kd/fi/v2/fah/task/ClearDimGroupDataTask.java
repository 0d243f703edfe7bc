/*
 * Deletes rows from the text, date and amount register dimension value tables when their fid
 * matches no fidvalue1..fidvalue64 column of any row in t_fah_dimgrp_values. For each table, a
 * select built through addOnCondition collects the unmatched ids. If there are any, a delete with
 * those ids in an IN list is queued. All three selects run before any delete executes. The
 * scheduler parameters are never read.
 */
package kd.fi.v2.fah.task;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.exception.KDException;
import kd.bos.schedule.executor.AbstractTask;
import kd.fi.v2.fah.constant.FAHCommonConstant;

public class ClearDimGroupDataTask extends AbstractTask {
    /**
     * Sets how many fidvalueN columns addOnCondition compares. With 64, the join tests fidvalue1
     * through fidvalue64.
     */
    private static final int FLEX_FIELD_MAX_NUM = 64;

    @Override
    public void execute(RequestContext requestContext, Map<String, Object> params) throws KDException {
        // Neither requestContext nor params is used, so every run does the same cleanup.
        clearUnusedRegRec();
    }

    /**
     * 清理未被维度组合值表引用的登记维度值记录（文本、日期、金额）
     */
    private void clearUnusedRegRec(){

        // Deletes are queued here and executed only after all three selects, so each select sees
        // the tables before any delete runs.
        List<SqlBuilder> excuteSqlList = new LinkedList<>();

        // The inner query finds fids of this table that equal some fidvalueN of some dimension
        // group row. The outer query keeps every other fid.
        String txt_sql = "select t3.fid from t_fah_reg_dimval_txt t3 where t3.fid not in(select distinct t1.fid from t_fah_reg_dimval_txt t1 join t_fah_dimgrp_values t2 on ";
        txt_sql = addOnCondition(txt_sql);
        List<Long> txt_pks = new LinkedList<>();
        try (DataSet dataSet = DB.queryDataSet("clearUnusedRegRec_txt", FAHCommonConstant.AI, txt_sql)) {
            while(dataSet.hasNext()){
                txt_pks.add(dataSet.next().getLong("fid"));
            }
        }

        // An empty list queues nothing for this table, so no delete with an empty IN list is
        // built.
        if(!txt_pks.isEmpty()){
            SqlBuilder txt_delete_sql = new SqlBuilder();
            txt_delete_sql.appendIn("delete from t_fah_reg_dimval_txt where fid ", txt_pks.toArray());
            excuteSqlList.add(txt_delete_sql);
        }

        String dt_sql = "select t3.fid from t_fah_reg_dimval_dt t3 where t3.fid not in(select distinct t1.fid from t_fah_reg_dimval_dt t1 join t_fah_dimgrp_values t2 on ";
        dt_sql = addOnCondition(dt_sql);
        List<Long> dt_pks = new LinkedList<>();
        try (DataSet dtDataSet = DB.queryDataSet("clearUnusedRegRec_dt", FAHCommonConstant.AI, dt_sql)) {
            while(dtDataSet.hasNext()){
                dt_pks.add(dtDataSet.next().getLong("fid"));
            }
        }

        if(!dt_pks.isEmpty()){
            SqlBuilder dt_delete_sql = new SqlBuilder();
            dt_delete_sql.appendIn("delete from t_fah_reg_dimval_dt where fid ", dt_pks.toArray());
            excuteSqlList.add(dt_delete_sql);
        }

        String amt_sql = "select t3.fid from t_fah_reg_dimval_amt t3 where t3.fid not in(select distinct t1.fid from t_fah_reg_dimval_amt t1 join t_fah_dimgrp_values t2 on ";
        amt_sql = addOnCondition(amt_sql);
        List<Long> amt_pks = new LinkedList<>();
        try (DataSet amtDataSet = DB.queryDataSet("clearUnusedRegRec_amt", FAHCommonConstant.AI, amt_sql)) {
            while(amtDataSet.hasNext()){
                amt_pks.add(amtDataSet.next().getLong("fid"));
            }
        }

        if(!amt_pks.isEmpty()){
            SqlBuilder amt_delete_sql = new SqlBuilder();
            amt_delete_sql.appendIn("delete from t_fah_reg_dimval_amt where fid ", amt_pks.toArray());
            excuteSqlList.add(amt_delete_sql);
        }

        // Statements run one at a time in queue order: text, then date, then amount. An exception
        // from one stops the loop before the later ones run.
        for (SqlBuilder sql : excuteSqlList) {
            DB.execute(FAHCommonConstant.AI, sql);
        }
    }

    /**
     * The given SQL must end right after "on " inside its open "not in(". The result appends "(t1.fid = t2.fidvalue1 or
     * t1.fid = t2.fidvalue2 or ... or t1.fid = t2.fidvalue64)", with 64 comparisons, and closes the "not in(".
     */
    private String addOnCondition(String sql){
        StringBuilder sb = new StringBuilder(sql);
        sb.append("(t1.fid = t2.fidvalue1");
        // Starts at 2 because fidvalue1 was appended without a leading " or ". For example, a
        // limit of 3 would give "(t1.fid = t2.fidvalue1 or t1.fid = t2.fidvalue2 or t1.fid =
        // t2.fidvalue3))".
        for(int i=2;i<=FLEX_FIELD_MAX_NUM;i++){
            sb.append(" or t1.fid = t2.fidvalue").append(i);
        }
        sb.append("))");
        return sb.toString();
    }
}
