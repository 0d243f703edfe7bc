// Stand-in for the host platform's kd.bos.metadata.form.control.FieldAp: a designer field editor bound to a field.
package kd.bos.metadata.form.control;

import java.util.Map;

import kd.bos.form.field.FieldEdit;
import kd.bos.form.field.TextEdit;
import kd.bos.metadata.entity.commonfield.Field;
import kd.bos.metadata.form.ControlAp;

public class FieldAp extends ControlAp<FieldEdit> {
    protected Field field;
    protected boolean fireUpdEvt;
    protected String advFormatString;

    public Field getField() { return field; }
    public void setField(Field field) { this.field = field; }
    public void setFireUpdEvt(boolean fireUpdEvt) { this.fireUpdEvt = fireUpdEvt; }
    public void setAdvFormatString(String advFormatString) { this.advFormatString = advFormatString; }

    @Override
    public Map<String, Object> createControl() {
        Map<String, Object> map = super.createControl();
        map.put("fireupdevt", fireUpdEvt);
        if (advFormatString != null) map.put("fs", advFormatString);
        if (field != null) map.put("mi", field.isMustInput());
        return map;
    }

    @Override
    protected FieldEdit newRuntimeControl() { return new TextEdit(); }
}
