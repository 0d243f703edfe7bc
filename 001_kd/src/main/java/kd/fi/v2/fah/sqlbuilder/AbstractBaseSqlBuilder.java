/*
 * Keeps the ordered column definitions that concrete SQL builders share. Every add method goes
 * through addSingleColumn, which appends an SQLColumnInfo, gives it a running global sequence and
 * an index within its group, and bumps that group's counter in columnTypeCnt. Later reads use this
 * shared state: getSqlColumnNames emits names group by group, and the offset and flex-position
 * lookups treat a row as constant columns, then fixed-position columns, then flex columns.
 * cleanColumns rebuilds the list and counters by re-adding the surviving columns, so positions
 * must be computed after all columns are added.
 */
package kd.fi.v2.fah.sqlbuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import kd.bos.db.DBRoute;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.SqlStatementType;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 基础SQL构建器抽象类
 *
 * @param <BATCH_ID> 批次ID类型
 */
public abstract class AbstractBaseSqlBuilder<BATCH_ID> implements IBaseSqlBuilder<BATCH_ID>, IAddSqlColumn {

    /** DBRoute */
    protected transient DBRoute dbRoute;
    /** 数据库表名 */
    protected String tableName;
    /** 存储各分组列数 */
    protected int[] columnTypeCnt;
    /** 存储列SQL顺序定义 */
    protected List<SQLColumnInfo> columns;
    /** 总列数 */
    protected int _totalColumnCnt;
    /** 批次ID */
    protected BATCH_ID batchId;
    /** SQL语句类型 */
    protected SqlStatementType sqlStatementType;

    /**
     * Index of the PK column inside the constant-value group, not its global sequence, as recorded
     * by addPKColumn; it stays -1 until one is added.
     */
    protected int PK_Column_Index = -1;
    /**
     * Index of the sequence column inside the constant-value group, recorded by addSequenceColumn;
     * it stays -1 until one is added.
     */
    protected int Seq_Column_Index = -1;


    /**
     * 构造函数
     *
     * @param batchId 批次ID
     * @param sqlStatementType SQL语句类型
     * @param tableName 表名
     */
    public AbstractBaseSqlBuilder(BATCH_ID batchId, SqlStatementType sqlStatementType, String tableName) {
        this.batchId = batchId;
        this.sqlStatementType = sqlStatementType;
        this.tableName = tableName;
        this.columns = new LinkedList<>();
        // One counter per ColumnGrpType, indexed by getSeq(), so every group's getSeq() value has
        // to be below values().length.
        this.columnTypeCnt = new int[IAddSqlColumn.ColumnGrpType.values().length];
        Arrays.fill(columnTypeCnt, 0);
        this._totalColumnCnt = 0;

        // The route defaults to the FAH constant instead of the interface's default AI route, and
        // setDbRoute can replace it.
        this.dbRoute = FAHCommonConstant.FAH;
    }

    @Override
    public String toString() {
        return "AbstractBaseSqlBuilder{" +
                "sqlStatementType=" + sqlStatementType +
                ", batchId=" + batchId +
                ", tableName='" + tableName + '\'' +
                ", columnTypeCnt=" + Arrays.toString(columnTypeCnt) +
                ", _totalColumnCnt=" + _totalColumnCnt +
                ", columns=" + columns +
                '}';
    }

    @Override
    public String getSqlTableName() {
        return tableName;
    }

