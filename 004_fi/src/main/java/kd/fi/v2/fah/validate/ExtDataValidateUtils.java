/*
 * Validates imported external data entities before they are saved and before vouchers are
 * generated from them. checkModelOrg and checkModel split the incoming entities into two sets:
 * entities of new-style models, grouped by model number (and by org id for saving), and all other
 * entities, returned as a separate array. validateAndRecaliBration sets up the shared
 * ExtDataSaveCtx once per model/org group. It then runs the lock, duplicate, empty-data and
 * voucher checks on each entity, builds SimpleDynamicObjects from each entity's JSON, converts
 * base data, checks required fields and hands every object to the context as a success or a
 * failure. checkPreModelData instead checks each model's entities for status and paging, then
 * checks whether every prerequisite model's linked data exists or has a voucher, and records block
 * entries for those that fail. Errors are returned as pairs of entity and localized message.
 */
package kd.fi.v2.fah.validate;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.enums.EventPagingEnum;
import kd.fi.ai.enums.EventPreStatusEnum;
import kd.fi.ai.event.AiEventData;
import kd.fi.ai.event.AiEventUtil;
import kd.fi.ai.event.dto.AiEventBlockDto;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.context.ExtDataSaveCtx;
import kd.fi.v2.fah.context.ExtDataSaveCtxHelper;
import kd.fi.v2.fah.dao.biz.ExtDataModelHelper;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.models.dynamic.SimpleDynamicObject;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCfg;
import kd.fi.v2.fah.utils.ExtDataSdoHelper;
import kd.fi.v2.fah.utils.SdoUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 外部数据导入校验工具
 */
public class ExtDataValidateUtils {

    private static final Log logger = LogFactory.getLog(ExtDataValidateUtils.class);

    /**
     * Key of the boolean flag read from each built object; its value decides whether the context
     * files that object as a successful or a failed save.
     */
    private static final String SAVE_DEFAULT = "savedefault";

    /**
     * 按照模型和组织分类
     *
     * @return Pair<modelOrgGroup, oldModelData>
     */
    public static PairTuple<Map<String, Map<Long, List<ExtendedDataEntity>>>, ExtendedDataEntity[]> checkModelOrg(
            ExtendedDataEntity[] dataEntities) {
        // Entities whose model id the cache reports as a new model go into a map of model number
        // to org id to list. All others are kept in input order as the second element. A null
        // input yields an empty map and an empty array.
        Map<String, Map<Long, List<ExtendedDataEntity>>> modelOrgGroup = new HashMap<>(8);
        List<ExtendedDataEntity> oldModelData = new ArrayList<>(8);
        if (null != dataEntities) {
            for (ExtendedDataEntity data : dataEntities) {
                // The group key is the model number, while the new-model test uses the model id.
                String modelNum = data.getDataEntity().getDynamicObject("eventclass").getString("number");
                Long modelId = data.getDataEntity().getLong("eventclass_id");
                if (ExtDataModelHelper.checkNewModelFromCache(modelId)) {
                    Map<Long, List<ExtendedDataEntity>> orgGroup = modelOrgGroup.computeIfAbsent(modelNum,
                            k -> new HashMap<>(8));
                    orgGroup.computeIfAbsent(data.getDataEntity().getLong("org_id"), k -> new ArrayList<>(8)).add(
                            data);
                } else {
                    oldModelData.add(data);
                }
            }
        }
        return new PairTuple<>(modelOrgGroup, oldModelData.toArray(new ExtendedDataEntity[0]));
    }

    /**
     * 按照模型分类
     *
     * @return Pair<modelGroup, oldModelData>
     */
    public static PairTuple<Map<String, List<ExtendedDataEntity>>, ExtendedDataEntity[]> checkModel(
            ExtendedDataEntity[] dataEntities) {
        // Same split as checkModelOrg but without the org level; its map shape is what
        // checkPreModelData takes.
        Map<String, List<ExtendedDataEntity>> modelGroup = new HashMap<>(8);
        List<ExtendedDataEntity> oldModelData = new ArrayList<>(8);
        if (null != dataEntities) {
            for (ExtendedDataEntity data : dataEntities) {
                String modelNum = data.getDataEntity().getDynamicObject("eventclass").getString("number");
                Long modelId = data.getDataEntity().getLong("eventclass_id");
                if (ExtDataModelHelper.checkNewModelFromCache(modelId)) {
                    modelGroup.computeIfAbsent(modelNum, k -> new LinkedList<>()).add(data);
                } else {
                    oldModelData.add(data);
                }
            }
        }
        return new PairTuple<>(modelGroup, oldModelData.toArray(new ExtendedDataEntity[0]));
    }

