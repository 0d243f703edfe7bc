/*
 * Builds the engine configuration (XLARuleModelConfig) for one event rule. It loads the enabled
 * account rule head with status "C", then its account-purpose groups and its rule lines, and turns
 * each configured field into an AutoSetValueHandle bound to a write index. Fields whose values are
 * taken by relation get no direct handle; their names, indices and defaults are gathered per rule
 * line and handed to one TrackerGetValueHandle. Enabled event rule lines are grouped by the entry
 * that holds their amount field, giving one XLARuleSourceDataGroup per entry. Finally the code
 * sets a completeness flag and builds the query-field aliases for every group from the handles'
 * compiled field sets.
 */
package kd.fi.v2.fah.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.threadcache.EvtRuleThreadCache;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.constant.enums.xla.FahXLAHeadField;
import kd.fi.v2.fah.constant.enums.xla.FahXLALineField;
import kd.fi.v2.fah.dao.FahAcctRuleDataDao;
import kd.fi.v2.fah.dao.event.FahEventRuleDao;
import kd.fi.v2.fah.getvaluehandle.acctvalue.AccountSystemGetValueServiceImpl;
import kd.fi.v2.fah.getvaluehandle.complexmultivalue.CommonAssistGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.factory.GetValueHandleFactory;
import kd.fi.v2.fah.getvaluehandle.simplevalue.FieldGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.simplevalue.TrackerGetValueHandle;
import kd.fi.v2.fah.models.MainEntityKey;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EventRuleLineCfg;
import kd.fi.v2.fah.models.event.eventrule.EventRuleLineGroup;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.models.event.eventrule.FahEventTrackerConfig;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.models.xla.AutoSetValueHandle;
import kd.fi.v2.fah.models.xla.XLARuleAcctPurpGroup;
import kd.fi.v2.fah.models.xla.XLARuleLineConfig;
import kd.fi.v2.fah.models.xla.XLARuleModelConfig;
import kd.fi.v2.fah.models.xla.XLARuleSourceDataGroup;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * A holder of static helpers only; apart from the two constant mapping tables it keeps no state
 * between calls.
 */
public class FahXLARuleModelUtil {

    /**
     * Head-level mapping for each account-purpose group. The string is the column read as a Long
     * config id from the group record, and the enum gives the target field number and index. Rows
     * are turned into handles in table order.
     */
    private static final Object[][] XlaRuleAcctPurp_FieldHandle_Infos = {
            { "vouchertype", FahXLAHeadField.FTYPEID },
            { "creator", FahXLAHeadField.FCREATORID },
            { "attachment", FahXLAHeadField.FATTACHMENTS },
            { "referenceinformation", FahXLAHeadField.FDESCRIPTION },
            { "extendfield", FahXLAHeadField.FEXTFIELDS }
    };

    /**
     * Line-level mapping. "amount" appears twice, so one config id builds two separate handles,
     * one for the credit write index and one for the debit write index. Rows use
     * getDBFieldNumber/getWriteIndex, whereas the head table uses getNumber/getIndex.
     */
    private static final Object[][] AcctRule_FieldHandle_Infos = {
            { "amount", FahXLALineField.FLOCAL_CREDIT },
            { "amount", FahXLALineField.FLOCAL_DEBIT },
            { "currency", FahXLALineField.FCURRENCYID },
            {"exchangerate",FahXLALineField.FLOCAL_EXCHANGERATE},
            { "account", FahXLALineField.FACCOUNTID },
            { "assgrp", FahXLALineField.FASSGRPID },
            { "summary", FahXLALineField.FDESCRIPTION },
            { "quantity", FahXLALineField.FQUANTITY },
            { "measurement", FahXLALineField.FMEASUREUNITID },
            { "unitprice", FahXLALineField.FPRICE },
            { "biznumber", FahXLALineField.FBUSINESSNUM },
            { "expiredate", FahXLALineField.FEXPIRE_DATE },
            { "cashflowitem", FahXLALineField.FMAINCF_ITEMID },
            { "cashflowsupitem", FahXLALineField.FSUPCF_ITEMID },
            { "cashflowitemassgrp", FahXLALineField.FMAINCF_ASSGRPID },
            { "extendfield", FahXLALineField.FEXTFIELDS }
    };

