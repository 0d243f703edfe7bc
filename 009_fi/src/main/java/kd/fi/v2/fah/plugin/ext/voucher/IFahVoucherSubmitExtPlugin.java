package kd.fi.v2.fah.plugin.ext.voucher;

import java.util.List;

/**
 * Callback that receives one batch of tracker records for a request after its vouchers are
 * submitted.
 */
public interface IFahVoucherSubmitExtPlugin {
    void onAfterSubmitVoucherTrans(long requestId, int batchNo, List<BillToVoucherTrackerInfo> trackerInfos);
}
