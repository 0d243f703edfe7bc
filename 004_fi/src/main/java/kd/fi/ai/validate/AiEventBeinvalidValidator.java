/*
 * Decides whether external data records may generate vouchers. ExtDataValidateUtils.checkModel
 * splits the records into a map that goes to ExtDataBeinvalidValidator and an array checked here.
 * For each record in the array, status "2" or "3" is rejected first. Otherwise paging equal to
 * NO_COMMIT is rejected. Only records that pass both get AiEventValidatorUtil.checkPreEvent.
 */
package kd.fi.ai.validate;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.entity.validate.ErrorLevel;
import kd.fi.ai.enums.EventPagingEnum;
import kd.fi.ai.event.validator.AiEventValidatorUtil;
import kd.fi.ai.event.validator.ValidatorResultData;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.validate.ExtDataBeinvalidValidator;
import kd.fi.v2.fah.validate.ExtDataValidateUtils;

public class AiEventBeinvalidValidator extends AbstractValidator {

    @Override
    public void validate() {
        PairTuple<Map<String,List<ExtendedDataEntity>>, ExtendedDataEntity[]> newAndOldData = ExtDataValidateUtils.checkModel(this.getDataEntities());
        if(null!=newAndOldData.getKey() && newAndOldData.getKey().size() > 0){
            // The method reference routes the delegate's messages back to this validator at Error
            // level.
            ExtDataBeinvalidValidator beinvalidValidator = new ExtDataBeinvalidValidator(newAndOldData.getKey(),this::addErrorMessageExt);
            beinvalidValidator.validate();
        }

        if(null == newAndOldData.getValue() || newAndOldData.getValue().length == 0){
            return;
        }else {
            for(ExtendedDataEntity entity:newAndOldData.getValue()){
                // A new one-id set for each record means checkPreEvent runs per record, and any
                // failure message is attached to that record.
                Set<Long> ids = new HashSet<>();
                Long pk = entity.getDataEntity().getLong("id");
                String status = entity.getDataEntity().getString("status");
                ids.add(pk);
                if("2".equals(status)){
                    this.addMessage(entity, ResManager.loadKDString("已废弃的外部数据不能生成凭证。",
                            "AiEventBeinvalidValidator_1", "fi-ai-opplugin"), ErrorLevel.Error);
                }
                else if("3".equals(status)){
                    this.addMessage(entity, ResManager.loadKDString("外部数据校验失败，不能生成凭证。",
                            "AiEventBeinvalidValidator_2", "fi-ai-opplugin"), ErrorLevel.Error);
                }else {
                    String paging = entity.getDataEntity().getString("paging");
                    // Paging is trimmed before the comparison, so surrounding whitespace does not
                    // hide the NO_COMMIT status.
                    if (EventPagingEnum.NO_COMMIT.getStatus().equals(paging.trim())) {
                        this.addMessage(entity, ResManager.loadKDString("外部数据分录数据导入未完成，不能生成凭证。",
                                "AiEventBeinvalidValidator_3", "fi-ai-opplugin"), ErrorLevel.Error);
                    }else {
                        ValidatorResultData retData = AiEventValidatorUtil.checkPreEvent(ids);
                        // A message is added only when the pre-event check reports a false status.
                        if(retData.isStatus() == false){
                            this.addMessage(entity, retData.getMessage(), ErrorLevel.Error);
                        }
                    }
                }
            }
        }
    }


    private void addErrorMessageExt(ExtendedDataEntity dataEntity, String msg){
            this.addMessage(dataEntity, msg, ErrorLevel.Error);
    }
}
