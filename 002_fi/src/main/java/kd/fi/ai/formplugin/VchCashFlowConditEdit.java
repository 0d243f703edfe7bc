/*
 * Edits a grid in which each row pairs an optional filter expression with a cash flow item
 * setting, and hands the result back to the form that opened it. Rows are filled from the JSON
 * custom parameter "vchcashflowset" when the form is created. Clicking a field opens a modal child
 * form, and its close callback writes JSON plus display text back into the current row. Each row
 * keeps a hidden JSON column beside a visible text column (ffilter with ffilterdescription,
 * cashflowdesc with cashflowitem), and propertyChanged keeps each pair consistent. On OK the rows
 * are assembled into a NewVchAiCashFlow, validated, and returned to the parent as VchReturnData
 * JSON.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;
import java.util.Map;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.function.FunctionTypes;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.ai.NewAiVchCashFlowCondit;
import kd.fi.ai.NewVchAiCashFlow;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.function.DapFunctionTypes;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.ai.util.VchTplCashFlowUtils;

/**
 * 一条凭证多条现金流设置
 */
public class VchCashFlowConditEdit extends AbstractFormPlugin {
	public static final String FormId_VchCashSet = "ai_cashflowcondit";
	/** 按钮 */
	private static String Key_btnOK = "btnok";
	private static String Key_btnCancel = "btncancel";
	private static String Key_VchGrpEntry = "entryentity";
	private static String Key_FFilterDescription = "ffilterdescription";
	/**
	 * Hidden column holding the serialized VchTplExpression; Key_FFilterDescription holds its
	 * display text.
	 */
	private static String Key_FFilter = "ffilter";
	/**
	 * Despite the names, this column holds the cash flow display text, while Key_CashFlowDesc
	 * holds the serialized VchTplCashflow JSON.
	 */
	private static String Key_CashFlow = "cashflowitem";
	private static String Key_CashFlowDesc = "cashflowdesc";
	@Override
	public void afterCreateNewData(EventObject e) {
		super.afterCreateNewData(e);
		Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
		// A blank parameter leaves the entry exactly as the form created it.
		String strObj = (String) customParams.get("vchcashflowset");
		if (StringUtils.isNotBlank(strObj)) {
			NewVchAiCashFlow newVchAiCashFlow = VchTplCashFlowUtils.transNewCashFlow(strObj);
			setVchCashflow(newVchAiCashFlow);
		}
	}

	private void setVchCashflow(NewVchAiCashFlow cashflow) {
		// Rows are only added, never removed: with 1 existing row and 3 conditions, 2 rows are
		// created; surplus existing rows are left untouched.
		int rowCount = this.getModel().getEntryRowCount(Key_VchGrpEntry);
		if(rowCount < cashflow.getCacshFlow().size()){// 行不足时补齐
			this.getModel().batchCreateNewEntryRow(Key_VchGrpEntry, cashflow.getCacshFlow().size() - rowCount);
		}
		// Resolved once outside the loop and captured by the formula-translation supplier below.
		MainEntityType mainEntityType = this.getMainEntityType();
		// 设置分录的值
		for (int i = 0; i < cashflow.getCacshFlow().size(); i++) {
			NewAiVchCashFlowCondit vchTplCashflowConst = cashflow.getCacshFlow().get(i);
			// A null condition leaves its row unwritten, so the row index still lines up with the
			// list position.
			if (vchTplCashflowConst == null) continue;
			VchTplExpression filterObj = vchTplCashflowConst.getFilterSet();
			this.getModel().setValue(Key_CashFlowDesc, SerializationUtils.toJsonString(vchTplCashflowConst.getCashflow()), i);
			this.getModel().setValue(Key_CashFlow, vchTplCashflowConst.getCashflow().getDesc(), i);
			this.getModel().setValue(Key_FFilter, SerializationUtils.toJsonString(filterObj), i);
			// The formula text is built lazily from the expression and the main entity; if the
			// combined result is blank, the raw translated expression is shown instead.
			String dsp = BuildTree.multiLangDesc(filterObj.getDescription().toString(), filterObj.getExprTran(),()->BuildTree.tranVchTplFormula(filterObj, mainEntityType));
			if (StringUtils.isBlank(dsp)) {
				dsp = filterObj.getExprTran();
			}
			this.getModel().setValue(Key_FFilterDescription, dsp,i);
		}
	}

