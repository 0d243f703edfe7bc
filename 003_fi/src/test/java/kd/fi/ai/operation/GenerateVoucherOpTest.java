/*
 * Seeds one source bill and its master data across the ai, sys, bd and gl routes: org, currency,
 * period, book type, account table, two accounts, a GL book and voucher template 801. Each case
 * then runs the bill type's generatevoucher operation through Launcher and reads the results back
 * with SQL. The cases check several outcomes: a balanced two-entry voucher and tracker for bill
 * 51, per-bill errors for an org without a book, a missing voucher date or a date outside any
 * period, and no second voucher on a repeat run. The last case merges two templates in memory,
 * where one merged voucher nets to no entries.
 */
package kd.fi.ai.operation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.launcher.Launcher;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.AcctBook;
import kd.fi.ai.GenVoucherMemoryMergeTask;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchTplBizGroup;
import kd.fi.ai.VchTplDc;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.builder.GLVoucherUnionType;
import kd.fi.ai.dap.DapCache;
import kd.fi.ai.mservice.builder.BuildVchScheme;
import kd.fi.ai.mservice.builder.BuildVchServiceImpl;
import kd.fi.ai.mservice.service.MergeGLVoucherServiceUtil;

/** The generatevoucher operation of a bill builds its GL voucher with the bill type's template. */
public class GenerateVoucherOpTest {

    /**
     * Every seed and cleanup step runs through here as one parameterized statement on the named
     * route.
     */
    static void exec(String route, String sql, Object... params) {
        DB.execute(DBRoute.of(route), sql, params);
    }

    /**
     * Builds a template entry with one direction row and a fixed account given by constid; both
     * local and original amounts come from the bill's amount field.
     */
    static VchTplEntry entry(String id, String dc, long account) {
        VchTplEntry e = new VchTplEntry();
        e.setId(id);
        VchTplDc d = new VchTplDc();
        // dc 1 gives a debit entry and -1 a credit one, as e1 on 9001 and e2 on 9002 show.
        d.setDc(dc);
        e.getDcs().getItems().add(d);
        e.getAcctsSet().setSourcetype("fix");
        e.getAcctsSet().setHandinput("0");
        e.getAcctsSet().setConstid(account);
        e.setLocalAmountSet("amount");
        e.setOriAmountSet("amount");
        return e;
    }

