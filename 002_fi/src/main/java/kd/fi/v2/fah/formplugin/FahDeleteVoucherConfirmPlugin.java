/*
 * Shows a summary after deleting vouchers. The caller passes the serialized operation result, the
 * JSON set of source bill IDs and the bill entity name as custom parameters. afterCreateNewData
 * rebuilds them, writes a total, success and failure line, and fills up to four error labels,
 * hiding the ones left unused. The "more" and "check" controls open a detail form with the same
 * parameters. When that form closes, its return data is passed to this form's parent and this form
 * closes too.
 */
package kd.fi.v2.fah.formplugin;

import java.util.EventObject;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.DataEntitySerializer;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Button;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;

public class FahDeleteVoucherConfirmPlugin extends AbstractFormPlugin {


    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Both controls are routed to click, which uses their keys to choose the detail form.
        Label more = this.getControl("more");
        more.addClickListener(this);
        Button check = this.getControl("check");
        check.addClickListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // The summary is built only when all three parameters are present; otherwise the labels
        // keep their design-time text.
        Object opresult = getView().getFormShowParameter().getCustomParam("opresult");
        Object sourceId = getView().getFormShowParameter().getCustomParam("sourceId");
        Object entityname = getView().getFormShowParameter().getCustomParam("entityname");
        if (opresult != null && sourceId != null && entityname != null) {
            OperationResult opResult = (OperationResult) DataEntitySerializer.deSerializerFromString((String) opresult,
                    OrmUtils.getDataEntityType(OperationResult.class));
            // The source IDs give the total count; the successful primary keys come from the
            // deserialized result.
            Set<Long> srcIds = SerializationUtils.fromJsonString((String) sourceId, Set.class);
            String billType = (String) entityname;
            buildOperateResult(opResult, billType, srcIds);
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control) evt.getSource()).getKey();
        // "more" opens the full error list and "check" opens the bill list.
        if (key.equals("more")) {
            showMoreErrorInfo();
        } else if (key.equals("check")) {
            showMoreBill();
        }
    }

    /**
     * The three custom parameters plus pageid are copied through unchanged, so the error form can
     * rebuild the same result.
     */
    private void showMoreErrorInfo() {
        FormShowParameter formShow = new FormShowParameter();
        formShow.setFormId("ai_showoperateionresult");
        formShow.setCustomParam("opresult", this.getView().getFormShowParameter().getCustomParam("opresult"));
        formShow.setCustomParam("sourceId", this.getView().getFormShowParameter().getCustomParam("sourceId"));
        formShow.setCustomParam("entityname", this.getView().getFormShowParameter().getCustomParam("entityname"));
        formShow.getCustomParams().put("pageid", this.getView().getFormShowParameter().getCustomParam("pageid"));
        formShow.getOpenStyle().setShowType(ShowType.Modal);
        // The action ID matches the form ID, so closedCallBack can tell which form closed.
        formShow.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "ai_showoperateionresult"));
        this.getView().showForm(formShow);
    }

    /**
     * Same parameters as showMoreErrorInfo, sent to the bill list form instead.
     */
    private void showMoreBill() {
        FormShowParameter formShow = new FormShowParameter();
        formShow.setFormId("ai_deletevoucher_billlist");
        formShow.setCustomParam("opresult", this.getView().getFormShowParameter().getCustomParam("opresult"));
        formShow.setCustomParam("sourceId", this.getView().getFormShowParameter().getCustomParam("sourceId"));
        formShow.setCustomParam("entityname", this.getView().getFormShowParameter().getCustomParam("entityname"));
        formShow.getCustomParams().put("pageid", this.getView().getFormShowParameter().getCustomParam("pageid"));
        formShow.getOpenStyle().setShowType(ShowType.Modal);
        formShow.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "ai_deletevoucher_billlist"));
        this.getView().showForm(formShow);
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String key = closedCallBackEvent.getActionId();
        // Whatever either detail form returns goes on to this form's parent, and this confirmation
        // closes, so the parent gets the data directly.
        if (key.equals("ai_deletevoucher_billlist") || key.equals("ai_showoperateionresult")) {
            Object returnData = closedCallBackEvent.getReturnData();
            this.getView().returnDataToParent(returnData);
            this.getView().close();
        }
    }

    private void buildOperateResult(OperationResult opResult, String billType, Set<Long> srcIds) {
        // 获取删除凭证成功的pk；获取删除凭证报错信息
        List<Object> successPkIds = opResult.getSuccessPkIds();
        int succSize = successPkIds.size();
        int allSize = srcIds.size();
        // Failures are counted as the source IDs that did not succeed: 10 source bills with 7
        // successful keys gives 10 total, 7 succeeded, 3 failed.
        int errorSize = allSize - succSize;
        Label labelap = this.getControl("labelap");
        labelap.setText(genErrorLabelap(allSize, succSize, errorSize));
        List<IOperateInfo> errorInfo = opResult.getAllErrorOrValidateInfo();
        int dataSize = 0;
        // The counter goes up before the limit check, so a fifth error leaves it at 5 and stops,
        // while the first four messages go to labelap1 to labelap4.
        for (IOperateInfo error : errorInfo) {
            dataSize++;
            String key = "labelap" + dataSize;
            if (dataSize > 4) {
                break;
            }
            Label lab = this.getControl(key);
            lab.setText(error.getMessage());
        }
        // Unused labels are hidden, and with four or fewer errors "more" is hidden too; for
        // example 2 errors hides labelap3, labelap4 and more. With 5 or more errors nothing is
        // hidden, and with none no label text is set.
        if (dataSize == 1) {
            this.getView().setVisible(false, "labelap2", "labelap3", "labelap4", "more");
        }
        if (dataSize == 2) {
            this.getView().setVisible(false, "labelap3", "labelap4", "more");
        }
        if (dataSize == 3) {
            this.getView().setVisible(false, "labelap4", "more");
        }
        if (dataSize == 4) {
            this.getView().setVisible(false, "more");
        }
    }

    private String genErrorLabelap(int allSize, int succSize, int errorSize) {
        // The localized template takes its three numbers by position, in the order total,
        // succeeded, failed.
        return String.format(ResManager.loadKDString("共%1$d条单据，删除凭证成功%2$d条，失败%3$d条。", "FahDeleteVoucherConfirmPlugin_1", "fi-ai-formplugin", new Object[0]), allSize, succSize, errorSize);
    }
}
