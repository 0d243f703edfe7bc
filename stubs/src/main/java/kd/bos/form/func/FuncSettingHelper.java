// Stand-in for the host platform's kd.bos.form.func.FuncSettingHelper: opens the function-setting dialog over a form.
package kd.bos.form.func;

import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;

public class FuncSettingHelper {
    public static void show(String funcsXML, String entityNumber, String treeNodesJson, String funcSetting, IFormView view, CloseCallBack closeCallBack) {
        FormShowParameter p = new FormShowParameter();
        p.setFormId("bos_funcsetting");
        p.setCustomParam("functiontypes", funcsXML);
        p.setCustomParam("entitynumber", entityNumber);
        p.setCustomParam("treenodes", treeNodesJson);
        p.setCustomParam("funcsetting", funcSetting);
        p.setCloseCallBack(closeCallBack);
        p.getOpenStyle().setShowType(ShowType.Modal);
        view.showForm(p);
    }
}
