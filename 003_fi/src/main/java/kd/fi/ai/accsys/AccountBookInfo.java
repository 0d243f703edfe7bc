/*
 * Immutable value object for one gl_accountbook row, holding its id, org, book type, account
 * table, period type and current period.
 */
package kd.fi.ai.accsys;

/**
 * An account book of an accounting org (gl_accountbook): its id, book type, account table, period
 * type and current period.
 */
public class AccountBookInfo {
    private final long bookId;
    private final long orgId;
    private final long bookTypeId;
    private final long accountTableId;
    private final long periodTypeId;
    private final long curPeriodId;

    /**
     * AccSysUtil.toBook passes the row's columns in exactly this order.
     */
    public AccountBookInfo(long bookId, long orgId, long bookTypeId, long accountTableId, long periodTypeId, long curPeriodId) {
        this.bookId = bookId;
        this.orgId = orgId;
        this.bookTypeId = bookTypeId;
        this.accountTableId = accountTableId;
        this.periodTypeId = periodTypeId;
        this.curPeriodId = curPeriodId;
    }

    public long getBookId() {
        return bookId;
    }

    public long getOrgId() {
        return orgId;
    }

    public long getBookTypeId() {
        return bookTypeId;
    }

    public long getAccountTableId() {
        return accountTableId;
    }

    public long getPeriodTypeId() {
        return periodTypeId;
    }

    public long getCurPeriodId() {
        return curPeriodId;
    }
}
