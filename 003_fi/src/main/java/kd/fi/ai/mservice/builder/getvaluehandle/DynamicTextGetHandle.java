/*
 * Builds a text value from a dynamic text template and can fill in two built-in placeholders, the
 * approval message and the inner message. Both come from the bill's latest task history record.
 * The constructor rewrites "{sscApproveMsg}" and "{sscInnerMsg}" into $-delimited tags, records
 * which ones appeared, and then compiles. Blank text gives the default value as a constant;
 * otherwise a dynamic text mode is used. At value time, each recorded tag in the mode's output is
 * replaced with the message loaded for the source row's id.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.DynamicTextMode;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.v2.fah.utils.StringUtils;

public class DynamicTextGetHandle extends AbstractGetValueHandle<String> {
	
	//动态文本内置字段处理，占位标识符不一致
	private static final String SSC_INNER_MSG = "{sscInnerMsg}";
	/**
	 * Regex form of the tag, with $ escaped; the literal tag in the text is $sscInnerMsg$.
	 */
	private static final String SSC_INNER_MSG_TAG = "\\$sscInnerMsg\\$";
	private static final String SSC_APPROVE_MSG = "{sscApproveMsg}";
	private static final String SSC_APPROVE_MSG_TAG = "\\$sscApproveMsg\\$";
	
	protected String dynamicText;
	protected String defValue;
	protected IGetValueMode<String> valueMode;
	private boolean hasSscApproveMsg = false;
    private boolean hasSscInnerMsg = false;
    
	public DynamicTextGetHandle(ISingleTaskContext taskContext, String dynamicText, String defValue) {
		super(taskContext);
		if(dynamicText != null) {
		    //动态文本内置字段处理，占位标识符不一致
		    if(dynamicText.indexOf(SSC_APPROVE_MSG) != -1) {
		        // The pattern "\{sscApproveMsg}" escapes the opening brace. Each occurrence
		        // becomes $sscApproveMsg$, because \$ in the replacement yields a literal $.
		        dynamicText = dynamicText.replaceAll("\\"+SSC_APPROVE_MSG+"", SSC_APPROVE_MSG_TAG);
		        hasSscApproveMsg = true;
		    }
		    if(dynamicText.indexOf(SSC_INNER_MSG) != -1) {
                dynamicText = dynamicText.replaceAll("\\"+SSC_INNER_MSG+"", SSC_INNER_MSG_TAG);
                hasSscInnerMsg = true;
            }

		}
		this.dynamicText = dynamicText;
		this.defValue = defValue;
		preCompile();
	}
	

	/**
	 * 查找自定义方法
	 * @param fldProperties
	 * @param sourceRow
	 */
    public void matchBatchFunction(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow) {
        // Only formula-based modes support batch function matching; for any other mode this does
        // nothing.
        if(this.valueMode instanceof FormulaMode) {
            @SuppressWarnings("unchecked")
            FormulaMode<String> formualModel = (FormulaMode<String>) this.valueMode;
            formualModel.matchBatchFunction(fldProperties, sourceRow);
        }
        
    }

	@Override
	public List<IVariableMode> getVars() {
		return this.valueMode.getVars();
	}

	@Override
	public void Compile() {
		// Blank text contains no placeholders, so both flags stay false and only the default value
		// is returned.
		if (StringUtils.isBlank(dynamicText)) {
			valueMode = new ConstMode<String>(defValue);
			description = ResManager.loadKDString("(无)", "DynamicTextGetHandle_0", "fi-ai-mservice");
		} else {
			valueMode = new DynamicTextMode(this.taskContext, dynamicText);
			description = String.format(ResManager.loadKDString("动态文本的值为：%s", "DynamicTextGetHandle_1", "fi-ai-mservice"), dynamicText);
		}
	}

	@Override
	public String GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
		String value = valueMode.GetValue(fldProperties, sourceRow, extRow);
		//动态文本内置字段赋值处理
		if(hasSscApproveMsg && value != null) {     //审批意见
		    Long billID = sourceRow.getLong("id");
            String msg = getSscMsg(billID, SSC_APPROVE_MSG);
            // quoteReplacement keeps any $ or \ in the message literal instead of treating it as a
            // group reference.
            value = value.replaceAll(SSC_APPROVE_MSG_TAG, Matcher.quoteReplacement(msg));
		}
        if(hasSscInnerMsg && value != null) {   //内部信息
            Long billID = sourceRow.getLong("id");
            String msg = getSscMsg(billID, SSC_INNER_MSG);
            value = value.replaceAll(SSC_INNER_MSG_TAG, Matcher.quoteReplacement(msg));
        }
		return value;
	}
	
	private String getSscMsg(Long billID, String msgType) {
        // Loads the bill's task history records newest first by completion time, so index 0 is the
        // latest record.
        DynamicObject[] tasks = BusinessDataServiceHelper.load("task_taskhistory", "id,innermsg,apprevalmessage",new QFilter[] {new QFilter("billid","=",billID.toString())},"completetime desc");//完成时间倒叙
        //启动审批流的，完成时间按倒叙排列取第一条
        if(tasks != null && tasks.length > 0) {
            // The message type selects which column of that latest record is returned.
            if(SSC_APPROVE_MSG.equals(msgType)) {
                return tasks[0].getString("apprevalmessage");
            } else {
                return tasks[0].getString("innermsg");
            }
        } {
            // With no history records, the placeholder is replaced by an empty string, which
            // removes it.
            return "";
        }
	}

	private void preCompile() {
		Compile();
	}

}
