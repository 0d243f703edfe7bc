/*
 * Moves DTO collections between memory and the database, plus a set of single-value and row-list
 * query helpers. Inserts run the statement an insert builder produces once per parameter row as a
 * batch. Key-based updates issue one UPDATE per DTO row, and field updates issue one statement
 * over a list of fid values. Loads copy result rows into a DTO's SQL parameter buffer, either all
 * at once, in batches passed to a callback, or through iterators, one of which can keep rows that
 * share a group key in the same batch. Helpers that open a DataSet close it in try-with-resources
 * before returning, and the route falls back to FAHCommonConstant.FAH when none is given.
 */
package kd.fi.v2.fah.dao.sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.FahDB;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.ds.query.IQueryResultDataRow;
import kd.fi.v2.fah.ds.query.IQueryResultSet;
import kd.fi.v2.fah.ds.query.impl.algo.AlgoSetQueryResultMeta;
import kd.fi.v2.fah.ds.query.impl.algo.AlgoSetQueryResultSet;
import kd.fi.v2.fah.ds.query.impl.algo.AlgoSetResultDataRow;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.sqlbuilder.IInsertSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.dtoquery.DTOQueryFilterBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.meta.FahEntityMetaHelper;

/**
 * 基础数据DAO实现类<br>
 * 负责对DTO对象进行DB层面的基础操作
 *
 */
public class FahBaseDaoImpl {
    public static final String KSQL_Dialect_Prefix = "/*dialect*/ ";
    /**
     * Prefix of the query name passed to QueryServiceHelper.queryDataSet; the entity name is
     * appended, so entity "abc" runs as "BaseDaoImpl|abc".
     */
    private static final String Algo_Query_Prefix = "BaseDaoImpl|";
    public static final int SaveBatchSize = 5000;
    public static final int SingleSQL_Max_ID_Cnt = 2000;
    /**
     * The table and field names are formatted straight into the SQL text and are not bound; the
     * third %s receives the placeholder list that QFilterBuilder.buildSQLParamHolder builds for
     * the number of ids.
     */
    private static final String Update_Table_Single_Field_By_Id = "update %s set %s=? where fid in %s";

    // 格式化语句格式:select xxx from #table name# where fid=?
    private static final String Get_Table_SingleRow_SingleValue = "Select %s from %s where fid =?";

    /**
     * DTO对象插入操作，并返回数据库操作结果<br>
     * 依据指定的{@linkplain IInsertSqlBuilder} 构造完整sql 语句并批量执行
     *
     * @param srcSqlBuilder     数据完整的{@code IInsertSqlBuilder } 实例
     * @param enableKSQLDialect 是否按KSQL方言构造插入语句
     * @return 返回Sql执行影响行列表
     */
    public static int[] doInsertEx(IInsertSqlBuilder srcSqlBuilder, boolean enableKSQLDialect) {
        // A null builder yields an empty result array instead of an exception, so
        // parseSuccessCntEx on the result gives 0.
        if (srcSqlBuilder == null) {
            return ArrayUtils.Empty_int_Array;
        }
        // The route comes from the builder itself, so a builder with no route reaches the next
        // overload with null and also returns an empty array.
        return doInsertEx(srcSqlBuilder.getDbRoute(), srcSqlBuilder, enableKSQLDialect);
    }

    public static int[] doInsertEx(IInsertSqlBuilder srcSqlBuilder) {
        // Same as the overload above with the dialect flag off, but the builder's route is read
        // before any null check of the builder.
        return doInsertEx(srcSqlBuilder.getDbRoute(), srcSqlBuilder, Boolean.FALSE);
    }

    public static int[] doInsertEx(@NotNull DBRoute dbRoute, IInsertSqlBuilder srcSqlBuilder, boolean enableKSQLDialect) {
        // A missing route or builder executes nothing and returns an empty array.
        if (dbRoute == null || srcSqlBuilder == null) {
            return ArrayUtils.Empty_int_Array;
        }
        // Packing runs before getSqlParams, so the parameter rows read next are the ones the
        // packing step has completed.
        srcSqlBuilder.completeAndPack();
        List<Object[]> params = srcSqlBuilder.getSqlParams();
        // With no parameter rows no statement reaches the database and the result is an empty
        // array, not an array of zeros.
        if (params == null || params.isEmpty()) {
            return ArrayUtils.Empty_int_Array;
        }
        // One statement text is executed once per parameter row; the returned array therefore has
        // one affected-row count per row, in the order of params.
        return FahDB.executeBatch(dbRoute, srcSqlBuilder.buildSqlStatement(enableKSQLDialect).toString(),
            params);
    }

    public static int[] doInsertEx(@NotNull DBRoute dbRoute, IInsertSqlBuilder srcSqlBuilder) {
        // Shortcut that always builds the statement without the KSQL dialect.
        return doInsertEx(dbRoute, srcSqlBuilder, Boolean.FALSE);
    }

    /**
     * @param dto abstractBaseDTOCollection
     * @return 返回SQL 执行影响行列表
     * @see #doInsertEx(IInsertSqlBuilder) for more details.
     */
    public static int[] doInsertEx(AbstractBaseDTOCollection dto) {
        // Both the route and the builder come from the DTO's inner insert builder.
        if (dto == null) {
            return ArrayUtils.Empty_int_Array;
        }
        return doInsertEx(dto.getInnerSqlBuilder().getDbRoute(), dto.getInnerSqlBuilder());
    }

    public static int[] doInsertEx(@NotNull DBRoute dbRoute, AbstractBaseDTOCollection dto , boolean enableKSQLDialect ) {
        // A null DTO returns an empty array before its inner builder is touched.
        if (dto == null) {
            return ArrayUtils.Empty_int_Array;
        }
        return doInsertEx(dbRoute, dto.getInnerSqlBuilder(), enableKSQLDialect);
    }

    public static int[] doInsertEx(@NotNull DBRoute dbRoute, AbstractBaseDTOCollection dto ) {
        // Non-dialect form with a caller-supplied route.
        return doInsertEx(dbRoute, dto, Boolean.FALSE);
    }



    public int[] doInsert(IInsertSqlBuilder srcSqlBuilder) {
        // Instance form; delegates to the static variant with the builder's own route.
        return doInsertEx(srcSqlBuilder);
    }

    /**
     * @param dto abstractBaseDTOCollection
     * @return 返回SQL 执行影响行列表
     * @see #doInsertEx(IInsertSqlBuilder) for more details.
     */
    public int[] doInsert(AbstractBaseDTOCollection dto) {
        // Instance form of the DTO insert; the DTO's own route is used.
        return doInsertEx(dto);
    }

    public int[] doInsert(@NotNull DBRoute dbRoute, AbstractBaseDTOCollection dto) {
        return doInsertEx(dbRoute, dto);
    }

    public int[] doInsert(@NotNull DBRoute dbRoute, AbstractBaseDTOCollection dto , boolean enableKSQLDialect ){
        return doInsertEx(dbRoute, dto, enableKSQLDialect  );
    }

