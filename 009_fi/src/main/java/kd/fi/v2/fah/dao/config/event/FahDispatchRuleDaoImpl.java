/*
 * Stages, applies and reads event dispatch scheme rules, using two tables. Edits are first written
 * to t_fah_evt_disp_rule_tmp under a dispatch id and a batch id, and insertDisSchemaData later
 * applies them to t_fah_evt_disp_rule according to each staged row's change type. Until then,
 * queryDataSet and isExistData read committed rows merged with the staged batch, and the status
 * and validation queries mark or report conflicting rows. getEventDispatchScheme builds a runtime
 * scheme by joining the scheme header, its generation rule groups and its enabled rule rows with
 * status 'C' into one ValueZone per configured zone. The two batch writers each run inside one
 * required transaction that is rolled back on any failure.
 */
package kd.fi.v2.fah.dao.config.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.exception.KDBizException;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.util.ExceptionUtils;
import kd.fi.bd.util.QFBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.DataChangeTypeEnum;
import kd.fi.v2.fah.dao.event.FahRegBillDao;
import kd.fi.v2.fah.event.DispatchFieldInfo;
import kd.fi.v2.fah.event.DispatchZoneFieldSettingInfo;
import kd.fi.v2.fah.event.DispatchZoneInfo;
import kd.fi.v2.fah.models.MappingValueTypeOrg;
import kd.fi.v2.fah.models.event.dispatch.ConditionField;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchRuleData;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchScheme;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchSchemeCollection;
import kd.fi.v2.fah.models.event.dispatch.EventGenRuleGrp;
import kd.fi.v2.fah.models.event.dispatch.ValueZone;
import kd.fi.v2.fah.models.event.dispatch.ZoneLevel;
import kd.fi.v2.fah.util.EventDispatchSchemeUtils;
import kd.fi.v2.fah.utils.FahDispatchSchemeUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * Holds only static methods and keeps no per-call state, so every method can be called on its own;
 * the only order that matters is staging a batch before it is merged or applied.
 */
public class FahDispatchRuleDaoImpl {

    private static final Log logger = LogFactory.getLog(FahDispatchRuleDaoImpl.class);
    private static final String algoKey = FahDispatchRuleDaoImpl.class.getName();

    /**
     * Writes staged rule rows to the temp table, grouped by change type. Every row in every list
     * must have the same shape, because one INSERT statement is built for all of them. An empty
     * map writes nothing.
     */
    public static void insertTempData(List<DispatchFieldInfo> cfg, Map<DataChangeTypeEnum, List<EventDispatchRuleData>> tempData) {
        if(tempData.isEmpty()){
            return;
        }

        // The INSERT column list comes from cfg and from the first row of the first non-empty
        // list, so the base props and the cfg fields of every other row must line up with that
        // row.
        String insertSql = FahDispatchSchemeUtils.buildFahEventDispatchSchemeSql(cfg, tempData.values().stream().filter(f -> !f.isEmpty()).iterator().next().get(0));
        String deleteSql = "delete from t_fah_evt_disp_rule_tmp where fid = ?";
        List<Object[]> insertParams = new ArrayList<>(16);
        List<Object[]> deleteParams = new ArrayList<>(16);


        for (Map.Entry<DataChangeTypeEnum, List<EventDispatchRuleData>> entry : tempData.entrySet()) {
            DataChangeTypeEnum key = entry.getKey();
            List<EventDispatchRuleData> value = entry.getValue();
            // Rows of any change type other than ADD may already be staged under the same fid, so
            // those ids are deleted first and the following insert then replaces them instead of
            // duplicating them.
            if(DataChangeTypeEnum.ADD != key){
                for (EventDispatchRuleData data : value) {
                    deleteParams.add(new Object[]{data.getId()});
                }
            }

            for (EventDispatchRuleData data : value) {
                int index = 0 ;
                int cfgSize = cfg == null ? 0 : cfg.size();
                // The parameter array holds the base temp props followed by one slot per cfg
                // field. For example, 5 base props and 3 cfg fields give 8 slots. A row with 2 key
                // values fills slots 0–4 and 5–6, and slot 7 is padded. A row's inParamKey
                // therefore may not hold more values than cfg has entries.
                int maxSize = data.getBaseTemProps().size() + cfgSize;
                Object[] param = new Object[maxSize];
                // Values go in the map's iteration order, which has to match the column order that
                // buildFahEventDispatchSchemeSql produced for the same row shape.
                for (Map.Entry<String, Object[]> row : data.getBaseTemProps().entrySet()) {
                    param[index] = data.getValue(row.getKey());
                    index ++;
                }

                // A null inParamKey leaves every cfg slot to the padding loop below.
                if(data.getInParamKey() != null){
                    for (Object v : data.getInParamKey()) {
                        param[index] = v;
                        index ++;
                    }
                }

                // Unused cfg slots get an empty string instead of null, so the text columns are
                // always written with a value.
                while (maxSize > index){
                    param[index] = "";
                    index ++;
                }

                insertParams.add(param);
            }

        }

        // Deletes run before inserts in the same transaction, so a replaced row never exists twice
        // and a failure leaves the temp table unchanged.
        try (TXHandle h = TX.required()) {
            try {
                if(!deleteParams.isEmpty()){
                    // Parameters are sent in chunks of 2000 rows per executeBatch call. For
                    // example, 4500 ids become three batches of 2000, 2000 and 500.
                    List<List<Object[]>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(deleteParams, 2000);
                    for (List<Object[]> pms : splitbatch) {
                        executeBatchSql(FAHCommonConstant.FI, deleteSql, pms);
                    }
                }

                if(!insertParams.isEmpty()){
                    List<List<Object[]>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(insertParams, 2000);
                    for (List<Object[]> pms : splitbatch) {
                        executeBatchSql(FAHCommonConstant.FI, insertSql, pms);
                    }
                }
            } catch (Exception e) {
                // The whole transaction is marked for rollback, and the full stack trace is logged
                // and rethrown as a KDBizException, so callers see one business error type.
                h.markRollback();
                String err = ExceptionUtils.getExceptionStackTraceMessage(e);
                logger.error("--FAH--insertMappingData: {}", err);
                throw new KDBizException("--FAH--insertMappingData: " + err);
            }
        }
    }


    private static void executeBatchSql(DBRoute dbRoute, String sql, List<Object[]> paramsList) {
        DB.executeBatch(dbRoute, sql, paramsList);
    }

