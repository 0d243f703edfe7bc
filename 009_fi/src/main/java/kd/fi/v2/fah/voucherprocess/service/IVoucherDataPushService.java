/*
 * A single-method contract: pushVoucher takes no arguments, so an implementation carries its own
 * context.
 */
package kd.fi.v2.fah.voucherprocess.service;

/**
 * 凭证数据推送服务: generates the voucher data of the context's batches and pushes them to the
 * general ledger.
 */
public interface IVoucherDataPushService {

    void pushVoucher();
}
