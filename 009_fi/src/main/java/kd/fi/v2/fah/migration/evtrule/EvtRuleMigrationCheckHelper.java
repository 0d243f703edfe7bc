/*
 * Validates the value-source settings of an event rule being migrated and rewrites them to
 * target-environment ids. Each value set in a field config is routed by extract type. Source ids
 * are looked up in per-table old-to-new maps, and found ids are replaced in place on the model. A
 * missing id adds a localized error that uses the source number from the id-to-number map. Callers
 * must fill both maps, keyed by table names such as "fah_valmap_type_group" and
 * "fah_dvf_ref_expr", before calling, and then read errorList to decide whether the rule can be
 * saved.
 */
package kd.fi.v2.fah.migration.evtrule;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.EvtRuleCheckError;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetEntry;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * @className: EvtRuleMigrationCheckHelper @description: 事件规则一致性检查
 */
public class EvtRuleMigrationCheckHelper {
    /**
     * @param fieldCfg :
     *            取值配置
     * @param oldIdAndNewIdMap :
     *            源环境和目标环境关联ID映射
     * @param idAndNumMap :
     *            源环境ID Number映射
     * @param srcData :
     *            事件规则源模型
     * @param errorList :
     *            迁移错误信息
     * @param lineTypeNum :
     *            源事件行类型编码
     * @param fieldName :
     *            源模型取值字段编码
     */
    public static void checkFieldValueSetData(DynamicExtractFieldValueSetData fieldCfg,
        Map<String, Map<Long, Long>> oldIdAndNewIdMap, Map<String, Map<Long, String>> idAndNumMap,
        EventRuleModelCfg srcData, List<EvtRuleCheckError> errorList, String lineTypeNum, String fieldName) {
        // A null config adds no errors and changes nothing.
        if (null == fieldCfg) {
            return;
        }
        Iterator<DynamicExtractFieldValueSet> iterator = fieldCfg.getFieldValueSetList().iterator();
        while (iterator.hasNext()) {
            DynamicExtractFieldValueSet valueSet = iterator.next();
            ExtractTypeEnum getValueType = valueSet.getGetValueType();
            // Value sets without a type are skipped unchanged, as are types other than the three
            // handled below.
            if (null == getValueType) {
                continue;
            }
            switch (getValueType) {
                case REFERENCE_FIELD:
                    checkForRefField(oldIdAndNewIdMap, idAndNumMap, valueSet, srcData, lineTypeNum, fieldName,
                        errorList);
                    break;
                case MAPPING:
                    checkForMapping(oldIdAndNewIdMap, idAndNumMap, iterator, valueSet, srcData, lineTypeNum, fieldName,
                        errorList);
                    break;
                case SOURCE_FIELD:
                    checkForField(valueSet, srcData, lineTypeNum, fieldName, errorList);
                    break;
                default:
                    break;
            }
        }
    }

    private static void checkForField(DynamicExtractFieldValueSet valueSet, EventRuleModelCfg srcData,
        String lineTypeNumber, String field, List<EvtRuleCheckError> errorList) {
        // Nothing is rewritten here; the only effect is errors. The check runs only when both the
        // source field and the bill type are non-blank, so a missing bill type passes silently.
        String billType = valueSet.getBillType();
        if (StringUtils.isNotBlank(valueSet.getTextValue()) && StringUtils.isNotBlank(billType)) {
            MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(billType);
            // A bill type unknown to the target metadata gets the same "field does not exist"
            // message as a missing field and ends the check.
            if (null == mainEntityType) {
                String errMsg = ResManager.loadKDString(
                    "事件规则“%1$s”迁入失败：事件行类型为“%2$s”的字段“%3$s”取值来源字段“%4$s”在来源单据上不存在，请检查当前环境的单据元数据是否与源环境一致。",
                    "EvtRuleMigrationCheckHelper_0", "fi-ai-business",
                    srcData.getNumber(), lineTypeNumber, field, valueSet.getTextValue());
                errorList.add(new EvtRuleCheckError(srcData.getName(), errMsg, true));
                return;
            }
            // The field is matched by exact key in getAllFields, so a field renamed in the target
            // environment is reported as missing.
            if (StringUtils.isNotEmpty(valueSet.getTextValue())
                && !mainEntityType.getAllFields().containsKey(valueSet.getTextValue())) {
                String errMsg = ResManager.loadKDString(
                    "事件规则“%1$s”迁入失败：事件行类型为“%2$s”的字段“%3$s”取值来源字段“%4$s”在来源单据上不存在，请检查当前环境的单据元数据是否与源环境一致。",
                    "EvtRuleMigrationCheckHelper_0", "fi-ai-business",
                    srcData.getNumber(), lineTypeNumber, field, valueSet.getTextValue());
                errorList.add(new EvtRuleCheckError(srcData.getName(), errMsg, true));
            }
        }

    }

