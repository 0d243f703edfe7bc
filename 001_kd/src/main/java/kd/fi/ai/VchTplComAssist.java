/*
 * Keeps the list of common assistant entries and renders them as one text; entries come in through
 * addItemClass or by replacing the whole list with the setter.
 */
package kd.fi.ai;

import java.beans.Transient;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class VchTplComAssist implements Serializable {
	private static final long serialVersionUID = 2118587285162902313L;

	private List<VchComAssistEntryInfo> itemClassMaps = new ArrayList();

	@CollectionPropertyAttribute(collectionItemPropertyType = VchComAssistEntryInfo.class)
	public List<VchComAssistEntryInfo> getItemClassMaps() {
		return itemClassMaps;
	}

	public void setItemClassMaps(List<VchComAssistEntryInfo> itemClassMaps) {
		this.itemClassMaps = itemClassMaps;
	}

	public void addItemClass(VchComAssistEntryInfo vca) {
		this.itemClassMaps.add(vca);
	}

	/**
	 * Marked transient with the java.beans annotation and given no property attribute, so it is
	 * computed on each call, not stored.
	 */
	@Transient
	public String getDesc() {
		StringBuilder sbf = new StringBuilder();
		// Each entry becomes "{name:value}", with the value picked by its type: "1" uses
		// getComAssistdesc, "2" getComAssistItemdesc, "3" getExpdesc, and any other type gives
		// "{name:}". An empty list yields "".
		for (VchComAssistEntryInfo vca : this.itemClassMaps) {
			sbf.append("{");
			sbf.append(vca.getComAssist().getComassistname());
			sbf.append(":");
			String type = vca.getType();
			if (type.equals("1"))
				sbf.append(vca.getComAssistdesc());
			else if (type.equals("2"))
				sbf.append(vca.getComAssistItemdesc());
			else if (type.equals("3"))
				sbf.append(vca.getExpdesc());
			sbf.append("}");
		}

		return sbf.toString();
	}
}
