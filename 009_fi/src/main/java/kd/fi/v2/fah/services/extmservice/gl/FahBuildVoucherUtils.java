/*
 * Provides helpers for voucher building and voucher removal. getInputFlexProp loads a mapping
 * model's input flex fields and caches them per thread by mapping id. To delete vouchers,
 * invokeDeleteVoucherOpt first has optBeforeDelete keep only the ids that exist and reverse
 * posting, check and audit on them, then runs the platform delete with the option from
 * createDeleteVoucherOpt. When a delete fails, handleFailedDeleteVchOpt either removes the rows
 * directly through deleteVchDataByDB, together with the related temp voucher, business voucher and
 * tracker rows, or throws with the message built by buildOptResultErrorMsg. deleteFailVoucher and
 * currBatchVoucherAllError delete a batch of gl_voucher records through the same delete option.
 */
package kd.fi.v2.fah.services.extmservice.gl;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.fi.bd.service.voucher.TempVoucherService;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.dao.BaseFlexFieldDao;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;

public class FahBuildVoucherUtils {
    private static final Log logger = LogFactory.getLog(FahBuildVoucherUtils.class);

    /**
     * @param flexMappingId 映射模型id
     * @return key：字段标识 Value：FlexFieldCfg对象
     */
    public static Map<Long, FlexFieldCfg> getInputFlexProp(Long flexMappingId) {
        // 获取当前的模型
        Map<Long, FlexFieldCfg> result = new HashMap<>();
        // The id is unboxed for this zero check, so a null id throws NullPointerException; an id
        // of zero returns an empty map without any load.
        if (flexMappingId == 0L) {
            return result;
        } else {
            String key = "BuildVoucherUtils_getInputFlexProp" + flexMappingId;
            // The cached map is the same instance on every call within the thread, so a caller
            // that changes it changes it for later callers too.
            if (ThreadCache.exists(key)) {
                return (Map<Long, FlexFieldCfg>) ThreadCache.get(key);
            } else {
                DynamicObject valmapdata = BusinessDataServiceHelper.loadSingleFromCache(flexMappingId, "fah_valmap_typenew");
                // A result is cached only when the mapping record exists; a missing record returns
                // a new empty map each time and repeats the load on the next call.
                if (valmapdata != null) {
                    MappingStructureMeta mappingStructureMeta = BaseFlexFieldDao.loadFlexFieldGrpCfgByMappingType(
                            new QFilter("id", "=", valmapdata.getLong("struc.id")));
                    FlexFieldGrpCfg flexFieldGrpCfg = mappingStructureMeta.getInputParamMeta();
                    Iterator iterator = flexFieldGrpCfg.iterator();

                    while (iterator.hasNext()) {
                        FlexFieldCfg data = (FlexFieldCfg) iterator.next();
                        // Keys are the FlexFieldCfg ids, so a field that appears twice keeps only
                        // the last entry.
                        result.put(data.getId(), data);
                    }

                    ThreadCache.put(key, result);
                }

                return result;
            }
        }
    }

    /**
     * 创建删除凭证选项
     */
    public static OperateOption createDeleteVoucherOpt() {
        // Each call builds a new option, so a caller can add variables to it, as deleteFailVoucher
        // does, without affecting other callers.
        OperateOption operateOption = OperateOption.create();
        operateOption.setVariableValue("isTcc", "true");
        operateOption.setVariableValue("mechanism", "true");
        operateOption.setVariableValue("ishasright", String.valueOf(true));
        operateOption.setVariableValue("skipCheckDataPermission", String.valueOf(true));
        operateOption.setVariableValue("skipCheckSpecialDataPermission", String.valueOf(true));
        operateOption.setVariableValue("mutex_ignoremodify", String.valueOf(true));
        operateOption.setVariableValue("ignoreValidation", String.valueOf(true));

        return operateOption;
    }

    /**
     * 删除凭证操作
     */
    public static OperationResult invokeDeleteVoucherOpt(String entity, Set<Object> ids, OperateOption operateOption) {
        // Ids that no longer exist are dropped; for example, of ids {5,6} with only 5 in the
        // database, delete runs on [5] alone.
        Set<Object> existIds = optBeforeDelete(entity, ids);

        if (existIds.isEmpty()) {
            // When no given id exists, a success result is returned and no delete is executed.
            OperationResult result = new OperationResult();
            result.setSuccess(true);
            return result;
        }
        return OperationServiceHelper.executeOperate("delete", entity, existIds.toArray(), operateOption);
    }

