// Stand-in for the host platform's kd.bos.metadata.form.control.EntryAp: a designer entry grid with its columns.
package kd.bos.metadata.form.control;

import kd.bos.form.container.Container;
import kd.bos.metadata.form.container.ContainerAp;

public class EntryAp extends ContainerAp<Container> {
    @Override
    protected String childrenName() { return "columns"; }

    @Override
    protected Container newRuntimeControl() { return new Container(); }
}
