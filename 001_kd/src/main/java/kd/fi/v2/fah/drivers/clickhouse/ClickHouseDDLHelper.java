/*
 * Reads ClickHouse table and column metadata from system.tables and system.columns, and runs DDL
 * and soft-delete statements through FahDB against a caller-supplied DBRoute. Metadata reads go
 * through _doQuery, which runs dialect-marked SQL, wraps each result row as an IQueryResultDataRow
 * and passes it to a QueryResultHandler whose getResult becomes the method's return value.
 * _fetchTableMetaInfo and _fetchTableColumnMetaInfo map those rows into meta-info objects.
 * createOrUpdateTable ties these together: it reads the existing table with its columns, then
 * either creates the table or adds only the missing columns in one ALTER that can also extend the
 * sort key. Alter statements come from String.format templates, and getClusterSegment supplies an
 * optional ON CLUSTER part.
 */
package kd.fi.v2.fah.drivers.clickhouse;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DBRoute;
import kd.bos.db.FahDB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.drivers.common.IDatabaseDDLHelper;
import kd.fi.v2.fah.ds.query.IQueryResultDataRow;
import kd.fi.v2.fah.ds.query.IQueryResultMeta;
import kd.fi.v2.fah.ds.query.impl.algo.AlgoSetQueryResultMeta;
import kd.fi.v2.fah.ds.query.impl.algo.AlgoSetResultDataRow;
import kd.fi.v2.fah.sqlbuilder.qfilters.FahQFilterBuilder;
import kd.fi.v2.fah.tools.models.table.DDLTableFieldInfo;
import kd.fi.v2.fah.tools.scriptbuilder.builder.sql.ddl.clickhouse.ClickHouseTableDDLBuilder;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * The class holds no per-call fields, only static constants and the shared builder, so the single
 * instance from getInstance serves every caller; each method receives its route and names as
 * arguments.
 */
public class ClickHouseDDLHelper implements IDatabaseDDLHelper<ClickHouseTableMetaInfo, ClickHouseTableColumnMetaInfo> {
    private final static Log logger = LogFactory.getLog(ClickHouseDDLHelper.class);
    /**
     * The match runs on lowercased text, so the lowercase keyword also matches uppercase DDL;
     * group 1 is the text inside the parentheses up to the first ')', e.g. 'primary key
     * (user_hash, date)' yields 'user_hash, date'.
     */
    final static String CK_PrimaryKey_Pattern = "primary key\\s*\\(([^)]+)\\)";
    /**
     * Works like the primary-key pattern: 'order by (d, user_hash, date)' yields 'd, user_hash,
     * date' as group 1.
     */
    final static String CK_Order_By_Pattern = "order by\\s*\\(([^)]+)\\)";
    /**
     * The shared builder renders both full CREATE scripts and single-column definitions for the
     * ADD COLUMN clauses below.
     */
    private final static ClickHouseTableDDLBuilder ckDDLBuilder = ClickHouseTableDDLBuilder.getInstance();
    private final static ClickHouseDDLHelper instance = new ClickHouseDDLHelper();

    public static ClickHouseDDLHelper getInstance() {
        return instance;
    }

    /**
     * Callback contract for _doQuery: processRow is called once for each non-null row, in dataset
     * order, and getResult is called once after the dataset has been closed. The row object passed
     * in may be one wrapper that is re-pointed at each new row, so handlers must copy values out
     * rather than keep the row itself.
     */
    public interface QueryResultHandler<T> {

        /**
         * 在dataSet中每一次读取数据行时执行此方法。
         *
         * @param rowIndex    数据行在结果集中的序号
         * @param processRow  数据行
         */
        void processRow(int rowIndex, IQueryResultDataRow processRow);

        /**
         *  get QueryResult
         *
         * @return  T the query result all row
         */
        T getResult();
    }

