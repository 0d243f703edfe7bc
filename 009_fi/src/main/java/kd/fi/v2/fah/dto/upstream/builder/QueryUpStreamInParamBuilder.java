/*
 * Builds the inputs for upstream bill lookups. The common-info factories fill a
 * QueryRelatedBillInfo or QueryBOTPBillInfo with book, rule, event line type and bill types. The
 * buildBOTPQueryParam overloads turn a BOTP query into a BOTPQueryInParam. Each BOTP path first
 * runs _buildBOTPQueryParam, which checks its inputs and resolves table define ids through the
 * shared metadata cache. It then fills a map from target entry table id to entry name, built from
 * named entries, from every entry property of the target bill, or taken whole from the helper for
 * one leaf entry.
 */
package kd.fi.v2.fah.dto.upstream.builder;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.entity.property.EntryProp;
import kd.fi.v2.fah.cache.meta.BosMetaJVMCacheService;
import kd.fi.v2.fah.constant.enums.EvtRelationEnum;
import kd.fi.v2.fah.dto.upstream.botp.BOTPQueryInParam;
import kd.fi.v2.fah.dto.upstream.service.QueryBOTPBillInfo;
import kd.fi.v2.fah.dto.upstream.service.QueryRelatedBillInfo;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.meta.FahEntityMetaHelper;

/**
 * 查找上游单据，入参@see {@link QueryRelatedBillInfo} 参数构造器.
 */
public class QueryUpStreamInParamBuilder {

    /**
     * Shared singleton cache. Every table define id in this class comes from it, looked up by bill
     * type alone or by bill type plus entry name.
     */
    private static final BosMetaJVMCacheService metaCacheService = BosMetaJVMCacheService.getInstance();

    public static QueryRelatedBillInfo buildQueryRelatedBillInCommonInfo(long acctBookId,
        long acctRuleId, long evtLineTypeId, String parentBillType, String parentEntryNum,
        String parentBillFieldNum, Map<Object, Long> childQueryParam) {
        // The child-side type, entry and link field stay null, so only the parent side and the
        // child parameter map are set. This variant keeps the parent entry number.
        return new QueryRelatedBillInfo(acctBookId, acctRuleId, evtLineTypeId,
            null, null, null,
            parentBillType, parentEntryNum, parentBillFieldNum, childQueryParam);
    }

    public static QueryRelatedBillInfo buildQueryRelatedBillCommonInfo(long acctBookId, long acctRuleId,
        long evtLineTypeId, String parentBillType, String parentBillFieldNum, Map<Object, Long> childQueryParam) {

        // Same as the method above, except that the parent entry number is left null.
        return new QueryRelatedBillInfo(acctBookId, acctRuleId, evtLineTypeId,
            null, null, null,
            parentBillType, null, parentBillFieldNum, childQueryParam);
    }

    public static QueryBOTPBillInfo buildQueryBOTPCommonInfo(long acctBookId,
        long acctRuleId, long evtLineTypeId, String childBillType, String childBillEntryNum,
        String parentBillType, String parentBillEntryNum, Long[] queryBillIds) {

        // Both link field numbers are left null; only the bill types, entry numbers and child bill
        // ids are carried.
        return new QueryBOTPBillInfo(acctBookId, acctRuleId, evtLineTypeId,
            childBillType, childBillEntryNum, null,
            parentBillType, parentBillEntryNum, null, queryBillIds);
    }

    public static BOTPQueryInParam buildBOTPQueryParam(QueryBOTPBillInfo queryInfo) {
        // Rejects any info whose relation type is not BOTP, including a
        // CustomQueryRelatedBillInfo, which reports PLUGIN.
        if (queryInfo.getQueryRelationType() != EvtRelationEnum.BOTP) {
            throw new IllegalArgumentException("Not BOTP Query Info Type:" +queryInfo);
        }
        // The parent entry number is a String, so this call resolves to the leaf-entity overload.
        // An empty entry number searches all target entries; otherwise the helper builds the map
        // for that entry.
        BOTPQueryInParam result = buildBOTPQueryParam(queryInfo.getSrcChildBillType(),
            queryInfo.getTargetParentBillType(), queryInfo.getTargetParentEntryNum(),
            queryInfo.getChildQueryParams());
        result.setSourceQueryInfo(queryInfo);
        return result;
    }

