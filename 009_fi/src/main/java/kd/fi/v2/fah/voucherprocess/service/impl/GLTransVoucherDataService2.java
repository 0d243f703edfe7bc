/*
 * Numbers, saves and records the current batch of GL vouchers in one database transaction. Each
 * voucher is turned into a gl_voucher object only so that voucher numbers can be generated. Those
 * numbers are written back to both the objects and the FahGLVoucher models, and the model dates
 * may be truncated to the day. Head rows and entry rows are gathered into two insert builders and
 * inserted together; for a reverse event, the new-to-old voucher relation stored in the tracker is
 * saved as well. When the commit succeeds, the saved ids are added to the context and the batch
 * list is emptied; the context must be a GLTaskVoucherPushContext.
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
import kd.fi.ai.util.DateUtil;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.dao.FahGenerateVoucherDataDao;
import kd.fi.v2.fah.dao.engine.reverse.ReverseBillDataTaskDaoImpl;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.models.context.FahVoucherTrackerContext;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.models.context.ITaskVoucherPushContext;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.sqlbuilder.CreateSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.voucherprocess.service.AbstractVoucherDataPushService;

public class GLTransVoucherDataService2 extends AbstractVoucherDataPushService {

    private final static Log logger = LogFactory.getLog(GLTransVoucherDataService2.class);

    public GLTransVoucherDataService2(AbstractVoucherDataPushService next) {
        super(next);
    }

    public GLTransVoucherDataService2() {
    }

    @Override
    public void doAction(ITaskVoucherPushContext context) {
        // An empty batch returns before numbering or opening a transaction, so nothing is logged
        // and no ids are recorded.
        if (context.getCurrBatchSrcVoucher().isEmpty()) {
            return;
        }
        List<DynamicObject> voucherCol = context.getCurrBatchSrcVoucher().stream().map(m -> m.toGLVoucherDynamicObject("gl_voucher")).collect(Collectors.toList());
        List<FahGLVoucher> currBatchSrcVoucher = context.getCurrBatchSrcVoucher();
        // The numbers are keyed by each object's "id", and the lookups below use the FahGLVoucher
        // id with the same map, so the two ids must match; a voucher missing from the map gets a
        // null number.
        Map<Long, String> voucherno = FahGenerateVoucherDataDao.genVoucherno(voucherCol);
        for (DynamicObject vch : voucherCol) {
            Long vid = vch.getLong("id");
            String billno = voucherno.get(vid);
            vch.set("billno", billno);
        }

        // The parameter defaults to "true"; Boolean.parseBoolean reads any other text, such as
        // "yes", as false, which turns truncation off.
        boolean dateTruncate = Boolean.parseBoolean(SysParamConfig.get("fah.evt.GLTransVoucherDataService.dateTruncate", "true"));
        for (FahGLVoucher fahGLVoucher : currBatchSrcVoucher) {
            fahGLVoucher.setNumber(voucherno.get(fahGLVoucher.getId()));
            if (dateTruncate) {
                fahGLVoucher.setBizDate(DateUtil.dateTruncate_YYYY_MM_DD(fahGLVoucher.getBizDate()));
                fahGLVoucher.setBookedDate(DateUtil.dateTruncate_YYYY_MM_DD(fahGLVoucher.getBookedDate()));
            }
        }

        // Timing starts before the SQL is built, so the logged cost covers building and both
        // inserts.
        final long start = System.currentTimeMillis();
        final BaseInsertSqlBuilder glVoucherHeadSqlBuilder = CreateSqlBuilder.createGlVoucherHead();
        final BaseInsertSqlBuilder glVoucherLineSqlBuilder = CreateSqlBuilder.createGLVoucherLine();
        // Every voucher of the batch is appended to the same two builders, so each table gets one
        // batched insert per batch.
        for (FahGLVoucher voucher : currBatchSrcVoucher) {
            voucher.appendVoucherData(glVoucherHeadSqlBuilder, null);
            voucher.getEntryRows().forEach(f -> f.appendVoucherData(glVoucherLineSqlBuilder));
        }

        int vchHeadSaveSuccessCount;
        int vchLineSaveSuccessCount;
        // With the default "true" the inserts run in their own transaction, which commits apart
        // from the caller's; "false" joins the caller's transaction instead.
        boolean useRequiresNew = Boolean.parseBoolean(SysParamConfig.get("fah.evt.GLTransVoucherDataService.useRequiresNew", "true"));
        try (
                TXHandle txHandle = useRequiresNew ? TX.requiresNew() : TX.required()) {
            try {
                // Heads go in before lines, and both share the transaction, so a failing line
                // insert also undoes the heads.
                int[] headInsertResult = FahBaseDaoImpl.doInsertEx(FAHCommonConstant.FI, glVoucherHeadSqlBuilder);
                int[] lineInsertResult = FahBaseDaoImpl.doInsertEx(FAHCommonConstant.FI, glVoucherLineSqlBuilder);
                // These counts are the lengths of the returned result arrays, not sums of the
                // affected rows.
                vchHeadSaveSuccessCount = headInsertResult.length;
                vchLineSaveSuccessCount = lineInsertResult.length;

                GLTaskVoucherPushContext trackerContext = (GLTaskVoucherPushContext) context;
                // Only reverse events save the relation, using the new-to-old voucher map that
                // GLValidateReverseVchService put on the tracker earlier in the chain.
                if (trackerContext.getReverseStatusEnum() == EventReverseStatusEnum.REVERSE_EVENT) {
                    FahVoucherTrackerContext contextTracker = trackerContext.getTracker();
                    ReverseBillDataTaskDaoImpl.saveGlReverseRelation(contextTracker.getVchIDAndOldVchIdMap(), trackerContext.getReverseType());
                }
            } catch (Throwable ex) {
                logger.error("#handleOperation save temp gl voucher err", ex);
                // The handle is marked before the exception is rethrown, so closing it in
                // try-with-resources rolls back instead of committing, and the id bookkeeping
                // below is skipped.
                txHandle.markRollback();
                throw ex;
            }
        }
        long end = System.currentTimeMillis();

        String saveTmpGlVoucherMsg = String.format("----FAH----saveTmpGlVoucher_sqlBuilder_insert, useRequiresNew: %b, vchHeadSaveSuccessCount: %d, vchLineSaveSuccessCount: %d, cost: %d ms",
                useRequiresNew, vchHeadSaveSuccessCount, vchLineSaveSuccessCount,
                end - start);
        addLogDetail(saveTmpGlVoucherMsg, logger, context);
        //构造id信息，代表已经保存
        GLTaskVoucherPushContext glContext = (GLTaskVoucherPushContext) context;
        // This point is reached only after the transaction closed without an exception.
        for (FahGLVoucher voucher : currBatchSrcVoucher) {
            glContext.getHasSaveVoucherIds().add(voucher.getId());
        }
        // Clearing the list the context returns leaves the batch empty once it has been saved.
        glContext.getCurrBatchSrcVoucher().clear();
    }

    @Override
    public void pollingTask(ITaskVoucherPushContext context) {
    }


}
