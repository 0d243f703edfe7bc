/*
 * Looks up accounting periods. getPeriodByDate finds the period that covers a date and, when
 * several do, picks first by the caller's current period and then by the opened periods of the org
 * and book type. getPreviousPeriod finds the latest earlier period of the same period type.
 */
package kd.fi.ai.util;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bd.business.service.book.OpenedPeriodService;
import kd.sdk.annotation.SdkDeprecated;

public class PeriodUtil {

    /**
     * Uses a fixed field list and passes the tie-breaking ids on to the private overload.
     */
    public static DynamicObject getPeriodByDate(Date date, long periodType, Long curPeriodId, Long orgId, Long bookTypeId) {
        String selectField = "id,periodtype.id,periodyear,periodnumber,begindate,enddate,isadjustperiod,number,name";
        return getPeriodByDate(date, selectField, periodType, curPeriodId, orgId, bookTypeId);
    }

    private static DynamicObject getPeriodByDate(Date date, String selectField
            , long periodType, Long curPeriodId, Long orgId, Long bookTypeId) {
        QFilter f = new QFilter("beginDate", "<=", date);
        QFilter g = new QFilter("enddate", ">=", date);
        QFilter t = new QFilter("periodtype", "=", periodType);
        DynamicObject[] periods = BusinessDataServiceHelper.load("bd_period", selectField,
            new QFilter[]{f, g, t});
        // Tie-breaking applies only when more than one period of the type covers the date.
        if (periods.length > 1) {
            // The caller's current period is preferred; a null curPeriodId never matches.
            List<DynamicObject> pcol = Arrays.asList(periods).stream().filter(fv -> fv.get("id").equals(curPeriodId)).collect(Collectors.toList());
            if (!pcol.isEmpty()) {
                return pcol.get(0);
            }
            // 按照已开启的会计期间来判定
            List<Long> openedPeriodIds = OpenedPeriodService.getOpenedPeriodIds(orgId, bookTypeId);
            // Otherwise the first covering period that is open for the org and book type is taken.
            List<DynamicObject> hisCol = Arrays.asList(periods).stream().filter(fv -> openedPeriodIds.contains(fv.get("id"))).collect(Collectors.toList());
            if (!hisCol.isEmpty()) {
                return hisCol.get(0);
            }
        }
        if (periods.length == 0) {
            // When nothing was loaded, the same filters are run again through the cache loader.
            return BusinessDataServiceHelper.loadSingleFromCache("bd_period", selectField, new QFilter[]{f, g, t});
        } else {
            // This covers a single match, and also several matches where neither tie-break found
            // one, in which case the first loaded row is used.
            return periods[0];
        }
    }

    /**
     * 取得传入会计期间的前期
     */
    @SdkDeprecated
    public static DynamicObject getPreviousPeriod(Object curPeriodId) {
        if (curPeriodId == null) {
            return null;
        }
        String entityName = "bd_period";
        MainEntityType type = EntityMetadataCache.getDataEntityType(entityName);
        // The id is parsed from its text, so both Long and String ids are accepted.
        DynamicObject currPeriod = BusinessDataServiceHelper.loadSingleFromCache(
                Long.parseLong(curPeriodId.toString()), entityName,
                "periodtype,periodyear,periodnumber");
        Object periodtypeid = currPeriod.getDynamicObject("periodtype").getPkValue();// 会计期间类型
        // 会计期间类型过滤条件
        QFilter filterType = new QFilter("periodtype.id", "=", periodtypeid);
        // 前期过滤条件
        QFilter filterYear = new QFilter("periodyear", "=", currPeriod.getInt("periodyear")); // 相同年份
        QFilter filterNum = new QFilter("periodnumber", "<", currPeriod.getInt("periodnumber")); // 且期数小于当前期间
        QFilter pfilter = filterYear.and(filterNum);
        QFilter pYear = new QFilter("periodyear", "<", currPeriod.getInt("periodyear")); // 或者年份小于当前期间
        pfilter.or(pYear);

        // Sorted by year and number descending, so the first row is the immediate predecessor,
        // e.g. period 1 of year Y is preceded by the highest-numbered period of year Y-1.
        DynamicObjectCollection cols = QueryServiceHelper.query(entityName, "id",
                new QFilter[] { filterType, pfilter},"periodyear desc, periodnumber desc");
        if (cols.size() > 0) {
            // The predecessor is reloaded through the cache with the full entity type, so all its
            // fields are available.
            return BusinessDataServiceHelper.loadSingleFromCache(
                    cols.get(0).getLong("id"), type);
        } else {
            return null;
        }
    }
}
