/*
 * Edits a voucher condition against the main entity of an event, not the entity the base condition
 * editor would use. afterCreateNewData resolves that entity through getEventType, fills the filter
 * grid columns, and stores a JSON field tree under the custom parameter "treenodes" before base
 * setup runs. getEntityType hands the same entity to the filter grid when it asks for its main
 * type. On btnok, checkOutEntry translates the formula with tranFormula, validates it against the
 * caller's entry and returns the result as JSON to the parent. getEventType re-reads the custom
 * parameters on every call rather than caching a type.
 */
package kd.fi.ai.formplugin;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.CRCondition;
import kd.bos.entity.botp.CRFormula;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.control.Control;
import kd.bos.form.control.FilterGrid;
import kd.bos.formula.excel.FormulaException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.ReflectionUtils;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.util.DynamicObjectSerializeUtil;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.formplugin.botp.ConditionEdit;
import kd.fi.ai.util.AiEventMetaUtil;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.DapEntityTypeUtil;
import kd.fi.ai.util.EntityFieldTreeOption;
import kd.fi.ai.util.EntityFieldTreeResult;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.ai.util.EntityTreeUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 事件管控引擎--凭证条件
 *
 */
public class AIEventConditionEdit extends ConditionEdit {
	private final static Log logger = LogFactory.getLog(AIEventConditionEdit.class);

	public AIEventConditionEdit()
	{}

	/*
	 * (non-Javadoc)
	 *
	 * @see kd.fi.ai.formplugin.botp.ConditionEdit#afterCreateNewData(java.util.EventObject) 界面初始化时设置主实体及过滤条件
	 */
	@Override
	public void afterCreateNewData(EventObject e) {
		// The columns and the "treenodes" parameter are both set before super.afterCreateNewData
		// runs.
		MainEntityType entityType = getEventType();
		Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
		// Only the exact string "true" enables entry fields; a Boolean true or a missing value
		// leaves them off.
		boolean readEntry = Objects.equals(customParams.get("readentry"), "true");
		List<Map<String, Object>> filterColumns = DapEntityTypeUtil.getFilterColumns(entityType, false, readEntry);
		//获取可用自定义节点
		customParams.put("treenodes", setFieldNodes(entityType, readEntry));
		FilterGrid filterGrid = this.getControl("ffiltergrid");
		filterGrid.setFilterColumns(filterColumns);

		super.afterCreateNewData(e);
	}

	/**
	 * 由FilterGrid获取主实体时，替换为当前事件的主实体
	 *
	 * @param e
	 *            the e
	 */
	@Override
	public void getEntityType(GetEntityTypeEventArgs e) {
		super.getEntityType(e);

		// The entity type is replaced only when one of call frames 1 to 9 starts with
		// FilterGrid.getMainEntityType; other callers keep the type set by the base class. A
		// shallower stack is read to its end.
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		// indexOf(...) == 0 works as a startsWith test on each frame's text. Starting at 1 skips
		// frame 0; with a five-frame stack, only frames 1 to 4 are checked.
		for (int i = 1; i < Math.min(10, stackTrace.length); i++) {
			if (stackTrace[i].toString().indexOf("kd.bos.form.control.FilterGrid.getMainEntityType") == 0) {
				e.setNewEntityType(this.getEventType());
				break;
			}
		}
	}

	@Override
	public void click(EventObject evt) {
		try {
			IDataModel model = getModel();
			Control ctlSource = (Control) evt.getSource();
			MainEntityType type = getModel().getDataEntityType();
			if(!type.getName().equals("ai_condition")) {
				// The field must be declared on the direct superclass of the model's runtime
				// class. If it is not, getDeclaredField throws, the catch below only logs the
				// error, and the click does nothing.
				Field field = model.getClass().getSuperclass().getDeclaredField("mainEntityType");
				ReflectionUtils.makeAccessible(field);
				field.set(model, null);
			}
			if ("btnok".equalsIgnoreCase(ctlSource.getKey())) {
				checkOutEntry();
			} else {
				super.click(evt);
			}
		}catch (Throwable e) {
			logger.error(e);
		}
	}

