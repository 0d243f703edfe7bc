// Stand-in for the host platform's kd.bos.entity.operate.result.OperateInfo: a plain operation message row.
package kd.bos.entity.operate.result;

import java.io.Serializable;

import kd.bos.entity.validate.ErrorLevel;

public class OperateInfo implements IOperateInfo, Serializable {
    private static final long serialVersionUID = 1L;
    protected Object pkValue;
    protected Object entryId;
    protected Object detailId;
    protected String entityKey;
    protected String fieldKey;
    protected int dataEntityIndex;
    protected int rowIndex;
    protected int subRowIndex;
    protected String title;
    protected String message;
    protected ErrorLevel level = ErrorLevel.Error;

    public OperateInfo() {
    }

    public OperateInfo(Object pkValue, String title, String message, ErrorLevel level) {
        this.pkValue = pkValue;
        this.title = title;
        this.message = message;
        this.level = level;
    }

    public Object getPkValue() { return pkValue; }
    public void setPkValue(Object pkValue) { this.pkValue = pkValue; }
    public String getEntityKey() { return entityKey; }
    public void setEntityKey(String entityKey) { this.entityKey = entityKey; }
    public String getFieldKey() { return fieldKey; }
    public void setFieldKey(String fieldKey) { this.fieldKey = fieldKey; }
    public int getDataEntityIndex() { return dataEntityIndex; }
    public void setDataEntityIndex(int dataEntityIndex) { this.dataEntityIndex = dataEntityIndex; }
    public int getRowIndex() { return rowIndex; }
    public void setRowIndex(int rowIndex) { this.rowIndex = rowIndex; }
    public int getSubRowIndex() { return subRowIndex; }
    public void setSubRowIndex(int subRowIndex) { this.subRowIndex = subRowIndex; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ErrorLevel getLevel() { return level; }
    public void setLevel(ErrorLevel level) { this.level = level; }

    @Override
    public String toString() { return message; }
}