	@Override
	public void initialize() {
		super.initialize();
		// Registering clicks on the two text fields makes them act as launchers for the condition
		// and cash flow editors.
		this.addClickListeners(Key_FFilterDescription, Key_btnOK, Key_btnCancel, Key_CashFlow);
	}

	@Override
	public void click(EventObject evt) {
		super.click(evt);
		Control ctlSource = (Control) evt.getSource();
		if (Key_FFilterDescription.equals(ctlSource.getKey())) {// 筛选条件设置
			showConditionForm();
		} else if (Key_CashFlow.equalsIgnoreCase(ctlSource.getKey())) { // 现金流量设置
			showCashflowForm();
		} else if (Key_btnOK.equalsIgnoreCase(ctlSource.getKey())) {// 确定
			// Builds the settings from the current grid rows before validation.
			NewVchAiCashFlow vchTplCashflow = getVchGroupSet();
			if (vchTplCashflow != null) {
				String currentFormId = (String) this.getView().getFormShowParameter().getCustomParam("ai_button_key");
				String entitynumber = (String) this.getView().getFormShowParameter().getCustomParam("billEntityNumber");
				String cacheValue = EntityFieldUtil.getCacheValueFromFormParameter(this.getView());
				// Validation gets the opener's button key, the bill entity number and a cache
				// value taken from this form's parameters.
				VchReturnData returnData = EntityFieldUtil.validateDiffEntry(vchTplCashflow, currentFormId, entitynumber, cacheValue);
				// On success the whole VchReturnData is returned as JSON and the form closes; on
				// failure with a message a tip is shown and the form stays open; failure without a
				// message does nothing.
				if(returnData.isStatus()) {
					this.getView().returnDataToParent(SerializationUtils.toJsonString(returnData));
					this.getView().close();
				} else if(!returnData.isStatus() && StringUtils.isNotEmpty(returnData.getMessage())) {
					this.getView().showTipNotification(returnData.getMessage());
				}
			}
		} else if (Key_btnCancel.equalsIgnoreCase(ctlSource.getKey())) {// 取消
			this.getView().close();
		}

	}

	// 现金流量设置
	private void showCashflowForm() {
		// Most parameters are passed straight through from this form's own custom parameters to
		// the cash flow item form.
		FormShowParameter showParameter = new FormShowParameter();
		Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
		showParameter.setCustomParam("isevent", customParams.get("isevent"));
		showParameter.setCustomParam("billEntityNumber", customParams.get("billEntityNumber"));
		showParameter.setCustomParam("entitynumber", customParams.get("entitynumber"));
		showParameter.setCustomParam("sourcebill", customParams.get("sourcebill"));
		showParameter.setFormId("ai_cashflowitem");
		showParameter.getOpenStyle().setShowType(ShowType.Modal);
		// 获取现金流量需要传递的数据
		int rowIndex = this.getModel().getEntryCurrentRowIndex(Key_VchGrpEntry);
		String vchCashflowJson = (String) this.getModel().getValue(Key_CashFlowDesc, rowIndex);
		showParameter.setCustomParam("vchcashflowset", vchCashflowJson);
		showParameter.setCustomParam("orgid", customParams.get("orgid"));
		showParameter.setCustomParam("ai_vchtemplatecachekey", customParams.get("ai_vchtemplatecachekey"));
		// 映射规则中凭证集合编号
		showParameter.setCustomParam("ai_button_key", "ai_cashflowitem-cashflowdesc");
		// 解析交易事件需要的参数
		showParameter.setCustomParam("event", customParams.get("event"));
		showParameter.setCustomParam("build", customParams.get("build"));
		showParameter.setCustomParam("srcMainEntityType", customParams.get("srcMainEntityType"));
		// This action id routes the child's result to receiveCashflow.
		CloseCallBack closeCallBack = new CloseCallBack(this, Key_CashFlowDesc);
		showParameter.setCloseCallBack(closeCallBack);
		this.getView().showForm(showParameter);
	}

