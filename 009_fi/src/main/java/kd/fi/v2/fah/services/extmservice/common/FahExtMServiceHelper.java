/*
 * Runs a submit, save or delete operation on general-ledger vouchers and turns the platform's
 * OperationResult into an OperationParseResult. invokeGLVoucherOperation builds the operate
 * option, executes the operation on gl_voucher and hands the result to parseSubmitResult.
 * parseSubmitResult first classifies the result through getOperationResultType, then splits the
 * ids into failed ids, failed ids grouped by error message, and successful pks. When a bill-group
 * lookup is given, a failure spreads to every voucher combined with the failed one, and those
 * vouchers are dropped from the success list.
 */
package kd.fi.v2.fah.services.extmservice.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.OperateOption;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.OperateOptionUtils;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.models.vchmerge.BillToVchMappingInfo;
import kd.fi.v2.fah.utils.StringUtils;

public class FahExtMServiceHelper {
    private static final Log logger = LogFactory.getLog(FahExtMServiceHelper.class);

    public static OperationParseResult invokeGLVoucherOperation(Collection vchIds, @NotNull CommonOperation operationName, BillToVchMappingInfo.BillGrp billGrpLookup) {
        // An empty id collection skips the platform call and is parsed as a null result, so every
        // given id, if any, ends up in the error set.
        if (CollectionUtils.isEmpty(vchIds) || StringUtils.isBlank(operationName)) {
            return parseSubmitResult(null, vchIds, billGrpLookup);
        } else {
            OperateOption option;
            // Delete gets the dedicated delete-voucher option, while submit and save start from a
            // default option; both then receive the same two flags.
            if ("delete".equals(operationName.operationName)) {
                option = OperateOptionUtils.createDeleteVoucherOpt();
            } else {
                option = OperateOption.create();
            }

            option.setVariableValue("isdap", "true");
            option.setVariableValue("isFirstOperation", "true");
            // The enum's operationName string is the operation key, not the constant name, so for
            // example Submit runs "submit".
            OperationResult operationResult = OperationServiceHelper.executeOperate(operationName.operationName, "gl_voucher", vchIds.toArray(), option);
            return parseSubmitResult(operationResult, vchIds, billGrpLookup);
        }
    }

    /**
     * 解析提交、保存、删除总帐凭证操作的执行结果
     *
     * @param operationResult        执行提交总帐凭证结果
     * @param billGrpLookup 单据分组查找，非空时同组的异常信息也做记录
     * @return 提交执行结果
     */
    public static OperationParseResult parseSubmitResult(OperationResult operationResult, @NotNull Collection sourceInvokeIds, BillToVchMappingInfo.BillGrp billGrpLookup) {
        OperationResultType resultType = getOperationResultType(operationResult);
        if (resultType == OperationResultType.Null_Result) {
            // With no result nothing is known to have succeeded, so every source id is an error;
            // the same set instance is stored as the error ids and as the single catch-all group,
            // so changing one changes the other.
            Set<Long> errorVchIds = sourceInvokeIds != null ? new HashSet<Long>(sourceInvokeIds) : Collections.EMPTY_SET;
            Map<String, Set<Long>> errorGrps = new HashMap<String, Set<Long>>(1);
            errorGrps.put("", errorVchIds);
            return new OperationParseResult(resultType, operationResult, errorVchIds, errorGrps, Collections.EMPTY_LIST);
        } else {
            Set<Long> errorVchIds;
            // Errors are the source ids minus the successes, e.g. sources {1,2,3} and successes
            // {2} give {1,3}. With no successes every source id counts as an error.
            if (sourceInvokeIds != null && !sourceInvokeIds.isEmpty()) {
                // removeAll matches by equals, so source ids and success pks must share one type:
                // a Long 5 does not remove an Integer 5.
                errorVchIds = new HashSet<Long>(sourceInvokeIds); //全批次
                errorVchIds.removeAll(operationResult.getSuccessPkIds());
            } else {
                errorVchIds = new HashSet<Long>();
            }

            Map<String, Set<Long>> errorGrps = new HashMap(4); //分组统计错误信息
            //遍历保存或提交单据的错误信息
            for (IOperateInfo opr : operationResult.getAllErrorOrValidateInfo()) {
                //只处理带单据主表ID的错误信息（部分场景不返回PKID）
                if (!(opr.getPkValue() instanceof Long)) {
                    logger.info("OperateInfo.pkValue not instanceof Long, pk: {}, msg: {}", opr.getPkValue(), opr.getMessage());
                    continue;
                }

                // Failed pks are grouped by message text, so vouchers that fail with an identical
                // message share one set.
                errorGrps.computeIfAbsent(opr.getMessage(), k -> new HashSet<Long>(16)).add((Long) opr.getPkValue());
            }

            List<Object> successPkIds = new ArrayList<Object>(operationResult.getSuccessPkIds().size());
            if (billGrpLookup != null) {
                for (Map.Entry<String, Set<Long>> en : errorGrps.entrySet()) {
                    if (en.getValue().isEmpty()) {
                        continue;
                    }

                    // The group's failed ids go to the lookup; the ids in the value half of the
                    // returned pair join both the overall error set and this message group.
                    PairTuple<Set<Long>, Set<Long>> idGrps = billGrpLookup.getCombineGrp_ByVchId(en.getValue());
                    errorVchIds.addAll(idGrps.getValue());
                    en.getValue().addAll(idGrps.getValue());
                }

                // Example: successes {2,3}, error group {1}, lookup value {1,3}: the error set
                // gains 3, so only 2 stays in the success list.
                for (Object pk : operationResult.getSuccessPkIds()) {
                    if (errorVchIds.contains(pk)) {
                        continue;
                    }

                    successPkIds.add(pk);
                }
            } else {
                // Without a lookup the platform's success pks are copied as they are, even when
                // some of them also appear in an error group.
                successPkIds.addAll(operationResult.getSuccessPkIds());
            }

            return new OperationParseResult(resultType, operationResult, errorVchIds, errorGrps, successPkIds);
        }
    }


    /**
     * 获取执行提交总帐凭证结果类型
     */
    public static OperationResultType getOperationResultType(OperationResult operationResult) {
        // The checks run in this order, so for example a result with isSuccess false, success pks
        // [7] and no error infos is classed as Success rather than Partial_Failed.
        if (operationResult == null) {
            return OperationResultType.Null_Result;
        } else if (!operationResult.isSuccess() && (operationResult.getSuccessPkIds() == null || operationResult.getSuccessPkIds().isEmpty())) {
            return OperationResultType.All_Failed;
        } else if (operationResult.getAllErrorOrValidateInfo() == null || operationResult.getAllErrorOrValidateInfo().isEmpty()) {
            return OperationResultType.Success;
        } else {
            return OperationResultType.Partial_Failed;
        }
    }
}
