/*
 * Static data-access helpers for the group-merge step, which turns headers in t_fah_ae_headers
 * (called xla ids here) into GL vouchers held in the staging tables t_fah_voucher_if and
 * t_fah_voucherentry_if. The methods cover several jobs: reading merge-rule settings, picking and
 * sizing the header ids of a request, loading staged vouchers in batches, and rewriting them in
 * one transaction. Once the vouchers are rewritten, results are written back as status changes on
 * headers and events. Trace rows linking source bills to merged vouchers are buffered in insert
 * builders by createEvtTracker, written through saveTrackerData and read back in batches by
 * loadEvtTrackerInfo. The class keeps no fields, so every piece of state travels in the arguments
 * and the push context, and many reads keep only rows whose fstatus is '4'.
 */
package kd.fi.v2.fah.dao.engine.rules;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventHeadStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventSrcSysTypeAndPostGLFlagEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventStageEnum;
import kd.fi.v2.fah.constant.enums.event.VchValueSetSelectEnum;
import kd.fi.v2.fah.constant.enums.event.VchValueSetTypeEnum;
import kd.fi.v2.fah.constant.enums.xla.FahEvtTrackerHead;
import kd.fi.v2.fah.constant.enums.xla.FahEvtTrackerLine;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.models.context.ITaskVoucherPushContext;
import kd.fi.v2.fah.models.groupmerge.CustomMergeFieldConfig;
import kd.fi.v2.fah.models.groupmerge.ReBuildFieldConfig;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.models.voucher.FahGLVoucherEntry;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.plugin.ext.voucher.BillToVoucherTrackerInfo;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.util.BuildEvtDataUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * @Description 分组字段合并规则-Data Access Object
 */
public class FahGroupMergeDataDao {

    /**
     * Loads the fah_groupmerge rule row with the given id, requesting only the listed summary,
     * rounding, direction and extension-field properties.
     */
    public static DynamicObject queryGroupMergeHead(Long id) {
        String selectFields = "id,number,name,group,bookdatesummary,bizdatesummary,creatorsummary," +
                "billnosummary,customfieldsummary,exchangerate,unitprice,dc,passtogl" +
                ",summarytype,description,customfieldop,customfielden,extendedfieldsummary," +
                "extendedfield,entryextfields,extfieldop";
        DynamicObject result =
                BusinessDataServiceHelper.loadSingle("fah_groupmerge", selectFields, new QFilter("id", "=", id).toArray());
        return result;
    }

