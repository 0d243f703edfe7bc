/*
 * Builds the key that decides which generated vouchers are merged into one, choosing a rule from
 * the source bill's union type. Compile sets the value mode and a localized description for the
 * rule; evaluation and variable lookup are handled unchanged by the parent dynamic-text handler.
 * The constructor gives the parent an empty third argument, and the rule text in dynamicText comes
 * from the caller or, for field-based merging, from the template.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.MainEntityType;
import kd.fi.ai.builder.GLVoucherUnionType;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.DynamicTextMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;

public class UnionKeyGetHandle extends  DynamicTextGetHandle {
    public UnionKeyGetHandle(ISingleTaskContext taskContext, String dtext) {
        super(taskContext, dtext, "");
    }

    @Override
    public void Compile()
    {
        //表示多个单据合并为一张凭证的合并Key
        String unionKey="";
        // The bill's own union type is read first. The template's type replaces it only when the
        // bill asks for Single and the template's type is not null.
        GLVoucherUnionType unionType = this.taskContext.getSourceBill().getUnionType();
        if (GLVoucherUnionType.Single == unionType && this.taskContext.getTemplate().getUnionType() != null) {
            unionType = this.taskContext.getTemplate().getUnionType();
        }
        // unionType must not be null here, because a switch on a null enum throws
        // NullPointerException.
        switch (unionType)
        {
            case UnionAll:
                //全部合并，凭证模版自己Key
                this.valueMode = new ConstMode(this.taskContext.getSourceBill().getEntityNumber()+this.taskContext.getTemplate().getId());//这里统一使用实体编码+模板号
                this.description = ResManager.loadKDString("同一种来源单据，生成的凭证全部合并在一起","UnionKeyGetHandle_0", "fi-ai-mservice", new Object[0]);
                break;
            case UnionByFields:
                //根据字段的值合并
                if(null==dynamicText){
                    // The template's union field keys are used only when no text was passed in. An
                    // empty string passed in is kept as it is.
                    this.dynamicText = this.taskContext.getTemplate().getUnionFieldKeys();
                }
                // The key is the entity number, a space, the field text, then the template id, and
                // DynamicTextMode resolves it for each row.
                unionKey = this.taskContext.getSourceBill().getEntityNumber() + " " + this.dynamicText+this.taskContext.getTemplate().getId();
                this.valueMode = new DynamicTextMode(this.taskContext, unionKey);
                this.description = String.format(ResManager.loadKDString("同一种来源单据，按规则合并生成凭证：“%s”", "UnionKeyGetHandle_1","fi-ai-mservice", new Object[0]),dynamicText);
                break;
            case UnionSpanBill:
                //支持跨来源单据合并
                unionKey =this.dynamicText;
                this.valueMode = new DynamicTextMode(this.taskContext, unionKey);
                this.description = String.format(ResManager.loadKDString("不同来源单据生成的凭证，允许按照规则合并：“%s”","UnionKeyGetHandle_2", "fi-ai-mservice", new Object[0]),dynamicText);
                break;
            case Single://不合并生成凭证
            default:
                //每个凭证单独生成单号
                MainEntityType mainEntityType = this.taskContext.getSrcEntityType();
                // Entity number E with primary key property id gives "E {id}". Any union type not
                // matched above also lands in this branch.
                unionKey = this.taskContext.getSourceBill().getEntityNumber() + " {" + mainEntityType.getPrimaryKey().getName() + "}";
                this.valueMode = new DynamicTextMode(this.taskContext, unionKey);
                this.description = ResManager.loadKDString("一张原始单据，生成一张总账凭证，不合并","UnionKeyGetHandle_3", "fi-ai-mservice", new Object[0]);
                break;
        }
    }

    @Override
    public List<IVariableMode> getVars() {
        return super.getVars();
    }

    @Override
    public String GetVchFldValue(Map<String, DynamicProperty> fldProperties,DynamicObject sourceRow, DynamicObject extRow) {
        return super.GetVchFldValue(fldProperties,sourceRow,extRow);
    }

}
