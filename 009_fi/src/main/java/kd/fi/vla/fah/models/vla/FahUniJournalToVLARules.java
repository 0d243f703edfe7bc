/*
 * Keeps the VLA data rules of a unified journal posting in a map keyed by rule id. The map is
 * created lazily and filled by addVLADataRules.
 */
package kd.fi.vla.fah.models.vla;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 统一日志落账的VLA对象信息
 */
public class FahUniJournalToVLARules implements Serializable
{
    /**
     * VLA对象集合
     * key:规则ID
     * value:规则信息
     */
    protected Map<Long, FahVLADataRules> vlaRules;

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("FahUniJournalToVLARules{");
        sb.append("vlaRules=").append(vlaRules);
        sb.append('}');
        return sb.toString();
    }

    public FahVLADataRules addVLADataRules(FahVLADataRules vlaDataRules)
    {
        // A null rule or one without an id is not stored but is still returned unchanged, so
        // callers cannot tell from the return value whether it was added.
        if (vlaDataRules != null && vlaDataRules.getId() != null)
        {
            if (vlaRules == null)
            {
                vlaRules = new HashMap<>(4);
            }

            // A rule whose id is already present replaces the earlier entry.
            vlaRules.put(vlaDataRules.getId(), vlaDataRules);
        }

        return vlaDataRules;
    }

    public Map<Long, FahVLADataRules> getVlaRules()
    {
        return vlaRules;
    }

    public void setVlaRules(Map<Long, FahVLADataRules> vlaRules)
    {
        this.vlaRules = vlaRules;
    }
}
