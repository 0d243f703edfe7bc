// Stand-in for the host platform's kd.bos.entity.report.CellStyle: the look of one grid cell.
package kd.bos.entity.report;

import java.io.Serializable;

public class CellStyle implements Serializable {
    private int row;
    private String fieldKey, foreColor, backColor;
    public int getRow() { return row; }
    public void setRow(int row) { this.row = row; }
    public String getFieldKey() { return fieldKey; }
    public void setFieldKey(String fieldKey) { this.fieldKey = fieldKey; }
    public String getForeColor() { return foreColor; }
    public void setForeColor(String foreColor) { this.foreColor = foreColor; }
    public String getBackColor() { return backColor; }
    public void setBackColor(String backColor) { this.backColor = backColor; }
    public String toString() { return row + "." + fieldKey + ":" + foreColor; }
}
