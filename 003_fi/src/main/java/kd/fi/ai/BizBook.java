/*
 * Immutable holder of one bill row's accounting org, book type and book, plus the field the org
 * came from. getKey joins the first three into one string.
 */
package kd.fi.ai;

/**
 * 业务账簿 of a bill row: the accounting org and the book type and book the bill names (0 when the
 * bill leaves them open).
 */
public class BizBook {
    private final Long acctOrgId;
    private final long bookTypeId;
    private final long bookId;
    private final String acctOrgField;

    public BizBook(Long acctOrgId, long bookTypeId, long bookId, String acctOrgField) {
        this.acctOrgId = acctOrgId;
        this.bookTypeId = bookTypeId;
        this.bookId = bookId;
        this.acctOrgField = acctOrgField;
    }

    public Long getAcctOrgId() {
        return acctOrgId;
    }

    public long getBookTypeId() {
        return bookTypeId;
    }

    public long getBookId() {
        return bookId;
    }

    public String getAcctOrgField() {
        return acctOrgField;
    }

    /** Cache key of the business book. */
    public String getKey() {
        // The field is not part of the key. Org 100, type 2 and book 0 give "100_2_0", and a null
        // org gives "null_2_0".
        return acctOrgId + "_" + bookTypeId + "_" + bookId;
    }
}
