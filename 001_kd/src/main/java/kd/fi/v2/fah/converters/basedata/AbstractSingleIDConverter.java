/*
 * Resolves each key to exactly one output stored directly in the inherited result map, with no
 * wrapping list.
 */
package kd.fi.v2.fah.converters.basedata;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 用于单个ID转换,list集合只能有一个元素
 **/
public abstract class AbstractSingleIDConverter<KEY, OUTPUT> extends AbstractBaseIDConverter<KEY, OUTPUT, OUTPUT> {

    @Override
    public OUTPUT convert(KEY number) {
        if (_converResult_cachemap == null || _converResult_cachemap.isEmpty()) return null;
        return _converResult_cachemap.get(number);
    }

    @Override
    public List<OUTPUT> convertToList(KEY lookupKey) {
        // Gives an empty list rather than null when nothing is loaded, so callers can iterate at
        // once.
        if (_converResult_cachemap == null || _converResult_cachemap.isEmpty()) return Collections.emptyList();
        OUTPUT result = _converResult_cachemap.get(lookupKey);
        return result == null ? Collections.emptyList() : Collections.singletonList(result);
    }

    @Override
    public List<OUTPUT> batchConvert(Collection<KEY> lookupKeys) {
        if (_converResult_cachemap == null || _converResult_cachemap.isEmpty() || lookupKeys == null || lookupKeys.isEmpty())
            return Collections.emptyList();
        List<OUTPUT> result = new LinkedList<>();
        OUTPUT buf;
        for (KEY key : lookupKeys) {
            // Keys with no entry are skipped, so for keys [a, b, c] with only a and c loaded the
            // result is [A, C].
            if ((buf = _converResult_cachemap.get(key)) == null) continue;
            result.add(buf);
        }
        return result;
    }
}
