// Stand-in for the host platform's kd.bos.form.operate.OpFieldValueReader: reads bill numbers of the view's entity for messages.
package kd.bos.form.operate;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.IFormView;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class OpFieldValueReader {
    private final IFormView view;
    private OpFieldValueReader(IFormView view) { this.view = view; }
    public static OpFieldValueReader get(IFormView view) { return new OpFieldValueReader(view); }
    public String getBillNo(Object pkValue) {
        if (pkValue == null || view == null) return null;
        DynamicObject data = view.getModel() == null ? null : view.getModel().getDataEntity();
        if (data != null && pkValue.equals(data.getPkValue()) && data.containsProperty("billno")) return data.getString("billno");
        String entity = view.getEntityId();
        if (entity == null) return null;
        DynamicObject obj = BusinessDataServiceHelper.loadSingle(pkValue, entity);
        return obj != null && obj.containsProperty("billno") ? obj.getString("billno") : null;
    }
}
