/*
 * Implements the assist-dimension part of a voucher template on top of AbstractVchTplAsst. It
 * keeps a list of item-class maps, a list of dimension factor sources and a flex mapping item.
 * getAllItemID collects the item-class IDs. getDesc loads the matching bd_asstacttype records from
 * cache and builds a short slash-separated label. JsonIgnore keeps both of these derived values
 * out of JSON output.
 */
package kd.fi.ai;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 凭证模板核算维度对象
 *
 */
public class VchTplAsst extends AbstractVchTplAsst implements Serializable {

    private static final long serialVersionUID = -7369485222716636504L;

    @Override
    @CollectionPropertyAttribute(collectionItemPropertyType = AbstractVchTplItemMap.class)
    @SdkDeprecated
    public List<AbstractVchTplItemMap> getItemClassMaps() {
        return itemClassMaps;
    }

    @Override
    public void setItemClassMaps(List<AbstractVchTplItemMap> itemClassMaps) {
        this.itemClassMaps = itemClassMaps;
    }

    @Override
    @CollectionPropertyAttribute(collectionItemPropertyType = VchTplAsstDimFactorSource.class)
    @SdkDeprecated
    public List<VchTplAsstDimFactorSource> getAsstFactors() {
        return asstFactors;
    }

    /**
     * Both lists start empty, and their setters store the passed list itself.
     */
    private List<AbstractVchTplItemMap> itemClassMaps = new ArrayList<>();
    private List<VchTplAsstDimFactorSource> asstFactors = new ArrayList<>();

    @Override
    public void setAsstFactors(List<VchTplAsstDimFactorSource> asstFactors) {
        this.asstFactors = asstFactors;
    }

    @Override
    @JsonIgnore
    public Set<String> getAllItemID() {
        // The HashSet drops duplicate item classes, so the result can be smaller than
        // itemClassMaps.
        Set<String> ids = new HashSet<>(itemClassMaps.size());
        for (AbstractVchTplItemMap m : itemClassMaps) {
            ids.add(m.getItemClass());
        }
        return ids;
    }

    @Override
    @JsonIgnore
    public String getDesc() {
        StringBuilder s = new StringBuilder();
        // Item-class strings are converted to Long and collected into a set, so the cache is
        // queried once for all distinct IDs.
        Set<Long> pks = itemClassMaps.stream().map(o -> ObjectConverterFactory.getLong(o.getItemClass()))
                .collect(Collectors.toSet());

        Map<Object, DynamicObject> nameMap = BusinessDataServiceHelper.loadFromCache(pks.toArray(),
                "bd_asstacttype");

        for (AbstractVchTplItemMap itemMap : itemClassMaps) {
            // Looked up with the same Long conversion. A map with no loaded record adds nothing,
            // and names keep the order of itemClassMaps.
            DynamicObject obj = nameMap.get(ObjectConverterFactory.getLong(itemMap.getItemClass()));
            if (obj != null) {
                String name = obj.getString("name");
                s.append(name);
                s.append('/');
            }
        }
        // Drops the trailing separator, e.g. "A/B/" becomes "A/B"; an empty label stays empty.
        if (s.length() > 0 && '/' == s.charAt(s.length() - 1)) {
            s.deleteCharAt(s.length() - 1);
        }
        // Labels longer than 15 characters are cut to their first 15 plus "..", so a 20-character
        // label comes back as 17 characters.
        if (s.length() > 15) {
            return s.substring(0, 15) + "..";
        }

        return s.toString();
    }

    private VchFlexMappingItem flexMappingItem = new VchFlexMappingItem();

    @Override
    @ComplexPropertyAttribute
    public VchFlexMappingItem getFlexMappingItem() {
        return flexMappingItem;
    }

    @Override
    public void setFlexMappingItem(VchFlexMappingItem flexMappingItem) {
        this.flexMappingItem = flexMappingItem;
    }

}
