/*
 * Validates extension data grouped by model code and organisation id, and persists the data that
 * fails. validate() locks the "ai_event" resource for each pair of model master id and data code,
 * then fills the shared save context with events that already have vouchers. It then runs
 * validation and recalculation and reports their errors to the caller's consumer. Failed data,
 * along with its messages, is written in a separate transaction, and a finally block releases
 * locks. The context object created in the constructor carries lock ids, failed data, messages and
 * the voucher cache between these steps.
 */
package kd.fi.v2.fah.validate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.dap.MutexRequireUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.AppVersionEnum;
import kd.fi.v2.fah.context.ExtDataSaveCtx;
import kd.fi.v2.fah.context.ExtDataSaveCtxHelper;
import kd.fi.v2.fah.dao.FahAiTrackerDao;
import kd.fi.v2.fah.dao.biz.ExtDataSaveHelper;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.models.dynamic.SimpleDynamicObject;
import kd.fi.v2.fah.validator.MsgInfo;

/**
 * @Description:扩展数据保存校验器
 */
public class ExtDataSaveValidator {
    private static final Log logger = LogFactory.getLog(ExtDataSaveValidator.class);
    private final Map<String, Map<Long, List<ExtendedDataEntity>>> modelOrgGroup;
    // 消息输出Consumer
    private final BiConsumer<ExtendedDataEntity, String> addErrorMessageConsumer;
    // 扩展数据保存上下文
    private final ExtDataSaveCtx extDataSaveCtx;

    /**
     * @param modelOrgGroup           扩展数据分组 外层key（模型编码），内层key（组织id）
     * @param addErrorMessageConsumer 消息输出Consumer
     */
    public ExtDataSaveValidator(Map<String, Map<Long, List<ExtendedDataEntity>>> modelOrgGroup,
                                BiConsumer<ExtendedDataEntity, String> addErrorMessageConsumer) {
        this.modelOrgGroup = modelOrgGroup;
        this.addErrorMessageConsumer = addErrorMessageConsumer;
        extDataSaveCtx = ExtDataSaveCtxHelper.createExtDataSaveCtx();
    }

    public void validate() {
        logger.info("ExtDataSaveValidator.validate start");
        // Stays null until locks are taken, so an exception inside aquireLocks leads to no release
        // here.
        Set<Object> lockIDs = null;
        try {
            // 1.加锁
            lockIDs = aquireLocks();
            // Fills the context's voucher cache before validation runs; if the context already
            // holds a cache, no query is made.
            getBuildVoucher();

            // 2.校验和重算数据
            List<PairTuple<ExtendedDataEntity, String>> errorMessageList
                    = ExtDataValidateUtils.validateAndRecaliBration(modelOrgGroup, false);
            addErrorMsgBack(errorMessageList);

            // 3.保存重复数据
            // 存储结果到新事务
            saveErrorData();
            // 已经走了存储逻辑,防止对已经释放锁的重复释放
            lockIDs = extDataSaveCtx.getErrorLockIds();
        } finally {
            // 4.释放锁
            if (CollectionUtils.isNotEmpty(lockIDs)) {
                // If any step before the reassignment throws, lockIDs still holds every acquired
                // lock and all are released. After a normal run, only the context's error lock ids
                // are released. Released ids are also removed from the context's lock set.
                MutexRequireUtil.batchReleaseForScheme(lockIDs, "ai_event");
                extDataSaveCtx.getLockIds().removeAll(lockIDs);
            }
        }
    }


    /**
     * Runs in a transaction of its own (requiresNew), so these writes commit or roll back
     * independently of the surrounding operation.
     */
    private void saveErrorData() {
        try (TXHandle tx = TX.requiresNew()) {
            try {
                List<ExtendedDataEntity> allFailedExtData = extDataSaveCtx.getAllFailedExtData();
                // With no failed data it returns before any write, and the new transaction ends
                // with nothing to commit.
                if (CollectionUtils.isEmpty(allFailedExtData)) {
                    return;
                }
                // 在新事务中
                // 更新重复扩展数据
                ExtDataSaveHelper.updateRepeatEventData(
                        allFailedExtData.stream().map(ExtendedDataEntity::getDataEntity).toArray(DynamicObject[]::new));
                // 更新仅失效价值维度数据
                ExtDataSaveHelper.checkRepeatDataAndUpdateToExpired(extDataSaveCtx.getAllFailedExtDataSdoMap(),
                        extDataSaveCtx.getModelTables());
                // 保存错误数据
                ExtDataSaveHelper.saveFalseData(allFailedExtData);
                // 保存扩展数据
                Map<String, List<SimpleDynamicObject>> allFailedExtDataSdoMap = extDataSaveCtx.getAllFailedExtDataSdoMap();
                for (List<SimpleDynamicObject> sdoList : allFailedExtDataSdoMap.values()) {
                    ExtDataSaveHelper.saveExtDataBatch(sdoList);
                }
                List<MsgInfo> allErrorMsgInfo = extDataSaveCtx.getAllErrorMsgInfoNeedSave();
                ExtDataSaveHelper.saveErrorMsg(allErrorMsgInfo);
            } catch (Exception e) {
                // Any failure marks the new transaction for rollback and rethrows, so none of this
                // block's writes are kept and validate() still reaches its finally block.
                tx.markRollback();
                // 抛异常以阻断流程
                throw e;
            }
        }
    }