    /**
     * 产生引擎计算配置
     * @param eventRuleId
     * @return
     */
    public static XLARuleModelConfig getXLARuleModelConfig(Long eventRuleId) {
        // Both early exits return this empty model rather than null, so callers always receive an
        // object; it simply has no groups or lines.
        XLARuleModelConfig model = new XLARuleModelConfig();
        if (eventRuleId == 0) {
            return model;
        }
        // Selects the account rule of this event rule that is enabled and has status "C"; a null
        // result is treated as "no rule".
        QFilter filter = new QFilter("eventrule.id", "=", eventRuleId);
        filter.and(new QFilter("enable", "=", true));
        filter.and(new QFilter("status", "=", "C"));
        DynamicObject acctRuleHead = FahAcctRuleDataDao.querySingleAcctRuleHead(filter.toArray());
        if (acctRuleHead == null)
            return model;

        Long acctRuleId = acctRuleHead.getLong("id");

        model.setId(acctRuleId); //规则ID
        model.setNumber(acctRuleHead.getString("number"));
        model.setName(acctRuleHead.getString("name"));
        model.setStatus(acctRuleHead.getString("status"));
        model.setEnable(acctRuleHead.getBoolean("enable"));

        model.setEventRuleId(acctRuleHead.getLong("eventrule"));//事件规则
        model.setCreator(acctRuleHead.getLong("creator"));//创建人
        model.setCreateTime(acctRuleHead.getDate("createtime"));//创建时间
        model.setModifier(acctRuleHead.getLong("modifier"));//修改人
        model.setModifyTime(acctRuleHead.getDate("modifytime"));//修改时间

        model.setBillEntityName(acctRuleHead.getString("sourcebill"));//源单实体
        // Kept unchanged until the end, where generateFiledAlias receives it as mainEntryName to
        // resolve the main entry key.
        String sourceentry = acctRuleHead.getString("sourceentry");
        //分录 单据头/关联单据

        //账户规则--账户组
        filter = new QFilter("acctrule.id", "=", acctRuleId);
        // The filter is reassigned to acctrule.id here and reused unchanged for the rule-line
        // query further down.
        DynamicObjectCollection acctPurpGroup = FahAcctRuleDataDao.queryAcctPurpGroup(filter.toArray());

        //同账户组凭证字段类型类型
        List<XLARuleAcctPurpGroup> xlaRuleAcctPurpCol = new ArrayList<>();
        for (DynamicObject acctPurpRule : acctPurpGroup) {
            XLARuleAcctPurpGroup xlaRuleAcctPurp = new XLARuleAcctPurpGroup();
            xlaRuleAcctPurpCol.add(xlaRuleAcctPurp);
            xlaRuleAcctPurp.setAcctPurposeId(acctPurpRule.getLong("acctpurpose"));
            xlaRuleAcctPurp.setId_acctpublic(acctPurpRule.getLong("id"));
            //赋值规则

            for (Object[] handle : XlaRuleAcctPurp_FieldHandle_Infos) {
                FahXLAHeadField field = (FahXLAHeadField)handle[1];
                xlaRuleAcctPurp.addFieldHandle(createSetValueHandle(
                        acctPurpRule.getLong((String)handle[0]),
                        field.getNumber(),
                        field.getIndex()));
            }

            // Every purpose group gets its own AccountSystemGetValueServiceImpl for resolving the
            // book.
            xlaRuleAcctPurp.setAcctBookHandle(new AccountSystemGetValueServiceImpl());

            xlaRuleAcctPurp.setGroupmergeruleId(acctPurpRule.getLong("groupmergerule"), acctRuleHead.getString("sourcebill"));
        }

        // Tracker configurations keyed by event line rule id; each rule line looks up its own list
        // below, and the lookup is null for lines without configurations.
        Map<Long, List<FahEventTrackerConfig>> trackerConfigMap = FahEventRuleDao.queryEvtRelationInfo(eventRuleId);

        DynamicObjectCollection acctRuleLineData = FahAcctRuleDataDao.queryAcctRuleLineData(filter.toArray());

        List<XLARuleLineConfig> xlaRuleLineCol = new ArrayList<>();
        for (DynamicObject acctRuleLine : acctRuleLineData) {
            XLARuleLineConfig ruleLineModel = new XLARuleLineConfig();
            xlaRuleLineCol.add(ruleLineModel);

            // Links this account rule line to an event rule line. The id drives the tracker
            // lookup, the amount binding per entry group and the completeness count.
            Long eventlineruleid=acctRuleLine.getLong("eventlineruleid");
            ruleLineModel.setEventLineId(eventlineruleid);
            ruleLineModel.setId(acctRuleLine.getLong("id"));
            ruleLineModel.setSeq(acctRuleLine.getInt("dseq"));
            ruleLineModel.setXlaRuleModel(model);
            ruleLineModel.setDc(acctRuleLine.getString("acctdirection"));
            ruleLineModel.setAcctPurposeId(acctRuleLine.getLong("acctpurpose"));
            ruleLineModel.setIsNeedMerge(acctRuleLine.getBoolean("isneedmerge"));
            ruleLineModel.setAmountReverse(acctRuleLine.getBoolean("amountreverse"));
            ruleLineModel.setEntrydcReverse(acctRuleLine.getBoolean("entrydcreverse"));

            List<FahEventTrackerConfig> eventTrackerConfigs = trackerConfigMap.get(eventlineruleid);												
            // These three lists are kept in parallel: position i in each holds the name, write
            // index and default of one relation-sourced field. extendsFieldCol gathers
            // extend-field numbers whose value type is relation. All four are filled across every
            // field of this line.
            List<String> trackerFieldNameCol = new LinkedList<>();
            List<Integer> trackerFieldIndexCol = new LinkedList<>();
            List<Object> trackerFieldDefaultValueCol = new LinkedList<>();
            List<String> extendsFieldCol = new ArrayList<>();

            // For a non-extend field whose first value set is relation-typed, createSetValueHandle
            // returns null after recording the field in the tracker lists. The value then comes
            // from the tracker handle built after this loop.
            for (Object[] handle : AcctRule_FieldHandle_Infos) {
                FahXLALineField field = (FahXLALineField)handle[1];
                AutoSetValueHandle setValueHandle = createSetValueHandle(
                        acctRuleLine.getLong((String)handle[0]),
                        field.getDBFieldNumber(),
                        field.getWriteIndex(),
                        trackerFieldNameCol, trackerFieldIndexCol, trackerFieldDefaultValueCol, extendsFieldCol);
                if (setValueHandle != null)
                    ruleLineModel.addFieldHandle(setValueHandle);
            }

            // 单据体维度辅助项赋值
            long comassist = acctRuleLine.getLong("comassist");
            // 配置了辅助项
            if (comassist != 0) {
                DynamicExtractFieldValueSetData valueSetData = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(comassist);
                List<DynamicExtractFieldValueSet> fieldValueSetList = valueSetData.getFieldValueSetList();
                // 辅助项取值类型为关联时记录跟踪字段
                if (!fieldValueSetList.isEmpty()) {
                    // Only the first two value sets are inspected; each relation-typed one adds
                    // the matching assist field with a default of 0L. For example, [RELATION,
                    // CONSTANT] records FCOMASSIST1ID only.
                    if (fieldValueSetList.get(0).getGetValueType() == ExtractTypeEnum.RELATION) {
                        trackerFieldNameCol.add(FahXLALineField.FCOMASSIST1ID.getDBFieldNumber());
                        trackerFieldIndexCol.add(FahXLALineField.FCOMASSIST1ID.getWriteIndex());
                        trackerFieldDefaultValueCol.add(0L);
                    }
                    if (fieldValueSetList.size() > 1) {
                        // 第二个辅助项
                        if (fieldValueSetList.get(1).getGetValueType() == ExtractTypeEnum.RELATION) {
                            trackerFieldNameCol.add(FahXLALineField.FCOMASSIST2ID.getDBFieldNumber());
                            trackerFieldIndexCol.add(FahXLALineField.FCOMASSIST2ID.getWriteIndex());
                            trackerFieldDefaultValueCol.add(0L);
                        }
                    }
                    // Whenever any value set exists, one CommonAssistGetValueHandle is added that
                    // writes both assist positions, including the relation-typed ones that were
                    // also queued for tracking.
                    ruleLineModel.addFieldHandle(new AutoSetValueHandle(new CommonAssistGetValueHandle(comassist)
                            , new int[] {FahXLALineField.FCOMASSIST1ID.getWriteIndex(),FahXLALineField.FCOMASSIST2ID.getWriteIndex()}));
                }
            }


            // The tracker handle is built only when the event line has tracker configurations and
            // at least one field was queued; otherwise relation fields get no handle at all.
            // Example: a relation account plus a relation first assist queues faccountid, the
            // FASSGRPID companion and FCOMASSIST1ID, giving three indices.
            if (eventTrackerConfigs != null && !eventTrackerConfigs.isEmpty() &&  !trackerFieldNameCol.isEmpty()) {
                // The indices are copied into an int[] in list order, so they stay aligned with
                // the names and defaults passed beside them.
                int[] rowTrackerIndex = new int[trackerFieldIndexCol.size()];
                for (int i = 0; i < trackerFieldIndexCol.size(); i++) {
                    rowTrackerIndex[i] = trackerFieldIndexCol.get(i);
                }
                ruleLineModel.addFieldHandle(new AutoSetValueHandle(
                        new TrackerGetValueHandle(eventTrackerConfigs,
                                trackerFieldNameCol, trackerFieldDefaultValueCol.toArray(), extendsFieldCol),
                        rowTrackerIndex));
            }

        }

        // The source entry and the source page come from the cached event rule configuration. The
        // metadata read here is for the page, while the alias step later reads metadata for the
        // rule head's source bill.
        EventRuleModelCfg ruleModelCfg = EvtRuleThreadCache.getEventRuleModelCfgCached(eventRuleId);

        String sourceEntry = ruleModelCfg.getSourceEntry();
        String sourcePage = ruleModelCfg.getSourcePage();
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(sourcePage);

        // Example: a source entry E with primary key id gives "E.id"; a sub-entry S under E gives
        // "E.S.id"; the header gives just "id".
        String evtSourceEntryKey = getEntryKey(dataEntityType, sourceEntry);

        List<PairTuple<String, Map<Long,Long>>> eventRuleLineGroupV2 = getEventRuleLineGroupV2(ruleModelCfg, dataEntityType);
        // Used only as a first-pass flag; it is never more than 1.
        int size = 0;
        for (PairTuple<String, Map<Long,Long>> entryNameAndEventRuleLineIds : eventRuleLineGroupV2) {
            String amountFiledEntryName = entryNameAndEventRuleLineIds.getKey();
            String amountFieldEntryKey = getEntryKey(dataEntityType, amountFiledEntryName);

            Map<Long, Long> eventRuleLineIds = entryNameAndEventRuleLineIds.getValue();
            XLARuleSourceDataGroup ruleSourceDataModel = new XLARuleSourceDataGroup();
            MainEntityKey mainEntityKey = ruleSourceDataModel.getKey();
            mainEntityKey.setEvtSourceEntryKey(evtSourceEntryKey);
            mainEntityKey.setAmountFieldEntryKey(amountFieldEntryKey);

            model.addXlaRuleSourceDataGroup(ruleSourceDataModel);

            List<XLARuleAcctPurpGroup> ruleAcctPurpCol = null;
            // 第一次使用第一个
            if (size == 0) {
                ruleAcctPurpCol = xlaRuleAcctPurpCol;
                size = 1;
            } else {
                // 其他分录的拷贝一份
                ruleAcctPurpCol = xlaRuleAcctPurpCol.stream().map(m -> m.copy()).collect(Collectors.toList());
            }
            ruleSourceDataModel.setXlaRuleAcctPurpCol(ruleAcctPurpCol);

            // 绑定金额
            for (XLARuleAcctPurpGroup rapg : ruleAcctPurpCol) {
                Long acctPurposeId = rapg.getAcctPurposeId();
                // A group keeps only the lines of its purpose whose event line has its amount
                // field in this entry. The line objects are not copied, so setAmountId writes to
                // the shared instance.
                List<XLARuleLineConfig> linec = xlaRuleLineCol.stream()
                        .filter(f -> f.getAcctPurposeId().equals(acctPurposeId) && eventRuleLineIds.containsKey(f.getEventLineId()))
                        .collect(Collectors.toList());

                for (XLARuleLineConfig l: linec) {
                    l.setAmountId(eventRuleLineIds.get(l.getEventLineId()));
                }
                rapg.setXlaRuleLineCol(linec);
            }
        }

        // Counts how many account rule lines reference each event line id, across all purposes.
        Map<Long, Integer> allUsedEvtLineIds = new HashMap<>();
        xlaRuleLineCol.forEach(f -> {
            Integer integer = allUsedEvtLineIds.put(f.getEventLineId(), allUsedEvtLineIds.getOrDefault(f.getEventLineId(), 0) + 1);
        });

        // The rule is complete only if every event line id, enabled or not, is used by at least as
        // many lines as there are purpose groups. Example: with 2 groups, an event line used once
        // gives 1 < 2, so the rule is incomplete. With no groups, the rule is always complete.
        boolean isComplete = true;
        // 账户组个数
        int requiredRuleCnt = xlaRuleAcctPurpCol.size();
        Set<Long> allRequiredEvtLineRuleIds = new HashSet<>(8);
        for (EventRuleLineGroup eventRuleLineGroup : ruleModelCfg.getEventRuleLineGroups()) {
            for (EventRuleLineCfg eventRuleLineCfg : eventRuleLineGroup.getEventRuleLineCfgs()) {
                allRequiredEvtLineRuleIds.add(eventRuleLineCfg.getId());
            }
        }
        for (Long requiredEvtLineRuleId : allRequiredEvtLineRuleIds) {
            Integer useCnt = allUsedEvtLineIds.getOrDefault(requiredEvtLineRuleId, 0);
            // 至少需要账户组个数个凭证行
            if (useCnt < requiredRuleCnt) {
                isComplete = false;
                break;
            }
        }
        model.setCompleteLine(isComplete);
        // Runs after all groups have their line lists and amount ids, because the alias step reads
        // both.
        for (XLARuleSourceDataGroup ruleSourceDataModel : model.getXlaRuleSourceDataGroup()) {
            generateFiledAlias(ruleSourceDataModel, model.getBillEntityName(), sourceentry);
        }

        return model;
    }

