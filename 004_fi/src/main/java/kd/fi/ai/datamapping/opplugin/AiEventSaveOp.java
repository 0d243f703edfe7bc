/*
 * Inside the save transaction, takes the save context of the current thread and keeps only the
 * new-model records this save wrote. It then expires older model rows and events with the same
 * numbers, marks the saved events valid and writes each model's data. After the transaction, it
 * releases the ai_event locks still held in the context. For old event classes, it releases the
 * keys named in the "lockId" option variable that match the saved records. The new-model steps run
 * only when a context exists.
 */
package kd.fi.ai.datamapping.opplugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.fi.ai.dap.MutexRequireUtil;
import kd.fi.v2.fah.context.ExtDataSaveCtx;
import kd.fi.v2.fah.context.ExtDataSaveCtxHelper;
import kd.fi.v2.fah.dao.biz.ExtDataSaveHelper;
import kd.fi.v2.fah.models.dynamic.SimpleDynamicObject;

/**
 * Save of external data (ai_event): the data of new-model records that passed the save check (kept in the save
 * context by ExtDataSaveValidator) is written to its model's table with the saved records, as re-validation writes
 * its successful data; then the locks the save check kept for the saved records are released.
 */
public class AiEventSaveOp extends AbstractOperationServicePlugIn {

    @Override
    public void endOperationTransaction(EndOperationTransactionArgs e) {
        ExtDataSaveCtx extDataSaveCtx = ExtDataSaveCtxHelper.getExtDataSaveCtx();
        // No context means no save check stored new-model data on this thread, so the transaction
        // step writes nothing extra.
        if (extDataSaveCtx == null) {
            return;
        }
        // Keyed by primary key, so the records of the context can be matched to the saved ones and
        // later mapped back to their DynamicObjects.
        Map<Object, DynamicObject> saved = new HashMap<>();
        for (DynamicObject entity : e.getDataEntities()) {
            saved.put(entity.getPkValue(), entity);
        }
        // Only the records this save wrote: a context left on the thread by an earlier save holds others.
        Map<String, List<SimpleDynamicObject>> successExtDataSdoMap = new HashMap<>();
        Set<Object> successIds = new HashSet<>();
        for (Map.Entry<String, List<SimpleDynamicObject>> entry : extDataSaveCtx.getAllSuccessExtDataSdoMap().entrySet()) {
            for (SimpleDynamicObject sdo : entry.getValue()) {
                // successIds.add also drops a record already taken, so a primary key found under
                // two models or twice in one list is written once, under the first model it
                // appears in.
                if (saved.containsKey(sdo.getPkValue()) && successIds.add(sdo.getPkValue())) {
                    successExtDataSdoMap.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).add(sdo);
                }
            }
        }
        // Nothing in the context belongs to this save, so all the writes below are skipped.
        if (successIds.isEmpty()) {
            return;
        }
        // Expiring by number comes before the events are marked valid and the data is written; the
        // saved ids are excluded from the expiry, so the rows written below stay valid.
        ExtDataSaveHelper.checkRepeatDataAndUpdateToExpired(successExtDataSdoMap, extDataSaveCtx.getModelTables());
        ExtDataSaveHelper.updateRepeatEventData(successIds.stream().map(saved::get).toArray(DynamicObject[]::new));
        ExtDataSaveHelper.updateToActive(successIds);
        // One batch per model, because saveExtDataBatch takes the table from the first record of
        // its list.
        for (List<SimpleDynamicObject> sdoList : successExtDataSdoMap.values()) {
            ExtDataSaveHelper.saveExtDataBatch(sdoList);
        }
    }

    @Override
    public void afterExecuteOperationTransaction(AfterOperationArgs e) {
        // New-model records: the locks left in the context once those of failed records were released.
        ExtDataSaveCtx extDataSaveCtx = ExtDataSaveCtxHelper.getExtDataSaveCtx();
        if (extDataSaveCtx != null && extDataSaveCtx.getLockIds() != null) {
            MutexRequireUtil.batchReleaseForScheme(extDataSaveCtx.getLockIds(), "ai_event");
            // Clearing after release keeps a later call on this thread with the same context from
            // releasing the same ids again.
            extDataSaveCtx.getLockIds().clear();
        }
        // Old event classes: AiEventSaveValidator kept the keys (class id and number) under "lockId".
        String lockId = getOption().getVariableValue("lockId", null);
        if (lockId != null) {
            Set<Object> keys = new HashSet<>();
            for (DynamicObject entity : e.getDataEntities()) {
                // The key is the class id followed directly by the number as text; e.g. class 1001
                // and number "E-7" give "1001E-7".
                keys.add(entity.getLong("eventclass_id") + entity.getString("number"));
            }
            // Only keys that were both saved now and listed by the validator are released; a
            // locked key of a record missing from e.getDataEntities() stays locked here.
            keys.retainAll(SerializationUtils.fromJsonString(lockId, Set.class));
            MutexRequireUtil.batchReleaseForScheme(keys, "ai_event");
        }
    }
}