    /**
     * 执行校验
     *
     * @param isRecaliBration 是否重新计算，重新计算不需要校验，直接放到ctx里
     */
    public static List<PairTuple<ExtendedDataEntity, String>> validateAndRecaliBration(
            Map<String, Map<Long, List<ExtendedDataEntity>>> modelOrgGroup, boolean isRecaliBration) {
        // The context is fetched once and reused. Before each group is validated, initCtx
        // re-targets it to that group's model number and org id, so validateDataList always works
        // on the context of the group it is handed. Errors from all groups are concatenated.
        ExtDataSaveCtx extDataSaveCtx = ExtDataSaveCtxHelper.getExtDataSaveCtx();
        List<PairTuple<ExtendedDataEntity, String>> errorMessage = new ArrayList<>();
        for (Map.Entry<String, Map<Long, List<ExtendedDataEntity>>> model : modelOrgGroup.entrySet()) {
            String modelNum = model.getKey();
            Map<Long, List<ExtendedDataEntity>> orgGroup = model.getValue();
            for (Map.Entry<Long, List<ExtendedDataEntity>> org : orgGroup.entrySet()) {
                Long orgId = org.getKey();
                extDataSaveCtx.initCtx(modelNum, orgId);
                List<ExtendedDataEntity> dataList = org.getValue();
                errorMessage.addAll(validateDataList(dataList, extDataSaveCtx, isRecaliBration));
            }
        }
        return errorMessage;
    }

