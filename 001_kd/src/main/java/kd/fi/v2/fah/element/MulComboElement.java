/*
 * Builds a multi-select combo column by reusing the single-select logic of its parent. It calls
 * the parent's field and property builders only to obtain the option list, then copies those
 * options onto multi-select types keyed by the same name. The entry type is given a MulComboProp
 * instead of the parent's property, and the control is a MulComboEdit bound to the entry
 * parentName. The default value and must-input flag come from inherited state.
 */
package kd.fi.v2.fah.element;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntryType;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.MulComboProp;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.field.MulComboEdit;
import kd.bos.metadata.entity.commonfield.ComboField;
import kd.bos.metadata.entity.commonfield.MulComboField;

/**
 * Multi-select combo column: the options are found as for ComboElement (from field refFieldNum of
 * entity entityName), but several of them can be chosen.
 */
public class MulComboElement extends ComboElement {

	private static final long serialVersionUID = 1L;

	public MulComboElement(String name, String displayName, String parentName, String entityName, String refFieldNum,
			boolean isMustInput) {
		super(name, displayName, parentName, entityName, refFieldNum, isMustInput);
	}

	@Override
	protected ComboField _getField() {
		// The single-select field finds the options; they are copied onto a multi-select field.
		ComboField comboField = super._getField();
		MulComboField field = new MulComboField();
		field.setItems(comboField.getItems());
		field.setId(this.name);
		field.setKey(this.name);
		field.setMustInput(this.isMustInput);
		field.setDefValue(this.defValue);
		return field;
	}

	@Override
	protected DynamicProperty _getProperty() {
		// The cast relies on the parent returning a ComboProp; only its combo items are kept, and
		// every other setting is rebuilt below.
		ComboProp comboProp = (ComboProp) super._getProperty();
		MulComboProp mulComboProp = new MulComboProp();
		mulComboProp.setComboItems(comboProp.getComboItems());
		mulComboProp.setName(this.name);
		mulComboProp.setDisplayName(new LocaleString(this.displayName));
		// Not persisted; the value lives only in the entry row.
		mulComboProp.setDbIgnore(true);
		mulComboProp.setAlias("");
		mulComboProp.setMustInput(this.isMustInput);
		mulComboProp.setDefValue(this.defValue);
		return mulComboProp;
	}

	@Override
	public void registerEntryProp(EntryType entryType) {
		// In this class _getProperty is declared as DynamicProperty but always builds a
		// MulComboProp, so the entry type receives the multi-select property and not the
		// single-select one.
		entryType.registerSimpleProperty((MulComboProp) this._getProperty());
	}

	@Override
	public Control getControl(IFormView iFormView) {
		MulComboEdit e = new MulComboEdit();
		e.setKey(this.name);
		e.setEntryKey(this.parentName);
		e.setView(iFormView);
		e.setModel(iFormView.getModel());
		return e;
	}
}
