package kd.fi.v2.fah.storage.tables.index;

import java.util.BitSet;

import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.storage.IReadMultiValue;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public interface ITableIndexStorage extends IReadMultiValue, IDataItemKey<Object> {
    /**
     * 根据索引的Key,返回匹配Key的数据行数
     * @param indexKey 要匹配的索引Key
     * @return  匹配到的数据行数,数据行数只一般为0或者1
     */
    int getMatchDataRowCnt(Object indexKey);

    /**
     * 使用索引列的值，生成索引键,索引键的格式有针对不同类型的索引类型唯一，可能不同
     *
     * @param rowData
     * @return
     */
    Object buildIndexKey(Object[] rowData);

    /**
     * 获取索引的列集合
     * @return
     */
    int[] getIndexColumnPos();

    /**
     * 添加数据行到索引类中
     * @param rowData   行数据
     * @param rowIndex  数据行数索引
     * @return    是否正常添加成功
     */
    boolean addIndexRow(int rowIndex, Object[] rowData);

    /**
     * 清空索引类
     */
    void clear();

    /**
     * 批量添加索引
     * @param srcTable  数据表
     * @param startRow  起始行号
     * @param endRow    结束行号（不含)
     * @return   bit位图表示添加的状态
     */
    default BitSet batchAddIndexRow(IDataTableStorage srcTable,int startRow,int endRow){
        // Bit idx is set only for rows that addIndexRow accepted. A null or empty table yields an
        // empty set.
        BitSet successCnt = new BitSet(0);
        if( srcTable == null || srcTable.isEmpty() ){
            return successCnt;
        }
        int tableSize = srcTable.size();
        // The range is clamped to [max(startRow,0), min(endRow,size)). For example, startRow -5,
        // endRow 100 and size 10 index rows 0..9. A range with start at or after end adds nothing.
        for( int idx = Math.max(startRow,0); idx < Math.min(endRow,tableSize); idx ++ ){
            boolean addStus = addIndexRow(idx,srcTable.get(idx));
            if( addStus ){
                successCnt.set(idx);
            }
        }
        return successCnt;
    }

}
