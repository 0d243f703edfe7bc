// Stand-in for the host platform's kd.bos.servicehelper.license.LicenseServiceHelper. The stand-in holds no licence
// of any kind, so no module is licensed and no user is in a licensed group: the project's licence checks stay in force.
package kd.bos.servicehelper.license;

import java.util.Collections;
import java.util.Set;

public class LicenseServiceHelper {

    /** The licensed module ids: none. */
    public static Set<String> getLicenseModules() {
        return Collections.emptySet();
    }

    /** Whether the user holds a licence of the group: no licence exists. */
    public static LicenseCheckResult checkUserInGroup(long userId, Long groupId) {
        return new LicenseCheckResult(false);
    }

    /** Outcome of a licence check. */
    public static class LicenseCheckResult {
        private final boolean hasLicense;

        public LicenseCheckResult(boolean hasLicense) {
            this.hasLicense = hasLicense;
        }

        public boolean getHasLicense() { return hasLicense; }
    }
}