    private static Set<Object> optBeforeDelete(String entity, Set<Object> ids) {
        Set<Object> existIds = new HashSet<>(ids.size());
        try (DataSet dataSet = QueryServiceHelper.queryDataSet(FahBuildVoucherUtils.class.getName(), entity, "id,billstatus,ischeck,ispost", new QFilter("id", "in", ids).toArray(), null)) {
            Set<Object> postedIds = new HashSet<>(64);
            Set<Object> checkedIds = new HashSet<>(64);
            Set<Object> auditIds = new HashSet<>(64);
            // All three sets come from this one query taken before any reversal, and a single
            // voucher can be in more than one set.
            for (Row row : dataSet) {
                existIds.add(row.get("id"));
                if (row.getBoolean("ispost")) {
                    postedIds.add(row.get("id"));
                }
                if ("c".equals(row.getString("ischeck"))) {
                    checkedIds.add(row.get("id"));
                }
                if ("C".equals(row.getString("billstatus"))) {
                    auditIds.add(row.get("id"));
                }
            }
            // The reversals run in the order post, check, audit; a failed reversal is only logged
            // and deletion still goes ahead.
            if (!postedIds.isEmpty()) {
                OperationResult operationResult = OperationServiceHelper.executeOperate("antipost", entity, postedIds.toArray(), createDeleteVoucherOpt());
                if (!operationResult.isSuccess()) {
                    logger.error("凭证反过账操作失败：{}", operationResult.getMessage());
                }
            }
            if (!checkedIds.isEmpty()) {
                OperationResult operationResult = OperationServiceHelper.executeOperate("voucheruncheck", entity, checkedIds.toArray(), createDeleteVoucherOpt());
                if (!operationResult.isSuccess()) {
                    logger.error("凭证反复核操作失败：{}", operationResult.getMessage());
                }
            }
            if (!auditIds.isEmpty()) {
                OperationResult operationResult = OperationServiceHelper.executeOperate("unaudit", entity, auditIds.toArray(), createDeleteVoucherOpt());
                if (!operationResult.isSuccess()) {
                    logger.error("凭证反审核操作失败：{}", operationResult.getMessage());
                }
            }
        }
        logger.info("optBeforeDelete input vchIds count:{}, existing vchIds count:{}", ids.size(), existIds.size());

        return existIds;
    }

    /**
     * 删除失败的凭证单据记录
     */
    public static void handleFailedDeleteVchOpt(OperationResult operationResult, String entity, Set<Object> ids) {
        // The operationResult is used only to build the exception message when direct database
        // deletion is not allowed.
        if (FahOptimizeControlPanel.allowDeleteVchByDB()) {
            deleteVchDataByDB(entity, ids);
        } else {
            throw new KDBizException(ResManager.loadKDString("保存或提交凭证失败，触发凭证删除操作执行失败：%s", "BuildVoucherUtils_0", "fi-ai-mservice", new Object[]{buildOptResultErrorMsg(operationResult)}));
        }
    }

    /**
     * 直接按数据库物理删除方式删除相关凭证单据数据
     *
     * @param entity 凭证单据业务实体
     * @param ids    相关凭证单据业务实体主键
     */
    public static void deleteVchDataByDB(String entity, Set<Object> ids) {
        // Returning early on empty input also keeps the IN clauses below from being built with no
        // placeholders.
        if (ids.isEmpty()) {
            return;
        }

        int size = DeleteServiceHelper.delete(entity, new QFilter("id", "in", ids).toArray());
        //删除临时凭证数据
        TempVoucherService.deleteByIds(ids.toArray(new Long[0]));
        logger.info(String.format("通过数据库删除的记录有---%s---条", size));

        // The placeholder list is sized to the id count and bound with ids.toArray() in the set's
        // iteration order.
        String joinIds = QFilterBuilder.buildSQLParamHolder(ids.size());

        logger.info("开始删除失败的业务凭证");
        // 删除业务凭证
        DB.execute(DBRoute.of("gl"), "delete from t_ai_bizvoucherentry where fid in (select fid from t_ai_bizvoucher where fglvoucherid in "
                + joinIds + ")", ids.toArray());
        DB.execute(DBRoute.of("gl"), "delete from t_ai_bizvoucher where fglvoucherid in " + joinIds, ids.toArray());

        logger.info("开始删除失败的DAP关系");
        // 删除DAP关系
        DB.execute(DBRoute.of("gl"), "delete from t_ai_daptrackerentry where fid in (select fid from t_ai_daptracker where fvoucherid in "
                + joinIds + ")", ids.toArray());
        DB.execute(DBRoute.of("gl"), "delete from t_ai_daptracker where fvoucherid in " + joinIds, ids.toArray());
        // This logs the number of input ids, not the number of rows removed by the statements
        // above.
        logger.info(String.format("总记录有---%s---条", ids.size()));
    }

    /**
     * 构建执行结果错误信息
     */
    public static String buildOptResultErrorMsg(OperationResult operationResult) {
        String errorMsg = operationResult.getMessage();
        // A null top-level message is treated as blank, so the error texts can be appended to it.
        if(null == errorMsg){
            errorMsg = "";
        }
        List<IOperateInfo> errors = operationResult.getAllErrorOrValidateInfo();
        if (null != errors && !errors.isEmpty()) {
            // At most the first 20 error messages are used; for example, 25 errors contribute 20
            // lines, joined by newlines and appended directly after the top message with no
            // separator.
            List<IOperateInfo> operateInfoList = errors.subList(0, Math.min(errors.size(), 20));
            String errorStr = operateInfoList.stream().map(IOperateInfo::getMessage).collect(Collectors.joining("\n"));
            errorMsg = errorMsg + errorStr;
        }

        return errorMsg;
    }

    /**
     * 删除总账凭证
     */
    public static boolean deleteFailVoucher(Collection<Object> vchIds) {
        // A null or empty collection counts as success and runs no operation.
        if (vchIds != null && !vchIds.isEmpty()) {
            OperateOption operateOption = FahBuildVoucherUtils.createDeleteVoucherOpt();
            operateOption.setVariableValue("isFirstOperation", "true");

            OperationResult operationResult = OperationServiceHelper.executeOperate("delete", "gl_voucher", vchIds.toArray(), operateOption);
            return operationResult.isSuccess();
        }
        return Boolean.TRUE;
    }

    public static boolean currBatchVoucherAllError(OperationResult submitResult){
        // Deletes the vouchers that the given submit reported as successful; a null submit result
        // counts as success.
        return submitResult != null ? deleteFailVoucher(submitResult.getSuccessPkIds()) : Boolean.TRUE;
    }
}
