/*
 * Describes a multilingual text column: a MuliLangTextField for the designer, a MuliLangTextProp
 * for the runtime entry, and a plain TextEdit control. The property is either built new or cloned
 * from a template passed to one constructor. It then receives this element's display name,
 * required flag and length limits. editStyle reaches only the field, and maxLenth only the
 * property.
 */
package kd.fi.v2.fah.element;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntryType;
import kd.bos.entity.property.MuliLangTextProp;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.field.TextEdit;
import kd.bos.metadata.entity.commonfield.MuliLangTextField;

public class MuliLangTextElement extends FieldElement {

	private static final long serialVersionUID = 1L;
	/**
	 * _getProperty clones this template. Only the constructor that takes a MuliLangTextProp sets
	 * it; with the other constructors it stays null and a new property is used.
	 */
	private MuliLangTextProp muliLangTextProp;
	/**
	 * Upper length limit written to the property, whose minimum is fixed at 0. Defaults to 50.
	 */
	int maxLenth = 50;
	/**
	 * Passed to the designer field only. Defaults to 0.
	 */
	int editStyle = 0;

	public MuliLangTextElement(String name, String displayName, String parentName) {
		super(name, displayName, parentName);
	}

	public MuliLangTextElement(String name, String displayName, String parentName, int editStyle) {
		super(name, displayName, parentName);
		this.editStyle = editStyle;
	}

	public MuliLangTextElement(String name, String displayName, String parentName, boolean isEnable) {
		super(name, displayName, parentName);
		this.isEnable = isEnable;
	}

	public MuliLangTextElement(String name, String displayName, String parentName, boolean isMustInput, int maxLenth,
			MuliLangTextProp muliLangTextProp) {
		super(name, displayName, parentName);
		this.isMustInput = isMustInput;
		this.maxLenth = maxLenth;
		this.muliLangTextProp = muliLangTextProp;
	}

	public MuliLangTextElement(String name, String displayName, String parentName, boolean isMustInput, int maxLenth,
			int editStyle) {
		super(name, displayName, parentName);
		this.isMustInput = isMustInput;
		this.maxLenth = maxLenth;
		this.editStyle = editStyle;
	}

	@Override
	public Control getControl(IFormView iFormView) {
		TextEdit e = new TextEdit();
		e.setKey(this.name);
		e.setEntryKey(this.parentName);
		e.setView(iFormView);
		e.setModel(iFormView.getModel());
		return e;
	}

	@Override
	public void registerEntryProp(EntryType entryType) {
		// The cast holds on both branches of _getProperty, each of which yields a
		// MuliLangTextProp.
		MuliLangTextProp textProp = (MuliLangTextProp) this._getProperty();
		entryType.registerSimpleProperty(textProp);
	}

	@Override
	protected MuliLangTextField _getField() {
		MuliLangTextField field = new MuliLangTextField();
		field.setId(this.name);
		field.setKey(this.name);
		field.setMustInput(this.isMustInput);
		// The field's default value is always the empty string, because no constructor offers
		// another.
		field.setDefValue("");
		field.setEditStyle(this.editStyle);

		return field;
	}

	@Override
	protected DynamicProperty _getProperty() {
		MuliLangTextProp textProp;
		try {
			// The setters below act on this copy, so the template keeps its own settings and can
			// serve later calls.
			textProp = this.muliLangTextProp == null ? new MuliLangTextProp() : (MuliLangTextProp) this.muliLangTextProp.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
		// A template's property keeps whatever name the template carries, not this.name; a new one
		// takes this.name.
		if (this.muliLangTextProp == null) {
			textProp.setName(this.name);
		}
		textProp.setDisplayName(new LocaleString(this.displayName));
		textProp.setDbIgnore(true);
		textProp.setAlias("");
		textProp.setMustInput(this.isMustInput);
		textProp.setMaxLenth(this.maxLenth);
		textProp.setMinLenth(0);
		return textProp;
	}
}
