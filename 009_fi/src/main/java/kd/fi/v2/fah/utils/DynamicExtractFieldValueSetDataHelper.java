/*
 * Gathers the ids of base data referenced by an extract-field configuration, keyed by the base
 * data entity they belong to, and turns such id sets into id-to-number maps. collectBaseDataId
 * walks each value set and passes every candidate id through addBaseProp, which drops blank entity
 * names and null or zero ids. The caller's map then supplies, for each entity name, the id set
 * that batchQueryBaseDataNum resolves. Two entity names are queried directly on their own id and
 * number fields; all others go through IDConvertNumberHelper.
 */
package kd.fi.v2.fah.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.converters.basedata.IDConvertNumberHelper;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetEntry;

public class DynamicExtractFieldValueSetDataHelper {

    /**
     * Results are added to the caller's map rather than returned; a null configuration or a null
     * map leaves nothing collected. Ids go into HashSets, so an id referenced several times is
     * stored once.
     */
    public static void collectBaseDataId(DynamicExtractFieldValueSetData fieldCfg, Map<String, Set<Long>> baseDataIdMap) {
        if (fieldCfg == null) {
            return;
        }
        if(baseDataIdMap == null){
            return;
        }
        for (DynamicExtractFieldValueSet valueSet : fieldCfg.getFieldValueSetList()) {
            // The assist property id is recorded under the group entity only when the value set's
            // base property is the assistant data detail entity.
            if ("bos_assistantdata_detail".equals(valueSet.getBaseProp())) {
                addBaseProp("bos_assistantdatagroup", valueSet.getAssistProp(),baseDataIdMap);
            }
            // These two ids are recorded for every value set, before the extract type is checked,
            // so even a value set with no extract type contributes them.
            addBaseProp("bd_asstacttype", valueSet.getAsstActId(),baseDataIdMap);
            addBaseProp("bd_accounttable", valueSet.getComAssistGrpId(),baseDataIdMap);
            ExtractTypeEnum getValueType = valueSet.getGetValueType();
            DataValueTypeEnum outputDataType = valueSet.getOutputDataType();
            if(null == getValueType){
                continue;
            }
            switch (getValueType){
                case CONSTANT_VALUE:
                    // A constant contributes an id only when the output type is a base property,
                    // and then it is filed under the value set's own base property name.
                    if (DataValueTypeEnum.BaseProp == outputDataType) {
                        addBaseProp(valueSet.getBaseProp(), valueSet.getRefPropValue(),baseDataIdMap);
                    }
                    break;
                case REFERENCE_FIELD:
                    // The text value holds the referenced id as a string; it is converted with
                    // ObjectConverterFactory.getLong, and a blank text adds nothing.
                    if(StringUtils.isNotBlank(valueSet.getTextValue())){
                        addBaseProp("fah_dvf_ref_expr", ObjectConverterFactory.getLong(valueSet.getTextValue()),baseDataIdMap);
                    }
                    break;
                case CONDITION_EXTRACT:
                    if(StringUtils.isNotBlank(valueSet.getTextValue())){
                        addBaseProp("fah_condition_setting", ObjectConverterFactory.getLong(valueSet.getTextValue()),baseDataIdMap);
                    }
                    break;
                case MAPPING:
                    {
                        // A mapping contributes its group id, then for each entry its mapping id,
                        // its target field id and, for entries that reference a field, the id held
                        // in the entry's text value.
                        addBaseProp("fah_valmap_type_group", valueSet.getMappingGroupId(),baseDataIdMap);
                        List<DynamicExtractFieldValueSetEntry> setEntry = valueSet.getFieldValueSetEntry();
                        if (null != setEntry && !setEntry.isEmpty()) {
                            for (DynamicExtractFieldValueSetEntry entry : setEntry) {
                                addBaseProp("fah_valmap_typenew", entry.getMappingId(),baseDataIdMap);
                                addBaseProp("fah_flex_struc", entry.getTargetFieldId(),baseDataIdMap);
                                if(ExtractTypeEnum.REFERENCE_FIELD == entry.getGetValueType()){
                                    addBaseProp("fah_dvf_ref_expr",ObjectConverterFactory.getLong(entry.getTextValue()),baseDataIdMap);
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private static void addBaseProp(String baseProp, Long id, Map<String, Set<Long>> basePropIdMap) {
        // Zero is treated like null, so an unset id of 0 never reaches a query.
        if (StringUtils.isNotBlank(baseProp) && null != id && 0 != id) {
            basePropIdMap.computeIfAbsent(baseProp, t -> new HashSet<>()).add(id);
        }
    }

    /**
     * Ids that match no row are simply absent from the returned map.
     */
    public static Map<Long,String> batchQueryBaseDataNum(String baseDataType, Set<Long> baseDataIds){
        Map<Long,String> numberMap;
        if("fah_dvf_ref_expr".equals(baseDataType)) {
            // Reference expressions are matched on exprdvfcfgid rather than id, and the map is
            // keyed by that field, so the ids collected from text values line up with these keys.
            QFilter filter = new QFilter("exprdvfcfgid", "in", baseDataIds);
            DynamicObjectCollection dynamicObjects = SysBasePropDataDaoImpl.queryBaseData("fah_dvf_ref_expr"
                    , null, "exprdvfcfgid,number", new QFilter[]{filter});
            numberMap = new HashMap<>(dynamicObjects.size());
            for (DynamicObject dynamicObject:dynamicObjects) {
                numberMap.put(dynamicObject.getLong("exprdvfcfgid"), dynamicObject.getString("number"));
            }
        }else if("fah_flex_struc".equals(baseDataType)){
            QFilter filter = new QFilter("id", "in", baseDataIds);
            // Flexible structures take their number from the attnum field.
            DynamicObjectCollection col = SysBasePropDataDaoImpl.queryBaseData("fah_flex_struc", null, "id,attnum", new QFilter[]{filter});
            numberMap = new HashMap<>(col.size());
            for (DynamicObject dynamicObject:col) {
                numberMap.put(dynamicObject.getLong("id"), dynamicObject.getString("attnum"));
            }
        }else{
            numberMap = IDConvertNumberHelper.queryBaseDataNumbers(baseDataType, baseDataIds, null);
        }
        return numberMap;
    }
}
