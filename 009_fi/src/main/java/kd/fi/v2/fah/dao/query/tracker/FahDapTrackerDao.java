/*
 * Reads the FAH event tracker table (t_fah_evt_tracker) and copies its rows into t_ai_daptracker.
 * queryFahTrackerByRequestId and writeDapTracker both join each tracker to its journal header in
 * t_fah_ae_headers through fxla_header_id to get org, book type and period.
 * queryFahTrackerByRequestId hands back an open DataSet, while queryFahTrackerForReverse closes
 * its own with try-with-resources. queryDapTrackIdsByFahTrackIds runs no query and only copies the
 * given ids into a set.
 */
package kd.fi.v2.fah.dao.query.tracker;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventSrcSysTypeAndPostGLFlagEnum;
import kd.fi.v2.fah.utils.StringUtils;

public class FahDapTrackerDao {

    /**
     * 将传入的追溯id转为Set返回
     * @param fahTrackerId 追溯id
     * @return 追溯id的Set集合
     */
    public static Set<Long> queryDapTrackIdsByFahTrackIds(Collection<Long> fahTrackerId){
        // Null or empty input returns the immutable empty set, so adding to that result throws
        // UnsupportedOperationException.
        if(CollectionUtils.isEmpty(fahTrackerId)){
            return Collections.emptySet();
        }
        // Copying into a HashSet drops duplicate ids; for example [5, 5, 7] becomes {5, 7}.
        return new HashSet<>(fahTrackerId);
    }

    /**
     * 查询需要反写的凭证信息
     * @param billType 单据编码
     * @param srcBillIds 需要进行反写的id
     * @return 凭证信息
     */
    public static Set<Long> queryFahTrackerForReverse(String billType,Set<Long> srcBillIds){
        // A blank bill type or missing bill ids returns the immutable empty set without querying
        // the database.
        if(StringUtils.isEmpty(billType)){
            return Collections.emptySet();
        }
        if(CollectionUtils.isEmpty(srcBillIds)){
            return Collections.emptySet();
        }
        SqlBuilder fah_tracker_sql = new SqlBuilder();
        fah_tracker_sql.append("select fid fah_tracker_id from t_fah_evt_tracker ",new Object[0]);
        // Keeps only trackers of the given bill type and ids whose reverse flag equals the DEFAULT
        // reverse status code and whose status is '4'.
        fah_tracker_sql.append("Where fsrc_billtype = ?",new Object[]{billType}).
                appendIn(" and fsrc_billid ",srcBillIds.toArray()).
                append("and freverseflag =?",new Object[]{EventReverseStatusEnum.DEFAULT.getCode()}).
                append("and fstatus =?",new Object[]{"4"});
        // A new mutable set is returned even when no row matches.
        Set<Long> fahTrackerIds = new HashSet<>(8);
        try(DataSet dataSet = DB.queryDataSet("queryDapTrackIdsByFahTrackIds",
                FAHCommonConstant.AI,fah_tracker_sql)){
            for (Row row : dataSet) {
                Long fahTrackerId = row.getLong("fah_tracker_id");
                fahTrackerIds.add(fahTrackerId);
            }
        }
        return fahTrackerIds;
    }

    /**
     * 查询Fah体系下追溯信息
     * @param requestId 需要使用的requestId
     * @return 此requestid下的追溯信息
     */
    public static DataSet queryFahTrackerByRequestId(Long requestId){
        SqlBuilder fah_tracker_sql = new SqlBuilder();
        String select = "a.fid, a.fsrc_billtype, a.fsrc_billid, a.fgl_header_id, a.freverseflag, a.fsrc_systype," +
                "b.forgid, b.fbooktypeid, b.fperiodid";
        fah_tracker_sql.append("SELECT ",new Object[0]).append(select,new Object[0]);
        fah_tracker_sql.append(" FROM t_fah_evt_tracker a, t_fah_ae_headers b where a.fxla_header_id =b.fid ",new Object[0]);
        fah_tracker_sql.append("and a.frequestid = ?",new Object[]{requestId});
        // The DataSet is returned open, so the caller must close it. The comma join is an inner
        // join, so a tracker without a matching header row is left out.
        return DB.queryDataSet("queryFahTrackerByRequestId",FAHCommonConstant.AI,fah_tracker_sql);
    }

    /**
     * 将fah事件追溯表中的数据写入
     * @param requestId 需要写入的RequestId
     * @param srcOpr 写入foper的值
     * @param srcReOpr 写入freoper的值
     */
    public static void writeDapTracker(Long requestId,String srcOpr,String srcReOpr){
        // An empty operator is replaced by a single space, so the foper and freoper columns never
        // receive an empty string.
        String srcOpr_NotNull = StringUtils.isEmpty(srcOpr) ? " " : srcOpr;
        String srcReOpr_NotNull = StringUtils.isEmpty(srcReOpr) ? " " : srcReOpr;
        SqlBuilder insert = new SqlBuilder();
        insert.append("insert into t_ai_daptracker (fid, fvoucherid, fbilltype, fsourcebillid,forgid, fbooktypeid, ",new Object[0]);
        insert.append("fperiodid, fvchtemplateid, fcustomkey, foper, freoper, freverseflag, fcreatedate)",new Object[0]);
        // The voucher id is copied from fgl_header_id only when the source system type is one of
        // the two post-to-GL codes. Any other type stores 0.
        insert.appendIn("select a.fid, case when a.fsrc_systype",new Object[]{FahEventSrcSysTypeAndPostGLFlagEnum.INNER_POST_GL.getCode(),
                FahEventSrcSysTypeAndPostGLFlagEnum.EXT_POST_GL.getCode()});
        insert.append("then a.fgl_header_id else 0 end as vchid, ",new Object[0]);
        insert.append("a.fsrc_billtype, a.fsrc_billid, b.forgid, b.fbooktypeid, b.fperiodid,",new Object[0]);
        insert.append("0 as vchtempid, ' ' as customkey,",new Object[0]);
        insert.append("? as oper,",new Object[]{srcOpr_NotNull});
        insert.append("? as reoper,",new Object[]{srcReOpr_NotNull});
        // Every reverse flag other than '0' is stored as '1'.
        insert.append("case when a.freverseflag = '0' then '0' else '1' end as reverseflag,",new Object[0]);
        // One timestamp is taken here, so every row inserted by one call gets the same creation
        // date.
        insert.append(" ? as createdate",new Object[]{new Date()});
        insert.append("from t_fah_evt_tracker a, t_fah_ae_headers b ",new Object[0]);
        insert.append("where a.fxla_header_id = b.fid and a.fid in ",new Object[0]);
        insert.append("(",new Object[0]);
        // For each voucher, bill type and bill id group of the request, only the lowest tracker id
        // is copied. For example, trackers 11 and 12 with equal keys copy only 11.
        insert.append("  select min(c.fid) from t_fah_evt_tracker c where c.frequestid = ? ",new Object[]{requestId});
        insert.append("  group by c.fgl_header_id, c.fsrc_billtype, c.fsrc_billid",new Object[0]);
        insert.append(")",new Object[0]);
        // Trackers whose fid is already in t_ai_daptracker are skipped, so repeating the call for
        // the same request adds no duplicate rows.
        insert.append("  and not exists (select 1 from t_ai_daptracker d where a.fid=d.fid) ",new Object[0]);
        DB.execute(FAHCommonConstant.AI,insert);
    }

}
