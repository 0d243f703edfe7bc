// Stand-in internals of the host platform's algo engine: a data set held in memory as a list of value arrays.
package kd.bos.algo.dataset;

import java.util.Iterator;
import java.util.List;

import kd.bos.algo.AlgoConfig;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.algo.env.jvm.JvmEnvironment;

public class ListDataSet extends AbstractDataSet {
    private final RowMeta meta;
    private final List<Object[]> rows;

    public ListDataSet(String name, RowMeta meta, List<Object[]> rows) {
        super(name, new JvmEnvironment(new AlgoConfig(name)));
        this.meta = meta;
        this.rows = rows;
    }

    @Override
    protected InnerRowIterator createIterator() {
        Iterator<Object[]> it = rows.iterator();
        return new InnerRowIterator() {
            @Override
            protected boolean _hasNext() {
                return it.hasNext();
            }

            @Override
            protected Row _next() {
                return new SettableArrayRow(meta, it.next());
            }
        };
    }

    @Override
    protected RowMeta createTargetRowMeta() {
        return meta;
    }

    @Override
    public void realClose() {
        // rows are plain memory
    }
}
