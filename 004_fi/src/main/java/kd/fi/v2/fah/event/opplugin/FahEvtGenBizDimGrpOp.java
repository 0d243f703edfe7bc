/*
 * Builds business-dimension data for event models during validation, so the outcome of the build
 * decides which models pass. The validator collects the primary keys of all selected models and
 * runs BuildEventBizDataService with its own OperationResult. It copies that result's custom data
 * into the operation's result, then turns each error the service reports into a validation error
 * on the matching model.
 */
package kd.fi.v2.fah.event.opplugin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.fi.v2.fah.event.mservice.service.BuildEventBizDataService;

/**
 * <h1>事件模型业务维度自动分组</h1>
 */
public class FahEvtGenBizDimGrpOp extends AbstractOperationServicePlugIn {

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        e.getValidators().add(new FahEvtGenBizDimGrpValidator(this));
    }

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        e.getFieldKeys().add("id");
    }

    private static class FahEvtGenBizDimGrpValidator extends AbstractValidator {

        /**
         * Held so validate can reach the owning operation's OperationResult through
         * getOperationResult.
         */
        private final AbstractOperationServicePlugIn op;

        public FahEvtGenBizDimGrpValidator(AbstractOperationServicePlugIn op) {
            this.op = op;
        }

        @Override
        public void validate() {
            // 获取所有事件模型ID
            Set<Long> evtIds = Arrays.stream(this.getDataEntities())
                    .map(a -> (Long) a.getDataEntity().getPkValue()).collect(Collectors.toSet());
            OperationResult or = new OperationResult();
            new BuildEventBizDataService(or).buildEventBizDimData(evtIds);
            OperationResult opResult = op.getOperationResult();
            // Custom data is copied before the success check, so it reaches the operation result
            // whether or not the build reported errors.
            opResult.getCustomData().putAll(or.getCustomData());
            if (or.isSuccess()) {
                return;
            }

            // Errors are keyed by primary key. If the service reports two errors for one model,
            // the later overwrites the earlier, so at most one message per model is added below.
            // Models with no reported error get none.
            Map<Long, String> errMsgMap = new HashMap<>(evtIds.size());
            for (OperateErrorInfo err : or.getAllErrorInfo()) {
                Long evtId = (Long) err.getPkValue();
                String message = err.getMessage();
                errMsgMap.put(evtId, message);
            }

            for (ExtendedDataEntity dataEntity : this.getDataEntities()) {
                Long evtId = (Long) dataEntity.getDataEntity().getPkValue();
                String msg = errMsgMap.get(evtId);

                if (null != msg) {
                    this.addErrorMessage(dataEntity, msg);
                }

            }
        }
    }

    @Override
    public void endOperationTransaction(EndOperationTransactionArgs e) {
        super.endOperationTransaction(e);
    }

}
