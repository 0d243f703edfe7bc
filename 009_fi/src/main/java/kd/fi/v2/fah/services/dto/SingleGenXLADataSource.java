/*
 * Keeps the working state for generating XLA data from one bill entity and rule. That state covers
 * the source bill and event ids to process, extra event rows, cached event lines and account
 * books, and sets that record which heads and lines were already built so none is built twice. A
 * system parameter picks one of two bookkeeping schemes. The older one keys lookups by source bill
 * and entry, bent by a head-organisation switch, while V2 keys by bill, entry and line rule.
 * initEventLineData reads eventIds, so the ids must be added before it is called.
 */
package kd.fi.v2.fah.services.dto;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.models.common.FourValueTuple;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.storage.tables.common.MultiDimValueKey;

public class SingleGenXLADataSource {

    /**
     * Read once per instance and defaulting to true; when true, putSupData and initEventLineData
     * fill the V2 map family, otherwise the older one.
     */
    private final boolean useNewEvtDataCatchStructure = Boolean.parseBoolean(SysParamConfig.get("fah.xla.useNewEvtDataCatchStructure", "true"));

    public boolean isUseNewEvtDataCatchStructure() {
        return useNewEvtDataCatchStructure;
    }

    private final String billEntityName;
    private final Long ruleId;
    /**
     * Defaults to 0 rather than null until setAcctRuleId is called.
     */
    private Long acctRuleId = 0L;
    private Set<Object> srcIds = new HashSet<>();
    private Set<Long> eventIds = new HashSet<>();
    private int ruleVersion;
    private Long sysType;
    private Long sysId;
    private Set<Long> hasErrorEventIds = new HashSet<>();
    /**
     * Keyed by the id that putSupData also registers as an event id. Rows are read by position:
     * index 0 is the source bill id, index 4 the source entry id, and index 5 the property name
     * that getQfilter uses.
     */
    private final Map<Long, Object[]> supData = new HashMap<>();
    /**
     * Older lookup from (source bill id, entry id or 0 when the head switch is on) to event ids;
     * it is a list, so duplicates can collect, and getEventIds collapses them.
     */
    private final Map<PairTuple<Long, Long>, List<Long>> _srcBillToEvtIdLookupMap;
    /**
     * V2 lookup from (source bill id, source entry id) to a set of event ids, filled regardless of
     * the head switch.
     */
    private final Map<PairTuple<Long, Long>, Set<Long>> _srcBillToEvtIdLookupMapV2;
    private Map<Long, List<Object[]>> eventLineData = new HashMap<>();
    /**
     * V2 event lines keyed by (event id, line source entry id, line rule id).
     */
    private Map<ThreeValueTuple<Long, Long, Long>, Object[]> eventLineDataV2 = new HashMap<>();
    private Map<Long, Collection<XLAAccountBook>> eventAcctBookCache = new HashMap<>();
    private boolean currEventRuleOrgIsHead = false;
    /**
     * Built-head marks as (source id, entry id, account purpose id), shared by
     * hasBuildXLAHeadData, checkEvtIsDone and checkEvtIsDoneV2.
     */
    private final Set<ThreeValueTuple<Long, Long, Long>> __buildedXLAHeadDataLookupSet;
    private final Set<MultiDimValueKey> __buildXLALineDataLookupSet;
    private final Set<FourValueTuple<Long, Long, Long, Long>> __buildXLALineDataLookupSetV2;
    private QFilter qfilter;

    public SingleGenXLADataSource(String billEntityName, Long ruleId) {
        this.billEntityName = billEntityName;
        this.ruleId = ruleId;

        __buildedXLAHeadDataLookupSet = new HashSet<>(16);
        _srcBillToEvtIdLookupMap = new HashMap<>(16);
        _srcBillToEvtIdLookupMapV2 = new HashMap<>(16);
        __buildXLALineDataLookupSet = new HashSet<>(16);
        __buildXLALineDataLookupSetV2 = new HashSet<>(16);
    }

