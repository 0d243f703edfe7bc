/*
 * Builds SQL text step by step for querying the tables behind a DTO collection, through a fluent
 * chain of calls that each append to one SqlBuilder held by the instance and return that same
 * instance. Constructors can start the text with the select-from statement that the DTO itself
 * produces. Later calls add select lists, joins, where/and/or conditions, group by and order by in
 * exactly the order they are made, with no reordering or check of clause order. Every condition
 * method ends in the five-argument _append, which turns an operator and value into a null test, a
 * ? placeholder with a parameter, an in-list or a parenthesised sub-query. Field names come either
 * as strings or from IFahDBFieldEnum through getDbfieldNumber.
 */
package kd.fi.v2.fah.sqlbuilder.dtoquery;

import java.util.function.Function;

import kd.bos.db.SqlBuilder;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.StringUtils;

public class DTOQueryFilterBuilder {
    /**
     * Separator written between list items in _appends, and before each extra table in andTable or
     * extra column in andField.
     */
    public final static String Sql_Delimiter = ",";

    /**
     * DTO whose buildSelectFromSql supplied the opening text when initSelectFrom was set; it is
     * kept for getSrcDTO, and setSrcDTO replaces it without touching SQL already built.
     */
    protected AbstractBaseDTOCollection srcDTO;
    /**
     * Single accumulator shared by every append method; nothing clears it, so each call only adds
     * to the end and one instance builds one statement.
     */
    protected SqlBuilder sqlBuilder = new SqlBuilder();
    /**
     * 默认 构造函数
     */
    public DTOQueryFilterBuilder() {
    }
    /**
     * 根据给定的数据对象 (srcDTO) 构造 SQL Builder
     *
     * @param srcDTO
     *      原始数据对象
     */
    public DTOQueryFilterBuilder(AbstractBaseDTOCollection srcDTO) {
        // Boolean.TRUE unboxes to the (srcDTO, boolean) overload, so this form always writes the
        // DTO's select-from text, with a null table alias.
        this(srcDTO, Boolean.TRUE);
    }
    /**
     * 根据给定的数据对象 (srcDTO) 构造 SQL Builder
     *
     * @param initSelectFrom
     *      是否 生成 select xxx from tbName 字符串
     */
    public DTOQueryFilterBuilder(AbstractBaseDTOCollection srcDTO, boolean initSelectFrom, String tableAlias) {
        this();
        this.srcDTO = srcDTO;
        // When false the builder starts empty and the caller must write the select and from parts
        // itself.
        if (initSelectFrom) {
            initSelectFields(srcDTO, tableAlias);
        }
    }
    /**
     * 根据给定的数据对象 (srcDTO) 构造 SQL Builder
     *
     * @param initSelectFrom
     *      是否 生成 select xxx from tbName 字符串
     */
    public DTOQueryFilterBuilder(AbstractBaseDTOCollection srcDTO, boolean initSelectFrom, String tableAlias, boolean includeTableName) {
        this();
        this.srcDTO = srcDTO;
        if (initSelectFrom) {
            // Here the caller chooses whether the DTO output includes the table name; the
            // three-argument form fixes it to false.
            initSelectFields(srcDTO, tableAlias, includeTableName);
        }
    }
    /**
     * 根据给定的数据对象 (srcDTO) 构造 SQL Builder
     *
     * @param initSelectFrom
     *      是否 生成 select xxx from tbName 字符串
     */
    public DTOQueryFilterBuilder(AbstractBaseDTOCollection srcDTO, boolean initSelectFrom) {
        this(srcDTO, initSelectFrom, null);
    }
    /**
     * 根据给定的数据对象类型， 构造 SQL Builder
     *
     * @param initSelectFrom
     *      是否 生成 select xxx from tbName 字符串
     */
    public <T extends AbstractBaseDTOCollection> DTOQueryFilterBuilder(Class<T> srcDTOClassType, boolean initSelectFrom, String tableAlias) {
        // createDTONewInstance runs before delegating, so a DTO is built by reflection just to
        // hold srcDTO and produce the select text; a null class gives a null srcDTO.
        this(createDTONewInstance(srcDTOClassType), initSelectFrom, tableAlias);
    }
    /**
     * 根据给定的数据对象类型， 构造 SQL Builder
     *
     * @param initSelectFrom
     *      是否 生成 select xxx from tbName 字符串
     */
    public <T extends AbstractBaseDTOCollection> DTOQueryFilterBuilder(Class<T> srcDTOClassType, boolean initSelectFrom, String tableAlias, boolean includeTableName) {
        this(createDTONewInstance(srcDTOClassType), initSelectFrom, tableAlias, includeTableName);
    }
    /**
     * 根据给定的数据对象类型， 构造 SQL Builder
     *
     * @param initSelectFrom
     *      是否 生成 select xxx from tbName 字符串
     */
    public <T extends AbstractBaseDTOCollection> DTOQueryFilterBuilder(Class<T> srcDTOClassType, boolean initSelectFrom) {
        this(srcDTOClassType, initSelectFrom, null);
    }

