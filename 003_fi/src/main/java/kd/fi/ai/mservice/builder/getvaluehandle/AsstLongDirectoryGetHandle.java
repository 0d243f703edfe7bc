/*
 * Builds, once at construction, an ordered list of condition and asst-id pairs from a template's
 * rule items. For each source row it returns the asst id of the first rule whose condition is
 * true, or 0 when none matches. Compile turns each item's filter into a ConditionMode, or into a
 * constant-true mode when the expression is blank. It also gathers the variables the conditions
 * read and writes a readable description. GetVchFldValue walks the rules in the same order, so the
 * template's item order sets the priority.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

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
import kd.sdk.annotation.SdkDeprecated;

/**
 * 核算维度目录取值
 * 按规则顺序判断条件，返回首个满足条件的核算维度ID
 */
@SdkDeprecated
public class AsstLongDirectoryGetHandle extends AbstractGetValueHandle<Long> {
    private VchTplAgrss vchTplAgrss;
    /**
     * Rules are kept in template order, and evaluation stops at the first one whose condition is
     * true.
     */
    private List<PairTuple<IGetValueMode<Boolean>, Long>> rules = new ArrayList<>();
    /**
     * Holds the variables read by every rule condition, collected during Compile so callers can
     * learn which fields the rules need before evaluating them.
     */
    private List<IVariableMode> vars = new ArrayList<>();
    private List<IGetValueMode<Boolean>> modes = new ArrayList<>(2);
    // 存放核算维度
    private static Map<String, Long> asstvalueCache = new ConcurrentHashMap<>(4);
    private String info;

    public AsstLongDirectoryGetHandle(ISingleTaskContext taskContext, VchTplAgrss vchTplAgrss) {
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

            // An older structured filter condition is rewritten as a full formula against the
            // source entity type and then cleared, so a later compile takes the expression branch
            // directly.
            if (item.getFilterSet().getFilterCondition() != null) {
                // 兼容history
                item.getFilterSet().setExpression(item.getFilterSet().buildFullFormula(taskContext.getSrcEntityType()));
                item.getFilterSet().setFilterCondition(null);
            }

            // 构建表达式
            IGetValueMode<Boolean> condition;
            // A blank expression gives an always-true rule, so such an item placed last acts as
            // the default and any items after it are never reached.
            if (StringUtils.isBlank(item.getFilterSet().getExpression())) {
                condition = new ConstMode<>(true);
                // @formatter:off
                String logMessage = ResManager.loadKDString("第{0}条规则，无条件取核算维度值{1}", "AsstLongDirectoryGetHandle_0", "fi-ai-mservice", new Object[0]);
                // @formatter:on
                logMessage = MessageFormat.format(logMessage, seq, dcStr);
                sBuilder.append(logMessage).append("; ");
            } else {
                condition = new ConditionMode(taskContext, item.getFilterSet().getExpression());
                // @formatter:off
                String logMessage =
                        ResManager.loadKDString("第{0}条规则，取值条件：{1}，满足条件取核算维度值：{2}", "AsstLongDirectoryGetHandle_1", "fi-ai-mservice", new Object[0]);
                // @formatter:on
                logMessage = MessageFormat.format(logMessage, seq, item.getFilterSet().getExpression(), dcStr);
                sBuilder.append(logMessage).append("; ");
            }

            // 生成可执行判断的规则
            PairTuple<IGetValueMode<Boolean>, Long> rule =
                    new PairTuple<>(condition, Long.parseLong(item.getAsstid() + ""));
            rules.add(rule);

            // 缓存变量
            vars.addAll(condition.getVars());

            seq++;
        }
        // Exposes the conditions alone, in rule order, through getConditionModes.
        modes = rules.stream().map(t -> t.getKey()).collect(Collectors.toList());
        description = sBuilder.toString();
        info = "\t | \t\t";
    }

    @Override
    public Long GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
            DynamicObject extRow) {
        // Stays 0 when no condition is true or there are no rules at all.
        Long asst = 0L;
        for (PairTuple<IGetValueMode<Boolean>, Long> ruleItem : rules) {
            if (ruleItem.getKey().GetValue(fldProperties, sourceRow, extRow)) {

                // 优先取缓存
                if (asstvalueCache.containsKey(ruleItem.getValue())) {
                    return asstvalueCache.get(ruleItem.getValue());
                }
                asst = ruleItem.getValue();
                asstvalueCache.put(ruleItem.getValue() + "", asst);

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

    public String getInfo() {
        return info;
    }

    public List<IGetValueMode<Boolean>> getConditionModes() {
        return modes;
    }

}
