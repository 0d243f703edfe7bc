/*
 * Validates a batch of external event records before they are saved, and converts each record's
 * JSON payload into stored ids. Entities that `ExtDataValidateUtils.checkModelOrg` puts in the
 * pair's key are handed to `ExtDataSaveValidator`. The rest are checked here in stages. First each
 * class-id-plus-number key is locked. Then class metadata is loaded, already-vouchered records are
 * found, the referenced basedata and assistant numbers are collected and resolved to ids in bulk,
 * and every record's field formats and references are checked. The must-input rules run last. Rows
 * that get errors have their locks released at the end, while locks for clean rows stay recorded
 * in the option variable `lockId`.
 */
package kd.fi.ai.validate;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.ai.dap.MutexRequireUtil;
import kd.fi.ai.event.AiEventData;
import kd.fi.ai.event.AiEventUtil;
import kd.fi.ai.util.AiEventMetaUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.validate.ExtDataSaveValidator;
import kd.fi.v2.fah.validate.ExtDataValidateUtils;

/**
 * 外部数据保存校验器
 *
 */
public class AiEventSaveValidator extends AbstractValidator {

    /**
     * Passed as the `type` argument to `getFieldMap`. Only this value makes `getFieldMap` include
     * the must-input child fields of entry rows as well as header fields.
     */
    private static final String ALL_MUSTINP = "allmustinp";
    /**
     * Used only to log timestamps around the must-input stage, so its duration can be read from
     * the log.
     */
    private static final Log logger = LogFactory.getLog(AiEventSaveValidator.class);

