// Stand-in for the host platform's kd.bos.entity.validate.AbstractValidator: checks the entities of an operation and collects messages.
package kd.bos.entity.validate;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.operate.result.OperateErrorInfo;

public abstract class AbstractValidator {
    protected ExtendedDataEntity[] dataEntities = new ExtendedDataEntity[0];
    protected OperateOption option;
    protected String entityKey;
    protected String operateKey;
    private final List<OperateErrorInfo> messages = new ArrayList<>();

    public abstract void validate();

    /** Called by the operation runner before validate(). */
    public void initialize(String entityKey, String operateKey, ExtendedDataEntity[] dataEntities, OperateOption option) {
        this.entityKey = entityKey;
        this.operateKey = operateKey;
        this.dataEntities = dataEntities;
        this.option = option;
    }

    public ExtendedDataEntity[] getDataEntities() { return dataEntities; }
    public OperateOption getOption() { return option; }
    public String getEntityKey() { return entityKey; }
    public String getOperateKey() { return operateKey; }
    public List<OperateErrorInfo> getMessages() { return messages; }

    public void addErrorMessage(ExtendedDataEntity entity, String message) {
        addMessage(entity, message, ErrorLevel.Error);
    }

    public void addMessage(ExtendedDataEntity entity, String message, ErrorLevel level) {
        OperateErrorInfo info = new OperateErrorInfo("", level, entity == null ? null : entity.getBillPkId());
        info.setMessage(message);
        info.setEntityKey(entityKey);
        if (entity != null) {
            info.setDataEntityIndex(entity.getDataEntityIndex());
            info.setRowIndex(entity.getRowIndex());
            info.setSubRowIndex(entity.getSubRowIndex());
        }
        messages.add(info);
    }

    public void addMessage(ExtendedDataEntity entity, String message) {
        addMessage(entity, message, ErrorLevel.Error);
    }
}
