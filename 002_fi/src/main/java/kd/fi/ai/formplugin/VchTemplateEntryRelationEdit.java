/*
 * Lets the user configure how an amount entry relates to other entries of a bill type, and returns
 * the result to the parent form as JSON. afterCreateNewData copies four custom parameters into
 * model fields. initConfigPage then fills the tip label, both combo lists and the "entry" grid
 * from those fields. Clicking btnok validates the rows and either returns the data at once or
 * first asks for confirmation, in which case confirmCallBack returns it on Yes. Clicking
 * relationdesc opens a modal form, and closedCallBack writes its returned relation back.
 * propertyChanged clears a row's dependent fields when an upstream field changes.
 */
package kd.fi.ai.formplugin;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.RowDataEntity;
import kd.bos.entity.datamodel.events.AfterAddRowEventArgs;
import kd.bos.entity.datamodel.events.BeforeAddRowEventArgs;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.dto.vchtemplate.RelateDTO;
import kd.fi.ai.dto.vchtemplate.RelationsDTO;
import kd.fi.ai.util.VchTemplateEntryRelationUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Implements IConfirmCallBack so that the dialog opened by showConfirm in validateConfigRows
 * reports its result to confirmCallBack here.
 */
public class VchTemplateEntryRelationEdit extends AbstractFormPlugin implements IConfirmCallBack {
	private static final Log logger = LogFactory.getLog(VchTemplateEntryRelationEdit.class);

	/**
	 * Callback id shared by showConfirm and the switch in confirmCallBack; changing it on only one
	 * side would stop Yes from returning data.
	 */
	public static final String Key_confirm = "confirm";


	@Override
	public void registerListener(EventObject e) {
		super.registerListener(e);
		this.addItemClickListeners("advcontoolbarap");
		// Clicks on these two controls reach click(), which switches on the control key.
		this.addClickListeners("btnok", "relationdesc");
	}


	@Override
	public void afterCreateNewData(EventObject e) {
		super.afterCreateNewData(e);

		String billType = (String) this.getView().getFormShowParameter().getCustomParam("billtype");
		String amtEntryNum = (String) this.getView().getFormShowParameter().getCustomParam("amtentrynum");
		String relateEntries = (String) this.getView().getFormShowParameter().getCustomParam("relateentries");
		String entryRelations = (String) this.getView().getFormShowParameter().getCustomParam("entryrelations");

		// The parameters are kept in model fields so that initConfigPage, validation and
		// returnData all read them from the model, not from the show parameter.
		this.getModel().setValue("billtype", billType);
		this.getModel().setValue("amtentrynum", amtEntryNum);
		this.getModel().setValue("relateentries", relateEntries);
		this.getModel().setValue("entryrelations", entryRelations);

		initConfigPage();
	}

