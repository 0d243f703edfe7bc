package kd.fi.v2.fah.migration.acctrule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.v2.fah.constant.enums.AcctRuleCheckFieldEnum;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AcctRuleCheckError;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.models.event.acctrule.AcctInfo;
import kd.fi.v2.fah.models.event.acctrule.AcctPurposeCollection;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;
import kd.fi.v2.fah.models.event.eventrule.ConstantValue;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetEntry;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Holds only static methods and no per-call state; all changes go into the AcctRuleCfg and the
 * error list that the caller passes in.
 */
public class AcctRuleMigrationCheckHelper {

    /**
     * Used only to record exceptions thrown while bill metadata is looked up in
     * checkBillFieldIsMissing.
     */
    private static final Log logger = LogFactory.getLog(AcctRuleMigrationCheckHelper.class);

    /**
     * Returns the collected errors, or an empty list when nothing is wrong or the rule has no
     * purpose collections. The passed acctRuleCfg is changed in place as ids are remapped, so the
     * caller holds remapped ids even when errors come back. Both maps must be non-null, because
     * the lookup helpers call containsKey on them.
     */
    public static List<AcctRuleCheckError> dataCheck(AcctRuleCfg acctRuleCfg,
                                                     Map<String, Map<Long, String>> idAndNumMap,
                                                     Map<String, Map<Long, Long>> oldIdAndNewIdMap) {
        List<AcctRuleCheckError> result = new ArrayList<>(8);
        BaseMutableArrayMapStorage<Long, AcctPurposeCollection> acctPurposes
                = acctRuleCfg.getCollections();
        if (null != acctPurposes) {
            for (Iterator<AcctPurposeCollection> iterator = acctPurposes.iterator(); iterator.hasNext(); ) {
                AcctPurposeCollection acctPurpose = iterator.next();

                Long srcId = acctPurpose.getAcctPurposeId();
                // Example: if oldIdAndNewIdMap maps "fah_evt_accountpurpose" 100 to 200, newId is
                // 200. The number is looked up with the old id 100, because idAndNumMap is keyed
                // by source ids; it is used only in the message.
                Long newId = getBaseIdByOldId("fah_evt_accountpurpose", srcId, oldIdAndNewIdMap);
                String acctPurposeNum = getNumberById("fah_evt_accountpurpose", srcId, idAndNumMap);
                if (null == newId) {
                    // This error and the line-type error use the three-argument constructor with
                    // true, unlike the field-level errors, which also carry the purpose, line type
                    // and field name.
                    result.add(new AcctRuleCheckError(acctRuleCfg.getName(),
                            ResManager.loadKDString("核算目的%s不存在，请检查核算目的配置是否与源环境一致。", "AcctRuleMigrationCheckHelper_0",
                                    "fi-ai-business", new Object[]{acctPurposeNum}), true));
                    // Skips every entry of this purpose, so its line types and fields keep their
                    // source ids and produce no further errors.
                    continue;
                } else {
                    // Written back before the purpose is loaded, so the load below and all later
                    // work use the target id.
                    acctPurpose.setAcctPurposeId(newId);
                }

                // The purpose is loaded by its target id only to get its display name. When the
                // record cannot be loaded, none of this purpose's entries is checked and no error
                // is added.
                DynamicObject accountPurpose = BusinessDataServiceHelper.loadSingleFromCache(newId, "fah_evt_accountpurpose");
                if (null != accountPurpose) {
                    String accountPurposeName = accountPurpose.getString("name");
                    AcctInfo[] accInfos = acctPurpose.getValues();
                    for (AcctInfo accInfo : accInfos) {
                        // Seq 0 marks the header entry shared by the whole purpose; any other seq
                        // is a voucher line entry.
                        if (accInfo.getSeq() == 0) {
                            checkPublicInfo(acctRuleCfg, accountPurposeName, accInfo, idAndNumMap, oldIdAndNewIdMap, result);
                        } else {
                            checkLineField(acctRuleCfg, accInfo, idAndNumMap, oldIdAndNewIdMap, accountPurposeName, result);
                        }
                    }
                }
            }
        }
        return result;
    }


