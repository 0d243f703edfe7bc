/*
 * Drives the list of generation request tasks. Clicking a count or the task number on a row opens
 * a new tab scoped to that row's request id. Which tab opens depends on the column: the
 * request-bill form, the event list, the list of bills that produced no event, or the generation
 * result form. Before the list queries, a quick-search value written as "billno#<number>" is
 * turned into a filter on the ids of the tasks that contain that bill. The result is then ordered
 * newest first.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.list.BillList;
import kd.bos.list.ListShowParameter;
import kd.bos.list.plugin.AbstractTreeListPlugin;
import kd.bos.orm.query.QFilter;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.dao.task.FahRequestTaskDaoImpl;

/**
 * 生成流程任务列表
 */
public class FahRequestTaskList extends AbstractTreeListPlugin {

    @Override
    public void billListHyperLinkClick(HyperLinkClickArgs args) {
        // Cancelling stops the default link behaviour, so only the forms chosen below open. Clicks
        // on any other column open nothing.
        args.setCancel(true);
        BillList list = (BillList)args.getHyperLinkClickEvent().getSource();
        Long pkId = (Long) list.getFocusRowPkId();
        // The requested-bill count and the failed-bill count both open the same request-bill form.
        if ("requestbillcnt".equals(args.getFieldName()) || "failbillcnt".equals(args.getFieldName())) {
            FormShowParameter showParameter = new FormShowParameter();
            showParameter.setFormId("fah_request_bill_list");
            showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            // The focused row's pk is the request task id, passed to each target form; the lists below filter by it.
            showParameter.setCustomParam("requestId", pkId);
            getView().showForm(showParameter);
        } else if ("processevtcnt".equals(args.getFieldName())) {
            ListShowParameter showParameter = new ListShowParameter();
            showParameter.setBillFormId("fah_event");
            showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            showParameter.setCustomParam("requestId", pkId);
            // List forms also get a real list filter on requestid, so they show only that task's
            // rows without reading the custom parameter.
            showParameter.getListFilterParameter().setFilter(new QFilter("requestid", "=", pkId));
            getView().showForm(showParameter);
        } else if ("nogenevtcnt".equals(args.getFieldName())) {
            ListShowParameter showParameter = new ListShowParameter();
            showParameter.setBillFormId("fah_task_noevt_bills");
            showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            showParameter.setCustomParam("requestId", pkId);
            showParameter.getListFilterParameter().setFilter(new QFilter("requestid", "=", pkId));
            getView().showForm(showParameter);
        } else if ("taskno".equals(args.getFieldName())) {
            FormShowParameter showParameter = new FormShowParameter();
            showParameter.setFormId("fah_gen_result");
            showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            showParameter.setCustomParam("requestId", pkId);
            getView().showForm(showParameter);
        }
    }


    @Override
    public void setFilter(SetFilterEvent e) {
        super.setFilter(e);
        String billNo;
        int index = -1;
        QFilter newQfilter = null;
        // The loop looks for the marker filter produced by a bill-number search. If more than one
        // matches, only the last match is replaced.
        for (int i = 0; i < e.getQFilters().size(); i++) {
            QFilter qFilter = e.getQFilters().get(i);
            Object value = qFilter.getValue();
            if (value instanceof String && ((String) value).startsWith("billno#")) {
                index = i;
                // Only the text between the first and second "#" is used. For example, "billno#
                // AP-01" gives " AP-01", which is trimmed to "AP-01" before the lookup.
                billNo = ((String) value).split("#")[1];
                List<Long> pks = FahRequestTaskDaoImpl.queryTaskByBillNo(billNo.trim());
                // The limit comes from a system parameter and defaults to 10000. A value that is
                // not an integer makes parseInt throw.
                String maxStr = SysParamConfig.get("fah.requesttask.billno.like.max", "10000");
                int max = Integer.parseInt(maxStr);
                // With the default limit, 10001 matching tasks exceed it: the user is warned and
                // the list is queried without any bill-number condition.
                if (pks.size() > max) {
                    getView().showTipNotification(String.format(ResManager.loadKDString("输入的条件查询返回的单据数量大于%1$d，请修改条件后重新查询。", "FahRequestTaskList1", "fi-ai-formplugin",  new Object[0]), max));
                    // 移除原来的条件
                    e.getQFilters().remove(index);
                    return;
                }
                // The marker filter has no matching column, so it is turned into an id filter on
                // the task ids that contain the bill. If no task contains it, the list is empty.
                newQfilter = new QFilter("id","in", pks);
            }
        }
        // The filter is replaced after the loop rather than inside it, so the list is not changed
        // while it is being indexed.
        if (index >= 0) {
            e.getQFilters().remove(index);
            e.getQFilters().add(newQfilter);
        }
        e.setOrderBy("createtime desc");
    }
}
