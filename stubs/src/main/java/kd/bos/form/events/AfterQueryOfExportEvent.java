// Stand-in for the host platform's kd.bos.form.events.AfterQueryOfExportEvent: rows a list export read.
package kd.bos.form.events;

import java.util.EventObject;

import kd.bos.dataentity.entity.DynamicObject;

public class AfterQueryOfExportEvent extends EventObject {
    private final DynamicObject[] queryValues;
    public AfterQueryOfExportEvent(Object source, DynamicObject[] queryValues) { super(source); this.queryValues = queryValues; }
    public DynamicObject[] getQueryValues() { return queryValues; }
}