    /**
     * Builds the primary-key path of a named entity: "parent.sub.pk" for a sub-entry, "entry.pk"
     * for an entry, and the bare pk for the header. The name must be present in getAllEntities.
     */
    private static String getEntryKey(MainEntityType dataEntityType, String entry) {
        EntityType entityType = dataEntityType.getAllEntities().get(entry);
        String entryKey;
        if (entityType instanceof SubEntryType) {
            entryKey = entityType.getParent().getName() + "." + entityType.getName() + "." + entityType.getPrimaryKey().getName();
        } else if (entityType instanceof EntryType) {
            entryKey = entityType.getName() + "." + entityType.getPrimaryKey().getName();
        } else {
            entryKey = entityType.getPrimaryKey().getName();
        }
        return entryKey;
    }

    /**
     * 按金额字段所在分录对启用的事件规则行分组，
     * 返回分录名及其行规则ID到金额配置ID的映射
     *
     * @param ruleModelCfg
     * @param mainEntityType
     * @return
     */
    private static List<PairTuple<String, Map<Long,Long>>>
    getEventRuleLineGroupV2(EventRuleModelCfg ruleModelCfg, MainEntityType mainEntityType) {
        // Entries are returned in HashMap iteration order, so the order of the groups is not
        // fixed.
        List<PairTuple<String, Map<Long,Long>>> result = new LinkedList<>();

        Map<Long, Long> lineIdAndAmountMap = new HashMap<>();
        Map<String, Set<Long>> lineIdAndAmountFieldMap = new HashMap<>();

        ruleModelCfg.getEventRuleLineGroups().forEach(data -> data.getEventRuleLineCfgs().forEach(line -> {
            // This map is filled for every line before the enable check, but only enabled lines
            // can end up in a group, so the entries for disabled lines go unused.
            lineIdAndAmountMap.put(line.getId(), line.getAmountCfg().getBranchId());

            if (!line.getEnable()) {
                return;
            }

            IGetValueHandle gvHandle = GetValueHandleFactory.getGetValueHandle(
                    line.getAmountCfg(), false, false);

            // Only an amount handle that compiles to exactly one field is grouped; handles that
            // compile to zero or several fields leave the line out of every entry group.
            if (gvHandle != null && gvHandle.dataCompiler().size() == 1) {
                lineIdAndAmountFieldMap.computeIfAbsent(gvHandle.dataCompiler().iterator().next()
                        , v-> new HashSet<>()).add(line.getId());
            }
        }));


        Map<String, Set<Long>> mainEntityAndIdMap = new HashMap<>();
        for (Map.Entry<String, Set<Long>> entry : lineIdAndAmountFieldMap.entrySet()) {
            String key = entry.getKey();
            Set<Long> value = entry.getValue();
            // Example: a compiled key "E.amount" is looked up as "amount", and the name of that
            // property's parent entity becomes the group key. Keys that are not found are dropped.
            String[] keyItems = StringUtils.split(key, false, '.');
            IDataEntityProperty property = mainEntityType.findProperty(keyItems[keyItems.length - 1]);
            if (property == null) {
                continue;
            }
            String name = property.getParent().getName();
            mainEntityAndIdMap.computeIfAbsent(name, v-> new HashSet<>()).addAll(value);
        }

        // Pairs each grouped line id with its amount config branch id, which later becomes the
        // line's amount id.
        for (Map.Entry<String, Set<Long>> entryAndLineRuleIdSetEntry : mainEntityAndIdMap.entrySet()) {
            String entryName = entryAndLineRuleIdSetEntry.getKey();
            Set<Long> lineRuleIdSet = entryAndLineRuleIdSetEntry.getValue();
            Map<Long,Long> lineRuleIdAndAmountCfgIdMap = new HashMap<>(lineRuleIdSet.size());
            for (Long lineRuleId : lineRuleIdSet) {
                Long amountCfgId = lineIdAndAmountMap.get(lineRuleId);
                lineRuleIdAndAmountCfgIdMap.put(lineRuleId, amountCfgId);
            }
            result.add(new PairTuple<>(entryName, lineRuleIdAndAmountCfgIdMap));
        }

        return result;
    }