    /**
     * The table-name parameter is the only filter, and there is no database condition. If several
     * databases hold a table with that name, every match is returned, and getTableMetaInfo keeps
     * only the last one.
     */
    private static final String Query_CK_TableMeta = "Select database, name, uuid, engine, is_temporary, data_paths, metadata_path, \n" +
            "metadata_modification_time, metadata_version, dependencies_database, dependencies_table, \n" +
            "create_table_query, engine_full, as_select, partition_key, sorting_key, primary_key, \n" +
            "sampling_key, storage_policy, total_rows, total_bytes, total_bytes_uncompressed, parts, \n" +
            "active_parts, total_marks, lifetime_rows, lifetime_bytes, comment, has_own_data from system.tables where name = ?";
    /**
     * Ordering by position makes the returned column list follow the table's physical column
     * order.
     */
    private static final String Query_CK_TableColumnInfo = "Select name, type, position, default_kind, default_expression, data_compressed_bytes,  data_uncompressed_bytes, marks_bytes, comment, is_in_partition_key, is_in_sorting_key, is_in_primary_key, is_in_sampling_key,  compression_codec, character_octet_length, numeric_precision, numeric_precision_radix, numeric_scale, datetime_precision, character_octet_length, numeric_precision, numeric_precision_radix,numeric_scale, datetime_precision From system.columns where table =? order by position";
    private static final String Query_CK_TableColumnName = "Select name From system.columns where table =? order by position";
    /**
     * In every ALTER template the first %s is the table name and the second is the cluster
     * segment, which is either empty or " ON CLUSTER name". Comment templates take their text
     * already escaped.
     */
    private static final String Add_Table_Column = "alter table %s %s add column %s";
    private static final String Add_Table_Column_WithSort = "alter table %s %s add column %s, Modify Order by (%s)";
    /**
     * The third %s receives the DDLActionTypeEnum constant name verbatim, and that name becomes
     * the keyword placed before COMMENT.
     */
    private static final String Modify_Table_Comment = "ALTER TABLE %s %s %s COMMENT '%s'";
    private static final String Modify_Column_Comment = "ALTER TABLE %s %s COMMENT COLUMN %s '%s'";
    private static final String Drop_Table_Column = "ALTER TABLE %s %s drop column %s";
    private static final String Rename_Table_Column = "ALTER TABLE %s %s rename column %s to %s";
    private static final String Optimize_Table = "OPTIMIZE TABLE ";
    private static final String Modify_Table_SortKey = "ALTER TABLE %s %s Modify Order by (%s)";
    /**
     * The leading space lets the segment be appended directly after a table name.
     */
    private static final String Cluster_Segment = " ON CLUSTER %s";

    /**
     *  Try extracting PrimaryKey from create table ddl string
     *
     * @param engineFull ddl string of create Table .eq: engine_full
     * @return the keyfileds list of PrimaryKey .eg:  user_hash,date
     */
    public static String extractPrimaryKeyFields(String engineFull) {
        // Blank input returns null rather than an empty string, so callers must check for null.
        if (StringUtils.isBlank(engineFull)) {
            return null;
        }
        // Lowercasing uses Locale.ROOT, so the match does not depend on the JVM's default locale.
        // The returned field list is therefore lowercase as well.
        return StringUtils.extractWithPattern(engineFull.toLowerCase(Locale.ROOT), CK_PrimaryKey_Pattern, 1);
    }

    /**
     * Try extracting ORDER BY from create table ddl string
     *
     * @param engineFull ddl string of create Table .eq: engine_full
     * @return the keyfileds list of ORDER BY .eg:  d,user_hash,date
     */
    public static String extractOrderBy(String engineFull) {
        if (StringUtils.isBlank(engineFull)) {
            return null;
        }
        return StringUtils.extractWithPattern(engineFull.toLowerCase(Locale.ROOT), CK_Order_By_Pattern, 1);
    }

    /**
     * Runs a query and returns the handler's result. A null sql returns null without calling the
     * handler. The methodName only becomes part of the tag passed to FahDB, and sqlParams are
     * bound to the '?' placeholders.
     */
    protected static <T> T _doQuery(DBRoute dbRoute, String methodName, String sql, Object[] sqlParams,
                                    @NotNull QueryResultHandler<T> resultHandler) {
        if (sql == null) {
            return null;
        }
        // The dialect marker is added only once, so SQL that already carries it is left unchanged.
        if (!sql.contains("/*dialect*/ ")) {
            sql = "/*dialect*/ " + sql;
        }
        DataSet dataSet;
        dataSet = FahDB.queryDataSet("fi|Fah|ClickHouseDDLHelper|" + methodName, dbRoute, sql, sqlParams);
        // Try-with-resources closes the dataset even if a handler throws. Because getResult runs
        // after the close, it must not read from the dataset.
        try (dataSet) {
            // check is a small state machine: 0 means undecided, 1 means rows already implement
            // IQueryResultDataRow, and 2 means rows need the AlgoSetResultDataRow wrapper. The
            // first non-null row decides the state, and that choice is kept for all later rows.
            int check = 0, rowIndex = 0;
            IQueryResultDataRow processRow = null;

            // Column metadata is built once and shared by every wrapper, because all rows of one
            // dataset have the same row meta.
            final AlgoSetQueryResultMeta dataSetMeta = new AlgoSetQueryResultMeta(dataSet.getRowMeta());
            while (dataSet.hasNext()) {
                Row srcRow;
                // Null rows are skipped without advancing rowIndex, so the indexes seen by
                // handlers stay contiguous from 0.
                if ((srcRow = dataSet.next()) == null) {
                    continue;
                }
                switch (check) {
                    case 0:
                        if (IQueryResultDataRow.class.isAssignableFrom(srcRow.getClass())) {
                            processRow = (IQueryResultDataRow) srcRow;
                            check = 1;
                            break;
                        }
                        processRow = new AlgoSetResultDataRow(srcRow, dataSetMeta);
                        check = 2;
                        break;
                    case 1:
                        processRow = (IQueryResultDataRow) srcRow;
                        break;
                    case 2:
                        if (processRow == null) {
                            processRow = new AlgoSetResultDataRow(srcRow, dataSetMeta);
                            break;
                        }
                        // In state 2 a single wrapper is reused and re-pointed at each source row,
                        // which avoids allocating one object per row. This is why handlers must
                        // not keep the row.
                        processRow.setSourceRow(srcRow);
                }
                resultHandler.processRow(rowIndex++, processRow);
            }
        }
        return resultHandler.getResult();
    }

