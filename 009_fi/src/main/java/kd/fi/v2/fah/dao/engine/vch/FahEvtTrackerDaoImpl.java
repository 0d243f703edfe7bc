/*
 * Copies, for one merge request and a set of group ids, the links between accounting-entry headers
 * or lines and the vouchers they were finally merged into, into the event tracker tables by INSERT
 * ... SELECT. SQL templates carry ${...} placeholders. build_select_Vch_XLA_Header_sql fills them
 * according to the filter type and returns the SQL with its bind values.
 * save_VchToEvtTracker_ByGrpIds runs the header and line inserts inside one transaction scope.
 * get_NotNeedPushed_XLA_Header_Grps separately counts the vouchers not meant for the general
 * ledger, per save batch.
 */
package kd.fi.v2.fah.dao.engine.vch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.services.vch.FahPushVoucherServiceImpl.FilterIDFieldTypeEnum;

/**
 * Holds no instance fields, so the one shared instance from getInstance can be used from any
 * caller.
 */
public class FahEvtTrackerDaoImpl extends FahBaseDaoImpl {
    private static final FahEvtTrackerDaoImpl instance = new FahEvtTrackerDaoImpl();
    /**
     * Substituted for ${src_systype} only for SaveBatchId selections: the source system type '0'
     * is written as '8', '1' as '9', and any other value is copied unchanged, still under the
     * column name fsrc_systype.
     */
    private static final String EvtTracker_SysType_SQL_Segment = "      case \n"
                                                                 + "        when res.fsrc_systype = '0' then '8' \n"
                                                                 + "        when res.fsrc_systype = '1' then '9' \n"
                                                                 + "        else res.fsrc_systype\n"
                                                                 + "      end fsrc_systype\n";
    
    /**
     * Header ids reached from the groups in three ways. Stage '0' vouchers carry the header fid
     * directly. Stage '1' goes through one link row with fsrcidtype '0'. Stage '2' goes through a
     * link with fsrcidtype '1' and then a link with fsrcidtype '0'. It has no ${src_systype}
     * placeholder, so that replacement changes nothing here. The derived table's alias res comes
     * from the statement that embeds this select (FahPushGLVoucherDaoImpl.Update_Pushed_XLAHeader_Status).
     */
    public static final String Select_Pushed_XLA_Header_ID_ByGrpIds =
            "select res.fid From(\n" + "   select tfah.fid from t_fah_ae_headers tfah\n"
            + "   inner join t_fah_voucher_if tfvi on tfvi.fid = tfah.fid \n"
            + "   where tfvi.fsummarystage in ('0') and tfvi.fNeedToPushGL='${NeedToPushGL}' \n"
            + "    and tfvi.frequestid = ${frequestid} and tfvi.${grpIdsField} in ${grpIds}\n"
            + "   union all\n" + "   select tfah.fid from t_fah_ae_headers tfah\n"
            + "   inner join (\n" + "     select fsrcrecid from t_fah_mergegrp_lnktmp lnk1\n"
            + "     inner join t_fah_voucher_if tfvi on tfvi.fid = lnk1.fsrcgrpid \n"
            + "     where tfvi.fsummarystage ='1' and tfvi.fNeedToPushGL='${NeedToPushGL}'\n"
            + "    and lnk1.fsrcidtype ='0' and tfvi.frequestId = ${frequestid} and tfvi.${grpIdsField} in ${grpIds}\n"
            + "   )first_merge on first_merge.fsrcrecid = tfah.fid  \n" + "   union all\n"
            + "   select tfah.fid from t_fah_ae_headers tfah\n" + "   inner join (\n"
            + "     select lnk2.fsrcrecid from t_fah_mergegrp_lnktmp lnk2\n" + "     inner join (\n"
            + "       select fsrcrecid from t_fah_mergegrp_lnktmp lnk1\n"
            + "       inner join t_fah_voucher_if tfvi on tfvi.fid = lnk1.fsrcgrpid \n"
            + "       where tfvi.fsummarystage ='2' and tfvi.fNeedToPushGL='${NeedToPushGL}' \n"
            + "        and lnk1.fsrcidtype ='1' and tfvi.frequestId = ${frequestid} and tfvi.${grpIdsField} in ${grpIds}\n"
            + "     )second_merge on second_merge.fsrcrecid = lnk2.fsrcgrpid and lnk2.fsrcidtype ='0'\n"
            + "   )first_merge on first_merge.fsrcrecid = tfah.fid\n" + ")";
    
