/*
 * Supplies period begin and end dates to the inherited merge logic, reading periods from the cache
 * service shared by the components of one request.
 */
package kd.fi.v2.fah.engine.datamerge.impl;

import java.util.Date;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.fi.IFiCommonBasePropCacheService;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.models.xla.XLAPeriod;

public class BaseDataRowMergeProcessorImpl extends AbstractDataRowMergeProcessorImpl {
    private final long requestId;
    private final IFiCommonBasePropCacheService fiCommonBasePropCacheService;

    public BaseDataRowMergeProcessorImpl(long requestId) {
        this.requestId = requestId;

        // Resolved once here from the request's shared component pack, so every later period
        // lookup uses that one cache service.
        fiCommonBasePropCacheService = FahTaskShareCacheFactory.getInstance().getTaskShareComponentPack(requestId).cacheService;
    }

    /**
     * Null when the period is not cached; otherwise a pair of begin date then end date.
     */
    protected PairTuple<Date, Date> getPeriodBeginAndEndDate(long periodId) {
        XLAPeriod period = fiCommonBasePropCacheService.getPeriodFromCache(periodId);
        return (period == null) ? null : new PairTuple<>(period.getBegindate(), period.getEnddate());
    }

}
