/*
 * Builds, once at construction, an ordered list of condition and asst-id pairs from a template's
 * rule items, keeping each asst id as a string. For each source row it returns the id of the first
 * rule whose condition is true, or an empty string when none matches. Compile turns each item's
 * filter into a ConditionMode, or into a constant-true mode when the expression is blank. It also
 * collects the variables those conditions read and records a readable description. GetVchFldValue
 * checks the rules in the same order, so the template's item order sets the priority.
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
 * 核算维度目录取值
 * 按规则顺序判断条件，返回首个满足条件的核算维度ID（字符串）
 */

public class AsstStrDirectoryGetHandle extends AbstractGetValueHandle<String> {
    private VchTplAgrss vchTplAgrss;
    /**
     * Rules are kept in template order; the first whose condition evaluates true supplies the
     * result.
     */
    private List<PairTuple<IGetValueMode<Boolean>, String>> rules = new ArrayList<>();
    /**
     * Holds the variables read by all rule conditions, filled during Compile so callers can tell
     * which fields must be available before evaluation.
     */
    private List<IVariableMode> vars = new ArrayList<>();
    // 存放核算维度
    private static Map<String, String> asstvalueCache = new ConcurrentHashMap<>(4);

    public AsstStrDirectoryGetHandle(ISingleTaskContext taskContext, VchTplAgrss vchTplAgrss) {
        super(taskContext);
        this.vchTplAgrss = vchTplAgrss;
        // init
        preCompile();
    }

    @Override
    public List<IVariableMode> getVars() {
        return vars;
    }

    @Override
    public void Compile() {
        StringBuilder sBuilder = new StringBuilder();

        int seq = 1;
        for (VchTplAgrs item : this.vchTplAgrss.getItems()) {

            String dcStr = item.getAsstName();

            // A legacy structured filter condition becomes a full formula against the source
            // entity type and is then cleared, so only the expression is used from then on.
            if (item.getFilterSet().getFilterCondition() != null) {
                // 兼容history
                item.getFilterSet().setExpression(item.getFilterSet().buildFullFormula(taskContext.getSrcEntityType()));
                item.getFilterSet().setFilterCondition(null);
            }

            // 构建表达式
            IGetValueMode<Boolean> condition;
            // A blank expression gives an always-true rule, so any items after it can never be
            // chosen.
            if (StringUtils.isBlank(item.getFilterSet().getExpression())) {
                condition = new ConstMode<>(true);
                // @formatter:off
			    String logMessage = ResManager.loadKDString("第{0}条规则，无条件取核算维度值{1}", "AsstStrDirectoryGetHandle_0", "fi-ai-mservice", new Object[0]);
			    // @formatter:on
                logMessage = MessageFormat.format(logMessage, seq, dcStr);
                sBuilder.append(logMessage).append("; ");

            } else {
                condition = new ConditionMode(taskContext, item.getFilterSet().getExpression());
                // @formatter:off
                String logMessage =
                        ResManager.loadKDString("第{0}条规则，取值条件：{1}，满足条件取核算维度值：{2}", "AsstStrDirectoryGetHandle_1", "fi-ai-mservice", new Object[0]);
                // @formatter:on
                logMessage = MessageFormat.format(logMessage, seq, item.getFilterSet().getExpression(), dcStr);
                sBuilder.append(logMessage).append("; ");
            }

            // 生成可执行判断的规则
            PairTuple<IGetValueMode<Boolean>, String> rule =
                    new PairTuple<IGetValueMode<Boolean>, String>(condition, String.valueOf(item.getAsstid()));
            rules.add(rule);

            // 缓存变量
            vars.addAll(condition.getVars());

            seq++;
        }

        description = sBuilder.toString();
    }

    @Override
    public String GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
            DynamicObject extRow) {

        // Stays an empty string when no condition is true or there are no rules.
        String asst = "";
        for (PairTuple<IGetValueMode<Boolean>, String> ruleItem : rules) {
            if (ruleItem.getKey().GetValue(fldProperties, sourceRow, extRow)) {

                // 优先取缓存
                if (asstvalueCache.containsKey(ruleItem.getValue())) {
                    return asstvalueCache.get(ruleItem.getValue());
                }
                asst = ruleItem.getValue();
                asstvalueCache.put(asst, asst);

                return asst;
            }
        }

        return asst;
    }

    /**
     * 预编译处理
     */
    private void preCompile() {
        Compile();
    }
}