    /**
     * Replaces the cached map wholesale, so event ids added afterwards are not covered until this
     * is called again.
     */
    public void initEventLineData(Boolean isPreview) {
        if (this.useNewEvtDataCatchStructure) {
            this.eventLineDataV2 = FahGenerateXLADataDao.getEventLineDataV2(isPreview, eventIds);
        } else {
            this.eventLineData = FahGenerateXLADataDao.getEventLineData(isPreview, eventIds);
        }
    }

    public Set<Object> getSrcIds() {
        return srcIds;
    }

    public void setSrcIds(Set<Object> srcIds) {
        this.srcIds = srcIds;
    }

    public void addSrcId(Object srcId) {
        this.srcIds.add(srcId);
    }

    public Set<Long> getEventIds() {
        return eventIds;
    }

    public void setEventIds(Set<Long> eventIds) {
        this.eventIds = eventIds;
    }

    public void addEventId(Long eventId) {
        this.eventIds.add(eventId);
    }

    public int getRuleVersion() {
        return ruleVersion;
    }

    public void setRuleVersion(int ruleVersion) {
        this.ruleVersion = ruleVersion;
    }

    public Long getSysType() {
        return sysType;
    }

    public void setSysType(Long sysType) {
        this.sysType = sysType;
    }

    public Long getSysId() {
        return sysId;
    }

    public void setSysId(Long sysId) {
        this.sysId = sysId;
    }

