/*
 * Validates master data references in two phases. registerMasterData collects the references keyed
 * by master data kind and data type key. doQueryAndValidate runs one query per key, decides each
 * reference, and either updates it or reports it; it then clears the registrations so the
 * processor can be reused. Ids are compared as text. When an org is set, the base data filter for
 * that org restricts the query.
 */
package kd.fi.v2.fah.validator.processor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.v2.fah.constant.MasterDataGroupTypeEnum;
import kd.fi.v2.fah.log.ILogHandler;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;
import kd.fi.v2.fah.validator.IUpdatableRef;
import kd.fi.v2.fah.validator.context.BasePropReferenceInfo;

/**
 * Checks master data references in batches: the references are registered per master data kind
 * and data type (entity, or assistant data group), then every referred record id is looked up
 * once per data type. A reference whose record exists exactly once is updated (to that record);
 * the others report their error to the log handler, or stop the check when stopOnError is set.
 */
public class MasterDataBatchValidateProcessor implements IMasterDataBatchValidateProcessor {

    /** The org the data is imported for (null: any). */
    private final Long orgId;
    /**
     * When this is null and stopOnError is false, failures are neither logged nor thrown.
     */
    private final ILogHandler logHandler;
    private final boolean stopOnError;
    /**
     * Used for log output when doQueryAndValidate is passed a null context.
     */
    private final BaseBackgroundTaskContext<Object> taskContext;

    /** (kind, data type key) -> the registered references (value, model part) */
    private final Map<List<Object>, List<Object[]>> registered = new LinkedHashMap<>();

    public MasterDataBatchValidateProcessor(Long orgId, ILogHandler logHandler, boolean stopOnError, BaseBackgroundTaskContext<Object> taskContext) {
        this.orgId = orgId;
        this.logHandler = logHandler;
        this.stopOnError = stopOnError;
        this.taskContext = taskContext;
    }

    @Override
    public void registerMasterData(MasterDataGroupTypeEnum masterDataGrpType, Object dataTypeKey, Object refValue, IUpdatableRef<Object> updatableRef) {
        // Disabled references and null values are dropped silently; a null data type key is
        // allowed.
        if (masterDataGrpType == null || refValue == null || updatableRef == null || !updatableRef.getEnable()) {
            return;
        }
        // List keys compare element by element, so the same kind and key share one list; the
        // LinkedHashMap runs the queries in first-registration order.
        registered.computeIfAbsent(java.util.Arrays.asList(masterDataGrpType, dataTypeKey), k -> new ArrayList<>())
                .add(new Object[]{refValue, updatableRef});
    }

    @Override
    public void doQueryAndValidate(BaseBackgroundTaskContext<Object> context) {
        for (Map.Entry<List<Object>, List<Object[]>> entry : registered.entrySet()) {
            MasterDataGroupTypeEnum grpType = (MasterDataGroupTypeEnum) entry.getKey().get(0);
            Object dataTypeKey = entry.getKey().get(1);
            // One query per key, however many references share it.
            Set<Object> existingIds = queryExistingIds(grpType, dataTypeKey, entry.getValue());
            for (Object[] ref : entry.getValue()) {
                IUpdatableRef<Object> updatableRef = (IUpdatableRef<Object>) ref[1];
                BasePropReferenceInfo referenceInfo = new BasePropReferenceInfo();
                // The lookup uses the text form, so a Long 42 and a String "42" both match a row
                // whose id is 42; the count is only ever 0 or 1.
                referenceInfo.setUpdatedCnt(existingIds.contains(String.valueOf(ref[0])) ? 1 : 0);
                // The reference is asked first, and may return its own error message before the
                // generic one is used.
                String errorMsg = updatableRef.getUpdateErrorMsg(grpType, dataTypeKey, referenceInfo);
                // Success needs no error message, a count of 1 and a true result from
                // updateReference; a false result falls through to the generic message.
                if (errorMsg == null && referenceInfo.getUpdatedCnt() == 1 && updatableRef.updateReference(ref[0], ref[0])) {
                    continue;
                }
                String msg = errorMsg != null ? errorMsg : "Master data not found: " + dataTypeKey + " " + ref[0];
                if (stopOnError) {
                    // Throwing at the first failure leaves later references and keys unprocessed
                    // and the registrations not cleared.
                    throw new KDBizException(msg);
                }
                if (logHandler != null) {
                    logHandler.outputLog(LogLevelEnum.Error, null, updatableRef, Collections.singletonList(msg), null,
                            context != null ? context : taskContext);
                }
            }
        }
        registered.clear();
    }

    /** The ids (as text) among the referred values that exist in the data type's entity. */
    private Set<Object> queryExistingIds(MasterDataGroupTypeEnum grpType, Object dataTypeKey, List<Object[]> refs) {
        // For Base_Prop the data type key is the entity name, while other kinds use their default
        // entity; a null entity leaves the result empty, so every reference fails.
        String entity = grpType == MasterDataGroupTypeEnum.Base_Prop ? Objects.toString(dataTypeKey, null) : grpType.getDefaultEntityName();
        Set<Object> result = new HashSet<>();
        if (entity == null) {
            return result;
        }
        Set<Long> ids = new HashSet<>();
        for (Object[] ref : refs) {
            try {
                // Values whose text is not a whole number, such as "abc" or "12.0", are not
                // queried.
                ids.add(Long.parseLong(String.valueOf(ref[0])));
            } catch (NumberFormatException e) {
                // not an id: no record can match it
            }
        }
        if (ids.isEmpty()) {
            return result;
        }
        List<QFilter> filters = new ArrayList<>(2);
        filters.add(new QFilter("id", "in", ids));
        // Assistant data is further restricted to its own group.
        if (grpType == MasterDataGroupTypeEnum.Assist_Prop && dataTypeKey != null) {
            filters.add(new QFilter("group", "=", dataTypeKey));
        }
        if (orgId != null) {
            // A null filter from the helper leaves the query without an org restriction.
            QFilter orgFilter = BaseDataServiceHelper.getBaseDataFilter(entity, orgId);
            if (orgFilter != null) {
                filters.add(orgFilter);
            }
        }
        DynamicObjectCollection rows = QueryServiceHelper.query(entity, "id", filters.toArray(new QFilter[0]));
        for (DynamicObject row : rows) {
            // Stored as text so that it matches the lookup in doQueryAndValidate.
            result.add(String.valueOf(row.get("id")));
        }
        return result;
    }
}
