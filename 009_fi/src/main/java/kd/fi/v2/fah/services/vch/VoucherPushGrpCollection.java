/*
 * Holds source voucher groups, each a tuple of a long id, a string key and a row count, and hands
 * them out in batches. The iterator walks the list once, adding each group's id and key to two
 * sets. It sums the counts until the sum reaches batchSize or the list ends.
 */
package kd.fi.v2.fah.services.vch;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.models.common.ThreeValueTuple;

public class VoucherPushGrpCollection implements Serializable {

    private List<ThreeValueTuple<Long, String, Integer>> sourceGroups;


    public VoucherPushGrpCollection(List<ThreeValueTuple<Long, String, Integer>> sourceGroups) {
        this.sourceGroups = sourceGroups;
    }

    public Iterator<PairTuple<Collection<Long>, Collection<String>>> getGroupIterator(int batchSize) {
        return new Iterator<PairTuple<Collection<Long>, Collection<String>>>(){
            // Starts true for a null or empty list, so hasNext is false at once.
            boolean eof = sourceGroups == null || sourceGroups.isEmpty();
            final Iterator<ThreeValueTuple<Long, String, Integer>> srcIterator = sourceGroups == null ? Collections.emptyIterator() : sourceGroups.iterator();
            @Override
            public boolean hasNext() {
                return !eof && srcIterator.hasNext();
            }

            @Override
            public PairTuple<Collection<Long>, Collection<String>> next() {
                int curBatchSize = 0;
                // Sets drop repeated ids or keys within one batch.
                PairTuple<Collection<Long>, Collection<String>> result = new PairTuple<>(new HashSet<>(8), new HashSet<>(8));
                while (hasNext()) {
                    ThreeValueTuple<Long, String, Integer> grpBuf = srcIterator.next();
                    result.getKey().add(grpBuf.getItem1());
                    String strKey = grpBuf.getItem2();
                    result.getValue().add(strKey);
                    curBatchSize += grpBuf.getItem3();
                    // The size check runs after a group is added, so a batch can exceed batchSize.
                    // For example, with batchSize 100 and counts 60, 50, 30, the batches are the
                    // first two groups (110) and then the third (30). Short-circuiting means eof
                    // is updated only when the batch is still under size.
                    if (curBatchSize >= batchSize || (eof = !hasNext())) {
                        return result;
                    }
                }
                // Reached only when next is called with no group left.
                return null;
            }
        };
    }

    public boolean isEmpty() {
        return sourceGroups == null || sourceGroups.isEmpty();
    }

    public int size() {
        return sourceGroups == null ? 0 : sourceGroups.size();
    }

    public List<ThreeValueTuple<Long, String, Integer>> getSourceGroups() {
        return sourceGroups;
    }

    public void setSourceGroups(List<ThreeValueTuple<Long, String, Integer>> sourceGroups) {
        this.sourceGroups = sourceGroups;
    }
}