    /**
     * Maps one system.tables row into a ClickHouseTableMetaInfo and throws if the row has no meta.
     * The table name is stored both as number and as name.
     */
    protected static ClickHouseTableMetaInfo _fetchTableMetaInfo(IQueryResultDataRow srcDataRow) {
        final IQueryResultMeta meta = srcDataRow.getMeta();
        if (meta == null) {
            throw new IllegalArgumentException("IQueryResultMeta not found!");
        }
        final ClickHouseTableMetaInfo table = new ClickHouseTableMetaInfo();
        table.setDatabase(srcDataRow.getString("database"));
        table.setNumber(srcDataRow.getString("name"));
        table.setName(srcDataRow.getString("name"));
        table.setUuid(srcDataRow.getString("uuid"));
        table.setEngine(ClickhouseTableEnginesEnum.parse(srcDataRow.getString("engine")));
        table.setIsTemporary(srcDataRow.getInteger("is_temporary"));
        // Comma-separated system columns become lists. An empty string becomes a list holding one
        // empty element, because String.split returns the original text when there is no
        // separator.
        table.setDataPaths(Arrays.asList(srcDataRow.getString("data_paths").split(",")));
        table.setMetadataPath(srcDataRow.getString("metadata_path"));
        table.setMetadataModificationTime(srcDataRow.getString("metadata_modification_time"));
        table.setMetadataVersion(srcDataRow.getInteger("metadata_version"));
        table.setDependenciesDatabase(Arrays.asList(srcDataRow.getString("dependencies_database").split(",")));
        table.setDependenciesTable(Arrays.asList(srcDataRow.getString("dependencies_table").split(",")));
        table.setCreateTableQuery(srcDataRow.getString("create_table_query"));
        table.setEngineFull(srcDataRow.getString("engine_full"));
        table.setAsSelect(srcDataRow.getString("as_select"));
        table.setPartitionKey(srcDataRow.getString("partition_key"));
        table.setSortingKey(srcDataRow.getString("sorting_key"));
        table.setPrimaryKey(srcDataRow.getString("primary_key"));
        table.setSamplingKey(srcDataRow.getString("sampling_key"));
        table.setStoragePolicy(srcDataRow.getString("storage_policy"));
        table.setTotalRows(srcDataRow.getLong("total_rows"));
        table.setTotalBytes(srcDataRow.getLong("total_bytes"));
        table.setTotalBytesUncompressed(srcDataRow.getLong("total_bytes_uncompressed"));
        table.setParts(srcDataRow.getLong("parts"));
        table.setActiveParts(srcDataRow.getLong("active_parts"));
        table.setTotalMarks(srcDataRow.getLong("total_marks"));
        table.setLifetimeRows(srcDataRow.getLong("lifetime_rows"));
        table.setLifetimeBytes(srcDataRow.getLong("lifetime_bytes"));
        table.setComment(srcDataRow.getString("comment"));
        table.setHasOwnData(srcDataRow.getInteger("has_own_data"));

        // Only for VersionedCollapsingMergeTree and ReplacingMergeTree, the engine's own
        // parameters are recorded as engine key fields and removed from the sorting key unless
        // they are also primary-key fields. Example: engine_full 'ReplacingMergeTree(ver) PRIMARY
        // KEY id ORDER BY (id, ver)', primary_key 'id', sorting_key 'id, ver': the engine
        // parameters are {ver}, the filter is {ver}, and the stored sorting key keeps only id.
        // Tables with any other engine keep sorting_key as read.
        String sortKeys = table.getSortingKey();
        switch (table.getEngine()) {
            case VersionedCollapsingMergeTree:
            case ReplacingMergeTree:
                //从sorting_key中移除引擎参数中不属于主键的字段
                if (StringUtils.isNotBlank(sortKeys)) {
                    // Primary-key parts are trimmed, so 'id, ver' matches the trimmed engine
                    // parameters and sort keys compared below.
                    LinkedHashSet<String> pkFields = new LinkedHashSet<>(10);
                    String parseStrBuf;
                    if (StringUtils.isNotBlank(parseStrBuf = table.getPrimaryKey())) {
                        String[] parseSegments = parseStrBuf.split(",");
                        for (String k : parseSegments) {
                            pkFields.add(k.trim());
                        }
                    }

                    String srcddl = table.getEngineFull();
                    // The indexOf and replace calls are case-sensitive on the engine code. Text
                    // before the engine name, and the name itself, are dropped so the parameter
                    // list comes first, e.g. '(ver) PRIMARY KEY ...'.
                    srcddl = srcddl.substring(srcddl.indexOf(table.getEngine().getCode()), srcddl.length())
                            .replace(table.getEngine().getCode(), "").trim();
                    // The parameter list is the text between the first '(' and the next ')' after
                    // it.
                    int idx = srcddl.indexOf("(") + 1;
                    parseStrBuf = srcddl.substring(idx, srcddl.indexOf(")", idx + 1));
                    String[] parseSegments = parseStrBuf.split(",");
                    // filter holds the engine parameters that are not primary-key fields; only
                    // these are removed from the sort key.
                    LinkedHashSet<String> filter = new LinkedHashSet<>(parseSegments.length);
                    LinkedHashSet<String> enginKeyFields = new LinkedHashSet<>(parseSegments.length);
                    for (String k : parseSegments) {
                        enginKeyFields.add(parseStrBuf = k.trim());
                        if (!pkFields.contains(parseStrBuf)) {
                            filter.add(parseStrBuf);
                        }
                    }
                    // A LinkedHashSet keeps the parameters in declaration order and drops
                    // duplicates.
                    table.setEnginKeyFields(enginKeyFields);//ENGIN参数中的字段

                    // Sort keys are trimmed and kept in their original order. Only entries found
                    // in filter are left out.
                    String[] sortKeyBuf = sortKeys.split(",");
                    List<String> sortKeyList = new ArrayList<>(sortKeyBuf.length);
                    for (String k : sortKeyBuf) {
                        if (!filter.contains(k.trim())) {
                            sortKeyList.add(k.trim());
                        }
                    }
                    sortKeys = StringUtils.collectionToString(sortKeyList);
                    table.setSortingKey(sortKeys);
                }
                break;
        }
        return table;
    }

