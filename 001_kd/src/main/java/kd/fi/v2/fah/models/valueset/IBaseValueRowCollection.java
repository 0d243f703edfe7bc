/*
 * Read-write row collection contract with a default that copies its rows into a fresh list through
 * iterator().
 */
package kd.fi.v2.fah.models.valueset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kd.fi.v2.fah.storage.ICacheableOpenDataStorage;
import kd.fi.v2.fah.storage.IReadWritableMulValue;

public interface IBaseValueRowCollection<V> extends IReadWritableMulValue<V>, ICacheableOpenDataStorage<V> {
    Iterator<V> iterator();

    <T> T getCellValue(int rowIdx, int columnIdx);

    /**
     * 以新集合的形式返回所有行，为空时返回空列表
     */
    @SuppressWarnings("unchecked")
    default Collection<V> getValueCollection() {
        final int size = this.size();
        if (size <= 0) {
            // The shared immutable empty list is returned here, so callers must not add to the
            // result when size is zero.
            return Collections.EMPTY_LIST;
        }
        List<V> result = (List<V>) (new ArrayList<>(this.size()));
        Iterator<V> iterator = this.iterator();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result;
    }
}