    /**
     * Applies one staged batch of a dispatch scheme to the committed rule table and then clears
     * those staged rows. Reading the staged rows happens before the transaction starts, and only
     * the writes are transactional.
     */
    public static void insertDisSchemaData(Long dispatchId, String batchId) {
        String insertSql = "INSERT INTO t_fah_evt_disp_rule (fid,forgid,fvaluezone,fdispgrp,fhashcode,fenable,"
            + "fneedgenevt,feffectdate,fexpiredate,fserialnumber,fstatus,ftxtattr1,ftxtattr2,ftxtattr3,ftxtattr4,ftxtattr5,ftxtattr6,ftxtattr7,ftxtattr8,ftxtattr9,ftxtattr10,fdispatchid) "
            + "select fid,forgid,fvaluezone,fdispgrp,fhashcode,fenable,"
            + "fneedgenevt,feffectdate,fexpiredate,fserialnumber,fstatus,ftxtattr1,ftxtattr2,ftxtattr3,ftxtattr4,ftxtattr5,ftxtattr6,ftxtattr7,ftxtattr8,ftxtattr9,ftxtattr10,fdispatchid "
            + "from t_fah_evt_disp_rule_tmp where fid = ?";
        String deleteSql = "delete from t_fah_evt_disp_rule where fid = ?";
        List<Object[]> insertParams = new ArrayList<>(16);
        List<Object[]> deleteParams = new ArrayList<>(16);
        List<Object[]> deleteTemParams = new ArrayList<>(16);

        SqlBuilder querySql = new SqlBuilder();
        // Only rows of this dispatch id and this batch are applied; other batches staged for the
        // same scheme are left untouched.
        querySql.append("select fid,fchangetype from t_fah_evt_disp_rule_tmp where fdispatchid = ?", new Object[]{dispatchId});
        querySql.append(" and fbatchid = ?", new Object[]{batchId});
        String del_tem = "delete from t_fah_evt_disp_rule_tmp where fid = ?";
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.event.FahEvenDispatchSchemeDao", FAHCommonConstant.FI, querySql)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                // The change type decides the work for each row: 'A' inserts it, 'U' deletes the
                // committed row and inserts the staged one, and 'D' only deletes. A row of any
                // other type is only removed from the temp table.
                Object ct = row.get("fchangetype");
                Long id = row.getLong("fid");
                // Every staged row of the batch is removed afterwards, whatever its change type,
                // so the batch cannot be applied twice.
                deleteTemParams.add(new Object[]{id});
                if("A".equals(ct)){
                    insertParams.add(new Object[]{id});
                }
                if("U".equals(ct)){
                    insertParams.add(new Object[]{id});
                    deleteParams.add(new Object[]{id});
                }

                if("D".equals(ct)) {
                    deleteParams.add(new Object[]{id});
                }
            }
        }

        try (TXHandle h = TX.required()) {
            try {
                // Deletes must run before inserts, because a 'U' row keeps its fid; inserting
                // first would put two rows with the same fid into t_fah_evt_disp_rule before the
                // old one was deleted.
                if(!deleteParams.isEmpty()){
                    List<List<Object[]>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(deleteParams, 2000);
                    for (List<Object[]> pms : splitbatch) {
                        executeBatchSql(FAHCommonConstant.FI, deleteSql, pms);
                    }
                }

                // The INSERT ... SELECT copies the staged row by fid. The rows it reads are only
                // deleted in the next step, so they are still there at this point.
                if(!insertParams.isEmpty()){
                    List<List<Object[]>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(insertParams, 2000);
                    for (List<Object[]> pms : splitbatch) {
                        executeBatchSql(FAHCommonConstant.FI, insertSql, pms);
                    }
                }

                // The temp rows are deleted by fid alone, so a staged row with the same fid in a
                // different batch would be removed too.
                if(!deleteTemParams.isEmpty()){
                    List<List<Object[]>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(deleteTemParams, 2000);
                    for (List<Object[]> pms : splitbatch) {
                        executeBatchSql(FAHCommonConstant.FI, del_tem, pms);
                    }
                }
            } catch (Exception e) {
                // Any failure rolls back the deletes, the inserts and the temp cleanup together,
                // so the committed table never reflects half a batch.
                h.markRollback();
                String err = ExceptionUtils.getExceptionStackTraceMessage(e);
                logger.error("--FAH--insertMappingData: {}", err);
                throw new KDBizException("--FAH--insertMappingData: " + err);
            }
        }
    }

    /**
     * Finds org assignments that clash with the scheme being saved. It collects the ids of every
     * scheme in the same group (billNo) whose masterid differs from masterId, then returns the
     * fah_valmap_type_org rows of those schemes whose owning org is one of orgList. An empty
     * result means no other scheme of that group is assigned to those orgs.
     */
    public static DynamicObjectCollection queryDuplicateRecord(List<MappingValueTypeOrg> orgList, String billNo, Long masterId) {
        DynamicObjectCollection schemes = QueryServiceHelper.query("fah_evt_dispatch_scheme", "id,masterid", new QFilter[] {new QFilter("group", "=", billNo)});
        // Excluding the caller's own masterid keeps the scheme from being reported as a duplicate
        // of itself or of its other versions.
        List<Long> schemeIds = schemes.stream().filter(o->masterId.longValue() != o.getLong("masterid"))
            .map(o -> o.getLong("id")).collect(Collectors.toList());
        List<Long> orgids = orgList.stream().map(o->o.getId()).collect(Collectors.toList());

        return QueryServiceHelper.query("fah_valmap_type_org", "maptype, ownorg.name, ownorg.number",
            new QFilter[] {
                new QFilter("maptype", "in", schemeIds),
                new QFilter("ownorg", "in", orgids)
            });
    }

    /**
     * Maps each owning org to its enabled dispatch scheme for one source bill type. This lets a
     * caller pick the scheme for a bill's org by looking it up in the map.
     */
    public static EventDispatchSchemeCollection getEventDispatchSchemeCollection(String billType) {
        String billOrgValueSource = FahRegBillDao.querySrcOrg(billType);

        SqlBuilder sb = new SqlBuilder();
        sb.append("select t.fid,t.fnumber,a.fownorgid,a.fiscustom "
            + "from t_fah_evt_disp_scheme t  "
            + "join t_fah_valmap_type_org a on t.fid = a.fmaptypeid and t.fsourcebill = ? and t.fenable = '1'", new Object[]{billType});
        Map<Long, Long> disSchmeMap = new HashMap<>(8);
        try (DataSet dataset = DB.queryDataSet(FahDispatchRuleDaoImpl.class.getName(), FAHCommonConstant.AI, sb)) {
            while (dataset.hasNext()) {
                Row row = dataset.next();
                // If an org owns more than one enabled scheme for the bill type, the row read last
                // overwrites the others in the map.
                disSchmeMap.put(row.getLong("fownorgid"), row.getLong("fid"));
            }
        }

        // Returns null when the bill type has no registered org source or no enabled scheme is
        // assigned to any org. The query above has already run by then.
        if(null == billOrgValueSource || disSchmeMap.isEmpty()){
            return null;
        }

        EventDispatchSchemeCollection schemeCollection = new EventDispatchSchemeCollection();
        schemeCollection.setBillOrgValueSource(billOrgValueSource);
        schemeCollection.setSrcBillType(billType);

        EntityType entityType = MetadataServiceHelper.getDataEntityType(billType);

        // The bill's primary key name is stored so that callers can select bill rows by their key.
        schemeCollection.setPrimaryKey(entityType.getPrimaryKey().getName());
        schemeCollection.setOrgToDispatchScheme(disSchmeMap);

        return schemeCollection;
    }

    /**
     * Builds the runtime form of one dispatch scheme. It loads the header and field settings,
     * loads the rule groups and the enabled status-'C' rule rows, and then creates one ValueZone
     * per configured zone in the order the zones are configured. Each ValueZone gets a select
     * list, an ORDER BY and a lookup map from org and key values to a rule.
     */
    public static EventDispatchScheme getEventDispatchScheme(Long dispatchId) {
        EventDispatchScheme scheme=null;
        scheme = getDispatchScheme(dispatchId);
        MainEntityType entityType = MetadataServiceHelper.getDataEntityType(scheme.getSrcBillType());
        scheme.setBillPkField(entityType.getPrimaryKey().getName());
        // The cast requires the scheme's source bill type to be a bill entity, because the bill
        // number field comes from BillEntityType.
        BillEntityType bnt = (BillEntityType) entityType;
        scheme.setBillNoField(bnt.getBillNo());

        Map<Long, EventGenRuleGrp> evtGenRuleMap = getEventGenRuleGrpMap(dispatchId);
        // Rule rows come back keyed by zone name, and each row's key list has the same field order
        // as the zone's field settings. That lets the lookup map below match them against values
        // read in that order.
        Map<String, List<EventDispatchRuleData>> evtRuleDataMap = getEvtRuleDataMap(dispatchId, scheme.getZoneFieldSettingInfo(), evtGenRuleMap);
        List<ValueZone> definedValueZones = new LinkedList<>();
        if(scheme.getZoneFieldSettingInfo() != null){
            for (DispatchZoneInfo zoneInfo : scheme.getZoneFieldSettingInfo()) {
                String definedZone = zoneInfo.getZone();
                ValueZone valueZone = new ValueZone();
                valueZone.setEntityName(definedZone);

                // The zone level decides which entry ids are added to the select and the ORDER BY.
                valueZone.setZoneLevel(getZoneLevel(scheme.getSrcBillType(), definedZone, entityType));
                Map<String, String> fieldAliasMap = new LinkedHashMap<>(4);
                List<ConditionField> orgConditionFieldList = getConditionFieldMap(entityType, zoneInfo, definedZone, fieldAliasMap);
                valueZone.setOrgConditionFieldList(orgConditionFieldList);

                // For example, with pk "id", bill number "billno", org source "org" and an entry
                // zone "entryentity" that has one field "entryentity.material", the selector
                // becomes "id fid,billno billno,org forgid,entryentity.id
                // fentryid,entryentity.material f1", and the order becomes "id,entryentity.id".
                StringBuilder selectBuilder = new StringBuilder();
                StringBuilder orderBuilder = new StringBuilder();

                //基础字段
                selectBuilder.append(scheme.getBillPkField()).append(" ").append("fid");
                selectBuilder.append(",").append(scheme.getBillNoField()).append(" ").append(scheme.getBillNoField());
                selectBuilder.append(",").append(scheme.getBillOrgValueSource()).append(" ").append("forgid");

                orderBuilder.append(scheme.getBillPkField());

                // A head zone adds nothing more. An entry zone selects and orders by the entry id.
                if(valueZone.getZoneLevel() == ZoneLevel.ENTRY){
                    orderBuilder.append(",").append(definedZone).append(".id");
                    selectBuilder.append(",").append(definedZone).append(".id ").append("fentryid");
                } else if(valueZone.getZoneLevel() == ZoneLevel.SUB_ENTRY) {
                    // A sub-entry zone needs its parent entry's name, because both ids are
                    // qualified by it. Ordering is by the bill key, then the entry id, then the
                    // sub-entry id, and the sub-entry id is selected as fdetaild.
                    String entryName = entityType.getAllEntities().get(definedZone).getParent().getName();
                    orderBuilder.append(",").append(entryName).append(".id");
                    orderBuilder.append(",").append(entryName).append(".").append(definedZone).append(".id ");
                    selectBuilder.append(",").append(entryName).append(".").append(definedZone).append(".id ").append("fdetaild");
                }


                // Each distinct field path appears once, under the alias given by
                // getConditionFieldMap, in insertion order.
                for (Map.Entry<String, String>  entry : fieldAliasMap.entrySet()) {
                    selectBuilder.append(",").append(entry.getKey()).append(" ").append(entry.getValue());
                }

                valueZone.setSelector(selectBuilder.toString());
                valueZone.setOrderBy(orderBuilder.toString());

                // The lookup key is the rule's ordered list of key values, so a rule is found by
                // building a list of the same values in the same order. A zone with no rule rows
                // gets an empty map.
                Map<Long, Map<List<Object>, EventDispatchRuleData>> lookupRuleMap = new LinkedHashMap<>();
                List<EventDispatchRuleData> eventDisRuleDataList = evtRuleDataMap.get(definedZone);
                if(null != eventDisRuleDataList){
                    for (EventDispatchRuleData dispatchRuleData : eventDisRuleDataList) {
                        // Two rule rows with the same org and the same key values in one zone
                        // collide, and the row read later replaces the earlier one.
                        lookupRuleMap.computeIfAbsent(dispatchRuleData.getOrgId(), k->new HashMap<>(8)).put(dispatchRuleData.getInParamKey(), dispatchRuleData);
                    }
                }

                valueZone.setLookupRuleMap(lookupRuleMap);

                definedValueZones.add(valueZone);
            }
        }

        scheme.setDefinedValueZones(definedValueZones);

        return scheme;
    }

    /**
     * Turns a zone's field settings into condition fields and, at the same time, fills
     * fieldAliasMap with full field paths mapped to column aliases. getEventDispatchScheme uses
     * that map to build the select list.
     */
    public static List<ConditionField> getConditionFieldMap(MainEntityType entityType, DispatchZoneInfo zoneInfo, String definedZone, Map<String, String> fieldAliasMap) {
        List<ConditionField> orgConditionField = new LinkedList<>();
        // Aliases are numbered f1, f2, … and are shared across all fields of this zone. The
        // counter is an AtomicInteger only so that the lambda below can advance it.
        AtomicInteger index = new AtomicInteger(1);
        int seq = 1;
        // A disabled zone yields no condition fields and leaves fieldAliasMap empty.
        if(zoneInfo.getEnable()){
            for (DispatchFieldInfo fieldInfo : zoneInfo.getFieldSettings()) {
                String valueSource = fieldInfo.getFieldsource();
                // Only the part before the first dot names the property. For example,
                // "material.number" is looked up as "material", and the full path is kept for the
                // select.
                String findSource = valueSource.split("\\.")[0];
                IDataEntityProperty property = entityType.findProperty(findSource);

                String fieldFullName = "";
                // A field on a sub-entry is prefixed with the entry and sub-entry names, a field
                // on an entry with the entry name, and a field on the head keeps its source path.
                // A parent of any other type leaves the full name empty.
                if (property.getParent() instanceof SubEntryType) {
                    fieldFullName = property.getParent().getParent().getName() + "." + property.getParent().getName() + "." + valueSource;
                } else if (property.getParent() instanceof EntryType) {
                    fieldFullName = property.getParent().getName() + "." + valueSource;
                } else if (property.getParent() instanceof MainEntityType) {
                    fieldFullName = valueSource;
                }

                // A repeated full path reuses its first alias. For example, fields "org.number",
                // "entryentity.material" and "org.number" get the aliases f1, f2 and f1, so the
                // column is selected once.
                String alias = fieldAliasMap.computeIfAbsent(fieldFullName, k -> "f" + index.getAndIncrement());
                // seq counts every field, including repeats, so in that example the sequence
                // numbers are 1, 2 and 3 even though only two aliases exist.
                ConditionField conditionField = new ConditionField(seq++, fieldInfo.getFieldname(), valueSource, alias);
                orgConditionField.add(conditionField);
            }
        }

        return orgConditionField;
    }

    /**
     * A zone named like the bill type itself is the bill head. Any other zone is a sub-entry if
     * the metadata says so, and otherwise it is treated as an entry, including a zone name that
     * the entity does not contain.
     */
    public static ZoneLevel getZoneLevel(String srcBillType, String definedZone, MainEntityType entityType) {
        if(srcBillType.equals(definedZone)){
            return ZoneLevel.BILL_HEAD;
        } else {
            EntityType type = entityType.getAllEntities().get(definedZone);
            if(type instanceof SubEntryType){
                return ZoneLevel.SUB_ENTRY;
            } else {
                return ZoneLevel.ENTRY;
            }
        }
    }

    /**
     * Loads the header of an enabled dispatch scheme. If no enabled row matches, an empty scheme
     * with null fields is returned instead of null.
     */
    public static EventDispatchScheme getDispatchScheme(Long dispatchId) {
        EventDispatchScheme scheme = new EventDispatchScheme();
        SqlBuilder sb = new SqlBuilder();
        sb.append("select t.fid,t.fnumber,t.fsourcebill,t.fcreateorg,t.ffieldsetting "
            + "from t_fah_evt_disp_scheme t "
            + "where t.fid = ? and t.fenable = '1'", new Object[]{dispatchId});
        try (DataSet dataset = DB.queryDataSet(FahDispatchRuleDaoImpl.class.getName(), FAHCommonConstant.AI, sb)) {
            while (dataset.hasNext()) {
                Row row = dataset.next();
                String billType = row.getString("fsourcebill");
                // The org source field is taken from the bill registration for the source bill
                // type, not from the scheme row.
                String billOrgValueSource = FahRegBillDao.querySrcOrg(billType);

                scheme.setSrcBillType(billType);
                scheme.setBillOrgValueSource(billOrgValueSource);
                scheme.setDefaultOrg(row.getLong("fcreateorg"));

                scheme.setId(row.getLong("fid"));
                scheme.setNumber(row.getString("fnumber"));

                String fieldsetting = row.getString("ffieldsetting");
                // The zone and field configuration is stored as JSON. An empty value leaves the
                // setting info null, and callers then treat the scheme as having no zones.
                if(StringUtils.isNotEmpty(fieldsetting)){
                    scheme.setZoneFieldSettingInfo(FahSerializeHelper.fromJsonString(fieldsetting, DispatchZoneFieldSettingInfo.class));
                }
            }
        }

        return scheme;
    }

    /**
     * 获取执行规则数据
     */
    public static Map<String, List<EventDispatchRuleData>> getEvtRuleDataMap(Long dispatchId, DispatchZoneFieldSettingInfo zoneFieldSettingInfo, Map<Long, EventGenRuleGrp> evtGenRuleMap) {
        // Rows are grouped by zone name in read order. Each row carries its key values and its
        // rule group, and rows that fail to match the scheme's configuration are skipped.
        Map<String, List<EventDispatchRuleData>> evtRuleDataMap = new LinkedHashMap<>();
        SqlBuilder evtDispCfgSb = new SqlBuilder();
        // Only enabled rule rows with status 'C' are loaded, so rows that are staged or marked
        // with another status never reach runtime dispatch.
        evtDispCfgSb.append("select fid,fdispatchid,forgid,fvaluezone,fdispgrp,fhashcode,fenable,"
            + "fneedgenevt,feffectdate,fexpiredate,fserialnumber,fstatus,ftxtattr1,ftxtattr2,ftxtattr3,ftxtattr4,ftxtattr5,ftxtattr6,ftxtattr7,ftxtattr8,ftxtattr9,ftxtattr10 "
            + "from t_fah_evt_disp_rule where fdispatchid = ? and fenable = '1' and fstatus = 'C'", new Object[]{dispatchId});
        List<Long> dirtyDataList = new ArrayList<>(8);
        try (DataSet dataset = DB.queryDataSet(FahDispatchRuleDaoImpl.class.getName(), FAHCommonConstant.AI, evtDispCfgSb)) {
            while (dataset.hasNext()) {
                EventDispatchRuleData eventRuleData = new EventDispatchRuleData();
                Row row = dataset.next();
                String valueZone = row.getString("fvaluezone");

                eventRuleData.setDispatchId(row.getLong("fdispatchid"));
                eventRuleData.setDispGrp(row.getLong("fdispgrp"));
                eventRuleData.setEffectDate(row.getDate("feffectdate"));
                eventRuleData.setExpireDate(row.getDate("fexpiredate"));
                eventRuleData.setOrgId(row.getLong("forgid"));
                eventRuleData.setNeedGenEvt(row.getString("fneedgenevt"));
                eventRuleData.setEnable(row.getString("fenable"));
                eventRuleData.setStatus(row.getString("fstatus"));

                // A rule row whose zone is no longer in the scheme's field settings cannot be
                // given a key. Its fid is collected for the log below, and the row is dropped.
                DispatchZoneInfo zoneInfo = EventDispatchSchemeUtils.findZoneInfoByZone(valueZone, zoneFieldSettingInfo);
                if(null == zoneInfo){
                    dirtyDataList.add(row.getLong("fid"));
                    continue;
                }

                // Key values are read from the columns named by each field's dbfield, in the order
                // of the field settings. A missing value stays in the list as null, so every key
                // of a zone has the same length.
                List<Object> fieldList = new LinkedList<>();
                if(zoneInfo.getFieldSettings() != null){
                    for (DispatchFieldInfo fieldInfo : zoneInfo.getFieldSettings()) {
                        fieldList.add(row.getString(fieldInfo.getDbfield()));
                    }
                }

                eventRuleData.setInParamKey(fieldList);
                // The group is looked up by fdispgrp and is null when no group row with that id
                // was loaded.
                eventRuleData.setEventGenRuleGrp(evtGenRuleMap.get(row.getLong("fdispgrp")));
                evtRuleDataMap.computeIfAbsent(valueZone, k -> new LinkedList<>()).add(eventRuleData);
            }
        }

        // Dropped rows are logged, not deleted, so they stay in the table until something else
        // removes them.
        if(!dirtyDataList.isEmpty()){
            logger.info("getEvtRuleDataMap has dirty data,[t_fah_evt_disp_rule] dispatchId: {}, dirtyDataList: {}", dispatchId, dirtyDataList);
        }

        return evtRuleDataMap;
    }

    /**
     * 获取事件调度配置数据
     */
    public static Map<Long, EventGenRuleGrp> getEventGenRuleGrpMap(Long dispatchId) {
        // Loads the scheme's rule groups, keyed by group id, with each group's target generation
        // rule ids in sequence order. Groups stay in the order they are first met.
        Map<Long, EventGenRuleGrp> evtGenRuleMap = new LinkedHashMap<>();
        SqlBuilder evtDispEnCfgSb = new SqlBuilder();
        // Ordering by entry and then by seq makes each group's list of target rule ids follow the
        // configured sequence.
        evtDispEnCfgSb.append("select t.fid,t.fnumber,a.fevtgenruleid,a.fseq from t_fah_evt_disp_en t "
            + "join t_fah_evt_disp_suben a on a.fid = t.fid and t.fdispatchid =? order by a.fentryid,a.fseq", new Object[]{dispatchId});
        try (DataSet dataset = DB.queryDataSet(FahDispatchRuleDaoImpl.class.getName(), FAHCommonConstant.AI, evtDispEnCfgSb)) {
            while (dataset.hasNext()) {
                Row row = dataset.next();
                // One row comes back per target rule, so a group appears once per rule. Its header
                // is set again on each row, and the rule id is added to its list.
                EventGenRuleGrp eventGenRuleGrp = evtGenRuleMap.computeIfAbsent(row.getLong("fid"), k -> new EventGenRuleGrp());
                eventGenRuleGrp.setId(row.getLong("fid"));
                eventGenRuleGrp.setNumber(row.getString("fnumber"));
                eventGenRuleGrp.setDispatchId(dispatchId);
                // The first row of a group starts a new list, and later rows add to the same list.
                List<Long> targeEvtRules = eventGenRuleGrp.getTargetEvtGenRules() == null ? new ArrayList<>() : eventGenRuleGrp.getTargetEvtGenRules();
                targeEvtRules.add(row.getLong("fevtgenruleid"));
                eventGenRuleGrp.setTargetEvtGenRules(targeEvtRules);
            }
        }
        return evtGenRuleMap;
    }

    /**
     * Finds rule rows of one scheme that share org, zone and hash code with at least one other
     * row, where that hash code also occurs on a row with status 'A'. The rows are ordered so that
     * duplicates sit next to each other.
     */
    public static DataSet queryRepeatedRecordsByHashCode(Long pkId) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select t2.fid, t2.fOrgId, t2.fValueZone, t2.fhashcode, t2.fserialnumber, t2.feffectdate, t2.fexpiredate, ");
        sql.append("t2.ftxtattr1,t2.ftxtattr2,t2.ftxtattr3,t2.ftxtattr4,t2.ftxtattr5,t2.ftxtattr6,t2.ftxtattr7,t2.ftxtattr8,t2.ftxtattr9,t2.ftxtattr10 ");
        sql.append("from t_fah_evt_disp_rule t2 inner join ");
        // The inner query groups by hash code, org and zone and keeps groups of two or more rows.
        // The outer join then returns every member of those groups, not just one row per group.
        sql.append("   (select t1.fhashcode, t1.fOrgId, t1.fValueZone ");
        sql.append("       from t_fah_evt_disp_rule t1");
        sql.append("       where t1.fdispatchid = ?", new Object[]{pkId});
        sql.append("            and t1.fhashcode in (select th.fhashcode from t_fah_evt_disp_rule th where th.fstatus = 'A' and th.fdispatchid = ?) ", new Object[]{pkId});
        sql.append("       group by t1.fhashcode, t1.fOrgId, t1.fValueZone having count(1) > 1 ) tp");
        sql.append(" on t2.fOrgId = tp.fOrgId and t2.fhashcode = tp.fhashcode and t2.fValueZone = tp.fValueZone");
        sql.append(" where t2.fdispatchid = ?", new Object[]{pkId});
        sql.append(" order by t2.fOrgId, t2.fValueZone, t2.fhashcode");

        // The DataSet is returned open, so the caller has to close it.
        return DB.queryDataSet("FahEvenDispatchSchemeDao.queryRepeatedRecordsByHashCode", FAHCommonConstant.AI, sql);
    }

    /**
     * 批量更新val条目状态
     */
    public static void updateEntryCheckStatus(Long pkId, String status, Set<Long> orgSet, String valueZone, Set<Integer> serialNumbers) {
        // Sets the status of the matching committed rule rows of one scheme. A null org set, zone
        // or serial number set removes that filter.
        SqlBuilder sql = new SqlBuilder();
        sql.append("UPDATE t_fah_evt_disp_rule SET fstatus = ? ", new Object[]{status});
        sql.append("WHERE fdispatchid = ? ", new Object[]{pkId});
        // Rows that already have the target status are not touched.
        sql.append("AND fstatus != ? ", new Object[]{status});
        if (orgSet != null) {
            // An empty org set or serial number set still adds an IN clause. Only null skips the
            // filter.
            sql.appendIn("AND forgid", orgSet.toArray());
        }
        if (valueZone != null) {
            sql.append("AND fvaluezone = ? ", new Object[]{valueZone});
        }

        if (serialNumbers != null) {
            sql.appendIn("AND fserialnumber", serialNumbers.toArray());
        }

        DB.execute(FAHCommonConstant.AI, sql);
    }

    /**
     * Stores the scheme's check result and stamps the current server time as the last check time.
     */
    public static void updateCheckStatus(Long pkId, String checkStatus) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("UPDATE t_fah_evt_disp_scheme SET fcheckstatus = ? ", new Object[]{checkStatus});
        sql.append(", flastchecktime = ? ", new Object[]{new Date()});
        sql.append("WHERE fid = ?", new Object[]{pkId});
        DB.execute(FAHCommonConstant.AI, sql);
    }

    /**
     * Returns the subset of ids whose enable flag currently equals the given value. An id that is
     * not found is left out.
     */
    public static List<Object> getUpdateablePKs(List<Object> ids, String enable) {
        DynamicObjectCollection query = QueryServiceHelper.query("fah_evt_dispatch_scheme", "id",
            new QFilter[] {new QFilter("enable", "=", enable), new QFilter("id", "in", ids)});
        return query.stream().map(o->o.get("id")).collect(Collectors.toList());
    }

    /**
     * Writes the enable flag straight to the scheme table for every given id, without going
     * through the entity operation layer.
     */
    public static void switchEnable(List<Object> ids, String enable) {
        SqlBuilder sb = new SqlBuilder();
        sb.append("update t_fah_evt_disp_scheme set fenable = ? ", new Object[]{enable});
        sb.appendIn("where fid ", ids);
        DB.execute(FAHCommonConstant.AI, sb);
    }

    /**
     * Returns the numbers of the given schemes in query order. An id that is not found contributes
     * nothing.
     */
    public static List<String> getModelNumberById(List<Object> ids) {
        DynamicObjectCollection query = QueryServiceHelper.query("fah_evt_dispatch_scheme", "number",
            new QFilter[] {new QFilter("id", "in", ids)});
        return query.stream().map(o->o.getString("number")).collect(Collectors.toList());
    }

    /**
     * Deletes the schemes through the delete service, using the fah_evt_dispatch_scheme entity
     * metadata.
     */
    public static void deleteRuleByIds(List<Object> ids) {
        DeleteServiceHelper.delete(EntityMetadataCache.getDataEntityType("fah_evt_dispatch_scheme"), ids.toArray());
    }

    /**
     * Returns the ids of dispatch schemes assigned to any of the given orgs. The filter on
     * targetbaseprop keeps out org assignments of other kinds.
     */
    public static Set<Long> querySchemeByUseableOrg(List<Object> orgIds) {
        QFBuilder qb = new QFBuilder();
        qb.add(new QFilter("ownorg", "in", orgIds));
        qb.add(new QFilter("targetbaseprop", "=", "fah_evt_dispatch_scheme"));
        DynamicObjectCollection collection = QueryServiceHelper.query("fah_valmap_type_org", "maptype", qb.toArray());

        return collection.stream().map(o->o.getLong("maptype")).collect(Collectors.toSet());
    }

    /**
     * True when another scheme, meaning one with a different masterid, already uses this number,
     * so versions of the same scheme do not clash with each other.
     */
    public static boolean isNumberExist(String number, Long masterId) {
        QFBuilder qb = new QFBuilder();
        qb.add(new QFilter("number", "=", number));
        qb.add(new QFilter("masterid", "!=", masterId));
        return QueryServiceHelper.exists("fah_evt_dispatch_scheme", qb.toArray());
    }

    /**
     * Reports whether any rule row exists for the scheme, optionally narrowed by org and zone.
     * Committed rows are checked first, and staged rows only if none are found. Null org or zone
     * drops that filter.
     */
    public static boolean isExistData(Long pkId, Long orgId, String valueZone, String batchId) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select count(1) as cnt from t_fah_evt_disp_rule where fDispatchId = ?", new Object[]{pkId});
        if (orgId != null) {
            sql.append(" and forgid = ?", new Object[]{orgId});
        }
        if(valueZone != null){
            sql.append(" and fvaluezone = ?", new Object[]{valueZone});
        }

        // Committed rows count here whatever their batch, because that table has no batch filter.
        try (DataSet dataSet = DB.queryDataSet("FahEvenDispatchSchemeDao.isExistDataByOrgId", FAHCommonConstant.FI, sql)) {
            if (dataSet.hasNext()) {
                int count = dataSet.next().getInteger("cnt");
                if (count > 0) {
                    return true;
                }
            }
        }

        SqlBuilder tmpSql = new SqlBuilder();
        tmpSql.append("select count(1) as cnt from t_fah_evt_disp_rule_tmp where fDispatchId = ?", new Object[]{pkId});
        if (orgId != null) {
            tmpSql.append(" and forgid = ?", new Object[]{orgId});
        }
        if(valueZone != null){
            tmpSql.append(" and fvaluezone = ?", new Object[]{valueZone});
        }
        // Staged rows only count when they belong to the given batch.
        tmpSql.append(" and fBatchId = ?",new Object[]{batchId});

        try (DataSet tmpRows = DB.queryDataSet("FahEvenDispatchSchemeDao.isExistDataByOrgId", FAHCommonConstant.FI, tmpSql)) {
            if (tmpRows.hasNext()) {
                int count = tmpRows.next().getInteger("cnt");
                if (count > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 查询暂存数据生效时间，失效时间异常（失效日期小于生效日期）的版本 以及 对应的 序号集合
     * @return key => "组织id$规则执行区域"   ,  value => 序号集合
     */
    public static Map<String /*orgId$zone*/, Set<Integer>/*serialNumber*/> queryTimeIllegalTempData(Long pkId, String batchId) {
        // Staged rows marked 'D' are skipped, and so are rows missing either date, so only rows
        // that will remain and have both dates are compared.
        SqlBuilder sql = new SqlBuilder();
        sql.append("select fOrgId, fValueZone, fserialnumber from t_fah_evt_disp_rule_tmp where fDispatchId = ? ", new Object[]{pkId});
        sql.append("and fchangetype != 'D' ");
        sql.append("and feffectdate is not null and fexpiredate is not null ");
        sql.append("and feffectdate > fexpiredate and fBatchId = ?", new Object[]{batchId});
        sql.append(" order by fOrgId");

        Map<String, Set<Integer>> result = new HashMap<>();
        try (DataSet dataSet = DB.queryDataSet("FahEvenDispatchSchemeDao.queryTimeIllegalTempData", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // For example, staged rows for org 100 in zone "entryentity" with serial numbers 3
                // and 5 produce the entry "100$entryentity" → {3, 5}.
                result.computeIfAbsent(row.getLong("fOrgId") + "$" + row.getString("fValueZone"), k -> new HashSet<>()).add(row.getInteger("fserialnumber"));
            }
        }

        return result;
    }

    /**
     * Clears the given columns of every rule row in one zone of a scheme, in both the committed
     * and the temp table. Committed rows are also set to status 'A'. The two statements run
     * separately.
     */
    public static void deleteDataByDbFields(Long pkId, String zone, Set<String> delDbFieldSet) {
        StringBuilder sqlHead = new StringBuilder();
        sqlHead.append("UPDATE t_fah_evt_disp_rule SET ");
        for (String dbField : delDbFieldSet) {
            // Each column is set to a single space. The trailing comma is closed off by the
            // fstatus assignment that follows.
            sqlHead.append(dbField).append(" = ' ', ");
        }

        SqlBuilder sql = new SqlBuilder();
        sql.append(sqlHead.toString());
        // Only committed rows get the new status. The temp table statement below changes the
        // columns alone.
        sql.append("fstatus = ? ", new Object[]{"A"});
        sql.append("WHERE fDispatchId = ? ", new Object[]{pkId});
        sql.append("AND fValueZone = ?", new Object[]{zone});

        StringBuilder tmpSqlHead = new StringBuilder();
        tmpSqlHead.append("UPDATE t_fah_evt_disp_rule_tmp SET ");
        for (String dbField : delDbFieldSet) {
            tmpSqlHead.append(dbField).append(" = ' ', ");
        }
        // The temp statement has no trailing assignment, so the last comma is removed. A non-empty
        // column set is therefore required.
        tmpSqlHead.deleteCharAt(tmpSqlHead.lastIndexOf(","));

        SqlBuilder tmpSql = new SqlBuilder();
        tmpSql.append(tmpSqlHead.toString());
        tmpSql.append("WHERE fDispatchId = ? ", new Object[]{pkId});
        tmpSql.append("AND fValueZone = ?", new Object[]{zone});

        // The temp table update is not limited to a batch, so it clears these columns in every
        // staged batch of the scheme.
        DB.execute(FAHCommonConstant.AI, sql);
        DB.execute(FAHCommonConstant.AI, tmpSql);
    }

    /**
     * Deletes the scheme's rule group entries that no rule row references any more through
     * fdispgrp.
     */
    public static void clearUnreferredSchemeEntryRec(Long pkId) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select distinct fdispgrp from t_fah_evt_disp_rule where fdispatchid = ?", new Object[]{pkId});
        List<Long> schemeEntryPkList = new LinkedList<>();
        try (DataSet dataSet = DB.queryDataSet("clearUnreferredSchemeEntryRec_query", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                schemeEntryPkList.add(dataSet.next().getLong("fdispgrp"));
            }
        }

        // When the scheme has no rule rows at all, nothing is deleted; otherwise every group
        // outside the referenced set is removed.
        if (!schemeEntryPkList.isEmpty()) {
            QFBuilder qfBuilder = new QFBuilder("id", "not in", schemeEntryPkList);
            qfBuilder.add("dispatchid", "=", pkId);
            DeleteServiceHelper.delete("fah_evt_disp_en", qfBuilder.toArray());
        }
    }

    /**
     * Returns which of the given source bill types already have at least one dispatch scheme. Each
     * type appears once.
     */
    public static Set<String> queryExistBySrcBill(Collection<String> srcBillTypes) {
        Set<String> hasSchemeSet= new HashSet<>();
        QFilter qFilter = new QFilter("group", "in", srcBillTypes);
        DataSet rows = QueryServiceHelper.queryDataSet(FahDispatchRuleDaoImpl.class.getName(),
            "fah_evt_dispatch_scheme", "group", qFilter.toArray(), null);
        try(DataSet ignored = rows) {
            // The try block closes the DataSet after the loop, and distinct() leaves one row per
            // group.
            rows.distinct().forEach(row -> {
                hasSchemeSet.add(row.getString("group"));
            });
        }
        return hasSchemeSet;
    }

    /**
     * 特定执行区域  -> 特定执行规则字段  清空
     * @param pkId 事件调度方案id
     * @param deletedZoneSet 删除的执行区域
     * @param deletedDBfield 删除的字段  key => zone , value => db field
     */
    public static void deleteDataByZoneAndDbFields(Long pkId, Set<String> deletedZoneSet, Map<String, Set<String>> deletedDBfield,String batchId) {
        // Staged delete data is generated for each removed zone before the remaining field
        // clean-up runs.
        for (String zone : deletedZoneSet) {
            EventDispatchSchemeUtils.gengerateDeleteData(pkId, batchId ,null, zone);
        }

        // Every zone listed here has its removed columns blanked in both tables, through
        // deleteDataByDbFields.
        for (Map.Entry<String, Set<String>> entry : deletedDBfield.entrySet()) {
            deleteDataByDbFields(pkId, entry.getKey(), entry.getValue());
        }
    }

    /**
     * 已确认的数据 + 暂存数据
     */
    public static DataSet queryDataSet(Long pkId, String batchId ,Long orgId, String valueZone, Set<Integer> serialNumSet, DispatchZoneInfo info) {
        //已确认的数据
        //对于某条数据，是否存在暂存表的某条记录与之(fid)对应？
        //1、存在，则该条数据抽取暂存表的数据，为新旧数据合集中新的数据
        //2、不存在，抽取目标表的数据，为新旧数据合集中旧的数据

        SqlBuilder sql = new SqlBuilder();
        // The result holds committed rows that the batch does not override, joined by UNION with
        // the batch's staged rows other than 'D'. Both halves use the same aliases and the extra
        // field columns, and the result is ordered by org, zone and serial number. For example, a
        // committed row with fid 7 that is staged with 'U' in this batch is read from the temp
        // table.
        sql.append("SELECT t1.fId id, t1.fDispatchId dispatchid, t1.fOrgId orgid, t1.fValueZone valuezone, " +
            "t1.fDispGrp dispgrp, t1.fHashCode hashcode, t1.fEnable enable_en, " +
            "t1.fneedgenevt need_gen_evt, t1.fEffectDate effectdate, t1.fExpireDate expiredate, " +
            "t1.fSerialNumber serialnumber, t1.fstatus status");

        // The zone's extra field columns are added in the same order in both halves of the UNION,
        // so the columns line up.
        if (info != null && info.getFieldSettings() != null && !info.getFieldSettings().isEmpty()) {
            for (DispatchFieldInfo cfg : info.getFieldSettings()) {
                sql.append(", ").append(cfg.getDbfield()).append(" ").append(cfg.getDbfield());
            }
        }
        //目标表
        sql.append(" FROM t_fah_evt_disp_rule t1 where t1.fDispatchId = ?", new Object[]{pkId});
        if (StringUtils.isNotEmpty(valueZone)) {
            sql.append(" AND t1.fValueZone = ?", new Object[]{valueZone});
        }
        if (orgId != null) {
            sql.append(" AND t1.fOrgId = ?", new Object[]{orgId});
        }

        if(serialNumSet != null && !serialNumSet.isEmpty()){
            sql.appendIn(" AND t1.fSerialNumber",serialNumSet.toArray());
        }

        // A committed row is hidden whenever this batch stages a row with the same fid, whatever
        // its change type. That way a 'D' row disappears from both halves, and a 'U' row shows
        // only its staged version.
        sql.append("AND t1.fId not in ");
        sql.append("(SELECT tmp.fId FROM t_fah_evt_disp_rule_tmp tmp WHERE tmp.fDispatchId = ?", new Object[]{pkId});
        if (StringUtils.isNotEmpty(valueZone)) {
            sql.append(" AND tmp.fValueZone = ?", new Object[]{valueZone});
        }
        sql.append(" AND tmp.fBatchId = ?", new Object[]{batchId});
        if (orgId != null) {
            sql.append(" AND tmp.fOrgId = ?", new Object[]{orgId});
        }
        sql.append(")");

        // UNION removes rows that are identical in every selected column, not just in fid.
        sql.append(" UNION ");

        //暂存表
        sql.append("SELECT t2.fId id, t2.fDispatchId dispatchid, t2.fOrgId orgid, t2.fValueZone valuezone, " +
            "t2.fDispGrp dispgrp, t2.fHashCode hashcode, t2.fEnable enable_en, " +
            "t2.fneedgenevt need_gen_evt, t2.fEffectDate effectdate, t2.fExpireDate expiredate, " +
            "t2.fSerialNumber serialnumber, t2.fstatus status");

        if (info != null && info.getFieldSettings() != null && !info.getFieldSettings().isEmpty()) {
            for (DispatchFieldInfo cfg : info.getFieldSettings()) {
                sql.append(", ").append(cfg.getDbfield()).append(" ").append(cfg.getDbfield());
            }
        }
        // The staged half is limited to this batch and skips 'D' rows, matching the exclusion
        // above.
        sql.append(" FROM t_fah_evt_disp_rule_tmp t2 where t2.fDispatchId = ?", new Object[]{pkId});
        //添加批次约束
        sql.append(" AND t2.fBatchId = ?", new Object[]{batchId});
        //添加变更类型约束
        sql.append(" AND t2.fChangeType != ?", new Object[]{'D'});
        if (StringUtils.isNotEmpty(valueZone)) {
            sql.append(" AND t2.fValueZone = ?", new Object[]{valueZone});
        }
        if (orgId != null) {
            sql.append(" AND t2.fOrgId = ?", new Object[]{orgId});
        }

        if(serialNumSet != null && !serialNumSet.isEmpty()) {
            sql.appendIn(" AND t2.fSerialNumber",serialNumSet.toArray());
        }

        // The ORDER BY uses the output aliases, so it applies to the combined result. The DataSet
        // is returned open for the caller to close.
        sql.append(" order by orgid, valuezone, serialnumber");
        return DB.queryDataSet("FahEvenDispatchSchemeDao.queryDataSet", FAHCommonConstant.AI, sql);
    }

    /**
     * Reads and parses the zone and field configuration of one scheme. Returns null when the
     * stored JSON is empty.
     */
    public static DispatchZoneFieldSettingInfo queryDispatchZoneFieldSettingInfo(Long pkId) {
        DynamicObject obj = QueryServiceHelper.queryOne("fah_evt_dispatch_scheme", "fieldsetting", new QFilter[]{new QFilter("id", "=", (Object)pkId)});
        String fieldsetting = obj.getString("fieldsetting");
        if(StringUtils.isNotEmpty(fieldsetting)){
            return FahSerializeHelper.fromJsonString(fieldsetting, DispatchZoneFieldSettingInfo.class);
        }
        return null;
    }
}