	// 筛选条件设置
	private void showConditionForm() {
		FormShowParameter showParameter = new FormShowParameter();
		showParameter.setFormId("ai_condition");
		// The current row's filter JSON is sent as the formula to edit; it may be null for a new
		// row.
		int row = this.getModel().getEntryCurrentRowIndex(Key_VchGrpEntry);
		String conditionJson = (String) this.getModel().getValue(Key_FFilter, row);
		showParameter.getCustomParams().put("formula", conditionJson);
		// The isevent flag selects both the "event" parameter value and which DAP function set is
		// loaded.
		boolean isevent = (boolean) this.getView().getFormShowParameter().getCustomParam("isevent");
		String billNumber = (String) this.getView().getFormShowParameter().getCustomParam("billEntityNumber");
		showParameter.getCustomParams().put("isevent", isevent);
		showParameter.getCustomParams().put("event", isevent?"true" : "");	// 业务事件
		// The same bill entity number is passed as both entitynumber and build.
		showParameter.getCustomParams().put("entitynumber", billNumber);	// 交易事件
		showParameter.getCustomParams().put("build", billNumber);	// 主实体
		showParameter.getCustomParams().put("treenodes", this.getView().getFormShowParameter().getCustomParam("treenodes"));
		showParameter.setCustomParam("ai_button_key", this.getView().getFormShowParameter().getCustomParam("ai_button_key"));
		showParameter.setCustomParam("ai_vchtemplatecachekey", this.getView().getFormShowParameter().getCustomParam("ai_vchtemplatecachekey"));
		// The serialized function types are built once and kept in the page cache under
		// "functiontypes", so later openings reuse the XML.
		String funcsXML = getPageCache().get("functiontypes");
		if (StringUtils.isBlank(funcsXML)) {// 获取DAP函数
			FunctionTypes functionTypes = DapFunctionTypes.get(isevent ? "event" : "type");
			funcsXML = FunctionTypes.serializeToXML(functionTypes);
			getPageCache().put("functiontypes", funcsXML);
		}
		showParameter.getCustomParams().put("functiontypes", funcsXML);
		// This action id routes the result to receiveFilter.
		showParameter.setCloseCallBack(new CloseCallBack(this, Key_FFilterDescription));
		showParameter.getOpenStyle().setShowType(ShowType.Modal);
		this.getView().showForm(showParameter);
	}

