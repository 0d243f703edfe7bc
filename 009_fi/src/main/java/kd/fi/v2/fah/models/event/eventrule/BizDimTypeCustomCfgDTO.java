/*
 * Stores per-dimension enabled and required flags as two Boolean lists indexed by the dimension's
 * seq in the group, growing them on demand.
 */
package kd.fi.v2.fah.models.event.eventrule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 业务维度组的自定义配置: for the orgs it matches, which dimensions of the group (by seq) are used
 * and which are required. A dimension without a setting is neither used nor required.
 */
public class BizDimTypeCustomCfgDTO implements Serializable {
    private Long id;
    /**
     * When null, this configuration matches no org in BizDimGrpTypeCfgDTO's lookup index.
     */
    private Set<Long> matchOrgIds;
    private List<Boolean> dimEnabledValues = new ArrayList<>();
    private List<Boolean> dimRequiredValues = new ArrayList<>();

    public void setDimEnabledValue(int seq, boolean enabled) {
        set(dimEnabledValues, seq, enabled);
    }

    public boolean getDimEnabledValue(int seq) {
        return get(dimEnabledValues, seq);
    }

    public void setDimRequiredValue(int seq, boolean required) {
        set(dimRequiredValues, seq, required);
    }

    public boolean getDimRequiredValue(int seq) {
        return get(dimRequiredValues, seq);
    }

    /**
     * Pads with FALSE up to seq, so setting seq 3 on an empty list gives [false, false, false,
     * true]. A negative seq makes List.set throw IndexOutOfBoundsException.
     */
    private static void set(List<Boolean> values, int seq, boolean value) {
        while (values.size() <= seq) {
            values.add(Boolean.FALSE);
        }
        values.set(seq, value);
    }

    private static boolean get(List<Boolean> values, int seq) {
        // Out-of-range indexes, negative ones and null entries all read as false, so a list
        // shorter than the group is fine.
        return seq >= 0 && seq < values.size() && Boolean.TRUE.equals(values.get(seq));
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Set<Long> getMatchOrgIds() {
        return matchOrgIds;
    }

    public void setMatchOrgIds(Set<Long> matchOrgIds) {
        this.matchOrgIds = matchOrgIds;
    }

    public List<Boolean> getDimEnabledValues() {
        return dimEnabledValues;
    }

    public void setDimEnabledValues(List<Boolean> dimEnabledValues) {
        // Replaces the list as given, and the list set here is the one that later
        // setDimEnabledValue calls grow.
        this.dimEnabledValues = dimEnabledValues;
    }

    public List<Boolean> getDimRequiredValues() {
        return dimRequiredValues;
    }

    public void setDimRequiredValues(List<Boolean> dimRequiredValues) {
        this.dimRequiredValues = dimRequiredValues;
    }
}
