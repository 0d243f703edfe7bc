/*
 * Writes the final status of one batch back to the source records and events through
 * FahGroupMergeDataDao. Withheld vouchers get their own status update and are then dropped from
 * the id list. If the push step marked the task as failed, every remaining id is passed as an
 * error; otherwise the stored submit result's success ids are passed as successes and the rest as
 * errors.
 */
package kd.fi.v2.fah.voucherprocess.service.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.models.context.ITaskVoucherPushContext;
import kd.fi.v2.fah.voucherprocess.service.AbstractVoucherDataPushService;

public class GLResultDealService extends AbstractVoucherDataPushService {
    public GLResultDealService(AbstractVoucherDataPushService next) {
        super(next);
    }

    public GLResultDealService() {
        super();
    }

    @Override
    public void doAction(ITaskVoucherPushContext context) {
        GLTaskVoucherPushContext glContext = (GLTaskVoucherPushContext)context;
        // A copy is used so the removals below do not change the context's own id list.
        List<Long> allDataIds = new ArrayList<>(context.getInterFaceTableIds());
        Map<Long, Set<Long>> voucherIdAndXlaIdMap = glContext.getTracker().getVoucherIdAndXlaIdMap();
        if (!glContext.getNotPushVoucher().isEmpty()) {
            FahGroupMergeDataDao.notPushVoucherStatus(glContext.getNotPushVoucher(), voucherIdAndXlaIdMap);
            allDataIds.removeAll(glContext.getNotPushVoucher());
        }
        if (!glContext.isAllTaskStatus()) {
            // 错误的检查 已经在之前处理了 暂存失败 校验失败等 就不用回写错误了
            // 防止出现太多相同错误在事务中间表里面
            FahGroupMergeDataDao.changeXLAStatus(new ArrayList<>(), allDataIds, voucherIdAndXlaIdMap);
            FahGroupMergeDataDao.changeEventStatus(new ArrayList<>(), allDataIds, voucherIdAndXlaIdMap);
        } else {
            // Pk values arrive as Objects and are parsed through toString, e.g. "123" becomes
            // 123L.
            List<Long> succIds = context.getOpation()
                .getSuccessPkIds()
                .stream()
                .map(m -> Long.parseLong(m.toString()))
                .collect(Collectors.toList());
            // e.g. all ids [1,2,3] with success [2] gives errors [1,3].
            List<Long> errorIds = new ArrayList<>(allDataIds);
            errorIds.removeAll(succIds);

            FahGroupMergeDataDao.changeXLAStatus(succIds, errorIds, voucherIdAndXlaIdMap);
            FahGroupMergeDataDao.changeEventStatus(succIds, errorIds, voucherIdAndXlaIdMap);
        }
    }

    @Override
    public void pollingTask(ITaskVoucherPushContext dynamicGLTaskBaseContext) {
        // do nothing
    }
}
