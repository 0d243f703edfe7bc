/*
 * Queries gl_voucher through QueryServiceHelper for a set of orgs in one book type and period.
 * getDataSet always adds the org, book-type and period conditions first, then appends any caller
 * filters, so the extra filters can only narrow the result.
 */
package kd.fi.ai.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 总账凭证 (gl_voucher) queries of the book center: the vouchers of some accounting orgs in one
 * book type and period.
 */
public class Voucher {

    private static final String ENTITY = "gl_voucher";

    private Voucher() {
    }

    /**
     * The vouchers of the orgs in the book type and period that also meet the filters, with the
     * given fields, ordered by orderBy when it is given.
     */
    public static DataSet getDataSet(String algoKey, String selectFields, long[] orgs, long bookTypeId, long periodId,
            QFilter[] filters, String orderBy) {
        List<QFilter> all = new ArrayList<>();
        // The primitive org ids are boxed into a Long array to feed the "in" condition.
        Long[] orgIds = Arrays.stream(orgs).boxed().toArray(Long[]::new);
        all.add(new QFilter("org", "in", orgIds));
        all.add(new QFilter("booktype", "=", bookTypeId));
        all.add(new QFilter("period", "=", periodId));
        // Null filters leaves only the three fixed conditions.
        if (filters != null) {
            all.addAll(Arrays.asList(filters));
        }
        return QueryServiceHelper.queryDataSet(algoKey, ENTITY, selectFields, all.toArray(new QFilter[0]), orderBy);
    }
}