    /**
     * 添加错误消息回调
     *
     * @param errorMessageList 添加数据错误消息
     */
    private void addErrorMsgBack(List<PairTuple<ExtendedDataEntity, String>> errorMessageList) {
        for (PairTuple<ExtendedDataEntity, String> errorMessage : errorMessageList) {
            addErrorMessage(errorMessage.getKey(), errorMessage.getValue());
        }
        // 处理eventDataErrorEntity
        List<MsgInfo> allErrorMsgInfo = extDataSaveCtx.getAllErrorMsgInfo();
        // Each context message is traced back to its entity by model number, org id and data
        // number before being reported.
        for (MsgInfo msgInfo : allErrorMsgInfo) {

            ExtendedDataEntity extDataEntity
                    = extDataSaveCtx.getExtDataEntity(msgInfo.getModelNum(), msgInfo.getOrgId(),
                    msgInfo.getExtDataNum());
            // 复制对象确保生成新的ExtendedDataEntity以避免重复
            ExtendedDataEntity cpExtData = getExtendedDataEntity(msgInfo, extDataEntity);

            addErrorMessage(cpExtData, msgInfo.getMsg());
        }
    }

    /**
     * 获取新的扩展数据实体对象
     *
     * @param msgInfo       错误消息
     * @param extDataEntity 扩展数据实体
     * @return 新的扩展数据实体对象
     */
    private static ExtendedDataEntity getExtendedDataEntity(MsgInfo msgInfo, ExtendedDataEntity extDataEntity) {
        ExtendedDataEntity cpExtData = new ExtendedDataEntity(extDataEntity.getDataEntity(),
                extDataEntity.getDataEntityIndex(), extDataEntity.getRowIndex(), extDataEntity.getSubRowIndex(),
                extDataEntity.getBillNo());

        // Entry messages point at row seq and sub-row 0. Sub-entry messages point at row parentSeq
        // and sub-row seq; e.g. parent seq 2 and seq 5 give row 2, sub-row 5. Any other message
        // keeps the original positions.
        if (msgInfo.isEntry()) {
            cpExtData.setRowIndex(msgInfo.getSeq());
            // 默认子行为0
            cpExtData.setSubRowIndex(0);
        } else if (msgInfo.isSubEntry()) {
            cpExtData.setRowIndex(msgInfo.getParentSeq());
            cpExtData.setSubRowIndex(msgInfo.getSeq());
        }
        return cpExtData;
    }


    /**
     * 保存时加锁,与事件同一资源锁
     */
    private Set<Object> aquireLocks() {
        // Each key is the master id followed by the data code with no separator; e.g. master id
        // 100 and code "E01" give "100E01". The set drops duplicates, so each key is requested
        // once.
        ExtendedDataEntity[] entities = getDataEntities();
        // 生成加锁所需的所有key
        Set<String> keys = new HashSet<>(8);
        //所有key，用于后面加锁
        for (ExtendedDataEntity entity : entities) {
            Long modelMasterId = entity.getDataEntity().getDynamicObject("eventclass")
                    .getLong("masterid");
            String number = entity.getDataEntity().getString("number");
            // 资源锁key添加模型master id
            String key = modelMasterId + number;
            keys.add(key);
        }
        // 加锁
        Set<Object> lockIDs = MutexRequireUtil.eventRequireMutex("ai_event", keys);
        // Recorded in the shared context, whose lock set the finally block in validate() later
        // trims.
        extDataSaveCtx.setLockIds(lockIDs);
        return lockIDs;
    }

