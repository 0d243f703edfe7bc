// Stand-in for the host platform's kd.bos.metadata.form.container.AdvConBarItemAp: a button on an advanced container's bar.
package kd.bos.metadata.form.container;

import kd.bos.form.control.Button;
import kd.bos.metadata.form.ControlAp;

public class AdvConBarItemAp extends ControlAp<Button> {
    @Override
    protected Button newRuntimeControl() { return new Button(); }
}
