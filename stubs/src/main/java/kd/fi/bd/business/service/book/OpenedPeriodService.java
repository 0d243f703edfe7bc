// Stand-in for the vendor library's kd.fi.bd.business.service.book.OpenedPeriodService: a book's opened periods, from gl_openedperiod (org, booktype, period).
package kd.fi.bd.business.service.book;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public final class OpenedPeriodService {
    private OpenedPeriodService() {}

    public static List<Long> getOpenedPeriodIds(Long orgId, Long bookTypeId) {
        List<Long> ids = new ArrayList<>();
        for (DynamicObject o : QueryServiceHelper.query("gl_openedperiod", "period",
                new QFilter[]{new QFilter("org", "=", orgId), new QFilter("booktype", "=", bookTypeId)}, "period")) {
            ids.add(o.getLong("period"));
        }
        return ids;
    }
}
