/*
 * Picks the database-specific helpers for a universal journal scheme. Each lookup first maps the
 * scheme id to a DatabaseTypeEnum through getUniversal_Journal_DatabaseType. It then switches on
 * that type to return the ClickHouse or KSQL singleton helper, function converter, meta builder,
 * route or column type. DatabaseHelperPackage gathers one backend's helpers into a bundle of final
 * fields. It routes expression-to-SQL building and literal formatting through them. Any type
 * outside the two handled cases raises FahNotSupportedException.
 */
package kd.fi.v2.fah.drivers.common;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kd.bos.db.DBRoute;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.drivers.clickhouse.ClickHouseBosFuncToSQLConvertor;
import kd.fi.v2.fah.drivers.clickhouse.ClickHouseDDLHelper;
import kd.fi.v2.fah.drivers.clickhouse.ClickhouseDDLMetaInfoBuilder;
import kd.fi.v2.fah.drivers.clickhouse.ClickhouseDataTypeEnum;
import kd.fi.v2.fah.drivers.connection.DatabaseTypeEnum;
import kd.fi.v2.fah.drivers.ddlbuilder.IFahDatabaseDDLMetaBuilder;
import kd.fi.v2.fah.drivers.ksql.KSQLDDLHelper;
import kd.fi.v2.fah.drivers.ksql.KSQLDLMetaInfoBuilder;
import kd.fi.v2.fah.drivers.ksql.KSqlBosFuncToSQLConvertor;
import kd.fi.v2.fah.drivers.ksql.KSqlDataTypeEnum;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.scripts.funcs.IBosFuncToSQLConvertor;
import kd.fi.v2.fah.scripts.helper.ConvertSQLResult;
import kd.fi.v2.fah.scripts.models.expression.FahBaseExpressionNode;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertor;
import kd.fi.v2.fah.tools.models.table.DDLTableFieldInfo;
import kd.fi.v2.fah.tools.models.table.DDLTableInfo;

public class DatabaseDDLHelperFactory {

    /**
     * Holds the helpers for one backend. dataTypeEnum is that backend's string column type, and
     * every convertToSQLString overload delegates to it, so literal formatting follows that
     * backend's rules.
     */
    public static class DatabaseHelperPackage<COL_META extends DDLTableFieldInfo, TAB_META extends DDLTableInfo> {
        public final DatabaseTypeEnum databaseType;
        public final IDatabaseDataTypeEnum dataTypeEnum;
        public final IDatabaseDDLHelper<TAB_META, COL_META> dbHelper;
        public final IBosFuncToSQLConvertor bosFuncToSQLConvertor;

        public final String sqlDialectPrefix;

        /**
         * Derived in the constructor from databaseType alone, not passed in.
         */
        public final String sqlJoinHint;

        public final DBRoute dbRoute;


        public DatabaseHelperPackage(DatabaseTypeEnum databaseType, IDatabaseDDLHelper<TAB_META, COL_META> dbHelper,
                                     IBosFuncToSQLConvertor bosFuncToSQLConvertor, String sqlDialectPrefix,
                                     DBRoute dbRoute, IDatabaseDataTypeEnum dataTypeEnum) {
            this.databaseType = databaseType;
            this.dbHelper = dbHelper;
            this.bosFuncToSQLConvertor = bosFuncToSQLConvertor;
            this.sqlDialectPrefix = sqlDialectPrefix;
            this.dbRoute = dbRoute;
            this.dataTypeEnum = dataTypeEnum;

            // Only ClickHouse gets a SETTINGS clause, where join_use_nulls = 1 makes unmatched
            // outer-join columns NULL instead of type defaults. Other types get an empty string,
            // so appending the hint changes nothing.
            this.sqlJoinHint = DatabaseTypeEnum.ClickHouse == databaseType ?
                    " SETTINGS join_use_nulls = 1,join_algorithm = 'partial_merge', max_rows_in_set_to_optimize_join=200000" :
                    "";
        }

        /**
         * Returns the clause text plus a flag that is TRUE only for the top form. For limit 10 and
         * offset 20, ClickHouse gives ("limit 10 offset 20", FALSE) and other types give ("top
         * 10,20 ", TRUE).
         */
        public PairTuple<String, Boolean> buildLimitStatement(int limit, int offset) {
            return DatabaseTypeEnum.ClickHouse == databaseType ? new PairTuple<>(String.format("limit %d offset %d", limit, offset), Boolean.FALSE) :
                    new PairTuple<>(String.format("top %d,%d ", limit, offset), Boolean.TRUE);
        }