    /**
     * Loads the extract configuration by id and delegates; the caller's lists receive any tracker
     * information.
     */
    public static AutoSetValueHandle createSetValueHandle(Long configId,
                                                          String number, int index,
                                                          List<String> trackerFieldNameCol,
                                                          List<Integer> trackerFieldIndexCol,
                                                          List<Object> trackerFieldDefaultValueCol,
                                                          List<String> extendsFieldCol) {
        DynamicExtractFieldValueSetData config = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(configId);
        return getAutoSetValueHandleByRuleModel(config, number, index, trackerFieldNameCol, trackerFieldIndexCol
                , trackerFieldDefaultValueCol, extendsFieldCol);
    }

    /**
     * Uses throwaway lists, so relation tracking recorded by the delegate is lost; used for head
     * fields and for amount handles.
     */
    public static AutoSetValueHandle createSetValueHandle(Long configId, String number, int index) {
        return createSetValueHandle(configId, number, index, new LinkedList<>(), new LinkedList<>(), new LinkedList<>(), new ArrayList<>());
    }

    /**
     * Same as the overload above, but for a configuration the caller has already loaded.
     */
    public static AutoSetValueHandle getAutoSetValueHandleByModel(DynamicExtractFieldValueSetData config, String number, int index) {
        return getAutoSetValueHandleByRuleModel(config, number, index, new LinkedList<>(), new LinkedList<>(), new LinkedList<>(), new ArrayList<>());
    }