    /** Bill 51 of org 5001 (amount 100), a book of the org and template 801: debit 9001, credit 9002. */
    public static void seed() {
        // Removes the bill and everything earlier runs derived from test_srcbill. That covers
        // trackers, business vouchers and GL vouchers, with their entries removed before their
        // heads, so each test starts from one bill without a voucher.
        exec("ai", "delete from t_test_srcbill where fid = ?", 51L);
        exec("ai", "delete from t_ai_daptracker where fbilltype = ?", "test_srcbill");
        exec("ai", "delete from t_ai_bizvoucherentry where fid in (select fid from t_ai_bizvoucher where fsourcebill = ?)", "test_srcbill");
        exec("ai", "delete from t_ai_bizvoucher where fsourcebill = ?", "test_srcbill");
        exec("gl", "delete from t_gl_voucherentry where fid in (select fid from t_gl_voucher where fsourcebilltype = ?)", "test_srcbill");
        exec("gl", "delete from t_gl_voucher where fsourcebilltype = ?", "test_srcbill");
        // The bill's business date falls inside period 7101 seeded below, which the template's
        // date expression is resolved against.
        exec("ai", "insert into t_test_srcbill (fid, fbillno, forgid, fbizdate, famount, fbillstatus) values (?,?,?,?,?,?)",
            51L, "B-51", 5001L, Date.valueOf("2026-12-10"), 100, "C");
        // merge with key (fid) upserts, so the shared master data can be seeded again in every
        // test without duplicate-key failures.
        exec("sys", "merge into t_org_org (fid, fnumber, fname) key (fid) values (?,?,?)", 5001L, "O1", "Org 1");
        exec("bd", "merge into t_bd_currency (fid, fnumber, fname) key (fid) values (?,?,?)", 6001L, "CNY", "CNY");
        exec("bd", "merge into t_bd_period (fid, fnumber, fname, fperiodtypeid, fbegindate, fenddate, fperiodyear, fperiodnumber) key (fid) values (?,?,?,?,?,?,?,?)",
            7101L, "2026-12", "2026-12", 7001L, Date.valueOf("2026-12-01"), Date.valueOf("2026-12-31"), 2026, 12);
        exec("bd", "merge into t_bd_accountbookstype (fid, fnumber, fname) key (fid) values (?,?,?)", 7201L, "BT1", "Main");
        exec("bd", "merge into t_bd_accounttable (fid, fnumber, fname) key (fid) values (?,?,?)", 7301L, "AT1", "Accounts");
        for (long acct : new long[]{9001L, 9002L}) {
            // Both accounts belong to account table 7301 and org 5001, the same table and org as
            // book 7401.
            exec("bd", "merge into t_bd_account (fid, fmasterid, fnumber, fname, faccounttableid, forgid) key (fid) values (?,?,?,?,?,?)", acct, acct, "A" + acct, "A" + acct, 7301L, 5001L);
        }
        // Book 7401 ties org 5001 to book type 7201, account table 7301, period type 7001, current
        // period 7101 and currency 6001. No book is seeded for org 5002, which bill 52 relies on.
        exec("gl", "merge into t_gl_accountbook (fid, fnumber, forgid, fbookstypeid, faccounttableid, fperiodtypeid, fcurperiodid, fbasecurrencyid, fenable) key (fid) values (?,?,?,?,?,?,?,?,?)",
            7401L, "BK1", 5001L, 7201L, 7301L, 7001L, 7101L, 6001L, "1");
        exec("ai", "delete from t_ai_vchtemplate where fsourcebill = ?", "test_srcbill");
        VCHTemplate t = new VCHTemplate();
        t.setId("801");
        t.setSourceBill("test_srcbill");
        // The accounting org comes from the bill's org field, so bill 51 lands on org 5001's book.
        t.setAcctOrgSet("org");
        VchExpireDate date = new VchExpireDate();
        // Voucher date and business date both come from the bill's bizdate expression. A bill
        // without a bizdate therefore has no voucher date, as bill 54 checks.
        date.setSourcetype("exp");
        date.setExp("bizdate");
        t.setVchDateSet2(date);
        t.setBizDateSet2(date);
        VchTplBizGroup group = new VchTplBizGroup();
        group.setId("g1");
        group.getVchEntrys().add(entry("e1", "1", 9001L));
        group.getVchEntrys().add(entry("e2", "-1", 9002L));
        t.getBizGroups().add(group);
        // The template cache is cleared before the row is inserted, so the operation reads this
        // freshly serialized template rather than a cached copy.
        DapCache.clearTemplateCache(801L);
        exec("ai", "insert into t_ai_vchtemplate (fid, fnumber, fname, fsourcebill, fenable, fxml) values (?,?,?,?,?,?)",
            801L, "T801", "T801", "test_srcbill", "1", t.serializeToString().get(VCHTemplate.Key_Json));
    }

