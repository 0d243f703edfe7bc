/*
 * Decides the debit/credit direction of a voucher entry from an ordered list of rules, each
 * pairing a condition with a direction string. Compile runs from the constructor and turns each
 * template item into a rule. Filter conditions are first rebuilt into an expression against the
 * source entity type, and a blank expression becomes always-true. A readable description of all
 * rules is built along the way. At value time, the first rule whose condition holds gives the
 * direction, parsed to an Integer and kept in a static cache. If no rule holds, 99 is returned.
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
import kd.fi.ai.VchTplDc;
import kd.fi.ai.VchTplDcs;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConditionMode;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;

@SuppressWarnings("unused")
public class DCDirectoryGetHandle extends AbstractGetValueHandle<Integer> {

    private VchTplDcs vchDcs;
	private List<PairTuple<IGetValueMode<Boolean>, String>> rules = new ArrayList<>();
	private List<IVariableMode> vars = new ArrayList<IVariableMode>();
	/**
	 * Static cache shared by all instances and threads, mapping a direction string to its parsed
	 * Integer so parsing happens once per distinct string.
	 */
	private static Map<String, Integer> dcvalueCache = new ConcurrentHashMap<>(4);
	/**
	 * Rule conditions in rule order, rebuilt at the end of Compile and exposed through
	 * getConditionModes.
	 */
	private List<IGetValueMode<Boolean>> modes = new ArrayList<>(2);
	
	public DCDirectoryGetHandle(ISingleTaskContext taskContext, VchTplDcs vchDcs) {
		super(taskContext);
		this.vchDcs = vchDcs;
		preCompile();
	}

	@Override
	public List<IVariableMode> getVars() {
		return vars;
	}
	
	/**
	 * "1" maps to the debit text and "-1" to the credit text; blank or any other string keeps the
	 * pending text.
	 */
	private String getDcDesc(String dc) {
		String desc = ResManager.loadKDString("借贷方向待定", "DCDirectoryGetHandle_0", "fi-ai-mservice");
		if(StringUtils.isBlank(dc)) {
			desc = ResManager.loadKDString("借贷方向待定", "DCDirectoryGetHandle_0", "fi-ai-mservice");
		} else if(dc.equals("1")) {
			desc = ResManager.loadKDString("借入", "DCDirectoryGetHandle_1", "fi-ai-mservice");
		} else if(dc.equals("-1")) {
			desc = ResManager.loadKDString("贷出", "DCDirectoryGetHandle_2", "fi-ai-mservice");
		}
		return desc;
	}

	@Override
	public void Compile() {
		StringBuilder sBuilder = new StringBuilder();
		int seq = 1;
		for (VchTplDc item : this.vchDcs.getItems()) {
			String dcStr = getDcDesc(item.getDc());
			
			// A filter condition is converted into a stored expression and then cleared. The
			// template item then carries only the expression, and a later compile reuses it.
			if (item.getFilterSet().getFilterCondition() != null) {
				item.getFilterSet().setExpression(item.getFilterSet().buildFullFormula(taskContext.getSrcEntityType()));
				item.getFilterSet().setFilterCondition(null);
			}
			IGetValueMode<Boolean> condition;
			// A blank expression becomes always-true, so this rule matches every row and later
			// rules are never reached.
			if (StringUtils.isBlank(item.getFilterSet().getExpression())) {
				condition = new ConstMode<Boolean>(true);
				String logMessage = ResManager.loadKDString("第{0}条规则，无条件取借贷方向{1}", "DCDirectoryGetHandle_3", "fi-ai-mservice");
				logMessage = MessageFormat.format(logMessage, seq, dcStr);
				sBuilder.append(logMessage).append("; ");
			} else {
				condition = new ConditionMode(this.taskContext, item.getFilterSet().getExpression());
				String logMessage = ResManager.loadKDString("第{0}条规则，取值条件：{1}，满足条件取借贷方向：{2}", "DCDirectoryGetHandle_4", "fi-ai-mservice");
				logMessage = MessageFormat.format(logMessage, seq, item.getFilterSet().getExpression(), dcStr);
				sBuilder.append(logMessage).append("; ");
			}
			// The raw direction string is stored and parsed only when its rule matches.
			PairTuple<IGetValueMode<Boolean>, String> rule = new PairTuple(condition, item.getDc());
			this.rules.add(rule);
			this.vars.addAll(condition.getVars());
			++seq;
		}
		this.modes = rules.stream().map(t -> t.getKey()).collect(Collectors.toList());
		this.description = sBuilder.toString();
	}
	@Override
	public Integer GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
	    // 99 is returned when there are no rules or none match.
	    Integer dc = 99;
        for (PairTuple<IGetValueMode<Boolean> /* condition */, String /* dc */> ruleItem : rules) {
            // Rules are tested in template order and the first true one wins. For rules [A→"1",
            // blank→"-1"], a row failing A gets -1.
            if (ruleItem.getKey().GetValue(fldProperties, sourceRow, extRow)) {
            	if(dcvalueCache.containsKey(ruleItem.getValue())){
            		return dcvalueCache.get(ruleItem.getValue());
            	}
            	dc = Integer.valueOf(ruleItem.getValue());
            	dcvalueCache.put(ruleItem.getValue(), dc);
            	return dc;
            }
        }
        return dc;
	}
	
	private void preCompile() {
		Compile();
	}

	public List<IGetValueMode<Boolean>> getConditionModes() {
		return this.modes;
	}

}
