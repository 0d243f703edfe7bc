// Stand-in for the host platform's kd.bos.form.plugin.AbstractFormPlugin: base of form plug-ins; every event is a no-op here.
package kd.bos.form.plugin;

import java.util.EventObject;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.AfterAddRowEventArgs;
import kd.bos.entity.datamodel.events.AfterDeleteRowEventArgs;
import kd.bos.entity.datamodel.events.BeforeAddRowEventArgs;
import kd.bos.entity.datamodel.events.BeforeDeleteRowEventArgs;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.ItemClickListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClientCallBackEvent;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.events.LoadCustomControlMetasArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.OnGetControlArgs;
import kd.bos.form.events.PreOpenFormEventArgs;

public abstract class AbstractFormPlugin implements IFormPlugin, ClickListener, ItemClickListener {
    private IFormView view;

    public void setView(IFormView view) { this.view = view; }
    public IFormView getView() { return view; }
    public IDataModel getModel() { return view == null ? null : view.getModel(); }
    public IPageCache getPageCache() { return view == null ? null : view.getPageCache(); }
    public <T extends Control> T getControl(String key) { return view.getControl(key); }
    public void addClickListeners(String... keys) { for (String k : keys) view.getControl(k).addClickListener(this); }
    public void addItemClickListeners(String... keys) { for (String k : keys) view.getControl(k).addItemClickListener(this); }

    public void preOpenForm(PreOpenFormEventArgs e) { }
    public void loadCustomControlMetas(LoadCustomControlMetasArgs e) { }
    public void initialize() { }
    public void registerListener(EventObject e) { }
    public void getEntityType(GetEntityTypeEventArgs e) { }
    public void afterCreateNewData(EventObject e) { }
    public void afterLoadData(EventObject e) { }
    public void beforeBindData(EventObject e) { }
    public void afterBindData(EventObject e) { }
    public void onGetControl(OnGetControlArgs e) { }
    public void propertyChanged(PropertyChangedArgs e) { }
    public void beforeAddRow(BeforeAddRowEventArgs e) { }
    public void afterAddRow(AfterAddRowEventArgs e) { }
    public void beforeDeleteRow(BeforeDeleteRowEventArgs e) { }
    public void afterDeleteRow(AfterDeleteRowEventArgs e) { }
    public void beforeClick(BeforeClickEvent evt) { }
    public void click(EventObject evt) { }
    public void beforeItemClick(BeforeItemClickEvent evt) { }
    public void itemClick(ItemClickEvent evt) { }
    public void beforeDoOperation(BeforeDoOperationEventArgs args) { }
    public void afterDoOperation(AfterDoOperationEventArgs args) { }
    public void closedCallBack(ClosedCallBackEvent e) { }
    public void confirmCallBack(MessageBoxClosedEvent e) { }
    public void customEvent(CustomEventArgs e) { }
    public void clientCallBack(ClientCallBackEvent e) { }
    public void beforeClosed(BeforeClosedEvent e) { }
    public void pageRelease(EventObject e) { }
}
