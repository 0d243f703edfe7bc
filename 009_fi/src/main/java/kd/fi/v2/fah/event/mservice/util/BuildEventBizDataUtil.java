/*
 * Static helpers for building business-dimension data for accounting events. Per-event status maps
 * key each event ID to a pair of event number and Boolean, where null means no data is needed,
 * true means created and false means failed. activateDimValAndUpdateStatus1 and createMessage both
 * read that map: the first hands the three groups to DimValueSaveService, the second turns them
 * into OperationResult entries. The other helpers build a table model from a dimension-group
 * configuration, pick an organisation's custom configuration with a fallback to the default, and
 * query a request's event IDs by partition group.
 */
package kd.fi.v2.fah.event.mservice.util;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.validate.ErrorLevel;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.event.BizDataStatusEnum;
import kd.fi.v2.fah.dim.service.DimValueSaveService;
import kd.fi.v2.fah.meta.BizDataSimpleTableMeta;
import kd.fi.v2.fah.models.event.eventrule.BizDimGrpItemDTO;
import kd.fi.v2.fah.models.event.eventrule.BizDimGrpTypeCfgDTO;
import kd.fi.v2.fah.models.event.eventrule.BizDimTypeCustomCfgDTO;

public class BuildEventBizDataUtil {

    /**
     * 将成功/失败的维度临时表数据根据事件ID激活或去激活，以及事件维度状态更新
     *
     * @param eventNumAndBizDataStatus 事件ID及业务数据状态
     * @param transId 事务ID
     * @param maxDimCnt 最大维度数
     */
    public static void activateDimValAndUpdateStatus1(Map<Long, PairTuple<String, Boolean>> eventNumAndBizDataStatus, Long transId, int maxDimCnt) {
        // Event IDs are sorted into three groups: no business data needed, created and failed.
        List<Object> noNeedEvtIds = new LinkedList<>();
        List<Object> successEvtIds = new LinkedList<>();
        List<Object> failedEvtIds = new LinkedList<>();
        for (Map.Entry<Long, PairTuple<String, Boolean>> entry : eventNumAndBizDataStatus.entrySet()) {
            // 是否需要创建业务数据
            if (null == entry.getValue().getValue()) {
                noNeedEvtIds.add(entry.getKey());
                continue;
            }
            // 创建业务数据成功
            if (entry.getValue().getValue()) {
                successEvtIds.add(entry.getKey());
            } else {
                failedEvtIds.add(entry.getKey());
            }
        }
        DimValueSaveService saveService = new DimValueSaveService();
        // Temporary dimension values are activated for created events and deactivated for failed
        // ones, and then all three groups get their status updated. The same transaction ID ties
        // the temporary rows to this run.
        saveService.activateDimValTmpData(transId, successEvtIds, maxDimCnt);
        saveService.deactivateDimValTmpData(transId, failedEvtIds);
        saveService.updateBizDataStatus(noNeedEvtIds, successEvtIds, failedEvtIds);
    }

    /**
     * 从维度分组元组中获取简单的模型定义
     *
     * @param dimGrpTypeCfg 维度分组类型配置
     * @param transId 事务ID
     * @return 业务数据简单表模型
     */
    public static BizDataSimpleTableMeta getBizDataSimpleTableMeta(BizDimGrpTypeCfgDTO dimGrpTypeCfg, long transId) {
        // The transaction and dimension-group IDs are set first, and the group ID also serves as
        // the key. Five fixed columns come next, then one flex column per item in the
        // configuration.
        BizDataSimpleTableMeta bizDataSimpleTableMeta = new BizDataSimpleTableMeta();
        bizDataSimpleTableMeta.setTransId(transId);
        bizDataSimpleTableMeta.setDimGrpTypeId(dimGrpTypeCfg.getId());
        bizDataSimpleTableMeta.setKey(dimGrpTypeCfg.getId());
        bizDataSimpleTableMeta.addFixPosColumn("batchId", "ftrans_batch_id");
        bizDataSimpleTableMeta.addFixPosColumn("evtLineId", "evtLineId");
        bizDataSimpleTableMeta.addFixPosColumn("dimcnt", "fdimcnt");
        bizDataSimpleTableMeta.addFixPosColumn("status", "fstatus");
        bizDataSimpleTableMeta.addFixPosColumn("errMsg", "fmsg");

        for (BizDimGrpItemDTO dimGrpItemDTO : dimGrpTypeCfg) {
            // A reference entity number is passed only for BaseProp items; every other data type
            // gets null.
            bizDataSimpleTableMeta.addFlexColumn(dimGrpItemDTO.getNumber(), dimGrpItemDTO.getAlias(),
                    dimGrpItemDTO.getId(), dimGrpItemDTO.getDimDataType(),
                    (dimGrpItemDTO.getDimDataType() == DataValueTypeEnum.BaseProp ?
                            dimGrpItemDTO.getRefEntityNum() : null), dimGrpItemDTO.getIndex());
        }

        return bizDataSimpleTableMeta;
    }

