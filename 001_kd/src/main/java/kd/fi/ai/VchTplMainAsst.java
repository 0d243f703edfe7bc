/*
 * Main-subject accounting dimension settings: a list of dimension item maps, a list of dimension
 * factor sources, and a flex mapping item, each non-null by default. getAllItemID collects the
 * distinct itemClass values. getDesc builds a short label by loading the dimension type records
 * for those ids in one cached batch. It then joins their names in list order.
 */
package kd.fi.ai;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class VchTplMainAsst extends AbstractVchTplAsst implements Serializable {
    private static final Log log = LogFactory.getLog(VchTplMainAsst.class);
    private static final long serialVersionUID = -7369485222716636504L;

    private List<AbstractVchTplItemMap> itemClassMaps = new ArrayList<AbstractVchTplItemMap>();

    private List<VchTplAsstDimFactorSource> asstFactors = new ArrayList<VchTplAsstDimFactorSource>();

    private VchFlexMappingItem flexMappingItem = new VchFlexMappingItem();

    /**
     * 核算维度配置
     *
     * @return List<AbstractVchTplItemMap> 核算维度配置
     */
    @Override
    @CollectionPropertyAttribute(collectionItemPropertyType = AbstractVchTplItemMap.class)
    public List<AbstractVchTplItemMap> getItemClassMaps() {
        return itemClassMaps;
    }

    @Override
    public void setItemClassMaps(List<AbstractVchTplItemMap> itemClassMaps) {
        this.itemClassMaps = itemClassMaps;
    }

    @Override
    @CollectionPropertyAttribute(collectionItemPropertyType = VchTplAsstDimFactorSource.class)
    public List<VchTplAsstDimFactorSource> getAsstFactors() {
        return asstFactors;
    }

    @Override
    public void setAsstFactors(List<VchTplAsstDimFactorSource> asstFactors) {
        this.asstFactors = asstFactors;
    }

    @Override
    @JsonIgnore
    public Set<String> getAllItemID() {
        // A set, so two maps that share an itemClass give one id.
        Set<String> ids = new HashSet<>(itemClassMaps.size());
        for (AbstractVchTplItemMap m : itemClassMaps)
            ids.add(m.getItemClass());
        return ids;
    }

    @Override
    @JsonIgnore
    public String getDesc() {
        // Ids are converted to long and deduplicated before one loadFromCache call on
        // bd_asstacttype. A map whose record is not found falls back to its stored item name and
        // is logged. Names are joined with "/", the trailing "/" is removed, and anything over 15
        // characters is cut to 15 plus "..". Example: names 客户 and 部门 give "客户/部门". An empty list
        // gives "".
        StringBuilder s = new StringBuilder();
        Object[] ids = itemClassMaps.stream().map(o -> ObjectConverterFactory.getLong(o.getItemClass())).distinct().toArray();
        Map<Object, DynamicObject> nameMap = BusinessDataServiceHelper.loadFromCache(ids, "bd_asstacttype");
        for (AbstractVchTplItemMap itemMap : itemClassMaps) {
            DynamicObject asst = nameMap.get(ObjectConverterFactory.getLong(itemMap.getItemClass()));
            String name;
            if (asst == null) {
                name = itemMap.getItemName();
                log.info("核算维度被删除，id：{}, 值来源：{}, 名称：{}", itemMap.getItemClass(), itemMap.getItemNumber(), itemMap.getItemName());
            } else {
                name = asst.getString("name");
            }
            s.append(name).append("/");
        }
        if (s.length() > 0 && '/' == s.charAt(s.length() - 1))
            s.deleteCharAt(s.length() - 1);
        if (s.length() > 15)
            return s.substring(0, 15) + "..";
        return s.toString();
    }

    @Override
    @ComplexPropertyAttribute
    public VchFlexMappingItem getFlexMappingItem() {
        return this.flexMappingItem;
    }

    @Override
    public void setFlexMappingItem(VchFlexMappingItem flexMappingItem) {
        this.flexMappingItem = flexMappingItem;
    }
}
