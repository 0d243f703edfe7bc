/*
 * Query processor unit that reads results for a collection of Long ids into a column table. Its
 * template row and source field positions come from its configuration in initProcessorUnit, before
 * the base class initializes, and reading stops once the inherited eof flag is set.
 */
package kd.fi.v2.fah.engine.processor.impl;

import java.util.Collection;

import kd.fi.v2.fah.ds.query.IQueryResultSet;
import kd.fi.v2.fah.engine.config.impl.DataQueryUnitCfgModel;
import kd.fi.v2.fah.engine.processor.ISQLQueryConfigContext;
import kd.fi.v2.fah.engine.processor.common.AbstractBaseDataQueryProcessorUnit;
import kd.fi.v2.fah.storage.tables.impl.SimpleMemTableManager;
import kd.fi.v2.fah.storage.tables.impl.SimpleTableColStorage;

public class XLASQLQueryProcessUnit extends AbstractBaseDataQueryProcessorUnit<Collection<Long>, IQueryResultSet<?, ?>, DataQueryUnitCfgModel, SimpleTableColStorage> {

    /**
     * Static, so it is built once when the class loads and shared by all instances.
     */
    protected static ISQLQueryConfigContext EVT_Query_Config = EventyQueryFactory.get_EventToXLA_EventQueryConfig();

    protected Object[] billQueryDataRowTemplate;

    protected int[][] srcBillDataRowReadWritePos;

    protected transient SimpleMemTableManager tableManager;

    @Override
    public boolean initProcessorUnit() {
        billQueryDataRowTemplate = cfg.getTemplateRow();
        // Both values come from cfg, which must be assigned before this runs; the base
        // initialization follows them.
        srcBillDataRowReadWritePos = buildTableReadWritePos(cfg.getSrcSelectFields());
        return super.initProcessorUnit();
    }

    @Override
    protected IQueryResultSet<?, ?> getInitialQueryResult(Collection<Long> buId, DataQueryUnitCfgModel querySql, Object obj) {
        return null;
    }


    @Override
    protected boolean isSrcQueryResultHasNext(IQueryResultSet<?, ?> srcQueryResult) {
        // eof is checked first, so a set flag ends reading even when rows remain, and hasNext is
        // then not called.
        return !eof && srcQueryResult.hasNext();
    }

    @Override
    protected int fetchQueryResult(IQueryResultSet<?, ?> srcQueryResult, SimpleTableColStorage srcDataTable, DataQueryUnitCfgModel configContext) {
        return 0;
    }

}
