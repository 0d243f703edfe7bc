/*
 * Shared base for DDL builders, offering a static lookup that sorts source data-type names into
 * four SQL categories: number, decimal, string and date-time.
 */
package kd.fi.v2.fah.tools.scriptbuilder.builder.common;

import java.util.Locale;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.tools.enums.db.SQLDataTypeEnums;
import kd.fi.v2.fah.tools.scriptbuilder.builder.IFahDDLScriptBuilder;

public abstract class AbstractTableDDLBuilder<T> implements IFahDDLScriptBuilder<T> {

    public static SQLDataTypeEnums getDataType(@NotNull String srcDataType) {
        // Matching is case-insensitive via Locale.ROOT, so "Int32" and "UInt64" both land in the
        // number category. A null name throws NullPointerException here.
        switch (srcDataType.toLowerCase(Locale.ROOT)) {
            case "ubyte":
            case "byte":
            case "int":
            case "int4":
            case "int8":
            case "long":
            case "smallint":
            case "integer":
            case "bigint":
            case "serial":
            case "baseprop":
            case "uint8":
            case "int16":
            case "uint16":
            case "int32":
            case "uint32":
            case "int64":
            case "uint64":
            case "bigserial":
                return SQLDataTypeEnums.SQL_Number_Type;
            case "decimal":
            // Only the exact text nullable(decimal) matches; a name carrying precision, such as
            // decimal(18,2), reaches the default branch and throws.
            case "nullable(decimal)":
            case "numeric":
            case "real":
            case "amount":
                return SQLDataTypeEnums.SQL_Decimal_Type;
            case "double":
                return SQLDataTypeEnums.SQL_Decimal_Type;
            case "text":
            case "char":
            case "varchar":
            case "nvarchar":
            case "character":
            case "character varying":
            case "lowcardinality(string)":
            case "string":
            case "bpchar":
            // bool is grouped with the string types, not the numbers.
            case "bool":
                return SQLDataTypeEnums.SQL_String_Type;
            case "timestamp":
                return SQLDataTypeEnums.SQL_Datetime_Type;
            case "datetime":
                return SQLDataTypeEnums.SQL_Datetime_Type;
            case "date":
                return SQLDataTypeEnums.SQL_Datetime_Type;
            case "time":
                return SQLDataTypeEnums.SQL_Datetime_Type;
            case "interval":
                return SQLDataTypeEnums.SQL_Datetime_Type;
            default:
                // Any name not listed raises FahNotSupportedException carrying the original name
                // as passed in, before lower-casing.
                throw new FahNotSupportedException("Unknown Data Type: " + srcDataType);
        }
    }
}