    @Override
    public String toString() {
        // Returns the SqlBuilder's own string form, so the result depends on how SqlBuilder
        // renders its segments and parameters.
        return sqlBuilder.toString();
    }

    /**
     * Needs a public no-argument constructor on the class; any exception from reflection or from
     * that constructor is rethrown as KDBizException with code FAH.createDTONewInstance and the
     * cause's message. A null class returns null instead of throwing.
     */
    public static <T extends AbstractBaseDTOCollection> T createDTONewInstance(Class<T> srcDTOClassType) {
        if (srcDTOClassType == null) return null;
        try {
            return srcDTOClassType.newInstance();
        } catch (Exception ex) {
            throw new KDBizException(ex, new ErrorCode("FAH.createDTONewInstance", ex.getLocalizedMessage()));
        }
    }

    protected void initSelectFields(AbstractBaseDTOCollection srcDTO, String tableAlias) {
        // Table-name inclusion defaults to false on this path.
        initSelectFields(srcDTO, tableAlias, Boolean.FALSE);
    }

    protected void initSelectFields(AbstractBaseDTOCollection srcDTO, String tableAlias, boolean includeTableName) {
        // The DTO builds its own select-from statement; only its SqlBuilder is taken and appended
        // to this instance's accumulator.
        append(srcDTO.buildSelectFromSql(includeTableName, tableAlias).getSqlBuilder());
    }