    /**
     * Its ten output columns line up by position with the ten target columns of
     * Insert_VchInfo_To_EvtTracker_Segment; Final_VchId fills fgl_header_id and fstatus is always
     * the literal '4'. For stage '0' the final voucher id is the header's own fid. For stage '1'
     * it is the voucher reached through a link with fsrcidtype '0'. For stage '2' it is the outer
     * voucher reached through links with fsrcidtype '1' and then '0'. In each case fpushbatchno
     * comes from that final voucher.
     */
    public static final String Select_Pushed_XLA_Header_ByGrpIds =
            "select res.fid, res.fsrc_billtype, res.fsrc_billid, res.fxla_header_id, res.Final_VchId,\n"
            + "       res.freverseflag, ${frequestid}, '4' as fstatus, ${src_systype}, res.fpushbatchno\n" + " From(\n"
            + "   select tfah.fid, tfah.fsrc_billtype, tfah.fsrc_billid, tfah.fid as fxla_header_id, tfah.fid Final_VchId,\n"
            + "          tfah.freversestatus as freverseflag, tfah.fsrc_systype, tfvi.fpushbatchno\n"
            + "   from t_fah_ae_headers tfah\n" + "   inner join t_fah_voucher_if tfvi on tfvi.fid = tfah.fid \n"
            + "   where tfvi.fsummarystage in ('0') and tfvi.fNeedToPushGL='${NeedToPushGL}' \n"
            + "    and tfvi.frequestid = ${frequestid} and tfvi.${grpIdsField} in ${grpIds}\n"
            + "   union all\n"
            + "   select tfah.fid, tfah.fsrc_billtype, tfah.fsrc_billid, tfah.fid as fxla_header_id, first_merge.Final_VchId,\n"
            + "          tfah.freversestatus as freverseflag, tfah.fsrc_systype, first_merge.fpushbatchno\n"
            + "   from t_fah_ae_headers tfah\n" + "   inner join (\n"
            + "     select fsrcrecid, lnk1.fsrcgrpid as Final_vchId, tfvi.fpushbatchno from t_fah_mergegrp_lnktmp lnk1\n"
            + "     inner join t_fah_voucher_if tfvi on tfvi.fid = lnk1.fsrcgrpid \n"
            + "     where tfvi.fsummarystage ='1' and tfvi.fNeedToPushGL='${NeedToPushGL}'\n"
            + "    and lnk1.fsrcidtype ='0' and tfvi.frequestId = ${frequestid} and tfvi.${grpIdsField} in ${grpIds}\n"
            + "   )first_merge on first_merge.fsrcrecid = tfah.fid  \n" + "   union all\n"
            + "   select tfah.fid, tfah.fsrc_billtype, tfah.fsrc_billid, tfah.fid as fxla_header_id, first_merge.Final_VchId,\n"
            + "          tfah.freversestatus as freverseflag, tfah.fsrc_systype, first_merge.fpushbatchno\n"
            + "   from t_fah_ae_headers tfah\n" + "   inner join (\n"
            + "     select lnk2.fsrcrecid, second_merge.Final_VchId, second_merge.fpushbatchno from t_fah_mergegrp_lnktmp lnk2\n"
            + "     inner join (\n"
            + "       select fsrcrecid, lnk1.fsrcgrpid as Final_VchId, tfvi.fpushbatchno from t_fah_mergegrp_lnktmp lnk1\n"
            + "       inner join t_fah_voucher_if tfvi on tfvi.fid = lnk1.fsrcgrpid \n"
            + "       where tfvi.fsummarystage ='2' and tfvi.fNeedToPushGL='${NeedToPushGL}' \n"
            + "        and lnk1.fsrcidtype ='1' and tfvi.frequestId = ${frequestid} and tfvi.${grpIdsField} in ${grpIds}\n"
            + "     )second_merge on second_merge.fsrcrecid = lnk2.fsrcgrpid and lnk2.fsrcidtype ='0'\n"
            + "   )first_merge on first_merge.fsrcrecid = tfah.fid\n" + ")res";
    
