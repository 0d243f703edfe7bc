// Stand-in for the vendor library's kd.fi.bd.service.budgetaccounting.BudgetAccountingService: records voucher entries for budget accounting.
package kd.fi.bd.service.budgetaccounting;

import java.util.ArrayList;
import java.util.List;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;

public class BudgetAccountingService {
    private static final BudgetAccountingService INSTANCE = new BudgetAccountingService();

    public static BudgetAccountingService get() { return INSTANCE; }

    /** Adds the voucher entries to the budget entries of the book and period (t_gl_budgetentry). */
    public void appendBudgetEntriesFromEntryIds(List<Long> entryIds, Long bookId, Long periodId) {
        List<Object[]> params = new ArrayList<>(entryIds.size());
        for (Long e : entryIds) {
            params.add(new Object[]{e, bookId, periodId});
        }
        DB.executeBatch(DBRoute.of("gl"), "insert into t_gl_budgetentry (fentryid, fbookid, fperiodid) values (?, ?, ?)", params);
    }
}
