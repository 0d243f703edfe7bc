// Stand-in for the host platform's kd.bos.form.field.events.FlexControlMetaPreRenderListener.
package kd.bos.form.field.events;

import kd.bos.form.flex.event.FlexControlMetaPreRenderEvent;

public interface FlexControlMetaPreRenderListener {
    void flexControlMetaPreRender(FlexControlMetaPreRenderEvent e);
}
