// Stand-in for the host platform's kd.bos.form.operate.AbstractOperate: an operation a form runs (its key, form, options).
package kd.bos.form.operate;

import kd.bos.dataentity.OperateOption;
import kd.bos.form.IFormView;

public abstract class AbstractOperate {
    private String operateKey;
    private IFormView view;
    private OperateOption option;
    public String getOperateKey() { return operateKey; }
    public void setOperateKey(String operateKey) { this.operateKey = operateKey; }
    public IFormView getView() { return view; }
    public void setView(IFormView view) { this.view = view; }
    public String getFormId() { return view == null ? null : view.getFormId(); }
    public String getEntityId() { return view == null ? null : view.getEntityId(); }
    public OperateOption getOption() { if (option == null) option = OperateOption.create(); return option; }
    public void setOption(OperateOption option) { this.option = option; }
}
