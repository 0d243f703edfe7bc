package kd.fi.v2.fah.drivers.common;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.tools.models.table.DDLTableFieldInfo;

public interface IDatabaseDDLHelper<TAB_META, COL_META> {


    /**
     * Action kinds passed to modifyTableComment.
     */
    enum DDLActionTypeEnum {
        ADD,
        DROP,
        RENAME,
    }

    /*
     * 获取表的元数据信息
     */
    TAB_META getTableMetaInfo(DBRoute dbRoute, String tableName, boolean inclusiveColumns);


    List<COL_META> getTableColumnMetaInfo(DBRoute dbRoute, String tableName);

    List<String> getTableColumnNames(@NotNull DBRoute dbRoute, @NotNull String tableName, List<String> filterNameList);

    /**
     * 检查表是否存在
     *
     * @param dbRoute      数据路由
     * @param tableName    表名称
     * @param databaseName 数据库名称
     */
    boolean isTableExist(DBRoute dbRoute, String tableName, String databaseName);

    /**
     * The database name is resolved from the route itself, so callers need only the route.
     */
    default boolean isTableExist(DBRoute dbRoute, String tableName) {
        String databaseName = DB.getDatabaseName(dbRoute);
        return isTableExist(dbRoute, tableName, databaseName);
    }


    /**
     * 删除表
     *
     * @param dbRoute      数据路由
     * @param tableName    表名称
     * @param databaseName 数据库名称
     */
    boolean dropTable(DBRoute dbRoute, String tableName, String databaseName);


    /**
     * 清空表
     *
     * @param dbRoute      数据路由
     * @param tableName    表名称
     * @param databaseName 数据库名称
     */
    boolean truncateTable(DBRoute dbRoute, String tableName, String databaseName);


    /**
     * 表名修改
     *
     * @param dbRoute      数据路由
     * @param originName   原表名称
     * @param newName      新表名称
     * @param databaseName 数据库名称
     */
    boolean renameTable(DBRoute dbRoute, String originName, String newName, String databaseName);

    boolean exchangeTable(DBRoute dbRoute, String tableName, String finalTableName, String databaseName) throws SQLException;

    /**
     * 创建表
     *
     * @param dbRoute       数据路由
     * @param tableMetaInfo 创建表的的元信息
     * @param clusterName   集群
     * @param tempTable     临时表
     */
    default boolean createTable(DBRoute dbRoute, @NotNull TAB_META tableMetaInfo, String clusterName, boolean tempTable) {
        // For a temp table the predicate rejects every field, so no sort key is built. Success
        // means the String overload returned a non-null statement.
        return null != createTable(dbRoute, tableMetaInfo, clusterName, fieldInfo -> !tempTable);
    }

    /**
     * 创建表
     *
     * @param dbRoute       数据路由
     * @param tableMetaInfo 创建表的的元信息
     * @param clusterName   集群
     * @return 创建语句
     */
    String createTable(DBRoute dbRoute, @NotNull TAB_META tableMetaInfo, String clusterName, Function<DDLTableFieldInfo, Boolean> buildSorkKeyPred);

    String buildCreateTableDDL(@NotNull TAB_META tableMetaInfo, String clusterName, Function<DDLTableFieldInfo, Boolean> buildSorkKeyPred);

    /**
     * 创建或者创建修改表
     *
     * @param dbRoute               数据路由
     * @param tableInfo             创建表的的元信息
     * @param buildTableFieldFilter 创建映射的过滤器
     * @param clusterName           集群
     * @param recreateIfExists      是否重建
     * @return 创建语句
     */
    List<PairTuple<String, Object>> createOrUpdateTable(DBRoute dbRoute, @NotNull TAB_META tableInfo, @NotNull Function<DDLTableFieldInfo, Boolean> buildTableFieldFilter, String clusterName, boolean recreateIfExists);


    /*
     * 添加表列
     * @param dbRoute           数据路由
     * @param tableName         表
     * @param columns           增加字段
     * @param clusterName       集群(CK)
     * @return                  结果状态
     */
    boolean addTableColumns(DBRoute dbRoute, String tableName, Collection<DDLTableFieldInfo> columns, String clusterName);


    default boolean addTableColumn(DBRoute dbRoute, String tableName, DDLTableFieldInfo columnInfo, String clusterName) {
        // The column is wrapped in an immutable singleton list, so implementations must not add to
        // or remove from the collection.
        return addTableColumns(dbRoute, tableName, Collections.singletonList(columnInfo), clusterName);
    }


    boolean dropTableColumn(DBRoute dbRoute, String tableName, String columnName, String clusterName);

    boolean renameTableColumn(DBRoute dbRoute, String tableName, String oldColumnName, String newColumnName, String clusterName);


    /**
     * @param dbRoute       数据路由
     * @param tableName     表
     * @param columns       增加字段
     * @param clusterName   集群(CK)
     * @param sortKeyFilter sortkey过滤条件
     * @return 结果状态
     */
    boolean addSortKeyTableColumn(DBRoute dbRoute, String tableName, Collection<DDLTableFieldInfo> columns, String existingOrderKeys, String clusterName, Function<DDLTableFieldInfo, Boolean> sortKeyFilter);

    default boolean addSortKeyTableColumn(DBRoute dbRoute, String tableName, Collection<DDLTableFieldInfo> columns, String existingOrderKeys, String clusterName) {
        // With this overload every column is accepted as a sort key.
        return addSortKeyTableColumn(dbRoute, tableName, columns, existingOrderKeys, clusterName, (fieldInfo) -> Boolean.TRUE);
    }

    String build_addSortKey_ddl(String tableName, Collection<DDLTableFieldInfo> columns, String existingOrderKeys, String clusterName, Function<DDLTableFieldInfo, Boolean> sortKeyFilter);

    boolean modifyTableComment(DDLActionTypeEnum actionType, DBRoute dbRoute, String tableName, String newComment, String clusterName);

    default boolean modifyTableComment(DDLActionTypeEnum actionType, DBRoute dbRoute, String tableName, String newComment) {
        // Calls the full form with a null cluster name.
        return modifyTableComment(actionType, dbRoute, tableName, newComment, null);
    }


    boolean optimizeTable(@NotNull DBRoute dbRoute, @NotNull String tableName, String partition, String clusterName, boolean asyncExec, boolean isDuplicate);


    boolean modifySortKeys(DBRoute dbRoute, String tableName, String sortKeyBuilder, String clusterName);


    /**
     * Empty unless an implementation overrides it, so callers can append it unconditionally.
     */
    default String getSelect_Join_Hint() {
        return "";
    }

    /**
     * 按照Id删除数据
     *
     * @param dbRoute       数据路由
     * @param tableName     表名称
     * @param ids           ID列表
     * @param keyColumn     主键列
     * @param versionColumn 版本列
     */
    boolean delete(@NotNull DBRoute dbRoute, @NotNull String tableName, List<Long> ids, @NotNull String keyColumn, @NotNull String versionColumn);

    /**
     * 删除数据
     *
     * @param dbRoute       数据路由
     * @param tableName     表名称
     * @param whereColumns  条件列
     * @param ids           ID列表
     * @param keyColumn     主键列
     * @param versionColumn 版本列
     */
    boolean delete_loop(@NotNull DBRoute dbRoute, @NotNull String tableName, @NotNull List<String> whereColumns, List<Long> ids, @NotNull String keyColumn, @NotNull String versionColumn);

}
