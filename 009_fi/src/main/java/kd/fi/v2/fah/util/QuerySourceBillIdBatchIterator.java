/*
 * An iterator over pairs of a string and a batch of ids. hasNext always returns false and next
 * returns null, so any loop over it ends without producing a batch.
 */
package kd.fi.v2.fah.util;

import java.util.Collection;
import java.util.Iterator;

import kd.fi.bd.model.common.PairTuple;

/**
 * 源单ID分批查询迭代器
 */
public class QuerySourceBillIdBatchIterator implements Iterator<PairTuple<String, Collection<Long>>> {

    private static final String COLON = ":";

    private static final String CACHE_KEY_PREFIX = "BuildEventAndXLA";
    private static final String PK_ALIAS = "id";


    @Override
    public boolean hasNext() {
        // 当前不返回任何数据
        return false;
    }

    @Override
    public PairTuple<String, Collection<Long>> next() {
        return null;
    }

}
