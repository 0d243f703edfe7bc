// Stand-in for the host platform's kd.bos.designer.botp.FormulaEditHelper: edits an expression text field at its cursor
// (the cursor is kept in the page cache; without one it is at the end of the text).
package kd.bos.designer.botp;

import java.util.HashMap;
import java.util.Map;

import kd.bos.form.IClientViewProxy;
import kd.bos.form.IFormView;

public class FormulaEditHelper {
    private static String cursorKey(String textFieldKey) { return "cursorindex_" + textFieldKey; }

    protected static int getCursorIndex(IFormView view, String buttonKey, String textFieldKey) {
        String text = (String) view.getModel().getValue(textFieldKey);
        int len = text == null ? 0 : text.length();
        String c = view.getPageCache().get(cursorKey(textFieldKey));
        return c == null ? len : Math.max(0, Math.min(len, Integer.parseInt(c)));
    }

    protected static String insertCharacter(String text, String insert, int pos) {
        if (text == null) return insert;
        int p = Math.max(0, Math.min(pos, text.length()));
        return text.substring(0, p) + insert + text.substring(p);
    }

    public static void setCursorIndex(IFormView view, String textFieldKey, int index) {
        view.getPageCache().put(cursorKey(textFieldKey), String.valueOf(index));
        Map<String, Object> m = new HashMap<>();
        m.put("cursorIndex", index);
        m.put("ctrlKey", textFieldKey);
        IClientViewProxy proxy = view.getService(IClientViewProxy.class);
        if (proxy != null) proxy.addAction("setTextareaCursorPosition", m);
    }

    public static void insertExpression(IFormView view, String buttonKey, String textFieldKey, String text) {
        int pos = getCursorIndex(view, buttonKey, textFieldKey);
        String expr = (String) view.getModel().getValue(textFieldKey);
        view.getModel().setValue(textFieldKey, insertCharacter(expr, text, pos));
        setCursorIndex(view, textFieldKey, pos + (text == null ? 0 : text.length()));
    }

    public static void backSpaceExpression(IFormView view, String buttonKey, String textFieldKey) {
        int pos = getCursorIndex(view, buttonKey, textFieldKey);
        String expr = (String) view.getModel().getValue(textFieldKey);
        if (expr == null || pos == 0) return;
        view.getModel().setValue(textFieldKey, expr.substring(0, pos - 1) + expr.substring(pos));
        setCursorIndex(view, textFieldKey, pos - 1);
    }
}