    /**
     * 按主键逐行更新DTO中的数据,每行只更新非空的非主键字段<br>
     * 返回结果中被置位的bit 对应更新成功的行序号
     *
     * @param srcDto 必须包含有效PK字段的{@linkplain AbstractBaseDTOCollection}
     * @see #parseSuccessCntEx(BitSet) DB具体执行结果解析
     */
    public static BitSet doUpdateByPkEx(@NotNull DBRoute dbRoute, AbstractBaseDTOCollection srcDto) {
        // Nothing is updated when the DTO is missing, empty or has no valid PK column index; the
        // empty BitSet gives a success count of 0.
        if (srcDto == null
            || srcDto.getTotalRowCnt() <= 0
            || !srcDto.hasValidPKColumnIndex()) {
            // 返回空结果集
            return new BitSet();
        }

        // The inner builder's parameter rows hold the DTO values, one Object[] per row in column
        // order; they are read below as the update source.
        BaseInsertSqlBuilder insertSqlBuilder = srcDto.getInnerSqlBuilder();

        // 强制关闭auto pk function
        srcDto.setAutoPKFunction(false);
        // These two switches are left set on the DTO after the method returns; nothing here
        // restores them.
        insertSqlBuilder.setNeedAutoUpdateSeqNo(false);

        // Only the first PK column is used as the key, so for a composite key the WHERE clause
        // matches on that column alone.
        int pkIdx = srcDto.getPKColumn()[0];

        // 解析路由
        DBRoute target_dbRoute = dbRoute != null
            ? dbRoute
            : insertSqlBuilder.getDbRoute() != null
            ? insertSqlBuilder.getDbRoute()
            : FAHCommonConstant.FAH;

        {

            // kinda of meta data
            SimpleBaseDTOMeta tableMete = srcDto.getDtoMetaEx();

            // The route was picked above in this order: the argument, then the builder's route,
            // then FAH. This list collects the bound values for one row and is cleared at the end
            // of each row.
            final List<Object> updateParamBuf = new ArrayList<>(srcDto.getColumnCnt());

            StringBuilder updateColumns = new StringBuilder();

            final String updateSqlBuf = "Update " + srcDto.getTableName() + " set ";
            // The key column's database field name forms the fixed WHERE part, bound to the row's
            // PK value, which is always the last parameter.
            final String whereSqlBuf = " Where " + tableMete.get(pkIdx).getDbFieldNum() + "=?";
            // Each element is one DTO row, and its indexes match the column indexes of tableMete.
            final List<Object[]> sqlParams = insertSqlBuilder.getSqlParams();

            boolean appendParam = false;

            BitSet updateResult = new BitSet();

            int rowIndex = -1;
            // rowIndex follows the position in sqlParams, so bit n of the result refers to the
            // n-th DTO row.
            for (Object[] row : sqlParams) {
                ++rowIndex;

                for (int i = 0; i < row.length; ++i) {

                    Object colValueBuf;
                    // Null values and the PK column are left out of the SET list, so this method
                    // can never write NULL into a column. Row [10, "A", null, 5] with pkIdx 0
                    // gives "set c1=?, c3=? Where c0=?" with params ["A", 5, 10].
                    if (pkIdx != i && (colValueBuf = row[i]) != null) {
                        updateParamBuf.add(colValueBuf);

                        if (appendParam) {
                            updateColumns.append(", ");
                        } else {
                            appendParam = true;
                        }

                        // Each kept column adds its database field name with a placeholder, in the
                        // same order as its value in updateParamBuf.
                        updateColumns.append(
                            tableMete.get(i).getDbFieldNum()
                        ).append("=?");
                    }
                }
                // A row whose non-key columns are all null issues no statement and keeps its bit
                // clear; the buffers are already empty here, so skipping the reset below does no
                // harm.
                if (updateParamBuf.isEmpty()) {
                    continue;
                }
                // The key value goes last to match the single placeholder in whereSqlBuf.
                updateParamBuf.add(row[pkIdx]);

                // The statement text is rebuilt for each row because the set of non-null columns
                // can differ from row to row.
                if (FahDB.update(
                    target_dbRoute,
                    updateSqlBuf + updateColumns + whereSqlBuf,
                    updateParamBuf.toArray()) > 0) {
                    // The bit is set only when at least one row was affected, so a key that
                    // matches nothing leaves the bit clear.
                    updateResult.set(rowIndex);
                }

                // The reset ensures the next row starts with an empty parameter list, an empty SET
                // list and no leading comma.
                updateParamBuf.clear();
                updateColumns.setLength(0);
                appendParam = false;
            }

            return updateResult;
        }
    }

    // 使用dto定义的路由 或者使用默认路由
    public static BitSet doUpdateByPkEx(
        @NotNull AbstractBaseDTOCollection srcDto) {
        // Falls back to FAH when the DTO's builder has no route; a null DTO throws here because it
        // is dereferenced before any check.
        DBRoute dbRoute = srcDto.getInnerSqlBuilder().getDbRoute() != null ?
            srcDto.getInnerSqlBuilder().getDbRoute() : FAHCommonConstant.FAH;

        return doUpdateByPkEx(dbRoute, srcDto);
    }

    public BitSet doUpdateByPk(AbstractBaseDTOCollection srcDto) {
        // A null DTO gives an empty BitSet; otherwise the builder's route is passed on, and a null
        // route falls back to FAH inside the static method.
        return srcDto == null
            ? (new BitSet())
            : doUpdateByPkEx(srcDto.getInnerSqlBuilder().getDbRoute(), srcDto);
    }

    /**
     * 直接更新 每行数据的指定字段的值<br>
     * 通过DB直接更新，避免了DTO包load，使用了直接sql更新<br>
     * 只支持单一字段设置<br>
     * 需要{@code FID}主键字段参与
     *
     * @param recPkIds  主键ID集合
     * @param tableName 数据库表名称
     * @param fieldName 需要更新值的字段名称
     * @param value     直接回写的值对象
     * @return 失败返回0，成功返回>0
     */
    public static int updateTableFieldValue(
        DBRoute dbRoute,
        Collection<Long> recPkIds,
        String tableName,
        String fieldName,
        Object value) {
        // Any missing argument or an empty id collection returns 0 without touching the database;
        // value itself may be null and is then bound as null.
        if (dbRoute == null
            || tableName == null
            || fieldName == null
            || recPkIds == null
            || recPkIds.isEmpty()) {
            return 0;
        }
        // The value comes first and the ids follow, matching "set field=? where fid in (...)". Ids
        // {7, 8} with value "X" bind ["X", 7, 8].
        final List<Object> sqlParam = new ArrayList<>(recPkIds.size() + 1);
        sqlParam.add(value);
        sqlParam.addAll(recPkIds);

        // The id count sets the number of placeholders, so one statement updates every id; the
        // returned count is the number of rows the database reports as changed.
        return DB.update(dbRoute,
            String.format(Update_Table_Single_Field_By_Id, tableName, fieldName, QFilterBuilder.buildSQLParamHolder(recPkIds.size())),
            sqlParam.toArray());
    }

    public static int updateTableFieldValue(
        Collection<Long> recPkIds,
        String tableName,
        String fieldName,
        Object value) {
        // Same update on the default FAH route.
        return updateTableFieldValue(FAHCommonConstant.FAH, recPkIds, tableName, fieldName, value);
    }

    public static boolean updateTableFieldValue(
        DBRoute dbRoute,
        long recPkId,
        String tableName,
        String fieldName,
        Object value) {
        // True when at least one row was changed; an id that matches nothing gives false.
        return updateTableFieldValue(dbRoute, Collections.singleton(recPkId), tableName, fieldName, value) > 0;
    }

    public static boolean updateTableFieldValue(
        long recPkId,
        String tableName,
        String fieldName,
        Object value) {
        // Single-id form on the FAH route, reported as true or false.
        return updateTableFieldValue(FAHCommonConstant.FAH, Collections.singleton(recPkId), tableName, fieldName, value) > 0;
    }

    /**
     * 直接更新 指定ID的数据的指定字段的值<br>
     * 通过DB直接更新，避免了DTO包load，使用了直接sql更新<br>
     * 需要{@code FID}主键字段参与<br>
     *
     * @param recPkIds  主键ID数组
     * @param tableName 数据库表名称
     * @param fieldName 需要更新值的字段名称
     * @param values    直接回写的值对象集合
     * @return 失败返回false，成功返回true
     */
    public static boolean updateTableFieldValues(
        DBRoute dbRoute,
        final Object[] recPkIds,
        final String tableName,
        final String[] fieldName,
        final Object[] values) {
        // values is not checked here; the argument checks cover only route, table, field names and
        // ids, and a failure returns false.
        if (dbRoute == null
            || tableName == null
            || fieldName == null || fieldName.length == 0
            || recPkIds == null || recPkIds.length == 0) {
            return Boolean.FALSE;
        }
        final int fieldCnt = fieldName.length;
        // copyOf pads or truncates values to one entry per field name, then the ids are copied
        // behind them. Fields [a, b], values [1, 2] and ids [9] bind [1, 2, 9]; a shorter values
        // array binds null for the missing fields.
        final Object[] sqlParam = Arrays.copyOf(values, fieldCnt + recPkIds.length);
        System.arraycopy(recPkIds, 0, sqlParam, fieldCnt, recPkIds.length);

        StringBuilder builder = new StringBuilder("update ");
        // The table name is lower-cased with Locale.ROOT so the result does not depend on the
        // server locale; the field names are used exactly as given.
        builder.append(tableName.toLowerCase(Locale.ROOT)).append(" set ");

        // The first field gets no comma and each later one is prefixed with ", ", giving "set  a =
        // ?,  b = ?".
        boolean first = Boolean.TRUE;
        for (String field : fieldName) {
            if (first) {
                first = Boolean.FALSE;
            } else {
                builder.append(", ");
            }
            builder.append(' ').append(field).append(" = ?");
        }
        // As in updateTableFieldValue, the ids are matched against the fid column with one
        // placeholder each.
        builder.append(" where fid in ").append(QFilterBuilder.buildSQLParamHolder(recPkIds.length));

        return DB.update(dbRoute, builder.toString(), sqlParam) > 0;
    }

    public static boolean updateTableFieldValues(
        final Object[] recPkIds,
        final String tableName,
        final String[] fieldName,
        final Object[] values) {
        // Same multi-field update on the FAH route.
        return updateTableFieldValues(FAHCommonConstant.FAH, recPkIds, tableName, fieldName, values);
    }

    public static boolean updateTableFieldValues(
        final Object recPkId,
        final String tableName,
        final String[] fieldName,
        final Object[] values) {

        // A single id is wrapped in a one-element array, so one placeholder is generated.
        return updateTableFieldValues(FAHCommonConstant.FAH, new Object[]{recPkId}, tableName, fieldName, values);
    }

    public static boolean updateTableFieldValues(
        DBRoute dbRoute,
        final Collection<Object> recPkIds,
        final String tableName,
        final String[] fieldName,
        final Object[] values) {
        // The collection is converted to an array in its iteration order, which is also the order
        // the ids are bound.
        return updateTableFieldValues(dbRoute, recPkIds.toArray(), tableName, fieldName, values);
    }

