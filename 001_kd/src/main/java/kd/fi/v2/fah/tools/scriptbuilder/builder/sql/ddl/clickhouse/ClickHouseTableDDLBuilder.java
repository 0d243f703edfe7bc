/*
 * Builds ClickHouse CREATE TABLE scripts from table metadata by filling one shared format template
 * with a column list, an engine, and optional partition, primary-key and ORDER BY clauses.
 * buildScript renders a config as it stands and may put a DROP in front. updateExistingScript
 * first rebuilds the sort key from primary-key columns, existing sort-key columns and fields
 * picked by a caller predicate, then renders through buildFinalScript. Both paths call
 * buildFieldDDLString, which lowercases each field's number on the config itself, so configs are
 * changed by rendering.
 */
package kd.fi.v2.fah.tools.scriptbuilder.builder.sql.ddl.clickhouse;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.drivers.clickhouse.ClickHouseTableMetaInfo;
import kd.fi.v2.fah.drivers.connection.DatabaseTypeEnum;
import kd.fi.v2.fah.tools.enums.db.SQLDataTypeEnums;
import kd.fi.v2.fah.tools.models.table.DDLTableFieldInfo;
import kd.fi.v2.fah.tools.scriptbuilder.builder.common.AbstractTableDDLBuilder;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * clickhouse建表脚本构建器
 */

public class ClickHouseTableDDLBuilder extends AbstractTableDDLBuilder<ClickHouseTableMetaInfo> {

    /**
     * Eagerly created shared instance handed out by getInstance.
     */
    private static final ClickHouseTableDDLBuilder instance = new ClickHouseTableDDLBuilder();

    public static ClickHouseTableDDLBuilder getInstance() {
        return instance;
    }

    /**
     * Slots in order: table name, column list, engine, then the partition, primary-key and ORDER
     * BY fragments, then the table comment. Each fragment carries its own leading newline or is
     * empty, so unset clauses leave no blank lines.
     */
    protected static final String Table_Template = "CREATE TABLE %s (\n%s\n)\n Engine=%s%s%s%s\n COMMENT '%s'";

    @Override
    public DatabaseTypeEnum getDDLDBType() {
        return DatabaseTypeEnum.ClickHouse;
    }

    @Override
    public String getTableTemplate() {
        return Table_Template;
    }

    /**
     * 提供接口更新clickhouse已存在脚本, 适当调整排序(ORDER BY(字段1, 字段2...))语法以满足所有字段查询性能需求
     *
     * @param config               表配置信息
     * @param needAddSortKeyFunc   外部判断该字段是否需要加入排序索引的检验接口, 判断为true的字段将被加入排序索引的fields中;
     *                             入参为需要校验字段, 出参为是否需要加入排序索引
     */
    public String updateExistingScript(ClickHouseTableMetaInfo config,
                                String cluster,
                                @NotNull Function<DDLTableFieldInfo, Boolean> needAddSortKeyFunc) {
        // Runs first; besides building the column text it lowercases every field number in the
        // config.
        String fieldDDLBuf = buildFieldDDLString(config);
        Set<String> primaryKeyKeys = parseTableKeys(config.getPrimaryKey());
        // Insertion order is kept, so configured sort columns stay first and columns chosen below
        // are appended after them.
        Set<String> sortKeyFields = new LinkedHashSet<>(parseTableKeys(config.getSortingKey()));
        for(DDLTableFieldInfo field : config.getFields()){
            if(field == null){
                continue;
            }
            String fieldNumBuf = field.getNumber().toLowerCase(Locale.ROOT);
            if(sortKeyFields.contains(fieldNumBuf)){
                continue;
            }
            // The predicate is only asked about fields not already in the sort key, and it must
            // return non-null because the Boolean is unboxed.
            if(needAddSortKeyFunc.apply(field)){
                sortKeyFields.add(fieldNumBuf);
            }
        }
        // Primary-key columns lead the new key and the set drops repeats. Example: primary key
        // "id", sorting key "id, date", predicate picks org, giving id, date, org.
        Set<String> newSortKeys = new LinkedHashSet<>(primaryKeyKeys.size() + sortKeyFields.size());
        newSortKeys.addAll(primaryKeyKeys);
        newSortKeys.addAll(sortKeyFields);

        // The merged key is written back into the config, and the call below reads it from there.
        config.setSortingKey(StringUtils.collectionToString(newSortKeys));
        // Unlike buildScript, the engine must be set here. Any engine key fields are appended in
        // parentheses after the engine code.
        String enginStr = config.getEngine().getCode();
        if(config.getEnginKeyFields() != null && !config.getEnginKeyFields().isEmpty()){
            enginStr += '(' + StringUtils.collectionToString(config.getEnginKeyFields()) + ')';
        }
        // The config name is only used for the header line; the number becomes the table name, and
        // no DROP is emitted.
        return buildFinalScript(config.getName(),
                config.getNumber(),
                enginStr,
                fieldDDLBuf,
                config.getPartitionKey(),
                config.getPrimaryKey(),
                config.getSortingKey(),
                config.getDescription(),
                Boolean.FALSE);
    }

