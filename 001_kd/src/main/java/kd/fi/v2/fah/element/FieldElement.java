/*
 * Adds to Element what a field column needs: display name, owning entry key, must-input and
 * alignment settings, and an appearance object made on demand. Subclasses turn these into a
 * designer field and a data property through the two abstract methods. The second constructor lets
 * callers also fix the must-input and enable state at creation.
 */
package kd.fi.v2.fah.element;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.metadata.entity.commonfield.Field;
import kd.bos.metadata.form.control.FieldAp;

/**
 * A field column of an entry built at runtime: gives the designer field (_getField), the data
 * property (_getProperty) and the control of the column.
 */
public abstract class FieldElement extends Element {

	private static final long serialVersionUID = 1L;

	protected String displayName;
	/** Key of the entry that holds the field */
	protected String parentName;
	protected boolean isMustInput = false;
	/** Text alignment of the column, null for the default */
	protected String textAlign;
	/** Appearance of the column (e.g. its display format), created on first use and kept with the element */
	protected FieldAp fieldAp;

	public FieldElement(String name, String displayName, String parentName) {
		super(name);
		this.displayName = displayName;
		this.parentName = parentName;
	}

	public FieldElement(String name, String displayName, String parentName, boolean isMustInput, boolean isEnable) {
		this(name, displayName, parentName);
		this.isMustInput = isMustInput;
		this.isEnable = isEnable;
	}

	/**
	 * The appearance of the column; changes made to it (such as a display format) are kept with
	 * the element.
	 */
	public FieldAp getFieldAp() {
		// Created once and then reused, so a format set on the returned object survives later
		// calls; id and key use the name, matching the field and the property.
		if (fieldAp == null) {
			fieldAp = new FieldAp();
			fieldAp.setId(name);
			fieldAp.setKey(name);
			fieldAp.setName(new LocaleString(displayName));
		}
		return fieldAp;
	}

	protected abstract Field _getField();

	protected abstract DynamicProperty _getProperty();
}