    public static boolean updateTableFieldValues(
        final Collection<Object> recPkIds,
        final String tableName,
        final String[] fieldName,
        final Object[] values) {
        // Collection form on the FAH route.
        return updateTableFieldValues(FAHCommonConstant.FAH, recPkIds.toArray(), tableName, fieldName, values);
    }

    /**
     * 返回 {@link #doUpdateByPk(AbstractBaseDTOCollection)}
     *
     * @param dbResult {@link #doUpdateByPk(AbstractBaseDTOCollection)}
     *                 的结果集
     * @return 成功更新 的行数
     */
    public static int parseSuccessCntEx(BitSet dbResult) {
        // Each set bit stands for one DTO row whose update changed at least one record, so the
        // number of set bits is the number of such rows; null counts as 0.
        return dbResult != null ? dbResult.cardinality() : 0;
    }

    /**
     * 解析批量执行结果
     *
     * @param dbResult 批量执行返回的影响行列表,例如{@link #doInsertEx(IInsertSqlBuilder)} 的结果
     * @return 影响行数为1的条目数
     */
    public static int parseSuccessCntEx(int[] dbResult) {
        // Counts only entries equal to exactly 1; 0 and any value above 1 are not counted. [1, 1,
        // 0, 2] gives 2.
        int result = 0;
        if (dbResult == null) {
            return result;
        }
        for (int i = 0; i < dbResult.length; ++i) {
            if (dbResult[i] == 1) {
                ++result;
            }
        }
        return result;
    }

    public int parseSuccessCnt(int[] dbResult) {
        // Instance form of the batch-result count.
        return parseSuccessCntEx(dbResult);
    }

    public int parseSuccessCnt(BitSet dbResult) {
        // Instance form of the BitSet count.
        return parseSuccessCntEx(dbResult);
    }

    // DAO FUNCTIONS---------------------------------------------------------------

    public static <T extends AbstractBaseDTOCollection> T loadDTODataByDtoFilter(
        DTOQueryFilterBuilder dtoFilterBuilder) {
        // With no filter builder there is no DTO to fill, so null is returned.
        if (dtoFilterBuilder == null) {
            return null;
        }

        // The filter builder owns the DTO. The DTO is filled in place and returned, and the loaded
        // row count is discarded, so an empty result still returns the DTO.
        final T srcDTO = dtoFilterBuilder.getSrcDTO();

        loadDTODataBySqlBuilder(srcDTO, dtoFilterBuilder.getSqlBuilder());
        return srcDTO;
    }

    /**
     * 分片返回结果结果集数据封装，结果集会按照每分片大小{@code batchSize} 分块，回调函数用于处理返回的分片数据结果
     *
     * @param <T>              泛型，DTO类型
     * @param dtoFilterBuilder 非空待load数据查询sql条件所在DTO
     * @param batchSize        每片大小，如果该值小于等于0，则一次加载全部数据
     * @param dataConsumerFunc 数据结果分段回调函数：
     *                         1、index : 执行片段序列，从0开始，当执行此次回调函数时，该index
     *                         对应的片段数据已经就绪；
     *                         2、T : 查询结果数据回写载体
     *                         <br>
     *                         3、Boolean : 是否继续执行后续数据处理，该回调函数的处理顺序基于batchIndex 由小到大执行，
     *                         返回 false时，会立刻停止读取后续数据。
     * @return 返回读取的记录条数
     * @see #loadDTODataBySqlBuilder(AbstractBaseDTOCollection, SqlBuilder, int, BiFunction)
     * for more details
     */
    public static <T extends AbstractBaseDTOCollection> int loadDTODataByDtoFilter(DTOQueryFilterBuilder dtoFilterBuilder,
                                                                                   int batchSize,
                                                                                   BiFunction<Integer, T, Boolean> dataConsumerFunc) {

        if (dtoFilterBuilder == null) {
            return 0;
        }
        // The DTO from the filter builder is cast unchecked to the caller's T; a mismatch would
        // surface inside the callback as a ClassCastException.
        return loadDTODataBySqlBuilder((T) dtoFilterBuilder.getSrcDTO(), dtoFilterBuilder.getSqlBuilder(), batchSize, dataConsumerFunc);
    }

    public static <T extends AbstractBaseDTOCollection> T loadDTODataByPKs(
        Class<T> srcDTOClassType,
        Collection pkIds) {

        // Missing class or ids return null without creating a DTO.
        if (srcDTOClassType == null
            || pkIds == null
            || pkIds.isEmpty()) {
            return null;
        }
        // A new DTO is created for the class and returned even when no row matches, so an empty
        // result is an empty DTO rather than null.
        final T dto = DTOQueryFilterBuilder.createDTONewInstance(srcDTOClassType);
        loadDTODataByPKs(dto, pkIds);
        return dto;
    }

    public static <T extends AbstractBaseDTOCollection> T loadDTODataByPK(Class<T> srcDTOClassType,
                                                                           long pkId) {

        // The primitive id is boxed into a one-element collection for the batch form.
        return loadDTODataByPKs(srcDTOClassType, Collections.singleton(pkId));
    }

    public static <T extends AbstractBaseDTOCollection> int loadDTODataByPKs(
        T outputDTO,
        Collection pkIds) {

        // Nothing is queried for a missing DTO or an empty id list, and 0 rows are reported.
        if (outputDTO == null
            || pkIds == null
            || pkIds.isEmpty()) {
            return 0;
        }
        // The DTO builds its own load-by-key query for the ids; all matching rows are loaded in
        // one pass.
        return loadDTODataBySqlBuilder(outputDTO, outputDTO.buildLoadByPKSqlBuilder(pkIds).getSqlBuilder());
    }

    public static <T extends AbstractBaseDTOCollection> T loadDTODataByPK(
        T outputDTO,
        long pkId) {
        // Unlike the class-based form, this one returns null when the key matched no row.
        return loadDTODataByPKs(outputDTO, Collections.singleton(pkId)) > 0 ? outputDTO : null;
    }

    public static <T extends AbstractBaseDTOCollection> int loadDTODataBySqlBuilder(
        T outputDTO,
        DTOQueryFilterBuilder sqlBuilder) {
        // Unwraps the SQL builder from the filter builder and loads everything at once.
        return loadDTODataBySqlBuilder(outputDTO, sqlBuilder.getSqlBuilder());
    }

    /**
     * Batch size 0 with no callback turns batching off, so all rows land in the DTO in one pass.
     */
    public static <T extends AbstractBaseDTOCollection> int loadDTODataBySqlBuilder(
        T outputDTO,
        SqlBuilder sqlBuilder) {
        // 单次全部返回
        return loadDTODataBySqlBuilder(outputDTO, sqlBuilder, 0, null);
    }

    /**
     * 分片返回结果结果集数据封装，结果集会按照每分片大小{@code batchSize} 分块，回调函数用于处理返回的分片数据结果
     *
     * @param <T>              泛型，待装载的DTO类型
     * @param outputDTO        非空待输出数据DTO
     * @param sqlBuilder       非空待装载DTO数据的源头sql 条件对象,只支持有结果集输出的sql
     * @param batchSize        每片大小，如果该值小于等于0，则一次加载全部数据
     * @param dataConsumerFunc 数据结果分段回调函数：
     *                         1、index : 执行片段序列，从0开始，当执行此次回调函数时，该index
     *                         对应的片段数据已经就绪；
     *                         2、T : 查询结果数据回写载体
     *                         <br>
     *                         3、Boolean : 是否继续执行后续数据处理，该回调函数的处理顺序基于batchIndex 由小到大执行，
     *                         返回 false时，会立刻停止读取后续数据。
     * @return 返回读取的记录条数
     */
    public static <T extends AbstractBaseDTOCollection> int loadDTODataBySqlBuilder(
        T outputDTO,
        SqlBuilder sqlBuilder,
        int batchSize,
        BiFunction<Integer, T, Boolean> dataConsumerFunc) {
        // Missing DTO or SQL builder returns 0 rows without running any query.
        if (outputDTO == null
            || sqlBuilder == null) {
            return 0;
        }

        // The query name carries the DTO's simple class name, and the DTO's own route is used;
        // try-with-resources closes the DataSet even when the callback stops early or throws.
        try (DataSet dataSet = DB.queryDataSet("FAH|_loadDTODataBySqlBuilder|" + outputDTO.getClass().getSimpleName(),
            outputDTO.getInnerSqlBuilder().getDbRoute(),
            sqlBuilder)
        ) {

            // The DTO's field value converters are attached to the wrapped result set, so each
            // value is converted as it is read.
            return fetchQueryResultIntoDTO(new AlgoSetQueryResultSet(dataSet, outputDTO.getFieldValueConvertors()),
                outputDTO,
                batchSize,
                dataConsumerFunc);

        }
    }

