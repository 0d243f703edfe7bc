// Stand-in for the host platform's kd.bos.form.plugin.IFormPlugin: the events a form raises to its plug-ins.
package kd.bos.form.plugin;

import java.util.EventObject;

import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.IFormView;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.PreOpenFormEventArgs;

public interface IFormPlugin {
    void setView(IFormView view);
    void preOpenForm(PreOpenFormEventArgs e);
    void initialize();
    void registerListener(EventObject e);
    void afterCreateNewData(EventObject e);
    void afterLoadData(EventObject e);
    void beforeBindData(EventObject e);
    void afterBindData(EventObject e);
    void propertyChanged(PropertyChangedArgs e);
    void beforeDoOperation(BeforeDoOperationEventArgs args);
    void afterDoOperation(AfterDoOperationEventArgs args);
    void closedCallBack(ClosedCallBackEvent e);
    void confirmCallBack(MessageBoxClosedEvent e);
    void beforeClosed(BeforeClosedEvent e);
}
