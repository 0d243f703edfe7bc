// Stand-in for the host platform's kd.bos.entity.operate.result.OperationResult: outcome of an operation (pks, errors, validator messages).
package kd.bos.entity.operate.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.operate.IOperationResult;
import kd.bos.entity.validate.ErrorLevel;

public class OperationResult implements IOperationResult, Serializable {
    private static final long serialVersionUID = 1L;
    private boolean success = true;
    private boolean showMessage = true;
    private String message;
    private int billCount;
    private Map<Object, String> billNos = new HashMap<>();
    private List<Object> successPkIds = new ArrayList<>();
    private final List<OperateErrorInfo> errorInfos = new ArrayList<>();
    private final Map<String, String> customData = new HashMap<>();

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public boolean isShowMessage() { return showMessage; }
    public void setShowMessage(boolean showMessage) { this.showMessage = showMessage; }

    public String getMessage() {
        if (message != null || success) return message;
        List<IOperateInfo> all = getAllErrorOrValidateInfo();
        return all.isEmpty() ? null : all.get(0).getMessage();
    }

    public void setMessage(String message) { this.message = message; }
    public int getBillCount() { return billCount; }
    public void setBillCount(int billCount) { this.billCount = billCount; }
    public Map<Object, String> getBillNos() { return billNos; }
    public void setBillNos(Map<Object, String> billNos) { this.billNos = billNos; }
    public List<Object> getSuccessPkIds() { return successPkIds; }
    public void setSuccessPkIds(List<Object> successPkIds) { this.successPkIds = successPkIds; }
    public void addSuccessPkId(Object pk) { successPkIds.add(pk); }
    public Map<String, String> getCustomData() { return customData; }
    public List<OperateErrorInfo> getAllErrorInfo() { return errorInfos; }

    public void addErrorInfo(OperateErrorInfo info) {
        errorInfos.add(info);
        if (info.getLevel() != ErrorLevel.Warning) success = false;
    }

    public List<IOperateInfo> getAllErrorOrValidateInfo() {
        return new ArrayList<>(errorInfos);
    }
}
