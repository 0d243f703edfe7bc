package kd.bos.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start: with kd.db.dir each run of the launcher (its own java process) finds the rows and goes on with the ids of
 *  earlier runs. */
public class LauncherTest {

    static String launch(Path dbDir, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dkd.db.dir=" + dbDir, "-cp", System.getProperty("java.class.path"), Launcher.class.getName()));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    @Test
    void laterRunSeesEarlierRunsRowsAndIds(@TempDir Path dir) throws Exception {
        Path script = Files.write(dir.resolve("save.txt"), List.of("set billno PB-1", "add entryentity", "set entryamount 5 0", "item bar_save save"));
        assertTrue(launch(dir, "form", "other_plainbill", script.toString()).contains("operation save: success"));
        assertTrue(launch(dir, "form", "other_plainbill", script.toString()).contains("operation save: success"));
        assertEquals("[{\"n\":2,\"e\":2}]", launch(dir, "sql", "other",
                "select count(distinct b.fid) as n, count(distinct e.fentryid) as e from t_other_plainbill b join t_other_plainbillentry e on e.fid = b.fid"));
    }
}