    /**
     * 将结果集中的数据加载到DTO 中,注意，单次执行的结果集会被全部load到内存中
     *
     * @param dataSet 结果集，不可重复使用
     * @param srcDTO  待加载数据的DTO,不可为空
     * @return 返回 实际读入到DTO中的数据条数
     */
    public static <T extends AbstractBaseDTOCollection> int fetchQueryResultIntoDTO(IQueryResultSet dataSet,
                                                                                    T srcDTO) {
        // -1 and a null callback turn batching off, so the whole result is read into srcDTO.
        return fetchQueryResultIntoDTO(dataSet, srcDTO, -1, null);
    }

    /**
     * 返回一个抽取结果集数据到输出DTO后，并返回DTO本身的迭代器
     *
     * @param dataSet          ，必须是有效的结果集
     * @param srcDTOSupplier   ,每次迭代提供用于装载抽取数据的DTO包
     * @param maxFetchSize     单次抽取的最大行数,小于等于0时一次抽取全部数据
     * @param rowConvertor     抽取时的每行值转化函数
     * @param <T>              抽取的DTO包类型
     * @return 返回指定的输出DTO包的装载迭代器
     */
    public static <T extends AbstractBaseDTOCollection> Iterator<T> getQueryResultIntoDTOIterator(
        IQueryResultSet dataSet,
        Supplier<T> srcDTOSupplier,
        int maxFetchSize,
        Function<Object[], Object[]> rowConvertor) {

        // A null result set or supplier gives an empty iterator; this iterator never closes
        // dataSet, so the caller must.
        if (dataSet == null || srcDTOSupplier == null) {
            return Collections.<T>emptyIterator();
        }
        return new Iterator<T>() {
            // eof starts true for an empty result set, so hasNext is false from the start.
            boolean eof = !dataSet.hasNext();
            // The column count is taken once from the result set's row metadata and used for every
            // row.
            final int columnCnt = dataSet._getRowMeta().getFieldCount();
            // A non-positive maxFetchSize puts the whole result set into the first DTO.
            final boolean isSupportBatch = maxFetchSize > 0;

            @Override
            public boolean hasNext() {
                return !eof && dataSet.hasNext();
            }

            @Override
            public T next() {

                // Each call gets a new DTO from the supplier, so the DTOs handed out never share
                // rows.
                final T srcDTO = srcDTOSupplier.get();
                srcDTO.setAutoPKFunction(Boolean.FALSE);
                final ISqlParamBuffer sqlParamBuffer = srcDTO.getInnerSqlBuilder().getSqlParamBuffer();
                int batchRecCnt = 0;

                Object[] rowBuf;
                while (hasNext()) {
                    // A new parameter row is opened before the values are written, so each result
                    // row becomes its own DTO row.
                    sqlParamBuffer.moveToNextParamRow();
                    // fetch row data
                    rowBuf = fetchQueryResultRow(dataSet.next(), columnCnt);
                    // The converter may return a new array or the same one; whatever it returns is
                    // what is written.
                    rowBuf = rowConvertor.apply(rowBuf);

                    sqlParamBuffer.directBatchSetValue(rowBuf);

                    ++batchRecCnt;
                    // With maxFetchSize 3 and 7 rows, successive calls return DTOs of 3, 3 and 1
                    // rows.
                    if (isSupportBatch && batchRecCnt >= maxFetchSize) {
                        break;
                    }
                }

                // When no row was read, eof is set and null is returned, so next() past the end
                // yields null rather than throwing NoSuchElementException.
                if (batchRecCnt > 0) {
                    return srcDTO;
                }
                eof = Boolean.TRUE;
                return null;
            }

        };
    }

    public static <T extends AbstractBaseDTOCollection> Iterator<T> getQueryResultIntoDTOIterator(
        IQueryResultSet dataSet,
        Supplier<T> srcDTOSupplier,
        int maxFetchSize) {
        // The identity converter writes rows exactly as read.
        return getQueryResultIntoDTOIterator(dataSet, srcDTOSupplier, maxFetchSize, row -> row);
    }

    public static <T extends AbstractBaseDTOCollection> Iterator<PairTuple<T, T>> getQueryResultIntoDTOIterator_Ex(
        IQueryResultSet dataSet,
        Supplier<T> srcDTOSupplier,
        int maxFetchSize,
        int grpKeyValueIndex,
        Function<Object[], Object[]> rowConvertor) {
        // A null result set or supplier gives an empty iterator; the result set is not closed
        // here.
        if (dataSet == null || srcDTOSupplier == null) {
            return Collections.<PairTuple<T, T>>emptyIterator();
        }
        return new Iterator<PairTuple<T, T>>() {
            // Only lastGrpKey and _remainBuffer carry over from one next() call to the next;
            // buildGroupingResult empties both row buffers before returning.
            boolean eof = !dataSet.hasNext();
            final int columnCnt = dataSet._getRowMeta().getFieldCount();
            final boolean isSupportBatch = maxFetchSize > 0;
            // A negative index turns grouping off, and the iterator then behaves like
            // getQueryResultIntoDTOIterator with plain batches of maxFetchSize.
            final boolean enableDynamicGrouping = grpKeyValueIndex >= 0;
            Object lastGrpKey = null, curGrpKey;

            // 开启分组时,本轮待输出的分片缓冲区与当前分组缓冲区
            final List<Object[]> _dynBatchBuffer = enableDynamicGrouping ? new LinkedList<>() : null;
            // _dynBatchBuffer holds rows already settled for the current output, and
            // _lastGrpBuffer holds the rows of the group still being read; a group's rows are kept
            // together so one key is not split across two outputs at a batch boundary.
            final List<Object[]> _lastGrpBuffer = enableDynamicGrouping ? new LinkedList<>() : null;

            // 缓存上次遍历到的超出分片大小的下个分片第一条数据
            Object[] _remainBuffer = null;
            // A row held back in _remainBuffer counts as remaining data even after the result set
            // is exhausted.
            @Override
            public boolean hasNext() {
                return _remainBuffer != null || (!eof && dataSet.hasNext());
            }

            @Override
            public PairTuple<T, T> next() {

                // Each call builds at least one new DTO; buildGroupingResult may add a second one
                // as the pair's value.
                T srcDTO = srcDTOSupplier.get();
                srcDTO.setAutoPKFunction(Boolean.FALSE);
                final ISqlParamBuffer sqlParamBuffer = srcDTO.getInnerSqlBuilder().getSqlParamBuffer();

                int batchRecCnt = 0;
                // 消费上轮超出的操作
                if (_remainBuffer != null) {
                    // The held-back row has the key already stored in lastGrpKey, so it goes into
                    // the new call's group buffer and starts the new output; it is not counted in
                    // batchRecCnt.
                    addNewRow(_remainBuffer, sqlParamBuffer);
                    _remainBuffer = null;
                }

                while (hasNext()) {
                    // The count includes rows that are held back at a group switch, so it counts
                    // rows read, not rows written.
                    ++batchRecCnt;

                    final Object[] rowBuf = rowConvertor.apply(
                        fetchQueryResultRow(dataSet.next(), columnCnt
                        ));

                    // Without grouping the row is written straight into srcDTO; with grouping it
                    // only goes into a buffer and is written in buildGroupingResult.
                    boolean switchNewGroup = addNewRow(rowBuf, sqlParamBuffer);

                    // 不分片 | 尚未达到最大分片大小 | 开启分组且不是新的分组
                    if (!isSupportBatch || batchRecCnt < maxFetchSize || (enableDynamicGrouping && !switchNewGroup)) {
                        // Reading continues while batching is off, the batch is not full, or the
                        // row stays in the current group. With maxFetchSize 2 and keys A, A, A, B,
                        // all three A rows go into one output of 3 rows, because the batch can
                        // only close at a key change.
                        continue;
                    }

                    // 未开启分组时当前行已写入dto,直接结束本轮
                    if (!enableDynamicGrouping) {
                        // Without grouping a full batch closes here; the current row is already in
                        // the DTO, so nothing is held back.
                        break;
                    }

                    // 进入此分支的条件： 开启分组 & 达到最大分片大小 & 切换到新的分组，这里先缓存已经存储的上个分组中的数据，
                    // 并缓存当前行数据，然后跳出
                    _lastGrpBuffer.remove(rowBuf);
                    // At a key change on a full batch the new row is removed from the group buffer
                    // by identity and kept in _remainBuffer, so it starts the next output. If
                    // nothing was settled yet, the open group becomes this output.
                    if (_dynBatchBuffer.isEmpty()) {
                        _dynBatchBuffer.addAll(_lastGrpBuffer);
                        _lastGrpBuffer.clear();
                    }
                    _remainBuffer = rowBuf;
                    break;

                }

                // With batchRecCnt 0 no row was read from the result set in this call, so eof is
                // set and null is returned.
                if (batchRecCnt > 0) {
                    return buildGroupingResult(new PairTuple<>(srcDTO, null), sqlParamBuffer);
                }
                eof = true;
                return null;
            }

            /**
             * 添加新行到动态分组
             * @param newRow 新行数据
             * @param sqlParamBuffer sql参数服务
             * @return 是否切换到新的分组，定义见下
             */
            protected boolean addNewRow(Object[] newRow, ISqlParamBuffer sqlParamBuffer) {
                // 如果未开启分组功能,直接添加到当前dto
                boolean result;
                // Without grouping every row counts as a group switch, so the batch check in
                // next() depends only on the count.
                if (!enableDynamicGrouping) {
                    sqlParamBuffer.moveToNextParamRow();
                    sqlParamBuffer.directBatchSetValue(newRow);
                    result = Boolean.TRUE;
                } // 开启分组，
                else {
                    // The key is compared with Objects.deepEquals, so array keys match by content.
                    // While lastGrpKey is still null, a row is treated as the same group and no
                    // switch happens.
                    curGrpKey = newRow[grpKeyValueIndex];

                    //切换分组新增入口,此处的切换条件有2部分,
                    // 1.当前lastGrpKey 非空;
                    // 2.当前行的分组主键与上一组分组主键不一致
                    // 都满足的情况下,切换分组
                    if (lastGrpKey != null && !Objects.deepEquals(lastGrpKey, curGrpKey)) {

                        // 处理上个分组
                        // case A 上个分组数据不满足分片最大值,那么全部添加到本次输出,清空缓冲区
                        if (_dynBatchBuffer.size() < maxFetchSize) {
                            // On a key change the finished group moves into this output only while
                            // fewer than maxFetchSize rows are settled; otherwise its rows stay in
                            // _lastGrpBuffer and are written after the settled rows in
                            // buildGroupingResult.
                            _dynBatchBuffer.addAll(_lastGrpBuffer);
                            _lastGrpBuffer.clear();
                        }

                        // case B 分片未满时,新分组的首行放入分组缓冲区
                        if (_dynBatchBuffer.size() + 1 <= maxFetchSize) {
                            // The new group's first row is buffered only if it would still fit in
                            // this output; otherwise next() sees the batch as full and holds the
                            // row back. With maxFetchSize 4 and keys A, A, A, B, the three A rows
                            // are settled and B becomes the one-row open group.
                            _lastGrpBuffer.add(newRow);
                        }

                        this.lastGrpKey = curGrpKey;
                        result = Boolean.TRUE;
                    }
                    // 不切换分组,继续添加到当前分组缓冲区
                    else {
                        if (lastGrpKey == null) {
                            this.lastGrpKey = curGrpKey;
                        }
                        // Rows of the same key always join the open group, even past maxFetchSize,
                        // which is why an output can grow beyond the batch size.
                        _lastGrpBuffer.add(newRow);
                        result = Boolean.FALSE;
                    }
                }

                return result;
            }

            /**
             * 构造每个迭代周期的返回值
             * @param result 至少会返回一个dto
             * @param sqlParamBuffer sql 参数缓冲区
             * @return 结果对,item2 可能为空
             */
            private PairTuple<T,T> buildGroupingResult(PairTuple<T,T> result ,ISqlParamBuffer sqlParamBuffer){
                // Without grouping the rows are already in srcDTO, so the pair is returned with a
                // null value.
                if (enableDynamicGrouping) {
                    // case A 情况 遍历到最后一批数据全都在一个分组,这样动态缓冲区会一直都是空值
                    if (_dynBatchBuffer.isEmpty()) {
                        // When the whole call read one group, nothing has been settled yet, so
                        // that group becomes the main output.
                        _dynBatchBuffer.addAll(_lastGrpBuffer);
                        _lastGrpBuffer.clear();
                    }
                    // The settled rows go into the main DTO in read order, and transferToDto
                    // empties the buffer.
                    transferToDto(_dynBatchBuffer, sqlParamBuffer);

                    if (!_lastGrpBuffer.isEmpty()) {
                        // 本轮最后一个分组且超出一半分片大小,才动态新建一个dto
                        if (_lastGrpBuffer.size() > maxFetchSize / 2) {
                            // An open group left at the end that holds more than half a batch gets
                            // its own DTO as the pair's value; with maxFetchSize 4 and keys A, B,
                            // B, B, A goes into the key and the three B rows into the value, while
                            // one or two trailing rows would join the main DTO. The division is
                            // integer, so for 5 the limit is 2.
                            T newBatchDTO = srcDTOSupplier.get();
                            newBatchDTO.setAutoPKFunction(false);
                            final ISqlParamBuffer newSqlParamBuffer = newBatchDTO.getInnerSqlBuilder().getSqlParamBuffer();
                            transferToDto(_lastGrpBuffer, newSqlParamBuffer);
                            result.setValue(newBatchDTO);
                        } else {
                            transferToDto(_lastGrpBuffer, sqlParamBuffer);
                        }
                    }
                }
                return result;

            }

            private void transferToDto(List<Object[]> batchBuffer,ISqlParamBuffer sqlParamBuffer){
                // Each buffered row is written as a new parameter row; clearing afterwards is what
                // keeps later outputs from writing the same rows again.
                batchBuffer.forEach(
                    row-> {
                        sqlParamBuffer.moveToNextParamRow();
                        sqlParamBuffer.directBatchSetValue(row);
                    }
                );
                batchBuffer.clear();
            }

        };

    }

