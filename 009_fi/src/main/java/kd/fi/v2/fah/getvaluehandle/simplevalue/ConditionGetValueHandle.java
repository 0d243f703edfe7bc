/*
 * Evaluates a stored condition setting against a source row and returns either a fixed result or
 * the value of the handler that the matching branch picks for this target field. The setting is
 * looked up by conditionCfgId and held in a transient field, so after JSON deserialization
 * getConditionGetValueCfg reloads it on first use. Both beforeGetValue and getValue first condense
 * the row into the condition's lookup-field order with genNewDataSrc. They then evaluate the
 * condition tree on that array and delegate to the chosen handler with the original row. The
 * lookup-to-row position table is built on the first call and reused by every later call on the
 * same instance.
 */
package kd.fi.v2.fah.getvaluehandle.simplevalue;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.event.FahTargetFieldEnum;
import kd.fi.v2.fah.getvaluehandle.BaseGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.complexmultivalue.AsstGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.condition.FahConditionGetValueCfg;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.models.condition.ConditionExecutionResult;
import kd.fi.v2.fah.models.condition.FahConditionBranch;
import kd.fi.v2.fah.models.condition.FahConditionField;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldCfg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.util.FahConditionSettingUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * <pre>
 * 条件取值cfg
 * </pre>
 */
public class ConditionGetValueHandle extends BaseGetValueHandle {

    // 目标字段
    private FahTargetFieldEnum targetFieldEnum;

    // 条件设置id
    @JSONField(serializeUsing = LongJsonDeserializer.class, deserializeUsing = LongJsonDeserializer.class)
    private Long conditionCfgId;

    //条件取值cfg
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private transient FahConditionGetValueCfg conditionGetValueCfg;


    // 对应某个辅助核算项的名称，在字段值设置类型为按辅助核算项取值时会传对应的值
    private String asstActName;


    // 数据字典和数据源的字段id映射关系
    private int[] addressMapping;

    public ConditionGetValueHandle() {
        super();
    }


    /**
     * Builds the handler from one field value setting: the target field comes from the setting's
     * source page and field plus the cash-flow flag. The setting's text value must be a decimal
     * number, because Long.parseLong throws NumberFormatException otherwise, including on null.
     */
    public ConditionGetValueHandle(DynamicExtractFieldValueSet singleConfig, Boolean isCashFlow) {
        DynamicExtractFieldCfg dynExtFieldCfg = singleConfig.getDynExtFieldCfg();
        this.targetFieldEnum = FahTargetFieldEnum.fromPageAndField(dynExtFieldCfg.getSourcePage(), dynExtFieldCfg.getSourceField(), isCashFlow);
        String textValue = singleConfig.getTextValue();
        this.conditionCfgId = Long.parseLong(textValue);
        // asstActName is only set when the setting carries a non-empty name; getValue later uses
        // it to pick one handler out of an AsstGetValueHandle.
        if (StringUtils.isNotEmpty(singleConfig.getAsstActName())) {
            this.asstActName = singleConfig.getAsstActName();
        }
        // Loads the condition setting eagerly here; an instance built with the no-argument
        // constructor relies on the lazy load in getConditionGetValueCfg instead.
        this.conditionGetValueCfg = FahConditionSettingUtil.loadFahConditionGetValueCfg(this.conditionCfgId);

    }

    /**
     * Reads the field directly rather than through getConditionGetValueCfg, so when the setting
     * has not been loaded, as after deserialization, no branch is visited and nothing is loaded.
     */
    public void forEachBranch(Consumer<FahConditionBranch> branchConsumer) {
        if (conditionGetValueCfg != null) {
            conditionGetValueCfg.forEachBranch(branchConsumer);
        }
    }

    /**
     * Reports the fields that the condition setting needs queried, loading the setting first if
     * needed.
     */
    @Override
    public Set<String> dataCompiler() {
        return getConditionGetValueCfg().getQueryFields();
    }

