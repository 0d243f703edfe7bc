// Stand-in for the host platform's client: plays a script of user actions on a form opened by the launcher.
package kd.bos.launcher;

import java.util.List;

import kd.bos.form.MessageBoxResult;
import kd.bos.mvc.form.FormView;

/**
 * One action a line: {@code set KEY VALUE [ROW]}, {@code click KEY}, {@code item ITEMKEY [OPKEY]},
 * {@code row GRID ROW}, {@code add ENTRY} (new entry row), {@code node TREE NODE [PARENT]},
 * {@code select ROW...} (select rows of a list), {@code link FIELD ROW} (a link cell of a list), {@code answer Yes|No|OK|Cancel}, {@code child} (go on in the latest opened form),
 * {@code parent} (go on in the form that opened this one), {@code close}. Blank lines and lines starting with '#' are skipped. Returns what the forms show.
 */
public final class FormScript {

    private FormScript() {
    }

    public static String play(String formId, List<String> script) {
        FormView root = FormView.launch(formId, null);
        FormView view = root;
        for (String line : script) {
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            try {
                view = step(view, w, line);
            } catch (RuntimeException ex) {
                view.record("exception in " + line.trim() + ": " + ex);
            }
        }
        return root.dump();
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
                v.perform(line, () -> ((kd.bos.mvc.list.ListView) v).getBillList()
                        .selectRows(java.util.Arrays.stream(w, 1, w.length).mapToInt(Integer::parseInt).toArray()));
                break;
            case "link":
                v.perform(line, () -> ((kd.bos.mvc.list.ListView) v).listHyperLinkClick(w[1], Integer.parseInt(w[2])));
                break;
            case "answer":
                v.perform(line, () -> v.answer(MessageBoxResult.valueOf(w[1])));
                break;
            case "child":
                return require(v.lastChild(), "no child form is open");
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

    private static FormView require(FormView view, String otherwise) {
        if (view == null) throw new IllegalStateException(otherwise);
        return view;
    }
}
