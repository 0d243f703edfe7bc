/*
 * Shows or hides the "tblassign" toolbar item of the list according to the use-organization value
 * in the common filter. The value is read once from the filter's default when the filter container
 * is built, and again from the chosen value on each search. Both paths go through setVisable,
 * which looks up whether the organization's account book is flagged as a business unit. It then
 * asks the base data service for the control strategy that the bill form named by the "billFormId"
 * custom parameter has for that organization.
 */
package kd.fi.ai.formplugin;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.filter.FilterColumn;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.FilterContainerSearchClickArgs;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 变更控制策略设置的列表界面
 */

public class ChangeCtrStrategyList extends AbstractListPlugin {
    @Override
    public void filterContainerInit(FilterContainerInitArgs args) {
        super.filterContainerInit(args);
        // Only common filter columns are scanned, so a use-organization field in any other filter
        // area never sets the initial visibility.
        List<FilterColumn> columnList = args.getFilterContainerInitEvent().getCommonFilterColumns();
        for (FilterColumn filterColumn : columnList) {
            if ("useorg.id".equals(filterColumn.getFieldName())) {
                List<Object> defaultValues = filterColumn.getDefaultValues();
                if (!defaultValues.isEmpty()) {
                    // Only the first default value is used, even when several organizations are
                    // preset.
                    String useorg = filterColumn.getDefaultValues().get(0) + "";
                    setVisable(useorg);
                }
            }
        }
    }

    @Override
    public void filterContainerSearchClick(FilterContainerSearchClickArgs args) {
        super.filterContainerSearchClick(args);
        Map<String, List<Object>> commonFilter = args.getSearchClickEvent().getCurrentCommonFilter();

        if (commonFilter != null && commonFilter.size() > 0) {
            // Assumes the current common filter holds the keys "FieldName" and "Value", each with
            // at least one element; only the first field and first value are read.
            String filedName = commonFilter.get("FieldName").get(0).toString();
            if ("useorg.id".equals(filedName)) {
                String useorg = commonFilter.get("Value").get(0).toString();
                // 按使用组织控制分配按钮的可见性
                setVisable(useorg);
            }
        }
    }

    private void setVisable(String useorg) {
        // A blank value means no organization is chosen, so the button keeps whatever visibility
        // it already had.
        if (StringUtils.isBlank(useorg)) {
            return;
        }
        // The organization value must be a numeric id string; Long.parseLong throws
        // NumberFormatException otherwise.
        boolean bizUnit = isBizUnit(Long.parseLong(useorg));
        Object formId = this.getView().getFormShowParameter().getCustomParams().get("billFormId");
        // Without a "billFormId" custom parameter nothing is changed, whatever the organization.
        if (StringUtils.isNotBlank(formId)) {

            // An unsaved object of the target form, with only createorg filled in, is enough for
            // getCtrlStrtgy to resolve the strategy for that organization.
            DynamicObject dyo = BusinessDataServiceHelper.newDynamicObject(formId + "");
            dyo.set("createorg", Long.parseLong(useorg));
            DynamicObject ctrlStrtgy = BaseDataServiceHelper.getCtrlStrtgy(dyo);
            if (!bizUnit && ctrlStrtgy != null) {
                // Only the first strategy entry row is consulted.
                DynamicObject ctr = ctrlStrtgy.getDynamicObjectCollection("entryentity").get(0);
                // Strategy codes "1" and "2" show the button; any other code hides it.
                if (!"1".equals(ctr.getString("ctrlstrategy")) && !"2".equals(ctr.getString("ctrlstrategy"))) {
                    getView().setVisible(Boolean.FALSE, new String[]{"tblassign"});
                } else {
                    getView().setVisible(Boolean.TRUE, new String[]{"tblassign"});
                }

            } else {
                // Reached when the organization is a business unit or no strategy was found. For
                // example, bizUnit true hides the button, and bizUnit false with a null strategy
                // shows it.
                getView().setVisible(!bizUnit, new String[]{"tblassign"});
            }
        }
    }

    private boolean isBizUnit(long orgId) {
        QFilter qFilter = new QFilter("org", "=", orgId);
        // Only one account book is read for the organization; when none exists the organization is
        // treated as not a business unit.
        DynamicObject dyn = QueryServiceHelper.queryOne("gl_accountbook", "id,isbizunit", new QFilter[]{qFilter});
        if (dyn == null) {
            return false;
        } else {
            return dyn.getBoolean("isbizunit");
        }
    }
}
