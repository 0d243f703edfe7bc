/*
 * Edit form plugin for the log report. It shows each entry row's online document as a combo choice
 * and opens that document's link when its cell hyperlink is clicked.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.ai.builder.VoucherOnlineDocument;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 日志报表功能单据界面插件
 *
 */
public class BuildReportEdit extends AbstractFormPlugin implements HyperLinkClickListener {

	/**
	 * Registers this plugin on the entryentity grid so that hyperLinkClick receives clicks on its
	 * cells.
	 */
	public void registerListener(EventObject e) {
		super.registerListener(e);
		EntryGrid entryGrid = (EntryGrid) getView().getControl("entryentity");
		entryGrid.addHyperClickListener(this);
	}

	@Override
	public void beforeClosed(BeforeClosedEvent e) {
		// Turns off the unsaved-changes check, so the value rewrites made in afterBindData do not
		// cause a prompt on close.
		e.setCheckDataChange(false);
		super.beforeClosed(e);
	}

	@Override
	public void afterBindData(EventObject e) {
		super.afterBindData(e);
		((ComboEdit)this.getControl("onlinedoc")).setComboItems(VoucherOnlineDocument.getComboItems());
		DynamicObjectCollection entryEntity=(DynamicObjectCollection)getModel().getValue("entryentity");
		int i=0;
		for(DynamicObject dyo:entryEntity){
			String onlineDoc=dyo.getString("onlinedoc");
			// A null value becomes the value of the NONE item, and other values are trimmed. The
			// counter i keeps each write on the row being read.
			getModel().setValue("onlinedoc",onlineDoc==null? VoucherOnlineDocument.NONE.getValue() :onlineDoc.trim(),i);
			i++;
		}
	}

	@Override
	public void hyperLinkClick(HyperLinkClickEvent hyperLinkClickEvent) {
		String fieldName=hyperLinkClickEvent.getFieldName();
		// Only the onlinedoc column is handled, and an empty link opens nothing.
		if("onlinedoc".equals(fieldName)){
			String onlineDoc=(String)getModel().getValue("onlinedoc",hyperLinkClickEvent.getRowIndex());
			String link = VoucherOnlineDocument.getByValue(onlineDoc).getLink();
			if (StringUtils.isNotEmpty(link)) {
				getView().openUrl(link);
			}
		}
	}
}
