/*
 * Runs one voucher-deletion request from start to finish for a set of bill ids. A
 * FahDeleteVoucherRequestTask carries the shared state. It records the task rows, and the
 * validator adds errors and prunes failed bills from it. NewVoucherUtils fills its voucher maps
 * and deletes the vouchers, while FahVoucherWriteBackSqlExecutor writes bill statuses before and
 * after. The error list grows at each step and is both saved and returned.
 */
package kd.fi.v2.fah.mservice;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.ext.fi.ai.v2.fah.FahVoucherWriteBackSqlExecutor;
import kd.fi.ai.service.IDeleteVoucherService;
import kd.fi.v2.fah.voucher.delete.FahDeleteVoucherRequestTask;
import kd.fi.v2.fah.voucher.delete.FahDeleteVoucherValidator;
import kd.fi.v2.fah.voucher.delete.NewVoucherUtils;

public class DeleteVoucherServiceImpl implements IDeleteVoucherService {

    public DeleteVoucherServiceImpl() {
    }

    @Override
    public String deleteVoucher(String billType, Set<Long> billIds, String paramsJson) {
        // The constructor already finds which bills have vouchers and their numbers, so the task
        // rows can be written next.
        FahDeleteVoucherRequestTask requestTask = new FahDeleteVoucherRequestTask(billType, billIds);
        // 请求任务信息 t_fah_request_task 、t_fah_request_task_bill
        requestTask.genRequestTask();
        // 生成 请求任务 任务批次(t_fah_task_batch) 和 请求任务任务批次明细(t_fah_task_batch_en)
        requestTask.genRequestTaskBatch();

        // 执行校验
        List<OperateErrorInfo> operationResult = FahDeleteVoucherValidator.newFahVoucherValidate(requestTask);
        // The executor is bound to the task's bill type and serves every status write below.
        FahVoucherWriteBackSqlExecutor fahVoucherWriteBackSqlExecutor = new FahVoucherWriteBackSqlExecutor(requestTask.getBillType());
        // 用校验失败后的剩余事件单据集将这部分单据状态更新为删除中
        fahVoucherWriteBackSqlExecutor.execute("deleteVoucherService",
                FahVoucherWriteBackSqlExecutor.FahBillEvtStatusBaseDataEnum.PROCESS, requestTask.removeErrorBillIds_event(operationResult));

        // 收集DAP凭证库凭证和事件凭证库凭证
        NewVoucherUtils.voucherDeleteDataCollect(requestTask);

        // 剔除【删除凭证】库的id，防止重复删除
        if (!requestTask.getVoucherAndBillIdMap_event().isEmpty()) {
            // Keys are voucher ids, so a voucher found in both maps stays only in the event map
            // and is passed once to the delete call.
            requestTask.getVoucherAndBillIdMap_event().keySet().forEach(id -> requestTask.getVoucherAndBillIdMap_dap().remove(id));
        }

        // 批量执行删除凭证
        List<OperateErrorInfo> operateErrorInfos = NewVoucherUtils.deleteVoucherOperation(requestTask.getVoucherAndBillIdMap_dap(),
                requestTask.getVoucherAndBillIdMap_event(), requestTask.getNot_pushVoucher());
        // Validation and deletion errors now share one list, which the next status write uses to
        // leave out every failed bill.
        operationResult.addAll(operateErrorInfos);

        // 删除凭证后更新业务单据渠道状态为“未下推凭证”
        fahVoucherWriteBackSqlExecutor.execute("deleteVoucherService", FahVoucherWriteBackSqlExecutor.FahBillEvtStatusBaseDataEnum.NEW, requestTask.removeErrorBillIds_event(operationResult));
        // 未删除成功，更新业务单据渠道状态为“已生成凭证"
        fahVoucherWriteBackSqlExecutor.execute("deleteVoucherService", FahVoucherWriteBackSqlExecutor.FahBillEvtStatusBaseDataEnum.VOUCHER, operateErrorInfos.stream().map(m->Long.parseLong(m.getPkValue().toString())).collect(Collectors.toList()));
        // 已生成冲销凭证的单据状态更新
        if (!requestTask.getReversedBillIdSet().isEmpty()) {
            // removeErrorBillIds_event has already taken every error id out of this set, so only
            // bills without errors are written here.
            fahVoucherWriteBackSqlExecutor.execute("deleteVoucherService", FahVoucherWriteBackSqlExecutor.FahBillEvtStatusBaseDataEnum.REVERSED, requestTask.getReversedBillIdSet());
        }
        // 保存错误任务信息
        requestTask.genErrorTaskInfo(operationResult);
        // 无异常信息返回null，有异常信息返回其JSON
        if (operationResult.isEmpty()) {
            // A null result means every bill passed validation and deletion.
            return null;
        } else {
            return JSON.toJSONString(operationResult);
        }
    }
}
