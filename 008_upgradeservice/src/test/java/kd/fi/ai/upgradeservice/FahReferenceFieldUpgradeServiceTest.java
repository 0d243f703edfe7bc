/*
 * Seeds one event rule with four reference fields and two line rules, runs the reference-field
 * upgrade twice, then checks the expressions it wrote. Every table the step reads or writes is
 * emptied first, so the result depends only on the seeded rows. The second run must leave the
 * tables unchanged.
 */
package kd.fi.ai.upgradeservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;
import kd.bos.service.upgrade.UpgradeResult;

/** Event-rule reference fields become reference-field expressions numbered per rule, once. */
class FahReferenceFieldUpgradeServiceTest {

    private static final DBRoute AI = DBRoute.of("ai");

    @Test
    void headAndLineFieldsAreCopiedWithRuleNumbersAndLinesWithoutAmountAreDropped() throws Exception {
        for (String t : List.of("t_fah_dvf_ref_expr", "t_fah_dvf_ref_expr_l", "t_fah_reference_field", "t_fah_reference_field_l",
                "t_fah_evt_gen_rule", "t_fah_evtline_gen_rule", "t_fah_dynextfld_valset")) {
            DB.execute(AI, "delete from " + t);
        }
        DB.execute(AI, "insert into t_fah_evt_gen_rule (fid, fnumber, fsourcebill, fsourceentry, fenable, fstatus) values (?, ?, ?, ?, ?, ?)",
                new Object[] {10L, "R1", "bd_accountview", "headentry", "1", "C"});
        // Fields 100 and 101 belong to the rule head (line type 0); 102 belongs to line type 55
        // and 103 to line type 56.
        DB.execute(AI, "insert into t_fah_reference_field (fid, fname, freffieldcfgid, fevtruleid, fevtlinetypeid) values "
                + "(100, 'a', 7, 10, 0), (101, 'b', 8, 10, 0), (102, 'c', 9, 10, 55), (103, 'd', 9, 10, 56)");
        // Line type 55 uses amount 500 and line type 56 uses amount 501; only 500 gets a value
        // setting below.
        DB.execute(AI, "insert into t_fah_evtline_gen_rule (fentryid, fid, fevtlinetypeid, famountid) values (1, 10, 55, 500), (2, 10, 56, 501)");
        // Because branch 500 has this setting, field 102 is copied with source entry
        // checkitementry; field 103, whose amount 501 has none, is dropped.
        DB.execute(AI, "insert into t_fah_dynextfld_valset (fid, fbranchid, fgetvaluetype, ftextvalue) values (?, ?, ?, ?)",
                new Object[] {900L, 500L, "1", "asstactitem"});
        DB.execute(AI, "insert into t_fah_reference_field_l (fpkid, fid, flocaleid, fname) values (?, ?, ?, ?)", new Object[] {"l1", 100L, "zh_CN", "a"});

        // The result of the second run is ignored; the table contents afterwards show that it
        // added nothing.
        UpgradeResult first = (UpgradeResult) Launcher.run("upgrade", List.of(FahReferenceFieldUpgradeService.class.getName()));
        Launcher.run("upgrade", List.of(FahReferenceFieldUpgradeService.class.getName()));

        assertTrue(first.isSuccess(), first.getErrorInfo());
        List<String> rows = DB.query(AI, "select fid, fnumber, fexprdvfcfgid, fsrcbilltype, fsrcbillentry, fstatus, fmasterid from t_fah_dvf_ref_expr order by fid", rs -> {
            List<String> r = new ArrayList<>();
            while (rs.next()) r.add(rs.getLong(1) + ":" + rs.getString(2) + ":" + rs.getLong(3) + ":" + rs.getString(4) + ":" + rs.getString(5) + ":" + rs.getString(6) + ":" + rs.getLong(7));
            return r;
        });
        // Each expression keeps the field id as fid and fmasterid and the config id as
        // fexprdvfcfgid, gets numbers R101 to R103 in fid order, takes rule 10's source bill and
        // status A, and head fields keep entry headentry.
        assertEquals(List.of("100:R101:7:bd_accountview:headentry:A:100", "101:R102:8:bd_accountview:headentry:A:101",
                "102:R103:9:bd_accountview:checkitementry:A:102"), rows);
        // Only the one localized name row is copied, keyed by its original pkid and field id.
        assertEquals(List.of("l1:100:a"), DB.query(AI, "select fpkid, fid, fname from t_fah_dvf_ref_expr_l", rs -> {
            List<String> r = new ArrayList<>();
            while (rs.next()) r.add(rs.getString(1) + ":" + rs.getLong(2) + ":" + rs.getString(3));
            return r;
        }));
    }
}