    @Override
    public String buildScript(ClickHouseTableMetaInfo config, String templateScript) {
        // A null config yields null rather than a script.
        if (config == null) {
            return null;
        }

        String fieldDDLBuf = buildFieldDDLString(config);
        String pkDDLBuf = config.getPrimaryKey();
        String orderbyDDLBuf = config.getSortingKey();
        String partionDDLBuf = config.getPartitionKey();
        // A null partition key stays null and is swapped for an empty string when formatting.
        if(StringUtils.isNotBlank(partionDDLBuf)){
            partionDDLBuf = "\n PARTITION BY " + partionDDLBuf;
        }
        if(!StringUtils.isBlank(orderbyDDLBuf)) {
            if (!StringUtils.isBlank(pkDDLBuf)) {
                orderbyDDLBuf = "\n ORDER BY(" + pkDDLBuf + ",\n" + orderbyDDLBuf + ")";
            } else {
                orderbyDDLBuf = "\n ORDER BY(" + orderbyDDLBuf + ")";
            }
        }
        if (!StringUtils.isBlank(pkDDLBuf)) {
            pkDDLBuf = "\n PRIMARY KEY(" + pkDDLBuf + ")";
        }

        //未配置引擎时, 从表编码("表名--engine=...")中解析表名和引擎
        String tableName, engineType;
        // The table name is the part before "--", lowercased. The engine text comes from the part
        // after it, or from the whole number if there is no "--", starting two characters past the
        // end of "engine=".
        if(config.getEngine() == null){
            String[] tableNumber_prop = config.getNumber().split("--");
            tableName = tableNumber_prop[0].toLowerCase(Locale.ROOT);
            engineType = tableNumber_prop.length > 1 ? tableNumber_prop[1] : tableNumber_prop[0];
            engineType = engineType.substring(engineType.indexOf("engine=") + "engine=".length() + 2, engineType.length());
        }else {
            // With a configured engine, the number is used unchanged and engine key fields are not
            // appended.
            tableName = config.getNumber();
            engineType = config.getEngine().getCode();
        }


        StringBuilder result = new StringBuilder();
        // The DROP statement sits on its own line directly before the CREATE.
        if(config.isOutputDropBeforeCreateTable()){
            result.append(buildDropTableDDL(config.getNumber())).append('\n');
        }
        result.append(String.format(Table_Template,
                tableName,
                fieldDDLBuf,
                engineType,
                partionDDLBuf == null ? "" : partionDDLBuf,
                pkDDLBuf == null ? "" : pkDDLBuf,
                orderbyDDLBuf == null ? "" : orderbyDDLBuf,
                config.getDescription()));
        return result.toString();
    }


    /**
     * Only the header uses tableName. Unlike buildScript, the ORDER BY here holds just sortKeyDDL,
     * so callers must already have put the primary-key columns into it, as updateExistingScript
     * does.
     */
    protected String buildFinalScript(String tableName,
                                      @NotNull String tableNumber,
                                      @NotNull String engineType,
                                      @NotNull String fieldDDL,
                                      String partitionDDL,
                                      String pkDDL,
                                      String sortKeyDDL,
                                      String description,
                                      boolean outputDrop){
        if(StringUtils.isNotBlank(partitionDDL)){
            partitionDDL = "\n PARTITION BY " + partitionDDL;
        }
        if(StringUtils.isNotBlank(pkDDL)){
            // Primary and sort keys are lowercased to match the lowercased column names.
            pkDDL = "\n PRIMARY KEY(" + pkDDL.toLowerCase(Locale.ROOT) + ")";
        }
        if(StringUtils.isNotBlank(sortKeyDDL)){
            sortKeyDDL = "\n ORDER BY(" + sortKeyDDL.toLowerCase(Locale.ROOT) + ")";
        }
        // Lowercased once so the header, the DROP and the CREATE all name the table the same way.
        tableNumber = tableNumber.toLowerCase(Locale.ROOT);
        StringBuilder result = new StringBuilder(String.format("\n--------------- %s: %s ---------------\n",
                tableName,
                tableNumber));
        if(outputDrop){
            result.append(buildDropTableDDL(tableNumber)).append('\n');
        }
        result.append(String.format(Table_Template,
                tableNumber,
                fieldDDL,
                engineType,
                partitionDDL,
                pkDDL,
                sortKeyDDL,
                description == null ? "" : description));
        return result.toString();
    }

