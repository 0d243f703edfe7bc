/*
 * Resolves an external data record to its model id and to the bill type it is built as. The
 * record's eventclass is read first, and checkNewModelFromCache decides whether it names a new
 * model. Only for a new model is its number turned into its data entity. The new-model answer is
 * cached per id in a map shared by all threads.
 */
package kd.fi.v2.fah.dao.biz;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.FahEntityConstant;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;

/**
 * External data (ai_event) and its model: an old event class, or a new external data model
 * (fah_ext_datamodel) whose data has its own entity.
 */
public class ExtDataModelHelper {

    /**
     * Holds the answer for each model id, false as well as true, and is never cleared here.
     */
    private static final Map<Long, Boolean> NEW_MODEL_CACHE = new ConcurrentHashMap<>();

    private ExtDataModelHelper() {
    }

    /** True when the model id is a version of a new external data model; remembered per id. */
    public static boolean checkNewModelFromCache(Long modelId) {
        // Null or 0 means no model, so false is returned without a query.
        if (modelId == null || modelId == 0L) {
            return false;
        }
        return NEW_MODEL_CACHE.computeIfAbsent(modelId, id -> QueryServiceHelper.exists(FahEntityConstant.FAH_EXT_DATAMODEL,
            new QFilter[] {new QFilter("id", QFilter.equals, id), new QFilter("appversion", QFilter.equals, "1")}));
    }

    /**
     * The model of an external data record and the bill type its vouchers are built from: "ai_event"
     * for an old event class, the model's data entity for a new model.
     */
    public static ModelIdAndBillType queryModelIdAndBillType(Object extDataId) {
        DynamicObject row = QueryServiceHelper.queryOne(FahEntityConstant.AI_EVENT, "id,eventclass",
            new QFilter[] {new QFilter("id", QFilter.equals, extDataId)});
        // A missing record gives model 0, which is never a new model, so ai_event is returned.
        Long modelId = row == null ? 0L : row.getLong("eventclass");
        String billType = FahEntityConstant.AI_EVENT;
        if (checkNewModelFromCache(modelId)) {
            DynamicObject model = QueryServiceHelper.queryOne(FahEntityConstant.FAH_EXT_DATAMODEL, "id,number",
                new QFilter[] {new QFilter("id", QFilter.equals, modelId)});
            // The model's number gives the entity that holds its data.
            billType = DataModelDaoImpl.getMetaEntityNumber(model.getString("number"));
        }
        return new ModelIdAndBillType(modelId, billType);
    }

    /**
     * Immutable pair returned by queryModelIdAndBillType.
     */
    public static class ModelIdAndBillType {
        private final Long modelId;
        private final String billType;

        public ModelIdAndBillType(Long modelId, String billType) {
            this.modelId = modelId;
            this.billType = billType;
        }

        public Long getModelId() {
            return modelId;
        }

        public String getBillType() {
            return billType;
        }
    }
}
