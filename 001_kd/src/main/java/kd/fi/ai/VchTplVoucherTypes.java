/*
 * A serializable wrapper around a list of voucher group entries; the collection attribute declares
 * VchTplVoucherType as the element type.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class VchTplVoucherTypes implements Serializable {

    private static final long serialVersionUID = 5405440988513514209L;

    /**
     * Starts as an empty list, so getItems returns non-null unless setItems is given null.
     */
    private List<VchTplVoucherType> items = new ArrayList<VchTplVoucherType>();

    @CollectionPropertyAttribute(collectionItemPropertyType = VchTplVoucherType.class)
    public List<VchTplVoucherType> getItems() {
        return items;
    }

    public void setItems(List<VchTplVoucherType> items) {
        this.items = items;
    }

}