    public DTOQueryFilterBuilder select(String... fieldNames) {
        // With no names only the bare keyword is written, leaving the column list to later calls
        // such as field and andField.
        if  (fieldNames == null || fieldNames.length == 0) return append("select");
        // Example: select("a", "b") appends Select, then a, the delimiter, then b, each as a
        // separate segment.
        return  _appends("Select", null, Boolean.TRUE,(v)-> v, fieldNames);
    }
    public DTOQueryFilterBuilder select(IFahDBFieldEnum... fieldNames) {
        if  (fieldNames == null || fieldNames.length == 0) return append("select");
        // Enum constants are converted through getDbfieldNumber, so the column written is the
        // enum's database field number.
        return  _appends("Select", null, Boolean.TRUE,(v)-> v.getDbfieldNumber(), fieldNames);
    }
    public DTOQueryFilterBuilder selectAs(String segment, String... fieldNames) {
        // segment is written between the keyword and the first column.
        if  (fieldNames == null || fieldNames.length == 0) return append("select").append(segment);
        return  _appends("Select "+segment, null, Boolean.TRUE,(v)-> v, fieldNames);
    }
    public DTOQueryFilterBuilder selectAs(String segment, IFahDBFieldEnum... fieldNames) {
        if  (fieldNames == null || fieldNames.length == 0) return append("select").append(segment);
        return  _appends("Select "+segment, null, Boolean.TRUE,(v)-> v.getDbfieldNumber(), fieldNames);
    }
    public DTOQueryFilterBuilder orderBy(String... fieldNames) {
        // Unlike select, an empty list goes through the empty branch of _appends, which still
        // writes the bare order by keyword.
        return  _appends("order by", null, Boolean.TRUE,(v)-> v, fieldNames);
    }
    public DTOQueryFilterBuilder orderBy(IFahDBFieldEnum... fieldNames) {
        return  _appends("order by", null, Boolean.TRUE,(v)-> v.getDbfieldNumber(), fieldNames);
    }
    public DTOQueryFilterBuilder groupBy(String... fieldNames) {
        // Same as orderBy: an empty list writes only group by.
        return  _appends("group by", null, Boolean.TRUE,(v)-> v, fieldNames);
    }
    public DTOQueryFilterBuilder groupBy(IFahDBFieldEnum... fieldNames) {
        return  _appends("group by", null, Boolean.TRUE,(v)-> v.getDbfieldNumber(), fieldNames);
    }
    public DTOQueryFilterBuilder fromTable(String tableName) {
        return fromTable(tableName, null);
    }
    public DTOQueryFilterBuilder fromTable(String tableName, String tableAlias) {
        append("from");
        // A null alias is skipped, giving just from tableName; otherwise the alias follows the
        // name with no as keyword.
        return (tableAlias == null) ? append(tableName) : append(tableName).append(tableAlias);
    }
    public DTOQueryFilterBuilder andTable(String tableName, String tableAlias) {
        // Comma join for an extra table after fromTable; the matching condition has to be added in
        // the where part.
        append(Sql_Delimiter);
        return (tableAlias == null) ? append(tableName) : append(tableName).append(tableAlias);
    }
    public DTOQueryFilterBuilder field(String tableAlias, String fieldName, String fieldAlias) {

        // Each null part is skipped; fieldAlias follows the name directly with no as keyword.
        if (tableAlias != null) {
            append(tableAlias).append(".");
        }
        append(fieldName);
        if (fieldAlias != null) {
            append(fieldAlias);
        }
        return this;
    }
    public DTOQueryFilterBuilder andField(String tableAlias, String fieldName, String fieldAlias) {
        // Same as field but starts with the delimiter, for the second and later columns of a
        // select list.
        append(Sql_Delimiter);
        if (tableAlias != null) {
            append(tableAlias).append(".");
        }
        append(fieldName);
        if (fieldAlias != null) {
            append(fieldAlias);
        }
        return this;
    }
    protected DTOQueryFilterBuilder _joinTable(String joinType, String tableName, String tabAlias) {
        // A null tabAlias is dropped by append(String); the trailing on expects joinField and
        // andJoinField to supply the condition next.
        return append(joinType).append(tableName).append(tabAlias).append("on");
    }
    public DTOQueryFilterBuilder innerJoin(DTOQueryFilterBuilder sqlBuilder, String subQueryAlias) {
        // The other builder's SqlBuilder is placed inside parentheses and named subQueryAlias, so
        // that builder should hold a complete select.
        return append("inner join (").append(sqlBuilder).append(")").append(subQueryAlias).append("on");
    }
    /**
     * innerJoinTable, leftJoinTable and rightJoinTable differ only in the join keyword handed to
     * _joinTable.
     */
    public DTOQueryFilterBuilder innerJoinTable(String tableName, String tabAlias) {
        return _joinTable("inner join", tableName, tabAlias);
    }
    public DTOQueryFilterBuilder leftJoinTable(String tableName, String tabAlias) {
        return _joinTable("left join", tableName, tabAlias);
    }
    public DTOQueryFilterBuilder rightJoinTable(String tableName, String tabAlias) {
        return _joinTable("right join", tableName, tabAlias);
    }
    public DTOQueryFilterBuilder joinField(String leftPrefix, String leftField, String rightPrefix, String rightField) {
        // Example: joinField("a", "fid", "b", "fbillid") writes a.fid = b.fbillid; both sides are
        // column references and no parameter is bound.
        return append(leftPrefix + "." + leftField).append("=").append(rightPrefix + "." + rightField);
    }
    public DTOQueryFilterBuilder joinField(String leftPrefix, IFahDBFieldEnum leftField, String rightPrefix, IFahDBFieldEnum rightField) {
        // Both enums are written as their getDbfieldNumber values, so neither may be null.
        return append(leftPrefix + "." + leftField.getDbfieldNumber()).append("=").append(rightPrefix + "." + rightField.getDbfieldNumber());
    }

