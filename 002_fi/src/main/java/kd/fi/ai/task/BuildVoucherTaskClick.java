/*
 * Handles a click on the voucher generation job in the scheduler UI. When the task has ended, it
 * reads the custom data BuildVoucherTask returned, using the same keys. It then shows either the
 * deserialized OperationResult or a plain success or error notification. While the task is still
 * running, it opens the modal progress form on the parent view unless one is already open.
 */
package kd.fi.ai.task;

import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.DataEntitySerializer;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.form.AbstractTaskClick;
import kd.bos.schedule.form.event.ClickEventArgs;
import kd.bos.schedule.form.event.ItemClickEventArgs;

public class BuildVoucherTaskClick extends AbstractTaskClick {

    @Override
    public void click(ClickEventArgs e) {
        // The base class handles the click first; the task is then queried for its state and saved
        // data.
        super.click(e);
        TaskInfo taskInfo = this.queryTask();
        IFormView mainView = this.getMainView();
        if (taskInfo.isTaskEnd()) {
            // 任务结束时清空任务数据
            e.setClearTask(true);
            //获取任务数据
            String data = taskInfo.getData();
            // Data is the JSON map sent through feedbackCustomdata; if it is empty, no
            // notification is shown at all.
            if (StringUtils.isNotEmpty(data)) {
                Map<String, String> taskDataMap = (Map<String, String>) SerializationUtils.fromJsonString(data, Map.class);
                String error = taskDataMap.get(BuildVoucherTask.PARAM_ERROR_MSG);
                String or = taskDataMap.get(BuildVoucherTask.PARAM_OPERATION_RESULT);
                String billIdStr = taskDataMap.get(BuildVoucherTask.PARAM_BILLIDS);
                String successMsg = ResManager.loadKDString("生成凭证成功。", "BuildVoucher_30", "bos-ext-fi");
                // A serialized OperationResult takes priority over the error key: success shows a
                // 15000 ms notification, and failure opens the result detail.
                if (or != null) {
                    // 如果返回了操作结果，则弹出操作结果
                    OperationResult opResult = (OperationResult) DataEntitySerializer.deSerializerFromString(or, OrmUtils.getDataEntityType( OperationResult.class));
                    if(opResult.isSuccess()){
                        mainView.showSuccessNotification(successMsg, 15000);
                    } else {
                        mainView.showOperationResult(opResult, ResManager.loadKDString("生成凭证", "BuildVoucher_2", "bos-ext-fi"));
                    }
                } else {//简单的返回结果，推算过程报错，走到这
                    // Without a result, a non-blank error is shown as an error and anything else
                    // counts as success.
                    if(StringUtils.isNotBlank(error)){
                        mainView.showErrorNotification(error);
                    }else{
                        mainView.showSuccessNotification(successMsg);
                    }
                }
            }
        } else {
            // 任务没有结束，弹出进度
            IFormView parentView = null;
            // If the parent view cannot be obtained, only the progress form is skipped; the
            // exception is printed and not rethrown.
            try {
                parentView = this.getParentView();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (parentView != null) {
                this.showProgressForm(parentView);
            }
        }
    }

    /**
     * Item clicks are ignored.
     */
    public void itemClick(ItemClickEventArgs e) {
    }

    private void showProgressForm(IFormView view) {
        // Returning early keeps repeated clicks from stacking progress forms.
        if (this.isExistProgressForm()) {
            return;
        }

        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("sch_taskprogress");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        if (StringUtils.isNotBlank(getJobFormInfo().getCaption())) {
            showParameter.setCaption(getJobFormInfo().getCaption());
        }
        // The form receives the app id, the serialized job form info and the task id, which it
        // needs to follow this task.
        showParameter.getCustomParams().put("ServiceAppId", this.getJobFormInfo().getJobInfo().getAppId());
        String jobInfoStr = SerializationUtils.toJsonString(this.getJobFormInfo());
        showParameter.getCustomParams().put("sch_clientjobinfo", jobInfoStr);
        showParameter.getCustomParams().put("sch_taskid", this.getTaskId());
        showParameter.setCloseCallBack(this.getJobFormInfo().getCloseCallBack());
        view.showForm(showParameter);
        // The pending form action is sent to the client, and the progress form's page id is then
        // recorded.
        this.getMainView().sendFormAction(view);
        this.setProgressPageId(showParameter.getPageId());
    }

    @Override
    public boolean release() {
        return true;
    }
}