    /**
     * 根据各事件的业务数据状态生成操作结果信息
     *
     * @param opResult 操作结果
     * @param eventNumAndBizDataStatus 事件ID及业务数据状态
     */
    public static void createMessage(OperationResult opResult, Map<Long, PairTuple<String, Boolean>> eventNumAndBizDataStatus) {
        // A null map leaves opResult untouched, including its bill count.
        if (null == eventNumAndBizDataStatus) {
            return;
        }
        // The bill count is the number of events, whatever their status.
        opResult.setBillCount(eventNumAndBizDataStatus.size());
        for (Map.Entry<Long, PairTuple<String, Boolean>> entry : eventNumAndBizDataStatus.entrySet()) {
            // 事件编号
            String evtNum = entry.getValue().getKey();
            Boolean eventBizStatus = entry.getValue().getValue();
            BizDataStatusEnum bizDataStatusEnum;
            if (null == eventBizStatus) {
                bizDataStatusEnum = BizDataStatusEnum.NO_NEED;
                // setSuccess and setMessage are overwritten for each event, so the final values
                // come from the last entry in iteration order. For {1: true, 2: false} in that
                // order, success ends up false; in the reverse order it ends up true. Success IDs
                // and error infos accumulate instead.
                opResult.setSuccess(true);
                opResult.setMessage(String.format(ResManager.loadKDString("%s：无需创建业务维度。",
                        "BuildEventBizDataUtil_4", "fi-ai-mservice"), evtNum));
                opResult.addSuccessPkId(entry.getKey());
                opResult.setShowMessage(true);
            } else if (eventBizStatus) {
                bizDataStatusEnum = BizDataStatusEnum.SUCCESS;
                opResult.setSuccess(true);
                opResult.setMessage(String.format(ResManager.loadKDString(
                        "事件“%1$s”创建业务维度成功。", "BuildEventBizDataUtil_3", "fi-ai-mservice"), evtNum));
                opResult.addSuccessPkId(entry.getKey());
                opResult.setShowMessage(true);
            } else {
                bizDataStatusEnum = BizDataStatusEnum.FAIL;
                opResult.setSuccess(false);
                // A failed event yields an Error-level entry that carries the event ID as its
                // primary key, so the caller can tell which event failed.
                OperateErrorInfo errorInfo = new OperateErrorInfo();
                errorInfo.setLevel(ErrorLevel.Error);
                errorInfo.setMessage(String.format(
                        ResManager.loadKDString("事件编号“%1$s”创建业务维度失败。", "BuildEventBizDataUtil_1", "fi-ai-mservice"),
                        evtNum));
                errorInfo.setTitle(ResManager.loadKDString("创建业务维度",
                        "BuildEventBizDataUtil_2", "fi-ai-mservice"));
                errorInfo.setPkValue(entry.getKey());
                opResult.addErrorInfo(errorInfo);
                opResult.setShowMessage(true);
            }

            // The same custom-data key is overwritten on each pass, so only the last event's
            // status code remains.
            opResult.getCustomData().put("BIZ_DATA_STATUS_KEY", bizDataStatusEnum.getCode());
        }
    }

    /**
     * 从维度分组类型配置信息中获取由组织获得的事件组类型自定义配置
     *
     * @param dimGrpTypeCfg 事件组类型配置
     * @param orgId 组织ID
     *
     * @return 事件组类型自定义配置
     */
    public static BizDimTypeCustomCfgDTO getBizDimTypeCusCfg(BizDimGrpTypeCfgDTO dimGrpTypeCfg, long orgId) {
        // The organisation's own configuration is tried first, then the one stored under
        // organisation 0; if neither exists the result is null.
        BizDimTypeCustomCfgDTO bizDimTypeCusCfg = dimGrpTypeCfg.getCustOrgLookupIdx().get(orgId);
        // bizDimTypeCusCfg = null的时候再调一次orgId = 0取默认的配置
        if (null == bizDimTypeCusCfg) {
            bizDimTypeCusCfg = dimGrpTypeCfg.getCustOrgLookupIdx().get(0L);
        }
        return bizDimTypeCusCfg;
    }

    /**
     * Returns the IDs of events whose status is "4" for the given request and partition group, in
     * ascending ID order. The list is empty when no row matches.
     */
    public static Collection<Long> queryEvtIdsByGrp(Long requestId, Long partitionGrpCode) {
        // 按请求及分区组查询状态为4的事件ID
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select a.fid from t_fah_event_header a");
        sqlBuilder.append("where a.frequestid = ?", requestId);
        sqlBuilder.append("and a.fpartitiongrpcode = ?", partitionGrpCode);
        sqlBuilder.append("and a.fstatus = ?", "4");
        sqlBuilder.append(" order by a.fid");
        List<Long> evtIds = new LinkedList<>();
        // Try-with-resources closes the DataSet even if reading a row throws.
        try (DataSet dataSet = DB.queryDataSet("queryEvtIdsByGrp", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                evtIds.add(row.getLong("fid"));
            }
        }
        return evtIds;
    }
}