    /**
     * Remaps the line's event line type, looks up the matching event rule line, and then checks
     * each line-level field in a fixed order. That order is the order in which their errors appear
     * in the list.
     */
    private static void checkLineField(AcctRuleCfg acctRuleCfg, AcctInfo accInfo,
                                       Map<String, Map<Long, String>> idAndNumMap,
                                       Map<String, Map<Long, Long>> oldIdAndNewIdMap,
                                       String accountPurposeName,
                                       List<AcctRuleCheckError> errors) {

        Long eventLineTypeId = accInfo.getEventLineTypeId();
        Long newId = null;
        // A null or 0 line type means the line has none. The lookup is then skipped, newId stays
        // null, and the fields below are still checked.
        if (null != eventLineTypeId && 0L != eventLineTypeId) {
            newId = getBaseIdByOldId("fah_evt_linetype", eventLineTypeId, oldIdAndNewIdMap);
            if (null == newId) {
                String ectTypeNum = getNumberById("fah_evt_linetype", eventLineTypeId, idAndNumMap);
                String errorMsg = ResManager.loadKDString(
                        "核算规则【%1$s】-核算目的【%2$s】下的事件行类型【%3$s】不存在，请检查核算目的配置是否与源环境一致。",
                        "AcctRuleMigrationCheckHelper_1", "fi-ai-business",
                        new Object[]{acctRuleCfg.getName(), accountPurposeName, ectTypeNum});
                AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName(), errorMsg, true);
                errors.add(error);
                // Returning here leaves every field of this line unchecked and unmapped.
                return;
            } else {
                accInfo.setEventLineTypeId(newId);

                // Searches the rule's event rule for a line whose line type is the new id, so that
                // the line rule id follows the remapped line type. When no row matches, the
                // existing event line rule id is left as it is.
                QFilter qFilter = new QFilter("id", "=", acctRuleCfg.getEventRuleId())
                        .and(new QFilter("evtrule_line.entry_linetype.id", "=", newId));
                DynamicObject evtRule = QueryServiceHelper.queryOne("fah_evt_gen_rule", "evtrule_line.id", qFilter.toArray());
                if (null != evtRule) {
                    accInfo.setEventLineRuleId(evtRule.getLong("evtrule_line.id"));
                }
            }
        }
        // The name is used only in error messages; it is an empty string when the line type cannot
        // be loaded.
        DynamicObject lineType = BusinessDataServiceHelper.loadSingleFromCache(newId, "fah_evt_linetype");
        String lineTypeName = null != lineType ? lineType.getString("name") : "";

