// Stand-in for the host platform's kd.bos.form.events.CustomEventArgs: a custom control's client event.
package kd.bos.form.events;

import java.util.EventObject;

public class CustomEventArgs extends EventObject {
    private final String key, eventName, eventArgs;
    public CustomEventArgs(Object source, String key, String eventName, String eventArgs) {
        super(source);
        this.key = key;
        this.eventName = eventName;
        this.eventArgs = eventArgs;
    }
    public String getKey() { return key; }
    public String getEventName() { return eventName; }
    public String getEventArgs() { return eventArgs; }
}
