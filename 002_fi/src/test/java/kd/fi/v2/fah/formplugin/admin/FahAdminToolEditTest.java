/*
 * Each test seeds or clears tables with DB on the "ai", "other" or "sys" route, plays a script of
 * field sets and clicks on one admin or developer form with FormScript.play, and then checks
 * either the rows the form wrote or the text the play returned. The shared rows helper always
 * reads four columns, so queries with fewer real columns pad themselves with the literal 'x'. The
 * tests that read tables empty them first, so they do not depend on what an earlier test or run
 * left behind.
 */
package kd.fi.v2.fah.formplugin.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.bos.launcher.FormScript;

/** The admin tool's repair button fills blank status fields and gives registrations without entries one entry; a cache value set with
 *  an expiry is read back; the white-list tool drops a bill type's white-list rows without an org and counts the rest;
 *  the developer page copies a bill and fills the dispatch schemes' zone field settings; the business-voucher upgrade marks the org's vouchers with entries in the date range. */
class FahAdminToolEditTest {

    /**
     * The route shared by the rows helper and by the tests that work on the accounting-hub tables.
     */
    private static final DBRoute AI = DBRoute.of("ai");

    /**
     * Joins the first four columns of each row with "|" in result order, giving for example
     * "1|billstatus|,C,|x". A query with fewer than four columns would fail when the missing
     * column is read. A null column shows as the text "null".
     */
    private static List<String> rows(String sql) {
        return DB.query(AI, sql, rs -> {
            List<String> r = new ArrayList<>();
            while (rs.next()) r.add(rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3) + "|" + rs.getString(4));
            return r;
        });
    }

    @Test
    void repairFillsBlankStatusFieldsAndAddsMissingEntries() {
        // Both tables are emptied so the entry ids and rows compared below come only from the two
        // seeded registrations.
        DB.execute(AI, "delete from t_fah_regbill_en");
        DB.execute(AI, "delete from t_fah_regbill");
        // Registration 1 has a status field that is a single space and statuses ",C,".
        // Registration 2 already names its field "state" and has an entry, so only registration 1
        // needs repair.
        DB.execute(AI, "insert into t_fah_regbill (fid, fsrcbillstatusfield, fsrcbillstatus, fsrcbilldatefield) values (?, ?, ?, ?), (?, ?, ?, ?)",
                1L, " ", ",C,", "bizdate", 2L, "state", ",B,", "auditdate");
        // Entry 50 of registration 2 holds the status value and date field that the repair must
        // leave as they are.
        DB.execute(AI, "insert into t_fah_regbill_en (fid, fentryid, fseq, fsrcbillstatusval, fsrcbilldatefieldnum) values (?, ?, ?, ?, ?)", 2L, 50L, 1, "B", "auditdate");

        FormScript.play("fah_admintool", List.of("click btn_updata"));

        // The blank field of registration 1 becomes "billstatus" and registration 2 keeps "state".
        // Both status lists stay as seeded.
        assertEquals(List.of("1|billstatus|,C,|x", "2|state|,B,|x"), rows("select fid, fsrcbillstatusfield, fsrcbillstatus, 'x' from t_fah_regbill order by fid"));
        // Registration 1 gets one new entry with id 51, the status value "C" taken from ",C,"
        // without its commas, and its own date field "bizdate".
        assertEquals(List.of("1|51|C|bizdate", "2|50|B|auditdate"),
                rows("select fid, fentryid, fsrcbillstatusval, fsrcbilldatefieldnum from t_fah_regbill_en order by fid"));
    }

    @Test
    void cacheValueSetWithExpiryIsReadBack() {
        // The key is set with a 60-second expiry and queried in the same play, so it is read back
        // before it can expire.
        String out = FormScript.play("fah_admintool", List.of("set regions default", "set cachetypeprefix string", "set cachekey fah.j46", "set newcachevalue hello",
                "set expiresecond 60", "click setcache", "click querycache"));

        // The query output is expected to key the value by the region in brackets followed by the
        // key in brackets. Passing out as the message prints the whole output on failure.
        assertTrue(out.contains("\"[region:default][fah.j46]\":\"hello\""), out);
    }

    @Test
    void whiteListRowsWithoutOrgAreDroppedAndTheRestCounted() {
        // Makes sure the white-list table for other_plainbill exists before it is cleared below.
        DapBuildVoucherCommonUtil.createDapTableToBill("other_plainbill");
        DBRoute other = DBRoute.of("other");
        DB.execute(other, "delete from t_other_plainbill_dapw");
        // Row 1 has org 0 and row 2 has org 100000. Both creation times fall inside the range set
        // in the script.
        DB.execute(other, "insert into t_other_plainbill_dapw (fid, fsourcebillid, forgid, fcreatetime) values (1, 1, 0, timestamp '2026-12-10 10:00:00'), (2, 2, 100000, timestamp '2026-12-10 10:00:00')");

        // clearorgid runs before selectdapw, so the count covers what is left: two seeded rows
        // minus the one without an org gives 1.
        String out = FormScript.play("ai_clearDapwhite", List.of("set main other_plainbill", "set dateStart 2026-12-01", "set dateEnd 2026-12-31", "click clearorgid", "click selectdapw"));

        assertTrue(out.contains("billdapwcount=1"), out);
    }

    @Test
    void developerPageCopiesABillUnderNewNumbers() {
        DBRoute other = DBRoute.of("other");
        // Removes the source bill and any copies left by an earlier run, since the copies are
        // found by their J46- prefix.
        DB.execute(other, "delete from t_other_plainbill where fid = 901 or fbillno like 'J46-%'");
        DB.execute(other, "insert into t_other_plainbill (fid, fbillno, famount) values (901, 'J46', 7)");

        // Amount 2 asks for two copies of bill 901.
        FormScript.play("fah_performancetest", List.of("set billid 901", "set amount 2", "set billno J46", "set billtype other_plainbill", "click btn_test5"));

        // listagg ordered by bill number turns both copies into one string, so their number and
        // their names are checked together. Each copy keeps amount 7.
        assertEquals("J46-0,J46-1", DB.query(other, "select listagg(fbillno, ',') within group (order by fbillno) from t_other_plainbill where fbillno like 'J46-%' and famount = 7",
                rs -> rs.next() ? rs.getString(1) : null));
    }

    @Test
    void bizVoucherUpgradeMarksVouchersWithEntriesInTheRange() {
        // The merge keyed on fid inserts org 100000 or updates it, so reruns do not fail on a
        // duplicate key.
        DB.execute(DBRoute.of("sys"), "merge into t_org_org (fid, fnumber) key (fid) values (?, ?)", 100000L, "O1");
        DB.execute(AI, "delete from t_ai_bizvoucher");
        DB.execute(AI, "delete from t_ai_bizvoucherentry");
        // Voucher 1 is in range and has an entry, voucher 2 has an entry but is out of range, and
        // voucher 3 is in range without entries. All start with fexistentry '0'.
        DB.execute(AI, "insert into t_ai_bizvoucher (fid, forgid, fbookeddate, fexistentry) values (1, 100000, date '2026-12-10', '0'), (2, 100000, date '2026-11-10', '0'), (3, 100000, date '2026-12-12', '0')");
        DB.execute(AI, "insert into t_ai_bizvoucherentry (fentryid, fid) values (11, 1), (21, 2)");

        FormScript.play("ai_upgradebizvoucher", List.of("set org 100000", "set bookdatestart 2026-12-01", "set bookdateend 2026-12-31", "click upgrade"));

        // Only voucher 1 meets both conditions, so it alone becomes '1'.
        assertEquals(List.of("1|1|x|x", "2|0|x|x", "3|0|x|x"), rows("select fid, fexistentry, 'x', 'x' from t_ai_bizvoucher order by fid"));
    }

    @Test
    void developerPageWritesTheDispatchSchemesZoneFieldSettings() {
        DB.execute(AI, "delete from t_fah_evt_disp_scheme");
        DB.execute(AI, "delete from t_fah_evt_disp_paramcfg");
        // The in-params JSON of scheme 31 maps zone A to field fbizorg with the display name
        // "Business org".
        DB.execute(AI, "insert into t_fah_evt_disp_scheme (fid, fcreateorg, fdispatchinparams) values (?, ?, ?)", 31L, 100000L, "{\"A\":{\"fbizorg\":\"Business org\"}}");
        // The param config row ties fbizorg of dispatch 31 to zone A.
        DB.execute(AI, "insert into t_fah_evt_disp_paramcfg (fid, fdispatchid, forgid, fparamfield, fparamvaluesource, fvaluezone) values (?, ?, ?, ?, ?, ?)", 1L, 31L, 100000L, "fbizorg", "org", "A");

        // btn_test4 is clicked with no fields set, and scheme 31 is the only scheme in the table.
        FormScript.play("fah_performancetest", List.of("click btn_test4"));

        String setting = DB.query(AI, "select ffieldsetting from t_fah_evt_disp_scheme", rs -> rs.next() ? rs.getString(1) : null);
        // The written setting must carry the display name from the params JSON and the zone from
        // the config row.
        assertTrue(setting.contains("\"fieldname\":\"Business org\"") && setting.contains("\"zone\":\"A\""), setting);
    }
}
