/*
 * Derives display text and property metadata for field paths of a form entity, builds a
 * single-branch field value configuration for an accounting rule, and collects the assistant
 * accounting item ids reachable from the accounts that a value mapping resolves to. Dotted paths
 * are walked segment by segment, and the entity type being searched switches whenever a segment is
 * a basedata property. The account lookup runs in stages. queryAcctIdsByAccount reads mapping
 * types and mapped values from the fi database route, queryAccountData fills a shared map of
 * account numbers per mapping and field, and queryAsstTypeIds turns that map into account queries.
 */
package kd.fi.v2.fah.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldCfg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetEntry;

public class FahAcctRuleUtils {

    /**
     * Builds a readable, dot-joined name for a field: entry and subentry display names come first,
     * then the display name (or the internal name when there is none) of each resolved segment.
     * For example, a path "a.b" whose first property sits in entry E and is basedata gives
     * "E.A.B", with B looked up on the referenced entity. An unknown plain name yields an empty
     * string, an unknown first segment of a dotted path yields null, and later unresolved segments
     * are dropped without notice.
     */
    public static String getFieldLongName(String number, MainEntityType mainEntityType) {
        if (mainEntityType == null) {
            return null;
        }
        StringBuilder name = new StringBuilder();
        // Plain names are looked up directly on the given type, and the parent of the found
        // property decides which entry names are prefixed.
        if (!number.contains(".")) {
            IDataEntityProperty prop = mainEntityType.findProperty(number);
            if (prop != null) {
                IDataEntityType entry = prop.getParent();
                String propName = prop.getDisplayName() == null ? prop.getName() : prop.getDisplayName().getLocaleValue();
                // A subentry field is prefixed with both its parent entry name and its subentry
                // name.
                if (entry instanceof SubEntryType) {
                    name.append(entry.getParent().getDisplayName().getLocaleValue()).append(".")
                            .append(entry.getDisplayName().getLocaleValue()).append(".").append(propName);
                } else if (entry instanceof EntryType) {
                    name.append(entry.getDisplayName().getLocaleValue()).append(".").append(propName);
                } else {
                    name.append(propName);
                }
            }
        } else {
            String[] split = number.split("\\.");
            IDataEntityProperty firstProp = mainEntityType.findProperty(split[0]);
            if (firstProp == null) {
                return null;
            }
            IDataEntityType entry = firstProp.getParent();
            if (entry instanceof SubEntryType) {
                name.append(entry.getParent().getDisplayName().getLocaleValue()).append(".")
                        .append(entry.getDisplayName().getLocaleValue()).append(".");
            } else if (entry instanceof EntryType) {
                name.append(entry.getDisplayName().getLocaleValue()).append(".");
            }
            // Every segment, including the first, is resolved against the current type. After a
            // basedata segment the search moves to the referenced entity, so the next segment
            // names a property of that basedata.
            for (String s : split) {
                IDataEntityProperty property = mainEntityType.findProperty(s);
                if (property != null) {
                    if (property instanceof BasedataProp) {
                        mainEntityType = EntityMetadataCache.getDataEntityType(((BasedataProp) property).getBaseEntityId());
                    }
                    String propName = property.getDisplayName() == null ? property.getName() : property.getDisplayName().getLocaleValue();
                    name.append(propName).append(".");
                }
            }
            // Removes the separator added after the last resolved segment; the first segment
            // always resolves at this point, so at least one dot exists.
            name.deleteCharAt(name.lastIndexOf("."));
        }
        return name.toString();
    }

