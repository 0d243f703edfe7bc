/*
 * Describes one column of a business-data row. Name, alias, group and both positions are fixed at
 * construction. The dimension fields are set afterwards by setDimInfo, which is package-private
 * and is called by BizDataSimpleTableMeta for flex columns; for fixed columns they stay 0 or null.
 */
package kd.fi.v2.fah.meta;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.sqlbuilder.IAddSqlColumn.ColumnGrpType;

/**
 * A column of a business-data row: its name and alias, its group (fixed or flex), where it stands
 * in the row (readPos) and, for a flex (dimension) column, its position among the flex columns
 * (writePos, stored as flex field writePos + 1), the dimension type, its data type, the
 * referenced entity and the dimension type's global index.
 */
public class BizDataColumnMeta {
    private final String name;
    private final String alias;
    private final ColumnGrpType columnGrpType;
    /**
     * Index in the whole row, with fixed and flex columns counted together.
     */
    private final int readPos;
    /**
     * Index within the column's own group. Example: for the third flex column after five fixed
     * ones, readPos is 7 and writePos is 2.
     */
    private final int writePos;
    /**
     * 0 for a fixed column, and for a flex column whose dimension type id was null.
     */
    private long dimTypeId;
    private DataValueTypeEnum dataType;
    private String refEntityNum;
    private int dimTypeGlobalIndex;

    public BizDataColumnMeta(String name, String alias, ColumnGrpType columnGrpType, int readPos, int writePos) {
        this.name = name;
        this.alias = alias;
        this.columnGrpType = columnGrpType;
        this.readPos = readPos;
        this.writePos = writePos;
    }

    BizDataColumnMeta setDimInfo(long dimTypeId, DataValueTypeEnum dataType, String refEntityNum, int dimTypeGlobalIndex) {
        this.dimTypeId = dimTypeId;
        this.dataType = dataType;
        this.refEntityNum = refEntityNum;
        this.dimTypeGlobalIndex = dimTypeGlobalIndex;
        // Returns this so the call can be chained onto the constructor.
        return this;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public ColumnGrpType getColumnGrpType() {
        return columnGrpType;
    }

    public int getReadPos() {
        return readPos;
    }

    public int getWritePos() {
        return writePos;
    }

    public long getDimTypeId() {
        return dimTypeId;
    }

    public DataValueTypeEnum getDataType() {
        return dataType;
    }

    public String getRefEntityNum() {
        return refEntityNum;
    }

    public int getDimTypeGlobalIndex() {
        return dimTypeGlobalIndex;
    }
}
