/*
 * Drives the launcher's form command with a two-line script against a query form and checks the
 * printed dump. The dump must show the header line, a cancelled open, and one exception entry for
 * each failing script line, naming the line and the exception.
 */
package kd.bos.launcher;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start's form command prints the forms as text; a refused open and a failing line show in it. */
public class FormScriptTest {

    @Test
    void refusedOpenAndFailingLinesShowInTheDump(@TempDir Path dir) throws Exception {
        // After the refused open, "child" fails because no child form is open, and "jump" is not a
        // known action, so each line produces its own exception entry.
        Path script = Files.write(dir.resolve("script.txt"), List.of("child", "jump"));
        String shown = Launcher.print(Launcher.run("form", List.of("fah_biz_scheme_query", script.toString())));
        assertTrue(shown.startsWith("form fah_biz_scheme_query"), shown);
        assertTrue(shown.contains("\n  open cancelled: "), shown);
        assertTrue(shown.contains("\n  exception in child: java.lang.IllegalStateException: no child form is open\n"), shown);
        assertTrue(shown.contains("\n  exception in jump: java.lang.IllegalArgumentException: unknown action\n"), shown);
    }
}
