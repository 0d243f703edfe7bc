/*
 * Seeds metadata, event and template tables on three database routes, runs the build-way upgrade
 * once and checks the events and subscriptions it creates. An OnTimeGenerateVoucher rule becomes
 * an event named "bill.operation" when its template has fbuildvchgen "1". Every
 * OnTimeGenerateVoucher rule and its entry are removed either way. All touched tables are emptied
 * first, because the assertions read whole tables.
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

/** Real-time voucher rules of bills with an enabled real-time template become business events and subscriptions. */
class VchTemplateBuildWayUpgradeServiceTest {

    private static final DBRoute META = DBRoute.of("sys.meta");
    private static final DBRoute WFS = DBRoute.of("wfs");
    private static final DBRoute AI = DBRoute.of("ai");

    /**
     * Reads three columns per row, joined with "|".
     */
    private static List<String> rows(DBRoute route, String sql) {
        return DB.query(route, sql, rs -> {
            List<String> r = new ArrayList<>();
            while (rs.next()) r.add(rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3));
            return r;
        });
    }

    @Test
    void rulesWithRealTimeTemplatesBecomeEventsAndAllSuchRulesAreRemoved() throws Exception {
        for (String t : List.of("t_meta_opbizruleset", "t_meta_opbizrulesetentry", "t_meta_mainentityinfo", "t_meta_mainentityinfo_l", "t_meta_entity")) {
            DB.execute(META, "delete from " + t);
        }
        for (String t : List.of("t_evt_event", "t_evt_event_l", "t_evt_subscription", "t_evt_subscription_l")) {
            DB.execute(WFS, "delete from " + t);
        }
        DB.execute(AI, "delete from t_ai_vchtemplate");
        // Three real-time rules, on bill_a audit, bill_b submit and bill_c save, plus an unrelated
        // rule 4 that must survive.
        DB.execute(META, "insert into t_meta_opbizruleset (fid, fobjecttypeid, fopbizrule) values (1, 'bill_a', 'OnTimeGenerateVoucher'), "
                + "(2, 'bill_b', 'OnTimeGenerateVoucher'), (3, 'bill_c', 'OnTimeGenerateVoucher'), (4, 'bill_a', 'Other')");
        DB.execute(META, "insert into t_meta_opbizrulesetentry (fid, foperationkey) values (1, 'audit'), (2, 'submit'), (3, 'save'), (4, 'audit')");
        // Only bill_a has app and localized-name metadata, so only its event gets a source app and
        // a localized row.
        DB.execute(META, "insert into t_meta_mainentityinfo (fid, fbizappid) values ('bill_a', 'app1')");
        DB.execute(META, "insert into t_meta_mainentityinfo_l (fid, flocaleid, fname) values ('bill_a', 'zh_CN', 'BillA')");
        // Operation metadata for bill_a audit; its localized name supplies the operation half of
        // the event's localized name.
        DB.execute(META, "insert into t_meta_entity (fnumber, fkey, ftype, fdata) values (?, ?, ?, ?)", "bill_a", "audit", 13, "{\"name\":{\"zh_CN\":\"Audit\"}}");
        // Template 2 has fbuildvchgen "0", so bill_b gets no event; template 3 has creator 8 and
        // no modify time.
        DB.execute(AI, "insert into t_ai_vchtemplate (fid, fsourcebill, foper, fenable, fbuildvchgen, fcreatorid, fmodifytime) values "
                + "(1, 'bill_a', 'audit', '1', '1', 7, now()), (2, 'bill_b', 'submit', '1', '0', 7, now()), (3, 'bill_c', 'save', '1', '1', 8, null)");
        // An event for bill_c.save already exists; it is reused rather than duplicated, so it
        // keeps its blank source and creator 0.
        DB.execute(WFS, "insert into t_evt_event (fid, fnumber) values (?, ?)", 99L, "bill_c.save");

        UpgradeResult result = (UpgradeResult) Launcher.run("upgrade", List.of(VchTemplateBuildWayUpgradeService.class.getName()));

        assertTrue(result.isSuccess(), result.getErrorInfo());
        // bill_a's new event takes app1 from its bill and creator 7 from its template.
        assertEquals(List.of("bill_a.audit|app1|7", "bill_c.save| |0"), rows(WFS, "select fnumber, fsource, fcreater from t_evt_event order by fnumber"));
        // Exactly one localized row, "BillA.Audit", built from the bill name and the operation
        // name.
        assertEquals(List.of("BillA.Audit|zh_CN|1"), rows(WFS, "select fname, flocaleid, count(*) over () from t_evt_event_l"));
        // Each event gets a subscription voucher.<bill>.<operation>.executeOperation whose fevent
        // equals the event's fid, including the reused event 99.
        assertEquals(List.of("bill_a.audit|voucher.bill_a.audit.executeOperation|TRUE", "bill_c.save|voucher.bill_c.save.executeOperation|TRUE"),
                rows(WFS, "select s.feventnumber, s.fnumber, e.fid = s.fevent from t_evt_subscription s join t_evt_event e on e.fnumber = s.feventnumber order by 1"));
        // Only the unrelated rule and its entry remain.
        assertEquals(List.of("4|bill_a|Other"), rows(META, "select fid, fobjecttypeid, fopbizrule from t_meta_opbizruleset"));
        assertEquals(List.of("4|audit|x"), rows(META, "select fid, foperationkey, 'x' from t_meta_opbizrulesetentry"));
    }
}
