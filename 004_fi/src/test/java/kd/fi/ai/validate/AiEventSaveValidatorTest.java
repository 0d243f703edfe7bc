/*
 * Publishes a data model with one scale-2 decimal field, inserts ai_event rows as external data
 * and drives save, generatevoucher and recalibration through Launcher. On save, valid rows are
 * written to the model's entity fah_e_jc1 with bill status C. Failed rows get event status 3, bill
 * status F and an error row in t_fah_ext_data_err holding the raw value. Generation then refuses
 * failed rows. Two further tests check old event classes: empty data and a missing must-input
 * field fail, and a failure is judged only within its own class.
 */
package kd.fi.ai.validate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.launcher.Launcher;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.models.modeling.impl.DataModelCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCollection;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldPropCfg;

/** External data of a new model is checked on save (valid rows written to the model's entity, failures kept with status 3), blocked from voucher generation, and re-validated. */
public class AiEventSaveValidatorTest {

    static final DBRoute AI = DBRoute.of("ai");

    static void exec(String sql, Object... params) {
        DB.execute(AI, sql, params);
    }

    /**
     * Returns the first column of the first row as a string, or null when no row matches. The
     * single id is the only query parameter.
     */
    static String one(String sql, Object id) {
        return DB.query(AI, sql, new Object[]{id}, rs -> rs.next() ? rs.getString(1) : null);
    }

    static final String NO_TEMPLATE = "单据类型没有可用的凭证模板。";

    /**
     * Maps each error to its pk value. Collectors.toMap throws on a duplicate key, so this only
     * works while each id carries at most one error.
     */
    static Map<Object, String> messages(OperationResult r) {
        return r.getAllErrorInfo().stream().collect(Collectors.toMap(OperateErrorInfo::getPkValue, OperateErrorInfo::getMessage));
    }

    /**
     * Builds the Launcher arguments as "ai_event", the operation key, then the ids in the given
     * order.
     */
    static OperationResult operate(String op, String... ids) throws Exception {
        List<String> args = new ArrayList<>(List.of("ai_event", op));
        args.addAll(List.of(ids));
        return (OperationResult) Launcher.run("operate", args);
    }

    /** A data model "jc1" with one decimal field "amt" of scale 2, saved and published through the model's DAO. */
    static long publishModel() {
        // The ids are null, so the DAO assigns them. The returned model id becomes each event's
        // feventclassid.
        DataModelCfg model = new DataModelCfg(null, "jc1", "JC1");
        DataModelFieldCollection head = new DataModelFieldCollection(null, "jc1|head", "head");
        DataModelFieldCfg amt = new DataModelFieldCfg(null, "amt", "Amount");
        amt.setDataType(DataValueTypeEnum.Decimal);
        amt.setEnable(true);
        amt.setApifield("amt");
        amt.setCreateType("1");
        // Scale 2 is the rule the rows are checked against: 1.5 and 7 pass, while 1.555 fails.
        amt.getProps().batchAdd(JSON.parseArray("[{\"name\":\"scale\",\"propValue\":\"2\"}]", DataModelFieldPropCfg.class));
        head.add(amt);
        model.add(head);
        // The model is saved first, then reloaded by its id, and the stored copy is what gets
        // published.
        long id = DataModelDaoImpl.save(model);
        DataModelDaoImpl.publish(DataModelDaoImpl.loadSingleDataModelById(id));
        return id;
    }

    @Test
    void saveFailsRowThenRecalibrationRepairsIt() throws Exception {
        long model = publishModel();
        // Four rows, all with status '1': 1.5 and 7 are within scale, 1.555 is over it, and "2.5x"
        // is not a number.
        for (Object[] r : new Object[][]{{1530L, "D1", "{\"amt\":1.5}"}, {1531L, "D2", "{\"amt\":1.555}"}, {1532L, "D3", "{\"amt\":7}"}, {1533L, "D4", "{\"amt\":\"2.5x\"}"}}) {
            exec("insert into t_ai_event (fid, fnumber, feventclassid, forgid, fdata_tag, fstatus, fpaging) values (?,?,?,?,?,?,?)", r[0], r[1], model, 1L, r[2], "1", "0");
        }

        OperationResult r = operate("save", "1530", "1531", "1532", "1533");
        assertFalse(r.isSuccess());
        // Rows 1531 and 1533 fail. The success ids are compared in the order the rows were sent,
        // without sorting.
        assertEquals(List.of(1530L, 1532L), r.getSuccessPkIds());
        assertEquals("C 7", one("select fbillstatus || ' ' || cast(famt as int) from fah_e_jc1 where fid = ?", 1532L));
        // A failed row shows status 3 on the event and F on its entity row. Its raw value 1.555
        // stays in the error table with status 0.
        assertEquals("3", one("select fstatus from t_ai_event where fid = ?", 1531L));
        assertEquals("F", one("select fbillstatus from fah_e_jc1 where fid = ?", 1531L));
        assertEquals("1.555", one("select foriginalvalue from t_fah_ext_data_err where fdataid = ? and fstatus = '0'", 1531L));
        // a text in the number field: the failed row is kept without it, its error row holds it
        assertEquals("F 2.5x", one("select d.fbillstatus || ' ' || e.foriginalvalue from fah_e_jc1 d join t_fah_ext_data_err e on e.fdataid = d.fid where d.fid = ?", 1533L));
        // the locks of the saved rows were released: saved again, they pass again and replace their rows
        assertEquals(List.of(1530L, 1532L), operate("save", "1530", "1531", "1532").getSuccessPkIds());
        // Saving again replaces row 1530 in the entity and keeps its status at C.
        assertEquals("C", one("select fbillstatus from fah_e_jc1 where fid = ?", 1530L));

        // the valid row passes the check and reaches generation (its model has no template), the failed one is blocked
        assertEquals(Map.of(1530L, NO_TEMPLATE, 1531L, "外部数据校验失败，不能生成凭证。"), messages(operate("generatevoucher", "1530", "1531")));

        // Correcting the data to 1.55, which fits scale 2, then recalibrating sets the event back
        // to status 1, its entity row to C and its error row to status 1.
        exec("update t_ai_event set fdata_tag = ? where fid = ?", "{\"amt\":1.55}", 1531L);
        r = operate("recalibration", "1531");
        assertTrue(r.isSuccess(), String.valueOf(r.getMessage()));
        assertEquals("1", one("select fstatus from t_ai_event where fid = ?", 1531L));
        assertEquals("C", one("select fbillstatus from fah_e_jc1 where fid = ?", 1531L));
        assertEquals("1", one("select fstatus from t_fah_ext_data_err where fdataid = ?", 1531L));
    }