	private void initConfigPage() {
		String billType = (String) this.getModel().getValue("billtype");
		String amtEntryNum = (String) this.getModel().getValue("amtentrynum");
		String relateEntries = (String) this.getModel().getValue("relateentries");
		String entryRelations = (String) this.getModel().getValue("entryrelations");

		String tips = VchTemplateEntryRelationUtils.buildEntriesTips(billType,amtEntryNum,relateEntries);

		Label lblTip = this.getControl("labelap");
		lblTip.setText(tips);

		// relateEntries is a semicolon-separated list, e.g. "a;b" gives {a, b}; an empty value
		// leaves the set empty.
		Set<String> relateEntrySet = new HashSet<>(4);
		if (StringUtils.isNotEmpty(relateEntries)) {
			String[] entries = relateEntries.split(";");
			relateEntrySet.addAll(Arrays.asList(entries));
		}

		List<ComboItem> entryComboItemList = VchTemplateEntryRelationUtils.buildEntryComboItemList(billType);

		ComboEdit amtEntryComboEdit = this.getControl("amtentry");
		ComboEdit relateEntryComboEdit = this.getControl("relateentry");
		amtEntryComboEdit.setComboItems(entryComboItemList);
		// With no amount entry number, the relate combo offers the same items as the amount combo;
		// otherwise the util narrows the list using the amount entry and the declared relate
		// entries.
		if (StringUtils.isEmpty(amtEntryNum)) {
			relateEntryComboEdit.setComboItems(entryComboItemList);
		} else {
			List<ComboItem> relateEntryComboItemList = VchTemplateEntryRelationUtils.buildRelateEntryComboItemList(billType, amtEntryNum, relateEntrySet, entryComboItemList);
			relateEntryComboEdit.setComboItems(relateEntryComboItemList);
		}


		//填充数据
		this.getModel().deleteEntryData("entry");

		if (StringUtils.isNotEmpty(entryRelations)) {
			// entryrelations must hold RelationsDTO JSON, the same shape that returnData produces,
			// so returned data can be passed back in to restore the grid.
			RelationsDTO relationsDTO = JSON.parseObject(entryRelations, RelationsDTO.class);

			if (CollectionUtils.isNotEmpty(relationsDTO.getRelateDTOList())) {
				int rowIndex = 0;
				// All rows are created in one batch, and rowIndex then walks them from 0, so the
				// i-th DTO fills the i-th row.
				this.getModel().batchCreateNewEntryRow("entry", relationsDTO.getRelateDTOList().size());
				for (RelateDTO relateDTO : relationsDTO.getRelateDTOList()) {
					String amtEntry = relateDTO.getAmtEntry();
					String relateEntry = relateDTO.getRelateEntry();
					String queryType = relateDTO.getQueryType();
					String relation = relateDTO.getRelation();
					// 赋值
					this.getModel().setValue("amtentry", amtEntry, rowIndex);
					this.getModel().setValue("relateentry", relateEntry, rowIndex);
					this.getModel().setValue("querytype", queryType, rowIndex);
					this.getModel().setValue("relation", relation, rowIndex);
					String relationDesc = VchTemplateEntryRelationUtils.buildRelationDesc(billType, relation);
					this.getModel().setValue("relationdesc", relationDesc, rowIndex);
					rowIndex++;
				}
			}
		}
	}

	@Override
	public void click(EventObject evt) {
		super.click(evt);
		String key = ((Control) evt.getSource()).getKey();
		switch (key) {
			case "btnok":
				// Only a full pass returns data here; when the confirm dialog is shown instead,
				// returning happens later in confirmCallBack.
				if (validateConfigRows()) {
					returnData();
				}
				break;
			case "relationdesc":
				showRelationConfigForm();
				break;
		}
	}

	/**
	 * Throws KDBizException if any row misses a required field; returns false after showing a
	 * confirm dialog when some declared relate entries appear in no row; otherwise returns true.
	 */
	private boolean validateConfigRows() {
		StringBuilder errMsg = new StringBuilder();
		// Gathers entries from both the amount and relate columns, so an entry counts as
		// configured if it appears on either side of any row.
		Set<String> configedRelateEntrySet = new HashSet<>(4);

		DynamicObjectCollection entry = this.getModel().getEntryEntity("entry");
		for (DynamicObject row : entry) {
			int seq = row.getInt("seq");

			List<String> rowMsgList = new ArrayList<>(2);

			String amtEntry = row.getString("amtentry");
			if (StringUtils.isEmpty(amtEntry)) {
				rowMsgList.add(ResManager.loadKDString("金额所在分录体为空", "VchTemplateEntryRelationEdit_0", "fi-ai-formplugin", new Object[0]));
			} else {
				configedRelateEntrySet.add(amtEntry);
			}

			String relateEntry = row.getString("relateentry");
			if (StringUtils.isEmpty(relateEntry)) {
				rowMsgList.add(ResManager.loadKDString("关联分录体为空", "VchTemplateEntryRelationEdit_1", "fi-ai-formplugin", new Object[0]));
			} else {
				configedRelateEntrySet.add(relateEntry);
			}
			String queryType = row.getString("querytype");
			if (StringUtils.isEmpty(queryType)) {
				rowMsgList.add(ResManager.loadKDString("取值方式为空", "VchTemplateEntryRelationEdit_2", "fi-ai-formplugin", new Object[0]));
			}
			// A relation is required only for the "match" query type; other types pass without
			// one.
			if ("match".equals(queryType)) {
				String relation = row.getString("relation");
				if (StringUtils.isEmpty(relation)) {
					rowMsgList.add(ResManager.loadKDString("关联条件配置为空", "VchTemplateEntryRelationEdit_3", "fi-ai-formplugin", new Object[0]));
				}
			}
			if (rowMsgList.size() > 0) {
				String comma = ",";
				String semicolon = ";";
				// Each faulty row yields its seq and its messages joined by commas, ended by a
				// semicolon, e.g. row 2 missing both entries gives one segment with two messages.
				String rowMsg = String.format(ResManager.loadKDString("第%1$d行：%2$s", "VchTemplateEntryRelationEdit_6", "fi-ai-formplugin", new Object[0]), seq, String.join(comma, rowMsgList));
				errMsg.append(rowMsg).append(semicolon);
			}
		}
		// All rows are checked before throwing once, so the user sees every problem together.
		if (errMsg.length() > 0) {
			throw new KDBizException(errMsg.toString());
		}

		// 检查是否有配置关联项,没有则作提示
		String relateEntries = (String) this.getModel().getValue("relateentries");
		if (StringUtils.isNotEmpty(relateEntries)) {
			List<String> relateEntryList = Arrays.asList(relateEntries.split(";"));
			Set<String> relateEntrySet = new HashSet<>(relateEntryList);
			// E.g. relateentries "a;b;c" with rows using only a and b leaves {c}, which triggers
			// the confirm dialog.
			relateEntrySet.removeAll(configedRelateEntrySet);

			if(CollectionUtils.isNotEmpty(relateEntrySet)){
				String billType = (String) this.getModel().getValue("billtype");
				String amtEntry = (String) this.getModel().getValue("amtentrynum");
				String confirmMsg = VchTemplateEntryRelationUtils.buildConfirmMsg(billType, amtEntry, relateEntrySet);
				this.getView().showConfirm(confirmMsg, MessageBoxOptions.OKCancel, new ConfirmCallBackListener(Key_confirm, this));
				// Returning false keeps click from returning data now; the user's answer decides
				// in confirmCallBack.
				return false;
			}
		}

		return true;
	}

