/*
 * Chooses an account from an ordered list of conditional rules. Compile turns each template
 * account item into a pair: a Boolean condition mode and an [account id, account number] list. It
 * also gathers every condition's variables and builds a readable description of the rules. At
 * evaluation the first rule whose condition holds supplies the account, and when none holds the
 * result is an empty list.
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
import kd.fi.ai.VchTplAcccounts;
import kd.fi.ai.VchTplAccount;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConditionMode;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;

public class AccountDirectoryGetHandle extends AbstractGetValueHandle<List<Object>> {

    private VchTplAcccounts vchTplAcccounts;
    /**
     * Order follows the template items, and that order decides precedence.
     */
    private List<PairTuple<IGetValueMode<Boolean>, List<Object>>> rules = new ArrayList();
    private List<IVariableMode> vars = new ArrayList();
    /**
     * Compile replaces this with the conditions in rule order, for getConditionModes.
     */
    private List<IGetValueMode<Boolean>> modes = new ArrayList(2);


    public AccountDirectoryGetHandle(ISingleTaskContext taskContext, VchTplAcccounts vchTplAcccounts) {
        super(taskContext);
        this.vchTplAcccounts = vchTplAcccounts;
        // Runs after vchTplAcccounts is assigned, because Compile iterates its items.
        preCompile();
    }


    @Override
    public List<IVariableMode> getVars() {
        return this.vars;
    }

    /**
     * Appends to rules and vars without clearing them, so a second call adds a second copy of
     * every rule. The earlier copy still wins because it comes first.
     */
    @Override
    public void Compile() {
        StringBuilder sBuilder = new StringBuilder();
        int seq = 1;
        for (VchTplAccount item : this.vchTplAcccounts.getItems()) {
            String dcStr = item.getAcctName();
            IGetValueMode<Boolean> condition;
            List<Object> list;
            // A structured filter condition is converted once into a full formula against the
            // source entity type and then cleared on the template item itself. After that, the
            // expression is the item's only condition.
            if (item.getFilterSet().getFilterCondition() != null) {
                item.getFilterSet().setExpression(item.getFilterSet().buildFullFormula(this.taskContext.getSrcEntityType()));
                item.getFilterSet().setFilterCondition(null);
            }
            // A blank expression makes the rule always match. For example, if item 1 is blank and
            // item 2 has a condition, item 1 matches every row and item 2 is never reached.
            if (StringUtils.isBlank(item.getFilterSet().getExpression())) {
                condition = new ConstMode(true);
                String logMessage = ResManager.loadKDString("第{0}条规则，无条件取科目{1}", "AccountDirectoryGetHandle_0", "fi-ai-mservice", new Object[0]);
                logMessage = MessageFormat.format(logMessage, seq, dcStr);
                sBuilder.append(logMessage).append("; ");
            } else {
                condition = new ConditionMode(this.taskContext, item.getFilterSet().getExpression());
                String logMessage = ResManager.loadKDString("第{0}条规则，取值条件：{1}，满足条件取科目：{2}", "AccountDirectoryGetHandle_1", "fi-ai-mservice", new Object[0]);
                logMessage = MessageFormat.format(logMessage, seq, item.getFilterSet().getExpression(), dcStr);
                sBuilder.append(logMessage).append("; ");
            }

            // Index 0 holds the account id and index 1 the account number.
            list = new ArrayList();
            list.add(item.getAccountid());
            list.add(item.getAccountNumber());

            PairTuple<IGetValueMode<Boolean>, List<Object>> rule = new PairTuple(condition, list);
            this.rules.add(rule);
            // Variables are added as they come, so duplicates across rules are kept.
            this.vars.addAll(condition.getVars());
            seq++;
        }
        this.modes = (List) this.rules.stream().map((t) -> {
            return (IGetValueMode) t.getKey();
        }).collect(Collectors.toList());
        this.description = sBuilder.toString();
    }

    @Override
    public List<Object> GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // the first rule whose condition holds decides the account
        for (PairTuple<IGetValueMode<Boolean>, List<Object>> ruleItem : this.rules) {
            // The condition must return a non-null Boolean, because a null would throw when it is
            // unboxed.
            if ((Boolean) ((IGetValueMode) ruleItem.getKey()).GetValue(fldProperties, sourceRow, extRow)) {
                // Returns the rule's stored list itself, so changes by the caller alter the rule.
                return (List) ruleItem.getValue();
            }
        }
        // A new empty list is returned on each call with no match.
        return new ArrayList(0);
    }

    public List<IGetValueMode<Boolean>> getConditionModes() {
        return this.modes;
    }

    private void preCompile() {
        this.Compile();
    }
}
