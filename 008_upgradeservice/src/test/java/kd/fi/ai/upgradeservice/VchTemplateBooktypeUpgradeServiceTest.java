/*
 * Seeds three voucher templates, runs the book-type upgrade step twice through the launcher and
 * checks the rows it writes to t_ai_vchbooktypes.
 */
package kd.fi.ai.upgradeservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.launcher.Launcher;
import kd.bos.service.upgrade.UpgradeResult;

/** The upgrade step moves each template's single book type into the multi-value table, once. */
class VchTemplateBooktypeUpgradeServiceTest {

    private static final DBRoute AI = DBRoute.of("ai");

    /**
     * Lists the multi-value table as "template id:book type id", ordered by template.
     */
    private static List<String> bookTypes() throws Exception {
        return DB.query(AI, "select fid, fbasedataid from t_ai_vchbooktypes order by fid", rs -> {
            List<String> rows = new java.util.ArrayList<>();
            while (rs.next()) rows.add(rs.getLong(1) + ":" + rs.getLong(2));
            return rows;
        });
    }

    @Test
    void bookTypesAreCopiedOnceAndNoneForTemplatesWithoutOne() throws Exception {
        DB.execute(AI, "delete from t_ai_vchbooktypes");
        DB.execute(AI, "delete from t_ai_vchtemplate");
        // Template 2 has book type 0, which counts as none and must yield no row.
        DB.execute(AI, "insert into t_ai_vchtemplate (fid, fbooktypeid) values (1, 5), (2, 0), (3, 7)");

        UpgradeResult first = (UpgradeResult) Launcher.run("upgrade", List.of(VchTemplateBooktypeUpgradeService.class.getName()));
        // The rerun's result is not checked; the final list shows that it added no duplicates.
        Launcher.run("upgrade", List.of(VchTemplateBooktypeUpgradeService.class.getName()));

        assertTrue(first.isSuccess(), first.getErrorInfo());
        // One row for each template that has a book type, each carrying the old single value.
        assertEquals(List.of("1:5", "3:7"), bookTypes());
    }
}