    /**
     * Maps one system.columns row. The sequence number is taken from the row's position column.
     */
    protected static ClickHouseTableColumnMetaInfo _fetchTableColumnMetaInfo(int seqNo, String tableName,
                                                                             IQueryResultDataRow srcDataRow) {
        ClickHouseTableColumnMetaInfo column = new ClickHouseTableColumnMetaInfo();
        column.setSeqNo(srcDataRow.getInteger("position"));
        column.setNumber(srcDataRow.getString("name"));
        column.setName(srcDataRow.getString("name"));
        // The raw type text is parsed into the enum here and reused below to derive nullability
        // and the length string.
        column.setType(ClickhouseDataTypeEnum.parse(srcDataRow.getString("type")));
        column.setDefaultKind(srcDataRow.getString("default_kind"));
        String lengthStr = srcDataRow.getString("type");
        // A Nullable(...) wrapper is detected case-insensitively. When found, the column is marked
        // nullable and lengthStr is narrowed to the wrapped part ending before the last ')'.
        // Otherwise the column is marked not nullable.
        if (lengthStr != null && lengthStr.toLowerCase(Locale.ROOT).startsWith("nullable(")) {
            lengthStr = lengthStr.substring(lengthStr.indexOf("nullable(") + 10, lengthStr.lastIndexOf(')'));
            column.setNullable(Boolean.TRUE);
        } else {
            column.setNullable(Boolean.FALSE);
        }
        // Only Decimal columns get special handling. Their length string is the type text with the
        // enum's DDL type keyword and all parentheses removed, so precision and scale remain as a
        // comma list.
        switch (column.getType()) {
            case Decimal:
                if (lengthStr != null) {
                    column.setLengthStr(lengthStr.replace(ClickhouseDataTypeEnum.Decimal.ddlDataTypeStr, "")
                            .replace("(", "")
                            .replace(")", ""));
                }
                String defaultExpr = srcDataRow.getString("default_expression");
                // A blank Decimal default becomes "0". The value passes through a BigDecimal and
                // is written with toPlainString, so it never uses exponent notation.
                column.setDefaultValue(ObjectConverterFactory.getBigDecimal(StringUtils.isBlank(defaultExpr) ? "0" : defaultExpr).toPlainString());
                break;
            default:
                column.setDefaultValue(srcDataRow.getString("default_expression"));
        }

        column.setDataCompressedBytes(srcDataRow.getLong("data_compressed_bytes"));
        column.setDataUncompressedBytes(srcDataRow.getLong("data_uncompressed_bytes"));
        column.setMarksBytes(srcDataRow.getLong("marks_bytes"));
        column.setDescription(srcDataRow.getString("comment"));
        column.setIsInPartitionKey(srcDataRow.getInteger("is_in_partition_key"));
        column.setIsInSortingKey(srcDataRow.getInteger("is_in_sorting_key"));
        column.setIsInPrimaryKey(srcDataRow.getInteger("is_in_primary_key"));
        column.setIsInSamplingKey(srcDataRow.getInteger("is_in_sampling_key"));
        column.setCompressionCodec(srcDataRow.getString("compression_codec"));
        column.setCharacter_octet_length(srcDataRow.getLong("character_octet_length"));
        column.setNumeric_precision(srcDataRow.getLong("numeric_precision"));
        column.setNumeric_precision_radix(srcDataRow.getLong("numeric_precision_radix"));
        column.setNumeric_scale(srcDataRow.getLong("numeric_scale"));
        column.setDatetime_precision(srcDataRow.getLong("datetime_precision"));
        return column;
    }

