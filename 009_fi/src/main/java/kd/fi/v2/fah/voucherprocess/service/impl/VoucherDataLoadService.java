/*
 * Loads the next batch of vouchers into the context, up to the context's maximum size. In
 * pollingTask it then removes the loaded ids from the context's pending ids and refreshes the
 * buffered batch data. Shrinking the pending ids is what lets the batch loop in
 * GLVoucherDataPushServiceImpl come to an end.
 */
package kd.fi.v2.fah.voucherprocess.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.models.context.ITaskVoucherPushContext;
import kd.fi.v2.fah.voucherprocess.service.AbstractVoucherDataPushService;

public class VoucherDataLoadService extends AbstractVoucherDataPushService {

    public VoucherDataLoadService(AbstractVoucherDataPushService next) {
        super(next);
    }

    public VoucherDataLoadService() {

    }

    @Override
    public void doAction(ITaskVoucherPushContext context) {
        GLTaskVoucherPushContext glContext = (GLTaskVoucherPushContext) context;
        FahGroupMergeDataDao.loadFahVoucherIFData(context, glContext.getMaxSize());
    }

    @Override
    public void pollingTask(ITaskVoucherPushContext context) {
        // 移除已处理的id
        List<Long> hasDoneIds = context.getCurrBatchSrcVoucher().stream().map(m -> m.getId()).collect(Collectors.toList());
        // The ids are taken from the current batch list, so the ids removed here are the ones that
        // list holds.
        context.getNextBatchIds().removeAll(hasDoneIds);

        GLTaskVoucherPushContext glContext = (GLTaskVoucherPushContext) context;
        // The refresh is called with false.
        glContext.refreshBufferBatchData(false);
    }
}
