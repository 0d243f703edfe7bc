/*
 * Drives a dialog with a dimension type field and five multi-select base data fields, base0 to
 * base4; only the field matching the chosen type is shown. Choosing a type swaps the visible
 * field, and the OK button returns the picked records to the parent form as JSON before the dialog
 * closes.
 */
package kd.fi.vla.formplugin;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.control.Control;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.v2.fah.utils.StringUtils;

public class FahVlaMulBasedataEdit extends AbstractFormPlugin {
	@Override
	public void initialize() {
		super.initialize();
		// The page cache flag makes the initial hide run once per page, so later initialize calls
		// keep the visibility that propertyChanged set.
		String firstInitData = this.getPageCache().get("firstinitdata");
		if (StringUtils.isBlank(firstInitData)) {
			this.getView().setVisible(Boolean.valueOf(false),
					new String[] { "base0", "base1", "base2", "base3", "base4" });
			this.getPageCache().put("firstinitdata", "false");
		}
	}

	@Override
	public void registerListener(EventObject e) {
		super.registerListener(e);
		this.addClickListeners(new String[] { "btn_ok" });
	}

	@Override
	public void click(EventObject evt) {
		super.click(evt);
		Control ctlSource = (Control) evt.getSource();
		// The view closes for any clicked source, but data is returned only when both a type and a
		// field value are present.
		if (ctlSource.getKey().equals("btn_ok")) {
			Object dimtype = this.getModel().getValue("dimtype");
			if (dimtype != null) {
				// The type value is appended to the field prefix; a type of 3 reads base3.
				Object value = this.getModel().getValue("base" + dimtype);
				if (value != null) {
					DynamicObjectCollection dataCol = (DynamicObjectCollection) value;
					Map<Long, Object> baseDataIds = new HashMap<Long, Object>(dataCol.size());
					for (DynamicObject data : dataCol) {
						// The map is keyed by record id, so a duplicate id keeps the last name
						// read.
						baseDataIds.put(data.getLong("fbasedataid.id"),
								data.getLocaleString("fbasedataid.name").getLocaleValue());
					}
					Map<String, Object> returnData = new HashMap<String, Object>(2);
					returnData.put("dimtype", dimtype);
					// Basedata is a JSON string nested inside the outer JSON, for example
					// {"dimtype":2,"basedata":"{\"101\":\"Cash\"}"}, so the parent has to decode
					// it twice.
					returnData.put("basedata", SerializationUtils.toJsonString(baseDataIds));
					this.getView().returnDataToParent(SerializationUtils.toJsonString(returnData));
				}
			}
		}
		this.getView().close();
	}

	@Override
	public void propertyChanged(PropertyChangedArgs e) {
		super.propertyChanged(e);
		String propName = e.getProperty().getName();
		// Only the first entry of the change set is read.
		ChangeData data = e.getChangeSet()[0];
		if ("dimtype".equals(propName)) {
			this.getView().setVisible(Boolean.valueOf(false),
					new String[] { "base0", "base1", "base2", "base3", "base4" });
			Object newValue = data.getNewValue();
			// A null type leaves all five fields hidden.
			if (newValue != null) {
				this.getView().setVisible(Boolean.valueOf(true), new String[] { "base" + newValue });
			}
		}
	}
}
