/*
 * Period value set wholly in the constructor and read through getters; there are no setters, so it
 * is not changed through this class.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.Date;

/**
 * 会计期间 (bd_period) as the voucher build reads it.
 */
public class Period implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    /**
     * The Date objects are returned as stored, so a caller that mutates a returned Date changes
     * this period's bounds.
     */
    private Date begindate;
    private Date enddate;

    public Period(long id, String name, Date begindate, Date enddate) {
        this.id = id;
        this.name = name;
        this.begindate = begindate;
        this.enddate = enddate;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Date getBegindate() {
        return begindate;
    }

    public Date getEnddate() {
        return enddate;
    }
}
