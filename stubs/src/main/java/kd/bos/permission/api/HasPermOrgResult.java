// Stand-in for the host platform's kd.bos.permission.api.HasPermOrgResult: all orgs, or the listed org ids.
package kd.bos.permission.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HasPermOrgResult implements Serializable {
    private final boolean allOrgPerm;
    private final List<Long> hasPermOrgs;

    public HasPermOrgResult(boolean allOrgPerm, List<Long> hasPermOrgs) {
        this.allOrgPerm = allOrgPerm;
        this.hasPermOrgs = hasPermOrgs == null ? new ArrayList<>() : hasPermOrgs;
    }

    public boolean hasAllOrgPerm() { return allOrgPerm; }
    public List<Long> getHasPermOrgs() { return hasPermOrgs; }
}