    /**
     * 通过配置创建value赋值方式
     *
     * @param config
     * @param number
     * @param index
     * @return
     */
    public static AutoSetValueHandle getAutoSetValueHandleByRuleModel(DynamicExtractFieldValueSetData config,
                                                                      String number,
                                                                      int index,
                                                                      List<String> trackerFieldNameCol,
                                                                      List<Integer> trackerFieldIndexCol,
                                                                      List<Object> trackerFieldDefaultValueCol,
                                                                      List<String> extendsFieldCol) {
        // With no configuration, the field gets a constant handle holding its type default, for
        // example null for the expire date field or BigDecimal zero for quantity.
        if (config == null) {
            return new AutoSetValueHandle(new FieldGetValueHandle(null, ExtractTypeEnum.CONSTANT_VALUE
                    , getDefaultValueFromField(number)), index);
        }

        // For extend fields, each relation value set adds its extend number. The emptiness check
        // tests the shared list, so entries from earlier fields of the same line also count.
        // Extend fields still fall through to receive a normal handle.
        if (config.isExtendField()) { //如果是扩展属性
            //收集取值类型为关联的扩展字段
            List<DynamicExtractFieldValueSet> fieldValueSetList = config.getFieldValueSetList();
            for(DynamicExtractFieldValueSet valueSet:fieldValueSetList) {
                if (valueSet.getGetValueType() == ExtractTypeEnum.RELATION) {
                    extendsFieldCol.add(valueSet.getExtendFieldNumber());
                }
            }
            if(!extendsFieldCol.isEmpty()) {
                trackerFieldNameCol.add(number);
                trackerFieldIndexCol.add(index);
                trackerFieldDefaultValueCol.add(getDefaultValueFromField(number));
            }
        } else { //如果不是扩展属性
            //只取第1行，判断是否为关联取值
            if (config.getFieldValueSetList().get(0).getGetValueType() == ExtractTypeEnum.RELATION) {
                trackerFieldNameCol.add(number);
                trackerFieldIndexCol.add(index);
                trackerFieldDefaultValueCol.add(getDefaultValueFromField(number));

                // 会计科目=账户
                if ("faccountid".equalsIgnoreCase(number)) {
                    trackerFieldNameCol.add(FahXLALineField.FASSGRPID.getDBFieldNumber());
                    trackerFieldIndexCol.add(FahXLALineField.FASSGRPID.getWriteIndex());
                    trackerFieldDefaultValueCol.add(getDefaultValueFromField(FahXLALineField.FASSGRPID.getDBFieldNumber()));
                    //现金流量=自定义现金流量项目
                } else if ("fmaincf_itemid".equalsIgnoreCase(number)) {
                    trackerFieldNameCol.add(FahXLALineField.FMAINCF_ASSGRPID.getDBFieldNumber());
                    trackerFieldIndexCol.add(FahXLALineField.FMAINCF_ASSGRPID.getWriteIndex());
                    trackerFieldDefaultValueCol.add(getDefaultValueFromField(FahXLALineField.FMAINCF_ASSGRPID.getDBFieldNumber()));
                }
                return null;
            }
        }

        // The description and cash-flow flags only change how the factory builds the handle; the
        // write index is kept as given.
        Boolean isDescriptionGetValue
                = FahXLALineField.FDESCRIPTION.getDBFieldNumber().equalsIgnoreCase(number)
                || FahXLAHeadField.FDESCRIPTION.getNumber().equalsIgnoreCase(number);
        Boolean isCashFlow = FahXLALineField.FMAINCF_ASSGRPID.getDBFieldNumber().equalsIgnoreCase(number);

        IGetValueHandle gvHandle = GetValueHandleFactory.getGetValueHandle(config, isDescriptionGetValue, isCashFlow);
        AutoSetValueHandle result = new AutoSetValueHandle(gvHandle, index);
        return result;
    }