    /**
     * Reads the per-bill-type custom merge fields of rule id from t_fah_xla_merge_custflds, one
     * CustomMergeFieldConfig per row, in the order the database returns them. Rows whose custom
     * field is blank are skipped, so a rule with only blank rows yields an empty list.
     */
    public static List<CustomMergeFieldConfig> queryBillMergeField(Long id) {
        List<CustomMergeFieldConfig> result = new ArrayList<>(8);
        String sql = "select fsrcbilltype,fcustomfield,fcustomfielddesc from t_fah_xla_merge_custflds where fid = " + id;
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                sql)) {
            for (Row row : queryDataSet) {
                String billtype = row.getString("fsrcbilltype");
                String fieldcol = row.getString("fcustomfield");
                String fieldDesc = row.getString("fcustomfielddesc");
                if (StringUtils.isBlank(fieldcol)) {
                    continue;
                }
                CustomMergeFieldConfig fieldConfig = new CustomMergeFieldConfig();
                fieldConfig.setSrcBillType(billtype);
                fieldConfig.setCustomField(fieldcol);
                fieldConfig.setCustomFieldDesc(fieldDesc);
                result.add(fieldConfig);
            }
        }
        return result;
    }

    /**
     * Reads the rewrite rules of rule id ordered by fseq and places each into a fixed four-slot
     * array: index 0 creator, 1 attachment, 2 booked date (key bookeddate or bookdate), 3 business
     * date. Keys outside these are ignored, and slots with no row stay null. When two rows share a
     * slot, the one with the later fseq overwrites the earlier.
     */
    public static ReBuildFieldConfig[] queryRebuildField(Long id) {
        ReBuildFieldConfig[] result = new ReBuildFieldConfig[4];
        String sql =
                "select fsrcfieldkey,ffieldset,ffieldsetval,ffieldsettype,fsrcfieldenable,fdatatype from t_fah_xla_vch_rewrtrule where fid = " + id +
                        " order by fseq";
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI, sql)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                String fsrcfieldkey = row.getString("fsrcfieldkey");
                String fieldsettype = row.getString("ffieldsettype");
                String fieldsetval = row.getString("ffieldsetval");
                String fieldset = row.getString("ffieldset");
                // A set type of "0" forces the FIRST selection and ignores ffieldsetval. For any
                // other type, the selection is looked up from ffieldsetval, which is also kept raw
                // as the configured value.
                ReBuildFieldConfig rc = new ReBuildFieldConfig(
                        VchValueSetTypeEnum.getEnum(fieldsettype),
                        "0".equals(fieldsettype) ? VchValueSetSelectEnum.FIRST : VchValueSetSelectEnum.getEnumByCode(fieldsetval),
                        DataValueTypeEnum.getEnum(row.getString("fdatatype")),
                        fsrcfieldkey,
                        row.getBoolean("fsrcfieldenable"),
                        fieldsetval,
                        fieldset);
                switch (fsrcfieldkey) {
                    case "creator":
                        result[0] = rc;
                        break;
                    case "attachment":
                        result[1] = rc;
                        break;
                    case "bookeddate":
                    case "bookdate":
                        result[2] = rc;
                        break;
                    case "bizdate":
                        result[3] = rc;
                        break;
                    default:
                        break;
                }
            }
        }
        return result;
    }

    /**
     * Returns true when every given header has a status-'4' row whose event also has a status-'4'
     * row; empty input counts as true. Both checks compare row counts. For example, with xla ids
     * {1,2} both built from event E, eventIds becomes [E,E] of size 2, but the event query returns
     * one row for E, so the method answers false.
     */
    public static boolean queryAndCheckOneToOneMerge(Set<Long> xlaIds) {
        if (xlaIds.isEmpty()) {
            return true;
        }
        SqlBuilder querySql = new SqlBuilder();
        querySql.append("select fsrceventid from t_fah_ae_headers where ", new Object[0])
                .appendIn(" fid ", xlaIds.toArray())
                .append(" and fstatus = ?", new Object[]{"4"});
        List<Long> eventIds = new ArrayList<>(xlaIds.size());
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                querySql)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                eventIds.add(iterator.next().getLong("fsrceventid"));
            }
        }
        // A header that is missing or not in status '4' returns no row, so the count falls short
        // and the check fails before the event query runs.
        if (eventIds.size() != xlaIds.size()) {
            return false;
        }

        querySql = new SqlBuilder();
        querySql.append("select fsrc_billid from t_fah_event_header where ", new Object[0])
                .appendIn(" fid ", eventIds.toArray())
                .append("and fstatus = ?", new Object[]{"4"});
        List<Long> srcIds = new ArrayList<>(eventIds.size());
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                querySql)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                srcIds.add(iterator.next().getLong("fsrc_billid"));
            }
        }
        // Duplicate event ids collapse into one row in the IN query, which is what makes a shared
        // event fail this comparison.
        if (srcIds.size() != eventIds.size()) {
            return false;
        }
        return true;
    }

    /**
     * Marks the headers behind vouchers that were not pushed. Each voucher id is expanded through
     * voucherIdAndXlaIdMap, which must hold an entry for every id, and fvoucherstatus is set to
     * '2' on all those headers. Their source events, looked up through headers still in status
     * '4', are moved to stage CREATING_SL with status SUCCESS.
     */
    public static void notPushVoucherStatus(List<Long> npVoucherIds, Map<Long, Set<Long>> voucherIdAndXlaIdMap) {
        List<Long> notPushVoucherIds = new ArrayList<>(npVoucherIds.size());
        npVoucherIds.stream().forEach(f -> notPushVoucherIds.addAll(voucherIdAndXlaIdMap.get(f)));
        String sql = "update t_fah_ae_headers set fvoucherstatus =  ? where fid = ?";
        // The stage is concatenated into the statement text, while the status and id stay bound
        // parameters of each batch row.
        String sql_event = "update t_fah_event_header set fcreatestage = '" + FahEventStageEnum.CREATING_SL.getStage() +
                "',fcreatestatus =  ? where fid = ?";
        List<Object[]> params = new ArrayList<>(notPushVoucherIds.size());
        List<Object[]> params_event = new ArrayList<>(notPushVoucherIds.size());
        // With no expanded header ids, no query runs and both parameter lists stay empty, so the
        // transaction below executes nothing.
        if (!notPushVoucherIds.isEmpty()) {
            notPushVoucherIds.stream().forEach(
                    f -> params.add(new Object[]{"2", f}));

            // The ids are joined into a literal IN list rather than bound, so one statement
            // carries every expanded id.
            String id_str = StringUtils.join(notPushVoucherIds.toArray(), ",");
            String querySql = "select fid,fsrceventid from t_fah_ae_headers where fid in (" + id_str + ") and fstatus = '4'";
            try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao",
                    FAHCommonConstant.FI, querySql)) {
                Iterator<Row> iterator = queryDataSet.iterator();
                while (iterator.hasNext()) {
                    params_event.add(new Object[]{FahEventHeadStatusEnum.SUCCESS.getStatus(), iterator.next().getLong("fsrceventid")});
                }
            }
        }
        // Both batches run in a transaction of their own, so the header and event updates commit
        // or roll back together, apart from the caller. On failure the rollback is marked and the
        // exception rethrown.
        try (TXHandle h = TX.requiresNew()) {
            try {
                if (!params.isEmpty()) {
                    DB.executeBatch(FAHCommonConstant.FI, sql, params);
                }
                if (!params_event.isEmpty()) {
                    DB.executeBatch(FAHCommonConstant.FI, sql_event, params_event);
                }
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * Expands success and error voucher ids to their header ids through voucherIdAndXlaIdMap,
     * which must have every voucher id as a key. It then writes fvoucherstatus '1' for the first
     * group and '9' for the second in a single batch. The batch runs under TX.required, so it
     * joins a transaction the caller already has open.
     */
    public static void changeXLAStatus(List<Long> sXLAVoucherIds, List<Long> eXLAVoucherIds, Map<Long, Set<Long>> voucherIdAndXlaIdMap) {
        List<Long> succXLAVoucherIds = new ArrayList<>(sXLAVoucherIds.size());
        List<Long> errorXLAVoucherIds = new ArrayList<>(eXLAVoucherIds.size());
        sXLAVoucherIds.stream().forEach(f -> succXLAVoucherIds.addAll(voucherIdAndXlaIdMap.get(f)));
        eXLAVoucherIds.stream().forEach(f -> errorXLAVoucherIds.addAll(voucherIdAndXlaIdMap.get(f)));
        String sql = "update t_fah_ae_headers set fvoucherstatus =  ? where fid = ?";
        List<Object[]> params = new ArrayList<>(succXLAVoucherIds.size() + errorXLAVoucherIds.size());
        if (!succXLAVoucherIds.isEmpty()) {
            succXLAVoucherIds.stream().forEach(
                    f -> params.add(new Object[]{"1", f}));
        }
        if (!errorXLAVoucherIds.isEmpty()) {
            errorXLAVoucherIds.stream().forEach(
                    f -> params.add(new Object[]{"9", f}));
        }
        try (TXHandle h = TX.required()) {
            try {
                if (!params.isEmpty()) {
                    DB.executeBatch(FAHCommonConstant.FI, sql, params);
                }
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * Moves the source events of succeeded and failed vouchers to stage CREATING_GL with status
     * SUCCESS or FAIL. Header ids come from voucherIdAndXlaIdMap and are split into chunks of the
     * configured batch size. Each chunk is resolved to its distinct source event ids through
     * status-'4' headers before any update runs.
     */
    public static void changeEventStatus(List<Long> sXLAVoucherIds, List<Long> eXLAVoucherIds, Map<Long, Set<Long>> voucherIdAndXlaIdMap) {
        List<Long> succXLAVoucherIds = new ArrayList<>(sXLAVoucherIds.size());
        List<Long> errorXLAVoucherIds = new ArrayList<>(eXLAVoucherIds.size());
        sXLAVoucherIds.stream().forEach(f -> succXLAVoucherIds.addAll(voucherIdAndXlaIdMap.get(f)));
        eXLAVoucherIds.stream().forEach(f -> errorXLAVoucherIds.addAll(voucherIdAndXlaIdMap.get(f)));

        // The batch size is read under the key upd-evt-xla. It sets the length of each IN list and
        // the starting capacity of each event-id set.
        int sqlExecuteBatchSize = FahOptimizeControlPanel.getSqlExecuteBatchSize("upd-evt-xla");
        // This is only a capacity hint: 2500 ids with a batch size of 1000 gives 2500 / 1000 + 1 =
        // 3, matching the three chunks splitbatch produces.
        int sucBatch = succXLAVoucherIds.size() / sqlExecuteBatchSize + 1;
        List<Collection<Long>> sucEvtIdList = new ArrayList<>(sucBatch);
        int errBatch = errorXLAVoucherIds.size() / sqlExecuteBatchSize + 1;
        List<Collection<Long>> errEvtIdList = new ArrayList<>(errBatch);
        // An empty id list skips its queries; the matching chunk list then stays empty and no
        // update is issued for it.
        if (!succXLAVoucherIds.isEmpty()) {
            List<List<Long>> splitBatch = DapBuildVoucherCommonUtil.splitbatch(succXLAVoucherIds, sqlExecuteBatchSize);
            for (List<Long> data : splitBatch) {
                SqlBuilder sbd = new SqlBuilder();
                sbd.append("select fid,fsrceventid from t_fah_ae_headers where ", new Object[0])
                        .appendIn("fid", data.toArray())
                        .append("and fstatus = ?", new Object[]{"4"});
                Collection<Long> sucEvtIds = queryEventId(sbd, sqlExecuteBatchSize);
                sucEvtIdList.add(sucEvtIds);
            }
        }
        if (!errorXLAVoucherIds.isEmpty()) {
            List<List<Long>> splitBatch = DapBuildVoucherCommonUtil.splitbatch(errorXLAVoucherIds, sqlExecuteBatchSize);
            for (List<Long> data : splitBatch) {
                SqlBuilder sbd = new SqlBuilder();
                sbd.append("select fid,fsrceventid from t_fah_ae_headers where ", new Object[0])
                        .appendIn("fid", data.toArray())
                        .append("and fstatus = ?", new Object[]{"4"});
                Collection<Long> errEvtIds = queryEventId(sbd, sqlExecuteBatchSize);
                errEvtIdList.add(errEvtIds);
            }
        }
        // All collected event chunks are updated inside one new transaction, so a failure in any
        // chunk rolls back every success and failure update made here.
        try (TXHandle h = TX.requiresNew()) {
            try {
                for (Collection<Long> evtIds : sucEvtIdList) {
                    if (!evtIds.isEmpty()) {
                        BuildEvtDataUtil.batchUpdateHeadStatus(evtIds, FahEventStageEnum.CREATING_GL, FahEventHeadStatusEnum.SUCCESS);
                    }
                }
                for (Collection<Long> evtIds : errEvtIdList) {
                    if (!evtIds.isEmpty()) {
                        BuildEvtDataUtil.batchUpdateHeadStatus(evtIds, FahEventStageEnum.CREATING_GL, FahEventHeadStatusEnum.FAIL);
                    }
                }
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * Runs a prepared header query and gathers its fsrceventid values into a set, so several
     * headers sharing one event yield a single id. The batch size only sizes the set.
     */
    private static Set<Long> queryEventId(SqlBuilder sbd, int sqlExecuteBatchSize) {
        Set<Long> evtIds = new HashSet<>(sqlExecuteBatchSize);
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                sbd)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                evtIds.add(iterator.next().getLong("fsrceventid"));
            }
        }
        return evtIds;
    }

    /**
     * 主要用于加载，暂存表中存储的，凭证数据信息。用于下游合并
     */
    public static void loadFahVoucherIFData(ITaskVoucherPushContext context, int MaxSize) {
        // Nothing is loaded when the context has no pending voucher ids. Otherwise entries and
        // then heads are read, both ordered by fid, and each head with its entries is appended to
        // the context's current batch.
        if (context.getNextBatchIds().isEmpty()) {
            return;
        }
        List<FahGLVoucherEntry> entrys = new ArrayList<>(16);
        // startMonitorData and currMonitorId mark the voucher whose entry row pushed the list past
        // MaxSize. Reading stops at the first row of the next voucher, so the marked voucher keeps
        // all of its entries.
        boolean startMonitorData = false;
        long currMonitorId = 0;
        // Entry rows carry no status filter, but the head query applies fstatus '4'. Entries whose
        // head is in another status are therefore read but never attached.
        SqlBuilder sql_line = new SqlBuilder();
        sql_line.append("select fid,fentryid,faccountid,fcurrencyid,flocalexchangerate,fmeasureunitid,fassgrpid,foriginaldebit,", new Object[0])
                .append("foriginalcredit,flocaldebit,flocalcredit,fquantity,fprice,fseq,fdescription,fentrydc,fmaincfitemid,", new Object[0])
                .append("fmaincfassgrpid,fsuppcfitemid,fsuppcfamount,fmaincfamount,fexpiredate,fbusinessnum,forgid,", new Object[0])
                .append("fperiodid,fgrpkeyhash,flinetypeid,fismerge,fcomassist1id,fcomassist2id,fextfields from t_fah_voucherentry_if where ", new Object[0])
                .appendIn(" fid ", context.getNextBatchIds().toArray());
        sql_line.append(" order by fid", new Object[0]);
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                sql_line)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            // With MaxSize 3 and vouchers A (2 lines), B (3 lines) and C (1 line): after B's
            // second line the list holds 4 > 3, so B is marked. B's third line is still kept, and
            // C's first line triggers the break, leaving A and B complete.
            while (iterator.hasNext()) {
                Row row = iterator.next();
                FahGLVoucherEntry entry = new FahGLVoucherEntry();
                long id = row.getLong("fid");
                if (startMonitorData) {
                    if (currMonitorId != id) {
                        break;
                    }
                }
                entry.setId(id);
                entry.setEntryId(row.getLong("fentryid"));
                entry.setAccountId(row.getLong("faccountid"));
                entry.setOriCurrencyId(row.getLong("fcurrencyid"));
                entry.setLocalExchangeRate(row.getBigDecimal("flocalexchangerate"));
                entry.setUnitId(row.getLong("fmeasureunitid"));
                entry.setAssgrpId(row.getLong("fassgrpid"));
                entry.setOriCredit(row.getBigDecimal("foriginalcredit"));
                entry.setOriDebit(row.getBigDecimal("foriginaldebit"));
                entry.setLocalCredit(row.getBigDecimal("flocalcredit"));
                entry.setLocalDebit(row.getBigDecimal("flocaldebit"));
                entry.setQty(row.getBigDecimal("fquantity"));
                entry.setPrice(row.getBigDecimal("fprice"));
                entry.setSeq(row.getInteger("fseq"));
                entry.setDescription(row.getString("fdescription"));
                entry.setDcDirectory(row.getInteger("fentrydc"));
                entry.setMaincfitemID(row.getLong("fmaincfitemid"));
                entry.setMaincfamount(row.getBigDecimal("fmaincfamount"));
                entry.setSupcfamount(row.getBigDecimal("fsuppcfamount"));
                entry.setSupcfitemID(row.getLong("fsuppcfitemid"));
                entry.setMaincfassgrp(row.getLong("fmaincfassgrpid"));
                entry.setExpireDate(row.getDate("fexpiredate"));
                entry.setBusinessNum(row.getString("fbusinessnum"));
                entry.setForgid(row.getLong("forgid"));
                entry.setFperiodid(row.getLong("fperiodid"));
                entry.setGrpKeyHash(row.getLong("fgrpkeyhash"));
                entry.setLineTypeId(row.getLong("flinetypeid"));
                entry.setMerge(row.getBoolean("fismerge"));
                entry.setComAssist1ID(row.getLong("fcomassist1id"));
                entry.setComAssist2ID(row.getLong("fcomassist2id"));
                entry.setExtFields(row.getString("fextfields"));
                entrys.add(entry);
                //达到一批大小后，才进行下一批。
                if (entrys.size() > MaxSize) {
                    startMonitorData = true;
                    currMonitorId = id;
                }
            }
        }
        // The heads are read after the entry cut-off is known, so they can be trimmed to the same
        // vouchers.
        SqlBuilder sql_head = new SqlBuilder();
        sql_head.append("select fid,fnumber,fbooktypeid,fbookid,forgid,fperiodid,ftypeid,fbillstatus,fdescription,fbizdate,", new Object[0])
                .append("fbookeddate,fcreatorid,fcreatetime,fsourcetype,fsourcesys,fattachments,fsourcebilltype,", new Object[0])
                .append("fsourcebillid,fvdescription,fdebitlocamount,fcreditlocamount,floccurrency,fmergegrpkey,frequestid,fgrpkeyhash,fsourcebillno,fextfields from t_fah_voucher_if where ", new Object[0])
                .appendIn(" fid ", context.getNextBatchIds().toArray())
                .append("and fstatus = ?", new Object[]{"4"});
        sql_head.append(" order by fid", new Object[0]);
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                sql_head)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                FahGLVoucher voucher = new FahGLVoucher();
                long id = row.getLong("fid");
                voucher.setId(id);
                voucher.setNumber(row.getString("fnumber"));
                voucher.setBooktypeId(row.getLong("fbooktypeid"));
                voucher.setBookId(row.getLong("fbookid"));
                voucher.setOrgId(row.getLong("forgid"));
                voucher.setPeriodId(row.getLong("fperiodid"));
                voucher.setVchTypeId(row.getLong("ftypeid"));
                voucher.setBillStatus(row.getString("fbillstatus"));
                voucher.setDescription(row.getString("fdescription"));
                voucher.setBizDate(row.getDate("fbizdate"));
                voucher.setBookedDate(row.getDate("fbookeddate"));
                voucher.setCreateTime(row.getDate("fcreatetime"));
                voucher.setCreatorId(row.getLong("fcreatorid"));
                voucher.setModifierId(row.getLong("fcreatorid"));
                voucher.setModifyTime(row.getDate("fcreatetime"));
                voucher.setSourceSys(row.getString("fsourcesys"));
                voucher.setSourceType(row.getString("fsourcetype"));
                voucher.setSourceBill(row.getString("fsourcebilltype"));
                voucher.setSourceBillId(row.getLong("fsourcebillid"));
                voucher.setAttachment(row.getInteger("fattachments"));
                voucher.setVdescription(row.getString("fvdescription"));
                voucher.setDebitlocamount(row.getBigDecimal("fdebitlocamount"));
                voucher.setCreditlocamount(row.getBigDecimal("fcreditlocamount"));
                voucher.setLocalcur(row.getLong("floccurrency"));
                voucher.setMergeKey(row.getString("fmergegrpkey"));
                voucher.setRequestId(row.getLong("frequestid"));
                voucher.setGrpKeyHashCode(row.getLong("fgrpkeyhash"));
                voucher.setSourcebillno(row.getString("fsourcebillno"));
                voucher.setExtFields(row.getString("fextfields"));

                // A head id beyond the marked one means the marked head itself was not returned,
                // for example because its status is not '4'. Heads after the cut-off are left out.
                if (startMonitorData && id > currMonitorId) {
                    break;
                }
                // For each head, the whole loaded entry list is scanned to find its entries, and a
                // head without entries gets an empty list. The head's org and period overwrite the
                // values read from the entry rows.
                List<FahGLVoucherEntry> entrycol = entrys.stream().filter(f -> f.getId() == id).collect(Collectors.toList());
                for (FahGLVoucherEntry entry : entrycol) {
                    entry.setForgid(row.getLong("forgid"));
                    entry.setFperiodid(row.getLong("fperiodid"));
                }
                voucher.setEntryRows(entrycol);
                context.getCurrBatchSrcVoucher().add(voucher);
                // The break fires when the monitored voucher's head, or a later head, is read. If
                // the cut-off was never reached, every head of the batch is loaded.
                if (startMonitorData) {
                    if (currMonitorId == id) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Groups the given headers by merge rule id. A header whose source event line count is at most
     * maxSize goes into the key list of its rule. A larger one becomes a single-id list in the
     * value list and is also appended to bigEntryIds. With maxSize 500, a header of 800 lines
     * becomes [id] on its own, while one of 300 lines joins the shared list.
     */
    public static Map<Long, PairTuple<List<Long>, List<List<Long>>>> queryXLABaseInfo(List<Long> xlaIds, int maxSize,
                                                                                      List<Long> bigEntryIds, boolean isPreview) {
        Map<Long, PairTuple<List<Long>, List<List<Long>>>> result = new HashMap<>();
        if (xlaIds.isEmpty()) {
            return result;
        }
        String tableName;
        // Preview mode reads t_fah_ae_headers_tmp instead of t_fah_ae_headers; the event header
        // join is the same in both modes.
        if (isPreview) {
            tableName = "t_fah_ae_headers_tmp";
        } else {
            tableName = "t_fah_ae_headers";
        }
        SqlBuilder sqlBuilder = new SqlBuilder();
        // The status conditions on both aliases sit in the where clause, so only headers that have
        // a status-'4' event row come back.
        sqlBuilder.append("select a.fevtlinecnt as cnt,b.fmergeruleid as ruleid,b.fid as id from t_fah_event_header a ", new Object[0]);
        sqlBuilder.append("right join " + tableName + " b on a.fid = b.fsrceventid ", new Object[0]);
        sqlBuilder.appendIn("where b.fid ", xlaIds.toArray());
        sqlBuilder.append(" and a.fstatus = ?", new Object[]{"4"});
        sqlBuilder.append(" and b.fstatus = ?", new Object[]{"4"});
        // The order by rule id only affects the order of iteration; grouping itself happens
        // through the map.
        sqlBuilder.append("order by b.fmergeruleid", new Object[0]);
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                sqlBuilder)) {
            while (queryDataSet.hasNext()) {
                Row row = queryDataSet.next();
                int count = row.getInteger("cnt");
                Long ruleId = row.getLong("ruleid");
                Long id = row.getLong("id");
                PairTuple<List<Long>, List<List<Long>>> data = result.computeIfAbsent(ruleId, v -> new PairTuple<>(new ArrayList<>(),
                        new ArrayList<>()));
                if (count > maxSize) {
                    List<Long> bigData = new ArrayList<>(1);
                    bigData.add(id);
                    bigEntryIds.add(id);
                    data.getValue().add(bigData);
                } else {
                    data.getKey().add(id);
                }
            }
        }
        return result;
    }

    /**
     * Returns the status-'4' header ids of a request, skipping headers whose source bill appears
     * in the exclusion table for the same request. A request whose task status equals the FAILURE
     * code yields an empty list. When xlaPks is not null, the result is further limited to those
     * ids; null means no id filter.
     */
    public static List<Long> getCurrRequestXLAData(Long requestId, Set<Long> xlaPks, Boolean isTempTable,
                                                   EventReverseStatusEnum reverseStatusEnum) {
        List<Long> result = new ArrayList<>(8);
        String sql = "select fstatus from t_fah_request_task where fid = " + requestId;
        Boolean hasFail = false;
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.FahGenerateXLADataDao", FAHCommonConstant.FI, sql)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                String fstatus = row.getString("fstatus");
                // Each row overwrites the flag, so if several rows come back the last one decides.
                hasFail = TaskStatusEnum.FAILURE.getCodeStringValue().equals(fstatus);
            }
        }
        if (hasFail) {
            return result;
        }
        //获取本次需要执行的所有单据
        String excludeTable = EventReverseStatusEnum.REVERSE_EVENT == reverseStatusEnum ? "t_fah_task_skip_bills" :
                "t_fah_task_fail_bills";
        // The two branches differ only in the header table, which is the temporary one when
        // isTempTable is true. isTempTable must not be null, because it is unboxed here.
        if (!isTempTable) {
            sql = "select fid from t_fah_ae_headers     where frequestid = " + requestId + " and fstatus = '4'" +
                    " and fsrc_billid not in (select fsrcbillid from "
                    + excludeTable + " where frequestid = " + requestId + ")";
        } else {
            sql = "select fid from t_fah_ae_headers_tmp where frequestid = " + requestId + " and fstatus = '4'" +
                    " and fsrc_billid not in (select fsrcbillid from "
                    + excludeTable + " where frequestid = " + requestId + ")";
        }
        // The fixed text goes in as a whole, and the optional id filter is then appended with
        // bound values.
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append(sql, new Object[0]);
        if (xlaPks != null) {
            sqlBuilder.appendIn(" and fid ", xlaPks.toArray());
        }
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                sqlBuilder)) {
            while (queryDataSet.hasNext()) {
                Long xlaId = queryDataSet.next().getLong("fid");
                result.add(xlaId);
            }
        }
        return result;
    }

    /**
     * Deletes staged entry rows by entry id (fentryid, not the voucher fid), with one bound
     * placeholder per id.
     */
    public static void deletePreData(List<Long> preSaveEntryId) {
        String id_str = QFilterBuilder.buildSQLParamHolder(preSaveEntryId.size());
        String sql = "delete from t_fah_voucherentry_if where fentryid in " + id_str;
        DB.execute(FAHCommonConstant.FI, sql, preSaveEntryId.toArray());
    }

    /**
     * Loads the status-'4' staged voucher heads for the given ids, ordered by fid, without
     * entries. For each head it also stores [org id, local currency id, book id, booked date] in
     * headKeyValueCache, overwriting any earlier value for that id. This is the same layout
     * getFahHeadKeyValueInfo returns.
     */
    public static List<FahGLVoucher> loadFahVoucherHead(List<Long> voucherIds, Map<Long, Object[]> headKeyValueCache) {
        List<FahGLVoucher> result = new ArrayList<>();
        SqlBuilder sql_head = new SqlBuilder();
        sql_head.append("select fid,fnumber,fbooktypeid,fbookid,forgid,fperiodid,ftypeid,fbillstatus,fdescription,fbizdate,", new Object[0])
                .append("fbookeddate,fcreatorid,fcreatetime,fsourcetype,fsourcesys,fattachments,fsourcebilltype,", new Object[0])
                .append("fsourcebillid,fvdescription,fdebitlocamount,fcreditlocamount,floccurrency,fmergegrpkey,frequestid,fgrpkeyhash,fsourcebillno,fextfields from t_fah_voucher_if where ", new Object[0])
                .appendIn(" fid ", voucherIds.toArray())
                .append("and  fstatus = ?", new Object[]{"4"});
        sql_head.append(" order by fid", new Object[0]);
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                sql_head)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                FahGLVoucher voucher = new FahGLVoucher();
                long id = row.getLong("fid");
                voucher.setId(id);
                voucher.setNumber(row.getString("fnumber"));
                voucher.setBooktypeId(row.getLong("fbooktypeid"));
                voucher.setBookId(row.getLong("fbookid"));
                voucher.setOrgId(row.getLong("forgid"));
                voucher.setPeriodId(row.getLong("fperiodid"));
                voucher.setVchTypeId(row.getLong("ftypeid"));
                voucher.setBillStatus(row.getString("fbillstatus"));
                voucher.setDescription(row.getString("fdescription"));
                voucher.setBizDate(row.getDate("fbizdate"));
                voucher.setBookedDate(row.getDate("fbookeddate"));
                voucher.setCreateTime(row.getDate("fcreatetime"));
                voucher.setCreatorId(row.getLong("fcreatorid"));
                // Modifier and modify time are filled from the creator and create-time columns.
                voucher.setModifierId(row.getLong("fcreatorid"));
                voucher.setModifyTime(row.getDate("fcreatetime"));
                voucher.setSourceSys(row.getString("fsourcesys"));
                voucher.setSourceType(row.getString("fsourcetype"));
                voucher.setSourceBill(row.getString("fsourcebilltype"));
                voucher.setSourceBillId(row.getLong("fsourcebillid"));
                voucher.setAttachment(row.getInteger("fattachments"));
                voucher.setVdescription(row.getString("fvdescription"));
                voucher.setDebitlocamount(row.getBigDecimal("fdebitlocamount"));
                voucher.setCreditlocamount(row.getBigDecimal("fcreditlocamount"));
                voucher.setLocalcur(row.getLong("floccurrency"));
                voucher.setMergeKey(row.getString("fmergegrpkey"));
                voucher.setRequestId(row.getLong("frequestid"));
                voucher.setGrpKeyHashCode(row.getLong("fgrpkeyhash"));
                voucher.setSourcebillno(row.getString("fsourcebillno"));
                voucher.setExtFields(row.getString("fextfields"));
                result.add(voucher);
                headKeyValueCache.put(id, new Object[]{row.getLong("forgid"),
                        row.getLong("floccurrency"),
                        row.getLong("fbookid"),
                        row.getDate("fbookeddate")});
            }
        }
        return result;
    }

    /**
     * Reads [org id, local currency id, book id, booked date] for one status-'4' staged head. When
     * no row matches, the returned array still has four elements, all null.
     */
    public static Object[] getFahHeadKeyValueInfo(Long id) {
        Object[] result = new Object[4];
        String sql_head = "select fid,fbookid,forgid,fbookeddate,floccurrency from t_fah_voucher_if where fstatus = '4' and fid = " +
                id;
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                sql_head)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                result = new Object[]{row.getLong("forgid"),
                        row.getLong("floccurrency"),
                        row.getLong("fbookid"),
                        row.getDate("fbookeddate")};
            }
        }
        return result;
    }

    /**
     * Counts staged entry rows per voucher id. Ids from every value list of needMergeIds are
     * pooled, the map keys are ignored, and the ids are queried in chunks of 2000. A voucher with
     * no entry rows is absent from the result rather than mapped to 0.
     */
    public static Map<Long, Integer> getIntertableEntrySize(Map<Long, List<Long>> needMergeIds) {
        Map<Long, Integer> result = new HashMap<>(16);
        List<Long> allIds = new ArrayList<>();
        // 对IN()批操作， 使用分批查询的方式
        needMergeIds.values().stream().forEach(f -> allIds.addAll(f));
        List<List<Long>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(allIds, 2000);
        for (List<Long> data : splitbatch) {
            getIntertableEntrySize(data, result);
        }
        return result;
    }

    /**
     * Adds one count per fid found in this chunk to result, using bound placeholders. An id
     * repeated in data only repeats a placeholder and does not change its count.
     */
    private static void getIntertableEntrySize(List<Long> data, Map<Long, Integer> result) {
        String id_str = QFilterBuilder.buildSQLParamHolder(data.size());
        String sql = "select fid,count(fentryid) as cnt from t_fah_voucherentry_if where fid in " + id_str + " group by fid";
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                sql, data.toArray())) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                result.put(row.getLong("fid"), row.getInteger("cnt"));
            }
        }
    }

    /**
     * Loads all staged entry rows for the given voucher ids, ordered by fid. Unlike
     * loadFahVoucherIFData it applies no size cut-off and no status filter, and org and period
     * come from the entry row itself.
     */
    public static List<FahGLVoucherEntry> loadFahVoucherEntry(List<Long> currBatch) {
        List<FahGLVoucherEntry> result = new ArrayList<>();
        SqlBuilder sql_line = new SqlBuilder();
        sql_line.append("select fid,fentryid,faccountid,fcurrencyid,flocalexchangerate,fmeasureunitid,", new Object[0])
                .append("fassgrpid,foriginaldebit,foriginalcredit,flocaldebit,flocalcredit,fquantity,fprice,fseq,", new Object[0])
                .append("fdescription,fentrydc,fmaincfitemid,fmaincfassgrpid,fsuppcfitemid,fsuppcfamount,fmaincfamount,", new Object[0])
                .append("fexpiredate,fbusinessnum,forgid,fperiodid,fgrpkeyhash,flinetypeid,fismerge,fcomassist1id,fcomassist2id,fextfields from t_fah_voucherentry_if where ", new Object[0])
                .appendIn(" fid ", currBatch.toArray());
        sql_line.append(" order by fid", new Object[0]);
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                sql_line)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                FahGLVoucherEntry entry = new FahGLVoucherEntry();
                long id = row.getLong("fid");
                entry.setId(id);
                entry.setEntryId(row.getLong("fentryid"));
                entry.setAccountId(row.getLong("faccountid"));
                entry.setOriCurrencyId(row.getLong("fcurrencyid"));
                entry.setLocalExchangeRate(row.getBigDecimal("flocalexchangerate"));
                entry.setUnitId(row.getLong("fmeasureunitid"));
                entry.setAssgrpId(row.getLong("fassgrpid"));
                entry.setOriCredit(row.getBigDecimal("foriginalcredit"));
                entry.setOriDebit(row.getBigDecimal("foriginaldebit"));
                entry.setLocalCredit(row.getBigDecimal("flocalcredit"));
                entry.setLocalDebit(row.getBigDecimal("flocaldebit"));
                entry.setQty(row.getBigDecimal("fquantity"));
                entry.setPrice(row.getBigDecimal("fprice"));
                entry.setSeq(row.getInteger("fseq"));
                entry.setDescription(row.getString("fdescription"));
                entry.setDcDirectory(row.getInteger("fentrydc"));
                entry.setMaincfitemID(row.getLong("fmaincfitemid"));
                entry.setMaincfamount(row.getBigDecimal("fmaincfamount"));
                entry.setSupcfamount(row.getBigDecimal("fsuppcfamount"));
                entry.setSupcfitemID(row.getLong("fsuppcfitemid"));
                entry.setMaincfassgrp(row.getLong("fmaincfassgrpid"));
                entry.setExpireDate(row.getDate("fexpiredate"));
                entry.setBusinessNum(row.getString("fbusinessnum"));
                entry.setForgid(row.getLong("forgid"));
                entry.setFperiodid(row.getLong("fperiodid"));
                entry.setGrpKeyHash(row.getLong("fgrpkeyhash"));
                entry.setLineTypeId(row.getLong("flinetypeid"));
                entry.setMerge(row.getBoolean("fismerge"));
                entry.setComAssist1ID(row.getLong("fcomassist1id"));
                entry.setComAssist2ID(row.getLong("fcomassist2id"));
                entry.setExtFields(row.getString("fextfields"));
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Applies one merge round in a single transaction, joining the caller's if one is open. The
     * steps are: delete entries of delete_Ids, insert the lines buffered in fahVoucherLine, and
     * move entries to a new voucher using [new fid, old fid] rows from updateEntryParam. It then
     * deletes the heads in delete_interfaceIds and rewrites head totals, creator, attachments and
     * dates. Any failure marks the rollback and rethrows.
     */
    public static void updateBatchData(BaseInsertSqlBuilder fahVoucherLine, Set<Long> delete_Ids, List<Object[]> update_params,
                                       List<Object[]> updateEntryParam, Set<Long> delete_interfaceIds) {

        try (TXHandle h = TX.required()) {
            try {
                // Entries are deleted before the insert, so lines just written under one of these
                // voucher ids are not removed by this delete.
                if (!delete_Ids.isEmpty()) {
                    String sql = "delete from t_fah_voucherentry_if where fid = ?";
                    List<Object[]> params = delete_Ids.stream().map(m -> new Object[]{m}).collect(Collectors.toList());
                    DB.executeBatch(FAHCommonConstant.FI, sql, params);
                }
                FahBaseDaoImpl.doInsertEx(fahVoucherLine);
                if (!updateEntryParam.isEmpty()) {
                    // 更新凭证的分录数据
                    String sql = "update t_fah_voucherentry_if set fid = ? where fid = ?";
                    DB.executeBatch(FAHCommonConstant.FI, sql, updateEntryParam);
                }
                if (!delete_interfaceIds.isEmpty()) {
                    String sql = "delete from t_fah_voucher_if where fid = ?";
                    List<Object[]> params = delete_interfaceIds.stream().map(m -> new Object[]{m}).collect(Collectors.toList());
                    DB.executeBatch(FAHCommonConstant.FI, sql, params);
                }
                // Each row of update_params must follow the placeholder order: debit total, credit
                // total, creator, attachments, booked date, business date, voucher id.
                if (!update_params.isEmpty()) {
                    String sql = "update t_fah_voucher_if set fdebitlocamount = ?,fcreditlocamount = ?,fcreatorid = ?," +
                            "fattachments = ?,fbookeddate = ?,fbizdate = ? where fid = ? ";
                    DB.executeBatch(FAHCommonConstant.FI, sql, update_params);
                }
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }


    /**
     * Buffers tracker rows for the given successful headers. Each header id gets one head row,
     * carrying the merged voucher id from the context tracker, and each joined header line gets
     * one line row. Rows are read ordered by header id, and once the running count exceeds the
     * context's pre-save maximum, the buffered rows are written at the next header boundary. Rows
     * still buffered when the loop ends stay in the builders for a later saveTrackerData call.
     */
    public static void createEvtTracker(BaseInsertSqlBuilder trackerHead, BaseInsertSqlBuilder trackerLine, Set<Long> successXLAIds,
                                        GLTaskVoucherPushContext glContext, boolean isPostToGL, boolean isPreview) {
        if (successXLAIds.isEmpty()) {
            return;
        }
        // The count starts from the rows already in the line builder, so a partly filled builder
        // reaches the flush threshold sooner.
        int index = trackerLine.getSqlParamRowCnt();
        Long lastXLAId = 0L;
        Long lastGlId = 0L;
        Map<Long, Long> srcXlaIdToMergedVchIdMap = glContext.getTracker().buildXlaIdToMergedVchIdMap();
        Map<Long, Long> srcXlaEntryIdToMergedVchEntryIdMap = glContext.getTracker().buildXlaEntryIdToMergedVchEntryIdMap();

        String tableName_h = "t_fah_ae_headers";
        String tableName_l = "t_fah_ae_lines";
        if (isPreview) {
            tableName_h = "t_fah_ae_headers_tmp";
            tableName_l = "t_fah_ae_lines_tmp";
        }

        SqlBuilder sbd = new SqlBuilder();
        sbd.append("select a.fid as xlaid, a.fsrc_billtype as srcbilltype, a.fsrc_billid as srcbillid,", new Object[0])
                .append("a.fsrceventid as srceventid, b.fentryid as xlaentryid, b.fsrc_billentryid as srcbillentryid from ", new Object[0])
                .append(tableName_h, new Object[0])
                .append(" a left join ", new Object[0]).append(tableName_l, new Object[0])
                .append(" b on a.fid = b.fid where a.fstatus = '4' and ", new Object[0])
                .appendIn("a.fid", successXLAIds.toArray());
        sbd.append(" order by a.fid", new Object[0]);
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                sbd)) {
            while (queryDataSet.hasNext()) {
                Row row = queryDataSet.next();
                // The columns are read by position, in the order of the select list above.
                Long xlaId = row.getLong(0);
                String billType = row.getString(1);
                Long billId = row.getLong(2);
                row.getLong(3);
                Long xlaEntryId = row.getLong(4);
                Long srcbillentryid = row.getLong(5);
                // With a pre-save maximum of 1000, reaching 1001 in the middle of header X does
                // not flush. X's remaining lines are still buffered, and the flush happens at the
                // first row of the next header.
                if (index > glContext.getPreSaveMaxSize()) {
                    // 因为不确定xla的行数, 因此保证单个xla的数据要完整入库
                    if (!xlaId.equals(lastXLAId)) {
                        saveTrackerData(trackerHead, trackerLine);
                        trackerHead.clearSqlParamData();
                        trackerLine.clearSqlParamData();
                        index = 0;
                    }
                }
                ISqlParamBuffer paramBuffer_head = trackerHead.getSqlParamBuffer();
                ISqlParamBuffer paramBuffer_line = trackerLine.getSqlParamBuffer();

                // A new header id starts a tracker head row, and because lastXLAId starts at 0 the
                // first row always does. lastGlId may be null when the header has no merged
                // voucher in the map.
                if (!xlaId.equals(lastXLAId)) {
                    lastGlId = srcXlaIdToMergedVchIdMap.get(xlaId);
                    paramBuffer_head.set(FahEvtTrackerHead.FSRCBILLID.getWriteIndex(), billId);
                    paramBuffer_head.set(FahEvtTrackerHead.FSRCBILLTYPE.getWriteIndex(), billType);
                    paramBuffer_head.set(FahEvtTrackerHead.FXLAHEADERID.getWriteIndex(), xlaId);
                    paramBuffer_head.set(FahEvtTrackerHead.FGLHEADERID.getWriteIndex(), lastGlId);
                    paramBuffer_head.set(FahEvtTrackerHead.FREVERSEFLAG.getWriteIndex(), glContext.getReverseStatusEnum().getCode());
                    paramBuffer_head.set(FahEvtTrackerHead.FSRCSYSTYPE.getWriteIndex(), getSysTypeAndPostGL(billType, isPostToGL));
                    paramBuffer_head.set(FahEvtTrackerHead.FREQUESTID.getWriteIndex(), glContext.getTracker().getRequestId());
                    paramBuffer_head.moveToNextParamRow();
                }
                // Because the join is a left join, a header without lines still yields one line
                // row, with a null line id.
                Long glEntryId = srcXlaEntryIdToMergedVchEntryIdMap.get(xlaEntryId);
                paramBuffer_line.set(FahEvtTrackerLine.FSRCBILLTYPE.getWriteIndex(), billType);
                paramBuffer_line.set(FahEvtTrackerLine.FSRCBILLID.getWriteIndex(), billId);
                paramBuffer_line.set(FahEvtTrackerLine.FSRCBILLENTRYID.getWriteIndex(), srcbillentryid);
                paramBuffer_line.set(FahEvtTrackerLine.FREVERSEFLAG.getWriteIndex(), glContext.getReverseStatusEnum().getCode());
                paramBuffer_line.set(FahEvtTrackerLine.FREQUESTID.getWriteIndex(), glContext.getTracker().getRequestId());
                paramBuffer_line.set(FahEvtTrackerLine.FXLAHEADERID.getWriteIndex(), xlaId);
                paramBuffer_line.set(FahEvtTrackerLine.FXLALINEID.getWriteIndex(), xlaEntryId);
                paramBuffer_line.set(FahEvtTrackerLine.FGLHEADERID.getWriteIndex(), lastGlId);
                // The GL line id is written only when posting to GL, and 0 is stored otherwise;
                // the GL header id is stored in both cases.
                paramBuffer_line.set(FahEvtTrackerLine.FGLLINEID.getWriteIndex(), isPostToGL ? glEntryId : Long.valueOf(0L));
                paramBuffer_line.moveToNextParamRow();
                lastXLAId = xlaId;
                index++;
            }
        }
    }

    /**
     * Streams the tracker rows of a request, joined to their headers of the same request, and
     * hands them to dataConsumer in numbered batches starting at 1. It returns the number of rows
     * delivered. A negative batchSize is replaced by 1000.
     */
    public static int loadEvtTrackerInfo(long taskRequestId, int batchSize, BiConsumer<Integer, List<BillToVoucherTrackerInfo>> dataConsumer) {
        if (batchSize < 0) {
            batchSize = 1000;
        }
        // This matches the eight selected columns, which are copied by position into the tracker
        // info's data array.
        final int columnCnt = 8;
        int totalCnt = 0;
        List<BillToVoucherTrackerInfo> batchList = new ArrayList<>(batchSize);

        final String sql = "select tracker.fid, " +        // 0: tracker id
                "tracker.fsrc_billtype, " +                // 1: src_billtype
                "tracker.fsrc_billid, " +                  // 2: src_billid
                "tracker.fgl_header_id, " +                // 3: merged gl id
                "aeheader.fcreatetime, " +                 // 4: xla createtime
                "aeheader.forgid, " +                      // 5: xla org id
                "aeheader.fbooktypeid, " +                 // 6: xla booktype
                "aeheader.fperiodid " +                    // 7: xla period id
                "from t_fah_evt_tracker tracker " +
                "inner join t_fah_ae_headers aeheader " +
                "on aeheader.fid = tracker.fxla_header_id " +
                "and aeheader.frequestid = ? " +
                "where tracker.frequestid = ?";


        // The request id is bound twice: once for the header join and once for the tracker filter.
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                sql, new Long[]{taskRequestId, taskRequestId})) {

            int batchNo = 0;
            BillToVoucherTrackerInfo trackerInfo;
            Object[] rowBuf;
            while (queryDataSet.hasNext()) {
                Row row = queryDataSet.next();
                trackerInfo = new BillToVoucherTrackerInfo();
                rowBuf = trackerInfo.get_data();
                for (int i = 0; i < columnCnt; i++) {
                    rowBuf[i] = row.get(i);
                }
                batchList.add(trackerInfo);
                // A batch is delivered once it holds more than batchSize rows or the last row has
                // been read, so with batchSize 1000 a full batch carries 1001 rows. The same list
                // object is cleared after each call, so the consumer must copy anything it keeps.
                if (batchList.size() > batchSize || !queryDataSet.hasNext()) {
                    batchNo++;

                    dataConsumer.accept(batchNo, batchList);
                    totalCnt += batchList.size();
                    batchList.clear();
                }
            }

        }
        return totalCnt;
    }


    /**
     * Picks one of four codes. Bill types starting with fah_e_ take the EXT codes and all others
     * the INNER codes, crossed with whether the voucher posts to GL.
     */
    private static String getSysTypeAndPostGL(String billType, boolean isPostToGL) {
        String sysTypeAndPostGL;
        if (isPostToGL) {
            if (billType.startsWith("fah_e_")) {
                sysTypeAndPostGL = FahEventSrcSysTypeAndPostGLFlagEnum.EXT_POST_GL.getCode();
            } else {
                sysTypeAndPostGL = FahEventSrcSysTypeAndPostGLFlagEnum.INNER_POST_GL.getCode();
            }
        } else {
            if (billType.startsWith("fah_e_")) {
                sysTypeAndPostGL = FahEventSrcSysTypeAndPostGLFlagEnum.EXT_NO_NEED_POST_GL.getCode();
            } else {
                sysTypeAndPostGL = FahEventSrcSysTypeAndPostGLFlagEnum.INNER_NO_NEED_POST_GL.getCode();
            }
        }
        return sysTypeAndPostGL;
    }

    /**
     * Writes the buffered head rows first and then the line rows; this method opens no transaction
     * of its own.
     */
    public static void saveTrackerData(BaseInsertSqlBuilder trackerHead, BaseInsertSqlBuilder trackerLine) {
        FahBaseDaoImpl.doInsertEx(trackerHead);
        FahBaseDaoImpl.doInsertEx(trackerLine);
    }

    /**
     * 用于检查Push时候，暂时保存的下游凭证，是否还存在
     */
    public static Boolean checkContext(GLTaskVoucherPushContext context) {
        // Reduces the context's pending ids in place to those that still exist as status-'4'
        // staged heads, and returns whether any remain. A null context or an empty pending list
        // returns false without querying.
        if (context == null || context.getNextBatchIds().isEmpty()) {
            return false;
        }
        List<Long> ids = new ArrayList<>(context.getNextBatchIds().size());
        String id_str = QFilterBuilder.buildSQLParamHolder(context.getNextBatchIds().size());
        String sql = "select fid from t_fah_voucher_if where fstatus = '4' and fid in " + id_str;
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                sql, context.getNextBatchIds().toArray())) {
            for (Row row : queryDataSet) {
                Long hasVoucherId = row.getLong("fid");
                ids.add(hasVoucherId);
            }
        }
        // The pending list is replaced by the query result, so ids that vanished or changed status
        // drop out, and the order follows the rows returned.
        context.getNextBatchIds().clear();
        context.getNextBatchIds().addAll(ids);
        if (context.getNextBatchIds().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the given headers cover every status-'4' header of their source
     * bills. With xlaIds {10,11} from bill B whose headers are {10,11,12}, id 12 lies outside the
     * set, so the answer is false. If none of the given ids has a status-'4' header, the answer is
     * false too.
     */
    public static boolean queryAndCheckOneBillToOneVoucher(Set<Long> xlaIds) {
        SqlBuilder querySql = new SqlBuilder();
        querySql.append("select fsrc_billid from t_fah_ae_headers where ", new Object[0])
                .appendIn(" fid ", xlaIds.toArray())
                .append(" and fstatus = ?", new Object[]{"4"});
        List<Long> srcIds = new ArrayList<>(xlaIds.size());
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                querySql)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                srcIds.add(iterator.next().getLong("fsrc_billid"));
            }
        }
        if (srcIds.isEmpty()) {
            return false;
        }
        SqlBuilder querySql_check = new SqlBuilder();
        querySql_check.append("select fid from t_fah_ae_headers where ", new Object[0])
                .appendIn(" fsrc_billid ", srcIds.toArray())
                .append(" and fstatus = ?", new Object[]{"4"});
        List<Long> fXlaIds = new ArrayList<>(srcIds.size());
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao", FAHCommonConstant.FI,
                querySql_check)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Long fXlaId = iterator.next().getLong("fid");
                // Only headers of the same bills that lie outside the given set are collected, so
                // any entry here means a bill is spread over headers that were not passed in.
                if (!xlaIds.contains(fXlaId)) {
                    fXlaIds.add(fXlaId);
                }
            }
        }
        if (fXlaIds.isEmpty()) {
            return true;
        }
        return false;
    }
}
