/*
 * Runs a list of condition value settings that a parent form opens to pick one setting and get its
 * primary key back. A "clicknew" label opens a modal form to create a setting, and a hyperlink in
 * the list opens the same form to edit one, but only when the list is shown as fah_condition_f7.
 * Both modal forms use the "condition_setting" callback. When either returns data, its id is
 * passed to the parent and this list closes. The btnreturndata button instead returns the first
 * selected row's key, and btnclose closes the list without returning a value.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.ArrayList;
import java.util.EventObject;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ShowType;
import kd.bos.form.control.Label;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.list.BillList;
import kd.bos.list.IListView;
import kd.bos.list.plugin.AbstractListPlugin;

public class FahConditionSettingListPlugin extends AbstractListPlugin {
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // "clicknew" is a label, so it is handled by click, while the two toolbar buttons are
        // handled by itemClick.
        addClickListeners("clicknew");
        addItemClickListeners("btnclose","btnreturndata");
    }

    @Override
    public void itemClick(ItemClickEvent e) {
        super.itemClick(e);
        switch(e.getItemKey()) {
            case "btnreturndata":
                this.returnData();
                break;
            case "btnclose":getView().close();
            default:
                break;
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        if (evt.getSource() instanceof Label) {
            Label label = (Label) evt.getSource();
            if ("clicknew".equals(label.getKey())) {
                this.showCreateView();
            }
        }
    }

    /**
     * 超链接点击事件
     * @param e HyperLinkClickArgs
     */
    @Override
    public void billListHyperLinkClick(HyperLinkClickArgs e) {
        HyperLinkClickEvent hyperLinkClickEvent = e.getHyperLinkClickEvent();
        BillList list = (BillList) hyperLinkClickEvent.getSource();
        IListView view = (IListView) list.getView();
        String formId = view.getFormShowParameter().getFormId();
        // For any other form id the platform's default hyperlink handling is left in place; for
        // fah_condition_f7 it is cancelled and replaced by the modal edit form.
        if("fah_condition_f7".equals(formId)){
            e.setCancel(true);
            // The key of the list's focused row is cast to Long and unboxed into a long before it
            // is used as the pkId of the edit form.
            long id = (Long) ((IListView) getView()).getFocusRowPkId();
            this.showEditView(id);
        }
    }

    private void showCreateView(){
        BillShowParameter billShowParameter = new BillShowParameter();
        billShowParameter.setFormId("fah_condition_setting");
        billShowParameter.setStatus(OperationStatus.ADDNEW);
        // The three dyn_param values are copied unchanged from this list's own show parameters, so
        // the new setting form receives whatever the caller passed here.
        billShowParameter.setCustomParam("isAcctRule","true");//是否科目层的规则
        billShowParameter.setCustomParam("dyn_param",getView().getFormShowParameter().getCustomParam("dyn_param"));
        billShowParameter.setCustomParam("dyn_param_target_field",getView().getFormShowParameter().getCustomParam("dyn_param_target_field"));
        billShowParameter.setCustomParam("dyn_param_target_field_asst_id",getView().getFormShowParameter().getCustomParam("dyn_param_target_field_asst_id"));
        billShowParameter.getOpenStyle().setShowType(ShowType.Modal);
        // Create and edit share this action id, so closedCallBack treats a returned value from
        // either form the same way.
        billShowParameter.setCloseCallBack(new CloseCallBack(this, "condition_setting"));
        getView().showForm(billShowParameter);
    }

    private void showEditView(long id){
        BillShowParameter billShowParameter = new BillShowParameter();
        billShowParameter.setFormId("fah_condition_setting");
        billShowParameter.setStatus(OperationStatus.EDIT);
        billShowParameter.getOpenStyle().setShowType(ShowType.Modal);
        billShowParameter.setPkId(id);
        billShowParameter.setCloseCallBack(new CloseCallBack(this, "condition_setting"));
        getView().showForm(billShowParameter);
    }

    private void returnData(){
        IListView listView = (IListView) this.getView();
        ListSelectedRowCollection collection = listView.getSelectedRows();
        // With nothing selected a KDBizException with a localized message stops the action; with
        // several rows selected only the first row's key is returned.
        if(collection.size()==0){
            throw new KDBizException(ResManager.loadKDString("请选择“条件取值配置”。","FahConditionSettingListPlugin_1",
                    "fi-ai-formplugin",new Object[0]));
        }
        this.getView().returnDataToParent(collection.get(0).getPrimaryKeyValue());
        getView().close();
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent e) {
        super.closedCallBack(e);
        // The child form may return its key either as an ArrayList or as a single value, and both
        // are turned into a Long below.
        if (e.getActionId().equals("condition_setting")) {
            Object returnData = e.getReturnData();
            if (returnData != null) {
                // 将新建或编辑后的配置 ID 返回给父页面
                Long id;
                if (returnData instanceof ArrayList) {
                    // Only the first element is used, turned into text and parsed, so a return of
                    // [1001] gives 1001L; text that is not a number makes parseLong throw
                    // NumberFormatException.
                    id = Long.parseLong(String.valueOf(((ArrayList)returnData).get(0)));
                } else {
                    id = Long.parseLong(String.valueOf(returnData));
                }
                // After a setting is saved in the modal form, its id goes straight to the parent
                // and this list closes, so the user does not have to select the row again.
                this.getView().returnDataToParent(id);
                this.getView().close();
            }
        }
    }

    /**
     * 刷新序时簿并清除选中行
     */
    private void refreshData(){
        IListView listView = (IListView) this.getView();
        BillList list = (BillList) this.getControl("billlistap");
        listView.refresh();
        // 清除选中行
        list.clearSelection();
    }
}