    /**
     * 数据校验+锁检查
     */
    private static List<PairTuple<ExtendedDataEntity, String>> validateDataList(List<ExtendedDataEntity> dataList,
            ExtDataSaveCtx extDataSaveCtx, boolean isRecaliBration) {
        // An empty group returns early, which also guarantees that checkRequied's dataList.get(0)
        // finds an element.
        if (CollectionUtils.isEmpty(dataList)) {
            return Collections.emptyList();
        }
        List<SimpleDynamicObject> sdoList = new ArrayList<>(dataList.size());
        ExtDataSdoHelper extDataSdoHelper = extDataSaveCtx.getExtDataSdoHelper();
        List<PairTuple<ExtendedDataEntity, String>> errorMessage = new ArrayList<>(dataList.size());
        for (ExtendedDataEntity entity : dataList) {
            Long modelMasterId = entity.getDataEntity().getDynamicObject("eventclass").getLong("masterid");
            String extDataNum = entity.getDataEntity().getString("number");
            String data_tag = entity.getDataEntity().getString("data_tag");
            // Key for head errors and lock ids: the model master id followed directly by the data
            // number as a string. For example, master id 123 and number EXT01 give "123EXT01";
            // checkLock and checkRequied build the same key.
            String modelIdAndDataNum = modelMasterId + extDataNum;

            // 重新计算不需要锁检查以及校验
            if (isRecaliBration) {
                // In recalculation mode the entity is registered and goes straight to object
                // building, so none of the checks below apply, not even the duplicate check.
                extDataSaveCtx.addExtData(extDataNum, entity);
            } else {
                // 是否已加锁
                boolean locked = checkLock(entity, extDataSaveCtx);
                // A false result means the context does not hold this entity's lock id. The entity
                // is only flagged as a head error; unlike the later failures, its key is not added
                // to the error lock ids.
                if (!locked) {
                    extDataSaveCtx.addHeadError(modelIdAndDataNum);  // 该条数据有其他节点保存，本次忽略
                    errorMessage.add(new PairTuple<>(entity,
                            ResManager.loadKDString("有外部数据类型和编码相同的数据正在导入或者正在生成凭证。",
                                    "ExtDataValidateUtils_0", "fi-ai-opplugin", new Object[0])));
                    continue;
                }
                // 是否编码重复
                if (extDataSaveCtx.getExtDataMap().containsKey(extDataNum)) {
                    extDataSaveCtx.addHeadError(modelIdAndDataNum);
                    extDataSaveCtx.addErrorLockId(modelIdAndDataNum);
                    errorMessage.add(new PairTuple<>(entity,
                            ResManager.loadKDString("编码重复", "ExtDataValidateUtils_1", "fi-ai-opplugin",
                                    new Object[0])));
                    continue;
                }
                // Registration happens before the data and voucher checks. An entity that fails
                // those checks therefore stays in the ext data map, and a later entity with the
                // same number is still rejected as a duplicate.
                extDataSaveCtx.addExtData(extDataNum, entity);

                // 是否录入数据
                Map<String, Object> eventdata = (Map<String, Object>) SerializationUtils.fromJsonString(data_tag,
                        Map.class);
                // A null or empty data_tag map means no field values were entered.
                if (eventdata == null || eventdata.isEmpty()) {
                    extDataSaveCtx.addHeadError(modelIdAndDataNum);
                    extDataSaveCtx.addErrorLockId(modelIdAndDataNum);
                    errorMessage.add(new PairTuple<>(entity,
                            ResManager.loadKDString("没有录入数据", "ExtDataValidateUtils_2", "fi-ai-opplugin",
                                    new Object[0])));
                    continue;
                }
                // 已生成凭证
                if (extDataSaveCtx.getHasVoucherEvts() != null && !extDataSaveCtx.getHasVoucherEvts().isEmpty()) {
                    Set<String> hasVchEvtIdSet = extDataSaveCtx.getHasVoucherEvts().get(modelMasterId);
                    if (hasVchEvtIdSet != null
                            && hasVchEvtIdSet.contains(entity.getDataEntity().getString("number"))) {
                        extDataSaveCtx.addHeadError(modelIdAndDataNum);
                        extDataSaveCtx.addErrorLockId(modelIdAndDataNum);
                        errorMessage.add(new PairTuple<>(entity,
                                ResManager.loadKDString("外部数据已生成凭证", "ExtDataValidateUtils_3",
                                        "fi-ai-opplugin", new Object[0])));
                        continue;
                    }
                }
            }

            // 由Json构建sdo
            SimpleDynamicObject sdo = extDataSdoHelper.create(extDataSaveCtx.getCurrentModelNum());
            setSysFields(sdo, entity.getDataEntity());
            extDataSdoHelper.parseFromJsonString(sdo, data_tag);
            sdoList.add(sdo);
        }

        // Runs once, after all objects of the group are built and before any convertBasedata call,
        // ending the converter helper's collect phase for this group.
        extDataSaveCtx.getConverterHelper().finishCollect();

        for (SimpleDynamicObject sdo : sdoList) {  // 转基础资料
            extDataSdoHelper.convertBasedata(sdo);
        }

        // Required-field errors are recorded in the context rather than returned, so the returned
        // list holds only the checks above.
        checkRequied(dataList, sdoList, extDataSaveCtx);  // 必录字段校验

        // Each built object is filed by its savedefault flag, after base-data conversion and
        // required-field checking have both run on it.
        for (SimpleDynamicObject sdo : sdoList) {
            extDataSaveCtx.addSuccessOrFailedExtDataSdo(sdo, sdo.getBoolean(SAVE_DEFAULT));
        }
        return errorMessage;
    }