    /**
     * Resolves a field path to a two-element array: [0] is FALSE when any segment on a dotted path
     * is a basedata property and TRUE otherwise, and [1] is the property of the last segment.
     * Returns null when the type is null or any segment cannot be found. A plain name gives TRUE
     * whenever it resolves, even if it is itself basedata.
     */
    public static Object[] getFieldProp(String number, MainEntityType mainEntityType) {
        Object[] returnData = new Object[2];
        if(mainEntityType == null){
            return null;
        }
        if (!number.contains(".")) {
            IDataEntityProperty prop = mainEntityType.findProperty(number);
            if (prop != null) {
                returnData[0] = Boolean.TRUE;
                returnData[1] = prop;

                return returnData;
            }

            return null;
        } else {
            IDataEntityProperty property = null;
            returnData[0] = Boolean.TRUE;
            for (String s : number.split("\\.")) {
                property = mainEntityType.findProperty(s);
                if (property == null) {
                    return null;
                }

                // Switching the searched type here lets the following segment resolve on the
                // referenced basedata rather than on the form.
                if (property instanceof BasedataProp) {
                    returnData[0] = Boolean.FALSE;
                    mainEntityType = EntityMetadataCache.getDataEntityType(((BasedataProp) property).getBaseEntityId());
                }
            }
            returnData[1] = property;

            return returnData;
        }
    }

    /**
     * Creates one value set with a freshly allocated id from the t_fah_dynextfld_valset id
     * sequence and attaches the extract field configuration loaded for the source page and field.
     * It wraps that value set as the only branch of a non-multi-branch data object whose branch id
     * equals the value set id. Returns null only when a source-field lookup fails.
     */
    public static DynamicExtractFieldValueSetData getFieldValueCfg(MainEntityType mainEntityType, String propNumber, Long ruleId,
                                                                   ExtractTypeEnum extractTypeEnum, Object constantValue, String sourcePage, String sourceField) {
        DynamicExtractFieldValueSet fieldValue = new DynamicExtractFieldValueSet();
        fieldValue.setBranchSeq(0);
        // Each call consumes one new id, so repeated calls for the same field give distinct value
        // sets.
        long valueId = DBServiceHelper.genLongIds("t_fah_dynextfld_valset", 1)[0];
        fieldValue.setId(valueId);
        fieldValue.setRuleId(ruleId);
        fieldValue.setGetValueType(extractTypeEnum);

        DynamicExtractFieldCfg extractFieldCfg = ExtractFieldUtils.loadDynamicExtractFieldCfg(sourcePage, sourceField);
        fieldValue.setDynExtFieldCfg(extractFieldCfg);

        if (extractTypeEnum == ExtractTypeEnum.SOURCE_FIELD) {
            IDataEntityProperty prop = mainEntityType.findProperty(propNumber);
            if (prop == null) {
                return null;
            }
            StringBuilder longName = new StringBuilder();
            // Only the immediate parent's display name is added here, unlike getFieldLongName,
            // which also names a subentry's parent entry.
            if (prop.getParent() instanceof EntryType) {
                longName.append(prop.getParent().getDisplayName().getLocaleValue()).append(".");
            }

            // The stored text value is the internal property name, and the display form goes to
            // the show name.
            fieldValue.setTextValue(prop.getName());
            longName.append(prop.getDisplayName().getLocaleValue());

            fieldValue.setShowName(longName.toString());
        } else if (extractTypeEnum == ExtractTypeEnum.CONSTANT_VALUE) {
            fieldValue.setConstantValue(String.valueOf(constantValue));

        }

        DynamicExtractFieldValueSetData fieldValueData = new DynamicExtractFieldValueSetData();
        fieldValueData.setBranchId(fieldValue.getId());
        fieldValueData.setMultiBranch(false);
        fieldValueData.setFieldValueSetList(Collections.singletonList(fieldValue));

        return fieldValueData;
    }

