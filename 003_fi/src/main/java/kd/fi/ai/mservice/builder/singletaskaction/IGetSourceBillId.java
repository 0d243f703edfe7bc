/*
 * Single-method contract: GetBillId returns the source bill id of a BizVoucher.
 */
package kd.fi.ai.mservice.builder.singletaskaction;

import kd.fi.ai.mservice.builder.buildresult.BizVoucher;

/**
 * Reads the source bill id of a business voucher in the form the bill's primary key has.
 */
public interface IGetSourceBillId {

    Object GetBillId(BizVoucher bizVoucher);
}