    /**
     * 列信息
     *
     */
    @Override
    public Collection<String> getSqlColumnNames() {

        // With no columns the shared immutable Collections.EMPTY_LIST is returned, so callers must
        // not add to the result.
        if (columns == null || columns.isEmpty()) {
            return Collections.EMPTY_LIST;
        }

        // One bucket per group, indexed by getSeq(): names come out in ascending group seq and in
        // add order within a group, e.g. adding flex F1, constant C1, flex F2 yields C1, F1, F2
        // when the constant group has the lower seq.
        List<String>[] colGrpBufs = new List[IAddSqlColumn.ColumnGrpType.values().length];
        int i = 0;
        for (SQLColumnInfo col : columns) {
            List<String> colGrpNameBuf;
            if ((colGrpNameBuf = colGrpBufs[col.getColumnGrpType().getSeq()]) == null) {
                colGrpBufs[col.getColumnGrpType().getSeq()] = colGrpNameBuf = new LinkedList<>();
            }
            // The emitted name is getDbFieldNum() passed through getConvertedColumnName, which
            // this class returns unchanged.
            colGrpNameBuf.add(getConvertedColumnName(col.getColumnGrpType(), col.getDbFieldNum()));
        }

        List<String> result = new LinkedList<>();
        for (List<String> cols : colGrpBufs) {
            if (cols != null && !cols.isEmpty()) {
                result.addAll(cols);
            }
        }

        return result;
    }

    @Override
    public void cleanColumns(ColumnGrpType... columnGrpTypes) {
        // The list is copied before it is cleared because survivors are re-added through the add
        // methods, which number sequences and group indexes again from zero and set
        // PK_Column_Index and Seq_Column_Index afresh.
        List<SQLColumnInfo> backup = new ArrayList<>(columns);
        columns.clear();
        Arrays.fill(columnTypeCnt, 0);
        this._totalColumnCnt = 0;
        // When no group types are given, every column is dropped and nothing is re-added.
        if (columnGrpTypes != null && columnGrpTypes.length > 0) {
            Set<ColumnGrpType> filter = new HashSet<>(columnGrpTypes.length);
            filter.addAll(Arrays.asList(columnGrpTypes));
            for (SQLColumnInfo sqlColumnInfo : backup) {
                // Null entries and columns of any listed group are dropped.
                if (sqlColumnInfo == null || filter.contains(sqlColumnInfo.getColumnGrpType())) {
                    continue;
                }
                String columnName = sqlColumnInfo.getName();
                // Constant columns are routed by usage type so that PK and sequence columns get
                // their index fields back, and a plain constant column keeps its value; a group
                // type with no case here is not re-added.
                switch (sqlColumnInfo.getColumnGrpType()) {
                    case ConstantValueColumn:
                        switch (sqlColumnInfo.getColumnUsageType()) {
                            case PK_Column:
                                addPKColumn(columnName);
                                break;
                            case Sequence:
                                addSequenceColumn(columnName);
                                break;
                            default:
                                addConstantValueColumn(columnName, sqlColumnInfo.getColumnValue());
                                break;
                        }
                        break;
                    case FixPosColumn:
                        addFixPosColumn(columnName);
                        break;
                    case FlexColumn:
                        addFlexColumn(columnName);
                        break;
                }
            }
        }
    }

    /**
     * Hook for subclasses to map a stored field number to the emitted SQL name.
     */
    protected String getConvertedColumnName(ColumnGrpType columnGrpType, final String columnInfo) {
        return columnInfo;
    }


    /**
     * 添加单列
     *
     * @param columnGrpType 列分组类型
     * @param columnNumber 列名
     * @param columnParams 列参数
     * @return 列索引
     */
    protected int addSingleColumn(ColumnGrpType columnGrpType, String columnNumber, ColumnUsageType columnUsageType, Object... columnParams) {

        // An empty name adds nothing and returns -1 without touching any counter.
        if (StringUtils.isEmpty(columnNumber)) {
            return -1;
        }
        // seqNo is the position across all groups, while the post-incremented group counter gives
        // the index within the group; e.g. after two constant columns and one fixed column, a new
        // fixed column gets seqNo 3 and group index 1.
        int seqNo = _totalColumnCnt++;
        SQLColumnInfo columnInfo;
        columns.add(
                columnInfo = new SQLColumnInfo(columnGrpType, columnNumber
                        , columnNumber, seqNo, columnTypeCnt[columnGrpType.getSeq()]++, columnUsageType)
        );

        // Only the first extra parameter is kept, as the column's value.
        if (columnParams != null && columnParams.length > 0) {
            columnInfo.setColumnValue(columnParams[0]);
        }

        // The returned index comes from the hook, which in this class echoes seqNo.
        return _on_add_new_column(seqNo, columnGrpType, columnNumber, columnUsageType, columnParams);
    }

