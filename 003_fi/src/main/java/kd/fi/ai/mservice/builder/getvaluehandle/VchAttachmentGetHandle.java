/*
 * Works out a voucher's attachment count from the template setting held in propName. Compile reads
 * the setting once, records an attachment type on the shared task context, and picks a constant, a
 * source-field lookup or one of two counting flags. GetVchFldValue then either counts attachments
 * for the row from the context's attachment-count map, or reads the field and narrows the result
 * to int.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.AutoMode;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 源单字段，简单值获取实现类
 * 整数
 */
public class VchAttachmentGetHandle extends  SourceFieldGetHandle<Integer> {

    /**
     * When true, the count is the number of attachments recorded for the row's id, starting from
     * zero.
     */
    private boolean autoCal=false;

    /**
     * 构造函数
     *
     * @param taskContext   任务上下文
     * @param propName    取值来源方式
     * @param defValue 默认值
     */
    public VchAttachmentGetHandle(ISingleTaskContext taskContext, String propName, Integer defValue) {
        super(taskContext, propName, defValue);
    }

    /**
     * Works like autoCal but starts from one, so a row with 3 recorded attachments yields 4.
     */
    private boolean autoCalAdd =false ;

    @Override
    public void Compile() {

        // A blank setting uses the default value and records no attachment type on the context.
        if (StringUtils.isBlank(this.propName ))
        {
            this.valueMode = new ConstMode(this.defValue);
            this.description = ResManager.loadKDString("(无)","VchAttachmentGetHandle_0", "fi-ai-mservice", new Object[0]);
        }
        else if ("bill".equals(this.propName )){
            this.taskContext.setAttachmentType("bill");
            // "bill" and "1" both give a constant 1 but record different attachment types.
            this.valueMode = new ConstMode(1);
        }
        else if ("auto".equals(this.propName )){
            this.taskContext.setAttachmentType("auto");
            // This 0 is not what the row gets, because GetVchFldValue returns the counted value
            // before it reaches the parent lookup.
            this.valueMode = new ConstMode<>(0);
            this.autoCal = true;
        }
        else if ("billauto".equals(this.propName )){
            this.taskContext.setAttachmentType("billauto");
            this.valueMode = new ConstMode<>(0);
            this.autoCalAdd = true;
        }
        else if ("1".equals(this.propName )){
            this.taskContext.setAttachmentType("1");
            this.valueMode = new ConstMode(1);
        }
        else {
            this.taskContext.setAttachmentType("fix");
            // Any other text is treated as a source field name and read through AutoMode, with the
            // type recorded as "fix".
            this.valueMode = new AutoMode<>(this.taskContext, this.propName);
            this.description = String.format(ResManager.loadKDString("源单字段值为：“%s”", "VchAttachmentGetHandle_1", "fi-ai-mservice", new Object[0]), this.propName);
        }
    }

    public List<IVariableMode> getVars() {
        return super.getVars();
    }


    public Integer GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        if(autoCal){
            Map<Object ,Integer> attCounts = this.taskContext.getAttachmentCount();
            int account = 0;
            // The map is looked up by the string form of the row's id. An id with no entry leaves
            // the count at 0.
            if(attCounts.containsKey(sourceRow.get("id").toString())){
                account = account + attCounts.get(sourceRow.get("id").toString());
            }
            return account;
        }
        if(autoCalAdd){
            Map<Object ,Integer> attCounts = this.taskContext.getAttachmentCount();
            int account = 1;
            if(attCounts.containsKey(sourceRow.get("id").toString())){
                account = account + attCounts.get(sourceRow.get("id").toString());
            }
            return account;
        }
        Object value = super.GetVchFldValue(fldProperties,sourceRow,extRow);
        // Decimal and Long values are truncated by intValue, so 2.9 gives 2. Values of other types
        // return the parent's result unchanged.
        if (value instanceof BigDecimal){
            return ((BigDecimal)value).intValue();
        }else if (value instanceof Long){
            return ((Long)value).intValue();
        }
        return super.GetVchFldValue(fldProperties,sourceRow,extRow);
    }

}
