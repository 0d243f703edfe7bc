// Stand-in for the host platform's kd.bos.form.field.ComboItem: one choice of a combo field.
package kd.bos.form.field;

import java.io.Serializable;

import kd.bos.dataentity.entity.LocaleString;

public class ComboItem implements Serializable {
    private LocaleString caption;
    private String value;
    private String id;
    private int seq;
    public ComboItem() { }
    public ComboItem(LocaleString caption, String value) { this.caption = caption; this.value = value; }
    public ComboItem(int seq, LocaleString caption, String value) { this(caption, value); this.seq = seq; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getSeq() { return seq; }
    public LocaleString getCaption() { return caption; }
    public void setCaption(LocaleString caption) { this.caption = caption; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String toString() { return value + "=" + caption; }
}
