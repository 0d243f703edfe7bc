/*
 * Returns the value of the first formula rule whose condition holds for the current row. Compile
 * turns each filter-set row into a pair of a condition and a formula handle, keeping configuration
 * order. A row with no condition expression gets a constant-true condition. Compile also collects
 * the variables of both halves and builds a readable description. The constructor compiles
 * immediately, and GetVchFldValue then walks the pairs in order and stops at the first match.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.VchFormulaFilterSetRow;
import kd.fi.ai.VchFormulaFilterset;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConditionMode;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;

public class VchFormulaConditionGetValueHandle<T> extends AbstractGetValueHandle<T> {

    private VchFormulaFilterset vchFormulaFilterset;
    /**
     * Order is significant: evaluation stops at the first rule whose condition is true.
     */
    private List<PairTuple<IGetValueMode<Boolean>, FormulaGetHandle<T>>> rules = new ArrayList<>();
    private List<IVariableMode> vars = new ArrayList<IVariableMode>();
    /**
     * After Compile this holds every condition first, then every formula value mode in the same
     * rule order.
     */
    private List<Object> modes = new ArrayList<>(2);

    public VchFormulaConditionGetValueHandle(
        ISingleTaskContext taskContext,
        VchFormulaFilterset vchFormulaFilterset) {
        super(taskContext);
        this.vchFormulaFilterset = vchFormulaFilterset;
        preComplie();
    }

    private void preComplie() {
        Compile();
    }

    @Override
    public List<IVariableMode> getVars() {
        return vars;
    }

    @Override
    public void Compile() {

        StringBuilder sBuilder = new StringBuilder();
        int seq = 1;// 序号
        for (VchFormulaFilterSetRow item : vchFormulaFilterset.getItems()) {
            VchTplExpression fieldExp = item.getFieldExp();
            String fieldExpFormula = fieldExp.buildFullFormula(taskContext.getSrcEntityType());
            // A null default is passed, so this rule's value comes only from the formula.
            FormulaGetHandle<T> fieldExpGetValueHandle = new FormulaGetHandle<>(taskContext, fieldExpFormula, null);
            String filterFormula = null;
            // The structured filter is turned into an expression string, stored back on the shared
            // filter set and then cleared. A repeated Compile therefore skips conversion and
            // reuses the stored expression.
            if(item.getFilterSet().getFilterCondition() != null) {
                filterFormula = item.getFilterSet().buildFullFormula(taskContext.getSrcEntityType());
                item.getFilterSet().setExpression(filterFormula);
                item.getFilterSet().setFilterCondition(null);
            }

            IGetValueMode<Boolean> condition;
            // A blank expression yields a constant-true condition, so this rule always matches and
            // any rules after it are never reached.
            if (StringUtils.isBlank(item.getFilterSet().getExpression())) {
                // 无条件时，为默认出参，规则取值为true
                condition = new ConstMode<>(true);
                String logMessage = ResManager.loadKDString("第{0}条规则，无条件取值{1}", "VchFormulaConditionGetValueHandle_0", "fi-ai-mservice",
                    new Object[0]);
                logMessage = MessageFormat.format(logMessage, seq, fieldExpFormula);
                sBuilder.append(logMessage).append("; ");
            } else {
                condition = new ConditionMode(taskContext, item.getFilterSet().getExpression());
                String logMessage = ResManager.loadKDString("第{0}条规则，取值条件：{1}，满足条件取凭证类型：{2}", "VchFormulaConditionGetValueHandle_1", "fi-ai-mservice",
                    new Object[0]);
                logMessage = MessageFormat.format(logMessage, seq, item.getFilterSet().getExpression(),
                    fieldExpFormula);
                sBuilder.append(logMessage).append("; ");
            }

            PairTuple<IGetValueMode<Boolean>, FormulaGetHandle<T>> rule = new PairTuple<>(
                condition, fieldExpGetValueHandle);
            rules.add(rule);
            // Variables from both the value formula and the condition are collected, so callers
            // learn every field a rule may read.
            vars.addAll(fieldExpGetValueHandle.getVars());
            vars.addAll(condition.getVars());

            seq++;
        }
        // Replaces the list, so it reflects only the most recent compile.
        modes = rules.stream().map(t -> t.getKey()).collect(Collectors.toList());
        modes.addAll(rules.stream().map(t -> t.getValue().getValueMode()).collect(Collectors.toList()));
        description = sBuilder.toString();
    }

    @Override
    public T GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // Stays null when no rule's condition holds.
        T fieldExp=null;
        for (PairTuple<IGetValueMode<Boolean>, FormulaGetHandle<T>> ruleItem : rules) {
            if (ruleItem.getKey().GetValue(fldProperties, sourceRow, extRow)) {
                fieldExp=ruleItem.getValue().GetVchFldValue(fldProperties, sourceRow, extRow);
                break;
            }
        }
        return fieldExp;
    }

    public List<Object> getConditionModes() {
        return modes;
    }

}
