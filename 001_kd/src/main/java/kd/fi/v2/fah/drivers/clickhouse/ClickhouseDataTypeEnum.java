/*
 * Maps ClickHouse column type names to and from the program's own type enums. Each constant holds
 * its DDL type text, a DataValueTypeEnum and an ObjectConverterFactory common type, and
 * getJdbcDataType is derived from the DataValueTypeEnum. parse turns a type string read from
 * ClickHouse into a constant after removing a Nullable wrapper and any precision arguments. The
 * convertFromDataValueType overloads pick a constant from a value type, a common converter type or
 * a java.sql.Types code. convertToSQLString renders values as SQL text, formatting dates with a
 * fixed pattern and using toString for everything else.
 */
package kd.fi.v2.fah.drivers.clickhouse;

import java.sql.Types;
import java.util.Date;
import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.drivers.common.IDatabaseDataTypeEnum;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.utils.DateValueUtils;

/**
 * The isCaseInSensitive flag is true for every constant listed here.
 */
public enum ClickhouseDataTypeEnum implements IDatabaseDataTypeEnum {

    Bool(true, "Bool", DataValueTypeEnum.Bool, ObjectConverterFactory.CommonDataTypeEnums.Boolean),
    Strings(true, "String", DataValueTypeEnum.String, ObjectConverterFactory.CommonDataTypeEnums.String),
    DateTime(true, "DateTime", DataValueTypeEnum.Date, ObjectConverterFactory.CommonDataTypeEnums.Date),
    Float(true, "Float64", DataValueTypeEnum.Decimal, ObjectConverterFactory.CommonDataTypeEnums.Float),
    Decimal(true, "Decimal", DataValueTypeEnum.Decimal, ObjectConverterFactory.CommonDataTypeEnums.BigDecimal),
    UInt8(true, "UInt8", DataValueTypeEnum.Int, ObjectConverterFactory.CommonDataTypeEnums.Byte),
    UInt16(true, "UInt16", DataValueTypeEnum.Int, ObjectConverterFactory.CommonDataTypeEnums.Short),
    UInt32(true, "UInt32", DataValueTypeEnum.Int, ObjectConverterFactory.CommonDataTypeEnums.Integer),
    UInt64(true, "UInt64", DataValueTypeEnum.Int, ObjectConverterFactory.CommonDataTypeEnums.Long),
    /**
     * Unlike UInt8, which maps to the Byte common type, Int8 maps to Short, the same as Int16.
     */
    Int8(true, "Int8", DataValueTypeEnum.Int, ObjectConverterFactory.CommonDataTypeEnums.Short),
    Int16(true, "Int16", DataValueTypeEnum.Int, ObjectConverterFactory.CommonDataTypeEnums.Short),
    Int32(true, "Int32", DataValueTypeEnum.Int, ObjectConverterFactory.CommonDataTypeEnums.Integer),
    Int64(true, "Int64", DataValueTypeEnum.Int, ObjectConverterFactory.CommonDataTypeEnums.Long),
    /**
     * Char is stored as LowCardinality(String); parse returns it only for that exact text,
     * ignoring case, or for Nullable(LowCardinality(String)) once the wrapper is removed.
     */
    Char(true, "LowCardinality(String)", DataValueTypeEnum.String, ObjectConverterFactory.CommonDataTypeEnums.Character),
    ;

    boolean isCaseInSensitive;
    String ddlDataTypeStr;
    DataValueTypeEnum mapDataValueType;

    ObjectConverterFactory.CommonDataTypeEnums mapCommonDataType;

    ClickhouseDataTypeEnum(boolean isCaseInSensitive, String name, DataValueTypeEnum mapValType, ObjectConverterFactory.CommonDataTypeEnums mapDataType) {
        this.isCaseInSensitive = isCaseInSensitive;
        this.ddlDataTypeStr = name;
        this.mapDataValueType = mapValType;
        this.mapCommonDataType = mapDataType;
    }


    public boolean isCaseInSensitive() {
        return this.isCaseInSensitive;
    }

    @Override
    public String getDDLDataTypeStr() {
        return this.ddlDataTypeStr;
    }

