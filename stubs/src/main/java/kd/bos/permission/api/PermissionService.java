// Stand-in for the host platform's kd.bos.permission.api.PermissionService: in-memory grants; users listed in system property kd.permission.admins (default "1") hold every permission.
package kd.bos.permission.api;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionService {
    /** One grant: user, org (0 = every org), app, entity, permission item. */
    private static final Set<List<Object>> GRANTS = ConcurrentHashMap.newKeySet();

    public static boolean isAdmin(long userId) {
        return Arrays.asList(System.getProperty("kd.permission.admins", "1").split(",")).contains(String.valueOf(userId));
    }

    public static void grant(long userId, long orgId, String appId, String entity, String permItemId) {
        GRANTS.add(Arrays.asList(userId, orgId, appId, entity, permItemId));
    }

    /** Every grant as [user, org, app, entity, item]. */
    public static List<List<Object>> grants() { return new ArrayList<>(GRANTS); }

    /** 1 when the user holds the permission item on the entity for the org, else 0. */
    public int checkPermission(long userId, String dimType, long orgId, String appId, String entity, String permItemId) {
        if (isAdmin(userId) || GRANTS.contains(Arrays.asList(userId, orgId, appId, entity, permItemId))
                || GRANTS.contains(Arrays.asList(userId, 0L, appId, entity, permItemId))) {
            return 1;
        }
        return 0;
    }

    /** The orgs where the user holds the item; all orgs for admins or a grant on org 0. */
    public HasPermOrgResult getAllPermOrgs(long userId, String appId, String entity, String permItemId) {
        if (isAdmin(userId)) {
            return new HasPermOrgResult(true, null);
        }
        List<Long> orgs = new ArrayList<>();
        for (List<Object> g : GRANTS) {
            if (g.get(0).equals(userId) && Objects.equals(g.get(2), appId) && Objects.equals(g.get(3), entity)
                    && Objects.equals(g.get(4), permItemId)) {
                if ((Long) g.get(1) == 0L) {
                    return new HasPermOrgResult(true, null);
                }
                orgs.add((Long) g.get(1));
            }
        }
        return new HasPermOrgResult(false, orgs);
    }
}
