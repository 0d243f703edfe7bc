/*
 * Seeds a source bill on the "other" route, then, on the ai route, a dimension type, a dimension
 * group type, an event rule with one line, that line's dimension config and value sets, and an
 * event with one line. It then runs genbizdimgrp of fah_event through Launcher. The line's
 * dimension config maps the group's inner dimension to a value branch that reads the bill number.
 * The test checks that this value was registered as text, is reachable from the event line through
 * its new dimension group value, and that the event header moved to data status 4.
 */
package kd.fi.v2.fah.event.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.launcher.Launcher;

/** An event whose rule line extracts a business-dimension combination (a text dimension, the bill number) gets
 * its dimension group: the value is registered, the group stored and the event line and event marked done. */
public class FahEvtGenBizDimGrpOpTest {

    private static final DBRoute AI = DBRoute.of("ai");

    /**
     * Returns the first column of the first row, or null. No parameters are passed, so the SQL
     * must be complete.
     */
    private static String one(String sql) {
        return DB.query(AI, sql, null, rs -> rs.next() ? rs.getString(1) : null);
    }

    @Test
    void eventGetsItsDimensionGroup() throws Exception {
        // Merge keyed on fid inserts or updates, so the fixture survives a second run. Bill 24401
        // has number PB-24401 and the amount 100.
        DB.execute(DBRoute.of("other"), "merge into t_other_plainbill (fid, fbillno, forgid, fbizdate, fbillstatus, famount) key (fid)"
                + " values (24401, 'PB-24401', 2100, date '2026-12-10', 'C', 100)");
        for (String s : new String[]{
                "merge into t_ai_asstacttype (fid, fnumber, fname, fdatatype, findex) key (fid) values (24101, 'D_BILLNO', 'Bill number', '3', 1)",
                "merge into t_fah_dimgrp_type (fid, fnumber, fname, fenable, fmasterid) key (fid) values (24102, 'DC24', 'Bill dimensions', '1', 24102)",
                "merge into t_fah_dimgrp_type_en (fentryid, fid, fseq, fbizdimtypeid, fbizdimtypenum, fisenabled, fdiminnerid) key (fentryid)"
                        + " values (24103, 24102, 1, 24101, 'D_BILLNO', '1', 24104)",
                "merge into t_fah_evt_gen_rule (fid, fname, fnumber, fstatus, fenable, fsourcebill, fsourceentry, fbizorg, fbizdate, fbookeddate)"
                        + " key (fid) values (24041, 'Dimension rule', 'E24', 'C', '1', 'other_plainbill', 'other_plainbill', 'org', 'bizdate', 'bizdate')",
                "merge into t_fah_evtline_gen_rule (fentryid, fid, fseq, fentryenable, famountvsid, fdimgrptypeid) key (fentryid) values (24042, 24041, 1, '1', 24080, 24102)",
                "merge into t_fah_evtline_dimgrp_cfg (fdetailid, fentryid, fseq, fdiminnerid, fsyspresetcfgid) key (fdetailid) values (24105, 24042, 1, 24104, 24180)",
                "merge into t_fah_dynextfld_valset (fid, fruleid, fbranchid, fgetvaluetype, ftextvalue) key (fid) values (24081, 24041, 24080, '1', 'amount'), (24181, 24041, 24180, '1', 'billno')",
                "merge into t_fah_event_header (fid, fnumber, fruleid, forgid, fbizdate, fsrc_billid, fbizdatastatus) key (fid) values (24501, 'EV24', 24041, 2100, date '2026-12-10', 24401, '0')",
                "merge into t_fah_event_line (fentryid, fid, fsrclineruleid, fsrcbillentryid, fdimgrpvalid) key (fentryid) values (24502, 24501, 24042, 24401, 0)"}) {
            DB.execute(AI, s);
        }

        OperationResult r = (OperationResult) Launcher.run("operate", List.of("fah_event", "genbizdimgrp", "24501"));

        assertTrue(r.isSuccess(), String.valueOf(r.getAllErrorInfo()));
        // Follows fdimgrpvalid to t_fah_dimgrp_values and its first value slot, fidvalue1, which
        // holds the group's single dimension, then to the registered text value.
        assertEquals("PB-24401", one("select d.fdimvalue from t_fah_event_line l join t_fah_dimgrp_values v on v.fid = l.fdimgrpvalid"
                + " join t_fah_reg_dimval_txt d on d.fid = v.fidvalue1 where l.fentryid = 24502 and v.fdimgrptypeid = 24102"));
        // Data status moves from '0', as seeded, to '4'.
        assertEquals("4", one("select fbizdatastatus from t_fah_event_header where fid = 24501"));
    }
}