    /**
     * 分片返回结果结果集数据封装，结果集会按照每分片大小{@code batchSize} 分块，回调函数用于处理返回的分片数据结果
     *
     * @param dataSet          ,必须是有效的结果集
     * @param srcDTO           ,待添加结果数据的DTO
     * @param batchSize        ,分片大小
     * @param dataConsumerFunc ,分片输出动作
     * @param <T>              泛型，DTO子类定义
     * @return 返回读取的记录条数
     */
    public static <T extends AbstractBaseDTOCollection> int fetchQueryResultIntoDTO(IQueryResultSet dataSet,
                                                                                    T srcDTO,
                                                                                    int batchSize,
                                                                                    BiFunction<Integer, T, Boolean> dataConsumerFunc) {
        // A null result set reads nothing and returns 0, while a null DTO is rejected with an
        // exception.
        int fetchCnt = 0;
        if (dataSet == null) {
            return fetchCnt;
        }

        if (srcDTO == null) {
            throw new IllegalArgumentException("Output DTO cannot be null!");
        }

        // All rows go into this one DTO; nothing here clears it between callbacks, so any reset of
        // its rows between batches is left to the callback.
        final ISqlParamBuffer sqlParamBuffer = srcDTO.getInnerSqlBuilder().getSqlParamBuffer();
        final int columnCnt = dataSet._getRowMeta().getFieldCount();
        // Batching needs both a positive size and a callback; otherwise every row is read before
        // returning.
        final boolean isSupportBatch = batchSize > 0 && dataConsumerFunc != null;
        int batchRecCnt = 0;
        int totalBatch = 0;

        while (dataSet.hasNext()) {
            // A new parameter row is opened for each result row before its values are written.
            sqlParamBuffer.moveToNextParamRow();

            // fetch row data
            fetchQueryResultRowIntoDTO(dataSet.next(), sqlParamBuffer, columnCnt);

            ++fetchCnt;
            ++batchRecCnt;

            if (isSupportBatch) {
                // 结果集没到末尾 && 没达到分片大小,继续读取
                if (batchRecCnt < batchSize && dataSet.hasNext()) {
                    // The callback runs when a batch is full or the last row has been read, so a
                    // trailing partial batch is also delivered. Batch size 2 with 5 rows calls
                    // back after rows 2, 4 and 5 with indexes 0, 1 and 2.
                    continue;
                }

                // A false from the callback stops reading; rows of that batch are still counted in
                // fetchCnt.
                if (!dataConsumerFunc.apply(totalBatch, srcDTO)) {
                    // 如果返回的回调结果为false,直接退出后续数据执行
                    break;
                }

                batchRecCnt = 0;
                ++totalBatch;
            }
        }

        // The result is the number of rows read from the result set, whether or not a callback
        // stopped early.
        return fetchCnt;
    }

    public static void fetchQueryResultRowIntoDTO(@NotNull IQueryResultDataRow row,
                                                  @NotNull ISqlParamBuffer sqlParamBuffer,
                                                  int columnCnt) {
        // Null inputs are ignored silently even though they are marked NotNull.
        if (row == null
            || sqlParamBuffer == null) {
            return;
        }

        // Array-backed rows are written in one call with all their values; other rows are written
        // one column at a time for columns 0 to columnCnt-1.
        if (row.isArrayRow()) {
            sqlParamBuffer.directBatchSetValue(row.values());
        } else {
            for (int i = 0; i < columnCnt; ++i) {
                sqlParamBuffer.directSetValue(i, row.get(i));
            }
        }
    }

    /**
     * 常规抓取方式
     */
    public static Object[] fetchQueryResultRow(IQueryResultDataRow row,
                                               int columnCnt) {

        // A missing row or a non-positive column count gives null instead of an empty array.
        if (row == null || columnCnt <= 0) {
            return null;
        }

        if (row.isArrayRow()) {
            // Array-backed rows return whatever values() gives, without a copy here; other rows
            // get a new array of columnCnt entries.
            return row.values();
        } else {
            Object[] output = new Object[columnCnt];
            for (int i = 0; i < columnCnt; ++i) {
                output[i] = row.get(i);
            }
            return output;
        }
    }

