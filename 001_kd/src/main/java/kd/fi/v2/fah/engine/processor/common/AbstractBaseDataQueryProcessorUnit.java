/*
 * Exposes a source query result as an iterator of batches, each batch an in-memory table paired
 * with the number of rows fetched into it. doProcess gets the source result from the subclass and
 * returns this object as the iterator. Each next() then allocates a table, lets the subclass fill
 * it, recomputes eof and returns the batch through customDataBatch. Static helpers run a
 * configured query as either an Algo DataSet or a DynamicObject collection behind one result-set
 * interface. Other helpers copy source rows into a table by read/write position pairs laid over a
 * template row. doProcess must run before hasNext or next.
 */
package kd.fi.v2.fah.engine.processor.common;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.ds.query.IQueryResultDataRow;
import kd.fi.v2.fah.ds.query.IQueryResultSet;
import kd.fi.v2.fah.ds.query.impl.algo.AlgoSetQueryResultSet;
import kd.fi.v2.fah.ds.query.impl.dynamicobject.DynamicObjectQueryResultSet;
import kd.fi.v2.fah.engine.config.impl.DataQueryUnitCfgModel;
import kd.fi.v2.fah.engine.enums.DataProcessorClassTypeEnum;
import kd.fi.v2.fah.engine.processor.ISQLQueryConfigContext;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableFieldMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;
import kd.fi.v2.fah.storage.tables.impl.SimpleTableColStorage;
import kd.fi.v2.fah.task.context.IBackgroundTaskContext;

