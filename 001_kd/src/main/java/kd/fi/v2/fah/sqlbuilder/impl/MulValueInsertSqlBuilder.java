/*
 * Expands each insert parameter row that holds collections in its multi-value columns into every
 * combination of those values, producing one row per combination, each stamped with a fresh
 * primary key and a rising sequence number. addMultiValueColumn registers and counts such columns,
 * and getMultiValueColumnPos maps them to slots in the parameter array. getSqlParamRowCnt predicts
 * the expanded row count, while getSqlParams either drains a MultiValueIterator into one list or
 * hands it out for batch-by-batch reads. The slot positions are cached on first use, so all
 * multi-value columns must be added before any parameters are read.
 */
package kd.fi.v2.fah.sqlbuilder.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

import kd.fi.bd.util.iterators.impl.IntArraySequenceIterator;
import kd.fi.bd.util.iterators.impl.IntArraySequenceIteratorBuilder;
import kd.fi.v2.fah.sqlbuilder.IAddSqlColumn;
import kd.fi.v2.fah.sqlbuilder.IMultiValueInsertSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.SQLColumnInfo;

/**
 * <pre>
 * 说明:
 *  支持带有多值构成的SQL语句, 例如: value1[1,2], value2[3,4,5], 最终构成的组合值为
 *  [1,3]、
 *  [1,4]
 *  [1,5]
 *  [2,3]、
 *  [2,4]
 *  [2,5]
 *  的数据批量值
 * 用法:
 *  该类与 BaseInsertSqlBuilder 的区别在于, 在增加在字段的时候, 可以将 字段的使用方式
 *  设置为 ColumnUsageType.Multi_Value, 此对象本身会自动管理和计算其对应的值.
 * 注意:
 *  本工具类中封装的帮助方法可以自动处理多个多值列, 而不仅仅是处理一个多值列.
 *
 * </pre>
 *
 */
public class MulValueInsertSqlBuilder<BATCH_ID> extends BaseInsertSqlBuilder<BATCH_ID> implements IMultiValueInsertSqlBuilder<BATCH_ID> {
    /**
     * 默认为: 2000
     */
    public static final int Default_Batch_Size = 2000;

    /**
     * Count of successful addMultiValueColumn calls; zero makes row counting and parameter reads
     * fall back to plain single-row behaviour.
     */
    protected int multiValueColumnCnt;
    /**
     * Lazily built once and never reset, so the offset passed on later calls is ignored and
     * columns added after the first read are not included.
     */
    protected transient int[] mulValColPos;

    /**
     * A negative startSeqNo sets needGetLastMaxSeqNo, e.g. -1 gives true, while 0 or 100 gives
     * false.
     */
    public MulValueInsertSqlBuilder(BATCH_ID batchId, String baseTableName, long startSeqNo, Function<Integer, Object[]> idGeneratorFunction) {
        super(batchId, baseTableName, idGeneratorFunction);
        this.startSeqNo = startSeqNo;
        this.needGetLastMaxSeqNo = startSeqNo < 0;
        this.multiValueColumnCnt = 0;
    }

    /**
     * Always starts from -1 and flags needGetLastMaxSeqNo.
     */
    public MulValueInsertSqlBuilder(BATCH_ID batchId, String baseTableName, Function<Integer, Object[]> idGeneratorFunction) {
        super(batchId, baseTableName, idGeneratorFunction);
        this.startSeqNo = -1L;
        this.needGetLastMaxSeqNo = true;
        this.multiValueColumnCnt = 0;
    }

    /**
     * No id generator is passed and needGetLastMaxSeqNo is left to the base constructor.
     */
    public MulValueInsertSqlBuilder(BATCH_ID batchId, String baseTableName, long startSeqNo) {
        super(batchId, baseTableName);
        this.startSeqNo = startSeqNo;
        this.multiValueColumnCnt = 0;
    }

    /**
     * 增加一个多值列
     *
     * @param columnNumber 字段名
     * @param columnParams 字段参数
     * @return 字段位置, 小于0表示增加失败
     */
    public int addMultiValueColumn(String columnNumber, Object... columnParams) {
        // The counter only grows for a non-negative position, so a failed add leaves the cached
        // slot array size unchanged.
        int pos = addSingleColumn(IAddSqlColumn.ColumnGrpType.FixPosColumn, columnNumber, IAddSqlColumn.ColumnUsageType.Multi_Value, columnParams);
        if (pos >= 0)
            multiValueColumnCnt++;

        return pos;
    }

