/*
 * Resolves which account book ids a business book stands for. It short-circuits to the wildcard id
 * 0 when the business book names neither a book type nor a book. Otherwise it queries
 * gl_accountbook for the accounting org, narrowed by type and id when they are set. Results are
 * memoised in a caller-supplied map keyed by the business book's key, so the map's lifetime
 * decides how long lookups are reused.
 */
package kd.fi.ai.dap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.AcctBook;
import kd.fi.ai.BizBook;

/**
 * The account books a bill's business book applies to: the books of its accounting org, narrowed
 * to the book type and book the bill names. Looked up once per business book and run.
 */
public class DapBookHelper4BizBook {

    /**
     * Owned by the caller and keyed by BizBook.getKey(). An empty result is stored too, so a
     * business book with no matching books is not queried again.
     */
    private final Map<String, Set<AcctBook>> bizBook2AcctBookCache;

    public DapBookHelper4BizBook(Map<String, Set<AcctBook>> bizBook2AcctBookCache) {
        this.bizBook2AcctBookCache = bizBook2AcctBookCache;
    }

    /**
     * Ids of the books the bill's business book maps to; {0} (any book) when the bill names neither
     * a book type nor a book, empty when none applies.
     */
    public Set<Long> getSingleBillAcctBook(String billType, long billId, String billNo, BizBook bizBook, String acctOrgField) {
        Set<Long> ids = new HashSet<>();
        // This check comes before the org check, so a business book with no type and no book
        // yields {0} even when its org is null.
        if (bizBook.getBookTypeId() == 0L && bizBook.getBookId() == 0L) {
            ids.add(0L);
            return ids;
        }
        // Without an accounting org there is nothing to filter books by, so the result is an empty
        // set and nothing is cached.
        if (bizBook.getAcctOrgId() == null) {
            return ids;
        }
        // Only the first call per key runs the query. Example: two bills whose business books
        // share a key both read the same cached set.
        Set<AcctBook> books = bizBook2AcctBookCache.computeIfAbsent(bizBook.getKey(), k -> loadBooks(bizBook, acctOrgField));
        for (AcctBook book : books) {
            ids.add(book.getBookID());
        }
        return ids;
    }

    private static Set<AcctBook> loadBooks(BizBook bizBook, String acctOrgField) {
        // The org filter is always applied, and type and id are added only when non-zero. Example:
        // type 5 with book 0 returns every type-5 book of the org.
        QFilter filter = new QFilter("org", QCP.equals, bizBook.getAcctOrgId());
        if (bizBook.getBookTypeId() != 0L) {
            filter.and(new QFilter("bookstype", QCP.equals, bizBook.getBookTypeId()));
        }
        if (bizBook.getBookId() != 0L) {
            filter.and(new QFilter("id", QCP.equals, bizBook.getBookId()));
        }
        Set<AcctBook> books = new HashSet<>();
        for (DynamicObject row : QueryServiceHelper.query("gl_accountbook", "id,org,bookstype", filter.toArray())) {
            AcctBook book = new AcctBook();
            book.setBookID(row.getLong("id"));
            book.setAcctOrgID(row.getLong("org"));
            // Both the accounting org and the business org are taken from the book's own org
            // column.
            book.setBizOrgID(row.getLong("org"));
            book.setBookTypeID(row.getLong("bookstype"));
            book.setBizOrgField(acctOrgField);
            books.add(book);
        }
        return books;
    }
}
