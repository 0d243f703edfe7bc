/*
 * Subclasses the entry grid so that each page of event lines is fetched on demand. onFetchPageData
 * reads the event id from the model and the query flags from the page cache that the event page
 * fills, queries one page and the total count through FahEventDaoImpl, and hands both to
 * EventShowUtils to fill the grid. The error-line grid shares this class and is told apart by its
 * key.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import com.alibaba.fastjson.JSON;

import kd.bos.algo.DataSet;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.IPageCache;
import kd.bos.form.control.EntryGrid;
import kd.fi.v2.fah.dao.engine.event.FahEventDaoImpl;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilterGroupCollection;
import kd.fi.v2.fah.util.EventShowUtils;
import kd.fi.v2.fah.utils.FilterUtils;

/**
 * Paging grid of the lines of an event (eventlineentry) or of its failed lines
 * (erroreventlineentry): each page is read from the event tables when the user moves to it, with
 * the query state the event page keeps in its page cache (isQueryLineTemp, isOnlyShowFailData,
 * qFilters).
 */
public class EventLineEntryGrid extends EntryGrid {

    private static final String ERROR_ENTRY = "erroreventlineentry";

    /** Number of rule columns of the line grid. */
    private int ruleCount;

    public void setRuleCount(int ruleCount) {
        this.ruleCount = ruleCount;
        send("ruleCount", ruleCount);
    }

    @Override
    protected boolean onFetchPageData(int pageIndex, int pageRows) {
        IDataModel model = getModel();
        Object eventId = model.getValue("id");
        // A non-Long id, null included, fetches nothing and reports false.
        if (!(eventId instanceof Long)) {
            return false;
        }
        IPageCache pageCache = getView().getPageCache();
        boolean isTemp = Boolean.parseBoolean(pageCache.get("isQueryLineTemp"));
        // Pages are one-based; for example, page 3 of 20 rows starts at row 40. The max keeps page
        // 0 from giving a negative offset.
        int startRowIndex = Math.max(0, (pageIndex - 1) * pageRows);
        Long id = (Long) eventId;
        DataSet data;
        int rowCount;
        if (ERROR_ENTRY.equals(getKey())) {
            data = FahEventDaoImpl.getErrorEventLineData(id, startRowIndex, pageRows, isTemp);
            rowCount = FahEventDaoImpl.getErrorEventLineDataRowCount(id);
            // Error lines are counted without the temp flag and filled as non-temp data, whatever
            // the cache says.
            isTemp = false;
        } else {
            boolean onlyFail = Boolean.parseBoolean(pageCache.get("isOnlyShowFailData"));
            String filters = pageCache.get("qFilters");
            // Without cached filters the query runs unfiltered; otherwise the JSON filter group is
            // turned back into SQL.
            SqlBuilder querySql = filters == null ? null
                    : FilterUtils.getSqlBuilder(JSON.parseObject(filters, SimpleQFilterGroupCollection.class));
            data = FahEventDaoImpl.getEventLineData(id, isTemp, onlyFail, querySql, startRowIndex, pageRows);
            rowCount = FahEventDaoImpl.getDataRowCount(id, isTemp, onlyFail, querySql);
        }
        // The total count lets the grid size its pager, and the start index places the fetched
        // rows.
        EventShowUtils.setValueToPageBySplitPage(getView(), getKey(), model, data, isTemp, startRowIndex, rowCount, false);
        return true;
    }
}
