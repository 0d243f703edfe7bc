/*
 * Blocks event creation from external data records whose status or import paging state does not
 * allow it. validate() passes each selected entity to checkStatus, which stops at the first failed
 * rule, so an entity gets at most one error message.
 */
package kd.fi.v2.fah.event.opplugin.validator;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.entity.validate.ErrorLevel;
import kd.fi.ai.enums.EventPagingEnum;

/**
 * 外部数据生成事件 校验插件
 */
public class ExtDataGenEvtValidator extends AbstractValidator {

    @Override
    public void validate() {
        for (ExtendedDataEntity dataEntity : this.getDataEntities()) {
            checkStatus(dataEntity);
        }
    }

    /**
     * Checks run in a fixed order (status "2", then status "3", then paging) and each failure
     * returns at once. The boolean result only reports pass or fail, because the message is
     * already attached through addMessage.
     */
    private boolean checkStatus(ExtendedDataEntity dataEntity) {
        String status = dataEntity.getDataEntity().getString("status");
        String number = dataEntity.getDataEntity().getString("number");
        if ("2".equals(status)) {
            this.addMessage(dataEntity,
                    ResManager.loadKDString("外部数据“%1$s”已废弃，不能创建事件。", "ExtDataGenEvtValidator_0",
                            "fi-ai-opplugin", number),
                    ErrorLevel.Error);
            return false;
        }
        if ("3".equals(status)) {
            this.addMessage(dataEntity, ResManager.loadKDString("外部数据“%1$s”校验失败，不能创建事件。", "ExtDataGenEvtValidator_1",
                            "fi-ai-opplugin", number),
                    ErrorLevel.Error);
            return false;
        }
        // 分录数据尚未提交完成时不能创建事件
        String paging = dataEntity.getDataEntity().getString("paging");
        // The paging value is trimmed before it is compared with the NO_COMMIT status from
        // EventPagingEnum, so padding around the stored value still matches.
        if (EventPagingEnum.NO_COMMIT.getStatus().equals(paging.trim())) {
            this.addMessage(dataEntity, ResManager.loadKDString("外部数据“%1$s”未完成导入分录数据，不能创建事件。",
                            "ExtDataGenEvtValidator_2", "fi-ai-opplugin", number),
                    ErrorLevel.Error);
            return false;
        }

        return true;
    }

}