	@Override
	public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
		super.closedCallBack(closedCallBackEvent);
		String actionId = closedCallBackEvent.getActionId();
		if (Key_FFilterDescription.equalsIgnoreCase(actionId)) {
			// Null return data means the condition form closed without returning anything, so the
			// row keeps its filter.
			if (closedCallBackEvent.getReturnData() != null) {
				String returnStr = (String) closedCallBackEvent.getReturnData();
				VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
				// The returned wrapper carries the VchTplExpression JSON in its data string.
				receiveFilter(retData.getDataStr());
			}
		} else if (Key_CashFlowDesc.equalsIgnoreCase(actionId)){// 现金流量返回
			receiveCashflow(closedCallBackEvent);
		}
	}

	private void receiveCashflow(ClosedCallBackEvent closedCallBackEvent) {
		String returnStr = (String) closedCallBackEvent.getReturnData();
		// Null means nothing was returned and the row stays as it is; a blank string clears both
		// cash flow columns.
		if (returnStr != null) {
			int row = this.getModel().getEntryCurrentRowIndex(Key_VchGrpEntry);
			if(StringUtils.isBlank(returnStr)) {
				this.getModel().setValue(Key_CashFlow, "", row);
				this.getModel().setValue(Key_CashFlowDesc, "", row);
			} else {
				VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
				// The data string is stored raw in the hidden column and also parsed, only to read
				// its description.
				VchTplCashflow cashflow = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplCashflow.class);
				// The cache key combines "ai_vchtemplatecachekey" with the row index, giving each
				// row its own page-cache entry.
				String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
				this.getModel().setValue(Key_CashFlowDesc, retData.getDataStr(), row);
				String cashflowDesc = cashflow.getDesc();
				this.getModel().setValue(Key_CashFlow, cashflowDesc, row);
				// An empty description clears that row's cache entry; otherwise the returned data
				// is stored under it.
				if(StringUtils.isEmpty(cashflowDesc)) {
					EntityFieldUtil.clearPageCache(getPageCache(), cacheKey, retData);
				} else {
					EntityFieldUtil.putPageCache(getPageCache(), cacheKey, retData);
				}
			}
		}
	}
		
	@Override
	public void propertyChanged(PropertyChangedArgs e) {
		super.propertyChanged(e);
		// 描述清空时同步清空对应的隐藏值
		ChangeData data = e.getChangeSet()[0];
		String propName = e.getProperty().getName();
		int currentRow = data.getRowIndex();
		// When a user blanks the visible text, the hidden JSON is set to null; getVchGroupSet then
		// drops a row whose cash flow JSON is blank and omits a blank filter.
		if(Key_FFilterDescription.equals(propName)) {
			if(StringUtils.isBlank(this.getModel().getValue(Key_FFilterDescription, currentRow))){
				this.getModel().setValue(Key_FFilter , null, currentRow);
			}
		} else if(Key_CashFlow.equals(propName)) {
			if(StringUtils.isBlank(this.getModel().getValue(Key_CashFlow, currentRow))){
				this.getModel().setValue(Key_CashFlowDesc, null, currentRow);
			}
		}
	}
	/**
	 * filterJson：对应：VchTplExpression
	 */
	private void receiveFilter(String filterJson) {
		// The result goes to whichever row is current when the condition form closes.
		int row = this.getModel().getEntryCurrentRowIndex(Key_VchGrpEntry);
		if(StringUtils.isBlank(filterJson)) {
			this.getModel().setValue(Key_FFilter, "", row);
			this.getModel().setValue(Key_FFilterDescription, "", row);
		} else {
			VchTplExpression filterObj = SerializationUtils.fromJsonString(filterJson, VchTplExpression.class);
			this.getModel().setValue(Key_FFilter, filterJson, row);
			// The stored description is preferred; if blank, the translated expression is shown
			// instead.
			String dsp = filterObj.getDescription().toString();
			if (StringUtils.isBlank(dsp)) {
				dsp = filterObj.getExprTran();
			}
			this.getModel().setValue(Key_FFilterDescription, dsp, row);
		}
	}
	
	/**
	 * 根据分录组装现金流设置 NewVchAiCashFlow，包括：描述和
	 * 条件分组设置(NewAiVchCashFlowCondit)集合
	 */
	private NewVchAiCashFlow getVchGroupSet() {
		NewVchAiCashFlow vchTplCashflow = new NewVchAiCashFlow();
		int rowCount = this.getModel().getEntryRowCount(Key_VchGrpEntry);
		StringBuilder sBuilder = new StringBuilder();
		// A row is kept only if its cash flow JSON is non-blank; a row holding just a filter is
		// skipped, while the filter itself is optional.
		for (int row = 0; row < rowCount; row++) {
			NewAiVchCashFlowCondit vchTplCashflowConst = new NewAiVchCashFlowCondit();
			String filter = (String) this.getModel().getValue(Key_FFilter, row);
			boolean flg = StringUtils.isBlank(filter);
			if (!flg) {
				VchTplExpression filterObj = SerializationUtils.fromJsonString(filter, VchTplExpression.class);
				vchTplCashflowConst.setFilterSet(filterObj);
			}
			Object value = this.getModel().getValue(Key_CashFlowDesc, row);
			if(value != null && !StringUtils.isBlank(value)){// 说明不是空行
				VchTplCashflow cf = SerializationUtils.fromJsonString((String )value, VchTplCashflow.class);
				vchTplCashflowConst.setCashflow(cf);
				// Descriptions are joined with a trailing separator: rows described "A" and "B"
				// give "A;B;"; a row with no description adds nothing.
				if(cf.getDesc() != null) {
					sBuilder.append(cf.getDesc());
					sBuilder.append(";");
				}
				vchTplCashflow.getCacshFlow().add(vchTplCashflowConst);
			}
		}
		// With no kept rows, the result has an empty list and an empty description string.
		vchTplCashflow.setNewCFDesc(sBuilder.toString());
		return vchTplCashflow;
	}

	// 主实体
	private MainEntityType getMainEntityType() {
		String sourceBill = (String) this.getView().getFormShowParameter().getCustomParam("billEntityNumber");
		Boolean isEvent = (Boolean) this.getView().getFormShowParameter().getCustomParam("isevent");
		// A missing isevent parameter is treated as false.
		return BuildTree.getMainEntityType(sourceBill, isEvent !=null ? isEvent : false);
	}
	
}
