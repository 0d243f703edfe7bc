// Stand-in for the host platform's kd.bos.service.operation.validate.BaseDataDeleteValidator: system-preset base data ("issyspreset") cannot be deleted.
package kd.bos.service.operation.validate;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;

public class BaseDataDeleteValidator extends AbstractValidator {
    @Override
    public void validate() {
        for (ExtendedDataEntity e : getDataEntities()) {
            DynamicObject data = e.getDataEntity();
            if (data.containsProperty("issyspreset") && data.getBoolean("issyspreset")) {
                addErrorMessage(e, "System preset data cannot be deleted.");
            }
        }
    }
}
