// Stand-in for the host platform's kd.bos.form.events.ClientCallBackEvent: a timed call back from the client (addClientCallBack).
package kd.bos.form.events;

import java.util.EventObject;

public class ClientCallBackEvent extends EventObject {
    private final String name;
    public ClientCallBackEvent(Object source, String name) { super(source); this.name = name; }
    public String getName() { return name; }
}