    @Override
    public ClickHouseTableMetaInfo getTableMetaInfo(DBRoute dbRoute, String tableName, boolean withColumnInfo) {
        if (tableName == null) {
            return null;
        }

        final QueryResultHandler<ClickHouseTableMetaInfo> resultHandler = new QueryResultHandler<ClickHouseTableMetaInfo>() {
            private ClickHouseTableMetaInfo result = null;

            @Override
            public void processRow(int rowIndex, IQueryResultDataRow processRow) {
                this.result = _fetchTableMetaInfo(processRow);
            }

            @Override
            public ClickHouseTableMetaInfo getResult() {
                return result;
            }
        };

        final ClickHouseTableMetaInfo result = _doQuery(dbRoute, "getTableMetaInfo", Query_CK_TableMeta,
                new String[] {tableName}, resultHandler);
        if (result == null) {
            return null;
        }
        if (withColumnInfo) {
            result.addFields(getTableColumnMetaInfo(dbRoute, tableName));
        }
        return result;
    }

    @Override
    public List<ClickHouseTableColumnMetaInfo> getTableColumnMetaInfo(DBRoute dbRoute, String tableName) {
        final QueryResultHandler<List<ClickHouseTableColumnMetaInfo>> resultHandler = new QueryResultHandler<List<ClickHouseTableColumnMetaInfo>>() {
            private List<ClickHouseTableColumnMetaInfo> result = new LinkedList<>();

            @Override
            public void processRow(int rowIndex, IQueryResultDataRow processRow) {
                result.add(_fetchTableColumnMetaInfo(rowIndex, tableName, processRow));
            }

            @Override
            public List<ClickHouseTableColumnMetaInfo> getResult() {
                return result;
            }
        };

        return _doQuery(dbRoute, "getTableColumnMetaInfo", Query_CK_TableColumnInfo,
                new String[] {tableName}, resultHandler);
    }

    @Override
    public List<String> getTableColumnNames(@NotNull DBRoute dbRoute, @NotNull String tableName,
                                            List<String> skipNames) {
        StringBuilder sql = new StringBuilder("/*dialect*/ ");
        sql.append(Query_CK_TableColumnName);

        final QueryResultHandler<List<String>> resultHandler = new QueryResultHandler<List<String>>() {
            private final List<String> result = new LinkedList<>();
            private final Set<String> excludeNames = (skipNames != null) ? new HashSet<>(skipNames) : Collections.emptySet();

            @Override
            public void processRow(int rowIndex, IQueryResultDataRow processRow) {
                // Reads the name by index 0 because the query selects a single column.
                String name = processRow.getString(0);
                if (!excludeNames.contains(name)) {
                    result.add(name);
                }
            }

            @Override
            public List<String> getResult() {
                return result;
            }
        };

        return _doQuery(dbRoute, "getTableMetaInfo", Query_CK_TableColumnName,
                new String[] {tableName.toLowerCase(Locale.ROOT)}, resultHandler);
    }

    @Override
    public boolean isTableExist(DBRoute dbRoute, String tableName, String databaseName) {
        String sql = String.format("%s SELECT count(1) FROM system.tables WHERE name = '%s' AND database = '%s'",
                "/*dialect*/ ", escapeStringLiteral(tableName), escapeStringLiteral(databaseName));
        return FahBaseDaoImpl.getTableRowCnt(dbRoute, sql, null) > 0;
    }

    @Override
    public boolean renameTable(DBRoute dbRoute, String tableName, String newTableName,
                               String cluster) {
        if (tableName == null) {
            return Boolean.FALSE;
        }
        return FahDB.executeDialectStatement(dbRoute, "RENAME TABLE " + cleanInvalidString(tableName) + " to "
                + cleanInvalidString(newTableName) + getClusterSegment(cluster));
    }

    @Override
    public boolean exchangeTable(DBRoute dbRoute, String tableName, String newTableName,
                                 String cluster) throws SQLException {
        if (tableName == null) {
            return Boolean.FALSE;
        }
        return FahDB.executeDialectStatement(dbRoute, "EXCHANGE TABLES " + cleanInvalidString(tableName)
                + " and " + cleanInvalidString(newTableName) + getClusterSegment(cluster));
    }

