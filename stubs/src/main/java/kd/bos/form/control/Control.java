// Stand-in for the host platform's kd.bos.form.control.Control: a keyed control of a form view; keeps its listeners.
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.IFormView;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.control.events.ItemClickListener;

public class Control {
    protected String key;
    protected IFormView view;
    protected IDataModel model;
    protected String entryKey;
    protected final List<Object> listeners = new ArrayList<>();

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public IFormView getView() { return view; }
    public void setView(IFormView view) { this.view = view; }
    public IDataModel getModel() { return model != null ? model : view == null ? null : view.getModel(); }
    public void setModel(IDataModel model) { this.model = model; }
    public String getEntryKey() { return entryKey; }
    public void setEntryKey(String entryKey) { this.entryKey = entryKey; }
    public void addClickListener(ClickListener listener) { addListener(listener); }
    public void addItemClickListener(ItemClickListener listener) { addListener(listener); }
    /** Every listener added to this control, in order (the view dispatches events through them). */
    public List<Object> getListeners() { return listeners; }
    protected void addListener(Object listener) { if (listener != null && !listeners.contains(listener)) listeners.add(listener); }
    public void setVisible(Boolean visible) { if (view != null) view.setVisible(visible, key); }
    public void setEnable(Boolean enable) { if (view != null) view.setEnable(enable, key); }
    public void setCaption(Object caption) { if (view != null) view.record("caption " + key + " = " + caption); }
    /** Records a value the form sends to this control's client side. */
    protected void send(String what, Object value) { if (view != null) view.record(key + "." + what + " = " + value); }
    public String toString() { return getClass().getSimpleName() + "[" + key + "]"; }
}
