/*
 * Loads one page of value-mapping rows from the database each time the grid asks for a page.
 * onFetchPageData reads its inputs from the page cache: the selected org, a page-reset flag,
 * serialized entry ids, serial numbers to exclude or keep, the search filter and the column
 * structure. It builds the org scope and SQL filter from these, queries through FahMappingUtils
 * and writes the rows into the view. It then records the start row and page size in the entity
 * state. setPageRows sets the reset flag before fetching, so changing the page size starts again
 * from page 1.
 */
package kd.fi.v2.fah.formplugin.mapping;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.SqlBuilder;
import kd.bos.form.control.AbstractGrid;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.plugin.FormViewPluginProxy;
import kd.bos.mvc.base.BaseViewPluginProxy;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.FahMapColumnStructureInfo;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilterInfo1;
import kd.fi.v2.fah.util.PermUtils;
import kd.fi.v2.fah.utils.FahMappingUtils;
import kd.fi.v2.fah.utils.FahValMapInitColumnUtil;
import kd.fi.v2.fah.utils.FilterUtils;
import kd.fi.v2.fah.utils.StringUtils;

public class MapValEntryGrid extends EntryGrid {
    protected boolean onFetchPageData(int pageIndex, int pageRows) {
        String orgId = getView().getPageCache().get("EX_ORG_ID");
        // When a concrete org other than "root" is selected, the template data is refreshed for
        // that org first. It reuses the FahValMapEdit plug-in already attached to the view's
        // plug-in proxy if there is one.
        if (StringUtils.isNotEmpty(orgId) && !"root".equals(orgId)) {
            BaseViewPluginProxy service = getView().getService(FormViewPluginProxy.class);
            FahValMapEdit fahValMapEdit = null;
            //取出已存在的插件对象，没有则新建一个
            if (service != null) {
                for (Object plugIn : service.getPlugIns()) {
                    if (plugIn instanceof FahValMapEdit) {
                        fahValMapEdit = (FahValMapEdit) plugIn;
                        break;
                    }
                }
            }
            // The fallback instance is only bound to this view with setView and is used just for
            // this refresh call.
            if (fahValMapEdit == null) {
                fahValMapEdit = new FahValMapEdit();
                fahValMapEdit.setView(getView());
            }
            fahValMapEdit.updateTemplateData(ObjectConverterFactory.getLong(orgId));
        }
        // The flag is written by setPageRows and removed as soon as it is used, so later page
        // turns keep the page index the grid passes in.
        String reset = getView().getPageCache().get("resetCurrentPageIndex");
        if ("true".equals(reset)) {
            pageIndex = 1;
            getView().getPageCache().remove("resetCurrentPageIndex");
        }
        // Zero-based offset of the first row in the page, for example pageIndex 3 with pageRows 20
        // gives startRowIndex 40.
        int startRowIndex = (pageIndex - 1) * pageRows;
        Map<Integer, Long[]> entryIdMap = SerializationUtils.deSerializeFromBase64(getView().getPageCache().get("ENTRY_ID"));
        DynamicObject dataEntity = getModel().getDataEntity(true);
        long mapTypeId = dataEntity.getLong("id");
        // The exclusion and filter sets stay null when their cache entries are empty, and are
        // passed to queryMapVal as null.
        Set<Integer> needExcludeSerialNums = null;
        if (!StringUtils.isEmpty(getView().getPageCache().get("neddExcludeSerialNums"))) {
            needExcludeSerialNums = SerializationUtils.deSerializeFromBase64(getView().getPageCache().get("neddExcludeSerialNums"));
        }
        Set<Integer> filterSerialNums = null;
        if (!StringUtils.isEmpty(getView().getPageCache().get("filterSerialNums"))) {
            filterSerialNums = SerializationUtils.deSerializeFromBase64(getView().getPageCache().get("filterSerialNums"));
        }
        //获取当前组织可见的组织
        Collection<Long> groupIds;
        // A specific org limits the query to that org alone. Otherwise the scope is every org
        // permitted from the creating org on this map type, plus the creating org itself.
        if (StringUtils.isNotEmpty(orgId) && !"root".equals(orgId)) {
            groupIds = Collections.singletonList(ObjectConverterFactory.getLong(orgId));
        } else {
            Long createOrgId = (Long) getModel().getValue("org_id");
            groupIds = PermUtils.getAllPermOrgs(createOrgId, getView().getPageCache().get("OWN_ORG_LIST_CACHE"), true, "fah_valmap_typenew", mapTypeId);
            groupIds.add(createOrgId);
        }
        SqlBuilder sqlBuilder;
        String searchInfo = getView().getPageCache().get("searchCache");
        // Without a cached search the query uses an empty SqlBuilder; otherwise the cached filter
        // groups are deserialized and turned into SQL conditions.
        if (StringUtils.isEmpty(searchInfo)) {
            sqlBuilder = new SqlBuilder();
        } else {
            List<List<SimpleQFilterInfo1>> filterGroupCollection = SerializationUtils.deSerializeFromBase64(searchInfo);
            sqlBuilder = FilterUtils.toSqlBuilder3(filterGroupCollection);
        }
        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(getView().getPageCache());
        List<FahMapColumnStructureInfo>[] columnListArray = FahValMapInitColumnUtil.getColumnListArray(columnStructureList);
        DataSet dateSet = FahMappingUtils.queryMapVal(mapTypeId, groupIds, filterSerialNums, needExcludeSerialNums, columnListArray, FahMappingUtils.getUniquePageId(getView()), sqlBuilder);
        FahMappingUtils.setValueToPageBySplitPage(getView(), startRowIndex, dateSet, entryIdMap, false);
        // The view is refreshed while the current page index is temporarily 1, and the grid's
        // previous index is restored straight afterwards.
        int hisPageIndex = this.getEntryState().getCurrentPageIndex();
        this.getEntryState().setCurrentPageIndex(1);
        getView().updateView("entryentity");
        this.getEntryState().setCurrentPageIndex(hisPageIndex);
        // Storing the start row and page size keeps the entity state in step with the slice that
        // was just loaded.
        dataEntity.getDataEntityState().setEntryStartRowIndex(getKey(), startRowIndex);
        dataEntity.getDataEntityState().setEntryPageSize(getKey(), pageRows);
        // Marks the model unchanged, so loading a page is not taken as an edit.
        getModel().setDataChanged(false);
        return true;
    }

    public void setRowDataByNumber(List<Map<String, Object>> rowData) {
    }

    @Override
    public void setPageRows(int rows) {
        AbstractGrid.GridState entryState = getEntryState();
        getView().getPageCache().put("resetCurrentPageIndex", "true");
        super.setPageRows(rows);
        if (this.onFetchPageData(entryState.getCurrentPageIndex(), rows)) {
            super.setPageRows(rows);
        }
    }
}
