/*
 * Picks a voucher type id by ordered conditional rules, then maps it to the book's accounting org.
 * Compile pairs each configured type id with a condition, using constant true when the filter
 * expression is blank. GetVchFldValue takes the first matching id and loads that type. If the type
 * belongs to another org, it looks up a type with the same name in the accounting org and falls
 * back to the configured id. A load failure writes an error report entry for the source row and
 * returns 0.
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
import kd.fi.ai.VchTplVoucherType;
import kd.fi.ai.VchTplVoucherTypes;
import kd.fi.ai.VoucherType;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.mservice.builder.getvaluemode.ConditionMode;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;

public class VchTypeGetHandle extends AbstractGetValueHandle<Long> {

    private VchTplVoucherTypes vchTypes;
    /**
     * Rule order decides the result, because evaluation stops at the first condition that holds.
     */
    private List<PairTuple<IGetValueMode<Boolean>, Long>> rules = new ArrayList<>();
    private List<IVariableMode> vars = new ArrayList<>();
    private List<IGetValueMode<Boolean>> modes = new ArrayList<>(2);

    public VchTypeGetHandle(ISingleTaskContext taskContext, VchTplVoucherTypes vchTypes) {
        super(taskContext);
        this.vchTypes = vchTypes;
        preCompile();
    }

    @Override
    public void Compile() {

        StringBuilder sBuilder = new StringBuilder();
        int seq = 1;// 序号
        for (VchTplVoucherType item : vchTypes.getItems()) {
            Long vchTypeId = item.getVchGrpId();
            // The structured filter is stored back as an expression string and cleared, so a
            // repeated compile reuses the expression.
            if (item.getFilterSet().getFilterCondition() != null) {
                item.getFilterSet().setExpression(item.getFilterSet().buildFullFormula(taskContext.getSrcEntityType()));
                item.getFilterSet().setFilterCondition(null);
            }
            IGetValueMode<Boolean> condition;
            // A rule without an expression always matches, so it acts as the default and hides any
            // later rules.
            if (StringUtils.isBlank(item.getFilterSet().getExpression())) {
                // 无条件时，为默认出参，规则取值为true
                condition = new ConstMode<>(true);
                String logMessage = ResManager.loadKDString("第{0}条规则，无条件取凭证类型{1}", "VchTypeGetHandle_0", "fi-ai-mservice",
                    new Object[0]);
                logMessage = MessageFormat.format(logMessage, seq, vchTypeId);
                sBuilder.append(logMessage).append("; ");
            } else {
                condition = new ConditionMode(taskContext, item.getFilterSet().getExpression());
                String logMessage = ResManager.loadKDString("第{0}条规则，取值条件：{1}，满足条件取凭证类型：{2}", "VchTypeGetHandle_1", "fi-ai-mservice", new Object[0]);
                logMessage = MessageFormat.format(logMessage, seq, item.getFilterSet().getExpression(), vchTypeId);
                sBuilder.append(logMessage).append("; ");
            }
            PairTuple<IGetValueMode<Boolean>, Long> rule = new PairTuple<>(condition,
                vchTypeId);
            rules.add(rule);
            vars.addAll(condition.getVars());

            seq++;
        }
        // Only conditions are exposed here, because the rule values are fixed ids and read no
        // fields.
        modes = rules.stream().map(t -> t.getKey()).collect(Collectors.toList());
        description = sBuilder.toString();

    }

    @Override
    public List<IVariableMode> getVars() {
        return vars;
    }

    @Override
    public Long GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // 0 signals that no rule matched; it is returned without any loading.
        Long vchTypeId = 0L;
        for (PairTuple<IGetValueMode<Boolean>, Long> ruleItem : rules) {
            if (ruleItem.getKey().GetValue(fldProperties, sourceRow, extRow)) {
                vchTypeId = ruleItem.getValue();
                break;
            }
        }
        if (vchTypeId != 0) {
            // 根据当前核算组织带出对应实际的凭证类型
            VoucherType tpVoucherType = null;
            // A failure to load the type is reported against the source row's id rather than
            // thrown, and the caller receives 0.
            try {
                tpVoucherType = BaseDataLoader.loadVchType(taskContext.getBuildVchContext(), vchTypeId);
            } catch (Exception e) {
                String errorMsg = ResManager.loadKDString("查询凭证类型出错，请检查凭证类型相关配置。", "VchTypeGetHandle_2", "fi-ai-mservice", new Object[0]);
                // The detailed message is used only when the exception carries a message;
                // otherwise the generic text is kept.
                if(e.getMessage() != null) {
                    errorMsg = String.format(ResManager.loadKDString("查询凭证类型出错，请检查凭证类型相关配置: “%s”。", "VchTypeGetHandle_3", "fi-ai-mservice", new Object[0]), e.getMessage());
                }
                writeReportDetail(sourceRow.getLong("id"), VoucherCheckItem.VoucherType, VoucherErrLevel.Error,
                        errorMsg);
                return 0L;
            }
            long tpOrgID = tpVoucherType.getOrgid();
            long acctOrgID = taskContext.getBookInfo().getAcctOrgId();
            // A configured type that already belongs to the book's accounting org is returned
            // unchanged.
            if (tpOrgID == acctOrgID) {
                return vchTypeId;
            }
            String tpName = tpVoucherType.getName();
            // For example, a type configured in org 100 with a book in org 200 is looked up by
            // name in org 200. That type's id is returned if found, otherwise the configured id is
            // kept.
            VoucherType newVoucherType = BaseDataLoader.loadVchTypeByNameAndOrg(taskContext.getBuildVchContext(), tpName,
                acctOrgID);
            if (newVoucherType != null) {
                return newVoucherType.getId();
            }
        }
        return vchTypeId;
    }

    private void preCompile() {
        Compile();
    }

    /**
     * Exposes the rule conditions in rule order, as last built by Compile.
     */
    public List<IGetValueMode<Boolean>> getConditionModes() {
        return modes;
    }

}
