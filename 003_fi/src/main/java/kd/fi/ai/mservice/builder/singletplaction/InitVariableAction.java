/*
 * Fires the plugin InitBillInfo event for the current template, then copies the currency type and
 * accounting-calculation flag the handlers set onto the source bill and logs both.
 */
package kd.fi.ai.mservice.builder.singletplaction;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.builder.plugin.events.InitBillInfoEventArgs;

/**
 * <p />
 * 初始化源单相关变量
 *
 */
public class InitVariableAction extends AbstractSingleTemplateAction {

    @Override
    protected void DoAction() {
        super.DoAction();
        WriteInfoLog(ResManager.loadKDString("开始初始化源单相关变量值", "InitVariableAction_0", "fi-ai-mservice",
            new Object[] {}));
        InitBillInfoEventArgs initBillInfoEventArgs = new InitBillInfoEventArgs();
        initBillInfoEventArgs.setTplContext(templateContext);
        templateContext.getPlugProxy().FireInitBillInfo(initBillInfoEventArgs);
        // Read only after the event has fired, so values set by plugins are the ones stored.
        templateContext.getSourceBill().setCyType(initBillInfoEventArgs.getBillCyType());
        templateContext.getSourceBill().setHsCalculate(initBillInfoEventArgs.isHsCalculate());
        WriteInfoLog(String.format(ResManager.loadKDString("源单币种类型：%s", "InitVariableAction_1", "fi-ai-mservice",
            new Object[] {}),
            initBillInfoEventArgs.getBillCyType().name()));
        WriteInfoLog(String.format(ResManager.loadKDString("源单是否核算单据：%s", "InitVariableAction_2", "fi-ai-mservice",
            new Object[] {}),
            Boolean.toString(initBillInfoEventArgs.isHsCalculate())));
    }
}
