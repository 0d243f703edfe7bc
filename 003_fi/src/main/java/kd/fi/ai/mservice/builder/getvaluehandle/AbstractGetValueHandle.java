/*
 * Base for handles that turn a source bill row into one voucher field value. Subclasses supply
 * variables, compilation and value extraction. This class holds the task context given at
 * construction and the description that subclasses fill while compiling. It also sends error
 * reports through the reporter of the task's build context.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public abstract class AbstractGetValueHandle<T> implements IGetValueHandle<T> {
    /**
     * Stays null until a subclass assigns it, and getDescription returns it unchanged.
     */
    protected String description;
    protected ISingleTaskContext taskContext;

    public AbstractGetValueHandle(ISingleTaskContext taskContext) {
        this.taskContext = taskContext;
    }

    @Override
    public abstract List<IVariableMode> getVars();

    @Override
    public abstract void Compile();

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public abstract T GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow);

    /**
     * The build context must be a BuildVchContext, or the cast throws ClassCastException. The
     * template id is passed as null when the task has no template. The entry argument is always an
     * empty string. The build voucher type value is concatenated with "" to pass it as text.
     */
    protected void writeReportDetail(long billID, VoucherCheckItem checkItem, VoucherErrLevel errLevel, String message) {
        ((kd.fi.ai.mservice.builder.context.BuildVchContext) this.taskContext.getBuildVchContext()).getReporter()
                .AddErrorReport(this.taskContext.getBookInfo(),
                        this.taskContext.getSourceBill(),
                        billID,
                        "",
                        this.taskContext.getTemplate() == null ? null : this.taskContext.getTemplate().getId(),
                        checkItem,
                        errLevel, message, this.taskContext.getBuildType(), this.taskContext.getBookInfo().getBuildVoucherType().getValue()+"");
    }
}