    @Override
    public String createTable(DBRoute dbRoute, @NotNull ClickHouseTableMetaInfo tableMetaInfo,
                              String cluster, Function<DDLTableFieldInfo, Boolean> needAddSortKeyFunc) {
        String createTableDDL = ckDDLBuilder.updateExistingScript(tableMetaInfo, cluster, needAddSortKeyFunc);
        if (StringUtils.isBlank(createTableDDL)) {
            throw new KDBizException(String.format("Build Clickhouse Create Table DDL Failed! TableMetaInfo=%s", tableMetaInfo));
        }
        if (tableMetaInfo.isOutputDropBeforeCreateTable()) {
            if (!dropTable(dbRoute, tableMetaInfo.getNumber(), cluster)) {
                throw new RuntimeException(String.format("Delete Clickhouse Table:%s on %s Failed!",
                        tableMetaInfo.getNumber(), dbRoute == null ? "" : dbRoute.getRouteKey()));
            }
        }
        return FahDB.executeDialectStatement(dbRoute, createTableDDL) ? createTableDDL : null;
    }

    @Override
    public String buildCreateTableDDL(@NotNull ClickHouseTableMetaInfo tableMetaInfo, String cluster,
                                      Function<DDLTableFieldInfo, Boolean> needAddSortKeyFunc) {
        return ckDDLBuilder.updateExistingScript(tableMetaInfo, cluster, needAddSortKeyFunc);
    }

    @Override
    public List<PairTuple<String, Object>> createOrUpdateTable(DBRoute dbRoute,
                                                               @NotNull ClickHouseTableMetaInfo tableMetaInfo,
                                                               @NotNull Function<DDLTableFieldInfo, Boolean> needAddSortKeyFunc,
                                                               String cluster, boolean isTempTable) {
        final List<PairTuple<String, Object>> error = tableMetaInfo.isValidConfig();
        if (!error.isEmpty()) {
            return error;
        }
        String tableName = tableMetaInfo.getNumber();
        ClickHouseTableMetaInfo existingTableMeta = this.getTableMetaInfo(dbRoute, tableName, true);
        // The DDL runs inside a TX.notSupported scope, which the try-with-resources closes even if
        // a step throws.
        try (TXHandle h = TX.notSupported()) {
            if (null == existingTableMeta) {
                createTable(dbRoute, tableMetaInfo, cluster, isTempTable);
            } else {
                List<DDLTableFieldInfo> newFields = tableMetaInfo.compareAndGetNewFields(existingTableMeta);
                if (!newFields.isEmpty()) {
                    final String existingSortKeys = existingTableMeta.getSortingKey();
                    boolean addResult = addSortKeyTableColumn(dbRoute, tableName, newFields,
                            existingSortKeys, cluster, needAddSortKeyFunc);
                    if (!addResult) {
                        error.add(new PairTuple(String.format("Update Table: %s Fields Failed!", tableName), newFields));
                    }
                }
            }
        }
        return error;
    }

    @Override
    public boolean addTableColumn(DBRoute dbRoute, String tableName, DDLTableFieldInfo fieldInfo, String cluster) {
        String ddl = ckDDLBuilder.buildFieldDDL(fieldInfo, true, false, false);
        ddl = String.format(Add_Table_Column, tableName, getClusterSegment(cluster), ddl);
        FahDB.executeDialectStatement(dbRoute, ddl);
        return Boolean.TRUE;
    }

    @Override
    public boolean addTableColumns(DBRoute dbRoute, String tableName, Collection<DDLTableFieldInfo> fieldInfos, String cluster) {
        if (fieldInfos.isEmpty()) {
            return Boolean.FALSE;
        }
        StringBuilder ddl = new StringBuilder();
        ddl.append("alter table ").append(tableName).append(getClusterSegment(cluster)).append(' ');
        boolean first = Boolean.TRUE;
        for (DDLTableFieldInfo fieldInfo : fieldInfos) {
            if (fieldInfo == null) {
                continue;
            }
            if (first) {
                first = Boolean.FALSE;
            } else {
                ddl.append(", ");
            }
            ddl.append("add column ").append(ckDDLBuilder.buildFieldDDL(fieldInfo, true, false, false));
        }
        FahDB.executeDialectStatement(dbRoute, ddl.toString());
        return Boolean.TRUE;
    }

    @Override
    public boolean addSortKeyTableColumn(DBRoute dbRoute, String tableName,
                                         Collection<DDLTableFieldInfo> fieldInfos,
                                         String existingOrderKeys, String cluster,
                                         Function<DDLTableFieldInfo, Boolean> needAddSortKeyFunc) {
        final String ddl = build_addSortKey_ddl(tableName, fieldInfos, existingOrderKeys, cluster, needAddSortKeyFunc);
        if (ddl == null) {
            return Boolean.FALSE;
        }
        return FahDB.executeDialectStatement(dbRoute, ddl);
    }