    public DTOQueryFilterBuilder andJoinField(String leftPrefix, String leftField, String rightPrefix, String rightField) {
        // Adds a further join condition joined by and; there is no enum overload for this one.
        return append("and").append(leftPrefix + "." + leftField).append("=").append(rightPrefix + "." + rightField);
    }
    public DTOQueryFilterBuilder where(String prefix, String field, String qcp, Object value) {
        // Passing null as andOr keeps _append from writing and/or, so the first condition follows
        // where directly.
        return append("where")._append(null, prefix, field, qcp, value);
    }
    public DTOQueryFilterBuilder where(String prefix, @NotNull IFahDBFieldEnum field, String qcp, Object value) {
        return append("where")._append(null, prefix, field, qcp, value);
    }
    public DTOQueryFilterBuilder where(String field, String qcp, Object value) {
        return append("where")._append(null, field, qcp, value);
    }
    public DTOQueryFilterBuilder where(@NotNull IFahDBFieldEnum field, String qcp, Object value) {
        return append("where")._append(null, field, qcp, value);
    }
    public DTOQueryFilterBuilder where(@NotNull DTOQueryFilterBuilder sqlBuilder) {
        // A null sub-builder writes nothing, not even the where keyword.
        if (sqlBuilder != null) {
            append("where").append(sqlBuilder);
        }
        return this;
    }
    public DTOQueryFilterBuilder whereExits(@NotNull DTOQueryFilterBuilder sqlBuilder) {
        if (sqlBuilder != null) {
            // Unlike the exists operator in _append, no parentheses are added here, so the
            // sub-builder must carry its own where the SQL needs them.
            append("where exists").append(sqlBuilder);
        }
        return this;
    }

