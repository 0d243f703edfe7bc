/*
 * Exports accounting rule configurations into zip entries and imports them into another system. On
 * export, a lazy iterator loads each rule from cache, records an id-to-number pair for every
 * referenced record (event rule, account purposes, group merge rules, event line types, base data)
 * and names the entry by the rule number. On import, an entry is deserialized, its stored numbers
 * are resolved to ids in the target system, and the references are checked. If no check fails at
 * Error level, the rule is copied, saved and published in one transaction. The result pairs a log
 * level with the messages for the task log.
 */
package kd.fi.v2.fah.migration.acctrule;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.zip.ZipFile;
import kd.bos.zip.model.FileHeader;
import kd.bos.zip.model.ZipParameters;
import kd.fi.ai.util.IOUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.cacheservice.AcctRuleCfgCacheService;
import kd.fi.v2.fah.cache.cacheservice.FAHDataCacheMgr;
import kd.fi.v2.fah.constant.enums.AppVersionEnum;
import kd.fi.v2.fah.converters.basedata.IDConverterHelper;
import kd.fi.v2.fah.dao.event.FahAcctRuleDaoImpl;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.dto.AcctRuleCheckError;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.migration.common.IMigrationDataProcessor;
import kd.fi.v2.fah.migration.enums.MigrateDataTypeEnum;
import kd.fi.v2.fah.migration.zip.AbstractZipMigrationHandler;
import kd.fi.v2.fah.models.event.acctrule.AcctInfo;
import kd.fi.v2.fah.models.event.acctrule.AcctPurposeCollection;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;
import kd.fi.v2.fah.utils.DynamicExtractFieldValueSetDataHelper;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public class AcctRuleZipMigrationHandler extends AbstractZipMigrationHandler<AcctRuleCfg>
    implements IMigrationDataProcessor<ZipFile, AcctRuleCfg> {

    /**
     * Shared, stateless iterator returned for null or empty key collections, so no anonymous
     * iterator is built for them.
     */
    private static final Iterator<PairTuple<AcctRuleCfg, ZipParameters>> emptyIterator
        = Collections.<PairTuple<AcctRuleCfg, ZipParameters>>emptyList().iterator();

    protected Set<String> skipPublishModels = new HashSet<>();

    public AcctRuleZipMigrationHandler() {
        // The category is the simple class name, AcctRuleCfg, and getMigrateDataCategory returns
        // it.
        this.migrateDataCategory = AcctRuleCfg.class.getSimpleName();
    }

    /**
     * Empties the skip set so names from one migration run do not carry into the next.
     */
    public void reset() {
        skipPublishModels.clear();
    }

    /**
     * The data version is the numeric code of the latest app version, written as a string.
     */
    public String getDataVersion() {
        return String.valueOf(AppVersionEnum.getCurrentLastVersion().getCode());
    }

    /**
     * Each rule is loaded and its references resolved only when next is called, not when the
     * iterator is built.
     */
    protected <Long> Iterator<PairTuple<AcctRuleCfg, ZipParameters>> getMirgationData(Collection<Long> pks) {
        if (pks == null || pks.isEmpty()) {
            return emptyIterator;
        }
        return new Iterator<PairTuple<AcctRuleCfg, ZipParameters>>() {
            // The keys are copied into a new list, so later changes to the caller's collection do
            // not affect the iteration.
            final Iterator<Long> pkIds = new ArrayList<>(pks).iterator();
            final AcctRuleCfgCacheService cfgCacheService = FAHDataCacheMgr.instance.getAcctRuleCfgCacheService();

            // One parameter object and one pair are reused for every element: next overwrites the
            // rule, entry name and comment, so a caller must finish with a returned pair before
            // calling next again.
            private final ZipParameters zipParameter = new ZipParameters();
            private final PairTuple<AcctRuleCfg, ZipParameters> buffer = new PairTuple<>(null, zipParameter);

            @Override
            public boolean hasNext() {
                // True while keys remain, even when every remaining key is null or has no cached
                // rule; in that case next returns null.
                return pkIds.hasNext();
            }

            @Override
            public PairTuple<AcctRuleCfg, ZipParameters> next() {
                AcctRuleCfg acctRuleCfg;
                Long pk;
                // Null keys and keys with no cached rule are skipped until one loads; the first
                // rule that loads is returned.
                while (pkIds.hasNext()) {
                    if ((pk = pkIds.next()) != null && (acctRuleCfg = cfgCacheService.loadFromCache(pk)) != null) {
                        // Maps entity name to old id to number, so the importer can find matching
                        // ids by number, e.g. event rule 100 numbered EV01 is stored as
                        // fah_evt_gen_rule {100: EV01}.
                        Map<String, Map<java.lang.Long, String>> idAndNumMap = new HashMap<>(16);
                        // fah_evt_gen_rule
                        java.lang.Long eventRuleId = acctRuleCfg.getEventRuleId();
                        DynamicObject evtRule = QueryServiceHelper.queryOne
                                ("fah_evt_gen_rule", "number", new QFilter("id", "=", eventRuleId).toArray());
                        // A missing event rule simply leaves no entry for it in the map.
                        if (null != evtRule){
                            idAndNumMap.computeIfAbsent("fah_evt_gen_rule",t -> new HashMap<>())
                                    .put(eventRuleId, evtRule.getString("number"));
                        }
                        // fah_evt_accountpurpose、fah_groupmerge
                        BaseMutableArrayMapStorage<java.lang.Long, AcctPurposeCollection> collections =
                                (BaseMutableArrayMapStorage) acctRuleCfg.getCollections();
                        if (null != collections && !collections.isEmpty()) {
                            Set<java.lang.Long> acctPurposeIds = new HashSet<>(collections.size());
                            Set<java.lang.Long> groupMergeRuleIds = new HashSet<>(collections.size());
                            Set<java.lang.Long> eventLineRuleIds = new HashSet<>(8);
                            Map<java.lang.Long,java.lang.Long> evtLineIdAndTypeIds = new HashMap<>(8);
                            for (AcctPurposeCollection acctInfo : collections) {
                                acctPurposeIds.add(acctInfo.getAcctPurposeId());
                                AcctInfo[] acctInfos = acctInfo.getValues();
                                for (AcctInfo info : acctInfos) {
                                    // Entries with seq 0 carry a group merge rule; every other seq
                                    // carries an event line rule whose line type is looked up
                                    // below.
                                    if (info.getSeq() == 0) {
                                        groupMergeRuleIds.add(info.getGroupmergerule());
                                    }else{
                                        eventLineRuleIds.add(info.getEventLineRuleId());
                                    }
                                }
                            }
                            // One query per entity type by the collected ids; each row found adds
                            // its id and number, and ids with no row are left out.
                            DynamicObjectCollection accPurposeList = QueryServiceHelper.query
                                    ("fah_evt_accountpurpose", "id,number", new QFilter("id", "in", acctPurposeIds).toArray());
                            for (DynamicObject accPurpose : accPurposeList) {
                                idAndNumMap.computeIfAbsent("fah_evt_accountpurpose",t -> new HashMap<>())
                                        .put(accPurpose.getLong("id"), accPurpose.getString("number"));
                            }
                            DynamicObjectCollection groupMergeRuleList = QueryServiceHelper.query
                                    ("fah_groupmerge", "id,number", new QFilter("id", "in", groupMergeRuleIds).toArray());
                            for (DynamicObject groupMergeRule : groupMergeRuleList) {
                                idAndNumMap.computeIfAbsent("fah_groupmerge",t -> new HashMap<>())
                                        .put(groupMergeRule.getLong("id"), groupMergeRule.getString("number"));
                            }
                            // Line types are reached through the event rule lines: for each
                            // matched line, the line type's id and number and the link from line
                            // id to type id are both recorded.
                            DynamicObjectCollection evtRuleList =  QueryServiceHelper.query
                                    ("fah_evt_gen_rule", "evtrule_line.id,evtrule_line.entry_linetype.id,evtrule_line.entry_linetype.number",
                                            new QFilter("evtrule_line.id", "in", eventLineRuleIds).toArray());
                            for (DynamicObject evt : evtRuleList) {
                                idAndNumMap.computeIfAbsent("fah_evt_linetype",t -> new HashMap<>())
                                        .put(evt.getLong("evtrule_line.entry_linetype.id"), evt.getString("evtrule_line.entry_linetype.number"));
                                evtLineIdAndTypeIds.put(evt.getLong("evtrule_line.id"),evt.getLong("evtrule_line.entry_linetype.id"));
                            }
                            // Second pass over the same entries: each entry with a non-zero seq
                            // gets its line type id written back, or null when its line was not
                            // found.
                            for (AcctPurposeCollection acctInfo : collections) {
                                AcctInfo[] acctInfos = acctInfo.getValues();
                                for (AcctInfo info : acctInfos) {
                                    if (info.getSeq() != 0) {
                                        info.setEventLineTypeId(evtLineIdAndTypeIds.get(info.getEventLineRuleId()));
                                    }
                                }
                            }
                        }
                        BaseMutableArrayMapStorage<java.lang.Long, DynamicExtractFieldValueSetData> fieldCfgs =
                                acctRuleCfg.getDynamicExtractFieldCfgs();
                        // Base data ids referenced by the field configs are grouped by entity name
                        // first, then queried in one batch per entity; an entity with no numbers
                        // found adds no entry.
                        if (null != fieldCfgs && !fieldCfgs.isEmpty()) {
                            Map<String, Set<java.lang.Long>> basedataIdMap = new HashMap<>(16);
                            for (DynamicExtractFieldValueSetData fieldCfg : fieldCfgs) {
                                DynamicExtractFieldValueSetDataHelper.collectBaseDataId(fieldCfg,basedataIdMap);
                            }
                            for (Map.Entry<String, Set<java.lang.Long>> entry : basedataIdMap.entrySet()) {
                                Map<java.lang.Long, String> numberMap = DynamicExtractFieldValueSetDataHelper.batchQueryBaseDataNum(entry.getKey(),entry.getValue());
                                if (!numberMap.isEmpty()){
                                    idAndNumMap.put(entry.getKey(),numberMap);
                                }
                            }
                        }
                        // The number map (event rule, purposes, group merges, line types and base
                        // data) goes with every rule, as in EvtRuleZipMigrationHandler.
                        acctRuleCfg.setBasePropNumberMap(idAndNumMap);
                        // The entry name is derived from the rule number, and the entry comment
                        // holds the rule name.
                        zipParameter.setFileNameInZip(MigrateDataTypeEnum.Migrate_Data.buildFilePath(acctRuleCfg.getNumber()));
                        zipParameter.setFileComment(acctRuleCfg.getName());
                        buffer.setKey(acctRuleCfg);
                        return buffer;
                    }
                }
                // Reached only when none of the remaining keys loads a rule.
                return null;
            }
        };
    }


    @Override
    public Collection<String> initFromMigrationFile(ZipFile srcMigrationFile) {
        return null;
    }

    @Override
    public AcctRuleCfg parseFromMigrateFile(Integer dataVersion,
                                            FileHeader fileHeader, InputStream inputStream) {
        // A null stream, or content that isEmptyEx treats as empty, yields null; otherwise the
        // whole entry text is deserialized into AcctRuleCfg, and dataVersion and fileHeader are
        // not consulted.
        if (inputStream == null) {
            return null;
        }
        String fileBuffer = IOUtils.readFully(inputStream);
        if (StringUtils.isEmptyEx(fileBuffer)) {
            return null;
        }
        return FahSerializeHelper.getInstance().parse(fileBuffer, AcctRuleCfg.class);
    }

    @Override
    public PairTuple<LogLevelEnum, List<String>> processMigrationData
        (AcctRuleCfg srcData, BaseBackgroundTaskContext<Object> taskContext, Object... params) {
        // Null input gives null rather than a result pair.
        if (srcData == null) {
            return null;
        }
        srcData.getDynamicExtractFieldCfgs().rebuildIndex(0);
        // Starts at Info with an empty message list; the level is replaced at the end by Error or
        // Warning.
        PairTuple<LogLevelEnum, List<String>> result = new PairTuple<>(LogLevelEnum.Info, new LinkedList<>());
            /*
                当前规则是否存在
             */

        if (QueryServiceHelper.exists("fah_acctrule", new QFilter("number", "=", srcData.getNumber()).toArray())){
                // A rule with the same number already in fah_acctrule stops the import at once
                // with Fatal and one message naming the number; nothing is resolved or saved.
                return new PairTuple<>(LogLevelEnum.Fatal, Collections
                        .singletonList(ResManager.loadKDString("核算规则迁入失败，编码%s已存在，无法迁入。",
                                "AcctRuleZipMigrationHandler_0","fi-ai-business",
                                srcData.getNumber())));
        }

        Map<String, Map<java.lang.Long, String>> idAndNumMap = srcData.getBasePropNumberMap();

        // Without the number map written at export, no reference can be resolved, so null is
        // returned.
        if (null == idAndNumMap){
            return null;
        }
        // oldId-newId: oldId-newId
        Map<String, Map<java.lang.Long, java.lang.Long>> oldIdAndNewIdMap = new HashMap<>(idAndNumMap.size());
        //针对特殊的view数据（动态取值参考），按number查找新ID
        Map<java.lang.Long, String> referenceData = idAndNumMap.get("fah_dvf_ref_expr");
        // Reference expressions are matched by number in fah_dvf_ref_expr, and their exprdvfcfgid
        // becomes the new id; an old id whose number is not found gets no new id.
        if (null != referenceData && !referenceData.isEmpty()){
            QFilter filter = new QFilter("number", "in", referenceData.values());
            DynamicObjectCollection dynamicObjects = SysBasePropDataDaoImpl.queryBaseData
                    ("fah_dvf_ref_expr", null,
                            "exprdvfcfgid,number", new QFilter[]{filter});
            Map<String, java.lang.Long> numAndId = new HashMap<>(dynamicObjects.size());
            for (DynamicObject dyn : dynamicObjects) {
                numAndId.put(dyn.getString("number"), dyn.getLong("exprdvfcfgid"));
            }
            for (Map.Entry<java.lang.Long, String> entry : referenceData.entrySet()) {
                java.lang.Long newId = numAndId.get(entry.getValue());
                if (null != newId){
                    oldIdAndNewIdMap.computeIfAbsent("fah_dvf_ref_expr",t->new HashMap<>()).put(entry.getKey(),newId);
                }
            }
        }

        // Flex structures and reference expressions are left out; all other numbers are collected
        // first, finishCollect runs, and only then are numbers converted.
        IDConverterHelper idConverterHelper = new IDConverterHelper(null);
        for (Map.Entry<String, Map<java.lang.Long, String>> entry : idAndNumMap.entrySet()) {
            if (!"fah_flex_struc".equals(entry.getKey()) && !"fah_dvf_ref_expr".equals(entry.getKey())){
                for (Map.Entry<java.lang.Long, String> childEntry : entry.getValue().entrySet()) {
                    idConverterHelper.collectBasedataNumber(entry.getKey(),childEntry.getValue());
                }
            }
        }
        idConverterHelper.finishCollect();

        for (Map.Entry<String, Map<java.lang.Long, String>> entry : idAndNumMap.entrySet()) {
            if (!"fah_flex_struc".equals(entry.getKey())  && !"fah_dvf_ref_expr".equals(entry.getKey())){
                for (Map.Entry<java.lang.Long, String> childEntry : entry.getValue().entrySet()) {
                    // The first record returned is taken as the new id, e.g. EV01 found here as
                    // 900 gives fah_evt_gen_rule {100: 900}; a number with no match adds nothing.
                    List<Object> baseData = idConverterHelper.convertBasedataNumber(entry.getKey(), childEntry.getValue());
                    if (null != baseData && !baseData.isEmpty()){
                        oldIdAndNewIdMap.computeIfAbsent(entry.getKey(),t->new HashMap<>()).put(childEntry.getKey(),(java.lang.Long) baseData.get(0));
                    }
                }
            }
        }
        java.lang.Long eventRuleId = srcData.getEventRuleId();
        java.lang.Long newEventRule = AcctRuleMigrationCheckHelper.getBaseIdByOldId("fah_evt_gen_rule", eventRuleId, oldIdAndNewIdMap);
        // The old number is kept for the error message, since the new id may be null.
        String eveRuleNum = AcctRuleMigrationCheckHelper.getNumberById("fah_evt_gen_rule",eventRuleId,idAndNumMap);
        List<AcctRuleCheckError> errors = new ArrayList<>(8);
        // Both an unresolved id and a missing row for the new id add the same error, and the rule
        // then keeps its old event rule id.
        if (null == newEventRule){
            errors.add(new AcctRuleCheckError(srcData.getName(),ResManager.loadKDString("核算规则关联的事件规则%s不存在。","AcctRuleZipMigrationHandler_1",
                    "fi-ai-business",
                    eveRuleNum),true));
        }else {
            DynamicObject evtRule = QueryServiceHelper.queryOne
                    ("fah_evt_gen_rule", "group.id,group.name", new QFilter("id", "=", newEventRule).toArray());
            if (null == evtRule){
                errors.add(new AcctRuleCheckError(srcData.getName(),ResManager.loadKDString("核算规则关联的事件规则%s不存在。","AcctRuleZipMigrationHandler_1",
                        "fi-ai-business",
                        eveRuleNum),true));
            }else{
                // From here the rule points at the target event rule, whose group id becomes the
                // bill type of every value set in every field config.
                srcData.setEventRuleId(newEventRule);
                String group = evtRule.getString("group.id");
                //仅替换单据类型即可
                for (DynamicExtractFieldValueSetData fieldCfg : srcData.getDynamicExtractFieldCfgs()) {
                    for (DynamicExtractFieldValueSet valueSet : fieldCfg.getFieldValueSetList()) {
                        valueSet.setBillType(group);
                    }
                }
                // The group must appear as srcbilltype in fah_regbill; otherwise an error naming
                // the group is added, and the remaining checks still run.
                if (!QueryServiceHelper.exists("fah_regbill", new QFilter[] {
                        new QFilter("srcbilltype", "=",group)
                })){
                    errors.add(new AcctRuleCheckError(srcData.getName(),ResManager.loadKDString("来源单据%s未注册或已禁用，请检查单据接入注册列表。","AcctRuleZipMigrationHandler_2",
                            "fi-ai-business",evtRule.getString("group.name")),true));
                }
                // Further reference checks use both the stored numbers and the resolved ids, and
                // their errors are appended.
                List<AcctRuleCheckError> checkErrors = AcctRuleMigrationCheckHelper.dataCheck(srcData, idAndNumMap, oldIdAndNewIdMap);
                if (!checkErrors.isEmpty()){
                    errors.addAll(checkErrors);
                }
            }
        }
        // Every error message goes into the result, but only errors at Error level prevent saving.
        boolean existError = false;
        if (!errors.isEmpty()){
            for (AcctRuleCheckError error : errors) {
                if (LogLevelEnum.Error ==  error.getLogLevel()){
                    existError = true;
                }
                result.getValue().add(error.getMsg());
            }
        }
        if (!existError){
            // Copy, save and publish share one transaction; a failed publish or any exception
            // marks it for rollback, so the saved copy is not kept.
            try (TXHandle h = TX.required()) {
                try {
                    // The copy built for migration is what gets saved, and the copy's id is the
                    // one published.
                    AcctRuleCfg newAcctRule = EventRuleUtils.copyAcctRuleOfMigration(srcData);
                    FahAcctRuleDaoImpl.save(newAcctRule);
                    OperationResult operationResult = OperationServiceHelper.executeOperate
                            ("publish", "fah_acctrule", new Object[]{
                                            newAcctRule.getId()},
                                    OperateOption.create()
                            );
                    if (!operationResult.isSuccess()){
                            // The text is the operation message, or empty if that is null,
                            // followed with no separator by the error and validation messages
                            // joined by newlines, e.g. Failed with A and B gives FailedA\nB.
                            String errorMsg = operationResult.getMessage();
                            if (null == errorMsg){
                                errorMsg = "";
                            }
                            List<IOperateInfo> operateInfo = operationResult.getAllErrorOrValidateInfo();
                            if (null != operateInfo && !operateInfo.isEmpty()){
                                String errorStr = operateInfo.stream().
                                        map(IOperateInfo::getMessage)
                                        .collect(Collectors.joining("\n"));
                                errorMsg = errorMsg + errorStr;
                            }
                            result.getValue().add(errorMsg);
                            existError = true;
                            h.markRollback();
                    }
                } catch (Exception exception) {
                    // Any exception from copy, save or publish adds its message to the result and
                    // rolls back; it is not rethrown.
                    result.getValue().add(exception.getMessage());
                    existError = true;
                    h.markRollback();
                }
            }
        }
        // Any blocking error gives Error; otherwise the level is Warning, even when no message was
        // added, so a successful import never reports Info.
        if (existError){
            result.setKey(LogLevelEnum.Error);
        }else{
            result.setKey(LogLevelEnum.Warning);
        }
        return result;
    }

    @Override
    public Collection<String> completeMigrationProcess(ZipFile srcMigrationFile) {
        // No finishing step follows the zip import; an empty message list is returned.
        return Collections.emptyList();
    }

    /**
     * Entries are serialized and parsed as AcctRuleCfg.
     */
    protected Class<AcctRuleCfg> getSerializeClass() {
        return AcctRuleCfg.class;
    }

    public String getMigrateDataCategory() {
        return migrateDataCategory;
    }

}