    protected int[] getMultiValueColumnPos(int constColumnOffset) {
        // Nothing is cached in this case, so a later call can still build the array.
        if (multiValueColumnCnt <= 0) return new int[0];

        // The slot of a multi-value column is the constant-column count plus its index among
        // non-null, non-constant columns; e.g. 2 constant columns and non-constant [A, M1, B, M2]
        // give slots 3 and 5.
        int i = 0, writeableColndex = 0;
        if (mulValColPos == null) {
            mulValColPos = new int[multiValueColumnCnt];
            for (SQLColumnInfo columnInfo : columns) {
                if (columnInfo == null) continue;
                if (columnInfo.getColumnGrpType() == IAddSqlColumn.ColumnGrpType.ConstantValueColumn) continue;
                if (columnInfo.getColumnUsageType() == IAddSqlColumn.ColumnUsageType.Multi_Value) {
                    mulValColPos[i++] = constColumnOffset + writeableColndex;
                }
                writeableColndex++;
            }
        }
        return mulValColPos;
    }

    protected BitSet getMultiValueColumnPosBitSet(int constColumnOffset) {
        int[] multiValueColumnPos = getMultiValueColumnPos(constColumnOffset);
        // The size is only a hint; bits are set at absolute slots, which can exceed
        // multiValueColumnCnt.
        BitSet result = new BitSet(multiValueColumnCnt);
        for (int columnPos : multiValueColumnPos) {
            result.set(columnPos);
        }
        return result;
    }

    protected BitSet getMultiValueColumnPosBitSet() {
        // The offset is the number of constant-value columns, read from columnTypeCnt at that
        // group's seq.
        return getMultiValueColumnPosBitSet(columnTypeCnt[IAddSqlColumn.ColumnGrpType.ConstantValueColumn.getSeq()]);
    }

    @Override
    public int getSqlParamRowCnt() {
        if (multiValueColumnCnt <= 0)
            return (sqlParams != null ? sqlParams.size() : 0);

        // Each non-empty row contributes the product of the sizes of its non-empty collection
        // cells, and other cells count as 1; e.g. [1,2] and [3,4,5] give 2*3 = 6 rows.
        int totalRowCnt = 0;
        final int fieldStartPos = columnTypeCnt[IAddSqlColumn.ColumnGrpType.ConstantValueColumn.getSeq()];
        final int[] mulValColPos = getMultiValueColumnPos(fieldStartPos);
        for (Object[] param : sqlParams) {
            if (param == null || param.length == 0) continue;
            int grpRowCnt = 1;
            Collection multiValListBuf;
            for (Integer idx : mulValColPos) {
                if (param[idx] instanceof Collection) {
                    if ((multiValListBuf = (Collection) param[idx]).isEmpty()) continue;
                    grpRowCnt *= multiValListBuf.size();
                }
            }
            totalRowCnt += grpRowCnt;
        }
        return totalRowCnt;
    }

    @Override
    public List<Object[]> getSqlParams() {
        if (sqlParams == null || sqlParams.isEmpty())
            return Collections.emptyList();

        BitSet mulValuePos = getMultiValueColumnPosBitSet();
        if (mulValuePos.isEmpty())
            return super.getSqlParams();

        // Expanding with the default batch size and copying every batch into one list materializes
        // the whole product in memory.
        MultiValueIterator valueIterator = new MultiValueIterator(_totalColumnCnt, startSeqNo, Default_Batch_Size, mulValuePos, __getSqlParams(false).iterator());
        if (!valueIterator.hasNext())
            return Collections.emptyList();

        List<Object[]> resultList = new LinkedList<>();
        while (valueIterator.hasNext()) {
            valueIterator.next().forEach(v -> resultList.add(v));
        }
        return resultList;
    }

    public static int getMaxArrayLength() {
        // Estimates free heap as max minus (total minus free) and divides it by 8 bytes per
        // element.
        Runtime runtime = Runtime.getRuntime();
        long usedBytes = runtime.totalMemory() - runtime.freeMemory();
        long maxBytes = runtime.maxMemory();
        long availableInBytes = maxBytes - usedBytes;
        int maxSize = (int) (availableInBytes / 8);
        return maxSize;
    }

    @Override
    public Iterator<? extends List<Object[]>> getSqlParams(int batchSize) {
        if (batchSize <= 0 || sqlParams == null || sqlParams.isEmpty()) {
            return super.getSqlParams(batchSize);
        }

        // Non-positive batch sizes, empty params or no multi-value slots go to the base class;
        // otherwise rows are expanded lazily, up to batchSize per next call.
        BitSet mulValuePos = getMultiValueColumnPosBitSet();
        if (mulValuePos.isEmpty())
            return super.getSqlParams(batchSize);
        MultiValueIterator valueIterator = new MultiValueIterator(_totalColumnCnt, startSeqNo, batchSize, mulValuePos, __getSqlParams(false).iterator());
        return valueIterator;
    }

    /**
     * Inner class, so it reads the outer builder's idGeneratorFunction and key and sequence column
     * indexes.
     */
    public class MultiValueIterator implements Iterator<List<Object[]>> {
        protected final int totalColumnCnt;
        /**
         * 每个批次的SQL插入的数据行数
         */
        protected final int _batchSize;
        /**
         * 上次插入之后的最大序号
         */
        protected long lastSeqNo;
        /**
         * 多值列的字段顺序索引
         */
        protected final BitSet mulValColPos;
        /**
         * 字段值的迭代器
         */
        protected Iterator<Object[]> srcValueIterator;
        /**
         * Walks the combinations of the current source row; null until the first source row is
         * read.
         */
        protected transient IntArraySequenceIterator comboValueIterator;
        protected boolean eof = false;
        /**
         * The same list is returned by every next call and cleared at its start, so a batch must
         * be consumed before next is called again.
         */
        protected transient List<Object[]> rowBufferList;

