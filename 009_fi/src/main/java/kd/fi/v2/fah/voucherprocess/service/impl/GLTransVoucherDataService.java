/*
 * Turns the batch's source vouchers into gl_voucher objects, numbers them, and by default
 * truncates their dates to the day. It then saves them in one batch inside a new transaction. For
 * reverse events it also saves the reverse relations in that same transaction. The saved ids are
 * added to hasSaveVoucherIds, which the push step submits later, and the source list is cleared.
 */
package kd.fi.v2.fah.voucherprocess.service.impl;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.ai.util.DateUtil;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.dao.FahGenerateVoucherDataDao;
import kd.fi.v2.fah.dao.engine.reverse.ReverseBillDataTaskDaoImpl;
import kd.fi.v2.fah.models.context.FahVoucherTrackerContext;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.models.context.ITaskVoucherPushContext;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.voucherprocess.service.AbstractVoucherDataPushService;

public class GLTransVoucherDataService
    extends AbstractVoucherDataPushService {
    private static final Log logger = LogFactory.getLog(GLTransVoucherDataService.class);

    public GLTransVoucherDataService(AbstractVoucherDataPushService next) {
        super(next);
    }

    public GLTransVoucherDataService() {
        super();
    }

    @Override
    public void doAction(ITaskVoucherPushContext context) {
        //没有数据直接跳过
        List<FahGLVoucher> currBatchSrcVoucher = context.getCurrBatchSrcVoucher();
        // An empty batch leaves hasSaveVoucherIds unchanged, so the push step sees nothing newly
        // saved.
        if (currBatchSrcVoucher.isEmpty()) {
            return;
        }
        List<DynamicObject> voucherCol =
            currBatchSrcVoucher.stream().map(m -> m.toGLVoucherDynamicObject("gl_voucher")).collect(
                Collectors.toList());

        // 在这里生成凭证号
        Map<Long, String> voucherno = FahGenerateVoucherDataDao.genVoucherno(voucherCol);

        // The system parameter defaults to "true", so dates are truncated unless it is set
        // otherwise.
        boolean dateTruncate = Boolean.parseBoolean(SysParamConfig.get("fah.evt.GLTransVoucherDataService.dateTruncate", "true"));

        for (DynamicObject vch : voucherCol) {
            Long vid = vch.getLong("id");
            // A voucher id missing from the map gets a null billno, because Map.get returns null.
            String billno = voucherno.get(vid);
            vch.set("billno", billno);
            if (dateTruncate) {
                // Cuts bizdate and bookeddate to year-month-day, dropping the time of day.
                vch.set("bizdate", DateUtil.dateTruncate_YYYY_MM_DD(vch.getDate("bizdate")));
                vch.set("bookeddate", DateUtil.dateTruncate_YYYY_MM_DD(vch.getDate("bookeddate")));
            }
        }

        long start = System.currentTimeMillis();
        Object[] vouchers = null;
        boolean useRequiresNew = Boolean.parseBoolean(SysParamConfig.get("fah.evt.GLTransVoucherDataService.useRequiresNew", "true"));
        // The save and the reverse-relation write share this transaction; any Throwable rolls both
        // back and is rethrown, so no id reaches hasSaveVoucherIds.
        TXHandle txHandle = TX.requiresNew();
        try {
            // 统一走批量暂存
            vouchers = SaveServiceHelper.save(voucherCol.toArray(new DynamicObject[0]));

            // 冲销的话 保存冲销关系记录
            GLTaskVoucherPushContext trackerContext = (GLTaskVoucherPushContext)context;
            if (trackerContext.getReverseStatusEnum() == EventReverseStatusEnum.REVERSE_EVENT) {
                FahVoucherTrackerContext contextTracker = trackerContext.getTracker();
                // Stores the mapping from each new voucher id to the voucher it reverses, together
                // with the reverse type.
                ReverseBillDataTaskDaoImpl.saveGlReverseRelation(contextTracker.getVchIDAndOldVchIdMap(),trackerContext.getReverseType());
            }
        } catch (Throwable t) {
            logger.error("#handleOperation保存凭证进入数据库失败");
            logger.error(t);
            txHandle.markRollback();
            throw t;
        } finally {
            txHandle.close();
        }
        // 以上暂存状态

        GLTaskVoucherPushContext glContext = (GLTaskVoucherPushContext)context;
        // 保存成功的凭证
        int vchHeadSaveSuccessCount = vouchers.length;
        // Totals the entry lines of all saved vouchers, for the log message only.
        int vchLineSaveSuccessCount = 0;
        for (Object voucher : vouchers) {
            DynamicObject vch = (DynamicObject)voucher;
            vchLineSaveSuccessCount += vch.getDynamicObjectCollection("entries").size();
            // These ids are what the push step submits, and what it deletes if the batch must be
            // rolled back.
            glContext.getHasSaveVoucherIds().add(vch.getLong("id"));
        }
        // Clearing the list means a repeat call on this context stops at the empty check above.
        glContext.getCurrBatchSrcVoucher().clear();
        long end = System.currentTimeMillis();
        String saveTmpGlVoucherMsg = String.format("----FAH----saveTmpGlVoucher_SaveServiceHelper.save, useRequiresNew: %b, vchHeadSaveSuccessCount: %d, vchLineSaveSuccessCount: %d, cost: %d ms",
            useRequiresNew, vchHeadSaveSuccessCount, vchLineSaveSuccessCount, end - start);
        addLogDetail(saveTmpGlVoucherMsg, logger, context);
    }

    @Override
    public void pollingTask(ITaskVoucherPushContext dynamicGLTaskBaseContext) {
        // do nothing
    }
}
