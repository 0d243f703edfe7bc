// Stand-in for the host platform's kd.bos.form.StyleCss: size of an opened form.
package kd.bos.form;

public class StyleCss {
    private String width, height;
    public String getWidth() { return width; }
    public void setWidth(String width) { this.width = width; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
}
