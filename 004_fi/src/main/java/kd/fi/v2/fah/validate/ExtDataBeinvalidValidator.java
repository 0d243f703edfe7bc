/*
 * Runs the precondition check for invalidating extension data grouped by model code. Each
 * resulting pair of entity and message is forwarded to the consumer supplied by the caller, which
 * decides how errors are reported. The validator keeps no results of its own.
 */
package kd.fi.v2.fah.validate;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import kd.bos.entity.ExtendedDataEntity;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.model.common.PairTuple;

/**
 * @Description:扩展数据作废校验器
 */
public class ExtDataBeinvalidValidator {
    private static final Log logger = LogFactory.getLog(ExtDataBeinvalidValidator.class);

    private Map<String, List<ExtendedDataEntity>> modelGroup;
    // 消息输出Consumer
    private BiConsumer<ExtendedDataEntity, String> addErrorMessageConsumer;

    /**
     * @param modelGroup              扩展数据分组 key（模型编码）
     * @param addErrorMessageConsumer 消息输出Consumer
     */
    public ExtDataBeinvalidValidator(Map<String, List<ExtendedDataEntity>> modelGroup,
                                     BiConsumer<ExtendedDataEntity, String> addErrorMessageConsumer) {
        this.modelGroup = modelGroup;
        this.addErrorMessageConsumer = addErrorMessageConsumer;
    }

    /**
     * Takes no locks and writes nothing; its only output is the messages passed to the consumer.
     */
    public void validate() {
        logger.info("ExtDataBeinvalidValidator.validate start");
        // 校验前置条件
        List<PairTuple<ExtendedDataEntity, String>> errorMessageList
                = ExtDataValidateUtils.checkPreModelData(modelGroup);
        addErrorMsgBack(errorMessageList);
    }

    /**
     * Messages are forwarded in list order, and one entity may receive several.
     */
    private void addErrorMsgBack(List<PairTuple<ExtendedDataEntity, String>> errorMessageList) {
        for (PairTuple<ExtendedDataEntity, String> errorMessage : errorMessageList) {
            addErrorMessage(errorMessage.getKey(), errorMessage.getValue());
        }
    }

    /**
     * Public so other code can report through the same consumer.
     */
    public void addErrorMessage(ExtendedDataEntity entity, String content) {
        addErrorMessageConsumer.accept(entity, content);
    }
}
