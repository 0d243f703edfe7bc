/*
 * Same shape as the date column but with date-time field, property and edit types. The element
 * name serves as field id, field key, property name and control key, and parentName ties the
 * control to its entry. isMustInput goes onto both field and property. Unlike the check-box
 * column, neither the field nor the property is given a default value.
 */
package kd.fi.v2.fah.element;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.EntryType;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.field.DateTimeEdit;
import kd.bos.metadata.entity.commonfield.DateTimeField;

/**
 * Date-and-time field column built at runtime; the value lives only in the entry row.
 */
public class DateTimeElement extends FieldElement {

	private static final long serialVersionUID = 1L;

	public DateTimeElement(String name, String displayName, String parentName) {
		super(name, displayName, parentName);
	}

	@Override
	protected DateTimeField _getField() {
		DateTimeField field = new DateTimeField();
		field.setId(this.name);
		field.setKey(this.name);
		field.setMustInput(this.isMustInput);
		return field;
	}

	@Override
	protected DateTimeProp _getProperty() {
		DateTimeProp dateTimeProp = new DateTimeProp();
		dateTimeProp.setName(this.name);
		dateTimeProp.setDisplayName(new LocaleString(this.displayName));
		// Not persisted; the value lives only in the entry row.
		dateTimeProp.setDbIgnore(true);
		dateTimeProp.setAlias("");
		// Mirrors the must-input flag set on the field in _getField; changing one without the
		// other would let the designer metadata and the model disagree.
		dateTimeProp.setMustInput(this.isMustInput);
		return dateTimeProp;
	}

	@Override
	public void registerEntryProp(EntryType entryType) {
		entryType.registerSimpleProperty(this._getProperty());
	}

	@Override
	public Control getControl(IFormView view) {
		DateTimeEdit dateTimeEdit = new DateTimeEdit();
		dateTimeEdit.setKey(this.name);
		dateTimeEdit.setEntryKey(this.parentName);
		dateTimeEdit.setView(view);
		dateTimeEdit.setModel(view.getModel());
		return dateTimeEdit;
	}
}