    /**
     * Fields are joined with ",\n" and each is indented by a tab. Fields whose DDL comes back
     * empty are skipped without leaving a stray separator.
     */
    protected String buildFieldDDLString(ClickHouseTableMetaInfo config){
        boolean first = true;
        StringBuilder fieldDDLBuf = new StringBuilder();
        for(DDLTableFieldInfo field : config.getFields()){
            field.setNumber(field.getNumber().toLowerCase(Locale.ROOT));
            String buf;
            // Uses the one-argument buildFieldDDL overload inherited from the superclass.
            if(StringUtils.isEmpty(buf = buildFieldDDL(field))){
                continue;
            }
            if(first){
                first = false;
            }else {
                fieldDDLBuf.append(",\n");
            }
            fieldDDLBuf.append('\t').append(buf);
        }
        return fieldDDLBuf.toString();
    }

    @Override
    public String buildFieldDDL(DDLTableFieldInfo field, boolean withDefaultValue, boolean withNullable, boolean withComment) {
        StringBuilder buf = new StringBuilder();
        String lengthStr = field.getLengthStr();
        // A length wrapped in nullable(...) has the wrapper cut away before type mapping, keeping
        // text up to the last closing parenthesis.
        if(lengthStr != null && lengthStr.toLowerCase(Locale.ROOT).startsWith("nullable(")){
            lengthStr = lengthStr.substring(lengthStr.indexOf("nullable(") + 10, lengthStr.lastIndexOf(')'));
        }
        buf.append(field.getNumber().toLowerCase(Locale.ROOT))
                .append(' ')
                .append(buildDDLDataType(field.getDataTypeStr(), lengthStr));
        if(withDefaultValue){
            if(StringUtils.isNotEmpty(field.getDefaultValue())){
                String defaultValStr = field.getDefaultValue();
                buf.append(' ').append("DEFAULT ");
                SQLDataTypeEnums dataType;
                // The default value is formatted by type category. Number, decimal and datetime
                // defaults are written verbatim. For strings, double quotes are removed, and the
                // result is wrapped in single quotes unless it already contains one, so "abc"
                // becomes 'abc'.
                if((dataType = getDataType(field.getDataTypeStr())) != null){
                    switch (dataType){
                        case SQL_Number_Type:
                        case SQL_Decimal_Type:
                        case SQL_Datetime_Type:
                            buf.append(defaultValStr);
                            break;
                        case SQL_String_Type: {
                            String val = defaultValStr.replace("\"", "");
                            if (!val.contains("'")) {
                                buf.append("'").append(val).append("'");
                            } else {
                                buf.append(val);
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            }
        }
        if(withNullable){
            // Emits an explicit NULL or NOT NULL from the field's flag.
            buf.append(' ').append(field.isNullable() ? "NULL" : "NOT NULL");
        }
        if(withComment){
            buf.append(" COMMENT '").append(field.getDescription()).append('\'');
        }
        return buf.toString();
    }

    /**
     * 构造ddl字段类型
     */
    @Override
    public String buildDDLDataType(String dataType, String length){
        // An empty type gives null. Type names match case-insensitively, and unknown names are
        // returned unchanged.
        if(StringUtils.isEmpty(dataType)){
            return null;
        }
        if(length != null){
            // Parentheses are stripped so a length of "(18,2)" becomes "18,2" and renders as
            // "Decimal(18,2)".
            length = length.replace("(", "").replace(")", "");
        }
        switch (dataType.toLowerCase(Locale.ROOT)){
            case "long":
            case "bigint":
            case "int8":
                return "UInt64";
            case "smallint":
                return "UInt16";
            case "ubyte":
                return "UInt8";
            case "byte":
                return "Int8";
            case "integer":
            case "int":
            case "int4":
                return "UInt32";
            case "decimal":
            case "numeric":
            case "real":
            case "double":
                return String.format("Decimal(%s)", length);
            case "char":
            case "bpchar":
                return "LowCardinality(String)";
            case "character":
            case "varchar":
            case "nvarchar":
            case "character varying":
                // If the length does not convert to an integer, plain String is used. Lengths up
                // to 5 give LowCardinality(String), and "(50)" becomes 50, giving "String(50)".
                Integer valLength = ObjectConverterFactory.getInteger(length);
                if(valLength == null){
                    return "String";
                }
                if(valLength <= 5){
                    return "LowCardinality(String)";
                }
                return String.format("String(%s)", valLength);
            case "datetime":
                return "Datetime";
            default:
                return dataType;
        }
    }

    /**
     * IF EXISTS keeps the statement valid when the table is absent.
     */
    public String buildDropTableDDL(String tableName){
        return String.format("DROP TABLE IF EXISTS %s;", tableName);
    }

    /**
     * Splits on commas, trims each key and drops repeats while keeping first-seen order, so " id ,
     * date ,id" gives id, date. A blank source gives an empty immutable set.
     */
    protected Set<String> parseTableKeys(String source){
        if(StringUtils.isBlank(source)){
            return Collections.emptySet();
        }
        List<String> fields = StringUtils.fastSplit(source, ',');
        Set<String> result = new LinkedHashSet<>(fields.size());
        fields.forEach(key -> result.add(key.trim()));
        return result;
    }
}