    @Test
    @SuppressWarnings("unchecked")
    void billGetsAVoucher() throws Exception {
        seed();
        // The operate command takes the form id, the operation key and the bill ids.
        Launcher.run("operate", List.of("test_srcbill", "generatevoucher", "51"));
        List<Map<String, Object>> tracker = (List<Map<String, Object>>) Launcher.run("sql",
            List.of("ai", "select fvoucherid from t_ai_daptracker where fbilltype = 'test_srcbill' and fsourcebillid = 51"));
        // Exactly one tracker row links bill 51 to the voucher id read below.
        assertEquals(1, tracker.size());
        Object voucherId = tracker.get(0).get("fvoucherid");
        List<Map<String, Object>> entries = (List<Map<String, Object>>) Launcher.run("sql", List.of("gl",
            "select faccountid, flocaldebit, flocalcredit from t_gl_voucherentry where fid = " + voucherId + " order by faccountid"));
        assertEquals(2, entries.size());
        // Ordering by account puts 9001 first: its entry holds the debit of 100, and 9002's entry
        // the credit.
        assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) entries.get(0).get("flocaldebit")));
        assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) entries.get(1).get("flocalcredit")));
        List<Map<String, Object>> head = (List<Map<String, Object>>) Launcher.run("sql", List.of("gl",
            "select v.fdebitlocamount, v.fcreditlocamount, b.fdebitlocamount bizdebit from t_gl_voucher v, t_ai_bizvoucher b where v.fid = " + voucherId + " and b.fsourcebillid = 51"));
        // The GL voucher's debit and credit totals and the business voucher's debit must all equal
        // 100; compareTo ignores scale.
        assertEquals(List.of(0, 0, 0), head.get(0).values().stream().map(v -> new BigDecimal("100").compareTo((BigDecimal) v)).toList());
    }

    @Test
    void billOfAnOrgWithoutBookFailsWithTheReportsMessage() throws Exception {
        seed();
        // Bill 52 belongs to org 5002, which has no account book.
        exec("ai", "delete from t_test_srcbill where fid = ?", 52L);
        exec("ai", "insert into t_test_srcbill (fid, fbillno, forgid, fbizdate, famount, fbillstatus) values (?,?,?,?,?,?)",
            52L, "B-52", 5002L, Date.valueOf("2026-12-10"), 30, "C");
        OperationResult result = (OperationResult) Launcher.run("operate", List.of("test_srcbill", "generatevoucher", "51", "52"));
        // In one run, bill 51 succeeds while bill 52 alone is reported, and the operation's
        // message says the accounting org has no accounting system or book.
        assertEquals(List.of(51L), result.getSuccessPkIds());
        assertEquals(List.of(52L), result.getAllErrorInfo().stream().map(OperateErrorInfo::getPkValue).toList());
        assertEquals("核算主体未设置核算体系或会计账簿未设置。", result.getMessage());
    }

    @Test
    void billWithAVoucherGetsNoSecond() throws Exception {
        seed();
        Launcher.run("operate", List.of("test_srcbill", "generatevoucher", "51"));
        // The second run must find the first voucher and create none, leaving the count at 1.
        Launcher.run("operate", List.of("test_srcbill", "generatevoucher", "51"));
        assertEquals(1, ((List<?>) Launcher.run("sql", List.of("gl", "select fid from t_gl_voucher where fsourcebilltype = 'test_srcbill' and fsourcebill = 51"))).size());
    }

    @Test
    void billsTheBuildRefusesAreEachReportedWithTheirOwnMessage() throws Exception {
        seed();
        exec("ai", "delete from t_test_srcbill where fid in (?, ?)", 54L, 55L);
        // Bill 54 has no business date, and bill 55's date lies past every seeded period, so each
        // fails for a different reason.
        exec("ai", "insert into t_test_srcbill (fid, fbillno, forgid, fbizdate, famount, fbillstatus) values (?,?,?,?,?,?), (?,?,?,?,?,?)",
            54L, "B-54", 5001L, null, 20, "C", 55L, "B-55", 5001L, Date.valueOf("2030-01-10"), 30, "C");
        // Paired with bill 51, only bill 54 fails: one bill's refusal does not stop another bill's
        // voucher.
        OperationResult beside = (OperationResult) Launcher.run("operate", List.of("test_srcbill", "generatevoucher", "51", "54"));
        assertEquals(List.of(51L), beside.getSuccessPkIds());
        assertEquals(List.of(54L), beside.getAllErrorInfo().stream().map(OperateErrorInfo::getPkValue).toList());
        OperationResult result = (OperationResult) Launcher.run("operate", List.of("test_srcbill", "generatevoucher", "54", "55"));
        // toMap keys the errors by bill id, so a bill reported twice would throw a duplicate-key
        // error.
        Map<String, String> messages = result.getAllErrorInfo().stream().collect(Collectors.toMap(e -> String.valueOf(e.getPkValue()), OperateErrorInfo::getMessage));
        assertEquals(Map.of("54", "获取记账日期为空，请检查凭证模板“T801”[记账日期]配置及对应单据数据。",
            "55", "根据日期“2030-01-10”获取对应期间类型的会计期间出错。"), messages);
    }

    /**
     * Two tasks of one generation (bill 51 of 100, then bill 53 of -100) are merged in memory, with two templates:
     * 801 merges all bills, so its voucher of the two bills has no entries left and is dropped; 802 keeps each
     * bill's own voucher, and those are saved.
     */
    @Test
    void voucherLeftWithoutEntriesDoesNotStopTheNextTemplatesVouchers() throws Exception {
        seed();
        exec("ai", "delete from t_test_srcbill where fid = ?", 53L);
        exec("ai", "insert into t_test_srcbill (fid, fbillno, forgid, fbizdate, famount, fbillstatus) values (?,?,?,?,?,?)",
            53L, "B-53", 5001L, Date.valueOf("2026-12-10"), -100, "C");
        // Template 801's stored JSON is deserialized twice: once switched to UnionAll, and once
        // copied as 802 with the union type left as seeded.
        String fxml = DB.query(DBRoute.of("ai"), "select fxml from t_ai_vchtemplate where fid = ?", new Object[]{801L}, rs -> rs.next() ? rs.getString(1) : null);
        VCHTemplate all = VCHTemplate.deserializeFromString(fxml, Map.of());
        all.setUnionType(GLVoucherUnionType.UnionAll);
        exec("ai", "update t_ai_vchtemplate set fxml = ? where fid = ?", all.serializeToString().get(VCHTemplate.Key_Json), 801L);
        VCHTemplate single = VCHTemplate.deserializeFromString(fxml, Map.of());
        single.setId("802");
        exec("ai", "insert into t_ai_vchtemplate (fid, fnumber, fname, fsourcebill, fenable, fxml) values (?,?,?,?,?,?)",
            802L, "T802", "T802", "test_srcbill", "1", single.serializeToString().get(VCHTemplate.Key_Json));
        DapCache.clearTemplateCache(801L);
        // Both caches are cleared so the build reads the updated 801 and the new 802.
        DapCache.clearTemplateCache(802L);

        // One memory task is shared by both BuildVoucher passes, so their vouchers can be merged
        // together afterwards.
        GenVoucherMemoryMergeTask memory = new GenVoucherMemoryMergeTask("m", new HashSet<>(Set.of(51L, 53L)), "test_srcbill");
        for (long bill : new long[]{51L, 53L}) {
            AcctBook book = new AcctBook();
            book.setAcctOrgID(5001L);
            book.setBizOrgID(5001L);
            book.setBizOrgField("org");
            // Both templates, ordered by id, are queued again on each pass.
            List<DynamicObject> templates = QueryServiceHelper.query("ai_vchtemplate", "id,name,fxml",
                new QFilter("fsourcebill", "=", "test_srcbill").toArray(), "id");
            // The bill set holds one bill per pass, so each pass builds that bill's vouchers under
            // both templates.
            BuildVchScheme scheme = AutoBuildVchSchemeHelper.buildScheme(new ArrayDeque<>(templates), "test_srcbill", book,
                new HashSet<>(Set.of(bill)), true, false, null, null, 0L, null, "A", null, null, false, false);
            scheme.setOpr("generatevoucher");
            scheme.setGvMemory(memory);
            new BuildVchServiceImpl().BuildVoucher(scheme);
        }
        // Merges what the memory task collected and returns a message, checked below.
        String merged = MergeGLVoucherServiceUtil.mergeGLVouchers(memory.getCurr_task_needMergeVoucher(), "test_srcbill", memory.getVch_tpl_entry_sort(),
            memory.getTrackersNotToSave(), memory.getGlVoucher_seq_entry());

        // Template 802 keeps one voucher per bill, and both are saved and tracked.
        assertEquals(List.of(Map.of("fsourcebill", 51L), Map.of("fsourcebill", 53L)), Launcher.run("sql", List.of("gl",
            "select v.fsourcebill from t_gl_voucher v join t_ai_daptracker t on t.fvoucherid = v.fid where t.fvchtemplateid = 802 order by v.fsourcebill")));
        // The voucher of template 801 is deleted with its trackers, and reported as without entries.
        assertEquals("合并失败：没有生成凭证分录，请检查凭证模板分录配置。", merged);
    }
}
