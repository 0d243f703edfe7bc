/*
 * Resolves each key to a list of outputs, so one key may stand for several results, all read from
 * the inherited result map.
 */
package kd.fi.v2.fah.converters.basedata;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 用于批量处理基础资料ID转换
 **/
public abstract class AbstractIDConverter<KEY, OUTPUT> extends AbstractBaseIDConverter<KEY, OUTPUT, List<OUTPUT>> {
    @Override
    public OUTPUT convert(KEY number) {
        if (_converResult_cachemap == null || _converResult_cachemap.isEmpty()) return null;
        List<OUTPUT> outputs = _converResult_cachemap.get(number);
        // Only the first element is returned, so for a key mapped to [7, 9] the result is 7.
        return (null == outputs || outputs.isEmpty()) ? null : outputs.get(0);
    }

    @Override
    public List<OUTPUT> convertToList(KEY lookupKey) {
        // Gives null, not an empty list, when nothing has been loaded yet.
        return _converResult_cachemap == null || _converResult_cachemap.isEmpty() ? null : _converResult_cachemap.get(lookupKey);
    }


    @Override
    public List<OUTPUT> batchConvert(Collection<KEY> lookupKeys) {
        if (_converResult_cachemap == null || _converResult_cachemap.isEmpty() || lookupKeys == null || lookupKeys.isEmpty())
            return Collections.emptyList();
        List<OUTPUT> result = new LinkedList<>();
        // Keys with no entry add nothing, and the lists of the other keys are joined in the
        // iteration order of lookupKeys.
        lookupKeys.forEach(key -> result.addAll(_converResult_cachemap.getOrDefault(key, Collections.emptyList())));
        return result;
    }

}
