/*
 * Seeds rows on the AI route, runs a clean-up task, then checks what is left using count. The
 * first test starts ClearValMapTmpDataTask through Launcher.run under "task", as the scheduler
 * would. The second calls ClearDimGroupDataTask.execute directly with the current RequestContext
 * and an empty parameter map. Each test empties its own tables first, so the two tests can run in
 * either order.
 */
package kd.fi.v2.fah.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.launcher.Launcher;
import kd.fi.v2.fah.constant.FAHCommonConstant;

/** The scheduled clean-ups of dimension-group and mapping temp data, run as the scheduler runs them. */
class ClearTempDataTaskTest {

    /**
     * The table text is concatenated, so callers can append a where clause to it, as the second
     * test does. The result is -1 only if the query returns no row.
     */
    private static long count(String table) {
        return DB.query(FAHCommonConstant.AI, "select count(*) from " + table, rs -> rs.next() ? rs.getLong(1) : -1L);
    }

    @Test
    void mappingTempRowsOlderThanThreeDaysAreDeleted() throws Exception {
        // One day in milliseconds: 24 * 3600 * 1000 = 86,400,000.
        long day = 24L * 3600 * 1000;
        DB.execute(FAHCommonConstant.AI, "delete from t_fah_flex_mapval_tmp");
        // Row 1 is four days old, past the three-day limit the test name states. Row 2, one day
        // old, must survive, which gives the expected count of 1.
        DB.execute(FAHCommonConstant.AI, "insert into t_fah_flex_mapval_tmp (fid, fcreatetime) values (?, ?)", 1L, new Timestamp(System.currentTimeMillis() - 4 * day));
        DB.execute(FAHCommonConstant.AI, "insert into t_fah_flex_mapval_tmp (fid, fcreatetime) values (?, ?)", 2L, new Timestamp(System.currentTimeMillis() - day));

        Launcher.run("task", List.of(ClearValMapTmpDataTask.class.getName()));

        assertEquals(1L, count("t_fah_flex_mapval_tmp"));
    }

    @Test
    void onlyRegisteredValuesNoDimensionGroupPointsAtAreDeleted() {
        // t_fah_reg_dimval_dt is cleared but never seeded, so it is empty during the run.
        for (String t : new String[]{"t_fah_reg_dimval_txt", "t_fah_reg_dimval_dt", "t_fah_reg_dimval_amt", "t_fah_dimgrp_values"}) {
            DB.execute(FAHCommonConstant.AI, "delete from " + t);
        }
        // Value 11 is referenced by fidvalue1 of group row 1 and 12 is not. In the next line, 22
        // is referenced by fidvalue64 and 21 is not.
        DB.execute(FAHCommonConstant.AI, "insert into t_fah_reg_dimval_txt (fid, fvalue) values (11, 'kept'), (12, 'unused')");
        DB.execute(FAHCommonConstant.AI, "insert into t_fah_reg_dimval_amt (fid, fvalue) values (21, 5), (22, 6)");
        DB.execute(FAHCommonConstant.AI, "insert into t_fah_dimgrp_values (fid, fidvalue1, fidvalue64) values (1, 11, 22)");

        new ClearDimGroupDataTask().execute(RequestContext.get(), new HashMap<>());

        assertEquals(1L, count("t_fah_reg_dimval_amt where fid = 22"));
        assertEquals(1L, count("t_fah_reg_dimval_txt where fid = 11"));
    }
}
