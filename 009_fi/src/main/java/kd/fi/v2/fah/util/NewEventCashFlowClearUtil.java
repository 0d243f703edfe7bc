/*
 * Clears cash-flow item data on general-ledger voucher entries, then writes those clears to the
 * XLA tables. collectCFData gathers account ids and main cash-flow item ids from all entries, and
 * loads which items are valid and the three type flags of each account. Each voucher is classified
 * by which account types it contains, and that class picks a rule. The rule resets fields on the
 * in-memory entry rows and records the affected entry ids under MAIN or SUP.
 * processCashFlowAsstClear hands those ids, together with the tracker's voucher-entry-to-XLA-entry
 * map, to the DAO inside one new transaction.
 */
package kd.fi.v2.fah.util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.fi.bd.util.CashflowLocalSetUtil;
import kd.fi.v2.fah.dao.FahXLADaoImpl;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.models.voucher.FahGLVoucherEntry;
import kd.fi.v2.fah.utils.ParamUtils;

/**
 * v2引擎现金流量清理
 */
public class NewEventCashFlowClearUtil {


    /**
     * 辅助核算一：现金流量项目
     */
    protected static final String CASH_FLOW_ITEM_MAIN = "1";

    /**
     * 辅助核算二：现金流量补充项目
     */
    protected static final String CASH_FLOW_ITEM_SUP = "3";

    /**
     * Result-map key for entries whose main item, main amount and assist group were reset.
     */
    public static final String CLEAR_MAIN_CF = "MAIN";

    /**
     * Result-map key for entries whose supplementary item and amount were reset. Entries cleared
     * by clearAllCashFlowAndSupItemData appear under both keys.
     */
    public static final String CLEAR_SUP_CF = "SUP";

    /**
     * No vouchers returns a fresh empty map without querying. Otherwise the entry rows of
     * glVouchers are changed in place, so the caller's vouchers carry the cleared values
     * afterwards.
     */
    public static Map<String, Set<Long>> collectCFData(List<FahGLVoucher> glVouchers){
        if(glVouchers.isEmpty()){
            return new HashMap<>();
        }
        // 现金流量项目和科目集合
        Set<Long> cfItemIds = new HashSet<>(64);
        Set<Long> accountIds = new HashSet<>(64);
        glVouchers.forEach(voucher -> {
            voucher.getEntryRows().forEach(row ->{
                accountIds.add(row.getAccountId());
                // A main item id of 0 means none is set, so only ids that are set are checked for
                // validity.
                if(row.getMaincfitemID() != 0){
                    cfItemIds.add(row.getMaincfitemID());
                }
            });
        });

        // 现金流量有效值查询
        Set<Long> cfItemData = FahXLADaoImpl.queryCashFlowItemData(cfItemIds);

        // Each account maps to the flags {cash, profit-and-loss, non-cash}. Accounts missing from
        // this map are skipped by every later rule.
        Map<Long, boolean[]> accountData = FahXLADaoImpl.queryAccountData(accountIds);

        // 现金流量及辅助核算清理
        return collectAndClearCFData(glVouchers, cfItemData, accountData);
    }

    /**
     * The map can hold keys with empty sets, so the per-key checks in updateXLACashFlowAndAsstGrp
     * are what actually skip the DAO calls.
     */
    public static void processCashFlowAsstClear(List<FahGLVoucher> glVouchers, GLTaskVoucherPushContext context) {
        Map<String, Set<Long>> dataClearMap = NewEventCashFlowClearUtil.collectCFData(glVouchers);
        if(!dataClearMap.isEmpty()) {
            updateXLACashFlowAndAsstGrp(dataClearMap, context);
        }
    }

