package kd.fi.v2.fah.task.subtask.voucher;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.fi.v2.fah.autogen.dtos.voucher.GlVoucherDTOs;
import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherIfEnum;
import kd.fi.v2.fah.autogen.enums.xla.FahAeHeadersEnum;
import kd.fi.v2.fah.convertors.vchmerge.XLAToVoucherRowConvertor;
import kd.fi.v2.fah.dao.query.voucher.FahVoucherIfDao;
import kd.fi.v2.fah.task.params.input.PushToGLSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.PushVoucherSingleBatchTaskInputParam;

/**
 * The accounting hub's merge of journals into interface vouchers and their push to GL: a journal header becomes an
 * interface voucher header with the journal's number; the request's valid vouchers marked as needing no push are
 * found; the lines of one voucher that arrive in two fetched batches are numbered on in one sequence.
 */
class VoucherMergeAndPushTest {

    private static void sql(String s) {
        DB.execute(DBRoute.of("ai"), s);
    }

    @Test
    void interfaceVoucherHeaderTakesTheJournalNumber() {
        Object[] xlaRow = new Object[FahAeHeadersEnum.values().length];
        xlaRow[FahAeHeadersEnum.Id.getDBFieldIndex()] = 81L;
        xlaRow[FahAeHeadersEnum.Number.getDBFieldIndex()] = "O100-0001";
        xlaRow[FahAeHeadersEnum.BookTypeId.getDBFieldIndex()] = 110L;
        xlaRow[FahAeHeadersEnum.Src_BillType.getDBFieldIndex()] = "other_plainbill";
        Object[] vchRow = XLAToVoucherRowConvertor.convertXLAHdrToVchHdrRow(1L, 1, xlaRow, new Object[FahVoucherIfEnum.values().length]);
        assertEquals(List.of("O100-0001", 110L), List.of(vchRow[FahVoucherIfEnum.Number.getDBFieldIndex()], vchRow[FahVoucherIfEnum.BookTypeId.getDBFieldIndex()]));
    }

    @Test
    void validVouchersThatNeedNoPushAreFound() {
        sql("delete from t_fah_voucher_if where frequestid = 82");
        sql("insert into t_fah_voucher_if (fid, frequestid, fneedtopushgl, fstatus) values (821, 82, '0', '4'), (822, 82, '1', '4'), (823, 82, '0', '9')");
        assertEquals(Set.of(821L), FahVoucherIfDao.queryNoNeedPushVchIds(82L));
    }

    @Test
    void linesOfOneVoucherInTwoFetchedBatchesGetConsecutiveSeq() {
        sql("delete from t_fah_voucherentry_if where fid = 83");
        sql("delete from t_gl_voucherentry where fid = 83");
        sql("insert into t_fah_voucherentry_if (fid, fentryid, faccountid, fcurrencyid, flocaldebit, flocalcredit, fentrydc, fsortkey1, fsortkey2)"
                + " values (83, 831, 301, 1, 50, 0, '1', 'a', 'a'), (83, 832, 302, 1, 0, 50, '-1', 'b', 'b')");
        PushToGLSubTaskInputParam pushParam = new PushToGLSubTaskInputParam();
        pushParam.setRequestId(83L);
        PushVoucherSingleBatchTask task = new PushVoucherSingleBatchTask(new PushVoucherSingleBatchTaskInputParam(pushParam, 1, new GlVoucherDTOs(),
                false, null, null));
        // a fetch batch of one line: the voucher's two lines come in two batches
        task.doTransferVoucherToGL(new GlVoucherDTOs(), List.of(83L), 1, new HashMap<>());
        assertEquals(List.of(1, 2), DB.query(DBRoute.of("fi"), "select fseq from t_gl_voucherentry where fid = 83 order by fentryid", rs -> {
            List<Integer> seqs = new ArrayList<>();
            while (rs.next()) {
                seqs.add(rs.getInt(1));
            }
            return seqs;
        }));
    }
}