        public MultiValueIterator(int totalColumnCnt, long startSeqNo, int batchSize, BitSet mulValColPos, Iterator<Object[]> srcValueIterator) {
            this.srcValueIterator = srcValueIterator;
            // The field is assigned before this check, but construction fails either way on null.
            if (srcValueIterator == null) throw new IllegalArgumentException("Source Value Iterator cannot be null!");
            this.mulValColPos = mulValColPos;
            if (this.mulValColPos == null || this.mulValColPos.isEmpty())
                throw new IllegalArgumentException("Multi-Value Source Column Index cannot be null!");
            this._batchSize = batchSize;
            if (batchSize <= 0) {
                throw new IllegalArgumentException("Batch Size must greater than 0!");
            }
            this.lastSeqNo = startSeqNo;
            this.totalColumnCnt = totalColumnCnt;
            rowBufferList = new ArrayList<>(batchSize);
        }

        @Override
        public boolean hasNext() {
            // Before the first row, after the current row's combinations are used up, and after
            // the source has run out, this reads ahead and may consume source rows.
            if (eof || comboValueIterator == null) {
                return moveToNextSourceRow();
            } else {
                // Remaining combinations answer true without touching the source; only when they
                // run out is another source row read.
                return comboValueIterator.hasNext() || moveToNextSourceRow();
            }
        }

        protected boolean moveToNextSourceRow() {
            Object[] newSrcRow;
            while (true) {
                if (!srcValueIterator.hasNext()) {
                    return false;
                }
                newSrcRow = srcValueIterator.next();
                // Null or zero-length source rows are skipped rather than producing rows.
                if (newSrcRow == null || newSrcRow.length == 0) {
                    continue;
                }
                break;
            }
            IntArraySequenceIteratorBuilder builder = new IntArraySequenceIteratorBuilder();
            Object colValBuf;
            for (int i = 0; i < newSrcRow.length; i++) {
                colValBuf = newSrcRow[i];
                // Null cells and non-multi-value slots are kept as fixed values; a non-null
                // multi-value cell must be a Collection, or the cast throws ClassCastException.
                if (colValBuf == null || !mulValColPos.get(i)) {
                    builder.addFixedValue(i, colValBuf);
                } else {
                    builder.addArrayValue(((Collection) colValBuf).toArray());
                }
            }
            comboValueIterator = builder.build();
            // Reports whether the newly built combination iterator yields any row.
            return comboValueIterator.hasNext();
        }

        /**
         * 在本方法中, 对每个原始SQL参数中包含的 多值字段 进行展开, 包括两个阶段,
         * 1. 对每个原始SQL参数中的多值字段的所有值 进行组合
         * 2. 将原始SQL参数中的其他字段进行复制
         * 组成新的SQL的参数实例, 并为每行填充主键和序号
         */
        @Override
        public List<Object[]> next() {
            rowBufferList.clear();
            if (!hasNext())
                throw new IndexOutOfBoundsException("Multi-Value Iterator EOF!");

            int currentRowIdx = 0;
            // Keys are requested for a full batch, and indexed by row position, so the function
            // must return at least _batchSize entries even when the batch ends short.
            Object[] ids = idGeneratorFunction.apply(_batchSize);
            while (true) {
                while (currentRowIdx < _batchSize && comboValueIterator.hasNext()) {
                    Object[] rowBuf = comboValueIterator.next();
                    // Copying gives each emitted row its own array, independent of whatever array
                    // the combination iterator returns next.
                    rowBuf = Arrays.copyOf(rowBuf, rowBuf.length);
                    rowBufferList.add(rowBuf);
                    rowBuf[PK_Column_Index] = ids[currentRowIdx];
                    // lastSeqNo carries over between batches; starting at 10 with batch size 3
                    // gives 10, 11, 12, and the next batch starts at 13.
                    rowBuf[Seq_Column_Index] = lastSeqNo++;
                    currentRowIdx++;
                }
                // A batch can end partway through a source row; its remaining combinations stay in
                // comboValueIterator for the next call.
                if (currentRowIdx >= _batchSize) {
                    // 当前一个原始行的多值组中的值已经填满_batchSize, 无需移动新的行的多值组
                    return rowBufferList;
                }
                // Filling continues from the next source row; with batch size 2000, a row giving 6
                // combinations and a next row giving 1995 yields 6 + 1994, leaving 1 for the next
                // batch.
                eof = !moveToNextSourceRow();
                if (eof) {
                    // The last batch can be shorter than _batchSize.
                    return rowBufferList;
                }
            }
        }
    }
}