    private static void updateXLACashFlowAndAsstGrp(Map<String, Set<Long>> dataClearMap,
                                                    GLTaskVoucherPushContext context) {
        // Both DAO updates share one new transaction. If either throws, the handle is marked for
        // rollback so neither change stays, and the exception propagates.
        try (TXHandle txHandle = TX.requiresNew()) {
            try {
                // Collected ids are voucher entry ids; the DAO uses this tracker map to reach the
                // matching XLA entries.
                Map<Long, Set<Long>> vchEntryIDAndXlaEntryIdMap = context.getTracker().getVchEntryIDAndXlaEntryIdMap();
                // 清理主现金流量项目及辅助核算组
                Set<Long> clearMainEntryIds = dataClearMap.get(CLEAR_MAIN_CF);
                if (null != clearMainEntryIds && !clearMainEntryIds.isEmpty()) {
                    FahXLADaoImpl.clearXLAMainCFAndAsstGrpData(vchEntryIDAndXlaEntryIdMap,clearMainEntryIds);
                }
                // 清理补充现金流量项目
                Set<Long> clearSupEntryIds = dataClearMap.get(CLEAR_SUP_CF);
                if (null != clearSupEntryIds && !clearSupEntryIds.isEmpty()) {
                    FahXLADaoImpl.clearXLASupCFData(vchEntryIDAndXlaEntryIdMap, clearSupEntryIds);
                }
            } catch (Exception e) {
                txHandle.markRollback();
                throw e;
            }
        }

    }

    /**
     * 根据凭证分录中现金类、损益类、非现金类科目的组合清理现金流量信息
     *
     * accountData key:accountId value:boolean[]{是否有现金项，是否有损益项,是否有非现金项}
     */
    private static Map<String, Set<Long>> collectAndClearCFData(List<FahGLVoucher> glVouchers,
                                                                Set<Long> cfItemData, Map<Long, boolean[]> accountData) {
        // 待清理的分录ID，按MAIN、SUP区分
        Map<String, Set<Long>> dataClearMap = new HashMap<>(2);
        // The flags are ORed across a voucher's entries, and the loop stops early once all three
        // have been seen.
        for (FahGLVoucher glVoucher : glVouchers) {
            boolean hasCashAcct = false;
            boolean hasSyAcct = false;
            boolean hasNcNpAcct = false;
            for (FahGLVoucherEntry row : glVoucher.getEntryRows()) {

                boolean[] accountType = accountData.get(row.getAccountId());
                if (null == accountType) {
                    continue;
                }
                hasCashAcct = hasCashAcct || accountType[0];
                hasSyAcct = hasSyAcct || accountType[1];
                hasNcNpAcct = hasNcNpAcct || accountType[2];
                if (hasCashAcct && hasSyAcct && hasNcNpAcct) {
                    break;
                }
            }
            // 该凭证的组织在记账日期是否启用现金流量本地设置
            boolean isLocalSet = CashflowLocalSetUtil.isLocalSetThread(glVoucher.getOrgId(), glVoucher.getBookedDate());
            // The code is built in the order cash, profit-and-loss, non-cash. For example, one
            // cash account plus one profit-and-loss account gives "110". A voucher whose accounts
            // are all unknown gives "000".
            String voucherType = (hasCashAcct ? "1" : "0") + (hasSyAcct ? "1" : "0") + (hasNcNpAcct ? "1" : "0");
            clearCashFlowAndAsstGrp(dataClearMap, glVoucher, accountData, cfItemData, isLocalSet, voucherType);
        }
        return dataClearMap;
    }

    private static void clearCashFlowAndAsstGrp(Map<String, Set<Long>> dataClearMap, FahGLVoucher glVoucher,
                                                Map<Long, boolean[]> accountData,
                                                Set<Long> cfItemData, boolean isLocalSet, String voucherType) {

        //按照场景收集处理清理信息

        switch (voucherType) {
            case "100":
                // 全部清理主附项包括辅助核算组。开关"生成凭证时不清理现金流量"不生效
                clearAllCashFlowAndSupItemData(glVoucher, dataClearMap);
                break;
            case "010":
            case "001":
                // 开关"生成凭证时不清理现金流量"未启用时，全部清理
                if (!ParamUtils.isGenVoucherNoClear()) {
                    clearAllCashFlowAndSupItemData(glVoucher, dataClearMap);
                }
                break;
            // Any voucher that has a cash account together with another type goes through
            // clearCashFlowWithCash. The no-clear switch is not consulted on this path.
            case "110":
            case "101":
            case "111":
                //是否启用本地设置时清理方式不同
                clearCashFlowWithCash(glVoucher, isLocalSet, accountData, cfItemData, dataClearMap);
                break;
            case "011":
                // 开关"生成凭证时不清理现金流量"未启用时，处理
                if (!ParamUtils.isGenVoucherNoClear()) {
                    clearCashFlowWithOutCash(glVoucher, isLocalSet, accountData, dataClearMap);
                }
                break;
            // "000", a voucher with no known accounts, lands here and is left untouched.
            default:
                break;
        }

    }


