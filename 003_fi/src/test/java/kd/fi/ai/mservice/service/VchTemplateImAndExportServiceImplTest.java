/*
 * Round-trips one template row through the export and import service. It exports template 841,
 * deletes the row, imports the exported bytes for org 5001, and checks that a template with the
 * same number, name and source bill exists again.
 */
package kd.fi.ai.mservice.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.launcher.Launcher;
import kd.fi.ai.service.VchTemplateImAndExportService;

/** A voucher template exported as a package comes back as a new template when the package is imported. */
public class VchTemplateImAndExportServiceImplTest {

    @Test
    @SuppressWarnings("unchecked")
    void exportedTemplateImportsAgain() throws Exception {
        // The merge keeps the org row present without failing on reruns; the import later targets
        // this org.
        DB.execute(DBRoute.of("sys"), "merge into t_org_org (fid, fnumber, fname) key (fid) values (?,?,?)", 5001L, "O1", "Org 1");
        DB.execute(DBRoute.of("ai"), "delete from t_ai_vchtemplate where fnumber = ?", "T841");
        DB.execute(DBRoute.of("ai"), "insert into t_ai_vchtemplate (fid, fnumber, fname, fsourcebill, fenable) values (?,?,?,?,?)",
            841L, "T841", "Tpl 841", "test_srcbill", "1");
        VchTemplateImAndExportService service = (VchTemplateImAndExportService) Launcher.serviceByName("VchTemplateImAndExportService");

        Map<String, Object> args = new HashMap<>();
        args.put("listSelectedRowList", List.of(new ListSelectedRow(841L)));
        Map<String, Object> exported = service.exportPacket(args);
        // Code 0 marks success; on failure the service's msg becomes the assertion message.
        assertEquals(0, exported.get("code"), String.valueOf(exported.get("msg")));

        // Deleting the original first means the one T841 row found afterwards can only come from
        // the import.
        DB.execute(DBRoute.of("ai"), "delete from t_ai_vchtemplate where fid = ?", 841L);
        Map<String, Object> in = new HashMap<>();
        in.put("byte_arr", exported.get("byte_arr"));
        in.put("org", 5001L);
        Map<String, Object> imported = service.importPacket(in);
        assertEquals(0, imported.get("code"), String.valueOf(imported.get("msg")));
        List<Map<String, Object>> rows = (List<Map<String, Object>>) Launcher.run("sql",
            List.of("ai", "select fname, fsourcebill from t_ai_vchtemplate where fnumber = 'T841'"));
        assertEquals(1, rows.size());
        // This compares the row's values by position, so it relies on the row map keeping the
        // select's column order.
        assertEquals(List.of("Tpl 841", "test_srcbill"), List.copyOf(rows.get(0).values()));
    }
}
