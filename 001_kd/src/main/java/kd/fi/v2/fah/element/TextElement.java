/*
 * Describes a single-language text column and builds its TextField, TextProp and TextEdit control
 * from the same name. Each builder creates new objects on every call, so setMaxLenth and
 * setEditStyle affect only calls made after them. maxLenth limits the runtime property, while
 * editStyle goes only to the designer field.
 */
package kd.fi.v2.fah.element;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntryType;
import kd.bos.entity.property.TextProp;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.field.TextEdit;
import kd.bos.metadata.entity.commonfield.TextField;

/**
 * 简单字段类型
 */
public class TextElement extends FieldElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to 50. The constructors that take maxLenth, or setMaxLenth, replace it.
	 */
	int maxLenth = 50;
	/**
	 * Defaults to 0 and is read only by _getField.
	 */
	int editStyle = 0;

	public TextElement(String name, String displayName, String parentName) {
		super(name, displayName, parentName);
	}

	public TextElement(String name, String displayName, String parentName, int editStyle) {
		super(name, displayName, parentName);
		this.editStyle = editStyle;
	}

	public TextElement(String name, String displayName, String parentName, boolean isEnable) {
		super(name, displayName, parentName);
		this.isEnable = isEnable;
	}

	public TextElement(String name, String displayName, String parentName, boolean isMustInput, int maxLenth) {
		super(name, displayName, parentName);
		this.isMustInput = isMustInput;
		this.maxLenth = maxLenth;
	}

	public TextElement(String name, String displayName, String parentName, boolean isMustInput, int maxLenth,
			int editStyle) {
		super(name, displayName, parentName);
		this.isMustInput = isMustInput;
		this.maxLenth = maxLenth;
		this.editStyle = editStyle;
	}

	public int getMaxLenth() {
		return maxLenth;
	}

	public void setMaxLenth(int maxLenth) {
		this.maxLenth = maxLenth;
	}

	public int getEditStyle() {
		return editStyle;
	}

	public void setEditStyle(int editStyle) {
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
		// The cast holds because _getProperty always builds a TextProp.
		TextProp textProp = (TextProp) this._getProperty();
		entryType.registerSimpleProperty(textProp);
	}

	@Override
	protected TextField _getField() {
		TextField field = new TextField();
		field.setId(this.name);
		field.setKey(this.name);
		field.setMustInput(this.isMustInput);
		field.setDefValue("");
		field.setEditStyle(this.editStyle);

		return field;
	}

	@Override
	protected DynamicProperty _getProperty() {
		TextProp textProp = new TextProp();
		// The property always takes the element name as it stands, unlike a MuliLangTextElement
		// built from a template.
		textProp.setName(this.name);
		textProp.setDisplayName(new LocaleString(this.displayName));
		textProp.setDbIgnore(true);
		textProp.setAlias("");
		textProp.setMustInput(this.isMustInput);
		textProp.setMaxLenth(this.maxLenth);
		// Only the upper limit differs between elements; the lower limit is always 0.
		textProp.setMinLenth(0);
		return textProp;
	}
}
