/*
 * Builds value handlers from extraction configs. The config-level entry point picks a handler from
 * flags on the config: auxiliary accounting first, then extended field, then multi-branch. If none
 * of these applies, the type of the first value set selects a single handler. The map variant
 * groups a config's value sets by target field and builds one handler per group by reusing and
 * mutating the same config object. Reference-field types load their definition through
 * FahReferenceFieldDao, using the set's text value as a numeric id.
 */
package kd.fi.v2.fah.getvaluehandle.factory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.constant.enums.PresetSysFieldEnum;
import kd.fi.v2.fah.dao.event.FahReferenceFieldDao;
import kd.fi.v2.fah.event.FahTargetFieldEnum;
import kd.fi.v2.fah.getvaluehandle.complexmultivalue.AsstGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.complexmultivalue.ExtendFieldGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.complexmultivalue.MultiRuleGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.simplevalue.ConditionGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.simplevalue.DynamicTextGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.simplevalue.EntryFieldGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.simplevalue.FieldGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.simplevalue.FormulaGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.simplevalue.MappingGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.simplevalue.PreSetSysFieldGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.simplevalue.ReferenceGetValueHandle;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetEntry;
import kd.fi.v2.fah.models.event.eventrule.EvtReferenceFieldDto;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.xla.ReferenceFieldConfig;
import kd.fi.v2.fah.utils.StringUtils;

public class GetValueHandleFactory {


    public static IGetValueHandle getGetValueHandle(DynamicExtractFieldValueSetData config) {
        return getGetValueHandle(config, false, false);
    }

    /**
     * Returns null for a null config or an empty set list. Otherwise it changes the config it is
     * given: multiBranch is set to false, and asstAct and the set list are overwritten for each
     * group. Because HashMap order is not fixed, which group's list the config holds afterwards is
     * not defined.
     */
    public static Map<String, IGetValueHandle> getGetValueHandleMap(DynamicExtractFieldValueSetData config, Map<Integer, String> seq2Fld, boolean isBillField) {
        if (config == null || CollectionUtils.isEmpty(config.getFieldValueSetList())) {
            return null;
        }
        config.setMultiBranch(false);
        Map<String, List<DynamicExtractFieldValueSet>> defListMap = new HashMap<>(4);
        for (DynamicExtractFieldValueSet def : config.getFieldValueSetList()) {
            String fldNumber;
            // For bill fields, the target comes from seq2Fld keyed by the set's branch sequence. A
            // sequence with no mapping gives a null key, and every such set is grouped under that
            // null key.
            if (isBillField) {
                fldNumber = seq2Fld.get(def.getBranchSeq());
            } else {
                // Otherwise the group sequence is read as a FahTargetFieldEnum code. An unknown
                // code stops the whole build with a RuntimeException that names the code and the
                // set's id.
                FahTargetFieldEnum fieldType = FahTargetFieldEnum.findByCode(def.getGroupSeq());
                if(null == fieldType){
                    throw new RuntimeException("not found FahTargetFieldEnum, code: " + def.getGroupSeq() + ", id: " + def.getId() );
                }
                fldNumber = fieldType.getNumber();
            }
            // LinkedList keeps the sets of one group in the order they appear in the config.
            defListMap.computeIfAbsent(fldNumber, key -> new LinkedList<>()).add(def);
        }

        Map<String, IGetValueHandle> result = new HashMap<>(defListMap.size());
        for (Map.Entry<String, List<DynamicExtractFieldValueSet>> entry : defListMap.entrySet()) {
            // Auxiliary accounting handling applies only to non-bill targets keyed ASSTACCTTYPE or
            // CASHITEM_ASSTACCTTYPE. The cash-flow flag below is true for the
            // CASHITEM_ASSTACCTTYPE key whether or not isBillField is set.
            boolean isAsstAct = !isBillField
                && (FahTargetFieldEnum.ASSTACCTTYPE.getNumber().equals(entry.getKey()) || FahTargetFieldEnum.CASHITEM_ASSTACCTTYPE.getNumber().equals(entry.getKey()));
            boolean isCashFlow = FahTargetFieldEnum.CASHITEM_ASSTACCTTYPE.getNumber().equals(entry.getKey());

            config.setAsstAct(isAsstAct);
            config.setFieldValueSetList(entry.getValue());
            // Description mode is always false here. The config passed in has just been narrowed
            // to this group's sets.
            IGetValueHandle getValueHandle = getGetValueHandle(config, false, isCashFlow);
            result.put(entry.getKey(), getValueHandle);
        }

        return result;
    }

