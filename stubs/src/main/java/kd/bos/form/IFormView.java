// Stand-in for the host platform's kd.bos.form.IFormView: an open form (data model, page cache, controls, what it shows).
package kd.bos.form;

import java.util.Map;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.control.Control;

public interface IFormView {
    <T extends FormShowParameter> T getFormShowParameter();
    IDataModel getModel();
    IPageCache getPageCache();
    <T extends Control> T getControl(String key);
    Control getRootControl();
    String getPageId();
    String getEntityId();
    String getFormId();
    IFormView getParentView();
    IFormView getView(String pageId);
    IFormView getViewNoPlugin(String pageId);
    <T> T getService(Class<T> type);

    void showForm(FormShowParameter parameter);
    void close();
    void returnDataToParent(Object data);
    void setReturnData(Object data);
    Object getReturnData();
    void cacheFormShowParameter();

    void showMessage(String msg);
    void showMessage(String msg, String detail, MessageTypes type);
    void showTipNotification(String msg);
    void showTipNotification(String msg, int delay);
    void showErrorNotification(String msg);
    void showSuccessNotification(String msg);
    void showSuccessNotification(String msg, int delay);
    void showOperationResult(OperationResult result);
    void showOperationResult(OperationResult result, String title);
    void showConfirm(String msg);
    void showConfirm(String msg, MessageBoxOptions options);
    void showConfirm(String msg, MessageBoxOptions options, ConfirmCallBackListener listener);
    void showConfirm(String msg, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener listener);
    void showConfirm(String msg, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener listener, Map<Integer, String> btnNames);
    void showConfirm(String msg, String detail, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener listener);
    void showConfirm(String msg, String detail, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener listener, Map<Integer, String> btnNames);
    void showConfirm(String msg, String detail, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener listener, Map<Integer, String> btnNames, String customValue);

    void setVisible(Boolean visible, String... keys);
    void setEnable(Boolean enable, String... keys);
    void setEnable(Boolean enable, int rowIndex, String... keys);
    void setStatus(OperationStatus status);
    OperationStatus getStatus();
    void setFormTitle(LocaleString title);
    void updateView();
    void updateView(String key);
    void updateView(String key, int rowIndex);
    void addCustomControls(String... keys);
    void openUrl(String url);
    void download(String url);
    void addClientCallBack(String name, int milliseconds);
    OperationResult invokeOperation(String operateKey);
    OperationResult invokeOperation(String operateKey, OperateOption option);

    void sendFormAction(IFormView view);

    /** Stand-in only: adds a line to what the form has shown (controls use it for their client-side changes). */
    void record(String line);
}
