/*
 * Grants two users an existing permission item on a source form, then runs the two form-id
 * permission upgrade steps in order through the launcher. Afterwards it checks what each user
 * holds. The checks expecting 1 show a new form gaining the granted item, or a new item added on
 * the same form. The checks expecting 0 show that grants stay within the same app id and that a
 * new form receives only the item granted on its source.
 */
package kd.fi.ai.upgradeservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.launcher.Launcher;
import kd.bos.permission.api.PermissionService;
import kd.bos.service.upgrade.UpgradeResult;

/** Holders of an existing permission item on a form gain the new items on the new forms, in the same app only. */
class FahAiFormIdPermUpgradeServiceTest {

    /**
     * Returns checkPermission for the user on dimension DIM_ORG, org 3; the assertions read 1 as
     * held and 0 as not held.
     */
    private static int has(long user, String app, String entity, String item) {
        return new PermissionService().checkPermission(user, "DIM_ORG", 3L, app, entity, item);
    }

    @Test
    void newFormsGetTheItemsOfTheirSourceForm() throws Exception {
        PermissionService.grant(501L, 0L, "3815fd11000209ac", "ai_buildreport", "47150e89000000ac");
        PermissionService.grant(502L, 0L, "2FMS=8GUFGGN", "fah_event", "47150e89000000ac");

        // Both steps run in this order, and each must report success before the checks.
        for (Class<?> step : List.of(FahAiFormIdPermUpgradeService.class, FahAiFormIdPermUpgradeService2.class)) {
            UpgradeResult result = (UpgradeResult) Launcher.run("upgrade", List.of(step.getName()));
            assertTrue(result.isSuccess(), result.getErrorInfo());
        }

        assertEquals(1, has(501L, "3815fd11000209ac", "ai_vchtemplate_entityinfo", "47150e89000000ac"));
        assertEquals(1, has(501L, "3815fd11000209ac", "ai_buildreport", "47156aff000000ac"));
        assertEquals(1, has(501L, "3815fd11000209ac", "ai_newbuildreportentry", "47156aff000000ac"));
        // Same item but a different app id: nothing is granted across apps.
        assertEquals(0, has(501L, "3815fd110001feac", "ai_newbuildreporthead", "47150e89000000ac"));
        // The new form gets only the item held on the source form, not the other new item.
        assertEquals(0, has(501L, "3815fd11000209ac", "ai_vchtemplate_entityinfo", "47156aff000000ac"));
        assertEquals(1, has(502L, "2FMS=8GUFGGN", "fah_bgtask_log", "47150e89000000ac"));
        assertEquals(0, has(502L, "2FMS=8GUFGGN", "fah_biz_scheme_query", "47156aff000000ac"));
    }
}