    /**
     * 必录字段校验
     */
    private static void checkRequied(List<ExtendedDataEntity> dataList, List<SimpleDynamicObject> sdoList,
            ExtDataSaveCtx extDataSaveCtx) {
        // Keyed by data number. Collectors.toMap throws IllegalStateException on a repeated
        // number; outside recalculation, the duplicate check prevents that.
        Map<String, SimpleDynamicObject> sdoMap = sdoList.stream()
                .collect(Collectors.toMap(e -> e.getString("number"), e -> e));
        // Model id and org id come from the first entity. This holds for the whole list because
        // validateAndRecaliBration passes one model/org group at a time.
        ExtendedDataEntity entity = dataList.get(0);
        long eventclassId = entity.getDataEntity().getLong("eventclass_id");
        long orgId = entity.getDataEntity().getLong("org_id");
        try {
            List<AiEventData> aiEventDataList = new LinkedList<>();
            // Snapshot of the head errors at this point, so entities already rejected in
            // validateDataList are left out of the required-field check.
            Set<String> errorSet = new HashSet<>(extDataSaveCtx.getHeadErrorList());
            for (ExtendedDataEntity data : dataList) {
                long modelMasterId = data.getDataEntity().getLong("eventclass.masterid");
                String extDataNum = data.getDataEntity().getString("number");
                String modelIdAndDataNum = modelMasterId + extDataNum;
                // An entity is checked only if it has no head error and has a built object. Each
                // one is sent with its converted object re-serialised to JSON as its data_tag.
                if (!errorSet.contains(modelIdAndDataNum) && null != sdoMap.get(extDataNum)) {
                    String dataTag = JSON.toJSONString(SdoUtil.toMap(sdoMap.get(extDataNum)));
                    AiEventData aiEventData = new AiEventData();
                    aiEventData.setNumber(extDataNum);
                    aiEventData.setOrgId(orgId);
                    aiEventData.setData_tag(dataTag);
                    aiEventDataList.add(aiEventData);
                }
            }

            // Nothing to validate, for example because every entity failed earlier; the validator
            // is then not called.
            if (CollectionUtils.isEmpty(aiEventDataList)) {
                return;
            }

            // The result maps each data number to a pair of failing field number and message; a
            // null result means there were no failures.
            Map<String, PairTuple<String, String>> resMap = FieldRequiredValidatorHepler.validateRequired(
                    eventclassId, aiEventDataList, extDataSaveCtx.getFieldCfgMap(),
                    extDataSaveCtx.getRequiredFields());
            if (null == resMap) {
                return;
            }

            for (Map.Entry<String, PairTuple<String, String>> res : resMap.entrySet()) {
                String extDataNum = res.getKey();
                String fieldNum = res.getValue().getKey();
                String msg = res.getValue().getValue();
                DataModelFieldCfg fieldCfg = extDataSaveCtx.getFieldCfg(fieldNum);
                // Found in the context's ext data map, where validateDataList registered every
                // entity that reached this check.
                ExtendedDataEntity extendedDataEntity = extDataSaveCtx.getExtDataMap().get(extDataNum);
                long modelMasterId = extendedDataEntity.getDataEntity().getLong("eventclass.masterid");
                String modelIdAndDataNum = modelMasterId + extDataNum;
                // Errors go through the context, together with the field config and the built
                // object, instead of into the returned list.
                extDataSaveCtx.addErrorMsg(msg, fieldCfg, sdoMap.get(extDataNum), null);
                extDataSaveCtx.addErrorLockId(modelIdAndDataNum);  // 失败释放对应数据锁
            }
        } catch (Exception e) {
            // Logged with the model number and the data numbers in the batch, then rethrown
            // unchanged so the caller still sees the failure.
            logger.error("校验必录异常, modelNum: {}, DataNums: {}, msg:", extDataSaveCtx.getCurrentModelNum(),
                    sdoMap.keySet(), e);
            throw e;
        }
    }

    /**
     * Copies the system fields from the entity to the object. Paging becomes true for any value
     * other than the COMMIT status (compared ignoring case, so null also gives true). Billstatus
     * is fixed to C, which is the status createSql requires of prerequisite rows.
     */
    private static void setSysFields(SimpleDynamicObject sdo, DynamicObject dataEntity) {
        sdo.set("id", dataEntity.get("id"));
        sdo.set("number", dataEntity.get("number"));
        sdo.set("versionnum", dataEntity.get("versionnum"));
        sdo.set("org_id", dataEntity.get("org_id"));
        sdo.set("sourcesys", dataEntity.get("sourcesys"));
        sdo.set("description", dataEntity.get("description"));
        sdo.set("paging", !EventPagingEnum.COMMIT.getStatus().equalsIgnoreCase(dataEntity.getString("paging")));
        sdo.set("billstatus", "C");
    }

    /**
     * Builds the same master-id-plus-number key as validateDataList and returns true only when
     * that key is among the lock ids the context holds.
     */
    private static boolean checkLock(ExtendedDataEntity data, ExtDataSaveCtx extDataSaveCtx) {
        Long masterId = data.getDataEntity().getLong("eventclass.masterid");
        String number = data.getDataEntity().getString("number");
        Object lockId = masterId + number;
        return extDataSaveCtx.getLockIds().contains(lockId);
    }

