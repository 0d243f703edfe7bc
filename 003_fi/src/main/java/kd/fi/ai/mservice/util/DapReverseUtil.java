/*
 * Supports voucher reversal with three groups of helpers. buildReportInfo turns a set of bill ids
 * into build-report headers, filling in bill number and org from one batched cache load. doMerge
 * and mergePrice fold one voucher entry's amounts into another and recompute its unit price,
 * caching currency precision in a static map; createEntryGroupKey derives a grouping key from an
 * entry. mergeGlVoucherEntry returns its input unchanged. updateNewVoucherEntry and
 * reverseWriteBack hand work to plugin classes named by FahOptimizeControlPanel, and do nothing
 * when no class is configured.
 */
package kd.fi.ai.mservice.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.ext.fi.ai.IDapReverseBizVoucherService;
import kd.bos.ext.fi.ai.IDapReverseWriteBackService;
import kd.bos.ext.fi.ai.Voucher;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.util.StringUtils;
import kd.fi.ai.ComAssistData;
import kd.fi.ai.ComAssistResultDataCol;
import kd.fi.ai.VchTplEntryMergeOption;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntryGroupKey;
import kd.fi.ai.mservice.builder.reporter.ReportEntry;
import kd.fi.ai.mservice.builder.reporter.ReportHeader;
import kd.fi.ai.util.ContextUtil;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;

public class DapReverseUtil {

    private static final Log logger = LogFactory.getLog(DapReverseUtil.class);
    // 币别缓存  <币别Id,DynamicObject(amtprecision,priceprecision)>
    private static Map<Long, DynamicObject> currencyMap = new HashMap<>();

    /**
     * Appends one header per id to the caller's list, with fixed build codes, the given status and
     * template id "0". Bill number and org are set only for ids that the batch load returned, so
     * an id with no stored bill still gets a header without them. A non-empty errorMsg adds the
     * same single entry row to every header.
     */
    public static void buildReportInfo(String billType, Set<Long> notExistDapIds, List<ReportHeader> reports, String status, String errorMsg) {
        MainEntityType type = MetadataServiceHelper.getDataEntityType(billType);
        BillEntityType bnt = (BillEntityType) type;
        Map<Object, DynamicObject> objectMap = getDynamicObjectMapByIds(bnt, billType, notExistDapIds);

        for (Long billId : notExistDapIds) {
            ReportHeader reportHeader = new ReportHeader();
            // 生成方式为A自动生成
            reportHeader.setBuildVouchertype("9");
            reportHeader.setBuildType("A");
            reportHeader.setSourceBill(billType);
            reportHeader.setSourceBillId(billId);
            reportHeader.setBuildState(status);
            reportHeader.setVchTemplateID("0");
            reportHeader.setCreateTime(new Date());
            reportHeader.setCreatorId(ContextUtil.getUserId());
            if (objectMap.containsKey(billId)) {
                DynamicObject dynamic = objectMap.get(billId);
                DynamicObject dym = (DynamicObject) dynamic.get(bnt.getMainOrg());
                reportHeader.setOrgId((Long) dym.getPkValue());
                reportHeader.setSourceBillNo(dynamic.getString(bnt.getBillNo()));
            }

            if (StringUtils.isNotEmpty(errorMsg)) {
                List<ReportEntry> entryRows = new ArrayList<>();
                ReportEntry reportEntry = new ReportEntry();
                reportEntry.setMessage(errorMsg);
                reportEntry.setCheckItem("99");
                reportEntry.setErrLevel("2");
                entryRows.add(reportEntry);
                reportHeader.setEntryRows(entryRows);
            }
            reports.add(reportHeader);
        }
    }

    private static Map<Object, DynamicObject> getDynamicObjectMapByIds(BillEntityType bnt, String billType, Set<Long> ids) {
        // This string is a comma-separated field list, not SQL: only the bill number and main org
        // are loaded, filtered by primary key in ids.
        String sql = bnt.getBillNo() + "," + bnt.getMainOrg();
        return BusinessDataServiceHelper.loadFromCache(billType, sql,
                new QFilter[]{
                        new QFilter(bnt.getPrimaryKey().getName(), "in", ids)
                });
    }


