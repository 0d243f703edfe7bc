/*
 * Runs the external-data upgrade steps against the "ai" database and checks the parameters and
 * columns they leave. upgrade() runs one step through the launcher and fails the test unless the
 * step reports success. The first test covers the client-type marks written to t_ai_sysparam. The
 * second covers how interface fields are filled and how a description column is widened.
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

/** The external-data model steps mark the client type, fill interface fields and widen descriptions. */
class MarkExtDataClientTypeUpgradeServiceTest {

    private static final DBRoute AI = DBRoute.of("ai");

    /**
     * Reads the first two columns of each row as "a:b" text, in query order.
     */
    private static List<String> rows(String sql) {
        return DB.query(AI, sql, rs -> {
            List<String> r = new ArrayList<>();
            while (rs.next()) r.add(rs.getString(1) + ":" + rs.getString(2));
            return r;
        });
    }

    private static void upgrade(Class<?> step) throws Exception {
        UpgradeResult result = (UpgradeResult) Launcher.run("upgrade", List.of(step.getName()));
        assertTrue(result.isSuccess(), result.getErrorInfo());
    }

    @Test
    void clientTypeMarksFollowOldDataAndAreReplacedOnRerun() throws Exception {
        DB.execute(AI, "delete from t_ai_sysparam");
        DB.execute(AI, "delete from t_ai_eventclass");
        DB.execute(AI, "delete from t_ai_bizvoucherentry");
        // Two event classes, one with fappversion "1" and one with "0"; with this data the extData
        // mark is expected to be 0.
        DB.execute(AI, "insert into t_ai_eventclass (fid, fnumber, fappversion) values (?, ?, ?), (?, ?, ?)", 1L, "EC1", "1", 2L, "EC2", "0");
        // An unrelated parameter that the steps must leave untouched.
        DB.execute(AI, "insert into t_ai_sysparam (fid, fkey, fvalue) values (?, ?, ?)", 9L, "other", "x");

        upgrade(MarkExtDataClientTypeUpgradeService.class);
        // Running the same step twice must still leave one mark row, so a rerun replaces rather
        // than adds.
        upgrade(MarkExtDataClientTypeUpgradeService.class);
        upgrade(MarkBizVoucherClientTypeUpgradeService.class);

        // The .time and .code keys are filtered out here and counted below.
        assertEquals(List.of("fah.bizVoucher.client.type.mark:1", "fah.extData.client.type.mark:0", "other:x"),
                rows("select fkey, fvalue from t_ai_sysparam where fkey not like '%.time' and fkey not like '%.code' order by fkey"));
        // Counts every fah.* row, .time and .code keys included, so any row a rerun added would
        // show; six is the expected total.
        assertEquals(Integer.valueOf(6), DB.<Integer>query(AI, "select count(1) from t_ai_sysparam where fkey like 'fah.%'", rs -> rs.next() ? rs.getInt(1) : 0));
    }

    @Test
    void interfaceFieldsTakeTheNumberOnlyWhenAllAreBlankAndDescriptionsAreWidened() throws Exception {
        DB.execute(AI, "delete from t_fah_ext_modflds");
        DB.execute(AI, "delete from t_ai_eventclass");
        // Both interface fields start as a single blank.
        DB.execute(AI, "insert into t_fah_ext_modflds (fid, fnumber, fapifield) values (?, ?, ?), (?, ?, ?)", 1L, "f1", " ", 2L, "f2", " ");
        DB.execute(AI, "insert into t_ai_eventclass (fid, fnumber) values (?, ?), (?, ?)", 1L, "M1", 2L, "M2");
        // Table of model M1, created when absent, with a 50-character description column that the
        // length step must widen.
        DB.execute(AI, "create table if not exists fah_e_m1 (fid bigint primary key, fdescription varchar(50))");

        upgrade(ExtDataModelInterFaceFieldUpgradeService.class);
        // Row 2 is blanked again after the first run, so the rerun sees one filled field and one
        // blank field.
        DB.execute(AI, "update t_fah_ext_modflds set fapifield = ? where fid = ?", " ", 2L);
        upgrade(ExtDataModelInterFaceFieldUpgradeService.class);
        upgrade(ExtDataModelUpdateFieldLengthUpgradeService.class);

        // Row 1 keeps the number from the first run; row 2 stays blank because on the rerun not
        // all fields were blank.
        assertEquals(List.of("1:f1", "2: "), rows("select fid, fapifield from t_fah_ext_modflds order by fid"));
        // The widened length is read back from information_schema and must be 2000.
        assertEquals(Integer.valueOf(2000), DB.<Integer>query(AI, "select character_maximum_length from information_schema.columns "
                + "where lower(table_name) = 'fah_e_m1' and lower(column_name) = 'fdescription'", rs -> rs.next() ? rs.getInt(1) : 0));
    }
}
