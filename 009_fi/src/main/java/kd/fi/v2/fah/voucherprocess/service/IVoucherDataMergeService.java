package kd.fi.v2.fah.voucherprocess.service;

/**
 * 凭证数据合并服务: merges journal (XLA) data into vouchers.
 *
 * @see VoucherDataProcessFactory#getVoucherMergeService
 */
public interface IVoucherDataMergeService {

    /** @return whether the merge succeeded */
    Boolean doMerge();
}
