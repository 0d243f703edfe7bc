// Stand-in for the host platform's kd.bos.servicehelper.permission.PermissionServiceHelper: asks the permission
// stand-in (kd.bos.permission.api.PermissionService: admins and in-memory grants).
package kd.bos.servicehelper.permission;

import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.permission.api.PermissionService;

public class PermissionServiceHelper {
    private static final PermissionService SERVICE = new PermissionService();

    /** 1 when the user holds the item on the entity in the org, else 0. */
    public static int checkPermission(Long userId, Long orgId, String appId, String entityNum, String permItemId) {
        return SERVICE.checkPermission(userId, "DIM_ORG", orgId == null ? 0L : orgId, appId, entityNum, permItemId);
    }

    /** 1 when the user holds the item on the entity in the org (of the given dimension), else 0. */
    public static int checkPermission(long userId, String dimType, Long orgId, String appId, String entityNum, String permItemId) {
        return SERVICE.checkPermission(userId, dimType, orgId == null ? 0L : orgId, appId, entityNum, permItemId);
    }

    public static int checkPermission(long userId, Long orgId, String orgViewType, String appId, String entityNum, String permItemId) {
        return SERVICE.checkPermission(userId, "DIM_ORG", orgId == null ? 0L : orgId, appId, entityNum, permItemId);
    }

    /** Whether the user holds the item on the entity in any org. */
    public static boolean checkPermission(long userId, String appId, String orgViewType, String entityNum, String permItemId) {
        HasPermOrgResult r = SERVICE.getAllPermOrgs(userId, appId, entityNum, permItemId);
        return r.hasAllOrgPerm() || (r.getHasPermOrgs() != null && !r.getHasPermOrgs().isEmpty());
    }

    public static boolean checkPermission(long userId, String appId, String entityNum, String permItemId) {
        return checkPermission(userId, appId, null, entityNum, permItemId);
    }

    public static HasPermOrgResult getAllPermOrgs(long userId, String appId, String entityNum, String permItemId) {
        return SERVICE.getAllPermOrgs(userId, appId, entityNum, permItemId);
    }

    /** The orgs where the user holds any permission. */
    public static HasPermOrgResult getUserHasPermOrgs(long userId) {
        if (PermissionService.isAdmin(userId)) return new HasPermOrgResult(true, null);
        java.util.Set<Long> orgs = new java.util.LinkedHashSet<>();
        for (java.util.List<Object> g : PermissionService.grants()) {
            if (g.get(0).equals(userId)) {
                if ((Long) g.get(1) == 0L) return new HasPermOrgResult(true, null);
                orgs.add((Long) g.get(1));
            }
        }
        return new HasPermOrgResult(false, new java.util.ArrayList<>(orgs));
    }

    /** Data rules narrowing what the user sees; the stand-in has none, so no filter (null). */
    public static QFilter getDataPermission(long userId, String appId, String entityNum) {
        return null;
    }

    /** Operation data rules; the stand-in has none, so no filter (null) and no tips. */
    public static QFilter getOperationRuleFilter(long userId, String appId, String entityNum, String operation, StringBuilder notMatchTips) {
        return null;
    }

    public static boolean isAdminUser(long userId) {
        return PermissionService.isAdmin(userId);
    }

    public static boolean isSuperUser(long userId) {
        return PermissionService.isAdmin(userId);
    }
}
