/*
 * Resolves the voucher creator id from the template's creator setting, either as a fixed id or as
 * a formula over the source bill. The constructor compiles at once, so the value mode is ready
 * before getVars or GetVchFldValue is called. A result that is not a Long yields 0 and a warning
 * in the report.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.VchTplCreator;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;

/**
 * 制单人取值字段
 */
public class VchCreatorGetHandle extends AbstractGetValueHandle<Long> {

    /**
     * Stays null when the source type is neither "fix" nor "bill" with an expression. In that case
     * getVars returns null and GetVchFldValue warns.
     */
    protected IGetValueMode<Long> valueMode;
    private VchTplCreator vchTplCreator;

    public VchCreatorGetHandle(ISingleTaskContext taskContext, VchTplCreator vchTplCreator) {
        super(taskContext);
        this.vchTplCreator = vchTplCreator;
        preCompile();
    }


    public List<IVariableMode> getVars() {
        return (this.valueMode == null) ? null : this.valueMode.getVars();
    }

    public void Compile() {
        //固定值或者单据字段
        if("fix".equalsIgnoreCase( vchTplCreator.getSourcetype()) ){
            this.valueMode = new ConstMode(vchTplCreator.getConstid());
            this.description = ResManager.loadKDString("制单人取值方式为固定值","VchCreatorGetHandle_1", "fi-ai-mservice", new Object[0]);
        }else if("bill".equalsIgnoreCase( vchTplCreator.getSourcetype()) && vchTplCreator.getFieldExp() != null ){
            this.valueMode = new FormulaMode<>(this.taskContext, vchTplCreator.getFieldExp().getExpression());
            this.description = String.format(ResManager.loadKDString("制单人源单属性值：%s", "VchCreatorGetHandle_0", "fi-ai-mservice", new Object[0]), vchTplCreator.getDescription());
        }
    }

    public Long GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // Only a Long is accepted. A String such as "1001" yields 0 plus the warning.
        Object creator = (this.valueMode == null) ? null : this.valueMode.GetValue(fldProperties, sourceRow, extRow);
        if(creator instanceof Long){
            return Long.parseLong(creator.toString());
        }
        Long result = 0l;
        // The warning is tied to the row's "id" value, so sourceRow must not be null here.
        this.writeReportDetail(sourceRow.getLong("id"), VoucherCheckItem.Other, VoucherErrLevel.Warning, ResManager.loadKDString("制单人请选择人员的ID，暂不支持工号和姓名取值，请修改凭证模板的“制单人设置”。","VchCreatorGetHandle_2", "fi-ai-mservice", new Object[0]));
        return result;
    }
    private void preCompile() {
        Compile();
    }

    /**
     * 获取公式表达式
     */
    public FormulaMode<Long> getFormulaMode(){
        // Returns null when the mode is a constant or was never set.
        if (this.valueMode instanceof FormulaMode){
            return (FormulaMode<Long>) this.valueMode;
        }
        return null;
    }
}