        /**
         * A null node yields null rather than an exception. The node receives this package, so it
         * can use the same function converter and literal formatting while it builds its SQL.
         */
        public ConvertSQLResult buildExprSQLString(@NotNull FahBaseExpressionNode srcExpressionNode, IFilterSegmentConvertor filedNameConvertor) {
            return null == srcExpressionNode ? null : srcExpressionNode.buildExprSQLString(bosFuncToSQLConvertor, filedNameConvertor, this);
        }

        /**
         * Output depends entirely on the backend type held in dataTypeEnum, not on the dataType
         * argument's own class.
         */
        public String convertToSQLString(IDatabaseDataTypeEnum dataType, Object srcValue) {
            return dataTypeEnum.convertToSQLString(dataType, srcValue);
        }

        public String convertToSQLString(DataValueTypeEnum dataValueType, Object srcValue) {
            return dataTypeEnum.convertToSQLString(dataValueType, srcValue);
        }

        public String convertToSQLString(ObjectConverterFactory.CommonDataTypeEnums dataValueType, Object srcValue) {
            return dataTypeEnum.convertToSQLString(dataValueType, srcValue);
        }

        public String getSQLJoinHint(){
            return this.sqlJoinHint;
        }

    }

    public static DatabaseHelperPackage getDatabaseHelperPackage(long schemeId) {
        DatabaseTypeEnum databaseType = getUniversal_Journal_DatabaseType(schemeId);
        if (null == databaseType) {
            databaseType = getDefaultUniversal_Journal_DatabaseType();
        }

        switch (databaseType) {
            case ClickHouse:
                return new DatabaseHelperPackage<>(databaseType,ClickHouseDDLHelper.getInstance(),
                        ClickHouseBosFuncToSQLConvertor.getInstance(), "/*dialect*/ ",
                        FAHCommonConstant.CK_FAH,
                        ClickhouseDataTypeEnum.Strings);
            case KSQL:
                return new DatabaseHelperPackage<>(databaseType,KSQLDDLHelper.getInstance(),KSqlBosFuncToSQLConvertor.getInstance(),
                        "", FAHCommonConstant.FAH,
                        KSqlDataTypeEnum.Varchar);
            default:
                throw new FahNotSupportedException("UnSupport Database Type: " + databaseType);
        }
    }

    /**
     * The cast is unchecked, so if the caller's T does not match the returned singleton, a
     * ClassCastException appears where the result is assigned. A null type makes the switch throw
     * NullPointerException.
     */
    @SuppressWarnings(value = {"unchecked"})
    public static <T extends IDatabaseDDLHelper> T getDatabaseDDLHelper(DatabaseTypeEnum databaseType) {
        switch (databaseType) {
            case ClickHouse:
                return (T) ClickHouseDDLHelper.getInstance();
            case KSQL:
                return (T) KSQLDDLHelper.getInstance();
            default:
                throw new FahNotSupportedException("UnSupport Database Type: " + databaseType);
        }
    }

    /**
     * Resolves the type with the same scheme mapping as the other lookups, then returns the
     * matching singleton.
     */
    @SuppressWarnings(value = {"unchecked"})
    public static <T extends IDatabaseDDLHelper> T getDatabaseDDLHelper(long schemeId) {
        return getDatabaseDDLHelper(getUniversal_Journal_DatabaseType(schemeId));
    }

    /**
     * Uses the default scheme id from FAHCommonConstant, so the default type follows whatever that
     * id maps to below.
     */
    public static DatabaseTypeEnum getDefaultUniversal_Journal_DatabaseType() {
        return getUniversal_Journal_DatabaseType(FAHCommonConstant.getDefault_Universal_Journal_SchemeId());
    }

    /**
     * Only 10000002 maps to ClickHouse. Both 10000001 and every other id map to KSQL, so this
     * never returns null.
     */
    public static DatabaseTypeEnum getUniversal_Journal_DatabaseType(long schemeId) {
        if (schemeId == 10000002L) {
            return DatabaseTypeEnum.ClickHouse;
        } else if (schemeId == 10000001L) {
            return DatabaseTypeEnum.KSQL;
        }

        // 其余方案默认使用 KSQL
        return DatabaseTypeEnum.KSQL;
    }


