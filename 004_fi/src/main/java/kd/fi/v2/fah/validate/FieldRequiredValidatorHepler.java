/*
 * Checks event data against per-field required conditions for one data model and turns each
 * failure into a localized message keyed by the event data's key. validateRequired resolves each
 * required field's display name and converts its stored required condition into a filter
 * expression against the model's entity type. It then hands both maps, with the data, to
 * AiEventClassMustInputValidator and collects what that validator reports through a callback into
 * the returned map.
 */
package kd.fi.v2.fah.validate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.MainEntityType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.event.AiEventData;
import kd.fi.ai.event.AiEventUtil;
import kd.fi.ai.util.AiEventMetaUtil;
import kd.fi.ai.util.MultiLangUtil;
import kd.fi.ai.validate.AiEventClassMustInputValidator;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCfg;

/**
 * 辅助类，根据字段的必录条件对事件数据做必录校验
 */
public class FieldRequiredValidatorHepler {
    private static final Log logger = LogFactory.getLog(FieldRequiredValidatorHepler.class);

    /**
     * msgmap：
     * key: aiEventData的key
     * value: field, desc 遇到这些field必录的情况，提示"“字段名”为必录字段，请检查是否录入或录入的数据是否合法。"
     * 必录字段或事件数据为空时返回null
     * @param modelId
     * @param aiEventDataList
     * @param fieldCfgMap
     * @param requiredFields
     */
    public static Map<String, PairTuple<String, String>> validateRequired(long modelId, List<AiEventData> aiEventDataList, Map<String, DataModelFieldCfg> fieldCfgMap, Set<String> requiredFields) {
        if (DebugTrace.enable()) {
            logger.info("FieldRequiredValidatorHepler.validateRequired, modelId: {}, requiredFields: {}, aiEventDataList.size: {}", modelId, requiredFields, aiEventDataList.size());
        }
        // Null, not an empty map, means nothing was checked; an empty map means checking ran and
        // no field failed.
        if (CollectionUtils.isEmpty(requiredFields)) {
            return null;
        }
        if (CollectionUtils.isEmpty(aiEventDataList)) {
            return null;
        }

        MainEntityType modelType = AiEventMetaUtil.getEntityType(modelId);
        // key: fieldNumber, value: FieldNumber.Name字段名
        Map<String, String> fieldNumberAndNameMap = new HashMap<>(requiredFields.size());
        // key:fieldNumber, value:条件表达式
        Map<String, String> FieldAndConditionMap = new HashMap<>(requiredFields.size());
        // Each required field number must have an entry in fieldCfgMap, because its config is read
        // here without a null check.
        for (String fieldNumber : requiredFields) {
            // The multilingual name is read with the plain name as the second argument; the
            // resulting name, not the field number, is what failure messages show.
            String name = MultiLangUtil.getStringFromLocaleString(fieldCfgMap.get(fieldNumber).getMultiLangName(), fieldCfgMap.get(fieldNumber).getName());
            fieldNumberAndNameMap.put(fieldNumber, name);

            String desc = fieldCfgMap.get(fieldNumber).getRequiredCondition();
            // The required condition is turned into an expression against the model's entity type,
            // which is why modelType is loaded once before the loop.
            String expression = AiEventUtil.getFilterExpression(desc, modelType);
            FieldAndConditionMap.put(fieldNumber, expression);
        }

        AiEventClassMustInputValidator validator = new AiEventClassMustInputValidator(FieldAndConditionMap, modelId, aiEventDataList, fieldNumberAndNameMap);

        Map<String, PairTuple<String, String>> msgMap = new HashMap<>(2);

        // key:aiEventData Key, value:[fieldName, 提示内容]
        BiConsumer<String, String[]> consumer = (extDataNum, fieldNumAndName) -> {
            // The first array element is the field's name, which fills the placeholder in the
            // localized template.
            String msg = String.format(
                    ResManager.loadKDString(
                            "“%1$s”为必录字段，请检查是否录入或录入的数据是否合法。",
                            "FieldRequiredValidatorHepler_0",
                            "fi-ai-opplugin", new Object[0]), fieldNumAndName[0]);
            // HashMap.put keeps one entry per event data key, so if several fields are reported
            // for the same record only the last one remains.
            msgMap.put(extDataNum, new PairTuple<>(fieldNumAndName[0], msg));

        };
        validator.doMustInputValidation(consumer, true);

        if (DebugTrace.enable()) {
            logger.info("FieldRequiredValidatorHepler.validateRequired, modelId: {}, requiredFields: {}, aiEventDataList.size: {}, msgMap: {}", modelId, requiredFields, aiEventDataList.size(), msgMap);
        }
        return msgMap;
    }


}