    private static BOTPQueryInParam _buildBOTPQueryParam(String childEntityType, String lookupTargetBillType,
        Long[] queryBillIds) {
        // All three checks throw IllegalArgumentException before any cache lookup, so an invalid
        // call never reaches the metadata cache.
        if (StringUtils.isEmpty(childEntityType)) {
            throw new IllegalArgumentException("Query Source Bill Type is empty!");
        }
        if (StringUtils.isEmpty(lookupTargetBillType)) {
            throw new IllegalArgumentException("Lookup Target Bill Type is empty!");
        }
        if (queryBillIds == null || queryBillIds.length == 0) {
            throw new IllegalArgumentException("Query Source Bill Id is empty!");
        }

        BOTPQueryInParam result = new BOTPQueryInParam();
        result.setQueryEntityMetaTableId(metaCacheService.getTableDefineId(childEntityType));
        result.setLookupTargetBillMetaTableId(metaCacheService.getTableDefineId(lookupTargetBillType));
        result.setQueryBillIds(queryBillIds);

        return result;
    }

    /**
     * @param lookupTargetEntryTypes 指定的目标分录. 空=表示不指定分录,查找所有分录;
     */
    public static BOTPQueryInParam buildBOTPQueryParam(
        String childEntityType, String lookupTargetBillType, List<String> lookupTargetEntryTypes,
        Long[] queryBillIds) {
        BOTPQueryInParam result = _buildBOTPQueryParam(childEntityType, lookupTargetBillType, queryBillIds);
        List<String> entryNames;
        int entityCnt;
        if (lookupTargetEntryTypes != null && !lookupTargetEntryTypes.isEmpty()) {
            entryNames = lookupTargetEntryTypes;
            entityCnt = lookupTargetEntryTypes.size();
        } else {
            entryNames = new LinkedList<>();
            // The callback appends the name of each EntryProp of the target bill in the order the
            // helper reports them. The returned count is used only to size the map below.
            entityCnt = FahEntityMetaHelper.findMatchFieldsByType(lookupTargetBillType, EntryProp.class,
                (idx, prop) -> {
                    entryNames.add(prop.getName());
                });
        }

        Long tableId;
        Map<Long, String> lookupTargetEntityTypes = new HashMap<>(entityCnt);
        for (String en : entryNames) {
            // Entry names with no table define id for this bill are dropped. If two names resolve
            // to the same id, the later name wins.
            if ((tableId = metaCacheService.getTableDefineId(lookupTargetBillType, en)) == null) {
                continue;
            }
            lookupTargetEntityTypes.put(tableId, en);
        }
        result.setLookupTargetEntityTypes(lookupTargetEntityTypes);

        return result;
    }

    public static BOTPQueryInParam buildBOTPQueryParam(
        String childEntityType, String lookupTargetBillType, String leafEntityType, Long[] queryBillIds) {
        // An empty leaf entry falls back to the list overload with an empty list, which then
        // collects every entry of the target bill.
        if (StringUtils.isEmpty(leafEntityType)) {
            return buildBOTPQueryParam(childEntityType, lookupTargetBillType,
                Collections.EMPTY_LIST, queryBillIds);
        }

        BOTPQueryInParam result = _buildBOTPQueryParam(childEntityType, lookupTargetBillType, queryBillIds);
        // Here the entity map comes whole from the helper for the leaf entry, rather than being
        // built name by name as in the list overload.
        result.setLookupTargetEntityTypes(FahEntityMetaHelper.getAllParentEntityTableIndex(lookupTargetBillType, leafEntityType));
        return result;
    }
}