    /**
     * Used only for vouchers with profit-and-loss and non-cash accounts but no cash account.
     * Entries whose account is unknown are left as they are.
     */
    private static void clearCashFlowWithOutCash(FahGLVoucher glvoucher, boolean isLocalSet,
                                                 Map<Long, boolean[]> accountData, Map<String, Set<Long>> dataMap) {
        Set<Long> clearMainEntryPks = new HashSet<>(256);
        Set<Long> clearSupEntryPks = new HashSet<>(256);
        List<FahGLVoucherEntry> allRows = glvoucher.getEntryRows();
        for (FahGLVoucherEntry row : allRows) {
            boolean[] accountType = accountData.get(row.getAccountId());
            if (null == accountType) {
                continue;
            }
            //主现金流量项目全部置空
            clearMainItemData(row, clearMainEntryPks);

            // && binds tighter than ||, so this reads (profit-and-loss and not local) or (non-cash
            // and local). With local set on, a profit-and-loss row keeps its supplementary item
            // and a non-cash row loses it.
            if (accountType[1] && !isLocalSet || accountType[2] && isLocalSet) {
                //损益类且未启用本地设置 or 非现金类且启用本地设置
                //清理现金流量补充项目
                clearSupItemData(row, clearSupEntryPks);
            }
        }

        // Both keys are added even when their sets are empty.
        dataMap.computeIfAbsent(CLEAR_MAIN_CF, o -> new HashSet<>()).addAll(clearMainEntryPks);
        dataMap.computeIfAbsent(CLEAR_SUP_CF, o -> new HashSet<>()).addAll(clearSupEntryPks);
    }


    /**
     * Each entry follows its own account flags in the priority cash, then profit-and-loss, then
     * other. An account flagged as both cash and profit-and-loss is therefore treated as cash.
     * "Valid" means the main item id is in cfItemData.
     */
    private static void clearCashFlowWithCash(FahGLVoucher glvoucher, boolean isLocalSet,
                                              Map<Long, boolean[]> accountData, Set<Long> cfItemData
            , Map<String, Set<Long>> dataMap) {
        Set<Long> clearMainEntryPks = new HashSet<>(256);
        Set<Long> clearSupEntryPks = new HashSet<>(256);
        List<FahGLVoucherEntry> allRows = glvoucher.getEntryRows();
        for (FahGLVoucherEntry row : allRows) {
            boolean[] accountType = accountData.get(row.getAccountId());
            if (null == accountType) {
                continue;
            }
            if (isLocalSet) {
                //启用本地设置
                 if (accountType[0]) {
                    //现金类：主现金流量项目为空或为有效值时清理补充项目
                    if (row.getMaincfitemID() == 0 || (row.getMaincfitemID() != 0 && cfItemData.contains(row.getMaincfitemID()))) {
                        // The test reduces to "main id is 0 or is in cfItemData". A main id that
                        // is set but not valid keeps the supplementary item.
                        clearSupItemData(row, clearSupEntryPks);
                    }
                } else if (accountType[1]) {
                    //损益类：清理主现金流量项目
                    clearMainItemData(row, clearMainEntryPks);

                } else {
                    //其他：清理主现金流量项目及补充项目
                    clearMainItemData(row, clearMainEntryPks);
                    clearSupItemData(row, clearSupEntryPks);
                }
            }else {
                //未启用本地设置
                if (accountType[0]) {
                    //现金类
                    clearMainItemData(row, clearMainEntryPks);
                    clearSupItemData(row, clearSupEntryPks);
                } else if (accountType[1]) {
                    //损益类：主现金流量项目为空或为有效值时清理补充项目
                    if (row.getMaincfitemID() == 0 || (row.getMaincfitemID() != 0 && cfItemData.contains(row.getMaincfitemID()))) {
                        clearSupItemData(row, clearSupEntryPks);
                    }
                } else {
                    //其他：主现金流量项目为空或不是有效值时清理补充项目
                    if (row.getMaincfitemID() == 0 || (row.getMaincfitemID() != 0 && !cfItemData.contains(row.getMaincfitemID()))) {
                        // This is the reverse of the profit-and-loss test: the supplementary item
                        // survives only when the main id is set and valid.
                        clearSupItemData(row, clearSupEntryPks);
                    }
                }
            }
        }
        dataMap.computeIfAbsent(CLEAR_MAIN_CF, o -> new HashSet<>()).addAll(clearMainEntryPks);
        dataMap.computeIfAbsent(CLEAR_SUP_CF, o -> new HashSet<>()).addAll(clearSupEntryPks);
    }



