/*
 * Static helpers shared by the engine tests. seed loads the rules script from the classpath and
 * upserts the org and the two bills. build and reverse call the engine services through call,
 * which packs the bill type, ids and a JSON param into the service arguments and returns
 * requestId. post marks vouchers audited and posted directly in the table. rows runs a query
 * through the launcher, and settled polls it. Callers seed before build, and post before reverse.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;

/**
 * Two plain bills of org 2100 (100 and 250), registered for the accounting hub with the rules of fah_engine_seed.sql,
 * and the engine's services run on them as the host calls them.
 */
final class FahEngineFixture {

    private FahEngineFixture() {
    }

    static void sql(String route, String s) {
        DB.execute(DBRoute.of(route), s);
    }

    /**
     * The unchecked cast relies on the sql launcher command returning a list of row maps.
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(String route, String s) throws Exception {
        return (List<Map<String, Object>>) Launcher.run("sql", List.of(route, s));
    }

    /** The rows of the query once they equal {@code expected}, or after 10 s: the engine writes bills back in the background. */
    static List<Map<String, Object>> settled(String route, String s, List<Map<String, Object>> expected) throws Exception {
        List<Map<String, Object>> now = rows(route, s);
        // Polls up to 100 times at 100 ms each, about 10 s. It returns the last read even when it
        // never matched, so the caller's assertion shows the actual rows.
        for (int i = 0; i < 100 && !now.equals(expected); i++) {
            Thread.sleep(100);
            now = rows(route, s);
        }
        return now;
    }

    /** The rules, the org and bills a (100) and b (250), not yet processed. */
    static void seed(long a, long b) throws IOException {
        // The script is read as UTF-8 and run on the "ai" route. If the resource is absent,
        // getResourceAsStream gives null and readAllBytes throws a NullPointerException.
        try (InputStream in = FahEngineFixture.class.getResourceAsStream("/fah_engine_seed.sql")) {
            Launcher.runScript("ai", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        sql("sys", "merge into t_org_org (fid, fnumber, fname, fenable, fisaccounting) key (fid) values (2100, 'O2100', 'Org 2100', '1', '1')");
        // The bills are numbered "PB-" plus their id, so id 7 gives PB-7. Both have status C and
        // event status 0. The merge keyed on fid lets seed be called again with the same ids.
        sql("other", "merge into t_other_plainbill (fid, fbillno, forgid, fbizdate, fbillstatus, famount, fevtstatus) key (fid) values"
                + " (" + a + ", 'PB-" + a + "', 2100, date '2026-12-10', 'C', 100, 0), (" + b + ", 'PB-" + b + "', 2100, date '2026-12-11', 'C', 250, 0)");
    }

    /** Builds events, journals and (unless a preview) GL vouchers for the bills; returns the request id. */
    static long build(String billIds, boolean preview) throws Exception {
        // includeTaskGrp is a JSON string of task-id groups, and isPreview is passed as the text
        // "true" or "false".
        String param = "{\"includeTaskGrp\":\"[[22,12,13,14],[15,16,17],[18,19]]\",\"isPreview\":\"" + preview + "\"}";
        return call("IBuildXLAAndGLService", "buildXLAAndGL", billIds, param);
    }

    /** Reverses the bills' posted vouchers red on 2026-12-20, in mode a (at once) or b (journals kept for review). */
    static long reverse(String billIds, String mode) throws Exception {
        // create_mode lists the task groups in the order given. reverseway is fixed at "1", and
        // reversemode takes the caller's mode.
        String param = "{\"create_mode\":\"[[43],[42],[41],[44],[19]]\",\"reverseway\":\"1\",\"reversemode\":\"" + mode
                + "\",\"bookdate\":\"2026-12-20\"}";
        return call("IReverseGLAndAcctJEService", "reverseGLAndAcctJE", billIds, param);
    }

    /** The GL posts the bills' vouchers (audited and posted). */
    static void post(String billIds) {
        // billIds is placed into the SQL text as it stands, so it must be a comma-separated list
        // of numeric ids, such as "7,8".
        sql("ai", "update t_gl_voucher set fbillstatus = 'C', fispost = '1' where fsourcebilltype = 'other_plainbill' and fsourcebill in (" + billIds + ")");
    }

    private static long call(String service, String method, String billIds, String param) throws Exception {
        // The same billIds string is parsed as a JSON array, so "7,8" becomes [7,8]. The service
        // arguments are a JSON array of bill type, id array and param string.
        String args = JSON.toJSONString(List.of("other_plainbill", JSON.parseArray("[" + billIds + "]"), param));
        // The service returns a JSON string whose requestId is read as a long. fastjson's
        // getLongValue gives 0 when the key is absent.
        return JSON.parseObject((String) Launcher.run("service", List.of(service, method, args))).getLongValue("requestId");
    }
}
