/*
 * Exposes to voucher push code the interface table ids, current batch source vouchers, next batch
 * ids, operation result and job context of one push run.
 */
package kd.fi.v2.fah.models.context;

import java.util.List;

import kd.bos.entity.operate.result.OperationResult;
import kd.fi.v2.fah.job.IFahJobContext;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;

public interface ITaskVoucherPushContext {
    List<Long> getInterFaceTableIds();

    List<FahGLVoucher> getCurrBatchSrcVoucher();

    List<Long> getNextBatchIds();

    OperationResult getOpation();

    void setOpation(OperationResult opResult);

    IFahJobContext getFahJobContext();
}
