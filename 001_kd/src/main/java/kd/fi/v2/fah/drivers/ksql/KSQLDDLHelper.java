/*
 * Runs table DDL and row deletes for KSQL routes through the kd.bos DB API, kept as one shared
 * instance. Column metadata from DB.getFieldInfo is converted into DDLTableFieldInfo.
 * createOrUpdateTable validates the target definition, reads the live columns and either adds the
 * missing ones or creates the table. CREATE and ALTER statements are assembled from buildFieldDDL
 * fragments. Rename, exchange, sort-key, comment and optimize operations throw
 * FahNotSupportedException here.
 */
package kd.fi.v2.fah.drivers.ksql;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.FieldInfo;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.drivers.common.IDatabaseDDLHelper;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.tools.models.table.DDLTableFieldInfo;
import kd.fi.v2.fah.tools.models.table.DDLTableInfo;
import kd.fi.v2.fah.utils.StringUtils;

public class KSQLDDLHelper implements IDatabaseDDLHelper<DDLTableInfo, DDLTableFieldInfo> {
    private static final Log logger = LogFactory.getLog(KSQLDDLHelper.class);
    private static final KSQLDDLHelper instance = new KSQLDDLHelper();

    public static KSQLDDLHelper getInstance() {
        return instance;
    }

    // ------------------------------------------------------------------------
    // 表基本信息获取
    // ------------------------------------------------------------------------
    @Override
    public DDLTableInfo getTableMetaInfo(DBRoute dbRoute, String tableName, boolean withColumnInfo) {
        // A null route or null or empty name returns null; otherwise a result is built even for a
        // table with no columns, and columns are loaded whatever withColumnInfo says.
        if (dbRoute == null || tableName == null || tableName.isEmpty()) {
            return null;
        }

        // todo 后续看一下KSQL的场景是否需要Column信息;
        DDLTableInfo tableInfo = new DDLTableInfo(tableName, tableName, null);
        List<DDLTableFieldInfo> fieldInfos = getTableColumnMetaInfo(dbRoute, tableName);
        // Copied into a new list because getTableColumnMetaInfo may return the immutable empty
        // list.
        tableInfo.setFields(new ArrayList<>(fieldInfos));
        return tableInfo;
    }

    @Override
    public List<DDLTableFieldInfo> getTableColumnMetaInfo(DBRoute dbRoute, String tableName) {
        List<FieldInfo> fieldInfos = DB.getFieldInfo(dbRoute, tableName);

        if (fieldInfos == null || fieldInfos.isEmpty()) {
            return Collections.emptyList();
        }

        List<DDLTableFieldInfo> fieldInfoList = new ArrayList<>(fieldInfos.size());
        DDLTableFieldInfo buf;
        for (FieldInfo field : fieldInfos) {
            if (field == null) {
                continue;
            }

            buf = new DDLTableFieldInfo();
            // Only fields that copyFromFieldInfo accepts are kept; null entries are skipped.
            if (buf.copyFromFieldInfo(field)) {
                // 计算全量字段, 不应该应该添加环境字段屏蔽;
                fieldInfoList.add(buf);
            }
        }

        return fieldInfoList;
    }

    @Override
    public List<String> getTableColumnNames(DBRoute dbRoute, String tableName, List<String> skipNames) {
        List<String> fieldNames = DB.getColumnNames(dbRoute, tableName);

        if (skipNames != null && !skipNames.isEmpty()) {
            // removeAll drops every occurrence and compares with String.equals, so skip names must
            // match the case DB.getColumnNames returns.
            fieldNames.removeAll(skipNames);
        }
        return fieldNames;
    }

    // ------------------------------------------------------------------------
    // 表基本操作
    // ------------------------------------------------------------------------
    @Override
    public boolean isTableExist(DBRoute dbRoute, String tableName, String databaseName) {
        // Checked by route and table name only; databaseName is not used for KSQL.
        return DB.exitsTable(dbRoute, tableName);
    }