    /**
     * Both Boolean flags are passed on unchanged. isDescriptionGetValue is unboxed in the
     * EXPRESSION branch, so it must not be null when the chosen set is an expression.
     */
    public static IGetValueHandle getGetValueHandle(DynamicExtractFieldValueSetData config, Boolean isDescriptionGetValue, Boolean isCashFlow) {
        if (config == null || CollectionUtils.isEmpty(config.getFieldValueSetList())) {
            return null;
        }
        IGetValueHandle gvHandle;
        // The flags are checked in a fixed order, so an auxiliary-accounting config is never
        // treated as extended or multi-branch. Only the first set's type decides whether RELATION
        // yields no handler.
        if (config.isAsstAct()) {
            if (config.getFieldValueSetList().get(0).getGetValueType() == ExtractTypeEnum.RELATION) {
                // 关系规则取值不在此处处理
                gvHandle = null;
            } else {
                gvHandle = new AsstGetValueHandle(config, isCashFlow);
            }
        } else if (config.isExtendField()) {
            gvHandle = new ExtendFieldGetValueHandle(config);
        } else if (config.isMultiBranch()) {
            gvHandle = new MultiRuleGetValueHandle();
        } else {
            // In the single-handler case only the first set is used, and any further sets in the
            // list are ignored.
            DynamicExtractFieldValueSet dynamicExtractFieldValueSet = config.getFieldValueSetList().get(0);
            gvHandle = getDynamicExtractFieldHandle(dynamicExtractFieldValueSet, isDescriptionGetValue, isCashFlow);
        }

        return gvHandle;
    }

    /**
     * getValueType must be non-null, since switching on a null enum throws a NullPointerException.
     * MAPPING, CONDITION_EXTRACT, PRESET_SYS_FIELD and any other type return null here.
     */
    public static IGetValueHandle getEntryGetValueHandle(DynamicExtractFieldValueSetEntry configEntry, FlexFieldCfg flexFieldCfg) {
        ExtractTypeEnum getValueType = configEntry.getGetValueType();
        switch (getValueType) {
            case CONSTANT_VALUE:
            case SOURCE_FIELD:
                return new EntryFieldGetValueHandle(configEntry, flexFieldCfg);
            case EXPRESSION:
                return new FormulaGetValueHandle(configEntry.getExpressionValue(), configEntry.getBillType(), true);
            //参照字段
            case REFERENCE_FIELD:
                // A blank text value or an id with no stored definition both yield a
                // ReferenceGetValueHandle built without a config. A text value that is not a
                // number throws NumberFormatException from Long.parseLong.
                String textValue = configEntry.getTextValue();
                if (StringUtils.isBlank(textValue)) {
                    return new ReferenceGetValueHandle();
                }
                EvtReferenceFieldDto evtReferenceFieldDto = FahReferenceFieldDao.queryReferenceFieldById(Long.parseLong(textValue));
                if (evtReferenceFieldDto == null) {
                    return new ReferenceGetValueHandle();
                }
                // The second ReferenceFieldConfig argument is always an empty string. The other
                // values are copied from the stored reference field.
                return new ReferenceGetValueHandle(new ReferenceFieldConfig(evtReferenceFieldDto.getId(), "", evtReferenceFieldDto.getFieldName(),
                        evtReferenceFieldDto.getCustomValue(), evtReferenceFieldDto.getFieldType(), evtReferenceFieldDto.getValueSource(), evtReferenceFieldDto.getSrcBillType(),
                        evtReferenceFieldDto.isEnable()));
            default:
                return null;
        }
    }



