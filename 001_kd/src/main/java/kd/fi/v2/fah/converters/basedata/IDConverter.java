/*
 * Contract for converters that collect keys first, resolve them later, then answer single, list or
 * batch conversions; clearLookupKeys drops pending keys while clearAll also drops results.
 */
package kd.fi.v2.fah.converters.basedata;

import java.util.Collection;
import java.util.List;

public interface IDConverter<KEY, OUTPUT> {
    boolean collectLookupKey(KEY key);

    boolean collectLookupKeys(Collection<KEY> keys);

    boolean needLookupKeys();

    OUTPUT convert(KEY number);

    List<OUTPUT> batchConvert(Collection<KEY> keys);

    List<OUTPUT> convertToList(KEY lookupKey);

    void clearLookupKeys();

    void clearAll();
}
