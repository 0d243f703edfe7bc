/*
 * Picks the value of one target field by running a configured condition tree against the current
 * source row. It then returns the matching branch's fixed result, or delegates to the field,
 * mapping or other value handle that the branch points to. The condition configuration is loaded
 * lazily from conditionCfgId and kept in a non-serialized field. genNewDataSrc reshapes the row
 * into the argument array the tree expects, using a position table built on the first call.
 * beforeGetValue runs the same lookup so the chosen handle can prepare itself, and getValue
 * repeats it to fetch the result.
 */
package kd.fi.v2.fah.getvaluehandle.simplevalue;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.ext.fi.util.SerializeUtil;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.getvaluehandle.BaseGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.condition.FahConditionGetValueCfg;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.models.condition.ConditionExecutionResult;
import kd.fi.v2.fah.models.condition.FahConditionField;
import kd.fi.v2.fah.models.event.eventrule.ConstantValue;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.mapping.MappingMetaCache;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.util.FahConditionSettingUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class ReverseAsstConditionGetValueHandle extends BaseGetValueHandle {
    private final static Log log = LogFactory.getLog(ReverseAsstConditionGetValueHandle.class);


    /**
     * 目标字段,即返回结果字段
     */
    private String targetField;

    /**
     * 条件取值id
     */
    @JSONField(serializeUsing = LongJsonDeserializer.class, deserializeUsing = LongJsonDeserializer.class)
    private Long conditionCfgId;

    /**
     * Null until getConditionGetValueCfg loads it from conditionCfgId; both Jackson and fastjson
     * skip it, so a deserialized instance reloads it on first use.
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private transient FahConditionGetValueCfg conditionGetValueCfg;

    /**
     * 地址映射表 -1：系统字段
     */
    private int[] addressMapping;

    /**
     * Reports the condition configuration's query fields, loading the configuration first if
     * needed.
     */
    @Override
    public Set<String> dataCompiler() {
        return this.getConditionGetValueCfg().getQueryFields();
    }

    @Override
    public Object getValue(Object[] value,
                           BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
                           SupplementaryField supplementaryField,
                           int writeIndex,
                           Object[] writeDataValue,
                           GetValueContext getValueContext) {
        FahConditionGetValueCfg cfg = this.getConditionGetValueCfg();
        // With no condition, the tree resolves the handle for targetField directly and the row is
        // not reshaped.
        if (cfg.isNoCondition()) { // 无条件
            IGetValueHandle dvfHandler = cfg._getDvfValueHandler(cfg.getConditionTree().getHandleIndex(targetField));
            return getValueFromHandle(dvfHandler, value, fieldAliasInfos, supplementaryField, writeIndex, writeDataValue, getValueContext);
        }

        // The condition tree reads its lookup fields from a compact array, not from the full row.
        Object[] newValue = genNewDataSrc(value, fieldAliasInfos, cfg.getConditionTree().getLookupFields());
        ConditionExecutionResult conditionResult = cfg.findGetValueCfgId(newValue);
        // When no branch matches, this field's value is null.
        if (!conditionResult.isHasFinalResult()) {
            return null;
        }

        // A fixed-value branch returns its constant without calling any handle.
        if (conditionResult.getResultType() == ConditionExecutionResult.ConditionExecutionResultType.Fix_Value) {
            return conditionResult.getFixFinalResult();
        }

        // Otherwise the branch may name a handle for targetField; if it names none, the result is
        // null.
        if (null != conditionResult.getDvfProcessIndex(targetField)) {
            IGetValueHandle dvfHandler = cfg._getDvfValueHandler(conditionResult.getDvfProcessIndex(targetField));
            return getValueFromHandle(dvfHandler, value, fieldAliasInfos, supplementaryField, writeIndex, writeDataValue, getValueContext);
        }
        return null;
    }


    @Override
    public void beforeGetValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, SupplementaryField supplementaryField, GetValueContext getValueContext) {
        // Repeats the condition lookup from getValue so the same handle is prepared before values
        // are read; unlike getValue, there is no no-condition shortcut here.
        FahConditionGetValueCfg cfg = this.getConditionGetValueCfg();
        Object[] newValue = genNewDataSrc(value, fieldAliasInfos, cfg.getConditionTree().getLookupFields());
        ConditionExecutionResult conditionResult = cfg.findGetValueCfgId(newValue);
        // Preparation runs only when a branch matched and names a handle for targetField;
        // fixed-value branches need none.
        if (conditionResult.isHasFinalResult() && conditionResult.getDvfProcessIndex(targetField) != null) {
            if (conditionResult.getResultType() == ConditionExecutionResult.ConditionExecutionResultType.Fix_Value) {
                return;
            }
            IGetValueHandle dvfHandler = cfg._getDvfValueHandler(conditionResult.getDvfProcessIndex(targetField));
            if (dvfHandler != null) {
                // A mapping handle needs the organization id before it prepares, read from the row
                // at the read position of the handle's org field; that value must be a Long or the
                // cast throws.
                if (dvfHandler instanceof MappingGetValueHandle) {
                    int readPos = fieldAliasInfos.get(((MappingGetValueHandle) dvfHandler).getOrgFld()).getReadPos();
                    Long orgId = (Long) value[readPos];
                    supplementaryField.setOrgId(orgId);
                }
                //取到处理器，取值处理器执行参数初始化
                dvfHandler.beforeGetValue(value, fieldAliasInfos, supplementaryField, getValueContext);

            }
        }
    }

    public String getTargetField() {
        return targetField;
    }

    public void setTargetField(String targetField) {
        this.targetField = targetField;
    }

    public Long getConditionCfgId() {
        return conditionCfgId;
    }

    public void setConditionCfgId(Long conditionCfgId) {
        this.conditionCfgId = conditionCfgId;
    }

    /**
     * Every other method goes through this getter, so conditionCfgId must be set before any of
     * them runs.
     */
    public FahConditionGetValueCfg getConditionGetValueCfg() {
        if (conditionGetValueCfg == null) {
            conditionGetValueCfg = FahConditionSettingUtil.loadFahConditionGetValueCfg(conditionCfgId);
        }
        return conditionGetValueCfg;
    }

    public void setConditionGetValueCfg(FahConditionGetValueCfg conditionGetValueCfg) {
        this.conditionGetValueCfg = conditionGetValueCfg;
    }


    // 根据条件表达式生成动态的新的数据源
    private Object[] genNewDataSrc(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, Map<String, FahConditionField> lookupFields) {
        // The position table is built once, from the first call's alias map and the lookup map's
        // iteration order, and is reused for every later row; it relies on both staying the same
        // between calls.
        if (addressMapping == null) {
            addressMapping = new int[lookupFields.size()];
            int index = -1;
            for (Map.Entry<String, FahConditionField> entry : lookupFields.entrySet()) {
                index++;
                FieldAliasInfo fieldAliasInfo = fieldAliasInfos.get(entry.getKey());
                // Keys that ObjectConverterFactory turns into a Long id count as system fields:
                // they get the whole row and alias map instead of one value, and are marked -1.
                // Any other key must exist in the alias map, or a KDBizException names the missing
                // field.
                Long fieldId = ObjectConverterFactory.getLong(entry.getKey());
                if (fieldId != null) {
                    FahConditionField field = entry.getValue();
                    field.setValue(value);
                    field.setFieldAliasInfos(fieldAliasInfos);
                    addressMapping[index] = -1;
                } else {
                    if (fieldAliasInfo == null) {
                        throw new KDBizException(String.format(ResManager.loadKDString("字段“%1$s”在数据字典不存在。", "ReverseAsstConditionGetValueHandle_1", "fi-ai-business", new Object[0]), entry.getKey()));
                    }
                    addressMapping[index] = fieldAliasInfo.getReadPos();
                }

            }
        }

        // Example: lookup keys [a, k, b], where k converts to an id, a reads position 3 and b
        // reads position 7, give the table [3, -1, 7] and the array [row[3], null, row[7]].
        List<Object> valueList = new ArrayList<>(addressMapping.length);
        int pos = 0;
        for (FahConditionField field : lookupFields.values()) {
            int i = addressMapping[pos++];
            // The table is built only once but the row differs on each call, so system fields are
            // handed the current row here; their slot in the array stays null.
            if (i == -1) {
                field.setValue(value);
                field.setFieldAliasInfos(fieldAliasInfos);
                valueList.add(null);
            } else {
                valueList.add(value[i]);
            }
        }
        return valueList.toArray();
    }

    private Object getValueFromHandle(IGetValueHandle dvfHandler,
                                      Object[] value,
                                      BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
                                      SupplementaryField supplementaryField,
                                      int writeIndex,
                                      Object[] writeDataValue,
                                      GetValueContext getValueContext) {
        // Field handles run with organization 0. A non-empty result is tried as a serialized
        // ConstantValue, and its inner value replaces the raw result when deserialization returns
        // an object.
        if (dvfHandler instanceof FieldGetValueHandle) {
            supplementaryField.setOrgId(0L);
            Object resultVal = dvfHandler.getValue(value, fieldAliasInfos, supplementaryField, writeIndex, writeDataValue, getValueContext);
            String result = resultVal == null ? null : String.valueOf(resultVal);
            if (StringUtils.isNotEmpty(result)) {
                ConstantValue consVal = SerializeUtil.deserialize(result, ConstantValue.class);
                if (consVal != null) {
                    resultVal = consVal.getValue();
                }
            }
            return resultVal;
        } else if (dvfHandler instanceof MappingGetValueHandle) {
            // A mapping handle uses the row's organization to find a rule in its rule group; when
            // the rule is null or 0, the value is null.
            int readPos = fieldAliasInfos.get(((MappingGetValueHandle) dvfHandler).getOrgFld()).getReadPos();
            Long orgId = (Long) value[readPos];
            supplementaryField.setOrgId(orgId);

            Long mappingRuleGroupId = ((MappingGetValueHandle) dvfHandler).getMappingRuleGroupId();
            Long mappingRuleId = FahGenerateXLADataDao.getMappingRuleByOrg(mappingRuleGroupId, orgId);
            if (mappingRuleId == null || mappingRuleId == 0L) {
                log.info("not find mapping mappingRuleGroupId: {}, orgId: {}", mappingRuleGroupId, orgId);
                return null;
            }
            MappingStructureMeta mappingMetaCached = MappingMetaCache.getMappingMetaCached(mappingRuleId);

            // Takes the value-set entry for the rule that was found, and get() throws
            // NoSuchElementException if none matches. Its target sequence indexes the rule's
            // output parameters, whose data type sets the handle's source field and reference id.
            int  targetFieldSeq = ((MappingGetValueHandle) dvfHandler).getFieldValueSetEntry().stream().filter(f -> f.getMappingId().equals(mappingRuleId)).findFirst().get().getTargetFieldSeq();
            FlexFieldCfg flexFieldCfg = mappingMetaCached.getOutputParamMeta().get(targetFieldSeq);
            DataValueTypeEnum dataType = flexFieldCfg.getDataType();
            // Data types other than these three leave the handle's source field unchanged.
            switch (dataType) {
                case Kingdee_AccountTable:
                    supplementaryField.setAccountTableId(flexFieldCfg.getRefTypeId());
                    ((MappingGetValueHandle) dvfHandler).setSourceField("account");
                    break;
                case Kingdee_AcctAssistDim:
                    ((MappingGetValueHandle) dvfHandler).setAsstActId(flexFieldCfg.getRefTypeId());
                    ((MappingGetValueHandle) dvfHandler).setSourceField("assgrp");
                    break;
                case Kingdee_CashFlow:
                    ((MappingGetValueHandle) dvfHandler).setSourceField("cashflowitem");
                    break;
            }
        } else {
            // Any other handle, including a null one, runs with organization 0.
            supplementaryField.setOrgId(0L);
        }
        return dvfHandler == null ? null : dvfHandler.getValue(value, fieldAliasInfos, supplementaryField, writeIndex, writeDataValue, getValueContext);
    }

}