    /**
     * The checks run in order and a later match overrides an earlier one; any field matched by
     * none, such as an id field, defaults to 0L. FASSGRPID gets a new empty HashMap on every call,
     * so defaults are never shared.
     */
    private static Object getDefaultValueFromField(String number) {
        Object defaultValue = 0L;
        if (number.equals(FahXLALineField.FEXPIRE_DATE.getDBFieldNumber())) {
            defaultValue = null;
        }
        if (number.equals(FahXLALineField.FDESCRIPTION.getDBFieldNumber())
                || number.equals(FahXLAHeadField.FEXTFIELDS.getNumber())
                || number.equals(FahXLAHeadField.FDESCRIPTION.getNumber())
                || number.equals(FahXLALineField.FEXTFIELDS.getDBFieldNumber())
                || number.equals(FahXLALineField.FBUSINESSNUM.getDBFieldNumber())) {
            defaultValue = "";
        }
        if (number.equals(FahXLALineField.FQUANTITY.getDBFieldNumber()) || number.equals(FahXLALineField.FPRICE.getDBFieldNumber())) {
            defaultValue = new BigDecimal(0);
        }
        if (number.equals(FahXLALineField.FASSGRPID.getDBFieldNumber()) ) {
            defaultValue = new HashMap<>();
        }
        return defaultValue;
    }

