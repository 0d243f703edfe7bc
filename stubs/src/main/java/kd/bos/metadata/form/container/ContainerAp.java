// Stand-in for the host platform's kd.bos.metadata.form.container.ContainerAp: a designer control holding others.
package kd.bos.metadata.form.container;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.form.container.Container;
import kd.bos.form.control.Control;
import kd.bos.metadata.form.ControlAp;

public abstract class ContainerAp<T extends Container> extends ControlAp<T> {
    protected final List<ControlAp<?>> items = new ArrayList<>();

    public List<ControlAp<?>> getItems() { return items; }

    @Override
    public Map<String, Object> createControl() {
        Map<String, Object> map = super.createControl();
        List<Map<String, Object>> children = new ArrayList<>();
        for (ControlAp<?> item : items) children.add(item.createControl());
        map.put(childrenName(), children);
        return map;
    }

    protected String childrenName() { return "items"; }

    @Override
    public T buildRuntimeControl() {
        T c = super.buildRuntimeControl();
        for (ControlAp<?> item : items) {
            Control child = item.buildRuntimeControl();
            c.getItems().add(child);
        }
        return c;
    }
}
