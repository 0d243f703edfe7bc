/*
 * Describes an integer column by running DecimalElement's setup helpers on IntegerField and
 * IntegerProp, then forcing scale 0, and by returning an IntegerEdit control. Its constructors add
 * enable, alignment and visibility settings but accept no scale.
 */
package kd.fi.v2.fah.element;

import kd.bos.entity.property.IntegerProp;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.field.IntegerEdit;
import kd.bos.metadata.entity.commonfield.IntegerField;

public class IntegerElement extends DecimalElement {

	private static final long serialVersionUID = 22L;

	public IntegerElement(String name, String displayName, String parentName) {
		super(name, displayName, parentName);
	}

	public IntegerElement(String name, String displayName, String parentName, boolean isEnable, String textAlign) {
		super(name, displayName, parentName);
		this.textAlign = textAlign;
		this.isEnable = isEnable;
	}

	public IntegerElement(String name, String displayName, String parentName, boolean isEnable, String textAlign,
			boolean isVisible) {
		super(name, displayName, parentName);
		this.textAlign = textAlign;
		this.isEnable = isEnable;
		this.isVisible = isVisible;
	}

	@Override
	protected IntegerField _getField() {
		IntegerField integerField = new IntegerField();
		_updateField(integerField);
		// Must come after _updateField, which writes the inherited scale. For example, the default
		// 2 is written first and then replaced by 0 here.
		integerField.setScale(0);

		return integerField;
	}

	@Override
	protected IntegerProp _getProperty() {
		IntegerProp integerProp = new IntegerProp();
		_updateProp(integerProp);
		// Forces whole numbers on the runtime property as well. _updateProp sets no scale of its
		// own.
		integerProp.setScale(0);
		return integerProp;
	}

	@Override
	public Control getControl(IFormView view) {
		IntegerEdit integerEdit = new IntegerEdit();
		integerEdit.setKey(this.name);
		integerEdit.setEntryKey(this.parentName);
		integerEdit.setView(view);
		integerEdit.setModel(view.getModel());
		return integerEdit;
	}
}