public abstract class AbstractBaseDataQueryProcessorUnit<IN_PARAM, SRC_RES, CFG extends DataQueryUnitCfgModel, TAB extends IDataTableStorage>
    extends AbstractBaseProcessorUnit<IN_PARAM, Iterator<PairTuple<TAB, Integer>>, CFG>
    implements Iterator<PairTuple<TAB, Integer>> {

    /**
     * Set by doProcess; when it is null there, the stream is treated as already ended.
     */
    protected SRC_RES srcQueryResult ;

    // 为true时表示输出流已经终止
    protected boolean eof ;

    //  输出流Next()调用中结果缓存（请注意reset）
    protected PairTuple<TAB, Integer> resultTupleBuffer ;

    /**
     * Copied from the config's fetch batch size in initProcessorUnit; createTableSpace reads the
     * config directly instead.
     */
    protected int batchSize ;

    @Override
    public DataProcessorClassTypeEnum getProcessorClassType() {
        return DataProcessorClassTypeEnum.SQL_Query;
    }

    @Override
    public boolean initProcessorUnit() {
        batchSize = cfg.getFetchBatchSize();
        return true ;
    }



    /**
     * 最底层Processor流处理实现体
     * 数据获取查询执行头接口，返回数据获取迭代器
     *
     * @param task
     * @param inputParam
     * @return
     */
    @Override
    protected Iterator<PairTuple<TAB, Integer>> doProcess(IN_PARAM inputParam, IBackgroundTaskContext<?> task, Object otherParam) {
        // hasNext and next read srcQueryResult and eof, both of which are set here.
        srcQueryResult = getInitialQueryResult(inputParam, cfg, otherParam);

        eof = srcQueryResult == null ;
        // Returns this, so each call replaces the source, and the processor is a single pass over
        // it.
        return this ;
    }

    // 最底层数据读取Processor接口，用于获取最底层数据查询结果
    protected abstract SRC_RES getInitialQueryResult(IN_PARAM inputParam, CFG unitCfg, Object otherParam);

    protected abstract boolean isSrcQueryResultHasNext(SRC_RES srcResult) ;

    @Override
    public boolean hasNext() {
        // eof is tested first, so a null source from doProcess is never passed to
        // isSrcQueryResultHasNext.
        return ! eof && isSrcQueryResultHasNext(srcQueryResult);
    }


    @Override
    public PairTuple<TAB, Integer> next() {
        if (hasNext()) {
            // 创建表空间，可能耗尽内存，耗尽则空间分配失败（返回null ）
            final TAB dataTable = createTableSpace();
            if (dataTable == null) {
                throw new IllegalArgumentException("Failed on Request Memory Table Space!");
            }
            // 填充数据表空间
            final int fetchCnt = fetchQueryResult(srcQueryResult, dataTable, cfg);

            // 再次确认是否EOF
            eof = ! isSrcQueryResultHasNext(srcQueryResult);
            // 返回数据批次结果
            return customDataBatch(dataTable, fetchCnt);
        } else {
            throw new NoSuchElementException("Source ResultSet EOF!");
        }
    }

    /**
     * 钩子函数方式进行数据返回，默认只是覆写当前结果元组内容（每次返回值都更新）
     * @param srcDataTable
     * @return
     */
    protected PairTuple<TAB, Integer> customDataBatch(TAB srcDataTable, int fetchCnt) {
        // The default reuses the single resultTupleBuffer tuple through reset, so the tuple handed
        // out by one next() changes on the following call; read each batch before advancing.
        return resultTupleBuffer.reset(srcDataTable, fetchCnt);
    }

    /**
     *从srcResult数据结果集抓取数据到dataTable数据内存表空间
     * @param srcResult
     * @param dataTable
     * @return
     */
    protected abstract int fetchQueryResult(SRC_RES srcResult, TAB dataTable, CFG unitCfg);

    /**
     * 创建内存数据临时表空间
     * 表空间大小如果不足 ，则返回null
     * @return
     */
    protected TAB createTableSpace() {
        // Capacity is template column count by fetch batch size. The cast is unchecked, so TAB
        // must accept SimpleTableColStorage unless this is overridden. This default never returns
        // null.
        return (TAB) new SimpleTableColStorage(cfg.getTemplateRowColumnCnt(), cfg.getFetchBatchSize());
    }

    protected Object[] getTemplateRow() {
        return cfg.getTemplateRow() ;
    }


    /**
     * doSQLProcess 支持对SQL数据库返回结果集进行封装处理
     *      1. 区分Algo和DynamicObject类型返回，封装成公共ResultSet接口类型
     *      2. SQL 语句新增Filters支持
     *
     * @param inputFilters
     * @param configContext
     * @return
     */
    protected static IQueryResultSet<?, ?> doSQLProcess(QFilter[] inputFilters, ISQLQueryConfigContext configContext) {
        // Input filters are merged with the configured ones before either query path runs.
        final QFilter[] _filters = configContext.combineQFilter(inputFilters);
        if (configContext.isSqlQueryType()) {
            DataSet sourceDataSet ;
            // A page size of zero or more is passed as the extra row-count argument; a negative
            // size runs the query without it.
            if (configContext.getPageSize() >= 0) {
                sourceDataSet = QueryServiceHelper.queryDataSet(configContext.getAlgoQueryName(),
                        configContext.getQueryTarget(), configContext.getSelectFieldString(), _filters,
                        configContext.getOrderBy(), configContext.getPageSize());
            } else {
                sourceDataSet = QueryServiceHelper.queryDataSet(configContext.getAlgoQueryName(),
                        configContext.getQueryTarget(), configContext.getSelectFieldString(), _filters,
                        configContext.getOrderBy());
            }
            return new AlgoSetQueryResultSet(sourceDataSet);
        } else {
            DynamicObjectCollection sourceDyns;
            if (configContext.getPageSize() >= 0) {
                sourceDyns = QueryServiceHelper.query(configContext.getAlgoQueryName(),
                        configContext.getQueryTarget(), configContext.getSelectFieldString(), _filters,
                        configContext.getOrderBy(), configContext.getPageSize());
            } else {
                sourceDyns = QueryServiceHelper.query(configContext.getAlgoQueryName(),
                        configContext.getQueryTarget(), configContext.getSelectFieldString(), _filters,
                        configContext.getOrderBy());
            }
            return new DynamicObjectQueryResultSet(sourceDyns);
        }
    }


    protected static int[][] buildTableReadWritePos(SimpleTableFieldMeta[] inputFields) {
        if (inputFields == null || inputFields.length == 0) {
            // A null or empty field list gives no pairs, so fillTableSpace fills rows from the
            // template alone.
            return new int[0][];
        }
        int[][] readWritePos = new int[inputFields.length][2];
        int i=0 ;
        for (SimpleTableFieldMeta field : inputFields) {
            // Each pair is {readPos, writePos}; for example, a field read from source column 2
            // into slot 5 gives {2, 5}.
            readWritePos[i++] = new int[]{field.getReadPos(), field.getWritePos()};
        }
        return readWritePos ;
    }

    protected int[][] getTableReadWritePos() {
        return buildTableReadWritePos(cfg.getSrcSelectFields());
    }


    //  最大抓取长度按照字段长度和SimpleTableColStorage一致性进行控制，fetchResult需要控制MaxFetchRowCnt
    protected static int fillTableSpace(IQueryResultSet<?,?> srcResult,
                                        IDataTableStorage output,
                                        int maxFetchRowCnt,
                                        int[][] readWritePos,
                                        Object[] templateRow){
        // The template length sets the row width, so every write position must be below it.
        final int totalFetchColumnCnt = templateRow.length ;
        int totalFetchCnt = 0;

        // Stops at maxFetchRowCnt or at the source's end; for example, a limit of 1000 over 2500
        // rows gives batches of 1000, 1000 and 500 across three next calls.
        while (totalFetchCnt < maxFetchRowCnt && srcResult.hasNext()) {
            IQueryResultDataRow<?> srcDataRow ;
            // Null source rows are skipped and not counted.
            if ((srcDataRow = srcResult.next()) != null) {
                // 每行数据隔离，避免影响
                Object[] rowValueBuf = new Object[totalFetchColumnCnt];
                // Copying the template fills default values into columns that readWritePos does
                // not cover, and gives each row its own array.
                System.arraycopy(templateRow,0, rowValueBuf, 0, totalFetchColumnCnt);
                // 按读写位置从源数据行复制字段值
                for (int[] pos : readWritePos) {
                    // Null pairs are skipped, so unmapped fields can be left as gaps in the
                    // position table.
                    if (pos == null) {
                        continue;
                    }
                    rowValueBuf[pos[1]] = srcDataRow.get(pos[0]);
                }
                output.insertRowData(rowValueBuf, true);
                totalFetchCnt++ ;
            }
        }
        // The flush is skipped only for a zero-width template; the return value counts rows
        // actually inserted.
        if (totalFetchColumnCnt > 0) {
            output.flush();
        }
        return totalFetchCnt ;
    }

}
