// Stand-in for the host platform's kd.bos.form.field.FlexEdit: a flex (dimension set) field.
package kd.bos.form.field;

import kd.bos.form.field.events.FlexControlMetaPreRenderListener;

public class FlexEdit extends FieldEdit {
    public void addFlexControlMetaPreRenderListener(FlexControlMetaPreRenderListener listener) { addListener(listener); }
}