    @Override
    public int getJdbcDataType() {
        // Several constants share DataValueTypeEnum.Int or Decimal, so UInt8 and Int64, for
        // example, report the same JDBC code: the vendor type number of that value type's JDBC
        // type code.
        return this.mapDataValueType.getJDBCTypeCode().getVendorTypeNumber();
    }

    public DataValueTypeEnum getMapDataValueType() {
        return mapDataValueType;
    }

    public ObjectConverterFactory.CommonDataTypeEnums getMapCommonDataType() {
        return mapCommonDataType;
    }

    /**
     * Returns null for null input and throws FahNotSupportedException for an unrecognised name,
     * matching without regard to case. Example: "Nullable(Decimal(18, 2))" loses its wrapper to
     * become "Decimal(18, 2)". Because it contains both a comma and a parenthesis, it is then cut
     * at the first '(' to "Decimal", which resolves to Decimal.
     */
    public static ClickhouseDataTypeEnum parse(String typeCode) {
        if (typeCode == null) {
            return null;
        } else {
            //处理可空类型
            if (typeCode.toLowerCase(Locale.ROOT).startsWith("nullable(")) {
                // Cuts at the last ')' ((char) 41), so nested wrappers survive:
                // Nullable(LowCardinality(String)) becomes LowCardinality(String).
                typeCode = typeCode.substring("nullable(".length(), typeCode.lastIndexOf((char) 41));
            }
            //处理精度截断
            if (typeCode.contains(",") && typeCode.contains("("))
                typeCode = typeCode.substring(0, typeCode.indexOf('('));
            // DATETIME64 and FLOAT32 fold into the wider DateTime and Float constants.
            switch (typeCode.toUpperCase(Locale.ROOT)) {
                case "STRING":
                    return Strings;
                case "BOOL":
                    return Bool;
                case "DATETIME":
                case "DATETIME64":
                    return DateTime;
                case "FLOAT32":
                case "FLOAT64":
                    return Float;
                case "UINT8":
                    return UInt8;
                case "UINT16":
                    return UInt16;
                case "UINT32":
                    return UInt32;
                case "UINT64":
                    return UInt64;
                case "INT8":
                    return Int8;
                case "INT16":
                    return Int16;
                case "INT32":
                    return Int32;
                case "INT64":
                    return Int64;
                default:
                    // DOUBLE and NUMBER are accepted as aliases for Decimal, and DATE is folded
                    // into DateTime below.
                    if ("DECIMAL".equals(typeCode.toUpperCase(Locale.ROOT)) || "DOUBLE".equals(typeCode.toUpperCase(Locale.ROOT)) || "NUMBER".equals(typeCode.toUpperCase(Locale.ROOT))) {
                        return Decimal;
                    }
                    if ("LOWCARDINALITY(STRING)".equals(typeCode.toUpperCase(Locale.ROOT))) {
                        return Char;
                    } else if ("DATE".equals(typeCode.toUpperCase(Locale.ROOT))) {
                        return DateTime;
                    }

                    throw new FahNotSupportedException("Unknow Data Type String: " + typeCode);
            }

        }

    }


    /**
     * Strings and Char give a bare length, while Float and Decimal give a parenthesised precision
     * and scale; every other constant returns null.
     */
    @Override
    public String getDefaultLengthStr() {
        switch (this) {
            case Strings:
                return "255";
            case Char:
                return "1";
            case Float:
            case Decimal:
                return "(23,10)";

        }
        return null;
    }

    /**
     * Every constant has a case here, so the trailing null applies only to a constant without one.
     * Strings default to a quoted single space and DateTime to a quoted date literal.
     */
    @Override
    public String getDefaultValueStr() {

        switch (this) {
            case UInt8:
            case UInt16:
            case UInt32:
            case UInt64:
            case Int8:
            case Int16:
            case Int32:
            case Int64:
                return "0";
            case Float:
            case Decimal:
                return "0.0";
            case Strings:
            case Char:
                return "' '";
            case DateTime:
                return "'19700101'";
            case Bool:
                return "false";

        }
        return null;
    }


