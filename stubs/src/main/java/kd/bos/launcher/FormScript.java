// Stand-in for the host platform's client: plays a script of user actions on a form opened by the launcher.
package kd.bos.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.form.MessageBoxResult;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.mvc.report.ReportView;

/**
 * One action a line: {@code set KEY VALUE [ROW]}, {@code click KEY}, {@code item ITEMKEY [OPKEY]},
 * {@code row GRID ROW}, {@code add ENTRY} (new entry row), {@code node TREE NODE [PARENT]},
 * {@code select ROW...} (select rows of a list), {@code new} and {@code modify ID} (a list opens its bill form on a new or
 * the stored bill), {@code link FIELD ROW} (a link cell of a list), {@code group NODE [PARENT]} (a list's group tree), {@code filter FIELD [VALUE...]} (a list's filter
 * panel searches), {@code filtercolumn FIELD} (the choices of a filter column), {@code search} (a report's search with
 * its filter fields) or {@code search KEY TEXT} (a search box), {@code upload CONTROL FILE [CALLBACK]},
 * {@code tick BAR [TIMES]} (the client polls a progress bar), {@code answer Yes|No|OK|Cancel}, {@code child [FORMID]} (go on in
 * the latest opened form, or the latest of that form id), {@code parent} (go on in the form that opened this one), {@code close}, {@code open FORMID} (the
 * user opens another form from the menu, in the same run). Blank lines and lines
 * starting with '#' are skipped. Returns what the forms show; a line that fails shows there too.
 */
public final class FormScript {

    private FormScript() {
    }

    public static String play(String formId, List<String> script) {
        return play(formId, script, null);
    }

    /** Plays the script on the form opened with these custom parameters (as the form that opens it passes them). */
    public static String play(String formId, List<String> script, Map<String, Object> customParams) {
        List<FormView> roots = new ArrayList<>(List.of(FormView.launch(formId, customParams)));
        FormView view = roots.get(0);
        for (String line : script) {
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            try {
                if ("open".equals(w[0])) {
                    roots.add(view = FormView.launch(w[1], null));
                } else {
                    view = step(view, w, line);
                }
            } catch (RuntimeException ex) {
                view.record("exception in " + line.trim() + ": " + ex);
            }
        }
        return roots.stream().map(FormView::dump).collect(Collectors.joining());
    }

    /** Plays one line on the form v; returns the form the script goes on in. */
    private static FormView step(FormView v, String[] w, String line) {
        switch (w[0]) {
            case "set":
                v.perform(line, () -> v.setFieldValue(w[1], w[2], w.length > 3 ? Integer.parseInt(w[3]) : -1));
                break;
            case "click":
                v.perform(line, () -> v.click(w[1]));
                break;
            case "item":
                v.perform(line, () -> v.clickItem(w[1], w.length > 2 ? w[2] : null));
                break;
            case "row":
                v.perform(line, () -> v.rowClick(w[1], Integer.parseInt(w[2])));
                break;
            case "add":
                v.perform(line, () -> v.getModel().createNewEntryRow(w[1]));
                break;
            case "node":
                v.perform(line, () -> v.treeNodeClick(w[1], w.length > 3 ? w[3] : null, w[2]));
                break;
            case "select":
                v.perform(line, () -> list(v).getBillList()
                        .selectRows(java.util.Arrays.stream(w, 1, w.length).mapToInt(Integer::parseInt).toArray()));
                break;
            case "link":
                v.perform(line, () -> {
                    if (w.length > 3) v.hyperLinkClick(w[3], w[1], Integer.parseInt(w[2]));
                    else list(v).listHyperLinkClick(w[1], Integer.parseInt(w[2]));
                });
                break;
            case "new":
                v.perform(line, () -> v.clickItem("tbladdnew", "new"));
                break;
            case "modify":
                v.perform(line, () -> {
                    if (list(v).selectRows(w[1]).getFocusRowPkId() == null) throw new IllegalStateException("no row " + w[1] + " in the list");
                    v.clickItem("tbledit", "modify");
                });
                break;
            case "group":
                v.perform(line, () -> list(v).groupNodeClick(w.length > 2 ? w[2] : null, w[1]));
                break;
            case "filter":
                v.perform(line, () -> list(v).filter(w[1], (Object[]) Arrays.copyOfRange(w, 2, w.length)));
                break;
            case "filtercolumn":
                v.perform(line, () -> list(v).filterColumn(w[1]));
                break;
            case "search":
                v.perform(line, () -> {
                    if (w.length > 1) v.search(w[1], w.length > 2 ? line.trim().split("\\s+", 3)[2] : "");
                    else ((ReportView) v).search();
                });
                break;
            case "upload":
                v.perform(line, () -> v.upload(w[1], w.length > 3 ? w[3] : null, tempFile(Paths.get(w[2]))));
                break;
            case "tick":
                v.perform(line, () -> {
                    try {
                        v.tick(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1);
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                });
                break;
            case "answer":
                v.perform(line, () -> v.answer(MessageBoxResult.valueOf(w[1])));
                break;
            case "child":
                return require(v.lastChild(w.length > 1 ? w[1] : null), "no child form is open");
            case "parent":
                return require((FormView) v.getParentView(), "this form has no parent");
            case "close":
                v.close();
                break;
            default:
                throw new IllegalArgumentException("unknown action");
        }
        return v;
    }

    private static ListView list(FormView v) {
        if (!(v instanceof ListView)) throw new IllegalStateException(v.getFormId() + " is not a list");
        return (ListView) v;
    }

    /** A local file uploaded as the client does: into the temporary file store, whose URL the form gets. */
    private static String tempFile(Path file) {
        try (InputStream in = Files.newInputStream(file)) {
            return CacheFactory.getCommonCacheFactory().getTempFileCache().saveAsUrl(file.getFileName().toString(), in, 7200);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private static FormView require(FormView view, String otherwise) {
        if (view == null) throw new IllegalStateException(otherwise);
        return view;
    }
}
