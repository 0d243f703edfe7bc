// Stand-in for the host platform's kd.bos.form.control.Label: shows a text; clickable like a button (so it is one here).
package kd.bos.form.control;

public class Label extends Button {
    private String text;
    public void setText(String text) { this.text = text; send("text", text); }
    public String getText() { return text; }
}