    public DTOQueryFilterBuilder and(String prefix, String field, String qcp, Object value) {
        // true selects the and connector in _append; the or family passes false and the append
        // family passes null for no connector.
        return _append(true, prefix, field, qcp, value);
    }
    public DTOQueryFilterBuilder and(String prefix, @NotNull IFahDBFieldEnum field, String qcp, Object value) {
        return _append(true, prefix, field, qcp, value);
    }
    public DTOQueryFilterBuilder and(String field, String qcp, Object value) {
        return _append(true, field, qcp, value);
    }
    public DTOQueryFilterBuilder and(@NotNull IFahDBFieldEnum field, String qcp, Object value) {
        return _append(true, field, qcp, value);
    }
    public DTOQueryFilterBuilder andIn(String prefix, String field, Object value) {
        // The value may be anything ArrayUtils.convertToObjectArray accepts, or a builder for a
        // sub-query; see the in branch of _append.
        return _append(true, prefix, field, "in", value);
    }
    public DTOQueryFilterBuilder andIn(String prefix, @NotNull IFahDBFieldEnum field, Object value) {
        return _append(true, prefix, field, "in", value);
    }
    public DTOQueryFilterBuilder andIn(String field, Object value) {
        return _append(true, field, "in", value);
    }
    public DTOQueryFilterBuilder andIn(@NotNull IFahDBFieldEnum field, Object value) {
        return _append(true, field, "in", value);
    }
    public DTOQueryFilterBuilder andNotIn(String prefix, String field, Object value) {
        return _append(true, prefix, field, "not in", value);
    }
    public DTOQueryFilterBuilder andNotIn(String prefix, @NotNull IFahDBFieldEnum field, Object value) {
        return _append(true, prefix, field, "not in", value);
    }
    public DTOQueryFilterBuilder andNotIn(String field, Object value) {
        return _append(true, field, "not in", value);
    }
    public DTOQueryFilterBuilder andNotIn(@NotNull IFahDBFieldEnum field, Object value) {
        return _append(true, field, "not in", value);
    }
    public DTOQueryFilterBuilder andIsNull(String prefix, String field) {
        // The value is null, so _append takes its null branch, which writes is null for this
        // operator.
        return _append(true, prefix, field, "is null", null);
    }
    public DTOQueryFilterBuilder andIsNull(String prefix, @NotNull IFahDBFieldEnum field) {
        return _append(true, prefix, field, "is null", null);
    }
    public DTOQueryFilterBuilder andIsNull(String field) {
        return _append(true, field, "is null", null);
    }
    public DTOQueryFilterBuilder andIsNull(@NotNull IFahDBFieldEnum field) {
        return _append(true, field, "is null", null);
    }
    public DTOQueryFilterBuilder andIsNotNull(String prefix, String field) {
        // A null value with a negated operator makes _append write is not null.
        return _append(true, prefix, field, "is not null", null);
    }
    public DTOQueryFilterBuilder andIsNotNull(String prefix, @NotNull IFahDBFieldEnum field) {
        return _append(true, prefix, field, "is not null", null);
    }
    public DTOQueryFilterBuilder andIsNotNull(String field) {
        return _append(true, field, "is not null", null);
    }
    public DTOQueryFilterBuilder andIsNotNull(@NotNull IFahDBFieldEnum field) {
        return _append(true, field, "is not null", null);
    }
    public DTOQueryFilterBuilder or(String prefix, String field, String qcp, Object value) {
        // false makes _append prefix the condition with or; no parentheses are added, so grouping
        // with earlier and terms follows SQL precedence, where and binds tighter.
        return _append(false, prefix, field, qcp, value);
    }
    public DTOQueryFilterBuilder or(String prefix, @NotNull IFahDBFieldEnum field, String qcp, Object value) {
        return _append(false, prefix, field, qcp, value);
    }
    public DTOQueryFilterBuilder orIn(String prefix, String field, Object value) {
        return _append(false, prefix, field, "in", value);
    }
    public DTOQueryFilterBuilder orIn(String prefix, @NotNull IFahDBFieldEnum field, Object value) {
        return _append(false, prefix, field, "in", value);
    }
    public DTOQueryFilterBuilder orNotIn(String prefix, String field, Object value) {
        return _append(false, prefix, field, "not in", value);
    }
    public DTOQueryFilterBuilder orNotIn(String prefix, @NotNull IFahDBFieldEnum field, Object value) {
        return _append(false, prefix, field, "not in", value);
    }
    public DTOQueryFilterBuilder orIsNull(String prefix, String field) {
        return _append(false, prefix, field, "is null", null);
    }
    public DTOQueryFilterBuilder orIsNull(String prefix, @NotNull IFahDBFieldEnum field) {
        return _append(false, prefix, field, "is null", null);
    }
    public DTOQueryFilterBuilder orIsNotNull(String prefix, String field) {
        return _append(false, prefix, field, "is not null", null);
    }
    public DTOQueryFilterBuilder orIsNotNull(String prefix, @NotNull IFahDBFieldEnum field) {
        return _append(false, prefix, field, "is not null", null);
    }
    public DTOQueryFilterBuilder or(String field, String qcp, Object value) {
        return _append(false, field, qcp, value);
    }
    public DTOQueryFilterBuilder or(@NotNull IFahDBFieldEnum field, String qcp, Object value) {
        return _append(false, field, qcp, value);
    }
    public DTOQueryFilterBuilder orIn(String field, Object value) {
        return _append(false, field, "in", value);
    }
    public DTOQueryFilterBuilder orIn(@NotNull IFahDBFieldEnum field, Object value) {
        return _append(false, field, "in", value);
    }
    public DTOQueryFilterBuilder orNotIn(String field, Object value) {
        return _append(false, field, "not in", value);
    }
    public DTOQueryFilterBuilder orNotIn(@NotNull IFahDBFieldEnum field, Object value) {
        return _append(false, field, "not in", value);
    }
    public DTOQueryFilterBuilder orIsNull(String field) {
        return _append(false, field, "is null", null);
    }
    public DTOQueryFilterBuilder orIsNull(@NotNull IFahDBFieldEnum field) {
        return _append(false, field, "is null", null);
    }
    public DTOQueryFilterBuilder orIsNotNull(String field) {
        return _append(false, field, "is not null", null);
    }
    public DTOQueryFilterBuilder orIsNotNull(@NotNull IFahDBFieldEnum field) {
        return _append(false, field, "is not null", null);
    }
    public DTOQueryFilterBuilder append(String segment) {
        // Null segments are ignored, which is what lets the optional alias arguments elsewhere be
        // passed as null.
        if (segment != null) {
            sqlBuilder.append(segment);
        }
        return this;
    }
    public DTOQueryFilterBuilder append(SqlBuilder sqlBuilder) {
        if (sqlBuilder != null) {
            // Merged through appendSqlBuilder rather than through its string form; null is
            // ignored.
            this.sqlBuilder.appendSqlBuilder(sqlBuilder);
        }
        return this;
    }
    public DTOQueryFilterBuilder append(DTOQueryFilterBuilder sqlBuilder) {
        if (sqlBuilder != null) {
            // Takes the nested builder's SqlBuilder; a null builder is ignored.
            this.sqlBuilder.appendSqlBuilder(sqlBuilder.getSqlBuilder());
        }
        return this;
    }
    public DTOQueryFilterBuilder appendIn(String field, Object params) {
        // The append family writes conditions with no and/or connector, for a first condition
        // after a where written by the caller.
        return _append(null, field, "in", params);
    }

    public DTOQueryFilterBuilder appendIn(@NotNull IFahDBFieldEnum field, Object params) {
        return _append(null, field, "in", params);
    }
    public DTOQueryFilterBuilder appendIn(String prefix, String field, Object params) {
        return _append(null, prefix, field, "in", params);
    }