    /**
     * Runs every check for the whole batch in one call. Errors are attached per entity through
     * `addErrorMessage`, so one bad record never stops the others from being checked.
     */
    @Override
    public void validate() {
        // The pair splits the batch. Its key, a map grouped by a String and then a Long, goes to
        // `ExtDataSaveValidator`. Its value array holds the entities that the rest of this method
        // validates.
        final PairTuple<Map<String, Map<Long, List<ExtendedDataEntity>>>, ExtendedDataEntity[]> newAndOldData = ExtDataValidateUtils.checkModelOrg(getDataEntities());
        if (null != newAndOldData.getKey() && newAndOldData.getKey().size() > 0) {
            // The method reference makes the delegate report its errors on the same entities and
            // in the same result as this validator.
            ExtDataSaveValidator extDataSaveValidator = new ExtDataSaveValidator(newAndOldData.getKey(), this::addErrorMessage);
            extDataSaveValidator.validate();
        }

        // When the value array is null or empty, none of the locking, lookups or unlocking below
        // happens.
        if (null != newAndOldData.getValue() && newAndOldData.getValue().length != 0) {
            final ExtendedDataEntity[] entities = newAndOldData.getValue();
            // `evtMap` groups record numbers by class id so that `getBuildVoucher` can run one
            // query per class rather than one per record.
            final Map<Object, Set<String>> evtMap = new HashMap<>();
            // Class ids are gathered into a set so that all class definitions are loaded in a
            // single cached call, with repeated ids removed.
            final Set<Long> eventClassIds = new HashSet<>(100);
            // This starts as an empty set so the catch block below has something to release even
            // if lock acquisition throws before the assignment.
            Set<Object> lockIDs = new HashSet<>(16);
            // These are the lock keys requested for the batch. Two records with the same class and
            // number produce one key, because this is a set.
            Set<String> keys = new HashSet<>(16);
            for (ExtendedDataEntity entity : entities) {
                Long pk = entity.getDataEntity().getLong("eventclass_id");
                String number = entity.getDataEntity().getString("number");
                eventClassIds.add(pk);
                // This adds the number to the class's existing set, or creates that set on the
                // first record of a class.
                if(evtMap.containsKey(pk)){
                    evtMap.get(pk).add(number);
                }else{
                    Set<String> set = new HashSet<>();
                    set.add(number);
                    evtMap.put(pk, set);
                }
                // The key is the class id's decimal text followed by the number. For example,
                // class 1001 and number "E01" give "1001E01". The same concatenation is rebuilt
                // later for `lockIds` and `allInfo`, so all three must stay in step.
                String key = pk + number;
                keys.add(key);
            }

            try{
                // Returns the subset of requested keys that this call managed to acquire. A
                // shorter result means some keys are held by another operation.
                lockIDs = MutexRequireUtil.eventRequireMutex("ai_event", keys);
                // The acquired keys are stored as JSON in the operation option, so a later stage
                // of the same operation can find and release them.
                this.getOption().setVariableValue("lockId", SerializationUtils.toJsonString(lockIDs));
                // The per-entity scan only runs when at least one requested key was not acquired.
                if (lockIDs.size() < keys.size()){
                    for (ExtendedDataEntity entity : entities) {
                        Long pk = entity.getDataEntity().getLong("eventclass_id");
                        String number = entity.getDataEntity().getString("number");
                        // Every entity whose key is missing from the acquired set gets the "in
                        // use" error. If two rows share a key and it was acquired, neither row
                        // gets this error; the duplicate check further down catches them instead.
                        if(!lockIDs.contains(pk + number)){
                            this.addErrorMessage(entity, ResManager.loadKDString("有外部数据类型和编号相同的数据正在导入或者正在生成凭证。", "AiEventSaveValidator_11", "fi-ai-opplugin",
                                    new Object[0]));
                        }
                    }
                }
            }catch (Exception e){
                // On any exception, whatever was acquired is released and the exception is
                // swallowed, so the remaining checks still run.
                MutexRequireUtil.batchReleaseForScheme(lockIDs,"ai_event");
            }

            // For each class id, this maps field names to their display aliases. The aliases
            // appear as the second field name in the error messages below.
            final Map<Long, Map<String, String>> eventClassIdAndnumberAndName = new HashMap<>(16);
            // Returns only the classes it finds, keyed by primary key. A class id missing from
            // this map will have no metadata in any map built from `classes`.
            final Map<Object, DynamicObject> dyns = BusinessDataServiceHelper.loadFromCache(eventClassIds.toArray(), "ai_eventclass");
            for (DynamicObject dyn : dyns.values()) {
                Long id = dyn.getLong("id");
                Map<String, String> map = new HashMap<>(16);// 组装字段：字段名称
                DynamicObjectCollection fieldentryentity = dyn.getDynamicObjectCollection("fieldentryentity");
                for (DynamicObject entryentity : fieldentryentity) {
                    // A field row of type "entry" contributes its child fields' names and aliases.
                    // Any other row contributes its own. Header and entry fields share one flat
                    // map, so a child field with the same name as a header field overwrites the
                    // header field's alias.
                    if ("entry".equals(entryentity.getString("fieldtype"))) {
                        DynamicObjectCollection entrys = entryentity.getDynamicObjectCollection("entryentity");
                        for (DynamicObject entry : entrys) {
                            map.put(entry.getString("entryfieldname"), entry.getString("entryfieldalias"));
                        }
                    } else {
                        map.put(entryentity.getString("fieldname"), entryentity.getString("fieldalias"));
                    }
                }
                eventClassIdAndnumberAndName.put(id, map);
            }

            // 获取所有已生成凭证的外部单
            Map<Object, Set<String>> hasVoucherEvts = getBuildVoucher(evtMap);

            // The loaded class definitions are turned into an array once and passed to each
            // metadata builder below.
            final DynamicObject[] classes = dyns.values().toArray(new DynamicObject[0]);

            // 获取所有必录字段
            final Map<Long, Map<String, String>> allFieldMap = getFieldMap(classes, ALL_MUSTINP);
            // 各基础资料对应字段名称
            final Map<Long, Map<String, Map<String, String>>> classIdAndBasedataInfo = getClassIdAndBasedataInfo(classes);
            // For each class, this maps header or entry name to field name to assistant data type
            // id. It mirrors the basedata map on the line above.
            final Map<Long, Map<String, Map<String, Long>>> classIdAndAssassdataInfo = getClassIdAndAssassdataInfo(classes);
            // 每个表单 标签字段名称 标签的字段名称 【字段类型】
            final Map<Long, Map<String, Map<String, String>>> numberAndFieldtypes = getNumberAndFieldtypes(classes);
            // <事件分类，List<事件>>
            final Map<Object, List<AiEventData>> eventDataMap = new HashMap<>();

            // 用于记录有错数据报错后进行解锁
            HashSet<Object> lockIds = new HashSet<>();

            // Tracks the class-id-plus-number keys already seen in this batch, so that a second
            // row with the same key can be reported as a duplicate.
            final Set<String> eventClassIdAndNumbers = new HashSet<>();
            final Map<String, Map<Long, Map<String, Long>>> basedataCache = new HashMap<>(8);// <字段表单EntityName,Map<OrgId,<number,id/default=0L><数据>>>
            final Map<Long, Map<Long, Map<String, Long>>> assdataCache = new HashMap<>(8);//<辅助类型ID,<OrgId,<number,id/default=0L><数据>>>
            // The first pass only collects every non-empty basedata and assistant number, per
            // target and per org, with a placeholder of 0L. The bulk queries that follow replace
            // each placeholder with the real id. Any number that no query returns keeps 0, and the
            // second pass reads that 0 as "not found".
            for (final ExtendedDataEntity entity : entities) {
                Long eventClassId = (Long)entity.getValue("eventclass_id");
                Long orgId = (Long)entity.getValue("org_id");
                // A null payload is skipped here because there is nothing to collect. The second
                // pass reports it as "no data entered".
                final Map<String, Object> eventdata = SerializationUtils.fromJsonString((String)entity.getValue("data_tag"), Map.class);
                if (eventdata == null) {
                    continue;
                }

                // The keys of this map are "head" plus the class number for header fields, and the
                // entry's field name for each entry. The name comparison below relies on that to
                // tell header fields from entry rows.
                final Map<String, Map<String, String>> baseDataInfo = classIdAndBasedataInfo.get(eventClassId);
                for (Map.Entry<String, Map<String, String>> entry : baseDataInfo.entrySet()) {
                    String entityName = entry.getKey();
                    // This header key is built the same way the metadata builders build theirs, so
                    // the two must stay in step.
                    String hedaname = "head" + ((DynamicObject)entity.getValue("eventclass")).getString("number");
                    if (hedaname.equals(entityName)) {
                        for (Map.Entry<String, String> fieldInfo : entry.getValue().entrySet()) {
                            String fieldName = fieldInfo.getKey();// 字段名
                            String baseDataEntityName = fieldInfo.getValue();// 基础资料字段对应的基础资料名称
                            Object baseDataNumber = eventdata.get(fieldName);
                            // The value is turned into a string by concatenation before the
                            // emptiness test, so a present key whose value is non-empty text is
                            // collected.
                            if (eventdata.containsKey(fieldName)
                                && StringUtils.isNotEmpty(baseDataNumber + "")) {
                                final Map<Long, Map<String, Long>> orgBaseDataMap = basedataCache.computeIfAbsent(baseDataEntityName, k -> new HashMap<>(8));
                                final Map<String, Long> baseDataMap = orgBaseDataMap.computeIfAbsent(orgId, k -> new HashMap<>(8));
                                // Recording the number as a map key removes repeats, so each
                                // distinct number is queried once per org.
                                baseDataMap.put(baseDataNumber.toString(), 0L);
                            }
                        }
                    } else {
                        for (Map.Entry<String, String> fieldInfo : entry.getValue().entrySet()) {
                            String fieldName = fieldInfo.getKey();// 字段名
                            String baseDataEntityName = fieldInfo.getValue();// 基础资料字段对应的基础资料名称
                            // Entry data in the payload is expected to be a list of row maps under
                            // the entry's name. Each row's value for the field is collected with
                            // the same org.
                            if (eventdata.containsKey(entityName)) {
                                List<Map<String, Object>> list = (List<Map<String, Object>>)eventdata.get(entityName);
                                for (Map<String, Object> map : list) {
                                    Object baseDataNumber = map.get(fieldName);
                                    if (map.containsKey(fieldName)
                                        && StringUtils.isNotEmpty(baseDataNumber + "")) {
                                        final Map<Long, Map<String, Long>> orgBaseDataMap = basedataCache.computeIfAbsent(baseDataEntityName, k -> new HashMap<>(8));
                                        final Map<String, Long> baseDataMap = orgBaseDataMap.computeIfAbsent(orgId, k -> new HashMap<>(8));
                                        baseDataMap.put(baseDataNumber.toString(), 0L);
                                    }
                                }
                            }
                        }
                    }
                }

                // Same collection as above, but for assistant data. These caches are keyed by
                // assistant type id instead of by basedata entity name.
                final Map<String, Map<String, Long>> assassdataInfo = classIdAndAssassdataInfo.get(eventClassId);
                for (Map.Entry<String, Map<String, Long>> entry : assassdataInfo.entrySet()) {
                    String entityName = entry.getKey();
                    // The header key is rebuilt here, so assistant header fields are recognised
                    // the same way as basedata header fields.
                    String hedaname = "head" + ((DynamicObject)entity.getValue("eventclass")).getString("number");
                    if (hedaname.equals(entityName)) {
                        for (Map.Entry<String, Long> fieldInfo : entry.getValue().entrySet()) {
                            String fieldName = fieldInfo.getKey();// 字段名
                            Long assTypeID = fieldInfo.getValue();// 辅助资料类型
                            Object assNumber = eventdata.get(fieldName);
                            // Only present, non-empty numbers are collected. Missing ones are set
                            // to 0L later without being looked up.
                            if (eventdata.containsKey(fieldName)
                                && StringUtils.isNotEmpty(assNumber + "")) {
                                final Map<Long, Map<String, Long>> orgBaseDataMap = assdataCache.computeIfAbsent(assTypeID, k -> new HashMap<>(8));
                                final Map<String, Long> baseDataMap = orgBaseDataMap.computeIfAbsent(orgId, k -> new HashMap<>(8));
                                baseDataMap.put(assNumber.toString(), 0L);
                            }
                        }
                    } else {
                        for (Map.Entry<String, Long> fieldInfo : entry.getValue().entrySet()) {
                            String fieldName = fieldInfo.getKey();// 字段名
                            Long assTypeID = fieldInfo.getValue();// 辅助资料类型
                            if (eventdata.containsKey(entityName)) {
                                List<Map<String, Object>> list = (List<Map<String, Object>>)eventdata.get(entityName);
                                for (Map<String, Object> map : list) {
                                    Object assNumber = map.get(fieldName);
                                    if (map.containsKey(fieldName)
                                        && StringUtils.isNotEmpty(assNumber + "")) {
                                        final Map<Long, Map<String, Long>> orgBaseDataMap = assdataCache.computeIfAbsent(assTypeID, k -> new HashMap<>(8));
                                        final Map<String, Long> baseDataMap = orgBaseDataMap.computeIfAbsent(orgId, k -> new HashMap<>(8));
                                        baseDataMap.put(assNumber.toString(), 0L);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // One query runs per (basedata entity, org) pair, asking only for the numbers
            // collected under that pair. Numbers the query does not return keep their 0L
            // placeholder.
            for (Map.Entry<String, Map<Long, Map<String, Long>>> e : basedataCache.entrySet()) {
                String entity = e.getKey();
                Map<Long, Map<String, Long>> orgMap = e.getValue();
                for (Map.Entry<Long, Map<String, Long>> f : orgMap.entrySet()) {
                    long orgid = f.getKey();
                    Map<String, Long> numberMap = f.getValue();
                    // The entity name comes from the field's `refobj.id`, and the query is scoped
                    // to the given org through `BaseDataServiceHelper.queryBaseData`.
                    DynamicObjectCollection queryBaseData = BaseDataServiceHelper.queryBaseData(entity, orgid, new QFilter("number", "in", numberMap.keySet()), "id,number");
                    for (DynamicObject object : queryBaseData) {
                        numberMap.put(object.getString("number"), object.getLong("id"));
                    }
                }
            }

            // Assistant numbers are resolved per (type id, org) pair. The org key only partitions
            // the cache, because the query itself filters on group, enable status and number, not
            // on org.
            for (Map.Entry<Long, Map<Long, Map<String, Long>>> e : assdataCache.entrySet()) {
                Long assTypeID = e.getKey();
                Map<Long, Map<String, Long>> orgMap = e.getValue();
                for (Map.Entry<Long, Map<String, Long>> f : orgMap.entrySet()) {
                    QFilter groupFilter = new QFilter("group.id", "=", assTypeID);
                    // Only details whose `enable` equals "1" are returned, so any other status
                    // leaves the number at 0 and it is reported as not valid.
                    QFilter statusFilter = new QFilter("enable", "=", "1");// 使用状态
                    Map<String, Long> numberMap = f.getValue();
                    QFilter numberFilter = new QFilter("number", "in", numberMap.keySet());
                    DynamicObjectCollection queryBaseData = QueryServiceHelper.query("bos_assistantdata_detail", "number,id", new QFilter[] {groupFilter, statusFilter, numberFilter});
                    for (DynamicObject object : queryBaseData) {
                        numberMap.put(object.getString("number"), object.getLong("id"));
                    }
                }
            }

            // The second pass validates each record and rewrites its payload. Duplicates, empty
            // payloads and already-vouchered records are reported before any field-level checks.
            for (final ExtendedDataEntity entity : entities) {
                Long eventClassId = (Long)entity.getValue("eventclass_id");
                String number = entity.getDataEntity().getString("number");

                // The first row with a given class and number is validated normally. Every later
                // row with the same key gets "duplicate number", and its key is queued for
                // unlocking.
                String eventClassIdAndNumber = eventClassId + number;
                if (eventClassIdAndNumbers.contains(eventClassIdAndNumber)) {// 判断编号是否唯一
                    this.addErrorMessage(entity, ResManager.loadKDString("编码重复", "AiEventSaveValidator_6", "fi-ai-opplugin",
                        new Object[0]));
                    // `lockIds` collects the lock keys of rows that got any error. They are
                    // released together at the end, while clean rows keep their locks.
                    lockIds.add(entity.getValue("eventclass_id") + number);
                } else {
                    eventClassIdAndNumbers.add(eventClassIdAndNumber);
                    // 字段id对应字段名称
                    final Map<String, String> numberAndName = eventClassIdAndnumberAndName.get(eventClassId);
                    Long orgId = (Long)entity.getValue("org_id");
                    // The payload is parsed again into a new map. The basedata, assistant and
                    // boolean conversions below change that map, and it is written back to
                    // `data_tag` at the end.
                    final Map<String, Object> eventdata = SerializationUtils.fromJsonString((String)entity.getValue("data_tag"), Map.class);
                    // A null or empty payload is an error. No further checks run for that row, and
                    // it is never passed to the must-input stage.
                    if (eventdata == null || eventdata.isEmpty()) {
                        this.addErrorMessage(entity, ResManager.loadKDString("没有录入数据", "AiEventSaveValidator_0", "fi-ai-opplugin",
                            new Object[0]));
                        lockIds.add(entity.getValue("eventclass_id") + number);
                    } else {
                        // A record whose number already has a tracker for its class is rejected,
                        // and `continue` skips the format checks, the conversion and the
                        // must-input stage for it.
                        if (hasVoucherEvts != null && !hasVoucherEvts.isEmpty()) {
                            // 判断外部数据是否已经生成单据
                            final Set<String> hasVchEvtIdSet = hasVoucherEvts.get(eventClassId);
                            if (hasVchEvtIdSet != null && hasVchEvtIdSet.contains(entity.getDataEntity().getString("number"))) {
                                addErrorMessage(entity, ResManager.loadKDString("外部数据已生成凭证", "AiEventSaveValidator_1", "fi-ai-opplugin",
                                    new Object[0]));
                                lockIds.add(entity.getValue("eventclass_id") + number);
                                continue;
                            }
                        }

                        // 校验表单字段的值是否正确
                        // 各字段对应字段类型 标签(唯一)的字段名称 标签的字段名称 【字段类型】
                        final Map<String, Map<String, String>> fieldtypes = numberAndFieldtypes.get(eventClassId);
                        for (Map.Entry<String, Map<String, String>> entry : fieldtypes.entrySet()) {
                            String entityName = entry.getKey();
                            String hedaname = "head" + ((DynamicObject)entity.getValue("eventclass")).getString("number");
                            if (hedaname.equals(entityName)) {
                                for (Map.Entry<String, String> fieldInfo : entry.getValue().entrySet()) {
                                    String fieldName = fieldInfo.getKey();// 字段名
                                    String fieldValue = fieldInfo.getValue();// 字段类型
                                    // Absent or empty values are not format-checked here. Whether
                                    // they were required is decided by the must-input stage.
                                    if (!eventdata.containsKey(fieldName) || !StringUtils.isNotEmptyEx(eventdata.get(fieldName) + "")){
                                        continue;
                                    }
                                    // Besides returning a message, `getFormatMessage` rewrites
                                    // boolean values in the map it is given to "1" or "0".
                                    String formatMessage = getFormatMessage(eventdata, fieldName, fieldValue, numberAndName);
                                    if (StringUtils.isNotEmptyEx(formatMessage)) {
                                        addErrorMessage(entity, formatMessage);
                                        lockIds.add(entity.getValue("eventclass_id") + number);
                                    }
                                }
                            } else { // 分录
                                for (Map.Entry<String, String> fieldInfo : entry.getValue().entrySet()) {
                                    String fieldName = fieldInfo.getKey();// 字段名
                                    String fieldValue = fieldInfo.getValue();// 字段类型
                                    if (eventdata.containsKey(entityName)) {
                                        List<Map<String, Object>> list = (List<Map<String, Object>>)eventdata.get(entityName);
                                        for (Map<String, Object> map : list) {
                                            // Each entry row is checked on its own, so a single
                                            // record can collect one format error per bad cell.
                                            if (!map.containsKey(fieldName) || !StringUtils.isNotEmptyEx(map.get(fieldName) + ""))
                                                continue;
                                            String formatMessage = getFormatMessage(map, fieldName, fieldValue, numberAndName);
                                            if (StringUtils.isNotEmptyEx(formatMessage)) {
                                                addErrorMessage(entity, formatMessage);
                                                lockIds.add(entity.getValue("eventclass_id") + number);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // 校验基础资料有效性并将number换成id
                        final Map<String, Map<String, String>> baseDataInfo = classIdAndBasedataInfo.get(eventClassId);
                        for (Map.Entry<String, Map<String, String>> entry : baseDataInfo.entrySet()) {
                            String entityName = entry.getKey();
                            String hedaname = "head" + ((DynamicObject)entity.getValue("eventclass")).getString("number");
                            if (hedaname.equals(entityName)) {// 单据头
                                for (Map.Entry<String, String> fieldInfo : entry.getValue().entrySet()) {
                                    String fieldName = fieldInfo.getKey();// 字段名
                                    String baseDataEntityName = fieldInfo.getValue();// 基础资料字段类型名
                                    Object baseDataNumber = eventdata.get(fieldName);
                                    // An absent or empty header field is set to 0L, so the stored
                                    // payload always holds a numeric value for every basedata
                                    // field.
                                    if (!eventdata.containsKey(fieldName)
                                        || !StringUtils.isNotEmptyEx(baseDataNumber + "")){
                                        eventdata.put(fieldName, 0L);
                                        continue;
                                    }

                                    Long id = 0L;
                                    // Any missing level in the lookup leaves the id at 0. A number
                                    // that is absent from the inner map gives null, and both cases
                                    // are treated as not found below.
                                    final Map<Long, Map<String, Long>> orgMap = basedataCache.get(baseDataEntityName);
                                    if (orgMap != null) {
                                        final Map<String, Long> numberMap = orgMap.get(orgId);
                                        if (numberMap != null) {
                                            id = numberMap.get(baseDataNumber + "");
                                        }
                                    }

                                    // The value is written even when it is 0 or null, so the
                                    // payload never keeps the original number text for this field.
                                    eventdata.put(fieldName, id); // 可能是0也可能是id
                                    // The message names the field, its alias from `numberAndName`,
                                    // and the number that could not be resolved.
                                    if (id == null || id == 0) {// 没有找到
                                        addErrorMessage(entity, String.format(ResManager.loadKDString(
                                            "字段“%1$s”和字段“%2$s”的基础资料编码“%3$s”不合法。", "AiEventSaveValidator_7", "fi-ai-opplugin",
                                            new Object[0]), fieldName, numberAndName.get(fieldName), baseDataNumber));
                                        lockIds.add(entity.getValue("eventclass_id") + number);
                                    }
                                }
                            } else {// 分录
                                for (Map.Entry<String, String> fieldInfo : entry.getValue().entrySet()) {
                                    String fieldName = fieldInfo.getKey();// 字段名
                                    String baseDataEntityName = fieldInfo.getValue();// 基础资料字段类型名
                                    if (eventdata.containsKey(entityName)) {// 分录
                                        List<Map<String, Object>> list = (List<Map<String, Object>>)eventdata.get(entityName);
                                        for (Map<String, Object> map : list) {
                                            Object baseDataNumber = map.get(fieldName);
                                            if (!map.containsKey(fieldName)
                                                || !StringUtils.isNotEmptyEx(baseDataNumber + "")){
                                                // Empty entry cells become 0L, the same as empty
                                                // header fields.
                                                map.put(fieldName, 0L);
                                                continue;
                                            }

                                            Long id = 0L;
                                            final Map<Long, Map<String, Long>> orgMap = basedataCache.get(baseDataEntityName);
                                            if (orgMap != null) {
                                                final Map<String, Long> numberMap = orgMap.get(orgId);
                                                if (numberMap != null) {
                                                    id = numberMap.get(baseDataNumber + "");
                                                }
                                            }
                                            // The entry row map is changed in place, and that row
                                            // belongs to the list inside `eventdata`, so the
                                            // change reaches the serialized payload.
                                            map.put(fieldName, id);// 可能是0也可能是id
                                            if (id == null || id == 0) {// 没有找到
                                                addErrorMessage(entity, String.format(ResManager.loadKDString(
                                                    "字段“%1$s”和字段“%2$s”的基础资料编码“%3$s”不合法。", "AiEventSaveValidator_7", "fi-ai-opplugin",
                                                    new Object[0]), fieldName, numberAndName.get(fieldName), baseDataNumber));
                                                lockIds.add(entity.getValue("eventclass_id") + number);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // 校验辅助资料是否有效，并将number换成id
                        final Map<String, Map<String, Long>> assassdataInfo = classIdAndAssassdataInfo.get(eventClassId);
                        for (Map.Entry<String, Map<String, Long>> entry : assassdataInfo.entrySet()) {
                            String entityName = entry.getKey();
                            String hedaname = "head" + ((DynamicObject)entity.getValue("eventclass")).getString("number");
                            if (hedaname.equals(entityName)) {// 单据头
                                for (Map.Entry<String, Long> fieldInfo : entry.getValue().entrySet()) {
                                    String fieldName = fieldInfo.getKey();// 字段名
                                    Long assTypeID = fieldInfo.getValue();// 辅助资料类型
                                    Object assNumber = eventdata.get(fieldName);
                                    if (!eventdata.containsKey(fieldName)
                                        || !StringUtils.isNotEmptyEx(assNumber + "")){
                                        // Absent or empty assistant header values become 0L and
                                        // are not reported here.
                                        eventdata.put(fieldName, 0L);
                                        continue;
                                    }

                                    Long id = 0L;
                                    final Map<Long, Map<String, Long>> orgMap = assdataCache.get(assTypeID);
                                    if (orgMap != null) {
                                        final Map<String, Long> numberMap = orgMap.get(orgId);
                                        if (numberMap != null) {
                                            id = numberMap.get(assNumber + "");
                                        }
                                    }

                                    // The id, 0 or null is stored, replacing the assistant number
                                    // text.
                                    eventdata.put(fieldName, id); // 可能是0也可能是id
                                    if (id == null || id == 0) {
                                        addErrorMessage(entity, String.format(ResManager.loadKDString(
                                            "字段“%1$s”和字段“%2$s”的辅助资料编码“%3$s”不合法。",
                                            "AiEventSaveValidator_8", "fi-ai-opplugin", new Object[0]),
                                            fieldName, numberAndName.get(fieldName), assNumber));
                                        lockIds.add(entity.getValue("eventclass_id") + number);
                                    }
                                }
                            } else {// 分录
                                for (Map.Entry<String, Long> fieldInfo : entry.getValue().entrySet()) {
                                    String fieldName = fieldInfo.getKey();// 字段名
                                    Long assTypeID = fieldInfo.getValue();// 辅助资料类型
                                    if (eventdata.containsKey(entityName)) {// 分录
                                        List<Map<String, Object>> list = (List<Map<String, Object>>)eventdata.get(entityName);
                                        for (Map<String, Object> map : list) {
                                            Object assNumber = map.get(fieldName);
                                            if (!map.containsKey(fieldName)
                                                || !StringUtils.isNotEmptyEx(assNumber + "")){
                                                // Empty assistant entry cells become 0L.
                                                map.put(fieldName, 0L);
                                                continue;
                                            }

                                            Long id = 0L;
                                            final Map<Long, Map<String, Long>> orgMap = assdataCache.get(assTypeID);
                                            if (orgMap != null) {
                                                final Map<String, Long> numberMap = orgMap.get(orgId);
                                                if (numberMap != null) {
                                                    id = numberMap.get(assNumber + "");
                                                }
                                            }
                                            // The row map is updated in place, so the converted id
                                            // is part of the payload that gets serialized.
                                            map.put(fieldName, id);// 可能是0也可能是id
                                            if (id == null || id == 0) {// 没有找到
                                                addErrorMessage(entity, String.format(ResManager.loadKDString(
                                                    "字段“%1$s”和字段“%2$s”的辅助资料编码“%3$s”不合法。",
                                                    "AiEventSaveValidator_8", "fi-ai-opplugin", new Object[0]),
                                                    fieldName, numberAndName.get(fieldName), assNumber));
                                                lockIds.add(entity.getValue("eventclass_id") + number);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // 数据存储 结构有变
                        entity.setValue("data_tag", SerializationUtils.toJsonString(eventdata));
                        // The value read here is the class id, so `eventDataMap` is grouped by
                        // class id, which matches the keys of `allFieldMap`. Rows that got format
                        // or reference errors above are still added, so they can also receive a
                        // must-input message.
                        Object eventClassNumber = entity.getValue("eventclass_id");
                        List<AiEventData> dataList = eventDataMap.get(eventClassNumber);
                        if (dataList == null) {
                            dataList = new ArrayList<>();
                            eventDataMap.put(eventClassNumber, dataList);
                        }
                        // `AiEventData` is built after `data_tag` was rewritten, so the must-input
                        // stage sees converted ids and "1"/"0" booleans, not the raw input.
                        DynamicObject dy = entity.getDataEntity();
                        AiEventData data = new AiEventData();
                        data.setNumber(dy.getString("number"));
                        data.setOrgId(dy.getLong("org_id"));
                        data.setData_tag(dy.getString("data_tag"));
                        dataList.add(data);
                    }
                }

            }

            // The start time is logged so the must-input stage can be timed from the log.
            logger.info("--aievent--必录校验开始：" + System.currentTimeMillis());
            // Must-input messages from every class are gathered here, keyed by class id plus
            // number, so they can be matched back to entities in one pass.
            final Map<String, String> allInfo = new HashMap<>();
            for (Map.Entry<Object, List<AiEventData>> dataEntry : eventDataMap.entrySet()) {
                Long eventClassPK = (Long)dataEntry.getKey();
                // Classes with no must-input fields need no validator.
                if(allFieldMap.get(eventClassPK) == null){
                    continue;
                }
                try {
                    // One validator runs per class, receiving that class's fields and expressions,
                    // its records and the field-alias map used in its messages.
                    AiEventClassMustInputValidator validator =
                        new AiEventClassMustInputValidator(allFieldMap.get(eventClassPK), eventClassPK, dataEntry.getValue(), eventClassIdAndnumberAndName.get(eventClassPK));

                    // Messages are keyed by class id plus event number and matched back to rows the same way below.
                    final Map<String, String> msg = validator.validateMustInput();
                    for (Map.Entry<String, String> entry : msg.entrySet()) {
                        // The validator's keys are record numbers. Adding the class id in front
                        // makes keys like "1001E01", the same form as the lock keys.
                        allInfo.put(eventClassPK + entry.getKey(), entry.getValue());
                    }
                }
                catch (Exception e){
                    // Only the first record's key is added here. The loop below still adds every
                    // key that has a message to `lockIds`, and each record of the failed class
                    // gets one, so all of them end up unlocked.
                    lockIds.add(eventClassPK + dataEntry.getValue().get(0).getNumber());
                    // Every record of the class gets the generic failure message, because the
                    // validator's partial result is not available.
                    for (AiEventData failed : dataEntry.getValue()) {
                        allInfo.put(eventClassPK + failed.getNumber(), ResManager.loadKDString("必录校验失败。", "AiEventSaveValidator_12", "fi-ai-opplugin",
                            new Object[0]));
                    }
                }
            }

            logger.info("--aievent--必录校验结束：" + System.currentTimeMillis());
            for (final ExtendedDataEntity entity : entities) {
                // The number is cast straight to String, and the key is built exactly as in
                // `allInfo`.
                String number = (String)entity.getValue("number");
                String infoKey = entity.getValue("eventclass_id") + number;
                if (allInfo.containsKey(infoKey)) {
                    this.addErrorMessage(entity, allInfo.get(infoKey));
                    // Rows that fail the must-input stage have their lock key queued for release,
                    // just like rows with earlier errors.
                    lockIds.add(infoKey);
                }
            }

            // Only the keys of rows that got errors are released. Rows that passed keep their
            // locks under the option variable set earlier.
            if (!lockIds.isEmpty()){
                // 如果有报错数据就在此进行解锁
                MutexRequireUtil.batchReleaseForScheme(lockIds, "ai_event");
            }
        }
    }

    /**
     * Checks one value against its declared field type and returns a formatted error, or an empty
     * string when the value is acceptable. It also rewrites boolean values in the given map as a
     * side effect.
     */
    private String getFormatMessage(Map<String, Object> eventdata, String fieldName, String fieldType, Map<String, String> numberAndName) {
        Object obj = eventdata.get(fieldName);
        String message = "";
        // Switching on a String throws `NullPointerException` when it is null, so `fieldType` must
        // be set for every field in the class metadata.
        switch (fieldType) {
            case "txt":
            case "basedata":
            case "event":
                // These types must arrive as JSON strings. For example, the number 5 sent for a
                // txt field is reported as badly formatted.
                if (!(obj instanceof String)) {
                    message = String.format(ResManager.loadKDString("字段“%1$s”和字段“%2$s”的数据格式不正确。",
                        "AiEventSaveValidator_10", "fi-ai-opplugin", new Object[0]), fieldName,
                        numberAndName.get(fieldName));// 字段格式不正确
                }
                break;
            case "number":
                // Java number types pass directly. Any other value passes if its text parses as a
                // double, so "12.5" and "1e3" are accepted while "abc" fails.
                if (!(obj instanceof BigDecimal) && !(obj instanceof Integer) && !(obj instanceof Double)  && !(obj instanceof Long)) {
                    try {
                        // Text that is empty by `isEmptyEx` is not parsed and is accepted.
                        if(!StringUtils.isEmptyEx(obj.toString())){
                            Double.parseDouble(obj.toString());
                        }
                    } catch (Exception e) {
                        message = String.format(ResManager.loadKDString("字段“%1$s”和字段“%2$s”的数据格式不正确。",
                            "AiEventSaveValidator_10", "fi-ai-opplugin", new Object[0]), fieldName,
                            numberAndName.get(fieldName));// 字段格式不正确
                    }
                }
                break;
            case "date":
                String dateStr = obj + "";
                // A new formatter is made on every call because `SimpleDateFormat` is not
                // thread-safe.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // `parse(String)` only needs a leading part of the text to match the pattern,
                    // and it is lenient by default. A null value becomes the text "null", which
                    // fails.
                    sdf.parse(dateStr);
                } catch (ParseException e) {
                    message = String.format(ResManager.loadKDString("字段“%1$s”和字段“%2$s”的数据格式不正确。",
                        "AiEventSaveValidator_10", "fi-ai-opplugin", new Object[0]), fieldName,
                        numberAndName.get(fieldName));// 字段格式不正确
                }
                break;
            case "boolean":
                // Boolean objects and the exact strings "true" or "false" are accepted. Any other
                // value, such as "yes", is reported.
                if (!(obj instanceof Boolean) && !"false".equals(obj) && !"true".equals(obj)) {
                    message = String.format(ResManager.loadKDString("字段“%1$s”和字段“%2$s”的数据格式不正确。",
                        "AiEventSaveValidator_10", "fi-ai-opplugin", new Object[0]), fieldName,
                        numberAndName.get(fieldName));// 字段格式不正确
                }
                // The value is always converted, even after an error: text that
                // `Boolean.parseBoolean` reads as true, ignoring case, becomes "1", and everything
                // else becomes "0".
                Object value = Boolean.parseBoolean(obj + "")? "1" : "0";
                eventdata.put(fieldName, value);
                break;
            // Other types, such as assistant or entry, have no format check here.
            default:
                break;
        }
        return message;
    }

    // 获取各表单字段名称对应的字段类型
    private Map<Long, Map<String, Map<String, String>>> getNumberAndFieldtypes(DynamicObject[] dyns) {
        // For each class id, this maps the header key ("head" plus the class number) to its field
        // names and types, and each entry's field name to its child fields' names and types.
        // `validate` walks this structure to pick which part of the payload each check reads.
        Map<Long, Map<String, Map<String, String>>> numberAndFieldtypes = new HashMap<>(dyns.length);
        for (DynamicObject dyn : dyns) {
            Map<String, Map<String, String>> map = new HashMap<>();
            DynamicObjectCollection fieldentryentity = dyn.getDynamicObjectCollection("fieldentryentity");
            String headname = "head" + dyn.getString("number");
            for (DynamicObject fieldentry : fieldentryentity) {
                String fieldtype = fieldentry.getString("fieldtype");
                // The entry row itself is not recorded as a field. Only its children are, under
                // the entry's own field name.
                if ("entry".equals(fieldtype)) {
                    String entityName = fieldentry.getString("fieldname");
                    DynamicObjectCollection entryentity = fieldentry.getDynamicObjectCollection("entryentity");
                    for (DynamicObject entry : entryentity) {
                        // The inner map for this entry is created on its first child and reused
                        // for the rest.
                        if (map.containsKey(entityName)) {
                            map.get(entityName).put(entry.getString("entryfieldname"), entry.getString("entryfieldtype"));
                        } else {
                            Map<String, String> numberAndType = new HashMap<>();
                            numberAndType.put(entry.getString("entryfieldname"), entry.getString("entryfieldtype"));
                            map.put(entityName, numberAndType);
                        }
                    }
                } else {
                    // Every non-entry field goes under the single header key, whatever its type.
                    if (map.containsKey(headname)) {
                        map.get(headname).put(fieldentry.getString("fieldname"), fieldentry.getString("fieldtype"));
                    } else {
                        Map<String, String> numberAndType = new HashMap<>();
                        numberAndType.put(fieldentry.getString("fieldname"), fieldentry.getString("fieldtype"));
                        map.put(headname, numberAndType);
                    }
                }
            }
            // Keyed by the class's "id" value, which is the same id `validate` reads from
            // `eventclass_id`.
            numberAndFieldtypes.put(dyn.getLong("id"), map);
        }
        return numberAndFieldtypes;
    }

    // 获取辅助资料字段名称对应的辅助资料ID
    private Map<Long, Map<String, Map<String, Long>>> getClassIdAndAssassdataInfo(DynamicObject[] dyns) {
        // Like the basedata builder below, except it keeps only fields of type "assistant" and
        // stores the assistant type id from `assistant.id`, or `entryassistant.id` for entry
        // children.
        Map<Long, Map<String, Map<String, Long>>> classIdAndAssassdataInfo = new HashMap<>(dyns.length);
        for (DynamicObject dyn : dyns) {
            Map<String, Map<String, Long>> assassInfo = new HashMap<>();
            // 获取辅助资料信息
            String headname = "head" + dyn.getString("number");
            DynamicObjectCollection fieldentryentity = dyn.getDynamicObjectCollection("fieldentryentity");
            for (DynamicObject fieldentry : fieldentryentity) {
                String fieldtype = fieldentry.getString("fieldtype");
                // Header assistant fields go under "head" plus the class number, which matches the
                // key that `validate` rebuilds.
                if ("assistant".equals(fieldtype)) {
                    if (assassInfo.containsKey(headname)) {
                        assassInfo.get(headname).put(fieldentry.getString("fieldname"), fieldentry.getLong("assistant.id"));
                    } else {
                        Map<String, Long> map = new HashMap<>();
                        map.put(fieldentry.getString("fieldname"), fieldentry.getLong("assistant.id"));
                        assassInfo.put(headname, map);
                    }
                } else if("entry".equals(fieldtype)){
                    DynamicObjectCollection entryentity = fieldentry.getDynamicObjectCollection("entryentity");
                    String entityName = fieldentry.getString("fieldname");
                    for(DynamicObject entry : entryentity){
                        // The entry's child type is read into `fieldtype`, overwriting the
                        // parent's value, which is only used in the branch tests above.
                        fieldtype = entry.getString("entryfieldtype");
                        if ("assistant".equals(fieldtype)) {
                            if (assassInfo.containsKey(entityName)) {
                                assassInfo.get(entityName).put(entry.getString("entryfieldname"), entry.getLong("entryassistant.id"));
                            } else {
                                Map<String, Long> map = new HashMap<>();
                                map.put(entry.getString("entryfieldname"), entry.getLong("entryassistant.id"));
                                assassInfo.put(entityName, map);
                            }
                        }
                    }
                }
            }
            // The primary key is converted to Long through its text, so this works whatever
            // numeric type `getPkValue` returns.
            classIdAndAssassdataInfo.put(Long.valueOf(dyn.getPkValue() + ""), assassInfo);
        }
        return classIdAndAssassdataInfo;
    }

    // 获取基础资料字段名称对应的基础资料名称
    private Map<Long, Map<String, Map<String, String>>> getClassIdAndBasedataInfo(DynamicObject[] dyns) {
        // Keeps only fields of type "basedata" and maps each to the basedata entity name from
        // `refobj.id`, or `entryrefobj.id` for entry children. That name is passed as the entity
        // to `BaseDataServiceHelper.queryBaseData`.
        Map<Long, Map<String, Map<String, String>>> classIdAndBasedataInfo = new HashMap<>(dyns.length);
        for (DynamicObject dyn : dyns) {
            Map<String, Map<String, String>> basedataInfo = new HashMap<>();
            // 获取基础资料信息
            String headname = "head" + dyn.getString("number");
            DynamicObjectCollection fieldentryentity = dyn.getDynamicObjectCollection("fieldentryentity");
            for (DynamicObject fieldentry : fieldentryentity) {
                String fieldtype = fieldentry.getString("fieldtype");
                // Header basedata fields are grouped under "head" plus the class number.
                if ("basedata".equals(fieldtype)) {
                    if (basedataInfo.containsKey(headname)) {
                        basedataInfo.get(headname).put(fieldentry.getString("fieldname"), fieldentry.getString("refobj.id"));
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put(fieldentry.getString("fieldname"), fieldentry.getString("refobj.id"));
                        basedataInfo.put(headname, map);
                    }
                } else if("entry".equals(fieldtype)){
                    DynamicObjectCollection entryentity = fieldentry.getDynamicObjectCollection("entryentity");
                    String entityName = fieldentry.getString("fieldname");
                    for(DynamicObject entry : entryentity){
                        fieldtype = entry.getString("entryfieldtype");
                        // Entry children with any other type are ignored, so the entry gets a key
                        // here only if it has at least one basedata child.
                        if ("basedata".equals(fieldtype)) {
                            if (basedataInfo.containsKey(entityName)) {
                                basedataInfo.get(entityName).put(entry.getString("entryfieldname"), entry.getString("entryrefobj.id"));
                            } else {
                                Map<String, String> map = new HashMap<>();
                                map.put(entry.getString("entryfieldname"), entry.getString("entryrefobj.id"));
                                basedataInfo.put(entityName, map);
                            }
                        }
                    }
                }
            }
            // The class id is stored through its text, the same way as in the assistant builder,
            // so both maps use Long keys.
            classIdAndBasedataInfo.put(Long.valueOf(dyn.getPkValue() + ""), basedataInfo);
        }
        return classIdAndBasedataInfo;
    }

    // 获取所有已经生成单据的外部单
    private Map<Object, Set<String>> getBuildVoucher(Map<Object, Set<String>> eventNumberMap) {
        // For each class, this finds existing `ai_event` records with the given numbers and
        // `status` '1', then finds which of them appear as `sourcebillid` in `ai_daptracker` with
        // bill type `ai_event`. It returns those numbers grouped by class.
        Map<Object, Set<String>> evtMap = new HashMap<>();

        // One filter list is reused for both queries of each class and cleared between uses, so no
        // condition carries over to the next class.
        List<QFilter> qFilters = new ArrayList<>(eventNumberMap.size());
        Map<Object, String> idNumMap = new HashMap<>();
        for(Map.Entry<Object, Set<String>> entry : eventNumberMap.entrySet()) {
            qFilters.add(new QFilter("eventclass", "=", entry.getKey()));
            qFilters.add(new QFilter("number", "in", entry.getValue()));
            // The status is compared with the char '1', not the String "1".
            qFilters.add(new QFilter("status", "=", '1'));

            DynamicObjectCollection dyns = QueryServiceHelper.query("ai_event", "id,number", qFilters.toArray(new QFilter[0]));
            List<Object> idList = new ArrayList<>();
            for (DynamicObject dyn : dyns) {
                idList.add(dyn.get("id"));
                idNumMap.put(dyn.get("id"), dyn.getString("number"));
            }
            // When no existing record matches, the tracker query is skipped and the class gets no
            // entry in the result.
            if(idList.isEmpty()){
                qFilters.clear();
                continue;
            }

            qFilters.clear();
            qFilters.add(new QFilter("billtype.number", "=", "ai_event"));
            qFilters.add(new QFilter("sourcebillid", "in", idList));
            DynamicObjectCollection traColl = QueryServiceHelper.query("ai_daptracker", "sourcebillid", qFilters.toArray(new QFilter[0]));
            // Once records exist, the class gets a set even if no tracker rows are found, so the
            // caller may see an empty set. That just means nothing matches.
            final Set<String> evtNumberSet = evtMap.computeIfAbsent(entry.getKey(), key -> new HashSet<>());
            for (DynamicObject tra : traColl) {
                // Tracker rows are mapped back to record numbers through `idNumMap`, which was
                // filled from the first query for this class.
                evtNumberSet.add(idNumMap.get(tra.getLong("sourcebillid")));
            }

            qFilters.clear();
            // `idNumMap` is cleared per class so ids from one class cannot match tracker rows of
            // another.
            idNumMap.clear();
        }

        return evtMap;
    }

    /**
     * For each class, this maps every must-input field name to the condition expression that
     * `AiEventUtil.getFilterExpression` builds from its stored description. Header and entry
     * fields share one map per class, and classes with no must-input field are left out.
     */
    private Map<Long, Map<String, String>> getFieldMap(DynamicObject[] dyns, String type) {
        final Map<Long, Map<String, String>> map = new HashMap<>(6);
        if (dyns != null && dyns.length > 0) {
            for (DynamicObject dyn : dyns) {
                // The primary key is cast straight to Long, so it must already be a Long here.
                Long eventClassId = (Long)dyn.getPkValue();
                // The class's entity type is looked up once per class and used to turn every
                // description into an expression.
                MainEntityType eventClassType = AiEventMetaUtil.getEntityType(eventClassId);
                DynamicObjectCollection fieldEntrys = dyn.getDynamicObjectCollection("fieldentryentity");
                for (DynamicObject fieldEntry : fieldEntrys) {
                    // A non-entry field is included when it is flagged `ismustinput`, whatever the
                    // `type` argument is.
                    if (!"entry".equals(fieldEntry.getString("fieldtype")) && fieldEntry.getBoolean("ismustinput")) {
                        if (map.containsKey(eventClassId)) {
                            String desc = fieldEntry.getString("mustinputformuladesc_tag");
                            String expression = AiEventUtil.getFilterExpression(desc, eventClassType);
                            map.get(eventClassId).put(fieldEntry.getString("fieldname"), expression);
                        } else {
                            final Map<String, String> set = new HashMap<>();
                            map.put(eventClassId, set);
                            String desc = fieldEntry.getString("mustinputformuladesc_tag");
                            String expression = AiEventUtil.getFilterExpression(desc, eventClassType);
                            set.put(fieldEntry.getString("fieldname"), expression);
                        }
                    } else if ("entry".equals(fieldEntry.getString("fieldtype")) && fieldEntry.getBoolean("ismustinput") && ALL_MUSTINP.equals(type)) {
                        final DynamicObjectCollection entryfields = fieldEntry.getDynamicObjectCollection("entryentity");
                        for (final DynamicObject entryfield : entryfields) {
                            if (entryfield.getBoolean("entryismustinput")) {
                                final String entryfieldname = entryfield.getString("entryfieldname");
                                // The class's map may already exist from a header field, in which
                                // case entry fields are added to it. Otherwise the map is created
                                // here.
                                if (map.containsKey(eventClassId)) {
                                    Map<String, String> entryMap = map.get(eventClassId);
                                    String desc = entryfield.getString("entrymustinputformuladesc_tag");
                                    String expression = AiEventUtil.getFilterExpression(desc, eventClassType);
                                    entryMap.put(entryfieldname, expression);
                                } else {
                                    final Map<String, String> entryMap = new HashMap<>();
                                    String desc = entryfield.getString("entrymustinputformuladesc_tag");
                                    String expression = AiEventUtil.getFilterExpression(desc, eventClassType);
                                    entryMap.put(entryfieldname, expression);
                                    map.put(eventClassId, entryMap);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The returned map is empty when `dyns` is null or empty.
        return map;
    }
}
