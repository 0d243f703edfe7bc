/*
 * Exposes a list of Object[] rows as an algo DataSet that runs in a JVM environment configured
 * under the data set's name. The row layout comes from IQueryResultMeta.getFields and is turned
 * into a RowMeta whenever one is needed. Each iterator walks the list in order and loads each
 * array into a single SettableArrayRow buffer. The Row returned by next is therefore the same
 * object every time, and its values change on the following next call. realClose clears the very
 * list passed to the constructor, which also empties it for the caller.
 */
package kd.fi.v2.fah.ds.query.impl.common;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kd.bos.algo.AlgoConfig;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.algo.dataset.AbstractDataSet;
import kd.bos.algo.dataset.InnerRowIterator;
import kd.bos.algo.dataset.SettableArrayRow;
import kd.bos.algo.env.jvm.JvmEnvironment;
import kd.bos.exception.KDBizException;
import kd.fi.v2.fah.ds.query.IQueryResultMeta;

/**
 * 内部使用的封装类，主要用于映射数据库的真实数据对象到金蝶的虚拟表假数据集(AbsractDataSet)<br>
 * 注意：
 *     该类请只用作内部使用，不建议对外使用，
 *     如果复杂多变的情况影响了迭代器接口的实现，请自己写迭代器<br>
 *              (SimpleRowIterator)<br>
 *     其他数据集的目的是对外要提供的接口<br>
 */
public class FahRawDataToDataSetWrapper extends AbstractDataSet {

    protected IQueryResultMeta rowMeta;

    protected List<Object[]> srcDataList;

    static protected class SimpleRowIterator extends InnerRowIterator {
        private Iterator<Object[]> srcDataIterator;
        private SettableArrayRow rowBuffer;

        public SimpleRowIterator(RowMeta rowMeta, Object[][] srcDatas) {
            this(rowMeta, Arrays.asList(srcDatas));
        }

        public SimpleRowIterator(RowMeta rowMeta, Collection<Object[]> srcDataList) {

            // A null list is accepted by the wrapper's constructor and only fails here, when an
            // iterator is created.
            if (srcDataList == null) {
                throw new KDBizException("Source Data List is Null!");
            }
            this.srcDataIterator = srcDataList.iterator();
            this.rowBuffer = new SettableArrayRow(rowMeta); //只初始化一次，为内部重用
        }

        @Override
        protected boolean _hasNext() {
            return this.srcDataIterator.hasNext();
        }

        @Override
        protected Row _next() {
            // The buffer is overwritten in place, so a Row returned earlier now shows this row's
            // values.
            this.rowBuffer.setValues(this.srcDataIterator.next());
            return this.rowBuffer;
        }
    }

    /**
     * 默认构造函数
     *
     * @param name    数据集的名字，便于记忆的名字，需要保证唯一性
     * @param sourceData 数据源，每个元素为一行的字段值数组
     * @param rowMeta 行的元数据描述
     */
    public FahRawDataToDataSetWrapper(String name, List<Object[]> sourceData, IQueryResultMeta rowMeta) {
        super(name, new JvmEnvironment(new AlgoConfig(name)));
        this.srcDataList = sourceData;
        this.rowMeta = rowMeta;
    }

    @Override
    protected InnerRowIterator createIterator() {
        // Each call builds a fresh RowMeta and iterator, but all of them read the same source
        // list.
        return new SimpleRowIterator(createTargetRowMeta(), this.srcDataList);
    }

    @Override
    protected RowMeta createTargetRowMeta() {
        return new RowMeta(this.rowMeta.getFields());
    }

    /**
     * 清理资源
     */
    @Override
    public void realClose() {
        // The check lets a wrapper built with a null list be closed without error.
        if (this.srcDataList != null) {
            srcDataList.clear();
        }
    }
}