    /**
     * Gives the same route that getDatabaseHelperPackage stores for the scheme: CK_FAH for
     * ClickHouse and FAH for KSQL.
     */
    public static DBRoute getUniversal_Journal_DBRoute(long schemeId) {
        DatabaseTypeEnum databaseType = getUniversal_Journal_DatabaseType(schemeId);
        switch (databaseType) {
            case ClickHouse:
                return FAHCommonConstant.CK_FAH;
            case KSQL:
                return FAHCommonConstant.FAH;
            default:
                throw new FahNotSupportedException(String.format("Scheme %d, UnSupport Database Type: %s ", schemeId, databaseType));
        }
    }

    /**
     * The field groups map, keyed by a pair of strings to field-name maps, is passed to the chosen
     * builder unchanged.
     */
    public static IFahDatabaseDDLMetaBuilder getFahDatabaseDDLMetaBuilder(long schemeId, Map<PairTuple<String, String>, Map<String, DDLTableFieldInfo>> modelFieldGrps) {
        DatabaseTypeEnum databaseType = getUniversal_Journal_DatabaseType(schemeId);
        switch (databaseType) {
            case ClickHouse:
                return new ClickhouseDDLMetaInfoBuilder(modelFieldGrps);
            case KSQL:
                return new KSQLDLMetaInfoBuilder(modelFieldGrps);
            default:
                throw new FahNotSupportedException(String.format("Scheme %d, UnSupport Database Type: %s ", schemeId, databaseType));
        }
    }

    /**
     * Returns an immutable one-element list holding only the default scheme id.
     */
    public static List<Long> getActiveSchemeIdList() {

        return Collections.singletonList(FAHCommonConstant.getDefault_Universal_Journal_SchemeId());
    }


    /**
     * Returns each backend's string column type, the same value the helper package uses as its
     * dataTypeEnum.
     */
    public static IDatabaseDataTypeEnum getColumnDataTypeEnum(long schemeId) {
        DatabaseTypeEnum databaseType = getUniversal_Journal_DatabaseType(schemeId);
        if (null != databaseType) {
            switch (databaseType) {
                case ClickHouse:
                    return ClickhouseDataTypeEnum.Strings;
                case KSQL:
                    return KSqlDataTypeEnum.Varchar;
            }
        }
        throw new FahNotSupportedException("UnSupport Database Type: " + databaseType);
    }


    /**
     * Returns null when either argument is null instead of throwing. Mapping a value type to a
     * column type is left to each backend enum's convertFromDataValueTypeEx.
     */
    public static IDatabaseDataTypeEnum getColumnDataTypeEnum(@NotNull DatabaseTypeEnum databaseType, @NotNull DataValueTypeEnum dataValueType) {
        if (null == databaseType || null == dataValueType) {
            return null;
        }
        switch (databaseType) {
            case ClickHouse:
                return ClickhouseDataTypeEnum.convertFromDataValueTypeEx(dataValueType);
            case KSQL:
                return KSqlDataTypeEnum.convertFromDataValueTypeEx(dataValueType);
            default:
                throw new FahNotSupportedException("UnSupport Database Type: " + databaseType);
        }
    }

    /**
     * True exactly when the scheme maps to ClickHouse, the same case in which getKSQLDialectPrefix
     * returns a non-empty prefix.
     */
    public static boolean requiredKSQLDialectPrefix(long schemeId) {
        return getUniversal_Journal_DatabaseType(schemeId) == DatabaseTypeEnum.ClickHouse;
    }

    /**
     * Gives the same prefix that getDatabaseHelperPackage stores for the scheme's type.
     */
    public static String getKSQLDialectPrefix(long schemeId) {
        return getUniversal_Journal_DatabaseType(schemeId) == DatabaseTypeEnum.ClickHouse ? "/*dialect*/ " : "";
    }

    /**
     * A null type skips the switch and reaches the exception, as does any type other than the two
     * handled.
     */
    public static IBosFuncToSQLConvertor getBosFuncToSQLConvertor(DatabaseTypeEnum databaseType) {

        if (null != databaseType) {
            switch (databaseType) {
                case ClickHouse:
                    return ClickHouseBosFuncToSQLConvertor.getInstance();
                case KSQL:
                    return KSqlBosFuncToSQLConvertor.getInstance();
            }
        }
        throw new FahNotSupportedException("UnSupport Database Type: " + databaseType);
    }

    /**
     * Resolves through the scheme mapping, so every scheme id gets one of the two converters.
     */
    public static IBosFuncToSQLConvertor getBosFuncToSQLConvertor(long schemeId) {
        return getBosFuncToSQLConvertor(getUniversal_Journal_DatabaseType(schemeId));
    }


}