    /**
     * Yields the eleven columns of Insert_Vch_To_EvtTracker_En_Segment in order, mapping each
     * entry line to its final voucher and voucher entry. Stage '0' entries match a line whose
     * fentryid equals the voucher entry id. Stage '1' entries match through one link with
     * fsrcidtype '2'. Stage '2' entries match through two links, both with fsrcidtype '3'. The
     * header is joined last, only for the bill type, bill id and reverse status.
     */
    private static final String Select_VCH_XLA_Line_ByGrpIds =
            "     select tfal.fentryid as fid, tfah.fsrc_billtype, tfah.fsrc_billid, tfal.fid as fxla_header_id, \n"
            + "       first_merge.Final_VchId, tfah.freversestatus as freverseflag, ${frequestid},\n"
            + "       tfal.fsourceentry, tfal.fsrc_billentryid, tfal.fentryid as fxla_line_id, first_merge.Final_VchEntryId  \n"
            + "     from t_fah_ae_lines tfal\n" + "     inner join (\n"
            + "       select tfvien.fentryId fsrcrecid, tfvien.fid Final_VchId, tfvien.fentryid Final_VchEntryId\n"
            + "       from t_fah_voucherentry_if tfvien\n"
            + "       inner join t_fah_voucher_if tfvi on tfvi.fid = tfvien.fid\n"
            + "       where tfvien.fsummarystage ='0' and tfvi.fsummarystage ='0' and tfvi.fNeedToPushGL='${NeedToPushGL}'\n"
            + "           and tfvi.frequestId = ${frequestid} and tfvi.${grpIdsField} in ${grpIds} \n"
            + "       union all\n"
            + "       select lnk1.fsrcrecid, tfvien.Final_VchId, tfvien.Final_VchEntryId\n"
            + "       from t_fah_mergegrp_lnktmp lnk1\n"
            + "       inner join (\n"
            + "           select tfvien.fid Final_VchId, tfvien.fentryid Final_VchEntryId from t_fah_voucherentry_if tfvien\n"
            + "           inner join t_fah_voucher_if tfvi on tfvi.fid = tfvien.fid\n"
            + "           where tfvien.fsummarystage ='1' and tfvi.fNeedToPushGL='${NeedToPushGL}'\n"
            + "               and tfvi.frequestId = ${frequestid} and tfvi.${grpIdsField} in ${grpIds} \n"
            + "       )tfvien on tfvien.Final_VchEntryId = lnk1.fsrcgrpid and lnk1.fsrcidtype ='2'\n"
            + "       union all\n"
            + "       select lnk1.fsrcrecid, second_merge.Final_VchId, second_merge.Final_VchEntryId\n"
            + "       from t_fah_mergegrp_lnktmp lnk1\n"
            + "       inner join (       \n"
            + "         select tfvien.Final_VchId, lnk2.fsrcgrpid as Final_VchEntryId, fsrcrecid from t_fah_mergegrp_lnktmp lnk2\n"
            + "         inner join (\n"
            + "           select tfvien.fid Final_VchId, tfvien.fentryid from t_fah_voucherentry_if tfvien\n"
            + "           inner join t_fah_voucher_if tfvi on tfvi.fid = tfvien.fid\n"
            + "           where tfvien.fsummarystage ='2' and tfvi.fNeedToPushGL='${NeedToPushGL}' and tfvi.frequestId = ${frequestid} and tfvi.${grpIdsField} in ${grpIds} \n"
            + "         )tfvien on tfvien.fentryid = lnk2.fsrcgrpid\n"
            + "        where lnk2.fsrcidtype ='3'\n"
            + "       )second_merge on second_merge.fsrcrecid = lnk1.fsrcgrpid and lnk1.fsrcidtype ='3'\n"
            + "     )first_merge on first_merge.fsrcrecid = tfal.fentryid\n"
            + "     inner join t_fah_ae_headers tfah on tfah.fid = tfal.fid ";
    
    /**
     * The first %s is the target tracker table and the second the complete select; the column list
     * must stay in step with the select's column order.
     */
    private static final String Insert_VchInfo_To_EvtTracker_Segment =
            "insert into %s(fid, fsrc_billtype, fsrc_billid, fxla_header_id, fgl_header_id, freverseflag, frequestid, fstatus, fsrc_systype, fpushbatchno)(\n"
            + " %s \n" + ")";
    
    private static final String Insert_Vch_To_EvtTracker_En_Segment =
            "insert into %s(fid, fsrc_billtype, fsrc_billid, fxla_header_id, fgl_header_id, freverseflag, frequestid, fsourceentry, fsrc_billentryid, fxla_line_id, fgl_line_id)(\n"
            + " %s \n" + ")";
    
    /**
     * Both ? markers take the same request id. Vouchers whose source bill has a failure row for
     * that request are excluded, and the rest are counted per save batch number.
     */
    private final static String Select_NotNeedPushed_XLA_Header_Grps = "select tfvi.fsavebatchno, count(1) from t_fah_voucher_if tfvi  \n"
            + "where tfvi.fneedtopushgl ='0' and tfvi.frequestid = ? and not exists(\n"
            + "  select 1 from t_fah_task_fail_bills fail where fail.frequestid = ? and fail.fSrcBillId = tfvi.fsourcebillid \n" + ") group by fsavebatchno";
    
