/*
 * Holds the item-class maps of business assist accounting as one collection property of
 * AbstractVchTplItemMap elements.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 业务辅助核算对象
 *
 */
@SdkDeprecated
public class VchTplBizAssists implements Serializable {
	private static final long serialVersionUID = -468380639216831581L;

    /**
     * Starts as an empty ArrayList; the setter stores the passed list itself, so later changes to
     * that list show here.
     */
    private List<AbstractVchTplItemMap> itemClassMaps = new ArrayList<>();

	@CollectionPropertyAttribute(collectionItemPropertyType = AbstractVchTplItemMap.class)
    public List<AbstractVchTplItemMap> getItemClassMaps() {
        return itemClassMaps;
    }

    public void setItemClassMaps(List<AbstractVchTplItemMap> itemClassMaps) {
        this.itemClassMaps = itemClassMaps;
    }
}
