/*
 * Prepares built vouchers for saving and cleans up general-ledger vouchers. It draws ids from the
 * database sequence for vouchers that lack one, numbers each voucher's entry rows, and links
 * business vouchers to the general-ledger voucher their group was merged into. It also deletes
 * general-ledger vouchers through the delete operation and passes on any that failed. Every method
 * is static and no state is kept between calls.
 */
package kd.fi.ai.mservice.service.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.sequence.SequenceReader;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.ai.mservice.builder.buildresult.IVoucher;
import kd.fi.ai.mservice.builder.buildresult.IVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.util.BuildVoucherUtils;

public class VchPluginUtil {
    private static final Log logger = LogFactory.getLog(VchPluginUtil.class);

    public static void setVoucherId(String dbRouteKey, List<IVoucher<?>> vouchers, String vchTabName,
        ISingleTaskContext taskContext) {
        logger.info(ResManager.loadKDString("为凭证填写内码", "SaveBookTasksResult_7", "fi-ai-mservice"));
        if (taskContext.getShowInfo()) {
            logger.info("--DAP--" + ResManager.loadKDString("为凭证填写内码", "SaveBookTasksResult_7", "fi-ai-mservice"));
        }
        // An empty list returns before any sequence is read.
        if (vouchers.size() == 0) {
            return;
        }
        SequenceReader sReader = new SequenceReader(new DBRoute(dbRouteKey));
        // One id is drawn per voucher, even for vouchers that already have one.
        Long[] ids = sReader.getSequences(new Long[vouchers.size()], vchTabName, vouchers.size());
        for (int i = 0; i < ids.length; i++) {
            IVoucher<?> iVoucher = vouchers.get(i);
            // Only vouchers with id 0 are filled, so ids set earlier are kept; the i-th voucher
            // takes the i-th sequence value.
            if (iVoucher.getId() == 0L) {
                iVoucher.setId(ids[i]);
            }
        }
    }

    public static void setVoucherEntryId(String dbRouteKey, List<IVoucher<?>> vouchers, String entryTableName,
        ISingleTaskContext taskContext) {
        logger.info(ResManager.loadKDString("为总账凭证分录填写内码、序号", "SaveBookTasksResult_9", "fi-ai-mservice"));
        if (taskContext.getShowInfo()) {
            logger.info(
                "--DAP--" + ResManager.loadKDString("为总账凭证分录填写内码、序号", "SaveBookTasksResult_9", "fi-ai-mservice"));
        }
        // Entry rows of all vouchers are gathered in order; this method sets only the seq of each
        // row.
        List<IVoucherEntry> allRows = new ArrayList<>();
        // 每张凭证的分录从 1 开始依次编号
        for (IVoucher<?> voucher : vouchers) {
            allRows.addAll(voucher.getEntryRows());
            int seq = 1;
            for (IVoucherEntry row : voucher.getEntryRows()) {
                row.setSeq(seq);
                seq++;
            }
        }
        if (allRows.size() == 0) {
            return;
        }
    }

    /**
     * Indexes the GL vouchers by temporary guid, with a later duplicate guid replacing an earlier
     * one, then links every new and historic business voucher. GL ids are copied as they stand at
     * call time, so they carry sequence ids only if setVoucherId has already run on the GL
     * vouchers.
     */
    public static void setAllGLVoucherId(SingleTaskResult taskResult) {
        Map<String, GLVoucher> glVoucherMap = new HashMap<>(taskResult.getBookResult().getGlVouchers().size());
        for (GLVoucher glVoucher : taskResult.getBookResult().getGlVouchers().values()) {
            String glTmpGuid = glVoucher.getTmpGuid();
            glVoucherMap.put(glTmpGuid, glVoucher);
        }

        for (BizVoucher bizVoucher : taskResult.getBookResult().getNewBizVouchers().values()) {
            setOneGLVoucherId(glVoucherMap, bizVoucher, taskResult);
        }
        for (BizVoucher histBizVoucher : taskResult.getBookResult().getHistBizVouchers().values()) {
            setOneGLVoucherId(glVoucherMap, histBizVoucher, taskResult);
        }
    }

    /**
     * Deletes gl_voucher records with the permission, data-permission, validation and modify-mutex
     * checks turned off and the isTcc flag set. The given set is changed in place, so it must be
     * mutable. When the whole operation succeeds the set is left as it was.
     */
    public static void deleteVoucher(Set<Object> ids) {
        OperateOption operateOption = OperateOption.create();
        operateOption.setVariableValue("isTcc", "true");
        operateOption.setVariableValue("ishasright", String.valueOf(true));
        operateOption.setVariableValue("skipCheckDataPermission", String.valueOf(true));
        operateOption.setVariableValue("skipCheckSpecialDataPermission", String.valueOf(true));
        operateOption.setVariableValue("mutex_ignoremodify", String.valueOf(true));
        operateOption.setVariableValue("ignoreValidation", String.valueOf(true));
        OperationResult operationResult = BuildVoucherUtils.invokeDeleteVoucherOpt("gl_voucher", ids, operateOption);
        int size = operationResult.getSuccessPkIds().size();
        logger.info(String.format("通过删除操作删除的记录有---%s---条", size));
        if (!operationResult.isSuccess()) {
            // 移除成功的 id
            List<Object> successPkIds = operationResult.getSuccessPkIds();
            if (successPkIds != null && !successPkIds.isEmpty()) {
                for (Object successPkId : successPkIds) {
                    ids.remove(successPkId);
                }
            }
            // 处理删除失败的凭证
            if (!ids.isEmpty()) {
                BuildVoucherUtils.handleFailedDeleteVchOpt(operationResult, "gl_voucher", ids);
            }
        }
    }

    /**
     * A business voucher is linked only when its guid maps to a GL group and that group maps to a
     * merged GL guid; otherwise it is left unchanged. Example: biz guid b1 maps to group g1, g1
     * maps to merged guid m1, and the GL voucher under m1 supplies its id while buildGlVoucher is
     * set to true.
     */
    private static void setOneGLVoucherId(Map<String, GLVoucher> glVoucherMap, BizVoucher bizVoucher,
        SingleTaskResult taskResult) {
        Map<String, String> bizGroupToGlMap = taskResult.getBookResult().getBizGroupToGlMap();
        Map<String, String> glGroupToGlMap = taskResult.getBookResult().getGlGroupToGlMap();
        String bizTmpGuid = bizVoucher.getTmpGuid();
        if (bizGroupToGlMap.containsKey(bizTmpGuid)) {
            String glTmpGuid = bizGroupToGlMap.get(bizTmpGuid);
            if (glGroupToGlMap.containsKey(glTmpGuid)) {
                String mergedGlTmpGuid = glGroupToGlMap.get(glTmpGuid);
                GLVoucher glVoucher = glVoucherMap.get(mergedGlTmpGuid);
                bizVoucher.setBuildGlVoucher(true);
                bizVoucher.setGlVoucherId(glVoucher.getId());
            }
        }
    }

}