    /**
     * 生成字段别名
     *
     * @param ruleSourceDataModel
     */
    private static void generateFiledAlias(XLARuleSourceDataGroup ruleSourceDataModel, String billEntityName, String mainEntryName) {
        // Metadata is read for the rule head's source bill, and every field path below is resolved
        // against it.
        MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(billEntityName);
        List<XLARuleAcctPurpGroup> xlaRuleAcctPurpCol = ruleSourceDataModel.getXlaRuleAcctPurpCol();
        MainEntityKey mainEntityKey = ruleSourceDataModel.getKey();
        Set<String> allFields = new HashSet<>();
        // Maps each qualified query path to its source field name; key paths map to themselves.
        Map<String, String> srcFieldAndQueryFieldMap = new HashMap<>();
        for (XLARuleAcctPurpGroup rapc : xlaRuleAcctPurpCol) {
            Collection<AutoSetValueHandle> fieldHandle = rapc.getFieldHandle();
            for(AutoSetValueHandle valueHandle:fieldHandle){
                Set<String> FieldProp = analysisFieldProp(valueHandle, mainEntityKey, dataEntityType, srcFieldAndQueryFieldMap);
                allFields.addAll(FieldProp);
            }
            // Bill merge fields are resolved by their full path, not as amounts.
            Set<String> FieldProps = analysisFieldProp(new HashSet<>(rapc.getBillMergeField()), mainEntityKey, dataEntityType, srcFieldAndQueryFieldMap, false);
                allFields.addAll(FieldProps);
            for (XLARuleLineConfig lineRule : rapc.getXlaRuleLineCol()) {
                Collection<AutoSetValueHandle> fieldHandleCol = lineRule.getFieldHandle();
                for(AutoSetValueHandle valueHandle:fieldHandleCol){
                    Set<String> FieldProp = analysisFieldProp(valueHandle, mainEntityKey, dataEntityType, srcFieldAndQueryFieldMap);
                    allFields.addAll(FieldProp);
                }
                // An amount handle is created with write index 999 only so that analysisFieldProp
                // treats it as an amount and looks up just the last path segment. The "" number
                // only matters for the default when no configuration is found.
                Set<String> FieldProp = analysisFieldProp(createSetValueHandle(lineRule.getAmountId(), "", 999)
                        , mainEntityKey, dataEntityType, srcFieldAndQueryFieldMap);
                allFields.addAll(FieldProp);
            }
        }
        // The main entry is resolved only when it is not the bill itself and the main entry key is
        // not already mainEntryName + ".id".
        if (!billEntityName.equals(mainEntryName) && !mainEntityKey.getMainEntryKey().equals(mainEntryName + ".id")) {
            Set<String> FieldProp = analysisMainEntityProp(mainEntryName, mainEntityKey, dataEntityType, srcFieldAndQueryFieldMap);
            allFields.addAll(FieldProp);
        }
        // If no header field was seen, "id" is still set and queried, so every group has a main
        // key.
        if (StringUtils.isBlank(mainEntityKey.getMainKey())) {
            String key = "id";
            mainEntityKey.setMainKey(key);
            allFields.add(key);
            srcFieldAndQueryFieldMap.put(key, key);
        }
        BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos = ruleSourceDataModel.getFieldAliasInfos();
        //单据编号字段固定放在第0位
        String billno = ((BillEntityType) ((Object) dataEntityType)).getBillNo();
        allFields.remove(billno);
        FieldAliasInfo info_number = new FieldAliasInfo(billno, "f0");
        info_number.setReadPos(0);
        info_number.setWritePos(0);
        info_number.setQueryFieldNumber(billno);
        fieldAliasInfos.add(info_number);
        int index = 1;
        // The remaining aliases f1, f2, ... follow HashSet iteration order, so a field's position
        // is fixed within one call, not across calls. Example: {E.id, E.qty} becomes f1 and f2 in
        // whatever order the set yields.
        for (String field : allFields) {
            FieldAliasInfo info = new FieldAliasInfo(srcFieldAndQueryFieldMap.get(field), "f" + index);
            info.setReadPos(index);
            info.setWritePos(index);
            info.setQueryFieldNumber(field);
            fieldAliasInfos.add(info);
            index++;
        }
    }

