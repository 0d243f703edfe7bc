package kd.fi.ai.validate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.launcher.Launcher;

/** J15: external data of a new model is checked on save (failures kept with status 3), blocked from voucher generation, and re-validated. */
public class AiEventSaveValidatorTest {

    static final DBRoute AI = DBRoute.of("ai");

    static void exec(String sql, Object... params) {
        DB.execute(AI, sql, params);
    }

    static String one(String sql, Object id) {
        return DB.query(AI, sql, new Object[]{id}, rs -> rs.next() ? rs.getString(1) : null);
    }

    static OperationResult operate(String op, String... ids) throws Exception {
        List<String> args = new ArrayList<>(List.of("ai_event", op));
        args.addAll(List.of(ids));
        return (OperationResult) Launcher.run("operate", args);
    }

    @Test
    void saveFailsRowThenRecalibrationRepairsIt() throws Exception {
        exec("delete from t_fah_ext_datamodel where fid = ?", 1520L);
        exec("delete from t_fah_ext_model_fldgrp where fid = ?", 1521L);
        exec("delete from t_fah_ext_dataentry where fid = ?", 1522L);
        exec("delete from t_ai_eventclass where fid = ?", 1520L);
        exec("delete from t_ai_event where fid in (?, ?)", 1530L, 1531L);
        exec("delete from fah_e_jc1");
        exec("delete from t_fah_ext_data_err where fdataid = ?", 1531L);
        exec("insert into t_fah_ext_datamodel (fid, fnumber, fmasterid, fname, fversion, flatestversion, fstatus) values (?,?,?,?,?,?,?)", 1520L, "jc1", 1520L, "JC1", 1, "1", "C");
        exec("insert into t_fah_ext_model_fldgrp (fid, fmodelid, flongnumber, fname, fgrouptype, ftablename, fseq) values (?,?,?,?,?,?,?)", 1521L, 1520L, "jc1|head", "head", "1", "fah_e_jc1", 1);
        exec("insert into t_fah_ext_dataentry (fid, fmodelid, fgroupid, fnumber, fname, fdatatype, fdseq, fenable, fapifield, fcreatetype, fproperty) values (?,?,?,?,?,?,?,?,?,?,?)",
                1522L, 1520L, 1521L, "amt", "Amount", "3", 1, "1", "amt", "1", "[{\"name\":\"scale\",\"propValue\":\"2\"}]");
        exec("insert into t_ai_eventclass (fid, fnumber, fname, fmasterid, fappversion) values (?,?,?,?,?)", 1520L, "jc1", "JC1", 1520L, "1");
        for (Object[] r : new Object[][]{{1530L, "D1", "{\"amt\":1.5}"}, {1531L, "D2", "{\"amt\":1.555}"}}) {
            exec("insert into t_ai_event (fid, fnumber, feventclassid, forgid, fdata_tag, fstatus, fpaging) values (?,?,?,?,?,?,?)", r[0], r[1], 1520L, 1L, r[2], "1", "0");
        }

        OperationResult r = operate("save", "1530", "1531");
        assertFalse(r.isSuccess());
        assertEquals(List.of(1530L), r.getSuccessPkIds());
        assertEquals("3", one("select fstatus from t_ai_event where fid = ?", 1531L));
        assertEquals("F", one("select fbillstatus from fah_e_jc1 where fid = ?", 1531L));
        assertEquals("1.555", one("select foriginalvalue from t_fah_ext_data_err where fdataid = ? and fstatus = '0'", 1531L));

        r = operate("generatevoucher", "1530", "1531");
        assertEquals(List.of(1530L), r.getSuccessPkIds());

        exec("update t_ai_event set fdata_tag = ? where fid = ?", "{\"amt\":1.55}", 1531L);
        r = operate("recalibration", "1531");
        assertTrue(r.isSuccess(), String.valueOf(r.getMessage()));
        assertEquals("1", one("select fstatus from t_ai_event where fid = ?", 1531L));
        assertEquals("C", one("select fbillstatus from fah_e_jc1 where fid = ?", 1531L));
        assertEquals("1", one("select fstatus from t_fah_ext_data_err where fdataid = ?", 1531L));
    }

    @Test
    void oldModelRejectsEmptyDataAndMissingMustInput() throws Exception {
        exec("delete from t_ai_eventclass where fid = ?", 1540L);
        exec("delete from t_ai_eventclassentry where fid = ?", 1540L);
        exec("delete from t_ai_event where fid in (?, ?, ?, ?)", 1550L, 1551L, 1552L, 1553L);
        exec("insert into t_ai_eventclass (fid, fnumber, fname, fmasterid, fappversion) values (?,?,?,?,?)", 1540L, "jc15o", "JC15O", 1540L, "0");
        exec("insert into t_ai_eventclassentry (fentryid, fid, fseq, ffieldname, ffieldalias, ffieldtype, fismustinput) values (?,?,?,?,?,?,?)", 1541L, 1540L, 1, "amount", "Amount", "decimal", "1");
        exec("insert into t_ai_eventclassentry (fentryid, fid, fseq, ffieldname, ffieldalias, ffieldtype, fismustinput) values (?,?,?,?,?,?,?)", 1542L, 1540L, 2, "memo", "Memo", "text", "0");
        Object[][] rows = {{1550L, "O1", "{\"memo\":\"a\"}", "1"}, {1551L, "O2", "{\"amount\":\"5\"}", "1"}, {1552L, "O3", "{}", "1"}, {1553L, "O4", "{\"amount\":\"5\"}", "2"}};
        for (Object[] r : rows) {
            exec("insert into t_ai_event (fid, fnumber, feventclassid, forgid, fdata_tag, fstatus, fpaging) values (?,?,?,?,?,?,?)", r[0], r[1], 1540L, 1L, r[2], r[3], "0");
        }

        OperationResult r = operate("save", "1550", "1551", "1552");
        assertEquals(List.of(1551L), r.getSuccessPkIds());
        assertEquals(2, r.getAllErrorInfo().size());

        r = operate("generatevoucher", "1551", "1553");
        assertEquals(List.of(1551L), r.getSuccessPkIds());
    }
}