    public void addErrorMessage(ExtendedDataEntity entity, String content) {
        addErrorMessageConsumer.accept(entity, content);
    }

    private ExtendedDataEntity[] getDataEntities() {
        // Flattens both map levels into one array in map iteration order.
        return modelOrgGroup.values().stream().flatMap(e -> e.values().stream()).flatMap(List::stream)
                .toArray(ExtendedDataEntity[]::new);
    }

    /**
     * 构造已经生成凭证的事件
     */
    public void getBuildVoucher() {

        // 从预计算过程获取缓存的已经生成凭证的事件
        Map<Long, Set<String>> hasVoucherEvtsCache = extDataSaveCtx.getHasVoucherEvts();
        // Any cache already present, even an empty map, skips the query; only null triggers it.
        if (null != hasVoucherEvtsCache) {
            return;
        }

        ExtendedDataEntity[] entities = getDataEntities();
        Map<Long, Set<String>> evtMap = new HashMap<>();

        // 按模型分组
        for (ExtendedDataEntity entity : entities) {
            Long modelMasterId = entity.getDataEntity().getDynamicObject("eventclass")
                    .getLong("masterid");
            String number = entity.getDataEntity().getString("number");
            // Groups codes by model master id; e.g. two entities of master 100 with codes E01 and
            // E02 become 100 -> {E01, E02}.
            evtMap.computeIfAbsent(modelMasterId, k -> new HashSet<>(8)).add(number);
        }

        // 查询出已生成凭证的事件
        Map<Long, Set<String>> hasVoucherEvts = getBuildVoucher(evtMap);
        // 缓存已经生成凭证的事件
        extDataSaveCtx.setHasVoucher(hasVoucherEvts);
    }

    /**
     * For each model master id, queries ai_event for events with the given codes and status '1',
     * then asks the tracker which of those ids have vouchers. It collects the codes of the ids
     * returned.
     */
    private Map<Long, Set<String>> getBuildVoucher(Map<Long, Set<String>> eventNumberMap) {
        // 模型master id 下已生成凭证的事件编号
        Map<Long, Set<String>> evtMap = new HashMap<>(8);
        // One filter list is reused per model and cleared at the end of each pass, including when
        // the query finds nothing, so filters never carry over between models.
        List<QFilter> qFilters = new ArrayList<>(eventNumberMap.size());
        Map<Long, String> idNumMap = new HashMap<>(8);
        for (Map.Entry<Long, Set<String>> entry : eventNumberMap.entrySet()) {
            qFilters.add(new QFilter("eventclass.masterid", "=", entry.getKey()));
            qFilters.add(new QFilter("number", "in", entry.getValue()));
            qFilters.add(new QFilter("status", "=", '1'));
            DynamicObjectCollection dyns = QueryServiceHelper.query("ai_event",
                    "id,number,eventclass.number modelnum,eventclass.appversion appversion ",
                    qFilters.toArray(new QFilter[0]));
            if (CollectionUtils.isEmpty(dyns)) {
                qFilters.clear();
                continue;
            }
            List<Long> idList = new ArrayList<>(dyns.size());
            String billType = null;
            for (DynamicObject dyn : dyns) {
                idList.add(dyn.getLong("id"));
                // The bill type is taken from the first returned row only and used for every id of
                // this model. New-app models use the model's meta entity number; all others use
                // ai_event.
                if (null == billType) {
                    if (String.valueOf(AppVersionEnum.NEW_APP.getCode()).equals(dyn.getString("appversion"))) {
                        // 新版本
                        billType = DataModelDaoImpl.getMetaEntityNumber(dyn.getString("modelnum"));
                    } else {
                        // 老版本
                        billType = "ai_event";
                    }
                }
                // 编号映射
                idNumMap.put(dyn.getLong("id"), dyn.getString("number"));
            }

            Map<Long, Set<Long>> billIdVoucherIdsMap = FahAiTrackerDao.getBillIdAndVoucherIdsByTracker(billType, idList);
            // 再根据findbillbyid查询出对应的事件编码
            Set<String> evtNumberSet = evtMap.computeIfAbsent(entry.getKey(), key -> new HashSet<>(8));
            for (Long billId : billIdVoucherIdsMap.keySet()) {
                // Bill ids are mapped back to event codes through idNumMap, which holds only this
                // model's rows.
                evtNumberSet.add(idNumMap.get(billId));
            }
            // 清空
            qFilters.clear();
            idNumMap.clear();
        }
        return evtMap;
    }
}
