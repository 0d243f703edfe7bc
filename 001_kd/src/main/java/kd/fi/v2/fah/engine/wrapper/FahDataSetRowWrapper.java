/*
 * Wraps a kd.bos.algo Row and serves its values as an Object array that is built once per source
 * and cached until setSource replaces the row.
 */
package kd.fi.v2.fah.engine.wrapper;

import kd.bos.algo.Row;
import kd.bos.algo.dataset.AbstractRow;

public class FahDataSetRowWrapper extends AbstractReadMultiValueWrapper<Row> {

    /**
     * The cache is transient, so it is not serialized. A null value means the array is rebuilt on
     * the next getValues call.
     */
    protected transient Object[] __cache_RowValueBuf;

    public FahDataSetRowWrapper() {
    }

    public FahDataSetRowWrapper(Row source) {
        super(source);
    }

    @Override
    public Object get(int index) {
        return source == null ? null : source.get(index);
    }

    @Override
    public Object[] getValues() {
        if(__cache_RowValueBuf == null) {
            // AbstractRow可直接取得值数组, 避免逐列复制
            if(source instanceof AbstractRow) {
                __cache_RowValueBuf = ((AbstractRow) source).values();
            }
            else {
                // 逐列复制到缓存数组
                __cache_RowValueBuf = new Object[source.size()];
                // Example: a row of size 3 gives a 3-element array filled from get(0), get(1) and
                // get(2).
                for (int i=0; i<__cache_RowValueBuf.length; i++) {
                    __cache_RowValueBuf[i] = source.get(i);
                }
            }
        }

        return __cache_RowValueBuf;
    }

    @Override
    public FahDataSetRowWrapper setSource(Row source) {
        // The cache must be cleared after the source is swapped; otherwise getValues would keep
        // returning the previous row's values.
        super.setSource(source);

        // 标识需要重写初始化
        __cache_RowValueBuf = null;

        return this;
    }

    /**
     * Always returns a zero-length array, so every lookup key built from this wrapper has no
     * parts, whatever columns are passed.
     */
    @Override
    protected Object[] _fetchKeyColumns(int[] rowKeyColumn, Object keyDefaultValue) {
        // 不按列取键, 返回空数组
        return new Object[0];
    }
}
