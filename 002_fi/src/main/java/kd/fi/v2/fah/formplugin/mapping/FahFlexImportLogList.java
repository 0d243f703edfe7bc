/*
 * Restricts the import log list to the source type and value-set ids passed in as custom params,
 * which FahDataValSetList sets when opening this list. With neither present the list's own filter
 * is left as it is.
 */
package kd.fi.v2.fah.formplugin.mapping;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Map;

import kd.bos.list.BillList;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.utils.StringUtils;

public class FahFlexImportLogList extends AbstractListPlugin {

    public void beforeBindData(EventObject e){
        super.registerListener(e);
        BillList grid = (BillList)this.getControl("billlistap");

        //取跳转页面传入的自定义参数
        ListShowParameter parameter = (ListShowParameter)this.getView().getFormShowParameter();
        Map<String, Object> customParams =  parameter.getCustomParams();
        String sourceType = (String)customParams.get("sourcetype");
        // Each filter is added only when its param is present and non-empty, so a missing
        // "datatypeid" widens the list to every log of the source type.
        List<QFilter> filters = new ArrayList<>(2);
        if(StringUtils.isNotEmpty(sourceType)){
            filters.add(new QFilter("sourcetype","=", sourceType));
        }
        List<Long> dataTypes = (List<Long>) customParams.get("datatypeid");
        if(null != dataTypes && !dataTypes.isEmpty()){
            filters.add(new QFilter("datatypeid", "in", dataTypes));
        }
        // The show parameter's filter object receives these filters and is then bound to the grid.
        // When no filter was built, the grid keeps its default filter.
        if(!filters.isEmpty()) {
            ListFilterParameter filterParameter = parameter.getListFilterParameter();
            filterParameter.setQFilters(filters);
            grid.setFilterParameter(filterParameter);
        }
    }

}