    /**
     * 校验前置模型的数据有没有生成凭证
     */
    public static List<PairTuple<ExtendedDataEntity, String>> checkPreModelData(
            Map<String, List<ExtendedDataEntity>> modelGroup) {
        // Runs checkPreModelDataList once per model number and concatenates the errors, so
        // entities of different models never share a query.
        List<PairTuple<ExtendedDataEntity, String>> errorMessage = new ArrayList<>();
        for (Map.Entry<String, List<ExtendedDataEntity>> model : modelGroup.entrySet()) {
            String modelNum = model.getKey();
            List<ExtendedDataEntity> dataList = model.getValue();
            errorMessage.addAll(checkPreModelDataList(modelNum, dataList));
        }
        return errorMessage;
    }

    /**
     * 校验单个模型的前置模型数据有没有生成凭证
     */
    private static List<PairTuple<ExtendedDataEntity, String>> checkPreModelDataList(String modelNum,
            List<ExtendedDataEntity> dataList) {
        // Status and paging failures are reported directly. Only entities passing both are
        // collected by id for the prerequisite query, and errors from that query follow in id
        // order.
        List<PairTuple<ExtendedDataEntity, String>> errorMessage = new ArrayList<>(dataList.size());
        LinkedList<Long> ids = new LinkedList<>();
        Map<Long, ExtendedDataEntity> dataMap = new HashMap<>(dataList.size());
        // 已废弃、校验失败、未完成分录导入的外部数据不能生成凭证
        for (ExtendedDataEntity entity : dataList) {
            String status = entity.getDataEntity().getString("status");
            // Status 2 is rejected with the abandoned message and status 3 with the
            // failed-validation message; any other status continues to the paging check.
            if ("2".equals(status)) {
                errorMessage.add(new PairTuple<>(entity, ResManager.loadKDString("已废弃的外部数据不能生成凭证。",
                        "ExtDataValidateUtils_4", "fi-ai-opplugin", new Object[0])));
                continue;
            } else if ("3".equals(status)) {
                errorMessage.add(new PairTuple<>(entity,
                        ResManager.loadKDString("外部数据校验失败，不能生成凭证。",
                                "ExtDataValidateUtils_5", "fi-ai-opplugin", new Object[0])));
                continue;
            }
            String paging = entity.getDataEntity().getString("paging");
            // Paging is trimmed before being compared with the NO_COMMIT status, so padded values
            // still match.
            if (EventPagingEnum.NO_COMMIT.getStatus().equals(paging.trim())) {
                errorMessage.add(new PairTuple<>(entity,
                        ResManager.loadKDString("未完成导入分录数据的外部数据不能生成凭证。",
                                "ExtDataValidateUtils_6", "fi-ai-opplugin", new Object[0])));
                continue;
            }
            Long id = entity.getDataEntity().getLong("id");
            ids.add(id);
            dataMap.put(id, entity);
        }

        // Skips the prerequisite query when every entity already failed on status or paging.
        if (CollectionUtils.isNotEmpty(ids)) {
            Map<Long, String> errorMsgMap = checkPreModelDataByIds(modelNum, ids, dataMap);
            for (Long id : ids) {
                // An id with no entry or an empty message passed all checks.
                String errorMsg = errorMsgMap.get(id);
                if (StringUtils.isEmpty(errorMsg)) {
                    continue;
                }
                errorMessage.add(new PairTuple<>(dataMap.get(id), errorMsg));
            }
        }
        return errorMessage;
    }