    /**
     * No merging takes place; callers get the very same array back.
     */
    public static DynamicObject[] mergeGlVoucherEntry(DynamicObject[] glVouchers) {
        // 分录不合并，原样返回
        return glVouchers;
    }

    private static void doMerge(DynamicObject oldDynamicNew, DynamicObject newEntry) {
        /**
         * 合并时累加以下字段
         * 原币金额
         * debitori,creditori
         * 本位币金额
         * debitlocal, creditlocal
         * 主核算项目原币
         * maincfamount
         * 辅助核算项目原币
         * suppcfamount
         */

        BigDecimal oldOriDebit = oldDynamicNew.getBigDecimal("debitori");
        BigDecimal oldOriCredit = oldDynamicNew.getBigDecimal("creditori");


        BigDecimal oldLocalDebit = oldDynamicNew.getBigDecimal("debitlocal");
        BigDecimal oldLocalCredit = oldDynamicNew.getBigDecimal("creditlocal");

        BigDecimal oldMainCf = oldDynamicNew.getBigDecimal("maincfamount");
        BigDecimal oldSupCf = oldDynamicNew.getBigDecimal("suppcfamount");

        // Original and local debit and credit are always summed, so both entries need non-null
        // values there; for example, 100 plus 50 debitori gives 150. Cash flow amounts are summed
        // only when the first entry already has one.
        BigDecimal newOriDebit = oldOriDebit.add(newEntry.getBigDecimal("debitori"));
        BigDecimal newOriCredit = oldOriCredit.add(newEntry.getBigDecimal("creditori"));

        BigDecimal newLocalDebit = oldLocalDebit.add(newEntry.getBigDecimal("debitlocal"));
        BigDecimal newLocalCredit = oldLocalCredit.add(newEntry.getBigDecimal("creditlocal"));

        if (oldMainCf != null) {
            BigDecimal newMainCf = oldMainCf.add(newEntry.getBigDecimal("maincfamount"));
            oldDynamicNew.set("maincfamount", newMainCf);
        }

        if (oldSupCf != null) {
            BigDecimal newSupCf = oldSupCf.add(newEntry.getBigDecimal("suppcfamount"));
            oldDynamicNew.set("suppcfamount", newSupCf);
        }
        oldDynamicNew.set("debitori", newOriDebit);
        oldDynamicNew.set("creditori", newOriCredit);

        oldDynamicNew.set("debitlocal", newLocalDebit);
        oldDynamicNew.set("creditlocal", newLocalCredit);

        // Quantity is summed only when both entries are on the same debit/credit side. For
        // example, quantities 2 and 1 on the same side give 3, while on opposite sides the first
        // entry keeps 2.
        if (oldDynamicNew.getInt("entrydc") == newEntry.getInt("entrydc")) {
            BigDecimal oldQty = oldDynamicNew.getBigDecimal("quantity");
            BigDecimal newQty = oldQty.add(newEntry.getBigDecimal("quantity"));
            oldDynamicNew.set("quantity", newQty);
        }

        // 按合并后的金额和数量重算单价
        mergePrice(oldDynamicNew);
    }

    /**
     * Price is (debitori + creditori) divided by quantity, rounded HALF_UP to the currency's
     * priceprecision; amount 10, quantity 3 and precision 2 give 3.33. A zero quantity sets the
     * price to zero, which also avoids the ArithmeticException that divide would throw.
     */
    private static void mergePrice(DynamicObject oldDynamicNew) {
        BigDecimal oriAmount = oldDynamicNew.getBigDecimal("debitori").add(oldDynamicNew.getBigDecimal("creditori"));
        BigDecimal qty = oldDynamicNew.getBigDecimal("quantity");
        if (qty.compareTo(BigDecimal.ZERO) == 0) {
            oldDynamicNew.set("price", BigDecimal.ZERO);
        } else {
            Long currencyId = oldDynamicNew.getLong("currency.id");
            // The currency row is loaded once and kept in the shared static map for later calls;
            // nothing in this class removes entries.
            DynamicObject curr = currencyMap.get(currencyId);
            if (curr == null) {
                // 币别为空时精度默认为4
                curr = BusinessDataServiceHelper.loadSingleFromCache(currencyId, "bd_currency", "amtprecision,priceprecision");
                currencyMap.put(currencyId, curr);
            }
            BigDecimal price = oriAmount.divide(qty, (curr == null ? 4 : curr.getInt("priceprecision")), RoundingMode.HALF_UP);
            oldDynamicNew.set("price", price);
        }
    }