    public DTOQueryFilterBuilder appendIn(String prefix, @NotNull IFahDBFieldEnum field, Object params) {
        return _append(null, prefix, field, "in", params);
    }
    public DTOQueryFilterBuilder appendNotIn(String prefix, String field, Object params) {
        return _append(null, prefix, field, "not in", params);
    }

    public DTOQueryFilterBuilder appendNotIn(String prefix, @NotNull IFahDBFieldEnum field, Object params) {
        return _append(null, prefix, field, "not in", params);
    }

    public DTOQueryFilterBuilder appendIsNull(String prefix, String field) {
        return _append(null, prefix, field, "is null", null);
    }
    public DTOQueryFilterBuilder appendIsNull(String prefix, @NotNull IFahDBFieldEnum field) {
        return _append(null, prefix, field, "is null", null);
    }

    public DTOQueryFilterBuilder appendIsNotNull(String prefix, String field) {
        return _append(null, prefix, field, "is not null", null);
    }
    public DTOQueryFilterBuilder appendIsNotNull(String prefix, @NotNull IFahDBFieldEnum field) {
        return _append(null, prefix, field, "is not null", null);
    }

    public DTOQueryFilterBuilder appendNotIn(String field, Object params) {
        return _append(null, field, "not in", params);
    }

    public DTOQueryFilterBuilder appendNotIn(@NotNull IFahDBFieldEnum field, Object params) {
        return _append(null, field, "not in", params);
    }

    public DTOQueryFilterBuilder appendIsNull(String field) {
        return _append(null, field, "is null", null);
    }
    public DTOQueryFilterBuilder appendIsNull(@NotNull IFahDBFieldEnum field) {
        return _append(null, field, "is null", null);
    }

    public DTOQueryFilterBuilder appendIsNotNull(String field) {
        return _append(null, field, "is not null", null);
    }
    public DTOQueryFilterBuilder appendIsNotNull(@NotNull IFahDBFieldEnum field) {
        return _append(null, field, "is not null", null);
    }
    protected <T> DTOQueryFilterBuilder _appends(String prefix, String suffix, boolean withDelimiter,
                                                 Function<T, String> convertFunc, T... fieldNames) {
        // Null or empty list: prefix and suffix are written alone, each only if non-null, so
        // orderBy() with no names still emits its keyword.
        if (fieldNames == null || fieldNames.length == 0) {
            if (prefix != null) sqlBuilder.append(prefix);
            if (suffix != null) sqlBuilder.append(suffix);
            return this;
        }
        sqlBuilder.append(prefix);
        // first suppresses the delimiter before the first element only; with withDelimiter false
        // the elements are written back to back.
        boolean first = true ;
        for (T field : fieldNames) {
            if (first) {
                first = false;
            } else if (withDelimiter) {
                sqlBuilder.append(Sql_Delimiter);
            }
            // convertFunc maps each element to its column text, identity for strings or
            // getDbfieldNumber for enums in this class.
            sqlBuilder.append(convertFunc.apply(field));
        }
        // Every caller in this class passes a null suffix.
        if (suffix != null) sqlBuilder.append(suffix);

        return this;
    }
    protected DTOQueryFilterBuilder _append(Boolean andOr, @NotNull IFahDBFieldEnum field, String qcp, Object value) {
        // The enum and string overloads all end in the five-argument _append, with the enum
        // reduced to getDbfieldNumber and a missing prefix passed as null.
        return _append(andOr, null, field.getDbfieldNumber(), qcp, value);
    }

    protected DTOQueryFilterBuilder _append(Boolean andOr, @NotNull String dbFieldNumber, String qcp, Object value) {
        return _append(andOr, null, dbFieldNumber, qcp, value);
    }
    protected DTOQueryFilterBuilder _append(Boolean andOr, String prefix, @NotNull IFahDBFieldEnum field, String qcp, Object value) {
        return _append(andOr, prefix, field.getDbfieldNumber(), qcp, value);
    }

