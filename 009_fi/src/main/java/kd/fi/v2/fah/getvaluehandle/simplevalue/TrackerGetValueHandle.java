/*
 * Fetches tracked entity data for an output line by following each bill-field tracker config from
 * the source row to the related entity, and keeps the first non-null result. The result is an
 * array indexed like fieldNameKey, or defaultNullValue when no config finds anything. When
 * extension field names are configured, the tracked extension column is merged into the JSON
 * already in writeDataValue, so only those names are overwritten. dataCompiler lists the source
 * fields the configs read, and beforeGetValue does nothing.
 */
package kd.fi.v2.fah.getvaluehandle.simplevalue;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.fi.v2.fah.constant.enums.EvtRelationEnum;
import kd.fi.v2.fah.constant.enums.xla.FahXLALineField;
import kd.fi.v2.fah.getvaluehandle.BaseGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.trackervalue.CommonFieldTrackerGetBillEntityService;
import kd.fi.v2.fah.models.event.eventrule.FahEventTrackerConfig;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public class TrackerGetValueHandle extends BaseGetValueHandle {
    /**
     * 取值参数
     */
    private List<FahEventTrackerConfig> fahEventTrackerConfig;
    /**
     * 根据字段的key取数据
     */
    private List<String> fieldNameKey = new LinkedList<>();
    /**
     * Result returned when no bill-field config yields data.
     */
    private Object[] defaultNullValue;
    /**
     * Names inside the extension JSON that the tracked value overrides; an empty list skips the
     * merge.
     */
    private List<String> extendsFieldCol;

    public TrackerGetValueHandle() {
    }


    public TrackerGetValueHandle(List<FahEventTrackerConfig> fahEventTrackerConfig, List<String> fieldNameKey, Object[] defaultNullValue, List<String> extendsFieldCol) {
        this.fahEventTrackerConfig = fahEventTrackerConfig;
        this.fieldNameKey = fieldNameKey;
        this.defaultNullValue = defaultNullValue;
        this.extendsFieldCol = extendsFieldCol;
    }
    @Override
    public Set<String> dataCompiler() {
        Set<String> result =  new HashSet<>();
        // Only BILL_FIELD configs contribute, the same configs getValue acts on.
        for(FahEventTrackerConfig config:fahEventTrackerConfig){
            if(config.getEvtRelationEnum()== EvtRelationEnum.BILL_FIELD){
                result.add(config.getFieldMappingDto().getSourceField());
            }
        }
        return result;
    }

    @Override
    public Object getValue(Object[] sourceValue,
                           BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
                           SupplementaryField supplementaryField,
                           int writeIndex,
                           Object[] writeDataValue,
                           GetValueContext getValueContext) {
        Object result = defaultNullValue;
        Boolean firstValue=true;
        for (FahEventTrackerConfig config : fahEventTrackerConfig) {
            switch (config.getEvtRelationEnum()) {
                case BILL_FIELD:{
                    String sourceField = config.getFieldMappingDto().getSourceField();
                    FieldAliasInfo fieldProp = fieldAliasInfos.get(sourceField);
                    // A config whose source field is missing from the alias map is skipped.
                    if (fieldProp != null) {
                        Object srcFieldValue = sourceValue[fieldProp.getReadPos()];
                        // The tracker lookup is keyed by the row's source value and the book id
                        // from supplementaryField.
                        Object dataValue = new CommonFieldTrackerGetBillEntityService(srcFieldValue, supplementaryField.getBookId()).getTrackerEntityData(config, fieldNameKey);
                        // Later non-null results are ignored, so config order sets priority: if
                        // configs A and then B both return data, A's data is kept.
                        if(dataValue==null || !firstValue){
                            continue;
                        }
                        result=dataValue;
                        firstValue=false;

                    }
                    continue; }
                default:break;
            }
        }
      //若扩展字段有参数设置，扩展字段先进行赋值，但树形结构合并会覆盖到扩展字段，此处需要将下级字段的值赋到树形结构上面
        if (!extendsFieldCol.isEmpty()) {
            Object extendsValue = null;
            Object[] newResult = (Object[]) result;
            int index = 0;
            // Finds the extension column by name; if it is absent, extendsValue stays null and the
            // result is returned unmerged.
            for (int i = 0; i < fieldNameKey.size(); i++) {
                if (FahXLALineField.FEXTFIELDS.getDBFieldNumber().equalsIgnoreCase(fieldNameKey.get(i))) {
                    extendsValue = newResult[i];
                    index = i;
                    break;
                }
            }
            // Merging needs both a non-blank tracked extension value and a non-blank existing one
            // in the write row; otherwise the tracked result is returned as is.
            if (extendsValue != null && StringUtils.isNotBlank(extendsValue.toString())) {
                Object srcValue = writeDataValue[FahXLALineField.FEXTFIELDS.getWriteIndex()];
                if (srcValue != null && StringUtils.isNotBlank(srcValue.toString())) {
                    Map<String, Object> srcValueMap = FahSerializeHelper.fromJsonString(srcValue.toString(), Map.class);
                    Map<String, Object> extendsValueMap = FahSerializeHelper.fromJsonString(extendsValue.toString(), Map.class);
                    // Example: existing {x:1,y:2}, tracked {y:5,z:9} and extendsFieldCol [y,z]
                    // give {x:1,y:5,z:9}; a listed name missing from the tracked JSON is stored as
                    // null.
                    for (String efc : extendsFieldCol) {
                        srcValueMap.put(efc, extendsValueMap.get(efc));
                    }
                    newResult[index] = FahSerializeHelper.toJsonString(srcValueMap);
                    return newResult;
                }
            }
            return result;
        }
        return result;
    }

    @Override
    public void beforeGetValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, SupplementaryField supplementaryField, GetValueContext getValueContext) {

    }

    public List<FahEventTrackerConfig> getFahEventTrackerConfig() {
        return fahEventTrackerConfig;
    }

    public void setFahEventTrackerConfig(List<FahEventTrackerConfig> fahEventTrackerConfig) {
        this.fahEventTrackerConfig = fahEventTrackerConfig;
    }

    public List<String> getFieldNameKey() {
        return fieldNameKey;
    }

    public void setFieldNameKey(List<String> fieldNameKey) {
        this.fieldNameKey = fieldNameKey;
    }


}
