/*
 * Deprecated buffer for a request's failed bills. addDispatchFailedBills appends one row per bill
 * id to a FahFailBillsDTOs buffer, stamping each row with the request id, bill type, error code
 * and dispatch rule, and then passes the detail text to addErrorLog. The parent link, request id
 * and log sequence are transient. After Java deserialization, requestId reads 0 and _logSeq is
 * null, because field initializers do not run for a Serializable class.
 */
package kd.fi.v2.fah.task.context.request;

import java.io.Serializable;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.dto.autogen.FahFailBillsDTOs;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

@Deprecated
public class ProcessBillRequestErrorContext implements Serializable {

    protected transient ProcessBillDataRootTaskContext parent;

    protected int cachedErrorPageCnt;
    protected Set<Long> errorBillIds;
    protected FahFailBillsDTOs _failBillBuffer;

    protected transient AtomicInteger _logSeq = new AtomicInteger(0);
    protected transient long requestId;

    public boolean addDispatchFailedBills(String billType, Collection<Long> billIds,
                                          BillDataProcessErrorCategoryEnum msgCode, String msgDetail,
                                          Long dispatchRuleId, Integer dispatchRuleVerNo) {

        // Returns false and leaves the buffer untouched for null or empty input; returns true
        // after rows are added.
        if (billIds == null || billIds.isEmpty()) {
            return false;
        }
        // 填写FahFailBillsDTOs
        int size = Math.max(billIds.size(), 8);
        if (_failBillBuffer == null) {
            _failBillBuffer = new FahFailBillsDTOs(size);
        }
        for (Long id : billIds) {
            // Each id opens a new row before its fields are set, so the setters below write onto
            // that id's row.
            _failBillBuffer.moveToNextParamRow();
            _failBillBuffer.setRequestId(requestId);
            _failBillBuffer.setBillType(billType);
            _failBillBuffer.setSrcBillId(id);
            _failBillBuffer.setMsg(msgCode.getCode());
            _failBillBuffer.setDispatchId(dispatchRuleId);
            _failBillBuffer.setDispatchVersion(dispatchRuleVerNo);
        }
        // 记录日志
        addErrorLog(msgDetail);
        return true;
    }

    public void addLogDetail(String msg, LogLevelEnum logLevel, TaskStatusEnum taskStatusEnum) {
    }

    public void addErrorLog(String msg) {
        addLogDetail(msg, LogLevelEnum.Error, TaskStatusEnum.FAILURE);
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public ProcessBillDataRootTaskContext getParent() {
        return parent;
    }

    public void setParent(ProcessBillDataRootTaskContext parent) {
        this.parent = parent;
    }
}
