/*
 * Picks an accounting dimension value id for a row from ordered condition rules. The constructor
 * compiles every rule item once. Each filter becomes a condition paired with the item's asst id,
 * and compiling also collects the conditions' variables and a readable description. GetVchFldValue
 * then returns the id of the first rule whose condition is true, or 0 if none is. Results are also
 * written into a static map.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.VchTplAgrs;
import kd.fi.ai.VchTplAgrss;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConditionMode;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;

/**
 *
 * 核算维度按条件规则取值
 */
public class ComAssistDirectoryGetHandle extends AbstractGetValueHandle<Long> {

    private VchTplAgrss vchTplAgrss;

    private List<PairTuple<IGetValueMode<Boolean>, Long>> rules =
        new ArrayList<>();
    private List<IVariableMode> vars = new ArrayList<IVariableMode>();

    /**
     * Static and concurrent, so it outlives each handle and is shared by every instance and thread
     * using this class.
     */
    private static Map<String, Long> asstvalueCache = new ConcurrentHashMap<String, Long>(4);

    public ComAssistDirectoryGetHandle(ISingleTaskContext taskContext, VchTplAgrss vchTplAgrss) {
        super(taskContext);
        this.vchTplAgrss = vchTplAgrss;
        preCompile();
    }

    /**
     * Only the rule variables are reported, with no superclass fallback, so a handle whose rules
     * add no variables reports an empty list.
     */
    public List<IVariableMode> getVars() {

        return vars;
    }

    /**
     * Runs once from the constructor; each call appends to rules and vars, so a second call would
     * repeat every rule.
     */
    @Override
    public void Compile() {
        StringBuilder sBuilder = new StringBuilder();
        int seq = 1;

        for (VchTplAgrs item : vchTplAgrss.getItems()) {
            String dcStr = item.getAsstName();
            // A structured filter condition is turned into a formula against the source entity
            // type and then cleared, so the conversion happens only once.
            if (item.getFilterSet().getFilterCondition() != null) {
                item.getFilterSet().setExpression(
                        item.getFilterSet().buildFullFormula(taskContext.getSrcEntityType()));
                item.getFilterSet().setFilterCondition(null);
            }

            IGetValueMode<Boolean> condition;
            // A blank expression makes the rule always match, and rules after it are then never
            // reached.
            if (StringUtils.isBlank(item.getFilterSet().getExpression())) {
                condition = new ConstMode<Boolean>(true);
                String logMessage = ResManager.loadKDString("第{0}条规则，无条件取核算维度值{1}",
                    "ComAssistDirectoryGetHandle_0", "fi-ai-mservice",
                    new Object[] {});
                // Rules are numbered from 1 in the description, e.g. the second item is logged as
                // rule 2.
                logMessage = MessageFormat.format(logMessage, seq, dcStr);
                sBuilder.append(logMessage).append("; ");
            } else {
                condition = new ConditionMode(taskContext, item.getFilterSet().getExpression());
                String logMessage = ResManager.loadKDString("第{0}条规则，取值条件：{1}，满足条件取核算维度值：{2}",
                    "ComAssistDirectoryGetHandle_1", "fi-ai-mservice",
                    new Object[] {});
                logMessage = MessageFormat.format(logMessage, seq, item.getFilterSet().getExpression(), dcStr);
                sBuilder.append(logMessage).append("; ");
            }

            // The asst id is parsed from its string form, so a value that does not print as a
            // whole number throws NumberFormatException during compile.
            PairTuple<IGetValueMode<Boolean>, Long> rule = new PairTuple<IGetValueMode<Boolean>, Long>(
                    condition, Long.parseLong(item.getAsstid() + ""));
            rules.add(rule);

            // Collected so getVars can report the fields the conditions read.
            vars.addAll(condition.getVars());
            seq++;
        }

        description = sBuilder.toString();
    }

    /**
     * Rules are tried in compile order; the first true condition decides and later rules are not
     * evaluated.
     */
    public Long GetVchFldValue(Map<String, DynamicProperty> fldProperties,
                                     DynamicObject sourceRow, DynamicObject extRow) {

        // Stays 0 when no rule matches.
        Long asst = 0L;
        for (PairTuple<IGetValueMode<Boolean>, Long> ruleItem : rules) {
            if (ruleItem.getKey().GetValue(fldProperties, sourceRow, extRow)) {

                if (asstvalueCache.containsKey(ruleItem.getValue())) {
                    return asstvalueCache.get(ruleItem.getValue());
                }

                // The rule's own asst id is the result; it is also stored in the shared map under
                // its string form.
                asst = ruleItem.getValue();
                asstvalueCache.put(ruleItem.getValue().toString(), asst);

                return asst;
            }
        }
        return asst;
    }

    /**
     * Constructor-time entry to Compile.
     */
    private void preCompile() {
        Compile();
    }
}