    /**
     * Returns the ids of assistant accounting items (asstactitem) set on the accounts that the
     * mapping entries of the first value set map to. Only that first value set is examined. An
     * empty set comes back when the data is null or empty, when the first value set is not of
     * mapping type, or when it has no mapping ids.
     */
    public static Set<Long> queryAcctIdsByAccount(DynamicExtractFieldValueSetData accountData) {
        if(null == accountData || accountData.getFieldValueSetList().isEmpty()
                || ExtractTypeEnum.MAPPING != accountData.getFieldValueSetList().get(0).getGetValueType()){
            return Collections.emptySet();
        }
        List<DynamicExtractFieldValueSetEntry> mappingEntry = accountData.getFieldValueSetList().get(0).getFieldValueSetEntry();
        if(null == mappingEntry || mappingEntry.isEmpty()){
            return Collections.emptySet();
        }
        Set<Long> mappingIds = mappingEntry.stream().map(DynamicExtractFieldValueSetEntry::getMappingId).collect(Collectors.toSet());
        if(mappingIds.isEmpty()){
            return Collections.emptySet();
        }
        String joinIds = QFilterBuilder.buildSQLParamHolder(mappingIds.size());
        // Keeps only flex structure fields with usage type '0' that reference bd_accountview,
        // giving each mapping type its account field column, owning org and account table
        // (reftypeid).
        String querySql = "select te.fid id,te.forgid orgid,tc.fflexfieldnum flexfieldnum,tc.freftypeid reftypeid from t_fah_valmap_type te " +
                "join t_fah_flex_struc tc on te.fstrucid = tc.fid where te.fid in " + joinIds +
                " and tc.ffieldusagetype='0' and tc.frefentity ='bd_accountview'";

        Map<Long,List<Object[]>> mappingDataMap = new HashMap<>(mappingIds.size());
        try (DataSet queryDataSet = DB.queryDataSet(FahAcctRuleUtils.class.getName(), DBRoute.of("fi"), querySql, mappingIds.toArray())) {
            for (Row row : queryDataSet) {//数组内每个对象 = [字段,组织,科目表]属于一个集合
                Object[] accInfo = {row.getString("flexfieldnum"),row.getLong("orgid"),row.getLong("reftypeid")};
                // Rows are grouped by mapping type id, since one mapping type can contribute
                // several account fields.
                mappingDataMap.computeIfAbsent(row.getLong("id"),t -> new ArrayList<>()).add(accInfo);
            }
        }
        Map<Long, Map<String, Set<String>>> accountMap = new HashMap<>(mappingDataMap.size());
        for (Map.Entry<Long, List<Object[]>> entry : mappingDataMap.entrySet()){
            Long valMapId = entry.getKey();
            List<Object[]> accInfos = entry.getValue();
            if(accInfos.isEmpty()){
                continue;
            }
            Set<String> fieldNums = new HashSet<>(accInfos.size());
            for(Object[] accInfo : accInfos){
                fieldNums.add(((String) accInfo[0]));//[0]字段名
            }
            Long orgId = ((Long) accInfos.get(0)[1]);

            // The flex field numbers serve directly as column names of t_fah_flex_mapval, and
            // queryAccountData reads each row back by those same names. The filters keep only
            // mapped values of type '0' with status 'C' and enabled '1'.
            String selectFields = kd.bos.dataentity.utils.StringUtils.join(fieldNums.toArray(), ",");
            String sql = "select " + selectFields + " from t_fah_flex_mapval where fmaptypeid = ? and fownorgid = ? and fmapvaluetype = '0' and fstatus = 'C' and fenable = '1'";
            // Results accumulate in accountMap, keyed by mapping type id and then by field number.
            // A mapping whose values are all blank never gets an entry and so is never queried in
            // queryAsstTypeIds.
            queryAccountData(accountMap,valMapId,fieldNums,orgId,sql);
        }
        return queryAsstTypeIds(mappingDataMap,accountMap);
    }

    /**
     * Adds every non-blank value of each listed column, row by row, to the set for that mapping id
     * and column, so duplicate account numbers collapse.
     */
    private static void queryAccountData(Map<Long,Map<String,Set<String>>> accountMap,Long valMapId,
                                         Set<String> fieldNums,Long orgId,String sql){
        try (DataSet queryDataSet = DB.queryDataSet(FahAcctRuleUtils.class.getName(), DBRoute.of("fi"),sql, new Object[]{valMapId, orgId})){
            for (Row row : queryDataSet){
                for(String fieldNum : fieldNums){
                    String accountNum = row.getString(fieldNum);
                    if(StringUtils.isBlank(accountNum)){
                        continue;
                    }
                    accountMap.computeIfAbsent(valMapId,t -> new HashMap<>()).computeIfAbsent(fieldNum,f -> new HashSet<>()).add(accountNum);
                }
            }
        }
    }

