/*
 * List of per-factor sources for one flex mapping, stored as a collection property of
 * VchSingleFlexMapping items. getDesc turns the list into one line of text.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 映射方案的项: for each input factor of a flex mapping, where its value is taken from.
 */
@SdkDeprecated
public class VchFlexMappingItem implements Serializable {

    private static final long serialVersionUID = -4469120862591843557L;

    /**
     * Starts empty. setDataCol replaces the list reference, and addDataCol then appends to
     * whatever list was set last.
     */
    private List<VchSingleFlexMapping> dataCol = new ArrayList<>();

    @CollectionPropertyAttribute(collectionItemPropertyType = VchSingleFlexMapping.class)
    public List<VchSingleFlexMapping> getDataCol() {
        return dataCol;
    }

    public void setDataCol(List<VchSingleFlexMapping> dataCol) {
        this.dataCol = dataCol;
    }

    public void addDataCol(VchSingleFlexMapping data) {
        this.dataCol.add(data);
    }

    /**
     * Factor names and their sources, e.g. "客户:customer;部门:dept", for logs.
     */
    @JsonIgnore
    public String getDesc() {
        StringBuilder s = new StringBuilder();
        for (VchSingleFlexMapping m : dataCol) {
            // The separator is written only before the second and later items, so an empty list
            // gives "" and one item has no ';'.
            if (s.length() > 0) {
                s.append(';');
            }
            // The source field wins when it is non-empty; otherwise the expression's display text
            // is used. For example, name 客户 with an empty source and text "x+1" gives "客户:x+1".
            s.append(m.getMappingName()).append(':')
                    .append(m.getSourceField() != null && !m.getSourceField().isEmpty() ? m.getSourceField() : m.getMappingexpstr());
        }
        return s.toString();
    }
}
