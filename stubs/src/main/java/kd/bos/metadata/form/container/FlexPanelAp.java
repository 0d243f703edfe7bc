// Stand-in for the host platform's kd.bos.metadata.form.container.FlexPanelAp: a designer flex panel.
package kd.bos.metadata.form.container;

import kd.bos.form.container.Container;

public class FlexPanelAp extends ContainerAp<Container> {
    @Override
    protected Container newRuntimeControl() { return new Container(); }
}