    private static void checkForMapping(Map<String, Map<Long, Long>> oldIdAndNewIdMap,
        Map<String, Map<Long, String>> idAndNumMap, Iterator<DynamicExtractFieldValueSet> iterator,
        DynamicExtractFieldValueSet valueSet, EventRuleModelCfg srcData,
        String lineTypeNumber, String field, List<EvtRuleCheckError> errorList) {
        // A null or 0 group id means no group is configured, so only the entries are checked.
        Long oldId = valueSet.getMappingGroupId();
        if (null != oldId && 0L != oldId) {
            String tableName = "fah_valmap_type_group";
            Long newId = getBaseIdByOldId(tableName, oldId, oldIdAndNewIdMap);
            if (null == newId) {
                // The number can be null if the source id-to-number map lacks this id, and the
                // message then shows no code.
                String number = getNumberById(tableName, oldId, idAndNumMap);
                String errMsg = ResManager.loadKDString(
                        "事件规则“%1$s”迁入失败：事件行类型为“%2$s”的字段“%3$s”取值方式为映射关系，但映射分组编码“%4$s”在当前环境不存在，请检查业财数据映射配置。",
                        "EvtRuleMigrationCheckHelper_1", "fi-ai-business",
                        srcData.getNumber(), lineTypeNumber, field, number);

                errorList.add(new EvtRuleCheckError(srcData.getName(), errMsg, true));
            } else {
                valueSet.setMappingGroupId(newId);
            }
        }
        // Entries are checked even when the group lookup failed, so one value set can add several
        // errors.
        List<DynamicExtractFieldValueSetEntry> entries = valueSet.getFieldValueSetEntry();
        if (null != entries && !entries.isEmpty()) {
            checkMapEntry(oldIdAndNewIdMap, idAndNumMap, valueSet, entries, srcData, lineTypeNumber, field,
                errorList);
        }
    }

    private static void checkMapEntry(Map<String, Map<Long, Long>> oldIdAndNewIdMap,
        Map<String, Map<Long, String>> idAndNumMap, DynamicExtractFieldValueSet valueSet,
        List<DynamicExtractFieldValueSetEntry> entries,
        EventRuleModelCfg srcData, String lineTypeNumber, String field, List<EvtRuleCheckError> errorList) {
        for (DynamicExtractFieldValueSetEntry entry : entries) {
            Long oldId = entry.getMappingId();
            String tableName = "fah_valmap_typenew";
            // The number is read before the zero check so every message below can name the mapping
            // table; it is null when the id is null, 0 or unknown.
            String valMapNumber = getNumberById(tableName, oldId, idAndNumMap);
            if (null != oldId && 0L != oldId) {
                Long newId = getBaseIdByOldId(tableName, oldId, oldIdAndNewIdMap);
                if (null == newId) {
                    String errMsg = ResManager.loadKDString(
                            "事件规则“%1$s”迁入失败：事件行类型为“%2$s”的字段“%3$s”取值方式为映射关系，但映射表编码“%4$s”在当前环境不存在，请检查业财数据映射配置。",
                            "EvtRuleMigrationCheckHelper_2", "fi-ai-business",
                            srcData.getNumber(), lineTypeNumber, field, valMapNumber);
                    errorList.add(new EvtRuleCheckError(srcData.getName(), errMsg, true));
                } else {
                    entry.setMappingId(newId);
                    // The target field id points to a structure entry in the source environment.
                    // Its attribute number, read from the "fah_flex_struc" map (which must be
                    // present here), is used to find the entry with the same number under the new
                    // mapping table.
                    oldId = entry.getTargetFieldId();
                    if (null != oldId && 0L != oldId) {
                        String entity = "fah_flex_struc";
                        Map<Long, String> structData = idAndNumMap.get(entity);
                        String attNum = structData.get(oldId);
                        Long newStructId = getStructIdByIdAndNum(newId, attNum);
                        // 0 is what getStructIdByIdAndNum returns when no row matches.
                        if (newStructId == 0L) {
                            String errMsg = ResManager.loadKDString(
                                    "事件规则“%1$s”迁入失败：事件行类型为“%2$s”的字段“%3$s”取值方式为映射关系，但映射表“%4$s”的映射源/映射目标字段编码“%5$s”在当前环境不存在，请检查映射结构定义配置。",
                                    "EvtRuleMigrationCheckHelper_3", "fi-ai-business",
                                    srcData.getNumber(), lineTypeNumber, field, valMapNumber,
                                    attNum);
                            errorList.add(new EvtRuleCheckError(srcData.getName(), errMsg, true));
                        } else {
                            entry.setTargetFieldId(newStructId);
                        }
                    }
                }
            }
            // This runs whether or not the mapping table id above resolved, so a text value that
            // is a reference-expression id is always remapped or reported.
            if (ExtractTypeEnum.REFERENCE_FIELD == entry.getGetValueType()) {
                oldId = ObjectConverterFactory.getLong(entry.getTextValue());
                if (null != oldId && 0L != oldId) {
                    tableName = "fah_dvf_ref_expr";
                    Long newId = getBaseIdByOldId(tableName, oldId, oldIdAndNewIdMap);
                    if (null == newId) {
                        String number = getNumberById(tableName, oldId, idAndNumMap);
                        String errMsg = ResManager.loadKDString(
                                "事件规则“%1$s”迁入失败：事件行类型为“%2$s”的字段“%3$s”取值方式为映射关系，但映射表“%4$s”的映射源/映射目标字段“%5$s”的参考字段在当前环境中不存在，请检查当前环境的参考字段配置",
                                "EvtRuleMigrationCheckHelper_4", "fi-ai-business",
                                srcData.getNumber(), lineTypeNumber, field, valMapNumber,
                                number);
                        errorList.add(new EvtRuleCheckError(srcData.getName(), errMsg, true));
                        // Skips the text rewrite for this entry only; later entries are still
                        // checked.
                        continue;
                    }
                    entry.setTextValue(newId.toString());
                }
            }
        }
    }

