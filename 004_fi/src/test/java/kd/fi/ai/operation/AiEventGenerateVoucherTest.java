/*
 * Seeds master data, data models, event classes, templates and events across the sys, bd, gl and
 * ai routes. It then runs ai_event save and generatevoucher through Launcher and checks the
 * success ids, the per-row error messages, the voucher amounts found through t_ai_daptracker, and
 * one build report message. The template helper serialises a VCHTemplate to JSON and stores it in
 * t_ai_vchtemplate before generation reads it. Events are saved before vouchers are generated. The
 * generation results follow the save: M-2, which failed on save, gets the validation-failure
 * message, while the saved rows M-1 and O-1 get vouchers.
 */
package kd.fi.ai.operation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.launcher.Launcher;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchTplBizGroup;
import kd.fi.ai.VchTplDc;
import kd.fi.ai.VchTplEntry;

/** On external data: generatevoucher of ai_event builds a new model's rows as bills of its data entity and an old
 *  event class's saved rows (their data) with the class's templates; a row without a template and a failed row are
 *  refused, and one whose template has no voucher date is reported. */
public class AiEventGenerateVoucherTest {

    /**
     * Runs one parameterised statement on the route with the given name, such as "bd" for currency
     * and period rows or "gl" for the account book.
     */
    static void exec(String route, String sql, Object... params) {
        DB.execute(DBRoute.of(route), sql, params);
    }

    /** Debit 9801, credit 9802 by the amount field, dated by bizdate unless undated, for the source bill (an event class's when eventClass is set). */
    static void template(long id, String sourceBill, long eventClass, String amountField, boolean dated) {
        // The same id argument becomes a string in the template object and a long in the fid
        // column of the stored row.
        VCHTemplate t = new VCHTemplate();
        t.setId(String.valueOf(id));
        t.setSourceBill(sourceBill);
        // A non-zero eventClass marks the template as an event template. Passing 0, as for the
        // model template 1821, leaves a plain bill template whose class id is 0.
        t.setEvent(eventClass != 0L);
        t.setEventClassId(eventClass);
        t.setAcctOrgSet("org");
        // One expression on bizdate serves as the business date and, when dated is true, as the
        // voucher date. With dated false the voucher date stays unset, which is how template 1823
        // leads P-1 to its build report message.
        VchExpireDate date = new VchExpireDate();
        date.setSourcetype("exp");
        date.setExp("bizdate");
        t.setVchDateSet2(dated ? date : null);
        t.setBizDateSet2(date);
        VchTplBizGroup group = new VchTplBizGroup();
        group.setId("g1");
        // Builds two entries from each pair: direction "1" on fixed account 9801 and "-1" on 9802.
        // The same number also gives the entry ids e9801 and e9802, and it is parsed as the long
        // constid, so it must be numeric.
        for (String[] side : new String[][]{{"1", "9801"}, {"-1", "9802"}}) {
            VchTplEntry e = new VchTplEntry();
            e.setId("e" + side[1]);
            VchTplDc dc = new VchTplDc();
            dc.setDc(side[0]);
            e.getDcs().getItems().add(dc);
            e.getAcctsSet().setSourcetype("fix");
            e.getAcctsSet().setHandinput("0");
            e.getAcctsSet().setConstid(Long.parseLong(side[1]));
            // Local and original amounts read the same field, so the debit and credit sides equal
            // the row's amount, for example 120.25 on each side for M-1.
            e.setLocalAmountSet(amountField);
            e.setOriAmountSet(amountField);
            group.getVchEntrys().add(e);
        }
        t.getBizGroups().add(group);
        // Only the JSON form found under VCHTemplate.Key_Json is stored in fxml, and the template
        // is written with enable flag "1".
        exec("ai", "insert into t_ai_vchtemplate (fid, fnumber, fname, fsourcebill, feventclassid, fenable, fxml) values (?,?,?,?,?,?,?)",
            id, "T" + id, "T" + id, sourceBill, eventClass, "1", t.serializeToString().get(VCHTemplate.Key_Json));
    }