    /**
     * 添加新列事件
     *
     * @param newColumnIndex 新列索引
     * @param columnGrpType 列分组类型
     * @param columnNumber 列名
     * @param columnParams 列参数
     * @return 新列索引
     */
    protected int _on_add_new_column(int newColumnIndex, ColumnGrpType columnGrpType, String columnNumber, ColumnUsageType columnUsageType, Object... columnParams) {
        return newColumnIndex;
    }

    /**
     * 添加多列
     *
     * @param columnGrpType 列分组类型
     * @param columnNumbers 列名集合
     * @param columnParams 列参数
     * @return 是否添加成功
     */
    protected boolean addColumns(ColumnGrpType columnGrpType, Collection<String> columnNumbers, ColumnUsageType columnUsageType, Object... columnParams) {
        // Returns false only for a null or empty collection; empty names inside it are skipped by
        // addSingleColumn and the result is still true.
        if (columnNumbers == null || columnNumbers.size() == 0) {
            return false;
        }
        for (String columnNumber : columnNumbers) {
            addSingleColumn(columnGrpType, columnNumber, columnUsageType, columnParams);
        }
        return true;
    }

    /**
     * 添加常量值列
     *
     * @param columnNumber 列名
     * @param columnParam 列参数
     * @return 列索引
     */
    @Override
    public int addConstantValueColumn(String columnNumber, Object columnParam) {
        return addSingleColumn(ColumnGrpType.ConstantValueColumn, columnNumber, ColumnUsageType.NormalData, columnParam);
    }

    /**
     * 添加固定位置列
     *
     * @param columnNumber 列名
     * @param columnParams 列参数
     * @return 列索引
     */
    @Override
    public int addFixPosColumn(String columnNumber, Object... columnParams) {
        return addSingleColumn(ColumnGrpType.FixPosColumn, columnNumber, ColumnUsageType.NormalData, columnParams);
    }

    /**
     * 添加弹性列
     *
     * @param columnNumber 列名
     * @param columnParams 列参数
     * @return 列索引
     */
    @Override
    public int addFlexColumn(String columnNumber, Object... columnParams) {
        // Flex columns are tagged FlexDataType, not NormalData.
        return addSingleColumn(ColumnGrpType.FlexColumn, columnNumber, ColumnUsageType.FlexDataType, columnParams);
    }

    /**
     * 添加主键列
     *
     * @param columnNumber 列名
     * @param columnParams 列参数
     * @return 主键列索引
     */
    @Override
    public int addPKColumn(String columnNumber, Object... columnParams) {
        // The group counter is read before the add, so it equals the new column's index inside the
        // constant group; e.g. with two constant columns present the PK index is 2 whatever its
        // global sequence. With an empty name nothing is added, but the index is still recorded.
        PK_Column_Index = columnTypeCnt[ColumnGrpType.ConstantValueColumn.getSeq()];
        addSingleColumn(ColumnGrpType.ConstantValueColumn, columnNumber
                , ColumnUsageType.PK_Column, columnParams);
        return PK_Column_Index;
    }

    /**
     * 添加顺序列
     *
     * @param columnNumber 列名
     * @param columnParams 列参数
     * @return 顺序列索引
     */
    @Override
    public int addSequenceColumn(String columnNumber, Object... columnParams) {
        // Same scheme as addPKColumn: the index is the constant-group position read before the
        // add.
        Seq_Column_Index = columnTypeCnt[ColumnGrpType.ConstantValueColumn.getSeq()];
        addSingleColumn(ColumnGrpType.ConstantValueColumn, columnNumber
                , ColumnUsageType.Sequence, columnParams);
        return Seq_Column_Index;
    }

