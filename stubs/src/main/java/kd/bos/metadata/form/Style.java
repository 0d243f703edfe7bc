// Stand-in for the host platform's kd.bos.metadata.form.Style: a control's style (its margin).
package kd.bos.metadata.form;

public class Style implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private Margin margin;

    public Margin getMargin() { return margin; }
    public void setMargin(Margin margin) { this.margin = margin; }
}