        // Each AcctInfo property holds a key into the rule's shared dynamic field configuration
        // map. A key with no configuration yields null, which dynamicFieldCheck ignores.
        DynamicExtractFieldValueSetData amount = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getAmount());
        dynamicFieldCheck(amount, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.AMOUNT.getFieldName(), errors);
        DynamicExtractFieldValueSetData exchangeRate = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getExchangeRate());
        dynamicFieldCheck(exchangeRate, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.EXCHANGERATE.getFieldName(), errors);
        DynamicExtractFieldValueSetData account = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getAccount());
        dynamicFieldCheck(account, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.ACCOUNT.getFieldName(), errors);
        DynamicExtractFieldValueSetData assGrp = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getAssGrp());
        dynamicFieldCheck(assGrp, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.ASSGRP.getFieldName(), errors);
        DynamicExtractFieldValueSetData summary = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getSummary());
        dynamicFieldCheck(summary, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.SUMMARY.getFieldName(), errors);
        DynamicExtractFieldValueSetData cashFlowItem = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getCashFlowItem());
        dynamicFieldCheck(cashFlowItem, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.CASHFLOWITEM.getFieldName(), errors);
        DynamicExtractFieldValueSetData cashFlowSupItem = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getCashFlowsupItem());
        dynamicFieldCheck(cashFlowSupItem, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.CASHFLOWSUPITEM.getFieldName(), errors);
        DynamicExtractFieldValueSetData cashFlowItemAssGrp = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getCashFlowItemAssgrp());
        dynamicFieldCheck(cashFlowItemAssGrp, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.CASHFLOWITEMASSGRP.getFieldName(), errors);
        DynamicExtractFieldValueSetData quantity = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getQuantity());
        dynamicFieldCheck(quantity, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.QUANTITY.getFieldName(), errors);
        DynamicExtractFieldValueSetData measurement = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getMeasurement());
        dynamicFieldCheck(measurement, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.MEASUREMENT.getFieldName(), errors);
        DynamicExtractFieldValueSetData unitPrice = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getUnitprice());
        dynamicFieldCheck(unitPrice, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.UNITPRICE.getFieldName(), errors);
        DynamicExtractFieldValueSetData bizNumber = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getBiznumber());
        dynamicFieldCheck(bizNumber, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.BIZNUMBER.getFieldName(), errors);
        DynamicExtractFieldValueSetData expireDate = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getExpiredate());
        dynamicFieldCheck(expireDate, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.EXPIREDATE.getFieldName(), errors);
        DynamicExtractFieldValueSetData lineExtendField = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getLineExtendField());
        dynamicFieldCheck(lineExtendField, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.LINEEXTENDFIELD.getFieldName(), errors);
        DynamicExtractFieldValueSetData comAssist = acctRuleCfg.getDynamicExtractFieldCfgs().get(accInfo.getComAssist());
        dynamicFieldCheck(comAssist, oldIdAndNewIdMap, idAndNumMap, acctRuleCfg,
                accountPurposeName, lineTypeName, AcctRuleCheckFieldEnum.COMASSIST.getFieldName(), errors);
    }

    /**
     * Checks the header entry of a purpose: first the group merge rule, then each header field.
     * The line type name is passed as null because header fields are not tied to a line.
     */
    private static void checkPublicInfo(AcctRuleCfg acctRuleCfg, String accountPurposeName,
                                        AcctInfo publicInfo,
                                        Map<String, Map<Long, String>> idAndNumMap,
                                        Map<String, Map<Long, Long>> oldIdAndNewIdMap,
                                        List<AcctRuleCheckError> errors) {

        checkMergeRule(publicInfo, idAndNumMap, oldIdAndNewIdMap,
                acctRuleCfg, accountPurposeName, errors);

        // Header fields go through the same dynamicFieldCheck path as line fields and differ only
        // in the field name recorded on their errors.
        DynamicExtractFieldValueSetData voucherType = acctRuleCfg.getDynamicExtractFieldCfgs().get(publicInfo.getVoucherType());
        dynamicFieldCheck(voucherType, oldIdAndNewIdMap, idAndNumMap,
                acctRuleCfg, accountPurposeName, null, AcctRuleCheckFieldEnum.VOUCHER_TYPE.getFieldName(), errors);
        DynamicExtractFieldValueSetData creator = acctRuleCfg.getDynamicExtractFieldCfgs().get(publicInfo.getCreator());
        dynamicFieldCheck(creator, oldIdAndNewIdMap, idAndNumMap,
                acctRuleCfg, accountPurposeName, null, AcctRuleCheckFieldEnum.CREATOR.getFieldName(), errors);
        DynamicExtractFieldValueSetData attachment = acctRuleCfg.getDynamicExtractFieldCfgs().get(publicInfo.getAttachment());
        dynamicFieldCheck(attachment, oldIdAndNewIdMap, idAndNumMap,
                acctRuleCfg, accountPurposeName, null, AcctRuleCheckFieldEnum.ATTACHMENT.getFieldName(), errors);
        DynamicExtractFieldValueSetData referenceInformation = acctRuleCfg.getDynamicExtractFieldCfgs().get(publicInfo.getReferenceInformation());
        dynamicFieldCheck(referenceInformation, oldIdAndNewIdMap, idAndNumMap,
                acctRuleCfg, accountPurposeName, null, AcctRuleCheckFieldEnum.REFERENCEINFORMATION.getFieldName(), errors);
        DynamicExtractFieldValueSetData extendField_head = acctRuleCfg.getDynamicExtractFieldCfgs().get(publicInfo.getExtendField());
        dynamicFieldCheck(extendField_head, oldIdAndNewIdMap, idAndNumMap,
                acctRuleCfg, accountPurposeName, null, AcctRuleCheckFieldEnum.EXTENDFIELD.getFieldName(), errors);
    }

    /**
     * Remaps the header's group merge rule id. A null or 0 id means no merge rule, and nothing is
     * checked.
     */
    private static void checkMergeRule(AcctInfo publicInfo,
                                       Map<String, Map<Long, String>> idAndNumMap,
                                       Map<String, Map<Long, Long>> oldIdAndNewIdMap,
                                       AcctRuleCfg acctRuleCfg,
                                       String accountPurposeName,
                                       List<AcctRuleCheckError> errors) {
        if (null != publicInfo && null != publicInfo.getGroupmergerule() && 0L != publicInfo.getGroupmergerule()) {
            Long newGroupMergeRuleId = getBaseIdByOldId("fah_groupmerge", publicInfo.getGroupmergerule(), oldIdAndNewIdMap);
            if (null == newGroupMergeRuleId) {
                String groupMergeRuleNum = getNumberById("fah_groupmerge", publicInfo.getGroupmergerule(), idAndNumMap);
                String errorMsg = ResManager.loadKDString("分组汇总规则%s不存在，请检查分组汇总规则设置是否与源环境一致。"
                        , "AcctRuleMigrationCheckHelper_2"
                        , "fi-ai-business"
                        , new Object[]{groupMergeRuleNum});
                // A missing merge rule is recorded with the field-level constructor and does not
                // stop the remaining header fields from being checked.
                errors.add(new AcctRuleCheckError(acctRuleCfg.getName(), accountPurposeName, null,
                        AcctRuleCheckFieldEnum.GROUPMERGERULE.getFieldName(), errorMsg));
            } else {
                // Only the id is replaced; the target merge rule itself is not loaded or compared.
                publicInfo.setGroupmergerule(newGroupMergeRuleId);
            }
        }
    }

    /**
     * Processes each value set of one field configuration in turn and mutates it in place. An
     * explicit iterator is used because checkComAssistGrp and the extend field check remove the
     * current value set with iterator.remove(); once removed, the loop continues without checking
     * that set further. A null configuration adds nothing.
     */
    public static void dynamicFieldCheck(DynamicExtractFieldValueSetData fieldCfg,
                                         Map<String, Map<Long, Long>> oldIdAndNewIdMap,
                                         Map<String, Map<Long, String>> idAndNumMap,
                                         AcctRuleCfg acctRuleCfg, String accountPurposeName,
                                         String lineTypeName, String field,
                                         List<AcctRuleCheckError> errors) {

        if (null == fieldCfg) {
            return;
        }
        for (Iterator<DynamicExtractFieldValueSet> iterator = fieldCfg.getFieldValueSetList().iterator(); iterator.hasNext(); ) {
            DynamicExtractFieldValueSet valueSet = iterator.next();
            ExtractTypeEnum getValueType = valueSet.getGetValueType();
            // A value set with no extract type is skipped before any check, including the
            // dimension and account table remaps.
            if (null == getValueType) {
                continue;
            }
            //辅助资料和集团公共资料
            checkAsstAct(oldIdAndNewIdMap, idAndNumMap, valueSet, acctRuleCfg, accountPurposeName, lineTypeName, field, errors);
            int errorCount = errors.size();
            // Captured before checkComAssistGrp, which may replace the assistant data group in its
            // value source type 2 branch. Objects.equals also treats two nulls as unchanged.
            Long assistProp = valueSet.getAssistProp();
            checkComAssistGrp(oldIdAndNewIdMap, idAndNumMap, iterator, valueSet, acctRuleCfg, accountPurposeName, lineTypeName, field, errors);
            // checkComAssistGrp adds an error exactly when it removes the value set.
            if (errors.size() > errorCount) {
                continue;
            }
            // An assistant-data group already remapped above is not looked up again.
            if (Objects.equals(assistProp, valueSet.getAssistProp())) {
                checkAssist(oldIdAndNewIdMap, idAndNumMap, valueSet, acctRuleCfg, accountPurposeName, lineTypeName, field, errors);
            }
            String extendFieldNumber = valueSet.getExtendFieldNumber();
            // The extend field is checked by its number directly against the target's
            // fah_acctextendfield records, not through the id maps. A missing one is reported as a
            // warning and its value set is dropped before the type-specific check.
            if (StringUtils.isNotBlank(extendFieldNumber)) {
                boolean exists = QueryServiceHelper.exists("fah_acctextendfield",
                        new QFilter[]{new QFilter("number", "=", extendFieldNumber)});
                if (!exists) {
                    String errorMsg = ResManager.loadKDString("扩展字段标识%s不存在，请检查扩展字段设置是否与源环境一致。"
                            , "AcctRuleMigrationCheckHelper_3", "fi-ai-business"
                            , new Object[]{extendFieldNumber});
                    AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName()
                            , accountPurposeName, null, field, errorMsg);
                    error.setLogLevel(LogLevelEnum.Warning);
                    errors.add(error);
                    iterator.remove();
                    continue;
                }
            }
            // Only these five extract types have a specific check; any other type gets only the
            // common checks above.
            switch (getValueType) {
                case CONSTANT_VALUE:
                    checkForConstantVal(oldIdAndNewIdMap, idAndNumMap, valueSet, acctRuleCfg, accountPurposeName, lineTypeName, field, errors);
                    break;
                case REFERENCE_FIELD:
                    checkForRefField(oldIdAndNewIdMap, idAndNumMap, valueSet, acctRuleCfg, accountPurposeName, lineTypeName, field, errors);
                    break;
                case CONDITION_EXTRACT:
                    checkForCondition(oldIdAndNewIdMap, idAndNumMap, valueSet, acctRuleCfg, accountPurposeName, lineTypeName, field, errors);
                    break;
                case MAPPING:
                    checkForMapping(oldIdAndNewIdMap, idAndNumMap, iterator, valueSet, acctRuleCfg, accountPurposeName, lineTypeName, field, errors);
                    break;
                case SOURCE_FIELD:
                    checkForBillField(valueSet, acctRuleCfg, accountPurposeName, field, errors);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * For a source-field value set, the text value is a field path on the value set's bill type. A
     * missing field is reported, but the value set is kept and nothing is rewritten.
     */
    private static void checkForBillField(DynamicExtractFieldValueSet valueSet,
                                          AcctRuleCfg acctRuleCfg,
                                          String accountPurposeName, String field,
                                          List<AcctRuleCheckError> errors) {
        String billType = valueSet.getBillType();
        if (checkBillFieldIsMissing(billType, valueSet.getTextValue())) {
            String errorMsg = ResManager.loadKDString("字段%s不存在，请检查单据字段是否与源环境一致。"
                    , "AcctRuleMigrationCheckHelper_4", "fi-ai-business"
                    , new Object[]{valueSet.getTextValue()});
            AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName()
                    , accountPurposeName, null, field, errorMsg);
            errors.add(error);
        }
    }

    /**
     * Returns true when the field is missing. A blank bill type or blank field path also counts as
     * missing, because exist stays false.
     */
    private static boolean checkBillFieldIsMissing(String billType, String field) {
        boolean exist = false;
        if (StringUtils.isNotBlank(billType)
                && StringUtils.isNotBlank(field)) {
            // The path is split on literal dots, so "a.b.c" gives three segments. Only the first
            // segment, or the second one for fah_event and fah_subledger paths, is ever checked.
            String[] fieldArr = field.split("\\.");
            try {
                MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(billType);
                // Example: the path "fah_event.billno" on bill type X first tries X for the
                // property "fah_event". If X lacks it, the entity fah_event is searched for
                // "billno".
                if (null != mainEntityType && null != mainEntityType.findProperty(fieldArr[0])) {
                    exist = true;
                } else if (fieldArr.length > 1) {
                    //字段以fah_event或fah_subledger开头时，到对应实体中查找
                    if ("fah_event".equals(fieldArr[0]) || "fah_subledger".equals(fieldArr[0])) {
                        mainEntityType = EntityMetadataCache.getDataEntityType(fieldArr[0]);
                        if (null != mainEntityType && null != mainEntityType.findProperty(fieldArr[1])) {
                            exist = true;
                        }
                    }
                }
            } catch (Exception e) {
                // Any metadata error, such as an unknown bill type, is logged and the field counts
                // as missing.
                logger.error(e);
            }
        }
        return !exist;
    }

    /**
     * Remaps the mapping group id and then checks every mapping entry. Entries are checked even
     * when the group itself is missing.
     */
    private static void checkForMapping(Map<String, Map<Long, Long>> oldIdAndNewIdMap,
                                        Map<String, Map<Long, String>> idAndNumMap,
                                        Iterator<DynamicExtractFieldValueSet> iterator,
                                        DynamicExtractFieldValueSet valueSet, AcctRuleCfg acctRuleCfg,
                                        String accountPurposeName, String lineTypeName, String field,
                                        List<AcctRuleCheckError> errors) {
        Long oldId = valueSet.getMappingGroupId();
        if (null != oldId && 0L != oldId) {
            Long newId = getBaseIdByOldId("fah_valmap_type_group", oldId, oldIdAndNewIdMap);
            if (null == newId) {
                String number = getNumberById("fah_valmap_type_group", oldId, idAndNumMap);
                String errorMsg = ResManager.loadKDString("映射分组%s不存在，请检查映射分组设置是否与源环境一致。"
                        , "AcctRuleMigrationCheckHelper_5", "fi-ai-business"
                        , new Object[]{number});
                AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName(),
                        accountPurposeName, lineTypeName, field, errorMsg);
                errors.add(error);
            } else {
                valueSet.setMappingGroupId(newId);
            }
        }

        // Entries are visited only when the list is non-null and non-empty.
        List<DynamicExtractFieldValueSetEntry> setEntry = valueSet.getFieldValueSetEntry();
        if (null != setEntry && !setEntry.isEmpty()) {
            checkMapEntry(oldIdAndNewIdMap, idAndNumMap, valueSet, setEntry, acctRuleCfg,
                    accountPurposeName, lineTypeName, field, errors);
        }
    }

    /**
     * For each entry, remaps the mapping table, then resolves the target field inside the new
     * table's structure, and then checks source-field or reference-field values. Entries are never
     * removed; failures only add errors.
     */
    private static void checkMapEntry(Map<String, Map<Long, Long>> oldIdAndNewIdMap,
                                      Map<String, Map<Long, String>> idAndNumMap,
                                      DynamicExtractFieldValueSet valueSet,
                                      List<DynamicExtractFieldValueSetEntry> setEntry,
                                      AcctRuleCfg acctRuleCfg, String accountPurposeName,
                                      String lineTypeName, String field, List<AcctRuleCheckError> errors) {
        for (DynamicExtractFieldValueSetEntry entry : setEntry) {
            Long oldMappingId = entry.getMappingId();
            if (null != oldMappingId && 0L != oldMappingId) {
                Long newMappingId = getBaseIdByOldId("fah_valmap_typenew", oldMappingId, oldIdAndNewIdMap);
                if (null == newMappingId) {
                    String number = getNumberById("fah_valmap_typenew", oldMappingId, idAndNumMap);
                    String errorMsg = ResManager.loadKDString("映射表%s不存在，请检查映射表设置是否与源环境一致。"
                            , "AcctRuleMigrationCheckHelper_6", "fi-ai-business"
                            , new Object[]{number});
                    AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName(),
                            accountPurposeName, lineTypeName, field, errorMsg);
                    errors.add(error);
                } else {
                    // The target field is resolved only after its mapping table has a target id,
                    // because the lookup depends on that table's structure.
                    entry.setMappingId(newMappingId);

                    Long oldTargetFieldId = entry.getTargetFieldId();
                    if (null != oldTargetFieldId && 0L != oldTargetFieldId) {
                        // The target field cannot be found through the id maps. Its source number
                        // is looked up instead and matched under the new table's structure.
                        // Example: old target id 7 with number "acct" and struc.id 300 loads the
                        // fah_flex_struc row with parentid 300 and attnum "acct", and that row's
                        // id becomes the target field id.
                        DynamicObject valMapType = BusinessDataServiceHelper.loadSingleFromCache(newMappingId, "fah_valmap_typenew");
                        // When the new mapping table cannot be loaded, the target field id keeps
                        // its source value and no error is added.
                        if (null != valMapType) {
                            long strucId = valMapType.getLong("struc.id");
                            String fieldNum = getNumberById("fah_flex_struc", oldTargetFieldId, idAndNumMap);

                            QFilter qfilter = new QFilter("parentid", "=", strucId)
                                    .and(new QFilter("attnum", "=", fieldNum));
                            DynamicObject flexStruc = BusinessDataServiceHelper.loadSingleFromCache("fah_flex_struc", qfilter.toArray());
                            if (null == flexStruc) {
                                String errorMsg = ResManager.loadKDString("映射结构定义的映射目标字段%s不存在，请检查映射结构定义配置。"
                                        , "AcctRuleMigrationCheckHelper_7", "fi-ai-business"
                                        , new Object[]{fieldNum});
                                AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName(),
                                        accountPurposeName, lineTypeName, field, errorMsg);
                                errors.add(error);
                            } else {
                                entry.setTargetFieldId(flexStruc.getLong("id"));
                            }
                        }
                    }
                }
            }
            // A source-field entry is checked against the bill type of its value set, because the
            // entry has no bill type of its own.
            if (ExtractTypeEnum.SOURCE_FIELD == entry.getGetValueType()) {
                if (checkBillFieldIsMissing(valueSet.getBillType(), entry.getTextValue())) {
                    String errorMsg = ResManager.loadKDString("字段%s不存在，请检查单据字段是否与源环境一致。"
                            , "AcctRuleMigrationCheckHelper_4", "fi-ai-business"
                            , new Object[]{entry.getTextValue()});
                    AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName(),
                            accountPurposeName, lineTypeName, field, errorMsg);
                    errors.add(error);
                }
            }

            if (ExtractTypeEnum.REFERENCE_FIELD == entry.getGetValueType()) {
                // The reference field id is stored as text and converted to a Long before the
                // lookup. On success the new id is written back as text.
                Long oldRefFieldId = ObjectConverterFactory.getLong(entry.getTextValue());
                if (null != oldRefFieldId && 0L != oldRefFieldId) {
                    Long newId = getBaseIdByOldId("fah_dvf_ref_expr", oldRefFieldId, oldIdAndNewIdMap);
                    if (null == newId) {
                        String number = getNumberById("fah_dvf_ref_expr", oldRefFieldId, idAndNumMap);
                        String errorMsg = ResManager.loadKDString("参考字段%s不存在，请检查参考字段配置。"
                                , "AcctRuleMigrationCheckHelper_8", "fi-ai-business"
                                , new Object[]{number});
                        AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName(),
                                accountPurposeName, lineTypeName, field, errorMsg);
                        errors.add(error);
                    } else {
                        entry.setTextValue(newId.toString());
                    }
                }
            }
        }
    }

    /**
     * Remaps the assistant data group only when the base property is assistant data detail and a
     * non-zero group id is set. Any other base property is left untouched.
     */
    private static void checkAssist(Map<String, Map<Long, Long>> oldIdAndNewIdMap,
                                    Map<String, Map<Long, String>> idAndNumMap,
                                    DynamicExtractFieldValueSet valueSet, AcctRuleCfg acctRuleCfg,
                                    String accountPurposeName, String lineTypeName, String field,
                                    List<AcctRuleCheckError> errors) {
        Long oldId = valueSet.getAssistProp();
        if ("bos_assistantdata_detail".equals(valueSet.getBaseProp())
                && null != oldId && 0L != oldId) {
            Long newId = getBaseIdByOldId("bos_assistantdatagroup", oldId, oldIdAndNewIdMap);
            if (null == newId) {
                String number = getNumberById("bos_assistantdatagroup", oldId, idAndNumMap);
                String errorMsg = ResManager.loadKDString("辅助资料分类%s不存在，请检查辅助资料分类设置是否与源环境一致。"
                        , "AcctRuleMigrationCheckHelper_9", "fi-ai-business"
                        , new Object[]{number});
                AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName(),
                        accountPurposeName, lineTypeName, field, errorMsg);
                errors.add(error);
            } else {
                // dynamicFieldCheck calls this only when checkComAssistGrp left assistProp
                // unchanged, so a group is never remapped twice.
                valueSet.setAssistProp(newId);
            }
        }
    }

    /**
     * Remaps the accounting dimension type id. A null or 0 id means no dimension, and nothing is
     * checked.
     */
    private static void checkAsstAct(Map<String, Map<Long, Long>> oldIdAndNewIdMap,
                                     Map<String, Map<Long, String>> idAndNumMap,
                                     DynamicExtractFieldValueSet valueSet, AcctRuleCfg acctRuleCfg,
                                     String accountPurposeName, String lineTypeName,
                                     String field, List<AcctRuleCheckError> errors) {
        Long oldId = valueSet.getAsstActId();
        if (null != oldId && 0L != oldId) {
            Long newId = getBaseIdByOldId("bd_asstacttype", oldId, oldIdAndNewIdMap);
            if (null == newId) {
                String number = getNumberById("bd_asstacttype", oldId, idAndNumMap);
                String errorMsg = ResManager.loadKDString("核算维度%s不存在，请检查核算维度设置是否与源环境一致。"
                        , "AcctRuleMigrationCheckHelper_10", "fi-ai-business"
                        , new Object[]{number});
                AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName(),
                        accountPurposeName, lineTypeName, field, errorMsg);
                errors.add(error);
            } else {
                valueSet.setAsstActId(newId);
            }
        }
    }

    /**
     * Remaps the account table used for a common assist value and checks that the target table
     * defines a matching common dimension. Each failure adds a warning and removes the value set
     * through the shared iterator. dynamicFieldCheck relies on this one-to-one link between an
     * added error and a removal.
     */
    private static void checkComAssistGrp(Map<String, Map<Long, Long>> oldIdAndNewIdMap,
                                          Map<String, Map<Long, String>> idAndNumMap,
                                          Iterator<DynamicExtractFieldValueSet> iterator,
                                          DynamicExtractFieldValueSet valueSet,
                                          AcctRuleCfg acctRuleCfg, String accountPurposeName,
                                          String lineTypeName, String field,
                                          List<AcctRuleCheckError> errors) {
        Long oldId = valueSet.getComAssistGrpId();
        if (null != oldId && 0L != oldId) {
            Long newId = getBaseIdByOldId("bd_accounttable", oldId, oldIdAndNewIdMap);
            // Looked up before the branch because both failure messages below show the account
            // table number.
            String number = getNumberById("bd_accounttable", oldId, idAndNumMap);
            if (null == newId) {
                String errorMsg = ResManager.loadKDString("科目表%s不存在，请检查科目表设置是否与源环境一致。"
                        , "AcctRuleMigrationCheckHelper_11", "fi-ai-business"
                        , new Object[]{number});
                AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName(),
                        accountPurposeName, lineTypeName, field, errorMsg);
                error.setLogLevel(LogLevelEnum.Warning);
                errors.add(error);
                iterator.remove();
            } else {
                // The common assist items of the target account table are compared with the value
                // set's group seq. Only the first item with the same seq decides the result,
                // because of the break.
                List<CommonAssistItem> comAssist = AiCommonFieldUtils.getComAssist(newId);
                boolean existComAssist = false;
                for (CommonAssistItem item : comAssist) {
                    if (item.getSeq() != valueSet.getGroupSeq()) {
                        continue;
                    }
                    // For value source type 1, the item's value source must equal the value set's
                    // base property.
                    if ("1".equals(item.getValuesourcetype())) {
                        if (item.getValuesource().equals(valueSet.getBaseProp())) {
                            existComAssist = true;
                        }
                    } else if ("2".equals(item.getValuesourcetype())) {
                        Long assistId = getBaseIdByOldId("bos_assistantdatagroup", valueSet.getAssistProp(), oldIdAndNewIdMap);
                        if (null != assistId) {
                            existComAssist = true;
                            valueSet.setAssistProp(assistId);
                        }
                    }
                    // An item with the right seq but a value source type other than 1 or 2 also
                    // ends the search without a match.
                    break;
                }

                // Reached both when no item has the group seq and when the matching item fails its
                // test. Either way the value set is dropped with a warning.
                if (!existComAssist) {
                    String errorMsg = ResManager.loadKDString(
                            "科目表%s下的公共维度与源环境不一致，请检查科目表的公共维度配置。",
                            "AcctRuleMigrationCheckHelper_12", "fi-ai-business",
                            new Object[]{number});
                    AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName(),
                            accountPurposeName, lineTypeName, field, errorMsg);
                    error.setLogLevel(LogLevelEnum.Warning);
                    errors.add(error);
                    iterator.remove();
                    return;
                }
                // The account table id is replaced only after a matching common dimension is
                // found, so a dropped value set never carries the new id.
                valueSet.setComAssistGrpId(newId);
            }
        }
    }

    /**
     * For a condition extract, the text value holds the source condition setting id. It is
     * converted to a Long for the lookup and replaced by the new id as text.
     */
    private static void checkForCondition(Map<String, Map<Long, Long>> oldIdAndNewIdMap,
                                          Map<String, Map<Long, String>> idAndNumMap,
                                          DynamicExtractFieldValueSet valueSet, AcctRuleCfg acctRuleCfg,
                                          String accountPurposeName, String lineTypeName,
                                          String field, List<AcctRuleCheckError> errors) {
        // A blank text value means no condition is set and nothing is checked.
        if (StringUtils.isNotBlank(valueSet.getTextValue())) {
            Long newId = getBaseIdByOldId("fah_condition_setting",
                    ObjectConverterFactory.getLong(valueSet.getTextValue()), oldIdAndNewIdMap);
            if (null == newId) {
                String number = getNumberById("fah_condition_setting",
                        ObjectConverterFactory.getLong(valueSet.getTextValue()), idAndNumMap);
                String errorMsg = ResManager.loadKDString("按条件取值%s不存在，请检查按条件取值设置是否与源环境一致。"
                        , "AcctRuleMigrationCheckHelper_13", "fi-ai-business"
                        , new Object[]{number});
                AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName(),
                        accountPurposeName, lineTypeName, field, errorMsg);
                errors.add(error);
            } else {
                valueSet.setTextValue(newId.toString());
            }
        }
    }

    /**
     * Like checkForCondition, but the text value holds a reference field expression id.
     */
    private static void checkForRefField(Map<String, Map<Long, Long>> oldIdAndNewIdMap,
                                         Map<String, Map<Long, String>> idAndNumMap,
                                         DynamicExtractFieldValueSet valueSet, AcctRuleCfg acctRuleCfg,
                                         String accountPurposeName, String lineTypeName,
                                         String field, List<AcctRuleCheckError> errors) {
        if (StringUtils.isNotBlank(valueSet.getTextValue())) {
            Long newId = getBaseIdByOldId("fah_dvf_ref_expr",
                    ObjectConverterFactory.getLong(valueSet.getTextValue()), oldIdAndNewIdMap);
            if (null == newId) {
                String number = getNumberById("fah_dvf_ref_expr",
                        ObjectConverterFactory.getLong(valueSet.getTextValue()), idAndNumMap);
                String errorMsg = ResManager.loadKDString("参考字段%s不存在，请检查参考字段设置是否与源环境一致。"
                        , "AcctRuleMigrationCheckHelper_14", "fi-ai-business"
                        , new Object[]{number});
                AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName(),
                        accountPurposeName, lineTypeName, field, errorMsg);
                errors.add(error);
            } else {
                valueSet.setTextValue(newId.toString());
            }
        }
    }

    /**
     * Only constants whose output type is a base data property are remapped. The base property
     * names the entity used as the key in both maps, so each constant is looked up in its own
     * entity's id table.
     */
    private static void checkForConstantVal(Map<String, Map<Long, Long>> oldIdAndNewIdMap,
                                            Map<String, Map<Long, String>> idAndNumMap,
                                            DynamicExtractFieldValueSet valueSet, AcctRuleCfg acctRuleCfg,
                                            String accountPurposeName, String lineTypeName,
                                            String field, List<AcctRuleCheckError> errors) {
        if (DataValueTypeEnum.BaseProp == valueSet.getOutputDataType()) {
            Long newId = getBaseIdByOldId(valueSet.getBaseProp(), valueSet.getRefPropValue(), oldIdAndNewIdMap);
            if (null == newId) {
                String number = getNumberById(valueSet.getBaseProp(), valueSet.getRefPropValue(), idAndNumMap);
                String errorMsg = ResManager.loadKDString("固定值编码%s不存在，请检查基础资料设置是否与源环境一致。"
                        , "AcctRuleMigrationCheckHelper_15", "fi-ai-business"
                        , new Object[]{number});
                AcctRuleCheckError error = new AcctRuleCheckError(acctRuleCfg.getName(),
                        accountPurposeName, lineTypeName, field, errorMsg);
                errors.add(error);
            } else if (!newId.equals(valueSet.getRefPropValue())) {
                // The id is stored twice, as refPropValue and inside the serialized constant
                // value. Both are updated together so they stay in step. Example: refPropValue 11
                // mapped to 22 sets refPropValue to 22 and rewrites the constant JSON with value
                // 22.
                valueSet.setRefPropValue(newId);
                String constantValueStr = valueSet.getConstantValue();
                if (StringUtils.isNotBlank(constantValueStr)) {
                    ConstantValue constantValue = SerializationUtils.fromJsonString(constantValueStr, ConstantValue.class);
                    constantValue.setValue(newId);
                    valueSet.setConstantValue(SerializationUtils.toJsonString(constantValue));
                }
            }
        }
    }

    /**
     * Returns the source-environment number for an old id, used only in error messages. It returns
     * null when the id is null or 0, the entity has no map, or the id is absent, so a message may
     * show a missing number.
     */
    public static String getNumberById(String entityNumber, Long id, Map<String, Map<Long, String>> idAndNumMap) {
        if (null != id && 0L != id && idAndNumMap.containsKey(entityNumber)) {
            return idAndNumMap.get(entityNumber).get(id);
        }
        return null;
    }

    /**
     * The shared lookup behind every check: a null result means the reference has no counterpart
     * in the target. Example: with {"bd_asstacttype": {10: 20}}, id 10 gives 20, while id 11 or id
     * 0 gives null.
     */
    public static Long getBaseIdByOldId(String entityNumber, Long id, Map<String, Map<Long, Long>> idMap) {
        if (null != id && 0L != id && idMap.containsKey(entityNumber)) {
            return idMap.get(entityNumber).get(id);
        }
        return null;
    }

}
