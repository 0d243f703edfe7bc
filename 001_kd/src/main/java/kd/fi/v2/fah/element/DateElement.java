/*
 * Supplies a date column of a runtime entry as a designer field, an unpersisted data property and
 * a DateEdit control, all keyed by the element name. The must-input flag, which can be set through
 * the longer FieldElement constructor, is copied onto both field and property. A required column
 * is therefore marked the same way in the designer metadata and in the model.
 */
package kd.fi.v2.fah.element;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.EntryType;
import kd.bos.entity.property.DateProp;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.field.DateEdit;
import kd.bos.metadata.entity.commonfield.DateField;

/**
 * Date field column (no time part) built at runtime; the value lives only in the entry row.
 */
public class DateElement extends FieldElement {

	private static final long serialVersionUID = 1L;

	public DateElement(String name, String displayName, String parentName) {
		super(name, displayName, parentName);
	}

	@Override
	protected DateField _getField() {
		DateField field = new DateField();
		field.setId(this.name);
		field.setKey(this.name);
		field.setMustInput(this.isMustInput);
		return field;
	}

	@Override
	protected DateProp _getProperty() {
		DateProp dateProp = new DateProp();
		dateProp.setName(this.name);
		dateProp.setDisplayName(new LocaleString(this.displayName));
		// Not persisted; the value lives only in the entry row.
		dateProp.setDbIgnore(true);
		dateProp.setAlias("");
		dateProp.setMustInput(this.isMustInput);
		return dateProp;
	}

	@Override
	public void registerEntryProp(EntryType entryType) {
		entryType.registerSimpleProperty(this._getProperty());
	}

	@Override
	public Control getControl(IFormView view) {
		// A new control is made on every call and bound to the view and its model; its key and
		// entry key must match the names the property was registered under.
		DateEdit dateEdit = new DateEdit();
		dateEdit.setKey(this.name);
		dateEdit.setEntryKey(this.parentName);
		dateEdit.setView(view);
		dateEdit.setModel(view.getModel());
		return dateEdit;
	}
}
