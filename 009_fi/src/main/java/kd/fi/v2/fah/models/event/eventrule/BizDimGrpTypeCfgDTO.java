/*
 * Holds a dimension group's dimension list and its custom configurations, and derives an
 * org-to-configuration index from the configurations. The index is built lazily by
 * getCustOrgLookupIdx or on demand by buildCustOrgLookupIdx. It is left out of both Java
 * serialization and fastjson output, so a copy read back rebuilds it on first use.
 */
package kd.fi.v2.fah.models.event.eventrule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 业务维度组运行时配置 (fah_biz_dim_combine): the group's dimensions in seq order, and its custom
 * configurations with the orgs they apply to. Iterates over the dimensions.
 */
public class BizDimGrpTypeCfgDTO implements Iterable<BizDimGrpItemDTO>, Serializable {
    private Long id;
    private String number;
    private String name;
    private Long masterId;
    private boolean sysReserved;
    /**
     * Boxed, so unlike sysReserved it can be null when never set.
     */
    private Boolean enable;
    /**
     * Items come back in the order they were added, so callers add them in seq order. setItems
     * replaces the whole list.
     */
    private List<BizDimGrpItemDTO> items = new ArrayList<>();
    private ArrayList<BizDimTypeCustomCfgDTO> customCfgDTOS = new ArrayList<>();

    /** org id -> its custom configuration; built from customCfgDTOS. */
    private transient Map<Long, BizDimTypeCustomCfgDTO> custOrgLookupIdx;

    public BizDimGrpTypeCfgDTO() {
    }

    public BizDimGrpTypeCfgDTO(Long id, String number, String name) {
        this.id = id;
        this.number = number;
        this.name = name;
    }

    public void add(BizDimGrpItemDTO item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    @Override
    public Iterator<BizDimGrpItemDTO> iterator() {
        return items.iterator();
    }

    /** Indexes the custom configurations by each org they match; a later configuration wins for an org. */
    public void buildCustOrgLookupIdx() {
        // Each call replaces the old map with a fresh one. With configurations for orgs {1, 2} and
        // then {2}, org 1 maps to the first and org 2 to the second. A configuration whose
        // matchOrgIds is null is skipped.
        Map<Long, BizDimTypeCustomCfgDTO> idx = new HashMap<>();
        for (BizDimTypeCustomCfgDTO cfg : customCfgDTOS) {
            if (cfg.getMatchOrgIds() != null) {
                for (Long orgId : cfg.getMatchOrgIds()) {
                    idx.put(orgId, cfg);
                }
            }
        }
        custOrgLookupIdx = idx;
    }

    /** org id -> custom configuration (org 0 holds the default); built on first use. */
    @JSONField(serialize = false)
    public Map<Long, BizDimTypeCustomCfgDTO> getCustOrgLookupIdx() {
        // The index is built only once. After customCfgDTOS or its org sets change, call
        // buildCustOrgLookupIdx again, because setCustomCfgDTOS does not reset it.
        if (custOrgLookupIdx == null) {
            buildCustOrgLookupIdx();
        }
        return custOrgLookupIdx;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getMasterId() {
        return masterId;
    }

    public void setMasterId(Long masterId) {
        this.masterId = masterId;
    }

    public boolean isSysReserved() {
        return sysReserved;
    }

    public void setSysReserved(boolean sysReserved) {
        this.sysReserved = sysReserved;
    }

    /**
     * Returns the live list, the same one used by add and iterator.
     */
    public List<BizDimGrpItemDTO> getItems() {
        return items;
    }

    public void setItems(List<BizDimGrpItemDTO> items) {
        this.items = items;
    }

    public ArrayList<BizDimTypeCustomCfgDTO> getCustomCfgDTOS() {
        return customCfgDTOS;
    }

    public void setCustomCfgDTOS(ArrayList<BizDimTypeCustomCfgDTO> customCfgDTOS) {
        this.customCfgDTOS = customCfgDTOS;
    }
}
