// Stand-in for the host platform's kd.bos.entity.plugin.args.BeforeOperationArgs: the entities at one stage of an operation.
package kd.bos.entity.plugin.args;

import kd.bos.dataentity.entity.DynamicObject;

public class BeforeOperationArgs {
    private final String operationKey;
    private final DynamicObject[] dataEntities;

    public BeforeOperationArgs(String operationKey, DynamicObject[] dataEntities) {
        this.operationKey = operationKey;
        this.dataEntities = dataEntities;
    }

    public String getOperationKey() { return operationKey; }

    public DynamicObject[] getDataEntities() { return dataEntities; }
}
