// Stand-in for the host platform's kd.bos.form.events.MessageBoxClosedEvent: the answer to a confirmation.
package kd.bos.form.events;

import java.util.EventObject;

import kd.bos.form.MessageBoxResult;

public class MessageBoxClosedEvent extends EventObject {
    private final String callBackId;
    private final MessageBoxResult result;
    private final String customVaule;
    public MessageBoxClosedEvent(Object source, String callBackId, MessageBoxResult result, String customVaule) {
        super(source);
        this.callBackId = callBackId;
        this.result = result;
        this.customVaule = customVaule;
    }
    public String getCallBackId() { return callBackId; }
    public MessageBoxResult getResult() { return result; }
    public int getResultValue() { return result == null ? 0 : result.getValue(); }
    public String getCustomVaule() { return customVaule; }
}
