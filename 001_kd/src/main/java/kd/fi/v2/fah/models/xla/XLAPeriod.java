/*
 * Immutable holder of one accounting period's id, date range, adjustment flag and period type, all
 * set once in the constructor.
 */
package kd.fi.v2.fah.models.xla;

import java.io.Serializable;
import java.util.Date;

/**
 * 会计期间（bd_period）：id、起止日期、是否调整期、期间类型
 */
public class XLAPeriod implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long id;
    private final Date begindate;
    private final Date enddate;
    private final boolean isAdjustPeriod;
    private final long periodType;

    public XLAPeriod(long id, Date begindate, Date enddate, boolean isAdjustPeriod, long periodType) {
        this.id = id;
        this.begindate = begindate;
        this.enddate = enddate;
        this.isAdjustPeriod = isAdjustPeriod;
        this.periodType = periodType;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the Date instance given to the constructor, not a copy, so changing it changes this
     * period's range.
     */
    public Date getBegindate() {
        return begindate;
    }

    public Date getEnddate() {
        return enddate;
    }
}
