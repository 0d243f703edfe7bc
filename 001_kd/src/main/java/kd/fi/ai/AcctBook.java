/*
 * Value object that maps a business org to its book. Setters fill it, and equals and hashCode
 * cover all five fields, so it can serve as a map key or set member. Both methods read every
 * field, so changing a field after the object is stored in a hash collection leaves it filed under
 * its old hash.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.Objects;

/**
 * 账簿 as a business org maps to it: the business org (and the bill field holding it), the
 * accounting org, the book and its type. Equal when all ids and the field are equal.
 */
public class AcctBook implements Serializable {

    private static final long serialVersionUID = 1L;

    private long bizOrgID;
    /**
     * Starts as "" rather than null; Objects.equals and Objects.hash still handle a null if one is
     * set later.
     */
    private String bizOrgField = "";
    private long acctOrgID;
    private long bookID;
    private long bookTypeID;

    public long getBizOrgID() {
        return bizOrgID;
    }

    public void setBizOrgID(long bizOrgID) {
        this.bizOrgID = bizOrgID;
    }

    public String getBizOrgField() {
        return bizOrgField;
    }

    public void setBizOrgField(String bizOrgField) {
        this.bizOrgField = bizOrgField;
    }

    public long getAcctOrgID() {
        return acctOrgID;
    }

    public void setAcctOrgID(long acctOrgID) {
        this.acctOrgID = acctOrgID;
    }

    public long getBookID() {
        return bookID;
    }

    public void setBookID(long bookID) {
        this.bookID = bookID;
    }

    public long getBookTypeID() {
        return bookTypeID;
    }

    public void setBookTypeID(long bookTypeID) {
        this.bookTypeID = bookTypeID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AcctBook)) {
            return false;
        }
        AcctBook b = (AcctBook) o;
        // Two books with the same four ids but different bizOrgField values compare unequal.
        return bizOrgID == b.bizOrgID && acctOrgID == b.acctOrgID && bookID == b.bookID && bookTypeID == b.bookTypeID
                && Objects.equals(bizOrgField, b.bizOrgField);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bizOrgID, bizOrgField, acctOrgID, bookID, bookTypeID);
    }
}
