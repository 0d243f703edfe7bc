/*
 * Each test rebuilds the condition tables through writeBack with its own entry rows, calls
 * getValue for bills 7011 and 7012 with setting 500, and checks both the returned map and the
 * evtstatus column. An entry row belongs to a node and tests one bill field. It either routes to
 * value setting 600, whose valset row copies amount into the output field evtstatus, or it names
 * the next node to evaluate.
 */
package kd.fi.v2.fah.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;

/**
 * The micro-service WriteBackBillConditionService evaluates a bill-field condition setting on the given bills
 * and writes the branch's value back only to the bills that meet the condition.
 */
class WriteBackBillConditionServiceImplTest {

    private static void sql(String s) {
        DB.execute(DBRoute.of("ai"), s);
    }

    /**
     * Bills 7011 ('C') and 7012 ('A') of amount 1009 and condition 500 (usage "bill field") with the given entry rows,
     * whose value setting 600 copies the bill's amount into evtstatus; the service then writes the two bills back.
     */
    @SuppressWarnings("unchecked")
    private static Map<Object, Object> writeBack(String entries) throws Exception {
        // All four setting tables are emptied so that only setting 500 and this test's entries are
        // read. The two bills are deleted first so their insert cannot hit a duplicate key.
        for (String t : new String[]{"t_fah_condition_setting", "t_fah_condition_setting_en", "t_fah_mulcondition_out", "t_fah_dynextfld_valset"}) {
            sql("delete from " + t);
        }
        sql("delete from t_test_srcbill where fid in (7011, 7012)");
        // Both bills have amount 1009 and start with evtstatus 0, so a written bill shows 1009 and
        // an unwritten one keeps 0. Only bill status and bill number set them apart.
        sql("insert into t_test_srcbill (fid, fbillno, famount, fbillstatus, fevtstatus) values (7011, 'B-7011', 1009, 'C', 0), (7012, 'B-7012', 1009, 'A', 0)");
        sql("insert into t_fah_condition_setting (fid, fnumber, fname, fsrcbillid, fsrcentry, fnocondition, fusage)"
                + " values (500, 'C1', 'C1', 'test_srcbill', 'test_srcbill', '0', '0')");
        sql("insert into t_fah_condition_setting_en (fentryid, fid, fseq, fnode, fvaluesetting, fnextnode, fentrytype, ffield, foperator, fvalue, foprvaluetype)"
                + " values " + entries);
        // The single output row sends the result to evtstatus. Valset row 601 under branch 600 has
        // get-value type '1' and text 'amount', the field whose value is copied.
        sql("insert into t_fah_mulcondition_out (fentryid, fid, fseq, foutputtargetfield) values (502, 500, 1, 'evtstatus')");
        sql("insert into t_fah_dynextfld_valset (fid, fbranchid, fbranchseq, fgetvaluetype, ftextvalue) values (601, 600, 1, '1', 'amount')");
        // The arguments are the bill type, the bill ids and the condition-setting id; the answer
        // comes back as a map keyed by bill id.
        return (Map<Object, Object>) Launcher.run("service", List.of("WriteBackBillConditionService", "getValue", "[\"test_srcbill\",[7011,7012],500]"));
    }

    @Test
    void onlyBillsMeetingTheConditionAreWrittenBack() throws Exception {
        // billstatus = 'C' -> value setting 600
        Map<Object, Object> result = writeBack("(501, 500, 1, 'N1', 600, ' ', '0', 'billstatus', '0', '{\"value\":\"C\"}', '6')");

        // every bill read is marked done and no error (key -1) is reported; only 7011 meets the condition and is written
        assertEquals(Map.of(7011L, "true", 7012L, "true"), result);
        // 7011 ('C') meets the condition and gets 1009; 7012 ('A') fails it and keeps 0.
        assertEquals(List.of(Map.of("fid", 7011L, "fevtstatus", 1009L), Map.of("fid", 7012L, "fevtstatus", 0L)),
                Launcher.run("sql", List.of("ai", "select fid, fevtstatus from t_test_srcbill where fid in (7011, 7012) order by fid")));
    }

    @Test
    void nodeWithTwoNextNodesAndChildWithTwoBranchesRouteOnlyThroughTheRoot() throws Exception {
        // N1 leads on to N2 or N3, both named before they exist; N2 has two branches; only a 'C' bill reaches N2
        Map<Object, Object> result = writeBack("(511, 500, 1, 'N1', 0, 'N2', '0', 'billstatus', '0', '{\"value\":\"C\"}', '6'),"
                + " (512, 500, 2, 'N1', 0, 'N3', '0', 'billstatus', '0', '{\"value\":\"X\"}', '6'),"
                + " (513, 500, 3, 'N2', 600, ' ', '0', 'billno', '0', '{\"value\":\"B-7011\"}', '6'),"
                + " (514, 500, 4, 'N2', 600, ' ', '0', 'billno', '0', '{\"value\":\"B-7012\"}', '6'),"
                + " (515, 500, 5, 'N3', 600, ' ', '0', 'billno', '0', '{\"value\":\"B-7012\"}', '6')");

        assertEquals(Map.of(7011L, "true", 7012L, "true"), result);
        assertEquals(List.of(Map.of("fid", 7011L, "fevtstatus", 1009L), Map.of("fid", 7012L, "fevtstatus", 0L)),
                Launcher.run("sql", List.of("ai", "select fid, fevtstatus from t_test_srcbill where fid in (7011, 7012) order by fid")));
    }
}
