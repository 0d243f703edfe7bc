/*
 * Pages the entry grid's rows out of a full list of row ids kept in the page cache under
 * "totalDataCache", stored as a Base64-serialized list of longs. Each page fetch clears the entry,
 * takes the slice of ids for the requested page and rebuilds those rows through
 * FahBizDatafilterQuery, then loads their accounting dimension values. The assist items and
 * dimension types passed to the setters feed every fetch, so they should be set before paging
 * starts. Changing the page size sets a page-cache flag that makes the next fetch start again at
 * page 1.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.control.AbstractGrid;
import kd.bos.form.control.EntryGrid;
import kd.fi.ai.CommonAssistItem;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;

public class FahBizDimEntryGridControl extends EntryGrid {

    private static final String RESET_CURRENT_PAGE_INDEX = "resetCurrentPageIndex";

    // 业务单据核算维度
    private List<CommonAssistItem> commonAssistItems = null;
    private Set<Long> bizDimTypes = null;

    public void setCommonAssistItems(List<CommonAssistItem> commonAssistItems) {
        this.commonAssistItems = commonAssistItems;
    }

    public void setBizDimTypes(Set<Long> bizDimTypes) {
        this.bizDimTypes = bizDimTypes;
    }

    @Override
    protected boolean onFetchPageData(int pageIndex, int pageRows) {
        // The flag is written by setPageRows and consumed here once, so only the first fetch after
        // a page-size change is forced back to page 1.
        String s = this.getView().getPageCache().get(RESET_CURRENT_PAGE_INDEX);
        if (StringUtils.isEquals(Boolean.TRUE.toString(), s)) {
            pageIndex = 1;
            this.getView().getPageCache().remove(RESET_CURRENT_PAGE_INDEX);
        }
        IDataModel model = this.getModel();
        DynamicObject dataEntity = model.getDataEntity(true);
        DynamicObjectCollection entryEntities = model.getEntryEntity(getKey());
        // The entry holds only the current page, so rows from the previous page are dropped before
        // the slice is loaded.
        entryEntities.clear();
        // Zero-based offset into the cached id list, e.g. page 3 with 20 rows starts at (3-1)*20 =
        // 40.
        int startRowIndex = (pageIndex - 1) * pageRows;
        String totalDataIdsCache = this.getView().getPageCache().get("totalDataCache");
        if (!StringUtils.isEmpty(totalDataIdsCache)) {
            List<Long> totalDataIds = (List<Long>) SerializationUtils.deSerializeFromBase64(totalDataIdsCache);
            // The start index is 0 because the collection holds only this page; the real offset is
            // recorded in the entity state below.
            entryEntities.setStartRowIndex(0);
            // Rows are rebuilt between beginInit and endInit, so the model is filled in init mode
            // instead of as ordinary edits.
            model.beginInit();
            int endRowIndex = startRowIndex + pageRows;
            // The last page may be short: with 45 ids and 20 rows per page, page 3 runs from 40 to
            // 45, not to 60.
            if (endRowIndex > totalDataIds.size()) {
                endRowIndex = totalDataIds.size();
            }
            PairTuple<Integer, Set<Long>> assGrpMap = FahBizDatafilterQuery.updateEntryDataByIds(model,
                totalDataIds.subList(startRowIndex, endRowIndex).toArray(), this.commonAssistItems, this.bizDimTypes);

            // 加载核算维度
            FahBizDatafilterQuery.loadAssGrpValue(model, assGrpMap.getKey(), assGrpMap.getValue());

            model.endInit();
            // Records the page's true offset and size, so the grid can place this page within the
            // whole id list.
            dataEntity.getDataEntityState().setEntryStartRowIndex(this.getKey(), Integer.valueOf(startRowIndex));
            dataEntity.getDataEntityState().setEntryPageSize(this.getKey(), Integer.valueOf(pageRows));
            return true;
        }
        // Without the id cache nothing is loaded, and false tells setPageRows not to apply the new
        // size.
        return false;
    }

    @Override
    public void setPageRows(int rows) {
        AbstractGrid.GridState entryState = this.getEntryState();
        // Set before the fetch so onFetchPageData goes back to page 1; when there is no id cache
        // the flag is not removed and applies to the next fetch instead.
        this.getView().getPageCache().put(RESET_CURRENT_PAGE_INDEX, Boolean.TRUE.toString());
        if (this.onFetchPageData(entryState.getCurrentPageIndex(), rows)) {
            super.setPageRows(rows);
        }
    }
}
