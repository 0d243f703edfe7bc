// Stand-in for the host platform's kd.bos.metadata.entity.commonfield.ComboItem: one item (seq, caption, value) of a designer drop-down field.
package kd.bos.metadata.entity.commonfield;

import kd.bos.dataentity.entity.LocaleString;

public class ComboItem implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private int seq;
    private LocaleString caption;
    private String value;

    public ComboItem() {
    }

    public ComboItem(int seq, LocaleString caption, String value) {
        this.seq = seq;
        this.caption = caption;
        this.value = value;
    }

    public int getSeq() { return seq; }
    public LocaleString getCaption() { return caption; }
    public String getValue() { return value; }
}
