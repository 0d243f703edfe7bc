// Stand-in for the host platform's kd.bos.form.events.ClosedCallBackEvent: a child form closed, handing data back.
package kd.bos.form.events;

import java.util.EventObject;

public class ClosedCallBackEvent extends EventObject {
    private final String actionId;
    private final Object returnData;
    public ClosedCallBackEvent(Object source, String actionId, Object returnData) {
        super(source);
        this.actionId = actionId;
        this.returnData = returnData;
    }
    public String getActionId() { return actionId; }
    public Object getReturnData() { return returnData; }
}
