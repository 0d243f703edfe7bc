// Stand-in for the host platform's kd.bos.metadata.form.control.EntryFieldAp: a designer column of an entry grid.
package kd.bos.metadata.form.control;

import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;

public class EntryFieldAp extends FieldAp {
    protected LocaleString width;
    protected boolean freeze;

    public void setWidth(LocaleString width) { this.width = width; }
    public void setFreeze(boolean freeze) { this.freeze = freeze; }

    @Override
    public Map<String, Object> createControl() {
        Map<String, Object> map = super.createControl();
        if (width != null) map.put("w", width.getLocaleValue());
        map.put("fz", freeze);
        return map;
    }
}
