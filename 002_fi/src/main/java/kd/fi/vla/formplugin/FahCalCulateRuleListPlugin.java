/*
 * Stops a list delete when any selected calculation rule is still referenced by the "calculation
 * rule" field of a ledger model. The primary keys of all selected rows are collected as longs and
 * checked in a single call.
 */
package kd.fi.vla.formplugin;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.operate.Delete;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.vla.fah.FahVlaStrucUtils;

public class FahCalCulateRuleListPlugin extends AbstractListPlugin {
    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        if (args.getSource() instanceof Delete) {
            ListSelectedRowCollection listSelectedData = args.getListSelectedData();
            // An empty selection skips the reference check and lets the delete go ahead.
            if (listSelectedData.size() > 0) {
                // 校验选中的数据中是否有被分户账模型使用的数据，有则不能被删除
                List<Long> ruleIds = listSelectedData.stream().map(m -> ObjectConverterFactory.getLong(m.getPrimaryKeyValue())).collect(Collectors.toList());
                Boolean hasCalRuleId = FahVlaStrucUtils.checkHasCalRuleId(ruleIds);
                if (hasCalRuleId) {
                    this.getView().showTipNotification(ResManager.loadKDString("“分户账模型”的字段“计算规则”引用了此数据，不能被删除。", "FahCalCulateRuleListPlugin_0", "fi-ai-formplugin", new Object[0]));
                    args.setCancel(true);
                }
            }
        }
    }
}
