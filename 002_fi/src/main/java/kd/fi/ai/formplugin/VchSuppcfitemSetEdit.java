/*
 * Edits a list of supplementary cash-flow items, where each grid row holds an item reference, a
 * filter expression stored as JSON and a readable description of that filter. On new data it
 * deserializes the cash-flow setting passed in by the opener, fills the rows and keeps the raw
 * JSON in the page cache. Clicking a row's description opens a modal condition editor, and its
 * close callback writes the returned filter back into the current row. On OK the rows are rebuilt
 * into a cash-flow object and merged with the fixed data and constant description from the cached
 * original. The result is validated and returned to the parent as JSON.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;
import java.util.Map;
import java.util.function.Supplier;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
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
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplSuppcfitem;
import kd.fi.ai.function.DapFunctionTypes;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class VchSuppcfitemSetEdit extends AbstractFormPlugin {

	public static final String FormId_VchSuppcfitem = "ai_suppcfitem";

	private static String Key_btnOK = "btnok";
	private static String Key_btnCancel = "btncancel";
	// 条件列表
	private static String Key_VchGrpEntry = "entryentity";
	private static String Key_FFilterDescription = "ffilterdescription";
	private static String Key_FFilter = "ffilter";
	private static String Key_Suppcfitem  = "suppcfitem";
	/**
	 * Page cache key for the opener's original JSON, read again on OK to restore the fixed data
	 * and constant description that this form does not edit.
	 */
	private static String CASHFLOWCAHCE = "cashflowcache";

	@Override
	public void afterCreateNewData(EventObject e) {
		super.afterCreateNewData(e);

		Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();

		// When the parameter is missing or blank, the grid stays as created and nothing is cached,
		// so OK later skips the merge step.
		String strObj = (String) customParams.get("vchcashflowset");
		if (StringUtils.isNotBlank(strObj)) {
			VchTplCashflow cashflow = SerializationUtils.fromJsonString(strObj, VchTplCashflow.class);
			setVchCashflow(cashflow);
			getPageCache().put(CASHFLOWCAHCE, strObj);

		}
	}
	
	private void setVchCashflow(VchTplCashflow cashflow) {
		int rowCount = getModel().getEntryRowCount(Key_VchGrpEntry);
		// Rows are only ever added, never removed: with 1 existing row and 3 items, 2 rows are
		// created; surplus existing rows keep their values.
		if (rowCount < cashflow.getVchFixSuppcfData().size()) {
			getModel().batchCreateNewEntryRow(Key_VchGrpEntry,
					cashflow.getVchFixSuppcfData().size() - rowCount);
		}
		// Resolved once before the loop because the lambda below needs it for every row that has a
		// filter.
		MainEntityType mainEntityType = this.getMainEntityType();
		for (int i = 0; i < cashflow.getVchFixSuppcfData().size(); ++i) {
			VchTplSuppcfitem item = cashflow.getVchFixSuppcfData().get(i);
			VchTplExpression filterObj = item.getFilterSet();
			
			
			getModel().setValue(Key_Suppcfitem,
					item.getSuppcfitemId(), i);
			
			getModel().setValue(Key_FFilter, SerializationUtils.toJsonString(filterObj), i);
			// Rows without a filter skip the description step, so any earlier description text in
			// that row is left as it was.
			if (filterObj == null) {
				continue;
			}
			// The stored description, the translated expression and a supplier that builds formula
			// text from the entity type are combined into one display string; if that comes out
			// blank, the translated expression is shown instead.
			String dsp = BuildTree.multiLangDesc(filterObj.getDescription().toString(),
					filterObj.getExprTran(), (Supplier<String>) () -> {
						return BuildTree.tranVchTplFormula(filterObj, mainEntityType);
					});
			if (StringUtils.isBlank(dsp)) {
				dsp = filterObj.getExprTran();
			}
			getModel().setValue(Key_FFilterDescription, dsp, i);

		}

	}

	@Override
	public void initialize() {
		super.initialize();
		// Registering the description field is what lets a click on it open the condition editor.
		addClickListeners(new String[] { Key_FFilterDescription, Key_btnOK, Key_btnCancel });

	}

	@Override
	public void click(EventObject evt) {
		super.click(evt);

		Control ctlSource = (Control) evt.getSource();

		// The description key is compared case-sensitively and the button keys case-insensitively.
		if (Key_FFilterDescription.equals(ctlSource.getKey())) {
			showConditionForm();
		} else if (Key_btnOK.equalsIgnoreCase(ctlSource.getKey())) {
			VchTplCashflow vchTplCashflow = getVchGroupSet();
			if (vchTplCashflow != null) {
				// Only when a setting was passed in on open are its fixed data and constant
				// description copied onto the rebuilt object, because the grid carries neither.
				if (StringUtils.isNotBlank(getPageCache().get(CASHFLOWCAHCE))) {
					String strObj = getPageCache().get(CASHFLOWCAHCE);
					VchTplCashflow cashflow = SerializationUtils.fromJsonString(strObj, VchTplCashflow.class);
					vchTplCashflow.setVchFixData(cashflow.getVchFixData());
					vchTplCashflow.setNewconstdesc(cashflow.getNewconstdesc());
				}
				String currentFormId = (String) this.getView().getFormShowParameter().getCustomParam("ai_button_key");
				String entitynumber = (String) this.getView().getFormShowParameter().getCustomParam("billEntityNumber");
				String cacheValue = EntityFieldUtil.getCacheValueFromFormParameter(getView());
				// Only a true status returns the whole VchReturnData as JSON and closes the form.
				// A failure with a non-empty message shows a tip and keeps the form open, and a
				// failure without a message does nothing.
				VchReturnData returnData = EntityFieldUtil.validateDiffEntry(vchTplCashflow, currentFormId, entitynumber, cacheValue);
				if (returnData.isStatus()) {
					getView().returnDataToParent(SerializationUtils.toJsonString(returnData));
					this.getView().close();
				}else if (!returnData.isStatus() && StringUtils.isNotEmptyEx(returnData.getMessage())) {
				   getView().showTipNotification(returnData.getMessage());
				}			
			}
		} else if (Key_btnCancel.equalsIgnoreCase(ctlSource.getKey())) {
			this.getView().close();
		}
	}

	/**
	 * Opens the ai_condition form modally for the current row, passing that row's filter JSON plus
	 * context copied from this form's own parameters.
	 */
	private void showConditionForm() {
		
		FormShowParameter showParameter = new FormShowParameter();
		showParameter.setFormId("ai_condition");

		int row = getModel().getEntryCurrentRowIndex(Key_VchGrpEntry);

		String conditionJson = (String) getModel().getValue(Key_FFilter, row);

		showParameter.getCustomParams().put("formula", conditionJson);
		// The opener must supply isevent, because the cast unboxes it to a primitive.
		boolean isEvent = (boolean) this.getView().getFormShowParameter().getCustomParam("isevent");
		String billNumber = (String) this.getView().getFormShowParameter().getCustomParam("billEntityNumber");
		showParameter.getCustomParams().put("isevent", isEvent);
		showParameter.getCustomParams().put("event", isEvent ? "true" : "");
		showParameter.getCustomParams().put("entitynumber", billNumber);
		showParameter.getCustomParams().put("build", billNumber);

		//计算属性树节点
		showParameter.getCustomParams().put("treenodes",this.getView().getFormShowParameter().getCustomParam("treenodes"));
		//生成凭证按钮缓存key
		showParameter.setCustomParam("ai_button_key", this.getView().getFormShowParameter().getCustomParam("ai_button_key"));
		//模板编辑界面缓存key
		showParameter.setCustomParam("ai_vchtemplatecachekey", this.getView().getFormShowParameter().getCustomParam("ai_vchtemplatecachekey"));
		
		// The serialized function types are cached per page, so repeated clicks build the XML only
		// once, using the event or type set chosen by isevent on the first click.
		String funcsXML = getPageCache().get("functiontypes");
		if (StringUtils.isBlank(funcsXML)) {
			FunctionTypes functionTypes = DapFunctionTypes.get(isEvent ? "event" : "type");
			funcsXML = FunctionTypes.serializeToXML(functionTypes);
			getPageCache().put("functiontypes", funcsXML);
		}
		showParameter.getCustomParams().put("functiontypes", funcsXML);

		// This action id is the description key, which closedCallBack matches to route the result
		// into receiveFilter.
		showParameter.setCloseCallBack(new CloseCallBack(this, Key_FFilterDescription));

		showParameter.getOpenStyle().setShowType(ShowType.Modal);

		getView().showForm(showParameter);
	}

	/**
	 * Turns every grid row into an item, including rows with no item or filter, and joins each
	 * item's number and full name with '/' into the item description. Example: rows "1001" "Sales"
	 * and "1002" "Refunds" give "1001Sales/1002Refunds". The separator depends on the row index,
	 * so if row 0 has no item, the text starts with '/'.
	 */
	private VchTplCashflow getVchGroupSet() {

		VchTplCashflow vchTplCashflow = new VchTplCashflow();
		int rowCount = getModel().getEntryRowCount(Key_VchGrpEntry);

		StringBuilder sBuilder = new StringBuilder();
		for (int row = 0; row < rowCount; ++row) {
			
			VchTplSuppcfitem item = new VchTplSuppcfitem();

			String filter = (String) getModel().getValue(Key_FFilter, row);
			if (!StringUtils.isBlank(filter)) {
				VchTplExpression filterObj = SerializationUtils.fromJsonString(filter, VchTplExpression.class);
				item.setFilterSet(filterObj);
			}
			if (getModel().getValue(Key_Suppcfitem, row) != null) {
				// The field value is a DynamicObject whose id, fullname and number are copied onto
				// the item.
				Long accountid =  ((DynamicObject) getModel().getValue(Key_Suppcfitem, row)).getLong("id");
				item.setSuppcfitemId(accountid);
				String accountName =  ((DynamicObject) getModel().getValue(Key_Suppcfitem, row)).getString("fullname");
				item.setSuppcfitemName(accountName);
				String accountNumber =  ((DynamicObject) getModel().getValue(Key_Suppcfitem, row)).getString("number");
				item.setSuppcfitemNumber(accountNumber);
				if (row > 0)
					sBuilder.append('/');
				sBuilder.append(accountNumber).append(accountName);
			}
			
			vchTplCashflow.getVchFixSuppcfData().add(item);
		}
		vchTplCashflow.setNewsuppcfitemdesc(sBuilder.toString());
		return vchTplCashflow;
	}

	@Override
	public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
		super.closedCallBack(closedCallBackEvent);

		String actionId = closedCallBackEvent.getActionId();

		if (Key_FFilterDescription.equalsIgnoreCase(actionId)) {
			// A null return data means the editor was closed without confirming, so the row is
			// left unchanged.
			if (closedCallBackEvent.getReturnData() != null) {
				String returnStr = (String) closedCallBackEvent.getReturnData();
				VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
				receiveFilter(retData.getDataStr());
			}
		}
	}

	/**
	 * Writes to the grid's current row, which is taken to still be the row that opened the editor.
	 * A blank result clears both the filter and its description. Otherwise the description comes
	 * straight from the expression, without the multi-language lookup used on load, and falls back
	 * to the translated expression.
	 */
	private void receiveFilter(String filterJson) {
		int row = getModel().getEntryCurrentRowIndex(Key_VchGrpEntry);
		
		if (StringUtils.isBlank(filterJson)) {
			getModel().setValue(Key_FFilter, "", row);
			getModel().setValue(Key_FFilterDescription, "", row);
		} else {
			VchTplExpression filterObj = SerializationUtils.fromJsonString(filterJson, VchTplExpression.class);
			getModel().setValue(Key_FFilter, filterJson, row);
			
			String dsp = filterObj.getDescription().toString();
			if (StringUtils.isBlank(dsp)) {
				dsp = filterObj.getExprTran();
			}
			getModel().setValue(Key_FFilterDescription, dsp, row);
		}
		
	}

	@Override
	public void propertyChanged(PropertyChangedArgs e) {
		super.propertyChanged(e);

		// Only the first entry in the change set is examined.
		ChangeData data = e.getChangeSet()[0];

		String propName = e.getProperty().getName();
		int currentRow = data.getRowIndex();
		if (Key_FFilterDescription.equals(propName)) {
			Object filterDesp = getModel().getValue(Key_FFilterDescription, currentRow);
			// Clearing the description text also clears the stored filter, so a row never keeps a
			// condition the user can no longer see.
			if (StringUtils.isBlank(filterDesp)) {
				getModel().setValue(Key_FFilter, null, currentRow);
			}
		}

	}
	
	private MainEntityType getMainEntityType() {
		String sourceBill = (String) this.getView().getFormShowParameter().getCustomParam("billEntityNumber");
		Boolean isEvent = (Boolean) this.getView().getFormShowParameter().getCustomParam("isevent");

		// A missing isevent parameter is treated as false.
		MainEntityType mainEntityType = BuildTree.getMainEntityType(sourceBill, isEvent!=null?isEvent.booleanValue():false);
		return mainEntityType;
	}

}