    /**
     * A header property gives "prop.id" as the entry key. A property on an entry gives
     * "entry.prop.id" as the sub-entry key and "entry.id" as the entry key. An unknown name
     * returns an empty set and leaves mainEntityKey unchanged.
     */
    private static Set<String> analysisMainEntityProp(String mainEntityName, MainEntityKey mainEntityKey, MainEntityType dataEntityType, Map<String, String> srcFieldAndQueryFieldMap) {
        Set<String> fields = new HashSet<>();
        IDataEntityProperty property = dataEntityType.findProperty(mainEntityName);
        if (property != null) {
            if (property.getParent() instanceof MainEntityType) {
                String fullPropName = property.getName() + ".id";
                mainEntityKey.setEntryKey(fullPropName);
                fields.add(fullPropName);
                srcFieldAndQueryFieldMap.put(fullPropName, fullPropName);
            } else {
                String fullPropName = property.getParent().getName() + "." + property.getName() + ".id";
                String entry_key = property.getParent().getName() + ".id";
                mainEntityKey.setSubEntryKey(fullPropName);
                mainEntityKey.setEntryKey(entry_key);
                fields.add(fullPropName);
                fields.add(entry_key);
                srcFieldAndQueryFieldMap.put(fullPropName, fullPropName);
                srcFieldAndQueryFieldMap.put(entry_key, entry_key);
            }
        }
        return fields;
    }

    public static Set<String> analysisFieldProp(AutoSetValueHandle valueHandle, MainEntityKey mainEntityKey, MainEntityType dataEntityType, Map<String, String> srcFieldAndQueryFieldMap) {
        // Null handles reach here because relation fields return null from
        // getAutoSetValueHandleByRuleModel and head handles are added without a null check.
        if(valueHandle == null) {
            return new HashSet<>();
        }
        Set<String> compileFieldInfo = valueHandle.getGetValueHandle().dataCompiler();
        return analysisFieldProp(compileFieldInfo, mainEntityKey, dataEntityType, srcFieldAndQueryFieldMap, valueHandle.getWriteIndex() == 999);
    }

    /**
     * For amounts only the last path segment is used; otherwise the first segment is looked up and
     * the full dotted name is kept. A name that is not found and does not start with fah_event or
     * fah_subledger raises a NullPointerException carrying a localized message. Example:
     * "material.number" on entry E gives "E.material.number" and "E.id"; on sub-entry S under E it
     * gives "E.S.material.number", "E.S.id" and "E.id". The mainEntityKey setters run for every
     * field, so the last field processed wins.
     */
    public static Set<String> analysisFieldProp(Set<String> compileFieldInfo, MainEntityKey mainEntityKey, MainEntityType dataEntityType, Map<String, String> srcFieldAndQueryFieldMap, Boolean isAmount) {
        Set<String> fields = new HashSet<>();
        for (String propName : compileFieldInfo) {
            String[] keyItems = StringUtils.split(propName, false, '.');
            if (isAmount) {
                propName = keyItems[keyItems.length - 1];
                keyItems = new String[]{propName};
            }
            IDataEntityProperty property = dataEntityType.findProperty(keyItems[0]);
            if (property == null) {
                if (propName.startsWith("fah_event")
                        || propName.startsWith("fah_subledger")) {
                    continue;
                } else {
                    String message = String.format(ResManager.loadKDString(
                            "单据字段“%1$s”在单据“%2$s（%3$s）”元数据上不存在。",
                            "FahXLARuleModelUtil_0", "fi-ai-business",
                            new Object[0]), propName, dataEntityType.getDisplayName().getLocaleValue()
                            , dataEntityType.getName());
                    throw new NullPointerException(message);
                }
            } else if (property.getParent() instanceof MainEntityType) {
                String fullPropName = propName;
                String key = "id";
                mainEntityKey.setMainKey(key);
                fields.add(fullPropName);
                fields.add(key);
                srcFieldAndQueryFieldMap.put(fullPropName, propName);
                srcFieldAndQueryFieldMap.put(key, key);
            } else if (property.getParent() instanceof SubEntryType) {
                String fullPropName = property.getParent().getParent().getName() + "." + property.getParent().getName() + "." + propName;
                String key = property.getParent().getParent().getName() + "." + property.getParent().getName() + ".id";
                String sub_key = property.getParent().getParent().getName() + ".id";
                mainEntityKey.setSubEntryKey(key);
                mainEntityKey.setEntryKey(sub_key);
                fields.add(fullPropName);
                fields.add(key);
                fields.add(sub_key);
                srcFieldAndQueryFieldMap.put(fullPropName, propName);
                srcFieldAndQueryFieldMap.put(key, key);
                srcFieldAndQueryFieldMap.put(sub_key, sub_key);
            } else {
                String fullPropName = property.getParent().getName() + "." + propName;
                String key = property.getParent().getName() + ".id";
                mainEntityKey.setEntryKey(key);
                fields.add(fullPropName);
                fields.add(key);
                srcFieldAndQueryFieldMap.put(fullPropName, propName);
                srcFieldAndQueryFieldMap.put(key, key);
            }
        }
        return fields;
    }
}