    @Override
    public boolean dropTable(DBRoute dbRoute, String tableName, String cluster) {
        if (StringUtils.isBlank(tableName)) {
            return Boolean.FALSE;
        }

        tableName = tableName.toLowerCase(Locale.ROOT);

        // 重试10次, 确保表删除成功;
        int retryCnt = 0;
        // DROP runs only while the table still exists, at most 10 times: a missing table gets no
        // DROP and returns true, a table gone after the first DROP stops with retryCnt 1, and
        // false comes back only if it still exists after the tenth attempt.
        while (isTableExist(dbRoute, tableName) && retryCnt < 10) {
            DB.execute(dbRoute, "DROP TABLE " + tableName);
            retryCnt++;
        }
        if (retryCnt >= 10 && isTableExist(dbRoute, tableName)) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public boolean truncateTable(DBRoute dbRoute, String tableName, String cluster) {
        DB.execute(dbRoute, "TRUNCATE TABLE " + tableName);

        // 防止存在truncate不生效的场景， 需要进行二次校验;
        try (DataSet ds = DB.queryDataSet("truncateTable_Recheck", dbRoute, "Select 1 from " + tableName)) {
            return !ds.hasNext();
        }
    }

    @Override
    public boolean renameTable(DBRoute dbRoute, String tableName, String newTableName, String cluster) {
        throw new FahNotSupportedException("KSQL Not Support Rename Table by default, use Dialect instead!");
    }

    @Override
    public boolean exchangeTable(DBRoute dbRoute, String tableName, String newTableName, String cluster) throws SQLException {
        throw new FahNotSupportedException("KSQL Not Support Rename or exchangeTable Table by default, use Dialect " + "instead!");
    }

    // ------------------------------------------------------------------------
    // 创建表
    // ------------------------------------------------------------------------
    @Override
    public String createTable(DBRoute dbRoute, DDLTableInfo tableMetaInfo, String cluster, Function<DDLTableFieldInfo, Boolean> needAddSortKeyFunc) {
        // Returns the statement text it executed.
        String ddl = buildCreateTableDDL(tableMetaInfo, cluster, needAddSortKeyFunc);
        DB.execute(dbRoute, ddl);
        return ddl;
    }

    @Override
    public String buildCreateTableDDL(DDLTableInfo tableMetaInfo, String cluster,
                                      Function<DDLTableFieldInfo, Boolean> needAddSortKeyFunc) {
        if (tableMetaInfo == null) {
            return null;
        }

        // cluster and needAddSortKeyFunc are not used here. A table t with fields fid BIGINT NOT
        // NULL and fname VARCHAR length 50 yields "CREATE TABLE t( \n\tfid BIGINT NOT NULL,
        // \n\tfname VARCHAR(50)\n)".
        StringBuilder ddl = new StringBuilder();
        ddl.append("CREATE TABLE ").append(tableMetaInfo.getNumber()).append("( ");

        boolean first = Boolean.TRUE;
        for (DDLTableFieldInfo field : tableMetaInfo.getFields()) {
            // The first column gets no leading comma; each later one is preceded by ", " and a
            // newline-tab.
            if (first) {
                ddl.append("\n\t");
                first = Boolean.FALSE;
            } else {
                ddl.append(", \n\t");
            }

            ddl.append(buildFieldDDL(field));
        }

        ddl.append("\n)");
        return ddl.toString();
    }

    protected String buildFieldDDL(DDLTableFieldInfo field) {
        StringBuilder ddl = new StringBuilder();

        // field name & datatype
        ddl.append(field.getNumber()).append(" ").append(field.getDataTypeStr());

        // lengthStr is trimmed and wrapped in parentheses, e.g. " 50 " becomes "(50)"; a null
        // lengthStr adds nothing.
        if (field.getLengthStr() != null) {
            ddl.append("(").append(field.getLengthStr().trim()).append(")");
        }
        if (field.getDefaultValue() != null && !field.getDefaultValue().isEmpty()) {
            // The default value is inserted verbatim, so text literals must already carry their
            // quotes; null or empty defaults are omitted.
            ddl.append(" DEFAULT ").append(field.getDefaultValue());
        }

        // Only NOT NULL is written; nullable columns take the database's default nullability.
        if (!field.isNullable()) {
            ddl.append(" NOT NULL");
        }

        return ddl.toString();
    }

    // ------------------------------------------------------------------------
    // @todo 待优化部分 -- 表基本信息更新接口
    // --------------------------------------------------------------------
    @Override
    public List<PairTuple<String, Object>> createOrUpdateTable(DBRoute dbRoute, DDLTableInfo tableMetaInfo,
                                                               Function<DDLTableFieldInfo, Boolean> needAddSortKeyFunc, String cluster,
                                                               boolean isTempTable) {
        // 基础校验判断;
        List<PairTuple<String, Object>> error = tableMetaInfo.isValidConfig();
        // Any validation problem returns the error list before touching the database; an empty
        // list at the end means success.
        if (!error.isEmpty()) {
            return error;
        }

        // 获取已经存在，并对比字段信息；
        String tableName = tableMetaInfo.getNumber();
        DDLTableInfo existingTableMeta = getTableMetaInfo(dbRoute, tableName, true);
        // getTableMetaInfo returns an object for any non-empty name, so existence is decided by
        // DB.exitsTable.
        if (existingTableMeta != null && DB.exitsTable(dbRoute, tableName)) {
            // 对比存量字段信息，并刷新批量更新模型/表信息;
            List<DDLTableFieldInfo> newFields = tableMetaInfo.compareAndGetNewFields(existingTableMeta);
            if (!newFields.isEmpty()) {
                boolean addResult = addTableColumns(dbRoute, tableName, newFields, cluster);
                if (!addResult) {
                    // A failed add is reported as a pair of message and the attempted fields
                    // rather than thrown.
                    error.add(new PairTuple<>(String.format("Update Table: %s Fields Failed!", tableName), newFields));
                }
            }
        } else {
            createTable(dbRoute, tableMetaInfo, cluster, isTempTable);
        }

        return error;
    }

    @Override
    public boolean dropTableColumn(DBRoute dbRoute, String tableName, String columnName, String cluster) {
        // KSQL 语法
        return DB.execute(dbRoute, "ALTER TABLE " + tableName + " drop " + columnName);
    }

    @Override
    public boolean renameTableColumn(DBRoute dbRoute, String tableName, String existingColumnName, String newColumnName, String cluster) {
        return DB.execute(dbRoute, "ALTER TABLE " + tableName + " RENAME COLUMN " + existingColumnName + " TO " +
                newColumnName);
    }

    @Override
    public boolean addTableColumns(DBRoute dbRoute, String tableName, Collection<DDLTableFieldInfo> fieldInfos,
                                   String cluster) {
        // An empty collection returns false without running anything.
        if (fieldInfos.isEmpty()) {
            return Boolean.FALSE;
        }

        StringBuilder ddl = new StringBuilder();
        // When open_split_ddl is on, each column gets its own ALTER, executed at once with its
        // result unused, and the method returns true. Otherwise all statements are joined, e.g.
        // "ALTER TABLE t ADD a ...;\nALTER TABLE t ADD b ...;\n", and sent in one DB.execute whose
        // result is returned.
        boolean open_split_ddl = FahOptimizeControlPanel.open_split_ddl();
        for (DDLTableFieldInfo fieldInfo : fieldInfos) {
            if (fieldInfo == null) {
                continue;
            }
            if (open_split_ddl) {
                String sql = "ALTER TABLE " + tableName + " ADD " + buildFieldDDL(fieldInfo) + ";";
                DB.execute(dbRoute, sql);
                continue;
            }
            ddl.append("ALTER TABLE ").append(tableName).append(" ADD ").append(buildFieldDDL(fieldInfo)).append(";\n");
        }

        return open_split_ddl ? Boolean.TRUE : DB.execute(dbRoute, ddl.toString());
    }

    @Override
    public boolean addSortKeyTableColumn(DBRoute dbRoute, String tableName, Collection<DDLTableFieldInfo> fieldInfos,
                                         String existingOrderKeys, String cluster, Function<DDLTableFieldInfo, Boolean> needAddSortKeyFunc) {
        // Like the other sort-key, comment and optimize operations below, this throws for KSQL
        // instead of returning a result.
        throw new FahNotSupportedException("KSQL Not Support!");
    }

    @Override
    public String build_addSortKey_ddl(String tableName, Collection<DDLTableFieldInfo> fieldInfos,
                                       String existingOrderKeys, String cluster,
                                       Function<DDLTableFieldInfo, Boolean> needAddSortKeyFunc) {
        throw new FahNotSupportedException("KSQL Not Support!");
    }

    @Override
    public boolean modifyTableComment(DDLActionTypeEnum actionType, DBRoute dbRoute, String tableName, String comments,
                                      String cluster) {
        throw new FahNotSupportedException("KSQL Not Support!");
    }

    @Override
    public boolean optimizeTable(DBRoute dbRoute, String tableName, String cluster, String partitionId, boolean asFinal,
                                 boolean deduplicate) {
        throw new FahNotSupportedException("KSQL Not Support!");
    }

    @Override
    public boolean modifySortKeys(DBRoute dbRoute, String tableName, String newSortKeys, String cluster) {
        throw new FahNotSupportedException("KSQL Not Support!");
    }

    @Override
    public boolean delete(DBRoute dbRoute, String tableName, List<Long> pkIds, String pkIdField, String delFlagField) {
        // A null route, table or id list, or an empty list, returns false without issuing a
        // statement.
        if (dbRoute == null || tableName == null || pkIds == null || pkIds.isEmpty()) {
            return Boolean.FALSE;
        }

        // Builds a parameterised IN clause with one placeholder per id from
        // QFilterBuilder.buildSQLParamHolder, so three ids give three placeholders bound to pkIds
        // in order. delFlagField is not used, so rows are deleted outright.
        return DB.execute(dbRoute, String.format("Delete From %s where %s in %s", tableName, pkIdField,
                QFilterBuilder.buildSQLParamHolder(pkIds.size())), pkIds.toArray());
    }

    @Override
    public boolean delete_loop(DBRoute dbRoute, String tableName, List<String> columnNames, List<Long> pkIds, String pkIdField, String delFlagField) {
        if (dbRoute == null || tableName == null || pkIds == null || pkIds.isEmpty()) {
            return Boolean.FALSE;
        }

        // Runs the same single DELETE as delete; columnNames and delFlagField are not used.
        return DB.execute(dbRoute, String.format("Delete From %s where %s in %s", tableName, pkIdField,
                QFilterBuilder.buildSQLParamHolder(pkIds.size())), pkIds.toArray());
    }
}