    protected DTOQueryFilterBuilder _append(Boolean andOr, String prefix, @NotNull String dbFieldNumber, String qcp, Object value) {
        // A null operator returns before anything is written, so the connector and field are
        // dropped too and the call adds nothing.
        if (qcp == null) return this;
        // andOr null writes no connector; true writes and, false writes or.
        if (andOr != null) sqlBuilder.append(andOr ? "and" : "or");
        // Null or empty prefix gives the bare field; otherwise prefix.field, for example prefix t
        // and field fid give t.fid.
        if (StringUtils.isEmpty(prefix)) sqlBuilder.append(dbFieldNumber);
        else sqlBuilder.append(prefix + "." + dbFieldNumber);

        // A null value turns the operator into a null test: the negated operators listed first
        // become is not null, the rest become is null. Example: and("fstatus", "=", null) writes
        // and fstatus is null.
        if (value == null) {
            switch (qcp) {
                case "!=":
                case "<>":
                case "not like":
                case "not in":
                case "is not null":
                case "not exists":
                case "not ilike":
                    sqlBuilder.append("is not null");
                    break;
                case "=":
                case ">":
                case "<":
                case ">=":
                case "<=":
                case "like":
                case "in":
                case "is null":
                case "exists":
                case "match":
                case "ftlike":
                case "ilike":

                    sqlBuilder.append("is null");
                    break;
                default:
                    return this;
            }
        } else {
            switch (qcp) {
                // For null tests a non-null value is ignored and the operator is written as given.
                case "is null":
                case "is not null":
                    sqlBuilder.append(qcp);
                    break;
                case ">":
                case "<":
                case ">=":
                case "<=":
                case "like":
                case "match":
                case "ftlike":
                case "ilike":
                case "not like":
                case "not ilike":
                    // The value goes to SqlBuilder together with a ? placeholder instead of being
                    // written into the text. Example: and("t", "famount", ">", 100) writes and
                    // t.famount > ? with 100 passed alongside.
                    sqlBuilder.append(qcp + " ?", value);
                    break;
                case "=":
                case "in":
                    // A builder value becomes a sub-query: the operator, then the nested SQL
                    // inside parentheses, such as fid in (select ...).
                    if (value instanceof DTOQueryFilterBuilder) {
                        sqlBuilder.append(qcp).append("(")
                                .appendSqlBuilder(((DTOQueryFilterBuilder) value).getSqlBuilder())
                                .append(")");
                    }
                    else if (value instanceof SqlBuilder){
                        sqlBuilder.append(qcp).append("(")
                                .appendSqlBuilder((SqlBuilder) value).append(")");
                    } else {
                        // Any other value, including a single scalar given with =, is turned into
                        // an object array and passed to SqlBuilder.appendIn with an empty keyword,
                        // the same call the in operator uses.
                        sqlBuilder.appendIn("", ArrayUtils.convertToObjectArray(value));
                    }
                    break;
                case "!=":
                case "<>":
                case "not in":
                    if (value instanceof DTOQueryFilterBuilder) {
                        sqlBuilder.append(qcp).append("(")
                                .appendSqlBuilder(((DTOQueryFilterBuilder) value).getSqlBuilder())
                                .append(")");
                    }
                    else if (value instanceof SqlBuilder){
                        sqlBuilder.append(qcp).append("(")
                                .appendSqlBuilder((SqlBuilder) value).append(")");
                    }else {
                        // != and <> share this path with not in: plain values go to appendIn with
                        // the not keyword.
                        sqlBuilder.appendIn("not", ArrayUtils.convertToObjectArray(value));
                    }
                    break;
                case "exists":
                case "not exists":
                    // The parentheses are added here. A SqlBuilder or nested builder value is appended
                    // as a builder; any other value is written with String.valueOf.
                    sqlBuilder.append(qcp).append("(");
                    if (value instanceof SqlBuilder)sqlBuilder.appendSqlBuilder((SqlBuilder) value);
                    else if (value instanceof DTOQueryFilterBuilder) sqlBuilder.appendSqlBuilder(((DTOQueryFilterBuilder) value).getSqlBuilder());
                    else sqlBuilder.append(String.valueOf(value));
                    sqlBuilder.append(")");
                    break;
                default:
                    return this;
            }
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends AbstractBaseDTOCollection> T getSrcDTO() {
        // Unchecked cast to whatever type the caller assigns it to; a mismatched type fails with
        // ClassCastException at the caller, not here.
        return (T) srcDTO;
    }

    public SqlBuilder getSqlBuilder() {
        // Returns the live accumulator, so SQL appended through it also shows up in this builder.
        return sqlBuilder;
    }

    public void setSrcDTO(AbstractBaseDTOCollection srcDTO) {
        // Only swaps the stored DTO; SQL already generated from the previous DTO stays in
        // sqlBuilder.
        this.srcDTO = srcDTO;
    }
}
