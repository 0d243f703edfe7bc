package kd.fi.v2.fah.validator.processor;

import kd.fi.v2.fah.constant.MasterDataGroupTypeEnum;
import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;
import kd.fi.v2.fah.validator.IUpdatableRef;

/**
 * Checks many master data references in one go (as done when migrated data is imported): the
 * references are registered first, then all referred records are looked up in batches and each
 * reference is updated (or reports its error).
 */
public interface IMasterDataBatchValidateProcessor {

    /**
     * Registers one reference: the master data kind, the key of its data type (entity number or
     * assistant type id), the referred value, and the model part to update.
     */
    void registerMasterData(MasterDataGroupTypeEnum masterDataGrpType, Object dataTypeKey, Object refValue,
                            IUpdatableRef<Object> updatableRef);

    /**
     * Looks up all registered references and updates them; errors go to the task context.
     */
    void doQueryAndValidate(BaseBackgroundTaskContext<Object> taskContext);
}
