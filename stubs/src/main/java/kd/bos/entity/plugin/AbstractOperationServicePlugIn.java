// Stand-in for the host platform's kd.bos.entity.plugin.AbstractOperationServicePlugIn: hooks an operation calls in order.
package kd.bos.entity.plugin;

import kd.bos.dataentity.OperateOption;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.bos.entity.plugin.args.BeforeOperationArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;

public abstract class AbstractOperationServicePlugIn {
    private OperateOption option;
    private OperationResult operationResult;
    private String entityNumber;
    private String operationKey;

    /** Called by the operation runner before any hook. */
    public void initialize(String entityNumber, String operationKey, OperateOption option, OperationResult result) {
        this.entityNumber = entityNumber;
        this.operationKey = operationKey;
        this.option = option;
        this.operationResult = result;
    }

    public OperateOption getOption() { return option; }
    public OperationResult getOperationResult() { return operationResult; }
    public String getEntityNumber() { return entityNumber; }
    public String getOperationKey() { return operationKey; }

    public void onPreparePropertys(PreparePropertysEventArgs e) { }
    public void onAddValidators(AddValidatorsEventArgs e) { }
    public void beforeExecuteOperationTransaction(BeforeOperationArgs e) { }
    public void beginOperationTransaction(BeginOperationTransactionArgs e) { }
    public void endOperationTransaction(EndOperationTransactionArgs e) { }
    public void afterExecuteOperationTransaction(AfterOperationArgs e) { }
}
