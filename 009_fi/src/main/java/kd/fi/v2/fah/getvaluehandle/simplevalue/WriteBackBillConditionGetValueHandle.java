/*
 * Resolves one target field's value from a condition configuration that is loaded by id on first
 * use and then cached. The current row is projected onto the condition tree's lookup fields, and
 * the conditions pick either a fixed value or the index of a delegate value handler that produces
 * the value. beforeGetValue runs the same selection ahead of time so the chosen handler can
 * prepare, giving mapping handlers the row's org id first. genNewDataSrc caches lookup field
 * positions in addressMapping on its first call, so later calls on the same instance reuse that
 * layout. Before delegating, getValueFromHandle writes the org id into the shared
 * supplementaryField: zero for field handlers and other handlers, the row's org for mapping
 * handlers.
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

/**
 * @desc 根据条件配置的获值
 */
public class WriteBackBillConditionGetValueHandle extends BaseGetValueHandle {
    private static final Log log = LogFactory.getLog(WriteBackBillConditionGetValueHandle.class);
    /**
     * 字段标识
     */
    private String targetField;
    /**
     * 条件获值配置Id
     */
    @JSONField(serializeUsing = LongJsonDeserializer.class, deserializeUsing = LongJsonDeserializer.class)
    private Long conditionCfgId;
    /**
     * Kept out of both JSON libraries and Java serialization, so a deserialized handler reloads
     * the configuration from conditionCfgId the first time getConditionGetValueCfg is called.
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private transient FahConditionGetValueCfg conditionGetValueCfg;

    /**
     * Holds one entry per lookup field in map iteration order: the field's row read position, or
     * -1 when the key parses as a Long. It is built once by genNewDataSrc and reused on every
     * later call.
     */
    private int[] addressMapping;
    /**
     * Asking for the query fields loads the configuration when it is not cached yet.
     */
    @Override
    public Set<String> dataCompiler() {
        return getConditionGetValueCfg()
                .getQueryFields();
    }

    @Override
    public Object getValue(
            Object[] value,
            BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
            SupplementaryField supplementaryField,
            int writeIndex,
            Object[] writeDataValue,
            GetValueContext getValueContext) {
        FahConditionGetValueCfg cfg = getConditionGetValueCfg();
        // With no conditions, the delegate is taken directly from the tree's handle index for
        // targetField, and the row is never projected onto the lookup fields.
        if (cfg.isNoCondition()) {
            IGetValueHandle dvfHandler = cfg._getDvfValueHandler(cfg.getConditionTree().getHandleIndex(targetField));
            return getValueFromHandle(dvfHandler, value, fieldAliasInfos, supplementaryField, writeIndex, writeDataValue, getValueContext);
        }
        Object[] newValue = genNewDataSrc(value, fieldAliasInfos, cfg.getConditionTree().getLookupFields());
        ConditionExecutionResult conditionResult = cfg.findGetValueCfgId(newValue);
        // When no condition branch matched, the target field gets null.
        if(!conditionResult.isHasFinalResult()) {
            return null;
        }
        // A fixed-value branch returns its constant, and no delegate handler runs.
        if(conditionResult.getResultType() == ConditionExecutionResult.ConditionExecutionResultType.Fix_Value) {
            return conditionResult.getFixFinalResult();
        }
        IGetValueHandle dvfHandler = cfg._getDvfValueHandler(conditionResult.getDvfProcessIndex(targetField));
        return getValueFromHandle(dvfHandler, value, fieldAliasInfos, supplementaryField, writeIndex, writeDataValue, getValueContext);
    }

