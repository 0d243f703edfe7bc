/*
 * Extends the base builder contract for insert statements. Rows enter either one by one, by moving
 * an ISqlParamBuffer to a new row with moveToNextNewRow, or in bulk through directBatchAddRows,
 * which keeps the caller's arrays. A completeAndPack step is declared, and parameters can be read
 * back whole or as batches of a given size. The builder also carries an ID generator that maps an
 * integer to an Object[] and a start sequence number.
 */
package kd.fi.v2.fah.sqlbuilder;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import kd.fi.v2.fah.annotation.NotNull;

public interface IInsertSqlBuilder<BATCH_ID> extends IBaseSqlBuilder<BATCH_ID> {

    int getSqlParamColumnCnt();

    int getSqlParamRowCnt();

    List<Object[]> getSqlParams();

    Iterator<? extends List<Object[]>> getSqlParams(final int batchSize);

    Object[] getConstantColumnValues();

    Collection<SQLColumnInfo> getAddColumns();

    ISqlParamBuffer getSqlParamBuffer(boolean createNew);

    default ISqlParamBuffer getSqlParamBuffer() {
        return getSqlParamBuffer(false);
    }


    /**
     * 移动到下一个(新建)行
     *
     * @param reuseBackupSqlParamBuffer 是否重用备份的SQL参数缓冲区
     * @return 行索引
     */
    int moveToNextNewRow(final ISqlParamBuffer reuseBackupSqlParamBuffer);

    /**
     * 注意 reference 形参为底层直接持有的数组对象，修改该数组元素时将同步修改底层数组内的值
     *
     * @param reference
     * @return 返回接收的行数量
     */
    int directBatchAddRows(@NotNull Collection<Object[]> reference);

    void completeAndPack();

    int getParamBufferWritePos();

    Function<Integer, Object[]> getIdGeneratorFunction();

    void setIdGeneratorFunction(Function<Integer, Object[]> generator);

    long getStartSeqNo();

    void setStartSeqNo(long startSeqNo);

    /**
     * By default, implementations report that the last maximum sequence number must be fetched.
     */
    default boolean isNeedGetLastMaxSeqNo() {
        return true;
    }

}