    /**
     * Returns the single eagerly created instance.
     */
    public static FahEvtTrackerDaoImpl getInstance() {
        return instance;
    }
    
    /**
     * Returns null when grpIds is null or empty, or when selectType matches no case. Otherwise
     * returns the filled SQL as the key and the bind values as the value.
     */
    public static PairTuple<String, List<Object>> build_select_Vch_XLA_Header_sql(long mergeTask_RequestId,
                                                                                  Collection<Integer> grpIds,
                                                                                  boolean headerOrLine,
                                                                                  boolean selectAEHeaderIdOnly,
                                                                                  FilterIDFieldTypeEnum selectType) {
        if (grpIds != null && !grpIds.isEmpty()) {
            String selectTracker_Sql;
            // One ? marker per group id; the same marker list is spliced into each union branch.
            String grpIdStr = QFilterBuilder.buildSQLParamHolder(grpIds.size());
            if (headerOrLine) { // head
                // headerOrLine true selects a header template, with selectAEHeaderIdOnly choosing
                // the single-column fid variant; false selects the line template and ignores
                // selectAEHeaderIdOnly.
                selectTracker_Sql = selectAEHeaderIdOnly ? Select_Pushed_XLA_Header_ID_ByGrpIds : Select_Pushed_XLA_Header_ByGrpIds;
            } else { // Line
                selectTracker_Sql = Select_VCH_XLA_Line_ByGrpIds;
            }
            // The request id is written into the text as a number rather than bound, so only the
            // group ids travel as parameters.
            selectTracker_Sql = selectTracker_Sql.replace("${frequestid}", String.valueOf(mergeTask_RequestId)).replace("${grpIds}", grpIdStr);
            // Example: request 100, ids {5, 7}, PushGrpId gives frequestid = 100, fPushBatchNo in
            // the two-marker list and fNeedToPushGL = '1', with bind values [5, 7, 5, 7, 5, 7].
            switch (selectType) {
                case PushGrpId:
                    selectTracker_Sql = selectTracker_Sql.replace("${grpIdsField}", "fPushBatchNo").replace("${src_systype}", "res.fsrc_systype").replace(
                            "${NeedToPushGL}", "1");
                    break;
                // Filters by save batch and selects only vouchers with fNeedToPushGL '0',
                // remapping the system type through EvtTracker_SysType_SQL_Segment.
                case SaveBatchId:
                    selectTracker_Sql = selectTracker_Sql.replace("${grpIdsField}", "fSaveBatchNo").replace("${src_systype}", EvtTracker_SysType_SQL_Segment)
                            .replace("${NeedToPushGL}", "0");
                    break;
                // Matches the group id list against the voucher fid itself, with the same push
                // flag and system type handling as PushGrpId.
                case SrcRecId:
                    selectTracker_Sql = selectTracker_Sql.replace("${grpIdsField}", "fid").replace("${src_systype}", "res.fsrc_systype").replace(
                            "${NeedToPushGL}", "1");
                    break;
                default:
                    return null;
            }
            // the group id placeholders appear once in each of the three union branches
            List<Object> sqlParams = new ArrayList<>(grpIds.size() * 3);
            sqlParams.addAll(grpIds);
            sqlParams.addAll(grpIds);
            sqlParams.addAll(grpIds);
            return new PairTuple<>(selectTracker_Sql, sqlParams);
        }
        // Also reached for a null or empty grpIds, so callers must check for null before reading
        // the pair.
        return null;
    }
    
    /**
     * Same as the five-argument form with selectAEHeaderIdOnly false, so header selections return
     * the full ten-column select.
     */
    public static PairTuple<String, List<Object>> build_select_Vch_XLA_Header_sql(long mergeTask_RequestId,
                                                                                  Collection<Integer> grpIds,
                                                                                  boolean headerOrLine,
                                                                                  FilterIDFieldTypeEnum selectType) {
        return build_select_Vch_XLA_Header_sql(mergeTask_RequestId, grpIds, headerOrLine, Boolean.FALSE, selectType);
    }
    