    @Test
    @SuppressWarnings("unchecked")
    void eventsOfAModelAndOfAClassGetVouchers() throws Exception {
        exec("sys", "insert into t_org_org (fid, fnumber, fname) values (?,?,?)", 1801L, "O18", "Org 18");
        exec("bd", "insert into t_bd_currency (fid, fnumber, fname) values (?,?,?)", 1802L, "CNY", "CNY");
        // The period runs from 2026-12-01 to 2026-12-31, which contains both event dates,
        // 2026-12-10 and 2026-12-14.
        exec("bd", "insert into t_bd_period (fid, fnumber, fname, fperiodtypeid, fbegindate, fenddate, fperiodyear, fperiodnumber) values (?,?,?,?,?,?,?,?)",
            1803L, "2026-12", "2026-12", 1804L, Date.valueOf("2026-12-01"), Date.valueOf("2026-12-31"), 2026, 12);
        exec("bd", "insert into t_bd_accountbookstype (fid, fnumber, fname) values (?,?,?)", 1807L, "BT18", "Main");
        exec("bd", "insert into t_bd_accounttable (fid, fnumber, fname) values (?,?,?)", 1805L, "AT18", "Accounts");
        for (long acct : new long[]{9801L, 9802L}) {
            // Each account is its own master (fmasterid equals fid) and belongs to account table
            // 1805 and org 1801, the same pair the account book below uses.
            exec("bd", "insert into t_bd_account (fid, fmasterid, fnumber, fname, faccounttableid, forgid) values (?,?,?,?,?,?)", acct, acct, "A" + acct, "A" + acct, 1805L, 1801L);
        }
        // Account book 1806 joins org 1801, book type 1807, account table 1805, period type 1804,
        // current period 1803 and base currency 1802.
        exec("gl", "insert into t_gl_accountbook (fid, fnumber, forgid, fbookstypeid, faccounttableid, fperiodtypeid, fcurperiodid, fbasecurrencyid, fenable) values (?,?,?,?,?,?,?,?,?)",
            1806L, "BK18", 1801L, 1807L, 1805L, 1804L, 1803L, 1802L, "1");
        // a published data model jc18m (amt, bizdate) with a template, one without (jc18n), old event classes jc18o (amount
        // must be input) with a template and jc18p with an undated template
        exec("ai", "insert into t_ai_eventclass (fid, fmasterid, fnumber, fname, fversion, flatestversion, fstatus, fappversion) values"
            + " (1811, 1811, 'jc18m', 'JC18M', 1, '1', 'C', '1'), (1812, 1812, 'jc18n', 'JC18N', 1, '1', 'C', '1'), (1813, 1813, 'jc18o', 'JC18O', 1, '1', 'C', '0'),"
            + " (1819, 1819, 'jc18p', 'JC18P', 1, '1', 'C', '0')");
        // Field group 1814 of model 1811 holds the entries amt (type '3', scale 2) and bizdate
        // (type '0', yyyy-MM-dd). Scale 2 is why M-2's 1.255 fails on save while 120.25 passes.
        exec("ai", "insert into t_fah_ext_model_fldgrp (fid, fmodelid, flongnumber, fname, fgrouptype, fseq) values (1814, 1811, 'jc18m|head', 'head', '0', 0)");
        exec("ai", "insert into t_fah_ext_dataentry (fid, fmodelid, fgroupid, fnumber, fname, fdatatype, fdseq, fenable, fapifield, fproperty) values"
            + " (1815, 1811, 1814, 'amt', 'Amount', '3', 1, '1', 'amt', '[{\"name\":\"scale\",\"propValue\":\"2\"}]'),"
            + " (1816, 1811, 1814, 'bizdate', 'Date', '0', 2, '1', 'bizdate', '[{\"name\":\"dateFormat\",\"propValue\":\"yyyy-MM-dd\"}]')");
        // Class 1813 makes amount must-input and bizdate optional, and class 1819 has only an
        // optional amount. These flags are why O-2 is refused on save.
        exec("ai", "insert into t_ai_eventclassentry (fentryid, fid, fseq, ffieldname, ffieldalias, ffieldtype, fismustinput) values"
            + " (1817, 1813, 1, 'amount', 'Amount', 'number', '1'), (1818, 1813, 2, 'bizdate', 'Date', 'date', '0'), (1820, 1819, 1, 'amount', 'Amount', 'number', '0')");
        // Template 1821 is bound to the model's entity bill fah_e_jc18m, and 1822 and 1823 to
        // ai_eventclass with classes 1813 and 1819. Model 1812 gets no template.
        template(1821L, "fah_e_jc18m", 0L, "amt", true);
        template(1822L, "ai_eventclass", 1813L, "amount", true);
        template(1823L, "ai_eventclass", 1819L, "amount", false);
        // Six events: M-1 valid, M-2 over scale, N-1 with null data, O-1 complete, O-2 without its
        // must-input amount, and P-1 without a date. The old classes' amounts are given as
        // strings.
        exec("ai", "insert into t_ai_event (fid, fnumber, feventclassid, forgid, fstatus, fpaging, fdata_tag) values"
            + " (1831, 'M-1', 1811, 1801, '1', '0', '{\"amt\":120.25,\"bizdate\":\"2026-12-10\"}'), (1832, 'M-2', 1811, 1801, '1', '0', '{\"amt\":1.255}'),"
            + " (1833, 'N-1', 1812, 1801, '1', '0', null), (1834, 'O-1', 1813, 1801, '1', '0', '{\"amount\":\"45.6\",\"bizdate\":\"2026-12-14\"}'),"
            + " (1835, 'O-2', 1813, 1801, '1', '0', '{\"bizdate\":\"2026-12-14\"}'), (1836, 'P-1', 1819, 1801, '1', '0', '{\"amount\":\"7\"}')");
        // the save: the model's rows reach its entity, M-1 valid, M-2 failed (scale); O-1 kept, O-2 refused (no amount)
        assertEquals(List.of(1831L, 1834L, 1836L), ((OperationResult) Launcher.run("operate", List.of("ai_event", "save", "1831", "1832", "1834", "1835", "1836")))
            .getSuccessPkIds().stream().sorted().toList());

        // N-1 was never saved, yet it is judged by its missing template rather than refused as
        // invalid.
        OperationResult r = (OperationResult) Launcher.run("operate", List.of("ai_event", "generatevoucher", "1831", "1832", "1833", "1834"));
        assertEquals(List.of(1831L, 1834L), r.getSuccessPkIds().stream().sorted().toList());
        assertEquals(Map.of(1832L, "外部数据校验失败，不能生成凭证。", 1833L, "单据类型没有可用的凭证模板。"),
            r.getAllErrorInfo().stream().collect(Collectors.toMap(i -> (Long) i.getPkValue(), OperateErrorInfo::getMessage)));
        List<Map<String, Object>> vouchers = (List<Map<String, Object>>) Launcher.run("sql", List.of("gl", "select t.fbilltype, v.fdebitlocamount, v.fcreditlocamount"
            + " from t_ai_daptracker t join t_gl_voucher v on v.fid = t.fvoucherid where t.fsourcebillid in (1831, 1834) order by t.fsourcebillid"));
        // stripTrailingZeros with toPlainString removes the stored scale, so 120.2500 compares as
        // 120.25 and 45.60 as 45.6.
        assertEquals(List.of("fah_e_jc18m 120.25 120.25", "ai_event 45.6 45.6"), vouchers.stream().map(v -> v.get("fbilltype") + " "
            + ((BigDecimal) v.get("fdebitlocamount")).stripTrailingZeros().toPlainString() + " " + ((BigDecimal) v.get("fcreditlocamount")).stripTrailingZeros().toPlainString()).toList());

        // The operation result is not checked here. P-1's outcome is read instead from the build
        // report entry joined to its header by fid.
        Launcher.run("operate", List.of("ai_event", "generatevoucher", "1836"));
        assertEquals(List.of(Map.of("fmessage", "凭证模板设置的凭证日期为空，请检查凭证模板。")), Launcher.run("sql", List.of("ai",
            "select e.fmessage from t_ai_buildreport h join t_ai_buildreportentry e on e.fid = h.fid where h.fsourcebillid = 1836")));
    }
}
