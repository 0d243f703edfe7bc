/*
 * Example plugin that writes each received tracker batch as rows of t_ai_daptracker on the fi
 * database route.
 */
package kd.fi.v2.fah.plugin.ext.voucher.impl;

import java.util.ArrayList;
import java.util.List;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.fi.v2.fah.plugin.ext.voucher.BillToVoucherTrackerInfo;
import kd.fi.v2.fah.plugin.ext.voucher.IFahVoucherSubmitExtPlugin;

public class SampleVoucherSubmitExtPlugin implements IFahVoucherSubmitExtPlugin{
    @Override
    public void onAfterSubmitVoucherTrans(long requestId, int batchNo, List<BillToVoucherTrackerInfo> trackerInfos) {
        final String insertSql = "insert into t_ai_daptracker(fid, fbilltype, fsourcebillid, fvoucherid, fcreatedate, "
            + "forgid, fbooktypeid, fperiodid, foper, freoper)" + "values(?, ?, ?, ?, ?, ?, ?, ?, 'generatevoucher', 'audit')";

        List<Object[]> sqlParams = new ArrayList<>(trackerInfos.size());
        // Each record gets one generated id in slot 0 before its array becomes the row. get_data's
        // slot order (id, bill type, source bill, voucher, create date, org, book type, period)
        // matches the eight placeholders.
        long[] ids = DB.genLongIds("t_ai_daptracker", trackerInfos.size());
        int i = 0;
        for (BillToVoucherTrackerInfo trackerInfo : trackerInfos) {
            trackerInfo.setId(ids[i++]);
            sqlParams.add(trackerInfo.get_data());
        }

        DB.executeBatch(DBRoute.of("fi"), insertSql, sqlParams);
    }
}