    /**
     * Joins structure entries to mapping tables on the structure id, filtered by the new mapping
     * table id and attribute number. If several rows match, the last one read wins, and 0 is
     * returned when none match.
     */
    private static Long getStructIdByIdAndNum(Long newId, String attNum) {
        Long structId = 0L;
        SqlBuilder sql = new SqlBuilder();
        sql.append(
            "select fentryid from t_fah_flex_struc t join t_fah_valmap_type a on t.fid = a.fstrucid where",
            new Object[0]);
        sql.append(" a.fid = ?", new Object[] {newId});
        sql.append(" and t.fattnum = ?", new Object[] {attNum});
        // try-with-resources closes the DataSet even if reading a row throws.
        try (DataSet dataSet = DB.queryDataSet("EvtRuleMigrationCheckHelper.getStructIdByIdAndNum",
            FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                structId = row.getLong("fentryid");
            }

        }
        return structId;
    }

    /**
     * The text value holds the old reference-expression id as a string. For example, "1001" with a
     * map of {"fah_dvf_ref_expr": {1001→2002}} becomes "2002". Text that converts to null or 0
     * makes getBaseIdByOldId return null, so it is reported as missing.
     */
    private static void checkForRefField(Map<String, Map<Long, Long>> oldIdAndNewIdMap,
        Map<String, Map<Long, String>> idAndNumMap, DynamicExtractFieldValueSet valueSet, EventRuleModelCfg srcData,
        String lineTypeNumber, String field, List<EvtRuleCheckError> errorList) {
        if (StringUtils.isNotBlank(valueSet.getTextValue())) {
            String tableName = "fah_dvf_ref_expr";
            Long newId = getBaseIdByOldId(tableName, ObjectConverterFactory.getLong(valueSet.getTextValue()),
                oldIdAndNewIdMap);
            if (null == newId) {
                String number =
                    getNumberById(tableName, ObjectConverterFactory.getLong(valueSet.getTextValue()), idAndNumMap);
                String errMsg = ResManager.loadKDString(
                    "事件规则“%1$s”迁入失败：事件行类型为“%2$s”的字段“%3$s”配置的参考字段“%4$s”在当前环境中不存在，请检查当前环境的参考字段配置。",
                    "EvtRuleMigrationCheckHelper_5", "fi-ai-business",
                    srcData.getNumber(), lineTypeNumber, field, number);
                errorList.add(new EvtRuleCheckError(srcData.getName(), errMsg, true));
            } else {
                valueSet.setTextValue(newId.toString());
            }
        }
    }

    /**
     * Returns null when the id is null or 0, when the table has no map, or when the id is absent
     * from it.
     */
    public static String getNumberById(String tableName, Long oldId, Map<String, Map<Long, String>> idAndNumMap) {
        if (null != oldId && 0L != oldId && idAndNumMap.containsKey(tableName)) {
            return idAndNumMap.get(tableName).get(oldId);
        }
        return null;
    }

    /**
     * A null return is how every caller detects a source record with no counterpart in the target
     * environment. Ids of 0 are treated like null.
     */
    public static Long getBaseIdByOldId(String tableName, Long oldId, Map<String, Map<Long, Long>> oldIdAndNewIdMap) {
        if (null != oldId && 0L != oldId && oldIdAndNewIdMap.containsKey(tableName)) {
            return oldIdAndNewIdMap.get(tableName).get(oldId);
        }
        return null;
    }
}
