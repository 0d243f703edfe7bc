// Stand-in for the host platform's kd.bos.entity.datamodel.events.BeforeImportDataEventArgs: one imported row before it is taken.
package kd.bos.entity.datamodel.events;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Map;

public class BeforeImportDataEventArgs extends EventObject {
    private final Map<String, Object> sourceData;
    private final Map<String, Object> option;
    private boolean cancel;
    private String cancelMessage;
    private final List<String> cancelMessages = new ArrayList<>();
    public BeforeImportDataEventArgs(Object source, Map<String, Object> sourceData, Map<String, Object> option) {
        super(source);
        this.sourceData = sourceData;
        this.option = option;
    }
    public Map<String, Object> getSourceData() { return sourceData; }
    public Map<String, Object> getOption() { return option; }
    public boolean isCancel() { return cancel; }
    public void setCancel(boolean cancel) { this.cancel = cancel; }
    public String getCancelMessage() { return cancelMessage; }
    public void setCancelMessage(String cancelMessage) { this.cancelMessage = cancelMessage; }
    public void addCancelMessage(Integer row, Integer col, String message) { cancelMessages.add(row + ":" + col + " " + message); }
    public List<String> getCancelMessages() { return cancelMessages; }
}
