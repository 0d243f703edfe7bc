/*
 * Writes three enabled templates for the test bill type straight into the template table. It then
 * asks the selection service to sort them by how their book types overlap.
 */
package kd.fi.ai.mservice.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.dap.DapCache;

/** Pick the voucher templates of a bill type; several templates on one book type are offered for choice. */
class SelectTemplteServiceImpTest {

    static void template(long id, String bill, long... bookTypes) {
        VCHTemplate t = new VCHTemplate();
        t.setId(String.valueOf(id));
        t.setSourceBill(bill);
        for (long b : bookTypes) {
            t.setBookTypeId(b);
        }
        // Clearing the cache before the insert keeps an earlier parsed copy of the same id from
        // being served.
        DapCache.clearTemplateCache(id);
        DB.execute(DBRoute.of("ai"), "insert into t_ai_vchtemplate (fid, fnumber, fsourcebill, fenable, fxml) values (?,?,?,?,?)",
            new Object[]{id, "T" + id, bill, "1", t.serializeToString().get(VCHTemplate.Key_Json)});
    }

    @Test
    @SuppressWarnings("unchecked")
    void templatesAloneOnABookTypeAreNotOffered() throws Exception {
        DB.execute(DBRoute.of("ai"), "delete from t_ai_vchtemplate where fsourcebill = ?", new Object[]{"test_srcbill"});
        template(701L, "test_srcbill", 1L);
        template(702L, "test_srcbill", 2L);
        // Template 701 is alone on book type 1, while 702 and 703 share book type 2.
        template(703L, "test_srcbill", 2L);
        Map<Object, List<Object>> r = (Map<Object, List<Object>>) Launcher.run("service",
            List.of("SelectTemplteService", "getSelectSource", "[\"test_srcbill\",[11],true]"));
        assertEquals(List.of("701", "702", "703"), r.get("AllTempIDS"));
        // useTemp holds the templates that share a book type, and moreType holds the one alone on
        // its book type.
        assertEquals(List.of("702", "703"), r.get("useTemp"));
        assertEquals(List.of("701"), r.get("moreType"));
    }
}