    /**
     * One id set feeds both keys, so each row changed here is cleared on the XLA side for both
     * main and supplementary data.
     */
    private static void clearAllCashFlowAndSupItemData(FahGLVoucher glVoucher, Map<String, Set<Long>> dataMap) {
        Set<Long> clearEntryPks = new HashSet<>();
        List<FahGLVoucherEntry> allRows = glVoucher.getEntryRows();
        for (FahGLVoucherEntry row : allRows) {
            clearMainAndSupItemData(row, clearEntryPks);
        }
        dataMap.computeIfAbsent(CLEAR_MAIN_CF, o -> new HashSet<>()).addAll(clearEntryPks);
        dataMap.computeIfAbsent(CLEAR_SUP_CF, o -> new HashSet<>()).addAll(clearEntryPks);
    }


    /**
     * 清理核算项目辅助核算一的值（辅助核算一和辅助核算组）
     *
     * @param row             凭证行对象
     * @param clearEntryPks   清理值对应的分录id
     */
    private static void clearMainItemData(FahGLVoucherEntry row, Set<Long> clearEntryPks) {
        // Rows already at their defaults are skipped, so only entries that actually change reach
        // the database. compareTo treats amounts such as 0.00 as zero.
        if (row.getMaincfitemID() != 0 || BigDecimal.ZERO.compareTo(row.getMaincfamount()) != 0
                || row.getMaincfassgrp() != 0) {
            // 不为默认值才处理
            row.setMaincfitemID(0L);
            row.setMaincfamount(BigDecimal.ZERO);
            row.setMaincfassgrp(0L);
            clearEntryPks.add(row.getEntryId());
        }
    }

    /**
     * 清理辅助核算二的值
     *
     * @param row             凭证行对象
     * @param clearEntryPks   清理值对应的分录id
     */
    private static void clearSupItemData(FahGLVoucherEntry row, Set<Long> clearEntryPks) {

        // Same default check for the supplementary fields; the main fields are not touched.
        if (row.getSupcfitemID() != 0 || BigDecimal.ZERO.compareTo(row.getSupcfamount()) != 0) {
            // 不为默认值才处理
            row.setSupcfitemID(0L);
            row.setSupcfamount(BigDecimal.ZERO);

            clearEntryPks.add(row.getEntryId());
        }
    }

    /**
     * 清理辅助核算一、二
     *
     * @param row             凭证行对象
     * @param clearEntryPks   清理值对应的分录id
     */
    private static void clearMainAndSupItemData(FahGLVoucherEntry row, Set<Long> clearEntryPks) {
        // A row counts as changed if any of the five fields differs from its default; then all
        // five are reset together.
        boolean hasNotDefaultValue =
                row.getMaincfitemID() != 0
                        || BigDecimal.ZERO.compareTo(row.getMaincfamount()) != 0
                        || row.getMaincfassgrp() != 0
                        || row.getSupcfitemID() != 0
                        || BigDecimal.ZERO.compareTo(row.getSupcfamount()) != 0;
        if (hasNotDefaultValue) {

            // 不为默认值才处理
            row.setMaincfitemID(0L);
            row.setMaincfamount(BigDecimal.ZERO);
            row.setMaincfassgrp(0L);

            row.setSupcfitemID(0L);
            row.setSupcfamount(BigDecimal.ZERO);

            clearEntryPks.add(row.getEntryId());
        }
    }

}
