// Stand-in for the host platform's kd.bos.form.field.events.BeforeFilterF7SelectListener: hears a filter panel's picker about to open.
package kd.bos.form.field.events;

public interface BeforeFilterF7SelectListener {
    void beforeF7Select(BeforeFilterF7SelectEvent evt);
}