    /**
     * 按照指定输出buffer 返回结果集
     */
    public static void fetchQueryResult(@NotNull IQueryResultDataRow row,
                                        @NotNull Object[] outputBuffer,
                                        int columnCnt) {
        // Null inputs leave the buffer untouched.
        if (row == null || outputBuffer == null) {
            return;
        }

        if (row.isArrayRow()) {
            // The first columnCnt values are copied into the caller's buffer, which must have at
            // least that many slots.
            System.arraycopy(row.values(), 0, outputBuffer, 0, columnCnt);
        } else {
            for (int i = 0; i < columnCnt; ++i) {
                outputBuffer[i] = row.get(i);
            }
        }
    }

    /**
     * 构造通用值结果集的迭代器,遍历到结果集末尾时自动关闭结果集
     *
     * @param reUseOutputBuffer 是否启用每次迭代都重复使用一个行值缓存buffer,注意，开启此标记会导致每次迭代的结果都需要手动复制，否则会导致输出值被覆盖
     * @param rowConvertFunc    每行结果的值转化函数,可为空
     */
    public static Iterator<Object[]> buildQueryResultIterator(@NotNull IQueryResultSet dataSet,
                                                              boolean reUseOutputBuffer,
                                                              Function<Object[], Object[]> rowConvertFunc) {

        if (dataSet == null) {
            // A null result set gives an empty iterator; otherwise the iterator closes the result
            // set itself once the end is reached.
            return Collections.<Object[]>emptyIterator();
        }

        return new Iterator<Object[]>() {

            final IQueryResultSet _dataSet = dataSet;
            final int columnCnt = dataSet._getRowMeta().getFieldCount();
            final boolean needConvert = rowConvertFunc != null;

            // dataSet is known to be non-null here, so eof starts false and is set only by
            // close().
            boolean eof = dataSet == null;
            int currentRowIndex = 0;
            // With reuse on, one array is allocated for the whole iteration and overwritten on
            // every next(), so callers must copy a row before advancing.
            Object[] _currentRowBuf = reUseOutputBuffer ? new Object[columnCnt] : null;

            @Override
            public boolean hasNext() {
                if (eof) {
                    return Boolean.FALSE;
                }
                // While rows remain the result set stays open; the first time hasNext finds the
                // end it closes the result set.
                if (_dataSet.hasNext()) {
                    return true;
                }

                // close() sets eof, so later calls return false without touching the closed result
                // set.
                if (!eof) {
                    close();
                }
                return Boolean.FALSE;
            }

            @Override
            public Object[] next() {

                if (hasNext()) {
                    // Without reuse each row gets a new array, so returned rows stay valid after
                    // later calls.
                    if (!reUseOutputBuffer) {
                        _currentRowBuf = new Object[columnCnt];
                    }
                    fetchQueryResult(dataSet.next(), _currentRowBuf, columnCnt);
                    ++currentRowIndex;

                    // The converter receives the row buffer, and with reuse on it receives the
                    // same array every time.
                    return needConvert ? rowConvertFunc.apply(_currentRowBuf) : _currentRowBuf;
                }
                // Past the end next() returns null instead of throwing NoSuchElementException.
                return null;
            }

            protected void close() {
                // Exceptions while closing are swallowed, so closing never fails an iteration that
                // has already read every row.
                try {
                    eof = true;
                    this._dataSet.close();

                } catch (Exception noop) {
                }
            }
        };
    }

    // 逐行将结果集装载到同一个DTO 的迭代器,遍历到结果集末尾时关闭结果集
    public static <T extends AbstractBaseDTOCollection> Iterator<T> getDTOFetchQueryResultIterator(IQueryResultSet dataSet,
                                                                                                    T srcDTO) {
        // The DTO is required, but a null result set is allowed and only makes the iterator empty.
        if (srcDTO == null) {
            throw new IllegalArgumentException("Output DTO cannot be null!");
        }

        return new Iterator<T>() {
            final IQueryResultSet _dataSet = dataSet;
            boolean eof = dataSet == null;
            final T _srcDTO = srcDTO;
            final ISqlParamBuffer sqlParamBuffer = srcDTO.getInnerSqlBuilder().getSqlParamBuffer();
            // The column count comes from the DTO builder's total column count, not from the
            // result set's metadata.
            final int columnCnt = srcDTO.getInnerSqlBuilder().getTotalColumnCnt();
            int currentRowIndex = 0;

            @Override
            public boolean hasNext() {
                if (eof) {
                    return Boolean.FALSE;
                }
                // The end of the data is detected here or in next(), and the result set is closed
                // either way.
                if (_dataSet.hasNext()) {
                    return true;
                }

                close();
                eof = true;
                return Boolean.FALSE;
            }

            @Override
            public T next() {

                if (hasNext()) {
                    // Every call writes one row into the same DTO and returns that same instance,
                    // so callers get one shared DTO, not one per row.
                    fetchQueryResultRowIntoDTO(dataSet.next(), sqlParamBuffer, columnCnt);
                    ++currentRowIndex;
                    // The result set is closed as soon as the last row is consumed, so hasNext
                    // then returns false from eof alone.
                    if (eof = !dataSet.hasNext()) {
                        close();
                    }

                    return this._srcDTO;
                }

                // Calling next() past the end throws IndexOutOfBoundsException, not
                // NoSuchElementException.
                throw new IndexOutOfBoundsException();
            }

            protected void close() {
                try {
                    // Close errors are ignored, as in buildQueryResultIterator.
                    this._dataSet.close();

                } catch (Exception noop) {
                }
            }
        };
    }

    public static <T extends AbstractBaseDTOCollection> T loadSingleDTODataByPK(Class<T> srcDTOClassType,
                                                                                 Long pkId) {
        // Wraps the boxed id in a one-element collection; as with loadDTODataByPKs, an empty DTO
        // is returned when nothing matches.
        return loadDTODataByPKs(srcDTOClassType, Collections.singleton(pkId));
    }

    /**
     * 仅返回是否删除成功
     */
    public static <T extends AbstractBaseDTOCollection> boolean deleteDTODataByPK(
        Class<T> srcDTOClassType,
        List pkIds) {
        // A new DTO of the class supplies the route and the delete statement; missing arguments
        // return false without touching the database.
        if (srcDTOClassType != null
            && pkIds != null
            && !pkIds.isEmpty()
        ) {
            final T dto = DTOQueryFilterBuilder.createDTONewInstance(srcDTOClassType);
            return deleteDTODataByPK(dto, pkIds);
        }
        return false;
    }

    public static <T extends AbstractBaseDTOCollection> boolean deleteDTODataByPK(
        T srcDTO,
        List pkIds) {
        if (srcDTO != null
            && pkIds != null
            && !pkIds.isEmpty()) {
            // The delete statement is built with one placeholder per id, and the ids are bound in
            // list order; the result is what FahDB.execute reports.
            return FahDB.execute(
                srcDTO.getInnerSqlBuilder().getDbRoute(),
                srcDTO.buildDeleteSql(pkIds.size()),
                pkIds.toArray());
        }
        return false;
    }

    public static <T> T getTableSingleRowValue(DBRoute dbRoute,
                                               Class<T> classType,
                                               T defaultValue,
                                               String sql,
                                               Object[] params) {

        try (DataSet ds = FahDB.queryDataSet("FahBaseDaoImpl|getTableSingleRowValue", dbRoute, sql, params)
        ) {

            // Only the first column of the first row is read; a null or empty result gives
            // defaultValue, which is also the fallback the converter receives.
            return ds == null || !ds.hasNext() ? defaultValue : ObjectConverterFactory.convert(ds.next().get(0), classType, defaultValue);
        }
    }

    public static <T> T getTableSingleRowValue(DBRoute dbRoute,
                                               Class<T> classType,
                                               String sql,
                                               Object... params) {

        // Varargs form with null as the default value.
        return getTableSingleRowValue(dbRoute, classType, null, sql, params);
    }

    public static <T> T getTableSingleRowValue(DBRoute dbRoute,
                                               Class<T> classType,
                                               T defaultValue,
                                               String tableName,
                                               String fieldName,
                                               Object recPk) {

        // Field and table names are formatted into the select text, and only the key is bound to
        // the fid placeholder.
        try (DataSet ds = FahDB.queryDataSet("FahBaseDaoImpl|getTableSingleRowValue",
            dbRoute,
            String.format(Get_Table_SingleRow_SingleValue, fieldName, tableName),
            new Object[]{recPk})
        ) {

            // No row returns defaultValue; otherwise the first column is converted to classType.
            return ds.hasNext() ? ObjectConverterFactory.convert(ds.next().get(0), classType, defaultValue) : defaultValue;
        }
    }

    public static <T> T getTableSingleRowValue(DBRoute dbRoute,
                                               String tableName,
                                               String fieldName,
                                               Object recPk,
                                               Function<Row, T> fetchFunc) {

        // The raw first row goes to fetchFunc; no row gives null without calling it.
        try (DataSet ds = FahDB.queryDataSet("FahBaseDaoImpl|getTableSingleRowValue",
            dbRoute,
            String.format(Get_Table_SingleRow_SingleValue, fieldName, tableName),
            new Object[]{recPk})
        ) {

            return ds.hasNext() ? fetchFunc.apply(ds.next()) : null;
        }
    }

