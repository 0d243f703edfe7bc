// Stand-in for the host platform's kd.bos.metadata.form.EntryFieldApWrapper: wraps an entry column's designer control.
package kd.bos.metadata.form;

import kd.bos.metadata.form.control.EntryFieldAp;

public class EntryFieldApWrapper {
    private EntryFieldAp srcAp;

    public EntryFieldAp getSrcAp() { return srcAp; }
    public void setSrcAp(EntryFieldAp srcAp) { this.srcAp = srcAp; }

    /** Drops the link to the source control. */
    public void clearFormMetadata() { srcAp = null; }
}