    /**
     * 设置列的使用类型
     *
     * @param columnIndex 列索引
     * @param columnUsageType 新的列使用类型
     * @return 是否设置成功
     */
    public boolean setColumnUsageType(final int columnIndex, final ColumnUsageType columnUsageType) {
        // columnIndex counts all columns in add order, which equals the global sequence, not the
        // group indexes returned by addPKColumn or addSequenceColumn.
        if (columnIndex >= 0 && columnIndex < columns.size()) {
            columns.get(columnIndex).setColumnUsageType(columnUsageType);
            return true;
        }
        return false;
    }

    /**
     * 遍历列
     *
     * @param consumerFunc 列消费者函数
     */
    @Override
    public void accessColumnInfos(Function<SQLColumnInfo, Boolean> consumerFunc) {
        if (consumerFunc == null) {
            return;
        }
        for (SQLColumnInfo columnInfo : columns) {
            // Iteration stops at the first false, and a null Boolean from the function throws when
            // unboxed.
            if (!consumerFunc.apply(columnInfo)) {
                return;
            }
        }
    }


    /**
     * 获取分组列数量
     *
     * @param grpType 列分组类型
     * @return 列数量
     */
    public int getColumnTypeCnt(ColumnGrpType grpType) {
        // A null type counts as zero columns.
        return grpType != null ? columnTypeCnt[grpType.getSeq()] : 0;
    }

    /**
     * 获取列分组访问偏移量
     *
     * @param grpType 列分组类型
     * @return 偏移量
     */
    public int getColumnGrpAccessOffset(ColumnGrpType grpType) {
        if (grpType == null) {
            return -1;
        }
        // Offsets follow the constant, fixed, flex layout: with 2 constant and 3 fixed columns,
        // fixed starts at 2 and flex at 5, and a null or any other type yields -1.
        switch (grpType) {
            case ConstantValueColumn:
                return 0;
            case FixPosColumn:
                return columnTypeCnt[ColumnGrpType.ConstantValueColumn.getSeq()];
            case FlexColumn:
                return columnTypeCnt[ColumnGrpType.ConstantValueColumn.getSeq()] + columnTypeCnt[ColumnGrpType.FixPosColumn.getSeq()];
            default:
                return -1;
        }
    }

    /**
     * 获取弹性字段访问位置
     *
     * @param lookup 弹性字段查找器
     * @param paramType 参数类型
     * @return 弹性字段访问位置数组
     */
    public int[] getFlexFieldAccessPos(IFlexFieldLookup lookup, int paramType) {

        // A null lookup yields an empty array.
        if (lookup == null) {
            return new int[0];
        }

        // Numbers the configs of the requested usage type in the lookup's sorted order, keyed by
        // DB field number; configs of other usage types get no slot.
        List<FlexFieldCfg> flexFieldCfgs = lookup.getAllSortedFlexFieldCfgs();
        Map<String, Integer> sortedFlexFieldCfg = new HashMap<>(flexFieldCfgs.size());
        int cfgSeq = 0;
        for (FlexFieldCfg fieldCfg : flexFieldCfgs) {
            if (paramType != fieldCfg.getFieldUsageType()) {
                continue;
            }
            sortedFlexFieldCfg.put(fieldCfg.getDbFieldNum(), cfgSeq++);
        }

        List<SQLColumnInfo> bufferList = new LinkedList<>();
        // Collects only the flex columns, which are then ordered by getAddSeq.
        for (SQLColumnInfo field : columns) {
            if (field.getColumnGrpType() == ColumnGrpType.FlexColumn) {
                bufferList.add(field);
            }
        }

        // Sorts by getAddSeq, smallest first, with nulls last.
        bufferList.sort((oldCfg, newCfg) -> {
            if (oldCfg == null && newCfg == null) {
                return 0;
            }
            if (oldCfg == null) {
                return 1;
            }
            if (newCfg == null) {
                return -1;
            }

            if (oldCfg.getAddSeq().intValue() == newCfg.getAddSeq().intValue()) {
                return 0;
            }

            return oldCfg.getAddSeq().intValue() > newCfg.getAddSeq().intValue() ? 1 : -1;
        });

        // 寻址FlexColumn位置
        int accessPos = columnTypeCnt[ColumnGrpType.ConstantValueColumn.getSeq()] + columnTypeCnt[ColumnGrpType.FixPosColumn.getSeq()];
        // Flex positions start right after the constant and fixed columns, and the result is
        // indexed by config ordinal and holds the row position: with 2 constant and 1 fixed
        // column, flex A then B, and matching configs ordered B, A, A lands at 3 in slot 1 and B
        // at 4 in slot 0.
        int flexFieldCnt = columnTypeCnt[ColumnGrpType.FlexColumn.getSeq()];
        int[] resultPos = new int[flexFieldCnt];
        for (SQLColumnInfo columnInfo : bufferList) {
            // Each flex column name has to be a key of the map with an ordinal below the flex
            // count; otherwise unboxing the null lookup or the array store throws.
            resultPos[sortedFlexFieldCfg.get(columnInfo.getName())] = accessPos++;
        }
        return resultPos;
    }

