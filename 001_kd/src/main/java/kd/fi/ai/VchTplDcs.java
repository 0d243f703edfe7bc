/*
 * Wraps the list of VchTplDc entries as one collection property; the list starts empty, and the
 * setter replaces it with the given reference.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class VchTplDcs implements Serializable {

	private static final long serialVersionUID = 4536038202315669757L;

	private List<VchTplDc> items = new ArrayList();

	@CollectionPropertyAttribute(collectionItemPropertyType = VchTplDc.class)
	public List<VchTplDc> getItems() {
		return items;
	}

	public void setItems(List<VchTplDc> items) {
		this.items = items;
	}
}