    public static <T> T getTableSingleRowValue(Class<T> classType,
                                               String tableName,
                                               String fieldName,
                                               Object recPk) {

        // FAH route with null as both the default and the conversion fallback.
        try (DataSet ds = FahDB.queryDataSet("FahBaseDaoImpl|getTableSingleRowValue",
            FAHCommonConstant.FAH,
            String.format(Get_Table_SingleRow_SingleValue, fieldName, tableName),
            new Object[]{recPk})
        ) {

            return ds.hasNext() ? ObjectConverterFactory.convert(ds.next().get(0), classType, null) : null;
        }
    }

    /**
     * 使用原生数据表字段查询,返回首行的全部字段值
     */
    public static Object[] getTableSingleRowValue(DBRoute dbRoute,
                                                  String sql,
                                                  Object[] params) {

        // The result array always has one slot per selected column, and all slots are null when no
        // row matches, so callers get an array rather than null.
        try (DataSet ds = FahDB.queryDataSet("FahBaseDaoImpl|getTableSingleRowValue",
            dbRoute,
            sql,
            params)
        ) {

            AlgoSetQueryResultMeta rowMeta = new AlgoSetQueryResultMeta(ds.getRowMeta());
            final int columnCnt = rowMeta.getFieldCount();
            final Object[] result = new Object[columnCnt];

            if (ds.hasNext()) {
                // Only the first row is read; any further rows are ignored.
                fetchQueryResult(new AlgoSetResultDataRow(ds.next(), rowMeta), result, columnCnt);
            }
            return result;
        }
    }

    public static <T> T getTableSingleRowValue(DBRoute dbRoute,
                                               String sql,
                                               Object[] params,
                                               Function<Row, T> rowFetchFunc) {
        try (DataSet ds = FahDB.queryDataSet("FahBaseDaoImpl|getTableSingleRowValue",
            dbRoute,
            sql,
            params)
        ) {

            // No row gives null and rowFetchFunc is not called.
            return ds.hasNext() ? rowFetchFunc.apply(ds.next()) : null;
        }
    }

    public static <T> T getTableSingleRowValue(
        String sql,
        Object[] params,
        Function<Row, T> rowFetchFunc) {
        try (DataSet ds = FahDB.queryDataSet("FahBaseDaoImpl|getTableSingleRowValue",
            FAHCommonConstant.FAH,
            sql,
            params)
        ) {

            // Same as the overload above on the FAH route.
            return ds.hasNext() ? rowFetchFunc.apply(ds.next()) : null;
        }
    }

    /**
     * 返回指定条件表中的全部记录，每行直接以 Object[] 形式返回,不做值转换
     */
    public static LinkedList<Object[]> getTableRowValues(DBRoute dbRoute,
                                                         String sql,
                                                         Object[] params) {

        // Reuses the single-row query name although every row is read.
        try (DataSet ds = FahDB.queryDataSet("FahBaseDaoImpl|getTableSingleRowValue",
            dbRoute,
            sql,
            params)
        ) {

            AlgoSetQueryResultMeta rowMeta = new AlgoSetQueryResultMeta(ds.getRowMeta());
            final int columnCnt = rowMeta.getFieldCount();
            final LinkedList<Object[]> result = new LinkedList<>();
            Row srcRow;
            Object[] resultRowBuf;
            while (ds.hasNext()) {
                srcRow = ds.next();
                // Each row gets its own array filled column by column, so the returned rows share
                // no storage and values stay unconverted.
                result.add(resultRowBuf = new Object[columnCnt]);

                for (int i = 0; i < columnCnt; ++i) {
                    resultRowBuf[i] = srcRow.get(i);
                }
            }

            return result;
        }

    }

    public static <T> LinkedList<T> getTableRowValues(DBRoute dbRoute,
                                                       String sql,
                                                       Object[] params,
                                                       BiFunction<Integer, Row, T> rowFetchFunc,
                                                       int limit,
                                                       int offset) {

        // A negative limit turns the limit off, and a non-positive offset skips nothing.
        final boolean enableLimit = limit >= 0;
        final boolean enableOffset = offset > 0;

        int rowIdx;
        final LinkedList<T> result = new LinkedList<>();
        T rowBuf;

        try (DataSet ds = FahDB.queryDataSet("FahBaseDaoImpl|getTableSingleRowValue",
            dbRoute,
            sql,
            params)
        ) {

            AlgoSetQueryResultMeta rowMeta = new AlgoSetQueryResultMeta(ds.getRowMeta());
            final int columnCnt = rowMeta.getFieldCount();

            rowIdx = 0;
            while (ds.hasNext()) {
                ++rowIdx;
                // rowIdx is 1-based and counts every row read, skipped ones included, so rows
                // 1..offset are dropped. With offset 2 the first row delivered is the third. limit
                // is compared against the number of rows returned.
                if (enableOffset && rowIdx <= offset) {
                    // 跳过偏移范围内的行
                    ds.next();
                    continue;
                }

                // The callback receives the column count and the raw row. A null result drops the
                // row and does not count toward limit, but the row still counted toward offset.
                rowBuf = rowFetchFunc.apply(columnCnt, ds.next());
                if (rowBuf == null) {
                    continue;
                }

                result.add(rowBuf);
                // The limit is checked after each row is added, so reading stops as soon as limit
                // rows have been collected.
                if (enableLimit && result.size() >= limit) {
                    break;
                }
            }

            return result;
        }
    }

    /**
     * 查询指定sql，并返回行值
     *
     * @param rowFetchFunc 该函数会在循环中抽取各行值，返回null 的行会被过滤掉
     * @param limit        返回最多结果集条目，小于0时不限制
     * @param <T>          返回内容类型
     */
    public static <T> LinkedList<T> getTableRowValues(
        DBRoute dbRoute,
        String sql,
        Object[] params,
        BiFunction<Integer, Row, T> rowFetchFunc,
        int limit) {

        // -1 turns the offset off.
        return getTableRowValues(dbRoute, sql, params, rowFetchFunc, limit, -1);
    }

    /**
     * 查询指定sql，并返回行值,不限制条数与偏移
     *
     * @see #getTableRowValues(DBRoute, String, Object[], BiFunction, int)
     */
    public static <T> LinkedList<T> getTableRowValues(DBRoute dbRoute,
                                                      String sql,
                                                      Object[] params,
                                                      BiFunction<Integer, Row, T> rowFetchFunc) {

        // Both limit and offset are turned off, so every non-null row is returned.
        return getTableRowValues(dbRoute, sql, params, rowFetchFunc, -1, -1);
    }

    public static int getTableRowCnt(
        DBRoute dbRoute,
        String sql,
        Object[] params) {
        // The first column of the first row is read as an integer, so the sql should select a
        // count; no row or an unconvertible value gives 0.
        try (DataSet ds = FahDB.queryDataSet("FahBaseDaoImpl|getRowCnt", dbRoute, sql, params)
        ) {

            return ds.hasNext() ? ObjectConverterFactory.getInteger(ds.next().get(0), 0) : 0;
        }
    }

    public static int getTableRowCnt(
        String sql,
        Object[] params) {
        // FAH-route form with bound parameters.
        return getTableRowCnt(FAHCommonConstant.FAH, sql, params);
    }

    public static int getTableRowCnt(String sql) {
        // FAH-route form with no parameters.
        return getTableRowCnt(FAHCommonConstant.FAH, sql, null);
    }

    public static int getTableRowCnt(
        DBRoute dbRoute,
        @NotNull SqlBuilder sqlBuilder) {
        if (sqlBuilder == null) {
            return 0;
        }
        // This form queries through DB with the SqlBuilder instead of FahDB with raw SQL and
        // params.
        try (DataSet ds = DB.queryDataSet("FahBaseDaoImpl|getRowCnt", dbRoute, sqlBuilder)
        ) {

            return ds.hasNext() ? ObjectConverterFactory.getInteger(ds.next().get(0), 0) : 0;
        }
    }

    public static int getTableRowCnt(@NotNull SqlBuilder sqlBuilder) {
        if (sqlBuilder == null) {
            return 0;
        }
        // The null check here and in the route form both return 0 without a query.
        return getTableRowCnt(FAHCommonConstant.FAH, sqlBuilder);
    }


    public int queryDataSetWithPk(
        String entityName,
        String selector,
        Collection<Object> pkIds,
        BiFunction<Integer, Object[], Boolean> procFunc,
        boolean reuseRowCache,
        String orderBy,
        int top) {
        // When no key filter can be built, 0 is returned without running a query.
        QFilter pkFilter = FahEntityMetaHelper.buildPKFilter(entityName, pkIds);

        return pkFilter != null ? queryDataSetEx(entityName, selector, pkFilter.toArray(), procFunc, reuseRowCache, orderBy, top) : 0;
    }

