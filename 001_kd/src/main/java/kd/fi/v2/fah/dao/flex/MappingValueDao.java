package kd.fi.v2.fah.dao.flex;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.models.MappingValueTypeOrg;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;

/**
 * Value mappings: the mapping types (t_fah_valmap_type), the orgs they are assigned to
 * (t_fah_valmap_type_org) and their values (t_fah_flex_mapval: an input row, fmapvaluetype '1',
 * and an output row, '0', per mapping line with the same serial number and org group; multi-select
 * input values in t_fah_flex_mapval_en; lines being edited on a page in t_fah_flex_mapval_tmp).
 */
public interface MappingValueDao extends MappingOutValueDao {

    /** The mapping type row: fid, fenable. */
    DataSet queryMapType(Long mapTypeId);

    /**
     * The enabled input rows of a mapping type with the given status: fid, fgroupid, fownorgid,
     * fserialnumber, fhashcode, feffectdate, fexpiredate, fstatus, foutparamtypebitmap (of the
     * line's output row) and each input column of inputParamMeta.
     */
    DataSet queryAllMappingSingleValues(Long mapTypeId, IValueSetMeta<?> inputParamMeta, String status);

    /** As queryAllMappingSingleValues, only the lines with the given input hash code. */
    DataSet queryMappingSingleValues(Long mapTypeId, IValueSetMeta<?> inputParamMeta, String status, Long hashCode);

    /**
     * The multi-select input values of the enabled lines with the given status, one row per value:
     * fid, fgroupid, fserialnumber, feffectdate, fexpiredate, fstatus, fseq (input column index),
     * fvalue (the value; ids as text).
     */
    DataSet queryAllMappingMultiValues(Long mapTypeId, IValueSetMeta<?> inputParamMeta, String status);

    /**
     * One page of the input rows of inputParamMeta's mapping type with the given status, by
     * serial number from startSN (exclusive), batchSize lines at most; groupIds and hashCode narrow
     * the lines when given. Columns as queryAllMappingSingleValues.
     */
    DataSet queryMappingValues(IValueSetMeta<?> inputParamMeta, String status, Collection<Long> groupIds, int startSN,
                               int batchSize, Long hashCode);

    /**
     * The input rows whose hash code occurs more than once within their org group (candidate
     * duplicates), ordered by group, hash code and serial number. Columns as queryAllMappingSingleValues.
     */
    DataSet queryRepeatedRecordsByHashcodeAndGroupId(Long mapTypeId, IValueSetMeta<?> inputParamMeta);

    /** The orgs assigned to a mapping type, in assignment order. */
    List<MappingValueTypeOrg> queryOrgRecordsByTypeId(Long mapTypeId);

    /** Replaces the org assignment of a mapping type (targetEntity names the entity the orgs belong to). */
    void saveValMapOrg(List<MappingValueTypeOrg> orgList, Long mapTypeId, String targetEntity);

    /**
     * The org assignments (maptype, ownorg.number) of the other mapping types of the same mapping
     * group that already hold one of the given orgs.
     */
    DynamicObjectCollection queryDuplicateRecord(List<MappingValueTypeOrg> orgList, Long groupId, Long mapTypeId);

    /** True when the mapping type has values in the org group of orgId. */
    boolean isExistDataByOrgId(Long mapTypeId, Long orgId);

    /** Number and name of each org: key = number, value = name. */
    Map<Long, PairTuple<String, String>> queryOrgNameNumberMap(Collection<Long> orgIds);

    /** Sets the duplicate-check status of a mapping type ("0": no duplicates, "1": duplicates). */
    void updateValMapTypeStatus(Long mapTypeId, String checkStatus);

    /** Marks the values of the mapping type as free of duplicates; only the rows ids when ids is given. */
    void updateValMapValueStatusByTypeId(Long mapTypeId, List<Long> ids);

    /** Marks the values of the mapping type in the given org groups as free of duplicates. */
    void updateValMapValueStatusByOrgId(Long mapTypeId, Set<Long> orgIds);

    /**
     * Marks, in one org group, the lines with the given serial numbers as duplicates and the others
     * as free of duplicates (only the rows ids when ids is given).
     */
    void updateValMapValueStatus(Long mapTypeId, Long orgId, Set<Integer> duplicateSerialNumbers, List<Long> ids);

    /**
     * The lines being edited on a page whose effective date is after their expiry date, by org
     * group: org group id to serial numbers.
     */
    Map<Long, Set<Integer>> queryTimeIllegalTempData(Long mapTypeId, String pageId);

    /**
     * The lines being edited on a page whose output columns are all empty, by org group: org group
     * id to serial numbers.
     */
    Map<Long, Set<Integer>> queryNullIllegalTempData(Long mapTypeId, List<String> outputDBFields, String pageId);
}