    /**
     * Copies the voucher header and line links of the given groups into the event tracker tables.
     */
    public boolean save_VchToEvtTracker_ByGrpIds(long mergeTask_RequestId, Collection grpIds, boolean useTempTable,
                                                 FilterIDFieldTypeEnum selectType) {
        // Returns false only for a null or empty grpIds. Any other input returns true even when
        // neither builder produced SQL and nothing was executed.
        if (grpIds != null && !grpIds.isEmpty()) {
            // The header and line statements are built independently, each with its own copy of
            // the three-times-repeated id list.
            PairTuple<String, List<Object>> headerSqlResult = build_select_Vch_XLA_Header_sql(mergeTask_RequestId, grpIds, true, selectType);
            PairTuple<String, List<Object>> lineSqlResult = build_select_Vch_XLA_Header_sql(mergeTask_RequestId, grpIds, false, selectType);
            String copyHeaderTracker_Sql = null;
            if (headerSqlResult != null) {
                copyHeaderTracker_Sql = String.format(Insert_VchInfo_To_EvtTracker_Segment,
                                                      useTempTable ? "t_fah_evt_tracker_tmp" : "t_fah_evt_tracker",
                                                      headerSqlResult.getKey());
                // With temp tables, the source header and line tables are switched to their _tmp
                // counterparts by plain text replacement, matching the _tmp target chosen above.
                copyHeaderTracker_Sql = useTempTable ? copyHeaderTracker_Sql.replace("t_fah_ae_headers", "t_fah_ae_headers_tmp") : copyHeaderTracker_Sql;
                copyHeaderTracker_Sql = useTempTable ? copyHeaderTracker_Sql.replace("t_fah_ae_lines", "t_fah_ae_lines_tmp") : copyHeaderTracker_Sql;
            }
            String copyLineTracker_Sql = null;
            if (lineSqlResult != null) {
                copyLineTracker_Sql = String.format(Insert_Vch_To_EvtTracker_En_Segment,
                                                    useTempTable ? "t_fah_evt_tracker_en_tmp" : "t_fah_evt_tracker_en",
                                                    lineSqlResult.getKey());
                copyLineTracker_Sql = useTempTable ? copyLineTracker_Sql.replace("t_fah_ae_headers", "t_fah_ae_headers_tmp") : copyLineTracker_Sql;
                copyLineTracker_Sql = useTempTable ? copyLineTracker_Sql.replace("t_fah_ae_lines", "t_fah_ae_lines_tmp") : copyLineTracker_Sql;
            }
            // Both inserts run inside one TX.required scope. An exception from either execute
            // leaves the try block before the method returns.
            try (TXHandle h = TX.required()) {
                // Line rows are inserted before header rows.
                if (lineSqlResult != null) {// line
                    DB.execute(FAHCommonConstant.FAH, copyLineTracker_Sql, lineSqlResult.getValue().toArray());
                }
                if (headerSqlResult != null) {// header
                    DB.execute(FAHCommonConstant.FAH, copyHeaderTracker_Sql, headerSqlResult.getValue().toArray());
                }
            }
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }
    
    /**
     * Maps the boolean onto the two batch-based filters; SrcRecId is reachable only through the
     * four-argument overload.
     */
    public boolean save_VchToEvtTracker_ByGrpIds(long mergeTask_RequestId, Collection<Integer> grpIds,
                                                 boolean needPushGLVouchers, boolean useTempTable) {
        // true filters by push batch among vouchers to be pushed; false filters by save batch
        // among vouchers not to be pushed.
        FilterIDFieldTypeEnum selectType = needPushGLVouchers ? FilterIDFieldTypeEnum.PushGrpId : FilterIDFieldTypeEnum.SaveBatchId;
        return save_VchToEvtTracker_ByGrpIds(mergeTask_RequestId, grpIds, useTempTable, selectType);
    }
    
    /**
     * Returns one pair per save batch number, as (fsavebatchno, row count); a request with no
     * matching vouchers gives an empty list.
     */
    public List<PairTuple<Integer, Integer>> get_NotNeedPushed_XLA_Header_Grps(long mergeTask_RequestId) {
        List<PairTuple<Integer, Integer>> result = new LinkedList<>();
        // The request id is passed twice because the query has two ? markers, one in the outer
        // filter and one in the NOT EXISTS subquery.
        DataSet dataSet = DB.queryDataSet("FAH|get_NotNeedPushed_XLA_Header_Grps", FAHCommonConstant.FAH,
                                          Select_NotNeedPushed_XLA_Header_Grps,
                                          new Object[] {mergeTask_RequestId, mergeTask_RequestId});
        // try-with-resources closes the DataSet even if reading a row throws.
        try (DataSet af_rows = dataSet) {
            while (af_rows.hasNext()) {
                Row row = af_rows.next();
                // Columns are read by position: 0 is the save batch number and 1 is the count from
                // count(1), both read as Integer.
                result.add(new PairTuple(row.getInteger(0), row.getInteger(1)));
            }
        }
        return result;
    }
    
}// class end
