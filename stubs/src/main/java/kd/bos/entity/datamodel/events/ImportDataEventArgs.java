// Stand-in for the host platform's kd.bos.entity.datamodel.events.ImportDataEventArgs: imported rows before they are saved.
package kd.bos.entity.datamodel.events;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

public class ImportDataEventArgs extends EventObject {
    private boolean cancel;
    private final List<String> cancelMessages = new ArrayList<>();
    public ImportDataEventArgs(Object source) { super(source); }
    public boolean isCancel() { return cancel; }
    public void setCancel(boolean cancel) { this.cancel = cancel; }
    public void addCancelMessage(Integer row, Integer col, String message) { cancelMessages.add(row + ":" + col + " " + message); }
    public List<String> getCancelMessages() { return cancelMessages; }
}
