/*
 * Builds text from a template expression in which names in braces are replaced by values computed
 * for each row. The constructor parses the expression JSON and creates one formula handler per
 * distinct brace name. dataCompiler merges the fields those handlers need, and getValue walks the
 * same brace split again, joining the literal text with each handler's result. A blank expression,
 * or one that parses to null, leaves the handler with no variables and an empty-string result.
 */
package kd.fi.v2.fah.getvaluehandle.simplevalue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.fi.ai.VchTplExpression;
import kd.fi.v2.fah.getvaluehandle.BaseGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 自定义文本处理句柄
 */
public class DynamicTextGetValueHandle extends BaseGetValueHandle {
    // 自定义文本句柄表达式
    protected VchTplExpression expression;
    // {}变量
    private Map<String, FormulaGetValueHandle> vars = new HashMap<>();

    public DynamicTextGetValueHandle() {
        super();
    }

    /**
     * Splits the formula on '{' and, in each piece that contains '}', takes the text before the
     * first '}' as a variable name. Example: "Paid {amount} in {currency}" splits into "Paid ",
     * "amount} in " and "currency}", giving the variables amount and currency. Repeated names
     * share one entry because the map is keyed by name.
     */
    public DynamicTextGetValueHandle(String expressionValue) {
        if (StringUtils.isBlank(expressionValue)) {
            return;
        }
        this.expression = SerializationUtils.fromJsonString(expressionValue, VchTplExpression.class);
        if (this.expression == null) {
            return;
        }
        String formula = expression.getExpression();
        if (formula.contains("{")) {
            String[] split = formula.split("\\{");
            for (String newStr : split) {
                if (newStr.contains("}")) {
                    String var = newStr.split("\\}")[0];
                    // Blank names, as from "{}" or "{ }", create no handler.
                    if (StringUtils.isNotBlank(var)) {
                        vars.put(var, new FormulaGetValueHandle(var, false));
                    }
                }
            }
        }
    }

    @Override
    public Set<String> dataCompiler() {
        // Union of the fields each variable's formula needs; it is empty when there are no
        // variables.
        Set<String> result = new HashSet<>(8);
        if (!vars.isEmpty()) {
            vars.values().forEach(data -> result.addAll(data.dataCompiler()));
        }
        return result;
    }

    @Override
    public Object getValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, SupplementaryField supplementaryField, int writeIndex, Object[] writeDataValue, GetValueContext getValueContext) {
        StringBuilder result = new StringBuilder();
        if (expression == null) {
            return "";
        }
        // Rebuilds the text piece by piece with the same split as the constructor. A piece without
        // '}' is literal text, and a piece with '}' yields the variable's value followed by the
        // text after the brace. For "Paid {amount} in {currency}" with values 5 and EUR, the
        // result is "Paid 5 in EUR".
        String formula = expression.getExpression();
        if (formula.contains("{")) {
            String[] split = formula.split("\\{");
            for (String newStr : split) {
                if (newStr.contains("}")) {
                    String[] secondStr = newStr.split("\\}");
                    String var = secondStr[0];
                    if (StringUtils.isNotBlank(var)) {
                        FormulaGetValueHandle formulaGetValueHandle = vars.get(var);
                        // A name with no handler in vars, which is possible after setVars,
                        // contributes nothing; a null value is appended as the text null.
                        if (formulaGetValueHandle != null) {
                            result.append(formulaGetValueHandle.getValue(value, fieldAliasInfos, supplementaryField, writeIndex, writeDataValue, getValueContext));
                        }
                    }
                    // The text after the closing brace, if any, follows the value.
                    if (secondStr.length > 1) {
                        result.append(secondStr[1]);
                    }
                } else {
                    result.append(newStr);
                }
            }
        } else {
            // A formula with no '{' is returned unchanged.
            result.append(formula);
        }
        return result.toString();
    }

    @Override
    public void beforeGetValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, SupplementaryField supplementaryField, GetValueContext getValueContext) {
        // do nothing
    }

    // ********************************************* get set ************************************************//

    public Map<String, FormulaGetValueHandle> getVars() {
        return vars;
    }

    public void setVars(Map<String, FormulaGetValueHandle> vars) {
        this.vars = vars;
    }

    public VchTplExpression getExpression() {
        return expression;
    }

    public void setExpression(VchTplExpression expression) {
        this.expression = expression;
    }

}