    @Override
    public String build_addSortKey_ddl(String tableName,
                                       Collection<DDLTableFieldInfo> fieldInfos,
                                       String existingOrderKeys, String cluster,
                                       Function<DDLTableFieldInfo, Boolean> needAddSortKeyFunc) {
        if (tableName == null || fieldInfos == null || fieldInfos.isEmpty()) {
            return null;
        }
       String afterColumnName = null;
        if (StringUtils.isNotBlank(existingOrderKeys)) {
            // The anchor is the last comma-separated key after ')' is removed and the text
            // trimmed: 'id, ver' gives 'ver'. A single key 'id' gives 'id', because lastIndexOf
            // returns -1 and the substring starts at 0.
            String buf = existingOrderKeys.replace(")", "");
            afterColumnName = buf.substring(buf.lastIndexOf(',') + 1, buf.length()).trim();
        }
        StringBuilder newOrderKey = new StringBuilder();
        StringBuilder sql = new StringBuilder("alter table ");
        sql.append(tableName).append(getClusterSegment(cluster)).append(' ');
        int newSortKeyCnt = 0;
        // A null selector means the statement only adds columns and leaves the ORDER BY unchanged.
        boolean addSort = (needAddSortKeyFunc != null);
        boolean first = Boolean.TRUE;
        for (DDLTableFieldInfo field : fieldInfos) {
            if (first) {
                first = Boolean.FALSE;
            } else {
                sql.append(", ");
            }
            sql.append("ADD COLUMN ").append(ckDDLBuilder.buildFieldDDL(field, false, false, false));
            if (afterColumnName != null) {
                sql.append(" After ").append(afterColumnName);
            }
            // The selector is called once per field. A chosen field's lowercased number also
            // becomes the anchor for the fields after it.
            if (addSort && needAddSortKeyFunc.apply(field).booleanValue()) {
                if (newSortKeyCnt > 0) {
                    newOrderKey.append(", ");
                }
                newOrderKey.append(afterColumnName = field.getNumber().toLowerCase(Locale.ROOT));
                newSortKeyCnt++;
            }
        }
        if (newSortKeyCnt > 0) {
            sql.append(", Modify Order by (");
            if (StringUtils.isNotBlank(existingOrderKeys)) {
                // Existing keys come first, joined by ',' to the new ones, so the current sort
                // order stays a prefix of the new one.
                sql.append(existingOrderKeys).append(',');
            }
            sql.append(newOrderKey).append(')');
        }
        return sql.toString();
    }

    @Override
    public boolean modifyTableComment(IDatabaseDDLHelper.DDLActionTypeEnum actionType, DBRoute dbRoute,
                                      String tableName, String comments, String cluster) {
        String ddl = String.format(Modify_Table_Comment, tableName, getClusterSegment(cluster), actionType.name(),
                escapeStringLiteral(comments));
        FahDB.executeDialectStatement(dbRoute, ddl);
        return Boolean.TRUE;
    }

    /**
     * The column name is inserted as given, and only the comment text is escaped. Returns true
     * once the statement has been issued.
     */
    public boolean modifyColumnComment(DBRoute dbRoute, String tableName, String columnName, String comments, String cluster) {
        String ddl = String.format(Modify_Column_Comment, tableName, getClusterSegment(cluster), columnName,
                escapeStringLiteral(comments));
        FahDB.executeDialectStatement(dbRoute, ddl);
        return Boolean.TRUE;
    }

