/*
 * Operation plugin that re-validates external data records, doing all its work in its registered
 * validator. Old-model records found by ExtDataValidateUtils.checkModelOrg are rejected. New-model
 * records, grouped by a string key and then an org id, are rejected unless their status is "3".
 * The remaining records are validated again by validateAndRecaliBration, and the results held in
 * an ExtDataSaveCtx are written in a separate transaction. Error messages collected in that
 * context are then attached to the matching records.
 */
package kd.fi.ai.datamapping.opplugin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.data.BusinessDataWriter;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.context.ExtDataSaveCtx;
import kd.fi.v2.fah.context.ExtDataSaveCtxHelper;
import kd.fi.v2.fah.dao.biz.ExtDataSaveHelper;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.models.dynamic.SimpleDynamicObject;
import kd.fi.v2.fah.validate.ExtDataValidateUtils;
import kd.fi.v2.fah.validator.MsgInfo;

public class AiEventRecalibrationOp extends AbstractOperationServicePlugIn {

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        e.getValidators().add(new AiEventRecalibrationValidator());
    }

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        // status decides which records may be re-validated, and number appears in every error
        // message below.
        e.getFieldKeys().add("status");
        e.getFieldKeys().add("eventclass.number");
        e.getFieldKeys().add("eventclass_id");
        e.getFieldKeys().add("number");
        e.getFieldKeys().add("versionnum");
        e.getFieldKeys().add("description");
        e.getFieldKeys().add("paging");
        e.getFieldKeys().add("sourcesys");
        e.getFieldKeys().add("data_tag");
        e.getFieldKeys().add("org_id");
        e.getFieldKeys().add("createtime");
    }


    public static class AiEventRecalibrationValidator extends AbstractValidator {
        @SuppressWarnings("unchecked")
        @Override
        public void validate() {
            // The value array holds the old-model records, and the key map holds the new-model
            // ones grouped by a string key and then an org id.
            PairTuple<Map<String, Map<Long, List<ExtendedDataEntity>>>, ExtendedDataEntity[]> newAndOldData = ExtDataValidateUtils.checkModelOrg(getDataEntities());
            ExtendedDataEntity[] oldEntities = newAndOldData.getValue();
            for (ExtendedDataEntity entity : oldEntities) {
                this.addErrorMessage(entity, String.format(ResManager.loadKDString("“%1$s”为旧模型的外部数据，不支持重新校验功能。", "AiEventRecalibrationOp_0", "fi-ai-opplugin"), entity.getValue("number")));
            }
            List<ExtendedDataEntity> requestEntities = new LinkedList<>();
            // A null or empty map leaves nothing to re-validate, so only the old-model errors
            // stand.
            if (null != newAndOldData.getKey() && newAndOldData.getKey().size() > 0) {
                Map<String, Map<Long, List<ExtendedDataEntity>>> newEntities = newAndOldData.getKey();

                for (Map.Entry<String, Map<Long, List<ExtendedDataEntity>>> entry : newEntities.entrySet()) {
                    for (Map.Entry<Long, List<ExtendedDataEntity>> childEntry : entry.getValue().entrySet()) {
                        // 状态 "3"：校验失败，只有这类数据允许重新校验
                        List<ExtendedDataEntity> list = childEntry.getValue().stream().filter(s -> !"3".equals(s.getValue("status"))).collect(Collectors.toList());
                        for (ExtendedDataEntity entity : list) {
                            this.addErrorMessage(entity, String.format(ResManager.loadKDString("“%1$s”：只有校验失败的外部数据，才允许重新校验。", "AiEventRecalibrationOp_1", "fi-ai-opplugin"), entity.getValue("number")));
                        }
                        // Each group's list is replaced by its status-"3" records, so
                        // validateAndRecaliBration sees only those. Example: a group with statuses
                        // 3, 1, 3 yields one error and keeps two records.
                        List<ExtendedDataEntity> requestEntity = childEntry.getValue().stream().filter(s -> "3".equals(s.getValue("status"))).collect(Collectors.toList());
                        childEntry.setValue(requestEntity);
                        requestEntities.addAll(requestEntity);
                    }
                }
                // When no record has status "3", nothing is validated or saved.
                if (requestEntities.size() < 1) {
                    return;
                }

                // The context's failed, successful and error contents are read only after
                // validateAndRecaliBration has run.
                ExtDataSaveCtx extDataSaveCtx = ExtDataSaveCtxHelper.createExtDataSaveCtx();
                ExtDataValidateUtils.validateAndRecaliBration(newAndOldData.getKey(), true);
                // saveData receives all operated entities and keeps only those whose id is among
                // the successful ids.
                this.saveData(extDataSaveCtx, this.getDataEntities());
                List<MsgInfo> allErrorMsgInfo = extDataSaveCtx.getAllErrorMsgInfo();
                if (allErrorMsgInfo != null && allErrorMsgInfo.size() > 0) {
                    for (MsgInfo msgInfo : allErrorMsgInfo) {
                        // Each message is mapped back to its record by model number, org id and
                        // record number.
                        ExtendedDataEntity entity = extDataSaveCtx.getExtDataEntity(msgInfo.getModelNum(), msgInfo.getOrgId(), msgInfo.getExtDataNum());
                        this.addErrorMessage(entity, String.format(ResManager.loadKDString("编码为“%1$s”的外部数据校验失败：%2$s“%3$s”。", "AiEventRecalibrationOp_2", "fi-ai-opplugin"), entity.getValue("number"), "\n", msgInfo.getMsg()));
                    }
                }
            }

        }

        private void saveData(ExtDataSaveCtx extDataSaveCtx, ExtendedDataEntity[] entities) {
            // The writes run in a new transaction. Any exception marks it for rollback and is
            // rethrown, so none of the deletes or saves below are kept.
            try (TXHandle tx = TX.requiresNew()) {
                try {
                    Map<String, Set<Object>> allExtDataSdoMap = new HashMap<>();
                    Map<String, List<SimpleDynamicObject>> failedExtDataMap = extDataSaveCtx.getAllFailedExtDataSdoMap();
                    Map<String, List<SimpleDynamicObject>> successExtDataSdoMap = extDataSaveCtx.getAllSuccessExtDataSdoMap();
                    for (Map.Entry<String, List<SimpleDynamicObject>> entry : failedExtDataMap.entrySet()) {
                        // Failed records' primary keys are gathered per key of the failed map, for
                        // deletion before they are saved again.
                        allExtDataSdoMap.computeIfAbsent(entry.getKey(), key -> new HashSet<>()).addAll(entry.getValue().stream().map(SimpleDynamicObject::getPkValue).collect(Collectors.toSet()));
                    }
                    Set<Object> successIds = new HashSet<>();
                    for (Map.Entry<String, List<SimpleDynamicObject>> entry : successExtDataSdoMap.entrySet()) {
                        successIds.addAll(entry.getValue().stream().map(SimpleDynamicObject::getPkValue).collect(Collectors.toSet()));
                        //成功校验需要删除的资源
                        allExtDataSdoMap.computeIfAbsent(entry.getKey(), key -> new HashSet<>()).addAll(successIds);
                    }
                    Set<Object> allIds = new HashSet<>();
                    for (Map.Entry<String, Set<Object>> entry : allExtDataSdoMap.entrySet()) {
                        // Each key of the delete map is resolved to a metadata entity number
                        // before its ids are deleted.
                        String metaName = DataModelDaoImpl.getMetaEntityNumber(entry.getKey());
                        Set<Object> ids = entry.getValue();
                        BusinessDataWriter.delete(EntityMetadataCache.getDataEntityType(metaName), ids.toArray(), true);
                        allIds.addAll(ids);
                    }
                    // Every deleted id, failed or successful, is passed to
                    // updateErrorDataToExpired.
                    ExtDataSaveHelper.updateErrorDataToExpired(allIds);
                    //更新校验失败的
                    for (List<SimpleDynamicObject> sdoListNew : failedExtDataMap.values()) {
                        // Failed records are saved again with their new validation results.
                        ExtDataSaveHelper.saveExtDataBatch(sdoListNew);
                    }
                    // The success steps run only when at least one record passed.
                    if (successIds.size() > 0) {
                        Map<String, String> modelTables = extDataSaveCtx.getModelTables();
                        ExtDataSaveHelper.checkRepeatDataAndUpdateToExpired(successExtDataSdoMap, modelTables);
                        List<DynamicObject> entityList = Arrays.stream(entities).map(ExtendedDataEntity::getDataEntity).collect(Collectors.toList());
                        // Narrows the operated entities to those whose id passed, for
                        // updateRepeatEventData.
                        entityList = entityList.stream().filter(s -> successIds.contains(s.get("id"))).collect(Collectors.toList());
                        ExtDataSaveHelper.updateRepeatEventData(entityList.toArray(new DynamicObject[0]));
                        ExtDataSaveHelper.updateToActive(successIds);
                        for (List<SimpleDynamicObject> sdoList : successExtDataSdoMap.values()) {
                            ExtDataSaveHelper.saveExtDataBatch(sdoList);
                        }
                    }
                    // The error messages the context marks as needing saving are stored last,
                    // inside the same transaction.
                    List<MsgInfo> allErrorMsgInfoNew = extDataSaveCtx.getAllErrorMsgInfoNeedSave();
                    ExtDataSaveHelper.saveErrorMsg(allErrorMsgInfoNew);
                } catch (Exception e) {
                    tx.markRollback();
                    throw e;
                }
            }
        }

    }
}
