/*
 * Contract for sorters that reorder a voucher's entry rows in place. Its single method lets a
 * lambda implement it.
 */
package kd.fi.ai.mservice.builder.factory;

import kd.fi.ai.mservice.builder.buildresult.IVoucher;

/**
 * 凭证分录排序: orders the entry rows of a voucher in place.
 */
public interface IVoucherEntrySort {

    void SortVchEntryRows(IVoucher<?> voucher);
}
