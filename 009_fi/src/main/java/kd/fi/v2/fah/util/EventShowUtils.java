/*
 * Fills one page of an entry grid from a DataSet. Event line columns go to either the error-line
 * or the normal-line field set, and the model's row count and start index are then set so the grid
 * pages over data it does not hold in full.
 */
package kd.fi.v2.fah.util;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.IFormView;
import kd.bos.form.control.EntryGrid;

public class EventShowUtils {

    /**
     * Clears the entry and adds one row per dataset row, with i as the row index inside this page
     * starting at 0. The entry's start index is reset to 0 to match. The dataset is closed in
     * finally even if filling fails. After filling, the method records the total rowCount and the
     * page's startRowIndex. On init it also resets to page 1 with the grid's page size and
     * refreshes the view. It finally marks the model unchanged, so the filled rows do not count as
     * user edits.
     */
    public static void setValueToPageBySplitPage(IFormView view, String entryentity, IDataModel dataModel, DataSet dataSet, boolean isQueryTemp, int startRowIndex, int rowCount, boolean isInit) {
        EntryGrid grid = view.getControl(entryentity);
        int pageRow = grid.getPageRow(); //当前页大小
        DynamicObject dataEntity = dataModel.getDataEntity(true);
        DynamicObjectCollection entryEntities = dataEntity.getDynamicObjectCollection(entryentity);
        entryEntities.clear();
        entryEntities.setStartRowIndex(0);
        int i = 0;
        dataModel.beginInit();
        try {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                dataModel.createNewEntryRow(entryentity);
                // The error-line entry uses error-prefixed field names and has no status columns.
                if ("erroreventlineentry".equals(entryentity)) {
                    dataModel.setValue("errorlinetype", row.getLong("fLineTypeId"), i);
                    dataModel.setValue("errororiamount", row.getBigDecimal("famount"), i);
                    dataModel.setValue("errorcurrency", row.getLong("fcurrencyid"), i);
                    dataModel.setValue("erroreventlineid", row.getLong("fEntryId"), i);
                } else {
                    dataModel.setValue("linetype", row.getLong("fLineTypeId"), i);
                    dataModel.setValue("oriamount", row.getBigDecimal("famount"), i);
                    dataModel.setValue("currency", row.getLong("fcurrencyid"), i);
                    dataModel.setValue("eventlineid", row.getLong("fEntryId"), i);
                    // Temp rows carry their failure message and their own line status. Other rows
                    // show the business-data status, with line status fixed to "2".
                    if (isQueryTemp) {
                        dataModel.setValue("failurereason", row.getString("fmsg"), i);
                        dataModel.setValue("linestatus", row.getString("fLineStatus"), i);
                    } else {
                        dataModel.setValue("businessdatastatus", row.getString("fBizLineStatus"), i);
                        dataModel.setValue("linestatus", "2", i);
                    }
                }
                i++;
            }
        } finally {
            dataSet.close();
        }
        dataModel.endInit();
        // rowCount is the total across all pages, not the number of rows just added, and
        // startRowIndex is this page's offset.
        dataEntity.getDataEntityState().setEntryRowCount(entryentity, rowCount);
        dataEntity.getDataEntityState().setEntryStartRowIndex(entryentity, startRowIndex);
        if (isInit) {
            grid.getEntryState().setCurrentPageIndex(1);
            dataEntity.getDataEntityState().setEntryPageSize(entryentity, pageRow);
            view.updateView(entryentity);
        }
        dataModel.setDataChanged(false);
    }

}
