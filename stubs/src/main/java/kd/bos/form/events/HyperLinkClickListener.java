// Stand-in for the host platform's kd.bos.form.events.HyperLinkClickListener: hears link clicks of a grid.
package kd.bos.form.events;

public interface HyperLinkClickListener {
    void hyperLinkClick(HyperLinkClickEvent evt);
}
