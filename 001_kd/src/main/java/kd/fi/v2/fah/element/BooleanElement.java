/*
 * Describes one check-box column of a runtime entry in three forms that share one key: the
 * designer field from _getField, the data property that registerEntryProp adds to the entry type,
 * and the CheckBoxEdit that getControl binds to a view. The element name serves as field id, field
 * key, property name and control key, while parentName ties the control to its entry. The property
 * and the control only meet on the same column because both take these names from the same
 * element.
 */
package kd.fi.v2.fah.element;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.EntryType;
import kd.bos.entity.property.BooleanProp;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.field.CheckBoxEdit;
import kd.bos.metadata.entity.commonfield.CheckBoxField;

/**
 * Check box column built at runtime, false by default; the value lives only in the entry row.
 */
public class BooleanElement extends FieldElement {

	private static final long serialVersionUID = 1L;

	public BooleanElement(String name, String displayName, String parentName) {
		super(name, displayName, parentName);
	}

	@Override
	protected CheckBoxField _getField() {
		CheckBoxField field = new CheckBoxField();
		field.setId(this.name);
		field.setKey(this.name);
		// Kept equal to the property default set in _getProperty, so the designer field and the
		// model both start a row unticked.
		field.setDefValue("false");
		return field;
	}

	@Override
	protected BooleanProp _getProperty() {
		BooleanProp booleanProp = new BooleanProp();
		booleanProp.setName(this.name);
		booleanProp.setDisplayName(new LocaleString(this.displayName));
		// Not persisted; the value lives only in the entry row.
		booleanProp.setDbIgnore(true);
		booleanProp.setAlias("");
		booleanProp.setDefValue("false");
		return booleanProp;
	}

	@Override
	public void registerEntryProp(EntryType entryType) {
		entryType.registerSimpleProperty(this._getProperty());
	}

	@Override
	public Control getControl(IFormView view) {
		CheckBoxEdit checkBoxEdit = new CheckBoxEdit();
		checkBoxEdit.setKey(this.name);
		checkBoxEdit.setEntryKey(this.parentName);
		checkBoxEdit.setView(view);
		checkBoxEdit.setModel(view.getModel());
		return checkBoxEdit;
	}
}
