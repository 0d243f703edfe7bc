/*
 * Seeds a parameter row, reads it through SysParamConfig.get and getCache, changes only the table,
 * then saves ai_sysparam through Launcher and expects both reads to return the new value. A second
 * save pairs a duplicate key with a blank value. Both rows are refused and the cached value stays
 * unchanged.
 */
package kd.fi.ai.sysparamconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.launcher.Launcher;
import kd.fi.ai.util.SysParamConfig;

/** Saving ai_sysparam validates the key and puts the saved value into both caches. */
public class SysParamSaveOpTest {

    static void exec(String sql, Object... params) {
        DB.execute(DBRoute.of("ai"), sql, params);
    }

    @Test
    void saveRefreshesCacheAndRefusesDuplicateKey() throws Exception {
        // Removing the fixed ids first lets the test run again on the same database.
        exec("delete from t_ai_sysparam where fid in (?,?,?)", 61L, 62L, 63L);
        exec("insert into t_ai_sysparam (fid, fkey, fvalue) values (?,?,?)", 61L, "jobA6", "old");
        assertEquals("old", SysParamConfig.get("jobA6"));
        assertEquals("old", SysParamConfig.getCache("jobA6"));
        // From here the table differs from what both reads returned. The save below is what the
        // following assertions credit with the change.
        exec("update t_ai_sysparam set fvalue = ? where fid = ?", "new", 61L);

        OperationResult r = (OperationResult) Launcher.run("operate", List.of("ai_sysparam", "save", "61"));
        assertTrue(r.isSuccess(), String.valueOf(r.getMessage()));
        assertEquals("new", SysParamConfig.get("jobA6"));
        assertEquals("new", SysParamConfig.getCache("jobA6"));

        // Saved together, the duplicate key and the blank value behind it are each refused.
        exec("insert into t_ai_sysparam (fid, fkey, fvalue) values (?,?,?),(?,?,?)", 62L, "jobA6", "dup", 63L, "jobB6", " ");
        // Row 62 repeats key jobA6 of row 61, and row 63 holds only a space as its value.
        r = (OperationResult) Launcher.run("operate", List.of("ai_sysparam", "save", "62", "63"));
        assertFalse(r.isSuccess());
        // Neither row is accepted, and jobA6 still reads "new" afterwards.
        assertEquals(List.of(), r.getSuccessPkIds());
        assertEquals("new", SysParamConfig.get("jobA6"));
    }
}