    /**
     * 校验前置模型的数据有没有生成凭证
     */
    private static Map<Long, String> checkPreModelDataByIds(String modelNum, List<Long> ids,
            Map<Long, ExtendedDataEntity> dataMap) {
        if (CollectionUtils.isEmpty(ids)) {
            return Collections.emptyMap();
        }
        // 1. 阻塞信息有结果的标记 --(ai_eventblock.textfield)
        Map<Long, String> blockStatusMap = checkEventIfBlockV2(ids);
        Map<Long, String> errorMsgMap = new HashMap<>(8);
        List<Long> checkedBlockIds = new LinkedList<>();
        // An id that already has a block record gets a message built from the stored status and
        // skips the query; only the remaining ids go into checkedBlockIds.
        for (Long id : ids) {
            String blockStatus = blockStatusMap.get(id);
            if (!StringUtils.isEmpty(blockStatus)) {
                String dataNum = dataMap.get(id).getDataEntity().getString("number");
                String msg = getErrorMsg(blockStatus, dataNum);
                errorMsgMap.put(id, msg);
            } else {
                checkedBlockIds.add(id);
            }
        }

        // When every id already has a block record, no relation lookup or SQL query is needed.
        if (CollectionUtils.isEmpty(checkedBlockIds)) {
            return errorMsgMap;
        }

        // 2. 查询前置模型
        ExtendedDataEntity dataEntity = dataMap.get(ids.get(0));
        // The model master id is read from the first id's entity; this holds for all ids, since
        // they come from one model group.
        Long modelMasterId = dataEntity.getDataEntity().getLong("eventclass.masterid");
        String tableName = DataModelDaoImpl.getTableName(modelNum);
        DynamicObject[] relations = DataModelDaoImpl.getModelRelations(modelMasterId);
        // A model with no prerequisite relations has nothing more to check, so only the
        // block-record errors are returned.
        if (null == relations || relations.length == 0) {
            return errorMsgMap;
        }
        Map<ModelKey, List<PairTuple<String, String>>> relationMap = groupByPreModel(relations);  // 分组

        // 3. 校验生成凭证，SQL执行，查到关联前置数据(或凭证)则视为通过
        List<AiEventBlockDto> blockDtoList = new ArrayList<>();
        for (Map.Entry<ModelKey, List<PairTuple<String, String>>> relation : relationMap.entrySet()) {
            // Each prerequisite model starts a fresh result map, in which every checked id stays
            // false until a row proves otherwise.
            Map<Long, Boolean> resMap = new HashMap<>(checkedBlockIds.size());
            checkedBlockIds.forEach(id -> resMap.put(id, false));  // 如果都没check到，说明有问题
            ModelKey modelKey = relation.getKey();
            String preModelNum = modelKey.preModelNum;
            String preModelStatus = modelKey.preModelStatus;
            // With the VOUCHER status, an id passes only when the daptracker join finds a voucher;
            // with any other status, a matching prerequisite row is enough.
            boolean genVch = EventPreStatusEnum.VOUCHER.getValue().equals(preModelStatus);
            String preTableName = DataModelDaoImpl.getMetaEntityNumber(preModelNum);
            List<PairTuple<String, String>> fieldPairList = relation.getValue();

            // sql生成&执行
            SqlBuilder sqlBuilder = createSql(tableName, preTableName, fieldPairList, genVch, checkedBlockIds);
            int rows = 0;
            Map<Long, Map<String, String>> fieldValueMap = new HashMap<>(checkedBlockIds.size());
            try (DataSet dataSet = queryDataSet("ExtDataValidateUtils.checkPreModelData", FAHCommonConstant.AI,
                    sqlBuilder)) {
                while (dataSet.hasNext()) {
                    rows++;
                    Row row = dataSet.next();
                    Long id = row.getLong("id");
                    // The left joins can yield several rows per id. Any row with a non-null,
                    // non-zero check value sets the id to true, and no row sets it back. For
                    // example, rows (10, preid null) and (10, preid 55) leave id 10 passed.
                    Long checkField = genVch ? row.getLong("vid") : row.getLong("preid");
                    if (null != checkField && 0 != checkField) {
                        resMap.put(id, true);
                    }
                    // Source field values are kept from the first row of each id only; they become
                    // the field values of any block records created for that id.
                    fieldValueMap.computeIfAbsent(id, k -> {
                        Map<String, String> valueMap = new HashMap<>(fieldPairList.size());
                        for (PairTuple<String, String> fieldPair : fieldPairList) {
                            valueMap.put(fieldPair.getKey(), row.getString(fieldPair.getKey()));
                        }
                        return valueMap;
                    });
                }
            }
            if (DebugTrace.enable()) {
                logger.info(
                        "modelNum: {}, preModelNum: {}, preModelStatus: {}, fieldPairList: {}, check rows: {}, idCnt: {}, checkedBlockIds: {}",
                        modelNum, preModelNum, preModelStatus,
                        fieldPairList.stream()
                                .map(e -> e.getKey() + ":" + e.getValue())
                                .collect(Collectors.toList()), rows, checkedBlockIds.size(),
                        checkedBlockIds);
            }
            // Ids still false after all rows fail this prerequisite model, including ids that no
            // row returned at all.
            List<Long> invalidIds = resMap.entrySet().stream()
                    .filter(e -> !e.getValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            if (CollectionUtils.isEmpty(invalidIds)) {
                continue;
            }
            // 创建数据阻塞
            for (Long id : invalidIds) {
                Map<String, String> valueMap = fieldValueMap.get(id);
                // One block record is queued per field pair of the relation. It carries the
                // prerequisite model's master id and status, the related prerequisite field name,
                // and this id's value for the source field.
                for (PairTuple<String, String> fieldPair : fieldPairList) {
                    AiEventBlockDto blockDto = createBlockDto(id, modelKey.preModelMasterId, preModelStatus,
                            fieldPair.getValue(), valueMap.get(fieldPair.getKey()));
                    blockDtoList.add(blockDto);
                }
                // If an id fails several prerequisite models, this overwrites its message, so the
                // last model processed wins, while all its block records are kept.
                errorMsgMap.put(id, getErrorMsg(preModelStatus, dataMap.get(id).getDataEntity().getString("number")));
            }
        }
        // Block records from all prerequisite models are saved in a single call after the loop;
        // the list may be empty.
        AiEventUtil.saveEventBlock(blockDtoList);
        return errorMsgMap;
    }

    /**
     * Thin wrapper around DB.queryDataSet; the caller closes the returned DataSet with
     * try-with-resources.
     */
    private static DataSet queryDataSet(String algoKey, DBRoute dbRoute, SqlBuilder sqlBuilder) {
        return DB.queryDataSet(algoKey, dbRoute, sqlBuilder);
    }

    /**
     * Groups relation rows by prerequisite model. equals and hashCode use only preModelMasterId,
     * so relations to the same model with a different number or status fall into one group.
     */
    private static class ModelKey {

        private String preModelNum;

        private String preModelStatus;

        private Long preModelMasterId;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ModelKey modelKey = (ModelKey) o;
            return Objects.equals(preModelMasterId, modelKey.preModelMasterId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(preModelMasterId);
        }
    }

    /**
     * Each relation row adds a (datafield, predatafield) pair to its prerequisite model's list, in
     * relation order. computeIfAbsent keeps the first key object, so a group's number and status
     * come from its first relation. For example, relations A(pre 7, status X) and B(pre 7, status
     * Y) form a single group that uses X.
     */
    private static Map<ModelKey, List<PairTuple<String, String>>> groupByPreModel(DynamicObject[] relations) {
        Map<ModelKey, List<PairTuple<String, String>>> relationMap = new HashMap<>(relations.length);
        for (DynamicObject relation : relations) {
            ModelKey preModelKey = new ModelKey();
            preModelKey.preModelMasterId = relation.getLong("predatamodel_id");
            preModelKey.preModelNum = relation.getString("predatamodel.number");
            preModelKey.preModelStatus = relation.getString("prestatus");
            relationMap.computeIfAbsent(preModelKey, k -> new LinkedList<>())
                    .add(new PairTuple<>(relation.getString("datafield"),
                            relation.getString("predatafield")));  // 字段对
        }
        return relationMap;
    }

    /**
     * Fills a block record for one source id and one related field. The event class set here is
     * the prerequisite model's master id, not the source model's.
     */
    private static AiEventBlockDto createBlockDto(Long id, Long preModelMasterId, String preModelStatus, String fieldNum,
            String fieldValue) {
        AiEventBlockDto blockDto = new AiEventBlockDto();
        blockDto.setEventClassId(preModelMasterId);
        blockDto.setFieldName(fieldNum);
        blockDto.setEventId(id);
        blockDto.setPreStatus(preModelStatus);
        blockDto.setFieldValue(fieldValue);
        return blockDto;
    }

    /**
     * Builds a query over source table a, left-joined to prerequisite table b on b.fbillstatus='C'
     * plus equality of every related field pair. When checking vouchers, it further left-joins
     * t_ai_daptracker c by b's id and bill type preTableName. Source rows are limited to the
     * checked ids, and the left joins keep each source row even without a match, leaving preid or
     * vid null.
     */
    private static SqlBuilder createSql(String tableName, String preTableName,
            List<PairTuple<String, String>> fieldPairList, boolean genVch, List<Long> checkedBlockIds) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select a.fid id, b.fid preid");
        // Appends each source column a.f<field> followed by the field name; the result loop reads
        // the value back with row.getString(field).
        for (PairTuple<String, String> fieldPair : fieldPairList) {
            sqlBuilder.append(",a.f" + fieldPair.getKey())
                    .append(fieldPair.getKey());  // 查询的时候用于结果取值
        }
        if (genVch) {
            sqlBuilder.append(",c.fid dapid,c.fvoucherid vid ");
        }
        sqlBuilder.append(" from ").append(tableName).append(" a ")
                .append(" left join ").append(preTableName).append(" b ").append(" on ");
        sqlBuilder.append(" b.fbillstatus='C' ");
        // For the pair (customer, supplier), this joins on a.fcustomer equal to b.fsupplier.
        for (PairTuple<String, String> fieldPair : fieldPairList) {
            sqlBuilder.append(" and a.f" + fieldPair.getKey()).append("=")
                    .append(" b.f" + fieldPair.getValue());  // 关联字段
        }
        if (genVch) {
            sqlBuilder.append(
                    " left join t_ai_daptracker c on c.fsourcebillid=b.fid and c.fbilltype='" + preTableName
                            + "'");
        }

        // Restricts the source rows to the ids that had no block record.
        sqlBuilder.appendIn(" where a.fid", checkedBlockIds.toArray());
        if (DebugTrace.enable()) {
            logger.info("sql: {}", sqlBuilder);
        }
        return sqlBuilder;
    }