    @Test
    void oldModelRejectsEmptyDataAndMissingMustInput() throws Exception {
        // An event class with fappversion '0', whose entries make amount a must-input number and
        // memo an optional text field.
        exec("insert into t_ai_eventclass (fid, fnumber, fname, fmasterid, fappversion) values (?,?,?,?,?)", 1540L, "jc15o", "JC15O", 1540L, "0");
        exec("insert into t_ai_eventclassentry (fentryid, fid, fseq, ffieldname, ffieldalias, ffieldtype, fismustinput) values (?,?,?,?,?,?,?)", 1541L, 1540L, 1, "amount", "Amount", "number", "1");
        exec("insert into t_ai_eventclassentry (fentryid, fid, fseq, ffieldname, ffieldalias, ffieldtype, fismustinput) values (?,?,?,?,?,?,?)", 1542L, 1540L, 2, "memo", "Memo", "txt", "0");
        // O1 lacks amount, O2 is complete and O3 has empty data. O4 has status '2' and is only
        // sent to generation, where it gets its own refusal message.
        Object[][] rows = {{1550L, "O1", "{\"memo\":\"a\"}", "1"}, {1551L, "O2", "{\"amount\":\"5\"}", "1"}, {1552L, "O3", "{}", "1"}, {1553L, "O4", "{\"amount\":\"5\"}", "2"}};
        for (Object[] r : rows) {
            exec("insert into t_ai_event (fid, fnumber, feventclassid, forgid, fdata_tag, fstatus, fpaging) values (?,?,?,?,?,?,?)", r[0], r[1], 1540L, 1L, r[2], r[3], "0");
        }

        OperationResult r = operate("save", "1550", "1551", "1552");
        assertEquals(List.of(1551L), r.getSuccessPkIds());
        // Two errors, one each for 1550 and 1552.
        assertEquals(2, r.getAllErrorInfo().size());
        assertEquals(List.of(1551L), operate("save", "1551").getSuccessPkIds());

        // 1551 passes the checks and reaches the template lookup, while 1553 is refused because of
        // its status.
        assertEquals(Map.of(1551L, NO_TEMPLATE, 1553L, "已废弃的外部数据不能生成凭证。"), messages(operate("generatevoucher", "1551", "1553")));
    }

    @Test
    void mustInputFailureStaysWithItsOwnClass() throws Exception {
        for (long cls : new long[]{1560L, 1570L}) {
            exec("insert into t_ai_eventclass (fid, fnumber, fname, fmasterid, fappversion) values (?,?,?,?,?)", cls, "jc" + cls, "JC" + cls, cls, "0");
            // The two classes have the same fields, and their entry ids are the class id plus 1
            // and plus 2, for example 1561 and 1562.
            exec("insert into t_ai_eventclassentry (fentryid, fid, fseq, ffieldname, ffieldalias, ffieldtype, fismustinput) values (?,?,?,?,?,?,?)", cls + 1, cls, 1, "amount", "Amount", "number", "1");
            exec("insert into t_ai_eventclassentry (fentryid, fid, fseq, ffieldname, ffieldalias, ffieldtype, fismustinput) values (?,?,?,?,?,?,?)", cls + 2, cls, 2, "memo", "Memo", "txt", "0");
        }
        // the same number in both classes: only the row of the class whose must-input field is missing fails
        exec("insert into t_ai_event (fid, fnumber, feventclassid, forgid, fdata_tag, fstatus, fpaging) values (?,?,?,?,?,?,?)", 1580L, "S1", 1560L, 1L, "{\"memo\":\"a\"}", "1", "0");
        exec("insert into t_ai_event (fid, fnumber, feventclassid, forgid, fdata_tag, fstatus, fpaging) values (?,?,?,?,?,?,?)", 1581L, "S1", 1570L, 1L, "{\"amount\":\"5\"}", "1", "0");

        OperationResult r = operate("save", "1580", "1581");
        // On failure the error map is shown, which reveals which class the must-input failure was
        // charged to.
        assertEquals(List.of(1581L), r.getSuccessPkIds(), String.valueOf(messages(r)));
    }
}
