/*
 * Moves event rule configurations between environments as zip entries. On export, each rule is
 * loaded from the cache, and the numbers of the base data its ids point to are attached, so the
 * ids can be rebuilt elsewhere. On import, each parsed rule is checked against the current
 * environment's bill registration and metadata, then its base data ids are translated to local ids
 * by number. The rule is saved only when every check error is a warning. Errors from the
 * source-bill and field checks end the import at once. Base data mapping problems are collected so
 * that all of them can be reported together.
 */
package kd.fi.v2.fah.migration.evtrule;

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

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.zip.ZipFile;
import kd.bos.zip.model.FileHeader;
import kd.bos.zip.model.ZipParameters;
import kd.fi.ai.util.IOUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.cacheservice.EventRuleModelCfgCacheService;
import kd.fi.v2.fah.cache.cacheservice.FAHBusinessDataCacheMgr;
import kd.fi.v2.fah.constant.enums.AppVersionEnum;
import kd.fi.v2.fah.converters.basedata.IDConverterHelper;
import kd.fi.v2.fah.dao.BizDimGrpDao;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.dto.EvtRuleCheckError;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.migration.common.IMigrationDataProcessor;
import kd.fi.v2.fah.migration.enums.MigrateDataTypeEnum;
import kd.fi.v2.fah.migration.zip.AbstractZipMigrationHandler;
import kd.fi.v2.fah.models.event.eventrule.BizDimGetValueCfgDTO;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EventRuleLineCfg;
import kd.fi.v2.fah.models.event.eventrule.EventRuleLineGroup;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.models.event.eventrule.EvtLineDimGrpGetValueCfgCollection;
import kd.fi.v2.fah.models.event.eventrule.EvtRuleRelationDetailsDto;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;
import kd.fi.v2.fah.utils.DynamicExtractFieldValueSetDataHelper;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * Works as both the zip exporter (through the inherited handler) and the import processor for
 * EventRuleModelCfg entries.
 */
public class EvtRuleZipMigrationHandler extends AbstractZipMigrationHandler<EventRuleModelCfg> implements IMigrationDataProcessor<ZipFile, EventRuleModelCfg> {

    /**
     * Shared empty iterator, returned when export is asked for no primary keys, so no anonymous
     * iterator is built in that case.
     */
    private static final Iterator<PairTuple<EventRuleModelCfg, ZipParameters>> emptyIterator = Collections.EMPTY_LIST.iterator();

    /**
     * Sets the inherited category to the simple class name "EventRuleModelCfg", which
     * getMigrateDataCategory returns.
     */
    public EvtRuleZipMigrationHandler() {
        migrateDataCategory = EventRuleModelCfg.class.getSimpleName();
    }

    /**
     * Tags exported data with the code of the latest application version, given as a decimal
     * string.
     */
    public String getDataVersion() {
        return String.valueOf(AppVersionEnum.getCurrentLastVersion().getCode());
    }