    public String getBillEntityName() {
        return billEntityName;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public Set<Long> getHasErrorEventIds() {
        return hasErrorEventIds;
    }

    public void setHasErrorEventIds(Set<Long> hasErrorEventIds) {
        this.hasErrorEventIds = hasErrorEventIds;
    }

    public void addHasErrorEventIds(Long hasErrorEventId) {
        this.hasErrorEventIds.add(hasErrorEventId);
    }

    public Map<Long, Object[]> getSupData() {
        return supData;
    }

    public void putSupData(Long key, Object[] value) {
        this.supData.put(key, value);

        Long srcBillId = ObjectConverterFactory.getLong(value[0]);
        Long srcBillEntryId = ObjectConverterFactory.getLong(value[4]);

        if (this.useNewEvtDataCatchStructure) {
            // 有了新的数据结构就不需要特殊处理是否 行规则=头规则
            this._srcBillToEvtIdLookupMapV2.computeIfAbsent(new PairTuple<>(srcBillId, srcBillEntryId), v -> new HashSet<>(1))
                    .add(key);
        } else {
            // With the head switch on, every entry of a bill collapses to entry 0; for example,
            // events 7 and 8 on entries 1 and 2 of bill 100 both land under (100, 0). Set the
            // switch before putSupData and keep it unchanged for getEventIds, which applies the
            // same rule.
            long entityMainId = this.currEventRuleOrgIsHead ? 0L : srcBillEntryId;
            this._srcBillToEvtIdLookupMap.computeIfAbsent(new PairTuple<>(srcBillId, entityMainId), v -> new LinkedList<>())
                    .add(key);
        }
    }

    public void hasBuildXLAHeadData(Long srcId, Long srcEntryId,Long accountPurposeId) {
        __buildedXLAHeadDataLookupSet.add(new ThreeValueTuple<>(srcId, srcEntryId, accountPurposeId));
    }

    public boolean checkEvtIsDone(Long srcId, Long srcEntryId,Long accountPurposeId) {
        return __buildedXLAHeadDataLookupSet.contains(new ThreeValueTuple<>(srcId, srcEntryId, accountPurposeId));
    }

    public boolean isCurrEventRuleOrgIsHead() {
        return currEventRuleOrgIsHead;
    }

    public void setCurrEventRuleOrgIsHead(boolean currEventRuleOrgIsHead) {
        this.currEventRuleOrgIsHead = currEventRuleOrgIsHead;
    }

    public Set<Long> getEventIds(Long srcId, Long srcEntryId) {
        if (currEventRuleOrgIsHead) {
            // Returns a fresh copy, so duplicates collapse and changing the result leaves the
            // lookup alone; an unknown key yields an empty set.
            return new HashSet<>(this._srcBillToEvtIdLookupMap.getOrDefault(new PairTuple<>(srcId, 0L), new LinkedList<>()));
        } else {
            return new HashSet<>(this._srcBillToEvtIdLookupMap.getOrDefault(new PairTuple<>(srcId, srcEntryId), new LinkedList<>()));
        }
    }

    public Map<Long, Collection<XLAAccountBook>> getEventAcctBookCache() {
        return eventAcctBookCache;
    }

    public void setEventAcctBookCache(Map<Long, Collection<XLAAccountBook>> eventAcctBookCache) {
        this.eventAcctBookCache = eventAcctBookCache;
    }

    public void putEventAcctBookCache(Long eventId, Collection<XLAAccountBook> acctBooks){
        this.eventAcctBookCache.put(eventId,acctBooks);
    }

    public Map<Long, List<Object[]>> getEventLineData() {
        return eventLineData;
    }

    public List<Object[]> getEventLineData(Long eventId) {
        // Null when the event has no lines, which includes the case where initEventLineData filled
        // only the V2 map.
        return eventLineData.get(eventId);
    }

    public void hasBuildXLALineData(Long srcId, Long srcEntryId,Long accountPurposeId, Long eventId, Long acctBookId, Long lineTypeId) {
        __buildXLALineDataLookupSet.add(new MultiDimValueKey(new Object[]{srcId, srcEntryId, accountPurposeId, eventId, acctBookId, lineTypeId}));
    }

    public boolean checkHasBuildLine(Long srcId, Long srcEntryId,Long accountPurposeId, Long eventId, Long acctBookId, Long lineTypeId) {
        return __buildXLALineDataLookupSet.contains(new MultiDimValueKey(new Object[]{srcId, srcEntryId, accountPurposeId, eventId, acctBookId, lineTypeId}));
    }

    /**
     * Compares row index 0 with three candidates in turn. A row matching srcEntryId is returned
     * first even if already built. Failing that, a row matching srcId, then srcEnteryId_real, is
     * returned if its line type (index 5) is not yet marked built. The result is null when the
     * list is empty, nothing matches, or every matching line type is built. The line types sit in
     * a HashSet, so which unbuilt one is found first is not fixed.
     */
    public Object[] getCurrNeedBuildLine(List<Object[]> eventLineData_currRule, Long srcId, Long srcEntryId, Long srcEnteryId_real, Long accountPurposeId, Long eventId, Long acctBookId) {
        if (eventLineData_currRule.isEmpty()) {
            return null;
        }
        Set<Long> eventSrcEntryIdCol = eventLineData_currRule.stream().map(m -> ObjectConverterFactory.getLong(m[0])).collect(Collectors.toSet());
        if (eventSrcEntryIdCol.contains(srcEntryId)) {
            List<Object[]> match_eventLine = eventLineData_currRule.stream().filter(f -> srcEntryId.equals(f[0])).collect(Collectors.toList());
            return match_eventLine.get(0);
        } else if (eventSrcEntryIdCol.contains(srcId)) {
            Set<Object> LineTypeIds = eventLineData_currRule.stream().filter(f -> srcId.equals(f[0])).map(m -> m[5]).collect(Collectors.toSet());
            for (Object ltId : LineTypeIds) {
                // srcId fills both the source and entry slots of the key, so only a mark made the
                // same way counts.
                boolean checkHasBuildLine = this.checkHasBuildLine(srcId, srcId,accountPurposeId, eventId, acctBookId, (Long) ltId);
                if (!checkHasBuildLine) {
                    List<Object[]> match_eventLine = eventLineData_currRule.stream().filter(f -> srcId.equals(f[0]) && ltId.equals(f[5])).collect(Collectors.toList());
                    return match_eventLine.get(0);
                }
            }
        } else if (eventSrcEntryIdCol.contains(srcEnteryId_real)) {
            Set<Object> LineTypeIds = eventLineData_currRule.stream().filter(f -> srcEnteryId_real.equals(f[0])).map(m -> m[5]).collect(Collectors.toSet());
            for (Object ltId : LineTypeIds) {
                boolean checkHasBuildLine = this.checkHasBuildLine(srcId, srcEnteryId_real, accountPurposeId, eventId, acctBookId, (Long) ltId);
                if (!checkHasBuildLine) {
                    List<Object[]> match_eventLine = eventLineData_currRule.stream().filter(f -> srcEnteryId_real.equals(f[0]) && ltId.equals(f[5])).collect(Collectors.toList());
                    return match_eventLine.get(0);
                }
            }
        }
        return null;
    }

    public Long getAcctRuleId() {
        return this.acctRuleId;
    }

    public void setAcctRuleId(Long acctRuleId) {
        this.acctRuleId = acctRuleId;
    }

    public QFilter getQfilter() {
        // Built once and cached; later changes to srcIds, supData or the head switch do not alter
        // the returned filter.
        if (qfilter != null) {
            return qfilter;
        }
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(billEntityName);
        IDataEntityProperty pkProperty = dataEntityType.getPrimaryKey();
        String pkPropName = pkProperty.getName();

        QFilter billIdsFilter = new QFilter(pkPropName, "in", srcIds);
        if (!currEventRuleOrgIsHead) {
            // Reached only when the head switch is off. supData must then be non-empty, because
            // the first row's index 5 names the property and iterator().next() throws on an empty
            // map.
            List<Long> mainEntryId = supData.values().stream().map(m -> Long.parseLong(m[4].toString())).collect(Collectors.toList());
            String mainEntityName = (String) supData.values().iterator().next()[5];
            IDataEntityProperty property = dataEntityType.findProperty(mainEntityName);
            String mainEntityPropName;
            // A property directly on the main entity is addressed as name.id; one inside an entry
            // is addressed as parentName.name.id.
            if (property.getParent() instanceof MainEntityType) {
                mainEntityPropName = property.getName() + ".id";
            } else {
                mainEntityPropName = property.getParent().getName() + "." + property.getName() + ".id";
            }
            QFilter qFilter = new QFilter(mainEntityPropName, "in", mainEntryId);
            billIdsFilter.and(qFilter);
        }
        qfilter = billIdsFilter;
        return qfilter;
    }

    public Set<Long> getEventIdsV2(Long srcId, Long evtHeadSrcEntryId) {
        // Returns the live set from the map, or an immutable empty set when the pair was never
        // registered, so callers should not add to the result.
        return this._srcBillToEvtIdLookupMapV2.getOrDefault(new PairTuple<>(srcId, evtHeadSrcEntryId), Collections.emptySet());
    }

    public boolean checkHasBuildLineV2(Long eventId, Long evtLineSrcEntryId, Long eventLineRuleId, Long acctPurposeId) {
        // Checks and marks in one step: the first call for a tuple records it and returns false,
        // and any repeat returns true.
        return !this.__buildXLALineDataLookupSetV2.add(new FourValueTuple<>(eventId, evtLineSrcEntryId, eventLineRuleId, acctPurposeId));
    }

    public boolean checkHasBuildLineV2_(Long eventId, Long evtLineSrcEntryId, Long eventLineRuleId, Long acctPurposeId) {
        // Uses the same set but records nothing, and returns true when the tuple has not been
        // recorded yet.
        return !this.__buildXLALineDataLookupSetV2.contains(new FourValueTuple<>(eventId, evtLineSrcEntryId, eventLineRuleId, acctPurposeId));
    }

    public Object[] getCurrNeedBuildLineV2(Long eventId, Long evtLineSrcEntryId, Long eventLineRuleId) {
        // Null when no row was loaded for this key, including whenever the older structure is in
        // use.
        return this.eventLineDataV2.get(new ThreeValueTuple<>(eventId, evtLineSrcEntryId, eventLineRuleId));
    }

    public boolean checkEvtIsDoneV2(Long srcId,Long evtHeadSrcEntryId,Long accountPurposeId){
        // Checks and marks on the head set: returns false and records the triple the first time it
        // is seen, and true afterwards. Marks made by hasBuildXLAHeadData count too.
        return !__buildedXLAHeadDataLookupSet.add(new ThreeValueTuple<>(srcId, evtHeadSrcEntryId,accountPurposeId));
    }

}
