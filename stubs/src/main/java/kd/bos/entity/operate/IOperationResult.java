// Stand-in for the host platform's kd.bos.entity.operate.IOperationResult: what an operation reports back.
package kd.bos.entity.operate;

import java.util.List;

import kd.bos.entity.operate.result.OperateErrorInfo;

public interface IOperationResult {
    boolean isSuccess();

    String getMessage();

    List<Object> getSuccessPkIds();

    List<OperateErrorInfo> getAllErrorInfo();

    void addErrorInfo(OperateErrorInfo info);
}
