/*
 * Edits the link between the amount entry and a related entry of a bill, kept as one string of the
 * form "amountField=relateField". On new data it copies the bill type and both entry names from
 * the opener, fills both field drop-downs from VchTemplateEntryRelationUtils and preselects an
 * existing relation by splitting it on "=". OK requires both fields to be chosen, returns the
 * joined string to the parent and closes the form.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.util.VchTemplateEntryRelationUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 分录关联关系-编辑页面
 */
public class VchTemplateEntryRelationConfigEdit extends AbstractFormPlugin {

	private static final Log logger = LogFactory.getLog(VchTemplateEntryRelationConfigEdit.class);


	@Override
	public void registerListener(EventObject e) {
		super.registerListener(e);
		addClickListeners("btnok");
	}

	@Override
	public void afterCreateNewData(EventObject e) {
		super.afterCreateNewData(e);
		FormShowParameter showParameter = this.getView().getFormShowParameter();
		String billType = (String) showParameter.getCustomParam("billtype");
		String amtEntry = (String) showParameter.getCustomParam("amtentry");
		String relateEntry = (String) showParameter.getCustomParam("relateentry");
		String relation = (String) showParameter.getCustomParam("relation");
		getModel().setValue("billtype",billType);
		getModel().setValue("amtentry",amtEntry);
		getModel().setValue("relateentry",relateEntry);

		List<ComboItem> amtFieldComboItemList = initDownList(billType, amtEntry);
		List<ComboItem> relateFieldComboItemList = initDownList(billType, relateEntry);

		ComboEdit amtFieldComboEdit = this.getControl("amtentryfield");
		ComboEdit relateFieldComboEdit = this.getControl("relateentryfield");
		amtFieldComboEdit.setComboItems(amtFieldComboItemList);
		relateFieldComboEdit.setComboItems(relateFieldComboItemList);

		// Example: "a=b" selects a and b. "a=" splits to just ["a"] because Java drops trailing
		// empty strings, so only the amount field is set. "=b" splits to ["", "b"].
		if(StringUtils.isNotEmpty(relation) && relation.contains("=")){
			String[] fields = relation.split("=");
			getModel().setValue("amtentryfield",fields[0]);
			if(fields.length >= 2){
				getModel().setValue("relateentryfield",fields[1]);
			}
		}

	}

	private List<ComboItem> initDownList(String billType,String entry) {
		return VchTemplateEntryRelationUtils.buildFieldDownList(billType, entry, 0, null, null);
	}


	@Override
	public void click(EventObject evt) {
		super.click(evt);
		String key = ((Control) evt.getSource()).getKey();
		if (key.equals("btnok")) {
			returnData();
		}
	}

	/**
	 * 返回数据
	 */
	private void returnData(){

		String amtEntryField = (String) getModel().getValue("amtentryfield");
		String relateEntryField = (String) getModel().getValue("relateentryfield");

		// The exception shows its message and leaves the form open, so nothing is returned.
		if(StringUtils.isEmpty(amtEntryField)){
			throw new KDBizException(ResManager.loadKDString("金额所在分录体关联字段不能为空。", "VchTemplateEntryRelationConfigEdit_1", "fi-ai-formplugin", new Object[0]));
		}
		if(StringUtils.isEmpty(relateEntryField)){
			throw new KDBizException(ResManager.loadKDString("关联分录体关联字段不能为空。", "VchTemplateEntryRelationConfigEdit_2", "fi-ai-formplugin", new Object[0]));
		}

		// Mirrors the split done on load; a field key that itself contains "=" would not be
		// restored the same way when the form is reopened.
		String relation = amtEntryField + "=" + relateEntryField;
		getView().returnDataToParent(relation);
		this.getView().close();
	}



	/**
	 * Both overrides only delegate to the base class and add no behaviour.
	 */
	@Override
	public void itemClick(ItemClickEvent evt) {
		super.itemClick(evt);
	}

	@Override
	public void propertyChanged(PropertyChangedArgs e) {
		super.propertyChanged(e);
	}

}
