/*
 * Clears the main and supplementary cash flow data (item, amount and, for main, the assist group)
 * on GL voucher entries, choosing what to clear from the mix of account kinds on the voucher.
 * clearCashFlowAndSupData first zeroes rows with no account. It then classifies the voucher into a
 * letter code from its cash, sunyi and other rows, and dispatches to a full clear or to the F or G
 * rule sets, both of which depend on the local-set flag. Each path edits the in-memory entries and
 * their linked biz entries in the task result, and runs direct updates on t_gl_voucherentry for
 * pre-saved vouchers. When isClear is set, it also records cleared entry IDs in dataMap under the
 * four CLEAR_ keys. clearMainNSupItem reads that map and zeroes matching rows in
 * t_ai_bizvoucherentry, so it has to run after the clearing calls have filled it.
 */
package kd.fi.ai.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.AccountView;
import kd.fi.ai.builder.IBuildVchContext;
import kd.fi.ai.builder.ISingleTaskResult;
import kd.fi.ai.mservice.builder.buildresult.BizVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntry;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.bd.util.CashflowLocalSetUtil;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.utils.ParamUtils;

/**
 * 凭证现金流量工具类
 */
public class VoucherCashFlowUtils {
    private static final Log logger = LogFactory.getLog(VoucherCashFlowUtils.class);
    /**
     * Same string as the tag passed to DB.queryDataSet in the F and G paths.
     */
    private static final String algoKey = "kd.fi.ai.util.VoucherCashFlowUtils";
    /**
     * Keys of the shared dataMap. Each maps to the set of entry IDs whose main or supplementary
     * cash flow data was cleared, split into biz entries and GL entries. clearMainNSupItem looks
     * them up by the same literal strings.
     */
    public static final String CLEAR_MAIN_BIZ = "CLEAR_MAIN_BIZ";
    public static final String CLEAR_MAIN_GL = "CLEAR_MAIN_GL";
    public static final String CLEAR_SUP_BIZ = "CLEAR_SUP_BIZ";
    public static final String CLEAR_SUP_GL = "CLEAR_SUP_GL";

    /**
     * Zeroes cash flow data on rows with no account (see clearMainAndSup), then turns on the
     * voucher's account-kind flags from its rows. The flags are only ever set to true here, never
     * reset, and calculation_curr_voucher_type later ORs them with its own row counts.
     */
    public static void processCashFlowItem(GLVoucher glVoucher, IBuildVchContext context, ISingleTaskResult taskResult, Map<String, Set<Long>> dataMap, boolean isClear) {
        VoucherCashFlowUtils.clearMainAndSup(glVoucher, taskResult, dataMap, isClear);
        //记录账号类型
        List<GLVoucherEntry> allRows = glVoucher.getEntryRows();
        // Each row sets exactly one flag, tested in the order cash, sunyi, other, so a cash row on
        // a sunyi account counts only as cash here.
        for (GLVoucherEntry row : allRows) {
            if (row.isCashAcct()) {
                glVoucher.setHasCashAcct(true);
            } else if (BaseDataLoader.loadAccount(context, row.getAccountId()).isIssunyi()) {
                glVoucher.setHasSyAcct(true);
            } else {
                glVoucher.setHasNcNpAcct(true);
            }
        }
    }

    /**
     * 清空现金流量项目与弹性字段
     *
     * @param glvoucher 凭证
     * @param context   操作上下文
     */
    public static void clearCashFlowAndSupData(GLVoucher glvoucher, IBuildVchContext context, boolean isWriteLog, ISingleTaskResult bookResult, Map<String, Set<Long>> dataMap, boolean isClear) {

        // Delegates with a null gl2glSet, so any pre-saved clearing targets only this voucher's
        // own ID (see getCleanCFVchId).
        clearCashFlowAndSupData(glvoucher, context, isWriteLog, bookResult, dataMap, null, isClear);
    }