    /**
     * Builds a lazy iterator over a snapshot of the given keys. A null or empty collection gives
     * the shared empty iterator.
     */
    protected <Long> Iterator<PairTuple<EventRuleModelCfg, ZipParameters>> getMirgationData(final Collection<Long> pks) {
        if (pks == null || pks.isEmpty()) {
            return emptyIterator;
        }
        return new Iterator<PairTuple<EventRuleModelCfg, ZipParameters>>() {
            // Copies the keys into a new list, so that later changes to the caller's collection do
            // not affect the iteration.
            final Iterator<Long> pkIds = new ArrayList<>(pks).iterator();
            final EventRuleModelCfgCacheService cfgCacheService = FAHBusinessDataCacheMgr.getInstance().getEventRuleModelCfgCacheService();

            //复用缓存对象
            private final ZipParameters zipParameter = new ZipParameters();
            // next always returns this same pair and ZipParameters instance with its fields
            // overwritten. A caller must finish using an entry before calling next again.
            private final PairTuple<EventRuleModelCfg, ZipParameters> buffer = new PairTuple<>(null, zipParameter);

            @Override
            public boolean hasNext() {
                // Reports only whether keys remain. A remaining key may still be skipped by next
                // if it is null or cannot be loaded.
                return pkIds.hasNext();
            }

            @Override
            public PairTuple<EventRuleModelCfg, ZipParameters> next() {
                Long pk;
                EventRuleModelCfg evtRuleCfg;
                while (pkIds.hasNext()) {
                    // Skips null keys and keys whose rule the cache cannot load, and moves on to
                    // the next key. If none of the remaining keys loads, the method returns null.
                    if ((pk = pkIds.next()) == null || (evtRuleCfg = cfgCacheService.loadFromCache(pk)) == null) {
                        continue;
                    }
                    // Gathers base data ids per entity name, first the head class and type, then
                    // the line-level references, before their numbers are looked up.
                    Map<String, Set<java.lang.Long>> basedataIdMap = getHeadRuleIdNumMap1(evtRuleCfg);
                    collectLineIdNum(evtRuleCfg, basedataIdMap);
                    Map<String, Map<java.lang.Long, String>> idAndNumMap = new HashMap<>(basedataIdMap.size());
                    for (Map.Entry<String, Set<java.lang.Long>> entry : basedataIdMap.entrySet()) {
                        // Runs one batch lookup per entity name. Entity names with no numbers
                        // found are left out, so the import side sees only entities that resolved.
                        Map<java.lang.Long, String> numberMap = DynamicExtractFieldValueSetDataHelper.batchQueryBaseDataNum(entry.getKey(), entry.getValue());
                        if (!numberMap.isEmpty()) {
                            idAndNumMap.put(entry.getKey(), numberMap);
                        }
                    }
                    // Stores the id-to-number map on the rule itself, so it is serialized with the
                    // rule. On import, processMigrationData reads it back to find the matching
                    // local ids.
                    evtRuleCfg.setBasePropNumberMap(idAndNumMap);
                    // The entry path inside the zip comes from the rule number and the entry
                    // comment from the rule name. Both are set on the shared parameter object
                    // before it is returned.
                    zipParameter.setFileNameInZip(MigrateDataTypeEnum.Migrate_Data.buildFilePath(evtRuleCfg.getNumber()));
                    zipParameter.setFileComment(evtRuleCfg.getName());
                    buffer.setKey(evtRuleCfg);
                    return buffer;
                }
                return null;
            }
        };
    }

    /**
     * Adds line-level references to basedataIdMap: event line types, business dimension
     * combinations, related event rules, and base data ids found in the rule's dynamic field value
     * configurations. A null or empty line collection adds nothing.
     */
    private static void collectLineIdNum(EventRuleModelCfg evtRuleCfg, Map<String, Set<java.lang.Long>> basedataIdMap) {
        BaseMutableArrayMapStorage<java.lang.Long, EventRuleLineCfg> collections = evtRuleCfg.getCollections();
        if (null == collections || collections.isEmpty()) {
            return;
        }
        // The sets are sized by the line count, since each line adds at most one line type and one
        // dimension group id.
        Set<java.lang.Long> evtLineIds = new HashSet<>(collections.size());
        Set<java.lang.Long> bizAssGroupIds = new HashSet<>(collections.size());
        Set<java.lang.Long> eventRuleIds = new HashSet<>(collections.size());
        for (EventRuleLineCfg eventInfo : collections) {
            evtLineIds.add(eventInfo.getEventLineTypeId());
            List<EvtRuleRelationDetailsDto> detailsDtoList = eventInfo.getRelationDetailsDtoList();
            if (null != detailsDtoList && !detailsDtoList.isEmpty()) {
                for (EvtRuleRelationDetailsDto detailsDto : detailsDtoList) {
                    eventRuleIds.add(detailsDto.getEventRule());
                }
            }
            EvtLineDimGrpGetValueCfgCollection dimGrpGetValueCfgs = eventInfo.getBizDimGrpGetValueCfgs();
            if (null != dimGrpGetValueCfgs) {
                bizAssGroupIds.add(dimGrpGetValueCfgs.getDimGrpTypeId());
            }
        }
        // Dynamic field configurations are scanned after the loop. The helper may add entries
        // under any entity name.
        List<DynamicExtractFieldValueSetData> valueSetDataList = EventRuleUtils.collectDynFieldCfgList(evtRuleCfg);
        for (DynamicExtractFieldValueSetData valueSetData : valueSetDataList) {
            DynamicExtractFieldValueSetDataHelper.collectBaseDataId(valueSetData, basedataIdMap);
        }
        // put replaces rather than merges, so these three keys hold only the ids gathered from the
        // lines above. The line type key is always written, even when the set is empty.
        basedataIdMap.put("fah_evt_linetype", evtLineIds);
        if (!bizAssGroupIds.isEmpty()) {
            basedataIdMap.put("fah_biz_dim_combine", bizAssGroupIds);
        }
        if (!eventRuleIds.isEmpty()) {
            basedataIdMap.put("fah_evt_gen_rule", eventRuleIds);
        }
    }

