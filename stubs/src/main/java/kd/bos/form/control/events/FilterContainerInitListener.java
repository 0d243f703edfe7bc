// Stand-in for the host platform's listener of a filter panel's initialisation.
package kd.bos.form.control.events;

public interface FilterContainerInitListener {
    void filterContainerInit(FilterContainerInitEvent event);
}