    /**
     * Only the first two common assist values enter the key, at positions 0 and 1, and each only
     * when it is non-null and non-zero. Other key parts are fixed to "" or 0L with a default merge
     * option, so entries that differ only in those parts give equal inputs.
     */
    private static GLVoucherEntryGroupKey createEntryGroupKey(DynamicObject entry) {
        VchTplEntryMergeOption entryMergeOption = new VchTplEntryMergeOption();
        ComAssistResultDataCol comAssistData = new ComAssistResultDataCol();
        Set<ComAssistData> result = new HashSet<>();
        if (null != entry.get("comassist1_id") && 0L != entry.getLong("comassist1_id")) {
            result.add(new ComAssistData(0, "", entry.getLong("comassist1_id")));
        }
        if (null != entry.get("comassist2_id") && 0L != entry.getLong("comassist2_id")) {
            result.add(new ComAssistData(1, "", entry.getLong("comassist2_id")));
        }
        comAssistData.setResult(result);
        return new GLVoucherEntryGroupKey("", entry.getString("edescription"), entry.getLong("account"),
                entry.getLong("assgrp.id"), 0L,
                0L, entry.getLong("currency_id"), 0L, entry.getBigDecimal("localrate"),
                entry.getInt("entrydc"), "", entry.getLong("measureunit.id"), entry.getBigDecimal("price"),
                entry.getLong("maincfassgrp.id"), entry.getLong("suppcfitem.id"), entryMergeOption, comAssistData,
                entry.getDate("expiredate"), entry.getDate("ebizdate"));
    }

    public static void updateNewVoucherEntry(DynamicObject[] bizVouchers, Set<Long> needUpdAssEntryIdSet, Map<String, Object> paramMap) {
        String reverseBizVoucherPlugin = FahOptimizeControlPanel.getDapReverseBizVoucherPlugin();
        // A blank plugin class name turns the call into a no-op.
        if (StringUtils.isEmpty(reverseBizVoucherPlugin)) {
            return;
        }

        try {
            long startTime = System.currentTimeMillis();
            logger.info("updateNewVoucherEntry start...{}", reverseBizVoucherPlugin);
            // A fresh instance is built on every call through the no-arg constructor. If the class
            // does not implement the interface, the cast throws ClassCastException, which is not
            // caught here.
            IDapReverseBizVoucherService back =
                (IDapReverseBizVoucherService) Class.forName(reverseBizVoucherPlugin).newInstance();
            back.updateReverseBizVouchers(bizVouchers, needUpdAssEntryIdSet, paramMap);
            logger
                .info("updateNewVoucherEntry end...{}", System.currentTimeMillis() - startTime);
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Passes the bill type and the bill-to-voucher map unchanged to the configured write-back
     * plugin. The no-op and error handling are the same as in updateNewVoucherEntry.
     */
    public static void reverseWriteBack(String billType, Map<Long, Voucher> billToVch) {
        String reverseReverseWriteBackPlugin = FahOptimizeControlPanel.getDapReverseWriteBackPlugin();
        if (StringUtils.isEmpty(reverseReverseWriteBackPlugin)) {
            return;
        }

        try {
            long startTime = System.currentTimeMillis();
            logger.info("reverseWriteBack start...{}", reverseReverseWriteBackPlugin);
            IDapReverseWriteBackService back =
                (IDapReverseWriteBackService) Class.forName(reverseReverseWriteBackPlugin).newInstance();
            back.writeBack(billType, billToVch);
            logger
                .info("reverseWriteBack end...{}", System.currentTimeMillis() - startTime);
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            logger.error(e.getMessage(), e);
        }
    }
}
