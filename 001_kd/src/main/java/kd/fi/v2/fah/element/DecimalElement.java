/*
 * Describes a decimal column and builds a DecimalField, a DecimalProp and a DecimalEdit control
 * under the same name. The setup is split into the package-level helpers _updateField and
 * _updateProp. IntegerElement reuses them on its own field and property types and then changes the
 * scale.
 */
package kd.fi.v2.fah.element;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.EntryType;
import kd.bos.entity.property.DecimalProp;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.field.DecimalEdit;
import kd.bos.metadata.entity.commonfield.DecimalField;

public class DecimalElement extends FieldElement {
	private static final long serialVersionUID = 22L;
	/**
	 * Decimal places written to the designer field. Defaults to 2 unless the four-argument
	 * constructor sets it.
	 */
	private int scale = 2;

	public DecimalElement(String name, String displayName, String parentName) {
		super(name, displayName, parentName);
	}

	public DecimalElement(String name, String displayName, String parentName, int scale) {
		super(name, displayName, parentName);
		this.scale = scale;
	}

	@Override
	protected DecimalField _getField() {
		DecimalField decimal = new DecimalField();
		_updateField(decimal);
		return decimal;
	}

	void _updateField(DecimalField decimal) {
		decimal.setId(this.name);
		decimal.setKey(this.name);
		decimal.setUseRegion(true);
		// The same data scope string is set on the property in _updateProp, so designer and
		// runtime use one range.
		decimal.setDataScope("[0,]");
		decimal.setZeroShow(true);
		decimal.setScale(this.scale);
	}

	@Override
	protected DecimalProp _getProperty() {
		DecimalProp decimal = new DecimalProp();
		_updateProp(decimal);
		return decimal;
	}

	@Override
	public void registerEntryProp(EntryType entryType) {
		DecimalProp decimal = this._getProperty();
		entryType.registerSimpleProperty(decimal);
	}

	void _updateProp(DecimalProp decimal) {
		decimal.setName(this.name);
		decimal.setDbIgnore(true);
		decimal.setAlias("");
		decimal.setZeroShow(true);
		decimal.setDisplayName(new LocaleString(this.displayName));
		decimal.setDbType(0);
		decimal.setDataScope("[0,]");
	}

	@Override
	public Control getControl(IFormView view) {
		DecimalEdit decimalEdit = new DecimalEdit();
		decimalEdit.setKey(this.name);
		decimalEdit.setEntryKey(this.parentName);
		decimalEdit.setView(view);
		decimalEdit.setModel(view.getModel());
		return decimalEdit;
	}
}