    /**
     * Null in gives null out, and any value type not listed falls back to Strings. Bool,
     * Kingdee_BillDropDownList and Combo are stored as Char, generic Int as UInt64, and
     * Kingdee_AcctAssistDim, BaseProp and AssistProp as Int64.
     */
    public static ClickhouseDataTypeEnum convertFromDataValueTypeEx(DataValueTypeEnum dataValueType) {
        if (dataValueType == null) {
            return null;
        } else {
            switch (dataValueType) {

                case String:
                    return Strings;
                case Decimal:
                case Amount:
                    return Decimal;
                case Int:
                    return UInt64;
                case Int32:
                    return UInt32;
                case Bool:
                case Kingdee_BillDropDownList:
                case Combo:
                    return Char;
                case Date:
                    return DateTime;
                case Kingdee_AcctAssistDim:
                case BaseProp:
                case AssistProp:
                    return Int64;
                default:
                    return Strings;
            }
        }
    }

    /**
     * Unlike the DataValueTypeEnum overload, an unlisted common type returns null rather than
     * Strings. Boolean maps to Char rather than Bool, and the Java integer types map to the
     * unsigned constants of the same width.
     */
    @Override
    public IDatabaseDataTypeEnum convertFromDataValueType(ObjectConverterFactory.CommonDataTypeEnums dataValueType) {
        if (dataValueType == null) {
            return null;
        } else {
            switch (dataValueType) {

                case Byte:
                    return UInt8;
                case Short:
                    return UInt16;
                case Integer:
                    return UInt32;
                case Long:
                    return UInt64;
                case Float:
                    return Float;

                case Double:
                case BigDecimal:
                case BigInteger:
                    return Decimal;
                case ObjectType:
                case String:
                    return Strings;
                case Character:
                case Boolean:
                    return Char;
                case Timestamp:
                case Date:
                    return DateTime;

                default:
                    return null;
            }
        }
    }

    /**
     * Ignores this instance and delegates to the static parse, so it also returns null for null
     * and throws for unknown text.
     */
    public ClickhouseDataTypeEnum parseFromDDLDataTypeStr(String ddlDataTypeStr) {
        return parse(ddlDataTypeStr);
    }

    /**
     * Any java.sql.Types code not listed, such as Types.BOOLEAN or Types.DOUBLE, yields Strings.
     */
    public static ClickhouseDataTypeEnum convertFromDataValueType(int jdbcDataType) {
        switch (jdbcDataType) {

            case Types.VARCHAR:
                return Strings;
            case Types.CHAR:
                return Char;
            case Types.INTEGER:
                return UInt32;
            case Types.BIGINT:
                return UInt64;
            case Types.DECIMAL:
            case Types.NUMERIC:
                return Decimal;
            case Types.SMALLINT:
                return UInt16;
            case Types.TIMESTAMP:
                return DateTime;


            default:
                return Strings;

        }
    }

    @Override
    public ClickhouseDataTypeEnum convertFromDataValueType(DataValueTypeEnum dataValueType) {
        return convertFromDataValueTypeEx(dataValueType);
    }


    /**
     * Finds the target type by re-parsing its DDL text with this enum's parse, so a dataType whose
     * DDL text parse does not recognise makes it throw FahNotSupportedException. Only DateTime is
     * formatted, as yyyy-MM-dd HH:mm:ss after ObjectConverterFactory.getDate; every other type
     * returns srcValue.toString(), or null for a null value.
     */
    @Override
    public String convertToSQLString(IDatabaseDataTypeEnum dataType, Object srcValue) {
        ClickhouseDataTypeEnum sqlDataType = parseFromDDLDataTypeStr(dataType.getDDLDataTypeStr());
        if (sqlDataType != null) {

            switch (sqlDataType) {
                case DateTime:
                    Date dateVal = ObjectConverterFactory.getDate(srcValue);
                    return dateVal == null ? null : DateValueUtils.dateToString(dateVal, "yyyy-MM-dd HH:mm:ss");
            }
        }


        return (srcValue == null) ? null : srcValue.toString();
    }

    /**
     * Only Timestamp is formatted as a date here; the Date common type falls through to toString.
     */
    @Override
    public String convertToSQLString(ObjectConverterFactory.CommonDataTypeEnums dataType, Object srcValue) {
        if (dataType != null) {
            switch (dataType) {
                case Timestamp:
                    Date dateVal = ObjectConverterFactory.getDate(srcValue);
                    return dateVal == null ? null : DateValueUtils.dateToString(dateVal, "yyyy-MM-dd HH:mm:ss");
            }
        }
        return (srcValue == null) ? null : srcValue.toString();


    }
}