    /**
     * Main entry point: clears accountless rows, then picks a clearing strategy from the voucher
     * type code. isWriteLog turns on timing and decision logging. bookResult may be null, in which
     * case linked biz entries are left alone. dataMap must be non-null whenever isClear is true
     * and something is cleared, because cleared IDs are added to it.
     */
    public static void clearCashFlowAndSupData(GLVoucher glvoucher, IBuildVchContext context, boolean isWriteLog, ISingleTaskResult bookResult, Map<String, Set<Long>> dataMap, Map<Long, Set<Long>> gl2glSet, boolean isClear) {

        // A null voucher returns before anything is touched or logged.
        if (glvoucher == null) {
            return;
        }
        long startTime = System.currentTimeMillis();
        //先清基本信息
        VoucherCashFlowUtils.clearMainAndSup(glvoucher, bookResult, dataMap, isClear);

        // Local-set mode is looked up from the voucher's org and booked date. It flips which rows
        // keep supplementary data in the F and G strategies.
        boolean isLocalSet = CashflowLocalSetUtil.isLocalSetThread(glvoucher.getOrgId(), glvoucher.getBookedDate());
        // Classification reads the rows after accountless ones were zeroed. It also uses the flags
        // set by processCashFlowItem if that ran earlier.
        String curr_voucher_type = calculation_curr_voucher_type(glvoucher, context);
        if (isWriteLog) {
            logger.info("--DAP--clearCashFlowAndSupData:isLocalSet:" + isLocalSet + ";curr_voucher_type:" + curr_voucher_type);
        }
        switch (curr_voucher_type) {
            // Cash-only vouchers always lose all cash flow data, whatever the no-clear parameter
            // says.
            case "A":
                VoucherCashFlowUtils.clearAllCashFlowAndSupItemData(glvoucher, bookResult, dataMap, gl2glSet, isWriteLog, isClear);
                break;
            // B and C are fully cleared unless ParamUtils.isGenVoucherNoClear() returns true. In
            // that case only the accountless rows cleared above are affected.
            case "B":
            case "C":
                if (!ParamUtils.isGenVoucherNoClear()) {
                    VoucherCashFlowUtils.clearAllCashFlowAndSupItemData(glvoucher, bookResult, dataMap, gl2glSet, isWriteLog,isClear);
                }
                break;
            // Every voucher with a cash row plus at least one other kind of row uses the G rules.
            // These are the only rules that look at the main item's isdealactivity flag.
            case "D":
            case "G":
            case "E":
                VoucherCashFlowUtils.clearCashFlowAndSupItemData_Model_G(glvoucher, context, isLocalSet, bookResult, dataMap, gl2glSet, isWriteLog,isClear);
                break;
            // Sunyi-plus-other vouchers without cash use the F rules, again skipped when the
            // no-clear parameter is on.
            case "F":
                if (!ParamUtils.isGenVoucherNoClear()) {
                    VoucherCashFlowUtils.clearCashFlowAndSupItemData_Model_F(glvoucher, context, isLocalSet, bookResult, dataMap, gl2glSet, isWriteLog,isClear);
                }
                break;
            default:
                break;
        }
        if (isWriteLog) {
            logger.info("--DAP--clearCashFlowAndSupData:--end:voucherId" + glvoucher.getId() + ";time:" + (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * Zeroes main and supplementary fields on every row whose account ID is 0, leaving other rows
     * alone. With isClear, each such GL entry ID goes into both CLEAR_MAIN_GL and CLEAR_SUP_GL.
     * Each linked biz entry, found through the result's GL-to-biz map, is zeroed as well. A biz ID
     * is recorded for both biz keys only when it is in the result's to-update set.
     */
    private static void clearMainAndSup(GLVoucher glvoucher, ISingleTaskResult result, Map<String, Set<Long>> dataMap, boolean isClear) {
        List<Long> clearGlEntryPks = new LinkedList();
        List<Long> clearBizEntryPks = new LinkedList();
        List<GLVoucherEntry> allrows = glvoucher.getEntryRows();
        Iterator rowIterator = allrows.iterator();

        // The while(true) wrapper runs exactly once: the inner loop walks the rows and the
        // unconditional return ends the method.
        while (true) {
            while (rowIterator.hasNext()) {
                GLVoucherEntry row = (GLVoucherEntry) rowIterator.next();
                if (row.getAccountId() == 0L) {
                    row.setMaincfitemID(0L);
                    row.setMaincfamount(BigDecimal.ZERO);
                    row.setMaincfassgrp(0L);
                    row.setSupcfitemID(0L);
                    row.setSupcfamount(BigDecimal.ZERO);
                    if (isClear) {
                        clearGlEntryPks.add(row.getEntryId());
                        // A null result or a GL entry with no mapping skips the biz side; the GL
                        // entry ID is still recorded.
                        if (result != null && result.getGToBEntryIDMap().get(row.getEntryId()) != null) {
                            Iterator bizEntryIterator = ((Set) result.getGToBEntryIDMap().get(row.getEntryId())).iterator();

                            while (bizEntryIterator.hasNext()) {
                                Long bizEntryId = (Long) bizEntryIterator.next();
                                BizVoucherEntry bizVoucherEntry = result.getBizEntriesMap().get(bizEntryId);
                                // A mapped biz ID that is missing from the biz entries map is not
                                // zeroed in memory, but it can still be recorded for the database
                                // update.
                                if (bizVoucherEntry != null) {
                                    bizVoucherEntry.setMaincfitemID(0L);
                                    bizVoucherEntry.setMaincfamount(BigDecimal.ZERO);
                                    bizVoucherEntry.setMaincfassgrp(0L);
                                    bizVoucherEntry.setSupcfitemID(0L);
                                    bizVoucherEntry.setSupcfamount(BigDecimal.ZERO);
                                }

                                if (result.getToUpdateBizEntryIDs().contains(bizEntryId)) {
                                    clearBizEntryPks.add(bizEntryId);
                                }
                            }
                        }
                    }
                }
            }
            // computeIfAbsent creates each set on first use, so several vouchers can accumulate
            // into the same map; the HashSet drops IDs already recorded.
            if (isClear) {
                if (!clearGlEntryPks.isEmpty()) {
                    dataMap.computeIfAbsent(CLEAR_MAIN_GL, o -> {
                        return new HashSet();
                    }).addAll(clearGlEntryPks);
                    dataMap.computeIfAbsent(CLEAR_SUP_GL, o -> {
                        return new HashSet();
                    }).addAll(clearGlEntryPks);
                }

                if (!clearBizEntryPks.isEmpty()) {
                    dataMap.computeIfAbsent(CLEAR_MAIN_BIZ, o -> {
                        return new HashSet();
                    }).addAll(clearBizEntryPks);
                    dataMap.computeIfAbsent(CLEAR_SUP_BIZ, o -> {
                        return new HashSet();
                    }).addAll(clearBizEntryPks);
                }
            }
            return;
        }
    }

    /**
     * F rules (sunyi and other accounts, no cash): every row loses its main cash flow data.
     * Supplementary data is kept only on one side: on sunyi rows in local-set mode, and on
     * non-sunyi rows otherwise. For example, with isLocalSet false, a sunyi row and a non-sunyi
     * row both lose main data, but only the sunyi row loses its supplementary item and amount.
     * Pre-saved vouchers get the same rules applied to their stored rows.
     */
    private static void clearCashFlowAndSupItemData_Model_F(GLVoucher glvoucher, IBuildVchContext context, boolean isLocalSet, ISingleTaskResult bookResult, Map<String, Set<Long>> dataMap, Map<Long, Set<Long>> gl2glSet, boolean isWriteLog, boolean isClear) {
        List<Long> clearMainGlEntryPks = new LinkedList();
        List<Long> clearMainBizEntryPks = new LinkedList();
        List<Long> clearSupGlEntryPks = new LinkedList();
        List<Long> clearSupBizEntryPks = new LinkedList();
        List<GLVoucherEntry> allrows = glvoucher.getEntryRows();

        for (Iterator rowIterator = allrows.iterator(); rowIterator.hasNext(); ) {
            GLVoucherEntry row = (GLVoucherEntry) rowIterator.next();
            row.setMaincfitemID(0L);
            row.setMaincfamount(BigDecimal.ZERO);
            row.setMaincfassgrp(0L);
            // clearTaskResult is asked for main data only here; supplementary biz clearing follows
            // in the branch below when the account rule calls for it.
            if (isClear) {
                clearMainGlEntryPks.add(row.getEntryId());
                clearTaskResult(bookResult, row.getEntryId(), clearMainBizEntryPks, clearSupBizEntryPks, true, false);
            }
            //根据账号判断是否清结构
            if (BaseDataLoader.loadAccount(context, row.getAccountId()).isIssunyi()) {
                // When not local, sunyi rows drop supplementary data; in local mode they keep it.
                if (!isLocalSet) {
                    row.setSupcfitemID(0L);
                    row.setSupcfamount(BigDecimal.ZERO);
                    if (isClear) {
                        clearSupGlEntryPks.add(row.getEntryId());
                        // null is passed as the main list because clearMain is false, and
                        // clearTaskResult never touches that list in that case.
                        clearTaskResult(bookResult, row.getEntryId(), (List) null, clearSupBizEntryPks, false, true);
                    }
                }
            } else if (isLocalSet) {
                row.setSupcfitemID(0L);
                row.setSupcfamount(BigDecimal.ZERO);
                if (isClear) {
                    clearSupGlEntryPks.add(row.getEntryId());
                    clearTaskResult(bookResult, row.getEntryId(), (List) null, clearSupBizEntryPks, false, true);
                }
            }
        }
        // When isPreSaveEntry is true, the same rules are applied through direct SQL to rows
        // stored in t_gl_voucherentry, covering every voucher ID returned by getCleanCFVchId.
        if (glvoucher.isPreSaveEntry()) {
            // Main cash flow data is zeroed on all stored rows of those vouchers, matching the
            // unconditional main clear in the loop above.
            VoucherCashFlowUtils.cleanPreSaveCashFlow("update t_gl_voucherentry set fmaincfitemid=0,fmaincfamount=0,fmaincfassgrpid=0 where ", glvoucher.getId(), gl2glSet, isWriteLog);
            Set<Long> need_del_entryids = new HashSet(16);
            // The same voucher ID set is fetched again here to select stored rows for the
            // supplementary rule.
            Set<Long> cleanCFVchId = VoucherCashFlowUtils.getCleanCFVchId(glvoucher.getId(), gl2glSet, isWriteLog);
            List<Collection<Long>> splitIdSet = DapBuildVoucherCommonUtil.splitCollection(cleanCFVchId, 1999);
            Iterator splitIterator = splitIdSet.iterator();

            while (splitIterator.hasNext()) {
                Collection<Long> splitIds = (Collection) splitIterator.next();
                SqlBuilder builder = new SqlBuilder();
                // Only stored rows that still carry a supplementary item or amount are read, since
                // the others have nothing left to clear.
                builder.append("select fentryid,faccountid,fmaincfitemid from t_gl_voucherentry where (fsuppcfitemid!=0 or fsuppcfamount!=0) and ", new Object[0]).appendIn("fid", splitIds.toArray());
                // Reads use the fi route, while the updates in clearSupItem go through the gl
                // route.
                DataSet queryDataSet = DB.queryDataSet("kd.fi.ai.util.VoucherCashFlowUtils", DBRoute.of("fi"), builder);
                // error holds a failure from the loop, so that a later close failure is attached
                // as suppressed instead of replacing it; the DataSet is closed on every path.
                Throwable error = null;

                try {
                    Iterator dataIterator = queryDataSet.iterator();

                    while (dataIterator.hasNext()) {
                        Row row = (Row) dataIterator.next();
                        Long acctId = row.getLong("faccountid");
                        // Same account rule as the in-memory loop: sunyi rows qualify only when
                        // not local, other rows only when local.
                        if (BaseDataLoader.loadAccount(context, acctId).isIssunyi()) {
                            if (!isLocalSet) {
                                need_del_entryids.add(row.getLong("fentryid"));
                            }
                        } else if (isLocalSet) {
                            need_del_entryids.add(row.getLong("fentryid"));
                        }
                    }
                } catch (Throwable t) {
                    error = t;
                    throw t;
                } finally {
                    if (queryDataSet != null) {
                        if (error != null) {
                            try {
                                queryDataSet.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        } else {
                            queryDataSet.close();
                        }
                    }

                }
            }

            // Matching stored rows are zeroed in one pass. With isClear they are also added to the
            // GL supplementary list, so their biz rows are cleared later too.
            if (!need_del_entryids.isEmpty()) {
                clearSupItem(need_del_entryids);
                if (isClear) {
                    clearSupGlEntryPks.addAll(need_del_entryids);
                }
            }
        }

        // Each list is merged into dataMap only when non-empty, so a voucher that cleared nothing
        // adds no keys.
        if (isClear) {
            if (!clearMainGlEntryPks.isEmpty()) {
                dataMap.computeIfAbsent(CLEAR_MAIN_GL, o -> {
                    return new HashSet();
                }).addAll(clearMainGlEntryPks);
            }

            if (!clearSupGlEntryPks.isEmpty()) {
                dataMap.computeIfAbsent(CLEAR_SUP_GL, o -> {
                    return new HashSet();
                }).addAll(clearSupGlEntryPks);
            }

            if (!clearMainBizEntryPks.isEmpty()) {
                dataMap.computeIfAbsent(CLEAR_MAIN_BIZ, o -> {
                    return new HashSet();
                }).addAll(clearMainBizEntryPks);
            }

            if (!clearSupBizEntryPks.isEmpty()) {
                dataMap.computeIfAbsent(CLEAR_SUP_BIZ, o -> {
                    return new HashSet();
                }).addAll(clearSupBizEntryPks);
            }
        }

    }

    /**
     * G rules, used for D, E and G vouchers (a cash row plus sunyi or other rows). Which fields
     * are cleared depends on local-set mode, the row kind and, for supplementary data, whether the
     * main item is flagged isdealactivity. Not local: cash rows lose everything, sunyi rows lose
     * supplementary data when the main item is 0 or flagged, and other rows when it is 0 or not
     * flagged. Local: sunyi rows lose main data only, other rows lose both, and cash rows lose
     * supplementary data when the main item is 0 or not flagged.
     */
    private static void clearCashFlowAndSupItemData_Model_G(GLVoucher glvoucher, IBuildVchContext context, boolean isLocalSet, ISingleTaskResult bookResult, Map<String, Set<Long>> dataMap, Map<Long, Set<Long>> gl2glSet, boolean isWriteLog, boolean isClear) {
        List<Long> clearMainGlEntryPks = new LinkedList();
        List<Long> clearMainBizEntryPks = new LinkedList();
        List<Long> clearSupGlEntryPks = new LinkedList();
        List<Long> clearSupBizEntryPks = new LinkedList();
        List<GLVoucherEntry> allrows = glvoucher.getEntryRows();
        Iterator rowIterator = allrows.iterator();

        // The nested while(true) loops run once; the row loop is followed by an unconditional
        // return.
        while (true) {
            while (true) {
                while (rowIterator.hasNext()) {
                    GLVoucherEntry row = (GLVoucherEntry) rowIterator.next();
                    if (isLocalSet) {
                        // In local mode, every non-cash row loses its main data.
                        if (!row.isCashAcct()) {
                            if (BaseDataLoader.loadAccount(context, row.getAccountId()).isIssunyi()) {
                                row.setMaincfitemID(0L);
                                row.setMaincfamount(BigDecimal.ZERO);
                                row.setMaincfassgrp(0L);
                                if (isClear) {
                                    clearMainGlEntryPks.add(row.getEntryId());
                                    clearTaskResult(bookResult, row.getEntryId(), clearMainBizEntryPks, clearSupBizEntryPks, true, false);
                                }
                            } else {
                                row.setMaincfitemID(0L);
                                row.setMaincfamount(BigDecimal.ZERO);
                                row.setMaincfassgrp(0L);
                                row.setSupcfitemID(0L);
                                row.setSupcfamount(BigDecimal.ZERO);
                                if (isClear) {
                                    clearMainGlEntryPks.add(row.getEntryId());
                                    clearSupGlEntryPks.add(row.getEntryId());
                                    clearTaskResult(bookResult, row.getEntryId(), clearMainBizEntryPks, clearSupBizEntryPks, true, true);
                                }
                            }
                        } else if (row.getMaincfitemID() == 0L || row.getMaincfitemID() != 0L && !BaseDataLoader.loadCashflowItem(context, row.getMaincfitemID()).isIsdealactivity()) {
                            row.setSupcfitemID(0L);
                            row.setSupcfamount(BigDecimal.ZERO);
                            if (isClear) {
                                clearSupGlEntryPks.add(row.getEntryId());
                                clearTaskResult(bookResult, row.getEntryId(), clearMainBizEntryPks, clearSupBizEntryPks, false, true);
                            }
                        }
                    } else if (row.isCashAcct()) {
                        row.setMaincfitemID(0L);
                        row.setMaincfamount(BigDecimal.ZERO);
                        row.setMaincfassgrp(0L);
                        row.setSupcfitemID(0L);
                        row.setSupcfamount(BigDecimal.ZERO);
                        if (isClear) {
                            clearMainGlEntryPks.add(row.getEntryId());
                            clearSupGlEntryPks.add(row.getEntryId());
                            clearTaskResult(bookResult, row.getEntryId(), clearMainBizEntryPks, clearSupBizEntryPks, true, true);
                        }
                    } else if (BaseDataLoader.loadAccount(context, row.getAccountId()).isIssunyi()) {
                        // This is the inverse of the other-row rule below: a sunyi row keeps
                        // supplementary data only when its main item is set and not flagged
                        // isdealactivity.
                        if (row.getMaincfitemID() == 0L || row.getMaincfitemID() != 0L && BaseDataLoader.loadCashflowItem(context, row.getMaincfitemID()).isIsdealactivity()) {
                            row.setSupcfitemID(0L);
                            row.setSupcfamount(BigDecimal.ZERO);

                            if (isClear) {
                                clearSupGlEntryPks.add(row.getEntryId());
                                clearTaskResult(bookResult, row.getEntryId(), clearMainBizEntryPks, clearSupBizEntryPks, false, true);
                            }
                        }
                    } else if (row.getMaincfitemID() == 0L || row.getMaincfitemID() != 0L && !BaseDataLoader.loadCashflowItem(context, row.getMaincfitemID()).isIsdealactivity()) {
                        row.setSupcfitemID(0L);
                        row.setSupcfamount(BigDecimal.ZERO);

                        if (isClear) {
                            clearSupGlEntryPks.add(row.getEntryId());
                            clearTaskResult(bookResult, row.getEntryId(), clearMainBizEntryPks, clearSupBizEntryPks, false, true);
                        }
                    }
                }
                // For pre-saved vouchers, the stored rows of every voucher from getCleanCFVchId
                // are checked again and cleared through SQL, with main and supplementary IDs
                // gathered separately.
                if (glvoucher.isPreSaveEntry()) {
                    Set<Long> need_del_entryids_main = new HashSet(16);
                    Set<Long> need_del_entryids_sup = new HashSet(16);
                    Set<Long> cleanCFVchId = VoucherCashFlowUtils.getCleanCFVchId(glvoucher.getId(), gl2glSet, isWriteLog);
                    List<Collection<Long>> splitIdSet = DapBuildVoucherCommonUtil.splitCollection(cleanCFVchId, 1999);
                    Iterator splitIterator = splitIdSet.iterator();
                    while (splitIterator.hasNext()) {
                        Collection<Long> splitIds = (Collection) splitIterator.next();
                        SqlBuilder builder = new SqlBuilder();
                        // Only stored rows with a non-zero supplementary item or amount are read,
                        // so in this path main data is cleared in the database only on those rows.
                        // The F path, by contrast, clears main data on all stored rows.
                        builder.append("select fentryid,faccountid,fmaincfitemid from t_gl_voucherentry where (fsuppcfitemid!=0 or fsuppcfamount!=0) and ", new Object[0]).appendIn("fid", splitIds.toArray());
                        DataSet queryDataSet = DB.queryDataSet("kd.fi.ai.util.VoucherCashFlowUtils", DBRoute.of("fi"), builder);
                        Throwable error = null;
                        try {
                            Iterator dataIterator = queryDataSet.iterator();

                            while (dataIterator.hasNext()) {
                                Row row = (Row) dataIterator.next();
                                Long entryId = row.getLong("fentryid");
                                Long acctId = row.getLong("faccountid");
                                Long maincfitemId = row.getLong("fmaincfitemid");
                                // Cash-type here means the loaded account is cash, bank or cash
                                // equivalent, read from the account itself rather than from the
                                // entry's isCashAcct flag.
                                AccountView loadAccount = BaseDataLoader.loadAccount(context, acctId);
                                if (loadAccount.isIscash() || loadAccount.isIsbank() || loadAccount.isIscashequivalent()) {
                                    if (isLocalSet) {
                                        // The guard reduces to "main item set and flagged
                                        // isdealactivity": local cash rows that meet it keep their
                                        // data, and all others lose supplementary data only.
                                        if (maincfitemId != 0L && (maincfitemId == 0L || BaseDataLoader.loadCashflowItem(context, maincfitemId).isIsdealactivity())) {
                                            continue;
                                        }
                                        need_del_entryids_sup.add(entryId);
                                        continue;
                                    }
                                    // When not local, cash rows lose both parts, matching the
                                    // in-memory branch.
                                    need_del_entryids_main.add(entryId);
                                    need_del_entryids_sup.add(entryId);
                                    continue;
                                }
                                if (loadAccount.isIssunyi()) {
                                    if (isLocalSet) {
                                        // Local sunyi rows lose main data only.
                                        need_del_entryids_main.add(entryId);
                                        continue;
                                    }
                                    // When not local, a sunyi row is skipped if its main item is
                                    // set and not flagged, so it is cleared when the item is 0 or
                                    // flagged.
                                    if (maincfitemId != 0L && (maincfitemId == 0L || !BaseDataLoader.loadCashflowItem(context, maincfitemId).isIsdealactivity())) {
                                        continue;
                                    }
                                    need_del_entryids_sup.add(entryId);
                                    continue;
                                }
                                // Local rows on other accounts lose both parts.
                                if (isLocalSet) {
                                    need_del_entryids_main.add(entryId);
                                    need_del_entryids_sup.add(entryId);
                                    continue;
                                }
                                // When not local, other rows keep supplementary data only with a
                                // set, flagged main item.
                                if (maincfitemId != 0L && (maincfitemId == 0L || BaseDataLoader.loadCashflowItem(context, maincfitemId).isIsdealactivity())) {
                                    continue;
                                }
                                need_del_entryids_sup.add(entryId);
                            }
                        } catch (Throwable throwable) {
                            error = throwable;
                            throw throwable;
                        } finally {
                            if (queryDataSet != null) {
                                if (error != null) {
                                    try {
                                        queryDataSet.close();
                                    } catch (Throwable throwable) {
                                        error.addSuppressed(throwable);
                                    }
                                } else {
                                    queryDataSet.close();
                                }
                            }
                        }
                    }

                    // Main and supplementary updates are separate statements, each batched by
                    // entry ID through clearMainItem and clearSupItem.
                    if (!need_del_entryids_main.isEmpty()) {
                        clearMainItem(need_del_entryids_main);
                        if (isClear) {
                            clearMainGlEntryPks.addAll(need_del_entryids_main);
                        }
                    }
                    if (!need_del_entryids_sup.isEmpty()) {
                        clearSupItem(need_del_entryids_sup);
                        if (isClear) {
                            clearSupGlEntryPks.addAll(need_del_entryids_sup);
                        }
                    }
                }
                // The lists can hold the same ID twice, because clearTaskResult may add one biz ID
                // twice; the HashSets in dataMap collapse the repeats.
                if (isClear) {
                    if (!clearMainGlEntryPks.isEmpty()) {
                        dataMap.computeIfAbsent(CLEAR_MAIN_GL, o -> {
                            return new HashSet();
                        }).addAll(clearMainGlEntryPks);
                    }
                    if (!clearSupGlEntryPks.isEmpty()) {
                        dataMap.computeIfAbsent(CLEAR_SUP_GL, o -> {
                            return new HashSet();
                        }).addAll(clearSupGlEntryPks);
                    }
                    if (!clearMainBizEntryPks.isEmpty()) {
                        dataMap.computeIfAbsent(CLEAR_MAIN_BIZ, o -> {
                            return new HashSet();
                        }).addAll(clearMainBizEntryPks);
                    }
                    if (!clearSupBizEntryPks.isEmpty()) {
                        dataMap.computeIfAbsent(CLEAR_SUP_BIZ, o -> {
                            return new HashSet();
                        }).addAll(clearSupBizEntryPks);
                    }
                }
                return;
            }
        }
    }

    /**
     * Carries a GL entry's clearing over to every biz entry linked to it in the result's GL-to-biz
     * map: main fields when clearMain is set, supplementary fields when clearSup is set. A biz ID
     * is added to the matching list only if it is in getToUpdateBizEntryIDs. The list for a false
     * flag is never touched, so callers may pass null there. A null result or an unmapped GL entry
     * does nothing.
     */
    private static void clearTaskResult(ISingleTaskResult result, long entryId, List<Long> clearMainBizEntryPks, List<Long> clearSupBizEntryPks, boolean clearMain, boolean clearSup) {

        if (result != null && result.getGToBEntryIDMap().get(entryId) != null) {
            Iterator bizEntryIterator = ((Set) result.getGToBEntryIDMap().get(entryId)).iterator();

            while (bizEntryIterator.hasNext()) {
                Long bizEntryId = (Long) bizEntryIterator.next();
                BizVoucherEntry bizVoucherEntry = result.getBizEntriesMap().get(bizEntryId);
                // A biz ID with no entry object skips the in-memory zeroing, but it is still
                // recorded below if it is due for update.
                if (bizVoucherEntry != null) {
                    if (clearMain) {
                        bizVoucherEntry.setMaincfitemID(0L);
                        bizVoucherEntry.setMaincfamount(BigDecimal.ZERO);
                        bizVoucherEntry.setMaincfassgrp(0L);

                        if (result.getToUpdateBizEntryIDs().contains(bizEntryId)) {
                            clearMainBizEntryPks.add(bizEntryId);
                        }
                    }
                    if (clearSup) {
                        bizVoucherEntry.setSupcfitemID(0L);
                        bizVoucherEntry.setSupcfamount(BigDecimal.ZERO);
                        if (result.getToUpdateBizEntryIDs().contains(bizEntryId)) {
                            clearSupBizEntryPks.add(bizEntryId);
                        }
                    }
                }

                // For an entry object that exists, this records the ID a second time in the same
                // list; the duplicates disappear once the lists are merged into dataMap's sets.
                if (result.getToUpdateBizEntryIDs().contains(bizEntryId)) {
                    if (clearMain) {
                        clearMainBizEntryPks.add(bizEntryId);
                    }
                    if (clearSup) {
                        clearSupBizEntryPks.add(bizEntryId);
                    }
                }
            }
        }
    }

    /**
     * @param glvoucher 一张原始凭证
     * 清除分录的现金流量项目和弹性域值
     */
    private static void clearAllCashFlowAndSupItemData(GLVoucher glvoucher, ISingleTaskResult result, Map<String, Set<Long>> dataMap, Map<Long, Set<Long>> gl2glSet, boolean isWriteLog, boolean isClear) {

        // Each list feeds both keys of its side, because every row loses main and supplementary
        // data alike.
        List<Long> clearGlEntryPks = new LinkedList();
        List<Long> clearBizEntryPks = new LinkedList();
        List<GLVoucherEntry> allrows = glvoucher.getEntryRows();
        Iterator rowIterator = allrows.iterator();
        // The nested while(true) loops run once and end at the return.
        while (true) {
            while (true) {
                while (rowIterator.hasNext()) {
                    GLVoucherEntry row = (GLVoucherEntry) rowIterator.next();
                    row.setMaincfitemID(0L);
                    row.setMaincfamount(BigDecimal.ZERO);
                    row.setMaincfassgrp(0L);
                    row.setSupcfitemID(0L);
                    row.setSupcfamount(BigDecimal.ZERO);
                    // With isClear, every GL entry ID is recorded whatever its account, and linked
                    // biz entries are zeroed in memory as in clearMainAndSup.
                    if (isClear) {
                        clearGlEntryPks.add(row.getEntryId());
                        if (result != null && result.getGToBEntryIDMap().get(row.getEntryId()) != null) {
                            Iterator bizEntryIterator = ((Set) result.getGToBEntryIDMap().get(row.getEntryId())).iterator();

                            while (bizEntryIterator.hasNext()) {
                                Long bizEntryId = (Long) bizEntryIterator.next();
                                BizVoucherEntry bizVoucherEntry = result.getBizEntriesMap().get(bizEntryId);
                                if (bizVoucherEntry != null) {
                                    bizVoucherEntry.setMaincfitemID(0L);
                                    bizVoucherEntry.setMaincfamount(BigDecimal.ZERO);
                                    bizVoucherEntry.setMaincfassgrp(0L);
                                    bizVoucherEntry.setSupcfitemID(0L);
                                    bizVoucherEntry.setSupcfamount(BigDecimal.ZERO);
                                }
                                if (result.getToUpdateBizEntryIDs().contains(bizEntryId)) {
                                    clearBizEntryPks.add(bizEntryId);
                                }
                            }
                        }
                    }
                }
                // Pre-saved vouchers get every cash flow column zeroed in the stored rows of all
                // voucher IDs from getCleanCFVchId, with no per-row checks.
                if (glvoucher.isPreSaveEntry()) {
                    VoucherCashFlowUtils.cleanPreSaveCashFlow("update t_gl_voucherentry set fmaincfitemid=0,fmaincfamount=0,fmaincfassgrpid=0,fsuppcfitemid=0,fsuppcfamount=0 where ", glvoucher.getId(), gl2glSet, isWriteLog);
                }
                if (isClear) {
                    if (!clearGlEntryPks.isEmpty()) {
                        dataMap.computeIfAbsent(CLEAR_MAIN_GL, o -> {
                            return new HashSet();
                        }).addAll(clearGlEntryPks);
                        dataMap.computeIfAbsent(CLEAR_SUP_GL, o -> {
                            return new HashSet();
                        }).addAll(clearGlEntryPks);
                    }
                    if (!clearBizEntryPks.isEmpty()) {
                        dataMap.computeIfAbsent(CLEAR_MAIN_BIZ, o -> {
                            return new HashSet();
                        }).addAll(clearBizEntryPks);
                        dataMap.computeIfAbsent(CLEAR_SUP_BIZ, o -> {
                            return new HashSet();
                        }).addAll(clearBizEntryPks);
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs sql once per chunk of up to 1000 IDs on the AI route, passing each chunk with sql to
     * SqlBuilder.appendIn, so sql must end at the column the IDs are matched against. An empty
     * list runs nothing.
     */
    private static void batchSegExcuteSql(String sql, List<Long> pks) {
        List<List<Long>> lists = splitCollection(pks, 1000);
        Iterator listIterator = lists.iterator();

        while (listIterator.hasNext()) {
            List<Long> list = (List) listIterator.next();
            SqlBuilder sqlBuilder = new SqlBuilder();
            sqlBuilder.appendIn(sql, list.toArray());
            DB.execute(FAHCommonConstant.AI, sqlBuilder);
        }

    }

    /**
     * Splits a list into consecutive subList views of at most chunkSize elements, with the count
     * rounded up. For example, 2500 items with chunkSize 1000 give (2500+999)/1000 = 3 chunks:
     * 0-999, 1000-1999 and 2000-2499. An empty list yields no chunks, and a chunkSize of 0 throws
     * ArithmeticException. The chunks are views backed by the source list, so that list must not
     * be structurally changed while they are in use.
     */
    public static <T> List<List<T>> splitCollection(List<T> list, int chunkSize) {
        return (List) IntStream.range(0, (list.size() + chunkSize - 1) / chunkSize).mapToObj((i) -> {
            return list.subList(i * chunkSize, Math.min(list.size(), (i + 1) * chunkSize));
        }).collect(Collectors.toList());
    }

    /**
     * Zeroes the supplementary item and amount of each given GL entry in t_gl_voucherentry, with
     * one parameter row per ID sent through DB.executeBatch on the gl route. Rows are flushed
     * every 10000, so 25000 IDs go out as 10000, 10000 and 5000. Null or empty input does nothing.
     */
    private static void clearSupItem(Set<Long> entryIds) {
        if (entryIds != null && entryIds.size() > 0) {
            List<Object[]> params = new ArrayList(32);
            Iterator entryIterator = entryIds.iterator();

            while (entryIterator.hasNext()) {
                Long me = (Long) entryIterator.next();
                Object[] param = new Object[]{me};
                params.add(param);
                if (params.size() >= 10000) {
                    batchExecuteSql(DBRoute.of("gl"), "update t_gl_voucherentry set fsuppcfitemid=0,fsuppcfamount=0  where fentryid = ?", params);
                    params.clear();
                }
            }

            // Flushes the remainder of fewer than 10000 rows.
            if (params.size() > 0) {
                batchExecuteSql(DBRoute.of("gl"), "update t_gl_voucherentry set fsuppcfitemid=0,fsuppcfamount=0  where fentryid = ?", params);
            }
        }

    }

    /**
     * Same batching as clearSupItem, but zeroes the main item, amount and assist group.
     */
    private static void clearMainItem(Set<Long> entryIds) {
        if (entryIds != null && entryIds.size() > 0) {
            List<Object[]> params = new ArrayList(32);
            Iterator entryIterator = entryIds.iterator();

            while (entryIterator.hasNext()) {
                Long me = (Long) entryIterator.next();
                Object[] param = new Object[]{me};
                params.add(param);
                if (params.size() >= 10000) {
                    batchExecuteSql(DBRoute.of("gl"), "update t_gl_voucherentry set fmaincfitemid=0,fmaincfamount=0,fmaincfassgrpid=0  where fentryid = ?", params);
                    params.clear();
                }
            }

            if (params.size() > 0) {
                batchExecuteSql(DBRoute.of("gl"), "update t_gl_voucherentry set fmaincfitemid=0,fmaincfamount=0,fmaincfassgrpid=0  where fentryid = ?", params);
            }
        }

    }

    /**
     * Each element of params is the argument array for one execution of sql.
     */
    private static void batchExecuteSql(DBRoute db, String sql, List<Object[]> params) {
        DB.executeBatch(db, sql, params);
    }

    /**
     * Derives the voucher's type letter from three facts: any cash row, any sunyi row and any
     * other row, each ORed with the flag processCashFlowItem may have set on the voucher. The
     * account of every row is loaded through BaseDataLoader.
     */
    private static String calculation_curr_voucher_type(GLVoucher glvoucher, IBuildVchContext context) {
        if (glvoucher == null) {
            return "I";
        } else {
            List<GLVoucherEntry> allRows = glvoucher.getEntryRows();
            Long cash_entry_size = allRows.stream().filter((f) -> {
                return f.isCashAcct();
            }).count();
            Long sy_entry_size = allRows.stream().filter((f) -> {
                return BaseDataLoader.loadAccount(context, f.getAccountId()).isIssunyi();
            }).count();
            boolean hasCashAcct = glvoucher.isHasCashAcct() || cash_entry_size > 0L;
            boolean hasSyAcct = glvoucher.isHasSyAcct() || sy_entry_size > 0L;
            // Other rows are inferred by counting: if cash plus sunyi rows fall short of the
            // total, some row is of neither kind. For example, 3 rows with 1 cash, 1 sunyi and 1
            // other give 2 < 3, so this is true.
            boolean hasNcNpAcct = glvoucher.isHasNcNpAcct() || cash_entry_size + sy_entry_size < (long) allRows.size();
            // Mapping: cash+sunyi+other is G, cash+sunyi is D, cash+other is E, cash only is A.
            // Without cash, sunyi+other is F, sunyi only is B, and anything else is C, which also
            // covers a voucher with no rows.
            return hasCashAcct ? (hasSyAcct ? (hasNcNpAcct ? "G" : "D") : (hasNcNpAcct ? "E" : "A")) : (hasSyAcct ? (hasNcNpAcct ? "F" : "B") : "C");
        }
    }

    /**
     * Applies the IDs gathered in dataMap to t_ai_bizvoucherentry: BIZ sets match on fentryid, GL
     * sets on fglvoucherentryid. For each non-empty set, it first selects which IDs exist in the
     * table, then zeroes main fields (item, amount, assist group) or supplementary fields on those
     * rows in chunks of 1000. Missing keys are skipped, but dataMap itself must not be null.
     */
    public static void clearMainNSupItem(Map<String, Set<Long>> dataMap) {
        Set<Long> clearMainBiz = (Set) dataMap.get("CLEAR_MAIN_BIZ");
        Set<Long> clearSupBiz = (Set) dataMap.get("CLEAR_SUP_BIZ");
        Set<Long> clearMainGl = (Set) dataMap.get("CLEAR_MAIN_GL");
        Set<Long> clearSupGl = (Set) dataMap.get("CLEAR_SUP_GL");
        SqlBuilder sqlBuilder = new SqlBuilder();
        List existRec;
        DataSet dataSet;
        Throwable error;
        if (clearMainBiz != null && !clearMainBiz.isEmpty()) {
            // The existence query sends the whole set in one IN list; only the follow-up updates
            // are chunked.
            sqlBuilder.appendIn("select distinct fentryid from t_ai_bizvoucherentry where fentryid", clearMainBiz.toArray());
            existRec = new LinkedList();
            dataSet = DB.queryDataSet("clearMainNSupItem.clearMainBiz", FAHCommonConstant.AI, sqlBuilder);
            error = null;

            try {
                while (dataSet.hasNext()) {
                    existRec.add(dataSet.next().getLong("fentryid"));
                }
            } catch (Throwable t) {
                error = t;
                throw t;
            } finally {
                if (dataSet != null) {
                    if (error != null) {
                        try {
                            dataSet.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    } else {
                        dataSet.close();
                    }
                }

            }

            // Only IDs found by the query are updated, so IDs with no biz row are dropped here.
            String sql = "update t_ai_bizvoucherentry set fmaincfitemid=0,fmaincfamount=0,fmaincfassgrpid=0 where fentryid ";
            batchSegExcuteSql(sql, existRec);
        }

        // Each later block builds a new SqlBuilder rather than reusing the one that holds the
        // previous query.
        if (clearSupBiz != null && !clearSupBiz.isEmpty()) {
            sqlBuilder = new SqlBuilder();
            sqlBuilder.appendIn("select distinct fentryid from t_ai_bizvoucherentry where fentryid", clearSupBiz.toArray());
            existRec = new LinkedList();
            dataSet = DB.queryDataSet("clearMainNSupItem.clearSupBiz", FAHCommonConstant.AI, sqlBuilder);
            error = null;

            try {
                while (dataSet.hasNext()) {
                    existRec.add(dataSet.next().getLong("fentryid"));
                }
            } catch (Throwable t) {
                error = t;
                throw t;
            } finally {
                if (dataSet != null) {
                    if (error != null) {
                        try {
                            dataSet.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    } else {
                        dataSet.close();
                    }
                }

            }

            String sql = "update t_ai_bizvoucherentry set fsupcfitemid=0,fsupfamount=0 where fentryid ";
            batchSegExcuteSql(sql, existRec);
        }

        // GL keys select by the GL entry column, so every biz row pointing at a cleared GL entry
        // is cleared, whether or not it was in the task result.
        if (clearMainGl != null && !clearMainGl.isEmpty()) {
            sqlBuilder = new SqlBuilder();
            sqlBuilder.appendIn("select distinct fglvoucherentryid from t_ai_bizvoucherentry where fglvoucherentryid", clearMainGl.toArray());
            existRec = new LinkedList();
            dataSet = DB.queryDataSet("clearMainNSupItem.clearMainGl", FAHCommonConstant.AI, sqlBuilder);
            error = null;

            try {
                while (dataSet.hasNext()) {
                    existRec.add(dataSet.next().getLong("fglvoucherentryid"));
                }
            } catch (Throwable t) {
                error = t;
                throw t;
            } finally {
                if (dataSet != null) {
                    if (error != null) {
                        try {
                            dataSet.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    } else {
                        dataSet.close();
                    }
                }

            }

            String sql = "update t_ai_bizvoucherentry set fmaincfitemid=0,fmaincfamount=0,fmaincfassgrpid=0 where fglvoucherentryid ";
            batchSegExcuteSql(sql, existRec);
        }

        if (clearSupGl != null && !clearSupGl.isEmpty()) {
            sqlBuilder = new SqlBuilder();
            sqlBuilder.appendIn("select distinct fglvoucherentryid from t_ai_bizvoucherentry where fglvoucherentryid", clearSupGl.toArray());
            existRec = new LinkedList();
            dataSet = DB.queryDataSet("clearMainNSupItem.clearSupGl", FAHCommonConstant.AI, sqlBuilder);
            error = null;

            try {
                while (dataSet.hasNext()) {
                    existRec.add(dataSet.next().getLong("fglvoucherentryid"));
                }
            } catch (Throwable t) {
                error = t;
                throw t;
            } finally {
                if (dataSet != null) {
                    if (error != null) {
                        try {
                            dataSet.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    } else {
                        dataSet.close();
                    }
                }

            }

            String sql = "update t_ai_bizvoucherentry set fsupcfitemid=0,fsupfamount=0 where fglvoucherentryid ";
            batchSegExcuteSql(sql, existRec);
        }

    }

    /**
     * Runs updateSql, which ends with "where ", against the t_gl_voucherentry rows of every
     * voucher ID from getCleanCFVchId. It issues one statement per chunk from a split at 1999, on
     * the gl route.
     */
    private static void cleanPreSaveCashFlow(String updateSql, long glVId, Map<Long, Set<Long>> gl2glSet, boolean isWriteLog) {
        Set<Long> cleanCFVchId = VoucherCashFlowUtils.getCleanCFVchId(glVId, gl2glSet, isWriteLog);
        List<Collection<Long>> splitIdSet = DapBuildVoucherCommonUtil.splitCollection(cleanCFVchId, 1999);
        Iterator splitIterator = splitIdSet.iterator();

        while (splitIterator.hasNext()) {
            Collection<Long> splitIds = (Collection) splitIterator.next();
            SqlBuilder builder = new SqlBuilder();
            // appendIn adds the fid condition right after the caller's where clause.
            builder.append(updateSql, new Object[0]).appendIn("fid", splitIds.toArray());
            DB.execute(DBRoute.of("gl"), builder);
        }
    }

    /**
     * Returns the voucher IDs whose stored entries are cleaned for glVId. That is the set gl2glSet
     * holds for the ID when present and non-empty, otherwise a new set holding only glVId. In the
     * first case the returned set is the map's own instance, so callers should not modify it.
     */
    private static Set<Long> getCleanCFVchId(long glVId, Map<Long, Set<Long>> gl2glSet, boolean isWriteLog) {
        Set cleanIds;
        if (gl2glSet == null || gl2glSet.isEmpty() || gl2glSet.get(glVId) == null || gl2glSet.get(glVId).isEmpty()) {
            cleanIds = new HashSet(16);
            cleanIds.add(glVId);
        } else {
            cleanIds = (Set) gl2glSet.get(glVId);
        }

        if (isWriteLog) {
            logger.info("--DAP--getCleanCFVchId: MergedGlVoucherId: {}; CleanVoucherIds size: {}, Ids: {}", glVId, cleanIds.size(), cleanIds);
        }

        return cleanIds;
    }
}
