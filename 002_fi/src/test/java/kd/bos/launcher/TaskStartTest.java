package kd.bos.launcher;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;

/** The start's task command starts a task as the host's scheduler does: the background voucher generation, which
 *  waits for its worker through the task's id, runs to its end. */
public class TaskStartTest {

    @Test
    void buildVoucherTaskRunsToItsEnd() {
        DB.execute(DBRoute.of("other"), "merge into t_other_plainbill (fid, fbillno, forgid, fbillstatus, famount) key (fid) values (?,?,?,?,?),(?,?,?,?,?)",
                new Object[]{71L, "PB-71", 100000L, "C", 100, 72L, "PB-72", 100000L, "C", 250});
        String shown = assertTimeoutPreemptively(Duration.ofSeconds(60), () -> (String) Launcher.run("task",
                List.of("kd.fi.ai.task.BuildVoucherTask", "{\"entityid\":\"other_plainbill\",\"ids\":\"[71,72]\",\"option\":\"{}\"}")));
        assertTrue(shown.matches("task \\S+ done: .*"), shown);
    }
}
