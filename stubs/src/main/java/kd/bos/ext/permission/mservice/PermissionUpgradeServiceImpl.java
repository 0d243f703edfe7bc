// Stand-in for the host platform's permission upgrade service: copies grants of an existing permission item to new items.
package kd.bos.ext.permission.mservice;

import java.util.List;
import java.util.Objects;

import kd.bos.permission.api.PermissionService;

public class PermissionUpgradeServiceImpl {
    /** Everyone holding existPermItemId on (existAppId, existEntity) also gets each new item on (newAppId, newEntity). */
    public void addPermItemsByExistPermItem(String existPermItemId, String existEntity, String existAppId,
                                            String newEntity, String newAppId, List<String> newPermItemIds) {
        for (List<Object> g : PermissionService.grants()) {
            if (Objects.equals(g.get(2), existAppId) && Objects.equals(g.get(3), existEntity)
                    && Objects.equals(g.get(4), existPermItemId)) {
                for (String item : newPermItemIds) {
                    PermissionService.grant((Long) g.get(0), (Long) g.get(1), newAppId, newEntity, item);
                }
            }
        }
    }
}