    /**
     * Chooses the message by status: "oldData" (an empty stored block status) gives the
     * blocked-event message, the VOUCHER status gives the missing-voucher message, and any other
     * value gives the missing-prerequisite-data message. Each message is formatted with the data
     * number.
     */
    private static String getErrorMsg(String blockStatus, String dataNum) {
        String errMsg;
        if ("oldData".equals(blockStatus)) {
            errMsg = String.format(
                    ResManager.loadKDString("外部数据编号：“%1$s”存在阻塞事件，请检查。",
                            "ExtDataValidateUtils_8", "fi-ai-opplugin", new Object[0]), dataNum);
        } else if (EventPreStatusEnum.VOUCHER.getValue().equals(blockStatus)) {
            errMsg = String.format(
                    ResManager.loadKDString("外部数据编号：“%1$s”存在前置外部数据模型未生成凭证，请检查。",
                            "ExtDataValidateUtils_9", "fi-ai-opplugin", new Object[0]), dataNum);
        } else {
            errMsg = String.format(
                    ResManager.loadKDString("外部数据编号：“%1$s”存在前置外部数据模型未产生外部数据，请检查。",
                            "ExtDataValidateUtils_10", "fi-ai-opplugin", new Object[0]), dataNum);
        }
        return errMsg;
    }

    /**
     * 判断事件是否被阻塞
     */
    private static Map<Long, String> checkEventIfBlockV2(Collection<Long> ids) {
        // Reads every block record for the given ids. An id with no record is absent from the map,
        // which callers treat as unblocked. A null or empty textfield becomes "oldData", and when
        // an id has several records the last one read wins.
        if (CollectionUtils.isEmpty(ids)) {
            return Collections.emptyMap();
        }
        QFilter idFilter = new QFilter("eventid", "in", ids);
        DynamicObjectCollection blockStatusList = QueryServiceHelper.query("ai_eventblock", "eventid,textfield",
                new QFilter[]{idFilter});
        if (CollectionUtils.isEmpty(blockStatusList)) {
            return Collections.emptyMap();
        }
        Map<Long, String> resMap = new HashMap<>(8);
        for (DynamicObject blockStatus : blockStatusList) {
            String status = blockStatus.getString("textfield");
            status = StringUtils.isEmpty(status) ? "oldData" : status;  // 空状态视为旧数据的阻塞标记
            resMap.put(blockStatus.getLong("eventid"), status);
        }
        return resMap;
    }
}
