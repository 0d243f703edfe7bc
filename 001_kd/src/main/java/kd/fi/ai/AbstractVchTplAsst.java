/*
 * Declares the contract every template assist object keeps. Implementations hold the assist item
 * maps, the factor sources and the flex mapping behind getter and setter pairs. They derive the
 * assist type id set and a short text from those item maps. Because the base is Serializable,
 * every implementation and the field types it holds must serialize too.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * 凭证模板核算维度对象的公共定义: the assist item maps, the factor sources of the assist
 * dimensions and the flex mapping of one template entry (VchTplAsst, VchTplMainAsst).
 */
public abstract class AbstractVchTplAsst implements Serializable {

    private static final long serialVersionUID = 3630514410528813310L;

    public abstract List<AbstractVchTplItemMap> getItemClassMaps();

    public abstract void setItemClassMaps(List<AbstractVchTplItemMap> itemClassMaps);

    public abstract List<VchTplAsstDimFactorSource> getAsstFactors();

    public abstract void setAsstFactors(List<VchTplAsstDimFactorSource> asstFactors);

    /** Distinct assist type ids of the item maps. */
    public abstract Set<String> getAllItemID();

    /** Short display text of the assist types. */
    public abstract String getDesc();

    public abstract VchFlexMappingItem getFlexMappingItem();

    public abstract void setFlexMappingItem(VchFlexMappingItem flexMappingItem);
}
