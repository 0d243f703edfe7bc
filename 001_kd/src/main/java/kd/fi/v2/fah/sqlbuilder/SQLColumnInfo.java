/*
 * Describes one builder column. The constructor fixes the group, the name, the db field number and
 * both sequence numbers for good. Only the usage type and the value can change later, through
 * their setters, and the value stays null until setColumnValue is called.
 */
package kd.fi.v2.fah.sqlbuilder;

import java.io.Serializable;

/**
 * One column added to a SQL builder: its group, name, add order, index inside its group, usage and
 * (for constant-value columns) its value.
 */
public class SQLColumnInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private IAddSqlColumn.ColumnGrpType columnGrpType;
    private String name;
    private String dbFieldNum;
    /** Overall add order */
    private Integer addSeq;
    /** Index inside the column group */
    private int columnGrpSeq;
    private IAddSqlColumn.ColumnUsageType columnUsageType;
    /**
     * Stays null until setColumnValue is called. When the object is written with Java
     * serialization, this value must itself be serializable.
     */
    private Object columnValue;

    public SQLColumnInfo(IAddSqlColumn.ColumnGrpType columnGrpType, String name, String dbFieldNum, int addSeq,
                         int columnGrpSeq, IAddSqlColumn.ColumnUsageType columnUsageType) {
        this.columnGrpType = columnGrpType;
        this.name = name;
        this.dbFieldNum = dbFieldNum;
        // The int argument is boxed, so addSeq is never null for an object built by this
        // constructor.
        this.addSeq = addSeq;
        this.columnGrpSeq = columnGrpSeq;
        this.columnUsageType = columnUsageType;
    }

    /**
     * Lists every field, including the value, for logs and debugging.
     */
    @Override
    public String toString() {
        return "SQLColumnInfo{" +
                "columnGrpType=" + columnGrpType +
                ", name='" + name + '\'' +
                ", dbFieldNum='" + dbFieldNum + '\'' +
                ", addSeq=" + addSeq +
                ", columnGrpSeq=" + columnGrpSeq +
                ", columnUsageType=" + columnUsageType +
                ", columnValue=" + columnValue +
                '}';
    }

    public IAddSqlColumn.ColumnGrpType getColumnGrpType() {
        return columnGrpType;
    }

    public String getName() {
        return name;
    }

    public String getDbFieldNum() {
        return dbFieldNum;
    }

    public Integer getAddSeq() {
        return addSeq;
    }

    public int getColumnGrpSeq() {
        return columnGrpSeq;
    }

    public IAddSqlColumn.ColumnUsageType getColumnUsageType() {
        return columnUsageType;
    }

    /**
     * Lets a builder reclassify a column after it was added, for example as PK_Column.
     */
    public void setColumnUsageType(IAddSqlColumn.ColumnUsageType columnUsageType) {
        this.columnUsageType = columnUsageType;
    }

    public Object getColumnValue() {
        return columnValue;
    }

    public void setColumnValue(Object columnValue) {
        this.columnValue = columnValue;
    }
}
