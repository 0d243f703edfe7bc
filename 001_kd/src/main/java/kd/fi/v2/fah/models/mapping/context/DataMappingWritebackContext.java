/*
 * Collects, per source data row, the output fields whose values must be re-read from one bill type
 * and written back into row data. addReQueryMappingData filters a mapping result and picks a
 * sub-context by the row key's column count, from one to three. It then parses each field path
 * against the bill's entity metadata and registers a writeback entry for each parsed field. Entity
 * metadata and parsed paths stay cached for the context's lifetime, and completeAndPack finishes
 * every created sub-context once registration is done.
 */
package kd.fi.v2.fah.models.mapping.context;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.fi.v2.fah.meta.FieldPathInfo;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.models.flex.IFlexFieldMeta;
import kd.fi.v2.fah.models.mapping.ISearchParamValueSet;
import kd.fi.v2.fah.models.mapping.MappingOutputValueSet;
import kd.fi.v2.fah.serializer.ISupportDeepEqual;
import kd.fi.v2.fah.storage.IReadWritableMulValue;
import kd.fi.v2.fah.storage.tables.common.MultiDimValueKey;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.meta.FahEntityMetaHelper;

public class DataMappingWritebackContext implements Serializable, ISupportDeepEqual {

    /**
     * Sets the length of subContexts, so only keys of one to three columns are accepted.
     */
    public static final int SrcDataRow_LookupKeyCnt = 3;
    public static final long SrcDataRow_LookupKey_MissingValue = -1;
    public static final int[] EmptyIntArray = new int[0];




    // Indexed by the source key's column count minus one
    protected DataMappingWritebackSubContext[] subContexts;

    /**
     * Only field paths of this bill type are resolved; paths for any other type are dropped.
     */
    protected String requeryBillType;

    protected transient MainEntityType __mainEntityType_cache;

    /**
     * Caches parsed paths by their field path string and is shared by all calls on this context.
     */
    protected transient Map<String, FieldPathInfo> __registeredSrcFieldMap_cache = new HashMap<>(4);

    public DataMappingWritebackContext() {
        subContexts = new DataMappingWritebackSubContext[SrcDataRow_LookupKeyCnt];
    }

    public DataMappingWritebackContext(String queryBillType) {
        this();
        this.requeryBillType = queryBillType;
    }

    /**
     * Returns null when billType differs from requeryBillType, ignoring case. The entity type is
     * loaded once and reused, which works because only a matching billType gets past the first
     * check.
     */
    protected FieldPathInfo parseFieldPath(String billType, String srcFieldPath)
    {
        if(!requeryBillType.equalsIgnoreCase(billType)) {
            return  null;
        }

        if(__mainEntityType_cache == null) {
            __mainEntityType_cache = EntityMetadataCache.getDataEntityTypeNoCache(billType);
        }

        return FahEntityMetaHelper.parseEntityFieldPath(__mainEntityType_cache, srcFieldPath);
    }

    public boolean addReQueryMappingData(MappingOutputValueSet srcMappingResult, ISearchParamValueSet searchParams) {
        if (srcMappingResult == null) {
            return false;
        }

        if (!srcMappingResult.containReProcessOutputParam(searchParams.getRequiredOutputParamColIndex())) {
            return false;
        }

        MultiDimValueKey key = searchParams.getSourceDataRefKey();
        if(key == null) {
            return false;
        }

        // A key of n columns maps to slot n-1. For example, a two-column key lands in
        // subContexts[1], while a key of zero or four columns returns false without registering
        // anything.
        int calcKeyColumnCnt = key.getKeyColumnCnt() - 1;
        if(calcKeyColumnCnt < 0 || calcKeyColumnCnt >= subContexts.length) {
            return false;
        }

        DataMappingWritebackSubContext subContext = subContexts[calcKeyColumnCnt];
        // Creates the sub-context on the first key of this width. It uses the key's own hash-code
        // columns when present, otherwise an int array built from the slot index.
        if(subContext == null) {
            subContext = new DataMappingWritebackSubContext(
                    calcKeyColumnCnt,
                    (key.getHashCodeCalcColumn() != null)?key.getHashCodeCalcColumn(): ArrayUtils.buildIntArray(calcKeyColumnCnt),
                    this);
            subContexts[calcKeyColumnCnt] = subContext;
        }

        IReadWritableMulValue<?> writebackDataRowRef = searchParams.getWritebackDataRowRef();
        MappingWritebackDataRowCollection writebackInfo_buf = subContext.registerWritebackDataRowCollection(searchParams.getSourceDataRefKey(), writebackDataRowRef);
        List<ThreeValueTuple<Integer, IFlexFieldMeta, Object>> outputParams = srcMappingResult.getRequiredReprocessField(searchParams.getRequiredOutputParamColIndex(), requeryBillType);
        for (ThreeValueTuple<Integer, IFlexFieldMeta, Object> param : outputParams) {
            String fieldValue = String.valueOf(param.getValue());
            // HashMap.computeIfAbsent does not store a null result, so a path that fails to parse
            // is parsed again each time it appears.
            FieldPathInfo fieldPath = __registeredSrcFieldMap_cache.computeIfAbsent(fieldValue, v -> parseFieldPath(requeryBillType, fieldValue));
            if(fieldPath == null) {
                continue;
            }

            // A null column position means the sub-context did not accept the path, so no
            // writeback field is added.
            Integer writeColPos = subContext.registerSingleReQueryBillInfo(fieldPath);
            if(writeColPos != null) {
                // Only the first writeback target column position is used.
                writebackInfo_buf.addWritebackField(new MappingWritebackFieldInfo(searchParams.getOutputFieldKey(), writeColPos, param.getType(), searchParams.getWritebackTargetColPos()[0]), writebackDataRowRef);
            }
        }

        // True means the row qualified, even if no output field produced a writeback entry.
        return true;
    }

    public DataMappingWritebackSubContext[] getSubContexts() {
        // Returns only the sub-contexts that were created, ordered by key column count, as a fresh
        // array.
        List<DataMappingWritebackSubContext> result = new ArrayList<>(SrcDataRow_LookupKeyCnt);
        for(DataMappingWritebackSubContext context : subContexts) {
            if(context != null) {
                result.add(context);
            }
        }
        return result.toArray(new DataMappingWritebackSubContext[0]);
    }

    public DataMappingWritebackSubContext getSubContext(MultiDimValueKey dimValueKey) {
        // A null or out-of-range key yields null, as does a slot whose sub-context was never
        // created.
        if(dimValueKey == null || dimValueKey.getKeyColumnCnt() < 1 || dimValueKey.getKeyColumnCnt() > subContexts.length) {
            return null;
        }

        return subContexts[dimValueKey.getKeyColumnCnt() - 1];
    }

    /**
     * Excluded from fastjson and Jackson so serializers don't treat it as a property; call it
     * after all registrations.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public void completeAndPack()
    {
        for(DataMappingWritebackSubContext subContext : subContexts) {
            if(subContext != null) {
                subContext.completeAndPack();
            }
        }
    }

    public String getRequeryBillType() {
        return requeryBillType;
    }

    public void setRequeryBillType(String requeryBillType) {
        this.requeryBillType = requeryBillType;
    }


}
