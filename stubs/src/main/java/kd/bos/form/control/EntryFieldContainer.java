// Stand-in for the host platform's kd.bos.form.control.EntryFieldContainer: a container of entry fields.
package kd.bos.form.control;

import kd.bos.form.container.Container;

public class EntryFieldContainer extends Container {
}