    /**
     * For each mapping with collected numbers, builds one filter that ORs "number in the field's
     * numbers and accounttable equals that field's account table" over its fields. It then queries
     * bd_accountview under the mapping's org and adds the id of every assistant item found on the
     * accounts' checkitementry rows.
     */
    private static Set<Long> queryAsstTypeIds(Map<Long, List<Object[]>> mappingDataMap,Map<Long, Map<String, Set<String>>> accountMap){
        // When the set reaches exactly 100 entries, the remaining accounts of the current mapping
        // are skipped, but later mappings are still processed and keep adding ids.
        Set<Long> allAsstTypeID = new HashSet<>(100);
        outer:
        for (Map.Entry<Long, Map<String, Set<String>>> entry: accountMap.entrySet()) {

            Long mappingId = entry.getKey();
            Map<String, Set<String>> value = entry.getValue();

            List<Object[]> accInfoArr = mappingDataMap.get(mappingId);
            if (null == accInfoArr)
                continue;

            Map<String, Long> fieldAndAccTableMap = new HashMap<>(accInfoArr.size());
            for(Object[] accInfo : accInfoArr){
                fieldAndAccTableMap.put((String) accInfo[0],(Long)accInfo[2]);
            }

            QFilter allFilter = null;
            for (Map.Entry<String, Set<String>> accEntry: value.entrySet()){

                String fieldNum = accEntry.getKey();
                Set<String> accountNumbers = accEntry.getValue();

                if(accountNumbers.isEmpty()){
                    continue;
                }

                // A field with no account table in the mapping data adds no condition, and if no
                // field qualifies the mapping is skipped without a query.
                Long accountTableId = fieldAndAccTableMap.get(fieldNum);
                if(null != accountTableId){
                    QFilter qfilter = new QFilter("number", "in", accountNumbers).and(new QFilter("accounttable", "=", accountTableId));
                    if(null == allFilter){
                        allFilter = qfilter;
                    }else {
                        allFilter.or(qfilter);
                    }
                }
            }

            if(null == allFilter){
                continue;
            }

            // The basedata query uses the org read with the mapping type, taken from its first
            // row.
            Long orgId = ((Long) accInfoArr.get(0)[1]);

            DynamicObject[] accts = SysBasePropDataDaoImpl.queryBaseDataObjects("bd_accountview", orgId, "id,checkitementry.id,checkitementry.asstactitem", allFilter.toArray());
            if( null != accts && accts.length > 0){
                for(DynamicObject acct : accts){
                    DynamicObjectCollection checkitementry = acct.getDynamicObjectCollection("checkitementry");
                    for(DynamicObject assitem : checkitementry) {
                        DynamicObject asstactitem = (DynamicObject)assitem.get("asstactitem");
                        if(null != asstactitem){
                            allAsstTypeID.add(asstactitem.getLong("id"));
                            // 达到100个时跳过当前映射的剩余科目
                            if(allAsstTypeID.size() == 100){
                                continue outer;
                            }
                        }
                    }
                }
            }
        }
        return allAsstTypeID;
    }

    /**
     * Returns the primary keys of fah_acctrule records whose eventrule equals the given id, each
     * cast to Long. It returns null rather than an empty list when none match.
     */
    public static List<Long> queryAcctRuleIdByEventRuleId(Long eventRuleId){
        List<Object> acctRulePks = QueryServiceHelper.queryPrimaryKeys("fah_acctrule",
                new QFilter("eventrule", "=", eventRuleId).toArray(), null, -1);
        if(CollectionUtils.isEmpty(acctRulePks)){
            return null;
        }
        return acctRulePks.stream().map(e -> (Long)e).collect(Collectors.toList());
    }

}
