/*
 * Builds the row layout one column at a time. Each add call appends a column at the next row
 * position and gives it the next index within its group, so the order of the calls fixes the
 * layout. The *FieldIndex constants match that layout only when the five fixed columns are added
 * first and in that order. Key, transaction id and dimension group id are plain properties with
 * setters.
 */
package kd.fi.v2.fah.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.sqlbuilder.IAddSqlColumn.ColumnGrpType;

/**
 * 业务数据简单表模型: the row layout of the business (dimension) data of one dimension group in one
 * transaction. The fixed columns come first, in the order of the *FieldIndex constants, then one
 * flex column per dimension of the group.
 */
public class BizDataSimpleTableMeta {

    /**
     * Nothing checks these positions; they are correct only if the fixed columns are added in this
     * order before any flex column.
     */
    public static final int batchIdFieldIndex = 0;
    public static final int evtLineIdFieldIndex = 1;
    public static final int notNullDimCntFieldIndex = 2;
    public static final int statusFieldIndex = 3;
    public static final int errMsgFieldIndex = 4;

    private Long key;
    /**
     * Primitive, so 0 until set; key and dimGrpTypeId stay null until set.
     */
    private long transId;
    private Long dimGrpTypeId;
    private final List<BizDataColumnMeta> columnMetas = new ArrayList<>();
    private int fixPosColumnCnt;
    private int flexColumnCnt;

    /** Adds a fixed column; returns its position in the row. */
    public int addFixPosColumn(String name, String alias) {
        int pos = columnMetas.size();
        // fixPosColumnCnt++ passes the current count as writePos and then increments it, so the
        // first fixed column gets 0.
        columnMetas.add(new BizDataColumnMeta(name, alias, ColumnGrpType.FixPosColumn, pos, fixPosColumnCnt++));
        return pos;
    }

    /** Adds the flex column of a dimension; returns its position in the row. */
    public int addFlexColumn(String name, String alias, Long dimTypeId, DataValueTypeEnum dataType, String refEntityNum, int dimTypeGlobalIndex) {
        // Example: after five fixed columns, the first flex column gets row position 5 and flex
        // index 0.
        int pos = columnMetas.size();
        columnMetas.add(new BizDataColumnMeta(name, alias, ColumnGrpType.FlexColumn, pos, flexColumnCnt++)
                .setDimInfo(dimTypeId == null ? 0L : dimTypeId, dataType, refEntityNum, dimTypeGlobalIndex));
        return pos;
    }

    public List<BizDataColumnMeta> getColumnMetas() {
        // Read-only view: columns can be added only through the add methods, but the view shows
        // later additions.
        return Collections.unmodifiableList(columnMetas);
    }

    public int getColumnCnt() {
        // Always equals the fixed count plus the flex count.
        return columnMetas.size();
    }

    /** Number of columns of the group (0 for a group without columns). */
    public int getColumnCnt(ColumnGrpType columnGrpType) {
        // A null group throws NullPointerException in this switch.
        switch (columnGrpType) {
            case FixPosColumn:
                return fixPosColumnCnt;
            case FlexColumn:
                return flexColumnCnt;
            default:
                return 0;
        }
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public long getTransId() {
        return transId;
    }

    public void setTransId(long transId) {
        this.transId = transId;
    }

    public Long getDimGrpTypeId() {
        return dimGrpTypeId;
    }

    public void setDimGrpTypeId(Long dimGrpTypeId) {
        this.dimGrpTypeId = dimGrpTypeId;
    }
}
