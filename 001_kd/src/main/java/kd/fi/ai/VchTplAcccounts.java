/*
 * Serializable list of account rows; the collection attribute tells the data-entity framework to
 * read each item as a VchTplAccount. setItems keeps the given list itself rather than a copy.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

public class VchTplAcccounts implements Serializable {
    private static final long serialVersionUID = 4536038202315669757L;

    private List<VchTplAccount> items = new ArrayList<>(); // 表格数据

    @CollectionPropertyAttribute(collectionItemPropertyType = VchTplAccount.class)
    @SdkDeprecated
    public List<VchTplAccount> getItems() {
        return this.items;
    }

    public void setItems(List<VchTplAccount> items) {
        this.items = items;
    }
}