    /**
     * Looks up the numbers of the head event class and event type with one single-row query each.
     * An id with no matching row is left out of the result.
     */
    private static Map<String, Map<java.lang.Long, String>> getHeadRuleIdNumMap(EventRuleModelCfg evtRuleCfg) {
        Map<String, Map<java.lang.Long, String>> idAndNumMap = new HashMap<>(16);

        java.lang.Long bigClassId = evtRuleCfg.getEventClassId();
        DynamicObject bigClassDym = QueryServiceHelper.queryOne("fah_evt_class", "number", new QFilter("id", "=", bigClassId).toArray());
        if (null != bigClassDym) {
            idAndNumMap.computeIfAbsent("fah_evt_class", t -> new HashMap<>()).put(bigClassId, bigClassDym.getString("number"));
        }
        java.lang.Long smallClassId = evtRuleCfg.getEventTypeId();
        DynamicObject smallClassDym = QueryServiceHelper.queryOne("fah_evt_type", "number", new QFilter("id", "=", smallClassId).toArray());
        if (null != smallClassDym) {
            idAndNumMap.computeIfAbsent("fah_evt_type", t -> new HashMap<>()).put(smallClassId, smallClassDym.getString("number"));
        }
        return idAndNumMap;
    }

    /**
     * Starts the export id map with the head event class id and event type id, one set per entity
     * name. The map has capacity for the line-level keys that are added later.
     */
    private Map<String, Set<java.lang.Long>> getHeadRuleIdNumMap1(EventRuleModelCfg evtRuleCfg) {
        Map<String, Set<java.lang.Long>> basedataIdMap = new HashMap<>(16);
        java.lang.Long bigClassId = evtRuleCfg.getEventClassId();
        basedataIdMap.computeIfAbsent("fah_evt_class", t -> new HashSet<>()).add(bigClassId);
        java.lang.Long smallClassId = evtRuleCfg.getEventTypeId();
        basedataIdMap.computeIfAbsent("fah_evt_type", t -> new HashSet<>()).add(smallClassId);
        return basedataIdMap;
    }


    /**
     * Does no work before the zip is read and returns null.
     */
    @Override
    public Collection<String> initFromMigrationFile(ZipFile srcMigrationFile) {
        return null;
    }

    @Override
    public EventRuleModelCfg parseFromMigrateFile(Integer dataVersion, FileHeader fileHeader, InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        String fileBuffer = IOUtils.readFully(inputStream);
        if (StringUtils.isEmptyEx(fileBuffer)) {
            return null;
        }
        return getSerializeClass().cast(FahSerializeHelper.getInstance().parse(fileBuffer, EventRuleModelCfg.class));
    }