	/**
	 * 校验表达式并返回给父界面
	 */
	private void checkOutEntry() {
		String conditonJson = "";
		CRFormula formulaObj = deserialize(conditonJson);
		getFormulaObj(formulaObj);
		// A failed translation shows the cause's message when there is one and returns before
		// validation, so nothing goes back to the parent.
		try {
			String tranExpr = tranFormula(formulaObj);
			formulaObj.setExprTran(tranExpr);
		} catch (FormulaException exp) {
			getView().showErrorNotification(
					String.format(ResManager.loadKDString("表达式有语法错误：“%s”。", "AIEventConditionEdit_0",
							"fi-ai-formplugin", new Object[0]),
							exp.getCause() != null ? exp.getCause().getMessage() : exp.getMessage()));
			return;
		} catch (Throwable exp) {
			getView().showErrorNotification(
					String.format(ResManager.loadKDString("表达式有语法错误：“%s”。", "AIEventConditionEdit_0",
							"fi-ai-formplugin", new Object[0]), exp.getMessage()));
			return;
        }

		// The caller's field key and cached entry decide whether the condition's fields may be used.
		Map<String, Object> customParams = getView().getFormShowParameter().getCustomParams();
		VchReturnData returnData = EntityFieldUtil.validateDiffEntry(formulaObj, (String) customParams.get("ai_button_key"),
				(String) customParams.get("entitynumber"), EntityFieldUtil.getCacheValueFromFormParameter(getView()));
		// Only a passing validation serializes the result to the parent and closes the dialog. A
		// failure with an empty message leaves the dialog open with no notice.
		if (returnData.isStatus()) {
			getView().returnDataToParent(SerializationUtils.toJsonString(returnData));
			this.getView().close();
		} else if (StringUtils.isNotEmptyEx(returnData.getMessage())) {
			getView().showTipNotification(returnData.getMessage());
		}
	}

	/**
	 * 获取当前事件类型对应的元数据.
	 *
	 * @return EntityType
	 */
	private MainEntityType getEventType() {
		Map<String, Object> customParams = getView().getFormShowParameter().getCustomParams();
		// A template's dialogs name their bill, or event class, in "build" instead.
		if (customParams.get("entityInfo") == null) {
			// With no entityInfo, the type is built from the "event" and "build" parameters.
			return BuildTree.getMainType((String) customParams.get("event"), (String) customParams.get("build"));
		}
		// entityInfo is turned into text and deserialized as ai_eventclass, and only the first
		// object is used.
		DynamicObject dyo = (DynamicObject) DynamicObjectSerializeUtil.deserialize(customParams.get("entityInfo") + "",
				MetadataServiceHelper.getDataEntityType("ai_eventclass"))[0];
		// 编号为空时使用默认编号
		if (StringUtils.isEmpty(dyo.get("number")))
		{
			dyo.set("number", "001");
		}

		return AiEventMetaUtil.getEntityTypeForDyn(dyo);
	}
	 /** 将正文字符串转换为后台可用字符串
	*
	* @param formulaObj 公式对象
	* @return String
	*/
	@Override
	protected String tranFormula(CRFormula formulaObj) {

		// Example: a filter description "A" and expression text "B" give "A", the localized 且,
		// then "B". With no filter rows, the translated expression comes back unchanged, and a
		// blank expression leaves only "A".
		String tranExpr = tranExpression(formulaObj.getExpression());
		MainEntityType mainType = getEventType();
		// The cast expects a CRCondition. Any other formula throws here, and checkOutEntry reports
		// that as a syntax error.
		FilterCondition filterCondition = ((CRCondition) formulaObj).getFilterCondition();
		if (filterCondition != null && filterCondition.getFilterRow().size() > 0)
		{
			FilterBuilder filterBuilder = new FilterBuilder(mainType, filterCondition);
			String[] scripts = filterBuilder.buildFilterScript();
			List<String> descs = new ArrayList<>();
			if (StringUtils.isNotBlank(scripts[1]))
			{
				descs.add(scripts[1]);
			}
			if (StringUtils.isNotBlank(tranExpr))
			{
				descs.add(tranExpr);
			}
			tranExpr = StringUtils.join(descs.toArray(),
					ResManager.loadKDString("且", "AIEventConditionEdit_2", "fi-ai-formplugin", new Object[0]));
		}

		return tranExpr;
	}
	 /** 获取事件模板字段树
	* 
	*/
	private String setFieldNodes(MainEntityType entityType, boolean readEntry) {
		// Builds the tree for condition expressions with the field type left null, then serializes
		// the root node to JSON for the "treenodes" parameter.
		EntityFieldTreeOption option = EntityFieldTreeOption.create();
		option.setEntityType(entityType);
		option.setReadEntryEntity(readEntry);
		option.setExprType(ExpressionType.Condition);
		option.setFieldType(null);
		EntityFieldTreeResult result = EntityTreeUtil.getEntityFieldNodes(option);
		TreeNode tree = EntityTreeUtil.buildBillTree(result.getNodes());
		return SerializationUtils.toJsonString(tree);
	}

}
