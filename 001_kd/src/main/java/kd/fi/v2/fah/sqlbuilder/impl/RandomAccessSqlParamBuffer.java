/*
 * Parameter buffer whose row cursor can jump to any row: setCurrentRow hands positioning to the
 * owning builder's __setCurrentRow, and moveToNextParamRow advances by building on it.
 */
package kd.fi.v2.fah.sqlbuilder.impl;

import kd.fi.v2.fah.sqlbuilder.IRandomAccessSqlParamBuffer;

public class RandomAccessSqlParamBuffer extends ArrayBaseSqlParamBuffer implements IRandomAccessSqlParamBuffer {
    public RandomAccessSqlParamBuffer(BaseInsertSqlBuilder parentBuilder, int paramWritePos, int[] bufRealAddress) {
        super(parentBuilder, paramWritePos, bufRealAddress);
    }

    /**
     * 设置当前的指针的行的下标, 并开始从该行指定的值索引, 开始复制字段值
     *
     * @param rowIndex     要移动到指定的行
     * @return 是否移动成功
     */
    @Override
    public boolean setCurrentRow(int rowIndex) {
        // parentBuilder must be a BaseInsertSqlBuilder, or the cast throws.
        return ((BaseInsertSqlBuilder) parentBuilder).__setCurrentRow(rowIndex, this);
    }

    /**
     * 移动当前的指针到下一行的参数
     * @return 移动后的有效的行下标, -1 表示已经无法获取下一行
     */
    @Override
    public int moveToNextParamRow() {
        int nextRowIdx = (currentRowIndex + 1);
        // With 5 rows and the cursor at row 4 this returns -1 without calling setCurrentRow; it
        // also returns -1 when repositioning fails.
        if (currentRowIndex >= (getSqlParamRowCnt() - 1) || !setCurrentRow(nextRowIdx)) {
            return -1;
        }
        return nextRowIdx;
    }
}
