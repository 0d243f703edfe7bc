/*
 * Opens the template-connection form in a new main tab for the rows selected in a list view, and
 * shows a tip instead when nothing is selected. The view passed in must be a list view, because it
 * is cast to IListView and its selected rows and bill form id supply the custom parameters that
 * the opened form reads.
 */
package kd.fi.ai.formplugin.service;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.list.IListView;

/**
 * 模板关联: opens the view of the voucher templates that use the records selected in a list.
 */
public class TemplateConnectUtil {

    /** Form of the template-connection view (TemplateConnectEditPlugin). */
    public static final String FORM_TEMPLATE_CONNECT = "ai_templateconnect";

    /**
     * Opens the template-connection view for the selected rows of the list, passing their ids
     * ("ids", as text) and the list's entity ("entitynumber"); asks for a selection when there is none.
     */
    public void showTemplateConnectEditView(IFormView view, IDataModel model) {
        // Throws ClassCastException when called from a form that is not a list.
        IListView listView = (IListView) view;
        Object[] pks = listView.getSelectedRows().getPrimaryKeyValues();
        // Stops before building the parameter, so the template view is never opened with an empty
        // id list.
        if (pks.length == 0) {
            view.showTipNotification(ResManager.loadKDString("请选择要查看关联模板的数据。", "TemplateConnectUtil_0", "fi-ai-formplugin"));
            return;
        }
        // Primary keys become text, so a key 1024L is passed as "1024", whatever its original
        // type.
        List<String> ids = new ArrayList<>(pks.length);
        for (Object pk : pks) {
            ids.add(String.valueOf(pk));
        }
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId(FORM_TEMPLATE_CONNECT);
        // Opens the view as a tab of the main page rather than as a modal dialog.
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        showParameter.setCustomParam("ids", ids);
        // The bill form id tells the opened view which entity the ids belong to.
        showParameter.setCustomParam("entitynumber", listView.getBillFormId());
        view.showForm(showParameter);
    }
}