    /**
     * Maps one set's extraction type to a handler and returns null for types with no case.
     * isDescriptionGetValue switches expressions from formula evaluation to dynamic text.
     */
    public static IGetValueHandle getDynamicExtractFieldHandle(DynamicExtractFieldValueSet singleConfig, Boolean isDescriptionGetValue, Boolean isCashFlow) {
        IGetValueHandle gvHandle;
        ExtractTypeEnum getValueType = singleConfig.getGetValueType();
        switch (getValueType) {
            case CONSTANT_VALUE:
            case SOURCE_FIELD:
                // Constants and source fields share one handler class. The type is passed in so
                // the handler can tell them apart, together with the resolved constant value.
                gvHandle = new FieldGetValueHandle(singleConfig.getTextValue(), getValueType, singleConfig.getActualConstantValue());
                break;
            //公式
            case EXPRESSION:
                if (isDescriptionGetValue) {
                    gvHandle = new DynamicTextGetValueHandle(singleConfig.getExpressionValue());
                } else {
                    gvHandle = new FormulaGetValueHandle(singleConfig.getExpressionValue(), singleConfig.getBillType(), true);
                }
                break;
            //参照字段
            case REFERENCE_FIELD:
                String textValue = singleConfig.getTextValue();
                if (StringUtils.isBlank(textValue)) {
                    // The blank-text case passes an explicit null config, while a missing
                    // definition uses the no-argument constructor.
                    gvHandle = new ReferenceGetValueHandle(null);
                } else {
                    EvtReferenceFieldDto evtReferenceFieldDto = FahReferenceFieldDao.queryReferenceFieldById(Long.parseLong(textValue));
                    if (evtReferenceFieldDto == null) {
                        gvHandle = new ReferenceGetValueHandle();
                    } else {
                        gvHandle = new ReferenceGetValueHandle(new ReferenceFieldConfig(evtReferenceFieldDto.getId(), "", evtReferenceFieldDto.getFieldName(),
                                evtReferenceFieldDto.getCustomValue(), evtReferenceFieldDto.getFieldType(), evtReferenceFieldDto.getValueSource(), evtReferenceFieldDto.getSrcBillType(),
                                evtReferenceFieldDto.isEnable()));
                    }
                }
                break;
            case MAPPING:
                // A mapping with no entries produces no handler at all.
                if (CollectionUtils.isEmpty(singleConfig.getFieldValueSetEntry())) {
                    gvHandle = null;
                } else {
                    // Requires getDynExtFieldCfg to be non-null. The remaining mapping settings
                    // are applied through setters after construction, and the set's expression
                    // value is reused as the organization field.
                    gvHandle = new MappingGetValueHandle(singleConfig.getMappingType(), singleConfig.getMappingGroupId(),
                            singleConfig.getDynExtFieldCfg().getNumber(),
                            singleConfig.getFieldValueSetEntry(), singleConfig.getAsstActId());
                    ((MappingGetValueHandle) gvHandle).setOutPutFieldKey(singleConfig.getAsstActName());
                    ((MappingGetValueHandle) gvHandle).setBaseDataType(singleConfig.getBaseProp());
                    ((MappingGetValueHandle) gvHandle).setAssGrpId(singleConfig.getAssistProp());
                    ((MappingGetValueHandle) gvHandle).setEnableMapFailedDef(singleConfig.isEnableMapFailedDef());
                    ((MappingGetValueHandle) gvHandle).setMapFailedDefVal(singleConfig.getMapFailedDefVal());
                    ((MappingGetValueHandle) gvHandle).setOrgFld(singleConfig.getExpressionValue());

                }
                break;
            case CONDITION_EXTRACT:
                // The cash-flow flag is handed to the condition handler unchanged.
                gvHandle = new ConditionGetValueHandle(singleConfig, isCashFlow);
                break;
            case PRESET_SYS_FIELD:
                // The text value is parsed as a PresetSysFieldEnum code.
                gvHandle = new PreSetSysFieldGetValueHandle(PresetSysFieldEnum.parseByCode(singleConfig.getTextValue()));
                break;
            default:
                gvHandle = null;
                break;
        }
        return gvHandle;
    }

    /**
     * The arguments are taken as billType then expression, the reverse of the
     * FormulaGetValueHandle constructor order. The third constructor argument is true, as in the
     * EXPRESSION branches above.
     */
    public static FormulaGetValueHandle getFormulaGetValueHandle(String billType, String expressionValue) {
        return new FormulaGetValueHandle(expressionValue, billType, true);
    }
}