    @Override
    public PairTuple<LogLevelEnum, List<String>> processMigrationData(EventRuleModelCfg srcData, BaseBackgroundTaskContext<Object> taskContext, Object... params) {
        if (srcData == null) {
            return null;
        }
        PairTuple<LogLevelEnum, List<String>> result = new PairTuple<>(LogLevelEnum.Info, new LinkedList<>());
        // A rule whose number already exists locally is rejected at once. It is never merged or
        // overwritten.
        if (QueryServiceHelper.exists("fah_evt_gen_rule", new QFilter("number", "=", srcData.getNumber()).toArray())) {
            return new PairTuple<>(LogLevelEnum.Error, Collections.singletonList(ResManager.loadKDString("事件规则“%1$s”迁入失败：编码为“%2$s”的事件规则已存在，请检查事件规则配置。", "EvtRuleZipMigrationHandler_0", "fi-ai-business", srcData.getNumber(), srcData.getNumber())));
        }
        // Only enabled registrations of the rule's source bill are read. If there are none,
        // control skips the whole block and reaches the final "source bill not registered" error.
        DynamicObjectCollection regBillCollection = QueryServiceHelper.query("fah_regbill", "srcbilltype.id,keyfieldentry.srcbilldatefieldnum", new QFilter("srcbilltype.id", "=", srcData.getSourcePage()).and(new QFilter("enable", "=", true)).toArray());
        if (null != regBillCollection && !regBillCollection.isEmpty()) {
            boolean acctContains = false;
            for (DynamicObject regBillDym : regBillCollection) {
                String acctDate = regBillDym.getString("keyfieldentry.srcbilldatefieldnum");
                // The rule's accounting date field must equal the date field of at least one
                // registration row. One match is enough.
                if (srcData.getAcctDateNum().equals(acctDate)) {
                    acctContains = true;
                    break;
                }
            }
            if (!acctContains) {
                return new PairTuple<>(LogLevelEnum.Error, Collections.singletonList(ResManager.loadKDString("事件规则“%s”迁入失败：记账日期取值字段与当前环境中单据接入注册指定的记账日期字段不一致，请检查单据接入注册配置是否与源环境一致。", "EvtRuleZipMigrationHandler_2", "fi-ai-business", srcData.getNumber())));
            }
            MainEntityType entityType = EntityMetadataCache.getDataEntityType(srcData.getSourcePage());
            // The source entry is looked up among all entities of the source bill. Missing
            // metadata ends the import before any id mapping.
            EntityType entryEntity = entityType.getAllEntities().get(srcData.getSourceEntry());
            if (null == entryEntity) {
                return new PairTuple<>(LogLevelEnum.Error, Collections.singletonList(ResManager.loadKDString("事件规则“%1$s”迁入失败：来源单据体“%2$s”在来源单据上不存在，请检查当前环境的单据元数据是否与源环境一致。", "EvtRuleZipMigrationHandler_3", "fi-ai-business", srcData.getNumber(), srcData.getSourceEntry())));
            }
            // Field paths are split on dots and only the last segment is looked up on the bill.
            // For example, "entry.org" splits into ["entry","org"] and "org" is checked.
            String[] orgItemsTar = StringUtils.split(srcData.getBizOrgNum(), false, new char[]{'.'});
            if (null == entityType.findProperty(orgItemsTar[orgItemsTar.length - 1])) {
                return new PairTuple<>(LogLevelEnum.Error, Collections.singletonList(ResManager.loadKDString("事件规则“%1$s”迁入失败：业务单元取值字段“%2$s”在来源单据上不存在，请检查当前环境的单据元数据是否与源环境一致。", "EvtRuleZipMigrationHandler_4", "fi-ai-business", srcData.getNumber(), orgItemsTar[orgItemsTar.length - 1])));
            }
            String[] bizDateItemsTar = StringUtils.split(srcData.getBizDateNum(), false, new char[]{'.'});
            if (null == entityType.findProperty(bizDateItemsTar[bizDateItemsTar.length - 1])) {
                return new PairTuple<>(LogLevelEnum.Error, Collections.singletonList(ResManager.loadKDString("事件规则“%1$s”迁入失败：业务日期取值字段“%2$s”在来源单据上不存在，请检查当前环境的单据元数据是否与源环境一致。", "EvtRuleZipMigrationHandler_5", "fi-ai-business", srcData.getNumber(), bizDateItemsTar[bizDateItemsTar.length - 1])));
            }
            String[] acctDateItemsTar = StringUtils.split(srcData.getAcctDateNum(), false, new char[]{'.'});
            if (null == entityType.findProperty(acctDateItemsTar[acctDateItemsTar.length - 1])) {
                return new PairTuple<>(LogLevelEnum.Error, Collections.singletonList(ResManager.loadKDString("事件规则“%1$s”迁入失败：记账日期取值字段“%2$s”在来源单据上不存在，请检查当前环境的单据元数据是否与源环境一致。", "EvtRuleZipMigrationHandler_6", "fi-ai-business", srcData.getNumber(), acctDateItemsTar[acctDateItemsTar.length - 1])));
            }
            // Without the exported id-to-number map, no ids can be translated, and the method
            // returns null instead of an error pair.
            Map<String, Map<java.lang.Long, String>> idAndNumMap = srcData.getBasePropNumberMap();
            if (null == idAndNumMap) {
                return null;
            }
            // A shallow copy, so keys can be removed for the generic conversion while idAndNumMap
            // keeps every entry for number lookups in messages.
            Map<String, Map<java.lang.Long, String>> idAndNumQueryMap = new HashMap<>(idAndNumMap);
            Map<String, Map<java.lang.Long, java.lang.Long>> oldIdAndNewIdMap = new HashMap<>(idAndNumMap.size());
            //引用表达式按编码查出当前环境的配置ID，不参与后续的通用基础资料转换
            Map<java.lang.Long, String> referenceData = idAndNumMap.get("fah_dvf_ref_expr");
            // Reference expressions are matched by number to their exprdvfcfgid in this
            // environment. Numbers with no local match give no mapping and are reported later,
            // wherever a lookup asks for them.
            if (null != referenceData && !referenceData.isEmpty()) {
                QFilter filter = new QFilter("number", "in", referenceData.values());
                DynamicObjectCollection dynamicObjects = SysBasePropDataDaoImpl.queryBaseData("fah_dvf_ref_expr", null, "exprdvfcfgid,number", new QFilter[]{filter});
                Map<String, java.lang.Long> numAndId = new HashMap<>(dynamicObjects.size());
                for (DynamicObject dyn : dynamicObjects) {
                    numAndId.put(dyn.getString("number"), dyn.getLong("exprdvfcfgid"));
                }
                for (Map.Entry<java.lang.Long, String> entry : referenceData.entrySet()) {
                    java.lang.Long newId = numAndId.get(entry.getValue());
                    if (null != newId) {
                        oldIdAndNewIdMap.computeIfAbsent("fah_dvf_ref_expr", t -> new HashMap<>()).put(entry.getKey(), newId);
                    }
                }
                idAndNumQueryMap.remove("fah_dvf_ref_expr");
            }
            // Entries under fah_flex_struc are kept out of the generic number-to-id conversion.
            // They stay in idAndNumMap for number lookups.
            idAndNumQueryMap.remove("fah_flex_struc");
            // Every number is registered before finishCollect is called, and conversion starts
            // only after it. Each lookup then reads from the finished collection.
            IDConverterHelper idConverterHelper = new IDConverterHelper(null);
            for (Map.Entry<String, Map<java.lang.Long, String>> entry : idAndNumQueryMap.entrySet()) {
                for (Map.Entry<java.lang.Long, String> childEntry : entry.getValue().entrySet()) {
                    idConverterHelper.collectBasedataNumber(entry.getKey(), childEntry.getValue());
                }
            }
            idConverterHelper.finishCollect();
            for (Map.Entry<String, Map<java.lang.Long, String>> entry : idAndNumQueryMap.entrySet()) {
                for (Map.Entry<java.lang.Long, String> childEntry : entry.getValue().entrySet()) {
                    List<Object> baseData = idConverterHelper.convertBasedataNumber(entry.getKey(), childEntry.getValue());
                    if (null != baseData && !baseData.isEmpty()) {
                        // When a number resolves to several objects, the first one is taken as the
                        // new id.
                        oldIdAndNewIdMap.computeIfAbsent(entry.getKey(), t -> new HashMap<>()).put(childEntry.getKey(), (java.lang.Long) baseData.get(0));
                    }
                }
            }
            // A missing event class is recorded as a check error rather than returned, so later
            // mappings are still checked and all problems are reported together.
            java.lang.Long newBigClassId = EvtRuleMigrationCheckHelper.getBaseIdByOldId("fah_evt_class", srcData.getEventClassId(), oldIdAndNewIdMap);
            String bigClassNum = EvtRuleMigrationCheckHelper.getNumberById("fah_evt_class", srcData.getEventClassId(), idAndNumMap);
            List<EvtRuleCheckError> errors = new ArrayList<>(8);
            if (null == newBigClassId) {
                errors.add(new EvtRuleCheckError(srcData.getName(), ResManager.loadKDString("事件规则“%1$s”迁入失败：业务大类编码“%2$s”不存在，请检查基础资料设置是否与源环境一致。", "EvtRuleZipMigrationHandler_7", "fi-ai-business", srcData.getNumber(), bigClassNum), true));
            } else {
                // The rule is changed in place. On success, srcData ends up holding local ids, and
                // that object is what gets saved.
                srcData.setEventClassId(newBigClassId);
            }
            java.lang.Long newSmallClassId = EvtRuleMigrationCheckHelper.getBaseIdByOldId("fah_evt_type", srcData.getEventTypeId(), oldIdAndNewIdMap);
            String smallClassNum = EvtRuleMigrationCheckHelper.getNumberById("fah_evt_type", srcData.getEventTypeId(), idAndNumMap);

            if (null == newSmallClassId) {
                errors.add(new EvtRuleCheckError(srcData.getName(), ResManager.loadKDString("事件规则“%1$s”迁入失败：业务小类编码“%2$s”不存在，请检查基础资料设置是否与源环境一致。", "EvtRuleZipMigrationHandler_8", "fi-ai-business", srcData.getNumber(), smallClassNum), true));
            } else {
                srcData.setEventTypeId(newSmallClassId);
            }
            List<EventRuleLineGroup> lineGroups = srcData.getEventRuleLineGroups();
            if (null != lineGroups) {
                for (EventRuleLineGroup lineGroup : lineGroups) {
                    List<EventRuleLineCfg> ruleLineCfgs = lineGroup.getEventRuleLineCfgs();
                    if (null != ruleLineCfgs) {
                        for (EventRuleLineCfg ruleLineCfg : ruleLineCfgs) {
                            // Amount and currency source fields are checked by name on the bill's
                            // main entity. A missing field ends the import at once, unlike the
                            // base data checks.
                            for (DynamicExtractFieldValueSet fieldValueSet : ruleLineCfg.getAmountCfg().getFieldValueSetList()) {
                                String field = fieldValueSet.getTextValue();
                                if (null == entityType.findProperty(field)) {
                                    return new PairTuple<>(LogLevelEnum.Error, Collections.singletonList(ResManager.loadKDString("事件规则“%1$s”迁入失败：金额取值字段【%2$s】在来源单据上不存在，请检查当前环境的单据元数据是否与源环境一致。", "EvtRuleZipMigrationHandler_9", "fi-ai-business", srcData.getNumber(), field)));
                                }
                            }
                            for (DynamicExtractFieldValueSet fieldValueSet : ruleLineCfg.getCurrencyCfg().getFieldValueSetList()) {
                                String field = fieldValueSet.getTextValue();
                                if (null == entityType.findProperty(field)) {
                                    return new PairTuple<>(LogLevelEnum.Error, Collections.singletonList(ResManager.loadKDString("事件规则“%1$s”迁入失败：币别取值字段【%2$s】在来源单据上不存在，请检查当前环境的单据元数据是否与源环境一致。", "EvtRuleZipMigrationHandler_10", "fi-ai-business", srcData.getNumber(), field)));
                                }
                            }
                            java.lang.Long lineTypeId = ruleLineCfg.getEventLineTypeId();
                            // Each line's event line type is remapped. lineTypeNum is the exported
                            // number, reused to name the line in later messages.
                            java.lang.Long newLineTypeId = EvtRuleMigrationCheckHelper.getBaseIdByOldId("fah_evt_linetype", lineTypeId, oldIdAndNewIdMap);
                            String lineTypeNum = EvtRuleMigrationCheckHelper.getNumberById("fah_evt_linetype", lineTypeId, idAndNumMap);
                            if (null == newLineTypeId) {
                                errors.add(new EvtRuleCheckError(srcData.getName(), ResManager.loadKDString("事件规则“%1$s”迁入失败：事件行类型编码“%2$s”不存在，请检查基础资料设置是否与源环境一致。", "EvtRuleZipMigrationHandler_11", "fi-ai-business", srcData.getNumber(), lineTypeNum), true));
                            } else {
                                ruleLineCfg.setEventLineTypeId(newLineTypeId);
                            }
                            EvtLineDimGrpGetValueCfgCollection dimGrpGetValueCfgs = ruleLineCfg.getBizDimGrpGetValueCfgs();
                            if (dimGrpGetValueCfgs != null) {
                                java.lang.Long bizDimId = dimGrpGetValueCfgs.getDimGrpTypeId();
                                // A dimension group id of null or 0 means no dimension group, and
                                // the block is skipped.
                                if (null != bizDimId && bizDimId != 0) {
                                    java.lang.Long newBizDimId = EvtRuleMigrationCheckHelper.getBaseIdByOldId("fah_biz_dim_combine", bizDimId, oldIdAndNewIdMap);
                                    String bizDimNum = EvtRuleMigrationCheckHelper.getNumberById("fah_biz_dim_combine", bizDimId, idAndNumMap);
                                    if (null == newBizDimId) {
                                        errors.add(new EvtRuleCheckError(srcData.getName(), ResManager.loadKDString("事件规则“%1$s”迁入失败：业务维度组合编码“%2$s”不存在，请检查基础资料设置是否与源环境一致。", "EvtRuleZipMigrationHandler_12", "fi-ai-business", srcData.getNumber(), bizDimNum), true));
                                    } else {
                                        dimGrpGetValueCfgs.setDimGrpTypeId(newBizDimId);
                                        // The local dimension positions for the remapped group
                                        // decide which of the imported per-dimension
                                        // configurations still apply.
                                        Map<Integer, java.lang.Long> seqDimInnerIdMap = BizDimGrpDao.getSeqDimInnerIdMap(newBizDimId);
                                        // More local dimensions than imported configurations means
                                        // some dimensions still need values. Fewer means some
                                        // exported dimensions no longer exist. Both cases only
                                        // warn, so the rule is still saved.
                                        if (seqDimInnerIdMap.size() > dimGrpGetValueCfgs.size()) {
                                            errors.add(new EvtRuleCheckError(LogLevelEnum.Warning, ResManager.loadKDString("事件规则“%1$s”迁入成功但存在以下问题：业务维度组合“%2$s”存在需要补充配置取值的业务维度，请在事件规则完成配置。", "EvtRuleZipMigrationHandler_13", "fi-ai-business", srcData.getNumber(), bizDimNum)));
                                        }
                                        if (seqDimInnerIdMap.size() < dimGrpGetValueCfgs.size()) {
                                            errors.add(new EvtRuleCheckError(LogLevelEnum.Warning, ResManager.loadKDString("事件规则“%1$s” 迁入成功但存在以下问题：业务维度组合“%2$s”存在部分维度在当前环境中不存在，请检查业务维度组合。", "EvtRuleZipMigrationHandler_14", "fi-ai-business", srcData.getNumber(), bizDimNum)));
                                        }
                                        List<BizDimGetValueCfgDTO> bizDimCfgDTOList = new LinkedList<>();
                                        for (BizDimGetValueCfgDTO getValueCfg : dimGrpGetValueCfgs) {
                                            // Configuration indexes start at 0 and position keys
                                            // start at 1. Index 0 is therefore matched to position
                                            // 1, and a configuration with no matching position is
                                            // dropped.
                                            java.lang.Long dimInnerId = seqDimInnerIdMap.get(getValueCfg.getIndex() + 1);
                                            if (null != dimInnerId) {
                                                getValueCfg.setDimInnerId(dimInnerId);
                                                EvtRuleMigrationCheckHelper.checkFieldValueSetData(getValueCfg.getCustomCfgGrp(), oldIdAndNewIdMap, idAndNumMap, srcData, errors, lineTypeNum, ResManager.loadKDString("业务维度取值-自定义取值的", "EvtRuleZipMigrationHandler_15", "fi-ai-business"));
                                                bizDimCfgDTOList.add(getValueCfg);
                                            }
                                        }
                                        // The collection is rebuilt with only the matched
                                        // configurations, now carrying local inner dimension ids,
                                        // in their original order.
                                        dimGrpGetValueCfgs.clear();
                                        dimGrpGetValueCfgs.addAll(bizDimCfgDTOList);
                                    }
                                }
                            }
                            List<EvtRuleRelationDetailsDto> detailsDtoList = ruleLineCfg.getRelationDetailsDtoList();
                            if (null != detailsDtoList && !detailsDtoList.isEmpty()) {
                                //判断事件行类型是否允许配置关联关系
                                DynamicObjectCollection lineTypeCollection = QueryServiceHelper.query("fah_evt_linetype", "allow_forwardacct", new QFilter("id", "=", newLineTypeId).and(new QFilter("allow_forwardacct", "=", true)).toArray());
                                if (null == lineTypeCollection || lineTypeCollection.isEmpty()) {
                                    errors.add(new EvtRuleCheckError(srcData.getName(), ResManager.loadKDString("事件规则“%1$s”迁入失败：事件行类型“%2$s”未允许开启【关联携带科目】参数，不允许配置关联关系。", "EvtRuleZipMigrationHandler_16", "fi-ai-business", srcData.getNumber(), lineTypeNum), true));
                                } else {
                                    for (EvtRuleRelationDetailsDto detailsDto : detailsDtoList) {
                                        java.lang.Long eventRule = detailsDto.getEventRule();
                                        // Each related event rule id is remapped through the
                                        // fah_evt_gen_rule mapping. A related rule is found here
                                        // only if it exists locally under the same number.
                                        java.lang.Long newBizDimId = EvtRuleMigrationCheckHelper.getBaseIdByOldId("fah_evt_gen_rule", eventRule, oldIdAndNewIdMap);
                                        String bizDimNum = EvtRuleMigrationCheckHelper.getNumberById("fah_evt_gen_rule", eventRule, idAndNumMap);
                                        if (null == newBizDimId) {
                                            errors.add(new EvtRuleCheckError(srcData.getName(), ResManager.loadKDString("事件规则“%1$s”迁入失败：事件行类型为“%2$s”的字段“关联关系设置”不存在编码为“%3$s”的关联事件规则。", "EvtRuleZipMigrationHandler_18", "fi-ai-business", srcData.getNumber(), lineTypeNum, bizDimNum), true));
                                        } else {
                                            detailsDto.setEventRule(newBizDimId);
                                        }
                                    }
                                }
                            }
                            DynamicExtractFieldValueSetData conditionCfg = ruleLineCfg.getConditionCfg();
                            // The line's generation condition configuration goes through the same
                            // base data remapping and error collection as the custom dimension
                            // values.
                            EvtRuleMigrationCheckHelper.checkFieldValueSetData(conditionCfg, oldIdAndNewIdMap, idAndNumMap, srcData, errors, lineTypeNum, ResManager.loadKDString("生成事件行条件", "EvtRuleZipMigrationHandler_17", "fi-ai-business"));
                        }
                    }
                }
            }
            // Saving is left to saveImportEventRule, which sets the final level and messages on
            // result.
            saveImportEventRule(srcData, result, errors);
            return result;
        }
        // Reached only when no enabled registration of the source bill was found.
        return new PairTuple<>(LogLevelEnum.Error, Collections.singletonList(ResManager.loadKDString("事件规则“%s”迁入失败：来源单据未注册，请检查单据接入注册列表是否已注册该单据。", "EvtRuleZipMigrationHandler_1", "fi-ai-business", srcData.getNumber())));
    }

