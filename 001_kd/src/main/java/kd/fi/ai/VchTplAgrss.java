/*
 * Wraps a list of VchTplAgrs relations so it can be handled as one collection property.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 凭证模板辅助核算传递列表对象
 *
 */
@SdkDeprecated
public class VchTplAgrss implements Serializable {
    private static final long serialVersionUID = 4536038202315669757L;

    /**
     * Starts as an empty ArrayList; setItems stores the passed list itself.
     */
    private List<VchTplAgrs> items = new ArrayList<>();

    @CollectionPropertyAttribute(collectionItemPropertyType = VchTplAgrs.class)
    public List<VchTplAgrs> getItems() {
        return items;
    }

    public void setItems(List<VchTplAgrs> items) {
        this.items = items;
    }

}