    /**
     * Repeats getValue's selection so the chosen delegate can prepare. Unlike getValue it does not
     * check isNoCondition, and it does nothing for unmatched or fixed-value results or a null
     * delegate.
     */
    @Override
    public void beforeGetValue(
            Object[] value,
            BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
            SupplementaryField supplementaryField,
            GetValueContext getValueContext) {
        FahConditionGetValueCfg cfg = getConditionGetValueCfg();

        Object[] newValue = genNewDataSrc(value, fieldAliasInfos, cfg.getConditionTree().getLookupFields());
        ConditionExecutionResult conditionResult = cfg.findGetValueCfgId(newValue);
        if(!conditionResult.isHasFinalResult()) {
            return;
        }
        if(conditionResult.getResultType() == ConditionExecutionResult.ConditionExecutionResultType.Fix_Value) {
            return;
        }
        IGetValueHandle dvfHandler = cfg._getDvfValueHandler(conditionResult.getDvfProcessIndex(targetField));
        if(dvfHandler == null){
            return;
        }
        // A mapping delegate needs the org id from its org field's row position before it
        // prepares.
        if(dvfHandler instanceof MappingGetValueHandle){
            int readPos = fieldAliasInfos.get(((MappingGetValueHandle) dvfHandler).getOrgFld()).getReadPos();
            Long orgId = (Long) value[readPos];
            supplementaryField.setOrgId(orgId);
        }
        dvfHandler.beforeGetValue(value, fieldAliasInfos, supplementaryField, getValueContext);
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
     * Loads by conditionCfgId only while nothing is cached; a configuration passed to
     * setConditionGetValueCfg is used as given.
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

    /**
     * Builds the condition input row. Example: lookup keys a, 1001, b, with a at read position 4
     * and b at 7, give addressMapping [4, -1, 7] and the result [row[4], null, row[7]].
     */
    private Object[] genNewDataSrc(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, Map<String, FahConditionField> lookupFields) {
        // Positions are computed only on the first call. A key that is neither Long-like nor
        // present in fieldAliasInfos throws KDBizException at that point.
        if (addressMapping == null) {
            addressMapping = new int[lookupFields.size()];
            int index = -1;
            for (Map.Entry<String, FahConditionField> entry : lookupFields.entrySet()){
                index++;
                FieldAliasInfo fieldAliasInfo = fieldAliasInfos.get(entry.getKey());
                // Keys that parse as a Long are condition fields that resolve their own value.
                // They get the current row and alias map on every call.
                if(ObjectConverterFactory.getLong(entry.getKey()) != null) {
                    FahConditionField field = entry.getValue();
                    field.setValue(value);
                    field.setFieldAliasInfos(fieldAliasInfos);

                    addressMapping[index] = -1;
                }else {
                    if (fieldAliasInfo == null) {
                        throw new KDBizException(String.format(ResManager.loadKDString("字段“%1$s”在数据字典不存在。",
                                "WriteBackBillConditionGetValueHandle_1", "fi-ai-business"),
                                entry.getKey()));
                    }
                    addressMapping[index] = fieldAliasInfo.getReadPos();
                }
            }
        }

        // Long-keyed fields have no cached position, so they are handed the current row and alias
        // map on every call. Their slot in the result stays null.
        int pos = 0;
        for (FahConditionField field : lookupFields.values()) {
            if (addressMapping[pos++] == -1) {
                field.setValue(value);
                field.setFieldAliasInfos(fieldAliasInfos);
            }
        }

        List<Object> valueList = new ArrayList<>(addressMapping.length);
        for (Integer index : addressMapping) {
            if(index == -1){
                valueList.add(null);
                continue;
            }
            valueList.add(value[index]);
        }
        return valueList.toArray();
    }

    /**
     * Sets up supplementaryField according to the delegate's type, then returns the delegate's
     * value, or null when there is no delegate.
     */
    private Object getValueFromHandle(
            IGetValueHandle dvfHandler,
            Object[] value,
            BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
            SupplementaryField supplementaryField,
            int writeIndex,
            Object[] writeDataValue,
            GetValueContext getValueContext) {

        if (dvfHandler instanceof FieldGetValueHandle) {
            supplementaryField.setOrgId(0L);
            Object resultVal = dvfHandler.getValue(value, fieldAliasInfos, supplementaryField, writeIndex, writeDataValue, getValueContext);
            // A field delegate's result is read as a string. When that string is non-empty and
            // deserializes to a ConstantValue, the constant's inner value is returned instead of
            // the raw result.
            String result = resultVal == null ? null : String.valueOf(resultVal);
            if(StringUtils.isNotEmpty(result)){
                ConstantValue consVal = SerializeUtil.deserialize(result, ConstantValue.class);
                if(consVal!=null){
                    resultVal = consVal.getValue();
                }
            }
            return resultVal;
        } else if(dvfHandler instanceof MappingGetValueHandle){
            // A mapping rule is looked up from the handler's rule group and the row's org. When no
            // rule is found (null or 0), the lookup is logged and the result is null.
            int readPos = fieldAliasInfos.get(((MappingGetValueHandle) dvfHandler).getOrgFld()).getReadPos();
            Long orgId = (Long) value[readPos];
            supplementaryField.setOrgId(orgId);
            Long mappingRuleGroupId = ((MappingGetValueHandle) dvfHandler).getMappingRuleGroupId();
            Long mappingRuleId = FahGenerateXLADataDao.getMappingRuleByOrg(mappingRuleGroupId, orgId);
            if (mappingRuleId == null || mappingRuleId == 0) {
                log.info("not find mapping mappingRuleGroupId: {}, orgId: {}", mappingRuleGroupId, orgId);
                return null;
            }
            MappingStructureMeta mappingMetaCached = MappingMetaCache.getMappingMetaCached(mappingRuleId);
            // The output position comes from the delegate's value-set entry whose mapping id
            // equals the resolved rule, and it indexes that rule's output parameter metadata.
            int targetFieldSeq = ((MappingGetValueHandle) dvfHandler).getFieldValueSetEntry().stream()
                    .filter(f -> f.getMappingId().equals(mappingRuleId))
                    .findFirst().get().getTargetFieldSeq();
            FlexFieldCfg flexFieldCfg = mappingMetaCached.getOutputParamMeta().get(targetFieldSeq);
            // This data type decides the setup. An account table sets the account table id on
            // supplementaryField and the source field to account. An assist dimension sets
            // asstActId and the source field assgrp, and a cash flow sets only cashflowitem. Other
            // types change nothing.
            DataValueTypeEnum dataType = flexFieldCfg.getDataType();
            // 目标字段为辅助属性，把映射类型设置为辅助核算类型
            // 目标字段为科目，把映射类型设置为科目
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
            // Any other delegate, including null, runs with org id zero.
            supplementaryField.setOrgId(0L);
        }
        return dvfHandler == null ? null : dvfHandler.getValue(value, fieldAliasInfos, supplementaryField, writeIndex, writeDataValue, getValueContext);
    }
}
