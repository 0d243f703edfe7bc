package kd.bos.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start: with kd.db.dir each run of the launcher (its own java process) finds what an earlier run wrote. */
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
    void laterRunSeesEarlierRunsRows(@TempDir Path dir) throws Exception {
        Path seed = Files.writeString(dir.resolve("seed.sql"), "insert into t_gl_voucher_temp (fid) values (7);\ninsert into t_gl_voucher_temp (fid) values (8);\n");
        assertEquals("[{\"n\":2}]", launch(dir, "--sql", "gl:" + seed, "sql", "gl", "select count(*) as n from t_gl_voucher_temp"));
        assertEquals("[{\"fid\":7},{\"fid\":8}]", launch(dir, "sql", "ai", "select fid from t_gl_voucher_temp order by fid"));
    }
}
