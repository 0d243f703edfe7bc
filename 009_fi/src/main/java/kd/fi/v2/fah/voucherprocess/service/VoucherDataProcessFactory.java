/*
 * Picks the voucher merge or push service implementation for a task. The merge choice depends only
 * on secondMerge, and the push choice depends only on the context's runtime type.
 */
package kd.fi.v2.fah.voucherprocess.service;

import java.util.List;

import kd.fi.v2.fah.models.context.FahVoucherTrackerContext;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.models.context.ITaskVoucherPushContext;
import kd.fi.v2.fah.task.context.BuildVoucherReportInfoContext;
import kd.fi.v2.fah.voucherprocess.service.impl.GLVoucherDataPushServiceImpl;
import kd.fi.v2.fah.voucherprocess.service.impl.VoucherDataMergeServiceImpl;
import kd.fi.v2.fah.voucherprocess.service.impl.VoucherDataSecondMergeServiceImpl;

public class VoucherDataProcessFactory {
    public static IVoucherDataMergeService getVoucherMergeService(
            Boolean secondMerge
            , FahVoucherTrackerContext tracker
            , Boolean isBigEntry
            , Long mergeId
            , List<Long> xlaIds
            , BuildVoucherReportInfoContext reportContext
            , boolean isReverse
            , boolean isPreview
    ) {
        // secondMerge is unboxed here, so it must not be null. The second-merge implementation
        // uses only the tracker and the report context, and ignores the other arguments.
        if (!secondMerge) {
            return new VoucherDataMergeServiceImpl(isBigEntry, mergeId, tracker, xlaIds, reportContext, isReverse, isPreview);
        } else {
            return new VoucherDataSecondMergeServiceImpl(tracker, reportContext);
        }
    }


    public static IVoucherDataPushService getVoucherPushService(ITaskVoucherPushContext context) {
        if (context instanceof GLTaskVoucherPushContext) {
            return new GLVoucherDataPushServiceImpl((GLTaskVoucherPushContext) context);
        }
        // Any other context type, and null (for which instanceof is false), gets no service.
        return null;
    }
}