    @Override
    public Object getValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, SupplementaryField supplementaryField, int writeIndex, Object[] writeDataValue, GetValueContext getValueContext) {
        FahConditionGetValueCfg cfg = getConditionGetValueCfg();
        // The condensed array is used only to evaluate the condition; the delegate handler below
        // still receives the full original row.
        Object[] newValue = genNewDataSrc(value, fieldAliasInfos, cfg.getConditionTree().getLookupFields());
        ConditionExecutionResult conditionResult = cfg.findGetValueCfgId(newValue);
        // No branch produced a final result, so the field gets no value.
        if (!conditionResult.isHasFinalResult()) {
            return null;
        }
        if (conditionResult.getResultType() == ConditionExecutionResult.ConditionExecutionResultType.Fix_Value) {
            return conditionResult.getFixFinalResult();
        }
        // The branch result holds a handler index per target field, and this handler's target
        // field number selects the one that applies.
        IGetValueHandle dvfHandler = cfg._getDvfValueHandler(conditionResult.getDvfProcessIndex(targetFieldEnum.getNumber()));
        // An assist handler holds one compiled handler per assist item name, and asstActName picks
        // one of them. A name with no entry leaves dvfHandler null, so the result is null.
        if (dvfHandler instanceof AsstGetValueHandle) {
            dvfHandler = ((AsstGetValueHandle) dvfHandler).getMultiFieldCompile().get(asstActName);
        }
        return dvfHandler == null ? null : dvfHandler.getValue(value, fieldAliasInfos, supplementaryField, writeIndex, writeDataValue, getValueContext);
    }


    /**
     * Projects the row onto the condition's lookup fields in the map's iteration order, so
     * position i of the result belongs to the i-th lookup field. The cached position table relies
     * on that order and on the dictionary layout staying the same for every call on this instance.
     * Example: lookup keys name then 1001, with name at read position 7, give the table [7, -1]
     * and, for a row r, the result [r[7], null].
     */
    private Object[] genNewDataSrc(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, Map<String, FahConditionField> lookupFields) {
        if (this.addressMapping == null) {
            this.addressMapping = new int[lookupFields.size()];
            int index = -1;
            for (Map.Entry<String, FahConditionField> entry : lookupFields.entrySet()) {
                index++;
                FieldAliasInfo fieldAliasInfo = fieldAliasInfos.get(entry.getKey());


                // json模式下，字段名别名会对应到定义字段上找不到，这里判断了下字段不存字典中是整型的话，定义字段别名直接为真实字段
                if (ObjectConverterFactory.getLong(entry.getKey()) != null) {
                    // A key that converts to a Long gets slot -1. Its condition field receives the
                    // whole row and the alias dictionary so it can read its own value, and its
                    // slot in the result stays null.
                    FahConditionField field = entry.getValue();
                    field.setValue(value);
                    field.setFieldAliasInfos(fieldAliasInfos);
                    this.addressMapping[index] = -1;
                } else {
                    // Any other key must be a dictionary alias; an unknown name stops extraction
                    // with a business exception that names the field.
                    if (fieldAliasInfo == null) {
                        throw new KDBizException(String.format(ResManager.loadKDString("字段“%1$s”在数据字典不存在。", "ConditionGetValueHandle_1", "fi-ai-business", new Object[0]), entry.getKey()));
                    }
                    this.addressMapping[index] = fieldAliasInfo.getReadPos();
                }

            }
        }
        // On later calls the table already exists, so the -1 fields are handed the current row
        // here; without this step they would still hold the row from the first call.
        int pos = 0;
        for (FahConditionField field : lookupFields.values()) {
            if (this.addressMapping[pos++] == -1) {
                field.setValue(value);
            }
        }
        List<Object> valueList = new ArrayList<>(this.addressMapping.length);
        // Copies each mapped position from the row, and each -1 slot becomes null.
        for (Integer index : this.addressMapping) {
            if (index == -1) {
                valueList.add(null);
            } else {
                valueList.add(value[index]);
            }
        }

        return valueList.toArray();
    }


    @Override
    public void beforeGetValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, SupplementaryField supplementaryField, GetValueContext getValueContext) {
        // Runs the same evaluation as getValue, so the pre-step runs on the handler that
        // extraction will use. Fixed values and rows without a final result need no pre-step.
        FahConditionGetValueCfg cfg = getConditionGetValueCfg();
        Object[] newValue = genNewDataSrc(value, fieldAliasInfos, cfg.getConditionTree().getLookupFields());
        ConditionExecutionResult conditionResult = cfg.findGetValueCfgId(newValue);
        if (!conditionResult.isHasFinalResult() || conditionResult.getResultType() == ConditionExecutionResult.ConditionExecutionResultType.Fix_Value) {
            return;
        }
        // The handler is used as returned, without the per-name narrowing that getValue applies to
        // assist handlers.
        IGetValueHandle dvfHandler = cfg._getDvfValueHandler(conditionResult.getDvfProcessIndex(targetFieldEnum.getNumber()));
        if (dvfHandler != null) {
            dvfHandler.beforeGetValue(value, fieldAliasInfos, supplementaryField, getValueContext);
        }
    }


    public FahTargetFieldEnum getTargetFieldEnum() {
        return targetFieldEnum;
    }

    public void setTargetFieldEnum(FahTargetFieldEnum targetFieldEnum) {
        this.targetFieldEnum = targetFieldEnum;
    }

    public Long getConditionCfgId() {
        return conditionCfgId;
    }

    public void setConditionCfgId(Long conditionCfgId) {
        this.conditionCfgId = conditionCfgId;
    }

    /**
     * Loads the setting by id on first use; a deserialized instance arrives without it because the
     * field is marked transient and excluded from both JSON libraries.
     */
    public FahConditionGetValueCfg getConditionGetValueCfg() {
        if (conditionGetValueCfg == null) {
            this.conditionGetValueCfg = FahConditionSettingUtil.loadFahConditionGetValueCfg(this.conditionCfgId);
        }
        return conditionGetValueCfg;
    }

    public void setConditionGetValueCfg(FahConditionGetValueCfg conditionGetValueCfg) {
        this.conditionGetValueCfg = conditionGetValueCfg;
    }
}
