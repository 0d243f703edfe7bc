/*
 * Lists four broad SQL column categories: number, decimal, string and datetime.
 */
package kd.fi.v2.fah.tools.enums.db;

public enum  SQLDataTypeEnums {
    SQL_Number_Type,
    SQL_Decimal_Type,
    SQL_String_Type,
    SQL_Datetime_Type,
}