    public void clearSqlParamData() {
        // Always throws in this class.
        throw new UnsupportedOperationException("Not Implement Yet!");
    }

    /**
     * 获取SQL语句类型
     *
     * @return SQL语句类型
     */
    @Override
    public SqlStatementType getSqlStatementType() {
        return sqlStatementType;
    }

    /**
     * 设置SQL语句类型
     *
     * @param sqlStatementType SQL语句类型
     */
    public void setSqlStatementType(SqlStatementType sqlStatementType) {
        this.sqlStatementType = sqlStatementType;
    }

    /**
     * 获取表名
     *
     * @return 表名
     */
    @Override
    public String getTableName() {
        return tableName;
    }

    /**
     * 设置表名
     *
     * @param tableName 表名
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * 获取批次ID
     *
     * @return 批次ID
     */
    @Override
    public BATCH_ID getBatchId() {
        return batchId;
    }

    /**
     * 设置批次ID
     *
     * @param batchId 批次ID
     */
    public void setBatchId(BATCH_ID batchId) {
        this.batchId = batchId;
    }

    /**
     * 获取总列数
     *
     * @return 总列数
     */
    public int getTotalColumnCnt() {
        // Equals the number of stored columns and the next global sequence to be given out.
        return _totalColumnCnt;
    }

    /**
     * 获取主键列索引
     *
     * @return 主键列索引
     */
    public int getPK_Column_Index() {
        return PK_Column_Index;
    }

    /**
     * 获取顺序列索引
     *
     * @return 顺序列索引
     */
    public int getSeq_Column_Index() {
        return Seq_Column_Index;
    }

    /**
     * 设置主键列索引
     *
     * @param PK_Column_Index 主键列索引
     */
    public void setPK_Column_Index(int PK_Column_Index) {
        // Setting this directly bypasses the add methods, so the value is not checked against the
        // column list.
        this.PK_Column_Index = PK_Column_Index;
    }

    /**
     * 设置顺序列索引
     *
     * @param Seq_Column_Index 顺序列索引
     */
    public void setSeq_Column_Index(int Seq_Column_Index) {
        this.Seq_Column_Index = Seq_Column_Index;
    }

    @Override
    public DBRoute getDbRoute() {
        // Returns the route set by the constructor or setDbRoute; the field is transient, so it is
        // null after Java deserialization.
        return dbRoute;
    }

    public void setDbRoute(DBRoute dbRoute) {
        this.dbRoute = dbRoute;
    }
}
