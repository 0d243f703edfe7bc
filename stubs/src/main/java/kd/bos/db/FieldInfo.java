// Stand-in for the host platform's kd.bos.db.FieldInfo: one table column as the database reports it.
package kd.bos.db;

public class FieldInfo {
    private int fieldId;
    private String fieldName;
    private String fieldComment;
    private int jdbcDataType;
    private String dataType;
    private long dataLength;
    private int dataPrecision;
    private int dataScale;
    private Object dataDefault;
    private boolean nullable = true;

    public FieldInfo() {
    }

    public FieldInfo(String fieldName, int jdbcDataType) {
        this.fieldName = fieldName;
        this.jdbcDataType = jdbcDataType;
    }

    public int getFieldId() { return fieldId; }

    public void setFieldId(int fieldId) { this.fieldId = fieldId; }

    public String getFieldName() { return fieldName; }

    public void setFieldName(String fieldName) { this.fieldName = fieldName; }

    public String getFieldComment() { return fieldComment; }

    public void setFieldComment(String fieldComment) { this.fieldComment = fieldComment; }

    public int getJDBCDataType() { return jdbcDataType; }

    public void setJDBCDataType(int jdbcDataType) { this.jdbcDataType = jdbcDataType; }

    public String getDataType() { return dataType; }

    public void setDataType(String dataType) { this.dataType = dataType; }

    public long getDataLength() { return dataLength; }

    public void setDataLength(long dataLength) { this.dataLength = dataLength; }

    public int getDataPrecision() { return dataPrecision; }

    public void setDataPrecision(int dataPrecision) { this.dataPrecision = dataPrecision; }

    public int getDataScale() { return dataScale; }

    public void setDataScale(int dataScale) { this.dataScale = dataScale; }

    public Object getDataDefault() { return dataDefault; }

    public void setDataDefault(Object dataDefault) { this.dataDefault = dataDefault; }

    public boolean isNullable() { return nullable; }

    public void setNullable(boolean nullable) { this.nullable = nullable; }
}
