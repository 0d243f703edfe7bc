// Stand-in for the host platform's kd.bos.org.api.IOrgService: organisation hierarchy lookups.
package kd.bos.org.api;

import java.util.List;

public interface IOrgService {
    /** The ids of all orgs above orgId in the given org view (nearest last is not guaranteed). */
    List<Long> getAllSuperiorOrgs(String viewNumber, long orgId);
}