    /**
     * With no collected errors, the rule is saved and the result stays Info. Otherwise all
     * messages are copied into the result. Any Error-level entry blocks the save and marks the
     * result Error. When only warnings were collected, the rule is saved and the result is marked
     * Warning.
     */
    private static void saveImportEventRule(EventRuleModelCfg srcData, PairTuple<LogLevelEnum, List<String>> result, List<EvtRuleCheckError> errors) {
        if (errors.isEmpty()) {
            EventRuleUtils.saveEvtRule(srcData);
        } else {
            boolean existError = false;
            for (EvtRuleCheckError error : errors) {
                // The loop does not stop at the first error, so every message still reaches the
                // result.
                if (LogLevelEnum.Error == error.getLogLevel()) {
                    existError = true;
                }
                result.getValue().add(error.getMsg());
            }
            if (existError) {
                result.setKey(LogLevelEnum.Error);
            } else {
                result.setKey(LogLevelEnum.Warning);
                EventRuleUtils.saveEvtRule(srcData);
            }
        }
    }

    @Override
    public Collection<String> completeMigrationProcess(ZipFile srcMigrationFile) {
        // No work follows the import, so no messages are returned.
        return Collections.emptyList();
    }

    /**
     * Gives the class used to cast the parsed object in parseFromMigrateFile.
     */
    protected Class<EventRuleModelCfg> getSerializeClass() {
        return EventRuleModelCfg.class;
    }

    public String getMigrateDataCategory() {
        return migrateDataCategory;
    }

}