	/**
	 * Builds one RelateDTO per grid row in grid order, adds the header fields, sends the JSON to
	 * the parent and closes this form.
	 */
	private void returnData() {
		List<RelateDTO> relateDTOList = new ArrayList<>(4);
		for (DynamicObject row : this.getModel().getEntryEntity("entry")) {
			RelateDTO relateDTO = new RelateDTO();
			relateDTO.setAmtEntry(row.getString("amtentry"));
			relateDTO.setRelateEntry(row.getString("relateentry"));
			relateDTO.setQueryType(row.getString("querytype"));
			relateDTO.setRelation(row.getString("relation"));

			relateDTOList.add(relateDTO);
		}

		RelationsDTO relationsDTO = new RelationsDTO();
		relationsDTO.setBillType((String) this.getModel().getValue("billtype"));
		relationsDTO.setAmtEntry((String) this.getModel().getValue("amtentrynum"));
		relationsDTO.setRelateEntries((String) this.getModel().getValue("relateentries"));
		relationsDTO.setRelateDTOList(relateDTOList);

		this.getView().returnDataToParent(JSON.toJSONString(relationsDTO));
		this.getView().close();
	}

	private void showRelationConfigForm() {
		String queryType = (String) this.getModel().getValue("querytype");
		// The relation form only applies to the "match" query type, so other types are stopped
		// with a message.
		if(!"match".equals(queryType)){
			throw new KDBizException(ResManager.loadKDString("请先选择取值方式为：公共字段匹配", "VchTemplateEntryRelationEdit_7", "fi-ai-formplugin", new Object[0]));
		}


		FormShowParameter showParameter = new FormShowParameter();
		showParameter.setFormId("ai_vchtemp_ercfg");
		showParameter.getOpenStyle().setShowType(ShowType.Modal);
		String billType = (String) this.getModel().getValue("billtype");
		// Entry fields read without a row index come from the grid's current row, the one whose
		// relationdesc was clicked.
		String amtEntry = (String) this.getModel().getValue("amtentry");
		String relateEntry = (String) this.getModel().getValue("relateentry");
		showParameter.setCustomParam("entitynumber", billType);
		showParameter.setCustomParam("billtype", billType);
		showParameter.setCustomParam("amtentry", amtEntry);
		showParameter.setCustomParam("relateentry", relateEntry);

		String relation = (String) this.getModel().getValue("relation");
		showParameter.setCustomParam("relation", relation);

		// The action id "relationdesc" is what closedCallBack switches on to recognise this form's
		// result.
		CloseCallBack closeCallBack = new CloseCallBack(this, "relationdesc");
		showParameter.setCloseCallBack(closeCallBack);
		this.getView().showForm(showParameter);
	}

