/*
 * Root of the runtime form elements: it holds the key and display flags shared by every element.
 * Each subclass must supply two steps, registering its data property on an entry type and building
 * its control for a view. Subclasses key both steps by name, so the property and the control meet
 * on the same key.
 */
package kd.fi.v2.fah.element;

import java.io.Serializable;

import kd.bos.entity.EntryType;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;

/**
 * An element of a form built at runtime (a field column or an entry). Elements are kept in the
 * page cache in serialized form, so they must stay serializable.
 */
public abstract class Element implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Key of the element on the form */
	protected String name;
	/**
	 * Both flags start true, so an element is enabled and visible unless a setter turns it off.
	 */
	protected boolean isEnable = true;
	protected boolean isVisible = true;
	/** Value-mapping side of a flex column (MappingValueType value), null for other columns */
	protected String flexFieldType;

	protected Element(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setEnable(boolean isEnable) {
		this.isEnable = isEnable;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public void setFlexFieldType(String flexFieldType) {
		this.flexFieldType = flexFieldType;
	}

	/**
	 * The runtime control of this element on the given view.
	 */
	public abstract Control getControl(IFormView view);

	/**
	 * Registers the data properties of this element on the entry type, so the model can hold its values.
	 */
	public abstract void registerEntryProp(EntryType entryType);
}