    public int queryDataSetWithPk(
        String entityName,
        String selector,
        Collection<Object> pkIds,
        BiFunction<Integer, Row, Boolean> procFunc,
        String orderBy,
        int top
    ) {
        QFilter pkFilter = FahEntityMetaHelper.buildPKFilter(entityName, pkIds);
        // Raw-row form of the key query; no filter means no query and 0 rows.
        return pkFilter != null ? queryDataSetEx(entityName, selector, pkFilter.toArray(), procFunc, orderBy, top) : 0;
    }

    /**
     * 封装 queryDataSet 查询,逐行转换字段值后回调处理,结束后自动关闭结果集
     *
     * @param procFunc 行处理函数,返回false时停止读取
     * @return 读取的记录条数
     * @see kd.bos.servicehelper.QueryServiceHelper
     */
    public int queryDataSetEx(String entityName,
                              String selectProperties,
                              QFilter[] filters,
                              BiFunction<Integer, Object[], Boolean> procFunc,
                              boolean reuseRowCache,
                              String orderBy,
                              int top) {

        // Missing entity, selection or callback return 0 without querying.
        if (entityName == null
            || selectProperties == null
            || procFunc == null) {
            return 0;
        }

        int totalFetchRowCnt = 0;
        int rowIndex;
        Object[] rowBuf;

        try (DataSet ds = QueryServiceHelper.queryDataSet(Algo_Query_Prefix + entityName,
            entityName,
            selectProperties,
            filters,
            orderBy,
            top)
        ) {

            // A null DataSet is treated as no rows.
            if (ds == null) {
                return 0;
            }
            // selector field length
            final int length = ds.getRowMeta().getFieldCount();
            // Each field's DataType is looked up once here, then each value is converted with
            // convertValue as it is read.
            final DataType[] fieldDataType = new DataType[length];

            Field[] fields = ds.getRowMeta().getFields();
            for (int i = 0; i < length; ++i) {
                fieldDataType[i] = fields[i].getDataType();
            }

            Row row;
            rowBuf = new Object[length];
            rowIndex = 0;

            while (ds.hasNext()) {
                row = ds.next();

                ++totalFetchRowCnt;
                // When reuseRowCache is true a new array is allocated per row, so the callback may
                // keep each row; when false the one array made above is overwritten on every row.
                if (reuseRowCache) {
                    rowBuf = new Object[length];
                }

                for (int i = 0; i < length; ++i) {
                    rowBuf[i] = fieldDataType[i].convertValue(row.get(i));
                }
                // rowIndex starts at 0. The row is counted before the callback runs, so a false
                // return still includes the stopping row in the total.
                if (!procFunc.apply(rowIndex++, rowBuf)) {
                    break;
                }
            }

            return totalFetchRowCnt;
        }
    }

    /**
     * @see #queryDataSetEx(String, String, QFilter[], BiFunction, boolean, String, int)
     */
    public int queryDataSetEx(String entityName, String selectProperties, QFilter[] filters, BiFunction<Integer, Object[], Boolean> procFunc, boolean reuseRowCache) {
        // No order and top -1, with the row-array choice left to the caller.
        return queryDataSetEx(entityName, selectProperties, filters, procFunc, reuseRowCache, null, -1);
    }

    /**
     * @see #queryDataSetEx(String, String, QFilter[], BiFunction, boolean, String, int)
     */
    public int queryDataSetEx(
        String entityName,
        String selectProperties,
        QFilter[] filters,
        BiFunction<Integer, Object[], Boolean> procFunc
    ) {
        // Passes reuseRowCache true, so each callback gets its own array.
        return queryDataSetEx(entityName, selectProperties, filters, procFunc, true, null, -1);
    }

    /**
     * 逐行回调处理查询结果,结束后自动关闭结果集
     *
     * @param procFunc 行处理函数,返回false时停止读取
     * @return 读取的记录条数
     * @see kd.bos.servicehelper.QueryServiceHelper
     */
    public int queryDataSetEx(
        String entityName,
        String selectProperties,
        QFilter[] filters,
        BiFunction<Integer, Row, Boolean> procFunc,
        String orderBy,
        int top
    ) {

        // Same checks as the Object[] form; rows reach the callback as raw Row objects with no
        // value conversion.
        if (entityName == null
            || selectProperties == null
            || procFunc == null) {
            return 0;
        }

        int totalFetchRowCnt = 0;
        int rowIndex;
        Row row;

        try (DataSet ds = QueryServiceHelper.queryDataSet(Algo_Query_Prefix + entityName,
            entityName,
            selectProperties,
            filters,
            orderBy,
            top)
        ) {

            if (ds == null) {
                return 0;
            }

            rowIndex = 0;

            while (ds.hasNext()) {
                row = ds.next();
                ++totalFetchRowCnt;
                // Index and stop rules match the Object[] form; the count includes the row whose
                // callback returned false.
                if (!procFunc.apply(rowIndex++, row)) {
                    break;
                }
            }
            return totalFetchRowCnt;
        }
    }

    public Object[] querySingle(String entityName,
                                String selectProperties,
                                QFilter[] filters,
                                String orderBy) {
        // A one-slot holder lets the lambda hand out the row, because a lambda cannot assign a
        // local variable.
        Object[][] result = new Object[1][];
        // The callback stops after the first row, and top is 1, so the shared row array is never
        // overwritten; with no match the holder stays null and null is returned.
        this.queryDataSetEx(entityName, selectProperties, filters, (index, row) -> {
            result[0] = row;
            return Boolean.FALSE;
        }, Boolean.FALSE, orderBy, 1);
        return result[0];
    }

    public Object[] querySingle(String entityName,
                                String selectProperties,
                                QFilter[] filters) {

        // No-order form of querySingle.
        return querySingle(entityName, selectProperties, filters, null);
    }

    /**
     * 单值查询
     */
    public Object querySingleValue(String entityName,
                                   String selectProperties,
                                   QFilter[] filters,
                                   String orderBy) {
        Object[] result = new Object[1];
        // Only the first selected column of the first row is kept; null means no row or a null
        // value, and the caller cannot tell which.
        this.queryDataSetEx(entityName, selectProperties, filters, (index, row) -> {
            result[0] = row[0];
            return Boolean.FALSE;
        }, Boolean.FALSE, orderBy, 1);
        return result[0];
    }

    public Object querySingleValue(String entityName,
                                   String selectProperties,
                                   QFilter[] filters) {
        // No-order form of querySingleValue.
        return querySingleValue(entityName, selectProperties, filters, null);
    }

    /**
     * 查询分录结果集,该方法使用过滤查询
     *
     * @param mainEntityName   主体实体名称
     * @param pkIds            主体主键集合
     * @param entryEntity      分录实体名称
     * @param entryIds         分录实体主键集合
     * @param selectProperties 查询的值
     * @param orderBy          排序条件
     * @param top              最大条数限制
     * @return 读取的记录条数,无有效过滤条件时返回0
     */
    public int queryEntryDataFromSelector(String mainEntityName,
                                          Collection<Long> pkIds,
                                          String entryEntity,
                                          Collection<Long> entryIds,
                                          String selectProperties,
                                          BiFunction<Integer, Object[], Boolean> procFunc,
                                          boolean reuseRowCache,
                                          String orderBy,
                                          int top) {
        // When the helper builds no filter from the given keys, 0 is returned and no query runs.
        List<QFilter> filters = FahEntityMetaHelper
            .buildEntryPKQueryFilter(mainEntityName, pkIds, entryEntity, entryIds);
        if (filters.isEmpty()) {
            return 0;
        }
        // The query runs against the main entity with the entry filters, so entry fields are
        // reached through selectProperties.
        return queryDataSetEx(mainEntityName,
            selectProperties,
            filters.toArray(new QFilter[0]),
            procFunc,
            reuseRowCache,
            orderBy,
            top);
    }

    public int queryEntryDataFromSelector(String mainEntityName,
                                          Collection<Long> pkIds,
                                          String entryEntity,
                                          Collection<Long> entryIds,
                                          String selectProperties,
                                          BiFunction<Integer, Row, Boolean> procFunc,
                                          String orderBy,
                                          int top) {
        // Same filter rule as above, with raw rows passed to the callback.
        List<QFilter> filters = FahEntityMetaHelper
            .buildEntryPKQueryFilter(mainEntityName, pkIds, entryEntity, entryIds);
        if (filters.isEmpty()) {
            return 0;
        }
        return queryDataSetEx(mainEntityName, selectProperties, filters.toArray(new QFilter[0]), procFunc, orderBy, top);

    }

    public int queryEntryDataFromSelector(String mainEntityName,
                                          Collection<Long> pkIds,
                                          String entryEntity,
                                          Collection<Long> entryIds,
                                          String selectProperties,
                                          BiFunction<Integer, Object[], Boolean> procFunc) {
        // Shortcut that gives each callback its own array and passes no order and top -1.
        return queryEntryDataFromSelector(mainEntityName,
            pkIds, entryEntity, entryIds, selectProperties, procFunc, Boolean.TRUE, null, -1);
    }


}
