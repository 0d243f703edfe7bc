/*
 * Inserts text into a form's text field at the current cursor and then tells the client where the
 * cursor should now be.
 */
package kd.fi.ai.formplugin;

import java.util.HashMap;
import java.util.Map;

import kd.bos.designer.botp.FormulaEditHelper;
import kd.bos.form.IClientViewProxy;
import kd.bos.form.IFormView;
import kd.fi.v2.fah.utils.StringUtils;

public class AiFormulaEditHelper extends FormulaEditHelper {

    public static void insertExpression(IFormView view, String buttonKey, String textFieldKey,
        String text) {
        int pos = getCursorIndex(view, buttonKey, textFieldKey);
        String expression = (String)view.getModel().getValue(textFieldKey);
        int cursorIndex = pos;
        // A blank field is replaced by the text with the cursor at its end; otherwise the text is
        // padded with a space on each side, so inserting "x" at position 3 adds " x " and moves
        // the cursor to 6.
        if (StringUtils.isBlank(expression)) {
            expression = text;
            cursorIndex = expression.length();
        } else {
            // 拼接包含空格，修改光标位置包含空格
            String insertStr = " " + text + " ";
            expression = insertCharacter(expression, insertStr, pos);
            cursorIndex = pos + insertStr.length();
        }
        view.getModel().setValue(textFieldKey, expression);
        Map<String, Object> cursorMap = new HashMap<String, Object>();
        cursorMap.put("cursorIndex", cursorIndex);
        cursorMap.put("ctrlKey", textFieldKey);
        // The new position and field key are sent to the client as a setTextareaCursorPosition
        // action.
        IClientViewProxy proxy = view.getService(IClientViewProxy.class);
        proxy.addAction("setTextareaCursorPosition", cursorMap);
    }
}