	@Override
	public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
		super.closedCallBack(closedCallBackEvent);
		String actionId = closedCallBackEvent.getActionId();
		switch (actionId) {
			case "relationdesc":
				// A null return, as when the child form closes without returning data, leaves the
				// current relation untouched.
				if (closedCallBackEvent.getReturnData() != null) {
					String billType = (String) this.getModel().getValue("billtype");
					String returnStr = (String) closedCallBackEvent.getReturnData();
					String relationDesc = VchTemplateEntryRelationUtils.buildRelationDesc(billType,returnStr);
					// The relation is stored first and its derived description second; a non-empty
					// description does not clear the relation in propertyChanged.
					this.getModel().setValue("relation",returnStr);
					this.getModel().setValue("relationdesc",relationDesc);
				}
				break;
		}
	}


	@Override
	public void confirmCallBack(MessageBoxClosedEvent messageBoxClosedEvent) {
		super.confirmCallBack(messageBoxClosedEvent);
		String callBackId = messageBoxClosedEvent.getCallBackId();
		switch (callBackId) {
			case Key_confirm:
				// Only Yes returns the data; any other answer leaves the form open so the user can
				// keep editing.
				if (messageBoxClosedEvent.getResult() == MessageBoxResult.Yes) {
					returnData();
				} else {
					return;
				}
				break;
		}
	}


	@Override
	public void itemClick(ItemClickEvent evt) {
		super.itemClick(evt);
	}

	@Override
	public void beforeAddRow(BeforeAddRowEventArgs e) {
		super.beforeAddRow(e);
	}

	@Override
	public void afterAddRow(AfterAddRowEventArgs e) {
		super.afterAddRow(e);
		// 新增行带入金额所在分录体
		String amtEntry = (String) this.getModel().getValue("amtentrynum");
		RowDataEntity[] rowDataEntities = e.getRowDataEntities();
		for (RowDataEntity row : rowDataEntities) {
			int rowIndex = row.getRowIndex();
			this.getModel().setValue("amtentry", amtEntry, rowIndex);
		}
	}

	@Override
	public void propertyChanged(PropertyChangedArgs e) {
		super.propertyChanged(e);
		// Only the first change in the set is used, so its row index decides which row is cleared
		// or enabled.
		ChangeData data = e.getChangeSet()[0];
		String propName = e.getProperty().getName();
		int currentRow = data.getRowIndex();
		Object newValue = data.getNewValue();

		switch (propName) {
			case "relateentry": //关联分录体, 置空下游字段：取值方式、匹配条件
				// A new relate entry invalidates the row's query type and relation, so both are
				// reset along with the description.
				this.getModel().setValue("querytype", "", currentRow);
				this.getModel().setValue("relation", "", currentRow);
				this.getModel().setValue("relationdesc", "", currentRow);
				break;
			case "querytype": //取值方式, 置空下游字段：匹配条件
				// "match" enables the relation description; any other value clears the relation,
				// and "selectone" also disables the description. Other values leave the enable
				// state unchanged.
				if("match".equals(newValue)){
					this.getView().setEnable(true, currentRow, "relationdesc");
				}else {
					this.getModel().setValue("relation", "", currentRow);
					this.getModel().setValue("relationdesc", "", currentRow);
					if("selectone".equals(newValue)){
						this.getView().setEnable(false, currentRow, "relationdesc");
					}
				}
				break;
			case "relationdesc": //关联条件
				// Emptying the description also empties the relation, so returnData does not send
				// a relation the user can no longer see.
				if (StringUtils.isEmpty(newValue)) {
					this.getModel().setValue("relation", "", currentRow);
				}
				break;
			case "entryrelations": //重新加载分录及分录体配置情况
				// A new entryrelations value rebuilds the labels, combos and grid from scratch.
				this.initConfigPage();
				break;
		}
	}

}
