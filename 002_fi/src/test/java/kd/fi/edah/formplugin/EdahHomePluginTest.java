/*
 * Plays the edah app home page and the book-center form, then checks the trace text and the stored
 * rows. Before each test, org 7001 is merged and made the owner of the only account book. The
 * first test checks the update notice and its message records. The others check that the
 * book-center cards count per org, that apps picked on the progress card are saved, and that
 * picking another org reloads its counts.
 */
package kd.fi.edah.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.FormScript;

/** The app home page shows the update notice until the user declines it; the book center's cards count per org, and the
 *  apps picked on the booking-progress card are saved for the org; another org picked reloads the cards with its counts. */
class EdahHomePluginTest {

    /**
     * These routes are shared by the setup and the tests.
     */
    private static final DBRoute AI = DBRoute.of("ai");
    private static final DBRoute GL = DBRoute.of("gl");

    @BeforeEach
    void seedOrgWithBook() {
        DB.execute(DBRoute.of("sys"), "merge into t_org_org (fid, fnumber, fname) key (fid) values (?, ?, ?)", 7001L, "O7001", "Org 7001");
        // Deleting all books leaves book 8001 as the only one, so org 7001 is the one whose book
        // exists.
        DB.execute(GL, "delete from t_gl_accountbook");
        DB.execute(GL, "insert into t_gl_accountbook (fid, fnumber, forgid, fbookstypeid, fcurperiodid, faccounttableid) values (?, ?, ?, ?, ?, ?)",
                8001L, "B1", 7001L, 11L, 202601L, 21L);
    }

    @Test
    void updateNoticeShowsUntilDeclinedAndIgnoreHidesThePanel() {
        DB.execute(AI, "delete from t_edah_messagerecord");

        // The notice opens as a child form: "no tips" is set, "know" is clicked, then "ignore" is
        // clicked on the home page.
        String first = FormScript.play("edah_apphome", List.of("child", "set notips true", "item know", "parent", "click ignore"));
        // An empty script only loads the page, which shows whether the notice still opens.
        String again = FormScript.play("edah_apphome", List.of());

        assertTrue(first.contains("showForm edah_update_desc"), first);
        assertFalse(again.contains("showForm edah_update_desc"), again);
        assertTrue(again.contains("notifyflexpanel=false"), again);
        long user = RequestContext.get().getCurrUserId();
        // The two choices are stored as one record per form for the current user, both with record
        // type "0".
        assertEquals(List.of("edah_apphome|0", "edah_update_desc|0"), DB.query(AI,
                "select fmetaformid, frecordtype from t_edah_messagerecord where fuserid = ? order by fmetaformid", new Object[] {user}, rs -> {
                    List<String> r = new ArrayList<>();
                    while (rs.next()) r.add(rs.getString(1) + "|" + rs.getString(2));
                    return r;
                }));
    }

    @Test
    void periodEndCardCountsTheOrgsSchemesAndEachFinishedOneOnce() {
        DB.execute(GL, "delete from t_gl_autotrans");
        DB.execute(GL, "delete from t_gl_voucherrelation");
        DB.execute(AI, "delete from t_ai_recorded_sys");
        // Org 7001 owns schemes 1 and 2, and scheme 3 belongs to org 7002, so the total for 7001
        // is 2.
        DB.execute(GL, "insert into t_gl_autotrans (fid, forgid) values (1, 7001), (2, 7001), (3, 7002)");
        // Only source 1 has type "2" relations in period 202601, and it has two of them. Source 2
        // has one in another period and one of type "4", so the finished count is 1.
        DB.execute(GL, "insert into t_gl_voucherrelation (fid, ftype, fperiodid, fsrcentity) values "
                + "(1, '2', 202601, 1), (2, '2', 202601, 1), (3, '2', 202512, 2), (4, '4', 202601, 2)");
        DB.execute(AI, "insert into t_ai_recorded_sys (fid, forgid) values (1, 7001)");

        String shown = FormScript.play("ai_bookcenter", List.of());

        assertTrue(shown.contains("orgid_id=7001"), shown);
        assertTrue(shown.contains("finish0.text = 1") && shown.contains("total0.text = 2"), shown);
        // One finished out of two gives the 50 percent shown.
        assertTrue(shown.contains("progressbarap0.percent = 50"), shown);
        assertFalse(shown.contains("exception"), shown);
    }

    @Test
    void appsPickedOnTheProgressCardAreSavedForTheOrg() {
        DB.execute(AI, "delete from t_ai_recorded_sys");
        DB.execute(AI, "delete from t_ai_recorded_sys_entry");
        DB.execute(AI, "insert into t_ai_recorded_sys (fid, forgid) values (1, 7001)");

        // The progress card's new button opens a picker; its row 0 is picked and returned to the
        // card.
        String shown = FormScript.play("ai_bookcenter", List.of("child ai_card_bizsysbookprogres", "click bizsysrecordednew", "child", "select 0", "item btnok returndata"));

        assertFalse(shown.contains("exception"), shown);
        // Exactly one entry row is joined to org 7001's header, which means the picked app was
        // saved under the existing header.
        assertEquals(Integer.valueOf(1), DB.<Integer>query(AI, "select count(*) from t_ai_recorded_sys r join t_ai_recorded_sys_entry e on e.fid = r.fid where r.forgid = ?",
                new Object[] {7001L}, rs -> rs.next() ? rs.getInt(1) : 0));
    }

    @Test
    void anotherOrgPickedReloadsTheVoucherCardWithItsCounts() {
        DB.execute(DBRoute.of("sys"), "merge into t_org_org (fid, fnumber, fname) key (fid) values (?, ?, ?)", 7002L, "O7002", "Org 7002");
        DB.execute(GL, "insert into t_gl_accountbook (fid, fnumber, forgid, fbookstypeid, fcurperiodid, faccounttableid) values (?, ?, ?, ?, ?, ?)",
                8002L, "B2", 7002L, 11L, 202601L, 21L);
        DB.execute(GL, "delete from t_gl_voucher");
        long user = RequestContext.get().getCurrUserId();
        // All three vouchers have status 'A' and the current user as submitter; one is in org 7001
        // and two in org 7002.
        DB.execute(GL, "insert into t_gl_voucher (fid, forgid, fbooktypeid, fperiodid, fbillstatus, fsubmitterid) values (1, 7001, 11, 202601, 'A', ?), "
                + "(2, 7002, 11, 202601, 'A', ?), (3, 7002, 11, 202601, 'A', ?)", user, user, user);

        String shown = FormScript.play("ai_bookcenter", List.of("set orgid 7002"));

        // Both counts appear in the trace: 1 from loading org 7001 and 2 after switching to org
        // 7002.
        assertTrue(shown.contains("tempnum.text = 1") && shown.contains("tempnum.text = 2"), shown);
    }
}
