/*
 * Submits the general-ledger vouchers saved earlier in the batch, deletes the ones that fail, and
 * reports errors against their source records through the report context and the t_fah_voucher_if
 * table. doAction ends the task at once when nothing was saved and nothing was held back.
 * Otherwise it runs the submit, tracker creation and the external submit plugins inside one new
 * transaction. The shared GLTaskVoucherPushContext carries the outcome: allTaskStatus for the
 * result step and transactionNeedRollback, which rolls the transaction back and then deletes every
 * saved voucher in a further transaction.
 */
package kd.fi.v2.fah.voucherprocess.service.impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.bos.util.ExceptionUtils;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.OperateOptionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.models.context.ITaskVoucherPushContext;
import kd.fi.v2.fah.voucherprocess.service.AbstractVoucherDataPushService;
import kd.fi.v2.fah.voucherprocess.util.VoucherDataProcessUtil;

public class GLPushVoucherDataService
    extends AbstractVoucherDataPushService {
    private static final Log logger = LogFactory.getLog(GLPushVoucherDataService.class);

    public GLPushVoucherDataService(AbstractVoucherDataPushService next) {
        super(next);
    }
    public GLPushVoucherDataService() {
        super();
    }

    @Override
    public void doAction(ITaskVoucherPushContext context) {
        // The cast assumes the chain passes only GL contexts; any other context type throws
        // ClassCastException here.
        GLTaskVoucherPushContext glContext = (GLTaskVoucherPushContext)context;
        // Maps each voucher id to the set of source ids it was built from, so an error on one
        // voucher can be reported against each of its sources.
        Map<Long, Set<Long>> voucherIdMap = glContext.getTracker().getVoucherIdAndXlaIdMap();
        // With no saved and no withheld vouchers there is nothing to submit, so each interface id
        // gets a batch error, the task ends as failed and no transaction is opened.
        if (glContext.getHasSaveVoucherIds().isEmpty() && glContext.getNotPushVoucher().isEmpty()) {
            //如果完全保存失败 直接返回处理不传递了
            glContext.getInterFaceTableIds().forEach(
                f -> glContext.getReportContext().genBatchErrorMessage(voucherIdMap.get(f), ""));
            // 任务整体失败
            glContext.getReportContext().taskToEnd();
            glContext.setAllTaskStatus(false);
            return;
        }
        // hasSaveTempVoucherIds包含了失败的暂存凭证，也不能在这里删除，后面赋值交易事务的时候是全失败
        // 保存失败不需要去删除，提交时候需要忽略该凭证
        glContext.getInterFaceTableIds().stream().filter(f -> !glContext.getHasSaveVoucherIds().contains(f) && !glContext.getNotPushVoucher().contains(f)).forEach(
            f -> glContext.getReportContext().genBatchErrorMessage(voucherIdMap.get(f), ""));
        // 新建事务
        boolean hasRollBack = false;
        // requiresNew keeps the submit, the tracker writes and the plugin work in their own
        // transaction, so they commit or roll back together apart from any caller transaction.
        TXHandle handle = TX.requiresNew();
        try {
            // Runs first because it stores the submit result and may set transactionNeedRollback
            // through the delete helpers, which the check below reads.
            operationAndVoucherDeal(glContext);
            // 构建状态
            VoucherDataProcessUtil.createTrackerInfo(glContext, false);
            //执行外部submit插件
            glContext.getExtSubmitPluginProcessor().executePlugins(glContext.getFahJobContext().getRequestId());
            // 全局凭证框架需要回滚(提交的插件)
            if (glContext.isTransactionNeedRollback()) {
                // hasRollBack records that the rollback came from the flag rather than an
                // exception, which is what allows the later deletion of saved vouchers.
                handle.markRollback();
                hasRollBack = true;
            }
        } catch (Exception ex) {
            logger.error("--GenMergeGLVoucherDataServiceImpl--Exception: {}", ExceptionUtils.getExceptionStackTraceMessage(ex));
            // 任务中断而非整体失败
            glContext.getReportContext().onTaskErrorEnd();
            handle.markRollback();
            throw ex;
        } finally {
            // Closing in finally commits, or rolls back if markRollback was called, on both the
            // normal and the exception path.
            handle.close();
        }
        // 全局凭证框架需要回滚这里执行删除逻辑
        if (glContext.isTransactionNeedRollback() && hasRollBack) {
            // Runs after the handle is closed because work done inside the rolled-back transaction
            // would be undone with it.
            deleteHasSucVouchers(glContext);
        }
        // 任务结束
        glContext.getReportContext().taskToEnd();
    }

    /**
     * Deletes every id in hasSaveVoucherIds in a fresh transaction; an exception is logged at info
     * level and swallowed, so doAction still reaches taskToEnd.
     */
    private void deleteHasSucVouchers(GLTaskVoucherPushContext dynamicGLTaskContext) {
        //失败了需要处理逻辑，删除已保存的凭证
        // 由于在数据库层面的修改 新建一个事务来处理
        TXHandle handle = TX.requiresNew();
        try {
            OperateOption operateOption = OperateOptionUtils.createDeleteVoucherOpt();
            OperationServiceHelper.executeOperate("delete", "gl_voucher",
                dynamicGLTaskContext.getHasSaveVoucherIds().toArray(), operateOption);
        } catch (Exception ex) {
            logger.info("--GenMergeGLVoucherDataServiceImpl--hasRollBackException: {}", ExceptionUtils.getExceptionStackTraceMessage(ex));
        } finally {
            handle.close();
        }
    }

    /**
     * Submits all saved vouchers in one call, deletes those that fail, and decides whether the
     * rest of the batch must also be treated as failed. It records the outcome in allTaskStatus,
     * transactionNeedRollback and the interface table.
     */
    private void operationAndVoucherDeal(GLTaskVoucherPushContext dynamicGLTaskContext) {
        Set<Long> hasSaveTempVoucherIds = dynamicGLTaskContext.getHasSaveVoucherIds();
        if (CollectionUtils.isEmpty(hasSaveTempVoucherIds)) {
            // With nothing saved there is no submit, and the context's operation result is left as
            // it was.
            return;
        }
        OperateOption option = OperateOption.create();
        option.setVariableValue("isdap", "true");
        if (dynamicGLTaskContext.getReverseStatusEnum() == EventReverseStatusEnum.REVERSE_EVENT) {
            // 需要冲销的提交拦截禁用操作 用于禁用凭证提交校验和业务参数校验
            option.setVariableValue("fah_reverse_voucher", "true");
        }
        option.setVariableValue("isFirstOperation", "true");
        long start = System.currentTimeMillis();
        OperationResult submitResult = OperationServiceHelper.executeOperate("submit", "gl_voucher",
            hasSaveTempVoucherIds.toArray(), option);
        // GLResultDealService later reads the success ids from this stored result.
        dynamicGLTaskContext.setOpation(submitResult);
        long end = System.currentTimeMillis();
        String msg = String.format("buildEventData_GLPushVoucherDataService_operationAndVoucherDeal cost: %d ms, " +
                "hasSaveTempVoucherIds.size: %d, submitResult: %s", end - start, hasSaveTempVoucherIds.size(),
            DebugTrace.enable() ? submitResult : submitResult.getSuccessPkIds().size());
        addLogDetail(msg, logger, dynamicGLTaskContext);    // 调用父类的日志方法

        // 取agg的错误
        List<IOperateInfo> allErrorOrValidateInfo = submitResult.getAllErrorOrValidateInfo();
        //存在提交失败的
        if (!allErrorOrValidateInfo.isEmpty()) {
            Map<Long, Set<Long>> voucherIdMap = dynamicGLTaskContext.getTracker().getVoucherIdAndXlaIdMap();
            //保存填写失败的原因
            List<Object[]> params_error = new ArrayList<>(allErrorOrValidateInfo.size());
            // data_error becomes the saved ids minus the successful ones, i.e. the vouchers that
            // failed submit; e.g. saved {1,2,3}, success [1,3] gives [2].
            List<Object> data_error = dynamicGLTaskContext.getHasSaveVoucherIds().stream().map(m -> m)
                .collect(Collectors.toList());
            List<Object> successPkIds = submitResult.getSuccessPkIds();
            data_error.removeAll(successPkIds);
            //删除出错的bill
            deleteFailVoucher(dynamicGLTaskContext, data_error);
            allErrorOrValidateInfo.forEach(f -> {
                // Infos without a pk value cannot be tied to a voucher, so they produce no source
                // message and no table update.
                if (f.getPkValue() != null) {
                    //拿到具体voucher的id 并拿到来源id进行error处理
                    dynamicGLTaskContext.getReportContext()
                        .genBatchErrorMessage(voucherIdMap.get(f.getPkValue()), f.getMessage());
                    params_error.add(
                        new Object[] {f.getMessage(), ObjectConverterFactory.getLong(f.getPkValue())});
                }
            });
            //全部提交失败
            if (submitResult.getSuccessPkIds().isEmpty()) {
                // No voucher was submitted, so currBatchVoucherAllError finds no success ids and
                // deletes nothing; only the failure status and table errors are recorded.
                dynamicGLTaskContext.setAllTaskStatus(false);
                //当前批次全部失败
                currBatchVoucherAllError(dynamicGLTaskContext, submitResult);
                if (!params_error.isEmpty()) {
                    DB.executeBatch(FAHCommonConstant.FI,
                        "update t_fah_voucher_if set fiserror = '1',ferrormessage = ? where fid = ?",
                        params_error);
                }
                return;
            }
            // 部分成功部分失败提交

            // 这里需要判断提交失败的凭证是否存在汇总，存在则全部回滚成失败
            boolean hasMergeMatch = data_error.stream().anyMatch(f -> {
                Set<Long> ids = voucherIdMap.get(f);
                return ids.size() > 1;
            });
            if (!hasMergeMatch) {
                // 检查失败凭证的来源是否均为一对一生成
                Set<Long> xlaIds = new HashSet<>(data_error.size());
                data_error.stream().forEach(f -> xlaIds.addAll(voucherIdMap.get(f)));
                // Runs only when no multi-source voucher was found; a false answer from the
                // one-to-one check also counts as a merge.
                hasMergeMatch = !FahGroupMergeDataDao.queryAndCheckOneToOneMerge(xlaIds);
            }
            if (!hasMergeMatch) {
                // 检查失败凭证的来源单据是否均为一单一凭证
                Set<Long> xlaIds = new HashSet<>(data_error.size());
                data_error.stream().forEach(f -> xlaIds.addAll(voucherIdMap.get(f)));
                // Third check, again only if nothing matched so far: sources whose bills do not
                // map one bill to one voucher also count as a merge.
                hasMergeMatch = !FahGroupMergeDataDao.queryAndCheckOneBillToOneVoucher(xlaIds);
            }
            // On a merge match the successful vouchers are deleted as well and each gets the batch
            // error message, so the whole batch ends as failed.
            if (hasMergeMatch) {
                logger.info("GLPushVoucherDataService:hasMergeMatch:{}", hasMergeMatch);
                // 存在汇总成功失败的凭证，全部回滚成失败
                dynamicGLTaskContext.setAllTaskStatus(false);
                //当前批次全部失败
                currBatchVoucherAllError(dynamicGLTaskContext, submitResult);
                String error_message = ResManager.loadKDString("提交失败的凭证，存在汇总生成，当前批次凭证全部失败。",
                    "GLPushVoucherDataService_0", "fi-ai-mservice", new Object[0]);
                submitResult.getSuccessPkIds()
                    .forEach(succId -> dynamicGLTaskContext.getReportContext()
                        .genBatchErrorMessage(voucherIdMap.get(succId), error_message));
            }
            if (!params_error.isEmpty()) {
                // Writes each failed voucher's message into the interface table row whose fid is
                // that voucher id, marking it with fiserror = '1'.
                DB.executeBatch(FAHCommonConstant.FI,
                    "update t_fah_voucher_if set fiserror = '1',ferrormessage = ? where fid = ?",
                    params_error);
            }
        } else if (!submitResult.isSuccess() && submitResult.getSuccessPkIds().isEmpty()) {
            List<Object[]> params_error = new ArrayList<>(allErrorOrValidateInfo.size());
            dynamicGLTaskContext.setAllTaskStatus(false);
            //当前批次全部失败
            currBatchVoucherAllError(dynamicGLTaskContext, submitResult);
            dynamicGLTaskContext.getTracker().getVoucherIdAndXlaIdMap().values().forEach(
                data -> dynamicGLTaskContext.getReportContext().genBatchErrorMessage(data,
                    submitResult.getMessage()));
            hasSaveTempVoucherIds.forEach(id -> params_error.add(
                new Object[] {submitResult.getMessage(), ObjectConverterFactory.getLong(id)}));
            if (!params_error.isEmpty()) {
                DB.executeBatch(FAHCommonConstant.FI,
                    "update t_fah_voucher_if set fiserror = '1',ferrormessage = ? where fid = ?",
                    params_error);
            }
        }
    }

    /**
     * Deletes the given failed voucher ids; an empty list does nothing, and a failed delete
     * requests rollback of the whole transaction.
     */
    private void deleteFailVoucher(GLTaskVoucherPushContext dynamicGLTaskContext, List<Object> data) {
        if (!data.isEmpty()) {
            OperateOption operateOption = OperateOptionUtils.createDeleteVoucherOpt();
            operateOption.setVariableValue("isFirstOperation", "true");
            OperationResult operationResult = OperationServiceHelper.executeOperate("delete", "gl_voucher",
                data.toArray(), operateOption);
            if (!operationResult.isSuccess()) {
                //脏数据被修改了 全部回滚 避免大量错误
                dynamicGLTaskContext.setTransactionNeedRollback(true);
            }
        }
    }

    /**
     * Deletes the vouchers that did submit, so a batch judged as failed keeps none of them; it is
     * a no-op when there are no success ids.
     */
    private void currBatchVoucherAllError(GLTaskVoucherPushContext dynamicGLTaskContext,
        OperationResult submitResult) {
        if (!submitResult.getSuccessPkIds().isEmpty()) {
            OperateOption operateOption = OperateOptionUtils.createDeleteVoucherOpt();
            operateOption.setVariableValue("isFirstOperation", "true");
            OperationResult operationResult = OperationServiceHelper.executeOperate("delete", "gl_voucher",
                submitResult.getSuccessPkIds().toArray(), operateOption);
            if (!operationResult.isSuccess()) {
                //脏数据被修改了 全部回滚 避免大量错误
                dynamicGLTaskContext.setTransactionNeedRollback(true);
            }
        }
    }

    @Override
    public void pollingTask(ITaskVoucherPushContext dynamicGLTaskBaseContext) {
        // do nothing
    }

}
