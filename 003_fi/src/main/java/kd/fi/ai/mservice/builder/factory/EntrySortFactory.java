/*
 * Picks the sorter that puts a voucher's entry rows in order. getEntrySort works from the old
 * single VCHEntryOrder value. getEntryNewSort works from the new option, where the first order
 * chosen decides the sorter. Callers then run SortVchEntryRows on each voucher. The old method
 * always returns a sorter, while the new one returns null when no first order is set.
 */
package kd.fi.ai.mservice.builder.factory;

import java.util.Comparator;

import kd.fi.ai.VchTplEntryNewSortOption;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VCHEntryOrder;
import kd.fi.ai.mservice.builder.buildresult.IVoucherEntry;

/**
 * The entry order of a template (凭证分录排序方式): the old single choice (VCHEntryOrder) or the new
 * first/second order option.
 */
public class EntrySortFactory {

    private EntrySortFactory() {
    }

    /** By VCHEntryOrder value: template order, debit first, or the order the rows were built in. */
    public static IVoucherEntrySort getEntrySort(int type, ISingleTaskContext taskContext) {
        if (type == VCHEntryOrder.FirstDebit.getValue()) {
            return new FirstDebitEntrySortImpl(taskContext);
        }
        if (type == VCHEntryOrder.TemplateOrder.getValue()) {
            // Sorts in place by template entry sequence. List.sort is stable, so rows from the
            // same template entry keep the order they were built in.
            return voucher -> voucher.getEntryRows().sort(Comparator.comparingInt(IVoucherEntry::getTplEntrySeq));
        }
        // Any other value, including the build-order value, gives a sorter that leaves the rows as
        // they are.
        return voucher -> {
        };
    }

    /** By the first order chosen; null when none is chosen. */
    public static IVoucherEntrySort getEntryNewSort(VchTplEntryNewSortOption op, ISingleTaskContext taskContext) {
        if (op == null) {
            return null;
        }
        // The flags are tested in this order, so if several are set the earliest one wins. Orders
        // 3 and 4 share one sorter, and the option is passed on so the sorter can read the rest of
        // it.
        if (op.isFirstOrder1()) {
            return new NewFirstDebitEntrySortImpl(taskContext, op);
        }
        if (op.isFirstOrder2()) {
            return new NewAcctNoEntrySortImpl(taskContext, op);
        }
        if (op.isFirstOrder3() || op.isFirstOrder4()) {
            return new NewOriginalOrderEntrySortImpl(taskContext, op);
        }
        return null;
    }
}