    @Override
    public boolean dropTable(DBRoute dbRoute, String tableName, String cluster) {
        if (StringUtils.isBlank(tableName)) {
            return Boolean.FALSE;
        }
        tableName = tableName.toLowerCase(Locale.ROOT);
        int retryCnt = 0;
        while (isTableExist(dbRoute, tableName) && retryCnt < 10) {
            FahDB.executeDialectStatement(dbRoute, "Drop Table " + cleanInvalidString(tableName)
                    + getClusterSegment(cluster));
            retryCnt++;
        }
        if (retryCnt >= 10 && isTableExist(dbRoute, tableName)) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public boolean dropTableColumn(DBRoute dbRoute, String tableName, String columnNames, String cluster) {
        String ddl = String.format(Drop_Table_Column, tableName, getClusterSegment(cluster), columnNames.toLowerCase(Locale.ROOT));
        FahDB.executeDialectStatement(dbRoute, ddl);
        return Boolean.TRUE;
    }

    @Override
    public boolean renameTableColumn(DBRoute dbRoute, String tableName, String existingColumnName,
                                     String newColumnName, String cluster) {
        String ddl = String.format(Rename_Table_Column, tableName, getClusterSegment(cluster),
                existingColumnName.toLowerCase(Locale.ROOT), newColumnName.toLowerCase(Locale.ROOT));
        FahDB.executeDialectStatement(dbRoute, ddl);
        return Boolean.TRUE;
    }

    @Override
    public boolean optimizeTable(@NotNull DBRoute dbRoute, @NotNull String tableName, String cluster,
                                 String partitionId, boolean asFinal, boolean deduplicate) {
        if (dbRoute == null || tableName == null) {
            return Boolean.FALSE;
        }
        final StringBuilder builder = new StringBuilder(Optimize_Table);
        builder.append(tableName.toLowerCase(Locale.ROOT)).append(' ');
        builder.append(getClusterSegment(cluster));

        if (StringUtils.isNotBlank(partitionId)) {
            builder.append(" PARTITION ID '").append(escapeStringLiteral(partitionId)).append('\'');
        }

        if (asFinal) {
            builder.append(" FINAL");
        }
        if (deduplicate) {
            builder.append(" DEDUPLICATE");
        }
        return FahDB.executeDialectStatement(dbRoute, builder.toString());
    }

    @Override
    public boolean modifySortKeys(DBRoute dbRoute, String tableName, String newSortKeys, String cluster) {
        String ddl = String.format(Modify_Table_SortKey, tableName, getClusterSegment(cluster),
                newSortKeys.toLowerCase(Locale.ROOT));
        FahDB.executeDialectStatement(dbRoute, ddl);
        return Boolean.TRUE;
    }

    @Override
    public boolean truncateTable(DBRoute dbRoute, String tableName, String cluster) {
        if (StringUtils.isBlank(tableName)) {
            return Boolean.FALSE;
        }
        return FahDB.executeDialectStatement(dbRoute, "TRUNCATE Table " + cleanInvalidString(tableName)
                + getClusterSegment(cluster));
    }

    @Override
    public boolean delete(@NotNull DBRoute dbRoute, @NotNull String tableName, List<Long> pkIds,
                          @NotNull String pkIdField, @NotNull String delFlagField) {
        List<String> columnNames = getTableColumnNames(dbRoute, tableName, Collections.singletonList(delFlagField));
        if (columnNames.isEmpty()) {
            throw new KDBizException(String.format("No Column found in Table  %s", tableName));
        }
        return delete_loop(dbRoute, tableName, columnNames, pkIds, pkIdField, delFlagField);
    }

    @Override
    public boolean delete_loop(@NotNull DBRoute dbRoute, @NotNull String tableName,
                               @NotNull List<String> columnNames, List<Long> pkIds,
                               @NotNull String pkIdField, @NotNull String delFlagField) {
        if (dbRoute == null || tableName == null || pkIds == null || pkIds.isEmpty() || columnNames.isEmpty()) {
            return Boolean.FALSE;
        }
        tableName = tableName.toLowerCase(Locale.ROOT);
        pkIdField = pkIdField.toLowerCase(Locale.ROOT);
        delFlagField = delFlagField.toLowerCase(Locale.ROOT);
        //delete 属于Mutation，是异步操作，改为插入删除标记记录（删除标记置为1），其他字段保持不变
        String selectFields = StringUtils.collectionToString(columnNames);
        StringBuilder insertSql = new StringBuilder("/*dialect*/ ");
        insertSql.append("insert into ").append(tableName)
                .append('(').append(selectFields).append(',').append(delFlagField).append(')')
                .append("Select ").append(selectFields).append(", '1' from ").append(tableName)
                .append(" where ").append(delFlagField).append("='0' and ").append(pkIdField)
                .append(" in ").append(FahQFilterBuilder.buildSQLParamHolder(pkIds.size()));

        return FahDB.executeDialectStatement(dbRoute, insertSql.toString(), pkIds.toArray());
    }

    @Override
    public String getSelect_Join_Hint() {
        return " SETTINGS join_algorithm = 'partial_merge', max_rows_in_set_to_optimize_join=200000";
    }

    /**
     * Removes every ';', '$' and '&' from a name. Used on table names in the rename, exchange,
     * drop and truncate statements.
     */
    protected String cleanInvalidString(String sourceStr) {
        return sourceStr.replace(";", "").replace("$", "").replace("&", "");
    }

    //转义单引号字符串常量中的反斜杠和单引号
    protected String escapeStringLiteral(String sourceStr) {
        // Backslashes are escaped first, so the backslashes added before quotes are not doubled:
        // it's\x becomes it\'s\\x. Null stays null.
        return sourceStr == null ? null : sourceStr.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * A blank cluster gives an empty string. Otherwise the result is " ON CLUSTER name" with a
     * leading space.
     */
    protected String getClusterSegment(String cluster) {
        return StringUtils.isBlank(cluster) ? "" : String.format(Cluster_Segment, cluster);
    }
}
